/*
 * Translates numeric status codes, passed in as strings, into display text, and stores and
 * refreshes a storage array's inventory in database tables: the array itself, its controllers,
 * disk drives, storage pools, volumes, LUNs, fans and power supplies. The add*Row methods only
 * stage new rows in a DataObject the caller supplies. The lookup and get*IdsForRaid methods read
 * key values back through RelationalAPI for one device id. The update*Info methods then rewrite
 * single columns through SANDBUtil, keyed by the device id plus a component index. Every member is
 * static; update methods log failures and return false, while lookups rethrow.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Logger;

public class EqualLogicUtil {
	/**
	 * Shared by every update method below, which reports any failure here as a warning naming the
	 * device id instead of throwing.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Eight OID strings with one common prefix that differ only in their final column number. They
	 * are not in numeric order, so an index into this array selects by position in the list, not
	 * by column number.
	 */
	public static final String[] DISK_DRIVE_INFO = {
			".1.3.6.1.4.1.12740.3.1.1.1.3",
			".1.3.6.1.4.1.12740.3.1.1.1.8",
			".1.3.6.1.4.1.12740.3.1.1.1.6",
			".1.3.6.1.4.1.12740.3.1.1.1.4",
			".1.3.6.1.4.1.12740.3.1.1.1.5",
			".1.3.6.1.4.1.12740.3.1.1.1.7",
			".1.3.6.1.4.1.12740.3.1.1.1.11",
			".1.3.6.1.4.1.12740.3.1.1.1.12" };

	public EqualLogicUtil() {
	}

	/**
	 * Input that does not parse as an int, including null or text with spaces such as " 1",
	 * returns "Not Available" before the switch runs. Any parsed value outside 1 to 8 also returns
	 * "Not Available"; for example "2" returns "Degraded" and "9" returns "Not Available".
	 */
	public static String getMemberRaidStatus(String memberRaidStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(memberRaidStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "OK";
		}
		case 2: {
			return "Degraded";
		}
		case 3: {
			return "Verifying";
		}
		case 4: {
			return "Reconstructing";
		}
		case 5: {
			return "Failed";
		}
		case 6: {
			return "Catastrophic Loss";
		}
		case 7: {
			return "Expanding";
		}
		case 8: {
			return "Mirroring";
		}

		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Here 0 maps to "Enabled" and 1 to "Disabled", the reverse of the 1-first numbering the other
	 * decoders use. Unparseable input and any other number return "Not Available".
	 */
	public static String getMemberDriveMirroring(String mirror) {
		int mirroring = -1;
		try {
			mirroring = Integer.parseInt(mirror);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (mirroring) {
		case 0: {
			return "Enabled";
		}
		case 1: {
			return "Disabled";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Codes 1 to 5 run from "No Device" to "Failed"; "3" returns "Nominal". Unparseable or
	 * out-of-range input returns "Not Available".
	 */
	public static String getRaidDeviceOperStatus(String operStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(operStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "No Device";
		}
		case 2: {
			return "Data Loss";
		}
		case 3: {
			return "Nominal";
		}
		case 4: {
			return "Degraded";
		}
		case 5: {
			return "Failed";
		}

		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Codes 1 to 6 map to battery conditions, for example "4" gives "Low Voltage Status".
	 * Non-numeric input and any other value return "Not Available", so callers cannot tell a bad
	 * reading from an unknown code.
	 */
	public static String getControllerBatteryStatus(String batteryStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(batteryStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "OK";
		}
		case 2: {
			return "Failed";
		}
		case 3: {
			return "Good battery is charging";
		}
		case 4: {
			return "Low Voltage Status";
		}
		case 5: {
			return "Low Voltage is charging";
		}
		case 6: {
			return "Missing Battery";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Returns one of three strings, not a boolean: "1" gives "Primary", "2" gives "Secondary", and
	 * anything else, including unparseable text, gives "Not Available".
	 */
	public static String isControllerPrimary(String isPrimary) {
		int primary = -1;
		try {
			primary = Integer.parseInt(isPrimary);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (primary) {
		case 1: {
			return "Primary";
		}
		case 2: {
			return "Secondary";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Covers codes 1 to 10, for example "3" gives "Failed" and "10" gives "Replacement".
	 * Unparseable input and 0 or 11 and above fall through to "Not Available".
	 */
	public static String getDiskStatus(String diskStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(diskStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "Online";
		}
		case 2: {
			return "Spare";
		}
		case 3: {
			return "Failed";
		}
		case 4: {
			return "Offline";
		}
		case 5: {
			return "Alt-Sig";
		}
		case 6: {
			return "Too small";
		}
		case 7: {
			return "History of Failures";
		}
		case 8: {
			return "Unsupported Version";
		}
		case 9: {
			return "Unhealthy";
		}
		case 10: {
			return "Replacement";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Codes 1 to 3 map to an action phrase such as "Set disk Spare". Any other input returns "Not
	 * Available".
	 */
	public static String getDiskAdminStatus(String adminStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(adminStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "Set disk Online";
		}
		case 2: {
			return "Set disk Offline";
		}
		case 3: {
			return "Set disk Spare";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Code 1 maps to the literal "Unknown", which differs from the "Not Available" returned for
	 * unparseable or out-of-range input such as "6".
	 */
	public static String getDiskType(String diskType) {
		int type = -1;
		try {
			type = Integer.parseInt(diskType);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (type) {
		case 1: {
			return "Unknown";
		}
		case 2: {
			return "SATA";
		}
		case 3: {
			return "SAS";
		}
		case 4: {
			return "SATA-SSD";
		}
		case 5: {
			return "SAS-SSD";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Codes 1 to 6 return the lower-camel-case state names as written, for example "2" gives
	 * "notInService". Other input returns "Not Available".
	 */
	public static String getStoragePoolState(String poolStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(poolStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "active";
		}
		case 2: {
			return "notInService";
		}
		case 3: {
			return "notReady";
		}
		case 4: {
			return "createAndGo";
		}
		case 5: {
			return "createAndWait";
		}
		case 6: {
			return "destroy";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Only "1" and "2" are recognised. The "2" result carries a trailing space, so an exact
	 * comparison against "read-only" will not match.
	 */
	public static String getStorageVolumeAccessType(String accessType) {
		int type = -1;
		try {
			type = Integer.parseInt(accessType);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (type) {
		case 1: {
			return "read-write";
		}
		case 2: {
			return "read-only ";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Code 1 returns "Unknown" and codes 2 to 4 rise in severity to "Critical". Unparseable or
	 * other values give "Not Available".
	 */
	public static String getFanState(String fanState) {
		int state = -1;
		try {
			state = Integer.parseInt(fanState);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (state) {
		case 1: {
			return "Unknown";
		}
		case 2: {
			return "Normal";
		}
		case 3: {
			return "Warning";
		}
		case 4: {
			return "Critical";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Codes 1 to 3 describe the supply's power state, for example "2" gives "No AC Power". Other
	 * input gives "Not Available".
	 */
	public static String getPsState(String psState) {
		int state = -1;
		try {
			state = Integer.parseInt(psState);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (state) {
		case 1: {
			return "On and Operating";
		}
		case 2: {
			return "No AC Power";
		}
		case 3: {
			return "Failed or no data";
		}
		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Code 1 means the supply reports no fan ("Not Applicable"), and codes 2 and 3 give fan
	 * running or not. Any other input gives "Not Available".
	 */
	public static String getPsFanStatus(String psFanStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(psFanStatus);
		} catch (Exception ex) {
			return "Not Available";
		}
		switch (status) {
		case 1: {
			return "Not Applicable";
		}
		case 2: {
			return "Fan is Operational";
		}
		case 3: {
			return "Fan not Operational";
		}

		default: {
			return "Not Available";
		}
		}
	}

	/**
	 * Unlike the decoders above, a bad input is not caught: non-numeric text throws
	 * NumberFormatException and null throws NullPointerException to the caller.
	 */
	public static String getTBFromMB(String mbs) throws Exception {
		Double mbDbl = Double.parseDouble(mbs);

		// Two divisions by 1024 convert megabytes to terabytes, and the result is rendered with
		// Double's own formatting. For example "2097152" becomes "2.0" and "1536" becomes
		// "0.00146484375".
		return (mbDbl / 1024 / 1024) + "";
	}

	/**
	 * The row is keyed by DEVICE_ID, while the other component rows use RAID_ID. All values are
	 * stored exactly as passed, so status codes stay raw and the decoders above apply only on
	 * display. The row is only added to raidObject; nothing is written to the database here.
	 */
	public static void addEqualLogicRaidRow(DataObject raidObject, Object raidId, String raidMemberId,
			String eqlMemberRaidStatus, String eqlMemberLostRaidBlocks, String eqlMemberNumberOfSpares,
			String eqlMemberDriveMirroring, String eqlMemberUsedStorage, String eqlMemberSnapStorage,
			String eqlMemberReplStorage) throws Exception {

		Row raidRow = new Row("EqualLogicRaid");
		raidRow.set("DEVICE_ID", raidId);
		raidRow.set("RAID_MEMBER_ID", raidMemberId);
		raidRow.set("RAID_STATUS", eqlMemberRaidStatus);
		raidRow.set("LOST_BLOCKS", eqlMemberLostRaidBlocks);
		raidRow.set("NUM_SPARES", eqlMemberNumberOfSpares);
		raidRow.set("DRIVE_MIRRORING", eqlMemberDriveMirroring);
		raidRow.set("USED_CAPACITY", eqlMemberUsedStorage);
		raidRow.set("SNAPSHOT_CAPACITY", eqlMemberSnapStorage);
		raidRow.set("REPLICA_CAPACITY", eqlMemberReplStorage);
		raidObject.addRow(raidRow);

	}

	/**
	 * Keyed by RAID_CONTROLLER_ID, the column getControllerIndex later filters on to read back
	 * CONTROLLER_INDEX. Each of the sixteen descriptive strings goes into its own column without
	 * conversion.
	 */
	public static void addEqualLogicRaidControllerRow(DataObject raidObject, Object raidControllerId,
			String eqlControllerId, String eqlControllerModel, String eqlControllerCMRevision,
			String eqlControllerSWRevision, String eqlControllerPrimaryOrSecondary, String eqlControllerCPUrev,
			String eqlControllerCPUfreq, String eqlControllerPhysRam, String eqlControllerBootRomVersion,
			String eqlControllerAthenaSataVersion, String eqlControllerMajorVersion, String eqlControllerMinorVersion,
			String eqlControllerMaintenanceVersion, String eqlControllerSWCompatibilityLevel,
			String eqlControllerFullSwRevision, String eqlControllerType) throws Exception {
		Row raidControllerRow = new Row("EqualLogicRaidController");
		raidControllerRow.set("RAID_CONTROLLER_ID", raidControllerId);
		raidControllerRow.set("CONTROLLER_INDEX", eqlControllerId);
		raidControllerRow.set("CONTROLLER_MODEL", eqlControllerModel);
		raidControllerRow.set("CM_REVISION", eqlControllerCMRevision);
		raidControllerRow.set("SW_REVISION", eqlControllerSWRevision);
		raidControllerRow.set("IS_PRIMARY", eqlControllerPrimaryOrSecondary);
		raidControllerRow.set("CPU_REVISION", eqlControllerCPUrev);
		raidControllerRow.set("CPU_FREQ", eqlControllerCPUfreq);
		raidControllerRow.set("PHYSICAL_MEMORY", eqlControllerPhysRam);
		raidControllerRow.set("BOOTROM_VERSION", eqlControllerBootRomVersion);
		raidControllerRow.set("ATHENA_SATA_REVISION", eqlControllerAthenaSataVersion);
		raidControllerRow.set("MAJOR_VERSION", eqlControllerMajorVersion);
		raidControllerRow.set("MINOR_VERSION", eqlControllerMinorVersion);
		raidControllerRow.set("MAINTENANCE_VERSION", eqlControllerMaintenanceVersion);
		raidControllerRow.set("SW_COMPATIBILITY_LEVEL", eqlControllerSWCompatibilityLevel);
		raidControllerRow.set("SOFTWARE_REVISION", eqlControllerFullSwRevision);
		raidControllerRow.set("CONTROLLER_TYPE", eqlControllerType);
		raidObject.addRow(raidControllerRow);
	}

	/**
	 * DISK_IDENTIFIER is the per-disk key that updateDiskDriveInfo later pairs with RAID_ID. This
	 * method fills only the vendor-specific disk table; the generic DiskDrive table that
	 * getDiskIdsForRaid reads is not touched here.
	 */
	public static void addEqualLogicDiskDriveRow(DataObject raidObject, Object raidId, String diskId,
			String eqlDiskRevisionNumber, String eqlDiskSerialNumber, String eqlDiskAdminStatus, String eqlDiskSlot,
			String eqlDiskTypeEnum) throws Exception {
		Row diskDriveRow = new Row("EqualLogicDiskDrive");
		diskDriveRow.set("RAID_ID", raidId);
		diskDriveRow.set("DISK_IDENTIFIER", diskId);
		diskDriveRow.set("REVISION_NUMBER", eqlDiskRevisionNumber);
		diskDriveRow.set("SERIAL_NUMBER", eqlDiskSerialNumber);
		diskDriveRow.set("ADMIN_STATUS", eqlDiskAdminStatus);
		diskDriveRow.set("SLOT_NUM", eqlDiskSlot);
		diskDriveRow.set("DISK_TYPE", eqlDiskTypeEnum);
		raidObject.addRow(diskDriveRow);
	}

	/**
	 * POOL_INDEX together with RAID_ID is the key that updateStoragePoolInfo uses later.
	 * POOL_NAME, LEAD_MEMBER_ID and CONNECTION_COUNT are set only here and are never refreshed by
	 * that update.
	 */
	public static void addEqualLogicStoragePoolRow(DataObject raidObject, Object raidId, String name, String poolIndex,
			String status, String leadMemeberId, String totalSpace, String usedSpace, String freeSpace,
			String memberCount, String snapshotCount, String volumeCount, String connectionCount) throws Exception {
		Row storagePoolRow = new Row("EqualLogicStoragePool");
		storagePoolRow.set("RAID_ID", raidId);
		storagePoolRow.set("POOL_NAME", name);
		storagePoolRow.set("POOL_INDEX", poolIndex);
		storagePoolRow.set("STATUS", status);
		storagePoolRow.set("LEAD_MEMBER_ID", leadMemeberId);
		storagePoolRow.set("TOTAL_SPACE", totalSpace);
		storagePoolRow.set("USED_SPACE", usedSpace);
		storagePoolRow.set("FREE_SPACE", freeSpace);
		storagePoolRow.set("MEMBER_COUNT", memberCount);
		storagePoolRow.set("SNAPSHOT_COUNT", snapshotCount);
		storagePoolRow.set("VOLUME_COUNT", volumeCount);
		storagePoolRow.set("CONNECTION_COUNT", connectionCount);
		raidObject.addRow(storagePoolRow);
	}

	/**
	 * VOLUME_INDEX together with RAID_ID identifies the volume row for updateStorageVolumeInfo.
	 * That method refreshes only STATUS, so the access type, space and connection count keep the
	 * values set here.
	 */
	public static void addEqualLogicStorageVolumeRow(DataObject raidObject, Object raidId, String name,
			String volumeIndex, String status, String accessType, String totalSpace, String nodeIndex, String poolIndex,
			String connections) throws Exception {
		Row storageVolumeRow = new Row("EqualLogicStorageVolume");
		storageVolumeRow.set("RAID_ID", raidId);
		storageVolumeRow.set("VOLUME_NAME", name);
		storageVolumeRow.set("VOLUME_INDEX", volumeIndex);
		storageVolumeRow.set("STATUS", status);
		storageVolumeRow.set("ACCESS_TYPE", accessType);
		storageVolumeRow.set("TOTAL_SPACE", totalSpace);
		storageVolumeRow.set("NODE_INDEX", nodeIndex);
		storageVolumeRow.set("POOL_INDEX", poolIndex);
		storageVolumeRow.set("CONNECTIONS", connections);
		raidObject.addRow(storageVolumeRow);
	}

	/**
	 * LUN_ID is the key paired with RAID_ID in updateLunInfo, which later rewrites only
	 * LUN_CAPACITY.
	 */
	public static void addEqualLogicLunRow(DataObject raidObject, Object raidId, String lunId, String name,
			String lunCapacity) throws Exception {
		Row lunRow = new Row("EqualLogicLun");
		lunRow.set("RAID_ID", raidId);
		lunRow.set("LUN_ID", lunId);
		lunRow.set("LUN_NAME", name);
		lunRow.set("LUN_CAPACITY", lunCapacity);
		raidObject.addRow(lunRow);
	}

	/**
	 * The four threshold columns are stored once here. updateFanInfo later changes only FAN_STATE
	 * for the row matched by RAID_ID and FAN_INDEX, and FAN_SPEED is not refreshed.
	 */
	public static void addEqualLogicFanRow(DataObject raidObject, Object raidId, String fanId, String fanName,
			String fanSpeed, String fanState, String fanHighCriticalThreshold, String fanHighWarningThreshold,
			String fanLowCriticalThreshold, String fanLowWarningThreshold) throws Exception {
		Row fanRow = new Row("EqualLogicFan");
		fanRow.set("RAID_ID", raidId);
		fanRow.set("FAN_INDEX", fanId);
		fanRow.set("FAN_NAME", fanName);
		fanRow.set("FAN_SPEED", fanSpeed);
		fanRow.set("FAN_STATE", fanState);
		fanRow.set("HIGH_CRITICAL_THRESHOLD", fanHighCriticalThreshold);
		fanRow.set("HIGH_WARNING_THRESHOLD", fanHighWarningThreshold);
		fanRow.set("LOW_CRITICAL_THRESHOLD", fanLowCriticalThreshold);
		fanRow.set("LOW_WARNING_THRESHOLD", fanLowWarningThreshold);
		raidObject.addRow(fanRow);
	}

	/**
	 * PS_INDEX together with RAID_ID keys the row for updatePSInfo, which rewrites PS_STATE and
	 * PS_FAN_STATUS.
	 */
	public static void addEqualLogicPowerSupplyRow(DataObject raidObject, Object raidId, String psId, String psName,
			String psState, String psFanStatus) throws Exception {
		Row psRow = new Row("EqualLogicPowerSupply");
		psRow.set("RAID_ID", raidId);
		psRow.set("PS_INDEX", psId);
		psRow.set("PS_NAME", psName);
		psRow.set("PS_STATE", psState);
		psRow.set("PS_FAN_STATUS", psFanStatus);
		raidObject.addRow(psRow);
	}

	/**
	 * Finds the member id by device name rather than by device id: the query joins the raid table
	 * to SanManagedObject on DEVICE_ID and filters on SanManagedObject.NAME.
	 */
	public static String getRaidMemberId(String raidName) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicRaid"));
		selectQuery.addSelectColumn(new Column("EqualLogicRaid", "RAID_MEMBER_ID"));
		Join join = new Join(new Table("EqualLogicRaid"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" },
				new String[] { "DEVICE_ID" }, 2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("SanManagedObject", "NAME"), raidName, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		// Stays empty when no row matches, so callers receive "" rather than null for an unknown
		// name.
		String raidMemberId = "";
		try {
			ds = relApi.executeQuery(selectQuery, con);
			// Each matching row overwrites the previous value, so if several devices share the
			// name, the last row returned wins.
			while (ds.next())
				raidMemberId = ds.getValue(1).toString();

		} catch (Exception ex) {
			throw ex;
		} finally {
			// Only one of the two resources is closed: the DataSet when the query produced one,
			// otherwise the connection directly.
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		return raidMemberId;

	}

	/**
	 * Refreshes the capacity figures through SANDBUtil.updateRaidCapacity and then five status and
	 * capacity columns of the raid row keyed by DEVICE_ID. LOST_BLOCKS and NUM_SPARES are not
	 * refreshed. Any exception, including a number that does not parse, is logged and returns
	 * false. Updates made before the failure are not rolled back here.
	 */
	public static boolean updateRaidInfo(Long deviceId, String eqlMemberTotalStorage, String eqlMemberRaidStatus,
			String eqlMemberDriveMirroring, String eqlMemberUsedStorage, String eqlMemberFreeCapacity,
			String eqlMemberSnapStorage, String eqlMemberReplStorage) throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("DEVICE_ID", deviceId);
			// Drops everything from the first "TB" on, so "3.5TB" becomes "3.5". A value without
			// "TB" passes through unchanged. The stripped text and its parsed double are both
			// passed on, and the used and free figures must already be plain numbers for
			// Double.parseDouble.
			eqlMemberTotalStorage = eqlMemberTotalStorage.split("TB")[0];

			// Update the raid capacity
			SANDBUtil.updateRaidCapacity(deviceId, eqlMemberTotalStorage, Double.parseDouble(eqlMemberTotalStorage),
					Double.parseDouble(eqlMemberUsedStorage), Double.parseDouble(eqlMemberFreeCapacity));

			// Each column is written by a separate call with the same DEVICE_ID key. A failure
			// stops the remaining calls, which jumps straight to the catch block.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicRaid", "RAID_STATUS", eqlMemberRaidStatus);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicRaid", "DRIVE_MIRRORING",
					eqlMemberDriveMirroring);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicRaid", "USED_CAPACITY",
					eqlMemberUsedStorage);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicRaid", "SNAPSHOT_CAPACITY",
					eqlMemberSnapStorage);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicRaid", "REPLICA_CAPACITY",
					eqlMemberReplStorage);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: " + deviceId);
		}
		return false;
	}

	/**
	 * Same lookup as getRaidMemberId but filtered directly on the raid table's DEVICE_ID, with no
	 * join. It returns "" when nothing matches and the last row's value when several match.
	 */
	public static String getRaidMemberIdForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicRaid"));

		selectQuery.addSelectColumn(new Column("EqualLogicRaid", "RAID_MEMBER_ID"));
		Criteria criteria = new Criteria(new Column("EqualLogicRaid", "DEVICE_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String raidMemberId = "";
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				raidMemberId = ds.getValue(1).toString();

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		return raidMemberId;

	}

	/**
	 * Reads back the CONTROLLER_INDEX that addEqualLogicRaidControllerRow stored for this
	 * RAID_CONTROLLER_ID. The result is "" if no row exists, and the last row returned if several
	 * exist.
	 */
	public static String getControllerIndex(Long controllerDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicRaidController"));

		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CONTROLLER_INDEX"));
		Criteria criteria = new Criteria(new Column("EqualLogicRaidController", "RAID_CONTROLLER_ID"),
				controllerDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String controllerIndex = "";
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				controllerIndex = ds.getValue(1).toString();

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		return controllerIndex;
	}

	/**
	 * Writes to the generic RaidController table rather than the vendor-specific controller table,
	 * keyed by DEVICE_ID. The value is stored as given, so the caller decides whether it is the
	 * raw code or text from getControllerBatteryStatus.
	 */
	public static boolean updateControllerBatteryStatus(Long deviceId, String controllerBatteryStatus)
			throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("DEVICE_ID", deviceId);

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidController", "BATTERY_BACKUP_STATUS",
					controllerBatteryStatus);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for RaidController for DEVICE_ID: " + deviceId);
		}
		return false;

	}

	/**
	 * Reads DISK_IDENTIFIER from the generic DiskDrive table, not the vendor-specific disk table,
	 * so these are the identifiers updateDiskDriveInfo expects for both tables.
	 */
	public static String[] getDiskIdsForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("DiskDrive"));

		selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_IDENTIFIER"));
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		// A zero-length seed array: toArray below allocates a correctly sized array when the list
		// has entries and returns this empty one when no rows matched, so the result is never
		// null.
		String[] diskArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		// Elements keep the order in which the query returned the rows.
		diskArr = list.toArray(diskArr);
		return diskArr;
	}

	/**
	 * Returns every POOL_INDEX value stored for the device, in query order, or an empty array when
	 * none exist.
	 */
	public static String[] getStoragePoolIdsForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicStoragePool"));

		selectQuery.addSelectColumn(new Column("EqualLogicStoragePool", "POOL_INDEX "));
		Criteria criteria = new Criteria(new Column("EqualLogicStoragePool", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String[] storagePoolArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		storagePoolArr = list.toArray(storagePoolArr);
		return storagePoolArr;
	}

	/**
	 * Collects the VOLUME_INDEX values stored for the device. Each one pairs with RAID_ID as the
	 * key for updateStorageVolumeInfo.
	 */
	public static String[] getStorageVolumeIdsForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicStorageVolume"));

		selectQuery.addSelectColumn(new Column("EqualLogicStorageVolume", "VOLUME_INDEX "));
		Criteria criteria = new Criteria(new Column("EqualLogicStorageVolume", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String[] storagePoolArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		storagePoolArr = list.toArray(storagePoolArr);
		return storagePoolArr;
	}

	/**
	 * Returns all LUN_ID values for the device, the keys updateLunInfo matches on, or a
	 * zero-length array when there are none.
	 */
	public static String[] getLunIdForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicLun"));

		selectQuery.addSelectColumn(new Column("EqualLogicLun", "LUN_ID"));
		Criteria criteria = new Criteria(new Column("EqualLogicLun", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String[] lunIdArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		lunIdArr = list.toArray(lunIdArr);
		return lunIdArr;
	}

	/**
	 * Both writes share one key map, so the generic DiskDrive table and the vendor-specific disk
	 * table must both use RAID_ID and DISK_IDENTIFIER for the same disk.
	 */
	public static boolean updateDiskDriveInfo(Long deviceId, String diskId, String eqlDiskStatus,
			String eqlDiskAdminStatus) throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			// The key pairs the device id with the disk identifier, so a single call affects only
			// the row or rows for that one disk.
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("DISK_IDENTIFIER", diskId);

			// The disk state goes to the generic table first. If the second write fails, the first
			// stays applied and the method still returns false.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "DiskDrive", "DISK_STATE", eqlDiskStatus);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicDiskDrive", "ADMIN_STATUS",
					eqlDiskAdminStatus);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for DiskDrive for DEVICE_ID: " + deviceId);
		}
		return false;

	}

	/**
	 * Lists the FAN_INDEX values for the device, which are the fanId keys updateFanInfo matches
	 * together with RAID_ID.
	 */
	public static String[] getFanIdsForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicFan"));

		selectQuery.addSelectColumn(new Column("EqualLogicFan", "FAN_INDEX"));
		Criteria criteria = new Criteria(new Column("EqualLogicFan", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String[] fanArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		fanArr = list.toArray(fanArr);
		return fanArr;
	}

	/**
	 * Rewrites only FAN_STATE for one fan. A failure is logged with the device id, not the fan id,
	 * and returns false.
	 */
	public static boolean updateFanInfo(Long deviceId, String fanId, String fanState) throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("FAN_INDEX", fanId);

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicFan", "FAN_STATE", fanState);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for Fan for DEVICE_ID: " + deviceId);
		}
		return false;

	}

	/**
	 * Only LUN_CAPACITY changes, and the value is stored as given without any unit conversion.
	 */
	public static boolean updateLunInfo(Long deviceId, String lunId, String lunCapacity) throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("LUN_ID", lunId);

			// Update the lun capacity

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicLun", "LUN_CAPACITY", lunCapacity);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for Lun for DEVICE_ID : " + deviceId);
		}
		return false;

	}

	/**
	 * Seven columns are refreshed one call at a time under the RAID_ID and POOL_INDEX key. An
	 * exception partway through leaves the earlier columns updated and returns false.
	 */
	public static boolean updateStoragePoolInfo(Long deviceId, String poolIndex, String poolStatus, String totalSpace,
			String usedSpace, String freeSpace, String memberCount, String snapShotCount, String volumeCount)
			throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("POOL_INDEX", poolIndex);

			// Status is written first, so on a partial failure the status may already be new while
			// the space and count columns still hold their old values.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "STATUS", poolStatus);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "TOTAL_SPACE", totalSpace);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "USED_SPACE", usedSpace);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "FREE_SPACE", freeSpace);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "MEMBER_COUNT", memberCount);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "SNAPSHOT_COUNT",
					snapShotCount);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStoragePool", "VOLUME_COUNT", volumeCount);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for StoragePool for DEVICE_ID: " + deviceId);
		}
		return false;

	}

	/**
	 * Rewrites only the volume STATUS for the row matched by RAID_ID and VOLUME_INDEX.
	 */
	public static boolean updateStorageVolumeInfo(Long deviceId, String volumeIndex, String volumeStatus)
			throws Exception {

		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("VOLUME_INDEX", volumeIndex);

			// Update the storage volume status

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicStorageVolume", "STATUS", volumeStatus);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for StorageVolume for DEVICE_ID: " + deviceId);
		}
		return false;

	}

	/**
	 * Returns the PS_INDEX values for the device, in query order, which updatePSInfo takes as
	 * psId.
	 */
	public static String[] getPSIdsForRaid(Long raidDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicPowerSupply"));

		selectQuery.addSelectColumn(new Column("EqualLogicPowerSupply", "PS_INDEX"));
		Criteria criteria = new Criteria(new Column("EqualLogicPowerSupply", "RAID_ID"), raidDeviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		Connection con = relApi.getConnection();
		DataSet ds = null;
		String[] psArr = {};
		ArrayList<String> list = new ArrayList<>();
		try {
			ds = relApi.executeQuery(selectQuery, con);
			while (ds.next())
				list.add(ds.getValue(1).toString());

		} catch (Exception ex) {
			throw ex;
		} finally {
			if (ds != null) {
				ds.close();
			} else {
				con.close();
			}
		}
		psArr = list.toArray(psArr);
		return psArr;
	}

	/**
	 * Writes the state and then the fan status for one supply. If the second write throws, the
	 * first remains and the method returns false.
	 */
	public static boolean updatePSInfo(Long deviceId, String psId, String psState, String psFanStatus)
			throws Exception {
		try {
			Hashtable keyColumns = new Hashtable<>();
			keyColumns.put("RAID_ID", deviceId);
			keyColumns.put("PS_INDEX", psId);

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicPowerSupply", "PS_STATE", psState);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "EqualLogicPowerSupply", "PS_FAN_STATUS", psFanStatus);

			return true;
		} catch (Exception ex) {
			out.warning("Exception while trying to update values for PowerSupply for DEVICE_ID: " + deviceId);
		}
		return false;
	}

	/**
	 * Returns only the last dot-separated component of the varbind's OID, for example "7" from
	 * ".1.2.3.7". For a multi-part index only the final part is kept. An OID text with no dot
	 * returns whole, because lastIndexOf gives -1 and the substring then starts at 0.
	 */
	public static String getInstanceString(SnmpVarBind varbind) {
		String oid = varbind.getObjectID().toString();
		String id = oid.substring(oid.lastIndexOf(".") + 1, oid.length());
		return id;
	}

	/**
	 * Uses the same last-component rule as getInstanceString, so a disk id is the final number of
	 * the OID the varbind carries.
	 */
	public static String getDiskDriveId(SnmpVarBind varbind) {
		return getInstanceString(varbind);
	}

}
