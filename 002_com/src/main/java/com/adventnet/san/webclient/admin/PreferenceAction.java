/*
 * Handles the admin preferences page for the usage-reporting switch. Each call first runs the
 * shared CommonAction and the authorization check. When the request carries update=true, it saves
 * the form's IS_REPORTING_ENABLED flag under the configuration key metrack.enabled. On every path
 * it then reads that key back into the form map, so the page shows the stored value.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.CommonAction;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class PreferenceAction extends AdminDispatchAction {
	
	static Logger out = Logger.getLogger("com.adventnet.san.admin.PreferenceAction");
	
	private CommonAction ca = new CommonAction();
	private AdminUtil adminUtil = new AdminUtil();
	
	/**
	 * Runs the shared CommonAction for this request; its exceptions are logged and swallowed, so a
	 * failure there never stops configure.
	 */
	public void executeCommonAction(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		try {
			ca.execute(mapping, form, request, response);
		} catch(Exception e) {
			out.warning("[ PreferenceAction - executeCommonAction ] Exception while trying to execute common action");
			e.printStackTrace();
		}
	}
	
	public ActionForward configure(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response)	throws Exception {
		
		String fwdPage = "success";
		try {
			
			executeCommonAction(mapping, form, request, response);
			
			// A non-null forward means the user may not proceed, so it is returned before any
			// setting is read or written.
			ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
			if(actionFwd != null) {
				return actionFwd;
			}
			
			request.setAttribute("selTab", "Admin");
			
			ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
			
			DynaValidatorForm preferenceFormBean = (DynaValidatorForm) form;
			Map parameters = preferenceFormBean.getMap();
			out.info("[ PreferenceAction - configure ] parameters = "+parameters);
			
			String update = request.getParameter("update");
			if(update != null && update.equals("true")) {
				boolean isEnabled = true;
		
				try {
					// A missing flag casts to null and booleanValue throws, so nothing is stored
					// and no message is set; the logged isEnabled then still shows its default of
					// true.
					isEnabled = ((Boolean)parameters.get("IS_REPORTING_ENABLED")).booleanValue();
					SANUtil.storeConfiguration("metrack.enabled", String.valueOf(isEnabled));
					request.setAttribute("message",adminBundle.getString("opstor.admin.globalsettings.preferences.updated"));
				}catch (Exception e) {
					out.warning("[ PreferenceAction - configure ] Exception while fetching the IS_REPORTING_ENABLED. Message = "+e.getMessage());
				}
				out.info("[ PreferenceAction - configure ] Is Enabled = "+isEnabled );
			}
			
			// Read back after any save, so the form shows the stored value; if the key is absent,
			// the form keeps what was submitted.
			String temp = SANUtil.fetchConfiguration("metrack.enabled");
			if(temp != null) {
				parameters.put("IS_REPORTING_ENABLED", Boolean.valueOf(temp));
			}else {
				out.warning("[ PreferenceAction - configure ] Unable to fetch the property metrack.enabled.");
			}
		}catch (Exception e) {
			out.warning(" [ PreferenceAction - configure ] Exception while enabling/disabling send usage statistics option. Message = "+e.getMessage());
			e.printStackTrace();
		}
		// Every path that passes authorization, including caught exceptions, ends on the success
		// forward.
		return mapping.findForward(fwdPage);
	}

}
