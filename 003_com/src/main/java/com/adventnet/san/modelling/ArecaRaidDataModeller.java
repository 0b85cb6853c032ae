/*
 * Discovers a RAID device over SNMP and records it in both the topology and the database, entered
 * through modelData, which turns any exception into a false result. modelArecaRaid reads
 * connection settings from the MO properties, issues one scalar get for system data, and returns
 * false if the agent does not answer. On first discovery, meaning no topology object exists under
 * the RAID name, it creates the RAID container MO and then walks the hardware-monitor,
 * power-supply, fan, drive-temperature, disk, RAID-set and volume-set tables, adding each group's
 * rows through its own DataObject. On every run it then adds a RAID-controller object parented to
 * that RAID, and the single SnmpTarget is released in a finally block whatever the outcome.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.ArecaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class ArecaRaidDataModeller implements SANDeviceModeller {
	
	/**
	 * Shared by all instances; every message goes to the "com.adventnet.san.modelling" logger, and
	 * per-varbind detail is logged only at FINEST.
	 */
	static Logger out;
	static {
		out = Logger.getLogger("com.adventnet.san.modelling");
	}
	
    /**
     * Errors from modelArecaRaid, including NumberFormatException from missing numeric properties
     * or array index errors from an out-of-range enterpriseOid, are caught here, logged, and
     * reported as false rather than thrown.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi)
	{
		out.info("[ArecaRaidDataModeller-modelData] Modelling started..");
		
		boolean modelled = false;
		moProps.getProperty("type");
		try 
		{
			modelled=modelArecaRaid(moProps,topoApi);
			
		} 
		catch (Exception e)
		{
			modelled = false;
			out.warning("Exception while modelling Areca RAID " + e.getMessage());
			out.throwing("Exception while modelling Areca RAID",e.getMessage(),e);
			e.printStackTrace();
		}
		
    	out.info("[ArecaRaidDataModeller-modelData] Modelling completed successfully :: "+modelled);
		
        return modelled;
    }

	private boolean modelArecaRaid(Properties moProps, TopoAPI topoApi)throws Exception 
	{
		
		//Values obtained from MO properties
		String moName = moProps.getProperty("name");
		String ipAddress=moProps.getProperty("ipAddress");
		String community = moProps.getProperty("community");
		// Integer.parseInt throws NumberFormatException on a missing or non-numeric value, which
		// ends modelling and makes modelData return false; the same holds for snmpport and
		// enterpriseOid below.
		int timeout = Integer.parseInt(moProps.getProperty("timeout"));
		out.info("[ArecaRaidDataModeller-modelArecaRaid] moName- "+moName + "  &&  ipAddress- "+ipAddress);
		
		// Retrieve from MO
		int port=Integer.parseInt(moProps.getProperty("snmpport"));
		String modelId = moProps.getProperty("modelId");
		// enterpriseOid is used as an index into every ArecaUtil attribute array, so it picks
		// which OID lists are queried and must be within their bounds.
		int enterpriseOid=Integer.parseInt(moProps.getProperty("enterpriseOid"));
		
		//Settings for the SnmpTarget.
		int i = 0;
		SnmpTarget target=new SnmpTarget();
		try {
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setSnmpVersion(0);
		target.setAttemptPartial(true);   
		target.setAttemptComplete(true);  
		// The system scalar OIDs come first because their answers supply the vendor, model and
		// firmware that the RAID and controller rows both use.
		target.setObjectIDList(ArecaUtil.SYSTEM_ATTRIBUTES[enterpriseOid]);
		
// System Level Info		
		SnmpVar[] systemArr = target.snmpGetVariables();
		
		//Checking whether Agent there
		if(systemArr==null)
		{
			out.info("[ArecaRaidDataModeller-modelArecaRaid] Unable to communicate with the agent running in the device with IP"+ipAddress);
			return false;
		}
		
		// processResponse yields strings parallel to systemArr, so text fields are taken from
		// resultArr while numeric fields are read straight from systemArr with 0 as the fallback;
		// positions follow the order of the OID list.
		String[] resultArr = SnmpUtil.processResponse(systemArr);
		String vendor = resultArr[0];
		String model = resultArr[1];
		String serialNo = resultArr[2];
		String firmwareVersion = resultArr[3];
		String bootVersion = resultArr[4];
		String masterBrVersion = resultArr[5];
		String eccCapability = ArecaUtil.getECCCapability(SnmpUtil.getIntValue(systemArr[6],0));
		int hostChannels = SnmpUtil.getIntValue(systemArr[7],0);
		int hddSlots = SnmpUtil.getIntValue(systemArr[8],0);
		int raidSets = SnmpUtil.getIntValue(systemArr[9],0);
		int volumeSets = SnmpUtil.getIntValue(systemArr[10],0);
		String raid6Engine = ArecaUtil.getRaid6Engine(SnmpUtil.getIntValue(systemArr[11],0));
		String systemUsage = ArecaUtil.getSystemUsage(SnmpUtil.getIntValue(systemArr[12],0));
		String maxATA = ArecaUtil.getMaximumATASupported(SnmpUtil.getIntValue(systemArr[13],0));
		// The raw number is only given a unit suffix, so 20 becomes "20%" and 9600 becomes
		// "9600bps".
		String rebuildRate = SnmpUtil.getIntValue(systemArr[14],0)+"%";
		String baudRate = SnmpUtil.getIntValue(systemArr[15],0)+"bps";
		
		long discoveredTime = System.currentTimeMillis();
		

		DataObject raidObject = DataAccess.constructDataObject();
		String raidName = "ArecaRaid_"+ipAddress;
		// An enterpriseOid of 1 switches to the alternate name prefix; the name also serves as the
		// lookup key, so the two variants never find each other's MO.
		if(enterpriseOid ==1) {
			raidName = "FibrenetixRaid_"+ipAddress;
		}
		Object raidId = null;
		// An existing MO under this name means the RAID was already modelled, so the whole
		// container-and-tables block is skipped and only a controller is added.
		ManagedObject parentMO = topoApi.getByName(raidName);
		if(parentMO == null) {
			ManagedObject raidMO = new ManagedObject();
			raidMO.setType("RAID");
			raidMO.setName(raidName);
			raidMO.setIsContainer(true);
			raidMO.setTester("usertest");
			raidMO.setUClass(moProps.getProperty("statusPoller"));
			raidMO.setStatusPollEnabled(true);
			raidMO.setUserProperty("modelId", modelId);
			raidMO.setUserProperty("enterpriseOid", enterpriseOid+"");
			raidMO.setUserProperty("snmpport", port+"");
			raidMO.setUserProperty("timeout", timeout+"");
			raidMO.setUserProperty("community", community);
			raidMO.setUserProperty("ipAddress", ipAddress);
			topoApi.addObject(raidMO);
			// The mutated properties are visible to the caller, which can read the parent MO name
			// from parentMObj.
			moProps.setProperty("parentMObj", raidName);
			
			// The returned id is passed as the foreign key to every row added below, both before
			// and after raidObject is persisted.
			raidId = SANDBUtil.addSanManagedObjectRow(raidObject, raidName, "NULL", "Not Available", discoveredTime+"");
			SANDBUtil.addProductInfoRow(raidObject, raidId, vendor, model, "Not Available", "Not Available", "RAID", "Not Available");
			SANDBUtil.addTechSupportInfoRow(raidObject, raidId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
			SANDBUtil.addDeviceAppInterfaceRow(raidObject, raidId, "1","http://"+ipAddress, "Launch WebApplication");
			//Adding the Raid Row
			SANDBUtil.addRaidRow(raidObject, raidId, "SCSI", "Not Available", hddSlots+"", "0");
			
			ArecaUtil.addArecaRaidRow(raidObject, raidId, bootVersion,
					masterBrVersion, eccCapability, hostChannels, hddSlots, raidSets,
					volumeSets, raid6Engine, systemUsage, maxATA, rebuildRate, baudRate);
			DataAccess.add(raidObject);
			Long raidDeviceIdInLong = null;
			try 
			{
				// The numeric id is read only after raidObject has been added; if the cast or read
				// fails it stays null and disk names below become "DISK_null_<index>".
				raidDeviceIdInLong = (Long)((UniqueValueHolder)raidId).getValue();
			} 
			catch (Exception e) 
			{
				out.warning("[ ArecaRaidDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
				e.printStackTrace();
			}
			//Adding Areca HW Monitor Tabel
			DataObject hardwareMonitorObject = DataAccess.constructDataObject();
			target.setObjectIDList(ArecaUtil.HW_MONITOR_ATTRIBUTES[enterpriseOid]);
			SnmpVar[] hwMonitorArr = target.snmpGetVariables();
			
			// If the monitor get fails, no monitor row is written, but the table walks below still
			// run.
			if(hwMonitorArr!=null){
				String[] hwResultArr = SnmpUtil.processResponse(hwMonitorArr);
				int ctlrTemp = SnmpUtil.getIntValue(hwMonitorArr[0], 0);
				String powerSupply12V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[1], 0));
				String powerSupply5V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[2], 0));
				String powerSupply3V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[3], 0));
				String ddr2V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[4], 0));
				String cpu1V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[5], 0));
				String sata1V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[6], 0));
				String upsStatus = ArecaUtil.getUPSStatus(SnmpUtil.getIntValue(hwMonitorArr[7], 0));
				// Battery status is stored in its text form, unlike the other monitor values,
				// which go through integer conversions.
				String batteryStatus = hwResultArr[8];
				ArecaUtil.addArecaHWMonitorTableRow(hardwareMonitorObject, raidId, ctlrTemp,powerSupply12V,powerSupply5V,powerSupply3V,ddr2V,cpu1V,sata1V,upsStatus,batteryStatus);
			}

			
			//Adding Areca Power Supply Table
			target.setObjectIDList(ArecaUtil.HW_POWER_ATTRIBUTES[enterpriseOid]);
			// Rows missing in the walk come back as null entries, which the loop skips. A null
			// table skips the whole section, but the shared DataObject is still added further down.
			SnmpVarBind[][] psVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.HW_POWER_ATTRIBUTES[enterpriseOid],0);
			if(psVarbindArr!=null){
				int psIndex = 0;
				int psState = 0;
				SnmpVar[] psVarArr = null;
				SnmpVarBind[] powerVarbind = null;;
				// Each non-null row yields one power-supply row; null rows and rows whose
				// variables cannot be extracted are skipped without ending the loop.
				for(i=0;i<psVarbindArr.length;i++)
				{
					powerVarbind = psVarbindArr[i] ;
			        printVarbinds(powerVarbind);
					if(powerVarbind != null)
					{
						psVarArr = SnmpUtil.getVariablesFromVarBinds(powerVarbind);
						if(psVarArr != null)
						{
							// If the index column cannot be read, the row's position plus one is
							// used, so the third row falls back to index 3; the same rule is used
							// in every later table walk.
							psIndex= SnmpUtil.getIntValue(psVarArr[0],i+1);
							psState = SnmpUtil.getIntValue(psVarArr[1],0);
							String power = ArecaUtil.getPowerSupplyState(psState);
							ArecaUtil.addArecaPowerSupplyRow(hardwareMonitorObject, raidId, psIndex,power);
						}
					}
				}
			}
			
			//Adding Areca Fan Table
			target.setObjectIDList(ArecaUtil.HW_FAN_ATTRIBUTES[enterpriseOid]);
			SnmpVarBind[][] fanVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.HW_FAN_ATTRIBUTES[enterpriseOid],0);
			if(fanVarbindArr!=null){
				int fanIndex = 0 ;
				SnmpVar[] fanVarArr = null;
				SnmpVarBind[] fanVarbind = null;
				for(i=0;i<fanVarbindArr.length;i++)
				{
					fanVarbind = fanVarbindArr[i];
			        printVarbinds(fanVarbind);
					if(fanVarbind != null)
					{
						fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarbind);
						if(fanVarArr != null)
						{
							fanIndex = SnmpUtil.getIntValue(fanVarArr[0],i+1);
							// The raw value only gets a unit, so a reading of 3000 is stored as
							// "3000rpm".
							String fanSpeed = SnmpUtil.getIntValue(fanVarArr[1],0)+"rpm";
							ArecaUtil.addArecaFanRow(hardwareMonitorObject, raidId, fanIndex, fanSpeed );
						}
					}
				}
			}
			
			//Adding Areca HDD Temp Table	
			target.setObjectIDList(ArecaUtil.HW_HDD_ATTRIBUTES[enterpriseOid]);
			SnmpVarBind[][] hwHddVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.HW_HDD_ATTRIBUTES[enterpriseOid],0);
			if(hwHddVarbindArr!=null){
				int hwHddIndex = 0;
				int hddTemperature = 0;
				SnmpVar[] hwHddVarArr = null;
				SnmpVarBind[] hwHddVarbind = null;
				for(i=0;i<hwHddVarbindArr.length;i++)
				{   
					hwHddVarbind = hwHddVarbindArr[i];
			        printVarbinds(hwHddVarbind);
					if(hwHddVarbind != null)
					{
						hwHddVarArr = SnmpUtil.getVariablesFromVarBinds(hwHddVarbind);
						if(hwHddVarArr != null)
						{
							hwHddIndex = SnmpUtil.getIntValue(hwHddVarArr[0],i+1);
							hddTemperature = SnmpUtil.getIntValue(hwHddVarArr[1],0);
							ArecaUtil.addArecaHDDTempRow(hardwareMonitorObject, raidId, hwHddIndex, hddTemperature);
						}
					}
				}
			}
			// Persisting here, after all four walks, means a row from any of them is only written
			// if none of the later walks threw.
			DataAccess.add(hardwareMonitorObject);
			
// Adding HDD Table.
			DataObject hddDataObject = DataAccess.constructDataObject();
			// Both totals cover only disks whose variables were read; they feed the RAID row
			// update after the disk walk.
			int totalCapacityOfRaid = 0;
			int noOfDrives = 0;
			target.setObjectIDList(ArecaUtil.HDD_ATTRIBUTES[enterpriseOid]);
			SnmpVarBind[][] hddVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.HDD_ATTRIBUTES[enterpriseOid],0);
			if(hddVarbindArr!=null){
				int hddIndex = 0;
				String hddName = "Not Available";
				String hddSerialNo = "Not Available";
				String hddFirmware = "Not Available";
				String hddCapacity = "Not Available";
				String hddPIO = "Not Available";
				int hddCudma = 0;
				int hddSudma = 0;
				String hddState = "Not Available";
				SnmpVar[] hddVarArr = null;
				SnmpVarBind[] hddVarbind = null;
				String[] hddResultArr = null;
				for(i=0;i<hddVarbindArr.length;i++)
				{   
					hddVarbind = hddVarbindArr[i];
			        printVarbinds(hddVarbind);
					if(hddVarbind != null)
					{
						hddVarArr = SnmpUtil.getVariablesFromVarBinds(hddVarbind);
						if(hddVarArr != null)
						{
							// Text columns (name, serial, firmware, state) come from hddResultArr,
							// while numeric columns are read from hddVarArr at the same positions.
							hddResultArr = SnmpUtil.processResponse(hddVarArr);
							hddIndex = SnmpUtil.getIntValue(hddVarArr[0],i+1);
							hddName = hddResultArr[1];
							hddSerialNo = hddResultArr[2];
							hddFirmware = hddResultArr[3];
							hddCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(hddVarArr[4],0));
							// The raw capacity is summed before any GB conversion, so the RAID
							// total is derived from device units, not the formatted strings.
							totalCapacityOfRaid += SnmpUtil.getIntValue(hddVarArr[4], 0);
							hddPIO = "Mode "+SnmpUtil.getIntValue(hddVarArr[5],0);
							hddCudma = SnmpUtil.getIntValue(hddVarArr[6], 0);
							hddSudma = SnmpUtil.getIntValue(hddVarArr[7], 0);
							hddState = hddResultArr[8];
							// Will use the existing method for adding the DO's
							Properties diskProp = new Properties();
							// Disk MO names combine the RAID database id and the disk index, e.g.
							// id 42 and index 3 give "DISK_42_3".
							String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+hddIndex;
							out.info("[ ArecaRaidDataModeller - modelArecaRaid ] Disk MO Name = "+diskMOName);
							// The disk's parent name is the controller MO name from the
							// properties, while PARENT_ID is the RAID's database id.
							diskProp.put("MO_PARENT_NAME", moName);
							diskProp.put("MO_NAME", diskMOName);
							diskProp.put("MO_DISPLAY_NAME", hddName);
							diskProp.put("MO_TYPE", "DISK");
							diskProp.put("MO_IS_CONTAINER", "false");
							diskProp.put("MO_MODEL_ID", modelId);
							diskProp.put("FIRMWARE_VERSION", hddFirmware);
							diskProp.put("SERIAL_NUMBER", hddSerialNo);
							diskProp.put("PARENT_ID", raidDeviceIdInLong);
							diskProp.put("RAW_CAPACITY", hddCapacity);
							diskProp.put("CONFIGURED_CAPACITY", hddCapacity);
							diskProp.put("ONLINE_STATE", hddState);
							diskProp.put("PIO_MODE", hddPIO);
							diskProp.put("CUDMA_MODE", hddCudma);
							diskProp.put("SUDMA_MODE", hddSudma);
							noOfDrives++;
							SANDiskUtil.addDiskDrive(hddDataObject, modelId, raidId, diskProp);
						}
					}
				}
			}
			// Disk rows must be persisted before the capacity and drive-count update below, which
			// edits the RAID row already in the database.
			DataAccess.add(hddDataObject);
//			Now updating the System Capacity and No of Drives attributes to the RAID Table.
			double capacityInTB  = totalCapacityOfRaid/Math.pow(2, 20);
			long capacityTBInLong = (long) (capacityInTB*100); 
			String totalCapacityOfRaidInGB =  (capacityTBInLong/(double)100)+"TB";
			Hashtable keyColumn = new Hashtable();
			// The update finds the RAID row by raidName, so it relies on raidObject having been
			// added above.
			keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidName));
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalCapacityOfRaidInGB);
			// noOfDrives counts only disks actually added, so it can be less than the number of
			// table rows.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
			
//			Adding the Raid Set Table
			DataObject raidSetDataObject = DataAccess.constructDataObject();
			target.setObjectIDList(ArecaUtil.RAIDSET_ATTRIBUTES[enterpriseOid]);
			SnmpVarBind[][] raidSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.RAIDSET_ATTRIBUTES[enterpriseOid],0);
			// These accumulators stay at 0 when the RAID-set walk returns null, and the RAID
			// capacity update below then does not happen.
			double configured =0.0,free=0.0,used=0.0;
			if(raidSetVarbindArr!=null){
				int raidSetNumber = 0;
				String raidSetName = "Not Available";
				int memberDisks = 0;
				String raidState = "Not Available";
				String totalCapacity = "Not Available";
				String freeCapacity = "Not Available";
				String memDiskCapacity = "Not Available";
				String memDiskChannels = "Not Available";
				SnmpVar[] raidSetVar = null;
				SnmpVarBind[] raidSetVarbind = null;
				String[] raidSetResultArr = null;
				for(i=0;i<raidSetVarbindArr.length;i++)
				{   
					raidSetVarbind = raidSetVarbindArr[i];
			        printVarbinds(raidSetVarbind);
					if(raidSetVarbind != null)
					{
						raidSetVar = SnmpUtil.getVariablesFromVarBinds(raidSetVarbind);
						if(raidSetVar != null)
						{
							
							raidSetResultArr = SnmpUtil.processResponse(raidSetVar);
							raidSetNumber = SnmpUtil.getIntValue(raidSetVar[0],i+1);
							raidSetName = raidSetResultArr[1];
							memberDisks = SnmpUtil.getIntValue(raidSetVar[2],0);
							raidState = raidSetResultArr[3];
							totalCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVar[4],0));
							freeCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVar[5],0));
							memDiskCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVar[6],0));
							memDiskChannels = raidSetResultArr[7];
							ArecaUtil.addArecaRaidSetRow(raidSetDataObject, raidId, raidSetNumber, raidSetName, memberDisks, raidState, totalCapacity, freeCapacity, memDiskCapacity, memDiskChannels);
							// The text before "GB" is parsed and divided by 1024, so "2048GB" adds
							// 2.0; a value that is not numeric before "GB" throws, which ends
							// modelling and makes modelData return false.
							configured += Double.parseDouble(totalCapacity.split("GB")[0])/(double)1024;
							free += Double.parseDouble(freeCapacity.split("GB")[0])/(double)1024;
						}
					}
				}
				// Now to update the Configured, Free and Used capacity of the Raid.
				used = configured-free;
				// The numeric id is cut from the holder's text, so "[42]" becomes "42"; this
				// relies on the bracketed form of raidId.toString().
				long longRaidId = Long.parseLong(raidId.toString().split("]")[0].replace("[", ""));
				ArecaUtil.updateRaidCapacity(longRaidId,configured, free, used);
			}
			// Added even when the walk returned null, in which case the DataObject carries no
			// rows.
			DataAccess.add(raidSetDataObject);
			
// Adding Volume Set Table.
			DataObject volumeSetDataObject = DataAccess.constructDataObject();
			target.setObjectIDList(ArecaUtil.VOLSET_ATTRIBUTES[enterpriseOid]);
			SnmpVarBind[][] volSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.VOLSET_ATTRIBUTES[enterpriseOid],0);
			// Unlike the RAID-set walk, volume sets feed no totals; each readable row becomes one
			// volume-set row.
			if(volSetVarbindArr!=null){
				int volNumber = 0;
				String volName = "Not Available";
				String volRaidName = "Not Available";
				String volCapacity = "Not Available";
				String volState = "Not Available";
				String volProgress = "Not Available";
				String volCluster = "Not Available";
				int volChannel = 0;
				int volScsiId = 0;
				int volScsiLun = 0;
				String volRaidLevel = "Not Available";
				String volStripes = "Not Available";
				int numDisks = 0;
				String volCache = "Not Available";
				String volTag = "Not Available";
				String volMaxSpeed = "Not Available";
				String volCurSpeed = "Not Available";
				SnmpVar[] volSetVar = null;
				SnmpVarBind[] volSetVarbind = null;
				String[] volSetResultArr = null;
				for(i=0;i<volSetVarbindArr.length;i++)
				{    
					volSetVarbind = volSetVarbindArr[i];
			        printVarbinds(volSetVarbind);
					if(volSetVarbind != null)
					{
						volSetVar = SnmpUtil.getVariablesFromVarBinds(volSetVarbind);
						if(volSetVar != null)
						{
							volSetResultArr = SnmpUtil.processResponse(volSetVar);
							volNumber = SnmpUtil.getIntValue(volSetVar[0],i+1);
							volName = volSetResultArr[1];
							volRaidName = volSetResultArr[2];
							volCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(volSetVar[3],0));
							volState = volSetResultArr[4];
							// Progress and RAID level are formatted from raw integers, e.g. 45
							// becomes "45%" and level 5 becomes "RAID5".
							volProgress = SnmpUtil.getIntValue(volSetVar[5],0)+"%";
							volCluster = ArecaUtil.getVolumeCluster(SnmpUtil.getIntValue(volSetVar[6],0));
							volChannel = SnmpUtil.getIntValue(volSetVar[7],0);
							volScsiId = SnmpUtil.getIntValue(volSetVar[8],0);
							volScsiLun = SnmpUtil.getIntValue(volSetVar[9],0);
							volRaidLevel = "RAID"+SnmpUtil.getIntValue(volSetVar[10],0);
							volStripes = ArecaUtil.getVolumeStripes(SnmpUtil.getIntValue(volSetVar[11],0));
							numDisks = SnmpUtil.getIntValue(volSetVar[12],0);
							volCache = ArecaUtil.getVolumeCache(SnmpUtil.getIntValue(volSetVar[13],0));
							volTag = ArecaUtil.getVolumeTag(SnmpUtil.getIntValue(volSetVar[14],0));
							volMaxSpeed = volSetResultArr[15];
							volCurSpeed = volSetResultArr[16];
							ArecaUtil.addArecaVolumeSetRow(volumeSetDataObject, raidId, volNumber, volName, volRaidName, volCapacity, volState, volProgress, volCluster, volChannel, volScsiId, volScsiLun, volRaidLevel, volStripes, numDisks, volCache, volTag, volMaxSpeed, volCurSpeed);
						}
					}
				}
			}
			DataAccess.add(volumeSetDataObject);
		}//End of parent Raid object creation
			
			// Adding SQL Objects for Raid-Controller
			if(raidId==null) {
				raidId = SANDBUtil.getDeviceIdFromMOName(raidName);
			}
			DataObject controllerDataObject = DataAccess.constructDataObject();
			target.setObjectIDList(ArecaUtil.CONTROLLER_ATTRIBUTES[enterpriseOid]);
			// If the controller get fails, no controller MO or rows are created, yet the method
			// still adds the empty DataObject and returns true.
			SnmpVar[] controllerVarArr = target.snmpGetVariables();
			if(controllerVarArr!=null){
				String[] controllerResultArr = SnmpUtil.processResponse(controllerVarArr);
				String siProcessor = controllerResultArr[0];
				String cpuSpeed = SnmpUtil.getIntValue(controllerVarArr[1], 0)+"MHz";
				String siICache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[2], 0));
				String siDCache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[3], 0));
				String siSCache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[4], 0));
				String siMemory = SnmpUtil.getIntValue(controllerVarArr[5], 0)+"MB";
				String memSpeed = SnmpUtil.getIntValue(controllerVarArr[6], 0)+"MHz";
				//First Adding the MO to the Topology
				TopoObject topoObj = new TopoObject();
				topoObj.setName(moName);
				topoObj.setType("RAIDController");
				topoObj.setIpAddress(ipAddress);
				topoObj.setCommunity(community);
				topoObj.setTester("usertest");
				topoObj.setSnmpport(port);
				topoObj.setUserProperty("modelId",modelId);
				topoObj.setUserProperty("enterpriseOid", enterpriseOid+"");
				topoObj.setUserProperty("timeout",Integer.toString(timeout));
				topoObj.setUClass(moProps.getProperty("statusPoller"));
				// A missing pollInterval makes the Integer constructor throw, which modelData
				// reports as false; new Boolean yields true only for "true" in any case, so a
				// missing enabled property disables status polling.
				topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
				topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
				// The parent key ties the controller under the RAID container, whether the
				// container was created on this run or found.
				topoObj.setParentKey(raidName);
				topoApi.addObject(topoObj);
				//Inserting MO to Poller Table
				SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime); 
				Object raidControllerID = SANDBUtil.addSanManagedObjectRow(controllerDataObject, moName, "NULL", "Not Available", discoveredTime+"");
				SANDBUtil.addProductInfoRow(controllerDataObject, raidControllerID, vendor, model, "Not Available", firmwareVersion, "Raid Controller", serialNo);
				//Adding the RaidController Row
				SANDBUtil.addRaidControllerRow(controllerDataObject, raidControllerID, raidId, siProcessor, "Not Available", "0", "Not Available", "Not Available", "Not Available", "Not Available");
				//Adding to the Areca Raid COntroller Table.
				ArecaUtil.addArecaRaidControllerRow(controllerDataObject, raidControllerID, cpuSpeed, siICache, siDCache, siSCache, siMemory, memSpeed);
			}
			DataAccess.add(controllerDataObject);
		} finally {
			target.releaseResources();
		}
		out.info("[ArecaRaidDataModeller-modelArecaRaid] Successfully added the raid DO to the DB");
		// True is returned once the system get succeeded and nothing threw, even if some table
		// walks returned null and wrote no rows.
		return true;//End of method
	}

	/**
	 * Logs each varbind of one table row at FINEST; a null row or null entries are skipped, so
	 * table walks can call it before their own null checks.
	 */
	public void printVarbinds(SnmpVarBind[] spVarBindArr) 
	{
		if(spVarBindArr != null)
		{
			for(int vIdx = 0; vIdx < spVarBindArr.length; vIdx++)
			{
				if(spVarBindArr[vIdx] != null)
				{
					out.finest(spVarBindArr[vIdx].toString());
				}
			}
		}
	}
	
}
