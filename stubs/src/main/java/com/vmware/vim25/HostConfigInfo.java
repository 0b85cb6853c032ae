/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

public class HostConfigInfo {
    private HostHyperThreadScheduleInfo hyperThread;
    private ServiceConsoleReservationInfo consoleReservation;
    private HostNetworkInfo network;
    private HostStorageDeviceInfo storageDevice;

    public HostHyperThreadScheduleInfo getHyperThread() {
        return hyperThread;
    }

    public ServiceConsoleReservationInfo getConsoleReservation() {
        return consoleReservation;
    }

    public HostNetworkInfo getNetwork() {
        return network;
    }

    public HostStorageDeviceInfo getStorageDevice() {
        return storageDevice;
    }
}
