/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class VirtualMachineFileInfo {
    private String vmPathName;
    private String snapshotDirectory;
    private String suspendDirectory;
    private String logDirectory;

    public String getVmPathName() {
        return vmPathName;
    }

    public String getSnapshotDirectory() {
        return snapshotDirectory;
    }

    public String getSuspendDirectory() {
        return suspendDirectory;
    }

    public String getLogDirectory() {
        return logDirectory;
    }
}
