/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostStorageDeviceInfo {
    private HostHostBusAdapter[] hostBusAdapter;
    private ScsiLun[] scsiLun;
    private HostMultipathInfo multipathInfo;

    public HostHostBusAdapter[] getHostBusAdapter() {
        return hostBusAdapter;
    }

    public ScsiLun[] getScsiLun() {
        return scsiLun;
    }

    public HostMultipathInfo getMultipathInfo() {
        return multipathInfo;
    }
}
