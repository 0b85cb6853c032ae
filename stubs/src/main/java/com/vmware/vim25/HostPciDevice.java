/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostPciDevice {
    private String id;
    private byte bus;
    private byte slot;
    private byte function;
    private short vendorId;
    private short subVendorId;
    private String vendorName;
    private short deviceId;
    private short subDeviceId;
    private String deviceName;

    public String getId() {
        return id;
    }

    public byte getBus() {
        return bus;
    }

    public byte getSlot() {
        return slot;
    }

    public byte getFunction() {
        return function;
    }

    public short getVendorId() {
        return vendorId;
    }

    public short getSubVendorId() {
        return subVendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public short getDeviceId() {
        return deviceId;
    }

    public short getSubDeviceId() {
        return subDeviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
