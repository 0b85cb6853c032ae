/*
 * Checks that the session user belongs to the Admin group, so that admin actions can run it before
 * doing any work.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class AdminDispatchAction extends DispatchAction{
    static Logger out = Logger.getLogger("com.adventnet.san");
	public ActionForward checkIsAuthorized(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        request.setAttribute("exportPdf","false");
        String userName = (String)(request.getSession()).getAttribute("userName");
        UserConfigAPI usrConfig = (UserConfigAPI)ClientStore.getAPI("UserConfigAPI");
        String groupName = "Admin";
        // Returns null when the session's userName is present in the Admin group, which callers
        // read as permission to continue. Otherwise it saves a global error keyed
        // opstor.admin.usernotauthorized in the request and returns the global_error forward for
        // the caller to hand back.
        if(usrConfig.isUserNamePresent(groupName,userName))
            return null;
        ActionErrors errors = new ActionErrors();
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
        errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("opstor.admin.usernotauthorized"));
        super.saveErrors(request,errors);
		return aMapping.findForward("global_error");
	}
}
