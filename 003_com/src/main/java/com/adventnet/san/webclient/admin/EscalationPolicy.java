/*
 * Struts dispatch actions for managing alarm escalation rules, each stored through the policy API
 * as a policy named "EscalationPolicy_" plus the rule name. Every handler first runs the common
 * action and only logs its failure, then stops with the forward returned by checkIsAuthorized when
 * that is non-null. It then fills the breadcrumb and left tree through navigationLinks and does
 * its add, update, delete, load or status change. Every path that gets past the authorization
 * check ends on the "ViewEscalations" forward, with request attributes that tell the shared form
 * where to post (url), which title and button to show, and whether it is in "add" or "modify" mode
 * (eName). Add, modify and edit all read and write the form's map, so the form field names must
 * match the keys used here.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.san.fault.AlarmEscalation;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;
import org.apache.struts.util.ResponseUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Dispatch action whose public methods are picked by the "method" request parameter, as in the
 * "/addesc.do?method=addEscalations" URLs set below.
 */
public class EscalationPolicy extends AdminDispatchAction {

	/**
	 * Shared by every instance; failures are logged through throwing() and missing-data cases
	 * through finest(), so they show only at those log levels.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Helpers held per instance: ca runs the common page setup at the start of each handler, and
	 * adminUtil supplies the mail-server check and the list of existing rule names shown on the
	 * page.
	 */
	private CommonAction ca = new CommonAction();
	private AdminUtil adminUtil = new AdminUtil();
	
	/**
	 * Shows the escalation page in add mode without changing any policy; the attributes set here
	 * are the same set that addEscalations and deleteEscalations leave behind, so all three render
	 * the same empty add form.
	 */
	public ActionForward viewEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{

		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		try {
			ca.execute(aMapping, aForm, request, response);
			}
		catch (Exception e) {
			out.throwing("EscalationPolicy", "viewEscalations", e);
			}
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if (actionFwd != null) {
			return actionFwd;
			}
		request.setAttribute("selTab", "Admin");
		navigationLinks(request);
		// Sets request attributes from the mail-server lookup, so the page can reflect whether
		// mail settings exist.
		adminUtil.checkIfMailServerPresent(request);
		ArrayList reqPolNames = adminUtil.listPollNames();
		request.setAttribute("polNames",reqPolNames);
		request.setAttribute("url","/addesc.do?method=addEscalations");
		request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.title"));
		request.setAttribute("eName","add");
		request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.addrule"));
		return aMapping.findForward("ViewEscalations");
	}
	
	/**
	 * Creates a rule from the posted form or, when a policy of that name already exists,
	 * overwrites its properties. The whole build sits in one try, so a missing form value or any
	 * API failure ends in the "escalationadderror" message rather than an exception.
	 */
	public ActionForward addEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		try {
			ca.execute(aMapping, aForm, request, response);
			}
		catch (Exception e) {
			out.throwing("EscalationPolicy", "addEscalations", e);
			}
		ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
		if (actionFwd != null) {
			return actionFwd;
			}
		request.setAttribute("selTab", "Admin");
		navigationLinks(request);
		
		NmsPolicyAPI policyAPI = null;
		policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
		DynaValidatorForm EscalationFormBean = (DynaValidatorForm) aForm;
		// Values are taken out of this map with remove(), so the keys read below no longer hold
		// them in the form's map when the page is rendered again.
		Map parameters = EscalationFormBean.getMap();
		try{
		 	Properties escalationProps = new Properties();
		 	String alife=null,aperiod = null;
		 	// Unboxing a missing Integer throws a NullPointerException, which the catch below
		 	// turns into the add error message.
		 	int alarmLife = (Integer)parameters.remove("alarmLife");
		 	int period = (Integer)parameters.remove("period");
		 	// Period is stored in seconds: 15 with "minutes" gives 900, and 2 with "hours" gives
		 	// 7200. Any other or missing unit leaves the 3600 default whatever number was entered.
		 	int policyPeriod=3600;
			String periodType = (String)parameters.remove("periodType");
			if(periodType!=null && periodType.trim().equals("minutes")){
				policyPeriod = period * 60;
			}
			else if(periodType!=null && periodType.trim().equals("hours")){
				policyPeriod = period * 3600;
			}
			System.out.println("ALARMESCALATION : : : period : "+period+" periodType : "+periodType+" policyPeriod : "+policyPeriod);
		 	System.out.println("ALARMESCALATION : : : alarmLife : "+alarmLife+" alarmLifeUnit : ");
		 	escalationProps.setProperty("alarmLife",String.valueOf(alarmLife));
		 	escalationProps.setProperty("alarmLifeUnit",(String)parameters.remove("alarmLifeUnit"));
		 	escalationProps.setProperty("period",String.valueOf(policyPeriod));
		 	escalationProps.setProperty("periodType",periodType);
		 	escalationProps.setProperty("severity",(String)parameters.remove("severity"));
		 	escalationProps.setProperty("category",(String)parameters.remove("category"));
		 	
		 	String smtp_server=null,smtp_port=null,smtp_user=null,smtp_passwd=null;
			// If no mail server is found, the four SMTP values stay null, and
			// Properties.setProperty throws on a null value, so the add ends in the catch below.
			Properties smtpProps = SANDBUtil.checkIfMailServerPresent();
			if(smtpProps!=null){
				smtp_port	= (String)smtpProps.get("port");
				smtp_server = (String)smtpProps.get("server");
				smtp_user	= (String)smtpProps.get("user");
				smtp_passwd = (String)smtpProps.get("passwd"); 
			}
		 	escalationProps.setProperty("smtpserver",smtp_server);
		 	escalationProps.setProperty("smtpport",smtp_port); 
		 	escalationProps.setProperty("smtpuser",smtp_user);
		 	escalationProps.setProperty("smtppass",smtp_passwd);
		 	escalationProps.setProperty("fromAddress",(String)parameters.remove("fromaddr"));
		 	escalationProps.setProperty("toAddress",(String)parameters.remove("toaddr"));
		 	escalationProps.setProperty("subject",(String)parameters.remove("subject"));
		 	escalationProps.setProperty("message",(String)parameters.remove("message"));
		 	escalationProps.setProperty("ruleName",(String)parameters.remove("escName"));
		 	
			// The policy name comes from the request parameter, while the stored "ruleName"
			// property above came from the form map's escName entry.
			String escName = request.getParameter("escName");
			System.out.println("ESCNAME : : "+ escName);
		 	String policyName = "EscalationPolicy_"+escName;
		 	PolicyObject polObject  = policyAPI.getPolicy(policyName);
			
			AlarmEscalation escalationPolicy = new AlarmEscalation();
			// Only a new name creates a policy. It gets the period both as a field and in its
			// properties, and the same status value that enableEscalations sets for a "false"
			// suffix. executePolicy is triggered only after a successful add.
			if(polObject==null)
				{
				escalationPolicy.setName(policyName);
				escalationPolicy.setPeriod(policyPeriod);
				escalationPolicy.setProperties(escalationProps);
				escalationPolicy.setStatus(34);
				if(policyAPI.addPolicy(escalationPolicy)){
					policyAPI.executePolicy(new PolicyEvent("source"));
					request.setAttribute("addEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationadded")+  " - "  + ResponseUtils.filter(escName));
				}
				else{
					request.setAttribute("addEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationadderror"));
				}
			}
			else
			{
				// Existing rule: only the properties are replaced, the boolean result is not
				// checked, and no addEsc message is set.
				policyAPI.updatePolicy(policyName,escalationProps);
			}
		}
		catch(Exception escExp){
			out.throwing("EscalationPolicy", "addEscalations", escExp);
			request.setAttribute("addEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationadderror"));
		}
		
		// The name list is read after the change, so a rule added here already appears in it.
		ArrayList reqPolNames = adminUtil.listPollNames();
		request.setAttribute("polNames",reqPolNames); 
		request.setAttribute("url","/addesc.do?method=addEscalations");
		request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.title"));
		request.setAttribute("eName","add");
		request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.addrule"));
		return aMapping.findForward("ViewEscalations");
		
		
	}
	
	/**
	 * Deletes the policy named "EscalationPolicy_" plus the ruleName parameter and reports success
	 * or failure together with the HTML-filtered name. A missing API or parameter is only logged
	 * at finest level, and exceptions are logged and swallowed, so the page always renders in add
	 * mode.
	 */
	public ActionForward deleteEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		try {
			ca.execute(aMapping, aForm, request, response);
			}
		catch (Exception e) {
			out.throwing("EscalationPolicy", "deleteEscalations", e);
			}
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if (actionFwd != null) {
			return actionFwd;
			}
		request.setAttribute("selTab", "Admin");
		navigationLinks(request);
		
		try{
		NmsPolicyAPI policyAPI = null;
		policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
		String ruleNames = request.getParameter("ruleName");
		
		if((policyAPI != null) && (ruleNames != null) ) {
				boolean isDelPolicy = policyAPI.deletePolicy("EscalationPolicy_" + ruleNames);
				if(isDelPolicy){
                    request.setAttribute("delEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationdelete") +"  - " + ResponseUtils.filter(ruleNames)) ;
				}
				else{
				request.setAttribute("delEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationdelerror") + " - " + ResponseUtils.filter(ruleNames));
				}
		}
		else 
		{

			out.finest("Error Processing Null Values in Policy");	
		}
		}catch(Exception viewExp){
			out.throwing("EscalationPolicy", "deleteEscalations", viewExp);
		}
		
		
		ArrayList reqPolNames = adminUtil.listPollNames();
		request.setAttribute("polNames",reqPolNames); 
		request.setAttribute("url","/addesc.do?method=addEscalations");
		request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.title"));
		request.setAttribute("eName","add");
		request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.addrule"));
		return aMapping.findForward("ViewEscalations");
		
	}
	
	/**
	 * Rewrites the properties of an existing rule with the posted values, then shows the form
	 * again in modify mode for the same rule. The rule must be listed by getPolicyNames and
	 * getPolicy must return an object; otherwise nothing changes and the reason is logged at
	 * finest level.
	 */
	public ActionForward modifyEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
 		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		 try {
				ca.execute(aMapping, aForm, request, response);
				}
			catch (Exception e) {
				out.throwing("EscalationPolicy", "modifyEscalations", e);
			 }
			ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
			if (actionFwd != null) {
				return actionFwd;
				}
			request.setAttribute("selTab", "Admin"); 
			navigationLinks(request);
			NmsPolicyAPI policyAPI=null;
			policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
			// getPolicyNames is called before the null check on policyAPI two lines below, so that
			// check only guards the later steps.
			Vector PolicyNames = policyAPI.getPolicyNames();
			String ruleName = request.getParameter("ruleName");
			DynaValidatorForm EscalationFormBean = (DynaValidatorForm) aForm;
			Map parameters = EscalationFormBean.getMap();
			
		if(policyAPI != null){
			
			if(PolicyNames.contains("EscalationPolicy_" + ruleName)){
				String policyName = "EscalationPolicy_" + ruleName;
				PolicyObject po = policyAPI.getPolicy(policyName);
				if(po!=null) {
					String alife=null,aperiod = null;
				 	// These casts and reads are outside the inner try, so a missing Integer value
				 	// leaves the method as an exception instead of setting a modEsc message.
				 	int alarmLife = (Integer)parameters.remove("alarmLife");
				 	int period = (Integer)parameters.remove("period");
				 	// Same conversion to seconds as in addEscalations, with 3600 when the unit is
				 	// neither "minutes" nor "hours".
				 	int policyPeriod=3600;
					String periodType = (String)parameters.remove("periodType");
					System.out.println("FIRST ... PERIODTYPE ... ::: "+periodType);

					if(periodType!=null && periodType.trim().equals("minutes")){
						policyPeriod = period * 60;
					}
					else if(periodType!=null && periodType.trim().equals("hours")){
						policyPeriod = period * 3600;
					}
					Properties escalationProps = new Properties();
				 	escalationProps.setProperty("alarmLife",String.valueOf(alarmLife));
				 	escalationProps.setProperty("alarmLifeUnit",(String)parameters.remove("alarmLifeUnit"));
				 	escalationProps.setProperty("period",String.valueOf(policyPeriod));
					escalationProps.setProperty("severity",(String)parameters.remove("severity"));
					escalationProps.setProperty("category",(String)parameters.remove("category"));
				 	escalationProps.setProperty("periodType",periodType);
					Properties smtpProps = SANDBUtil.checkIfMailServerPresent();

					String smtp_server=null,smtp_port=null,smtp_user=null,smtp_passwd=null;
					if(smtpProps!=null){
						smtp_port	= (String)smtpProps.get("port");
						smtp_server = (String)smtpProps.get("server");
						smtp_user	= (String)smtpProps.get("user");
						smtp_passwd = (String)smtpProps.get("passwd"); 
					}
				 	escalationProps.setProperty("smtpserver",smtp_server);
				 	escalationProps.setProperty("smtpport",smtp_port); 
				 	escalationProps.setProperty("smtpuser",smtp_user);
				 	escalationProps.setProperty("smtppass",smtp_passwd); 
                    escalationProps.setProperty("fromAddress",(String)parameters.remove("fromaddr"));
				 	escalationProps.setProperty("toAddress",(String)parameters.remove("toaddr"));
				 	escalationProps.setProperty("subject",(String)parameters.remove("subject"));
				 	escalationProps.setProperty("message",(String)parameters.remove("message"));
					// Unlike add, the stored name comes from the ruleName request parameter, so an
					// edited escName field cannot rename the rule.
					escalationProps.setProperty("ruleName",ruleName);
				try{
				    boolean isUpdate = policyAPI.updatePolicy(policyName, escalationProps);
					if(isUpdate){
							request.setAttribute("modEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationmod") + " - " +  ResponseUtils.filter(ruleName));
						}
					else{
						// The failure message is joined to the rule name without the " - "
						// separator used in the success message.
						request.setAttribute("modEsc",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.escalationmoderror") + ResponseUtils.filter(ruleName));
					}
				}catch(Exception modExp){
					out.throwing("EscalationPolicy", "modifyEscalations", modExp);
				}
		}
			else
				out.finest("Policy Object is NULL");
			}
			else
				out.finest("Rule is not present");
		 }
			ArrayList reqPolNames = adminUtil.listPollNames();
			request.setAttribute("polNames",reqPolNames);
			// The rule name is URL-encoded here for the query string and HTML-filtered for rName,
			// so names containing characters like '&' or spaces keep both the link and the page
			// intact.
			request.setAttribute("url","/modesc.do?method=modifyEscalations&ruleName="+encodeParam(ruleName));
			request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.modifyrule.title"));
			request.setAttribute("eName","modify");
			request.setAttribute("rName",ResponseUtils.filter(ruleName));
			request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.modifyrule"));
			return aMapping.findForward("ViewEscalations");
	}
	
	
	/**
	 * Loads a stored rule into the form's map so the shared view opens pre-filled in modify mode,
	 * with its submit URL pointing at modifyEscalations for the same rule.
	 */
	public ActionForward editEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
 		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		 try {
				ca.execute(aMapping, aForm, request, response);
				}
			catch (Exception e) {
				out.throwing("EscalationPolicy", "editEscalations", e);
			 }
			ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
			if (actionFwd != null) {
				return actionFwd;
				}
			request.setAttribute("selTab", "Admin"); 
			navigationLinks(request);
			NmsPolicyAPI policyAPI=null;
			policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
			Vector PolicyNames = policyAPI.getPolicyNames();
			String ruleName = request.getParameter("ruleName");
			DynaValidatorForm EscalationFormBean = (DynaValidatorForm) aForm;
			Map parameters = EscalationFormBean.getMap();
			
		if(policyAPI != null){
			
			if(PolicyNames.contains("EscalationPolicy_" + ruleName)){
				String policyName = "EscalationPolicy_" + ruleName;
				PolicyObject po = policyAPI.getPolicy(policyName);
				Properties escProps = new Properties();
				// The empty Properties created above is replaced straight away by the policy's own
				// properties; only a null result from getProperties is handled, by the finest log
				// below.
				escProps = po.getProperties();
				
				if(escProps!=null) {
					parameters.put("escName",ruleName);
					parameters.put("fromaddr",escProps.getProperty("fromAddress"));
					parameters.put("toaddr",escProps.getProperty("toAddress"));					
					parameters.put("subject",escProps.getProperty("subject"));
					parameters.put("message",escProps.getProperty("message"));
					parameters.put("category",escProps.getProperty("category"));
					parameters.put("severity",escProps.getProperty("severity"));
					// Reverses the seconds stored by add and modify: 900 with "minutes" gives back
					// 15, and 7200 with "hours" gives 2. Any other type is divided by 3600, so the
					// 3600 default shows as 1. Integer division drops any remainder.
					int period = new Integer(escProps.getProperty("period"));
					int policyPeriod=1;
					String periodType = escProps.getProperty("periodType");
					if(periodType!=null && periodType.trim().equals("minutes")){
						policyPeriod = period / 60;
					}
					else if(periodType!=null && periodType.trim().equals("hours")){
						policyPeriod = period / 3600;
					}
					else{
						policyPeriod = period / 3600;
					}
					parameters.put("period",new Integer(policyPeriod));
					parameters.put("periodType",periodType);
					// alarmLife was stored with String.valueOf, so it parses back to the same
					// Integer; a missing value makes the Integer constructor throw out of this
					// method.
					parameters.put("alarmLife",new Integer(escProps.getProperty("alarmLife")));
					parameters.put("alarmLifeUnit",escProps.getProperty("alarmLifeUnit"));
				}
				else
					out.finest("Escalation Props is NULL");
			}
			else
				out.finest("Rule is not present");
		 }
			ArrayList reqPolNames = adminUtil.listPollNames();
			request.setAttribute("polNames",reqPolNames);
			request.setAttribute("url","/modesc.do?method=modifyEscalations&ruleName="+encodeParam(ruleName));
			request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.modifyrule.title"));
			request.setAttribute("eName","modify");
			request.setAttribute("rName",ResponseUtils.filter(ruleName));
			request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.modifyrule"));
			return aMapping.findForward("ViewEscalations");
	}
	
	/**
	 * Sets a rule's policy status from a single ruleName parameter that carries both the rule and
	 * the wanted state. It always renders the page in add mode, with the name list read again
	 * after the change.
	 */
	public ActionForward enableEscalations(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		try {
			ca.execute(aMapping, aForm, request, response);
			}
		catch (Exception e) {
			out.throwing("EscalationPolicy", "enableEscalations", e);
		 }
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if (actionFwd != null) {
			return actionFwd;
			}
		request.setAttribute("selTab", "Admin"); 
		navigationLinks(request);
		ArrayList reqPolNames = adminUtil.listPollNames();
		request.setAttribute("polNames",reqPolNames);
		NmsPolicyAPI policyAPI=null;
		policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
		Properties polProps = new Properties();
		String reqpolName = request.getParameter("ruleName");
		
		// ruleName carries "<rule>_<true|false>"; the suffix after the last '_' is the requested state
		int strlen = reqpolName.length();
		// Example: "Disk_Rule_true" has its last '_' at index 9, so aEnable is "true" and polName
		// is "Disk_Rule". Because the split is at the last underscore, rule names may themselves
		// contain underscores.
		int lindx = reqpolName.lastIndexOf("_");
		int dlen = strlen - lindx;
		int sindx = lindx;		
		String aEnable = reqpolName.substring(lindx + 1,strlen);
		
		
		String polName = reqpolName.substring(0,sindx);
		String policyName = "EscalationPolicy_"+polName;
		int polstatus = 0;
		// Only the exact suffix "true" selects 33; "false", or any other text, selects 34.
		if(aEnable.equals("true")) {
			polstatus = 33;
			policyAPI.setPolicyStatus(policyName,polstatus);
		}
		else
		{
			polstatus = 34;
			policyAPI.setPolicyStatus(policyName,polstatus);
		}
		
		// Reads the names again after the status change; the list read at the start of this method
		// is overwritten by this one.
		ArrayList reqPolNames1 = adminUtil.listPollNames();
		request.setAttribute("polNames",reqPolNames1);
		request.setAttribute("url","/enableesc.do?method=enableEscalations&ruleName="+encodeParam(reqpolName));
		request.setAttribute("esctitle",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.title"));
		request.setAttribute("eName","add");
		request.setAttribute("escbutton",bundle.getString("opstor.admin.alarmreporting.escalatealarmspage.addruleform.addrule"));
		
		return aMapping.findForward("ViewEscalations");
	
	}
	
	
	/**
	 * Builds the two-level breadcrumb (Admin tab, then the escalation page) as parallel lists of
	 * labels and links. The last entry's link is empty. It also sets the admin left-tree entries
	 * and passes 2 as the selected id.
	 */
	public void navigationLinks(HttpServletRequest request)
	{
		int adminSelectedId = 2;
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
		List navigationList=new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
		navigationList.add(adminBundle.getString("opstor.admin.alarmreporting.escalatealarms"));
		navigationLinkList.add("/admin.do?page=AdminPanel");
		navigationLinkList.add("");
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
		request.setAttribute("leftList",TreeUtil.getAdminList(request));
		request.setAttribute("leftSelectedId",new Integer(adminSelectedId));
	}

	/**
	 * URL-encodes a query parameter value as UTF-8 and passes null through. For example "a b&c"
	 * becomes "a+b%26c".
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException
	{
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
		
}
