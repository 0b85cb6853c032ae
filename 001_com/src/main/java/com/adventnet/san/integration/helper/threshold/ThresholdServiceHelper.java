/*
 * Declares the threshold-profile operations a caller uses: list profiles, create, update or delete
 * one, and attach one to chosen polled data, each reporting results as plain maps.
 */
package com.adventnet.san.integration.helper.threshold;

import java.util.List;
import java.util.Map;

public interface ThresholdServiceHelper {
	
    public List<Map<String,Object>> getThresholdProfiles();
	
	public Map<String,Object> createThreshold(Map<String,String> thresholdMap);
	
	public Map<String,String> applyThresholdForPolledData(String ruleName, String pollingObject, List<String> pollDataList);
	
	public Map<String,String> deleteThreshold(String name);
	
	public Map<String,String> updateThresholdProfile(Map<String,String> thresholdMap);
}
