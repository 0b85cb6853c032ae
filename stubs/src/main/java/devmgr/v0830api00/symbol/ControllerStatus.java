/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

public class ControllerStatus {
    private int value;

    public int getValue() {
        return value;
    }
}
