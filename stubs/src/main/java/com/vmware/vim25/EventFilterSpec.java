/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class EventFilterSpec {
    private EventFilterSpecByEntity entity;
    private String[] type;

    public void setEntity(EventFilterSpecByEntity entity) {
        this.entity = entity;
    }

    public void setType(String[] type) {
        this.type = type;
    }
}
