/*
 * Maps numeric status codes reported by a RAID device to display strings, and adds or updates rows
 * for its battery units, CE fans, CE thermal sensors, disk drives and controller. The add* methods
 * only append a Row to a DataObject supplied by the caller, so nothing is stored until the caller
 * persists it. The update* methods change one status cell directly through SANDBUtil, matching
 * rows by a Hashtable of key columns. Both status mappers parse the text first and return "Not
 * Available" for non-numeric input or an unknown code.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class FujitsuRaidUtil{

	private static Logger out = Logger.getLogger("com.adventnet.san");	

	/**
	 * Public column OIDs for disk status, capacity and location; the trailing comma adds no
	 * element, so the array has three entries.
	 */
	public static final String[] DISK_ATTRIBUTES = {
		".1.3.6.1.4.1.211.1.21.1.20.2.25.2.1.2", //Status			
		".1.3.6.1.4.1.211.1.21.1.20.2.25.2.1.9", //Capacity
		".1.3.6.1.4.1.211.1.21.1.20.2.25.2.1.3"	,//LocationDESCRIPTION
	};

	/**
	* The method returns the status from the value.
	*/
	public static String getStatus(String conStatus){
		int status = -1;
		// The -1 default never reaches the switch, because a parse failure returns first; null,
		// blank or decimal text such as "1.0" all land in the catch.
		try {
			status = Integer.parseInt(conStatus);
		} catch (Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1:
				return "NORMAL";
			case 2:
				return "ALARM";
			case 3:
				return "WARNING";
			case 4:
				return "INVALID";
			case 5:
				return "MAINTENANCE";
			case 6:
				return "UNDEFINED";
			default:
				return "Not Available";
		}
	}

	/**
	* The method returns the Disk Status for fujitsu raid disks.
	*/
	public static String diskStatus(String dStatus){
		int status = -1;
		try {
			status = Integer.parseInt(dStatus);
		} catch (Exception e) {
			return "Not Available";
		}

		// Codes 8 through 63 are unmapped, so "8" returns Not Available while "64" returns
		// PARTBROKEN.
		switch (status) {
			case 1:
				return "AVAILABLE";
			case 2:
				return "BROKEN";
			case 3:
				return "NOTAVAILABLE";
			case 4:
				return "NOTSUPPORTED";
			case 5:
				return "PRESENT";
			case 6:
				return "READING";
			case 7:
				return "RECOVERING";
			case 64:
				return "PARTBROKEN";
			case 65:
				return "SPARE";
			case 66:
				return "FORMATTING";
			default:
				return "Not Available";
		}		
	}

	/**
	 * Appends a battery-unit row keyed by RAID_ID and BTU_IDENTIFIER; the id is typed Object and
	 * is stored as given.
	 */
	public static void addFujitsuRaidBatteryUnitRow(DataObject dataObject ,Object raidDeviceId ,String batteryIdentifier ,String batteryStatus)throws Exception{
		Row raidBatteryUnitRow = new Row("FujitsuRaidBatteryUnit");
		raidBatteryUnitRow.set("RAID_ID",raidDeviceId);
		raidBatteryUnitRow.set("BTU_IDENTIFIER",batteryIdentifier);
		raidBatteryUnitRow.set("BTU_STATUS",batteryStatus);
		dataObject.addRow(raidBatteryUnitRow);
	}

	/**
	 * Appends a CE fan row keyed by RAID_ID and CEFAN_ID, in the same form as the battery-unit
	 * row.
	 */
	public static void addFujitsuRaidCEFanRow(DataObject dataObject ,Object deviceId ,String fanId ,String fanStatus)throws Exception{
		Row ceFanRow = new Row("FujitsuRaidCEFan");
		ceFanRow.set("RAID_ID",deviceId);
		ceFanRow.set("CEFAN_ID",fanId);
		ceFanRow.set("CEFAN_STATUS",fanStatus);
		dataObject.addRow(ceFanRow);
	}

	/**
	 * Appends a CE thermal sensor row keyed by RAID_ID and CE_THERMAL_ID.
	 */
	public static void addFujitsuRaidCEThermalSensorRow(DataObject dataObject ,Object deviceId ,String thermalId ,String thermalStatus)throws Exception{
		Row ceThermalSensorRow = new Row("FujitsuRaidCEThermalSensor");
		ceThermalSensorRow.set("RAID_ID",deviceId);
		ceThermalSensorRow.set("CE_THERMAL_ID",thermalId);
		ceThermalSensorRow.set("CE_THERMAL_STATUS",thermalStatus);
		dataObject.addRow(ceThermalSensorRow);
	}

	/**
	 * Sets DISK_STATE on the DiskDrive row matched by RAID_ID and DISK_IDENTIFIER. Any exception
	 * from the update is logged and returned as false, so callers get a flag rather than an
	 * exception.
	 */
	public static boolean updateDiskStatus(Long deviceID, String diskIdentifier , String diskState)throws Exception{

		try{	
			// Hashtable rejects null keys and values, so a null deviceID or diskIdentifier throws
			// here, and the catch turns that into false.
			java.util.Hashtable keyColumns = new java.util.Hashtable();
			keyColumns.put("RAID_ID",deviceID);
			keyColumns.put("DISK_IDENTIFIER",diskIdentifier);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"DiskDrive","DISK_STATE",diskState);
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: "+deviceID);
			return false;
		}
	}

	/**
	 * Same pattern for BTU_STATUS of the battery unit matched by RAID_ID and BTU_IDENTIFIER.
	 */
	public static boolean updateBatteryStatus(Long deviceID, String batteryIdentifier , String batteryStatus)throws Exception{

		try{	
			java.util.Hashtable keyColumns = new java.util.Hashtable();
			keyColumns.put("RAID_ID",deviceID);
			keyColumns.put("BTU_IDENTIFIER",batteryIdentifier);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"FujitsuRaidBatteryUnit","BTU_STATUS" , batteryStatus );
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: "+deviceID);
			return false;
		}
	}

	/**
	 * Keyed by RAID_ID and the fan identifier. Returns false when the update throws,
	 * and a warning is logged.
	 */
	public static boolean updateCEFanStatus(Long deviceID, String fanIdentifier, String fanStatus)throws Exception{

		try{	
			java.util.Hashtable keyColumns = new java.util.Hashtable();
			keyColumns.put("RAID_ID",deviceID);
			keyColumns.put("CEFAN_ID",fanIdentifier);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"FujitsuRaidCEFan","CEFAN_STATUS" , fanStatus );
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: "+deviceID);
			return false;
		}
	}

	/**
	 * Keyed by RAID_ID and the sensor identifier. Returns false when the update throws.
	 */
	public static boolean updateCEThermalSensorStatus(Long deviceID, String thermalSensorIdentifier, String thermalSensorStatus)throws Exception{

		try{	
			java.util.Hashtable keyColumns = new java.util.Hashtable();
			keyColumns.put("RAID_ID",deviceID);
			keyColumns.put("CE_THERMAL_ID",thermalSensorIdentifier);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"FujitsuRaidCEThermalSensor","CE_THERMAL_STATUS" , thermalSensorStatus );
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: "+deviceID);	
			return false;
		}
	}

	/**
	 * Keyed by DEVICE_ID, not RAID_ID like the other updates here. Returns false when
	 * the update throws.
	 */
	public static boolean updateRAIDControllerStatus(Long deviceID, String controllerState)throws Exception{

		// As in the other updates, a null deviceID makes Hashtable.put throw, which is caught and
		// reported as false.
		try{	
			java.util.Hashtable keyColumns = new java.util.Hashtable();
			keyColumns.put("DEVICE_ID",deviceID);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"RaidController","CONTROLLER_STATE" , controllerState );
			return true;
		}catch(Exception e){
			out.warning("Exception while trying to update values for Raid for DEVICE_ID: "+deviceID);
			return false;
		}
	}
}
