package com.adventnet.san.utils;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Static helpers that write disk, cage, power supply, enclosure, RAID, controller,
 * fan, battery, storage pool and capacity values to the database through SANDBUtil.
 */
public class ThreePARArrayUtil
{
    public static Logger out = Logger.getLogger(ThreePARArrayUtil.class.getName());

    /**
     * Writes one disk in two stages: the DiskDrive row (state, total capacity), then the
     * HP3PARDiskDrive row (capacities, temperature, loop and error counters). Returns false on any
     * Exception, so the declared throws never fires for Exception subclasses. A failure in the
     * second stage comes after the first stage's write, and nothing here undoes that write.
     */
    public static boolean updateDiskDrive(long raidDeviceId, String diskDeviceId, String diskTotalCapacity, String diskAllocatedCapacity,
            String diskFreeCapacity, String diskUsedCapacity, String diskDriveTemp, String stateOnLoopA, String stateOnLoopB,
            String uncorrectableReadErrors, String uncorrectableWriteErrors, String esiState, String diskSpareUsedCapacity,
            String diskSpareFreeCapacity, String diskDriveState) throws Exception
    {
        // Declared outside the try so the catch can log whichever key set and properties were in
        // use when the failure happened.
        Properties props = new Properties();
        Hashtable keyColumns = new Hashtable();
        try
        {
            // The long is autoboxed to Long because Hashtable keys and values must be objects.
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("DISK_IDENTIFIER", diskDeviceId);
            // Properties extends Hashtable, so a null value throws NullPointerException here. Any
            // null argument therefore ends in the catch with false, and nothing for that stage is
            // written.
            props.setProperty("DISK_STATE", diskDriveState);
            props.setProperty("DISK_CAPACITY", diskTotalCapacity);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskDrive", props);
            
            // Fresh objects for the second table. The two tables name the key column differently
            // (DISK_IDENTIFIER vs DISK_DEVICE_ID) but get the same diskDeviceId value.
            keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("DISK_DEVICE_ID", diskDeviceId);
            props = new Properties();
            props.setProperty("CONFIG_CAPACITY", diskAllocatedCapacity);
            props.setProperty("FREE_CAPACITY", diskFreeCapacity);
            props.setProperty("USED_CAPACITY", diskUsedCapacity);
            props.setProperty("TEMPERATURE", diskDriveTemp);
            props.setProperty("LOOP_A_STATE", stateOnLoopA);
            props.setProperty("LOOP_B_STATE", stateOnLoopB);
            props.setProperty("UNCORRECTABLE_READ_ERRORS", uncorrectableReadErrors);
            props.setProperty("UNCORRECTABLE_WRITE_ERRORS", uncorrectableWriteErrors);
            props.setProperty("ESI_STATE", esiState);
            props.setProperty("SPARE_USED_CAPACITY", diskSpareUsedCapacity);
            props.setProperty("SPARE_FREE_CAPACITY", diskSpareFreeCapacity);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARDiskDrive", props);
        }
        catch (Exception e)
        {
            // The keyColumns and props shown belong to the stage that failed, since both are
            // reassigned before the second update.
            out.warning("[ ThreePARArrayUtil - updateDiskDrive ] Exception while updating the Disk Drive. Key Columns = " + keyColumns + ". Properties = " + props + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Updates one magazine row in HP3PARMagazine, keyed by raid, cage and magazine. All five state
     * and LED values go in a single call. Returns false on any Exception.
     */
    public static boolean updateCageMagazine(long raidId, String cageId, String magazineId, String magazineStateOnLoopA, String magazineStateOnLoopB, String systemLED, String hotPlugLED, String magazineState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            keyColumn.put("MAGAZINE_ID", magazineId);
            Properties props = new Properties();
            props.setProperty("STATE_ON_LOOP_A", magazineStateOnLoopA);
            props.setProperty("STATE_ON_LOOP_B", magazineStateOnLoopB);
            props.setProperty("SYSTEM_LED", systemLED);
            props.setProperty("HOTPLUG_LED", hotPlugLED);
            props.setProperty("MAGAZINE_STATE", magazineState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARMagazine", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateCageMagazine ] Exception while updating the Cage Magazine. RAID ID = " + raidId + ". Cage Id = " + cageId + ". Magazine Id = " + magazineId + ". Magazine State On Loop A = " + magazineStateOnLoopA + ". Magazine State On Loop B = " + magazineStateOnLoopB + ". System LED = " + systemLED + ". Hot Plug LED = " + hotPlugLED + ". Magazine State = " + magazineState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * The only method taking the disk id as a boxed Long. A null diskId makes Hashtable.put throw,
     * so the method returns false. The catch logs nothing, so failures here leave no trace in the
     * log.
     */
    public static boolean updateDiskExtent(long raidId, Long diskId, String extentId, String totalCapacity, String configuredCapacity, String status) throws Exception
    {
        try
        {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidId);
            keyColumns.put("DISK_DEVICE_ID", diskId);
            keyColumns.put("EXTENT_ID", extentId);
            Properties props = new Properties();
            props.setProperty("TOTAL_CAPACITY", totalCapacity);
            props.setProperty("CONSUMABLE_CAPACITY", configuredCapacity);
            props.setProperty("STATUS", status);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "HP3PARDiskExtent", props);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }
    
    /**
     * deName is stored as CAGE_ID and icTag as IFC_ID. The argument order (icTag first) differs
     * from the key order. Returns false on any Exception.
     */
    public static boolean updateDC3CageInterfaceCard(long raidId, String icTag, String deName, String icIsMaster, String icFWStatus, String icFWVersion, String dc3ICState, String eshState, String exESHState, String loopState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", deName);
            keyColumn.put("IFC_ID", icTag);
            Properties props = new Properties();
            props.setProperty("IS_MASTER", icIsMaster);
            props.setProperty("FIRMWARE_STATUS", icFWStatus);
            props.setProperty("FIRMWARE_VERSION", icFWVersion);
            props.setProperty("IFC_STATE", dc3ICState);
            props.setProperty("ESH_STATE", eshState);
            props.setProperty("EXT_ESH_STATE", exESHState);
            props.setProperty("LOOP_STATE", loopState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARDC3CageInterfaceCard", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDC3CageInterfaceCard ] Exception while updating the Cage Interface Card. RAID ID = " + raidId + ". Cage Id = " + deName + ". IFC Id = " + icTag + ". Is Master = " + icIsMaster + ". Firmware Status = " + icFWStatus + ". Firmware Version = " + icFWVersion + ". IC State = " + dc3ICState + ". ESH State = " + eshState + ". EXT ESH State = " + exESHState + ". Loop State = " + loopState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Updates loop WWNs, link speeds, ports and operating state of one cage interface card in a
     * single call. The warning text carries the updateDC2DiskEnclosure tag, so log searches by
     * method name need that tag.
     */
    public static boolean updateCageInterfaceCard(long raidId, String cageId, String ifcId, String loopAPortWWNs, String loopBPortWWNs, String loopAPortNodeWWNs, String loopBPortNodeWWNs, String loopALinkSpeed, String loopBLinkSpeed, String loopAPorts, String loopBPorts, String icState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            keyColumn.put("IFC_ID", ifcId);
            Properties props = new Properties();
            props.setProperty("LOOP_A_PORT_WWNS", loopAPortWWNs);
            props.setProperty("LOOP_B_PORT_WWNS", loopBPortWWNs);
            props.setProperty("NODE_PORTS_LOOP_A", loopAPortNodeWWNs);
            props.setProperty("NODE_PORTS_LOOP_B", loopBPortNodeWWNs);
            props.setProperty("LOOP_A_LINK_SPEED", loopALinkSpeed);
            props.setProperty("LOOP_B_LINK_SPEED", loopBLinkSpeed);
            props.setProperty("PORTS_LOOP_A", loopAPorts);
            props.setProperty("PORTS_LOOP_B", loopBPorts);
            props.setProperty("IFC_OPER_STATE", icState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARCageInterfaceCard", props);
        }
        catch (Exception e)
        {
            // The link speeds and icState are not included in this message.
            out.warning("[ ThreePARArrayUtil - updateDC2DiskEnclosure ] Exception while updating the Cage Interface Card. RAID ID = " + raidId + ". Cage Id = " + cageId + " IFC ID = " + ifcId + ". Loop A Port WWNs = " + loopAPortWWNs + ". Loop B Port WWNs = " + loopBPortWWNs + ". Loop A Port Node WWNs = " + loopAPortNodeWWNs + ". Loop B port Node WWNs = " + loopBPortNodeWWNs + ". Loop A Ports = " + loopAPorts + ". Loop B ports = " + loopBPorts + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Writes AC status and power supply status for one cage power supply. The warning is tagged
     * updateDC2DiskEnclosure.
     */
    public static boolean updateCagePowerSupply(long raidId, String cageId, String psId, String acStatus, String psState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            keyColumn.put("PS_ID", psId);
            Properties props = new Properties();
            props.setProperty("PS_AC_STATUS", acStatus);
            props.setProperty("PS_STATUS", psState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARCagePowerSupply", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDC2DiskEnclosure ] Exception while updating the Cage Power Supply. RAID ID = " + raidId + ". Cage Id = " + cageId + " Power Supply ID = ." + psId + " AC Status = " + acStatus + ". Power Supply Status = " + psState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Cage-level firmware and CPU state for the HP3PARDC2Cage table, keyed by raid and cage only.
     */
    public static boolean updateDC2DiskEnclosure(long raidId, String cageId, String firmwareVersion, String firmwareStatus, String cpuState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            Properties props = new Properties();
            props.setProperty("FIRMWARE_VERSION", firmwareVersion);
            props.setProperty("FIRMWARE_STATE", firmwareStatus);
            props.setProperty("CPU_STATE", cpuState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARDC2Cage", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDC2DiskEnclosure ] Exception while updating the DC2 Disk Enclosure. RAID ID = " + raidId + ". Cage Id = " + cageId + ". Firmware Version = " + firmwareVersion + ". Firmware Status = " + firmwareStatus + ". CPU State = " + cpuState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * DCS cage sensor and alarm values. This differs from updateDC3DiskEnclosure only in table
     * name and the missing operator panel state.
     */
    public static boolean updateDCSDiskEnclosure(long raidId, String cageId, String deTempSensorState, String deTempSensorValue, String deAudibleAlarmState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            Properties props = new Properties();
            props.setProperty("TEMP_SENSOR_STATE", deTempSensorState);
            props.setProperty("TEMP_SENSOR_VALUE", deTempSensorValue);
            props.setProperty("AUDIBLE_ALARM_STATE", deAudibleAlarmState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARDCSCage", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDCSDiskEnclosure ] Exception while updating the DCS Disk Enclosure. RAID ID = " + raidId + ". Cage Id = " + cageId + ". Temp Sensor State = " + deTempSensorState + ". Temp Sensor Value = " + deTempSensorValue + ". Audible Alarm State = " + deAudibleAlarmState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * DC3 cage sensor, operator panel and alarm values, written to HP3PARDC3Cage in one call.
     */
    public static boolean updateDC3DiskEnclosure(long raidId, String cageId, String deTempSensorState, String deTempSensorValue, String deOperatorPanelState, String deAudibleAlarmState) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            Properties props = new Properties();
            props.setProperty("TEMP_SENSOR_STATE", deTempSensorState);
            props.setProperty("TEMP_SENSOR_VALUE", deTempSensorValue);
            props.setProperty("OPERATOR_PANEL_STATE", deOperatorPanelState);
            props.setProperty("AUDIBLE_ALARM_STATE", deAudibleAlarmState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "HP3PARDC3Cage", props);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDC3DiskEnclosure ] Exception while updating the DC3 Disk Enclosure. RAID ID = " + raidId + ". Cage Id = " + cageId + ". Temp Sensor State = " + deTempSensorState + ". Temp Sensor Value = " + deTempSensorValue + ". Operator Panel State = " + deOperatorPanelState + ". Audible Alarm State = " + deAudibleAlarmState + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Writes only CAGE_STATUS. Uses the single-cell update rather than a Properties set.
     */
    public static boolean updateDiskEnclosure(long raidId, String cageId, String status) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            keyColumn.put("CAGE_ID", cageId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HP3PARCage", "CAGE_STATUS", status);
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateDiskEnclosure ] Exception while updating the Disk Enclosure. Raid ID = " + raidId + ". Cage Id = " + cageId + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Keyed by RAID_ID alone, so every HP3PARRaid row carrying that id gets the new STATUS.
     */
    public static boolean updateRaidStatus(long raidId, String opStatus) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HP3PARRaid", "STATUS", opStatus);
            return true;
        }
        catch (Exception e)
        {
            out.warning("[ ThreeParArrayUtil - updateRaidStatus ] Exception while trying to update STATUS for Raid ID = " + raidId + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * The key crosses the parameter names: ctrlId goes to DEVICE_ID and deviceId goes to RAID_ID.
     * Three separate cell writes follow. If one fails, the cells written before it keep their new
     * values and the later ones are skipped. The log then names only the controller id.
     */
    public static boolean updateCtrlStatus(long deviceId, long ctrlId, String opStatus,String psStatus, String batteryStatus) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", ctrlId);
            keyColumn.put("RAID_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", opStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "PS_STATUS", psStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "BATTERY_BACKUP_STATUS", batteryStatus);
            return true;
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to update Ctrl_state for controller" + ctrlId);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Rows are matched by raid and fan NAME. Status is written before speed, so a failure on the
     * speed write still leaves the new status in place.
     */
    public static boolean updateFanStatus(long raidDeviceId, String name,String status, String speed) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARFan", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARFan", "SPEED", speed);
            return true;
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateFanStatus ] Exception while trying to update  OPERATIONAL_STATUS "
                    + "& SPEED for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }    

    /**
     * Single-cell write keyed by raid and power supply NAME. The log names only the raid, not the
     * supply.
     */
    public static boolean updatePSStatus(long raidDeviceId, String name,String status) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARPowerSupply", "OPERATIONAL_STATUS", status);
            return true;
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updatePSStatus] Exception while trying to update  OPERATIONAL_STATUS "
                    + "for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * OPERATIONAL_STATUS is written before CHARGE_STATUS. If the second write fails, the first has
     * already been applied.
     */
    public static boolean updateBatteryStatus(long raidDeviceId, String name,String status,String batteryStatus) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARBattery", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARBattery", "CHARGE_STATUS", batteryStatus);
            return true;
        }
        catch (Exception e)
        {
            out.warning("[ ThreePARArrayUtil - updateBatteryStatus ] Exception while trying to update  OPERATIONAL_STATUS "
                    + "& CHARGE_STATUS for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Four cell writes in order: status, total, free, used. A failure mid-way leaves a mix of new
     * and old values. The log mentions only OPERATIONAL_STATUS whichever write failed.
     */
    public static boolean updateStoragePoolStatus(long raidDeviceId, String poolName,String status,String totalSpace, 
            String freeCapacity,String usedCapacity) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", poolName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStoragePool", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStoragePool", "TOTAL_SPACE", totalSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStoragePool", "FREE_SPACE", freeCapacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStoragePool", "USED_SPACE", usedCapacity);
            return true;
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to update  OPERATIONAL_STATUS for StoragePool in Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Parameters arrive as total, used, free but are written as total, free, used, so reordering
     * either list silently swaps columns. Each of the nine cells is a separate write. The first
     * failure stops the rest and returns false.
     */
    public static boolean updateCPGsCapacity(long raidDeviceId, String cpgsName, String total, String used, String free, String limit, String tp_mds, String c_sds, String c_sds_pmd, String c_sas, String c_sas_pmd) throws Exception
    {
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", cpgsName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "TOTAL_SPACE", total);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "FREE_SPACE", free);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "USED_SPACE", used);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "SPACE_LIMIT", limit);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "TP_META_DATA_SPACE", tp_mds);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "CONSUMED_SDS", c_sds);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "CONSUMED_SDS_PMD", c_sds_pmd);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "CONSUMED_SAS", c_sas);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARCPGs", "CONSUMED_SAS_PMD", c_sas_pmd);
            return true;
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to update capacity for CPGs in Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Unlike updateCPGsCapacity, the parameter order here is total, free, used. Writes five cells
     * one at a time. A failure leaves the earlier cells updated and the later ones untouched.
     */
    public static boolean updateVVCapacity(long raidDeviceId, String vvName,String total, String free, String used,String limit, String tp_mds) throws Exception
    {
        // Same key shape as the storage pool and CPG updates: RAID_ID plus NAME.
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", vvName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARVVolume", "TOTAL_SPACE", total);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARVVolume", "FREE_SPACE", free);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARVVolume", "USED_SPACE", used);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARVVolume", "SPACE_LIMIT", limit);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARVVolume", "TP_META_DATA_SPACE", tp_mds);
            return true;
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to update  capacity VVolume in Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
}
