/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class DatastoreInfo {
    private String name;
    private String url;
    private long freeSpace;
    private long maxFileSize;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }
}
