/*
 * Builds a capacity forecast report. The request criteria become an epoch-millisecond time window
 * through CommonServiceHelper. PredictReportsAPI is then asked for predictions at fixed
 * utilization percentages, and each returned JSON object is flattened into a map of strings. The
 * result map always holds a "messageMap" with a SUCCESS or FAILURE status and a "model" list. Once
 * the API call and parsing succeed, the first entry of that list is the formatted time window and
 * the rest are one map per returned object. Exceptions in the main method are caught and reported
 * in messageMap instead of being thrown.
 */
package com.adventnet.san.integration.helper.report;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.me.san.api.reports.PredictReportsAPI;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForecastReportHelperImpl implements ForecastReportHelper {
	
	private static Logger out = Logger.getLogger(ForecastReportHelperImpl.class.getName());
	
	/**
	 * Each instance creates its own helper, which turns the period or custom-date criteria into
	 * startTime and endTime strings.
	 */
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

	/**
	 * Reads reportType, period, startHour, endHour, startDate and endDate from criteriaMap. A null
	 * criteriaMap only fails at the first get inside the try, so it comes back as FAILURE rather
	 * than an exception.
	 */
	@Override
	public Map<String, Object> getForecastReportByType(Map<String, String> criteriaMap) {
		out.info("ForecastReportHelperImpl.getForecastReportByType] Criteria Map :" + criteriaMap);
		Map<String, Object> dataMap = new HashMap<>();
		Map<String, String> messageMap = new HashMap<>();
		List<Map<String, String>> modelList = new ArrayList<>();
		try {
			String reportType = criteriaMap.get("reportType");
			String period = criteriaMap.get("period");
			String startHour = criteriaMap.get("startHour");
			String endHour = criteriaMap.get("endHour");
			String startDate = criteriaMap.get("startDate");
			String endDate = criteriaMap.get("endDate");
			// The forecast always queries with a BETWEEN condition over the window, and no
			// criteria key changes it.
			String condition = "BETWEEN";
			long fromTime = 0L;
			long toTime = 0L;
			Map<String, String> dateCritireaMap = null;
			// A non-blank period takes precedence. The custom-date branch runs only when period is
			// null, so a blank period such as "  " resolves no window and both times stay 0.
			if (period != null && period.trim().length() > 0) {
				dateCritireaMap = commonServiceHelper.getReportCriteriaByDate(period, null, null, null);
			}
			// All four custom-date keys must be present; if any is missing while period is null,
			// dateCritireaMap stays null.
			if (period == null && startHour != null && endHour != null && startDate != null && endDate != null) {
				out.info("AlarmServiceHelperImpl.generateCritireaMap] Start time and end time will be calculated by custom date");
				dateCritireaMap = commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate, startHour,
						endHour, "Alarms");
			}
			// A startTime or endTime that is not numeric makes Long.valueOf throw
			// NumberFormatException, which ends the report as FAILURE.
			if (dateCritireaMap != null) {
				fromTime = Long.valueOf(dateCritireaMap.get("startTime"));
				toTime = Long.valueOf(dateCritireaMap.get("endTime"));
			}
			List<String> percentageList = new ArrayList<String>();
			// Predictions are requested at these six thresholds, but getModelFromJsonArray reads
			// back only the 80, 90 and 100 entries.
			percentageList= Arrays.asList("50","60","70","80","90","100");
			out.info("[ PredictReportAction - parseParamAndConstructReport ] Required Percentage List = " + percentageList);
			// When no window was resolved, fromTime and toTime reach the API as 0.
			JSONArray list = PredictReportsAPI.getPredictList(percentageList, reportType, -1, -1, fromTime, toTime, condition,
					"-1", "-1", false);
			out.info("ForecastReportHelperImpl.getForecastReportByType] Fetched List :"+list);
			List<Map<String, String>> growthTrendModel = getModelFromJsonArray(list);
			// The window map is added before the per-object rows, so consumers find it at index 0
			// of the model list.
			modelList.add(getForecastTimePeriod(fromTime, toTime));
			if (growthTrendModel != null && growthTrendModel.size() > 0) {
				for (Map<String, String> modelMap : growthTrendModel) {
					modelList.add(modelMap);
				}
			}
			out.info("ForecastReportHelperImpl.getForecastReportByType] Fetched list ;" + list);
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
	 * Flattens each element into a map holding the predicted dates for 80, 90 and 100 percent, the
	 * last utilization value and the object name. An element missing a required key throws
	 * JSONException and is skipped, so the list can be shorter than the array. An element that is
	 * not a JSONObject raises ClassCastException, which this method does not catch, so it fails
	 * the whole report.
	 */
	private List<Map<String, String>> getModelFromJsonArray(JSONArray jsonArray) {
		List<Map<String, String>> growthTrendList = new ArrayList<>();
		if (jsonArray != null && jsonArray.length() > 0) {
			out.info("ForecastReportHelperImpl.getModelFromJsonArray] Number of objects found :" + jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					JSONArray utilizationPointsArr
					= (JSONArray) jsonObject.get(
							"TREND_UTILIZATION_POINTS");
					JSONObject trendReport
					= (JSONObject) jsonObject.get(
							"TREND_UTILIZATION_FORECAST_PERCENTAGE_MAP");
					// getString throws JSONException when a percentage key is absent.
					// getPredictedDate turns a blank or "0" value into "Full".
					String eightyPercent = getPredictedDate(trendReport.getString("80"));
					String ninetyPercent = getPredictedDate(trendReport.getString("90"));
					String hundredPercent = getPredictedDate(trendReport.getString("100"));
					String moName = jsonObject.getString("MO_NAME");
					BigInteger lastPollValue = null;
					// Only the last element of the utilization series is read; a null or empty
					// series leaves lastPollValue null.
					if (utilizationPointsArr != null
							&& utilizationPointsArr.length() > 0) {
						JSONObject lastPolledObj
						= (JSONObject) utilizationPointsArr.getJSONObject(
								utilizationPointsArr.length () - 1);
						// VALUE must be stored as a BigInteger for this cast to succeed.
						lastPollValue = (BigInteger) lastPolledObj.get("VALUE");
					}
					// BigInteger.compareTo returns only -1, 0 or 1, so this condition means
					// lastPollValue < 0.
					if (lastPollValue != null && ( 
							lastPollValue.compareTo(BigInteger.ZERO) == -1 ))
					{
						// A negative last value replaces only the 100 percent date; the 80 and 90
						// percent dates keep their predicted values.
						hundredPercent = "Error";
					}
					Map<String, String> growthRateMap = new HashMap<>();
					growthRateMap.put("eightyPercent", eightyPercent);
					growthRateMap.put("ninetyPercent", ninetyPercent);
					growthRateMap.put("hundredPercent", hundredPercent);
					// Concatenation turns a null lastPollValue into the text "null" rather than a
					// null map value.
					growthRateMap.put("capacityUtilization", lastPollValue + "");
					growthRateMap.put("moName", moName);
					growthTrendList.add(growthRateMap);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} else {
			out.warning("ForecastReportHelperImpl.getModelFromJsonArray]" + "No Data Found ");
		}
		return growthTrendList;
	}


	/**
	 * Returns the named property as a string. It returns "-1" when the name is null or blank or
	 * the object lacks the property, and logs the miss instead of throwing.
	 */
	private String getStringValueFromJsonObject(JSONObject jsonObject, String propertyName) {
		String propertyValue = "-1";
		if (propertyName != null && propertyName.trim().length() > 0) {
			try {
				propertyValue = jsonObject.getString(propertyName);
			} catch (JSONException e) {
				out.info("ForecastReportHelperImpl.getStringValueFromJsonObject] No property found for :" + propertyName
						+ " IN :" + jsonObject);
			}
		}
		return propertyValue;
	}

	/**
	 * Formats each end of the window as abbreviated month, unpadded day and four-digit year, in
	 * the default locale and time zone. An end given as 0 is stored as null rather than formatted.
	 */
	private Map<String, String> getForecastTimePeriod(long fromDate, long toDate) {
		out.info("ForecastReportHelperImpl.getForecastTimePeriod] From Date :" + fromDate + " || To Date :" + toDate);
		Map<String, String> timePeriod = new HashMap<>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d yyyy");
		try {
			String fromDateStr = null;
			String toDateStr = null;
			// Zero is how getForecastReportByType marks an unresolved window, so an instant
			// exactly at the epoch would also come out as null.
			if (fromDate != 0L) {
				fromDateStr = dateFormat.format(new Date(fromDate));
			}
			if (toDate != 0L) {
				toDateStr = dateFormat.format(new Date(toDate));
			}
			timePeriod.put("fromDate", fromDateStr);
			timePeriod.put("toDate", toDateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timePeriod;
	}

	/**
	 * Normalizes a predicted-date string: null, blank or exactly "0" becomes "Full", and anything
	 * else is returned trimmed. The "0" check runs before trimming, so " 0 " passes it and comes
	 * back as "0".
	 */
	private String getPredictedDate(String percentDate) {
		out.info("ForecastReportHelperImpl.getPredictedDate] Percent Date :" + percentDate);
		String predictedDate = "Full";
		if (percentDate != null && percentDate.trim().length() > 0 && !percentDate.equalsIgnoreCase("0")) {
			predictedDate = percentDate.trim();
		}
		return predictedDate;
	}
	
}
