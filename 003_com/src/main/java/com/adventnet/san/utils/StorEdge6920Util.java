/*
 * Keeps one RAID's StorEdge 6920 disk drive and storage pool records in the database in step with
 * what a CIM client reports, and supplies helpers that build rows for the StorEdge DSP tables.
 * Each of the two update methods keeps a static per-RAID cache of the keys it saw on the previous
 * pass and diffs the current keys against it into added, existing and deleted keys. Added keys are
 * inserted, existing disk drives get their status refreshed, and deleted keys are removed along
 * with a status event. Rows are built by the add*Row helpers into a DataObject and persisted with
 * DataAccess.add. The first call for a RAID loads the cache from the database, and every pass
 * replaces the cache entry at its end.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;

public class StorEdge6920Util {

    /**
     * Shared by both update methods: finest and fine calls trace each pass, while warning and
     * throwing record the per-key failures that the loops catch and skip.
     */
    static Logger out =Logger.getLogger("com.adventnet.san.utils.StorEdge6920Util");

    /**
     * Eight CIM class names for the 6120 cluster, drives, extents, packages, pools, volumes,
     * controllers and FC ports, exposed as a public static array.
     */
    public static final String [] OBJECT_PATHS_SE6120 = {"SunStorEdge_6120Cluster","SunStorEdge_6120DiskDrive","SunStorEdge_6120StorageExtent",
                                    "SunStorEdge_6120PhysicalPackage","SunStorEdge_6120StoragePool",
                                    "SunStorEdge_6120StorageVolume","SunStorEdge_6120ControllerSystem","SunStorEdge_6120FCPort"};

    /**
     * Maps an FC port type code to a label. Codes 0 and 1 index the table directly. Codes 10 to 18
     * are shifted down by 8, so 10 gives "N", 11 gives "NL" and 18 gives "G". Codes 16000 to 65535
     * give "Vendor Reserved", and anything else, including 2 to 9 and negatives, falls back to
     * "Unknown".
     */
    public static String getPortType( int type)
    {
        String [] portTypes = {"Unknown","Other","N","NL" ,"F/NL","Nx","E","F","FL","B","G","Vendor Reserved"};
        if(type == 0 || type == 1)
            return portTypes[type];
        else if( type >= 10  && type <= 18 )
            return  portTypes[ type - 8];
        else if( type >= 16000  && type <= 65535 )
            return  portTypes[11 ];
        else
            return portTypes[0];
    }

    /**
     * Per-RAID cache of the disk drive resync keys from the previous pass, keyed by the RAID's
     * managed object name. It is used as a plain Hashtable of ArrayLists, not as string
     * properties. Being static, it is shared by every call for every RAID.
     */
    static Properties diskDrivePkList = new Properties();
    /**
     * Reconciles one RAID's DiskDrive and StorEdgeDSPDiskDrive rows with systemDiskDriveList, the
     * drive DeviceIDs now reported. Details come from diskDriveInstList and from a fresh storage
     * extent query. Errors are caught per key, so one bad drive does not stop the others.
     */
    public static void updateDSPDiskDrives(CIMClient client, String systemName, ArrayList systemDiskDriveList,Long raidDeviceId,ArrayList diskDriveInstList){
        out.finest("updateDiskDrives ");
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
        out.finest("updateDiskDrives  getting DiskDrive PK LIST");
        ArrayList lastDiskDrivePkList = (ArrayList)diskDrivePkList.get(raidMOName);
        // With no cache entry for this RAID, the previous keys are built from the DiskDrive
        // table's RAID_ID and DISK_IDENTIFIER columns, so drives already stored count as existing
        // rather than added.
        if(lastDiskDrivePkList ==null)
        {
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[]{"RAID_ID","DISK_IDENTIFIER"});
            diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
        }
        ArrayList latestDiskDrivePkList = new ArrayList();
        ArrayList failedDiskPkList = new ArrayList();
        for(int i=0;i<systemDiskDriveList.size();i++){
            // Each key joins the RAID device id and the drive DeviceID. getKeyValues later splits
            // it back, with index 0 holding the device id and index 1 the drive id.
            String latestdiskPk =UpdateUtil.getResyncKey( new String [] {raidDeviceId.toString(),(String) systemDiskDriveList.get(i)});
            latestDiskDrivePkList.add(latestdiskPk);
        }
        out.finest("latestDiskDrivePkList "+latestDiskDrivePkList);

        // Queried once per pass and searched for each new drive, not once per drive.
        ArrayList storageExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client,"SunStorEdge_DSPStorageExtent");


        // The three key lists drive the branches below: addedKeys are inserted, existingKeys get a
        // status refresh, and deletedKeys are removed in the loop after this one.
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
        for(int i=0;i<latestDiskDrivePkList.size();i++){
            String diskPk = (String)latestDiskDrivePkList.get(i);
            try{
                out.fine("Added Keys ="+resyncKeys.addedKeys);
                out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
                out.fine("Existing Keys ="+resyncKeys.existingKeys);
                if(  resyncKeys.addedKeys.contains(diskPk) ){
                    // The key is marked failed before any work and is removed only after
                    // DataAccess.add succeeds. A missing instance match, a thrown exception or an
                    // early return from the props lookup all leave it failed, and it is retried
                    // next pass.
                    failedDiskPkList.add(diskPk);
                    raidSanObject = DataAccess.constructDataObject();
                    out.finest("Update Newly Added Disk Drive Key : "+diskPk);
                    try{
                        String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                        // Finds the drive instance whose SystemName and DeviceID match. The values
                        // are wrapped in double quotes to match the quoted form of the property
                        // strings, which is also why quotes are stripped from Name and ElementName
                        // below.
                        ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList,new String []{"SystemName","DeviceID"},
                                new String []{ "\""+systemName+"\"", "\""+diskDrivePk+"\""},
                                new String []{"DeviceID","ElementName","OperationalStatus", "Name"});
                        if(diskDrivePropsList != null && diskDrivePropsList.size() >= 1  ){
                            Properties diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);

                            String dspDriveName                 = diskdriveBasicProps.getProperty("Name").replaceAll("\"","");
                            String diskdriveDeviceId            = SMIArrayUtil.getStringValue(diskdriveBasicProps, "DeviceID", diskDrivePk);
                            String dspDriveEltName              = SMIArrayUtil.getStringValue(diskdriveBasicProps, "ElementName", diskDrivePk).replaceAll("\"","");
                            // OperationalStatus defaults to "2" when absent. getOperStatus turns
                            // that index into the status text, which is stored and also used to
                            // derive severity.
                            String diskdriveOperStatusIndex     = SMIArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                            String diskdriveOperationalStatus   = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);


                            // The extent with the same DeviceID supplies sizes, partitions and
                            // vendor data. Without a match, the defaults below are kept: 0 GB,
                            // status "Unknown", manufacturer "Sun", model and identifying
                            // description "NotAvailable".
                            ArrayList storageExtentPropsList = SMIArrayUtil.getStringValuePropsList(storageExtentInstList,
                                    new String []{"SystemName","DeviceID"},
                                    new String []{ "\""+systemName+"\"", "\""+diskdriveDeviceId+"\""},
                                    new String []{"ElementName","BlockSize","NumberOfBlocks","ConsumableBlocks","ExtentStatus",
                                                  "MaxNumPartitions","CurNumPartitions","OtherIdentifyingInfo","IdentifyingDescriptions","Manufacturer","Model"});

                           // Both Raid cells are read before any row is built. If either lookup or
                           // cast throws, nothing is written for this drive and its key stays
                           // failed.
                           int total_no_of_drives = ((Integer) SANDBUtil.getCellValueFromDeviceId(raidDeviceId,"Raid","DEVICE_ID","NO_OF_DRIVES")).intValue();
                           // SYSTEM_CAPACITY is held as text such as "1.5 TB". Stripping " TB"
                           // leaves 1.5, which is written back at the end as totalSizeInTB. For "2
                           // TB" the parsed 2.0 is written back as "2.0 TB".
                           double raidTotalCapacity = Double.parseDouble(((String) SANDBUtil.getCellValueFromDeviceId(raidDeviceId,"Raid","DEVICE_ID","SYSTEM_CAPACITY")).replaceAll(" TB",""));
                           double totalSizeInTB = raidTotalCapacity ;

                           double consumableSizeInBytes = 0;
                           double diskDriveSizeInGB = 0;
                           double consumableSizeInGB = 0;
                           String extStatus  = "Unknown";
                           int max_partitions = 0;
                           int cur_partitions = 0;
                           String manufacturer = "Sun";
                           String model        = "NotAvailable";
                           String identifying_descr = "NotAvailable";

                           if( storageExtentPropsList != null && !storageExtentPropsList.isEmpty()){
                               Properties diskDriveProps = (Properties)storageExtentPropsList.get(0);
                               String tmpEltName = SMIArrayUtil.getStringValue(diskDriveProps, "ElementName", "NotAvailable").replaceAll("\"","");
                               // Keeps the drive instance's own ElementName unless the extent
                               // supplies one other than the "NotAvailable" default.
                               if( !(tmpEltName == null || tmpEltName.trim().equals("NotAvailable")) ){
                                   dspDriveEltName = tmpEltName;
                               }

                               String blockSize = SMIArrayUtil.getStringValue(diskDriveProps, "BlockSize", "1");
                               String totalBlocks = SMIArrayUtil.getStringValue(diskDriveProps, "NumberOfBlocks", "0");
                               // Size is block count times BlockSize. BlockSize defaults to 1 and
                               // the counts to 0, so a missing NumberOfBlocks or ConsumableBlocks
                               // yields 0 GB.
                               diskDriveSizeInGB = SMICommonUtil.convertBytesIntoGB( totalBlocks, blockSize );
                               String consumableBlks = SMIArrayUtil.getStringValue(diskDriveProps, "ConsumableBlocks", "0");
                               consumableSizeInGB = SMICommonUtil.convertBytesIntoGB( consumableBlks, blockSize);
                               String tmpExtStatus = SMIArrayUtil.getStringValue(diskDriveProps, "ExtentStatus", "0");
                               // parseInt throws on a non-numeric ExtentStatus or partition count,
                               // which sends this drive to the catch below before any row is
                               // added.
                               int extStatusInt = Integer.parseInt(tmpExtStatus);
                               extStatus = SMICommonUtil.getExtentStatus( extStatusInt );
                               String totalPartition = SMIArrayUtil.getStringValue(diskDriveProps, "MaxNumPartitions", "0");
                               max_partitions  = Integer.parseInt(totalPartition.trim());
                               String currPartition = SMIArrayUtil.getStringValue(diskDriveProps, "CurNumPartitions", "0");
                               cur_partitions =  Integer.parseInt(currPartition.trim());

                               manufacturer = SMIArrayUtil.getStringValue(diskDriveProps, "Manufacturer", manufacturer).replaceAll("\"","");
                               model = SMIArrayUtil.getStringValue(diskDriveProps, "Model",model).replaceAll("\"","");
                                String otherIdentity = SMIArrayUtil.getStringValue(diskDriveProps, "OtherIdentifyingInfo", "NotAvailable");
                                String tempIdentityDescr = SMIArrayUtil.getStringValue(diskDriveProps, "IdentifyingDescriptions", "NotAvailable");
                                // IdentifyingDescriptions is taken as a comma-separated pair. Only
                                // a value with exactly two parts sets identifying_descr; for
                                // example "\"A\",\"B\"" gives B, which ends up in the ARRAY_NAME
                                // column.
                                String [] tempDscr = tempIdentityDescr.split(",");
                                if( tempDscr.length == 2){
                                    String tempArrayId = tempDscr[1].replaceAll("\"", "").trim();
                                        identifying_descr = tempArrayId;
                                }
                                


                           }
                                    
                            // Both rows go into one DataObject and are persisted together by the
                            // single DataAccess.add below. The DiskDrive row carries the total
                            // size, and the StorEdge row carries the consumable size.
                            SANDBUtil.addDiskDriveRow( raidSanObject, raidDeviceId,diskDrivePk, model, diskdriveOperationalStatus, diskDriveSizeInGB+" GB");
                            addStorEdgeDiskDriveRow( raidSanObject,
                                                            raidDeviceId,
                                                            diskDrivePk,
                                                            dspDriveName,
                                                            dspDriveEltName,
                                                            diskdriveOperationalStatus,
                                                            consumableSizeInGB+" GB",
                                                            extStatus,
                                                            max_partitions,
                                                            cur_partitions,
                                                            manufacturer,
                                                            model,
                                                            identifying_descr
                                                    );

                            DataAccess.add(raidSanObject);
                            failedDiskPkList.remove(diskPk);
                            out.fine("StorEdgeUtil :: added DiskDrive :: "+diskDrivePk+" to the DO");

                            int diskSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);
                            // No event is raised for severity 5. Any other severity raises one,
                            // with entity "DISK_" plus the drive id, the RAID's managed object
                            // name as source and "RAID" as the category.
                            if (diskSeverity != 5) {
                                String diskEntity = "DISK_"+diskDrivePk;
                                String diskSource = raidMOName;
                                String diskEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
                                SMICommonUtil.generateStatusEvent(diskSeverity, diskEventMessage, diskSource, diskEntity, "RAID");
                            }

                                        //updating capacity in Raid
                                        Hashtable keyColumn = new Hashtable();
                                        // Rewrites the Raid capacity cell, matched on DEVICE_ID,
                                        // with the value read earlier for this drive. It is
                                        // reformatted as a double with " TB" appended.
                                        keyColumn.put("DEVICE_ID", raidDeviceId);
                                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalSizeInTB+" TB");


                        }
                    }catch(Exception diskex){
                        out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
                        out.throwing("StorEdge6920Util","updateDSPDiskDrives",diskex);
                    }

                }
                else if(resyncKeys.existingKeys.contains(diskPk)){
                    // For a drive already stored, only OperationalStatus is re-read. Names, sizes
                    // and partitions keep the values from the first insert.
                    out.finest("Update Existing Disk Drive : "+diskPk);

                    String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                    ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList,new String []{"SystemName","DeviceID"},
                                new String []{ "\""+systemName+"\"", "\""+diskDrivePk+"\""},
                                new String []{"OperationalStatus"});
                    if(diskDrivePropsList != null && diskDrivePropsList.size() >= 1  ){
                        Properties diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);
                        String diskdriveOperStatusIndex     = SMIArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                        String diskdriveOperationalStatus   = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
                        SMIArrayUtil.updateDiskDriveStatus(raidDeviceId,diskDrivePk,diskdriveOperationalStatus);

                        String diskEntity = "DISK_"+diskDrivePk;
                            String diskSource = raidMOName;
                            // getOldSeverity returns -1 in the case the comparison below treats as
                            // having no earlier severity for this source and entity.
                            int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource, diskEntity);
                            int diskDriveCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);

                            // An event fires when there is no earlier severity and the current one
                            // is not 5, or when the severity differs from the recorded one. For
                            // example, old 5 and new 3 raise an event, while old 3 and new 3 do
                            // not.
                            if((diskDriveOldSeverity == -1 && diskDriveCurSeverity != 5)
                                || (diskDriveOldSeverity != -1 && diskDriveCurSeverity != diskDriveOldSeverity)){

                                String diskDriveEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
                                SMICommonUtil.generateStatusEvent(diskDriveCurSeverity, diskDriveEventMessage, diskSource, diskEntity, "RAID");
                            }

                    }
                }
            }catch(Exception e){
                out.warning("Exception while trying to Update Disk Drive INFO RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
                out.throwing("StorEdge6920Util", "updateDiskDrives",e);
            }
        }
        // Deleted keys exist only in the previous list, so they are handled here, outside the loop
        // over latest keys. A key that does not split into exactly two parts is skipped without an
        // event.
        for(int i=0;i<resyncKeys.deletedKeys.size();i++){
            String diskPk = (String)resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted Disk Drive : "+diskPk);
            try{
                String [] delKeys = UpdateUtil.getKeyValues(diskPk);
                if(delKeys.length == 2 ){
                    SMIArrayUtil.deleteDiskDrives( new Long(delKeys[0]) , delKeys[1] );
                                String entity = "DISKDRIVE_"+delKeys[1];
                                String eventMessage = entity+" DELETED";
                                // Removal raises a severity 3 event under entity "DISKDRIVE_" plus
                                // the drive id, which is a different prefix from the "DISK_"
                                // entity used for status events.
                                SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity,"RAID");
                }
            }catch(Exception e){
                out.warning("Exception while trying to Delete DiskDrive INFO RAID : "+systemName+" DiskDrivePk : "+diskPk);
                out.throwing("StorEdge6920Util", "updateDiskDrives",e);
            }
        }

        // Keys whose insert failed in this pass are left out, so later passes treat them as
        // added and try to insert their rows again.
        latestDiskDrivePkList.removeAll(failedDiskPkList);
        // The stored list becomes the baseline that the next pass for this RAID diffs against.
        diskDrivePkList.put(raidMOName,latestDiskDrivePkList );
        out.finest("Updating latestDiskDrivePkList for : "+raidMOName);
    }

    /**
     * Per-RAID cache of the pool resync keys from the previous pass, keyed and shared in the same
     * way as diskDrivePkList.
     */
    static Properties poolPkList = new Properties();

    /**
     * Reconciles one RAID's StorEdgeDSPPool rows with dspPoolLatestList, the pool InstanceIDs now
     * reported. New pools are inserted from dspPoolInstList, existing pools are only logged, and
     * vanished pools are deleted with an event.
     */
    public static void updateDSPPools(CIMClient client, String systemNameValue, ArrayList dspPoolLatestList, Long raidDeviceId, ArrayList dspPoolInstList) {
        out.finest("updateDSPPools...... ");
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject se6920PoolDO = null;
        out.finest("updateDSPPools......  getting DSPPool PK LIST");
        ArrayList lastPoolPkList = (ArrayList) poolPkList.get(raidMOName);
        if (lastPoolPkList == null) {
            // With no cache entry, the previous keys come from the stored pools' DEVICE_ID and
            // INSTANCE_ID columns.
            lastPoolPkList = UpdateUtil.getPKList(raidDeviceId, "StorEdgeDSPPool", "DEVICE_ID", new String[]{"DEVICE_ID", "INSTANCE_ID"});
            poolPkList.put(raidMOName, lastPoolPkList);
        }
        ArrayList latestPoolPkList = new ArrayList();
        ArrayList failedPoolPkList = new ArrayList();
        for (int i = 0; i < dspPoolLatestList.size(); i++) {
            String latestPoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) dspPoolLatestList.get(i)});
            latestPoolPkList.add(latestPoolPk);
        }
        out.finest("latestPoolPkList " + latestPoolPkList);
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastPoolPkList, latestPoolPkList);
        for (int i = 0; i < latestPoolPkList.size(); i++) {
            String poolPk = (String) latestPoolPkList.get(i);
            try {
                out.fine("Pool Added Keys =" + resyncKeys.addedKeys);
                out.fine("Pool Deleted Keys =" + resyncKeys.deletedKeys);
                out.fine("Pool Existing Keys =" + resyncKeys.existingKeys);
                if (resyncKeys.addedKeys.contains(poolPk)) {
                    // As with drives, the key counts as failed until DataAccess.add succeeds. A
                    // null instance or a mismatched InstanceID therefore leaves it to be retried
                    // next pass.
                    failedPoolPkList.add(poolPk);
                    se6920PoolDO = DataAccess.constructDataObject();
                    out.finest("Add New Pools Key : " + poolPk);
                    try {
                        String poolInstanceId = UpdateUtil.getKeyValues(poolPk)[1];
                        // The instance is taken at the same index i as the key, so dspPoolInstList
                        // is expected to be in the same order as dspPoolLatestList. The InstanceID
                        // comparison below skips the insert when the two are out of step.
                        CIMInstance dspPoolInstance = (CIMInstance) dspPoolInstList.get(i);

                        if (dspPoolInstance != null) {
                            out.fine("DSP Storage Pool Instance : " + dspPoolInstance);

                            CIMProperty instanceProp = dspPoolInstance.getProperty("InstanceID");
                            String instanceId = SMITLUtil.getString(instanceProp, "NotAvailable");

                            //If instance IDs are same. then only we will update the details

                            if (instanceId != null && !(instanceId.trim().equals("NotAvailable")) && (instanceId.trim().equals(poolInstanceId))) {
                                CIMProperty poolIdProp = dspPoolInstance.getProperty("PoolID");
                                // PoolID falls back to the InstanceID, and Description and
                                // ElementName fall back to PoolID, so these text columns always
                                // get a value.
                                String poolId = SMITLUtil.getString(poolIdProp, instanceId);

                                CIMProperty primProp = dspPoolInstance.getProperty("Primordial");
                                String primordial = SMITLUtil.getString(primProp, "true");

                                CIMProperty typeProp = dspPoolInstance.getProperty("Type");
                                String type = SMITLUtil.getString(typeProp, "0");

                                //getting the total managed space
                                CIMProperty totSpaceProp = dspPoolInstance.getProperty("TotalManagedSpace");
                                String totalSpace = SMITLUtil.getString(totSpaceProp, "0");
                                // Managed space is reported in bytes, so a block size of "1" is
                                // passed. Used capacity is total minus remaining; for example, 100
                                // GB total and 40 GB remaining give 60 GB used.
                                double totCapacityGB = SMICommonUtil.convertBytesIntoGB(totalSpace, "1");

                                CIMProperty freeSpaceProp = dspPoolInstance.getProperty("RemainingManagedSpace");
                                String freeSpace = SMITLUtil.getString(freeSpaceProp, "0");
                                double freeCapacityGB = SMICommonUtil.convertBytesIntoGB(freeSpace, "1");
                                double usedCapacityGB = totCapacityGB - freeCapacityGB;

                                CIMProperty descrProp = dspPoolInstance.getProperty("Description");
                                String description = SMITLUtil.getString(descrProp, poolId);

                                CIMProperty eltNameProp = dspPoolInstance.getProperty("ElementName");
                                String eltName = SMITLUtil.getString(eltNameProp, poolId);

                                //Adding the Row Value into DO
                                add6920StoragePoolRow(se6920PoolDO, raidDeviceId, instanceId, eltName, poolId, totCapacityGB + " GB", freeCapacityGB + " GB", usedCapacityGB + " GB", description, type, primordial);

                                // Persists the single pool row built in se6920PoolDO for this key.
                                DataAccess.add(se6920PoolDO);
                                failedPoolPkList.remove(poolPk);
                            }
                        }
                    } catch (Exception poolex) {
                        out.warning("Exception while processing POOL :: " + poolPk + "::Message :" + poolex.getMessage());
                        out.throwing("StorEdge6920Util", "updateDSPPools", poolex);
                    }

                } else if (resyncKeys.existingKeys.contains(poolPk)) {
                    // Existing pools are only logged here, so their stored capacities are not
                    // refreshed.
                    out.finest("Update Existing POOL : " + poolPk);

                }
            } catch (Exception e) {
                out.warning("Exception while trying to Update POOL INFO RAID : " + raidMOName + " Pool Name : " + poolPk + e.getMessage());
                out.throwing("StorEdge6920Util", "updateDSPPools", e);
            }
        }
        // Each vanished pool key is split into device id and instance id. Only keys with exactly
        // two parts are deleted and reported.
        for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
            String poolPk = (String) resyncKeys.deletedKeys.get(i);
            out.finest("Clearing Deleted POOL : " + poolPk);
            try {
                String[] delKeys = UpdateUtil.getKeyValues(poolPk);
                if (delKeys.length == 2) {
                    deleteDSPPool(new Long(delKeys[0]), delKeys[1]);
                    String entity = "DSPPOOL_" + delKeys[1];
                    String eventMessage = entity + " DELETED";
                    // The event uses severity 3 and entity "DSPPOOL_" plus the instance id, with
                    // the RAID's managed object name as source.
                    SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                }
            } catch (Exception e) {
                out.warning("Exception while trying to Delete POOL INFO RAID : " + systemNameValue + " PoolPk : " + poolPk);
                out.throwing("StorEdge6920Util", "updateDSPPools", e);
            }
        }
        // As with disk drives, a pool whose insert failed is left out of the cache, so the next
        // pass tries to insert it again.
        latestPoolPkList.removeAll(failedPoolPkList);
        // The stored list, minus the failed keys, becomes the baseline for the next pass's diff
        // for this RAID.
        poolPkList.put(raidMOName, latestPoolPkList);
        out.finest("Updating latestPoolPkList for : " + raidMOName);
    }

    /**
     * Delete a DSPPool details from the table
     * @param raidDeviceId
     * @param instanceId
     * @throws java.lang.Exception
     *
     */
    public static void deleteDSPPool(Long raidDeviceId, String instanceId) throws Exception {
        // Builds criteria on the DEVICE_ID and INSTANCE_ID columns of StorEdgeDSPPool, joined with
        // and, and deletes the rows they select through DataAccess.
        Criteria criteria = new Criteria(new Column("StorEdgeDSPPool", "DEVICE_ID"), raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column("StorEdgeDSPPool", "INSTANCE_ID"), instanceId, 0));

        DataAccess.delete(criteria);
    }

    /**
     *Insert Chassis Details String parameters : chaName,chaEltName,version,partNo,totalPowerCords,chassisType,locked,hotswappable,serialNo,manufacturer,model,servicePhilosophy
     */
    public static void addStorEdgeDSPChassisRow(DataObject chassisDO,Object raidId,String chaName, String chaEltName,String version,String partNo,String totalPowerCords,String chaType,
                      String lock,String swap,String serialNo, String manufacturer,String chaModel,String servicePhilosophy) throws Exception {
        // Builds one StorEdgeDSPChassis row with every value stored as given and adds it to
        // chassisDO. Nothing is written until the caller passes the DataObject to DataAccess.add.
        Row dspChassisRow = new Row("StorEdgeDSPChassis");
        dspChassisRow.set("DEVICE_ID",raidId);
        dspChassisRow.set("CHA_NAME",chaName);
        dspChassisRow.set("CHA_ELEMENTNAME",chaEltName);
        dspChassisRow.set("CHA_VERSION",version);
        dspChassisRow.set("CHA_PARTNUMBER",partNo);
        dspChassisRow.set("CHA_TOTAL_POWERCORDS",totalPowerCords);
        dspChassisRow.set("CHASSISTYPE",chaType);
        dspChassisRow.set("CHA_LOCKPRESENT",lock);
        dspChassisRow.set("CHA_HOT_SWAPPABLE",swap);
        dspChassisRow.set("CHA_SERIALNUMBER",serialNo);
        dspChassisRow.set("CHA_MANUFACTURER",manufacturer);
        dspChassisRow.set("CHA_MODEL",chaModel);
        dspChassisRow.set("CHA_SERVICE_PHILOSOPHY",servicePhilosophy);
        chassisDO.addRow(dspChassisRow);
    }

    /**
     * Builds a StorEdgeDSPDiskDrive row for DEVICE_ID and DSP_DRIVE_ID and boxes both partition
     * counts as Integer. arrayName is stored in ARRAY_NAME; updateDSPDiskDrives passes the second
     * part of IdentifyingDescriptions there. The row is only added to driveDO, not persisted.
     */
    public static void addStorEdgeDiskDriveRow( DataObject driveDO,
                                                Object raidId,
                                                String dspDriveId,
                                                String dspDriveName,
                                                String driveEltName,
                                                String driveOpSt,
                                                String consumableSize,
                                                String extentSt,
                                                int maxPartition,
                                                int currPartition,
                                                String manufacturer,
                                                String model,
                                                String arrayName
                                                ) throws Exception{
        Row dspDriveRow = new Row("StorEdgeDSPDiskDrive");
        dspDriveRow.set("DEVICE_ID",raidId);
        dspDriveRow.set("DSP_DRIVE_ID",dspDriveId);
        dspDriveRow.set("DSP_DRIVE_NAME",dspDriveName);
        dspDriveRow.set("ELEMENTNAME",driveEltName);
        dspDriveRow.set("OPER_STATUS",driveOpSt);
        dspDriveRow.set("CONSUMABLE_SIZE",consumableSize);
        dspDriveRow.set("EXTENT_STATUS",extentSt);
        dspDriveRow.set("TOTAL_PARTITION",new Integer(maxPartition));
        dspDriveRow.set("CURR_PARTITION",new Integer(currPartition));
        dspDriveRow.set("MANUFACTURER",manufacturer);
        dspDriveRow.set("MODEL",model);
        dspDriveRow.set("ARRAY_NAME",arrayName);
        driveDO.addRow(dspDriveRow);
    }


    /**
     * Adds one StorEdgeDSPStorageDomain row, with every value taken as given, to domainDO without
     * persisting it.
     */
    public static void addStorEdgeDSPDomainRow(DataObject domainDO,Object raidId,String domainName,String domainEltName,
                        String domainOpSt,String domainDesc,String dedicated) throws Exception{
        Row domainRow = new Row("StorEdgeDSPStorageDomain");
        domainRow.set("DEVICE_ID",raidId);
        domainRow.set("DOMAIN_NAME",domainName);
        domainRow.set("ELEMENTNAME",domainEltName);
        domainRow.set("OPER_STATUS",domainOpSt);
        domainRow.set("DESCRIPTION",domainDesc);
        domainRow.set("DEDICATED",dedicated);
        domainDO.addRow(domainRow);
    }


        // adds row to domain volume
    public static void addStorEdgeDSPVolumeRow( DataObject volDo, Object raidId, String domainSysName,
                    String volId, String volName,String volEltName,String volDescr, String totalSize,
                    String consumableSize, String volOprSt, String volExtSt, String domainEltName,
                    String volCondn, String volState, String volType ) throws Exception{
        // Sets all fourteen columns of a StorEdgeDSPStorageVolume row from the arguments. Sizes
        // are stored as text in whatever form the caller formats them, and the row is only added
        // to volDo.
        Row volumeRow = new Row("StorEdgeDSPStorageVolume");
        volumeRow.set("DEVICE_ID",raidId);
        volumeRow.set("DOMAIN_SYS_NAME",domainSysName);
        volumeRow.set("VOLUME_ID",volId);
        volumeRow.set("VOLUME_NAME",volName);
        volumeRow.set("ELEMENTNAME",volEltName);
        volumeRow.set("DESCRIPTION",volDescr);
        volumeRow.set("TOTAL_SIZE",totalSize);
        volumeRow.set("CONSUMABLE_SIZE",consumableSize);
        volumeRow.set("OPER_STATUS",volOprSt);
        volumeRow.set("EXT_STATUS",volExtSt);
        volumeRow.set("DOMAIN_ELT_NAME",domainEltName);
        volumeRow.set("VOLUME_CONDN",volCondn);
        volumeRow.set("VOLUME_STATE",volState);
        volumeRow.set("VOLUME_TYPE",volType);
        volDo.addRow( volumeRow );
    }

    public static void addStorEdgeDSPSCSIRow( DataObject scsiDO, Object raidId,String scsiId,String domainSysName,
                            String scsiEltName,String scsiOprSt,int max_units,String initiator,
                            String inuse_luns,String mapped_volume,String volPermissions,String mapState) throws Exception{
        // Builds a StorEdgeDSPSCSIProtocolController row, boxing max_units as Integer and storing
        // the LUN, volume and permission fields as given text, then adds it to scsiDO.
        Row scsiRow = new Row("StorEdgeDSPSCSIProtocolController");
        scsiRow.set("DEVICE_ID",raidId);
        scsiRow.set("SCSI_CONT_ID",scsiId);
        scsiRow.set("DOMAIN_SYS_NAME",domainSysName);
        scsiRow.set("ELEMENTNAME",scsiEltName);
        scsiRow.set("OPER_STATUS",scsiOprSt);
        scsiRow.set("MAX_UNITS_CONTROLLED",new Integer(max_units));
        scsiRow.set("ASSOCIATED_INITIATOR",initiator);
        scsiRow.set("INUSE_LUNS",inuse_luns);
        scsiRow.set("MAPPED_VOLUMES",mapped_volume);
        scsiRow.set("VOL_PERMISSION",volPermissions);
        scsiRow.set("MAP_STATE",mapState);
        scsiDO.addRow( scsiRow );
    }

    public static void addStorEdgeDSPProcessorRow(DataObject processorDO, Object raidId,String processorName,String dedicated) throws Exception{
        // Adds a three-column StorEdgeDSPProcessorSystem row to processorDO; the caller persists
        // it.
        Row processorRow = new Row("StorEdgeDSPProcessorSystem");
        processorRow.set("DEVICE_ID",raidId);
        processorRow.set("NAME",processorName);
        processorRow.set("DEDICATED",dedicated);
        processorDO.addRow(processorRow);
    }

    public static void addStorEdgeDSPFCPortRow(DataObject fcPortDO,Object raidId,Object portDevId,String processorName,String portName,String portId,
                                        String nodeWwn,String portWwn,String fcId,String eltName,String speed, String type, String operstatus,
                                        String autoSense,String otherIdentity, String linkTech, String replication) throws Exception{

        // Column names differ from several parameter names: portDevId goes to PORT_SAN_ID, portWwn
        // to PERMANENT_ADDRESS, fcId to NETWORK_ADDRESS, replication to REPRODUCTION and linkTech
        // to LINK_TECHNOLODY. The column names are used as they stand, since they select the
        // table's columns.
        Row portRow = new Row("StorEdgeDSPFCPort");
        portRow.set("DEVICE_ID",raidId);
        portRow.set("PORT_SAN_ID",portDevId);
        portRow.set("PROCESSOR_NAME", processorName);
        portRow.set("PORT_NAME",portName);
        portRow.set("PORT_ID",portId);
        portRow.set("NODE_WWN",nodeWwn);
        portRow.set("PERMANENT_ADDRESS",portWwn);
        portRow.set("NETWORK_ADDRESS",fcId);
        portRow.set("SPEED",speed);
        portRow.set("ELEMENTNAME",eltName);
        portRow.set("PORT_TYPE",type);
        portRow.set("OPER_STATUS",operstatus);
        portRow.set("AUTO_SENSE", autoSense);
        portRow.set("OTHER_IDENTITY",otherIdentity);
        portRow.set("LINK_TECHNOLODY",linkTech);
        portRow.set("REPRODUCTION",replication);
        fcPortDO.addRow(portRow);
    }

    public static void add6920StoragePoolRow(DataObject se6920PoolDO, Object raidDeviceId, String instanceId, String eltName, String poolId, String totCapacity, String freeCapacityGB, String usedCapacityGB, String description, String type, String primordial) throws Exception {
        // Capacity arguments arrive as text; updateDSPPools passes GB values with " GB" appended.
        // The row is added to se6920PoolDO, and the caller persists it with DataAccess.add.
        Row poolRow = new Row("StorEdgeDSPPool");
        poolRow.set("DEVICE_ID", raidDeviceId);
        poolRow.set("INSTANCE_ID", instanceId);
        poolRow.set("ELEMENTNAME", eltName);
        poolRow.set("POOLID", poolId);
        poolRow.set("TOT_CAPACITY", totCapacity);
        poolRow.set("FREE_CAPACITY", freeCapacityGB);
        poolRow.set("USED_CAPACITY", usedCapacityGB);
        poolRow.set("DESCRIPTION", description);
        poolRow.set("TYPE", type);
        poolRow.set("PRIMORDIAL", primordial);
        se6920PoolDO.addRow(poolRow);
    }

}
