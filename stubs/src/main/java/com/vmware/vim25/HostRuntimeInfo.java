/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostRuntimeInfo {
    private String connectionState;
    private String powerState;
    private java.util.Calendar bootTime;
    private HealthSystemRuntime healthSystemRuntime;

    public String getConnectionState() {
        return connectionState;
    }

    public String getPowerState() {
        return powerState;
    }

    public java.util.Calendar getBootTime() {
        return bootTime;
    }

    public HealthSystemRuntime getHealthSystemRuntime() {
        return healthSystemRuntime;
    }
}
