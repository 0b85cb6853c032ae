/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class LUNMapping {
    private int lun;
    private LUNMappingType type;
    private VolumeRef volumeRef;

    public int getLun() {
        return lun;
    }

    public LUNMappingType getType() {
        return type;
    }

    public VolumeRef getVolumeRef() {
        return volumeRef;
    }
}
