/* Stand-in for the storage array SYMbol SDK (devmgr, not served): device SDK, plain stand-in; the array is absent, so SYMbolAPIClientV1 cannot connect. */
package devmgr.v0830api00.symbol;

public class SAInfo {
    private byte[] fwVersion;
    private SAIdentifier saId;
    private UserAssignedLabel storageArrayLabel;

    public byte[] getFwVersion() {
        return fwVersion;
    }

    public SAIdentifier getSaId() {
        return saId;
    }

    public UserAssignedLabel getStorageArrayLabel() {
        return storageArrayLabel;
    }
}
