/*
 * Handles the fault screen's alarm requests as a Struts dispatch action: the clear, acknowledge,
 * unacknowledge and delete methods hand the selected alarms to AlarmsOperationUtility and then
 * redraw the list through viewAlarms with a "modified" flag set. viewAlarms normalises the
 * severity, category and time-period parameters, turns the period into a millisecond interval, and
 * gets the alarm list from QueryAlarmsTables or from a copy cached in the HTTP session under
 * "ALM.PROPS". It then branches on the request. An Ajax header gets only the list fragment, an
 * ACTION parameter emails or schedules a report, and an export flag renders a PDF, XLS or CSV
 * file. Otherwise the request is forwarded to the "fault" page.
 */
package com.adventnet.san.webclient.fault;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanSeverityInteger;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanExcelUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class AlarmsAction extends DispatchAction {
	/**
	 * Static so that the static emailAlarmReport and getSeverityText can share it with the
	 * instance methods.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Runs the alert-table queries: by criteria in viewAlarms and by start of day in
	 * getTodaysAllAlarms.
	 */
	private QueryAlarmsTables qat = new QueryAlarmsTables();
	/**
	 * Performs the state changes on alarms; the four alarm-management methods below delegate to
	 * it.
	 */
	private AlarmsOperationUtility aou = new AlarmsOperationUtility();
	/**
	 * Runs the shared per-request setup at the start of every viewAlarms call.
	 */
	private CommonAction ca = new CommonAction();


	/**
	 * Alarm management actions
	 */	
	public ActionForward clearAlarm(ActionMapping aMapping,ActionForm aForm,HttpServletRequest aRequest,HttpServletResponse aResponse) {
		try {
			out.fine("[ AlarmsAction - clearAlarm ] Inside method clearAlarm");
			// The trailing integer selects the operation: 0 here, 1 in pickupAlarm and 2 in
			// unpickupAlarm, matching the clear, acknowledge and unacknowledge log messages.
			aou.ack_unack_clear_TheAlert(aMapping,aForm,aRequest,aResponse,0);
			// Copies the "view" parameter into a request attribute so the redrawn list keeps the
			// view the user was on.
			aRequest.setAttribute("view",aRequest.getParameter("view"));	
			// viewAlarms treats any non-null "modified" attribute as a reason to skip the session
			// cache, so the changed alarm state is read back from the database.
			aRequest.setAttribute("modified","yes");
			return viewAlarms(aMapping,aForm,aRequest,aResponse);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - clearAlarm ] Exception occured while trying to clear the alarm");
			e.printStackTrace();
		}
		// Reached only after an exception; returning null gives Struts no forward, so nothing
		// further is rendered.
		return null;
	}

	public ActionForward pickupAlarm(ActionMapping aMapping,ActionForm aForm,HttpServletRequest aRequest,HttpServletResponse aResponse) {
		try {
			out.fine("[ AlarmsAction - pickupAlarm ] Inside method pickupAlarm");
			// Mode 1; otherwise identical in flow to clearAlarm.
			aou.ack_unack_clear_TheAlert(aMapping,aForm,aRequest,aResponse,1);
			aRequest.setAttribute("view",aRequest.getParameter("view"));
			aRequest.setAttribute("modified","yes");
			return viewAlarms(aMapping,aForm,aRequest,aResponse);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - pickupAlarm ] Exception occured while trying to acknowledge the alarm");
			e.printStackTrace();
		}
		return null;
	}

	public ActionForward unpickupAlarm(ActionMapping aMapping,ActionForm aForm,HttpServletRequest aRequest,HttpServletResponse aResponse) {
		try {
			out.fine("[ AlarmsAction - unpickupAlarm ] Inside method unpickupAlarm");
			// Mode 2; otherwise identical in flow to clearAlarm.
			aou.ack_unack_clear_TheAlert(aMapping,aForm,aRequest,aResponse,2);
			aRequest.setAttribute("view",aRequest.getParameter("view"));
			aRequest.setAttribute("modified","yes");
			return viewAlarms(aMapping,aForm,aRequest,aResponse);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - unpickupAlarm ] Exception occured while trying to unacknowledge the alarm");
			e.printStackTrace();
		}
		return null;
	}

	public ActionForward deleteAlarm(ActionMapping aMapping,ActionForm aForm,HttpServletRequest aRequest,HttpServletResponse aResponse) {
		try {
			out.fine("[ AlarmsAction - deleteAlarm ] Inside method deleteAlarm");
			// Deletion has its own utility method instead of a mode code, but the redraw steps
			// that follow are the same.
			aou.deleteTheAlert(aMapping,aForm,aRequest,aResponse);
			aRequest.setAttribute("view",aRequest.getParameter("view"));
			aRequest.setAttribute("modified","yes");
			return viewAlarms(aMapping,aForm,aRequest,aResponse);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - deleteAlarm ] Exception occured while trying to delete the alarm");
			e.printStackTrace();
		}
		return null;
	}
   
	
	/**
	 * View Alarms 
	 */
	public ActionForward viewAlarms (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		try { 
			// A failure in the common setup is logged and the page is still built.
			ca.execute(mapping,form,request,response);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to execute common actions");
			e.printStackTrace();
			out.throwing("AlarmsAction","viewAlarms",e);
		}
		// set the selected tab
		request.setAttribute("selTab", "Fault");

		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		ResourceBundle commonBundle=ResourceBundle.getBundle("Common",request.getLocale());
        	
		// The severity string ends up holding a number; it is later fed to new Integer and the
		// query. A missing value becomes "7" with localized "any" text, and "7" itself gets the
		// literal "Any". Other numbers go through SanSeverityInteger and getSeverityText, so "2"
		// yields severity_text "Major". Non-numeric input such as "x" throws
		// NumberFormatException, and the catch resets it to "7"/"Any".
		String severity = request.getParameter("severity");
                String severityString = null;
		String severity_text = null;
                try {
    			if(severity == null) {
                	    severityString = commonBundle.getString("opstor.common.severity.any");
			    severity_text = commonBundle.getString("opstor.common.severity.any");
                    	    severity = "7";//initialising for the query
                }
                else if((Integer.parseInt(severity))==7) {
                    severityString = "Any";
			    			severity_text = "Any";
                }
                else {
                    SanSeverityInteger severityObj = new SanSeverityInteger(new Integer(severity));
                    severityString = severityObj.toString();
                    severity_text = getSeverityText(Integer.parseInt(severity));
                }
                } catch(Exception e) {
                    severityString = "Any";
					severity_text = "Any";
                    severity="7";
                }
		out.fine("[ AlarmsAction - viewAlarms ] Severity = "+severity);
            	out.fine("[ AlarmsAction - viewAlarms ] Severity String = "+severityString);
		// Cannot throw, because every branch above leaves severity as a parsable number.
		request.setAttribute("severity",new Integer(severity));
                request.setAttribute("severitystring",severityString);
                request.setAttribute("severity_text", severity_text);


		String category = request.getParameter("category");
		// A missing category defaults to the localized "any" text. That text is also what gets
		// passed to the database query and saved in the session cache.
		if(category == null) {
			category= commonBundle.getString("opstor.common.severity.any");
		}	
		request.setAttribute("category",category);
		out.fine("[ AlarmsAction - viewAlarms ] Category = "+category);


		String timePeriod = request.getParameter("timeperiod");
		if(timePeriod== null) {
			timePeriod = "today";
		}	
		out.fine("[ AlarmsAction - viewAlarms ] timePeriod = "+timePeriod);
		request.setAttribute("timePeriod",timePeriod);
		// Yields null when the period is not one of the seven names getFormattedTimePeriod
		// recognises.
		String timeperiodstring = getFormattedTimePeriod(reportsBundle,timePeriod);
		request.setAttribute("timeperiodstring",timeperiodstring);
		out.fine("[ AlarmsAction - viewAlarms ] timeperiodstring = "+timeperiodstring);

	
		String fromTime = request.getParameter("from");
		// Without a "from" parameter, the start defaults to today at 00:00:00 local time.
		if(fromTime== null) {
			Calendar cal = Calendar.getInstance();
            		cal.set(Calendar.HOUR_OF_DAY,0);
            		cal.set(Calendar.MINUTE,0);
            		cal.set(Calendar.SECOND,0);
            		Date date = cal.getTime();
            		long startingTime = date.getTime();
			fromTime = new SanDate(startingTime)+"";
		}
		String toTime = request.getParameter("to");
		// Without a "to" parameter, the end defaults to the current moment.
		if(toTime== null) {
			Calendar cal = Calendar.getInstance();
			long currentTime = cal.getTime().getTime();
			toTime = new SanDate(currentTime)+"";
		}
		// parsePeriod returns a two-element array of start and end milliseconds. from and to are
		// then rebuilt from it, so later code and the cache key see the interval actually queried
		// rather than the raw parameters.
		long [] timeInterval = ReportsUtil.parsePeriod(timePeriod,fromTime,toTime);
		fromTime = new SanDate(timeInterval[0])+"";
		toTime = new SanDate(timeInterval[1])+"";
          
         	String almPageSize = request.getParameter("alarmPageSize");

      	        // The page size is passed on only when it is meaningful: absent values, the
      	        // literal text "null" and "0" are all dropped.
      	        if((almPageSize != null) && (!(almPageSize.equals("null"))) && (!(almPageSize.equals("0")))) {
               		request.setAttribute("alarmPageSize",almPageSize);
                }

		request.setAttribute("from",fromTime);
                request.setAttribute("to",toTime);

		// The export title takes three arguments: the alarms report name and the normalised start
		// and end strings.
		String exportLabel = MessageFormat.format(reportsBundle.getString("opstor.reports.label"), reportsBundle.getString("opstor.reports.alarms"), fromTime, toTime);
		request.setAttribute("exportLabel",exportLabel);
		out.fine("[ AlarmsAction - viewAlarms ] Export Label = "+exportLabel);
		
		// Get the session
		HttpSession session = request.getSession(true);

        	Properties alarmProps = null;
		try {
         		alarmProps = (Properties) session.getAttribute("ALM.PROPS");
		} catch(Exception e) {
			out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to retrieve the alarm properties from session");
			e.printStackTrace();
		}
    
		// Get the alarmList from the DataBase.
		ArrayList alarmList = null;
	
		// Set only by the four alarm-management methods above. The SP edition check below forces
		// it on, so that edition never reads from the cache.
		String modified = (String) request.getAttribute("modified");

		if(IT360EditionUtil.isSPEdition())
		{
			modified="yes";
		}
		 
		// The cache is used only when a cached entry exists, nothing was modified, and all five
		// criteria match the current ones ignoring case. Any difference re-queries and overwrites
		// the cached entry.
		if((alarmProps != null) && (modified == null)) {
			out.fine("[ AlarmsAction - viewAlarms ] Not going to query the DB");
		    String sev  = alarmProps.getProperty("SEVERITY");
		    String cat  = alarmProps.getProperty("CATEGORY");
		    String time = alarmProps.getProperty("TIME");
		    String from = alarmProps.getProperty("FROM");
		    String to = alarmProps.getProperty("TO");

		    if((severity.equalsIgnoreCase(sev)) && (category.equalsIgnoreCase(cat)) && (timePeriod.equalsIgnoreCase(time)) && (fromTime.equalsIgnoreCase(from)) && (toTime.equalsIgnoreCase(to))) {
				// Reuses the list stored by the previous query with identical criteria, without
				// touching the database.
				alarmList = (ArrayList)alarmProps.get("LIST");
		    } else {
                    	try {
				out.fine("[ AlarmsAction - viewAlarms ] Since the criteria has been changed we are going to query");
				alarmList = qat.queryAlertTableForCriteria(timeInterval,new Integer(severity),category);
                    		/** Save the criteria in session */
				setAlarmPropsInSession(session,severity,category,timePeriod,fromTime,toTime,alarmList);
			} catch(Exception e) {
				out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to retrieve the alarms list from DB");
				e.printStackTrace();
				// alarmList is still null only if the query itself failed. If the query succeeded
				// and only the session save failed, the fresh list is still shown.
				if(alarmList == null) {
					return sendServerError(response);
				}
   		  	}
		     }
		}
		else {	
      			out.fine("[ AlarmsAction - viewAlarms ] Going to query the DB");
             		try {
				// Reached when there is no cached entry, the data was modified, or the edition
				// forces a refresh.
				alarmList = qat.queryAlertTableForCriteria(timeInterval,new Integer(severity),category);	 
				//Save criteria to session so that later it can be used incase same search is fired again.
				setAlarmPropsInSession(session,severity,category,timePeriod,fromTime,toTime,alarmList);
			} catch(Exception e) {
				out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to retrieve the alarmList for the the specified criteria");
				e.printStackTrace();
				if(alarmList == null) {
					return sendServerError(response);
				}
			}
		}
		 
		request.setAttribute("alarmList",alarmList);

           	// When this custom header is present, only the list JSP is included into the response.
           	// Returning null tells Struts not to forward, so the full page is not rendered around
           	// the fragment.
           	String isAjaxRequest = request.getHeader("X-OpStorAlarmListRequest");
		out.fine("[ AlarmsAction - viewAlarms ] Is AjaxRequest = "+isAjaxRequest);
		if(isAjaxRequest != null) {
			try {
        	        	RequestDispatcher dispatcher=
                   	     		request.getRequestDispatcher("/webclient/fault/jsp/fault2008/alarms_list.jsp");
                	 	dispatcher.include(request,response);
	       			return null;
			} catch(Exception e) {
				out.warning("[ AlarmsAction - viewAlarms ] Exception occured while trying to process the ajax request");
				e.printStackTrace();
			}
		}
 
		/** Handling the following action */
		String pdfview=request.getParameter("PDFVIEW");
		String excelView=request.getParameter("EXCELVIEW");
		String csvView=request.getParameter("CSVVIEW");
	  
		String action=request.getParameter("ACTION");
		// ACTION takes priority over the export flags. Email and schedule outcomes are reported to
		// the client through a "message" response header set inside the helpers.
		if(action != null) {
			out.info("ACTION = "+action);
			if(action.equalsIgnoreCase("EMAIL")) {
				try {
					boolean mailSent = emailAlarmReport(request,response);
					out.info("[ AlarmsAction - viewAlarms ] EMail sent successfully = "+mailSent);
					return mapping.findForward(null);
				} catch(Exception e) {
					out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to send email");
					e.printStackTrace();
					return mapping.findForward(null);
				}
			} else if(action.equalsIgnoreCase("SCHEDULE")) {
				try {
					boolean actionScheduled = scheduleAlarmReport(request,response);
					out.info("[ AlarmsAction - viewAlarms ] Alarm action scheduled successfully = "+actionScheduled);
					return mapping.findForward(null);
				} catch(Exception e) {
					out.warning("[ AlarmsAction - viewAlarms ] Exception while trying to shedule a alarm report");
					e.printStackTrace();
					return mapping.findForward(null);
				}
			}
		}    
		// Export precedence is PDF, then XLS, then CSV, when several flags are "true". Each
		// converter builds its file from the request and returns its file name.
		if(((pdfview != null) && (pdfview.equals("true"))) || ((excelView != null) && (excelView.equals("true"))) || ((csvView != null) && (csvView.equals("true")))) {
			String fileName = null;
			if((pdfview != null) && (pdfview.equals("true"))) {
				try {
					fileName = SANPDFUtil.getInstance().convertXML2PDF(request);
					response.setContentType("application/pdf;charset=UTF-8");
				} catch(Throwable e) {
				    out.warning("[ AlarmsAction - viewAlarms ] Exception occured while trying to generate the pdf");
				    e.printStackTrace();
				}
			} else if((excelView != null) && (excelView.equals("true"))) {	
				try {
					fileName = SanExcelUtil.getInstance().convertXMLToXls(request);
					response.setContentType("application/vnd.ms-excel;charset=UTF-8");
				} catch(Exception e) {
					out.warning("[ AlarmsAction - viewAlarms ] Exception occured while trying to generate the xls");
					e.printStackTrace();
				}
			} else if((csvView != null) && (csvView.equals("true"))) {
				try {
					fileName = SanExcelUtil.getInstance().convertXMLToCsv(request);
					response.setContentType("text/x-csv;charset=UTF-8");
				} catch(Exception e) {
					out.warning("[ AlarmsAction - viewAlarms ] Exception occured while trying to generate the csv ");
					e.printStackTrace();
				}
			}
			// A null name means the chosen converter failed, so a 500 is sent instead of an empty
			// download.
			if(fileName == null) {
				return sendServerError(response);
			}
			// All three formats are sent inline under the generated name and forwarded to the same
			// "pdfview" mapping, which reads the "pdfFile" attribute.
			response.setHeader("Content-Disposition", "inline; filename="+fileName);
			request.setAttribute("pdfFile",fileName);
                	return mapping.findForward("pdfview");


		}    

	// The default path when the request was neither Ajax, an ACTION, nor an export.
	return mapping.findForward("fault");  
	}

	/**
	 * Sends HTTP 500 and returns null, so the calling action hands Struts no forward after the
	 * error is written.
	 */
	private ActionForward sendServerError(HttpServletResponse response) {
		try {
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps severity codes 1 through 7 to English names, for example 4 gives "Warning". Any other
	 * value gives "Not Available".
	 */
	public static String getSeverityText(int severity) {
		switch(severity) {
			case 1:
				return "Critical";
			case 2:
				return "Major";
			case 3:
				return "Minor";
			case 4:
				return "Warning";
			case 5:
				return "Clear";
			case 6:
				return "Info";
			case 7:
				return "Any";
			default:
				return "Not Available";
		}
	}

	private boolean scheduleAlarmReport(HttpServletRequest request,HttpServletResponse response) throws Exception {
		ResourceBundle.getBundle("Common");
		boolean isScheduled = false;
		Integer severity = null;
		String category = null; 
		String timePeriod = null;
		try {
			// Prefers the Integer attribute set by viewAlarms. A missing or non-numeric parameter
			// throws NumberFormatException, which the catch reports as "failure".
			severity = (Integer)request.getAttribute("severity");
			if(severity == null) {
				severity = new Integer(request.getParameter("severity"));
			}
    	                out.fine("[ AlarmsAction - scheduleAlarmReport ] severity = "+severity);
		
			category = (String)request.getAttribute("category");
			if(category == null) {
				category = request.getParameter("category");
			}
			out.fine("[ AlarmsAction - scheduleAlarmReport ] category = "+category);

			timePeriod = (String)request.getAttribute("timePeriod");
			if(timePeriod == null) {
	                        timePeriod = request.getParameter("timeperiod");
			}
			out.fine("[ AlarmsAction - scheduleAlarmReport ] timePeriod = "+timePeriod);
			/**
			 * A report with a custom ("fromto") time period cannot be scheduled
			 */
			if(timePeriod != null && timePeriod.equalsIgnoreCase("fromto")) {
				response.setHeader("message","not available");
				return isScheduled;
			}
		} catch(Exception e) {
               		out.warning("[ AlarmsAction - scheduleAlarmReport ] Exception while retrieving one of the following params 1.severity 2.criteria 3.timeperiod.");
			e.printStackTrace();
			response.setHeader("message","failure");
			return isScheduled;
		}
		String schedulerType = null;
		String scheduleName = null;
		String format = null;
		String from = null;
		String to = null;
		String subject = null;
		String body = null;
		try {
			schedulerType = request.getParameter("SCHEDULER_TYPE");                       
			out.fine("[ AlarmsAction - scheduleAlarmReport ] schedulerType = "+schedulerType);
			scheduleName = request.getParameter("SCHEDULE_NAME"); 
			out.fine("[ AlarmsAction - scheduleAlarmReport ] scheduleName = "+scheduleName);
			format = request.getParameter("FILE_FORMAT");
			out.fine("[ AlarmsAction - scheduleAlarmReport ] format = "+format);
			from = request.getParameter("FROM_ADDR");
			out.fine("[ AlarmsAction - scheduleAlarmReport ] from = "+from);
			to = request.getParameter("TO_ADDR");
			out.fine("[ AlarmsAction - scheduleAlarmReport ] to = "+to);
			subject = request.getParameter("SUBJECT");
			out.fine("[ AlarmsAction - scheduleAlarmReport ] subject = "+subject);
			body = request.getParameter("BODY_CONTENT");
			out.fine("[ AlarmsAction - scheduleAlarmReport ] body = "+body);
        		NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
			// Schedule names must be unique: an existing policy of the same name stops the request
			// with "already exists".
			PolicyObject po = policyAPI.getPolicy(scheduleName);
			if(po != null) {
				response.setHeader("message","already exists");
				return isScheduled;
			}
			Properties schedulerProps = new Properties();
			// Properties rejects null values with NullPointerException. Any of these request
			// parameters being absent therefore ends in the outer catch with a "failure" header.
			schedulerProps.setProperty("SCHEDULER_TYPE",schedulerType);
	                schedulerProps.setProperty("severity",severity.toString());
        	        schedulerProps.setProperty("category",category);
                	schedulerProps.setProperty("timeperiod",timePeriod);
			schedulerProps.setProperty("FILE_FORMAT",format);
        		schedulerProps.setProperty("FROM_ADDR",from);
        		schedulerProps.setProperty("TO_ADDR",to);
        		schedulerProps.setProperty("SUBJECT",subject);
        		schedulerProps.setProperty("BODY_CONTENT",body);

			Vector timeVector = null;
			try {
				/** Create timeVector */ 
				timeVector  = ReportsUtil.createTimeVector(request);
				if(timeVector != null) {
					isScheduled = ReportsUtil.addSchedulerPolicy(scheduleName,timeVector,schedulerProps,34);
					if(isScheduled ==  true) {
           	                  		response.setHeader("message","success");
                	                  	// Scheduler info is recorded only after the policy was
                	                  	// added successfully.
                	                  	Object schedulerId = SANDBUtil.addSchedulerInfo(scheduleName,Boolean.TRUE);
						out.info("[ AlarmsAction - scheduleAlarmReport ] "+"Scheduler "+scheduleName+" Info added."+"ID - "+schedulerId);
					} else {
						isScheduled = false;
						response.setHeader("message","failure");
					}	
				} else {
					isScheduled = false;
					response.setHeader("message","failure");
				}	
			} catch(Throwable e) {
               			out.warning("[ AlarmsAction - scheduleAlarmReport ] Problem while creating scheduler- "+scheduleName);
				isScheduled = false;
				response.setHeader("message","failure");
				e.printStackTrace();
			}
		} catch(Exception e) {
               		out.warning("[ AlarmsAction - scheduleAlarmReport ] Exception while creating scheduler- "+scheduleName);
			isScheduled = false;
			response.setHeader("message","failure");
			e.printStackTrace();
		} 
		return isScheduled;
	}	

	/**
	 * Static, so it needs no action instance. Converter exceptions are not caught here; they
	 * propagate to viewAlarms, which logs them and forwards.
	 */
	public static boolean emailAlarmReport(HttpServletRequest request,HttpServletResponse response) throws Exception {
		ResourceBundle.getBundle("Common");
		boolean mailSent = false;
		String from = null;
		String to = null;
		String subject = null;
                String  body = null;
		String  format = null;
		String fileName = null;
		try {
             		from = request.getParameter("FROM_ADDR");
			to = request.getParameter("TO_ADDR");
			subject = request.getParameter("SUBJECT");
             		body = request.getParameter("BODY_CONTENT"); 
             		format = request.getParameter("FILE_FORMAT");
		} catch(Exception e) {
               		out.warning("[ AlarmsAction - emailAlarmReport ] Exception while trying to retrieve one of the following parameters 1.From Address 2.To Address 3.Subject 4.Body 5.FileFormat");
			e.printStackTrace();
			response.setHeader("message","failure");
			return mailSent;
		}
	        // Without a format, no file is generated and no mail is sent; the client receives
	        // "failure".
	        if(format != null) {
			if(format.equalsIgnoreCase("PDF")) {
				fileName = SANPDFUtil.getInstance().convertXML2PDF(request);
			} else if(format.equalsIgnoreCase("CSV")) {
				fileName = SanExcelUtil.getInstance().convertXMLToCsv(request);
			} else if(format.equalsIgnoreCase("XLS")) {
				fileName = SanExcelUtil.getInstance().convertXMLToXls(request);
			}  
			Properties mailProps = new Properties();
			mailProps.put("FROM_ADDR",from);
			mailProps.put("TO_ADDR",to);
			mailProps.put("SUBJECT",subject);
			mailProps.put("BODY_CONTENT",body);
			// The attachment is located by joining the product root directory with the converter's
			// returned file name.
			mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir+ File.separator + fileName);
			try {
				// Success is reported only when sendMail returns without throwing.
				SANDBUtil.sendMail(mailProps);
				mailSent = true;
				response.setHeader("message","success");
			} catch (Exception e) {
               			out.warning("[ AlarmsAction - emailAlarmReport ] Exception while sending the mail");
				e.printStackTrace();
				mailSent = false;
				// Mail Server not configured
				if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
				response.setHeader("message","mail server not configured");
				}	
			}
		} else {
               		out.warning("[ AlarmsAction - emailAlarmReport ] Exception while trying to retrieve the file format");
			response.setHeader("message","failure");
		} 
        	return mailSent;	
	}	

	/**
	 * Caches the criteria and their result list as one Properties object. viewAlarms compares the
	 * five criteria on the next request. A null list makes Properties.put throw
	 * NullPointerException; it is rethrown so the caller's catch handles it.
	 */
	private void setAlarmPropsInSession(HttpSession session,String severity,String category,String timePeriod,String fromTime,String toTime,ArrayList alarmList)throws Exception {
		try {
			Properties alarmProps = new Properties();
			alarmProps.setProperty("SEVERITY",severity);
			alarmProps.setProperty("CATEGORY",category);
			alarmProps.setProperty("TIME",timePeriod);
			alarmProps.setProperty("FROM",fromTime);
			alarmProps.setProperty("TO",toTime);
			alarmProps.put("LIST",alarmList);
			session.setAttribute("ALM.PROPS",alarmProps);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - setAlarmPropsInSession ] Exception while trying to set the alarm props in session");
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Matches the period names ignoring case and treats null as "today". Any other name returns
	 * null, as does a missing bundle key, whose exception is caught and logged.
	 */
	public String getFormattedTimePeriod(ResourceBundle reportsBundle,String timePeriod) {
		String formattedTimePeriod = null;
		try {
			if(timePeriod == null) {
				timePeriod = "today";
			} 
			if(timePeriod.equalsIgnoreCase("today")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.today");
			} else if(timePeriod.equalsIgnoreCase("yesterday")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.yesterday");
			} else if(timePeriod.equalsIgnoreCase("thisweek")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.thisweek");
			} else if(timePeriod.equalsIgnoreCase("lastweek")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.lastweek");
			} else if(timePeriod.equalsIgnoreCase("thismonth")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.thismonth");
			} else if(timePeriod.equalsIgnoreCase("lastmonth")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.lastmonth");
			} else if(timePeriod.equalsIgnoreCase("fromto")) {
				formattedTimePeriod=reportsBundle.getString("opstor.reports.insert.timespan.custom");
			}
		} catch(Exception e) {
			out.warning("[ AlarmsAction - getFormattedString ] Exception occured while trying to get the localized string");
			e.printStackTrace();
		}	
		return formattedTimePeriod;
	}

	public ArrayList getTodaysAllAlarms(HttpServletRequest aRequest) {
		// Computes the start of today (00:00:00 local time) in milliseconds as the query's lower
		// bound.
		Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,0);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		Date date = cal.getTime();
        long l = date.getTime();
		ArrayList list = new ArrayList();
		try {
			// If the query throws, the empty list created above is returned, so callers never
			// receive null from this method.
			list = qat.quertAlertTableByTodaysDate(l);
		} catch(Exception e) {
			out.warning("[ AlarmsAction - getTodayAllAlarms ] Exception occured while trying to get today's all category alarms");
			e.printStackTrace();
			out.throwing("AlarmsAction","getTodayAllAlarms",e);
		}
		return list;
	}

}
