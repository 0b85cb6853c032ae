/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostMultipathInfoPath {
    private String key;
    private String name;
    private String pathState;
    private String state;
    private String adapter;
    private String lun;
    private HostTargetTransport transport;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPathState() {
        return pathState;
    }

    public String getState() {
        return state;
    }

    public String getAdapter() {
        return adapter;
    }

    public String getLun() {
        return lun;
    }

    public HostTargetTransport getTransport() {
        return transport;
    }
}
