/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PhysicalNic {
    private String key;
    private String device;
    private String pci;
    private String driver;
    private String mac;

    public String getKey() {
        return key;
    }

    public String getDevice() {
        return device;
    }

    public String getPci() {
        return pci;
    }

    public String getDriver() {
        return driver;
    }

    public String getMac() {
        return mac;
    }
}
