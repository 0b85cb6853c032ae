/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PropertySpec {
    private String type;
    private Boolean all;
    private String[] pathSet;

    public void setType(String type) {
        this.type = type;
    }

    public void setAll(Boolean all) {
        this.all = all;
    }

    public void setPathSet(String[] pathSet) {
        this.pathSet = pathSet;
    }
}
