/*
 * Builds the tape library performance report pages as a Struts dispatch action. summaryInputsPage
 * resolves the reporting window and the device's characteristics for the input page, and points
 * perfurl at perfReportsPage. perfReportsPage keeps only the agent's polls whose names appear in
 * the chosen characteristics and builds one entry per requested parameter, each holding
 * performance objects for those polls. It then either converts the result to a PDF through the
 * layout file or forwards to the HTML view, which links back to summaryInputsPage.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryBaseAction;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * Performance reports for TapeLibary types
 */

public class TapeLibraryPerformanceReports extends DispatchAction {
    /**
     * These helpers are created once per action instance and shared by both dispatch methods on
     * every request the action serves.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    private CommonAction ca = new CommonAction();
    public PerformanceUtil perfUtil  = new PerformanceUtil();
    public InventoryBaseAction invBaseAction = new InventoryBaseAction();

    /**
     * XML layout handed to the PDF converter in perfReportsPage's PDF branch.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/TapeLibraryPerformanceReportsLayout.xml";

    /**Gets the input details for the summary(Line graph) of reports for TapeLibraries
    */
	public ActionForward summaryInputsPage(ActionMapping aMapping, ActionForm aForm, 
						 HttpServletRequest request, 
						 HttpServletResponse response)
	throws Exception {
		invBaseAction.populateClientLayoutInfo(request);
		// A missing or empty parameter falls back to a request attribute of the same name, so a
		// forwarded request can still carry the period.
		String periodOption = request.getParameter("periodgrp");
		if(periodOption == null || periodOption.equals("")){
			periodOption = (String)request.getAttribute("periodgrp");
		}
		// reportTime turns the period into a window in milliseconds: times[0] is the start and
		// times[1] the end.
		long  times[] = perfUtil.reportTime(request,periodOption);		
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));
		String name = request.getParameter("name");
		String charname = request.getParameter("charname");

		List paramsList = new ArrayList();
		List charsList = new ArrayList();
		paramsList.add(name);
		// The characteristics looked up for the device replace the empty list created above.
		charsList = perfUtil.getDeviceCharacteristics(name);
		
		request.setAttribute("paramsList",paramsList);
		request.setAttribute("displayNameList",paramsList);
		request.setAttribute("charsList",charsList);
		// perfurl reopens this device's report through perfReportsPage, while navlink1 always
		// returns to this page with charname set to Tapelibrary.
		request.setAttribute("perfurl","/tapelibraryperfreports.do?method=perfReportsPage&name="+name+"&charname="+charname);
		request.setAttribute("navlink1","/tapelibraryperfsummary.do?method=summaryInputsPage&name="+name+"&charname=Tapelibrary");
		request.setAttribute("navname1",name);
		// Set to "1" because paramsList holds exactly one name here.
		request.setAttribute("count","1");
		return aMapping.findForward("success");
	}

	/** Builds the performance report; renders it as a pdf report when PDFVIEW is set
	*/
    public ActionForward perfReportsPage(ActionMapping aMapping, ActionForm aForm, 
						 HttpServletRequest request, 
						 HttpServletResponse response)
		throws Exception {
			String pdfview = request.getParameter("PDFVIEW");
			String excelview = request.getParameter("EXCELVIEW");
			// zoom is "true" for PDF or Excel export and "false" otherwise, and is passed into
			// every performance object built below.
			String zoom = "false";
			if(pdfview!=null && pdfview.equals("true")){
				zoom = "true";
			}else if(excelview!=null && excelview.equals("true")){
				zoom = "true";
			}
			invBaseAction.populateClientLayoutInfo(request);
			request.setAttribute("perf_reports","true");
			String name = request.getParameter("name");
			String charname1 = request.getParameter("charname");
			String paramsList = request.getParameter("paramsList");
			String charsList = request.getParameter("charsList");
			// The comma-separated lists come from the query string or, failing that, from
			// attributes, and are written back so the view sees the resolved values.
			if(paramsList == null || paramsList.equals("")){
				paramsList = (String)request.getAttribute("paramsList");
			}
			if(charsList == null || charsList.equals("")){
				charsList = (String)request.getAttribute("charsList");
			}
			request.setAttribute("paramsList",paramsList);
			request.setAttribute("charsList",charsList);
			String periodOption = request.getParameter("periodgrp");
			String days = request.getParameter("days");
			String from = request.getParameter("from");
			String to = request.getParameter("to");
			request.setAttribute("days",days);
			request.setAttribute("from",from);
			request.setAttribute("to",to);
			if(periodOption == null || periodOption.equals("")){
				periodOption = (String)request.getAttribute("periodgrp");
			}
			long  times[] = perfUtil.reportTime(request,periodOption);
			request.setAttribute("periodgrp",periodOption);
			request.setAttribute("fromDate",new SanDate(times[0]));
			request.setAttribute("toDate",new SanDate(times[1]));

			List charList = new ArrayList();
			List pList = new ArrayList();
			List cList = new ArrayList();
			Vector pollKeysVec = ReportsUtil.getPollsForAgent(name);
			if(paramsList != null){
				StringTokenizer ptok = new StringTokenizer(paramsList,",");
				while(ptok.hasMoreTokens()){
					String paramname = ptok.nextToken();
					pList.add(paramname);
				}
			}
			// Each poll is kept once for every matching token; with charsList "cpu,cpu" and a poll
			// named cpu, that poll appears twice in charList and cList.
			for(int i=0; i<pollKeysVec.size();i++){
				 String pollData = (String)pollKeysVec.get(i);	
				 String[] pollKey = ReportsUtil.parsePollKey(pollData);
				 String pollName = pollKey[0];
				 if(charsList!=null){
					StringTokenizer ctok = new StringTokenizer(charsList,",");
					while(ctok.hasMoreTokens()){
						String charname = (String)ctok.nextToken();	
						if(pollName.equals(charname)){
							charList.add(pollData);
							cList.add(charname);
						}
					}
				}
			}
			
			List perfList = new ArrayList();
			// Each entry holds the parameter name, the matched characteristic names as an array,
			// and the list of performance objects.
			for(int a=0;a<pList.size();a++){
				LinkedHashMap perfProps = new LinkedHashMap();
				String paramname = (String)pList.get(a);
				perfProps.put("perfParam",paramname);
				perfProps.put("charParam",(String[])cList.toArray(new String[0]));
				List pObjs = new ArrayList();
				for(int i=0;i<charList.size();i++){
					String pollData1 = (String)charList.get(i);
					PerformanceObject po = new PerformanceObject();
					// This call is not given paramname, so every entry's objects come from the
					// same matched polls and window; the object created on the line above is
					// replaced.
					po = perfUtil.getDevicePerformanceObject(pollData1,times[0],times[1],request,null,zoom);
					
					// The graph file name is prefixed with webclient/temp/ so the page and the PDF
					// layout can find the image.
					String imgPath = "webclient/temp/"+po.getGraphPath();
					po.setGraphPath(imgPath);
					pObjs.add(po);
				}
				perfProps.put("perfObjs",pObjs);
				perfList.add(perfProps);
			}
			// The PDF branch sets perfList and the period before conversion, because the converter
			// reads them from the request, and returns without the view attributes set below.
			if(pdfview!=null && pdfview.equals("true")){
				request.setAttribute("perfList",perfList);
				request.setAttribute("periodgrp",periodOption);
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
				request.setAttribute("pdfFile", pdfFileName);
				return aMapping.findForward("pdfview");
			}
			out.finest("SAN::TapeLibrary Performance List:: "+perfList);
			request.setAttribute("perfList",perfList);
			request.setAttribute("cList",cList);
			request.setAttribute("pList",pList);
			request.setAttribute("disNameList",pList);
			// perfurl carries the resolved comma lists so the page can reload with the same
			// selection.
			request.setAttribute("perfurl","/tapelibraryperfreports.do?method=perfReportsPage&name="+name+"&paramsList="+paramsList+"&charsList="+charsList);
			request.setAttribute("summaryurl","/tapelibraryperfsummary.do?method=summaryInputsPage&name="+name+"&charname="+charname1);
			return aMapping.findForward("success");
		}
		
}
