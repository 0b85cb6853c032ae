/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostFileSystemVolume {
    private String type;
    private String name;
    private long capacity;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getCapacity() {
        return capacity;
    }
}
