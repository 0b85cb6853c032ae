/*
 * Builds a growth-trend report. The criteria for row limit, sort order, comparison condition, time
 * window and forecast horizon are normalized first. TrendReportsAPI is then asked for per-object
 * trend rows, and each JSON row is flattened into a map of capacity and utilization strings. The
 * result map always carries a "messageMap" with a SUCCESS or FAILURE status and a "model" list.
 * After a successful fetch, the first entry of that list holds the formatted window plus a
 * forecast date counted from the current day. Exceptions in the main method become a FAILURE
 * status, and numeric fields missing from a row come back as "-1".
 */
package com.adventnet.san.integration.helper.report;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.me.san.api.reports.TrendReportsAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrowthTrendReportHelperImpl implements GrowthTrendReportHelper {
	
	private static Logger out = Logger.getLogger(GrowthTrendReportHelperImpl.class.getName());
	
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

	/**
	 * Reads limit, reportType, period, numberOfDaysToForecastInInt, startHour, endHour, startDate,
	 * endDate, criteria, criteriaCount and sortOrder. Any lookup or parse failure in the outer try
	 * becomes a FAILURE status rather than an exception.
	 */
	@Override
	public Map<String, Object> getGrowthTrendReportByType(Map<String, String> criteriaMap) {
		out.info("GrowthTrendReportHelperImpl.getGrowthTrendReportByType] Criteria Map :" + criteriaMap);
		Map<String, Object> dataMap = new HashMap<>();
		Map<String, String> messageMap = new HashMap<>();
		List<Map<String, String>> modelList = new ArrayList<>();
		try {
			// limit defaults to 5 only when absent. A present but empty or non-numeric value makes
			// Integer.valueOf throw, and the whole report fails.
			String countStr = criteriaMap.get("limit") != null ? criteriaMap.get("limit") : "5";
			int count = Integer.valueOf(countStr);
			String reportType = criteriaMap.get("reportType");
			String period = criteriaMap.get("period");
			String noOfDaysToForeCast = criteriaMap.get("numberOfDaysToForecastInInt");
			String startHour = criteriaMap.get("startHour");
			String endHour = criteriaMap.get("endHour");
			String startDate = criteriaMap.get("startDate");
			String endDate = criteriaMap.get("endDate");
			String condition = criteriaMap.get("criteria");
			String sortOrder = criteriaMap.get("sortOrder");
			boolean isAscending = true;
			// Any sortOrder other than "desc" in any case, including null, sorts ascending.
			if(sortOrder != null && sortOrder.equalsIgnoreCase("desc") ) {
				isAscending = false;
			}
			// criteria must be present, because getConditionFromParam calls equalsIgnoreCase on
			// it. A null value throws NullPointerException and the report returns FAILURE.
			condition = getConditionFromParam(condition);
			String conditionOne = criteriaMap.get("criteriaCount");
			// A missing or blank criteriaCount reaches the API as "-1".
			if (conditionOne == null || conditionOne.trim().length() == 0) {
				conditionOne = "-1";
			}
			long fromTime = 0L;
			long toTime = 0L;
			Map<String, String> dateCritireaMap = null;
			// As in the forecast report, a non-blank period wins. Custom dates apply only when
			// period is null and all four date keys are present; otherwise both times stay 0.
			if (period != null && period.trim().length() > 0) {
				dateCritireaMap = commonServiceHelper.getReportCriteriaByDate(period, null, null, null);
			}
			if (period == null && startHour != null && endHour != null && startDate != null && endDate != null) {
				out.info("AlarmServiceHelperImpl.generateCritireaMap] Start time and end time will be calculated by custom date");
				dateCritireaMap = commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate, startHour,
						endHour, "Alarms");
			}
			// A startTime or endTime that is not numeric throws NumberFormatException from
			// Long.valueOf and fails the report.
			if (dateCritireaMap != null) {
				fromTime = Long.valueOf(dateCritireaMap.get("startTime"));
				toTime = Long.valueOf(dateCritireaMap.get("endTime"));
			}
			// The forecast horizon defaults to 30 days. Unlike limit, a malformed value is only
			// logged and the default is kept, so "abc" still gives 30.
			int numberOfDaysToForecastInInt = 30;
			try {
				if (noOfDaysToForeCast != null && noOfDaysToForeCast.trim().length() > 0) {
					numberOfDaysToForecastInInt = Integer.valueOf(noOfDaysToForeCast);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// When no window was resolved, fromTime and toTime reach the API as 0.
			JSONArray list = TrendReportsAPI.getTrendList(reportType, 0, count, fromTime, toTime, condition, conditionOne,
					"-1", isAscending, numberOfDaysToForecastInInt);
			List<Map<String, String>> growthTrendModel = getModelFromJsonArray(list);
			// The window entry goes in ahead of the rows, so it sits at index 0 of model.
			modelList.add(getForecastTimePeriod(fromTime, toTime, numberOfDaysToForecastInInt));
			if (growthTrendModel != null && growthTrendModel.size() > 0) {
				for (Map<String, String> modelMap : growthTrendModel) {
					modelList.add(modelMap);
				}
			}
			out.info("GrowthTrendReportHelperImpl.getGrowthTrendReportByType] Fetched list ;" + list);
			messageMap.put("status", "SUCCESS");
		} catch (Exception e) {
			e.printStackTrace();
			messageMap.put("errorDescription", e.getMessage());
			messageMap.put("status", "FAILURE");
		}
		dataMap.put("messageMap", messageMap);
		dataMap.put("model", modelList);
		return dataMap;
	}

	
	/**
	 * Converts each trend row into a string map. Every capacity and utilization field goes through
	 * getStringValueFromJsonObject and becomes "-1" when absent. MO_NAME is required, so a row
	 * without it throws JSONException and is skipped. An element that is not a JSONObject raises
	 * ClassCastException, which this method does not catch, so it fails the whole report.
	 */
	private List<Map<String, String>> getModelFromJsonArray(JSONArray jsonArray) {
		List<Map<String, String>> growthTrendList = new ArrayList<>();
		if (jsonArray != null && jsonArray.length() > 0) {
			out.info("GrowthTrendReportHelperImpl.getModelFromJsonArray] Number of objects found :" + jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					String startConfigCapacity = getStringValueFromJsonObject(jsonObject, "START_CONFIG_CAPACITY_AVG");
					String startUsedCapacity = getStringValueFromJsonObject(jsonObject, "START_USED_CAPACITY_AVG");
					String startUtilization = getStringValueFromJsonObject(jsonObject, "START_UTILIZATION_AVG");
					String endConfigCapacity = getStringValueFromJsonObject(jsonObject, "END_CONFIG_CAPACITY_AVG");
					String endUsedCapacity = getStringValueFromJsonObject(jsonObject, "END_USED_CAPACITY_AVG");
					String endUtilizationAvg = getStringValueFromJsonObject(jsonObject, "END_UTILIZATION_AVG");
					String futureUtilizationAvg = getStringValueFromJsonObject(jsonObject, "FUTURE_UTILIZATION_AVG");
					String utilizationRatePerDay = getStringValueFromJsonObject(jsonObject, "UTILIZATION_GROWTH_RATE_PER_DAY");
					String utilizationGrowthRatePercent = getStringValueFromJsonObject(jsonObject, "UTILIZATION_GROWTH_RATE_PERCENT");
					// Read with getString rather than the helper, so a missing name drops the row
					// instead of defaulting to "-1".
					String moName = jsonObject.getString("MO_NAME");
					Map<String, String> growthRateMap = new HashMap<>();
					growthRateMap.put("startConfigCapacity", startConfigCapacity);
					growthRateMap.put("startUsedCapacity", startUsedCapacity);
					growthRateMap.put("startUtilization", startUtilization);
					growthRateMap.put("endConfigCapacity", endConfigCapacity);
					growthRateMap.put("endUsedCapacity", endUsedCapacity);
					growthRateMap.put("endUtilizationAvg", endUtilizationAvg);
					growthRateMap.put("futureUtilizationAvg", futureUtilizationAvg);
					growthRateMap.put("utilizationRatePerDay", utilizationRatePerDay);
					growthRateMap.put("utilizationGrowthRatePercent", utilizationGrowthRatePercent);
					growthRateMap.put("moName", moName);
					growthTrendList.add(growthRateMap);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			out.warning("GrowthTrendReportHelperImpl.getModelFromJsonArray]" + "No Data Found ");
		}
		return growthTrendList;
	}


	/**
	 * Returns the property as a string, or "-1" when the name is null or blank or the lookup
	 * throws JSONException. The miss is only logged, so callers cannot tell a stored "-1" from an
	 * absent field.
	 */
	private String getStringValueFromJsonObject(JSONObject jsonObject, String propertyName) {
		String propertyValue = "-1";
		if (propertyName != null && propertyName.trim().length() > 0) {
			try {
				propertyValue = jsonObject.getString(propertyName);
			} catch (JSONException e) {
				out.info("GrowthTrendReportHelperImpl.getStringValueFromJsonObject] No property found for :" + propertyName
						+ " IN :" + jsonObject);
			}
		}
		return propertyValue;
	}

	/**
	 * Formats the window ends like the forecast report and adds futureDate: the current date moved
	 * forward by futureDays. A value of 30 gives the day 30 days after today, not after toDate. An
	 * input of 0 yields a null entry, and a negative futureDays yields a date in the past.
	 */
	private Map<String, String> getForecastTimePeriod(long fromDate, long toDate, int futureDays) {
		out.info("GrowthTrendReportHelperImpl.getForecastTimePeriod] From Date :" + fromDate + " || To Date :" + toDate
				+ " || Future days :" + futureDays);
		Map<String, String> timePeriod = new HashMap<>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d yyyy");
		try {
			String fromDateStr = null;
			String toDateStr = null;
			String futureDateStr = null;
			if (fromDate != 0L) {
				fromDateStr = dateFormat.format(new Date(fromDate));
			}
			if (toDate != 0L) {
				toDateStr = dateFormat.format(new Date(toDate));
			}
			if (futureDays != 0) {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, futureDays);
				futureDateStr = dateFormat.format(calendar.getTime());
			}
			timePeriod.put("fromDate", fromDateStr);
			timePeriod.put("toDate", toDateStr);
			timePeriod.put("futureDate", futureDateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timePeriod;
	}

	/**
	 * Maps a condition label to an operator. "Greater Than", "Less Than" and "Between" match in
	 * any case, while the "or Equal To" labels match only with exact case. A "Between" label is
	 * returned as given, so "BETWEEN" stays "BETWEEN". Any other label falls back to lowercase
	 * "between".
	 */
	private String getConditionFromParam(String condition) {
		String origCondition = "between";
		out.info("[ ReportsUtil - getConditionFromParam ] condition = "+condition);
		if (condition.equalsIgnoreCase("Greater Than")) {
			origCondition = ">";
		} else if (condition.equalsIgnoreCase("Less Than")) {
			origCondition = "<";
		} else if (condition.equalsIgnoreCase("Between")) {
			origCondition =  condition;
		}
		else if (condition.equals("Greater Than or Equal To")) {
			origCondition = ">=";
		}
		else if (condition.equals("Less Than or Equal To")) {
			origCondition = "<=";
		}
		return origCondition;
	}
}
