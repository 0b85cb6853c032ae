/*
 * Produces top-N and average reports from per-component stats tables and returns them as result
 * maps that carry a status. Each public method first resolves a time window from the criteria map
 * through CommonServiceHelper. It then turns each report type into suffixed table properties via
 * the static reportTableMap and getStatsDataTableProperties, and passes them to
 * TopNReportsAPI.getTOPNList. getTopNReport builds one ReportModel with per-row values and an
 * overall mean, getAverageReport keeps only a formatted mean per type, and getAllReport runs every
 * type in TopNReportsConstants.AVAILABLE_REPORTS through buildModel. Exceptions are caught inside
 * each public method and reported as a FAILURE status rather than thrown.
 */
package com.adventnet.san.integration.helper.report;

import com.adventnet.san.integration.bean.ReportModel;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.me.san.api.reports.ReportsAPIUtil;
import com.me.san.api.reports.TopNReportsAPI;
import com.me.san.api.reports.TopNReportsConstants;
import com.me.san.conversion.MetricConversionUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopNReportHelperImpl  implements  TopNReportHelper{
	private static Logger out=Logger.getLogger(TopNReportHelperImpl.class.getName());
	/**
	 * Static lookup from report type to the stats-table properties for that type, filled once in
	 * the static block and only read afterwards. A report type with no key here makes
	 * getStatsDataTableProperties fail, so every type passed to the public methods, including each
	 * entry of AVAILABLE_REPORTS, needs an entry.
	 */
	private static Map<String,Properties> reportTableMap=new HashMap<String, Properties>();
	
	static{
		// The key "x" and RAID_CapacityUtilization share the same properties, as do the two PORT
		// keys below, so either name of a pair gives the same tables.
		reportTableMap.put("x", ReportsAPIUtil.raidCapacityUtilizationProps);
		reportTableMap.put("RAID_CapacityUtilization", ReportsAPIUtil.raidCapacityUtilizationProps);
		
		reportTableMap.put("RAID_IOPS", ReportsAPIUtil.raidIOPSProps);
		reportTableMap.put("RAID_READS", ReportsAPIUtil.raidReadsProps);
		reportTableMap.put("RAID_WRITES", ReportsAPIUtil.raidWritesProps);
		reportTableMap.put("RAID_LATENCY", ReportsAPIUtil.raidLatencyProps);
		
		reportTableMap.put("RAIDController_IOPS", ReportsAPIUtil.raidControllerIOPSProps);
		reportTableMap.put("RAIDController_READS", ReportsAPIUtil.raidControllerReadsProps);
		reportTableMap.put("RAIDController_WRITES", ReportsAPIUtil.raidControllerWritesProps);
		
		reportTableMap.put("DISK_READS", ReportsAPIUtil.diskReadsProps);
		reportTableMap.put("DISK_WRITES", ReportsAPIUtil.diskWritesProps);
		reportTableMap.put("DISK_IOPS", ReportsAPIUtil.diskIOPSProps);
		
		reportTableMap.put("PORT_TotalThroughput", ReportsAPIUtil.portTotalThroughPut);
		reportTableMap.put("PORT_TOTAL_THROUGHPUTS", ReportsAPIUtil.portTotalThroughPut);
		
		
	}
	
	/**
	 * Supplies the start and end times for period or custom-date criteria; each helper instance
	 * creates its own.
	 */
	private CommonServiceHelper commonServiceHelper=new CommonServiceHelperImpl();
	
	
	public Map<String, Object> getTopNReport(Map<String, String> criteriaMap) {
		
		Map<String,Object>   dataMap=new HashMap<String,Object>();
		String status="";
		String message="";
		ReportModel model=null;
		try{
			
			if(criteriaMap!=null){
				// count defaults to 5; a non-numeric value makes Integer.valueOf throw, which the
				// catch turns into a FAILURE result.
				String countStr=criteriaMap.get("count")!=null?criteriaMap.get("count"):"5";
				int count=Integer.valueOf(countStr);
				String reportType=criteriaMap.get("reportType");
				String period=criteriaMap.get("period");
				String startHour=criteriaMap.get("startHour");
				String endHour=criteriaMap.get("endHour");
				String startDate=criteriaMap.get("startDate");
				String endDate=criteriaMap.get("endDate");
				String condition="BETWEEN";
				
				long fromTime=0L;
				long toTime=0L;
				Map<String, String> dateCritireaMap=null;
				// A non-blank period wins. The custom-date branch runs only when period is null
				// and all four date fields are present. A blank but non-null period runs neither
				// branch, so both times stay 0.
				if(period != null && period.trim().length() >0){
					dateCritireaMap=commonServiceHelper.getReportCriteriaByDate(period,null, null, null);
				}
				if(period == null && startHour != null && endHour != null && startDate != null && endDate != null){
					out.info("AlarmServiceHelperImpl.generateCritireaMap] Start time and end time will be calculated by custom date");
					dateCritireaMap=commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate, startHour, endHour,"Alarms");
				}
				if(dateCritireaMap != null){
					// Both keys must be present and numeric in the returned map, or Long.valueOf
					// throws and the whole report fails.
					fromTime=Long.valueOf(dateCritireaMap.get("startTime"));
					toTime=Long.valueOf(dateCritireaMap.get("endTime"));
				}
				
				if(reportType!=null){
					Properties reportProperties=getStatsDataTableProperties(reportType, fromTime, toTime);
					// The component type is the text before the first underscore, e.g.
					// RAIDController_IOPS gives RAIDController and PORT_TOTAL_THROUGHPUTS gives
					// PORT.
					String componentType=reportType.split("_")[0];
					JSONArray list=TopNReportsAPI.getTOPNList(reportProperties,componentType, 0, count, fromTime, toTime, condition, "-1","-1",false);
					out.info("TopNReportHelperImpl.getTopNReport] Data fetched :"+list);
					model=new ReportModel();
					model.setName(reportType);
					model.setType("TOP-N");
					Map<String,String> data=new HashMap<String,String>();
					double totalValue=0;
					int noOfDevice=0;
					List<Map<String,String>> topNReportModelList=new ArrayList<>();
					for(int i=0;i<list.length();i++){
						Map<String,String> topNReportModel=new HashMap<String, String>();
						JSONObject jsonObject=list.getJSONObject(i);
						// data is keyed by MO_NAME, so a repeated name keeps only its last AVG,
						// while totalValue and noOfDevice still count every row. All five fields
						// read here must exist in each row, or the whole report fails.
						data.put(jsonObject.getString("MO_NAME"), jsonObject.getString("AVG"));
						totalValue=totalValue+Double.valueOf(jsonObject.getString("AVG"));
						
						topNReportModel.put("MO_NAME", jsonObject.getString("MO_NAME"));
						topNReportModel.put("MO_TYPE", jsonObject.getString("MO_TYPE"));
						topNReportModel.put("MIN", jsonObject.getString("MIN"));
						topNReportModel.put("MAX", jsonObject.getString("MAX"));
						topNReportModel.put("AVG", jsonObject.getString("AVG"));
						
						topNReportModelList.add(topNReportModel);
						
						++noOfDevice;
					 }
					// Mean of the AVG values: rows with AVG 10, 20 and 30 give 60 / 3 = 20.0,
					// stored under Average as "20.0". A zero total, including an empty list, adds
					// no Average entry.
					if(totalValue !=0 && noOfDevice !=0){
						double avg=totalValue/noOfDevice;
						data.put("Average", avg+"");
					}
					status="SUCCESS";
					model.setData(data);
					model.setTopNDataModel(topNReportModelList);
					message="SUCCESS-007 - Report Information retrieved successfully";
				}else{
					message="Report Type is null";
				}
			}else{
				message="criteriaMap is  null";
			}
		}catch(Exception e){
			message="Server Error :"+e.getMessage();
			status="FAILURE";
			e.printStackTrace();
		}
		// The reference comparison matches because status is set from the same "SUCCESS" literal.
		// Every other outcome, including a status that was never set, is reported as FAILURE with
		// the message appended.
		if(status !="SUCCESS"){
			status="FAILURE";
			dataMap.put("status", status);
			dataMap.put("errorDescription","ERR-011 - Error while retrieving the report Information Message :"+message);
		}else{
			dataMap.put("status", status);
			dataMap.put("successDescription",message);
		}
		// model is added even on failure; it is null when the failure came before it was created,
		// and otherwise it may be only partly filled.
		dataMap.put("model", model);
		
		return dataMap;
	}

	// Maps each stats table of the report to its name with the suffix for the given time range
	private Properties getStatsDataTableProperties(String statsName, long fromTime, long toTime) {
		
		out.info("[ TopNReportHelperImpl - getStatsDataTableProperties ] Stats Name = "+ statsName +". From Time = "+fromTime+". To Time = "+toTime);
		// An unknown statsName gives null here, and the propertyNames call then throws
		// NullPointerException, which the public callers catch as a failure.
		Properties statsProperties=reportTableMap.get(statsName);
		Properties reportProperties=new Properties();
		String suffix=ReportsAPIUtil.getStatsTableNameSuffix(fromTime, toTime);
		Enumeration e=statsProperties.propertyNames();
		while(e.hasMoreElements()){
			String key=(String)e.nextElement();
			// Every key gets the same suffix and keeps its value, e.g. key T with suffix S becomes
			// TS; only the new Properties object is written to.
			String tableName=key+suffix;
			reportProperties.put(tableName, statsProperties.get(key));
		}
		out.info("[ TopNReportHelperImpl - getStatsDataTableProperties ] Report Properties = "+reportProperties);
		return reportProperties;
	}

	public Map<String, Object> getAverageReport(Map<String, String> criteriaMap) {
		Map<String,Object>   dataMap=new HashMap<String,Object>();
		String status="";
		String message="";
		ReportModel model=null;
		try{
			
			if(criteriaMap!=null){
				String countStr=criteriaMap.get("count")!=null?criteriaMap.get("count"):"5";
				int count=Integer.valueOf(countStr);
				String reportTypes=criteriaMap.get("reportTypes");
				String period=criteriaMap.get("period");
				String startHour=criteriaMap.get("startHour");
				String endHour=criteriaMap.get("endHour");
				String startDate=criteriaMap.get("startDate");
				String endDate=criteriaMap.get("endDate");
				String condition="BETWEEN";
				
				long fromTime=0L;
				long toTime=0L;
				Map<String, String> dateCritireaMap=null;
				if(period != null && period.trim().length() >0){
					dateCritireaMap=commonServiceHelper.getReportCriteriaByDate(period,null, null, null);
				}
				if(period == null && startHour != null && endHour != null && startDate != null && endDate != null){
					out.info("TopNReportHelperImpl.getTopNReport] Start time and end time will be calculated by custom date");
					dateCritireaMap=commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate, startHour, endHour,"Alarms");
				}
				if(dateCritireaMap != null){
					fromTime=Long.valueOf(dateCritireaMap.get("startTime"));
					toTime=Long.valueOf(dateCritireaMap.get("endTime"));
				}
				
				// If reportTypes is absent, status stays unset and the result is FAILURE.
				if(reportTypes!=null){
					// Types are separated by commas with no trimming, so a space after a comma
					// becomes part of the next name and that name's lookup in reportTableMap
					// fails.
					String[] reportTypeArr=reportTypes.split(",");
					if(reportTypeArr!=null && reportTypeArr.length > 0){
						Map<String,String> data=new HashMap<String,String>();
						model=new ReportModel();
						model.setName("AVG_STATS_REPORT");
						model.setType("TOP-N");
						
						for(String reportType:reportTypeArr){
							// An exception for any one type stops the loop. Types already
							// processed stay in data and in the returned model, but the status
							// becomes FAILURE.
							Properties reportProperties=getStatsDataTableProperties(reportType, fromTime, toTime);
							String componentType=reportType.split("_")[0];
							JSONArray list=TopNReportsAPI.getTOPNList(reportProperties,componentType, 0, count, fromTime, toTime, condition, "-1","-1",false);
							out.info("TopNReportHelperImpl.getTopNReport] Data fetched :"+list);
						
							double totalValue=0;
							int noOfDevice=0;
							for(int i=0;i<list.length();i++){
								JSONObject jsonObject=list.getJSONObject(i);
								totalValue=totalValue+Double.valueOf(jsonObject.getString("AVG"));
								++noOfDevice;
							 }
							// Only types with a non-zero total get an entry, so a type with no
							// rows or all-zero averages is absent from data. The mean is passed to
							// MetricConversionUtil.convertDataToMetric with the "k-m-b" option and
							// 2 as its last argument before it is stored.
							if(totalValue !=0 && noOfDevice !=0){
								double avg=totalValue/noOfDevice;
								String formattedValue=MetricConversionUtil.convertDataToMetric(avg+"","k-m-b",2);
								out.info("TopNReportHelperImpl.getAverageReport] Formatted Value :"+formattedValue);
								data.put(reportType,formattedValue);
							}
							// Status and message are set again on every pass, so success depends
							// on the loop finishing without an exception.
							status="SUCCESS";
							model.setData(data);
							message="SUCCESS-007 - Report Information retrieved successfully";
						}
					}
				}else{
					message="Report Type is null";
				}
			}else{
				message="criteriaMap is  null";
			}
		}catch(Exception e){
			message="Server Error :"+e.getMessage();
			status="FAILURE";
			e.printStackTrace();
		}
		if(status !="SUCCESS"){
			status="FAILURE";
			dataMap.put("status", status);
			dataMap.put("errorDescription","ERR-011 - Error while retrieving the report Information Message :"+message);
		}else{
			dataMap.put("status", status);
			dataMap.put("successDescription",message);
		}
		dataMap.put("model", model);
		return dataMap;
	}

	/**
	 * Returns messageMap, holding the status and any errorDescription, and model, holding one list
	 * of row maps per report type from AVAILABLE_REPORTS keyed by that type.
	 */
	public Map<String, Object> getAllReport(Map<String, String> criteriaMap) {
		String status="";
		String message="";
		ReportModel model=null;
		
		Map<String,Object> dataMap=new HashMap<String,Object>();
		Map<String,String> messageMap=new HashMap<String,String>();
		Map<String,List<Map<String,String>>>  topNModel=new HashMap<String, List<Map<String,String>>>();
		try{
		
			if(criteriaMap!=null){
				String countStr=criteriaMap.get("count")!=null?criteriaMap.get("count"):"5";
				int count=Integer.valueOf(countStr);
				String period=criteriaMap.get("period");
				String startHour=criteriaMap.get("startHour");
				String endHour=criteriaMap.get("endHour");
				String startDate=criteriaMap.get("startDate");
				String endDate=criteriaMap.get("endDate");
				String condition="BETWEEN";
				
				long fromTime=0L;
				long toTime=0L;
				Map<String, String> dateCritireaMap=null;
				if(period != null && period.trim().length() >0){
					dateCritireaMap=commonServiceHelper.getReportCriteriaByDate(period,null, null, null);
				}
				if(period == null && startHour != null && endHour != null && startDate != null && endDate != null){
					out.info("TopNReportHelperImpl.getTopNReport] Start time and end time will be calculated by custom date");
					dateCritireaMap=commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate, startHour, endHour,"Alarms");
				}
				if(dateCritireaMap != null){
					fromTime=Long.valueOf(dateCritireaMap.get("startTime"));
					toTime=Long.valueOf(dateCritireaMap.get("endTime"));
				}
				Map<String,String> data=new HashMap<String,String>();
				model=new ReportModel();
				model.setName("TOPN_ALL_REPORT");
				model.setType("TOP-N");
				// Each type runs the same table lookup and query as getTopNReport, but its rows go
				// through buildModel, which skips malformed rows instead of failing the report.
				for(String reportType: TopNReportsConstants.AVAILABLE_REPORTS){
					 Properties reportProperties=getStatsDataTableProperties(reportType, fromTime, toTime);
					 String componentType=reportType.split("_")[0];
					 JSONArray list=TopNReportsAPI.getTOPNList(reportProperties,componentType, 0, count, fromTime, toTime, condition, "-1","-1",false);
					 out.info("TopNReportHelperImpl.getTopNReport] Data fetched :"+list);
					 topNModel.put(reportType, buildModel(list));
				}
				messageMap.put("status", "SUCCESS");
			}else{
				// With a null criteriaMap, messageMap carries status FAILURE and the message.
				message="criteriaMap is  null";
				messageMap.put("errorDescription", message);
				messageMap.put("status", "FAILURE");
			}
		}catch(Exception e){
			// A failure on one type leaves the types already processed in topNModel, so the
			// returned model can be partial while the status is FAILURE.
			messageMap.put("errorDescription", e.getMessage());
			messageMap.put("status", "FAILURE");
			e.printStackTrace();
		}
		dataMap.put("messageMap", messageMap);
		dataMap.put("model", topNModel);
		return dataMap;
	}
	
	/**
	 * Converts query rows into maps with MO_NAME, MO_TYPE, POLL_ID, POLL_NAME, MIN, MAX and AVG.
	 * The first four are required: a row missing one throws JSONException and is logged and
	 * skipped, while a missing MIN, MAX or AVG becomes "-1". A null or empty array yields an empty
	 * list.
	 */
	private List<Map<String,String>> buildModel(JSONArray jsonArray){
		List<Map<String, String>> topNList = new ArrayList<Map<String,String>>();
		if(jsonArray != null && jsonArray.length() > 0){
			out.info("[ TopNReportHelperImpl - buildModel ] Number of objects found : "+jsonArray.length());
			for(int i=0;i < jsonArray.length();i++){
			
				try {
					JSONObject jsonObject=(JSONObject)jsonArray.get(i);
					String moName=jsonObject.getString("MO_NAME");
					String moType=jsonObject.getString("MO_TYPE");
					String pollId=jsonObject.getString("POLL_ID");
					String pollName=jsonObject.getString("POLL_NAME");
					String min=getStringValueFromJsonObject(jsonObject, "MIN");
					String max=getStringValueFromJsonObject(jsonObject, "MAX");
					String avg=getStringValueFromJsonObject(jsonObject, "AVG");
					
					Map<String,String> topNMap=new HashMap<String, String>();
					
					topNMap.put("MO_NAME",moName);
					topNMap.put("MO_TYPE",moType);
					topNMap.put("POLL_ID",pollId);
					topNMap.put("POLL_NAME",pollName);
					topNMap.put("MIN",min);
					topNMap.put("MAX",max);
					topNMap.put("AVG",avg);
					
					topNList.add(topNMap);
					
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
			
		}else{
			out.warning("[ TopNReportHelperImpl - getModelFromJsonArray ] Data Not Found");
		}
		return topNList;
	}
/**
 * Returns the named value as a string, or "-1" when the name is blank or the object has no such
 * key, so a missing optional field does not abort the row.
 */
private String getStringValueFromJsonObject(JSONObject jsonObject, String propertyName){
		
		String propertyValue="-1";
		if(propertyName != null && propertyName.trim().length() > 0){
			try{
				propertyValue=jsonObject.getString(propertyName);
			}catch (JSONException e) {
				out.info("GrowthTrendReportHelperImpl.getStringValueFromJsonObject] No property found for :"+propertyName +" IN :"+jsonObject);
			}
		}
		return propertyValue;
	}


}
