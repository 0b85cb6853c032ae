/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostScsiDisk extends ScsiLun {
    private HostDiskDimensionsLba capacity;
    private String devicePath;

    public HostDiskDimensionsLba getCapacity() {
        return capacity;
    }

    public String getDevicePath() {
        return devicePath;
    }
}
