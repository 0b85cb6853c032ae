/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0910api01.symbol;

public class ObjectBundle {
    private Controller[] controller;
    private Drive[] drive;
    private StorageArray sa;
    private StoragePoolBundle storagePoolBundle;
    private Volume[] volume;
    private VolumeGroup[] volumeGroup;

    public Controller[] getController() {
        return controller;
    }

    public Drive[] getDrive() {
        return drive;
    }

    public StorageArray getSa() {
        return sa;
    }

    public StoragePoolBundle getStoragePoolBundle() {
        return storagePoolBundle;
    }

    public Volume[] getVolume() {
        return volume;
    }

    public VolumeGroup[] getVolumeGroup() {
        return volumeGroup;
    }
}
