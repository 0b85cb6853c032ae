/*
 * Serves a growth trend report as JSONP for the report type named in the path. The path value and
 * every query parameter are copied into a string criteria map, and the growth trend helper turns
 * that map into a payload map. The payload is then rendered with no responseType and wrapped in
 * the caller's jsoncallback function. No exception is caught here, so a helper failure leaves the
 * method instead of becoming a FAILURE payload.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.report.GrowthTrendReportHelper;
import com.adventnet.san.integration.helper.report.GrowthTrendReportHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/report/growthTrend")
public class OpStorSANGrowthTrendService {
	
	private static Logger out = Logger.getLogger(OpStorSANGrowthTrendService.class.getName());
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private GrowthTrendReportHelper growthTrendHelper = new GrowthTrendReportHelperImpl();
	
	

	
	/**
	 * Gives the growth trend report of the given type for the given criteria
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/{reportType}")
	public JSONWithPadding getGrowthTrendReport(@PathParam("reportType") String reportType, @QueryParam("sortOrder") String sortOrder,
															@QueryParam("criteria") String criteria,
															@QueryParam("criteriaCount") String criteriaCount,
															@QueryParam("limit") String limit,
															@QueryParam("period") String period,
															@QueryParam("startDate") String startDate,
															@QueryParam("startHour") String startHour,
															@QueryParam("endDate") String endDate,
															@QueryParam("endHour") String endHour,
															@QueryParam("noOfDaysToForeCast") String noOfDaysToForeCast, 
															@QueryParam("jsoncallback") String callBack) {
		
		
		out.info("OpStorSANTopNReportService.getPerformanceReportByName] Report type : "+reportType+" | period :"+period);
				
		// Absent query parameters arrive as null and are stored as null values, so the helper
		// receives every key whether or not it was set.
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
		// The query value noOfDaysToForeCast is stored under the key numberOfDaysToForecastInInt,
		// the name the helper receives.
		criteriaMap.put("numberOfDaysToForecastInInt", noOfDaysToForeCast);
		
				
		
		Map<String,Object> dataMap = null;
							
		dataMap =  growthTrendHelper.getGrowthTrendReportByType(criteriaMap);
		// A null responseType leaves the output format to the default of
		// generateResponseModelByType.
		String jsonResponse = commonServiceHelper.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);

	}
	

}
