/*
 * Turns SMI-S/CIM property codes reported by a storage array into display text and severities, and
 * keeps the array's disk drives, volume groups, volumes and extent pools in step with database
 * tables. Each update method builds composite keys from the names the array reports and compares
 * them with the keys it stored on its previous call for the same managed object. Those stored keys
 * live in a static Properties and are loaded from the database on first use. New keys get rows
 * inserted, existing keys get status cells rewritten, and vanished keys get rows deleted, with
 * status events raised along the way. The latest keys then become the stored list for the next
 * call. Property values are pulled from lists of CIMInstance objects, and the severity helpers
 * scan the resulting text for keywords.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.client.CIMClient;

public class IBMDSArrayUtil {

	/**
	 * Shared by every static method here for progress, warning and throwing logs.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san.utils.SMIArrayUtil");
	
	/**
	 * Parses the code as an int and maps 0 to 4 to labels, so "3" gives "Read/Write Supported".
	 * Any other int gives "Not Available". A null or non-numeric string throws
	 * NumberFormatException out of parseInt.
	 */
	public static String getDiskDriveAccess (String diskAccess) throws Exception{
		
		String result = "Not Available";
		
		switch (Integer.parseInt(diskAccess)) {
        	case 0: result = "Unknown"; break;
        	case 1: result = "Readable"; break;
        	case 2: result = "Writeable"; break;
        	case 3: result = "Read/Write Supported"; break;
        	case 4: result = "Write Once"; break;
		}
		return result;
	}
	
	/**
	 * Only 0, 2, 3 and 4 have labels. A code of 1 or any other int falls through to "Not
	 * Available", and non-numeric input throws NumberFormatException.
	 */
	public static String getDiskRemovalCondition (String diskRemovalCondition) throws Exception{
		
		String result = "Not Available";
		
		switch (Integer.parseInt(diskRemovalCondition)) {
        	case 0: result = "Unknown"; break;
        	case 2: result = "Not Applicable"; break;
        	case 3: result = "Removable when off"; break;
        	case 4: result = "Removable when on or off"; break;
		}
		
		return result;
	}
	
	/**
	 * Drops the fractional GB, divides by 1024 and then truncates (does not round) to three
	 * decimals. For example, 2500.9 becomes 2500, then 2.44140625, then 2441, and finally 2.441.
	 * updateDiskDrives uses this for the Raid SYSTEM_CAPACITY cell.
	 */
	public static double convertCapacityInGBToTB (double raidCapacity){
		
		long raidCapacityInGB = (long)raidCapacity;
		double tbSize = ((double)raidCapacityInGB)/1024;
		long tmpSize = (long)(tbSize * 1000);
		tbSize = ((double)tmpSize) / 1000;
		return tbSize;
	}
	
	/**
	 * Maps codes 0 to 4 to volume group type names, with anything else giving "Not Available".
	 * updateVolumeGroup passes the raw VolumeGroupType property here, so a missing property ("Not
	 * Available") throws NumberFormatException.
	 */
	public static String getVolumeGroupType (String type) throws Exception{
		
		String result = "Not Available";
		
		switch (Integer.parseInt(type)) {
        	case 0: result = "Unknown"; break;
        	case 1: result = "SCSIMap256"; break;
        	case 2: result = "SCSIMask"; break;
        	case 3: result = "SCSI520Map256"; break;
        	case 4: result = "SCSI520Mask"; break;
		}
		
		return result;
	}
	
	/**
	 * Each element's text is parsed as an int, turned into a label by getOPStatusResult, and the
	 * labels are joined with "-" through SMICommonUtil. An element that is not numeric throws and
	 * aborts the whole conversion.
	 */
	public static String getOperationalStatus(Vector vec) throws Exception{

		Vector result = new Vector();
		
		int size = vec.size();
		int index;
		for(int i = 0; i < size; i++) {
			index = Integer.parseInt((vec.get(i)).toString());
			result.add(getOPStatusResult(index));
		}
		
		return SMICommonUtil.convertVectorToString(result,"-");

	}

	/**
	 * Covers codes 0 to 18 and 32768 to 32777; every other value, negatives included, takes the
	 * default "Not Available". These labels are what isAvailable and getOperationalStateSeverity
	 * search for, so renaming one changes event severities. For example, 5 gives "Predictive
	 * Failure", which later scores severity 2.
	 */
	public static String getOPStatusResult(int index) throws Exception{
		
		String operationalStatus = null;
		
		switch(index){
			case 0 : operationalStatus = "Unknown"; break;
			case 1 : operationalStatus = "Other"; break;
			case 2 : operationalStatus = "OK"; break;
			case 3 : operationalStatus = "Degraded or Predicted Failure"; break;
			case 4 : operationalStatus = "Stressed"; break;
			case 5 : operationalStatus = "Predictive Failure"; break;
			case 6 : operationalStatus = "Error"; break; 
			case 7 : operationalStatus = "Non-Recoverable Error"; break;
			case 8 : operationalStatus = "Starting"; break;
			case 9 : operationalStatus = "Stopping"; break;
			case 10: operationalStatus = "Stopped"; break;
			case 11: operationalStatus = "In Service"; break;
			case 12: operationalStatus = "No Contact"; break;
			case 13: operationalStatus = "Lost Communication"; break;
			case 14: operationalStatus = "Aborted"; break;
			case 15: operationalStatus = "Dormant"; break;
			case 16: operationalStatus = "Supporting Entity In Error"; break;
			case 17: operationalStatus = "Completed"; break;
			case 18: operationalStatus = "Power Mode"; break;
			case 32768: operationalStatus = "Removed"; break;
			case 32769: operationalStatus = "Online"; break;
			case 32770: operationalStatus = "Offline"; break;
			case 32771: operationalStatus = "Rebooting"; break;
			case 32772: operationalStatus = "Success"; break;
			case 32773: operationalStatus = "Failure"; break;
			case 32774: operationalStatus = "Write Disabled"; break;
			case 32775: operationalStatus = "Write Protected"; break;
			case 32776: operationalStatus = "Not Ready"; break;
			case 32777: operationalStatus = "Power Saving Mode"; break;
			default: operationalStatus = "Not Available";
    		
		}	
		
		return operationalStatus;
		
	}

	
	/**
	 * Lower-cases the text and returns false if any listed keyword appears anywhere in it.
	 * "failure" alone already covers "critical failure", so "Minor failure" also yields false.
	 * Text such as "OK" returns true. A null argument throws NullPointerException at toLowerCase.
	 */
	public static boolean availabilityState(String state) throws Exception{

		boolean result = true;
		
		String availState = state.toLowerCase();	
		
		if((availState.indexOf("dormant") != -1) || (availState.indexOf("stopped") != -1) ||
		   (availState.indexOf("failure") != -1) || (availState.indexOf("aborted") != -1) ||
		   (availState.indexOf("non-recoverable error") != -1) || (availState.indexOf("critical failure") != -1))	
		   result=false;
		   
		return result;
	}
	
	public static String getUsageRestriction(String usageRest) throws Exception{
		
		String response = "Not Available";
		
		switch (Integer.parseInt(usageRest)) {
        	case 0: response = "Unknown"; break;
        	case 2: response = "Front-end only"; break;
        	case 3: response = "Back-end only"; break;
        	case 4: response = "Not restricted"; break;
       	} 
		
		return response;
	}

	/**
	 * Maps codes 0 to 30 in steps of 5 and 32768 to 32777 to labels; any other int gives "Not
	 * Available". getHealthSeverity scans this text, so the two must keep matching wording.
	 */
	public static String getHealthState(String healthState) throws Exception{

		String response = "Not Available";
		
		switch (Integer.parseInt(healthState)) {
			case 0: response = "Unknown"; break;
			case 5: response = "OK"; break;
			case 10: response = "Degraded/Warning"; break;
			case 15: response = "Minor failure"; break;
			case 20: response = "Major failure"; break;
			case 25: response = "Critical failure"; break;
			case 30: response = "Non-recoverable error"; break;
			case 32768: response = "Removed"; break;
			case 32769: response = "Online"; break;
			case 32770: response = "Offline"; break;
			case 32771: response = "Rebooting"; break;
			case 32772: response = "Success"; break;
			case 32773: response = "Failure"; break;
			case 32774: response = "Write Disabled"; break;
			case 32775: response = "Write Protected"; break;
			case 32776: response = "Not Ready"; break;
			case 32777: response = "Power Saving Mode"; break;
		}
		
		return response;
	}

	/**
	 * Branches are tested in order and the first hit wins. Severity 1 is the worst, and 5 means no
	 * problem. For example, "Critical failure" gives 1, "Major failure" gives 2,
	 * "Degraded/Warning" gives 4, and "OK" or "Not Available" stays 5.
	 */
	public static int getHealthSeverity(String healthState) throws Exception{
		
		int severity = 5;
		String health = healthState.toLowerCase();
		
		if((health.indexOf("non-recoverable error") != -1) || (health.indexOf("critical failure") != -1))
			severity = 1;
		else if(health.indexOf("major failure") != -1)
			severity = 2;
		else if(health.indexOf("minor failure") != -1)
			severity = 3;	
		else if((health.indexOf("degraded") != -1) || (health.indexOf("warning") != -1))
			severity = 4;
			
		return severity;
	}
	
	/**
	 * Unlike the other scanners, this match is case-sensitive, so it looks for the capitalised
	 * labels produced by getOPStatusResult. "Error" already catches "Non-Recoverable Error", and
	 * "Failure" catches "Predictive Failure". For example, "OK-Online" returns true, while
	 * "OK-Stressed" returns false.
	 */
	public static boolean isAvailable(String status) throws Exception{
		
		boolean available = true;
		
		if((status.indexOf("Lost Communication") != -1) || (status.indexOf("Non-Recoverable Error") != -1)		  
		|| (status.indexOf("Stressed") != -1) || (status.indexOf("Degraded") != -1) 
		|| (status.indexOf("Failure") != -1) || (status.indexOf("Error") != -1) || (status.indexOf("Dormant") != -1)
		|| (status.indexOf("Aborted") != -1) || (status.indexOf("No Contact") != -1))
			available = false;		
		
		return available;
	}	

	/**
	 * Branch order matters. "predictive failure" is checked before the generic "failure", so it
	 * scores 2 rather than 4. Because the failure/error branch comes before the dormant/aborted/no
	 * contact branch, "Error-Dormant" scores 4, not 3. "Degraded or Predicted Failure" has no
	 * "predictive failure" substring and so scores 4. Callers raise an event only when the result
	 * is not 5.
	 */
	public static int getOperationalStateSeverity(String status) throws Exception{
		
		int severity = 5;
		String operStatus = status.toLowerCase();
		
		if((operStatus.indexOf("lost communication") != -1) || (operStatus.indexOf("non-recoverable error") != -1))
			severity = 1;
		else if(operStatus.indexOf("predictive failure") != -1)
			severity = 2;
		else if((operStatus.indexOf("stressed") != -1) || (operStatus.indexOf("degraded") != -1) || 
			(operStatus.indexOf("failure") != -1) || (operStatus.indexOf("error") != -1))
			severity = 4;
		else if ((operStatus.indexOf("dormant") != -1) || (operStatus.indexOf("aborted") != -1) || 
			(operStatus.indexOf("no contact") != -1))
			severity = 3;
			
		return severity;
	}
	
	/**
	 * Compares the raw code string rather than a label. The codes "3", "6" and "10" (Degraded or
	 * Predicted Failure, Error and Stopped in getOPStatusResult) give 1, and anything else,
	 * including null, gives 5 because equals is called on the literal.
	 */
	public static int getFanSeverity(String status) throws Exception{
		
		int severity = 5;
		
		if("3".equals(status) || "6".equals(status) || "10".equals(status))
			severity = 1;
		
		return severity;
	} 	

	/**
	 * Returns one entry per requested name, in the same order, each starting as "Not Available".
	 * Three array-valued properties are flattened: OperationalStatus through getOperationalStatus
	 * joined by "-", and DeviceAdapters and VolumeDeviceIDs joined by ":". An exception in any one
	 * of them is printed and leaves that entry at its default, so the other entries are still
	 * filled.
	 */
	public static String[] getPropertyValues (CIMInstance cimIN,String[] properties) throws Exception{
		int size = properties.length;
		
		String array[] = new String[size];
		
		for (int i =0 ; i<size ; i++){
			array[i] = "Not Available";
		  	if (properties[i].equals("OperationalStatus")) {
		  		try{
		  			array[i] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIN,"OperationalStatus"));
		  		}catch(Exception ex) {
		  			ex.printStackTrace();
		  		}
			} else if (properties[i].equals("DeviceAdapters")) {
				try{
		  			 array[i] = SMICommonUtil.convertVectorToString(SMICommonUtil.getVectorValue(cimIN,"DeviceAdapters"),":");
		  		}catch(Exception ex) {
		  			ex.printStackTrace();
		  		}
		  	} else if(properties[i].equals("VolumeDeviceIDs")) {
		  		try{
		  			array[i] = SMICommonUtil.convertVectorToString(SMICommonUtil.getVectorValue(cimIN,"VolumeDeviceIDs"),":");
		  		}catch(Exception ex) {
		  			ex.printStackTrace();
		  		}
		  	}else if (cimIN.getProperty(properties[i])!=null && cimIN.getProperty(properties[i]).toString()!="") {
		  		try {
					if(cimIN.getProperty(properties[i]).getValue().toString()!=null && !cimIN.getProperty(properties[i]).getValue().toString().equals("")) {
						// All double-quote characters are removed, so a quoted value such as
						// "Pool1" is stored as Pool1.
						array[i] = cimIN.getProperty(properties[i]).getValue().toString().replaceAll("\"","");
					}
		  		}catch(Exception ex) {}
			}
		}
		
		return array;
	}
	
	/**
	 * Scans every instance and compares the text of its Name value with primaryKey. If several
	 * match, the last one's values win. When none match, the returned array has the requested
	 * length but holds only nulls, not "Not Available" strings.
	 */
	public static String[] getValuesFromInst(ArrayList arr,String primaryKey, String[] strArr) throws Exception {
		
		int size = arr.size();
  		
  		String[] valueArr = new String[strArr.length];
  		
  		for (int i = 0; i < size; i++) {
  			String primaryValue = ((CIMInstance)arr.get(i)).getProperty("Name").getValue().toString();
  			if (primaryValue.equals(primaryKey)) {
  				valueArr = getPropertyValues((CIMInstance)arr.get(i),strArr);
  			}
  		}
  		
  		return valueArr;
	}
	
	/**
	 * groupName and groupIds are parallel: entry i of groupIds holds the ":"-joined ID list for
	 * group i. The test matches volumeId as a whole entry, and the last group whose list contains
	 * volumeId wins. No match
	 * returns "Not Available", which addIBMDSVolumeRow treats as a missing key, so the volume is
	 * skipped.
	 */
	public static String getVolumeGroupNo(Vector groupName, Vector groupIds, String volumeId) throws Exception {
		
		String result = "Not Available";
		int size = groupIds.size();

		for (int i = 0; i < size; i++) {
			// Wrapping both sides in ":" means only whole entries match. With a list of
			// "1000:1001" and an id of "100", the text ":1000:1001:" does not contain ":100:", so
			// nothing matches.
			if ((":" + groupIds.get(i).toString() + ":").indexOf(":" + volumeId + ":") != -1)
				result = groupName.get(i).toString();
		}
		
		return result;
	}
	
	/**
	 * Divides the byte count by 1024^4 and truncates to three decimals through an int cast. For
	 * example, 1.5 × 1024^4 bytes gives 1.5, then 1500, then 1.5. An input of exactly zero skips
	 * the arithmetic and returns 0.0.
	 */
	public static double getTBFromBytes(double btValue) throws Exception{
		
		Double value = new Double(btValue);
		Double teraByte = new Double("0.0");
		int intval =0;
		
		if(value.compareTo(teraByte) != 0){
			double val1 = Math.pow(1024.00,4.00);		
			intval = (int)((value/val1) * 1000);
			teraByte = (double)(((double)intval)/1000);
		}
		
		return  teraByte;
	}
	
	// To update the disk drive's operational status
	public static boolean updateDiskDriveState(long raidDeviceId, String name, String status) throws Exception { 

			// The DiskDrive row is found by the RAID_ID and DISK_IDENTIFIER pair. Errors are
			// logged and turned into a false result instead of being thrown, so updateDiskDrives
			// keeps going with the next drive.
			try {
				Hashtable keyColumn = new Hashtable();
				keyColumn.put("RAID_ID",raidDeviceId);
				keyColumn.put("DISK_IDENTIFIER",name);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"DiskDrive","DISK_STATE",status); 
				return true;
			}catch (Exception e) {
				out.warning("Exception while trying to update  DISK_STATE for Raid:"+raidDeviceId);
				e.printStackTrace();
					return false;
			}	
	}
	
	// To update the operational status of controllers
	public static boolean updateCtrlStatus (long ctrlId, String ctrlName, String opStatus) throws Exception{
		
		// The RaidController row is keyed by DEVICE_ID and CONTROLLER_NAME. Any exception is
		// logged and reported as false.
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID",ctrlId);
			keyColumn.put("CONTROLLER_NAME",ctrlName);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"RaidController","CONTROLLER_STATE",opStatus); 
			return true;
		} catch (Exception e) {
			out.warning("Exception while trying to update Ctrl_state for controller"+ctrlId);
			e.printStackTrace();
					return false;
		}	
    }
	
	// To update the disk drive's operational status in IBMDSDiskDrive Table
	public static boolean updateIBMDSDiskDriveState(long raidDeviceId, String diskDrivePk, String healthState, String access, String removalCondition) throws Exception { 

			// The three cells are written by separate calls in order. An exception from any one of
			// them skips the remaining writes and returns false, without undoing the writes that
			// already ran.
			try {
				Hashtable keyColumn = new Hashtable();
				keyColumn.put("RAID_ID",raidDeviceId);
				keyColumn.put("DRIVE_NAME",diskDrivePk);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSDiskDrive","HEALTH_STATE",healthState); 
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSDiskDrive","ACCESS",access);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSDiskDrive","REMOVAL_CONDITIONS",removalCondition); 
				return true;
			}catch (Exception e) {
				out.warning("Exception while trying to update HealthState for Raid:"+raidDeviceId);
				e.printStackTrace();
				return false;
			}	
	}

	// To update the operational status of extent pool
	public static boolean updateExtentPoolStatus(long raidDeviceId, String poolId, String status, String totalSpace, String freeCapacity) throws Exception { 

			// Rewrites the status and both space cells of the IBMDSExtentPool row keyed by RAID_ID
			// and POOL_ID, one call per cell. The first exception stops the rest and returns
			// false.
			try {
				Hashtable keyColumn = new Hashtable();
				keyColumn.put("RAID_ID",raidDeviceId);
				keyColumn.put("POOL_ID",poolId);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSExtentPool","OPERATIONAL_STATUS",status);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSExtentPool","TOTAL_SPACE",totalSpace);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSExtentPool","REMAINING_SPACE",freeCapacity);
				return true;
			}catch (Exception e) {
				out.warning("Exception while trying to update  OPERATIONAL_STATUS for ExtentPool in Raid:"+raidDeviceId);
				e.printStackTrace();
			   		return false;
			}	
	}

	// To update the operational status of storage volume
	public static boolean updateVolumeStatus(long raidDeviceId,String operationalStatus,String totalSpace, String configuredSpace, String primaryName) throws Exception { 

			// The IBMDSVolume row is keyed by RAID_ID and VOLUME_ID, where VOLUME_ID is the
			// volume's Name value passed as primaryName. The cells are written one after another,
			// and the first exception ends the method with false.
			try {
				Hashtable keyColumn = new Hashtable();
				keyColumn.put("RAID_ID", raidDeviceId);
				keyColumn.put("VOLUME_ID", primaryName);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSVolume","OPERATIONAL_STATUS",operationalStatus); 
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSVolume","TOTAL_CAPACITY",totalSpace);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"IBMDSVolume","CONSUMABLE_CAPACITY",configuredSpace); 
				return true;
			}catch (Exception e) {
				out.warning("Exception while trying to update  OPERATIONAL_STATUS for Raid:"+raidDeviceId);
				e.printStackTrace();
			  	return false;
			}		
	}
	
	// To Update the controller port status
	public static boolean updateCtrlPortStatus(String fcOpStatus, String fcPortId) throws Exception{

		// The Port row is matched by PORT_ID alone, with no array id in the key. A failure is only
		// logged as a warning and returns false.
		try{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("PORT_ID",fcPortId);			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Port","OPER_STATUS",fcOpStatus);
			
			return true;
		}catch (Exception e) {
		 	out.warning("Exception while trying to update OPERATIONAL_STATUS for RaidControllerPort:"+fcPortId);
			return false;
		}
	}	
	
	/**
	 * Builds the path <rootDir>/conf/<model>Smi.properties, so a model of "ABC" reads
	 * conf/ABCSmi.properties. It returns the loaded properties only when that file exists and
	 * loads without error. A null model, a missing file or an IOException all give null. The
	 * finally block closes the stream on every path that opened it.
	 */
	public static Properties getModelSmiProps (String model) {		
		FileInputStream fis = null;
		if(model != null) {
			String rootdir = PureUtils.rootDir;
			String smifile = rootdir+File.separator+ "conf" + File.separator + model+"Smi.properties";
			out.info("SMI FILE :: " + smifile); 
			File f=new File(smifile);
			try {
				Properties proxyprops = new Properties();
				if (f.exists())	{
					fis= new FileInputStream(f);
				  	proxyprops.load(fis);
				  	return proxyprops;
				}						
			}catch (IOException exp) {
				out.warning("Exception while processing "+smifile+" : "+exp.getMessage());
				out.throwing("getModelSmiProps", exp.getMessage(), exp);
			}finally	{
				try	{
					if (fis != null) fis.close();
				}catch(IOException exp)	{
					out.warning("Exception while closing FileInputStream :" +exp);
					exp.printStackTrace();
				}
			}
		}
		return null;
	}	
	
	/**
	 * Only appends one IBMDSRaid row to the given DataObject. Writing it to the database is left
	 * to the caller, for example through DataAccess.add.
	 */
	public static void addIBMDSRaidRow(DataObject raidObject, Object raidDeviceId, String operationalStatus, String cacheMemory, 
								String nvsMemory, String processorMemory, String ipAddressV4HMC, String mtms, String machineSignature, String nodeWWN) throws Exception {	
			
			Row raidRow = new Row("IBMDSRaid");
			
			raidRow.set("RAID_ID",raidDeviceId);
			raidRow.set("OPERATIONAL_STATUS", operationalStatus);
			raidRow.set("CACHE_MEMORY", cacheMemory);
			raidRow.set("NVS_MEMORY", nvsMemory);
			raidRow.set("PROCESSOR_MEMORY", processorMemory);
			raidRow.set("IPADDRESSV4HMC", ipAddressV4HMC);
			raidRow.set("MTMS", mtms);
			raidRow.set("MACHINE_SIGNATURE", machineSignature);
			raidRow.set("NODE_WWN", nodeWWN);
			
			raidObject.addRow(raidRow);
	}
	
	/**
	 * DAPAIR_ID is parsed as an int, and the three block columns are parsed as longs. A value of
	 * "Not Available" or null in any of them throws NumberFormatException before the row is
	 * appended. updateDiskDrives catches that per drive and records the drive as failed.
	 */
	public static void addIBMDSDiskDriveRow(DataObject raidObject, Object raidDeviceId, String driveId, String driveName, String healthState,
		 						String ddmSpeed, String daPairId, String deviceAdaptor, String location, String blockSize, String noOfBlocks,
								String consumableBlocks, String primordial, String access, String manufacturer, String version, String removalConditions) throws Exception {
		
		Row diskDriveRow	= new Row("IBMDSDiskDrive");
			
			diskDriveRow.set("RAID_ID",raidDeviceId);
			diskDriveRow.set("DRIVE_ID", driveId);
			diskDriveRow.set("DRIVE_NAME", driveName);
			diskDriveRow.set("HEALTH_STATE", healthState);
			diskDriveRow.set("DDM_SPEED", ddmSpeed);
			diskDriveRow.set("DAPAIR_ID", Integer.parseInt(daPairId));
			diskDriveRow.set("DEVICE_ADAPTER", deviceAdaptor);
			diskDriveRow.set("LOCATION", location);
			diskDriveRow.set("BLOCK_SIZE", Long.parseLong(blockSize));
			diskDriveRow.set("NO_OF_BLOCKS", Long.parseLong(noOfBlocks));
			diskDriveRow.set("CONSUMABLE_BLOCKS", Long.parseLong(consumableBlocks));
			diskDriveRow.set("PRIMORDIAL", primordial);
			diskDriveRow.set("ACCESS", access);
			diskDriveRow.set("MANUFACTURER", manufacturer);
			diskDriveRow.set("VERSION", version);
			diskDriveRow.set("REMOVAL_CONDITIONS", removalConditions);
			
			raidObject.addRow(diskDriveRow);
	}
	
	/**
	 * Appends one IBMDSVolumeGroup row holding the group number, name, ":"-joined device ids and
	 * type label as strings. The caller must persist the DataObject.
	 */
	public static void addIBMDSVolumeGroupRow(DataObject raidObject, Object raidDeviceId, String volumeGrpNo, String volumeGrpName, String volumeGrpIds, String volumeGrpType) throws Exception {
		
		Row volumeGrpRow	= new Row("IBMDSVolumeGroup");
			
			volumeGrpRow.set("RAID_ID",raidDeviceId);
			volumeGrpRow.set("VGROUP_NO", volumeGrpNo);
			volumeGrpRow.set("VGROUP_NAME", volumeGrpName);
			volumeGrpRow.set("VDEVICE_IDS", volumeGrpIds);
			volumeGrpRow.set("VGROUP_TYPE", volumeGrpType);
			
			raidObject.addRow(volumeGrpRow);
	}
		
		
	/**
	 * Unlike the other row builders, this one checks its key columns first and logs and skips the
	 * volume instead of adding a partial row.
	 */
	public static void addIBMDSVolumeRow(DataObject raidObject, Object raidDeviceId, String volumeId, String volumeName, String volumeOpStatus, 
								String volumeHealth, String volumeBlockSize, String volumeNoOfBlockSize, String volumeConsumableBlockSize, 
								String volumeTotalCapacity, String volumeConsumableCapacity, String volumePrimordial, String volumeGrpId) throws Exception {
		out.info("[ IBMDSArrayUtil - addIBMDSVolumeRow ] raidDeviceId = " + raidDeviceId+ " ::  volumeId = " + volumeId + " ::  volumeGrpId = " + volumeGrpId);

		// A null array id, a blank volume id, or a blank or "Not Available" group number all cause
		// the skip. "Not Available" is what getVolumeGroupNo returns when no group lists the
		// volume.
		if(! (raidDeviceId == null || volumeId == null || volumeId.trim().equals("") ||
				volumeGrpId == null || volumeGrpId.trim().equals("") || volumeGrpId.trim().equals("Not Available") ) ){
			Row volumeRow	= new Row("IBMDSVolume");

			volumeRow.set("RAID_ID",raidDeviceId);
			volumeRow.set("VOLUME_ID", volumeId);
			volumeRow.set("VOLUME_NAME", volumeName);
			volumeRow.set("OPERATIONAL_STATUS", volumeOpStatus);
			volumeRow.set("HEALTH_STATE", volumeHealth);
			// The block counts must be numeric here, or NumberFormatException leaves the
			// DataObject without this row.
			volumeRow.set("BLOCK_SIZE", Long.parseLong(volumeBlockSize));
			volumeRow.set("NO_OF_BLOCKS", Long.parseLong(volumeNoOfBlockSize));
			volumeRow.set("CONSUMABLE_BLOCKS", Long.parseLong(volumeConsumableBlockSize));
			volumeRow.set("TOTAL_CAPACITY", volumeTotalCapacity);
			volumeRow.set("CONSUMABLE_CAPACITY", volumeConsumableCapacity);
			// Boolean.valueOf yields true only for "true" in any case, so "Not Available" or null
			// stores false.
			volumeRow.set("PRIMORDIAL", (Boolean.valueOf(volumePrimordial)).booleanValue());
			volumeRow.set("VOLUME_GROUP_NO", volumeGrpId);

			raidObject.addRow(volumeRow);
		
		}else{
			out.warning("[ IBMDSArrayUtil - addIBMDSVolumeRow ] Since primary key column is null, not going to add this storage volume. " +
					"raidDeviceId = " + raidDeviceId+ " :: volumeId = " + volumeId + " ::  volumeName = " + volumeName + " :: volumeOpStatus = " + volumeOpStatus + 
					" ::  Volume Health = " + volumeHealth + " :: Volume Block Size = " + volumeBlockSize + " ::  volumeNoOfBlockSize = " + volumeNoOfBlockSize + 
					" :: volumeConsumableBlockSize = " + volumeConsumableBlockSize + " :: volumeTotalCapacity =" + volumeTotalCapacity + 
					" :: volumeConsumableCapacity = " + volumeConsumableCapacity + " :: volumePrimordial = " + volumePrimordial + " ::  volumeGrpId = " + volumeGrpId);
		}
	}
	
	/**
	 * Both space columns are parsed as doubles and RANK_GROUP as an int, so non-numeric text
	 * throws before the row is appended. PRIMORDIAL is false unless the text is "true" in any
	 * case.
	 */
	public static void addIBMDSExtentPoolRow(DataObject raidObject, Object raidDeviceId, String poolId, String poolName, 
								String poolTotalManagedSpace, String poolRemainingManagedSpace, String poolOpStatus, 
								String poolRankGrp, String poolPrimordial) throws Exception {	
			
			Row extentPoolRow	= new Row("IBMDSExtentPool");
			
			extentPoolRow.set("RAID_ID", raidDeviceId);
			extentPoolRow.set("POOL_ID", poolId);
			extentPoolRow.set("POOL_NAME", poolName);
			extentPoolRow.set("TOTAL_SPACE", Double.parseDouble(poolTotalManagedSpace));
			extentPoolRow.set("REMAINING_SPACE", Double.parseDouble(poolRemainingManagedSpace));
			extentPoolRow.set("OPERATIONAL_STATUS", poolOpStatus);
			extentPoolRow.set("RANK_GROUP", Integer.parseInt(poolRankGrp));
			extentPoolRow.set("PRIMORDIAL", (Boolean.valueOf(poolPrimordial)).booleanValue());

			raidObject.addRow(extentPoolRow);

	}
	
	/**
	 * The IBMDSPort row carries only the port id and three descriptive strings, with no array id.
	 */
	public static void addIBMDSPortRow(DataObject raidObject,Object portDeviceId, String linkTech,String usageRestric,
								String location) throws Exception {
			
			Row ctrlPortRow	= new Row("IBMDSPort");
			
			ctrlPortRow.set("PORT_ID", portDeviceId);			
			ctrlPortRow.set("LINK_TECHNOLOGY", linkTech);
			ctrlPortRow.set("USAGE_RESTRICTION", usageRestric);
			ctrlPortRow.set("LOCATION", location);
			
			raidObject.addRow(ctrlPortRow);
	}
	
	/**
	 * A per-array cache of the composite drive keys seen on the last call, keyed by managed object
	 * name and holding an ArrayList. Because it is static, it lasts for the life of the class and
	 * is shared by every caller.
	 */
	private static java.util.Properties diskDrivePkList = new java.util.Properties();
	
	/**
	 * systemDiskDriveList holds the drive names the array reports now. The three instance lists
	 * must be index-aligned, as getValuesFromDriveInst reads the same position in each. The drive
	 * count and the summed capacity are written to the Raid row at the end, whatever happened to
	 * individual drives.
	 */
	public static void updateDiskDrives(CIMClient client,ArrayList systemDiskDriveList,Long raidDeviceId,ArrayList diskDriveInstList,ArrayList diskDriveExtentInstList,ArrayList diskDrivePhInstList) throws Exception {

		out.info("[ IBMDSArrayUtil - updateDiskDrives ] Inside updateDiskDrives");

		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
			
		out.info("[ IBMDSArrayUtil - updateDiskDrives ] RAID MO Name = " + raidMOName);
		
		double raidCapacity = 0.00;
				
		DataObject raidSanObject = null;
		
		out.info("[ IBMDSArrayUtil - updateDiskDrives ] updateDiskDrives getting DiskDrive PK LIST");
		ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
		out.info("[ IBMDSArrayUtil - updateDiskDrives ] 1.Last Disk Drive List = " + lastDiskDrivePkList);
		// On the first call for an array, the previous keys come from the DiskDrive table through
		// UpdateUtil.getPKList and are cached, so later calls skip the database read.
		if (lastDiskDrivePkList == null) {
			lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId,"DiskDrive","RAID_ID",new String[] {"RAID_ID","DISK_IDENTIFIER"});
			out.info("[ IBMDSArrayUtil - updateDiskDrives ] 2.Last Disk Drive List = " + lastDiskDrivePkList);
			diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
		}
		
		ArrayList latestDiskDrivePkList = new ArrayList();
		ArrayList failedDiskDrivePkList = new ArrayList();
		for(int i = 0; i < systemDiskDriveList.size(); i++) {
			// Each key combines the array id and drive name through UpdateUtil.getResyncKey.
			// UpdateUtil.getKeyValues later splits it back, with index 1 being the drive name.
			String latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemDiskDriveList.get(i)});
			latestDiskDrivePkList.add(latestdiskPk);
		}

		out.info("[ IBMDSArrayUtil - updateDiskDrives ] 1.Latest Disk Drive List = " + latestDiskDrivePkList);
		// The loop below treats addedKeys as drives to insert, existingKeys as drives to refresh,
		// and the deletedKeys loop removes the rest.
		UpdateUtil.ResyncKeys resyncKeys = (new UpdateUtil()).getResyncKeys(lastDiskDrivePkList,latestDiskDrivePkList);
		for (int i = 0; i < latestDiskDrivePkList.size();i++) {
			String diskPk = (String)latestDiskDrivePkList.get(i);
	  		try {
				out.info("[ IBMDSArrayUtil - updateDiskDrives ] Added Keys ="+resyncKeys.addedKeys);
				out.info("[ IBMDSArrayUtil - updateDiskDrives ] Deleted Keys ="+resyncKeys.deletedKeys);
				out.info("[ IBMDSArrayUtil - updateDiskDrives ] Existing Keys ="+resyncKeys.existingKeys);
				if (resyncKeys.addedKeys.contains(diskPk)) {
					// A fresh DataObject per new drive keeps one drive's rows from being carried
					// into the next add.
					raidSanObject = DataAccess.constructDataObject();
	    		    out.info("[ IBMDSArrayUtil - updateDiskDrives ] Adding Newly Added Disk Drive Key : "+diskPk);
	    		    
	    		    try{
	    		    	String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
	    		    	
	    		    	// The order of these sixteen names fixes the indices 0 to 15 read below,
	    		    	// so any change must keep the positions in step.
	    		    	String[] diskDrivePropsArr = getValuesFromDriveInst(diskDriveInstList, diskDriveExtentInstList, diskDrivePhInstList,diskDrivePk,new String[]{"Model","OperationalStatus","DeviceID", "HealthState", "DDMSpeed", "DAPairID", "DeviceAdapters", "Location", "BlockSize", "NumberOfBlocks", "ConsumableBlocks", "Primordial", "Access", "Manufacturer", "Version", "RemovalConditions"});
	    		    	
	    		    	if(diskDrivePropsArr != null && diskDrivePropsArr.length >= 1){

	    		    		String diskDriveModel = diskDrivePropsArr[0];
	    		    		String diskDriveOpSt = diskDrivePropsArr[1];
	    		    		String diskDriveId = diskDrivePropsArr[2];
	    		    		String diskDriveHealth = diskDrivePropsArr[3];
	    		    		String diskDriveDDMSpeed = diskDrivePropsArr[4];
	    		    		String diskDriveDAPairId = diskDrivePropsArr[5];
	    		    		String diskDriveDeviceAdaptors = diskDrivePropsArr[6];
	    		    		String diskDriveLocation = diskDrivePropsArr[7];
	    		    		String diskDriveBlockSize = diskDrivePropsArr[8];
	    		    		String diskDriveNoOfBlocks = diskDrivePropsArr[9];
	    		    		String diskDriveConsumableBlocks = diskDrivePropsArr[10];
	    		    		String diskDrivePrimordial = diskDrivePropsArr[11];
	    		    		String diskDriveAccess = diskDrivePropsArr[12];
	    		    		String diskDriveManufacturer = diskDrivePropsArr[13];
	    		    		String diskDriveVersion = diskDrivePropsArr[14];
	    		    		String diskDriveRemovalCondition = diskDrivePropsArr[15];
	    		    		
	    		    		// Capacity in GB comes from the block count and block size through
	    		    		// SMICommonUtil and accumulates across both new and existing drives
	    		    		// for the Raid total.
	    		    		raidCapacity = raidCapacity+SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks,diskDriveBlockSize);
	    		    		
	    		    		String diskDriveCapacity = SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks,diskDriveBlockSize)+" GB";
	    		    		// A new drive gets two rows: a generic DiskDrive row with a "<n> GB"
	    		    		// capacity string and an IBMDSDiskDrive detail row. One DataAccess.add
	    		    		// call writes both.
	    		    		SANDBUtil.addDiskDriveRow(raidSanObject,raidDeviceId,diskDrivePk,diskDriveModel,diskDriveOpSt,diskDriveCapacity);
	    		    		addIBMDSDiskDriveRow(raidSanObject,raidDeviceId,diskDriveId,diskDrivePk,diskDriveHealth,diskDriveDDMSpeed,diskDriveDAPairId,diskDriveDeviceAdaptors,diskDriveLocation,diskDriveBlockSize,diskDriveNoOfBlocks,diskDriveConsumableBlocks,diskDrivePrimordial,diskDriveAccess,diskDriveManufacturer,diskDriveVersion,diskDriveRemovalCondition);
	    		    		DataAccess.add(raidSanObject);
	    		    		
	    		    		int diskSeverity = getOperationalStateSeverity(diskDriveOpSt);
	    		    		// An event is raised only for a non-5 severity, against entity
	    		    		// "DISK_<drive name>" on this array's managed object.
	    		    		if(diskSeverity != 5) {
	    		    			String diskEntity = "DISK_"+diskDrivePk;
	    		    			String diskEventMessage = "Disk Drive Operational Status :: "+diskDriveOpSt;
	    		    			SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
	    		    		}
	    		    	}
	    		    	
	    		    }catch(Exception diskex){
	    		    	out.warning("[ IBMDSArrayUtil - updateDiskDrives ] Exception while processing Disk Drive :: "+diskPk + "::Message :" +diskex.getMessage());
	    		    	// Recording the key here is what lets the code after the loops drop it
	    		    	// from the cache.
	    		    	failedDiskDrivePkList.add(diskPk);
	    		    	diskex.printStackTrace();
	    		    }
				}
				else if (resyncKeys.existingKeys.contains(diskPk)) {
					out.info("[ IBMDSArrayUtil - updateDiskDrives ] Update Existing Disk Drive : "+diskPk);
					String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
					// An existing drive only has its state, health, access and removal cells
					// refreshed and its capacity counted. Model, ids and block counts already
					// stored are not rewritten.
					String[] diskDrivePropsArr = getValuesFromDriveInst(diskDriveInstList, diskDriveExtentInstList, diskDrivePhInstList,diskDrivePk,new String[]{"OperationalStatus", "HealthState", "Access", "RemovalConditions", "BlockSize", "NumberOfBlocks"});
			    		
					
					if(diskDrivePropsArr != null && diskDrivePropsArr.length >= 1){

						String opStatus = diskDrivePropsArr[0];
			    		String healthState = diskDrivePropsArr[1];
			    		String access = diskDrivePropsArr[2];
			    		String removalCondition = diskDrivePropsArr[3];
			    		String blockSize = diskDrivePropsArr[4];
			    		String noOfBlocks = diskDrivePropsArr[5];
						
			    		raidCapacity = raidCapacity+SMICommonUtil.convertBytesIntoGB(noOfBlocks,blockSize);
			    		updateDiskDriveState(raidDeviceId,diskDrivePk,opStatus);
			    		updateIBMDSDiskDriveState(raidDeviceId,diskDrivePk,healthState,access,removalCondition);
			    		
			    		int diskSeverity = getOperationalStateSeverity(opStatus);
			    		if(diskSeverity != 5) {
			    			String diskEntity = "DISK_"+diskDrivePk;		
			    			String diskEventMessage = "Disk Drive Operational Status :: "+opStatus;	
			    			SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
			    		}
					}
				}
			}catch(Exception e){
				out.warning("[ IBMDSArrayUtil - updateDiskDrives ] Exception while trying to Update Disk Drive IBM DS RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
			    e.printStackTrace();
			} 
 		}
		
		// Each vanished key whose split gives exactly two parts has its DiskDrive row deleted and
		// a severity 3 "DISKDRIVE_<name> DELETED" event raised. Other keys are skipped silently.
		for(int i = 0; i < resyncKeys.deletedKeys.size();i++){
			String diskPk = (String)resyncKeys.deletedKeys.get(i);
			out.info("[ IBMDSArrayUtil - updateDiskDrives ] Clearing Deleted Disk Drive : "+diskPk);
			try{
				String[] delKeys = UpdateUtil.getKeyValues(diskPk);
			
				if(delKeys.length == 2) {
					IBMDSArrayUtil.deleteDiskDrives(new Long(delKeys[0]),delKeys[1]);
					String entity = "DISKDRIVE_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");
				}
			}catch(Exception e){
				out.warning("[ IBMDSArrayUtil - updateDiskDrives ] Exception while trying to Delete DiskDrive IBM DS RAID : DiskDrivePk : "+diskPk);
		    	e.printStackTrace();
		    }
		}
		// The count covers every reported drive, including ones whose add failed, so 10 reported
		// drives with 1 failure still store 10.
		int noOfDiskDrives = latestDiskDrivePkList.size();
		Hashtable keyColumn = new Hashtable();
		keyColumn.put("DEVICE_ID",raidDeviceId);
		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",noOfDiskDrives);
		// For example, 3072.0 GB of summed drives is stored as "3.0 TB".
		SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",convertCapacityInGBToTB(raidCapacity)+" TB");
		// Drives whose add failed are left out of the cache, so the next run treats them as new
		// again.
		latestDiskDrivePkList.removeAll(failedDiskDrivePkList);
		diskDrivePkList.put(raidMOName,latestDiskDrivePkList);
		out.info("[ IBMDSArrayUtil - updateDiskDrives ] Updating latestDiskDrivePkList for : "+raidMOName);	
	
	}

	
	/**
	 * A per-array cache of the volume group keys (array id plus group number) seen on the last
	 * updateVolumeGroup call, keyed by managed object name.
	 */
	private static java.util.Properties volumeGroupPkList = new java.util.Properties();
	
	/**
	 * Despite its name, systemDiskDriveList here carries the volume group numbers the array
	 * reports, and they become VGROUP_NO. Only new groups are inserted and vanished ones deleted.
	 * Groups present on both calls are left untouched.
	 */
	public static void updateVolumeGroup(CIMClient client,ArrayList systemDiskDriveList,long raidDeviceId,ArrayList volumeGroupInstList) throws Exception {

		out.info("updateVolumeGroups ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		
		DataObject raidSanObject = null;
		
		out.info("updateVolumeGroups  getting VolumeGroups PK LIST");
		ArrayList lastVolumeGrpPkList = (ArrayList) volumeGroupPkList.get(raidMOName);
		if (lastVolumeGrpPkList == null) {
			// On a cache miss, the previous keys are read from IBMDSVolumeGroup by RAID_ID and
			// VGROUP_NO.
			lastVolumeGrpPkList = UpdateUtil.getPKList(raidDeviceId,"IBMDSVolumeGroup","RAID_ID",new String[] {"RAID_ID","VGROUP_NO"});
			volumeGroupPkList.put(raidMOName,lastVolumeGrpPkList);
		}
		
		ArrayList latestVolumeGrpPkList = new ArrayList();
		
		for(int i = 0; i < systemDiskDriveList.size(); i++) {
			String latestVolumeGrpPk = UpdateUtil.getResyncKey(new String[]{(raidDeviceId + ""),(String)systemDiskDriveList.get(i)});
			latestVolumeGrpPkList.add(latestVolumeGrpPk);
		}
		out.info("latestVolumeGrpPkList " + latestVolumeGrpPkList);		
		UpdateUtil.ResyncKeys resyncKeys = (new UpdateUtil()).getResyncKeys(lastVolumeGrpPkList,latestVolumeGrpPkList);
		for(int i = 0; i < latestVolumeGrpPkList.size();i++){
			String volumeGrpPk = (String)latestVolumeGrpPkList.get(i);
			
	  		try {

				out.info("Added Keys ="+resyncKeys.addedKeys);
				out.info("Deleted Keys ="+resyncKeys.deletedKeys);
				out.info("Existing Keys ="+resyncKeys.existingKeys);
				if (resyncKeys.addedKeys.contains(volumeGrpPk)) {
					raidSanObject = DataAccess.constructDataObject();
					out.info("Update Newly Added Disk Drive Key : "+volumeGrpPk);
					try{
			    		
			    		 String volGrpPk = UpdateUtil.getKeyValues(volumeGrpPk)[1]; 
			    		 // Instances are matched by their Name value. VolumeDeviceIDs arrives
			    		 // ":"-joined from getPropertyValues, and the raw type code is turned into
			    		 // a label by getVolumeGroupType.
			    		 String[] diskDrivePropsArr = getValuesFromInst(volumeGroupInstList,volGrpPk, new String[]{"ElementName","VolumeDeviceIDs","VolumeGroupType"});
			    		 if(diskDrivePropsArr != null && diskDrivePropsArr.length >= 1){
				    		 String volumeGrpName = diskDrivePropsArr[0];
				    		 String volumeGrpIds = diskDrivePropsArr[1];
				    		 String volumeGrpType = getVolumeGroupType(diskDrivePropsArr[2]);
				    		 
				    		 addIBMDSVolumeGroupRow(raidSanObject,raidDeviceId,volGrpPk,volumeGrpName,volumeGrpIds,volumeGrpType);										
							 DataAccess.add(raidSanObject);
			    		 }
					}catch(Exception volGrpex){
			    		out.warning("Exception while processing VolumeGroups :: "+volumeGrpPk + "::Message :" +volGrpex.getMessage());
			    		out.throwing("IBMDSArrayUtil","updateVolumeGroups", volGrpex);
					}
				}
			}catch(Exception ex){
				out.warning("Exception while processing VolumeGroups :: "+volumeGrpPk + "::Message :" +ex.getMessage());
				out.throwing("IBMDSArrayUtil","updateVolumeGroups",ex);
			}			
	
		}
		
		// Vanished groups are removed by array id and group number, and each raises a severity 3
		// "VolumeGroup_<no> DELETED" event.
		for (int i = 0; i < resyncKeys.deletedKeys.size();i++) {
				String volumeGrpPk = (String)resyncKeys.deletedKeys.get(i);
				out.info("Clearing Deleted VolumeGroup : "+volumeGrpPk);
				try{
					String[] delKeys = UpdateUtil.getKeyValues(volumeGrpPk);
			
					if(delKeys.length == 2){
						deleteVolumeGroups(new Long(delKeys[0]),delKeys[1]);
						String entity = "VolumeGroup_"+delKeys[1];
						String eventMessage = entity+" DELETED";
						SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");
					}
				}catch(Exception e){
					out.warning("Exception while trying to Delete VolumeGroup RAID : VolumeGroupPk : "+volumeGrpPk);
		    		out.throwing("IBMDSArrayUtil","VolumeGroups",e);
				}
		}		
		// The cache is replaced with every reported key, whether or not its insert succeeded.
		volumeGroupPkList.put(raidMOName,latestVolumeGrpPkList);
		out.info("Updating latestVolumeGrpPkList for : " + raidMOName);
	}
	
	
	/**
	 * Looks up the drive by comparing the text of the Name property in arr1. It then reads every
	 * requested property from the first of the three instances at that same index that provides
	 * it. OperationalStatus is converted through getOperationalStatus, and other values are used
	 * as their value text. Missing properties stay "Not Available", and no match leaves an array
	 * of nulls. arr2 and arr3 must have an element at every index matched in arr1.
	 */
	private  static String[] getValuesFromDriveInst(ArrayList arr1, ArrayList arr2, ArrayList arr3, String primaryVal, String[] strArr) throws Exception{
		
		int size = strArr.length;
		
		String[] resultArr = new String[size];
		
		int arrLen = arr1.size();
		
		for(int i=0; i < arrLen; i++) {
			
			String priVal = ((CIMInstance)arr1.get(i)).getProperty("Name").toString();
	
			if(priVal.equals(primaryVal)){
				for(int j=0; j < size; j++){
					resultArr[j] = "Not Available";
			
					CIMInstance cimIns1= ((CIMInstance)arr1.get(i));
					CIMInstance cimIns2= ((CIMInstance)arr2.get(i));
					CIMInstance cimIns3= ((CIMInstance)arr3.get(i));
			
					if(strArr[j].equals("OperationalStatus")) {
						if(SMICommonUtil.getVectorValue(cimIns1,"OperationalStatus") != null)
							resultArr[j] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIns1,"OperationalStatus"));
						else if(SMICommonUtil.getVectorValue(cimIns2,"OperationalStatus") != null) 
							resultArr[j] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIns2,"OperationalStatus"));
						else if(SMICommonUtil.getVectorValue(cimIns3,"OperationalStatus") != null)
							resultArr[j] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIns3,"OperationalStatus"));
					}else if(cimIns1.getProperty(strArr[j]) != null && cimIns1.getProperty(strArr[j]).toString() != ""){					
						resultArr[j] = cimIns1.getProperty(strArr[j]).getValue().toString();
					}else if(cimIns2.getProperty(strArr[j]) != null && cimIns2.getProperty(strArr[j]).toString() != ""){
						resultArr[j] = cimIns2.getProperty(strArr[j]).getValue().toString();
					}else if(cimIns3.getProperty(strArr[j]) != null && cimIns3.getProperty(strArr[j]).toString() != ""){
						resultArr[j] = cimIns3.getProperty(strArr[j]).getValue().toString();
					}
				}
			}
		}
		
		
		return resultArr;
	}
	
	public static void deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception {
			
			// The delete removes rows matching both the array id and the drive name criteria.
			Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),deviceId,0);
			criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskDriveName,0));
			DataAccess.delete(criteria);
	}
	
	public static void deleteVolumeGroups(Long deviceId, String volumeGrpName) throws Exception {
		
		// Removes the IBMDSVolumeGroup rows matching both the array id and the group number.
		Criteria criteria = new Criteria(new Column("IBMDSVolumeGroup","RAID_ID"),deviceId,0);
		criteria = criteria.and(new Criteria(new Column("IBMDSVolumeGroup","VGROUP_NO"),volumeGrpName,0));
		DataAccess.delete(criteria);
	}
	
	public static void deleteVolume(Long deviceId, String volumeName) throws Exception {
		
		// Removes the IBMDSVolume rows matching both the array id and the volume id.
		Criteria criteria = new Criteria(new Column("IBMDSVolume","RAID_ID"),deviceId,0);
		criteria = criteria.and(new Criteria(new Column("IBMDSVolume","VOLUME_ID"),volumeName,0));
		DataAccess.delete(criteria);
	}
	
	public static void deleteExtentPool(Long deviceId, String extPoolName) throws Exception {
			
			// Removes the IBMDSExtentPool rows matching both the array id and the pool id.
			Criteria criteria = new Criteria(new Column("IBMDSExtentPool","RAID_ID"),deviceId,0);
			criteria = criteria.and(new Criteria(new Column("IBMDSExtentPool","POOL_ID"),extPoolName,0));
			DataAccess.delete(criteria);
	}
	
		/**
		 * Selects the given key columns for rows whose device id column equals deviceId. It joins
		 * each row's values with "-OPSTOR-" in column order, so RAID_ID 7 and DISK_IDENTIFIER "D1"
		 * give "7-OPSTOR-D1". The update methods here call UpdateUtil.getPKList instead.
		 */
		public static ArrayList getPKList(Long deviceId, String tableName,String deviceIdColName,String[] priKeyColNames) throws Exception {
			out.info("deviceId : "+deviceId);
			ArrayList pkList = new ArrayList();
			Long devId=null;
			RelationalAPI relApi = null;
			SelectQuery selectQuery = null;
			DataSet ds = null;
			Criteria criteria = null;
			try{
				relApi = RelationalAPI.getInstance();
				selectQuery = new SelectQueryImpl(new Table(tableName));
					
				for(int i = 0; i < priKeyColNames.length; i++) {
					selectQuery.addSelectColumn(new Column(tableName,priKeyColNames[i]));
				}
				criteria =  new Criteria(new Column(tableName,deviceIdColName),deviceId,0);

				selectQuery.setCriteria(criteria);
				ds = relApi.executeQuery(selectQuery,relApi.getConnection());
				String pk = null;
				try{
					while (ds.next()) {
							for(int i = 0; i < priKeyColNames.length; i++) {
								if(pk == null){
									pk = ds.getValue(priKeyColNames[i]).toString();
								}else {
								
									pk = pk + "-OPSTOR-" + ds.getValue(priKeyColNames[i]).toString();
								}
							}
							out.info("PK : "+pk);
							if (pk != null) {
								pkList.add(pk);
								// Resetting pk makes the next row start a fresh key rather than
								// extend this one.
								pk =null;
							}

					}
				} catch(Exception e) {
					out.warning("Error : "+e.getMessage());
					out.throwing("Error  ", e.getMessage(), e);
					// The rethrow is caught by the outer handler, so the caller gets the keys
					// collected before the error instead of an exception.
					throw e;

				} finally{
					// The DataSet is closed whether reading succeeded or not. A failure while
					// closing is only logged.
					if (ds !=null){
						try{
							ds.close();
							}catch(Exception e){
							out.info("Exception while trying to close DataSet :"+e);
							}
					}
			}
			}catch(Exception e){
				out.warning("Exception while trying to fetch the PKs "+deviceId);
				out.throwing("SANDBUtil", "getPKList", e);
			}

			out.info("PK LIST "+pkList);
			return pkList;
		}
	
	/**
	 * A per-array cache of the volume keys (array id plus volume id) seen on the last updateVolume
	 * call, keyed by managed object name.
	 */
	private static java.util.Properties volumePkList = new java.util.Properties();
	
	
	
	/**
	 * systemStorageExtentList holds the volume ids the array reports now. groupName and groupIds
	 * are the parallel vectors that getVolumeGroupNo searches to place each new volume in a group.
	 */
	public static void updateVolume(CIMClient client,ArrayList systemStorageExtentList,Long raidDeviceId,ArrayList volumeInstList,Vector groupName, Vector groupIds) throws Exception {

		
		out.info("updateVolume ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);

		DataObject raidSanObject = null;
		
		out.info("updateVolume getting Volume PK LIST");
		ArrayList lastVolumePkList = (ArrayList) volumePkList.get(raidMOName);
		if (lastVolumePkList == null) {
			lastVolumePkList = UpdateUtil.getPKList(raidDeviceId,"IBMDSVolume","RAID_ID",new String[] {"RAID_ID","VOLUME_ID"});
			volumePkList.put(raidMOName,lastVolumePkList);
		}

		ArrayList latestVolumePkList = new ArrayList();
		for(int i = 0; i < systemStorageExtentList.size(); i++) {
			String latestPoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemStorageExtentList.get(i)});
			latestVolumePkList.add(latestPoolPk);
		}
		out.info("latestVolumePkList "+latestVolumePkList);
		UpdateUtil.ResyncKeys resyncKeys = (new UpdateUtil()).getResyncKeys(lastVolumePkList,latestVolumePkList);
		for(int i = 0; i < latestVolumePkList.size();i++) {
			String volumePk = (String)latestVolumePkList.get(i);
		    try{
				out.info("Added Keys ="+resyncKeys.addedKeys);
			 	out.info("Deleted Keys ="+resyncKeys.deletedKeys);
				out.info("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(volumePk)){
						raidSanObject = DataAccess.constructDataObject();
			 			out.info("Update Newly Added Disk Drive Key : "+volumePk);
				    	try{
				    		String stVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
				    		// The seven names fix the indices 0 to 6 read just below.
				    		String[] stVolumeArr = getValuesFromInst(volumeInstList,stVolumePk, new String[]{"ElementName","OperationalStatus","HealthState","BlockSize","NumberOfBlocks","ConsumableBlocks","Primordial"});
				    		String volumeName = stVolumeArr[0];
				    		String volumeOpStatus = stVolumeArr[1];
				    		String volumeHealth = stVolumeArr[2];
				    		String volumeBlockSize = stVolumeArr[3];
				    		String volumeNoOfBlockSize = stVolumeArr[4];
				    		String volumeConsumableBlocks = stVolumeArr[5];
				    		String volumePrimordial = stVolumeArr[6];
				    		
				    		// Both capacities use the same block size. Total capacity comes from
				    		// NumberOfBlocks and consumable capacity from ConsumableBlocks, each
				    		// as "<n> GB".
				    		String volumeTotalCapacity = SMICommonUtil.convertBytesIntoGB(volumeNoOfBlockSize,volumeBlockSize)+" GB";
				    		String volumeConsumableCapacity = SMICommonUtil.convertBytesIntoGB(volumeConsumableBlocks,volumeBlockSize)+" GB";	
				    		// When no group lists this volume, the result is "Not Available", and
				    		// addIBMDSVolumeRow then skips the row with a warning.
				    		String volumeGrpNo = getVolumeGroupNo(groupName,groupIds,stVolumePk);
				    		
							
							addIBMDSVolumeRow(raidSanObject,raidDeviceId,stVolumePk,volumeName,volumeOpStatus,volumeHealth,volumeBlockSize,volumeNoOfBlockSize,volumeConsumableBlocks,volumeTotalCapacity,volumeConsumableCapacity,volumePrimordial,volumeGrpNo);
							DataAccess.add(raidSanObject);
				    		
				    		int volSeverity = getOperationalStateSeverity(volumeOpStatus);
				    		String message = "Volume :"+stVolumePk+" is on "+volumeOpStatus;
				    		if(volSeverity != 5) {
				    			// Every volume's status event uses the fixed entity "OPERSTATE",
				    			// with the volume id only in the message text.
				    			SMICommonUtil.generateStatusEvent(volSeverity,message,raidMOName,"OPERSTATE","RAID");
				    		}
				    	}catch(Exception volumeEx){
				    		out.warning("Exception while processing Volume :: "+volumePk + "::Message :" +volumeEx.getMessage());
				    		out.throwing("IBMDSArrayUtil","updateVolume", volumeEx);
				    	}
				}else if (resyncKeys.existingKeys.contains(volumePk)) {
						out.info("Update Existing StorageVolume : "+volumePk);
						String stVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
						// For an existing volume, index 1 is the block size and index 2 the block
						// count. That is why the capacity calls below pass [2] before [1].
						String[] stVolumeArr = getValuesFromInst(volumeInstList,stVolumePk, new String[]{"OperationalStatus","BlockSize","NumberOfBlocks","ConsumableBlocks"});
						
						if(stVolumeArr != null && stVolumeArr.length >= 1){
						
							String volumeOpStatus = stVolumeArr[0];
							String volumeTotalCapacity = SMICommonUtil.convertBytesIntoGB(stVolumeArr[2],stVolumeArr[1])+" GB";
							String volumeConsumableCapacity = SMICommonUtil.convertBytesIntoGB(stVolumeArr[3],stVolumeArr[1])+" GB";
							
							updateVolumeStatus(raidDeviceId,volumeOpStatus,volumeTotalCapacity,volumeConsumableCapacity,stVolumePk);
							
							int volSeverity = getOperationalStateSeverity(volumeOpStatus);
							String state = volumeOpStatus;
							String message = "Volume :"+stVolumePk+" is on "+state;
							
							if(volSeverity != 5) {
								SMICommonUtil.generateStatusEvent(volSeverity,message,raidMOName,"OPERSTATE","RAID");
							}
						}

				}
		    }catch(Exception e) {
				out.warning("Exception while trying to Update Volume IBMDS RAID : "+raidMOName+" Volume Name : "+volumePk+e.getMessage());
				out.throwing("IBMDSArrayUtil","updateVolume",e);
			}
		}
		// Vanished volumes are deleted by array id and volume id, and each raises a severity 3
		// "Volume_<id> DELETED" event.
		for(int i = 0; i < resyncKeys.deletedKeys.size();i++) {
				String volumePk = (String)resyncKeys.deletedKeys.get(i);
				out.info("Clearing Deleted StorageExtents : "+volumePk);
		    	try {
					String[] delKeys = UpdateUtil.getKeyValues(volumePk);
					if(delKeys.length == 2){
						IBMDSArrayUtil.deleteVolume(new Long(delKeys[0]),delKeys[1]);
						String entity = "Volume_"+delKeys[1];
						String eventMessage = entity+" DELETED";
						SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");
					}
				}catch(Exception e) 	{
				out.warning("Exception while trying to Delete Volume IBMDS Raid :" +volumePk);
					out.throwing("IBMDSArrayUtil","updateVolume",e);
			}
		}
			
		// The cache is replaced with every reported key, including volumes that were skipped or
		// failed.
		volumePkList.put(raidMOName,latestVolumePkList);
		out.info("Updating latestVolumePkList for : " + raidMOName);
	}
	
	
	/**
	 * These totals are static and are reset at the start of each call, so each call sums only
	 * its own array's pools. The returned vector is created afresh per call and holds two
	 * entries: the configured total, then the free total.
	 */
	private static Vector capacity = new Vector();
    private static Double configuredCacity = 0.0;
	private static Double freeCapacity = 0.0;
	
	/**
	 * A per-array cache of the extent pool keys (array id plus pool id) seen on the last
	 * updateExtentPool call, keyed by managed object name.
	 */
	private static java.util.Properties extentPoolPkList = new java.util.Properties();
	
	/**
	 * systemStorageExtentList holds the pool ids the array reports now. Both new and existing
	 * pools add their total and remaining space to the returned sums. For example, totals of 100
	 * and 200 with remaining 40 and 10 return [300.0, 50.0].
	 */
	public static Vector updateExtentPool(CIMClient client,ArrayList systemStorageExtentList,Long raidDeviceId,ArrayList extentPoolInstList) throws Exception {
		// The reset has to come first, or the sums from the previous array would carry into this
		// one.
		capacity = new Vector();
		configuredCacity = 0.0;
		freeCapacity = 0.0;
		
		
		out.info("updateExtentPool");	
			
			String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
			
		 	DataObject raidSanObject = null;
	    
		  	out.info("updateExtentPool getting StoragePool PK LIST");
		  	ArrayList lastExtentPoolPkList = (ArrayList) extentPoolPkList.get(raidMOName);
			if (lastExtentPoolPkList == null) {
				lastExtentPoolPkList = UpdateUtil.getPKList(raidDeviceId,"IBMDSExtentPool","RAID_ID",new String[] {"RAID_ID","POOL_ID"});
				extentPoolPkList.put(raidMOName,lastExtentPoolPkList);
			}

			ArrayList latestExtentPoolPkList = new ArrayList();
			for(int i = 0; i < systemStorageExtentList.size(); i++) {
				String latestPoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemStorageExtentList.get(i)});
				latestExtentPoolPkList.add(latestPoolPk);
			}
		    out.info("latestExtentPoolPkList "+latestExtentPoolPkList);
			UpdateUtil.ResyncKeys resyncKeys = (new UpdateUtil()).getResyncKeys(lastExtentPoolPkList,latestExtentPoolPkList);
			for(int i = 0; i < latestExtentPoolPkList.size();i++) {
				String extentPoolPk = (String)latestExtentPoolPkList.get(i);
			   try{
					out.info("Added Keys ="+resyncKeys.addedKeys);
				 	out.info("Deleted Keys ="+resyncKeys.deletedKeys);
					out.info("Existing Keys ="+resyncKeys.existingKeys);
					if (resyncKeys.addedKeys.contains(extentPoolPk)) {
						raidSanObject = DataAccess.constructDataObject();
				 		out.info("Update Newly Added Disk Drive Key : "+extentPoolPk);
						try{
				    		String extPoolPk = UpdateUtil.getKeyValues(extentPoolPk)[1];
				    		String[] extentPoolArr = getValuesFromInst(extentPoolInstList,extPoolPk, new String[]{"ElementName","TotalManagedSpace","RemainingManagedSpace","OperationalStatus","RankGroup","Primordial"});
				    		
				    		String extPoolName = extentPoolArr[0];	
				    		String extPoolTotalSpace = extentPoolArr[1];
				    		String extPoolRemainingSpace = extentPoolArr[2];
				    		String extPoolOpStatus = extentPoolArr[3];
				    		String extPoolRankGrp = extentPoolArr[4];
				    		String extPoolPrimordial = extentPoolArr[5];
				    		
				    		// Both values are summed as doubles before the row is built. A
				    		// non-numeric value throws here, so that pool is neither counted nor
				    		// added.
				    		configuredCacity = configuredCacity + Double.parseDouble(extPoolTotalSpace);
				    		freeCapacity = freeCapacity + Double.parseDouble(extPoolRemainingSpace);
				    		
				    		addIBMDSExtentPoolRow(raidSanObject,raidDeviceId,extPoolPk,extPoolName,extPoolTotalSpace,extPoolRemainingSpace,extPoolOpStatus,extPoolRankGrp,extPoolPrimordial);
							DataAccess.add(raidSanObject);
				    		
				    		int stExSeverity = getOperationalStateSeverity(extPoolOpStatus);	
				    		String message = "ExtentPool :"+extPoolPk+" is on "+extPoolOpStatus;
				    		if(stExSeverity != 5) {
				    			SMICommonUtil.generateStatusEvent(stExSeverity,message,raidMOName,"OPERSTATE","RAID");
				    		}
				    	 }catch(Exception extPoolEx){
				    		 out.warning("Exception while processing ExtentPool :: "+extentPoolPk + "::Message :" +extPoolEx.getMessage());
				    		 out.throwing("IBMDSArrayUtil","updateExtentPool", extPoolEx);
				    	}
					}else if (resyncKeys.existingKeys.contains(extentPoolPk)) {
							out.info("Update Existing ExtentPool : " + extentPoolPk );
							String extPoolPk = UpdateUtil.getKeyValues(extentPoolPk)[1];
				    		String[] extentPoolArr = getValuesFromInst(extentPoolInstList,extPoolPk, new String[]{"TotalManagedSpace","RemainingManagedSpace","OperationalStatus"});
				    		
				    		// An existing pool has its status and both space cells rewritten as
				    		// strings through updateExtentPoolStatus, after its space is added to
				    		// the sums.
				    		if(extentPoolArr != null && extentPoolArr.length >= 1 ){
				    		
				    			String extPoolTotalSpace = extentPoolArr[0];
				    			String extPoolRemainingSpace = extentPoolArr[1];
					    		configuredCacity = configuredCacity + Double.parseDouble(extPoolTotalSpace);
					    		freeCapacity = freeCapacity + Double.parseDouble(extPoolRemainingSpace);
					    		String extPoolOpStatus = extentPoolArr[2];
								
								updateExtentPoolStatus(raidDeviceId,extPoolPk,extPoolOpStatus,extPoolTotalSpace,extPoolRemainingSpace);
								int stExSeverity = getOperationalStateSeverity(extPoolOpStatus);
								String state = extPoolOpStatus;
								String message = "ExtentPool :"+extPoolPk+" is on "+state;
								if(stExSeverity !=5) {
									SMICommonUtil.generateStatusEvent(stExSeverity,message,raidMOName,"OPERSTATE","RAID");
					    		}
				    		}
					}
				}catch(Exception e) {
					out.warning("Exception while trying to Update ExtenPool IBMDS RAID : "+raidMOName+" ExtentPool Name : "+extentPoolPk+e.getMessage());
					out.throwing("IBMDSArrayUtil","updateExtentPool",e);
				}
			}
			// Vanished pools are deleted by array id and pool id, and each raises a severity 3
			// "ExtentPool_<id> DELETED" event.
			for(int i = 0; i < resyncKeys.deletedKeys.size();i++){
				
				String extentPoolPk = (String)resyncKeys.deletedKeys.get(i);
				out.info("Clearing Deleted ExtentPool : "+extentPoolPk);
				try{
					String[] delKeys = UpdateUtil.getKeyValues(extentPoolPk);
					if(delKeys.length == 2) {
						IBMDSArrayUtil.deleteExtentPool(new Long(delKeys[0]),delKeys[1]);
						String entity = "ExtentPool_"+delKeys[1];
						String eventMessage = entity+" DELETED";
						SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");
					}
				}catch(Exception e) 	{
					out.warning("Exception while trying to Delete ExtentPool IBMDS Raid :" + extentPoolPk);
					out.throwing("IBMDSArrayUtil","updateExtentPool",e);
				}
			}
			
			extentPoolPkList.put(raidMOName,latestExtentPoolPkList);
			out.info("Updating latestExtentPoolPkList for : " + raidMOName);
			
			// The configured total goes in first and the free total second, and callers depend on
			// that order.
			capacity.add(configuredCacity);
			capacity.add(freeCapacity);
			
			return capacity;
	}
	
}
