package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * Each add method builds one row, fills it from its arguments and adds it to the given DataObject.
 * Only the two update methods act on stored rows directly.
 */
public class ThreePARArrayUtil {
    public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");

    /**
     * Updates one ThreePARStorageVolume row, found by RAID_ID and NAME together, one column per
     * call. Any exception is caught and reported as false, so callers never see it thrown despite
     * the throws clause.
     */
    public static boolean updateVolumeStatus(long raidDeviceId, String operationalStatus, String rawCap, String totalCap, String freeCap, String usedCap, String adminRawCap, String adminFreeCap,String name) throws Exception {
        try {

            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", Long.valueOf(raidDeviceId));
            keyColumn.put("NAME",name);
            // Columns are written in separate calls. If a later call fails, the columns before it
            // stay updated, and the method still returns false.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "OPERATIONAL_STATUS", operationalStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "RAW_CAPACITY", rawCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "TOTAL_CAPACITY", totalCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "FREE_CAPACITY", freeCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "USED_CAPACITY", usedCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "RAW_ADMIN_CAPACITY", adminRawCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "FREE_ADMIN_CAPACITY", adminFreeCap);
            return true;
        } catch (Exception e) {
            // This message is logged for a failure on any of the seven columns, not just the
            // status column.
            out.warning("[ ThreePARArrayUtil-updateVolumeStatus ] Exception while trying to update StorageVolume OPERATIONAL_STATUS for Raid:" + raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Updates one Port row found by PORT_ID alone. As in updateVolumeStatus, failures return
     * false, and a failure on SPEED leaves OPER_STATUS already changed.
     */
    public static boolean updateCtrlPortStatus(long fcPortId, String fcOpStatus, String speed) throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("PORT_ID", Long.valueOf(fcPortId));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", fcOpStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "SPEED", speed);
            return true;
        } catch (Exception e) {
            // No stack trace is printed here, so the log carries only the port id.
            out.warning("Exception while trying to update OPERATIONAL_STATUS & SPEED for RaidControllerPort:" + fcPortId);
            return false;
        }
    }

    /**
     * Converts a GB figure to TB using 1024 GB per TB, truncated to three decimals. Example:
     * 1000.7 becomes 1000, then 0.9765625, then 976, then 0.976.
     */
    private static double convertGBtoTB(double raidCapacity) {
        double tbSize = 0.0D;
        try {
            // Zero is returned as it came in. This is also the only input that skips the
            // arithmetic below.
            if (raidCapacity == 0.0D) {
                return raidCapacity;
            }
            long tmpSize = 0L;
            // The fractional GB part is dropped before dividing, so 1536.9 GB gives exactly 1.5
            // TB. The cast truncates toward zero, so negative values shrink in size too.
            long raidCapacityInGB = (long)raidCapacity;
            tbSize = raidCapacityInGB / 1024.0D;
            // keep three decimal places, truncated
            tmpSize = (long)(tbSize * 1000.0D);
            tbSize = tmpSize / 1000.0D;
        } catch (Exception ex) {
            out.warning("Exception while trying to convert GB to TB ");
            ex.printStackTrace();
        }
        // If the catch runs, the result is the 0.0 it started with, not a partial value.
        return tbSize;
    }

    /**
     * Links a volume to a group by RAID_ID and RG_NAME. rgName has to match the rrgName given to
     * addReplicationGroup for that array.
     */
    public static void addStorageVolumeReplicationGroup(DataObject dataObject, Object raidDeviceId, String volumeDeviceId, String rgName) throws Exception {
        Row row = new Row("HP3PARVolumeReplicationGroupMap");
        row.set("RAID_ID", raidDeviceId);
        row.set("VOLUME_ID", volumeDeviceId);
        row.set("RG_NAME", rgName);
        dataObject.addRow(row);
    }

    /**
     * Builds one HP3PARReplicationGroup row. The three flag arguments are stored as strings,
     * exactly as given.
     */
    public static void addReplicationGroup(DataObject dataObject, Object raidDeviceId, String rrgName, String description,String isPersistent,String deleteOnEmpty,String deleteOnUnAssociation) throws Exception {
        Row row = new Row("HP3PARReplicationGroup");
        row.set("RAID_ID", raidDeviceId);
        row.set("RG_NAME", rrgName);
        row.set("RG_DESCRIPTION", description);
        row.set("IS_PERSISTENT", isPersistent);
        row.set("DELETE_ON_EMPTY", deleteOnEmpty);
        row.set("DELETE_ON_UNASSOCIATION", deleteOnUnAssociation);
        dataObject.addRow(row);
    }

    /**
     * DISK_DEVICE_ID takes a Long here, while addDiskDriveRow stores a String under the same
     * column name, so callers must supply matching values.
     */
    public static void addDiskExtent(DataObject dataObj, Object raidDeviceId, Long diskId, String extentDeviceId,String diskExtentTotalCapacity,String diskExtentConsumableCapacity,String extentOperStatus) throws Exception {
        Row row = new Row("HP3PARDiskExtent");
        row.set("RAID_ID", raidDeviceId);
        row.set("DISK_DEVICE_ID", diskId);
        row.set("EXTENT_ID",extentDeviceId);
        row.set("TOTAL_CAPACITY",diskExtentTotalCapacity);
        row.set("CONSUMABLE_CAPACITY",diskExtentConsumableCapacity);
        row.set("STATUS",extentOperStatus);
        dataObj.addRow(row);
    }

/**
 * deName is stored as CAGE_ID and deElmName as CAGE_NAME. The power supply, DC2, DCS and DC3 cage
 * rows link back to this row through the same RAID_ID and CAGE_ID pair, so they must be given the
 * same deName.
 */
public static void addDiskEnclosure(DataObject dataObject, Object raidDeviceId,String deName, String deElmName,String deManufacturer, String deModel, String deSerialNumber, String deCageType, String deCageSubType, String dePosition, String deLocation, String deChainPositionLoopA, String deChainPositionLoopB, String deStatus) throws Exception {
        Row row = new Row("HP3PARCage");
        row.set("RAID_ID", raidDeviceId);
        row.set("CAGE_ID", deName);
        row.set("CAGE_NAME", deElmName);
        row.set("CAGE_MANUFACTURER", deManufacturer);
        row.set("CAGE_MODEL", deModel);
        row.set("CAGE_SERIAL_NUMBER", deSerialNumber);
        row.set("CAGE_TYPE", deCageType);
        row.set("CAGE_SUB_TYPE", deCageSubType);
        row.set("CAGE_POSITION", dePosition);
        row.set("CAGE_LOCATION", deLocation);
        row.set("LOOP_A_CHAIN_POSITION", deChainPositionLoopA);
        row.set("LOOP_B_CHAIN_POSITION", deChainPositionLoopB);
        row.set("CAGE_STATUS", deStatus);
        dataObject.addRow(row);
    }

    /**
     * CAGE_ID here must match the deName used in addDiskEnclosure for the same RAID_ID.
     */
    public static void addCagePowerSupply(DataObject dataObject, Object raidDeviceId, String deName, String psDeviceId,String psDisplayName, String psManufacturer, String psModel, String psSerialNumber, String psPosition, String psACStatus,String psCageType,String psStatus) throws Exception {
        Row row = new Row("HP3PARCagePowerSupply");
        row.set("RAID_ID", raidDeviceId);
        row.set("CAGE_ID", deName);
        row.set("PS_ID", psDeviceId);
        row.set("PS_NAME", psDisplayName);
        row.set("PS_MANUFACTURER", psManufacturer);
        row.set("PS_MODEL", psModel);
        row.set("PS_SERIAL_NUMBER", psSerialNumber);
        row.set("PS_POSITION", psPosition);
        row.set("PS_AC_STATUS", psACStatus);
        row.set("PS_CAGE_TYPE",psCageType);
        row.set("PS_STATUS",psStatus);
        dataObject.addRow(row);
    }

    /**
     * Adds the DC2-specific columns for a cage already described by addDiskEnclosure.
     */
    public static void addDC2DiskEnclosure(DataObject dataObject, Object raidDeviceId,String deName,String firmwareVersion,String firmwareStatus, String cpuState) throws Exception {
        Row row = new Row("HP3PARDC2Cage");
        row.set("RAID_ID", raidDeviceId);
        row.set("CAGE_ID", deName);
        row.set("FIRMWARE_VERSION", firmwareVersion);
        row.set("FIRMWARE_STATE", firmwareStatus);
        row.set("CPU_STATE", cpuState);
        dataObject.addRow(row);
    }

    /**
     * Adds the DCS-specific columns for a cage keyed by RAID_ID and CAGE_ID.
     */
    public static void addDCSDiskEnclosure(DataObject dataObject, Object raidDeviceId,String deName,String deSaleableSerialNumber, String deSaleableProductNumber,String deSparePartNumber, String deModelName , String deAssemblyRevision, String deChecksum , String deFirmwareVersion, String deFirmwareStatus, String deAudibleAlarmState , String deTempSensorState , String deTempSensorValue) throws Exception {
        Row row = new Row("HP3PARDCSCage");
        row.set("RAID_ID", raidDeviceId);
        row.set("CAGE_ID", deName);
        row.set("SSERIAL_NUMBER", deSaleableSerialNumber);
        row.set("SPRODUCT_NUMBER", deSaleableProductNumber);
        row.set("SPARE_PART_NUMBER", deSparePartNumber);
        row.set("MODEL_NAME", deModelName);
        row.set("ASSEMBLY_REVISION", deAssemblyRevision);
        row.set("CHECKSUM", deChecksum);
        row.set("FIRMWARE_VERSION", deFirmwareVersion);
        row.set("FIRMWARE_STATE", deFirmwareStatus);
        row.set("AUDIBLE_ALARM_STATE", deAudibleAlarmState);
        row.set("TEMP_SENSOR_STATE", deTempSensorState);
        row.set("TEMP_SENSOR_VALUE", deTempSensorValue);

        dataObject.addRow(row);
    }

    /**
     * Adds the DC3-specific columns for a cage keyed by RAID_ID and CAGE_ID.
     */
    public static void addDC3DiskEnclosure(DataObject dataObject, Object raidDeviceId,String deName, String deTempSensorState, String deTempSensorValue,String deOperatorPanelState,String deAudibleAlarmState,String deEnclosureId) throws Exception {
        Row row = new Row("HP3PARDC3Cage");
        row.set("RAID_ID", raidDeviceId);
        row.set("CAGE_ID", deName);
        row.set("TEMP_SENSOR_STATE", deTempSensorState);
        row.set("TEMP_SENSOR_VALUE", deTempSensorValue);
        row.set("OPERATOR_PANEL_STATE", deOperatorPanelState);
        row.set("AUDIBLE_ALARM_STATE", deAudibleAlarmState);
        row.set("ENCLOSURE_ID",deEnclosureId);
        dataObject.addRow(row);
    }

    /**
     * Watch the argument order. elementName, the second string, fills EP_DISPLAY_NAME, and name,
     * the third, fills EP_NAME, so swapping them at a call site silently swaps the two columns.
     */
    public static void addFCPortEndPointRow(DataObject dataObject, Object portDeviceId, String elementName,String name, String connType, String role,String connMode,String status) throws Exception {
		Row row = new Row("HP3PARFCPortEndPoint");
		row.set("PORT_ID", portDeviceId);
		row.set("EP_NAME", name);
		row.set("EP_DISPLAY_NAME", elementName);
		row.set("ROLE", role);
		row.set("CONN_TYPE", connType);
		row.set("CONN_MODE", connMode);
		row.set("EP_STATUS", status);
        dataObject.addRow(row);

	}

    /**
     * Builds one HP3PAREthernetPortEndPoint row keyed by PORT_ID. Only an IPv4 address column is
     * filled.
     */
    public static void addEthernetPortEndPoint(DataObject dataObject, Object portDeviceId, String name,String protocolType, String ipv4Address, String subnet, String protocolIfType, String addressOrigin, String gateWay) throws Exception {
        Row row = new Row("HP3PAREthernetPortEndPoint");
        row.set("PORT_ID", portDeviceId);
        row.set("EP_NAME", name);
        row.set("PROTOCOL_TYPE", protocolType);
        row.set("IPV4_ADDRESS", ipv4Address);
        row.set("SUBNET", subnet);
        row.set("PROTOCOL_IF_TYPE", protocolIfType);
        row.set("ADDRESS_ORIGIN", addressOrigin);
        row.set("GATEWAY", gateWay);
        dataObject.addRow(row);
	}

    /**
     * Builds one HP3PAREthernetPort row keyed by PORT_ID. Speed and MTU are stored as strings.
     */
    public static void addEthernetPort(DataObject dataObject, Object portDeviceId, String speed, String linkTechnology, String fullDuplex, String autoSense, String activeMTU) throws Exception {
        Row row = new Row("HP3PAREthernetPort");
        row.set("PORT_ID", portDeviceId);
        row.set("SPEED", speed);
        row.set("LINK_TECHNOLOGY", linkTechnology);
        row.set("FULL_DUPLEX", fullDuplex);
        row.set("AUTO_SENSE", autoSense);
        row.set("ACTIVE_MTU", activeMTU);
        dataObject.addRow(row);
	}

    /**
     * Builds one HP3PARFCPort row keyed by PORT_ID. The FC4 type lists are stored as single
     * strings.
     */
    public static void addFCPortRow(DataObject dataObject, Object portDeviceId, String maxSpeed, String linkTechnology, String fullDuplex, String autoSense,String mtu,String supportedFC4Types,String activeFC4Types) throws Exception {
        Row row = new Row("HP3PARFCPort");
        row.set("PORT_ID", portDeviceId);
        row.set("MAX_SPEED", maxSpeed);
        row.set("LINK_TECHNOLOGY", linkTechnology);
        row.set("FULL_DUPLEX", fullDuplex);
        row.set("AUTO_SENSE", autoSense);
        row.set("MTU", mtu);
        row.set("SUPPORTED_FC4_TYPES", supportedFC4Types);
        row.set("ACTIVE_FC4_TYPES", activeFC4Types);
        dataObject.addRow(row);
	}

    /**
     * Builds the array-level HP3PARRaid row. Exceptions from Row or addRow propagate, unlike in
     * the two update methods.
     */
    public static void add3PARRaidRow(DataObject raidObject, Object raidDeviceId, String operationalStatus, String wwn ,String ipv4Address ,String ipv6Address,String licensedDate) throws Exception {
	    Row raidRow = new Row("HP3PARRaid");
	    raidRow.set("RAID_ID", raidDeviceId);
	    raidRow.set("STATUS", operationalStatus);
	    raidRow.set("WWN", wwn);
	    raidRow.set("IPV4_ADDRESS", ipv4Address);
	    raidRow.set("IPV6_ADDRESS", ipv6Address);
        raidRow.set("LICENSED_DATE", licensedDate);
	    raidObject.addRow(raidRow);
	}

    /**
     * Node-level rows are keyed by NODE_ID rather than RAID_ID, so nodeDeviceId must be the id
     * used in addNode.
     */
    public static void addNodePowerSupply(DataObject dataObject, Object nodeDeviceId,String psId,String psDisplayName ,String psManufacturer ,String psModel ,String psSerialNumber ,String psPosition,String psACStatus, String psDCStatus,String operStatus) throws Exception {
        Row psRow = new Row("HP3PARNodePowerSupply");
        psRow.set("NODE_ID", nodeDeviceId);
        psRow.set("PS_ID", psId);
        psRow.set("PS_DISPLAY_NAME", psDisplayName);
        psRow.set("PS_MANUFACTURER", psManufacturer);
        psRow.set("PS_MODEL", psModel);
        psRow.set("PS_SERIAL_NUMBER", psSerialNumber);
        psRow.set("PS_POSITION", psPosition);
        psRow.set("PS_AC_STATUS", psACStatus);
        psRow.set("PS_DC_STATUS", psDCStatus);
        psRow.set("PS_STATUS", operStatus);
        dataObject.addRow(psRow);
	}

   /**
    * Same NODE_ID keying as addNodePowerSupply. All values pass through as given, with no parsing
    * of capacity or latency.
    */
   public static void addNodeDIMM(DataObject dataObject, Object nodeDeviceId,String dimmID,String dimmDisplayName ,String dimmManufacturer ,String dimmSerialNumber ,String dimmPartNumber ,String memoryType,String capacity, String slot,String slotId,String cacheType ,String casLatency,String jedecId ,String revision ,String dimmOperStatus) throws Exception {
        Row dimmRow = new Row("HP3PARNodeDIMM");
        dimmRow.set("NODE_ID", nodeDeviceId);
        dimmRow.set("DIMM_ID", dimmID);
        dimmRow.set("DIMM_NAME", dimmDisplayName);
        dimmRow.set("DIMM_MANUFACTURER", dimmManufacturer);
        dimmRow.set("DIMM_SERIAL_NUMBER", dimmSerialNumber);
        dimmRow.set("DIMM_PART_NUMBER", dimmPartNumber);
        dimmRow.set("DIMM_MEMORY_TYPE", memoryType);
        dimmRow.set("DIMM_CAPACITY", capacity);
        dimmRow.set("DIMM_SLOT", slot);
        dimmRow.set("DIMM_SLOT_ID", slotId);
        dimmRow.set("DIMM_CACHE_TYPE", cacheType);
        dimmRow.set("DIMM_CAS_LATENCY", casLatency);
        dimmRow.set("DIMM_JEDEC_ID", jedecId);
        dimmRow.set("DIMM_REVISION", revision);
        dimmRow.set("DIMM_STATUS", dimmOperStatus);
        dataObject.addRow(dimmRow);
	}

    /**
     * Builds one HP3PARNode row keyed by NODE_ID. Flags such as IS_MASTER are stored as the
     * strings passed in.
     */
    public static void addNode(DataObject dataObject, Object nodeDeviceId, String nodeElementName, String isMaster, String isOnline, String isInCluster, String kernelVersion, String biosVersion, String systemLEDStatus , String cachePercentage) throws Exception {
        Row nodeRow = new Row("HP3PARNode");
        nodeRow.set("NODE_ID", nodeDeviceId);
        nodeRow.set("NODE_NAME", nodeElementName);
        nodeRow.set("IS_MASTER", isMaster);
        nodeRow.set("IS_ONLINE", isOnline);
        nodeRow.set("IS_IN_CLUSTER", isInCluster);
        nodeRow.set("KERNEL_VERSION", kernelVersion);
        nodeRow.set("BIOS_VERSION", biosVersion);
        nodeRow.set("SYSTEM_LED_STATUS", systemLEDStatus);
        nodeRow.set("CACHE_PERCENTAGE", cachePercentage);
        dataObject.addRow(nodeRow);
	}

    /**
     * Arguments do not follow column order. name fills DISK_NAME, diskElmName fills ELEMENT_NAME,
     * and diskDeviceId and diskID fill DISK_DEVICE_ID and DISK_ID, so check each position against
     * the column it lands in.
     */
    public static void addDiskDriveRow(DataObject raidObject, Object raidDeviceId, String name , String configCapacity, String freeCapacity,String usedCapacity, String serialNumber, String manufacturer, String firmwareVersion, String temperature,String initiatorPortA,String initiatorPortB,String primaryPortPath,String speed,String diskElmName,String diskSystemName,String diskDeviceId,String diskPosition,String cageType,String diskID,String deviceType,String isLDAllocateable,String stateOnLoopA,String stateOnLoopB,String alpaOnLoopA,String alpaOnLoopB,String uncorrectableReadErrors,String uncorrectableWriteErrors,String isESI,String esiState,String diskSpareUsedCapacity,String diskSpareFreeCapacity) throws Exception {
	    Row diskDriveRow = new Row("HP3PARDiskDrive");
	    diskDriveRow.set("RAID_ID", raidDeviceId);
	    diskDriveRow.set("DISK_DEVICE_ID", diskDeviceId);
	    diskDriveRow.set("DISK_ID", diskID);
	    diskDriveRow.set("DISK_NAME", name);
        diskDriveRow.set("CONFIG_CAPACITY", configCapacity);
        diskDriveRow.set("FREE_CAPACITY", freeCapacity);
        diskDriveRow.set("USED_CAPACITY", usedCapacity);
        diskDriveRow.set("SERIALNUMBER", serialNumber);
        diskDriveRow.set("MANUFACTURER", manufacturer);
        diskDriveRow.set("FIRMWARE_VERSION", firmwareVersion);
        diskDriveRow.set("TEMPERATURE", temperature);
        diskDriveRow.set("INITIATOR_PORTA", initiatorPortA);
        diskDriveRow.set("INITIATOR_PORTB", initiatorPortB);
        diskDriveRow.set("PRIMARY_PORT_PATH",primaryPortPath);
        diskDriveRow.set("SPEED", speed);
        diskDriveRow.set("ELEMENT_NAME", diskElmName);
        diskDriveRow.set("POSITION",diskPosition);
        diskDriveRow.set("CAGE_TYPE",cageType);
        diskDriveRow.set("DEVICE_TYPE",deviceType);
        diskDriveRow.set("IS_LD_ALLOCATEABLE",isLDAllocateable);
        diskDriveRow.set("LOOP_A_STATE",stateOnLoopA);
        diskDriveRow.set("LOOP_B_STATE",stateOnLoopB);
        diskDriveRow.set("LOOP_A_ALPA",alpaOnLoopA);
        diskDriveRow.set("LOOP_B_ALPA",alpaOnLoopB);
        diskDriveRow.set("UNCORRECTABLE_READ_ERRORS",uncorrectableReadErrors);
        diskDriveRow.set("UNCORRECTABLE_WRITE_ERRORS",uncorrectableWriteErrors);
        diskDriveRow.set("IS_ESI",isESI);
        diskDriveRow.set("ESI_STATE",esiState);
        diskDriveRow.set("SPARE_USED_CAPACITY",diskSpareUsedCapacity);
        diskDriveRow.set("SPARE_FREE_CAPACITY",diskSpareFreeCapacity);

	    raidObject.addRow(diskDriveRow);
	}
}
