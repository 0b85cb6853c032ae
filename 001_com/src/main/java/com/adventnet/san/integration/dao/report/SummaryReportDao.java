package com.adventnet.san.integration.dao.report;

import java.util.List;
import java.util.Map;

/**
 * Retrieves summary report data (switches, storage devices, hosts and data stores) from the application
 * specific tables in the DB and returns it to the caller.
 */

public interface SummaryReportDao {

	/**
	 * Each call looks up one switch by its numeric id and returns its properties as string keys
	 * and values.
	 */
	Map<String, String> getSwitchProperties(long intValue);

	int getConnectedPort(long intValue);

	List<Map<String, String>> getSwitchPortDetails(long sanSwitchId, String alarmStatus);

	Map<String, Object> getRaidDetails(long raidId);

	Map<String, Object> getLibraryDetails(long libraryId);

	Map<String, Object> getHostDetails(String hostName, long hostId);

	Map<String, Object> getDiskUtilization(long diskID);

	Map<String, Object> getHbaDetails(long hbaID);

	Map<String, String> getDiskStatusInfo(long diskID);

	/**
	 * Takes no argument, so it covers every data store rather than one.
	 */
	List<Map<String, String>> getDataStoreUtilizationInfo();

}
