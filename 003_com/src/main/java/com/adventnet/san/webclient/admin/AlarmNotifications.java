/*
 * Handles the alarm notification rules page, where each rule is a filter that matches alarms and
 * runs an e-mail action, a program action, or both. Each of the six public handlers runs the
 * shared CommonAction and then the authorization check. It sets the breadcrumb and the left tree,
 * calls AlertFilterAPI from ClientStore, and forwards to "ViewActions" with the form's url, title,
 * button and check script. addActions and modifyActions build a FilterObject from the form using
 * AdminUtil.setCriterias plus one or two FilterActions. editActions reads a stored filter's
 * criteria and action properties back into the form map. The e-mail body always has a fixed
 * alarm-details header, and the user's own text follows a "UserMessage   : " marker that
 * editActions later searches for.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.server.CommonFilterAPI;
import com.adventnet.nms.server.FilterObject;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/**
 * The form URLs set below choose the handler through their method request parameter, for example
 * "/addaction.do?method=addActions" for addActions.
 */
public class AlarmNotifications extends AdminDispatchAction {
    /**
     * Shared by every instance; Logger.throwing records at FINER level, so the swallowed
     * exceptions below are only visible when that level is enabled.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Held as fields and reused on every request; in the shown code neither helper is handed
     * per-request state to keep.
     */
    private CommonAction ca = new CommonAction();
    private AdminUtil adminUtil = new AdminUtil();

    /**
     * Renders the empty add-rule form together with the current filter list; nothing is written.
     */
    public ActionForward viewActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            // A failure in the common setup is only logged, so the handler carries on to the
            // authorization check.
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "viewActions", e);
        }
        // A non-null forward means the user may not proceed; returning it here happens before any
        // page attributes are set.
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);
        // Passed the request so the mail-server state can be exposed to the form; the e-mail
        // action is built only when SANDBUtil's SMTP settings are also found.
        adminUtil.checkIfMailServerPresent(request);
        ArrayList filterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", filterNames);
        // These five attributes put the shared page in add mode; modify mode uses a different url,
        // title, button and checkNotify(false).
        request.setAttribute("url", "/addaction.do?method=addActions");
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.title"));
        request.setAttribute("aName", "add");
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.addaction"));
        request.setAttribute("checkscript", "checkNotify(true)");
        return aMapping.findForward("ViewActions");
    }

    /**
     * Builds one filter from the submitted form, saves it with setFilters, then re-renders the add
     * form with a filter list read after the save, so a new rule appears at once.
     */
    public ActionForward addActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "addActions", e);
        }
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);
        String enable = null;
        
        FilterObject[] filObjs = new FilterObject[1];
        FilterObject fObj = new FilterObject();

        String output =null;
        String error = null;

        // Assumes the form bean is a DynaValidatorForm; the values below are taken out of its map
        // with remove().
        DynaValidatorForm NotifyFormBean = (DynaValidatorForm) aForm;
        Map parameters = NotifyFormBean.getMap();    

        // The two checkbox flags come from the raw request, not the form map, and are compared
        // with "true" or "false" ignoring case.
        String mail_chk=request.getParameter("mail_chk");
        String notify_chk=request.getParameter("notify_chk");

        String filtername = (String)parameters.remove("actionname");
        // Trimming means " disk " and "disk" name the same filter; a null name skips the save at
        // the criteria check below.
        if(filtername != null)
            filtername=filtername.trim();
        String severity = (String)parameters.remove("severity");
        String category = (String)parameters.remove("category");
        // An empty category becomes "Any". Severity is trimmed before the test, so "  " becomes
        // "AnySev", while a blank-but-not-empty category is kept as is.
        if(category == null || category.equals(""))
            category="Any";
        if(severity == null || severity.trim().equals("") )
            severity="AnySev";

        String fromaddr_notify = (String)parameters.remove("fromaddr_notify");
        String toaddr_notify = (String)parameters.remove("toaddr_notify");
        String subject_notify = (String)parameters.remove("subject_notify");

        // The $ tokens are written as literal text. If the form has no message_notify, Java string
        // concatenation appends the text "null", so message_notify is never null in the tests
        // below.
        String message_notify = "";
        message_notify += "Alarm Details :\r\n";
        message_notify += "Source        : $source \r\n";
        message_notify += "Entity        : $entity \r\n";
        message_notify += "Category      : $category  \r\n";
        message_notify += "Severity      : $stringseverity \r\n";
        message_notify += "Message       : $message \r\n";
        message_notify += "UserMessage   : "+(String)parameters.remove("message_notify");

        // cmdstr is the program command; outchk and errchk decide the output and error flags of
        // the command action.
        String cmdstr = (String)parameters.remove("cmdstr");
        String outchk=request.getParameter("outchk");     
        String errchk=request.getParameter("errchk");
        String smtp_notify = null;


        // A comma-separated list of source names; it is expanded with child objects before it
        // becomes the criteria.
        String source = (String)parameters.remove("catNames");

        AlertFilterAPI commFilterApi=(AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");

        fObj.filtername=filtername;

        String smtp_server = null;
        String smtp_port = null;
        String smtp_user = null;
        String smtp_passwd = null;
        // A null result means no mail server is configured. smtp_server is set only when these
        // properties exist, so testing smtp_server != null also implies smtpProps != null.
        Properties smtpProps = SANDBUtil.checkIfMailServerPresent();
        if(smtpProps != null) {
            smtp_port = (String)smtpProps.get("port");
            smtp_server = (String)smtpProps.get("server");
            smtp_user = (String)smtpProps.get("user");
            smtp_passwd = (String)smtpProps.get("passwd");
        }
        // The message string is built at every call, even when FINE logging is off.
        out.fine("Filter Name = "+filtername+" :: Category = "+category+" :: severity = "+severity+" :: source = "+source+" :: mail_chk = "+mail_chk+" :: fromaddr_notify = "+fromaddr_notify+" :: toaddr_notify = "+toaddr_notify+" :: smtpProps = "+(smtpProps != null)+" :: subject_notify = "+subject_notify+" :: message_notify = "+message_notify+" :: notify_chk = "+notify_chk+" :: smtp_server = "+smtp_server+" :: cmdstr = "+cmdstr);

        // category and severity cannot be null after the defaults above, so in practice this
        // requires a name and a source list; otherwise nothing is saved and the page is simply
        // re-rendered.
        if(filtername!=null&&category!=null&&severity!=null&&source!=null){
            // For example, "sw1" with a child "p1" that has a child "z1" becomes "sw1,p1,z1,", so
            // the rule also matches alarms from contained objects two levels down.
            String devicesrcs = getChildMONames(source);
            fObj.criteria = adminUtil.setCriterias(category, severity, devicesrcs, "true");
        
            // E-mail only: mail_chk must be "true" and notify_chk exactly "false"; a missing
            // notify_chk fails this branch even when mail is ticked.
            if(mail_chk != null && mail_chk.equalsIgnoreCase("true") && fromaddr_notify != null && toaddr_notify != null && smtpProps != null && subject_notify != null && message_notify!=null && notify_chk !=null && notify_chk.equalsIgnoreCase("false") && smtp_server != null) {
                FilterAction[] actionArray = new FilterAction[1];
                actionArray[0] = adminUtil.setEmailAction (smtp_server, smtp_port, fromaddr_notify, toaddr_notify, subject_notify, message_notify, smtp_user, smtp_passwd);
                fObj.actions  = actionArray;
            }
            else if(notify_chk != null && notify_chk.equalsIgnoreCase("true") && cmdstr!=null && mail_chk != null && mail_chk.equalsIgnoreCase("false")&&mail_chk!=""){
                // Each flag becomes "true" only when its own parameter is "true" and the other is
                // "true" or "false". For example, outchk "TRUE" and errchk "no" fall to the else
                // branch, giving both "false"; a missing parameter also gives both "false".
                if(outchk != null && errchk != null) {
                    if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("true")) {
                        output = "true";
                        error = "true";
                    }else if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("false")) {
                        output = "true";
                        error = "false";
                    }
                    else if(outchk.equalsIgnoreCase("false") && errchk.equalsIgnoreCase("true")) {
                        output = "false";
                        error = "true";
                    }
                    else {
                        output = "false";
                        error = "false";
                    }
                } else {
                    output = "false";
                    error = "false";
                }

                FilterAction[] actionArray = new FilterAction[1];
                // editActions later reads this action's "append" and "errappend" properties back
                // into the outchk and errchk attributes.
                actionArray[0] = adminUtil.setCommandAction (cmdstr, output, error);
                fObj.actions = actionArray;
            }
            else if(mail_chk != null && mail_chk.equalsIgnoreCase("true") && fromaddr_notify != null && toaddr_notify != null && smtp_server != null && subject_notify != null && message_notify != null && notify_chk !=null && notify_chk.equalsIgnoreCase("true") && cmdstr!=null) {
                if(outchk != null && errchk != null) {
                    if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("true")) {
                        output = "true";
                        error = "true";
                    }else if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("false")) {
                        output = "true";
                        error = "false";
                    }
                    else if(outchk.equalsIgnoreCase("false") && errchk.equalsIgnoreCase("true")) {
                        output = "false";
                        error = "true";
                    }
                    else {
                        output = "false";
                        error = "false";
                    }
                } else {
                    output = "false";
                    error = "false";
                }
            
                // When no branch matches, for example both boxes unticked or mail ticked without a
                // configured server, fObj.actions is left unset and the filter is still saved with
                // only its criteria.
                FilterAction[] actionArray = new FilterAction[2];
                actionArray[0] = adminUtil.setEmailAction (smtp_server, smtp_port, fromaddr_notify, toaddr_notify, subject_notify, message_notify, smtp_user, smtp_passwd);
                actionArray[1] = adminUtil.setCommandAction (cmdstr, output, error);

                fObj.actions = actionArray;
            } 
            filObjs[0] = fObj;
            out.fine("Common Filter API = " + commFilterApi+ "Filter Objects  = " +filObjs);
            try{
                // A true result shows the success note with the filter name; a false result shows
                // nothing, and an exception is printed and logged but not reported to the page.
                boolean isWrote = commFilterApi.setFilters(filObjs);
                if(isWrote) {
                    request.setAttribute("addNote", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.addfiltersuccess")+" - "+filtername);
                }
            } catch(Exception ee) {
                ee.printStackTrace();
                out.throwing("AlarmNotifications", "addActions", ee);
                }

        }
        else{
            out.finest("No Conditions set for this Action");
        }
        // Read after the save so the list reflects the new or replaced filter.
        ArrayList filterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", filterNames);
        request.setAttribute("url", "/addaction.do?method=addActions");
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.title"));
        request.setAttribute("aName", "add");
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.addaction"));
        request.setAttribute("checkscript", "checkNotify(true)");
        return aMapping.findForward("ViewActions");
    
    }
    /**
     * Deletes the single filter named by the filterName parameter and re-renders the add form with
     * the result message in delFilter.
     */
    public ActionForward delActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "delActions", e);
        }
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );

        String[] fdelObj = new String[1];

	CommonFilterAPI commFilterApi2=null;
	if (commFilterApi2==null)
            commFilterApi2=(AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");
        // The name is used as sent, without the trimming that add and modify apply.
        String fName = request.getParameter("filterName");
        fdelObj[0] = fName;
        try {
            // A false return and an exception both produce the same error message, with the filter
            // name appended.
            boolean isDelFilter = commFilterApi2.deleteFilters(fdelObj);
            if(isDelFilter) {
                request.setAttribute("delFilter", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.delactionsuccess")+" - "+fName);
            } else {
                request.setAttribute("delFilter", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.delactionerror")+" - "+fName);
            }
        } catch(Exception ee1) {
            out.throwing("AlarmNotifications", "delActions", ee1);
            request.setAttribute("delFilter", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.delactionerror")+" - "+fName);
        }
        // Listed after the delete so the removed rule no longer appears.
        ArrayList filterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", filterNames);
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);
        request.setAttribute("url", "/addaction.do?method=addActions");
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.title"));
        request.setAttribute("aName", "add");
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.addaction"));
        request.setAttribute("checkscript", "checkNotify(true)");
        return aMapping.findForward("ViewActions");
    }


    /**
     * Replaces the criteria and actions of an existing filter found by exact name, using the same
     * three action branches as addActions, then re-renders the form in modify mode.
     */
    public ActionForward modifyActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "modifyActions", e);
        }
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );
        // Trimmed and then matched against stored names with equals, so the match is
        // case-sensitive.
        String modFilName = request.getParameter("filterName");
        if(modFilName != null)
            modFilName=modFilName.trim();
        ArrayList modParam = new ArrayList();
        FilterObject[] filObjs = new FilterObject[1];
        FilterObject fObj = new FilterObject();

        CommonFilterAPI commFilterApi = null;
        Properties actionProp = new Properties();
        Properties actionProp1 = new Properties();
        String output = null;
        String error = null;
        String smtp_notify = null;



        String smtpid = "SM01";
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);

        DynaValidatorForm NotifyFormBean = (DynaValidatorForm) aForm;
        Map modparams  = NotifyFormBean.getMap();    

	if (commFilterApi==null)
            commFilterApi=(AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");
        // A null API or a null list skips the whole update and only logs.
        FilterObject[] filter = (commFilterApi != null) ? commFilterApi.getCompleteList() : null;

        if(commFilterApi!=null&&modFilName!=null&&filter!=null){

            // The loop continues after a match. A second entry with the same name would find the
            // form values already removed, so its source is null and it is skipped.
            for(int i=0;i<filter.length;i++) {
                if (filter[i].filtername.equals(modFilName)) {
                    String severity = (String)modparams.remove("severity");
                    String category = (String)modparams.remove("category");
                    if(category == null || category.equals(""))
                        category="Any";
                    // Unlike addActions, severity is not trimmed here, so a value of spaces is
                    // kept instead of becoming "AnySev".
                    if(severity == null || severity.equals("") )
                        severity="AnySev";

                    String fromaddr_notify = (String)modparams.remove("fromaddr_notify");
                    String toaddr_notify = (String)modparams.remove("toaddr_notify");
                    String subject_notify = (String)modparams.remove("subject_notify");
        
                
                    String source = (String)modparams.remove("catNames");

                    String message_notify = "";
                    message_notify += "Alarm Details :\r\n";
                    message_notify += "Source        : $source \r\n";
                    message_notify += "Entity        : $entity \r\n";
                    message_notify += "Category      : $category  \r\n";
                    message_notify += "Severity      : $stringseverity \r\n";
                    message_notify += "Message       : $message \r\n";
                    // The same header as addActions, so editActions can recover the user text
                    // after the marker.
                    message_notify += "UserMessage   : "+(String)modparams.remove("message_notify");
                
                
                    String cmdstr = (String)modparams.remove("cmdstr");

                    String outchk=request.getParameter("outchk");     
                    String errchk=request.getParameter("errchk");
                    String mail_chk=request.getParameter("mail_chk");
                    String notify_chk=request.getParameter("notify_chk");

                    fObj.filtername=modFilName;
 
                    // SMTP settings are reloaded for each matching filter; a null result leaves
                    // all four values null and blocks the e-mail branches.
                    Properties smtpProps = SANDBUtil.checkIfMailServerPresent();

                    String smtp_server = null;
                    String smtp_port = null;
                    String smtp_user = null;
                    String smtp_passwd = null;

                    if(smtpProps != null) {
                        smtp_server = (String)smtpProps.get("server");
                        smtp_port = (String)smtpProps.get("port");
                        smtp_user = (String)smtpProps.get("user");
                        smtp_passwd = (String)smtpProps.get("passwd");
                    }                

                    if(modFilName!=null&&category!=null&&severity!=null&&source!=null){
                    
                        // The source list is passed as submitted, without the child expansion that
                        // addActions applies through getChildMONames.
                        fObj.criteria = adminUtil.setCriterias(category, severity, source, "true");
                    
                        // E-mail only, under the same conditions as in addActions.
                        if(mail_chk!=null&&mail_chk.equalsIgnoreCase("true")&&fromaddr_notify!=null&&toaddr_notify!=null&&smtpProps!=null&&subject_notify!=null&&message_notify!=null&&notify_chk!=null&&notify_chk.equalsIgnoreCase("false")&&smtp_server!=null)
                        {
                            FilterAction[] actionArray = new FilterAction[1];
                            actionArray[0] = adminUtil.setEmailAction (smtp_server, smtp_port, fromaddr_notify, toaddr_notify, subject_notify, message_notify, smtp_user, smtp_passwd);
                        
                            fObj.actions  = actionArray;
                        
                        }
                        else if(notify_chk!=null&&notify_chk.equalsIgnoreCase("true")&&cmdstr!=null&&mail_chk!=null&&mail_chk.equalsIgnoreCase("false")&&mail_chk!=""){
                            if(outchk != null && errchk != null){
                                if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("true")) {
                                output = "true";
                                error = "true";
                            }else if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("false")) {
                                output = "true";
                                error = "false";
                                }
                                else if(outchk.equalsIgnoreCase("false") && errchk.equalsIgnoreCase("true")) {
                                    output = "false";
                                    error = "true";
                                }
                                else {
                                    output = "false";
                                    error = "false";
                                }
                            } else {
                                output = "false";
                                error = "false";
                            }            
                            FilterAction[] actionArray = new FilterAction[1];
                            actionArray[0] = adminUtil.setCommandAction (cmdstr, output, error);
                            fObj.actions = actionArray;
                        }
                        else if(mail_chk!=null&&mail_chk.equalsIgnoreCase("true")&&fromaddr_notify!=null&&toaddr_notify!=null&&smtp_server!=null&&subject_notify!=null&&message_notify!=null&&notify_chk!=null&&notify_chk.equalsIgnoreCase("true")&&cmdstr!=null){
                            if(outchk != null && errchk != null){
                                if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("true")) {
                                    output = "true";
                                    error = "true";
                                }else if(outchk.equalsIgnoreCase("true") && errchk.equalsIgnoreCase("false")) {
                                    output = "true";
                                    error = "false";
                                }
                                else if(outchk.equalsIgnoreCase("false") && errchk.equalsIgnoreCase("true")) {
                                    output = "false";
                                    error = "true";
                                }
                                else {
                                    output = "false";
                                    error = "false";
                                }
                            } else {
                                output = "false";
                                error = "false";
                            }

                            FilterAction[] actionArray = new FilterAction[2];
                            actionArray[0] = adminUtil.setEmailAction (smtp_server, smtp_port, fromaddr_notify, toaddr_notify, subject_notify, message_notify, smtp_user, smtp_passwd);
                            actionArray[1] = adminUtil.setCommandAction (cmdstr, output, error);

                            fObj.actions = actionArray;
                        } 
                        filObjs[0] = fObj;
                        try {
                            // Success sets modNote for the page; a false result or an exception is
                            // only logged.
                            boolean isWrote1 = commFilterApi.setFilters(filObjs);
                            if(isWrote1) {
                                out.finest("Updated the filters");
                                request.setAttribute("modNote", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.modifysuccess")+" - "+modFilName);
                            } else {
                                out.finest("Error updating filters");
                                }
                        } catch(Exception ee) {
                            out.throwing("AlarmNotifications", "modifyActions", ee);
                        }
                    }
                    else
                    {
                        out.finest("NULL values in Criterias set.Hence not processing.");
                    }
                }
            }
        }
        else
        {
            out.finest("NULL values in filter.Hence not processed");
    
        }
        // Posting the form back targets modifyActions with the same name; a null name is appended
        // as the text "null".
        request.setAttribute("url", "/modaction.do?method=modifyActions&filterName="+modFilName);
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.modifyactionrule"));
        request.setAttribute("aName", "modify");
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.modifyaction"));
        request.setAttribute("checkscript", "checkNotify(false)");
        return aMapping.findForward("ViewActions");
    }


    /**
     * Loads a stored filter into the form map and request attributes so the shared page shows it
     * for modification; nothing is saved.
     */
    public ActionForward editActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        boolean email_check=false;
        boolean runprog_check=false;
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "editActions", e);
        }
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );
        FilterObject fObj = new FilterObject();
        FilterAction fObj1 = new FilterAction();
        CommonFilterAPI commFilterApi = null;
        Properties actionProp = new Properties();
        Properties actionProp1 = new Properties();
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);
        ArrayList filterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", filterNames);

        DynaValidatorForm NotifyFormBean = (DynaValidatorForm) aForm;
        Map params  = NotifyFormBean.getMap();
        
        // A null API or filter list leaves the form empty and both check flags false.
        commFilterApi=(AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");

        FilterObject[] filter = (commFilterApi != null) ? commFilterApi.getCompleteList() : null;
        String modFilName = request.getParameter("filterName");

        if(commFilterApi!=null&&modFilName!=null&&filter!=null){
            for(int i=0;i<filter.length;i++) {
                if (filter[i].filtername.equals(modFilName)) {
                    // Criteria are read from the keys "category", "stringseverity" and "source".
                    String category = (String)filter[i].criteria.get("category");
                    if(category == null || category.equals(""))
                        category="Any";
                    
                    params.put("category", category);
                    
                    String severity = (String)filter[i].criteria.get("stringseverity");
                    // A stored severity list with a comma, for example "Critical,Major", is shown
                    // as "AnySev", as is a blank one.
                    if(severity == null || severity.trim().equals("") || severity.indexOf(",")!=-1)
                        severity="AnySev";
                    params.put("severity", severity);
        
                    String source = (String)filter[i].criteria.get("source");
                    // The raw stored source string; for rules saved by addActions it already
                    // contains the expanded child names.
                    request.setAttribute("selectedList",source);
                    adminUtil.availableDevices(category, source);             
                    // The stored filter is expected to carry an actions array; its length selects
                    // between the one-action and two-action layouts.
                    int filterLen = filter[i].actions.length;
                
                    if(filterLen == 1) {
                        actionProp = (Properties)filter[i].actions[0].getProperties();
                        // A single action is recognised by its "name" property, either "Email
                        // Action" or "Run Program"; any other name fills nothing.
                        String actionName =(String) actionProp.get("name");
                        if( actionName!=null && !actionName.equals("") && actionName.trim().equals("Email Action")){
                            email_check=true;
                            String fromaddr_notify =(String)  actionProp.get("fromAddress");
                            String toaddr_notify = (String) actionProp.get("toAddress");
                            String subject_notify = (String) actionProp.get("subject");
                            
                            String alertmsg = null;
                            String message_notify="";
                            int msglen=0;
                            
                            // only the user's part after the fixed alarm details header is shown for editing
                            alertmsg =(String) actionProp.get("message");
                            msglen=alertmsg.length();
                            // 16 is the length of the "UserMessage   : " marker. For example,
                            // "...UserMessage   : Disk full" yields "Disk full"; without the
                            // marker the message stays empty.
                            int usrlen=alertmsg.indexOf("UserMessage   : ");
                            if(usrlen!=-1)
                                message_notify = alertmsg.substring((usrlen+16),msglen);
                            String command = (String) actionProp.get("command");

                            // The e-mail fields are copied only when all four are present and the
                            // action has no "command" property.
                            if(fromaddr_notify!=null&&toaddr_notify!=null&&subject_notify!=null&&message_notify!=null&&command==null){

                                params.put("fromaddr_notify", fromaddr_notify);
                                params.put("toaddr_notify", toaddr_notify);
                                params.put("subject_notify", subject_notify);
                                params.put("message_notify", message_notify);

                            }
                        }
                        else if(actionName!=null&&!actionName.equals("")&&actionName.trim().equals("Run Program")){
                            runprog_check=true;
                            String command = (String) actionProp.get("command");
                            params.put("cmdstr", command);

                            // The two flags go into request attributes rather than the form map,
                            // so the page reads them from there.
                            request.setAttribute("outchk", (String)actionProp.get("append"));
                            request.setAttribute("errchk", (String)actionProp.get("errappend"));
                        }
                    }
                    else if(filterLen == 2)
                    {
                        // first action is the e-mail, second the program run
                        actionProp = (Properties)filter[i].actions[0].getProperties();
                        actionProp1 = (Properties)filter[i].actions[1].getProperties();
                        // Both check flags are set without checking the action names; the layout
                        // follows the save order used by add and modify.
                        email_check=true;
                        runprog_check=true;

                        String message_notify="";
                        
                        String alertmsg="";
                        // Same marker extraction as the one-action case, so the form shows only
                        // the user's own text.
                        alertmsg = (String) actionProp.get("message");
                        int msglen=alertmsg.length();
                        int usrlen=alertmsg.indexOf("UserMessage   : ");
                        if(usrlen!=-1)
                            message_notify = (String)alertmsg.substring((usrlen+16),msglen);

                        params.put("fromaddr_notify", (String) actionProp.get("fromAddress"));

                        params.put("toaddr_notify", (String) actionProp.get("toAddress"));

                        params.put("subject_notify", (String) actionProp.get("subject"));

                        params.put("message_notify",message_notify);

                        params.put("cmdstr", (String) actionProp1.get("command"));

                        request.setAttribute("outchk", (String)actionProp1.get("append"));
                        request.setAttribute("errchk", (String)actionProp1.get("errappend"));
                    }
                    else
                        out.finest("No Actions present for this Filter !!");
                }
            }
        }
        else
        {
            out.finest("NULL values in filter.Hence not processed...");
        }
        // Tell the page which action sections to tick; both stay false when no filter matched.
        request.setAttribute("emailcheck", new Boolean(email_check));
        request.setAttribute("runprogcheck",new Boolean(runprog_check));
        request.setAttribute("url", "/modaction.do?method=modifyActions&filterName="+modFilName);
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.modifyactionrule"));
        request.setAttribute("aName", "modify");
        // Shows the name of the filter being edited.
        request.setAttribute("actname", modFilName);
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.modifyaction"));
        request.setAttribute("checkscript", "checkNotify(false)");
        return aMapping.findForward("ViewActions");
    }

    /**
     * Toggles one filter between enabled and disabled, based on the state encoded in the
     * filterName parameter.
     */
    public ActionForward enableActions(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) {
            out.throwing("AlarmNotifications", "enableActions", e);
        }
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        navigationLinks(request );
        Properties dType = adminUtil.deviceTypeVsNames();
        request.setAttribute("dType", dType);
        ArrayList filterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", filterNames);
        AlertFilterAPI commFilterApi=(AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");

        // filterName arrives as "<name>_<current state>"; the state is toggled
        String modFilName = request.getParameter("filterName");
        // The name is split at the last underscore, so names that contain underscores still work.
        // For example, "disk_alert_true" gives name "disk_alert" and state "true". Without any
        // underscore, substring(0, -1) throws StringIndexOutOfBoundsException.
        int strlen = modFilName.length();


        int lindx = modFilName.lastIndexOf("_");
        int dlen = strlen - lindx;
        int sindx = lindx;
        String aEnable = modFilName.substring((lindx+1),strlen);
        String fName = modFilName.substring(0, sindx);

        String[] filNames = { fName };
        // The current state is flipped: "true" disables the filter, and any other text, not only
        // "false", enables it.
        if(aEnable.equals("true")) {
            boolean isEnable = false;    
            commFilterApi.enableFilters(filNames,isEnable);
            
        } else {
            boolean isEnable = true;
            commFilterApi.enableFilters(filNames,isEnable);
        }
        // Re-read after the toggle, replacing the list set earlier so the page shows the new
        // state.
        ArrayList refilterNames = adminUtil.listFilters();
        request.setAttribute("filterNames", refilterNames);
        // The url keeps the original "<name>_<state>" parameter, though the remaining attributes
        // put the form in add mode.
        request.setAttribute("url", "/enableaction.do?method=enableActions&filterName="+modFilName);
        request.setAttribute("atitle", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.title"));
        request.setAttribute("aName", "add");
        request.setAttribute("abutton", bundle.getString("opstor.admin.alarmreporting.schedulealarmpage.addruleform.js.addaction"));
        request.setAttribute("checkscript", "checkNotify(true)");
        return aMapping.findForward("ViewActions");
    }


    /**
     * Builds a two-step breadcrumb: Admin links to the admin panel, and the alarm page itself has
     * an empty link. Index 1 is selected in the admin tree on the left.
     */
    public void navigationLinks(HttpServletRequest request) {
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
        ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
        int adminSelectedId = 1;
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
        navigationList.add(adminBundle.getString("opstor.admin.alarmreporting.schedulealarm"));
        navigationLinkList.add("/admin.do?page=AdminPanel");
        navigationLinkList.add("");
        request.setAttribute("navigationList",navigationList);
        request.setAttribute("navigationLinkList",navigationLinkList);
        request.setAttribute("leftList",TreeUtil.getAdminList(request));
        request.setAttribute("leftSelectedId",new Integer(adminSelectedId));
    

    }
    // expands each comma-separated source with its children and grandchildren
    private String getChildMONames(String source) throws Exception {
	
	// Each token is trimmed and listed before its children and grandchildren, and the result
	// always ends with a comma. Duplicates are kept, and a name TopoAPI does not know is listed
	// but not expanded. An empty source returns "".
	TopoAPI topoApi=(TopoAPI)ClientStore.getAPI("TopoAPI");
    	ManagedObject mObj=null;
	String  parentSource = source;
        String tok=",";
        String eachSrc = null;
    
        StringTokenizer stok=new StringTokenizer(parentSource,tok);
        String devicesrcs ="";

        while(stok.hasMoreTokens()) {
            eachSrc=stok.nextToken();
            eachSrc=eachSrc.trim();
            mObj = topoApi.getByName(eachSrc);
            devicesrcs += eachSrc+",";
            if (mObj!=null){
                String[] childMo1 = mObj.getChildrenKeys();
                // Only two levels are walked: the children of each source and their children, not
                // anything deeper.
                int size1 = childMo1.length;
                for (int i=0; i< size1; i++){
                    devicesrcs += childMo1[i]+",";
                    ManagedObject childMobj = topoApi.getByName(childMo1[i]);
                    if (childMobj!=null){
                        String[] childMo2 = childMobj.getChildrenKeys();
                        int size2 = childMo2.length;
                        for (int j=0; j< size2; j++){
                            devicesrcs += childMo2[j]+",";
                        }
                    }
                }
            }
            
        }
        // The whole expanded list is handed to setCriterias as the filter's source criterion.
        return devicesrcs;
    }

}
