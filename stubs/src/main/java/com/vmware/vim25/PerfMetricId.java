/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class PerfMetricId {
    private int counterId;
    private String instance;

    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    public int getCounterId() {
        return counterId;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getInstance() {
        return instance;
    }
}
