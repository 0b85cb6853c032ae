/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostCpuPackage {
    private short index;
    private String vendor;
    private long hz;
    private long busHz;
    private String description;

    public short getIndex() {
        return index;
    }

    public String getVendor() {
        return vendor;
    }

    public long getHz() {
        return hz;
    }

    public long getBusHz() {
        return busHz;
    }

    public String getDescription() {
        return description;
    }
}
