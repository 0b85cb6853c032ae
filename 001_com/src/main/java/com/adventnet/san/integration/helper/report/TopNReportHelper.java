/*
 * Declares report operations that each take a string parameter map and return a keyed result map.
 */
package com.adventnet.san.integration.helper.report;

import java.util.Map;

public interface TopNReportHelper {

	public Map<String, Object> getTopNReport(Map<String, String> paramMap);
	
	public Map<String, Object> getAllReport(Map<String, String> paramMap);

	public Map<String, Object> getAverageReport(Map<String, String> paramMap);
}
