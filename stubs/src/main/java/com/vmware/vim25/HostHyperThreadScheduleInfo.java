/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostHyperThreadScheduleInfo {
    private boolean available;
    private boolean active;

    public boolean isAvailable() {
        return available;
    }

    public boolean isActive() {
        return active;
    }
}
