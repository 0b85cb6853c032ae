/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ArrayOfPerfCounterInfo {
    private PerfCounterInfo[] perfCounterInfo;

    public PerfCounterInfo[] getPerfCounterInfo() {
        return perfCounterInfo;
    }
}
