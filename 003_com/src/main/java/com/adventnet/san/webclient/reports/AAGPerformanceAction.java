/*
 * Builds the per-agent performance report page: it lists the agents, turns the period parameters
 * into a from/to range and, when the Generate Report button was pressed, stores one performance
 * object per poll of the chosen agent. A PDFVIEW request reuses those objects to collect graph
 * images and render a PDF; otherwise breadcrumbs are added and "success" is shown.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AAGPerformanceAction extends ReportsAction {

	static Logger out = Logger.getLogger("com.adventnet.san");

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		super.execute(mapping,form,request,response);
		//To get All Agents
		Properties props = ReportsUtil.getAllAgentsForPerformance();
		request.setAttribute("agents",props);
	
		//To get the options chosen for period.
		String periodOption = request.getParameter("period");
		// A blank or missing period falls back to "Today", so the range below is always derived
		// from some option.
		if(periodOption == null || periodOption.trim().equals("")){
			periodOption = "Today";
		}
		String value1 = "";
		String value2 = "";
	
		// value1 and value2 used based on period option chosen.
		if(periodOption.equals("Last")){
			value1 = request.getParameter("days");
		}
		else if(periodOption.equals("FromTo")){
			value1 = request.getParameter("from");
			value2 = request.getParameter("to");
		}
	
		// parsePeriod returns a two-element array: index 0 is the start of the range and index 1
		// its end.
		long[] times = ReportsUtil.parsePeriod(periodOption,value1,value2);
		long fromTime = times[0];
		long toTime = times[1];
	
		// An inverted range stops here, before any report data is fetched, with an error under the
		// "Last" key and a return to the input page.
		if(fromTime>toTime){
			ActionErrors errors = new ActionErrors();
			errors.add("Last", new ActionError("webclient.reports.aag.performance.invalidtimeperiod"));
			saveErrors(request,errors);
			return mapping.getInputForward();
		}
		request.setAttribute("periodOption",periodOption);
		//report generation.
		String generateReport = request.getParameter("GenerateReport");
		request.setAttribute("exportPdf","false");
		// The button value must match exactly; any other value leaves perfObjects unset and
		// exportPdf at "false".
		if(generateReport != null && generateReport.equals("Generate Report")){
			request.setAttribute("exportPdf","true");
			String agent = request.getParameter("agentslist");
			Vector pollKeys = ReportsUtil.getPollsForAgent(agent);
			int length = pollKeys.size();
			Vector vecPerfObjs = new Vector(); 
			for(int i=0;i<length;i++){
				String pollKey = (String) pollKeys.get(i);
				PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollKey,fromTime,toTime,request,null,"true");
				vecPerfObjs.addElement(po);	    	
			}	 
			request.setAttribute("perfObjects",vecPerfObjs);
		}
		request.setAttribute("fromDate",new SanDate(fromTime));
		request.setAttribute("toDate",new SanDate(toTime));

		String pdfview = (String)request.getParameter("PDFVIEW");
		if(pdfview != null && pdfview.equals("true")){
			try{
				// This reads the objects stored by the Generate Report branch of this same
				// request, so the PDF view expects both parameters together.
				Vector vecPerfObjs = (Vector) request.getAttribute("perfObjects");
				List images = new ArrayList();
				int size = vecPerfObjs.size();
				for(int i=0;i<size;i++) {
					PerformanceObject po = (PerformanceObject)vecPerfObjs.get(i);
					// Objects whose error code is 6 contribute no graph image to the PDF.
					if(po.getErrorCode() != 6) {
						images.add(po.getGraphPath());
					}
				}
				request.setAttribute("images",images);
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
				request.setAttribute("pdfFile",pdfFileName);
				return mapping.findForward("pdfview");
			}
			catch(Exception exp){
				// A PDF failure is logged and rethrown, so no forward is returned.
				out.log(Level.SEVERE,"AAGPerformanceAction: PDF view could not be produced",exp);
				throw exp;
			}
		}
		addNavigationLinks(request);
		return mapping.findForward("success");

	}
	/**
	 * The lists are parallel: the label at index i pairs with the link at index i, and all three
	 * links are empty.
	 */
	private void addNavigationLinks(HttpServletRequest request){
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add("Reports");
		navigationList.add("At a Glance");
		navigationList.add("Performance");
		navigationLinkList.add(""); 
		navigationLinkList.add(""); 
		navigationLinkList.add(""); 
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
	}
}
