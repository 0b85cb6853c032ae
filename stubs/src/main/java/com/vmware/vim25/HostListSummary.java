/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostListSummary {
    private HostHardwareSummary hardware;
    private HostRuntimeInfo runtime;
    private HostConfigSummary config;
    private HostListSummaryQuickStats quickStats;

    public HostHardwareSummary getHardware() {
        return hardware;
    }

    public HostRuntimeInfo getRuntime() {
        return runtime;
    }

    public HostConfigSummary getConfig() {
        return config;
    }

    public HostListSummaryQuickStats getQuickStats() {
        return quickStats;
    }
}
