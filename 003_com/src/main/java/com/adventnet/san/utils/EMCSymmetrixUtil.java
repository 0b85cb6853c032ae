/*
 * Reads storage-array data over a CIM client and turns it into topology objects, database rows,
 * availability marks and status events. The instance methods come in pairs: the model methods add
 * new rows and objects when an array is first discovered, and the update methods rewrite status
 * and capacity on later polls. Their lists feed one another: the controller methods return
 * component paths that the disk methods walk, the pool methods return pool paths that the volume
 * methods walk, and modelDiskDrives returns drive instances that modelStorageExtents reads. Static
 * helpers convert sizes to GB, map status codes to text, rank severities and build or update
 * single rows.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.client.CIMClient;

/**
 * This class maintains the methods used to model and update EMC Symmetrix arrays
 * like Disk Drives, controllers, ctlr ports etc..
 */


public class EMCSymmetrixUtil {
	
	

	/**
	 * One static logger shared by every method. Nearly every failure below is logged here as a
	 * warning and then swallowed, so a bad property or association usually gives a "Not Available"
	 * or zero value rather than an exception reaching the caller.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCSymmetrixUtil");
	
	/**returns the max size in GB*/
	public static double convertMaxMediaSizeInKBToGB(String maxMediaSize) {
		// Stays 0 when parsing fails, so a null, blank or non-numeric size gives 0.0 GB instead of
		// an exception.
		long inGB = 0;
		double result = 0;
		try{
			double inKB = Double.parseDouble(maxMediaSize.trim());
			// Divides by 1024*1024 to go from KB to GB, then keeps three decimals by scaling by
			// 1000 and casting to long, which truncates rather than rounds. Example: 1000000 KB is
			// 0.95367 GB, 953.67 after scaling, 953 after the cast and 0.953 as the result;
			// 1572864 KB gives exactly 1.5.
			inGB = (long)((inKB/(1024*1024))*1000);
			result = (double)inGB/1000;
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixSMIUtil - getMaxMediaSizeInGB ] Exception while converting max media in kBytes to GB");
		}
		// A null argument fails at trim() inside the try and reaches the catch as well, so this
		// method never throws.
		return result;
	}

	/**
	 * This method is used to convert the block size (no of blocks and size of each block) in bytes to
	 * space in GB
	 */

	public static double convertBytesIntoGB(String totalBlocks, String blockSize){
		// Zero is the fallback for any parse failure, including a null argument that fails at
		// trim().
		double result = 0;
        try
		{
			//There may be some cases where no. of blocks & block size is not available
			//And so default to 0 for those.
			int blkInBytes = Integer.parseInt(blockSize.trim());
			double noBlocks = Double.parseDouble(totalBlocks.trim());
			// Example: 2097152 blocks of 512 bytes make 1073741824 bytes, which divided by
			// 1024*1024*1024 is exactly 1.0 GB.
			double totSizeInBytes = noBlocks*blkInBytes;
			// Same three-decimal truncation as the KB conversion: 1500000000 bytes is 1.39698 GB,
			// 1396.98 after scaling, 1396 after the cast and 1.396 as the result.
			long totSizeGbLong = (long)((totSizeInBytes/(1024*1024*1024))*1000);
			result = (double)totSizeGbLong/1000;
		}
		catch(Exception ex) {
			out.warning("[ EMCSymmetrixUtil - convertBytesIntoGB ] Exception while trying to convert bytes to GB");
		}
		return result;
	}


	/**
	 * Maps one numeric operational-status code to its label. Codes 0 through 18 and 32768 through
	 * 32777 have labels, and every other code, negatives included, gives "Not Available", so the
	 * result is never null. Callers map each element of a status array through this method and
	 * join the labels with commas, and isAvailable and getSeverityFromOperStatus then search that
	 * joined text for words. Example: code 2 gives "OK" and 32769 gives "Online". Nothing in the
	 * body throws despite the throws clause.
	 */
	public static String getEMCOperationalStatus(int index) throws Exception{

		String diskOperStatus = null;
		switch(index){
			case 0: diskOperStatus = "Unknown";
				break;
			case 1: diskOperStatus = "Other";
				break;
			case 2 : diskOperStatus = "OK";
				break;
			// This label holds both "Degraded" and "Failure", so isAvailable treats it as
			// unavailable, and getSeverityFromOperStatus ranks it by "degraded" rather than as a
			// predictive failure.
			case 3 : diskOperStatus = "Degraded or Predicted Failure";
				break;
			case 4 : diskOperStatus = "Stressed";
				break;
			case 5 : diskOperStatus = "Predictive Failure";
				break;
			case 6 : diskOperStatus = "Error";
				break;
			case 7 : diskOperStatus = "Non-Recoverable Error";
				break;
			case 8 : diskOperStatus = "Starting";
				break;
			case 9 : diskOperStatus = "Stopping";
				break;
			case 10 : diskOperStatus = "Stopped";
				break;
			case 11 : diskOperStatus = "In Service";
				break;
			case 12 : diskOperStatus = "No Contact";
				break;
			case 13 : diskOperStatus = "Lost Communication";
				break;
			case 14 : diskOperStatus = "Aborted";
				break;
			case 15 : diskOperStatus = "Dormant";
				break;
			case 16 : diskOperStatus = "Supporting Entity In Error";
				break;
			case 17 : diskOperStatus = "Completed";
				break;
			case 18 : diskOperStatus = "Power Mode";
				break;
			// Codes from 32768 up form a second block; 32769 maps to "Online", the exact text the
			// controller methods search for when deciding availability.
			case 32768 : diskOperStatus = "Removed";
				break;
			case 32769 : diskOperStatus = "Online";
				break;
			case 32770 : diskOperStatus = "Offline";
				break;
			case 32771 : diskOperStatus = "Rebooting";
				break;
			case 32772 : diskOperStatus = "Success";
				break;
			case 32773 : diskOperStatus = "Failure";
				break;
			case 32774 : diskOperStatus = "Write Disabled";
				break;
			case 32775 : diskOperStatus = "Write Protected";
				break;
			case 32776 : diskOperStatus = "Not Ready";
				break;
			case 32777 : diskOperStatus = "Power Saving Mode";
				break;
			// Any unmatched code, for example 19 or 40000, lands here.
			default : diskOperStatus = "Not Available";
				break;
			}

		return diskOperStatus;
	}

	
	/**
	 * Maps a numeric protocol code to a name. Unlike the status mapper above, 0 gives "Not
	 * Available", while 1 and every unlisted code give "Unknown"; the result is never null.
	 * modelCtlrAndPorts feeds it the controller's protocol property.
	 */
	public static String getEMCProtocol(int index) throws Exception{

		String emcProtocol = null;
		switch(index){
        	case 0: emcProtocol = "Not Available";
            	break;
        	case 1: emcProtocol= "Unknown";
            	break;
        	case 2 : emcProtocol = "Other";
            	break;
        	case 3 : emcProtocol = "Mixed";
            	break;
        	case 4 : emcProtocol = "SCSI";
            	break;
        	case 5 : emcProtocol = "iSCSI";
            	break;
        	case 6 : emcProtocol = "ESCON";
            	break;
        	case 7 : emcProtocol = "FICON";
            	break;
        	case 8 : emcProtocol = "IP";
            	break;
        	default : emcProtocol = "Unknown";
            	break;
        }

		return emcProtocol;
	}

	/**
	 * This method models the physical package of the enclosure / chassis.
	 * It finds the associated PhysicalPackage Instance that is associated with the chassis
	 * instance passed in and models details such as serial no., vendor, model etc..
	 *
	 */
	public Properties fetchPhysicalPackage(CIMClient client,CIMObjectPath cop, Properties prop) throws Exception {
		// Stays null if the association query throws; the loop below is then skipped and prop
		// comes back unchanged.
		Enumeration ppInstances = null;
		try {
			// Follows the system-packaging association from the chassis path to its
			// physical-package instances, with the chassis at the Dependent end and the packages
			// at the Antecedent end.
			ppInstances = SMICommonUtil.getAssociatedInstances(
										client,    cop, "CIM_SystemPackaging",
										"CIM_PhysicalPackage","Dependent", "Antecedent", false, false , null);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching PhysicalPackage Instance");
			e.printStackTrace();
		}
		if(ppInstances != null){
			// Every package instance writes the same three keys into prop, so when a chassis has
			// several packages the last one enumerated wins.
			while(ppInstances.hasMoreElements()){
				CIMInstance ppInstance = (CIMInstance)ppInstances.nextElement();
				if(ppInstance != null){
					Properties ppProps = null;
					try {
						// Stays null if this call throws; each getProperty call below then throws
						// in turn and is caught and logged on its own.
						ppProps = SMICommonUtil.getInstanceProperties(ppInstance);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching PhysicalPackage props");
						e.printStackTrace();
					}
					String serialNo = null;
					try {
						serialNo = ppProps.getProperty("SerialNumber");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching property - SerialNumber");
					}
					
					String manufacturer = null;
					try {
						manufacturer = ppProps.getProperty("Manufacturer");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching property - Manufacturer");
					}
					
					String model = null;
					try {
						model = ppProps.getProperty("Model");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching Property - model");
					}
					
					// Properties rejects null values, so a property missing from the package makes
					// setProperty throw here. Keys set before that point stay set, later ones are
					// skipped, and the catch only logs.
					try {
						prop.setProperty("SerialNumber", serialNo);
						prop.setProperty("Manufacturer", manufacturer);
						prop.setProperty("Model", model);
					}catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - fetchPhysicalPackage ] Exception while fetching PhysicalPackage Properties");
						e.printStackTrace();
					}
				}
			}
		}
		// Returns the same Properties object the caller passed in, filled in place.
		return prop;
	}

	
	/**
	 * This method is used to determine the availabilityStatus of a component.
	 * If the operationalStatus property of a component contains states like Lost communication,
	 * Non-Recoverable Error, Stressed, Degraded, Failure, Error, Dormant, Aborted or No contact, then
	 * the availabilityStatus is false else it is true
	 */

	public static boolean isAvailable(String status) throws Exception{
		// Availability starts true and only a listed word flips it, so an empty string or "Not
		// Available" counts as available.
		boolean available = true;
        //If the OperationalStatus property of the port contains the following
		//state(s), mark it as unavailable else mark it as available
		if((status.indexOf("Lost Communication") != -1) ||
           (status.indexOf("Non-Recoverable Error") != -1) ||
           (status.indexOf("Stressed") != -1)||
           (status.indexOf("Degraded") != -1)||
           (status.indexOf("Failure") != -1)||
           (status.indexOf("Error") != -1)||
           (status.indexOf("Dormant") != -1)||
           (status.indexOf("Aborted") != -1)||
           (status.indexOf("No Contact") != -1))
        {
            available = false;
        }

		return available;
    }

	/**
	 * Turns joined status labels into a severity number by case-insensitive substring search. The
	 * groups are tried in a fixed order and the first match decides. 5 is returned when nothing
	 * matches, and every caller in this class raises no first-time event for 5. Example:
	 * "OK,Predictive Failure" stops at the second group and gives 2, even though it also contains
	 * "failure" from the third group.
	 */
	public static int getSeverityFromOperStatus(String status) throws Exception{

		int severity = 5;
		// Lowercasing makes this search case-insensitive, unlike isAvailable, which searches the
		// text as given.
		String operStatus = status.toLowerCase();
		// Checked first so that "Non-Recoverable Error" gets 1 before the generic "error" test
		// below could give it 4.
		if((operStatus.indexOf("lost communication") != -1) ||
		   (operStatus.indexOf("non-recoverable error") != -1)){

			severity = 1;
		}
		else if((operStatus.indexOf("predictive failure") != -1)){

			// Must come before the generic "failure" test, or a predictive failure would fall into
			// the group that gives 4.
			severity = 2;
		}
		else if((operStatus.indexOf("stressed") != -1)||
			    (operStatus.indexOf("degraded") != -1)||
			    (operStatus.indexOf("failure") != -1)||
			   (operStatus.indexOf("error") != -1)){

			// "Degraded or Predicted Failure" lands here: it does not contain "predictive failure"
			// but does contain "degraded".
			severity = 4;
		}
		else if((operStatus.indexOf("dormant") != -1)||
			    (operStatus.indexOf("aborted") != -1)||
			    (operStatus.indexOf("no contact") != -1)){
			// Reached only when no earlier group matched, so "Dormant,Error" gives 4, not 3.
			severity = 3;
		}

		// Text with none of the listed words, such as "OK", "Online" or "Not Available", keeps the
		// default 5.
		return severity;
	}

	/**
	 * Maps a last-sync code to a component name; 1 has no case of its own and, like every unlisted
	 * code, gives "Not Available".
	 */
	public static String getEMCLastSyncType(int index) throws Exception{

	    String lastSyncComponent = null;

	    switch(index)
	    {
		    case 0: lastSyncComponent = "None";
				    break;
		    case 2: lastSyncComponent = "Adapters";
				    break;
		    case 3: lastSyncComponent = "Devices";
				    break;
		    case 4: lastSyncComponent = "Clones";
				    break;
		    case 5: lastSyncComponent = "Snaps";
				    break;
		    case 6: lastSyncComponent = "Remote";
				    break;
		    case 7: lastSyncComponent = "Connections";
				    break;
		    // Negative and large codes end here too, so the result is never null.
		    default: lastSyncComponent = "Not Available";
	    }

	    return lastSyncComponent;

	}

	/**
	 * This method models the storage extent and adds a row for
	 * the same in the EMCSymmetrixStorageExtent table.
	 */

	public static void addStorageExtent(DataObject seObject, Object raidDeviceId, String extentId, String name, String extentStatus,
										String totalSpace, String configuredSpace) throws Exception {

		// Builds one row for the array-specific storage extent table, keyed by the array's device
		// id and the extent id. The row only joins the caller's DataObject; modelStorageExtents
		// passes that object to DataAccess.add once all extents are collected.
		Row seRow = new Row("EMCSymmetrixStorageExtent");
		seRow.set("DEVICE_ID", raidDeviceId);
		seRow.set("EXTENT_ID", extentId);
		seRow.set("NAME", name);
		seRow.set("TOTAL_SPACE", totalSpace);
		seRow.set("CONFIGURED_SPACE", configuredSpace);
		seRow.set("STATUS", extentStatus);
		seObject.addRow(seRow);
	}

	/**
	 * This method is used to add the disk drives for the EMC arrays.
	 * 
	 */

	public static void addDiskDrive(DataObject ddDO, Object raidDeviceId, String ddId, String manufacturer,
				String serialNo, String firmware, String totalSpace, String configuredSpace,
				String rpm, String isInUse, String caption, String extentId) throws Exception {

		// One row per disk in the array-specific disk table. Every column is stored as given, so
		// "Not Available" placeholders pass straight through.
		Row ddRow = new Row("EMCSymmetrixDiskDrive");
		ddRow.set("DEVICE_ID", raidDeviceId);
		ddRow.set("DISK_ID", ddId);
		ddRow.set("MANUFACTURER", manufacturer);
		ddRow.set("SERIAL_NO", serialNo);
		ddRow.set("FIRMWARE", firmware);
		ddRow.set("TOTAL_SPACE", totalSpace);
		ddRow.set("CONFIGURED_SPACE", configuredSpace);
		ddRow.set("RPM", rpm);
		ddRow.set("IN_USE", isInUse);
		ddRow.set("CAPTION", caption);
		ddRow.set("EXTENT_ID", extentId);
		ddDO.addRow(ddRow);
	}

	/**adds a new row to the EMCSymmetrixStoragePool table*/

	public static void addStoragePool(DataObject spDataObject, Object raidDeviceId, String poolId, String autoRemove,
				String desc, String poolOperationalStatus) throws Exception {

         // Adds the array-specific pool row. modelStoragePools puts it into the same DataObject as
         // the generic pool row for the same pool id, so one DataAccess.add stores both.
         Row spRow = new Row("EMCSymmetrixStoragePool");
         spRow.set("DEVICE_ID", raidDeviceId);
         spRow.set("POOL_ID", poolId);
         spRow.set("AUTO_REMOVE", autoRemove);
         spRow.set("DESCRIPTION", desc);
         spRow.set("STATUS", poolOperationalStatus);
         spDataObject.addRow(spRow);
	}

	
	/**
	 * This method updates the disk drive rows if there is any
	 * change in the values like disk capacity, total space and configured
	 * space as these may change with respect to the RAID configuration.
	 */
	public static boolean updateDiskDriveRow(Long raidId, String diskId, String diskCapacity,
			String totalSpace, String configuredSpace, String status, String isInUse) throws Exception {

		// Every failure in either update is caught below and reported as false, including a null
		// argument that makes setProperty or put throw, so callers learn of a failure only through
		// the return value.
		try{
			// The generic disk table is keyed by RAID_ID and DISK_IDENTIFIER, while the
			// array-specific table below uses DEVICE_ID and DISK_ID for the same two values.
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidId);
			keyColumns.put("DISK_IDENTIFIER",diskId);

			Properties props = new Properties();
			props.setProperty("DISK_STATE", status);
			props.setProperty("DISK_CAPACITY",diskCapacity);

			// The generic table gets state and capacity first; if this throws, the second update
			// never runs and the two tables can disagree until the next successful call.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskDrive",props);

			// A fresh Hashtable is needed because the second table names its key columns
			// differently.
			keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID",raidId);
			keyColumns.put("DISK_ID",diskId);

			props = new Properties();
			props.setProperty("TOTAL_SPACE", totalSpace);
			props.setProperty("CONFIGURED_SPACE",configuredSpace);
			props.setProperty("IN_USE",isInUse);

			// Space figures and the in-use flag are written only to the array-specific table.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "EMCSymmetrixDiskDrive",props);
			return true;
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - updateDiskDriveRow ] Exception while updating disk drive info for raidId = "+ raidId + " || diskId = " + diskId);
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * This method is used to update the storage pool rows if there is any change
	 * in the values of Total Space and Remaining Space as they may change with respect
	 * to the RAID configuration.
	 */

	public static boolean updateStoragePoolRow(Long raidId, String poolId, String totalSize,
		    String remainingSize, String status) throws Exception{

		// Pool sizes and status go to two tables that share the same key columns, so one
		// keyColumns table serves both updates.
		try {
			Hashtable  keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidId);
			keyColumns.put("POOL_ID",poolId);

			Properties props = new Properties();
			props.setProperty("TOTAL_SPACE",totalSize );
			props.setProperty("REMAINING_SPACE",remainingSize);

			// Sizes arrive already formatted, for example "5.0 GB", and are stored as text.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "SMIStoragePool", props);
			
			//Updating status in EMCSymmetrixStoragePool
			props = new Properties();
			// A new Properties object, so the size columns are not sent to the second table, which
			// is updated with the status alone.
			props.setProperty("STATUS",status);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "EMCSymmetrixStoragePool",props);
            return true;
		}
		catch(Exception e) {
			out.warning("[ EMCSymmetrixUtil - updateStoragePoolRow ] Exception while updating storage pool info for raidId = "+ raidId + " || poolId = " + poolId);
			e.printStackTrace();
			// False also covers a null poolId, size or status, since Hashtable and Properties
			// reject null keys and values.
			return false;
		}
	}

	/**
	 * This method is used to update the storage volume rows if there is any change
	 * in the values of space consumed and emc raid level as they may change with respect
	 * to the RAID configuration.
	 */
	public static boolean updateStorageVolumeRow(Long raidId, String volumeId, String spaceConsumed,
			String configuredSpace, String raidLevel) throws Exception{

		try
		{
			// A single update keyed by array id and volume id; consumed space, configured space
			// and the level label are written as the strings built by updateStorageVolumes.
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidId);
			keyColumns.put("VOLUME_ID", volumeId);


			Properties props = new Properties();
			props.setProperty("SP_SPACE_CONSUMED",spaceConsumed);
			props.setProperty("CONFIGURED_SPACE",configuredSpace);
			props.setProperty("RAID_LEVEL",raidLevel);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"EMCSymmetrixStorageVolume",props);
			return true;
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixUtil - updateStorageVolumeRow ] Exception while updating storage volume details for raidId = "+ raidId + " || volumeId = " + volumeId);
			e.printStackTrace();
			// Failures are reported only through the return value and the log.
			return false;
		}
	}

	/**
	 * This method models the Storage Volume for the EMC Symmetrix array.
	 * Adds a new row to the EMCSymmetrixStorageVolume table.
	 */
	public static void addStorageVolume(DataObject volumeDO, Object raidDeviceId, String volumeId, String spId,
										String spSpaceConsumed, String configuredSpace, String raidLevel,
										int dataRedundancy, int packageRedundancy, String dataFormat, String isComposite,
										String isMapped, String isPrimordial, String volumeAttributes,
										String caption, String wwn) throws Exception {

		// Holds the array-specific volume attributes; modelStorageVolumes adds the generic volume
		// row to the same DataObject just before calling this.
		Row volumeRow = new Row("EMCSymmetrixStorageVolume");
		volumeRow.set("DEVICE_ID", raidDeviceId);
		volumeRow.set("VOLUME_ID", volumeId);
		volumeRow.set("SP_ID", spId);
		volumeRow.set("SP_SPACE_CONSUMED", spSpaceConsumed);
		volumeRow.set("CONFIGURED_SPACE",configuredSpace);
		// Redundancy counts are boxed as Integer; modelStorageVolumes passes -1 when the property
		// could not be read.
		volumeRow.set("DATA_REDUNDANCY",new Integer(dataRedundancy));
		volumeRow.set("RAID_LEVEL",raidLevel);
		volumeRow.set("PACKAGE_REDUNDANCY",new Integer(packageRedundancy));
		volumeRow.set("DATA_FORMAT",dataFormat);
		volumeRow.set("IS_COMPOSITE",isComposite);
		volumeRow.set("IS_MAPPED",isMapped);
		volumeRow.set("IS_PRIMORDIAL",isPrimordial);
		volumeRow.set("VOLUME_ATTRIBUTES",volumeAttributes);
		volumeRow.set("CAPTION",caption);
		volumeRow.set("WWN",wwn);
		volumeDO.addRow(volumeRow);
	}

	/**
	 * This method is used to addRaidControllerport to the DB.
	 * Adds a new row in the EMCSymmetrixRaidCtlrPort table.
	 *
	 * @param ctlrPortSanObject
	 * @param  portDeviceId
	 * @param  emcAdapterNumber
	 * @param  portProtocol
	 * @param  activeFC4Types
	 * @param  supportedFC4Types
	 */
	public static void addRaidCtlrPort(DataObject ctlrPortSanObject, Object portDeviceId,
						int emcAdapterNumber, String portProtocol, String activeFC4Types,
						String supportedFC4Types, String linkTechnology) throws Exception{

		// Adds the array-specific port row keyed by the port's own device id, which modelCtlrPorts
		// takes from the managed-object row it adds first to the same DataObject.
		Row raidCtlrPortRow = new Row("EMCSymmetrixRaidCtlrPort");
		raidCtlrPortRow.set("DEVICE_ID",portDeviceId);
		// The adapter number goes into the CTLR_NUMBER column; -1 arrives here when the property
		// was unreadable.
		raidCtlrPortRow.set("CTLR_NUMBER", new Integer(emcAdapterNumber));
		raidCtlrPortRow.set("PROTOCOL", portProtocol);
		raidCtlrPortRow.set("ACTIVE_FC4",activeFC4Types);
		raidCtlrPortRow.set("SUPPORTED_FC4",supportedFC4Types);
		raidCtlrPortRow.set("LINK_TECHNOLOGY",linkTechnology);
		ctlrPortSanObject.addRow(raidCtlrPortRow);
	}

	/**
	 * This method models a RAID Controller for EMC Symmetrix Arrays.
	 * Adds a new row to the EMCSymmetrixRaidController table.
	 * @param ctlrObject
	 * @param ctlrDeviceId
	 * @param ctlrNumber
	 * @param emcSlotNumber
	 * @param emcReadCacheSize
	 * @param emcWriteCacheSize
	 * @param role
	 * @param ctlrDescription
	 */
	public static void addRaidControllerRow(DataObject ctlrObject, Object ctlrDeviceId,
							int ctlrNumber, int emcSlotNumber, int emcReadCacheSize,
							int emcWriteCacheSize, String ctlrDescription, String role) throws Exception {

		// Adds the array-specific controller row keyed by the controller's device id. The number,
		// slot and cache sizes are stored as given, with -1 for any that modelCtlrAndPorts could
		// not read.
		Row raidCtlrRow = new Row("EMCSymmetrixRaidController");
		raidCtlrRow.set("DEVICE_ID",ctlrDeviceId);
		raidCtlrRow.set("CTLR_NUMBER", new Integer(ctlrNumber));
		raidCtlrRow.set("SLOT_NUMBER", new Integer(emcSlotNumber));
		raidCtlrRow.set("READ_CACHE", new Integer(emcReadCacheSize));
		raidCtlrRow.set("WRITE_CACHE", new Integer(emcWriteCacheSize));
		raidCtlrRow.set("ROLES",role);
		raidCtlrRow.set("DESCRIPTION",ctlrDescription);

		ctlrObject.addRow(raidCtlrRow);
	}


	/**
	 * This method updates the status, last sync type and last sync time
	 * of the RAID row in the EMCSymmetrixRaid table.
	 */

	public static boolean updateRaidRow(Long raidId, String status, String lastSyncType, String lastSyncTime) throws Exception {

		// Rewrites the status and last-sync fields of the array row keyed by DEVICE_ID; returns
		// false on any failure, including null values that Properties rejects.
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidId);
			
			Properties props = new Properties();
			props.setProperty("STATUS", status);
			props.setProperty("LAST_SYNC_TYPE",lastSyncType);
			props.setProperty("LAST_SYNC_TIME",lastSyncTime);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "EMCSymmetrixRaid",props);
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
            // Logger.throwing logs at FINER level, so unlike the warnings elsewhere this failure
            // is recorded only when that level is enabled; the stack trace is still printed.
            out.throwing("[ EMCSymmetrixUtil - updateRaidRow ] Exception while trying to update raid details for raidId = " + raidId, e.getMessage(), e);
			return false;
		}

	}

	/**
	 * This method models the Raid Row for EMC Symmetrix Arrays.
	 * Adds a new row to the EMCSymmetrixRaid table.
	 * @param raidObject
	 * @param raidDeviceId
	 * @param enclosureCount
	 * @param maskingEnabled
	 * @param noOfDisks
	 * @param readCacheSize
	 * @param writeCacheSize
	 * @param lastSyncType
	 * @param lastSyncTime
	 */
	public static void addRaidRow(DataObject raidObject, Object raidDeviceId,
				int enclosureCount, String maskingEnabled, int noOfDisks,
				int readCacheSize, int writeCacheSize, String status, String lastSyncType, String lastSyncTime) throws Exception{

		// Builds the array row. Counts and cache sizes are boxed as Integer, and the row only
		// joins the caller's DataObject without being stored here.
		Row raidRow = new Row("EMCSymmetrixRaid");
		raidRow.set("DEVICE_ID",raidDeviceId);
		raidRow.set("ENCLOSURE_COUNT", new Integer(enclosureCount));
		raidRow.set("MASKING_ENABLED",maskingEnabled);
		raidRow.set("DISK_COUNT",new Integer(noOfDisks));
		raidRow.set("READ_CACHE",new Integer(readCacheSize));
		raidRow.set("WRITE_CACHE",new Integer(writeCacheSize));
		raidRow.set("STATUS", status);
		raidRow.set("LAST_SYNC_TYPE",lastSyncType);
		raidRow.set("LAST_SYNC_TIME",lastSyncTime);
		raidObject.addRow(raidRow);
	}

	/**
	 *
	 * This method updates all disks associated with an array
	 * It picks the values of the parameters from the DiskDrive
	 * Instances and updates the disk details in the DB
	 */
	public void updateDiskDrives(CIMClient client, ArrayList componentList, Long raidId) throws Exception {


		// Collects one Properties per disk view across all components and hands the whole list to
		// SANDiskUtil.updateDiskDrives in one call at the end.
		ArrayList diskList = new ArrayList();
		// componentList must hold CIMObjectPath elements, the kind updateCtlrAndPorts returns; a
		// null list fails here and the exception reaches the caller.
		for(int j = 0 ; j < componentList.size() ; j++){
			CIMObjectPath compCOP = (CIMObjectPath)componentList.get(j);

			Enumeration ddInstances = null;
			try{
				/*We use the object for componentCS and scan for systemdevice associations and
				 use the partcomponent endpoint to get the disk drive objectpath
				 * */
				 ddInstances = SMICommonUtil.getAssociatedInstances(client, compCOP, "CIM_SystemDevice", "CIM_DiskDrive", "GroupComponent", "PartComponent", false, false, null);
			}
			catch(Exception e){
				out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching disk drive instances");
				e.printStackTrace();
			}
            // A failed drive query for one component is logged and skipped, and the loop moves on
            // to the next component.
            if(ddInstances != null){
				while(ddInstances.hasMoreElements()){
					CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
					
					if(ddInstance != null){
						// The drive's own object path is the starting point for finding its view
						// instances.
						CIMObjectPath ddCOP = ddInstance.getObjectPath();
						Enumeration ddViewInstances = null;
						try{
							//Fetch the DiskDrive view instances associated with the disk drive.
							ddViewInstances = SMICommonUtil.getAssociatedInstances(client, ddCOP, "SNIA_BaseInstance", "SNIA_DiskDriveView", null, null, false, false, null);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the associated DiskDrive view instances");
							e.printStackTrace();
						}

						// A drive with no view instance adds nothing to diskList, and a drive with
						// several views adds one entry per view.
						if(ddViewInstances != null){
							while(ddViewInstances.hasMoreElements()){
								CIMInstance ddViewInstance = (CIMInstance)ddViewInstances.nextElement();

								if(ddViewInstance != null){
									// The disk id is the view's instance-id property with double
									// quotes removed; it becomes the display name, UID and stats
									// key, and part of the MO name.
									String ddId = "Not Available";
									try {
										ddId = ddViewInstance.getProperty("SIInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property SIInstanceID");
									}

									String manufacturer = "Not Available";
									try {
										manufacturer = ddViewInstance.getProperty("SIManufacturer").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SIManufacturer");
									}

									String serialNo = "Not Available";
									try {
										serialNo = ddViewInstance.getProperty("PPSerialNumber").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property PPSerialNumber");
									}

									String firmware = "Not Available";
									try {
										firmware = ddViewInstance.getProperty("SIVersionString").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SIVersionString");
									}

									String model = "Not Available";
									try {
										model = ddViewInstance.getProperty("PPModel").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property PPModel");
									}

									// Speed and the in-use flag come from the drive instance, not
									// the view, and are kept as read, without removing quotes.
									String rpm = "Not Available";
				   					try{
										rpm = ddInstance.getProperty("EMCRevolutionsPerMinute").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property EMCRevolutionsPerMinute");
									}

									//This property holds an array of values.
									String ddOperStatus = "Not Available";
				    				try {
										// The view's status is an array. Each code is mapped to a
										// label and the labels are joined; any parse error leaves
										// the whole value at "Not Available" rather than a partial
										// list.
										Vector operStatusVec = SMICommonUtil.getVectorValue(ddViewInstance,"DDOperationalStatus");
										if(operStatusVec != null){
											Vector operStatusStringVec = new Vector();
											for(int i = 0 ; i < operStatusVec.size() ; i++){
												int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
												String operStatusStr = getEMCOperationalStatus(operStatus);
												operStatusStringVec.add(operStatusStr);
											}
						    				ddOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
										}
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property DDOperationalStatus");
									}

									//This methods calculates the total and configured space of the disk
                                    //Get the block size and no. of blocks from the extent view subclass.
                                    //Calculate the total size in bytes and convert to GB.
									String blockSize = null;
									// Block size and counts stay null when unreadable;
									// convertBytesIntoGB then returns 0, so the stored capacities
									// become "0.0" rather than null.
									try {
										blockSize = ddViewInstance.getProperty("SEBlockSize").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property SEBlockSize");
									}

									String noOfBlocks = null;
									try {
										noOfBlocks = ddViewInstance.getProperty("SENumberOfBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property SENumberOfBlocks");
									}

									String consumableBlocks = null;
									try {
										consumableBlocks = ddViewInstance.getProperty("SEConsumableBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property SEConsumableBlocks");
									}

									String diskCapacity = null;
									try {
										double temp = convertMaxMediaSizeInKBToGB(ddInstance.getProperty("MaxMediaSize").getValue().toString());
										out.info("[ EMCSymmetrixUtil - updateDiskDrives ] temp = "+ temp);
										diskCapacity = temp+"";
									}
									catch(Exception e) {
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while calculating disk capacity");
									}

									//This method is used to convert the block size in bytes to GB
									String totalSpace = null;
									// convertBytesIntoGB returns 0 instead of throwing, so
									// totalSpace always holds a decimal string such as "1.0" or
									// "0.0".
									try{
										totalSpace = convertBytesIntoGB(noOfBlocks, blockSize) +"";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while calculating the total space");
										e.printStackTrace();
									}

									String configuredSpace = null;
									try {
										// Configured space uses the consumable block count with
										// the same block size; 2097152 consumable blocks of 512
										// bytes give "1.0".
										configuredSpace = convertBytesIntoGB(consumableBlocks, blockSize) +"";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while calculating the configured space");
									}

									String isInUse = "Not Available";
									try {
										isInUse = ddInstance.getProperty("EMCInUse").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while fetching the property EMCInUse");
									}

									String caption = "Not Available";
									try {
										caption = ddInstance.getProperty("Caption").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property Caption");
									}

									String extentID = "Not Available";
									try {
										extentID = ddViewInstance.getProperty("SEDeviceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SEDeviceID");
									}

									// Each disk has its own try, so a failure while building one
									// entry drops only that disk from the list.
									try {
										Properties diskProp = new Properties();
										// Example: raidId 12 and disk id "D1" give "DISK_12_D1",
										// the same pattern modelDiskDrives builds from its
										// raidDeviceId.
										String diskMOName = "DISK_"+raidId+"_"+ddId;
										// Here the parent name is looked up from the array id,
										// whereas modelDiskDrives takes it from its arrayName
										// argument.
										String raidMOName = SANDBUtil.getMONameFromDeviceId(raidId);
										out.info("[ EMCSymmetrixUtil - modelDiskDrive ] Disk MO Name = "+ diskMOName);
										// Properties.put rejects null values, so a null parent
										// name throws into the catch below and drops this disk
										// from the list.
										diskProp.put("MO_PARENT_NAME",raidMOName);
										diskProp.put("MO_NAME",diskMOName);
										diskProp.put("MO_DISPLAY_NAME",ddId);
										diskProp.put("MO_TYPE","DISK");
										diskProp.put("MO_IS_CONTAINER","false");
										diskProp.put("MO_MODEL_ID","34");
										diskProp.put("MANUFACTURER",manufacturer);
										diskProp.put("MODEL",model);
										diskProp.put("SERIAL_NUMBER",serialNo);
										diskProp.put("FIRMWARE_VERSION",firmware);
										diskProp.put("PARENT_ID",raidId);
										diskProp.put("RAW_CAPACITY",totalSpace);
										diskProp.put("CONFIGURED_CAPACITY",configuredSpace);
										diskProp.put("ONLINE_STATE",ddOperStatus);
										diskProp.put("SPEED",rpm);
										diskProp.put("UID",ddId);
										diskProp.put("DESCRIPTION",caption);
										diskProp.put("STATS_KEY",ddId);
										diskProp.put("IN_USE",isInUse);
										diskProp.put("EXTENT_ID",extentID);
										diskList.add(diskProp);
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while updating the disk drive");
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		}
		try {
			// One call covers every collected disk; if it throws, the failure is only logged and
			// the method returns normally.
			SANDiskUtil.updateDiskDrives("34", raidId, diskList);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - updateDiskDrives ] Exception while updating disk drive information. Message = " + e.getMessage() );
			e.printStackTrace();
		}
	}

	/**
	 * Same walk as updateDiskDrives, from components to drives to views, but adds new disk rows
	 * instead of updating. Each view's values go into a Properties passed to
	 * SANDiskUtil.addDiskDrive against one shared DataObject, which is stored once at the end.
	 * Returns every drive instance met, in enumeration order, for modelStorageExtents to follow to
	 * its extents, even for drives whose rows failed to be added.
	 */
	public ArrayList modelDiskDrives(CIMClient client, ArrayList componentList,String arrayName,Long raidDeviceId) throws Exception {

		ArrayList diskDriveInstance = new ArrayList();
		// One DataObject gathers the rows of every disk, so a single DataAccess.add stores them
		// together.
		DataObject ddDataObject = DataAccess.constructDataObject();
		for(int j = 0 ; j < componentList.size() ; j++){
			CIMObjectPath compCOP = (CIMObjectPath)componentList.get(j);

			Enumeration ddInstances = null;
			try{
				/*We use the object for componentCS and scan for systemdevice associations and
				 use the partcomponent endpoint to get the disk drive objectpath
				 * */
				 ddInstances = SMICommonUtil.getAssociatedInstances(client, compCOP, "CIM_SystemDevice", "CIM_DiskDrive", "GroupComponent", "PartComponent", false, false, null);
			}
			catch(Exception e){
				out.warning("[ EMCSymmetrixUtil - modelDiskDrives ] Exception while fetching DiskDrive Instances");
				e.printStackTrace();
			}
            if(ddInstances != null){
				while(ddInstances.hasMoreElements()){
					CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
					// Recorded before any view lookup, so a drive with no views is still returned
					// and its extents are still modelled.
					diskDriveInstance.add(ddInstance);
					if(ddInstance != null){
						CIMObjectPath ddCOP = ddInstance.getObjectPath();
						Enumeration ddViewInstances = null;
						try{
							//Fetch the DiskDrive view instances associated with the disk drive.
							ddViewInstances = SMICommonUtil.getAssociatedInstances(client, ddCOP, "SNIA_BaseInstance", "SNIA_DiskDriveView", null, null, false, false, null);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelDiskDrives ] Exception while fetching the associated DiskDrive view instances");
							e.printStackTrace();
						}

						if(ddViewInstances != null){
							while(ddViewInstances.hasMoreElements()){
								CIMInstance ddViewInstance = (CIMInstance)ddViewInstances.nextElement();

								if(ddViewInstance != null){

									String manufacturer = "Not Available";
									try {
										manufacturer = ddViewInstance.getProperty("SIManufacturer").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SIManufacturer");
									}
                                    String ddId = "Not Available";
									try {
										ddId = ddViewInstance.getProperty("SIInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SIInstanceID");
									}
                                    String ddName = "Not Available";
									try {
										ddName = ddViewInstance.getProperty("DDName").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property DDName ");
									}

									String serialNo = "Not Available";
									try {
										serialNo = ddViewInstance.getProperty("PPSerialNumber").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property PPSerialNumber");
									}

									String firmware = "Not Available";
									try {
										firmware = ddViewInstance.getProperty("SIVersionString").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SIVersionString");
									}

									String model = "Not Available";
									try {
										model = ddViewInstance.getProperty("PPModel").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property PPModel");
									}

									//This property holds an array of values.
									String ddOperStatus = "Not Available";
				    				try {
										Vector operStatusVec = SMICommonUtil.getVectorValue(ddViewInstance,"DDOperationalStatus");
										if(operStatusVec != null){
											Vector operStatusStringVec = new Vector();
											for(int i = 0 ; i < operStatusVec.size() ; i++){
												int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
												String operStatusStr = getEMCOperationalStatus(operStatus);
												operStatusStringVec.add(operStatusStr);
											}
						    				ddOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
										}
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property DDOperationalStatus");
									}

									//This methods calculates the total and configured space of the disk
                                    //Get the block size and no. of blocks from the extent view subclass.
                                    //Calculate the total size in bytes and convert to GB.
									String blockSize = null;
									try {
										blockSize = ddViewInstance.getProperty("SEBlockSize").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SEBlockSize");
									}

									String noOfBlocks = null;
									try {
										noOfBlocks = ddViewInstance.getProperty("SENumberOfBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SENumberOfBlocks");
									}

									String consumableBlocks = null;
									try {
										consumableBlocks = ddViewInstance.getProperty("SEConsumableBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SEConsumableBlocks");
									}

									String diskCapacity = null;
									try {
										double temp = convertMaxMediaSizeInKBToGB(ddInstance.getProperty("MaxMediaSize").getValue().toString());
										out.info("[ EMCSymmetrixUtil - modelDiskDrive ] temp = "+ temp );
										diskCapacity = temp + "";
									}
									catch(Exception e) {
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while calculating disk capacity");
									}
									
									//This method is used to convert the block size in bytes to GB
									String totalSpace = null;
									try{
										totalSpace = convertBytesIntoGB(noOfBlocks, blockSize) +"";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while calculating the total space");
										e.printStackTrace();
									}

									String configuredSpace = null;
									try {
										configuredSpace = convertBytesIntoGB(consumableBlocks, blockSize) + "";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while calculating the configured space");
									}

									String isInUse = "Not Available";
									try {
										isInUse = ddInstance.getProperty("EMCInUse").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property EMCInUse");
									}

									String rpm = "Not Available";
				   					try{
										rpm = ddInstance.getProperty("EMCRevolutionsPerMinute").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property EMCRevolutionsPerMinute");
									}

									String caption = "Not Available";
									try {
										caption = ddInstance.getProperty("Caption").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property Caption");
									}

									String extentID = "Not Available";
									try {
										extentID = ddViewInstance.getProperty("SEDeviceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while fetching the property SEDeviceID");
									}

									try {
										//Build the disk properties, parented to the array, and add the disk drive rows

										Properties diskProp = new Properties();
										// Example: device id 12 and disk id "D1" give
										// "DISK_12_D1"; the disk id has had its quotes removed, so
										// none end up in the name.
										String diskMOName = "DISK_"+raidDeviceId+"_"+ddId;
										out.info("[ EMCSymmetrixUtil - modelDiskDrive ] Disk MO Name = "+ diskMOName);
										// The array's MO name passed in by the caller becomes the
										// disk's parent.
										diskProp.put("MO_PARENT_NAME",arrayName);
										diskProp.put("MO_NAME",diskMOName);
										diskProp.put("MO_DISPLAY_NAME",ddId);
										diskProp.put("MO_TYPE","DISK");
										diskProp.put("MO_IS_CONTAINER","false");
										diskProp.put("MO_MODEL_ID","34");
										diskProp.put("MANUFACTURER",manufacturer);
										diskProp.put("MODEL",model);
										diskProp.put("SERIAL_NUMBER",serialNo);
										diskProp.put("FIRMWARE_VERSION",firmware);
										diskProp.put("PARENT_ID",raidDeviceId);
										diskProp.put("RAW_CAPACITY",totalSpace);
										diskProp.put("CONFIGURED_CAPACITY",configuredSpace);
										diskProp.put("ONLINE_STATE",ddOperStatus);
										diskProp.put("SPEED",rpm);
										diskProp.put("UID",ddId);
										diskProp.put("DESCRIPTION",caption);
										diskProp.put("STATS_KEY",ddId);
										diskProp.put("IN_USE",isInUse);
										diskProp.put("EXTENT_ID",extentID);
										// Rows only join ddDataObject here; nothing is stored
										// until the DataAccess.add after all loops.
										SANDiskUtil.addDiskDrive(ddDataObject, "34", raidDeviceId, diskProp);
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while adding the Disk Drive");
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
		}
		// If this fails, none of this pass's disk rows are stored, yet the drive list is still
		// returned.
		try {
			DataAccess.add(ddDataObject);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelDiskDrive ] Exception while adding the DD DO");
			e.printStackTrace();
		}
		return diskDriveInstance;
	}

	/**
	 * Re-reads every pool of the array, converts its byte totals to GB and rewrites the pool rows
	 * through updateStoragePoolRow. Returns the pool object paths for updateStorageVolumes, or
	 * null when the pool query itself failed; an empty list means the array reported no pools.
	 */
	public ArrayList updateStoragePools(CIMClient client, CIMObjectPath arrayCOP, Long raidId) throws Exception{

		ArrayList spList = null;
		Enumeration spInstances = null;
		try {
			spInstances = SMIArrayUtil.fetchSPInstances(client, arrayCOP);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrix - updateStoragePools ] Exception while fetching storage pool instances");
			e.printStackTrace();
		}
		if(spInstances != null){
			spList = new ArrayList();
			while(spInstances.hasMoreElements()){
				CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
				if(spInstance != null){
					CIMObjectPath spCOP = spInstance.getObjectPath();
					// The path is recorded before any property is read, so a pool whose properties
					// fail is still walked for volumes.
					spList.add(spCOP);
					String poolId = null;
					try {
						// A pool whose id cannot be read keeps null, which makes the Hashtable in
						// updateStoragePoolRow throw, so that pool's update returns false.
						poolId = spInstance.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while fetching the InstanceID property");
					}

					String primordial = "Not Available";
					try {
						primordial = spInstance.getProperty("Primordial").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while fetching the primordial property");
					}

    				//The total and remaining spaces are returned in bytes.
					String totalManagedSpace = null;
					double totalSizeInGB = 0;
					try {
						totalManagedSpace = spInstance.getProperty("TotalManagedSpace").getValue().toString();
						out.info("[ EMCSymmetrixUtil - updateStoragePools ] TotalManagedSpace = "+ totalManagedSpace);
						// Pool sizes must be whole byte counts; Long.parseLong rejects a decimal
						// or missing value and the GB figure stays 0.
						long totalsizeInBytes = Long.parseLong(totalManagedSpace);
						// Bytes to GB with three truncated decimals: 5368709120 bytes is exactly
						// 5.0, and 1000000000 bytes gives 0.931.
						long totalsizeInLong = (long)(((double)totalsizeInBytes/(1024*1024*1024))*1000);
						totalSizeInGB = (double)totalsizeInLong/1000;
						out.info("[ EMCSymmetrixUtil - updateStoragePools ] totalSizeInGB = "+ totalSizeInGB);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while fetching the TotalManagedSpace property");
						e.printStackTrace();
					}

					String remainingManagedSpace = null;
					double remainingSizeInGB = 0;
					try {
						remainingManagedSpace = spInstance.getProperty("RemainingManagedSpace").getValue().toString();
						out.info("[ EMCSymmetrixUtil - updateStoragePools ] RemainingManagedSpace = "+ remainingManagedSpace);
						long totalsizeInBytes = Long.parseLong(remainingManagedSpace);
						long totalsizeInLong = (long)(((double)totalsizeInBytes/(1024*1024*1024))*1000);
						remainingSizeInGB = (double)totalsizeInLong/1000;
						out.info("[ EMCSymmetrixUtil - updateStoragePools ] remainingCapacityInGB = "+ remainingSizeInGB);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while fetching the RemainingManagedSpace property");
						e.printStackTrace();
					}

					String poolOperationalStatus = "Not Available";
					// This fetch sits outside the try, so an exception from it leaves the method
					// and the remaining pools are not updated; a null result fails inside the try
					// below and leaves "Not Available".
					Vector operStatusVec = SMICommonUtil.getVectorValue(spInstance, "OperationalStatus");

                    try {
							Vector operStatusStringVec = new Vector();
							for(int i = 0 ; i < operStatusVec.size() ; i++){
								int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
								String operStatusStr = getEMCOperationalStatus(operStatus);
								operStatusStringVec.add(operStatusStr);
							}
							poolOperationalStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while fetching the OperationalStatus property");
						}

					try {
						// Sizes get a " GB" suffix here. The boolean result is not checked, so a
						// failed update shows only in the warning logged inside
						// updateStoragePoolRow.
						updateStoragePoolRow(raidId, poolId, totalSizeInGB+" GB", remainingSizeInGB+" GB", poolOperationalStatus);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateStoragePools ] Exception while adding Storage Pools");
						e.printStackTrace();
					}
				}
			}
		}
		return spList;
	}

	/**
	 * First-discovery counterpart of updateStoragePools. For each pool it reads name, id, sizes,
	 * status, description and auto-remove flag, and adds both a generic pool row and an
	 * array-specific pool row to one DataObject that is stored after the loop. Returns the pool
	 * paths for modelStorageVolumes, or null if the pool query failed.
	 */
	public ArrayList modelStoragePools(CIMClient client, CIMObjectPath arrayCOP, String arrayName, Object raidDeviceId) throws Exception {

		ArrayList spList = null;
        Enumeration spInstances = null;
		try {
			spInstances = SMIArrayUtil.fetchSPInstances(client, arrayCOP);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the associated Storage Pool instances");
			e.printStackTrace();
		}

		if(spInstances != null){
			// Created only when pools were fetched, so a failed query stores nothing and returns
			// null.
			DataObject spDataObject = DataAccess.constructDataObject();
			spList = new ArrayList();
			while(spInstances.hasMoreElements()){
				CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
				if(spInstance != null){
					CIMObjectPath spCOP = spInstance.getObjectPath();
					spList.add(spCOP);
					String poolName = null;
					try {
						// The pool name comes from a separate pool-number property, not from the
						// InstanceID used below as the row key.
						poolName = spInstance.getProperty("EMCPoolID").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the EMCPoolID property");
					}
                    String poolId = null;
					try {
						poolId = spInstance.getProperty("InstanceID").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the InstanceID property");
					}
                    
					String primordial = "Not Available";
					try {
						primordial = spInstance.getProperty("Primordial").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the primordial property");
					}

    				//The total and remaining spaces are returned in bytes.
					String totalManagedSpace = null;
					double totalSizeInGB = 0;
					try {
						totalManagedSpace = spInstance.getProperty("TotalManagedSpace").getValue().toString();
						out.info("[ EMCSymmetrixUtil - modelStoragePools ] TotalManagedSpace = "+ totalManagedSpace);
						long totalsizeInBytes = Long.parseLong(totalManagedSpace);
						long totalsizeInLong = (long)(((double)totalsizeInBytes/(1024*1024*1024))*1000);
						totalSizeInGB = (double)totalsizeInLong/1000;
						out.info("[ EMCSymmetrixUtil - modelStoragePools ] totalSizeInGB = "+ totalSizeInGB);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the TotalManagedSpace property");
						e.printStackTrace();
					}

					String remainingManagedSpace = null;
					double remainingSizeInGB = 0;
					try {
						remainingManagedSpace = spInstance.getProperty("RemainingManagedSpace").getValue().toString();
						out.info("[ EMCSymmetrixUtil - modelStoragePools ] RemainingManagedSpace = "+ remainingManagedSpace);
						long totalsizeInBytes = Long.parseLong(remainingManagedSpace);
						long totalsizeInLong = (long)(((double)totalsizeInBytes/(1024*1024*1024))*1000);
						remainingSizeInGB = (double)totalsizeInLong/1000;
						out.info("[ EMCSymmetrixUtil - modelStoragePools ] remainingCapacityInGB = "+ remainingSizeInGB);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the RemainingManagedSpace property");
						e.printStackTrace();
					}

					String poolOperationalStatus = "Not Available";
					Vector operStatusVec = SMICommonUtil.getVectorValue(spInstance, "OperationalStatus");

                    try {
							Vector operStatusStringVec = new Vector();
							for(int i = 0 ; i < operStatusVec.size() ; i++){
								int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
								String operStatusStr = getEMCOperationalStatus(operStatus);
								operStatusStringVec.add(operStatusStr);
							}
							poolOperationalStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the OperationalStatus property");
						}

					String desc = "Not Available";
					try {
						desc = spInstance.getProperty("ElementName").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the ElementName property");
					}

					String emcAutoRemove = "Not Available";
					try {
						emcAutoRemove = spInstance.getProperty("EMCAutoRemove").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while fetching the  EMCAutoRemove property");
					}

					try {
						// Both rows share raidDeviceId and poolId; if the generic row throws, the
						// array-specific row for that pool is skipped as well.
						SMIArrayUtil.addStoragePoolRow(spDataObject, raidDeviceId, poolId, poolName, totalSizeInGB+" GB", remainingSizeInGB+" GB", primordial);
						addStoragePool(spDataObject, raidDeviceId, poolId, emcAutoRemove, desc, poolOperationalStatus);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while adding Storage Pools");
						e.printStackTrace();
					}
				}
			}
			try {
				// One add for all pools; a failure here loses every pool row of this pass while
				// the path list is still returned.
				DataAccess.add(spDataObject);
			}
			catch(Exception e){
				out.warning("[ EMCSymmetrixUtil - modelStoragePools ] Exception while adding the DataObject");
				e.printStackTrace();
			}
		}
	return spList;
	}

	//Models the storage extents that are associated with the given disk drives
    //through the CIM_MediaPresent association.
	public void modelStorageExtents(CIMClient client, ArrayList diskList, Object raidDeviceId) throws Exception {

     // All extents of all disks go into this one DataObject, which is stored once after the loop.
     DataObject seDataObject = DataAccess.constructDataObject();
	 // diskList must hold CIMInstance elements, the kind modelDiskDrives returns.
	 for(int l = 0 ; l < diskList.size() ; l++){
		CIMInstance cimInst = (CIMInstance)diskList.get(l);
		CIMObjectPath diskCOP = cimInst.getObjectPath();
		Enumeration extentInstances = null;
		try {
			//We use the object for disk endpoint to scan for the extent associated,
			//using the MediaPresent association with role Antecedent and resultrole Dependent.
			extentInstances = SMICommonUtil.getAssociatedInstances(client, diskCOP, "CIM_MediaPresent", "CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching associated extent instances");
			e.printStackTrace();
		}

        if(extentInstances != null){
			while(extentInstances.hasMoreElements()){
				CIMInstance extentInstance = (CIMInstance)extentInstances.nextElement();
				if(extentInstance != null){
					extentInstance.getObjectPath();

					String extentId = null;
					try {
						extentId = extentInstance.getProperty("DeviceID").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the DeviceID property");
					}

					String isComposite = null;
					try {
						isComposite = extentInstance.getProperty("IsComposite").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the IsComposite property");
					}

					String isConcatenated = null;
					try {
						isConcatenated = extentInstance.getProperty("IsConcatenated").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the IsConcatenated property");
					}

					String isPrimordial = null;
					try {
						isPrimordial = extentInstance.getProperty("Primordial").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the isPrimordial property");
					}

					//This is the name of the device, taken from the Name property.
					String name = "Not Available";
					try {
						name = extentInstance.getProperty("Name").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the Name property");
					}

					String noOfBlocks = null;
					try {
						noOfBlocks = extentInstance.getProperty("NumberOfBlocks").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the NumberOfBlocks property");
					}

					String consumableBlocks = null;
					try {
						consumableBlocks  = extentInstance.getProperty("ConsumableBlocks").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the ConsumableBlocks property");
					}

					String blockSize = null;
					try {
						blockSize = extentInstance.getProperty("BlockSize").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while fetching the BlockSize property");
					}

					//This method is used to convert the block size in bytes to GB
					String totalSpace = null;
					try{
						// Uses the SMICommonUtil conversion rather than this class's
						// convertBytesIntoGB; the result is stored as text.
						totalSpace = SMICommonUtil.convertBytesIntoGB(noOfBlocks, blockSize) +"";
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while calculating the total space");
					}

					String configuredSpace = null;
					try {
						configuredSpace  = SMICommonUtil.convertBytesIntoGB(consumableBlocks, blockSize) +"";
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while calculating the configuredSpace property");
					}

					String extentStatus = "Not Available";
					try
					{
						// A missing or non-numeric status element fails the whole conversion and
						// leaves "Not Available".
						Vector smiVec = SMICommonUtil.getVectorValue(extentInstance, "ExtentStatus");
						Vector stringVec = new Vector();
						for(int i = 0 ; i < smiVec.size() ; i++){
							int smiStatus = Integer.parseInt(smiVec.get(i).toString());
							String smiStatusStr = SMIArrayUtil.getExtentStatus(smiStatus);
							stringVec.add(smiStatusStr);
						}
						extentStatus = SMICommonUtil.convertVectorToString(stringVec, ",");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while processing the ExtentStatus property");
					}

					try {
						// extentId is passed as read, including null when DeviceID could not be
						// fetched.
						addStorageExtent(seDataObject, raidDeviceId, extentId, name, extentStatus, totalSpace, configuredSpace);
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while adding the storage extent");
						e.printStackTrace();
					}
				}
			}
		}
	}
	    try {
			// Stores every extent row gathered above; a failure here loses all of them and is only
			// logged.
			DataAccess.add(seDataObject);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelStorageExtents ] Exception while adding the Storage Extent DO");
			e.printStackTrace();
		}
	 }


	/**
	 * Walks each pool path from updateStoragePools to its volumes, then each volume to its view
	 * instances, and rewrites capacity and status with two updates per view. Nothing is returned;
	 * failures are logged and skipped per pool, volume or view.
	 */
	public void updateStorageVolumes(CIMClient client, ArrayList spList, Long raidId) throws Exception {

	    for(int k = 0 ; k < spList.size() ; k++){
			CIMObjectPath spCOP = (CIMObjectPath)spList.get(k);
			Enumeration volumeInstances = null;
			try {
				// A failed volume query for one pool skips only that pool.
				volumeInstances = SMIArrayUtil.fetchSVInstances(client,spCOP);
			}
			catch(Exception e){
				out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching storage volume instances");
				e.printStackTrace();
			}
			if(volumeInstances != null){
				while(volumeInstances.hasMoreElements()){
					CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
					if(volumeInstance != null){
						CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
						Enumeration vvInstances = null;
						try {
							// View instances supply every value written below; the volume instance
							// serves only as the start of this association.
							vvInstances = SMICommonUtil.getAssociatedInstances(client, volumeCOP, "SNIA_BaseInstance", "SNIA_VolumeView", null, null, false, false, null);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the associated VolumeView Instances");
							e.printStackTrace();
						}

						if(vvInstances != null){
							while(vvInstances.hasMoreElements()){
								CIMInstance vvInstance = (CIMInstance)vvInstances.nextElement();
								if(vvInstance != null){
									String volumeId = "Not Available";
									try {
										volumeId = vvInstance.getProperty("SSInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SSInstanceId property");
									}

									String spId = "Not Available";
									try {
										spId = vvInstance.getProperty("SPInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SPInstanceID property");
									}

									//This is in bytes and so convert it to GBs instead.
									String spSpaceConsumed = null;
									try {
										// Assigned before parsing, so a value that is present but
										// not numeric is stored as read, while a missing property
										// leaves null.
										spSpaceConsumed = vvInstance.getProperty("AFSPSpaceConsumed").getValue().toString();
										double spaceConsumedInBytes = Double.parseDouble(spSpaceConsumed.trim());
										// Example: 2147483648 bytes give 2.0, stored as "2.0GB"
										// with no space, unlike the " GB" suffix used for total
										// and configured space below.
										long totSizeGbLong = (long)((spaceConsumedInBytes/(1024*1024*1024))*1000);
										double result = (double)totSizeGbLong/1000;
										spSpaceConsumed = result + "GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the AFSPSpaceConsumed property");
									}

									String raidLevel = "Not Available";
									try {
										raidLevel = vvInstance.getProperty("SSElementName").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SSElementName property");
									}
									
									String consumableBlocks = null;
									try {
										consumableBlocks = vvInstance.getProperty("SVConsumableBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SVConsumableBlocks property");
									}

									String noOfBlocks = null;
									try {
										noOfBlocks = vvInstance.getProperty("SVNumberOfBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SVNumberOfBlocks property");
									}

									String blockSize = null;
									try {
										blockSize = vvInstance.getProperty("SVBlockSize").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SVBlockSize property");
									}

									//This method is used to convert the block size in bytes to GB
									String totalSpace = "Not Available";
									try{
										// convertBytesIntoGB does not throw, so a missing block
										// count gives "0.0 GB" rather than the "Not Available"
										// default.
										totalSpace = convertBytesIntoGB(noOfBlocks, blockSize) +" GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while calculating the totalspace");
									}

									String configuredSpace = "Not Available";
									try {
										configuredSpace  = convertBytesIntoGB(consumableBlocks, blockSize) +" GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the configuredSpace property");
									}
                                    
									String volumeOperStatus = "Not Available";
									try
									{
										// Same mapping as for disk views: each code becomes a
										// label through the status mapper, and a null vector keeps
										// "Not Available".
										Vector operStatusVec = SMICommonUtil.getVectorValue(vvInstance,"SVOperationalStatus");
										
										if(operStatusVec != null){
											Vector operStatusStringVec = new Vector();
											for(int i = 0 ; i < operStatusVec.size() ; i++){
												int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
												String operStatusStr = getEMCOperationalStatus(operStatus);
												operStatusStringVec.add(operStatusStr);
											}
											volumeOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec,",");
										}
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while fetching the SVOperationalStatus");
									}

									//Update the capacity and status of the volume
									try {
										// The generic volume row gets total space and status, the
										// array-specific row gets consumed and configured space
										// and the level label; if the first call throws, the
										// second is skipped.
										SMIArrayUtil.updateStorageVolumeSpace(raidId,volumeId,totalSpace,volumeOperStatus);
										updateStorageVolumeRow(raidId,volumeId,spSpaceConsumed,configuredSpace,raidLevel);
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - updateStorageVolumes ] Exception while updating storage volumes");
										e.printStackTrace();
									}
								}
							}
				        }
		            }
		        }
         	}
		}
	}
 

	/**
	 * First-discovery counterpart of updateStorageVolumes. For every view of every volume of every
	 * pool it adds a generic volume row and an array-specific volume row to one DataObject, stored
	 * once after all pools. Most values come from the view, while format, composite, mapped,
	 * attributes, primordial, caption, WWN and access come from the volume instance.
	 */
	public void modelStorageVolumes(CIMClient client, ArrayList spList, Object raidDeviceId) throws Exception {

        // Shared by all pools, so every volume row is stored by the single DataAccess.add at the
        // end.
        DataObject svDataObject = DataAccess.constructDataObject();
	    for(int k = 0 ; k < spList.size() ; k++){
			CIMObjectPath spCOP = (CIMObjectPath)spList.get(k);
			Enumeration volumeInstances = null;
			try {
				volumeInstances = SMIArrayUtil.fetchSVInstances(client,spCOP);
			}
			catch(Exception e){
				out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the associated Storage Volume Instances");
				e.printStackTrace();
			}
			if(volumeInstances != null){
				while(volumeInstances.hasMoreElements()){
					CIMInstance volumeInstance = (CIMInstance)volumeInstances.nextElement();
					if(volumeInstance != null){
						CIMObjectPath volumeCOP = volumeInstance.getObjectPath();
						Enumeration vvInstances = null;
						try {
							vvInstances = SMICommonUtil.getAssociatedInstances(client, volumeCOP, "SNIA_BaseInstance", "SNIA_VolumeView", null, null, false, false, null);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the associated VolumeView Instances");
							e.printStackTrace();
						}

						if(vvInstances != null){
							while(vvInstances.hasMoreElements()){
								CIMInstance vvInstance = (CIMInstance)vvInstances.nextElement();
								if(vvInstance != null){
									String volumeId = "Not Available";
									try {
										volumeId = vvInstance.getProperty("SSInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SSInstanceId property");
									}

									String spId = "Not Available";
									try {
										spId = vvInstance.getProperty("SPInstanceID").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SPInstanceID property");
									}
                                    
									String volumeName = "Not Available";

									try {
										volumeName = vvInstance.getProperty("SVElementName").getValue().toString().replaceAll("\"","");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVElementName property");
									}
									//This is in bytes and so convert it to GBs instead.
									String spSpaceConsumed = null;
									try {
										spSpaceConsumed = vvInstance.getProperty("AFSPSpaceConsumed").getValue().toString();
										double spaceConsumedInBytes = Double.parseDouble(spSpaceConsumed.trim());
										long totSizeGbLong = (long)((spaceConsumedInBytes/(1024*1024*1024))*1000);
										double result = (double)totSizeGbLong/1000;
										spSpaceConsumed = result + "GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the AFSPSpaceConsumed property");
									}

									String raidLevel = "Not Available";
									try {
										raidLevel = vvInstance.getProperty("SSElementName").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SSElementName property");
									}

									String consumableBlocks = null;
									try {
										consumableBlocks = vvInstance.getProperty("SVConsumableBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVConsumableBlocks property");
									}

									String noOfBlocks = null;
									try {
										noOfBlocks = vvInstance.getProperty("SVNumberOfBlocks").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVNumberOfBlocks property");
									}

									String blockSize = null;
									try {
										blockSize = vvInstance.getProperty("SVBlockSize").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVBlockSize property");
									}

									//This method is used to convert the block size in bytes to GB
									String totalSpace = "Not Available";
									try{
										totalSpace = convertBytesIntoGB(noOfBlocks, blockSize) +" GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while calculating the totalspace");
									}

									String configuredSpace = "Not Available";
									try {
										configuredSpace  = convertBytesIntoGB(consumableBlocks, blockSize) + " GB";
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the configuredSpace property");
									}

									//This property is used to indicate the number of failures the volume can
									//suffer and continue functioning.
									int dataRedundancy = -1;
									try {
										dataRedundancy = Integer.parseInt(vvInstance.getProperty("SVDataRedundancy").getValue().toString());
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVDataRedundancy property");
									}

									//This property shows how the StorageVolume can withstand failures at the
									//packaging level: such as drive enclosure, bus, etc.
									int packageRedundancy = -1;
									try {
										packageRedundancy = Integer.parseInt(vvInstance.getProperty("SVPackageRedundancy").getValue().toString());
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVPackageRedundancy property");
									}

									String dataFormat = "Not Available";
									try {
										dataFormat = volumeInstance.getProperty("EMCDataFormat").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the EMCDataFormat property");
									}

									String isComposite = "Not Available";
									try {
										isComposite = volumeInstance.getProperty("IsComposite").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the IsComposite property");
									}

									//This indicates whether or not the volume is mapped to some cntlr port.
									String isMapped = "Not Available";
									try {
										isMapped = volumeInstance.getProperty("EMCIsMapped").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the EMCIsMapped property");
									}

									//This indicates the special attributes of this volume.
									String volumeAttributes = "Not Available";
									try {
										// The attribute descriptions are joined with commas and
										// every double quote is removed; any failure leaves "Not
										// Available".
										volumeAttributes = SMICommonUtil.convertVectorToString(SMICommonUtil.getVectorValue(volumeInstance, "EMCVolumeAttributesDescription"), ",").replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the EMCVolumeAttributes property");
									}

									String isPrimordial = "Not Available";
									try {
										isPrimordial = volumeInstance.getProperty("Primordial").getValue().toString();
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the Primordial property");
									}

									String caption = "Not Available";
									try {
										caption = volumeInstance.getProperty("Caption").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the Caption property");
									}

									String wwn = "Not Available";
									try {
										wwn = volumeInstance.getProperty("EMCWWN").getValue().toString().replaceAll("\"", "");
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the EMCWWN property");
									}

									String access = "Not Available";
									try {
										// The numeric access code is turned into text by
										// SMIArrayUtil.getMediaAccess before storing.
										access = SMIArrayUtil.getMediaAccess(Integer.parseInt(volumeInstance.getProperty("Access").getValue().toString()));
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the Access property");
									}
									
									String volumeOperStatus = "Not Available";
									try
									{
										Vector operStatusVec = SMICommonUtil.getVectorValue(vvInstance,"SVOperationalStatus");
										
										if(operStatusVec != null){
											Vector operStatusStringVec = new Vector();
											for(int i = 0 ; i < operStatusVec.size() ; i++){
												int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
												String operStatusStr = getEMCOperationalStatus(operStatus);
												operStatusStringVec.add(operStatusStr);
											}
											volumeOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec,",");
										}
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while fetching the SVOperationalStatus");
									}

									//Add a new row to the StorageVolume representative table
									try {

										// The generic row is added first, with total space, status
										// and pool id; if it throws, the array-specific row for
										// this view is skipped as well.
										SMIArrayUtil.addStorageVolumeRow(svDataObject,raidDeviceId,volumeId,access,totalSpace,volumeOperStatus,spId);
									    addStorageVolume(svDataObject, raidDeviceId, volumeId, spId, spSpaceConsumed, configuredSpace, raidLevel, dataRedundancy, packageRedundancy, dataFormat, isComposite, isMapped, isPrimordial, volumeAttributes, caption, wwn);
									}
									catch(Exception e){
										out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while adding the storage volume");
										e.printStackTrace();
									}
								}
							}
				        }
		            }
		        }
         	}
		}

		try {
			// One add stores all volume rows; on failure none are stored and the method still
			// returns normally.
			DataAccess.add(svDataObject);
		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelStorageVolumes ] Exception while modelling the storage volume");
			e.printStackTrace();
		}
	}

	/**
	 * This method updates the status, availability and status events
	 * of the FC ports associated with the given controller.
	 */

	public void updateCtlrPorts(CIMClient client, CIMObjectPath ctlrCOP, String arrayName, String ctlrName ,TopoAPI topoApi) throws Exception {

		// Most failures are logged per port, but the old-severity lookup below runs outside any
		// try, so its exceptions reach the caller.
		Enumeration fcPortInstances = null;
		try {
			//Fetch the FC ports having systemdevice associations with the controller system.
			fcPortInstances = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_SystemDevice", "CIM_FCPort", "GroupComponent",
								"PartComponent", false, false, null);

		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - updateCtlrPorts ] Exception while fetching associated controller ports");
			e.printStackTrace();
		}

		// Each port found through the system-device association is handled on its own: status row,
		// availability mark, then an event if the severity changed.
		if(fcPortInstances != null){
			while(fcPortInstances.hasMoreElements()){
				CIMInstance fcPortInstance = (CIMInstance)fcPortInstances.nextElement();
				if(fcPortInstance != null){
					fcPortInstance.getObjectPath();
					String ctlrPortName = "Not Available";
					try {
						// The port's DeviceID is both its MO name and the source of its events,
						// the same key modelCtlrPorts used when creating it.
						ctlrPortName = fcPortInstance.getProperty("DeviceID").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateCtlrPorts ] Exception while trying to fetch EMCPortName property");
					}

					String portOperStatus = "Not Available";
					try {
						Vector operStatusVec = SMICommonUtil.getVectorValue(fcPortInstance, "OperationalStatus");
						Vector operStatusStringVec = new Vector();

						for(int j = 0 ; j < operStatusVec.size() ; j++){
							int operStatus = Integer.parseInt(operStatusVec.get(j).toString());
							// Port codes are mapped with SMIArrayUtil.getPortOperationalStatus,
							// not with this class's status mapper.
							String operStatusStr = SMIArrayUtil.getPortOperationalStatus(operStatus);
							operStatusStringVec.add(operStatusStr);
						}

						portOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateCtlrPorts ] Exception while trying to fetch OperationalStatus property");
					}

					try {
						// The port's device id is looked up from its MO name; a failure here only
						// prints the trace, with no warning, and the method continues.
						SMIArrayUtil.updatePortStatus(SANDBUtil.getDeviceIdFromMOName(ctlrPortName),portOperStatus);
					}
					catch(Exception e){
						e.printStackTrace();
					}

					// Availability is set both ways on every poll, so a port becomes available
					// again once its status text holds none of the words isAvailable looks for.
					try {
						//If the OperationalStatus property of the port contains the following
                        //state(s), mark it as unavailable else mark it as available
						if(!isAvailable(portOperStatus)){
							SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName, false);
						}
						else {
							// Marked available explicitly, which reverses an earlier unavailable
							// mark.
							SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName, true);
						}
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateCtlrPorts ] Exception while trying to update availability status of FC Port");
						e.printStackTrace();
					}

					//Update the situation table
					String ctlrPortSource = ctlrPortName;
					// The entity is the port name plus "_STATE", matching the entity
					// modelCtlrPorts used for its first event, so old and new severities refer to
					// the same record.
					String ctlrPortEntity = ctlrPortSource + "_STATE";
					// The condition below treats -1 as no earlier severity on record for this
					// source and entity.
					int ctlrPortOldSeverity = SANDBUtil.getOldSeverity(ctlrPortSource,ctlrPortEntity);
					int ctlrPortCurSeverity = getSeverityFromOperStatus(portOperStatus);

					//Generate event depending on the old and current
                    //severities.
					if(((ctlrPortOldSeverity == -1) && (ctlrPortCurSeverity != 5))
							|| (((ctlrPortOldSeverity != -1) && (ctlrPortCurSeverity != ctlrPortOldSeverity))))
					{
						// An event is raised when there is no earlier record and the severity is
						// not 5, or when a record exists and the severity changed in either
						// direction. Example: old 4 and current 5 raises an event; old -1 and
						// current 5, or old 2 and current 2, raises none.
						String ctlrPortEventMessage = "Controller Port Operational Status - "+ portOperStatus;
						SMICommonUtil.generateStatusEvent(ctlrPortCurSeverity,ctlrPortEventMessage,ctlrPortSource,ctlrPortEntity,"RAIDControllerPort");
					}
				}
			}
		}
	}
	
	

	/**
	 * Creates each FC port of one controller: a topology object under the controller, an
	 * availability entry, one DataObject per port holding its managed-object, port,
	 * controller-port, FC info, FC port and array-specific rows, and an event when the severity is
	 * not 5. ctlrName must already name a stored controller, because the controller's device id is
	 * looked up from it.
	 */
	public void modelCtlrPorts(CIMClient client, CIMObjectPath ctlrCOP, String arrayName, String ctlrName, TopoAPI topoApi) throws Exception {

		Enumeration fcPortInstances = null;
		try {
			fcPortInstances = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_SystemDevice","CIM_FCPort", "GroupComponent",
								"PartComponent", false, false, null);

		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch associated ctlr port instances");
			e.printStackTrace();
		}

		if(fcPortInstances != null){
			while(fcPortInstances.hasMoreElements()){
				CIMInstance fcPortInstance = (CIMInstance)fcPortInstances.nextElement();
				if(fcPortInstance != null){
					fcPortInstance.getObjectPath();
					String ctlrPortName = "Not Available";
                    try {
						ctlrPortName = fcPortInstance.getProperty("DeviceID").getValue().toString().replaceAll("\"","");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch EMCPortName property");
					}

					String ctlrPortDisplayName = "Not Available";
                    try {
						// The display name is read from "DeviceId" in this exact spelling,
						// separately from the "DeviceID" read above.
						ctlrPortDisplayName = fcPortInstance.getProperty("DeviceId").getValue().toString().replaceAll("\"","");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch DeviceId property");
					}

					String portNumber = "Not Available";
					try {
						portNumber = fcPortInstance.getProperty("PortNumber").getValue().toString();
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch PortNumber property");
					}

					String portWWN = "Not Available";
					try {
						portWWN = SMIArrayUtil.getFormattedWwnString(fcPortInstance.getProperty("PermanentAddress").getValue().toString().replaceAll("\"", ""));
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch PermanentAddress property");
					}

					String supportedFC4Types = "Not Available";
					try {
						// Each supported FC-4 code is parsed and mapped to a name; a code that
						// fails to parse is dropped silently, so the joined list holds only the
						// codes that mapped.
						Vector fc4TypeVec = SMICommonUtil.getVectorValue(fcPortInstance, "SupportedFC4Types");
						Vector fc4TypeStrVec = new Vector();

						for(int j = 0 ; j < fc4TypeVec.size() ; j++){
							int index = -1;
							String fc4TypeStr = null;
							// Double quotes are removed first because Integer.parseInt would
							// reject a number still wrapped in them.
							fc4TypeStr = fc4TypeVec.get(j).toString().replaceAll("\"","");

							try {
								if(fc4TypeStr != null){
									index  = Integer.parseInt(fc4TypeStr);
									fc4TypeStr = SMICommonUtil.getFC4Type(index);
									fc4TypeStrVec.add(fc4TypeStr);
								}
							}
							catch(Exception e){}
						}

						supportedFC4Types = SMICommonUtil.convertVectorToString(fc4TypeStrVec, ",");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch SupportedFC4Types property");
					}

					String activeFC4Types = "Not Available";
					try {
						Vector fc4TypeVec = SMICommonUtil.getVectorValue(fcPortInstance, "ActiveFC4Types");
						Vector fc4TypeStrVec = new Vector();

						for(int j = 0 ; j < fc4TypeVec.size() ; j++){
							int index = -1;
							String fc4TypeStr = null;
							fc4TypeStr = fc4TypeVec.get(j).toString().replaceAll("\"","");

							try {
								if(fc4TypeStr != null){
									index  = Integer.parseInt(fc4TypeStr);
									fc4TypeStr = SMICommonUtil.getFC4Type(index);
									fc4TypeStrVec.add(fc4TypeStr);
								}
							}
							catch(Exception e){}
						}

						activeFC4Types = SMICommonUtil.convertVectorToString(fc4TypeStrVec, ",");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch ActiveFC4Types property");
					}

					String portOperStatus = "Not Available";
					try {
						Vector operStatusVec = SMICommonUtil.getVectorValue(fcPortInstance, "OperationalStatus");
						Vector operStatusStringVec = new Vector();

						for(int j = 0 ; j < operStatusVec.size() ; j++){
							int operStatus = Integer.parseInt(operStatusVec.get(j).toString());
							String operStatusStr = SMIArrayUtil.getPortOperationalStatus(operStatus);
							operStatusStringVec.add(operStatusStr);
						}

						portOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch OperationalStatus property");
					}

					String portType = "Not Available";
					try {
						// The port type code is mapped to text by SMICommonUtil.getPortType; any
						// failure leaves "Not Available".
						portType = SMICommonUtil.getPortType(Integer.parseInt(fcPortInstance.getProperty("PortType").getValue().toString()));
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch PortType property");
					}

					//This is the speed of the instance in bits/second. Express in terms of Gb.
					String portSpeed = "Not Available";
					try {
						portSpeed = fcPortInstance.getProperty("Speed").getValue().toString();
						// Speed is read in bits per second and converted to Gb; the unit "Gb/s" is
						// stored in its own column by addPortRow below.
						portSpeed = SMICommonUtil.getGbFromBits(portSpeed) +"";
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch Speed property");
					}

					int emcAdapterNumber = -1;
					try {
						// -1 means the adapter number could not be read or parsed.
						emcAdapterNumber = Integer.parseInt(fcPortInstance.getProperty("EMCAdapterNumber").getValue().toString());
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch EMCAdapterNumber property");
					}

					String portProtocol = "Not Available";
					try {
						portProtocol = fcPortInstance.getProperty("EMCIOState").getValue().toString().replaceAll("\"", "");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch EMCIOState property");
					}

					String linkTechnology = "Not Available";
					try {
						linkTechnology = SMICommonUtil.getLinkTechnology(Integer.parseInt(fcPortInstance.getProperty("LinkTechnology").getValue().toString()));
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to fetch LinkTechnology property");
					}

					// If DeviceID could not be read, the port is modelled under the name "Not
					// Available".
					if(ctlrPortName != null){
						ManagedObject ctlrPortMO = new ManagedObject();
						ctlrPortMO.setName(ctlrPortName);
						ctlrPortMO.setDisplayName(ctlrPortDisplayName);
						// The parent key is the controller name, so the port sits under its
						// controller in the topology.
						ctlrPortMO.setParentKey(ctlrName);
						ctlrPortMO.setUserProperty("modelId","34");
						ctlrPortMO.setType("RAIDControllerPort");
						ctlrPortMO.setStatusPollEnabled(false);
						try {
							topoApi.addObject(ctlrPortMO);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while adding fc port topo object");
							e.printStackTrace();
						}

						try	{
							// Every new port gets an initial availability entry, and is marked
							// unavailable only when isAvailable rejects its status text.
							SANAvailabilityAPI.getInstance().initialEntry(ctlrPortName, System.currentTimeMillis());
							if(!isAvailable(portOperStatus)){
								SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName, false);
							}
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to update availability status of FC Port");
							e.printStackTrace();
						}

						// One DataObject per port, so a failure while storing one port's rows
						// leaves the other ports unaffected.
						DataObject ctlrPortSanObject = DataAccess.constructDataObject();

                        try {
							Object portDeviceId = null;
							try {
								// Must come first: it returns the device id that keys every other
								// row for this port. If it fails, portDeviceId stays null and the
								// rows below are still tried with null.
								portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrPortSanObject, ctlrPortName,"NULL", "Not Available",  System.currentTimeMillis() +"");
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while modelling port managed object");
								e.printStackTrace();
							}

						    // Outside the inner try, so a lookup failure skips all port rows and
						    // the event and lands in the outer catch.
						    Long ctlrId = SANDBUtil.getDeviceIdFromMOName(ctlrName);

                            try {
								// The port number gets +"" to make it a String, and "Gb/s" is the
								// unit passed with the converted speed.
								SANDBUtil.addPortRow(ctlrPortSanObject, portDeviceId, portNumber+"", portOperStatus, 
													portSpeed, "Gb/s");
    							SANDBUtil.addRaidControllerPortRow(ctlrPortSanObject, ctlrId, portDeviceId);
    							SANDBUtil.addFcInfoRow(ctlrPortSanObject, portDeviceId, portWWN, ctlrPortName, arrayName, "Storage System");
    							SANDBUtil.addFcPortRow(ctlrPortSanObject, portDeviceId, "Not Available", portType);
    							addRaidCtlrPort(ctlrPortSanObject, portDeviceId, emcAdapterNumber, portProtocol, activeFC4Types,
    								supportedFC4Types, linkTechnology);

    							// All rows for this port are stored together; an earlier failure
    							// in this try skips the add entirely.
    							DataAccess.add(ctlrPortSanObject);
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while modelling the FC Port");
								e.printStackTrace();
							}

                            int ctlrPortSeverity = getSeverityFromOperStatus(portOperStatus);
							// On first modelling only a severity other than 5 raises an event;
							// updateCtlrPorts later compares new severities with the recorded one.
							if(ctlrPortSeverity != 5){

								String ctlrPortEntity = ctlrPortName + "_STATE";
								String ctlrPortEventMessage = "Controller Port Operational Status : "+portOperStatus;
								try {
									SMICommonUtil.generateStatusEvent(ctlrPortSeverity, ctlrPortEventMessage, ctlrPortName, ctlrPortEntity, "RAIDControllerPort");
								}
								catch(Exception e){
									out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while trying to generate port status event");
									e.printStackTrace();
								}
							}
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrPorts ] Exception while modelling controller port");
							e.printStackTrace();
						}
					}
				}
			}
		}
	}


    /**
     * This method updates the status of the storage processors of the array
     * and their ports, and returns the object paths of all associated components.
     */

	public ArrayList updateCtlrAndPorts(CIMClient client, CIMObjectPath arrayCOP, String arrayName, Long raidIdInLong, TopoAPI topoApi) throws Exception {

		// Null when the component query fails; an empty list means the array has no components.
		ArrayList componentList = null;
		Enumeration ctlrInstances = null;
		// The array's component computer systems are fetched once; only those with the
		// storage-processor class name are updated, but every one goes into the returned list.
		try {
			//Fetch the systems having componentcs associations with the array.
			ctlrInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ComponentCS", "CIM_ComputerSystem",
								"GroupComponent", "PartComponent", false, false, null);

		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while fetching associated controllerinstances");
			e.printStackTrace();
		}

		if(ctlrInstances != null){
			componentList = new ArrayList();
			while(ctlrInstances.hasMoreElements()){
				CIMInstance ctlrInstance = (CIMInstance)ctlrInstances.nextElement();
				if(ctlrInstance != null){
					CIMObjectPath ctlrCOP = ctlrInstance.getObjectPath();
                    String ccName = null;
					try {
						// ccName stays null if the property cannot be read, and the indexOf below
						// then throws out of this method.
						ccName = ctlrInstance.getProperty("CreationClassName").getValue().toString().replaceAll("\"","");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to fetch CreationClassName property");
					}

                    // Only components whose CreationClassName contains this class string are
                    // treated as controllers.
                    if(ccName.indexOf("Symm_StorageProcessorSystem") != -1){
						String ctlrName = "Not Available";
						try {
							ctlrName = ctlrInstance.getProperty("Name").getValue().toString().replaceAll("\"","");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to fetch EMCAdapterName property");
						}

						String ctlrStatus = "Not Available";
						try {
							Vector operStatusVec = SMICommonUtil.getVectorValue(ctlrInstance, "OperationalStatus");
							Vector operStatusStringVec = new Vector();
							for(int i = 0 ; i < operStatusVec.size() ; i++){
								int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
								String operStatusStr = getEMCOperationalStatus(operStatus);
								operStatusStringVec.add(operStatusStr);
								}
							ctlrStatus = SMICommonUtil.convertVectorToString(operStatusStringVec,",");
							}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to fetch OperationalStatus property");
							}
						
						// A controller counts as available only when its joined status contains
						// the "Online" label of code 32769; a status of "OK" alone marks it
						// unavailable.
						try {
						    //If the OperationalStatus of the controller does not contain Online,
	                        //mark it as unavailable else mark it as available
							if(ctlrStatus.indexOf("Online") == -1){
								SANAvailabilityAPI.getInstance().setAvailable(ctlrName, false);
							}
							else {
								SANAvailabilityAPI.getInstance().setAvailable(ctlrName, true);
							}
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while updating the availability status of the controller");
							e.printStackTrace();
						}  
						
						// Unlike the port update, the controller raises an event on every poll
						// whose severity is not 5, with no comparison against an earlier severity.
						int ctlrSeverity = getSeverityFromOperStatus(ctlrStatus);
						if(ctlrSeverity != 5){

							// The fixed entity "OPERATIONAL-STATE" matches the one
							// modelCtlrAndPorts uses for controller events.
							String entity = "OPERATIONAL-STATE";
							String eventMessage = "Storage Processor Operational Status - "+ ctlrStatus;
							try {
								SMICommonUtil.generateStatusEvent(ctlrSeverity,eventMessage,ctlrName,entity,"RAIDController");
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to generate a controller event");
								e.printStackTrace();
							}
						}
						
						try{
							// The controller's device id is looked up from its MO name before the
							// status is written.
							SMIArrayUtil.updateControllerStatus(SANDBUtil.getDeviceIdFromMOName(ctlrName), ctlrStatus);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to generate controller status");
							e.printStackTrace();
						}

						try	{
							// Ports are updated after the controller; their failures are logged
							// here and do not stop the next component.
							updateCtlrPorts(client, ctlrCOP, arrayName, ctlrName, topoApi);
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - updateCtlrAndPorts ] Exception while trying to model associated controller ports");
							e.printStackTrace();
						}
					}

					//load the list of components.
					componentList.add(ctlrCOP);
				}
			}
		}
		// Holds the path of every component, controller or not, for updateDiskDrives to scan for
		// drives.
		return componentList;
	}

	
	/**
	 * This method models the Controllers of the RAID device
	 * and their ports.
	 */
	public ArrayList modelCtlrAndPorts(CIMClient client, CIMObjectPath arrayCOP, String arrayName,Object raidDeviceId, TopoAPI topoApi) throws Exception {

		// Null if the query fails; otherwise holds every component path for modelDiskDrives.
		ArrayList componentList = null;
		Enumeration ctlrInstances = null;
		try {
			// Same component query as updateCtlrAndPorts, so both methods walk the same systems.
			ctlrInstances = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ComponentCS", "CIM_ComputerSystem",
								"GroupComponent", "PartComponent", false, false, null);

		}
		catch(Exception e){
			out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch associated component instances");
			e.printStackTrace();
		}

		if(ctlrInstances != null){
			componentList = new ArrayList();
			while(ctlrInstances.hasMoreElements()){
				CIMInstance ctlrInstance = (CIMInstance)ctlrInstances.nextElement();
				if(ctlrInstance != null){
					CIMObjectPath ctlrCOP = ctlrInstance.getObjectPath();

                    //Check for creationclassName - get the local property
					String ccName = null;
					try{
						ccName = ctlrInstance.getProperty("CreationClassName").getValue().toString().replaceAll("\"","");
					}
					catch(Exception e){
						out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch CreationClassName property");
					}

                    // Components that are not controllers are not modelled here but are still
                    // added to the returned list after this block.
                    if(ccName.indexOf("Symm_StorageProcessorSystem") != -1){
						String ctlrName = "Not Available";
						try {
							ctlrName = ctlrInstance.getProperty("Name").getValue().toString().replaceAll("\"","");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCAdapterName property");
						}
						
						String ctlrDisplayName = "Not Available";
						try {
							// The display name is read from the same Name property as ctlrName, so
							// both hold the same text.
							ctlrDisplayName = ctlrInstance.getProperty("Name").getValue().toString().replaceAll("\"","");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch Name propeerty");
						}

						int ctlrNumber = -1;
						try {
							ctlrNumber = Integer.parseInt(ctlrInstance.getProperty("EMCAdapterNumber").getValue().toString());
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCAdapterNumber property");
						}

						int noOfCtlrPorts = -1;
						try {
							noOfCtlrPorts = Integer.parseInt(ctlrInstance.getProperty("EMCNumPorts").getValue().toString());
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCNumPorts property");
						}

						String ctlrProtocol = "Not Available";
						try {
							ctlrProtocol = getEMCProtocol(Integer.parseInt(ctlrInstance.getProperty("EMCProtocol").getValue().toString()));
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCProtocol property");
						}

						int emcSlotNumber = -1;
						try {
							emcSlotNumber = Integer.parseInt(ctlrInstance.getProperty("EMCSlotNumber").getValue().toString());
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCSlotNumber property");
						}

						int emcReadCacheSize = -1;
						try {
							emcReadCacheSize = Integer.parseInt(ctlrInstance.getProperty("EMCReadCacheSize").getValue().toString());
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCReadCacheSize property");
						}

						int emcWriteCacheSize = -1;
						try {
							emcWriteCacheSize = Integer.parseInt(ctlrInstance.getProperty("EMCWriteCacheSize").getValue().toString());
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch EMCWriteCacheSize property");
						}

						Vector roleVec = null;
						try {
							// The roles array is joined with commas below; an empty catch keeps
							// "Not Available" if the vector is null or joining fails.
							roleVec = SMICommonUtil.getVectorValue(ctlrInstance, "Roles");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch Roles property");
						}

						String role = "Not Available";
						try {
						role = SMICommonUtil.convertVectorToString(roleVec, ",");
						} catch(Exception e){}

						String ctlrStatus = "Not Available";
						try {
							Vector operStatusVec = SMICommonUtil.getVectorValue(ctlrInstance, "OperationalStatus");
							Vector operStatusStringVec = new Vector();
							for(int i = 0 ; i < operStatusVec.size() ; i++){
								int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
								String operStatusStr = getEMCOperationalStatus(operStatus);
								operStatusStringVec.add(operStatusStr);
							}
							ctlrStatus = SMICommonUtil.convertVectorToString(operStatusStringVec,",");
						}
						catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch OperationalStatus property");
						}

						String ctlrDescription = "Not Available";
						try {
						ctlrDescription = ctlrInstance.getProperty("Caption").getValue().toString().replaceAll("\"","");
						} catch(Exception e){
							out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to fetch Caption property");
						}

						if(ctlrName != null){
							//Model the controller MO
							ManagedObject ctlrMO = new ManagedObject();
							// The controller's Name is its MO name and the array is its topology
							// parent, so ports added later under ctlrName sit beneath it.
							ctlrMO.setName(ctlrName);
							ctlrMO.setDisplayName(ctlrDisplayName);
							ctlrMO.setParentKey(arrayName);
							ctlrMO.setType("RAIDController");
							// Marked as a container because its ports are added with this name as
							// their parent key.
							ctlrMO.setIsContainer(true);
							ctlrMO.setUserProperty("modelId","34");
							ctlrMO.setStatusPollEnabled(false);
							try {
								topoApi.addObject(ctlrMO);
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while creating a topo object");
								e.printStackTrace();
							}

							// The generic controller rows go in their own DataObject and are
							// stored before the port modelling that looks this controller up by
							// name.
							DataObject ctlrSanObject = DataAccess.constructDataObject();
							Object ctlrDeviceId = null;
							try
							{
								// The returned device id keys both the generic controller row and
								// the later array-specific row; if this throws, ctlrDeviceId stays
								// null for that later row.
								ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrSanObject, ctlrName, "NULL", "Not Available", System.currentTimeMillis() +"");
								// The port count is stored as text, "-1" when it could not be
								// read, and the remaining fields get "Not Available".
								SANDBUtil.addRaidControllerRow(ctlrSanObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrStatus, noOfCtlrPorts+"", "Not Available", "Not Available", "Not Available", "Not Available");
								DataAccess.add(ctlrSanObject);
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while modelling raid controller");
								e.printStackTrace();
							}
							
							try	{
								// Every new controller gets an initial availability entry and is
								// then marked unavailable unless its status contains "Online".
								SANAvailabilityAPI.getInstance().initialEntry(ctlrName, System.currentTimeMillis());
								if(ctlrStatus.indexOf("Online") == -1){
									SANAvailabilityAPI.getInstance().setAvailable(ctlrName, false);
								}
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while updating the availability status of the controller");
								e.printStackTrace();
							}
						
							// First-time event only when the severity is not the default 5, with
							// the same entity and message text as the update path.
							int ctlrSeverity = getSeverityFromOperStatus(ctlrStatus);
			        			if(ctlrSeverity != 5){

			        			String entity = "OPERATIONAL-STATE";
			        			String eventMessage = "Storage Processor Operational Status - "+ ctlrStatus;
			        			try {
			        				SMICommonUtil.generateStatusEvent(ctlrSeverity,eventMessage,ctlrName,entity,"RAIDController");
			        			}
								catch(Exception e){
									out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to generate a controller event");
									e.printStackTrace();
			        			}
			        		}

							// The array-specific controller row is stored on its own, so it can
							// fail without undoing the generic rows already added.
							DataObject emcSymmCtlrObj = DataAccess.constructDataObject();
							try {
								addRaidControllerRow(emcSymmCtlrObj, ctlrDeviceId, ctlrNumber, emcSlotNumber, 
													emcReadCacheSize, emcWriteCacheSize, ctlrDescription, role);
								DataAccess.add(emcSymmCtlrObj);
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while modelling raid controller");
								e.printStackTrace();
							}

							try
							{
								// Runs after the controller rows are stored; modelCtlrPorts looks
								// up the controller's device id from ctlrName through
								// SANDBUtil.getDeviceIdFromMOName.
								modelCtlrPorts(client, ctlrCOP, arrayName, ctlrName, topoApi);
							}
							catch(Exception e){
								out.warning("[ EMCSymmetrixUtil - modelCtlrAndPorts ] Exception while trying to model associated controller ports");
								e.printStackTrace();
							}
						}
					}

					//load the list of components.
					componentList.add(ctlrCOP);
				}
			}
		}
		// Returns every component path, controller or not, for modelDiskDrives to scan for drives.
		return componentList;
	}
}
