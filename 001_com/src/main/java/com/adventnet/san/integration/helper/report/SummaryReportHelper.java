/*
 * Declares lookups that return summary rows, each as a list of maps. They cover switches, RAID,
 * tape libraries, hosts, HBAs, disks, availability, and the top N data stores by utilization.
 */
package com.adventnet.san.integration.helper.report;

import java.util.List;
import java.util.Map;

public interface SummaryReportHelper {
	List<Map<String, Object>> getSwitchSummary();

	List<Map<String, Object>> getRaidSummary();

	List<Map<String, Object>> getTapeLibrarySummaryList();

	List<Map<String, Object>> getHostSummaryList();

	List<Map<String, Object>> getHbaSummaryList();

	List<Map<String, Object>> getDiskSummaryList();
	
	List<Map<String, Object>> getAvailabilityList();
	
	List<Map<String, Object>> getTopNDataStoreByUtilization(int topN);
}
