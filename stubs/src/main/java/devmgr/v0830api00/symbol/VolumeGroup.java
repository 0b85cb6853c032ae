/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

public class VolumeGroup {
    private boolean offline;
    private RAIDLevel raidLevel;
    private int sequenceNum;
    private VolumeGroupRef volumeGroupRef;
    private byte[] worldWideName;

    public boolean getOffline() {
        return offline;
    }

    public RAIDLevel getRaidLevel() {
        return raidLevel;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public VolumeGroupRef getVolumeGroupRef() {
        return volumeGroupRef;
    }

    public byte[] getWorldWideName() {
        return worldWideName;
    }
}
