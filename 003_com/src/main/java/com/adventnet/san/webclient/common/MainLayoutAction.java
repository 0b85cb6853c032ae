/*
 * Struts action for the main layout that runs the CommonAction steps and then always forwards to
 * success.
 */
package com.adventnet.san.webclient.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MainLayoutAction extends CommonAction {

    public MainLayoutAction() {
    	// No functionality implemented.
    }

    @Override
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws Exception {
        // The forward returned by the superclass is ignored; its exceptions still propagate.
        super.execute(aMapping, aForm, aRequest, aResponse);
        return aMapping.findForward("success");
    }
}
