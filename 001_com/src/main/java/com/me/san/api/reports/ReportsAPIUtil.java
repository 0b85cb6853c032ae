package com.me.san.api.reports;

import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.UnionQuery;
import com.adventnet.ds.query.UnionQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.perf.dataarchiver.DataMgmtHandler;
import com.adventnet.san.utils.SANUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportsAPIUtil {

    public static Logger out = Logger.getLogger("com.me.san.api.reports.ReportsAPIUtil");
    
    public static Properties                raidCapacityUtilizationProps          = null;
    public static Properties                raidConfiguredCapacityProps           = null;
    public static Properties                raidUsedCapacityProps                 = null;
    public static Properties                raidIOPSProps                         = null;
    public static Properties                raidReadsProps                        = null;
    public static Properties                raidWritesProps                       = null;
    public static Properties                raidLatencyProps                      = null;
    public static Properties                raidControllerIOPSProps               = null;
    public static Properties                raidControllerReadsProps              = null;
    public static Properties                raidControllerWritesProps             = null;
    public static Properties                diskReadsProps                        = null;
    public static Properties                diskWritesProps                       = null;
    public static Properties                diskIOPSProps                         = null;
    public static Properties                capacityGrowthTrendProps              = null;
    public static Properties                portTotalThroughPut                   = null;
    
    
    static {
	//Loading all the properties files
	try {
	    // Each file loads on its own. A failure leaves only that Properties field null and does
	    // not stop the others from loading.
	    raidCapacityUtilizationProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_CAPACITY_UTILIZATION_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_CAPACITY_UTILIZATION_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidConfiguredCapacityProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_CONFIGURED_CAPACITY_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_CONFIGURED_CAPACITY_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidUsedCapacityProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_USED_CAPACITY_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_USED_CAPACITY_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidIOPSProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_IOPS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_IOPS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidReadsProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_READS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_READS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidWritesProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_WRITES_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_WRITES_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidLatencyProps =  SANUtil.loadProperties(TopNReportsConstants.RAID_LATENCY_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAID_LATENCY_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidControllerIOPSProps =  SANUtil.loadProperties(TopNReportsConstants.RAIDCONTROLLER_IOPS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAIDCONTROLLER_IOPS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidControllerReadsProps =  SANUtil.loadProperties(TopNReportsConstants.RAIDCONTROLLER_READS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAIDCONTROLLER_READS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    raidControllerWritesProps =  SANUtil.loadProperties(TopNReportsConstants.RAIDCONTROLLER_WRITES_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.RAIDCONTROLLER_WRITES_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    diskReadsProps =  SANUtil.loadProperties(TopNReportsConstants.DISK_READS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.DISK_READS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    diskWritesProps =  SANUtil.loadProperties(TopNReportsConstants.DISK_WRITES_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.DISK_WRITES_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    diskIOPSProps =  SANUtil.loadProperties(TopNReportsConstants.DISK_IOPS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.DISK_IOPS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    capacityGrowthTrendProps =  SANUtil.loadProperties(TrendReportsConstants.CAPACITY_GROWTH_TREND_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TrendReportsConstants.CAPACITY_GROWTH_TREND_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	
	try {
	    portTotalThroughPut =  SANUtil.loadProperties(TopNReportsConstants.PORT_TOTAL_THROUGHPUTS_FILE);
	}
	catch(Exception e) {
	    out.warning("[ ReportsAPIUtil ] Exception while loading file = " + TopNReportsConstants.PORT_TOTAL_THROUGHPUTS_FILE + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
    }
    
    
    /**
     * Finds the number of days in the given time period 
     * @param fromTime Start time in milliseconds
     * @param toTime End time in milliseconds
     * @return Number of days in Time Period
     * @throws Exception
     */
    public static int findTrendDaysCount(long fromTime,long toTime) throws Exception{
	out.info("[ ReportsAPIUtil - findTrendDaysCount ] From Time = " + fromTime + ". To Time = " + toTime);
	int trendDays=0;
	try{
	    // toDays truncates toward zero, so a 36-hour span counts as 1 day and a reversed span
	    // gives a negative count.
	    trendDays=(int)TimeUnit.MILLISECONDS.toDays(toTime-fromTime);
	}catch(Exception e){
	    out.warning("[ ReportsAPIUtil - findTrendDaysCount ] Exception while finding the number of days in trend period. From Time = " + fromTime + ". To Time = " + toTime + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	return trendDays;
    }
    
    
    /**
     * Add specified number of days to the given Date and the get the corresponding milliseconds
     * @param millis Milliseconds representing the Date
     * @param noOfDaysToAdd Number of days to add
     * @return Milliseconds representing the new date
     * @throws Exception
     */
    public static long addDaysToMillis(long millis, int noOfDaysToAdd) throws Exception{
	out.info("[ ReportsAPIUtil - addDaysToMillis ] Millis = " + millis + ". Number of Days to add = " + noOfDaysToAdd);
	long endDateMillis = millis;
	// Calendar.add works in the default time zone and keeps the wall-clock time. Across a
	// daylight-saving change the result can differ by an hour from millis + n * 86400000.
	Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.add(Calendar.DAY_OF_MONTH, noOfDaysToAdd);
        endDateMillis = day.getTimeInMillis();
	return endDateMillis;
    }
    
    
    /**
     * Finds the Growth Rate per day. It uses the formula : ((c/p)^(1/T) - 1 ) * 100
     * where c = Present Capacity Utilization.
     * 	     p = Past Capacity Utilization
     * 	     T = Number of Days
     * @param present Present Value
     * @param past Past Value
     * @param trendDays Number of days
     * @return Growth Rate of the Present Value as compared to Past Value
     * @throws Exception
     */
    public static double findGrowthRatePerDay(double present, double past, int trendDays) throws Exception{
	out.info("[ ReportsAPIUtil - findGrowthRatePerDay ] Present = " + present + ". Past = " + past + ". Number of Trend Days = " + trendDays);
	double  growthRatePerDay = 0;
	try{
	    // A past of zero or zero trend days has no growth per day, so the rate stays 0. For
	    // example, present 121, past 100 and 2 days give (1.1 - 1) * 100 = 10.0.
	    if(past != 0 && trendDays != 0) {
		growthRatePerDay = (Math.pow(present/past, 1.0/trendDays) - 1.0) * 100.0;
	    }
	}catch(Exception e){
	    out.warning("[ ReportsAPIUtil - findGrowthRatePerDay ] Exception while calculating the Growth Rate Per Day for present = " + present + ". past = " + past + ". trend days = " + trendDays + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	out.info("[ ReportsAPIUtil - findGrowthRatePerDay ] Growth Rate Per Day = " + growthRatePerDay);
	return growthRatePerDay;
    }


    /**
     * Finds the Growth Rate Percent of the Present Capacity Utilization as compared to the Past Capacity Utilization. 
     * It uses the following formula. ((PresentValue - PastValue)/PastValue) * 100
     * @param present Present Value
     * @param past Past Value
     * @return Grows Rate Percent of the Present Value as compared to Past Value
     * @throws Exception
     */
    public static float findPercentGrowthRate(BigInteger present, BigInteger past) throws Exception{
	out.info("[ ReportsAPIUtil - findPercentGrowthRate ] Present = " + present + ". Past = " + past);
	float  percentGrowthRate = 0;
	try{
	    // A past of zero has no percent growth, so the rate stays 0. For example, present 150 and
	    // past 100 give 50.0.
	    if(past.signum() != 0) {
		percentGrowthRate = (((float) (present.longValue() - past.longValue()) / (past.longValue())) * 100);
	    }
	}catch(Exception e){
	    out.warning("[ ReportsAPIUtil - findPercentGrowthRate] Exception while calculating Growth Rate Percent for the Present Utilization = "
		+ present + ". Past Utilization = " + past + ". Message = " + e.getMessage());
	    e.printStackTrace();
	}
	out.info("[ ReportsAPIUtil - findPercentGrowthRate ] Percent Growth Rate = " + percentGrowthRate);
	return percentGrowthRate;		
    }


    /**
     * Gives the start time milliseconds of the last 'n' day.
     * For example, calling this function with argument 1 gives the start time of today and with argument 2 the start time of yesterday
     * @param days Number of Days
     * @return Milliseconds representing the Date
     */
    public static long getLastNthDayMilliseconds(int days){
	Calendar cal = Calendar.getInstance();
	// An argument of 1 means today, so the offset is days - 1. For example, 7 goes back six days
	// to that day's midnight.
	cal.add(Calendar.DAY_OF_MONTH, -1 * (days - 1));
	// HOUR_OF_DAY 0 is also pinned to AM so the 12-hour fields agree with it.
	cal.set(Calendar.AM_PM, Calendar.AM);
	cal.set(Calendar.HOUR_OF_DAY, 0);
	cal.set(Calendar.MINUTE, 0);
	cal.set(Calendar.SECOND, 0);
	cal.set(Calendar.MILLISECOND, 0);

	return cal.getTimeInMillis();
    }
    
    
    /**
     * Finds the day start time (12-00-00 AM) and end time (11-59-59 PM) in milliseconds from the given time.
     * @param dayTimeInMillis Milliseconds representing time.
     * @return Start and End time of the day.
     * @throws Exception
     */
    public static long[] findDayStartAndEndTimeInMillis(long dayTimeInMillis) throws Exception{
	Calendar day = Calendar.getInstance();
	day.setTimeInMillis(dayTimeInMillis);
	
	//Setting the hour , minute , second fields to zero.
	day.set(Calendar.HOUR_OF_DAY, 0);
	day.set(Calendar.MINUTE, 0);
	day.set(Calendar.SECOND, 0);
	long dayStartTime = day.getTimeInMillis();
	out.info("[ ReportsAPIUtil - findDayStartAndEndTime ] Day Start Time = " + dayStartTime);
	
	//Setting the hour, minute, second fields to 23, 59, 59.
        day.setTimeInMillis(dayTimeInMillis);
	day.set(Calendar.HOUR_OF_DAY, 23);
	day.set(Calendar.MINUTE, 59);
	day.set(Calendar.SECOND, 59);
	long dayEndTime = day.getTimeInMillis();
	out.info("[ ReportsAPIUtil - findDayStartAndEndTime ] Day End Time = " + dayEndTime);
	return new long[]{dayStartTime, dayEndTime};
    }
    
    
    /**
     * Constructs a UnionQuery from the list of Select Queries.
     * @param queryList ArrayList containing pairs of Select Query. (The first two elements of the list represents one pair, next two represents another pair, etc.). The method expects the ArrayList to have atleast two elements
     * @return UnionQuery
     * @throws Exception
     */
    public static UnionQuery constructUnionQuery(ArrayList queryList) throws Exception{
	UnionQueryImpl impl = null;
	// Returns null when the list is null or has fewer than two elements.
	if(queryList != null){
	    int queryListSize = queryList.size();
	    if(queryListSize >= 2){
		// Elements are consumed two at a time and the first pair seeds the union. With an odd
		// count the last get(i+1) throws, query2 stays null and query1 is unioned alone. For
		// example, five queries give (q0 ∪ q1) ∪ (q2 ∪ q3) ∪ q4.
		for (int i = 0; i < queryList.size(); i+=2) {
		    SelectQuery query1 = null;
		    try{
			// A cast or index failure is logged and leaves this slot null instead of aborting the
			// whole union.
			query1 = (SelectQuery)queryList.get(i);
		    }catch(Exception inner){
			out.warning("[ ReportsAPIUtil - constructUnionQuery ] Exception while fetching the first Query for the loop index = " + i + ". Message = " + inner.getMessage());
			inner.printStackTrace();
		    }
		    
		    SelectQuery query2 = null;
		    try{
			query2 = (SelectQuery)queryList.get(i+1);
		    }catch(Exception inner){
			out.warning("[ ReportsAPIUtil - constructUnionQuery ] Exception while fetching the second Query for the loop index = " + (i+1) + ". Message = " + inner.getMessage());
			inner.printStackTrace();
		    }
		    
		    if(i==0){
			impl = new UnionQueryImpl(query1, query2, false);
		    }else{
			if(query1 != null && query2 != null){
			    impl.union(new UnionQueryImpl(query1, query2, false), false);
			}else if(query1 != null && query2 == null){
			    impl.union(query1, false);
			}else{
			    impl.union(query2, false);
			}
		    }
		}
	    }else{
		out.warning("[ ReportsAPIUtil - constructUnionQuery ] Query List size should be greater than or equal to 2");
	    }
	}else{
	    out.warning("[ ReportsAPIUtil - constructUnionQuery ] Query List is null");
	}
	return impl;
    }
    
    
    public static String constructStatsTableSuffix(Calendar cal) {
	// Construct the Stats Table Name Suffix with the Given Calendar Object
	StringBuffer suffixBuffer = new StringBuffer();
	// Calendar.MONTH is zero-based, hence the + 1. Fields are not zero-padded, so day 9 of month 3
	// gives "3_9_" followed by the four-digit year.
	suffixBuffer.append(cal.get(Calendar.MONTH) + 1);
	suffixBuffer.append("_");
	suffixBuffer.append(cal.get(Calendar.DAY_OF_MONTH));
	suffixBuffer.append("_");
	suffixBuffer.append(cal.get(Calendar.YEAR));
	return suffixBuffer.toString();
    }


    /**
     * Returns the condition operator based on the condition from the request parameter.
     * @param condition String representation of the Filter Query Condition
     * @return Condition in the Filter Query format
     */
    public static String getConditionFromParam(String condition) {
	// Any unrecognised value falls back to "between". The &gt; and &lt; forms arrive HTML-escaped,
	// and a null condition throws.
	String origCondition = "between";
	out.info("[ ReportsUtil - getConditionFromParam ] condition = " + condition);
	   if(condition.equals("&gt;")) {
	       origCondition = ">";
	   }
	   else if(condition.equals("&lt;")) {
	       origCondition = "<";
	   }
	   else if(condition.equals("=") || condition.equalsIgnoreCase("between")) {
	       // "=" and "between" are passed through as given, so "between" keeps the caller's letter
	       // case.
	       origCondition = condition;
	   }
	   else if(condition.equals("&gt;=")){
	       origCondition = ">=";
	   }
	   else if(condition.equals("&lt;=")){
	       origCondition = "<=";
	   }
	return origCondition;
    }
    
    
    /**
     * Retrieves the suffix of the statistics table based on the from time and to time milliseconds
     * @param fromTime Start time in milliseconds
     * @param toTime End time in milliseconds
     * @return Suffix of the Statistics Table(_HOURLY, _DAILY or _m_d_yyyy)
     */
    public static String getStatsTableNameSuffix(long fromTime, long toTime) {
	
	out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] From Time = " + fromTime + ". To Time = " + toTime);
	String suffix = "_HOURLY";
	
	// Time until which Hourly Statistics will be maintained. (In days)
	int hourlyStatisticsCleanupInterval = 30;
	// Time until which Daily Statistics will be maintained. (In days)
	int dailyStatisticsCleanupInterval = 365;
	
	// Fetching the Clean up time interval for Daily and Hourly Statistics from DataMgmtHandler
	DataMgmtHandler dataHandler = DataMgmtHandler.getInstance();
	// Each interval is read separately, so a missing or non-numeric property keeps only its own
	// default of 30 or 365 days.
	try {
	    hourlyStatisticsCleanupInterval = Integer.parseInt(dataHandler.getCleanupProperty("CLEANUP_HOURLY_DATA", "CLEANUP_DATA_OLDER_THAN"));
	} catch (Exception e) {
	    out.warning("[ ReportsAPIUtil - getStatsTableNameSuffix ] Exception while fetching Hourly Statistics Cleanup Interval. Message = " + e.getMessage());
	    e.printStackTrace();
	}
	try {
	    dailyStatisticsCleanupInterval = Integer.parseInt(dataHandler.getCleanupProperty("CLEANUP_DAILY_DATA", "CLEANUP_DATA_OLDER_THAN"));
	} catch (Exception e) {
	    out.warning("[ ReportsAPIUtil - getStatsTableNameSuffix ] Exception while fetching Daily Statistics Cleanup Interval. Message = " + e.getMessage());
	    e.printStackTrace();
	}

	out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Hourly Statistics Cleanup Interval = " + hourlyStatisticsCleanupInterval);
	out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Daily Statistics Cleanup Interval = " + dailyStatisticsCleanupInterval);
	
	out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] For Analysis :: \n" +
		"Last 7TH Day Millis = " + getLastNthDayMilliseconds(7) + "\n" +
		" Last 6th Day Millis = " + getLastNthDayMilliseconds(6) + "\n" +
		" Last 5th Day Millis = " + getLastNthDayMilliseconds(5) + "\n" +
		" Last 4th Day Millis = " + getLastNthDayMilliseconds(4) + "\n" +
		" Last 3rd Day Millis = " + getLastNthDayMilliseconds(3) + "\n" +
		" Last 2nd Day Millis = " + getLastNthDayMilliseconds(2) + ". " +
		"Last 1 Day Millis = " + getLastNthDayMilliseconds(1));

	// Requests starting within the last seven days read a per-day table, but only when both ends
	// fall inside one calendar day. For example, a fromTime after the start of six days ago and a
	// toTime at or before the start of five days ago selects the table of six days ago. If no day
	// branch matches, the suffix keeps its initial "_HOURLY" value.
	if(fromTime > getLastNthDayMilliseconds(7)) {
		    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] From Time is greater than Last 7th Day Millis");
		    if ((fromTime < getLastNthDayMilliseconds(6)) && toTime <= getLastNthDayMilliseconds(6)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 7 and 6\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -6);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    } else if (fromTime >= getLastNthDayMilliseconds(6) && fromTime < getLastNthDayMilliseconds(5) && toTime <= getLastNthDayMilliseconds(5)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 6 and 5\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -5);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    } else if (fromTime >= getLastNthDayMilliseconds(5) && fromTime < getLastNthDayMilliseconds(4) && toTime <= getLastNthDayMilliseconds(4)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 5 and 4\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -4);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    }else if (fromTime >= getLastNthDayMilliseconds(4) && fromTime < getLastNthDayMilliseconds(3) && toTime <= getLastNthDayMilliseconds(3)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 4 and 3\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -3);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    }else if (fromTime >= getLastNthDayMilliseconds(3) && fromTime < getLastNthDayMilliseconds(2) && toTime <= getLastNthDayMilliseconds(2)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 3 and 2\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -2);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    }else if (fromTime >= getLastNthDayMilliseconds(2) && fromTime < getLastNthDayMilliseconds(1) && toTime <= getLastNthDayMilliseconds(1)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Between 2 and 1\t");
			    Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.DAY_OF_MONTH, -1);
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    }else if (fromTime >= getLastNthDayMilliseconds(1)) {
			    out.info("[ ReportsAPIUtil - getStatsTableNameSuffix ] Case Todays Table");
			    Calendar cal = Calendar.getInstance();
			    // Setting the hour, minute and second fields to zero.
			    cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.AM_PM, Calendar.AM);
			    suffix = constructStatsTableSuffix(cal);
		    }
	}
	else if(fromTime > getLastNthDayMilliseconds(hourlyStatisticsCleanupInterval)){
	    suffix = "_HOURLY";
	}else if(fromTime > getLastNthDayMilliseconds(dailyStatisticsCleanupInterval)){
	    suffix = "_DAILY";
	}
	
	return suffix;
    }
    
    
    /**
     * Converts the Chart Data TreeMap (more suitable for representing timeline data) to a JSONArray 
     * @param treeMap Timestamp and Chart data (Metric Value) of a collection of days.
     * @return JSONArray representation of the TreeMap
     * @throws Exception
     */
    public static JSONArray convertTreeMapToJSONArray(TreeMap treeMap)throws Exception{
	JSONArray jsonArr = new JSONArray();
	if(treeMap != null){
	    // A TreeMap iterates in ascending key order, so the array comes out sorted by timestamp.
	    Iterator iterator = treeMap.entrySet().iterator();
	    while(iterator.hasNext()) {
		Map.Entry entry = (Map.Entry) iterator.next();
		// Keys must be BigInteger; this cast sits outside the try, so a wrong key type propagates
		// to the caller.
		BigInteger key = (BigInteger) entry.getKey();
		BigInteger value = null;
		try{
		    value = (BigInteger)entry.getValue();
		}catch(Exception e){
			out.warning("[ ReportsAPIUtil - convertTreeMapToJSONArray ] Exception while fetching the Value from Entry = " + entry + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("TIME", key);
                jsonObj.put("VALUE", value);
                jsonArr.put(jsonObj);
	    }
	}else{
	    out.warning("[ ReportsAPIUtil - convertTreeMapToJSONArray ] Provided TreeMap is null");
	}
	return jsonArr;
    }
    
    
    /**
    * Converts HashMap to JSONObject.
    * @param map HashMap to be converted
    * @return JSONObject representation of the HashMap
    * @throws Exception
    */
   public static JSONObject convertHashMapToJSONObject(HashMap map)throws Exception{
	out.warning("[ ReportsAPIUtil - convertHashMapToJSONObject ] HashMap = " + map);
	JSONObject jsonObj = new JSONObject();
	if(map != null){
	   Iterator iterator = map.entrySet().iterator();
	   while(iterator.hasNext()) {
	       Map.Entry entry = (Map.Entry) iterator.next();
	       // Keys must be Strings. A value that is not a String is logged and put as null.
	       String key = (String) entry.getKey();
	       String value = null;
	       try{
		   value = (String)entry.getValue();
	       }catch(Exception e){
		    out.warning("[ PredictAPIUtil - convertHashMapToJSONObject ] Exception while fetching the Value from Entry = " + entry + ". Message = " + e.getMessage());
		    e.printStackTrace();
	       }
               jsonObj.put(key, value);
	   }
	}else{
	       out.warning("[ PredictAPIUtil - convertHashMapToJSONObject ] Provided map is null");
	}
	out.warning("[ ReportsAPIUtil - convertHashMapToJSONObject ] JSONObject = " + jsonObj);
	return jsonObj;
    }

   
   /**
    * This function removes the default stats from JSONArray for devices whose modelId is 56, 46, 61 or 62.
    * @param jsonArr JSONArray which has to be sanitized(Redundant Stats Removed)
    * @return Sanitized JSONArray
    * @throws Exception
    */
   public static JSONArray removeRedundantStat(JSONArray jsonArr)throws Exception{
       
       out.info("[ ReportsAPIUtil - removeRedundantStat ] JSONArray = " + jsonArr);
       JSONArray sanitizedArray = new JSONArray();
       // Any exception, including a missing JSON key or a failed lookup, ends the loop, and only
       // the entries gathered so far are returned.
       try{
	   Properties props = new Properties();
	   TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
	   List defaultStatsList = Arrays.asList(ReportsConstants.DEFAULT_STATS);
	   for(int i = 0; i < jsonArr.length(); i++) {
               JSONObject jsonObj = jsonArr.getJSONObject(i);
               String moNameInJSON = (String) jsonObj.get("MO_NAME");
               String pollName = (String) jsonObj.get("POLL_NAME");
               // Rows whose poll is not a default stat are always kept; only default stats are
               // checked against the modelId.
               if(defaultStatsList.contains(pollName)){
		    ManagedObject devObject = null;
        		    String modelId = null;
        		    // props is a per-call cache from MO name to modelId, so repeated rows for the
        		    // same object skip the topology lookup. A value is cached only when a modelId
        		    // was actually found.
        		    modelId = props.getProperty(moNameInJSON);
        		    if(modelId==null){
        		        devObject = topoApi.getByName(moNameInJSON);
        		        modelId = devObject.getUserProperty("modelId");
        		        if(modelId==null){
        		                // With no modelId on the object itself, the parent object's
        		                // modelId is used instead.
        		                String parent=SANUtil.getParent(moNameInJSON);
        		                if(parent!=null){
        		                        devObject = topoApi.getByName(parent);
        		                        modelId = devObject.getUserProperty("modelId");
        		                        if(modelId!=null){
        		                                props.setProperty(moNameInJSON, modelId);
        		                        }
        		                }
        		        }else{
        		                props.setProperty(moNameInJSON, modelId);
        		        }
        		    }
        		    if((modelId != null) && (modelId.equals("56") || modelId.equals("46") ||modelId.equals("61") ||modelId.equals("62"))){
        			// Default stats are skipped for these modelIds
        			continue;
        		    }else{
        			sanitizedArray.put(jsonObj);
                    }
               }else{
        		    sanitizedArray.put(jsonObj);
               }
           }
       }catch(Exception e){
	       out.warning("[ ReportsAPIUtil - removeRedundantStat ] Exception while removing the default Stats List. Message = " + e.getMessage());
	       e.printStackTrace();
       }
       out.info("[ ReportsAPIUtil - removeRedundantStat ] sanitizedArray = " + sanitizedArray);
       return sanitizedArray;
   }
   
   
   /**
    * Returns the maximum of Metric Values from a list of BigInteger Values.
    * @param valList Value List
    * @return Maximum Value from the list
    * @throws Exception
    */
   public static BigInteger getMax(List valList) throws Exception{
       out.info("[ ReportsAPIUtil - getMax ] Value List = " + valList);
       BigInteger max = null;
       if (valList!=null && valList.size() >= 1) 
       {
	   // The running max starts at zero, so a list with only negative values returns 0. A null or
	   // empty list returns null.
	   max = BigInteger.ZERO;
           for(int i = 0 ; i < valList.size() ; i++)
           {
	       // The comparison is done in double, so values above 2^53 are compared approximately.
	       double currentValue = (((BigInteger)valList.get(i)).doubleValue());
	       out.info("[ ReportsAPIUtil - getMax ] Current Value = " + currentValue);
	       out.info("[ ReportsAPIUtil - getMax ] Maximum Value = " + max.doubleValue());
	       if(currentValue > max.doubleValue()){
		   max = new BigDecimal(currentValue).toBigInteger();
	       }
           }
       }
       out.info("[ ReportsAPIUtil - getMax ] Max = " + max);
       return max;
   }
   

   /**
    * Returns the mean of Metric Values from the list.
    * @param valList Value List
    * @return Mean Value of the given values
    * @throws Exception
    */
   public static BigInteger getMean(List valList) throws Exception{
       BigInteger mean = null;
       if (valList!=null && valList.size() >= 1) 
       {
	       mean = BigInteger.ZERO;
	for(int i=0;i<valList.size();i++){
		// The sum is carried through double on every step and truncated back to BigInteger.
		mean = new BigDecimal(mean.doubleValue() + ((BigInteger) valList.get(i)).doubleValue()).toBigInteger();
            }
	// A zero or negative total returns 0 rather than a negative mean.
	if(mean.doubleValue() > 0){
		// Multiplying both sides by 100 leaves sum / n, rounded half up by Math.round. For
		// example, 10 and 11 give 21 / 2 = 10.5, which becomes 11.
		mean = BigInteger.valueOf(Math.round((mean.doubleValue() * 100) / (valList.size() * 100.0)));
    	} else {
	        mean = BigInteger.ZERO;
	}
	out.info("[ ReportsAPIUtil - getMean ] Mean = " + mean);
       }
       return mean;
   }
   
   
   /**
    * Rounds Time to the nearest Hour in the following way :
    * 	E.g : 9:10 -> 9:00
    * 	      10:50 -> 11:00
    * @param cal <code>Calendar</code> object to be rounded.
    * @return Rounded Time
    * @throws Exception
    */
   public static long getRoundedHour(Calendar cal) throws Exception {
       int min = cal.get(Calendar.MINUTE);
       // At minute 0 nothing is changed, so any seconds are kept.
       if (min != 0) {
           // Exactly 30 minutes rounds down. For example, 9:30 becomes 9:00 and 9:31 becomes
           // 10:00. The passed Calendar is changed in place.
           if (min > 30) {
	       // At 23:31 or later the hour becomes 24, which a lenient Calendar rolls over to
	       // midnight of the next day.
	       cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1);
	       cal.set(Calendar.MINUTE, 0);
	       cal.set(Calendar.SECOND, 0);
           } else {
               cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
	       cal.set(Calendar.MINUTE, 0);
	       cal.set(Calendar.SECOND, 0);
           }
       }
       return (cal.getTimeInMillis());
   }
}
