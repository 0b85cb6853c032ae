/*
 * Keeps database tables, topology objects and events for a RAID array in step with what its parsed
 * command output (NavicliInfo) reports. The add* methods copy parsed objects field by field into
 * rows on a DataObject that the caller supplies and later persists. The update*, delete* and get*
 * methods act on stored rows right away through SANDBUtil or DataAccess. updateInfo drives a full
 * refresh: it runs the getall command on each master controller, parses the reply, then hands the
 * result to updateRaidLunsState, updateRaidGroupsStatus or updateDiskDrivesStatus. Those resync
 * methods compare the keys seen last time, held in static per-array caches, with the latest keys
 * to choose between add, update and delete, and raise events through generateStatusEvent using the
 * get*SeverityFromStatus mappers.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Most members are static and share the static key caches declared further down, which live as
 * long as the class and are keyed by array name; only the two protected query methods need an
 * instance.
 */
public class EMCClariionUtil {

    static Logger out = Logger.getLogger("com.adventnet.san.utils");

    /**
     * Writes the state into CONTROLLER_STATE of the RaidController row matched by DEVICE_ID. A
     * null deviceId makes Hashtable.put throw NullPointerException; that, and any failure inside
     * the update, is logged and turned into a false return instead of being propagated.
     */
    public static boolean updateControllerState(Long deviceId, String state) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidController", "CONTROLLER_STATE", state);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update RaidController-CONTROLLER_STATE for DEVICE_ID : "+deviceId);
            return false;
        }
    }

    /**
     * Same pattern as updateControllerState, but it writes OPER_STATUS in the Port table, and
     * DEVICE_ID is the only key passed to the update.
     */
    public static boolean updateSPPortState(Long deviceId, String state) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Port", "OPER_STATUS", state);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update Port-OPER_STATUS for DEVICE_ID : "+deviceId);
            return false;
        }


    }

    /**
     * Disk rows are matched on the pair RAID_ID and DISK_IDENTIFIER, so the identifier must be
     * passed in its stored form, with spaces already replaced by underscores as
     * addClariionDiskDrive stores it.
     */
    public static boolean updateDriveState(Long raidDeviceId, String diskIdentifier, String state) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("DISK_IDENTIFIER", diskIdentifier);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "DiskDrive", "DISK_STATE", state);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update DISK_STATE for RAID_ID : " + raidDeviceId + "diskIdentifier =" + diskIdentifier);
            out.throwing("EMCClariionUtil", "updateDriveState", e);
            return false;
        }
    }

    /**
     * Makes three separate single-cell updates: STATUS and RAID_LEVEL in RaidGroup, then
     * FREE_CAPACITY in ClariionRaidGroup, each matched on RAID_ID plus RAID_GROUP_NAME. This
     * method does no rollback, so if a later update throws, the earlier ones stay applied and
     * false is returned.
     */
    public static boolean updateRaidGroupStatus(Long raidDeviceId, String raidGroupName, String status,String freeCapacity,String raidLevel) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("RAID_GROUP_NAME", raidGroupName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidGroup", "STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidGroup", "RAID_LEVEL", raidLevel);
            keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("RAID_GROUP_NAME", raidGroupName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"ClariionRaidGroup","FREE_CAPACITY",freeCapacity);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update RaidGroup_STATUS for DEVICE_ID : " + raidDeviceId + " raidGroupName =" + raidGroupName);
            out.throwing("EMCClariionUtil", "updateRaidGroupStatus", e);
            return false;
        }
    }


    /**
     * Short form that writes only STATE and OWNER_CONTROLLER on the ClariionRaidLunInfo row
     * matched by RAID_ID, RAID_GROUP_NAME and LUN_NUMBER; like the other updaters it reports
     * failure only through its return value.
     */
    public static boolean updateRaidLunState(Long raidDeviceId, String raidGroupName, String lunNumber, String state,String currentOwner) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("RAID_GROUP_NAME", raidGroupName);
            keyColumns.put("LUN_NUMBER", lunNumber);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "STATE", state);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "OWNER_CONTROLLER", currentOwner);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update ClariionRaidLunInfo_STATE for DEVICE_ID : " + raidDeviceId);
            out.throwing("EMCClariionUtil", "updateClariionLunInfoStatus", e);
            return false;
        }
    }

    /**
     * Full form, called from updateRaidLunsState for LUNs seen in both the last poll and the
     * current one. currentOwner is written to both OWNER_CONTROLLER and CURRENT_OWNER, while
     * addClariionRaidLun fills those two columns from separate fields. Ten single-cell updates run
     * in order; an exception stops at that column, leaves the earlier columns written, and returns
     * false.
     */
    public static boolean updateRaidLunState(Long raidDeviceId, String raidGroupName, String lunNumber, String state,String currentOwner,String driveType,String isMetaLun,String isPrivate,String autoTrespass,String autoAssign,String rebuildPriority,String verifyPriority) {
	out.fine("EMCClariion :: In updateRaidLunState ");
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("RAID_GROUP_NAME", raidGroupName);
            keyColumns.put("LUN_NUMBER", lunNumber);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "STATE", state);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "OWNER_CONTROLLER", currentOwner);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "CURRENT_OWNER", currentOwner);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "DRIVE_TYPE", driveType);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "IS_META_LUN", isMetaLun);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "IS_PRIVATE", isPrivate);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "AUTO_TRESPASS", autoTrespass);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "AUTO_ASSIGN", autoAssign);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "REBUILD_PRIORITY", rebuildPriority);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", "VERIFY_PRIORITY", verifyPriority);

            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update ClariionRaidLunInfo_STATE for DEVICE_ID : " + raidDeviceId);
            out.throwing("EMCClariionUtil", "updateClariionLunInfoStatus", e);
            return false;
        }
    }

    /**
     * Reads the stored STATUS of one RAID group; updateRaidGroupsStatus uses it as the previous
     * value before overwriting it. Unlike the update methods, this one lets failures reach the
     * caller, and it uses the returned row without a null check.
     */
    public static String getRaidGroupStatus(Long raidDeviceId, String raidGroupName) throws Exception {

        Hashtable keyColumns = new Hashtable();
        keyColumns.put("RAID_ID", raidDeviceId);
        keyColumns.put("RAID_GROUP_NAME", raidGroupName);
    	Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns, "RaidGroup");
        String status = (String) row.get("STATUS");
        out.fine("SAN::::EMCClariionUtil:::: RaidDeviceId:  Raid Group  :" + raidGroupName+" STATUS =" + status);
        return status;

    }

    /**
     * Reads the stored STATE of one LUN by its three-part key; updateRaidLunsState compares this
     * with the freshly parsed state to decide whether to raise a change event. Exceptions reach
     * the caller.
     */
    public static String getLunStatus(Long raidDeviceId, String raidGroupName, String lunNumber) throws Exception {


        Hashtable keyColumns = new Hashtable();
        keyColumns.put("RAID_ID", raidDeviceId);
        keyColumns.put("RAID_GROUP_NAME", raidGroupName);
        keyColumns.put("LUN_NUMBER", lunNumber);
    	Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns, "ClariionRaidLunInfo");
        String status = (String) row.get("STATE");
        out.fine("SAN::::EMCClariionUtil:::: RaidDeviceId: "+raidDeviceId+"RaidGroup "+raidGroupName+" LUN NO :" + lunNumber+" STATUS =" + status);
        return status;
    }

    /**
     * Reads the stored DISK_STATE of a disk by RAID_ID and DISK_IDENTIFIER; the identifier must be
     * in its stored, underscored form. Exceptions reach the caller.
     */
    public static String getDiskStatus(Long raidDeviceId, String diskIdentifier) throws Exception {

        Hashtable keyColumns = new Hashtable();
        keyColumns.put("RAID_ID", raidDeviceId);
        keyColumns.put("DISK_IDENTIFIER", diskIdentifier);
    	Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns, "DiskDrive");
        String status = (String) row.get("DISK_STATE");
        out.fine("SAN::::EMCClariionUtil:::: RaidDeviceId:  Disk  :" + diskIdentifier +" STATUS =" + status);
        return status;
    }

    /**
     * A null navicliInfo or a null disk array is only logged, so the caller sees a normal return
     * with nothing added. An exception for any single disk stops the loop and reaches the caller,
     * and the rows for earlier disks stay on the data object.
     */
    public static void addClariionDiskDrives(DataObject raidDataObject, Object raidDeviceId, NavicliInfo navicliInfo) throws Exception {
        if(navicliInfo != null && navicliInfo.clariionDiskInfoArr != null)
        {
            for(int j=0;j<navicliInfo.clariionDiskInfoArr.length;j++){
                addClariionDiskDrive(raidDataObject, raidDeviceId, navicliInfo.clariionDiskInfoArr[j]);
            }
        }
        else
        {
            out.warning("[ EMCClariionUtil - addClariionDiskDrives ] navicliInfo or navicliInfo.clariionDiskInfoArr is null");
        }
    }

    /**
     * Adds two rows per disk to the same DataObject: the generic DiskDrive row built by
     * SANDBUtil.addDiskDriveRow and a ClariionDiskDrive row with the detail fields. Both use the
     * identifier with every space replaced by an underscore, so the two rows share the key RAID_ID
     * plus DISK_IDENTIFIER; for example, 'Disk 0 1' is stored as 'Disk_0_1'. A null diskIdentifier
     * throws before either row is added.
     */
    public static void addClariionDiskDrive(DataObject raidDataObject, Object raidDeviceId, NavicliInfo.ClariionDiskInfo clariionDiskInfo) throws Exception {
        SANDBUtil.addDiskDriveRow(raidDataObject,raidDeviceId,
                                          clariionDiskInfo.diskIdentifier.replaceAll(" ", "_"),
                                          clariionDiskInfo.diskModel,
                                          clariionDiskInfo.diskState,
                                          clariionDiskInfo.diskCapacity);
        Row clariionDiskDriveRow = new Row("ClariionDiskDrive");
        clariionDiskDriveRow.set("RAID_ID",raidDeviceId);
        clariionDiskDriveRow.set("DISK_IDENTIFIER", clariionDiskInfo.diskIdentifier.replaceAll(" ", "_"));
        clariionDiskDriveRow.set("RAID_GROUP_NAME",clariionDiskInfo.raidGroupId);
        clariionDiskDriveRow.set("DRIVE_TYPE",clariionDiskInfo.driveType);
        clariionDiskDriveRow.set("VENDOR",clariionDiskInfo.vendor);
        clariionDiskDriveRow.set("PRODUCT_REVISION",clariionDiskInfo.prodRevision);
        clariionDiskDriveRow.set("SERIAL_NUMBER",clariionDiskInfo.serialNumber);
        clariionDiskDriveRow.set("NO_OF_LUNS",clariionDiskInfo.numLuns);
        clariionDiskDriveRow.set("HARD_READ_ERRORS",clariionDiskInfo.hardReadErrors);
        clariionDiskDriveRow.set("HARD_WRITE_ERRORS",clariionDiskInfo.hardWriteErrors);
        clariionDiskDriveRow.set("SOFT_READ_ERRORS",clariionDiskInfo.softReadErrors);
        clariionDiskDriveRow.set("SOFT_WRITE_ERRORS",clariionDiskInfo.softWriteErrors);
        clariionDiskDriveRow.set("DISK_KEY", clariionDiskInfo.diskKey);

        // Nothing is written to the database here; the rows reach storage only when the caller
        // persists raidDataObject, for example through DataAccess.add as updateRaidLunsState does
        // for one LUN at a time.
        raidDataObject.addRow(clariionDiskDriveRow);
        out.fine("SAN::::EMCClariionUtil::::::Successfully added disk drive " + clariionDiskInfo.diskIdentifier + " attributes to the DO");
    }

    /**
     * Removes a disk from both tables by RAID_ID and DISK_IDENTIFIER, the ClariionDiskDrive row
     * first and then the DiskDrive row. These are two separate DataAccess calls, so if the second
     * throws, the first delete has already happened. The identifier must be the underscored form
     * stored by addClariionDiskDrive.
     */
    public static void deleteClariionDiskDrive(Long raidDeviceId, String diskIdentifier) throws Exception {
            Criteria criteria = new Criteria(new Column("ClariionDiskDrive","RAID_ID"),raidDeviceId,0);
            criteria = criteria.and(new Criteria(new Column("ClariionDiskDrive","DISK_IDENTIFIER"),diskIdentifier,0));
            DataAccess.delete(criteria);

            criteria = new Criteria(new Column("DiskDrive","RAID_ID"),raidDeviceId,0);
            criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskIdentifier,0));
            DataAccess.delete(criteria);

            out.fine("SAN::::EMCClariionUtil::::::Successfully Deleted RaidName : "+raidDeviceId + " DISK ID  "+ diskIdentifier);
    }

    /**
     * An array with no RAID group has an empty list of them (parseRaidGroupInfo), so none is added.
     */
    public static void addClariionRaidGroups(DataObject raidDataObject, Object raidDeviceId, NavicliInfo navicliInfo)
            throws Exception {
        // A null clariionRaidGroupInfoArr is not checked here and throws NullPointerException. An
        // exception for one group stops the loop and reaches the caller, with the earlier groups
        // already on the data object.
        for(int j=0;j<navicliInfo.clariionRaidGroupInfoArr.length;j++){
            addClariionRaidGroup(raidDataObject, raidDeviceId, navicliInfo.clariionRaidGroupInfoArr[j]);
            out.fine("SAN::::EMCClariionUtil::::::Successfully added raid group  "+navicliInfo.clariionRaidGroupInfoArr[j].raidGroupName+" attributes to the DO");
        }
    }

    /**
     * Like addClariionDiskDrive, adds a generic RaidGroup row through SANDBUtil.addRaidGroupRow
     * and a ClariionRaidGroup row sharing the RAID_ID and RAID_GROUP_NAME key. The literal
     * 'NotAvailable' is passed as the last argument of addRaidGroupRow for every group.
     * FREE_CAPACITY set here is later refreshed by updateRaidGroupStatus.
     */
    public static void addClariionRaidGroup(DataObject raidDataObject, Object raidDeviceId, NavicliInfo.ClariionRaidGroupInfo clariionRaidGroupInfo) throws Exception {
        SANDBUtil.addRaidGroupRow(raidDataObject,raidDeviceId,
                                          clariionRaidGroupInfo.raidGroupName,
                                          clariionRaidGroupInfo.raidLevel,
                                          clariionRaidGroupInfo.status,
                                          clariionRaidGroupInfo.capacity,
                                          "NotAvailable");
        Row clariionRaidGroupRow = new Row("ClariionRaidGroup");
        clariionRaidGroupRow.set("RAID_ID",raidDeviceId);
        clariionRaidGroupRow.set("RAID_GROUP_NAME",clariionRaidGroupInfo.raidGroupName);
        clariionRaidGroupRow.set("DRIVE_TYPE",clariionRaidGroupInfo.driveType);
        clariionRaidGroupRow.set("LOGICAL_CAPACITY",clariionRaidGroupInfo.logicalCapacity);
        clariionRaidGroupRow.set("FREE_CAPACITY",clariionRaidGroupInfo.freeCapacity);
        clariionRaidGroupRow.set("MAX_NO_OF_LUNS",clariionRaidGroupInfo.maxNumLuns);
        clariionRaidGroupRow.set("MAX_NO_OF_DISKS",clariionRaidGroupInfo.maxNumDisks);
        clariionRaidGroupRow.set("LUN_EXPANSION_ENABLED",clariionRaidGroupInfo.lunExpansionEnabled);
        raidDataObject.addRow(clariionRaidGroupRow);
        out.fine("SAN::::EMCClariionUtil::::::Successfully added raid group  "+clariionRaidGroupInfo.raidGroupName+" attributes to the DO");
    }

    /**
     * Mirror of deleteClariionDiskDrive for RAID groups: the ClariionRaidGroup row goes first,
     * then the RaidGroup row, each matched on RAID_ID and RAID_GROUP_NAME. updateRaidGroupsStatus
     * calls it with the parts split out of a stale resync key. LUN rows of the group are not
     * touched here.
     */
    public static void deleteClariionRaidGroup(Long raidDeviceId, String raidGroupName) throws Exception {
            Criteria criteria = new Criteria(new Column("ClariionRaidGroup","RAID_ID"),raidDeviceId,0);
            criteria = criteria.and(new Criteria(new Column("ClariionRaidGroup","RAID_GROUP_NAME"),raidGroupName,0));
            DataAccess.delete(criteria);

            criteria = new Criteria(new Column("RaidGroup","RAID_ID"),raidDeviceId,0);
            criteria = criteria.and(new Criteria(new Column("RaidGroup","RAID_GROUP_NAME"),raidGroupName,0));
            DataAccess.delete(criteria);
            out.fine("SAN::::EMCClariionUtil::::::Successfully Deleted RaidName : "+raidDeviceId + " RaidGroup  : "+ raidGroupName);
    }

    /**
     * Adds one ClariionRaidLunInfo row per map value; the map keys themselves are not used. A null
     * map throws, and an exception for one LUN stops the loop.
     */
    public static void addClariionRaidLunInfo(DataObject raidDataObject, Object raidDeviceId, NavicliInfo navicliInfo)
            throws Exception {
        for (Map.Entry<String , NavicliInfo.ClariionRaidLunInfo> entry : navicliInfo.clariionRaidLunInfoMap.entrySet())
        {
            addClariionRaidLun(raidDataObject, raidDeviceId, entry.getValue());
        }
    }

    /**
     * Builds the full ClariionRaidLunInfo row keyed by RAID_ID, RAID_GROUP_NAME and LUN_NUMBER,
     * the same three values updateRaidLunsState packs into its resync key. Only isMetaLun,
     * isPrivate and poolLun are changed, to upper case, so each of those three must be non-null or
     * the method throws before the row is added; every other field is stored as parsed.
     */
    public static void addClariionRaidLun(DataObject raidDataObject, Object raidDeviceId, NavicliInfo.ClariionRaidLunInfo clariionRaidLunInfo) throws Exception {

	out.info("EMCClariionUtil : RaidLunInfo :Persisting Lun Information Lun Name:" + clariionRaidLunInfo.lunName);
        Row clariionRaidLunRow = new Row("ClariionRaidLunInfo");
        clariionRaidLunRow.set("RAID_ID",raidDeviceId);
        clariionRaidLunRow.set("RAID_GROUP_NAME",clariionRaidLunInfo.raidGroupName);
        clariionRaidLunRow.set("LUN_NUMBER",clariionRaidLunInfo.lunNumber);
	clariionRaidLunRow.set("LUN_NAME",clariionRaidLunInfo.lunName);
        clariionRaidLunRow.set("RAID_TYPE",clariionRaidLunInfo.raidType);
        clariionRaidLunRow.set("WWN",clariionRaidLunInfo.wwn);
        clariionRaidLunRow.set("CAPACITY",clariionRaidLunInfo.capacity);
        clariionRaidLunRow.set("STATE",clariionRaidLunInfo.state);
        // OWNER_CONTROLLER and CURRENT_OWNER come from two different fields here, ownerController
        // and currentController. On later polls updateRaidLunsState passes currentController into
        // both columns.
        clariionRaidLunRow.set("OWNER_CONTROLLER",clariionRaidLunInfo.ownerController);
        clariionRaidLunRow.set("DEFAULT_OWNER",clariionRaidLunInfo.defaultOwner);
        clariionRaidLunRow.set("CURRENT_OWNER", clariionRaidLunInfo.currentController);
        clariionRaidLunRow.set("DRIVE_TYPE",clariionRaidLunInfo.driveType);
        clariionRaidLunRow.set("IS_META_LUN",clariionRaidLunInfo.isMetaLun.toUpperCase());
        clariionRaidLunRow.set("IS_PRIVATE",clariionRaidLunInfo.isPrivate.toUpperCase());
        clariionRaidLunRow.set("AUTO_TRESPASS",clariionRaidLunInfo.autoTrespass);
        clariionRaidLunRow.set("AUTO_ASSIGN",clariionRaidLunInfo.autoAssign);
        clariionRaidLunRow.set("REBUILD_PRIORITY",clariionRaidLunInfo.rebuildPriority);
        clariionRaidLunRow.set("VERIFY_PRIORITY",clariionRaidLunInfo.verifyPriority);
        clariionRaidLunRow.set("IS_POOL_LUN",clariionRaidLunInfo.poolLun.toUpperCase());
        clariionRaidLunRow.set("USER_CAPACITY",clariionRaidLunInfo.userCapacity);
        clariionRaidLunRow.set("CONSUMED_CAPACITY",clariionRaidLunInfo.consumedCapacity);
        clariionRaidLunRow.set("EXTREME_PERFORMANCE",clariionRaidLunInfo.extremePerformance);
        clariionRaidLunRow.set("PERFORMANCE",clariionRaidLunInfo.performance);
        clariionRaidLunRow.set("STORAGE_GROUP",clariionRaidLunInfo.storageGroup);
        clariionRaidLunRow.set("STORAGE_POOL",clariionRaidLunInfo.storagePool);
        clariionRaidLunRow.set("ALLOCATION_OWNER",clariionRaidLunInfo.allocationOwner);
        clariionRaidLunRow.set("CURRENT_STATE",clariionRaidLunInfo.currentState);
        clariionRaidLunRow.set("CAPACITY_PERFORMANCE",clariionRaidLunInfo.capacityPerformance);
        clariionRaidLunRow.set("IS_FAULTED",clariionRaidLunInfo.isFaulted);
	out.fine("SAN :: EMCClariionUtil ::: User Capacity :"+clariionRaidLunInfo.userCapacity);
        raidDataObject.addRow(clariionRaidLunRow);
        out.fine("SAN::::EMCClariionUtil::::::Successfully added LUN NO  "+clariionRaidLunInfo.lunNumber+" attributes to the DO");
    }
    /**
     * Adds one row per storage group in the list to the data object.
     * @param raidDataObject :: Data Object the rows are added to
     * @param deviceId :: Raid Device Id
     * @param storageGroups :: List of Storage Group to be added.
     */
    public static void addClariionStorageGroup(DataObject raidDataObject, Object deviceId, 
    		List<NavicliInfo.ClariionStorageGroup> storageGroups){
    	// The outer try catches failures outside the per-group body, such as a null list, so this
    	// method never throws. The count logged afterwards is the list size, which includes groups
    	// whose row failed.
    	try{
    		
    		for(NavicliInfo.ClariionStorageGroup storageGroup : storageGroups){
    			// Each group gets its own try, so a failing group is logged and skipped while the
    			// rest are still added.
    			try{	    			
		    		Row emcStorageGroup = new Row("ClariionStorageGroup");
		    		emcStorageGroup.set("DEVICE_ID", deviceId);
		    		emcStorageGroup.set("STORAGE_GROUP_NAME", storageGroup.getStorageGroupName());
		    		emcStorageGroup.set("STORAGE_GROUP_UID",storageGroup.getStorageGroupUID());
		    		emcStorageGroup.set("SHAREABLE", storageGroup.getShareable());
		    		// A null HLU/ALU or HBA port link is stored as an empty string; otherwise the
		    		// text from the object's toString is stored, so the stored format is whatever
		    		// that class prints.
		    		String hluAluLink = storageGroup.getHluAlu() == null? "":storageGroup.getHluAlu().toString();
		    		emcStorageGroup.set("HLU_ALU", hluAluLink);
		    		String hbaPortLink = storageGroup.getHbaPortLink() == null?"":storageGroup.getHbaPortLink().toString();
		    		emcStorageGroup.set("HBA_PORT_SP", hbaPortLink);
		        	raidDataObject.addRow(emcStorageGroup);
    			}catch (Exception e) {
    				e.printStackTrace();
    				out.warning("[EMCClariionUtil :: ClariionStorageGroup :: Adding Storage Group Entity Failed :: Information ::"+storageGroup);
				}
    		}
    		out.info("EMCClariion :: Total Number of Storage Groups Updated count :"+storageGroups.size());
    	} catch (Exception e) {
			out.warning("EMC Clariion UTIL Storage Group Insert Exception : " + e.getMessage());
			e.printStackTrace();			
		}
    }
    /**
     * Adds the storage processor enclosure details as a row to the data object.
     * @param raidDataObject :: Relation API Specific Data Object
     * @param deviceId :: Raid Device Identifier
     * @param storageEnclosure :: Storage processor enclosure to be added to the relation Table
     */
    public static void addClariionStorageEnclosure(DataObject raidDataObject, Object deviceId,         		
    		NavicliInfo.ClariionStorageEnclosure storageEnclosure){
    	
    	// Every getter result is trimmed, so a null from any of them throws NullPointerException.
    	// The catch then logs it, and because addRow is the last step, no partial row reaches the
    	// data object.
    	try {
    		// The upper-case table name is the same literal that getEMCStorageProcessorDetails
    		// uses to read this row back.
    		Row emcStorageEnclosure = new Row("CLARIIONSPENCLOSURE");
    		emcStorageEnclosure.set("RAID_ID", deviceId);
    		emcStorageEnclosure.set("ENCLOSURE_NAME", storageEnclosure.getEnclosureName().trim());
    		emcStorageEnclosure.set("ENCLOSURE_DRIVE_TYPE", storageEnclosure.getEnclosureDeiveType().trim());
    		emcStorageEnclosure.set("CURRENT_SPEED",storageEnclosure.getCurrentSpeed().trim());
    		emcStorageEnclosure.set("MAXIMUM_SPEED", storageEnclosure.getMaximumSpeed().trim());
    		emcStorageEnclosure.set("SP_A_STATE", storageEnclosure.getSpaState().trim());
    		emcStorageEnclosure.set("SP_B_STATE", storageEnclosure.getSpbState().trim());
    		emcStorageEnclosure.set("POWER_A0_STATE", storageEnclosure.getPowerA0State().trim());
    		emcStorageEnclosure.set("POWER_A1_STATE", storageEnclosure.getPowerA1State().trim());
    		emcStorageEnclosure.set("POWER_B0_STATE", storageEnclosure.getPowerB0State().trim());
    		emcStorageEnclosure.set("POWER_B1_STATE", storageEnclosure.getPowerB1State().trim());
    		emcStorageEnclosure.set("SPS_A_STATE", storageEnclosure.getSpsAState().trim());
    		emcStorageEnclosure.set("SPS_B_STATE", storageEnclosure.getSpsBState().trim());
    		emcStorageEnclosure.set("SPS_A_CABLING_STATE", storageEnclosure.getSpsACablingState().trim());
    		emcStorageEnclosure.set("SPS_B_CABLING_STATE", storageEnclosure.getSpsBCablingState().trim());
    		emcStorageEnclosure.set("CPU_MODULE_A_STATE", storageEnclosure.getCpuModuleAState().trim());
    		emcStorageEnclosure.set("CPU_MODULE_B_STATE", storageEnclosure.getCpuModuleBState().trim());
    		emcStorageEnclosure.set("DIMM_MODULE_A_STATE", storageEnclosure.getDimmModuleAState().trim());
    		emcStorageEnclosure.set("DIMM_MODULE_B_STATE", storageEnclosure.getDimmModuleBState().trim());
    		emcStorageEnclosure.set("MANAGEMENT_MODULE_A_STATE", storageEnclosure.getManageModuleAState().trim());
    		emcStorageEnclosure.set("MANAGEMENT_MODULE_B_STATE", storageEnclosure.getManageModuleBState().trim());
    		emcStorageEnclosure.set("SPA_MODULE_0_STATE", storageEnclosure.getSpaIOModule0State().trim());
    		emcStorageEnclosure.set("SPA_MODULE_1_STATE", storageEnclosure.getSpaIOModule1State().trim());
    		emcStorageEnclosure.set("SPA_MODULE_2_STATE", storageEnclosure.getSpaIOModule2State().trim());
    		emcStorageEnclosure.set("SPA_MODULE_3_STATE", storageEnclosure.getSpaIOModule3State().trim());
    		emcStorageEnclosure.set("SPA_MODULE_4_STATE", storageEnclosure.getSpaIOModule4State().trim());
    		emcStorageEnclosure.set("SPB_MODULE_0_STATE", storageEnclosure.getSpbIOModule0State().trim());
    		emcStorageEnclosure.set("SPB_MODULE_1_STATE", storageEnclosure.getSpbIOModule1State().trim());
    		emcStorageEnclosure.set("SPB_MODULE_2_STATE", storageEnclosure.getSpbIOModule2State().trim());
    		emcStorageEnclosure.set("SPB_MODULE_3_STATE", storageEnclosure.getSpbIOModule3State().trim());
    		emcStorageEnclosure.set("SPB_MODULE_4_STATE", storageEnclosure.getSpbIOModule4State().trim());
    		raidDataObject.addRow(emcStorageEnclosure);	
        	
        	out.info("EMCClariion :: Storage Processor enclosure detials Update Successfully");
		} catch (Exception e) {
			out.warning("EMC Clariion UTIL Storage Enclosure  Insert Exception"+ e.getMessage());
			e.printStackTrace();			
		}
    }
    
    /**
     * Adds one ClariionDiskArrayEnclosure row per enclosure, keyed by RAID_ID, with every value
     * trimmed. Each enclosure has its own try, so one with a null field is logged and skipped; the
     * outer catch covers a null list, so the method never throws. The logged count is the list
     * size, failures included.
     */
    public static void addClariionDiskEnclosure(DataObject raidDataObject, Object deviceId,         		
    		List<NavicliInfo.ClariionDiskArrrayEnclosure> diskEnclosureList){
    	
    	try {
    		for(NavicliInfo.ClariionDiskArrrayEnclosure diskEnclosure : diskEnclosureList){
    			try {
    	    		Row emcDiskEnclosure = new Row("ClariionDiskArrayEnclosure");
    	    		emcDiskEnclosure.set("RAID_ID", deviceId);
    	    		
    	    		// DEVICE_NAME holds the enclosure's drive name; getEMCDiskEnclosureDetails
    	    		// maps it back with setDriveName when it reads all rows for the same RAID_ID.
    	    		emcDiskEnclosure.set("DEVICE_NAME", diskEnclosure.getDriveName().trim());    	    		
    	    		emcDiskEnclosure.set("DRIVE_TYPE", diskEnclosure.getDriveType().trim());
    	    		emcDiskEnclosure.set("CURRENT_SPEED",diskEnclosure.getCurrentSpeed().trim());
    	    		emcDiskEnclosure.set("MAXIMUM_SPEED", diskEnclosure.getMaximumSpeed().trim());
    	    		emcDiskEnclosure.set("POWER_A_STATE", diskEnclosure.getPowerAState().trim());
    	    		emcDiskEnclosure.set("POWER_B_STATE", diskEnclosure.getPowerBState().trim());
    	    		emcDiskEnclosure.set("LCC_A_STATE", diskEnclosure.getLccAState().trim());
    	    		emcDiskEnclosure.set("LCC_B_STATE", diskEnclosure.getLccBState().trim());    	    		
    	    		emcDiskEnclosure.set("LCC_A_REVISION", diskEnclosure.getLccARevision().trim());
    	    		emcDiskEnclosure.set("LCC_B_REVISION", diskEnclosure.getLccBRevision().trim());
    	    		emcDiskEnclosure.set("LCC_A_SERIAL", diskEnclosure.getLccASerial().trim());
    	    		emcDiskEnclosure.set("LCC_B_SERIAL", diskEnclosure.getLccBSerial().trim());
    	    		emcDiskEnclosure.set("LCC_A_CURRENT_SPEED", diskEnclosure.getLccACurrentSpeed().trim());
    	    		emcDiskEnclosure.set("LCC_A_MAXIMUM_SPEED", diskEnclosure.getLccAMaximumSpeed().trim());
    	    		emcDiskEnclosure.set("LCC_B_CURRENT_SPEED", diskEnclosure.getLccBCurrentSpeed().trim());
    	    		emcDiskEnclosure.set("LCC_B_MAXIMUM_SPEED", diskEnclosure.getLccBMaximumSpeed().trim());
    	    		raidDataObject.addRow(emcDiskEnclosure);	
				} catch (Exception e) {
					e.printStackTrace();
					out.warning("EMCClariionUtil :: Disk Array Enclosure ::" +e.getMessage());
				}
        		
        	}
        	out.info("EMCClariion :: Disk Processor enclosure detials Update Successfully Count ::"+diskEnclosureList.size());
		} catch (Exception e) {
			out.warning("EMC Clariion UTIL Storage Group Insert Exception");
			e.printStackTrace();			
		}
    }
    /**
     * Adds one row per storage pool in the list to the data object.
     * @param raidDataObject :: Data Object the rows are added to
     * @param deviceId :: Raid Device Id
     * @param storagePoolsList :: List of Storage Pools to be added.
     */
    public static void addClariionStoragePool(DataObject raidDataObject, Object deviceId, 
    		List<NavicliInfo.ClariionStoragePool> storagePoolsList){
    	
    	// Same per-item pattern as addClariionStorageGroup: a failing pool is logged and skipped,
    	// a null list is caught by the outer try and logged at info level, and the method never
    	// throws. Unlike the enclosure methods, values are stored as parsed, without trimming.
    	try {
    		out.info("EMC Clariion UTIL :: Storage Pool Adding :: Start");
    		for(NavicliInfo.ClariionStoragePool storagePool : storagePoolsList){
    			try {
	    			Row emcStoragePool = new Row("ClariionStoragePool"); 	
	    			out.info("[EMCClariionUTIL  : addClariionStoragePool ]:: Storage Pool Information Updating ");
	    			out.info("[EMCClariionUTIL  : addClariionStoragePool ]Pool Information :"+ storagePool.toString());
	    			// This table names its device column DEVICE_ID, as ClariionStorageGroup does,
	    			// rather than RAID_ID as the disk, group, LUN and enclosure tables do.
	    			emcStoragePool.set("DEVICE_ID", deviceId);
	    			emcStoragePool.set("STORAGE_POOL_ID",storagePool.storagePoolId);
	    			emcStoragePool.set("STORAGE_POOL_NAME",storagePool.storagePoolName);
	    			emcStoragePool.set("NUM_OF_LUNS",storagePool.numOfLuns);
	    			emcStoragePool.set("LUNS",storagePool.luns);
	    			emcStoragePool.set("NUM_OF_DISKS",storagePool.numOfDisks);
	    			emcStoragePool.set("DISKS",storagePool.disks);
	    			emcStoragePool.set("USER_CAPACITY",storagePool.userCapacity);
	    			emcStoragePool.set("CONSUMED_CAPACITY",storagePool.consumedCapacity);
	    			emcStoragePool.set("AVAILABLE_CAPACITY",storagePool.availableCapacity);
	    			emcStoragePool.set("TOTAL_SUBSRIBED_CAPACITY",storagePool.totalSubscribedCapacity);
	    			emcStoragePool.set("CAPACITY_PERCENT_SUBSCRIBED",storagePool.percentSubscribed);
	    			emcStoragePool.set("STATUS",storagePool.status);
	    			emcStoragePool.set("RAW_CAPACITY",storagePool.rawCapacity);
	    			emcStoragePool.set("DISK_TYPE",storagePool.diskType);
	    			emcStoragePool.set("PERCENT_FULL",storagePool.percentFull);
	     			raidDataObject.addRow(emcStoragePool);
    			} catch (Exception e) {
    				e.printStackTrace();
    				out.warning("[EMCClariionUtil :: ClariionStorageGroup :: Adding Storage Pool Entity Failed :: Information ::"+storagePool);
				}
    		}
    		out.info("EMC Clariion UTIL :: Storage Pool Adding :: Start");
    		out.info("EMCClariion :: Total Number of Storage Groups Updated count :"+ storagePoolsList.size());
		} catch (Exception e) {
			out.info("EMC Clariion UTIL Storage Pool Insert Exception");
			e.printStackTrace();			
		}
    }

    /**
     * Deletes the ClariionRaidLunInfo row matching all three key parts. updateRaidLunsState calls
     * it with the parts recovered from a stale resync key, so lunNumber arrives as the String
     * taken from that key.
     */
    public static void deleteClariionRaidLun(Long raidDeviceId, String raidGroupName, String lunNumber) throws Exception {
            Criteria criteria = new Criteria(new Column("ClariionRaidLunInfo","RAID_ID"),raidDeviceId,0);
            criteria = criteria.and(new Criteria(new Column("ClariionRaidLunInfo","RAID_GROUP_NAME"),raidGroupName,0));
            criteria = criteria.and(new Criteria(new Column("ClariionRaidLunInfo","LUN_NUMBER"),lunNumber,0));
            DataAccess.delete(criteria);
            out.fine("SAN::::EMCClariionUtil::::::Successfully Deleted RaidName : "+raidDeviceId + " LUN NO  "+ lunNumber);
    }
    /**
     * Adds one ClariionHostPortMap row per mapping, keyed by RAID_ID. A null array adds nothing
     * and logs nothing, unlike addClariionDiskDrives, which warns; a null navicliInfo throws.
     */
    public static void addClariionHostPortMapInfo(DataObject raidDataObject, Object raidDeviceId, NavicliInfo navicliInfo)
            throws Exception {
        if(navicliInfo.clariionHostPortMapArr != null){
            for(int j=0;j<navicliInfo.clariionHostPortMapArr.length;j++){
                Row clariionHostPortMapRow = new Row("ClariionHostPortMap");
                clariionHostPortMapRow.set("RAID_ID",raidDeviceId);
                clariionHostPortMapRow.set("RAID_PORT_DISPLAY_NAME",navicliInfo.clariionHostPortMapArr[j].raidPortDisplayName);
                clariionHostPortMapRow.set("HBA_PORT_WWN",navicliInfo.clariionHostPortMapArr[j].hbaPortWwn);
                clariionHostPortMapRow.set("HOST_SERVER_NAME",navicliInfo.clariionHostPortMapArr[j].hostServerName);
                clariionHostPortMapRow.set("HOST_SERVER_IP",navicliInfo.clariionHostPortMapArr[j].hostServerIp);
                clariionHostPortMapRow.set("HBA_MODEL",navicliInfo.clariionHostPortMapArr[j].hbaModel);
                clariionHostPortMapRow.set("HBA_VENDOR",navicliInfo.clariionHostPortMapArr[j].hbaVendor);
                clariionHostPortMapRow.set("HBA_DEVICE_DRIVER",navicliInfo.clariionHostPortMapArr[j].hbaDeviceDriver);
                clariionHostPortMapRow.set("STORAGE_GROUP_NAME",navicliInfo.clariionHostPortMapArr[j].storageGroupName);
                raidDataObject.addRow(clariionHostPortMapRow);
                out.fine("SAN::::EMCClariionUtil::::::Successfully added HOST : "+navicliInfo.clariionHostPortMapArr[j].hostServerName + "PORT : "+ navicliInfo.clariionHostPortMapArr[j].raidPortDisplayName + " attributes to the DO");
            }
        }
    }


    /**
     * Maps a storage processor state to a severity by exact, case-sensitive match: 'OK' gives 5,
     * 'FAULTY' gives 1, and anything else, including 'ok', gives 2. A null state throws
     * NullPointerException.
     */
    public static int getSPSeverityFromState(String spState)
    {
    	if(spState.equals("OK"))
    		return 5;
    	else if(spState.equals("FAULTY"))
    		return 1;
    	else
    		return 2;
    }
	
    /**
     * Case-insensitive match: 'Online' or 'ONLINE' gives 5, and every other value gives 1. A null
     * state throws.
     */
    public static int getSPPortSeverityFromState(String spPortState){
        if(spPortState.toLowerCase().equals("online"))
            return 5;
        else
            return 1;
    }

    /**
     * Cache of LUN resync keys last seen per array, keyed by raid name, with an ArrayList as each
     * value. Because the values are not Strings, Properties.getProperty would return null for
     * them, so only get and put are used. It is static and shared by every caller.
     */
    static Properties raidLunPkList = new Properties();

    /**
     * Brings stored LUN rows in line with the LUNs in navicliInfo. The previous key list comes
     * from the cache or, on the first call for this raid name, from the stored ClariionRaidLunInfo
     * rows; the latest list is built from the parsed map. Added LUNs are inserted and raise a
     * severity 6 event, existing ones are updated and raise an event only when STATE changed, and
     * deleted ones are removed with a severity 3 event. A null map skips everything, including the
     * cache update.
     */
    public static void updateRaidLunsState(Long raidDeviceId, NavicliInfo navicliInfo,String raidName) {
		out.fine("updateRaidLunState ");
        if(navicliInfo.clariionRaidLunInfoMap != null) {
            DataObject raidSanObject = null;
			out.fine("updateRaidLunState  getting LUN PK LIST");
			ArrayList lastLunPkList = (ArrayList) raidLunPkList.get(raidName);
			if (lastLunPkList == null) {
				// Seeding from the database on the first call lets LUNs stored before this process
				// started be treated as existing or deleted, instead of every parsed LUN counting
				// as added.
				lastLunPkList = UpdateUtil.getPKList(raidDeviceId, "ClariionRaidLunInfo", "RAID_ID", new String[]{"RAID_ID", "RAID_GROUP_NAME", "LUN_NUMBER"});
				raidLunPkList.put(raidName, lastLunPkList);
			}

			// latestLunPkList and keyList are filled in the same loop, so index i in one matches
			// index i in the other; the loops below rely on this to get from a resync key back to
			// its map entry.
			ArrayList latestLunPkList = new ArrayList();
            List<String> keyList = new ArrayList<String>();
            for (Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> entry : navicliInfo.clariionRaidLunInfoMap.entrySet()) {
                // The key parts are device id, group name and LUN number in that order, matching
                // the column list given to getPKList; the deletion loop relies on this order when
                // it splits a key back into three parts.
                String lunPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),entry.getValue().raidGroupName,entry.getValue().lunNumber});
                latestLunPkList.add(lunPk);
                keyList.add(entry.getKey());
            }
			out.fine("latestLunPkList "+latestLunPkList);

			// As used below, addedKeys are inserted, existingKeys updated and deletedKeys removed;
			// every key in latestLunPkList is expected to fall into addedKeys or existingKeys.
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLunPkList, latestLunPkList);
			out.fine("Added Keys ="+resyncKeys.addedKeys);
			out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
			out.fine("Existing Keys ="+resyncKeys.existingKeys);

            for (int i = 0; i < latestLunPkList.size(); i++) {
				String lunPk = (String)latestLunPkList.get(i);
            	// Each LUN has its own try, so a failure is logged and the loop moves on to the
            	// next key.
            	try {
					if(resyncKeys.addedKeys.contains(lunPk))
					{
						out.fine("Update Newly Added LUN lunNumber : "+lunPk);
										// A new DataObject per added LUN lets DataAccess.add
										// insert just that one row. The event entity is
										// '<raidName>_LUN_<number>'; for example, array 'R1' and
										// LUN '7' give 'R1_LUN_7'.
										raidSanObject = DataAccess.constructDataObject();
										addClariionRaidLun(raidSanObject, raidDeviceId, navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)));
                                        DataAccess.add(raidSanObject);
										String entity = raidName + "_LUN_"+ navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunNumber;
                            String eventMessage = entity + " LUN NAME : " +navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunName +" ADDED";
										generateStatusEvent(6, eventMessage, raidName, "RAID", entity);
									}
									else if(resyncKeys.existingKeys.contains(lunPk))
									{
										out.fine("Update Existing LUN : "+lunPk);
										// The previous STATE must be read before
										// updateRaidLunState overwrites it; with the calls
										// swapped, the comparison below would always see equal
										// values and no change event would fire.
										String prevStatus = getLunStatus(raidDeviceId,navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).raidGroupName,navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunNumber);
										updateRaidLunState(raidDeviceId,navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).raidGroupName,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunNumber,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).state,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).currentController,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).driveType,navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).isMetaLun,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).isPrivate,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).autoTrespass,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).autoAssign,navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).rebuildPriority,
												navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).verifyPriority);

										// An event fires only when the state changed. For example,
										// a stored 'Bound' and a parsed 'Faulted' give severity 1
										// from getLunSeverityFromStatus and the entity
										// 'R1_LUN_7_STATUS', the same entity genLunStatusEvents
										// uses. A null parsed state throws here, after the update
										// has already run.
										if(!navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).state.equals(prevStatus))
										{
											int severity = getLunSeverityFromStatus(navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).state);
											String entity = raidName + "_LUN_"+ navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunNumber+"_STATUS";
                                			String eventMessage = entity+ " LUN NAME : " +navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).lunName + " "+navicliInfo.clariionRaidLunInfoMap.get(keyList.get(i)).state;
                                			generateStatusEvent(severity, eventMessage, raidName, "RAID", entity);   
										}
									}
                    } catch (Exception e) {
                        out.warning("Exception while trying to Update LUN INFO RAID : " + raidName + " LUNPk : " + lunPk);
                        out.throwing("EMCClariionRaidStatusPoller", "updateRaidLunsState", e);
                   }
            }
			// Deleted keys are handled after all adds and updates. getKeyValues is expected to
			// split a key back into device id, group name and LUN number; a key that does not
			// yield exactly three parts is skipped without a log entry.
			for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
							String lunPk = (String)resyncKeys.deletedKeys.get(i);
				out.fine("Clearing Deleted LUN : " + lunPk);
				try {
					String[] delKeys = UpdateUtil.getKeyValues(lunPk);
					if (delKeys.length == 3) {	 
										// new Long parses the first part; a value that is not a
										// number throws NumberFormatException, which the catch
										// below logs.
										deleteClariionRaidLun(new Long(delKeys[0]), delKeys[1], delKeys[2]);
										String entity = raidName + "_LUN_"+ delKeys[2];
                                		String eventMessage = entity +" DELETED";
                                		generateStatusEvent(3, eventMessage, raidName, "RAID", entity);
								    }
				} catch (Exception e) {
					out.warning("Exception while trying to Delete LUN INFO RAID : " + raidName + " LUNPk : " + lunPk);
					out.throwing("EMCClariionRaidStatusPoller", "updateRaidLunsState", e);
		    }
            }
			// The cache takes the latest list even if some adds or deletes above failed, so the
			// next call compares against what the device reported this time rather than against
			// the stored rows.
			raidLunPkList.put(raidName, latestLunPkList);
			out.fine("Updating latestLunPkList for : "+raidName);
    }
  }

	/**
	 * Per-array cache like raidLunPkList, holding RAID group keys made of device id and group
	 * name.
	 */
	static Properties raidRaidGroupPkList = new Properties();
    /**
     * Brings stored RAID groups in line with navicliInfo.clariionRaidGroupInfoArr using the same
     * cache, comparison and event scheme as updateRaidLunsState, with two-part keys. Index i in
     * latestRaidGroupPkList lines up with array index i because the list is built by walking the
     * array in order. A null array skips everything, including the cache update.
     */
    public static void updateRaidGroupsStatus(Long raidDeviceId, NavicliInfo navicliInfo,String raidName) {
		out.fine("updateRaidGroupStatus ");
        if(navicliInfo.clariionRaidGroupInfoArr != null) {
			DataObject raidSanObject = null;
			out.fine("updateRaidRaidGroupState  getting RaidGroup PK LIST");
			ArrayList lastRaidGroupPkList = (ArrayList) raidRaidGroupPkList.get(raidName);
			if (lastRaidGroupPkList == null) {
				lastRaidGroupPkList = UpdateUtil.getPKList(raidDeviceId, "ClariionRaidGroup", "RAID_ID", new String[]{"RAID_ID", "RAID_GROUP_NAME"});
				raidRaidGroupPkList.put(raidName, lastRaidGroupPkList);
			}
			ArrayList latestRaidGroupPkList = new ArrayList();
			for(int i=0;i<navicliInfo.clariionRaidGroupInfoArr.length;i++) {
                String raidGroupPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),navicliInfo.clariionRaidGroupInfoArr[i].raidGroupName });
                latestRaidGroupPkList.add(raidGroupPk);
           }
            out.fine("latestRaidGroupPkList "+latestRaidGroupPkList);

			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastRaidGroupPkList, latestRaidGroupPkList);
			out.fine("Added Keys ="+resyncKeys.addedKeys);
			out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
			out.fine("Existing Keys ="+resyncKeys.existingKeys);

			// Each group has its own try, so a failure is logged and the loop continues with the
			// next group.
			for(int i=0;i<latestRaidGroupPkList.size();i++) {
						String raidGroupPk = (String)latestRaidGroupPkList.get(i);
                    try {		
										if(resyncKeys.addedKeys.contains(raidGroupPk))
										{
											// An added group gets both its RaidGroup and
											// ClariionRaidGroup rows through addClariionRaidGroup,
											// stored by one DataAccess.add, and an event with
											// severity 6 and the entity
											// '<raidName>_RAIDGROUP_<group>'.
											raidSanObject = DataAccess.constructDataObject();
											out.fine("Update Newly Added RaidGroup Key : "+raidGroupPk);
											addClariionRaidGroup(raidSanObject, raidDeviceId, navicliInfo.clariionRaidGroupInfoArr[i]);
                                        	DataAccess.add(raidSanObject);
											String entity = raidName + "_RAIDGROUP_"+ navicliInfo.clariionRaidGroupInfoArr[i].raidGroupName;
                            				String eventMessage = entity +" ADDED";
                            				generateStatusEvent(6, eventMessage, raidName, "RAID", entity);
										}
										else if(resyncKeys.existingKeys.contains(raidGroupPk))
										{
												out.fine("Update Existing RaidGroup : "+raidGroupPk);
												String raidGroupName=navicliInfo.clariionRaidGroupInfoArr[i].raidGroupName;
												String status =navicliInfo.clariionRaidGroupInfoArr[i].status;
												// An existing group whose parsed name or status is
												// null is skipped entirely, with no update and no
												// event.
												if(raidGroupName != null && status != null) {
													// As in the LUN path, the previous STATUS is read
													// before updateRaidGroupStatus overwrites it, so the
													// comparison below sees the old value.
													String prevStatus = getRaidGroupStatus(raidDeviceId,raidGroupName);
													updateRaidGroupStatus(raidDeviceId, raidGroupName, status,navicliInfo.clariionRaidGroupInfoArr[i].freeCapacity,navicliInfo.clariionRaidGroupInfoArr[i].raidLevel);
													out.fine("updateRaidGroupsStatus : raidGroupName"+raidGroupName+" status = "+status+" Free Capacity = "+navicliInfo.clariionRaidGroupInfoArr[i].freeCapacity);
										// For example, a stored 'Valid_luns' and a parsed 'Halted'
										// give severity 1 via getRaidGroupSeverityFromStatus and
										// the entity 'R1_RAIDGROUP_0_STATUS', the same entity
										// genRaidGroupStatusEvents uses.
										if(!status.equals(prevStatus))
										{
											int severity = getRaidGroupSeverityFromStatus(status);
											String entity = raidName + "_RAIDGROUP_"+ raidGroupName+ "_STATUS";
                                			String eventMessage = entity+" "+status;
                                			generateStatusEvent(severity, eventMessage, raidName, "RAID", entity); 
										}

									}
									}
					 } catch (Exception e) {
									   out.warning("Exception while trying to Update RaidGroup INFO RAID : " + raidName + " RaidGroupPk : " + raidGroupPk);
									   out.throwing("EMCClariionRaidStatusPoller", "updateRaidGroupsState", e);
					 }

    }

			// A stale group is deleted only when its key splits into exactly two parts; each
			// delete raises a severity 3 event with the entity '<raidName>_RAIDGROUP_<group>'.
			// LUNs of a deleted group are left to updateRaidLunsState.
			for(int i=0;i<resyncKeys.deletedKeys.size();i++) {
					String raidGroupPk = (String)resyncKeys.deletedKeys.get(i);
					out.fine("Clearing Deleted RaidGroup : " + raidGroupPk);
					try {
									String[] delKeys = UpdateUtil.getKeyValues(raidGroupPk);
									if (delKeys.length == 2) {	 
										deleteClariionRaidGroup(new Long(delKeys[0]), delKeys[1] );
										String entity = raidName + "_RAIDGROUP_"+ delKeys[1];
                                		String eventMessage = entity + " DELETED";
                                		generateStatusEvent(3, eventMessage, raidName, "RAID", entity); 
									}
					} catch (Exception e) {
					out.warning("Exception while trying to Delete RaidGroup INFO RAID : " + raidName + " RaidGroupPk : " + raidGroupPk);
					out.throwing("EMCClariionRaidStatusPoller", "updateRaidGroupsState", e);
				}
                }
			// As with LUNs, the cache is replaced by the latest list whatever happened to
			// individual groups above.
			raidRaidGroupPkList.put(raidName, latestRaidGroupPkList);
			out.fine("Updating latestRaidGroupPkList for : "+raidName);
            }
    }
	
	static Properties raidDiskPkList = new Properties();

    /**
     * Unlike the LUN and group methods, this one does no key comparison of its own. It turns every
     * parsed disk into a Properties bag of topology and inventory fields and passes the whole list
     * to SANDiskUtil.updateDiskDrives with model id '18', then refreshes the array's drive count.
     * A null disk array does nothing.
     */
    public static void updateDiskDrivesStatus(Long raidDeviceId, NavicliInfo navicliInfo,String raidName) {
        ArrayList diskList = new ArrayList();
        if(navicliInfo.clariionDiskInfoArr != null) {
            for(int i=0;i<navicliInfo.clariionDiskInfoArr.length;i++) {
                // Properties extends Hashtable, so any null value put here, such as a null vendor
                // or serial number, throws NullPointerException out of this method before
                // SANDiskUtil is called; the two try blocks below do not cover this loop.
                Properties diskProp = new Properties();
                NavicliInfo.ClariionDiskInfo clariionDiskInfo = navicliInfo.clariionDiskInfoArr[i];
                // Spaces become underscores so the name matches the DISK_IDENTIFIER stored by
                // addClariionDiskDrive. For example, device 42 and 'Disk 0 1' give the MO name
                // 'DISK_42_Disk_0_1' with the display name 'Disk_0_1'.
                String diskIdentifier = clariionDiskInfo.diskIdentifier.replaceAll(" ", "_");
                out.info("[ EMCClariionUtil - updateDiskDrivesStatus ] Disk Identifier = " + diskIdentifier);
                String diskMOName = "DISK_" + raidDeviceId + "_" + diskIdentifier;
                out.info("[ EMCClariionUtil - updateDiskDrivesStatus ] Disk MO Name = " + diskMOName);
                diskProp.put("MO_PARENT_NAME", raidName);
                diskProp.put("MO_NAME", diskMOName);
                diskProp.put("MO_DISPLAY_NAME", diskIdentifier);
                diskProp.put("MO_TYPE", "DISK");
                diskProp.put("MO_IS_CONTAINER", "false");
                diskProp.put("MO_MODEL_ID", "18");

                diskProp.put("VENDOR", clariionDiskInfo.vendor);
                diskProp.put("MODEL", clariionDiskInfo.diskModel);
                diskProp.put("FIRMWARE_VERSION", clariionDiskInfo.prodRevision);
                diskProp.put("SERIAL_NUMBER", clariionDiskInfo.serialNumber);

                // PARENT_ID is stored as the Long object itself, unlike most other entries, which
                // are the parsed values as they come.
                diskProp.put("PARENT_ID", raidDeviceId);
                diskProp.put("DISK_TYPE", clariionDiskInfo.driveType);
                diskProp.put("RAW_CAPACITY", clariionDiskInfo.diskCapacity);
                // Raw and configured capacity are both given the same diskCapacity value.
                diskProp.put("CONFIGURED_CAPACITY", clariionDiskInfo.diskCapacity);
                diskProp.put("ONLINE_STATE", clariionDiskInfo.diskState);
                diskProp.put("ASSOCIATED_POOL", clariionDiskInfo.raidGroupId);
                // STATS_KEY is the identifier under which EMCClariionPoll stores the disk's figures.
                diskProp.put("STATS_KEY", diskIdentifier);

                diskProp.put("NO_OF_LUNS", clariionDiskInfo.numLuns);
                diskProp.put("HARD_READ_ERRORS", clariionDiskInfo.hardReadErrors);
                diskProp.put("HARD_WRITE_ERRORS", clariionDiskInfo.hardWriteErrors);
                diskProp.put("SOFT_READ_ERRORS", clariionDiskInfo.softReadErrors);
                diskProp.put("SOFT_WRITE_ERRORS", clariionDiskInfo.softWriteErrors);
                diskProp.put("DISK_KEY", clariionDiskInfo.diskKey);

                diskList.add(diskProp);
            }
            // Each step has its own try, so a failed disk update is logged and the drive count
            // update still runs.
            try
            {
                SANDiskUtil.updateDiskDrives("18", raidDeviceId, diskList);
            } catch (Exception e) {
                out.warning("[ EMCClariionUtil- updateDiskDrivesStatus ] Exception while updating disk drive information. Message = " + e.getMessage());
                e.printStackTrace();
            }

            try
            {
                // A null clariionRaidInfo makes this throw inside the try, where it is only
                // logged.
                SANDBUtil.updateRaidDriveCount(raidDeviceId, navicliInfo.clariionRaidInfo.driveCount);
            } catch (Exception e) {
                out.warning("[ EMCClariionUtil - updateDiskDrivesStatus ] Exception while updating Raid Capacity, Drive information. Message = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes one kind of entity ('lun', 'raidgroup' or 'diskdrive') for the array with this
     * device id and returns a status string; it never throws. It looks up the array's managed
     * object by name and walks its child controllers. For each controller whose masterController
     * user property contains 'true', it runs the getall command, parses the whole reply,
     * dispatches on updateEntity, and then refreshes the array's capacity figures.
     */
    public static String updateInfo(Long raidDeviceId,String updateEntity) 
    {
        out.fine("raidDeviceId = "+raidDeviceId+"updateEntity ="+updateEntity);
        try
        {
            TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
            String raidName =SANDBUtil.getMONameFromDeviceId(raidDeviceId);
            ManagedObject raidMo = topoApi.getByName(raidName);

            if(raidMo != null)
            {
                String[] childControllerKeys = raidMo.getChildrenKeys();

                if(childControllerKeys != null)
                {
                    for(int i=0;i<childControllerKeys.length;i++)
                    {
                        String controllerName = childControllerKeys[i];
                        out.fine("controllerName = "+controllerName);
                        ManagedObject controllerMo = topoApi.getByName(controllerName);
                        String isMaster = controllerMo.getUserProperty("masterController");

                        // indexOf is used instead of equals, so any value containing 'true'
                        // counts; a controller without the property is skipped. If no child is a
                        // master, the loop ends without running a command and success is still
                        // returned.
                        if(isMaster != null && isMaster.indexOf("true") != -1) 
                        {
                            out.fine("controllerName = "+controllerName+" is MASTER");
			    String ipAddress = ((TopoObject)controllerMo).getIpAddress();
                            String opstorProxyIP = null;
                            String opstorProxyPort = null;
                            // The timeout defaults to 15000 when the controller has no 'timeout'
                            // property. A value that is not a number throws NumberFormatException,
                            // which the outer catch turns into the internal-exception message.
                            int timeout = 15000;
                            NavicliInfo navicliInfo = null;
                            Properties moProps = controllerMo.getProperties();
                            String userName = moProps.getProperty("username");
                            String password = moProps.getProperty("password");
                            String commandpart = moProps.getProperty("commandpart");
                            // A missing or empty commandpart falls back to a default prefix built
                            // from the controller's IP address; either way ' getall \r' is
                            // appended below.
                            if(commandpart == null || commandpart.equals("")) {
                                commandpart ="navicli -h "+ipAddress+" ";
                            }
                            if(moProps.getProperty("timeout") !=null)
                                   timeout =Integer.parseInt(moProps.getProperty("timeout"));

                            String resp = null;
                            String command = commandpart +" getall \r";
                            resp = NavicliUtil.getLocalInfo(command, timeout);

                            // An invalid reply returns at once, so any later master controllers
                            // are not tried.
                            if (!NavicliUtil.isValidGetAllResponse(command, timeout, resp)) {		
                                    out.warning("Update Failed : Invalid Response Received :"+resp);
                                    return "Update Unsuccessful : Error communicating to the device";
                            }

                            out.fine("Response Received from EMCClariion RAID :"+resp);
                            navicliInfo = new NavicliInfo();
                            // parseGetAllResponse runs first on the raw reply, then the section
                            // parsers in this order. All of them run whatever updateEntity is, and
                            // the capacity update after the dispatch reads clariionRaidInfo.
                            navicliInfo.parseGetAllResponse(resp);
                            navicliInfo.parseRaidInfo();
                            navicliInfo.parseRaidControllerInfo();
                            navicliInfo.parseRaidControllerPortInfo();
                            navicliInfo.parseDiskInfo();
                            navicliInfo.parseRaidGroupInfo();
                            navicliInfo.parseRaidLunInfo();
                            out.fine("Update  = "+updateEntity);
                            // Entity names are matched exactly and case-sensitively; any other
                            // value returns an error string naming it before the capacity update
                            // is reached. After a known entity, capacity is refreshed once per
                            // master controller.
                            if(updateEntity.equals("lun")) {
                                updateRaidLunsState(raidDeviceId,navicliInfo,raidName);
                            }
                            else if(updateEntity.equals("raidgroup")) {
                                updateRaidGroupsStatus(raidDeviceId,navicliInfo,raidName);
                            }
                            else if(updateEntity.equals("diskdrive")) {
                                updateDiskDrivesStatus(raidDeviceId,navicliInfo,raidName);
                            }
                            else {
                                out.warning("Update Failed : Unknown updateEntity :"+updateEntity);
                                return "Update Unsuccessful : Internal Error : " + updateEntity;
                            }
                            //Update Capacity

                            SANDBUtil.updateRaidCapacity(raidDeviceId,
                            navicliInfo.clariionRaidInfo.raidCapacity+"",
                            new Double(navicliInfo.clariionRaidInfo.getConfigCapacity()),
                            new Double(navicliInfo.clariionRaidInfo.getUsedCapacity()),
                            new Double(navicliInfo.clariionRaidInfo.getFreeCapacity()));

                        }
                    }
                    // Success here means no step failed or threw, not that a refresh ran; it is
                    // returned after the loop over all children.
                    return updateRaidSuccess;
                }
                else
                {
                    // The managed object has no child keys, so there is no controller to poll and
                    // the generic failure string is returned.
                    out.warning("Update Failed : raidDeviceId= "+raidDeviceId+" raidName = "+raidName+" raidMo ="+raidMo);
                    return updateRaidFailure;
                }

            }
            else
            {
                // No managed object was found under the name resolved from the device id.
                out.warning("Update Failed : raidDeviceId= "+raidDeviceId+" raidName = "+raidName+" raidMo ="+raidMo);
                return updateRaidFailure;
            }

        } catch (Exception e) {
            // Any exception from the lookup, the command, parsing, the dispatch or the capacity
            // update ends here and becomes a fixed failure string.
            out.warning("Update Failed  :" +e.getMessage());
            out.throwing("Update Failed",e.getMessage(),e);
            return "Update Unsuccessful : Internal Exception";
        }
    }

	/**
	 * Fixed return strings of updateInfo; its other failure paths build their own text inline.
	 */
	private static final String updateRaidSuccess = "Update Successful";
	private static final String updateRaidFailure = "Update Unsuccessful : Internal Error";
	
	/**
	 * Tests substrings of the lower-cased state in a fixed order, so the first match wins:
	 * 'removed' gives 1, 'empty' or 'unbound' gives 6, 'enabled' or 'hot' gives 5, and anything
	 * else gives 3. For example, 'Hot Spare Ready' becomes 'hot spare ready', misses the first
	 * three tests and gives 5. A null state throws.
	 */
	public static int getDiskSeverityFromStatus(String status)
	{
		if(status.toLowerCase().indexOf("removed") != -1)
			return 1;
		else if(status.toLowerCase().indexOf("empty") != -1 || status.toLowerCase().indexOf("unbound") != -1)
			return 6;
		else if(status.toLowerCase().indexOf("enabled") != -1)
			return 5;
		else if(status.toLowerCase().indexOf("hot") != -1)
			return 5;
		else
			return 3;
	}

	/**
	 * Raises an event for each disk whose severity is not 5, with the entity
	 * '<raidName>_DISK_<id>_STATUS' built from the underscored identifier. Missing info, a missing
	 * name or a missing disk array is only logged. Each disk has its own try, so one bad disk does
	 * not stop the rest.
	 */
	public static void genDiskDriveStatusEvents(NavicliInfo navicliInfo) throws Exception
	{
        if(navicliInfo != null && navicliInfo.clariionRaidInfo != null && navicliInfo.clariionRaidInfo.name != null)
        {
            String raidName = navicliInfo.clariionRaidInfo.name;

            if(navicliInfo.clariionDiskInfoArr != null)
            {
                for(int i=0;i<navicliInfo.clariionDiskInfoArr.length;i++)
                {
                    try
                    {
                        String diskId = navicliInfo.clariionDiskInfoArr[i].diskIdentifier.replaceAll(" ", "_");
                        String diskState = navicliInfo.clariionDiskInfoArr[i].diskState;
                        int severity = getDiskSeverityFromStatus(diskState);
                        if(severity != 5)
                        {
                            String entity = raidName + "_DISK_"+diskId+"_STATUS";
                            String eventMessage = entity + " " +diskState;
                            generateStatusEvent(severity, eventMessage, raidName, "RAID", entity);
                        }
                    } catch (Exception e) {
                        out.warning("[ EMCClariionUtil - genDiskDriveStatusEvents ] Exception while generating an event related to disk status. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                out.warning("[ EMCClariionUtil - genDiskDriveStatusEvents ] navicliInfo.clariionDiskInfoArr is null");
            }
        }
        else
        {
            out.warning("[ EMCClariionUtil - genDiskDriveStatusEvents ] navicliInfo or navicliInfo.clariionRaidInfo or navicliInfo.clariionRaidInfo.name is null");
        }
	}
	
	/**
	 * Lower-cases the state and tests substrings, first match winning: 'fault' gives 1;
	 * 'expanding', 'defragmenting', 'transitioning' or 'bound' gives 5; anything else gives 3.
	 * Because this is a substring test, 'Unbound' contains 'bound' and also gives 5, while
	 * 'Faulted' hits 'fault' first and gives 1.
	 */
	public static int getLunSeverityFromStatus(String status)
	{
		if(status.toLowerCase().indexOf("fault") != -1)
			return 1;
		else if(status.toLowerCase().indexOf("expanding") != -1 || status.toLowerCase().indexOf("defragmenting") != -1 || status.toLowerCase().indexOf("transitioning") != -1 || status.toLowerCase().indexOf("bound") != -1)
			return 5;
		else
			return 3;
	}
	
	/**
	 * Raises an event for every LUN whose severity is not 5, with the entity
	 * '<raidName>_LUN_<n>_STATUS'. There is no per-LUN try and no null check, so a null
	 * clariionRaidInfo, map or state throws and stops the remaining LUNs.
	 */
	public static void genLunStatusEvents(NavicliInfo navicliInfo) throws Exception
	{
		String raidName = navicliInfo.clariionRaidInfo.name;
		
		for (Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> entry : navicliInfo.clariionRaidLunInfoMap.entrySet()) 
		{
			int severity = getLunSeverityFromStatus(entry.getValue().state);
			if(severity != 5)
			{
				String entity = raidName + "_LUN_"+ entry.getValue().lunNumber+"_STATUS";
                String eventMessage = entity + " LUN NAME : " +entry.getValue().lunName+ " "+entry.getValue().state;
                generateStatusEvent(severity, eventMessage, raidName, "RAID", entity);
			}
        }	
	} 
	
	/**
	 * First match wins: 'invalid' or 'halted' gives 1; 'explicit_remove', 'valid_luns',
	 * 'expanding' or 'defragmenting' gives 5; anything else gives 3. Because 'invalid' is tested
	 * first, 'Invalid_luns' gives 1 even though it also contains 'valid_luns'.
	 */
	public static int getRaidGroupSeverityFromStatus(String status)
	{
		if(status.toLowerCase().indexOf("invalid") != -1 || status.toLowerCase().indexOf("halted") != -1)
			return 1;
		else if(status.toLowerCase().indexOf("explicit_remove") != -1 || status.toLowerCase().indexOf("valid_luns") != -1 || status.toLowerCase().indexOf("expanding") != -1 || status.toLowerCase().indexOf("defragmenting") != -1)
			return 5;
		else
			return 3;
	}
	
	/**
	 * An array with no RAID group raises none. A null status throws and stops the rest. Severity 5
	 * raises no event.
	 */
	public static void genRaidGroupStatusEvents(NavicliInfo navicliInfo) throws Exception
	{
		String raidName = navicliInfo.clariionRaidInfo.name;
		
		for(int i=0;i<navicliInfo.clariionRaidGroupInfoArr.length;i++) 
		{
			String status = navicliInfo.clariionRaidGroupInfoArr[i].status;
			int severity = getRaidGroupSeverityFromStatus(status);

			if(severity != 5)
			{
				// The entity '<raidName>_RAIDGROUP_<group>_STATUS' is the same string
				// updateRaidGroupsStatus uses for its change events.
				String entity = raidName + "_RAIDGROUP_"+ 
				navicliInfo.clariionRaidGroupInfoArr[i].raidGroupName +"_STATUS";
            	String eventMessage = entity+" "+status;
            	generateStatusEvent(severity, eventMessage, raidName, "RAID", entity);
			}
		}
	}
	/**
	 * Fetches the stored storage processor enclosure details for the given raid device and enclosure name.
	 * @param raidDeviceId :: Raid Device Id 
	 * @param enclosureName :: Enclosure Name
	 * @throws Exception 
	 */
	protected NavicliInfo.ClariionStorageEnclosure getEMCStorageProcessorDetails(
			String raidDeviceId,String enclosureName) throws Exception{
			
		// Returns null when no stored row matches; when rows match, only the first one the query
		// yields is read.
		NavicliInfo.ClariionStorageEnclosure spEnclosure = null;
		DataSet ds = null;
		out.info("[EMCClariionHardwareStatusPoller :: getEMCStorageProcessorDetails ]:: Raid Device Id ::"+raidDeviceId+" :: Enclosure Name :"+enclosureName);
		// This instance exists only to create ClariionStorageEnclosure, an inner class whose
		// objects need an enclosing NavicliInfo (info.new).
		NavicliInfo info = new NavicliInfo();
			out.info("[EMCClariionHardwareStatusPoller :: getEMCStorageProcessorDetails] :: Fetching the details of stroagePool Started  ");
			out.info("[EMCClariionHardwareStatusPoller :: getEMCStorageProcessorDetails] :: StorageProcessor  Raid device Id :"+raidDeviceId+" :: Enclosure Name :"+enclosureName);
			
		    String table = "CLARIIONSPENCLOSURE";		
	    	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	    	selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_NAME"));
	    	selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_DRIVE_TYPE"));	    	
	    	selectQuery.addSelectColumn(new Column(table,"CURRENT_SPEED"));
	    	selectQuery.addSelectColumn(new Column(table, "MAXIMUM_SPEED"));
	    	selectQuery.addSelectColumn(new Column(table, "SP_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SP_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "POWER_A0_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"POWER_A1_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "POWER_B0_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "POWER_B1_STATE"));  
	    	selectQuery.addSelectColumn(new Column(table, "SPS_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPS_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPS_A_CABLING_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"SPS_B_CABLING_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "CPU_MODULE_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "CPU_MODULE_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "DIMM_MODULE_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"DIMM_MODULE_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "MANAGEMENT_MODULE_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "MANAGEMENT_MODULE_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_0_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"SPA_MODULE_1_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_2_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_3_STATE"));  
	    	selectQuery.addSelectColumn(new Column(table, "SPA_MODULE_4_STATE")); 
	    	selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_0_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_1_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"SPB_MODULE_2_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_3_STATE"));  
	    	selectQuery.addSelectColumn(new Column(table, "SPB_MODULE_4_STATE"));
	    	
	    	Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId,
					0);
	    	// The name is trimmed because addClariionStorageEnclosure stores trimmed values, so an
	    	// argument with stray spaces would otherwise match nothing.
	    	criteria = criteria.and(new Criteria(new Column(table, "ENCLOSURE_NAME"), enclosureName.trim(),
					0));
	    	selectQuery.setCriteria(criteria);
	
	    	RelationalAPI relApi = RelationalAPI.getInstance();
	    	ConnectionPool connPool = ConnectionPool.getInstance();
	    	Connection conn = connPool.getConnection();
	    	try {
	    		ds = relApi.executeQuery(selectQuery, conn);
	    		// Every column is read through toString, so a null stored value throws
	    		// NullPointerException, which the catch passes on to the caller.
	    		if (ds.next()) {
	    			spEnclosure =  info.new ClariionStorageEnclosure();
	    			
	    			spEnclosure.setEnclosureName(ds.getValue("ENCLOSURE_NAME").toString());
	    			spEnclosure.setEnclosureDriveType(ds.getValue("ENCLOSURE_DRIVE_TYPE").toString());
	    			spEnclosure.setCurrentSpeed(ds.getValue("CURRENT_SPEED").toString());
	    			spEnclosure.setMaximumSpeed(ds.getValue("MAXIMUM_SPEED").toString());
	    			spEnclosure.setSpaState(ds.getValue("SP_A_STATE").toString());
	    			spEnclosure.setSpbState(ds.getValue("SP_B_STATE").toString());
	    			spEnclosure.setPowerA0State(ds.getValue("POWER_A0_STATE").toString());
	    			spEnclosure.setPowerA1State(ds.getValue("POWER_A1_STATE").toString());
	    			spEnclosure.setPowerB0State(ds.getValue("POWER_B0_STATE").toString());
	    			spEnclosure.setPowerB1State(ds.getValue("POWER_B1_STATE").toString());
	    			spEnclosure.setSpsAState(ds.getValue("SPS_A_STATE").toString());
	    			spEnclosure.setSpsBState(ds.getValue("SPS_B_STATE").toString());
	    			spEnclosure.setSpsACablingState(ds.getValue("SPS_A_CABLING_STATE").toString());
	    			spEnclosure.setSpsBCablingState(ds.getValue("SPS_B_CABLING_STATE").toString());
	    			spEnclosure.setCpuModuleAState(ds.getValue("CPU_MODULE_A_STATE").toString());
	    			spEnclosure.setCpuModuleBState(ds.getValue("CPU_MODULE_B_STATE").toString());
	    			spEnclosure.setDimmModuleAState(ds.getValue("DIMM_MODULE_A_STATE").toString());
	    			spEnclosure.setDimmModuleBState(ds.getValue("DIMM_MODULE_B_STATE").toString());
	    			spEnclosure.setManageModuleAState(ds.getValue("MANAGEMENT_MODULE_A_STATE").toString());
	    			spEnclosure.setManageModuleBState(ds.getValue("MANAGEMENT_MODULE_B_STATE").toString());	    			
	    			spEnclosure.setSpaIOModule0State(ds.getValue("SPA_MODULE_0_STATE").toString());
	    			spEnclosure.setSpaIOModule1State(ds.getValue("SPA_MODULE_1_STATE").toString());
	    			spEnclosure.setSpaIOModule2State(ds.getValue("SPA_MODULE_2_STATE").toString());
	    			spEnclosure.setSpaIOModule3State(ds.getValue("SPA_MODULE_3_STATE").toString());
	    			spEnclosure.setSpaIOModule4State(ds.getValue("SPA_MODULE_4_STATE").toString());
	    			spEnclosure.setSpbIOModule0State(ds.getValue("SPB_MODULE_0_STATE").toString());
	    			spEnclosure.setSpbIOModule1State(ds.getValue("SPB_MODULE_1_STATE").toString());
	    			spEnclosure.setSpbIOModule2State(ds.getValue("SPB_MODULE_2_STATE").toString());
	    			spEnclosure.setSpbIOModule3State(ds.getValue("SPB_MODULE_3_STATE").toString());
	    			spEnclosure.setSpbIOModule4State(ds.getValue("SPB_MODULE_4_STATE").toString());
	    		}
	    	} catch(Exception e){
				throw e;
	    	}
	    	finally {
				if (ds != null) {
					ds.close();
				} else if (conn != null) {
					conn.close();
				}
	    	}
	    	out.info("[ EMCClariionUtil :: getEMCStorageProcessorDetails ]:: Fetching the details of stroagePool Completed ");
	    	return spEnclosure;
    }
	/**
	 * This method should be used to get list of all disk Enclosure based on the Raid Device ID
	 * @param raidDeviceId :: Raid Device Id
	 * @throws Exception 
	 */
	protected List<NavicliInfo.ClariionDiskArrrayEnclosure> getEMCDiskEnclosureDetails(
			Long raidDeviceId) throws Exception{
			
		out.info("[EMCClariionUtil - getEMCDiskEnclosureDetails ]:: Raid Device Id ::"+raidDeviceId);
		// As in getEMCStorageProcessorDetails, this instance exists only to create the inner
		// ClariionDiskArrrayEnclosure objects.
		NavicliInfo info = new NavicliInfo();
		List<NavicliInfo.ClariionDiskArrrayEnclosure> diskEnclosureList = new ArrayList<NavicliInfo.ClariionDiskArrrayEnclosure>();
		NavicliInfo.ClariionDiskArrrayEnclosure diskEnclosure = null;
			out.info("[EMCClariionUtil - getEMCDiskEnclosureDetails ]:: Fetching the details of Disk Enclosure Started  ");
			out.info("[EMCClariionUtil - getEMCDiskEnclosureDetails ]  :: Raid device Id :"+raidDeviceId);			
		    String table = "ClariionDiskArrayEnclosure";		
	    	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));	  
	    	selectQuery.addSelectColumn(new Column(table, "DEVICE_NAME"));
	    	selectQuery.addSelectColumn(new Column(table, "DRIVE_TYPE"));

	    	
	    	selectQuery.addSelectColumn(new Column(table,"CURRENT_SPEED"));
	    	selectQuery.addSelectColumn(new Column(table, "MAXIMUM_SPEED"));
	    
	    	selectQuery.addSelectColumn(new Column(table, "POWER_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "POWER_B_STATE"));
	    	selectQuery.addSelectColumn(new Column(table,"LCC_A_STATE"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_B_STATE"));  
	    	selectQuery.addSelectColumn(new Column(table, "LCC_A_REVISION"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_B_REVISION"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_A_SERIAL"));
	    	selectQuery.addSelectColumn(new Column(table,"LCC_B_SERIAL"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_A_CURRENT_SPEED"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_B_CURRENT_SPEED"));  
	    	selectQuery.addSelectColumn(new Column(table, "LCC_A_MAXIMUM_SPEED"));
	    	selectQuery.addSelectColumn(new Column(table, "LCC_B_MAXIMUM_SPEED"));

	    	// Only RAID_ID filters, so every enclosure stored for the array is returned; an array
	    	// with none gives an empty list, never null.
	    	Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId,
					0);
	    	
	    	selectQuery.setCriteria(criteria);
	
	    	RelationalAPI relApi = RelationalAPI.getInstance();
	    	ConnectionPool connPool = ConnectionPool.getInstance();
	    	Connection conn = connPool.getConnection();
	    	DataSet ds = null;
	    	try {
	    		ds = relApi.executeQuery(selectQuery, conn);
	    		// A new enclosure object is built per row. A null column value throws from
	    		// toString, is logged and passed on to the caller, and the partly filled list is
	    		// dropped.
	    		while (ds.next()) {
	    			diskEnclosure =  info.new ClariionDiskArrrayEnclosure();
	    			
	    			diskEnclosure.setDriveName(ds.getValue("DEVICE_NAME").toString());
	    			diskEnclosure.setDriveType(ds.getValue("DRIVE_TYPE").toString());
	    			
	    			diskEnclosure.setCurrentSpeed(ds.getValue("CURRENT_SPEED").toString());
	    			diskEnclosure.setMaximumSpeed(ds.getValue("MAXIMUM_SPEED").toString());
	    			diskEnclosure.setPowerAState(ds.getValue("POWER_A_STATE").toString());
	    			diskEnclosure.setPowerBState(ds.getValue("POWER_B_STATE").toString());
	    			diskEnclosure.setLccAState(ds.getValue("LCC_A_STATE").toString());
	    			diskEnclosure.setLccBState(ds.getValue("LCC_B_STATE").toString());
	    			diskEnclosure.setLccARevision(ds.getValue("LCC_A_REVISION").toString());
	    			diskEnclosure.setLccBRevision(ds.getValue("LCC_B_REVISION").toString());
	    			diskEnclosure.setLccASerial(ds.getValue("LCC_A_SERIAL").toString());	
	    			diskEnclosure.setLccBSerial(ds.getValue("LCC_B_SERIAL").toString());
	    			diskEnclosure.setLccACurrentSpeed(ds.getValue("LCC_A_CURRENT_SPEED").toString());
	    			diskEnclosure.setLccBCurrentSpeed(ds.getValue("LCC_B_CURRENT_SPEED").toString());
	    			diskEnclosure.setLccAMaximumSpeed(ds.getValue("LCC_A_MAXIMUM_SPEED").toString());
	    			diskEnclosure.setLccBMaximumSpeed(ds.getValue("LCC_B_MAXIMUM_SPEED").toString());
	    			diskEnclosureList.add(diskEnclosure);
	    		}
	    	} catch(Exception e){
	    		e.printStackTrace();
	    		out.warning("[EMCClariionUtil - getEMCDiskEnclosureDetails ] Error While Fetching Disk Enclosure "+ e.getMessage());
				throw e;
	    	}
	    	finally {
				if (ds != null) {
					ds.close();
				} else if (conn != null) {
					conn.close();
				}
	    	}
	    	out.info("[EMCClariionUtil - getEMCDiskEnclosureDetails ] :: Fetching the details of Disk Enclosure  Completed :"+diskEnclosureList.size());
	    	return diskEnclosureList;
    }
    /**
     * Builds an InputEvent from string properties and hands it to the EventAPI looked up by name;
     * severity and the current time in milliseconds are stored as decimal strings. moName becomes
     * the event source and entity names the item the event is about, such as 'R1_LUN_7_STATUS'.
     * Any failure is only logged, so callers such as the resync loops carry on.
     */
    public static void generateStatusEvent(int severity,String message, String moName, String category, String entity)
	{
		out.fine("SAN::::EMCClariionUtil::::generateStatusEvent()::::called for entity "+entity+"  SEVERITY:"+severity);
	
		try
        {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
        catch(Exception e)
        {
            out.warning("Exception while trying to add a topology event for the object "+moName);
            out.throwing("EMCClariionUtil", "generateStatusEvent", e);
        }
	}
}
