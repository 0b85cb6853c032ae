/*
 * Prepares the shared attributes of the reports pages: the current page URL, the selected tab, the
 * agents with performance data and a default agent type. PerformanceReportAction calls this
 * execute before adding its own attributes.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.webclient.common.CommonAction;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: Reports Module</p>
 */

public class ReportsAction extends CommonAction {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		super.execute(mapping, form, request, response);
		// Without a query string the request URL is used as is.
		String url = request.getRequestURL() + (request.getQueryString() != null ? "?" + request.getQueryString() : "");
		request.setAttribute("currentPage", url);		
		request.setAttribute("selTab", "Reports");
	
		Properties props = ReportsUtil.getAllAgentsForPerformance();
		ArrayList agentArr = new ArrayList();
		
		if (props != null){
			int counter = 0;
			// Agent names are the property keys, kept in enumeration order; a null result leaves
			// the list empty.
			Enumeration e = props.propertyNames();
			while (e.hasMoreElements()) {
				String key = (String)e.nextElement();
				agentArr.add(counter, key);			
				counter++;
			}
		}
		
		request.setAttribute("agentArr",agentArr);
		// The first agent becomes the default agentType; with no agents, the attribute is not set.
		if (agentArr.size() > 0){
			String agentType = (String)agentArr.get(0);
			request.setAttribute("agentType",agentType);
		}
		return mapping.findForward("success");
	}

}
