package com.adventnet.san.utils;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Static helpers that store polled array component values in database tables through SANDBUtil.
 * Every method follows one contract: build the key columns, write the values, return true. On any
 * Exception the method returns false instead of propagating it.
 */
public class ThreePARArrayUtil {

	/**
	 * Shared by every method for warnings. The stack traces printed alongside go to standard error
	 * through printStackTrace, not through this logger.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");
	
	/**
	 * Writes the polled values for one disk row in ThreePARDiskDrive, found by RAID_ID plus NAME.
	 * Returns true only if all seventeen cell updates finish without an exception. Every Exception
	 * is caught and turned into false, so callers should check the return value rather than rely
	 * on the throws clause.
	 */
	public static boolean updateDiskDrive(long raidDeviceId,String name,String conf,String free,String used,String speed,String diskDriveTemp,String initiatorPortA,String initiatorPortB,String primaryPortPath,String stateOnLoopA,String stateOnLoopB,String alpaOnLoopA,String alpaOnLoopB,String uncorrectableReadErrors,String uncorrectableWriteErrors,String esiState,String diskSpareUsedCapacity,String diskSpareFreeCapacity) throws Exception {
		
		try{				
			 	// Hashtable rejects null keys and values, so a null name throws
			 	// NullPointerException here. It is caught below and the method returns false
			 	// before any cell is written.
			 	Hashtable h = new Hashtable();				
			 	h.put("RAID_ID", raidDeviceId);
			 	h.put("NAME", name);
			 	// Each column is written by its own call, so the update is not all-or-nothing. If
			 	// one call throws, the columns above it keep their new values, the ones below keep
			 	// their old values, and the method returns false.
			 	SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "CONFIG_CAPACITY", conf);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "FREE_CAPACITY", free);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "USED_CAPACITY", used);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "SPEED", speed);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "TEMPERATURE",diskDriveTemp);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "INITIATOR_PORTA",initiatorPortA);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "INITIATOR_PORTB",initiatorPortB);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "PRIMARY_PORT_PATH",primaryPortPath);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "LOOP_A_STATE",stateOnLoopA);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "LOOP_B_STATE",stateOnLoopB);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "LOOP_A_ALPA",alpaOnLoopA);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "LOOP_B_ALPA",alpaOnLoopB);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "UNCORRECTABLE_READ_ERRORS",uncorrectableReadErrors);	 		 		 		
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "UNCORRECTABLE_WRITE_ERRORS",uncorrectableWriteErrors);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "ESI_STATE",esiState);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "SPARE_USED_CAPACITY", diskSpareUsedCapacity);
		 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "ThreePARDiskDrive", "SPARE_FREE_CAPACITY",diskSpareFreeCapacity);
			return true;
		}catch(Exception e){
			// The warning carries the RAID id and disk name, but not which column failed. Cells
			// updated before the failure stay changed.
			out.warning("[ ThreePARArrayUtil - updateDiskDrive ] Exception while trying to update Disk Drive Props for Raid:"+raidDeviceId+". Disk = " + name);
			e.printStackTrace();
			return false;
		}
	 }
	
	 /**
	  * Keys the DiskDrive table on DISK_IDENTIFIER, not on NAME as updateDiskDrive does. The name
	  * passed in must therefore match that table's identifier column. DISK_STATE is written first;
	  * if that call throws, TOTAL_CAPACITY is skipped.
	  */
	 public static boolean updateDiskDriveState(long raidDeviceId,String name,String status,String capacity) throws Exception
	 {			
			try{				
				 	Hashtable h = new Hashtable();				
				 	h.put("RAID_ID",raidDeviceId);
				 	h.put("DISK_IDENTIFIER",name);							 				 	
			 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "DiskDrive", "DISK_STATE", status);
			 		SANDBUtil.updateCellValueBasedOnDeviceId(h, "DiskDrive", "TOTAL_CAPACITY", capacity);
				return true;
			}catch(Exception e){
				out.warning("Exception while trying to update  DISK_STATE & TOTAL_CAPACITY for Raid:"+raidDeviceId);
				e.printStackTrace();
				return false;
			}
		}
	 
	 /**
	  * The method to update the DC2 Cage Interface Card values.
	  * */
	 public static boolean updateDC2CageInterfaceCard(long raidId, String icTag, String deName, String icSplitLED, String icSystemLED, String hotPlugLED, String loopALinkRxState, String loopBLinkRxState, String loopALinkTxState, String loopBLinkTxState) throws Exception {
		 
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("RAID_ID",raidId);
			keyColumn.put("CAGE_ID",deName);
			keyColumn.put("IFC_ID", icTag);
			
			// Properties.setProperty rejects null values just as Hashtable.put does. Any null LED
			// or loop state therefore throws before the row update runs, and no column of the row
			// is written.
			Properties props = new Properties();
			props.setProperty("SPLIT_LED", icSplitLED);
			props.setProperty("SYSTEM_LED", icSystemLED);
			props.setProperty("HOTPLUG_LED", hotPlugLED);
			props.setProperty("LOOP_A_LINK_RX_STATE", loopALinkRxState);
			props.setProperty("LOOP_B_LINK_RX_STATE", loopBLinkRxState);
			props.setProperty("LOOP_A_LINK_TX_STATE", loopALinkTxState);
			props.setProperty("LOOP_B_LINK_TX_STATE", loopBLinkTxState);
			
			// keyColumn selects the row, and props names the columns to overwrite in it. Columns
			// not listed in props are left as they are.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARDC2CageInterfaceCard", props);
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateDC2CageInterfaceCard ] Exception while updating the DC2 Cage Interface Card. RAID ID = " + raidId + ". Cage Id = " + deName + ". IFC Id = " + icTag +  ". Split LED = " + icSplitLED + ". System LED = " + icSystemLED + ". Hot Plug LED = " + hotPlugLED + ". Loop A Link Rx State = " + loopALinkRxState + ". Loop B Link Rx State = " + loopBLinkRxState + ". Loop A Link Tx State = " + loopALinkTxState + ". Loop B Link Tx State = " + loopBLinkTxState + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Dynamic Common Provisioning Groups. 
	  * */
	 public static boolean updateDynamicStoragePool(long raidDeviceId, String spPoolId, String consumedSpace, String currentSpaceConsumed, String consumedSnapDataSpace, String consumedSnapDataSpacePlusMetaData, String consumedSnapAdminSpace, String consumedSnapAdminSpacePlusMetaData) throws Exception {
	
		 // Logged before the try, so this line appears for every call, including calls that go on
		 // to fail.
		 out.info("[ ThreePARArrayUtil - updateDynamicStoragePool ] Raid Device Id = " + raidDeviceId + ". Pool Id = " + spPoolId);
		 
		try {
			// The row in HP3PARCPG is found by RAID_ID plus POOL_ID, so a null spPoolId fails here
			// before any value is set.
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("POOL_ID", spPoolId);
			
			// All six values must be non-null, or setProperty throws and the HP3PARCPG row keyed
			// by RAID_ID plus POOL_ID is not updated at all.
			Properties props = new Properties();
			props.setProperty("SPACE", consumedSpace);
			props.setProperty("CURRENT_SPACE", currentSpaceConsumed);
			props.setProperty("SNAP_DATA_SPACE", consumedSnapDataSpace);
			props.setProperty("SNAP_DATA_SPACE_META_DATA", consumedSnapDataSpacePlusMetaData);
			props.setProperty("SNAP_ADMIN_SPACE", consumedSnapAdminSpace);
			props.setProperty("SNAP_ADMIN_SPACE_META_DATA",consumedSnapAdminSpacePlusMetaData);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARCPG", props);
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateDynamicStoragePool ] Exception while updating the Dynamic Storage Pool Raid Id = " + raidDeviceId + ". Pool Id = " + spPoolId + ". Consumed Space = " + consumedSpace + ". Current Space Consumed = " + currentSpaceConsumed + ". Consumed Snap Data Space = " + consumedSnapDataSpace + ". Consumed Snap Data Space Plus Meta Data = " + consumedSnapDataSpacePlusMetaData + ". Consumed Snap Admin Space = " + consumedSnapAdminSpace + ". Consumed Snap Admin Space Plus Meta Data = " + consumedSnapAdminSpacePlusMetaData + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Node Pair System.
	  * */
	 public static boolean updateNodePairSystem(long raidId, String nodePairName, String nodePairStatus) throws Exception {
		 
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidId);
			keyColumns.put("NODE_PAIR_NAME", nodePairName);
			
			// A single-cell write. A null nodePairName or nodePairStatus ends in false;
			// nodePairName fails when the key is built.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "HP3PARNodePair", "NODE_PAIR_STATUS", nodePairStatus);
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateNodePairSystem ] Exception while updating the Node Pair System. Raid Id = " + raidId + ". Node Pair Name = " + nodePairName + ". Node Pair Status = " + nodePairStatus + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Node Power Supply Devices.
	  * */
	 public static boolean updateNodePowerSupply(long nodeId, String powerSupplyId, String acStatus, String dcStatus, String psStatus) throws Exception {
	 
		 try {
			 Hashtable keyColumns = new Hashtable();
			 // Node-level tables are keyed by NODE_ID with no RAID_ID, so the node id alone has to
			 // pick out the node across arrays.
			 keyColumns.put("NODE_ID", nodeId);
			 keyColumns.put("PS_ID", powerSupplyId);
			 
			 Properties props = new Properties();
			 props.setProperty("PS_AC_STATUS", acStatus);
			 props.setProperty("PS_DC_STATUS", dcStatus);
			 props.setProperty("PS_STATUS", psStatus);
			 
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARNodePowerSupply", props);
			 return true;
		 } 
		 catch (Exception e) {
			 out.warning("[ ThreePARArrayUtil - updateNodePowerSupply ] Exception while updating Node Power Supply. Node Id = " + nodeId + ". Power Supply Id = " + powerSupplyId + ". AC Status = " + acStatus + ". DC Status = " + dcStatus + ". Power Supply Status = " + psStatus + ". Message = " + e.getMessage());
			 e.printStackTrace();
			 return false;
		 }
	 }
	 
	 /**
	  * The method to update the Node DIMM Devices.
	  * */
	 public static boolean updateNodeDIMM(long nodeId, String dimmId, String status) throws Exception {
		 
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("NODE_ID", nodeId);
			keyColumns.put("DIMM_ID", dimmId);
			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "HP3PARNodeDIMM", "DIMM_STATUS", status);
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateNodeDIMM ] Exception while updating the Node DIM. Node Id = " + nodeId + ". Dimm Id = " + dimmId + ". Dimm Status = " + status);
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Node IDE Devices.
	  * */
	 public static boolean updateNodeIDE(long nodeId, String ideId, String status) throws Exception {
		 
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("NODE_ID", nodeId);
			keyColumns.put("IDE_ID", ideId);
			
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "HP3PARNodeIDE", "IDE_STATUS", status);
			
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateNodeIDE ] Exception while updating the Node IDE. Node ID = " + nodeId + ". IDE Id = " + ideId + ". IDE Status = " + status);
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Node Fan Devices.
	  * */
	 public static boolean updateNodeFan(long nodeId, String fanId, String fanSpeed, String fanStatus, String fanLEDStatus) throws Exception {
		 
		try {
			Hashtable keyColumns =  new Hashtable();
			keyColumns.put("NODE_ID", nodeId);
			keyColumns.put("FAN_ID", fanId);
			
			Properties props = new Properties();
			props.setProperty("FAN_SPEED", fanSpeed);
			props.setProperty("FAN_STATUS", fanStatus);
			props.setProperty("FAN_LED_STATUS", fanLEDStatus);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARNodeFan", props);
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateNodeFan ] Exception while updating the Node Fan. Node Id = " + nodeId + ". Fan Id = " + fanId + ". Fan Speed = " + fanSpeed + ". Fan Status = " + fanStatus + ". Fan LED Status = " + fanLEDStatus + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	 }
	 
	 /**
	  * The method to update the Node Battery devices.
	  * */
	 public static boolean updateNodeBattery(long nodeId, String batteryId, String operationalStatus, String batteryStatus) throws Exception {
	 
		 try {
			 Hashtable keyColumns = new Hashtable();
			 keyColumns.put("NODE_ID", nodeId);
			 keyColumns.put("BATTERY_ID", batteryId);
			 
			 Properties props = new Properties();
			 props.setProperty("OPERATIONAL_STATUS", operationalStatus);
			 props.setProperty("BATTERY_STATUS", batteryStatus);
			 
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARNodeBattery", props);
			 return true;
		 } 
		 catch (Exception e) {
			 out.warning("[ ThreePARArrayUtil - updateNodeBattery ] Exception while updating the Node Battery. Message = " + e.getMessage());
			 e.printStackTrace();
			 return false;
		 }
	 }
	 
	 /**
	  * The method to update the Node CPU Devices.
	  * */
	 public static boolean updateNodeCPU(long nodeId, String cpuId, String cpuStatus) throws Exception {
		
		 try {
			 Hashtable keyColumns = new Hashtable();
			 keyColumns.put("NODE_ID", nodeId);
			 keyColumns.put("CPU_ID", cpuId);
			 
			 SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "HP3PARNodeCPU", "CPU_STATUS", cpuStatus);
			 
			 return true;
		 } 
		 catch (Exception e) {
			 out.warning("[ ThreePARArrayUtil - updateNodeCPU ] Exception while updating the Node CPU, Node Id = " + nodeId + ". CPU Id = " + cpuId + ". CPU Status = " + cpuStatus + ". Message = " + e.getMessage());
			 e.printStackTrace();
			 return false;
		 }
	 }
	 
	 /**
	  * The method to update the Nodes.
	  * */
	 public static boolean updateNode(long nodeId, String isOnline, String kernelVersion, String biosVersion, String systemLED, String cachePercentage) throws Exception {
		 
		 try {
			 Hashtable keyColumns = new Hashtable();
			 // The key holds only NODE_ID; no second column narrows which HP3PARNode row is
			 // written.
			 keyColumns.put("NODE_ID", nodeId);
			 
			 Properties props = new Properties();
			 props.setProperty("IS_ONLINE", isOnline);
			 props.setProperty("KERNEL_VERSION", kernelVersion);
			 props.setProperty("BIOS_VERSION", biosVersion);
			 props.setProperty("SYSTEM_LED_STATUS", systemLED);
			 props.setProperty("CACHE_PERCENTAGE", cachePercentage);
			 
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARNode", props);
			 return true;
		 } 
		 catch (Exception e) {
			 out.warning("[ ThreePARArrayUtil - updateNode ] Exception while updating the Node. Node ID = " + nodeId + ". Is Online = " + isOnline + ". Kernel Version = " + kernelVersion + ". Bios Version = " + biosVersion + ". System LED Status = " + systemLED + ". Cache Percentage = " + cachePercentage + ". Message = " + e.getMessage());
			 e.printStackTrace();
			 return false;
		 }
	 }
	 
	/**
	 * Writes SPEED and STATUS for one array fan keyed by RAID_ID plus FAN_ID. A null fanId,
	 * fanSpeed or fanStatus yields false with nothing written.
	 */
	public static boolean updateArrayFan(long raidDeviceId, String fanId, String fanSpeed, String fanStatus) throws Exception {
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("FAN_ID", fanId);
			
			Properties props = new Properties();
			props.setProperty("SPEED", fanSpeed);
			props.setProperty("STATUS", fanStatus);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARArrayFan", props);
			
			return true;
		}
		catch(Exception e)
		{
			// This is the only catch in the class that writes no warning and no stack trace. The
			// false return is the only sign of a failure.
			return false;
		}
	}
	
	/**
	 * The method to update the Array Power Supply devices.
	 * */
	public static boolean updateArrayPowerSupply(long raidDeviceId, String psDeviceId, String psOperStatus, String acStatus) throws Exception {
		
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("POWER_SUPPLY_ID", psDeviceId);
			
			Properties props = new Properties();
			props.setProperty("PS_STATUS", psOperStatus);
			props.setProperty("PS_AC_STATUS", acStatus);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARArrayPowerSupply", props);
			
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateArrayPowerSupply ] Exception while updating the Array Power Supply. Raid Device Id = " + raidDeviceId + ". Power Supply Id = " + psDeviceId + ". Power Supply Operational Status = " + psOperStatus + " Power Supply AC Status = " + acStatus + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The method to update the Storage Volumes.
	 * */
	public static boolean updateStorageVolume(long raidDeviceId, String svDeviceId, String svRawCapacity, String svTotalCapacity, String svConsumableCapacity, String consumableAdminCapacity, String svRawCopyCapacity, String consumableCopyCapacity, String snapShotUsedAdminCapacity, String snapShotUsedDataCapacity, String currentAvailability, String exportState, String provisionedConsumableCapacity, String volumeOperStatus) throws Exception {
		
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("VOLUME_ID", svDeviceId);
			
			Properties props = new Properties();
			props.setProperty("RAW_CAPACITY", svRawCapacity);
			props.setProperty("TOTAL_CAPACITY", svTotalCapacity);
			props.setProperty("CONSUMABLE_CAPACITY", svConsumableCapacity);
			props.setProperty("CONSUMABLE_ADMIN_CAPACITY", consumableAdminCapacity);
			props.setProperty("RAW_COPY_CAPACITY", svRawCopyCapacity);
			props.setProperty("CONSUMABLE_COPY_CAPACITY", consumableCopyCapacity);
			props.setProperty("USED_SNAPSHOT_ADMIN_CAPACITY", snapShotUsedAdminCapacity);
			props.setProperty("USED_SNAPSHOT_DATA_CAPACITY", snapShotUsedDataCapacity);
			props.setProperty("CURRENT_AVAILABILITY", currentAvailability);
			props.setProperty("EXPORT_STATE", exportState);
			props.setProperty("PROVISIONED_CONSUMABLE_CAPACITY", provisionedConsumableCapacity);
			props.setProperty("STATE", volumeOperStatus);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARStorageVolume", props);
			
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreePARArrayUtil - updateStorageVolume ] Exception while updating the Storage Volume. Raid Device Id = " + raidDeviceId + " Volume Id = " + svDeviceId + ". Raw Capacity = " + svRawCapacity + ". Total Capacity = " + svTotalCapacity + ". Consumable Capacity = " + svConsumableCapacity + ". Consumable Admin Capacity = " + consumableAdminCapacity + ". Raw Copy Capacity = " + svRawCopyCapacity + ", Consumable Copy Capacity = " + consumableCopyCapacity + ". Snapshot Used Admin Capacity = " + snapShotUsedAdminCapacity + ". Snapshot Used Data Capacity = " + snapShotUsedDataCapacity + ". Current Availability = " + currentAvailability + ". Export State = " + exportState + ". Provisioned Consumable Capacity = " + provisionedConsumableCapacity + ". State =" + volumeOperStatus + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The method to update the Storage Pools.
	 * */
	public static boolean updateStoragePool(Long raidDeviceId, String spPoolId, String spTotalCapacity, String spFreeCapacity, String spUsedCapacity, String thinProvisionMetaDataSpace) throws Exception {
		
		// Unlike updateDynamicStoragePool, this writes to HP3PARStoragePool. The same RAID_ID plus
		// POOL_ID key shape selects the row there.
		try {
			Hashtable keyColumns = new Hashtable();
			// raidDeviceId is a boxed Long here, unlike the other methods. A null id throws
			// NullPointerException on put, and the method returns false without touching the row.
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("POOL_ID", spPoolId);
			
			Properties props = new Properties();
			props.setProperty("TOTAL_CAPACITY", spTotalCapacity);
			props.setProperty("FREE_CAPACITY", spFreeCapacity);
			props.setProperty("USED_CAPACITY", spUsedCapacity);
			props.setProperty("THINPROVISION_METADATASPACE", thinProvisionMetaDataSpace);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARStoragePool", props);
			
			return true;
		} 
		catch (Exception e) {
			out.warning("[ ThreeParArrayUtil - updateStoragePool ] Exception while updating the Storage Pool. Raid Id = " + raidDeviceId + ". Pool ID = " + spPoolId + ". Total Capacity = " + spTotalCapacity + ". Free Capacity = " + spFreeCapacity + ". Used Capacity = " + spUsedCapacity + ". Message = " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
		 
}
