/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostPortGroupSpec {
    private String name;
    private String vswitchName;

    public String getName() {
        return name;
    }

    public String getVswitchName() {
        return vswitchName;
    }
}
