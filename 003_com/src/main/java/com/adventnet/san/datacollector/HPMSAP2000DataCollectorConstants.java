/*
 * Defines one ordered list of property names per kind of storage element, such as the array,
 * controllers, ports, volumes, disks, pools, power supplies, chassis, fans and temperature
 * sensors. The class is final and has no instance members; everything lives in public static lists
 * that the static initializer fills when the class is first initialized. Several names, such as
 * OperationalStatus and ElementName, recur across lists, so a name alone does not tell which
 * element kind it belongs to.
 */
package com.adventnet.san.datacollector;

import java.util.ArrayList;
import java.util.List;

public final class HPMSAP2000DataCollectorConstants {

	public static final List<String> RAID_PROPERTY_NAME;
	public static final List<String>SOFTWARE_IDENTITY; 
	public static final List<String>SYSTEM_PRODUCT;
	public static final List<String> RAID_CONTROLLER_PROPERTY_NAME;
	public static final List<String> ISCSI_PORT_PROPERTY_NAME;
	public static final List<String> SAS_PORT_PROPERTY_NAME;
	public static final List<String> VOLUME_PROPERTY_NAME;
	public static final List<String> DISK_PROPERTY_NAME;
	public static final List<String> STORAGE_POOL_PROPERTY_NAME;
	public static final List<String> PSU_PROPERTY_NAME;
	public static final List<String> PSU_SLOT_PROPERTY_NAME;
	public static final List<String> CHASSIS_PROPERTY_NAME;
	public static final List<String> PSU_FAN_PROPERTY_NAME;
	public static final List<String> TEMP_SENSOR_PROPERTY_NAME;
	
	
	static {
		// Ten names for the array system as a whole, including its drive and storage pool counts.
		RAID_PROPERTY_NAME = new ArrayList<String>();
		RAID_PROPERTY_NAME.add("NumberOfStoragePools");
		RAID_PROPERTY_NAME.add("OperationalStatus");
		RAID_PROPERTY_NAME.add("NumberOfDrives");
		RAID_PROPERTY_NAME.add("ElementName");
		RAID_PROPERTY_NAME.add("Description");
		RAID_PROPERTY_NAME.add("NameFormat");
		RAID_PROPERTY_NAME.add("Name");
		RAID_PROPERTY_NAME.add("PrimaryOwnerContact");
		RAID_PROPERTY_NAME.add("PrimaryOwnerName");
		RAID_PROPERTY_NAME.add("OtherIdentifyingInfo");

		// Two names: a version string and a manufacturer.
		SOFTWARE_IDENTITY = new ArrayList<String>();
		SOFTWARE_IDENTITY.add("VersionString");
		SOFTWARE_IDENTITY.add("Manufacturer");

		// Two names: vendor and element name.
		SYSTEM_PRODUCT = new ArrayList<String>();
		SYSTEM_PRODUCT.add("Vendor");
		SYSTEM_PRODUCT.add("ElementName");

		// Five names, all of which also appear in the array system list above.
		RAID_CONTROLLER_PROPERTY_NAME = new ArrayList<String>();
		RAID_CONTROLLER_PROPERTY_NAME.add("ElementName");
		RAID_CONTROLLER_PROPERTY_NAME.add("OperationalStatus");
		RAID_CONTROLLER_PROPERTY_NAME.add("PrimaryOwnerContact");
		RAID_CONTROLLER_PROPERTY_NAME.add("PrimaryOwnerName");
		RAID_CONTROLLER_PROPERTY_NAME.add("OtherIdentifyingInfo");

		// Eleven names; shares FullDuplex, AutoSense and StatusDescriptions with the SAS port list
		// but adds speed, port number and address fields.
		ISCSI_PORT_PROPERTY_NAME = new ArrayList<String>();
		ISCSI_PORT_PROPERTY_NAME.add("Name");
		ISCSI_PORT_PROPERTY_NAME.add("OperationalStatus");
		ISCSI_PORT_PROPERTY_NAME.add("Speed");
		ISCSI_PORT_PROPERTY_NAME.add("PortNumber");
		ISCSI_PORT_PROPERTY_NAME.add("FullDuplex");
		ISCSI_PORT_PROPERTY_NAME.add("LinkTechnology");
		ISCSI_PORT_PROPERTY_NAME.add("MaxSpeed");
		ISCSI_PORT_PROPERTY_NAME.add("NetworkAddresses");
		ISCSI_PORT_PROPERTY_NAME.add("PermanentAddress");
		ISCSI_PORT_PROPERTY_NAME.add("StatusDescriptions");
		ISCSI_PORT_PROPERTY_NAME.add("AutoSense");

		// Seven names, among them PortType and SystemName, which the iSCSI list lacks.
		SAS_PORT_PROPERTY_NAME = new ArrayList<String>();
		SAS_PORT_PROPERTY_NAME.add("ElementName");
		SAS_PORT_PROPERTY_NAME.add("OperationalStatus");
		SAS_PORT_PROPERTY_NAME.add("PortType");
		SAS_PORT_PROPERTY_NAME.add("SystemName");
		SAS_PORT_PROPERTY_NAME.add("StatusDescriptions");
		SAS_PORT_PROPERTY_NAME.add("AutoSense");
		SAS_PORT_PROPERTY_NAME.add("FullDuplex");

		// The longest list at seventeen names, covering block counts and size, provisioning and
		// access flags, ownership and DeviceID.
		VOLUME_PROPERTY_NAME = new ArrayList<String>();
		VOLUME_PROPERTY_NAME.add("ElementName");
		VOLUME_PROPERTY_NAME.add("OperationalStatus");
		VOLUME_PROPERTY_NAME.add("ConsumableBlocks");
		VOLUME_PROPERTY_NAME.add("NumberOfBlocks");
		VOLUME_PROPERTY_NAME.add("StatusDescriptions");
		VOLUME_PROPERTY_NAME.add("CanDelete");
		VOLUME_PROPERTY_NAME.add("Access");
		VOLUME_PROPERTY_NAME.add("SequentialAccess");
		VOLUME_PROPERTY_NAME.add("ThinlyProvisioned");
		VOLUME_PROPERTY_NAME.add("Type");
		VOLUME_PROPERTY_NAME.add("Primordial");
		VOLUME_PROPERTY_NAME.add("Name");
		VOLUME_PROPERTY_NAME.add("SystemName");
		VOLUME_PROPERTY_NAME.add("NameFormat");
		VOLUME_PROPERTY_NAME.add("BlockSize");
		VOLUME_PROPERTY_NAME.add("CurrentOwner");
		VOLUME_PROPERTY_NAME.add("DeviceID");

		// Eight names; BlockSize, ConsumableBlocks, NumberOfBlocks and Primordial also appear in
		// the volume list.
		DISK_PROPERTY_NAME = new ArrayList<String>();
		DISK_PROPERTY_NAME.add("ElementName");
		DISK_PROPERTY_NAME.add("OperationalStatus");
		DISK_PROPERTY_NAME.add("DataRedundancy");
		DISK_PROPERTY_NAME.add("BlockSize");
		DISK_PROPERTY_NAME.add("ConsumableBlocks");
		DISK_PROPERTY_NAME.add("NumberOfBlocks");
		DISK_PROPERTY_NAME.add("Primordial");
		DISK_PROPERTY_NAME.add("SystemName");

		// Seven names; PoolID appears only here, alongside remaining and total managed space.
		STORAGE_POOL_PROPERTY_NAME = new ArrayList<String>();
		STORAGE_POOL_PROPERTY_NAME.add("PoolID");
		STORAGE_POOL_PROPERTY_NAME.add("ElementName");
		STORAGE_POOL_PROPERTY_NAME.add("Primordial");
		STORAGE_POOL_PROPERTY_NAME.add("RemainingManagedSpace");
		STORAGE_POOL_PROPERTY_NAME.add("TotalManagedSpace");
		STORAGE_POOL_PROPERTY_NAME.add("OperationalStatus");
		STORAGE_POOL_PROPERTY_NAME.add("StatusDescriptions");

		// Nine names, including three Range1 input frequency and voltage limits and
		// TotalOutputPower.
		PSU_PROPERTY_NAME = new ArrayList<String>();
		PSU_PROPERTY_NAME.add("Name");
		PSU_PROPERTY_NAME.add("OperationalStatus");
		PSU_PROPERTY_NAME.add("Range1InputFrequencyLow");
		PSU_PROPERTY_NAME.add("Range1InputVoltageHigh");
		PSU_PROPERTY_NAME.add("Range1InputVoltageLow");
		PSU_PROPERTY_NAME.add("StatusDescriptions");
		PSU_PROPERTY_NAME.add("TotalOutputPower");
		PSU_PROPERTY_NAME.add("ElementName");
		PSU_PROPERTY_NAME.add("IsSwitchingSupply");
		
		// Four names, two of them power flags: Powered and PoweredOn.
		PSU_SLOT_PROPERTY_NAME = new ArrayList<String>();
		PSU_SLOT_PROPERTY_NAME.add("ElementName");
		PSU_SLOT_PROPERTY_NAME.add("OperationalStatus");
		PSU_SLOT_PROPERTY_NAME.add("Powered");
		PSU_SLOT_PROPERTY_NAME.add("PoweredOn");
		

		// Fourteen names; InstanceID, SerialNumber and the lock and alarm fields appear in no
		// other list.
		CHASSIS_PROPERTY_NAME = new ArrayList<String>();
		CHASSIS_PROPERTY_NAME.add("InstanceID");
		CHASSIS_PROPERTY_NAME.add("OperationalStatus");
		CHASSIS_PROPERTY_NAME.add("ChassisTypes");
		CHASSIS_PROPERTY_NAME.add("Model");
		CHASSIS_PROPERTY_NAME.add("Manufacturer");
		CHASSIS_PROPERTY_NAME.add("IsLocked");
		CHASSIS_PROPERTY_NAME.add("LockPresent");
		CHASSIS_PROPERTY_NAME.add("NumberOfPowerCords");
		CHASSIS_PROPERTY_NAME.add("StatusDescriptions");
		CHASSIS_PROPERTY_NAME.add("PoweredOn");
		CHASSIS_PROPERTY_NAME.add("RackMountable");
		CHASSIS_PROPERTY_NAME.add("RemovalConditions");
		CHASSIS_PROPERTY_NAME.add("SerialNumber");
		CHASSIS_PROPERTY_NAME.add("VisibleAlarm");
		

		// Three names; VariableSpeed appears only here.
		PSU_FAN_PROPERTY_NAME = new ArrayList<String>();
		PSU_FAN_PROPERTY_NAME.add("Name");
		PSU_FAN_PROPERTY_NAME.add("OperationalStatus");
		PSU_FAN_PROPERTY_NAME.add("VariableSpeed");
		
		// Three names; Description also appears in the array system list.
		TEMP_SENSOR_PROPERTY_NAME = new ArrayList<String>();
		TEMP_SENSOR_PROPERTY_NAME.add("ElementName");
		TEMP_SENSOR_PROPERTY_NAME.add("OperationalStatus");
		TEMP_SENSOR_PROPERTY_NAME.add("Description");

	}
}
