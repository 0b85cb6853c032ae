/*
 * Builds report data for monitored devices: availability figures, performance time series,
 * component and metric layouts, poll instance lists, availability statistics and capacity exports.
 * Performance lookups first resolve a statistics table through ReportServiceDao.
 * CommonServiceHelper then turns a named period or custom dates into criteria holding a table name
 * and start and end times. The DAO returns point maps whose "x" entry holds a millisecond time and
 * whose "y" entry holds a value. getCapacityReportByExportType calls the two performance methods
 * once per capacity metric, and the format methods reshape such point lists into parallel time and
 * value lists for display.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.NmsPollException;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.integration.bean.AvailabilityView;
import com.adventnet.san.integration.bean.DeviceReportView;
import com.adventnet.san.integration.dao.ReportServiceDao;
import com.adventnet.san.integration.dao.ReportServiceDaoImpl;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.StatisticsData;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.me.san.conversion.MetricConversionUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

public class ReportServiceHelperImpl implements ReportServiceHelper {
	
	/**
	 * Each instance creates its own DAO and helper, and every report method works through these
	 * two; the logger is the only shared static state.
	 */
	private ReportServiceDao reportServiceDao = new ReportServiceDaoImpl();
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private static Logger out = Logger.getLogger(ReportServiceHelperImpl.class.getName());
	
	/**
	 * This method is used to get the Availability information for the given moName over the last 24 hours
	 * @param moName
	 * @param period
	 * @return the availability view with up time, down time and up time percentage
	 */
	@Override
	public AvailabilityView getAvailabilityReport(String moName, String period) {
		out.info("ReportServiceHelperImpl.getAvailabilityReport] Mo name :"+moName+" || period :"+period);
		// The helper gets the current calendar and the values 0, 24, 0. Element 0 of the returned
		// array is parsed as the window start and element 1 as its end, both as millisecond longs.
		String timeArr[] = commonServiceHelper.getTimeInMilliSec(Calendar.getInstance(), 0, 24, 0);
		AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(moName, Long.valueOf(timeArr[0]), Long.valueOf(timeArr[1]));
		AvailabilityView availabilityView = new AvailabilityView();
		availabilityView.setDownTime(avObj.getTotalDownTime());
		availabilityView.setUpTime(avObj.getTotalUpTime());
		// The availability percentage is rounded through MetricConversionUtil with 0 as its second
		// argument and stored as a Double, while the up and down totals are copied unchanged.
		Double upTimePercent = Double.valueOf(MetricConversionUtil.roundNumber(Double.valueOf(avObj.getAvailabilityPercentage()),0));
		availabilityView.setUpTimePercent(upTimePercent);
		return availabilityView;
	}
	
	/**
	 * This method is used to get the performance information for the given agent name and performance metric name based on period.  
	 * @param agentName
	 * @param componentName
	 * @param instanceName
	 * @param statsName
	 * @param period
	 * @return the poll data list keyed by agent name
	 */
	@Override
	public Map<String, List<Map<String, Long>>> getPerformanceReportByPeriod(String agentName, String componentName, String instanceName, String statsName, String period) {
		List<Map<String, Long>> pollDataMapList = null;
		Map<String,List<Map<String, Long>>> valueMapList = null;
		out.info("[ReportServiceHelperImpl.getPerformanceReportByPeriod] Agent Name :"+agentName+" :: Stats Name :"+statsName+" || Period :"+period+" || Component :"+componentName+" || Instance Name :"+instanceName);
		String statsDataTableName = reportServiceDao.getStatsDataTableName(agentName, statsName);
		// The query uses the statsTableName value from these criteria rather than the raw table
		// name looked up above.
		Map<String, String> criteriaMap = commonServiceHelper.getReportCriteriaByDate(period, null, null, statsDataTableName);
		// startTime and endTime must be present numeric strings, because Long.valueOf throws
		// NumberFormatException on null or non-numeric text.
		pollDataMapList = reportServiceDao.getPerformanceData(agentName, instanceName, statsName, criteriaMap.get("statsTableName"), Long.valueOf(criteriaMap.get("startTime")), Long.valueOf(criteriaMap.get("endTime")), null);
		valueMapList = new HashMap<String, List<Map<String,Long>>>();
		// The result has a single entry keyed by agent name, which lets the capacity export look
		// the series up by device name.
		valueMapList.put(agentName, pollDataMapList);
		return valueMapList;
	}
	
	/**
	 * This method is used to get the performance information for the given agent name and performance metric name based on start time and end time.  
	 * @param detailsMap device name, instance name, stats name and the custom start/end date and hour
	 * @return the poll data list keyed by device name
	 */
	@Override
	public Map<String, List<Map<String, Long>>> getPerformanceReportByTime(Map<String, String> detailsMap){
		out.info("ReportServiceHelperImpl.getPerformanceReportByTime] Details Map :"+detailsMap);
		List<Map<String, Long>> pollDataMapList = null;
		Map<String,List<Map<String, Long>>> valueMapList = null;
		String statsDataTableName = reportServiceDao.getStatsDataTableName(detailsMap.get("deviceName"), detailsMap.get("statsName"));
		// Custom bounds arrive as separate date and hour strings in detailsMap under startDate,
		// endDate, startHour and endHour.
		Map<String, String> criteriaMap = commonServiceHelper.getReportCriteriaByCustomDate(detailsMap.get("startDate"), detailsMap.get("endDate"), detailsMap.get("startHour"), detailsMap.get("endHour"), statsDataTableName);
		pollDataMapList = reportServiceDao.getPerformanceData(detailsMap.get("deviceName"), detailsMap.get("instanceName"), detailsMap.get("statsName"), criteriaMap.get("statsTableName"), Long.valueOf(criteriaMap.get("startTime")), Long.valueOf(criteriaMap.get("endTime")), null);
		valueMapList = new HashMap<String, List<Map<String,Long>>>();
		valueMapList.put(detailsMap.get("deviceName"), pollDataMapList);
		return valueMapList;
	}
	
	@Override
	public DeviceReportView getComponentsAndMetricsByModel(String modelId) {
		out.info("ReportServiceHelperImpl.getComponentsAndMetricsByModel] Model Id :"+modelId);
		DeviceReportView deviceReportView = new DeviceReportView();
		Model model = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		if(model != null) {
			// LinkedHashMap keeps components in the order their first statistic appears in the
			// metadata, while each inner metric-to-unit map is an unordered HashMap.
			Map<String, Map<String, String>> statisticsLayout = new LinkedHashMap<String, Map<String,String>>();
			Map<String, String> componentDispName = new HashMap<String, String>();
			StatisticsData statisticsData = model.getStatisticsData();
			if(statisticsData != null) {
				List<StatisticsData.Statistics> statisticsList = statisticsData.getStatisticsList();
				for (StatisticsData.Statistics statistics : statisticsList) {
					// Statistics with a null or blank component key are left out of both maps.
					if(statistics.getComponentKey() != null && statistics.getComponentKey().trim().length() > 0) {
						Map<String, String> perfMetricMap = statisticsLayout.get(statistics.getComponentKey());
						if(perfMetricMap != null) {
							// A repeated metric name under the same component replaces the unit
							// stored earlier.
							perfMetricMap.put(statistics.getName(), statistics.getUnits());
						} else {
							perfMetricMap = new HashMap<String, String>();
							perfMetricMap.put(statistics.getName(), statistics.getUnits());
							statisticsLayout.put(statistics.getComponentKey(), perfMetricMap);
							// The display name comes from the first statistic seen for each
							// component key; later statistics with another component name do not
							// change it.
							componentDispName.put(statistics.getComponentKey(), statistics.getComponentName());
						}
					}
				}
			} else {
				out.info("ReportServiceHelperImpl.getComponentsAndMetricsByModel] Statistics Data is not collected for the model :"+modelId);
			}
			deviceReportView.setComponentMetricsMap(statisticsLayout);
			deviceReportView.setComponetDisplayName(componentDispName);
		} else {
			// When the metadata can't be loaded, the view is returned without its maps set.
			out.info("ReportServiceHelperImpl.getComponentsAndMetricsByModel] Not able to load the metadata xml for model :"+modelId);
		}
		return deviceReportView;
	}

	@Override
	public List<String> getInstanceListForAgent(String agentName, String matchKey) {
		out.info("ReportServiceHelperImpl.getInstanceListForAgent] agent name :"+agentName+" || matchKey :"+matchKey);
		PollAPI api =(PollAPI) NmsUtil.getAPI("PollAPI");
		Vector<String> pollNames = null;
		List<String> instanceList = new ArrayList<String>();
		// The set drops instances that several matching polls report. The returned list follows
		// HashSet order, so its order is unspecified.
		Set<String> instanceSet = new HashSet<String>();
		try {
			pollNames = api.getPollsForAgent(agentName);
			if (pollNames != null){
				for(String pollData : pollNames){
					// Matching is a case-insensitive prefix test: matchKey "cpu" selects both "CPU
					// Util" and "cpuLoad".
					if(pollData.toLowerCase().startsWith(matchKey.toLowerCase())){
						PolledData pd = api.getPolledData(pollData);
						// Only multiple polled data carries instances, so a matching single poll
						// adds nothing.
						if(pd.getIsMultiplePolledData()) {
							MultiplePolledData mpd = (MultiplePolledData)pd;
							Vector mulInstances = api.getInstances(mpd);
							for(int j = 0; j < mulInstances.size() ; j++) {
								instanceSet.add((String)mulInstances.get(j));
							}
						}
					}
				}
				
			}
		} catch (RemoteException e) {
			// On any of these three failures the stack trace is printed and the instances gathered
			// before the failure are still returned.
			e.printStackTrace();
		} catch (UserTransactionException e) {
			e.printStackTrace();
		} catch (NmsPollException e) {
			e.printStackTrace();
		}
		instanceList.addAll(instanceSet);
		return instanceList;
	}

	@Override
	public Map<String, List<Map<String, Long>>> getRecentPerformanceData(Map<String, String> detailsMap) {
		out.info("ReportServiceHelperImpl.getPerformanceReportByTime] Details Map :"+detailsMap);
		List<Map<String, Long>> pollDataMapList = null;
		Map<String, List<Map<String, Long>>> pollDataMap = null;
		String statsDataTableName = reportServiceDao.getStatsDataTableName(detailsMap.get("deviceName"), detailsMap.get("statsName"));
		// Only the table name is taken from these criteria. Start and end are passed as 0, and the
		// list is cut to numOfRecords afterwards.
		Map<String, String> criteriaMap = commonServiceHelper.getReportCriteriaByDate(detailsMap.get("period"), null, null, statsDataTableName);
		pollDataMapList = reportServiceDao.getPerformanceData(detailsMap.get("deviceName"), detailsMap.get("instanceName"), detailsMap.get("statsName"), criteriaMap.get("statsTableName"), 0L, 0L, null);
		out.info("ReportServiceHelperImpl.getRecentPerformanceData] Poll Data Map :"+pollDataMapList);
		if(pollDataMapList != null && pollDataMapList.size() > 0) {
			pollDataMap = new HashMap<String, List<Map<String,Long>>>();
			// numOfRecords must be a numeric string, or Integer.valueOf throws
			// NumberFormatException.
			int count = Integer.valueOf(detailsMap.get("numOfRecords"));
			if(pollDataMapList.size() >= count) {
				// With 10 points and numOfRecords 5, the first five are kept; with 3 points and 5
				// requested, all three are kept. subList returns a view backed by the DAO's list.
				pollDataMapList = pollDataMapList.subList(0, count);
			}
			pollDataMap.put(detailsMap.get("deviceName"), pollDataMapList);
		}
		out.info("ReportServiceHelperImpl.getRecentPerformanceData] Poll data Map :"+pollDataMapList);
		// The result is null, not an empty map, when the DAO returns no points.
		return pollDataMap;
	}

	@Override
	public List<Map<String, String>> getAvailabilityStatistics(Map<String, String> criteriaMap){
		out.info("ReportServiceHelperImpl.getAvailabilityStatistics] Criteria Map :"+criteriaMap);
		List<Map<String, String>> availList = null;
		if(criteriaMap != null && criteriaMap.size() > 0){
			String period = criteriaMap.get("period");
			Map<String, String> timeStampMap = null;
			// A missing or blank period, or "custom", falls back to the custom-date criteria, with
			// the hours read from the startTime and endTime keys.
			if(period != null && period.trim().length() > 0 && !period.equalsIgnoreCase("custom")) {
				timeStampMap = commonServiceHelper.getReportCriteriaByDate(period, null, null, null);
			} else {
				timeStampMap = commonServiceHelper.getReportCriteriaByCustomDate(criteriaMap.get("startDate"), criteriaMap.get("endDate"), criteriaMap.get("startTime"), criteriaMap.get("endTime"), null);
			}
			// The caller's map is changed in place: fromTime, toTime, prctval1 and prctval2 are
			// added to it, and the whole map goes to the DAO.
			criteriaMap.put("fromTime", timeStampMap.get("startTime"));
			criteriaMap.put("toTime", timeStampMap.get("endTime"));
			try {
				// percentage range is given as "from-to"
				String percentArr[]= criteriaMap.get("prctval").split("-");
				// Both bounds are parsed before either is stored, so a bad range stores neither.
				// "20-80" gives prctval1 "20.0" and prctval2 "80.0", while "50" fails on the
				// missing second element.
				double percentVal1 = Double.valueOf(percentArr[0]);
				double percentVal2 = Double.valueOf(percentArr[1]);
				criteriaMap.put("prctval1", ""+percentVal1);
				criteriaMap.put("prctval2", ""+percentVal2);
			} 
			catch (NullPointerException e) {
				out.warning("ReportServiceHelperImpl.getAvailabilityStatistics] No value found for prctVal");
			} catch (NumberFormatException e) {
				out.warning("ReportServiceHelperImpl.getAvailabilityStatistics] Number format Exception occured prctVal");
			} catch (ArrayIndexOutOfBoundsException e) {
				out.warning("ReportServiceHelperImpl.getAvailabilityStatistics] Percentage range not found in prctVal");
			} finally {
				// The defaults apply only when both keys are still absent, as after any of the
				// three caught failures, and give the full range 0 to 100.
				if(criteriaMap.get("prctval1") == null && criteriaMap.get("prctval2") == null){
					criteriaMap.put("prctval1", "0");
					criteriaMap.put("prctval2", "100");
				}
			}
			try {
				// Any exception from the DAO is logged, and the method then returns null.
				availList = reportServiceDao.getAllAvailabilityDetails(criteriaMap);
			}
			catch (Exception e) {
				out.warning("ReportServiceHelperImpl.getAvailabilityStatistics] Exception while getting the availability Statistics : Message :"+e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.warning("ReportServiceHelperImpl.getAvailabilityStatistics] Criteria Map is null");
		}
		return availList;
	}

	@Override
	public Map<String, Object> getCapacityReportByExportType(String documentType, Map<String, String> criteriaMap) {
		out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Document Type :"+documentType+" || Criteria Map :"+criteriaMap);
		Map<String, Object> resultModel = null;
		// resultModel stays null only for a null or empty criteria map. Otherwise a model is
		// returned even when no data was found.
		if(criteriaMap != null && criteriaMap.size() > 0) {
			resultModel = new HashMap<String, Object>();
			String period = criteriaMap.get("period");
			String deviceName = criteriaMap.get("name");
			// Capacity is always read from the Raid component with instance "-1".
			String componentName = "Raid";
			String instanceName = "-1";
			String startDate = criteriaMap.get("startDate");
			String startHour = criteriaMap.get("startHour");
			String endDate = criteriaMap.get("endDate");
			String endHour = criteriaMap.get("endHour");
			Map<String, String> detailsMap = new HashMap<String, String>();
			detailsMap.put("deviceName", deviceName);
			detailsMap.put("componentName", componentName);
			detailsMap.put("instanceName", instanceName);
			detailsMap.put("startDate", startDate);
			detailsMap.put("startHour", startHour);
			detailsMap.put("endDate", endDate);
			detailsMap.put("endHour", endHour);
			Map<String,List<Map<String, Long>>> pollDataMap = null;
			// The metrics are processed in this order, and the first one fixes the time axis.
			String statsNameArr[] = {"Config Capacity", "Used Capacity"};
			List<Object> timeList = null;
			for (String perfMetricName : statsNameArr) {
				// A non-custom period takes precedence. Without a period, or with "custom", both
				// custom dates must be non-blank, or no data is fetched.
				if(period != null && !period.equalsIgnoreCase("custom")) {
					pollDataMap = this.getPerformanceReportByPeriod(deviceName, componentName, instanceName, perfMetricName, period);
				} else if(startDate != null && startDate.trim().length() > 0 && endDate != null && endDate.trim().length() > 0) {
					detailsMap.put("statsName", perfMetricName);
					pollDataMap = this.getPerformanceReportByTime(detailsMap);
				}
				if(pollDataMap != null) {
					out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Poll data Map :"+pollDataMap);
					out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Performance Metrics Name :"+perfMetricName);
					List<Object> valueList = new ArrayList<Object>();
					List<Map<String, Long>> pollMapList = pollDataMap.get(deviceName);
					if(timeList == null) {
						out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Time List is not null : "+pollMapList);
						timeList = new ArrayList<Object>();
						// If the first metric has no points, the time axis stays empty and later
						// metrics add no values.
						if(pollMapList != null && pollMapList.size() > 0){
							for (Map<String, Long> pollMap : pollMapList) {
								timeList.add(pollMap.get("x"));
								valueList.add(pollMap.get("y"));
							}
						}
						out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Time List :"+timeList);
						resultModel.put("timeList", timeList);
					} else {
						// align the values of later metrics to the time list of the first one, "-" where no value exists
						timeLoop : for (Object timeObj : timeList) {
							String time = timeObj.toString();
							// When a later metric has no points, nothing is appended, so its value
							// list is empty rather than filled with dashes.
							if(pollMapList != null && pollMapList.size() > 0){
								for (Map<String, Long> pollMap : pollMapList) {
									// Times are compared as raw millisecond strings, and the first
									// point with a matching x is used. For times [t1, t2, t3] and
									// points at t1 and t3, the values are [y1, "-", y3].
									if(pollMap.get("x").toString().equalsIgnoreCase(time)) {
										valueList.add(pollMap.get("y"));
										continue timeLoop;
									}
								}
								valueList.add("-");
							}
						}
					}
					out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Value List :"+valueList);
					// under the name that the Excel export reads: the last metric, Used Capacity, against the times
					resultModel.put("valueList", valueList);
				}
			}
		}
		if(resultModel == null) {
			return resultModel;
		}
		// Dates are formatted only here, after alignment, because alignment needs the unformatted
		// millisecond strings.
		List<Object> timeList = (List<Object>) resultModel.get("timeList");
		List<Object> formattedTimeList = new ArrayList<Object>();
		if(timeList != null) {
			for (Object timeObj : timeList) {
				String timeInMillsecondStr = timeObj.toString();
				formattedTimeList.add(commonServiceHelper.formateDate(timeInMillsecondStr));
			}
		}
		resultModel.put("timeList", formattedTimeList);
		out.info("ReportServiceHelperImpl.getCapacityReportByExportType] Result Model :"+resultModel);
		return resultModel;
	}

	@Override
	public Map<String, Object> formatPerformanceReport(List<Map<String, Long>> performanceList) {
		Map<String, Object> formattedPerfList = null;
		if(performanceList != null && performanceList.size() > 0) {
			formattedPerfList = new HashMap<String, Object>();
			List<Object> timeList = new ArrayList<Object>();
			List<Object> valueList = new ArrayList<Object>();
			for (Map<String, Long> perfMap : performanceList) {
				// A point without x gets "-" as its time, and y is added as-is even when null.
				// This keeps both lists the same length with matching indexes.
				if(perfMap.get("x") != null) {
					timeList.add(commonServiceHelper.formateDate(perfMap.get("x").toString()));
				} else {
					timeList.add("-");
				}
				valueList.add(perfMap.get("y"));
			}
			formattedPerfList.put("timeList", timeList);
			formattedPerfList.put("valueList", valueList);
		} else {
			// Null or empty input returns null rather than an empty model.
			out.info("ReportServiceHelperImpl.formatPerformanceReport] Performance List is null");
		}
		return formattedPerfList;
	}

	@Override
	public List<Map<String, Object>> formatGrowthTrendReport(List<Map<String, String>> growthTrendReport) {
		List<Map<String, Object>> growthTrendModel = null;
		if(growthTrendReport != null && growthTrendReport.size() > 0) {
			growthTrendModel = new ArrayList<Map<String,Object>>();
			for (Map<String, String> growthTrendMap : growthTrendReport) {
				// Rows with a missing or blank moName are dropped. If every row is dropped the
				// result is an empty list, while null or empty input returns null.
				if(growthTrendMap.get("moName") != null && growthTrendMap.get("moName").trim().length() > 0) {
					Map<String, Object> gtCopiedMap = new HashMap<String, Object>();
					for (Map.Entry<String, String> gtMapEntry : growthTrendMap.entrySet()) {
						// The key is matched ignoring case. A negative or unparseable rate becomes
						// "0.0", so "-1.5" gives "0.0" and "2.3" is kept as given.
						if(gtMapEntry.getKey().equalsIgnoreCase("utilizationRatePerDay")) {
							try {
								float utilizationGrowthPerDay = Float.valueOf(gtMapEntry.getValue());
								if(utilizationGrowthPerDay < 0) {
									gtCopiedMap.put(gtMapEntry.getKey(), "0.0");
								} else {
									gtCopiedMap.put(gtMapEntry.getKey(), gtMapEntry.getValue());
								}
							} catch(NumberFormatException e) {
								out.warning("ReportServiceHelperImpl.formatGrowthTrendReport] Exception while fetching the utilizationRatePerday will be defaulted to zero");
								gtCopiedMap.put(gtMapEntry.getKey(), "0.0");
							}
						} else {
							// Every other entry is copied with its string value unchanged.
							gtCopiedMap.put(gtMapEntry.getKey(), gtMapEntry.getValue());
						}
					}
					growthTrendModel.add(gtCopiedMap);
				}
			}
		}
		return growthTrendModel;
	}
}
