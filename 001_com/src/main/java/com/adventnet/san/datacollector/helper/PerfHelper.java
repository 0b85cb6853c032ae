/*
 * Contract for storing a device's performance and configuration statistics taken from collected
 * components.
 */
package com.adventnet.san.datacollector.helper;

import com.adventnet.san.components.ComponentModel;

import java.util.Map;

public interface PerfHelper {
	void storeStatisticsInfo (Map<String, ComponentModel> componentInfoMap);
	void storeConfigurationStats (Map<String, ComponentModel> componentInfoMap);
}
