/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PropertyChange {
    private String name;
    private PropertyChangeOp op;
    private Object val;

    public String getName() {
        return name;
    }

    public PropertyChangeOp getOp() {
        return op;
    }

    public Object getVal() {
        return val;
    }
}
