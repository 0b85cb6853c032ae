/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostPortGroupPort {
    private String key;
    private String[] mac;
    private String type;

    public String getKey() {
        return key;
    }

    public String[] getMac() {
        return mac;
    }

    public String getType() {
        return type;
    }
}
