/*
 * Exposes REST endpoints under /threshold that list, create, update and delete threshold profiles,
 * and that apply a threshold rule to polled data. Each endpoint copies its path and form
 * parameters into a map and passes it to the ThresholdServiceHelper. The listing returns the
 * helper's profiles as JSONP text. The other endpoints return only an HTTP status. That status
 * comes from a case-insensitive match of the helper's "status" entry against SUCCESS: a match
 * gives 200, 201 or 204, and anything else gives 404 or 409, depending on the method.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.threshold.ThresholdServiceHelper;
import com.adventnet.san.integration.helper.threshold.ThresholdServiceHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/threshold")
public class OpStorSANThresholdService {
    /**
     * Per-instance helper that performs every threshold operation below; each endpoint delegates
     * its work to it.
     */
    private ThresholdServiceHelper thresholdServiceHelper = new ThresholdServiceHelperImpl();
    private static Logger out = Logger.getLogger(OpStorSANThresholdService.class.getName());
    /**
     * Static, so it is shared by all instances of this service; here only the profile listing uses
     * it, to turn the profiles into JSON text.
     */
    private static CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
    /**
     * Fetches every profile as a list of maps and serialises it with generateResponseByType,
     * passing null as the first argument. The text is then handed to withPadding with the caller's
     * jsoncallback name so the reply is served as JSONP.
     */
    @GET
      @Produces("application/x-javascript")
      @Path("/")
      public JSONWithPadding getAllThresholdProfiles(@QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANThresholdService.getAllThresholdProfiles] About to get all the threshold profiles");
        List<Map<String,Object>> threholdProfiles = thresholdServiceHelper.getThresholdProfiles();
        String response = commonServiceHelper.generateResponseByType(null, threholdProfiles);
        return CommonServiceHelperImpl.withPadding(response, callBack);
    }

    /**
     * Creates a threshold from eight form fields. The profileName path segment is written to the
     * log but is not put into the map sent to createThreshold.
     */
    @POST
    @Produces("application/x-javascript")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Path("/{profileName}")
    public Response addThreshold(@PathParam("profileName") String profileName,
                                 @FormParam("thresholdName") String thresholdName,
                                 @FormParam("thresholdValue") String thresholdValue, @FormParam("realmValue") String realmValue,
                                 @FormParam("clearStatus") String clearStatus,
                                 @FormParam("thresholdMessage") String thresholdMessage,
                                 @FormParam("clearMessage") String clearMessage,
                                 @FormParam("thresholdType") String thresholdType,
                                 @FormParam("thresholdSeverity") String thresholdSeverity, @QueryParam("jsoncallback") String callback){
        out.info("OpStorSANThresholdService.addUser] Profile Name :"+profileName);
        // This starting value is always overwritten by one of the two branches below, so the
        // method only ever returns 201 or 409.
        int responseStatus = 200;
        Map<String,String> thresholdMap = new HashMap<String, String>();
        thresholdMap.put("thresholdName", thresholdName);
        thresholdMap.put("thresholdValue", thresholdValue);
        thresholdMap.put("realmValue", realmValue);
        thresholdMap.put("clearStatus", clearStatus);
        thresholdMap.put("thresholdMessage", thresholdMessage);
        thresholdMap.put("clearMessage", clearMessage);
        thresholdMap.put("thresholdType", thresholdType);
        thresholdMap.put("thresholdSeverity", thresholdSeverity);
        Map<String, Object> messageMap = thresholdServiceHelper.createThreshold(thresholdMap);
        out.info("OpStorSANThresholdService.addUser] Message Map :"+messageMap);
        // The null check lets a result without a status entry fall into the 409 branch instead of
        // failing. For example, a status of "success" gives 201 Created, while "FAILURE" or a
        // missing status gives 409 Conflict and logs errorDescription.
        if(messageMap.get("status") != null && messageMap.get("status").toString().equalsIgnoreCase("SUCCESS")){
            responseStatus = 201;
        } else{
            responseStatus = 409;
            out.info("OpStorSANThresholdService.addUser] Error Description :"+messageMap.get("errorDescription"));
        }
        // Only a status is sent back; no body or Location header is attached.
        return Response.status(responseStatus).build();
    }

    /**
     * Applies a threshold rule and policy object to the polled-data entries given as one
     * comma-separated form field.
     */
    @PUT
    @Produces("application/x-javascript")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Path("/polleddata/{profileName}")
    public Response applyThresholdForPolledData(@PathParam("profileName") String profileName,
                                                @FormParam("thresholdRule") String thresholdRule, 
                                                @FormParam("policyObject") String policyObject,
                                                @FormParam("polledDatas") String polledDataCSV, 
                                                @QueryParam("jsoncallback") String callBack){
        // Defaults to 409, so a request without the polledDatas field returns Conflict without
        // calling the helper.
        int responseCode = 409;
        out.info("[OpStorSANThresholdService.applyThresholdForPolledData] Profile Names :"+ profileName);
        if(polledDataCSV != null ){
        out.info("OpStorSANThresholdService.applyThresholdForPolledData] Poll Data  CSV :"+polledDataCSV);
        List<String> polledDatas = new ArrayList<String>();
        // split removes trailing empty strings but keeps inner empty strings and whitespace. For
        // example, "a,,b " yields three entries: "a", "" and "b ".
        String[] pollDataArr = polledDataCSV.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so entries cannot be added
        // to it or removed from it.
        polledDatas = Arrays.asList(pollDataArr);
        out.info("OpStorSANThresholdService.applyThresholdForPolledData] Polled Data Size :"+polledDatas.size());
        Map<String, String> messageMap = thresholdServiceHelper.applyThresholdForPolledData(thresholdRule, policyObject, polledDatas);
        out.info("OpStorSANThresholdService.applyThresholdForPolledData] Message Map :"+messageMap);
        // Unlike addThreshold, the status is read here without a null check, so the helper's map
        // is expected to carry a status entry. A case-insensitive SUCCESS turns the 409 into 200
        // OK.
        if(messageMap.get("status").equalsIgnoreCase("SUCCESS")){
            responseCode = 200;
        }
    }
        return Response.status(responseCode).build();
    }


    /**
     * Deletes the profile named in the path. It returns 204 No Content on SUCCESS and 404
     * otherwise, with no body.
     */
    @DELETE
      @Produces(MediaType.TEXT_HTML)
      @Path("/{profileName}")
      public Response deleteThreshold(@PathParam("profileName") String profileName, @QueryParam("jsoncallback") String callBack){
        out.info("OpStorSANThresholdService.deleteUser] Profile Name :"+profileName);
        int responseCode = 204;
        Map<String,String> messageMap = thresholdServiceHelper.deleteThreshold(profileName);
        // Negated test: any status other than a case-insensitive SUCCESS, such as FAILURE, maps to
        // 404 Not Found.
        if(!messageMap.get("status").equalsIgnoreCase("SUCCESS")){
            responseCode =404;
        }
        return Response.status(responseCode).build();
    }
    
    /**
     * Takes the same eight form fields as addThreshold and sends them to updateThresholdProfile;
     * the profile name from the path appears only in the log.
     */
    @PUT
      @Produces("application/x-javascript")
      @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
      @Path("/{profileName}")
    public Response updateThreshold(@PathParam("profileName") String profileName, @FormParam("thresholdName") String thresholdName,
                                    @FormParam("thresholdValue") String thresholdValue,
                                     @FormParam("realmValue") String realmValue, @FormParam("clearStatus") String clearStatus,
                                     @FormParam("thresholdMessage") String thresholdMessage, @FormParam("clearMessage") String clearMessage,
                                     @FormParam("thresholdType") String thresholdType, @FormParam("thresholdSeverity") String thresholdSeverity,
                                    @QueryParam("jsoncallback") String callback){
        out.info("OpStorSANThresholdService.updateThreshold]  Profile Name :"+profileName);
        Map<String,String> thresholdMap = new HashMap<String, String>();
        thresholdMap.put("thresholdName", thresholdName);
        thresholdMap.put("thresholdValue", thresholdValue);
        thresholdMap.put("realmValue", realmValue);
        thresholdMap.put("clearStatus", clearStatus);
        thresholdMap.put("thresholdMessage", thresholdMessage);
        thresholdMap.put("clearMessage", clearMessage);
        thresholdMap.put("thresholdType", thresholdType);
        thresholdMap.put("thresholdSeverity", thresholdSeverity);
        Map<String,String> messageMap =thresholdServiceHelper.updateThresholdProfile(thresholdMap);
        out.info("OpStorSANThresholdService.updateThreshold] Message Map :"+messageMap);
        String status = messageMap.get("status");
        // Starts at 409, and only a non-null, case-insensitive SUCCESS moves it to 200. For
        // example, "Success" gives 200, while a null or "FAILURE" status keeps 409.
        int responseCode = 409;
        if(status != null && status.equalsIgnoreCase("SUCCESS")){           
            responseCode = 200;
        }   
        return Response.status(responseCode).build();
    }
}
