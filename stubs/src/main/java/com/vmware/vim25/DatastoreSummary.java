/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class DatastoreSummary {
    private ManagedObjectReference datastore;
    private String name;
    private String url;
    private long capacity;
    private long freeSpace;
    private boolean accessible;
    private String type;

    public ManagedObjectReference getDatastore() {
        return datastore;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getCapacity() {
        return capacity;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public String getType() {
        return type;
    }
}
