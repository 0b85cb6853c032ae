/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/** An enumeration value of the API. */
public class ObjectUpdateKind {
    public static final ObjectUpdateKind modify = new ObjectUpdateKind("modify");
    public static final ObjectUpdateKind enter = new ObjectUpdateKind("enter");
    public static final ObjectUpdateKind leave = new ObjectUpdateKind("leave");

    private final String value;

    protected ObjectUpdateKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
