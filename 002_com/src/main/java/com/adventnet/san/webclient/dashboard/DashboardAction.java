/*
 * Struts action for the dashboard page. It runs the shared CommonAction setup first, then marks
 * the dashboard tab as selected and turns off PDF export for the page before forwarding to the
 * "success" view.
 */
package com.adventnet.san.webclient.dashboard;

import com.adventnet.san.webclient.common.CommonAction;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DashboardAction extends CommonAction
{
	static Logger out = Logger.getLogger("com.adventnet.san.webclient.dashboard.ForecastAction");
	public ActionForward execute(ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response) throws Exception
    {
      super.execute(mapping, form, request, response);
      request.setAttribute("selTab", "dashboard");
      request.setAttribute("exportPdf", false);
      return mapping.findForward("success");
	}
}
