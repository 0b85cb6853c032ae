/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostVirtualSwitch {
    private String name;
    private String key;
    private int numPorts;
    private int numPortsAvailable;
    private Integer mtu;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getNumPorts() {
        return numPorts;
    }

    public int getNumPortsAvailable() {
        return numPortsAvailable;
    }

    public Integer getMtu() {
        return mtu;
    }
}
