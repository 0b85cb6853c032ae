/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class VirtualHardware {
    private int numCPU;
    private int memoryMB;
    private VirtualDevice[] device;

    public int getNumCPU() {
        return numCPU;
    }

    public int getMemoryMB() {
        return memoryMB;
    }

    public VirtualDevice[] getDevice() {
        return device;
    }
}
