/*
 * Declares the SMI collection contract that implementations provide: building component models
 * from a set of requested properties and an object path, with or without keying them by their
 * path, and gathering array performance statistics per object path.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.generic.smi.stats.StatisticsInfo;

import java.util.List;
import java.util.Map;

import javax.wbem.cim.CIMObjectPath;

public interface SMIDataCollectorInterface {

	List<ComponentModel> getComponentList(List<String> properties ,CIMObjectPath objectPath, String username, String password, String ipAddress, String port, String namespace); 
	
	Map<CIMObjectPath, ComponentModel> getComponentListAndPath(List<String> properties ,CIMObjectPath objectPath, String username, String password, String ipAddress, String port, String namespace); 
	
	Map<String, List<StatisticsInfo>> collectArrayPerformance(String objectPath) throws Exception;
}
