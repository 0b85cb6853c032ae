/*
 * Serves read-only JSONP report endpoints under /report for performance series, report layout,
 * component instances, availability, capacity and a combined summary. Every handler follows the
 * same path: log the inputs, gather data through the helper objects held in the fields, fill a map
 * with "status", a success or error description and a "model" entry, then serialize that map and
 * wrap it with the jsoncallback name. Each handler catches its own exceptions and turns them into
 * a FAILURE status with the exception message appended, so callers must read "status" rather than
 * rely on HTTP errors. Per-request data lives only in local maps; the only shared members are the
 * helper fields and the logger.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.integration.bean.DeviceReportView;
import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.exception.IntegrationException;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.DeviceServiceHelperImpl;
import com.adventnet.san.integration.helper.DeviceServiceHelpler;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.integration.helper.ReportServiceHelper;
import com.adventnet.san.integration.helper.ReportServiceHelperImpl;
import com.adventnet.san.integration.helper.report.SummaryReportHelper;
import com.adventnet.san.integration.helper.report.SummaryReportHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/*
 *
 * This is the service class which handles all the requests for 
 * fetching the necessary information for report generation
 * 
 */
@Path("/report")
public class OpStorSANReportService {

	/**
	 * Helper instances are built once per service object and used by the handlers; report queries
	 * go through reportHelper and response serialization through commonServiceHelper.
	 */
	private ReportServiceHelper reportHelper = new ReportServiceHelperImpl();
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	/**
	 * moHelper is used only by the layout and instance endpoints, and summaryReportHelper only by
	 * the summary endpoint.
	 */
	private ManagedObjectHelper moHelper = new ManagedObjectHelperImpl();
	private SummaryReportHelper summaryReportHelper = new SummaryReportHelperImpl();
	
	/**
	 * Shared static logger; every handler logs its inputs at info level, and some log empty
	 * results at warning level.
	 */
	private static Logger out = Logger.getLogger(OpStorSANReportService.class.getName());
	
	
	
	/**
	 * Returns polled values for one device component instance and one or more metrics. The query
	 * picks one of three modes: a snapshot page reads one metric, a non-snapshot page reads each
	 * comma-separated name in statsName, and a request with neither a period nor a start date
	 * reads only recent data. The response is FAILURE with ERR-019 when the counted records total
	 * zero.
	 */
	@GET
	@Produces({ "application/x-javascript" })
	@Path("/perf/{deviceName}/{componentName}/{instanceName}/{statsName}")
	public JSONWithPadding getPerformanceReportByName(
															@PathParam("deviceName") String deviceName,
															@PathParam("componentName") String componentName,
															@PathParam("instanceName") String instanceName, 
															@PathParam("statsName") String statsName,
															@QueryParam("period") String period, 
															@QueryParam("startDate") String startDate,
															@QueryParam("startHour") String startHour,  
															@QueryParam("endDate") String endDate,
															@QueryParam("endHour") String endHour, 
															@QueryParam("isSnapShotPage") boolean isSnapShotPage,
															@QueryParam("format") String format,															
															@QueryParam("jsoncallback") String callBack)

	{

		out.info("OpStorSANReportService.getPerformanceReportByName] Device Name :" + deviceName+ "|| ComponentName :"+ 
									 componentName+ " || Stats name :"+ statsName + " || Instnace Name :"+ 
									 instanceName + " || Period :"+ period+ " || startDate :"+ startDate + " || startHour :"+ 
									 startHour + " || endDate "+ endDate + " || endHour :" + endHour+ " || is ShanShotpage :"+ isSnapShotPage);
		String jsonResponse = "";
		Map<String, Object> dataMap = new HashMap<String, Object>();

		try {

			// detailsMap carries the criteria to the time-range and recent-data queries; the
			// period query takes its arguments directly instead.
			Map<String, String> detailsMap = new HashMap<String, String>();

			detailsMap.put("deviceName", deviceName);
			detailsMap.put("componentName", componentName);
			detailsMap.put("statsName", statsName);
			detailsMap.put("instanceName", instanceName);
			detailsMap.put("startDate", startDate);
			detailsMap.put("startHour", startHour);
			detailsMap.put("endDate", endDate);
			detailsMap.put("endHour", endHour);
			
			int recordCount = 0;
			Map<String, List<Map<String, Long>>> pollDataMap = null;
			// The test passes when period is non-null and not blank, or when startDate is
			// non-blank; for example, an empty period with a null startDate falls through to the
			// recent-data branch below.
			if ((period != null && ((period == null) || (period
					.trim().length() != 0)))
					|| (startDate != null && (startDate.trim().length() != 0))) {

				if (isSnapShotPage) {

					// Draw the Graph By the specified period
					if (period != null && (!period.equalsIgnoreCase("custom"))) {
						// Any period other than "custom", ignoring case, goes to the period query;
						// "custom" or a null period needs both startDate and endDate to be
						// non-blank, otherwise pollDataMap stays null and the model is null.
						pollDataMap = reportHelper.getPerformanceReportByPeriod(
								deviceName, componentName, instanceName,
								statsName, period);

					} else if (startDate != null
							&& (startDate.trim().length() > 0)
							&& (endDate != null && (endDate.trim().length() > 0))) {
						pollDataMap = reportHelper
								.getPerformanceReportByTime(detailsMap);

					}
					
					dataMap.put("model", pollDataMap);

					// Records are counted only from the list stored under the device name key;
					// data held under any other key of the returned map does not count toward
					// success.
					if ((pollDataMap != null)
							&& (pollDataMap.get(deviceName) != null)) {
						recordCount = pollDataMap.get(deviceName).size();
					}

				} else {

					// reportsMap is keyed by metric name, so the model here is one level deeper
					// than in the snapshot branch.
					Map<String, Map<String, List<Map<String, Long>>>> reportsMap = new HashMap<String, Map<String, List<Map<String, Long>>>>();

					// TO get the performance data for multiple
					// perf
					// metrics

					String[] statsNameArr = statsName.split(",");
					String perfMetricName = null;
					// statsName is split on commas, so "Read,Write" yields two queries whose
					// results land under "Read" and "Write"; a doubled comma yields an empty name
					// that is still queried.
					for (int i = 0; i < statsNameArr.length; i++) {

						perfMetricName = statsNameArr[i];
						// Draw the Graph By the specified period
						if (period != null
								&& (!period.equalsIgnoreCase("custom"))) {
							pollDataMap = reportHelper
									.getPerformanceReportByPeriod(deviceName,
											componentName, instanceName,
											perfMetricName, period);

						} else if (startDate != null
								&& (startDate.trim().length() > 0)
								&& (endDate != null && (endDate.trim()
										.length() > 0))) {

							// detailsMap is reused across iterations, so statsName must be
							// overwritten before each time-range query or the previous metric
							// would be read again.
							detailsMap.put("statsName", perfMetricName);
							pollDataMap = reportHelper
									.getPerformanceReportByTime(detailsMap);

						}

						// A null result is still stored under its metric name, so every requested
						// metric appears as a key in the model.
						reportsMap.put(perfMetricName, pollDataMap);

						if ((pollDataMap != null)
								&& (pollDataMap.get(deviceName) != null)) {
							// Counts add up across metrics; for example, 12 records for "Read" and
							// 0 for "Write" give 12, which is enough for SUCCESS.
							recordCount += pollDataMap.get(deviceName).size();
						}

					}
					dataMap.put("model", reportsMap);

				}

			} else {
				/**
				 * This part will fetch the current pollinginfo for that
				 * statistics
				 */
				detailsMap.put("period", "Today");
				// The recent-data query is passed period "Today" and a record limit of "1"; the
				// count then reflects how many records came back under the device name.
				detailsMap.put("numOfRecords", "1");

				pollDataMap = reportHelper.getRecentPerformanceData(detailsMap);
				dataMap.put("model", pollDataMap);

				if ((pollDataMap != null)
						&& (pollDataMap.get(deviceName) != null)) {
					recordCount = pollDataMap.get(deviceName).size();
				}
			}
			
			out.info("OpStorSANReportService.getPerformanceReportByName] Record Count :"	+ recordCount);
			
			
			// Zero records, whether from a null map, a missing device key or empty lists, gives
			// FAILURE with ERR-019 even though no exception occurred.
			if (recordCount != 0) {
				dataMap.put("status", "SUCCESS");
				dataMap.put("successDescription", "SUCCESS-007 - Report Information retrieved successfully");
			}else{
				out.warning("OpStorSANReportService.getPerformanceReportByName] NO Data found for the given criteria:"+ detailsMap);
				dataMap.put("status", "FAILURE");
				dataMap.put("errorDescription", "ERR-019 - No Data Found");
				
			}

		} catch (Exception e) {
			// An exception from any helper sets FAILURE; a "model" entry stored before the failure
			// stays in the response.
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-011 - Error while retrieving the report Information "+ e.getLocalizedMessage());
			e.printStackTrace();
		}
		
		// format comes from the query and is passed to the serializer; the other endpoints pass
		// null here.
		jsonResponse = commonServiceHelper.generateResponseModelByType(format,dataMap);

		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
    }


	/**
	 * Returns the components and metrics of a model together with the names of its devices. Only
	 * the device list decides the status: a null or empty list gives FAILURE with ERR-018, while
	 * the layout object is still returned as the model.
	 */
	@GET
	@Produces({ "application/x-javascript" })
	@Path("/perf/layout/{modelId}")
	public JSONWithPadding getReportLayoutInfo(
			@PathParam("modelId") String modelId,
			@QueryParam("jsoncallback") String callback){

		out.info("OpStorSANReportService.getReportLayoutInfo] Model Id :"+ modelId);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		
		String response = null;
		DeviceReportView deviceReportView = null;
		
		try{
			
			deviceReportView = reportHelper.getComponentsAndMetricsByModel(modelId);
			List<String> moNames = moHelper.getMoNameByModelId(modelId);
			// The device list is attached before it is checked, so a null layout from the helper
			// throws here and the catch reports ERR-012 with a null model.
			deviceReportView.setDevices(moNames);
			
			
			if ((moNames == null) || (moNames.size() == 0)) {

				out.warning("OpStorSANReportService.getReportLayoutInf0] No Devices found for the model :]" + modelId );
				dataMap.put("status", "FAILURE");
				dataMap.put("errorDescription","ERR-018 - No Device Found for the model");

			} else {
				dataMap.put("status", "SUCCESS");
				dataMap.put("successDescription","SUCCESS-008 - Report Layout Information retrieved successfully");
			}

		}catch(Exception e){
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-012 - Error while retrieving report layout information retrieved successfully "+ e.getLocalizedMessage());
			e.printStackTrace();
		}
		
		// The model is set after the try, so it is present in both success and failure responses.
		dataMap.put("model", deviceReportView);
		response = commonServiceHelper.generateResponseModelByType(null,dataMap);
		
		return CommonServiceHelperImpl.withPadding(response,callback);

	}
	

	/**
	 * Lists the instance names of a component on an agent. A component name containing
	 * "instances@" in any case is looked up by the text after the "@". Any other non-null name is
	 * resolved through the device details of the agent's root device. An empty result for
	 * "overview" falls back to the agent name itself.
	 */
	@GET
	@Produces({ "application/x-javascript" })
	@Path("perf/instances/{agentName}/{componentName}")
	public JSONWithPadding getInstancesForAgent(
			@PathParam("agentName") String agentName,
			@PathParam("componentName") String componentName,
			@QueryParam("jsoncallback") String jsonCallBack){
		
		out.info("OpStorSANReportService.getInstancesForAgent] AgentName :"+ agentName + " || component Name :"+componentName);
		
		// instanceList starts empty and non-null, so it becomes null only if the instance helper
		// returns null.
		List<String> instanceList = new ArrayList<String>();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		
		try{
			
			if ((componentName != null) && (componentName.toLowerCase().indexOf("instances@") != -1)) {
				
					// split uses the original text, so "Instances@Port" gives "Port"; text after a
					// second "@" is dropped. A name ending in "@" has no index 1, and the outer
					// catch reports that as ERR-013.
					String matchKey = componentName.split("@")[1].trim();
					instanceList = reportHelper.getInstanceListForAgent(agentName,matchKey);
			}else if(componentName != null){		
						
						// Device details are requested for the root device name returned for
						// agentName, not for agentName itself.
						String rootMoName = moHelper.getRootDeviceName(agentName);
						
						DeviceServiceHelpler helpler = new DeviceServiceHelperImpl();

						Map<String, Object> whereConditionMap = new HashMap<String, Object>();
						whereConditionMap.put("DEVICE_NAME", rootMoName);
						whereConditionMap.put("IS_DESCRIPTION", true);
						DeviceView deviceView = null;

						try {

							deviceView = helpler.getDeviceDetails(rootMoName,componentName, whereConditionMap);

						} catch (IntegrationException e) {

							// The helper failure is rethrown, so the outer catch turns it into
							// ERR-013.
							deviceView = new DeviceView();
							deviceView.setResponseCode(e.getMessage());
							e.printStackTrace();
							throw e;
						}
						
						
						if (deviceView != null) {
							
							// Each component data entry adds only the first of its unique
							// properties; entries with none, and null component views, are
							// skipped.
							for (ComponentView componentView : deviceView.getComponentViews()) {

								if ((componentView != null)&& (componentView.getComponentDataList() != null)) {

								for (ComponentView.ComponentDataView componentDataView : componentView.getComponentDataList()) {
									if ((componentDataView.getUniqueProperties() != null)&& (componentDataView.getUniqueProperties() != null)
											&& (componentDataView.getUniqueProperties().size() > 0)) {
										instanceList.add(componentDataView.getUniqueProperties().get(0));
								     }
								}
						     }
						}
			    } 
			}
			
		}catch(Exception e){
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-013 - Error while retrieving  report Instance list "+ e.getLocalizedMessage());
			e.printStackTrace();
		}
		
		// Agent Specific Metrics
		
		if(!dataMap.containsKey("status") && (((instanceList == null))||((instanceList != null) && (instanceList.size()==0) && (componentName != null && (componentName.equalsIgnoreCase("overview"))) ))){
			instanceList = new ArrayList<String>();
			instanceList.add(agentName);
		}
				
		// After the fallback, an empty list gives FAILURE with ERR-018, for example for a null
		// componentName, which neither lookup branch handles; the status check keeps an earlier
		// ERR-013 from being replaced.
		if(!dataMap.containsKey("status") && ((instanceList == null) || ((instanceList != null)&& (instanceList.size()==0)))){
			out.warning("OpStorSANReportService.getInstancesForAgent]No instance found for the selected component :"+ componentName);
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-018 - No Instance Found for the Selected Component");
		}else if(!dataMap.containsKey("status")){
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription","SUCCESS-009 - Report Instance List retrieved successfully");
		}
		
		
		dataMap.put("model", instanceList);
		String response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		
		return CommonServiceHelperImpl.withPadding(response,jsonCallBack);
		
		
	}
	
	
	
	
	/**
	 * Returns the availability object of a device from local midnight today up to now. Only
	 * deviceName drives the query; componentName appears only in the log.
	 */
	@GET
	@Produces({ "application/x-javascript" })
	@Path("/availability/{deviceName}/{componentName}")
	public JSONWithPadding getAvailabilityReportForComponent(
																@PathParam("deviceName") String deviceName,
																@PathParam("componentName") String componentName, 
																@QueryParam("format") String format,
																@QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANReportService.getAvailabilityReportForComponent]] Name of Device:"+ deviceName +" || Component name :"+ componentName);
		
		AvailabilityObject avObj = null;
		
		Map<String, Object> dataMap = new HashMap<String, Object>();
				
		try{
			
			long toTime = System.currentTimeMillis();
			Calendar calendar = Calendar.getInstance();
			
			// Subtracting the current hour, minute, second and millisecond moves the calendar back
			// to 00:00:00.000 in the default time zone; for example, 14:35:20.500 minus 14 h, 35
			// min, 20 s and 500 ms gives midnight of the same day.
			calendar.add(Calendar.HOUR_OF_DAY, -1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			
			long fromTime = calendar.getTimeInMillis();

			avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(deviceName,fromTime,toTime);			

			// A null availability object throws here, so the response becomes FAILURE with a null
			// model.
			out.info("OpStorSANReportService.getAvailabilityReportForComponent] Total Up time :"+ avObj.getTotalUpTime());
			
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription","SUCCESS-010 - Avaiability Information retrieved successfully");
			
			
		}catch(Exception e){
			e.printStackTrace();
			
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-013 - Error while retrieving   Avaiability Information "+ e.getLocalizedMessage());
		}
		
		dataMap.put("model", avObj);
		String jsonResponse = commonServiceHelper.generateResponseModelByType(null, dataMap);
		
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);

		
	}
	
	/**
	 * Returns availability statistics for a device type and passes every query value to the report
	 * helper in one criteria map. Several query names differ from the map keys: showDeviceCount
	 * becomes "limit", showCriteria "reportType", criteria "criteriaVal" and percentVal "prctval".
	 */
	@GET
	@Produces({ "application/x-javascript" })
	@Path("/availability/{deviceType}")
	public JSONWithPadding getAvailabilityReport(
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
			@QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANReportService.getAvailabilityReport]] Device Type:"+ deviceType );
		
		List<Map<String,String>> availStats = null;
		
		Map<String, Object> dataMap = new HashMap<String, Object>();
				
		try{
			Map<String,String> criteriaMap = new HashMap<String, String>();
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
		
			
			availStats = reportHelper.getAvailabilityStatistics(criteriaMap);
		
			
			// Null or empty statistics still report SUCCESS; only the description text differs, so
			// clients tell "no data" apart by the description or an empty model.
			if (availStats!= null && availStats.size()>0) {
		
				dataMap.put("status", "SUCCESS");
				dataMap.put("successDescription","SUCCESS-010 - Avaiability Information retrieved successfully");
			}else{
				dataMap.put("status", "SUCCESS");
				dataMap.put("successDescription","ERR-019 - No Data Found");
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
			
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-013 - Error while retrieving   Avaiability Information "+ e.getLocalizedMessage());
		}
		
		dataMap.put("model", availStats);
		String jsonResponse = commonServiceHelper.generateResponseModelByType(null, dataMap);
		
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);

		
	}

	/**
	 * Returns four fixed capacity series for one device, each read as a performance metric of
	 * component "raid" with instance "-1". Period and custom range follow the same rules as the
	 * performance endpoint.
	 */
	@GET
    @Produces({"application/x-javascript" })
    @Path("/capacity/{deviceName}")
	public JSONWithPadding getCapacityReport(
															  @PathParam("deviceName") String deviceName,
															  @QueryParam("period") String period, 
															  @QueryParam("startDate") String startDate,
															  @QueryParam("startHour") String startHour,  
															  @QueryParam("endDate") String endDate,
															  @QueryParam("endHour") String endHour, 
															  @QueryParam("isSnapShotPage") boolean isSnapShotPage,
			                                                  @QueryParam("format") String format,
															  @QueryParam("jsoncallback") String callBack)
	{
		out.info("OpStorSANReportService.getCApacityReport] Device Name :" + deviceName+ " || Period :"+ 
									period+ " || Start Date : "+ startDate + " || Start Hour :"+ startHour + 
									" || End Date :" + endDate+ " || End Hour:"+ endHour);
		
		String componentName = "raid";
		String instanceName = "-1";
				
		Map<String, Object> dataMap = new HashMap<String, Object>();
		
		Map<String, Map<String,List<Map<String,Long>>>> reportsMap = new HashMap<String, Map<String,List<Map<String,Long>>>>();
		
		
				try {
					
					Map<String, String> detailsMap = new HashMap<String, String>();
					
							detailsMap.put("deviceName", deviceName);
							detailsMap.put("componentName", componentName);				
							detailsMap.put("instanceName", instanceName);
							detailsMap.put("startDate", startDate);
							detailsMap.put("startHour", startHour);
							detailsMap.put("endDate", endDate);
							detailsMap.put("endHour", endHour);
							
							
			    Map<String, List<Map<String, Long>>> pollDataMap = null;

					// TO get the performance data for multiple perf
					// metrics
					
					String[] statsNameArr= {"Total Capacity", "Config Capacity", "Used Capacity", "Free Capacity"};
					String perfMetricName = null;
					
					// Each metric name is queried in turn; the choice of branch depends only on
					// period and dates, so it is the same for all four metrics.
					for (int i = 0; i < statsNameArr.length; i++) {

						perfMetricName = statsNameArr[i];
						// Draw the Graph By the specified period
						if ((period != null) && (!period.equalsIgnoreCase("custom"))) {
							pollDataMap = reportHelper.getPerformanceReportByPeriod(deviceName, componentName,instanceName, perfMetricName,period);

						} else if ((startDate != null) && ((startDate.trim().length() > 0))&& (endDate != null && (endDate.trim().length() > 0))) {

							detailsMap.put("statsName", perfMetricName);
							pollDataMap = reportHelper.getPerformanceReportByTime(detailsMap);

						}
						
						// Only non-null results are kept, so the model lists just the metrics that
						// returned data.
						if (pollDataMap != null) {
							reportsMap.put(perfMetricName, pollDataMap);
						}
						

					}
							// This SUCCESS can still be replaced by the empty check below.
							dataMap.put("status", "SUCCESS");
							dataMap.put("successDescription", "SUCCESS-011 - Capacity Information retrieved successfully");
							

				} catch (Exception e) {

					e.printStackTrace();

					dataMap.put("status", "FAILURE");
					dataMap.put("errorDescription","ERR-013 -Error while retrieving   Capacity Information " + e.getLocalizedMessage());

				}
					dataMap.put("model", reportsMap);
				
				
				// The empty check runs after the try. No data at all, whether from a null period
				// with blank dates, null results or an exception before the first store, ends as
				// FAILURE with ERR-019 and overwrites any ERR-013 text.
				if(reportsMap.size() == 0){
					dataMap.put("status", "FAILURE");
					dataMap.put("errorDescription","ERR-019 - No Data Found");
					
				}
				
				String jsonResponse = commonServiceHelper.generateResponseModelByType(format,dataMap);
				
				return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);

	}
	
	/**
	 * Collects eight summary lists from summaryReportHelper into one model map keyed by section
	 * name.
	 */
	@GET
    @Produces({"application/x-javascript" })
    @Path("/summary")
	public JSONWithPadding getSummaryReport(
			@QueryParam("jsoncallback") String callBack
			 ){
		
		out.info("OpStorSANReportService.getCapacityReport] Fetching the summary information -- ");
		
		Map<String, List<Map<String,Object>>> summaryList = new HashMap<String, List<Map<String,Object>>>();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		
		try{
		
			
			// All eight lists are fetched before any is stored, so a failing helper call leaves
			// the model an empty map rather than a partial one.
			List<Map<String,Object>> switchSummary = summaryReportHelper.getSwitchSummary();
			List<Map<String,Object>> raidSummary = summaryReportHelper.getRaidSummary();
			List<Map<String,Object>> librarySummary = summaryReportHelper.getTapeLibrarySummaryList();
			List<Map<String,Object>> hostSummary = summaryReportHelper.getHostSummaryList();
			List<Map<String,Object>> hbaSummary = summaryReportHelper.getHbaSummaryList();
			List<Map<String,Object>> diskSummary = summaryReportHelper.getDiskSummaryList();
			List<Map<String,Object>> availabilitySummary = summaryReportHelper.getAvailabilityList();
			
			// The argument 5 is the count passed for the top-N datastore list.
			List<Map<String,Object>> dataStoreUtilization = summaryReportHelper.getTopNDataStoreByUtilization(5);
			
			summaryList.put("switchSummary", switchSummary);
			summaryList.put("librarySummary", librarySummary);
			summaryList.put("raidSummary", raidSummary);
			summaryList.put("hostSummary", hostSummary);
			summaryList.put("hbaSummary", hbaSummary);
			summaryList.put("diskSummary", diskSummary);
			summaryList.put("dataStoreUtilization", dataStoreUtilization);
			summaryList.put("availabilitySummary",availabilitySummary);
		
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription","SUCCESS-012 - Summary Information retrieved successfully");
			
			
		}catch(Exception e){
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription","ERR-013 -Error while retrieving   Summary Information  " + e.getLocalizedMessage());
			e.printStackTrace();
		}
		
		// The summary map is returned as the model in both outcomes, empty after a failure.
		dataMap.put("model",summaryList);
		
		String response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		
		
		return CommonServiceHelperImpl.withPadding(response,callBack);
	}
	
	
}
