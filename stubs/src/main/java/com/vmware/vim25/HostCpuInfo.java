/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostCpuInfo {
    private short numCpuPackages;
    private short numCpuCores;
    private short numCpuThreads;

    public short getNumCpuPackages() {
        return numCpuPackages;
    }

    public short getNumCpuCores() {
        return numCpuCores;
    }

    public short getNumCpuThreads() {
        return numCpuThreads;
    }
}
