/*
 * Turns the sectioned text of an array's getall response into model objects and capacity totals.
 * parseGetAllResponse runs NavicliParser over the response and keeps one string per section.
 * parseAllEntityInformation then calls the section parsers in an order the later steps depend on:
 * controller, disk, RAID group and HBA parsing read clariionRaidInfo; port parsing reads the
 * controller's SP name; LUN parsing reads the lunDiskTable that disk parsing fills; and HBA
 * parsing cuts away the SP port text that port parsing needs. Most parsers put an "OPSTOR-" marker
 * before a heading, split on it, and read each block as "key: value" Properties into public fields
 * of the inner classes. GB totals build up in instance fields across calls, and the two capacity
 * getters sum them into TB. Storage pool text and extra LUN text are handled only when
 * parseStoragePoolInfo and parseAdditionalLunInfo are called directly, the latter after
 * parseRaidLunInfo has built its map.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class NavicliInfo {
	/**
	 * Static so the static conversion helpers below can log their parse failures through the same
	 * logger as the instance parsers.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.NavicliInfo");
	/**
	 * Section texts set by parseGetAllResponse and null until then; each section parser checks its
	 * own string for null and returns without change when it is. The disk, RAID group, LUN and HBA
	 * parsers overwrite their strings with marker-split or trimmed text, so those fields do not
	 * keep the raw section after parsing.
	 */
	public String agentHostInfoString = null;
	public String arrayInfoString = null;
	public String hbaInfoString = null;
	public String spInfoString = null;
	public String diskInfoString = null;
	public String raidLunInfoString = null;
	public String raidGroupInfoString = null;
	public String storageGroupInfoString = null;
	public String cacheInfoString = null;
	public String additionalLunInfoString = null;
	/**
	 * Running totals in GB. Free disk space adds each unbound disk in parseDiskInfo, the pool
	 * totals add each pool's available and consumed figures in parseStoragePoolInfo, LUN usage
	 * adds consumed capacity in parseAdditionalLunInfo, and RAID group free space adds per group
	 * in parseRaidGroupInfo. Nothing in this class resets them, so a second parse of the same text
	 * adds again.
	 */
	public double totalFreeDiskSpace = 0.0; //expressed in GB
	public double totalFreePoolCapacity = 0.0;//expressed in GB
	public double totalUsedPoolCapacity = 0.0;//expressed in GB
	public double totalUsedLunCapacity = 0.0;
	public double totalFreeRaidGroupCapacity = 0.0;// expressed in GB
	/**
	 * When false, the controller, disk and LUN parsers leave their counter fields (utilization,
	 * block, request and cache figures) at 0; set it before calling parseAllEntityInformation.
	 */
	boolean  statsInfoParseEnabled = false;
	
	public void setStatsInfoParseEnabled(boolean statInfoParseEnabled)
	{
		this.statsInfoParseEnabled = statInfoParseEnabled;
	}
	/**
	 * The parameter is not read; the result is the flag last passed to setStatsInfoParseEnabled,
	 * false by default.
	 */
	public boolean getStatsInfoParseEnabled(boolean statInfoParseEnabled)
	{
		return this.statsInfoParseEnabled;
	}
	
	/**
	 * Reads every section from respStr in one pass and replaces the nine section strings with the
	 * parser's results, in the order shown. Any exception is logged and swallowed. Fields already
	 * assigned keep their new text and the rest keep their previous values, so a null section
	 * object in the parser leaves every later section unchanged. Call this before
	 * parseAllEntityInformation, which does nothing while the array or agent string is null.
	 */
	public void parseGetAllResponse(String respStr){
		try{
			NavicliParser parser = new NavicliParser();
			BufferedReader reader = new BufferedReader(new StringReader(respStr));
			parser.setReader(reader);
			parser.parse();
			parser.debug();
			agentHostInfoString = parser.agentHostInformation.toString();
			arrayInfoString = parser.arrayInformation.toString();
			hbaInfoString = parser.hbaInformation.toString();
			spInfoString = parser.spInformation.toString();
			cacheInfoString = parser.cacheInformation.toString();
			diskInfoString = parser.disksInformation.toString();
			raidLunInfoString = parser.lunInformation.toString();
			raidGroupInfoString = parser.raidGroupInformation.toString();
			storageGroupInfoString = parser.storageGroupInformation.toString();
		}catch (Exception e) {
			// Logged once as a warning with the message and once through throwing, which the
			// logging library records at FINER level together with the exception.
			out.warning("NAVICLI GETALL PARSER FAILED !!"+e.getMessage());
			out.throwing("NAVICLI GETALL PARSER FAILED !!", e.getMessage(), e);
		}
	}

	/**
	 * Runs the section parsers in dependency order, but only when both the array and agent texts
	 * exist, because every later step hangs off the clariionRaidInfo built from them. Each step is
	 * skipped if its section text is null. The individual parsers catch their own failures, so one
	 * bad section does not stop the next.
	 */
	public void parseAllEntityInformation()	{
		out.fine("parseAllEntityInformation");
		if((arrayInfoString != null) && (agentHostInfoString != null))
		{
			// Must come first: it creates clariionRaidInfo, whose name, location and capacity
			// fields the controller, disk, RAID group and HBA steps read or add to.
			parseRaidInfo();				// Raid Specific information parsing
			if(spInfoString != null)
			{
				// Creates clariionRaidControllerInfo, whose spName and displayName the port step
				// reads next.
				parseRaidControllerInfo();		// Raid controller Specific 	information
			}
			if(hbaInfoString != null)
			{
				// Reads the SP port part of hbaInfoString, so it has to run before parseHbaInfo,
				// which cuts that part off the same field.
				parseRaidControllerPortInfo();	// Raid controller port info
			}
			if(diskInfoString != null)
			{
				// Fills lunDiskTable and the per-disk utilization that parseRaidLunInfo reads, and
				// turns clariionRaidInfo.raidCapacity from summed GB into TB.
				parseDiskInfo();				// Raid Disks information including free capacity
			}
			if(raidGroupInfoString != null)
			{
				// Adds each group's configured and free GB to clariionRaidInfo, and its free GB to
				// totalFreeRaidGroupCapacity.
				parseRaidGroupInfo();			// Raid Disk Group
			}
			if(raidLunInfoString != null)
			{
				parseRaidLunInfo();				// Raid Luns
			}
			if(hbaInfoString != null)
			{
				// Runs after the port step because it truncates hbaInfoString at the SP port
				// heading and keeps only the HBA part.
				parseHbaInfo();					// Server host port map
			}
			// Enclosure parsing and storage group parsing each sit in their own try block, so an
			// exception in one still lets the other run.
			try {
				if(arrayInfoString !=null){
					out.info("[NaviCliInfo : ParseAllEntityInformation] Array Info String ::" +arrayInfoString);
					parseEnclosure();
				}

			}catch (Exception exception) {
				exception.printStackTrace();
				out.warning("[NaviCliInfo : ParseAllEntityInformation] :: while preparing entity for Enclosure Details ::"+exception.getMessage());
			}
			
			try{
				if(this.storageGroupInfoString !=null){
					out.fine("Storage Group Info String ::"+storageGroupInfoString);
					parseStorageGroupInfo(storageGroupInfoString); 
				}
				out.info("[NaviCliInfo -parseAllEntityInformation]Completed Processing Storage Group Information :");
			}catch (Exception e) {
				e.printStackTrace();
				out.warning("[NaviCliInfo : ParseAllEntityInformation]  :: error while preparing entity for Storage Group Information Details ::"+e.getMessage());
			}
			
		}
	}
	//****************************************  VNX BLOCK ******************************************
	
	public class ClariionRaidInfo
	{
		/**
		 * Holds the array identity from the agent and array sections, plus capacities that other
		 * parsers add to. raidCapacity is summed in GB by parseDiskInfo and then replaced by its
		 * TB value, while configCapacityInGB and freeCapacityInGB stay in GB and are summed per
		 * RAID group. driveCount counts disks whose state does not contain "empty".
		 */
		public String name;
		public String location;
		public String fwVer;
		public String model;
		public String serialNo;
		public String wwn;
		public double raidCapacity = 0.0;
		public double configCapacityInGB = 0.0;
		public double freeCapacityInGB = 0.0;
		public int driveCount = 0;
		
		public String toString()
		{
			return "Name :" +name+"\n"+"Location :"+location+"\n"+"fwVer :"+fwVer+"\n"+
					"Model :"+model+"\n"+" Seriel Number :"+serialNo+"\n"+" wwn :"+wwn+"\n"+"Raid Capacity :"+raidCapacity
					+"\n ConfigCapacityInGb:"+configCapacityInGB+"\n"+"Free Capcacity :"+freeCapacityInGB+"\n Drive Count :"+driveCount;
		}
		
		/**
		 * Returns TB through convertCapacityInGBToTB, which drops the fractional GB before
		 * dividing by 1024; for example, 3071.9 GB becomes 3071 / 1024 = 2.999 TB.
		 */
		public double getConfigCapacity(){
			return NavicliInfo.convertCapacityInGBToTB(configCapacityInGB);
		}
		
		public double getFreeCapacity(){
			return NavicliInfo.convertCapacityInGBToTB(freeCapacityInGB);
		}
		
		/**
		 * Used space is configured minus free, converted only after the subtraction; for example,
		 * 2560.7 GB configured and 512.2 GB free give 2048.5, truncated to 2048, which is 2.0 TB.
		 */
		public double getUsedCapacity(){
			return NavicliInfo.convertCapacityInGBToTB(configCapacityInGB-freeCapacityInGB);
		}
	}
	/**
	 * Null until parseRaidInfo finds an "Array Name". Later parsers read or add to it, so they
	 * need it non-null; when it is null, the ones that dereference it end in their own catch
	 * blocks.
	 */
	public ClariionRaidInfo clariionRaidInfo = null;
	
	/**
	 * this Method repreents parse Raid Information
	 **/
	
	public void parseRaidInfo()
	{

		// Both texts are read as "key: value" lines. The array's "Array Name" decides whether a
		// record is built at all, and every agent field falls back to "NotAvailable" when its key
		// is absent. A new object replaces any earlier one, dropping the capacities summed into
		// the old one.
		if((agentHostInfoString != null) && (arrayInfoString != null))
		{
			try
			{
				Properties agentProps = parsePropsFromString(agentHostInfoString);
				Properties arrayProps = parsePropsFromString(arrayInfoString);
				if(arrayProps.getProperty("Array Name") != null)
				{
					clariionRaidInfo = new ClariionRaidInfo();
					clariionRaidInfo.name = arrayProps.getProperty("Array Name");
					// Location is built from the agent's Cabinet value, giving "Cabinet :
					// NotAvailable" when that key is absent; parseRaidControllerInfo copies it
					// unchanged.
					clariionRaidInfo.location = "Cabinet : "+agentProps.getProperty("Cabinet", "NotAvailable");
					clariionRaidInfo.fwVer = agentProps.getProperty("Prom Rev","NotAvailable");
					// A numeric model such as "500" gains a prefix from getClariionModel; anything
					// else passes through.
					clariionRaidInfo.model = getClariionModel(agentProps.getProperty("Model","NotAvailable"));
					clariionRaidInfo.serialNo = agentProps.getProperty("Serial No", "NotAvailable");
					// With no "Array UID" key, getFormattedWwnString yields "NotAvailable" rather
					// than null.
					clariionRaidInfo.wwn = getFormattedWwnString(agentProps.getProperty("Array UID"));
				}
				else
				{
					out.warning("RAID NAME UNAVAILABLE !! RETURN WITHOUT PROCESSING "+" agentHostInfoString STRING ="+agentHostInfoString+"arrayInfoString STRING ="+arrayInfoString);
				}
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Component states of the storage processor enclosure, each defaulting to "Not Available".
	 * Every state setter also writes its value into spEnclosureMap under a fixed upper-case key,
	 * so the map holds only the states parseEnclosure actually found, while the getters return the
	 * default for the rest. Name, drive type, speeds and device id are kept only in fields, not in
	 * the map.
	 */
	public class ClariionStorageEnclosure
	{
		private String deviceId;
		private String enclosureDriveType = "Not Available";
		private String currentSpeed = "Not Available";
		private String maximumSpeed = "Not Available";
		private String enclosureName = "Not Available";
		private String spaState= "Not Available";
		private String spbState = "Not Available";
		private String powerA0State= "Not Available";
		private String powerA1State = "Not Available";
		private String powerB0State= "Not Available";
		private String powerB1State = "Not Available";
		private String spsAState = "Not Available";
		private String spsBState = "Not Available";
		private String spsACablingState= "Not Available";
		private String spsBCablingState= "Not Available";
		private String cpuModuleAState= "Not Available";
		private String cpuModuleBState= "Not Available";
		private String dimmModuleAState="Not Available";
		private String dimmModuleBState="Not Available";
		private String manageModuleAState="Not Available";
		private String manageModuleBState ="Not Available";
		private String spaIOModule0State = "Not Available";
		private String spaIOModule1State = "Not Available";
		private String spaIOModule2State = "Not Available";
		private String spaIOModule3State = "Not Available";
		private String spaIOModule4State = "Not Available";
		private String spbIOModule0State = "Not Available";
		private String spbIOModule1State = "Not Available";
		private String spbIOModule2State = "Not Available";
		private String spbIOModule3State = "Not Available";
		private String spbIOModule4State = "Not Available";
		/**
		 * Keyed by names such as "SP_A_STATE". Replacing it through setSpEnclosureMap makes later
		 * state setters write into the new map.
		 */
		private Map<String, String> spEnclosureMap = new HashMap<String, String>();
		
		public Map<String, String> getSpEnclosureMap() {
			return spEnclosureMap;
		}

		public void setSpEnclosureMap(Map<String, String> spEnclosureMap) {
			this.spEnclosureMap = spEnclosureMap;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		
		public String getEnclosureDriveType() {
			return enclosureDriveType;
		}

		public String getEnclosureName() {
			return enclosureName;
		}

		public void setEnclosureName(String enclosureName) {
			this.enclosureName = enclosureName;
		}

		/**
		 * Returns the same field as getEnclosureDriveType.
		 */
		public String getEnclosureDeiveType() {
			return enclosureDriveType;
		}

		public void setEnclosureDriveType(String enclosureDriveType) {
			this.enclosureDriveType = enclosureDriveType;
		}

		public String getCurrentSpeed() {
			return currentSpeed;
		}

		public void setCurrentSpeed(String currentSpeed) {
			this.currentSpeed = currentSpeed;
		}

		public String getMaximumSpeed() {
			return maximumSpeed;
		}

		public void setMaximumSpeed(String maximumSpeed) {
			this.maximumSpeed = maximumSpeed;
		}
		
		public String getSpaState() {
			return spaState;
		}

		public void setSpaState(String spaState) {
			// The map entry is written before the field with the same value, so map and field
			// agree after each call; a null value is stored as a null map entry.
			this.spEnclosureMap.put("SP_A_STATE", spaState);
			this.spaState = spaState;
		}

		public String getSpbState() {
			return spbState;
		}

		public void setSpbState(String spbState) {
			this.spEnclosureMap.put("SP_B_STATE", spbState);
			this.spbState = spbState;
		}

		public String getPowerA0State() {
			return powerA0State;
		}

		public void setPowerA0State(String powerA0State) {
			this.spEnclosureMap.put("POWER_A0_STATE", powerA0State);
			this.powerA0State = powerA0State;
		}

		public String getPowerA1State() {
			return powerA1State;
		}

		public void setPowerA1State(String powerA1State) {
			this.spEnclosureMap.put("POWER_A1_STATE", powerA1State);
			this.powerA1State = powerA1State;
		}

		public String getPowerB0State() {
			return powerB0State;
		}

		public void setPowerB0State(String powerb0State) {
			this.spEnclosureMap.put("POWER_B0_STATE", powerb0State);
			this.powerB0State = powerb0State;
		}

		public String getPowerB1State() {
			return powerB1State;
		}

		public void setPowerB1State(String powerb1State) {
			this.spEnclosureMap.put("POWER_B1_STATE", powerb1State);
			this.powerB1State = powerb1State;
		}

		public String getSpsAState() {
			return spsAState;
		}

		public void setSpsAState(String spsAState) {
			this.spEnclosureMap.put("SPS_A_STATE", spsAState);
			this.spsAState = spsAState;
		}

		public String getSpsBState() {
			return spsBState;
		}

		public void setSpsBState(String spsBState) {
			this.spEnclosureMap.put("SPS_B_STATE", spsBState);
			this.spsBState = spsBState;
		}

		public String getSpsACablingState() {
			return spsACablingState;
		}

		public void setSpsACablingState(String spsACablingState) {
			this.spEnclosureMap.put("SPS_A_CABLING_STATE", spsACablingState);
			this.spsACablingState = spsACablingState;
		}

		public String getSpsBCablingState() {
			return spsBCablingState;
		}

		public void setSpsBCablingState(String spsBCablingState) {
			this.spEnclosureMap.put("SPS_B_CABLING_STATE", spsBCablingState);
			this.spsBCablingState = spsBCablingState;
		}

		public String getCpuModuleAState() {
			return cpuModuleAState;
		}

		public void setCpuModuleAState(String cpuModuleAState) {
			this.spEnclosureMap.put("CPU_A_MODULE_STATE", cpuModuleAState);
			this.cpuModuleAState = cpuModuleAState;
		}

		public String getCpuModuleBState() {
			return cpuModuleBState;
		}

		public void setCpuModuleBState(String cpuModuleBState) {
			this.spEnclosureMap.put("CPU_B_MODULE_STATE", cpuModuleBState);
			this.cpuModuleBState = cpuModuleBState;
		}

		public String getDimmModuleAState() {
			return dimmModuleAState;
		}

		public void setDimmModuleAState(String dimmModuleAState) {
			this.spEnclosureMap.put("DIMM_MODULE_A_STATE", dimmModuleAState);
			this.dimmModuleAState = dimmModuleAState;
		}

		public String getDimmModuleBState() {
			return dimmModuleBState;
		}

		public void setDimmModuleBState(String dimmModuleBState) {
			this.spEnclosureMap.put("DIMM_MODULE_B_STATE", dimmModuleBState);
			this.dimmModuleBState = dimmModuleBState;
		}

		public String getManageModuleAState() {
			return manageModuleAState;
		}

		public void setManageModuleAState(String manageModuleAState) {
			this.spEnclosureMap.put("MANAGEMENT_MODULE_A_STATE", manageModuleAState);
			this.manageModuleAState = manageModuleAState;
		}

		public String getManageModuleBState() {
			return manageModuleBState;
		}

		public void setManageModuleBState(String manageModuleBState) {
			this.spEnclosureMap.put("MANAGEMENT_MODULE_B_STATE", manageModuleBState);
			this.manageModuleBState = manageModuleBState;
		}

		public String getSpaIOModule0State() {
			return spaIOModule0State;
		}

		public void setSpaIOModule0State(String spaIOModule0State) {
			this.spEnclosureMap.put("SPA_MODULE_0_STATE", spaIOModule0State);
			this.spaIOModule0State = spaIOModule0State;
		}

		public String getSpaIOModule1State() {
			return spaIOModule1State;
		}

		public void setSpaIOModule1State(String spaIOModule1State) {
			this.spEnclosureMap.put("SPA_MODULE_1_STATE", spaIOModule1State);
			this.spaIOModule1State = spaIOModule1State;
		}

		public String getSpaIOModule2State() {
			return spaIOModule2State;
		}

		public void setSpaIOModule2State(String spaIOModule2State) {
			this.spEnclosureMap.put("SPA_MODULE_2_STATE", spaIOModule2State);
			this.spaIOModule2State = spaIOModule2State;
		}

		public String getSpaIOModule3State() {
			return spaIOModule3State;
		}

		public void setSpaIOModule3State(String spaIOModule3State) {
			this.spEnclosureMap.put("SPA_MODULE_3_STATE", spaIOModule3State);
			this.spaIOModule3State = spaIOModule3State;
		}

		public String getSpaIOModule4State() {
			return spaIOModule4State;
		}

		public void setSpaIOModule4State(String spaIOModule4State) {
			this.spEnclosureMap.put("SPA_MODULE_4_STATE", spaIOModule4State);
			this.spaIOModule4State = spaIOModule4State;
		}

		public String getSpbIOModule0State() {
			return spbIOModule0State;
		}

		public void setSpbIOModule0State(String spbIOModule0State) {
			this.spEnclosureMap.put("SPB_MODULE_0_STATE", spbIOModule0State);
			this.spbIOModule0State = spbIOModule0State;
		}

		public String getSpbIOModule1State() {
			return spbIOModule1State;
		}

		public void setSpbIOModule1State(String spbIOModule1State) {
			this.spEnclosureMap.put("SPB_MODULE_1_STATE", spbIOModule1State);
			this.spbIOModule1State = spbIOModule1State;
		}

		public String getSpbIOModule2State() {
			return spbIOModule2State;
		}

		public void setSpbIOModule2State(String spbIOModule2State) {
			this.spEnclosureMap.put("SPB_MODULE_2_STATE", spbIOModule2State);
			this.spbIOModule2State = spbIOModule2State;
		}

		public String getSpbIOModule3State() {
			return spbIOModule3State;
		}

		public void setSpbIOModule3State(String spbIOModule3State) {
			this.spEnclosureMap.put("SPB_MODULE_3_STATE", spbIOModule3State);
			this.spbIOModule3State = spbIOModule3State;
		}

		public String getSpbIOModule4State() {
			return spbIOModule4State;
		}

		public void setSpbIOModule4State(String spbIOModule4State) {
			this.spEnclosureMap.put("SPB_MODULE_4_STATE", spbIOModule4State);
			this.spbIOModule4State = spbIOModule4State;
		}

		/**
		 * Builds the multi-line text that parseEnclosure writes to the info log.
		 */
		public String toString()
		{
			return "Device Id :"+deviceId+"\n EnClosure Id :"+"\nEnclosure Name :"+enclosureName+"\nEnclosure dervive type :"+enclosureDriveType
					+"\nCurrent Speed :"+currentSpeed+"\nMaximum Speed :"+maximumSpeed+"\nSP A State :"+spaState+"\nSP B State :"
					+spbState+"\nPower 1 :"+powerA0State+"\nPower 2 :"+powerA1State+"\nPower 3 :"+powerB0State+"\nPower 4 :"+powerB1State
					+"\nSPSA Cabling State :"+spsACablingState+"\nSPS Cabling State B:"+spsBCablingState
					+  "\ncpuModuleAState :" + cpuModuleAState + "\nCPU Module B State :" + 
					   cpuModuleBState + "\nDimm Module A :" + dimmModuleAState + "\n Dimm Module B:" + dimmModuleBState +
					   "\nSPSA Management Moduke:" + manageModuleAState + "\nSPSB Management Module:" + manageModuleBState +
					   "\nspaIOModule0State :" + spaIOModule0State + "\nspaIOModule1State:" + 
					   spaIOModule1State + "\nspaIOModule2State:" + spaIOModule2State + "\nspaIOModule3State:" + 
					   spaIOModule3State + "\nspaIOModule4State:" + spaIOModule4State + "\nspbIOModule1State:" + 
					   spbIOModule1State + "\nspbIOModule2State:" + spbIOModule2State + "\nspbIOModule3State:" + 
					   spbIOModule3State + "\nspbIOModule4State:" + spbIOModule4State;
		}
	}
	
	
	/**
	 * One disk array enclosure found by parseEnclosure, with fields defaulting to "Not Available".
	 * Only the power and LCC state setters mirror their values into diskProperty, under keys such
	 * as "LCC_A_STATE"; LCC revision, serial and speed values live only in fields.
	 */
	public class ClariionDiskArrrayEnclosure
	{
		private String deviceId;
		private String driveName = "Not Available";
		private String driveType = "Not Available";
		private String currentSpeed= "Not Available";
		private String maximumSpeed = "Not Available";
		private String powerAState= "Not Available";
		private String powerBState = "Not Available";
		private String lccAState= "Not Available";
		private String lccBState = "Not Available";
		private String lccARevision = "Not Available";
		private String lccBRevision = "Not Available";
		private String lccASerial = "Not Available";
		private String lccBSerial = "Not Available";
		private String lccACurrentSpeed = "Not Available";
		private String lccAMaximumSpeed = "Not Available";
		private String lccBCurrentSpeed = "Not Available";
		private String lccBMaximumSpeed = "Not Available";
		/**
		 * Holds only the four mirrored states, and stays empty until a power or LCC state setter
		 * runs.
		 */
		private Map<String, String> diskProperty =  new HashMap<String, String>();
		
		
		public Map<String, String> getDiskProperty() {
			return diskProperty;
		}

		public void setDiskProperty(Map<String, String> diskProperty) {
			this.diskProperty = diskProperty;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public String getDriveName() {
			return driveName;
		}

		public void setDriveName(String driveName) {
			this.driveName = driveName;
		}

		public String getDriveType() {
			return driveType;
		}

		public void setDriveType(String driveType) {
			this.driveType = driveType;
		}

		public String getCurrentSpeed() {
			return currentSpeed;
		}

		public void setCurrentSpeed(String currentSpeed) {
			this.currentSpeed = currentSpeed;
		}

		public String getMaximumSpeed() {
			return maximumSpeed;
		}

		public void setMaximumSpeed(String maximumSpeed) {
			this.maximumSpeed = maximumSpeed;
		}

		public String getPowerAState() {
			return powerAState;
		}

		public void setPowerAState(String powerAState) {
			this.diskProperty.put("POWER_A_STATE", powerAState);
			this.powerAState = powerAState;
		}

		public String getPowerBState() {
			return powerBState;
		}

		public void setPowerBState(String powerBState) {
			this.diskProperty.put("POWER_B_STATE", powerBState);
			this.powerBState = powerBState;
		}

		public String getLccAState() {
			return lccAState;
		}

		public void setLccAState(String lccAState) {
			this.diskProperty.put("LCC_A_STATE", lccAState);
			this.lccAState = lccAState;
		}

		public String getLccBState() {
			return lccBState;
		}

		public void setLccBState(String lccBState) {
			this.diskProperty.put("LCC_B_STATE", lccBState);
			this.lccBState = lccBState;
		}

		public String getLccARevision() {
			return lccARevision;
		}

		public void setLccARevision(String lccARevision) {
			this.lccARevision = lccARevision;
		}

		public String getLccBRevision() {
			return lccBRevision;
		}

		public void setLccBRevision(String lccBRevision) {
			this.lccBRevision = lccBRevision;
		}

		public String getLccASerial() {
			return lccASerial;
		}

		public void setLccASerial(String lccASerial) {
			this.lccASerial = lccASerial;
		}

		public String getLccBSerial() {
			return lccBSerial;
		}

		public void setLccBSerial(String lccBSerial) {
			this.lccBSerial = lccBSerial;
		}

		public String getLccACurrentSpeed() {
			return lccACurrentSpeed;
		}

		public void setLccACurrentSpeed(String lccACurrentSpeed) {
			this.lccACurrentSpeed = lccACurrentSpeed;
		}

		public String getLccAMaximumSpeed() {
			return lccAMaximumSpeed;
		}

		public void setLccAMaximumSpeed(String lccAMaximumSpeed) {
			this.lccAMaximumSpeed = lccAMaximumSpeed;
		}

		public String getLccBCurrentSpeed() {
			return lccBCurrentSpeed;
		}

		public void setLccBCurrentSpeed(String lccBCurrentSpeed) {
			this.lccBCurrentSpeed = lccBCurrentSpeed;
		}

		public String getLccBMaximumSpeed() {
			return lccBMaximumSpeed;
		}

		public void setLccBMaximumSpeed(String lccBMaximumSpeed) {
			this.lccBMaximumSpeed = lccBMaximumSpeed;
		}
		
		public String toString()
		{
			return "Device id:"+deviceId+"\n DriveType:"+driveType
					+"\ncurrentSpeed:"+currentSpeed+"\nMaximumSpeed:"+maximumSpeed
					+"\nPower A State :"+powerAState+"\nPower B State :"+powerBState+"\nLcc A State :"+lccAState
					+"\nLccBState :"+lccBState+"\nLcc A serial :"+lccASerial+"\nLCC B serial :"+lccBSerial+"\nLcc A Revision :"+lccARevision
					+"\nLccBRevision :"+lccBRevision+"\nLCCa Current Speed:"+lccACurrentSpeed+"\nLccB CurrentSpeed:"+lccBCurrentSpeed
					+"\nLccA Maximum Speed:"+lccAMaximumSpeed+"\nLcc B Maximum Speed:"+lccBMaximumSpeed;
					
		}
	}
	
	/**
	 * Set by parseEnclosure: the single SP enclosure it finds, and one entry per DAE block. Both
	 * are replaced on each call and stay as they were if arrayInfoString was null or an exception
	 * struck before they were assigned.
	 */
	public ClariionStorageEnclosure spEnclosure = null;
	public List<ClariionDiskArrrayEnclosure> diskEnclosureList = null;
	
	/**
	 * Scans arrayInfoString line by line in two stages, then turns each collected block into an
	 * entity. The first stage looks for an SP enclosure header, a line containing "SPE" or "DPE"
	 * plus "ENCLOSURE" in any case, and gathers the lines after it up to the first line containing
	 * "DAE". The second stage walks the remaining lines and gathers each block that starts with a
	 * header containing "DAE", "BUS" and "ENCLOSURE". Keys are then matched to the setters by
	 * lower-case substring.
	 */
	public void parseEnclosure() 
	{
		if(this.arrayInfoString!=null)
		{
			out.info("DiskEnclosre :: array info String is not null and length is "+this.arrayInfoString.length());
			
			try{
				BufferedReader rdr = new BufferedReader(new StringReader(arrayInfoString));
				// The first line is read and dropped, so a header on line one is never seen by
				// either stage.
				String currentHolder = rdr.readLine();	// the first line is skipped
				String spString = "";
				String spEnclosureName = "";
				List<String> daeList = new ArrayList<String>();
				while((currentHolder = rdr.readLine())!=null)
				{
					// Only the first matching header is used, because the break leaves the loop
					// once its body is gathered. If no line matches, this loop consumes all input,
					// currentHolder ends null, and no DAE blocks are collected either.
					if((currentHolder.toUpperCase().indexOf("SPE")!=-1 || currentHolder.toUpperCase().indexOf("DPE")!=-1)
							&& (currentHolder.toUpperCase().indexOf("ENCLOSURE")!=-1))
					{
						spEnclosureName = currentHolder;
						// Body lines run until the first line that mentions "DAE" anywhere; that
						// line is handed on as currentHolder, so it is tested as the first DAE
						// header.
						String spData1 = rdr.readLine();
						while(spData1!=null && spData1.toUpperCase().indexOf("DAE")==-1)
						{
							spString = spString.concat(spData1+"\n");
							spData1 = rdr.readLine();
						}
						currentHolder = spData1;
						break;
					}
				}
				
				out.info("[NaviCliInfo ParseEnclosure]Disk Enclossure :: "+"Completed Parsing Storage Processor Enclosure Information ::"+"\n"+spString);
				
				// Each pass either reads a DAE body, ending at the next line with "DAE", which
				// becomes the next header candidate, or advances one line. The stored block is the
				// header line plus its body, so the header is the block's first line when the name
				// is taken below.
				while(currentHolder!=null)
				{
					String daeTemp = "";
					String daeData = null;
					if((currentHolder.toUpperCase().indexOf("DAE")!=-1) &&
							(currentHolder.toUpperCase().indexOf("BUS")!=-1) && 
							(currentHolder.toUpperCase().indexOf("ENCLOSURE")!=-1))
					{
						daeData = rdr.readLine();
						while(daeData!=null && daeData.toUpperCase().indexOf("DAE")==-1)
						{
							daeTemp = daeTemp.concat(daeData+"\n");
							daeData = rdr.readLine();
						}
						out.info("Disk Enclossure :: Completed Parsing One Disk Array Enclosure Information ::" +"\n"+daeTemp);
						daeList.add(currentHolder+"\n"+daeTemp);
					}
					else
					{
						daeData = rdr.readLine();
					}
					currentHolder = daeData;
				}

				//**********************************************Parsing Storage Processor Enclosure Information********************************
			    
				out.info("Disk Enclossure :: Started Processing Entity Information for Storage Processor Enclosure ::"+"\n");
				
				// An SP enclosure is created even when no header was found. In that case spString
				// is empty, the Properties are empty, and every field keeps "Not Available" except
				// the name, which becomes "".
				Properties speProp = parsePropsFromString(spString);
				Set keySet = speProp.keySet();
				this.spEnclosure = new ClariionStorageEnclosure();
				out.info("[NaviCliInfo -Parse Enclosre ]:: Enclosure Name SP :"+spEnclosureName);
				
				if(spEnclosureName !=null){
					// Removes the literal text "*FAULT*" (the asterisks are escaped for the regex)
					// and trims; for example, "SPE Enclosure 0 *FAULT*" becomes "SPE Enclosure 0".
					spEnclosureName = (spEnclosureName.replaceAll("\\*FAULT\\*", "")).trim();
				}
				this.spEnclosure.setEnclosureName(spEnclosureName);
				// Properties iterates keys in no fixed order, and each key goes to the first
				// branch whose phrase it contains, so if two keys contain the same phrase, the one
				// visited last wins. "power a state" and "power b state" are accepted as aliases
				// for the A0 and B0 slots.
				for(Object key : keySet)
				{
					if(key.toString().toLowerCase().indexOf("enclosure drive type")!=-1)
					{
						spEnclosure.setEnclosureDriveType(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("current speed")!=-1)
					{
						spEnclosure.setCurrentSpeed(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("maximum speed")!=-1)
					{
						spEnclosure.setMaximumSpeed(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a state")!=-1)
					{
						spEnclosure.setSpaState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b state")!=-1)
					{
						spEnclosure.setSpbState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("power a0 state")!=-1 || 
							key.toString().toLowerCase().indexOf("power a state")!=-1)
					{
						spEnclosure.setPowerA0State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("power a1 state")!=-1)
					{
						spEnclosure.setPowerA1State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("power b0 state")!=-1 || 
							key.toString().toLowerCase().indexOf("power b state")!=-1 )
					{
						spEnclosure.setPowerB0State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("power b1 state")!=-1)
					{
						spEnclosure.setPowerB1State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sps a state")!=-1)
					{
						spEnclosure.setSpsAState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sps b state")!=-1)
					{
						spEnclosure.setSpsBState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sps a cabling")!=-1)
					{
						spEnclosure.setSpsACablingState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sps b cabling")!=-1)
					{
						spEnclosure.setSpsBCablingState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("cpu module a")!=-1)
					{
						spEnclosure.setCpuModuleAState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("cpu module b")!=-1)
					{
						spEnclosure.setCpuModuleBState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a i/o module 0")!=-1)
					{
						spEnclosure.setSpaIOModule0State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a i/o module 1")!=-1)
					{
						spEnclosure.setSpaIOModule1State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a i/o module 2")!=-1)
					{
						spEnclosure.setSpaIOModule2State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a i/o module 3")!=-1)
					{
						spEnclosure.setSpaIOModule3State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp a i/o module 4")!=-1)
					{
						spEnclosure.setSpaIOModule4State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b i/o module 0")!=-1)
					{
						spEnclosure.setSpbIOModule0State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b i/o module 1")!=-1)
					{
						spEnclosure.setSpbIOModule1State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b i/o module 2")!=-1)
					{
						spEnclosure.setSpbIOModule2State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b i/o module 3")!=-1)
					{
						spEnclosure.setSpbIOModule3State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("sp b i/o module 4")!=-1)
					{
						spEnclosure.setSpbIOModule4State(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("dimm module a")!=-1)
					{
						spEnclosure.setDimmModuleAState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("dimm module b")!=-1)
					{
						spEnclosure.setDimmModuleBState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("management module a")!=-1)
					{
						spEnclosure.setManageModuleAState(speProp.getProperty(key.toString()));
					}
					else if(key.toString().toLowerCase().indexOf("management module b")!=-1)
					{
						spEnclosure.setManageModuleBState(speProp.getProperty(key.toString()));
					}
				}
				
				out.info("[NaviCliInfo ParseEnclosure]Disk Enclossure :: "+"Completed  Processing Entity Information for Storage Processor Enclosure ::"+"\n"+this.spEnclosure);
				
				//***********************************************Parsing Disk Array Enclosure Related Information *********************
				
				this.diskEnclosureList = new ArrayList<NavicliInfo.ClariionDiskArrrayEnclosure>();
				out.info("[NaviCliInfo ParseEnclosure] Disk Enclossure :: "+"Started  Processing Entity Information for Disk Array Enclosure ");
				for(String daeString : daeList)
				{
					String enclosureName = "";
					// The block was stored with its header as the first line, so element 0 is the
					// enclosure name; "*FAULT*" is stripped as for the SP enclosure.
					if(daeString.split("\n").length>0){
						enclosureName = daeString.split("\n")[0];
						enclosureName = (enclosureName.replaceAll("\\*FAULT\\*", "")).trim();
					}
					// The whole block is parsed, header included; only lines with a colon become
					// properties.
					Properties daeProp = parsePropsFromString(daeString);
					Set daeKeySet = daeProp.keySet();
					ClariionDiskArrrayEnclosure diskEnclosure = new ClariionDiskArrrayEnclosure();
					
					diskEnclosure.setDriveName(enclosureName);
					for(Object key : daeKeySet)
					{
						if(key.toString().toLowerCase().indexOf("enclosure drive type")!=-1)
						{
							diskEnclosure.setDriveType(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().equalsIgnoreCase("Maximum Speed"))
						{
							diskEnclosure.setMaximumSpeed(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().equalsIgnoreCase("Current Speed"))
						{
							diskEnclosure.setCurrentSpeed(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("power a state")!=-1)
						{
							diskEnclosure.setPowerAState(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("power b state")!=-1)
						{
							diskEnclosure.setPowerBState(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc a state")!=-1)
						{
							diskEnclosure.setLccAState(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc b state")!=-1)
						{
							diskEnclosure.setLccBState(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc a serial")!=-1)
						{
							diskEnclosure.setLccASerial(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc b serial")!=-1)
						{
							diskEnclosure.setLccBSerial(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc a revision")!=-1)
						{
							diskEnclosure.setLccARevision(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc b revision")!=-1)
						{
						diskEnclosure.setLccBRevision(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc a current speed")!=-1)
						{
							diskEnclosure.setLccACurrentSpeed(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc a maximum speed")!=-1)
						{
							diskEnclosure.setLccAMaximumSpeed(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc b current speed")!=-1)
						{
							diskEnclosure.setLccBCurrentSpeed(daeProp.getProperty(key.toString()));
						}
						else if(key.toString().toLowerCase().indexOf("lcc b maximum speed")!=-1)
						{
							diskEnclosure.setLccBMaximumSpeed(daeProp.getProperty(key.toString()));
						}
					}
					out.info("[NaviCliInfo ParseEnclosure] :: Disk Enclossure :: "+"Completed  Processing One Entity Information for Disk Array Enclosure ::"+"\n"+diskEnclosure);
					this.diskEnclosureList.add(diskEnclosure);
				}
				out.info("Disk Enclossure ::"+"Completed Processing Storage Processor Enclosure and Disk array enclosure");
			}catch(Exception exception)
			{
				exception.printStackTrace();
				out.throwing("[NaviCliInfo ParseEnclosure] :: Exception While Processing Disk Enclosure Information : ", exception.getMessage(), exception);
			}
		}
	}
	
	/**
	* This Method represents Parse Raid Controller Information
	**/
	
	public class ClariionRaidControllerInfo
	{
		/**
		 * One storage processor, built from the whole SP section read as a single Properties set,
		 * so if a key repeats in that text, its last value wins. The counter fields stay 0 unless
		 * statsInfoParseEnabled is true.
		 */
		public String spName;
		public String displayName;
		public String location;
		public String state;
		public int numOfPorts;
		public long utilization;
		public long blocksRead;
		public long blocksWritten;
		public long totalReads;
		public long totalWrites;
		public long prctDirtyCachePages;
		public long writeCacheBlocksFlushed;
		public long highWaterFlushOn;
		public long   lowWaterFlushOff;
		public long idleFlushOn;
		public long   writeCacheFlushes;
		
		public String toString()
		{
			return "Sp Name :"+spName +"\n Display Name :"+displayName+"\nLocation :"+location+"\nState :"+
					state+"\nNumber of ports :"+numOfPorts+"\nUtilizattoin :"+utilization+"\nBlock Read :"+
					blocksRead+"\nBlocks Written :"+blocksWritten+"\nTotal Reads :"+totalReads+"\nTotal Writes :"+totalWrites+
					"\nPrct Dirty Cache Pages :"+prctDirtyCachePages+"\nWrite Cache Blocks Flushed :"+writeCacheBlocksFlushed+
					"\nHigh water Flush on :"+highWaterFlushOn+"\n Low water flush on :"+lowWaterFlushOff+"\n Idle Flush On :"
					+idleFlushOn+"\n write cache flushes :"+writeCacheFlushes;
					
		}
	}
	
	public ClariionRaidControllerInfo clariionRaidControllerInfo = null;
	
	/**
	 * Builds the single controller record from the SP section and, when present, the cache
	 * section. It needs clariionRaidInfo from parseRaidInfo and a "Storage Processor" key;
	 * otherwise it only logs a warning and leaves any earlier record in place.
	 */
	public void parseRaidControllerInfo()
	{		
		if(spInfoString != null)
		{
			try
			{
				Properties spProps = parsePropsFromString(spInfoString);
				out.fine("SP Props "+spProps);
				// Starts empty rather than null, so the dirty-page fallback below can look up a
				// key even when there is no cache section.
				Properties cacheInfoProps = new Properties();
				if(cacheInfoString != null)
				{
					cacheInfoProps = parsePropsFromString(cacheInfoString);
					out.fine("Cache Info Props "+cacheInfoProps);
				}
				if((clariionRaidInfo != null)&&(spProps.getProperty("Storage Processor") != null))
				{
					// A new record replaces any earlier one each time this branch runs.
					clariionRaidControllerInfo = new ClariionRaidControllerInfo();
					clariionRaidControllerInfo.location = clariionRaidInfo.location;
					// The display name joins the array name and the SP name with a space; for
					// example, "arr1" and "SP A" give "arr1 SP A". Port display names build on
					// this text.
					clariionRaidControllerInfo.displayName = clariionRaidInfo.name+" "+spProps.getProperty("Storage Processor");
					clariionRaidControllerInfo.spName = spProps.getProperty("Storage Processor");
					// getSPState needs a non-null value. With no "System Fault LED" key it throws
					// NullPointerException, which the catch below logs, leaving the record created
					// but without its statistics.
					clariionRaidControllerInfo.state = getSPState(spProps.getProperty("System Fault LED"));
					if(this.statsInfoParseEnabled)
					{
						// Counters go through getLongValue, so absent or non-numeric values become
						// 0 and decimals are truncated; for example, "12.7" gives 12.
						clariionRaidControllerInfo.utilization = getLongValue(spProps.getProperty("Prct Busy"), 0);
						clariionRaidControllerInfo.blocksRead = getLongValue(spProps.getProperty("Blocks_read"), 0);
						clariionRaidControllerInfo.blocksWritten = getLongValue(spProps.getProperty("Blocks_written"), 0);
						clariionRaidControllerInfo.totalReads = getLongValue(spProps.getProperty("Total Reads"), 0);
						clariionRaidControllerInfo.totalWrites = getLongValue(spProps.getProperty("Total Writes"), 0);
						clariionRaidControllerInfo.prctDirtyCachePages = getLongValue(spProps.getProperty("Prct Dirty Cache Pages"), 0);
						// A 0 here can mean absent, unparsable or truly zero. In each case the
						// cache section's value is tried, which parsePropsFromString reads from
						// its "=" form.
						if(clariionRaidControllerInfo.prctDirtyCachePages == 0)
						{
							out.fine("Dirty Pages "+cacheInfoProps.getProperty("Prct Dirty Cache Pages"));
							clariionRaidControllerInfo.prctDirtyCachePages  = getLongValue(cacheInfoProps.getProperty("Prct Dirty Cache Pages"), 0);
						}
						clariionRaidControllerInfo.writeCacheBlocksFlushed = getLongValue(spProps.getProperty("Write_cache_blocks_flushed"), 0);
						clariionRaidControllerInfo.highWaterFlushOn = getLongValue(spProps.getProperty("Hw_flush_on"), 0);
						clariionRaidControllerInfo.lowWaterFlushOff = getLongValue(spProps.getProperty("Lw_flush_off"), 0);
						clariionRaidControllerInfo.idleFlushOn = getLongValue(spProps.getProperty("Idle_flush_on"), 0);
						clariionRaidControllerInfo.writeCacheFlushes = getLongValue(spProps.getProperty("Write_cache_flushes"), 0);						
					}
				}
				else
				{
					out.warning("NULL Raid Controller Name. Return without further processing . STRING ="+spInfoString);
				}
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
		}
	}
	
	/**
	* This Method represents Parse of Raid Controller port Information
	**/
	
	public class ClariionRaidControllerPortInfo
	{
		/**
		 * One SP port. fcId and portType both depend on the "Switch Present" value; destWwn is the
		 * port's own WWN and sourceWwn is the switch's.
		 */
		public String displayName;
		public int portIndex;
		public String state;
		public String speed;
		public String speedUnit;
		public String fcId;
		public String wwn;
		public String portType;
		public String sourceWwn;
		public String destWwn;
		
		public String toString()
		{
			return "Display name :"+displayName+"\n port Index :"+portIndex+"\n State :"+state+"\nSpeed :"+speed+
					"\n SpeedUnit :"+speedUnit+"\nfcid :"+fcId+"\nwwn :"+wwn+"\nPort Type :"+portType+"\nSource wwn :"+sourceWwn
					+"\nDestwwn :"+destWwn;
		}
	}
	
	public ClariionRaidControllerPortInfo[] clariionRaidControllerPortInfoArr = null;
	
	/**
	 * Builds one port record per SP port block that belongs to the current controller. The text
	 * from the "Information about each SPPORT" heading to the end is split into blocks at each "SP
	 * Name". A block is kept when it contains the controller's spName anywhere, so this step needs
	 * parseRaidControllerInfo to have run. The port array replaces any earlier one, and the
	 * controller's numOfPorts is set to the number of kept blocks.
	 */
	public void parseRaidControllerPortInfo()	
	{
		if(hbaInfoString != null)
		{
			String contPortInfStr = null;
			out.fine(" In parseRaidControllerPortInfo");
			try{
				int contPortInfIdx = hbaInfoString.indexOf("Information about each SPPORT");
				if(contPortInfIdx != -1)
				{
					contPortInfStr = hbaInfoString.substring(contPortInfIdx);
					// Marks every "SP Name" so the split yields one piece per port.
					// returnOnlyMatchingEntries then drops the text before the first port, which
					// holds no "SP Name".
					contPortInfStr = contPortInfStr.replaceAll("SP Name", "OPSTOR-SP Name");
					String[] contPortStrArr = contPortInfStr.split("OPSTOR-");// Each string is associated with one port
					contPortStrArr = returnOnlyMatchingEntries(contPortStrArr, "SP Name");
					int portCnt = 0;
					// returnOnlyMatchingEntries returns null rather than an empty array when
					// nothing matched, so null is checked here.
					if((contPortStrArr != null)&&(contPortStrArr.length > 0))
					{
						// Filter Ports only for currently processing SP.
						ArrayList pStrList = new ArrayList();
						for(int pIdx = 0; pIdx < contPortStrArr.length; pIdx++)
							{
								contPortStrArr[pIdx] = "SP Name"+contPortStrArr[pIdx];
								out.fine(" Processing STR ="+contPortStrArr[pIdx]);
								// A plain substring test on the whole block, so a block matches if
								// spName appears in any of its values, not only in the SP Name
								// line.
								if(contPortStrArr[pIdx].indexOf(clariionRaidControllerInfo.spName) != -1)
								{
									out.fine(" PORT Belongs to this CONTROLLER: "+clariionRaidControllerInfo.displayName);
									portCnt++;
									pStrList.add(contPortStrArr[pIdx]);
								}
							}
						if((clariionRaidControllerInfo != null)&&(contPortStrArr.length > 0))
						{
							//******* Update RAID CONTROLLER Port Count and fill the port array ***************
							out.fine(" Update RAID CONT PORT CNT ="+portCnt);
							clariionRaidControllerInfo.numOfPorts = portCnt;
							// Sized to the kept blocks, so the indexes line up with pStrList. A
							// block with no "SP Port ID" leaves a null slot, so readers of the
							// array must skip nulls.
							clariionRaidControllerPortInfoArr = new ClariionRaidControllerPortInfo[portCnt];
							for(int pIdx = 0; pIdx < pStrList.size(); pIdx++)
							{
								Properties portProps = parsePropsFromString((String)pStrList.get(pIdx));
								if((clariionRaidControllerInfo != null) && (clariionRaidControllerInfo.displayName != null) && (portProps.getProperty("SP Port ID") != null))
								{
									clariionRaidControllerPortInfoArr[pIdx] = new ClariionRaidControllerPortInfo();
									clariionRaidControllerPortInfoArr[pIdx].portIndex = getIntValue(portProps.getProperty("SP Port ID"), -1);
									// For example, controller "arr1 SP A" and port ID "2" give
									// "arr1 SP A PORT 2"; an unparsable ID gives index -1.
									clariionRaidControllerPortInfoArr[pIdx].displayName = (clariionRaidControllerInfo.displayName)+" PORT "+(clariionRaidControllerPortInfoArr[pIdx].portIndex);
									clariionRaidControllerPortInfoArr[pIdx].state = portProps.getProperty("Port Status");
									clariionRaidControllerPortInfoArr[pIdx].speed = portProps.getProperty("Speed Value","NotAvailable");
									// The unit is fixed text, whatever the speed value says.
									clariionRaidControllerPortInfoArr[pIdx].speedUnit = "GB/s";
									// Switched ports get a hex source ID and loop ports a padded
									// ALPA value; see getFibreAddress.
									clariionRaidControllerPortInfoArr[pIdx].fcId = getFibreAddress(portProps.getProperty("Switch Present"), portProps.getProperty("SP Source ID"), portProps.getProperty("ALPA Value"));
									clariionRaidControllerPortInfoArr[pIdx].portType = getPortType(portProps.getProperty("Switch Present"));
									// The UID is lower-cased with spaces in place of colons, then
									// cut to its last 23 characters by extractPortWWN. The switch
									// UID gets the same treatment, and the destination copies the
									// port's own WWN.
									clariionRaidControllerPortInfoArr[pIdx].wwn = extractPortWWN(getFormattedWwnString(portProps.getProperty("SP UID")));// PORT WWN
									clariionRaidControllerPortInfoArr[pIdx].sourceWwn = extractPortWWN(getFormattedWwnString(portProps.getProperty("Switch UID")));// PORT MASTER WWN
									clariionRaidControllerPortInfoArr[pIdx].destWwn = clariionRaidControllerPortInfoArr[pIdx].wwn;
								}
								else
								{
									out.warning("Invalid SP Port ID. Discard Further processing");
									out.fine("Invalid SP Port ID. Discard Further processing" +" STR="+pStrList.get(pIdx));
								}
							}
							//*********************************************************************************************
						}
						else
						{
							out.warning("NO SP Port Information for current SP (or) SP is not added. Discard Further processing ");
						}
					}
					else
					{
						out.warning("SP Port Information INVALID . Discard Further processing");
					}
				}
				else
				{
					out.warning("SP Port Information Unavailable. Discard Further processing");
				}
				
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
			// Reached even after an exception; an empty or absent array is only logged.
			if((clariionRaidControllerPortInfoArr == null)||(clariionRaidControllerPortInfoArr.length == 0))
			{
				out.warning("SP Port Information Unavailable ."+"Processing Failed STRING ="+hbaInfoString);
			}
		}
	}
	
	/**
	* LUN number ----- List of disks belonging to that LUN
	*/
	public Properties lunDiskTable = new Properties();
	
	/**
	 * This Class repreents ClariionDiskInfo
	 * *
	 */
	public class ClariionDiskInfo
	{
		/**
		 * One disk block. Capacity is text with a " GB" suffix, the error counts keep their raw
		 * text or "-", and diskKey is diskIdentifier with its spaces removed.
		 */
		public String diskIdentifier;
		public String diskModel;
		public String diskState;
		public String diskCapacity;
		public String raidGroupId;
		public String driveType;
		public String vendor;
		public String prodRevision;
		public String serialNumber;
		public String freeCapacity;
		public String numLuns;
		public String numSectors;
		public String luns;
		public long utilization;
		public long kbytesRead;
		public long kbytesWritten;
		public long readRequests;
		public long writeRequests;
		public long serviceTime;
		public String hardReadErrors;
		public String hardWriteErrors;
		public String softReadErrors;
		public String softWriteErrors;
		public String diskKey;
		
		public String toString()
		{
			return "disk Identifier:"+diskIdentifier+"\n Disk Model :"+diskModel+"\nDisk State :"+diskState+
					"\nDisk Capacity :"+diskCapacity+"\n Raid Group Id :"+raidGroupId+"\n Drive Type :"
					+driveType+"\n Vendor :"+vendor+"\n ProdRevision :"+prodRevision+"\n serial Number :"+serialNumber+
					"\nFree Capacity :"+freeCapacity+"\n Num of Luns :"+numLuns+"\nNumber Of sectors :"+numSectors+
					"\nLuns :"+luns+"\nUtilization :"+utilization+"\n Kb read :"+kbytesRead+"\n KB Written :"+kbytesWritten
					+"\nRead Request :"+readRequests+"\nWrite Request :"+writeRequests+"\n Service Time :"+serviceTime+
					"\nHard Read Error :"+hardReadErrors+"\nHardWriteErrors :"+hardWriteErrors+"\nSoftReadError :"+softReadErrors+
					"\nSoftWriteErrors:"+softWriteErrors+"\nDiskKey:"+diskKey;
		}
	}
	
	public ClariionDiskInfo[] clariionDiskInfoArr = null;
	
	/**
	 * Splits the disk section into one block per disk and fills clariionDiskInfoArr. Each disk is
	 * added to lunDiskTable under every LUN it lists, and unbound disks are added to
	 * totalFreeDiskSpace. Every disk's GB is also added to clariionRaidInfo.raidCapacity; once the
	 * array is built, that sum is converted to TB and driveCount is set, so parseRaidInfo must
	 * have run first.
	 */
	public void parseDiskInfo()
	{
		
		out.fine("NAVICLI INFO :: Disk Info Parsing :: Started Processing Disk Information ");
		if(diskInfoString != null)
		{
			// Declared outside the try so that the count reached before any exception is still
			// stored as driveCount.
			int nonEmptyDriveCount = 0;	// must be used to get the Drive Count
			try
			{
				// mark the start of each disk block with "OPSTOR-" and split on it, using the first pattern found
				String[] patterns = {"Bus ", "Enclosure "};
				String[] discInfoStrArr = null;
				String matchedPattern = null;
				// The patterns are tried in order and only the first one found is used: text with
				// any "Bus " is split there, and "Enclosure " is the split point only when no "Bus
				// " appears.
				for(int i = 0, pLen = patterns.length; i < pLen; i++)
				{
					if(diskInfoString.indexOf(patterns[i]) != -1)
					{
						out.fine("pattern ="+patterns[i]+"diskInfoString ="+diskInfoString);
						// replaceAll marks every occurrence, not only those at line starts, so the
						// pattern inside a value also starts a new block. diskInfoString itself is
						// rewritten, so later reads of the field, including the warning below, see
						// the markers.
						diskInfoString = diskInfoString.replaceAll(patterns[i], "OPSTOR-"+patterns[i]);
						discInfoStrArr = diskInfoString.split("OPSTOR-");			// Each string is associated with one DISK.
						// Drops the text before the first marker, which cannot contain the
						// pattern.
						discInfoStrArr = returnOnlyMatchingEntries(discInfoStrArr, patterns[i]);
						matchedPattern = patterns[i];
						break;
					}
				}
				if((matchedPattern != null) && (discInfoStrArr != null) && (discInfoStrArr.length > 0))
				{
					// One slot per block; a block whose identifier is null keeps a null slot.
					clariionDiskInfoArr = new ClariionDiskInfo[discInfoStrArr.length];
					out.fine("DISK COUNT ="+discInfoStrArr.length);
					for(int diskIndex = 0; diskIndex < discInfoStrArr.length; diskIndex++)
					{
						Properties spProps = parsePropsFromString(discInfoStrArr[diskIndex]);
						out.fine("PATTERN ="+matchedPattern+"DISK INFO STR ="+discInfoStrArr.length);
						// The identifier is the block's first line, trimmed, such as "Bus 0
						// Enclosure 0  Disk 3". The split below removes the spaces to make the key
						// "Bus0Enclosure0Disk3": split(" ") gives an empty piece for the double
						// space, and concat adds nothing for it.
						String dIdentifier = getLineValue(discInfoStrArr[diskIndex]);			// Slice in Enclosure
						if(dIdentifier != null)
						{
							clariionDiskInfoArr[diskIndex] = new ClariionDiskInfo();
							clariionDiskInfoArr[diskIndex].diskIdentifier = dIdentifier;
							try {
								String[] diskKeyArr = dIdentifier.split(" ");
								String diskKey = "";
								for(String s1 : diskKeyArr)
								{
									diskKey = diskKey.concat(s1);
								}
								clariionDiskInfoArr[diskIndex].diskKey = diskKey;
							}catch(Exception exception)
							{
								out.fine("NaviCli : Disk Information Processing ::"+exception.getMessage());
							}
							clariionDiskInfoArr[diskIndex].diskModel = spProps.getProperty("Product Id", "NotAvailable");
							clariionDiskInfoArr[diskIndex].diskState = spProps.getProperty("State", "NotAvailable");
							// Any state without "empty" (in any case) counts as a fitted drive for
							// driveCount.
							if(clariionDiskInfoArr[diskIndex].diskState.toLowerCase().indexOf("empty") == -1)
							{
								nonEmptyDriveCount++;
							}
							// MB to GB, truncated to three decimals; for example, "571776" gives
							// 558.375. An absent capacity gives 0.0, stored as "0.0 GB".
							double diskCapacity = convertCapacityInMBToGB(spProps.getProperty("Capacity"));
							clariionDiskInfoArr[diskIndex].diskCapacity = diskCapacity+" GB";	//Config Capacity
							try{
								out.info(" [NavicliInfo.parseDiskInfo] Disk Raw Capacity :"+diskCapacity+" || Disk State :"+clariionDiskInfoArr[diskIndex].diskState);	
								// Only disks whose state contains "unbound" count as free raw
								// space, and their full capacity is added.
								if((clariionDiskInfoArr[diskIndex].diskState).toLowerCase().indexOf("unbound") != -1)
								{
									out.info(" [NavicliInfo.parseDiskInfo] Disk User Capacity :"+diskCapacity);	
									  this.totalFreeDiskSpace+= diskCapacity;
								}
							}catch(Exception e){
								out.warning("NavicliInfo.parseDiskInfo] Exception while parsing the disk Free Capacity Info : Message :"+e.getMessage());
								e.printStackTrace();
							}
							// Adds GB here; the sum is converted to TB once, after the loop. With
							// clariionRaidInfo null this throws, and the outer catch ends disk
							// parsing for the remaining blocks.
							clariionRaidInfo.raidCapacity = (clariionRaidInfo.raidCapacity + diskCapacity);
							clariionDiskInfoArr[diskIndex].raidGroupId = spProps.getProperty("Raid Group ID", "NotAvailable");
							clariionDiskInfoArr[diskIndex].driveType = spProps.getProperty("Drive Type", "NotAvailable");
							clariionDiskInfoArr[diskIndex].vendor = spProps.getProperty("Vendor Id", "NotAvailable");
							clariionDiskInfoArr[diskIndex].prodRevision = spProps.getProperty("Product Revision", "NotAvailable");
							clariionDiskInfoArr[diskIndex].serialNumber = spProps.getProperty("Serial Number", "NotAvailable");
							clariionDiskInfoArr[diskIndex].numLuns = spProps.getProperty("Number of Luns", "NotAvailable");
							// The raw "Lun" value, which getLunArray splits on spaces to feed
							// lunDiskTable. Without the key it is "NotAvailable", which then
							// becomes a table key of its own.
							clariionDiskInfoArr[diskIndex].luns = spProps.getProperty("Lun", "NotAvailable");//Both Disks and Lun
							out.fine("NAVICLI INFO :: Disk Info Parsing ::"+"HardRead Errors :"+getStringValue(spProps.getProperty("Hard Read Errors")));
							out.fine("NAVICLI INFO :: Disk Info Parsing ::"+"HardWrite Errors :"+getStringValue(spProps.getProperty("Hard Write Errors")));
							out.fine("NAVICLI INFO :: Disk Info Parsing ::"+"SoftRead Errors :"+getStringValue(spProps.getProperty("Soft Read Errors")));
							out.fine("NAVICLI INFO :: Disk Info Parsing ::"+"SoftWrite Errors :"+getStringValue(spProps.getProperty("Soft Write Errors")));
						    // Error counts stay as text and become "-" when absent.
						    clariionDiskInfoArr[diskIndex].hardReadErrors = getStringValue(spProps.getProperty("Hard Read Errors"));
						    clariionDiskInfoArr[diskIndex].hardWriteErrors = getStringValue(spProps.getProperty("Hard Write Errors"));
						    clariionDiskInfoArr[diskIndex].softReadErrors = getStringValue(spProps.getProperty("Soft Read Errors"));
						    clariionDiskInfoArr[diskIndex].softWriteErrors = getStringValue(spProps.getProperty("Soft Write Errors"));
						    
							//************************* put to lun table **************************
							String[] lunNoArr = getLunArray(clariionDiskInfoArr[diskIndex].luns);
							ArrayList lunDiskList = null;
							if(lunNoArr != null)
							{
								for(int m = 0; m < lunNoArr.length; m++)
								{
									lunDiskList = (ArrayList)lunDiskTable.get(lunNoArr[m]);
									if(lunDiskList == null)
									{
										lunDiskList = new ArrayList();
										lunDiskList.add(clariionDiskInfoArr[diskIndex]);
										lunDiskTable.put(lunNoArr[m], lunDiskList);
									}
									else
									{
										lunDiskList.add(clariionDiskInfoArr[diskIndex]);
									}
								}
							}
							
							//*********************************************************************
							if(this.statsInfoParseEnabled)
							{
								// Per-disk utilization is kept because calcLunUtilization averages
								// it for LUNs that list no per-disk busy values.
								clariionDiskInfoArr[diskIndex].utilization = getLongValue(spProps.getProperty("Prct Busy"), 0);// % Busy Time->Utilization
								clariionDiskInfoArr[diskIndex].kbytesRead = getLongValue(spProps.getProperty("Kbytes Read"), 0);
								clariionDiskInfoArr[diskIndex].kbytesWritten = getLongValue(spProps.getProperty("Kbytes Written"), 0);
								clariionDiskInfoArr[diskIndex].readRequests = getLongValue(spProps.getProperty("Read Requests"), 0);
								clariionDiskInfoArr[diskIndex].writeRequests = getLongValue(spProps.getProperty("Write Requests"), 0);
								clariionDiskInfoArr[diskIndex].serviceTime = getLongValue(spProps.getProperty("Request Service Time"), 0);
							}
						}
						else
						{
							out.warning(" NULL diskIdentifier. Discard processing STR ="+discInfoStrArr[diskIndex]);
						}
					}
					
					out.info("NavicliInfo.parseDiskInfo] Total Free Raw Disk Space :"+this.totalFreeDiskSpace);
				}
				else
				{
					out.warning("Disk Drive Info Unavailable. NO Pattern MATCHED Or No Valid data Available : Pattern ="+matchedPattern);
				}
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
			// Runs even after an exception. The GB-to-TB conversion and driveCount happen only
			// when the array exists and is non-empty, so raidCapacity is converted only when at
			// least one disk block was found.
			if((clariionDiskInfoArr == null)||(clariionDiskInfoArr != null && clariionDiskInfoArr.length == 0))
			{
				out.warning("Disk Drive Info Unavailable. FAILED STRING ="+diskInfoString);
			}
			else if(clariionRaidInfo != null)
			{
				clariionRaidInfo.raidCapacity = convertCapacityInGBToTB(clariionRaidInfo.raidCapacity);
				clariionRaidInfo.driveCount = nonEmptyDriveCount;
			}
		}
		out.fine("NAVICLI INFO :: Disk Info Parsing :: Ended Processing Disk Information ");
	}
	
	/**
	 * One RAID group. capacity, logicalCapacity and freeCapacity are text from
	 * convertCapacityInBlocksToGB, so each ends in " GB" or " MB", or is "NotAvailable"; only the
	 * " GB" form counts in the array totals.
	 */
	public class ClariionRaidGroupInfo
	{
		public String raidGroupName;
		public String raidLevel;
		public String status;
		public String capacity;
		public String driveType;
		public String logicalCapacity;
		public String freeCapacity;
		public String maxNumLuns;
		public String maxNumDisks;
		public String lunExpansionEnabled;
		
		public String toString()
		{
			return "Raid Group Name :"+ raidGroupName+"\nRaid level :"+raidLevel+"\n Status :"+status+"\nCapacity :"
					+capacity+"\nDrive Type :"+driveType+"\nLogical Capacity :"+logicalCapacity+"\nFree Capacity :"+
					freeCapacity+"\nMax Luns :"+maxNumLuns+"\nMax Disks :"+maxNumDisks+"\nLun Expansion Enabled :"+
					lunExpansionEnabled;
		}
	}
	
	public ClariionRaidGroupInfo[] clariionRaidGroupInfoArr = null;
	
	/**
	 * Cuts the section at its first "RaidGroup ID" and splits it into one block per group. For
	 * each block with an ID, it fills a record, adds the group's raw and free GB to
	 * clariionRaidInfo, and adds its free GB to totalFreeRaidGroupCapacity. clariionRaidInfo must
	 * exist; the array replaces any earlier one.
	 */
	public void parseRaidGroupInfo()
	{
		if(raidGroupInfoString != null)
		{
			try
			{
				// Starts as an empty array so that, with no "RaidGroup ID" in the text, the loop
				// is skipped and the length check below logs the warning.
				String[] raidGroupInfoStrArr = new String[0];

				out.fine("raidGroupInfoString ="+raidGroupInfoString);
				int startIdx = raidGroupInfoString.indexOf("RaidGroup ID");
				if(startIdx != -1)
				{
					// The field itself is cut and marked, dropping everything before the first
					// group.
					raidGroupInfoString = raidGroupInfoString.substring(startIdx);

					raidGroupInfoString = raidGroupInfoString.replaceAll("RaidGroup ID", "OPSTOR-RaidGroup ID");
					
					raidGroupInfoStrArr = raidGroupInfoString.split("OPSTOR-");			// Each string is associated with one RAID group.
					// The marker at the very start makes the split begin with an empty piece,
					// which this filter removes.
					raidGroupInfoStrArr = returnOnlyMatchingEntries(raidGroupInfoStrArr, "RaidGroup ID");
				}
				
				out.fine("RAID GROUP COUNT="+raidGroupInfoStrArr.length);
				clariionRaidGroupInfoArr = new ClariionRaidGroupInfo[raidGroupInfoStrArr.length];
				for(int raidGroupIndex = 0; raidGroupIndex < raidGroupInfoStrArr.length; raidGroupIndex++)
				{
					out.fine("PROC RAID GROUP STR ="+raidGroupInfoStrArr[raidGroupIndex]);
					Properties raidGroupInfoProps = parsePropsFromString(raidGroupInfoStrArr[raidGroupIndex]);
					out.fine("clariionRaidGroupInfoArr.size="+clariionRaidGroupInfoArr.length+"raidGroupInfoProps="+raidGroupInfoProps.getProperty("RaidGroup ID"));
					if(raidGroupInfoProps.getProperty("RaidGroup ID") != null)
					{
						clariionRaidGroupInfoArr[raidGroupIndex] = new ClariionRaidGroupInfo();
						clariionRaidGroupInfoArr[raidGroupIndex].raidGroupName = raidGroupInfoProps.getProperty("RaidGroup ID");
						clariionRaidGroupInfoArr[raidGroupIndex].raidLevel = getRaidLevel(raidGroupInfoProps.getProperty("RaidGroup Type", "NotAvailable"));
						clariionRaidGroupInfoArr[raidGroupIndex].status = raidGroupInfoProps.getProperty("RaidGroup State", "NotAvailable");
						// Blocks are taken as 512 bytes; for example, "1000000000" gives
						// 512000000000 bytes / 2^30 = 476.837 GB after truncation to three
						// decimals.
						clariionRaidGroupInfoArr[raidGroupIndex].capacity = convertCapacityInBlocksToGB(raidGroupInfoProps.getProperty("Raw Capacity (Blocks)"));// CONFIG CAPACITY
						// getDoubleValue reads the number before "GB", so a capacity in " MB" or
						// "NotAvailable" adds 0 to the totals.
						double rgCapacity = getDoubleValue(clariionRaidGroupInfoArr[raidGroupIndex].capacity, "GB");
						clariionRaidInfo.configCapacityInGB =  clariionRaidInfo.configCapacityInGB + rgCapacity;
						clariionRaidGroupInfoArr[raidGroupIndex].driveType = raidGroupInfoProps.getProperty("Drive Type", "NotAvailable");
						clariionRaidGroupInfoArr[raidGroupIndex].logicalCapacity = convertCapacityInBlocksToGB(raidGroupInfoProps.getProperty("Logical Capacity (Blocks)"));
						clariionRaidGroupInfoArr[raidGroupIndex].freeCapacity = convertCapacityInBlocksToGB(raidGroupInfoProps.getProperty("Free Capacity (Blocks,non-contiguous)"));
						
						double rgFreeCapacityGB = getDoubleValue(clariionRaidGroupInfoArr[raidGroupIndex].freeCapacity, "GB");
						clariionRaidInfo.freeCapacityInGB =   clariionRaidInfo.freeCapacityInGB + rgFreeCapacityGB;
						this.totalFreeRaidGroupCapacity+= rgFreeCapacityGB;
						
						out.info("NavicliInfo.parseAdditionalLunInfo] Free Capacity For Individual Raid Group :"+rgFreeCapacityGB);		
						
						clariionRaidGroupInfoArr[raidGroupIndex].maxNumLuns = raidGroupInfoProps.getProperty("Max Number of luns", "NotAvailable");
						clariionRaidGroupInfoArr[raidGroupIndex].maxNumDisks = raidGroupInfoProps.getProperty("Max Number of disks", "NotAvailable");
						clariionRaidGroupInfoArr[raidGroupIndex].lunExpansionEnabled = raidGroupInfoProps.getProperty("Lun Expansion enabled", "NotAvailable");
					}
					else
					{
						out.warning(" NULL Raid Group Name. Discard Further processing STRING = "+raidGroupInfoStrArr[raidGroupIndex]);
					}
				}
				
				out.info("NavicliInfo.parseRaidGroupInfo] Total Free Raid Group Capacity :"+this.totalFreeRaidGroupCapacity);
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
			if((clariionRaidGroupInfoArr == null)||(clariionRaidGroupInfoArr.length == 0))
			{
				out.warning("SP RAID GROUP Information Unavailable ."+ "Processing Failed ! . STRING ="+raidGroupInfoString);
			}
		}
	}
	
	/*
	* This Method represents  Information RAID LUN INFO
	*/
	
	public class ClariionRaidLunInfo
	{
		/**
		 * One LUN. Fields read in parseRaidLunInfo default to "-" when absent. The pool and
		 * capacity fields initialised to "Not Available" stay so until parseAdditionalLunInfo
		 * finds the LUN, and that method also overwrites currentController, defaultOwner and
		 * raidType. disks holds identifiers taken from lunDiskTable and stays null when the table
		 * has no entry.
		 */
		public String raidGroupName;
		public String lunNumber;
		public String lunName;
		public String raidType;
		public String wwn;
		public String capacity;
		public String state;
		public String ownerController;
		public String currentController;
		public String defaultOwner;
		public String driveType;
		public String isMetaLun;
		public String isPrivate;
		public String autoTrespass;
		public String autoAssign;	  	
		public String rebuildPriority;
		public String verifyPriority;
		public String[] disks;					// Disk Identifier
		public long    utilization;			// diskutilization of the disk
		public long    blocksRead;
		public long    blocksWritten;
		public long    readRequests;
		public long    readCacheHits;
		public long    writeRequests;
		public long    writeCacheHits;
		public long    forcedFlushes;
		public String poolLun  = "Not Available";
		public String userCapacity  = "Not Available";
		public String consumedCapacity  = "Not Available";
		public String extremePerformance  = "Not Available";
		public String performance  = "Not Available";
		public String storageGroup  = "Not Available";
		public String storagePool  = "Not Available";
		public String allocationOwner  = "Not Available";
		public String currentState  = "Not Available";
		public String capacityPerformance  = "Not Available";
		public String isFaulted  = "Not Available";
		
		public String toString()
		{
			return "RaidGroupName :"+raidGroupName+"\n Lun Number :"+lunNumber+"\nLun Name :"+
					lunName+"\n Raid Type:"+raidType+"\n wwn :"+wwn+"\n Capacity :"
					+capacity+"\n State :"+state+"\n Owner Controller :"+ownerController
					+"\n Current Controller :"+currentController+"\nDefault Owner :"+defaultOwner
					+"\n Drive Type :"+driveType+"\n Meta Lun :"+isMetaLun+"\nPrivate Lun :"+isPrivate
					+"\n AutoTressPass :"+autoTrespass+"\nAuto Assign :"+autoAssign+"\n rebuid Priority :"+
					rebuildPriority+"\n Verify Priority :"+verifyPriority+"\n Disk:"+disks+"\n Utilization :"+
					utilization+"\n  Blocks Read :"+blocksRead+"\nBlock Written :"+blocksWritten+
					"\nRead Request :"+readRequests+"\nRead Cache Hits :"+readCacheHits+"\nWrite requests:"+
					writeRequests+"\nWrite Cache hits :"+writeCacheHits+"\nForced Flushes:"+forcedFlushes+
					"\npoolLun"+poolLun+"\nUserCapacity:"+userCapacity+"\nconsumedCapacity :"+consumedCapacity+
					"\nextremePerformance :"+extremePerformance+"\nperformance :"+performance+
					"\nStorage Group :"+storageGroup+"\nStorage Pool :"+storagePool+"\nallocation Owner:"+allocationOwner+
					"\n Current State:"+currentState+"\n capacityPerformance:"+capacityPerformance+"\n is Faulted :"+isFaulted;
					
		}
	}
	
	/**
	 * Keyed by the LUN number text after "LOGICAL UNIT NUMBER". It is rebuilt by each
	 * parseRaidLunInfo call that finds that heading, and read by parseAdditionalLunInfo, which
	 * needs it non-null.
	 */
	public Map<String, ClariionRaidLunInfo> clariionRaidLunInfoMap = null;
	
	//This method is used for parse the additional information about the luns.
	
	public void parseAdditionalLunInfo(String lunInfo)
	{
		// Adds pool and ownership details to LUNs already in clariionRaidLunInfoMap. Each piece of
		// the split text is parsed as properties, the heading is put back to read the LUN number,
		// and the matching record is updated. The piece before the first heading is looked up too,
		// and only logs unless its first line happens to match a LUN number. The map must exist,
		// or the first lookup throws and the whole call ends in the outer catch.
		String matchString = "LOGICAL UNIT NUMBER"; 
		out.info("NAVICLIINFO :: Parsing Additional Information Started V1");
		try{

			if(lunInfo!=null)
			{
				String lunNo = "";
				// split takes a regex, but the heading has no special characters, so it splits on
				// the literal text and removes it; each piece then starts with the LUN number.
				String[] allLunInfoStr = lunInfo.split(matchString);
				for(String lunInfoStr : allLunInfoStr)
				{
					// Parsed before the heading is put back. parseArrayPropsFromString keeps the
					// first value of a repeated key, with all values stored under key +
					// "_OPSTORArray".
					Properties lunInfoProp = parseArrayPropsFromString(lunInfoStr);
					lunInfoStr = matchString.concat(lunInfoStr);
					lunNo = getLineValueWithoutDelim("LOGICAL UNIT NUMBER", lunInfoStr);
					if(lunNo!=null)
					{
						ClariionRaidLunInfo addLunInfo = clariionRaidLunInfoMap.get(lunNo.trim());		// get object from Hash Map
						if(addLunInfo!=null)
						{
							// Absent keys become "-", so these assignments can replace values set
							// by parseRaidLunInfo with "-".
							addLunInfo.currentController = getStringValue(lunInfoProp.getProperty("Current Owner"));
							addLunInfo.defaultOwner = getStringValue(lunInfoProp.getProperty("Default Owner"));
							addLunInfo.allocationOwner = getStringValue(lunInfoProp.getProperty("Allocation Owner"));
							addLunInfo.userCapacity = getStringValue(lunInfoProp.getProperty("User Capacity (GBs)"));
							addLunInfo.consumedCapacity = getStringValue(lunInfoProp.getProperty("Consumed Capacity (GBs)"));
							addLunInfo.storagePool = getStringValue(lunInfoProp.getProperty("Pool Name"));
							addLunInfo.raidType = getStringValue(lunInfoProp.getProperty("Raid Type"));
							addLunInfo.currentState = getStringValue(lunInfoProp.getProperty("Current State"));
							addLunInfo.poolLun = getStringValue(lunInfoProp.getProperty("Is Pool LUN"));
							addLunInfo.extremePerformance = getStringValue(lunInfoProp.getProperty("Extreme Performance"));
							addLunInfo.performance = getStringValue(lunInfoProp.getProperty("Performance"));
							addLunInfo.capacityPerformance = getStringValue(lunInfoProp.getProperty("Capacity"));
							addLunInfo.isFaulted = getStringValue(lunInfoProp.getProperty("Is Faulted")); 
							
							try{
								// getStringValue never returns null, so an absent capacity arrives
								// as "-". Double.valueOf then throws, and the catch below skips
								// this LUN's share; a value such as "12.5" adds 12.5 GB.
								if(addLunInfo.consumedCapacity != null && addLunInfo.consumedCapacity.trim().length() > 0)
								{
									out.info("NavicliInfo.parseAdditionalLunInfo] Consumed Capacity For Individual lun :"+addLunInfo.consumedCapacity);	
									totalUsedLunCapacity = totalUsedLunCapacity+Double.valueOf(addLunInfo.consumedCapacity);
									
								}
							}catch(Exception e){
								e.printStackTrace();
							}
					
						}
						else{
							out.info("NaviCliInfo :: addAdditionalLunInfo : LunNumber Nor Found in Map :"+lunNo);
						}
					}
					else
					{
						out.info("NaviCliInfo :: addAdditionalLunInfo : LunNumber is NULL :"+lunNo);
					}
				}
				out.info("NavicliInfo.parseAdditionalLunInfo] Total Consumed capacity of all the luns :"+totalUsedLunCapacity);	
			}
			out.info("NAVICLIINFO :: Parsing Additional Information Ended");
		}
		catch(Exception exception)
		{
			out.warning("NaviCliInfo :: Parse Additional Lun Information :: :"+exception.getMessage());
			exception.printStackTrace();
		}
	}
	
	/**
	 * Splits the LUN section at each "LOGICAL UNIT NUMBER" and builds one record per block with a
	 * readable number, storing it in a new clariionRaidLunInfoMap. Blocks are parsed with
	 * parseArrayPropsFromString because per-disk keys such as "Prct Busy" repeat inside one LUN
	 * block. Disk identifiers come from lunDiskTable, so parseDiskInfo must run first.
	 */
	public void parseRaidLunInfo()
	{
		out.info("[NaviCliInfo : parseRaidLunInfo Parse Lun Information Started ");
		if(raidLunInfoString != null)
		{
			try
			{
				String[] raidLunInfoStrArr = null;
				if(raidLunInfoString.indexOf("LOGICAL UNIT NUMBER") != -1)
				{
					// The field itself is rewritten with the markers.
					raidLunInfoString = raidLunInfoString.replaceAll("LOGICAL UNIT NUMBER", "OPSTOR-LOGICAL UNIT NUMBER");
					
					raidLunInfoStrArr = raidLunInfoString.split("OPSTOR-");			// Each string is associated with one LUN
					raidLunInfoStrArr = returnOnlyMatchingEntries(raidLunInfoStrArr, "LOGICAL UNIT NUMBER");
					clariionRaidLunInfoMap = new HashMap<String, ClariionRaidLunInfo>();
					for(int raidLunIndex = 0; raidLunIndex < raidLunInfoStrArr.length; raidLunIndex++)
					{
						//******************* Convert the String to properties ***********************
						Properties raidLunInfoProps = parseArrayPropsFromString(raidLunInfoStrArr[raidLunIndex]);
						
						// The rest of the heading line, trimmed; for example, "LOGICAL UNIT NUMBER
						// 12" gives "12". This text is both the map key and the lunDiskTable key,
						// so it must match the numbers in the disks' "Lun" values.
						String lunNo = getLineValueWithoutDelim("LOGICAL UNIT NUMBER", raidLunInfoStrArr[raidLunIndex]);
						if(lunNo != null)
						{
							ClariionRaidLunInfo lunInfo = new ClariionRaidLunInfo();
							lunInfo.lunNumber = lunNo;
							lunInfo.raidGroupName = getStringValue(raidLunInfoProps.getProperty("RAIDGroup ID"));
							// Takes whatever follows the first "Name" in the block up to the end
							// of that line, trimmed. It is null only when "Name" is absent or no
							// newline follows.
							String lunName = getLineValueWithoutDelim("Name", raidLunInfoStrArr[raidLunIndex]);
							out.fine("lun name="+lunName);
							if(lunName == null)
							{
								lunName = "NotAvailable";
							}
							lunInfo.lunName = lunName;
							lunInfo.raidType = getStringValue(raidLunInfoProps.getProperty("RAID Type"));
							lunInfo.wwn = getFormattedWwnString(raidLunInfoProps.getProperty("UID"));
							// Same MB-to-GB rule as for disks; for example, "2048" gives "2.0 GB".
							lunInfo.capacity = convertCapacityInMBToGB(raidLunInfoProps.getProperty("LUN Capacity(Megabytes)"))+" GB";
							lunInfo.state = getStringValue(raidLunInfoProps.getProperty("State"));
							// Owner and default owner both come from "Default Owner". Property
							// keys are case-sensitive, so the current owner is read only from a
							// key spelled exactly "Current owner".
							lunInfo.ownerController = getStringValue(raidLunInfoProps.getProperty("Default Owner"));
							lunInfo.currentController = getStringValue(raidLunInfoProps.getProperty("Current owner"));
							lunInfo.defaultOwner = getStringValue(raidLunInfoProps.getProperty("Default Owner"));
							lunInfo.driveType = getStringValue(raidLunInfoProps.getProperty("Drive Type"));
							// An absent key gives "-", which upper-cases unchanged, so no null
							// reaches toUpperCase.
							lunInfo.isMetaLun = getStringValue(raidLunInfoProps.getProperty("Is Meta LUN")).toUpperCase();
							lunInfo.isPrivate = getStringValue(raidLunInfoProps.getProperty("Is Private")).toUpperCase();
							lunInfo.autoTrespass = getStringValue(raidLunInfoProps.getProperty("Auto-trespass"));
							lunInfo.autoAssign = getStringValue(raidLunInfoProps.getProperty("Auto-assign"));
							lunInfo.rebuildPriority = getStringValue(raidLunInfoProps.getProperty("Rebuild Priority"));
							lunInfo.verifyPriority = getStringValue(raidLunInfoProps.getProperty("Verify Priority"));
							lunInfo.storageGroup =  getStringValue(raidLunInfoProps.getProperty("LU Storage Groups"));
							
							ArrayList lunDiskList = (ArrayList)this.lunDiskTable.get(lunNo);
							if((lunDiskList != null) && (lunDiskList.size() > 0))
							{
								ClariionDiskInfo[] diskArray = new ClariionDiskInfo[lunDiskList.size()];
								lunInfo.disks = new String[lunDiskList.size()];
								for(int d = 0; d < lunDiskList.size(); d++)
								{
									diskArray[d] = (ClariionDiskInfo)lunDiskList.get(d);
									lunInfo.disks[d] = diskArray[d].diskIdentifier;
								}
							}
							if(this.statsInfoParseEnabled)
							{
								lunInfo.blocksRead = getLongValue(raidLunInfoProps.getProperty("Blocks read"), 0);
								lunInfo.blocksWritten = getLongValue(raidLunInfoProps.getProperty("Blocks written"), 0);
								lunInfo.readRequests = getLongValue(raidLunInfoProps.getProperty("Read Requests"), 0);
								lunInfo.readCacheHits = getLongValue(raidLunInfoProps.getProperty("Read cache hits"), 0);
								lunInfo.writeRequests = getLongValue(raidLunInfoProps.getProperty("Write Requests"), 0);
								lunInfo.writeCacheHits = getLongValue(raidLunInfoProps.getProperty("Write cache hits"), 0);
								lunInfo.forcedFlushes = getLongValue(raidLunInfoProps.getProperty("Forced flushes"), 0);
								//************* Utilization **********************
								ArrayList diskPrctBusyList = (ArrayList)raidLunInfoProps.get("Prct Busy"+"_OPSTORArray");
								if((diskPrctBusyList != null) && (diskPrctBusyList.size() > 0))
								{
									if(getSumOfDiskUtilization(diskPrctBusyList, 0)<=100)
									{
										lunInfo.utilization = getSumOfDiskUtilization(diskPrctBusyList, 0);
									}
									else
									{
										out.warning("Sum of Disk Utilization "+lunInfo.utilization+"Greater than 0 for LUN "+raidLunIndex);
										lunInfo.utilization=0;
									}
								}
								else
								{
									lunInfo.utilization = calcLunUtilization(lunNo);
								}
								//*************************************************
								if(lunInfo.readRequests == 0)
								{
									ArrayList diskReadList = (ArrayList)raidLunInfoProps.get("Reads"+"_OPSTORArray");
									if((diskReadList != null) && (diskReadList.size() > 0))
									{
										
											lunInfo.readRequests = getAverageValue(diskReadList, 0);
																			
									}									
								}
								if(lunInfo.writeRequests == 0)
								{
									ArrayList diskWriteList = (ArrayList)raidLunInfoProps.get("Writes"+"_OPSTORArray");
									if((diskWriteList != null) && (diskWriteList.size() > 0))
									{
										
											lunInfo.writeRequests = getAverageValue(diskWriteList, 0);
										
									}
								}
								if(lunInfo.blocksRead == 0)
								{
									ArrayList blocksReadList = (ArrayList)raidLunInfoProps.get("Blocks Read"+"_OPSTORArray");
									if((blocksReadList != null) && (blocksReadList.size() > 0))
									{
										
											lunInfo.blocksRead = getAverageValue(blocksReadList, 0);
															
									}
								}
								if(lunInfo.blocksWritten == 0)
								{
									ArrayList blocksWrittenList = (ArrayList)raidLunInfoProps.get("Blocks Written"+"_OPSTORArray");
									if((blocksWrittenList != null) && (blocksWrittenList.size() > 0))
									{
										
											lunInfo.blocksWritten = getAverageValue(blocksWrittenList, 0);
									
									}
								}
							}
							out.info("[NaviCliInfo :: ParseRaidLunInfo ] Adding Lun Information to the Map : Lun Number :"+lunInfo.lunNumber);
							// A repeated LUN number replaces the earlier record in the map.
							clariionRaidLunInfoMap.put(lunInfo.lunNumber, lunInfo);
						}
						else
						{
							out.warning("Invalid LUN NO . Disccard Further processing STR="+raidLunInfoStrArr[raidLunIndex]);
						}
					}
				}
				else
				{
					out.warning("LUN pattern unavailable NO LUNS modelled . Disccard Further processing STR="+raidLunInfoString);
				}

			}catch(Exception e)
			{
				e.printStackTrace();
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
			// Runs even after an exception; an empty or absent map is only logged.
			if((clariionRaidLunInfoMap == null)||((clariionRaidLunInfoMap != null) && (clariionRaidLunInfoMap.size() == 0)))
			{
				out.warning("LUN Information Unavailable ."+"Processing Failed ! . STRING ");
			}
		}
		out.info("[NaviCliInfo : parseRaidLunInfo ]Parse Lun Information Ended ");
	}
	
	/**
	* This Method represents Parse Host Information
	**/
		
	public class ClariionHostPortMap
	{
		/**
		 * One host-port link: the HBA's adapter fields, copied into every SP port it lists, plus
		 * the port's display text and storage group.
		 */
		public String raidPortDisplayName;
		public String hostServerName;
		public String hostServerIp;
		public String hbaPortWwn;
		public String hbaModel;				// hbamodeldescription
		public String hbaVendor;			// hbavendordescription
		public String hbaDeviceDriver;		// hbadevicedriverName
		public String storageGroupName;
		
		public String toString()
		{
			return "Raid Port Display Name :"+raidPortDisplayName+"\n Host Server Name :"+hostServerName+"\n Host Server Ip :"+
					hostServerIp+"\n HBaPortwwn :"+hbaPortWwn+"\nHba Model :"+hbaModel+"\nHBA Vendor :"+hbaVendor
					+"\nHBA Device Driver :"+hbaDeviceDriver+"\nStorage Group Name :"+storageGroupName;
		}
	}
	
	public ClariionHostPortMap[] clariionHostPortMapArr = null;
	
	/**
	 * Cuts hbaInfoString at the SP port heading and splits the rest into one block per
	 * "Information about each HBA". Each block is split at its first "SP Name" into adapter lines
	 * and port lines. Every port piece produces one ClariionHostPortMap carrying the adapter's
	 * server, HBA and WWN values. clariionRaidInfo must exist, because its name prefixes the port
	 * display text.
	 */
	public void parseHbaInfo()	
	{
		if((hbaInfoString != null))
		{
			try
			{
				String[] hbaInfoStrArr = null;

				int contPortInfIdx = hbaInfoString.indexOf("Information about each SPPORT");
				if(contPortInfIdx != -1)	// drop the SP PORT section from the HBA block
				{
					// The field itself is shortened, so the SP port text is gone for any later
					// call; parseRaidControllerPortInfo has to read it first.
					hbaInfoString = hbaInfoString.substring(0, contPortInfIdx);
				}
				hbaInfoString = hbaInfoString.replaceAll("Information about each HBA", "OPSTOR-Information about each HBA");
				hbaInfoStrArr = hbaInfoString.split("OPSTOR-");			// Each string is associated with one HBA
				// Returns null when no piece has the heading; the check below then logs and leaves
				// clariionHostPortMapArr unchanged.
				hbaInfoStrArr = returnOnlyMatchingEntries(hbaInfoStrArr, "Information about each HBA");
				ArrayList clariionHostPortList = new ArrayList();
				if((hbaInfoStrArr != null) && (hbaInfoStrArr.length > 0))
				{
					for(int hbaIndex = 0; hbaIndex < hbaInfoStrArr.length; hbaIndex++)
					{

						out.fine("hbaInfoStrArr[hbaIndex] ="+hbaInfoStrArr[hbaIndex]);
						// An HBA block with no "SP Name" lists no ports and is only logged at fine
						// level.
						int hbaPortInfoIndex = hbaInfoStrArr[hbaIndex].indexOf("SP Name");
						if(hbaPortInfoIndex != -1)
						{
							// Everything before the first "SP Name" is the adapter part, which is
							// parsed once and shared by all of this HBA's ports.
							String hbaAdapterInfoString = hbaInfoStrArr[hbaIndex].substring(0, hbaPortInfoIndex);
							out.fine("hbaAdapterInfoString ="+hbaAdapterInfoString);
							String hbaPortInfoString = hbaInfoStrArr[hbaIndex].substring(hbaPortInfoIndex);
							if(hbaPortInfoString != null)
							{
								out.fine("hbaPortInfoString ="+hbaPortInfoString);
								hbaPortInfoString = hbaPortInfoString.replaceAll("SP Name", "OPSTOR-SP Name");
							}
							String[] hbaPortInfoStrArr = hbaPortInfoString.split("OPSTOR-");
							hbaPortInfoStrArr = returnOnlyMatchingEntries(hbaPortInfoStrArr, "SP Name");
							Properties hbaAdapterInfoProps = parsePropsFromString(hbaAdapterInfoString);
							for(int hbaPortInfoIdx = 0; hbaPortInfoIdx < hbaPortInfoStrArr.length; hbaPortInfoIdx++)
							{
								if(hbaPortInfoStrArr != null)
								{
									ClariionHostPortMap clariionHostPortMap  = new ClariionHostPortMap();
									clariionHostPortMap.hostServerName = hbaAdapterInfoProps.getProperty("Server Name");
									clariionHostPortMap.hostServerIp = hbaAdapterInfoProps.getProperty("Server IP Address");
									clariionHostPortMap.hbaPortWwn = getFormattedWwnString(hbaAdapterInfoProps.getProperty("HBA UID"));
									clariionHostPortMap.hbaModel = hbaAdapterInfoProps.getProperty("HBA Model Description");
									clariionHostPortMap.hbaVendor = hbaAdapterInfoProps.getProperty("HBA Vendor Description");
									clariionHostPortMap.hbaDeviceDriver = hbaAdapterInfoProps.getProperty("HBA Device Driver Name");
									
									Properties hbaPortInfoProps = parsePropsFromString(hbaPortInfoStrArr[hbaPortInfoIdx]);
									// For example, array "arr1", SP "SP A" and port ID "0" give
									// "arr1 SP A 0"; absent keys appear as "null" in the text.
									clariionHostPortMap.raidPortDisplayName = clariionRaidInfo.name + " "+hbaPortInfoProps.getProperty("SP Name")+" "
																		+hbaPortInfoProps.getProperty("SP Port ID");
									clariionHostPortMap.storageGroupName = hbaPortInfoProps.getProperty("StorageGroup Name");
									clariionHostPortList.add(clariionHostPortMap);
								}
							}
						}
						else
						{
							out.fine("HBA - SP PORT Info not available :"+hbaInfoStrArr[hbaIndex]);
						}
					}
					// Replaces any earlier array, even with an empty one when no HBA block had
					// ports.
					clariionHostPortMapArr = (ClariionHostPortMap[])clariionHostPortList.toArray(new ClariionHostPortMap[clariionHostPortList.size()]);
				}
				else
				{
					out.warning("Host Port pattern unavailable NO HostPortMap  modelled . Disccard Further processing STR="+this.hbaInfoString);
				}
			}catch(Exception e)
			{
				out.warning(e.getMessage());
				out.throwing("NaviCliInfo", e.getMessage(), e);
			}
			if((clariionHostPortMapArr == null)||(clariionHostPortMapArr.length == 0))
			{
				out.warning("Host Port Map Unavailable ."+"Processing Failed ! . STRING ="+hbaInfoString);
			}
		}
	}
	
	/**
	 * One storage group. hluAlu and hbaPortLink hold one entry per table row, with the row's words
	 * joined by "@", and stay null when the group has no such rows.
	 */
	public class ClariionStorageGroup
	{
		private String storageGroupName = "Not Available";
		private String storageGroupUID = "Not Available";
		private String shareable = "Not Available";
		private long deviceId = 0;
		private List<String> hluAlu;  
		private List<String> hbaPortLink;
		
		public String getStorageGroupName() {
			return storageGroupName;
		}

		public void setStorageGroupName(String storageGroupName) {
			this.storageGroupName = storageGroupName;
		}

		public String getStorageGroupUID() {
			return storageGroupUID;
		}

		public void setStorageGroupUID(String storageGroupUID) {
			this.storageGroupUID = storageGroupUID;
		}

		public String getShareable() {
			return shareable;
		}

		public void setShareable(String shareable) {
			this.shareable = shareable;
		}


		public List<String> getHluAlu() {
			return hluAlu;
		}

		public void setHluAlu(List<String> hluAlu) {
			this.hluAlu = hluAlu;
		}

		public List<String> getHbaPortLink() {
			return hbaPortLink;
		}

		public void setHbaPortLink(List<String> hbaPortLink) {
			this.hbaPortLink = hbaPortLink;
		}

		public long getDeviceId() {
			return deviceId;
		}

		public void setDeviceId(long deviceId) {
			this.deviceId = deviceId;
		}

		/**
		 * Lists each HBA and HLU row on its own line; a null list prints as empty.
		 */
		public String toString()
		{
			String hbaPortStr = "";
			if(this.getHbaPortLink()!=null && this.getHbaPortLink().size()>0 ){
				for(String hbaPort : this.getHbaPortLink())
				{
					hbaPortStr = hbaPortStr+"\n"+hbaPort;
				}
			}
			String hlaPortStr = "";
			if(this.getHluAlu()!= null && this.getHluAlu().size()>0)
			{
				for(String hlaPort : this.getHluAlu())
				{
					hlaPortStr = hlaPortStr+"\n"+hlaPort;
				}
			}
			
			return   "Device Id :"+deviceId+"\n Storage Group Name :"+storageGroupName+"\n Storage Group UID :"+
					storageGroupUID+"\n Sharable :"+shareable+"\n Hba Port List :"+hbaPortStr+"\n HlaPort List :"
					+hlaPortStr;
		}
	}
	/**
	 * Replaced with a new list on each parseStorageGroupInfo call; a group whose parsing throws is
	 * left out.
	 */
	public List<ClariionStorageGroup> storageGrouppList = null;

	/**
	 * Splits the text on "Storage Group Name" and restores the heading on each group. Within a
	 * group, the "HBA/SP Pairs" and "HLU/ALU Pairs" tables are located by index. Each table's rows
	 * start after its first line containing "----" and end at the first empty line. The group's
	 * name, UID and Shareable values come from the "key: value" lines of the whole group text. A
	 * null argument throws inside the outer try and is only logged.
	 */
	public void parseStorageGroupInfo(String storageGroupInfo)
	{
		
		try{
			out.info("[NaviCliInfo - ParseStorageGroupInfo] :: PraseStroage Group Info , Parsing the Storage Group details Started ");
			String matchPattern = "Storage Group Name";
			String hluPattern = "HLU/ALU Pairs";
			String hbaPattern =  "HBA/SP Pairs";
			String colonPattern =  "----";
			
			String[] matchedString = storageGroupInfo.split(matchPattern);
			String singleStorageGp = "";
			out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Length :"+matchedString.length);
			storageGrouppList= new  ArrayList<NavicliInfo.ClariionStorageGroup>();
			// Starts at 1 because piece 0 is whatever came before the first group heading.
			for (int i=1; i<matchedString.length ;i++)
			{
				try{
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info ,Started Processing one storage Group information ");
					singleStorageGp = matchPattern + matchedString[i];
					
					
					String hbaString = null;
					String hluString = null;
					// Both indexes are positions in the restored group text, so the text before
					// the earlier one holds the group's own key lines.
					int hbaIndex = singleStorageGp.indexOf(hbaPattern);
					int hluIndex = singleStorageGp.indexOf(hluPattern);
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info Hba Index :"+hbaIndex);
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info Hlu Index :"+hluIndex);
					
					String storageGroup = null;
					// The four branches cover each table being present or absent and, when both
					// exist, which comes first, so each table text runs from its heading to the
					// next heading or the end.
					if(hbaIndex==-1 && hluIndex==-1)
					{
						storageGroup = singleStorageGp;
					}
					else if(hbaIndex==-1 && hluIndex!=-1)
					{
						storageGroup = singleStorageGp.substring(0, hluIndex);
						hluString = singleStorageGp.substring(hluIndex);
					}
					else if(hluIndex==-1 && hbaIndex!=-1)
					{
						storageGroup = singleStorageGp.substring(0, hbaIndex);
						hbaString = singleStorageGp.substring(hbaIndex);
					}
					else if(hluIndex!=-1 && hbaIndex!=-1)
					{
						if(hbaIndex<hluIndex)
						{
							storageGroup = singleStorageGp.substring(0, hbaIndex);
							hbaString = singleStorageGp.substring(hbaIndex,hluIndex);
							hluString = singleStorageGp.substring(hluIndex);
						}
						else
						{
							storageGroup = singleStorageGp.substring(0, hluIndex);
							hluString = singleStorageGp.substring(hluIndex, hbaIndex);
							hbaString = singleStorageGp.substring(hbaIndex);
						}
					}
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info :"+"Storage Gourp"+storageGroup);
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info Hba String :"+hbaString);
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info Hlu String :"+hluString);
					ClariionStorageGroup storageGroupModel = new ClariionStorageGroup();
					
					List<String> hostPortList = new ArrayList<String>();
					List<String> hluAluList = new ArrayList<String>();
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  :: PraseStroage Group Info Parsing the hba information ");
					if(hbaString!=null && !hbaString.equals(""))
					{
						BufferedReader reader = new BufferedReader(new StringReader(hbaString));
						String currentHolder = reader.readLine();
						// Skips lines up to the first one containing "----", reads rows until an
						// empty line or the end, then stops; without such a line nothing is
						// collected.
						do
						{
							if(currentHolder == null)
							{
								break;
							}
							else if(currentHolder.indexOf(colonPattern)!=-1)
							{
								String singleHbaPort = reader.readLine();
								while(singleHbaPort != null && !singleHbaPort.equals(""))
								{
									// Splitting on runs of spaces and then joining with "@" drops
									// the leading empty piece; for example, "  aa:bb   SP A   1"
									// gives "aa:bb@SP@A@1".
									String[] hbaPortDetail = singleHbaPort.split(" +");
									String hbaPortCSV = "";
									for(String hbaPort : hbaPortDetail)
									{
										hbaPortCSV = hbaPortCSV.length()>0?hbaPortCSV+"@"+hbaPort:hbaPort;
									}
									hostPortList.add(hbaPortCSV);
									singleHbaPort = reader.readLine();
								}
								currentHolder = singleHbaPort;
								break;
							}
							else
							{
								currentHolder = reader.readLine();
							}
						}while(true);
					}
					if(hluString!=null && !hluString.equals(""))
					{
						BufferedReader reader = new BufferedReader(new StringReader(hluString));
						String currentHolder = reader.readLine();
						do
						{
							if(currentHolder== null)
							{
								break;
							}
							else if(currentHolder.indexOf(colonPattern)!=-1)
							{
								String singleHla = reader.readLine();
								while(singleHla != null && !singleHla.equals(""))
								{
									// Same row handling as the HBA table; for example, "    0
									// 12" gives "0@12".
									String[] hbaPortDetail = singleHla.split(" +");
									String hluAluCSV = "";
									for(String hbaPort : hbaPortDetail)
									{
										hluAluCSV = hluAluCSV.length()>0?hluAluCSV+"@"+hbaPort:hbaPort;
									}
									hluAluList.add(hluAluCSV);
									singleHla = reader.readLine();
								}
								currentHolder = singleHla;
								break;
							}
							else
							{
								currentHolder = reader.readLine();
							}
						}while(true);
						
					}
					// The whole group text is parsed, so colon lines inside the tables also become
					// properties; only the three keys read below are used.
					Properties storageGroupPrp = parsePropsFromString(singleStorageGp);
					if(storageGroupPrp.get("Storage Group Name")!= null)
					{
						storageGroupModel.setStorageGroupName(storageGroupPrp.get("Storage Group Name").toString());
					}
					if(storageGroupPrp.get("Storage Group UID")!=null)
					{
						storageGroupModel.setStorageGroupUID(storageGroupPrp.get("Storage Group UID").toString());
					}
					if(storageGroupPrp.get("Shareable")!=null)
					{
						storageGroupModel.setShareable(storageGroupPrp.get("Shareable").toString());
					}
					
					// A last HLU row containing "share" in any case is treated as the Shareable
					// line: its second field overrides the value above and the row is dropped. For
					// example, "Shareable:   YES" becomes "Shareable:@YES", giving "YES". A row
					// with only one field throws on index 1, the catch logs it, and the row stays
					// in the list.
					if(hluAluList!=null && hluAluList.size()>0)
					{
						try{
							String lastString = hluAluList.get(hluAluList.size()-1);
							String[] lastStringArr = lastString.split("@");
							
							if(lastString != null && !lastString.equals("") && lastStringArr.length>0 && lastString.toLowerCase().indexOf("share") != -1)
								storageGroupModel.setShareable(lastStringArr[1]);
							if(lastString.toLowerCase().indexOf("share") != -1)
							{
								hluAluList.remove(hluAluList.size()-1);
							}
						}catch (Exception e) {
							e.printStackTrace();
							out.warning("[NaviCliInfo - ParseStorageGroupInfo]  :: Parsing Storage Group Information :: Sharable Splitting Error :: "+e.getMessage());
						}
						storageGroupModel.setHluAlu(hluAluList);
					}
					
					if(hostPortList!=null && hostPortList.size()>0)
					{
						storageGroupModel.setHbaPortLink(hostPortList);
					}
					// Added even when no name was found, in which case the defaults of "Not
					// Available" remain.
					this.storageGrouppList.add(storageGroupModel);
					out.info("[NaviCliInfo - ParseStorageGroupInfo]  Storage Group Entity Information -----\n"+storageGroupModel);
					
				}catch(Exception exception)
				{
					// A failure in one group skips only that group; the loop goes on.
					exception.printStackTrace();
					exception.printStackTrace();
					out.warning("[NaviCliInfo - ParseStorageGroupInfo] Storage group String :"+singleStorageGp+"Message :"+exception.getMessage());
				}
			}
			out.info("[NaviCliInfo - ParseStorageGroupInfo] Completed Processing All the storage Group information :"+this.storageGrouppList.size());
		}catch (Exception exception) {
			out.warning("[NaviCliInfo - ParseStorageGroupInfo] :: PraseStroage Group Info  ERROR WHILE Parsing the storage Group Inforamtion ::"+exception.getMessage());
			exception.printStackTrace();
		}
	}
	
	/**
	 * One storage pool. parseStoragePoolInfo sets each text field to "" when its key is absent, so
	 * the " Not Available" defaults show only when parsing stops before a field is set. numOfLuns
	 * counts the comma-separated entries in luns, and numOfDisks counts the lines gathered into
	 * disks.
	 */
	public class ClariionStoragePool
	{
		public String  storagePoolId;					// ID for individual polls
		public int deviceId;
		public String raidType;
		public String storagePoolName;
		public int numOfLuns = 0;
		public String luns = "Not Available";
		public int numOfDisks =0;
		public String disks =  "Not Available";
		public String userCapacity  = " Not Available";
		public String consumedCapacity  = " Not Available";
		public String availableCapacity = " Not Available";
		public String totalSubscribedCapacity  =   " Not Available";
		public String percentSubscribed = " Not Available";
		public String status  = " Not Available";
		public String rawCapacity  = " Not Available";
		public String diskType  = " Not Available";
		public String percentFull  = " Not Available";
		
		public String toString()
		{
		    return "Storage Pool Id :"+storagePoolId+"\nDevice Id :"+deviceId+"\nStorage Pool Name :"+
		    		storagePoolName+"\nNumber of LUNS :"+numOfLuns+"\nLuns:"+luns+"\nNumber Of Disks:"+
		    		numOfDisks+"\nDisks:"+disks+"\nUser Capacity :"+userCapacity+"\nConsumed Capacity :"+
		    		consumedCapacity+"\nAvaialable Capacity :"+availableCapacity+"\ntotalSubscribed Capacity :"+
		    		totalSubscribedCapacity+"\npercentSubsribed:"+percentSubscribed+"\nStatus:"+status+"\nRawCapacity :"+
		    		rawCapacity+"\n raid Type :"+raidType+"\n Disk Type :"+diskType+"\n Percent Full :"+percentFull;
		}
	}
	
	/**
	 * Replaced with a new list on each call; pools whose parsing throws are left out.
	 */
	public List<ClariionStoragePool> storagePoolList = null;
	
	/**
	 * Splits the text on "Pool Name", restores the heading, and reads each pool's "key: value"
	 * lines into a record. Available and consumed GB are added to the pool totals, and a "Disks:"
	 * list, if present, is gathered line by line. "Pool Name" anywhere in the text starts a new
	 * piece.
	 */
	public void parseStoragePoolInfo(String storagePoolStr)
	{
		out.info("[NaviCliInfo - ParseStoragePoolInfo] :: Parsing Storage Pool Information Started");
		try{
			String matchPattern = "Pool Name";
			// split takes a regex, but "Pool Name" has no special characters, so it splits on the
			// literal text and removes it from each piece.
			String[] poolInfoArr = storagePoolStr.split(matchPattern);
			
			storagePoolList = new ArrayList<NavicliInfo.ClariionStoragePool>();
			for(int i=1; i<poolInfoArr.length; i++){
				
				try{
					poolInfoArr[i] = matchPattern.concat(poolInfoArr[i]);
					Properties poolInfoProp = parsePropsFromString(poolInfoArr[i]);
					ClariionStoragePool singleStoragePool = new ClariionStoragePool();
					// Absent keys give "" here, where the LUN parsers use "-".
					singleStoragePool.storagePoolId = (poolInfoProp.get("Pool ID")==null?"":poolInfoProp.get("Pool ID").toString());
					singleStoragePool.storagePoolName = poolInfoProp.get("Pool Name")==null?"":poolInfoProp.get("Pool Name").toString();
					singleStoragePool.raidType = poolInfoProp.get("Raid Type")==null?"":poolInfoProp.get("Raid Type").toString();
					singleStoragePool.diskType = poolInfoProp.get("Disk Type")==null?"":poolInfoProp.get("Disk Type").toString();
					singleStoragePool.luns = poolInfoProp.get("LUNs")==null?"":poolInfoProp.get("LUNs").toString();
					// For example, "0, 3, 7" counts as 3 and "" as 0; a value with no comma counts
					// as 1.
					singleStoragePool.numOfLuns = singleStoragePool.luns.trim().length()==0?0:singleStoragePool.luns.split(",").length;
					singleStoragePool.userCapacity = poolInfoProp.get("User Capacity (GBs)")==null?"":poolInfoProp.get("User Capacity (GBs)").toString();
					singleStoragePool.availableCapacity =  poolInfoProp.get("Available Capacity (GBs)")==null?"":poolInfoProp.get("Available Capacity (GBs)").toString();
					singleStoragePool.consumedCapacity = poolInfoProp.get("Consumed Capacity (GBs)")==null?"":poolInfoProp.get("Consumed Capacity (GBs)").toString();
					singleStoragePool.totalSubscribedCapacity = poolInfoProp.get("Total Subscribed Capacity")==null?"":poolInfoProp.get("Total Subscribed Capacity").toString();
					singleStoragePool.percentSubscribed =  poolInfoProp.get("Percent Subscribed")==null?"":poolInfoProp.get("Percent Subscribed").toString();
					singleStoragePool.status =  poolInfoProp.get("State")==null?"":poolInfoProp.get("State").toString();
					singleStoragePool.rawCapacity = poolInfoProp.get("Raw Capacity (GBs)")==null?"":poolInfoProp.get("Raw Capacity (GBs)").toString();
					singleStoragePool.percentFull = poolInfoProp.get("Percent Full")==null?"":poolInfoProp.get("Percent Full").toString();
					
					try{
						// The "" default is skipped by the length check. A non-numeric value
						// throws and is logged; if consumed is the value that fails, the available
						// figure has already been added.
						if(singleStoragePool.availableCapacity != null && singleStoragePool.availableCapacity.trim().length()>0)
						{
							this.totalFreePoolCapacity+=Double.valueOf(singleStoragePool.availableCapacity);
						}
						if(singleStoragePool.consumedCapacity != null && singleStoragePool.consumedCapacity.trim().length()>0)
						{
							this.totalUsedPoolCapacity+=Double.valueOf(singleStoragePool.consumedCapacity);
						}
						out.info("NavicliInfo.parseAdditionalLunInfo] Free Capacity For Individual Pool :"+singleStoragePool.availableCapacity);	
						out.info("NavicliInfo.parseAdditionalLunInfo] Consumed Capacity For Individual Pool :"+singleStoragePool.consumedCapacity);	
					  }catch(Exception e){
						out.warning("[NavicliInfo.parseStoragePoolInfo] Exception while calculating the Total Disk Free Space :: Message ::"+e.getMessage());
						e.printStackTrace();
					}
					try
					{
						String currentL = "";
						String disks="";
						int numOfDisk = 0;
						// After a line that is exactly "Disks:" once trimmed (any case), each
						// non-blank line containing "disk" is appended untrimmed and counted.
						// Blank lines are skipped, and the first other line ends the scan for the
						// whole pool through the labelled break. For example, "Bus 0 Enclosure 0
						// Disk 4" and "Bus 0 Enclosure 0 Disk 5" give two disks.
						BufferedReader br = new BufferedReader(new StringReader(poolInfoArr[i]));
						// stop reading at the first non-empty line after the disk list
						diskScan:
						while((currentL = br.readLine())!=null)
						{
							if(currentL.trim().equalsIgnoreCase("Disks:"))
								{
								while((currentL = br.readLine())!=null)
									{
									if(currentL.trim().length()>0)
									{
										if(currentL.toLowerCase().indexOf("disk")!=-1)
										{
											disks = disks.length()>0? disks+","+currentL:currentL;
											numOfDisk++;
										}
										else
										{
											break diskScan;
										}
									}
									}
								}
						}
						singleStoragePool.disks = disks;
						singleStoragePool.numOfDisks = numOfDisk;
					}
					catch (Exception e1) {
						e1.printStackTrace();
						out.info("[NaviCliInfo - ParseStoragePoolInfo] :: storage Pool Parsing :: Disk Information Exception : Message :"+e1.getMessage());
					}
					
					this.storagePoolList.add(singleStoragePool);
					out.info("[NaviCliInfo - ParseStoragePoolInfo] :: Storage Pool ::Printing the Storage Pool Start \n"+singleStoragePool.toString());
				}catch (Exception exception) {
					exception.printStackTrace();
					out.info("[NaviCliInfo - ParseStoragePoolInfo] :: storage Pool Parsing :: Exception while parsing the single storage pool information : Message  : "+exception.getMessage());
				}
				
			}
			out.info("NavicliInfo.parseAdditionalLunInfo] Total Consumed capacity of all the Storage Pools :"+this.totalUsedPoolCapacity);	
			out.info("NavicliInfo.parseAdditionalLunInfo] Total Free  capacity of all the Storage Pools :"+this.totalFreePoolCapacity);	
		}catch (Exception exception) {
			out.warning("[NaviCliInfo - ParseStoragePoolInfo] :: Exception while parsing storage pool information :"+exception.getMessage());
			exception.printStackTrace();
		}
	}
	/**
	* This Method returns the properties obj from the string.
	**/
	
	public Properties parsePropsFromString(String infoString) throws Exception
	{
		// Reads "key: value" lines into Properties, splitting each line at its first colon and
		// trimming both sides, so values may themselves hold colons; for example, "UID:  aa:bb"
		// gives key "UID" and value "aa:bb". Blank lines and lines without a colon are ignored,
		// and a repeated key keeps its last value. A null input returns null.
		out.fine(" parsePropsFromString : STR "+ infoString);
		if(infoString != null)
		{
			Properties infoProps = new Properties();
			// Splits on "\n" only; a trailing "\r" is removed by the trims.
			String[] lines = infoString.split("\n");
			for(int i = 0; i < lines.length; i++)
			{
				if(lines[i].trim().length() > 0)
				{
					// Every "=" on such a line becomes ":", so "Prct Dirty Cache Pages =   88"
					// gives key "Prct Dirty Cache Pages" and value "88".
					if(lines[i] != null && lines[i].indexOf("Prct Dirty Cache Pages") != -1)//Handle the "Prct Dirty Cache Pages = 88" form
					{
						lines[i] = lines[i].replace('=', ':');
					}
					int keyPos =  lines[i].indexOf(":");
					if(keyPos != -1)
					{	
						String key =  lines[i].substring(0, keyPos);
						String value =  lines[i].substring(keyPos+1).trim();
						infoProps.setProperty(key.trim(), value);
					}
				}
			}
			out.fine("parsePropsFromString PROPS: "+infoProps);
			return infoProps;
		}
		return null;
	}
	
	/**
	* This method is used to handle the duplicate values existing in naviCliInfo about disks.
	* So using the multi value hash map property.
	*/
	
	public Properties parseArrayPropsFromString(String infoString) throws Exception
	{
		// Like parsePropsFromString, but keeps repeats. The first value of a key stays under the
		// key, and from the second occurrence on, an ArrayList under key + "_OPSTORArray" holds
		// all values in order. For example, "Prct Busy: 20", "Prct Busy: 35" and "Prct Busy: 40"
		// give "20" and the list ["20", "35", "40"]. The lists are not Strings, so they are read
		// with get; the "=" form is not converted here.
		out.fine(" parseArrayPropsFromString : STR "+ infoString);
		if(infoString != null)
		{
			Properties infoProps = new Properties();
			String[] lines = infoString.split("\n");
			for(int i = 0; i < lines.length; i++)
			{
				if(lines[i].trim().length() > 0)
				{
					int keyPos =  lines[i].indexOf(":");
					if(keyPos != -1)
					{	
						String key =  lines[i].substring(0, keyPos);
						String value =  lines[i].substring(keyPos+1).trim();
						String existValue = infoProps.getProperty(key.trim());
						
						if(existValue!=null)
						{
							String tmpKey = key.trim()+"_OPSTORArray";
							ArrayList valueList = (ArrayList)infoProps.get(tmpKey);
							if(valueList == null)
							{
								valueList = new ArrayList();
								valueList.add(existValue);
								infoProps.put(tmpKey, valueList);
							}
							valueList.add(value);
						}
						else
						{
						infoProps.setProperty(key.trim(), value);
						}
					}
				}
			}
			out.fine("parseArrayPropsFromString PROPS: "+infoProps);
			return infoProps;
		}
		return null;
	}

	/**
	* This method returns the model of clariion arrays
	*/
	
	public static String getClariionModel(String modStr)
	{
		// CX200, CX300, CX400, CX500, CX600, CX700, FC4700 
		
		int modelVal = -1;
		// Only whole numbers in the listed set gain a prefix: "300" gives "CX300", "4700" gives
		// "FC4700", and "350" stays "350". Text that is not an integer, including the
		// "NotAvailable" default, is logged as a warning and returned unchanged.
		try
		{
			modelVal = Integer.parseInt(modStr);
			
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return modStr;
		}
		switch(modelVal)
		{
			case 200 :
			case 300 :
			case 400 :
			case 500 :
			case 600 :
			case 700 :  return "CX"+modStr;
			
			case 4700 :  return "FC"+modStr;
			default : return modStr;
		}
	}
	
	/**
	* This method is used to return the STATE OF SERVICE PROCESSOR
	**/
	
	public static String getSPState(String faultLed)
	{
		// "off" is tested first, so "OFF" gives "OK", "On" gives "FAULTY", and a value with
		// neither, such as "Blinking", gives "UNKNOWN". Matching is by substring in lower case. A
		// null value throws NullPointerException to the caller.
		if(faultLed.toLowerCase().indexOf("off") != -1)
		{
			return "OK";
		}else if(faultLed.toLowerCase().indexOf("on") != -1)
		{
			return "FAULTY";
		}
		return "UNKNOWN";
	}
	
	/**
	* This function converts the given string into int and return default value otherwise;
	**/
	
	public static int getIntValue(String str, int defVal)
	{
		// No trimming is done, so " 3" and "3.0" both fail and give defVal, as does null.
		if(str != null)
		{
			try
			{
				return Integer.parseInt(str);
			}catch(Exception e)
			{
				out.fine("str ="+str +"defVal ="+defVal);
				return defVal;
			}	
		}
		return defVal;
	}
	
	/**
	* This function converts the given string into long and return default value otherwise;
	**/
	
	public static long getLongValue(String str, long defVal)
	{
		// Trims first. A value with a dot is read as a double and truncated toward zero; for
		// example, " 12.9 " gives 12 and "-3.5" gives -3. Null, "-" and other non-numbers give
		// defVal.
		if(str != null)
		{
			str = str.trim();
			try
			{
				if(str.indexOf(".") != -1)
				{
					return Double.valueOf(str).longValue();
				}
				return Long.parseLong(str);
			}catch(Exception e)
			{
				out.fine("str ="+str +"defVal ="+defVal);
				return defVal;
			}	
		}
		return defVal;
	}
	
	/**
	* This method returns the fibr address
	**/
	
	public static String getFibreAddress(String switchPresent, String spSourceID, String alpa)
	{
		// With a switch (the flag text contains "YES", case-sensitive) and a source ID, the
		// decimal ID becomes lower-case hex padded to six digits; for example, "65536" gives
		// "10000" and then "010000". Otherwise the ALPA text is padded to two characters, so "8"
		// gives "08". A non-decimal source ID, or an absent ALPA when the switch branch is not
		// taken, gives "NotAvailable".
		try
		{
			if(switchPresent != null && switchPresent.indexOf("YES") != -1 && spSourceID != null)
			{
				
				long master=Long.parseLong(spSourceID);
				String sourceId=Long.toHexString(master);
                 if ((sourceId!=null)&&(sourceId.length()<6))
				{
					  //Make it  6 digits
                       sourceId=prependZeros(sourceId,6);
				}
				return sourceId;
			}
			if (alpa==null)
				return "NotAvailable";
			alpa=prependZeros(alpa,2);
			return alpa;
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return "NotAvailable";
		}
	}
	
	/**
	* This method returns the port type
	**/
	
	public static String getPortType(String switchPresent)
	{
		// Uses the same case-sensitive "YES" test as getFibreAddress; anything else, including
		// null, gives "NL_PORT".
		if(switchPresent != null && switchPresent.indexOf("YES") != -1)
		{
			return "N_PORT";
		}
		return "NL_PORT";
	}
	
	/**
	 * Left-pads with '0' up to resultLength; for example, "1f" padded to 6 gives "00001f". Null,
	 * empty or already long enough input, or a non-positive length, is returned unchanged.
	 */
	public static String prependZeros(String str,int resultLength)
	{
		      
		if (str!=null && str.length()>0 && resultLength>0 && str.length()<resultLength)
		{
			   char [] prepend=new char[resultLength-str.length()];
			    for (int i=0;i<prepend.length;i++)
			    {
			    	prepend[i]='0';
			    }
			    str=new String(prepend)+str;
			    return str;
		}
			return str;
	}
	
	/**
	* Converts a capacity given in blocks into a GB (or MB) string
	*/
	
	public static String convertCapacityInBlocksToGB(String diskCapacityInBlocks)
	{
		//This method assumes that all disks sre formatted with block size 512
		
		try
		{
			// Multiplies blocks by 512 bytes, divides by 2^30 and truncates to three decimals.
			// Below 0.001 GB it returns the GB value times 1000, truncated to three decimals and
			// labelled " MB": 1000 blocks is 0.000476837 GB, so the result is "0.476 MB". Null
			// gives "NotAvailable", and non-integer text is logged and gives the same.
			if(diskCapacityInBlocks == null)
			{
				return "NotAvailable";
			}
			long diskCapacity = Long.parseLong(diskCapacityInBlocks);
			
			double gbSize =  (diskCapacity*512)/(1024.0*1024.0*1024.0);// convert into gb
			long tmpSize = (long)(gbSize*1000);// making to 3 digits after decimal
			if(tmpSize == 0)
				{
					tmpSize = (long)(gbSize*(1000*1000));
					double mbSize = (tmpSize/1000.0);
					return mbSize+" MB";
				}
			gbSize = (tmpSize/1000.0);
			return gbSize+" GB";
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return "NotAvailable";
		}
	}
	
	/**
	* This method returns the capacity in TB
	**/
	
	public static double convertCapacityInGBToTB(double raidCapacity)
	{
		// Drops the fraction of a GB first, then divides by 1024 and truncates to three decimals;
		// for example, 1536.9 gives 1536 / 1024 = 1.5, and 500 gives 0.488. Values under 1 GB give
		// 0.0.
		long raidCapacityInGB = (long)raidCapacity;
		double tbSize = raidCapacityInGB/1024.0;
		long tmpSize = (long)(tbSize*1000);// making to 3 digits after decimal
		tbSize = (tmpSize/1000.0);
		return tbSize;	
	}
	
	/**
	* This method return the double Value from the given string 
	**/
	
	public static double getDoubleValue(String strValue, String trailUnit)
	{
		// Parses the text before the first occurrence of trailUnit. Double.parseDouble ignores the
		// space before the unit, so "476.837 GB" with "GB" gives 476.837. Null, text without the
		// unit (such as "0.476 MB"), and unparsable numbers give 0.0, the last with a warning.
		try{
			if(strValue == null)
			{
				return 0.0;
			}
			int  trIndex = strValue.indexOf(trailUnit);
			if(trIndex == -1)
			{
				return 0.0;
			}
			String tmpS = strValue.substring(0, trIndex);
			return Double.parseDouble(tmpS);
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return 0.0;
		}
	}
	
	/**
	* This method return the double Value from the given string 
	**/

	public static double getDoubleValue(String strValue)
	{
		// Null gives 0.0 quietly; other unparsable text such as "-" gives 0.0 with a warning, so
		// callers that average or sum treat it as no value.
		try{
			if(strValue == null)
			{
				return 0.0;
			}
			return Double.parseDouble(strValue);
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return 0.0;
		}
	}
	
	/**
	* This method returns the raid capacity in GB
	**/
	
	public static double convertCapacityInMBToGB(String diskCapacityInMB)
	{
		// Divides whole megabytes by 1024 and truncates to three decimals; for example, "1000"
		// gives 0.976. Null gives 0.0, and text with a decimal point or spaces fails
		// Long.parseLong and also gives 0.0, with a warning.
		try
		{
			if(diskCapacityInMB == null)
			{
				return 0.0;
			}
			long diskCapacity = Long.parseLong(diskCapacityInMB);
			
			double gbSize =  (diskCapacity)/(1024.0);// convert into gb
			long tmpSize = (long)(gbSize*1000);// making to 3 digits after decimal
			
			gbSize = (tmpSize/1000.0);
			return gbSize;
		}catch(Exception e)
		{
			out.warning(e.getMessage());
			out.throwing("NaviCliInfo", e.getMessage(), e);
			return 0.0;
		}
	}
	
	
	/**
	* get raid level role
	*/
	
	public static String getRaidLevel(String raidType)
	{
		// Passes the type text through unchanged unless it is null or empty, in which case it
		// becomes "NotAvailable".
		String level = "NotAvailable";
		if(raidType != null && !(raidType.equals("")))
			level = raidType;	
		return level;
	}
	
	/**
	* This method returns the first line of response string
	**/
	
	public static String getLineValue(String response)
	{
		// Returns the text before the first newline, trimmed. The input must contain a newline:
		// with none, substring(0, -1) throws StringIndexOutOfBoundsException to the caller.
		if(response != null)
		{
			int end = response.indexOf("\n");
			String value = response.substring(0, end);
			if(value != null)
			{
				value = value.trim();
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Returns what follows the first occurrence of key up to the next newline, trimmed; for
	 * example, key "LOGICAL UNIT NUMBER" in "LOGICAL UNIT NUMBER 7\nName: x" gives "7". Returns
	 * null when either argument is null, the key is absent, or no newline follows it. The key may
	 * match anywhere in the text, not only at a line start.
	 */
	public static String getLineValueWithoutDelim(String key, String response)
	{
		if(key != null && response != null)
		{
			int start = response.indexOf(key);
			if(start != -1)
			{
				response = response.substring(start+(key.length()));
				int end = response.indexOf("\n");
				if(end != -1)
				{
					String value = response.substring(0, end);
					if(value != null)
					{
						value = value.trim();
						return value;
					}
				}
			}
		}
		return null;
	}
	
	/**
	* Utility function
	**/

	public static String[] returnOnlyMatchingEntries(String[] strings, String pattern)
	{
		// Keeps, in order, the strings that contain pattern. The scan stops at the first null
		// element. The result is null, not an empty array, when nothing matches or the input is
		// null, so callers check for null.
		ArrayList matchingStringList = new ArrayList();
		String[] matchingStrings = null;
		if(strings != null)
		{
			for(int i = 0; (i < strings.length && strings[i] != null); i++)
			{
				if(strings[i].indexOf(pattern) != -1)
				{
					matchingStringList.add(strings[i]);
				}
			}
			if(matchingStringList.size() > 0)
			{
				matchingStrings = (String[])matchingStringList.toArray(new String[matchingStringList.size()]);
			}
		}
		return matchingStrings;
	}

	/**
	* util function
	**/
	
	public static String getFormattedWwnString(String wwn)
	{
		// Replaces every colon with a space and lower-cases the result, so "AA:BB:CC" gives "aa bb
		// cc". Null gives "NotAvailable", so callers never get null back.
		if(wwn != null)
		{
			String formattedWwnString = wwn.replaceAll(":", " ");
			formattedWwnString = formattedWwnString.toLowerCase();
			return formattedWwnString;
		}
		return "NotAvailable";
	}
	
	/**
	 * Keeps the last 23 characters of a longer value, trimmed; shorter values, including
	 * "NotAvailable", pass through. For example, a formatted UID of 16 hex pairs is 47 characters
	 * long, and the result is its last 8 pairs.
	 */
	public static String extractPortWWN(String wwn)
	{
		if(wwn != null)
		{
			String tmpWWN = wwn.trim();
			out.fine("Master WWN = "+tmpWWN);
			if(tmpWWN.length() > 23)
			{
				int portWwnIdx = tmpWWN.length()-23;
				tmpWWN = tmpWWN.substring(portWwnIdx).trim();
			}
			out.fine("Extracted port WWN = "+tmpWWN);
			return tmpWWN;
		}
		return "NotAvailable";
	}
	
	/**
	 * Splits on single spaces: "5 12" gives ["5", "12"], while "5  12" also yields an empty string
	 * between them, which then becomes a lunDiskTable key. Null gives null, which parseDiskInfo
	 * skips.
	 */
	public String[] getLunArray(String luns)
	{
		String[] lunAr = null;
		if(luns != null)
		{
			lunAr = luns.split(" ");
			if(lunAr != null)
			{
				for(int i = 0; i < lunAr.length; i++)
				{
					out.fine("lunAr["+i+"] = "+lunAr[i]);
				}
			}
		}
		return lunAr;
	}
	
	/**
	 * Averages only the values that parse to more than 0, then truncates; for example, "10", "0",
	 * "-" and "31" give 41 / 2 = 20. defaultValue is not read, and 0 is returned when no value is
	 * positive.
	 */
	public long getAverageValue(ArrayList valueList, long defaultValue)	{
		long utVal = 0;

		if((valueList != null)&&(valueList.size()>0))
		{
			double totalUtVal = 0;
			int nonZeroValuesCount = 0;
			for(int i = 0; i < valueList.size(); i++)
			{
				String tmpValueStr = (String)valueList.get(i);
				double tmpValue = getDoubleValue(tmpValueStr);
				if(tmpValue > 0)
				{
					totalUtVal += tmpValue;
					nonZeroValuesCount++;
				}
			}
			if((totalUtVal > 0) && (nonZeroValuesCount >= 1))
			{
				totalUtVal /= nonZeroValuesCount;	// Average value.
				utVal = (long)totalUtVal;
			}
		}
		return utVal;
	}
	/**
	 * Adds the positive values and truncates the total; for example, "20.5" and "35" give 55.
	 * Returns 0 when no value is positive; defaultValue is not read.
	 */
	public long getSumOfDiskUtilization(ArrayList valueList, long defaultValue)	{
		long utVal = 0;

		if((valueList != null) && (valueList.size() > 0))
		{
			double totalUtVal = 0;
			for(int i = 0; i < valueList.size(); i++)
			{
				String tmpValueStr = (String)valueList.get(i);
				double tmpValue = getDoubleValue(tmpValueStr);
				if(tmpValue > 0)
				{
					totalUtVal += tmpValue;
				}
			}
			if(totalUtVal > 0)
			{
				utVal = (long)totalUtVal;
			}
		}
		return utVal;
	}
	
	/**
	 * Integer average of the utilization of every disk listed for the LUN; for example, 30 and 45
	 * give 75 / 2 = 37. Returns 0 when the LUN has no disks. Disk utilization is filled only when
	 * stats parsing was on during parseDiskInfo.
	 */
	public long calcLunUtilization(String lunNumber)	{
		long utVal = 0;

		ArrayList lunDiskList = (ArrayList)lunDiskTable.get(lunNumber);
		if((lunDiskList != null)&&(lunDiskList.size() > 0))
		{
			for(int i = 0; i < lunDiskList.size(); i++)
			{
				ClariionDiskInfo clariionDiskInfo = (ClariionDiskInfo)lunDiskList.get(i);
				utVal += clariionDiskInfo.utilization;
			}
			utVal /= (lunDiskList.size());
		}
		return utVal;
	}
	
	/**
	 * Truncated whole percent; for example, 1 over 3 gives 33. A zero or negative denominator
	 * gives 0.
	 */
	public static long calcPercentageFromRatio(long nrValue, long drValue)
	{
		if(drValue > 0)
		{
			double tmpPercentValue = (nrValue*1.0d/drValue);
			long percentValue = (long)(tmpPercentValue*100);
			return percentValue;
		}
		return 0;
	}
	
	/**
	 * Substitutes "-" for null, so the parsers can store and print fields without null checks.
	 */
	public  String getStringValue(String value){
		if(value!=null)
			return value;
		return "-";
	}
	
	/*
	 * get the Total used Capacity of the block.
	 * */
	public  double getUsedCapacityForVNXBlock(){  
		// Used capacity is LUN consumed GB plus pool consumed GB, converted to TB; for example,
		// 1000 + 1048 = 2048 GB gives 2.0 TB. Both totals come from parseAdditionalLunInfo and
		// parseStoragePoolInfo, so they stay 0 unless those methods were called.
		double freeCapacity =  this.totalFreeDiskSpace+this.totalFreePoolCapacity+this.totalFreeRaidGroupCapacity;
		out.info("[NavicliInfo.modelData] total Free Space :"+freeCapacity);
		out.info("[NavicliInfo.modelData] navicliInfo.totalFreeDiskSpace  :"+this.totalFreeDiskSpace);
		out.info("[NavicliInfo.modelData] totalFreePoolCapacity :"+this.totalFreePoolCapacity);
		out.info("[NavicliInfo modelData] totalFreeRaidGroupCapacity :"+this.totalFreeRaidGroupCapacity);
		
		double usedCapacity  =  this.totalUsedLunCapacity+this.totalUsedPoolCapacity;
		out.info("[ NavicliInfo getUsedCapacityForVNXBlock] total Used Space :"+usedCapacity);
		out.info("[NavicliInfo getUsedCapacityForVNXBlock] totalUsedLunCapacity  :"+this.totalUsedLunCapacity);
		out.info("[NavicliInfo getUsedCapacityForVNXBlock] totalUsedPoolCapacity :"+this.totalUsedPoolCapacity);
		return convertCapacityInGBToTB(usedCapacity);
	}
	
	/*
	 * Get the free capacity for VNX block.
	 * */
	public  double getFreeCapacityForVNXBlock(){
		// Free capacity is unbound disk GB plus pool available GB plus RAID group free GB,
		// converted to TB; for example, 300 + 400 + 324.5 = 1024.5 gives 1.0 TB. The pool part
		// stays 0 unless parseStoragePoolInfo was called.
		double freeCapacity =  this.totalFreeDiskSpace+this.totalFreePoolCapacity+this.totalFreeRaidGroupCapacity;
		out.info("[NavicliInfo.modelData] total Free Space :"+freeCapacity);
		out.info("[NavicliInfo.modelData] navicliInfo.totalFreeDiskSpace  :"+this.totalFreeDiskSpace);
		out.info("[NavicliInfo.modelData] totalFreePoolCapacity :"+this.totalFreePoolCapacity);
		out.info("[NavicliInfo modelData] totalFreeRaidGroupCapacity :"+this.totalFreeRaidGroupCapacity);
		return convertCapacityInGBToTB(freeCapacity);
	}
	
	}
