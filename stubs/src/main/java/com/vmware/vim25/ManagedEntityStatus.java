/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/** An enumeration value of the API. */
public class ManagedEntityStatus {
    public static final ManagedEntityStatus gray = new ManagedEntityStatus("gray");
    public static final ManagedEntityStatus green = new ManagedEntityStatus("green");
    public static final ManagedEntityStatus yellow = new ManagedEntityStatus("yellow");
    public static final ManagedEntityStatus red = new ManagedEntityStatus("red");

    private final String value;

    protected ManagedEntityStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
