/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/**
 * Nothing sets these fields, so every getter here returns null, while the generated bean has
 * setters, is filled from server replies and carries more properties.
 */
public class VirtualMachineConfigInfo {
    private java.util.Calendar modified;
    private String name;
    private String guestFullName;
    private String uuid;
    private String guestId;
    private String alternateGuestName;
    private String annotation;
    private VirtualMachineFileInfo files;
    private VirtualHardware hardware;
    private ResourceAllocationInfo cpuAllocation;
    private ResourceAllocationInfo memoryAllocation;
    private VirtualMachineConfigInfoDatastoreUrlPair[] datastoreUrl;

    public java.util.Calendar getModified() {
        return modified;
    }

    public String getName() {
        return name;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getAlternateGuestName() {
        return alternateGuestName;
    }

    public String getAnnotation() {
        return annotation;
    }

    public VirtualMachineFileInfo getFiles() {
        return files;
    }

    public VirtualHardware getHardware() {
        return hardware;
    }

    public ResourceAllocationInfo getCpuAllocation() {
        return cpuAllocation;
    }

    public ResourceAllocationInfo getMemoryAllocation() {
        return memoryAllocation;
    }

    public VirtualMachineConfigInfoDatastoreUrlPair[] getDatastoreUrl() {
        return datastoreUrl;
    }
}
