/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostInternetScsiTargetTransport extends HostTargetTransport {
    private String iScsiName;
    private String iScsiAlias;
    private String[] address;

    public String getIScsiName() {
        return iScsiName;
    }

    public String getIScsiAlias() {
        return iScsiAlias;
    }

    public String[] getAddress() {
        return address;
    }
}
