/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostNetworkInfo {
    private HostVirtualSwitch[] vswitch;
    private HostPortGroup[] portgroup;
    private PhysicalNic[] pnic;

    public HostVirtualSwitch[] getVswitch() {
        return vswitch;
    }

    public HostPortGroup[] getPortgroup() {
        return portgroup;
    }

    public PhysicalNic[] getPnic() {
        return pnic;
    }
}
