package com.adventnet.san.constants;

/**
 * SNMP objects of the NetApp filer MIB (enterprise 789) that NetAppUtil reads: the column OIDs of
 * the RAID disk table and the spare disk table, in the order NetAppUtil reads the values, and the
 * texts of the disk status and disk port codes.
 */
public class NetAppSNMPConstants {

	// raidVTable (1.3.6.1.4.1.789.1.6.2): index, status, volume, plex, group, plex number, group
	// number, disk number, plex name, disk name, port, secondary name and port, SCSI adapter and
	// id, disk id, shelf, bay, sector size, used MB and blocks, total MB and blocks, completion,
	// serial number, vendor, model, firmware, RPM, type, pool
	public static final String[] DISK_RAIDP_TABLE = {
		".1.3.6.1.4.1.789.1.6.2.1.1",
		".1.3.6.1.4.1.789.1.6.2.1.3",
		".1.3.6.1.4.1.789.1.6.2.1.12",
		".1.3.6.1.4.1.789.1.6.2.1.21",
		".1.3.6.1.4.1.789.1.6.2.1.13",
		".1.3.6.1.4.1.789.1.6.2.1.23",
		".1.3.6.1.4.1.789.1.6.2.1.15",
		".1.3.6.1.4.1.789.1.6.2.1.14",
		".1.3.6.1.4.1.789.1.6.2.1.24",
		".1.3.6.1.4.1.789.1.6.2.1.2",
		".1.3.6.1.4.1.789.1.6.2.1.16",
		".1.3.6.1.4.1.789.1.6.2.1.17",
		".1.3.6.1.4.1.789.1.6.2.1.18",
		".1.3.6.1.4.1.789.1.6.2.1.5",
		".1.3.6.1.4.1.789.1.6.2.1.6",
		".1.3.6.1.4.1.789.1.6.2.1.4",
		".1.3.6.1.4.1.789.1.6.2.1.19",
		".1.3.6.1.4.1.789.1.6.2.1.20",
		".1.3.6.1.4.1.789.1.6.2.1.25",
		".1.3.6.1.4.1.789.1.6.2.1.7",
		".1.3.6.1.4.1.789.1.6.2.1.8",
		".1.3.6.1.4.1.789.1.6.2.1.9",
		".1.3.6.1.4.1.789.1.6.2.1.10",
		".1.3.6.1.4.1.789.1.6.2.1.11",
		".1.3.6.1.4.1.789.1.6.2.1.26",
		".1.3.6.1.4.1.789.1.6.2.1.27",
		".1.3.6.1.4.1.789.1.6.2.1.28",
		".1.3.6.1.4.1.789.1.6.2.1.29",
		".1.3.6.1.4.1.789.1.6.2.1.30",
		".1.3.6.1.4.1.789.1.6.2.1.31",
		".1.3.6.1.4.1.789.1.6.2.1.32"
	};

	// spareTable (1.3.6.1.4.1.789.1.6.3): index, disk name, status, disk id, SCSI adapter and id,
	// total MB and blocks, port, secondary name and port, shelf, bay, pool, sector size, serial
	// number, vendor, model, firmware, RPM, type
	public static final String[] DISK_SPARE_TABLE = {
		".1.3.6.1.4.1.789.1.6.3.1.1",
		".1.3.6.1.4.1.789.1.6.3.1.2",
		".1.3.6.1.4.1.789.1.6.3.1.3",
		".1.3.6.1.4.1.789.1.6.3.1.4",
		".1.3.6.1.4.1.789.1.6.3.1.5",
		".1.3.6.1.4.1.789.1.6.3.1.6",
		".1.3.6.1.4.1.789.1.6.3.1.7",
		".1.3.6.1.4.1.789.1.6.3.1.8",
		".1.3.6.1.4.1.789.1.6.3.1.9",
		".1.3.6.1.4.1.789.1.6.3.1.10",
		".1.3.6.1.4.1.789.1.6.3.1.11",
		".1.3.6.1.4.1.789.1.6.3.1.12",
		".1.3.6.1.4.1.789.1.6.3.1.13",
		".1.3.6.1.4.1.789.1.6.3.1.14",
		".1.3.6.1.4.1.789.1.6.3.1.15",
		".1.3.6.1.4.1.789.1.6.3.1.16",
		".1.3.6.1.4.1.789.1.6.3.1.17",
		".1.3.6.1.4.1.789.1.6.3.1.18",
		".1.3.6.1.4.1.789.1.6.3.1.19",
		".1.3.6.1.4.1.789.1.6.3.1.20",
		".1.3.6.1.4.1.789.1.6.3.1.21"
	};

	// RAID disk status codes 1 to 6, 9 and 10
	public static final String[] DISK_STATUS = { "Active", "Reconstruction In Progress",
			"Parity Reconstruction In Progress", "Parity Verification In Progress", "Scrubbing In Progress", "Failed",
			"Prefailed", "Offline" };

	// Spare disk status codes 1, 2, 3 and 10
	public static final String[] SPARE_DISK_STATUS = { "Spare", "Adding Spare", "Bypassed", "Offline" };

	// Disk port codes 1 to 4
	public static final String[] DISK_PORT = { "Port A", "Port B", "None", "Both" };
}
