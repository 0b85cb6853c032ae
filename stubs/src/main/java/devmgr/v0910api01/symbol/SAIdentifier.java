/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class SAIdentifier {
    private byte[] worldWideName;

    public byte[] getWorldWideName() {
        return worldWideName;
    }
}
