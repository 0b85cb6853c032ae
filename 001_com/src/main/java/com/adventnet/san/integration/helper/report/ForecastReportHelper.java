/*
 * Contract for building a forecast report from string criteria; the report comes back as one map
 * of status and rows.
 */
package com.adventnet.san.integration.helper.report;

import java.util.Map;

public interface ForecastReportHelper {
	Map<String, Object> getForecastReportByType(Map<String, String> criteriaMap);
}
