/*
 * Builds and updates persistence rows describing a RAID subsystem polled over SNMP, and turns the
 * integer codes it reads into display labels. The code-mapping methods switch on one integer code
 * and fall back to "Not Available". The add*Row methods wrap the given values, parsing some of
 * them as int, into a Row for one named table and append it to the caller's DataObject. The
 * update* methods rewrite selected columns through SANDBUtil and report failure by returning false
 * instead of throwing. The OID helpers pull index components from the tail of a varbind's OID, and
 * getNoOfDrives and getNoOfPorts use them to count matching table rows; getNoOfDrives also leaves
 * capacity totals in four static fields, so callers must read them after that call and before the
 * next one.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class PromiseRaidUtil {
	
	/**
	 * Shared logger for every method here; the update* methods and convertBytesIntoKbUptoPb report
	 * failures through warning, and getNoOfDrives traces its sums through info.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san.utils");
	
	/**
	 * Twelve column OIDs kept in a fixed order. When this array is handed to getNoOfDrives,
	 * position 0 (ending .4) supplies the instance index and positions 2, 7 and 8 (ending .17, .18
	 * and .19) are summed, so reordering or inserting entries changes which values are read.
	 */
	public static final String[] DISK_INFO = new String[] {                                                        
		".1.3.6.1.4.1.7933.1.20.2.1.1.4", ".1.3.6.1.4.1.7933.1.20.2.1.1.8", ".1.3.6.1.4.1.7933.1.20.2.1.1.17",
		".1.3.6.1.4.1.7933.1.20.2.1.1.5", ".1.3.6.1.4.1.7933.1.20.2.1.1.6", ".1.3.6.1.4.1.7933.1.20.2.1.1.7",
		".1.3.6.1.4.1.7933.1.20.2.1.1.16", ".1.3.6.1.4.1.7933.1.20.2.1.1.18",
		".1.3.6.1.4.1.7933.1.20.2.1.1.19", ".1.3.6.1.4.1.7933.1.20.2.1.1.20",
		".1.3.6.1.4.1.7933.1.20.2.1.1.21", ".1.3.6.1.4.1.7933.1.20.2.1.1.22"
	};
	
	/**
	 * Capacity totals shared by all callers and overwritten by each getNoOfDrives call: reset to
	 * zero, summed from the matching rows, then replaced by the converted values. They are static,
	 * so overlapping calls from two threads write into the same four fields.
	 */
	public static double systemCapacity =0.0;
	public static double configuredCapacity =0.0; 
	public static double usedCapacity =0.0;
	/**
	 * Never summed directly; getNoOfDrives derives it as configured minus used.
	 */
	public static double freeCapacity = 0.0;

	/**
	 * Only 0 and 1 have labels; every other value, negative ones included, yields the "Not
	 * Available" fallback held in the local.
	 */
	public static String getRaidType(int type) throws Exception {
		String raidType = "Not Available";
		
		switch(type) {
			case 0 :
					return "hba";
			case 1 :
					return "subsys";
		}
		return raidType;
	}
	
	
	/**
	 * Codes 0, 1, 2 and 4 are mapped; 3 has no case, so getCtrlScsiProtocolType(3) returns "Not
	 * Available" just like an out-of-range value.
	 */
	public static String getCtrlScsiProtocolType(int type) throws Exception {
		String protocolType = "Not Available";
		switch(type) {
			case 0 :
					return "Unknown";
			case 1 :
					return "Other";
			case 2 :
					return "scsi-2";
			case 4 :
					return "scsi-3";
		}
		return protocolType;
	}
	
	/**
	 * The code -1 is a mapped value returning "na", distinct from the "Not Available" fallback
	 * given to any code other than -1, 0 and 1.
	 */
	public static String getCtrlRole(int role) throws Exception {
		String ctrlRole = "Not Available";
		switch(role) {
			case -1 :
					return "na";
			case 0 :
					return "Secondary";
			case 1 :
					return "Primary";
		}
		return ctrlRole;
	}
	
	
	public static String getMemoryType(int type) throws Exception {
		String memoryType = "Not Available";
		switch(type) {
			case 0 :	
					return "Unknown";
			case 1 :
					return "ddrsdram";
			case 2 :
					return "ddr2sdram";
		}
		return memoryType;
	}
	
	public static String getFlashType(int type) throws Exception {
		String flashType = "Not Available";
		switch(type) {
			case 0 :
					return "Unknown";
			case 1 :
					return "Flash Memory";
			
		}
		return flashType;
	}
	
	public static String getRamType(int type) throws Exception {
		String ramType = "Not Available";
		switch(type) {
			case 0 : 
					return "Unknown";
			case 1 :
					return "fram";
			case 2 :
					return "sram";
		}
		return ramType;
	}
	
	/**
	 * 255 is a mapped code returning "invalid-type", so only codes outside -1, 0, 1 and 255 reach
	 * the "Not Available" fallback.
	 */
	public static String getCtrlPortType(int type) throws Exception {
		String portType = "Not Available";
		switch(type) {
			case -1 :
					return "na";
			case 0 :
					return "host-In";
			case 1 :
					return "host-In-Out";
			case 255 :
					return "invalid-type";
		}
		return portType;
	}
	
	public static String getCtrlLinkStatus(int status) throws Exception {
		String linkStatus = "Not Available";
		switch(status) {
			case -1 : 
					return "invalid";
			case 0 : 
					return "offline";
			case 1 : 
					return "online";
		}
		return linkStatus;
	}
	
	/**
	 * Only -1, 0, 1 and 4 are labelled; 2 and 3 have no case and fall through to "Not Available"
	 * alongside any unknown code.
	 */
	public static String getDiskInterfaceType(int type) throws Exception {
		String interfaceType = "Not Available";
		switch(type) {
			case -1 :
					return "na";
			case 0 :
					return "unknown";
			case 1 : 
					return "sata";
			case 4 :
					return "sas";
		}
		return interfaceType;
	}
	
	/**
	 * Levels -1 through 3 are labelled; anything else, such as 4, gives "Not Available".
	 */
	public static String getDiskPowerSavingLevel(int level) throws Exception {
		String powerSevingLevel = "Not Available";
		switch(level) {
			case -1 :
					return "na";
			case 0 :
					return "disabled";
			case 1 :
					return "idle";
			case 2 :
					return "standby";
			case 3 :
					return "stop";
		}
		return powerSevingLevel;
	}
	
	public static String getDiskSmartStatus(int status) throws Exception {
		String smartStatus = "Not Available";
		switch(status) {
			case -1 :
					return "na";
			case 0 : 
					return "disabled";
			case 1 : 
					return "enabled";
			case 2 : 
					return "inprogress";
		}
		return smartStatus;
	}
	
	public static String getFanType(int type) throws Exception {
		String fanType = "Not Available";
		switch(type) {
			case 0 : 
					return "Fan";
			case 1 : 
					return "Blower";
		}
		return fanType;
	}
	
	/**
	 * Cell counts 1, 2 and 4 map to labels and 255 maps to "Unknown", while 3 and every other
	 * value give "Not Available", so the two "unknown" strings come from different codes.
	 */
	public static String getBatteryCellType(int type) throws Exception {
		String batteryCellType = "Not Available";
		switch(type) {
			case 1 : 
					return "one-cell";	
			case 2 :
					return "two-cell";
			case 4 :
					return "four-cell";
			case 255 :
					return "Unknown";
		}
		return batteryCellType;
	}
	
	/**
	 * instnceId must be a decimal integer string: Integer.parseInt throws NumberFormatException on
	 * null or non-numeric text before addRow runs, so nothing is added in that case. The other
	 * values are stored as given.
	 */
	public static void addPromiseRaidRow(DataObject raidObject, Object raidId, String instnceId, String wwn, String partNo, String hwRevision) throws Exception {
		Row raidRow = new Row("PromiseRaid");
		raidRow.set("DEVICE_ID", raidId);
		raidRow.set("RAID_INSTANCE_ID", Integer.parseInt(instnceId));
		raidRow.set("RAID_WWN", wwn);
		raidRow.set("PART_NUMBER", partNo);
		raidRow.set("HW_REVISION", hwRevision);
		raidObject.addRow(raidRow);
	}
	
	/**
	 * Only index is parsed, for CONTROLLER_INDEX, and a non-numeric index throws before the row is
	 * added; every other value, the sizes included, is stored as the string passed in.
	 */
	public static void addPromiseRaidControllerRow(DataObject raidObject, Object ctrlId, String index, String partNo, String hwRevision, String scsiProcol, 
			String bootLoader, String softWare, String role, String memoryType, String memorySize, String flashType, String flashSize, String ramType, String ramSize, String readLineStatus) 
	throws Exception {
		Row raidCtrlRow = new Row("PromiseRaidController");
		raidCtrlRow.set("RAID_CONTROLLER_ID", ctrlId);
		raidCtrlRow.set("CONTROLLER_INDEX", Integer.parseInt(index));
		raidCtrlRow.set("PART_NUMBER", partNo);
		raidCtrlRow.set("HW_REVISION", hwRevision);
		raidCtrlRow.set("SCSI_PROTOCOL", scsiProcol);
		raidCtrlRow.set("BOOT_LOADER_REVISION", bootLoader);
		raidCtrlRow.set("SW_REVISION", softWare);
		raidCtrlRow.set("CONTROLLER_ROLE", role);
		raidCtrlRow.set("MEMORY_TYPE", memoryType);
		raidCtrlRow.set("MEMORY_SIZE", memorySize);
		raidCtrlRow.set("FLASH_TYPE", flashType);
		raidCtrlRow.set("FLASH_SIZE", flashSize);
		raidCtrlRow.set("RAM_TYPE", ramType);
		raidCtrlRow.set("RAM_SIZE", ramSize);
		
		raidCtrlRow.set("READINESS_STATE", readLineStatus);
		
		raidObject.addRow(raidCtrlRow);
	}
	
	/**
	 * First tries to store index and blockSize as ints. Any exception in the try block, including
	 * one from addRow, leads to the catch path, which rebuilds the row with index kept as the raw
	 * string.
	 */
	public static void addPromiseDiskDriveRow(DataObject raidObject, Object raidId, String index, String serialNo, 
			String fw_version, String protocolVersion, String blockSize, String configuredCapacity, String usedCapacity, 
			String freeCapacity, String interfaceType, String powerSavingLevel, String smartStatus)
	throws Exception {
		try{
			Row diskDriveRow = new Row("PromiseDiskDrive");
			diskDriveRow.set("RAID_ID", raidId);
			diskDriveRow.set("DISK_IDENTIFIER", Integer.parseInt(index) );
			diskDriveRow.set("SERIAL_NUMBER", serialNo);
			diskDriveRow.set("FW_VERSION", fw_version);
			diskDriveRow.set("PROTOCOL_VERSION", protocolVersion);
			diskDriveRow.set("BLOCK_SIZE", Integer.parseInt(blockSize));
			diskDriveRow.set("CONFIGURABLE_CAPACITY", configuredCapacity);
			diskDriveRow.set("USED_CAPACITY", usedCapacity);
			diskDriveRow.set("FREE_CAPACITY", freeCapacity);
			diskDriveRow.set("DRIVE_INTERFACE_TYPE", interfaceType);
			diskDriveRow.set("POWER_SAVING_LEVEL", powerSavingLevel);
			diskDriveRow.set("SMART_STATUS", smartStatus);
			raidObject.addRow(diskDriveRow);
		} catch(Exception ex) {
		    // The catch path still parses blockSize, so when blockSize is the non-numeric value
		    // the second parse throws out of the method and no row is added; only a bad index is
		    // absorbed. Example: index "A1" with blockSize "512" stores DISK_IDENTIFIER "A1" and
		    // BLOCK_SIZE 512.
		    Row diskDriveRow = new Row("PromiseDiskDrive");
			diskDriveRow.set("RAID_ID", raidId);
			diskDriveRow.set("DISK_IDENTIFIER", index);
			diskDriveRow.set("SERIAL_NUMBER", serialNo);
			diskDriveRow.set("FW_VERSION", fw_version);
			diskDriveRow.set("PROTOCOL_VERSION", protocolVersion);
			diskDriveRow.set("BLOCK_SIZE", Integer.parseInt(blockSize));
			diskDriveRow.set("CONFIGURABLE_CAPACITY", configuredCapacity);
			diskDriveRow.set("USED_CAPACITY", usedCapacity);
			diskDriveRow.set("FREE_CAPACITY", freeCapacity);
			diskDriveRow.set("DRIVE_INTERFACE_TYPE", interfaceType);
			diskDriveRow.set("POWER_SAVING_LEVEL", powerSavingLevel);
			diskDriveRow.set("SMART_STATUS", smartStatus);
			raidObject.addRow(diskDriveRow);
		}
	}
	
	
	/**
	 * Index and both drive counts are parsed to int, so any of the three being non-numeric throws
	 * NumberFormatException before the row is added; capacities and flags stay strings.
	 */
	public static void addPromiseDiskArrayRow(DataObject raidObject, Object raidId, String index, String status, 
			String physicalCapacity, String confCapacity, String freeCapacity, String usedCapacity, String mpEnapbled, 
			String pmdEnabled, String noOfPhysicalDrive, String noOfLogicalDrive, String wwn, String pmEnabled) 
	throws Exception {
		Row stPoolRow = new Row("PromiseDiskArray");
		stPoolRow.set("RAID_ID", raidId);
		stPoolRow.set("DISK_ARRAY_INDEX", Integer.parseInt(index) );
		stPoolRow.set("OPERATIONAL_STATUS", status);
		stPoolRow.set("PHYSICAL_CAPACITY", physicalCapacity);	
		stPoolRow.set("CONFIGURABLE_CAPACITY", confCapacity);
		stPoolRow.set("FREE_CAPACITY", freeCapacity);
		stPoolRow.set("USED_CAPACITY", usedCapacity);
		stPoolRow.set("MEDIA_PATROL_ENABLED", mpEnapbled);
		stPoolRow.set("PDM_ENABLED", pmdEnabled);
		stPoolRow.set("NO_OF_PHY_DRIVES", Integer.parseInt(noOfPhysicalDrive));
		stPoolRow.set("NO_OF_LOGICAL_DRIVES", Integer.parseInt(noOfLogicalDrive));
		stPoolRow.set("WWN", wwn);
		stPoolRow.set("POWER_MGMT_ENABLED", pmEnabled);
		raidObject.addRow(stPoolRow);
	}
	
	public static void addPromiseEnclosureRow(DataObject raidObject, Object raidId, String id, String type, String status ) throws Exception {
		Row enclosureRow = new Row("PromiseEnclosure");
		enclosureRow.set("RAID_ID",raidId);
		enclosureRow.set("ENCLOSURE_ID", Integer.parseInt(id));
		enclosureRow.set("ENCLOSURE_TYPE",  type );
		enclosureRow.set("ENCLOSURE_STATUS" , status);
		raidObject.addRow(enclosureRow);
	}
	
	/**
	 * enclosureId, fanId and speed are all parsed, so a fan reported with an empty or non-numeric
	 * speed string throws and adds no row.
	 */
	public static void addPromiseFanRow(DataObject raidObject,Object raidId, String enclosureId,String  fanId, String type, String status, String speed) throws Exception {
		Row fanRow = new Row("PromiseFan");
		fanRow.set("RAID_ID",raidId);
		fanRow.set("ENCLOSURE_ID",Integer.parseInt(enclosureId));
		fanRow.set("FAN_ID", Integer.parseInt(fanId));
		fanRow.set("TYPE", type);
		fanRow.set("OPERATIONAL_STATUS", status);
		fanRow.set("SPEED", Integer.parseInt(speed));
		raidObject.addRow(fanRow);
	}
	
	public static void addPromisePowerSupplyRow(DataObject raidObject, Object raidId, String enclosureId, String powerSupId, String status) throws Exception {
		Row psRow = new Row("PromisePowerSupply");
		psRow.set("RAID_ID",raidId);
		psRow.set("ENCLOSURE_ID",Integer.parseInt(enclosureId));
		psRow.set("PS_ID", Integer.parseInt(powerSupId));
		psRow.set("PS_STATUS", status);
		raidObject.addRow(psRow);
	}
	
	public static void addPromiseTempSensorRow(DataObject raidObject, Object raidId, String enclosureId, String temSenId, String status) throws Exception {
		Row fanRow = new Row("PromiseTempSensor");
		fanRow.set("RAID_ID",raidId);
		fanRow.set("ENCLOSURE_ID",Integer.parseInt(enclosureId));
		fanRow.set("TEMP_SENSOR_ID", Integer.parseInt(temSenId));
		fanRow.set("TEMP_SENSOR_STATUS", status);
		raidObject.addRow(fanRow);
	}
	
	
	/**
	 * Only the two ids are parsed; thresholds, charging count and hold time are stored as strings,
	 * so non-numeric text there is kept without error.
	 */
	public static void addPromiseBatteryRow(DataObject raidObject, Object raidId, String enclosureId, String batteryId, 
			String serialNo, String manufacturer, String name,String chemistryType,String chargeTemp, String dischargeTemp, String chargingCount, 
			String status, String cellType, String holdTime) 
	throws Exception {
		Row batteryRow = new Row("PromiseBattery");
		batteryRow.set("RAID_ID",raidId);
		batteryRow.set("ENCLOSURE_ID",Integer.parseInt(enclosureId));
		batteryRow.set("BATTERY_ID", Integer.parseInt(batteryId));
		batteryRow.set("SERIAL_NO", serialNo);
		batteryRow.set("MANUFACTURER", manufacturer);
		batteryRow.set("BATTERY_NAME", name);
		batteryRow.set("CHEMISTRY_TYPE", chemistryType);
		batteryRow.set("CHARGE_TEMP_THRESHOLD", chargeTemp);
		batteryRow.set("DISCHARGE_TEMP_THRESHOLD", dischargeTemp);
		batteryRow.set("CHARGING_CYCLE_COUNT", chargingCount);
		batteryRow.set("OPERATIONAL_STATUS", status);
		batteryRow.set("CELL_TYPE", cellType);
		batteryRow.set("BATTERY_HOLD_TIME", holdTime);
		raidObject.addRow(batteryRow);
	}
	
	public static void addPromiseUPSRow(DataObject raidObject, Object raidId, String id, String status, 
			String model, String serialNo, String fwVersion, String manufacturerDate, String lineRating, String loadingRatio) 
	throws Exception {
		Row upsRow = new Row("PromiseUPS");
		upsRow.set("RAID_ID",raidId);
		upsRow.set("UPS_ID", Integer.parseInt(id));
		upsRow.set("OPERATIONAL_STATUS",status);
		upsRow.set("UPS_MODEL",model);
		upsRow.set("SERIAL_NO", serialNo);
		upsRow.set("FW_REVISION", fwVersion);
		upsRow.set("MANUFACTURE_DATE", manufacturerDate);
		upsRow.set("LINE_RATING", lineRating);
		upsRow.set("LOADING_RATIO", loadingRatio);
		raidObject.addRow(upsRow);
	}
	
	/**
	 * Nothing is parsed here: deviceId and portId pass through as objects and the channel index
	 * stays a string, so this method throws only if Row.set or addRow does.
	 */
	public static void addPromiseControllerPortRow(DataObject raidObject, Object deviceId, Object portId, 
			String channelIndex, String portAddress, String signalStrength) 
	throws Exception {
		Row ctrlPortRow = new Row("PromiseRaidControllerPort");
		ctrlPortRow.set("CONTROLLER_ID", deviceId);
		ctrlPortRow.set("PORT_ID",portId);
		ctrlPortRow.set("CHANNEL_INDEX",channelIndex);
		ctrlPortRow.set("SAS_PORT_ADDRESS",portAddress);
		ctrlPortRow.set("CABLE_SIGNAL_STRENGTH",signalStrength);
		raidObject.addRow(ctrlPortRow);
	}
	
	/**
	 * Writes five PromiseDiskDrive columns for the row keyed by RAID_ID and DISK_IDENTIFIER, one
	 * SANDBUtil call per column. If a later call throws, the earlier calls have already been
	 * issued; the method then logs, prints the stack trace and returns false. A null raidDeviceId
	 * or diskDriveId makes Hashtable.put throw NullPointerException, which also ends in false.
	 */
	public static boolean updateDiskDriveStatus(Long raidDeviceId, String diskDriveId, String configuredCapacity, String usedCapacity, 
			String freeCapacity,String powerSavingLevel, String status) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("DISK_IDENTIFIER", diskDriveId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "PromiseDiskDrive", "CONFIGURABLE_CAPACITY", configuredCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "PromiseDiskDrive", "USED_CAPACITY", usedCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "PromiseDiskDrive", "FREE_CAPACITY", freeCapacity);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "PromiseDiskDrive", "POWER_SAVING_LEVEL", powerSavingLevel);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "PromiseDiskDrive", "SMART_STATUS", status);
			return true;
		} catch (Exception e) {
			out.warning("[PromiseRaidUtil - updateDiskDriveStatus] while trying to upadate Diskdrive status in PromiseDiskDrive table.");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Unlike updateDiskDriveStatus, the four capacities go to SANDBUtil together in one Properties
	 * object for the PromiseDiskArray row keyed by RAID_ID and DISK_ARRAY_INDEX.
	 * Properties.setProperty rejects null, so a null capacity throws NullPointerException before
	 * any update is issued and the method returns false.
	 */
	public static boolean updateStoragePoolCapacity(Long raidDeviceId, String poolId, String physicalCapacity, String configuredCapacity,
			String freeCapacity, String usedCapacity) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("DISK_ARRAY_INDEX", poolId);
			Properties props = new Properties();
			props.setProperty("PHYSICAL_CAPACITY", physicalCapacity);
			props.setProperty("CONFIGURABLE_CAPACITY", configuredCapacity);
			props.setProperty("FREE_CAPACITY", freeCapacity);
			props.setProperty("USED_CAPACITY", usedCapacity);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "PromiseDiskArray", props);
			return true;
		} catch (Exception e) {
			out.warning("[PromiseRaidUtil - updateStoragePoolCapacity] while trying to upadate StoragePool Capacity in PromiseDiskArray table.");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Updates OPER_STATUS in the Port table rather than a Promise table, keyed by DEVICE_ID and
	 * PORT_INDEX; a null key or status makes the put or setProperty throw, so false is returned
	 * without calling SANDBUtil.
	 */
	public static boolean updateControllerPortStatus(Long ctrlDeviceId, String portId, String status) {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", ctrlDeviceId);
			keyColumns.put("PORT_INDEX", portId);
			Properties props = new Properties();
			props.setProperty("OPER_STATUS", status);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Port", props);
			return true;
		} catch (Exception e) {
			out.warning("[PromiseRaidUtil - updateControllerPortStatus] while trying to upadate controllerPort Status in Port table.");
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns the text after the last dot of the varbind's OID. Example: an OID ending in ".3.1.4"
	 * gives "4"; an OID with no dot returns the whole string, since lastIndexOf gives -1 and
	 * substring then starts at 0.
	 */
	public static String getInstanceString(SnmpVarBind varbind) {
		String oid = varbind.getObjectID().toString();
		String id =  oid.substring(oid.lastIndexOf(".")+1, oid.length());
		return id;
	}
	
	/**
	 * Returns the second-to-last dot-separated component; an OID ending in ".3.1.4" gives "1". A
	 * leading dot only adds an empty first element to the split array and does not shift the tail;
	 * an OID with fewer than two components throws ArrayIndexOutOfBoundsException.
	 */
	public static String getInstanceIndex(SnmpVarBind varbind) {
		String oid = varbind.getObjectID().toString();
		String[] oidArr = oid.split("\\.");
		int oidLen = oidArr.length;
		String id =  oidArr[oidLen-2];
		return id;
	}
	
	/**
	 * Returns the third-to-last component; for an OID ending in ".3.1.4" that is "3". getNoOfPorts
	 * pairs it with getInstanceIndex to match a two-level index.
	 */
	public static String getInstanceIndexFromEnSubDiv(SnmpVarBind varbind) {
	    String oid = varbind.getObjectID().toString();
        String[] oidArr = oid.split("\\.");
        int oidLen = oidArr.length;
        String id =  oidArr[oidLen-3];
        return id;
    }
	
	/**
	 * getNoOfDrives calls this first so each call starts its sums from zero instead of adding onto
	 * the previous device's totals.
	 */
	public static void resetCapacityValues() throws Exception {
		systemCapacity = 0;	
		configuredCapacity = 0;
		usedCapacity = 0;
		freeCapacity = 0;
		
	}
	
	/**
	 * Counts the rows whose instance index matches instanceID and, as a side effect, leaves their
	 * capacity sums in the static fields. Each inner array from the walk is treated as one row in
	 * oidArray order: position 0 supplies the index via getInstanceIndex, and positions 2, 7 and 8
	 * must hold SnmpCounter64 values or the cast throws ClassCastException. The count comes back
	 * as a decimal string.
	 */
	public static String getNoOfDrives(SnmpTarget target, String instanceID, String[] oidArray) throws Exception {
		resetCapacityValues();
		out.info("begining of the method()"+freeCapacity +" "+systemCapacity+" "+configuredCapacity+" "+usedCapacity);
		int noOfDrives = 0;
		target.setObjectIDList(oidArray);
    	SnmpVarBind[][] diskDriveInfo = target.snmpGetAllVariableBindings();
    	// When the walk returns null, the loop and conversions are skipped, so the totals stay
    	// zero from the reset and "0" is returned.
    	if(diskDriveInfo != null) {
    		for(int l=0;l<diskDriveInfo.length;l++) {
    			SnmpVarBind diskDriveInfoVarBind[] = diskDriveInfo[l];
    			out.info("instanceID :: "+instanceID+" getInstanceIndex :: "+getInstanceIndex(diskDriveInfoVarBind[0]));
    			if(instanceID.equals(getInstanceIndex(diskDriveInfoVarBind[0])) ) {
    				noOfDrives++;
    				// Example: two matching rows with position-7 values 3000 and 1000 and
    				// position-8 values 500 and 1500 give configuredCapacity 4000 and usedCapacity
    				// 2000, so free is 2000 before conversion. Counters are summed as doubles, so
    				// very large totals can lose low digits.
    				systemCapacity = systemCapacity + Double.parseDouble(((SnmpCounter64)diskDriveInfoVarBind[2].getVariable()).getNumericValueAsString());
    				configuredCapacity = configuredCapacity + Double.parseDouble(((SnmpCounter64)diskDriveInfoVarBind[7].getVariable()).getNumericValueAsString());
    				usedCapacity = usedCapacity + Double.parseDouble(((SnmpCounter64)diskDriveInfoVarBind[8].getVariable()).getNumericValueAsString());
    				
    				out.info("instanceID :: "+instanceID+" getInstanceIndex :: "+getInstanceIndex(diskDriveInfoVarBind[0]));
    				out.info("Inside For Loop"+freeCapacity +" "+systemCapacity+" "+configuredCapacity+" "+usedCapacity);
    				
    			}
    		}
    		// Free space must come from the raw sums before the lines below overwrite
    		// configuredCapacity and usedCapacity with converted values.
    		freeCapacity = configuredCapacity - usedCapacity;
    		// Each total is passed as its string form through SMICommonUtil.convertBytesIntoGB and
    		// then convertCapacityInGBToTB, so after this block the fields hold converted values
    		// truncated to three decimals, not the raw sums.
    		freeCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(freeCapacity+"", "1")) ;
    		systemCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(systemCapacity+"", "1"));
    		configuredCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(configuredCapacity+"", "1"));
    		usedCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(usedCapacity+"", "1"));
    		out.info("Final Value"+freeCapacity +" "+systemCapacity+" "+configuredCapacity+" "+usedCapacity);
    	}
		return  noOfDrives+"";
	}
	
	/**
	 * Counts rows whose first varbind's OID tail matches both instanceID (third-to-last component)
	 * and ctrlId (second-to-last). Example: with instanceID "3" and ctrlId "1", a row ending in
	 * ".3.1.4" counts and one ending in ".3.2.4" does not. The static totals are untouched, and a
	 * null walk returns "0".
	 */
	public static String getNoOfPorts(SnmpTarget target, String instanceID, String ctrlId, String[] oidArray) throws Exception {
		int noOfPorts = 0;
		target.setObjectIDList(oidArray);
    	SnmpVarBind[][] ctrlPortInfo = target.snmpGetAllVariableBindings();
    	if(ctrlPortInfo != null) {
    		for(int l=0;l<ctrlPortInfo.length;l++) {
    			SnmpVarBind ctrlPortInfoVarBind[] = ctrlPortInfo[l];
    			if(instanceID.equals(getInstanceIndexFromEnSubDiv(ctrlPortInfoVarBind[0])) && 
    					ctrlId.equals(getInstanceIndex(ctrlPortInfoVarBind[0])) ) {
    				noOfPorts++;
    			}
    		}
    	}
		return noOfPorts+"";
	}
	
	/**
	 * Picks the unit, KB through PB, whose value is at least 1 and below 1024, and truncates to
	 * three decimals by scaling by 1000, casting to long and dividing back. Example: "1536" gives
	 * "1.5 KB", and "1048576" gives "1.0 MB" because its KB value 1024 fails the below-1024 test.
	 */
	public static String convertBytesIntoKbUptoPb( String totalBytes )
	{
		double result = 0;
		try
		{
			double bytes = Double.parseDouble(totalBytes);
			if (( bytes / 1024 ) < 1024  && ( bytes / 1024 ) >= 1 )//Kilo Bytes
			{
				double totalBytesDoub = Double.parseDouble(totalBytes);
		        long totSizeTBLong = (long) (totalBytesDoub / Math.pow(1024,1) * 1000);
		        return (totSizeTBLong/1000.0) + " KB";
		    }
			else if ( ( bytes / 1024 ) >= 0 && ( bytes / 1024 ) < 1 )//Bytes
			{
				return totalBytes + " bytes";
			}
			else if ( ( bytes / Math.pow(1024, 2) ) < 1024  && ( bytes / Math.pow(1024, 2) ) >= 1 )//Mega Bytes
			{
				double totalBytesDoub = Double.parseDouble(totalBytes);
		        long totSizeTBLong = (long) (totalBytesDoub / Math.pow(1024,2) * 1000);
		        return (totSizeTBLong/1000.0) + " MB";
		    }
			else if ( ( bytes / Math.pow(1024, 3) ) < 1024  && ( bytes / Math.pow(1024, 3) ) >= 1 )//GB
			{
				double totalBytesDoub = Double.parseDouble(totalBytes);
		        long totSizeTBLong = (long) (totalBytesDoub / Math.pow(1024,3) * 1000);
		        return (totSizeTBLong/1000.0) + " GB";
		    }
			else if ( ( bytes / Math.pow(1024, 4) ) < 1024 && ( bytes / Math.pow(1024, 4) ) >= 1 )//TB
			{
		        double totalBytesDoub = Double.parseDouble(totalBytes);
		        long totSizeTBLong = (long) (totalBytesDoub / Math.pow(1024,4) * 1000);
		        return (totSizeTBLong/1000.0) + " TB";
		    }
			else//PetaBytes
			{
				double totalBytesDoub = Double.parseDouble(totalBytes);
		        long totSizeTBLong = (long) (totalBytesDoub / Math.pow(1024,5) * 1000);
		        return (totSizeTBLong/1000.0) + " PB";
			}
		} catch ( Exception ex ) {
			out.warning("[ PromiseRaidUtil - convertBytesIntoGB ] Exception while trying to convert bytes to TB");
			return totalBytes + " bytes";
		}
	
	}		
	
	/**
	 * Drops the fractional GB by casting to long, divides by 1024 and truncates to three decimals.
	 * Example: 2560.7 becomes 2560, then 2.5; 1500 gives 1.46484375, truncated to 1.464. Values
	 * beyond the long range are clamped by the cast.
	 */
	public static double convertCapacityInGBToTB(double raidCapacity) {
		long raidCapacityInGB = (long) raidCapacity;
		double tbSize = (raidCapacityInGB / 1024.0); 
		long tmpSize = (long) (tbSize * 1000);
		tbSize = tmpSize / 1000.0;
		return tbSize;
	}
}
