package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileAttachedStorage;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileCIFS;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileCheckPoint;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileControlStation;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDataMover;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDeduplication;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileDisk;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileEnvironment;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileMirrorView;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileReplicate;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStatusInfo;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePool;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePoolFSLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileStoragePoolVolumeLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileSystem;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileSystemDiskLink;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileVirtualDataMover;
import com.adventnet.san.utils.EMCVNXFileInfo.EMCVNXFileVolume;

import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Instances hold plain, unsynchronized per-device state (raidDeviceId, raidDeviceIdInLong,
 * isDiscovery). Each add, compare or status call therefore acts on whichever device id was set
 * last on that instance. The two static helpers need no instance.
 */
public class EMCVNXFileUtils
{
    /**
     * The flag fixes the mode for the life of the instance: true makes checkAllComponentStatus
     * raise an event for every status entry, false makes it compare against stored values and
     * write back only changes. The device id fields stay null until addManagedObjectInfo or
     * compareComponents sets them.
     */
    public EMCVNXFileUtils(boolean isDiscovery)
    {
        this.isDiscovery = isDiscovery;
    }
    /************< Validate response for configuration >*/
    public static synchronized boolean isValidResponse(String source , String matchPattern)
    {   
        // Null or empty input counts as invalid without any scan. A null matchPattern is not
        // checked here; it fails later in indexOf and lands in the catch below.
        if(source == null || source.equals(""))
        {
            return false;
        }
        try
        {
            // Each line is judged on its own, so the reply is valid as soon as any single line
            // qualifies. No later line is read after a true result.
            String[] sourceArr = source.split("\n");
            for(String s : sourceArr)
            {   
                out.info("[EMCVNXFileUtils - isValidResponse]  Parsing Line :"+s);
                // The line is lower-cased and stripped of all whitespace before the substring
                // search, so matchPattern must itself be lower-case with no spaces to ever match.
                // For example "Disk Status : OK" becomes "diskstatus:ok", which matches
                // "diskstatus" but never "Disk Status". A matching line that fails the split tests
                // below does not end the scan.
                if(s.toLowerCase().replaceAll("\\s+","").indexOf(matchPattern) != -1)
                {
                    out.info("[EMCVNXFileUtils - isValidResponse] Match Pattern found in the line :"+s);
                    // The key/value test runs on the original line, not the normalized one.
                    // String.split drops trailing empty parts: "Status = OK" gives two parts and
                    // returns true, "Status =" gives one part and falls through to the colon test,
                    // and "a=b=c" gives three. A colon line such as "Status: OK" passes the second
                    // test.
                    if(s.split("=").length == 2)
                    {
                        return true;
                    }
                    else if(s.split(":").length == 2)
                    {
                        return true;           
                    }
                }
            }
            // Reached when no line both contains the pattern and splits into exactly two parts on
            // '=' or ':'.
            return false;
        }
        catch(Exception e)
        {
            // Any exception, such as the NullPointerException from a null matchPattern, is
            // reported as an invalid response rather than thrown.
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils - isValidResponse] Exception while checking the response :Message :"+e.getMessage());
        }
        return false;
    }
 /****************** <Control Station Information > *********************/
    public void addControlStationInfo(List<EMCVNXFileControlStation> controlStationList)
    {
        // Builds one VNXControlStation row per list entry and stores them all with one
        // DataAccess.add at the end. raidDeviceId must already be set by addManagedObjectInfo or
        // compareComponents, because every row takes it as RAID_ID. A null list throws on
        // iteration and is only logged by the outer catch. An empty list still reaches
        // DataAccess.add, with no rows.
        try
        {
            // The DataObject only collects rows in memory. Nothing reaches the database until
            // DataAccess.add runs after the loop, so the whole batch is handed over in one call.
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addDataMoverInformation ] Inserting Control Station Information Start");
            for(EMCVNXFileControlStation controlStation : controlStationList)
            {
                // The per-entry try logs and skips a failing entry while the remaining entries
                // still get their rows.
                try
                {

                    Row vnxControlStation = new Row("VNXControlStation"); 
                    vnxControlStation.set("RAID_ID",raidDeviceId);
                    // getStringValue turns null or empty attribute values into "-", so every text
                    // column receives a value and a dash marks data the array did not report.
                    vnxControlStation.set("HOST_NAME",getStringValue(controlStation.getHostName()));
                    vnxControlStation.set("VERSION",getStringValue(controlStation.getVersion()));
                    vnxControlStation.set("LOCATION",getStringValue(controlStation.getLocation()));

                    vnxControlStation.set("IPV4_ADDRESS",getStringValue(controlStation.getIpV4Address()));
                    vnxControlStation.set("IPV4_GATEWAY",getStringValue(controlStation.getIpV4Gateway()));
                    vnxControlStation.set("IPV4_NETMASK",getStringValue(controlStation.getIpV4NetMask()));
                    vnxControlStation.set("IPV6_ADDRESS",getStringValue(controlStation.getIpV6Address()));
                    vnxControlStation.set("IPV6_GATEWAY",getStringValue(controlStation.getIpV6Gateway()));

                    vnxControlStation.set("CONTROLSTATION_STATUS",getStringValue(controlStation.getStatus()));
                    vnxControlStation.set("STAND_BY_LOCATION",getStringValue(controlStation.getStandByLocation()));
                    vnxControlStation.set("DNS_DOMAIN",getStringValue(controlStation.getDnsDomain()));
                    vnxControlStation.set("STAND_BY_STATUS",getStringValue(controlStation.getStandByStatus()));
                    vnxControlStation.set("DNS_SERVER",getStringValue(controlStation.getDnsServer()));
                    raidSanObject.addRow(vnxControlStation);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addControlStationInformation ] Exception while inserting control station information :Control Station :"+controlStation+":Message : "+e.getMessage());

                }
            }
            // Stores every row gathered in the loop in one call. If it throws, the outer catch
            // logs it and the method returns normally, so callers get no sign of the failure.
            DataAccess.add(raidSanObject);
            out.info("[EMCVNXFileUtils : addDataMoverInformation ] Inserting Control Station Information End");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addControlStationInformation ] Exception while inserting control station information :message:"+e.getMessage());

        }
    }
    /****************** <Data Mover Information > *********************/
    public void addDataMoverInfo(List<EMCVNXFileDataMover> dataMoverList)
    {
        // Follows the same batch-then-store flow as the control-station method, writing
        // VNXDataMover rows with MOVER_ID and the mover attributes. RAID_ID again comes from the
        // raidDeviceId field, so that field must be set before this runs.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addDataMoverInformation ] Inserting DataMover Information Start");
            for(EMCVNXFileDataMover dataMover : dataMoverList)
            {
                try
                {

                    Row vnxDataMover = new Row("VNXDataMover"); 
                    vnxDataMover.set("RAID_ID",raidDeviceId);
                    vnxDataMover.set("MOVER_ID",getStringValue(dataMover.getDataMoverId()));
                    vnxDataMover.set("MOVER_NAME",getStringValue(dataMover.getDataMoverName()));
                    vnxDataMover.set("MOVER_ACL",getStringValue(dataMover.getAcl()));
                    vnxDataMover.set("OWNER",getStringValue(dataMover.getOwner()));

                    vnxDataMover.set("MOVER_TYPE",getStringValue(dataMover.getType()));
                    vnxDataMover.set("SLOT",getStringValue(dataMover.getSlot()));
                    vnxDataMover.set("STAND_BY",getStringValue(dataMover.getStandBy()));
                    vnxDataMover.set("POLICY",getStringValue(dataMover.getPolicy()));
                    vnxDataMover.set("MOVER_STATUS",getStringValue(dataMover.getStatus()));

                    vnxDataMover.set("DEFINED",getStringValue(dataMover.getDefined()));
                    vnxDataMover.set("ACTUAL",getStringValue(dataMover.getActual()));
                    raidSanObject.addRow(vnxDataMover);
                }
                catch(Exception e)
                {

                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDataMoverInformation ] Exception while inserting DataMover information :Data Mover :"+dataMover+":Message : "+e.getMessage());

                }
            }
            // This end message is logged before DataAccess.add, so seeing it does not mean the
            // rows were stored. A failure in the add is logged afterwards by the outer catch.
            out.info("[EMCVNXFileUtils : addDataMoverInformation ] Inserting Data mover Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addDataMoverInformation ] Exception while inserting data Mover information :message:"+e.getMessage());

        }
    }
    /****************** <Virtual Data Mover Information > *********************/
    public void addVirtualDataMoverInfo(List<EMCVNXFileVirtualDataMover> vDataMoverList)
    {
        // Writes VNXVirtualDataMover rows. Id, name, ACL and type use the same columns as data
        // movers, with mounted and root file system, server and I18N mode added. Rows are batched
        // and stored once after the loop.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addvirtualDataMoverInformation ] Inserting Virtual DataMover Information Start");
            for(EMCVNXFileVirtualDataMover vDataMover : vDataMoverList)
            {
                try
                {
                    Row vnxVDataMover = new Row("VNXVirtualDataMover"); 
                    vnxVDataMover.set("RAID_ID",raidDeviceId);
                    vnxVDataMover.set("MOVER_ID",getStringValue(vDataMover.getDataMoverId()));
                    vnxVDataMover.set("MOVER_NAME",getStringValue(vDataMover.getDataMoverName()));
                    vnxVDataMover.set("MOVER_ACL",getStringValue(vDataMover.getAcl()));
                    vnxVDataMover.set("MOVER_TYPE",getStringValue(vDataMover.getType()));

                    vnxVDataMover.set("MOUNTED_FS",getStringValue(vDataMover.getMountedFS()));
                    vnxVDataMover.set("ROOT_FS",getStringValue(vDataMover.getRootFS()));
                    vnxVDataMover.set("SERVER",getStringValue(vDataMover.getServer()));

                    vnxVDataMover.set("I18N_MODE",getStringValue(vDataMover.getI18Mode()));
                    vnxVDataMover.set("MOVER_STATUS",getStringValue(vDataMover.getStatus()));
                    vnxVDataMover.set("DEFINED",getStringValue(vDataMover.getDefined()));
                    vnxVDataMover.set("ACTUAL",getStringValue(vDataMover.getActual()));
                    raidSanObject.addRow(vnxVDataMover);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDataMoverInformation ] Exception while inserting Virtual DataMover information :Data Mover :"+vDataMover+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addDataMoverInformation ] Inserting Virtual Data mover Information End");
            // A single add stores the whole batch. An exception here is logged by the outer catch
            // and the method still returns normally.
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addVirtualDataMoverInfo ] Exception while inserting virtual data Mover information :message:"+e.getMessage());
        }
    }
    /****************** <File System Information > *********************/
    public void addFileSystemInfo(List<EMCVNXFileSystem> fileSystemList)
    {

        // Logged outside the try, so it appears even when the list is null and the loop fails at
        // once.
        out.info("[EMCVNXFileUtils : addvirtualDataMoverInformation ] Inserting File System Information Start");

        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            // Used for the full list at discovery and, from compareComponents, for only the file
            // systems found to be new. It only inserts and never looks for an existing row with
            // the same FS_ID.
            for(EMCVNXFileSystem fileSystem : fileSystemList)
            {
                try
                {
                    Row fileSystemRow = new Row("VNXFileSystem");
                    fileSystemRow.set("RAID_ID",raidDeviceId);
                    fileSystemRow.set("FS_ID",getStringValue(fileSystem.getFileSystemId()));
                    fileSystemRow.set("FS_NAME",getStringValue(fileSystem.getFileSystemName()));
                    // Upper-casing runs after getStringValue, so a missing value is stored as "-"
                    // and a reported value such as "true" is stored as "TRUE".
                    fileSystemRow.set("FS_IN_USE",getStringValue(fileSystem.getInUse()).toUpperCase());
                    fileSystemRow.set("FS_TYPE",getStringValue(fileSystem.getType()));
                    fileSystemRow.set("FS_ACL",getStringValue(fileSystem.getAcl()));

                    fileSystemRow.set("WORM",getStringValue(fileSystem.getWorm()));
                    fileSystemRow.set("WORM_CLOCK",getStringValue(fileSystem.getWormClock()));
                    fileSystemRow.set("WORM_MAX_RETENTION_DATE",getStringValue(fileSystem.getWormMaxRetentionDate()));
                    fileSystemRow.set("WORM_MAX_RETENTION_PERIOD",getStringValue(fileSystem.getWormMaxRetentionPeriod()));
                    fileSystemRow.set("WORM_DEF_RETENTION_PERIOD",getStringValue(fileSystem.getWormDefRetentionPeriod()));
                    fileSystemRow.set("WORM_MIN_RETENTION_PERIOD",getStringValue(fileSystem.getWormMinRetentionPeriod()));
                    fileSystemRow.set("FLR_AUTO_LOCK",getStringValue(fileSystem.getFlrAutoLock()));
                    fileSystemRow.set("FLR_POLICY_INTERVAL",getStringValue(fileSystem.getFlrPolicyInterval()));
                    fileSystemRow.set("FLR_AUTO_DELETE",getStringValue(fileSystem.getFlrAutoDelete()));

                    fileSystemRow.set("VOLUME",getStringValue(fileSystem.getVolume()));
                    fileSystemRow.set("FLR_EPOCH_YEAR",getStringValue(fileSystem.getFlrEpochYear()));
                    fileSystemRow.set("POOL",getStringValue(fileSystem.getPool()));
                    fileSystemRow.set("MEMBER_OF",getStringValue(fileSystem.getMemberOf()));
                    fileSystemRow.set("RW_SERVER",getStringValue(fileSystem.getRwServer()));
                    fileSystemRow.set("RO_SERVER",getStringValue(fileSystem.getRoServer()));
                    fileSystemRow.set("RW_VDMS",getStringValue(fileSystem.getRwVdms()));
                    fileSystemRow.set("RO_VDMS",getStringValue(fileSystem.getRoVdms()));

                    fileSystemRow.set("AUTO_EXTENT",getStringValue(fileSystem.getAutoExtent()));
                    fileSystemRow.set("THIN",getStringValue(fileSystem.getThin()));
                    fileSystemRow.set("DEDUPLICATION",getStringValue(fileSystem.getDeduplication()));
                    fileSystemRow.set("CHECKPOINTS",getStringValue(fileSystem.getCheckpoints()));
                    fileSystemRow.set("THIN_STORAGE",getStringValue(fileSystem.getThinStorage()));
                    fileSystemRow.set("TIERING_POLICY",getStringValue(fileSystem.getTieringPolicy()));
                    fileSystemRow.set("COMPRESSED",getStringValue(fileSystem.getCompressed()));
                    fileSystemRow.set("MIRRORED",getStringValue(fileSystem.getMirrored()));

                    fileSystemRow.set("STOR_DEVS",getStringValue(fileSystem.getStorDevs()));
                    fileSystemRow.set("FS_TOTAL_SIZE",getStringValue(fileSystem.getFsTotalSize()));
                    fileSystemRow.set("FS_AVAILABLE_SIZE",getStringValue(fileSystem.getFsAvailSize()));
                    fileSystemRow.set("FS_USED_SIZE",getStringValue(fileSystem.getFsUsedSize()));
                    // The percentage comes from total and used sizes after getStringValue, so
                    // missing sizes arrive as "-" and give -99. Example: total "1000" and used
                    // "250" give 25.0, longValue 25, then Integer 25 by way of its string form. If
                    // the Long result does not fit an int, Integer.valueOf throws and the
                    // per-entry catch skips this file system row.
                    fileSystemRow.set("FS_USED_PERCENTAGE",Integer.valueOf(""+calculatePercentage(getStringValue(fileSystem.getFsTotalSize()),getStringValue(fileSystem.getFsUsedSize()))));
                    fileSystemRow.set("CKPT_TOTAL_SIZE",getStringValue(fileSystem.getCkptTotalSize()));
                    fileSystemRow.set("CKPT_AVAILABLE_SIZE",getStringValue(fileSystem.getCkptAvailSize()));

                    fileSystemRow.set("CKPT_USED_SIZE",getStringValue(fileSystem.getCkptUsedSize()));
                    fileSystemRow.set("VOL_TOTAL_SIZE",getStringValue(fileSystem.getVolTotalSize()));
                    fileSystemRow.set("VOL_AVAILABLE_SIZE",getStringValue(fileSystem.getVolAvailSize()));
                    fileSystemRow.set("VOL_USED_SIZE",getStringValue(fileSystem.getVolUsedSize()));
                    fileSystemRow.set("CKPT_SAVVOL_USAGE",getStringValue(fileSystem.getCkptSavvolUsage()));
                    fileSystemRow.set("CKPT_OF",getStringValue(fileSystem.getCkptOf()));
                    fileSystemRow.set("UNITS",getStringValue(fileSystem.getStorageUnit()));
                    raidSanObject.addRow(fileSystemRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDataMoverInformation ] Exception while inserting File System information :File System :"+fileSystem+":Message : "+e.getMessage());

                }
            }
            out.info("[EMCVNXFileUtils : addvirtualDataMoverInformation ] Inserting File System Information End");
            // One DataAccess.add stores all file system rows built above.
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addFileSystemInfo ] Exception while inserting  File System information :message:"+e.getMessage());
        }
    }

    /****************< Delete the components >**********************************/
    public void deleteComponent(String tableName , List<String> columnValues , String columnName , Long deviceId)
    {
        // Deletes matching rows one value at a time, each with its own delete call, so a failing
        // value is logged and the rest are still deleted. An empty list deletes nothing. Rows must
        // match on RAID_ID and on the given column together, so the same value stored under
        // another device is left alone.
        for(String columnValue : columnValues)
        {
            try
            {
                // The RAID_ID column is built from the tableName argument, so tableName must be
                // the table that holds both RAID_ID and columnName. The criteria alone tells
                // DataAccess.delete which table to act on.
                Criteria criteria = new Criteria(new Column(tableName,"RAID_ID"),deviceId,QueryConstants.EQUAL);

                criteria = criteria.and(new Criteria(new Column(tableName,columnName),columnValue,QueryConstants.EQUAL));

                DataAccess.delete(criteria);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                out.warning("[EMCVNXFileUtils - delete Component] Exception while deleting the component name :"+columnValue+":Table Name :"+tableName);

            }
        }
    }
    /****************** <Storage Pool Information > *********************/
    public void addStoragePoolInfo(List<EMCVNXFileStoragePool> storagePoolList)
    {
        // Batches one VNXStoragePool row per pool and stores them with a single DataAccess.add
        // after the loop. A failing pool is logged and left out of the batch.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addStoragePoolInfo ] Inserting Storage Pool Start");
            for(EMCVNXFileStoragePool storagePool : storagePoolList)
            {
                try
                {

                    Row storagePoolRow = new Row("VNXStoragePool");

                    storagePoolRow.set("RAID_ID",raidDeviceId);
                    storagePoolRow.set("POOL_ID",getStringValue(storagePool.getStoragePoolId()));
                    storagePoolRow.set("POOL_NAME",getStringValue(storagePool.getStoragePoolName()));
                    storagePoolRow.set("DESCRIPTION",getStringValue(storagePool.getDescription()));
                    storagePoolRow.set("POOL_ACL",getStringValue(storagePool.getAcl()));

                    storagePoolRow.set("POOL_IN_USE",getStringValue(storagePool.getInUse()));
                    storagePoolRow.set("STORAGE_SYSTEM",getStringValue(storagePool.getStorageSystem()));
                    storagePoolRow.set("DEFAULT_SLICE_FLAG",getStringValue(storagePool.getDefaultSliceFlag()));
                    storagePoolRow.set("IS_USER_DEFINED",getStringValue(storagePool.getIsUserDefined()));
                    storagePoolRow.set("THIN",getStringValue(storagePool.getThin()));
                    storagePoolRow.set("DISK_TYPE",getStringValue(storagePool.getDiskType()));

                    storagePoolRow.set("SERVER_VISIBILITY",getStringValue(storagePool.getServerVisibility()));
                    storagePoolRow.set("IS_GREEDY",getStringValue(storagePool.getIsGreedy()));
                    storagePoolRow.set("TEMPLATE_POOL",getStringValue(storagePool.getTemplatePool()));
                    storagePoolRow.set("NUM_OF_STRIPED_MEMBERS",getStringValue(storagePool.getNumOfStripedMembers()));
                    storagePoolRow.set("STRIPE_SIZE",getStringValue(storagePool.getStripeSize()));
                    raidSanObject.addRow(storagePoolRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addStoragePoolInfo ] Exception while inserting Storage Pool information :storage Pool:"+storagePool+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addStoragePoolInfo ] Inserting Storage Pool Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addStoragePoolInfo ] Exception while inserting storage Pool information :message:"+e.getMessage());
        }
    }
    /****************** <Disk Information > *********************/
    public void addDiskInfo(List<EMCVNXFileDisk> diskList)
    {
        // Records each disk twice in one batch: as a disk managed object through
        // SANDiskUtil.addDiskDrive and as a VNXDisk row. Both id fields must be set: the
        // managed-object name and parent id use raidDeviceIdInLong, and the row uses raidDeviceId.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            // The parent name is looked up once from the numeric device id and shared as
            // MO_PARENT_NAME by every disk in the list.
            String moName = SANDBUtil.getMONameFromDeviceId(raidDeviceIdInLong);
            out.info("[EMCVNXFileUtils : addDiskInfo ] Inserting Disk Information Start");
            for(EMCVNXFileDisk disk : diskList)
            {
                Properties diskProp = new Properties();
                // Disk managed-object names join the numeric device id and the disk id, so device
                // 12 with disk id "d7" gives "12_DISK_d7". Names stay unique per device only while
                // disk ids are unique.
                String diskMOName = raidDeviceIdInLong + "_DISK_" + disk.getDiskId();
                out.info("[ EMCVNXFileUtils - addDiskInfo ] Disk MO Name = "+diskMOName);
                // Managed Object properties of the disk
                diskProp.put("MO_PARENT_NAME", moName);
                // Every value put here must be non-null: Properties is a Hashtable and rejects
                // null values. These puts sit outside both inner try blocks, so a disk with no
                // name, type, size or in-use value, or a null raidDeviceIdInLong, throws into the
                // outer catch. That catch ends the method before DataAccess.add, and no disk in
                // this call is stored.
                diskProp.put("MO_NAME", diskMOName);
                diskProp.put("MO_DISPLAY_NAME", disk.getDiskName());
                diskProp.put("MO_TYPE", "DISK");
                diskProp.put("MO_IS_CONTAINER", "false");
                diskProp.put("MO_MODEL_ID", "53");
                diskProp.put("PARENT_ID", raidDeviceIdInLong);
                diskProp.put("DISK_TYPE",disk.getType());
                diskProp.put("RAW_CAPACITY",disk.getSize());
                diskProp.put("ONLINE_STATE",disk.getInUse());
                try
                {
                    out.info("[EMCVNXFileUtils : addDiskInfo ] Disk Property Sent to SANDiskUtil:"+diskProp);
                    // addDiskDrive receives the same DataObject along with the model id string and
                    // raidDeviceId. A failure here is logged on its own and does not stop the
                    // VNXDisk row below.
                    SANDiskUtil.addDiskDrive(raidSanObject, "53", raidDeviceId,diskProp);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDiskInfo ] Exception while inserting Disk information into Mo table:Disk :"+disk+":Message : "+e.getMessage());
                }
                // Runs whether or not the managed-object step succeeded, so a disk can end up with
                // a VNXDisk row but no managed object.
                try
                {
                    Row vnxDiskRow = new Row("VNXDisk");
                    vnxDiskRow.set("RAID_ID",raidDeviceId);
                    vnxDiskRow.set("DISK_ID",getStringValue(disk.getDiskId()));
                    vnxDiskRow.set("DISK_NAME",getStringValue(disk.getDiskName()));
                    vnxDiskRow.set("SIZE",getStringValue(disk.getSize()));
                    vnxDiskRow.set("STORAGE_DEVICE_ID",getStringValue(disk.getStorageDeviceId()));
                    vnxDiskRow.set("DISK_TYPE",getStringValue(disk.getType()));
                    vnxDiskRow.set("DISK_IN_USE",getStringValue(disk.getInUse()));
                    vnxDiskRow.set("SERVERS",getStringValue(disk.getServers()));
                    vnxDiskRow.set("UNITS",getStringValue(disk.getUnits()));
                    raidSanObject.addRow(vnxDiskRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDiskInfo ] Exception while inserting Disk information :Disk :"+disk+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addDiskInfo ] Inserting disk Information End");
            // Both kinds of disk data collected above go to the database in this one call.
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addDiskInfo ] Exception while inserting Disk information :message:"+e.getMessage());
        }
    }
    /****************** <Volume Information > *********************/
    public void addVolumeInfo(List<EMCVNXFileVolume> volumeList)
    {
        // Batches VNXVolume rows and stores them once. compareComponents also calls it, passing
        // only the newly found volumes.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addDiskInfo ] Inserting Volume Information Start");
            for(EMCVNXFileVolume volume : volumeList)
            {
                try
                {
                    Row vnxVolumeRow = new Row("VNXVolume");
                    vnxVolumeRow.set("RAID_ID",raidDeviceId);
                    vnxVolumeRow.set("VOLUME_ID",getStringValue(volume.getVolumeId()));
                    vnxVolumeRow.set("VOLUME_NAME",getStringValue(volume.getVolumeName()));
                    vnxVolumeRow.set("VOLUME_TYPE",getStringValue(volume.getType()));
                    vnxVolumeRow.set("VOLUME_IN_USE",getStringValue(volume.getInUse()));
                    vnxVolumeRow.set("VOLUME_ACL",getStringValue(volume.getAcl()));
                    vnxVolumeRow.set("CLIENT_TYPE",getStringValue(volume.getClientType()));
                    vnxVolumeRow.set("CLIENT_ID",getStringValue(volume.getClientId()));
                    vnxVolumeRow.set("TOTAL_SPACE",getStringValue(volume.getTotalSpace()));
                    vnxVolumeRow.set("USED_SPACE",getStringValue(volume.getUsedSpace()));
                    vnxVolumeRow.set("AVAILABLE_SPACE",getStringValue(volume.getAvailSpace()));
                    // Derived from total and used space the same way as the file system
                    // percentage. "-" or unparsable sizes give -99, and total "400" with used
                    // "100" gives 25.
                    vnxVolumeRow.set("USED_PERCENTAGE",Integer.valueOf(""+calculatePercentage(getStringValue(volume.getTotalSpace()),getStringValue(volume.getUsedSpace()))));
                    vnxVolumeRow.set("UNITS",getStringValue(volume.getUnits()));
                    raidSanObject.addRow(vnxVolumeRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addVolumeInfo ] Exception while inserting Volume information :Volume :"+volume+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addVolumeInfo ] Inserting Volume Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : EMCVNXFileVolume ] Exception while inserting Volume information :message:"+e.getMessage());
        }
    }
    /****************** <Replication Session Information > *********************/
    public void addReplicateInfo(List<EMCVNXFileReplicate> replicateInfo )
    {
        // Writes one VNXReplicate row per replication session, holding session identity, source
        // and destination endpoints and ports, sync time and transfer figures. Every value passes
        // through getStringValue, so rates and sizes are stored as text, with "-" for missing
        // ones.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : ReplicationSession ] Inserting ReplicationSession Information Start");
            for(EMCVNXFileReplicate replicate : replicateInfo)
            {
                try
                {
                    Row vnxReplicateeRow = new Row("VNXReplicate");
                    vnxReplicateeRow.set("RAID_ID",raidDeviceId);
                    vnxReplicateeRow.set("SESSION_ID",getStringValue(replicate.getSessionId()));
                    vnxReplicateeRow.set("SESSION_NAME",getStringValue(replicate.getSessionName()));
                    vnxReplicateeRow.set("SOURCE_STATUS",getStringValue(replicate.getSourceStatus()));
                    vnxReplicateeRow.set("NETWORK_STATUS",getStringValue(replicate.getNetworkStatus()));

                    vnxReplicateeRow.set("DESTINATION_STATUS",getStringValue(replicate.getDestinationStatus()));
                    vnxReplicateeRow.set("LAST_SYNC_TIME",getStringValue(replicate.getLastSyncTime()));
                    vnxReplicateeRow.set("TYPE",getStringValue(replicate.getType()));
                    vnxReplicateeRow.set("CELERRA_NETWORK_SERVER",getStringValue(replicate.getCelerraNetworkServer()));
                    vnxReplicateeRow.set("DART_INTECONNECT",getStringValue(replicate.getDartInterconnect()));

                    vnxReplicateeRow.set("PEER_DART_INTERTCONNECT",getStringValue(replicate.getPeerDartInterconnect()));
                    vnxReplicateeRow.set("REPLICATION_ROLE",getStringValue(replicate.getReplicationRole()));
                    vnxReplicateeRow.set("SOURCE_FILE_SYSTEM",getStringValue(replicate.getSourceFileSystem()));
                    vnxReplicateeRow.set("SOURCE_DATA_MOVER",getStringValue(replicate.getSourceDataMover()));
                    vnxReplicateeRow.set("SOURCE_INTERFACE",getStringValue(replicate.getSourceInterface()));
                    vnxReplicateeRow.set("CONTROL_PORT",getStringValue(replicate.getControlPort()));

                    vnxReplicateeRow.set("SOURCE_CURRENT_DATA_PORT",getStringValue(replicate.getSourceCurrentDataPort()));
                    vnxReplicateeRow.set("DESTINATION_FILE_SYSTEM",getStringValue(replicate.getDestinationFileSystem()));
                    vnxReplicateeRow.set("DESTINATION_DATA_MOVER",getStringValue(replicate.getDestinationDataMover()));
                    vnxReplicateeRow.set("DESTINATION_INTERFACE",getStringValue(replicate.getDestinationInterface()));
                    vnxReplicateeRow.set("DESTINATION_CONTROL_PORT",getStringValue(replicate.getDestinationControlPort()));
                    vnxReplicateeRow.set("DESTINATION_DATA_PORT",getStringValue(replicate.getDestinationDataPort()));

                    vnxReplicateeRow.set("MAX_OUTOF_SYNC_TIME",getStringValue(replicate.getMaxOutOfSyncTime()));
                    vnxReplicateeRow.set("NEXT_TRANSFER_SIZE",getStringValue(replicate.getNextTransferSize()));
                    vnxReplicateeRow.set("LATEST_SNAP_SOURCE",getStringValue(replicate.getLatestSnapSource()));
                    vnxReplicateeRow.set("LATEST_SNAP_DESTINATION",getStringValue(replicate.getLatestSnapDestination()));
                    vnxReplicateeRow.set("CURRENT_TRANSFER_SIZE",getStringValue(replicate.getCurrentTransferSize()));
                    vnxReplicateeRow.set("CURRENT_TRANSFER_REMAIN",getStringValue(replicate.getCurrentTransferRemain()));

                    vnxReplicateeRow.set("ESTIMATED_COMPLETION_TIME",getStringValue(replicate.getEstimatedCompletionTime()));
                    vnxReplicateeRow.set("IS_TRANSFER_FULL_COPY",getStringValue(replicate.getIsCurrentTransferFullCopy()));
                    vnxReplicateeRow.set("CURRENT_TRANSFER_RATE",getStringValue(replicate.getCurrentTransferRate()));
                    vnxReplicateeRow.set("CURRENT_READ_RATE",getStringValue(replicate.getCurrentReadRate()));
                    vnxReplicateeRow.set("CURRENT_WRITE_RATE",getStringValue(replicate.getCurrentWriteRate()));
                    vnxReplicateeRow.set("PREVIOUS_TRANSFER_RATE",getStringValue(replicate.getPreviousTransferRate()));
                    vnxReplicateeRow.set("PREVIOUS_READ_RATE",getStringValue(replicate.getPreviousReadRate()));
                    vnxReplicateeRow.set("PREVIOUS_WRITE_RATE",getStringValue(replicate.getPreviousWriteRate()));
                    vnxReplicateeRow.set("AVERAGE_TRANSFER_RATE",getStringValue(replicate.getAverageTransferRate()));
                    vnxReplicateeRow.set("AVERATE_READ_RATE",getStringValue(replicate.getAverageReadRate()));
                    vnxReplicateeRow.set("AVERATE_WRITE_RATE",getStringValue(replicate.getAverageWriteRate()));
                    vnxReplicateeRow.set("TRANSFER_UNIT",getStringValue(replicate.getTransferUnit()));
                    raidSanObject.addRow(vnxReplicateeRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addReplicateInfo ] Exception while inserting Replication information :Replication Session :"+replicate+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addReplicateInfo ] Inserting Replication Information End");
            // A single add stores every session row. A failure is logged and not rethrown.
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addReplicateInfo ] Exception while inserting Replicate Session  information :message:"+e.getMessage());
        }
    }
    /****************** <Mirror View Information > *********************/
    public void addMirrorViewInfo(List <EMCVNXFileMirrorView> mirrorViewInfo)
    {
        // Batches VNXMirrorView rows, one per mirror. As in the other add methods, an entry that
        // fails is skipped, and the batch is stored with one add after the loop.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addMirrorViewInfo ] Inserting Disk Information Start");
            for(EMCVNXFileMirrorView mirrorView : mirrorViewInfo)
            {
                try
                {
                    Row vnxMirrorRow = new Row("VNXMirrorView");
                    vnxMirrorRow.set("RAID_ID",raidDeviceId);
                    vnxMirrorRow.set("NAME",getStringValue(mirrorView.getName()));
                    vnxMirrorRow.set("DESCRIPTION",getStringValue(mirrorView.getDescription()));
                    vnxMirrorRow.set("UID",getStringValue(mirrorView.getUid()));
                    vnxMirrorRow.set("STATE",getStringValue(mirrorView.getState()));
                    vnxMirrorRow.set("ROLE",getStringValue(mirrorView.getRole()));
                    vnxMirrorRow.set("MIRROR_CONDITION",getStringValue(mirrorView.getCondition()));
                    vnxMirrorRow.set("RECOVERY_POLICY",getStringValue(mirrorView.getRecoveryPolicy()));
                    vnxMirrorRow.set("NUM_OF_MIRRORS",getStringValue(mirrorView.getNumOfMirrors()));
                    vnxMirrorRow.set("MODE",getStringValue(mirrorView.getMode()));
                    vnxMirrorRow.set("OWNER",getStringValue(mirrorView.getOwner()));
                    vnxMirrorRow.set("MIRRORED_DISK",getStringValue(mirrorView.getMirroredDisks()));
                    vnxMirrorRow.set("LOCAL_CLARIION_ID",getStringValue(mirrorView.getLocalClariionId()));
                    vnxMirrorRow.set("REMOTE_CLARIION_ID",getStringValue(mirrorView.getRemoteClariionId()));
                    vnxMirrorRow.set("MIRROR_DIRECTION",getStringValue(mirrorView.getMirrorDirection()));
                    raidSanObject.addRow(vnxMirrorRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addMirrorViewInfo ] Exception while inserting Mirror View information :Mirror View :"+mirrorView+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addMirrorViewInfo ] Inserting Mirror View Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addMirrorViewInfo ] Exception while inserting MirrorView  information :message:"+e.getMessage());
        }
    }
    /****************** <Environment Information > *********************/
    public void addEnvironmentInfo(List<EMCVNXFileEnvironment> environmentList)
    {
        // Stores one VNXEnvironment row per component, holding its power and temperature status
        // with present and rolling-average readings as text.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addEnvironmentInfo ] Inserting Environment Status Information Start");
            for(EMCVNXFileEnvironment environmentInfo : environmentList)
            {
                try
                {
                    Row vnxEnvironmentRow = new Row("VNXEnvironment");
                    vnxEnvironmentRow.set("RAID_ID",raidDeviceId);
                    vnxEnvironmentRow.set("COMPONENT_NAME",getStringValue(environmentInfo.getComponentName()));
                    vnxEnvironmentRow.set("POWER_STATUS",getStringValue(environmentInfo.getPowerStatus()));
                    vnxEnvironmentRow.set("PRESENT_POWER",getStringValue(environmentInfo.getPresentPower()));
                    vnxEnvironmentRow.set("ROLLING_AVERAGE_POWER",getStringValue(environmentInfo.getRollingAveragePower()));
                    vnxEnvironmentRow.set("TEMPERATURE_STATUS",getStringValue(environmentInfo.getTemperatureStatus()));
                    vnxEnvironmentRow.set("PRESENT_TEMPERATURE",getStringValue(environmentInfo.getPresentTemperatue()));
                    vnxEnvironmentRow.set("ROLLING_AVERAGE_TEMPERATURE",getStringValue(environmentInfo.getRollingAverageTemperature()));
                    raidSanObject.addRow(vnxEnvironmentRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addEnvironmentInfo ] Exception while inserting Environment Status information :Volume :"+environmentInfo+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addEnvironmentInfo ] Inserting Environment Status Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addEnvironmentInfo ] Exception while inserting Environment  information :message:"+e.getMessage());
        }
    }
    /****************** <Storage Environment Information > *********************/
    public void addStorageEnvironmentInfo(List<EMCVNXFileAttachedStorage> environmentList)
    {
        // Writes VNXAttachedStorage rows, one per attached storage entry. Each row holds array
        // name, storage and model type, model number, disk and group counts, and the high and low
        // watermarks.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addStorageEnvironmentInfo ] Inserting Environment Status Information Start");
            for(EMCVNXFileAttachedStorage storageInfo : environmentList)
            {
                try
                {
                    Row storageInfoRow = new Row("VNXAttachedStorage");
                    storageInfoRow.set("RAID_ID",raidDeviceId);
                    storageInfoRow.set("STORAGE_ID",getStringValue(storageInfo.getId()));
                    storageInfoRow.set("ARRAY_NAME",getStringValue(storageInfo.getArrayName()));
                    storageInfoRow.set("STORAGE_TYPE",getStringValue(storageInfo.getStorageType()));
                    storageInfoRow.set("MODEL_TYPE",getStringValue(storageInfo.getModelType()));
                    storageInfoRow.set("MODEL_NUMBER",getStringValue(storageInfo.getModelNumber()));
                    storageInfoRow.set("NUM_OF_DISKS",getStringValue(storageInfo.getNumOfDisks()));
                    storageInfoRow.set("NUM_OF_STORAGE_GROUPS",getStringValue(storageInfo.getNumOfStorageGroups()));
                    storageInfoRow.set("NUM_OF_RAID_GROUPS",getStringValue(storageInfo.getNumOfRaidGroups()));
                    storageInfoRow.set("HIGH_WATERMARK",getStringValue(storageInfo.getHighWaterMark()));
                    storageInfoRow.set("LOW_WATERMARK",getStringValue(storageInfo.getLowWaterMark()));
                    storageInfoRow.set("OPERATING_ENVIRONMENT",getStringValue(storageInfo.getOperatingEnvironment()));
                    raidSanObject.addRow(storageInfoRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addStorageEnvironmentInfo ] Exception while inserting Storage  Environment Status information :Storage Information :"+storageInfo+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addStorageEnvironmentInfo ] Inserting Storage Environment Status Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addStorageEnvironmentInfo ] Exception while inserting Storage  Environment  information :message:"+e.getMessage());
        }
    }
    /**
     * Batches one VNXDeduplication row per file system entry and stores the batch with one
     * DataAccess.add. Each row holds deduplication state, scan counts, capacity and savings
     * figures, and policy thresholds as text.
     */
    public void addDeduplicationInfo(List<EMCVNXFileDeduplication> deduplicatedFSList)
    {
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addDeduplicationInfo ] Inserting Deduplication Information Start");
            for(EMCVNXFileDeduplication deduplicatedFS : deduplicatedFSList)
            {
                try
                {
                    Row vnxDeduplicatedFS = new Row("VNXDeduplication");
                    vnxDeduplicatedFS.set("RAID_ID",raidDeviceId);
                    vnxDeduplicatedFS.set("FILE_SYSTEM_ID",getStringValue(deduplicatedFS.getFileSystemId()));
                    vnxDeduplicatedFS.set("FILE_SYSTEM_NAME",getStringValue(deduplicatedFS.getFileSystemName()));
                    vnxDeduplicatedFS.set("DEDUPLICATION_STATE",getStringValue(deduplicatedFS.getDeduplicationState()));
                    vnxDeduplicatedFS.set("STATUS",getStringValue(deduplicatedFS.getStatus()));
                    vnxDeduplicatedFS.set("LAST_FILE_SCAN",getStringValue(deduplicatedFS.getLastFileScan()));
                    vnxDeduplicatedFS.set("NUM_FILES_SCANNED",getStringValue(deduplicatedFS.getNumFilesScanned()));
                    vnxDeduplicatedFS.set("NUM_FILES_DEDUPED",getStringValue(deduplicatedFS.getNumFilesDeduped()));
                    vnxDeduplicatedFS.set("FILE_SYSTEM_CAPACITY",getStringValue(deduplicatedFS.getFileSystemCapacity()));
                    vnxDeduplicatedFS.set("USED_CAPACITY",getStringValue(deduplicatedFS.getUsedCapacity()));
                    vnxDeduplicatedFS.set("SPACE_SAVED",getStringValue(deduplicatedFS.getSpaceSaved()));
                    vnxDeduplicatedFS.set("CASE_SENSITIVE",getStringValue(deduplicatedFS.getCaseSensitive()));
                    vnxDeduplicatedFS.set("DUPLICATE_DETECTION_METHOD",getStringValue(deduplicatedFS.getDuplicateDetectionMethod()));
                    vnxDeduplicatedFS.set("ACCESS_TIME",getStringValue(deduplicatedFS.getAccessTime()));
                    vnxDeduplicatedFS.set("MODIFICATION_TIME",getStringValue(deduplicatedFS.getModificationTime()));
                    vnxDeduplicatedFS.set("MINIMUM_SIZE",getStringValue(deduplicatedFS.getMinimumSize()));
                    vnxDeduplicatedFS.set("MAXIMUM_SIZE",getStringValue(deduplicatedFS.getMaximumSize()));
                    vnxDeduplicatedFS.set("FILE_EXCLUDED_LIST",getStringValue(deduplicatedFS.getFileExcludedList()));
                    vnxDeduplicatedFS.set("MINIMUM_SCAN_INTERVAL",getStringValue(deduplicatedFS.getMinimumScanInterval()));
                    vnxDeduplicatedFS.set("SAVVOL_THRESHOLD",getStringValue(deduplicatedFS.getSavvolThreshold()));
                    vnxDeduplicatedFS.set("BACKUP_DATA_THRESHOLD",getStringValue(deduplicatedFS.getBackupDataThreshold()));
                    vnxDeduplicatedFS.set("CIFS_COMPRESSION",getStringValue(deduplicatedFS.getCifsCompressedEnabled()));
                    vnxDeduplicatedFS.set("PATH_EXCLUDED_LIST",getStringValue(deduplicatedFS.getPathExcludedList()));
                    vnxDeduplicatedFS.set("COMPRESSION_METHOD",getStringValue(deduplicatedFS.getCompressionMethod()));
                    raidSanObject.addRow(vnxDeduplicatedFS);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addDeduplicationInfo ] Exception while inserting Deduplication information :Deduplicated File System :"+deduplicatedFS+":Message : "+e.getMessage());
                }
            }
            // Here the add runs before the end message, so that message does mean the add returned
            // without throwing.
            DataAccess.add(raidSanObject);
            out.info("[EMCVNXFileUtils : addDeduplicationInfo ] Inserting DeduplicationInformation End");
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addDeduplicationInfo ] Exception while inserting Deduplicationinformation :message:"+e.getMessage());
        }
    }
    /****************** <Check Point Information > *********************/
    public void addCheckPointtInfo(List<EMCVNXFileCheckPoint> checkPointList)
    {
        // Writes VNXCheckPoint rows holding each checkpoint's file system id and name,
        // description, state and next run, batched and stored once.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addCheckPointtInfo ] Inserting CheckPoint Status Information Start");
            for(EMCVNXFileCheckPoint checkPoint : checkPointList)
            {
                try
                {
                    Row vnxCheckPointRow = new Row("VNXCheckPoint");
                    vnxCheckPointRow.set("RAID_ID",raidDeviceId);
                    vnxCheckPointRow.set("FILE_SYSTEM_ID",getStringValue(checkPoint.getFileSystemId()));
                    vnxCheckPointRow.set("FILE_SYSTEM_NAME",getStringValue(checkPoint.getFileSystemName()));
                    vnxCheckPointRow.set("DESCRIPTION",getStringValue(checkPoint.getDescription()));
                    vnxCheckPointRow.set("STATE",getStringValue(checkPoint.getState()));
                    vnxCheckPointRow.set("NEXT_RUN",getStringValue(checkPoint.getNextRun()));
                    raidSanObject.addRow(vnxCheckPointRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addCheckPointtInfo ] Exception while inserting Checkpoint Status information :checkPoint :"+checkPoint+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addCheckPointtInfo ] Inserting Checkpoint Status Information End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addCheckPointtInfo ] Exception while inserting Check point  information :message:"+e.getMessage());
        }
    }
    /****************** <CIFS Information > *********************/
    public void addCIFSInfo(List<EMCVNXFileCIFS> cifsInfo)
    {
        // Batches VNXCifs rows. Each value is trimmed after getStringValue, so padding left by
        // parsing is removed while a missing value stays "-".
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            out.info("[EMCVNXFileUtils : addCIFSInfo ] Inserting CIFS Information Start");
            for(EMCVNXFileCIFS cifs : cifsInfo)
            {
                try
                {
                    Row vnxCIFSRow = new Row("VNXCifs");
                    vnxCIFSRow.set("RAID_ID",raidDeviceId);
                    vnxCIFSRow.set("MOVER_NAME",getStringValue(cifs.getMoverName()).trim());
                    vnxCIFSRow.set("MOVER_TYPE",getStringValue(cifs.getMoverType()).trim());
                    vnxCIFSRow.set("THREAD_STATE",getStringValue(cifs.getNumOfThreads()).trim());
                    vnxCIFSRow.set("USER_MAPPER",getStringValue(cifs.getUserMapper()).trim());
                    vnxCIFSRow.set("ENABLED_INTERFACES",getStringValue(cifs.getEnabledInterfaces()).trim());
                    vnxCIFSRow.set("DISABLED_INTERFACES",getStringValue(cifs.getDisabledInterfaces()).trim());
                    vnxCIFSRow.set("UNUSED_INTERFACES",getStringValue(cifs.getUnusedInterfaces()).trim());
                    vnxCIFSRow.set("USED_INTERFACES",getStringValue(cifs.getUsedInterfaeces()).trim());
                    vnxCIFSRow.set("DOMAIN",getStringValue(cifs.getDomain()).trim());
                    vnxCIFSRow.set("DOMAIN_FQDN",getStringValue(cifs.getDomainFQDN()).trim());
                    vnxCIFSRow.set("DOMAIN_SITE",getStringValue(cifs.getDomainSITE()).trim());
                    vnxCIFSRow.set("DOMAIN_RC",getStringValue(cifs.getDomainRC()).trim());
                    vnxCIFSRow.set("CIFS_SERVER",getStringValue(cifs.getCifsServer()).trim());
                    vnxCIFSRow.set("FULL_COMPUTER_NAME",getStringValue(cifs.getFullComputerName()).trim());
                    vnxCIFSRow.set("CIFS_FQDN",getStringValue(cifs.getCifsFQDN()).trim());
                    vnxCIFSRow.set("PASSWORD_CHANGE_INTERVAL",getStringValue(cifs.getPasswordChangeInterval()).trim());
                    vnxCIFSRow.set("PASSWORD_VERSION",getStringValue(cifs.getPasswordVersions()).trim());
                    raidSanObject.addRow(vnxCIFSRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addCIFSInfo ] Exception while inserting CIFS Status information :checkPoint :"+cifs+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addCIFSInfo ] Inserting CIFSInformation End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addCIFSInfo ] Exception while inserting Check point  information :message:"+e.getMessage());
        }
    }
    /****************** <File System - Disk Link Information Information > *********************/
    public void addfsDiskLink(List<EMCVNXFileSystemDiskLink> fsDiskLink)
    {

        // Stores one VNXFileSystemDiskLink row per entry, linking a trimmed file system id to a
        // trimmed disk name under the current device. Duplicate pairs are not filtered here.
        out.info("[EMCVNXFileUtils : addfsDiskLink ] Inserting fs Disk Link Information Start");
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            for(EMCVNXFileSystemDiskLink fsDisk : fsDiskLink)
            {
                try
                {
                    Row vnxfsDiskLinkRow = new Row("VNXFileSystemDiskLink");
                    vnxfsDiskLinkRow.set("RAID_ID",raidDeviceId);
                    vnxfsDiskLinkRow.set("FS_ID",getStringValue(fsDisk.getFileSystemId()).trim());
                    vnxfsDiskLinkRow.set("DISK_NAME",getStringValue(fsDisk.getDiskName()).trim());
                    raidSanObject.addRow(vnxfsDiskLinkRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addfsDiskLink ] Exception while inserting File System Disk Status information :Disk :"+fsDisk+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addfsDiskLink ] Inserting File System Disk End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addCIFSInfo ] Exception while inserting  File System Disk  Link  information :message:"+e.getMessage());
        }
    }
    /****************** <Storage Pool File System Link Information > *********************/
    public void addpoolFSLink(List<EMCVNXFileStoragePoolFSLink> poolFSLink)
    {
        // Stores VNXStoragePoolFSLink rows pairing a trimmed pool id with a trimmed file system
        // name, batched and stored once after the loop.
        out.info("[EMCVNXFileUtils : addpoolFSLink ] Inserting Storage Pool File System Information Start");
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            for(EMCVNXFileStoragePoolFSLink poolFS : poolFSLink)
            {
                try
                {
                    Row poolFsRow = new Row("VNXStoragePoolFSLink");
                    poolFsRow.set("RAID_ID",raidDeviceId);
                    poolFsRow.set("POOL_ID",getStringValue(poolFS.getPoolId()).trim());
                    poolFsRow.set("FS_NAME",getStringValue(poolFS.getFileSystemName()).trim());
                    raidSanObject.addRow(poolFsRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addpoolFSLink ] Exception while inserting Storage pool file system information :Storage Pool :"+poolFS+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addpoolFSLink ] Inserting File System Disk End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addpoolFSLink ] Exception while inserting Storage Pool File System  information :message:"+e.getMessage());
        }
    }
    /****************** <Storage Pool Volume Link Information > *********************/
    public void addpoolVolumeLink(List<EMCVNXFileStoragePoolVolumeLink> poolVolumeLink)
    {
        // Stores VNXStoragePoolVolumeLink rows pairing a pool id with a volume name, with the same
        // trimmed, batched flow as the pool-to-file-system links.
        out.info("[EMCVNXFileUtils : addpoolVolumeLink ] Inserting Storage Pool Volume Information Start");
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            for(EMCVNXFileStoragePoolVolumeLink poolVolume : poolVolumeLink)
            {
                try
                {
                    Row poolFsRow = new Row("VNXStoragePoolVolumeLink");
                    poolFsRow.set("RAID_ID",raidDeviceId);
                    poolFsRow.set("POOL_ID",getStringValue(poolVolume.getPoolId()).trim());

                    poolFsRow.set("VOLUME_NAME",getStringValue(poolVolume.getVolumeName()).trim());
                    raidSanObject.addRow(poolFsRow);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtils : addpoolVolumeLink ] Exception while inserting Storage pool Volume information :Pool Volume :"+poolVolume+":Message : "+e.getMessage());
                }
            }
            out.info("[EMCVNXFileUtils : addpoolVolumeLink ] Inserting Volume Storage Pool Link End");
            DataAccess.add(raidSanObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils : addpoolVolumeLink ] Exception while inserting Storage Pool Volume  information :message:"+e.getMessage());

        }
    }
    /****************  <Managed Object Informatio > **********************************/
    @SuppressWarnings("static-access")
    public boolean addManagedObjectInfo(TopoAPI topoApi , Properties moProps)
    {
        // Registers the array in the topology, reusing an existing object of the same name, then
        // stores the device rows and sets both id fields for the add methods that follow. Returns
        // true once the rows are added, even if the Long id could not be read, and false if any
        // earlier step throws. moProps is read for arrayName, statusPoller, modelId, hostname,
        // username, password, port, pollInterval and location.
        try
        {
            DataObject raidSanObject = DataAccess.constructDataObject();
            // The array name is the lookup key. A missing arrayName is looked up, and if new
            // created, under the name "-".
            ManagedObject parentMO = topoApi.getByName(getStringValue(moProps.getProperty("arrayName")));
            // Only a newly created object gets its type, poller class, user properties and poll
            // interval. When an object with this name already exists, those properties from
            // moProps are not applied to it.
            if(parentMO == null)
            {
                parentMO = new ManagedObject();
                parentMO.setName(getStringValue(moProps.getProperty("arrayName")));
                parentMO.setType("RAID");
                parentMO.setIsContainer(true);
                parentMO.setTester("max");
                parentMO.setUClass(moProps.getProperty("statusPoller"));
                parentMO.setUserProperty("modelId", getStringValue(moProps.getProperty("modelId")));
                parentMO.setUserProperty("hostname", getStringValue(moProps.getProperty("hostname")));
                parentMO.setUserProperty("username", getStringValue(moProps.getProperty("username")));
                parentMO.setUserProperty("password", getStringValue(moProps.getProperty("password")));

                parentMO.setUserProperty("port", getStringValue(moProps.getProperty("port")));
                // pollInterval must be present and numeric: Integer.parseInt throws on null or
                // non-numeric text. That skips addObject and every later step, and the method
                // returns false.
                parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                parentMO.setStatusPollEnabled(true);
                parentMO.setTester("usertest");
                // The topology object is added before any device rows, so a failure in the
                // database steps below leaves it registered while the method returns false.
                topoApi.addObject(parentMO);
                out.info("[EMCVNXFileRaidModeller - modelData] Raid Name ::"+parentMO.getName());
                out.info("[EMCVNXFileRaidModeller - modelData] Status Poller  ::"+parentMO.getUClass()+":Poll Interval :"+parentMO.getPollInterval());
            }
            // The returned id object is kept in raidDeviceId and goes into RAID_ID of every row
            // the add methods create afterwards. The current time is passed as a string.
            raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,parentMO.getName(), "NULL",getStringValue(moProps.getProperty("location")),System.currentTimeMillis()+"");

            // The capacity column is filled from the model id held on the topology object, so a
            // reused object supplies its own stored model id. A null model id throws inside
            // getRawCapacityByModelId and the method returns false after the topology step.
            SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "","0/1/10/3/5/6","0",getRawCapacityByModelId(parentMO.getUserProperty("modelId")));
            DataAccess.add(raidSanObject);
            try {
                // The numeric id is unwrapped only after DataAccess.add has run. If the id is not
                // a UniqueValueHolder holding a Long, the failure is only logged, and
                // raidDeviceIdInLong keeps its previous value for addDiskInfo to use.
                raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
            } catch (Exception e) { 
                out.warning("[ EMCVNXFileRaidModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
                e.printStackTrace();
            }
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils - addManagedObjectInfo ] Exception while inserting Management Object information :Message :"+e.getMessage());
        }
        return false;
    }
    /*******<Get the Raw Capacity by model id >*********************/
    private String getRawCapacityByModelId(String modelId)
    {
        // Maps the model id to a fixed capacity label by substring search in the listed order, so
        // the first matching model wins. Each label starts with a space. An id matching none
        // returns an empty string, and a null id throws NullPointerException to the caller.
        if(modelId.indexOf("vnx5200") != -1)
        {
            return " 375 TB";
        }
        else if(modelId.indexOf("vnx5400") != -1)
        {
            return " 750 TB";
        }
        else if(modelId.indexOf("vnx5600") != -1)
        {
            return " 1,500 TB";
        }
        else if(modelId.indexOf("vnx5800") != -1)
        {
            return " 2,250 TB";
        }
        else if(modelId.indexOf("vnx7600") != -1)
        {
            return " 3,000 TB";
        }
        else if(modelId.indexOf("vnx8000") != -1)
        {
            return " 3,000 TB";
        }
        return "";
    }

    /**
     * Normalizes any attribute for storage: null or the empty String becomes "-", anything else
     * its toString form. Only the String type is tested for emptiness, and a whitespace-only
     * string such as " " is kept unchanged.
     */
    private String getStringValue(Object o)
    {
        try
        {
            if(o == null)
            {
                return "-";
            }
            if(o instanceof String && o.equals(""))
            {
                return "-";
            }
            else 
            {
                return o.toString();
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("EMCVNXFileUtils - getStringValue] Exception while getting the string value : Object :"+o.toString());
        }
        return "-";

    }


    /*** < Get the Values from the database ><- Table Name -> <- RaidDeviceId -> <-Required Colums-> < Criteria Column > tableName,deviceId,column */
    public List<Properties> getListFromDB(String raidDeviceId , String tableName , String[] columns , String criteriaCol1 , String criteriaVal1) throws Exception
    {
    	// Reads the given columns of tableName for one device and returns one Properties per row,
    	// keyed by the column names the DataSet reports. raidDeviceId here is the parameter, not
    	// the field. A failing query propagates to the caller; errors while reading rows are
    	// logged and rethrown after the DataSet is closed.
    	out.info("[EMCVNXFileUtils - getListFromDB ] Table Name :"+tableName+" : RaidDevice id:"+raidDeviceId);
        SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        int len = columns.length;
        for(int i = 0; i < len ; i++)
        {
            selectQuery.addSelectColumn(new Column(tableName, columns[i]));
        }
        // Rows are always limited to the given device. The second equality test is added only when
        // both criteriaCol1 and criteriaVal1 are non-null, so passing either as null returns every
        // row of that device.
        Criteria criteria = new Criteria(new Column(tableName, "RAID_ID"), raidDeviceId,QueryConstants.EQUAL);
        if(criteriaCol1 != null && criteriaVal1 != null)
        {
            criteria = criteria.and(new Criteria(new Column(tableName, criteriaCol1), criteriaVal1,QueryConstants.EQUAL));
        }
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        ConnectionPool connPool = ConnectionPool.getInstance();
        // The connection comes from the shared ConnectionPool and is used by RelationalAPI for
        // this single query.
        Connection conn = connPool.getConnection();
        // executeQuery runs before the try, so a failing query throws straight to the caller
        // without the logging below.
        DataSet ds   = relApi.executeQuery(selectQuery,conn);
        List <Properties> valueList = new ArrayList <Properties> ();
        try
        {
            while(ds.next())
            {
                Properties valueProp = new Properties(); 
                for(int i =0 ; i < len ; i++)
                {

                    // DataSet columns are 1-based, hence i+1. The key is whatever name the DataSet
                    // reports, and callers later look it up by the requested column name.
                    String label = ds.getColumnName(i+1);
                    // A null or empty cell comes back as "Not Available", a different marker from
                    // the "-" stored by getStringValue, so a stored dash is returned unchanged.
                    // Each row therefore always has one entry per requested column.
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                    {
                        value = ds.getValue(i+1).toString();
                        if(value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    valueProp.put(label,value);
                }
                valueList.add(valueProp);
            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        	out.warning("[EMCVNXFileutils : getListFromDB ] Exception while fetching the data from the table :Message:"+e.getMessage());
        	// Rethrown after logging, so callers such as checkAllComponentStatus stop instead of
        	// working with a partial list. The finally block still closes the DataSet.
        	throw e;
        }
        finally
        {
        	 if(ds != null)
             {
            	 ds.close();
             }
        }
        out.info("[EMCVNXFileUtils- getList ]Number of records Find:"+valueList.size());
        return valueList;
    }

    /**< Compare the component information for addition and deletion **/
    public void compareComponents(EMCVNXFileInfo vnxInfo , String deviceId , String deviceName)
    {
        // Diffs stored ids against newly polled ids for file systems, then volumes, then disks.
        // For each kind it raises an event per change, inserts the new items and deletes the
        // vanished ones. A kind is skipped when the poll returned no ids for it, so an empty poll
        // never deletes stored rows. An exception anywhere ends the whole method and skips the
        // later kinds.
        try
        {
            out.info("[EMCVNXFileStatusPoller : compareComponents ] Comparing the difference between the existing and the new polled data starts");
            // Both id fields are set from deviceId so the add methods called below write RAID_ID
            // as a Long and addDiskInfo can build disk names. A non-numeric deviceId throws here
            // and nothing is compared.
            raidDeviceId = new Long(deviceId);
            raidDeviceIdInLong = new Long(deviceId);
            String columns[] = {"FS_ID"};
            List <Properties> existingDataList = null;
            // Only FS_ID is read, with no extra filter, giving one Properties per stored file
            // system of this device.
            existingDataList = getListFromDB(deviceId,"VNXFileSystem",columns,null,null);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] exisiting file sytem properties : "+existingDataList);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] New filesystem id polled : "+vnxInfo.fileSystemIdList);

            Map<String,List<String>> changedInfoMap = null;
            // File System ID 
            if(vnxInfo.fileSystemIdList.size() > 0 && existingDataList != null)
            {
                // compareCollection returns lists under the keys "added" and "deleted". A null map
                // means the comparison itself failed, and this kind is then left untouched.
                changedInfoMap = compareCollection(vnxInfo.fileSystemIdList,existingDataList,"FS_ID");
                out.info("[EMCVNXFileStatusPoller : compareComponents ] Changed Info Map :"+changedInfoMap);
                // Generate Events
                if(changedInfoMap != null)
                {
                    List<String> addedList = changedInfoMap.get("added");
                    for(String fileSystemId : addedList)
                    {
                        // Every added and deleted id raises its own event at severity 3 against
                        // deviceName, with the device id and file system id in the entity text.
                        EMCClariionUtil.generateStatusEvent(3, "File System :File System Id :"+fileSystemId+" is newly added", deviceName, "RAID", "FILE SYSTEM ADDED: Device Id :"+deviceId+"File System Id :"+fileSystemId);
                    }
                    List<String> deletedList = changedInfoMap.get("deleted");
                    for(String fileSystemId : deletedList)
                    {
                        EMCClariionUtil.generateStatusEvent(3, "File System : File System Id :"+fileSystemId+" is deleted", deviceName, "RAID", "FILE SYSTEM DELETED Device Id :"+deviceId+"File System Id :"+fileSystemId);
                    }

                    // Adding the new information 
                    raidDeviceId = new Long(deviceId);
                    List <EMCVNXFileSystem> newFileSystemList = new ArrayList <EMCVNXFileSystem>();

                    // Each added id is matched case-insensitively against the polled file system
                    // objects to recover their full attributes. If the polled list holds two
                    // objects with the same id, both are inserted.
                    for(String fileSystemId : addedList)
                    {   
                        for(EMCVNXFileSystem fileSystem : vnxInfo.fileSystemList)
                        {
                            if(fileSystemId.equalsIgnoreCase(fileSystem.getFileSystemId()))
                            {
                                newFileSystemList.add(fileSystem);
                            }
                        }
                    }
                    out.info("[EMCVNXFileUtils - compareComponents] Add the new file system");
                    // Runs even when nothing was added; addFileSystemInfo then stores an empty
                    // batch.
                    addFileSystemInfo(newFileSystemList);

                    // Delete the removed information
                    out.info("[EMCVNXFileUtils - compareComponents] deleting the removed file system");
                    if(deletedList != null && deletedList.size() > 0)
                    {
                        // Only VNXFileSystem rows are deleted here, matched by RAID_ID and FS_ID.
                        deleteComponent("VNXFileSystem",deletedList,"FS_ID",new Long(deviceId));
                    }
                } 

            }
            // Volume ID 
            String volumeColumns[] = {"VOLUME_ID"};
            // A failure reading stored volumes throws to the outer catch, so disks are then not
            // compared either.
            existingDataList = getListFromDB(deviceId,"VNXVolume",volumeColumns,null,null);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] exisitingVolume properties : "+existingDataList);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] New volume id polled : "+vnxInfo.volumeIdList);
            if(vnxInfo.volumeIdList.size() > 0 && existingDataList != null)
            {
                // Same diff as for file systems, keyed on VOLUME_ID, with events, inserts and
                // deletes following the same order.
                changedInfoMap = compareCollection(vnxInfo.volumeIdList,existingDataList,"VOLUME_ID");
                out.info("[EMCVNXFileStatusPoller : compareComponents ] Changed Info Map :"+changedInfoMap);	
                //Generate Events
                if(changedInfoMap != null)
                {
                    List<String> addedList = changedInfoMap.get("added");
                    for(String volumeId : addedList)
                    {
                        EMCClariionUtil.generateStatusEvent(3, "Volume :Volume Id :"+volumeId+" is newly added", deviceName, "RAID", "VOLUME ADDED: Device Id :"+deviceId+":Volume Id :"+volumeId);
                    }
                    List<String> deletedList = changedInfoMap.get("deleted");
                    for(String volumeId : deletedList)
                    {
                        EMCClariionUtil.generateStatusEvent(3, "Volume :Volume Id :"+volumeId+" is deleted", deviceName, "RAID", "VOLUME DELTED :Device Id :"+deviceId+":Volume Id :"+volumeId);
                    }

                    // Recovers full volume objects for the added ids by case-insensitive match, so
                    // they can be inserted with all their attributes.
                    List <EMCVNXFileVolume> newVolumeList = new ArrayList <EMCVNXFileVolume>();
                    for(String volumeId : addedList)
                    {   
                        for(EMCVNXFileVolume volume : vnxInfo.volumeList)
                        {
                            if(volumeId.equalsIgnoreCase(volume.getVolumeId()))
                            {
                                newVolumeList.add(volume);
                            }
                        }
                    }
                    out.info("[EMCVNXFileUtils - compareComponents] Add the new volume information");
                    // New volumes get USED_PERCENTAGE computed inside addVolumeInfo, with the same
                    // -99 result for missing sizes.
                    addVolumeInfo(newVolumeList);
                    out.info("[EMCVNXFileUtils - compareComponents] deleting the volume information");
                    if(deletedList != null && deletedList.size() > 0)
                    {
                        deleteComponent("VNXVolume",deletedList,"VOLUME_ID",new Long(deviceId));
                    }

                }
            }
            // Disk ID
            String diskColumns[] = {"DISK_ID"};
            // Disks are compared last, so they are reached only if the file system and volume
            // sections did not throw.
            existingDataList = getListFromDB(deviceId,"VNXDisk",diskColumns,null,null);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] exisiting Disk properties : "+existingDataList);
            out.info("[EMCVNXFileStatusPoller : compareComponents ] New disk id polled : "+vnxInfo.diskIdList);
            if(vnxInfo.diskIdList.size() > 0 && existingDataList != null)
            {
                // Same diff as above, keyed on DISK_ID.
                changedInfoMap = compareCollection(vnxInfo.diskIdList,existingDataList,"DISK_ID");
                out.info("[EMCVNXFileStatusPoller : compareComponents ] Changed Info Map :"+changedInfoMap);
                //Generate Events
                if(changedInfoMap != null)
                {
                    List<String> addedList = changedInfoMap.get("added");
                    for(String diskId : addedList)
                    {
                        EMCClariionUtil.generateStatusEvent(3, "DISK :Disk Id :"+diskId+" is newly added", deviceName, "RAID", "DISK ADDED: Device Id :"+deviceId+":Disk Id :"+diskId);
                    }
                    List<String> deletedList = changedInfoMap.get("deleted");
                    for(String diskId : deletedList)
                    {
                        EMCClariionUtil.generateStatusEvent(3, "DISK :Disk Id :"+diskId+" is deleted", deviceName, "RAID", "DISK DELTED :Device Id :"+deviceId+":Disk Id :"+diskId);
                    }

                    // Recovers full disk objects for the added ids by case-insensitive match.
                    List <EMCVNXFileDisk> newDiskList = new ArrayList <EMCVNXFileDisk>();
                    for(String diskId : addedList)
                    {   
                        for(EMCVNXFileDisk disk : vnxInfo.diskList)
                        {
                            if(diskId.equalsIgnoreCase(disk.getDiskId()))
                            {
                                newDiskList.add(disk);
                            }
                        }
                    }
                    out.info("[EMCVNXFileUtils - compareComponents] Add the new Disk information");
                    // New disks go through addDiskInfo, so they also get disk managed objects via
                    // SANDiskUtil, built with the raidDeviceIdInLong set at the top of this
                    // method.
                    addDiskInfo(newDiskList);
                    out.info("[EMCVNXFileUtils - compareComponents] deleting the Disk information");
                    if(deletedList != null && deletedList.size() > 0)
                    {
                        // Deleted disks lose only their VNXDisk rows. This method does not remove
                        // the disk managed objects that addDiskInfo created.
                        deleteComponent("VNXDisk",deletedList,"DISK_ID",new Long(deviceId));
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileStatusPoller : checkDataMover ] Exception While Comparing the componentss :Message :"+e.getMessage());
        }
    }
    /**
     * Returns ids found only in newList under "added" and stored values missing from newList under
     * "deleted". Matching trims the polled id and ignores case but does not trim the stored value.
     * Example: new ["a", "B"] against stored ["b", "c"] gives added ["a"] and deleted ["c"]. Each
     * item scans the other list, so cost grows with the product of both sizes. A null entry in
     * newList makes the method return null.
     */
    private Map <String,List<String>> compareCollection(List<String> newList ,List <Properties> existingData , String propertyName)
    {
        out.info("[EMCVNXFileUtils : compareCollection ] Compare the collection starts");
        try
        {
            // New List added
            List<String> addedData = new ArrayList<String>();
            // Deleted List
            List<String> deletedData = new ArrayList<String>();

            Map<String,List<String>> changedInfoMap = new HashMap<String,List<String>>();


            //Identify the newly added component
            l1:
                for(String newData : newList)
                {
                    for(Properties existingProp : existingData)
                    {
                        if(newData.trim().equalsIgnoreCase(existingProp.getProperty(propertyName)))
                        {
                            // The labelled continue leaves the inner scan at the first match and
                            // moves on to the next polled id, so an id is added only when no
                            // stored row matches it.
                            continue l1;
                        }
                    }
                    // Duplicates in newList that are not stored are each added, so the same id can
                    // appear twice in the added list.
                    addedData.add(newData);
                }
            // Identify the Deleted component	
            l2: 
                for(Properties existingProp : existingData)
                {
                    for(String newData : newList)
                    {
                        if(newData.trim().equalsIgnoreCase(existingProp.getProperty(propertyName)))
                        {
                            continue l2;
                        }
                    }
                    // The stored value is kept as read. A row lacking the property yields null
                    // from getProperty, and that null enters the deleted list.
                    deletedData.add(existingProp.getProperty(propertyName));
                }
            changedInfoMap.put("added", addedData);
            changedInfoMap.put("deleted", deletedData);
            out.info("[EMCVNXFileUtils : compareCollection ] Compare the collection starts");
            return changedInfoMap;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.info("[EMCVNXFileStatusPoller : compareCollection ] Exception while getting the data for added and deleted Components :  Message :"+e.getMessage());
        }
        // Reached only after an exception; callers treat null as nothing to do.
        return null;
    }
    /***<- Check all the component Status ->*/
    public void checkAllComponentStatus(List<EMCVNXFileStatusInfo> statusList, String deviceId, String deviceName)
    {
        // Turns a list of parsed status values into events and stored updates. In discovery mode
        // it raises one event per entry that has both success and failure patterns, with no
        // database reads or writes. In polling mode it compares each value with the stored cell
        // and, only on a change, raises the event and writes the new value. Any exception,
        // including one from getListFromDB, ends the loop and skips the remaining entries.
        out.info("[EMCVNXFileUtils - checkAllComponentStatus] Checking all the component status starts:");
        // statusList.size() runs outside the try, so a null list throws to the caller here instead
        // of being logged.
        out.info("[EMCVNXFileUtils - checkAllComponentStatus] Size of the status information list:"+statusList.size());
        try
        {
            if(isDiscovery)
            {
            	for(EMCVNXFileStatusInfo statusInfo : statusList)
                {
                	 out.info("[EMCVNXFileUtils - checkAllComponentStatus]Checking the status info In discovery:"+statusInfo);
                     // Entries without both pattern arrays raise no event.
                     if(statusInfo.getSuccessPattern() != null && statusInfo.getFailurePattern() != null)
                     {
                         // Severity depends only on the current value, not on any change, so every
                         // discovery run reports each component's state again.
                         int severity = getSeverity(statusInfo.getValue(),statusInfo.getSuccessPattern(),statusInfo.getFailurePattern());
                         EMCClariionUtil.generateStatusEvent(severity, statusInfo.getMessage(), deviceName, "RAID", statusInfo.getEntity()+" : device Id :"+deviceId);
                     }
                }
            }
            else if(!isDiscovery)
            {
                Hashtable keyColumns = null;
                List <Properties> existingValueProp = null;
                String existingValue = "";
                for(EMCVNXFileStatusInfo statusInfo : statusList)
                {
                    out.info("[EMCVNXFileUtils - checkAllComponentStatus]Checking the status info in Status Polling:"+statusInfo);
                    // Reset for each entry, so a value read for an earlier entry is never compared
                    // against this one.
                    existingValue = null;
                    // Reads the status column from the entry's own table for this device, narrowed
                    // by its second key column and value when both are given.
                    existingValueProp = getListFromDB(deviceId,statusInfo.getTableName(),new String[]{statusInfo.getColumnName()},statusInfo.getKeyColumn2(),statusInfo.getKeyValue2());
                    out.info("[EMCVNXFileUtils - checkAllComponentStatus]Existing property value:"+existingValueProp);
                    // Only an exact single match is used. No row, or several rows, leaves
                    // existingValue null, which skips both the event and the update, so this
                    // method never inserts a missing status row.
                    if(existingValueProp != null && existingValueProp.size() == 1)
                    {
                        // The lookup key is the requested column name, so it relies on the DataSet
                        // reporting the column under that same name; a missing key throws and ends
                        // the loop. An empty or null stored cell arrives here as "Not Available".
                        existingValue = existingValueProp.get(0).get(statusInfo.getColumnName()).toString();
                    }
                    // A case-insensitive comparison decides whether the value changed. Stored "ok"
                    // and polled "OK" count as equal and nothing happens; stored "ok" and polled
                    // "degraded" raise the event and update the cell.
                    if(existingValue!= null && statusInfo.getValue() != null && !existingValue.equalsIgnoreCase(statusInfo.getValue()))
                    {
                        // Update Value
                        keyColumns = new Hashtable();
                        // The update selects rows by RAID_ID plus the same optional second key
                        // used for the read, so it writes to the row that was compared.
                        keyColumns.put("RAID_ID", deviceId);
                        if(statusInfo.getKeyColumn2() != null && statusInfo.getKeyValue2() != null)
                        {
                            keyColumns.put(statusInfo.getKeyColumn2(),statusInfo.getKeyValue2());
                        }
                        if(statusInfo.getSuccessPattern() != null && statusInfo.getFailurePattern() != null)
                        {
                            int severity = getSeverity(statusInfo.getValue(),statusInfo.getSuccessPattern(),statusInfo.getFailurePattern());
                            EMCClariionUtil.generateStatusEvent(severity, statusInfo.getMessage(), deviceName, "RAID", statusInfo.getEntity()+" : device Id :"+deviceId);
                        }
                        // The new value is written even when no event was raised for lack of
                        // patterns.
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, statusInfo.getTableName(), statusInfo.getColumnName(), statusInfo.getValue());
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtils - checkAllComponentStatus] Checking all the component Status Exception ,Message:"+e.getMessage());
        }
        out.info("[EMCVNXFileUtils - checkAllComponentStatus] Checking all the component status Completed");
    }
    private int getSeverityFromState(String propValue)
    {
        if(propValue != null)
        {
            for(String pattern : SUCCESS_MATCH_PATTERNS )
            {
                if(propValue.trim().toLowerCase().equals(pattern))
                {
                    return 5;
                }
            }
            for(String pattern : FAILURE_MATCH_PATTERNS)
            {
                if(propValue.trim().toLowerCase().indexOf(pattern) != -1)
                {
                    return 1;
                }
            }
        }
        out.info("[EMCVNXFileUtil : GetSeverityFromState ]: State other than success or failure presnet :"+propValue);
        return 5;
    }
    /**
     * Recomputes and overwrites FS_USED_PERCENTAGE for each polled file system, one update per
     * item keyed by RAID_ID and FS_ID. A failing item is logged and the rest continue. Sizes are
     * passed without getStringValue, so null, empty or unparsable sizes store -99.
     */
    public void updateFileSystemOnStatusPoll(List<EMCVNXFileSystem> fileSystemList , String deviceId)
    {
        out.info("[EMCVNXFileUtil - updateFileSystemOnStatusPoll] Updating the used percentage of the file system ");
        try
        {
            Hashtable keyColumns = null;
            for(EMCVNXFileSystem fileSystem : fileSystemList)
            {
                try
                {
                    keyColumns = new Hashtable();
                    keyColumns.put("RAID_ID", deviceId);
                    // Hashtable rejects null values, so a file system with no id throws here and
                    // is skipped by the per-item catch.
                    keyColumns.put("FS_ID",fileSystem.getFileSystemId());
                    // intValue narrows the Long result to an int. For example, total "500" and
                    // used "125" give 25.
                    int usedPercentage = calculatePercentage(fileSystem.getFsTotalSize(),fileSystem.getFsUsedSize()).intValue();
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"VNXFileSystem","FS_USED_PERCENTAGE", usedPercentage);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtil : updateFileSystemOnStatusPoll ]: Exception while updating the used percentage of the file system : File System :"+fileSystem);       
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtil : updateFileSystemOnStatusPoll ]: Exception while updating the file system information: Message:"+e.getMessage());       
        }
    }
    /***< Update Volume information during status polling  >**/
    public void updateVolumeOnStatusPoll(List<EMCVNXFileVolume> volumeList , String deviceId)
    {
    	// Same per-item update as for file systems, writing USED_PERCENTAGE in VNXVolume keyed by
    	// RAID_ID and VOLUME_ID.
    	out.info("[EMCVNXFileUtil - updateVolumeOnStatusPoll] Updating the used percentage of the Volume");
        try
        {
            Hashtable keyColumns = null;
            for(EMCVNXFileVolume volume : volumeList)
            {
                try
                {
                    keyColumns = new Hashtable();
                    keyColumns.put("RAID_ID", deviceId);
                    // A volume with a null id throws on this put and is skipped by the per-item
                    // catch.
                    keyColumns.put("VOLUME_ID",volume.getVolumeId());
                    // Raw total and used space are passed in, so "-", null or text with units
                    // gives -99; total "80" and used "20" give 25.
                    int usedPercentage = calculatePercentage(volume.getTotalSpace(),volume.getUsedSpace()).intValue();
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"VNXVolume","USED_PERCENTAGE", usedPercentage);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    out.warning("[EMCVNXFileUtil : updateVolumeOnStatusPoll ]: Exception while updating the used percentage of the Volume : Volume :"+volume);       
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtil : updateVolumeOnStatusPoll ]: Exception while updating the Volume information: Message:"+e.getMessage());       
        }

    }
    /**
     * Classifies a status value for event severity: 5 when the trimmed, lower-cased value equals a
     * success pattern, 1 when it contains a failure pattern, otherwise 3, including for null.
     * Success is tested first and needs an exact match, while failure needs only a substring, so
     * patterns must be lower-case. With success {"ok"} and failure {"error"}, " OK " gives 5,
     * "Error: fan" gives 1 and "degraded" gives 3. Null pattern arrays throw, so callers check
     * them first.
     */
    private int getSeverity(String propValue , String[] successMatchPattern , String[] failureMatchPattern)
    {
        if(propValue != null)
        {
            for(String pattern : successMatchPattern )
            {
                if(propValue.trim().toLowerCase().equals(pattern))
                {
                    return 5;
                }
            }
            for(String pattern : failureMatchPattern)
            {		
                if(propValue.trim().toLowerCase().indexOf(pattern) != -1)
                {
                    return 1;
                }
            }
        }
        out.info("[EMCVNXFileUtil : GetSeverityFromState ]: State other than success or failure presnet :"+propValue+" Hence return status as 3");
        return 3;
    }

    /**
     * Returns used/total as a whole percentage, truncated toward zero, or -99 when either input is
     * null, "-" or not a number. Example: total "3" and used "0.7" give 23.33, returned as 23;
     * used larger than total gives more than 100. A zero total gives an infinite or NaN quotient,
     * which longValue turns into Long.MAX_VALUE or 0. Being static synchronized, it shares the
     * class lock with isValidResponse.
     */
    public static synchronized Long calculatePercentage(String totalCapacityStr , String usedCapacityStr)
    {
        try
        {
            Double totalCapacity = null;
            Double usedCapacity  = null;
            Double percentUsed = null;
            // "-" is the missing-value marker from getStringValue, checked case-insensitively. It
            // is skipped rather than parsed, so it leads to -99 without an exception.
            if(totalCapacityStr != null && !totalCapacityStr.equalsIgnoreCase("-"))
            {
                totalCapacity = Double.valueOf(totalCapacityStr);
            }
            if(usedCapacityStr != null && !usedCapacityStr.equalsIgnoreCase("-"))
            {
                usedCapacity = Double.valueOf(usedCapacityStr);
            }
            if( totalCapacity != null && usedCapacity != null)
            {   
                percentUsed    = (usedCapacity / (totalCapacity)) * 100;
            }
            if(percentUsed != null )
            {
                return percentUsed.longValue();
            }
            else
            {
                // -99 marks a percentage that could not be computed; callers store it as it is.
                return (long) -99;
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            out.warning("[EMCVNXFileUtil - calculatePercentage]Exception while calculating the percentage :Message:"+e.getMessage());
            return (long) -99;
        }
    }


 	/**
 	 * Shared by all instances and the static helpers. Progress goes out at info level and caught
 	 * exceptions at warning level, alongside their printed stack traces.
 	 */
 	private static Logger out =Logger.getLogger(EMCVNXFileUtils.class.getName()) ;
 	/**
 	 * Device id written into RAID_ID of every row the add methods build. It holds the id object
 	 * returned by SANDBUtil.addSanManagedObjectRow after addManagedObjectInfo, or a Long after
 	 * compareComponents, and stays null until one of them runs.
 	 */
 	private Object raidDeviceId = null;
 	/**
 	 * Set after the managed object rows are stored, or by compareComponents. addDiskInfo uses it for disk managed
 	 * object names and their parent id.
 	 */
 	private Long raidDeviceIdInLong = null;
 	private static final String[] SUCCESS_MATCH_PATTERNS = {"present","ok","empty"};
 	private static final String[] FAILURE_MATCH_PATTERNS = {"unknown","error","invalid"};
 	private static final String SOURCE = "RAID";
 	/**
 	 * Set only by the constructor. It selects the discovery or polling branch of
 	 * checkAllComponentStatus.
 	 */
 	private boolean isDiscovery = false;
 	private static DecimalFormat df = new DecimalFormat ( "###.##" ); 
}
