/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

public class FibreInterfaceInfo {
    private FibreLinkStatus linkStatus;
    private byte[] nodeName;
    private byte[] portId;
    private byte[] portName;
    private int speed;

    public FibreLinkStatus getLinkStatus() {
        return linkStatus;
    }

    public byte[] getNodeName() {
        return nodeName;
    }

    public byte[] getPortId() {
        return portId;
    }

    public byte[] getPortName() {
        return portName;
    }

    public int getSpeed() {
        return speed;
    }
}
