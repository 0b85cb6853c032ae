/*
 * Turns the numeric codes read from CIM instances of a storage array into display text and
 * severity levels, reads property values from those instances, and writes the results to the
 * database. The lookup methods parse a code string, switch on it and return a fallback text when
 * the code is unmatched or does not parse. The severity helpers then match on the lookups' output
 * text, so the two sets of strings have to stay in step. The add methods append one row each to a
 * DataObject the caller supplies, and the update methods build key-column tables and change
 * existing rows through SANDBUtil. updateDiskDrives and updateStorageVolumes compare the keys seen
 * on the last run, cached per managed-object name, with the keys read now, then add, update or
 * delete rows and raise status events; updateArrayCapacity totals drive and pool capacity into the
 * array row.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMValue;
import javax.wbem.client.CIMClient;


/**
 * Every member is static, so there is no per-instance state. The static caches further down hold
 * per-array key lists and a drive counter for the life of the class, and every caller shares them.
 * Arrays are kept apart in those caches only by their managed-object names, so two arrays with the
 * same name would share one cache entry.
 */
public class ThreePARArrayUtil {

	/**
	 * This field is public and not final, so any code can replace the logger used by every helper
	 * here.
	 * Shared by every lookup method to report inputs that fail to parse. The lookups log here rather
	 * than throwing.
	 * Shared by every method for warnings. The stack traces printed alongside go to standard error
	 * through printStackTrace, not through this logger.
	 * Messages from every method start with "[ ThreePARArrayUtil - method ]" so log lines can be
	 * traced to the helper that wrote them.
	 */
	public static Logger out = Logger.getLogger(ThreePARArrayUtil.class.getName());
	
	/**
	 * Returns the parsed value divided by 100 000, done in two steps. Any input that
	 * Double.parseDouble rejects, null included, is logged with a stack trace and gives 0.0. A
	 * real zero reading and a bad reading therefore look the same to the caller. The body catches
	 * every Exception, so the throws clause is not used by the code itself.
	 */
	public static double getBusSpeedInGHz(String speed) throws Exception{
		double busSpeed = 0.0;
		try{
			// Worked example: "250000" parses to 250000.0, dividing by 100 gives 2500.0 and
			// dividing by 1000 gives 2.5. Scientific notation is accepted as well: "1.5E5" gives
			// 1.5.
			busSpeed = ((Double.parseDouble(speed)/100)/1000);
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getBusSpeedInGHz ] Exception while processing the Node Bus Speed. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return busSpeed;
	}
	
	/**
	 * Maps code 0 or 1 to a cache label. Any other integer, and any text that does not parse,
	 * returns "Not Available". Only the parse failure is logged; an unmatched integer passes
	 * silently.
	 */
	public static String getCacheType(String type) throws Exception{
		String cacheType = "Not Available";
		int typ = -1;
		try{
			// Integer.parseInt rejects null, blank, decimal and space-padded text such as " 1" or
			// "1.0". All of these drop into the catch block, so the method's starting value is
			// also its failure result. The other guarded lookups below follow the same pattern.
			typ = Integer.parseInt(type);
			switch(typ){
				case 0 : cacheType = "Control (CPU)";
						 break;
				case 1 : cacheType = "Data (Cluster)";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getCacheType ] Exception while identifying the Cache Type. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return cacheType;
	}
	
	/**
	 * Maps fan status codes 0 to 6 to text. An integer outside that range keeps the default with
	 * nothing logged. Text that will not parse is logged with a stack trace. Every failure is
	 * caught inside the method, so callers only ever get a string back.
	 */
	public static String getFanStatus(String status) throws Exception{
		String fanStatus = "Not Available";
		int stat = -1;
		try{
			stat = Integer.parseInt(status);
			switch(stat){
				case 0 : fanStatus = "Unknown";
						 break;
				case 1 : fanStatus = "OK";
						 break;
				case 2 : fanStatus = "Error";
						 break;
				case 3 : fanStatus = "Critical";
						 break;
				case 4 : fanStatus = "Non Critical";
						 break;
				case 5 : fanStatus = "Not Installed";
						 break;
				// Code 6 returns the same text as the fallback, so a caller cannot tell this code
				// apart from an unmapped code or a parse failure.
				case 6 : fanStatus = "Not Available";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getFanStatus ] Exception while indentifying the Fan Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return fanStatus;	
	}
	
	/**
	 * Maps speed codes 0 to 4 to words, with 4 spelled "Hi". Its warning line includes the raw
	 * input, so a bad reading can be traced from the log, unlike most lookups here, which log only
	 * the exception message.
	 */
	public static String getFanSpeed(String speed) throws Exception{
		String fanSpeed = "Not Available";
		int spe = -1;
		try{
			spe = Integer.parseInt(speed);
			switch(spe){
				case 0 : fanSpeed = "Unknown";
						 break;
				case 1 : fanSpeed = "Stopped";
						 break;
				case 2 : fanSpeed = "Low";
						 break;
				case 3 : fanSpeed = "Medium";
						 break;
				case 4 : fanSpeed = "Hi";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getFanSpeed ] Exception while identifying the 3PAR Specific Fan Speed = "+speed+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		return fanSpeed;	
	}
	
	/**
	 * Maps battery codes 0, 1 and 2 only. Anything else, including 3, stays "Not Available".
	 */
	public static String getBatteryStatus(String status) throws Exception{
		String batteryStatus = "Not Available";
		int stat = -1;
		try{
			stat = Integer.parseInt(status);
			switch(stat){
				case 0 : batteryStatus = "Unknown";
						 break;
				case 1 : batteryStatus = "OK";
						 break;
				case 2 : batteryStatus = "Error";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getBatteryStatus ] Exception while identifying the HP 3PAR Specific Battery Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return batteryStatus;
	}

	/**
	 * A long switch from media codes 0 to 66 to media names; codes outside that range keep "Not
	 * Available". Each case ends with its own break. A new case added without one would fall
	 * through and be overwritten by the next label.
	 */
	public static String getMagazineMediaTypeSupported(String str) throws Exception{
		String supportedMedia = "Not Available";
		int supported = -1;
		try{
			supported = Integer.parseInt(str);
			switch(supported){
				case 0 : supportedMedia = "Unknown";
						 break;
				case 1 : supportedMedia = "Other";
						 break;
				case 2 : supportedMedia = "Tape Cartridge";
						 break;
				case 3 : supportedMedia = "QIC Cartridge";
						 break;
				case 4 : supportedMedia = "AIT Cartridge";
						 break;
				case 5 : supportedMedia = "DTF Cartridge";
						 break;
				case 6 : supportedMedia = "DAT Cartridge";
						 break;
				case 7 : supportedMedia = "8mm Tape Cartridge";
						 break;
				case 8 : supportedMedia = "19mm Tape Cartridge";
						 break;
				case 9 : supportedMedia = "DLT Cartridge";
						 break;
				case 10 : supportedMedia = "Half-Inch Magnetic Tape Cartridge";
						 break;
				case 11 : supportedMedia = "Cartridge Disk";
						 break;
				case 12 : supportedMedia = "JAZ Disk";
						 break;
				case 13 : supportedMedia = "ZIP Disk";
						 break;
				case 14 : supportedMedia = "SyQuest Disk";
						 break;
				case 15 : supportedMedia = "Winchester Removable Disk";
						 break;
				case 16 : supportedMedia = "CD-ROM";
						 break;
				case 17 : supportedMedia = "CD-ROM/XA";
						 break;
				case 18 : supportedMedia = "CD-I";
						 break;
				case 19 : supportedMedia = "CD Recordable";
						 break;
				case 20 : supportedMedia = "WORM";
						 break;
				case 21 : supportedMedia = "Magneto-Optical";
						 break;
				case 22 : supportedMedia = "DVD";
						 break;
				case 23 : supportedMedia = "DVD-RW+";
						 break;
				case 24 : supportedMedia = "DVD-RAM";
						 break;
				case 25 : supportedMedia = "DVD-ROM";
						 break;
				case 26 : supportedMedia = "DVD-Video";
						 break;
				case 27 : supportedMedia = "Divx";
						 break;
				case 28 : supportedMedia = "Floppy/Diskette";
						 break;
				case 29 : supportedMedia = "Hard Disk";
						 break;
				case 30 : supportedMedia = "Memory Card";
						 break;
				case 31 : supportedMedia = "Hard Copy";
						 break;
				case 32 : supportedMedia = "Clik Disk";
						 break;
				case 33 : supportedMedia = "CD-RW";
						 break;
				case 34 : supportedMedia = "CD-DA";
						 break;
				case 35 : supportedMedia = "CD+";
						 break;
				case 36 : supportedMedia = "DVD Recordable";
						 break;
				case 37 : supportedMedia = "DVD-RW";
						 break;
				case 38 : supportedMedia = "DVD-Audio";
						 break;
				case 39 : supportedMedia = "DVD-5";
						 break;
				// This label and the one for code 48 start with a space. A caller that compares
				// the result with literal text has to include that space for the comparison to
				// match.
				case 40 : supportedMedia = " DVD-9";
						 break;
				case 41 : supportedMedia = "DVD-10";
						 break;
				case 42 : supportedMedia = "DVD-18";
						 break;
				case 43 : supportedMedia = "Magneto-Optical Rewriteable";
						 break;
				case 44 : supportedMedia = "Magneto-Optical Write Once";
						 break;
				case 45 : supportedMedia = "Magneto-Optical Rewriteable (LIMDOW)";
						 break;
				case 46 : supportedMedia = "Phase Change Write Once";
						 break;
				case 47 : supportedMedia = "Phase Change Rewriteable";
						 break;
				case 48 : supportedMedia = " Phase Change Dual Rewriteable";
						 break;
				case 49 : supportedMedia = "Ablative Write Once";
						 break;
				case 50 : supportedMedia = "Near Field Recording";
						 break;
				case 51 : supportedMedia = "MiniQic";
					 	 break;
				case 52 : supportedMedia = "Travan";
					 	 break;
				case 53 : supportedMedia = "8mm Metal Particle";
					 	 break;
				case 54 : supportedMedia = "8mm Advanced Metal Evaporate";
					 	 break;
				case 55 : supportedMedia = "NCTP";
					 	 break;
				case 56 : supportedMedia = "LTO Ultrium";
					 	 break;
				case 57 : supportedMedia = "LTO Accelis";
					 	 break;
				case 58 : supportedMedia = "9 Track Tape";
					 	 break;
				case 59 : supportedMedia = "18 Track Tape";
					 	 break;
				case 60 : supportedMedia = "36 Track Tape";
					 	 break;
				case 61 : supportedMedia = "Magstar 3590";
					 	 break;
				case 62 : supportedMedia = "Magstar MP";
					 	 break;
				case 63 : supportedMedia = "D2 Tape";
					 	 break;
				case 64 : supportedMedia = "Tape - DST Small";
					 	 break;
				case 65 : supportedMedia = "Tape - DST Medium";
					 	 break;
				case 66 : supportedMedia = "Tape - DST Large";
					 	 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getMagazineMediaTypeSupported ] Exception while trying to find Supported Media Types for Magazine. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return supportedMedia;	
	}
	
	/**
	 * Gives a severity for the text that getCPUState returns. "Hotplug Ready" and the two firmware
	 * states give 6. "No Response" and "Loop Down Recovery" give 4, and "Fatal Error" gives 1.
	 * "OK", "Not Available" and anything else give 5. Matching is exact and case-sensitive, so
	 * callers pass the lookup's output, not raw codes. A null state throws NullPointerException
	 * from equals.
	 */
	public static int getSeverityForCPUState(String state) throws Exception{
		int severity = 5;
		if(state.equals("Hotplug Ready") || state.equals("Updating Firmware") || state.equals("Copying Firmware"))
			severity = 6;
		else if(state.equals("No Response") || state.equals("Loop Down Recovery"))
			severity = 4;
		else if(state.equals("Fatal Error"))
			severity = 1;
		return severity;
	}
	
	/**
	 * Maps CPU codes 0 to 6 onto the exact labels that getSeverityForCPUState tests. If a label
	 * changes here without the same change there, that state moves to severity 5.
	 */
	public static String getCPUState(String state) throws Exception{
		String cpuState = "Not Available";
		int stat = -1;
		try{
			stat = Integer.parseInt(state);
			switch(stat){
				case 0 : cpuState = "No Response";
						 break;
				case 1 : cpuState = "Fatal Error";
						 break;
				case 2 : cpuState = "OK";
						 break;
				case 3 : cpuState = "Hotplug Ready";
						 break;
				case 4 : cpuState = "Loop Down Recovery";
						 break;
				case 5 : cpuState = "Updating Firmware";
						 break;
				case 6 : cpuState = "Copying Firmware";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getCPUState ] Exception while finding the CPU State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return cpuState;
	}
	
	/**
	 * Maps firmware codes 0, 1 and 2. Other integers and text that does not parse return "Not
	 * Available".
	 */
	public static String getFirmwareStatus(String str) throws Exception{
		String firmwareStatus = "Not Available";
		int stat = -1;
		try{
			stat = Integer.parseInt(str);
			switch(stat){
				case 0 : firmwareStatus = "Unknown";
						 break;
				case 1 : firmwareStatus = "Not Current";
						 break;
				case 2 : firmwareStatus = "Current";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getFirmwareStatus ] Exception while trying to find the Firmware Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return firmwareStatus;
	}
	
	/**
	 * Maps cage sub-type codes 0, 1 and 2 to short names. The result is display text; none of the
	 * severity helpers here read it.
	 */
	public static String getCageSubType(String str) throws Exception{
		String cageSubType = "Not Available";
		int stat = -1;
		try{
			stat = Integer.parseInt(str);
			switch(stat){
				case 0 : cageSubType = "FC";
						 break;
				case 1 : cageSubType = "Nearline";
						 break;
				case 2 : cageSubType = "ALPHAFC";
						 break;
			}
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getCageSubType ] Exception while trying to find the Cage Sub Type. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return cageSubType;
	}
	
	// Unknown -> 4, Unrecoverable -> 1, any other state -> 5
	public static int getSeverityForAudibleAlarmState(String state) throws Exception{
		// The labels it tests come from getDC3DriveCageAudibleAlarmState. "OK", "Muted" and "Not
		// Available" all fall to 5. A null state throws NullPointerException from equals.
		int severity = 5;
		if(state.equals("Unknown"))
			severity = 4;
		else if(state.equals("Unrecoverable"))
			severity = 1;
		return severity;
	}
	
	// Other hardware related constant arrays starts here
	public static final String[] ARRAY_REPLICATION_GROUP_PROPS = {"Caption","ElementName","Persistent","DeleteOnEmptyElement","DeleteOnUnassociated","Domain"};
	/**
	 * Each array here lists CIM property names in a fixed order. getPropertyValues returns one
	 * value per name at the same index, so any code that reads the result by position depends on
	 * this order; updateDiskDrives does this with DISK_PROPS. Inserting or removing a name shifts
	 * every later index.
	 */
	public static final String[] CAGE_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","CageType"};
	public static final String[] CAGE_MAGAZINE_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","LocationType","Position","CageType","StateOnLoopA","StateOnLoopB","LocateON","SystemLED","HotplugLED"};
	public static final String[] CAGE_SENSOR_PROPS = {"Position","BaseUnit","CurrentReading","LowLimit","HighLimit","State"};
	public static final String[] CAGE_DC3_IC_PROPS = {"Tag","ElementName","Manufacturer","SerialNumber","Position","CageType","IsMaster","FirmwareStatus","FirmwareVersion","IFCState","ESHState","ExtendedESHState"};
	public static final String[] CAGE_DC2_IC_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","Position","CageType","SplitLED","SystemLED","HotplugLED"};
	/**
	 * This cage list and the next two share their first eighteen names, Name through LocateON, in
	 * the same order. From index 18 on, each list has properties of its own cage kind, so index 18
	 * means something different in each of the three.
	 */
	public static final String[] ARRAY_DRIVE_CAGE_DCS_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","SaleableSerialNumber","SaleableProductNumber","SparePartNumber","ModelName","AssemblyRevision","Checksum","FirmwareVersion","FirmwareStatus","AudibleAlarmState","TempSensorState","TempSensorValue"};
	public static final String[] ARRAY_DRIVE_CAGE_DC2_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","FirmwareVersion","FirmwareStatus","CPUState"};
	public static final String[] ARRAY_DRIVE_CAGE_DC3_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","TempSensorState","TempSensorValue","TempSensorThreshold","OperatorPanelState","AudibleAlarmState","EnclosureID"};
	/**
	 * Has the same first nine names as CAGE_PS_PROPS and ARRAY_PS_PROPS. Only the last entry
	 * differs: DCStatus here, CageType there.
	 */
	public static final String[] ARRAY_NODE_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","DCStatus"};
	public static final String[] ARRAY_NODE_DIMM_PROPS = {"Tag","ElementName","Manufacturer","SerialNumber","PartNumber","MemoryType","Capacity","Slot","SlotID","CacheType","CASLatency","JedecID","Revision"};
	public static final String[] ARRAY_NODE_IDE_DRIVE_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","Position","FirmwareVersion","MaxLBA","Capacity"};
	public static final String[] ARRAY_NODE_BATTERY_PROPS = {"ElementName","SystemName","DeviceID","BatteryStatus","EstimatedRunTime","DesignCapacity","FullChargeCapacity","DesignVoltage","TimeToFullCharge","ExpectedLife","MaxRechargeTime","Position","MaxLife","MaxLifeLow","Manufacturer","Model","SerialNumber","TestInProgress","OtherOperationalStatus"};
	/**
	 * Equals ARRAY_FAN_PROPS with SystemFanLED added at the end, so indexes 0 to 5 mean the same
	 * in both lists.
	 */
	public static final String[] ARRAY_NODE_FAN_PROPS = {"ElementName","SystemName","DeviceID","Position","Speed","OtherOperationalStatus","SystemFanLED"};
	public static final String[] ARRAY_NODE_CPU_PROPS = {"ElementName","SystemName","DeviceID","Role","Family","OtherFamilyDescription","MaxClockSpeed","Stepping","NumberOfEnabledCores","Position","BusSpeed","Manufacturer","Model","SerialNumber"};
	/**
	 * This port list and the endpoint list on the next line both contain SystemName and Name, but
	 * in swapped positions: Name is index 0 here and index 1 there. An index from one list cannot
	 * be reused for the other.
	 */
	public static final String[] ARRAY_NODE_ETH_PORT_PROPS = {"Name","SystemName","DeviceID","ActiveMaximumTransmissionUnit","PortType","OtherOperationalStatus","Speed","LinkTechnology","FullDuplex","AutoSense"};
	public static final String[] ARRAY_NODE_ETH_PORT_EP_PROPS = {"SystemName","Name","ProtocolType","IPv4Address","SubnetMask","ProtocolIFType","AddressOrigin","Gateway"};
	public static final String[] ARRAY_NODE_FC_PORT_EP_PROPS = {"ElementName","SystemName","Name","ConnectionType","Role","ConnectionMode"};
	public static final String[] ARRAY_NODE_FC_PORT_PROPS = {"Name","SystemName","DeviceID","MaxSpeed","Speed","LinkTechnology","FullDuplex","AutoSense","SupportedMaximumTransmissionUnit","PortType","PortAvailability"};
	public static final String[] ARRAY_NODE_PROPS = {"Description","ElementName","Name","Position","IsMaster","IsOnline","IsInCluster","KernelVersion","BiosVersion","SystemLED","CacheEnabled","OtherOperationalStatus"};
	public static final String[] ARRAY_FAN_PROPS = {"ElementName","SystemName","DeviceID","Position","Speed","OtherOperationalStatus"};
	/**
	 * Identical in content and order to CAGE_PS_PROPS.
	 */
	public static final String[] ARRAY_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","CageType"};
	/**
	 * Property names for a storage volume. The block counts in this list, such as NumberOfBlocks,
	 * ConsumableBlocks, NumberOfRawBlocks and the admin counts, are converted together with
	 * BlockSize through SMICommonUtil.convertBytesIntoGB, as updateStorageVolumes does with its
	 * own inline name lists.
	 */
	public static final String[] SV_PROPS = {
		"Caption",
		"ElementName",
		"SystemName",
		"DeviceID",
		"BlockSize",
		"NumberOfBlocks",
		"ConsumableBlocks",				
		"NoSinglePointOfFailure",
		"DataRedundancy",
		"PackageRedundancy",
		"DeltaReservation",
		"Name",
		"Usage",
		"ThinlyProvisioned",
		"NumberOfRawBlocks",
		"RaidType",
		"VolumeType",
		"RawAdminBlocks",
		"ConsumableAdminBlocks",
		"RawCopyBlocks",
		"ConsumableCopyBlocks",
		"UsedSnapshotAdminSpaceBlocks",
		"UsedSnapshotDataSpaceBlocks",
		"MasterNode",
		"BackupNode1",
		"BackupNode2",
		"Policy",
		"GeometrySectorsPerTrack",
		"GeometryHeadsPerCylinder",
		"GeometrySectorSize",
		"PreferredAvailability",
		"CurrentAvailability",
		"ExportState",
		"DiskDeviceType",
		"SnapSpaceAllocationWarning",
		"SnapSpaceAllocationLimit",
		"UserSpaceAllocationWarning",
		"UserSpaceAllocationLimit",
		"SnapDSPName",
		"UserDSPName",
		"ProvisionedConsumableBlocks",
		"Domain",
		"SetSize",
		"SetData",
		"ProvisioningType",
		"Activity"
	};
	/**
	 * Extends the SP_PROPS names with LowSpaceWarningThreshold inserted after
	 * RemainingManagedSpace. From index 8 on, positions no longer match SP_PROPS: Usage is index 8
	 * there and index 9 here.
	 */
	public static final String[] DYNAMIC_SP_PROPS = {
		"Caption",
		"ElementName",
		"Name",
		"InstanceID",
		"PoolID",
		"Primordial",
		"TotalManagedSpace",
		"RemainingManagedSpace",
		"LowSpaceWarningThreshold",
		"Usage",
		"SpaceLimit",
		"SpaceLimitDetermination",
		"ThinProvisionMetaDataSpace",
		"DiskDeviceType",
		"AllocationUnit",
		"ConsumedSnapDataSpace",
		"ConsumedSnapDataSpacePlusMetaData",
		"ConsumedSnapAdminSpace",
		"ConsumedSnapAdminSpacePlusMetaData",
		"ConsumedSpace",
		"CurrentSpaceConsumed",
		"RaidType",
		"SnapDataSpaceWarningLimit",
		"Domain"
	};
	
	/**
	 * SP_PROPS with ThinProvisionMetaDataSpace inserted before DiskDeviceType and RaidType added
	 * at the end. DiskDeviceType is therefore index 12 here but index 11 in SP_PROPS.
	 */
	public static final String[] DELTA_REPLICA_SP_PROPS = {
		"Caption",
		"ElementName",
		"Name",
		"InstanceID",
		"PoolID",
		"Primordial",
		"TotalManagedSpace",
		"RemainingManagedSpace",
		"Usage",
		"SpaceLimit",
		"SpaceLimitDetermination",
		"ThinProvisionMetaDataSpace",
		"DiskDeviceType",
		"RaidType"
	};
	/**
	 * The base pool list. TotalManagedSpace and RemainingManagedSpace are at indexes 6 and 7 in
	 * this list and in the two lists above, because all three share their first eight names.
	 */
	public static final String[] SP_PROPS = {
		"Caption",
		"ElementName",
		"Name",
		"InstanceID",
		"PoolID",
		"Primordial",
		"TotalManagedSpace",
		"RemainingManagedSpace",
		"Usage",
		"SpaceLimit",
		"SpaceLimitDetermination",
		"DiskDeviceType"
	};
	
	/**
	 * Owner and description names for the array system itself.
	 */
	public static final String[] ARRAY_PROPS = {
		"PrimaryOwnerName",
		"PrimaryOwnerContact",
		"Description"
	};
	
	/**
	 * updateDiskDrives reads this result strictly by position. The map is: 0 Name, 2
	 * OtherOperationalStatus, 3 MaxMediaSize, 4 Temperature, 5 to 8 the initiator ports, primary
	 * path and speed, 9 to 12 names and position, 13 CageType, 14 ID, 16 DeviceType, 17
	 * IsLDAllocateable, 18 and 19 the loop states, 20 and 21 the loop addresses, 22 ChunkSize, 23
	 * to 32 the ten chunk counters, 33 and 34 the error counts, 35 IsESI, 36 ESIState. Any
	 * reordering has to be matched there.
	 */
	public static final String[] DISK_PROPS = {
		"Name",
		"Model",						
		"OtherOperationalStatus",
		"MaxMediaSize",
		"Temperature",
		"InitiatorPortA",
		"InitiatorPortB",
		"PrimaryPortPath",
		"DiskSpeed",
		"ElementName",
		"SystemName",
		"DeviceID",
		"Position",
		"CageType",
		"ID",
		"DiskType",
		"DeviceType",
		"IsLDAllocateable",
		"StateOnLoopA",
		"StateOnLoopB",
		"AlpaOnLoopA",
		"AlpaOnLoopB",
		"ChunkSize",
		"ChunksNormalUsedOK",
		"ChunksNormalUsedFail",
		"ChunksNormalUnusedFree",
		"ChunksNormalUnusedUninit",
		"ChunksNormalUnusedFail",
		"ChunksSpareUsedOK",
		"ChunksSpareUsedFail",
		"ChunksSpareUnusedFree",
		"ChunksSpareUnusedUninit",
		"ChunksSpareUnusedFail",
		"UncorrectableReadErrors",
		"UncorrectableWriteErrors",
		"IsESI",
		"ESIState"
	};

	/**
	 * Names for a disk extent: owner, device id, block size and two block counts. The block counts
	 * become capacities when paired with BlockSize.
	 */
	public static final String[] DISK_EXTENT_PROPS = {
		"SystemName",
		"DeviceID",
		"BlockSize",
		"NumberOfBlocks",
		"ConsumableBlocks"
	};

	// Static helpers that map state codes and names to readable state strings and severity levels.


  public static int getSeverityForESHState(String s) throws Exception{
    // Gives a severity for labels from getDC3ICESHState. "Unknown", "Warning" and "Not Installed"
    // give 4, "Failed" and "Unrecoverable" give 1, and "OK" or "Not Available" give 5. Matching is
    // case-sensitive, and a null argument throws NullPointerException.
    int sev = 5;
    if(s.equals("Unknown") || s.equals("Warning") || s.equals("Not Installed"))
    sev = 4;
    else if(s.equals("Failed") || s.equals("Unrecoverable"))
    sev = 1;
    return sev;
  }

  public static int getSeverityForEXTESHState(String s) throws Exception{
    // Gives a severity for labels from getDC3EXTESHState. "Unknown", the microcontroller and ASIC
    // port POST failures, the clock-delta condition and "Unavailable" give 4. The FATAL error,
    // "ASIC Not Functioning" and "ASIC Failed POST" give 1. "ASIC Failed POST" (1) and "ASIC Port
    // Failed POST" (4) differ by one word, so both labels must stay exactly as written. Anything
    // else gives 5.
    int sev = 5;
    if(s.equals("Unknown") || s.equals("Microcontroller Failed POST") || s.equals("ASIC Port Failed POST") ||
     s.equals("ASIC Clock Delta Beyond Threshold") || s.equals("Unavailable"))
    sev = 4;
    else if(s.equals("Microcontroller FATAL Error") || s.equals("ASIC Not Functioning") || s.equals("ASIC Failed POST"))
    sev = 1;
    return sev;
  }

  /**
   * Maps extended codes 0 to 8 to labels that getSeverityForEXTESHState tests character for
   * character, including the capital letters of FATAL.
   */
  public static String getDC3EXTESHState(String state) throws Exception
	{
	  String extESHState = "Not Available";
    int stateValue = -1;
    try
    {
	    stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0 : 
          extESHState = "Unknown";
          break;
        case 1 : 
          extESHState = "OK";
          break;
        case 2 : 
          extESHState = "Microcontroller Failed POST";
          break;
        case 3:
          extESHState = "Microcontroller FATAL Error";
          break;
        case 4:
          extESHState = "ASIC Not Functioning";
          break;
        case 5:
          extESHState = "ASIC Failed POST";
          break;
        case 6 :
          extESHState = "ASIC Port Failed POST";
          break;
        case 7:
          extESHState = "ASIC Clock Delta Beyond Threshold";
          break;
        case 8:
          extESHState = "Unavailable";
          break;
      }			
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3EXTESHState ] Exception while fetching the DC3 Extended ESH State. Message = "+e.getMessage());
      e.printStackTrace();
    }
		return extESHState;
	}

	/**
	 * Maps codes 0 to 6 to the labels getSeverityForESHState matches. Code 6 returns the same text
	 * as the fallback.
	 */
	public static String getDC3ICESHState(String state) throws Exception
	{
	  String eshState = "Not Available";
    int stateValue = -1;		
    try
    {
      stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0:
          eshState = "Unknown";
          break;
        case 1:
          eshState = "OK";
          break;
        case 2:
          eshState = "Failed";
          break;
        case 3:  
          eshState = "Warning";
          break;
        case 4:  
          eshState = "Unrecoverable";
          break;
        case 5: 
          eshState = "Not Installed";
          break;
        case 6: 
          eshState = "Not Available";
          break;
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3ICESHState ] Exception while fetching ESH State. Message = "+e.getMessage());
      e.printStackTrace();
    }	
    return eshState;
  }

  /**
   * Maps codes 0 to 3. Its labels feed getSeverityForAudibleAlarmState, where only "Unknown" and
   * "Unrecoverable" raise the severity.
   */
  public static String getDC3DriveCageAudibleAlarmState(String state) throws Exception
  {
    String audibleAlarmState = "Not Available";
    int stateValue = -1;
    try
    {
      stateValue = Integer.parseInt(state);
      switch(stateValue)
      {
        case 0:
          audibleAlarmState = "Unknown";
          break;
        case 1:
          audibleAlarmState = "OK";
          break;
        case 2:
          audibleAlarmState = "Muted";
          break;
        case 3:
          audibleAlarmState = "Unrecoverable";
          break;
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreePARArrayUtil - getDC3DriveCageAudibleAlarmState ] Exception while trying to find the DC3 Drive Cage Audible Alarm State. Message = "+e.getMessage());
      e.printStackTrace();
    }
    return audibleAlarmState;
  }	

	/**
	 * Maps codes 0 to 3. Unlike most lookups here, the catch logs only the message, with no stack
	 * trace, so a failure shows as one warning line.
	 */
	public static String getDiskESIState(String state) throws Exception
	{
		String esiState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
		
			switch( stateValue )
			{
				case 0:
					esiState = "Unknown";
					break;
				case 1:
					esiState = "Not Present";
					break;
				case 2:
					esiState = "OK";
					break;
				case 3:
					esiState = "Failed";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDiskESIState ] Exception while trying to find the Disk ESI State. Message = "+e.getMessage());
		}
		return esiState;
	}

  /**
   * Gives a severity for labels from getInterfaceCardStatus. Here "Not Available", which is also
   * that lookup's fallback, counts as 4. An unmapped or unparseable code therefore reaches warning
   * level instead of the 5 most other helpers give. "Failed" and "Unrecoverable" give 1; "OK"
   * gives 5.
   */
  public static int getSeverityForInterfaceCardStatus(String s)throws Exception
  {
    int sev = 5;
    if((s.equals("Warning") || s.equals("Not Installed") || s.equals("Unknown") || s.equals("Not Available")))
    	sev = 4;
    else if((s.equals("Failed") || s.equals("Unrecoverable")))
    	sev = 1;
    return sev;
  }

	/**
	 * The codes this switch knows start at 1025, so small values such as 0 or 1 fall to "Not
	 * Available", which getSeverityForInterfaceCardStatus then rates 4. Example: "1026" becomes
	 * "Failed", which then grades as severity 1.
	 */
	public static String getInterfaceCardStatus(String state) throws Exception
	{
		String ifcState = "Not Available";
		int stateValue = -1;		
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 1025:
					ifcState = "OK";
					break;
				case 1026:
					ifcState = "Failed";
					break;
				case 1027:
					ifcState = "Warning";
					break;
				case 1028:
					ifcState = "Unrecoverable";
					break;
				case 1029:
					ifcState = "Not Installed";
					break;
				case 1030:
					ifcState = "Unknown";
					break;
				case 1031:
					ifcState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getInterfaceCardStatus ] Exception while trying to find the Interface Card Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return ifcState;
	}

	/**
	 * Gives a severity for labels from getDC3DriveCageOperatorePanelState. "Unknown", "Warning"
	 * and "Not Present" give 4, "Failed" and "Unrecoverable" give 1, and "OK" or "Not Available"
	 * give 5. A null state throws NullPointerException.
	 */
	public static int getSeverityForCageOperatorPanelState(String state) throws Exception
	{
    int severity = 5;
    if((state.equals("Unknown") || state.equals("Warning") || state.equals("Not Present")))
    severity = 4;
    else if((state.equals("Failed") || state.equals("Unrecoverable")))
    severity = 1;
    return severity;
  }

	/**
	 * Maps panel codes 0 to 6. Code 6 and the fallback share the text "Not Available", which
	 * getSeverityForCageOperatorPanelState rates 5.
	 */
	public static String getDC3DriveCageOperatorePanelState(String state) throws Exception
	{
		String operatorPanelState = "Not Available";
		int stateValue = -1;		
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					operatorPanelState = "Unknown";
					break;
				case 1:
					operatorPanelState = "OK";
					break;
				case 2:
					operatorPanelState = "Failed";
					break;
				case 3:			
					operatorPanelState = "Warning";
					break;
				case 4:
					operatorPanelState = "Unrecoverable";
					break;
				case 5:
					operatorPanelState = "Not Present";
					break;
				case 6:
					operatorPanelState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDC3DriveCageOperatorePanelState ] Exception while trying to find the DC3 Drive Cage Operator Panel State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return operatorPanelState;
	}

	/**
	 * Maps sensor codes with 0 as "OK", not "Unknown" as in most lookups here. 1 is under the
	 * limit and 2 is over the limit; any other code is "Not Available".
	 */
	public static String getDriveCageSensorState(String state) throws Exception
	{
		String sensorState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					sensorState = "OK";
					break;
				case 1:
					sensorState = "Under Limit";
					break;
				case 2:
					sensorState = "Over Limit";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDriveCageSensorState ] Exception while trying to find the Sensor State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return sensorState;
	}

  /**
   * Gives a severity for labels from getDC3DriveCageTempSensorState on four levels. "Over
   * Threshold" and "Over/Under Threshold" give 1, "Communication Error" gives 2, "IM Sync Failed"
   * gives 3, and "Unknown" and "Not Present" give 4. "OK" or "Not Available" give 5. No label
   * matches two branches, so the order of the tests does not change the result.
   */
  public static int getSeverityForTempSensorState(String s)throws Exception
  {
    int sev = 5;
    if((s.equals("Unknown") || s.equals("Not Present")))
    	sev = 4;
    else if((s.equals("IM Sync Failed")))
    	sev = 3;
    else if(s.equals("Communication Error"))
    	sev = 2;
    else if((s.equals("Over Threshold") || s.equals("Over/Under Threshold")))
    	sev = 1;
    return sev;
  }

	/**
	 * Maps codes 0 to 7 to the labels getSeverityForTempSensorState expects. Code 7 gives the same
	 * text as the fallback.
	 */
	public static String getDC3DriveCageTempSensorState(String state) throws Exception
	{
		String sensorState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
				case 0:
					sensorState = "Unknown";
					break;
				case 1:
					sensorState = "OK";
					break;
				case 2:
					sensorState = "Over Threshold";
					break;
				case 3:
					sensorState = "Over/Under Threshold";
					break;
				case 4:
					sensorState = "Communication Error";
					break;
				case 5:
					sensorState = "Not Present";
					break;
				case 6:
					sensorState = "IM Sync Failed";
					break;
				case 7:
					sensorState = "Not Available";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getDC3DriveCageTempSensorState ] Exception while trying to find the DC Drive Cage Temperature Sensor State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return sensorState;
	}

	/**
	 * Only codes 3, 4 and 9 have labels. Every other integer, 0 included, returns "Not Available".
	 */
	public static String getEthernetPortOperationalStatus( String str ) throws Exception
	{
		String nodeEthernetPortStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( str );	
			switch( stateValue )
			{
				case 3:
					nodeEthernetPortStatus = "Ready";
					break;
				case 4:
					nodeEthernetPortStatus = "Loss Sync";
					break;
				case 9:
					nodeEthernetPortStatus = "Offline";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getEthernetPortOperationalStatus ] Exception while parsing the Ethernet Port Other Operational Status. Message = "+e.getMessage());
			e.printStackTrace();
		} 
		return nodeEthernetPortStatus;
	}

	/**
	 * Maps node status codes 0 to 7. The same codes drive getNodeAvailabilityState, which treats 1
	 * and 3 as available, so a change to either switch has to be made in both.
	 */
	public static String getNodeOperationalStatus(String str) throws Exception
	{
		String nodeOperationalStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( str );
			switch( stateValue )
			{
				case 0:
					nodeOperationalStatus = "Unknown";
					break;
				case 1:
					nodeOperationalStatus = "OK/Inited";
					break;
				case 2:
					nodeOperationalStatus = "Error/Offline";
					break;
				case 3:
					nodeOperationalStatus = "New";
					break;
				case 4:
					nodeOperationalStatus = "Defunct, mismatched kernel revisions";
					break;
				case 5:
					nodeOperationalStatus = "Defunct, node ide partition bad";
					break;
				case 6:
					nodeOperationalStatus = "Defunct, node is rebooting";
					break;
				case 7:
					nodeOperationalStatus = "Defunct, node is being shutdown";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreeParArrayUtil - getNodeOperationalStatus ] Exception while fetching the Node Operational Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return nodeOperationalStatus;
	}

	/**
	 * Maps LED codes 0 to 7 to colours and blink states. Its warning line carries the tag
	 * getNodeSystemLEDStatus, which is the name to search for in the logs.
	 */
	public static String getLEDStatus(String str) throws Exception
	{
		String nodeSystemLEDStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(str);
			switch( stateValue )
			{
				case 0:
					nodeSystemLEDStatus = "Unknown";
					break;
				case 1:
					nodeSystemLEDStatus = "Off";
					break;
				case 2:
					nodeSystemLEDStatus = "Green";
					break;
				case 3:
					nodeSystemLEDStatus = "Green Blinking";
					break;
				case 4:
					nodeSystemLEDStatus = "Amber";
					break;
				case 5:
					nodeSystemLEDStatus = "Amber Blinking";
					break;
				case 6:
					nodeSystemLEDStatus = "Blue";
					break;
				case 7:
					nodeSystemLEDStatus = "Blue Blinking";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getNodeSystemLEDStatus ] Exception while parsing the Node System LED Status for index = "+str+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		return nodeSystemLEDStatus;
	}

  /**
   * Gives a severity for labels from getPowerSupplyACStatus. "Unknown" gives 4 and "Error" gives
   * 1; "OK" and "Not Available" give 5. A null argument throws NullPointerException from equals.
   */
  public static int getSeverityForPowerSupplyACStatus(String s) throws Exception
   {
      int severity = 5;
      if(s.equals("Unknown"))
      severity = 4;
      else if(s.equals("Error"))
      severity = 1;
      return severity;
   }

	/**
	 * Maps AC codes 0, 1 and 2. Warnings from here are tagged getArrayPowerSupplyACStatus in the
	 * log.
	 */
	public static String getPowerSupplyACStatus(String state) throws Exception
	{
		String acStatus = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );

			switch( stateValue )
			{
				case 0:
					acStatus = "Unknown";
					break;
				case 1:
					acStatus = "OK";
					break;
				case 2:
					acStatus = "Error";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getArrayPowerSupplyACStatus ] Exception while parsing the Array Power Supply AC Status. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return acStatus;
	}

	/**
	 * Maps cage codes 0 and 2 to 8. Code 1 has no case and returns "Not Available".
	 * getDiskCageType holds the same table, so a new cage code has to be added to both.
	 */
	public static String getCageType( String str ) throws Exception
	{
		String cageType = "Not Available";
		int stateValue = -1;
		try
		{
		  stateValue = Integer.parseInt( str );
			switch( stateValue )
			{
				case 0:
					cageType = "Unknown";
					break;
				case 2:
					cageType = "DC1";
					break;
				case 3:
					cageType = "DC2";
					break;
				case 4:
					cageType = "DC3"; 
					break;
				case 5:
					cageType = "DC4";
					break;
				case 6:
					cageType = "DCS1";
					break; 
				case 7:
					cageType = "DCS2";
					break;
				case 8:
					cageType = "DCN1";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getCageType ] Exception while trying to find the Cage Type. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return cageType;
	}

	/**
	 * Maps loop codes from 1024 to 1105, plus 1279, to text. Unlisted codes such as 1025 keep "Not
	 * Available". Several codes are shared with getDiskStateOnLoop but worded differently, for
	 * example 1044, so results from the two lookups cannot be compared as strings.
	 */
	public static String getLoopState(String state) throws Exception
	{
		String loopState = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt(state);
			switch( stateValue )
			{
			 	case 1024:
      		loopState = "OK";
          break;
        case 1041:
          loopState = "Warning,High LIP";
          break;
        case 1044:
          loopState = "Warning,Burst Word Errors";
          break;
        case 1045:
          loopState = "Warning,High Word Errors";
          break;
        case 1047:
          loopState = "Warning,High CRC Errors";
          break;
        case 1048:
          loopState = "Warning,HighClock Delta";
          break;
        case 1057:
          loopState = "Bypass";
          break;
        case 1058:
          loopState = "No SFP Present";
          break;
        case 1059:
          loopState = "Bypass,Tx Fault";
          break;
        case 1060:
          loopState = "Bypass,LIP";
          break;
        case 1061:
          loopState = "Bypass,Data Timeout";
          break;
        case 1062:
          loopState = "Bypass,RX Loss";
          break;
        case 1063:
          loopState = "Bypass,Sync Loss";
          break;
        case 1064:
          loopState = "Bypass,PTFI";
          break;
        case 1073:
          loopState = "Manual Bypass, System Manager";
          break;
        case 1074:
          loopState = "Manual Bypass,Redundant PortConnection";
          break;
        case 1075:
          loopState = "Manual Bypass,Stall Threshold";
          break;
        case 1076:
          loopState = "Manual Bypass,Burst Word ErrorThreshold";
          break;
        case 1077:
          loopState = "Manual Bypass,High Word Error Threshold";
          break;
        case 1078:
          loopState = "Manual Bypass,Burst CRCError Threshold";
          break;
        case 1079:
          loopState = "Manual Bypass,High CRC Error Threshold";
          break;
        case 1080:
          loopState = "Manual Bypass,High Clock Delta Threshold";
          break;
        case 1081:
          loopState = "Manual Bypass,Mirror Configuration";
          break;
        case 1083:
          loopState = "Manual Bypass,Host ManagementRules";
          break;
        case 1084:
          loopState = "Manual Bypass,Trunked Cabling Errors";
          break;
        case 1086:
          loopState = "Manual Bypass,TBD";
          break;
        case 1087:
          loopState = "Manual Bypass,Looped Back";
          break;
        case 1088:
          loopState = "Manual Bypass,Insert Oscillation";
          break;
        case 1089:
          loopState = "Manual Bypass,Burst LIP Threshold";
          break;
        case 1090:
          loopState = "Manual Bypass,High LIP Threshold";
          break;
        case 1103:
          loopState = "Manual Bypass, Diagnostic Transmit";
          break;
        case 1104:
          loopState = "Manual Bypass,Drive Bypass";
          break;
        case 1105:
          loopState = "Manual Bypass,Drive Fault";
          break;
        // This last case has no break. It ends the switch, so nothing falls through now, but a
        // case added after it would need a break here.
        case 1279:
          loopState = "Unknown";        
			}
      
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getLoopState ] Exception while trying to find the loop State. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return loopState;
	}

	/**
	 * Maps policy codes 20 to 31, mostly in on/off pairs. 26 and 27 have no case and return "Not
	 * Available", as do values below 20 and above 31.
	 */
	public static String getVolumePolicy(String state) throws Exception
	{
		String volumePolicy = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );
			switch( stateValue )
			{
				case 20:
					volumePolicy = "No Zero Detection";
					break;
				case 21:
					volumePolicy = "Zero Detection";
					break;
				case 22:
					volumePolicy = "No Cache";
					break;
				case 23:
					volumePolicy = "Cache";
					break;
				case 24:
					volumePolicy = "No One Host";
					break;
				case 25:
					volumePolicy = "One Host";
					break;
				case 28:
					volumePolicy = "No System";
					break;
				case 29:
					volumePolicy = "System";
					break;
				case 30:
					volumePolicy = "Allow Stale Snapshot"; 
					break;
				case 31:
					volumePolicy = "Disallow Stale Snapshot";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getVolumePolicy ] Exception while parsing the Volume Policy. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return volumePolicy;
	}

	/**
	 * Maps activity codes 8 to 20. Codes 15, 18 and 19 have no case. The result is a full sentence
	 * meant for display.
	 */
	public static String getVolumeActivity(String state) throws Exception
	{
		String volumeActivity = "Not Available";
		int stateValue = -1;
		try
		{
			stateValue = Integer.parseInt( state );
			switch( stateValue )
			{
				case 8:
					volumeActivity = "Volume is being promoted";
					break;
				case 9:
					volumeActivity = "Volume is the target of a physical copy";
					break;
				case 10:
					volumeActivity = "Volume is being tuned";
					break;
				case 11:
					volumeActivity = "Volume is being shutdown";
					break;
				case 12:
					volumeActivity = "Volume is being removed";
					break;
				case 13:
					volumeActivity = "Volume is being created";
					break;
				case 14:
					volumeActivity = "Volume is the source of physical copy";
					break;
				case 16:
					volumeActivity = "Retrying a Volume Removal";
					break;
				case 17:
					volumeActivity = "Volume is currently the target of a resync copy";
					break;
				case 20:
					volumeActivity = "Volume is importing";
					break;
			}
		}
		catch( Exception e )
		{
			out.warning( "[ ThreePARArrayUtil - getVolumeActivity ] Exception while parsing the Volume Activity. Message = "+e.getMessage());
			e.printStackTrace();
		}
		return volumeActivity;
	}

	/**
	 * Gives a severity for labels from getMagazineStateOnLoop. "Unknown" and "Not Present" give 4,
	 * the two I2C transaction failures give 2, and "Loop Failed" and "Power Supply Failed" give 1.
	 * "OK", both manual bypass states and "Not Available" give 5.
	 */
	public static int getSeverityForMagazineState(String s) throws Exception
	{
     int severity = 5;
     if((s.equals("Unknown") || s.equals("Not Present")))
     severity = 4;
     else if((s.equals("I2C Transaction Failed") || s.equals("Midplane I2C Transaction Failed")))
     severity = 2;
     else if((s.equals("Loop Failed") || s.equals("Power Supply Failed")))
     severity = 1;
     return severity;
 }

  /**
   * Maps magazine codes 0 to 8 to the labels getSeverityForMagazineState matches.
   */
  public static String getMagazineStateOnLoop( String state ) throws Exception
  {
    String magazineState = "Not Available";
    int stateValue = -1;
    try
    {
      stateValue = Integer.parseInt( state );
      switch( stateValue )
      {
        case 0:
         magazineState = "Unknown";
         break;
        case 1:
         magazineState = "Not Present"; 
         break;
        case 2:
         magazineState = "OK"; 
         break;
        case 3:
         magazineState = "Loop Failed"; 
         break;
        case 4:
         magazineState = "I2C Transaction Failed"; 
         break;
        case 5:
         magazineState = "Power Supply Failed"; 
         break;
        case 6:
         magazineState = "Manual Bypass, System Manager";
         break;
        case 7:
         magazineState = "Manual Bypass, Port";
         break;
        case 8:
         magazineState = "Midplane I2C Transaction Failed";
         break; 
      }
    }
    catch( Exception e )
    {
      out.warning( "[ ThreeParArrayUtil - getMagazineStateOnLoop ] Exception while trying to find the Magazine State on Loop. Message = "+e.getMessage());
      e.printStackTrace();
    }
    return magazineState;
  }

	// Static helpers that translate 3PAR array status, type and code values into display text
	// or severity levels, plus a few small property and capacity conversion routines.



    public static String getDiskStateOnLoop(String input) throws Exception {
        // Maps a disk's state on one loop. Codes 0 to 16 are basic drive states and 1041 to 1105
        // are warning and bypass states. Anything else, and text that does not parse, stays "Not
        // Available". updateDiskDrives calls it for both StateOnLoopA and StateOnLoopB before
        // storing them.
        String diskState = "Not Available";
        int    state     = -1;
        try {
            state = Integer.parseInt( input );
            switch ( state ) {
                case 0 :    diskState = "Unknown";break;
                case 1 :    diskState = "Not Present";break;
                case 2 :    diskState = "Offloop";break;
                case 3 :    diskState = "New Onloop";break;
                case 4 :    diskState = "Spinning Up";break;
                case 5 :    diskState = "OK";break;
                case 6 :    diskState = "Spin Up Failed";break;
                case 7 :    diskState = "Loop Failed";break;
                case 8 :    diskState = "Drive Error Bit On";break;
                case 9 :    diskState = "Bypass, System Manager";break;
                case 10 :   diskState = "Manual Bypass, Port";break;
                case 11 :   diskState = "Not Ready";break;
                case 12 :   diskState = "Spundown, System Manager";break;
                case 13 :   diskState = "Spundown, Port";break;
                case 14 :   diskState = "Spundown, Over Temperature";break;
                case 15 :   diskState = "Spinning Down Fail";break;
                case 16 :   diskState = "I2C Transaction Failed";break;
                // From here the codes match those in getLoopState, with shorter wording such as
                // "Bypass,DTMOUT". Codes 1024, 1058, 1073 and 1279, which getLoopState knows, have
                // no case here.
                case 1041 : diskState = "Warning,High LIP";break;
                case 1044 : diskState = "Warning,Word Error Burst";break;
                case 1045 : diskState = "Warning,Word Error High";break;
                case 1047 : diskState = "Warning,High CRC";break;
                case 1048 : diskState = "Warning,High Clock Delta";break;
                case 1057 : diskState = "Bypass";break;
                case 1059 : diskState = "Bypass,TX Fault";break;
                case 1060 : diskState = "Bypass,LIP";break;
                case 1061 : diskState = "Bypass,DTMOUT";break;
                case 1062 : diskState = "Bypass,RX Loss";break;
                case 1063 : diskState = "Bypass,Sync Loss";break;
                case 1064 : diskState = "Bypass,PTFI";break;
                case 1074 : diskState = "Manual Bypass,Redundant Port";break;
                case 1075 : diskState = "Manual Bypass,Stall Threshold";break;
                case 1076 : diskState = "Manual Bypass,Word Error Burst";break;
                case 1077 : diskState = "Manual Bypass,Word Error High";break;
                case 1078 : diskState = "Manual Bypass,Burst CRC";break;
                case 1079 : diskState = "Manual Bypass,High CRC";break;
                case 1080 : diskState = "Manual Bypass,High Clock Delta";break;
                case 1081 : diskState = "Manual Bypass,Mirror";break;
                case 1083 : diskState = "Manual Bypass,Host";break;
                case 1084 : diskState = "Manual Bypass,Trunked Cable";break;
                case 1086 : diskState = "Manual Bypass,TBD";break;
                case 1087 : diskState = "Loopback";break;
                case 1088 : diskState = "Manual Bypass,Ins_Osc";break;
                case 1089 : diskState = "Manual Bypass,Burst LIP";break;
                case 1090 : diskState = "Manual Bypass,High LIP";break;
                case 1103 : diskState = "Manual Bypass,Diag Transmit";break;
                case 1104 : diskState = "Manual Bypass,Drive Bypass";break;
                case 1105 : diskState = "Manual Bypass,Drive Fault";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskStateOnLoop ] Exception while parsing the Disk State. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return diskState;
    }

    /**
     * Maps availability codes 0 and 8 to 12 to the component level named. Codes 1 to 7 and values
     * above 12 give "Not Available".
     */
    public static String getVolumeAvailability(String input) throws Exception {
        String availability = "Not Available";
        int    index        = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  availability = "Unknown";break;
                case 8 :  availability = "Port";break;
                case 9 :  availability = "Cage";break;
                case 10 : availability = "Magazine";break;
                case 11 : availability = "Disk";break;
                case 12 : availability = "Chunklet";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getVolumeAvailability ] Exception while fetching the Volume Availability. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return availability;
    }

    /**
     * Unlike most lookups, an integer with no case gives "Unknown", and only text that does not
     * parse gives "Not Available". Example: "2" returns "Unknown" but "x" returns "Not Available".
     */
    public static String getProvisioningType(String input) throws Exception {
        String provisioningType = "Not Available";
        int    index            = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  provisioningType = "Full";break;
                case 1 :  provisioningType = "TPVV";break;
                case 4 :  provisioningType = "Peer";break;
                default : provisioningType = "Unknown";break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getProvisioningType ] Exception while parsing the Provisioning Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return provisioningType;
    }

    /**
     * Maps export codes 0 to 2. The catch logs the message only, without a stack trace.
     */
    public static String getExportState(String input) throws Exception {
        String exportState = "Not Available";
        int    index       = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  exportState = "None";break;
                case 1 :  exportState = "Active";break;
                case 2 :  exportState = "Template";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getExportState ] Exception while parsing the ExportState. Message = "+e.getMessage());
        }
        return exportState;
    }

    /**
     * Maps device type codes 0, 1, 2, 4 and 5; 3 has no case. Failures are logged without a stack
     * trace. updateDiskDrives uses it for the DeviceType property.
     */
    public static String getDiskDeviceType(String input) throws Exception {
        String deviceType = "Not Available";
        int    type       = -1;
        try {
            type = Integer.parseInt (input );
            switch ( type ) {
                case 0 :  deviceType = "Unknown";break;
                case 1 :  deviceType = "FC";break;
                case 2 :  deviceType = "NL";break;
                case 4 :  deviceType = "SSD";break;
                case 5 :  deviceType = "Volume";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskDeviceType ] Exception while parsing the Device Type. Message = "+e.getMessage());
        }
        return deviceType;
    }

    /**
     * Uses the same code table as getCageType. updateDiskDrives applies it to a drive's CageType
     * property, so the two methods have to stay in step.
     */
    public static String getDiskCageType(String input) throws Exception {
        String cageType = "Not Available";
        int    type = -1;
        try {
            type = Integer.parseInt ( input );
            switch ( type ) {
                case 0 :  cageType = "Unknown";break;
                case 2 :  cageType = "DC1";break;
                case 3 :  cageType = "DC2";break;
                case 4 :  cageType = "DC3";break;
                case 5 :  cageType = "DC4";break;
                case 6 :  cageType = "DCS1";break;
                case 7 :  cageType = "DCS2";break;
                case 8 :  cageType = "DCN1";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskCageType ] Exception while parsing the Cage Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return cageType;
    }

    /**
     * There is no try block here. An Integer.parseInt failure, a null argument included, throws
     * NumberFormatException to the caller instead of returning "Not Available". Only the integers
     * 0 to 4 have labels.
     */
    public static String getDiskDriveAccess( String diskAccess) throws Exception {
        String result = "Not Available";
        switch(Integer.parseInt(diskAccess)){
            case 0 : result = "Unknown";break;
            case 1 : result = "Readable";break;
            case 2 : result = "Writeable";break;
            case 3 : result = "Read/Write Supported";break;
            case 4 : result = "Write Once";break;
            default : break;
        }
        return result;
    }

    /**
     * Like getDiskDriveAccess, a non-integer argument throws NumberFormatException out of the
     * method. Codes 0, 2, 3 and 4 have labels; 1 falls to "Not Available".
     */
    public static String getDiskRemovalCondition( String diskRemovalCondition) throws Exception {
        String result = "Not Available";
        switch(Integer.parseInt(diskRemovalCondition)){
            case 0 : result = "Unknown";break;
            case 2 : result = "Not Applicable";break;
            case 3 : result = "Removable when off";break;
            case 4 : result = "Removable when on or off";break;
            default : break;
        }
        return result;
    }

    /**
     * Converts GB to TB in three steps: the long cast drops the fractional GB, the result is
     * divided by 1024, and then it is truncated, not rounded, to three decimals. Example: 1500.9
     * becomes 1500, then 1.46484375, then 1464 thousandths, so 1.464. Negative input truncates
     * toward zero. updateArrayCapacity uses this for the values it writes to the array row.
     */
    public static double convertCapacityInGBToTB( double raidCapacity ){
        long  raidCapacityInGB = (long) raidCapacity;
        double  tbSize           = raidCapacityInGB / (double) (1024);
        // truncate to three decimal places
        long i = (long) (tbSize * 1000);
        tbSize = i / (double) (1000);
        return tbSize;
    }

    /**
     * There is no try block: a non-integer type throws NumberFormatException to the caller. Codes
     * 0 to 4 have labels and any other integer returns "Not Available".
     */
    public static String getVolumeGroupType(String type) throws Exception{
        String result = "Not Available";
        switch (Integer.parseInt(type)){
        case 0 :
            result = "Unknown";
            break;
        case 1 :
            result = "SCSIMap256";
            break;
        case 2 :
            result = "SCSIMask";
            break;
        case 3 :
            result = "SCSI520Map256";
            break;
        case 4 :
            result = "SCSI520Mask";
            break;
        }
        return result;
    }
    /**
     * Maps volume type codes 0 to 4. Other integers and text that does not parse return "Not
     * Available".
     */
    public static String getVolumeType(String input) throws Exception {
        String volumeType = "Not Available";
        int    index      = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  volumeType = "Unknown";break;
                case 1 :  volumeType = "Base";break;
                case 2 :  volumeType = "Physical Copy";break;
                case 3 :  volumeType = "Virtual Copy";break;
                case 4 :  volumeType = "Remote Copy";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getVolumeType ] Exception while fetching the Volume Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return volumeType;
    }

    /**
     * A null value, or "Not Available" in any case, returns "Not Available" without parsing, so a
     * slot that getPropertyValues already defaulted passes through quietly. Any other text that is
     * not an integer throws NumberFormatException to the caller.
     */
    public static String getRaidType( String raidType) throws Exception {
        String result = "Not Available" ;
        if(raidType != null && (!raidType.equalsIgnoreCase("Not Available")) ) {
            switch(Integer.parseInt(raidType)) {
                case   0 : result = "Raid 0";break;
                case  10 : result = "Raid 10";break;
                // The codes are tens: 20 becomes "Raid 2", 30 "Raid 3" and 40 "Raid 4", while 10,
                // 50 and 60 keep both digits. A code with no case, such as 5, returns "Not
                // Available".
                case  20 : result = "Raid 2";break;
                case  30 : result = "Raid 3";break;
                case  40 : result = "Raid 4";break;
                case  50 : result = "Raid 50";break;
                case  60 : result = "Raid 60";break;
            }
        }
        return result;
    }

    /**
     * Converts each element of a multi-valued status to text with getOPStatusResult, then joins
     * the labels with "-" through SMICommonUtil.convertVectorToString. Example: a vector holding 2
     * and 32769 gives the labels "OK" and "Online" joined by that separator. A null vector passes
     * an empty list to the joiner.
     */
    public static String getOperationalStatus(Vector vec) throws Exception {
        Vector result = new Vector();
        if (vec!= null) {
            int size = vec.size();
            for(int i= 0; i < size; i++) {
                // Each element's toString must be a plain integer. Otherwise NumberFormatException
                // leaves the method; in getPropertyValues the caller's catch turns that into "Not
                // Available".
                int index = Integer.parseInt(vec.get(i).toString());
                result.add (getOPStatusResult(index));
            }
        }
        return SMICommonUtil.convertVectorToString(result, "-");
    }

    /**
     * Maps the status values 0 to 18 and the range 32768 to 32777 to labels; anything else gives
     * "Not Available". availabilityState, isAvailable and getOperationalStateSeverity search these
     * labels by substring, so renaming a label can change their results.
     */
    public static String getOPStatusResult(int index) throws Exception {
        String operationalStatus = null;
        switch( index ) {
            case 0 :    operationalStatus = "Unknown";break;
            case 1 :    operationalStatus = "Other";break;
            case 2 :    operationalStatus = "OK";break;
            case 3 :    operationalStatus = "Degraded or Predicted Failure";break;
            case 4 :    operationalStatus = "Stressed";break;
            case 5 :    operationalStatus = "Predictive Failure";break;
            case 6 :    operationalStatus = "Error";break;
            case 7 :    operationalStatus = "Non-Recoverable Error";break;
            case 8 :    operationalStatus = "Starting";break;
            case 9 :    operationalStatus = "Stopping";break;
            case 10 :   operationalStatus = "Stopped";break;
            case 11 :   operationalStatus = "In Service";break;
            case 12 :   operationalStatus = "No Contact";break;
            case 13 :   operationalStatus = "Lost Communication";break;
            case 14 :   operationalStatus = "Aborted";break;
            case 15 :   operationalStatus = "Dormant";break;
            case 16 :   operationalStatus = "Supporting Entity In Error";break;
            case 17 :   operationalStatus = "Completed";break;
            case 18 :   operationalStatus = "Power Mode";break;
            // From 32768 up is a second block of states. Their texts, such as "Failure", "Offline"
            // and "Write Protected", are also matched by substring in the severity and
            // availability helpers below: "Failure" makes isAvailable false.
            case 32768 :operationalStatus = "Removed";break;
            case 32769 :operationalStatus = "Online";break;
            case 32770 :operationalStatus = "Offline";break;
            case 32771 :operationalStatus = "Rebooting";break;
            case 32772 :operationalStatus = "Success";break;
            case 32773 :operationalStatus = "Failure";break;
            case 32774 :operationalStatus = "Write Disabled";break;
            case 32775 :operationalStatus = "Write Protected";break;
            case 32776 :operationalStatus = "Not Ready";break;
            case 32777 :operationalStatus = "Power Saving Mode";break;
            default : operationalStatus = "Not Available";break;
        }
        return operationalStatus;
    }

    /**
     * Returns false for node codes 0, 2 and 4 to 7, and true for 1 and 3, which
     * getNodeOperationalStatus labels "OK/Inited" and "New". An unmatched integer or text that
     * does not parse keeps the starting value true, so a missing status counts as available.
     */
    public static boolean getNodeAvailabilityState(String state) throws Exception {
        boolean status = true;
        try {
            int index = Integer.parseInt ( state );
            switch ( index ) {
                case 0 : status = false;break;
                case 1 : status = true;break;
                case 2 : status = false;break;
                case 3 : status = true;break;
                case 4 : status = false;break;
                case 5 : status = false;break;
                case 6 : status = false;break;
                case 7 : status = false;break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreeParArrayUtil - getNodeAvailabilityState ] Exception while finding the Availability Status for the given Node Other Operational Status. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Lower-cases the text and returns false if any listed word appears anywhere in it. A joined
     * multi-status such as "OK-Stopped" is therefore unavailable. "critical failure" is also
     * caught by the plain "failure" test. A null state throws NullPointerException.
     */
    public static boolean availabilityState( String state) throws Exception {
        boolean result = true;
        String availState = state.toLowerCase();
        if ( availState.indexOf("dormant") != -1 || availState.indexOf("stopped") != -1 || availState.indexOf("failure") != -1 || availState.indexOf("aborted") != -1 || availState.indexOf("non-recoverable error") != -1 || availState.indexOf("critical failure") != -1 ) {
            result = false;
        }
        return result;
    }

    /**
     * There is no try block: a non-integer argument throws NumberFormatException. Codes 0, 2, 3
     * and 4 have labels; 1 and all others return "Not Available".
     */
    public static String getUsageRestriction( String usageRest) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(usageRest)){
            case 0 : response = "Unknown";break;
            case 2 : response = "Front-end only";break;
            case 3 : response = "Back-end only";break;
            case 4 : response = "Not restricted";break;
            default : break;
        }
        return response;
    }

    /**
     * Maps link technology codes 0 to 11. A non-integer argument throws NumberFormatException out
     * of the method.
     */
    public static String getLinkTech( String linkTech) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(linkTech)){
            case 0 : response = "Unknown";break;
            case 1 : response = "Other";break;
            case 2 : response = "Ethernet";break;
            case 3 : response = "IB";break;
            case 4 : response = "FC";break;
            case 5 : response = "FDDI";break;
            case 6 : response = "ATM";break;
            case 7 : response = "Token Ring";break;
            case 8 : response = "Frame Relay";break;
            case 9 : response = "Infrared";break;
            case 10: response = "BlueTooth";break;
            case 11: response = "Wireless LAN";break;
            default : break;
        }
        return response;
    }

    /**
     * Maps port type codes in three groups: 0 to 18, 50 to 56 and 100 to 111. A non-integer
     * argument throws NumberFormatException from the switch.
     */
    public static String getPortType( String type) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(type)){
            case 0 : response = "Unknown";break;
            case 1 : response = "Other";break;
            case 10 : response = "N";break;
            case 11 : response = "NL";break;
            case 12 : response = "F/NL";break;
            case 13 : response = "Nx";break;
            case 14 : response = "E";break;
            case 15 : response = "F";break;
            case 16 : response = "FL";break;
            case 17 : response = "B";break;
            case 18 : response = "G";break;
            case 50 : response = "10BaseT";break;
            case 51 : response = "10-100BaseT";break;
            case 52 : response = "100BaseT";break;
            case 53 : response = "1000BaseT";break;
            case 54 : response = "2500BaseT";break;
            case 55 : response = "10GBaseT";break;
            case 56 : response = "10GBase-CX4";break;
            case 100: response = "100Base-FX";break;
            case 101: response = "100Base-SX";break;
            case 102: response = "1000Base-SX";break;
            case 103: response = "1000Base-LX";break;
            case 104: response = "1000Base-CX";break;
            case 105: response = "10GBase-SR";break;
            case 106: response = "10GBase-SW";break;
            case 107: response = "10GBase-LX4";break;
            case 108: response = "10GBase-LR";break;
            case 109: response = "10GBase-LW";break;
            case 110: response = "10GBase-ER";break;
            case 111: response = "10GBase-EW";break;
            // Codes strictly between 16000 and 65535 become "Vendor Reserved". 16001 does; 16000
            // and 65535 stay "Not Available", as do unlisted small codes such as 20.
            default : if (Integer.parseInt(type) > 16000 && Integer.parseInt(type) < 65535)
                response = "Vendor Reserved";break;
        }
        return response;
    }

    /**
     * Maps health codes 0 to 30 in steps of five and the range 32768 to 32777. A non-integer
     * throws NumberFormatException. getHealthSeverity grades these labels.
     */
    public static String getHealthState( String healthState) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(healthState)){
            case 0 : response = "Unknown";break;
            case 5 : response = "OK";break;
            case 10 : response = "Degraded/Warning";break;
            case 15 : response = "Minor failure";break;
            case 20 : response = "Major failure";break;
            case 25 : response = "Critical failure";break;
            case 30 : response = "Non-recoverable error";break;
            case 32768 : response = "Removed";break;
            case 32769 : response = "Online";break;
            case 32770 : response = "Offline";break;
            case 32771 : response = "Rebooting";break;
            case 32772 : response = "Success";break;
            case 32773 : response = "Failure";break;
            case 32774 : response = "Write Disabled";break;
            case 32775 : response = "Write Protected";break;
            case 32776 : response = "Not Ready";break;
            case 32777 : response = "Power Saving Mode";break;
            default : break;
        }
        return response;
    }

    /**
     * Grades health text by case-insensitive substring, and the first match wins. "non-recoverable
     * error" or "critical failure" give 1, "major failure" 2, "minor failure" 3, "degraded" or
     * "warning" 4, and anything else 5. Example: "Degraded/Warning" gives 4, while the label
     * "Failure" on its own matches none of the phrases and gives 5. A null argument throws
     * NullPointerException.
     */
    public static  int getHealthSeverity( String healthState) throws Exception {
        int severity = 5;
        String health = healthState.toLowerCase();
        if ( health.indexOf("non-recoverable error") != -1 || health.indexOf("critical failure") != -1 ) {
            severity = 1;
        }
        else if ( health.indexOf("major failure") != -1 ) {
            severity = 2;
        }
        else if ( health.indexOf("minor failure") != -1 ) {
            severity = 3;
        }
        else if ( health.indexOf("degraded") != -1 || health.indexOf("warning") != -1 ) {
            severity = 4;
        }
        return severity;
    }

  /**
   * A case-sensitive substring test, unlike availabilityState. Text containing "Stressed",
   * "Degraded", "Error", "Failure" or the other listed words makes the result false. Because
   * "Error" and "Failure" are found anywhere in the text, "Non-Recoverable Error" and "Predictive
   * Failure" are both caught, while lower-case "error" is not. A null status throws
   * NullPointerException.
   */
  public static boolean isAvailable(String status) throws Exception {
    boolean available=true;
    if (status.indexOf("Lost Communication") != -1 || status.indexOf("Non-Recoverable Error") != -1 || status.indexOf("Stressed") != -1 || status.indexOf("Degraded") != -1  || status.indexOf("Failure") != -1 || status.indexOf("Error") != -1 || status.indexOf("Dormant") != -1 || status.indexOf("Aborted") != -1 || status.indexOf("No Contact") != -1 ){
      available=false;
    }
    return available;
  }

    /**
     * Grades operational status text by lower-cased substring, and the first match wins. Lost
     * communication or non-recoverable error gives 1, predictive failure 2, stressed, degraded,
     * failure or error 4, dormant, aborted or no contact 3, and anything else 5. Order matters:
     * "Error-Dormant" stops at the error test and gives 4, not 3. The update loops below raise an
     * event only when the result is not 5.
     */
    public static int getOperationalStateSeverity ( String status) throws Exception {
        int severity = 5;
        String operStatus = status.toLowerCase();
        if ( operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1 ) {
            severity = 1;
        }
        else if ( operStatus.indexOf("predictive failure") != -1 ) {
            severity = 2;
        }
        else if ( operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1 ) {
            severity = 4;
        }
        else if ( operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1 ) {
            severity = 3;
        }
        return severity;
    }

    /**
     * Compares the raw status string, not a label, with "3", "6" and "10", and returns 1 on a
     * match or 5 otherwise. Equality is exact, so " 3" or "03" give 5. A null status also gives 5,
     * because equals is called on the literals.
     */
    public static int getFanSeverity( String status) throws Exception {
        int severity = 5;
        if ( "3".equals(status) || "6".equals(status) || "10".equals(status) ) {
            severity = 1;
        }
         return severity;
    }

    /**
     * Reads one string per requested property name into an array of the same length and order.
     * Each slot starts as "Not Available" and keeps that value when the property is missing, empty
     * or cannot be read. OperationalStatus is special: its multi-valued codes become joined labels
     * through getOperationalStatus. A null names array throws NullPointerException. A null
     * instance throws from the first ordinary property lookup, which sits outside the inner try.
     */
    public static String[] getPropertyValues(CIMInstance cimIN, String[] properties) throws Exception {
        int      size  = properties.length;
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = "Not Available";
            // Only the exact name "OperationalStatus" gets label conversion.
            // OtherOperationalStatus and other status names go to the plain branch and keep their
            // raw value.
            if( properties[i].equals( "OperationalStatus" )) {
                try{
                    array[i] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus") );
                }
                catch( Exception ex ) {
                    out.warning( "Exception while getting OperationalStatus from Instance :: "+cimIN );
                    ex.printStackTrace() ;
                }
            }
            else {
                if( cimIN.getProperty(properties[i]) != null && cimIN.getProperty(properties[i]).toString() != "" ) {
                    try {
                        CIMValue cimValue = cimIN.getProperty(properties[i]).getValue();
                        // A value whose text is empty is skipped here, so its slot stays "Not
                        // Available" instead of becoming blank.
                        if (cimValue!= null && !cimValue.toString().equals("")) {
                            // Removes every double-quote character wherever it appears, so a value
                            // whose text is d1 wrapped in double quotes becomes d1. A failure in
                            // this branch prints a stack trace but logs nothing.
                            array[i] = cimValue.toString().replaceAll("\"", "");
                        }
                    }
                    catch( Exception ex ) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return array;
    }

    /**
     * Walks the two lists in parallel and returns the group name at the last position whose id
     * text contains volumeId as a substring. With ids "10" and "21" and volumeId "1", both match
     * and the name paired with "21" wins. groupName must be at least as long as groupIds. With no
     * match the result is "Not Available".
     */
    public static String getVolumeGroupNo(Vector groupName,Vector groupIds,String volumeId) throws Exception {
        String result = "Not Available" ;
        int size = groupIds.size();
        for(int i = 0 ; i < size ; i++) {
            if (groupIds.get(i).toString().indexOf (volumeId) != -1) {
                result = groupName.get(i).toString();
            }
        }
        return  result;
    }

    /**
     * Converts bytes to TB by dividing by 1024 to the fourth power and truncating to three
     * decimals. Example: 1649267441664 bytes is 1.5 TB; times 1000 that is 1500, divided by 1000.0
     * it is 1.5. Zero takes the shortcut and returns 0.0 without the arithmetic.
     */
    public static double getTBFromBytes (double btValue) throws Exception {
    	Double value = new Double (btValue);
        Double teraByte = new Double("0.0");
        // Double.compareTo treats 0.0 and -0.0 as different, so only positive zero takes the
        // shortcut. -0.0 goes through the arithmetic and still ends as 0.0.
        if(value.compareTo(teraByte) != 0) {
            double val1 = Math.pow(1024, 4);
            // truncate to three decimal places
            int intval  = (int)((value/val1)*1000);
            // Dividing by a double keeps the three decimals. Dividing the int by the int 1000
            // would drop them.
            teraByte = intval / (double) 1000;
        }
       return teraByte;
    }


	
	/**
	 * Updates one drive row, found by array id and drive name, one column at a time through
	 * SANDBUtil.updateCellValueBasedOnDeviceId. The first column that fails stops the sequence;
	 * the method logs and returns false, and the later columns are left unwritten.
	 * updateDiskDrives calls this form for drives it already knows, passing capacities as text
	 * ending in " GB".
	 */
	public static boolean updateDiskDrive(long raidDeviceId,String name,String conf,String free,String used,String speed,String diskDriveTemp,String initiatorPortA,String initiatorPortB,String primaryPortPath,String stateOnLoopA,String stateOnLoopB,String alpaOnLoopA,String alpaOnLoopB,String uncorrectableReadErrors,String uncorrectableWriteErrors,String esiState,String diskSpareUsedCapacity,String diskSpareFreeCapacity) throws Exception {
		
		try{				
			 	// Hashtable rejects null keys and null values, so a null name throws
			 	// NullPointerException here, which the catch turns into false.
			 	Hashtable h = new Hashtable();				
			 	h.put("RAID_ID", raidDeviceId);
			 	h.put("NAME", name);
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
			// The warning names the array id and the drive name. Which column failed shows only in
			// the printed stack trace.
			out.warning("[ ThreePARArrayUtil - updateDiskDrive ] Exception while trying to update Disk Drive Props for Raid:"+raidDeviceId+". Disk = " + name);
			e.printStackTrace();
			return false;
		}
	 }
	
	 /**
	  * Writes state and total capacity to the generic DiskDrive row found by array id and
	  * DISK_IDENTIFIER. updateDiskDrives passes the drive name as the identifier, the same value
	  * its key lists use, so rows that are created, updated and deleted there line up.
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
		 
		// Updates the interface card row found by array id, cage id (deName) and card id (icTag).
		// The split, system and hot-plug LEDs and the four link states are written together.
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("RAID_ID",raidId);
			keyColumn.put("CAGE_ID",deName);
			keyColumn.put("IFC_ID", icTag);
			
			// Properties.setProperty goes through Hashtable.put, which throws NullPointerException
			// for a null value. A null argument here therefore ends in the catch with a false
			// return. The same holds for every Properties-based updater below.
			Properties props = new Properties();
			props.setProperty("SPLIT_LED", icSplitLED);
			props.setProperty("SYSTEM_LED", icSystemLED);
			props.setProperty("HOTPLUG_LED", hotPlugLED);
			props.setProperty("LOOP_A_LINK_RX_STATE", loopALinkRxState);
			props.setProperty("LOOP_B_LINK_RX_STATE", loopBLinkRxState);
			props.setProperty("LOOP_A_LINK_TX_STATE", loopALinkTxState);
			props.setProperty("LOOP_B_LINK_TX_STATE", loopBLinkTxState);
			
			// One call writes all seven columns, unlike the column-by-column updaters further
			// down, where a failure part-way leaves the earlier columns changed.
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
	
		 // Logs at info on entry, before the key table is built, so every call leaves a log line
		 // even when the update succeeds.
		 out.info("[ ThreePARArrayUtil - updateDynamicStoragePool ] Raid Device Id = " + raidDeviceId + ". Pool Id = " + spPoolId);
		 
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("POOL_ID", spPoolId);
			
			Properties props = new Properties();
			props.setProperty("SPACE", consumedSpace);
			props.setProperty("CURRENT_SPACE", currentSpaceConsumed);
			props.setProperty("SNAP_DATA_SPACE", consumedSnapDataSpace);
			props.setProperty("SNAP_DATA_SPACE_META_DATA", consumedSnapDataSpacePlusMetaData);
			props.setProperty("SNAP_ADMIN_SPACE", consumedSnapAdminSpace);
			props.setProperty("SNAP_ADMIN_SPACE_META_DATA",consumedSnapAdminSpacePlusMetaData);
			
			// Rows are matched on array id and pool id, and the six consumed-space values replace
			// the stored ones in one update.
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
		 
		// Writes only NODE_PAIR_STATUS for the pair found by array id and pair name.
		try {
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidId);
			keyColumns.put("NODE_PAIR_NAME", nodePairName);
			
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
	 
		 // Node-level rows are keyed by node id and part id, without an array id, so the node id
		 // alone has to identify the node. The DIMM, IDE, fan, battery, CPU and node updaters that
		 // follow use the same scheme.
		 try {
			 Hashtable keyColumns = new Hashtable();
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
		 
		// A single-column update of DIMM_STATUS. The warning leaves out the exception message, so
		// the printed stack trace is the only detail of the failure.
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
		 
		// A single-column update of IDE_STATUS for the device found by node id and IDE id.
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
		 
		// Writes speed, status and LED status together for the fan found by node id and fan id.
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
	 
		 // Writes both status columns together. Its warning carries no ids, so only the message
		 // and stack trace show which battery failed.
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
		
		 // A single-column update of CPU_STATUS for the CPU found by node id and CPU id.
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
		 
		 // The node row is keyed by node id alone, and all five values are written in one update.
		 try {
			 Hashtable keyColumns = new Hashtable();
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
	 * Writes speed and status for the array fan found by array id and fan id. A failure returns
	 * false with no log line or stack trace, so the boolean is the only sign of it.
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
			return false;
		}
	}
	
	/**
	 * The method to update the Array Power Supply devices.
	 * */
	public static boolean updateArrayPowerSupply(long raidDeviceId, String psDeviceId, String psOperStatus, String acStatus) throws Exception {
		
		// Writes operational and AC status together for the supply found by array id and supply
		// id.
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
		
		// Writes twelve capacity and state values in one update for the volume found by array id
		// and volume id. A null in any of them makes setProperty throw, so the method returns
		// false before the update call runs.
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
		
		// Takes the array id boxed as a Long; a null id makes Hashtable.put throw, which the catch
		// turns into false. The warning lists the capacities but not the metadata space value.
		try {
			Hashtable keyColumns = new Hashtable();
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

	/*
	 * Static helpers that write disk, cage, power supply, enclosure, RAID, controller,
	 * fan, battery, storage pool and capacity values to the database through SANDBUtil.
	 */


    public static boolean updateDiskDrive(long raidDeviceId, String diskDeviceId, String diskTotalCapacity, String diskAllocatedCapacity,
            String diskFreeCapacity, String diskUsedCapacity, String diskDriveTemp, String stateOnLoopA, String stateOnLoopB,
            String uncorrectableReadErrors, String uncorrectableWriteErrors, String esiState, String diskSpareUsedCapacity,
            String diskSpareFreeCapacity, String diskDriveState) throws Exception
    {
        // Updates two tables for one drive, in order. First the generic DiskDrive row, keyed by
        // DISK_IDENTIFIER, gets state and capacity; then the detail row, keyed by DISK_DEVICE_ID,
        // gets the other eleven values. keyColumns and props are declared outside the try so the
        // warning shows the pair in use when the failure happened. If the first update fails, the
        // second is not attempted.
        Properties props = new Properties();
        Hashtable keyColumns = new Hashtable();
        try
        {
            keyColumns.put("RAID_ID", raidDeviceId);
            keyColumns.put("DISK_IDENTIFIER", diskDeviceId);
            props.setProperty("DISK_STATE", diskDriveState);
            props.setProperty("DISK_CAPACITY", diskTotalCapacity);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskDrive", props);
            
            // A fresh key table is needed because the detail table names its drive column
            // DISK_DEVICE_ID, not DISK_IDENTIFIER. Reusing the first table would carry the wrong
            // key column into the second update.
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
            out.warning("[ ThreePARArrayUtil - updateDiskDrive ] Exception while updating the Disk Drive. Key Columns = " + keyColumns + ". Properties = " + props + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Writes the two loop states, both LEDs and the overall state for the magazine found by array
     * id, cage id and magazine id.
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
     * Writes capacity and status for the extent found by array id, drive id and extent id. Any
     * failure returns false with nothing logged, including a null diskId, which Hashtable rejects.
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
     * Writes the master flag, firmware status and version, card state, ESH and extended ESH states
     * and loop state in one update of the card found by array, cage and card id.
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
     * Writes port WWNs, node ports, link speeds, port lists and operational state for the card
     * found by array, cage and card id. Its warning is tagged updateDC2DiskEnclosure and leaves
     * out the link speeds and the state.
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
            out.warning("[ ThreePARArrayUtil - updateDC2DiskEnclosure ] Exception while updating the Cage Interface Card. RAID ID = " + raidId + ". Cage Id = " + cageId + " IFC ID = " + ifcId + ". Loop A Port WWNs = " + loopAPortWWNs + ". Loop B Port WWNs = " + loopBPortWWNs + ". Loop A Port Node WWNs = " + loopAPortNodeWWNs + ". Loop B port Node WWNs = " + loopBPortNodeWWNs + ". Loop A Ports = " + loopAPorts + ". Loop B ports = " + loopBPorts + ". Message = " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
    /**
     * Updates the AC status and overall status of a cage power supply. Its warning also carries
     * the updateDC2DiskEnclosure tag, so a log search for that tag can return cage supply failures
     * too.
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
     * Writes firmware version, firmware state and CPU state for the cage row found by array and
     * cage id. The firmware status goes into the FIRMWARE_STATE column, as it does in
     * addDC2DiskEnclosure.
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
     * Writes the temperature sensor state and value and the audible alarm state for the cage found
     * by array and cage id.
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
     * Like updateDCSDiskEnclosure, but it also writes the operator panel state, and it targets the
     * table for the other cage kind.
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
     * A single-column update of CAGE_STATUS for the cage found by array and cage id.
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
     * A single-column update of the array row's STATUS, keyed by array id alone.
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
     * The key puts ctrlId under DEVICE_ID and deviceId under RAID_ID, so callers pass the array id
     * first and the controller id second. The three status columns are written one by one; a
     * failure stops the rest and returns false.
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
     * Writes status, then speed, for the fan found by array id and NAME. A failure on status skips
     * the speed update.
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
     * A single-column status update for the supply found by array id and NAME.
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
     * Writes operational status, then charge status. The second write is skipped when the first
     * fails.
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
     * Writes status, total, free and used space in that order, one column per call, for the pool
     * found by array id and NAME.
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
     * Writes nine capacity columns one by one for the group found by array id and NAME. The
     * parameters come as total, used, free while the columns are written as total, free, used, so
     * arguments are matched by name, not by position.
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
     * Writes five capacity columns one by one. Here the parameters come in the order total, free,
     * used.
     */
    public static boolean updateVVCapacity(long raidDeviceId, String vvName,String total, String free, String used,String limit, String tp_mds) throws Exception
    {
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



    /**
     * Writes status and six capacities, one column at a time, for the volume found by array id and
     * NAME. updateStorageVolumes calls it for volumes it already knows, with each capacity as text
     * ending in " GB".
     */
    public static boolean updateVolumeStatus(long raidDeviceId, String operationalStatus, String rawCap, String totalCap, String freeCap, String usedCap, String adminRawCap, String adminFreeCap,String name) throws Exception {
        try {

            Hashtable keyColumn = new Hashtable();
            // The id is boxed with Long.valueOf before it goes into the Hashtable, giving the same
            // value autoboxing would.
            keyColumn.put("RAID_ID", Long.valueOf(raidDeviceId));
            keyColumn.put("NAME",name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "OPERATIONAL_STATUS", operationalStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "RAW_CAPACITY", rawCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "TOTAL_CAPACITY", totalCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "FREE_CAPACITY", freeCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "USED_CAPACITY", usedCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "RAW_ADMIN_CAPACITY", adminRawCap);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "ThreePARStorageVolume", "FREE_ADMIN_CAPACITY", adminFreeCap);
            return true;
        } catch (Exception e) {
            out.warning("[ ThreePARArrayUtil-updateVolumeStatus ] Exception while trying to update StorageVolume OPERATIONAL_STATUS for Raid:" + raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Updates the status, then the speed, of a port keyed by PORT_ID alone. A failure logs a
     * warning without the exception or a stack trace and returns false.
     */
    public static boolean updateCtrlPortStatus(long fcPortId, String fcOpStatus, String speed) throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("PORT_ID", Long.valueOf(fcPortId));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", fcOpStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "SPEED", speed);
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update OPERATIONAL_STATUS & SPEED for RaidControllerPort:" + fcPortId);
            return false;
        }
    }

    /**
     * Does the same conversion as convertCapacityInGBToTB, but returns zero straight away.
     * Example: 2048.7 becomes 2048, then 2.0, then 2000 thousandths, so 2.0.
     */
    private static double convertGBtoTB(double raidCapacity) {
        double tbSize = 0.0D;
        try {
            if (raidCapacity == 0.0D) {
                return raidCapacity;
            }
            long tmpSize = 0L;
            long raidCapacityInGB = (long)raidCapacity;
            tbSize = raidCapacityInGB / 1024.0D;
            // keep three decimal places, truncated
            tmpSize = (long)(tbSize * 1000.0D);
            tbSize = tmpSize / 1000.0D;
        } catch (Exception ex) {
            out.warning("Exception while trying to convert GB to TB ");
            ex.printStackTrace();
        }
        return tbSize;
    }

    /**
     * Builds one mapping row that links a volume to a replication group and appends it to the
     * caller's DataObject. Nothing is written to the database here; the caller persists the
     * DataObject, as updateDiskDrives does with DataAccess.add. The other add methods below work
     * the same way.
     */
    public static void addStorageVolumeReplicationGroup(DataObject dataObject, Object raidDeviceId, String volumeDeviceId, String rgName) throws Exception {
        Row row = new Row("HP3PARVolumeReplicationGroupMap");
        row.set("RAID_ID", raidDeviceId);
        row.set("VOLUME_ID", volumeDeviceId);
        row.set("RG_NAME", rgName);
        dataObject.addRow(row);
    }

    /**
     * Adds the group row itself under RG_NAME, the same column the volume mapping rows from
     * addStorageVolumeReplicationGroup carry.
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
     * The drive id is written to both DISK_DEVICE_ID and DISK_ID. The three key columns match the
     * ones updateDiskExtent looks up.
     */
    public static void addDiskExtent(DataObject dataObj, Object raidDeviceId, Long diskId, String extentDeviceId,String diskExtentTotalCapacity,String diskExtentConsumableCapacity,String extentOperStatus) throws Exception {
        Row row = new Row("HP3PARDiskExtent");
        row.set("RAID_ID", raidDeviceId);
        row.set("DISK_DEVICE_ID", diskId);
        row.set("DISK_ID", diskId);
        row.set("EXTENT_ID",extentDeviceId);
        row.set("TOTAL_CAPACITY",diskExtentTotalCapacity);
        row.set("CONSUMABLE_CAPACITY",diskExtentConsumableCapacity);
        row.set("STATUS",extentOperStatus);
        dataObj.addRow(row);
    }

/**
 * deName becomes CAGE_ID and deElmName becomes CAGE_NAME. The cage updaters match on CAGE_ID, so
 * they have to be given deName, not the display name.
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
     * Adds a cage power-supply row keyed by array, cage and supply id, the same three keys
     * updateCagePowerSupply matches on.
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
     * Adds the row that updateDC2DiskEnclosure later changes. The firmware status goes into
     * FIRMWARE_STATE in both.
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
     * Adds the row that updateDCSDiskEnclosure later changes. The saleable serial and product
     * numbers go into SSERIAL_NUMBER and SPRODUCT_NUMBER.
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
     * Adds the row that updateDC3DiskEnclosure later changes, plus an ENCLOSURE_ID that the
     * updater does not touch.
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
     * The arguments come as elementName, then name, but name goes into EP_NAME and elementName
     * into EP_DISPLAY_NAME.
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
     * Adds the Ethernet port detail row keyed by PORT_ID, with the MTU under ACTIVE_MTU.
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
     * Adds the FC port detail row keyed by PORT_ID, including the supported and active FC-4 type
     * lists as text.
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
     * Adds the array's detail row. updateRaidStatus later rewrites its STATUS by RAID_ID.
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
     * Adds a node supply row keyed by node id and supply id, the pair updateNodePowerSupply
     * matches on.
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
    * Adds one DIMM row. updateNodeDIMM later changes only its DIMM_STATUS.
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
     * Adds a node row. updateNode later rewrites five of its columns by NODE_ID.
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
     * Adds the detail drive row keyed by array id and DISK_DEVICE_ID, the columns the second
     * updateDiskDrive form matches on.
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



  private static double sysCapacity = 0.0;


  public static void addStorageVolumeRow(DataObject raidObject, Object raidDeviceId, String poolId, String deviceId,
      String svRawCapacity, String svTotalCapacity, String svConsumableCapacity, String svName,
      String svElementName, String thinlyProvisioned, String raidType, String consumableAdminCapacity,
      String rawCopyCapacity, String consumableCopyCapacity, String snapShotUsedAdminCapacity,
      String snapShotUsedDataCapacity, String masterNode, String backupNode1, String backupNode2, String policy,
      String geometrySectorsPerTrack, String geometryHeadsPerCylinder, String geometrySectorSize,
      String preferredAvailability, String currentAvailability, String exportState, String diskDeviceType,
      String snapSpaceAllocationWarning, String snapSpaceAllocationLimit, String userSpaceAllocationWarning,
      String userSpaceAllocationLimit, String snapDSPName, String userDSPName,
      String provisionedConsumableCapacity, String domain, String setSize, String setData,
      String provisioningType, String activity, String operationalStatus, String createdDate, String volumeType)
      throws Exception
      {
    // Logs every argument at info before building the row, so each volume added leaves one long
    // line in the log.
    out.info("[ ThreePARArrayUtil - addStorageVolumeRow ] Raid Device Id = "+raidDeviceId+". Pool Id = "+
        poolId+". Device Id = "+deviceId+". Raw Capacity = "+svRawCapacity+". Total Capacity = "+
        svTotalCapacity+". Consumable Capacity = "+svConsumableCapacity+". Name = "+svName+
        ". Element Name = "+svElementName+". Thinly Provisioned = "+thinlyProvisioned+". Raid Type = "+
        raidType+". Consumable Admin Capacity = "+consumableAdminCapacity+". Raw Copy Capacity = "+
        rawCopyCapacity+". Consumable Copy Capacity = "+consumableCopyCapacity+
        ". Snapshot Used Admin Capacity = "+snapShotUsedAdminCapacity+". Snapshot Used Data Capacity = "+
        snapShotUsedDataCapacity+". Master Node = "+masterNode+". Backup Node 1 = "+backupNode1+
        ". Backup Node 2 = "+backupNode2+". Policy = "+policy+". Geometry Sectors Per Track = "+
        geometrySectorsPerTrack+". Geometry Heads Per Cylinder = "+geometryHeadsPerCylinder+
        ". Geometry Sector Size = "+geometrySectorSize+". Preferred Availability = "+
        preferredAvailability+". Current Availability = "+currentAvailability+". Export State = "+
        exportState+". Disk Device Type = "+diskDeviceType+". Snap Space Allocation Warning = "+
        snapSpaceAllocationWarning+". Snap Space Allocation Limit = "+snapSpaceAllocationLimit+
        ". User Space Allocation Warning = "+userSpaceAllocationWarning+". User Space Allocation Limit = "+
        userSpaceAllocationLimit+". Snap DSP Name = "+snapDSPName+". User DSP Name = "+userDSPName+
        ". Provisioned Consumable Capacity = "+provisionedConsumableCapacity+". Domain = "+domain+
        ". Set Size = "+setSize+". Set Data = "+setData+". Provisioning Type = "+provisioningType+
        ". Activity = "+activity+". OperationalStatus = "+operationalStatus+". Created Date = "+
        createdDate+". Volume Type = "+volumeType);
    // Unlike most row builders, a failure while building or appending this row is logged and
    // swallowed. A caller cannot tell from this call whether the row was added.
    try
    {
      Row volumeRow = new Row("HP3PARStorageVolume");
      volumeRow.set("RAID_ID", raidDeviceId);
      volumeRow.set("POOL_ID", poolId);
      volumeRow.set("VOLUME_ID", deviceId);
      volumeRow.set("ELEMENT_NAME", svElementName);
      volumeRow.set("RAW_CAPACITY", svRawCapacity);
      volumeRow.set("TOTAL_CAPACITY", svTotalCapacity);
      volumeRow.set("CONSUMABLE_CAPACITY", svConsumableCapacity);
      volumeRow.set("NAME", svName);
      volumeRow.set("THINLY_PROVISIONED", thinlyProvisioned);
      volumeRow.set("RAID_TYPE", raidType);
      volumeRow.set("VOLUME_TYPE", volumeType);
      volumeRow.set("CONSUMABLE_ADMIN_CAPACITY", consumableAdminCapacity);
      volumeRow.set("RAW_COPY_CAPACITY", rawCopyCapacity);
      volumeRow.set("CONSUMABLE_COPY_CAPACITY", consumableCopyCapacity);
      volumeRow.set("USED_SNAPSHOT_ADMIN_CAPACITY", snapShotUsedAdminCapacity);
      volumeRow.set("USED_SNAPSHOT_DATA_CAPACITY", snapShotUsedDataCapacity);
      volumeRow.set("MASTER_NODE", masterNode);
      volumeRow.set("BACKUP_NODE1", backupNode1);
      volumeRow.set("BACKUP_NODE2", backupNode2);
      volumeRow.set("POLICY", policy);
      volumeRow.set("GEOMETRY_SECTORS_PER_TRACK", geometrySectorsPerTrack);
      volumeRow.set("GEOMETRY_HEADS_PER_CYLINDER", geometryHeadsPerCylinder);
      volumeRow.set("GEOMETRY_SECTOR_SIZE", geometrySectorSize);
      volumeRow.set("PREFERRED_AVAILABILITY", preferredAvailability);
      volumeRow.set("CURRENT_AVAILABILITY", currentAvailability);
      volumeRow.set("EXPORT_STATE", exportState);
      volumeRow.set("DISK_DEVICE_TYPE", diskDeviceType);
      volumeRow.set("SNAP_SPACE_ALLOCATION_WARNING", snapSpaceAllocationWarning);
      volumeRow.set("SNAP_SPACE_ALLOCATION_LIMIT", snapSpaceAllocationLimit);
      volumeRow.set("USER_SPACE_ALLOCATION_WARNING", userSpaceAllocationWarning);
      volumeRow.set("USER_SPACE_ALLOCATION_LIMIT", userSpaceAllocationLimit);
      volumeRow.set("SNAP_DSP_NAME", snapDSPName);
      volumeRow.set("USER_DSP_NAME", userDSPName);
      volumeRow.set("PROVISIONED_CONSUMABLE_CAPACITY", provisionedConsumableCapacity);
      volumeRow.set("DOMAIN", domain);
      // setSize goes into PARITY_SET_SIZE; column names here do not always follow the parameter
      // names.
      volumeRow.set("PARITY_SET_SIZE", setSize);
      volumeRow.set("SET_DATA", setData);
      volumeRow.set("PROVISIONING_TYPE", provisioningType);
      volumeRow.set("ACTIVITY", activity);
      volumeRow.set("STATE", operationalStatus);
      volumeRow.set("CREATED_DATE", createdDate);

      raidObject.addRow(volumeRow);
    }
    catch(Exception e)
    {
      out.warning("[ ThreePARArrayUtil - addStorageVolumeRow ] Exception while adding the Storage Volume Row. Message = "+e.getMessage());
      e.printStackTrace();
    }
      }


  /**
   * Adds the provisioning-group row that updateDynamicStoragePool later changes by array and pool
   * id.
   */
  public static void addDynamicStoragePool(DataObject dataObject, Object raidDeviceId, String poolId,
      String allocationUnit, String space, String currentSpace, String snapDataSpace,
      String snapDataSpaceMetaData, String snapAdminSpace, String snapAdminSpacePlusMetaData,
      String snapDataSpaceWarningLimit, String lowSpaceWarningThreshold, String domain) throws Exception
      {

    Row row = null;

    row = new Row("HP3PARCPG");

    row.set("RAID_ID", raidDeviceId);
    row.set("POOL_ID", poolId);
    row.set("ALLOCATION_UNIT", allocationUnit);
    row.set("SPACE", space);
    row.set("CURRENT_SPACE", currentSpace);
    row.set("SNAP_DATA_SPACE", snapDataSpace);
    row.set("SNAP_DATA_SPACE_META_DATA", snapDataSpaceMetaData);
    row.set("SNAP_ADMIN_SPACE", snapAdminSpace);
    row.set("SNAP_ADMIN_SPACE_META_DATA", snapAdminSpacePlusMetaData);
    row.set("SNAP_DATA_SPACE_WARNING_LIMIT", snapDataSpaceWarningLimit);
    row.set("LOW_SPACE_WARNING_THRESHOLD", lowSpaceWarningThreshold);
    row.set("DOMAIN", domain);

    dataObject.addRow(row);

      }


  /**
   * Adds the pool row that updateStoragePool later changes by array and pool id.
   */
  public static void addStoragePoolRow(DataObject raidObject, Object raidDeviceId, String spPoolId,
      String spInstanceId, String caption, String spElementName, String spName, String spPrimordial,
      String spTotalCapacity, String spFreeCapacity, String spUsedCapacity, String spSpaceLimit,
      String spSpaceDetermination, String spDiskDeviceType, String thinProvisioningMetaDataSpace, String raidType,
      String poolType) throws Exception
      {

    Row spRow = null;

    spRow = new Row("HP3PARStoragePool");

    spRow.set("RAID_ID", raidDeviceId);
    spRow.set("POOL_ID", spPoolId);
    spRow.set("INSTANCE_ID", spInstanceId);
    spRow.set("CAPTION", caption);
    spRow.set("ELEMENT_NAME", spElementName);
    spRow.set("NAME", spName);
    spRow.set("PRIMORDIAL", spPrimordial);
    spRow.set("TOTAL_CAPACITY", spTotalCapacity);
    spRow.set("FREE_CAPACITY", spFreeCapacity);
    spRow.set("USED_CAPACITY", spUsedCapacity);
    spRow.set("SPACE_LIMIT", spSpaceLimit);
    spRow.set("SPACE_LIMIT_DETERMINATION", spSpaceDetermination);
    spRow.set("DISK_DEVICE_TYPE", spDiskDeviceType);
    spRow.set("THINPROVISION_METADATASPACE", thinProvisioningMetaDataSpace);
    spRow.set("RAID_TYPE", raidType);
    spRow.set("POOL_TYPE", poolType);

    raidObject.addRow(spRow);

      }


  /**
   * ifcId comes before cageName in the argument list, but cageName fills CAGE_ID. The keys match
   * those updateCageInterfaceCard uses.
   */
  public static void addCageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName,
      String ifcDisplayName, String ifcManufacturer, String ifcModel, String ifcSerialNumber, String ifcPosition,
      String cageType, String loopAPortWWNs, String loopBPortWWNs, String nodePortsLoopA, String nodePortsLoopB,
      String loopALinkSpeed, String loopBLinkSpeed, String loopAPorts, String loopBPorts, String ifcState)
      throws Exception
      {

    Row row = null;

    row = new Row("HP3PARCageInterfaceCard");

    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("IFC_NAME", ifcDisplayName);
    row.set("IFC_MANUFACTURER", ifcManufacturer);
    row.set("IFC_MODEL", ifcModel);
    row.set("IFC_SERIAL_NUMBER", ifcSerialNumber);
    row.set("IFC_POSITION", ifcPosition);
    row.set("IFC_CAGE_TYPE", cageType);
    row.set("LOOP_A_PORT_WWNS", loopAPortWWNs);
    row.set("LOOP_B_PORT_WWNS", loopBPortWWNs);
    row.set("NODE_PORTS_LOOP_A", nodePortsLoopA);
    row.set("NODE_PORTS_LOOP_B", nodePortsLoopB);
    row.set("LOOP_A_LINK_SPEED", loopALinkSpeed);
    row.set("LOOP_B_LINK_SPEED", loopBLinkSpeed);
    row.set("PORTS_LOOP_A", loopAPorts);
    row.set("PORTS_LOOP_B", loopBPorts);
    row.set("IFC_OPER_STATE", ifcState);

    dataObject.addRow(row);

      }


  /**
   * The raidControllerId argument fills NODE_ID, the key updateNodeIDE matches on.
   */
  public static void addNodeIDE(DataObject dataObject, Object raidControllerId, String ideId, String ideDisplayName, 
      String ideManufacturer, String ideModel, String ideSerialNumber, String idePosition, String ideFirmware,
      String maxLBA, String ideCapacity, String ideStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeIDE");

    row.set("NODE_ID", raidControllerId);
    row.set("IDE_ID", ideId);
    row.set("IDE_DISPLAY_NAME", ideDisplayName);
    row.set("IDE_MANUFACTURER", ideManufacturer);
    row.set("IDE_MODEL", ideModel);
    row.set("IDE_SERIAL_NUMBER", ideSerialNumber);
    row.set("IDE_POSITION", idePosition);
    row.set("IDE_FIRMWARE", ideFirmware);
    row.set("IDE_MAX_LBA", maxLBA);
    row.set("IDE_CAPACITY", ideCapacity);
    row.set("IDE_STATUS", ideStatus);

    dataObject.addRow(row);

      }


  /**
   * Adds the fan row that updateNodeFan later changes by node and fan id.
   */
  public static void addNodeFan(DataObject dataObject, Object raidControllerId, String fanId, String fanDisplayName,
      String fanPosition, String fanSpeed, String fanStatus, String fanLEDStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeFan");

    row.set("NODE_ID", raidControllerId);
    row.set("FAN_ID", fanId);
    row.set("FAN_DISPLAY_NAME", fanDisplayName);
    row.set("FAN_POSITION", fanPosition);
    row.set("FAN_SPEED", fanSpeed);
    row.set("FAN_STATUS", fanStatus);
    row.set("FAN_LED_STATUS", fanLEDStatus);

    dataObject.addRow(row);

      }


  /**
   * expirationTime fills EXPIRATION_DATE. Columns are set in a different order from the arguments,
   * so match them by name.
   */
  public static void addNodeBattery(DataObject dataObject, Object raidControllerId, String batteryId, String batteryDisplayName,
      String batteryStatus, String estimatedRunTime,String maxRechargeTime, String position, String maxLifeLow, 
      String manufacturingDate, String expirationTime,String manufacturer, String model,
      String serialNo, String operationalStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeBattery");

    row.set("NODE_ID", raidControllerId);
    row.set("BATTERY_ID", batteryId);
    row.set("BATTERY_DISPLAY_NAME", batteryDisplayName);
    row.set("MANUFACTURER", manufacturer);
    row.set("MODEL", model);
    row.set("SERIAL_NUMBER", serialNo);
    row.set("MANUFACTURING_DATE", manufacturingDate);
    row.set("EXPIRATION_DATE", expirationTime);
    row.set("POSITION", position);
    row.set("MAX_LIFE_LOW", maxLifeLow);
    row.set("OPERATIONAL_STATUS", operationalStatus);
    row.set("BATTERY_STATUS", batteryStatus);
    row.set("ESTIMATED_RUN_TIME", estimatedRunTime);
    row.set("MAX_RECHARGE_TIME", maxRechargeTime);


    dataObject.addRow(row);

      }

  /**
   * Adds the CPU row that updateNodeCPU later changes; cpuRevision fills CPU_REVISION.
   */
  public static void addNodeCPU(DataObject dataObject, Object raidControllerId, String cpuId, String cpuDisplayName,
      String cpuRole, String cpuMaxSpeed, String cpuRevision, String noOfCores, String cpuPosition, String cpuBusSpeed,
      String cpuManufacturer, String cpuModel, String cpuSerialNumber, String cpuStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeCPU");

    row.set("NODE_ID", raidControllerId);
    row.set("CPU_ID", cpuId);
    row.set("CPU_NAME", cpuDisplayName);
    row.set("CPU_ROLE", cpuRole);
    row.set("CPU_MAX_SPEED", cpuMaxSpeed);
    row.set("CPU_REVISION", cpuRevision);
    row.set("CPU_NO_OF_CORES", noOfCores);
    row.set("CPU_POSITION", cpuPosition);
    row.set("CPU_BUS_SPEED", cpuBusSpeed);
    row.set("CPU_MANUFACTURER", cpuManufacturer);
    row.set("CPU_MODEL", cpuModel);
    row.set("CPU_SERIAL_NUMBER", cpuSerialNumber);
    row.set("CPU_STATUS", cpuStatus);


    dataObject.addRow(row);

      }


  /**
   * Links a drive extent to a pool by array, drive and extent id.
   */
  public static void addDiskExtentAssociatedStoragePool(DataObject dataObject, Object raidDeviceId, Long diskId,
      String extentId, String poolId) throws Exception
      {
    Row row=null;

    row=new Row("HP3PARExtentStoragePoolMap");
    row.set("RAID_ID", raidDeviceId);
    row.set("DISK_DEVICE_ID", diskId);
    row.set("EXTENT_ID", extentId);
    row.set("POOL_ID", poolId);

    dataObject.addRow(row);
      }


  /**
   * Links a drive extent to a volume with the same three keys the pool mapping uses.
   */
  public static void addDiskExtentAssociatedStorageVolume(DataObject dataObject, Object raidDeviceId, Long diskId, 
      String extentId, String volumeId) throws Exception
      {
    Row row=null;

    row=new Row("HP3PARExtentStorageVolumeMap");
    row.set("RAID_ID", raidDeviceId);
    row.set("DISK_DEVICE_ID", diskId);
    row.set("EXTENT_ID", extentId);
    row.set("VOLUME_ID", volumeId);

    dataObject.addRow(row);

      }


  /**
   * Adds the card row that updateDC2CageInterfaceCard changes later. cageName fills CAGE_ID and
   * ifcId fills IFC_ID.
   */
  public static void addDC2CageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName, 
      String splitLED, String systemLED, String hotPlugLED, String loopALinkRxState, String loopBLinkRxState, 
      String loopALinkTxState, String loopBLinkTxState) throws Exception
      {

    Row row=null;
    String classname ="HP3PARDC2CageInterfaceCard";

    row=new Row(classname);
    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("SPLIT_LED", splitLED);
    row.set("SYSTEM_LED", systemLED);
    row.set("HOTPLUG_LED", hotPlugLED);
    row.set("LOOP_A_LINK_RX_STATE", loopALinkRxState);
    row.set("LOOP_B_LINK_RX_STATE", loopBLinkRxState);
    row.set("LOOP_A_LINK_TX_STATE", loopALinkTxState);
    row.set("LOOP_B_LINK_TX_STATE", loopBLinkTxState);

    dataObject.addRow(row);

      }



  /**
   * Adds the card row that updateDC3CageInterfaceCard changes later, with the same three keys.
   */
  public static void addDC3CageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName,
      String isMaster, String firmwareStatus, String firmwareVersion, String ifcState, String eshState,
      String extESHState, String loopState) throws Exception
      {

    Row row=null;
    String classname ="HP3PARDC3CageInterfaceCard";

    row=new Row(classname);
    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("IS_MASTER", isMaster);
    row.set("FIRMWARE_STATUS", firmwareStatus);
    row.set("FIRMWARE_VERSION", firmwareVersion);
    row.set("IFC_STATE", ifcState);
    row.set("ESH_STATE", eshState);
    row.set("EXT_ESH_STATE", extESHState);
    row.set("LOOP_STATE", loopState);

    dataObject.addRow(row);

      }

  /**
   * Adds the pair row that updateNodePairSystem later changes by array id and pair name.
   */
  public static void addNodePairSystem(DataObject dataObject, Object raidDeviceId, String name, String status) throws Exception
  {

    Row row=null;

    row=new Row("HP3PARNodePair");
    row.set("RAID_ID", raidDeviceId);
    row.set("NODE_PAIR_NAME", name);
    row.set("NODE_PAIR_STATUS",status);

    dataObject.addRow(row);

  }




  /**
   * Adds the array fan row that updateArrayFan later changes by array and fan id.
   */
  public static void addArrayFanRow(DataObject raidObject, Object raidDeviceId, String fanDeviceId, 
      String fanElementName, String fanPosition, String fanSpeed, String fanStatus) throws Exception
      {
    String classname = "HP3PARArrayFan";
    Row fanRow = null;
    fanRow = new Row(classname);

    fanRow.set("RAID_ID", raidDeviceId);
    fanRow.set("FAN_ID", fanDeviceId);
    fanRow.set("FAN_NAME", fanElementName);
    fanRow.set("POSITION", fanPosition);
    fanRow.set("SPEED", fanSpeed);
    fanRow.set("STATUS", fanStatus);

    raidObject.addRow(fanRow);
      }


  /**
   * Adds the magazine row that updateCageMagazine later changes by array, cage and magazine id.
   */
  public static void addCageMagazineRow(DataObject dataObject, Object raidDeviceId, String cageId, String magazineId,
      String magazineDisplayName, String magazineManufacturer, String magazineModel, String magazineSerialNumber,
      String magazinePosition, String magazineCageType, String stateOnLoopA, String stateOnLoopB, String systemLED, 
      String hotplugLED, String magazineState) throws Exception
      {
    String classname = "HP3PARMagazine";
    Row row = null;
    row = new Row(classname);

    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageId);
    row.set("MAGAZINE_ID", magazineId);
    row.set("MAGAZINE_NAME", magazineDisplayName);
    row.set("MAGAZINE_MANUFACTURER", magazineManufacturer);
    row.set("MAGAZINE_MODEL", magazineModel);
    row.set("MAGAZINE_SERIAL_NUMBER", magazineSerialNumber);
    row.set("MAGAZINE_POSITION", magazinePosition);
    row.set("MAGAZINE_CAGE_TYPE", magazineCageType);
    row.set("STATE_ON_LOOP_A", stateOnLoopA);
    row.set("STATE_ON_LOOP_B", stateOnLoopB);
    row.set("SYSTEM_LED", systemLED);
    row.set("HOTPLUG_LED", hotplugLED);
    row.set("MAGAZINE_STATE", magazineState);

    dataObject.addRow(row);
      }



  /**
   * Logs the arguments at info, leaving the position out of the line, and then builds the row
   * inside a try. Like addStorageVolumeRow, it logs on failure instead of throwing.
   */
  public static void addArrayPowerSupply(DataObject psObject, Object raidDeviceId, String deviceId,
      String elementName, String operationalStatus, String manufacturer, String model,
      String serialNumber, String position, String acStatus,  String cageType) throws Exception
      {
    out.info("[ ThreePARArrayUtil - addArrayPowerSupply ] Raid Device Id = "+raidDeviceId+". Device Id = "+deviceId+
        ". Element Name = "+elementName+". Operational Status = "+operationalStatus+". Manufacturer = "+
        manufacturer+". Model = "+model+". Serial Number = "+serialNumber+". AC Status = "+acStatus+
        ". Cage Type = "+cageType);

    Row row = null;
    String classname = "HP3PARArrayPowerSupply";
    try
    {

      row=new Row(classname);
      row.set("RAID_ID", raidDeviceId);
      row.set("POWER_SUPPLY_ID", deviceId);
      row.set("POWER_SUPPLY_NAME", elementName);
      row.set("PS_STATUS", operationalStatus);
      row.set("PS_MANUFACTURER", manufacturer);
      row.set("PS_MODEL", model);
      row.set("PS_SERIAL_NUMBER", serialNumber);
      row.set("PS_POSITION", position);
      row.set("PS_AC_STATUS", acStatus);
      row.set("PS_CAGE_TYPE", cageType);

      psObject.addRow(row);
    }
    catch(Exception e)
    {
      out.warning("[ ThreePARArrayUtil - addArrayPowerSupply ] Exception while adding Array Power Supply. Message - "+e.getMessage());
      e.printStackTrace();
    }
      }


    /**
     * Counts the drives handled by updateDiskDrives. That method only adds to it: once for each
     * new drive written and once for each existing drive updated.
     */
    private static int noOfDrives = 0;
     /**
      * Maps an array's managed-object name to the ArrayList of drive keys seen on the previous
      * run. It is used through the Hashtable get and put, since the Properties string accessors
      * would not return an ArrayList value.
      */
     private static Properties diskDrivePkList = new Properties();
    /**
     * Brings the stored drives of one array in line with the drives just read from it. It loads
     * the previous key list, from the cache or from the database on first use, builds the current
     * key list from systemDiskDriveList, and lets UpdateUtil sort the keys into added, existing
     * and deleted. Added drives get new rows, existing ones are updated and deleted ones are
     * removed, with status events raised along the way. diskDriveInstHt must map each name in
     * systemDiskDriveList to its CIMInstance.
     */
    public static void updateDiskDrives(CIMClient client, ArrayList systemDiskDriveList, Long raidDeviceId,Hashtable diskDriveInstHt) throws Exception
    {
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] Inside updateDiskDrives");
        // The managed-object name keys the cache and is the source name on every event raised
        // here.
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] RAID MO Name = "+raidMOName);
  	DataObject diskDriveDataObj = null;
       	// The cast relies on the cached value being an ArrayList, which is all this method stores
       	// under the name.
       	ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] 1.Last Disk Drive List = "+lastDiskDrivePkList);
        // On first use for this array, the stored keys are read from the database and cached.
        // Later calls use only the cache and do not read the database again.
        if (lastDiskDrivePkList == null) {
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId,"DiskDrive","RAID_ID",new String[]{"RAID_ID","DISK_IDENTIFIER"});
            out.info("[ ThreePARArrayUtil - updateDiskDrives ] 2.Last Disk Drive List = "+lastDiskDrivePkList);
            diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
        }
        
        // Built fresh on every call from the names just read.
        ArrayList latestDiskDrivePkList = new ArrayList();
        for(int i=0;i<systemDiskDriveList.size();i++){
            // The current key combines the array id and the drive name. UpdateUtil.getKeyValues
            // splits it again later, with index 1 giving the name back.
            String latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemDiskDriveList.get(i)});
            latestDiskDrivePkList.add(latestdiskPk);
        }
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] latestDiskDrivePkList = "+latestDiskDrivePkList);
        // Compares the previous keys with the current ones and sorts them into added, existing and
        // deleted lists.
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList,latestDiskDrivePkList);
        // Only current keys are visited in this loop. Deleted keys are handled in a separate loop
        // afterwards.
        for (int i=0;i < latestDiskDrivePkList.size();i++) {
                String diskPk = (String)latestDiskDrivePkList.get(i);
		// The try around each key keeps one failing drive from stopping the rest. The catch logs
		// the key and moves on.
		try {	
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Added Keys ="+resyncKeys.addedKeys);
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Deleted Keys ="+resyncKeys.deletedKeys);
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Existing Keys ="+resyncKeys.existingKeys);
			// A key only in the current list is added; a key in both lists is existing. The two
			// branches below handle each case.
			if (resyncKeys.addedKeys.contains(diskPk)) {
				// Each added drive gets a new DataObject, so each drive is stored by its own
				// DataAccess.add call.
				diskDriveDataObj = DataAccess.constructDataObject();
				out.info("[ ThreePARArrayUtil - updateDiskDrives ] Going to add newly added Disk Drive = "+diskPk);
				try {
                                        // Index 1 of the split key is the drive name, which is
                                        // also the key into diskDriveInstHt.
                                        String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                                        out.info("[ ThreePARArrayUtil - updateDiskDrives ] Disk Drive = "+diskDrivePk);
                                        // A missing entry gives null, so getObjectPath throws and
                                        // the COP stays null. The drive is then skipped at the
                                        // null check below, though its status event is still
                                        // raised.
                                        CIMInstance diskDriveInst = (CIMInstance)diskDriveInstHt.get(diskDrivePk);
                                        CIMObjectPath diskDriveCOP = null;
                                        try
                                        {
                                            diskDriveCOP = diskDriveInst.getObjectPath();
                                        }
                                        catch(Exception e)
                                        {
                                            out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Drive COP. Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }
					String[] diskDrivePropsVals = null;
		                        try
		                        {	
                        		        // If this read fails the array stays null, so every
                        		        // indexed read below throws, is caught and logged, and
                        		        // each value keeps its default.
                        		        diskDrivePropsVals = getPropertyValues(diskDriveInst,DISK_PROPS);
                                        }catch(Exception e){
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Props. Message = "+e.getMessage());
						e.printStackTrace();
					}
					//get name from properties	
                    
		                        String diskDriveName = "Not Available";
					try
                                        {
						// Reads by DISK_PROPS position; that array's comment gives the index map.
						diskDriveName = diskDrivePropsVals[0];
					}
					catch(Exception e)
					{
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Name. Message = "+e.getMessage());
                        e.printStackTrace();
					}	
					
                    String diskDriveState = "Not Available";  
                    try
                    {
                    	diskDriveState = diskDrivePropsVals[2];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive State. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
		                    
                    String diskDriveSize = "0";
                    try
                    {
                        diskDriveSize = diskDrivePropsVals[3];
						// A null value, "Not Available" in any case, or blank text becomes "0".
						if((diskDriveSize == null) || (diskDriveSize.equalsIgnoreCase("Not Available")) || (diskDriveSize.trim().equals("")))
			        	{
			        		diskDriveSize = "0";
			        	}
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Size. Message = "+e.getMessage());
                     	e.printStackTrace();										
                    }
					
                    String diskDriveTemp = "Not Available";
                    try
                    {
                    	diskDriveTemp = diskDrivePropsVals[4];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Temperature. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	

                    String diskDriveInitiatorA = "Not Available";
                    try
                    {
                    	diskDriveInitiatorA = diskDrivePropsVals[5];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator A. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
					
                    String diskDriveInitiatorB = "Not Available";  
                    try
                    {
                    	diskDriveInitiatorB = diskDrivePropsVals[6];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator B. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    String diskPrimaryPortPath = "Not Available";
                    try
                    {
                    	diskPrimaryPortPath = diskDrivePropsVals[7];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Primary Port Path. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	

                    String diskSpeed = "Not Available";
                    try
                    {
                    	diskSpeed = diskDrivePropsVals[8];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Speed. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    String diskElmName = "Not Available";
                    try
                    {
                    	diskElmName = diskDrivePropsVals[9];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Element Name. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskSystemName = "Not Available";
                    try
                    {
                    	diskSystemName = diskDrivePropsVals[10];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil -  updateDiskDrives ] Exception while fetching Disk System Name. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskDeviceId = "Not Available";  
                    try
                    {
                    	diskDeviceId = diskDrivePropsVals[11];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Device ID. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskPosition = "Not Available";
                    try
                    {
                    	diskPosition = diskDrivePropsVals[12];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Position. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    String cageType = "Not Available";
                    try
                    {
                    	// Raw codes go through the shared tables: getDiskCageType for the cage
                    	// code here and getDiskDeviceType for index 16.
                    	cageType = getDiskCageType(diskDrivePropsVals[13]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Cage Type. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskID = "Not Available";  
                    try
                    {
                    	diskID = diskDrivePropsVals[14];
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk ID. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String deviceType = "Not Available";
                    try
                    {
                    	deviceType = getDiskDeviceType(diskDrivePropsVals[16]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Device Type. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String isLDAllocateable = "Not Available";
                    try
                    {
                    	isLDAllocateable = diskDrivePropsVals[17];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the IsLDAllocateable property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                	String stateOnLoopA = "Not Available";
                    try
                    {
                    	// Both loop states are turned into text with getDiskStateOnLoop before
                    	// they are stored.
                    	stateOnLoopA = getDiskStateOnLoop(diskDrivePropsVals[18]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopA Property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }        
                    
                    String stateOnLoopB = "Not Available";
                    try
                    {
                    	stateOnLoopB = getDiskStateOnLoop(diskDrivePropsVals[19]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopB Property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String alpaOnLoopA = "Not Available";
                    try
                    {
                    	alpaOnLoopA = diskDrivePropsVals[20];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopA property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String alpaOnLoopB = "Not Available";  
                    try
                    {
                    	alpaOnLoopB = diskDrivePropsVals[21]; 
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopB property, Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunkSize = "Not Available";
                    try
                    {
                    	chunkSize = diskDrivePropsVals[22];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Chunk Size. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUsedOK = "Not Available";
                    try
                    {
                    	chunksNormalUsedOK = diskDrivePropsVals[23];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedOK. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUsedFail = "Not Available";  
                    try
                    {
                    	chunksNormalUsedFail = diskDrivePropsVals[24];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedFree = "Not Available";
                    try
                    {
                    	chunksNormalUnusedFree = diskDrivePropsVals[25];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFree. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedUninit = "Not Available";
                    try
                    {
                    	chunksNormalUnusedUninit = diskDrivePropsVals[26];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedUninit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedFail = "Not Available";
                    try
                    {
                    	chunksNormalUnusedFail = diskDrivePropsVals[27];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUsedOK = "Not Available";
                    try
                    {
                    	chunksSpareUsedOK = diskDrivePropsVals[28];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedOK. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUsedFail = "Not Available";
                    try
                    {
                    	chunksSpareUsedFail = diskDrivePropsVals[29];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedFree = "Not Available";					
                    try
                    {
                    	chunksSpareUnusedFree = diskDrivePropsVals[30];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - chunksSpareUnusedFree. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedUninit = "Not Available";
                    try
                    {
                    	chunksSpareUnusedUninit = diskDrivePropsVals[31];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedUninit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedFail = "Not Available";					
                    try
                    {
                    	chunksSpareUnusedFail = diskDrivePropsVals[32];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String uncorrectableReadErrors = "Not Available";
                    try
                    {
                    	uncorrectableReadErrors = diskDrivePropsVals[33];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableReadErrors. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String uncorrectableWriteErrors = "Not Available";  
                    try
                    {
                    	uncorrectableWriteErrors = diskDrivePropsVals[34];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableWriteErrors. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String isESI = "Not Available";
                    try
                    {
                    	isESI = diskDrivePropsVals[35];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - IsESI. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String esiState = "Not Available";
                    try
                    {
                    	esiState = diskDrivePropsVals[36];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ESIState. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    //Calculate all the Capacity stats here
                    double diskUsedCapacity = 0.0;
                    try
                    {
                    	// Each chunk counter is converted together with ChunkSize by
                    	// SMICommonUtil.convertBytesIntoGB. A failed conversion leaves that bucket
                    	// at 0.0 while the others still count.
                    	diskUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedOK, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskUsedFailedCapacity = 0.0;
                    try
                    {
                    	diskUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskFreeCapacity = 0.0;  
                    try
                    {
                    	diskFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFree, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Free Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskUnusedCapacity = 0.0;
                    try
                    {
                    	diskUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedUninit, chunkSize);
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Capacity. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
                    
                    double diskUnusedFailedCapacity = 0.0;
                    try
                    {
                    	diskUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Failed Capacity. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
					
                    double diskSpareUsedCapacity = 0.0;
                    try
                    {
                        diskSpareUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedOK, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareUsedFailedCapacity = 0.0;
                    try
                    {
                        diskSpareUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareFreeCapacity = 0.0;
                    try
                    {
                        diskSpareFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFree, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Free Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
					
                    double diskSpareUnusedCapacity = 0.0;
                    try
                    {
                        diskSpareUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedUninit, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareUnusedFailedCapacity = 0.0;
                    try
                    {
                        diskSpareUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskTotalCapacity = 0.0;
                    try
                    {
						// The total is the sum of all ten buckets: normal and spare, each split
						// into used, used-failed, free, uninitialised and failed. Example: used
						// 10, used-failed 0, free 20 and 5 spread over the rest give 35.0.
						diskTotalCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity + diskUnusedCapacity + diskUnusedFailedCapacity + diskSpareUsedCapacity + diskSpareUsedFailedCapacity + diskSpareFreeCapacity + diskSpareUnusedCapacity + diskSpareUnusedFailedCapacity;
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Total Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    double diskAllocatedCapacity = 0.0;
                    try
                    {
						// Allocated is normal used plus normal used-failed plus normal free. In
						// the example above that is 30.0.
						diskAllocatedCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity;
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    double diskAllocatedPercentage = 0.0;
                    try
                    {
                    	diskAllocatedPercentage = (diskAllocatedCapacity / diskTotalCapacity) * 100.0;
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Percentage. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
				    //if diskDriveCOP is not null proceed.
					if(diskDriveCOP!=null)
					{	
						//Initialize the disk manu serialnumber and model properties to Not Available
						String diskDriveManufacturer = "Not Available";
						String diskDriveSerialNum = "Not Available";
						String diskDriveModel = "Not Available";
						Properties diskProps = new Properties();
						// Fetch the diskPhysicalPackage properties.
						try{
							// Manufacturer, serial number and model come from the drive's physical
							// package. If the fetch fails, the empty Properties makes the defaults
							// below apply.
							diskProps = SMIArrayUtil.fetchDiskPhysicalPackage(client, diskDriveCOP, diskProps);
							
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Physical Package Properties. Message = "+e.getMessage());
                            e.printStackTrace();		
						}
						out.info("[ ThreeParArrayUtil - updateDiskDrives ] Disk Physical Package Properties = "+diskProps);
						//if not getting manufacturer, serialnumber or model the field will have "Not available" as the value
						try{
							// The two-argument getProperty returns "Not Available" when the key is
							// absent.
							diskDriveManufacturer = diskProps.getProperty("Manufacturer","Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Manufacturer property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
						try{
							diskDriveSerialNum = diskProps.getProperty("SerialNumber","Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Serial Number Property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
						try{
							diskDriveModel = diskProps.getProperty("Model", "Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Model Property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
					    try{
							// Only name, model, state and total capacity go into this row. The
							// capacity is passed as text, so 35.0 becomes "35.0 GB".
							SANDBUtil.addDiskDriveRow(diskDriveDataObj, raidDeviceId,diskDriveName,diskDriveModel, diskDriveState, diskTotalCapacity +" GB");
						}catch(Exception e){
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while modelling the Disk Drive. Message = "+e.getMessage());
                            e.printStackTrace();
						}
                    	// This call is outside the inner try. A failure here skips the counter and
                    	// the status event, and is logged by the per-drive catch.
                    	DataAccess.add(diskDriveDataObj);
						noOfDrives++;
					}
					else
					{
						// Without an object path the drive gets no row, but the severity check
						// below still runs.
						out.warning("[ ThreePARArrayUtil - updateDiskDrives ] Disk Drive COP is null");
					}

                    // The state is the raw OtherOperationalStatus text. An event is raised only
                    // when it grades to anything other than 5, with the entity DISK_ followed by
                    // the drive name.
                    int diskSeverity = getOperationalStateSeverity(diskDriveState);
                    if(diskSeverity != 5)
                    {
                        String diskEntity = "DISK_"+diskDrivePk;
                        String diskEventMessage = "Disk Drive Operational Status :: "+diskDriveState;
                        SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
                    }

				}catch(Exception diskex){
                  	// Any failure for an added drive ends here, logged with its key, and
                  	// processing moves on to the next key.
                  	out.warning("[ ThreePARArrayUtil - updateDiskDrives ] Exception while processing Disk Drive :: "+diskPk+"::Message = "+diskex.getMessage());
                    diskex.printStackTrace();
				}			
			} // added  
			else if (resyncKeys.existingKeys.contains(diskPk)) {  // existing 
				// For an existing drive, the properties are read again and the capacity figures
				// recomputed as for added drives. The results are written through
				// updateDiskDriveState and the name-keyed updateDiskDrive.
				out.info("[ ThreePARArrayUtil - updateDiskDrives ] Updating Existing Disk Drive = "+diskPk);
				String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
        String[] diskDrivePropsVals = null;
        // There is no guard here: a missing instance makes getPropertyValues throw, and the outer
        // catch skips the whole update for this drive.
        diskDrivePropsVals = getPropertyValues((CIMInstance)diskDriveInstHt.get(diskDrivePk),DISK_PROPS);
				
        String diskDriveState = "Not Available";  
        try
        {
          diskDriveState = diskDrivePropsVals[2];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive State. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskDriveSize = "0";
        try
        {
          diskDriveSize = diskDrivePropsVals[3];
					if((diskDriveSize == null) || (diskDriveSize.equalsIgnoreCase("Not Available")) || (diskDriveSize.trim().equals("")))
          {
              diskDriveSize = "0";
          }
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Size. Message = "+e.getMessage());
         	e.printStackTrace();										
        }
					
        String diskDriveTemp = "Not Available";
        try
        {
          diskDriveTemp = diskDrivePropsVals[4];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Temperature. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskDriveInitiatorA = "Not Available";
        try
        {
          diskDriveInitiatorA = diskDrivePropsVals[5];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator A. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        String diskDriveInitiatorB = "Not Available";  
        try
        {
          diskDriveInitiatorB = diskDrivePropsVals[6];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator B. Message = "+e.getMessage());
          e.printStackTrace();
        } 
					
        String diskPrimaryPortPath = "Not Available";
        try
        {
          diskPrimaryPortPath = diskDrivePropsVals[7];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Primary Port Path. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskSpeed = "Not Available";
        try
        {
          diskSpeed = diskDrivePropsVals[8];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Speed. Message = "+e.getMessage());
          e.printStackTrace();
        } 
        
      	String stateOnLoopA = "Not Available";
        try
        {
          stateOnLoopA = getDiskStateOnLoop(diskDrivePropsVals[18]);
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopA Property. Message = "+e.getMessage());
          e.printStackTrace();
        }        
          
        String stateOnLoopB = "Not Available";
        try
        {
          stateOnLoopB = getDiskStateOnLoop(diskDrivePropsVals[19]);
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopB Property. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String alpaOnLoopA = "Not Available";
        try
        {
          alpaOnLoopA = diskDrivePropsVals[20];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopA property. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String alpaOnLoopB = "Not Available";  
        try
        {
          alpaOnLoopB = diskDrivePropsVals[21]; 
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopB property, Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunkSize = "Not Available";
        try
        {
          chunkSize = diskDrivePropsVals[22];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Chunk Size. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUsedOK = "Not Available";
        try
        {
          chunksNormalUsedOK = diskDrivePropsVals[23];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedOK. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUsedFail = "Not Available";  
        try
        {
          chunksNormalUsedFail = diskDrivePropsVals[24];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedFree = "Not Available";
        try
        {
          chunksNormalUnusedFree = diskDrivePropsVals[25];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFree. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedUninit = "Not Available";
        try
        {
          chunksNormalUnusedUninit = diskDrivePropsVals[26];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedUninit. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedFail = "Not Available";
        try
        {
          chunksNormalUnusedFail = diskDrivePropsVals[27];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUsedOK = "Not Available";
        try
        {
          chunksSpareUsedOK = diskDrivePropsVals[28];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedOK. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUsedFail = "Not Available";
        try
        {
          chunksSpareUsedFail = diskDrivePropsVals[29];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedFree = "Not Available";					
        try
        {
          chunksSpareUnusedFree = diskDrivePropsVals[30];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - chunksSpareUnusedFree. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedUninit = "Not Available";
        try
        {
          chunksSpareUnusedUninit = diskDrivePropsVals[31];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedUninit. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedFail = "Not Available";					
        try
        {
          chunksSpareUnusedFail = diskDrivePropsVals[32];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String uncorrectableReadErrors = "Not Available";
        try
        {
          uncorrectableReadErrors = diskDrivePropsVals[33];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableReadErrors. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String uncorrectableWriteErrors = "Not Available";  
        try
        {
          uncorrectableWriteErrors = diskDrivePropsVals[34];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableWriteErrors. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String isESI = "Not Available";
        try
        {
          isESI = diskDrivePropsVals[35];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - IsESI. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String esiState = "Not Available";
        try
        {
          esiState = diskDrivePropsVals[36];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ESIState. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        //Calculate all the Capacity stats here
        double diskUsedCapacity = 0.0;
        try
        {
          diskUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedOK, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskUsedFailedCapacity = 0.0;
        try
        {
          diskUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedFail, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskFreeCapacity = 0.0;  
        try
        {
          diskFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFree, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Free Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskUnusedCapacity = 0.0;
        try
        {
          diskUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedUninit, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Capacity. Message = "+e.getMessage());
	 	e.printStackTrace();
        }	
                    
        double diskUnusedFailedCapacity = 0.0;
        try
        {
          diskUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFail, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Failed Capacity. Message = "+e.getMessage());
				 	e.printStackTrace();
        }	
					
        double diskSpareUsedCapacity = 0.0;
        try
        {
          diskSpareUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedOK, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
                    
        double diskSpareUsedFailedCapacity = 0.0;
        try
        {
          diskSpareUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedFail, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
          
        double diskSpareFreeCapacity = 0.0;
        try
        {
          diskSpareFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFree, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Free Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
                    
        double diskSpareUnusedCapacity = 0.0;
        try
        {
          diskSpareUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedUninit, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskSpareUnusedFailedCapacity = 0.0;
        try
        {
          diskSpareUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFail, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskTotalCapacity = 0.0;
        try
        {
          // The total and the allocated figure below are derived exactly as in the added branch,
          // so the two branches store comparable numbers.
          diskTotalCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity + diskUnusedCapacity + diskUnusedFailedCapacity + diskSpareUsedCapacity + diskSpareUsedFailedCapacity + diskSpareFreeCapacity + diskSpareUnusedCapacity + diskSpareUnusedFailedCapacity;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Total Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskAllocatedCapacity = 0.0;
        try
        {
          diskAllocatedCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskAllocatedPercentage = 0.0;
        try
        {
          diskAllocatedPercentage = (diskAllocatedCapacity / diskTotalCapacity) * 100.0;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Percentage. Message = "+e.getMessage());
          e.printStackTrace();
        }
				// The DiskDrive row gets the new state and total, found by the drive name as
				// DISK_IDENTIFIER.
				updateDiskDriveState(raidDeviceId,diskDrivePk,diskDriveState,diskTotalCapacity + " GB");
        // Capacities are passed as text ending in " GB". Both updaters log their own failures, so
        // the loop continues whatever they return.
        updateDiskDrive(raidDeviceId.longValue(),diskDrivePk,diskAllocatedCapacity + " GB",diskFreeCapacity + " GB", diskUsedCapacity + " GB", diskSpeed, diskDriveTemp, diskDriveInitiatorA, diskDriveInitiatorB, diskPrimaryPortPath, stateOnLoopA, stateOnLoopB, alpaOnLoopA, alpaOnLoopB,uncorrectableReadErrors, uncorrectableWriteErrors, esiState, diskSpareUsedCapacity + " GB", diskSpareFreeCapacity + " GB");
        // The same event rule as for added drives. The counter is incremented before the check, so
        // it counts drives whether or not an event fires.
        int diskSeverity = getOperationalStateSeverity(diskDriveState);
				noOfDrives++;
        if(diskSeverity != 5)
        {
          String diskEntity = "DISK_"+diskDrivePk;
          String diskEventMessage = "Disk Drive Operational Status :: "+diskDriveState;
          SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
        }
      
      } // existing
		}
		
		catch(Exception e)
		{
			// Per-drive failures are logged as a warning and, through throwing, also recorded at
			// the logger's FINER level.
			out.warning("Exception while trying to Update Disk Drive 3PAR RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
			out.throwing("ThreePARArrayUtil", "updateDiskDrives", e);
		}
	}
	
	// Removes the rows of drives that were present last time but not now. Each runs in its own
	// try, so one failure does not stop the rest.
	for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
		String diskPk = (String)resyncKeys.deletedKeys.get(i);
		out.info("Clearing Deleted Disk Drive : "+diskPk);
		try {
			// A key that does not split into exactly two parts is skipped without deleting
			// anything.
			String[] delKeys = UpdateUtil.getKeyValues(diskPk);
			if(delKeys.length == 2)
			{
				// The first part must parse as a number; otherwise new Long throws
				// NumberFormatException, which the catch logs.
				deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
				// Deletion events use severity 3 and the entity DISKDRIVE_ plus the name, a
				// different prefix from the DISK_ status events.
				String entity = "DISKDRIVE_"+delKeys[1];
				String eventMessage = entity+" DELETED";
				SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
			}
		}
  		catch (Exception e) {
        		out.warning("Exception while trying to Delete DiskDrive 3PAR RAID : DiskDrivePk : "+diskPk);
        		out.throwing("ThreePARArrayUtil", "updateDiskDrives", e);
		}
	} // for disk drive
	// The current list becomes the baseline for the next call whatever happened to individual
	// drives. A drive whose add failed is therefore treated as existing next time.
	diskDrivePkList.put(raidMOName,latestDiskDrivePkList);
	out.info("Updating latestDiskDrivePkList for : " + raidMOName);
    }

	


	//Delete diskDrive
	public static void   deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception
	{
		// Builds a criteria on the array id and the drive identifier, joins the two with and, and
		// lets DataAccess.delete remove the rows it selects.
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveName, 0));

		DataAccess.delete(criteria);
	}
	
	//Delete Volume
	public static void deleteVolume(Long deviceId, String volumeName) throws Exception {
		// Same pattern as deleteDiskDrives, selecting the volume by array id and NAME.
		Criteria criteria = new Criteria(new Column("ThreePARStorageVolume", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARStorageVolume", "NAME"), volumeName, 0));

		DataAccess.delete(criteria);
	}
	// Delete Storage Pool
	public static void deleteStoragePool(Long deviceId, String stPoolName) throws Exception {
		// Same pattern, selecting the pool by array id and NAME.
		Criteria criteria = new Criteria(new Column("ThreePARStoragePool", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARStoragePool", "NAME"), stPoolName, 0));
		DataAccess.delete(criteria);
	}

	// Delete CPG
	public static void deleteCPGs(Long deviceId, String cpgName) throws Exception {
		// Same pattern, selecting the provisioning group by array id and NAME.
		Criteria criteria = new Criteria(new Column("ThreePARCPGs", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARCPGs", "NAME"), cpgName, 0));
		DataAccess.delete(criteria);
	}
	
	//Delete VVolume
		public static void deleteVVolume(Long deviceId, String vvName) throws Exception {
			// Same pattern, selecting the virtual volume by array id and NAME.
			Criteria criteria = new Criteria(new Column("ThreePARVVolume", "RAID_ID"), deviceId, 0);
			criteria = criteria.and(new Criteria(new Column("ThreePARVVolume", "NAME"), vvName, 0));

			DataAccess.delete(criteria);
		}
		
		/**
		 * Reads the key columns of the rows of tableName that a criteria on deviceIdColName and
		 * deviceId selects, and joins each row's values with "-OPSTOR-". Example: RAID_ID 5 and
		 * NAME "d1" give "5-OPSTOR-d1". A query error is rethrown by the inner catch and then
		 * logged by the outer one. The method therefore returns whatever it had collected,
		 * possibly an empty list, instead of throwing.
		 */
		public static ArrayList getPKList(Long deviceId, String tableName, String deviceIdColName, String[] priKeyColNames)throws Exception {
			out.info("deviceId : " + deviceId);
	        ArrayList pkList = new ArrayList();
	        Long devId = null;
	        try {
	            RelationalAPI relApi = RelationalAPI.getInstance();
	            SelectQuery selectQuery = null;
	            DataSet ds = null;
	            Criteria criteria = null;
	            // Only the key columns are selected, in the order of priKeyColNames, which also
	            // fixes the order of the joined values.
	            selectQuery = new SelectQueryImpl(new Table(tableName));
	            for (int i = 0; i < priKeyColNames.length; i++) {
	                selectQuery.addSelectColumn(new Column(tableName, priKeyColNames[i]));
	            }
	            criteria = new Criteria(new Column(tableName, deviceIdColName), deviceId, 0);
	            selectQuery.setCriteria(criteria);
	            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	            String pk = null;
	            try {
	                while (ds.next()) {
	                    for (int i = 0; i < priKeyColNames.length; i++) {
	                        if (pk == null) {
	                            // pk is null at the start of each row. That marks the first column
	                            // and keeps the separator off the front of the key.
	                            pk = ds.getValue(priKeyColNames[i]).toString();
	                        } else {
	                            pk = pk + "-OPSTOR-" + ds.getValue(priKeyColNames[i]).toString();
	                        }
	                    }
	                    out.info("PK : " + pk);
	                    if (pk != null) {
	                        pkList.add(pk);
	                        // Reset so the next row starts a new key.
	                        pk = null;
	                    }
	                }
	            } catch (Exception e) {
	            	out.warning("Error : "+e.getMessage());
	            	out.throwing("Error  ",e.getMessage(),e);
	                // Rethrown so the finally can close the DataSet before the outer catch logs
	                // the error.
	                throw e;
	            } finally {
	                // The DataSet is closed in finally whether reading succeeded or not. A failure
	                // to close is logged at info only.
	                if (ds != null) {
	                    try {
	                        ds.close();
	                    } catch (Exception e) {
	                        out.info("Exception while trying to close DataSet :" + e);
	                    }
	                }
	            }
	        } catch (Exception e) {
	        	// The outer catch turns every failure, including the rethrown one, into a warning
	        	// and a return of the partial list.
	        	out.warning("Exception while trying to fetch the PKs " + deviceId);
	        	out.throwing("SANDBUtil", "getPKList", e);
	        }
	    out.info("PK LIST "+pkList);
	    return pkList;
	}
	
	/**
	 * The same role as diskDrivePkList, for volume keys, per array managed-object name.
	 */
	private static Properties volumePkList = new Properties();
	/**
	 * Brings the stored volumes of one array in line with the volumes just read, using the same
	 * key comparison as updateDiskDrives. New volumes get a fresh row with capacities, known
	 * volumes go through updateVolumeStatus, and missing ones are deleted. volumeInstHt must map
	 * each name in systemStorageVolumeList to its CIMInstance.
	 */
	public static void updateStorageVolumes(CIMClient client, ArrayList systemStorageVolumeList, Long raidDeviceId, Hashtable volumeInstHt) throws Exception
	{
		out.info("updateVolume ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject storageVolumeDataObj = null;
			
		out.info("updateVolume getting Volume PK LIST");
		// First use reads the stored keys from the database; after that only the cache is used.
		ArrayList lastVolumePkList = (ArrayList) volumePkList.get(raidMOName);
		if(lastVolumePkList == null)
		{
			lastVolumePkList = UpdateUtil.getPKList(raidDeviceId, "ThreePARStorageVolume", "RAID_ID", new String[]{"RAID_ID","NAME"});
			volumePkList.put(raidMOName, lastVolumePkList);
		}
		ArrayList latestVolumePkList = new ArrayList();
		for (int i=0 ; i<systemStorageVolumeList.size(); i++)
		{
			// The key combines the array id and the volume name, and getKeyValues splits it again
			// later.
			String latestPoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemStorageVolumeList.get(i)});
			latestVolumePkList.add(latestPoolPk);
		}
		out.info("latestVolumePkList "+latestVolumePkList);
		UpdateUtil.ResyncKeys resyncKeys = null;
		// getResyncKeys sorts the volume keys into added, existing and deleted, as it does for
		// drives.
		resyncKeys = new UpdateUtil().getResyncKeys(lastVolumePkList, latestVolumePkList);
		for(int i =0; i<latestVolumePkList.size(); i++)
		{
			String volumePk = (String)latestVolumePkList.get(i);
			try
			{

				out.info("Added Keys ="+ resyncKeys.addedKeys);
				out.info("Deleted Keys ="+ resyncKeys.deletedKeys);
				out.info("Existing Keys ="+ resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(volumePk))
				{
					// Each new volume gets its own DataObject and is stored on its own.
					storageVolumeDataObj = DataAccess.constructDataObject();
					out.info("Update Newly Added Disk Drive Key : " + volumePk );
					
					try
					{
						// The second part of the key is the volume name, which also indexes
						// volumeInstHt.
						String stVolumePk = (String)UpdateUtil.getKeyValues(volumePk)[1];
						
						// Index map for this read: 0 ElementName, 1 OperationalStatus (returned as
						// joined labels), 2 BlockSize, 3 raw blocks, 4 blocks, 5 consumable
						// blocks, 6 Primordial, 7 RaidType, 8 ThinlyProvisioned, 9 to 11 the
						// master and backup nodes, 12 and 13 the admin blocks.
						String[] stVolProps  = getPropertyValues((CIMInstance)volumeInstHt.get(stVolumePk), new String[]{"ElementName" ,"OperationalStatus", "BlockSize", "NumberOfRawBlocks", "NumberOfBlocks", "ConsumableBlocks","Primordial","RaidType","ThinlyProvisioned","MasterNode","BackupNode1","BackupNode2", "RawAdminBlocks","ConsumableAdminBlocks" });
						String  stVolName = stVolProps[0];
						String stVolOpStatus = stVolProps[1];
						// Block counts are converted together with BlockSize, and each GB value is
						// stored as text ending in " GB".
						String stVolRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[3], stVolProps[2])+" GB";
						double stTotalCap = SMICommonUtil.convertBytesIntoGB(stVolProps[4], stVolProps[2]);
						double stFreeCap= SMICommonUtil.convertBytesIntoGB(stVolProps[5], stVolProps[2]);
						String stVolTotalCap = stTotalCap +" GB";
						String stVolFreeCap = stFreeCap+" GB";
						// Used capacity is total minus consumable, which is treated as free. For
						// 100.0 and 40.0 GB it is "60.0 GB".
						String stVolUsedCap = (stTotalCap - stFreeCap)+" GB";
						String stVolPrimordial = stVolProps[6];
						String stVolRaidType = stVolProps[7];
						String stVolThinProv = stVolProps[8];
						String stVolMasterNode = stVolProps[9];
						String stVolBackupNode1 = stVolProps[10];
						String stVolBackupNode2 = stVolProps[11];
						String stVolAdminRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[12],stVolProps[2])+" GB";
						String stVolAdminFreeCap = SMICommonUtil.convertBytesIntoGB(stVolProps[13],stVolProps[2])+" GB";
						Row stVolRow = new Row("ThreePARStorageVolume");
						stVolRow.set("RAID_ID", raidDeviceId);
						stVolRow.set("NAME", stVolumePk);
						stVolRow.set("OPERATIONAL_STATUS", stVolOpStatus);
						stVolRow.set("RAW_CAPACITY", stVolRawCap);
						stVolRow.set("TOTAL_CAPACITY", stVolTotalCap);
						stVolRow.set("FREE_CAPACITY", stVolFreeCap);
						stVolRow.set("USED_CAPACITY", stVolUsedCap);
						stVolRow.set("RAW_ADMIN_CAPACITY", stVolAdminRawCap);
						stVolRow.set("FREE_ADMIN_CAPACITY", stVolAdminFreeCap);
						stVolRow.set("PRIMORDIAL", stVolPrimordial);
						stVolRow.set("RAID_TYPE", stVolRaidType);
						stVolRow.set("THIN_PROVISION", stVolThinProv);
						stVolRow.set("MASTER_NODE", stVolMasterNode);
						stVolRow.set("BACKUP_NODE1", stVolBackupNode1);
						stVolRow.set("BACKUP_NODE2", stVolBackupNode2);
						storageVolumeDataObj.addRow(stVolRow);
						// A failure anywhere in this block is logged and the volume is skipped,
						// but its key is still cached at the end.
						DataAccess.add(storageVolumeDataObj);
						
						// OperationalStatus arrives as labels such as "OK" or "Degraded or
						// Predicted Failure", which getOperationalStateSeverity grades. A grade of
						// 5 raises no event.
						int volSeverity = getOperationalStateSeverity(stVolOpStatus);
		                if ((volSeverity != 5)) {
		                    // The entity uses the element name here but the key name in the
		                    // existing branch, so events for one volume can carry two different
		                    // entities when the two names differ.
		                    String stVolEntity = "StorageVolume_" + stVolName;
		                    String stVolMsg = "StorageVolume Operational Status :: " + stVolOpStatus;
		                    SMICommonUtil.generateStatusEvent(volSeverity, stVolMsg, raidMOName, stVolEntity, "RAID");
		                }
					}
					catch(Exception volumeEx)
					{
						out.warning("Exception while processing Volume :: "+volumePk+"::Message :"+volumeEx.getMessage());
						out.throwing("ThreePARArrayUtil", "updateStorageVolumes", volumeEx);
						
					}
				}
				else if(resyncKeys.existingKeys.contains(volumePk))
				{				
					out.info("Update Existing StorageVolume : " + volumePk );	
			
					String stVolumePk = (String)UpdateUtil.getKeyValues(volumePk)[1];				
					// Index map here: 0 OperationalStatus, 1 BlockSize, 2 raw blocks, 3 blocks, 4
					// consumable blocks, 5 and 6 admin blocks. There is no guard, so a missing
					// instance throws to the per-volume catch.
					String[] stVolProps  = getPropertyValues((CIMInstance)volumeInstHt.get(stVolumePk), new String[]{"OperationalStatus", "BlockSize", "NumberOfRawBlocks", "NumberOfBlocks", "ConsumableBlocks", "RawAdminBlocks","ConsumableAdminBlocks" });
					
					String volumeOpStatus = stVolProps[0];
					String volumeRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[2],stVolProps[1])+" GB";
					double volumeTotalCap = SMICommonUtil.convertBytesIntoGB(stVolProps[3], stVolProps[1]);
					double volumeFreeCap = SMICommonUtil.convertBytesIntoGB(stVolProps[4], stVolProps[1]);
					// Used is again total minus consumable, kept as a double until it is
					// formatted.
					double volumeUsedCap = (volumeTotalCap - volumeFreeCap) ;
					String volumeAdminRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[5], stVolProps[1])+" GB";
					String volumeAdminFreecap = SMICommonUtil.convertBytesIntoGB(stVolProps[6], stVolProps[1])+" GB";
					// Writes status and six capacities, found by array id and volume name.
					// updateVolumeStatus logs its own failures.
					updateVolumeStatus(raidDeviceId, volumeOpStatus, volumeRawCap, volumeTotalCap+" GB", volumeFreeCap+" GB", volumeUsedCap+" GB", volumeAdminRawCap, volumeAdminFreecap, stVolumePk);
					
			//state for severity
					 int volSeverity = getOperationalStateSeverity(volumeOpStatus);
			         String state = volumeOpStatus;
			         String message = "Volume :" + stVolumePk + " is on " + state;
			         // The message names the volume and its state: "Volume :v1 is on Degraded"
			         // grades 4 and is sent, while a volume on "OK" grades 5 and sends nothing.
			         if (volSeverity != 5) {
			             SMICommonUtil.generateStatusEvent(volSeverity, message, raidMOName, "StorageVolume_" + stVolumePk, "RAID");
			         }
			
				}
			}
			catch(Exception e)
			{
					out.warning("Exception while trying to Update Volume IBMDS RAID : "+raidMOName+" Volume Name : "+volumePk+e.getMessage());
					out.throwing("ThreePARArrayUtil", "updateVolume", e);
			}

		}
		// Deletes stored volumes that are missing from the current read, and raises a severity 3
		// event with the entity Volume_ plus the name.
		for(int i=0; i<resyncKeys.deletedKeys.size();i++)
		{
			String volumePk = (String)resyncKeys.deletedKeys.get(i);
			out.info("Clearing Deleted StorageExtents : " + volumePk);
			try
			{
				// A key that does not split into two parts is skipped.
				String[] delKeys = (String[])UpdateUtil.getKeyValues(volumePk);
				if(delKeys.length == 2)
				{
					// The first part must parse as a number for new Long; otherwise the catch logs
					// the key.
					deleteVolume(new Long(delKeys[0]), delKeys[1]);
					String entity = "Volume_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					SMICommonUtil.generateStatusEvent(3,   eventMessage , raidMOName,  entity, "RAID");
				}
			}
				catch(Exception e)
			{
				out.warning("Exception while trying to Delete Volume IBMDS Raid :"+volumePk);
				out.throwing("ThreePARArrayUtil", "updateVolume", e);
			}

		}
				// The current list becomes the baseline for the next call.
				volumePkList.put(raidMOName, latestVolumePkList);
				out.info("Updating latestVolumePkList for : "+raidMOName);

		
	
		}
	
	private static Properties poolIdProps = new Properties();
	private static Properties cpgIdProps = new Properties();
	private static double sysConfigCapacity = 0.0;
	private static double sysUsedCapacity = 0.0;
	private static double sysFreeCapacity = 0.0;
	private static Properties storagePoolPkList = new Properties();
	private static Properties cpgsPkList = new Properties();
	private static Properties vVolumePkList = new Properties();
	/**
	 * Recomputes the array's capacity totals from live CIM data and writes them to the Raid row
	 * keyed by DEVICE_ID. System capacity and drive count come from the drive instances.
	 * Configured, free and used capacity come from the storage pools.
	 */
	public static void updateArrayCapacity(Long deviceId, CIMClient client, CIMObjectPath arrayCOP) throws Exception
	{
		
		out.info("[ThreePARArrayUtil - updateArrayCapacity ] Array COP :: " + arrayCOP);
		int driveCount = 0;
		double systemCapacityInGB = 0.0;
		double configuredCapacityInGB = 0.0;
		double usedCapacityInGB = 0.0;
		double freeCapacityInGB = 0.0;
		double unconfiguredCapacityInGB = 0.0;
		
		/*
		 * Fetch the DiskDrive Instances for Physical Capacity
		 */
		Enumeration ddInstances = SMIArrayUtil.fetchDDInstances(client,arrayCOP);
			
		// With no drives the loop is skipped, and system capacity and drive count stay 0.
		if(ddInstances != null && ddInstances.hasMoreElements())
		{
			while(ddInstances.hasMoreElements())
			{
				CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
				/*
				 * Raw Capacity in MB
				 */
				double rawCapacityInMBDouble = (SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUsedOK") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUsedFail") +SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedFree") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedUninit") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedFail") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUsedOK") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUsedFail") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedFree") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedUninit")+ SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedFail"))* 256.0;
				
				// The raw figure is the sum of all ten chunk counters times 256.0, and the log
				// labels it MB. Example: 4000 chunks give 1024000.0.
				// SMIArrayUtil.convertCapacityInMBToGB turns that into GB before it is added to
				// the running total.
				out.info("[ ThreePARArrayUtil - updateArrayCapacity ] Raw Capacity in MB = "+rawCapacityInMBDouble);
				/*
				 * System Capacity
				 */
				systemCapacityInGB = systemCapacityInGB+ SMIArrayUtil.convertCapacityInMBToGB(rawCapacityInMBDouble+"");
				/*
				 * Calculate the drive count 
				 */
				driveCount ++;
				
				try
				{
					Enumeration extentEn = SMICommonUtil.getAssociatedInstances(client, ddInstance.getObjectPath(), "CIM_MediaPresent", "CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
					if(extentEn != null && extentEn.hasMoreElements())
					{
						while(extentEn.hasMoreElements())
						{
							CIMInstance extentEnInst = (CIMInstance)extentEn.nextElement();
							
							String blockSize = extentEnInst.getProperty("BlockSize").getValue().toString();
							
							double totalCapacityInBytes = SMICommonUtil.convertBytesIntoGB((extentEnInst.getProperty("NumberOfBlocks").getValue()).toString(), blockSize);
							double consumableBytesInBytes = SMICommonUtil.convertBytesIntoGB((extentEnInst.getProperty("ConsumableBlocks").getValue()).toString(), blockSize);
						}
					}
				}
				catch(Exception ex)
				{
					out.warning("Exception while trying to get storageExtent Instance from DiskCOP");
					ex.printStackTrace();
				}
			}
		}
	
	/*
	 * Fetching the StoragePool instances
	 */	
		Enumeration spInstances = SMIArrayUtil.fetchSPInstances(client, arrayCOP);
		// A null enumeration leaves configured, free and used capacity at 0.
		if(spInstances != null)
		{
			// Only the first pool whose Primordial text is "true", in any case, counts toward
			// configured capacity. Later primordial pools fall through to the description test.
			boolean isFirstPrimordialProcessed = false;
			while(spInstances.hasMoreElements())
			{
				CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
				String primordial = spInstance.getProperty("Primordial").getValue().toString();
				String decription = spInstance.getProperty("Description").getValue().toString();
				if(primordial != null && primordial.toLowerCase().equals("true") && !isFirstPrimordialProcessed)
				{
					// Passing "1" as the block size makes the conversion treat TotalManagedSpace
					// as a count of one-byte blocks.
					configuredCapacityInGB = configuredCapacityInGB + SMICommonUtil.convertBytesIntoGB((spInstance.getProperty("TotalManagedSpace").getValue()).toString(), "1");
					isFirstPrimordialProcessed = true;
				}
				else if(decription.indexOf("concrete") != -1)
					{
					  
					// Every pool whose Description contains the lower-case word concrete adds its
					// remaining space to free capacity.
					freeCapacityInGB = freeCapacityInGB + SMICommonUtil.convertBytesIntoGB((spInstance.getProperty("RemainingManagedSpace").getValue()).toString(), "1");
					}
				
			}
			// Used is configured minus free. Example: 1500 GB configured and 500 GB free give 1000
			// GB used.
			usedCapacityInGB = (configuredCapacityInGB - freeCapacityInGB);
			
		}
		
		Hashtable keyColumns = new Hashtable();
		keyColumns.put("DEVICE_ID", deviceId);
		Properties props = new Properties();
		
		out.info("[ ThreePARArrayUtil - updateArrayCapacity ] System Capacity In GB = "+systemCapacityInGB);
		// SYSTEM_CAPACITY is stored as text ending in " TB"; for example, 2048 GB becomes "2.0
		// TB".
		props.setProperty("SYSTEM_CAPACITY", convertCapacityInGBToTB(systemCapacityInGB)+" TB");
		// The other capacities go in through put as Double objects, not strings. In the example
		// above, 1500 GB becomes 1.464, 500 GB becomes 0.488 and 1000 GB becomes 0.976. The drive
		// count goes in as an Integer.
		props.put("CONFIG_CAPACITY", convertCapacityInGBToTB(configuredCapacityInGB) );
		props.put("USED_CAPACITY", convertCapacityInGBToTB(usedCapacityInGB));
		props.put("FREE_CAPACITY", convertCapacityInGBToTB(freeCapacityInGB));
		props.put("NO_OF_DRIVES", new Integer(driveCount));
		
		
		// All five values are written in one update. An exception here, or from the CIM fetches
		// above, leaves the method.
		SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Raid", props);
	}
}
