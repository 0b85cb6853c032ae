/*
 * Turns a parsed EVAInfo snapshot of a storage array into database rows, keeps those rows current
 * on later polls, and raises fault events through EventAPI when a component's state or reading
 * maps to a severity worth reporting. The add methods fill a DataObject that the caller commits.
 * The update methods write straight to tables through SANDBUtil and compare each new severity with
 * the one SANDBUtil.getOldSeverity returns, so that mostly changes raise events. updateInfo drives
 * an on-demand refresh of one component kind: it runs the sssu tool through getLocalInfo, parses
 * the output, diffs the names against per-array key lists held in static Properties caches, adds
 * rows for new names, deletes rows for vanished ones and then refreshes existing rows. The helpers
 * at the end turn temperature, voltage and current strings into floats and map them, or state
 * words, to severities.
 */
package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * All members are static and the class is never instantiated here. The only mutable state is the
 * five key-list caches declared near the end, which live as long as the class is loaded and are
 * shared by every caller.
 */
public class HPEVAUtil {
    static Logger out = Logger.getLogger("com.adventnet.san.utils.HPEVAUtil");

    /**
     * Adds one HPEVARaid row for the array and raises an event from the current state alone,
     * without consulting any stored severity as updateSystemTable does. The NAME column and the
     * event source both use evaInfo.evaRaidInfo.name when it is set and fall back to raidName
     * otherwise, so the two always agree. The other columns are copied unchanged from evaRaidInfo.
     * The caller commits raidDataObject later; the event is sent at once, before that commit, so a
     * failed commit still leaves the event behind.
     */
    public static void addEVARaidRow(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo, String raidName) throws Exception {
        Row evaRaidRow = new Row("HPEVARaid");
        evaRaidRow.set("DEVICE_ID", raidDeviceId);
        if (evaInfo.evaRaidInfo.name != null) {
            evaRaidRow.set("NAME", evaInfo.evaRaidInfo.name);
        }
        else {
            evaRaidRow.set("NAME", raidName);
        }
        evaRaidRow.set("LICENSES", evaInfo.evaRaidInfo.licenses);
        evaRaidRow.set("OPER_STATE", evaInfo.evaRaidInfo.operationalState);
        evaRaidRow.set("TOTAL_STORAGE_SPACE", evaInfo.evaRaidInfo.totalStorageSpace);
        evaRaidRow.set("USED_SPACE", evaInfo.evaRaidInfo.storageSpaceUsed);
        evaRaidRow.set("AVAILABLE_SPACE", evaInfo.evaRaidInfo.availableStorageSpace);
        evaRaidRow.set("ADDITION_POLICY", evaInfo.evaRaidInfo.deviceAdditionPolicy);
        evaRaidRow.set("CONSOLE_LUNID", evaInfo.evaRaidInfo.consoleLunId);
        evaRaidRow.set("CONTROLLER_TIME", evaInfo.evaRaidInfo.controllerTime);
        evaRaidRow.set("COMMENTS", evaInfo.evaRaidInfo.comments);
        evaRaidRow.set("ID", evaInfo.evaRaidInfo.ID);
        evaRaidRow.set("ELEMENT_REFRESH_STATUS", evaInfo.evaRaidInfo.elementRefreshStatus);
        raidDataObject.addRow(evaRaidRow);
        String source = raidName;
        if (evaInfo.evaRaidInfo.name != null) {
            source = evaInfo.evaRaidInfo.name;
        }
        // Entity is the source plus _OPERSTATE, e.g. source Array1 gives Array1_OPERSTATE.
        // updateSystemTable asks getOldSeverity about the same pattern built from the MO name, so
        // later polls compare against this value only when that MO name equals the source chosen
        // here.
        String entity =  source + "_" + "OPERSTATE";                             
        int curSeverity;
        String eventMessage;
        // getComponentSeverity returns 5 when the state holds none of its fault or warning words,
        // e.g. "Good", and only other values raise an event, so a healthy array is added silently.
        // "Failed" gives 1 and the text "Operational State :: Failed".
        curSeverity = getComponentSeverity(evaInfo.evaRaidInfo.operationalState);
        if(curSeverity != 5) {
            eventMessage = "Operational State :: " + evaInfo.evaRaidInfo.operationalState;
            generateFaultEvent(source, entity,  "RAID", curSeverity, eventMessage); 
        }            
    }

    //to delete stale disks
    public static void deleteEVARaidDisk(Long raidDeviceId, String diskName) throws Exception {
        // Removes the disk from three tables, each matched on the array id plus the disk name:
        // DiskDrive keys it by RAID_ID and DISK_IDENTIFIER, the other two by DEVICE_ID and
        // DISK_NAME. The deletes are separate DataAccess.delete calls, so an exception from one
        // skips the later ones and propagates to updateRaidDiskState, which logs it and moves on
        // to the next key.
        Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVADisk", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVADisk", "DISK_NAME"), diskName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVARaidDiskLoop", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVARaidDiskLoop", "DISK_NAME"), diskName, 0));
        DataAccess.delete(criteria);
        out.finest("SAN::::HPEVAUtil::::::Successfully Deleted RaidName : " + raidDeviceId + " VDISK  : " + diskName);
    }

    /**
     * Adds every disk in evaInfo, passing a null selection so that none is skipped.
     */
    public static  void addEVADiskDrives(DataObject raidDataObject,Long raidDeviceId, EVAInfo evaInfo) throws Exception {
        addEVADiskDrives(raidDataObject,raidDeviceId, evaInfo, null);
    }

    /**
     * For each disk accepted by the optional selection list, builds a Properties map and hands it
     * to SANDiskUtil.addDiskDrive together with raidDataObject. A null list accepts all disks;
     * otherwise a disk is kept only when its diskName equals a list entry, so updateInfo, which
     * passes underscored names from the resync keys, first rewrites each parsed Name the same way.
     * Properties is a Hashtable, so any null field in the disk info makes put throw
     * NullPointerException and stops the remaining disks.
     */
    public static  void addEVADiskDrives(DataObject raidDataObject,Long raidDeviceId, EVAInfo evaInfo, ArrayList selectedDiskDriveList) throws Exception {
        String[] loopArr = { "A", "B" };
        for (int j = 0; j < evaInfo.evaDiskInfo.length; j++) {
            if (selectedDiskDriveList != null && !selectedDiskDriveList.contains(evaInfo.evaDiskInfo[j].diskName)) {
                continue;
            }
            Properties diskProps=new Properties();
            // MO name is DISK_<device id>_<disk name>, e.g. device 12 and disk Disk_001 give
            // DISK_12_Disk_001. updateDiskDriveTable builds the same string for MO_NAME, so the
            // two methods must stay in step.
            String diskMOName = "DISK"+"_"+raidDeviceId + "_" + evaInfo.evaDiskInfo[j].diskName;
            out.info("[ HPEVAUtil - addEVADiskDrives ] Disk MO Name = "+diskMOName);
            diskProps.put("MO_PARENT_NAME",SANDBUtil.getMONameFromDeviceId(raidDeviceId));
            diskProps.put("MO_NAME",diskMOName);
            diskProps.put("MO_DISPLAY_NAME",evaInfo.evaDiskInfo[j].diskName);
            diskProps.put("MO_TYPE","DISK");
            diskProps.put("MO_IS_CONTAINER","false");
            // Model id "20" is also the first argument to SANDiskUtil.addDiskDrive below and to
            // SANDiskUtil.updateDiskDrives in updateDiskDriveTable; keep all three equal.
            diskProps.put("MO_MODEL_ID","20");
            diskProps.put("MANUFACTURER",evaInfo.evaDiskInfo[j].manufacturer);
            diskProps.put("MODEL",evaInfo.evaDiskInfo[j].modelNumber);
            diskProps.put("FIRMWARE_VERSION",evaInfo.evaDiskInfo[j].firmwareVersion);
            diskProps.put("PARENT_ID",raidDeviceId);
            diskProps.put("DISK_TYPE",evaInfo.evaDiskInfo[j].type);
            // RAW_CAPACITY and CONFIGURED_CAPACITY both take formattedCapacity;
            // updateDiskDriveTable later refreshes only CONFIGURED_CAPACITY.
            diskProps.put("RAW_CAPACITY",evaInfo.evaDiskInfo[j].formattedCapacity);
            diskProps.put("CONFIGURED_CAPACITY",evaInfo.evaDiskInfo[j].formattedCapacity);
            diskProps.put("ONLINE_STATE",evaInfo.evaDiskInfo[j].operationalState);
            diskProps.put("ASSOCIATED_POOL",evaInfo.evaDiskInfo[j].diskGroup);
            diskProps.put("DESCRIPTION",evaInfo.evaDiskInfo[j].comments);
            diskProps.put("UID",evaInfo.evaDiskInfo[j].ID);

            diskProps.put("REQUESTED_USAGE",evaInfo.evaDiskInfo[j].requestedUsage);
            diskProps.put("ACTUAL_USAGE",evaInfo.evaDiskInfo[j].actualUsage);
            diskProps.put("OCCUPANCY",evaInfo.evaDiskInfo[j].occupancy);
            diskProps.put("MIGRATION_STATE",evaInfo.evaDiskInfo[j].migrationState);
            diskProps.put("FAILURE_PREDICTION",evaInfo.evaDiskInfo[j].failurePrediction);
            diskProps.put("MEDIA_ACCESSIBLE",evaInfo.evaDiskInfo[j].mediaAccessible);
            diskProps.put("LOOP_PAIR",evaInfo.evaDiskInfo[j].loopPair);
            // This method writes no row itself; the row building for each disk happens inside
            // SANDiskUtil with the parent device id and the map above.
            SANDiskUtil.addDiskDrive(raidDataObject,"20",raidDeviceId,diskProps);


        }
    }

    /**
     * Adds every virtual disk with a null selection, which also means no ADDED events are raised.
     */
    public  static void addEVARaidVirtualDisk(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo) throws Exception {
        addEVARaidVirtualDisk(raidDataObject, raidDeviceId, evaInfo, null);
    }

    /**
     * Adds one HPEVARaidVDisk row per selected virtual disk and one HPEVARaidVDiskPresentation row
     * per entry of its vdiskPresentation, each keyed by device id and vdisk name. With a null list
     * all disks are added silently; with a list, only listed names are added and each gets an
     * ADDED event. raidDeviceId is declared Object but is cast to Long when a list is given, so
     * another type then throws ClassCastException.
     */
    public  static void addEVARaidVirtualDisk(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo, ArrayList selectVdiskList) throws Exception {
        for (int j = 0; j < evaInfo.evavirtualdisk.length; j++) {
            if (selectVdiskList != null && !selectVdiskList.contains(evaInfo.evavirtualdisk[j].vdiskName)) {
                continue;
            }
            Row evavirtualdiskRow = new Row("HPEVARaidVDisk");
            evavirtualdiskRow.set("DEVICE_ID", raidDeviceId);
            evavirtualdiskRow.set("VDISK_NAME", evaInfo.evavirtualdisk[j].vdiskName);
            evavirtualdiskRow.set("FAMILY_NAME", evaInfo.evavirtualdisk[j].familyName);
            evavirtualdiskRow.set("HEX_UUID", evaInfo.evavirtualdisk[j].hexUUID);
            evavirtualdiskRow.set("WWLUN_NAME", evaInfo.evavirtualdisk[j].WWLunName);
            evavirtualdiskRow.set("DISK_TYPE", evaInfo.evavirtualdisk[j].diskType);
            evavirtualdiskRow.set("DISK_GROUP", evaInfo.evavirtualdisk[j].diskGroup);
            evavirtualdiskRow.set("CAPACITY_REQ", evaInfo.evavirtualdisk[j].requestedCapacity);
            evavirtualdiskRow.set("CAPACITY_USED", evaInfo.evavirtualdisk[j].usedCapacity);
            evavirtualdiskRow.set("OS_UNITID", evaInfo.evavirtualdisk[j].osUnitID);
            evavirtualdiskRow.set("REDUNDANCY", evaInfo.evavirtualdisk[j].redundancy);
            evavirtualdiskRow.set("READ_CACHE", evaInfo.evavirtualdisk[j].readCachePolicy);
            evavirtualdiskRow.set("WRITE_CACHE", evaInfo.evavirtualdisk[j].writeCachePolicy);
            evavirtualdiskRow.set("WRITE_PROTECT", evaInfo.evavirtualdisk[j].writeProtect);
            evavirtualdiskRow.set("SHARING_RELATIONSHIP", evaInfo.evavirtualdisk[j].sharingRelationship);
            evavirtualdiskRow.set("ENABLE_DISABLE", evaInfo.evavirtualdisk[j].enableDisable);
            evavirtualdiskRow.set("PREFERRED_PATH", evaInfo.evavirtualdisk[j].preferredPath);
            evavirtualdiskRow.set("COMMENTS", evaInfo.evavirtualdisk[j].comments);
            evavirtualdiskRow.set("ID", evaInfo.evavirtualdisk[j].ID);
            evavirtualdiskRow.set("OPER_STATE", evaInfo.evavirtualdisk[j].operationalState);
            evavirtualdiskRow.set("CREATED_TIME", evaInfo.evavirtualdisk[j].createdTime);
            evavirtualdiskRow.set("REMOTE_VDISK", evaInfo.evavirtualdisk[j].remoteVdisk);

            raidDataObject.addRow(evavirtualdiskRow);

            // Each presentation entry is an array of at least three strings: storage client name,
            // LUN and presentation name, in that order. A vdisk with two presentations yields two
            // rows sharing DEVICE_ID and VDISK_NAME.
            for (int i = 0; i < evaInfo.evavirtualdisk[j].vdiskPresentation.length; i++) {
                Row evavdiskpresentationRow = new Row("HPEVARaidVDiskPresentation");
                evavdiskpresentationRow.set("DEVICE_ID", raidDeviceId);
                evavdiskpresentationRow.set("VDISK_NAME", evaInfo.evavirtualdisk[j].vdiskName);
                evavdiskpresentationRow.set("STORAGECLIENT_NAME", evaInfo.evavirtualdisk[j].vdiskPresentation[i][0]);
                evavdiskpresentationRow.set("LUN", evaInfo.evavirtualdisk[j].vdiskPresentation[i][1]);
                evavdiskpresentationRow.set("PRESENTATION_NAME", evaInfo.evavirtualdisk[j].vdiskPresentation[i][2]);
                raidDataObject.addRow(evavdiskpresentationRow);
            }
            out.finest("SAN::::HPEVAUtil::::::Successfully added virtual  " + evaInfo.evavirtualdisk[j].vdiskName + " attributes to the DO");
            // With a non-null list this test is always true here, because unlisted names were
            // skipped at the top of the loop. The entity <MO name>_VDISK_<name> is the same form
            // updateRaidVDiskState uses for its DELETED event. Severity 6 is the value every ADDED
            // event in this class uses, while DELETED events use 3.
            if (selectVdiskList != null && selectVdiskList.contains(evaInfo.evavirtualdisk[j].vdiskName)) {
                String raidName = SANDBUtil.getMONameFromDeviceId((Long)raidDeviceId);
                String entity = raidName + "_VDISK_" + evaInfo.evavirtualdisk[j].vdiskName;                              
                String eventMessage = entity + " ADDED";

                generateFaultEvent(raidName, entity, "RAID", 6, eventMessage);
            }   
        }
    }

    /**
     * Deletes the vdisk row and all of its presentation rows, both matched on device id and vdisk
     * name. The name must equal VDISK_NAME as stored, which after updateInfo is the underscored
     * form carried in the resync key.
     */
    public static void deleteEVARaidVDisk(Long raidDeviceId, String vdiskName) throws Exception { 
        Criteria criteria = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVARaidVDisk", "VDISK_NAME"), vdiskName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVARaidVDiskPresentation", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVARaidVDiskPresentation", "VDISK_NAME"), vdiskName, 0));
        DataAccess.delete(criteria);
        out.finest("SAN::::HPEVAUtil::::::Successfully Deleted RaidName : " + raidDeviceId + " VDISK  : " + vdiskName);
    }

    /**
     * Adds every LUN with a null selection and therefore raises no ADDED events.
     */
    public static void addEVARaidLunInfo(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo) throws Exception {
        addEVARaidLunInfo(raidDataObject, raidDeviceId, evaInfo, null);
    }

    /**
     * Adds one HPEVARaidLUN row per selected LUN holding its name, storage name, client name and
     * ID. Selection and event rules match addEVARaidVirtualDisk: a null list means all LUNs and no
     * events, while a list keeps only listed names and raises an ADDED event with entity <MO
     * name>_LUN_<name> for each. LUN names are compared exactly as parsed, spaces included, since
     * updateRaidLunState keeps them.
     */
    public static void addEVARaidLunInfo(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo, ArrayList lunList) throws Exception {
        for (int j = 0; j < evaInfo.evaluninfo.length; j++) {
            if (lunList != null && !lunList.contains(evaInfo.evaluninfo[j].lunname)) {
                continue;
            }
            Row evalunRow = new Row("HPEVARaidLUN");
            evalunRow.set("DEVICE_ID", raidDeviceId);
            evalunRow.set("LUN_NAME", evaInfo.evaluninfo[j].lunname);
            evalunRow.set("STORAGE_NAME", evaInfo.evaluninfo[j].storageName);
            evalunRow.set("STORAGECLIENT_NAME", evaInfo.evaluninfo[j].storageClientName);
            evalunRow.set("ID", evaInfo.evaluninfo[j].ID);

            raidDataObject.addRow(evalunRow);

            out.finest("SAN::::HPEVAUtil::::::Successfully added LUN " + evaInfo.evaluninfo[j].lunname + " attributes to the DO");
            if (lunList != null && lunList.contains(evaInfo.evaluninfo[j].lunname)) {
                String raidName = SANDBUtil.getMONameFromDeviceId((Long)raidDeviceId);
                String entity = raidName + "_LUN_" + evaInfo.evaluninfo[j].lunname;                              
                String eventMessage = entity + " ADDED";

                generateFaultEvent(raidName, entity, "RAID", 6, eventMessage);
            }
        }
    }

    /**
     * Removes only the HPEVARaidLUN row; no other table in this class is keyed by LUN name.
     */
    public static void deleteEVARaidLun(Long raidDeviceId, String lunName) throws Exception {
        Criteria criteria = new Criteria(new Column("HPEVARaidLUN", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVARaidLUN", "LUN_NAME"), lunName, 0));
        DataAccess.delete(criteria);
        out.finest("SAN::::HPEVAUtil::::::Successfully Deleted RaidName : " + raidDeviceId + " LUN  : " + lunName);
    }

    /**
     * Adds every disk group with a null selection: no ADDED events, though state events are still
     * raised per group.
     */
    public static void addEVARaidDiskGroupInfo(DataObject raidDataObject,Object raidDeviceId, EVAInfo evaInfo) throws Exception {
        addEVARaidDiskGroupInfo(raidDataObject, raidDeviceId, evaInfo, null);
    }

    /**
     * Adds one HPEVARaidDiskGroup row per selected group, raises an ADDED event for each listed
     * group, and then, for every added group with or without a list, raises a state event when
     * getComponentSeverity gives anything but 5. Example: state "Attention" gives 4 and the text
     * "Disk Group Status :: Attention". As with the other add methods, a list requires
     * raidDeviceId to be a Long.
     */
    public static void addEVARaidDiskGroupInfo(DataObject raidDataObject,Object raidDeviceId, EVAInfo evaInfo, ArrayList selectedDiskGroupList) throws Exception {
        for (int j = 0; j < evaInfo.evadiskgroupinfo.length; j++) {
            if (selectedDiskGroupList != null && !selectedDiskGroupList.contains(evaInfo.evadiskgroupinfo[j].diskgroupName)) {
                continue;
            }
            Row evaDiskGroupRow = new Row("HPEVARaidDiskGroup");
            evaDiskGroupRow.set("DEVICE_ID", raidDeviceId);
            evaDiskGroupRow.set("DISKGROUP_NAME", evaInfo.evadiskgroupinfo[j].diskgroupName);
            evaDiskGroupRow.set("OPER_STATE", evaInfo.evadiskgroupinfo[j].operationalState);
            evaDiskGroupRow.set("TOTAL_DISKS", evaInfo.evadiskgroupinfo[j].totalDisks);
            evaDiskGroupRow.set("TOTAL_CAPACITY", evaInfo.evadiskgroupinfo[j].totalCapacity);
            evaDiskGroupRow.set("OCCUPANCY", evaInfo.evadiskgroupinfo[j].occupancy);
            evaDiskGroupRow.set("OCCUPANCY_ALARMLEVEL", evaInfo.evadiskgroupinfo[j].occupancyAlarmLevel);
            evaDiskGroupRow.set("DISKGROUP_DISKTYPE", evaInfo.evadiskgroupinfo[j].diskGroupDiskType);
            evaDiskGroupRow.set("DISKFAILURE_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].diskFailureProtectionLevel);
            evaDiskGroupRow.set("ACTUAL_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].actualProtectionLevel);
            evaDiskGroupRow.set("REQUESTED_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].requestedProtectionLevel);
            evaDiskGroupRow.set("LEVELING_STATE", evaInfo.evadiskgroupinfo[j].levelingState);
            evaDiskGroupRow.set("LEVELING_PROGRESS", evaInfo.evadiskgroupinfo[j].levelingProgress);
            evaDiskGroupRow.set("RSS_DISKSTATE", evaInfo.evadiskgroupinfo[j].rssDiskState);
            evaDiskGroupRow.set("COMMENTS", evaInfo.evadiskgroupinfo[j].comments);
            evaDiskGroupRow.set("ID", evaInfo.evadiskgroupinfo[j].ID);

            raidDataObject.addRow(evaDiskGroupRow);

            out.finest("SAN::::HPEVAUtil::::::Successfully added Disk Group " + evaInfo.evadiskgroupinfo[j].diskgroupName + " attributes to the DO");
            if (selectedDiskGroupList != null && selectedDiskGroupList.contains(evaInfo.evadiskgroupinfo[j].diskgroupName)) {
                String raidName = SANDBUtil.getMONameFromDeviceId((Long)raidDeviceId);
                String entity = raidName + "_DISKGROUP_" + evaInfo.evadiskgroupinfo[j].diskgroupName;                              
                String eventMessage = entity + " ADDED";
                generateFaultEvent(raidName, entity, "RAID", 6, eventMessage);
            }

            // Without a selection list the source is the name in evaInfo. With one, it is the MO
            // name for the device id, which updateDiskGroupTable also uses; the two strings must be
            // equal for that method to find this event's severity.
            String source = (selectedDiskGroupList != null) ? SANDBUtil.getMONameFromDeviceId((Long)raidDeviceId) : evaInfo.evaRaidInfo.name;
            // Entity is <source>_<group>_OPERSTATE, e.g. source Array1 and group
            // Default_Disk_Group give Array1_Default_Disk_Group_OPERSTATE; updateDiskGroupTable
            // builds the identical string from the MO name.
            String diskgroupSource =  source + "_" + evaInfo.evadiskgroupinfo[j].diskgroupName;
            String diskgroupEntity = diskgroupSource + "_" + "OPERSTATE";                             
            String diskgroupEventMessage;
            int diskgroupCurSeverity;
            diskgroupCurSeverity = getComponentSeverity(evaInfo.evadiskgroupinfo[j].operationalState);
            if(diskgroupCurSeverity != 5) {
                diskgroupEventMessage = "Disk Group Status :: " + evaInfo.evadiskgroupinfo[j].operationalState;
                generateFaultEvent(source, diskgroupEntity,  "RAID", diskgroupCurSeverity, diskgroupEventMessage); 
            }

        }
    }

    /**
     * Deletes only the HPEVARaidDiskGroup row matched on device id and group name; group state
     * events are left as they are.
     */
    public static void deleteEVARaidDiskGroup(Long raidDeviceId, String diskGroupName) throws Exception {
        out.finest("Disk Group Name ::" + diskGroupName + "Device Id ::" + raidDeviceId);
        Criteria criteria = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"), diskGroupName, 0));
        DataAccess.delete(criteria);    
        out.finest("SAN::::HPEVAUtil::::::Successfully Deleted RaidName : " + raidDeviceId + " DiskGroup  : " + diskGroupName);
    }


    /**
     * Adds one HPEVARaidHost row per host plus one HPEVAHostPort row per FC port and one
     * HPEVAHostPortPresentation row per presentation, all keyed by device id and host name. There
     * is no selection list, so each call adds every host, and updateInfo has no host branch. Host
     * state events use evaRaidInfo.name as source; when that is null the entity begins with
     * "null_", while updateHostTable takes the source from the MO name.
     */
    public static void addEVAHostInfo(DataObject raidDataObject,Object raidDeviceId,EVAInfo evaInfo) throws Exception {
        for (int j = 0; j < evaInfo.evahostinfo.length; j++) {
            Row evahostRow = new Row("HPEVARaidHost");
            evahostRow.set("DEVICE_ID",raidDeviceId);
            evahostRow.set("HOST_NAME",evaInfo.evahostinfo[j].hostName);
            evahostRow.set("IPADDRESS",evaInfo.evahostinfo[j].ipAddress);
            evahostRow.set("STATUS",evaInfo.evahostinfo[j].status);
            evahostRow.set("OPERATING_SYSTEM",evaInfo.evahostinfo[j].operatingSystem);
            evahostRow.set("COMMENTS",evaInfo.evahostinfo[j].comments);
            evahostRow.set("ID",evaInfo.evahostinfo[j].ID);
            raidDataObject.addRow(evahostRow);

            // Each fcPort entry holds the port name at [0] and its WWN at [1]; the WWN is stored
            // in the paired form that wwnStringFormatted produces, so it must have an even number
            // of hex characters after spaces and dashes are removed.
            for(int i = 0; i < evaInfo.evahostinfo[j].fcPort.length; i++){
                Row evahostFcPort = new Row("HPEVAHostPort");
                evahostFcPort.set("DEVICE_ID",raidDeviceId);
                evahostFcPort.set("HOST_NAME",evaInfo.evahostinfo[j].hostName);
                evahostFcPort.set("PORT_NAME",evaInfo.evahostinfo[j].fcPort[i][0]);
                evahostFcPort.set("PORT_WWN", wwnStringFormatted(evaInfo.evahostinfo[j].fcPort[i][1]));
                raidDataObject.addRow(evahostFcPort);
            }

            // Each presentation entry holds presentation id, vdisk name and LUN at [0], [1] and
            // [2]; one host presented to three vdisks gives three rows.
            for(int a = 0; a < evaInfo.evahostinfo[j].presentation.length; a++){
                Row evahostpresentation = new Row("HPEVAHostPortPresentation");
                evahostpresentation.set("DEVICE_ID",raidDeviceId);
                evahostpresentation.set("HOST_NAME",evaInfo.evahostinfo[j].hostName);
                evahostpresentation.set("PRESENTATION_ID",evaInfo.evahostinfo[j].presentation[a][0]);
                evahostpresentation.set("VDISK_NAME",evaInfo.evahostinfo[j].presentation[a][1]);
                evahostpresentation.set("LUN",evaInfo.evahostinfo[j].presentation[a][2]);
                raidDataObject.addRow(evahostpresentation);
            }

            out.fine("Name :: " + evaInfo.evaRaidInfo.name); 
            String source =  evaInfo.evaRaidInfo.name;
            String hostSource =  source + "_" + evaInfo.evahostinfo[j].hostName;
            String hostEntity = hostSource + "_" + "OPERSTATE";                             
            String hostEventMessage;
            int hostCurSeverity;
            // Only a status whose severity is not 5 raises an event, e.g. "Failed" gives 1 and the
            // text "Host Status :: Failed"; no stored severity is consulted on this add path.
            hostCurSeverity = getComponentSeverity(evaInfo.evahostinfo[j].status);
            if(hostCurSeverity != 5) {
                hostEventMessage = "Host Status :: " + evaInfo.evahostinfo[j].status;
                generateFaultEvent(source, hostEntity,  "RAID", hostCurSeverity, hostEventMessage); 
            }
            out.finest("SAN::::HPEVAUtil::::::Successfully added HOST : " + evaInfo.evahostinfo[j].hostName + " attributes to the DO");
        }

    }


    /**
     * For each controller, creates a SAN managed object row, a RaidController row, a product row
     * and an HPEVARaidController row, registers it with SANAvailabilityAPI, then adds a topology
     * object plus SAN rows for each host port, and finally device port and fan rows. Controller
     * names are made unique by prefixing the array name; updateRaidControllerAndPortTable tries
     * both the plain and the prefixed name to find the id again. Any exception stops the loop and
     * propagates, leaving earlier controllers' rows in raidDataObject and earlier topology objects
     * already added.
     */
    public static void addEVARaidControllerInfo(DataObject raidDataObject, Object raidDeviceId, EVAInfo evaInfo, String raidName) throws Exception {
        for(int j=0; j<evaInfo.evaRaidControllerInfo.length; j++) {
            String controllerName = evaInfo.evaRaidControllerInfo[j].name;
             // checking for the controller name already exist 
             // can not allow to create another MO with same name 
             if (controllerName.indexOf(raidName) == -1) {
                // Example: raidName Array1 and controller "Controller A" give "Array1_Controller
                // A"; a name that already contains Array1 anywhere is kept as it is.
                controllerName = raidName+"_"+controllerName;
             }
            long discoveredTime = System.currentTimeMillis();
            // Discovery time is passed as a string of epoch milliseconds; the returned id is the
            // controller's own device id and keys every controller row and child row below.
            Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, controllerName, "NULL", "Not Available", discoveredTime + "");
            SANDBUtil.addRaidControllerRow(raidDataObject, controllerDeviceId, raidDeviceId, controllerName, evaInfo.evaRaidControllerInfo[j].operationalState, "0", "Not Available", "Not Available", "Not Available","Not Available"); 
            SANDBUtil.addProductInfoRow(raidDataObject, controllerDeviceId, "HP", evaInfo.evaRaidControllerInfo[j].modelNumber,evaInfo.evaRaidControllerInfo[j].manufacturer, evaInfo.evaRaidControllerInfo[j].firmwareRevision, evaInfo.evaRaidControllerInfo[j].type, evaInfo.evaRaidControllerInfo[j].serialNo); 

            // The controller is registered under controllerName before the setAvailable call
            // below, which refers to it by the same name.
            SANAvailabilityAPI.getInstance().initialEntry(controllerName,System.currentTimeMillis());
            String source =  controllerName;
            String entity = controllerName + "_" + "OPERSTATE";                             
            String controllerEventMessage ;
            
            int severity ;
            // Controller severity uses getControllerOrPortSeverity, which looks only for fail,
            // fault and attention. Severity 1 also marks the controller unavailable; 4 only raises
            // the event, and the availability set by initialEntry is kept.
            severity = getControllerOrPortSeverity(evaInfo.evaRaidControllerInfo[j].operationalState);
            if(severity != 5) {
                controllerEventMessage = "Controller Operational State :: " + evaInfo.evaRaidControllerInfo[j].operationalState ;
                generateFaultEvent(source, entity,  "RAID", severity, controllerEventMessage); 
                if (severity == 1) {
                    SANAvailabilityAPI.getInstance().setAvailable(source,false);
                }
            }

            // The HPEVARaidController row is keyed by the controller's device id, not the array's;
            // updateRaidControllerAndPortTable updates it with that same key.
            Row evaRaidControllerRow = new Row("HPEVARaidController");
            evaRaidControllerRow.set("DEVICE_ID",controllerDeviceId);
            evaRaidControllerRow.set("CONTROLLER_NAME",controllerName);
            evaRaidControllerRow.set("STORAGECELL_PARTICIPATION",evaInfo.evaRaidControllerInfo[j].storageCellParticipation);
            evaRaidControllerRow.set("SHELF_ID",evaInfo.evaRaidControllerInfo[j].shelfID);
            evaRaidControllerRow.set("COMMENTS",evaInfo.evaRaidControllerInfo[j].comments);
            evaRaidControllerRow.set("CACHE_OPERSTATE",evaInfo.evaRaidControllerInfo[j].cacheOperationalState);
            evaRaidControllerRow.set("CACHE_CAPACITYREAD",evaInfo.evaRaidControllerInfo[j].cacheCapacityRead);
            evaRaidControllerRow.set("CACHE_CAPACITYWRITE",evaInfo.evaRaidControllerInfo[j].cacheCapacityWrite);
            evaRaidControllerRow.set("CACHE_MIRRORCONNECTION",evaInfo.evaRaidControllerInfo[j].cacheMirrorConnection);
            evaRaidControllerRow.set("SENSOR_1_12C",evaInfo.evaRaidControllerInfo[j].sensor1Of12C);
            evaRaidControllerRow.set("SENSOR_2_12C",evaInfo.evaRaidControllerInfo[j].sensor2Of12C);
            evaRaidControllerRow.set("PROCESSOR_SENSOR",evaInfo.evaRaidControllerInfo[j].processorSensor);
            evaRaidControllerRow.set("WEIGHTED_AVERAGE",evaInfo.evaRaidControllerInfo[j].weightedAverage);
            evaRaidControllerRow.set("FAN_TRIP_POINT",evaInfo.evaRaidControllerInfo[j].fanTripPoint);
            evaRaidControllerRow.set("VOLTAGE_12VDC",evaInfo.evaRaidControllerInfo[j].voltage12VDC);
            evaRaidControllerRow.set("VOLTAGE_5VDC",evaInfo.evaRaidControllerInfo[j].voltage5VDC);
            evaRaidControllerRow.set("VOLTAGE_3VDC",evaInfo.evaRaidControllerInfo[j].voltage33VDC);
            evaRaidControllerRow.set("VOLTAGE_25VDC",evaInfo.evaRaidControllerInfo[j].voltage25VDC);
            evaRaidControllerRow.set("VOLTAGE_20VDC",evaInfo.evaRaidControllerInfo[j].voltage20VDC);

            raidDataObject.addRow(evaRaidControllerRow);

            for(int i = 0; i < evaInfo.evaRaidControllerInfo[j].hostPorts.length; i++){
                /* constructing Ports ManagedObject */
                String portName = controllerName + "_" + evaInfo.evaRaidControllerInfo[j].hostPorts[i][0];

                // TopoAPI is fetched for every port, and getByName must find the controller under
                // controllerName, since its modelId is copied to the port; a null result makes
                // getUserProperty throw NullPointerException.
                TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                ManagedObject controllerMO = topoApi.getByName(controllerName);
                controllerMO.getProperties();
                // The port becomes a topology child of the controller, keyed by controllerName,
                // with status polling turned off; its state in this class comes from the port
                // events below and the update method.
                ManagedObject fcPort= new ManagedObject();
                fcPort.setName (portName);
                fcPort.setType("RAIDControllerPort");
                fcPort.setParentKey(controllerName);
                fcPort.setUserProperty("modelId",controllerMO.getUserProperty("modelId"));
                fcPort.setStatusPollEnabled(false);
                topoApi.addObject(fcPort);

                long portDiscoveredTime = System.currentTimeMillis();
                // The port gets its own availability entry under portName before the setAvailable
                // call below, which uses the same name.
                SANAvailabilityAPI.getInstance().initialEntry(portName,portDiscoveredTime);
                Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, portName, "NULL", "Not Available", portDiscoveredTime + "");
                SANDBUtil.addRaidControllerPortRow(raidDataObject,controllerDeviceId,portDeviceId);
                // The port number column gets the loop index as a string, so ports are numbered 0,
                // 1, and so on in hostPorts order; [3] is the port state and [4] its speed, the
                // two values updateRaidControllerAndPortTable later refreshes in the Port table.
                SANDBUtil.addPortRow(raidDataObject,portDeviceId,i+"",evaInfo.evaRaidControllerInfo[j].hostPorts[i][3],evaInfo.evaRaidControllerInfo[j].hostPorts[i][4],"");
                // Takes the text after the last backslash, then turns underscores into spaces:
                // "Array1_Controller A_FP1" has no backslash, so lastIndexOf gives -1, the whole
                // name is kept and it becomes "Array1 Controller A FP1".
                String fcInfoPortName = portName.substring(portName.lastIndexOf("\\")+1,portName.length()).replaceAll("_"," ").trim();
                SANDBUtil.addFcInfoRow(raidDataObject,portDeviceId,wwnStringFormatted(evaInfo.evaRaidControllerInfo[j].hostPorts[i][1]),fcInfoPortName,raidName,"Storage System");
                    
                /* constructing Port Events */        
                String portSource =  portName;
                String portEntity = portSource + "_" + "OPERSTATE";                             
                String portEventMessage;
                int portSeverity;
                // Port severity uses the controller rule on the state at [3]; severity 1 also
                // marks the port unavailable, e.g. "Link Failed" gives 1 and "Controller Port
                // Status :: Link Failed".
                portSeverity = getControllerOrPortSeverity(evaInfo.evaRaidControllerInfo[j].hostPorts[i][3]);
                if(portSeverity != 5) {
                    portEventMessage = "Controller Port Status :: " + evaInfo.evaRaidControllerInfo[j].hostPorts[i][3];
                    generateFaultEvent(portSource, portEntity,  "RAID", portSeverity, portEventMessage); 
                    if (portSeverity == 1) {
                         SANAvailabilityAPI.getInstance().setAvailable(portSource,false);
                    }
                }
            }

            String[] loopPair = {"1","2"};
            String[] loopArr = { "A", "B" };
            // Each devicePorts[a] must hold at least two entries, since the inner loop always
            // reads b = 0 and 1; each entry supplies name, WWID, loop id, state and the LOOP_ALPA
            // value at [0] to [4]. Three groups therefore give six rows.
            for (int a = 0; a < evaInfo.evaRaidControllerInfo[j].devicePorts.length; a++) {
               for (int b = 0; b < 2; b++) {
                   Row evaControllerDevicePortRow = new Row("HPEVAControllerDevicePort");
                   evaControllerDevicePortRow.set("DEVICE_ID", controllerDeviceId);
                   evaControllerDevicePortRow.set("DEVICEPORT_NAME", evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][0]);
                   evaControllerDevicePortRow.set("WWID", wwnStringFormatted(evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][1]));
                   evaControllerDevicePortRow.set("LOOP_ID", evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][2]);
                   evaControllerDevicePortRow.set("OPER_STATE", evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][3]);
                   evaControllerDevicePortRow.set("LOOP_ALPA", evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][4]);
                   raidDataObject.addRow(evaControllerDevicePortRow);
                }
            }

            // Each fan entry holds name, installed value, set speed and actual speed at [0] to
            // [3]; updateRaidControllerAndPortTable refreshes the last three by controller id and
            // fan name.
            for (int c=0; c<evaInfo.evaRaidControllerInfo[j].fan.length; c++) {
               Row evaControllerFanRow = new Row("HPEVAControllerFan");
               evaControllerFanRow.set("DEVICE_ID", controllerDeviceId);
               evaControllerFanRow.set("FAN_NAME", evaInfo.evaRaidControllerInfo[j].fan[c][0]);
               evaControllerFanRow.set("INSTALLED", evaInfo.evaRaidControllerInfo[j].fan[c][1]);
               evaControllerFanRow.set("SET_SPEED", evaInfo.evaRaidControllerInfo[j].fan[c][2]);
               evaControllerFanRow.set("ACTUAL_SPEED", evaInfo.evaRaidControllerInfo[j].fan[c][3]);
               raidDataObject.addRow(evaControllerFanRow);
            }
                
            out.finest("SAN::::HPEVAUtil::::::Successfully added Controller : " + evaInfo.evaRaidControllerInfo[j].name + " attributes to the DO");
        }      
    }


    /**
     * Adds every enclosure with a null selection, so no ADDED events; source is the name used for
     * event sources and entity prefixes.
     */
    public static void addEVARaidDiskEnclosureInfo(DataObject raidDataObject,Object raidDeviceId, EVAInfo evaInfo, String source) throws Exception {
        addEVARaidDiskEnclosureInfo(raidDataObject, raidDeviceId, evaInfo, source, null);
    }

    /**
     * Adds an EVARaidDiskEnclosure row per selected enclosure plus child rows for power supplies,
     * FC ports, sensors and fans, all keyed by device id and enclosure name. Power-supply and
     * sensor rows also store severities computed from their readings, and each reading raises an
     * event when its severity differs from what SANDBUtil.getOldSeverity returns. Listed
     * enclosures get an ADDED event after their child rows.
     */
    public static void addEVARaidDiskEnclosureInfo(DataObject raidDataObject,Object raidDeviceId, EVAInfo evaInfo, String source, ArrayList selectedEnclosureList) throws Exception {
        for (int i=0; i< evaInfo.evaDiskEnclosure.length; i++) {
            if (selectedEnclosureList != null && !selectedEnclosureList.contains(evaInfo.evaDiskEnclosure[i].name)) {
                continue;
            }
            Row evaDiskEnclosureRow = new Row("EVARaidDiskEnclosure");
            evaDiskEnclosureRow.set("DEVICE_ID", raidDeviceId);
            evaDiskEnclosureRow.set("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
            evaDiskEnclosureRow.set("SHELF_ID", evaInfo.evaDiskEnclosure[i].shelfId);
            evaDiskEnclosureRow.set("CABINET_SLOTID", evaInfo.evaDiskEnclosure[i].cabinetSlotID);
            evaDiskEnclosureRow.set("CABINET_ID", evaInfo.evaDiskEnclosure[i].cabinetID);
            evaDiskEnclosureRow.set("LOOP_PAIR", evaInfo.evaDiskEnclosure[i].loopPair);
            evaDiskEnclosureRow.set("EMU_OPERSTATE", evaInfo.evaDiskEnclosure[i].emuOperationalState);
            evaDiskEnclosureRow.set("EMU_FIRMWAREVERSION", evaInfo.evaDiskEnclosure[i].emuFirmwareVersion);
            evaDiskEnclosureRow.set("PS_1_OPERSTATE", evaInfo.evaDiskEnclosure[i].ps1OperationalState);
            evaDiskEnclosureRow.set("PS_2_OPERSTATE", evaInfo.evaDiskEnclosure[i].ps2OperationalState);
            evaDiskEnclosureRow.set("PS_1_FAILUREPREDICTED", evaInfo.evaDiskEnclosure[i].ps1failurePredicted);
            evaDiskEnclosureRow.set("PS_2_FAILUREPREDICTED", evaInfo.evaDiskEnclosure[i].ps2failurePredicted);
            raidDataObject.addRow(evaDiskEnclosureRow);

            // Display name is the part after the last backslash, e.g. "\Hardware\Rack 1\Disk
            // Enclosure 1" gives "Disk Enclosure 1"; a name without a backslash is kept whole. It
            // is used only in event messages, never in keys or entities.
            int enclosureSlashIndex = evaInfo.evaDiskEnclosure[i].name.lastIndexOf("\\");
            String enclosureDisplayName = evaInfo.evaDiskEnclosure[i].name.substring(enclosureSlashIndex+1, evaInfo.evaDiskEnclosure[i].name.length());
            // ps holds two numbers, so powerSupply may have at most two entries before ps[a] in
            // the message goes out of range; vdc fixes two rails per supply, read at b = 0 and 1.
            int[] ps = {1,2};
            String[] vdc = {"VDC5", "VDC12"}; 
            for (int a=0; a<evaInfo.evaDiskEnclosure[i].powerSupply.length; a++) {
               for (int b=0; b<vdc.length; b++) {
                   Row evaDiskEnclosurePSRow = new Row("HPEVADiskEnclosurePSRow");
                   evaDiskEnclosurePSRow.set("DEVICE_ID",raidDeviceId);
                   evaDiskEnclosurePSRow.set("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
                   evaDiskEnclosurePSRow.set("PS_NAME", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0]);
                   evaDiskEnclosurePSRow.set("OUTPUT_VOLTAGE", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1]);
                   evaDiskEnclosurePSRow.set("OUTPUT_CURRENT", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2]);
                   // Index map for each rail entry: [0] name, [1] voltage, [2] current, [3]
                   // over-voltage warning, [5] under-voltage warning, [6] under-voltage critical,
                   // [7] over-current warning, [8] over-current critical. The voltage arguments
                   // reach getPSVoltageSeverity in its order: reading, under warning, under
                   // critical, over warning.
                   int severity = getPSVoltageSeverity(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][5], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][6], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][3]);
                   // Severities are stored as decimal strings, e.g. 4 becomes "4"; an unreadable
                   // voltage stores "-1" even though it raises no event.
                   evaDiskEnclosurePSRow.set("VOLTAGE_SEVERITY", new Integer(severity)+"");
                   int currentSeverity = getPSCurrentSeverity(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][7], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][8]);
                   evaDiskEnclosurePSRow.set("CURRENT_SEVERITY", new Integer(currentSeverity)+"");
                   raidDataObject.addRow(evaDiskEnclosurePSRow);
                
                   String category = "RAID";
               
                   //OldVoltageSeverity
                   String entity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0] + "_VOLT";                     
                   // Entity is <source>_<enclosure>_<supply name>_VOLT;
                   // updateEVARaidDiskEnclosureInfo builds the identical string, so stored and new
                   // severities line up across polls only when both receive the same source.
                   int oldVoltSeverity = SANDBUtil.getOldSeverity(source, entity);
                   // The -1 guard skips an unknown voltage reading; getPSCurrentSeverity never
                   // returns -1. The rest is the same change rule as in
                   // updateSystemTable.
                   if (severity != -1 && ((oldVoltSeverity == -1 && severity != 5) || (oldVoltSeverity != -1 && severity != oldVoltSeverity)))
                   {
                       // Example message for a = 0, b = 0: "Disk Enclosure 1 Power Supply
                       // 1_VDC5_Volt : Under Voltage Warning Level Reached".
                       String message = enclosureDisplayName + " Power Supply " + ps[a] + "_" + vdc[b] + "_" + "Volt" + " : " + getPSVoltageMessage(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][5], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][6], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][3]);
                       generateFaultEvent(source,entity,category,severity,message);
                   }
                   // Current events use a separate _CURRENT entity under the same change rule, so
                   // one supply rail can carry a voltage event and a current event at the same
                   // time.
                   String currentEntity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0] + "_CURRENT";
                   int oldCurrentSeverity = SANDBUtil.getOldSeverity(source, currentEntity);
                   if (currentSeverity != -1 && ((oldCurrentSeverity == -1 && currentSeverity != 5) || (oldCurrentSeverity != -1 && currentSeverity != oldCurrentSeverity)))
                   { 
                      String message = enclosureDisplayName + " Power Supply " + ps[a] + "_" + vdc[b] + "_" + "Current" + " : " + getPSCurrentMessage(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][7], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][8]);                     
                      generateFaultEvent(source, currentEntity, category, currentSeverity, message);
                   }
               }
            }

            // FC port entries supply name, state, failure-predicted, swap bit, output link, input
            // link and enabled value at [0] to [6]; the update method refreshes all but the name.
            for (int c=0; c<evaInfo.evaDiskEnclosure[i].fcports.length; c++) {
               Row evaDiskEnclosureFCPortRow = new Row("HPEVADiskEnclosureFCPort");
               evaDiskEnclosureFCPortRow.set("DEVICE_ID", raidDeviceId);
               evaDiskEnclosureFCPortRow.set("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
               evaDiskEnclosureFCPortRow.set("PORT_NAME", evaInfo.evaDiskEnclosure[i].fcports[c][0]);
               evaDiskEnclosureFCPortRow.set("OPER_STATE", evaInfo.evaDiskEnclosure[i].fcports[c][1]);
               evaDiskEnclosureFCPortRow.set("FAILURE_PREDICTED", evaInfo.evaDiskEnclosure[i].fcports[c][2]);
               evaDiskEnclosureFCPortRow.set("SWAP_BIT", evaInfo.evaDiskEnclosure[i].fcports[c][3]);
               evaDiskEnclosureFCPortRow.set("OUTPUT_LINK", evaInfo.evaDiskEnclosure[i].fcports[c][4]);
               evaDiskEnclosureFCPortRow.set("INPUT_LINK", evaInfo.evaDiskEnclosure[i].fcports[c][5]);
               evaDiskEnclosureFCPortRow.set("ENABLED_DISABLED", evaInfo.evaDiskEnclosure[i].fcports[c][6]);
               raidDataObject.addRow(evaDiskEnclosureFCPortRow);
            }
        
            for (int e=0; e<evaInfo.evaDiskEnclosure[i].sensor.length; e++) {
               Row evaDiskEnclosureSensorRow = new Row("HPEVADiskEnclosureSensor");
               evaDiskEnclosureSensorRow.set("DEVICE_ID", raidDeviceId);
               evaDiskEnclosureSensorRow.set("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
               evaDiskEnclosureSensorRow.set("SENSOR_NAME", evaInfo.evaDiskEnclosure[i].sensor[e][0]);
               evaDiskEnclosureSensorRow.set("SENSOR_STATUS", evaInfo.evaDiskEnclosure[i].sensor[e][2]);
               evaDiskEnclosureSensorRow.set("SENSOR_TMP", evaInfo.evaDiskEnclosure[i].sensor[e][3]);
               // Sensor entry map: [0] name, [2] status, [3] temperature, [4] under warning, [5]
               // under critical, [6] over warning, [7] over critical, passed to getSeverity in
               // that order; [1] is not stored.
               int severity = getSeverity(evaInfo.evaDiskEnclosure[i].sensor[e][3], evaInfo.evaDiskEnclosure[i].sensor[e][4], evaInfo.evaDiskEnclosure[i].sensor[e][5], evaInfo.evaDiskEnclosure[i].sensor[e][6], evaInfo.evaDiskEnclosure[i].sensor[e][7]);
               evaDiskEnclosureSensorRow.set("SENSOR_SEVERITY", new Integer(severity)+"");
               raidDataObject.addRow(evaDiskEnclosureSensorRow);
            
          
               
               // The sensor entity has no suffix: <source>_<enclosure>_<sensor name>. The -1 guard
               // skips sensors whose temperature parses to 0, and the rest follow the same change
               // rule as the power supplies.
               String entity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].sensor[e][0];                             
               int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
               if(severity != -1 && ((oldSeverity == -1 && severity != 5) || (oldSeverity != -1 && severity != oldSeverity))) {
                 String category = "RAID";
                 String message = enclosureDisplayName + " " + evaInfo.evaDiskEnclosure[i].sensor[e][0] + " Sensor " + ": " + getMessage(evaInfo.evaDiskEnclosure[i].sensor[e][3], evaInfo.evaDiskEnclosure[i].sensor[e][4], evaInfo.evaDiskEnclosure[i].sensor[e][5], evaInfo.evaDiskEnclosure[i].sensor[e][6], evaInfo.evaDiskEnclosure[i].sensor[e][7]);
                 generateFaultEvent(source, entity, category, severity, message); 
               }
            }    
            // Fan entries supply name, state, failure-predicted, requested speed and actual speed
            // at [0] to [4]; no severity or event is derived from fans.
            for (int f=0; f<evaInfo.evaDiskEnclosure[i].fan.length; f++) {
               Row evaDiskEnclosureFanRow = new Row("HPEVADiskEnclosureFan");
               evaDiskEnclosureFanRow.set("DEVICE_ID", raidDeviceId);
               evaDiskEnclosureFanRow.set("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
               evaDiskEnclosureFanRow.set("FAN_NAME", evaInfo.evaDiskEnclosure[i].fan[f][0]);
               evaDiskEnclosureFanRow.set("OPER_STATE", evaInfo.evaDiskEnclosure[i].fan[f][1]);
               evaDiskEnclosureFanRow.set("FAILURE_PREDICTED", evaInfo.evaDiskEnclosure[i].fan[f][2]);
               evaDiskEnclosureFanRow.set("REQUESTED_SPEED", evaInfo.evaDiskEnclosure[i].fan[f][3]);
               evaDiskEnclosureFanRow.set("ACTUAL_SPEED", evaInfo.evaDiskEnclosure[i].fan[f][4]);
               raidDataObject.addRow(evaDiskEnclosureFanRow); 
            }
            
            // ADDED uses entity <source>_DISKENCLOSURE_<name>; updateInfo passes the array MO name
            // as source, which makes this match the DELETED entity updateRaidDiskEnclosure builds.
            if (selectedEnclosureList != null && selectedEnclosureList.contains(evaInfo.evaDiskEnclosure[i].name)) {
               String entity = source + "_DISKENCLOSURE_" + evaInfo.evaDiskEnclosure[i].name;                              
               String eventMessage = entity + " ADDED";
               generateFaultEvent(source, entity, "RAID", 6, eventMessage);
            }               
               
       }
    }

    /**
     * Removes the enclosure and its fan, FC port, sensor and power-supply rows from five tables,
     * each matched on device id and enclosure name. The deletes run in sequence, so an exception
     * skips the remaining tables and propagates to updateRaidDiskEnclosure.
     */
    public static void deleteEVARaidDiskEnclosure(Long raidDeviceId, String diskEnclosureName) throws Exception {
        Criteria criteria = new Criteria(new Column("EVARaidDiskEnclosure", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("EVARaidDiskEnclosure", "ENCLOSURE_NAME"), diskEnclosureName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVADiskEnclosureFan", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVADiskEnclosureFan", "ENCLOSURE_NAME"), diskEnclosureName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVADiskEnclosureFCPort", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVADiskEnclosureFCPort", "ENCLOSURE_NAME"), diskEnclosureName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVADiskEnclosureSensor", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVADiskEnclosureSensor", "ENCLOSURE_NAME"), diskEnclosureName, 0));
        DataAccess.delete(criteria);
        criteria = new Criteria(new Column("HPEVADiskEnclosurePSRow", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("HPEVADiskEnclosurePSRow", "ENCLOSURE_NAME"), diskEnclosureName, 0));
        DataAccess.delete(criteria);
        out.finest("SAN::::HPEVAUtil::::::Successfully Deleted RaidName : " + raidDeviceId + " DISKENCLOSURE  : " + diskEnclosureName);
    }


    /**
     * Refreshes the space and state columns of HPEVARaid and the capacity columns of Raid for the
     * array, then raises an operational-state event if its severity changed. Any exception, from
     * the database or from a null value, is logged at finest and returned as false; a row already
     * updated stays updated.
     */
    public static boolean updateSystemTable(Long deviceId,EVAInfo evaInfo){
        try{
            Hashtable keyColumn=new Hashtable();
            keyColumn.put("DEVICE_ID",deviceId);
            Properties props = new Properties();
            // Properties.setProperty rejects null values, so each of these four fields must be
            // non-null or the method returns false before touching either table.
            props.setProperty("TOTAL_STORAGE_SPACE",evaInfo.evaRaidInfo.totalStorageSpace);
            props.setProperty("USED_SPACE",evaInfo.evaRaidInfo.storageSpaceUsed);
            props.setProperty("AVAILABLE_SPACE",evaInfo.evaRaidInfo.availableStorageSpace);
            props.setProperty("OPER_STATE",evaInfo.evaRaidInfo.operationalState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"HPEVARaid",props);

            /**
             * Updating values in Raid table
             */
            Hashtable keyColumns=new Hashtable();
            keyColumns.put("DEVICE_ID",deviceId);
            Properties raidprops=new Properties();
            // SYSTEM_CAPACITY is stored as text with a TB suffix, e.g. 2.5 becomes "2.5TB", while
            // the other three go in as Double objects without a unit.
            raidprops.put("SYSTEM_CAPACITY",new Double(evaInfo.evaRaidInfo.systemTotalStorageSpace)+"TB");
            raidprops.put("FREE_CAPACITY",new Double(evaInfo.evaRaidInfo.systemFreeStorageSpace));
            raidprops.put("CONFIG_CAPACITY",new Double(evaInfo.evaRaidInfo.systemConfiguredStorageSpace));
            raidprops.put("USED_CAPACITY",new Double(evaInfo.evaRaidInfo.systemUsedStorageSpace));
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"Raid",raidprops);


            // Source is the MO name for the device id, not evaRaidInfo.name, so the stored
            // severity is found only if addEVARaidRow used the same name.
            String source = SANDBUtil.getMONameFromDeviceId(deviceId);
            String entity = source + "_" + "OPERSTATE";
            int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
            int curSeverity = getComponentSeverity(evaInfo.evaRaidInfo.operationalState);

            // Change rule: an event is raised when the stored value is -1 and the new severity is
            // not 5, or when the stored value is another number that differs from the new one. Old
            // -1 and new 5 give no event; old 4 and new 5 give one; old 1 and new 1 give none.
            if ((oldSeverity == -1 && curSeverity != 5) || (oldSeverity != -1 && curSeverity != oldSeverity))
            {
                String eventMessage = "Operational State :: " + evaInfo.evaRaidInfo.operationalState;
                generateFaultEvent(source, entity, "RAID", curSeverity, eventMessage);
            }

            return true;
        }
        catch(Exception e){
            out.finest("Exception occured while updating HPEVARaid table");
            return false;
        }

    }
    /**
     * Updates CAPACITY_USED and OPER_STATE of each virtual disk row, matched on device id and
     * vdiskName, and raises no events. The first failing vdisk ends the loop with false, leaving
     * later vdisks unchanged; updateInfo does not check the result.
     */
    public static boolean updateVirtualDiskTable(Long deviceId,EVAInfo evaInfo) {
        for (int j=0;j<evaInfo.evavirtualdisk.length;j++){
            try{
                Hashtable keyColumn=new Hashtable();
                keyColumn.put("DEVICE_ID",deviceId);
                keyColumn.put("VDISK_NAME",evaInfo.evavirtualdisk[j].vdiskName);

                Properties vdiskProps=new Properties();
                vdiskProps.setProperty("CAPACITY_USED",evaInfo.evavirtualdisk[j].usedCapacity);
                vdiskProps.setProperty("OPER_STATE",evaInfo.evavirtualdisk[j].operationalState);
                SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"HPEVARaidVDisk",vdiskProps);

            }catch(Exception e){
                out.finest("Exception occured while updating Virtual Disk ::" + evaInfo.evavirtualdisk[j].vdiskName);
                return false;
            }
        }
        return true;
    }
    /**
     * Sets the STATUS cell of each host row and raises a host event on a severity change under the
     * change rule of updateSystemTable, using the MO name as source. A failure on one host returns
     * false at once, so later hosts are neither updated nor checked.
     */
    public static boolean updateHostTable(Long deviceId,EVAInfo evaInfo){
        for(int j=0;j<evaInfo.evahostinfo.length;j++){
            try{
                Hashtable keyColumn=new Hashtable();
                keyColumn.put("DEVICE_ID",deviceId);
                keyColumn.put("HOST_NAME",evaInfo.evahostinfo[j].hostName);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"HPEVARaidHost","STATUS",evaInfo.evahostinfo[j].status);
                String source = SANDBUtil.getMONameFromDeviceId(deviceId);
                String hostSource = source + "_" + evaInfo.evahostinfo[j].hostName;
                String hostEntity = hostSource + "_" + "OPERSTATE";
                String hostEventMessage;
                int hostOldSeverity = SANDBUtil.getOldSeverity(source, hostEntity);
                int hostCurSeverity = getComponentSeverity(evaInfo.evahostinfo[j].status);
                if((hostOldSeverity == -1 && hostCurSeverity != 5) || (hostOldSeverity != -1 && hostCurSeverity != hostOldSeverity)) {
                    hostEventMessage = "Host Status :: " + evaInfo.evahostinfo[j].status;
                    generateFaultEvent(source, hostEntity,  "RAID", hostCurSeverity, hostEventMessage);
                }
            }
            catch(Exception e){
                out.finest("Exception occured while updating Host table :::"+ evaInfo.evahostinfo[j].hostName);
                return false;
            }
        }
        return true;
    }
    /**
     * Always returns true. The disks are reconciled in one call; a failure is logged.
     */
    public static boolean updateDiskDriveTable(Long deviceId,EVAInfo evaInfo){
        // All disks are gathered first and passed in one updateDiskDrives call, so SANDiskUtil
        // sees the whole set for the array together rather than one disk at a time.
        ArrayList diskList = new ArrayList();
        for(int j=0;j<evaInfo.evaDiskInfo.length;j++){
            Properties diskProps = new Properties();
            // Same MO name form as addEVADiskDrives, so both paths name the same disk object; the
            // map carries a subset of the fields written on add.
            String diskMOName = "DISK"+"_"+deviceId+"_" + evaInfo.evaDiskInfo[j].diskName;
            out.info("[ HPEVAUtil - addEVADiskDrives ] Disk MO Name = " + diskMOName);
            diskProps.put("MO_NAME",diskMOName);
            diskProps.put("MO_DISPLAY_NAME",evaInfo.evaDiskInfo[j].diskName);
            diskProps.put("MO_TYPE","DISK");
            diskProps.put("MO_IS_CONTAINER","false");
            diskProps.put("MO_MODEL_ID","20");
            diskProps.put("MANUFACTURER",evaInfo.evaDiskInfo[j].manufacturer);
            diskProps.put("MODEL",evaInfo.evaDiskInfo[j].modelNumber);
            diskProps.put("FIRMWARE_VERSION",evaInfo.evaDiskInfo[j].firmwareVersion);
            diskProps.put("PARENT_ID",deviceId);
            diskProps.put("DISK_TYPE",evaInfo.evaDiskInfo[j].type);

            diskProps.put("CONFIGURED_CAPACITY",evaInfo.evaDiskInfo[j].formattedCapacity);
            diskProps.put("ONLINE_STATE",evaInfo.evaDiskInfo[j].operationalState);
            diskProps.put("REQUESTED_USAGE",evaInfo.evaDiskInfo[j].requestedUsage);
            diskProps.put("ACTUAL_USAGE",evaInfo.evaDiskInfo[j].actualUsage);
            diskProps.put("OCCUPANCY",evaInfo.evaDiskInfo[j].occupancy);
            diskProps.put("MIGRATION_STATE",evaInfo.evaDiskInfo[j].migrationState);
            diskProps.put("MEDIA_ACCESSIBLE",evaInfo.evaDiskInfo[j].mediaAccessible);
            diskProps.put("LOOP_PAIR",evaInfo.evaDiskInfo[j].loopPair);
            diskList.add(diskProps);
        }
            try{
                SANDiskUtil.updateDiskDrives("20",deviceId,diskList);
                // Runs only when updateDiskDrives returned without throwing; NO_OF_DRIVES then
                // becomes the count of disks in this poll, e.g. 12 entries in evaDiskInfo store
                // 12.
                int noOfDisk = diskList.size();
                Hashtable keyColumn=new Hashtable();
                keyColumn.put("DEVICE_ID",deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDisk));
            }
            catch(Exception e){
                out.warning("[ HPEVASMIStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
                e.printStackTrace();
            }
        return true;
    }
    /**
     * Refreshes the state, size, occupancy, protection and leveling columns of each disk group row
     * and raises a state event on a severity change. The entity, <MO name>_<group>_OPERSTATE,
     * equals the one addEVARaidDiskGroupInfo raises when given a selection list. The first failing
     * group returns false and skips the rest.
     */
    public static boolean updateDiskGroupTable (Long deviceId,EVAInfo evaInfo) {
        for (int j=0;j<evaInfo.evadiskgroupinfo.length;j++){
            try{
                Hashtable keyColumn=new Hashtable();
                keyColumn.put("DEVICE_ID",deviceId);
                keyColumn.put("DISKGROUP_NAME",evaInfo.evadiskgroupinfo[j].diskgroupName);

                Properties diskGroupProps=new Properties();
                diskGroupProps.setProperty("OPER_STATE",evaInfo.evadiskgroupinfo[j].operationalState);
                diskGroupProps.setProperty("TOTAL_DISKS",evaInfo.evadiskgroupinfo[j].totalDisks);
                diskGroupProps.setProperty("TOTAL_CAPACITY",evaInfo.evadiskgroupinfo[j].totalCapacity);
                diskGroupProps.setProperty("OCCUPANCY", evaInfo.evadiskgroupinfo[j].occupancy);
                diskGroupProps.setProperty("OCCUPANCY_ALARMLEVEL", evaInfo.evadiskgroupinfo[j].occupancyAlarmLevel);
                diskGroupProps.setProperty("DISKFAILURE_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].diskFailureProtectionLevel);
                diskGroupProps.setProperty("ACTUAL_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].actualProtectionLevel);
                diskGroupProps.setProperty("REQUESTED_PROTECTIONLEVEL", evaInfo.evadiskgroupinfo[j].requestedProtectionLevel);
                diskGroupProps.setProperty("LEVELING_STATE", evaInfo.evadiskgroupinfo[j].levelingState);
                diskGroupProps.setProperty("LEVELING_PROGRESS", evaInfo.evadiskgroupinfo[j].levelingProgress);
                diskGroupProps.setProperty("RSS_DISKSTATE", evaInfo.evadiskgroupinfo[j].rssDiskState);
                SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"HPEVARaidDiskGroup",diskGroupProps);
                String source = SANDBUtil.getMONameFromDeviceId(deviceId);
                String diskgroupSource = source + "_" + evaInfo.evadiskgroupinfo[j].diskgroupName;
                String diskgroupEntity = diskgroupSource + "_" + "OPERSTATE";
                String diskgroupEventMessage;
                int diskgroupOldSeverity = SANDBUtil.getOldSeverity(source, diskgroupEntity);
                int diskgroupCurSeverity = getComponentSeverity(evaInfo.evadiskgroupinfo[j].operationalState);
                if((diskgroupOldSeverity == -1 && diskgroupCurSeverity != 5) || (diskgroupOldSeverity != -1 && diskgroupCurSeverity != diskgroupOldSeverity)) {
                    diskgroupEventMessage = "Disk Group Status :: " + evaInfo.evadiskgroupinfo[j].operationalState;
                    generateFaultEvent(source, diskgroupEntity,  "RAID", diskgroupCurSeverity, diskgroupEventMessage);
                }
            }catch(Exception e){
                out.finest("Exception occured while updating Disk Group table :::" + evaInfo.evadiskgroupinfo[j].diskgroupName);
                return false;
            }
        }
        return true;
    }
    /**
     * Refreshes controller rows, the RaidController state cell, Port rows, device port states and
     * fan rows for each controller, and raises controller and port events on a severity change.
     * Availability is set both ways on every call: false for severity 1, true otherwise. An
     * exception for one controller returns false without touching later controllers.
     */
    public static boolean updateRaidControllerAndPortTable (Long deviceId,EVAInfo evaInfo) {
        String raidName = SANDBUtil.getMONameFromDeviceId(deviceId);
        out.finest("updateRaidControllerAndPortTable :: raidName::: " + raidName);
        for(int j=0;j<evaInfo.evaRaidControllerInfo.length;j++){
            try{
                // The id is first looked up by the plain controller name and then by <array
                // name>_<name>; a prefixed hit replaces the plain one, mirroring the renaming in
                // addEVARaidControllerInfo. Example: array Array1 and controller "Controller A"
                // try "Controller A" then "Array1_Controller A".
                String source = evaInfo.evaRaidControllerInfo[j].name;
                Long controllerDeviceId = SANDBUtil.getDeviceIdFromMOName(source);
                String sourceTemp = raidName+"_"+source;
                Long cntlrDeviceIdTemp = SANDBUtil.getDeviceIdFromMOName(sourceTemp);
                if ( cntlrDeviceIdTemp != null) {
                    source = sourceTemp;
                    controllerDeviceId = cntlrDeviceIdTemp;
                }
                out.info("STATUSPOLL for HPEVA ..... controller NAME : " + source);

                Hashtable keyColumn=new Hashtable();
                // Keyed by the controller's own device id, the key under which the
                // HPEVARaidController and RaidController rows were created.
                keyColumn.put("DEVICE_ID",controllerDeviceId);

                Properties controllerProps=new Properties();
                controllerProps.setProperty("CACHE_OPERSTATE", evaInfo.evaRaidControllerInfo[j].cacheOperationalState);
                controllerProps.setProperty("CACHE_CAPACITYREAD", evaInfo.evaRaidControllerInfo[j].cacheCapacityRead);
                controllerProps.setProperty("CACHE_CAPACITYWRITE", evaInfo.evaRaidControllerInfo[j].cacheCapacityWrite);
                controllerProps.setProperty("CACHE_MIRRORCONNECTION", evaInfo.evaRaidControllerInfo[j].cacheMirrorConnection);
                controllerProps.setProperty("SENSOR_1_12C", evaInfo.evaRaidControllerInfo[j].sensor1Of12C);
                controllerProps.setProperty("SENSOR_2_12C", evaInfo.evaRaidControllerInfo[j].sensor2Of12C);
                controllerProps.setProperty("PROCESSOR_SENSOR", evaInfo.evaRaidControllerInfo[j].processorSensor);
                controllerProps.setProperty("WEIGHTED_AVERAGE", evaInfo.evaRaidControllerInfo[j].weightedAverage);
                controllerProps.setProperty("FAN_TRIP_POINT", evaInfo.evaRaidControllerInfo[j].fanTripPoint);
                controllerProps.setProperty("VOLTAGE_12VDC", evaInfo.evaRaidControllerInfo[j].voltage12VDC);
                controllerProps.setProperty("VOLTAGE_5VDC", evaInfo.evaRaidControllerInfo[j].voltage5VDC);
                controllerProps.setProperty("VOLTAGE_3VDC", evaInfo.evaRaidControllerInfo[j].voltage33VDC);
                controllerProps.setProperty("VOLTAGE_25VDC", evaInfo.evaRaidControllerInfo[j].voltage25VDC);
                controllerProps.setProperty("VOLTAGE_20VDC", evaInfo.evaRaidControllerInfo[j].voltage20VDC);

                SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"HPEVARaidController",controllerProps);
                // CONTROLLER_STATE takes the raw state text; the severity below is derived from
                // the same text.
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"RaidController","CONTROLLER_STATE",evaInfo.evaRaidControllerInfo[j].operationalState);

                
                String entity = source + "_" + "OPERSTATE";                               
                int controllerStateOldSeverity = SANDBUtil.getOldSeverity(source, entity);
                int controllerStateCurSeverity = getControllerOrPortSeverity(evaInfo.evaRaidControllerInfo[j].operationalState);
                if((controllerStateOldSeverity == -1 && controllerStateCurSeverity != 5) || (controllerStateOldSeverity != -1 && controllerStateCurSeverity != controllerStateOldSeverity)) {
                    String controllerEventMessage = "Controller Operational State :: " + evaInfo.evaRaidControllerInfo[j].operationalState ;
                    generateFaultEvent(source, entity,  "RAID", controllerStateCurSeverity, controllerEventMessage); 
                }
                // Availability is reset on each poll, so a controller that leaves a severity-1
                // state is marked available again even when no event is raised.
                if (controllerStateCurSeverity == 1) {
                    SANAvailabilityAPI.getInstance().setAvailable(source,false);
                } else {
                    SANAvailabilityAPI.getInstance().setAvailable(source,true);
                }

                /* updating Ports */
                for(int i = 0; i < evaInfo.evaRaidControllerInfo[j].hostPorts.length; i++){
                    // The port id is looked up by <controller source>_<port name>, the MO name
                    // addEVARaidControllerInfo gave the port, so the same prefix choice must hold
                    // for ports.
                    Long portDeviceId = SANDBUtil.getDeviceIdFromMOName(source + "_" + evaInfo.evaRaidControllerInfo[j].hostPorts[i][0]);
                    // update Port table info 
                    Hashtable portKeyColumn=new Hashtable();
                    portKeyColumn.put("DEVICE_ID",portDeviceId);
                    Properties portProps=new Properties();
                    portProps.setProperty("OPER_STATUS",evaInfo.evaRaidControllerInfo[j].hostPorts[i][3]);
                    portProps.setProperty("SPEED",evaInfo.evaRaidControllerInfo[j].hostPorts[i][4]);
                    SANDBUtil.updateRowBasedOnDeviceId(portKeyColumn,"Port",portProps);
        
                    /* constructing Port Events */        
                    String portSource =  source + "_" + evaInfo.evaRaidControllerInfo[j].hostPorts[i][0];
                    String portEntity = portSource + "_" + "OPERSTATE";                             
                    String portEventMessage;
                    // Port events use the port MO name as both source and entity prefix, as on
                    // add, so getOldSeverity finds the value under the same pair.
                    int portOldSeverity = SANDBUtil.getOldSeverity(portSource, portEntity);
                    int portCurSeverity = getControllerOrPortSeverity(evaInfo.evaRaidControllerInfo[j].hostPorts[i][3]);
                    if((portOldSeverity == -1 && portCurSeverity != 5) || (portOldSeverity != -1 && portCurSeverity != portOldSeverity)) {
                        portEventMessage = "Controller Port Status :: " + evaInfo.evaRaidControllerInfo[j].hostPorts[i][3];
                        generateFaultEvent(portSource, portEntity,  "RAID", portCurSeverity, portEventMessage); 
                    }
                    if (portCurSeverity == 1) {
                         SANAvailabilityAPI.getInstance().setAvailable(portSource,false);
                    } else {
                         SANAvailabilityAPI.getInstance().setAvailable(portSource,true);
                    }
                
                }

                String[] loopPair = {"1","2"};
                String[] loopArr = { "A", "B" };
                // Only OPER_STATE of device ports is refreshed; each row is matched on controller
                // id and device port name, with two entries read per group exactly as on add.
                for (int a = 0; a < evaInfo.evaRaidControllerInfo[j].devicePorts.length; a++) {
                   for (int b = 0; b < 2; b++) {
                       Hashtable devicePortKeyColumn=new Hashtable();
                       devicePortKeyColumn.put("DEVICE_ID",controllerDeviceId);
                       devicePortKeyColumn.put("DEVICEPORT_NAME",evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][0]);
                       SANDBUtil.updateCellValueBasedOnDeviceId(devicePortKeyColumn,"HPEVAControllerDevicePort","OPER_STATE",evaInfo.evaRaidControllerInfo[j].devicePorts[a][b][3]); 
                   }
                }
                
                // Fan rows are matched on controller id and fan name; installed value, set speed
                // and actual speed are overwritten.
                for (int c=0; c<evaInfo.evaRaidControllerInfo[j].fan.length; c++) {
                    Hashtable fanKeyColumn=new Hashtable();
                    fanKeyColumn.put("DEVICE_ID", controllerDeviceId);
                    fanKeyColumn.put("FAN_NAME", evaInfo.evaRaidControllerInfo[j].fan[c][0]);

                    Properties fanProps = new Properties();
                    fanProps.setProperty("INSTALLED", evaInfo.evaRaidControllerInfo[j].fan[c][1]);
                    fanProps.setProperty("SET_SPEED", evaInfo.evaRaidControllerInfo[j].fan[c][2]);
                    fanProps.setProperty("ACTUAL_SPEED", evaInfo.evaRaidControllerInfo[j].fan[c][3]);
                    SANDBUtil.updateRowBasedOnDeviceId(fanKeyColumn, "HPEVAControllerFan", fanProps);
                }
                
                out.info("UPDATED SUCCESSFULLY .... HPEVA Raid controller" + source);
            }
            catch(Exception e){
                out.warning("occured while updating controller and PORTS for HPEVARaid" + e.getMessage());
                out.finest("Exception occured while updating Raid Controller table :::"+ evaInfo.evaRaidControllerInfo[j].name);
                return false;
            }
        }
        return true;
    }

    /**
     * Refreshes each enclosure's EMU and power-supply state columns and the rows of its supplies,
     * FC ports, sensors and fans, re-deriving voltage, current and temperature severities and
     * raising events when they differ from stored ones. Entities are built exactly as in
     * addEVARaidDiskEnclosureInfo, so source must be the name used there; updateInfo passes the
     * array MO name to both. A failure on one enclosure returns false and skips later ones.
     */
    public static boolean updateEVARaidDiskEnclosureInfo(Long raidDeviceId, EVAInfo evaInfo, String source) {
        for (int i=0; i<evaInfo.evaDiskEnclosure.length; i++) {
            try {
               Hashtable keyColumn=new Hashtable();
               keyColumn.put("DEVICE_ID",raidDeviceId);
               keyColumn.put("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
        
                Properties diskEnclosureProps=new Properties();
                diskEnclosureProps.setProperty("EMU_OPERSTATE",evaInfo.evaDiskEnclosure[i].emuOperationalState);
                diskEnclosureProps.setProperty("PS_1_OPERSTATE",evaInfo.evaDiskEnclosure[i].ps1OperationalState);
                diskEnclosureProps.setProperty("PS_2_OPERSTATE",evaInfo.evaDiskEnclosure[i].ps2OperationalState);
                diskEnclosureProps.setProperty("PS_1_FAILUREPREDICTED",evaInfo.evaDiskEnclosure[i].ps1failurePredicted);
                diskEnclosureProps.setProperty("PS_2_FAILUREPREDICTED",evaInfo.evaDiskEnclosure[i].ps2failurePredicted);
                SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"EVARaidDiskEnclosure",diskEnclosureProps);
                int enclosureSlashIndex = evaInfo.evaDiskEnclosure[i].name.lastIndexOf("\\");
                String displayEnclosureName = evaInfo.evaDiskEnclosure[i].name.substring(enclosureSlashIndex+1, evaInfo.evaDiskEnclosure[i].name.length());

                int[] ps = {1,2};
                String[] vdc = {"VDC5", "VDC12"};

                for (int a=0; a<evaInfo.evaDiskEnclosure[i].powerSupply.length; a++) {
                   for (int b=0; b<vdc.length; b++) {
                       // The enclosure key table is reused for the supply rows: PS_NAME is added
                       // to it and overwritten on each pass, so each update matches device id,
                       // enclosure name and supply name.
                       keyColumn.put("PS_NAME", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0]);
                       Properties psProps = new Properties();
                       psProps.setProperty("OUTPUT_VOLTAGE", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1]);
                       psProps.setProperty("OUTPUT_CURRENT", evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2]);
                       int severity = getPSVoltageSeverity(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][5], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][6], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][3]);
                       psProps.setProperty("VOLTAGE_SEVERITY", new Integer(severity)+"");
                       int currentSeverity = getPSCurrentSeverity(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][7], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][8]);   
                       psProps.setProperty("CURRENT_SEVERITY", new Integer(currentSeverity)+""); 
                       SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HPEVADiskEnclosurePSRow", psProps);

                       String category = "RAID";
               
                       //OldVoltageSeverity
                       String entity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0] + "_VOLT";
                       int oldVoltSeverity = SANDBUtil.getOldSeverity(source, entity);
                       // Same rule as on add: an unreadable voltage (-1) is skipped, a first
                       // reading raises only when it is not 5, and later readings raise only when
                       // the severity changed.
                       if (severity != -1 && ((oldVoltSeverity == -1 && severity != 5) || (oldVoltSeverity != -1 && severity != oldVoltSeverity)))
                       {
                          String message = displayEnclosureName + " Power Supply " + ps[a] + "_" + vdc[b] + "_" + "Volt" + " : " + getPSVoltageMessage(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][1], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][5], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][6], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][3]);
                          generateFaultEvent(source, entity, category, severity, message);
                       }
                       String currentEntity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].powerSupply[a][b][0] + "_CURRENT";
                       int oldCurrentSeverity = SANDBUtil.getOldSeverity(source, currentEntity);
                       if (currentSeverity != -1 && ((oldCurrentSeverity == -1 && currentSeverity != 5) || (oldCurrentSeverity != -1 && currentSeverity != oldCurrentSeverity)))
                       {
                          String message = displayEnclosureName + " Power Supply " + ps[a] + "_" + vdc[b] + "_" + "Current" + " : " + getPSCurrentMessage(evaInfo.evaDiskEnclosure[i].powerSupply[a][b][2], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][7], evaInfo.evaDiskEnclosure[i].powerSupply[a][b][8]);
                          generateFaultEvent(source, currentEntity, category, currentSeverity, message);
                       }
                   }
                }

                for (int c=0; c< evaInfo.evaDiskEnclosure[i].fcports.length; c++) {
                    Hashtable enclosureFCPortKeyColumn = new Hashtable();
                    enclosureFCPortKeyColumn.put("DEVICE_ID", raidDeviceId);
                    enclosureFCPortKeyColumn.put("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
                    enclosureFCPortKeyColumn.put("PORT_NAME", evaInfo.evaDiskEnclosure[i].fcports[c][0]);

                    Properties fcPortProps = new Properties();
                    fcPortProps.setProperty("OPER_STATE", evaInfo.evaDiskEnclosure[i].fcports[c][1]);
                    fcPortProps.setProperty("FAILURE_PREDICTED", evaInfo.evaDiskEnclosure[i].fcports[c][2]);
                    fcPortProps.setProperty("SWAP_BIT", evaInfo.evaDiskEnclosure[i].fcports[c][3]);
                    fcPortProps.setProperty("OUTPUT_LINK", evaInfo.evaDiskEnclosure[i].fcports[c][4]);
                    fcPortProps.setProperty("INPUT_LINK", evaInfo.evaDiskEnclosure[i].fcports[c][5]);
                    fcPortProps.setProperty("ENABLED_DISABLED", evaInfo.evaDiskEnclosure[i].fcports[c][6]);
                    SANDBUtil.updateRowBasedOnDeviceId(enclosureFCPortKeyColumn,"HPEVADiskEnclosureFCPort",fcPortProps);
                }

                for (int e=0; e< evaInfo.evaDiskEnclosure[i].sensor.length; e++) {
                    Hashtable enclosureSensorKeyColumn = new Hashtable();
                    enclosureSensorKeyColumn.put("DEVICE_ID", raidDeviceId);
                    enclosureSensorKeyColumn.put("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
                    enclosureSensorKeyColumn.put("SENSOR_NAME", evaInfo.evaDiskEnclosure[i].sensor[e][0]);

                    Properties sensorProps = new Properties();
                    sensorProps.setProperty("SENSOR_STATUS", evaInfo.evaDiskEnclosure[i].sensor[e][2]);
                    sensorProps.setProperty("SENSOR_TMP", evaInfo.evaDiskEnclosure[i].sensor[e][3]);
                    int severity = getSeverity(evaInfo.evaDiskEnclosure[i].sensor[e][3], evaInfo.evaDiskEnclosure[i].sensor[e][4], evaInfo.evaDiskEnclosure[i].sensor[e][5], evaInfo.evaDiskEnclosure[i].sensor[e][6], evaInfo.evaDiskEnclosure[i].sensor[e][7]);
                    sensorProps.setProperty("SENSOR_SEVERITY", new Integer(severity)+"");
                    SANDBUtil.updateRowBasedOnDeviceId(enclosureSensorKeyColumn,"HPEVADiskEnclosureSensor",sensorProps);
                   
                    String entity = source + "_" + evaInfo.evaDiskEnclosure[i].name + "_" + evaInfo.evaDiskEnclosure[i].sensor[e][0];
                    int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
                    if(severity != -1 && ((oldSeverity == -1 && severity != 5) || (oldSeverity != -1 && severity != oldSeverity))) {
                        String category = "RAID";
                        String message = displayEnclosureName + " " + evaInfo.evaDiskEnclosure[i].sensor[e][0] + " Sensor " + ":"  + getMessage(evaInfo.evaDiskEnclosure[i].sensor[e][3], evaInfo.evaDiskEnclosure[i].sensor[e][4], evaInfo.evaDiskEnclosure[i].sensor[e][5], evaInfo.evaDiskEnclosure[i].sensor[e][6], evaInfo.evaDiskEnclosure[i].sensor[e][7]); 
                        generateFaultEvent(source,entity,category,severity,message);
                    }
                }

                for (int f=0; f< evaInfo.evaDiskEnclosure[i].fan.length; f++) {
                    Hashtable enclosureFanTable = new Hashtable();
                    enclosureFanTable.put("DEVICE_ID", raidDeviceId);
                    enclosureFanTable.put("ENCLOSURE_NAME", evaInfo.evaDiskEnclosure[i].name);
                    enclosureFanTable.put("FAN_NAME", evaInfo.evaDiskEnclosure[i].fan[f][0]);

                    Properties fanProps = new Properties();
                    fanProps.setProperty("OPER_STATE", evaInfo.evaDiskEnclosure[i].fan[f][1]);
                    fanProps.setProperty("FAILURE_PREDICTED", evaInfo.evaDiskEnclosure[i].fan[f][2]);
                    fanProps.setProperty("REQUESTED_SPEED", evaInfo.evaDiskEnclosure[i].fan[f][3]);
                    fanProps.setProperty("ACTUAL_SPEED", evaInfo.evaDiskEnclosure[i].fan[f][4]);
                    SANDBUtil.updateRowBasedOnDeviceId(enclosureFanTable,"HPEVADiskEnclosureFan",fanProps);
                }
            }catch(Exception e) {
                out.finest("Exception while updating Disk Enclosure table for " + evaInfo.evaDiskEnclosure[i].name);
                return false;
            }
         } 
         return true; 
    }


    /**
     * The first element is the program and each later element is one argument; no shell is
     * involved. Output is read until end of stream. The watcher destroys the process after timeout
     * ms, so a command that hangs returns whatever was read up to then. Each byte becomes one
     * char, so multibyte output is not decoded. Standard error is read and discarded.
     */
    public static String getLocalInfo(String[] command, int timeout) throws Exception {
        String respString = null;
        InputStream is = null;
        out.finest("ENVIRONMENT PATH :"+System.getProperty("java.library.path"));
        // The array form starts the program directly; the command line is never handed to a shell.
        Process p = Runtime.getRuntime().exec(command);
        // Standard error is drained on its own thread so that output written there cannot fill its
        // pipe and stall the process while stdout is read here.
        new ProcessStreamThread(p.getErrorStream()).start();
        // The watcher starts before reading begins, so the timeout covers the whole read;
        // destroying the process ends a read that would otherwise wait.
        MonitorProcess mp = new MonitorProcess(timeout,p);
        mp.start();
        out.finest("Reading from STDOUT");
        is = p.getInputStream();
        int b = -1;
        StringBuffer sb = new StringBuffer();
        try {
            while ((b = is.read()) != -1)
            {
                sb.append((char)b);
            }
        } finally {
            // The finally block runs even if read throws: it closes stdout and stdin and
            // interrupts the watcher, so a command that finished in time is not destroyed later by
            // a sleeping watcher.
            is.close();
            p.getOutputStream().close();
            mp.interrupt();
        }
        respString = sb.toString();
        out.finest(" RESULT ="+respString);
        return respString;
    }

    /**
     * Same flow as the array form, except that Runtime.exec(String) splits the command at
     * whitespace with no quoting rules, so an argument that contains spaces reaches the program as
     * several arguments.
     */
    public static String getLocalInfo(String command, int timeout) throws Exception {
        String respString = null;
        InputStream is = null;
        out.finest("ENVIRONMENT PATH :"+System.getProperty("java.library.path"));
        Process p = Runtime.getRuntime().exec(command);
        new ProcessStreamThread(p.getErrorStream()).start();
        MonitorProcess mp = new MonitorProcess(timeout,p);
        mp.start();
        out.finest("Reading from STDOUT");
        is = p.getInputStream();
        int b = -1;
        StringBuffer sb = new StringBuffer();
        try {
            while ((b = is.read()) != -1)
            {
                sb.append((char)b);
            }
        } finally {
            is.close();
            p.getOutputStream().close();
            mp.interrupt();
        }
        respString = sb.toString();
        out.finest(" RESULT ="+respString);
        return respString;
    }

    /**
     * Sleeps for the given milliseconds and then destroys the process, whether or not it is still
     * running. One watcher is started per command; getLocalInfo interrupts it once the output is read.
     * If the sleep is interrupted, the process is left alone.
     */
    public static class MonitorProcess extends Thread
    {
        /**
         * Defaults to 20000 ms, but the only constructor overwrites it with tOut, so callers
         * always supply the wait.
         */
        public int timeoutVal = 20000;
        public Process processVal = null;
        public MonitorProcess(int tOut,Process p)
        {
            timeoutVal = tOut;
            processVal = p;
        }
        @Override
        public void run()
        {
            out.finest("Wait for " + timeoutVal + " for NaviCLI to complete");
            try {
                Thread.sleep(timeoutVal);
                out.finest("Wait"+ timeoutVal + "Secs OVER. Kill process if running");
                // destroy is called once the sleep ends without interruption; if the process has
                // already exited this has no effect.
                processVal.destroy();
            }
            catch(InterruptedException e) {
                // getLocalInfo has read the whole output
            }
            catch(Exception e) {
                out.warning(e.getMessage());
                out.throwing("HPEVAUtil",e.getMessage(),e);
            }
        }
    }

    /**
     * Maps a temperature reading to 1, 4, 5 or -1 by testing the Celsius values in a fixed order:
     * zero, under-critical, under-warning, over-critical, over-warning. Example with
     * under-critical 5, under-warning 10, over-warning 40 and over-critical 45: 3 gives 1, 8 gives
     * 4, 25 gives 5, 42 gives 4 and 50 gives 1. The messages of getMessage go with these values,
     * so 1 pairs with the critical texts and 4 with the warnings.
     */
    public static int getSeverity(String temp,String undertmpWarnLevel,String undertmpCriticalLevel,String overtmpWarnLevel,String overtmpCriticalLevel)
    {
        float curTemp = getCelsiusTempFromString(temp);
        float underWarnTemp = getCelsiusTempFromString(undertmpWarnLevel);
        float underCriticalTemp = getCelsiusTempFromString(undertmpCriticalLevel);
        float overWarnTemp = getCelsiusTempFromString(overtmpWarnLevel);
        float overCriticalTemp = getCelsiusTempFromString(overtmpCriticalLevel);
        // Zero stands for unknown because getCelsiusTempFromString returns 0 for null, Not
        // Available or a blank Celsius part; a true reading of 0 C is therefore also reported as
        // -1.
        if (curTemp == 0) {
           return -1;
        }
        else if (curTemp <= underCriticalTemp) {
           return 1;
        }
        else if (curTemp >= underCriticalTemp && curTemp <= underWarnTemp) {
           return 4;
        }
        else if (curTemp >= overCriticalTemp) {
           return 1;
        }
        else if (curTemp <= overCriticalTemp && curTemp >= overWarnTemp) {
           return 4;
        }
        else
        {
           return 5;
        }
    }

    /**
     * Returns the text for the band getSeverity picks, with identical branch order and bounds, so
     * the two must change together; with the thresholds above, 42 gives "Over Temperature Warning
     * Level Reached".
     */
    public static String getMessage(String temp,String undertmpWarnLevel,String undertmpCriticalLevel,String overtmpWarnLevel,String overtmpCriticalLevel)
    {
        float curTemp = getCelsiusTempFromString(temp);
        float underWarnTemp = getCelsiusTempFromString(undertmpWarnLevel);
        float underCriticalTemp = getCelsiusTempFromString(undertmpCriticalLevel);
        float overWarnTemp = getCelsiusTempFromString(overtmpWarnLevel);
        float overCriticalTemp = getCelsiusTempFromString(overtmpCriticalLevel);
        if (curTemp == 0) {
           return "Unknown";
        }
        else if (curTemp <= underCriticalTemp) {
           return "Under Temperature Critical Level Reached";
        }
        else if (curTemp >= underCriticalTemp && curTemp <= underWarnTemp) {
           return "Under Temperature Warning Level Reached";
        }
        else if (curTemp >= overCriticalTemp) {
           return "Over Temperature Critical Level Reached";
        }
        else if (curTemp <= overCriticalTemp && curTemp >= overWarnTemp) {
           return "Over Temperature Warning Level Reached";
        }
        else
        {
           return "Temperature within Limit";
        }
    }

    /**
     * Returns 1 for under-voltage critical, 4 for under-voltage or over-voltage warning, and 5
     * otherwise, or -1 for a reading that parses to 0. There is no over-voltage critical band. With
     * under-critical 4.5, under-warning 4.75 and over-warning 5.25, readings 4.4, 4.6, 5.0 and 5.3
     * give 1, 4, 5 and 4.
     */
    public static int getPSVoltageSeverity(String volt, String underVoltWarnLevel, String underVoltCriticalLevel, String overVoltWarnLevel) {
        float curVolt = getVoltageFromString(volt);
        float underWarnVolt = getVoltageFromString(underVoltWarnLevel);
        float underCriticalVolt = getVoltageFromString(underVoltCriticalLevel);
        float overWarnVolt = getVoltageFromString(overVoltWarnLevel);
        if (curVolt == 0) {
           return -1;
        }
        else if(curVolt <= underCriticalVolt) {
           return 1;
        }
        else if (curVolt >= underCriticalVolt && curVolt <= underWarnVolt) {
           return 4;
        }
        else if (curVolt >= overWarnVolt) {
           return 4;
        }
        else
        {
           return 5;
        }
    }

    /**
     * Returns the text for the band getPSVoltageSeverity picks, with the same branch order; with
     * under-critical 4.5 and under-warning 4.75, a reading of 4.6 gives "Under Voltage Warning
     * Level Reached".
     */
    public static String getPSVoltageMessage(String volt, String underVoltWarnLevel, String underVoltCriticalLevel, String overVoltWarnLevel) {
        float curVolt = getVoltageFromString(volt);
        float underWarnVolt = getVoltageFromString(underVoltWarnLevel);
        float underCriticalVolt = getVoltageFromString(underVoltCriticalLevel);
        float overWarnVolt = getVoltageFromString(overVoltWarnLevel);
        // A zero reading gives "Unknown" here, matching the -1 from getPSVoltageSeverity.
        if (curVolt == 0) {
           return "Unknown";
        }
        else if (curVolt <= underCriticalVolt) {
           return "Under Voltage Critical Level Reached";
        }
        else if (curVolt >= underCriticalVolt && curVolt <= underWarnVolt) {
           return "Under Voltage Warning Level Reached";
        }
        else if (curVolt >= overWarnVolt) {
           return "Over Voltage Warning Level Reached";
        }
        else
        {
           return "Voltage within Limit";
        }
    }

    /**
     * Compares the reading with the critical level first and the warning level second: with
     * warning 5 and critical 6, readings 6.5, 5.2 and 3.0 give 1, 4 and 5. Because the critical
     * test comes first, a reading that meets both levels is reported as critical.
     */
    public static int getPSCurrentSeverity(String current,String overCurrentWarn,String overCurrentCritical)
    {
        float currentAmp =  getCurrentFromString(current);
        float overCurrentWarnAmp = getCurrentFromString(overCurrentWarn);
        float overCurrentCriticalAmp = getCurrentFromString(overCurrentCritical);
        if(currentAmp >= overCurrentCriticalAmp) {
           return 1;
        }
        else if (currentAmp >= overCurrentWarnAmp) {
           return 4;
        } 
        else
        {
           return 5;
        }
    }

    /**
     * Follows getPSCurrentSeverity but first maps a reading that parses to 0 to "Unknown"; with
     * warning 5 and critical 6, a reading of 5.2 gives "Over Current Warning Level Reached".
     */
    public static String getPSCurrentMessage(String current,String overCurrentWarn,String overCurrentCritical)
    {
        float currentAmp =  getCurrentFromString(current);
        float overCurrentWarnAmp = getCurrentFromString(overCurrentWarn);
        float overCurrentCriticalAmp = getCurrentFromString(overCurrentCritical);
        if (currentAmp == 0) {
           return "Unknown";
        }
        else if(currentAmp >= overCurrentCriticalAmp) {
           return "Over Current Critical Level Reached";
        }
        else if (currentAmp >= overCurrentWarnAmp) {
           return "Over Current Warning Level Reached";
        }
        else
        {
           return "Current within Limit";
        }
    }

    /**
     * Reads the Celsius part of a "<F>F/<C>C" reading: "95F/35C" splits at "F/" into "95" and
     * "35C", and removing C leaves 35. Null, text containing Not Available, or a bare "C" or blank
     * after the split give 0. Text without "F/" leaves one element, so tempArr[1] throws
     * ArrayIndexOutOfBoundsException, and a non-numeric Celsius part throws NumberFormatException.
     */
    public static float getCelsiusTempFromString(String temp) {
        if (temp != null && temp.indexOf("Not Available") == -1) {
            String tempArr[] = {"",""};
            tempArr = temp.split("F/", -1);
            if (!tempArr[1].trim().equals("C") && !tempArr[1].trim().equals("")){
                float celsiusTemp = Float.parseFloat(tempArr[1].replaceAll("C",""));
                return celsiusTemp;
            } 
        }
        return 0;
    }

    /**
     * Strips "Volts" and "VDC" and parses what is left: "5.02 Volts" gives 5.02 and "12VDC" gives
     * 12. Null, Not Available and blank text give 0; any other non-numeric text throws
     * NumberFormatException.
     */
    public static float getVoltageFromString(String volt) {
        if (volt != null && volt.indexOf("Not Available") == -1) {
           String voltage = volt.replaceAll("Volts","");
           if (!voltage.trim().equals("")) {
              float result = Float.parseFloat(voltage.replaceAll("VDC","").trim());
              return result;
           }
        }
        return 0;
    }

    /**
     * Strips "Amps" and parses the rest: "3.25 Amps" gives 3.25, and null or Not Available gives
     * 0. Unlike the voltage parser there is no blank check, so an empty string throws
     * NumberFormatException.
     */
    public static float getCurrentFromString(String current) {
        float result = 0;
        if (current != null) {
           String currentAmp = current.replaceAll("Amps","");
           if (currentAmp.indexOf("Not Available") == -1) {
              result = Float.parseFloat(currentAmp.trim());
           }
        }
        return result;
    }

    /**
     * Case-insensitive substring match: a state containing fail or fault gives 1, otherwise one
     * containing attention gives 4, otherwise 5. "Failed" gives 1, "Attention" 4 and "Good" 5; a
     * null state throws NullPointerException from toLowerCase.
     */
    public static int getControllerOrPortSeverity(String operState) {
        String operStateLowerCase = operState.toLowerCase();
        if (operStateLowerCase.indexOf("fail") != -1 || operStateLowerCase.indexOf("fault") != -1) {
           return 1;
        }
        else if (operStateLowerCase.indexOf("attention") != -1) {
           return 4;
        }
        else
        {
           return 5;
        }
    }

    /**
     * Wider word set than getControllerOrPortSeverity: bad and critical also give 1, and abnormal
     * also gives 4. The fault words are tested first, so "Attention - critical" gives 1; a null
     * state throws NullPointerException.
     */
    public static int getComponentSeverity(String operState) 
    {
        String operStateLowerCase = operState.toLowerCase();
        if (operStateLowerCase.indexOf("fail") != -1 || operStateLowerCase.indexOf("fault") != -1 || operStateLowerCase.indexOf("bad") != -1 || operStateLowerCase.indexOf("critical") != -1) {
           return 1;
        }
        else if (operStateLowerCase.indexOf("attention") != -1 || operStateLowerCase.indexOf("abnormal") != -1) {
           return 4;
        }
        else
        {
           return 5;
        }
    }

    /**
     * Builds an InputEvent from six properties and passes it to the EventAPI obtained through
     * NmsUtil. Severity and time travel as strings, the time being epoch milliseconds at the call.
     * Every argument must be non-null because Properties rejects null values; a failure
     * propagates, which in the add methods stops the rest of the add.
     */
    private static void generateFaultEvent(String source, String entity,  String category, int severity, String message) throws Exception {
        out.finest("SAN::::generateFaultEvent()::::method called for ENTITY:"+entity+"  SEVERITY:"+severity);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity+"");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time",System.currentTimeMillis()+"");
        
        faultEvent.setProperties(eventProp);
        EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
        eventApi.addEvent(faultEvent);
    }
    /**
     * Strips spaces and dashes, then splits the text into two-character groups joined by single
     * spaces: "50-00-1F-E1" and "5000 1FE1" both give "50 00 1F E1". An odd number of remaining
     * characters makes the last substring run past the end and throw
     * StringIndexOutOfBoundsException; a null input throws NullPointerException.
     */
    public static String wwnStringFormatted (String inputWWN)
    {
        inputWWN = inputWWN.replaceAll(" ","");
        inputWWN = inputWWN.replaceAll("-","");
        String outputWWN = "";

        for(int i = 0; i < inputWWN.length(); i=i+2)
        {
            int j = i + 2;
            outputWWN = outputWWN + inputWWN.substring(i,j) + " ";
        }
        return outputWWN.trim();
    }



/**
 * LUN resync keys per array name, kept for the life of the class; updateRaidLunState seeds an
 * entry from HPEVARaidLUN on first use and replaces it with the latest list on each call. The
 * values are ArrayLists stored through put and get, which Properties accepts as a Hashtable.
 */
static Properties raidLunPkList=new Properties();

/**
 * Diffs the LUN names of the latest listing against the keys remembered for raidName and returns
 * the new names, after deleting rows and raising DELETED events for keys that vanished. Only the
 * first call for an array reads the table; later calls compare with the previous call's list. An
 * empty lunList therefore deletes every remembered LUN of the array.
 */
public static ArrayList updateRaidLunState (Long raidDeviceId, ArrayList lunList, String raidName) {

    ArrayList addedLunList=new ArrayList();
    out.finest("updateRaidLunState " );
    DataObject raidSanObject=null;
    out.finest("updateRaidLunState  getting LUN PK LIST");

    // The first call for raidName stores the table's keys before diffing, so LUNs already present
    // in HPEVARaidLUN are not returned as added.
    ArrayList lastLunPkList = (ArrayList)raidLunPkList.get(raidName);
    if(lastLunPkList==null){
        lastLunPkList=UpdateUtil.getPKList(raidDeviceId,"HPEVARaidLUN","DEVICE_ID",new String[] { "DEVICE_ID" , "LUN_NAME" });
        raidLunPkList.put(raidName,lastLunPkList);
    }
    ArrayList latestLunPkList =new ArrayList();
    for(int i=0;i<lunList.size();i++) {
        // The name keeps its spaces, as the modeller stores it in HPEVARaidLUN.
        String lunPk=UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString() , (String)lunList.get(i)} );
        latestLunPkList.add(lunPk);

    }
    out.finest("latestLunPkList " +latestLunPkList);
    // Only addedKeys and deletedKeys drive changes below; existingKeys is only logged.
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLunPkList,latestLunPkList);
    out.fine("Added Keys ="+resyncKeys.addedKeys);
    out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
    out.fine("Existing Keys ="+resyncKeys.existingKeys);

    // For each added key the second key part, the LUN name, is returned; updateInfo passes these
    // names to addEVARaidLunInfo as its selection list.
    for(int i=0;i<latestLunPkList.size();i++){
        String lunPk=(String)latestLunPkList.get(i);
        try {
            if(resyncKeys.addedKeys.contains(lunPk)){
                out.finest("Update Newly Added LUN lunNumber : " + lunPk);
                addedLunList.add(UpdateUtil.getKeyValues(lunPk)[1]);
            }
        }
        catch(Exception e) {
            out.warning("Exception while trying to Update LUN INFO RAID : "+raidName+" LUNPk : "+lunPk);
            out.throwing("HPEVAUtil","updateRaidLunsState",e);
        }
    }

    // Only keys that split into exactly two parts are deleted, the first part being parsed as the
    // Long device id. A failure for one key is logged and the loop moves on to the next.
    for(int i=0;i<resyncKeys.deletedKeys.size();i++) {
        String lunPk = (String)resyncKeys.deletedKeys.get(i);
        out.finest("Clearing Deleted LUN : "+ lunPk);
        try {
            String[] delKeys=UpdateUtil.getKeyValues(lunPk);
            if(delKeys.length==2) {
                deleteEVARaidLun(new Long(delKeys[0]), delKeys[1]);
                String entity = raidName + "_LUN_" + delKeys[1];
                String eventMessage = entity + " DELETED";
                // DELETED events use severity 3 and entity <array name>_LUN_<name>, the form the
                // ADDED event of addEVARaidLunInfo uses.
                generateFaultEvent(raidName, entity, "RAID", 3, eventMessage);
            }
        } catch(Exception e) {
             out.warning("Exception while trying to Delete LUN INFO RAID : "+raidName+" LUNPk : "+lunPk);
             out.throwing("HPEVAUtil","updateRaidLunsState",e);
        }
    }
    // The latest list is stored even when some deletes failed, so a key whose delete failed is
    // absent from the next comparison and is not deleted again by this method.
    raidLunPkList.put(raidName,latestLunPkList);
    out.finest("Updating latestLunPkList for : " + raidName);
    return addedLunList;
}

/**
 * Vdisk resync keys per array name, used only by updateRaidVDiskState in the same way as the LUN
 * cache.
 */
static Properties raidVDiskPkList=new Properties();
/**
 * Same diff as updateRaidLunState for virtual disks, except that spaces in each name become
 * underscores before the key is built, e.g. "Vdisk 01" gives the key part "Vdisk_01". The names
 * returned for new vdisks are therefore underscored, which is why updateInfo rewrites each parsed
 * vdisk Name the same way before selecting on them.
 */
public static ArrayList updateRaidVDiskState (Long raidDeviceId,ArrayList vdiskList,String raidName){
    ArrayList addedVDiskList=new ArrayList();
    out.finest("updateRaidVDiskState " );
    DataObject raidSanObject=null;
    out.finest("updateRaidVirtualdiskState  getting VirtualDisk PK LIST");

    ArrayList lastVDiskPkList = (ArrayList)raidVDiskPkList.get(raidName);
    if(lastVDiskPkList==null){
        lastVDiskPkList=UpdateUtil.getPKList(raidDeviceId,"HPEVARaidVDisk","DEVICE_ID",new String[] { "DEVICE_ID" , "VDISK_NAME" });
        raidVDiskPkList.put(raidName,lastVDiskPkList);
    }
	out.finest("VDisk List ::"+vdiskList);
    ArrayList latestVDiskPkList =new ArrayList();
    for(int i=0;i<vdiskList.size();i++) {
        String vdiskPk=UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString() , ((String)vdiskList.get(i)).replaceAll(" ", "_")} );
		out.finest("Print From Util ::"+vdiskPk);
        latestVDiskPkList.add(vdiskPk);
    }
    out.finest("latestVDiskPkList " +latestVDiskPkList);
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVDiskPkList,latestVDiskPkList);
    out.fine("Added Keys ="+resyncKeys.addedKeys);
    out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
    out.fine("Existing Keys ="+resyncKeys.existingKeys);

    for(int i=0;i<latestVDiskPkList.size();i++){
        String vdiskPk=(String)latestVDiskPkList.get(i);
        try {
            if(resyncKeys.addedKeys.contains(vdiskPk)){
                out.finest("Update Newly Added LUN lunNumber : " + vdiskPk);
                addedVDiskList.add(UpdateUtil.getKeyValues(vdiskPk)[1]);
            }
        }
        catch(Exception e) {
            out.warning("Exception while trying to Update VDisk INFO RAID : "+raidName+" VDiskPk : "+vdiskPk);
            out.throwing("HPEVAUtil","updateRaidVdiskState",e);
        }
    }
    for(int i=0;i<resyncKeys.deletedKeys.size();i++){
        String vdiskPk=(String)resyncKeys.deletedKeys.get(i);
        out.finest("Clearing Deleted Virtual Disk : "+vdiskPk);
        try {
             String[] delKeys=UpdateUtil.getKeyValues(vdiskPk);

             if(delKeys.length==2) {
                 // The delete and the DELETED entity use the underscored name from the key,
                 // matching the VDISK_NAME stored through updateInfo.
                 deleteEVARaidVDisk(new Long(delKeys[0]), delKeys[1]);
                 String entity = raidName + "_VDISK_" + delKeys[1];
                 String eventMessage = entity + " DELETED";
                 generateFaultEvent(raidName, entity, "RAID", 3, eventMessage);
             }
        } catch(Exception e) {
             out.warning("Exception while trying to Delete VDisk INFO RAID : "+raidName+" VDISKPk : "+vdiskPk);
             out.throwing("HPEVAUtil","updateRaidVDiskState",e);
        }
    }
    raidVDiskPkList.put(raidName,latestVDiskPkList);
    out.finest("Updating latestVDiskPkList for : " + raidName);
    return addedVDiskList;
}
/**
 * Disk resync keys per array name, used only by updateRaidDiskState.
 */
static Properties raidDiskPkList=new Properties();
/**
 * Disk version of the diff: it seeds from HPEVADisk on DEVICE_ID and DISK_NAME, underscores spaces
 * in the names, and removes vanished disks through deleteEVARaidDisk, which also clears their
 * DiskDrive and HPEVARaidDiskLoop rows.
 */
public static ArrayList updateRaidDiskState (Long raidDeviceId,ArrayList diskList,String raidName){
    ArrayList addedDiskList=new ArrayList();
    out.finest("updateRaidDiskState " );
    DataObject raidSanObject=null;
    out.finest("updateRaidDiskState  getting Disk PK LIST");

    ArrayList lastDiskPkList = (ArrayList)raidDiskPkList.get(raidName);
    if(lastDiskPkList==null){
        lastDiskPkList=UpdateUtil.getPKList(raidDeviceId,"HPEVADisk","DEVICE_ID",new String[] { "DEVICE_ID" , "DISK_NAME" });
        raidDiskPkList.put(raidName,lastDiskPkList);
    }
    ArrayList latestDiskPkList =new ArrayList();
    for(int i=0;i<diskList.size();i++) {
        String diskPk=UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString() , ((String)diskList.get(i)).replaceAll(" ", "_")} );
        latestDiskPkList.add(diskPk);
    }
    out.finest("latestDiskPkList " +latestDiskPkList);
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskPkList,latestDiskPkList);
    out.fine("Added Keys ="+resyncKeys.addedKeys);
    out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
    out.fine("Existing Keys ="+resyncKeys.existingKeys);

    for(int i=0;i<latestDiskPkList.size();i++){
        String diskPk=(String)latestDiskPkList.get(i);
        try {
            if(resyncKeys.addedKeys.contains(diskPk)){
                out.finest("Update Newly Added Disk Name : " + diskPk);
                addedDiskList.add(UpdateUtil.getKeyValues(diskPk)[1]);
            }
        }
        catch(Exception e) {
            out.warning("Exception while trying to Update Disk INFO RAID : "+raidName+" DiskPk : "+diskPk);
            out.throwing("HPEVAUtil","updateRaiddiskState",e);
        }
    }
    for(int i=0;i<resyncKeys.deletedKeys.size();i++) {
        String diskPk=(String)resyncKeys.deletedKeys.get(i);
        out.finest("Clearing Deleted Disk : "+diskPk);
        try {
            String[] delKeys=UpdateUtil.getKeyValues(diskPk);

            if(delKeys.length==2) {
                deleteEVARaidDisk(new Long(delKeys[0]), delKeys[1]);
                String entity = raidName + "_DISK_" + delKeys[1];
                String eventMessage = entity + " DELETED";
                generateFaultEvent(raidName, entity, "RAID", 3, eventMessage);
            }
        } catch(Exception e) {
            out.warning("Exception while trying to Delete Disk INFO RAID : "+raidName+" DISKPk : "+diskPk);
            out.throwing("HPEVAUtil","updateRaidDiskState",e);
        }
    }
    raidDiskPkList.put(raidName,latestDiskPkList);
    out.finest("Updating latestDiskPkList for : " + raidName);
    return addedDiskList;
}
/**
 * Disk group resync keys per array name, used only by updateRaidDiskGroupState.
 */
static Properties raidDiskGroupPkList = new Properties();
/**
 * Disk group version of the diff: it seeds from HPEVARaidDiskGroup on DEVICE_ID and
 * DISKGROUP_NAME, underscores spaces, and deletes vanished groups through deleteEVARaidDiskGroup
 * with a DELETED event whose entity uses the _DISKGROUP_ form of the ADDED event.
 */
public static ArrayList updateRaidDiskGroupState(Long raidDeviceId, ArrayList diskgroupList, String raidName) {
    ArrayList addedDiskGroupList = new ArrayList();
    out.finest("updateRaidDiskGroupState ");
    DataObject raidSanObject = null;
    out.finest("updateRaidDiskGroupState  getting Disk PK LIST");

    ArrayList lastDiskGroupPkList = (ArrayList)raidDiskGroupPkList.get(raidName);
    if (lastDiskGroupPkList == null) {
        lastDiskGroupPkList = UpdateUtil.getPKList(raidDeviceId,"HPEVARaidDiskGroup","DEVICE_ID",new String[] { "DEVICE_ID" , "DISKGROUP_NAME" });
        raidDiskGroupPkList.put(raidName, lastDiskGroupPkList);
    }
    ArrayList latestDiskGroupPkList = new ArrayList();
    for (int i = 0; i < diskgroupList.size(); i++) {
        String diskGroupPk = UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString(), ((String)diskgroupList.get(i)).replaceAll(" ", "_") });
        latestDiskGroupPkList.add(diskGroupPk);
    }
    out.finest("latestDiskPkList " + latestDiskGroupPkList);
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskGroupPkList,latestDiskGroupPkList);
    out.fine("Added Keys =" + resyncKeys.addedKeys);
    out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
    out.fine("Existing Keys =" + resyncKeys.existingKeys);

    for (int i = 0; i < latestDiskGroupPkList.size(); i++) {
        String diskGroupPk = (String)latestDiskGroupPkList.get(i);
        try {
            if (resyncKeys.addedKeys.contains(diskGroupPk)) {
                out.finest("Update Newly Added Disk Group Name : " + diskGroupPk);
                addedDiskGroupList.add(UpdateUtil.getKeyValues(diskGroupPk)[1]);
            }
        } catch (Exception e) {
            out.warning("Exception while trying to Update Disk Group INFO RAID : " + raidName + " DiskGroupPk : " + diskGroupPk);
            out.throwing("HPEVAUtil","updateRaiddiskdiskgroupState",e);
        }
    }
    for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
        String diskGroupPk = (String)resyncKeys.deletedKeys.get(i);
        out.finest("Clearing Deleted Disk Group : " + diskGroupPk);
        try {
            String[] delKeys = UpdateUtil.getKeyValues(diskGroupPk);
            // Each key part is logged before the length check, so a key that does not split into
            // two parts is still visible in the log.
            for(int a=0; a<delKeys.length; a++) {
                out.finest("Del Keys ::"+delKeys[a]);
            }
            if (delKeys.length == 2) {
                deleteEVARaidDiskGroup(new Long(delKeys[0]), delKeys[1]);
                String entity = raidName + "_DISKGROUP_" + delKeys[1];
                String eventMessage = entity + " DELETED";
                generateFaultEvent(raidName, entity, "RAID", 3, eventMessage);
            }
        } catch (Exception e) {
            out.warning("Exception while trying to Delete DiskGroup INFO RAID : " + raidName + " DISKGROUPPk : " + diskGroupPk);
            out.throwing("HPEVAUtil","updateRaidDiskGroupState",e);
        }
    }
    raidDiskGroupPkList.put(raidName, latestDiskGroupPkList);
    out.finest("Updating latestDiskGroupPkList for : " + raidName);
    return addedDiskGroupList;
}

/**
 * Enclosure resync keys per array name, used only by updateRaidDiskEnclosure.
 */
static Properties raidDiskEnclosurePkList=new Properties();
/**
 * Enclosure version of the diff: it seeds from EVARaidDiskEnclosure on DEVICE_ID and
 * ENCLOSURE_NAME and deletes vanished enclosures with all their child rows through
 * deleteEVARaidDiskEnclosure.
 */
public static ArrayList updateRaidDiskEnclosure (Long raidDeviceId,ArrayList diskEnclosureList,String raidName){
    ArrayList addedDiskEnclosureList=new ArrayList();
    out.finest("updateRaidDiskEnclosureState " );
    DataObject raidSanObject=null;
    out.finest("updateRaidDiskEnclosureState  getting Disk PK LIST");

    ArrayList lastDiskEnclosurePkList = (ArrayList)raidDiskEnclosurePkList.get(raidName);
    if(lastDiskEnclosurePkList==null){
        lastDiskEnclosurePkList=UpdateUtil.getPKList(raidDeviceId,"EVARaidDiskEnclosure","DEVICE_ID",new String[] { "DEVICE_ID" , "ENCLOSURE_NAME" });
        raidDiskEnclosurePkList.put(raidName,lastDiskEnclosurePkList);
    }
	out.finest("lastDiskEnclosurePkList ::"+lastDiskEnclosurePkList);
    ArrayList latestDiskEnclosurePkList =new ArrayList();
    for(int i=0;i<diskEnclosureList.size();i++) {
        // Enclosure names are used unchanged, so the returned names equal evaDiskEnclosure[].name,
        // the field addEVARaidDiskEnclosureInfo compares with its selection list.
        String diskEnclosurePk=UpdateUtil.getResyncKey(new String[] { raidDeviceId.toString() , (String)diskEnclosureList.get(i)} );
        latestDiskEnclosurePkList.add(diskEnclosurePk);
    }
    out.finest("latestDiskEnclosurePkList " +latestDiskEnclosurePkList);
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskEnclosurePkList,latestDiskEnclosurePkList);

    for(int i=0;i<latestDiskEnclosurePkList.size();i++){
        String diskEnclosurePk=(String)latestDiskEnclosurePkList.get(i);
        try {
            out.fine("Added Keys ="+resyncKeys.addedKeys);
            out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
            out.fine("Existing Keys ="+resyncKeys.existingKeys);
            if(resyncKeys.addedKeys.contains(diskEnclosurePk)){
                out.finest("Update Newly Added Disk Name : " + diskEnclosurePk);
                addedDiskEnclosureList.add(UpdateUtil.getKeyValues(diskEnclosurePk)[1]);
            }
        }
        catch(Exception e) {
            out.warning("Exception while trying to Update DiskEnclosure INFO RAID : "+raidName+" DiskPk : "+diskEnclosurePk);
            out.throwing("HPEVAUtil","updateRaidDiskEnclosureState",e);
        }
    }
    for(int i=0;i<resyncKeys.deletedKeys.size();i++) {
        String diskEnclosurePk=(String)resyncKeys.deletedKeys.get(i);
        out.finest("Clearing Deleted Disk Enclosure: "+diskEnclosurePk);
        try {
            String[] delKeys=UpdateUtil.getKeyValues(diskEnclosurePk);

            if(delKeys.length==2) {
                deleteEVARaidDiskEnclosure(new Long(delKeys[0]), delKeys[1]);
                String entity = raidName + "_DISKENCLOSURE_" + delKeys[1];
                String eventMessage = entity + " DELETED";
                generateFaultEvent(raidName, entity, "RAID", 3, eventMessage);
            }
        } catch(Exception e) {
            out.warning("Exception while trying to Delete Disk Enclosure INFO RAID : "+raidName+" DISKEnclosurePk : "+diskEnclosurePk);
            out.throwing("HPEVAUtil","updateRaidDiskEnclosure",e);
        }
    }
    raidDiskEnclosurePkList.put(raidName,latestDiskEnclosurePkList);
    out.finest("Updating latestDiskEnclosurePkList for : " + raidName);
    return addedDiskEnclosureList;
}
    
    /**
     * Refreshes one kind of array component on demand and returns a status string instead of
     * throwing. It reads manager address, user name, password and timeout from the array's
     * topology object, runs sssu to list the names of the requested kind, runs it again with one
     * show command per name, parses the details into an EVAInfo, diffs the names through the
     * matching update...State method, adds rows for new names in a fresh DataObject and, except
     * for LUNs, refreshes existing rows. Accepted kinds are lun, vdisk, disk_group, disk and
     * monitorfull.
     */
    public static String updateInfo( Long raidDeviceId, String updateEntity ) {
        out.finest("raidDeviceId = "+raidDeviceId+"updateEntity ="+updateEntity);
        try {
            TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
            String raidName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
            out.finest("raidName:::"+raidName);
            ManagedObject raidMo = topoApi.getByName(raidName);
            if(raidMo!=null) { 
                String updateListResp = null;
                Properties moProps = raidMo.getProperties();
                String ipAddress=null;
                String cmdviewusername=null;
                String cmdviewpassword=null;
                // Timeout defaults to 300000 ms and is replaced by the object's timeout property
                // when present; a non-numeric value throws NumberFormatException, which the outer
                // catch turns into the Internal Exception reply.
                int timeout=300000;
                if(moProps.getProperty("cmdviewip")!=null){
                    ipAddress = moProps.getProperty("cmdviewip");
                }
                if(moProps.getProperty("cmdviewusername")!=null){
                    cmdviewusername = moProps.getProperty("cmdviewusername");
                }
                if(moProps.getProperty("cmdviewpassword")!=null){
                    cmdviewpassword = moProps.getProperty("cmdviewpassword");
                }
	        if(moProps.getProperty("timeout")!=null){
                    timeout = Integer.parseInt(moProps.getProperty("timeout"));
                }
                // Inserts a space before "full": "monitorfull" becomes "monitor full", which is
                // both the show argument and the value the last branch tests.
                updateEntity=updateEntity.replaceAll("full"," full");
                // The listing run has five elements: the program, the manager selection with the
                // credentials, the system selection, one show command and exit; every detail run
                // below keeps the first three and the final exit.
                String[] updateCommand = new String[5];
                          updateCommand[0] = "sssu";
                          updateCommand[1] = "select manager " + ipAddress + " username=" + cmdviewusername + " password=" + cmdviewpassword;
                          updateCommand[2] = "select system \\\"" + raidName + "\\\"";
                          updateCommand[3] = "show " + updateEntity;
                          updateCommand[4] = "exit";
                updateListResp=fetchOutputForCommand(timeout,updateCommand);
                out.fine("Response Received from HPEVA RAID :"+updateListResp);
                EVAInfo evaInfo=new EVAInfo();
                EVAParser evaparser=new EVAParser();
                // On either error text from checkForConnection the method returns the
                // device-communication reply without touching any table or cache.
                if(checkForConnection(updateListResp)){
                    // The listing becomes the list of names that drives both the detail command
                    // and the resync diff for the lun, vdisk, disk_group and disk branches.
                    ArrayList currentList = evaparser.getListOfSubElements(updateListResp);
                    String currentListArr[] = (String[])currentList.toArray(new String[0]);
                    out.finest("Update  = "+updateEntity);
                    if(updateEntity.equals("lun")){
                        // Array size is 4 plus the name count: three fixed entries, one show per
                        // name and exit. Two LUNs give six elements with shows at 3 and 4 and exit
                        // at 5; after the loop luncount equals the name count, so exit always
                        // lands in the last slot.
                        String[] lunCommand = new String[4 + currentListArr.length]; //Update cmd
                        lunCommand[0] = "sssu";
                        lunCommand[1] = "select manager " + ipAddress + " username=" + cmdviewusername + " password=" + cmdviewpassword;
                        lunCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int luncount=0;
                        for(luncount=0;luncount<currentListArr.length;luncount++){
                            lunCommand[3 + luncount] = "show lun \\\"" + currentListArr[luncount] + "\\\"";
                        }
                        lunCommand[3 + luncount] = "exit";
                        String lunDetailResp=fetchOutputForCommand(timeout,lunCommand);
                        // If the detail response fails the check, nothing is parsed into evaInfo,
                        // but the diff below still runs on the listed names.
                        if(checkForConnection(lunDetailResp)){
                            Hashtable lunTable = evaparser.lunDetails(lunDetailResp);
                            evaInfo.parseLunInfo(lunTable);
                        }
                        // The diff runs after parsing; vanished LUNs are deleted inside the call,
                        // and the returned names select which parsed LUNs become new rows.
                        ArrayList updateList = updateRaidLunState(raidDeviceId,currentList,raidName);
                        out.finest("Update List ::"+updateList);
                        if(!updateList.isEmpty()){
                            DataObject lunDataObject = DataAccess.constructDataObject();
                            addEVARaidLunInfo(lunDataObject,raidDeviceId,evaInfo,updateList);
                            // New rows are committed in one DataAccess.add; the ADDED events from
                            // addEVARaidLunInfo have already been sent by then.
                            DataAccess.add(lunDataObject);
                        }
                        // Existing LUN rows are not refreshed in this branch; only additions and
                        // deletions happen.
                        return "Update Successful";

                    }

                    if(updateEntity.equals("vdisk")){
                        String[] vdiskCommand = new String[4 + currentListArr.length]; //Update cmd
                        vdiskCommand[0] = "sssu";
                        vdiskCommand[1] = "select manager " + ipAddress + " username=" + cmdviewusername + " password=" + cmdviewpassword;
                        vdiskCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int vdiskcount=0;
                        for(vdiskcount=0;vdiskcount<currentListArr.length;vdiskcount++){
                            vdiskCommand[3 + vdiskcount] = "show vdisk \\\"" + currentListArr[vdiskcount] + "\\\"";
                        }
                        vdiskCommand[3 + vdiskcount] = "exit";
                        String vdiskDetailResp=fetchOutputForCommand(timeout,vdiskCommand);
                        if(checkForConnection(vdiskDetailResp)){
                            Hashtable vdiskTable = evaparser.vdiskDetails(vdiskDetailResp);
                            //To replace the space with "_" for vdisk name (vdiskName)
                            for(int k=0; k<vdiskTable.size(); k++) {
                                // The parser's entries are keyed "0", "1" and so on, and entry k
                                // is taken to be the k-th listed name: its Name is replaced by
                                // that name with spaces turned into underscores, e.g. "Vdisk 01"
                                // becomes "Vdisk_01", so it matches the names updateRaidVDiskState
                                // returns.
                                Properties vdiskProps = (Properties)vdiskTable.get(k+"");
                                vdiskProps.setProperty("Name", currentListArr[k].replaceAll(" ", "_").trim());
                                vdiskTable.put(""+k, vdiskProps);
                            }
                            evaInfo.parseVirtualDiskInfo(vdiskTable);
                        }
                        ArrayList updateList = updateRaidVDiskState(raidDeviceId,currentList,raidName);
                        out.finest("Update List ::"+updateList);
                        if(!updateList.isEmpty()){
                            DataObject vdiskDataObject = DataAccess.constructDataObject();
                            addEVARaidVirtualDisk(vdiskDataObject,raidDeviceId,evaInfo,updateList);
                            DataAccess.add(vdiskDataObject);
                        }
                        // Existing vdisks are refreshed after new ones are added; the boolean
                        // result is not checked and the reply is still Update Successful.
                        updateVirtualDiskTable(raidDeviceId,evaInfo);
                        return "Update Successful";

                    }
                    if(updateEntity.equals("disk_group")){
                        // Same command layout as the LUN branch, with one show disk_group per
                        // listed name.
                        String[] diskGroupCommand = new String[4 + currentListArr.length]; //Update cmd
                        diskGroupCommand[0] = "sssu";
                        diskGroupCommand[1] = "select manager " + ipAddress + " username=" + cmdviewusername + " password=" + cmdviewpassword;
                        diskGroupCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int diskgroupcount=0;
                        for(diskgroupcount=0;diskgroupcount<currentListArr.length;diskgroupcount++){
                            diskGroupCommand[3 + diskgroupcount] = "show disk_group \\\"" + currentListArr[diskgroupcount] + "\\\"";
                        }
                        diskGroupCommand[3 + diskgroupcount] = "exit";
                        String diskgroupDetailResp=fetchOutputForCommand(timeout,diskGroupCommand);
                        if(checkForConnection(diskgroupDetailResp)){
                            Hashtable diskgroupTable = evaparser.diskGroupDetails(diskgroupDetailResp);
                            //To replace the space with "_" for diskgoup name (diskgroupName)
                            for(int k=0; k<diskgroupTable.size(); k++) {
                                // Same renaming as for vdisks: entry k takes the k-th listed group
                                // name with underscores, matching the names
                                // updateRaidDiskGroupState returns and the keys
                                // updateDiskGroupTable uses.
                                Properties diskGroupProps = (Properties)diskgroupTable.get(k+"");
                                diskGroupProps.setProperty("Name", currentListArr[k].replaceAll(" ", "_").trim());
                                diskgroupTable.put(""+k, diskGroupProps);
                            }
                            evaInfo.parseDiskGroupInfo(diskgroupTable);
                        }
                        ArrayList updateList = updateRaidDiskGroupState(raidDeviceId,currentList,raidName);
                        out.finest("Update List ::"+updateList);
                        if(!updateList.isEmpty()){
                            DataObject diskGroupDataObject = DataAccess.constructDataObject();
                            addEVARaidDiskGroupInfo(diskGroupDataObject,raidDeviceId,evaInfo,updateList);
                            DataAccess.add(diskGroupDataObject);
                        }
                        // Existing groups are refreshed after additions; state events raised here
                        // follow the change rule, so groups just added with a non-5 state are
                        // compared against the value their add event left.
                        updateDiskGroupTable(raidDeviceId,evaInfo);
                        return "Update Successful";

                    }

                    if(updateEntity.equals("disk")){
                        // Same command layout again, with one show disk per listed name.
                        String[] diskCommand = new String[4 + currentListArr.length]; //Update cmd
                        diskCommand[0] = "sssu";
                        diskCommand[1] = "select manager " + ipAddress + " username=" + cmdviewusername + " password=" + cmdviewpassword;
                        diskCommand[2] = "select system \\\"" + raidName + "\\\"";
                        int diskcount=0;
                        for(diskcount=0;diskcount<currentListArr.length;diskcount++){
                            diskCommand[3 + diskcount] = "show disk \\\"" + currentListArr[diskcount] + "\\\"";
                        }
                        diskCommand[3 + diskcount] = "exit";
                        String diskDetailResp=fetchOutputForCommand(timeout,diskCommand);
                        if(checkForConnection(diskDetailResp)){
                            Hashtable diskTable = evaparser.diskDetails(diskDetailResp);
                            //To replace the space with "_" for disk name (diskName)
                            for(int k=0; k<diskTable.size(); k++) {
                                // Same renaming: entry k takes the k-th listed disk name with
                                // underscores, matching the names updateRaidDiskState returns and
                                // the diskName test in addEVADiskDrives.
                                Properties diskProps = (Properties)diskTable.get(k+"");
                                diskProps.setProperty("Name", currentListArr[k].replaceAll(" ", "_").trim());
                                diskTable.put(""+k, diskProps);
                            }
                            evaInfo.parseDiskInfo(diskTable);
                        }
                        ArrayList updateList = updateRaidDiskState(raidDeviceId,currentList,raidName);
                        out.finest("Update List ::"+updateList);
                        if(!updateList.isEmpty()){
                            DataObject diskDataObject = DataAccess.constructDataObject();
                            addEVADiskDrives(diskDataObject,raidDeviceId,evaInfo,updateList);
                            DataAccess.add(diskDataObject);
                        }

                        // updateDiskDriveTable always returns true, so this branch always replies
                        // Update Successful once it gets here.
                        updateDiskDriveTable(raidDeviceId,evaInfo);
                        return "Update Successful";

                    }

                    if (updateEntity.equals("monitor full")) {
                        ArrayList currentDiskEnclosureList = new ArrayList();
                        // Enclosures need no second run: their details come from the first
                        // response, and their names come from the parsed Name values rather than
                        // from the listing.
                        Hashtable diskEnclosureTable = evaparser.diskEnclosureDetails(updateListResp);
                        for (int k=0; k<diskEnclosureTable.size(); k++) {
                            Properties diskEnclosureProps = (Properties)diskEnclosureTable.get(k+"");
                            currentDiskEnclosureList.add(diskEnclosureProps.getProperty("Name"));
                        }
                        ArrayList addedEnclosureList = updateRaidDiskEnclosure(raidDeviceId, currentDiskEnclosureList, raidName);
                        out.finest("Added DiskEnclosure List ::" + addedEnclosureList);
                        // Parsing into evaInfo happens after the diff, which needs only the names.
                        evaInfo.parseDiskEnclosureInfo(diskEnclosureTable);
                        if (!addedEnclosureList.isEmpty()) {
                            DataObject diskEnclosureObject = DataAccess.constructDataObject();
                            // raidName is passed as event source here and to
                            // updateEVARaidDiskEnclosureInfo below, so the entities of add and
                            // update line up.
                            addEVARaidDiskEnclosureInfo(diskEnclosureObject, raidDeviceId, evaInfo, raidName, addedEnclosureList);
                            DataAccess.add(diskEnclosureObject);
                        }

                        updateEVARaidDiskEnclosureInfo(raidDeviceId, evaInfo, raidName);
                        return "Update Successful";
                    }

                    // Reached for any other kind, including text that matched none of the five
                    // branches after the full replacement; nothing has been written.
                    out.warning("Update Failed : Unknown updateEntity :"+updateEntity);
                    return "Update Unsuccessful : Internal Error : "+updateEntity;
                }
                out.warning("Update Failed : Invalid Response Received :"+updateListResp);
                return "Update Unsuccessful : Error communicating to the device";
            }
            // Reached when TopoAPI finds no object under the MO name of the device id; no command
            // is run.
            out.warning("Update Failed : raidDeviceId= "+raidDeviceId+" raidName = "+raidName+" raidMo ="+raidMo);
            return "Update Unsuccessful : Internal Error";

        }
        catch (Exception e) { 
            out.warning("Update Failed  :" + e.getMessage());
            out.throwing("Update Failed",e.getMessage(),e);
            return "Update Unsuccessful : Internal Exception";
        }
    }

    /**
     * Swaps the argument order for getLocalInfo and logs the raw response at finest; exceptions
     * from the run propagate to the caller.
     */
    public static String fetchOutputForCommand(int timeout,String[] command) throws Exception {
        String resp = null;
        resp = getLocalInfo(command,timeout);
        out.finest("EVA Response::"+resp);
        return resp;
    }

    /**
    * Checks whether the response is free of connection and syntax errors.
    */
    public static boolean checkForConnection(String response) {
        // Returns false only when the text contains one of two error markers; null and any other
        // text count as a good response.
        if ( (response != null && response.indexOf("EMCLIENTAPISOCKET_CONNECT_ERROR") != -1) || (response != null && response.indexOf("Error: Syntax error at or near here") != -1)) {
            return false;
        }
        return true;
    }

    /**
     * Converts a GB value to TB, truncated to three decimals.
     */
    public static double getTBFromGB(String gbstring){
        double tbValue=0.0;
        try {
            double gbvalue=Double.parseDouble(gbstring);
            // Divides by 1024, scales by 1000 and truncates through the long cast: 1500 GB gives
            // 1464.84375, cut to 1464, then 1.464 TB. A value that fails to parse is logged and
            // yields 0.0.
            long valueInTB=(long)(((gbvalue/1024)*1000));
            tbValue=valueInTB/1000.0;
        } catch(Exception e){
            out.warning("Exception in getTBFromGB "+e.getMessage());
            out.throwing("HPEVAUtil","getTBFromGB",e);
        }
        return tbValue;
    }

    /**
     * Checks whether the sssu command can be run from the path.
     */
    public static boolean isSSSUExistsInPath(int timeout){
        // Starts as true and becomes false only on a not-found message in stdout or on any
        // exception, such as the IOException Runtime.exec throws when the program cannot be
        // started.
        boolean exists=true;
        try {
            String[] cmdArr={"sssu"};
            Process p=Runtime.getRuntime().exec(cmdArr);
            new ProcessStreamThread(p.getErrorStream()).start();
            // Unlike in getLocalInfo, the watcher is never interrupted here, so it always sleeps
            // the full timeout and then calls destroy, whether or not the process is still
            // running.
            MonitorProcess mp = new MonitorProcess(timeout,p);
            mp.start();
            InputStream is=p.getInputStream();
            int b=-1;
            StringBuffer sb=new StringBuffer();
            while((b=is.read()) != -1){
                sb.append((char)b);
            }
            String resp=sb.toString();
            // Checks stdout for either of two shell messages about an unknown command; standard
            // error goes to the drain thread and is not examined.
            if(resp.indexOf("command not found")!=-1||resp.indexOf("not recognized as an internal or external command")!=-1){
                exists=false;
            }
        }catch(Exception e){
            e.printStackTrace();
            exists=false;
        }
        return exists;
    }
}
