/* Stand-in for the VI SDK Axis 1 bindings (com.vmware.vim25, not served): device SDK, plain stand-in; data beans only, VimServiceLocator cannot reach a server. */
package com.vmware.vim25;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

/** The operations of the VI web service that the project calls. */
public interface VimPortType extends Remote {
    /**
     * These methods declare only RemoteException, while the generated bindings also list specific
     * faults such as RuntimeFault, and this port has only a subset of the service's operations.
     */
    ServiceContent retrieveServiceContent(ManagedObjectReference _this) throws RemoteException;

    ObjectContent[] retrieveProperties(ManagedObjectReference _this, PropertyFilterSpec[] specSet) throws RemoteException;

    ManagedObjectReference createFilter(ManagedObjectReference _this, PropertyFilterSpec spec, boolean partialUpdates) throws RemoteException;

    UpdateSet waitForUpdates(ManagedObjectReference _this, String version) throws RemoteException;

    Calendar currentTime(ManagedObjectReference _this) throws RemoteException;

    ManagedObjectReference createCollectorForEvents(ManagedObjectReference _this, EventFilterSpec filter) throws RemoteException;

    PerfMetricId[] queryAvailablePerfMetric(ManagedObjectReference _this, ManagedObjectReference entity, Calendar beginTime, Calendar endTime, Integer intervalId) throws RemoteException;

    PerfEntityMetricBase[] queryPerf(ManagedObjectReference _this, PerfQuerySpec[] querySpec) throws RemoteException;

    HostConnectInfo queryHostConnectionInfo(ManagedObjectReference _this) throws RemoteException;

    void refreshDatastore(ManagedObjectReference _this) throws RemoteException;

    HostDiskPartitionInfo[] retrieveDiskPartitionInfo(ManagedObjectReference _this, String[] devicePath) throws RemoteException;

    UserSession login(ManagedObjectReference _this, String userName, String password, String locale) throws RemoteException;

    void logout(ManagedObjectReference _this) throws RemoteException;

    ManagedObjectReference findByUuid(ManagedObjectReference _this, ManagedObjectReference datacenter, String uuid, boolean vmSearch, Boolean instanceUuid) throws RemoteException;
}
