/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostPortGroup {
    private String key;
    private HostPortGroupPort[] port;
    private HostPortGroupSpec spec;

    public String getKey() {
        return key;
    }

    public HostPortGroupPort[] getPort() {
        return port;
    }

    public HostPortGroupSpec getSpec() {
        return spec;
    }
}
