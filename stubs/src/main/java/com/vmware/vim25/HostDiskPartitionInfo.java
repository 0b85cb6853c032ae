/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostDiskPartitionInfo {
    private String deviceName;
    private HostDiskPartitionLayout layout;

    public String getDeviceName() {
        return deviceName;
    }

    public HostDiskPartitionLayout getLayout() {
        return layout;
    }
}
