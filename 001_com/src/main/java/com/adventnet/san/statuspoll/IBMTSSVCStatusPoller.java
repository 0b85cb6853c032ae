/*
 * Polls one storage cluster over CIM/WBEM for a managed object of type Raid. It writes the state
 * and capacity of each component to the database, and raises a status event whenever a component's
 * severity differs from the stored one. test resolves the device id from the MO name and hands off
 * to updateSanVolumeControllerStatus. That method first makes sure ssl and port are known, opens
 * one CIMClient and enumerates IBMTSSVC_Cluster instances. Only the instance whose ElementName
 * equals the MO name is processed, visiting cluster, IO groups, disk drives, nodes with their
 * Ethernet and FC ports, storage volumes, storage pools and backend controllers in that order
 * through queries on the cluster path, followed by the LUN-to-host mapping. Every event decision
 * compares the new severity with SANDBUtil.getOldSeverity for an entity key built from a fixed
 * prefix and the element's name, and most steps catch their own exceptions so one failing element
 * does not stop the rest.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.IBMTSSVCUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayHostMapper;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class IBMTSSVCStatusPoller implements UserTester {
    /**
     * One logger is shared by every poller instance and by the static methods. Many messages below
     * carry the tag "IBMTSSVCModeller - modelData" in their text, yet they are all written through
     * this logger, so a log search for this poller's output has to look for both tags.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.IBMTSSVCStatusPoller");
    
    /**
     * UserTester entry point. For a type equal to Raid, ignoring case, it runs the full poll and
     * returns -1 once the update returns. For any other type it returns the MO's current status
     * untouched. If the device id lookup, the type check or anything the update lets escape
     * throws, the current status is also returned.
     */
    @Override
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        
        String moName = mObj.getName();
        out.info("[ IBMTSSVCStatusPoller - test ] Status Poller called for " + moName);
        // The value returned when this poller does nothing for the object or fails early.
        // Returning it leaves the object's status unchanged. The value is never recalculated here;
        // the per-component severities are handled inside the update method instead.
        int severity = mObj.getStatus();
        String type = mObj.getType();
        String entity = moName + "_STATE";
        
        try {
            // The lookup runs before the type check, so a failing lookup ends test for every type
            // and returns the current status. It is not repeated for the nested nodes and ports,
            // which look up their own ids from derived MO names.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            if (type.equalsIgnoreCase("Raid")) {
                // The update method catches most failures itself, including everything inside its
                // main try block. Only exceptions thrown before that block, from checkForSMIProps
                // or topoApi.updateObject, can reach the catch below. A poll that fails inside the
                // main block therefore still returns -1 here.
                updateSanVolumeControllerStatus(deviceId, mObj, severity, topoApi);
                return -1;
            }
        } catch (Exception e) {
            // Both the message and the stack trace are written, and the caller still gets the
            // unchanged status, so a failed poll never changes the object's severity through this
            // return value.
            out.warning("[ IBMTSSVCStatusPoller - test ] Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
            e.printStackTrace();
        }
        return severity;
    }
    
    /**
     * Runs one complete poll for the cluster behind mObj. It needs the user properties
     * smiServerIP, smiusername, smipassword and namespace on the object, plus ssl and port, or
     * values that checkForSMIProps can supply. The one CIMClient opened here is shared by every
     * query below and is closed in the finally block. deviceId is the parent key for every
     * database update of the cluster, its IO groups, disks, volumes, pools and backend
     * controllers.
     */
    public static void updateSanVolumeControllerStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception {
        
        out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Inside updateRaidStatus");
        CIMClient client = null;
        String moName = mObj.getName();
        // The object's own Properties instance, not a copy made here. checkForSMIProps receives
        // it, and after a true result ssl and port are read back from it, so that call is where
        // those two values come from.
        Properties moProps = mObj.getProperties();
        String modelId = moProps.getProperty("modelId");
        // Connection settings are read from the object's user properties, not from moProps. Only
        // ssl and port are written back below; the host, credentials and namespace must already be
        // present on the object.
        String ipAddress = mObj.getUserProperty("smiServerIP");
        String smiModelName = mObj.getUserProperty("smiModelName");
        String smiUserName = mObj.getUserProperty("smiusername");
        String smiPassword = mObj.getUserProperty("smipassword");
        String namespace = mObj.getUserProperty("namespace");
        String port = mObj.getUserProperty("port");
        String ssl = mObj.getUserProperty("ssl");
        
        // When both ssl and port are already stored, the check is skipped entirely. When either
        // one is missing, both are refreshed together from checkForSMIProps, even if one of them
        // was present.
        if ((ssl != null) && (port != null)) {
            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] ssl & port is available, not NULL");
        } else {
            out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] ssl & port is NULL. Calling checkForSMIProps");
            // The last argument names the CIM class used for the check, the same IBMTSSVC_Cluster
            // class that is enumerated below.
            boolean checkProps = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps, "IBMTSSVC_Cluster");
            // A false result ends the poll before any client is opened, so nothing is updated, no
            // events are raised and the finally block is never entered.
            if (!checkProps) {
                return;
            }
            ssl = moProps.getProperty("ssl");
            port = moProps.getProperty("port");
            // Saving the values as user properties and pushing the object through
            // topoApi.updateObject means later polls that read them take the first branch and skip
            // checkForSMIProps. If updateObject throws, the exception leaves this method before
            // the main try and reaches the catch in test.
            mObj.setUserProperty("ssl", ssl);
            mObj.setUserProperty("port", port);
            topoApi.updateObject(mObj);
            out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Got the proper ssl- " + ssl + " && port- " + port + " and updated in the ManagedObject");
        }
        
        try {
            // Only a value equal to "Disabled", ignoring case, selects plain http. Any other
            // stored ssl value, whatever its spelling, gives https.
            String protocol = "https";
            if (ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";
            }
            String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
            CIMNameSpace ns = new CIMNameSpace(uri);
            out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] CIM Namespace PARAMS ::  Host- " + ns.getHost()
                    + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
            
            out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] CIMNameSpace : " + ns);
            
            // The user name and password come straight from the user properties read above. The
            // client built from them is assigned to the outer variable so the finally block can
            // close it on every path out of the try, including the early returns.
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            client = new CIMClient(ns, principal, credential);
            
            Enumeration en = null;
            try {
                // A failed enumeration is only logged and leaves en null, which the check below
                // turns into an early return. The finally block still closes the client on that
                // path.
                en = client.enumerateInstances(new CIMObjectPath("IBMTSSVC_Cluster"), true, false);
            } catch (Exception e) {
                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating Cluster Instances. Message = " + e.getMessage());
                e.printStackTrace();
            }
            
            // No cluster instance means no component of the array is visited at all. Stored states
            // stay as they were and no events are raised for this poll.
            if ((en == null) || (!en.hasMoreElements())) {
                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] No Instances available for :IBMTSSVC_Cluster: Status Poll Not Done");
                return;
            }
            
            out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Instances Available for : IBMTSSVC_Cluster");
            
            // Every cluster instance returned is examined, but only the one whose name matches the
            // object is processed. The LUN-to-host mapping at the bottom of the loop runs once per
            // processed instance; the continue statements for nameless and mismatched clusters
            // skip it.
            while (en.hasMoreElements()) {
                
                CIMInstance clusterInst = null;
                try {
                    // A failed cast or fetch leaves clusterInst null. That case skips straight to
                    // the "Cluster Instance is null" branch rather than ending the loop.
                    clusterInst = (CIMInstance) en.nextElement();
                } catch (Exception e) {
                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Instance. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                
                if (clusterInst != null) {
                    
                    // This path is the anchor for every association query below, for IO groups,
                    // disks, nodes, volumes, pools, backend controllers and backend volumes. The
                    // node path taken later anchors only the Ethernet and FC port queries.
                    CIMObjectPath arrayCOP = clusterInst.getObjectPath();
                    
                    CIMProperty systemNameProp = null;
                    try {
                        systemNameProp = clusterInst.getProperty("ElementName");
                    } catch (Exception e) {
                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster ElementName property. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    
                    String systemNameValue = null;
                    // An instance with no ElementName cannot be matched to the object, so it is
                    // skipped with continue and never reaches the LUN mapping.
                    if ((systemNameProp == null) || (systemNameProp.getValue().isNull())) {
                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Name Property NULL :: Status Poll Not Done");
                        continue;
                    } else {
                        
                        // The property value's string form can carry double quotes, so every
                        // double quote is removed before comparing. For example "\"svc1\"" becomes
                        // "svc1", which matches an object named svc1. The comparison is exact and
                        // case sensitive.
                        systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
                        String currentMOSystemName = mObj.getName();
                        
                        if (!systemNameValue.equals(currentMOSystemName)) {
                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] System Name does not match, Queried System Name " + currentMOSystemName + ". Poll called for" + systemNameValue);
                            continue;
                        } else {
                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Poll called for" + systemNameValue);
                            // "Not Available" stays when the OperationalStatus vector cannot be
                            // read or decoded. That string is then stored, fed to the severity
                            // lookup and shown in the event message.
                            String clusterState = "Not Available";
                            try {
                                clusterState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(clusterInst, "OperationalStatus"));
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster OperationalStatus property. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            String[] clusterPropArr = null;
                            try {
                                // Position matters in this array. Index 0 feeds the configured
                                // capacity, 1 the raw free capacity, 2 the raw capacity, 3 the
                                // pool capacity and 4 the used capacity. The whole array also goes
                                // to updateClusterStatus, so reordering these names changes what
                                // both readers see.
                                clusterPropArr = IBMTSSVCUtil.getPropertyValues(clusterInst, new String[]{"AllocatedCapacity", "AvailableCapacity", "BackendStorageCapacity", "PoolCapacity", "TotalUsedCapacity", "TotalVdiskCapacity", "TotalVdiskCopyCapacity"});
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Properties. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            // A failed read skips the cluster status update, the cluster event,
                            // the availability update and every capacity update. The IO group,
                            // disk, node, volume, pool and controller passes below still run.
                            if (clusterPropArr != null) {
                                try {
                                    IBMTSSVCUtil.updateClusterStatus(deviceId, clusterPropArr, clusterState);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Cluster Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                // 5 is kept when the severity lookup throws. That value makes the
                                // object available below and, with no stored severity, raises no
                                // event.
                                int clusterSeverity = 5;
                                try {
                                    clusterSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(clusterState);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Severity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                try {
                                    String message = "Cluster - " + systemNameValue + " status = " + clusterState;
                                    // Availability of the whole object follows the cluster
                                    // severity alone. Any value below 5 marks it unavailable, and
                                    // 5 or more marks it available. For example, severity 1 gives
                                    // false and severity 5 gives true. Node availability is set
                                    // separately under the node MO names.
                                    if ( clusterSeverity < 5 ){
                                        SANAvailabilityAPI.getInstance().setAvailable(moName, false);
                                    } else {
                                        SANAvailabilityAPI.getInstance().setAvailable(moName, true);
                                    }
                                    // Cluster events use this fixed entity, so each poll compares
                                    // against the last stored severity for the same key under this
                                    // object's name.
                                    int clusterOldSeverity = SANDBUtil.getOldSeverity(moName, "E-001-0040-001-CLUSTER_OPERATIONAL_STATE");
                                    // Change test shared by every event below. When getOldSeverity
                                    // returns -1, an event is raised only if the new severity is
                                    // not 5. Otherwise one is raised whenever the two differ. For
                                    // example, old -1 with new 5 raises nothing, old -1 with new 2
                                    // raises one, old 2 with new 2 raises nothing, and old 2 with
                                    // new 5 raises one.
                                    if (((clusterOldSeverity == -1) && (clusterSeverity != 5)) || ((clusterOldSeverity != -1) && (clusterSeverity != clusterOldSeverity))){
                                        
                                        generateStatusEvent(clusterSeverity, message, moName,
                                                "E-001-0040-001-CLUSTER_OPERATIONAL_STATE", "Raid");
                                    }
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating an event for Cluster State or while updating the Availability Status. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                double clusterConfigCapacity = 0;
                                try {
                                    // Index 0 of the array is converted through convertBytesIntoGB
                                    // and then convertCapacityInGBToTB. A failure at either step
                                    // leaves 0, which is still logged and stored below.
                                    clusterConfigCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[0], "1"));
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Configured Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Configured Capacity = " + clusterConfigCapacity);
                                
                                double clusterRawFreeCapacity = 0;
                                try {
                                    clusterRawFreeCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[1], "1"));
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw free capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Raw Free Capacity = " + clusterRawFreeCapacity);
                                
                                double clusterRawCapacity = 0;
                                try {
                                    // The raw capacity from index 2 is both stored on its own and
                                    // used as the minuend of the free capacity below, so a failed
                                    // conversion here affects two stored values.
                                    clusterRawCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[2], "1"));
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Raw Capacity = " + clusterRawCapacity);
                                
                                String clusterPoolCapacity = "Not Available";
                                try {
                                    clusterPoolCapacity = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[3], "1"));
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Pool Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Pool Capacity = " + clusterPoolCapacity);
                                
                                double clusterUsedCapacity = 0;
                                try {
                                    clusterUsedCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[4], "1"));
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Used Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Used Capacity = " + clusterUsedCapacity);
                                
                                double clusterFreeCapacity = 0;
                                try {
                                    // Free is derived, not read, as raw minus used. For example
                                    // 10.0 TB raw and 4.0 TB used give 6.0. Each operand defaults
                                    // to 0 when its conversion failed, so a failed raw read with
                                    // 4.0 used gives -4.0.
                                    clusterFreeCapacity = clusterRawCapacity - clusterUsedCapacity;
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Free Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ IBMTSSVCModeller - modelData ] Free Capacity = " + clusterFreeCapacity);
                                
                                try {
                                    // Only the raw capacity is passed as text, with " TB" appended
                                    // to the double. For example 12.5 becomes "12.5 TB", and a
                                    // failed conversion gives "0.0 TB". The configured, used and
                                    // free values go as plain doubles in that order.
                                    SANDBUtil.updateRaidCapacity(deviceId, clusterRawCapacity + " TB", clusterConfigCapacity, clusterUsedCapacity, clusterFreeCapacity);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while updating the Raid Capacity. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Cluster Props is null");
                            }
                            
                            Enumeration ioGroupInstances = null;
                            try {
                                // IO groups are found through their association with the cluster
                                // path. A failed query leaves the enumeration null and only logs,
                                // so node, disk and later passes continue.
                                ioGroupInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_IOGroup", null, null, false, false, null);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Instances. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            if (ioGroupInstances != null) {
                                while (ioGroupInstances.hasMoreElements()) {
                                    
                                    CIMInstance ioGroupInst = null;
                                    try {
                                        ioGroupInst = (CIMInstance) ioGroupInstances.nextElement();
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Instance.Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    
                                    if (ioGroupInst != null) {
                                        String[] ioGrpPropArr = null;
                                        try {
                                            // The eight memory values are passed as one positional
                                            // array to updateIoGrpStatus, so their order here is
                                            // the order that method receives.
                                            ioGrpPropArr = IBMTSSVCUtil.getPropertyValues(ioGroupInst, new String[]{"FlashCopyFreeMemory", "FlashCopyTotalMemory", "MirrorFreeMemory", "MirrorTotalMemory", "RemoteCopyFreeMemory", "RemoteCopyTotalMemory", "RAIDFreeMemory", "RAIDTotalMemory"});
                                            
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Properties. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        String ioGroupID = "Not Available";
                                        try {
                                            // The group id is the first element of the
                                            // OtherIdentifyingInfo vector. An empty or missing
                                            // vector throws inside this try and leaves "Not
                                            // Available", which is then used as the id in the
                                            // update.
                                            ioGroupID = SMICommonUtil.getVectorValue(ioGroupInst, "OtherIdentifyingInfo").get(0).toString();
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group ID. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        out.info("[ IBMTSSVCModeller - modelData ] IO Group ID  = " + ioGroupID);
                                        
                                        if (ioGrpPropArr != null) {
                                            try {
                                                // The update runs only when the property array was
                                                // read. A group whose id lookup failed is still
                                                // updated, under the "Not Available" id.
                                                IBMTSSVCUtil.updateIoGrpStatus(deviceId, ioGroupID, ioGrpPropArr);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the IOGroup Status. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        } else {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Prop Array is null");
                                        }
                                    } else {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Instance is null");
                                    }
                                }
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Instances is null");
                            }
                            
                            // The count is kept outside the inner blocks so it can be stored with
                            // updateRaidDriveCount after the loop.
                            int noOfDisks = 0;
                            try {
                                Enumeration diskDriveEN = null;
                                try {
                                    // Disk drives come from SMIArrayUtil.fetchDDInstances on the
                                    // cluster path rather than from the generic association query
                                    // used for the other components.
                                    diskDriveEN = SMIArrayUtil.fetchDDInstances(client, arrayCOP);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instances. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                if (diskDriveEN != null) {
                                    // The list collects one Properties per usable drive and is
                                    // handed as a whole to updateDiskDrives after the loop, so no
                                    // drive is stored until all have been read.
                                    ArrayList diskList = new ArrayList();
                                    while (diskDriveEN.hasMoreElements()) {
                                        // The count is raised before the element is fetched or
                                        // checked. Drives whose cast fails or whose properties are
                                        // null are still counted, so the stored drive count can
                                        // exceed the number of entries in diskList.
                                        noOfDisks++;
                                        CIMInstance diskDriveEnInst = null;
                                        try {
                                            diskDriveEnInst = (CIMInstance) diskDriveEN.nextElement();
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instance. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        if (diskDriveEnInst != null) {
                                            CIMObjectPath ddCOP = diskDriveEnInst.getObjectPath();
                                            out.info("[ IBMTSSVCModeller - modelData ] Disk Drive COP = " + ddCOP);
                                            
                                            String[] ddProps = null;
                                            try {
                                                // The positions used below run from 0 to 14 of
                                                // IBMTSSVCUtil.DISK_PROPS. The variable each index
                                                // fills is named at its read, so changing that
                                                // array's order changes which disk field gets which
                                                // value.
                                                ddProps = IBMTSSVCUtil.getPropertyValues(diskDriveEnInst, IBMTSSVCUtil.DISK_PROPS);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Props. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            if (ddProps != null) {
                                                String ddName = "Not Available";
                                                try {
                                                    // Each index read has its own try. If the returned
                                                    // array is shorter than 15, only the fields past its
                                                    // end keep "Not Available" and the drive is still
                                                    // added.
                                                    ddName = ddProps[0];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Name. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk Drive Name = " + ddName);
                                                
                                                String ddStatus = "Not Available";
                                                try {
                                                    // Disk state goes through getDiskOperationalStatus,
                                                    // not the getOperationalStatus used for the cluster,
                                                    // nodes, ports, volumes and pools.
                                                    ddStatus = IBMTSSVCUtil.getDiskOperationalStatus(SMICommonUtil.getVectorValue(diskDriveEnInst, "OperationalStatus"));
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Status. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Status = " + ddStatus);
                                                
                                                String ddCapacity = "Not Available";
                                                try {
                                                    // The capacity is stored as text with " GB" appended
                                                    // to whatever convertBytesIntoGB returns. For
                                                    // example a result of 300 gives "300 GB".
                                                    ddCapacity = SMICommonUtil.convertBytesIntoGB(ddProps[1], "1") + " GB";
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Capacity. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Capacity = " + ddCapacity);
                                                
                                                String ddMDiskId = "Not Available";
                                                try {
                                                    ddMDiskId = ddProps[2];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk ID = " + ddMDiskId);
                                                
                                                String ddMdiskName = "Not Available";
                                                try {
                                                    ddMdiskName = ddProps[3];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Name. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk Name = " + ddMdiskName);
                                                
                                                String ddVendorId = "Not Available";
                                                try {
                                                    ddVendorId = ddProps[4];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Vendor ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk Vendor ID = " + ddVendorId);
                                                
                                                String ddDeviceId = "Not Available";
                                                try {
                                                    ddDeviceId = ddProps[5];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Device ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk Device ID = " + ddDeviceId);
                                                
                                                String ddUID = "Not Available";
                                                try {
                                                    ddUID = ddProps[6];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Disk UID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk UID = " + ddUID);
                                                
                                                String memberID = "Not Available";
                                                try {
                                                    memberID = ddProps[7];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Member ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Member ID = " + memberID);
                                                
                                                String enclosureID = "Not Available";
                                                try {
                                                    enclosureID = ddProps[8];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Enclosure ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Enclosure ID = " + enclosureID);
                                                
                                                String slotID = "Not Available";
                                                try {
                                                    slotID = ddProps[9];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Slot ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Slot ID = " + slotID);
                                                
                                                String productID = "Not Available";
                                                try {
                                                    productID = ddProps[10];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Product ID. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Product ID = " + productID);
                                                
                                                String fruPartNumber = "Not Available";
                                                try {
                                                    fruPartNumber = ddProps[11];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU Part Number. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] FRU Part Number = " + fruPartNumber);
                                                
                                                String rpm = "Not Available";
                                                try {
                                                    rpm = ddProps[12];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the RPM. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] RPM = " + rpm);
                                                
                                                String fruID = "Not Available";
                                                try {
                                                    fruID = ddProps[13];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU ID . Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] RPM = " + fruID);
                                                
                                                String firmware = "Not Available";
                                                try {
                                                    firmware = ddProps[14];
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Firmware. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Firmware = " + firmware);
                                                
                                                String ddManufac = "Not Available";
                                                String ddModel = "Not Available";
                                                String ddSerialNo = "Not Available";
                                                // A fresh Properties is passed in and replaced by
                                                // the returned one. If fetchPhysicalPackage throws,
                                                // the empty instance stays, and Manufacturer and
                                                // Model fall back to "Not Available" below.
                                                Properties diskProps = new Properties();
                                                
                                                try {
                                                    diskProps = SMIArrayUtil.fetchPhysicalPackage(client, ddCOP, diskProps);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Physical Package for the disk drive. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk Physical Package Properties = " + diskProps);
                                                
                                                try {
                                                    ddManufac = diskProps.getProperty("Manufacturer");
                                                    // The fallback matters because Properties extends
                                                    // Hashtable, whose put throws NullPointerException
                                                    // on a null value. Such a throw would land in the
                                                    // catch at the end of the disk block and skip
                                                    // updateDiskDrives and the drive count for this
                                                    // whole poll.
                                                    if (ddManufac == null) {
                                                        ddManufac = "Not Available";
                                                    }
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Manufacturer. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                try {
                                                    ddModel = diskProps.getProperty("Model");
                                                    if (ddModel == null) {
                                                        ddModel = "Not Available";
                                                    }
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Mode. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                try {
                                                    ddSerialNo = diskProps.getProperty("SerialNumber");
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the disk serial number. Messsage = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                // One map per drive, keyed by the column-like names
                                                // the disk update reads. Every value put here must
                                                // be non-null, as noted above.
                                                Properties diskMOProps = new Properties();
                                                // The disk MO name combines the array's device id
                                                // and the drive's device id. For example deviceId 42
                                                // and device id "7" give "DISK_42_7", and the same
                                                // device id also forms STATS_KEY below.
                                                String diskMOName = "DISK_" + deviceId + "_" + ddDeviceId;
                                                out.info("[ IBMTSSVCModeller - modelData ] Disk MO Name = " + diskMOName);
                                                diskMOProps.put("MO_PARENT_NAME", moName);
                                                diskMOProps.put("MO_NAME", diskMOName);
                                                diskMOProps.put("MO_DISPLAY_NAME", ddName);
                                                diskMOProps.put("MO_TYPE", "DISK");
                                                diskMOProps.put("MO_IS_CONTAINER", "false");
                                                // This value matches the "40" passed to
                                                // updateDiskDrives after the loop.
                                                diskMOProps.put("MO_MODEL_ID", "40");
                                                // deviceId goes in as a Long object, not a String.
                                                // Properties.getProperty returns null for non-String
                                                // values, so readers of this key have to use get.
                                                diskMOProps.put("PARENT_ID", deviceId);
                                                diskMOProps.put("MANUFACTURER", ddManufac);
                                                diskMOProps.put("MODEL", ddModel);
                                                diskMOProps.put("FIRMWARE_VERSION", firmware);
                                                diskMOProps.put("FRU_PART_NUMBER", fruPartNumber);
                                                diskMOProps.put("SPEED", rpm);
                                                diskMOProps.put("UID", ddUID);
                                                diskMOProps.put("RAW_CAPACITY", ddCapacity);
                                                // Both the online and the health state receive the
                                                // same decoded disk status.
                                                diskMOProps.put("ONLINE_STATE", ddStatus);
                                                diskMOProps.put("HEALTH_STATE", ddStatus);
                                                // The key is the literal prefix, one space and the
                                                // drive's device id, for example "DiskDriveStats 7".
                                                diskMOProps.put("STATS_KEY", "DiskDriveStats " + ddDeviceId);
                                                diskMOProps.put("MDISK_ID", ddMDiskId);
                                                diskMOProps.put("MDISK_NAME", ddMdiskName);
                                                diskMOProps.put("VENDOR_ID", ddVendorId);
                                                diskMOProps.put("FRU_ID", fruID);
                                                diskMOProps.put("DISK_DEVICE_ID", ddDeviceId);
                                                diskMOProps.put("MEMBER_ID", memberID);
                                                diskMOProps.put("ENCLOSURE_ID", enclosureID);
                                                diskMOProps.put("SLOT_ID", slotID);
                                                diskMOProps.put("PRODUCT_ID", productID);
                                                diskList.add(diskMOProps);
                                            } else {
                                                out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Props is null");
                                            }
                                        } else {
                                            out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Instance is null.");
                                        }
                                    }
                                    try {
                                        // The disk update and the drive count share one try. If
                                        // updateDiskDrives throws, the count from this poll is not
                                        // stored either.
                                        SANDiskUtil.updateDiskDrives("40", deviceId, diskList);
                                        SANDBUtil.updateRaidDriveCount(deviceId, noOfDisks);
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller ] Exception while updating disk drive information. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else {
                                    out.warning("[ IBMTSSVCModeller - modelData ] Disk Drives enumeration is null");
                                }
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCModeller - modelData ] Exception while getting disk instance from clusterCOP.Message = " + ex.getMessage());
                                ex.printStackTrace();
                            }
                            
                            Enumeration nodeInstances = null;
                            try {
                                // Nodes are found through their association with the cluster path.
                                // Each node's object path later anchors its own Ethernet and FC
                                // port queries.
                                nodeInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_Node", null, null, false, false, null);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Instances. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            if (nodeInstances != null) {
                                while (nodeInstances.hasMoreElements()) {
                                    
                                    CIMInstance nodePropInst = null;
                                    try {
                                        // A failed fetch leaves nodePropInst null and is logged
                                        // without a stack trace. The null branch at the end of the
                                        // node loop handles it.
                                        nodePropInst = (CIMInstance) nodeInstances.nextElement();
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Instance. Message = " + e.getMessage());
                                    }
                                    
                                    if (nodePropInst != null) {
                                        CIMObjectPath nodeCOP = nodePropInst.getObjectPath();
                                        String nodeState = "Not Available";
                                        try {
                                            // The decoded node state drives three separate things
                                            // below: node availability, the stored node status and
                                            // the node severity.
                                            nodeState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodePropInst, "OperationalStatus"));
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Status. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Status = " + nodeState);
                                        
                                        String[] nodePropArr = null;
                                        try {
                                            // Only ElementName is read. Index 0 is used for the
                                            // controller MO name, the event entity and message,
                                            // and the port names.
                                            nodePropArr = IBMTSSVCUtil.getPropertyValues(nodePropInst, new String[]{"ElementName"});
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Properties. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        if (nodePropArr != null) {
                                            Long ctrlDeviceId = null;
                                            String ctlrMOName = null;
                                            try {
                                                // Quotes are stripped only in this name. For example
                                                // object "svc1" and ElementName "\"node1\"" give
                                                // "svc1_NODE_node1". The entity, message and port
                                                // names below use nodePropArr[0] as returned.
                                                ctlrMOName = moName + "_NODE_" + nodePropArr[0].replaceAll("\"", "");
                                                // If this lookup throws, ctlrMOName is already set
                                                // but ctrlDeviceId stays null. Availability is then
                                                // still updated, while the status update, event and
                                                // port passes are skipped.
                                                ctrlDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrMOName);
                                                out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller - MO Name = " + ctlrMOName + ". Device Id = " + ctrlDeviceId);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Controller Device Id. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            if (ctlrMOName != null){
                                                
                                                // Availability comes from availabilityState on the
                                                // decoded state, not from the severity threshold
                                                // used for the cluster. The result is written under
                                                // the node's own MO name.
                                                boolean nodeAvailability = IBMTSSVCUtil.availabilityState(nodeState);
                                                
                                                if (nodeAvailability){
                                                    out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Setting Node as available.");
                                                    try {
                                                        SANAvailabilityAPI.getInstance().setAvailable(ctlrMOName, true);
                                                    }catch (Exception e){
                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Availability Status for Node. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Setting Node as unavailable.");
                                                    try {
                                                        SANAvailabilityAPI.getInstance().setAvailable(ctlrMOName, false);
                                                    }catch (Exception e){
                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Availability Status for Node. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                } 
                                            } else {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller MO Name is null");
                                            }
                                            
                                            // Everything from here to the end of the node block
                                            // needs the node's device id. A node without one gets
                                            // no status update, no node event and no port
                                            // processing.
                                            if (ctrlDeviceId != null) {
                                                String nodeIoGrp = "Not Available";
                                                try {
                                                    // The group id is only used in the event message. A
                                                    // missing vector leaves "Not Available" in the text.
                                                    nodeIoGrp = SMICommonUtil.getVectorValue(nodePropInst, "OtherIdentifyingInfo").get(0).toString();
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node IOGroup. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                try {
                                                    IBMTSSVCUtil.updateNodeStatus(ctrlDeviceId, nodeState);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Node Status. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                int nodeSeverity = 5;
                                                try {
                                                    nodeSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(nodeState);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Severity. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                // The message and entity use the node name as
                                                // returned, so any quotes stay. For example "node1"
                                                // in IO group "0" gives the message "IoGroup :0 node
                                                // :node1 is on " followed by the state. The entity
                                                // is under the cluster object's name, not the
                                                // node's.
                                                String message = "IoGroup :" + nodeIoGrp + " node :" + nodePropArr[0] + " is on " + nodeState;
                                                // This getOldSeverity call has no inner try. An
                                                // exception from it goes to the outer catch at the
                                                // end of the method and ends the poll for every
                                                // remaining component and cluster.
                                                int nodeOldSeverity = SANDBUtil.getOldSeverity(moName, "E-001-0040-002-" + nodePropArr[0] + "_NODE_OPERATIONAL_STATE");
                                                if (((nodeOldSeverity == -1) && (nodeSeverity != 5)) || ((nodeOldSeverity != -1) && (nodeSeverity != nodeOldSeverity))) {
                                                    try {
                                                        generateStatusEvent(nodeSeverity, message, moName, "E-001-0040-002-" + nodePropArr[0] + "_NODE_OPERATIONAL_STATE", "RaidController");
                                                    } catch (Exception e) {
                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating statuspoll event. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                }
                                                
                                                // The Ethernet pass has an outer try of its own, so
                                                // any failure inside it, including from
                                                // getOldSeverity, is logged and the FC port pass
                                                // below still runs.
                                                try {
                                                    
                                                    Enumeration ethernetPortEn = null;
                                                    try {
                                                        // Ports are queried from the node's path, so each
                                                        // node yields only its own Ethernet ports.
                                                        ethernetPortEn = SMICommonUtil.getAssociatedInstances(client, nodeCOP, null, "IBMTSSVC_EthernetPort", null, null, false, false, null);
                                                    } catch (Exception e) {
                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Ethernet Port Instances. Message = " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                    
                                                    if (ethernetPortEn != null) {
                                                        while (ethernetPortEn.hasMoreElements()) {
                                                            CIMInstance ethernetPortInst = null;
                                                            try {
                                                                ethernetPortInst = (CIMInstance) ethernetPortEn.nextElement();
                                                            } catch (Exception e) {
                                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instance is null. Message = " + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                            if (ethernetPortInst != null) {
                                                                String[] portProps = null;
                                                                try {
                                                                    // Index 0 is the port's DeviceID, used in its MO
                                                                    // name, and index 1 is its speed, stored with the
                                                                    // status.
                                                                    portProps = IBMTSSVCUtil.getPropertyValues(ethernetPortInst, new String[]{"DeviceID", "Speed"});
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Port Props. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                // A port whose properties cannot be read is skipped
                                                                // entirely, with no status update and no event.
                                                                if (portProps == null) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Props is null");
                                                                    continue;
                                                                }
                                                                
                                                                String status = "Not Available";
                                                                try {
                                                                    // A failure here is logged without a stack trace and
                                                                    // leaves "Not Available" as the status.
                                                                    status = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(ethernetPortInst, "OperationalStatus"));
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Status. Message = " + e.getMessage());
                                                                }
                                                                
                                                                // The port name is built from the node name as
                                                                // returned, not from the cluster object's name. For
                                                                // example node "node1" and DeviceID "1" give
                                                                // "node1_ETHERNET_PORT_1".
                                                                String portName = nodePropArr[0] + "_ETHERNET_PORT_" + portProps[0];
                                                                Long portDeviceId = null;
                                                                try {
                                                                    portDeviceId = SANDBUtil.getDeviceIdFromMOName(portName);
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Device Id. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                
                                                                // Only the stored port status needs the device id.
                                                                // The severity check and event below run even when
                                                                // the id lookup failed.
                                                                if (portDeviceId != null) {
                                                                    try {
                                                                        IBMTSSVCUtil.updateCtrlPortStatus(portDeviceId, status, portProps[1]);
                                                                    } catch (Exception e) {
                                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Port Status. Message = " + e.getMessage());
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Port Device Id is null");
                                                                }
                                                                
                                                                int ethernetPortSeverity = 5;
                                                                try {
                                                                    // Ports use getOperationalStateSeverity, while the
                                                                    // cluster, nodes, volumes, pools and controllers use
                                                                    // getSeverityFromOperStatus. The same state text can
                                                                    // therefore map to different severities for a port
                                                                    // and for a node.
                                                                    ethernetPortSeverity = IBMTSSVCUtil.getOperationalStateSeverity(status);
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Ethernet Port Severity. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                
                                                                String ethernetPortMsg = "Ethernet Port Operational Status - " + status;
                                                                // For example port "node1_ETHERNET_PORT_1" gives the
                                                                // entity
                                                                // "E-001-0040-003-node1_ETHERNET_PORT_1_PORT_OPERATIONAL_STATE",
                                                                // still filed under the cluster object's name.
                                                                String ethernetPortEntity = "E-001-0040-003-" + portName + "_PORT_OPERATIONAL_STATE";
                                                                int ethernetPortOldSeverity = SANDBUtil.getOldSeverity(moName, ethernetPortEntity);
                                                                if (((ethernetPortOldSeverity == -1) && (ethernetPortSeverity != 5)) || ((ethernetPortOldSeverity != -1) && (ethernetPortSeverity != ethernetPortOldSeverity))) {
                                                                    try {
                                                                        // Port events go through
                                                                        // SMICommonUtil.generateStatusEvent, not this
                                                                        // class's own method. The event category is the same
                                                                        // for Ethernet and FC ports.
                                                                        SMICommonUtil.generateStatusEvent(ethernetPortSeverity, ethernetPortMsg, moName, ethernetPortEntity, "RaidControllerPort");
                                                                    } catch (Exception e) {
                                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the event for ethernet port. Message = " + e.getMessage());
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else {
                                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instance is null");
                                                            }
                                                        }
                                                    } else {
                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instances is null");
                                                    }
                                                } catch (Exception ex) {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating ethernet port");
                                                    ex.printStackTrace();
                                                }
                                                
                                                Enumeration fcPortEn = null;
                                                try {
                                                    // The FC pass is outside the Ethernet try, so it
                                                    // runs even when the Ethernet pass failed. Unlike
                                                    // that pass, it has no outer try of its own.
                                                    fcPortEn = SMICommonUtil.getAssociatedInstances(client, nodeCOP, null, "IBMTSSVC_FCPort", null, null, false, false, null);
                                                } catch (Exception e) {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating the FC Port Instances. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                
                                                if (fcPortEn != null) {
                                                    while (fcPortEn.hasMoreElements()) {
                                                        CIMInstance fcPortInst = null;
                                                        try {
                                                            fcPortInst = (CIMInstance) fcPortEn.nextElement();
                                                        } catch (Exception e) {
                                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching FC Port Instance. Message = " + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                        if (fcPortInst != null) {
                                                            String[] portProps = null;
                                                            try {
                                                                portProps = IBMTSSVCUtil.getPropertyValues(fcPortInst, new String[]{"DeviceID", "Speed"});
                                                            } catch (Exception e) {
                                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Port Properties. Message = " + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                            
                                                            if (portProps != null) {
                                                                String status = "Not Available";
                                                                try {
                                                                    status = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(fcPortInst, "OperationalStatus"));
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the FC Port Status. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                
                                                                // FC port names differ from Ethernet ones only in
                                                                // the middle part. For example node "node1" and
                                                                // DeviceID "0" give "node1_FC_PORT_0".
                                                                String portName = nodePropArr[0] + "_FC_PORT_" + portProps[0];
                                                                Long portDeviceId = null;
                                                                try {
                                                                    portDeviceId = SANDBUtil.getDeviceIdFromMOName(portName);
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Device Id. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                
                                                                if (portDeviceId != null) {
                                                                    try {
                                                                        IBMTSSVCUtil.updateCtrlPortStatus(portDeviceId, status, portProps[1]);
                                                                    } catch (Exception e) {
                                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the FC Port Status. Message = " + e.getMessage());
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Port Device Id is null");
                                                                }
                                                                
                                                                int fcPortSeverity = 5;
                                                                try {
                                                                    fcPortSeverity = IBMTSSVCUtil.getOperationalStateSeverity(status);
                                                                } catch (Exception e) {
                                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the FC Port Severity. Message = " + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                
                                                                String fcPortMsg = "FC Port Operational Status - " + status;
                                                                String fcPortEntity = "E-001-0040-004-" + portName + "_PORT_OPERATIONAL_STATE";
                                                                // As with the node event, this getOldSeverity call
                                                                // has no inner try. An exception from it reaches the
                                                                // method's outer catch and ends the poll.
                                                                int fcPortOldSeverity = SANDBUtil.getOldSeverity(moName, fcPortEntity);
                                                                if (((fcPortOldSeverity == -1) && (fcPortSeverity != 5)) || ((fcPortOldSeverity != -1) && (fcPortSeverity != fcPortOldSeverity))) {
                                                                    try {
                                                                        SMICommonUtil.generateStatusEvent(fcPortSeverity, fcPortMsg, moName, fcPortEntity, "RaidControllerPort");
                                                                    } catch (Exception e) {
                                                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the Status Poll Event for FC Port. Message = " + e.getMessage());
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else {
                                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Props is null");
                                                            }
                                                        } else {
                                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Instance is null");
                                                        }
                                                    }
                                                } else {
                                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Instances is null");
                                                }
                                            } else {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller Device Id is null");
                                            }
                                        } else {
                                            out.warning("[ IBMTSSVCStatusPoller - updateCtrlPortStatus ] Node Properties is null");
                                        }
                                    } else {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Instance is null");
                                    }
                                }
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Instances not available.");
                            }
                            // The names collected here are passed to updateVolumeProperties after
                            // the loop. A volume enters the list only once its status update
                            // succeeded.
                            List<String> volumeNames = new ArrayList();
                            
                            Enumeration stVolStatus = null;
                            try {
                                // Volumes come from the association with the cluster path. A
                                // failed query skips both the loop and updateVolumeProperties.
                                stVolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_StorageVolume", null, null, false, false, null);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating Storage Volume Instances. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            if (stVolStatus != null) {
                                while (stVolStatus.hasMoreElements()) {
                                    CIMInstance stVolPropInst = null;
                                    try {
                                        stVolPropInst = (CIMInstance) stVolStatus.nextElement();
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching storage volume instance. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    if (stVolPropInst != null) {
                                        String stVolState = "Not Available";
                                        try {
                                            stVolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(stVolPropInst, "OperationalStatus"));
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Volume State. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        String[] stVolPropArr = null;
                                        try {
                                            // Positions used below are 0 for the name, used in the
                                            // entity and message, 4 for CacheMode and 5 for
                                            // CacheState. The whole array also goes to
                                            // updateStVolStatus, so the order of these names
                                            // matters there too.
                                            stVolPropArr = IBMTSSVCUtil.getPropertyValues(stVolPropInst, new String[]{"ElementName", "BlockSize", "ConsumableBlocks", "NumberOfBlocks", "CacheMode", "CacheState"});
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching Storage Volume props.Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        // A volume without readable properties is skipped with no
                                        // status, no event and no entry in volumeNames.
                                        if (stVolPropArr == null) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Props is null");
                                            continue;
                                        }
                                        
                                        String cacheMode = "Not Available";
                                        try {
                                            // CacheMode and CacheState are decoded only for the
                                            // log and the message. A missing entry throws here and
                                            // leaves "Not Available".
                                            cacheMode = IBMTSSVCUtil.getCacheMode(stVolPropArr[4]);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cache Mode. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        String cacheState = "Not Available";
                                        try {
                                            cacheState = IBMTSSVCUtil.getCacheState(stVolPropArr[5]);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cache State. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        try {
                                            // Adding the name after the update keeps volumes whose
                                            // update threw out of the later updateVolumeProperties
                                            // call.
                                            IBMTSSVCUtil.updateStVolStatus(deviceId, stVolPropArr, stVolState);
                                            out.info("IBMTSSVCStatusPoller.updateSanVolumeControllerStatus] Volume Name added to the list :" + stVolPropArr[0]);
                                            volumeNames.add(stVolPropArr[0]);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Storage Volume Status. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        int volumeStateSeverity = 5;
                                        try {
                                            volumeStateSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(stVolState);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Volume Severity. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        // For example volume "vol1" gives the entity
                                        // "E-001-0040-005-vol1_VOLUME_STATE". This getOldSeverity
                                        // call has no inner try, so an exception from it ends the
                                        // poll at the outer catch.
                                        String message = "StorageVolume : " + stVolPropArr[0] + " is on " + stVolState;
                                        String volumeStateEntity = "E-001-0040-005-" + stVolPropArr[0] + "_VOLUME_STATE";
                                        int volumeStateOldSeverity = SANDBUtil.getOldSeverity(moName, volumeStateEntity);
                                        if (((volumeStateOldSeverity == -1) && (volumeStateSeverity != 5)) || ((volumeStateOldSeverity != -1) && (volumeStateSeverity != volumeStateOldSeverity))) {
                                            try {
                                                generateStatusEvent(volumeStateSeverity, message, moName, volumeStateEntity, "StorageVolume");
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating status poll event for Volume. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }
                                        
                                        String cacheMessage = "StorageVolume :" + stVolPropArr[0] + " cache state " + cacheState;
                                        int cacheSeverity = 5;
                                        
                                        try {
                                            // Cache severity comes from the numeric CacheState at
                                            // position 5, the value the message shows decoded. A
                                            // value of 2 gives severity 2, 3 gives 1, and any other
                                            // number leaves 5. A value that is not a number throws
                                            // here, and no cache event is raised.
                                            switch (Integer.parseInt(stVolPropArr[5])) {
                                                case 2:
                                                    cacheSeverity = 2;
                                                    break;
                                                case 3:
                                                    cacheSeverity = 1;
                                                    break;
                                            }
                                            
                                            // A separate prefix keeps the cache history apart from
                                            // the volume state history of the same volume, so each
                                            // one is compared only against its own stored
                                            // severity.
                                            String volumeCacheEntity = "E-001-0040-006-" + stVolPropArr[0] + "_CACHE_STATE";
                                            int cacheOldSeverity = SANDBUtil.getOldSeverity(moName, volumeCacheEntity);
                                            if (((cacheOldSeverity == -1) && (cacheSeverity != 5)) || ((cacheOldSeverity != -1) && (cacheSeverity != cacheOldSeverity))) {
                                                generateStatusEvent(cacheSeverity, cacheMessage, moName, volumeCacheEntity, "StorageVolume");
                                            }
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the status poll event for cache severity. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    } else {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Instance is null");
                                    }
                                }
                                out.info("[IBMTSSVCStatusPoller.updateSanVolumeControllerStatus] Updating the capacity inforamtion for the volume List :" + volumeNames);
                                // This runs once after all volumes, with the object's user
                                // properties, and has no try of its own. An exception here ends
                                // the poll at the outer catch before the pool pass.
                                IBMTSSVCUtil.updateVolumeProperties(volumeNames, mObj.getUserProperties(), deviceId);
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Instances not available");
                            }
                            
                            Enumeration stPoolStatus = null;
                            try {
                                // Pools come from the association with the cluster path, using
                                // their own class name.
                                stPoolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_ConcreteStoragePool", null, null, false, false, null);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Instances. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            
                            if (stPoolStatus != null) {
                                while (stPoolStatus.hasMoreElements()) {
                                    
                                    CIMInstance stPoolPropInst = null;
                                    try {
                                        stPoolPropInst = (CIMInstance) stPoolStatus.nextElement();
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Instance. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    
                                    if (stPoolPropInst != null) {
                                        String stPoolState = "Not Available";
                                        try {
                                            stPoolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(stPoolPropInst, "OperationalStatus"));
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Pool Operational Status. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        String[] stPoolPropArr = null;
                                        try {
                                            stPoolPropArr = IBMTSSVCUtil.getPropertyValues(stPoolPropInst, IBMTSSVCUtil.SP_PROPS);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Props. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        // The SP_PROPS read only decides whether this branch runs.
                                        // Inside, the array is replaced by the read below, whose
                                        // positions are 0 for the pool id, 1 remaining, 2 total, 3
                                        // virtual, 4 used, 5 real and 6 overallocation.
                                        if (stPoolPropArr != null) {
                                            try {
                                                stPoolPropArr = IBMTSSVCUtil.getPropertyValues(stPoolPropInst, new String[]{"PoolID", "RemainingManagedSpace", "TotalManagedSpace", "VirtualCapacity", "UsedCapacity", "RealCapacity", "Overallocation"});
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Properties. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            try {
                                                out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerSP ]Properties of the Storage Pool :::  Remaining Space :" + stPoolPropArr[1] + " || Total Space :" + stPoolPropArr[2] + " || Virtual Capacity :" + stPoolPropArr[3] + " || Used Capacity :" + stPoolPropArr[4] + " || Real Capacity :" + stPoolPropArr[5]);
                                                // The logging and the update share one try, so an
                                                // array shorter than six entries skips this pool's
                                                // status update but still allows the event step
                                                // below.
                                                IBMTSSVCUtil.updateStPoolStatus(deviceId, stPoolPropArr, stPoolState);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Storage Pool Status. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            int spStateSeverity = 5;
                                            try {
                                                spStateSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(stPoolState);
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Severity. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            try {
                                                String message = "Storage Pool - " + stPoolPropArr[0] + " is on " + stPoolState;
                                                // For example pool id "3" gives
                                                // "E-001-0040-007-3_OPERATIONAL_STATE". That entity
                                                // and the message are built inside the try, so any
                                                // failure here is logged without ending the poll.
                                                String spStateEntity = "E-001-0040-007-" + stPoolPropArr[0] + "_OPERATIONAL_STATE";
                                                int spStateOldSeverity = SANDBUtil.getOldSeverity(moName, spStateEntity);
                                                if (((spStateOldSeverity == -1) && (spStateSeverity != 5)) || ((spStateOldSeverity != -1) && (spStateSeverity != spStateOldSeverity))) {
                                                    generateStatusEvent(spStateSeverity, message, moName, spStateEntity, "StoragePool");
                                                }
                                            } catch (Exception e) {
                                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the statuspoll event. Message = " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        } else {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instance properties is null");
                                        }
                                    } else {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instance is null");
                                    }
                                }
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instances not available");
                            }
                            
                            // The whole backend controller pass is inside one try, so anything its
                            // steps let through is logged here and the remaining passes still run.
                            try {
                                Enumeration backendCtrlStatus = null;
                                try {
                                    backendCtrlStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_BackendController", null, null, false, false, null);
                                } catch (Exception e) {
                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Instances. Message = " + e.getMessage());
                                }
                                
                                if (backendCtrlStatus != null) {
                                    while (backendCtrlStatus.hasMoreElements()) {
                                        CIMInstance backendCtrlPropInst = null;
                                        try {
                                            backendCtrlPropInst = (CIMInstance) backendCtrlStatus.nextElement();
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Instance. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        // A null instance from the fetch above is not skipped. The
                                        // state read, the property read, the update and the event
                                        // step each catch their own failure, so nothing is stored
                                        // or raised for it.
                                        String backendCtrlState = "Not Available";
                                        try {
                                            backendCtrlState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(backendCtrlPropInst, "OperationalStatus"));
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller State. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        String[] backendCtrlPropArr = null;
                                        try {
                                            backendCtrlPropArr = IBMTSSVCUtil.getPropertyValues(backendCtrlPropInst, new String[]{"ElementName"});
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Props. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        try {
                                            // The controller is keyed by its ElementName as
                                            // returned, with no quote stripping, both here and in
                                            // the entity below.
                                            IBMTSSVCUtil.updateBackendCtrlStatus(deviceId, backendCtrlPropArr[0], backendCtrlState);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the backend controller Status. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        
                                        int beCtlrSeverity = 5;
                                        try {
                                            beCtlrSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(backendCtrlState);
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Severity. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        try {
                                            String message = "BackendController :" + backendCtrlPropArr[0] + " is on " + backendCtrlState;
                                            String beCtlrEntity = "E-001-0040-008-" + backendCtrlPropArr[0] + "_OPERATIONAL_STATE";
                                            int beCtlrOldSeverity = SANDBUtil.getOldSeverity(moName, beCtlrEntity);
                                            if (((beCtlrOldSeverity == -1) && (beCtlrSeverity != 5)) || ((beCtlrOldSeverity != -1) && (beCtlrSeverity != beCtlrOldSeverity))) {
                                                // Backend controller events follow the same change
                                                // test. Because the whole step is inside a try, a
                                                // failing getOldSeverity here skips only this
                                                // controller's event.
                                                generateStatusEvent(beCtlrSeverity, message, moName, beCtlrEntity, "BackendController");
                                            }
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the Status Poll Event. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Backend Controller Instances is null");
                                }
                            } catch (Exception ex) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating Backend Controller");
                                ex.printStackTrace();
                            }
                            
                            Enumeration backendVolStatus = null;
                            try {
                                backendVolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_BackendVolume", null, null, false, false, null);
                            } catch (Exception e) {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the LUN Instances. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (backendVolStatus != null) {
                                while (backendVolStatus.hasMoreElements()) {
                                    CIMInstance backendVolPropInst = null;
                                    try {
                                        backendVolPropInst = (CIMInstance) backendVolStatus.nextElement();
                                    } catch (Exception e) {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend VolumeInstance. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    if (backendVolPropInst != null) {
                                        String backendVolState = "Not Available";
                                        try {
                                            backendVolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(backendVolPropInst, "OperationalStatus"));
                                        } catch (Exception e) {
                                            out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend VOlume State. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    } else {
                                        out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Backend Volume Instance is null");
                                    }
                                }
                            } else {
                                out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] LUN Instance is null");
                            }
                        }
                    }
                } else {
                    out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Cluster Instance is null");
                }
                
                try {
                    out.info("[IBMTSSVCStatusPoller.updateSanVolumeControllerStatus] Fetching the Lun to Host Mapping using SMI-S");
                    // The mapper reuses the poll's open client, so it has to run before the
                    // finally block closes it. "ElementName" is passed as the property argument,
                    // and any failure stays inside this try.
                    SMIArrayHostMapper arrayHostMapper = new SMIArrayHostMapper(client);
                    arrayHostMapper.storeLunToHostMap(clusterInst.getObjectPath(), deviceId, "ElementName");
                } catch (Exception e) {
                    out.warning("[IBMTSSVCStatusPoller.updateSanVolumeControllerStatus]Exception while fetching the lun to host mapping :: Message :" + e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            out.warning("Exception while doing Status Poll for Array " + e.getMessage());
            out.throwing("IBMTSSVCStatusPoller", "updateSVCStatus", e);
            e.printStackTrace();
            return;
        } finally {
            // The client is closed on every path that reached the main try, including the early
            // return when no clusters exist and the return from the catch above. A failure while
            // closing is only logged.
            if (client != null) {
                try {
                    client.close();
                } catch (Exception ce) {
                    out.warning("Exception while trying to close CIMClient :" + ce.getMessage());
                    ce.printStackTrace();
                }
            }
            out.info("Closing Client");
        }
    }
    
    /**
     * Posts one event through the platform's event API. The fields are source (the cluster
     * object's name), entity (the key the change test compares against), text, category and
     * severity. Every exception is caught here, so callers' own try blocks around this call never
     * see a failure from it.
     */
    public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category) {
        try {
            InputEvent ievent = new InputEvent();
            Properties statusProps = new Properties();
            statusProps.put("source", source);
            statusProps.put("entity", entity);
            statusProps.put("text", eventMessage);
            statusProps.put("category", category);
            // Severity and time are stored as strings. The time is taken here, so it records when
            // the event was built; the log line below reads the clock again and can show a
            // slightly later time.
            statusProps.put("severity", severity + "");
            statusProps.put("time", System.currentTimeMillis() + "");
            ievent.setProperties(statusProps);
            // The EventAPI is looked up again on every call rather than cached, so a failed lookup
            // affects only the event being posted.
            EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(ievent);
            out.info("[ IBMTSSVCStatusPoller - generateStatusEvent ] Event generated. Source = " + source + ", Entity = " + entity + ", Category = " + category + ", Severity = " + severity + " Message = " + eventMessage + ". Time = " + new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            // Logger.throwing logs at level FINER, so at the usual INFO or WARNING threshold a
            // failed event is not visible in the log at all.
            out.throwing("IBMTSSVCStatusPoller", "generateStatusPollEvent", e);
        }
    }
}
