/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class Event {
    private int key;
    private int chainId;
    private java.util.Calendar createdTime;
    private String userName;
    private VmEventArgument vm;
    private String fullFormattedMessage;

    public int getKey() {
        return key;
    }

    public int getChainId() {
        return chainId;
    }

    public java.util.Calendar getCreatedTime() {
        return createdTime;
    }

    public String getUserName() {
        return userName;
    }

    public VmEventArgument getVm() {
        return vm;
    }

    public String getFullFormattedMessage() {
        return fullFormattedMessage;
    }
}
