/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

public class Volume {
    private long capacity;
    private UserAssignedLabel label;
    private boolean offline;
    private RAIDLevel raidLevel;
    private VolumeStatus status;
    private VolumeGroupRef volumeGroupRef;
    private int volumeHandle;
    private VolumeRef volumeRef;
    private byte[] worldWideName;

    public long getCapacity() {
        return capacity;
    }

    public UserAssignedLabel getLabel() {
        return label;
    }

    public boolean getOffline() {
        return offline;
    }

    public RAIDLevel getRaidLevel() {
        return raidLevel;
    }

    public VolumeStatus getStatus() {
        return status;
    }

    public VolumeGroupRef getVolumeGroupRef() {
        return volumeGroupRef;
    }

    public int getVolumeHandle() {
        return volumeHandle;
    }

    public VolumeRef getVolumeRef() {
        return volumeRef;
    }

    public byte[] getWorldWideName() {
        return worldWideName;
    }
}
