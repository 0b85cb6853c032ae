/*
 * Keeps the database tables for one RAID array's disk drives, storage volumes, LDEV extents and
 * storage pools in step with the CIM instances gathered on each poll. Each of the four update
 * methods builds resync keys from the device id and the item names now reported and compares them
 * with the key list it stored on the previous call for that array, or with keys read from the
 * table on a cache miss. It then inserts rows for added keys, refreshes rows for existing keys and
 * deletes rows for dropped keys, raising status events along the way. Those key lists live in four
 * static Properties maps keyed by the array's managed-object name, and each call replaces its list
 * with the one it just built, so the next call compares against this one. The remaining public
 * helpers either add one Row to a caller's DataObject or update one row located by its device id
 * and name columns.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.client.CIMClient;

/**
 * Every member is static, so the key caches below are shared by all callers of this class in the
 * JVM.
 */
public class HDSRaidSMIUtil {

    static Logger out = Logger.getLogger(HDSRaidSMIUtil.class.getName());
    /**
     * Maps a RAID's managed-object name to the ArrayList of disk resync keys from the last call.
     * Properties serves as a plain Hashtable here: the values are lists, not strings, so they must
     * be read with get, and getProperty would return null for them.
     */
    static Properties diskDrivePkList = new Properties();

    /**
     * Compares the disk names reported for one RAID with the previous call's keys and applies the
     * difference. Each added disk gets its drive, firmware, media and extent instances looked up
     * and two rows inserted. Each existing disk gets only its operational status refreshed. Each
     * dropped disk is deleted and reported in an event. diskDriveInstList comes from the caller,
     * while the firmware, extent and media lists are fetched from client on every call, even when
     * no disk is new.
     */
    public static void updateDiskDrives(CIMClient client,
            String systemName, ArrayList systemDiskDriveList,
            Long raidDeviceId, ArrayList diskDriveInstList) {
        out.finest("updateDiskDrives ");
        // This name serves both as the cache key for the key lists and as the source of every
        // status event raised below.
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        // Comparing systemDiskDriveList with List in DiskDrivePkList 
        out.finest("updateDiskDrives  getting DiskDrive PK LIST");
        // A null result means this JVM has not yet handled this RAID, which is the case on the
        // first poll after start-up.
        ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
        if (lastDiskDrivePkList == null) {
            // On that first call, the previous keys are read from the RAID_ID and DISK_IDENTIFIER
            // columns of the DiskDrive table. Drives stored before a restart therefore count as
            // existing rather than new, and stored drives that are no longer reported are deleted.
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[]{"RAID_ID", "DISK_IDENTIFIER"});
            diskDrivePkList.put(raidMOName, lastDiskDrivePkList);
        }

        ArrayList latestDiskDrivePkList = new ArrayList();
        // Creating diskDrivePk for each dynamic disk         
        for (int i = 0; i < systemDiskDriveList.size(); i++) {
            // Each key combines the device id and the disk name. The code further down relies on
            // getKeyValues splitting such a key back into the device id at index 0 and the name at
            // index 1.
            String latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemDiskDriveList.get(i)});
            latestDiskDrivePkList.add(latestdiskPk);
        }
        out.finest("latestDiskDrivePkList " + latestDiskDrivePkList);

        // These three lists are fetched once and then searched for every added disk, so each CIM
        // enumeration runs once per call rather than once per disk.
        ArrayList diskFirmWareInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_DiskFirmware");
        ArrayList storageExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_DiskExtent");
        ArrayList diskMediaInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_PhysicalDiskMedia");

        // The key sets are computed once. The loop below walks only the latest list, so deleted
        // keys, which are not in it, are handled by the separate loop after it.
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
        for (int i = 0; i < latestDiskDrivePkList.size(); i++) {
            String diskPk = (String) latestDiskDrivePkList.get(i);
            // Each key has its own try block, so an exception for one disk is logged and the loop
            // moves on to the next disk.
            try {
                out.fine("Added Keys =" + resyncKeys.addedKeys);
                out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
                out.fine("Existing Keys =" + resyncKeys.existingKeys);
                if (resyncKeys.addedKeys.contains(diskPk)) {
                    // add new disk row
                    raidSanObject = DataAccess.constructDataObject();
                    out.finest("Update Newly Added Disk Drive Key : " + diskPk);
                    try {
                        // Index 1 of the split key is the disk name, which is matched against the
                        // drive instance's Name property.
                        String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                        // Match values are compared without their quotes. Only the
                        // first match is used. With no match nothing is written, yet the key is
                        // still cached at the end of the call.
                        ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList, new String[]{"SystemName", "Name"}, new String[]{systemName, "\"" + diskDrivePk + "\""},
                                new String[]{"DeviceID", "ElementName", "OperationalStatus", "HealthState"});
                        if (diskDrivePropsList != null && diskDrivePropsList.size() >= 1) {
                            Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
                            // The disk name stands in when DeviceID is absent. Quotes are stripped
                            // so that the stored value and the instanceId built from it carry
                            // none.
                            String diskdriveDeviceId = diskdriveBasicProps.getProperty("DeviceID", diskDrivePk).replaceAll("\"", "");
                            String diskdriveElementName = diskdriveBasicProps.getProperty("ElementName", diskDrivePk).replaceAll("\"", "");
                            // HealthState defaults to "5" and OperationalStatus to "2" when the
                            // instance lacks them; the helper methods turn these indexes into the
                            // strings that get stored.
                            String driveHealthIdx = diskdriveBasicProps.getProperty("HealthState", "5");
                            String driveHealthState = SMICommonUtil.getHealthState(driveHealthIdx);
                            String diskdriveOperStatusIndex = diskdriveBasicProps.getProperty("OperationalStatus", "2");
                            String diskDriveOpSt = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);

                            String diskFirmWare = "NotAvailable";
                            // The firmware and media instances are keyed by system name plus
                            // device id. For example, a SystemName of "S1" (quoted) and a DeviceID
                            // of D1 give S1.D1, which is then matched in quoted form.
                            String instanceId = systemName.replaceAll("\"", "") + "." + diskdriveDeviceId;
                            // If no firmware instance matches, diskFirmWare keeps the value
                            // NotAvailable.
                            ArrayList diskFWPropsList = SMIArrayUtil.getStringValuePropsList(diskFirmWareInstList, new String[]{"InstanceID"}, new String[]{"\"" + instanceId + "\""},
                                    new String[]{"VersionString"});
                            if (diskFWPropsList != null && !diskFWPropsList.isEmpty()) {
                                Properties fwProps = (Properties) diskFWPropsList.get(0);
                                diskFirmWare = fwProps.getProperty("VersionString", "NotAvailable").replaceAll("\"", "");
                            }

                            // Getting Media Attributes
                            String mediaDescr = "NotAvailable";
                            String driveManufacturer = "NotAvailable";
                            String driveModel = "NotAvailable";
                            String eqpmntType = "NotAvailable";
                            // Media instances are matched on their Tag property against the same
                            // quoted instanceId. Each field falls back to NotAvailable when the
                            // instance or the property is missing.
                            ArrayList diskMediaPropsList = SMIArrayUtil.getStringValuePropsList(diskMediaInstList, new String[]{"Tag"}, new String[]{"\"" + instanceId + "\""},
                                    new String[]{"MediaDescription", "Manufacturer", "Model", "VendorEquipmentType"});
                            if (diskMediaPropsList != null && !diskMediaPropsList.isEmpty()) {
                                Properties mediaProps = (Properties) diskMediaPropsList.get(0);
                                if (mediaProps != null && !mediaProps.isEmpty()) {
                                    mediaDescr = mediaProps.getProperty("MediaDescription", "NotAvailable").replaceAll("\"", "");
                                    driveManufacturer = mediaProps.getProperty("Manufacturer", "NotAvailable").replaceAll("\"", "");
                                    driveModel = mediaProps.getProperty("Model", "NotAvailable").replaceAll("\"", "");
                                    eqpmntType = mediaProps.getProperty("VendorEquipmentType", "NotAvailable").replaceAll("\"", "");
                                }
                            }

                            // Get Disk Drive Sizes from Storage Extents
                            ArrayList diskExtPropsList = SMIArrayUtil.getStringValuePropsList(storageExtentInstList, new String[]{"SystemName", "DeviceID"}, new String[]{systemName, "\"" + diskdriveDeviceId + "\""},
                                    new String[]{"BlockSize", "NumberOfBlocks", "ConsumableBlocks", "ExtentStatus"});
                            double totalDriveSize = 0d;
                            double totalConsumableSize = 0d;
                            if (diskExtPropsList != null && diskExtPropsList.size() > 0) {
                                Properties extProps = (Properties) diskExtPropsList.get(0);
                                if (extProps != null && !extProps.isEmpty()) {
                                    // The defaults 1 and 0 keep the parsing from failing on
                                    // missing properties. A non-numeric value throws
                                    // NumberFormatException, which the catch below logs, and no
                                    // rows are added for that disk.
                                    String blockSize = extProps.getProperty("BlockSize", "1").trim();
                                    String totalBlocks = extProps.getProperty("NumberOfBlocks", "0").trim();
                                    String consumableBlocks = extProps.getProperty("ConsumableBlocks", "0").trim();
                                    int blockSizeBytes = Integer.parseInt(blockSize);
                                    long noOfBlocks = Long.parseLong(totalBlocks);
                                    long conBlocks = Long.parseLong(consumableBlocks);
                                    // The long-by-int product is computed in long arithmetic and
                                    // only then widened to double.
                                    double diskSizeInBytes = noOfBlocks * blockSizeBytes;
                                    // The size is truncated, not rounded, to two decimals of
                                    // binary gigabytes. For example, 2,500,000 blocks of 512 bytes
                                    // give 1,280,000,000 bytes, or 1.19209 GiB; times 100 that is
                                    // 119.2, which is cast to 119 and stored as 1.19.
                                    long diskDriveSizeInLong = (long) ((diskSizeInBytes / (1024d * 1024d * 1024d)) * 100d);
                                    totalDriveSize = ((double) diskDriveSizeInLong) / 100d;
                                    double diskConSizeInBytes = conBlocks * blockSizeBytes;
                                    long diskConSizeInLong = (long) ((diskConSizeInBytes / (1024d * 1024d * 1024d)) * 100d);
                                    totalConsumableSize = ((double) diskConSizeInLong) / 100d;
                                }
                            }

                            // The DiskDrive row receives the model, the status and the total size,
                            // while the second row receives the consumable size and the health,
                            // firmware and media details. Both are added to the same DataObject.
                            SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, driveModel,diskDriveOpSt, totalDriveSize + " GB");
                            addHDSRaidDriveRow(raidSanObject, raidDeviceId, diskDrivePk, diskdriveDeviceId, totalConsumableSize + " GB", driveHealthState, diskFirmWare,
                                    mediaDescr, driveManufacturer, eqpmntType);
                            // This one call persists both rows that were built for this disk.
                            DataAccess.add(raidSanObject);

                            // A new disk raises an event only when its severity is not 5. No
                            // earlier severity is consulted here, unlike in the existing-disk
                            // branch.
                            int diskSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskDriveOpSt);
                            if (diskSeverity != 5) {
                                // The existing-disk branch uses the same DISK_ entity, so
                                // getOldSeverity there can find the events raised here. The
                                // deletion event below uses a DISKDRIVE_ prefix instead.
                                String diskEntity = "DISK_" + diskDrivePk;
                                String diskEventMessage = "Disk Drive Operational Status :: " + diskDriveOpSt;
                                SMICommonUtil.generateStatusEvent(diskSeverity, diskEventMessage, raidMOName, diskEntity, "RAID");
                            }

                        }

                    } catch (Exception diskex) {
                        // Exceptions thrown while inserting one disk stop here, so the outer catch
                        // is not reached for them.
                        out.warning("Exception while processing Disk Drive :: " + diskPk + "::Message :" + diskex.getMessage());
                        out.throwing("HDSRaidSMIUtil", "updateDiskDrives", diskex);
                    }
                } else if (resyncKeys.existingKeys.contains(diskPk)) {
                    //get disk drive status and update it
                    out.finest("Update Existing Disk Drive : " + diskPk);
                    // For known disks only OperationalStatus is requested. Model, sizes, firmware
                    // and media stay as they were first inserted.
                    String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                    ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList, new String[]{"SystemName", "Name"}, new String[]{systemName, "\"" + diskDrivePk + "\""},
                            new String[]{"OperationalStatus"});
                    if (diskDrivePropsList != null && diskDrivePropsList.size() >= 1) {
                        Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
                        String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                        String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
                        // The new status is written to the database for the disk identified by
                        // this RAID device id and disk name.
                        SMIArrayUtil.updateDiskDriveStatus(raidDeviceId, diskDrivePk, diskdriveOperationalStatus);

                        // generate status events
                        String diskEntity = "DISK_" + diskDrivePk;
                        String diskSource = raidMOName;
                        // An event fires when the old severity is -1 and the current one is not 5,
                        // or when the old severity is not -1 and differs from the current one. For
                        // example, old 5 and current 2 fires; old 2 and current 2 does not; old -1
                        // and current 5 does not.
                        int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource, diskEntity);
                        int diskDriveCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);
                        if (((diskDriveOldSeverity == -1) && (diskDriveCurSeverity != 5)) || ((diskDriveOldSeverity != -1) && (diskDriveCurSeverity != diskDriveOldSeverity))) {
                            String diskDriveEventMessage = "Disk Drive Operational Status :: " + diskdriveOperationalStatus;
                            SMICommonUtil.generateStatusEvent(diskDriveCurSeverity, diskDriveEventMessage, diskSource, diskEntity, "RAID");
                        }
                    }
                }
            } catch (Exception e) {
                // The outer catch covers the existing-disk branch and the key split, which have no
                // try of their own.
                out.warning("Exception while trying to Update Disk Drive INFO RAID : " + raidMOName + " DiskDrive Name : " + diskPk + e.getMessage());
                out.throwing("HDSRaidSMIUtil", "updateDiskDrives", e);
            }
        }

        // Deletions run after all inserts and updates. Keys that do not split into exactly two
        // parts are skipped without a log entry.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String diskPk = (String) resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted Disk Drive : " + diskPk);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(diskPk);
                if (delKeys.length == 2) {
                    // new Long throws NumberFormatException if the first part of the key is not
                    // numeric; the catch below logs that key and the loop goes on.
                    SMIArrayUtil.deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
                    String entity = "DISKDRIVE_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    // Each dropped disk raises one event with severity 3, under the DISKDRIVE_
                    // entity and with a message ending in DELETED.
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete DiskDrive INFO RAID : " + systemName + " DiskDrivePk : " + diskPk);
                out.throwing("HDSRaidSMIUtil", "updateDiskDrives", e);
            }
        }

        // Updating DiskDrivePKList for next poll
        diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
        out.finest("Updating latestDiskDrivePkList for : " + raidMOName);
    }
    /**
     * Holds the storage volume keys from the last call, keyed by the RAID's managed-object name,
     * in the same way as the disk cache.
     */
    static Properties storageVolumePkList = new Properties();

    /**
     * Runs the same add, update and delete cycle as the disk method, applied to the storage volume
     * rows. Added volumes get a full row with IDs, element name, error methodology, sizes, state
     * and both controllers. Existing volumes have their sizes, primordial flag, status, health and
     * current controller refreshed. No CIM queries are made through client here, because
     * volumeInstList is supplied by the caller.
     */
    public static void updateStorageVolume(CIMClient client, String systemName,
            ArrayList systemStorageVolumeList, Long raidDeviceId, ArrayList volumeInstList) {
        out.finest("updateStorageVolume ");
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        out.finest("updateStorageVolume  getting StorageVolume PK LIST");
        ArrayList lastStorageVolumePkList = (ArrayList) storageVolumePkList.get(raidMOName);
        if (lastStorageVolumePkList == null) {
            // On a cache miss, the previous keys are read from the RAID_DEVICE_ID and VOLUME_NAME
            // columns of the volume table.
            lastStorageVolumePkList = UpdateUtil.getPKList(raidDeviceId, "HDSStorageVolume", "RAID_DEVICE_ID", new String[]{"RAID_DEVICE_ID", "VOLUME_NAME"});
            storageVolumePkList.put(raidMOName, lastStorageVolumePkList);
        }
        ArrayList latestStorageVolumePkList = new ArrayList();
        for (int i = 0; i < systemStorageVolumeList.size(); i++) {
            String latestvolumePk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemStorageVolumeList.get(i)});
            latestStorageVolumePkList.add(latestvolumePk);
        }
        out.finest("latestStorageVolumePkList " + latestStorageVolumePkList);
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList, latestStorageVolumePkList);
        for (int i = 0; i < latestStorageVolumePkList.size(); i++) {
            String volumePk = (String) latestStorageVolumePkList.get(i);
            try {
                out.fine("Added Keys =" + resyncKeys.addedKeys);
                out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
                out.fine("Existing Keys =" + resyncKeys.existingKeys);
                if (resyncKeys.addedKeys.contains(volumePk)) {
                    out.finest("Update Newly Added Storage Volume Key : " + volumePk);
                    try {
                        String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
                        // Each new volume gets its own DataObject, so only its own row is added to
                        // the database.
                        raidSanObject = DataAccess.constructDataObject();
                        // The instance is matched on SystemName and the quoted volume name, and
                        // only the first match is used.
                        ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList, new String[]{"SystemName", "Name"},
                                new String[]{systemName, "\"" + storageVolumePk + "\""},
                                new String[]{"Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology",
                                    "DeviceID", "OperationalStatus", "HealthState", "ElementName", "DefaultController",
                                    "CurrentController"});
                        if (storageVolumePropsList != null && storageVolumePropsList.size() >= 1) {
                            Properties volumeProps = (Properties) storageVolumePropsList.get(0);
                            out.fine("HDSRaidSMIUtil :: Storage Volume Properties :: " + volumeProps);
                            // DeviceID has no default, so a matched instance without it throws
                            // NullPointerException here. The inner catch logs it, and no row is
                            // added for the volume.
                            String volId = volumeProps.getProperty("DeviceID").replaceAll("\"", "");
                            String volPri = volumeProps.getProperty("Primordial", "false");
                            String volErrLevel = volumeProps.getProperty("ErrorMethodology", "NotAvailable").replaceAll("\"", "");
                            // The default and current controllers are stored as "--" when the
                            // instance does not report them.
                            String defCtlr = volumeProps.getProperty("DefaultController", "--");
                            String currCtlr = volumeProps.getProperty("CurrentController", "--");
                            String volStIdx = volumeProps.getProperty("OperationalStatus", "2");
                            String volStatus = SMIArrayUtil.getOperStatus(volStIdx);
                            String volHStIdx = volumeProps.getProperty("HealthState", "5");
                            String volHState = SMICommonUtil.getHealthState(volHStIdx);
                            String volEltName = volumeProps.getProperty("ElementName", storageVolumePk).replaceAll("\"", "");
                            String blockSize = volumeProps.getProperty("BlockSize", "1");
                            String noOfBlocks = volumeProps.getProperty("NumberOfBlocks", "0");
                            String conBlocks = volumeProps.getProperty("ConsumableBlocks", "0");
                            int blockSizeInt = Integer.parseInt(blockSize.trim());
                            long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                            long conBlocksLong = Long.parseLong(conBlocks.trim());
                            // Volume sizes are not truncated, so the full double text is stored.
                            // For example, 2,097,152 blocks of 512 bytes give "1.0 GB", while
                            // 1,000 blocks give "4.76837158203125E-4 GB", since Double.toString
                            // switches to exponent form below 0.001.
                            double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                            double totalSizeInGB = totalSizeInBytes / (1024d * 1024d * 1024d);
                            double conSizeInBytes = blockSizeInt * conBlocksLong;
                            double conSizeInGB = conSizeInBytes / (1024d * 1024d * 1024d);

                            addHDSStorageVolumeRow(raidSanObject, raidDeviceId, storageVolumePk, volId,
                                    volEltName, volErrLevel, totalSizeInGB + " GB", conSizeInGB + " GB",
                                    volPri, volStatus, volHState, defCtlr, currCtlr);
                            out.fine("HDSRaidSMIUtil :: added Storage Volume :: " + storageVolumePk + " to the DO");
                            DataAccess.add(raidSanObject);
                        }
                        out.fine("HDSRaidSMIUtil :: added StorageVolume :: " + storageVolumePk + " to the DO");
                    } catch (Exception e) {
                        out.warning("Exception while processing Storage Volume :: " + volumePk + "::Message :" + e.getMessage());
                        out.throwing("HDSRaidSMIUtil", "updateStorageVolume", e);
                    }
                } else if (resyncKeys.existingKeys.contains(volumePk)) {
                    //get StorageVolume status and update it
                    String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
                    // Existing volumes are looked up with the same match, but DeviceID,
                    // ElementName and DefaultController are not requested.
                    ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList, new String[]{"SystemName", "Name"},
                            new String[]{systemName, "\"" + storageVolumePk + "\""},
                            new String[]{"Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology",
                                "OperationalStatus", "HealthState", "CurrentController"});
                    if (storageVolumePropsList != null && storageVolumePropsList.size() >= 1) {
                        Properties volumeProps = (Properties) storageVolumePropsList.get(0);
                        // An empty property set is skipped, so the stored row is left unchanged.
                        if (volumeProps != null && !volumeProps.isEmpty()) {
                            out.finest("Update Existing Storage Volume : " + storageVolumePk);
                            out.fine("HDSRaidSMIModeller :: Storage Volume Properties :: " + volumeProps);
                            String volPri = volumeProps.getProperty("Primordial", "false");
                            String volErrLevel = volumeProps.getProperty("ErrorMethodology", "NotAvailable").replaceAll("\"", "");
                            String curCtlr = volumeProps.getProperty("CurrentController", "--");

                            String volStIdx = volumeProps.getProperty("OperationalStatus", "2");
                            String volStatus = SMIArrayUtil.getOperStatus(volStIdx);

                            String volHStIdx = volumeProps.getProperty("HealthState", "5");
                            String volHState = SMICommonUtil.getHealthState(volHStIdx);

                            String blockSize = volumeProps.getProperty("BlockSize", "1");
                            String noOfBlocks = volumeProps.getProperty("NumberOfBlocks", "0");
                            String conBlocks = volumeProps.getProperty("ConsumableBlocks", "0");
                            int blockSizeInt = Integer.parseInt(blockSize.trim());
                            long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                            long conBlocksLong = Long.parseLong(conBlocks.trim());
                            double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                            double totalSizeInGB = totalSizeInBytes / (1024d * 1024d * 1024d);
                            double conSizeInBytes = blockSizeInt * conBlocksLong;
                            double conSizeInGB = conSizeInBytes / (1024d * 1024d * 1024d);

                            // Only sizes, the primordial flag, status, health and current
                            // controller are rewritten. The volume ID, element name, error level
                            // and default controller keep their inserted values.
                            updateHDSStorageVolumeRow(raidDeviceId, storageVolumePk, totalSizeInGB + " GB",
                                    conSizeInGB + " GB", volPri, volStatus, volHState, curCtlr);
                            out.fine("HDSRaidSMIModeller :: updated Storage Volume :: " + storageVolumePk);
                        }
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update StorageVolume INFO RAID : " + raidMOName + " storageVolumePk : " + volumePk);
                out.throwing("HDSRaidSMIUtil", "updateHDSStorageVolume", e);
            }
        }
        // Keys that split into two parts are deleted and reported with severity 3 under a
        // STORAGEVOLUME_ entity. Failures are logged per key.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String storageVolumePk = (String) resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted Storage Volume : " + storageVolumePk);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(storageVolumePk);
                if (delKeys.length == 2) {
                    deleteHDSStorageVolume(new Long(delKeys[0]), delKeys[1]);
                    String entity = "STORAGEVOLUME_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete StorageVolume INFO RAID : " + raidMOName + " storageVolumePk : " + storageVolumePk);
                out.throwing("HDSRaidSMIUtil", "updateHDSStorageVolume", e);
            }
        }
        // Updating storageVolumePkList for next poll
        storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
        out.finest("Updating latestStorageVolumePkList for : " + raidMOName);
    }

    /**
     * Deletes the volume rows whose device id and volume name both equal the arguments. Exceptions
     * from DataAccess.delete reach the caller.
     */
    public static void deleteHDSStorageVolume(Long deviceId, String volName) throws Exception {
        Criteria criteria = new Criteria(new Column("HDSStorageVolume", "RAID_DEVICE_ID"), deviceId, QueryConstants.EQUAL);
        criteria = criteria.and(new Criteria(new Column("HDSStorageVolume", "VOLUME_NAME"), volName, QueryConstants.EQUAL));
        DataAccess.delete(criteria);
    }

    /**
     * Updates one volume row, located by RAID_DEVICE_ID and VOLUME_NAME, through
     * SANDBUtil.updateRowBasedOnDeviceId. Both the key Hashtable and the Properties are
     * Hashtables, so a null key value or a null column value throws NullPointerException before
     * any update.
     */
    public static void updateHDSStorageVolumeRow(Long raidDeviceId, String storageVolumePk, String totalSizeInGB,
            String conSizeInGB, String volPri, String volStatus, String volHState, String currCtlr) throws Exception {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("RAID_DEVICE_ID", raidDeviceId);
        keyColumn.put("VOLUME_NAME", storageVolumePk);
        Properties volProps = new Properties();
        volProps.setProperty("VOLUME_TOTSIZE", totalSizeInGB);
        volProps.setProperty("VOLUME_CONSIZE", conSizeInGB);
        volProps.setProperty("VOLUME_PRIMORDIAL", volPri);
        volProps.setProperty("VOLUME_STATUS", volStatus);
        volProps.setProperty("VOLUME_HSTATE", volHState);
        volProps.setProperty("CURR_CTLR", currCtlr);

        SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HDSStorageVolume", volProps);

    }
    /**
     * Holds the LDEV extent keys from the last call, keyed by the RAID's managed-object name.
     */
    static Properties ldevPkList = new Properties();

    /**
     * Runs the same add, update and delete cycle for the LDEV extent rows. New extents get a row
     * with the ID, element name, error methodology, sizes, primordial flag, status and health.
     * Existing extents have all of these refreshed except the ID and the element name. Sizes are
     * stored as full double text in binary gigabytes, as for volumes.
     */
    public static void updateLDEVExtent(CIMClient client, String systemName,
            ArrayList systemLDEVList, Long raidDeviceId, ArrayList ldevInstList) {
        out.finest("update LDEV Extents ");
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        out.finest("updateLDEVExtent  getting LDEV PK LIST");
        ArrayList lastLDEVPkList = (ArrayList) ldevPkList.get(raidMOName);
        if (lastLDEVPkList == null) {
            // On a cache miss, the previous keys are read from the RAID_DEVICE_ID and LDEV_NAME
            // columns of the LDEV extent table.
            lastLDEVPkList = UpdateUtil.getPKList(raidDeviceId, "HDSLDEVExtent", "RAID_DEVICE_ID", new String[]{"RAID_DEVICE_ID", "LDEV_NAME"});
            ldevPkList.put(raidMOName, lastLDEVPkList);
        }
        ArrayList latestLDEVPkList = new ArrayList();
        for (int i = 0; i < systemLDEVList.size(); i++) {
            String latestLDEVPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemLDEVList.get(i)});
            latestLDEVPkList.add(latestLDEVPk);
        }
        out.finest("latestLDEVPkList " + latestLDEVPkList);
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLDEVPkList, latestLDEVPkList);
        for (int i = 0; i < latestLDEVPkList.size(); i++) {
            String ldevPk = (String) latestLDEVPkList.get(i);
            try {
                out.fine("Added Keys =" + resyncKeys.addedKeys);
                out.fine("Deleted Keys =" + resyncKeys.deletedKeys);
                out.fine("Existing Keys =" + resyncKeys.existingKeys);
                if (resyncKeys.addedKeys.contains(ldevPk)) {
                    // add new LDEV row
                    out.finest("Update Newly Added LDEV Key : " + ldevPk);
                    try {
                        String ldevExPk = UpdateUtil.getKeyValues(ldevPk)[1];
                        raidSanObject = DataAccess.constructDataObject();
                        // The instance is matched on SystemName and the quoted LDEV name, and only
                        // the first match is used.
                        ArrayList ldevPropsList = SMIArrayUtil.getStringValuePropsList(ldevInstList, new String[]{"SystemName", "Name"},
                                new String[]{systemName, "\"" + ldevExPk + "\""},
                                new String[]{"Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology",
                                    "DeviceID", "OperationalStatus", "HealthState", "ElementName", "Substance"});
                        if (ldevPropsList != null && ldevPropsList.size() >= 1) {
                            Properties ldevProps = (Properties) ldevPropsList.get(0);
                            out.fine("HDSRaidSMIUtil :: LDEV Ext Properties :: " + ldevProps);
                            // As for volumes, a matched instance without DeviceID throws here and
                            // the LDEV is skipped with a warning.
                            String ldevId = ldevProps.getProperty("DeviceID").replaceAll("\"", "");
                            String ldevPri = ldevProps.getProperty("Primordial", "false");
                            String ldevErrLevel = ldevProps.getProperty("ErrorMethodology", "NotAvailable").replaceAll("\"", "");

                            String ldevStIdx = ldevProps.getProperty("OperationalStatus", "2");
                            String ldevStatus = SMIArrayUtil.getOperStatus(ldevStIdx);

                            String ldevHStIdx = ldevProps.getProperty("HealthState", "5");
                            String ldevHState = SMICommonUtil.getHealthState(ldevHStIdx);

                            String ldevEltName = ldevProps.getProperty("ElementName", ldevExPk).replaceAll("\"", "");
                            String blockSize = ldevProps.getProperty("BlockSize", "1");
                            String noOfBlocks = ldevProps.getProperty("NumberOfBlocks", "0");
                            String conBlocks = ldevProps.getProperty("ConsumableBlocks", "0");
                            int blockSizeInt = Integer.parseInt(blockSize.trim());
                            long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                            long conBlocksLong = Long.parseLong(conBlocks.trim());
                            // The long product is widened to double and divided by 1024 cubed
                            // without truncation. For example, 4,194,304 blocks of 512 bytes give
                            // "2.0 GB".
                            double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                            double totalSizeInGB = totalSizeInBytes / (1024d * 1024d * 1024d);
                            double conSizeInBytes = blockSizeInt * conBlocksLong;
                            double conSizeInGB = conSizeInBytes / (1024d * 1024d * 1024d);

                            addHDSLDEVExtentRow(raidSanObject, raidDeviceId, ldevExPk, ldevId,
                                    ldevEltName, ldevErrLevel, totalSizeInGB + " GB", conSizeInGB + " GB",
                                    ldevPri, ldevStatus, ldevHState);
                            out.fine("HDSRaidSMIUtil :: added LDEV Ext :: " + ldevExPk + " to the DO");
                            DataAccess.add(raidSanObject);
                        }
                        out.fine("HDSRaidSMIUtil :: added LDEV Ext :: " + ldevExPk + " to the DO");
                    } catch (Exception e) {
                        out.warning("Exception while processing LDEV Ext :: " + ldevPk + "::Message :" + e.getMessage());
                        out.throwing("HDSRaidSMIUtil", "updateLDEVExtent", e);
                    }
                } else if (resyncKeys.existingKeys.contains(ldevPk)) {
                    //get LDEV status and update it
                    String ldevExPk = UpdateUtil.getKeyValues(ldevPk)[1];
                    ArrayList ldevPropsList = SMIArrayUtil.getStringValuePropsList(ldevInstList, new String[]{"SystemName", "Name"},
                            new String[]{systemName, "\"" + ldevExPk + "\""},
                            new String[]{"Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology",
                                "OperationalStatus", "HealthState"});
                    if (ldevPropsList != null && ldevPropsList.size() >= 1) {
                        Properties ldevProps = (Properties) ldevPropsList.get(0);
                        // An empty property set leaves the stored row as it is.
                        if (ldevProps != null && !ldevProps.isEmpty()) {
                            out.finest("Update Existing LDEV Ext : " + ldevExPk);
                            out.fine("HDSRaidSMIModeller :: LDEV Ext Properties :: " + ldevProps);
                            String ldevPri = ldevProps.getProperty("Primordial", "false");
                            String ldevErrLevel = ldevProps.getProperty("ErrorMethodology", "NotAvailable").replaceAll("\"", "");

                            String ldevStIdx = ldevProps.getProperty("OperationalStatus", "2");
                            String ldevStatus = SMIArrayUtil.getOperStatus(ldevStIdx);

                            String ldevHStIdx = ldevProps.getProperty("HealthState", "5");
                            String ldevHState = SMICommonUtil.getHealthState(ldevHStIdx);

                            String blockSize = ldevProps.getProperty("BlockSize", "1");
                            String noOfBlocks = ldevProps.getProperty("NumberOfBlocks", "0");
                            String conBlocks = ldevProps.getProperty("ConsumableBlocks", "0");
                            int blockSizeInt = Integer.parseInt(blockSize.trim());
                            long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                            long conBlocksLong = Long.parseLong(conBlocks.trim());
                            double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                            double totalSizeInGB = totalSizeInBytes / (1024d * 1024d * 1024d);
                            double conSizeInBytes = blockSizeInt * conBlocksLong;
                            double conSizeInGB = conSizeInBytes / (1024d * 1024d * 1024d);

                            // Unlike the volume update, this one also rewrites the error level.
                            updateHDSLDEVExtentRow(raidDeviceId, ldevExPk, ldevErrLevel, totalSizeInGB + " GB",
                                    conSizeInGB + " GB", ldevPri, ldevStatus, ldevHState);
                            out.fine("HDSRaidSMIUtil :: updated LDEV Ext :: " + ldevExPk);
                        }
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update LDEV Ext INFO RAID  : " + raidMOName + " ldevExPk : " + ldevPk);
                out.throwing("HDSRaidSMIUtil", "updateHDSLDEVExtent", e);
            }
        }
        // Dropped LDEV keys are deleted and reported with severity 3 under an LDEV_ entity.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String ldevExPk = (String) resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted LDEV Ext : " + ldevExPk);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(ldevExPk);
                if (delKeys.length == 2) {
                    deleteLDEVExt(new Long(delKeys[0]), delKeys[1]);
                    String entity = "LDEV_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete LDEV INFO RAID : " + raidMOName + " ldevExPk : " + ldevExPk);
                out.throwing("HDSRaidSMIUtil", "updateHDSLDEVExtent", e);
            }
        }
        // Updating ldevPkList for next poll
        ldevPkList.put(raidMOName, latestLDEVPkList);
        out.finest("Updating latestLDEVPkList for : " + raidMOName);
    }

    /**
     * Deletes the extent rows whose device id and LDEV name both equal the arguments, and passes
     * any exception on to the caller.
     */
    private static void deleteLDEVExt(Long deviceId, String ldevName) throws Exception {
        Criteria criteria = new Criteria(new Column("HDSLDEVExtent", "RAID_DEVICE_ID"), deviceId, QueryConstants.EQUAL);
        criteria = criteria.and(new Criteria(new Column("HDSLDEVExtent", "LDEV_NAME"), ldevName, QueryConstants.EQUAL));
        DataAccess.delete(criteria);
    }

    /**
     * Updates one extent row, located by RAID_DEVICE_ID and LDEV_NAME. It rewrites six columns and
     * leaves LDEV_ID and LDEV_ELTNAME untouched. A null argument throws NullPointerException while
     * the Hashtables are filled.
     */
    public static void updateHDSLDEVExtentRow(Long raidDeviceId, String ldevExPk,
            String ldevErrLevel, String totalSizeInGB, String conSizeInGB,
            String ldevPri, String ldevStatus, String ldevHState) throws Exception {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("RAID_DEVICE_ID", raidDeviceId);
        keyColumn.put("LDEV_NAME", ldevExPk);
        Properties ldevProps = new Properties();
        ldevProps.setProperty("LDEV_ERRLEVEL", ldevErrLevel);
        ldevProps.setProperty("LDEV_TOTSIZE", totalSizeInGB);
        ldevProps.setProperty("LDEV_CONSIZE", conSizeInGB);
        ldevProps.setProperty("LDEV_PRIMORDIAL", ldevPri);
        ldevProps.setProperty("LDEV_STATUS", ldevStatus);
        ldevProps.setProperty("LDEV_HSTATE", ldevHState);

        SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HDSLDEVExtent", ldevProps);

    }
    /**
     * Holds the storage pool keys from the last call, keyed by the RAID's managed-object name.
     */
    static Properties storagePoolPkList = new Properties();

    /**
     * Runs the same add, update and delete cycle for the storage pool rows, logging each step at
     * info level. Unlike the other three methods, it matches instances on PoolID alone, and
     * systemName plays no part in the lookup. Sizes come from TotalManagedSpace and
     * RemainingManagedSpace, which are read as byte counts rather than block counts.
     */
    public static void updateStoragePool(CIMClient client, String systemName,
            ArrayList systemStoragePoolList, Long raidDeviceId, ArrayList storagePoolInstList) {
        out.info("[ HDSRaidSMIUtil - updateStoragePool ] Inside updateStoragePool method "); 

        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        out.info("[ HDSRaidSMIUtil - updateStoragePool ] RAID Name = " + raidMOName); 
        DataObject raidSanObject = null;
        // Comparing systemstoragepoolList with List in storagePoolPkList 
        ArrayList lastStoragePoolPkList = (ArrayList) storagePoolPkList.get(raidMOName);
        out.info("[ HDSRaidSMIUtil - updateStoragePool ] Last Storage Pool List  = " + lastStoragePoolPkList); 

        if (lastStoragePoolPkList == null) {
            // On a cache miss, the previous keys are read from the RAID_DEVICE_ID and POOL_ID
            // columns of the pool table.
            lastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId, "HDSStoragePool", "RAID_DEVICE_ID", new String[]{"RAID_DEVICE_ID", "POOL_ID"});
            storagePoolPkList.put(raidMOName, lastStoragePoolPkList);
        }

        ArrayList latestStoragePoolPkList = new ArrayList();
        //Creating StoragePoolPk for each storage pool         
        for (int i = 0; i < systemStoragePoolList.size(); i++) {
            String lateststoragepoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemStoragePoolList.get(i)});
            latestStoragePoolPkList.add(lateststoragepoolPk);
        }
        out.info("[ HDSRaidSMIUtil - updateStoragePool ] Latest Storage Pool List  = " + latestStoragePoolPkList); 

        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);

        for (int i = 0; i < latestStoragePoolPkList.size(); i++) {
            String storagepoolPk = (String) latestStoragePoolPkList.get(i);
            out.info("[ HDSRaidSMIUtil - updateStoragePool ] Processing Storage Pool = " + storagepoolPk); 

            try {
                out.info("[ HDSRaidSMIUtil - updateStoragePool ] Added Keys = " + resyncKeys.addedKeys); 
                out.info("[ HDSRaidSMIUtil - updateStoragePool ] Deleted Keys = " + resyncKeys.deletedKeys); 
                out.info("[ HDSRaidSMIUtil - updateStoragePool ] Existing Keys = " + resyncKeys.existingKeys); 
                if (resyncKeys.addedKeys.contains(storagepoolPk)) {
                    // add new pool row 
                    out.info("[ HDSRaidSMIUtil - updateStoragePool ] Updating newly added storage pool = " + storagepoolPk);
                    try {
                        // Index 1 of the split key is the pool id, which is matched against the
                        // quoted PoolID property.
                        String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
                        out.info("[ HDSRaidSMIUtil - updateStoragePool ] Pool Primary Key = " + poolPk); 
                        raidSanObject = DataAccess.constructDataObject();
                        Properties poolProps = null;
                        ArrayList storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, new String[]{"PoolID"},
                                new String[]{"\"" + poolPk + "\""},
                                new String[]{"Primordial", "TotalManagedSpace", "RemainingManagedSpace", "Name",
                                    "OperationalStatus", "HealthState", "ElementName"});
                        if (storagePoolPropsList == null || storagePoolPropsList.isEmpty()) {
                            storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, new String[]{"PoolID"},
                                    new String[]{"\"" + poolPk + "\""},
                                    new String[]{"Primordial", "TotalManagedSpace", "RemainingManagedSpace", "Name",
                                        "OperationalStatus", "HealthState", "ElementName"});
                        }
                        out.info("[ HDSRaidSMIUtil - updateStoragePool ] Storage Pool Props List = " + storagePoolPropsList); 
                        
                        if (storagePoolPropsList != null && storagePoolPropsList.size() >= 1) {
                            poolProps = (Properties) storagePoolPropsList.get(0);
                            out.info("[ HDSRaidSMIUtil - updateStoragePool ] Pool Props = " + poolProps); 

                            if (poolProps != null && !poolProps.isEmpty()) {
                                // Primordial and Name have no default here. A pool instance
                                // lacking either throws NullPointerException, the inner catch logs
                                // it, and no row is written.
                                String poolPrim = poolProps.getProperty("Primordial").replaceAll("\"", "");
                                String poolName = poolProps.getProperty("Name").replaceAll("\"", "");

                                String poolEltName = poolProps.getProperty("ElementName", poolName).replaceAll("\"", "");
                                String poolOpStIdx = poolProps.getProperty("OperationalStatus", "2");
                                String poolOpStatus = SMIArrayUtil.getOperStatus(poolOpStIdx);

                                String poolHealthIdx = poolProps.getProperty("HealthState", "5");
                                String poolHState = SMICommonUtil.getHealthState(poolHealthIdx);

                                String totalBlockSize = poolProps.getProperty("TotalManagedSpace", "0").trim();
                                long totalsizeInBytes = Long.parseLong(totalBlockSize);
                                // Pool sizes are truncated to three decimals of binary gigabytes.
                                // For example, 1,610,000,000 bytes are 1.49943 GiB; times 1000
                                // that is 1499.43, which is cast to 1499 and stored as "1.499 GB".
                                long totalsizeInLong = (long) ((totalsizeInBytes / (1024d * 1024d * 1024d)) * 1000d);
                                double totalsizeInGB = ((double) totalsizeInLong) / 1000d;

                                String remainingBlockSize = poolProps.getProperty("RemainingManagedSpace", "0").trim();
                                long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                                long remainingsizeInLong = (long) ((remainingsizeInBytes / (1024d * 1024d * 1024d)) * 1000d);
                                double remainingsizeInGB = ((double) remainingsizeInLong) / 1000d;

                                double usedSizeInGB = totalsizeInGB - remainingsizeInGB;

                                // The pool id from the key goes into POOL_ID, the Name property
                                // into POOL_NAME, and the element name falls back to that Name.
                                addStoragePoolRow(raidSanObject, raidDeviceId, poolPk, poolName, poolEltName,
                                        totalsizeInGB + " GB", remainingsizeInGB + " GB", poolOpStatus, poolHState, poolPrim);
                                out.fine("HDSRaidSMIUtil :: added Storage Pool  :: " + poolPk + " to the DO");
                                DataAccess.add(raidSanObject);

                            } else {
                                // The key is still cached at the end of the call, so on the next
                                // poll this pool counts as existing and is not inserted again.
                                out.warning("Storage Pool Props for " + poolPk + "Null or Empty ");
                            }
                        }
                    } catch (Exception e) {
                        out.warning("Exception while processing Storage Pool :: " + storagepoolPk + "::Message :" + e.getMessage());
                        // The stack trace goes to standard error as well as to the logger's
                        // throwing record.
                        e.printStackTrace();
                        out.throwing("HDSRaidSMIUtil", "updateStoragePool", e);
                    }
                } else if (resyncKeys.existingKeys.contains(storagepoolPk)) {
                    // Existing pools are looked up the same way as new ones and go through the
                    // same parsing steps.
                    String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
                    out.info("[ HDSRaidSMIUtil - updateStoragePool ] Pool Primary Key = " + poolPk); 
                    Properties poolProps = null;
                    ArrayList storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, new String[]{"PoolID"},
                            new String[]{"\"" + poolPk + "\""},
                            new String[]{"Primordial", "TotalManagedSpace", "RemainingManagedSpace", "Name",
                                "OperationalStatus", "HealthState", "ElementName"});
                    if (storagePoolPropsList == null || storagePoolPropsList.isEmpty()) {
                        storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, new String[]{"PoolID"},
                                new String[]{"\"" + poolPk + "\""},
                                new String[]{"Primordial", "TotalManagedSpace", "RemainingManagedSpace", "Name",
                                    "OperationalStatus", "HealthState", "ElementName"});
                    }
                    out.info("[ HDSRaidSMIUtil - updateStoragePool ] StoragePoolPropsList  = " + storagePoolPropsList); 
                    
                    if (storagePoolPropsList != null && storagePoolPropsList.size() >= 1) {
                        poolProps = (Properties) storagePoolPropsList.get(0);
                        out.info("[ HDSRaidSMIUtil - updateStoragePool ] poolProps = " + poolProps); 

                        if (poolProps != null && !poolProps.isEmpty()) {
                            String poolPrim = poolProps.getProperty("Primordial").replaceAll("\"", "");
                            String poolName = poolProps.getProperty("Name").replaceAll("\"", "");

                            String poolEltName = poolProps.getProperty("ElementName", poolName).replaceAll("\"", "");
                            String poolOpStIdx = poolProps.getProperty("OperationalStatus", "2");
                            String poolOpStatus = SMIArrayUtil.getOperStatus(poolOpStIdx);

                            String poolHealthIdx = poolProps.getProperty("HealthState", "5");
                            String poolHState = SMICommonUtil.getHealthState(poolHealthIdx);

                            String totalBlockSize = poolProps.getProperty("TotalManagedSpace", "0").trim();
                            long totalsizeInBytes = Long.parseLong(totalBlockSize);
                            long totalsizeInLong = (long) ((totalsizeInBytes / (1024d * 1024d * 1024d)) * 1000d);
                            double totalsizeInGB = ((double) totalsizeInLong) / 1000d;
                            String remainingBlockSize = poolProps.getProperty("RemainingManagedSpace", "0").trim();
                            long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                            long remainingsizeInLong = (long) ((remainingsizeInBytes / (1024d * 1024d * 1024d)) * 1000d);
                            double remainingsizeInGB = ((double) remainingsizeInLong) / 1000d;
                            double usedSizeInGB = totalsizeInGB - remainingsizeInGB;

                            // Only the sizes, status, health and primordial flag are rewritten;
                            // the name and element name keep their inserted values.
                            updateHDSStoragePoolRow(raidDeviceId, poolPk, totalsizeInGB + " GB", remainingsizeInGB + " GB",
                                    poolOpStatus, poolHState, poolPrim);
                        }else {
                            out.warning("Storage Pool Props for " + poolPk + "Null or Empty ");
                        }
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update StoragePool INFO RAID : " + raidMOName + " storagePoolPk : " + storagepoolPk);
                e.printStackTrace();
                out.throwing("HDSRaidSMIUtil", "updateStoragePool", e);
            }
        }
        // Dropped pool keys are deleted and reported with severity 3 under a STORAGEPOOL_ entity.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String storagePoolPk = (String) resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted Storage Pool : " + storagePoolPk);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(storagePoolPk);
                if (delKeys.length == 2) {
                    deleteStoragePool(new Long(delKeys[0]), delKeys[1]);
                    String entity = "STORAGEPOOL_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete StoragePool RAID : " + raidMOName + " storagePoolPk : " + storagePoolPk);
                out.throwing("HDSRaidSMIUtil", "updateStoragePool", e);
            }
        }
        // Updating StoragePoolPKList for next poll
        storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
        out.finest("Updating latestStoragePoolPkList for : " + raidMOName);
    }

    /**
     * Deletes the pool rows whose device id and pool id both equal the arguments, and passes any
     * exception on to the caller.
     */
    private static void deleteStoragePool(Long deviceId, String poolId) throws Exception {
        Criteria criteria = new Criteria(new Column("HDSStoragePool", "RAID_DEVICE_ID"), deviceId, QueryConstants.EQUAL);
        criteria = criteria.and(new Criteria(new Column("HDSStoragePool", "POOL_ID"), poolId, QueryConstants.EQUAL));
        DataAccess.delete(criteria);
    }

    /**
     * Builds one drive detail row and adds it to driveObj without writing to the database; the
     * caller persists it, as updateDiskDrives does with DataAccess.add. DRIVE_NAME holds the disk
     * name from the resync key, and DRIVE_ID holds the CIM DeviceID.
     */
    public static void addHDSRaidDriveRow(DataObject driveObj, Object deviceId, String driveName, String driveId,
            String consumableSize, String driveHealthState, String driveFirmWare,
            String driveDescription, String driveManufacturer, String driveEqptType) throws Exception {
        Row hdsDriveRow = new Row("HDSRaidDrive");
        hdsDriveRow.set("RAID_DEVICE_ID", deviceId);
        hdsDriveRow.set("DRIVE_NAME", driveName);
        hdsDriveRow.set("DRIVE_ID", driveId);
        hdsDriveRow.set("CONSUMABLE_SIZE", consumableSize);
        hdsDriveRow.set("HEALTH_STATE", driveHealthState);
        hdsDriveRow.set("FIRMWARE", driveFirmWare);
        hdsDriveRow.set("DESCRIPTION", driveDescription);
        hdsDriveRow.set("MANUFACTURER", driveManufacturer);
        hdsDriveRow.set("EQPT_TYPE", driveEqptType);

        driveObj.addRow(hdsDriveRow);
    }

    /**
     * Builds one array group row, covering name, id, element name, level, sizes, primordial flag,
     * status and health, and adds it to arrayGpObj. Persisting it is left to the caller.
     */
    public static void addHDSArrayGroupRow(DataObject arrayGpObj, Object deviceId, String arrayGpName, String arrayGpId,
            String arrayGpEltName, String arrayGpLevel, String totalSizeInGB, String conSizeInGB, String arrayGpPri,
            String arrayGpStatus, String arrayGpHState) throws Exception {
        Row hdsArrayGpRow = new Row("HDSArrayGroup");
        hdsArrayGpRow.set("RAID_DEVICE_ID", deviceId);
        hdsArrayGpRow.set("ARRAYGP_NAME", arrayGpName);
        hdsArrayGpRow.set("ARRAYGP_ID", arrayGpId);
        hdsArrayGpRow.set("ARRAYGP_ELTNAME", arrayGpEltName);
        hdsArrayGpRow.set("ARRAYGP_LEVEL", arrayGpLevel);
        hdsArrayGpRow.set("ARRAYGP_TOTSIZE", totalSizeInGB);
        hdsArrayGpRow.set("ARRAYGP_CONSIZE", conSizeInGB);
        hdsArrayGpRow.set("ARRAYGP_PRIMORDIAL", arrayGpPri);
        hdsArrayGpRow.set("ARRAYGP_STATUS", arrayGpStatus);
        hdsArrayGpRow.set("ARRAYGP_HSTATE", arrayGpHState);

        arrayGpObj.addRow(hdsArrayGpRow);
    }

    /**
     * Builds one volume row with all twelve columns and adds it to volObj. The database write
     * happens only when the caller passes that DataObject to DataAccess.add.
     */
    public static void addHDSStorageVolumeRow(DataObject volObj, Object deviceId, String volName, String volId,
            String volEltName, String volErrLevel, String totalSizeInGB, String conSizeInGB, String volPri,
            String volStatus, String volHState, String defCtlr, String currCtlr) throws Exception {
        Row hdsVolumeRow = new Row("HDSStorageVolume");
        hdsVolumeRow.set("RAID_DEVICE_ID", deviceId);
        hdsVolumeRow.set("VOLUME_NAME", volName);
        hdsVolumeRow.set("VOLUME_ID", volId);
        hdsVolumeRow.set("VOLUME_ELTNAME", volEltName);
        hdsVolumeRow.set("VOLUME_ERRLEVEL", volErrLevel);
        hdsVolumeRow.set("VOLUME_TOTSIZE", totalSizeInGB);
        hdsVolumeRow.set("VOLUME_CONSIZE", conSizeInGB);
        hdsVolumeRow.set("VOLUME_PRIMORDIAL", volPri);
        hdsVolumeRow.set("VOLUME_STATUS", volStatus);
        hdsVolumeRow.set("VOLUME_HSTATE", volHState);
        hdsVolumeRow.set("DEF_CTLR", defCtlr);
        hdsVolumeRow.set("CURR_CTLR", currCtlr);

        volObj.addRow(hdsVolumeRow);
    }

    /**
     * Builds one LDEV extent row and adds it to ldevObj. The caller persists it, as
     * updateLDEVExtent does.
     */
    public static void addHDSLDEVExtentRow(DataObject ldevObj, Object deviceId, String ldevName, String ldevId,
            String ldevEltName, String ldevErrLevel, String totalSizeInGB, String conSizeInGB, String ldevPri,
            String ldevStatus, String ldevHState) throws Exception {
        Row hdsLDEVRow = new Row("HDSLDEVExtent");
        hdsLDEVRow.set("RAID_DEVICE_ID", deviceId);
        hdsLDEVRow.set("LDEV_NAME", ldevName);
        hdsLDEVRow.set("LDEV_ID", ldevId);
        hdsLDEVRow.set("LDEV_ELTNAME", ldevEltName);
        hdsLDEVRow.set("LDEV_ERRLEVEL", ldevErrLevel);
        hdsLDEVRow.set("LDEV_TOTSIZE", totalSizeInGB);
        hdsLDEVRow.set("LDEV_CONSIZE", conSizeInGB);
        hdsLDEVRow.set("LDEV_PRIMORDIAL", ldevPri);
        hdsLDEVRow.set("LDEV_STATUS", ldevStatus);
        hdsLDEVRow.set("LDEV_HSTATE", ldevHState);

        ldevObj.addRow(hdsLDEVRow);
    }

    /**
     * Updates one pool row, located by RAID_DEVICE_ID and POOL_ID, rewriting total size, free
     * size, status, health and the primordial flag. A null argument throws NullPointerException
     * while the Hashtables are filled.
     */
    public static void updateHDSStoragePoolRow(Long raidDeviceId, String poolId, String totalSize,
            String remainingSize, String poolOpStatus, String poolHState, String poolPrim) throws Exception {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("RAID_DEVICE_ID", raidDeviceId);
        keyColumn.put("POOL_ID", poolId);
        Properties poolProps = new Properties();
        poolProps.setProperty("POOL_TOTSIZE", totalSize);
        poolProps.setProperty("POOL_FREESIZE", remainingSize);
        poolProps.setProperty("POOL_STATUS", poolOpStatus);
        poolProps.setProperty("POOL_HSTATE", poolHState);
        poolProps.setProperty("POOL_PRIMORDIAL", poolPrim);

        SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HDSStoragePool", poolProps);
    }

    /**
     * Builds one pool row and adds it to poolObject. The second string argument becomes POOL_ID
     * and the third POOL_NAME, and remainingsize is stored as POOL_FREESIZE.
     */
    public static void addStoragePoolRow(DataObject poolObject, Object deviceId, String poolId, String poolName,
            String poolEltName, String totalsize, String remainingsize, String poolOpStatus,
            String poolHState, String poolPrim) throws Exception {
        Row hdsPoolRow = new Row("HDSStoragePool");
        hdsPoolRow.set("RAID_DEVICE_ID", deviceId);
        hdsPoolRow.set("POOL_ID", poolId);
        hdsPoolRow.set("POOL_NAME", poolName);
        hdsPoolRow.set("POOL_ELTNAME", poolEltName);
        hdsPoolRow.set("POOL_TOTSIZE", totalsize);
        hdsPoolRow.set("POOL_FREESIZE", remainingsize);
        hdsPoolRow.set("POOL_PRIMORDIAL", poolPrim);
        hdsPoolRow.set("POOL_STATUS", poolOpStatus);
        hdsPoolRow.set("POOL_HSTATE", poolHState);

        poolObject.addRow(hdsPoolRow);
    }

    /**
     * Builds one component row with id, name, type, element name, status and health, and adds it
     * to dataObj for the caller to persist.
     */
    public static void addHDSComponentInfoRow(DataObject dataObj, Object raidDeviceId, String comId, String comName,
            String comType, String comEltName, String comOpStatus, String comHState) throws Exception {
        Row comRow = new Row("HDSComponentInfo");
        comRow.set("RAID_DEVICE_ID", raidDeviceId);
        comRow.set("COM_ID", comId);
        comRow.set("COM_NAME", comName);
        comRow.set("COM_TYPE", comType);
        comRow.set("COM_ELTNAME", comEltName);
        comRow.set("COM_STATUS", comOpStatus);
        comRow.set("COM_HSTATE", comHState);

        dataObj.addRow(comRow);
    }

    /**
     * Updates the type, status and health of one component row, located by RAID_DEVICE_ID and
     * COM_ID, while COM_NAME and COM_ELTNAME stay as they are. Failures of the update itself are
     * logged and swallowed here, so callers do not see them. A null argument, however, throws
     * NullPointerException while the Hashtables are filled, before the try block, and that
     * exception reaches the caller.
     */
    public static void updateHDSComponentRow(Long raidDeviceId, String comPk, String comType,
            String comStatus, String comHState) throws Exception {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("RAID_DEVICE_ID", raidDeviceId);
        keyColumn.put("COM_ID", comPk);
        Properties comProps = new Properties();
        comProps.setProperty("COM_TYPE", comType);
        comProps.setProperty("COM_STATUS", comStatus);
        comProps.setProperty("COM_HSTATE", comHState);
        try {
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HDSComponentInfo", comProps);
        } catch (Exception e) {
            out.warning("[ HDSRaidSMIUtil - updateHDSComponentRow ] Exception while updating HDS Component Row. " +
                        "Device Id = " + raidDeviceId + ". Component Id = " + comPk + ". " +
                        "Component Type = " + comType + ". Component Status = " + comStatus + ". " +
                        "Component Hardware State = " + comHState + ". Message = " + e.getMessage());
            e.printStackTrace();
        }
    }
}
