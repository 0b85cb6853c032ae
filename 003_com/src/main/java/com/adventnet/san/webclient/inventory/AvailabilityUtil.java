/*
 * Turns a monitored object's availability over a chosen period into a pie-chart image for the web
 * client. getAvailabilityObject converts the period selection into a time range and fetches the
 * AvailabilityObject for that range. getAvailabilityImage then reads the object's percentage, up
 * and down times and error code, and asks SanChartUtil to render the chart, so callers normally
 * use the two methods in that order.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.awt.Color;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AvailabilityUtil {

	/**
	 * Shared logger named "com.adventnet.san", used to record chart failures.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	public static final String LAST = "Last";
	public static final String SEVENDAYS = "7";
	public static final String THIRTYDAYS = "30";
	
	public static final String TODAY = "Today";
	public static final String YESTERDAY = "Yesterday";
	public static final String LASTWEEK = "Lastweek";
	public static final String THISWEEK = "Thisweek";
	public static final String LASTMONTH =  "LastMonth";
	public static final String THISMONTH = "Thismonth";	
	
	public static AvailabilityObject getAvailabilityObject(String parsePeriod, String fromTimeValue, String toTimeValue, String moName) {
		
		// parsePeriod turns the period choice and the from/to values into a long array, and its
		// first two elements are passed on as the range for moName.
		long[] stime = ReportsUtil.parsePeriod(parsePeriod, fromTimeValue, toTimeValue);
		
		AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(moName, stime[0], stime[1]);
		
		return avObj;
		
	}
	
	public static String getAvailabilityImage(AvailabilityObject avObj, HttpServletRequest request, HttpServletResponse response) {
		
		double percent = avObj.getAvailabilityPercentage();
		
		Double upTimeInPercent = new Double(percent);
		
		// The down slice is the complement of the up slice, so the two always add up to 100: for
		// example, 97.5 gives slices of 97.5 and 2.5.
		Double downTimeInPercent = new Double(100-percent);
		
		List pieValues = new ArrayList();
		
		// Appending an empty string turns the numeric error code into text, so it can be compared
		// with the string literals below.
		String errorCode = avObj.getErrorCode()+"";	
		
		pieValues.add(upTimeInPercent);
		pieValues.add(downTimeInPercent);
		
		long totalDownTime = avObj.getTotalDownTime();	
		long upTime = avObj.getTotalUpTime();              
		

		List pieTypes = new ArrayList();
		
		// Each label pairs a slice with its duration as formatted by ClientStore, in the same
		// order as pieValues.
		pieTypes.add("Up - "+ClientStore.getTimeRepresentation(upTime));
		pieTypes.add("Down - "+ClientStore.getTimeRepresentation(totalDownTime));
		
		String availabilityImage ="";
		try
		{
			
			// Only error codes -1 and 0 get the standard up/down colours.
			if((errorCode.equals("-1")) || (errorCode.equals("0"))){
				availabilityImage = SanChartUtil.getPieChartImage( pieValues, pieTypes,SanChartUtil.PIE_CHART_UP_DOWN_COLORS, request, response, null, 225, 160,SanChartUtil.PIE_CHART_FONT,true,true);
			}
			else{   // any other error code: draw the chart in neutral grey
				availabilityImage = SanChartUtil.getPieChartImage( pieValues, pieTypes, new Paint[]{Color.decode("#C7D0D9"),Color.decode("#C7D0D9")}, request, response, null, 225, 160,SanChartUtil.PIE_CHART_FONT,true,true);    
			}

		}
		catch(Exception e)
		{
			// Rendering failures are logged at FINER through Logger.throwing and are not rethrown,
			// so the caller receives the initial empty string.
			out.throwing("AvailabilityUtil", "getAvailabilityImage", e);
		}
		
		return availabilityImage;
		
	}
}
