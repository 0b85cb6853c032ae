/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class EventFilterSpecByEntity {
    private ManagedObjectReference entity;
    private EventFilterSpecRecursionOption recursion;

    public void setEntity(ManagedObjectReference entity) {
        this.entity = entity;
    }

    public void setRecursion(EventFilterSpecRecursionOption recursion) {
        this.recursion = recursion;
    }
}
