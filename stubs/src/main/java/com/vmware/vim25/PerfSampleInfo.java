/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PerfSampleInfo {
    private java.util.Calendar timestamp;

    public java.util.Calendar getTimestamp() {
        return timestamp;
    }
}
