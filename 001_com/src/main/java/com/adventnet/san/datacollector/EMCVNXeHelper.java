/*
 * Declares a helper contract for collecting storage details: one method removes a named command
 * file, and most others return inventory as a list of string-keyed maps, one map per item.
 * getRaidCapacity takes such a list and returns a single map.
 */
package com.adventnet.san.datacollector;

import java.util.List;
import java.util.Map;

public interface EMCVNXeHelper {

	public void removeCommandFile(String fileName);
	List<Map<String, String>> getRaidInformation();
	List<Map<String, String>> getRaidControllerInformation();
	List<Map<String, String>> getControllerPortInfo();
	List<Map<String, String>> getStoragePoolInfo();
	List<Map<String, String>> getISCSIStorageInfo();
	List<Map<String, String>> getVirtualDiskInfo();
	List<Map<String, String>> getDiskInfo();
	List<Map<String, String>> getNFSSharesInfo();
	List<Map<String, String>> getCifsSharesInfo();
	Map<String, String> getRaidCapacity(List<Map<String, String>> data);
	
}
