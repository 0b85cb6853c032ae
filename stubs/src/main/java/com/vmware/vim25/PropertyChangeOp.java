/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/** An enumeration value of the API. */
public class PropertyChangeOp {
    public static final PropertyChangeOp add = new PropertyChangeOp("add");
    public static final PropertyChangeOp remove = new PropertyChangeOp("remove");
    public static final PropertyChangeOp assign = new PropertyChangeOp("assign");
    public static final PropertyChangeOp indirectRemove = new PropertyChangeOp("indirectRemove");

    private final String value;

    protected PropertyChangeOp(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
