/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class GuestNicInfo {
    private String network;
    private String[] ipAddress;
    private String macAddress;
    private boolean connected;
    private int deviceConfigId;

    public String getNetwork() {
        return network;
    }

    public String[] getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isConnected() {
        return connected;
    }

    public int getDeviceConfigId() {
        return deviceConfigId;
    }
}
