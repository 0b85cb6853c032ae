/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class GuestDiskInfo {
    private String diskPath;
    private Long capacity;
    private Long freeSpace;

    public String getDiskPath() {
        return diskPath;
    }

    public Long getCapacity() {
        return capacity;
    }

    public Long getFreeSpace() {
        return freeSpace;
    }
}
