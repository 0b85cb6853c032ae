/*
 * Builds a performance chart for one poll of one agent over a chosen time window, then forwards to
 * the reports page. execute turns the "options" request parameter into a from/to pair of epoch
 * milliseconds and a title. It then looks up the PolledData that matches the agent and poll name,
 * fetches its collected values in that window, converts them to a single-series XY dataset and
 * renders it as a PNG whose web path goes into the request. It also adds the agent's poll names
 * and the breadcrumb lists for the page. The inherited execute runs first because it fills the
 * shared reports attributes.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.poll.CollectedData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.webclient.common.ClientStore;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class PerformanceReportAction extends ReportsAction 
{
    static Logger out = Logger.getLogger( "com.adventnet.san" );
    
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		super.execute(mapping, form, request, response);
		request.setAttribute("selTab", "Reports");
		String agent = request.getParameter("agent");
		String name =  request.getParameter("name");
		String from =  request.getParameter("from");
		String to =  request.getParameter("to");
		
		// These defaults cover all stored samples up to now, and each branch below narrows them. A
		// branch whose parameters are missing or empty, or an unknown option, keeps these defaults
		// and an empty title.
		long fromTime = 0, toTime = System.currentTimeMillis();
		List list = null;
		SimpleDateFormat formater = new SimpleDateFormat("MMM d, yyyy hh:mm:ss aaa");
		String title = "";
		String option = request.getParameter("options");
		if(option == null) {
			option = "today";
		}
		if (option.equals("today")) {
			Calendar calendar = Calendar.getInstance();
			// Subtracting each current field zeroes it, which moves the calendar back to local
			// midnight: at 14:25:30.500 it goes back 14 h, 25 min, 30 s and 500 ms to
			// 00:00:00.000.
			calendar.add(Calendar.HOUR_OF_DAY, -1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
			title = "Today's Report";
		}
		else if (option.equals("yesterday")) {
			Calendar calendar = Calendar.getInstance();
			// The calendar steps back one day before the truncation, so the window runs from
			// yesterday's midnight to today's midnight.
			calendar.add(Calendar.DATE, -1);
			calendar.add(Calendar.HOUR_OF_DAY, -1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
			
			calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR_OF_DAY, -1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			toTime = calendar.getTimeInMillis();
			
			title = "Yesterday's Report";
		}
		else if (option.equals("days")) {
			String days = request.getParameter("days");
			if(days != null && !days.equals("")) {
				// A non-numeric value throws NumberFormatException. The 24L keeps the product in
				// long arithmetic; with daysVal 3 the window is 259,200,000 ms long.
				int daysVal = Integer.parseInt(days);
				// start the report the given number of days before now
				fromTime = toTime - daysVal * 24L * 60 * 60 * 1000;
				String append = " days";
				if(daysVal == 1) {
					append = " day";
				}
				title = "Report for the past " + daysVal + append;
			}
		}
		else if (option.equals("from_to"))
		{
			if(from != null && !from.equals("")) {
				// The value is read as month/day/year, and each loop pass takes three tokens.
				// Fewer than three tokens throws NoSuchElementException, and extra groups
				// overwrite the earlier ones.
				StringTokenizer stk = new StringTokenizer(from, "/");
				while (stk.hasMoreTokens()) {
					// Calendar months are zero-based, so month 1 becomes 0.
					int month = Integer.parseInt(stk.nextToken())-1;
					int date = Integer.parseInt(stk.nextToken());
					int year = Integer.parseInt(stk.nextToken());
					Calendar calendar = Calendar.getInstance();
					// clear() zeroes every field, so the time of day is midnight rather than the
					// current time.
					calendar.clear();
					calendar.set(year, month, date);
					fromTime = calendar.getTimeInMillis();
				}
			
				// "to" is read only when "from" is present, and it resolves to the midnight that
				// ends its day, so the samples of that day fall inside the window.
				if(to != null && !to.equals("")) {
					stk = new StringTokenizer(to, "/");
					while (stk.hasMoreTokens()) {
						int month = Integer.parseInt(stk.nextToken())-1;
						int date = Integer.parseInt(stk.nextToken());
						int year = Integer.parseInt(stk.nextToken());
						Calendar calendar = Calendar.getInstance();
						calendar.clear();
						calendar.set(year, month, date);
						calendar.add(Calendar.DATE, 1);
						toTime = calendar.getTimeInMillis();
					}
				}
				out.finest("from " + new Date(fromTime));
				out.finest("to   " +  new Date(toTime));
				
				// The title shows the computed bounds, so a "to" date appears as the midnight
				// after it.
				title = "Reports between " + formater.format(new Date(fromTime)) + " and " + formater.format(new Date(toTime));
				}
		}
		
		// This throws when no poll matches, which ends the request before any image is written.
		PolledData pdata = getPolledData(agent, name);
		CollectedData cdata = getCollectedData(pdata, fromTime, toTime);
		
		// The result is null when no data came back or the data is not of type 1.
		XYSeriesCollection xysCollection = convertCollectedDataToXYSeriesCollection(name, cdata);
		
		// The current time names the file, so each render writes its own image. PureUtils.rootDir
		// is prefixed to get the file-system path, and a leading slash turns the same path into a
		// web path for the page.
		String perfImage = "webclient/reports/images/" + System.currentTimeMillis() + ".png";
		renderGraph(PureUtils.rootDir+perfImage, title , xysCollection, "Date", "Value");
		request.setAttribute("perfImage", "/"+perfImage);
		Vector vecPolls = getPollsForAgent(agent);
		request.setAttribute("polls", vecPolls);
		addNavigationLinks(request);
		return mapping.findForward("success");
	}
	
	/**
	 * Matches on both agent and poll name and returns the first match; an empty result throws with
	 * a localized message.
	 */
	public PolledData getPolledData(String agent, String name) throws Exception 
	{
		PollAPI pollAPI = (PollAPI)ClientStore.getAPI("PollAPI");
		Properties matchProps = new Properties();		
		matchProps.setProperty("agent", agent);
		matchProps.setProperty("name", name);
		
		Vector vecPDs = pollAPI.getObjects("PolledData", matchProps);
		if (vecPDs.size() == 0) {
			throw new Exception(NmsUtil.GetString("webclient.performance.reports.polleddata.nopolleddatafound"));
		}
		return (PolledData)vecPDs.elementAt(0);
	}
	
	/**
	 * Fetches the values by the poll's key between the two bounds, both given in epoch
	 * milliseconds.
	 */
	public CollectedData getCollectedData(PolledData pData, long startDateInMillis, long endDateInMillis)throws Exception {
		PollAPI pollAPI = (PollAPI)ClientStore.getAPI("PollAPI");
		pData.getAgent();
             pData.getName();
             pData.getIsMultiplePolledData();
        
        return  pollAPI.getCollectedValues(pData.getKey(), startDateInMillis, endDateInMillis);
	}
	
	/**
	 * Draws an XY line chart with a legend but no tooltips or URLs. A DateAxis replaces the
	 * default axis so the x values, which are epoch milliseconds, read as dates. The chart is
	 * written as a 600 by 250 PNG to imagePath; a write failure propagates, and otherwise the
	 * method returns true.
	 */
	public boolean renderGraph(String imagePath, String title, XYSeriesCollection xyColl, String xAxisLabel, String yAxisLabel) throws Exception {
		// create the chart...
		JFreeChart chart = ChartFactory.createXYLineChart(
			title,      							// chart title
			xAxisLabel,               				// x axis label
			yAxisLabel,                  					// y axis label
			xyColl,                  // data
			PlotOrientation.VERTICAL,
			true,                     				// include legend
			false,                     				// tooltips
			false                     				// urls
		);
		Font titleFont = new Font("Dialog", Font.BOLD, 13);
		TextTitle ttitle = chart.getTitle();
		ttitle.setFont(titleFont);
		chart.setTitle(ttitle);
		XYPlot xyPlot = chart.getXYPlot();
		DateAxis dAxis = new DateAxis(xAxisLabel);
		/* message shown when there is no data */
        xyPlot.setNoDataMessage("No Data Available");
        xyPlot.setNoDataMessageFont(new Font("Arial", Font.BOLD, 14));
        xyPlot.setNoDataMessagePaint(Color.red);
        xyPlot.setDomainAxis(dAxis);
        ChartUtilities.saveChartAsPNG(new File(imagePath), chart, 600, 250);
		return true;
	}
	
	/**
	 * Only type 1 is handled, where times and values are parallel Long arrays; each pair becomes a
	 * double point with time as x. A null cData or any other type yields null, which leaves the
	 * plot with no series.
	 */
	public XYSeriesCollection convertCollectedDataToXYSeriesCollection(String name, CollectedData cData) {
		if (cData == null) {
			return null;
		}
		if (cData.getType() == 1) {
			Long[] times = (Long[])cData.getTimes();
			Long[] values = (Long[])cData.getValues();
                        // The series is named after the poll, which makes the name its legend
                        // entry.
                        XYSeries xySeries= new XYSeries(name);
			int length = times.length;
                        for(int i=0;i<length;i++){
                            double dbl=values[i].doubleValue();
                            // -1 marks a missing sample
                            if(dbl!=-1){
                                xySeries.add(times[i].doubleValue(), values[i].doubleValue());
                            }
                        }
                    XYSeriesCollection collection = new XYSeriesCollection();
                    collection.addSeries(xySeries);
                     out.finest(""+collection);
                   return collection;
		}
            return null;
	}
	
	/**
	 * Resolves each poll key of the agent to its PolledData and keeps only the name. Any exception
	 * is logged at the throwing level and an empty Vector is returned, so the page still renders
	 * without a poll list.
	 */
	private Vector getPollsForAgent(String agentName)
	{
		try
		{
			PollAPI pollAPI = (PollAPI)ClientStore.getAPI("PollAPI");
			Vector vecPollKeys = pollAPI.getPollsForAgent(agentName);
                        out.finest("Poll KEYS for :"+agentName+" are :"+vecPollKeys);
			Vector vecPollProps = new Vector();
			Enumeration e = vecPollKeys.elements();
			while(e.hasMoreElements())
			{
				String key = (String)e.nextElement();
				PolledData pd = pollAPI.getPolledData(key);
				String name = pd.getName();
				vecPollProps.addElement(name);
			}
			return vecPollProps;
		}
		catch(Exception e)
		{
			out.throwing("PerformanceReportAction","getPollsForAgent",e);
		}
		return new Vector();
	}

	/**
	 * The two lists are parallel, so label i pairs with link i; the Reports label gets an empty
	 * link and therefore no target.
	 */
	private void addNavigationLinks(HttpServletRequest request){
        List navigationList = new ArrayList();        
        List navigationLinkList = new ArrayList();
        
        navigationList.add("Home");
        navigationList.add("Reports");
        
        navigationLinkList.add("home.do");
        navigationLinkList.add("");
        
        request.setAttribute("navigationList", navigationList);
        request.setAttribute("navigationLinkList",navigationLinkList);
    }
}
