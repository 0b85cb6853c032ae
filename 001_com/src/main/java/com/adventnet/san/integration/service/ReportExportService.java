/*
 * Exposes JSONP GET endpoints under export/report that each turn query parameters into a report
 * data model, have the document helper render it in the requested documentType, and return the
 * outcome as a JSONP response. Each endpoint follows one shape: it collects criteria into maps,
 * may build or replace the model through a report helper (the non-summary endpoints do so when
 * documentType is excel), adds language and reportName, calls generateDocument, and then marks the
 * result FAILURE if an exception was thrown or the rendered map has no model entry. The helper
 * fields are created with the instance and are the only collaborators. withoutApiKey is applied to
 * models before most of them are logged.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.bean.ReportModel;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.ReportServiceHelper;
import com.adventnet.san.integration.helper.ReportServiceHelperImpl;
import com.adventnet.san.integration.helper.export.DocumentHelper;
import com.adventnet.san.integration.helper.export.DocumentHelperImpl;
import com.adventnet.san.integration.helper.report.ForecastReportHelper;
import com.adventnet.san.integration.helper.report.ForecastReportHelperImpl;
import com.adventnet.san.integration.helper.report.GrowthTrendReportHelper;
import com.adventnet.san.integration.helper.report.GrowthTrendReportHelperImpl;
import com.adventnet.san.integration.helper.report.SummaryReportHelper;
import com.adventnet.san.integration.helper.report.SummaryReportHelperImpl;
import com.adventnet.san.integration.helper.report.TopNReportHelper;
import com.adventnet.san.integration.helper.report.TopNReportHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("export/report")
public class ReportExportService {

	/**
	 * Shared by all endpoints for info traces of parameters and of models.
	 */
	private static Logger out = Logger.getLogger(ReportExportService.class
			.getName());

	/**
	 * Renders every model via generateDocument and also formats the availability criteria, the
	 * availability rows and the top N rows.
	 */
	private DocumentHelper documentHelper = new DocumentHelperImpl();

	/**
	 * Turns each endpoint's result map into the JSON string that is returned.
	 */
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

	private SummaryReportHelper summaryReportHelper = new SummaryReportHelperImpl();

	/**
	 * Fetches the capacity, availability and performance data and formats the performance, growth
	 * trend and forecast rows.
	 */
	private ReportServiceHelper reportHelper = new ReportServiceHelperImpl();

	private TopNReportHelper topNReportHelper = new TopNReportHelperImpl();

	private GrowthTrendReportHelper growthTrendHelper = new GrowthTrendReportHelperImpl();

	/**
	 * Supplies the forecast rows, which are then formatted with reportHelper's growth trend
	 * formatter.
	 */
	private ForecastReportHelper forecastReprot = new ForecastReportHelperImpl();

	// Copy of the model for logging, without the API key
	private static Map<String, Object> withoutApiKey(Map<String, Object> model) {
		// A null model is passed through, so string concatenation writes "null" to the log and
		// does not fail.
		if (model == null) {
			return null;
		}
		// Only the copy loses the key, so the model later handed to generateDocument still carries
		// apiKey.
		Map<String, Object> copy = new HashMap<String, Object>(model);
		copy.remove("apiKey");
		return copy;
	}

	/**
	 * Summary endpoint: fetches the switch, RAID, tape library, host and HBA summary lists from
	 * the summary helper and renders them together in one document. It takes no device filter and
	 * no apiKey.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/summary")
	public JSONWithPadding generateSummaryReport(
			@QueryParam("documentType") String documentType,
			@QueryParam("language") String language,
			@QueryParam("jsoncallback") String callBack) {
		// Created before the try so the catch has a map to write failure fields into. It is
		// replaced only once generateDocument returns.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			List<Map<String, Object>> switchSummary = this.summaryReportHelper
					.getSwitchSummary();
			List<Map<String, Object>> raidSummary = this.summaryReportHelper
					.getRaidSummary();
			List<Map<String, Object>> librarySummary = this.summaryReportHelper
					.getTapeLibrarySummaryList();
			List<Map<String, Object>> hostSummary = this.summaryReportHelper
					.getHostSummaryList();
			List<Map<String, Object>> hbaSummary = this.summaryReportHelper
					.getHbaSummaryList();
			dataModel.put("SWITCH_LIST", switchSummary);
			dataModel.put("LIBRARY_LIST", librarySummary);
			dataModel.put("RAID_LIST", raidSummary);
			dataModel.put("HOST_LIST", hostSummary);
			dataModel.put("HBA_LIST", hbaSummary);
			dataModel.put("reportName", "SummaryReports");
			dataModel.put("language", language);
			// documentType is passed on unchecked here, whereas the other endpoints compare it to
			// excel first.
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			// The stack trace goes to standard error, not to the logger.
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		// Covers both a rendered map without a model and the exception path, whose map never gets
		// one. In both cases the status ends as FAILURE with the plain ERR-020 description.
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		// The first argument is null on every endpoint here. The whole result map, status and
		// descriptions included, becomes the JSON body.
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		// callBack comes from the jsoncallback parameter, so the client receives the JSON wrapped
		// in its named function.
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Capacity endpoint. For excel it fetches capacity data through a criteria map. For other
	 * document types the model carries only apiKey, the criteria and the label fields for
	 * rendering.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/capacity")
	public JSONWithPadding generateCapacityReport(
			@QueryParam("deviceName") String deviceName,
			@QueryParam("dateRange") String dateRange,
			@QueryParam("fromTime") String fromTime,
			@QueryParam("toTime") String toTime,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("documentType") String documentType,
			@QueryParam("language") String language,
			@QueryParam("apiKey") String apiKey,
			@QueryParam("jsoncallback") String callBack) {
		out.info("ReportExportService.generateCapacityReport] Device Name :"
				+ deviceName + " || From Time :" + fromTime + " || To Time :"
				+ toTime);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			// apiKey goes into the model and so reaches generateDocument. The log line below
			// strips it with withoutApiKey.
			dataModel.put("apiKey", apiKey);
			// This criteria map uses the fromTime/toTime and dateRange parameters, while the excel
			// fetch uses the separate startDate, startHour, endDate and endHour parameters.
			Map<String, Object> capacityCriteria = new HashMap<String, Object>();
			capacityCriteria.put("NAME", deviceName);
			capacityCriteria.put("FROM", fromTime);
			capacityCriteria.put("TO", toTime);
			capacityCriteria.put("DATE_RANGE", dateRange);
			out.info("ReportExportService.generateCapacityReport] Data Model :"
					+ withoutApiKey(dataModel));
			// A null documentType throws NullPointerException here. It is caught below and
			// reported as FAILURE.
			if (documentType.equalsIgnoreCase("excel")) {
				out.info("ReportExportService.generateCapacityReport] Generating the Excel Report");
				Map<String, String> criteriaMap = new HashMap<String, String>();
				criteriaMap.put("name", deviceName);
				criteriaMap.put("period", dateRange);
				criteriaMap.put("startDate", startDate);
				criteriaMap.put("startHour", startHour);
				criteriaMap.put("endHour", endHour);
				criteriaMap.put("endDate", endDate);
				// The helper's map replaces dataModel, so the apiKey put earlier is not in the
				// excel model. The keys added next go into whatever map the helper returned.
				dataModel = this.reportHelper.getCapacityReportByExportType(
						documentType, criteriaMap);
			}
			// These entries are added after the excel branch so that they land in the final model
			// on either path.
			dataModel.put("language", language);
			dataModel.put("reportName", "CapacityReports");
			dataModel.put("NAME", deviceName);
			dataModel.put("FROM", fromTime);
			dataModel.put("TO", toTime);
			dataModel.put("PERIOD", dateRange);
			dataModel.put("CAPACITY_REPORT_CRITERIA", capacityCriteria);
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Availability endpoint. Unlike the others, it always fetches statistics and then formats both
	 * the criteria and the rows through the document helper.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/availability/{deviceType}")
	public JSONWithPadding generateAvailabilityReport(
			@PathParam("deviceType") String deviceType,
			@QueryParam("availtype") String availtype,
			@QueryParam("criteria") String criteria,
			@QueryParam("showCriteria") String showCriteria,
			@QueryParam("showDeviceCount") String showDeviceCount,
			@QueryParam("period") String period,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("percentVal") String availPercent,
			@QueryParam("documentType") String documentType,
			@QueryParam("jsoncallback") String callBack) {
		out.info("OpStorSANReportService.getAvailabilityReport]] Device Type:"
				+ deviceType);
		List<Map<String, String>> availStats = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			Map<String, String> criteriaMap = new HashMap<String, String>();
			criteriaMap.put("deviceType", deviceType);
			criteriaMap.put("limit", showDeviceCount);
			criteriaMap.put("period", period);
			criteriaMap.put("startDate", startDate);
			criteriaMap.put("startHour", startHour);
			criteriaMap.put("endDate", endDate);
			criteriaMap.put("endHour", endHour);
			criteriaMap.put("reportType", showCriteria);
			criteriaMap.put("criteriaVal", criteria);
			criteriaMap.put("availType", availtype);
			criteriaMap.put("prctval", availPercent);
			// The statistics are fetched before startPeriod and endPeriod are added, so the helper
			// sees only the raw date and hour fields.
			availStats = this.reportHelper.getAvailabilityStatistics(criteriaMap);
			// For example, startDate "D" with startHour "10" gives startPeriod "D 10". If either
			// part is null, the key is left out.
			if ((startDate != null) && (startHour != null)) {
				criteriaMap.put("startPeriod", startDate + " " + startHour);
			}
			if ((endDate != null) && (endHour != null)) {
				criteriaMap.put("endPeriod", endDate + " " + endHour);
			}
			Map<String, Object> availabilityReportCriteriaMap = this.documentHelper
					.formatReportDataMap(criteriaMap);
			dataModel.put("AVAILABILITY_REPORT_CRITERIA",
					availabilityReportCriteriaMap);
			// Formatted before the excel check so that the rows are ready for either model.
			List<Map<String, Object>> availabilityMapList = this.documentHelper
					.formatReportDataMapList(availStats);
			// For excel, the model becomes the formatted criteria map itself, so the criteria sit
			// at the top level and the AVAILABILITY_REPORT_CRITERIA entry is not carried over. A
			// null documentType throws here and ends as FAILURE.
			if (documentType.equalsIgnoreCase("excel")) {
				dataModel = this.documentHelper
						.formatReportDataMap(criteriaMap);
			}
			dataModel.put("reportName", "AvailabilityReports");
			// Added after the excel swap so that both paths carry the rows.
			dataModel.put("AVAILABILITY_LIST", availabilityMapList);
			// This model never receives apiKey, so it is logged as is.
			out.info("ReportExportService.generateCapacityReport] Data Model :"
					+ dataModel);
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Performance endpoint. For excel it takes data from one of three sources, by named period, by
	 * custom start and end time, or the single most recent record for today, and the number of
	 * rows found for the device sets the status.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/performance")
	public JSONWithPadding generatePerformanceReport(
			@QueryParam("deviceName") String deviceName,
			@QueryParam("statsName") String statsName,
			@QueryParam("componentName") String componentName,
			@QueryParam("instanceName") String instanceName,
			@QueryParam("metricName") String metricName,
			@QueryParam("dateRange") String dateRange,
			@QueryParam("fromTime") String fromTime,
			@QueryParam("toTime") String toTime,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("documentType") String documentType,
			@QueryParam("language") String language,
			@QueryParam("apiKey") String apiKey,
			@QueryParam("jsoncallback") String callBack) {
		out.info("ReportExportService.generatePerformanceReport] Device Name :"
				+ deviceName + " || From Time :" + fromTime + " || To Time :"
				+ toTime);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			dataModel.put("apiKey", apiKey);
			Map<String, Object> performanceCriteria = new HashMap<String, Object>();
			performanceCriteria.put("NAME", deviceName);
			performanceCriteria.put("FROM", fromTime);
			performanceCriteria.put("TO", toTime);
			performanceCriteria.put("COMPONENT", componentName);
			performanceCriteria.put("INSTANCE", instanceName);
			performanceCriteria.put("METRIC", metricName);
			performanceCriteria.put("DATE_RANGE", dateRange);
			dataModel.put("PERFORMANCE_REPORT_CRITERIA", performanceCriteria);
			if (documentType.equalsIgnoreCase("excel")) {
				// In excel mode the model becomes the performanceCriteria map itself, which drops
				// apiKey and the nested PERFORMANCE_REPORT_CRITERIA entry. The formatted
				// performance entries are merged into this map below.
				dataModel = performanceCriteria;
				Map<String, String> detailsMap = new HashMap<String, String>();
				detailsMap.put("deviceName", deviceName);
				detailsMap.put("componentName", componentName);
				detailsMap.put("statsName", statsName);
				detailsMap.put("instanceName", instanceName);
				detailsMap.put("startDate", startDate);
				detailsMap.put("startHour", startHour);
				detailsMap.put("endDate", endDate);
				detailsMap.put("endHour", endHour);
				String period = dateRange;
				int recordCount = 0;
				Map<String, List<Map<String, Long>>> pollDataMap = null;
				// The fetch block is entered when period or startDate is non-blank. Otherwise
				// control falls to the recent-data branch.
				if (((null != period) && (period != null) && (period.trim()
						.length() != 0))
						|| ((null != startDate) && (startDate.trim().length() != 0))) {
					Map<String, Map<String, List<Map<String, Long>>>> reportsMap = new HashMap<String, Map<String, List<Map<String, Long>>>>();
					// Any period other than custom, compared case-insensitively, fetches by
					// period, even when startDate is also given.
					if ((null != period)
							&& (!period.equalsIgnoreCase("custom"))) {
						pollDataMap = this.reportHelper
								.getPerformanceReportByPeriod(deviceName,
										componentName, instanceName,
										statsName, period);
					} else if ((null != startDate)
							&& (startDate.trim().length() > 0)
							&& (null != endDate)
							&& (endDate.trim().length() > 0)) {
						// This branch needs period to be null or custom and both startDate and
						// endDate to be non-blank. For example, period "custom" with a blank
						// endDate runs neither fetch, so pollDataMap stays null, recordCount stays
						// 0 and the result is ERR-019.
						detailsMap.put("statsName", statsName);
						pollDataMap = this.reportHelper
								.getPerformanceReportByTime(detailsMap);
					}
					reportsMap.put(statsName, pollDataMap);
					// Only rows keyed under deviceName are counted. Data stored under any other
					// key does not count.
					if ((null != pollDataMap) && (pollDataMap.get(deviceName) != null)) {
						recordCount += pollDataMap.get(deviceName).size();
					}
					// When nothing was found, a null list is handed to formatPerformanceReport.
					List<Map<String, Long>> perfList = (null != pollDataMap) ? pollDataMap
							.get(deviceName) : null;
					Map<String, Object> perfModel = this.reportHelper
							.formatPerformanceReport(perfList);
					out.info("ReportExportService.generatePerformanceReport] perfModel :"
							+ perfModel);
					// A formatted key that has the same name as a criteria key replaces the
					// criteria value in the model.
					if ((null != perfModel) && (perfModel.size() > 0)) {
						for (Map.Entry<String, Object> perfMapEntry : perfModel
								.entrySet()) {
							dataModel.put(perfMapEntry.getKey(),
									perfMapEntry.getValue());
						}
					}
				} else {
					// With no period and no start date, the request asks for one record from
					// Today.
					detailsMap.put("period", "Today");
					detailsMap.put("numOfRecords", "1");
					pollDataMap = this.reportHelper.getRecentPerformanceData(detailsMap);
					// This model entry sits in the map that generateDocument's result replaces.
					// Only a FAILURE status from it is carried over later.
					dataMap.put("model", pollDataMap);
					if ((null != pollDataMap) && (pollDataMap.get(deviceName) != null)) {
						recordCount = pollDataMap.get(deviceName).size();
					}
				}
				out.info("OpStorSANReportService.getPerformanceReportByName] Record Count :"
						+ recordCount);
				// For example, 12 rows for the device give SUCCESS-007, while zero rows or a
				// missing device entry give FAILURE with ERR-019.
				if (recordCount != 0) {
					dataMap.put("status", "SUCCESS");
					dataMap.put("successDescription",
							"SUCCESS-007 - Report Information retrieved successfully");
				} else {
					out.warning("OpStorSANReportService.getPerformanceReportByName] NO Data found for the given criteria:"
							+ detailsMap);
					dataMap.put("status", "FAILURE");
					dataMap.put("errorDescription", "ERR-019 - No Data Found");
				}
			}
			dataModel.put("language", language);
			dataModel.put("reportName", "PerformanceStatisticsReports");
			out.info("ReportExportService.generateCapacityReport] Data Model :"
					+ withoutApiKey(dataModel));
			// Keeps the map from before rendering so that a FAILURE set by the excel branch
			// survives the replacement. A SUCCESS status is not copied.
			Map<String, Object> excelStatus = dataMap;
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
			// For non-excel types the earlier map is still empty, so nothing is copied.
			if ("FAILURE".equals(excelStatus.get("status"))) {
				dataMap.put("status", "FAILURE");
				dataMap.put("errorDescription",
						excelStatus.get("errorDescription"));
			}
		} catch (Exception e) {
			// If the exception comes before rendering, this writes into the map the excel branch
			// filled, so its status and description are overwritten.
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Top N endpoint. For excel, the model is the helper's result with a criteria header and
	 * formatted TOPN_DATA rows. Otherwise it is apiKey plus the nested criteria.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/topn")
	public JSONWithPadding generateTopNReport(
			@QueryParam("reportType") String reportType,
			@QueryParam("dateRange") String dateRange,
			@QueryParam("fromTime") String fromTime,
			@QueryParam("toTime") String toTime,
			@QueryParam("documentType") String documentType,
			@QueryParam("criteria") String criteria,
			@QueryParam("language") String language,
			@QueryParam("apiKey") String apiKey,
			@QueryParam("count") String count,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("jsoncallback") String callBack) {
		out.info("ReportExportService.generateTopNReport] Report Type :"
				+ reportType + " || Date Range :" + dateRange);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			dataModel.put("apiKey", apiKey);
			Map<String, Object> topNCriteria = new HashMap<String, Object>();
			topNCriteria.put("REPORT_TYPE", reportType);
			topNCriteria.put("CRITERIA", criteria);
			topNCriteria.put("FROM", fromTime);
			topNCriteria.put("TO", toTime);
			topNCriteria.put("DATE_RANGE", dateRange);
			dataModel.put("TOP_N_REPORT_CRITERIA", topNCriteria);
			if (documentType.equalsIgnoreCase("excel")) {
				Map<String, String> criteriaMap = new HashMap<String, String>();
				criteriaMap.put("reportType", reportType);
				criteriaMap.put("count", count);
				criteriaMap.put("period", dateRange);
				criteriaMap.put("startHour", startHour);
				criteriaMap.put("startDate", startDate);
				criteriaMap.put("endHour", endHour);
				criteriaMap.put("endDate", endDate);
				// The helper's map replaces the model, dropping apiKey and TOP_N_REPORT_CRITERIA.
				dataModel = this.topNReportHelper.getTopNReport(criteriaMap);
				// With both times set, report type "R" gives "R FROM :a TO :b". Otherwise the
				// header is "R Period :" followed by dateRange, which reads "null" when dateRange
				// is absent.
				if ((fromTime != null) && (toTime != null)) {
					dataModel.put("CRITERIA", reportType + " FROM :" + fromTime
							+ " TO :" + toTime);
				} else {
					dataModel.put("CRITERIA", reportType + " Period :"
							+ dateRange);
				}
				dataModel.put("FROM", fromTime);
				dataModel.put("TO", toTime);
				dataModel.put("DATE_RANGE", dateRange);
				// The instanceof test also rejects null. A model of any other type leaves
				// TOPN_DATA absent.
				if ((dataModel.get("model") != null)
						&& ((dataModel.get("model") instanceof ReportModel))) {
					ReportModel model = (ReportModel) dataModel.get("model");
					out.info("ReportExportService.generateTopNReport] Top N Report Data Model :"
							+ model.getTopNDataModel());
					List<Map<String, Object>> topNModel = this.documentHelper
							.formatReportDataMapList(model.getTopNDataModel());
					dataModel.put("TOPN_DATA", topNModel);
				}
				out.info("ReportExportService.generateTopNReport] Data Model :"
						+ withoutApiKey(dataModel));
			}
			// Added after the excel branch so that both paths carry the language and report name.
			dataModel.put("language", language);
			dataModel.put("reportName", "TopNReports");
			out.info("ReportExportService.generateTopNReport] Data Model :"
					+ withoutApiKey(dataModel));
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Growth trend endpoint. For excel it adds formatted rows and a view header to the existing
	 * model, so apiKey and the nested criteria stay in the model, unlike in Top N and forecast.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/growth_trend")
	public JSONWithPadding generateGrowthTrendReport(
			@QueryParam("reportType") String reportType,
			@QueryParam("sortOrder") String sortOrder,
			@QueryParam("criteria") String criteria,
			@QueryParam("criteriaCount") String criteriaCount,
			@QueryParam("limit") String limit,
			@QueryParam("period") String period,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("noOfDaysToForeCast") String noOfDaysToForeCast,
			@QueryParam("documentType") String documentType,
			@QueryParam("language") String language,
			@QueryParam("apiKey") String apiKey,
			@QueryParam("jsoncallback") String callBack) {
		out.info("ReportExportService.generateGrowthTrendReport] Report Type :"
				+ reportType + " || period :" + period);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			dataModel.put("apiKey", apiKey);
			Map<String, Object> topNCriteria = new HashMap<String, Object>();
			topNCriteria.put("REPORT_TYPE", reportType);
			topNCriteria.put("PROJECTED_DAYS", noOfDaysToForeCast);
			topNCriteria.put("SHOW_DEVICES", limit);
			topNCriteria.put("CRITERIA", criteria);
			// Concatenation turns missing parts into text: a null startDate with startHour "5"
			// gives "null:5".
			topNCriteria.put("FROM", startDate + ":" + startHour);
			topNCriteria.put("TO", endDate + ":" + endHour);
			topNCriteria.put("DATE_RANGE", period);
			dataModel.put("GROWTH_TREND_REPORT_CRITERIA", topNCriteria);
			// A null documentType is guarded here, but it still reaches generateDocument as null.
			if ((documentType != null) && (documentType.equalsIgnoreCase("excel"))) {
				Map<String, String> criteriaMap = new HashMap<String, String>();
				criteriaMap.put("reportType", reportType);
				criteriaMap.put("period", period);
				criteriaMap.put("startHour", startHour);
				criteriaMap.put("startDate", startDate);
				criteriaMap.put("endHour", endHour);
				criteriaMap.put("endDate", endDate);
				criteriaMap.put("sortOrder", sortOrder);
				criteriaMap.put("criteria", criteria);
				criteriaMap.put("criteriaCount", criteriaCount);
				criteriaMap.put("limit", limit);
				// The forecast day count is passed on as the raw query string.
				criteriaMap.put("numberOfDaysToForecastInInt", noOfDaysToForeCast);
				Map<String, Object> growthTrendDataModel = this.growthTrendHelper
						.getGrowthTrendReportByType(criteriaMap);
				if ((growthTrendDataModel != null)
						&& (growthTrendDataModel.get("model") != null)) {
					// The cast is unchecked. If the helper stores another type under model, the
					// resulting ClassCastException is caught and reported as FAILURE.
					List<Map<String, String>> growthTrendList = (List<Map<String, String>>) growthTrendDataModel
							.get("model");
					List<Map<String, Object>> gtFinalModel = this.reportHelper
							.formatGrowthTrendReport(growthTrendList);
					dataModel.put("GROWTH_TREND_DATA", gtFinalModel);
					out.info("ReportExportService.generateGrowthTrendReport] Gt final Model :"
							+ gtFinalModel);
				}
				// A period "P" that is not custom gives the header "R Period :P". A custom, blank
				// or null period gives the From/To header built from the four date and hour
				// fields.
				if ((period != null) && (period.trim().length() > 0)
						&& (!period.equalsIgnoreCase("custom"))) {
					dataModel.put("REPORTS_VIEW_HEADER", reportType
							+ " Period :" + period);
				} else {
					dataModel.put("REPORTS_VIEW_HEADER", reportType + " From :"
							+ startDate + ":" + startHour + " To :" + endDate
							+ ":" + endHour);
				}
				out.info("ReportExportService.generateGrowthTrendReport] Growth Trend Data model :"
						+ growthTrendDataModel);
			}
			dataModel.put("language", language);
			dataModel.put("reportName", "GrowthTrendReports");
			out.info("ReportExportService.generateGrowthTrendReport] Data Model :"
					+ withoutApiKey(dataModel));
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}

	/**
	 * Forecast endpoint. For excel, a model with forecast rows is rebuilt to hold only a view
	 * header and the formatted rows.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/forecast")
	public JSONWithPadding generateForecastReport(
			@QueryParam("reportType") String reportType,
			@QueryParam("period") String period,
			@QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour,
			@QueryParam("documentType") String documentType,
			@QueryParam("language") String language,
			@QueryParam("apiKey") String apiKey,
			@QueryParam("jsoncallback") String callBack) {
		out.info("ReportExportService.generateForecastReport] Report Type :"
				+ reportType + " || Date Range :" + period);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			Map<String, Object> dataModel = new HashMap<String, Object>();
			dataModel.put("apiKey", apiKey);
			Map<String, Object> topNCriteria = new HashMap<String, Object>();
			topNCriteria.put("REPORT_TYPE", reportType);
			// Unlike growth trend, FROM and TO are set only when both parts are present, so no
			// "null" text appears in them.
			if ((startDate != null) && (startHour != null)) {
				topNCriteria.put("FROM", startDate + ":" + startHour);
			}
			if ((endDate != null) && (endHour != null)) {
				topNCriteria.put("TO", endDate + ":" + endHour);
			}
			topNCriteria.put("DATE_RANGE", period);
			dataModel.put("FORECAST_REPORT_CRITERIA", topNCriteria);
			if ((documentType != null) && (documentType.equalsIgnoreCase("excel"))) {
				out.info("ReportExportService.generateForecastReport] Generating the excel report for forecast");
				Map<String, String> criteriaMap = new HashMap<String, String>();
				criteriaMap.put("reportType", reportType);
				criteriaMap.put("period", period);
				criteriaMap.put("startHour", startHour);
				criteriaMap.put("startDate", startDate);
				criteriaMap.put("endHour", endHour);
				criteriaMap.put("endDate", endDate);
				// The helper's result replaces the model. If it returns null, the put of language
				// below throws, and the request ends as FAILURE.
				dataModel = this.forecastReprot.getForecastReportByType(criteriaMap);
				// When rows exist, the model is rebuilt from scratch. Otherwise the helper's map
				// is kept unchanged.
				if ((dataModel != null) && (dataModel.get("model") != null)) {
					List<Map<String, String>> forecastModelList = (List<Map<String, String>>) dataModel
							.get("model");
					dataModel = new HashMap<String, Object>();
					if ((period != null) && (period.trim().length() > 0)
							&& (!period.equalsIgnoreCase("custom"))) {
						dataModel.put("REPORTS_VIEW_HEADER", reportType
								+ " Period :" + period);
					} else {
						dataModel.put("REPORTS_VIEW_HEADER", reportType
								+ " From :" + startDate + ":" + startHour
								+ " To :" + endDate + ":" + endHour);
					}
					// The forecast rows go through the same formatter as the growth trend rows.
					dataModel.put(
							"FORECAST_DATA",
							this.reportHelper
									.formatGrowthTrendReport(forecastModelList));
				}
			}
			// For non-excel types the model still holds apiKey and FORECAST_REPORT_CRITERIA at
			// this point.
			dataModel.put("language", language);
			dataModel.put("reportName", "ForecastReports");
			out.info("ReportExportService.generateForecastReport] Data Model :"
					+ withoutApiKey(dataModel));
			dataMap = this.documentHelper.generateDocument(dataModel,
					documentType);
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put(
					"errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list"
							+ " || Message :" + e.getLocalizedMessage());
		}
		if (dataMap.get("model") == null) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-020  - Exception while Fetching the exisinting policy list");
		}
		String jsonResponse = this.commonServiceHelper
				.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
	}
}
