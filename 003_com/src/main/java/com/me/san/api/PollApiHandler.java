/*
 * Builds JSON for one device from two sources: the latest polled values in today's raw statistics
 * table, and availability figures for a chosen time period. getPerformanceMetrics joins PolledData
 * with the table that getTodayRawTableName names. getAvailabilityReports maps the request's period
 * choice to an option, and fetchAvailabilityObject turns that option into a millisecond range
 * through parsePeriod before asking SANAvailabilityAPI for an AvailabilityObject.
 * getReportProperties then flattens that object into JSON and formats MTTR and MTBF with
 * getCorrectFormat. Failures are printed or ignored, so callers can get back a partly filled
 * JSONObject.
 */
package com.me.san.api;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollApiHandler {

	/**
	 * Returns one PerformanceList entry per PolledData row of the given agent. If anything throws,
	 * the exception is printed and the object comes back without a PerformanceList key.
	 */
	public static JSONObject getPerformanceMetrics(String deviceName){

		// The table name is fixed once per call, so only today's statistics table is searched. A
		// poll whose last value lies in an earlier day's table looks the same as one with no
		// value.
		String statsTableName = getTodayRawTableName();
		JSONObject json 	= new JSONObject();
		JSONArray jsonArr 	= new JSONArray();
		Connection conn 	= null;
		PreparedStatement stmt	= null;
		ResultSet rs 		= null;
		try
		{
			conn = RelationalAPI.getInstance().getConnection();
			// The table name has to be concatenated because it cannot be a bind parameter; only
			// the agent is bound. The left join keeps every PolledData row of the agent, even one
			// with no statistics row at its LASTTIMEVALUE.
			stmt=conn.prepareStatement("select NAME,ID,AGENT,PERIOD,THRESHOLDLIST,stat.VAL,max(stat.TTIME) as time from PolledData pd left join "+statsTableName+" stat on stat.POLLID=pd.ID and stat.TTIME=pd.LASTTIMEVALUE where pd.AGENT=? group by stat.POLLID,stat.VAL,NAME,ID,AGENT,PERIOD,THRESHOLDLIST");
			stmt.setString(1, deviceName);

			rs = stmt.executeQuery();

			while(rs.next()){
				JSONObject innerJObj = new JSONObject();
				innerJObj.put("name", rs.getString(1));
				innerJObj.put("id", rs.getLong(2));
				innerJObj.put("agent",rs.getString(3));
				innerJObj.put("pollInterval", rs.getInt(4));
				innerJObj.put("thresholdRule", rs.getString(5));
				// JDBC getLong returns 0 for SQL NULL, so a missing statistics row (null TTIME
				// from the left join) shows "--" for both the value and the time.
				if(rs.getLong(7) == 0){
					innerJObj.put("lastCollectedValue", "--");
					innerJObj.put("lastCollectedTime", "--");
				} else {
					innerJObj.put("lastCollectedValue", rs.getLong(6));
					innerJObj.put("lastCollectedTime", SANUtil.formatTime(rs.getLong(7)));
				}	
				jsonArr.put(innerJObj);
			}
			json.put("PerformanceList", jsonArr);
		}catch (Exception excep) {
			excep.printStackTrace();
		}finally{
			// Each close has its own empty catch, so a failure in one still lets the later ones
			// run.
			if(stmt!=null){
				try{
					stmt.close();	
				}catch(Exception ee){}
			}
			if(conn!=null){
				try{
					conn.close();	
				}catch(Exception exp){}
			}
			if(rs!=null){
				try{
					rs.close();	
				}catch(Exception exp){}

			}

		}
		return json;
	}

	public static String getTodayRawTableName(){
		// name of today's raw stats table: statsdataM_d_yyyy
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH)+1;
		int day = now.get(Calendar.DAY_OF_MONTH);
		String statsTable = "statsdata"+month+"_"+day+"_"+year;
		return statsTable;

	}

	/**
	 * Reads periodOption and deviceName from the request. On a recognised option it adds a
	 * periodList built by getReportProperties and labelled with TYPE. An unrecognised option
	 * returns only the two echoed values. A missing periodOption throws inside the try; the
	 * exception is printed and whatever was already put is returned.
	 */
	public static JSONObject getAvailabilityReports(HttpServletRequest request) {

		String periodOption = request.getParameter("periodOption");
		String moName		= request.getParameter("deviceName");
		JSONObject json 	= new JSONObject();
		try{

			json.put("periodOption", periodOption);
			json.put("moName", moName);

			// The options are compared case-insensitively, and each maps to a parsePeriod option
			// string. For example, last30Days becomes ("Last", "30").
			if(periodOption.equalsIgnoreCase("last7Days")){

				AvailabilityObject sevenDaysAvObj = fetchAvailabilityObject("Last","7","",moName);
				JSONObject sevenDayList = getReportProperties(sevenDaysAvObj);
				sevenDayList.put("TYPE", "Last 7 days");
				json.put("periodList", sevenDayList);

			} else if(periodOption.equalsIgnoreCase("last30Days")){

				AvailabilityObject thirtyDaysAvObj = fetchAvailabilityObject("Last","30","",moName);
				JSONObject thirtyDayList = getReportProperties(thirtyDaysAvObj);
				thirtyDayList.put("TYPE", "Last 30 days");
				json.put("periodList", thirtyDayList);

			} else if(periodOption.equalsIgnoreCase("yesterday")){

				AvailabilityObject yesterdayAvObj = fetchAvailabilityObject("Yesterday","","",moName);
				JSONObject yesterdayList = getReportProperties(yesterdayAvObj);
				yesterdayList.put("TYPE", "Yesterday");
				json.put("periodList", yesterdayList);

			} else if(periodOption.equalsIgnoreCase("lastWeek")){

				AvailabilityObject lastWeekAvObj = fetchAvailabilityObject("Lastweek","","",moName);
				JSONObject lastWeekList = getReportProperties(lastWeekAvObj);
				lastWeekList.put("TYPE", "Last Week");
				json.put("periodList", lastWeekList);

			} else if(periodOption.equalsIgnoreCase("thisWeek")){

				AvailabilityObject thisWeekAvObj = fetchAvailabilityObject("Thisweek","","",moName);
				JSONObject thisWeekList = getReportProperties(thisWeekAvObj);
				thisWeekList.put("TYPE", "This Week");
				json.put("periodList", thisWeekList);

			} else if(periodOption.equalsIgnoreCase("thisMonth")){

				AvailabilityObject thisMonthAvObj = fetchAvailabilityObject("Thismonth","","",moName);
				JSONObject thisMonthList = getReportProperties(thisMonthAvObj);
				thisMonthList.put("TYPE", "This Month");
				json.put("periodList", thisMonthList);

			} else if(periodOption.equalsIgnoreCase("lastMonth")){

				AvailabilityObject lastMonthAvObj = fetchAvailabilityObject("LastMonth","","",moName);
				JSONObject lastMonthList = getReportProperties(lastMonthAvObj);
				lastMonthList.put("TYPE", "Last Month");
				json.put("periodList", lastMonthList);

			} else if(periodOption.equalsIgnoreCase("today")){

				AvailabilityObject todayAvObj = fetchAvailabilityObject("Today","","",moName);
				JSONObject todayList = getReportProperties(todayAvObj);
				todayList.put("TYPE", "Today");
				json.put("periodList", todayList);

			} else if(periodOption.equalsIgnoreCase("custom")){

				// parsePeriod reads each bound as space-separated date and time. The date splits
				// on "-" into year, month and day, and the time splits on ":" into hour and
				// minute.
				String fromTime = request.getParameter("fromTime");
				String toTime = request.getParameter("toTime");

				AvailabilityObject customAvObj = fetchAvailabilityObject("FromTo",fromTime,toTime,moName);
				JSONObject customList = getReportProperties(customAvObj);
				customList.put("TYPE", "Custom Period");
				json.put("periodList", customList);
			}

		}catch(Exception exp){
			exp.printStackTrace();

		}

		return json;
	}

	/**
	 * The range passed on is parsePeriod's result as-is, so its end is already one millisecond
	 * before the computed end time.
	 */
	public static AvailabilityObject fetchAvailabilityObject(String period,String fromTimeValue,String toTimeValue,String moName){

		long[] stime=parsePeriod(period,fromTimeValue,toTimeValue);
		AvailabilityObject avObj = null;

		System.currentTimeMillis();

		avObj =SANAvailabilityAPI.getInstance().getAvailabilityObject(moName,stime[0], stime[1]); 

		return avObj;
	}

	/**
	 * Returns {from, to - 1} in epoch milliseconds. An unknown option, or an empty value for Last
	 * or FromTo, leaves the defaults of 0 and now, giving {0, now - 1}. Midnight is reached by
	 * subtracting the current hour, minute, second and millisecond from a calendar.
	 */
	public static long[] parsePeriod(String option,String value1,String value2){
		long fromTime=0,toTime = System.currentTimeMillis();
		if (option.equalsIgnoreCase("Today"))
		{
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
		}
		else if (option.equalsIgnoreCase("Yesterday"))
		{
			Calendar calendar = Calendar.getInstance();
			// Steps back one day before truncating, so the start is yesterday's midnight. The end
			// is today's midnight, returned as 23:59:59.999 yesterday after the final minus one.
			calendar.add(Calendar.DAY_OF_MONTH,-1);
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
			calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			toTime = calendar.getTimeInMillis();
		}
		else if (option.equalsIgnoreCase("Last"))
		{
			String days = value1;
			// With value "7", the end is today's midnight and the start is seven days earlier, so
			// today itself is excluded. A non-numeric value is printed, and from equals to, so the
			// returned end is one millisecond before the start.
			if(days != null && !days.equals("")){
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
				calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
				calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
				calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
				toTime = calendar.getTimeInMillis();
				try{
					int daysVal = Integer.parseInt(days);
					calendar.add(Calendar.DAY_OF_MONTH,-1*daysVal);
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
				fromTime = calendar.getTimeInMillis();
			}
		}
		else if (option.equalsIgnoreCase("Lastweek"))
		{
			Calendar calendar = Calendar.getInstance();
			// With weeks starting on Monday, this selects the Sunday that ends the previous week. The
			// following adds move it to 23:59:59.999.
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY)+23);
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE)+59);
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND)+59);
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND)+999);
			toTime = calendar.getTimeInMillis();
			// 604,800,000 is seven 24-hour days in milliseconds. Subtracting it from Sunday
			// 23:59:59.999 and adding one gives the preceding Monday at 00:00:00.000.
			fromTime = toTime - 1000*60*60*24*7+1;
		}
		else if (option.equalsIgnoreCase("Thisweek"))
		{
			Calendar calendar = Calendar.getInstance();
			toTime = calendar.getTimeInMillis();
			// The range starts at Monday midnight of the current Monday-to-Sunday week, and
			// ends now.
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();										
		}
		else if (option.equalsIgnoreCase("Thismonth"))
		{

			Calendar calendar = Calendar.getInstance();
			toTime = calendar.getTimeInMillis();
			// Subtracting the day of the month less one lands on day 1; on day 17 this adds -16.
			calendar.add(Calendar.DAY_OF_MONTH,-1*calendar.get(Calendar.DAY_OF_MONTH)+1);
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();										
		}
		else if (option.equalsIgnoreCase("LastMonth"))
		{
			Calendar calendar = Calendar.getInstance();
			// Subtracting the whole day of the month steps to the last day of the previous month.
			// On day 17, adding -17 goes to day 0, which Calendar rolls back to that last day. The
			// following adds move it to 23:59:59.999.
			calendar.add(Calendar.DAY_OF_MONTH,-1*calendar.get(Calendar.DAY_OF_MONTH));
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY)+23);
			calendar.add(Calendar.MINUTE, -1*calendar.get(Calendar.MINUTE)+59);
			calendar.add(Calendar.SECOND, -1*calendar.get(Calendar.SECOND)+59);
			calendar.add(Calendar.MILLISECOND, -1*calendar.get(Calendar.MILLISECOND)+999);
			toTime = calendar.getTimeInMillis();
			// Repeats the step from that last day, for example subtracting 30 from day 30. This
			// reaches the final day of the month before. Adding one millisecond to its
			// 23:59:59.999 gives the first day of last month at 00:00:00.000.
			calendar.add(Calendar.DAY_OF_MONTH,-1*calendar.get(Calendar.DAY_OF_MONTH));
			fromTime = calendar.getTimeInMillis()+1;	
		}
		else if (option.equalsIgnoreCase("FromTo")){
			String from = value1;
			String to = value2;
			if(from != null && !from.equals("")){
				StringTokenizer stk = new StringTokenizer(from," ");
				String fromDate = null;
				String tempfromTime = null;
				// Tokens are read in pairs, so the last date-time pair in the string wins. A
				// string with an odd number of tokens throws NoSuchElementException from
				// nextToken.
				while(stk.hasMoreTokens()){
					fromDate = stk.nextToken();
					tempfromTime = stk.nextToken();
				}
				StringTokenizer fromDateToken = new StringTokenizer(fromDate,"-");
				int date = 0,month = 0,year = 0;
				while(fromDateToken.hasMoreTokens()){
					year = Integer.parseInt(fromDateToken.nextToken());
					// Calendar months are zero-based, so the parsed month is lowered by one.
					month = Integer.parseInt(fromDateToken.nextToken())-1;
					date = Integer.parseInt(fromDateToken.nextToken());
				}

				StringTokenizer fromTimeToken = new StringTokenizer(tempfromTime,":");
				int hour = 0, minute = 0, second = 0;
				// Only hour and minute are read, so second stays 0 for both bounds.
				while(fromTimeToken.hasMoreTokens()){
					hour = Integer.parseInt(fromTimeToken.nextToken());
					minute = Integer.parseInt(fromTimeToken.nextToken());

				}
				Calendar cal = Calendar.getInstance();
				// set() does not touch MILLISECOND, so it is cleared separately.
				cal.set(year,month,date,hour,minute,second);
				cal.set(Calendar.MILLISECOND, 0);
				fromTime = cal.getTimeInMillis();
			}
			if(to != null && !to.equals("")){
				StringTokenizer stk = new StringTokenizer(to," ");
				String toDate = null;
				String tempToTime = null;
				while(stk.hasMoreTokens()){
					toDate = stk.nextToken();
					tempToTime = stk.nextToken();
				}
				StringTokenizer toDateToken = new StringTokenizer(toDate,"-");
				int date=0, month =0,year =0;
				while(toDateToken.hasMoreTokens()){
					year = Integer.parseInt(toDateToken.nextToken());
					month = Integer.parseInt(toDateToken.nextToken())-1;
					date = Integer.parseInt(toDateToken.nextToken());
				}           

				StringTokenizer toTimeToken = new StringTokenizer(tempToTime,":");
				int hour = 0, minute = 0, second = 0;
				while(toTimeToken.hasMoreTokens()){
					hour = Integer.parseInt(toTimeToken.nextToken());
					minute = Integer.parseInt(toTimeToken.nextToken());
				}

				Calendar cal = Calendar.getInstance();
				cal.set(year,month,date,hour,minute,second);
				cal.set(Calendar.MILLISECOND, 0);
				toTime = cal.getTimeInMillis();
				long current = System.currentTimeMillis();
				// An end in the future is capped at the current time.
				if(toTime > current ) {
					toTime = current;
				}
			}
		}
		return new long[]{fromTime,toTime-1};

	}


	/**
	 * Down-time percent is 100 minus the availability percent, so 97.5 gives 2.5. Any exception,
	 * including a null avObj, is ignored, and the keys put before it remain.
	 */
	public static JSONObject getReportProperties(AvailabilityObject avObj){

		JSONObject json 	= new JSONObject();
		Double upTimeInPercent = null;
		Double downTimeInPercent = null;
		try{

			double percent = avObj.getAvailabilityPercentage();
			upTimeInPercent = new Double(percent);
			downTimeInPercent = new Double(100.0 - percent);

			json.put("totalTime", avObj.getTimePeriod());
			json.put("totalDownTime", avObj.getTotalDownTime());
			json.put("upTime", avObj.getTotalUpTime());
			// MTTR and MTBF are cut to whole milliseconds before getCorrectFormat turns them into
			// day, hour, minute and second text.
			json.put("mttr", getCorrectFormat((long)avObj.getMTTR()));
			json.put("mtbf", getCorrectFormat((long)avObj.getMTBF()));
			json.put("percent", percent);
			json.put("upTimeInPercent", upTimeInPercent);
			json.put("downTimeInPercent", downTimeInPercent);

		}catch(Exception e){
		}

		return json;
	}

	/**
	 * Turns milliseconds into non-zero components separated by single spaces. For example,
	 * 90,061,000 ms is 90,061 s, which gives "1 day(s) 1 hour(s) 1 min(s) 1 sec(s)". Exactly 0
	 * returns "0", but 1 to 999 ms rounds down to zero seconds and returns an empty string.
	 */
	public static String getCorrectFormat(long time){

		if(time == 0){
			return "0";
		}
		String format = "";
		time = time /1000;
		long totalMins = time/60;
		long avaSecs = time%60;
		long totalHours = totalMins/60;
		long avaMins = totalMins%60;
		long avaDays = totalHours/24;
		long avaHours = totalHours%24;
		String unit = "";

		if(avaDays != 0){
			format += avaDays +" day(s)";

		}
		if(avaHours != 0){
			if(avaDays != 0 ){
				format += " ";
			}
			format+= avaHours+" hour(s)";
		}
		if(avaMins != 0){
			if(avaDays != 0 || avaHours != 0){
				format += " ";
			}
			format += avaMins+" min(s)";
		}
		if(avaSecs != 0){
			if(avaDays != 0 || avaHours != 0 || avaMins != 0){
				format += " ";
			}
			format += avaSecs +" sec(s)";
		}

		return format;
	}


}
