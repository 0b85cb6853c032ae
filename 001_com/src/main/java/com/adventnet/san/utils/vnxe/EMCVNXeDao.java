/*
 * Declares how parsed VNXe data is saved, with each record passed as a map of property name to
 * value. storeRaidInfo returns a long id that every other method except storePortInformation takes
 * as raidId, so storeRaidInfo must be called first.
 */
package com.adventnet.san.utils.vnxe;

import java.util.List;
import java.util.Map;

public interface EMCVNXeDao {
	
	public long storeRaidInfo(List<Map<String, String>> raidInfo);
	
	public void storeRaidControllerInfo(List<Map<String, String>> rcInfo, long raidId);
	
	public void storePortInformation(List<Map<String, String>> portInfo);
	
	public void storeStoragePoolInfo(List<Map<String, String>> poolInfo, long raidId);
	
	public void storeISCIInfo(List<Map<String, String>> emcInfo,  long raidId);
	
	public void storeVirtualDisInfo(List<Map<String, String>> emcInfo, long raidId);
	
	/**
	 * This is the only method declared to throw a checked exception.
	 */
	public void updateDiskInfo(List<Map<String, String>> diskInfo, long raidId, boolean isDiskHWMappingRequired) throws Exception;
	
	public void storeNfsSharesInfo(List<Map<String, String>> emcInfo,  long raidId);
	
	public void storeCifsSharesInfo(List<Map<String, String>> emcInfo, long raidId);
	
	public void updateRaidInformation(Map<String, String> generalInfo, long raidId);
	
}
