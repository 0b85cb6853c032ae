/*
 * Serves top-N and average performance reports under /report/topN as JSONP. Both endpoints gather
 * count, period and the start and end date and hour into a criteria map, then ask TopNReportHelper
 * for a data map. They render that map with generateResponseModelByType and wrap it with the
 * caller's jsoncallback name. Because /average is a literal path, JAX-RS matches it ahead of the
 * /{reportType} template, so a request for /average reaches getAverageReport rather than
 * getTopNReportsByType.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.report.TopNReportHelper;
import com.adventnet.san.integration.helper.report.TopNReportHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/report/topN")
public class OpStorSANTopNReportService {
    private static Logger out = Logger.getLogger(OpStorSANTopNReportService.class.getName());
    /**
     * Per-instance helper that builds the report data maps for both endpoints.
     */
    private TopNReportHelper topNReportHelper = new TopNReportHelperImpl();
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

    /**
     * A report type of "all", in any letter case, routes the same criteria to getAllReport; any
     * other value goes to getTopNReport.
     */
    @GET
    @Produces("application/x-javascript")
    @Path("/{reportType}")
    public JSONWithPadding getTopNReportsByType(@PathParam("reportType") String reportType,
                                                @QueryParam("count") String count,
                                                @QueryParam("period") String period,
                                                @QueryParam("startDate") String startDate, @QueryParam("startHour") String startHour,
                                                @QueryParam("endDate") String endDate, @QueryParam("endHour") String endHour, 
                                                @QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANTopNReportService.getPerformanceReportByName] Report type : " + reportType +" | period :" + period);
        // Query parameters absent from the request are stored as null, so the helper receives all
        // seven keys either way.
        Map<String,String> criteriaMap = new HashMap<String, String>();
        criteriaMap.put("reportType", reportType);
        criteriaMap.put("count", count);
        criteriaMap.put("period", period);
        criteriaMap.put("startHour", startHour);
        criteriaMap.put("startDate",startDate);
        criteriaMap.put("endHour", endHour);
        criteriaMap.put("endDate", endDate);
        Map<String,Object> dataMap = null;
        if(reportType != null && reportType.equalsIgnoreCase("all")){
            dataMap = topNReportHelper.getAllReport(criteriaMap);
        } else{
            dataMap = topNReportHelper.getTopNReport(criteriaMap);
        }
        commonServiceHelper.generateResponseModelByType(null, dataMap);
        // The JSON text produced by this call is the one that is padded and returned.
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null, dataMap);
        return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
    }
    
    /**
     * Reads a reportTypes query parameter instead of a path segment and stores it under the key
     * reportTypes. The helper therefore sees a different key name from the reportType used by
     * getTopNReportsByType.
     */
    @GET
    @Produces("application/x-javascript")
    @Path("/average")
    public JSONWithPadding getAverageReport(@QueryParam("reportTypes") String reportTypes,
                                                @QueryParam("count") String count,
                                                @QueryParam("period") String period,
                                                @QueryParam("startDate") String startDate, @QueryParam("startHour") String startHour,
                                                @QueryParam("endDate") String endDate, @QueryParam("endHour") String endHour, 
                                                @QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANTopNReportService.getAverageReport] Report types : " +reportTypes +" | period :" + period);
        Map<String,String> criteriaMap = new HashMap<String, String>();
        criteriaMap.put("reportTypes", reportTypes);
        criteriaMap.put("count", count);
        criteriaMap.put("period", period);
        criteriaMap.put("startHour", startHour);
        criteriaMap.put("startDate",startDate);
        criteriaMap.put("endHour", endHour);
        criteriaMap.put("endDate", endDate);
        // The count, period and date-range keys match those built by getTopNReportsByType, so both
        // report kinds accept the same range parameters.
        Map<String,Object> dataMap = topNReportHelper.getAverageReport(criteriaMap);
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null, dataMap);
        return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
    }
}
