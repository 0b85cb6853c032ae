/*
 * Accepts a form POST to /alarms/settings/schedule/{actionName} that schedules actions for alarms.
 * The mail notification and batch command settings are copied into one string map keyed by
 * parameter name and handed to both AlarmSettingsHelper schedule methods in turn. The reply does
 * not depend on what the helpers do: the call answers 201 Created with Location
 * /admin/setting/schedule/alarm unless an exception escapes.
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.helper.admin.AlarmSettingsHelper;
import com.adventnet.san.integration.helper.admin.AlarmSettingsHelperImpl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/alarms/settings")
public class OpStorAdminAlarmSettingService {

    private AlarmSettingsHelper alarmSettingsHelper = new AlarmSettingsHelperImpl();
    private static java.util.logging.Logger out = java.util.logging.Logger.getLogger(OpStorAdminAlarmSettingService.class.getName());

    @POST
    @Produces({"application/x-javascript"})
    @Consumes({"application/x-www-form-urlencoded"})
    @Path("/schedule/{actionName}")
   
    public Response scheduleAlarms(@FormParam("isMailSchedule") String isMailSchedule,@FormParam("isNotifySchedule") String isNotifySchedule,@FormParam("moNames") String moNames,@FormParam("mailFromAddress") String mailFromAddress,@FormParam("mailToAddress") String mailToAddress,@FormParam("mailSubject") String mailSubject,@FormParam("category") String category,
                                  @FormParam("severity") String severity,@FormParam("mailMessage") String mailMessage,@FormParam("isBatchSchedule") String isBatchSchedule,@FormParam("cmdstr") String cmdstr,@FormParam("outchk") String outchk,@FormParam("errchk") String errchk,@PathParam("actionName") String actionName, @QueryParam("jsoncallback") String callback){
       
        out.info("OpStorSANAdminSettingService.addDevice] Action Name :"+actionName);
        URI location = null;
        Response response = null;
        try {
            // actionName comes from the path and the rest from form fields; a field missing from
            // the form is stored as a null value.
            Map<String, String> scheduleInfoMap = new HashMap<String, String>();
            scheduleInfoMap.put("actionName", actionName);
            scheduleInfoMap.put("isMailSchedule", isMailSchedule);
            scheduleInfoMap.put("isBatchSchedule", isBatchSchedule);
            scheduleInfoMap.put("moNames", moNames);
            scheduleInfoMap.put("mailFromAddress", mailFromAddress);
            scheduleInfoMap.put("mailToAddress", mailToAddress);
            scheduleInfoMap.put("mailSubject", mailSubject);
            scheduleInfoMap.put("category", category);
            scheduleInfoMap.put("severity", severity);
            scheduleInfoMap.put("mailMessage", mailMessage);
            scheduleInfoMap.put("actionName", actionName);
            scheduleInfoMap.put("cmdstr", cmdstr);
            scheduleInfoMap.put("outchk", outchk);
            scheduleInfoMap.put("errchk", errchk);
            
            // Both schedule calls run on every request, mail first and batch second, with the same
            // map; nothing they return is used here, so isMailSchedule and isBatchSchedule reach
            // the helpers only as map entries.
            alarmSettingsHelper.scheduleMailNotificationForAlarm(scheduleInfoMap);
            alarmSettingsHelper.scheduleBatchForAlarm(scheduleInfoMap);
            location = new URI("/admin/setting/schedule/alarm");
    
        } catch (URISyntaxException e) {
            e.printStackTrace();    
        }
        boolean isModelled = true;
        if(isModelled){
            response = Response.created(location).build();
        }
        else{
            response = Response.status(422).build(); 
        }
        return response;
    }

}
