/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/**
 * With no setters or filling constructor, every getter here returns null; the SDK's bean is filled
 * from the server's replies.
 */
public class GuestInfo {
    private String toolsStatus;
    private String toolsRunningStatus;
    private String toolsVersion;
    private String guestId;
    private String guestFamily;
    private String guestFullName;
    private String hostName;
    private String ipAddress;
    private GuestNicInfo[] net;
    private GuestDiskInfo[] disk;
    private String guestState;

    public String getToolsStatus() {
        return toolsStatus;
    }

    public String getToolsRunningStatus() {
        return toolsRunningStatus;
    }

    public String getToolsVersion() {
        return toolsVersion;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getGuestFamily() {
        return guestFamily;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public GuestNicInfo[] getNet() {
        return net;
    }

    public GuestDiskInfo[] getDisk() {
        return disk;
    }

    public String getGuestState() {
        return guestState;
    }
}
