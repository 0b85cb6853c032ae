/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ObjectSpec {
    private ManagedObjectReference obj;
    private Boolean skip;
    private SelectionSpec[] selectSet;

    public void setObj(ManagedObjectReference obj) {
        this.obj = obj;
    }

    public void setSkip(Boolean skip) {
        this.skip = skip;
    }

    public void setSelectSet(SelectionSpec[] selectSet) {
        this.selectSet = selectSet;
    }
}
