/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class VirtualMachineRuntimeInfo {
    private ManagedObjectReference host;
    /**
     * Connection and power state are plain Strings here, while the bindings type them as
     * enumeration classes, and no field here is ever set, so each getter returns null.
     */
    private String connectionState;
    private String powerState;
    private java.util.Calendar bootTime;
    private java.util.Calendar suspendTime;
    private Long suspendInterval;
    private VirtualMachineQuestionInfo question;
    private Long memoryOverhead;
    private Integer maxCpuUsage;
    private Integer maxMemoryUsage;

    public ManagedObjectReference getHost() {
        return host;
    }

    public String getConnectionState() {
        return connectionState;
    }

    public String getPowerState() {
        return powerState;
    }

    public java.util.Calendar getBootTime() {
        return bootTime;
    }

    public java.util.Calendar getSuspendTime() {
        return suspendTime;
    }

    public Long getSuspendInterval() {
        return suspendInterval;
    }

    public VirtualMachineQuestionInfo getQuestion() {
        return question;
    }

    public Long getMemoryOverhead() {
        return memoryOverhead;
    }

    public Integer getMaxCpuUsage() {
        return maxCpuUsage;
    }

    public Integer getMaxMemoryUsage() {
        return maxMemoryUsage;
    }
}
