/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostNasVolume extends HostFileSystemVolume {
    private String remoteHost;
    private String remotePath;
    private String userName;

    public String getRemoteHost() {
        return remoteHost;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public String getUserName() {
        return userName;
    }
}
