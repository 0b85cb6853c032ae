/*
 * Discovers a RAID device over SNMP v1 and records it in the topology and the database. modelData
 * acts only when the "type" property is "RAID" and hands the work to modelAccordanceRaid. That
 * method GETs the scalar RAID attributes and registers a TopoObject and an availability entry. It
 * then saves the device rows as one DataObject. Last, it reuses the same SnmpTarget to read the
 * drive table with GETNEXT and saves every drive row as a second DataObject.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.AccordanceUtil;
import com.adventnet.san.utils.HostResourceUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class AccordanceDataModeller implements SANDeviceModeller { 
	
	static Logger out = Logger.getLogger ( "com.adventnet.san.modelling" ); 

	/**
	 * Scalar OIDs, each ending in instance .0, fetched in one GET. resultArr in
	 * modelAccordanceRaid is read by position (0 to 7), so reordering or inserting entries here
	 * shifts every value read there.
	 */
	private static final String[] RAID_ATTRIBUTES = {
		 ".1.3.6.1.4.1.18159.1.1.1.1.1.1.0"	// Product Name
		,".1.3.6.1.4.1.18159.1.1.1.1.1.2.0"	// Firmware
		,".1.3.6.1.4.1.18159.1.1.1.1.4.0"	// Serial Number
		,".1.3.6.1.4.1.18159.1.1.1.1.3.0"	// raid level
		,".1.3.6.1.4.1.18159.1.1.1.1.1.3.0"	// array size
		,".1.3.6.1.4.1.18159.1.1.1.1.1.4.0" // chip edition 
		,".1.3.6.1.4.1.18159.1.1.1.1.2.0"	// Master Slave Setting
		,".1.3.6.1.2.1.1.6.0"				// Location 
		};

	/**
	 * Column OIDs without an instance suffix, so GETNEXT on them yields the first drive row.
	 * Positions 4 and 5 are cast to SnmpTimeticks later, so those columns must stay at those
	 * indices.
	 */
	private static final String[] DRIVE_ATTRIBUTES = {
		 ".1.3.6.1.4.1.18159.1.1.1.4.3.1.2"	// Disk state
		,".1.3.6.1.4.1.18159.1.1.1.4.3.1.3" // Disk model
		,".1.3.6.1.4.1.18159.1.1.1.4.3.1.4" // Raw capacity
		,".1.3.6.1.4.1.18159.1.1.1.4.3.1.5" // Disk Mode
		,".1.3.6.1.4.1.18159.1.1.1.4.3.1.6" // Last Error Time
		,".1.3.6.1.4.1.18159.1.1.1.4.3.1.7" // Installed Date
		}; 
	
	/**
	 * Any type other than "RAID" returns false without contacting the device. Exceptions from
	 * modelling are logged and turned into false rather than rethrown.
	 */
	public boolean modelData (Properties moProps, TopoAPI topoApi) {
		
		out.info ( "[AccordanceDataModeller-modelData] Modelling started..." );
		boolean modelled = false;
		String type = moProps.getProperty("type");
		if (type.equals("RAID")) {
			try {
				modelled = modelAccordanceRaid(moProps, topoApi);
			} 
			catch (Exception e) {
				modelled = false;
				out.warning ( "[AccordanceDataModeller-modelData] Exception while modelling Accordanc RAID" );
				e.printStackTrace();
			} 
		}
		out.info ( "[AccordanceDataModeller-modelData] Modelling completed :: "+modelled );
		return modelled;
	} 
	
	/**
	 * Reads name, ipAddress, community, snmpport, timeout, modelId, pollInterval and statusPoller
	 * from moProps. A missing numeric property throws NumberFormatException, which modelData
	 * reports as a failed modelling.
	 */
	private boolean modelAccordanceRaid(Properties moProps, TopoAPI topoApi) throws Exception {
		
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String community = moProps.getProperty("community");

		out.info ( "[AccordanceDataModeller-modelAccordanceRaid] moName :: "+moName +"  && ipAddress :: "+ ipAddress );
		
		int port = Integer.parseInt(moProps.getProperty("snmpport"));
		int timeout = new Integer (moProps.getProperty("timeout")).intValue();
		String modelId = moProps.getProperty("modelId");
		
		SnmpTarget target = new SnmpTarget ();
		target.setTargetHost ( ipAddress );
		target.setTargetPort ( port );
		target.setCommunity ( community );
		target.setTimeout ( timeout );
		target.setSnmpVersion ( 1 );
		target.setAttemptPartial ( true );
		target.setAttemptComplete ( true );

		target.setObjectIDList ( RAID_ATTRIBUTES );
		SnmpVar[] varArr = target.snmpGetVariables(); 
		// A null result means the agent gave no response. Returning here leaves the topology and
		// the database untouched.
		if ( varArr == null ){ 
			out.info("SAN::::AccordanceDataModeller::::modelAccordanceRaid()::::Unable to communicate with the snmp agent running in the device with ip "+ ipAddress );
			return false;
		}
		out.fine("[AccordanceDataModeller-modelAccordanceRaid] RAID_ATTRIBUTES SnmpVarArr : "+SnmpUtil.dispVarArr( varArr ));
			
		// add TopoObject here
		TopoObject topoObj = new TopoObject ();
		topoObj.setName(moName);
		topoObj.setIpAddress(ipAddress);
		topoObj.setCommunity(community);
		topoObj.setSnmpport(port);
		topoObj.setTester("usertest");
		topoObj.setUserProperty("modelId", modelId);
		topoObj.setUserProperty("timeout", (new Integer(timeout)).toString() );
		topoObj.setType("RAID");
		topoObj.setIsNode(true);
		topoObj.setUClass(moProps.getProperty("statusPoller"));
			
		// flag host resource table support
		if (moProps.getProperty("HRAGENT") != null)
			topoObj.setUserProperty("HRAGENT", "true"); 
		
		// Parsed before addObject, so a missing or bad pollInterval aborts before the node is
		// added.
		topoObj.setPollInterval(new Integer (moProps.getProperty("pollInterval")));
		topoObj.setStatusPollEnabled(true);
		topoObj.setIsContainer(true);
		topoApi.addObject(topoObj);
			
		SANAvailabilityAPI.getInstance().initialEntry(moName,System.currentTimeMillis());
			
		// moProps is passed on to populateHostResourceDetails below, so this value travels with
		// it.
		moProps.setProperty("parentMObj", moName);
			
		String[] resultArr = SnmpUtil.processResponse ( varArr );

		String model = resultArr[0];
		String fwVer = resultArr[1];
		String serialNo = resultArr[2];
		// Model and sysInterface both come from the product name at index 0. The drive count is
		// fixed at "2" and is not read from the device.
		String sysInterface = resultArr[0];
		String raidLevel = AccordanceUtil.getRaidLevel(resultArr[3]);
		String noOfDrives = "2";
		String sysCapacity = resultArr[4] + " MB";
		String vendor = "Accordance";
		String chipEdition = AccordanceUtil.getChipEdition(resultArr[5]);
		String masterSlaveSetting = AccordanceUtil.getMSSetting(resultArr[6]);
		String location = resultArr[7]; 
	
		DataObject raidSanObject =  DataAccess.constructDataObject();
				
		// Find the Interface Type
		
		String interf = "Not Available";
		// The interface type is chosen by a substring test on the product name: a name containing
		// "ARAID99" gives "EIDE", and any other name gives "IDE". The "Not Available" default
		// above is therefore always overwritten.
		if(sysInterface.indexOf("ARAID99") != -1) 
			interf = "EIDE";
		else
			interf = "IDE";
		
		// construct row for SAN_MANAGED_OBJECT table
			
		Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, moName, "NULL", location, System.currentTimeMillis()+"");
				
		// construct row for SAN_PRODUCT_INFO table
		SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, vendor, model, vendor, fwVer, model, serialNo);
		
		// Constructing SAN_RAID table
		SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, interf, raidLevel, noOfDrives, sysCapacity);
				
		SANDBUtil.addAccordanceRaidRow(raidSanObject, raidDeviceId, chipEdition, masterSlaveSetting, "0");

		SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
			
		out.info ( "[AccordanceDataModeller-modelAccordanceRaid] Successfully added RAID attributes to the DO");

		// The device rows are added in one call before any drive is read, so they stay stored even
		// if the drive loop later throws.
		DataAccess.add(raidSanObject);
					
		DataObject diskDataObj =  DataAccess.constructDataObject();
			
		Long raidDeviceIdInLong = null;
		try {
			// If this cast or lookup fails, raidDeviceIdInLong stays null. Drive names then become
			// "DISK_null_<id>" and PARENT_ID is put as null.
			raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
		}
		catch (Exception e) {
			out.warning ( "[ AccordanceDataModeller - modelAccordanceRaid ] Exception while fetching the Raid Device Id. Message = "+e.getMessage() );
			e.printStackTrace();
		}
		HostResourceUtil dsutil = new HostResourceUtil();
		dsutil.setCpuLoadTable("AccordanceRaid");
		dsutil.setPrimaryKey("RAID_ID");
		dsutil.populateHostResourceDetails(moProps, raidDeviceId);
			
		String columnOid = ".1.3.6.1.4.1.18159.1.1.1.4.3.1.2";
		// The row count of the disk-state column bounds the drive loop below.
		int rowCount = SnmpUtil.getTableRowCount ( columnOid, ipAddress, port );
			
		target.setObjectIDList ( DRIVE_ATTRIBUTES );
		out.info ( "[AccordanceDataModeller-modelAccordanceRaid] No. of Drives(i.e rowCount) : "+rowCount);
			
		// Exactly rowCount GETNEXT calls are made. A null response skips that iteration without a
		// retry, so fewer drives than rowCount may be stored.
		for ( int i=0; i < rowCount; i++ ) {
			SnmpVarBind[] driveVarBindArr = target.snmpGetNextVariableBindings();
			if ( driveVarBindArr == null ){ 
				continue;
			}
			out.fine("[AccordanceDataModeller-modelAccordanceRaid] DRIVE_ATTRIBUTES SnmpVarBindArr : "+SnmpUtil.dispVarBindArr( driveVarBindArr ));

			String[] driveResultArr = SnmpUtil.processResponse ( driveVarBindArr );
			
			// The drive id is the instance suffix after the state column. For example, a returned
			// OID of the column followed by ".3" gives "3".
			String diskId = SnmpUtil.getInstanceString(driveVarBindArr[0], columnOid+".");
			String diskState = AccordanceUtil.getDiskState(driveResultArr[0]);
			String diskModel = driveResultArr[1];
			String diskCapacity = driveResultArr[2] + " MB";
			String diskMode = "NA";
			// The disk mode is decoded only for a drive in the FAIL state. Every other state keeps
			// "NA".
			if ( diskState.equalsIgnoreCase("FAIL") ) {
				diskMode = AccordanceUtil.getDiskMode(driveResultArr[3]);
			}

			// formatting timeticks
			SnmpTimeticks ticks = (SnmpTimeticks) driveVarBindArr[4].getVariable();
			// TimeTicks count hundredths of a second, so multiplying by 10 gives milliseconds. For
			// example, 6000 ticks is 60000 ms, which places the event one minute before now.
			long diskLastErrorTime = System.currentTimeMillis() - ( ticks.longValue() ) * 10;
			
			ticks = (SnmpTimeticks) driveVarBindArr[5].getVariable();
			long diskInsertedTime = System.currentTimeMillis() - ( ticks.longValue() ) * 10;
			
			// disk drive properties

			Properties diskProp = new Properties();
			
			// For example, RAID id 5 and drive id "3" give "DISK_5_3".
			String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskId; 
			
			diskProp.put("MO_PARENT_NAME", moName);
			diskProp.put("MO_NAME", diskMOName);
			diskProp.put("MO_DISPLAY_NAME", diskId);
			diskProp.put("MO_TYPE", "DISK");
			diskProp.put("MO_IS_CONTAINER", "false");
			diskProp.put("MO_MODEL_ID", modelId);
			
			diskProp.put("MODEL", diskModel);
			diskProp.put("PARENT_ID", raidDeviceIdInLong);
			diskProp.put("STATS_KEY", diskId);
			diskProp.put("RAW_CAPACITY", diskCapacity);
			diskProp.put("ONLINE_STATE", diskState);
			diskProp.put("INSTALL_DATE", diskInsertedTime+"");
			diskProp.put("MODE", diskMode);
			// Unlike INSTALL_DATE, this is put as a Long rather than a String, and PARENT_ID above
			// is also a Long. Readers of diskProp see mixed value types.
			diskProp.put("LAST_ERROR_TIME", diskLastErrorTime);
			
			// Each drive's rows are accumulated into diskDataObj, and nothing is written to the
			// database until the single add after the loop.
			SANDiskUtil.addDiskDrive ( diskDataObj, modelId, raidDeviceId, diskProp );
			out.info ( "[AccordanceDataModeller-modelAccordanceRaid] Successfully added drive"+diskId+" attributes to the DO");
		}

		// All drives are saved together. An exception inside the loop leaves no drive rows, while
		// the device rows saved earlier remain.
		DataAccess.add(diskDataObj);
		out.info ( "[AccordanceDataModeller-modelAccordanceRaid] Successfully added the RAID DO to the DB");
		return true;
	}
}
