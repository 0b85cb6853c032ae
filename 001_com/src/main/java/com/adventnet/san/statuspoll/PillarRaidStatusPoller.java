/*
 * Polls one disk array per call. test pings the device and raises a RAID event when it does not
 * answer. It then builds a data collector from the managed object's properties and hands control
 * to poll. poll walks each component class the collector returns, turns selected properties into
 * named statistics held in a table of StatisticsModel objects keyed by statistic and then by
 * instance, and sets availability flags for the array, its slammer controllers and its ports.
 * Array capacity and disk records are written along the way, and the statistics table is stored in
 * one pass at the end.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.PillarRaidDataCollector;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Status poller plugged in through the UserTester interface, with test as its single entry point.
 * One instance holds one collector and one StatisticsPollUtil at a time. Both are overwritten on
 * every call to test, and poll reads them through the fields rather than through parameters.
 */
public class PillarRaidStatusPoller implements UserTester{
	/**
	 * Shared class-wide logger. The warnings written here, with the stack traces printed next to
	 * them, are the only record of the many failures this class catches and then skips.
	 */
	public static Logger out = Logger.getLogger(PillarRaidStatusPoller.class.getName());
	/**
	 * Event sink used by pingDeviceAndGenerateEvent. It is set once in the constructor and never
	 * reassigned afterwards.
	 */
	EventUtilInterface eventUtil = null;
	/**
	 * Built in test from the managed object's properties. poll calls one of its fetch methods per
	 * component class and uses nothing else from it, so it must be assigned before poll runs.
	 */
	private PillarRaidDataCollector collector = null;
	/**
	 * Statistics writer for the model id read in test. poll uses it only at its very end, to store
	 * every StatisticsModel. If its construction throws, the field keeps the value from the
	 * previous call, or null on the first one.
	 */
	private StatisticsPollUtil spUtil = null;

	/**
	 * Only the event utility is created here. The collector and the statistics writer stay null
	 * until the first call to test assigns them.
	 */
	public PillarRaidStatusPoller () {
		this.eventUtil = new EventUtilImpl ();
	}
	
	/**
	 * Runs one poll of one array. It reads the object's name and its modelId user property, builds
	 * the statistics writer, and looks up the severity last stored for this name under
	 * PILLAR_STATUS. That stored severity is what the method returns, because the ping result
	 * never changes it. The method returns -1 when the name is missing, when the old severity
	 * cannot be read, or when collector creation or poll throws. A failure in any of the first
	 * three steps is logged, and the method carries on with whatever values it already has.
	 */
	@Override
	public int test(ManagedObject mObj, TopoAPI api) {
		
		// Both start as failure markers. A null name skips all polling, and -1 is returned
		// unchanged if the stored severity cannot be read.
		String moName = null;
		int severity = -1;
		
		try {
			moName = mObj.getName();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - test ] Exception while fetching the MO Name from ManagedObject = " + mObj +". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		// A missing modelId property gives null here. It is passed as is, together with the fixed
		// group name, to the StatisticsPollUtil constructor.
		String modelId = mObj.getUserProperty("modelId");
		
		
		try {
			// Rebuilt on every call from the current object's model id, and kept in the field for
			// poll to use at its end.
			spUtil = new StatisticsPollUtil (modelId,"PILLAR_AXIOM_600_STATS");
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - test ] Exception while initiating the statistics for Pillar Axiom. Message = " + e.getMessage());
			
			e.printStackTrace();
		}
		
		try {
			// Severity recorded earlier for this name under PILLAR_STATUS. It gates the ping
			// below: a stored value of 1 skips the ping entirely, while any other value, including
			// the -1 left by a failed lookup, triggers one.
			severity = SANDBUtil.getOldSeverity (moName,"PILLAR_STATUS");
		}
		
		catch (Exception e) {
			out.warning ("[ Adic500TapeLibraryStatusPoller ] Exception while trying to fetch oldSeverity ");
			e.printStackTrace();
		}
		

		out.info ("[ PillarRaidStatusPoller - test ] Statuspoller called for MO Name = " + moName + ". Severity = " + severity);
				
		// Without a name there is nothing to ping and no key for the array-level statistics, so
		// the whole poll is skipped and -1 is returned.
		if (moName != null) {
			// Event text used if the ping fails. For example, the name array1 gives "RAID - array1
			// IS DOWN".
			String description = "RAID - " + moName + " IS DOWN";
			
			try {
				
				// Reachability is checked before collection, so an array that does not answer
				// still raises its event even if building the collector fails next.
				pingDeviceAndGenerateEvent (moName, severity, description, moName);
				
				// The collector receives every property of the managed object. It has to exist
				// before poll, which reaches it through the field.
				collector = new PillarRaidDataCollector (mObj.getProperties());
				
				out.info ("[ PillarRaidStatusPoller - test ] Collector = " + collector);
								
				// Any exception that poll lets escape lands in the catch below. Availability flags
				// already set by then stay set, but no statistics are stored, because poll stores
				// them only at its end.
				poll (moName);
					
				// On success this is the severity read from the database, or -1 if that lookup
				// failed.
				return severity;			
			}
			
			catch (Exception e) {
				out.warning ("[PillarRaidStatusPoller - test ] Exception while initializing the data collector");
				e.printStackTrace();
				
				// Repeats the reachability check with the same stored severity and text before the
				// failure is reported as -1.
				pingDeviceAndGenerateEvent (moName, severity, description, moName);
				
				severity = -1;
			}
			
			return severity;
		}
		
		else {
			out.warning ("[ PillarRaidStatusPoller - test ] MO Name is null");
		}
		
		// Reached only when the name could not be read.
		return -1;
	}
	
	/**
	 * Collects one full cycle of component data for the array named moName. First it registers
	 * every statistic name in a table. Then, for each component class, it calls the matching
	 * collector fetch, reads selected properties from each component and files them under an
	 * instance key. Along the way it updates array capacity, disk records and availability flags,
	 * and at the end it hands each model to spUtil. Conversion and availability failures are
	 * caught one value at a time, so later sections still run after an earlier value fails.
	 */
	private void poll (String moName) {
		
		Long deviceId = null; 
		
		try {
			// Database id of the array. It becomes the parent id of the disk records and part of
			// each disk MO name, and it is passed to updateRaidCapacity. If the lookup throws, it
			// stays null and all of those uses receive null.
			deviceId = SANDBUtil.getDeviceIdFromMOName (moName);	
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - poll ] Exception while fetching the Device ID for MO = " + moName + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		
		//Pillar Raid Statistics
		String performanceStatisticsArr[] = {"RAID_CapacityUtilization","RAID_ConfiguredCapacity",
												"RAID_UsedCapacity", "RAID_FreeCapacity", "RAID_SystemCapacity", "RAID_PhysicalUnavailableCapacity",
												"RAID_PhysicalMaximumCommittedCapacity", "RAID_StorageClassUsedCapacity", "RAID_StorageClassFreeCapacity",
												"RAID_StorageClassUnavailableCapacity","RAID_StorageClassMaximumCommittedCapacity", "RAID_StorageClassTotalCapacity",
												"BrickNode_TotalCapacity","BrickNode_FreeCapacity", "BrickNode_AllocatedCapacity",
												"BrickNode_UnavailableCapacity",
												"LUN_AllocatedCapacity", "LUN_UsedCapacity", "LUN_MaximumCapacity", "LUN_PhysicalAllocatedCapacity",
												"LUN_PhysicalUsedCapacity", "LUN_PhysicalMaximumCapacity", "LUN_MaximumRepositoryCapacity",
												"LUN_PhysicalMaximumRepositoryCapacity", "LUN_PhysicalAllocatedRepositoryCapacity",
												"LUN_UsedRepositoryCapacity",
												"VolumeGroup_MaximumCapacity", "VolumeGroup_AllocatedCapacity", "VolumeGroup_UsedCapacity",
												"VolumeGroup_PhysicalAllocatedCapacity", "VolumeGroup_PhysicalUsedCapacity"
											};	
		
		// Holds every statistic gathered this cycle, keyed by statistic name. Each name the code
		// below looks up must be registered by one of the two loops, because get on an
		// unregistered name returns null and the put that follows would throw. The outer Hashtable
		// rejects null keys and values, but the inner maps are HashMaps, so a null instance key,
		// such as a missing serial number, is accepted there.
		Hashtable<String, StatisticsModel> modelTable = new Hashtable<String, StatisticsModel>();
		
		// Numeric statistics each get an instance-value map, from instance key to a whole number
		// written as text, or to the collector's own text for the array total.
		for (String performanceStatistics : performanceStatisticsArr) {	
			StatisticsModel model = new StatisticsModel ();
			
			model.setStatisticsName (performanceStatistics);
			
			Map<String, String> statisticsMap = new HashMap<String, String>();
			
			model.setInstanceValueMap (statisticsMap);
					
			modelTable.put (performanceStatistics, model);
		}
		
		
		//Pillar Raid Polled Data
		String polledDataArr[] = {"RAID_BootState", "RAID_OverallSystemStatus", "RAID_OverallHardwareStatus",
				"Slammer_ManagementState",  "Slammer_OverallStatus",  "Slammer_TemperatureStatus", 
				"SlammerControlUnit_FRUStatus", "SlammerControlUnit_FRUTemperatureStatus", 
				"SlammerControlUnit_NodeStatus", "SlammerControlUnitMotherBoard_HardwareComponentStatus",
				"SlammerControlUnitMotherBoard_TemperatureStatus", "SlammerControlUnitPowerSupply_HardwareComponentStatus",
				"SlammerControlUnitFan_HardwareComponentStatus", "SlammerControlUnitBattery_HardwareComponentStatus",
				"SlammerControlUnitPIM_HardwareComponentStatus", "SlammerControlUnitNIM_HardwareComponentStatus",
				"SlammerChassis_Status", "Brick_ManagementState", "Brick_OverallStatus",
				"Brick_FRUStatusRollup", "Brick_TemperatureStatusRollup", "BrickNode_OverallStatus",
				"BrickComponent_TemperatureStatus", "BrickComponent_HardwareComponentStatus",
				"BrickController_TemperatureStatus", "BrickController_HardwareComponentStatus",
				"BrickESModule_HardwareComponentStatus", "BrickChassis_HardwareComponentStatus",
				"Pilot_ManagementState", "Pilot_HardwareComponentStatus",
				"PilotControlUnit_HardwareComponentStatus", "PilotControlUnit_OperationMode",
				"Disk_OnlineState", "Disk_FirmwareVersion", "NIMFcPort_OperationalStatus",
				"PIMFcPort_OperationalStatus", "PIMEthernetPort_OperationalStatus",	"BrickFCPort_OperationalStatus",
				"LUN_ManagementState", "LUN_SlammerNodeId", "LUN_SlammerNodeFQN", "LUN_VolumeGroupId", "LUN_VolumeGroupFQN",
				"LUN_CurrentOwnerSlammerId", "LUN_CurrentOwnerSlammerFQN", "LUN_StorageDomainId", "LUN_StorageDomainFQN",
				"LUN_IsHostMapped", "LUN_ProfileId", "LUN_ProfileFQN", "LUN_QOSRedundancy",
				"LUN_QOSPerformanceBand", "LUN_QOSQueuingPriority", "LUN_QOSAccessBias", "LUN_QOSIOBias",
				"LUN_FCAccessEnabled", "LUN_ISCSIAccessEnabled", "LUN_Status", "LUN_Active", "LUN_Clone",
				"HOST_ManagementState"
				};
	
				
		
		// Same registration as for the capacity names, but the new map is set as the string-value
		// map. Code below must therefore use getStringValueMap for these names and
		// getInstanceValueMap for the capacity names.
		for (String polledData : polledDataArr) {	
			StatisticsModel model = new StatisticsModel ();
			
			model.setStatisticsName (polledData);
			
			Map<String, String> statisticsMap = new HashMap<String, String>();
			
			model.setStringValueMap (statisticsMap);
					
			modelTable.put (polledData, model);
		}
		
		Map <String, ComponentModel> raidMap = null;
		
		try {
			// Array-level records. This section sets the array's availability, writes its capacity
			// totals and records its boot and overall states.
			raidMap = collector.fetchRaid();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Pillar RAID Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		
		// Each map value is cast to ManagedObjectComponent, and every property is then read from
		// its property map by a fixed upper-case key.
		for(Map.Entry<String, ComponentModel> components : raidMap.entrySet()) {
			ManagedObjectComponent raidComponent = (ManagedObjectComponent) components.getValue();
		
			// ARRAY_INSTANCE must be present and an Integer, or this line throws. This value and
			// the serial number below are only logged.
			String arrayInstance = ((Integer)raidComponent.getPropertyMap().get("ARRAY_INSTANCE")).toString();
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Array Instance = " + arrayInstance);
			
			String arraySerialNumber = (String) raidComponent.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Array Serial Number = " + arraySerialNumber);
			
			Map raidPropertyMap = raidComponent.getPropertyMap();
			
			// The boot state is read without conversion and only recorded as a statistic.
			String bootState = (String)raidPropertyMap.get("BOOT_STATE");
			
			String overallSystemStatus = null;
			String overallHardwareStatus = null;
			
			try {
				overallSystemStatus = (String) raidComponent.getPropertyMap().get("OVERALL_SYSTEM_STATUS");		
				overallHardwareStatus = (String) raidComponent.getPropertyMap().get("OVERALL_HARDWARE_STATUS");
				
				// The array counts as available only when both overall statuses equal NORMAL,
				// ignoring case; for example, NORMAL with Degraded marks it unavailable. A null
				// system status throws inside the try, is logged, and leaves availability as it
				// was. A null hardware status does the same, but only when the system status is
				// NORMAL; otherwise the short circuit marks the array unavailable.
				if ((overallSystemStatus.equalsIgnoreCase("NORMAL")) && (overallHardwareStatus.equalsIgnoreCase("NORMAL"))) {
					SANAvailabilityAPI.getInstance().setAvailable(moName, true);	
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable(moName, false);
				}
			}
			
			catch (Exception e) {
				out.warning ("[ HPMSAP2000RaidModeller - modelData ] Exception while updating the" +
						" Availability Status for the Raid = " + raidComponent.getName() +
						" based on the Overall System Status = " + overallSystemStatus + 
						", Overall Hardwar​e Status = ".replace("\u200b", "") + overallHardwareStatus +
						" . Message = " +e.getMessage() );
				
				e.printStackTrace();
			}
			
			
			// TOTAL_CAPACITY is read as text and stored without conversion, unlike the Double
			// capacities below; updateRaidCapacity appends " TB" to it.
			String totalCapacity = (String)raidPropertyMap.get("TOTAL_CAPACITY");
			
			out.info ("[ PillarRaidStatusPoller ] Total Capacity = " + totalCapacity);
							
			String allocatedCapacity = null;
			
			try {
				// Each capacity is unboxed from a Double and truncated toward zero through
				// BigDecimal, then kept as decimal text; for example, 1536.75 becomes "1536" and
				// -0.5 becomes "0". A missing value fails the unboxing, a non-Double value fails
				// the cast, and NaN or infinity make the BigDecimal constructor throw. Each of
				// these leaves the string null, and the statistic is later skipped with a warning.
				BigInteger allocatedCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("ALLOCATED_CAPACITY"))).toBigInteger();
							
				allocatedCapacity = allocatedCapacityInBI + "";
							
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Allocated Capacity In Double " + raidPropertyMap.get("ALLOCATED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Allocated Capacity
			
			String usedCapacity = null;
			
			try {
				// Same conversion as for the allocated capacity. The result is recorded below as
				// RAID_UsedCapacity.
				BigInteger usedCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("USED_CAPACITY"))).toBigInteger();
							
				usedCapacity = usedCapacityInBI + "";
							
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Used Capacity In Double " + raidPropertyMap.get("USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Used Capacity
			
			String freeCapacity = null;
			
			try {
				// Same conversion, recorded below as RAID_FreeCapacity.
				BigInteger freeCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("FREE_CAPACITY"))).toBigInteger();
							
				freeCapacity = freeCapacityInBI + "";
							
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Free Capacity In Double " + raidPropertyMap.get("FREE_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Free Capacity
			
			out.info ("[ PillarRaidStatusPoller ] About to update Array Capacity.");
			
			try {
				// The total is sent as text; updateRaidCapacity appends " TB". The other three values are
				// re-parsed from the truncated strings, so "1536" becomes 1536.0. If any of those
				// three conversions failed, new Double(null) throws and the whole capacity update
				// is skipped for this cycle.
				SANDBUtil.updateRaidCapacity (deviceId, totalCapacity, new Double (allocatedCapacity),
						new Double (usedCapacity), new Double (freeCapacity));
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while updating Raid Capacity Information. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			// Logged whether or not the update above threw.
			out.info ("[ PillarRaidStatusPoller ] Array Capacity updated.");
			
			String capacityUtilization = null;
			
			try {
				// Truncated the same way, so 87.9 is stored as "87".
				BigInteger capacityUtilizationInBI = new BigDecimal(((Double)raidPropertyMap.get("CAPACITY_UTILIZATION"))).toBigInteger();
							
				capacityUtilization = capacityUtilizationInBI + "";
							
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Capacity Utilization In Double " + raidPropertyMap.get("CAPACITY_UTILIZATION") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Capacity Utilization
			
			
			String unavailableCapacity = null;
					
			try {
				// Recorded below under RAID_PhysicalUnavailableCapacity, so the property key and
				// the statistic name differ.
				BigInteger unavailableCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("UNAVAILABLE_CAPACITY"))).toBigInteger();
									
				unavailableCapacity = unavailableCapacityInBI + "";
									
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Unavailable Capacity In Double " + raidPropertyMap.get("UNAVAILABLE_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Unavailable Capacity		
			
			
			String maximumCommittedCapacity = null;
						
			try {
				// Recorded below under RAID_PhysicalMaximumCommittedCapacity.
				BigInteger mCCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("MAXIMUM_COMMITTED_CAPACITY"))).toBigInteger();
											
				maximumCommittedCapacity = mCCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Maximum Committed Capacity In Double " + raidPropertyMap.get("MAXIMUM_COMMITTED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Maximum Committed Capacity		
			
			
			
			String scTotalCapacity = null;
						
			try {
				// The SC_ properties feed the RAID_StorageClass statistics one to one: total,
				// used, free, unavailable and maximum committed.
				BigInteger scTotalCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("SC_TOTAL_CAPACITY"))).toBigInteger();
											
				scTotalCapacity = scTotalCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Storage Class Total Capacity In Double " + raidPropertyMap.get("SC_TOTAL_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Storage Class Total Capacity		
			
			
			String scUsedCapacity = null;
			
			try {
				BigInteger scUsedCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("SC_USED_CAPACITY"))).toBigInteger();
											
				scUsedCapacity = scUsedCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Storage Class Used Capacity In Double " + raidPropertyMap.get("SC_USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Storage Class Used Capacity					
			
			String scFreeCapacity = null;
			
			try {
				BigInteger scFreeCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("SC_FREE_CAPACITY"))).toBigInteger();
											
				scFreeCapacity = scFreeCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Storage Class Free Capacity In Double " + raidPropertyMap.get("SC_FREE_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Storage Class Free Capacity								
			
			String scUnavailableCapacity = null;
			
			try {
				BigInteger scUnavailableCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("SC_UNAVAILABLE_CAPACITY"))).toBigInteger();
											
				scUnavailableCapacity = scUnavailableCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Storage Class Unavailable Capacity In Double " + raidPropertyMap.get("SC_UNAVAILABLE_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Storage Class Unavailable Capacity										
			
			
			String scMaximumCommittedCapacity = null;
								
			try {
				BigInteger scMaximumCommittedCapacityInBI = new BigDecimal(((Double)raidPropertyMap.get("SC_MAXIMUM_COMMITTED_CAPACITY"))).toBigInteger();
											
				scMaximumCommittedCapacity = scMaximumCommittedCapacityInBI + "";
											
			}
					
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller ] Exception while converting Storage Class Maximum Committed Capacity In Double " + raidPropertyMap.get("SC_MAXIMUM_COMMITTED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
				e.printStackTrace();
			} // Storage Class Maximum Committed Capacity											
			
					
			//Pillar Raid Storage Statistics
			if (bootState != null) {
				// Every array-level value is keyed by the array's own name, so each array adds one
				// instance to each of these statistics. A null value skips only its own statistic
				// and logs a warning.
				modelTable.get("RAID_BootState").getStringValueMap().put(moName, bootState.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Pillar Raid Boot State is null");
			}

			if (overallSystemStatus != null) {
				modelTable.get("RAID_OverallSystemStatus").getStringValueMap().put(moName, overallSystemStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Overall System Status is null");
			}

			if (overallHardwareStatus != null) {
				modelTable.get("RAID_OverallHardwareStatus").getStringValueMap().put(moName, overallHardwareStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Overall Hardware Status is null");
			}

			if (totalCapacity != null) {
				// RAID_SystemCapacity takes the TOTAL_CAPACITY text exactly as the collector
				// supplied it, while RAID_ConfiguredCapacity below takes the truncated allocated
				// capacity.
				modelTable.get("RAID_SystemCapacity").getInstanceValueMap().put(moName, totalCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] RAID Total Capacity is null");
			}

			if (allocatedCapacity != null) {
				modelTable.get("RAID_ConfiguredCapacity").getInstanceValueMap().put(moName, allocatedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Allocated Capacity is null");
			}

			if (capacityUtilization != null) {
				// Stored without toString, which gives the same result for a String.
				modelTable.get("RAID_CapacityUtilization").getInstanceValueMap().put(moName, capacityUtilization);
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Capacity Utilization is null");
			}

			if (usedCapacity != null) {
				modelTable.get("RAID_UsedCapacity").getInstanceValueMap().put(moName, usedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Used Capacity is null");
			}

			if (freeCapacity != null) {
				modelTable.get("RAID_FreeCapacity").getInstanceValueMap().put(moName, freeCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Free Capacity is null");
			}

			if (unavailableCapacity != null) {
				modelTable.get("RAID_PhysicalUnavailableCapacity").getInstanceValueMap().put(moName, unavailableCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Unavailable Capacity is null");
			}
			
			if (maximumCommittedCapacity != null) {
				modelTable.get("RAID_PhysicalMaximumCommittedCapacity").getInstanceValueMap().put(moName, maximumCommittedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Maximum Committed Capacity is null");
			}
			
			if (scTotalCapacity != null) {
				modelTable.get("RAID_StorageClassTotalCapacity").getInstanceValueMap().put(moName, scTotalCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Class Total Capacity is null");
			}
			
			if (scUsedCapacity != null) {
				modelTable.get("RAID_StorageClassUsedCapacity").getInstanceValueMap().put(moName, scUsedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Class Used Capacity is null");
			}
			
			if (scFreeCapacity != null) {
				modelTable.get("RAID_StorageClassFreeCapacity").getInstanceValueMap().put(moName, scFreeCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Class Free Capacity is null");
			}
			
			if (scUnavailableCapacity != null) {
				modelTable.get("RAID_StorageClassUnavailableCapacity").getInstanceValueMap().put(moName, scUnavailableCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Class Unavailable Capacity is null");
			}			
			
			if (scMaximumCommittedCapacity != null) {
				modelTable.get("RAID_StorageClassMaximumCommittedCapacity").getInstanceValueMap().put(moName, scMaximumCommittedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Class Maximum Committed Capacity is null");
			}
			
		}
		
		Map<String, ComponentModel>	brickNodeMap = null;
		
		try {
			// Brick node records, keyed by node ID. They supply four capacities and an overall
			// status.
			brickNodeMap = collector.fetchBrickNode();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick Node Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickNodeMap.entrySet()) {
			ManagedObjectComponent brickNode = (ManagedObjectComponent) components.getValue();
				
			// The node ID keys every brick-node statistic, so two nodes that report the same ID
			// overwrite each other's entries in each map.
			String nodeId = (String) brickNode.getPropertyMap().get("ID");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Node ID = " + nodeId);
			
			Map brickNodePropertyMap = brickNode.getPropertyMap();
			
			// Brick node capacities arrive as Integers, not Doubles, so no truncation is needed.
			// String conversion gives plain decimal text, such as "2048" for 2048, and a
			// non-Integer value throws ClassCastException here.
			String totalCapacity = ((Integer) brickNodePropertyMap.get("TOTAL_CAPACITY")) + "";
						
			String freeCapacity = ((Integer) brickNodePropertyMap.get("FREE_CAPACITY")) + "";
			
			String allocatedCapacity = ((Integer) brickNodePropertyMap.get("ALLOCATED_CAPACITY")) + "";
			
			String unavailableCapacity = ((Integer) brickNodePropertyMap.get("UNAVAILABLE_CAPACITY")) + "";
			
			String overallStatus = (String) brickNodePropertyMap.get("OVERALL_STATUS");
			
			
			if (totalCapacity != null) {
				modelTable.get("BrickNode_TotalCapacity").getInstanceValueMap().put(nodeId, totalCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Node Total Capacity is null");
			}
			
			if (freeCapacity != null) {
				modelTable.get("BrickNode_FreeCapacity").getInstanceValueMap().put(nodeId, freeCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Node Free Capacity is null");
			}
			
			if (allocatedCapacity != null) {
				modelTable.get("BrickNode_AllocatedCapacity").getInstanceValueMap().put(nodeId, allocatedCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Node Allocated Capacity is null");
			}
			
			if (unavailableCapacity != null) {
				modelTable.get("BrickNode_UnavailableCapacity").getInstanceValueMap().put(nodeId, unavailableCapacity.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Node Unavailable Capacity is null");
			}
			
			if (overallStatus != null) {
				modelTable.get("BrickNode_OverallStatus").getStringValueMap().put(nodeId, overallStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Node Overall Status is null");
			}
						
		}
		
		Map <String, ComponentModel> slammerMap = null;
		
		try {		
			// Slammer records. Each one sets availability on a derived controller name and records
			// three states keyed by the slammer ID.
			slammerMap = collector.fetchSlammer();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerMap.entrySet()) {
			ManagedObjectComponent slammer = (ManagedObjectComponent) components.getValue();
			
			Map slammerPropertyMap = slammer.getPropertyMap();
			
			// INSTANCE is an Integer. It forms the controller MO name: for example, array1 with
			// instance 2 gives array1_CTLR_2. Statistics for this slammer are keyed by its ID
			// property instead.
			String slammerInstance = ((Integer) slammerPropertyMap.get("INSTANCE")) + "";
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Instance = " + slammerInstance);
			
			String slammerId = (String) slammerPropertyMap.get("ID");
			
			// Starts from the array name, so the suffix added below produces the controller name
			// used for the availability flag.
			String controllerName = moName;
			
			try {
				
				controllerName = controllerName+ "_CTLR_" + slammerInstance;
				
			
			}
			
			catch (Exception e) {
				out.warning ("[ PillarModeller - modelData ] Exception while constructing the Controller Name. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			out.info ("[ PillarModeller - modelData ] Slammer MO Name = " + controllerName);
			
			String temperatureStatus = (String) slammerPropertyMap.get("TEMPERATURE_STATUS");
						
			String overallSlammerStatus = null;
			String managementState = null;
			
			try {
				
				overallSlammerStatus = (String) slammerPropertyMap.get("OVERALL_STATUS");
				managementState = (String) slammerPropertyMap.get("MANAGEMENT_STATE");
								
				// A controller is available only when its management state is available and its
				// overall status is normal, both compared ignoring case. A null management state
				// throws and leaves availability unchanged. A null overall status does the same
				// only when the management state is available; otherwise the controller is marked
				// unavailable.
				if (managementState.equalsIgnoreCase("available")  && 
						overallSlammerStatus.equalsIgnoreCase("normal")) {
					
					SANAvailabilityAPI.getInstance().setAvailable (controllerName, true);						
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable (controllerName, false);						
				}
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidDataModeller - modelData ] Exception while updating the Availability Status of the Slammer = " + controllerName + 
						". based on Management State = " + managementState +  ". Overall Slammer Status = " + overallSlammerStatus + 
						". Message = " + e.getMessage());
				
				e.printStackTrace();
			}
			
			// Values read before the availability try are still recorded even if the availability
			// update threw, because the catch lets the loop continue.
			if (managementState != null) {
				modelTable.get("Slammer_ManagementState").getStringValueMap().put(slammerId, managementState.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Management State is null");
			}

			if (overallSlammerStatus != null) {
				modelTable.get("Slammer_OverallStatus").getStringValueMap().put(slammerId, overallSlammerStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Overall Status is null");
			}

			if (temperatureStatus != null) {
				modelTable.get("Slammer_TemperatureStatus").getStringValueMap().put(slammerId, temperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Temperature Status is null");
			}
					
		}
		
		Map<String, ComponentModel> slammerCUMap = null;
		
		try {
			 // Slammer control units, keyed by their ID. They supply FRU status, FRU temperature
			 // status and node status.
			 slammerCUMap = collector.fetchControlUnit();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUMap.entrySet()) {
			ManagedObjectComponent slammerCU = (ManagedObjectComponent) components.getValue();
			
			// CONTROL_UNIT_INSTANCE is only logged; every statistic for the control unit is keyed
			// by its ID property.
			String cuInstance = ((Integer) slammerCU.getPropertyMap().get("CONTROL_UNIT_INSTANCE")) + "";
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Instance = " + cuInstance);
			
			Map slammerCUPropertyMap = slammerCU.getPropertyMap();
			
			String id = (String) slammerCUPropertyMap.get("ID");
			
			String fruStatus = (String) slammerCUPropertyMap.get("FRU_STATUS");
			
			String fruTemperatureStatus = (String) slammerCUPropertyMap.get("FRU_TEMPERATURE_STATUS");
			
			String nodeStatus = (String) slammerCUPropertyMap.get("SLAMMER_NODE_STATUS");
			
			if (fruStatus != null) {
				modelTable.get("SlammerControlUnit_FRUStatus").getStringValueMap().put(id, fruStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit FRU Status is null");
			}

			if (fruTemperatureStatus != null) {
				modelTable.get("SlammerControlUnit_FRUTemperatureStatus").getStringValueMap().put(id, fruTemperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit FRU Temperature Status is null");
			}
			
			if (nodeStatus != null) {
				modelTable.get("SlammerControlUnit_NodeStatus").getStringValueMap().put(id, nodeStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Slammer Node Status is null");
			}
						
		}
		
		Map<String, ComponentModel> slammerCUMBMap = null;
		
		try {		
			// Motherboards of the control units, keyed by serial number, each giving a hardware
			// status and a temperature status.
			slammerCUMBMap = collector.fetchControlUnitMotherBoard();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit Mother Board Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUMBMap.entrySet()) {
			ManagedObjectComponent slammerCUMB = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) slammerCUMB.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Mother Board Serial Number = " + serialNumber);
			
			Map slammerCUMBPropertyMap = slammerCUMB.getPropertyMap();
			
			String hwComponentStatus = (String) slammerCUMBPropertyMap.get("HW_COMPONENT_STATUS");
			
			String temperatureStatus = (String) slammerCUMBPropertyMap.get("TEMPERATURE_STATUS");
			
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitMotherBoard_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Mother Board Hardware Component Status is null");
			}

			if (temperatureStatus != null) {
				modelTable.get("SlammerControlUnitMotherBoard_TemperatureStatus").getStringValueMap().put(serialNumber, temperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Mother Board Temperature Status is null");
			}
						
		}
		
		Map<String, ComponentModel> slammerCUPSMap = null;
		
		try {		
			slammerCUPSMap = collector.fetchControlUnitPowerSupply();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit Power Supply Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUPSMap.entrySet()) {
			ManagedObjectComponent slammerCUPS = (ManagedObjectComponent) components.getValue();
						
			// Unlike the other control-unit parts, the power supply is keyed by CU_PS_INSTANCE,
			// which is read as a String rather than taken from a serial number.
			String cuPSInstance =  (String) slammerCUPS.getPropertyMap().get("CU_PS_INSTANCE");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Power Supply Instance = " + cuPSInstance);
			
			Map slammerCUPSPropertyMap = slammerCUPS.getPropertyMap();
			
			String hwComponentStatus = (String) slammerCUPSPropertyMap.get("HW_COMPONENT_STATUS");
			
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitPowerSupply_HardwareComponentStatus").getStringValueMap().put(cuPSInstance, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Power Supply Hardware Component Status is null");
			}
						
			
		}
		
		Map<String, ComponentModel> slammerCUFanMap = null;
		
		try {		
			slammerCUFanMap = collector.fetchControlUnitFan();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit Fan Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUFanMap.entrySet()) {
			ManagedObjectComponent slammerCUFan = (ManagedObjectComponent) components.getValue();
						
			// Fans, batteries, PIMs, NIMs and slammer chassis all follow one pattern: a single
			// status per component, keyed by serial number. Components that report the same serial
			// overwrite each other, and a null serial becomes a null key in the HashMap.
			String serialNumber = (String) slammerCUFan.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Fan Serial Number = " + serialNumber);
			
			Map slammerCUFanPropertyMap = slammerCUFan.getPropertyMap();
						
			String hwComponentStatus = (String) slammerCUFanPropertyMap.get("HW_COMPONENT_STATUS");
			
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitFan_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Fan Hardware Component Status is null");
			}
						
			
		}
		
		Map<String, ComponentModel> slammerCUBatteryMap = null;
		
		try {		
			slammerCUBatteryMap = collector.fetchControlUnitBattery();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit Battery Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUBatteryMap.entrySet()) {
			ManagedObjectComponent slammerCUBattery = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) slammerCUBattery.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Battery Serial Number = " + serialNumber);
			
			Map slammerCUBatteryPropertyMap = slammerCUBattery.getPropertyMap();
						
			String hwComponentStatus = (String) slammerCUBatteryPropertyMap.get("HW_COMPONENT_STATUS");		
				
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitBattery_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit Battery Hardware Component Status is null");
			}
			
		}
		
		Map<String, ComponentModel> slammerCUPIMMap = null;
		
		try {		
			slammerCUPIMMap = collector.fetchControlUnitPIM();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit PIM Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUPIMMap.entrySet()) {
			ManagedObjectComponent slammerCUPIM = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) slammerCUPIM.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit PIM = " + serialNumber);
			
			Map slammerCUPIMPropertyMap = slammerCUPIM.getPropertyMap();
						
			String hwComponentStatus = (String) slammerCUPIMPropertyMap.get("HW_COMPONENT_STATUS");		
				
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitPIM_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit PIM Hardware Component Status is null");
			}
					
			
		}
		
		Map<String, ComponentModel> slammerCUNIMMap = null;
		
		try {		
			slammerCUNIMMap = collector.fetchControlUnitNIM();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit NIM Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerCUNIMMap.entrySet()) {
			ManagedObjectComponent slammerCUNIM = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) slammerCUNIM.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit NIM Serial Number = " + serialNumber);
			
			Map slammerCUNIMPropertyMap = slammerCUNIM.getPropertyMap();
						
			String hwComponentStatus = (String) slammerCUNIMPropertyMap.get("HW_COMPONENT_STATUS");		
				
			if (hwComponentStatus != null) {
				modelTable.get("SlammerControlUnitNIM_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit NIM Hardware Component Status is null");
			}
			
			
		}
		
		Map<String, ComponentModel> slammerChassisMap = null;
		
		try {		
			slammerChassisMap = collector.fetchSlammerChassis();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Chassis Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : slammerChassisMap.entrySet()) {
			ManagedObjectComponent slammerChassis = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) slammerChassis.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Chassis Serial Number = " + serialNumber);
			
			Map slammerChassisPropertyMap = slammerChassis.getPropertyMap();
						
			// The chassis reads STATUS rather than HW_COMPONENT_STATUS.
			String status = (String) slammerChassisPropertyMap.get("STATUS");		
				
			if (status != null) {
				modelTable.get("SlammerChassis_Status").getStringValueMap().put(serialNumber, status.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Chassis Status is null");
			}
						
			
		}
		
		Map<String, ComponentModel> brickMap = null;
		
		try {		
			// Bricks are keyed by serial number and supply four values: management state, overall
			// status, and the FRU and temperature rollups.
			brickMap = collector.fetchBrick();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickMap.entrySet()) {
			ManagedObjectComponent brick = (ManagedObjectComponent) components.getValue();
						
			String brickSerialNumber = (String) brick.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Serial Number = " + brickSerialNumber);
			
			Map brickPropertyMap = brick.getPropertyMap();
						
			String managementState = (String) brickPropertyMap.get("MANAGEMENT_STATE");		
			
			String overallStatus = (String) brickPropertyMap.get("OVERALL_STATUS");
			
			// The rollup properties are stored under names that end in Rollup and
			// Brick_FRUStatusRollup, so the property key and the statistic name differ slightly.
			String fruStatus = (String) brickPropertyMap.get("FRU_STATUS_ROLLUP");
			
			String temperatureStatus = (String) brickPropertyMap.get("TEMPERATURE_STATUS_ROLLUP");
			
			if (managementState != null) {
				modelTable.get("Brick_ManagementState").getStringValueMap().put(brickSerialNumber, managementState.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Management State is null");
			}

			if (overallStatus != null) {
				modelTable.get("Brick_OverallStatus").getStringValueMap().put(brickSerialNumber, overallStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Overall Status is null");
			}
			
			
			if (fruStatus != null) {
				modelTable.get("Brick_FRUStatusRollup").getStringValueMap().put(brickSerialNumber, fruStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick FRU Status is null");
			}			
			
			if (temperatureStatus != null) {
				modelTable.get("Brick_TemperatureStatusRollup").getStringValueMap().put(brickSerialNumber, temperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Temperature Status is null");
			}
						
			
		}
		
		Map<String, ComponentModel> brickComponentMap = null;
		
		try {		
			// Brick components and brick controllers each give a hardware status and a temperature
			// status, keyed by serial number.
			brickComponentMap = collector.fetchBrickComponent();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick Component Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickComponentMap.entrySet()) {
			ManagedObjectComponent brickComponent = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) brickComponent.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Component Serial Number = " + serialNumber);
			
			Map brickComponentPropertyMap = brickComponent.getPropertyMap();
						
			String hwComponentStatus = (String) brickComponentPropertyMap.get("HW_COMPONENT_STATUS");		
			
			String temperatureStatus = (String) brickComponentPropertyMap.get("TEMPERATURE_STATUS");
			
			if (hwComponentStatus != null) {
				modelTable.get("BrickComponent_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Component Hardware Component Status is null");
			}

			if (temperatureStatus != null) {
				modelTable.get("BrickComponent_TemperatureStatus").getStringValueMap().put(serialNumber, temperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Component Temperature Status is null");
			}		
			
			
		}
		
		Map<String, ComponentModel> brickControllerMap = null;
		
		try {		
			brickControllerMap = collector.fetchBrickController();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick Controller Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickControllerMap.entrySet()) {
			ManagedObjectComponent brickController = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) brickController.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Controller Serial Number = " + serialNumber);
			
			Map brickControllerPropertyMap = brickController.getPropertyMap();
						
			String hwComponentStatus = (String) brickControllerPropertyMap.get("HW_COMPONENT_STATUS");		
			
			String temperatureStatus = (String) brickControllerPropertyMap.get("TEMPERATURE_STATUS");
			
			if (hwComponentStatus != null) {
				modelTable.get("BrickController_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Controller Hardware Component Status is null");
			}

			if (temperatureStatus != null) {
				modelTable.get("BrickController_TemperatureStatus").getStringValueMap().put(serialNumber, temperatureStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Controller Temperature Status is null");
			}		
			
			
		}
		
		Map<String, ComponentModel> brickESModuleMap = null;
		
		try {		
			// ES modules and brick chassis give only a hardware status, keyed by serial number.
			brickESModuleMap = collector.fetchBrickESModule();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick ES Module Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickESModuleMap.entrySet()) {
			ManagedObjectComponent brickESModule = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) brickESModule.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick ES Module Serial Number = " + serialNumber);
			
			Map brickESModulePropertyMap = brickESModule.getPropertyMap();
						
			String hwComponentStatus = (String) brickESModulePropertyMap.get("HW_COMPONENT_STATUS");		
			
			if (hwComponentStatus != null) {
				modelTable.get("BrickESModule_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick ESModule Hardware Component Status is null");
			}
			
			
		}
		
		Map<String, ComponentModel> brickChassisMap = null;
		
		try {		
			brickChassisMap = collector.fetchBrickChassis();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick Chassis Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickChassisMap.entrySet()) {
			ManagedObjectComponent brickChassis = (ManagedObjectComponent) components.getValue();
						
			String serialNumber = (String) brickChassis.getPropertyMap().get("SERIAL_NUMBER");
			
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Chassis Serial Number = " + serialNumber);
			
			Map brickChassisPropertyMap = brickChassis.getPropertyMap();
						
			String hwComponentStatus = (String) brickChassisPropertyMap.get("HW_COMPONENT_STATUS");		
			
			if (hwComponentStatus != null) {
				modelTable.get("BrickChassis_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick Chassis Hardware Component Status is null");
			}
			
			
		}
		
		Map<String, ComponentModel> pilotMap = null;
		
		try {		
			// Pilots are keyed by the decimal text of their PILOT_INSTANCE Integer, for example
			// "1", and give a hardware status and a management state.
			pilotMap = collector.fetchPilot();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Pilot Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : pilotMap.entrySet()) {
			ManagedObjectComponent pilot = (ManagedObjectComponent) components.getValue();
			
			String pilotInstance = ((Integer) pilot.getPropertyMap().get("PILOT_INSTANCE")) + "";
						
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Instance = " + pilotInstance);
			
			Map pilotPropertyMap = pilot.getPropertyMap();
						
			String hwComponentStatus = (String) pilotPropertyMap.get("HW_COMPONENT_STATUS");
			
			String managementState = (String) pilotPropertyMap.get("MANAGEMENT_STATE");
			
			if (hwComponentStatus != null) {
				modelTable.get("Pilot_HardwareComponentStatus").getStringValueMap().put(pilotInstance, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Hardware Component Status is null");
			}

			if (managementState != null) {
				modelTable.get("Pilot_ManagementState").getStringValueMap().put(pilotInstance, managementState.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Management State is null");
			}	
			
			
		}
		
		Map<String, ComponentModel> pilotCUMap = null;
		
		try {		
			// Pilot control units are keyed by serial number, with a hardware status and an
			// operation mode.
			pilotCUMap = collector.fetchPilotControlUnit();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Pilot Control Unit Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : pilotCUMap.entrySet()) {
			ManagedObjectComponent pilotCU = (ManagedObjectComponent) components.getValue();
			
			String serialNumber = (String) pilotCU.getPropertyMap().get("SERIAL_NUMBER");
				
			out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Control Unit Serial Number = " + serialNumber);
			
			Map pilotCUPropertyMap = pilotCU.getPropertyMap();
						
			String hwComponentStatus = (String) pilotCUPropertyMap.get("HW_COMPONENT_STATUS");
			
			String operationMode = (String) pilotCUPropertyMap.get("OPERATION_MODE");
			
			if (hwComponentStatus != null) {
				modelTable.get("PilotControlUnit_HardwareComponentStatus").getStringValueMap().put(serialNumber, hwComponentStatus.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Control Unit Hardware Component Status is null");
			}

			if (operationMode != null) {
				modelTable.get("PilotControlUnit_OperationMode").getStringValueMap().put(serialNumber, operationMode.toString());
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Pilot Control Unit Operation Mode is null");
			}	
			
			
		}
		
		Map<String, ComponentModel> brickNodeDiskMap = null;
		
		try {		
			// Disk records feed two outputs: the two disk statistics, keyed by a derived disk MO
			// name, and one Properties record per disk for updateDiskDrives.
			brickNodeDiskMap = collector.fetchDisk();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Disk Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		// Receives one Properties object per disk. The whole list is passed to updateDiskDrives
		// after the loop, so the disk records are written in a single call even when the list is
		// empty.
		ArrayList diskList = new ArrayList();
		
		for(Map.Entry<String, ComponentModel> components : brickNodeDiskMap.entrySet()) {
			ManagedObjectComponent disk = (ManagedObjectComponent) components.getValue();
			
			Map diskPropertyMap = disk.getPropertyMap();
			
			String diskInstance = (String) diskPropertyMap.get("DISK_INSTANCE");
			
			// STATUS is read twice, as onlineState for the statistic and as diskStatus for the
			// disk record. FIRMWARE_VERSION is also read twice.
			String onlineState = (String) diskPropertyMap.get("STATUS");
			
			String firmwareVersion = (String) diskPropertyMap.get("FIRMWARE_VERSION");
			
			String diskSerialNumber = (String) diskPropertyMap.get("SERIAL_NUMBER");
			
			String diskSlot = (String) diskPropertyMap.get("SLOT");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Disk Slot = " + diskSlot);
				
				String diskModel = (String) diskPropertyMap.get("MODEL");
				
				String diskFirmwareVersion = (String) diskPropertyMap.get("FIRMWARE_VERSION");
				
				String diskCapacity = (String) diskPropertyMap.get("CAPACITY");
				
				String diskSpare = (String) diskPropertyMap.get("IS_SPARE");
				
				String diskStatus = (String) diskPropertyMap.get("STATUS");
						
				
				out.info ("[ PillarRaidDataModeller - modelData ] Disk Serial Number = " + diskSerialNumber);
				
				// For example, device id 42 and serial S1 give DISK_42_S1. A null device id
				// appears as the text null in the name.
				String diskMOName = "DISK_"+deviceId+"_"+diskSerialNumber;
																  
					   
				out.info ("[ PillarRaidDataModeller - modelData ] Disk MO Name = " + diskMOName);
				
				
				if (onlineState != null) {
					modelTable.get("Disk_OnlineState").getStringValueMap().put(diskMOName, onlineState.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Disk Online State is null");
				}
				
				if (firmwareVersion != null) {
					modelTable.get("Disk_FirmwareVersion").getStringValueMap().put(diskMOName, firmwareVersion.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Disk Firmware Version is null");
				}
				
				// Properties is a Hashtable, so put throws on a null value. SLOT, DISK_INSTANCE,
				// MODEL, FIRMWARE_VERSION, SERIAL_NUMBER, CAPACITY, IS_SPARE, STATUS and the
				// device id must all be present. Otherwise the exception leaves poll, and the rest
				// of the cycle, including statistic storage, does not run.
				Properties diskMOProps = new Properties();

				diskMOProps.put("MO_PARENT_NAME",moName);
				diskMOProps.put("MO_NAME", diskMOName);
				diskMOProps.put("MO_DISPLAY_NAME",diskSerialNumber);
				diskMOProps.put("MO_TYPE", "DISK");
				diskMOProps.put("MO_IS_CONTAINER","false");
				// This model id literal matches the one passed to updateDiskDrives below.
				diskMOProps.put("MO_MODEL_ID", "56");
				diskMOProps.put("PARENT_ID", deviceId);

				diskMOProps.put("MO_LOCATION", diskSlot);
				// The disk's instance text is kept as STATS_KEY, while the statistics above are
				// keyed by the disk MO name.
				diskMOProps.put("STATS_KEY",diskInstance);

				diskMOProps.put("MODEL", diskModel);
				diskMOProps.put("FIRMWARE_VERSION", diskFirmwareVersion);
				diskMOProps.put("SERIAL_NUMBER", diskSerialNumber);				
				diskMOProps.put("PARENT_ID", deviceId);
				
				// Raw capacity and configured capacity both take the same CAPACITY text.
				diskMOProps.put("RAW_CAPACITY",diskCapacity);
				diskMOProps.put("CONFIGURED_CAPACITY",diskCapacity);
				diskMOProps.put("ONLINE_STATE", diskStatus);				
				diskMOProps.put("IS_SPARE", diskSpare);
							
				diskList.add(diskMOProps);
		}
		
		try {
			// Called once per cycle with every disk of this array, under its device id. A failure
			// here is logged, and the port sections still run.
			SANDiskUtil.updateDiskDrives("56", deviceId, diskList);						
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller ] Exception while updating disk drive information. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		Map<String, ComponentModel> nimFCPortMap = null;
		
		try {		
			// NIM Fibre Channel ports. Each one gets a derived MO name that keys both its status
			// statistic and its availability flag.
			nimFCPortMap = collector.fetchCUNIMFcPort();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit NIM FC Port Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : nimFCPortMap.entrySet()) {
			ManagedObjectComponent nimFCPort = (ManagedObjectComponent) components.getValue();
			
			Integer slammerInstance = (Integer) nimFCPort.getPropertyMap().get("SLAMMER_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Slammer Instance = " + slammerInstance);
			
			// The parent slammer name is built only for the log line. The port name below is what
			// keys the statistic and the availability flag.
			String parentSlammerName = moName + "_CTLR_" + slammerInstance;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = " + parentSlammerName);
			
			Integer cuInstance = (Integer) nimFCPort.getPropertyMap().get("CU_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Control Unit Instance = " + cuInstance);
			
			Integer portIndex = (Integer) nimFCPort.getPropertyMap().get("PORT_INDEX");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port Index = " + portIndex);
			
			// For example, array1 with slammer 1, control unit 0 and port 3 gives
			// array1_NIMFCPort_1_0_3. A missing Integer appears as null in the name.
			String portMOName = moName + "_NIMFCPort_" + slammerInstance + "_" + cuInstance + "_" + portIndex;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port MO Name = " + portMOName);
			
			Map nimFCPortPropertyMap = nimFCPort.getPropertyMap();
			
			String operationalStatus = (String) nimFCPortPropertyMap.get("OPER_STATUS");
			
			if (operationalStatus != null) {
				modelTable.get("NIMFcPort_OperationalStatus").getStringValueMap().put(portMOName, operationalStatus.toString());
								
				// Only CONNECTED, in any case, counts as available; any other text marks the port
				// unavailable. A null status leaves the flag unchanged and only logs a warning.
				if (operationalStatus.equalsIgnoreCase("CONNECTED")) {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, true);
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, false);
				}
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit NIM FC Port Operational Status is null");
			}

						
						
		}
		
		Map<String, ComponentModel> pimFCPortMap = null;
		
		try {		
			pimFCPortMap = collector.fetchCUPIMFcPort();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit PIM FC Port Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : pimFCPortMap.entrySet()) {
			ManagedObjectComponent pimFCPort = (ManagedObjectComponent) components.getValue();
			
			Integer slammerInstance = (Integer) pimFCPort.getPropertyMap().get("SLAMMER_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Slammer Instance = " + slammerInstance);
			
			String parentSlammerName = moName + "_CTLR_" + slammerInstance;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = " + parentSlammerName);
			
			Integer cuInstance = (Integer) pimFCPort.getPropertyMap().get("CU_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Control Unit Instance = " + cuInstance);
			
			Integer portIndex = (Integer) pimFCPort.getPropertyMap().get("PORT_INDEX");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port Index = " + portIndex);
			
			// Same naming scheme as the NIM ports, with a different infix, so PIM and NIM ports
			// with the same numbers get distinct names.
			String portMOName = moName + "_PIMFCPort_" + slammerInstance + "_" + cuInstance + "_" + portIndex;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port MO Name = " + portMOName);
			
			Map pimFCPortPropertyMap = pimFCPort.getPropertyMap();
			
			String operationalStatus = (String) pimFCPortPropertyMap.get("OPER_STATUS");
			
			if (operationalStatus != null) {
				modelTable.get("PIMFcPort_OperationalStatus").getStringValueMap().put(portMOName, operationalStatus.toString());
								
				if (operationalStatus.equalsIgnoreCase("CONNECTED")) {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, true);
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, false);
				}
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit PIM FC Port Operational Status is null");
			}

						
						
		}
		
		Map<String, ComponentModel> pimEthernetPortMap = null;
		
		try {		
			pimEthernetPortMap = collector.fetchCUPIMEthernetPort();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Slammer Control Unit PIM Ethernet Port Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : pimEthernetPortMap.entrySet()) {
			ManagedObjectComponent pimEthernetPort = (ManagedObjectComponent) components.getValue();
			
			Integer slammerInstance = (Integer) pimEthernetPort.getPropertyMap().get("SLAMMER_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Slammer Instance = " + slammerInstance);
			
			String parentSlammerName = moName + "_CTLR_" + slammerInstance;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = " + parentSlammerName);
			
			Integer cuInstance = (Integer) pimEthernetPort.getPropertyMap().get("CU_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Control Unit Instance = " + cuInstance);
			
			Integer portIndex = (Integer) pimEthernetPort.getPropertyMap().get("PORT_INDEX");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port Index = " + portIndex);
			
			// The Ethernet infix keeps these names apart from the PIM Fibre Channel ports of the
			// same control unit and index.
			String portMOName = moName + "_PIMEthernetPort_" + slammerInstance + "_" + cuInstance + "_" + portIndex;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port MO Name = " + portMOName);
			
			Map pimEthernetPortPropertyMap = pimEthernetPort.getPropertyMap();
			
			String operStatus = (String) pimEthernetPortPropertyMap.get("OPER_STATUS");
			
			if (operStatus != null) {
				modelTable.get("PIMEthernetPort_OperationalStatus").getStringValueMap().put(portMOName, operStatus.toString());
				
				if (operStatus.equalsIgnoreCase("CONNECTED")) {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, true);
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, false);
				}
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Control Unit PIM Ethernet Port Status is null");
			}

						
						
		}
		
		Map<String, ComponentModel> brickFCPortMap = null;
		
		try {		
			brickFCPortMap = collector.fetchBrickFCPort();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Brick FC Port Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> components : brickFCPortMap.entrySet()) {
			ManagedObjectComponent brickFCPort = (ManagedObjectComponent) components.getValue();
			
			Integer brickInstance = (Integer) brickFCPort.getPropertyMap().get("BRICK_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Brick Instance = " + brickInstance);
			
			Integer controllerInstance = (Integer) brickFCPort.getPropertyMap().get("CONTROLLER_INSTANCE");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Controller Instance = " + controllerInstance);
			
			Integer portIndex = (Integer) brickFCPort.getPropertyMap().get("PORT_INDEX");
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port Index = " + portIndex);
			
			// Brick ports use the brick instance and the controller instance in place of the
			// slammer and control unit; for example, array1_BrickFCPort_2_1_0.
			String portMOName = moName + "_BrickFCPort_" + brickInstance + "_" + controllerInstance + "_" + portIndex;
			
			out.info ("[ PillarRaidDataModeller - modelData ] Port MO Name = " + portMOName);
			
			Map brickFCPortPropertyMap = brickFCPort.getPropertyMap();
			
			String operStatus = (String) brickFCPortPropertyMap.get("OPER_STATUS");
			
			if (operStatus != null) {
				modelTable.get("BrickFCPort_OperationalStatus").getStringValueMap().put(portMOName, operStatus.toString());
								
				if (operStatus.equalsIgnoreCase("CONNECTED")) {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, true);
				}
				
				else {
					SANAvailabilityAPI.getInstance().setAvailable (portMOName, false);
				}
			}

			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Brick FC Port Operational Status is null");
			}
								
						
		}
		
		Map <String, ComponentModel> lunMap = null;
		
		try {		
			// LUN records. They supply ten capacities and twenty text attributes, all keyed by LUN
			// ID.
			lunMap = collector.fetchLUN();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching LUN Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		for(Map.Entry<String, ComponentModel> luns: lunMap.entrySet()) {
			ManagedObjectComponent lun = (ManagedObjectComponent) luns.getValue();
			
			Map lunPropertyMap = lun.getPropertyMap();
			
			String lunId = (String) lunPropertyMap.get("ID");
			
			// A LUN without an ID is skipped whole, because every LUN statistic is keyed by that
			// ID.
			if (lunId != null) {		
				
				String allocatedCapacity = null;
				
				try {
					// All ten LUN capacities use the same truncating Double conversion as the
					// array totals; a failed conversion skips only that one statistic for this
					// LUN.
					BigInteger allocatedCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("ALLOCATED_CAPACITY"))).toBigInteger();
								
					allocatedCapacity = allocatedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Allocated Capacity In Double " + lunPropertyMap.get("ALLOCATED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Allocated Capacity
				
				out.info ("[ PillarRaidStatusPoller - storeRaidStatus ] LUN Allocated Capacity = " + allocatedCapacity);		
				
				String usedCapacity = null;
				
				try {
					BigInteger usedCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("USED_CAPACITY"))).toBigInteger();
								
					usedCapacity = usedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Used Capacity In Double " + lunPropertyMap.get("USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Used Capacity					
				
				String maximumCapacity = null;
				
				try {
					BigInteger maximumCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("MAXIMUM_CAPACITY"))).toBigInteger();
								
					maximumCapacity = maximumCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Maximum Capacity In Double " + lunPropertyMap.get("MAXIMUM_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Maximum Capacity  
			
				String physicalAllocatedCapacity = null;
				
				try {
					BigInteger physicalAllocatedCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("PHYSICAL_ALLOCATED_CAPACITY"))).toBigInteger();
								
					physicalAllocatedCapacity = physicalAllocatedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Allocated Capacity In Double " + lunPropertyMap.get("PHYSICAL_ALLOCATED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Physical Allocated Capacity		
			
				String physicalUsedCapacity = null;
				
				try {
					BigInteger physicalUsedCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("PHYSICAL_USED_CAPACITY"))).toBigInteger();
								
					physicalUsedCapacity = physicalUsedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Used Capacity In Double " + lunPropertyMap.get("PHYSICAL_USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Physical Used Capacity			
				
				String physicalMaximumCapacity = null;
				
				try {
					BigInteger physicalMaximumCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("PHYSICAL_MAXIMUM_CAPACITY"))).toBigInteger();
								
					physicalMaximumCapacity = physicalMaximumCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Maximum Capacity In Double " + lunPropertyMap.get("PHYSICAL_MAXIMUM_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Physical Maximum Capacity					
				
				String maximumRepositoryCapacity = null;
				
				try {
					BigInteger maximumRepositoryCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("MAXIMUM_REPOSITORY_CAPACITY"))).toBigInteger();
								
					maximumRepositoryCapacity = maximumRepositoryCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Maximum Repository Capacity In Double " + lunPropertyMap.get("MAXIMUM_REPOSITORY_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Maximum Repository Capacity					
				
				String physicalMaximumRepositoryCapacity = null;
				
				try {
					BigInteger physicalMaximumRepositoryCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("PHYSICAL_MAXIMUM_REPOSITORY_CAPACITY"))).toBigInteger();
								
					physicalMaximumRepositoryCapacity = physicalMaximumRepositoryCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Maximum Repository Capacity In Double " + lunPropertyMap.get("PHYSICAL_MAXIMUM_REPOSITORY_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Physical Maximum Repository Capacity	
				
				String physicalAllocatedRepositoryCapacity = null;
				
				try {
					BigInteger physicalAllocatedRepositoryCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("PHYSICAL_ALLOCATED_REPOSITORY_CAPACITY"))).toBigInteger();
								
					physicalAllocatedRepositoryCapacity = physicalAllocatedRepositoryCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Allocated Repository Capacity In Double " + lunPropertyMap.get("PHYSICAL_ALLOCATED_REPOSITORY_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Physical Allocated Repository Capacity
				
				String usedRepositoryCapacity = null;
				
				try {
					BigInteger usedRepositoryCapacityInBI = new BigDecimal(((Double)lunPropertyMap.get("USED_REPOSITORY_CAPACITY"))).toBigInteger();
								
					usedRepositoryCapacity = usedRepositoryCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Used Repository Capacity In Double " + lunPropertyMap.get("USED_REPOSITORY_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				} // Used Repository Capacity
				
				// Text attributes are cast straight to String. A value of any other type throws
				// ClassCastException, which is not caught here and ends the poll.
				String managementState = (String) lunPropertyMap.get("MANAGEMENT_STATE");
			
				String slammerNodeId = (String) lunPropertyMap.get("SLAMMER_NODE_ID");
				
				String slammerNodeFQN = (String) lunPropertyMap.get("SLAMMER_NODE_FQN");
				
				String volumeGroupId = (String) lunPropertyMap.get("VOLUME_GROUP_ID");
				
				String volumeGroupFQN = (String) lunPropertyMap.get("VOLUME_GROUP_FQN");			
				
				String currentOwnerSlammerId = (String) lunPropertyMap.get("CURRENT_OWNER_SLAMMER_ID");
				
				String currentOwnerSlammerFQN = (String) lunPropertyMap.get("CURRENT_OWNER_SLAMMER_FQN");
				
				String storageDomainId = (String) lunPropertyMap.get("STORAGE_DOMAIN_ID");
				
				String storageDomainFQN = (String) lunPropertyMap.get("STORAGE_DOMAIN_FQN");
				
				String isHostMapped = (String) lunPropertyMap.get("IS_HOST_MAPPED");
				
				String profileId = (String) lunPropertyMap.get("PROFILE_ID");
				
				String profileFQN = (String) lunPropertyMap.get("PROFILE_FQN");
				
				String qosRedundancy = (String) lunPropertyMap.get("QOS_REDUNDANCY");
				
				String qosPerformanceBand = (String) lunPropertyMap.get("QOS_PERFORMANCE_BAND");
				
				String qosQueuingPriority = (String) lunPropertyMap.get("QOS_QUEUING_PRIORITY");
				
				String qosAccessBias = (String) lunPropertyMap.get("QOS_ACCESS_BIAS");
				
				String qosIOBias = (String) lunPropertyMap.get("QOS_IO_BIAS");
				
				String fcAccessEnabled = (String) lunPropertyMap.get("FC_ACCESS_ENABLED");
				
				String iscsiAccessEnabled = (String) lunPropertyMap.get("ISCSI_ACCESS_ENABLED");
				
				String status = (String) lunPropertyMap.get("STATUS");
				
				String active = (String) lunPropertyMap.get("ACTIVE");
				
				String clone = (String) lunPropertyMap.get("CLONE");
				
				// Warnings in this section include the LUN ID, so a missing value can be traced to
				// its LUN.
				if (allocatedCapacity != null) {
					modelTable.get("LUN_AllocatedCapacity").getInstanceValueMap().put(lunId, allocatedCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Allocated Capacity is null for lunId = " + lunId);
				}
				
				if (usedCapacity != null) {
					modelTable.get("LUN_UsedCapacity").getInstanceValueMap().put(lunId, usedCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Used Capacity is null for lunId = " + lunId);
				}
				
				if (maximumCapacity != null) {
					modelTable.get("LUN_MaximumCapacity").getInstanceValueMap().put(lunId, maximumCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Maximum Capacity is null for lunId = " + lunId);
				}
				
				if (physicalAllocatedCapacity != null) {
					modelTable.get("LUN_PhysicalAllocatedCapacity").getInstanceValueMap().put(lunId, physicalAllocatedCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Allocated Capacity is null for lunId = " + lunId);
				}
				
				if (physicalUsedCapacity != null) {
					modelTable.get("LUN_PhysicalUsedCapacity").getInstanceValueMap().put(lunId, physicalUsedCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Used Capacity is null for lunId = " + lunId);
				}
				
				if (physicalMaximumCapacity != null) {
					modelTable.get("LUN_PhysicalMaximumCapacity").getInstanceValueMap().put(lunId, physicalMaximumCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ]  Physical Maximum Capacity is null for lunId = " + lunId);
				}
				
				if (maximumRepositoryCapacity != null) {
					modelTable.get("LUN_MaximumRepositoryCapacity").getInstanceValueMap().put(lunId, maximumRepositoryCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Maximum Repository Capacity is null for lunId = " + lunId);
				}
				
				if (physicalMaximumRepositoryCapacity != null) {
					modelTable.get("LUN_PhysicalMaximumRepositoryCapacity").getInstanceValueMap().put(lunId, physicalMaximumRepositoryCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Maximum Repository Capacity is null for lunId = " + lunId);
				}
				
				if (physicalAllocatedRepositoryCapacity != null) {
					modelTable.get("LUN_PhysicalAllocatedRepositoryCapacity").getInstanceValueMap().put(lunId, physicalAllocatedRepositoryCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Allocated Repository Capacity is null for lunId = " + lunId);
				}
				
				if (usedRepositoryCapacity != null) {
					modelTable.get("LUN_UsedRepositoryCapacity").getInstanceValueMap().put(lunId, usedRepositoryCapacity.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Used Repository Capacity is null for lunId = " + lunId);
				}
				
				if (managementState != null) {
					modelTable.get("LUN_ManagementState").getStringValueMap().put(lunId, managementState.toString());
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Management State is null for lunId = " + lunId);
				}
				
				if (slammerNodeId != null) {
					// These text values are stored as read, without the toString calls used above;
					// for a String the result is the same.
					modelTable.get("LUN_SlammerNodeId").getStringValueMap().put(lunId, slammerNodeId);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Node Id is null for lunId = " + lunId);
				}
				
				if (slammerNodeFQN != null) {
					modelTable.get("LUN_SlammerNodeFQN").getStringValueMap().put(lunId, slammerNodeFQN);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Slammer Node FQN is null for lunId = " + lunId);
				}
				
				if (volumeGroupId != null) {
					modelTable.get("LUN_VolumeGroupId").getStringValueMap().put(lunId, volumeGroupId);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Volume Group Id is null for lunId = " + lunId);
				}
				
				if (volumeGroupFQN != null) {
					modelTable.get("LUN_VolumeGroupFQN").getStringValueMap().put(lunId, volumeGroupFQN);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Volume Group FQN is null for lunId = " + lunId);
				}
				
				if (currentOwnerSlammerId != null) {
					modelTable.get("LUN_CurrentOwnerSlammerId").getStringValueMap().put(lunId, currentOwnerSlammerId);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Current Owner Slammer Id is null for lunId = " + lunId);
				}
				
				if (currentOwnerSlammerFQN != null) {
					modelTable.get("LUN_CurrentOwnerSlammerFQN").getStringValueMap().put(lunId, currentOwnerSlammerFQN);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Current Owner Slammer FQN is null for lunId = " + lunId);
				}
				
				if (storageDomainId != null) {
					modelTable.get("LUN_StorageDomainId").getStringValueMap().put(lunId, storageDomainId);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Domain Id is null for lunId = " + lunId);
				}
				
				if (storageDomainFQN != null) {
					modelTable.get("LUN_StorageDomainFQN").getStringValueMap().put(lunId, storageDomainFQN);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Storage Domain FQN is null for lunId = " + lunId);
				}
				
				if (isHostMapped != null) {
					modelTable.get("LUN_IsHostMapped").getStringValueMap().put(lunId, isHostMapped);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Is Host Mapped is null for lunId = " + lunId);
				}
				
				if (profileId != null) {
					modelTable.get("LUN_ProfileId").getStringValueMap().put(lunId, profileId);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] LUN Profile Id is null for lunId = " + lunId);
				}
				
				if (profileFQN != null) {
					modelTable.get("LUN_ProfileFQN").getStringValueMap().put(lunId, profileFQN);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] LUN Profile FQN is null for lunId = " + lunId);
				}
				
				if (qosRedundancy != null) {
					modelTable.get("LUN_QOSRedundancy").getStringValueMap().put(lunId, qosRedundancy);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] QOSRedundancy is null for lunId = " + lunId);
				}
				
				if (qosPerformanceBand != null) {
					modelTable.get("LUN_QOSPerformanceBand").getStringValueMap().put(lunId, qosPerformanceBand);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] QOS Performance Band is null for lunId = " + lunId);
				}
				
				if (qosQueuingPriority != null) {
					modelTable.get("LUN_QOSQueuingPriority").getStringValueMap().put(lunId, qosQueuingPriority);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] QOS Queuing Priority is null for lunId = " + lunId);
				}
				
				if (qosAccessBias != null) {
					modelTable.get("LUN_QOSAccessBias").getStringValueMap().put(lunId, qosAccessBias);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] QOS Access Bias is null for lunId = " + lunId);
				}
				
				if (qosIOBias != null) {
					modelTable.get("LUN_QOSIOBias").getStringValueMap().put(lunId, qosIOBias);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] QOSIOBias is null for lunId = " + lunId);
				}
				
				if (fcAccessEnabled != null) {
					modelTable.get("LUN_FCAccessEnabled").getStringValueMap().put(lunId, fcAccessEnabled);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] FC Access Enabled is null for lunId = " + lunId);
				}
				
				if (iscsiAccessEnabled != null) {
					modelTable.get("LUN_ISCSIAccessEnabled").getStringValueMap().put(lunId, iscsiAccessEnabled);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] ISCSI Access Enabled is null for lunId = " + lunId);
				}
				
				if (status != null) {
					modelTable.get("LUN_Status").getStringValueMap().put(lunId, status);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Status is null for lunId = " + lunId);
				}
				
				if (active != null) {
					modelTable.get("LUN_Active").getStringValueMap().put(lunId, active);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Active is null for lunId = " + lunId);
				}
				
				if (clone != null) {
					modelTable.get("LUN_Clone").getStringValueMap().put(lunId, clone);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Clone is null for lunId = " + lunId);
				}
													
			}
			
			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] LUN Id is null");
			}
			
		}
		
		Map<String, ComponentModel> volumeGroupMap = null;
		
		try {		
			// Volume groups, keyed by ID, each supply five capacities converted the same way as
			// the LUN capacities.
			volumeGroupMap = collector.fetchVolumeGroup();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching Volume Group Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		
		for(Map.Entry<String, ComponentModel> volumeGroups: volumeGroupMap.entrySet()) {
			ManagedObjectComponent volumeGroup = (ManagedObjectComponent) volumeGroups.getValue();
			
			Map volumeGroupPropertyMap = volumeGroup.getPropertyMap();
			
			String volumeGroupID = (String) volumeGroupPropertyMap.get("ID");
			
			// A volume group without an ID is skipped whole, because every one of its statistics
			// is keyed by that ID.
			if (volumeGroupID != null) {
				String maximumCapacity = null;
				
				try {
					BigInteger maximumCapacityInBI = new BigDecimal(((Double)volumeGroupPropertyMap.get("MAXIMUM_CAPACITY"))).toBigInteger();
								
					maximumCapacity = maximumCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Maximum Capacity In Double " + volumeGroupPropertyMap.get("MAXIMUM_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				String allocatedCapacity = null;
				
				try {
					BigInteger allocatedCapacityInBI = new BigDecimal(((Double)volumeGroupPropertyMap.get("ALLOCATED_CAPACITY"))).toBigInteger();
								
					allocatedCapacity = allocatedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Allocated Capacity In Double " + volumeGroupPropertyMap.get("ALLOCATED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				String usedCapacity = null;
				
				try {
					BigInteger usedCapacityInBI = new BigDecimal(((Double)volumeGroupPropertyMap.get("USED_CAPACITY"))).toBigInteger();
								
					usedCapacity = usedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Used Capacity In Double " + volumeGroupPropertyMap.get("USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				String physicalAllocatedCapacity = null;
				
				try {
					BigInteger physicalAllocatedCapacityInBI = new BigDecimal(((Double)volumeGroupPropertyMap.get("PHYSICAL_ALLOCATED_CAPACITY"))).toBigInteger();
								
					physicalAllocatedCapacity = physicalAllocatedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Allocated Capacity In Double " + volumeGroupPropertyMap.get("PHYSICAL_ALLOCATED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				String physicalUsedCapacity = null;
				
				try {
					BigInteger physicalUsedCapacityInBI = new BigDecimal(((Double)volumeGroupPropertyMap.get("PHYSICAL_USED_CAPACITY"))).toBigInteger();
								
					physicalUsedCapacity = physicalUsedCapacityInBI + "";
								
				}
				
				catch (Exception e) {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while converting Physical Used Capacity In Double " + volumeGroupPropertyMap.get("PHYSICAL_USED_CAPACITY") + " to BigInteger. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				if (maximumCapacity != null) {
					modelTable.get("VolumeGroup_MaximumCapacity").getInstanceValueMap().put(volumeGroupID, maximumCapacity);
				}				
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Maximum Capacity is null for Volume Group ID = " + volumeGroupID);
				}
				
				if (allocatedCapacity != null) {
					modelTable.get("VolumeGroup_AllocatedCapacity").getInstanceValueMap().put(volumeGroupID, allocatedCapacity);
				}	
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Allocated Capacity is null for Volume Group ID = " + volumeGroupID);
				}
				
				if (usedCapacity != null) {
					modelTable.get("VolumeGroup_UsedCapacity").getInstanceValueMap().put(volumeGroupID, usedCapacity);
				}	
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Used Capacity is null for Volume Group ID = " + volumeGroupID);
				}
				
				if (physicalAllocatedCapacity != null) {
					modelTable.get("VolumeGroup_PhysicalAllocatedCapacity").getInstanceValueMap().put(volumeGroupID, physicalAllocatedCapacity);
				}	
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Allocated Capacity is null for Volume Group ID = " + volumeGroupID);
				}
				
				if (physicalUsedCapacity != null) {
					modelTable.get("VolumeGroup_PhysicalUsedCapacity").getInstanceValueMap().put(volumeGroupID, physicalUsedCapacity);
				}	
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Physical Used Capacity is null for Volume Group ID = " + volumeGroupID);
				}
			}
			
			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Volume Group Instance is null");
			}
			
		}
		
		Map<String, ComponentModel> sanHostMap = null;
		
		try {		
			// SAN hosts, keyed by ID. Only the management state is recorded for each host.
			sanHostMap = collector.fetchSANHost();
		}
		
		catch (Exception e) {
			out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while fetching SAN Host Details. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		
		for(Map.Entry<String, ComponentModel> sanHosts: sanHostMap.entrySet()) {
			ManagedObjectComponent sanHost = (ManagedObjectComponent) sanHosts.getValue();
			
			Map sanHostPropertyMap = sanHost.getPropertyMap();
			
			String sanHostID = (String) sanHostPropertyMap.get("ID");
			
			if (sanHostID != null) {
				String managementState = (String) sanHostPropertyMap.get("MANAGEMENT_STATE");
				
				if (managementState != null) {
					modelTable.get("HOST_ManagementState").getStringValueMap().put(sanHostID, managementState);
				}
				
				else {
					out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Management State is null for SAN Host ID = " + sanHostID);
				}
			}
			
			else {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] SAN Host Instance is null");
			}
			
		}
		// Stores every registered statistic, including those whose instance maps stayed empty this
		// cycle, all under the array's name. Hashtable key order is unspecified, so the statistics
		// are not stored in any fixed order.
		Iterator modelTableIter = modelTable.keySet().iterator();
	
		while (modelTableIter.hasNext()) {
			String statisticName = (String) modelTableIter.next();
			
			StatisticsModel model = (StatisticsModel) modelTable.get(statisticName);
			
			out.info ("[ PillarRaidStatusPoller ] About to Storage Statistic " + statisticName + ". Object = " + model);
			
			try {
				// A failure for one model is logged here, and the loop goes on to store the
				// remaining models. If spUtil is null, each call throws NullPointerException and
				// is caught in the same way.
				spUtil.storeStatistcisInfo (moName, model);
			}
			
			catch (Exception e) {
				out.warning ("[ PillarRaidStatusPoller - storeRaidStatus ] Exception while storing the Statistics for moName = " + moName + ". Model = " + model + ". Message = " + e.getMessage());
				e.printStackTrace();
			}
		}
		
		
	}
	
	
	/**
	 * Pings the given host and raises a RAID event when it does not answer. The event severity is
	 * fixed at 1, and the ping is skipped when the stored severity already equals 1. For example,
	 * a stored 1 means no ping, while a stored 5 or -1 leads to one. test passes the MO name as
	 * both the host and the array name, so the ping goes to whatever that name resolves to.
	 */
	private void pingDeviceAndGenerateEvent (String ipAddress, int currentSeverity,
			String message, String arrayName) {
	
		int severity = 1;

		if (severity != currentSeverity) {
			Properties props = new Properties ();
			props.setProperty ("hostName", ipAddress);
			// The timeout and retry settings, 3 and 5, in whatever units Ping uses, bound how long
			// test waits on an array that does not answer.
			props.setProperty ("pingTimeout", "3");
			props.setProperty ("pingRetries", "5");

			// Only a failed ping produces an event. A device that answers produces none, and
			// nothing here clears an earlier event.
			if (Ping.ping(props) == false) {
				EventModel event = new EventModel ();
				
				event.setCategory ("RAID");
				event.setSeverity (severity+"");
				// Entity and source are both the array name, and the time is the current epoch
				// milliseconds written as text.
				event.setEntity (arrayName);
				event.setSource (arrayName);
				event.setText(message);
				event.setTime (System.currentTimeMillis()+"");
			
			 	eventUtil.generateEvent (event);
			}
		}
	}
}
