/*
 * Struts dispatch action that serves switch performance reports in two steps. summaryInputsPage
 * looks up a switch's ports, their display names and the first available characteristics list, and
 * stores them as request attributes for the input page. perfReportsPage receives the chosen ports,
 * display names and characteristics as comma-separated strings. It resolves each port's matching
 * poll data keys, builds one performance graph object per key, and either forwards to the page or
 * renders a PDF. The period is read from the request parameter, or from the request attribute when
 * that is empty. Display names are paired with ports purely by list position.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryBaseAction;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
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

public class SwitchPerformanceReports extends DispatchAction
{
	static Logger out=Logger.getLogger("com.adventnet.san");
	private CommonAction ca = new CommonAction();
	public PerformanceUtil perfUtil = new PerformanceUtil();
	public InventoryBaseAction invBaseAction = new InventoryBaseAction();
	/**
	 * XML layout that SANPDFUtil uses to render perfList when PDFVIEW is true.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/reports/SwitchPerformanceReportsLayout.xml";

  /**
   * This method prepares the input page for the switch performance summary.
   *
   * @param aMapping The ActionMapping associated with the struts action
   * @param aForm The ActionForm associated with the struts action
   * @param request The HttpServletRequest we are processing
   * @param response The HttpServletResponse we are creating
   * @return	ActionForward
   */
	public ActionForward summaryInputsPage(ActionMapping aMapping, ActionForm aForm,  HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		invBaseAction.populateClientLayoutInfo(request);
		
		String periodOption = request.getParameter("periodgrp");
		// A blank or missing parameter falls back to the request attribute, so a forwarded request
		// keeps its period.
		if(periodOption==null || periodOption.equals(""))
			periodOption=(String)request.getAttribute("periodgrp");
		// times[0] is used as the report start and times[1] as its end, both for the shown dates
		// and for the graph queries.
		long[] times = this.perfUtil.reportTime(request,periodOption);
		
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));
		
		//from summary requests
		String name=request.getParameter("name");
		String charname=request.getParameter("charname");
		
		//retriving the ports list for the fc switches
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		List paramsList = new ArrayList();
		List displayNameList = new ArrayList();
		List charsList = new ArrayList();
		List channelsList = new ArrayList();
		
		// Only a charname of "Port" (in any case) fills the lists; for any other value all three
		// lists stay empty.
		if(charname.equalsIgnoreCase("Port"))
		{
			paramsList = getPortsList(deviceId);
			
			try
			{
				// Display names come back in the same order and count as paramsList, so the page
				// can pair them by index.
				displayNameList = getDisplayNameList(deviceId, paramsList);
			}
			catch(Exception e)
			{
				// If the display name lookup fails, the port names stand in, which keeps both
				// lists the same length.
				displayNameList = paramsList;
			}
			// The first port that reports any characteristics supplies charsList for the whole
			// page; if no port does, charsList stays empty.
			for(int p = 0; p < paramsList.size(); p++)
			{
				String portName = (String) paramsList.get(p);
				charsList = PerformanceUtil.getDeviceCharacteristics(portName);
				if(charsList.size() > 0)
					break;
			}
		}
		
		request.setAttribute("paramsList",paramsList);
		request.setAttribute("displayNameList",displayNameList);
		request.setAttribute("charsList",charsList);
		// Parameters are URL-encoded so names with spaces or ampersands survive the round trip to
		// perfReportsPage.
		request.setAttribute("perfurl","/switchperfreports.do?method=perfReportsPage&name="+encodeParam(name)+"&charname="+encodeParam(charname));
		request.setAttribute("navlink1","/switchperfsummary.do?method=summaryInputsPage&name="+encodeParam(name)+"&charname=Port");
		request.setAttribute("navname1","Ports");
		request.setAttribute("count","1"); 
		return aMapping.findForward("success");
	}

  /**
   * This method generates graphs for the selected ports.
   *
   * @param aMapping The ActionMapping associated with the struts action
   * @param aForm The ActionForm associated with the struts action
   * @param request The HttpServletRequest we are processing
   * @param response The HttpServletResponse we are creating
   * @return	ActionForward
   */
	public ActionForward perfReportsPage(ActionMapping aMapping, ActionForm aForm,  HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		invBaseAction.populateClientLayoutInfo(request);
		request.setAttribute("perf_reports","true");
		
		String name=request.getParameter("name");		
		String charname1=request.getParameter("charname");
		String pdfview = request.getParameter("PDFVIEW");
		String excelview = request.getParameter("EXCELVIEW");
		
		// Zoomed graphs are requested for both PDF and Excel exports; the flag is passed unchanged
		// to getDevicePerformanceObject.
		String zoom="false";
		if(pdfview!=null && pdfview.equals("true"))
			zoom="true";
		else if( excelview!=null && excelview.equals("true"))
			zoom="true";
		
		// The three lists arrive as comma-separated strings, not as the List objects that
		// summaryInputsPage stored.
		String paramsList = request.getParameter("paramsList");
		String charsList = request.getParameter("charsList");
		String displayNameList = request.getParameter("displayNameList");
		if(paramsList == null || paramsList.equals(""))
			paramsList = (String)request.getAttribute("paramsList");
		if(charsList == null || charsList.equals(""))
			charsList = (String)request.getAttribute("charsList");
		if(displayNameList == null || displayNameList.equals(""))
			displayNameList = (String)request.getAttribute("displayNameList");
		request.setAttribute("paramsList",paramsList );
		request.setAttribute("charsList",charsList );
		request.setAttribute("displayNameList",displayNameList );
		String periodOption = request.getParameter("periodgrp");
		String days = request.getParameter("days");
		String from = request.getParameter("from");
		String to = request.getParameter("to");
		
		request.setAttribute("days",days );
		request.setAttribute("from",from );
		request.setAttribute("to",to );
		
		if(periodOption==null || periodOption.equals(""))
			periodOption=(String)request.getAttribute("periodgrp");
		long[] times =  perfUtil.reportTime(request,periodOption);
		
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));
		
		List pList = new ArrayList();
		List disNameList = new ArrayList();
		List cList = new ArrayList();
		
		if(paramsList!=null)
		{
			// StringTokenizer skips empty tokens, so "p1,,p2" yields two ports, not three.
			StringTokenizer ptok=new StringTokenizer(paramsList,",");
			while(ptok.hasMoreTokens())
			{
				String paramname=ptok.nextToken();
				pList.add(paramname);
			}
		}
		
		if(displayNameList!=null)
		{
			StringTokenizer ptok=new StringTokenizer(displayNameList,",");
			while(ptok.hasMoreTokens())
			{
				String displayName=ptok.nextToken();
				disNameList.add(displayName);
			}
		}
		List perfList = new ArrayList();
		
		for(int a=0;a < pList.size();a++)
		{
			LinkedHashMap perfProps = new LinkedHashMap();
			String paramname=(String)pList.get(a);
			perfProps.put("perfParam",paramname);
			// Display names are matched to ports by index, and the port name is used once the
			// display names run out; for example ports [p1,p2,p3] with names [d1] give d1, p2, p3.
			String displayName=a < disNameList.size() ? (String)disNameList.get(a) : paramname;
			perfProps.put("perfDisplayName",displayName);
			List pObjs=new ArrayList();
			List charList = getPollDatas(paramname,charsList);
			// cList is replaced on every pass, so after the loop it holds only the last port's
			// characteristic names, and that is what the "cList" attribute receives.
			cList=getCharNames(charList);
			perfProps.put("charParam",(String[])cList.toArray(new String[0]));
			
			for(int i=0;i<charList.size();i++)
			{
				String pollData1=(String) charList.get(i);
				// One performance object is built per matching poll key, covering the times[0] to
				// times[1] window.
				PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollData1,times[0],times[1],request,null,zoom);
				// The returned graph path is relative to the temp folder, so it is prefixed here
				// to form a web-relative path.
				String imgPath = "webclient/temp/"+po.getGraphPath();
				po.setGraphPath(imgPath);
				pObjs.add(po);
			}
			perfProps.put("perfObjs",pObjs);
			perfList.add(perfProps) ;
		}
		
		// The PDF branch sets only perfList and periodgrp before conversion and returns early, so
		// cList, pList and the URLs are never set for it.
		if(pdfview!=null && pdfview.equals("true"))
		{
			request.setAttribute("perfList",perfList);
			request.setAttribute("periodgrp",periodOption);
			String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,this.layout);
			request.setAttribute("pdfFile",pdfFileName);  
			 
			return aMapping.findForward("pdfview");
		}
		
		request.setAttribute("perfList",perfList);
		request.setAttribute("cList",cList);
		request.setAttribute("pList",pList);
		request.setAttribute("disNameList",disNameList);
		// perfurl carries the current lists so the same report can be requested again, for example
		// for a PDF or Excel view.
		request.setAttribute("perfurl","/switchperfreports.do?method=perfReportsPage&name="+encodeParam(name)+"&paramsList="+encodeParam(paramsList)+"&charsList="+encodeParam(charsList)+"&displayNameList="+encodeParam(displayNameList));
		request.setAttribute("summaryurl","/switchperfsummary.do?method=summaryInputsPage&name="+encodeParam(name)+"&charname="+encodeParam(charname1)); 
		
		return aMapping.findForward("success");
	}

	private static String encodeParam(String value) throws Exception
	{
		// String.valueOf turns a null value into the text "null" before UTF-8 form encoding; for
		// example "Port 1" becomes "Port+1".
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
	
	 /**
     * This method collects the poll data keys of the given agent whose
     * characteristic is in the comma separated charsList.
     *
     * @param paramname
     * @param charsList
	 *
     * @return	List
     */

	private List getPollDatas(String paramname,String charsList) throws Exception
	{
		List charList=new ArrayList();
		// Every poll key of the agent is checked against every name in charsList, and the result
		// keeps the order of the poll keys.
		Vector pollKeysVec=ReportsUtil.getPollsForAgent(paramname);
	
		for(int i=0;i < pollKeysVec.size(); i++)
		{
			String pollData=(String)pollKeysVec.get(i);
			// The first element of the parsed key is taken as the characteristic name that
			// charsList is matched against.
			String[] pollKey=ReportsUtil.parsePollKey(pollData);
			String pollName=pollKey[0];
			
			// A null charsList matches nothing and yields an empty list.
			if(charsList!=null)
			{
				StringTokenizer ctok=new StringTokenizer(charsList,",");
				while(ctok.hasMoreTokens())
				{
					String charname=ctok.nextToken();
					if(pollName.equals(charname))
					{
						// A name repeated in charsList adds the same poll key more than once; for
						// example "A,A" with a poll named A gives two entries.
						charList.add(pollData);
					}
				}
			}
		}
		
		out.finest("SAN::SwitchPerformanceReports::charList:: "+charList);
		return charList;
	}
	
	 /**
     * This method retrieves the characteristics name.
     *
     * @param charList
	 *
     * @return	List
     */
	
	private List getCharNames(List charList) throws Exception
	{
		List cList=new ArrayList();
		
		for(int i=0;i < charList.size();i++){
		
			// cList follows charList index for index, so element i names the characteristic of
			// poll key i.
			String pollDataKey=(String)charList.get(i);			
			String[] pollKey=ReportsUtil.parsePollKey(pollDataKey);
			String pollName=pollKey[0];
			cList.add(pollName);
		}
		out.finest("SAN::SwitchPerformanceReports::cList:: "+cList);
		return cList;
	}

    /**
     * This method is used to get the List of Ports for the given device id.
     * @param deviceId - String
	 * @return ArrayList
     */	
	private List getPortsList(String deviceId) throws Exception
	{
		String table = "FcSwitchPort";
		ArrayList portsList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		// Selects the NAME of each port of the switch by joining FcSwitchPort.PORT_ID to
		// SanManagedObject.DEVICE_ID, filtered on SWITCH_ID.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.setCriteria(new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0));
		Join join=new Join(new Table(table) ,new Table("SanManagedObject") ,new String[] {"PORT_ID"} , new String[] {"DEVICE_ID"} , 2);
		selectQuery.addJoin(join);
		DataSet ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{
			// Each joined row adds one port name; the order is whatever the query returns, and
			// getDisplayNameList keeps that order.
			while (ds.next())
			{
				portsList.add(ds.getValue("NAME").toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			// The data set is closed on both success and failure; the caught exception is rethrown
			// unchanged.
			if ( ds != null )
				ds.close();
		}
		out.finest("SAN::SwitchPerformanceReports::portsList:: "+portsList);
		return portsList;
	}
	
	 /**
     * This method is used to get the List of port display names for the given device id.
     * @param deviceId - String
     * @param portsList - the port names of getPortsList for the same device
	 * @return ArrayList
     */	
	private List getDisplayNameList(String deviceId, List portsList) throws Exception
	{
		// Uses the same join as getPortsList plus a join on NAME to ManagedObject, then yields
		// one display name per port of portsList, in its order (the port name when none is usable),
		// and summaryInputsPage pairs the two by position.
		String table = "FcSwitchPort";
		ArrayList displayNameList = new ArrayList();
		HashMap nameMap = new HashMap();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		selectQuery.setCriteria(new Criteria(new Column(table, "SWITCH_ID"), deviceId, 0));
		Join join=new Join(new Table(table) ,new Table("SanManagedObject") ,new String[] {"PORT_ID"} , new String[] {"DEVICE_ID"} , 2);
		selectQuery.addJoin(join);
		join=new Join(new Table("SanManagedObject") ,new Table("ManagedObject") ,new String[] {"NAME"} , new String[] {"NAME"} , 2);
		selectQuery.addJoin(join);
		
		DataSet ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// The SQL is printed after execution, so it is not printed if executeQuery throws.
		ClientStore.printSql(selectQuery);
		try
		{
			while (ds.next())
			{
				Object dispName = ds.getValue("DISPLAYNAME");
				// Names containing a comma are left out because perfReportsPage splits
				// displayNameList on commas, and one would shift every later pairing; empty names
				// are left out as well.
				if(dispName != null && dispName.toString().length() > 0 && dispName.toString().indexOf(',') < 0)
					nameMap.put(ds.getValue("NAME").toString(), dispName.toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if ( ds != null )
				ds.close();
		}
		// Driving the output from portsList rather than from the query rows guarantees exactly one
		// entry per port, even for ports the second join dropped.
		for(int i = 0; i < portsList.size(); i++)
		{
			String portName = (String) portsList.get(i);
			String dispName = (String) nameMap.get(portName);
			displayNameList.add(dispName != null ? dispName : portName);
		}
		out.finest("SAN::SwitchPerformanceReports::portsList:: "+displayNameList);
		return displayNameList;
	}
}
