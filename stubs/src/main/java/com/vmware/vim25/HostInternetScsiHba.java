/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostInternetScsiHba extends HostHostBusAdapter {
    private String iScsiName;
    private String iScsiAlias;
    private Integer currentSpeedMb;
    private Integer maxSpeedMb;

    public String getIScsiName() {
        return iScsiName;
    }

    public String getIScsiAlias() {
        return iScsiAlias;
    }

    public Integer getCurrentSpeedMb() {
        return currentSpeedMb;
    }

    public Integer getMaxSpeedMb() {
        return maxSpeedMb;
    }
}
