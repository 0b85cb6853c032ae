/*
 * Struts dispatch handlers for a single alarm's detail view: showing, exporting or emailing it,
 * changing its state, deleting it, annotating it, and paging its notes and event history. Most
 * handlers call processAlertDetails, which looks up the alert picked by the source and
 * rowSelection parameters, publishes it with its annotations and events as request attributes, and
 * records whether the user may act on alarms. The annotation and event lists are also put in the
 * session, where getAnnotations and getEventHistory read them back, so those two rely on an
 * earlier detail load in the same session. State-change handlers write their page straight into
 * the response through a JSP include and return null, while alarmDetails and deleteAlarm return
 * named forwards.
 */
package com.adventnet.san.webclient.fault;

import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanSeverityInteger;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanExcelUtil;
import com.adventnet.security.authorization.AuthorizationEngine;

import java.util.ArrayList;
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

public class AlarmOperationsDispatchAction extends DispatchAction {
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Created once per action instance; as Struts usually keeps one action instance for all
     * requests, these helpers are shared by concurrent requests.
     */
    private QueryAlarmsTables quat = new QueryAlarmsTables();
    private  AlarmsOperationUtility aou = new AlarmsOperationUtility();
    boolean isAuthorised = false;
    private CommonAction ca = new CommonAction();



    /**
     * Builds the close link, runs the common action, loads the selected alert, then either emails
     * it, exports it, or forwards to the detail page, in that order of precedence.
     */
    public ActionForward alarmDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
        String severity = aRequest.getParameter("severity");
        String category = aRequest.getParameter("category");
        String timeperiod= aRequest.getParameter("timeperiod");
        String from = aRequest.getParameter("from");
        String to =aRequest.getParameter("to"); 
        out.fine("[ AlarmOperationsDispatchAction - alarmDetails ] Severity = "+severity+"Category = "+category+"Time Period = "+timeperiod+"From = "+from+"To = "+to);
        ResourceBundle reportsBundle = ResourceBundle.getBundle("Fault",aRequest.getLocale());
	aRequest.setAttribute("exportLabel", reportsBundle.getString("opstor.fault.alarm.details.table.title"));
        // All five filter parameters must be present; if any is missing the close link goes back
        // to the unfiltered alarm list.
        if ((severity!=null)&&(category!=null)&&(timeperiod!=null)&&(from!=null)&&(to!=null)){
	    // Values are trimmed and severity is reparsed, so severity "03" with category " disk "
	    // gives "...&severity=3&category=disk&..." in the link.
	    aRequest.setAttribute("closeIconUrl", "alarms.do?method=viewAlarms&severity="+Integer.parseInt(severity)+"&category="+category.trim()+"&timeperiod="+timeperiod.trim()+"&from="+from.trim()+"&to="+ to.trim());
        }
        else{
            aRequest.setAttribute("closeIconUrl", "alarms.do?method=viewAlarms");
        }
        try{
            // A failure in the common action is only logged; the alert details are still loaded
            // and the page still rendered.
            ca.execute(aMapping, aForm, aRequest, aResponse);
        }
        catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - alarmDetails ] Exception occured while trying to execute the common action");
            e.printStackTrace();
            out.throwing("AlarmOperationsDispatchAction", "alarmDetails", e);
	}
	aRequest.setAttribute("selTab","Fault");
        try{
            processAlertDetails(aMapping, aForm, aRequest, aResponse);
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - alarmDetails ] Exception while processing Alert Details. Message = "+e.getMessage());
            e.printStackTrace();
        }
        String pdfview=aRequest.getParameter("PDFVIEW");
	String excelView=aRequest.getParameter("EXCELVIEW");
	String csvView=aRequest.getParameter("CSVVIEW");
	String action=aRequest.getParameter("ACTION");
	
	// The EMAIL action is checked before the export flags, so it wins when both are sent.
	if (action != null && action.equalsIgnoreCase("EMAIL")) {
	    try{
		// This is the ListObject stored by processAlertDetails; if that lookup failed the
		// attribute is null and the resulting NullPointerException ends in the catch below.
		ListObject lo = (ListObject)aRequest.getAttribute("sel_alert_props");
		/* add the values to request to get the xml properly*/
		aRequest.setAttribute("SOURCE",lo.getDisplayName());
		aRequest.setAttribute("ENTITY",lo.getEntity());
		aRequest.setAttribute("SEVERITY",lo.getSeverity());
		// The severity's integer value is turned into display text by AlarmsAction.getSeverityText
		// for the mail content.
		int severityIdx = lo.getSeverity().getInteger();
		aRequest.setAttribute("SEVERITY_STRING",AlarmsAction.getSeverityText(severityIdx));
		// Concatenating with "" gives a String attribute, so a null date or message becomes the
		// text "null".
		aRequest.setAttribute("LASTUPDATED",lo.getDatetime()+"");
		aRequest.setAttribute("MESSAGE",lo.getMessg()+"");
		aRequest.setAttribute("OWNERNAME", lo.getOwnername()+"");
		
		boolean mailSent = AlarmsAction.emailAlarmReport(aRequest,aResponse);
		out.info("[ AlarmOperationsDispatchAction - viewAlarms ] EMail sent successfully = "+mailSent);
		// Whether or not the mail was sent, the same findForward(null) result is returned.
		return aMapping.findForward(null);
	    } catch (Exception e) {
		out.warning("[ AlarmOperationsDispatchAction - viewAlarms ] Exception while trying to send email");
		e.printStackTrace();
		return aMapping.findForward(null);
	    }
	}
	
	else if((pdfview !=null && pdfview.equals("true"))||(excelView != null && excelView.equals("true"))||(csvView != null && csvView.equals("true"))){		
	    try{
		ListObject lo = (ListObject)aRequest.getAttribute("sel_alert_props");
		/* add the values to request to get the xml properly*/
		aRequest.setAttribute("SOURCE",lo.getDisplayName());
		aRequest.setAttribute("ENTITY",lo.getEntity());
		aRequest.setAttribute("SEVERITY",lo.getSeverity());
		int severityIdx = lo.getSeverity().getInteger();
		aRequest.setAttribute("SEVERITY_STRING",AlarmsAction.getSeverityText(severityIdx));
		aRequest.setAttribute("LASTUPDATED",lo.getDatetime()+"");
		aRequest.setAttribute("MESSAGE",lo.getMessg()+"");
		aRequest.setAttribute("OWNERNAME", lo.getOwnername()+"");
		String fileName = null;
		// PDF is tested first, then Excel, then CSV, so if several flags are "true" only the first
		// of these is produced.
		if(pdfview !=null && pdfview.equals("true")){
		    fileName= SANPDFUtil.getInstance().convertXML2PDF(aRequest);
		    aResponse.setContentType("application/pdf;charset=UTF-8");		
		}		    
		else if(excelView != null && excelView.equals("true")){		
		    fileName= SanExcelUtil.getInstance().convertXMLToXls(aRequest);		
		    aResponse.setContentType("application/vnd.ms-excel;charset=UTF-8");
		}
		else if(csvView != null && csvView.equals("true")){	
		    fileName = SanExcelUtil.getInstance().convertXMLToCsv(aRequest);
		    aResponse.setContentType("text/x-csv;charset=UTF-8");
		}
		// The generated file name is both sent as the download name and kept as pdfFile for the
		// page behind the pdfview forward.
		aResponse.setHeader("Content-Disposition","inline; filename="+fileName);
		aRequest.setAttribute("pdfFile",fileName);
		return aMapping.findForward("pdfview");		
	    }
	    catch(Exception exp){
		// An export failure is logged and control falls through to the ordinary detail forward
		// below.
		out.warning("[ AlarmOperationsDispatchAction - alarmDetails] Exception occured while trying to export");
		exp.printStackTrace();
		out.throwing("AlarmOperationsDispatchAction", "alarmDetails", exp);
	    }	
        }
	
        return aMapping.findForward("alarmDetails");
    }
    

    /**
     * Passes operation code 0 to the shared alert utility (pickupAlarm passes 1, unpickupAlarm 2),
     * reloads the alert, and includes the summary JSP directly; returning null tells Struts the
     * response is already written.
     */
    public ActionForward clearAlarm(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
	try{
            aou.ack_unack_clear_TheAlert(aMapping, aForm, aRequest, aResponse, 0);
            processAlertDetails(aMapping , aForm, aRequest, aResponse);
            RequestDispatcher dispatcher = aRequest.getRequestDispatcher("/webclient/fault/jsp/fault2008/alarm_summary.jsp");
            dispatcher.include(aRequest,aResponse);
            return null;
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - clearAlarm ] - Exception occured while trying to clear the alarm");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same sequence as clearAlarm but with operation code 1; errors are logged and null is
     * returned, so the client then gets whatever was already written.
     */
    public ActionForward pickupAlarm(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
	try{
            aou.ack_unack_clear_TheAlert(aMapping, aForm, aRequest, aResponse, 1);
            processAlertDetails(aMapping , aForm, aRequest, aResponse);
            RequestDispatcher dispatcher = aRequest.getRequestDispatcher("/webclient/fault/jsp/fault2008/alarm_summary.jsp");
            dispatcher.include(aRequest,aResponse);
            return null;
            
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - pickupAlarm ] Exception occured while trying to acknowledge the alarm");
            e.printStackTrace();
            return null;
        }
    }




    /**
     * Returns one page of annotations from the list cached in the session by processAlertDetails;
     * if none was cached, the JSP gets null. The page size is passed on as the raw parameter
     * string.
     */
    public ActionForward getAnnotations(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response){
	try{
            request.setAttribute("almNotePageSize",request.getParameter("almNotePageSize"));
            HttpSession session = request.getSession();
	    request.setAttribute("sel_alert_anno",session.getAttribute("sel_alert_anno"));
	    RequestDispatcher dispatcher = request.getRequestDispatcher("/webclient/fault/jsp/fault2008/alarm_notes.jsp");
            dispatcher.include(request,response);
            return null;
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - getAnnotations ] Exception occured while trying to get the annotations");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns one page of event history from the session copy made by processAlertDetails, with
     * the page size passed through unchanged.
     */
    public ActionForward getEventHistory(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response){
	try{
            request.setAttribute("almHistoryPageSize",request.getParameter("almHistoryPageSize"));
            HttpSession session = request.getSession();
	    request.setAttribute("sel_alert_events",session.getAttribute("sel_alert_events"));
	    RequestDispatcher dispatcher = request.getRequestDispatcher("/webclient/fault/jsp/fault2008/event_history.jsp");
            dispatcher.include(request,response);
            return null;
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - getEventHistory ] Exception occured while trying to get history of events");
            e.printStackTrace();
            return null;
        }
    }

    /*To unacknowledge an alarm */
    public ActionForward unpickupAlarm(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
	// Same sequence as clearAlarm but with operation code 2.
	try{
            aou.ack_unack_clear_TheAlert(aMapping, aForm, aRequest, aResponse, 2);
            processAlertDetails(aMapping , aForm, aRequest, aResponse);
            RequestDispatcher dispatcher = aRequest.getRequestDispatcher("/webclient/fault/jsp/fault2008/alarm_summary.jsp");
            dispatcher.include(aRequest,aResponse);          
            return null;
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - unpickupAlarm ] Exception occured while trying to unacknowledge the alarm");
            e.printStackTrace();
            return null;
        }
    }

    /*Delete an alarm */
    public ActionForward deleteAlarm(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
	try{
            // After the delete the alert is not reloaded; instead the fault list for the requested
            // view is rebuilt and the deleteAlarm forward renders it.
            aou.deleteTheAlert(aMapping,aForm,aRequest, aResponse);
            String view = aRequest.getParameter("view");
            ClientStore.setFaultList(view,aRequest);
	    aRequest.setAttribute("leftSelectedId",new Integer(1));
            out.finest("leftlist "+ aRequest.getAttribute("leftList"));
            aRequest.setAttribute("view", aRequest.getParameter("view"));
            aRequest.setAttribute("modified", "yes");
	    return aMapping.findForward("deleteAlarm");
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - deleteAlarm ] Exception occured while trying to delete the alarm");
            e.printStackTrace();
            return null;
	}
    }


    /**
     * Copies rowSelection and source to attributes, stores the annotation, then reuses
     * alarmDetails, which reads the same two parameters to reload and redisplay the alert with the
     * new note.
     */
    public ActionForward setAnnotation(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response){
        try{
            request.setAttribute("rowSelection",request.getParameter("rowSelection"));
            request.setAttribute("source",request.getParameter("source"));
            aou.processAnnotation(mapping,form,request, response);
            return alarmDetails(mapping, form, request, response);
            
        }catch(Exception e){
            out.warning("[ AlarmOperationsDispatchAction - setAnnotation ] Exception occured while trying to annotate the alarm");
            e.printStackTrace();
            return null;
        }
    }



/*The selected alert's ListObject and its details are set as request attributes*/
    void processAlertDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse){
	// Reads the alert key from the request parameters source and rowSelection; the same pair
	// drives every lookup below.
	String source = aRequest.getParameter("source");
   	out.info("[ AlarmOperationsDispatchAction - processAlertDetails ] Source = "+source);
        String entity = aRequest.getParameter("rowSelection");
	out.info("[ AlarmOperationsDispatchAction - processAlertDetails ] Entity = "+entity);
        try{
            ArrayList alert = new ArrayList();
	    // A non-null result means the source has a current alert, so the alert table is read;
	    // otherwise the alert is looked up in the event table.
	    String chksource = quat.checkIfSourcePresentinAlert(source,entity);
	    out.info("[ AlarmOperationsDispatchAction - processAlertDetails ] Check Source = "+chksource);
	    if(chksource != null)
		alert = quat.queryAlertTableBySourceEntity(source,entity);
	    else
		alert = quat.queryEventTableBySourceEntity(source,entity);
	    out.info("[ AlarmOperationsDispatchAction - processAlertDetails ] Alert = "+alert);
            // Only the first row is used; an empty result throws here and the outer catch leaves
            // every later attribute unset.
            ListObject lo = (ListObject)alert.get(0);
            out.info("[ AlarmOperationsDispatchAction - processAlertDetails ] List Object = "+lo);
	    aRequest.setAttribute("sel_alert_props",lo);
	    String view = lo.getCategory();
	    SanSeverityInteger infoseverity = lo.getSeverity();	
	    String info = infoseverity.toString();
	    aRequest.setAttribute("infoseverity",info);
	    // The page shows the source returned by the check when there is one, else the raw source
	    // parameter.
	    if(chksource != null)
	        aRequest.setAttribute("chksource",chksource);
	    else
		aRequest.setAttribute("chksource",source);
            ClientStore.setFaultList(view,aRequest);
	    /* For Authorisation */
	    String authName = "NmsAuthEngineAPI";
	    String userName = (String)aRequest.getSession().getAttribute("userName");
	    // Starts as false so an empty operation list or any failure below leaves the user without
	    // action rights.
	    boolean isAuthorised = false;
	    try{
		AuthorizationEngine authEngine = (AuthorizationEngine) ClientStore.getAPI(authName);
		Vector operations = authEngine.getOperationsForUser(userName);
                if(operations.size()==0) {
                    isAuthorised = false;
                }       
                else {
                    // Exact, case-sensitive match; for operations ["View", "Clear"] the loop sets
                    // true on "Clear", while ["view"] keeps false.
                    for(int i=0;i<operations.size();i++){
                        String operStr = (String) operations.elementAt(i);
                        if(operStr.equals("Acknowledge")||operStr.equals("Clear")||operStr.equals("Delete") ) {
			    isAuthorised = true;
			}
		    }
		}
            }catch(Exception e){
		out.warning("[ AlarmOperationsDispatchAction - processAlertDetails ] Exception caught ");
		e.printStackTrace();
            }
	    aRequest.setAttribute("userAuth",isAuthorised);
            HttpSession session = aRequest.getSession();
            ArrayList annotation = aou.getAnnotationsByEntity(lo.getEntity());
            aRequest.setAttribute("sel_alert_anno",annotation);
            // Kept in the session as well so later getAnnotations paging requests can reuse the
            // list without querying again.
            session.setAttribute("sel_alert_anno",annotation);
            ArrayList almDetails = new ArrayList();
            // The event table is always queried for history, even when the alert itself came from
            // it, so in that case the same query runs twice.
            almDetails = quat.queryEventTableBySourceEntity(source,entity);
            aRequest.setAttribute("sel_alert_events",almDetails);
            // Session copy read back by getEventHistory for paging.
            session.setAttribute("sel_alert_events",almDetails);
	    aRequest.setAttribute("displayName",lo.getDisplayName());
        }catch(Exception e){
	    // Any failure from the lookup onward is only logged, so the caller goes on with whatever
	    // attributes were set before the error.
	    out.warning("[ AlarmOperationsDispatchAction - processAlertDetails ] Exception caught ");
            e.printStackTrace();
            out.throwing("AlarmOperationsDispatchAction", "processAlertDetails", e);
        }
    }





}
