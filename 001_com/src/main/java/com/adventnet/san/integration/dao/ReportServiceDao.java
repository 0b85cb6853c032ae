/*
 * Declares the data access for reports: time-ranged performance samples as maps of Long values,
 * those samples grouped per instance, stats table name lookup, availability details and
 * configuration values by instance.
 */
package com.adventnet.san.integration.dao;

import java.util.List;
import java.util.Map;

public interface ReportServiceDao {
	public List<Map<String,Long>> getPerformanceData(String tableName, String groupBy, String aggregator, String instanceName, long startTime, long endTime, String resourceIds);
	public Map<String, List<Map<String,Long>>> getPerformanceDataForMultipleInstances(String resourceType, String groupBy, String aggregator, String gbColumnName, long startTime, long endTime, String resourceIds);
	public String getStatsDataTableName(String deviceType, String reportTableName);
	/**
	 * This is the only method here that declares a checked Exception.
	 */
	public List<Map<String, String>> getAllAvailabilityDetails(Map<String, String> availabilityRequest)  throws Exception;
	public Map<String, String> getConfigurationStatsByInstance(List<String> instanceNameList, String configName, String configTableName, String tableName);
}
