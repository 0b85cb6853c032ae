/*
 * Polls the SMI-S (CIM) provider of a RAID managed object and writes what it finds to the database
 * and to status events. test() looks up the object's device id and, for RAID objects only, hands
 * off to updateRaidStatus(). That method reads the connection settings from the object's user
 * properties and fills in a missing ssl or port once, saving them back through TopoAPI. It then
 * opens one CIMClient and finds the storage system whose Name matches the object's systemNameKey.
 * For that system it raises an operational-status event when the severity changes, rebuilds the
 * disk records and capacity totals from drive and extent instances, refreshes the pools and
 * updates port states and events, then closes the client in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.StorEdge6920Util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Status tester plugged in through UserTester; test() is the per-object entry point and
 * updateRaidStatus() does all the CIM work for RAID objects.
 */
public class StorEdge6920StatusPoller implements UserTester {

    /**
     * Shared static logger used by both methods at levels from finest to warning.
     */
    public static Logger out = Logger
            .getLogger("com.adventnet.san.statuspoll.StorEdge6920StatusPoller");

    /**
     * Returns -1 after polling a RAID object, and returns the object's current status unchanged
     * for any other type or when an exception escapes, so only RAID objects get a value other than
     * their own status.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();
        out.finest("Status poll Called for " + moName);
        String type = mObj.getType();
        int severity = mObj.getStatus();
        String entity = moName + "_STATE";
        try {
            // The device id is looked up before the type check, so a failure here sends every type
            // to the catch block and returns the current status.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            if (type.equalsIgnoreCase("RAID")) {
                updateRaidStatus(deviceId, mObj, severity, topoApi);
                return -1;
            }
            else {
                return severity;
            }
        }
        catch (Exception ex) {
            out.warning("Exception occured while performing status poll for "
                    + moName + ex.getMessage());
            out.throwing("StorEdge6920StatusPoller", "test", ex);
            ex.printStackTrace();
            return severity;
        }
    }

    /**
     * Exceptions thrown before the CIM client is built (the SMI property check or updateObject)
     * propagate to test(); everything after that point is caught and logged inside this method.
     * The method returns quietly when the SMI properties can't be confirmed or no storage system
     * instances exist.
     */
    public void updateRaidStatus(Long deviceId, ManagedObject mObj,
            int severity, TopoAPI topoApi) throws Exception {
        out.info("Inside StorEdge6920StatusPoller.updateRaidStatus() method ");
        String moName = mObj.getName();
        Properties moProps = mObj.getProperties();
        // Connection details come from the managed object's user properties, while systemNameKey
        // is read later from getProperties(); these are separate property sets.
        String ipAddress = mObj.getUserProperty("smiServerIP");
        String modelName = mObj.getUserProperty("smiModelName");

        String smiUserName = mObj.getUserProperty("smiusername");
        String smiPassword = mObj.getUserProperty("smipassword");
        String namespace = mObj.getUserProperty("namespace");

        String ssl = mObj.getUserProperty("ssl");
        String port = mObj.getUserProperty("port");

        // Both ssl and port must be present to skip the lookup; if either one is missing, both are
        // re-read from moProps after the check.
        if ((ssl != null) && (port != null)) {
            out.info("StorEdge6920StatusPoller :: ssl & port is available, not NULL");
        }
        else {
            out
                    .info("StorEdge6920StatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
            // checkForSMIProps receives moProps and the code afterwards reads ssl and port from
            // that same object, so the check is what fills them in; a false result ends the poll
            // with nothing updated.
            boolean checked = SMICommonUtil.checkForSMIProps(moName, ipAddress,
                    smiUserName, smiPassword, namespace, moProps,
                    "HPTL_StorageLibrary");
            if (!(checked)) {
                return;
            }
            ssl = moProps.getProperty("ssl");
            port = moProps.getProperty("port");
            // Writing the values back and calling updateObject lets later polls take the first
            // branch and skip this lookup.
            mObj.setUserProperty("ssl", ssl);
            mObj.setUserProperty("port", port);
            topoApi.updateObject(mObj);
            out.info("StorEdge6920StatusPoller :: Got the proper ssl- " + ssl
                    + " && port- " + port + " and updated in the ManagedObject");
        }
        CIMClient client = null;
        Properties props = new Properties();
        try {
            String protocol = "https";
            if (ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";
            }
            String uri = protocol + "://" + ipAddress + ":" + port + "/"
                    + namespace;
            CIMNameSpace ns = new CIMNameSpace(uri);
            out.info("CIM Namespace PARAMS ::  Host- " + ns.getHost()
                    + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme()
                    + "  NameSpace- " + ns.getNameSpace());
            out.info("CIMNameSpace : " + ns);
            out.info("Username- " + smiUserName);

            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);

            // One client serves every query below, including the pool update in StorEdge6920Util;
            // it is closed only in the finally block.
            client = new CIMClient(ns, principal, credential);

            // Both lists start empty and are filled on first use from the provider, then reused
            // for every matching system and drive in this poll, so each class is enumerated at
            // most once per call.
            ArrayList dspDiskDriveInstList = new ArrayList();
            ArrayList dspStorageExtentList = new ArrayList();

            String cimClassPath = "SunStorEdge_DSPStorageSystem";
            CIMObjectPath objectPath = new CIMObjectPath(cimClassPath);
            Enumeration en = client.enumerateInstances(objectPath, true, false);
            // With no storage system instances there is nothing to match, so the method returns
            // and the client is closed by the finally block.
            if ((en != null) && (en.hasMoreElements())) {
                out.fine("Instances available for SunStorEdge_DSPStorageSystem ");
                out.fine("Enumerating Instances for SunStorEdge_DSPStorageSystem "
                        + en);
            }
            else {
                out.fine("No Instances available for SunStorEdge_DSPStorageSystem");
                return;
            }
            // Every system instance is checked, but only those whose Name equals this object's
            // systemNameKey are polled; others are skipped with a warning.
            while (en.hasMoreElements()) {
                CIMInstance arrayInst = (CIMInstance) en.nextElement();
                CIMProperty systemNameProp = arrayInst.getProperty("Name");
                String systemNameValue = null;
                if ((systemNameProp == null)
                        || systemNameProp.getValue().isNull()) {
                    out
                            .warning("Name Property Null : Status poll not done.");
                    continue;
                }
                // The property value's string form can carry double quotes, so they are stripped
                // before comparing with the stored key.
                systemNameValue = (systemNameProp.getValue().toString())
                        .replaceAll("\"", "");
                // If systemNameKey is absent, equals(null) is false for every instance and no
                // system is polled.
                String currentMOSystemName = moProps.getProperty("systemNameKey");
                if (!(systemNameValue.equals(currentMOSystemName))) {
                    out
                            .warning("SystemName mismatch : Queried sysName "
                                    + systemNameValue
                                    + " Status poll called for "
                                    + currentMOSystemName);
                    continue;
                }
                out
                        .fine("SystemName matches Statuspoll starts ");
                // When OperationalStatus is missing or null, the default index "2" goes through
                // the same getOperStatus and severity mapping as a real value.
                String dspOperStatusIdx = "2";
                CIMProperty opStatusProp = arrayInst
                        .getProperty("OperationalStatus");
                if ((opStatusProp != null) && (opStatusProp.getValue() != null)
                        && !(opStatusProp.getValue().isNull())) {
                    dspOperStatusIdx = (opStatusProp.getValue().toString())
                            .trim();
                }
                String dspOperStatus = SMIArrayUtil
                        .getOperStatus(dspOperStatusIdx);
                int dspSeverity = SMIArrayUtil
                        .getSeverityFromOperStatus(dspOperStatus);
                String entity = "OPERSTATE";
                String source = mObj.getName();
                // Event rule: when getOldSeverity returns -1, an event is raised only if the new
                // severity is not 5; otherwise only when the severity differs from the stored one.
                // Example: -1 and 5 give no event, 3 and 3 give none, 3 and 5 raise one.
                int previosSev = SANDBUtil.getOldSeverity(source, entity);
                if (((previosSev == -1) && (dspSeverity != 5))
                        || ((previosSev != -1) && (dspSeverity != previosSev))) {
                    String eventMessage = "Operational Status :: "
                            + dspOperStatus;
                    SMICommonUtil.generateStatusEvent(dspSeverity,
                            eventMessage, source, entity, "RAID");
                }
                // Drive count and capacities are reset for each matched system and summed over its
                // drives below.
                int noOfDrives = 0;
                double raidTotalCapacity = 0.0;
                double freeCapacity = 0.0;
                // Drive instances are fetched from the provider only while the cached list is
                // empty.
                if ((dspDiskDriveInstList.isEmpty())
                        || (dspDiskDriveInstList.size() == 0)) {
                    dspDiskDriveInstList = SMICommonUtil
                            .getInstanceListForObjectPath(client,
                                    "SunStorEdge_DSPDiskDrive");
                }
                if ((!dspDiskDriveInstList.isEmpty())
                        && (dspDiskDriveInstList.size() > 0)) {
                    out
                            .info("Instances available for SunStorEdge_DSPDiskDrive ");
                    try {
                        // The four attribute names are placed at fixed indexes and turned into the
                        // array of attributes to copy for each drive.
                        ArrayList<String> coreAttrList = new ArrayList<String>();
                        coreAttrList.add(0, "DeviceID");
                        coreAttrList.add(1, "Name");
                        coreAttrList.add(2, "ElementName");
                        coreAttrList.add(3, "OperationalStatus");

                        ArrayList diskList = new ArrayList();

                        String[] coreAttrs = new String[coreAttrList.size()];
                        coreAttrs = (String[]) coreAttrList
                                .toArray(coreAttrs);
                        ArrayList dspDrivePropsList = null;
                        // Keeps only drives whose SystemName equals the system name wrapped in
                        // double quotes, matching the quoted form the values carry, and returns
                        // one Properties per drive holding the requested attributes.
                        dspDrivePropsList = SMIArrayUtil
                                .getStringValuePropsList(
                                        dspDiskDriveInstList,
                                        new String[] { "SystemName" },
                                        new String[] { "\"" + systemNameValue + "\"" },
                                        coreAttrs);

                        int diskCnt = dspDrivePropsList.size();

                        // Each drive has its own try block, so a failure skips only that drive's
                        // record and the loop goes on to the next one.
                        for (int diskCtr = 0; diskCtr < diskCnt; diskCtr++) {
                            try {

                                Properties dspDriveProps = (Properties) dspDrivePropsList
                                        .get(diskCtr);
                                if ((dspDriveProps == null)
                                        || (dspDriveProps.isEmpty())) {
                                    out
                                            .warning("StorEdge6920Modeller DSPDiskDriveProps Empty");
                                    continue;
                                }

                                // A drive whose Properties has no Name throws here on replaceAll
                                // and is skipped by the per-drive catch.
                                String dspDriveName = dspDriveProps
                                        .getProperty("Name").replaceAll(
                                                "\"", "");
                                // DeviceID and ElementName fall back to the drive name when
                                // missing; the DeviceID is also the key for the extent lookup and
                                // part of the disk MO name.
                                String dspDriveId = SMIArrayUtil
                                        .getStringValue(dspDriveProps,
                                                "DeviceID", dspDriveName)
                                        .replaceAll("\"", "");
                                String dspDriveEltName = SMIArrayUtil
                                        .getStringValue(dspDriveProps,
                                                "ElementName",
                                                dspDriveName).replaceAll(
                                                "\"", "");
                                String dspDriveOpStIdx = SMIArrayUtil
                                        .getStringValue(dspDriveProps,
                                                "OperationalStatus",
                                                "2");
                                String dspDriveOperStatus = SMIArrayUtil
                                        .getOperStatus(dspDriveOpStIdx);
                                // Extent instances are fetched on the first drive that needs them
                                // and reused for the rest.
                                if ((dspStorageExtentList.isEmpty())
                                        || (dspStorageExtentList.size() == 0)) {
                                    dspStorageExtentList = SMICommonUtil
                                            .getInstanceListForObjectPath(
                                                    client,
                                                    "SunStorEdge_DSPStorageExtent");
                                }
                                // These defaults go into the disk record unchanged when no extent
                                // matches the drive.
                                double diskDriveSizeInGB = 0;
                                double consumableSizeInGB = 0;
                                String extStatus = "Unknown";
                                int max_partitions = 0;
                                int cur_partitions = 0;
                                String manufacturer = "Sun";
                                String model = "Not Available";
                                String identifying_descr = "Not Available";

                                if ((dspStorageExtentList.isEmpty())
                                        || (dspStorageExtentList.size() == 0)) {
                                    out
                                            .warning("No Instances available for :: SunStorEdge_DSPStorageExtent");
                                }
                                else {
                                    out
                                            .info("Instances available for SunStorEdge_DSPStorageExtent ");
                                    out.info("DiskDrive device Id : "
                                            + dspDriveId);

                                    // An extent matches only when both its SystemName and DeviceID
                                    // equal the quoted system name and drive id, in that pairing
                                    // order of names and values.
                                    ArrayList<String> extNegList = new ArrayList<String>();
                                    extNegList
                                            .add("SystemName");
                                    extNegList.add("DeviceID");

                                    ArrayList<String> extNegValList = new ArrayList<String>();
                                    extNegValList.add("\"" + systemNameValue + "\"");
                                    extNegValList.add("\"" + dspDriveId + "\"");

                                    ArrayList<String> extDrivePropsList = new ArrayList<String>();
                                    extDrivePropsList
                                            .add("ElementName");
                                    extDrivePropsList.add("BlockSize");
                                    extDrivePropsList.add("NumberOfBlocks");
                                    extDrivePropsList
                                            .add("ConsumableBlocks");
                                    extDrivePropsList.add("ExtentStatus");
                                    extDrivePropsList
                                            .add("MaxNumPartitions");
                                    extDrivePropsList
                                            .add("CurNumPartitions");
                                    extDrivePropsList
                                            .add("OtherIdentifyingInfo");
                                    extDrivePropsList
                                            .add("IdentifyingDescriptions");
                                    extDrivePropsList
                                            .add("Manufacturer");
                                    extDrivePropsList
                                            .add("Model");

                                    String[] extNegList_Arr = new String[extNegList
                                            .size()];
                                    extNegList_Arr = extNegList
                                            .toArray(extNegList_Arr);
                                    String[] extNegValList_Arr = new String[extNegValList
                                            .size()];
                                    extNegValList_Arr = extNegValList
                                            .toArray(extNegValList_Arr);

                                    String[] extDrivePropsAttr_Arr = new String[extDrivePropsList
                                            .size()];
                                    extDrivePropsAttr_Arr = extDrivePropsList
                                            .toArray(extDrivePropsAttr_Arr);

                                    ArrayList diskDriveExtPropsList = null;
                                    diskDriveExtPropsList = SMIArrayUtil
                                            .getStringValuePropsList(
                                                    dspStorageExtentList,
                                                    extNegList_Arr,
                                                    extNegValList_Arr,
                                                    extDrivePropsAttr_Arr);

                                    out.fine("DSP DiskDrive Ext list : "
                                            + diskDriveExtPropsList);

                                    // Only the first matching extent is read; any further matches
                                    // are ignored.
                                    if ((diskDriveExtPropsList != null)
                                            && (diskDriveExtPropsList
                                                    .size() >= 1)) {
                                        Properties diskDriveProps = (Properties) diskDriveExtPropsList
                                                .get(0);
                                        if ((diskDriveProps != null)
                                                && (!diskDriveProps
                                                        .isEmpty())) {

                                            String tmpEltName = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "ElementName",
                                                            "NotAvailable")
                                                    .replaceAll("\"", "");
                                            // The extent's ElementName replaces the drive's own
                                            // only when it is present, since "NotAvailable" is the
                                            // fallback passed just above.
                                            if ((tmpEltName != null)
                                                    && !(tmpEltName
                                                            .trim()
                                                            .equals("NotAvailable"))) {
                                                dspDriveEltName = tmpEltName;
                                            }
                                            String blockSize = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "BlockSize", "1");
                                            String totalBlocks = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "NumberOfBlocks",
                                                            "0");
                                            // Size is derived from NumberOfBlocks and BlockSize by
                                            // convertBytesIntoGB; with the defaults "0" and "1" it
                                            // comes out as zero.
                                            diskDriveSizeInGB = SMICommonUtil
                                                    .convertBytesIntoGB(
                                                            totalBlocks,
                                                            blockSize);
                                            // The drive is counted and its capacity added only
                                            // when a matching extent exists, so drives without
                                            // extent data appear in diskList but not in noOfDrives
                                            // or the totals.
                                            raidTotalCapacity += diskDriveSizeInGB;
                                            noOfDrives++;
                                            String consumableBlks = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "ConsumableBlocks",
                                                            "0");
                                            // Configured size uses ConsumableBlocks with the same
                                            // block size, and the sum of these sizes is later
                                            // reported as the free capacity.
                                            consumableSizeInGB = SMICommonUtil
                                                    .convertBytesIntoGB(
                                                            consumableBlks,
                                                            blockSize);
                                            freeCapacity += consumableSizeInGB;
                                            String tmpExtStatus = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "ExtentStatus",
                                                            "0");
                                            // Counting and capacity sums happen before these
                                            // parses, so a non-numeric ExtentStatus or partition
                                            // value throws NumberFormatException after the drive
                                            // is already in the totals, and its disk record is
                                            // dropped by the per-drive catch.
                                            int extStatusInt = Integer
                                                    .parseInt(tmpExtStatus);
                                            extStatus = SMICommonUtil
                                                    .getExtentStatus(extStatusInt);
                                            String totalPartition = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "MaxNumPartitions",
                                                            "0");
                                            max_partitions = Integer
                                                    .parseInt(totalPartition
                                                            .trim());
                                            String currPartition = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "CurNumPartitions",
                                                            "0");
                                            cur_partitions = Integer
                                                    .parseInt(currPartition
                                                            .trim());

                                            // Manufacturer and Model fall back to the defaults set
                                            // above ("Sun" and "Not Available") when the extent
                                            // lacks them.
                                            manufacturer = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "Manufacturer",
                                                            manufacturer).replaceAll(
                                                            "\"", "");
                                            model = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "Model",
                                                            model).replaceAll(
                                                            "\"", "");
                                            String identifying_info = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "OtherIdentifyingInfo",
                                                            "Not Available");
                                            String tempIdentityDescr = SMIArrayUtil
                                                    .getStringValue(
                                                            diskDriveProps,
                                                            "IdentifyingDescriptions",
                                                            "Not Available");
                                            // The description is taken only when the value splits
                                            // into exactly two comma-separated parts; for example
                                            // `"A", "B"` yields B, while one or three parts keep
                                            // "Not Available".
                                            String[] tempDscr = tempIdentityDescr
                                                    .split(",");
                                            if (tempDscr.length == 2) {
                                                identifying_descr = tempDscr[1]
                                                        .replaceAll("\"", "")
                                                        .trim();
                                            }
                                        }
                                    }
                                }
                                Properties diskProps = new Properties();

                                // For example device id 42 and drive id d1 give the name
                                // DISK_42_d1.
                                String diskMOName = "DISK_"
                                        + deviceId + "_" + dspDriveId;
                                out
                                        .info("[ StorEdge6920Modeller - modelData ] Disk MO Name = "
                                                + diskMOName);

                                diskProps.put(
                                        "MO_PARENT_NAME",
                                        moName);
                                diskProps.put("MO_NAME",
                                        diskMOName);
                                diskProps
                                        .put("MO_DISPLAY_NAME",
                                                dspDriveName);
                                diskProps.put("MO_TYPE",
                                        "DISK");
                                diskProps.put(
                                        "MO_IS_CONTAINER",
                                        "false");
                                // The model id "29" matches the first argument passed to
                                // SANDiskUtil.updateDiskDrives below.
                                diskProps.put("MO_MODEL_ID",
                                        "29");
                                diskProps.put("MANUFACTURER",
                                        manufacturer);
                                diskProps.put("MODEL", model);
                                // Several values here (device id, capacities, partition counts)
                                // are stored with put as non-String objects, so getProperty
                                // returns null for them and readers must use get.
                                diskProps.put("PARENT_ID",
                                        deviceId);
                                diskProps.put("RAW_CAPACITY",
                                        diskDriveSizeInGB);
                                diskProps.put(
                                        "CONFIGURED_CAPACITY",
                                        consumableSizeInGB);
                                diskProps.put("ONLINE_STATE",
                                        dspDriveOperStatus);
                                diskProps.put("UID",
                                        dspDriveId);
                                diskProps.put("DESCRIPTION",
                                        identifying_descr);
                                diskProps.put(
                                        "DRIVE_ELEMENT_NAME",
                                        dspDriveEltName);

                                diskProps.put("EXTENT_STATUS",
                                        extStatus);
                                diskProps.put("MAX_PARTITIONS",
                                        max_partitions);
                                diskProps.put(
                                        "CURRENT_PARTITIONS",
                                        cur_partitions);

                                // A drive's record is added only if everything above succeeded
                                // without an exception.
                                diskList.add(diskProps);

                            }
                            catch (Exception e) {
                                out
                                        .warning("Exception while processing Disk Drive ::Message :"
                                                + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        // Disk and capacity writes have their own try block, so a failure here is
                        // logged and the pool and port polling below still runs for this system.
                        try {
                            SANDiskUtil.updateDiskDrives("29",
                                    deviceId, diskList);

                            // GB to TB, truncated to four decimal places
                            long totalSizeInLong = (long) ((raidTotalCapacity / 1024) * 10000);
                            double totalSizeInTB = (double) totalSizeInLong / 10000;
                            long totalFreeInLong = (long) ((freeCapacity / 1024) * 10000);
                            double totalFreeCapInTB = (double) totalFreeInLong / 10000;
                            // Example: raidTotalCapacity 1500 GB gives 1500/1024 = 1.46484375,
                            // times 10000 truncates to 14648, so 1.4648 TB; freeCapacity 300 GB
                            // gives 0.2929 TB, and used is their difference, about 1.1719 TB.
                            double usedCapacityInTB = totalSizeInTB
                                    - totalFreeCapInTB;

                            out.info("Raid Total Capacity :: "
                                    + totalSizeInTB);
                            out.info("Total No Of drives :: " + noOfDrives);
                            Hashtable keyColumn = new Hashtable();
                            keyColumn.put("DEVICE_ID",
                                    deviceId);
                            // Sets NO_OF_DRIVES in the Raid table for the row whose DEVICE_ID is
                            // this device.
                            SANDBUtil.updateCellValueBasedOnDeviceId(
                                    keyColumn, "Raid", "NO_OF_DRIVES",
                                    new Integer(noOfDrives));
                            // The total is passed both as a string and as a Double, alongside the
                            // used and free values in TB.
                            SANDBUtil.updateRaidCapacity(deviceId,
                                    totalSizeInTB + "", new Double(
                                            totalSizeInTB), new Double(
                                            usedCapacityInTB), new Double(
                                            totalFreeCapInTB));
                        }
                        catch (Exception e) {
                            out
                                    .warning("[ HPEVASMIStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "
                                            + e.getMessage());

                            e.printStackTrace();
                        }

                    }
                    catch (Exception dspDiskEx) {
                        out.warning("Exception while Adding DSP Disk DO "
                                + dspDiskEx.getMessage());
                        dspDiskEx.printStackTrace();
                    }

                }
                else {
                    out
                            .warning("No instances available for SunStorEdge_DSPDiskDrive ");
                }

                // Pools and ports are enumerated once for each matched system, after the disk
                // step, whether or not that step succeeded.
                Enumeration dspPoolEn = client.enumerateInstances(
                        new CIMObjectPath("SunStorEdge_DSPStoragePool"), true, false);
                if ((dspPoolEn != null) && (dspPoolEn.hasMoreElements())) {
                    out.fine("Enumerating instances for SunStorEdge_DSPStoragePool "
                            + dspPoolEn);
                }
                else {
                    out
                            .warning("No instances available for SunStorEdge_DSPStoragePool");
                }
                ArrayList dspPoolLatestList = new ArrayList();
                ArrayList dspPoolInstList = new ArrayList();
                // Pools without an InstanceID are skipped; the quote-stripped ids and their
                // instances are added in step, so index i of both lists refers to the same pool.
                while (dspPoolEn.hasMoreElements()) {
                    CIMInstance poolInst = (CIMInstance) dspPoolEn.nextElement();
                    CIMProperty poolInstIdProp = poolInst
                            .getProperty("InstanceID");
                    if ((poolInstIdProp == null)
                            || (poolInstIdProp.getValue() == null)
                            || (poolInstIdProp.getValue().isNull())) {
                        continue;
                    }
                    String poolInstId = (poolInstIdProp.getValue().toString());
                    dspPoolLatestList.add(poolInstId.replaceAll("\"", ""));
                    dspPoolInstList.add(poolInst);
                }
                if (dspPoolLatestList.isEmpty()) {
                    out.warning("DSP Pool List Empty");
                }
                else {
                    // updateDSPPools is called only when at least one pool had an InstanceID.
                    StorEdge6920Util.updateDSPPools(client, systemNameValue,
                            dspPoolLatestList, deviceId, dspPoolInstList);
                }

                Enumeration dspPortEn = client.enumerateInstances(
                        new CIMObjectPath("SunStorEdge_DSPFCPort"), true, false);
                if ((dspPortEn != null) && (dspPortEn.hasMoreElements())) {
                    out
                            .fine("Enumerating instances for SunStorEdge_DSPFCPort "
                                    + dspPortEn);
                }
                else {
                    out
                            .warning("No instances available for SunStorEdge_DSPFCPort");
                }
                ArrayList dspPortList = new ArrayList();
                while (dspPortEn.hasMoreElements()) {
                    CIMInstance portInst = (CIMInstance) dspPortEn.nextElement();
                    CIMProperty portNameProp = portInst
                            .getProperty("ElementName");
                    if ((portNameProp == null)
                            || (portNameProp.getValue() == null)
                            || (portNameProp.getValue().isNull())) {
                        continue;
                    }
                    // The port's name as modelled, "<system name>_PORT_<ElementName>" with the quotes
                    // stripped, is used both to look up its device id and as the event source. Ports
                    // with no device id are skipped.
                    String portEltName = systemNameValue + "_PORT_" + (portNameProp.getValue().toString())
                            .replaceAll("\"", "");
                    // Port device id is looked up from the MO name built just above.
                    Long portDeviceId = SANDBUtil
                            .getDeviceIdFromMOName(portEltName);
                    if (portDeviceId == null) {
                        continue;
                    }
                    CIMProperty portStatusProp = portInst
                            .getProperty("OperationalStatus");
                    if ((portStatusProp == null)
                            || (portStatusProp.getValue() == null)
                            || (portStatusProp.getValue().isNull())) {
                        continue;
                    }
                    // The trimmed status index is mapped to a status string, and that string is
                    // stored on the port on every poll, before and regardless of the event check.
                    String portStatusIdx = (portStatusProp.getValue()
                            .toString()).trim();
                    String portStatus = SMIArrayUtil.getOperStatus(portStatusIdx);
                    SMIArrayUtil.updatePortStatus(portDeviceId,portStatus);
                    // Example: system SYS and ElementName P1 give the source SYS_PORT_P1 and the
                    // entity SYS_PORT_P1_STATE.
                    String portEntity = portEltName + "_STATE";
                    int portNewSeverity = SMIArrayUtil
                            .getSeverityFromOperStatus(portStatus);
                    int portOldSeverity = SANDBUtil.getOldSeverity(portEltName,
                            portEntity);
                    // Same event rule as for the system: with no stored severity (-1) only a
                    // severity other than 5 raises an event, otherwise any change does.
                    if (((portOldSeverity == -1) && (portNewSeverity != 5))
                            || ((portOldSeverity != -1) && (portNewSeverity != portOldSeverity))) {
                        String portMessage = "Storage Processor Port Operational Status :: "
                                + portStatus;
                        SMICommonUtil.generateStatusEvent(portNewSeverity,
                                portMessage, portEltName, portEntity,
                                "StorageProcessorPort");
                    }

                }

            }

        }
        catch (Exception ex) {
            // Any exception not caught in the inner blocks ends polling for the remaining systems
            // and ports; it is logged and not rethrown, so test() still returns -1.
            out.warning("Exception while status_polling " + ex.getMessage());
            out.throwing("StorEdge6920StatusPoller", "updateRaidStatus", ex);
            ex.printStackTrace();
        }
        finally {
            // Runs on every exit after the try, including the early return when no systems exist;
            // a failure on close is only logged.
            if (client != null) {
                try {
                    client.close();
                }
                catch (Exception closeEx) {
                    out.warning("Exception while closing CIM client "
                            + closeEx.getMessage());
                }
            }
        }

    }

}
