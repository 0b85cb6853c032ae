/*
 * Builds a host's performance report pages as a Struts dispatch action. summaryInputsPage works
 * out the report time window and collects the host's interfaces and device characteristics for a
 * selection page. perfReportsPage takes the chosen parameters and characteristics as
 * comma-separated strings. It matches the characteristics against the host's poll keys and builds
 * one entry per parameter, holding a performance object for every matched poll. It then forwards
 * to the page, or renders a PDF through the layout below. Both methods take the period option from
 * the request parameter first and fall back to the request attribute.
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

public class HostPerformanceReports extends DispatchAction {
	
	/**
	 * <code>Logger</code> object to be used for logging
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * commonAction instance defined for using common actions.
	 */
	private CommonAction ca = new CommonAction();
	
	/**
	 * perfUtil instance defined for knowing performance stats.
	 */
	public PerformanceUtil perfUtil = new PerformanceUtil();
	
	/**
	 * Used only to fill the client layout attributes at the start of each page method.
	 */
	public InventoryBaseAction invBaseAction = new InventoryBaseAction();

	/*
	 * Layout used for the PDF export
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/reports/HostPerformanceReportsLayout.xml";
	
	/**
	 * Puts the time window, the interface list and the characteristics list on the request, along
	 * with the links used to move on to perfReportsPage. The same interface list is exposed both
	 * as paramsList and as displayNameList.
	 */
	public ActionForward summaryInputsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		invBaseAction.populateClientLayoutInfo(request);
		
		String periodOption = request.getParameter("periodgrp");
		// An empty or absent parameter falls back to an attribute, so a request forwarded here
		// with periodgrp already set still gets its period.
		if((periodOption==null) || ("".equals(periodOption))){
			periodOption = (String)request.getAttribute("periodgrp"); 
		}
		// times[0] is the window start and times[1] is its end, both in milliseconds; they become
		// fromDate and toDate.
		long[] times = perfUtil.reportTime(request,periodOption);	
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));
		
		String name = request.getParameter("name");
		String charname = request.getParameter("charname");
		List paramsList = new ArrayList();
		try{
		// If the lookup throws, paramsList is still the empty list created above and gets one
		// message string. The page then shows that message as its only interface.
		paramsList = PerformanceUtil.getInterfacesList(name);
		}catch(Exception e){
			out.warning("Exception occured while getting the interfaceList for host- "+name+". So setting default error message");
			paramsList.add("No Interfaces available for this host");
			e.printStackTrace();
		}
		// This call is outside the try, so a failure here propagates out of the action.
		List charsList = PerformanceUtil.getDeviceCharacteristics(name);
		request.setAttribute("paramsList",paramsList);
		request.setAttribute("displayNameList",paramsList);
		request.setAttribute("charsList",charsList);
		// perfurl leads to perfReportsPage with the same host and charname, while navlink1 returns
		// to this page with charname set to Host.
		request.setAttribute("perfurl","/hostperfreports.do?method=perfReportsPage&name="+name+"&charname="+charname);
		request.setAttribute("navlink1","/hostperfsummary.do?method=summaryInputsPage&name="+name+"&charname=Host");
		request.setAttribute("navname1",name);
		request.setAttribute("count","1");
		return aMapping.findForward("success");
	}

	/**
	 * Turns the selected parameters and characteristics into perfList. A parameter with no
	 * matching poll still gets an entry, with an empty perfObjs list.
	 */
	public ActionForward perfReportsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		//Added for PDF generation
		String pdfview=request.getParameter("PDFVIEW");
		String excelview = request.getParameter("EXCELVIEW"); //For ExcelGeneration
		// zoom becomes "true" for a PDF or Excel export and is passed on to every
		// getDevicePerformanceObject call.
		String zoom = "false";
		if(pdfview != null && pdfview.equals("true")) {
			zoom = "true";
		}
		else if(excelview != null && excelview.equals("true")) {
			zoom = "true";
		}
		
		invBaseAction.populateClientLayoutInfo(request);
		request.setAttribute("perf_reports", "true");
		
		String name = request.getParameter("name");
		String charname1 = request.getParameter("charname");
		String paramsList = request.getParameter("paramsList");
		String charsList = request.getParameter("charsList");
		if((paramsList==null) || ("".equals(paramsList))){
			paramsList = (String)request.getAttribute("paramsList"); 
		}
		if((charsList==null) || ("".equals(charsList))){
			charsList = (String)request.getAttribute("charsList");
		}
		
		// Written back so the page and the PDF layout see the final strings, whichever source they
		// came from.
		request.setAttribute("paramsList",paramsList);
		request.setAttribute("charsList",charsList);
		
		String periodOption = request.getParameter("periodgrp");
		String days = request.getParameter("days");
		String from = request.getParameter("from");
		String to = request.getParameter("to");

		// These raw values are only echoed back to the page; the window itself comes from
		// reportTime.
		request.setAttribute("days",days);
		request.setAttribute("from",from);
		request.setAttribute("to",to);
		if((periodOption==null) || ("".equals(periodOption))){
			periodOption = (String)request.getAttribute("periodgrp"); 
		}
		
		
		long[] times = perfUtil.reportTime(request,periodOption);
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));
		
		List charList = new ArrayList();
		List pList = new ArrayList();
		List cList = new ArrayList();
		
		Vector pollKeysVec = ReportsUtil.getPollsForAgent(name);
		
		if(paramsList!=null){
			// StringTokenizer merges consecutive commas, so "a,,b" yields just "a" and "b", with
			// no empty names.
			StringTokenizer ptok = new StringTokenizer(paramsList,",");
			while(ptok.hasMoreTokens()){
				String paramname = (String)ptok.nextToken();
				pList.add(paramname);
			}
		}
		// For charsList "CPU,Memory" and polls named CPU, Disk and Memory, charList gets the CPU
		// and Memory polls and cList gets [CPU, Memory]. Order follows the poll order, and a
		// characteristic listed twice adds its poll twice.
		for(int i=0;i<pollKeysVec.size();i++){
		
			String pollData = (String)pollKeysVec.get(i);
			String[] pollKey = ReportsUtil.parsePollKey(pollData);
			String pollName = pollKey[0];
			if(charsList!=null){
			// A new tokenizer is needed for each poll because the previous one has been used up.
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
		// Each parameter is paired with every matched poll, so 2 parameters and 3 matched polls
		// make 6 getDevicePerformanceObject calls. Each map shares the same characteristic-name
		// array.
		for(int a=0;a<pList.size();a++){
			LinkedHashMap perfProps = new LinkedHashMap();
			String paramname = (String)pList.get(a);
			perfProps.put("perfParam",paramname);
			perfProps.put("charParam",(String[])cList.toArray(new String[0]));
			List pObjs = new ArrayList();
			for(int i=0;i<charList.size();i++){
				String pollData = (String)charList.get(i);
				PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollData,times[0],times[1],request,paramname,zoom);
				// The returned graph path is relative and gets the temp folder prefix the page
				// uses to load the image.
				String imgPath = "webclient/temp/"+po.getGraphPath();
				po.setGraphPath(imgPath);
				pObjs.add(po);
			}
			perfProps.put("perfObjs",pObjs);
			perfList.add(perfProps);
		}
		out.finest("SAN::Host Performance List:: "+perfList);

		// perfList and periodgrp are set before convertXML2PDF, which receives the request. The
		// PDF forward returns without the cList, pList or link attributes.
		if(pdfview!=null && pdfview.equals("true")) {
			request.setAttribute("perfList",perfList);
			request.setAttribute("periodgrp",periodOption);
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("pdfFile", pdfFileName);
			return aMapping.findForward("pdfview");
		}

		request.setAttribute("perfList",perfList);
		request.setAttribute("cList",cList);
		request.setAttribute("pList",pList);
		request.setAttribute("disNameList",pList);
		// perfurl reloads this page with the current selection, and summaryurl returns to the
		// summary with the charname this request arrived with.
		request.setAttribute("perfurl","/hostperfreports.do?method=perfReportsPage&name="+name+"&paramsList="+paramsList+"&charsList="+charsList);
		request.setAttribute("summaryurl","/hostperfsummary.do?method=summaryInputsPage&name="+name+"&charname="+charname1);
		return aMapping.findForward("success");
	}

}
