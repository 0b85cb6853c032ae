/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostHostBusAdapter {
    private String key;
    private String device;
    private int bus;
    private String status;
    private String model;
    private String driver;
    private String pci;

    public String getKey() {
        return key;
    }

    public String getDevice() {
        return device;
    }

    public int getBus() {
        return bus;
    }

    public String getStatus() {
        return status;
    }

    public String getModel() {
        return model;
    }

    public String getDriver() {
        return driver;
    }

    public String getPci() {
        return pci;
    }
}
