/*
 * Collects the command strings used to query a VNXe unit and five lookup maps that turn property
 * names from the query results into upper-case keys. The static initializer fills the maps once,
 * when the class loads, so any code that reads them finds the entries without further setup.
 */
package com.adventnet.san.utils.vnxe;

import java.util.HashMap;
import java.util.Map;

public abstract class EMCVNXeConstant {

	public static final String GENERAL_SYSTEM_INFO_CMD = "/sys/general show";
	public static final String STORAGE_PROCESSOR_INFO_CMD = "/env/sp show";
	public static final String PORT_INFO_CMD = "/net/port show";
	public static final String STORAGE_POOL_INFO_CMD = "/stor/config/pool show";
	public static final String STORAGE_ISCSI_INFO_CMD = "/stor/prov/iscsi/res show";
	public static final String VDISK_INFO_CMD = "/stor/prov/iscsi/vdisk show";
	public static final String DISK_INFO_CMD = "/env/disk show";
	public static final String NFS_SHARES_INFO_CMD = "/stor/prov/sf/nfs show";
	public static final String CIFS_SHARES_INFO_CMD = "/stor/prov/sf/cifs show";
	  
	/**
	 * Keys must match the property names exactly, because HashMap lookup is case-sensitive. The
	 * iSCSI entries use all-lowercase names such as totalprotectionsize, while the virtual disk
	 * and pool entries use camelCase such as totalCapacityInBytes.
	 */
	public static final Map<String, String> ISCSI_STORAGE_PROPS = new HashMap<String, String>();
	public static final Map<String, String> VDISK_PROPS = new HashMap<String, String>();
	public static final Map<String, String> NFS_SHARE_PATH_PROPS = new HashMap<String, String>();
	public static final Map<String, String> CIFS_SHARE_PATH_PROPS = new HashMap<String, String>();
	public static final Map<String, String> STORAGE_POOL_PROPS = new HashMap<String, String>();
	
	public static final String STATS_NAME = "EMC_VNXe_STATS";
	
	static {
    	ISCSI_STORAGE_PROPS.put("totalprotectionsize", "PROTECTION_SIZE");
    	ISCSI_STORAGE_PROPS.put("totalprotectionsizeused", "PROTECTION_SIZE_USED");
    	
    	VDISK_PROPS.put("protectionSizeInBytes", "PROTECTION_SIZE");
    	VDISK_PROPS.put("protectionSizeUsedInBytes", "PROTECTION_SIZE_USED");
    	VDISK_PROPS.put("totalCapacityInBytes", "SIZE");
    	
    	// The NFS and CIFS path maps hold the same two entries, mapping exportpath and localpath
    	// to EXPORTPATH and LOCALPATH.
    	NFS_SHARE_PATH_PROPS.put("exportpath", "EXPORTPATH");
    	NFS_SHARE_PATH_PROPS.put("localpath", "LOCALPATH");
    	
    	CIFS_SHARE_PATH_PROPS.put("exportpath", "EXPORTPATH");
    	CIFS_SHARE_PATH_PROPS.put("localpath", "LOCALPATH");
    	
    	STORAGE_POOL_PROPS.put("totalSpaceInBytes", "TOTAL_SPACE");
    	STORAGE_POOL_PROPS.put("remainingSpaceInBytes", "REMAINING_SPACE");
    	
    }
	
}
