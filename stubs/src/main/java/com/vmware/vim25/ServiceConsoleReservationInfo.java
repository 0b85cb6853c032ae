/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class ServiceConsoleReservationInfo {
    private long serviceConsoleReservedCfg;
    private long serviceConsoleReserved;
    private long unreserved;

    public long getServiceConsoleReservedCfg() {
        return serviceConsoleReservedCfg;
    }

    public long getServiceConsoleReserved() {
        return serviceConsoleReserved;
    }

    public long getUnreserved() {
        return unreserved;
    }
}
