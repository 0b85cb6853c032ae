/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostDiskPartitionBlockRange {
    private Integer partition;
    private String type;
    private HostDiskDimensionsLba start;
    private HostDiskDimensionsLba end;

    public Integer getPartition() {
        return partition;
    }

    public String getType() {
        return type;
    }

    public HostDiskDimensionsLba getStart() {
        return start;
    }

    public HostDiskDimensionsLba getEnd() {
        return end;
    }
}
