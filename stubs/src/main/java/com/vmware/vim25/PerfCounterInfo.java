/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PerfCounterInfo {
    private int key;
    private ElementDescription nameInfo;
    private ElementDescription groupInfo;
    private PerfSummaryType rollupType;

    public int getKey() {
        return key;
    }

    public ElementDescription getNameInfo() {
        return nameInfo;
    }

    public ElementDescription getGroupInfo() {
        return groupInfo;
    }

    public PerfSummaryType getRollupType() {
        return rollupType;
    }
}
