/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ResourceAllocationInfo {
    private Long reservation;
    private Long limit;
    private Long overheadLimit;

    public Long getReservation() {
        return reservation;
    }

    public Long getLimit() {
        return limit;
    }

    public Long getOverheadLimit() {
        return overheadLimit;
    }
}
