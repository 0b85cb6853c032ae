/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostSystemInfo {
    private String vendor;
    private String model;
    private String uuid;

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getUuid() {
        return uuid;
    }
}
