package com.adventnet.san.constants;

/**
 * Column headers of the Pure Storage CLI listings (--csv), in the order the CLI prints them, given
 * to the CLI parser as header2List, and the property names under which PureStorageSSHDataCollector
 * stores each component's values.
 */
public class PureStorageConstants {

	// purehost list --csv
	public static final String[] HOST_LIST_HEADERS = { "Name", "WWN", "IQN", "Host Group" };

	// purehost list --space --csv
	public static final String[] HOST_SPACE_LIST_HEADERS = { "Name", "Size", "Thin Provisioning", "Data Reduction",
			"Total Reduction", "Volumes", "Snapshots", "Total" };

	// purehost list --all --csv
	public static final String[] HOST_LUN_MAPPING_LIST_HEADERS = { "Name", "WWN", "IQN", "Host Group", "LUN", "Vol",
			"Target Port" };

	// purehgroup list --space --csv
	public static final String[] HOST_GROUP_LIST_HEADERS = { "Name", "Size", "Thin Provisioning", "Data Reduction",
			"Total Reduction", "Volumes", "Snapshots", "Total" };

	// purehgroup list --csv
	public static final String[] HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS = { "Name", "Hosts" };

	// purehgroup list --connect --csv
	public static final String[] HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS = { "Name", "LUN", "Vol" };

	// purenetwork list --csv
	public static final String[] NETWORK_LIST_HEADERS = { "Name", "Enabled", "Address", "Mask", "Gateway", "MTU", "MAC",
			"Speed", "Services", "Slaves" };

	// purehw list --all --csv
	public static final String[] HW_LIST_HEADERS = { "Name", "Status", "Identify", "Slot", "Index", "Speed",
			"Temperature", "Type", "Handle", "Parent" };

	// purevol list --snap --csv
	public static final String[] SNAPSHOT_HEADERS = { "Name", "Size", "Source", "Created", "Serial" };

	// puredrive list --csv --total
	public static final String[] DISK_LIST_HEADERS = { "Name", "Type", "Status", "Capacity", "Degraded", "Last Failure",
			"Last Evac Completed" };

	// purevol list --csv
	public static final String[] VOLUME_LIST_HEADERS = { "Name", "Size", "Source", "Created", "Serial" };

	// purevol list --space --total --csv
	public static final String[] VOLUME_LIST_WITH_SPACE_HEADERS = { "Name", "Size", "Thin Provisioning",
			"Data Reduction", "Total Reduction", "Volume", "Snapshots", "Shared Space", "System", "Total" };

	// puremonitor --csv --size --total
	public static final String[] VOLUME_STATS_HEADERS = { "Name", "Read Bandwidth", "Write Bandwidth", "Read IOPS",
			"Write IOPS", "Read Latency", "Write Latency", "Read Size", "Write Size", "Total Size" };

	// pureds list --csv
	public static final String[] DS_LIST_HEADERS = { "URI", "Base DN", "Bind User", "Bind Password", "Check Peer",
			"Enabled" };

	// pureport list --csv
	public static final String[] PORT_LIST_HEADERS = { "Name", "WWN", "Portal", "IQN" };

	// purearray list --controller --csv
	public static final String[] CONTROLLER_LIST_HEADERS = { "Name", "Mode", "Model", "Version", "Status" };

	// purearray list --csv
	public static final String[] ARRAY_LIST_HEADERS = { "Name", "ID", "Version", "Revision" };

	// purearray list --space --csv
	public static final String[] ARRAY_LIST_WITH_SPACE_HEADERS = { "Name", "Capacity", "Thin Provisioning",
			"Data Reduction", "Total Reduction", "Volumes", "Snapshots", "Shared Space", "System", "Total" };

	// purearray monitor --csv --historical 1h
	public static final String[] ARRAY_STATS_HEADERS = { "Time", "Read Bandwidth", "Write Bandwidth", "Read IOPS",
			"Write IOPS", "Read Latency", "Write Latency", "Queue Depth" };

	// Hardware names that stand for a controller or the array chassis
	public static final String[] HARDWARE_NAME_SAMPLES = { "CT", "CH", "SH" };

	public static final String[] HOST_PROPS = { "NAME", "SIZE", "THIN_PROVISIONING", "DATA_REDUCTION",
			"TOTAL_REDUCTION", "VOLUMES", "SNAPSHOTS", "TOTAL", "HOST_GROUP", "WWN", "IQN", "MO_NAME" };

	public static final String[] HOST_LUN_MAPPING_PROPS = { "HOST_NAME", "WWN", "IQN", "HOST_GROUP", "LUN",
			"VOLUME", "TARGET_PORT", "UNIQUE_KEY", "MO_NAME" };

	public static final String[] HOST_GROUP_PROPS = { "HOST_GROUP", "SIZE", "THIN_PROVISIONING", "DATA_REDUCTION",
			"TOTAL_REDUCTION", "VOLUMES", "SNAPSHOTS", "TOTAL", "MO_NAME" };

	public static final String[] NETWORK_PROPS = { "NAME", "STATUS", "ADDRESS", "MASK", "GATEWAY", "MTU", "MAC",
			"SPEED", "SERVICES", "SLAVES", "MO_NAME" };

	public static final String[] HW_PROPS = { "NAME", "STATUS", "IDENTIFY", "SLOT", "HW_INDEX", "SPEED",
			"TEMPERATURE", "HW_TYPE", "HANDLE", "PARENT", "MO_NAME" };

	public static final String[] SNAPSHOT_PROPS = { "NAME", "SIZE", "SOURCE", "CREATED", "SERIAL" };

	public static final String[] DISK_PROPS = { "NAME", "DISK_TYPE", "STATUS", "CAPACITY", "DEGRADED",
			"LAST_FAILURE", "LAST_EVAC_COMPLETED", "MO_NAME" };

	public static final String[] DS_PROPS = { "URI", "BASE_DN", "BIND_USER", "CHECK_PEER", "ENABLED", "MO_NAME" };

	public static final String[] PORT_PROPS = { "NAME", "WWN", "PORTAL", "IQN", "MO_NAME", "PORT_INDEX", "STATUS",
			"PORT_TYPE" };

	public static final String[] CONTROLLER_PROPS = { "NAME", "MODE", "MODEL", "VERSION", "STATUS", "MO_NAME",
			"RAW_STATUS" };

	public static final String[] PRODUCT_INFO = { "PRODUCT_NAME", "MODEL", "VENDOR", "SERIAL_NUMBER", "VERSION",
			"REVISION" };

	public static final String[] VOLUME_PROPS = { "NAME", "SOURCE", "CREATED", "SERIAL", "SIZE", "THIN_PROVISIONING",
			"DATA_REDUCTION", "TOTAL_REDUCTION", "VOLUME", "SNAPSHOTS", "SHARED_SPACE", "SYSTEM", "TOTAL",
			"Volume_READ_BANDWIDTH", "Volume_WRITE_BANDWIDTH", "Volume_READ_IOPS", "Volume_WRITE_IOPS", "Volume_READ_LATENCY", "Volume_WRITE_LATENCY",
			"READ_SIZE", "WRITE_SIZE", "TOTAL_SIZE", "MO_NAME", "Volume_TOTAL_BANDWIDTH", "Volume_IOPS", "Volume_LATENCY" };

	public static final String[] ARRAY_PROPS = { "NAME", "USABLE_CAPACITY", "THIN_PROVISIONING", "DATA_REDUCTION",
			"TOTAL_REDUCTION", "VOLUMES", "SNAPSHOTS", "SHARED_SPACE", "SYSTEM", "TOTAL", "USED_CAPACITY",
			"ALLOCATED_CAPACITY", "UNALLOCATED_CAPACITY", "FREE_CAPACITY", "MO_NAME", "DISK_COUNT", "LOCATION",
			"CONTACT", "RAID_READ_BANDWIDTH", "RAID_WRITE_BANDWIDTH", "RAID_READ_IOPS", "RAID_WRITE_IOPS", "RAID_READ_LATENCY",
			"RAID_WRITE_LATENCY", "RAID_QUEUE_DEPTH", "RAID_TOTAL_BANDWIDTH", "RAID_IOPS", "RAID_LATENCY", "USABLE_CAPACITY_TB", "TOTAL_TB",
			"FREE_CAPACITY_TB", "FREE_CAPACITY_VALUE", "UTILIZATION", "RAW_CAPACITY" };
}
