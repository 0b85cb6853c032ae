/*
 * Exposes REST endpoints under /admin/setting/alarm that list, read, create, modify and delete
 * alarm escalation policies, change a policy's state, and schedule and list alarm report mails.
 * Each endpoint hands its request to the one AlarmEscalationHelper held by this resource, first
 * copying form or path values into a string map under fixed keys where the helper takes a map. The
 * GET endpoints fill a data map with status, description and model entries, turn it into JSON
 * through CommonServiceHelper and pair it with the jsoncallback name. The write endpoints return
 * only an HTTP status: 201 Created with a fixed Location when the helper returns true and 422
 * otherwise, while delete answers 204 or 404.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.admin.AlarmEscalationHelper;
import com.adventnet.san.integration.helper.admin.AlarmEscalationHelperImpl;
import com.adventnet.san.integration.response.ResponseCode;
import com.sun.jersey.api.json.JSONWithPadding;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/admin/setting/alarm")
public class AlarmEscalationService {

    /**
     * Every endpoint below reads and writes policies through this single helper instance.
     */
    private AlarmEscalationHelper escalationAlarmHelper = new AlarmEscalationHelperImpl();
    
    /**
     * Turns the data map into the JSON text that the GET endpoints return.
     */
    private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    private static java.util.logging.Logger out = java.util.logging.Logger.getLogger(AlarmEscalationService.class.getName());

      
    /**
     * Lists every stored escalation policy. SUCCESS is set only for a non-empty list; an empty
     * list still goes out as the model but with no status key at all, because the null check below
     * only fires when the model is null.
     */
    @GET
    @Produces({"application/x-javascript"})
    @Path("/escalate/")
    public JSONWithPadding getExistingPolicy(@QueryParam("jsoncallback") String callBack){
  
        Map<String,Object> dataMap = new HashMap<String,Object>();
        try{
            List<Map<String, String>> policyList = escalationAlarmHelper.listExistingPolicy();
            if(policyList!=null && policyList.size()>0){
                dataMap.put("status",ResponseCode.SUCCESS);
                dataMap.put("successDescription","SUCCESS-020 - Existing escalation policy fetched successfully");
            }				
            dataMap.put("model",policyList);
        }catch(Exception e){
            // Any exception from the helper lands here before the model is put, so the check below
            // also runs and replaces this errorDescription with one that no longer carries the
            // exception message.
            e.printStackTrace();
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list"+" || Message :"+e.getLocalizedMessage());
        }
        // Also reached when the helper returned null: the model key then exists but holds null,
        // and get gives null in both cases.
        if(dataMap.get("model")==null){
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list");
        }
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null,dataMap);
        // The callback is null when the jsoncallback query parameter is absent and is passed on
        // unchanged.
        return CommonServiceHelperImpl.withPadding(jsonResponse,callBack);
    }
    
    /**
     * Same flow as the list endpoint for one policy looked up by its path name: a non-empty map
     * gives SUCCESS, an empty map is sent as the model with no status, and a null map or an
     * exception gives FAILURE.
     */
    @GET
    @Produces({"application/x-javascript"})
    @Path("/escalate/{escalationName}")
    public JSONWithPadding getPolicyDetailByName(@PathParam("escalationName") String escalationName,@QueryParam("jsoncallback") String callBack){
  
        out.info("AlarmEscalationService.getPolicyDetailByName] Getting the policy Details for :"+escalationName);
        Map<String, Object> dataMap = new HashMap<String,Object>();
        try{
            Map<String, String> policyMap = escalationAlarmHelper.getPolicyByName(escalationName);
            if(policyMap!=null && policyMap.size()>0){
                dataMap.put("status",ResponseCode.SUCCESS);
                dataMap.put("successDescription","SUCCESS-020 - Existing escalation policy fetched successfully");
            }				
            dataMap.put("model",policyMap);
        }catch(Exception e){
            e.printStackTrace();
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list"+" || Message :"+e.getLocalizedMessage());
        }
        if(dataMap.get("model")==null){
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list");
        }
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null,dataMap);
        return CommonServiceHelperImpl.withPadding(jsonResponse,callBack);
    }

    /**
     * Creates a policy from the form fields. Each field goes into the map under its own parameter
     * name, so a field missing from the form is stored as a null value rather than left out. The
     * helper's boolean alone picks the reply: true gives 201 with Location
     * /admin/setting/escalate/alarm, false gives 422.
     */
    @POST
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
    @Path("/escalate/{escalationName}")
    
    
    public Response escalateAlarms(@PathParam("escalationName") String escalationName,@FormParam("alarmLife") String alarmLife,@FormParam("alarmLifeUnit") String alarmLifeUnit,@FormParam("mailFromAddress") String mailFromAddress,@FormParam("mailToAddress") String mailToAddress,@FormParam("mailSubject") String mailSubject,@FormParam("category") String category,@FormParam("severity") String severity,@FormParam("mailMessage") String mailMessage,@FormParam("periodType") String periodType,@FormParam("period") String period,
            @QueryParam("jsoncallback") String callback){
        
        
        URI location = null;
        Response response = null;
        boolean isEscalationPolicyAdded = false;
        try{
            Map<String,String> escalateInfoMap = new HashMap<String,String>();
            escalateInfoMap.put("escalationName",escalationName);
            escalateInfoMap.put("alarmLife",alarmLife);
            escalateInfoMap.put("alarmLifeUnit",alarmLifeUnit);
            escalateInfoMap.put("mailFromAddress",mailFromAddress);
            escalateInfoMap.put("mailToAddress",mailToAddress);
            escalateInfoMap.put("mailSubject",mailSubject);
            escalateInfoMap.put("mailMessage",mailMessage);
            escalateInfoMap.put("periodType",periodType);
            escalateInfoMap.put("period",period);
            escalateInfoMap.put("category",category);
            escalateInfoMap.put("severity",severity);
            
            out.info("OpStorAlarmEscalateService.escalateAlarms] Escalation info map:"+escalateInfoMap);
            // Only URISyntaxException is caught in this method, so any other exception thrown by
            // the helper leaves the method instead of turning into a 422.
            isEscalationPolicyAdded = escalationAlarmHelper.escalateAlarms(escalateInfoMap);
            
            location = new URI("/admin/setting/escalate/alarm");
            
    
        } catch (URISyntaxException e) {
            e.printStackTrace();    
        }
        if(isEscalationPolicyAdded){
            response = Response.created(location).build();
        }
        else{
            response = Response.status(422).build(); 
        }
        return response;
    }
    
    /**
     * Shares its path with the POST above; the HTTP method decides which one runs. It uses the
     * same field mapping and status rules but calls modifyEscalationPolicy, and a successful
     * change also answers 201 Created with the same Location rather than 200.
     */
    @PUT
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
        @Path("/escalate/{escalationName}")
        
        
        public Response modifyAlarmEscalationPolicy(@PathParam("escalationName") String escalationName,@FormParam("alarmLife") String alarmLife,@FormParam("alarmLifeUnit") String alarmLifeUnit,@FormParam("mailFromAddress") String mailFromAddress,@FormParam("mailToAddress") String mailToAddress,@FormParam("mailSubject") String mailSubject,@FormParam("category") String category,@FormParam("severity") String severity,@FormParam("mailMessage") String mailMessage,@FormParam("periodType") String periodType,@FormParam("period") String period,
                @QueryParam("jsoncallback") String callback){
            
            
            URI location = null;
            Response response = null;
            boolean isEscalationPolicyAdded = false;
            try{
                Map<String,String> escalateInfoMap = new HashMap<String,String>();
                escalateInfoMap.put("escalationName",escalationName);
                escalateInfoMap.put("alarmLife",alarmLife);
                escalateInfoMap.put("alarmLifeUnit",alarmLifeUnit);
                escalateInfoMap.put("mailFromAddress",mailFromAddress);
                escalateInfoMap.put("mailToAddress",mailToAddress);
                escalateInfoMap.put("mailSubject",mailSubject);
                escalateInfoMap.put("mailMessage",mailMessage);
                escalateInfoMap.put("periodType",periodType);
                escalateInfoMap.put("period",period);
                escalateInfoMap.put("category",category);
                escalateInfoMap.put("severity",severity);
                
                out.info("OpStorAlarmEscalateService.modifyAlarmEscalationPolicy] Escalation info map:"+escalateInfoMap);
                // The result is kept in the same flag name as creation; true still means the
                // helper accepted the change.
                isEscalationPolicyAdded = escalationAlarmHelper.modifyEscalationPolicy(escalateInfoMap);
                
                location = new URI("/admin/setting/escalate/alarm");
                
        
            } catch (URISyntaxException e) {
                e.printStackTrace();    
            }
            if(isEscalationPolicyAdded){
                response = Response.created(location).build();
            }
            else{
                response = Response.status(422).build(); 
            }
            return response;
        }
    
    /**
     * Passes the policy name and the raw status path segment to the helper without checking the
     * status value here. The extra path segment keeps PUT /escalate/{name}/{status} apart from PUT
     * /escalate/{name}. True gives 201 with the escalation Location, false gives 422.
     */
    @PUT
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
    @Path("/escalate/{escalationName}/{status}")
    public Response changeEscalationState(@PathParam("escalationName") String escalationName,@PathParam("status") String status,@QueryParam("jsoncallback") String callback){
  
        URI location = null;
        Response response = null;
        boolean isEscalationStateChanged = false;
        try {
            
            out.info("OpStorAlarmEscalateService.changeEscalationState] Escalation Name:"+escalationName+" || Status "+status);
            isEscalationStateChanged = escalationAlarmHelper.changeEscalationState(escalationName,status);
            location = new URI("/admin/setting/escalate/alarm");
            
    
        } catch (URISyntaxException e) {
            e.printStackTrace();    
        }
        if(isEscalationStateChanged){
            response = Response.created(location).build();
        }
        else{
            response = Response.status(422).build(); 
        }
        return response;
    }
    
    
    /**
     * Deletes through the escalationNames path segment, which sits directly under
     * /admin/setting/alarm rather than under /escalate and is passed to the helper whole, without
     * splitting.
     */
    @DELETE
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
    @Path("/{escalationNames}")
    public Response deleteEscalationPolicy(@PathParam("escalationNames") String escalationNames,@QueryParam("jsoncallback") String callback){
          
          out.info("AlarmEscalationService.deleteEscalationPolicy] Escalation Names :"+escalationNames);
          // Starts as 204 No Content and drops to 404 only when the helper returns false or no
          // name is given.
          int responseCode = 204;       
          if(escalationNames!=null){
              boolean isPolicyDeleted = escalationAlarmHelper.deleteEscalationPolicy(escalationNames);
              if(!isPolicyDeleted){
                  responseCode = 404;
              }
          }
          else{
              out.warning("AlarmEscalationService.deleteEscalationPolicy] Current user is null");
              responseCode = 404;   
          }
          return Response.status(responseCode).build();
    }
    
    /**
     * Stores a report schedule from the form fields under their parameter names. True from the
     * helper gives 201 with Location /admin/setting/escalate/schedule, false gives 422; as with
     * the other writes, only URISyntaxException is caught.
     */
    @POST
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
    @Path("/schedule/report")
    public Response scheduleAlarmReport(@FormParam("scheduleType") String scheduleType,@FormParam("mailSubject") String mailSubject,@FormParam("mailFromAddress") String mailFromAddress,@FormParam("mailToAddress") String mailToAddress,@FormParam("scheduleTime") String scheduleTime, @FormParam("status") String status, @QueryParam("jsoncallback") String callback){
        
        out.info("AlarmEscalationService.scheduleAlarmReport] Scheduling the alarm action:"+scheduleType);
        URI location = null;
        Response response = null;
        boolean isSchedulePolicyAdded = false;
        
        try{
            Map<String,String> scheduleInfoMap = new HashMap<String,String>();
            scheduleInfoMap.put("scheduleType",scheduleType);
            scheduleInfoMap.put("mailSubject",mailSubject);
            scheduleInfoMap.put("mailFromAddress",mailFromAddress);
            scheduleInfoMap.put("mailToAddress",mailToAddress);
            scheduleInfoMap.put("scheduleTime",scheduleTime);
            scheduleInfoMap.put("status",status);
            out.info("OpStorAlarmEscalateService.scheduleAlarmReport] Schedule alarm info:"+scheduleInfoMap);
            isSchedulePolicyAdded = escalationAlarmHelper.scheduleAlarmReport(scheduleInfoMap);
            location = new URI("/admin/setting/escalate/schedule");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if(isSchedulePolicyAdded){
            response = Response.created(location).build();
        }
        else{
            response = Response.status(422).build(); 
        }
        return response;  
        
    }
    
    
    /**
     * Lists scheduled report policies. policyName is null when the query parameter is absent and
     * goes to the helper unchanged. Status follows the other GET endpoints: SUCCESS for a
     * non-empty list, no status for an empty one, FAILURE for null or an exception.
     */
    @GET
    @Produces({"application/x-javascript"})
    @Path("/schedule/report")
    public JSONWithPadding getScheduledPolicies(@QueryParam("policyName") String policyName,@QueryParam("jsoncallback") String callBack){
  
        out.info("AlarmEscalationService.getScheduledPolicies] Policy Name :"+policyName);
        Map<String, Object> dataMap = new HashMap<String,Object>();
        try{
            List<Map<String, String>> scheduledPolicies = escalationAlarmHelper.getScheduledPolicies(policyName);
            if(scheduledPolicies!=null &&  scheduledPolicies.size()>0){
                dataMap.put("status",ResponseCode.SUCCESS);
                dataMap.put("successDescription","SUCCESS-020 - Existing escalation policy fetched successfully");
            }				
            dataMap.put("model",scheduledPolicies);
        }catch(Exception e){
            e.printStackTrace();
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list"+" || Message :"+e.getLocalizedMessage());
        }
        if(dataMap.get("model")==null){
            dataMap.put("status",ResponseCode.FAILURE);
            dataMap.put("errorDescription","ERR-020  - Exception while Fetching the exisinting policy list");
        }
        String jsonResponse = commonServiceHelper.generateResponseModelByType(null,dataMap);
        return CommonServiceHelperImpl.withPadding(jsonResponse,callBack);
    }
    
}
