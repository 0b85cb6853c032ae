/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostHardwareSummary {
    private String vendor;
    private String model;
    private String uuid;
    private long memorySize;
    private String cpuModel;
    private int cpuMhz;
    private short numCpuCores;
    private short numCpuThreads;
    private int numNics;
    private int numHBAs;

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getUuid() {
        return uuid;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public String getCpuModel() {
        return cpuModel;
    }

    public int getCpuMhz() {
        return cpuMhz;
    }

    public short getNumCpuCores() {
        return numCpuCores;
    }

    public short getNumCpuThreads() {
        return numCpuThreads;
    }

    public int getNumNics() {
        return numNics;
    }

    public int getNumHBAs() {
        return numHBAs;
    }
}
