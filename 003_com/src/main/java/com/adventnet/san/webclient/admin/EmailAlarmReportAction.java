/*
 * Manages four scheduled alarm-report emails (weekly and daily, critical and all), each stored as
 * a named policy through NmsPolicyAPI. viewPolicies reads the four policies into the
 * DynaActionForm's map and fills in defaults for anything missing. updatePolicies and
 * updateFromWizard read the form, turn null checkboxes into false, and pass each report to a
 * private writer. Each writer deletes the existing policy and adds a freshly built
 * AlarmReportPolicy. The page-facing paths first run commonCall, which does the shared setup, the
 * authorization check and the navigation attributes, and a non-null forward from it ends the
 * request at once. Results and errors reach the page through the "message" request attribute.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.san.fault.AlarmReportPolicy;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 *  Purpose:  Alarm Report Generation Configuration
 *  and Management
 *
 */
public class EmailAlarmReportAction extends AdminDispatchAction
{
    /**
     * Static logger shared by every instance; it records SEVERE save failures and FINEST dumps of
     * the time vectors built for each policy.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Helper created once per action instance in the constructor and run at the start of every
     * commonCall.
     */
    private CommonAction ca = null;

    public EmailAlarmReportAction()
    {
        ca = new CommonAction();
    }

    /**
     * Shared preamble for the page-facing actions. It returns a forward when the request must stop
     * here and null when the caller should go on with its own work.
     */
    public ActionForward commonCall(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // CommonAction runs before the authorization check, and its returned forward is discarded,
        // so only checkIsAuthorized can end the request here.
        ca.execute(aMapping, aForm, request, response);
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        // A non-null forward means the authorization check chose another page; callers return it
        // unchanged without touching any policy.
        if (actionFwd != null)
        {
            return actionFwd;
        }
        AdminUtil util = new AdminUtil();
        util.checkIfMailServerPresent(request);
        // Fills the breadcrumb and left-menu attributes, so every authorized page rendered by this
        // action carries them.
        navigationLinks(request);
        request.setAttribute("selTab", "Admin");
        // Null is the signal for callers to continue with their own work.
        return null;

    }

    /**
     * Saves all four report policies from the submitted form, then reloads the page through
     * viewPolicies so it shows what was stored. Any exception is caught here, logged, and shown as
     * the page message.
     */
    public ActionForward updatePolicies(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response){
    	
    	try
		{
            ActionForward fwd = commonCall(aMapping, aForm, request, response);
            if (fwd != null)
                return fwd;

            // Checkbox values arrive as Boolean, and the mailing hours as Integer, from the form's
            // dynamic properties.
            DynaActionForm alarmreportBean = (DynaActionForm) aForm;
            Boolean weekly_crit_check = (Boolean) alarmreportBean.get("weekly_crit_check");
            Boolean daily_crit_check = (Boolean) alarmreportBean.get("daily_crit_check");
            Boolean weekly_all_check = (Boolean) alarmreportBean.get("weekly_all_check");
            Boolean daily_all_check = (Boolean) alarmreportBean.get("daily_all_check");
            String weekly_crit_addr = (String) alarmreportBean.get("weekly_crit_addr");
            String weekly_all_addr = (String) alarmreportBean.get("weekly_all_addr");
            String daily_crit_addr = (String) alarmreportBean.get("daily_crit_addr");
            String daily_all_addr = (String) alarmreportBean.get("daily_all_addr");
            String weekly_crit_sub = (String) alarmreportBean.get("weekly_crit_sub");
            String daily_crit_sub = (String) alarmreportBean.get("daily_crit_sub");
            String weekly_all_sub = (String) alarmreportBean.get("weekly_all_sub");
            String daily_all_sub = (String) alarmreportBean.get("daily_all_sub");
            String weekly_crit_fromaddr = (String) alarmreportBean
                    .get("weekly_crit_fromaddr");
            String daily_crit_fromaddr = (String) alarmreportBean
                    .get("daily_crit_fromaddr");
            String weekly_all_fromaddr = (String) alarmreportBean
                    .get("weekly_all_fromaddr");
            String daily_all_fromaddr = (String) alarmreportBean
                    .get("daily_all_fromaddr");
            Integer daily_mailing_time = (Integer) alarmreportBean
                    .get("daily_mailing_time");
            Integer weekly_mailing_time = (Integer) alarmreportBean
                    .get("weekly_mailing_time");

             // A null checkbox is stored as unchecked, because each writer unboxes the Boolean
             // when it picks the status and would fail on null.
             if (weekly_crit_check == null)
            {
                weekly_crit_check = new Boolean(false);
            }
            if (daily_crit_check == null)
            {
                daily_crit_check = new Boolean(false);
            }
            if (weekly_all_check == null)
            {
                weekly_all_check = new Boolean(false);
            }
            if (daily_all_check == null)
            {
                daily_all_check = new Boolean(false);
            }

            // The reports are saved one after another, and each writer replaces its policy
            // straight away. If a later writer throws, the earlier reports stay saved and the rest
            // are not reached. Both weekly reports share weekly_mailing_time, and both daily
            // reports share daily_mailing_time.
            weeklyCriticalReports(weekly_crit_check, weekly_crit_addr,  weekly_crit_sub,
                                  weekly_mailing_time, weekly_crit_fromaddr,request);
            dailyCriticalReports(daily_crit_check, daily_crit_addr,  daily_crit_sub,
                                 daily_mailing_time, daily_crit_fromaddr,request);
            weeklyAllReports(weekly_all_check, weekly_all_addr,  weekly_all_sub,
                             weekly_mailing_time, weekly_all_fromaddr,request);
            dailyAllReports(daily_all_check, daily_all_addr, daily_all_sub,
                            daily_mailing_time, daily_all_fromaddr,request);

            // The confirmation is set before viewPolicies runs, so the reloaded page shows it next
            // to the freshly read values.
            ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
	    	request.setAttribute("message",adminBundle.getString("opstor.admin.alarmreporting.emailalarmspage.settingsupdated"));
	    	return viewPolicies(aMapping, aForm, request, response);
        }
		catch (Exception exp)
		{
            // Also catches failures from commonCall and viewPolicies. In that case the exception
            // text replaces any message, and the success forward is returned without the form
            // being refilled.
            out.log(Level.SEVERE, "Unable to update the alarm report policies", exp);
            request.setAttribute("message", exp.toString());
        }
    	return aMapping.findForward("success");
    }
        
  
    /**
     * Runs the same four-report save sequence as updatePolicies but skips commonCall, so no
     * authorization or navigation setup happens here. It sets no confirmation message and does not
     * reload the policies. It returns the success forward whether or not the save worked.
     */
    public ActionForward updateFromWizard(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    {
        try {
            DynaActionForm alarmreportBean = (DynaActionForm) aForm;
            Boolean weekly_crit_check = (Boolean) alarmreportBean.get("weekly_crit_check");
            Boolean daily_crit_check = (Boolean) alarmreportBean.get("daily_crit_check");
            Boolean weekly_all_check = (Boolean) alarmreportBean.get("weekly_all_check");
            Boolean daily_all_check = (Boolean) alarmreportBean.get("daily_all_check");
            String weekly_crit_addr = (String) alarmreportBean.get("weekly_crit_addr");
            String weekly_all_addr = (String) alarmreportBean.get("weekly_all_addr");
            String daily_crit_addr = (String) alarmreportBean.get("daily_crit_addr");
            String daily_all_addr = (String) alarmreportBean.get("daily_all_addr");
            String weekly_crit_sub = (String) alarmreportBean.get("weekly_crit_sub");
            String weekly_all_sub = (String) alarmreportBean.get("weekly_all_sub");
            String daily_crit_sub = (String) alarmreportBean.get("daily_crit_sub");
            String daily_all_sub = (String) alarmreportBean.get("daily_all_sub");
            String weekly_crit_fromaddr = (String) alarmreportBean
                    .get("weekly_crit_fromaddr");
            String weekly_all_fromaddr = (String) alarmreportBean
                    .get("weekly_all_fromaddr");
            String daily_crit_fromaddr = (String) alarmreportBean
                    .get("daily_crit_fromaddr");
            String daily_all_fromaddr = (String) alarmreportBean
                    .get("daily_all_fromaddr");
            Integer daily_mailing_time = (Integer) alarmreportBean
                    .get("daily_mailing_time");
            Integer weekly_mailing_time = (Integer) alarmreportBean
                    .get("weekly_mailing_time");

             // Null checkboxes become false for the same reason as in updatePolicies: the writers
             // unbox them.
             if (weekly_crit_check == null)
            {
                weekly_crit_check = new Boolean(false);
            }
            if (daily_crit_check == null)
            {
                daily_crit_check = new Boolean(false);
            }
            if (weekly_all_check == null)
            {
                weekly_all_check = new Boolean(false);
            }
            if (daily_all_check == null)
            {
                daily_all_check = new Boolean(false);
            }

            weeklyCriticalReports(weekly_crit_check, weekly_crit_addr,  weekly_crit_sub,
                                  weekly_mailing_time, weekly_crit_fromaddr,request);
            dailyCriticalReports(daily_crit_check, daily_crit_addr,  daily_crit_sub,
                                 daily_mailing_time, daily_crit_fromaddr,request);
            weeklyAllReports(weekly_all_check, weekly_all_addr,  weekly_all_sub,
                             weekly_mailing_time, weekly_all_fromaddr,request);
            dailyAllReports(daily_all_check, daily_all_addr, daily_all_sub,
                            daily_mailing_time, daily_all_fromaddr,request);

		} catch (Exception exp)
		{
			// On failure, the exception text is placed in the page message and the remaining
			// reports are not saved.
			out.log(Level.SEVERE, "Unable to save the alarm report policies", exp);
			request.setAttribute("message", exp.toString());
		}	
			return aMapping.findForward("success");
	}



    

    /**
     * Copies the four stored policies into the form map for display. Exceptions from the policy
     * API are not caught here: they propagate to the caller, and updatePolicies catches them.
     */
    public ActionForward viewPolicies(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The policy API is fetched before the authorization check; it is only used once
        // commonCall has returned null.
        NmsPolicyAPI policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
        ActionForward fwd = commonCall(aMapping, aForm, request, response);
        if (fwd != null)
            return fwd;
        DynaActionForm alarmreportBean = (DynaActionForm) aForm;
        // Writing into the form's backing map makes the values visible to the page without any
        // setter calls.
        Map parameters =  alarmreportBean.getMap();        

        PolicyObject po = policyAPI.getPolicy("weekly_critical_alm_report");
        String weekly_mailing_time = null;
        String daily_mailing_time = null;
        if (po != null) {
            Properties props = po.getProperties();
            int status = po.getStatus();
            // Status 34 is the value the writers store when the checkbox was ticked, so only that
            // status shows as checked and any other value shows unchecked.
            if (status == 34) {
                parameters.put("weekly_crit_check", new Boolean(true));
            }else {
                parameters.put("weekly_crit_check", new Boolean(false));
            }
            String weekly_crit_sub = (String) props.get("sub");
            weekly_mailing_time = (String)props.get("time");
            // A policy without a stored time shows hour "9", the same default the writers use when
            // no hour is given.
            if (weekly_mailing_time ==null)
                weekly_mailing_time = "9";
            if ((weekly_crit_sub == null) || (weekly_crit_sub.trim().length() == 0))
               {
               weekly_crit_sub = "OpStor - Weekly Critical Alarm Report";
               }
            String weekly_crit_fromaddr = (String) props.get("fromaddr");
            // A missing or blank from-address is normalized to the empty string so the field shows
            // empty rather than null.
            if ((weekly_crit_fromaddr == null)
                    || (weekly_crit_fromaddr.trim().length() == 0)) {
                weekly_crit_fromaddr = "";
            }
            parameters.put("weekly_crit_fromaddr",weekly_crit_fromaddr);
            // The recipient address is copied as stored, so it can be null if the policy lacks it.
            parameters.put("weekly_crit_addr",props.get("toaddr"));
            parameters.put("weekly_crit_sub",weekly_crit_sub);
        }else{
          // With no stored policy, only the default subject is set; the checkbox and address
          // fields keep whatever the form already held.
          parameters.put("weekly_crit_sub", "OpStor - Weekly Critical Alarm Report");
        }
        po= policyAPI.getPolicy("daily_critical_alm_report");
        if (po != null) {
            Properties props = po.getProperties();
            int status = po.getStatus();
            if (status == 34) {
                parameters.put("daily_crit_check", new Boolean(true));
            }else {
                parameters.put("daily_crit_check",new Boolean(false));
            }    
            String daily_crit_sub = (String) props.get("sub");
            // The daily hour shown on the page comes only from the daily critical policy.
            daily_mailing_time=(String)props.get("time");
            if (daily_mailing_time ==null)
                daily_mailing_time = "9";
            if (daily_crit_sub == null || daily_crit_sub.trim().length() == 0)
               {
                daily_crit_sub = "OpStor - Daily Critical Alarm Report";
               }
            String daily_crit_fromaddr = (String) props.get("fromaddr");
            if ((daily_crit_fromaddr == null)
                    || (daily_crit_fromaddr.trim().length() == 0)) {
                daily_crit_fromaddr = "";
            }
            parameters.put("daily_crit_fromaddr",daily_crit_fromaddr);
            parameters.put("daily_crit_addr",props.get("toaddr"));
            parameters.put("daily_crit_sub",daily_crit_sub);
        }else{
          parameters.put("daily_crit_sub", "OpStor - Daily Critical Alarm Report");
        }
        // The "all" reports do not read their stored time. The page's mailing hours come only from
        // the two critical policies, and the writers save the same shared hour into each pair
        // anyway.
        po=policyAPI.getPolicy("weekly_all_alm_report");
        if (po != null) {
            Properties props = po.getProperties();
            int status = po.getStatus();
            if (status == 34) {
                parameters.put("weekly_all_check", new Boolean(true));
            }else {
                parameters.put("weekly_all_check", new Boolean(false));
            }            
            String weekly_all_sub = (String) props.get("sub");
            if (weekly_all_sub == null || weekly_all_sub.trim().length() == 0)
               {
               weekly_all_sub = "OpStor - Weekly All Alarm Report";
               }
            String weekly_all_fromaddr = (String) props.get("fromaddr");
            if ((weekly_all_fromaddr == null)
                    || (weekly_all_fromaddr.trim().length() == 0)) {
                weekly_all_fromaddr = "";
            }
            parameters.put("weekly_all_fromaddr",weekly_all_fromaddr);            
            parameters.put("weekly_all_addr",props.get("toaddr"));
            parameters.put("weekly_all_sub",weekly_all_sub);
        }else{
          parameters.put("weekly_all_sub", "OpStor - Weekly All Alarm Report");
        }
        po=policyAPI.getPolicy("daily_all_alm_report");
        if (po != null) {
            Properties props = po.getProperties();
            int status = po.getStatus();
            if (status == 34) {
                parameters.put("daily_all_check", new Boolean(true));
            }else {
                parameters.put("daily_all_check",new Boolean(false));
            }
            String daily_all_sub = (String) props.get("sub");
            if (daily_all_sub == null || daily_all_sub.trim().length() == 0)
               {
               daily_all_sub = "OpStor - Daily All Alarm Report";
               }
            String daily_all_fromaddr = (String) props.get("fromaddr");
             if ((daily_all_fromaddr == null)
                    || (daily_all_fromaddr.trim().length() == 0)) {
                daily_all_fromaddr = "";
            }
            
            parameters.put("daily_all_fromaddr",daily_all_fromaddr);
            parameters.put("daily_all_addr",props.get("toaddr"));
            parameters.put("daily_all_sub",daily_all_sub);
        }
        // Here po still holds the daily-all lookup, so this branch is the no-policy case for that
        // report, matching the else branches above.
        if (po == null)
        {
            parameters.put("daily_all_sub", "OpStor - Daily All Alarm Report");
        }

        // The hours are stored as Strings read from the policy properties, or as null when the
        // matching critical policy does not exist.
        parameters.put("weekly_mailing_time",weekly_mailing_time);
        parameters.put("daily_mailing_time",daily_mailing_time);

        return aMapping.findForward("success");
    }

    /**
     * Replaces the weekly critical report policy with one built from the form values. Exceptions
     * from the bundles or the policy API propagate to the caller.
     */
    private void weeklyCriticalReports(Boolean weekly_crit_check, String weekly_crit_addr,
                                       String weekly_crit_sub,Integer weekly_mailing_time, String weekly_crit_fromaddr, HttpServletRequest request)
            throws Exception
    {
        NmsPolicyAPI policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");

        // A blank subject is replaced by the localized template from the Admin bundle. The product
        // name from the Rebranding bundle is passed as its single format argument, {0}.
        if (weekly_crit_sub == null || weekly_crit_sub.trim().length() == 0)
        {
        	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
    		ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding",request.getLocale());
    		String rebStr = rebBundle.getString("opstor.rebrand.productname");
    		String tempTxt = adminBundle.getString("opstor.admin.alarmreporting.emailalarmspage.subject.weeklycritical");

    		weekly_crit_sub  = MessageFormat.format (tempTxt, new String[] {rebStr});
        }
        if ((weekly_crit_fromaddr == null)
                || (weekly_crit_fromaddr.trim().length() == 0)) {
            weekly_crit_fromaddr = "";
        }
        // With no hour given, hour 9 is used, matching the default viewPolicies shows.
        if (weekly_mailing_time==null){
            weekly_mailing_time = new Integer(9);
    }

        // The hour is also kept as a String under "time", which is the property viewPolicies reads
        // back.
        String weekly_mail_time = weekly_mailing_time.toString();

        // The old policy is deleted before the new one is added, so the name always refers to the
        // latest settings rather than to two policies.
        PolicyObject po = policyAPI.getPolicy("weekly_critical_alm_report");
        if (po != null)
        {
           policyAPI.deletePolicy("weekly_critical_alm_report");
        }
        AlarmReportPolicy policy = new AlarmReportPolicy();
        // Builds seven per-day lists, and only index 1 receives the hour. For example, hour 9
        // gives [[], [9], [], [], [], [], []], so the report runs on a single day of the week.
        java.util.Vector days = new java.util.Vector();
        for (int i = 0; i < 7; i++) {
            java.util.Vector day = new java.util.Vector();
            if ( i == 1)
            {
                    day.addElement((Integer)weekly_mailing_time);
            }
            days.addElement(day);
        }
        out.logp(Level.FINEST,"EmailAlarmReportAction","weeklyCriticalReports","days vector ... " + days);
        policy.setTimeVector(days);
        java.util.Properties props = new java.util.Properties();
        props.put("toaddr",weekly_crit_addr);
        props.put("sub",weekly_crit_sub);
        props.put("fromaddr",weekly_crit_fromaddr);
        props.put("type","weekly_critical_alm_report");
        props.put("time", weekly_mail_time);

        policy.setProperties(props);
        // Unboxes the Boolean; the callers replace null with false before calling.
        if(weekly_crit_check)
        {
            // Status 34 marks the report as ticked and 33 as not ticked; viewPolicies treats only
            // 34 as ticked.
            policy.setStatus(34);
        }
        else
        {
            policy.setStatus(33);
        }

        // This name is the key that both the lookup/delete step above and viewPolicies use.
        policy.setName("weekly_critical_alm_report");
        policyAPI.addPolicy(policy);
    }

    /**
     * Replaces the daily critical report policy. It follows the same steps as the weekly writer,
     * but with a schedule covering every entry of a 31-slot vector.
     */
    private void dailyCriticalReports(Boolean daily_crit_check, String daily_crit_addr,
                                      String daily_crit_sub, Integer daily_mailing_time, String daily_crit_fromaddr,HttpServletRequest request)
        throws Exception
    {
        NmsPolicyAPI policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");

        // A blank subject takes the localized daily-critical template with the product name filled
        // in.
        if (daily_crit_sub == null || daily_crit_sub.trim().length() == 0)
        {
        	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
    		ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding",request.getLocale());
    		String rebStr = rebBundle.getString("opstor.rebrand.productname");
    		String tempTxt = adminBundle.getString("opstor.admin.alarmreporting.emailalarmspage.subject.dailycritical");

    		daily_crit_sub  = MessageFormat.format (tempTxt, new String[] {rebStr});
        }

        if ((daily_crit_fromaddr == null)
                || (daily_crit_fromaddr.trim().length() == 0)) {
            daily_crit_fromaddr = "";
        }

        // A missing hour defaults to 9, the same as the other writers and the view defaults.
        if (daily_mailing_time == null) {
            daily_mailing_time = new Integer(9);
        }
        String daily_mail_time = daily_mailing_time.toString();
        // The existing daily critical policy is removed before the new one is added under the same
        // name.
        PolicyObject po = policyAPI.getPolicy("daily_critical_alm_report");
        if (po != null)
        {
        	policyAPI.deletePolicy("daily_critical_alm_report");
        }
        AlarmReportPolicy policy = new AlarmReportPolicy();
        java.util.Vector daily = new java.util.Vector();
        // Builds 31 lists, each holding the hour. For example, hour 9 gives thirty-one entries of
        // [9], so every slot in the vector is scheduled.
        for (int i = 0; i < 31; i++)
        {
            java.util.Vector date = new java.util.Vector();
            date.addElement((Integer)daily_mailing_time);
            daily.addElement(date);
        }
        out.logp(Level.FINEST,"EmailAlarmReportAction","dailyCriticalReports","daily vector ... " + daily);
        policy.setTimeVector(daily);
        java.util.Properties props = new java.util.Properties();
        props.put("toaddr",daily_crit_addr);
        props.put("sub",daily_crit_sub);
        props.put("fromaddr",daily_crit_fromaddr);
        props.put("type","daily_critical_alm_report");
        props.put("time", daily_mail_time);
        policy.setProperties(props);
        // Ticked maps to status 34 and unticked to 33, so the view can restore the checkbox.
        if(daily_crit_check)
        {
        	policy.setStatus(34);
        }
        else
        {
        	policy.setStatus(33);
        }
        policy.setName("daily_critical_alm_report");
        policyAPI.addPolicy(policy);
    }


    /**
     * Replaces the weekly all-alarms report policy, using the same weekly schedule shape as the
     * critical report but its own policy name and subject key.
     */
    private void weeklyAllReports(Boolean weekly_all_check, String weekly_all_addr,
                                  String weekly_all_sub, Integer weekly_mailing_time, String weekly_all_fromaddr, HttpServletRequest request) throws
        Exception
    {
        NmsPolicyAPI policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");

        // A blank subject becomes the localized weekly-all template with the product name as
        // argument {0}.
        if (weekly_all_sub == null || weekly_all_sub.trim().length() == 0)
        {
        	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
    		ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding",request.getLocale());
    		String rebStr = rebBundle.getString("opstor.rebrand.productname");
    		String tempTxt = adminBundle.getString("opstor.admin.alarmreporting.emailalarmspage.subject.weeklyall");

    		weekly_all_sub  = MessageFormat.format (tempTxt, new String[] {rebStr});
        }

        if ((weekly_all_fromaddr == null)
                || (weekly_all_fromaddr.trim().length() == 0)) {
            weekly_all_fromaddr = "";
        }

        if (weekly_mailing_time == null) {
            weekly_mailing_time = new Integer(9);
        }

        // The hour is stored as text under "time", although viewPolicies does not read it back for
        // this report.
        String weekly_mail_time = weekly_mailing_time.toString(); //Integer through the form;

        PolicyObject po = policyAPI.getPolicy("weekly_all_alm_report");


        // Any earlier weekly-all policy is deleted first so that only the new one remains under
        // this name.
        if (po != null)
        {
        	policyAPI.deletePolicy("weekly_all_alm_report");
        }
        AlarmReportPolicy policy = new AlarmReportPolicy();
        java.util.Vector days = new java.util.Vector();
        // As in the weekly critical report, only index 1 of the seven lists gets the hour, e.g. 9
        // gives [[], [9], [], [], [], [], []].
        for (int i = 0; i < 7; i++) {
            java.util.Vector day = new java.util.Vector();
            if (i == 1)
            {
                    day.addElement((Integer) weekly_mailing_time);
            }
            days.addElement(day);
        }
        out.logp(Level.FINEST,"EmailAlarmReportAction","weeklyAllReports","days vector ... " + days);
        policy.setTimeVector(days);
        java.util.Properties props = new java.util.Properties();
        props.put("toaddr",weekly_all_addr);
        props.put("sub",weekly_all_sub);
        props.put("fromaddr",weekly_all_fromaddr);
        props.put("type","weekly_all_alm_report");
        props.put("time", weekly_mail_time);
        policy.setProperties(props);
        // Ticked maps to status 34 and unticked to 33.
        if(weekly_all_check)
        {
        	policy.setStatus(34);
        }
        else
        {
        	policy.setStatus(33);
        }
        policy.setName("weekly_all_alm_report");
        policyAPI.addPolicy(policy);
    }

    /**
     * Replaces the daily all-alarms report policy, using the same 31-slot schedule as the daily
     * critical report but its own name and subject key.
     */
    private void dailyAllReports(Boolean daily_all_check, String daily_all_addr,
                                 String daily_all_sub, Integer daily_mailing_time, String daily_all_fromaddr, HttpServletRequest request) throws Exception
    {
        NmsPolicyAPI policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");

        // A blank subject becomes the localized daily-all template with the product name as
        // argument {0}.
        if (daily_all_sub == null || daily_all_sub.trim().length() == 0)
        {
        	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
    		ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding",request.getLocale());
    		String rebStr = rebBundle.getString("opstor.rebrand.productname");
    		String tempTxt = adminBundle.getString("opstor.admin.alarmreporting.emailalarmspage.subject.dailyall");

    		daily_all_sub  = MessageFormat.format (tempTxt, new String[] {rebStr});
        }
          if ((daily_all_fromaddr == null)
                || (daily_all_fromaddr.trim().length() == 0)) {
            daily_all_fromaddr = "";
        }

        // A missing hour defaults to 9.
        if (daily_mailing_time == null) {
            daily_mailing_time = new Integer(9);
        }
        String daily_mail_time = daily_mailing_time.toString();
        PolicyObject po = policyAPI.getPolicy("daily_all_alm_report");

        // The previous daily-all policy is removed so the add below leaves only one policy under
        // this name.
        if (po != null)
        {
        	policyAPI.deletePolicy("daily_all_alm_report");
        }

        AlarmReportPolicy policy = new AlarmReportPolicy();
        java.util.Vector daily = new java.util.Vector();
        // Every one of the 31 lists gets the same hour, e.g. 9 gives thirty-one entries of [9].
        for (int i = 0; i < 31; i++) {
            java.util.Vector date = new java.util.Vector();
            date.addElement((Integer) daily_mailing_time);
            daily.addElement(date);
        }
        out.logp(Level.FINEST,"EmailAlarmReportAction","dailyAllReports","daily vector ... " + daily);
        policy.setTimeVector(daily);
        java.util.Properties props = new java.util.Properties();
        props.put("toaddr",daily_all_addr);
        props.put("sub",daily_all_sub);
        props.put("fromaddr",daily_all_fromaddr);
        props.put("type","daily_all_alm_report");
        props.put("time", daily_mail_time);
        policy.setProperties(props);
        // Ticked maps to status 34 and unticked to 33.
        if(daily_all_check)
        {
        	policy.setStatus(34);
        }
        else
        {
        	policy.setStatus(33);
        }
        policy.setName("daily_all_alm_report");
        policyAPI.addPolicy(policy);
    }
    
	/** Create the Navigation Links for this file */
	private void navigationLinks(HttpServletRequest request)
	{
		// Id of the entry highlighted in the left admin menu, which is built by
		// TreeUtil.getAdminList.
		int adminSelectedId=3;
    	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
    	ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
    	// The two lists are parallel: each label at index i links to the path at the same index in
    	// navigationLinkList.
    	List navigationList = new ArrayList();
    	List navigationLinkList = new ArrayList();
    	navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
    	navigationList.add(adminBundle.getString("opstor.admin.alarmreporting.emailalarmreports"));
    	navigationLinkList.add("/admin.do?page=AdminPanel");
    	// The last breadcrumb entry gets an empty link because it names the current page.
    	navigationLinkList.add("");
    	request.setAttribute("navigationList",navigationList);
    	request.setAttribute("navigationLinkList",navigationLinkList);
    	request.setAttribute("leftList",TreeUtil.getAdminList(request));
    	request.setAttribute("leftSelectedId",new Integer(adminSelectedId));
	}
}
