/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostMultipathInfoLogicalUnit {
    private String key;
    private String id;
    private String lun;
    private HostMultipathInfoPath[] path;
    private HostMultipathInfoLogicalUnitPolicy policy;

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public String getLun() {
        return lun;
    }

    public HostMultipathInfoPath[] getPath() {
        return path;
    }

    public HostMultipathInfoLogicalUnitPolicy getPolicy() {
        return policy;
    }
}
