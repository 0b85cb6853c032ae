/*
 * Builds the Struts pages for top-N port performance and for comparing two ports, plus two ajax
 * fragments that refill the port and poll choices. The page methods read request parameters and
 * turn the period choice into a from/to pair of milliseconds. They query the statistics tables
 * through three private helpers, render charts with SanChartUtil, and leave every result as a
 * request attribute for the "success" forward. The default load of perfComparisonPage builds a
 * switch-to-ports map held in instance fields, which the Compare branch and populateSwitchPorts
 * read later. Each helper reads the daily or the hourly statistics table, depending on how far
 * back the period starts.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * As a Struts DispatchAction, it runs the public method named by the request parameter the mapping
 * names, as the "method=topnPerfPage" and "method=perfComparisonPage" URLs set here show.
 */
public class PortsTopNComparison extends DispatchAction
{
	/**
	 * The static logger, shared by all instances, records the built report lists at the finest
	 * level.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Both page methods call commonDetails on this helper before doing anything else.
	 */
	public PerformanceUtil perfUtil = new PerformanceUtil(); 
    
	/** This method will show  Top N Performance Page
	 */
	public ActionForward topnPerfPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception
    {
		// The shared page details are filled before any branch, so the early-return path of
		// perfComparisonPage and both branches here get them.
		perfUtil.commonDetails(mapping,form,request,response);
		
		request.setAttribute("exportPdf","false");
	    
	    // Only the exact button text "Show Report", in any letter case, runs the user's query; any
	    // other value, or none, falls through to the fixed default report.
	    String topn = request.getParameter("TopN");
		if(topn != null && topn.equalsIgnoreCase("Show Report"))
		{
			String pollname="";
			String limit="";
			String periodgrp="";
		    String from="",to ="";
		    String deviceType = "FCSwitchPort";
		    
			pollname = request.getParameter("pollname");
			limit = request.getParameter("limit");
			// periodgrp must be present, because it is compared with equals straight away; a
			// missing one throws NullPointerException.
			periodgrp = request.getParameter("periodgrp");
			
			// For "Last", the number of days goes in the from slot and "to" stays empty. For
			// "FromTo", both dates are passed. For any other group, such as "Today", both stay ""
			// and parsePeriod works from the group name alone.
			if(periodgrp.equals("Last"))
			{
				from = request.getParameter("days");   // from is no of days in this case
			}
			else if(periodgrp.equals("FromTo"))
			{
				from = request.getParameter("from");      // from is from time in this case
				to = request.getParameter("to");
			}
			
			// times[0] is the start and times[1] the end of the period in milliseconds; the query
			// helpers compare both against TTIME.
			long[] times = ReportsUtil.parsePeriod(periodgrp,from,to);
			// The limit string is parsed as an int inside getPerformanceDetails, so a non-numeric
			// limit throws NumberFormatException from here.
			List topnList = getPerformanceDetails(pollname,deviceType,limit,times[0],times[1]); 		
			request.setAttribute("topnList",topnList);
			request.setAttribute("fromDate",new SanDate(times[0]));
			request.setAttribute("toDate",new SanDate(times[1]));
			request.setAttribute("units",TopNUtil.getUnits(pollname));
			request.setAttribute("pollname",pollname);
			request.setAttribute("limit",limit);
			request.setAttribute("periodgrp",periodgrp);
						
		}
		else
		{
			// The default report shows the top 5 ports by BandwidthUtilization for "Today". Its
			// units string is set as a literal rather than looked up with getUnits.
			String periodgrp = "Today";
			long times[] = ReportsUtil.parsePeriod(periodgrp,"","");
			List topnList = getPerformanceDetails("BandwidthUtilization","FCSwitchPort","5",times[0],times[1]); 
			request.setAttribute("topnList",topnList);
			request.setAttribute("pollname","BandwidthUtilization");
			request.setAttribute("units"," (in %)");
			request.setAttribute("limit","5");
			request.setAttribute("periodgrp",periodgrp);
			request.setAttribute("fromDate",new SanDate(times[0]));
			request.setAttribute("toDate",new SanDate(times[1]));
		} 
		// The full port list and the navigation links are set after either branch, so the form can
		// always be redrawn.
		List portsList = SanClientUtil.getDevicesList("FCSwitchPort");
		request.setAttribute("portsList",portsList);
		request.setAttribute("topnperfurl","/topnperformance.do?method=topnPerfPage");
		TopNUtil.addNavigationLinks(request);
		return mapping.findForward("success");
	} 
	
	
	
 
    /**
     * These three fields live on the action instance and are shared by every request it serves.
     * Only the default branch of perfComparisonPage fills them. The Compare branch and
     * populateSwitchPorts read them, so they hold no switches until that branch has run on
     * this instance.
     */
    private volatile ArrayList switchList = new ArrayList();
    private volatile ArrayList switchDisNameList = new ArrayList();
    private volatile Properties switchVsPorts = new Properties();   

    /** This method will show performance comparisons of the two given
     * ports.
     */
	public ActionForward perfComparisonPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
	    try 
	    {
			perfUtil.commonDetails(mapping,form,request,response);
			
			request.setAttribute("exportPdf","false");
			
		    String compare = request.getParameter("Compare");
			if(compare != null && compare.equalsIgnoreCase("Compare Report"))
			{
				String srcSwitch = request.getParameter("srcSwitch");
				String compareSwitch = request.getParameter("compareSwitch");
				String srcPort = request.getParameter("srcPorts");
				String comparePort = request.getParameter("comparePorts");
				String periodgrp = request.getParameter("periodgrp");
				
				// The URL collects every parameter of this request so the page can link back to
				// the same report; each period and poll parameter is appended as it is read.
				String navigationURL = "/perfcomparison.do?method=perfComparisonPage&Compare=Compare Report";
				
				String selDisName = SanClientUtil.getDisplayName(srcPort);
				String compDisName = SanClientUtil.getDisplayName(comparePort);
				
				String val1 = "";
				String val2 = "";
				
				// The "days" or "from"/"to" parameters are read as in topnPerfPage. Here they also
				// go into the navigation URL.
				if(periodgrp.equals("Last"))
				{
				    val1 = request.getParameter("days");
					navigationURL = navigationURL + "&days="+val1;
					
				}
				else if(periodgrp.equals("FromTo"))
				{
					val1 = request.getParameter("from"); 
					val2 = request.getParameter("to");
					
					navigationURL = navigationURL + "&from="+val1+"&to="+val2;
				}
				
				long[] times1 = ReportsUtil.parsePeriod(periodgrp,val1,val2);

		// Selected polls should be used to generate the reports.		
				
				String selpollNames = request.getParameter("selpollNames");
				navigationURL = navigationURL +"&selpollNames="+selpollNames;
				
				String pollNames = request.getParameter("pollNames");
				navigationURL = navigationURL +"&pollNames="+pollNames;
				
				StringTokenizer stk = new StringTokenizer(selpollNames,",");
			    
				List selpollsList = new ArrayList();
				
			    while(stk.hasMoreElements())
			    {
			    	selpollsList.add(stk.nextElement());
			    }
			    
			//all the available polls in the given ports.
			    
				stk = new StringTokenizer(pollNames,",");
			    List pollsList = new ArrayList();
			    
			    while(stk.hasMoreElements())
			    {
			    	pollsList.add(stk.nextElement());
			    }
			    
				List compareList = new ArrayList();
				String nopollsmsg = null;
				
				//report should be given only if their is-
				//atleast one common poll to get compared.
				
				if(selpollsList.size()<0 || selpollsList.size()==0)
				{
				    List portsList = SanClientUtil.getDevicesList("FCSwitchPort");
					request.setAttribute("portsList",portsList);
					request.setAttribute("topnperfurl","/perfcomparison.do?method=perfComparisonPage");
					TopNUtil.addNavigationLinks(request,true);
					nopollsmsg = "No polls available to generate comparison reports. Please select different set of ports.";
					request.setAttribute("nopollsmsg",nopollsmsg);
					return mapping.findForward("success");
				}
				request.setAttribute("pollsList",pollsList);
				request.setAttribute("selpollsList",selpollsList);
				request.setAttribute("selPortDisName",selDisName);
				request.setAttribute("comPortDisName",compDisName);
				
				// Each selected poll yields one Properties entry in compareList: two charts over
				// both ports, the units, and min/max/avg figures for each port.
				for(int i=0;i<selpollsList.size();i++)
				{
					String pollname = (String)selpollsList.get(i);
					Properties compProps = new Properties();
					Properties seriesProps = new Properties();
					
					// Index 0 is always the source port and index 1 the compare port; the charts
					// and their series keys follow this order.
					String[] portsArr = new String[]{"", ""};
					portsArr[0] = srcPort;
					portsArr[1] = comparePort;
					
					// If either port has no samples, seriesProps becomes null and stays null for
					// this poll, and the chart calls receive null. For example, if the source has
					// 10 samples and the compare port none, the source list is put, then the map
					// is dropped at j=1. If the source has none, the map is null at j=0 and j=1
					// puts nothing.
					for (int j=0;j<portsArr.length;j++) 
					{
						List maxList = getMaxDetails(pollname,portsArr[j],times1[0],times1[1]); 
						if (maxList.size()<0 || maxList.size()==0) 
							seriesProps = null;	
						else if (seriesProps != null)
						    seriesProps.put(portsArr[j],maxList);
					}
					// The area chart and the line chart use the same series, port order and time
					// axis, at 500 by 250 pixels.
					String areaImage = SanChartUtil.renderXYAreaLineChart(portsArr,seriesProps,"Time","Max",times1[0],times1[1],request,response,500,250);
				        XYSeriesCollection dataset = SanChartUtil.stackedXYSeriesCollection(portsArr,seriesProps);
					String lineImage = SanChartUtil.renderXYLineChart(dataset,"Time","Max",times1[0],times1[1],request,response,500,250);
					compProps.put("pollname",pollname);
					compProps.put("units",TopNUtil.getUnits(pollname));
					compProps.put("areaImage",areaImage);
				    compProps.put("lineImage",lineImage);
					compProps.put("selectProps",getPortMinMaxDetails(pollname,srcPort,times1[0],times1[1]));
					compProps.put("compareProps",getPortMinMaxDetails(pollname,comparePort,times1[0],times1[1]));
					compProps.put("selectPortDisName",selDisName);
					compProps.put("comparePortDisName",compDisName);
					compareList.add(compProps);
				}
				
				out.finest("PortsTopNComparison::compareList:: "+compareList);
				
				request.setAttribute("srcSwitch",srcSwitch);
				request.setAttribute("compareSwitch",compareSwitch);
				request.setAttribute("srcPort",srcPort);
				request.setAttribute("comparePort",comparePort);
				// These switch attributes come from the shared fields, not from this request, so
				// they show whatever the last default load stored; if that load found no switches,
				// they are null.
				request.setAttribute("switchList",switchList);
				request.setAttribute("switchDisNameList",switchDisNameList);
				
				// srcSwitch should be a key the default branch stored in switchVsPorts. A switch
				// with no ports, or one never loaded, has no entry here, and its port lists are
				// then shown empty.
				List srctemp = (ArrayList)switchVsPorts.get(srcSwitch);
				List srcPortsList = srctemp == null ? new ArrayList() : (ArrayList)srctemp.get(0);
				List srcPortsDisList = srctemp == null ? new ArrayList() : (ArrayList)srctemp.get(1);
				request.setAttribute("srcPortsList",srcPortsList);
				request.setAttribute("srcPortsDisList",srcPortsDisList);
				
				List comptemp = (ArrayList)switchVsPorts.get(compareSwitch);
				List comparePortsList = comptemp == null ? new ArrayList() : (ArrayList)comptemp.get(0);
				List comparePortsDisList = comptemp == null ? new ArrayList() : (ArrayList)comptemp.get(1);
				request.setAttribute("comparePortsList",comparePortsList);
				request.setAttribute("comparePortsDisList",comparePortsDisList);
				request.setAttribute("compareList",compareList);
				request.setAttribute("pollsList",pollsList);
				request.setAttribute("selpollsList",selpollsList);
				
				request.setAttribute("periodgrp",periodgrp);
				request.setAttribute("fromDate1",new SanDate(times1[0]));
				request.setAttribute("toDate1",new SanDate(times1[1]));
				
				// The missing values are only logged. The page still forwards, but without these
				// five parameters in the navigation URL.
				if(srcSwitch==null ||  compareSwitch==null ||  srcPort==null || comparePort==null || periodgrp==null)
				{
					out.warning("[ PortsTopNComparison - perfComparisonPage ] null values in parameters.");
				}
				else
				{
					navigationURL = navigationURL +"&srcSwitch="+srcSwitch+"&compareSwitch="+compareSwitch+"&srcPorts="+srcPort+"&comparePorts="+comparePort+"&periodgrp="+periodgrp;
				}
				request.setAttribute("navigationURL",navigationURL);
			}
			else
			{
	// get switchlist from the nodelist          
				TopoAPI tApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
				Properties props = new Properties();
				props.setProperty("TYPE","FCSwitch");
				// Each object name returned for TYPE FCSwitch is taken as a switch, and its ports
				// are then looked up by PARENTKEY equal to that name.
				Vector mo = tApi.getObjectNamesWithProps(props);
				// The switch lists and switchVsPorts are rebuilt in local copies on every default
				// load, and then stored in the shared fields.
				ArrayList switchList= new ArrayList();
				ArrayList switchDisNameList= new ArrayList();
				Properties switchVsPorts = new Properties();
				if(mo != null && !mo.isEmpty() && mo.size() >0)
				{
					switchList = new ArrayList();
					switchDisNameList = new ArrayList();
					for(int i=0;i<mo.size();i++)
					{
					   	String switchName = mo.get(i).toString(); 
					   	// switchList and switchDisNameList grow together, so index i of the
					   	// display-name list always belongs to switch i.
					   	switchList.add(switchName);
					   	switchDisNameList.add(SanClientUtil.getDisplayName(switchName)); 
					   	
	// get Ports from the given switch          	
			    	        Properties swPortProps = new Properties();
						swPortProps.setProperty("TYPE","FCSwitchPort");
						swPortProps.setProperty("PARENTKEY",switchName);
						Vector mo1 = tApi.getObjectNamesWithProps(swPortProps);
						if(mo1 != null && !mo1.isEmpty() && mo1.size() >0)
						{
						   
							List portsList = new ArrayList();
							List portsDisList = new ArrayList();
							
							for(int j=0;j<mo1.size();j++)
							{
								String portName = mo1.get(j).toString();
								portsList.add(portName);
								portsDisList.add(SanClientUtil.getDisplayName(portName));
							}
							// Each value in switchVsPorts is a two-element list: [port names, port
							// display names], matched by index. Only switches with at least one
							// port get an entry, which is why readers check for null.
							if(portsList.size() > 0)
							{
							    List temp = new ArrayList();
								temp.add(portsList);
								temp.add(portsDisList);
								switchVsPorts.put(switchName,temp);
							}
						}
					}
					// The finished local copies are published to the shared fields in one step
					// each. A request reading the fields meanwhile sees either the old objects or
					// the new ones, never a half-filled one.
					this.switchList = switchList;
					this.switchDisNameList = switchDisNameList;
					this.switchVsPorts = switchVsPorts;
				    request.setAttribute("switchList",switchList);
					request.setAttribute("switchDisNameList",switchDisNameList);
					
					String srcswitchName = null;
					String compareswitchName = null;
					
					List srcportsList = new ArrayList();
					List srcportsDisList = new ArrayList();
					
					List compareportsList = new ArrayList();
					List compareportsDisList = new ArrayList();
					
					String selectport=null;
					String compareport=null;
					String selDisName = null;
					String compDisName = null;
					
					// The source is the first port of the first switch, in topology order, that
					// has an entry. If no switch has ports, selectport stays null and
					// srcswitchName is left at the last switch in the list.
					for(int i=0;i<switchList.size();i++)
					{
					    srcswitchName = (String)switchList.get(i);
						List temp = (ArrayList)switchVsPorts.get(srcswitchName);
						// switches without ports have no entry
						if(temp == null)
						{
							continue;
						}
						List portsList = (ArrayList)temp.get(0);
						List portsDisList = (ArrayList)temp.get(1);
						if(portsList.size()<=0)
						{
						}
						else
						{
							selectport = (String)portsList.get(0);
							selDisName = (String)portsDisList.get(0);
							srcportsList = portsList;
							srcportsDisList = portsDisList;
							break;
						}
					}
					
					// The compare port is the first port, scanning switches from the start again,
					// whose name differs case-insensitively from the source port, so it may sit on
					// the same switch. With switches A(p1, p2) and B(p3) this picks A/p2. If A had
					// only p1, it picks B/p3.
					for(int i=0;i<switchList.size();i++)
					{
				  	    compareswitchName = (String)switchList.get(i);
						 
						List temp = (ArrayList)switchVsPorts.get(compareswitchName);
						if(temp == null)
						{
							continue;
						}
						List portsList = (ArrayList)temp.get(0);
						List portsDisList = (ArrayList)temp.get(1);
						if(portsList==null || portsList.size()<=0)
						{ }
						else
						{
							for(int j=0;j<portsList.size();j++)
							{
								String tmp =(String)portsList.get(j);
								if(tmp.equalsIgnoreCase(selectport))
								{ }
								else
								{
									compareport = tmp;
								    compDisName = (String)portsDisList.get(j);
								   
								    compareportsList = portsList;
								    compareportsDisList = portsDisList;
									break;
								}
							}
						}
						
						// The outer loop stops only once a compare port is found. With a single
						// port in the whole fabric, compareport stays null and compareswitchName
						// ends at the last switch.
						if(compareport != null)
						{
							break;
						}
					}
					request.setAttribute("srcSwitch",srcswitchName);
					request.setAttribute("compareSwitch",compareswitchName);
					request.setAttribute("srcPort",selectport);
					request.setAttribute("comparePort",compareport);
					request.setAttribute("srcPortsList",srcportsList);
					request.setAttribute("srcPortsDisList",srcportsDisList);
					request.setAttribute("comparePortsList",compareportsList);
					request.setAttribute("comparePortsDisList",compareportsDisList);
					
					String periodgrp = "Today";
					String from1 = "";
					String to1 = "";
					request.setAttribute("periodgrp","Today");

					// The default report compares every poll the two chosen ports have in common,
					// so the full list and the selected list start out the same.
					List pollsList = TopNUtil.getIntersectPollsList(selectport,compareport);
					request.setAttribute("pollsList",pollsList);
					request.setAttribute("selpollsList",pollsList);

					List compareList = new ArrayList();
					
					// The default period is worked out by TopNUtil.reportTime for "Today", while
					// the Compare branch uses ReportsUtil.parsePeriod.
					long[] times1 = TopNUtil.reportTime(request,periodgrp,from1,to1);
					
					for(int i=0;i<pollsList.size();i++)
					{
						String pollname = (String)pollsList.get(i);
						Properties compProps = new Properties();
						Properties seriesProps = new Properties();
						
						String[] portsArr = new String[]{"", ""};
						portsArr[0] = selectport;
						portsArr[1] = compareport;
						
						// The same null-on-empty series rule as in the Compare branch applies: one
						// port without samples leaves this poll's charts with no series map.
						for (int j=0;j<portsArr.length;j++) 
						{
							List maxList = getMaxDetails(pollname,portsArr[j],times1[0],times1[1]); 
							if (maxList.size()<0 || maxList.size()==0) 
								seriesProps = null;	
							else if (seriesProps != null)
						    	    seriesProps.put(portsArr[j],maxList);
						}
						String areaImage = SanChartUtil.renderXYAreaLineChart(portsArr,seriesProps,"Time","Max",times1[0],times1[1],request,response,500,250);
						XYSeriesCollection dataset = SanChartUtil.stackedXYSeriesCollection(portsArr,seriesProps);
						String lineImage = SanChartUtil.renderXYLineChart(dataset,"Time","Max",times1[0],times1[1],request,response,500,250);
						compProps.put("pollname",pollname);
						compProps.put("units",TopNUtil.getUnits(pollname));
						compProps.put("areaImage",areaImage);
						compProps.put("lineImage",lineImage);
						compProps.put("selectProps",getPortMinMaxDetails(pollname,selectport,times1[0],times1[1]));
						compProps.put("compareProps",getPortMinMaxDetails(pollname,compareport,times1[0],times1[1]));
						compProps.put("selectPortDisName",selDisName);
						compProps.put("comparePortDisName",compDisName);
						
						compareList.add(compProps);
					}
					request.setAttribute("compareList",compareList);
					request.setAttribute("fromDate1",new SanDate(times1[0]));
					request.setAttribute("toDate1",new SanDate(times1[1]));
					request.setAttribute("selPortDisName",selDisName);
					request.setAttribute("comPortDisName",compDisName);
				}
				else
				{
					// With no switches found, the two list fields become null and the map field an
					// empty Properties. populateSwitchPorts then returns empty port lists for
					// every switch.
					this.switchList = null;
					this.switchDisNameList = null;
					this.switchVsPorts = switchVsPorts;
				}
			request.setAttribute("navigationURL","/perfcomparison.do?method=perfComparisonPage");
			}
			// Both branches finish by pointing the form at perfComparisonPage and adding the
			// comparison-style navigation links.
			request.setAttribute("topnperfurl","/perfcomparison.do?method=perfComparisonPage");
			TopNUtil.addNavigationLinks(request,true);
		} 
	    catch(Exception e)
	    {
			// The trace is printed and the same exception is rethrown, so the "success" forward is
			// not reached and Struts handles the failure.
			e.printStackTrace();
			throw e;
	    }
		return mapping.findForward("success");
	}
    
    /** This method will populate the ports for the chosen switch.
     * (ajax).
     */
	public ActionForm populateSwitchPorts(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
	    // "value" is the chosen switch name and must be present. switchVsPorts is a Hashtable,
	    // whose containsKey throws NullPointerException for a null key.
	    String switchName = request.getParameter("value");
		String id = request.getParameter("id");
		if(switchVsPorts.containsKey(switchName))
		{
			ArrayList temp = (ArrayList)switchVsPorts.get(switchName);
			request.setAttribute("switchportsList",temp.get(0));
			request.setAttribute("switchportsDisNameList",temp.get(1));
			request.setAttribute("id",id);
			// The id is also sent as a response header before the include, because an included JSP
			// cannot set headers. The ajax caller can read it to tell which select list the
			// fragment is for.
			response.setHeader("id",id);
			RequestDispatcher reqDisp =request.getRequestDispatcher("/webclient/reports/jsp/topn/switchports.jsp"); 
		 	reqDisp.include(request, response);
		} 
		else 
		{
	 	    // A switch with no entry, whether it has no ports or was never loaded, gets empty
	 	    // lists, so the same fragment renders an empty port list.
	 	    request.setAttribute("switchportsList",new ArrayList());
	 	    request.setAttribute("switchportsDisNameList",new ArrayList());
			request.setAttribute("id",id);
			response.setHeader("id",id);
			RequestDispatcher reqDisp =request.getRequestDispatcher("/webclient/reports/jsp/topn/switchports.jsp"); 
			reqDisp.include(request, response);
		}
		// Returning null tells Struts that the response is already written, so no forward follows.
		return null;
	}
	
    /** This method will populate the intersecting polls for the chosen ports.
     * (ajax).
     */
	public ActionForm populatePollnames(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
	    List pollnames = new ArrayList();
		String srcPort = request.getParameter("srcPort");
		String comparePort = request.getParameter("comparePort");
		
		// The fragment lists only polls common to both ports, the same lookup the default
		// comparison page uses.
		pollnames = TopNUtil.getIntersectPollsList(srcPort,comparePort); 
		request.setAttribute("pollnames",pollnames);
		RequestDispatcher reqDisp =request.getRequestDispatcher("/webclient/reports/jsp/topn/pollnames.jsp"); 
		reqDisp.include(request, response);
		return null;
	}
	
	/**
	 * @param pollname
	 * @param deviceType
	 * @param limit
	 * @return List having max,min and avg details of all the ports in the specified poll.
	 */
	private List getPerformanceDetails(String pollname,String deviceType,String limit,long fromTime,long toTime) throws Exception
	{
		// The daily table is read when fromTime is earlier than the value from
		// getLastNthDayMilliseconds(30); otherwise the hourly table is read. All three helpers
		// make this same choice.
		long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
					
		String tableName = "";
		
		if (fromTime < last30thDayMillis) 
		{
			tableName = "STATSDATA_DAILY";
		} 
		else 
		{
			tableName = "STATSDATA_HOURLY";
		}
		
		// The selected columns, in order, are PARENTKEY, AGENT, MIN, MAX and AVG. The read loop
		// below depends on that order through getValue(1) to getValue(5).
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
				
		selectQuery.addSelectColumn(new Column("ManagedObject","PARENTKEY","PARENTKEY"));
		selectQuery.addSelectColumn(new Column("PolledData","AGENT","AGENT"));
		selectQuery.addSelectColumn(new Column(tableName,"MINVALUE","MIN").minimum());
		selectQuery.addSelectColumn(new Column(tableName,"MAXVALUE","MAX").maximum());
				
		Column averageColumn = new Column (tableName,"VAL","AVG").average();
		averageColumn.setColumnAlias("AVG");
			
		selectQuery.addSelectColumn(averageColumn);
		
		List groupByList = new ArrayList();
		// Grouping by POLLID gives one row per polled item. Each row holds the lowest MINVALUE,
		// the highest MAXVALUE and the mean of VAL over the period. The port and its switch, which
		// the row also shows, are the same for one POLLID.
		groupByList.add(new Column(tableName,"POLLID"));
		groupByList.add(new Column("ManagedObject","PARENTKEY"));
		groupByList.add(new Column("PolledData","AGENT"));
				
		selectQuery.setGroupByClause(new GroupByClause(groupByList));
		// Rows are ordered on the averaged column, and the range then keeps only the first limit
		// rows, so the order decides which ports make the top N.
		selectQuery.addSortColumn(new SortColumn(tableName,"VAL","AVG",false));
						
		Range queryRange = new Range(1,Integer.parseInt(limit));
		selectQuery.setRange(queryRange);
				
		// The rows are limited to the named poll, to TTIME between fromTime and toTime, and to
		// managed objects of deviceType. The joins go from the statistics row to PolledData by
		// POLLID and from PolledData to ManagedObject by AGENT.
		Criteria criteria = new Criteria(new Column("PolledData","NAME"),pollname,0);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(fromTime),4);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(toTime),6);
		criteria = criteria.and(new Column("ManagedObject","TYPE"),deviceType,0);
		selectQuery.setCriteria(criteria);
				
		Join join1 = new Join(new Table(tableName),new Table("PolledData"),new String[] {"POLLID"},new String[] {"ID"},2);
		Join join2 = new Join(new Table("PolledData"),new Table("ManagedObject"),new String[] {"AGENT"},new String[] {"NAME"},2);
			
		selectQuery.addJoin(join1);
		selectQuery.addJoin(join2);
				
		ClientStore.printSql(selectQuery);
					
		RelationalAPI relApi = RelationalAPI.getInstance();
		// The query runs on the connection from ClientStore. The data set is closed in the finally
		// block whether reading succeeds or throws.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
				
		List tableList = new ArrayList();
	try
	{
		while(ds.next()) 
		{
			Properties props = new Properties();
			// The grouped PARENTKEY is shown as DeviceName and the AGENT as PortName, which is the
			// port's managed-object name.
			props.put("DeviceName",ds.getValue(1).toString());
			props.put("PortName",ds.getValue(2).toString());
			
			String portName = ds.getValue(2).toString();
			// portDisName is only added for a non-empty port name, so a row may lack that key.
			if (portName != null && !portName.equals("")) 
			{
			    String portDisName = SanClientUtil.getDisplayName(portName);
				props.put("portDisName",portDisName);
			}
			props.put("Min",ds.getValue(3).toString());
			props.put("Max",ds.getValue(4).toString());
			props.put("Avg",ds.getValue(5).toString());
			tableList.add(props);
		}
	}
	catch(Exception e)
	{
		throw e;
	}
	finally
	{
		ds.close();	
	}
		out.finest("PortsTopNComparison::getPerformanceDetails::tableList::"+tableList);
		
	return tableList;
	}
	
	/**
	 * @param pollname
	 * @param portName
	 * @param fromTime
	 * @param toTime
	 * @return List having max, min and time of each sample of the poll on the specified port.
	 */
	private List getMaxDetails(String pollname,String portName,long fromTime,long toTime) throws Exception
	{
		// Unlike the other two helpers, this one returns raw samples, one per TTIME row,
		// unaggregated and in no requested order. They feed the time-series charts.
		long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
					
		String tableName = "";
		
		if (fromTime < last30thDayMillis) 
		{
			tableName = "STATSDATA_DAILY";
		} 
		else 
		{
			tableName = "STATSDATA_HOURLY";
		}
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
				
		selectQuery.addSelectColumn(new Column(tableName,"MAXVALUE"));
		selectQuery.addSelectColumn(new Column(tableName,"MINVALUE"));
		selectQuery.addSelectColumn(new Column(tableName,"TTIME"));
		
		Criteria criteria = new Criteria(new Column("PolledData","NAME"),pollname,0);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(fromTime),4);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(toTime),6);
		criteria = criteria.and(new Column("ManagedObject","NAME"),portName,0);
		selectQuery.setCriteria(criteria);
				
		Join join1 = new Join(new Table(tableName),new Table("PolledData"),new String[] {"POLLID"},new String[] {"ID"},2);
		Join join2 = new Join(new Table("PolledData"),new Table("ManagedObject"),new String[] {"AGENT"},new String[] {"NAME"},2);
			
		selectQuery.addJoin(join1);
		selectQuery.addJoin(join2);
					
		RelationalAPI relApi = RelationalAPI.getInstance();
		// The query runs before it is printed, and any failure of executeQuery itself propagates
		// to the caller, unlike failures while reading rows.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		ClientStore.printSql(selectQuery);
				
		List portmaxList = new ArrayList();
	try
	{
		while(ds.next()) 
		{
			Properties props = new Properties();
			
			String max = ds.getValue(1).toString();
			String min = ds.getValue(2).toString();
			
			// A sample whose max and min both read exactly "0" is dropped. A sample with max "0"
			// and min "1", or with "0.0", is kept.
			if(max.equals("0") && min.equals("0"))
			   continue;
			   
			props.put("Max",max);
			props.put("Min",min);
			props.put("Time",ds.getValue(3).toString());
			portmaxList.add(props);
		}
	}
	catch(Exception e)
	{
		// A failure while reading rows returns an empty list, which the callers treat as "no
		// samples" and which nulls that poll's series map; the finally block still closes the data
		// set.
		portmaxList = new ArrayList();
		return portmaxList;
	}
	finally
	{
		ds.close();
	}
	return portmaxList;
	}
	
	/**
	 * @param pollname
	 * @param portName
	 * @param fromTime
	 * @param toTime
	 * @return Properties having max,min and average details of the particular port for a pollname.
	 */
	private Properties getPortMinMaxDetails(String pollname,String portName,long fromTime,long toTime) throws Exception
	{
		long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
					
		String tableName = "";
		
		if (fromTime < last30thDayMillis) 
		{
			tableName = "STATSDATA_DAILY";
		} 
		else 
		{
			tableName = "STATSDATA_HOURLY";
		}
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
				
		// With no GROUP BY, the three aggregates give at most one row for the port: the highest
		// MAXVALUE, the lowest MINVALUE and the mean VAL.
		selectQuery.addSelectColumn(new Column(tableName,"MAXVALUE","MAX").maximum());
		selectQuery.addSelectColumn(new Column(tableName,"MINVALUE","MIN").minimum());
		
		Column averageColumn = new Column (tableName,"VAL","AVG").average();
		averageColumn.setColumnAlias("AVG");
			
		selectQuery.addSelectColumn(averageColumn);
		
		Criteria criteria = new Criteria(new Column("PolledData","NAME"),pollname,0);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(fromTime),4);
		criteria = criteria.and(new Column(tableName,"TTIME"),new Long(toTime),6);
		criteria = criteria.and(new Column("ManagedObject","NAME"),portName,0);
		selectQuery.setCriteria(criteria);
			
		Join join1 = new Join(new Table(tableName),new Table("PolledData"),new String[] {"POLLID"},new String[] {"ID"},2);
		Join join2 = new Join(new Table("PolledData"),new Table("ManagedObject"),new String[] {"AGENT"},new String[] {"NAME"},2);
			
		selectQuery.addJoin(join1);
	        selectQuery.addJoin(join2);
					
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
				
		Properties maxminProps = new Properties();
	try
	{
		// Only the first row is read. The columns come back as Max, Min and Avg, in the order
		// selected above.
		if(ds.next()) 
		{
			maxminProps.put("Max",ds.getValue(1).toString());
			maxminProps.put("Min",ds.getValue(2).toString());
			maxminProps.put("Avg",ds.getValue(3).toString());
		}
		else
		{
			// When no row comes back, all three values are "0", so the page always finds the Max,
			// Min and Avg keys.
			maxminProps.put("Max","0");
			maxminProps.put("Min","0");
			maxminProps.put("Avg","0");
		}
	}
	catch(Exception e)
	{
		// Any error while reading also yields the "0" values instead of an exception, so one
		// port's bad data does not stop the whole comparison page.
		maxminProps.put("Max","0");
		maxminProps.put("Min","0");
		maxminProps.put("Avg","0");
	}
	finally
	{
		ds.close();
	}
	return maxminProps;
	}
}
