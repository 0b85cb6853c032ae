/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class IOInterfaceTypeData {
    private FibreInterface fibre;
    private IOInterfaceType interfaceType;

    public FibreInterface getFibre() {
        return fibre;
    }

    public IOInterfaceType getInterfaceType() {
        return interfaceType;
    }
}
