/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostVmfsVolume extends HostFileSystemVolume {
    private String uuid;
    private HostScsiDiskPartition[] extent;

    public String getUuid() {
        return uuid;
    }

    public HostScsiDiskPartition[] getExtent() {
        return extent;
    }
}
