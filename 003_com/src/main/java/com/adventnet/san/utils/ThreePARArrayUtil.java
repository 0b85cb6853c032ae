package com.adventnet.san.utils;
import java.util.logging.Logger;

/**
 * Holds static helpers that turn numeric strings from the array into display text or numbers, plus
 * fixed lists of property names. Every parse helper falls back to a default value instead of
 * throwing, and logs through out as well as printing the stack trace.
 */
public class ThreePARArrayUtil {

	/**
	 * This field is public and not final, so any code can replace the logger used by every helper
	 * here.
	 */
	public static Logger out = Logger.getLogger(ThreePARArrayUtil.class.getName());
	
	/**
	 * Never lets a parse failure reach the caller, despite the throws clause. Null, empty or
	 * non-numeric input is logged and returns 0.0, so a result of 0.0 can mean either a real zero
	 * or an unreadable value.
	 */
	public static double getBusSpeedInGHz(String speed) throws Exception{
		double busSpeed = 0.0;
		try{
			// Divides the raw value by 100,000 in total. For example, "250000" gives 2.5 and
			// "133000" gives 1.33. Because the division is in double, fractional results are kept
			// rather than truncated.
			busSpeed = ((Double.parseDouble(speed)/100)/1000);
		} catch(Exception e) {
			out.warning("[ ThreePARArrayUtil - getBusSpeedInGHz ] Exception while processing the Node Bus Speed. Message = "+e.getMessage());
			// The stack trace goes to standard error in addition to the warning, so each bad value
			// produces output in two places.
			e.printStackTrace();
		}
		return busSpeed;
	}
	
	/**
	 * Only codes 0 and 1 are mapped. Any other number returns "Not Available", the same as
	 * unparsable input.
	 */
	public static String getCacheType(String type) throws Exception{
		String cacheType = "Not Available";
		int typ = -1;
		try{
			// Integer.parseInt rejects null, empty, decimal and whitespace-padded text, and each
			// of these lands in the catch with the "Not Available" result. The same holds for
			// every switch-based helper below. Codes outside the listed cases skip every branch
			// and keep that default without logging anything.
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
				// Code 6 yields the same text as the default, so callers cannot tell a reported
				// code 6 apart from unparsable input or an unlisted code.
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
	 * Maps codes 0 to 4. Numbers above 4 are treated the same as unparsable text and return "Not
	 * Available" rather than a speed label.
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
	 * Only 0, 1 and 2 are known. Every other value, including null, returns "Not Available".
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
	 * Covers codes 0 through 66 only. Anything higher, negative or non-numeric returns "Not
	 * Available". Some labels here keep the exact spacing they are stored with, so do not trim
	 * them when comparing.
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
	
	public static int getSeverityForCPUState(String state) throws Exception{
		int severity = 5;
		// This matches the display text that getCPUState returns, not the numeric code, so
		// renaming a label there silently moves that state back to the default severity of 5. The
		// match is exact and case-sensitive. A null state throws NullPointerException here because
		// nothing catches it, unlike the parse helpers.
		if(state.equals("Hotplug Ready") || state.equals("Updating Firmware") || state.equals("Copying Firmware"))
			severity = 6;
		else if(state.equals("No Response") || state.equals("Loop Down Recovery"))
			severity = 4;
		else if(state.equals("Fatal Error"))
			severity = 1;
		return severity;
	}
	
	/**
	 * Its outputs are the inputs getSeverityForCPUState compares against. "OK" and "Not Available"
	 * are not listed there, so both get severity 5.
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
	 * Distinguishes "Unknown" (code 0) from "Not Available" (anything unrecognised), which matters
	 * to a caller that checks for either string.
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
	 * Codes 0 to 2 map to sub-type names. Anything else, including null, returns "Not Available".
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
		int severity = 5;
		// A null state throws NullPointerException here. Codes are not accepted, only the exact
		// strings "Unknown" and "Unrecoverable"; "OK", "Not Available" and any other text fall to
		// 5.
		if(state.equals("Unknown"))
			severity = 4;
		else if(state.equals("Unrecoverable"))
			severity = 1;
		return severity;
	}
	
	// Other hardware related constant arrays starts here
	public static final String[] ARRAY_REPLICATION_GROUP_PROPS = {"Caption","ElementName","Persistent","DeleteOnEmptyElement","DeleteOnUnassociated","Domain"};
	/**
	 * These arrays are shared by every caller. final fixes only the reference, so assigning an
	 * element changes the list for all users of the class. Copy an array before editing it
	 * locally.
	 */
	public static final String[] CAGE_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","CageType"};
	public static final String[] CAGE_MAGAZINE_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","LocationType","Position","CageType","StateOnLoopA","StateOnLoopB","LocateON","SystemLED","HotplugLED"};
	public static final String[] CAGE_SENSOR_PROPS = {"Position","BaseUnit","CurrentReading","LowLimit","HighLimit","State"};
	public static final String[] CAGE_DC3_IC_PROPS = {"Tag","ElementName","Manufacturer","SerialNumber","Position","CageType","IsMaster","FirmwareStatus","FirmwareVersion","IFCState","ESHState","ExtendedESHState"};
	public static final String[] CAGE_DC2_IC_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","Position","CageType","SplitLED","SystemLED","HotplugLED"};
	public static final String[] ARRAY_DRIVE_CAGE_DCS_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","SaleableSerialNumber","SaleableProductNumber","SparePartNumber","ModelName","AssemblyRevision","Checksum","FirmwareVersion","FirmwareStatus","AudibleAlarmState","TempSensorState","TempSensorValue"};
	public static final String[] ARRAY_DRIVE_CAGE_DC2_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","FirmwareVersion","FirmwareStatus","CPUState"};
	public static final String[] ARRAY_DRIVE_CAGE_DC3_PROPS = {"Name","Tag","ElementName","Manufacturer","Model","SerialNumber","ChassisPackageType","ChassisTypeDescription","MultipleSystemSupport","RackMountable","CageType","CageSubType","Position","Location","LoopSplit","ChainPositionLoopA","ChainPositionLoopB","LocateON","TempSensorState","TempSensorValue","TempSensorThreshold","OperatorPanelState","AudibleAlarmState","EnclosureID"};
	public static final String[] ARRAY_NODE_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","DCStatus"};
	public static final String[] ARRAY_NODE_DIMM_PROPS = {"Tag","ElementName","Manufacturer","SerialNumber","PartNumber","MemoryType","Capacity","Slot","SlotID","CacheType","CASLatency","JedecID","Revision"};
	public static final String[] ARRAY_NODE_IDE_DRIVE_PROPS = {"Tag","ElementName","Manufacturer","Model","SerialNumber","Position","FirmwareVersion","MaxLBA","Capacity"};
	public static final String[] ARRAY_NODE_BATTERY_PROPS = {"ElementName","SystemName","DeviceID","BatteryStatus","EstimatedRunTime","DesignCapacity","FullChargeCapacity","DesignVoltage","TimeToFullCharge","ExpectedLife","MaxRechargeTime","Position","MaxLife","MaxLifeLow","Manufacturer","Model","SerialNumber","TestInProgress","OtherOperationalStatus"};
	public static final String[] ARRAY_NODE_FAN_PROPS = {"ElementName","SystemName","DeviceID","Position","Speed","OtherOperationalStatus","SystemFanLED"};
	public static final String[] ARRAY_NODE_CPU_PROPS = {"ElementName","SystemName","DeviceID","Role","Family","OtherFamilyDescription","MaxClockSpeed","Stepping","NumberOfEnabledCores","Position","BusSpeed","Manufacturer","Model","SerialNumber"};
	public static final String[] ARRAY_NODE_ETH_PORT_PROPS = {"Name","SystemName","DeviceID","ActiveMaximumTransmissionUnit","PortType","OtherOperationalStatus","Speed","LinkTechnology","FullDuplex","AutoSense"};
	public static final String[] ARRAY_NODE_ETH_PORT_EP_PROPS = {"SystemName","Name","ProtocolType","IPv4Address","SubnetMask","ProtocolIFType","AddressOrigin","Gateway"};
	public static final String[] ARRAY_NODE_FC_PORT_EP_PROPS = {"ElementName","SystemName","Name","ConnectionType","Role","ConnectionMode"};
	public static final String[] ARRAY_NODE_FC_PORT_PROPS = {"Name","SystemName","DeviceID","MaxSpeed","Speed","LinkTechnology","FullDuplex","AutoSense","SupportedMaximumTransmissionUnit","PortType","PortAvailability"};
	public static final String[] ARRAY_NODE_PROPS = {"Description","ElementName","Name","Position","IsMaster","IsOnline","IsInCluster","KernelVersion","BiosVersion","SystemLED","CacheEnabled","OtherOperationalStatus"};
	public static final String[] ARRAY_FAN_PROPS = {"ElementName","SystemName","DeviceID","Position","Speed","OtherOperationalStatus"};
	public static final String[] ARRAY_PS_PROPS = {"ElementName","Name","SystemName","DeviceID","Manufacturer","Model","SerialNumber","Position","ACStatus","CageType"};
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
	
	public static final String[] ARRAY_PROPS = {
		"PrimaryOwnerName",
		"PrimaryOwnerContact",
		"Description"
	};
	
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

	public static final String[] DISK_EXTENT_PROPS = {
		"SystemName",
		"DeviceID",
		"BlockSize",
		"NumberOfBlocks",
		"ConsumableBlocks"
	};
}
