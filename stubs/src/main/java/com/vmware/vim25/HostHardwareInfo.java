/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostHardwareInfo {
    private HostSystemInfo systemInfo;
    private HostCpuInfo cpuInfo;
    private HostCpuPackage[] cpuPkg;
    private long memorySize;
    private HostPciDevice[] pciDevice;

    public HostSystemInfo getSystemInfo() {
        return systemInfo;
    }

    public HostCpuInfo getCpuInfo() {
        return cpuInfo;
    }

    public HostCpuPackage[] getCpuPkg() {
        return cpuPkg;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public HostPciDevice[] getPciDevice() {
        return pciDevice;
    }
}
