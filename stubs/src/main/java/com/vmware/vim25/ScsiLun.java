/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/**
 * No setter or constructor fills these fields, so every getter here returns null, whereas the
 * generated bean has setters and is filled from server replies.
 */
public class ScsiLun {
    private String key;
    private String uuid;
    private String canonicalName;
    private String deviceName;
    private String displayName;
    private String lunType;
    private String vendor;
    private String model;
    private String revision;
    private Integer scsiLevel;
    private String serialNumber;
    private Integer queueDepth;
    private String[] operationalState;

    public String getKey() {
        return key;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLunType() {
        return lunType;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public String getRevision() {
        return revision;
    }

    public Integer getScsiLevel() {
        return scsiLevel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Integer getQueueDepth() {
        return queueDepth;
    }

    public String[] getOperationalState() {
        return operationalState;
    }
}
