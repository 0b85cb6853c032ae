/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostFibreChannelHba extends HostHostBusAdapter {
    private long portWorldWideName;
    private long nodeWorldWideName;
    private String portType;
    private long speed;

    public long getPortWorldWideName() {
        return portWorldWideName;
    }

    public long getNodeWorldWideName() {
        return nodeWorldWideName;
    }

    public String getPortType() {
        return portType;
    }

    public long getSpeed() {
        return speed;
    }
}
