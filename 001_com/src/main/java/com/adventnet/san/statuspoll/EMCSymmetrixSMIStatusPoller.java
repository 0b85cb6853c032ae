/*
 * Runs a status poll for EMC Symmetrix arrays over SMI-S (CIM/WBEM). test looks up the device id
 * for a managed object and hands off to updateRaidStatus, but only for objects of type RAID.
 * updateRaidStatus connects to the SMI server named in the object's user properties. It finds the
 * Symm_StorageSystem instance whose Name matches the object's systemNameKey property and refreshes
 * that array's availability, operational status, sync details, capacity, components and
 * LUN-to-host mapping. Status changes are reported as events through generateStatusEvent, not
 * through test's return value, and each refresh step has its own catch so one failed step does not
 * stop the others.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.EMCSymmetrixUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayHostMapper;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class EMCSymmetrixSMIStatusPoller implements UserTester {

    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.EMCSymmetrixSMIStatusPoller");

    /**
     * For non-RAID objects, or when lookup or polling throws, test returns the object's current
     * status unchanged. It returns -1 once updateRaidStatus returns normally. For RAID objects the
     * new status reaches the event system from inside updateRaidStatus.
     */
    @Override
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();

        out.info("[ EMCSymmetrixSMIStatusPoller - test ] Status Poller called for " + moName);

        int severity = mObj.getStatus();
        String type = mObj.getType();

        String entity = moName + "_STATE";

        Long deviceId = null;
        try {

            // Get the Device Id from RAID Table
            deviceId = SANDBUtil.getDeviceIdFromMOName(moName);

            // The device id is looked up before this type test, so a failing lookup ends in the
            // catch and returns the existing status even for objects that are not RAID.
            if (!type.equalsIgnoreCase("RAID")) {
                return severity;
            }

            out.info("[ EMCSymmetrixSMIStatusPoller - test ] Status Polling called");
            // Get the current status from the SMI Server and compare with the existing severity

            updateRaidStatus(deviceId, mObj, severity, topoApi);
        } catch (Exception e) {
            out.warning("[ EMCSymmetrixSMIStatusPoller - test ] Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
            e.printStackTrace();
            return severity;

        }

        return -1;
    }

    /**
     * One CIMClient serves every step for the matching array and is closed in the finally block.
     * Exceptions raised inside the try are logged and not rethrown, so a failed connection or
     * enumeration still lets test return -1.
     */
    public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception {
        EMCSymmetrixUtil symmetrixUtil = new EMCSymmetrixUtil();

        String moName = mObj.getName();
        Properties moProps = mObj.getProperties();
        String ipAddress = mObj.getUserProperty("smiServerIP");
        mObj.getUserProperty("smiModelName");
        String smiUserName = mObj.getUserProperty("smiusername");
        String smiPassword = mObj.getUserProperty("smipassword");
        String namespace = mObj.getUserProperty("namespace");
        String port = mObj.getUserProperty("port");
        String ssl = mObj.getUserProperty("ssl");

        CIMClient client = null;

        try {
            String protocol = "https";
            if (ssl.equalsIgnoreCase("disabled")) {
                protocol = "http";
            }

            String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;

            CIMNameSpace ns = new CIMNameSpace(uri);
            out.info("Host - " + ns.getHost() + "  || Port - " + ns.getPort() + " || Scheme - " + ns.getScheme() + " || NameSpace - " + ns.getNameSpace());
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            client = new CIMClient(ns, principal, credential);

            //Get the Storage  Instances
            Enumeration en = client.enumerateInstances(new CIMObjectPath("Symm_StorageSystem"), true, false);
            // Both branches only log. An empty enumeration simply skips the loop below, so nothing
            // is updated for this object.
            if (en != null && en.hasMoreElements()) {
                out.info("Instances available for Symm_StorageSystem");
            } else {
                out.warning("No Instances available for Symm_StorageSystem");
            }
            while (en.hasMoreElements()) {
                // For each instance of Array 
                CIMInstance arrayInstance = (CIMInstance) en.nextElement();
                CIMObjectPath arrayCOP = arrayInstance.getObjectPath();

                //Get the system name
                CIMProperty systemNameProp = arrayInstance.getProperty("Name");
                String systemNameValue = null;
                if (systemNameProp == null || systemNameProp.getValue() == null || systemNameProp.getValue().isNull()) {
                    out.warning("Name property is null");
                    continue;
                }

                //Remove quotes
                systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", ""); //NO I18N

                // The Name value's text may carry double quotes, which are stripped above. Only an
                // array whose stripped name equals this property exactly (case-sensitive) is
                // polled, so other arrays behind the same SMI server are skipped.
                String currentMOSystemName = moProps.getProperty("systemNameKey"); //NO I18N

                // Check if the system name matches. If not, skip this array
                if (!systemNameValue.equals(currentMOSystemName)) {
                    out.warning("System Name does not match , Queried System Name " + currentMOSystemName + " .Poll called for " + systemNameValue); //NO I18N
                    continue;
                } else {
                    out.info("System Name matches. Status Poll starts"); //NO I18N
                }

                // Update the array capacity
                try {
                    SMIArrayUtil.updateArrayCapacity(deviceId, client, arrayCOP);
                } catch (Exception e) {
                    out.warning("[ EMCSymmetrixStatusPoller - updateRaidStatus ] Exception while trying to update storage array capacity");
                    e.printStackTrace();
                }
                // OperationalStat
                String arrayOperStatus = null;
                // Each numeric OperationalStatus code is mapped to its EMC text and the texts are
                // joined with commas. For example, two codes mapping to "OK" and "Online" give
                // "OK,Online". If any step throws, arrayOperStatus stays null.
                try {
                    Vector operStatusVec = SMICommonUtil.getVectorValue(arrayInstance, "OperationalStatus");
                    Vector operStatusStringVec = new Vector(); //NO I18N
                    for (int i = 0; i < operStatusVec.size(); i++) {
                        int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
                        String operStatusStr = EMCSymmetrixUtil.getEMCOperationalStatus(operStatus);
                        operStatusStringVec.add(operStatusStr);
                    }
                    arrayOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ","); //NO I18N
                } catch (Exception e) {
                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while processing array operational status");
                }

                // If the operational status contains Online, mark the array as available
                try {
                    // This is a substring test: any joined status containing "Online" marks the
                    // object available. A null status throws here and is caught below, leaving
                    // availability unchanged.
                    if (!(arrayOperStatus.indexOf("Online") == -1)) {
                        SANAvailabilityAPI.getInstance().setAvailable(moName, true);
                    } else {
                        SANAvailabilityAPI.getInstance().setAvailable(moName, false);
                    }
                } catch (Exception e) {
                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while updating the availability status");
                }

                // Update the Status
                int raidseverity = EMCSymmetrixUtil.getSeverityFromOperStatus(arrayOperStatus);

                String entity = "OPERATIONAL-STATE"; //NO I18N

                String source = mObj.getName();

                // The previous severity is read per source and entity, with -1 when none is
                // stored.
                int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
                // An event is raised only on a change. With no stored severity (-1), any new
                // severity except 5 is reported; otherwise only a value different from the stored
                // one is reported. For example: stored 3 and new 3 gives no event, stored -1 and
                // new 5 gives no event, and stored 5 and new 2 raises an event.
                if (((oldSeverity == -1) && (raidseverity != 5)) || ((oldSeverity != -1) && (raidseverity != oldSeverity))) {
                    String eventMessage = "Array Operational Status - " + arrayOperStatus; //NO I18N
                    //Generate Event
                    generateStatusEvent(raidseverity, eventMessage, source, entity, "RAID"); //NO I18N
                }

                String lastSyncType = null;
                try {
                    // Same code-to-text mapping and comma join as for OperationalStatus.
                    // lastSyncType stays null if the property is missing or a code does not parse.
                    Vector smiVec = SMICommonUtil.getVectorValue(arrayInstance, "EMCLastSyncType");
                    Vector smiStringVec = new Vector(); //NO I18N
                    for (int i = 0; i < smiVec.size(); i++) {
                        int smiStatus = Integer.parseInt(smiVec.get(i).toString());
                        String smiStatusStr = EMCSymmetrixUtil.getEMCLastSyncType(smiStatus);
                        smiStringVec.add(smiStatusStr);
                    }
                    lastSyncType = SMICommonUtil.convertVectorToString(smiStringVec, ","); //NO I18N
                } catch (Exception e) {
                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - EMCLastSyncType");
                }

                String lastSyncTime = null;
                // A missing EMCLastSyncTime property throws inside this try and leaves
                // lastSyncTime null.
                try {
                    //Update The Last Resync  Time
                    lastSyncTime = SMICommonUtil.convertDateTimeToSANDate(arrayInstance.getProperty("EMCLastSyncTime").getValue().toString()); //NO I18N                
                } catch (Exception e) {
                    out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while fetching property - lastSyncTime");
                }

                //Update RAID Row
                try {
                    // The RAID row is written even when some of these three values are null
                    // because their fetch failed.
                    EMCSymmetrixUtil.updateRaidRow(deviceId, arrayOperStatus, lastSyncType, lastSyncTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArrayList componentList = null;
                // Order matters here. The component list from controllers and ports feeds
                // updateDiskDrives, and the storage pool list feeds updateStorageVolumes. If
                // either producer throws, its list stays null and is passed on as null.
                try {
                    // Update the Controllers and Ports Information
                    componentList = symmetrixUtil.updateCtlrAndPorts(client, arrayCOP, moName, deviceId, topoApi);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArrayList spList = null;
                try {
                    // Update the StoragePools Information

                    spList = symmetrixUtil.updateStoragePools(client, arrayCOP, deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Update the Storage Volumes Information

                    symmetrixUtil.updateStorageVolumes(client, spList, deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Update the Disk Drives Information

                    symmetrixUtil.updateDiskDrives(client, componentList, deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    out.info("[EMCSymmetrixSMIStatusPoller.updateRaidStatus] Fetching the Lun to Host Mapping using SMI-S");
                    // The mapper reuses the open client and stores this array's LUN-to-host map
                    // under the device id, passing "SSInstanceID" to storeLunToHostMap.
                    SMIArrayHostMapper arrayHostMapper = new SMIArrayHostMapper(client);
                    arrayHostMapper.storeLunToHostMap(arrayCOP, deviceId, "SSInstanceID");
                } catch (Exception e) {
                    out.warning("[EMCSymmetrixSMIStatusPoller.updateRaidStatus]Exception while fetching the lun to host mapping :: Message :" + e.getMessage());
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            out.warning("Exception while doing Status Poll for Array " + e.getMessage());
            e.printStackTrace();
            out.throwing("EMCSymmetrixSMIStatusPoller", "updateRaidStatus", e); //NO I18N
        } finally {
            // Closing in finally releases the connection whether the poll completed, found no
            // matching array or failed. A failure to close is only logged.
            if (client != null) {
                try {
                    client.close();
                } catch (Exception e) {
                    out.warning("[EMCSymmetrixSMIStatusPoller.updateRaidStatus] Exception while closing the CIM client :: Message :" + e.getMessage());
                }
            }
        }
    }

    /**
     * Generates the Status and Event
     */
    public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category) {
        //Create and generate Input Event
        try {
            // Severity and the current time in milliseconds are stored as strings alongside
            // source, entity, text and category. The event is then handed to the EventAPI obtained
            // from NmsUtil.
            InputEvent ievent = new InputEvent();
            Properties statusProps = new Properties();
            statusProps.put("source", source); //NO I18N
            statusProps.put("entity", entity); //NO I18N
            statusProps.put("text", eventMessage); //NO I18N
            statusProps.put("category", category); //NO I18N
            statusProps.put("severity", severity + "");
            statusProps.put("time", System.currentTimeMillis() + "");
            ievent.setProperties(statusProps);
            EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI"); //NO I18N
            eventApi.addEvent(ievent);
        } catch (Exception e) {
            // Failures are logged and swallowed, so updateRaidStatus goes on with its remaining
            // steps after a failed event.
            out.warning("[EMCSymmetrixSMIStatusPoller.generateStatusEvent] Exception while generating status event for " + source + " :: Message :" + e.getMessage());
            out.throwing("EMCSymmetrixSMIStatusPoller", "generateStatusEvent", e); //NO I18N
        }
    }
}
