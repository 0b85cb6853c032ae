/*
 * Turns a map of form values into one alarm filter and registers it through the AlertFilterAPI
 * fetched from NmsUtil; one method attaches an email action, the other a command action. Both
 * methods default a blank category to "Any" and severity to "AnySev", expand moNames into child MO
 * names through CommonServiceHelper, and build the criteria with AdminUtil.setCriterias. The
 * result is the boolean returned by setFilters, and every exception is caught and printed, so any
 * failure reaches the caller as false. The two helper fields are created per instance and are the
 * only state the methods share.
 */
package com.adventnet.san.integration.helper.admin;

import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.server.FilterObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.admin.AdminUtil;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class resposible for handling the admin functions to set the alarm notification
 * to the users like email and batch program file.
 */
public class AlarmSettingsHelperImpl  implements AlarmSettingsHelper {

	
	/**
	 * One logger shared by every instance; the messages carry the method name as a prefix.
	 */
	private static  Logger out = Logger.getLogger(AlarmSettingsHelperImpl.class.getName());

	private CommonServiceHelper commonServiceHelperImpl = new CommonServiceHelperImpl();
	private AdminUtil adminUtil = new AdminUtil();
	
	/**
	 * Returns true only when the mail flag is "true", moNames is present, the sender, recipient,
	 * subject and SMTP settings are all available, and setFilters reports success.
	 */
	public  boolean scheduleMailNotificationForAlarm(Map<String,String> scheduleInfoMap) {
		
		out.info("AdminSettingsHelperImpl.scheduleAlarmNotification] Schedule info map :"+ scheduleInfoMap);
		
		boolean isWrote = false;
		
		try {
			
			String mailChk                     = scheduleInfoMap.get("isMailSchedule");
			
			// The comparison is made on the untrimmed value, so " true" with spaces does not
			// enable mail, although it passes the length check.
			if (mailChk != null && mailChk.trim().length() >0 && mailChk.equalsIgnoreCase("true")) {
				
				FilterObject[] filObjs = new FilterObject[1];
				
				FilterObject fObj  = new FilterObject();
				
				String filtername  = scheduleInfoMap.get("actionName");
				// A missing actionName makes trim throw; the outer catch absorbs it and the method
				// returns false.
				filtername 		   = filtername.trim();
				
				String severity           = scheduleInfoMap.get("severity");
				String category           = scheduleInfoMap.get("category");
	
				// Only an empty category is defaulted and a category of spaces is kept, whereas
				// severity is trimmed before its check.
				if(category == null || category.equals(""))
					category = "Any";
				
				if(severity == null || severity.trim().equals(""))
					severity = "AnySev";
				
				String fromAddr                    = scheduleInfoMap.get("mailFromAddress");
				String toAddr                      = scheduleInfoMap.get("mailToAddress");
				String mailSubject                 = scheduleInfoMap.get("mailSubject");
				String mailMessage                 = "";
				String mailMsgStr                  = "";
			
				// The $-prefixed tokens stay literal in the body, and the user's text follows
				// them; if mailMessage is absent, concatenation appends the word "null".
				mailMsgStr += "Alarm Details :\r\n";
				mailMsgStr += "Source        : $source \r\n";
				mailMsgStr += "Entity        : $entity \r\n";
				mailMsgStr += "Category      : $category  \r\n";
				mailMsgStr += "Severity      : $stringseverity \r\n";
				mailMsgStr += "Message       : $message \r\n";
				mailMsgStr += "UserMessage   : "+scheduleInfoMap.get("mailMessage");
				mailMessage                 = mailMsgStr;
				
				String   source             = scheduleInfoMap.get("moNames");
				 
				// The API is looked up by name and cast, so a different returned type throws
				// ClassCastException into the outer catch.
				AlertFilterAPI commFilterApi = (AlertFilterAPI)NmsUtil.getAPI("AlertFilterAPI");
			
				fObj.filtername              = filtername ;
		
				String smtp_server           = null;
				String smtp_port             = null;
				String smtp_user             = null;
				String smtp_passwd           = null;
				
				// A null result leaves all four SMTP values null and later forces the false return
				// in the mail-details check.
				Properties smtpProps = SANDBUtil.checkIfMailServerPresent();
				
				if(smtpProps != null)
				{
					smtp_port                 = (String)smtpProps.get("port");
				    smtp_server               = (String)smtpProps.get("server");
				    smtp_user                 = (String)smtpProps.get("user");
				    smtp_passwd               = (String)smtpProps.get("passwd");
				}
				
				
				// filtername survived trim and category and severity were defaulted, so only a
				// missing moNames leads to the "No condition" branch.
				if(filtername != null && category != null && severity != null && source != null)
				{
					// The selected MO names are expanded to their child names before becoming the
					// source part of the criteria.
					String devicesrcs            = commonServiceHelperImpl.getChildMONames(source);
					fObj.criteria =  adminUtil.setCriterias(category, severity, devicesrcs, "true");
				
					// Exits with false before any filter is registered when a mail field or the
					// SMTP properties are missing.
					if(mailChk != null && mailChk.equalsIgnoreCase("true") && fromAddr != null && toAddr != null && smtpProps != null&&  mailSubject != null && mailMessage != null)
					{
						FilterAction actionArray[] = new FilterAction[1];
						actionArray[0] = adminUtil.setEmailAction(smtp_server,smtp_port,fromAddr,toAddr,mailSubject,mailMessage,smtp_user,smtp_passwd);
						fObj.actions = actionArray;
					}else {
						out.info("AdminSettingsHelperImpl.scheduleMailNotificationForAlarm] Mail server or mail details not available");
						return false;
					}
	            
					// setFilters receives a one-element array, so each call registers exactly this
					// one filter.
					filObjs[0] = fObj;
					 
					out.info("AdminSettingsHelperImpl.scheduleMailNotificationForAlarm] Common Filter api :"+commFilterApi+" || File Objs :"+filObjs);
					
					// A failure inside setFilters is logged here and leaves isWrote false, so the
					// method still returns normally.
					try {
						
						isWrote = commFilterApi.setFilters(filObjs);
						
					}catch(Exception ee) {
						ee.printStackTrace();
						
						out.warning("AdminSettingsHelperImpl.scheduleAlarmNotification] Exception while setting the filter");
						
					}
					
				}else {
					
					out.info("AdminSettingsHelperImpl.scheduleAlarmNotification] No condition set for the alarm");
				}
			}else {
				out.info("AdminSettingsHelperImpl.scheduleMailNotificationForAlarm] Mail action  flag is not set");
			}
			
		}
		catch(Exception e) {
			e.printStackTrace();
		} 
		
		out.info("AdminSettingsHelperImpl.scheduleMailNotificationForAlarm] is condition set :" + isWrote);

		return isWrote;
	}
	
	/**
	 * This method is responsible for scheduling the batch program file to be run
	 * when an alarm occurs.
	 * 
	 * @param Map - Map which contains the given scheduling information.
	 * @return boolean return the status of  schedule the batch program.
	 */
	public boolean scheduleBatchForAlarm(Map<String,String> scheduleInfoMap) {
		
		out.info("AdminSettingsHelperImpl.scheduleBatchForAlarm] Schedule info map :"+ scheduleInfoMap);
		
		boolean isWrote = false;
		
		try {
			
			// The flag follows the same rule as the mail flag: the untrimmed value must equal
			// "true" in any case.
			String cmdCheck                    = scheduleInfoMap.get("isBatchSchedule");
			
			
			if(cmdCheck != null && cmdCheck.trim().length() >0 && cmdCheck.equalsIgnoreCase("true")) {
				
				FilterObject[] filObjs = new FilterObject[1];
				
				FilterObject fObj  = new FilterObject();
				
				// The API is fetched before the command is validated, so a lookup failure returns
				// false even for an empty command.
				AlertFilterAPI commFilterApi = (AlertFilterAPI)NmsUtil.getAPI("AlertFilterAPI");
				
				String filtername  = scheduleInfoMap.get("actionName");
				filtername 		   = filtername.trim();
				
				String severity           = scheduleInfoMap.get("severity");
				String category           = scheduleInfoMap.get("category");
	
				if(category == null || category.equals(""))
					category = "Any";
				
				if(severity == null || severity.trim().equals(""))
					severity = "AnySev";
			
				
				String cmdstr                 = scheduleInfoMap.get("cmdstr");
				String outchk                 = scheduleInfoMap.get("outchk");
				String errchk                 = scheduleInfoMap.get("errchk");
				String output                 = null;
				 String error                 = null;
				
				
				// A missing or blank cmdstr skips the whole block without a log message, and the
				// method returns false.
				if(cmdCheck != null && cmdCheck.equalsIgnoreCase("true") && cmdstr != null && cmdstr.trim().length() >0) {
					
					// Each flag becomes "true" only when both inputs are plain "true"/"false"
					// values. For example, outchk "TRUE" with errchk "yes" matches no branch and
					// yields output "false" and error "false".
					if(outchk != null && errchk != null)
					{
						if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("true"))
						{
							output  = "true";
							error   = "true";
						}else if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("false"))
						{
							output  = "true";
							error   = "false";
						}else if(outchk.equalsIgnoreCase("false") && errchk.equalsIgnoreCase("true"))
						{
							output  = "false";
							error   = "true";
						}else 
						{
							output  = "false";
							error   = "false";
	
						}
					}else 
					{
						output  = "false";
						error   = "false";
					}
					
					FilterAction actionArray[] = new FilterAction[1];
					
					actionArray[0] = adminUtil.setCommandAction(cmdstr,output,error);
					
					fObj.filtername = filtername;
					// Unlike the mail method, moNames is passed on without a null check.
					fObj.criteria = adminUtil.setCriterias(category, severity, commonServiceHelperImpl.getChildMONames(scheduleInfoMap.get("moNames")), "true");
					fObj.actions  = actionArray;
					filObjs[0]    = fObj;
	
					try {
						out.info("AdminSettingsHelperImpl.scheduleBatchForAlarm] Writing the batch program to scheduler");
						
						// A thrown exception is logged here and leaves isWrote false.
						isWrote = commFilterApi.setFilters(filObjs);
						
					}catch(Exception ee) {
						
						out.warning("AdminSettingsHelperImpl.scheduleBatchForAlarm] Exception while setting the filter :"+ee.getMessage());
						
						ee.printStackTrace();
							
					}
					
							
				}
				
			}else 
			{
				
				out.info("AdminSettingsHelperImpl.scheduleBatchForAlarm] No condition set for the alarm");
			}
			
				
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		out.info("AdminSettingsHelperImpl.scheduleBatchForAlarm] is condition set :" + isWrote);

		return isWrote;
	}
}
