/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

/** An enumeration value of the API. */
public class EventFilterSpecRecursionOption {
    public static final EventFilterSpecRecursionOption self = new EventFilterSpecRecursionOption("self");
    public static final EventFilterSpecRecursionOption children = new EventFilterSpecRecursionOption("children");
    public static final EventFilterSpecRecursionOption all = new EventFilterSpecRecursionOption("all");

    private final String value;

    protected EventFilterSpecRecursionOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
