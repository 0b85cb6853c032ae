/*
 * Turns SNMP readings from a RAID controller into display strings and into rows of the ArecaRaid*
 * tables, then keeps those rows current. Each OID table has two rows, and the integer user
 * property "enterpriseOid" picks the row for a device. The add methods only stage rows in a
 * caller's DataObject. The update methods write through SANDBUtil, keyed by DEVICE_ID plus an
 * index column. deleteOrInsert walks the volume-set or RAID-set table, inserts rows for new
 * indexes, refreshes the stored count and deletes rows whose index has disappeared.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class ArecaUtil {
    /**
     * Scalar OIDs for system attributes, each ending in instance ".0". Row 0 and row 1 hold the
     * same leaves in the same order under different enterprise prefixes, so a column position
     * means the same attribute in either row. Leaves 7 to 13 are left out here because
     * CONTROLLER_ATTRIBUTES holds them.
     */
    public static final String SYSTEM_ATTRIBUTES[][] = {
    {
		//areca table
		".1.3.6.1.4.1.18928.1.1.1.1.0",//ArecaSystemSdramSize";
		".1.3.6.1.4.1.18928.1.1.1.2.0",//ArecaSystemFirmwareVersion";
		".1.3.6.1.4.1.18928.1.1.1.3.0",//ArecaSystemBootRomVersion";
		".1.3.6.1.4.1.18928.1.1.1.4.0",//ArecaSystemSerialNumber";
		".1.3.6.1.4.1.18928.1.1.1.5.0",//ArecaSystemBiosVersion";
		".1.3.6.1.4.1.18928.1.1.1.6.0",//ArecaSystemControllerModel";
		".1.3.6.1.4.1.18928.1.1.1.14.0",//ArecaSystemMasterBootRomVersion";
		".1.3.6.1.4.1.18928.1.1.1.15.0",//ArecaSystemECCCapability";
		".1.3.6.1.4.1.18928.1.1.1.16.0",//ArecaSystemNumberOfHostChannels";
		".1.3.6.1.4.1.18928.1.1.1.17.0",//ArecaSystemMaxNumberOfHardDrives";
		".1.3.6.1.4.1.18928.1.1.1.18.0",//ArecaSystemMaxArrayNumber";        #max raidset number
		".1.3.6.1.4.1.18928.1.1.1.22.0",//ArecaSystemRaid6Engine";
		".1.3.6.1.4.1.18928.1.1.1.25.0",//ArecaSystemMaxVolumeNumber";     #max volume set number
		".1.3.6.1.4.1.18928.1.1.1.26.0",//ArecaSystemMaxATASupported";
		".1.3.6.1.4.1.18928.1.1.1.27.0",//ArecaSystemRebuildRate";
		".1.3.6.1.4.1.18928.1.1.1.28.0",//ArecaSystemBaudRate";
	
    },
	{
		//fibrenetix table
		".1.3.6.1.4.1.20538.1.1.1.1.0",//FibreSystemSdramSize";
		".1.3.6.1.4.1.20538.1.1.1.2.0",//FibreSystemFirmwareVersion";
		".1.3.6.1.4.1.20538.1.1.1.3.0",//FibreSystemBootRomVersion";
		".1.3.6.1.4.1.20538.1.1.1.4.0",//FibreSystemSerialNumber";
		".1.3.6.1.4.1.20538.1.1.1.5.0",//FibreSystemBiosVersion";
		".1.3.6.1.4.1.20538.1.1.1.6.0",//FibreSystemControllerModel";      
		".1.3.6.1.4.1.20538.1.1.1.14.0",//FibreSystemMasterBootRomVersion";
		".1.3.6.1.4.1.20538.1.1.1.15.0",//FibreSystemECCCapability";
		".1.3.6.1.4.1.20538.1.1.1.16.0",//FibreSystemNumberOfHostChannels";
		".1.3.6.1.4.1.20538.1.1.1.17.0",//FibreSystemMaxNumberOfHardDrives";
		".1.3.6.1.4.1.20538.1.1.1.18.0",//FibreSystemMaxArrayNumber";        #max raidset number
		".1.3.6.1.4.1.20538.1.1.1.22.0",//FibreSystemRaid6Engine";
		".1.3.6.1.4.1.20538.1.1.1.25.0",//FibreSystemMaxVolumeNumber";     #max volume set number
		".1.3.6.1.4.1.20538.1.1.1.26.0",//FibreSystemMaxATASupported";
		".1.3.6.1.4.1.20538.1.1.1.27.0",//FibreSystemRebuildRate";
		".1.3.6.1.4.1.20538.1.1.1.28.0",//FibreSystemBaudRate";
	
	}
    
    };

    /**
     * Scalar hardware-monitor OIDs, two rows of nine with matching order. The first entry is the
     * controller temperature; the voltage entries are the kind of value getVoltageString formats.
     */
    public static final String HW_MONITOR_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.2.1.0",//ArecaHwControllerTemp";
		".1.3.6.1.4.1.18928.1.1.2.2.0",//ArecaHw12VoltValue";
		".1.3.6.1.4.1.18928.1.1.2.3.0",//ArecaHw5VoltValue";
		".1.3.6.1.4.1.18928.1.1.2.4.0",//ArecaHw3point3VoltValue";
		".1.3.6.1.4.1.18928.1.1.2.5.0",//ArecaHwDDR2Volt";
		".1.3.6.1.4.1.18928.1.1.2.6.0",//ArecaHwCPU1Volt";
		".1.3.6.1.4.1.18928.1.1.2.7.0",//ArecaHwSATAChip1Volt";
		".1.3.6.1.4.1.18928.1.1.2.8.0",//ArecaHwUPSStatus";
		".1.3.6.1.4.1.18928.1.1.2.15.0",//ArecaHwBatteryStatus";
	
    },
	{
		".1.3.6.1.4.1.20538.1.1.2.1.0",//FibreHwControllerTemp";
		".1.3.6.1.4.1.20538.1.1.2.2.0",//FibreHw12VoltValue";
		".1.3.6.1.4.1.20538.1.1.2.3.0",//FibreHw5VoltValue";
		".1.3.6.1.4.1.20538.1.1.2.4.0",//FibreHw3point3VoltValue";
		".1.3.6.1.4.1.20538.1.1.2.5.0",//FibreHwDDR2Volt";
		".1.3.6.1.4.1.20538.1.1.2.6.0",//FibreHwCPU1Volt";
		".1.3.6.1.4.1.20538.1.1.2.7.0",//FibreHwSATAChip1Volt";
		".1.3.6.1.4.1.20538.1.1.2.8.0",//FibreHwUPSStatus";
		".1.3.6.1.4.1.20538.1.1.2.15.0",//FibreHwBatteryStatus";
		
	

	}
    };
    /**
     * Column OIDs, with no instance suffix, for a two-column power-supply table, one row per
     * enterprise prefix. Because these are table columns rather than scalars, they need a walk and
     * not a single get.
     */
    public static final String HW_POWER_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.2.12.1.1",//ArecaHwPowerSupplyState";
		".1.3.6.1.4.1.18928.1.1.2.12.1.2"//ArecaHwPowerSupplyStatus
    },
	{
		".1.3.6.1.4.1.20538.1.1.2.12.1.1",//FibreHwPowerSupplyState";
		".1.3.6.1.4.1.20538.1.1.2.12.1.2"//FibreHwPowerSupplyStatus
	}
	
    };
    /**
     * Column OIDs for the fan table, state then status, one row per enterprise prefix in matching
     * order.
     */
    public static final String HW_FAN_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.2.13.1.1",//ArecaHwFanState";
		".1.3.6.1.4.1.18928.1.1.2.13.1.2"//ArecaHwFanStatus";
    },
	{
		".1.3.6.1.4.1.20538.1.1.2.13.1.1",//FibreHwFanState";
		".1.3.6.1.4.1.20538.1.1.2.13.1.2"//FibreHwFanStatus";
	}
    };
    /**
     * Column OIDs for the per-disk hardware table, temperature then status, one row per enterprise
     * prefix.
     */
    public static final String HW_HDD_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.2.14.1.1",//ArecaHwHddTemperature";
		".1.3.6.1.4.1.18928.1.1.2.14.1.2"//ArecaHwHddStatus";
    },
	{
		".1.3.6.1.4.1.20538.1.1.2.14.1.1",//FibreHwHddTemperature";
		".1.3.6.1.4.1.20538.1.1.2.14.1.2"//FibreHwHddStatus";
	}
    };
    /**
     * Column OIDs for the hard-disk table: nine columns in the same order in both rows, from
     * serial number through status.
     */
    public static final String HDD_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.3.1.1.1",//ArecaHardDiskSN";
		".1.3.6.1.4.1.18928.1.1.3.1.1.2",//ArecaHardDiskModelName";
		".1.3.6.1.4.1.18928.1.1.3.1.1.3",//ArecaHardDiskFirmwareRev";
		".1.3.6.1.4.1.18928.1.1.3.1.1.4",//ArecaHardDiskSize";
		".1.3.6.1.4.1.18928.1.1.3.1.1.5",//ArecaHardDiskUDMAMode";
		".1.3.6.1.4.1.18928.1.1.3.1.1.6",//ArecaHardDiskCurrentUDMAMode";
		".1.3.6.1.4.1.18928.1.1.3.1.1.7",//ArecaHardDiskSUDMAMode";
		".1.3.6.1.4.1.18928.1.1.3.1.1.8",//ArecaHardDiskPIOMode";
		".1.3.6.1.4.1.18928.1.1.3.1.1.9",//ArecaHardDiskStatus";
	
    },
	{
		".1.3.6.1.4.1.20538.1.1.3.1.1.1",//FibreHardDiskSN";
		".1.3.6.1.4.1.20538.1.1.3.1.1.2",//FibreHardDiskModelName";
		".1.3.6.1.4.1.20538.1.1.3.1.1.3",//FibreHardDiskFirmwareRev";
		".1.3.6.1.4.1.20538.1.1.3.1.1.4",//FibreHardDiskSize";
		".1.3.6.1.4.1.20538.1.1.3.1.1.5",//FibreHardDiskUDMAMode";
		".1.3.6.1.4.1.20538.1.1.3.1.1.6",//FibreHardDiskCurrentUDMAMode";
		".1.3.6.1.4.1.20538.1.1.3.1.1.7",//FibreHardDiskSUDMAMode";
		".1.3.6.1.4.1.20538.1.1.3.1.1.8",//FibreHardDiskPIOMode";
		".1.3.6.1.4.1.20538.1.1.3.1.1.9",//FibreHardDiskStatus";
	}
    };
    /**
     * Column OIDs walked by the raidSet branch of deleteOrInsert. Their order fixes the positions
     * read there: 0 is the set index, 1 the name, 2 member disks, 3 state, 4 to 6 capacities, and
     * 7 member channels.
     */
    public static final String RAIDSET_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.4.1.1.1",//ArecaRaidSetIndex";
		".1.3.6.1.4.1.18928.1.1.4.1.1.2",//ArecaRaidSetName";
		".1.3.6.1.4.1.18928.1.1.4.1.1.3",//ArecaRaidSetMemberDisks";
		".1.3.6.1.4.1.18928.1.1.4.1.1.4",//ArecaRaidSetState";
		".1.3.6.1.4.1.18928.1.1.4.1.1.5",//ArecaRaidSetTotalCapacity";
		".1.3.6.1.4.1.18928.1.1.4.1.1.6",//ArecaRaidSetFreeCapacity";
		".1.3.6.1.4.1.18928.1.1.4.1.1.7",//ArecaRaidSetMinimumMemberDiskCapacity";
		".1.3.6.1.4.1.18928.1.1.4.1.1.8",//ArecaRaidSetMinimumMemberDiskChannels";
	
    },
	{
		".1.3.6.1.4.1.20538.1.1.4.1.1.1",//FibreRaidSetIndex";
		".1.3.6.1.4.1.20538.1.1.4.1.1.2",//FibreRaidSetName";
		".1.3.6.1.4.1.20538.1.1.4.1.1.3",//FibreRaidSetMemberDisks";
		".1.3.6.1.4.1.20538.1.1.4.1.1.4",//FibreRaidSetState";
		".1.3.6.1.4.1.20538.1.1.4.1.1.5",//FibreRaidSetTotalCapacity";
		".1.3.6.1.4.1.20538.1.1.4.1.1.6",//FibreRaidSetFreeCapacity";
		".1.3.6.1.4.1.20538.1.1.4.1.1.7",//FibreRaidSetMinimumMemberDiskCapacity";
		".1.3.6.1.4.1.20538.1.1.4.1.1.8",//FibreRaidSetMinimumMemberDiskChannels";
	}
    };
    /**
     * Column OIDs walked by the volumeSet branch of deleteOrInsert. Position 0 is the volume index
     * used as the key. Positions 15 and 16 carry no label, and that branch reads them as the
     * maximum and current speed strings. Both rows must keep 17 entries in this order.
     */
    public static final String VOLSET_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.5.1.1.1",//ArecaVolumeSetIndex";
		".1.3.6.1.4.1.18928.1.1.5.1.1.2",//ArecaVolumeSetName";
		".1.3.6.1.4.1.18928.1.1.5.1.1.3",//ArecaVolumeSetBelongToRaidSetName";
		".1.3.6.1.4.1.18928.1.1.5.1.1.4",//ArecaVolumeSetCapacity";
		".1.3.6.1.4.1.18928.1.1.5.1.1.5",//ArecaVolumeSetState";
		".1.3.6.1.4.1.18928.1.1.5.1.1.6",//ArecaVolumeSetProgress";
		".1.3.6.1.4.1.18928.1.1.5.1.1.7",//ArecaVolumeSetCluster";
		".1.3.6.1.4.1.18928.1.1.5.1.1.8",//ArecaVolumeSetScsiChannel";
		".1.3.6.1.4.1.18928.1.1.5.1.1.9",//ArecaVolumeSetSCSI_ID";
		".1.3.6.1.4.1.18928.1.1.5.1.1.10",//ArecaVolumeSet_SCSI_LUN";
		".1.3.6.1.4.1.18928.1.1.5.1.1.11",//ArecaVolumeSetRaidLevel";
		".1.3.6.1.4.1.18928.1.1.5.1.1.12",//ArecaVolumeSetStripes";
		".1.3.6.1.4.1.18928.1.1.5.1.1.13",//ArecaVolumeSetNumberOfDisks";
		".1.3.6.1.4.1.18928.1.1.5.1.1.14",//ArecaVolumeSetCacheEnable";
		".1.3.6.1.4.1.18928.1.1.5.1.1.15",//ArecaVolumeSetTaggedQueueEnable";
		".1.3.6.1.4.1.18928.1.1.5.1.1.16",
		".1.3.6.1.4.1.18928.1.1.5.1.1.17",
	
    },
	{
		".1.3.6.1.4.1.20538.1.1.5.1.1.1",//FibreVolumeSetIndex";
		".1.3.6.1.4.1.20538.1.1.5.1.1.2",//FibreVolumeSetName";
		".1.3.6.1.4.1.20538.1.1.5.1.1.3",//FibreVolumeSetBelongToRaidSetName";
		".1.3.6.1.4.1.20538.1.1.5.1.1.4",//FibreVolumeSetCapacity";
		".1.3.6.1.4.1.20538.1.1.5.1.1.5",//FibreVolumeSetState";
		".1.3.6.1.4.1.20538.1.1.5.1.1.6",//FibreVolumeSetProgress";
		".1.3.6.1.4.1.20538.1.1.5.1.1.7",//FibreVolumeSetCluster";
		".1.3.6.1.4.1.20538.1.1.5.1.1.8",//FibreVolumeSetScsiChannel";
		".1.3.6.1.4.1.20538.1.1.5.1.1.9",//FibreVolumeSetSCSI_ID";
		".1.3.6.1.4.1.20538.1.1.5.1.1.10",//FibreVolumeSet_SCSI_LUN";
		".1.3.6.1.4.1.20538.1.1.5.1.1.11",//FibreVolumeSetRaidLevel";
		".1.3.6.1.4.1.20538.1.1.5.1.1.12",//FibreVolumeSetStripes";
		".1.3.6.1.4.1.20538.1.1.5.1.1.13",//FibreVolumeSetNumberOfDisks";
		".1.3.6.1.4.1.20538.1.1.5.1.1.14",//FibreVolumeSetCacheEnable";
		".1.3.6.1.4.1.20538.1.1.5.1.1.15",//FibreVolumeSetTaggedQueueEnable";
		".1.3.6.1.4.1.20538.1.1.5.1.1.16",
		".1.3.6.1.4.1.20538.1.1.5.1.1.17",
	}
    };
    
    /**
     * Scalar OIDs for the controller CPU and cache group, leaves 7 to 13 of the system subtree, in
     * matching order for both enterprise rows.
     */
    public static final String CONTROLLER_ATTRIBUTES[][] = {
    {
		".1.3.6.1.4.1.18928.1.1.1.7.0",//ArecaSystemCPUSpeed";
		".1.3.6.1.4.1.18928.1.1.1.8.0",//ArecaSystemSdramSpeed";
		".1.3.6.1.4.1.18928.1.1.1.9.0",//ArecaSystemICacheSize";
		".1.3.6.1.4.1.18928.1.1.1.10.0",//ArecaSystemDCacheSize";
		".1.3.6.1.4.1.18928.1.1.1.11.0",//ArecaSystemSCacheSize";
		".1.3.6.1.4.1.18928.1.1.1.12.0",//ArecaSystemCPUType";
		".1.3.6.1.4.1.18928.1.1.1.13.0"//ArecaSystemCPUCoreNumber";
    },
	{
		".1.3.6.1.4.1.20538.1.1.1.7.0",//FibreSystemCPUSpeed";
		".1.3.6.1.4.1.20538.1.1.1.8.0",//FibreSystemSdramSpeed";
		".1.3.6.1.4.1.20538.1.1.1.9.0",//FibreSystemICacheSize";
		".1.3.6.1.4.1.20538.1.1.1.10.0",//FibreSystemDCacheSize";
		".1.3.6.1.4.1.20538.1.1.1.11.0",//FibreSystemSCacheSize";
		".1.3.6.1.4.1.20538.1.1.1.12.0",//FibreSystemCPUType";
		".1.3.6.1.4.1.20538.1.1.1.13.0"//FibreSystemCPUCoreNumber";
	}
    };
	/**
	 * Package-level logger shared by all the update methods and by deleteOrInsert, which report
	 * failures here instead of throwing.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.utils");
    /**
     * Only 0 maps to "No"; any other value, including a negative one, maps to "Yes".
     */
    public static String getECCCapability(int eccCapability) {
        if(eccCapability == 0)
            return "No";
        else
            return "Yes";
    }

    /**
     * The reverse rule from getECCCapability: only exactly 1 means "Yes", so 0, 2 or -1 all give
     * "No".
     */
    public static String getRaid6Engine(int raid6Engine) {
        if(raid6Engine == 1)
            return "Yes";
        else
            return "No";
    }

    /**
     * Only 1 means "JBOD"; every other value is reported as "Normal".
     */
    public static String getSystemUsage(int systemUsage) {
        if(systemUsage == 1)
            return "JBOD";
        else
            return "Normal";
    }

    /**
     * Maps the speed codes 33, 66, 100, 133 and 150 to labels; 150 alone gets the "SATA" prefix.
     * Any unmatched code, such as 0 or 80, falls back to the plain "ATA".
     */
    public static String getMaximumATASupported(int maxATA) {
        switch(maxATA) {
            case 33:    return "ATA33";
            case 66:    return "ATA66";
            case 100:   return "ATA100";
            case 133:   return "ATA133";
            case 150:   return "SATA150";
            default:    return "ATA";
        }
    }

    /**
     * Treats the input as millivolts and keeps two decimals by truncating. For example, 3456
     * becomes 3.456f, then 345.6 after multiplying by 100, which is cut to 345 and gives "3.45V".
     * A value of 12000 prints as "12.0V" because a double always shows at least one decimal.
     */
    public static String getVoltageString(int voltage) {
        float volt = voltage/(float)1000;
        // Casting to int truncates toward zero rather than rounding, so negative inputs also lose
        // their third decimal toward zero.
        double value = ((int)(volt * 100))/100.0;
        String voltString = value + "V";
        return voltString;
    }

    /**
     * Only status code 3 is reported as "AC_Power_Loss"; every other code reads as "Ok".
     */
    public static String getUPSStatus(int upsStatus) {
        if(upsStatus == 3)
            return "AC_Power_Loss";
        else
            return "Ok";
    }

    /**
     * Only 0 reads as "Failed"; any nonzero state is "Ok".
     */
    public static String getPowerSupplyState(int psState) {
        if(psState == 0)
            return "Failed";
        else
            return "Ok";
    }

    /**
     * Divides by 1024 and truncates to two decimals, so the input is taken in units of 1/1024 GB.
     * For example, 2560 gives 2.5, then 250 after multiplying by 100, and the result is "2.5GB";
     * 1000 gives 0.9765…, cut to 97, which becomes "0.97GB".
     */
    public static String convertCapacityToGB(int capacity) {
        float gbcapacity = capacity /(float)1024;
        double value = ((int)(gbcapacity * 100))/100.0;
        String capacityString = value + "GB";
        return capacityString;
    }

    /**
     * A value of 0 means "No" and anything else means "Yes", matching the rule of
     * getECCCapability.
     */
    public static String getVolumeCluster(int volCluster) {
        if(volCluster == 0)
            return "No";
        else
            return "Yes";
    }

    /**
     * Recognises the stripe sizes from 4 KB to 128 KB written in bytes; 65536 returns "64KB". Any
     * other size is returned as raw bytes with no space, so 512 gives "512bytes".
     */
    public static String getVolumeStripes(int volStripes) {
        switch(volStripes) {
            case (4*1024):     return "4KB";
            case (8*1024):     return "8KB";
            case (16*1024):    return "16KB";
            case (32*1024):    return "32KB";
            case (64*1024):    return "64KB";
            case (128*1024):   return "128KB";
            default:           return (volStripes+"bytes");
        }
    }

    /**
     * A value of 0 gives "Write-through"; every other value gives "Write-back".
     */
    public static String getVolumeCache(int volCache) {
        if(volCache == 0)
            return "Write-through";
        else
            return "Write-back";
    }

    /**
     * A value of 0 gives "Disabled"; every other value gives "Enabled".
     */
    public static String getVolumeTag(int volTag) {
        if(volTag == 0)
            return "Disabled";
        else
            return "Enabled";
    }

    /**
     * Converts bytes to whole kilobytes with integer division, so the remainder is lost. 16384
     * gives "16K" and 1000 gives "0K". The special case for 32768 yields the same "32K" that the
     * general branch would produce.
     */
    public static String getSystemCache(int siCache) {
        if(siCache == (32*1024))
            return "32K";
        else
            return ((siCache/1024) + "K");
    }

    /**
     * Builds one ArecaRaid row keyed by DEVICE_ID and adds it to the caller's DataObject. Nothing
     * is stored until the caller persists that object. The int counts are boxed into Integer, and
     * the string columns are expected to be already formatted by the helpers above.
     */
    public static void addArecaRaidRow(DataObject raidObject, Object raidId, String bootVersion, String masBrVersion,
                                       String eccCapability, int hostChannels, int hddSlots, int raidSets,
                                       int volumeSets, String raid6Engine, String systemUsage,String maxATA,
                                       String rebuildRate, String baudRate) throws Exception {
        Row systemRow = new Row("ArecaRaid");
        systemRow.set("DEVICE_ID", raidId);
        systemRow.set("BR_VERSION", bootVersion);
        systemRow.set("MAS_BR_VERSION", masBrVersion);
        systemRow.set("ECC_CAPABILITY",eccCapability);
        systemRow.set("NO_OF_HOSTCHNL", new Integer(hostChannels));
        systemRow.set("NO_OF_HDDSLOTS", new Integer(hddSlots));
        systemRow.set("NO_OF_RAIDSETS", new Integer(raidSets));
        systemRow.set("NO_OF_VOLSETS", new Integer(volumeSets));
        systemRow.set("RAID6_ENABLED", raid6Engine);
        systemRow.set("SYSTEM_USAGE", systemUsage);
        systemRow.set("MAX_ATA", maxATA);
        systemRow.set("REBUILD_RATE", rebuildRate);
        systemRow.set("BAUD_RATE", baudRate);
        // Attaching the row to the DataObject is the only side effect; the same DataObject can
        // collect rows for several tables before a single add.
        raidObject.addRow(systemRow);
    }

    /**
     * Stages the single hardware-monitor row for a device. The temperature is stored as an
     * Integer, and every voltage and status column is taken as a preformatted string.
     */
    public static void addArecaHWMonitorTableRow(DataObject raidObject, Object raidId, int ctlrTemp, String powerSupply12V,
                                                  String powerSupply5V, String powerSupply3V, String ddr2V, String cpu1V,
                                                  String sata1V, String upsStatus, String batteryStatus) throws Exception {
        Row hwRow = new Row("ArecaRaidHWMonitor");
        hwRow.set("DEVICE_ID", raidId);
        hwRow.set("CTLR_TEMP", new Integer(ctlrTemp));
        hwRow.set("PS_12V", powerSupply12V);
        hwRow.set("PS_5V", powerSupply5V);
        hwRow.set("PS_3V", powerSupply3V);
        hwRow.set("DDR_2V", ddr2V);
        hwRow.set("CPU_1V", cpu1V);
        hwRow.set("SATACHIP_1V", sata1V);
        hwRow.set("UPS_STATUS", upsStatus);
        hwRow.set("BATTERY_STATUS", batteryStatus);
        raidObject.addRow(hwRow);
    }

    /**
     * Stages one power-supply row. DEVICE_ID together with PS_INDEX is the pair that
     * updateArecaPowerSupplyRow later uses to find this row.
     */
    public static void  addArecaPowerSupplyRow(DataObject raidObject, Object raidId, int psIndex, String psState) throws Exception {
        Row psRow = new Row("ArecaRaidPowerSupply");
        psRow.set("DEVICE_ID", raidId);
        psRow.set("PS_INDEX", new Integer(psIndex));
        psRow.set("PS_STATE", psState);
        raidObject.addRow(psRow);
    }

    /**
     * Stages one fan row keyed by DEVICE_ID and FAN_INDEX. The speed column is a string, so the
     * caller picks its formatting.
     */
    public static void addArecaFanRow(DataObject raidObject, Object raidId, int fanIndex, String fanSpeed) throws Exception {
        Row fanRow = new Row("ArecaRaidFan");
        fanRow.set("DEVICE_ID", raidId);
        fanRow.set("FAN_INDEX", new Integer(fanIndex));
        fanRow.set("FAN_SPEED", fanSpeed);
        raidObject.addRow(fanRow);
    }

    /**
     * Stages one per-disk temperature row. DEVICE_ID together with HDD_INDEX is the key that
     * updateArecaHWHDDTable uses to find it again.
     */
    public static void addArecaHDDTempRow(DataObject raidObject, Object raidId, int hddIndex, int hddTemp) throws Exception {
        Row hddTempRow = new Row("ArecaRaidHDDHW");
        hddTempRow.set("DEVICE_ID", raidId);
        hddTempRow.set("HDD_INDEX", new Integer(hddIndex));
        hddTempRow.set("HDD_TEMP", new Integer(hddTemp));
        raidObject.addRow(hddTempRow);
    }

    /**
     * Stages one disk row keyed by DEVICE_ID and HDD_INDEX. The two UDMA mode values stay numeric,
     * while the capacity, PIO mode and state columns are strings.
     */
    public static void addArecaHDDTable(DataObject raidObject, Object raidId, int hddIndex, String hddName, String hddSerialNo,
                                        String hddFirmware, String hddCapacity, String hddPIO, int hddCudma, int hddSudma,
                                        String hddState) throws Exception {
        Row hddRow = new Row("ArecaRaidHDD");
        hddRow.set("DEVICE_ID", raidId);
        hddRow.set("HDD_INDEX", new Integer(hddIndex));
        hddRow.set("HDD_NAME", hddName);
        hddRow.set("HDD_SERIALNO", hddSerialNo);
        hddRow.set("HDD_FIRMWARE", hddFirmware);
        hddRow.set("HDD_CAPACITY", hddCapacity);
        hddRow.set("HDD_PIO", hddPIO);
        hddRow.set("HDD_CUDMA", new Integer(hddCudma));
        hddRow.set("HDD_SUDMA", new Integer(hddSudma));
        hddRow.set("HDD_STATE", hddState);
        raidObject.addRow(hddRow);
    }

    /**
     * Stages one RAID-set row. The three capacity arguments are expected in the
     * convertCapacityToGB format, as deleteOrInsert passes them. RS_INDEX is the key matched later
     * for updates and deletes.
     */
    public static void addArecaRaidSetRow(DataObject raidObject, Object raidId, int raidSetNumber, String raidName,
                                          int memberDisks, String raidState, String totalCapacity, String freeCapacity,
                                          String memDiskCapacity, String memDiskChannels) throws Exception {
        Row raidSetRow = new Row("ArecaRaidSet");
        raidSetRow.set("DEVICE_ID", raidId);
        raidSetRow.set("RS_INDEX", new Integer(raidSetNumber));
        raidSetRow.set("RS_NAME", raidName);
        raidSetRow.set("RS_MEMDISKS", new Integer(memberDisks));
        raidSetRow.set("RS_STATE", raidState);
        raidSetRow.set("RS_TOTCAPACITY", totalCapacity);
        raidSetRow.set("RS_FREECAPACITY", freeCapacity);
        raidSetRow.set("RS_MEMCAPACITY", memDiskCapacity);
        raidSetRow.set("RS_MEMCHANNELS", memDiskChannels);
        raidObject.addRow(raidSetRow);
    }

    /**
     * Stages one volume-set row with its 18 columns. deleteOrInsert calls it only for a VOL_INDEX
     * not yet stored for the device, so existing rows are never re-added through this path.
     */
    public static void addArecaVolumeSetRow(DataObject raidObject, Object raidId, int volNumber, String volName, String volRaidName,
                                            String volCapacity, String volState, String volProgress, String volCluster, int volChannel,
                                            int volScsiId, int volScsiLun, String volRaidLevel, String volStripes, int numDisks,
                                            String volCache, String volTag, String volMaxSpeed, String volCurSpeed) throws Exception {
        Row volSetRow = new Row("ArecaRaidVolumeSet");
        volSetRow.set("DEVICE_ID", raidId);
        volSetRow.set("VOL_INDEX", new Integer(volNumber));
        volSetRow.set("VOL_NAME", volName);
        volSetRow.set("VOL_RAIDNAME", volRaidName);
        volSetRow.set("VOL_CAPACITY", volCapacity);
        volSetRow.set("VOL_STATE", volState);
        volSetRow.set("VOL_PROGRESS", volProgress);
        volSetRow.set("VOL_CLUSTER", volCluster);
        volSetRow.set("VOL_CHANNEL", new Integer(volChannel));
        volSetRow.set("VOL_SCSIID", new Integer(volScsiId));
        volSetRow.set("VOL_SCSI_LUN", new Integer(volScsiLun));
        volSetRow.set("VOL_RAIDLEVEL", volRaidLevel);
        volSetRow.set("VOL_STRIPES", volStripes);
        volSetRow.set("VOL_NUMDISKS", new Integer(numDisks));
        volSetRow.set("VOL_CACHE", volCache);
        volSetRow.set("VOL_TAG", volTag);
        volSetRow.set("VOL_MAXSPEED", volMaxSpeed);
        volSetRow.set("VOL_CURSPEED", volCurSpeed);
        raidObject.addRow(volSetRow);
    }

    /**
     * Stages the controller row. The key column is DEVICE_ID, as in every other table here, so the
     * controller id passed in must be the device id.
     */
    public static void addArecaRaidControllerRow(DataObject raidObject, Object raidControllerId, String cpuSpeed,
                                                 String siICache, String siDCache, String siSCache,
                                                 String siMemory, String memSpeed) throws Exception {
        Row controllerRow = new Row("ArecaRaidController");
        controllerRow.set("DEVICE_ID", raidControllerId);
        controllerRow.set("CPU_SPEED", cpuSpeed);
        controllerRow.set("INSTRUCTION_CACHE", siICache);
        controllerRow.set("DATA_CACHE", siDCache);
        controllerRow.set("SECONDARY_CACHE", siSCache);
        controllerRow.set("MEM_SIZE", siMemory);
        controllerRow.set("MEM_SPEED", memSpeed);
        raidObject.addRow(controllerRow);
    }

    /**
     * Overwrites only REBUILD_RATE and BAUD_RATE on the device's ArecaRaid row. A null argument
     * makes Properties.setProperty or Hashtable.put throw; the method then logs and returns false
     * without touching the database.
     */
    public static boolean updateArecaRaidRow(Long deviceId, String rebuildRate, String baudRate) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            Properties systemProps = new Properties();
            systemProps.setProperty("REBUILD_RATE", rebuildRate);
            systemProps.setProperty("BAUD_RATE",baudRate);
            // SANDBUtil receives the key columns and the column-to-value map and applies them as a
            // single row update.
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaid", systemProps);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaid table row");
            return false;
        }
    }

    /**
     * Updates the hardware-monitor row in two writes: the temperature cell first, then the string
     * columns together. If a later step fails, for instance because a string argument is null, the
     * temperature stays written and the method returns false.
     */
    public static boolean updateArecaHWMonitorTableRow(Long deviceId, int ctlrTemp, String powerSupply12V,
                                                  String powerSupply5V, String powerSupply3V, String ddr2V, String cpu1V,
                                                  String sata1V, String upsStatus, String batteryStatus) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            // The temperature is written on its own because it is an Integer, while the Properties
            // map below holds only strings set through setProperty.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaidHWMonitor", "CTLR_TEMP", new Integer(ctlrTemp));
            Properties hwMonitorProps = new Properties();
            hwMonitorProps.setProperty("PS_12V", powerSupply12V);
            hwMonitorProps.setProperty("PS_5V", powerSupply5V);
            hwMonitorProps.setProperty("PS_3V", powerSupply3V);
            hwMonitorProps.setProperty("DDR_2V", ddr2V);
            hwMonitorProps.setProperty("CPU_1V", cpu1V);
            hwMonitorProps.setProperty("SATACHIP_1V", sata1V);
            hwMonitorProps.setProperty("UPS_STATUS", upsStatus);
            hwMonitorProps.setProperty("BATTERY_STATUS", batteryStatus);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaidHWMonitor", hwMonitorProps);
            return true;
        } catch(Exception e) {
			e.printStackTrace();
			out.warning("Exception while updating ArecaRaidHWMonitor table row");
            return false;
        }
    }

    /**
     * Locates the row by DEVICE_ID plus PS_INDEX and rewrites only PS_STATE. It returns false when
     * the key or the value is null or when the update throws.
     */
    public static boolean updateArecaPowerSupplyRow(Long deviceId, int psIndex, String psState) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("PS_INDEX", new Integer(psIndex));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaidPowerSupply", "PS_STATE", psState);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidPowerSupply table row");
            return false;
        }
    }

    /**
     * Locates the row by DEVICE_ID plus FAN_INDEX and rewrites only FAN_SPEED, returning false on
     * any exception.
     */
    public static boolean updateArecaFanRow(Long deviceId, int fanIndex, String fanSpeed)  {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("FAN_INDEX", new Integer(fanIndex));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaidFan", "FAN_SPEED", fanSpeed);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidFan table row");
            return false;
        }
    }

    /**
     * Rewrites only HDD_TEMP for the disk found by DEVICE_ID plus HDD_INDEX, and returns false on
     * any failure.
     */
    public static boolean updateArecaHWHDDTable(Long deviceId, int hddIndex, int hddTemperature)  {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("HDD_INDEX", new Integer(hddIndex));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaidHDDHW", "HDD_TEMP", new Integer(hddTemperature));
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidHDDHW table row");
            return false;
        }
    }

    /**
     * Updates the current UDMA mode and the state of one disk, keyed by DEVICE_ID and HDD_INDEX.
     */
    public static boolean updateArecaHDDTable(Long deviceId, int hddIndex, int hddCudma, String hddState) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("HDD_INDEX", new Integer(hddIndex));
            Properties hddProps = new Properties();
            // HDD_CUDMA goes in through put as an Integer, since setProperty accepts only strings;
            // the same map therefore mixes value types.
            hddProps.put("HDD_CUDMA", new Integer(hddCudma));
            hddProps.setProperty("HDD_STATE", hddState);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaidHDD", hddProps);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidHDD table row");
            return false;
        }
    }

    /**
     * Refreshes the changing RAID-set columns (state and the three capacity strings) for one
     * RS_INDEX. The name, member disks and channels stay as first stored.
     */
    public static boolean updateArecaRaidSetRow(Long deviceId, int raidSetNumber, String raidState, String totalCapacity,
                                                String freeCapacity, String memDiskCapacity) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("RS_INDEX", new Integer(raidSetNumber));
            Properties rsProps = new Properties();
            rsProps.setProperty("RS_STATE", raidState);
            rsProps.setProperty("RS_TOTCAPACITY", totalCapacity);
            rsProps.setProperty("RS_FREECAPACITY", freeCapacity);
            rsProps.setProperty("RS_MEMCAPACITY", memDiskCapacity);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaidSet", rsProps);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidSet table row");
            return false;
        }
    }

    /**
     * Refreshes the changing columns of one volume set, keyed by DEVICE_ID and VOL_INDEX. The
     * name, RAID level, SCSI address and disk count stay as inserted.
     */
    public static boolean updateArecaVolumeSetRow(Long deviceId, int volNumber, String volState, String volProgress,
                                                  String volCluster, String volStripes, String volCache,
                                                  String volTag, String volMaxSpeed, String volCurSpeed) {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            keyColumn.put("VOL_INDEX", new Integer(volNumber));
            Properties volProps = new Properties();
            volProps.setProperty("VOL_STATE", volState);
            volProps.setProperty("VOL_PROGRESS", volProgress);
            volProps.setProperty("VOL_CLUSTER", volCluster);
            volProps.setProperty("VOL_STRIPES", volStripes);
            volProps.setProperty("VOL_CACHE", volCache);
            volProps.setProperty("VOL_TAG", volTag);
            volProps.setProperty("VOL_MAXSPEED", volMaxSpeed);
            volProps.setProperty("VOL_CURSPEED", volCurSpeed);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaidVolumeSet", volProps);
            return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidVolumeSet table row");
            return false;
        }
    }

     /**
      * Rewrites all six controller columns on the device's ArecaRaidController row. Every
      * exception is caught and turned into a false return, so none reaches callers despite the
      * throws clause.
      */
     public static boolean updateArecaRaidControllerRow(Long deviceId, String cpuSpeed, String siICache,
                                                 String siDCache, String siSCache,
                                                 String siMemory, String memSpeed) throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            Properties controllerProps = new Properties();
            controllerProps.setProperty("CPU_SPEED", cpuSpeed);
            controllerProps.setProperty("INSTRUCTION_CACHE", siICache);
            controllerProps.setProperty("DATA_CACHE", siDCache);
            controllerProps.setProperty("SECONDARY_CACHE", siSCache);
            controllerProps.setProperty("MEM_SIZE", siMemory);
            controllerProps.setProperty("MEM_SPEED", memSpeed);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "ArecaRaidController", controllerProps);
			return true;
        } catch(Exception e) {
			out.warning("Exception while updating ArecaRaidController table row");
            return false;
        }
    }

    
    /**
     * Walks one SNMP table on the device and reconciles the stored rows with it. subSystem,
     * compared without regard to case, selects "volumeSet" or "raidSet"; any other value only
     * opens and releases the target. New indexes are inserted, the device's set count is
     * rewritten, and stored indexes missing from the walk are deleted. Errors are logged, and the
     * method returns true in every case.
     */
    public static boolean deleteOrInsert(ManagedObject mObj, Long deviceId, String subSystem){
        try
        {
            mObj.getProperties();
            String ipAddress = mObj.getUserProperty("ipAddress");
            // The port, timeout and enterpriseOid user properties must parse as integers; if one
            // is missing or not numeric, parseInt throws and the outer catch skips the whole run.
            int port = Integer.parseInt(mObj.getUserProperty("snmpport"));
            String community = mObj.getUserProperty("community");
            int timeout = Integer.parseInt(mObj.getUserProperty("timeout"));
            // The parsed value is used directly as the row index into the OID tables, so it must
            // be 0 or 1; any other value throws inside the branch's try and is logged there.
            int arecaOrFibrenetix = Integer.parseInt(mObj.getUserProperty("enterpriseOid"));
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            // The SNMP version is fixed to 0, and partial and complete attempts are both turned on
            // before any walk.
            target.setSnmpVersion(0);
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);

            if(subSystem.equalsIgnoreCase("volumeSet"))
            {
                try {
                        // The OID list is set before the walk so that the walk returns exactly
                        // these 17 columns in this order.
                        target.setObjectIDList(VOLSET_ATTRIBUTES[arecaOrFibrenetix]);
                        // The rearranged table gives one varbind array per table row. Positions
                        // below index the columns in VOLSET_ATTRIBUTES order, and a null row is
                        // skipped.
                        SnmpVarBind[][] volSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), VOLSET_ATTRIBUTES[arecaOrFibrenetix],0);
                        // Fetches the volume indexes already stored for the device as strings. For
                        // example, a key entry "…-OPSTOR-3" becomes "3".
                        ArrayList volumePrimaryKey = getOnlyPrimaryKey(UpdateUtil.getPKList(deviceId, "ArecaRaidVolumeSet", "DEVICE_ID", new String[]{"DEVICE_ID", "VOL_INDEX"}));
                        ArrayList latestVolumePrimaryKey = new ArrayList();
                        if(volSetVarbindArr != null)
                        {
                           for(int rowIndex = 0; rowIndex < volSetVarbindArr.length; rowIndex++)  {
                                SnmpVarBind[] volSetVarbind = volSetVarbindArr[rowIndex];
                                if(volSetVarbind != null)
                                {
                                    SnmpVar[] volSetVar = SnmpUtil.getVariablesFromVarBinds(volSetVarbind);
                                    if(volSetVar != null)
                                    {
                                        String[] volSetResultArr =  SnmpUtil.processResponse(volSetVar);
                                        // The volume index from column 0 is the key. The second
                                        // argument is rowIndex+1 here, while the data columns
                                        // below pass 0.
                                        int volNumber =  SnmpUtil.getIntValue(volSetVar[0],rowIndex+1);
                                        latestVolumePrimaryKey.add(volNumber+"");
                                        // Keys are compared as decimal strings, so 3 from SNMP
                                        // matches a stored "3". Only unseen indexes are inserted;
                                        // rows already stored are left as they are.
                                        if(volumePrimaryKey.indexOf(volNumber+"") == -1)
                                        {
                                            DataObject volumeSetDataObject = DataAccess.constructDataObject();
                                            String volName = volSetResultArr[1];
                                            String volRaidName = volSetResultArr[2];
                                            // Capacity, progress, cluster, RAID level, stripes,
                                            // cache and tag go through the formatters. Name,
                                            // RAID-set name, state and both speeds stay as the
                                            // string forms from processResponse.
                                            String volCapacity = convertCapacityToGB( SnmpUtil.getIntValue(volSetVar[3],0));
                                            String volState = volSetResultArr[4];
                                            // Progress is shown as an integer percentage; a
                                            // reading of 42 is stored as "42%".
                                            String volProgress =  SnmpUtil.getIntValue(volSetVar[5],0) + "%";
                                            String volCluster = getVolumeCluster( SnmpUtil.getIntValue(volSetVar[6],0));
                                            int volChannel =  SnmpUtil.getIntValue(volSetVar[7],0);
                                            int volScsiId =  SnmpUtil.getIntValue(volSetVar[8],0);
                                            int volScsiLun =  SnmpUtil.getIntValue(volSetVar[9],0);
                                            // The level number is prefixed without a space, so a
                                            // reading of 5 is stored as "RAID5".
                                            String volRaidLevel = "RAID" +  SnmpUtil.getIntValue(volSetVar[10],0);
                                            String volStripes = getVolumeStripes( SnmpUtil.getIntValue(volSetVar[11],0));
                                            int numDisks =  SnmpUtil.getIntValue(volSetVar[12],0);
                                            String volCache = getVolumeCache( SnmpUtil.getIntValue(volSetVar[13],0));
                                            String volTag = getVolumeTag( SnmpUtil.getIntValue(volSetVar[14],0));
                                            String volMaxSpeed = volSetResultArr[15];
                                            String volCurSpeed = volSetResultArr[16];
                                            addArecaVolumeSetRow(volumeSetDataObject, deviceId, volNumber, volName, volRaidName, volCapacity, volState, volProgress, volCluster, volChannel, volScsiId, volScsiLun, volRaidLevel, volStripes, numDisks, volCache, volTag, volMaxSpeed, volCurSpeed);
                                            // Each new volume is saved through its own DataObject.
                                            // If one add throws, the loop stops, earlier inserts
                                            // stay, and the count and delete steps below are
                                            // skipped.
                                            DataAccess.add(volumeSetDataObject);
                                        }
                                    }
                                }
                            }
                        }
                        Hashtable keyColumn = new Hashtable();
                        keyColumn.put("DEVICE_ID", deviceId);
                        // NO_OF_VOLSETS becomes the number of rows seen in this walk, including
                        // indexes that were already stored.
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaid", "NO_OF_VOLSETS", latestVolumePrimaryKey.size());
                        // Deletion runs only when the walk found at least one volume, so an empty
                        // walk removes nothing even though the count above was set to 0.
                        if(latestVolumePrimaryKey.isEmpty() == false)
                        {
                            for(int i=0; i<volumePrimaryKey.size(); i++)
                            {
                                // A stored index that is absent from the latest walk marks a
                                // volume that no longer exists on the device.
                                if(latestVolumePrimaryKey.indexOf(volumePrimaryKey.get(i).toString()) == -1 )
                                {
                                    // The delete matches both DEVICE_ID and VOL_INDEX, with the
                                    // string key parsed back to an int, so only that one volume
                                    // row of this device is removed.
                                    Criteria criteria = new Criteria(new Column("ArecaRaidVolumeSet","DEVICE_ID"), deviceId, 0);
                                    criteria = criteria.and(new Criteria(new Column("ArecaRaidVolumeSet","VOL_INDEX"), Integer.valueOf(Integer.parseInt(volumePrimaryKey.get(i).toString())), 0));
                                    DataAccess.delete(criteria);
                                }
                            }
                        }

                }catch(Exception ex) {
                    ex.printStackTrace();
					out.warning("[ ArecaUtil - insertOrDelete ]Exception while trying to delete or insert volumeSet into Raid ::" + deviceId);
                }
            }
            else if(subSystem.equalsIgnoreCase("raidSet"))
            {
                try {
                        // Stored RAID-set indexes are read before the walk; the order has no
                        // effect, since nothing in this branch writes before the comparison.
                        ArrayList raidSetPrimaryKey = getOnlyPrimaryKey(UpdateUtil.getPKList(deviceId, "ArecaRaidSet", "DEVICE_ID", new String[]{"DEVICE_ID", "RS_INDEX"}));
                        ArrayList latestRaidPrimaryKey = new ArrayList();
                        //SNMP call for retrieving raidset
                        target.setObjectIDList(RAIDSET_ATTRIBUTES[arecaOrFibrenetix]);
                        // Walks the eight RAID-set columns; the positions used below follow
                        // RAIDSET_ATTRIBUTES order.
                        SnmpVarBind[][] raidSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), RAIDSET_ATTRIBUTES[arecaOrFibrenetix],0);
                        if(raidSetVarbindArr != null)
                        {
                           for(int rowIndex = 0; rowIndex < raidSetVarbindArr.length; rowIndex++)  {
                                SnmpVarBind[] raidSetVarbind = raidSetVarbindArr[rowIndex];
                                if(raidSetVarbind != null)
                                {
                                    SnmpVar[] raidSetVar = SnmpUtil.getVariablesFromVarBinds(raidSetVarbind);
                                    if(raidSetVar != null)
                                    {
                                        String[] raidSetResultArr =  SnmpUtil.processResponse(raidSetVar);
                                        // The set number from column 0 is the key, compared as a
                                        // string against the stored RS_INDEX values, just as in
                                        // the volume branch.
                                        int raidSetNumber =  SnmpUtil.getIntValue(raidSetVar[0],rowIndex+1);
                                        latestRaidPrimaryKey.add(raidSetNumber+"");

                                        // Only unseen set numbers are inserted; for sets already
                                        // stored, this method does not refresh their state or
                                        // capacity.
                                        if(raidSetPrimaryKey.indexOf(raidSetNumber+"") == -1)
                                        {
                                            DataObject raidSetDataObject = DataAccess.constructDataObject();
                                            String raidSetName = raidSetResultArr[1];
                                            int memberDisks = SnmpUtil.getIntValue(raidSetVar[2],0);
                                            String raidState = raidSetResultArr[3];
                                            // All three capacity columns use convertCapacityToGB.
                                            // For example, a reading of 1024 becomes "1.0GB".
                                            String totalCapacity = convertCapacityToGB( SnmpUtil.getIntValue(raidSetVar[4],0));
                                            String freeCapacity  = convertCapacityToGB( SnmpUtil.getIntValue(raidSetVar[5],0));
                                            String memDiskCapacity = convertCapacityToGB( SnmpUtil.getIntValue(raidSetVar[6],0));
                                            String memDiskChannels = raidSetResultArr[7];
                                            addArecaRaidSetRow(raidSetDataObject, deviceId, raidSetNumber, raidSetName,memberDisks, raidState, totalCapacity, freeCapacity, memDiskCapacity, memDiskChannels);
                                            DataAccess.add(raidSetDataObject);
                                        }
                                    }
                                }
                            }
                        }
                        Hashtable keyColumn = new Hashtable();
                        keyColumn.put("DEVICE_ID", deviceId);
                        // NO_OF_RAIDSETS is set to the number of rows in this walk, even when that
                        // is zero.
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ArecaRaid", "NO_OF_RAIDSETS", latestRaidPrimaryKey.size());
                        // As in the volume branch, stored sets are deleted only when the walk
                        // returned at least one set.
                        if(latestRaidPrimaryKey.isEmpty() == false)
                        {
                            for(int i=0; i<raidSetPrimaryKey.size(); i++)
                            {
                                // A stored RS_INDEX missing from the walk is deleted by a criteria
                                // on DEVICE_ID and RS_INDEX.
                                if(latestRaidPrimaryKey.indexOf(raidSetPrimaryKey.get(i).toString()) == -1 )
                                {
                                    Criteria criteria = new Criteria(new Column("ArecaRaidSet","DEVICE_ID"), deviceId, 0);
                                    criteria = criteria.and(new Criteria(new Column("ArecaRaidSet","RS_INDEX"), Integer.valueOf(Integer.parseInt(raidSetPrimaryKey.get(i).toString())), 0));
                                    DataAccess.delete(criteria);
                                }
                            }
                        }
                }catch(Exception ex) {
                    ex.printStackTrace();
					out.warning("[ ArecaUtil - insertOrDelete ]Exception while trying to delete or inser RaidSet into Raid :: "+deviceId);
                }
            }
            // The target is released only on this path, after either branch has returned normally
            // or logged its own exception.
            target.releaseResources();
        }catch(Exception ex) {
			ex.printStackTrace();
			out.warning("Exception while trying to add or delete VolumeSet Raid :"+deviceId);
		}
        // The result is true whether the walk, the inserts or the deletes succeeded or not;
        // outcomes show only in the log.
        return true;
    }

    /**
     * Strips each primary-key entry down to the text after the first "-OPSTOR-" separator and
     * returns the pieces in the same order as strings. A null input is returned as null rather
     * than an empty list. An entry with no separator throws ArrayIndexOutOfBoundsException. With
     * more than one separator, only the piece between the first two is kept.
     */
    public static ArrayList getOnlyPrimaryKey(ArrayList arr) throws Exception {
        ArrayList primArr = new ArrayList();
        if(arr == null)
            return arr;
        for(int i = 0 ;i < arr.size(); i++)
        {
            // keep the part after the "-OPSTOR-" separator
            primArr.add(arr.get(i).toString().split("-OPSTOR-")[1]);
        }
        return primArr;

    }

    /**
     * Writes the configured, free and used capacity of the device's Raid row as three separate
     * cell updates. Exceptions propagate to the caller, and a failure on a later cell leaves the
     * earlier cells already changed.
     */
    public static void updateRaidCapacity(Long deviceId, double config, double free, double used)  throws Exception {
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("DEVICE_ID", deviceId);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", config);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "FREE_CAPACITY", free);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "USED_CAPACITY", used);
       
    }


}
