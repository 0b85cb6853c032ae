/*
 * Contract for building a growth-trend report from string criteria; the report comes back as one
 * map of status and rows.
 */
package com.adventnet.san.integration.helper.report;

import java.util.Map;

public interface GrowthTrendReportHelper {
	Map<String, Object> getGrowthTrendReportByType(Map<String, String> criteriaMap);
}
