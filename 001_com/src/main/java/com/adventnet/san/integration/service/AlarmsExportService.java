/*
 * Serves GET export/alarms/{documentType}, which fetches the alarms matching the query filters,
 * builds a report model from those alarms and from the filter values, and has DocumentHelper
 * render it into the requested document type. AlarmServiceHelper supplies the alarm views,
 * DocumentHelper formats both the alarm rows and the criteria and produces the document, and
 * CommonServiceHelper turns the returned map into JSON that is paired with the jsoncallback name.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.helper.AlarmServiceHelper;
import com.adventnet.san.integration.helper.AlarmServiceHelperImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.export.DocumentHelper;
import com.adventnet.san.integration.helper.export.DocumentHelperImpl;
import com.adventnet.san.integration.response.ResponseCode;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("export/alarms")
public class AlarmsExportService {

    private static java.util.logging.Logger out = java.util.logging.Logger.getLogger(AlarmsExportService.class.getName());
    
    private DocumentHelper documentHelper = new DocumentHelperImpl();
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    private AlarmServiceHelper helper= new AlarmServiceHelperImpl();    
    
    @GET
    @Produces({"application/x-javascript"})
    @Path("/{documentType}")
   
    public JSONWithPadding generateAlarmsReport(@QueryParam("category") String category,@QueryParam("severity") String severity,@QueryParam("period") String period,@QueryParam("startDate") String startDate,@QueryParam("startHour") String startHour,@QueryParam("endDate") String endDate,@QueryParam("endHour") String endHour,@QueryParam("source") String source,
            @QueryParam("isAscending") String isAscending,@PathParam("documentType") String documentType,@QueryParam("language") String language,@QueryParam("jsoncallback") String callBack){
        
        Map<String,Object> dataModel = new HashMap<String,Object>();
        Map<String,Object> dataMap = new HashMap<String,Object>();
        List<AlarmView> alarmViews = null;
        try{
            Map<String,String> criteriaMap = new HashMap<String,String>();
            
            criteriaMap.put("category",category);
            criteriaMap.put("severity",severity);
            criteriaMap.put("period",period);
            criteriaMap.put("startDate",startDate);
            criteriaMap.put("endDate",endDate);
            criteriaMap.put("startHour",startHour);
            criteriaMap.put("endHour",endHour);
            criteriaMap.put("isAscending",isAscending);
            // pageNumber is fixed at "-1" for every export, so no page value from the request
            // reaches the alarm query.
            criteriaMap.put("pageNumber", "-1");
            
            // getAlarms sees the criteria exactly as sent; the joined periods and the "All"
            // defaults below are added to the same map only after this call, so they reach the
            // report criteria but not this query.
            alarmViews = helper.getAlarms(criteriaMap);
            List<Map<String,Object>> alarmMapList = documentHelper.formatAlarmsView(alarmViews);
            // Date and hour are joined with one space only when both are present; a startDate "d"
            // with startHour "h" gives startPeriod "d h", and a lone date adds no startPeriod.
            if(startDate!=null && startHour!=null){
                String startPeriod = startDate + " "+ startHour;
                criteriaMap.put("startPeriod",startPeriod);
            }
            
            if(endDate!=null && endHour!=null){
                String endPeriod = endDate + " "+ endHour;
                criteriaMap.put("endPeriod",endPeriod);
            }
            
            // A missing category or period is shown as "All" in the report criteria; severity gets
            // no such default.
            if(category==null){
                criteriaMap.put("category","All");
            }
            
            if(period==null){
                criteriaMap.put("period","All");
            }
            
            Map<String,Object> alarmReportCriteriaMap = documentHelper.formatReportDataMap(criteriaMap);
            // For excel the model starts as a second formatting of the same criteria, so the
            // criteria fields also sit at the model's top level; every other type starts from the
            // empty map created above.
            if(documentType.equalsIgnoreCase("excel")){
                dataModel = documentHelper.formatReportDataMap(criteriaMap);
            }
            if(alarmMapList!=null){
                dataModel.put("ALARM_LIST",alarmMapList);
                 // Above 20 alarms, pageCount is the alarm count divided by 4 in integer
                 // arithmetic: 21 alarms give 5 and 50 give 12, while 20 or fewer set no
                 // pageCount.
                 if((alarmViews.size())>20){
                    dataModel.put("pageCount",(alarmViews.size())/4 );
                }
            }
            dataModel.put("reportName", "AlarmsReports");
            dataModel.put("language", language);
            dataModel.put("ALARM_REPORT_CRITERIA",alarmReportCriteriaMap);
            out.info("AlarmsExportService.generateAlarmsReport] Criteria map set in the model ");
            // The map returned by generateDocument becomes the reply, replacing the empty dataMap;
            // the status entries below are added to it.
            dataMap = documentHelper.generateDocument(dataModel, documentType);
            out.info("AlarmsExportService.generateAlarmsReport] Alarm Views :"+ alarmViews);
            // Only a written document (a model) is a success; a type without a document manager is not.
            if(dataMap.get("model") != null){
                dataMap.put("status",ResponseCode.SUCCESS);
                dataMap.put("successDescription","SUCCESS-013 - Alarm Information retrieved successfully");
            }else{
                dataMap.put("status",ResponseCode.FAILURE);
                // Reads errorDescription from a messageMap inside the returned map; if no
                // messageMap is present the get on null throws, and the catch below sets its own
                // description instead.
                dataMap.put("errorDescription",((Map)dataMap.get("messageMap")).get("errorDescription"));
            }
        }
        catch(Exception e){
            // Any exception from the alarm query through document generation ends here; dataMap is
            // then either the empty starting map or the generateDocument result, and it gets
            // FAILURE plus the exception message.
            e.printStackTrace();
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","No alarm reported since discovery || Message :"+e.getLocalizedMessage());
        }	
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null,dataMap);
        return CommonServiceHelperImpl.withPadding(jsonResponse,callBack);	
     }
}
