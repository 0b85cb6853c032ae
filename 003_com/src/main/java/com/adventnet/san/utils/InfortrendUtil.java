/*
 * Reads status and configuration from Infortrend RAID controllers over SNMP and turns the raw
 * values into readable text, severities and database rows. The OID builders produce column lists
 * for a given enterprise number, optionally with a ".N" row suffix. The decoders split integer
 * fields into bits through toBitArray, least significant bit first, and map bit groups to labels.
 * The add, delete and update helpers write the InfortrendRaid* tables. updateInfo opens an
 * SnmpTarget and runs one refresh routine, which compares the row indexes now on the device with a
 * per-RAID cached key list, then adds, refreshes or deletes rows and raises events.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Every member is static, so no instance is needed; the only shared mutable state is the logger
 * and the per-RAID key caches declared further down, which live for the whole JVM.
 */
public class InfortrendUtil
{
	/**
	 * Shared by every method here; warnings go out on database or SNMP failures, and finest or
	 * fine messages trace the refresh routines.
	 */
	public static Logger out = Logger.getLogger(InfortrendUtil.class.getName());
	/**
	 * Parallel to INFORTREND_DISC_OID: each entry holds the enterprise number that appears inside
	 * the discovery OID at the same position, so the two arrays must stay the same length and in
	 * the same order.
	 */
	public static final String[] ENTERPRISE_OID = {"1714", "3149", "1714", "3149", "1714", "3149", "1714", "3149" };

	/**
	 * Scalar discovery OIDs that end in ".0", listed in pairs, one per enterprise number, matching
	 * ENTERPRISE_OID position by position.
	 */
	public static final String[] INFORTREND_DISC_OID = {
											".1.3.6.1.4.1.1714.1.1.1.11.0", ".1.3.6.1.4.1.3149.1.1.1.11.0",
											".1.3.6.1.4.1.1714.1.1.1.1.0", ".1.3.6.1.4.1.3149.1.1.1.1.0", 
											".1.3.6.1.4.1.1714.1.1.1.1.11.0", ".1.3.6.1.4.1.3149.1.1.1.1.11.0",
											".1.3.6.1.4.1.1714.1.1.1.1.1.0", ".1.3.6.1.4.1.3149.1.1.1.1.1.0"
												};

	/**
	 * Builds the full list of scalar controller OIDs under the given enterprise number; each entry
	 * ends in ".0", so a plain GET fetches them and no row index is needed.
	 */
	public static String[] getRaidControllerAttributes(String enterpriseOID)
	{
		// Entries are in subtree order except ".1.1.1.13.0", which is placed last after the
		// ".1.1.6" group, so any caller that reads the response by position must expect that field
		// at the final slot.
		String[] RAIDCONTROLLER_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.5.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.6.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.7.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.8.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.9.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.10.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.11.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.12.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.14.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.15.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.16.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.2.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.2.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.2.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.2.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.3.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.3.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.3.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.3.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.3.5.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.5.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.6.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.7.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.4.8.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.5.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.6.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.7.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.8.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.9.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.10.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.11.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.12.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.13.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.14.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.15.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.16.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.5.17.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.6.1.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.6.2.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.6.3.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.6.4.0",
			".1.3.6.1.4.1."+enterpriseOID+".1.1.1.13.0"
		};
		
		return RAIDCONTROLLER_ATTRIBUTES;
	}

	/**
	 * Returns the logical drive column roots with no row suffix, which suits a table walk over
	 * every logical drive.
	 */
	public static String[] getLogicalDriveAttributes(String enterpriseOID)
	{
		return getLogicalDriveAttributes(enterpriseOID, "");
	}
	/**
	 * The index is appended as given, so callers pass it with a leading dot; for enterprise "1714"
	 * and index ".3" the first entry becomes ".1.3.6.1.4.1.1714.1.2.1.2.3".
	 */
	public static String[] getLogicalDriveAttributes(String enterpriseOID, String index)
	{
		// updateLogicalDriveState reads the reply by position (0 is the id, 1 the size, 2 the
		// block size exponent, 3 the mode bits, 4 the status, through 9 the failed count), so
		// entries must not be reordered or removed.
		String[] LOGICALDRIVE_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.2"+index, // LD Id
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.3"+index, // LD size 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.4"+index, // LD Block size 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.5"+index, // LD operation modes 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.6"+index, // LD status 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.7"+index, // LD state 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.8"+index, // Total drive count 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.9"+index, // Online drive count 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.10"+index, // Spare drive count 
			".1.3.6.1.4.1."+enterpriseOID+".1.2.1.11"+index // Failed drive count
		};

		return LOGICALDRIVE_ATTRIBUTES;
	}


	/**
	 * Column roots of the logical volume table with no row suffix, for walking every volume.
	 */
	public static String[] getLogicalVolumeAttributes(String enterpriseOID)
	{
		return getLogicalVolumeAttributes(enterpriseOID, "");
	}

	/**
	 * The index suffix must carry its leading dot; updateLogicalVolumeState reads positions 0 to
	 * 5, and position 5 holds the packed list of member logical drive ids that convertHexToIDList
	 * decodes.
	 */
	public static String[] getLogicalVolumeAttributes(String enterpriseOID, String index)
	{
		String[] LOGICALVOLUME_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.2"+index, // LV Name
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.3"+index, // LV size 
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.4"+index, // LV block size 
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.5"+index, // LV operation modes 
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.6"+index, // LV LDs count 
			".1.3.6.1.4.1."+enterpriseOID+".1.3.1.7"+index // LV LDs list
		};

		return LOGICALVOLUME_ATTRIBUTES;
	}

	/**
	 * Only three columns of this table are requested, with no index overload, so the result can
	 * only drive a walk.
	 */
	public static String[] getLogicalUnitDeviceAttributes(String enterpriseOID)
	{
		String[] LOGICALUNIT_DEVICE_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.9.1.6",  // LUN Id 
			".1.3.6.1.4.1."+enterpriseOID+".1.9.1.12",  // Allocation Byte Count 
			".1.3.6.1.4.1."+enterpriseOID+".1.9.1.13"  // Allocation Block Size  
		};

		return LOGICALUNIT_DEVICE_ATTRIBUTES;
	}

	/**
	 * Same as the two argument form with an empty suffix, which gives bare column roots for
	 * updateDiskDriveState's walk.
	 */
	public static String[] getHDDAttributes(String enterpriseOID)
	{
		return getHDDAttributes(enterpriseOID, "");
	}

	/**
	 * updateDiskDriveState reads the reply by position 0 through 15, and it takes the drive index
	 * from the instance part of position 0, so the ".1.6.1.2" column must stay first.
	 */
	public static String[] getHDDAttributes(String enterpriseOID, String index)
	{
		String[] HDD_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.2"+index, // HDD Log Channel No
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.3"+index, // HDD Phy Channel No
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.4"+index, // HDD SCSI id 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.5"+index, // HDD Scsi Lun 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.6"+index, // HDD LD Id 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.7"+index, // HDD Capacity 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.8"+index, // HDD Block size 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.9"+index, // HDD Speed 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.10"+index, // HDD data width 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.11"+index, // HDD Status 
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.12"+index, // state
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.13"+index, // HDD slot num
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.14"+index, // reserved space
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.15"+index, // model string
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.16"+index, // firmware version string
			".1.3.6.1.4.1."+enterpriseOID+".1.6.1.17"+index  // serial no.
		};

		return HDD_ATTRIBUTES;
	}

	/**
	 * Channel table columns with no index; the numbers skip (.6, .7, .9 to .11 and others are
	 * absent), so the positions in the reply do not match the column numbers.
	 */
	public static String[] getChannelAttributes(String enterpriseOID)
	{
		String[] CHANNEL_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.2", // chl type
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.3", // chl mode
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.4", // chl drv pid 
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.5", // chl drv sid 
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.8", // reset delay time 
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.12", // chl redcd status
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.13", // wide_txfer
			".1.3.6.1.4.1."+enterpriseOID+".1.7.1.21" // cur_txwidth
		};

		return CHANNEL_ATTRIBUTES;
	}

	/**
	 * Empty suffix variant, giving LUN column roots suitable for a walk.
	 */
	public static String[] getLUNAttributes(String enterpriseOID)
	{
		return getLUNAttributes(enterpriseOID, "");
	}

	/**
	 * updateLUNState reads positions 0 to 4 as the channel, id, LUN number, mapped LD or LV id and
	 * partition index, in that order.
	 */
	public static String[] getLUNAttributes(String enterpriseOID, String index)
	{
		String[] LUN_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.5.1.2"+index, // LUN Chl No
			".1.3.6.1.4.1."+enterpriseOID+".1.5.1.3"+index, // LUN Id
			".1.3.6.1.4.1."+enterpriseOID+".1.5.1.4"+index, // LUN No
			".1.3.6.1.4.1."+enterpriseOID+".1.5.1.5"+index, // LUN mapped LD Id 
			".1.3.6.1.4.1."+enterpriseOID+".1.5.1.6"+index //LUN mapped Partition Idx 
		};

		return LUN_ATTRIBUTES;
	}

	/**
	 * Partition column roots without a row index, for walking the table.
	 */
	public static String[] getPartitionAttributes(String enterpriseOID)
	{
		String[] PARTITION_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.2", //Partition Ld Or Lv Id 
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.3", //Start Block 
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.4" //Partition Size 
		};

		return PARTITION_ATTRIBUTES;
	}

	/**
	 * Same three columns as the one argument form with the partition suffix appended, such as
	 * ".7"; updatePartitionDetails reads positions 0 and 2 from the reply.
	 */
	public static String[] getPartitionAttributes(String enterpriseOID, String partIndex)
	{
		String[] PARTITION_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.2"+partIndex, //Partition Ld Or Lv Id 
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.3"+partIndex, //Start Block 
			".1.3.6.1.4.1."+enterpriseOID+".1.4.1.4"+partIndex  //Partition Size 
		};

		return PARTITION_ATTRIBUTES;
	}

	/**
	 * Extended LUN mapping columns without an index; only a walk can use them, because no suffixed
	 * variant exists.
	 */
	public static String[] getExtendedLunAttributes(String enterpriseOID)
	{
		String[] EXTENDEDLUN_ATTRIBUTES =
		{
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.2",   //Group Name 
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.3",   //Host WWN Name 
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.4",   //Host WWN Mask 
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.5",   //Filter Type  
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.6",   //Map Status 
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.7",   //Access Mode  
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.8",   //Mapped Channel Number  
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.9",   //Mapped Channel Id  
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.10",  //Mapped LUN   
			".1.3.6.1.4.1."+enterpriseOID+".1.10.1.11"   //Mapped LD or LV Index
		};

		return EXTENDEDLUN_ATTRIBUTES;
	}

	/**
	 * Maps the controller memory type code to its label; any code outside 0 to 3, negative ones
	 * too, gives "Not Available".
	 */
	public static String getMemoryType(int type)
	{
		switch(type)
		{
			case 0: return "FPG";
			case 1: return "EDO";
			case 2: return "SDRAM";
			case 3: return "ECC SDRAM"; 
			default: return "Not Available";
		}
	}


	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getControllerMode(int controllerMode)
	{
		// Every key below is always set: toBitArray yields only 0 or 1 in each slot, so each
		// switch takes case 0 or case 1 and the default branches never run. Example: 0x00010101
		// sets bits 0, 8 and 16, giving WriteBackStatus Enabled, BatteryBackUp Supported and
		// LUNAssignByScsiID Supported, with the rest Disabled, Absent or Not Supported.
		Properties controllerModeProps = new Properties();
		// Bit n of the array is bit n of the integer, counted from the least significant end,
		// which is how the bit numbers below are meant.
		int[] bits = toBitArray(controllerMode);

		switch (bits[0]) 
		{
			case 0:
				controllerModeProps.setProperty("WriteBackStatus", "Disabled");
				break;
			case 1:
				controllerModeProps.setProperty("WriteBackStatus", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[1]) 
		{
			case 0:
				controllerModeProps.setProperty("MotorSpinUp", "Disabled");
				break;
			case 1:
				controllerModeProps.setProperty("MotorSpinUp", "Enabled");
				break;
			default:
				break;
		}
		// For bit value 1 the case runs on into the default branch, which only breaks, so the
		// Enabled value stays set.
		switch (bits[2]) 
		{
			case 0:
				controllerModeProps.setProperty("PowerUpScsiReset", "Disabled");
			break;
			case 1:
				controllerModeProps.setProperty("PowerUpScsiReset", "Enabled");
			default:
				break;
		}
		// Bits 3 to 7, 10, 11, 13 to 15 and 19 and up are not decoded here.
		switch (bits[8]) 
		{
			case 0:
				controllerModeProps.setProperty("BatteryBackUp", "Not Supported");
				break;
			case 1:
				controllerModeProps.setProperty("BatteryBackUp", "Supported");
				break;
			default:
				break;
		}
		switch (bits[9]) 
		{
			case 0:
				controllerModeProps.setProperty("BatteryBackUpPresent", "Absent");
				break;
			case 1:
				controllerModeProps.setProperty("BatteryBackUpPresent", "Present");
				break;
			default:
				break;
		}
		switch (bits[12]) 
		{
			case 0:
				controllerModeProps.setProperty("ECCFunction", "Disabled");
				break;
			case 1:
				controllerModeProps.setProperty("ECCFunction", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[16]) 
		{
			case 0:
				controllerModeProps.setProperty("LUNAssignByScsiID", "Not Supported");
				break;
			case 1:
				controllerModeProps.setProperty("LUNAssignByScsiID", "Supported");
				break;
			default:
				break;
		}
		// Written as an if chain rather than a switch, but it gives the same result: 1 maps to
		// Supported, 0 to Not Supported.
		if(bits[17] == 1) 
		{
			controllerModeProps.setProperty("SupportSCSILUN", "Supported");
		}
		else 
		{
			if(bits[17] == 0) 
			{
				controllerModeProps.setProperty("SupportSCSILUN", "Not Supported");
			}
		}
		switch (bits[18]) 
		{
			case 0:
				controllerModeProps.setProperty("SpanningLogicalDrive", "Not Supported");
				break;
			case 1:
				controllerModeProps.setProperty("SpanningLogicalDrive", "Supported");
				break;
			default:
				break;
		}
		return controllerModeProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getCacheMode(int cacheMode)
	{
		// Only bit 0, the write policy, and bit 8, the optimisation choice, are read; for example
		// 0x101 gives WriteBackStatus Enabled and CacheOptimizationOption Large/Sequential I/Os.
		Properties cacheModeProps = new Properties();
		int[] bits = toBitArray(cacheMode);

		switch (bits[0]) 
		{
			case 0:
				cacheModeProps.setProperty("WriteBackStatus", "Disabled");
				break;
			case 1:
				cacheModeProps.setProperty("WriteBackStatus", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[8]) 
		{
			case 0:
				cacheModeProps.setProperty("CacheOptimizationOption", "Small/Random I/Os");
				break;
			case 1:
				cacheModeProps.setProperty("CacheOptimizationOption", "Large/Sequential I/Os");
				break;
			default:
				break;
		}
		return cacheModeProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static int getCacheBlockSize(int cacheSize)
	{
		// Returns the low four bits as a number from 0 to 15; for example 0x1A gives 10, and
		// higher bits are ignored.
		int cacheSizeIdx = 0;
		int[] bits = toBitArray(cacheSize);

		// The switch selector is the constant 0, so the case 0 branch always runs and the default
		// is never reached.
		switch (0) 
		{
			case 0:
				cacheSizeIdx = (bits[0]*1) + (bits[1]*2) + (bits[2]*4) + (bits[3]*8);
				break;
			default:
				break;
		}
		return cacheSizeIdx;
	}


	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getWriteVerifyMode(int writeVerifyMode)
	{
		// Reads bits 0, 1 and 2, one flag for each kind of write (normal, initialization,
		// rebuild); each key is always present as Enabled or Disabled.
		Properties writeVerifyModeProps = new Properties();
		int[] bits = toBitArray(writeVerifyMode);

		switch (bits[0]) 
		{
			case 0:
				writeVerifyModeProps.setProperty("WriteVerifyonNormalWrites", "Disabled");
				break;
			case 1:
				writeVerifyModeProps.setProperty("WriteVerifyonNormalWrites", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[1]) 
		{
			case 0:
				writeVerifyModeProps.setProperty("WriteVerifyonInitializationWrites", "Disabled");
					break;
			case 1:
				writeVerifyModeProps.setProperty("WriteVerifyonInitializationWrites", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[2]) 
		{
			case 0:
				writeVerifyModeProps.setProperty("WriteVerifyonRebuildWrites", "Disabled");
				break;
			case 1:
				writeVerifyModeProps.setProperty("WriteVerifyonRebuildWrites", "Enabled");
				break;
			default:
				break;
		}
		return writeVerifyModeProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getDriveSideInterfaceMode(int driveSideMode)
	{
		// Bits 0 and 1 are single flags, bits 16 and 17 together form the SMART mode, and bit 18
		// is the global spare flag. Example: 0x00020003 sets bits 0, 1 and 17, giving MotorSpinUp
		// and PowerUpScsiReset Enabled, SMART "Clone Drive and Keep Drive Cloned" and
		// AutoAssignGlobalSpare Disabled.
		Properties driveSideInterfaceProps = new Properties();
		int[] bits = toBitArray(driveSideMode);

		switch (bits[0]) 
		{
			case 0:
				driveSideInterfaceProps.setProperty("MotorSpinUp", "Disabled");
				break;
			case 1:
				driveSideInterfaceProps.setProperty("MotorSpinUp", "Enabled");
				break;
			default:
				break;
		}
		switch (bits[1]) 
		{
			case 0:
				driveSideInterfaceProps.setProperty("PowerUpScsiReset", "Disabled");
				break;
			case 1:
				driveSideInterfaceProps.setProperty("PowerUpScsiReset", "Enabled");
				break;
			default:
				break;
		}
		// Bit 17 is the high bit of this two-bit field, so bit 17 alone gives 2, bit 16 alone
		// gives 1, and both give 3, and each of the four values has a label.
		int value =  (bits[17]*2) + (bits[16]*1);
		switch (value) 
		{
			case 0:
				driveSideInterfaceProps.setProperty("SMART", "Disabled");
				break;
			case 1:
				driveSideInterfaceProps.setProperty("SMART", "Detect Only");
				break;
			case 2:
				driveSideInterfaceProps.setProperty("SMART", "Clone Drive and Keep Drive Cloned");
				break;
			case 3:
				driveSideInterfaceProps.setProperty("SMART", "Clone Drive and Replace when Cloning Complete");
				break;
			default:
				break;
		}
		switch (bits[18]) 
		{
			case 0:
				driveSideInterfaceProps.setProperty("AutoAssignGlobalSpare", "Disabled");
				break;
			case 1:
				driveSideInterfaceProps.setProperty("AutoAssignGlobalSpare", "Enabled");
				break;
			default:
				break;
		}
		return driveSideInterfaceProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : No
	 *	Converting from LSB to MSB	
	 */
	public static String getRebuildPriority(int rebuildPriority)
	{
		// The raw value is the priority itself, not a bit field; anything outside 0 to 3 falls
		// through the switch to "Not Available".
		switch (rebuildPriority) 
		{
			case 0: return "Low";
			case 1: return "Normal";
			case 2: return "Improved";
			case 3: return "High";
		}
		return "Not Available";
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getRedundantControllerConfig(int redCtlrConfig)
	{
		// Returns one key, RedundantControllerFunctionality, in every path.
		Properties redundantCtlrProps = new Properties();
		// 255 is checked first because its low two bits would otherwise decode as 3, "Auto
		// configure mode".
		if (redCtlrConfig == 255)
		{
			redundantCtlrProps.setProperty("RedundantControllerFunctionality", "Not Supported");
			return redundantCtlrProps;      
		}
		int[] bits = toBitArray(redCtlrConfig);

		// Only bits 0 and 1 count; for example 2 gives "Enabled as Secondary" and 6 also gives it,
		// because bit 2 is ignored.
		int value =  (bits[0]*1) + (bits[1]*2);

		switch (value) 
		{
			case 0:
				redundantCtlrProps.setProperty("RedundantControllerFunctionality", "Disabled");
				break;
			case 1:
				redundantCtlrProps.setProperty("RedundantControllerFunctionality", "Enabled as Primary");
				break;
			case 2:
				redundantCtlrProps.setProperty("RedundantControllerFunctionality", "Enabled as Secondary");
				break;
			case 3:
				redundantCtlrProps.setProperty("RedundantControllerFunctionality", "Auto configure mode");
				break;
			default:
				break;
		}
		return redundantCtlrProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getRedundantControllerMode(int redCtlrMode)
	{
		// Reads bits 0, 1, 2 and 15 as independent flags, so all four keys are always present.
		Properties redCtlrModeProps = new Properties();
		int[] bits = toBitArray(redCtlrMode);


		switch (bits[0]) 
		{
			case 0:
				redCtlrModeProps.setProperty("CacheSync", "Not Synchronized");
				break;
			case 1:
				redCtlrModeProps.setProperty("CacheSync", "Synchronized");
				break;
			default:
				break;
		}
		switch (bits[1]) 
		{
			case 0:
				redCtlrModeProps.setProperty("HostChannelFailoverMode", "Shared Host Bus");
				break;
			case 1:
				redCtlrModeProps.setProperty("HostChannelFailoverMode", "Independent Host Bus");
				break;
			default:
				break;
		}
		switch (bits[2]) 
		{
			case 0:
				redCtlrModeProps.setProperty("RedundantMode", "Local Redundant");
				break;
			case 1:
				redCtlrModeProps.setProperty("RedundantMode", "Remote Redundant");
				break;
			default:
				break;
		}
		switch (bits[15]) 
		{
			case 0:
				redCtlrModeProps.setProperty("SecondaryRS232Port", "Disabled");
				break;
			case 1:
				redCtlrModeProps.setProperty("SecondaryRS232Port", "Enabled");
				break;
			default:
				break;
		}
		return redCtlrModeProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getRedundantControllerStatus(int redCtlrStatus)
	{
		// The low six bits hold a status code and bits 6 and 7 hold the original and current role.
		// Example: 0x92 (146) has low bits 18, so Enabled; bit 7 is set, so the current role is
		// Secondary; bit 6 is clear, so the original role is Primary.
		Properties redCtlrStatusProps = new Properties();
		int[] bits = toBitArray(redCtlrStatus);
		// The sum rebuilds the value of bits 0 to 5, the same as value & 63, so the result lies
		// between 0 and 63.
		int value = (bits[0]*1) + (bits[1]*2) + (bits[2]*4) + (bits[3]*8) + (bits[4]*16) + (bits[5]*32);

		switch (value) 
		{
			case 0:
				redCtlrStatusProps.setProperty("CurrentStatus", "Inactive");
				break;
			case 1:
				redCtlrStatusProps.setProperty("CurrentStatus", "Scanning");
				break;
			case 17:
				redCtlrStatusProps.setProperty("CurrentStatus", "Detected");
				break;
			case 18:
				redCtlrStatusProps.setProperty("CurrentStatus", "Enabled");
				break;
			case 63:
				redCtlrStatusProps.setProperty("CurrentStatus", "Controller Failed");
				break;
			default:
				redCtlrStatusProps.setProperty("CurrentStatus", "Not Available");
				break;
		}

		// Both role keys are always set, and a clear bit means Primary.
		if(bits[6] == 1)
		{
			redCtlrStatusProps.setProperty("OriginalControllerRole", "Secondary");
		}
		else 
		{
			redCtlrStatusProps.setProperty("OriginalControllerRole", "Primary");
		}
		if(bits[7] == 1)
		{
			redCtlrStatusProps.setProperty("CurrentControllerRole", "Secondary");
		}
		else 
		{
			redCtlrStatusProps.setProperty("CurrentControllerRole", "Primary");
		}
		return redCtlrStatusProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static int getRedundantControllerSeverity(int value)
	{               
		// Uses the same six-bit status field as getRedundantControllerStatus, so the two methods
		// agree on what code 18 or 63 is.
		int[] statusArr = toBitArray(value);
		int statusValue = (statusArr[0]*1) + (statusArr[1]*2) + (statusArr[2]*4) + (statusArr[3]*8) 
					+ (statusArr[4]*16) + (statusArr[5]*32);

		// Only the Enabled and Controller Failed codes have a severity; every other code, Scanning
		// and Detected among them, gives -1.
		switch (statusValue) 
		{
			case 18:  // Enabled
				return 5;
			case 63:  // ControllerFailed
				return 1;
			default:
				return -1;
		}
	}

	/**
	 * Only 0 is RS-232; any other value, negative ones too, is reported as "Fibre/Scsi".
	 */
	public static String getRedundantControllerCommType(int redCtlrCommType)
	{
		if (redCtlrCommType == 0)
			return "RS-232";
		else
			return "Fibre/Scsi";
	}

	/** 
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : No
	 *	Converting from LSB to MSB	
	 */
	public static String getLogicalDeviceType(int deviceType)
	{
		// Maps the device type code to a name; codes 7 and 12 to 16, and any others not listed,
		// give "Not Available".
		switch (deviceType) 
		{
			case 1: 
				return "PowerSupply";
			case 2:
				return "Fan";
			case 3: 
				return "TemperatureSensors";
			case 4: 
				return "UPS";
			case 5:
				return "VoltageSensors";
			case 6: 
				return "CurrentSensors";
			case 8: 
				return "TemperatureOutofRangeFlags";
			case 9:
				return "Door";
			case 10:
				return "Speaker";
			case 11: 
				return "Battery-backupbattery";
			case 17:
				return "SlotStates";
			default: 
				return "Not Available";
		}
	}

	/** 
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static String getLogicalDeviceStatus(int logicalDeviceStatus, int deviceType)
	{
		// This text is returned for 255, for unknown device types, and for field values that no
		// branch below matches.
		String deviceStatus = "Status Unknown";

		// 255 is treated as no reading at all and is tested before any bit, so its set bit 7 never
		// yields "Not Present".
		if (logicalDeviceStatus == 255) 
		{
			return deviceStatus;
		}

		// The checks below run in a fixed order: bit 7 (absent), then bit 6 (off), then bit 0
		// (fault). The first match wins, so an absent device that also has bit 0 set is reported
		// as "Not Present".
		int[] bits = toBitArray(logicalDeviceStatus);
		if (bits[7] == 1)
		{
			return "Not Present";
		}
		if (bits[6] == 1)
		{
			return "Off";
		}
		if (bits[0] == 1)
		{
			return "Malfunctioning";
		}
		/** deviceType 1 - PowerSupply 2 - Fan */
		else if ((deviceType == 1) || (deviceType == 2))
		{
			// Only reached when bit 0 is clear, so power supplies and fans with no fault always
			// give "Functioning normally".
			if (bits[0] == 0)
			{
				return "Functioning normally";
			}
		}
		/** Temperature Status */
		else if (deviceType == 3)
		{
			// Bits 1 to 3 form a three-bit code. Example: status 0x06 sets bits 1 and 2, giving 3,
			// "Hot temperature warning". Codes 1, 6 and 7 match no case and end as "Status
			// Unknown".
			int value =  (bits[1]*1) + (bits[2]*2) + (bits[3]*4);
			switch (value) 
			{
				case 0:
					return "Temperature within safe range";
				case 2:
					return "Cold temperature warning";
				case 3:
					return "Hot temperature warning";
				case 4:
					return "Cold temperature limit exceeded";
				case 5:
					return "Hot temperature limit exceeded";
			} //end switch
		} 
		/** UPS Status */
		else if (deviceType == 4)
		{
			// For UPS devices bit 1 is tested first; only when it is clear do bits 2 and 3 choose
			// the charge level, so 0x08 gives value 2, "Battery charge critically low".
			int value = (bits[2]*1) + (bits[3]*2);

			if (bits[1] == 1)
			{
				return "Power not present";
			}
			else
			{
				switch (value)     
				{
				case 0:
					return "Battery fully charged";
				case 1:
					return "Battery not fully charged";
				case 2:
					return "Battery charge critically low";
				case 3:
					return "Battery completely drained";
				}
			}
		} 
		/** Voltage status */
		else if (deviceType == 5)
		{
			// Same three-bit layout as the temperature branch, with the same codes left unmatched
			// (1, 6 and 7).
			int value =  (bits[1]*1) + (bits[2]*2) + (bits[3]*4);
			switch (value)
			{
				case 0:
					return "Voltage within acceptable range";
				case 2:
					return "Low voltage warning";
				case 3:
					return "High voltage warning";
				case 4:
					return "Low voltage limit exceeded";
				case 5:
					return "Hot voltage limit exceeded";
			}
		} 
		/** Get Current status */
		else if (deviceType == 6)
		{
			// Only codes 0, 3 and 5 have a text; the rest give "Status Unknown".
			int value =  (bits[1]*1) + (bits[2]*2) + (bits[3]*4);
			switch (value)
			{
				case 0:
					return "Current within acceptable range";
				case 3:
					return "Over current warning";
				case 5:
					return "Over current limit exceeded";
			}
		} 
		/** Door Status */
		else if ((deviceType == 9) && (bits[0] == 0))
		{
			// By this point bit 0 is already known to be clear, since a set bit 0 returned
			// earlier, so type 9 always gives "Door OK".
			return "Door OK";
		}
		/** Speaker Status */
		else if ((deviceType == 10) && (bits[0] == 0))
		{
			return "Functioning normally";
		}
		/** Battery-backupbattery Status */
		else if (deviceType == 11)
		{
			// Mirrors the UPS branch, except that bit 1 means the battery is not charging rather
			// than that power is missing.
			int value = (bits[2]*1) + (bits[3]*2);

			if (bits[1] == 1)
			{
				return "Charging Off";
			}
			else
			{
				switch (value)     
				{                
				case 0:
					return "Battery fully charged";
				case 1:
					return "Battery not fully charged";
				case 2:
					return "Battery charge critically low";
				case 3:
					return "Battery completely drained";
				}
			}
		}
		// Types 7, 8 and 17 and any type without a branch end here.
		return deviceStatus;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static int getLogicalDeviceSeverity(int logicalDevStatus, int devType)
	{
		// Computes severities with the same bit order as getLogicalDeviceStatus (absent, off,
		// fault, then per-type field), so the text and the severity for one reading come from the
		// same field.
		int[] bits = toBitArray(logicalDevStatus);

		// Device status of 255(hex=FF) implies invalid value
		if ((logicalDevStatus == 255) || (bits[7] == 1))
		{
			// 255 already has bit 7 set, so both conditions lead to the same result 5.
			return 5;
		}
		if (bits[6] == 1)      // Device Off
		{
			return 6; 
		}
		if (bits[0] == 1)      // Device Malfunctioning
		{
			return 3;      
		}
		// Temperature and voltage share one table: 0 gives 5, the warning codes 2 and 3 give 4,
		// and the limit codes 4 and 5 give 1.
		if ((devType == 3) || (devType == 5))
		{
			int value =  (bits[1]*1) + (bits[2]*2) + (bits[3]*4);
			switch (value)  
			{           
				case 0:        return 5;
				case 2:        return 4;
				case 3:        return 4;
				case 4:        return 1;
				case 5:        return 1;
			}
		} 
		else if ((devType == 4) || (devType == 11))
		{
			// UPS and backup battery share this table, keyed on bits 2 and 3 only; bit 1, which
			// the status text reports as power missing or charging off, does not change the
			// severity. Example: 0x08 gives value 2 and severity 2.
			int value =  (bits[2]*1) + (bits[3]*2);
			switch (value) 
			{           
				case 0:        return 5;
				case 1:        return 6;
				case 2:        return 2;
				case 3:        return 2;
			}
		} 
		else if (devType == 6)
		{
			// Only codes 0, 3 and 5 of the current sensor have their own severity; other codes
			// fall through to the final 5.
			int value =  (bits[1]*1) + (bits[2]*2) + (bits[3]*4);
			switch (value)  
			{           
				case 0:        return 5;
				case 3:        return 4;
				case 5:        return 1;
			}
		}  
 		// Reached for device types without a table and for codes a table does not list.
 		return 5;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getLogicalDriveOpModes(int logicalDriveOpModes)
	{
		// Both keys are always set: RaidLevel from the low four bits and LogicalDriveAssignment
		// from bit 7. Example: 0x86 gives low bits 6, "RAID 5", and bit 7 set, "Secondary
		// Controller".
		Properties logicalDriveProps = new Properties();
		int[] bits = toBitArray(logicalDriveOpModes);
		// Rebuilds bits 0 to 3 as a number from 0 to 15; values 7 to 14 fall to "Not Available".
		int value = (bits[3]*8) + (bits[2]*4) + (bits[1]*2) + (bits[0]*1);

		switch (value) 
		{
			case 0: 
			logicalDriveProps.setProperty("RaidLevel", "Single Drive");
			break;
			case 1: 
			logicalDriveProps.setProperty("RaidLevel", "NON RAID");
			break;
			case 2: 
			logicalDriveProps.setProperty("RaidLevel", "RAID 0");
			break;
			case 3: 
			logicalDriveProps.setProperty("RaidLevel", "RAID 1");
			break;
			case 4: 
			logicalDriveProps.setProperty("RaidLevel", "RAID 3");
			break;
			case 5: 
			logicalDriveProps.setProperty("RaidLevel", "RAID 4");
			break;
			case 6: 
			logicalDriveProps.setProperty("RaidLevel", "RAID 5");
			break;
			case 15: 
			logicalDriveProps.setProperty("RaidLevel", "NOT DEFINED");
			break;
			default: 
			logicalDriveProps.setProperty("RaidLevel", "Not Available");
			break;
		}
		if(bits[7] == 0)
		{
			logicalDriveProps.setProperty("LogicalDriveAssignment", "Primary Controller");
		}
		else 
		{
			logicalDriveProps.setProperty("LogicalDriveAssignment", "Secondary Controller");
		}
		return logicalDriveProps;
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static String getLogicalDriveStatus(int logicalDriveStatus)
	{
		/**
	 	 * Converting to Binary format for finding out whether Logical Drive Status
	 	 * is 0(Good) or 6 (Incomplete) or 7(Drive Missing)
	 	 */
		int[] bits = toBitArray(logicalDriveStatus);
		// Only bits 0 to 2 enter the value, so it lies between 0 and 7; for example 0x83 gives 3,
		// "Degraded".
		int value = (bits[0]*1) + (bits[1]*2) + (bits[2]*4);

		switch (value) 
		{
			case 0:
				return "Good";
			case 1:
				return "Rebuilding";
			case 2:
				return "Initializing";
			case 3:
				return "Degraded";
			case 4:
				return "Dead";
			case 5:
				return "Invalid";
			case 6:
				return "Incomplete";
			case 7:
				return "DriveMissing";
			default:
				if(bits[7] == 1)
				{
					return "OFFLINE";
				}
				else 
				{
					return "ONLINE";
				}
		}
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static String getLogicalDriveState(int logicalDriveState)
	{
		// The bits are checked in priority order 0, 1, 2, 6, so a value with both bit 0 and bit 1
		// set, such as 0x03, reports rebuilding rather than expanding.
		int[] bits = toBitArray(logicalDriveState);

		if(bits[0] == 1)
		{
			return "Rebuilding or Checking/Updating LogicalDrive Parity";
		}
		if(bits[1] == 1)
		{
			return "Expanding Logical Drive";
		}
		if(bits[2] == 1)
		{
			return "Adding Scsi Drive";
		}
		if(bits[6] == 1)
		{
			return "Adding Scsi Drive Operation Paused";
		}
		// Returned when none of bits 0, 1, 2 and 6 is set, whatever the other bits hold.
		return "Good";
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static int getLogicalDriveSeverity(int logicalDriveStatus) 
	{
		// Decodes the same three-bit field as getLogicalDriveStatus: Good gives 5, Degraded 4 and
		// Dead 1.
		int[] bits = toBitArray(logicalDriveStatus);
		int value = (bits[0]*1) + (bits[1]*2) + (bits[2]*4);

		switch(value) 
		{
			case 0: 
				return 5; // Good
			case 3: 
				return 4; // Degraded
			case 4: 
				return 1; // Dead
			default: 
			// For any other code, bit 7 set gives 1; otherwise control reaches the -1 below, which
			// updateLogicalDriveState treats as "raise no event".
			if(bits[7] == 1)
			{
				return 1;                     
			}
		}
		return -1;
	}

	/**
	 * Only bit 7 is read; the rest of the mode value is ignored.
	 */
	public static String getLogicalVolumeOpModes(int logicalVolumeOpModes)
	{
		int[] bits = toBitArray(logicalVolumeOpModes);

		if(bits[7] == 0)
		{
			return "Logical Volume assigned to Primary Controller";
		}
		else 
		{
			return "Logical Volume assigned to Secondary Controller";
		}
	}

	/**
	 * The whole value is a code, not a bit field.
	 */
	public static String getHDDStatus(int hddStatus) 
	{
		switch (hddStatus) 
		{
			case 0:
				return "New Drive";
			case 1:
				return "On-line Drive";
			case 2:
				return "Used Drive";
			case 3:
				return "Spare Drive";
			case 4:
				return "Drive Initialization in progress";
			case 5:
				return "Drive Rebuild in progress";
			case 6:
				return "Add Drive to Logical Drive in progress";
			case 9:
				return "Global Spare Drive";
			case 17:
				return "Drive is in process of cloning another drive";
			case 18:
				return "Drive is a valid clone of another drive";
			case 19:
				return "Drive is in process of copying another drive";
			case 63:
				return "Drive Absent";
			case 252:
				return "Missing Global Spare Drive";
			case 253:
				return "Missing Spare Drive";
			case 254:
				return "Missing Drive";
			case 255:
				return "Failed Drive";
			// Any unlisted code, such as 7 or 8, is reported as "Online Drive" and not as unknown.
			default:
				return "Online Drive";
		}
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static String getHDDState(int hddState)
	{
		// Only bit 7 decides, so 0x80 and 0xFF both give OFFLINE.
		int[] bits = toBitArray(hddState);

		if(bits[7] == 1)
			return "OFFLINE";
		else 
			return "ONLINE";
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static int getHDDSeverity(int hddState) 
	{
		// Same bit as getHDDState: OFFLINE gives 4 and ONLINE gives 5.
		int[] bits = toBitArray(hddState);
		if(bits[7] == 1) 
			return 4;
		else 
			return 5;
	}

	/**
	 * The id argument is not used; only the status text decides the result.
	 */
	public static String getHDDLdId(int hddLdId, String hddStatus)
	{
		// The match is exact apart from case, so "Global Spare Drive" (code 9 in getHDDStatus)
		// does not match and gives the "not belong" text. A null status throws.
		if(hddStatus.equalsIgnoreCase("Spare Drive")) 
			return "Global Spare";
		else
			return "Currently not belong to Logical Drive";
	}

	/**
	 * Only 1 is wide; 0 and every other value are narrow.
	 */
	public static String getHDDDatawidth(int datawidth)
	{
		if (datawidth == 1)
			return "Wide";
		else  
			return "Narrow";
	}

	/**
	 * Codes with no label give "Not Defined"; note that the label for code 2 is upper case
	 * "FIBRE".
	 */
	public static String getChannelType(int channelType)
	{
		switch (channelType)
		{  
			case 0: 
				return "SCSI";
			case 1:
				return "PCI";
			case 2:
				return "FIBRE";
			case 3:
				return "IDE";
			case 17:
				return "Network-IO-Lan";
			case 64:
				return "Fixed redundant communication channel";
			default:
				return "Not Defined";
		}
	}

	/**
	 * Long Integer Values which needs to be decoded in hex format : 
	 *      Converting to Binary : Yes
	 *	Converting from LSB to MSB	
	 */
	public static Properties getChannelModeProps(int channelMode)
	{
		// Switches without a default are fine here, because each bit slot holds only 0 or 1. The
		// bit 0 switch must run before the bit 9 switch, which reads the ChannelMode value it
		// sets.
		Properties channelProps = new Properties();

		int[] bits = toBitArray(channelMode);

		switch (bits[0]) 
		{
			case 0:
				channelProps.setProperty("ChannelMode", "Drive Mode");
				break;
			case 1:
				channelProps.setProperty("ChannelMode", "Host Mode");
				break;
		}
		switch (bits[1]) 
		{
			case 0:
				channelProps.setProperty("ChannelScsiTermination", "Disabled");
				break;
			case 1:
				channelProps.setProperty("ChannelScsiTermination", "Enabled");
				break;
		}
		switch (bits[2]) 
		{
			case 0:
				channelProps.setProperty("ScsiParity", "Disabled");
				break;
			case 1:
				channelProps.setProperty("ScsiParity", "Enabled");
				break;
		}
		switch (bits[3]) 
		{
			case 0:
				channelProps.setProperty("SupportLUN", "Disabled");
				break;
			case 1:
				channelProps.setProperty("SupportLUN", "Enabled");
				break;
		}
		switch (bits[8]) 
		{
			case 0:
				channelProps.setProperty("SupportsRCC", "Not Supported");
				break;
			case 1:
				channelProps.setProperty("SupportsRCC", "Supported");
				break;
		}
		// With bit 9 clear the text depends on ChannelMode from bit 0: host mode gives a dedicated
		// RCC channel, drive mode gives multiplexed transactions. ChannelMode is always set by
		// then, so one of the two always applies.
		switch (bits[9]) 
		{
			case 0:
				if(channelProps.getProperty("ChannelMode")!=null &&
					channelProps.getProperty("ChannelMode").equalsIgnoreCase("Host Mode"))
				{
					channelProps.setProperty("RCCEnable", "Dedicated RCC Channel");
				}
				else if(channelProps.getProperty("ChannelMode")!=null &&
					channelProps.getProperty("ChannelMode").equalsIgnoreCase("Drive Mode"))
				{
					channelProps.setProperty("RCCEnable", "RCC Transactions multiplexed");
				}
			break;
			case 1:
			channelProps.setProperty("RCCEnable", "Enabled");
			break;
		}
		switch (bits[12]) 
		{
			case 0:
				channelProps.setProperty("ShelfStatusInput", "Disabled");
				break;
			case 1:
				channelProps.setProperty("ShelfStatusInput", "Enabled");
				break;
		}
		switch (bits[13]) 
		{
			case 0:
				channelProps.setProperty("SwapStatusInput", "Disabled");
				break;
			case 1:
				channelProps.setProperty("SwapStatusInput", "Enabled");
				break;
		}
		switch (bits[14]) 
		{
			case 0:
				channelProps.setProperty("DriveFailureStatusOutput", "Disabled");
				break;
			case 1:
			channelProps.setProperty("DriveFailureStatusOutput", "Enabled");
			break;
		}
		return channelProps;
	}

	/**
	 * Same mapping as getHDDDatawidth, except that it is written as a switch: only 1 means wide.
	 */
	public static String getChannelWidth(int channelWidth)
	{
		switch(channelWidth)
		{
			case 0:	
				return "Narrow";
			case 1: 
				return "Wide";
			default:
				return "Narrow"; 
		}
	}

	/**
	 * Compares without case, so the "FIBRE" text from getChannelType matches; on such channels 127
	 * is rewritten as 0 and every other id passes through.
	 */
	public static int getChannelPId(int channelPId, String channelType )
	{
		if (channelType.equalsIgnoreCase("Fibre"))
		{
			if(channelPId == 127) 
				channelPId = 0;
		} 
		return channelPId;
	}

	/**
	 * Like getChannelPId, but both 127 and 255 become 0 on fibre channels.
	 */
	public static int getChannelSId(int channelSId, String channelType)
	{
		if (channelType.equalsIgnoreCase("Fibre"))     
		{
			if(channelSId == 127 || channelSId == 255) 
				channelSId = 0;
		} 
		return channelSId;
	}

	/**
	 * Builds one InfortrendRaidControllerSystemInfo row and adds it to the given DataObject.
	 * Nothing is written to the database here, because the caller must persist the DataObject, as
	 * updateLogicalDriveState does with DataAccess.add.
	 */
	public static void addInfortrendRaidControllerSystemInfoRow(DataObject raidObject, Object raidControllerId, String cpuType, 
						int cacheSize, String memoryType, int brEngineerVersion, String controllerName, 
						String writeBackStatus, String motorSpinUp, String powerUpScsiReset,
						String batteryBackup, String rccFunction, String lunAssignment, String supportScsiLun,
						String spanningLd,	String controllerId) throws Exception
	{
		// Column names are passed as strings, so a misspelled name only fails when Row.set runs.
		Row raidControllerSystemInfoRow = new Row("InfortrendRaidControllerSystemInfo");
		raidControllerSystemInfoRow.set("DEVICE_ID", raidControllerId);
		raidControllerSystemInfoRow.set("CPU_TYPE", cpuType);
		// The int arguments are boxed because Row.set takes objects; the string arguments are
		// stored as given.
		raidControllerSystemInfoRow.set("CACHE_SIZE", new Integer(cacheSize));
		raidControllerSystemInfoRow.set("MEMORY_TYPE", memoryType);
		raidControllerSystemInfoRow.set("BR_ENGINEER_VERSION", new Integer(brEngineerVersion));
		raidControllerSystemInfoRow.set("CONTROLLER_NAME", controllerName);
		raidControllerSystemInfoRow.set("WRITE_BACK_STATUS", writeBackStatus);
		raidControllerSystemInfoRow.set("MOTOR_SPINUP", motorSpinUp);
		raidControllerSystemInfoRow.set("POWERUP_SCSIRESET", powerUpScsiReset);
		raidControllerSystemInfoRow.set("BATTERY_BACKUP", batteryBackup);
		raidControllerSystemInfoRow.set("RCC", rccFunction);
		raidControllerSystemInfoRow.set("LUN_ASSIGNMENT", lunAssignment);
		raidControllerSystemInfoRow.set("SUPPORT_SCSILUN", supportScsiLun);
		raidControllerSystemInfoRow.set("SPANNING_LD", spanningLd);
		raidControllerSystemInfoRow.set("CONTROLLER_ID", controllerId);
		raidObject.addRow(raidControllerSystemInfoRow);
	}

	/**
	 * Adds one cache information row to the caller's DataObject; the block size arrives as a long
	 * and is stored as a Long.
	 */
	public static void addInfortrendRaidControllerCacheInfoRow(DataObject raidObject, Object raidControllerId, String writeBackStatus,
										String cacheOptimization, long cacheBlockSize,
										String cacheTotal, String cacheDirty) throws Exception
	{
		Row raidControllerCacheInfoRow = new Row("InfortrendRaidControllerCacheInfo");
		raidControllerCacheInfoRow.set("DEVICE_ID", raidControllerId);
		raidControllerCacheInfoRow.set("WRITE_MODE_STATUS", writeBackStatus);
		raidControllerCacheInfoRow.set("CACHE_OPTIMIZATION", cacheOptimization);
		raidControllerCacheInfoRow.set("CACHE_BLOCKSIZE", new Long(cacheBlockSize));
		raidControllerCacheInfoRow.set("CACHE_TOTALBLOCKS", cacheTotal);
		raidControllerCacheInfoRow.set("CACHE_DIRTYBLOCKS", cacheDirty);
		raidObject.addRow(raidControllerCacheInfoRow);
	}

	/**
	 * Stores the four rebuild priority values and the three write-verify flags as text;
	 * getRebuildPriority and getWriteVerifyMode give matching labels.
	 */
	public static void addInfortrendRaidControllerDiskArrayParamsRow(DataObject raidObject,
							Object raidControllerId, String maxRebuildPriorityIdx, String minRebuildPriorityIdx,
							String defRebuildPriorityIdx, String curRebuildPriorityIdx, String writeVerifyOnNormalWrites,
							String writeVerifyOnInitializationWrites, String writeVerifyOnRebuildWrites) throws Exception
	{
		Row raidControllerDiskArrayParams = new Row("InfortrendRaidControllerDiskArrayParams");
		raidControllerDiskArrayParams.set("DEVICE_ID", raidControllerId);
		raidControllerDiskArrayParams.set("MAX_REBUILD_PRIORITY_INDEX", maxRebuildPriorityIdx);
		raidControllerDiskArrayParams.set("MIN_REBUILD_PRIORITY_INDEX", minRebuildPriorityIdx);
		raidControllerDiskArrayParams.set("DEF_REBUILD_PRIORITY_INDEX", defRebuildPriorityIdx);
		raidControllerDiskArrayParams.set("CUR_REBUILD_PRIORITY_INDEX", curRebuildPriorityIdx);
		raidControllerDiskArrayParams.set("WRITEVERIFY_NORMALWRITES", writeVerifyOnNormalWrites);
		raidControllerDiskArrayParams.set("WRITEVERIFY_INITIALIZATIONWRITES", writeVerifyOnInitializationWrites);
		raidControllerDiskArrayParams.set("WRITEVERIFY_REBUILDWRITES", writeVerifyOnRebuildWrites);
		raidObject.addRow(raidControllerDiskArrayParams);
	}

	/**
	 * Queued IO counts and LUN numbers are stored as strings here; updateRaidControllerHostSide
	 * later rewrites only the two current values.
	 */
	public static void addInfortrendRaidControllerHostSideRow(DataObject raidObject, 
							Object raidControllerId, String maxQueuedIOCount, String minQueuedIOCount,
							String defQueuedIOCount, String curQueuedIOCount, String maxLunNum,
							String minLunNum, String defLunNum, String curLunNum) throws Exception
	{
		Row raidControllerHostSide = new Row("InfortrendRaidControllerHostSide");
		raidControllerHostSide.set("DEVICE_ID", raidControllerId);
		raidControllerHostSide.set("MAX_QUEUED_IOCOUNT", maxQueuedIOCount);
		raidControllerHostSide.set("MIN_QUEUED_IOCOUNT", minQueuedIOCount);
		raidControllerHostSide.set("DEF_QUEUED_IOCOUNT", defQueuedIOCount);
		raidControllerHostSide.set("CUR_QUEUED_IOCOUNT", curQueuedIOCount);
		raidControllerHostSide.set("MAX_LUN_NUM", maxLunNum);
		raidControllerHostSide.set("MIN_LUN_NUM", minLunNum);
		raidControllerHostSide.set("DEF_LUN_NUM", defLunNum);
		raidControllerHostSide.set("CUR_LUN_NUM", curLunNum);
		raidObject.addRow(raidControllerHostSide);
	}

	/**
	 * Builds the drive-side row: text flags from getDriveSideInterfaceMode, delay, timeout and
	 * period values as Integers, and the tag counts as strings; updateRaidControllerDriveSide
	 * later changes only CUR_TAG_COUNT.
	 */
	public static void addInfortrendRaidControllerDriveSideRow(DataObject raidObject,
							Object raidControllerId, String motorSpinUp, String powerUpScsiReset, 
							String smartMode, String globalSpareAutoAssign, int maxAccessDelayTime,
							int minAccessDelayTime, int defAccessDelayTime, int curAccessDelayTime, String maxTagCount, 
							String minTagCount, String defTagCount, String curTagCount, int defIOTimeout,
							int curIOTimeout, int defDrvChkPeriod, int curDrvChkPeriod, int defSaftePollingPeriod,
							int curSaftePollingPeriod, int defAutoDetectPeriod, int curAutoDetectPeriod) throws Exception
	{
		Row raidControllerDriveSide = new Row("InfortrendRaidControllerDriveSide");  
		raidControllerDriveSide.set("DEVICE_ID", raidControllerId);
		raidControllerDriveSide.set("MOTOR_SPINUP", motorSpinUp);
		raidControllerDriveSide.set("POWERUP_SCSIRESET", powerUpScsiReset);  
		raidControllerDriveSide.set("SMART_MODE", smartMode);
		raidControllerDriveSide.set("GLOBALSPARE_AUTOASSIGN", globalSpareAutoAssign);
		raidControllerDriveSide.set("MAX_ACCESS_DELAY_TIME", new Integer(maxAccessDelayTime));
		raidControllerDriveSide.set("MIN_ACCESS_DELAY_TIME", new Integer(minAccessDelayTime));
		raidControllerDriveSide.set("DEF_ACCESS_DELAY_TIME", new Integer(defAccessDelayTime));
		raidControllerDriveSide.set("CUR_ACCESS_DELAY_TIME", new Integer(curAccessDelayTime));
		raidControllerDriveSide.set("MAX_TAG_COUNT", maxTagCount);
		raidControllerDriveSide.set("MIN_TAG_COUNT", minTagCount);
		raidControllerDriveSide.set("DEF_TAG_COUNT", defTagCount);
		raidControllerDriveSide.set("CUR_TAG_COUNT", curTagCount);
		raidControllerDriveSide.set("DEF_IO_TIMEOUT", new Integer(defIOTimeout));
		raidControllerDriveSide.set("CUR_IO_TIMEOUT", new Integer(curIOTimeout));
		raidControllerDriveSide.set("DEF_DRV_CHKPERIOD", new Integer(defDrvChkPeriod));
		raidControllerDriveSide.set("CUR_DRV_CHKPERIOD", new Integer(curDrvChkPeriod));
		raidControllerDriveSide.set("DEF_SAFTE_POLLING_PERIOD", new Integer(defSaftePollingPeriod));
		raidControllerDriveSide.set("CUR_SAFTE_POLLING_PERIOD", new Integer(curSaftePollingPeriod));
		raidControllerDriveSide.set("DEF_AUTO_DETECT_PERIOD", new Integer(defAutoDetectPeriod));
		raidControllerDriveSide.set("CUR_AUTO_DETECT_PERIOD", new Integer(curAutoDetectPeriod));
		raidObject.addRow(raidControllerDriveSide);
	}

	/**
	 * One row per controller device; updateRedundantControllerStatus later rewrites the status,
	 * both roles and the config column of this row.
	 */
	public static void addInfortrendRedundantControllerRow(DataObject raidObject, Object raidControllerId,
									String redCtlrConfig, String cacheSync, String hostChlFailover, 
									String redCtlrMode, String secRS232Port, String redCtlrCommType, 
									String currentStatus, String originalCtlrRole, String currentCtlrRole) throws Exception
	{
		Row redControllerRow = new Row("InfortrendRedundantControllerInfo");
	
		redControllerRow.set("DEVICE_ID",raidControllerId);              
		redControllerRow.set("REDUNDANT_CONTROLLER_CONFIG", redCtlrConfig);
		redControllerRow.set("CACHE_SYNC", cacheSync);
		redControllerRow.set("HOSTCHL_FAILOVER", hostChlFailover);
		redControllerRow.set("REDUNDANT_MODE", redCtlrMode);
		redControllerRow.set("SECONDARY_RS232PORT", secRS232Port);
		redControllerRow.set("REDUNDANT_CONTROLLER_COMMTYPE", redCtlrCommType);
		redControllerRow.set("CURRENT_STATUS", currentStatus);
		redControllerRow.set("ORIGINAL_ROLE", originalCtlrRole);
		redControllerRow.set("CURRENTROLE", currentCtlrRole);
		raidObject.addRow(redControllerRow);
	}

	/**
	 * Holds the text of each logical device type in one row keyed by DEVICE_ID;
	 * updateInfortrendLogicalDeviceStatus replaces the same eight columns.
	 */
	public static void addInfortrendRaidRow(DataObject raidObject, Object raidId, String temperatureStatus,
								String upsStatus, String batteryStatus, String voltageStatus,
								String currentStatus, String doorStatus, String speakerStatus, String slotStatus) throws Exception
	{
		Row raidRow = new Row("InfortrendRaid");
		raidRow.set("DEVICE_ID", raidId);
		raidRow.set("TEMP_SENSOR", temperatureStatus);
		raidRow.set("UPS", upsStatus);
		raidRow.set("BATTERY", batteryStatus);
		raidRow.set("VOLTAGE_SENSOR", voltageStatus);
		raidRow.set("CURRENT_SENSOR", currentStatus);
		raidRow.set("DOOR", doorStatus);
		raidRow.set("SPEAKER", speakerStatus);
		raidRow.set("SLOT", slotStatus);
		raidObject.addRow(raidRow);
	}

	/**
	 * updateLogicalDriveState calls this for new logical drive rows; DEVICE_ID and LD_INDEX are
	 * the pair its key cache tracks for this table.
	 */
	public static void addInfortrendLogicalDriveRow(DataObject raidObject, Object raidId, int ldIndex, String ldId,
								String ldSize, String ldAssignment, String ldRaidLevel, String ldStatus,
								String ldState, int ldTotalDriveCount, int ldOnlineDriveCount, 
								int ldSpareDriveCount, int ldFailedDriveCount) throws Exception
	{
		Row logicalDriveRow = new Row("InfortrendRaidLogicalDrive");
		logicalDriveRow.set("DEVICE_ID", raidId);
		logicalDriveRow.set("LD_INDEX", new Integer(ldIndex));
		logicalDriveRow.set("LD_ID", ldId);
		logicalDriveRow.set("LD_SIZE", ldSize);
		logicalDriveRow.set("LD_ASSIGNMENT", ldAssignment);
		logicalDriveRow.set("LD_RAIDLEVEL", ldRaidLevel);
		logicalDriveRow.set("LD_STATUS", ldStatus);
		logicalDriveRow.set("LD_STATE", ldState);
		logicalDriveRow.set("LD_TOTALDRVCOUNT", new Integer(ldTotalDriveCount));
		logicalDriveRow.set("LD_ONLINEDRVCOUNT", new Integer(ldOnlineDriveCount));
		logicalDriveRow.set("LD_SPAREDRVCOUNT", new Integer(ldSpareDriveCount));
		logicalDriveRow.set("LD_FAILEDDRVCOUNT", new Integer(ldFailedDriveCount));
		raidObject.addRow(logicalDriveRow);
	}

	/**
	 * Deletes at once in the database, with no DataObject, all rows that match both the device id
	 * and the drive index.
	 */
	public static void deleteInfortrendLogicalDrive(Long deviceId, int ldIndex) throws Exception
	{
		// The third Criteria argument, 0, is the comparator code used by every delete method here;
		// the two conditions are joined with and, so only rows matching both are removed.
		Criteria criteria = new Criteria(new Column("InfortrendRaidLogicalDrive", "DEVICE_ID"), deviceId, 0);
		criteria = criteria.and (new Criteria(new Column("InfortrendRaidLogicalDrive", "LD_INDEX"), 
								     	new Integer(ldIndex), 0));
		DataAccess.delete(criteria);
	}

	/**
	 * Row for a newly found logical volume; LV_LDLIST holds the comma list built by
	 * convertHexToIDList.
	 */
	public static void addInfortrendLogicalVolumeRow(DataObject raidObject, Object raidId, int lvIndex, String lvId,
								String lvSize, String lvAssignment, int ldCount, String lvLdList) throws Exception
	{
		Row logicalVolumeRow = new Row("InfortrendRaidLogicalVolume");
		logicalVolumeRow.set("DEVICE_ID", raidId);
		logicalVolumeRow.set("LV_INDEX", new Integer(lvIndex));
		logicalVolumeRow.set("LV_ID", lvId);
		logicalVolumeRow.set("LV_SIZE", lvSize);
		logicalVolumeRow.set("LV_ASSIGNMENT", lvAssignment);
		logicalVolumeRow.set("LV_LDCOUNT", new Integer(ldCount));
		logicalVolumeRow.set("LV_LDLIST", lvLdList);
		raidObject.addRow(logicalVolumeRow);
	}

	/**
	 * Removes the volume rows for one device and index pair; updateLogicalVolumeState calls it for
	 * keys that have disappeared from the device.
	 */
	public static void deleteInfortrendLogicalVolume(Long deviceId, int lvIndex) throws Exception
	{
		Criteria criteria = new Criteria(new Column("InfortrendRaidLogicalVolume", "DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("InfortrendRaidLogicalVolume", "LV_INDEX"),
								  new Integer(lvIndex), 0));
		DataAccess.delete(criteria);
	}

	/**
	 * Stores one physical drive row; channel numbers and SCSI id and LUN are boxed as Integers,
	 * while capacity, speed and space keep their unit text.
	 */
	public static void addInfortrendHDDRow(DataObject raidObject, Object raidId, int hddIndex, int hddLogChlNo,
							int hddPhyChlNo, int hddScsiId, int hddScsiLun, String hddLdId, String hddSpeed,
							String hddDataWidth, String hddStatus, String hddSlotNum, String hddReservedSpace,
							String hddState, String hddCapacity, String hddModelString, 
							String hddFwRevString, String hddSerialNo) throws Exception
	{
		Row hddRow = new Row("InfortrendRaidHDD");
		hddRow.set("DEVICE_ID", raidId);
		hddRow.set("HDD_INDEX", new Integer(hddIndex));
		hddRow.set("HDD_LOGCHANNELNO", new Integer(hddLogChlNo));
		hddRow.set("HDD_PHYCHANNELNO", new Integer(hddPhyChlNo));
		hddRow.set("HDD_SCSIID", new Integer(hddScsiId));
		hddRow.set("HDD_SCSILUN", new Integer(hddScsiLun));
		hddRow.set("HDD_LDID", hddLdId);
		hddRow.set("HDD_SPEED", hddSpeed);
		hddRow.set("HDD_DATAWIDTH", hddDataWidth);
		hddRow.set("HDD_STATUS", hddStatus);
		hddRow.set("HDD_SLOTNUM", hddSlotNum);
		hddRow.set("HDD_RESVSPACE", hddReservedSpace);
		hddRow.set("HDD_STATE", hddState);
		hddRow.set("HDD_SIZE", hddCapacity);
		hddRow.set("HDD_MODEL", hddModelString);
		hddRow.set("HDD_FWREVSTRING", hddFwRevString);
		hddRow.set("HDD_SERIALNO", hddSerialNo);
		raidObject.addRow(hddRow);
	}

	/**
	 * Deletes from two tables in order: first the generic DiskDrive rows, matched on RAID_ID and
	 * DISK_IDENTIFIER, then the InfortrendRaidHDD rows. If the first delete throws, the second is
	 * not attempted.
	 */
	public static void deleteInfortrendDiskDrive(Long deviceId, int hddIndex) throws Exception
	{
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
		criteria = criteria.and (new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), new Integer(hddIndex), 
								     0));	
		DataAccess.delete(criteria);

		// The second delete uses this table's own names for the same device and index pair.
		Criteria criteria1 = new Criteria(new Column("InfortrendRaidHDD", "DEVICE_ID"), deviceId, 0);
		criteria1 = criteria1.and (new Criteria(new Column("InfortrendRaidHDD", "HDD_INDEX"), new Integer(hddIndex), 
								     0));

		DataAccess.delete(criteria1);
	}

	/**
	 * Row for a newly found partition; the size string comes from convertBlocksIntoGB with a " GB"
	 * suffix.
	 */
	public static void addInfortrendPartitionRow(DataObject raidObject, Object raidId, int partitionIndex,
								int partLdLvId, String partSize) throws Exception
	{
		Row partitionRow = new Row("InfortrendRaidPartition");
		partitionRow.set("DEVICE_ID", raidId);
		partitionRow.set("PARTITION_INDEX", new Integer(partitionIndex));
		partitionRow.set("PARTITION_LD_LV_ID", new Integer(partLdLvId));
		partitionRow.set("PARTITION_SIZE", partSize);
		raidObject.addRow(partitionRow);
	}

	/**
	 * Removes one partition row by device and partition index; updatePartitionDetails calls it for
	 * keys no longer on the device.
	 */
	public static void deleteInfortrendRaidPartition(Long deviceId, int partIndex) throws Exception
	{
		Criteria criteria = new Criteria(new Column("InfortrendRaidPartition", "DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("InfortrendRaidPartition", "PARTITION_INDEX"),
								  new Integer(partIndex), 0));
		DataAccess.delete(criteria);
	}

	/**
	 * Stores one channel row; the string fields are normally the labels from getChannelType and
	 * getChannelModeProps, and the ids the values after getChannelPId and getChannelSId.
	 */
	public static void addInfortrendRaidChannelInfoRow(DataObject raidObject, Object raidId, int chlIndex,
								int chlLogNum, int chlPhyNum, String chlType,
								int chipType, String chlMode, String chlScsiTermination,
								String scsiParity, String supportLun, String supportRCC,
								String rccType, String shelfStatusInput, String swapStatusInput,
								String driveFailureStatusOutput, int chlDrvPId, int chlDrvSId,
								String currentTxWidth) throws Exception
	{
		Row channelRow = new Row("InfortrendRaidChannelInfo");
		channelRow.set("DEVICE_ID", raidId);
		channelRow.set("CHANNEL_INDEX", new Integer(chlIndex));
		channelRow.set("CHL_LOG_CHLNUM", new Integer(chlLogNum));
		channelRow.set("CHL_PHY_CHLNUM", new Integer(chlPhyNum));
		channelRow.set("CHL_TYPE", chlType);
		channelRow.set("CHL_CHIPTYPE", new Integer(chipType));
		channelRow.set("CHL_MODE", chlMode);
		channelRow.set("CHL_SCSI_TERMINATION", chlScsiTermination);
		channelRow.set("SCSI_PARITY", scsiParity);
		channelRow.set("SUPPORT_LUN", supportLun);
		channelRow.set("SUPPORT_RCC", supportRCC);
		channelRow.set("RCC_TYPE", rccType);
		channelRow.set("SHELF_STATUS_INPUT", shelfStatusInput);
		channelRow.set("SWAP_STATUS_INPUT", swapStatusInput);
		channelRow.set("DRIVE_FAILURE_STATUS_OUTPUT", driveFailureStatusOutput);
		channelRow.set("CHL_DRVPID", new Integer(chlDrvPId));
		channelRow.set("CHL_DRVSID", new Integer(chlDrvSId));
		channelRow.set("CHL_CURTXWIDTH", currentTxWidth);
		raidObject.addRow(channelRow); 
	}

	/**
	 * LUN mapping row keyed by device id and LUN index, the pair that updateLUNState tracks.
	 */
	public static void addInfortrendRaidLunRow(DataObject raidObject, Object raidId, int lunIndex,
								int lunChl, int lunId, int lunNum, int lunLdLvId,
								int lunPartIndex) throws Exception
	{
		Row lunRow = new Row("InfortrendRaidLunInfo");
		lunRow.set("DEVICE_ID", raidId);
		lunRow.set("LUN_INDEX", new Integer(lunIndex));
		lunRow.set("LUN_CHLNUM", new Integer(lunChl));
		lunRow.set("LUN_ID", new Integer(lunId));
		lunRow.set("LUN_NUM", new Integer(lunNum));
		lunRow.set("LUN_LDLVID", new Integer(lunLdLvId));
		lunRow.set("LUN_PARTIDX", new Integer(lunPartIndex));
		raidObject.addRow(lunRow);
	}

	/**
	 * Deletes all LUN rows that match both the device id and the LUN index.
	 */
	public static void deleteInfortrendLUN(Long deviceId, int lunIndex) throws Exception
	{
		Criteria criteria = new Criteria(new Column("InfortrendRaidLunInfo", "DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("InfortrendRaidLunInfo", "LUN_INDEX"),
								  new Integer(lunIndex), 0));
		DataAccess.delete(criteria);
	}

	/**
	 * Stores one extended LUN mapping row; the channel, id, LUN, LD or LV id and partition index
	 * are boxed as Integers.
	 */
	public static void addInfortrendExtendedLUNRow(DataObject raidObject, Object raidId, int extLunIndex,
								String extLunGroupName, String extLunHostIdWWN, String extLunHostIdMask,
								String extLunFilterType, String extLunAccessMode,
								int extLunChl, int extLunId, int extLunNum, int extLunLdLvId,
								int extLunPartIdx) throws Exception
	{
		Row extLunRow = new Row("InfortrendRaidExtendedLunInfo");
		extLunRow.set("DEVICE_ID", raidId);
		extLunRow.set("EXTLUN_INDEX", new Integer(extLunIndex));
		extLunRow.set("EXTLUN_GRPNAME", extLunGroupName);
		extLunRow.set("EXTLUN_HOSTIDWWN", extLunHostIdWWN);    
		extLunRow.set("EXTLUN_HOSTIDMASK", extLunHostIdMask);    
		extLunRow.set("EXTLUN_FILTERTYPE", extLunFilterType);
		extLunRow.set("EXTLUN_ACCESSMODE", extLunAccessMode);
		extLunRow.set("EXTLUN_CHLNUM", new Integer(extLunChl));
		extLunRow.set("EXTLUN_ID", new Integer(extLunId));
		extLunRow.set("EXTLUN_NUM", new Integer(extLunNum));
		extLunRow.set("EXTLUN_LDLVID", new Integer(extLunLdLvId));
		extLunRow.set("EXTLUN_PARTIDX", new Integer(extLunPartIdx));
		raidObject.addRow(extLunRow);
	}

	/**
	 * Adds one power supply row per supply index; updateInfortrendPowerSupplyStatus later changes
	 * only PS_STATUS.
	 */
	public static void addInfortrendPowerSupplyStatus(DataObject raidObject, Object raidControllerId, 
								int powerSupplyIndex, String powerSupplyStatus) throws Exception
	{
		Row powerSupplyRow = new Row("InfortrendPowerSupplyStatus");
		powerSupplyRow.set("DEVICE_ID", raidControllerId);
		powerSupplyRow.set("PS_INDEX", new Integer(powerSupplyIndex));
		powerSupplyRow.set("PS_STATUS", powerSupplyStatus);
		raidObject.addRow(powerSupplyRow);
	}

	/**
	 * Adds one fan row per fan index; updateInfortrendFanStatus later changes only FAN_STATUS.
	 */
	public static void addInfortrendFanStatus(DataObject raidObject, Object raidControllerId, 
								int fanIndex, String fanStatus) throws Exception
	{
		Row fanStatusRow = new Row("InfortrendFanStatus");
		fanStatusRow.set("DEVICE_ID", raidControllerId);
		fanStatusRow.set("FAN_INDEX", new Integer(fanIndex));
		fanStatusRow.set("FAN_STATUS", fanStatus);
		raidObject.addRow(fanStatusRow);
	}

	/**
	 * Returns false instead of throwing when anything fails, and the reason goes only to the log.
	 * updateLogicalDriveState does not check this result.
	 */
	public static boolean updateLogicalDriveDetails(Object raidDeviceId, int ldIndex, String ldId,
							  String logDriveSize, String ldAssignment,
	                                          String raidLevel, String logDriveStatus, String ldState, 
							  int ldTotalDriveCount, int ldOnlineDriveCount, 
							  int ldSpareDriveCount, int ldFailedDriveCount)
	{
		try
		{
			// The key columns pick the row to update, and they must match the pair that
			// addInfortrendLogicalDriveRow wrote.
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", raidDeviceId);
			keyColumn.put("LD_INDEX", new Integer(ldIndex));

			// Properties extends Hashtable, so a null string passed to put or setProperty throws a
			// NullPointerException; the catch below then makes the method return false.
			Properties ldProps = new Properties();
			ldProps.put("LD_ID", ldId);
			ldProps.setProperty("LD_SIZE", logDriveSize);
			ldProps.setProperty("LD_ASSIGNMENT", ldAssignment);
			ldProps.setProperty("LD_RAIDLEVEL", raidLevel);

			// The counts are stored as Integer objects with put, not as strings, so this
			// Properties holds mixed value types.
			ldProps.put("LD_TOTALDRVCOUNT", new Integer(ldTotalDriveCount));
			ldProps.put("LD_ONLINEDRVCOUNT", new Integer(ldOnlineDriveCount));
			ldProps.put("LD_SPAREDRVCOUNT", new Integer(ldSpareDriveCount));
			ldProps.put("LD_FAILEDDRVCOUNT", new Integer(ldFailedDriveCount));

			ldProps.setProperty("LD_STATUS", logDriveStatus);
			ldProps.setProperty("LD_STATE", ldState);

			// Hands the key map, the table name and the new column values to
			// SANDBUtil.updateRowBasedOnDeviceId; any exception it throws ends in the catch below.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidLogicalDrive", ldProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid logical drive"+e.getMessage());
			return false;
		}
	}

	/**
	 * Same pattern as updateLogicalDriveDetails, keyed on DEVICE_ID and LV_INDEX; a null string
	 * argument makes it return false.
	 */
	public static boolean updateLogicalVolumeDetails(Object raidDeviceId, int lvIndex, String lvId,
							  String logVolumeSize, String lvAssignment,
	                                          int ldCount, String lvLdList)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", raidDeviceId);
			keyColumn.put("LV_INDEX", new Integer(lvIndex));

			Properties lvProps = new Properties();
			lvProps.put("LV_ID", lvId);
			lvProps.setProperty("LV_SIZE", logVolumeSize);
			lvProps.setProperty("LV_ASSIGNMENT", lvAssignment);

			lvProps.put("LV_LDCOUNT", new Integer(ldCount));
			lvProps.setProperty("LV_LDLIST", lvLdList);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidLogicalVolume", lvProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid logical volume"+e.getMessage());
			return false;
		}
	}

	/**
	 * Rewrites every LUN mapping column; all values are Integers, so no null can reach the
	 * Properties here.
	 */
	public static boolean updateRaidLunRow(Object raidDeviceId, int lunIndex,
								int lunChl, int lunId, int lunNum, int lunLdLvId,
								int lunPartIdx)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", raidDeviceId);
			keyColumn.put("LUN_INDEX", new Integer(lunIndex));

			Properties lunProps = new Properties();
			lunProps.put("LUN_CHLNUM", new Integer(lunChl));
			lunProps.put("LUN_ID", new Integer(lunId));
			lunProps.put("LUN_NUM", new Integer(lunNum));
			lunProps.put("LUN_LDLVID", new Integer(lunLdLvId));
			lunProps.put("LUN_PARTIDX", new Integer(lunPartIdx));

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidLunInfo", lunProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid LUN Info "+e.getMessage());
			return false;
		}
	}

	/**
	 * Updates the LD or LV id and the size text for one partition; a null size makes setProperty
	 * throw and the method returns false.
	 */
	public static boolean updatePartitionRow(Object raidDeviceId, int partitionIndex,
								int partLdLvId, String partSize)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", raidDeviceId);
			keyColumn.put("PARTITION_INDEX", new Integer(partitionIndex));

			Properties partitionProps = new Properties();
			partitionProps.put("PARTITION_LD_LV_ID", new Integer(partLdLvId));
			partitionProps.setProperty("PARTITION_SIZE", partSize);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidPartition", partitionProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Raid Partition Row "+e.getMessage());
			return false;
		}
	}

	/**
	 * Refreshes only the status and state text of one drive row; the other columns keep the values
	 * written when the row was added.
	 */
	public static boolean updateHDDStatus(Long deviceId, int hddIndex, String hddStatus,  String hddState)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			keyColumn.put("HDD_INDEX", new Integer(hddIndex));

			Properties hddProps = new Properties();
			hddProps.setProperty("HDD_STATUS", hddStatus);
			hddProps.setProperty("HDD_STATE", hddState);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidHDD", hddProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid HDD details"+e.getMessage());
			return false;
		}
	}

	/**
	 * Changes one cell, PS_STATUS, through SANDBUtil.updateCellValueBasedOnDeviceId instead of
	 * rewriting the whole row.
	 */
	public static boolean updateInfortrendPowerSupplyStatus(Long deviceId, int powerSupIndex, String powerSupplyStatus)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			keyColumn.put("PS_INDEX", new Integer(powerSupIndex));

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "InfortrendPowerSupplyStatus", "PS_STATUS", powerSupplyStatus);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid Power Supply Status"+e.getMessage());
			return false;
		}
	}

	/**
	 * Same single-cell update as the power supply method, on FAN_STATUS.
	 */
	public static boolean updateInfortrendFanStatus(Long deviceId, int fanIndex, String fanStatus)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			keyColumn.put("FAN_INDEX", new Integer(fanIndex));

			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "InfortrendFanStatus", "FAN_STATUS", fanStatus);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid Fan Status"+e.getMessage());
			return false;
		}
	}

	/**
	 * Keyed only by DEVICE_ID, since InfortrendRaid has one row per device; all eight texts are
	 * replaced together.
	 */
	public static boolean updateInfortrendLogicalDeviceStatus(Long deviceId, String temperatureStatus,
								String upsStatus, String batteryStatus, String voltageStatus,
								String currentStatus, String doorStatus,
								String speakerStatus, String slotStatus)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);

			Properties logicalDeviceProps = new Properties();
			logicalDeviceProps.setProperty("TEMP_SENSOR", temperatureStatus);
			logicalDeviceProps.setProperty("UPS", upsStatus);
			logicalDeviceProps.setProperty("BATTERY", batteryStatus);
			logicalDeviceProps.setProperty("VOLTAGE_SENSOR", voltageStatus);
			logicalDeviceProps.setProperty("CURRENT_SENSOR", currentStatus);
			logicalDeviceProps.setProperty("DOOR", doorStatus);
			logicalDeviceProps.setProperty("SPEAKER", speakerStatus);
			logicalDeviceProps.setProperty("SLOT", slotStatus);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaid", logicalDeviceProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid logical device detaisl"+e.getMessage());
			return false;
		}
	}

	/**
	 * Touches only the two current values; the maximum, minimum and default columns stay as first
	 * written.
	 */
	public static boolean updateRaidControllerHostSide(Long deviceId, String curQueuedIOCount, String curLunNum)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);

			Properties hostSideProps = new Properties();
			hostSideProps.setProperty("CUR_QUEUED_IOCOUNT", curQueuedIOCount);
			hostSideProps.setProperty("CUR_LUN_NUM", curLunNum);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidControllerHostSide", hostSideProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid Controller Host Side details"+e.getMessage());
			return false;
		}
	}

	/**
	 * Rewrites the status, both roles and the config column of the device's redundant controller
	 * row.
	 */
	public static boolean updateRedundantControllerStatus(Long deviceId, String currentStatus, 
								String originalCtlrRole, String currentCtlrRole, String rcFunctionality)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);

			Properties redCtlrProps = new Properties();
			redCtlrProps.setProperty("CURRENT_STATUS", currentStatus);
			redCtlrProps.setProperty("ORIGINAL_ROLE", originalCtlrRole);
			redCtlrProps.setProperty("CURRENTROLE", currentCtlrRole);
			redCtlrProps.setProperty("REDUNDANT_CONTROLLER_CONFIG", rcFunctionality);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRedundantControllerInfo", redCtlrProps);
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Redundant Controller Info"+e.getMessage());
		}
		return true;
	}

	/**
	 * Changes only CUR_TAG_COUNT in the drive-side row.
	 */
	public static boolean updateRaidControllerDriveSide(Long deviceId, String curTagCount)
	{
		try
		{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);

			Properties driveSideProps = new Properties();
			driveSideProps.setProperty("CUR_TAG_COUNT", curTagCount);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumn, "InfortrendRaidControllerDriveSide", driveSideProps);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while updating Infortrend Raid Controller Drive Side details"+e.getMessage());
			return false;
		}
	}


	/**
         * Function to convert decimal to binary, least significant bit first
         *
         * @param decimal  The decimal number to be converted to a binary number
         */
	private static int[] toBitArray(int decimal)
	{
		// Every decoder above relies on this layout: slot 0 is the least significant bit, and each
		// slot holds only 0 or 1, because the mask refVar is always 1.
		int refVar = 1;
		int bitValue = 0;
		int[] bitArray = new int[32];

		for( int n = 0 ; n < 32 ; n++ )
		{
			// Masking with 1 keeps only the current lowest bit; for example 6 (binary 110) fills
			// slots 0, 1, 2 with 0, 1, 1.
			bitValue = decimal & refVar;
			bitArray[n] = bitValue;
			// The shift is arithmetic, so for a negative input the sign bit keeps coming in and
			// slot 31 is 1; for non-negative input the upper slots fill with 0.
			decimal >>= 1;
		}
		return bitArray;
	}

	/**
	 * This method is used for calculating power of 2
	 * @param value the exponent to which 2 is raised
	 */
	public static long getPowerOf(int value)
	{
		// Computes 2 to the power value by doubling in a loop: 0 or any negative value gives 1, 10
		// gives 1024, 63 gives Long.MIN_VALUE and 64 or more gives 0, because of long overflow.
		long sum = 1;
		for(int i=value; 0<i; i--)
		{
			sum = 2*sum;
		}
		return sum;
	}

// UPDATE UTILS

        static Properties raidDiskPkList = new Properties();

        /**
         * Rebuilds the whole disk list each time instead of using a key cache: walks the HDD
         * table, decodes each row into a Properties of disk attributes, updates the RAID row's
         * drive count and total capacity, then passes the list to SANDiskUtil.updateDiskDrives. It
         * always returns 0, so SNMP errors here do not reach updateInfo's error check.
         */
        public static int updateDiskDriveState(Long raidDeviceId, SnmpTarget target,
                        String raidName, String enterpriseOID)
        {
                ArrayList diskList = new ArrayList();
                int noOfDrives=0 ;
                double raidSystemCapacity = 0;
                // The same column list is used for the walk below and is passed again to the
                // helper, so both must come from getHDDAttributes with the same enterprise number.
                target.setObjectIDList(getHDDAttributes(enterpriseOID));
                // The walk result is handed to SnmpUtil.rearrangeVarBindTableForHoles together
                // with the column list, and each resulting row is then read by position, hddVar[0]
                // through hddVar[15].
                SnmpVarBind varbind[][] = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), getHDDAttributes(enterpriseOID), 0);

                // If the walk gives no table, the count and capacity cells are left untouched, but
                // the disk update below still runs with an empty list.
                if(varbind != null)
                {
                        for(int i=0; i<varbind.length;i++)
                        {
                                SnmpVarBind[] hddVarbind = varbind[i];
                                SnmpVar[] hddVar= SnmpUtil.getVariablesFromVarBinds(hddVarbind);
                                if(hddVar != null)
                                {
                                        // resultArr holds the string form of the same varbinds,
                                        // used for the fields kept as text: the LD id, slot,
                                        // model, firmware and serial number.
                                        String[] resultArr = SnmpUtil.processResponse(hddVar);

                                        int hddIndex = -1;
                                        try
                                        {
                                                // The drive index is the instance part that follows
                                                // the first column's prefix; for example
                                                // ".1.3.6.1.4.1.1714.1.6.1.2.5" gives index 5.
                                                hddIndex = Integer.parseInt(SnmpUtil.getInstanceString(hddVarbind[0], ".1.3.6.1.4.1."+enterpriseOID+".1.6.1.2."));
                                        }
                                        catch(Exception e)
                                        {
                                                out.finest("InfortrendRaidDataModeller::Unable to get the index of HDD");
                                                // A row whose index cannot be parsed is skipped and
                                                // not counted; the walk goes on with the next row.
                                                continue;
                                        }
					// Positions 0 to 3 are the logical and physical channel, the SCSI id and the
					// SCSI LUN, as in getHDDAttributes.
					int hddLogChlNo = SnmpUtil.getIntValue(hddVar[0], 0);

					int hddPhyChlNo = SnmpUtil.getIntValue(hddVar[1], 0);

					int hddScsiId = SnmpUtil.getIntValue(hddVar[2], 0);

					int hddScsiLun = SnmpUtil.getIntValue(hddVar[3], 0);

					// Kept as text because it may be replaced below with a descriptive label.
					String hddLdId = resultArr[4];

					int hddSize = SnmpUtil.getIntValue(hddVar[5], 0);
					int hddBlkSizeIdx = SnmpUtil.getIntValue(hddVar[6], 0);

					// The block size is sent as a power of two, so an exponent of 9 means 512-byte
					// blocks.
					double hDiskSize = Math.pow(2, hddBlkSizeIdx);

					double hardDiskSize = (hDiskSize)*(hddSize);

					// Bytes are divided by 2^30 to give gigabytes, then truncated to two decimals
					// through the long cast. Example: 976773168 blocks of 512 bytes is
					// 500107862016 bytes, 465.763... GB, stored as 465.76.
					long hDriveSize = (long)((hardDiskSize/(1024*1024*1024))*100);
					double hardDriveSize = (double)hDriveSize/100;

					// Converts the truncated GB figure to TB by dividing by 1024 and truncates
					// again to two decimals; 465.76 GB gives 0.45 TB.
					double driveSizeInTB = hardDriveSize/(Math.pow(2, 10));
					long driveCapacity = (long)(driveSizeInTB*100);
					double hddcapacity = (double)driveCapacity/100;
					// The system capacity is the sum of these already truncated per-disk values,
					// so it can be slightly lower than the exact total.
					raidSystemCapacity += hddcapacity;

					String driveSize = hardDriveSize+"GB";
					String hddSpeed = SnmpUtil.getIntValue(hddVar[7], 0) + " " + "ns";

					String hddDataWidth = getHDDDatawidth(SnmpUtil.getIntValue(hddVar[8], 0));
					// Status text from the code in position 9; it is stored as both HEALTH_STATE
					// and DRIVE_STATE below.
					String hddStatus = getHDDStatus(SnmpUtil.getIntValue(hddVar[9], 0));
					try
                                        {
                                                // Only an LD id of 0 is replaced, with "Global
                                                // Spare" or the "not belong" text. If the id text is
                                                // not a number the parse throws, the exception is
                                                // logged and the raw text is kept.
                                                if(Integer.parseInt(hddLdId) == 0)
                                                {
                                                        hddLdId = getHDDLdId(Integer.parseInt(hddLdId),hddStatus);
                                                }
                                        }
                                        catch(Exception e)
                                        {
                                                out.throwing("InfortrendRaidDataModeller::Exception while obtaining HDD Ld Id",e.getMessage(),e);
                                        }

					// ONLINE or OFFLINE from bit 7 of position 10.
					String hddState = getHDDState(SnmpUtil.getIntValue(hddVar[10], 0));

					String hddSlotNum = resultArr[11];
					int hddResvSpace = SnmpUtil.getIntValue(hddVar[12], 0);
					// Integer arithmetic: the reading is multiplied by 64 and divided by 1024, so
					// 256 gives 16 and is stored as "16MB", and any fraction is dropped.
					int hddResvSpaceMB = (hddResvSpace*64)/1024;
					String hddReservedSpace = hddResvSpaceMB + "MB";

					String hddModelString = resultArr[13];

					String hddFwRevString = resultArr[14];

					String hddSerialNo = resultArr[15];

					// The managed object name is "DISK_<deviceId>_<index>", so it stays the same
					// between runs as long as the device keeps the same drive index.
					String diskId = hddIndex+"";
					Properties diskProp = new Properties();
					String diskMOName = "DISK_"+raidDeviceId+"_"+diskId;
					out.info("[ InfortrendRaidDataModeller - modelData ] Disk MO Name = "+diskMOName);
					diskProp.put("MO_PARENT_NAME", raidName);
					diskProp.put("MO_NAME", diskMOName);
					diskProp.put("MO_DISPLAY_NAME", diskId);
					diskProp.put("MO_TYPE", "DISK");
					diskProp.put("MO_IS_CONTAINER", "false");
					// The same model id "16" is passed to SANDiskUtil.updateDiskDrives below; the
					// two must agree.
					diskProp.put("MO_MODEL_ID", "16");

					diskProp.put("MODEL", hddModelString);

					diskProp.put("FIRMWARE_VERSION", hddFwRevString);

					diskProp.put("SERIAL_NUMBER", hddSerialNo);

					diskProp.put("PARENT_ID", raidDeviceId);
					// Raw and configured capacity both receive the same GB string.
					diskProp.put("RAW_CAPACITY", driveSize);
					diskProp.put("CONFIGURED_CAPACITY", driveSize);
					diskProp.put("SPEED", hddSpeed);
					diskProp.put("ONLINE_STATE", hddState);
					diskProp.put("HEALTH_STATE", hddStatus);
					diskProp.put("STATS_KEY", diskId);
					diskProp.put("LOGICAL_CHANNEL_NUMBER", hddLogChlNo);
					diskProp.put("PHYSICAL_CHANNEL_NUMBER", hddPhyChlNo);
					diskProp.put("SCSI_ID", hddScsiId);
					diskProp.put("SCSI_LUN", hddScsiLun);
					diskProp.put("DRIVE_BELONGS_TO_LD", hddLdId);
					diskProp.put("DATA_TRANSFER_WIDTH", hddDataWidth);
					diskProp.put("DRIVE_STATE", hddStatus);
					diskProp.put("SLOT_NO", hddSlotNum);
					diskProp.put("RESERVED_SPACE", hddReservedSpace);
					diskList.add(diskProp);
					noOfDrives++;
                                }
                        }
                        // Only DEVICE_ID is given as key, so the update targets the one Raid row
                        // for this device.
                        Hashtable keyColumn = new Hashtable();
                        keyColumn.put("DEVICE_ID", raidDeviceId);
                        // The count includes only rows whose varbinds and index could be read,
                        // since skipped rows never reach noOfDrives++.
                        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
 			// Stored as text with the double's default form, for example "0.9 TB".
 			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", raidSystemCapacity+" TB");
                }
                try
                {
                        // Failures here are logged and printed but not returned; the method still
                        // gives 0.
                        SANDiskUtil.updateDiskDrives("16", raidDeviceId, diskList);
                }
                catch(Exception e)
                {
                        out.warning("[ EMCClariionUtil- updateDiskDrivesStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
                        e.printStackTrace();
                }

                return 0;
        }

	/**
	 * Maps each RAID name to the list of logical drive resync keys seen last time. The first call
	 * for a RAID fills it from the database, and each successful run replaces it. Properties is
	 * used as a plain map here, holding ArrayList values.
	 */
	static Properties logicalDrivePkList = new Properties();

	/**
	 * Syncs the logical drive table with the device: builds the current keys from a walk, sorts
	 * them against the cached list into added, existing and deleted keys, then inserts, refreshes
	 * or removes rows and raises events. On an SNMP error it returns the error code before any
	 * change and leaves the cache as it was.
	 */
	public static int updateLogicalDriveState(Long raidDeviceId, SnmpTarget target,
			String raidName, String enterpriseOID)
	{
		out.finest("updateLogicalDriveState ");

		// The status column is walked only to learn which row indexes exist; the values are
		// fetched later with one GET per row.
		String LOGICALDRIVEOID = ".1.3.6.1.4.1." + enterpriseOID + ".1.2.1.6";

		out.finest("updateLogicalDriveState  getting LD PK LIST");
		// The cache is keyed by RAID name, while the rows are keyed by device id, so renaming the
		// RAID object makes the next run reload from the database.
		ArrayList lastLogicalDrivePkList = (ArrayList)logicalDrivePkList.get(raidName);
		if(lastLogicalDrivePkList == null)
		{
			// The key list is built from the DEVICE_ID and LD_INDEX columns, the same pair that
			// getResyncKey joins below, so keys from the database and from the device compare as
			// equal.
			lastLogicalDrivePkList = UpdateUtil.getPKList(raidDeviceId,"InfortrendRaidLogicalDrive","DEVICE_ID",new String[]{"DEVICE_ID","LD_INDEX"});
			logicalDrivePkList.put(raidName,lastLogicalDrivePkList);
		}
		ArrayList currentLogicalDrivePkList = new ArrayList();
		// getCurrentList fills the list in place and returns the target's error code only when the
		// walk returned nothing.
		int errorcode = getCurrentList(target, LOGICALDRIVEOID, currentLogicalDrivePkList);
		if(errorcode != 0)
		{
			out.warning("Update Unsuccessful:: Error communication with the device :: Error Code ::"+errorcode);
			return errorcode;
		}

		ArrayList latestLogicalDrivePkList = new ArrayList();
		for ( int i =0;  i < currentLogicalDrivePkList.size();i++)
		{

			// Each key joins the device id and the row index, and getKeyValues later splits it
			// back, so element 0 is the device id and element 1 the index.
			String ldPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)currentLogicalDrivePkList.get(i)});
			latestLogicalDrivePkList.add(ldPk);
		}
		out.finest("latestLogicalDrivePkList "+latestLogicalDrivePkList);
		// Keys only in the old list are deleted, keys only in the new list are added, and keys in
		// both are existing.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLogicalDrivePkList,latestLogicalDrivePkList);
		// Each key is handled in its own try block, so a failure on one logical drive is logged
		// and the loop goes on with the next.
		for (int i =0; i < latestLogicalDrivePkList.size();i++)
		{
			String ldPk = (String)latestLogicalDrivePkList.get(i);
			try
			{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(ldPk))
				{
					// The index must be a plain integer; a dotted multi-part index would make
					// parseInt throw and the key would be skipped through the catch.
					int logicalDrivePk = Integer.parseInt(UpdateUtil.getKeyValues(ldPk)[1]);
					// A new DataObject per drive, so each added drive is inserted in its own
					// DataAccess.add call.
					DataObject ldDataObject = DataAccess.constructDataObject();

					// The ".N" suffix turns the column roots into the OIDs of one row, which are
					// then fetched with a single GET.
					target.setObjectIDList(getLogicalDriveAttributes(enterpriseOID, "."+logicalDrivePk+""));
					SnmpVar[] ldVarArr = target.snmpGetVariables();

					// If the GET returns nothing, no row is put in the DataObject, but
					// DataAccess.add below is still called with it.
					if(ldVarArr != null)
					{
						String[] resultArr = SnmpUtil.processResponse(ldVarArr);
						int ldIndex = logicalDrivePk;
						String ldId = resultArr[0];
						int ldSize = SnmpUtil.getIntValue(ldVarArr[1], 0);
						int ldBlkSizeIdx = SnmpUtil.getIntValue(ldVarArr[2], 0);
						// Same size formula as the disks: 2 to the power of the block size
						// exponent, times the block count, divided by 2^30 and truncated to two
						// decimals.
						double lDrvSize = Math.pow(2, ldBlkSizeIdx);
						double logDrvSize = (lDrvSize)*(ldSize);

						long lDriveSize = (long)((logDrvSize/(1024*1024*1024))*100);
						double logicalDriveSize = (double)lDriveSize/100;

						String logDriveSize = logicalDriveSize+"GB";

						// One call to getLogicalDriveOpModes supplies both the RAID level and the
						// controller assignment.
						Properties logDriveOpModeProps = getLogicalDriveOpModes(SnmpUtil.getIntValue(ldVarArr[3], 0));
						String raidLevel = logDriveOpModeProps.getProperty("RaidLevel");
						String ldAssignment = logDriveOpModeProps.getProperty("LogicalDriveAssignment");
						String logDriveStatus = getLogicalDriveStatus(SnmpUtil.getIntValue(ldVarArr[4], 0));
						String ldEntity = "LD_"+ldId;
						// For a new drive a status event is raised only when the severity is known
						// and is not 5, the value getLogicalDriveSeverity gives for Good.
						int ldSeverity = getLogicalDriveSeverity(SnmpUtil.getIntValue(ldVarArr[4], 0));
						// The status event uses the entity "LD_<id>" while the add and delete
						// events use "LOGICALDRIVE_<index>", so the two kinds of event are tracked
						// under different names.
						if(ldSeverity != -1 && ldSeverity != 5)
						{
							String ldEventMessage = "Logical Drive ::" + ldId +" Status ::"+logDriveStatus;  
							generateStatusEvent(ldSeverity, ldEventMessage, raidName, "RAID", ldEntity);
						}
						String ldState = getLogicalDriveState(SnmpUtil.getIntValue(ldVarArr[5], 0));

						int ldTotalDriveCount = SnmpUtil.getIntValue(ldVarArr[6], 0);

						int ldOnlineDriveCount = SnmpUtil.getIntValue(ldVarArr[7], 0);

						int ldSpareDriveCount = SnmpUtil.getIntValue(ldVarArr[8], 0);

						int ldFailedDriveCount = SnmpUtil.getIntValue(ldVarArr[9], 0);

						addInfortrendLogicalDriveRow(ldDataObject, raidDeviceId, ldIndex, ldId, logDriveSize,
											ldAssignment, raidLevel, logDriveStatus,
											ldState, ldTotalDriveCount, ldOnlineDriveCount, 
											ldSpareDriveCount, ldFailedDriveCount);
						// Raised at severity 6 after the row is placed in the DataObject but
						// before it is written to the database.
						String entity = "LOGICALDRIVE_"+ldIndex;
						String eventMessage = entity +" ADDED";
						generateStatusEvent(6, eventMessage, raidName, "RAID", entity);

					}
					// Inserts the new row; if this throws, the catch logs it, and the key is still
					// stored in the cache at the end of the run.
					DataAccess.add(ldDataObject);
					out.finest("Update Newly Added Logical Drive Key : "+logicalDrivePk);
				}
				else if(resyncKeys.existingKeys.contains(ldPk))
				{
					// Existing drives are fetched the same way as new ones, but they go to
					// updateLogicalDriveDetails instead of a DataObject.
					int logicalDrivePk = Integer.parseInt(UpdateUtil.getKeyValues(ldPk)[1]);
					target.setObjectIDList(getLogicalDriveAttributes(enterpriseOID, "."+logicalDrivePk+""));
					SnmpVar[] ldVarArr = target.snmpGetVariables();
					if(ldVarArr != null)
					{
						String[] resultArr = SnmpUtil.processResponse(ldVarArr);
						int ldIndex = logicalDrivePk;
						String ldId = resultArr[0];
						int ldSize = SnmpUtil.getIntValue(ldVarArr[1], 0);
						int ldBlkSizeIdx = SnmpUtil.getIntValue(ldVarArr[2], 0);
						double lDrvSize = Math.pow(2, ldBlkSizeIdx);
						double logDrvSize = (lDrvSize)*(ldSize);

						long lDriveSize = (long)((logDrvSize/(1024*1024*1024))*100);
						double logicalDriveSize = (double)lDriveSize/100;

						String logDriveSize = logicalDriveSize+"GB";

						Properties logDriveOpModeProps = getLogicalDriveOpModes(SnmpUtil.getIntValue(ldVarArr[3], 0));
						String raidLevel = logDriveOpModeProps.getProperty("RaidLevel");
						String ldAssignment = logDriveOpModeProps.getProperty("LogicalDriveAssignment");
						String logDriveStatus = getLogicalDriveStatus(SnmpUtil.getIntValue(ldVarArr[4], 0));
						String ldState = getLogicalDriveState(SnmpUtil.getIntValue(ldVarArr[5], 0));

						int ldTotalDriveCount = SnmpUtil.getIntValue(ldVarArr[6], 0);

						int ldOnlineDriveCount = SnmpUtil.getIntValue(ldVarArr[7], 0);

						int ldSpareDriveCount = SnmpUtil.getIntValue(ldVarArr[8], 0);

						int ldFailedDriveCount = SnmpUtil.getIntValue(ldVarArr[9], 0);
						// The boolean result is ignored; a failed update is only logged inside
						// updateLogicalDriveDetails.
						updateLogicalDriveDetails(raidDeviceId, ldIndex, ldId, logDriveSize,
											ldAssignment, raidLevel, logDriveStatus,
											ldState, ldTotalDriveCount, ldOnlineDriveCount, 
											ldSpareDriveCount, ldFailedDriveCount);
						String ldEntity = "LD_"+ldId;
						int ldSeverity = getLogicalDriveSeverity(SnmpUtil.getIntValue(ldVarArr[4], 0));
						// Looks up the last severity recorded for this RAID and entity; -1 there
						// means none was recorded.
						int oldLdSeverity = SANDBUtil.getOldSeverity(raidName,ldEntity);
						// && binds tighter than ||, so this reads: severity known, and either (no
						// old value and not Good) or (old value exists and differs). Example: old
						// 4, new 5 raises an event; old -1, new 5 raises none; old 4, new 4 raises
						// none.
						if(ldSeverity != -1 && (oldLdSeverity == -1 && ldSeverity != 5||
									oldLdSeverity != -1 && ldSeverity != oldLdSeverity) )
						{
							String ldEventMessage = "Logical Drive :: " + ldId+" Status ::"+logDriveStatus;
							generateStatusEvent(ldSeverity, ldEventMessage, raidName, "RAID", ldEntity);
						}
					}
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Update Logical Drive INFO RAID : "+ raidName+" Logical Drive Pk : "+ldPk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLogicalDriveState", e);
			}
		}
		// Deleted keys are handled after all added and existing ones, each in its own try block.
		for (int i =0; i < resyncKeys.deletedKeys.size();i++)
		{
			String logicalDrivePk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted logical drive : "+ logicalDrivePk);
			try
			{
				String[] delKeys = UpdateUtil.getKeyValues(logicalDrivePk);
				// A key that does not split into exactly a device id and an index is skipped
				// silently.
				if(delKeys.length == 2)
				{
					// The device id comes from the key itself, not from raidDeviceId, though both
					// come from the same device.
					deleteInfortrendLogicalDrive(new Long(delKeys[0]), Integer.parseInt(delKeys[1]));
					String entity = "LOGICALDRIVE_"+delKeys[1];
					String eventMessage = entity +" DELETED";
					generateStatusEvent(3, eventMessage, raidName, "RAID", entity);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Delete Logical Drive ,RAID : "+ raidName + " logicalDrivePk : "+logicalDrivePk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLogicalDriveState", e);
			}
		}

		// Stores the keys seen on the device this run, even if some inserts or deletes failed, so
		// those keys are not retried as added or deleted next time.
		logicalDrivePkList.put(raidName,latestLogicalDrivePkList);
		out.finest("Updating latestLogicalDrivePkList for : "+raidName);

		return 0;
	}

	/**
	 * Per RAID name cache of logical volume resync keys, with the same life cycle as
	 * logicalDrivePkList.
	 */
	static Properties logicalVolumePkList = new Properties();

	/**
	 * Same resync flow as updateLogicalDriveState for the volume table, but it raises no status
	 * severity events, only ADDED and DELETED events.
	 */
	public static int updateLogicalVolumeState(Long raidDeviceId, SnmpTarget target,
			String raidName, String enterpriseOID)
	{
		out.finest("updateLogicalVolumeState ");

		// The name column is walked to collect volume indexes.
		String LOGICALVOLUMEOID = ".1.3.6.1.4.1." + enterpriseOID + ".1.3.1.2";

		out.finest("updateLogicalVolumeState  getting LV PK LIST");
		// The first run for a RAID reads the DEVICE_ID and LV_INDEX pairs from the database; later
		// runs use the list stored at the end of the previous run.
		ArrayList lastLogicalVolumePkList = (ArrayList)logicalVolumePkList.get(raidName);
		if(lastLogicalVolumePkList == null)
		{
			lastLogicalVolumePkList = UpdateUtil.getPKList(raidDeviceId,"InfortrendRaidLogicalVolume","DEVICE_ID",new String[]{"DEVICE_ID","LV_INDEX"});
			logicalVolumePkList.put(raidName,lastLogicalVolumePkList);
		}
		ArrayList currentLogicalVolumePkList = new ArrayList();
		int errorcode = getCurrentList(target, LOGICALVOLUMEOID, currentLogicalVolumePkList);
		if(errorcode != 0)
		{
			out.warning("Update Unsuccessful:: Error communication with the device :: Error Code ::"+errorcode);
			return errorcode;
		}

		ArrayList latestLogicalVolumePkList = new ArrayList();
		for ( int i =0;  i < currentLogicalVolumePkList.size();i++)
		{

			String lvPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)currentLogicalVolumePkList.get(i)});
			latestLogicalVolumePkList.add(lvPk);
		}
		out.finest("latestLogicalVolumePkList "+latestLogicalVolumePkList);
		// Classifies each key by whether it is in the stored list, the device list, or both.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLogicalVolumePkList,latestLogicalVolumePkList);
		for (int i =0; i < latestLogicalVolumePkList.size();i++)
		{
			String lvPk =(String)latestLogicalVolumePkList.get(i);
			try
			{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				// A new volume is fetched with one GET on its suffixed OIDs and inserted as a new
				// row.
				if(resyncKeys.addedKeys.contains(lvPk))
				{
					int logicalVolumePk = Integer.parseInt(UpdateUtil.getKeyValues(lvPk)[1]);
					DataObject lvDataObject = DataAccess.constructDataObject();

					// The suffix ".N" selects row N of each column in getLogicalVolumeAttributes.
					target.setObjectIDList(getLogicalVolumeAttributes(enterpriseOID, "."+logicalVolumePk+""));
					SnmpVar[] lvVarArr = target.snmpGetVariables();

					if(lvVarArr != null)
					{
						String[] resultArr = SnmpUtil.processResponse(lvVarArr);
						int lvIndex = logicalVolumePk;
						String lvId = resultArr[0];
						int lvSize = SnmpUtil.getIntValue(lvVarArr[1], 0);
						int lvBlockSizeIndex = SnmpUtil.getIntValue(lvVarArr[2], 0);
						double lVolSize = Math.pow(2, lvBlockSizeIndex);
						double logVolSize = (lVolSize)*(lvSize);

						long lVSize = (long)((logVolSize/(1024*1024*1024))*100);
						double logicalVolumeSize = (double)lVSize/100;

						String logVolumeSize = logicalVolumeSize+"GB";

						String lvAssignment = getLogicalVolumeOpModes(SnmpUtil.getIntValue(lvVarArr[3], 0));
						int ldCount = SnmpUtil.getIntValue(lvVarArr[4], 0);
						// Position 5 is the raw octet string of member LD ids; it is decoded as
						// ldCount four-byte values, so the string must hold at least 4 × ldCount
						// bytes or convertHexToIDList throws.
						String lvLdList = convertHexToIDList(lvVarArr[5].toBytes(), ldCount);

						addInfortrendLogicalVolumeRow(lvDataObject, raidDeviceId, lvIndex, lvId, logVolumeSize,
											lvAssignment, ldCount, lvLdList);
						String entity = "LOGICALVOLUME_"+lvIndex;
						String eventMessage = entity +" ADDED";
						// Severity 6 marks the addition; the entity "LOGICALVOLUME_<index>"
						// matches the one used when the volume is deleted.
						generateStatusEvent(6, eventMessage, raidName, "RAID", entity);
					}	
					// Runs even when the GET returned nothing, in which case the DataObject holds
					// no row.
					DataAccess.add(lvDataObject);
					out.finest("Update Newly Added Logical Volume Key : "+logicalVolumePk);
				}
				else if(resyncKeys.existingKeys.contains(lvPk))
				{
					// For existing volumes all columns are read again and passed to
					// updateLogicalVolumeDetails.
					int logicalVolumePk = Integer.parseInt(UpdateUtil.getKeyValues(lvPk)[1]);
					DataAccess.constructDataObject();
					target.setObjectIDList(getLogicalVolumeAttributes(enterpriseOID, "."+logicalVolumePk+""));
					SnmpVar[] lvVarArr = target.snmpGetVariables();
					if(lvVarArr != null)
					{
						String[] resultArr = SnmpUtil.processResponse(lvVarArr);
						int lvIndex = logicalVolumePk;
						String lvId = resultArr[0];
						int lvSize = SnmpUtil.getIntValue(lvVarArr[1], 0);
						int lvBlockSizeIndex = SnmpUtil.getIntValue(lvVarArr[2], 0);
						double lVolSize = Math.pow(2, lvBlockSizeIndex);
						double logVolSize = (lVolSize)*(lvSize);

						long lVSize = (long)((logVolSize/(1024*1024*1024))*100);
						double logicalVolumeSize = (double)lVSize/100;

						String logVolumeSize = logicalVolumeSize+"GB";
						String lvAssignment = getLogicalVolumeOpModes(SnmpUtil.getIntValue(lvVarArr[3], 0));
						int ldCount = SnmpUtil.getIntValue(lvVarArr[4], 0);
						// Same decoding as for new volumes, so the stored list keeps the same
						// "a,b," form.
						String lvLdList = convertHexToIDList(lvVarArr[5].toBytes(), ldCount);

						// The result is not checked; failures are logged inside
						// updateLogicalVolumeDetails.
						updateLogicalVolumeDetails(raidDeviceId, lvIndex, lvId, logVolumeSize,
											lvAssignment, ldCount, lvLdList);
					}
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Update Logical Volume INFO , RAID : "+ raidName+" Logical Volume Pk : "+lvPk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLogicalVolumeState", e);
			}
		}
		// Removes volume rows whose keys are no longer on the device and raises a severity 3
		// DELETED event for each.
		for (int i =0; i < resyncKeys.deletedKeys.size();i++)
		{
			String logicalVolumePk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Logical Volume : "+ logicalVolumePk);
			try
			{
				String[] delKeys = UpdateUtil.getKeyValues(logicalVolumePk);
				if(delKeys.length == 2)
				{
					deleteInfortrendLogicalVolume(new Long(delKeys[0]), Integer.parseInt(delKeys[1]));
					String entity = "LOGICALVOLUME_"+delKeys[1];
					String eventMessage = entity +" DELETED";
					generateStatusEvent(3, eventMessage, raidName, "RAID", entity);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Delete Logical Volume ,RAID : "+ raidName + " logicalVolumePk : "+logicalVolumePk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLogicalVolumeState", e);
			}
		}

		// Replaces the cached list only after the add, update and delete passes have all run.
		logicalVolumePkList.put(raidName,latestLogicalVolumePkList);
		out.finest("Updating latestLogicalVolumePkList for : "+raidName);

		return 0;
	}

	/**
	 * Per RAID name cache of partition resync keys, built from DEVICE_ID and PARTITION_INDEX.
	 */
	static Properties partitionPkList = new Properties();

	/**
	 * Resyncs the partition table in the same way as the logical drive and volume routines. Sizes
	 * come from the partition size column through convertBlocksIntoGB, and the start block column
	 * is fetched but not stored. updateInfo does not dispatch to this method.
	 */
	public static int updatePartitionDetails(Long raidDeviceId, SnmpTarget target,
			String raidName, String enterpriseOID)
	{
		out.finest("updatePartitionDetails ");

		// Walks the LD or LV id column to learn which partition indexes exist.
		String PARTITIONOID = ".1.3.6.1.4.1."+enterpriseOID+".1.4.1.2";

		out.finest("updatePartitionDetails  getting LV PK LIST");
		// Loads the last known keys for this RAID from the cache, or from the database on the
		// first call.
		ArrayList lastPartitionPkList = (ArrayList)partitionPkList.get(raidName);
		if(lastPartitionPkList == null)
		{
			lastPartitionPkList = UpdateUtil.getPKList(raidDeviceId,"InfortrendRaidPartition","DEVICE_ID",new String[]{"DEVICE_ID","PARTITION_INDEX"});
			partitionPkList.put(raidName,lastPartitionPkList);
		}
		ArrayList currentPartitionPkList = new ArrayList();
		int errorcode = getCurrentList(target, PARTITIONOID, currentPartitionPkList);
		if(errorcode != 0)
		{
			out.warning("Update Unsuccessful:: Error communication with the device :: Error Code ::"+errorcode);
			return errorcode;
		}

		ArrayList latestPartitionPkList = new ArrayList();
		for ( int i =0;  i < currentPartitionPkList.size();i++)
		{

			String lvPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)currentPartitionPkList.get(i)});
			latestPartitionPkList.add(lvPk);
		}
		out.finest("latestPartitionPkList "+latestPartitionPkList);
		// Splits the keys into added, existing and deleted by comparing the stored and current
		// lists.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastPartitionPkList,latestPartitionPkList);
		for (int i =0; i < latestPartitionPkList.size();i++)
		{
			String partitionPk = (String)latestPartitionPkList.get(i);
			try
			{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(partitionPk))
				{
					// The second key element is the partition index, which must parse as an int.
					int partPk = Integer.parseInt(UpdateUtil.getKeyValues(partitionPk)[1]);
					DataObject partDataObject = DataAccess.constructDataObject();

					// GET on the three partition columns for this one index.
					target.setObjectIDList(getPartitionAttributes(enterpriseOID,"."+partPk+""));
					SnmpVar[] partVarArr = target.snmpGetVariables();

					if(partVarArr != null)
					{
						SnmpUtil.processResponse(partVarArr);
						int partIndex = partPk;
						// Position 0 is the LD or LV id the partition belongs to.
						int partLdLvId = SnmpUtil.getIntValue(partVarArr[0], 0);

						// New partitions store the size converted to GB, the same as refreshed
						// ones below.
						double partition = convertBlocksIntoGB(partVarArr[2]);
						String partSize = partition+" GB";

						// Placed in a new DataObject and written by DataAccess.add below.
						addInfortrendPartitionRow(partDataObject, raidDeviceId, partIndex, partLdLvId, partSize);
						String entity = "PARTITION_"+partIndex;
						String eventMessage = entity +" ADDED";
						generateStatusEvent(6, eventMessage, raidName, "RAID", entity);
					}
					// Called even if the GET gave nothing, in which case the DataObject is empty.
					DataAccess.add(partDataObject);
					out.finest("Update Newly Added Partition Key : "+partitionPk);
				}
				else if(resyncKeys.existingKeys.contains(partitionPk))
				{
					// Existing partitions are fetched and rewritten through updatePartitionRow.
					int partPk = Integer.parseInt(UpdateUtil.getKeyValues(partitionPk)[1]);
					target.setObjectIDList(getPartitionAttributes(enterpriseOID,"."+partPk+""));
					SnmpVar[] partVarArr = target.snmpGetVariables();
					if(partVarArr != null)
					{
						SnmpUtil.processResponse(partVarArr);
						int partIndex = partPk;
						int partLdLvId = SnmpUtil.getIntValue(partVarArr[0], 0);

						double partition = convertBlocksIntoGB(partVarArr[2]);
						String partSize = partition+" GB";

						// The result of updatePartitionRow is not checked.
						updatePartitionRow(raidDeviceId, partIndex, partLdLvId, partSize);
					}
					out.finest("Update Newly Added Partition Key : "+partitionPk);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Update Partition INFO , RAID : "+ raidName+" Partition Pk : "+partitionPk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updatePartitionDetails", e);
			}
		}
		// Each partition key that vanished from the device is deleted from the database and raises
		// a severity 3 DELETED event.
		for (int i =0; i < resyncKeys.deletedKeys.size();i++)
		{
			String partitionPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Partition : "+ partitionPk);
			try
			{
				String[] delKeys = UpdateUtil.getKeyValues(partitionPk);
				if(delKeys.length == 2)
				{
					deleteInfortrendRaidPartition(new Long(delKeys[0]), Integer.parseInt(delKeys[1]));
					String entity = "PARTITION_"+delKeys[1];
					String eventMessage = entity +" DELETED";
					generateStatusEvent(3, eventMessage, raidName, "RAID", entity);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Delete Partition ,RAID : "+ raidName + " partitionPk : "+partitionPk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updatePartitionDetails", e);
			}
		}

		// The cache now holds this run's device keys for the next comparison.
		partitionPkList.put(raidName,latestPartitionPkList);
		out.finest("Updating latestPartitionPkList for : "+raidName);

		return 0;
	}

	/**
	 * Per RAID name cache of LUN resync keys, built from DEVICE_ID and LUN_INDEX.
	 */
	static Properties lunPkList = new Properties();

	/**
	 * Resyncs the LUN mapping table with the same added, existing and deleted flow; every LUN
	 * field is an integer, so no text decoding takes place.
	 */
	public static int updateLUNState(Long raidDeviceId, SnmpTarget target,
			String raidName, String enterpriseOID)
	{
		out.finest("updateLUNState ");

		// The LUN channel column is walked to learn the existing LUN indexes.
		String LUNOID = ".1.3.6.1.4.1."+enterpriseOID+".1.5.1.2";

		// Uses the cached keys, or on the first run loads them from InfortrendRaidLunInfo.
		ArrayList lastLUNPkList = (ArrayList)lunPkList.get(raidName);
		if(lastLUNPkList == null)
		{
			lastLUNPkList = UpdateUtil.getPKList(raidDeviceId,"InfortrendRaidLunInfo","DEVICE_ID",new String[]{"DEVICE_ID","LUN_INDEX"});
			lunPkList.put(raidName,lastLUNPkList);
		}
		ArrayList currentLUNPkList = new ArrayList();
		int errorcode = getCurrentList(target, LUNOID, currentLUNPkList);
		if(errorcode != 0)
		{
			out.warning("Update Unsuccessful:: Error communication with the device :: Error Code ::"+errorcode);
			return errorcode;
		}

		ArrayList latestLUNPkList = new ArrayList();
		for ( int i =0;  i < currentLUNPkList.size();i++)
		{

			String lunPk =UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)currentLUNPkList.get(i)});
			latestLUNPkList.add(lunPk);
		}
		out.finest("latestLUNPkList "+latestLUNPkList);
		// Splits the keys into the three sets; LUNs present in both lists are refreshed.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastLUNPkList,latestLUNPkList);
		for (int i =0; i < latestLUNPkList.size();i++)
		{
			String lunPkStr = (String)latestLUNPkList.get(i);
			try
			{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(lunPkStr))
				{
					// The index part of the key selects the row for the GET below.
					int lunPk = Integer.parseInt(UpdateUtil.getKeyValues(lunPkStr)[1]);
					DataObject lunDataObject = DataAccess.constructDataObject();

					// GET on the five LUN columns of this row, read below by position 0 to 4.
					target.setObjectIDList(getLUNAttributes(enterpriseOID, "."+lunPk+""));
					SnmpVar[] lunVarArr = target.snmpGetVariables();

					if(lunVarArr != null)
					{
						SnmpUtil.processResponse(lunVarArr);
						int lunIndex = lunPk;
						// Each column is read as an int.
						int lunChl = SnmpUtil.getIntValue(lunVarArr[0], 0);
						int lunId = SnmpUtil.getIntValue(lunVarArr[1], 0);
						int lunNum = SnmpUtil.getIntValue(lunVarArr[2], 0);
						int lunLdLvId = SnmpUtil.getIntValue(lunVarArr[3], 0);
						int lunPartIdx = SnmpUtil.getIntValue(lunVarArr[4], 0);

						// The row goes into a new DataObject, which is inserted after the event
						// below.
						addInfortrendRaidLunRow(lunDataObject, raidDeviceId, lunIndex, lunChl, lunId, lunNum,
											lunLdLvId, lunPartIdx);
						String entity = "LUN_"+lunIndex;
						String eventMessage = entity+" ADDED";
						generateStatusEvent(6, eventMessage, raidName, "RAID", entity);
					}
					// Runs even if the GET returned nothing, leaving the DataObject empty.
					DataAccess.add(lunDataObject);
					out.finest("Update Newly Added LUN Key : "+lunPk);
				}
				else if(resyncKeys.existingKeys.contains(lunPkStr))
				{
					// Existing LUNs are read again and rewritten through updateRaidLunRow.
					int lunPk = Integer.parseInt(UpdateUtil.getKeyValues(lunPkStr)[1]);
					target.setObjectIDList(getLUNAttributes(enterpriseOID, "."+lunPk+""));
					SnmpVar[] lunVarArr = target.snmpGetVariables();
					if(lunVarArr != null)
					{
						SnmpUtil.processResponse(lunVarArr);
						int lunIndex = lunPk;
						int lunChl = SnmpUtil.getIntValue(lunVarArr[0], 0);
						int lunId = SnmpUtil.getIntValue(lunVarArr[1], 0);
						int lunNum = SnmpUtil.getIntValue(lunVarArr[2], 0);
						int lunLdLvId = SnmpUtil.getIntValue(lunVarArr[3], 0);
						int lunPartIdx = SnmpUtil.getIntValue(lunVarArr[4], 0);

						// Rewrites all five integer columns of the matching row.
						updateRaidLunRow(raidDeviceId, lunIndex, lunChl, lunId, lunNum,
									lunLdLvId, lunPartIdx);
					}
					out.finest("Update Newly Added LUN Key : "+lunPk);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Update LUN INFO , RAID : "+ raidName + " LUN Pk : "+lunPkStr+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLUNState", e);
			}
		}
		// Deletes LUN rows whose keys have disappeared and raises a severity 3 DELETED event for
		// each.
		for (int i =0; i < resyncKeys.deletedKeys.size();i++)
		{
			String lunPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted LUN : "+ lunPk);
			try
			{
				String[] delKeys = UpdateUtil.getKeyValues(lunPk);
				if(delKeys.length == 2)
				{
					deleteInfortrendLUN(new Long(delKeys[0]), Integer.parseInt(delKeys[1]));
					String entity = "LUN_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					generateStatusEvent(3, eventMessage, raidName, "RAID", entity);
				}
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to Delete LUN ,RAID : "+raidName + " lunPk : "+lunPk+" Message :"+e.getMessage());
				out.throwing("InfortrendUtil", "updateLUNState", e);
			}
		}

		// Stores the current device keys for the next run of this RAID.
		lunPkList.put(raidName,latestLUNPkList);
		out.finest("Updating latestLUNPkList for : "+raidName);

		return 0;
	}

        /**
         * Walks one column and appends each row's instance suffix to currentList. It returns 0
         * when the walk returned a table, and otherwise the target's error code; the list is
         * filled in place, so callers pass an empty list.
         */
        public static int getCurrentList(SnmpTarget target, String oid, ArrayList currentList)
        {
                int errorcode = 0;
                // A single column replaces any OID list left on the target by earlier calls, which
                // the refresh routines reuse for their row GETs.
                target.setObjectID(oid);

                // Each element of the result is one row of varbinds; a null row is skipped.
                SnmpVarBind varBindArr[][] = target.snmpGetAllVariableBindings();
                if(varBindArr != null)
                {
                        for(int i=0; i<varBindArr.length;i++)
                        {
                                SnmpVarBind varbind[] = varBindArr[i];
                                if(varbind != null)
                                {
                                        for(int j=0; j<varbind.length;j++)
                                        {
                                                try
                                                {
                                                        // The suffix after oid + "." is taken as the row
                                                        // index; for oid ".1.3.6.1.4.1.1714.1.5.1.2" and a
                                                        // varbind ending ".1.5.1.2.3" the index is "3".
                                                        String index = SnmpUtil.getInstanceString(varbind[0], oid+".");
                                                        currentList.add(index);
                                                }
                                                catch(Exception e)
                                                {
                                                        out.warning("Unable to get the index of Infortrend Raid "+oid+" Message :"+e.getMessage());
                                                        break;
                                                }
                                        }
                                }
                        }
                }
                else
                {
                        // Only a walk that returns no table at all counts as an error; an empty
                        // table gives 0 and an empty list.
                        errorcode = target.getErrorCode();
                }
                out.finest("Before Returning Current List :: "+currentList);
                return errorcode;
        }

	/**
	 * Refreshes one kind of entity on a RAID and returns a message from the "Inventory" bundle. It
	 * finds the RAID object, takes its first child as the controller, builds an SnmpTarget from
	 * that controller's address, community and port, and runs the routine named by updateEntity.
	 * The target is always released at the end.
	 */
	public static String updateInfo(Long raidDeviceId, String updateEntity)
	{
		// Loaded before the try block, so a missing bundle throws out of the method instead of
		// giving the failure message.
		ResourceBundle bundle = ResourceBundle.getBundle("Inventory");
		out.finest("raidDeviceId = "+raidDeviceId+"updateEntity ="+updateEntity);
		SnmpTarget target = null;
		try
		{
			// The device id is turned into the managed object name, which the topology API then
			// uses for the lookup.
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			String raidName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
			// A RAID with no topology object gives the failure message without any SNMP traffic.
			ManagedObject raidMo = topoApi.getByName(raidName);
			if(raidMo == null)
			{
				out.warning("Update Failed : RAID MO Null :: raidDeviceId= "+raidDeviceId+" raidName = "+raidName);
				return bundle.getString("opstor.inventory.general.update.failed");
			}
			// The controllers are stored as child objects of the RAID; no children means there is
			// no address to poll.
			String[] childControllerKeys = raidMo.getChildrenKeys();
			if(childControllerKeys == null)
			{
				out.warning("Update Failed : Children Keys Null :: raidDeviceId= "+raidDeviceId+" raidName = "+raidName+" raidMo ="+raidMo);
				return bundle.getString("opstor.inventory.general.update.failed");
			}
			// Only the first child key is used, so on a RAID with several controllers every update
			// goes through the first one.
			String controllerName = childControllerKeys[0];
			out.finest("controllerName = "+controllerName);
			ManagedObject controllerMo = topoApi.getByName(controllerName);

			// The controller object must be a TopoObject for the cast to work; any other type
			// throws, and the catch returns the failure message.
			String ipAddress = ((TopoObject)controllerMo).getIpAddress();
			Properties moProps = controllerMo.getProperties();

			String community = moProps.getProperty("community");
			// A missing or non-numeric snmpport property makes parseInt throw, which ends in the
			// failure message.
			int port = Integer.parseInt(moProps.getProperty("snmpport"));
			// "1714" is the default enterprise number, used when the controller has no
			// enterpriseOID property; it must be one of the ENTERPRISE_OID values for the OID
			// builders to fit the device.
			String enterpriseOID = "1714";
			if(moProps.containsKey("enterpriseOID"))
			{
				enterpriseOID = moProps.getProperty("enterpriseOID");
				out.fine("modelInfortrendRaid : EnterprisOID "+ enterpriseOID);
			}
			// Created inside the try block and assigned to the outer variable, so the finally
			// block can release it even when a later step throws.
			target = new SnmpTarget();
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setCommunity(community);
			// Sets the target's version value to 1; the same target is then reused for every walk
			// and GET of the chosen routine.
			target.setSnmpVersion(1);
			target.setAttemptPartial(true);
			target.setAttemptComplete(true);
			out.finest("Update  = "+updateEntity);
			int errorcode =0;
			// Only "lun", "diskdrive", "logicaldrive" and "logicalvolume" are accepted, compared
			// with exact case.
			if(updateEntity.equals("lun"))
			{
				errorcode = updateLUNState(raidDeviceId, target, raidName, enterpriseOID);
			}
			else if(updateEntity.equals("diskdrive"))
			{
				errorcode = updateDiskDriveState(raidDeviceId, target, raidName, enterpriseOID);
			}
			else if(updateEntity.equals("logicaldrive"))
			{
				errorcode = updateLogicalDriveState(raidDeviceId, target, raidName, enterpriseOID);
			}
			else if(updateEntity.equals("logicalvolume"))                           
			{                    
				errorcode = updateLogicalVolumeState(raidDeviceId, target, raidName, enterpriseOID);                       
			}
			else
			{
				// Unknown names get the failure text with the name appended.
				out.warning("Update Failed : Unknown updateEntity :"+updateEntity);
				return bundle.getString("opstor.inventory.general.update.failed")+" : "+updateEntity;
			}

			// The routines return 0 on success; updateDiskDriveState always returns 0, so for disk
			// drives this check never fails.
			if(errorcode != 0)
			{
				out.warning("Update Unsuccessful:: Error communication with the device :: Error Code ::"+errorcode);
				return bundle.getString("opstor.inventory.general.update.failed");
			}
		}
		catch(Exception e)
		{
			// Any exception in lookup, target setup or the routine gives the failure message; the
			// trace is printed and logged as well.
			e.printStackTrace();
			out.warning("Update Failed  :"+e.getMessage());
			out.throwing("Update Failed", e.getMessage(), e);
			return bundle.getString("opstor.inventory.general.update.failed");
		}
		finally
		{
			// Runs on every exit path, the early returns inside the try included, once the target
			// exists.
			if(target != null)
			{
				target.releaseResources();
			}
		}
		return bundle.getString("opstor.inventory.general.update.successful");
	}

	/**
	 * Builds an event from the entity, source, severity, category and text, stamps it with the
	 * current time in milliseconds, and passes it to EventAPI. Failures are logged and not
	 * rethrown, so callers in the refresh loops continue.
	 */
	public static void generateStatusEvent(int severity, String message,String moName,String category,String entity)
	{
		out.finest("SAN::::InfortrendUtil::::generateStatusEvent()::::called for entity "+entity+"  SEVERITY:"+severity);
		try
		{
			// All values are stored as strings, so the severity int is turned into text with + "".
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			// Uses the local clock when the event is created, not a time reported by the device.
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			// The event API is looked up on every call rather than kept in a field.
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
			// The log names only the source object; the exception details go to out.throwing
			// below.
			out.warning("Exception while trying to add a topology event for the object "+ moName);
			out.throwing("EMCClariionUtil","generateStatusEvent",e);
		}
	}

	// 1 block = 512 bytes; the first four bytes are read as an unsigned block count
	public static double convertBlocksIntoGB(SnmpVar blocks)
	{
		// Needs at least four bytes, or the copies below throw ArrayIndexOutOfBoundsException;
		// bytes after the fourth are ignored.
		byte[] val = blocks.toBytes();
		// Four leading zero bytes before the device bytes keep the BigInteger positive, so a first
		// byte such as 0xFF is read as part of an unsigned value instead of a negative one.
		byte[] temp = new byte[8];
		temp[0] = 0;
		temp[1] = 0;
		temp[2] = 0;
		temp[3] = 0;
		// The device bytes are taken in big-endian order: val[0] is the most significant.
		temp[4] = val[0];
		temp[5] = val[1];
		temp[6] = val[2];
		temp[7] = val[3];
		BigInteger big = new BigInteger(temp);
		long converted = big.longValue();
		// Blocks times 512 bytes divided by 2^30. Example: bytes 00 20 00 00 are 2097152 blocks,
		// which is 1073741824 bytes, or 1.0.
		double result = converted * 512L/Math.pow(2, 30);
		// Truncates, without rounding, to three decimals; 1.23456 becomes 1.234.
		long tempResult = (long)(result*1000);
		double retResult = (double)tempResult/1000;
		return retResult;
	}

	/**
	 * Decodes ldCount ids, each four bytes in little-endian order, and joins them as "id," with a
	 * trailing comma after each. A count of 0 gives an empty string, and the array must hold at
	 * least 4 × ldCount bytes.
	 */
	public static String convertHexToIDList(byte[] byteArr, int ldCount)
	{
		String ldListStr = "";
		int i=0, st=0;
		// st advances four bytes for each id, so id i is read from bytes 4i to 4i+3.
		while(i<ldCount)
		{
			byte[] tempByteArr = new byte[4];
			tempByteArr[0] = byteArr[st];
			tempByteArr[1] = byteArr[st+1];
			tempByteArr[2] = byteArr[st+2];
			tempByteArr[3] = byteArr[st+3];

			// Reversing turns the little-endian bytes into big-endian order for BigInteger; bytes
			// 05 00 00 00 become 00 00 00 05, which is 5.
			byte[] revArr = reverseByteArr(tempByteArr);	

			// The four-byte array is read as a signed number, so an id whose top byte is 0x80 or
			// higher comes out negative.
			BigInteger ld1BG = new BigInteger(revArr);
			long ldListLong = ld1BG.longValue();
			// Example: two ids 1 and 2 give "1,2,".
			ldListStr = ldListStr + ldListLong+",";
			i++;
			st = st+4;
		}
		return ldListStr;
	}

	/**
	 * Reverses only the first four bytes of the input; a shorter input throws, and any longer part
	 * is dropped.
	 */
	public static byte[] reverseByteArr(byte[] input)
	{
		byte[] temp = new byte[4];
		temp[0] = input[3];
		temp[1] = input[2];
		temp[2] = input[1];
		temp[3] = input[0];
		return temp;
	}

}
