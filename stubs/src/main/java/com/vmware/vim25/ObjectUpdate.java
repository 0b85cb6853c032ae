/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ObjectUpdate {
    private ObjectUpdateKind kind;
    private ManagedObjectReference obj;
    private PropertyChange[] changeSet;

    public ObjectUpdateKind getKind() {
        return kind;
    }

    public ManagedObjectReference getObj() {
        return obj;
    }

    public PropertyChange[] getChangeSet() {
        return changeSet;
    }
}
