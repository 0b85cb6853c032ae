/*
 * Lists Isilon SNMP OIDs as public static final String arrays, one per area: cluster counters,
 * licenses, snapshots, node status and protocols, disks, chassis, fans, and temperature and power
 * sensors. Every OID starts with .1.3.6.1.4.1.12124. Cluster-wide values sit under .1 and node
 * values under .2. final fixes only the array reference, so any code can overwrite an element and
 * every reader sees the change; treat the arrays as read-only. Position in an array is the only
 * tie between an OID and its index, so inserting an entry shifts the index of each later one.
 */
package com.adventnet.san.constants;

public class EMCIsilonSNMPConstants {
	/**
	 * 26 entries from three branches. First come .1.1.1 to .1.1.7. Next come the tables .1.2.1,
	 * .1.2.2 and .1.2.3, with four, four and five members. Last come .1.3.1 to .1.3.4, then
	 * .1.3.10 and .1.3.11.
	 */
	public static final String[] CLUSTERINFO_OIDS= 
			new String[] {".1.3.6.1.4.1.12124.1.1.1",//networkUsageInInternalInBytes
						  ".1.3.6.1.4.1.12124.1.1.2", // networkUsageInInternalOutBytes
						  ".1.3.6.1.4.1.12124.1.1.3", //networkUsageInExternalInBytes
						  ".1.3.6.1.4.1.12124.1.1.4", //networkUsageInExternalOutBytes
						  ".1.3.6.1.4.1.12124.1.1.5", //ClusterStatsClientActiveClients
						  ".1.3.6.1.4.1.12124.1.1.6", //ClusterStatsClientConnectedClients
						  ".1.3.6.1.4.1.12124.1.1.7", //ClusterStatsClientActiveReadRpcs
						  ".1.3.6.1.4.1.12124.1.2.1.1",
						  ".1.3.6.1.4.1.12124.1.2.1.2",
						  ".1.3.6.1.4.1.12124.1.2.1.3",
						  ".1.3.6.1.4.1.12124.1.2.1.4",
						  ".1.3.6.1.4.1.12124.1.2.2.1",
						  ".1.3.6.1.4.1.12124.1.2.2.2",
						  ".1.3.6.1.4.1.12124.1.2.2.3",
						  ".1.3.6.1.4.1.12124.1.2.2.4",
						  ".1.3.6.1.4.1.12124.1.2.3.1",
						  ".1.3.6.1.4.1.12124.1.2.3.2",
						  ".1.3.6.1.4.1.12124.1.2.3.3",
						  ".1.3.6.1.4.1.12124.1.2.3.4",
						  ".1.3.6.1.4.1.12124.1.2.3.5",
						  ".1.3.6.1.4.1.12124.1.3.1",
						  ".1.3.6.1.4.1.12124.1.3.2",
						  ".1.3.6.1.4.1.12124.1.3.3",
						  ".1.3.6.1.4.1.12124.1.3.4",
						  ".1.3.6.1.4.1.12124.1.3.10",
						  ".1.3.6.1.4.1.12124.1.3.11",
						  };

	/**
	 * Takes columns 2, 3 and 5 of the entry at .1.5.1.1. Column 4 is not requested.
	 */
	public static final String[] LICENSETABLE_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.1.5.1.1.2", //licenseStatusName
						  ".1.3.6.1.4.1.12124.1.5.1.1.3", //licenseStatusStatus
						  ".1.3.6.1.4.1.12124.1.5.1.1.5", //licenseStatusWarning  
						  };
	/**
	 * 26 entries in three groups, in this order: .13.3.1.2 to .13.3.1.8 (seven), .13.1.1 to
	 * .13.1.12 (twelve), and .13.2.1.1 to .13.2.1.7 (seven).
	 */
	public static final String[] SNAPSHOTTABLE= 
		new String[] {".1.3.6.1.4.1.12124.1.13.3.1.2",       //snapshotAlias
					  ".1.3.6.1.4.1.12124.1.13.3.1.3",       //snapshotCreated
					  ".1.3.6.1.4.1.12124.1.13.3.1.4",       //snapshotExpires
					  ".1.3.6.1.4.1.12124.1.13.3.1.5",       //snapshotHasLocks
					  ".1.3.6.1.4.1.12124.1.13.3.1.6",       // snapshotID
					  ".1.3.6.1.4.1.12124.1.13.3.1.7",       //snapshotName
					  ".1.3.6.1.4.1.12124.1.13.3.1.8",       //snapshotPctFilsystem
					  ".1.3.6.1.4.1.12124.1.13.1.1",       //snapshotActiveCount
					  ".1.3.6.1.4.1.12124.1.13.1.2",       //snapshotActiveMapLength
					  ".1.3.6.1.4.1.12124.1.13.1.3",       //snapshotActiveSize
					  ".1.3.6.1.4.1.12124.1.13.1.4",        //snapshotChangeRate
					  ".1.3.6.1.4.1.12124.1.13.1.5",        //snapshotDeletePendingCount
					  ".1.3.6.1.4.1.12124.1.13.1.6",        //snapshotDeletePendingDuration
					  ".1.3.6.1.4.1.12124.1.13.1.7",        //snapshotDeletePendingSize
					  ".1.3.6.1.4.1.12124.1.13.1.8",        //snapshotPctReserve
					  ".1.3.6.1.4.1.12124.1.13.1.9",        //snapshotReserve
					  ".1.3.6.1.4.1.12124.1.13.1.10",       //snapshotSchedCreateFailCount
                      ".1.3.6.1.4.1.12124.1.13.1.11",       //snapshotSchedCreateFailInterval
					  ".1.3.6.1.4.1.12124.1.13.1.12",       //snapshotSchedDestroyFailCount
					  ".1.3.6.1.4.1.12124.1.13.2.1.1",      //snapshotSchedAlias
					  ".1.3.6.1.4.1.12124.1.13.2.1.2",      //snapshotSchedExpire
					  ".1.3.6.1.4.1.12124.1.13.2.1.3",      //snapshotSchedName
					  ".1.3.6.1.4.1.12124.1.13.2.1.4",      //snapshotSchedPattern
					  ".1.3.6.1.4.1.12124.1.13.2.1.5",      //snapshotSchedPruneExpired
					  ".1.3.6.1.4.1.12124.1.13.2.1.6",      //snapshotSchedSchedule
					  ".1.3.6.1.4.1.12124.1.13.2.1.7", //snapshotSchedStatus
					
					  };
	/**
	 * These three OIDs are identical to the first, third and fourth entries of NODESTATUS_OIDS. A
	 * change to one list does not carry over to the other.
	 */
	public static final String[] NODE_TYPEANDACCESS = new String[]{
								".1.3.6.1.4.1.12124.2.1.1",
								".1.3.6.1.4.1.12124.2.1.3",
								".1.3.6.1.4.1.12124.2.1.4"				 
            };

	/**
	 * 27 entries. It starts with .2.1.1 to .2.1.4. Then come .2.2.1.x, .2.2.2.x and .2.2.3.x with
	 * four, four and five members. It ends with five members under .2.2.3.10.1 and five under
	 * .2.2.52.1.
	 */
	public static final String[] NODESTATUS_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.2.1.1", //nodeIndex
						  ".1.3.6.1.4.1.12124.2.1.2", //nodeIp
						  ".1.3.6.1.4.1.12124.2.1.3", //nodeLnn
						  ".1.3.6.1.4.1.12124.2.1.4", //nodeUptime
						  ".1.3.6.1.4.1.12124.2.2.1.1", //clusterDiskRate
						  ".1.3.6.1.4.1.12124.2.2.1.2", //clusterDiskReadBytes
						  ".1.3.6.1.4.1.12124.2.2.1.3", //clusterDiskReadRate
						  ".1.3.6.1.4.1.12124.2.2.1.4", //clusterDiskWriteBytes
						  ".1.3.6.1.4.1.12124.2.2.2.1", //clusterDiskWriteRate
						  ".1.3.6.1.4.1.12124.2.2.2.2", //clusterDiskAvgWriteRate
						  ".1.3.6.1.4.1.12124.2.2.2.3", //clusterDiskAvgReadSeekTime
						  ".1.3.6.1.4.1.12124.2.2.2.4", //clusterDiskAvgWritexferSizeBytes
						  ".1.3.6.1.4.1.12124.2.2.3.1", //clusterFiletransactionRate
						  ".1.3.6.1.4.1.12124.2.2.3.2", //clusterFileCurrentOpen
						  ".1.3.6.1.4.1.12124.2.2.3.3", //clustrerFileMaxOpenDropped
						  ".1.3.6.1.4.1.12124.2.2.3.4", //clusterFileMaxOpenTotal
						  ".1.3.6.1.4.1.12124.2.2.3.5", //clusterFileUsedOpen
						  ".1.3.6.1.4.1.12124.2.2.3.10.1.1", //clusterInodeCurrentallocated
						  ".1.3.6.1.4.1.12124.2.2.3.10.1.2", //clusterInodeCurrentcacheAllocated
						  ".1.3.6.1.4.1.12124.2.2.3.10.1.3", //clusterInodeCurrentdelayfreed
						  ".1.3.6.1.4.1.12124.2.2.3.10.1.4", //clusterInodeCurrentnoninodes
						  ".1.3.6.1.4.1.12124.2.2.3.10.1.5", //clusterInodeMax_inodes
						  ".1.3.6.1.4.1.12124.2.2.52.1.1",//nodeProcessIndex INTEGER
						  ".1.3.6.1.4.1.12124.2.2.52.1.2",//nodeProcessTotalCPUTime INTEGER
						  ".1.3.6.1.4.1.12124.2.2.52.1.3",//nodeProcessTotalProcesses	Integer32	nofChange
						  ".1.3.6.1.4.1.12124.2.2.52.1.4",//nodeProcessTransitionalprocesses Integer32 nofChange
						  ".1.3.6.1.4.1.12124.2.2.52.1.5",//nodeprocessBlockedprocesses Integer32 nofChange
						  };
	/**
	 * 18 entries: the same first OID as NODESTATUS_OIDS, then columns 1 to 17 of .2.2.10.1 in
	 * order.
	 */
	public static final String[] NODE_PROTOCOL_STATUS_OIDS = 
		new String[] {".1.3.6.1.4.1.12124.2.1.1", //nodeIndex
					  ".1.3.6.1.4.1.12124.2.2.10.1.1", //ClusterProtoFTP
					  ".1.3.6.1.4.1.12124.2.2.10.1.2", //clusterProtoIP
					  ".1.3.6.1.4.1.12124.2.2.10.1.3", //clusterProtoOther
					  ".1.3.6.1.4.1.12124.2.2.10.1.4", //clusterProtoTCP
					  ".1.3.6.1.4.1.12124.2.2.10.1.5", //clusterProtoUDP
					  ".1.3.6.1.4.1.12124.2.2.10.1.6", //clusterProtoAFP
					  ".1.3.6.1.4.1.12124.2.2.10.1.7", //clusterProtoDirectory
					  ".1.3.6.1.4.1.12124.2.2.10.1.8", //clusterProtoHTTP
					  ".1.3.6.1.4.1.12124.2.2.10.1.9", //clusterProtoHTTPS
					  ".1.3.6.1.4.1.12124.2.2.10.1.10", //clusterProtoISI
					  ".1.3.6.1.4.1.12124.2.2.10.1.11", //clusterProtoISCSI
					  ".1.3.6.1.4.1.12124.2.2.10.1.12", //clusterProtoIPMI
					  ".1.3.6.1.4.1.12124.2.2.10.1.13", //clusterProtoNDMP
					  ".1.3.6.1.4.1.12124.2.2.10.1.14", //clusterProtoNFS
					  ".1.3.6.1.4.1.12124.2.2.10.1.15", //clusterProtoPAPI
					  ".1.3.6.1.4.1.12124.2.2.10.1.16", //clusterProtoSMB
					  ".1.3.6.1.4.1.12124.2.2.10.1.17", //clusterProtoSyncIQ
					
					  };
	/**
	 * Nine consecutive columns, 1 to 9, of the entry at .2.52.1.
	 */
	public static final String[] DISKTABLE_OIDS = 
		new String[] {".1.3.6.1.4.1.12124.2.52.1.1", //nodeDiskIndex
					  ".1.3.6.1.4.1.12124.2.52.1.2", //nodeDiskAdapterIndex	
					  ".1.3.6.1.4.1.12124.2.52.1.3", //nodeDiskBay
					  ".1.3.6.1.4.1.12124.2.52.1.4", //nodeDiskDeviceName
					  ".1.3.6.1.4.1.12124.2.52.1.5", //nodeDiskFirmware
					  ".1.3.6.1.4.1.12124.2.52.1.6", //nodeDiskHealth  
					  ".1.3.6.1.4.1.12124.2.52.1.7", //nodeDisklnn
					  ".1.3.6.1.4.1.12124.2.52.1.8", //nodeDiskSerial
					  ".1.3.6.1.4.1.12124.2.52.1.9", //nodeDiskStatus

					  };
	/**
	 * The chassis, disk, fan, temperature and power lists use the sibling branches .2.51 to .2.55.
	 * This one takes columns 1 to 5 of .2.51.1.
	 */
	public static final String[] CHASSISINFO_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.2.51.1.1", //nodeChassisIndex
						  ".1.3.6.1.4.1.12124.2.51.1.2", //nodeChassisActiveNodeCount
						  ".1.3.6.1.4.1.12124.2.51.1.3", //nodeChassisAvailableCount	  
						  ".1.3.6.1.4.1.12124.2.51.1.4", //nodeChassisMaxPower  
						  ".1.3.6.1.4.1.12124.2.51.1.5", //nodeChassisCurrentPower
						 };
	/**
	 * Columns 1 to 4 of .2.53.1.
	 */
	public static final String[] FANINFO_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.2.53.1.1",//nodeChassisFanIndex
						  ".1.3.6.1.4.1.12124.2.53.1.2",//nodeChassisFanChassisIndex
						  ".1.3.6.1.4.1.12124.2.53.1.3",//nodeChassisFanRpm
						  ".1.3.6.1.4.1.12124.2.53.1.4",//nodeChasisFanStatus
						 };
	/**
	 * Columns 1 to 4 of .2.54.1.
	 */
	public static final String[] TEMPARATURESENSORINFO_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.2.54.1.1", //nodeChassisTemperatureSensorIndex
						  ".1.3.6.1.4.1.12124.2.54.1.2", //nodeChassisTemperatureSensorActual
						  ".1.3.6.1.4.1.12124.2.54.1.3", //nodeChassisTemperatureSensorMax
						  ".1.3.6.1.4.1.12124.2.54.1.4", //nodeChassisTemperatureSensorMin
						 };
	/**
	 * Columns 1 to 4 of .2.55.1. As in the other lists, no row index is appended to any OID.
	 */
	public static final String[] POWERSENSORINFO_OIDS = 
			new String[] {".1.3.6.1.4.1.12124.2.55.1.1", //nodeChassisPowerSensorIndex
						  ".1.3.6.1.4.1.12124.2.55.1.2", //nodeChassisPowerSensorCurrent
						  ".1.3.6.1.4.1.12124.2.55.1.3", //nodeChassisPowerSensorMax
						  ".1.3.6.1.4.1.12124.2.55.1.4", //nodeChassisPowerSensorAverage
						 };
							
}
