/*
 * Serves the forecast report for one report type under /report/forecast as JSONP. The single
 * endpoint puts the path's report type, the period, and the start and end date and hour into a
 * criteria map, then fetches the data from ForecastReportHelper. It renders that data with
 * generateResponseModelByType and pads it with the jsoncallback name. Unlike the top-N endpoint,
 * there is no count parameter and no special "all" type.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.report.ForecastReportHelper;
import com.adventnet.san.integration.helper.report.ForecastReportHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/report/forecast")
public class SANForecastService {
    private static Logger out = Logger.getLogger(SANForecastService.class.getName());
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    /**
     * Per-instance helper that builds the forecast data map from the criteria.
     */
    private ForecastReportHelper forecastReprot = new ForecastReportHelperImpl();

    /**
     * Query parameters absent from the request are stored as null, so the helper always receives
     * all six keys.
     */
    @GET
    @Produces("application/x-javascript")
    @Path("/{reportType}")
    public JSONWithPadding getForecastReport(@PathParam("reportType") String reportType, 
                                             @QueryParam("period") String period,
                                             @QueryParam("startDate") String startDate, @QueryParam("startHour") String startHour,
                                                @QueryParam("endDate") String endDate, @QueryParam("endHour") String endHour, 
                                                @QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANTopNReportService.getPerformanceReportByName] Report type : " + reportType+" | period :"+ period);
        Map<String,String> criteriaMap = new HashMap<String, String>();
        criteriaMap.put("reportType",reportType);
        criteriaMap.put("period", period);
        criteriaMap.put("startHour", startHour);
        criteriaMap.put("startDate",startDate);
        criteriaMap.put("endHour", endHour);
        criteriaMap.put("endDate", endDate);
        Map<String,Object> dataMap = forecastReprot.getForecastReportByType(criteriaMap);
        // Renders with the same model serialiser as the top-N reports, with null as the first
        // argument.
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null,dataMap );
        return CommonServiceHelperImpl.withPadding(jsonResponse, callBack);
    }
}
