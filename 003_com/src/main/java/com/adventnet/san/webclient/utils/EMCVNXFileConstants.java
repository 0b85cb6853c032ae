package com.adventnet.san.webclient.utils;

/**
 * Each public array holds column names of one VNX File page table. The arrays are listed under the
 * page or tab headings shown above. The final modifier only fixes the array references. The
 * elements stay writable by any code that holds an array, and a change there affects every later
 * reader in the same class loader. Several arrays share names such as MOVER_ID, FS_ID, UNITS and
 * DISK_TYPE. So a name alone does not tell which table it came from. Every array literal ends with
 * a trailing comma, which Java allows and which adds no element. So the lengths are 13, 5, 5, 8,
 * 8, 6, 4, 4, 3, 7, 3, 6 and 5, in file order.
 */
public class EMCVNXFileConstants
{
	//--------------------------------------------------------------------------
	// EMC VNX File Overview Page Details Table Columns
	/**
	 * This variable contains the columns for the control station inforamtion 
	 * table.
	 */
	public final static String[] CONTROL_STATION_INFO_COLUMNS	= {

		"HOST_NAME",
		"VERSION",
		"LOCATION",
		"IPV4_ADDRESS",
		"IPV4_GATEWAY",
		"IPV4_NETMASK",
		"IPV6_ADDRESS",
		"IPV6_GATEWAY",
		"CONTROLSTATION_STATUS",
		"STAND_BY_LOCATION",
		"DNS_DOMAIN",
		"STAND_BY_STATUS",
		"DNS_SERVER",
	};
	
	/**
	 * This variable contains the columns for the data mover information table.
	 */
	public final static String[] DATA_MOVER_INFO_COLUMNS		= {

		"MOVER_ID",
		"MOVER_NAME",
		"OWNER",
		"MOVER_TYPE",
		"MOVER_STATUS",
	};
	
	/**
	 * This variable contains the columns for the virtual data mover information 
	 * table.
	 */
	public final static String[] VIRTUAL_DATA_MOVER_INFO_COLUMNS = {
		
		"MOVER_ID",
		"MOVER_NAME", 
		"MOUNTED_FS",
		"ROOT_FS",
		"MOVER_STATUS",
	};
	
	/**
	 * This variable contains the columns for the file system information table.
	 */
	public final static String[] FILE_SYSTEM_INFO_COLUMNS		= {

		"FS_ID", 
		"FS_NAME",
		"FS_USED_SIZE",
		"FS_AVAILABLE_SIZE",
		"FS_TOTAL_SIZE",
		"FS_IN_USE",
		"UNITS",
		"FS_TYPE",
	};
	
	/**
	 * This variable contains the columns for the Volume information table.
	 */
	public final static String[] VOLUME_INFO_COLUMNS			= {
		
		"VOLUME_ID",
		"VOLUME_NAME",
		"VOLUME_TYPE",
		"USED_SPACE",
		"AVAILABLE_SPACE",
		"TOTAL_SPACE",
		"UNITS",
		"VOLUME_IN_USE",
	};
	
	/**
	 * This variable contains the columns for the disk information table.
	 */
	public final static String[] DISK_INFO_COLUMNS				= {

		"DISK_ID",
		"DISK_NAME",
		"SIZE",
		"DISK_IN_USE",
		"UNITS",
		"DISK_TYPE",
	};

	//--------------------------------------------------------------------------
	// EMC VNX File Business Continuity Task Tab page Columns
	/**
	 * This variable contains the columns for the mirror information table.
	 */
	public final static String[] MIRROR_VIEW_INFO_COLUMNS 		= {

		"NAME",
		"UID",
		"STATE",
		"OWNER",
	};

	/**
	 * This variable contains the columns for the replication information table.
	 */
	public final static String[] REPLICATION_INFO_COLUMNS 		= {

		"SESSION_ID",
		"SESSION_NAME",
		"LAST_SYNC_TIME",
		"TYPE",
		
	};

	/**
	 * This variable contains the columns for the deduplication information 
	 * table.
	 */
	public final static String[] DEDUPLICATION_INFO_COLUMNS 	= {

		"FS_ID",
		"FS_NAME",
		"DEDUPLICATION",
	};

	/**
	 * This variable contains the columns for the checkpoint information table.
	 */
	public final static String[] CHECKPOINT_INFO_COLUMNS 		= {

		"FS_ID",
		"FS_NAME",
		"CKPT_OF",
		"CKPT_USED_SIZE",
		"CKPT_AVAILABLE_SIZE",
		"UNITS",
		"CKPT_SAVVOL_USAGE",
	};
	
	//--------------------------------------------------------------------------
	// EMC VNX File Environment Tab page Columns
	/**
	 * This variable contains the columns for the environment component 
	 * information table.
	 */
	public final static String[] ENVIRONMENT_INFO_COLUMNS 	 	= {

		"COMPONENT_NAME",
		"POWER_STATUS",
		"TEMPERATURE_STATUS",
	};
	
	//--------------------------------------------------------------------------
	// EMC VNX File Shares Tab page Columns
	public final static String[] CIFS_CONFIG_INFO_COLUMNS		= {

		"MOVER_NAME",
		"MOVER_TYPE",
		"CIFS_SERVER",
		"DOMAIN",
		"PASSWORD_VERSION",
		"THREAD_STATE",
	};

	//--------------------------------------------------------------------------
	// EMC VNX Pool Tab page Columns
	public final static String[] STORAGE_POOL_INFO_COLUMNS		= {

		"POOL_ID",
		"POOL_NAME",
		"IS_USER_DEFINED",
		"POOL_IN_USE",
		"DISK_TYPE",
	};
}
// End of EMCVNXFileConstants.java
