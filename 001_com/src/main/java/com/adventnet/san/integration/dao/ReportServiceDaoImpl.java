/*
 * Reads polled performance statistics and device availability records and turns them into maps for
 * reports. The two performance methods build SQL over a caller-named statistics table joined to
 * PolledData. They bind poll name, agent and instance values as parameters and turn each row into
 * an x/y point; sortDirection and parseInList supply the ORDER BY direction and the instance
 * values. getStatsDataTableName looks up the statistics table name stored for an agent and poll
 * name. The availability report sorts per-device availability with ComparatorImpl, then filters
 * and trims it with checkCriteria and formats each row with getListObject. Except for the
 * availability report, which rethrows, the public methods log database errors and return whatever
 * they had collected.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.integration.common.SanTimeRepresentation;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class ReportServiceDaoImpl implements ReportServiceDao 
{
	/**
	 * Shared by all instances. Progress goes to info and per-row values go to fine, so row-level
	 * output appears only when the log level is lowered.
	 */
	private static Logger out =Logger.getLogger(ReportServiceDaoImpl.class.getName());
	/**
	 * Returns one point per stored sample of the named poll on the given agent, as a map whose key
	 * x holds ttime and y holds val, ordered by ttime. The time window applies only when both
	 * bounds are non-zero; with either at 0, every sample is returned. Instance matching ignores
	 * case because both the column and the bound value are lower-cased.
	 */
	@Override
	public List<Map<String,Long>> getPerformanceData(String agentName,
			String instanceName, String statsName, String statsTableName,
			long fromTime, long toTime,String sortOrder) 
	{
		out.info("ReportServiceDaoImpl.getStatsDataByPollName] agentName::"+agentName+" || Instance Name :"+instanceName+" || Stats name ::"+statsName+":: Stats Table Name :"+statsTableName+"Start time :"+fromTime+" || End Time :"+toTime);
		List<Map<String,Long>> pollDataMapList = new ArrayList<Map<String,Long>>();
		Connection conn=null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// sortDirection reduces any input to ASC or DESC, so the ORDER BY direction can only be
		// one of those two words.
		String sort = sortDirection(sortOrder);
		String timeQuery = null;
		// Example: fromTime 1000 and toTime 2000 add "AND s.ttime >= '1000' AND s.ttime <='2000'",
		// while fromTime 1000 with toTime 0 drops the window entirely.
		if(fromTime !=0 && toTime !=0 ){
			timeQuery = " AND s.ttime >= '"+fromTime+"' AND s.ttime <='"+toTime+"' ORDER BY s.ttime "+sort;
		}else{
			timeQuery = " ORDER BY s.ttime "+sort; 
		}
		String instanceQuery ="";
		// hasInstance records whether a third placeholder exists, so the bind step sets parameter
		// 3 only when the SQL actually contains it.
		boolean hasInstance = false;
		if(instanceName !=null && instanceName.trim().length() >0){
			instanceQuery =" AND lower(s.instance) =? ";
			hasInstance = true;
		}
		
		// Placeholders 1 and 2 are poll name and agent, in that order. The instance clause must
		// come before timeQuery because timeQuery ends with ORDER BY.
		String sqlQuery = "SELECT s.ttime,s.val FROM "+statsTableName+"  s , PolledData p "
									+"WHERE p.id = s.pollid "
									+"AND p.name =? "
									+"AND p.agent =? "
									+instanceQuery
									+timeQuery;
		out.info("ReportServiceDaoImpl.getPerformanceData] SQL QUERY :"+sqlQuery);
		try 
		{
			conn = RelationalAPI.getInstance().getConnection();
			stmt = conn.prepareStatement(sqlQuery);
			stmt.setString(1, statsName);
			stmt.setString(2, agentName);
			if(hasInstance)
			{
				stmt.setString(3, instanceName.toLowerCase());
			}
			rs = stmt.executeQuery();
			while(rs.next())
			{
				// LinkedHashMap keeps x before y whenever the point is iterated or serialised.
				Map<String,Long> pollDataMap = new LinkedHashMap<String, Long>();
				long ttime = rs.getLong(1);
				long val = rs.getLong(2);	
				pollDataMap.put("x",ttime);
				pollDataMap.put("y",val);
				pollDataMapList.add(pollDataMap);
				out.fine("ReportServiceDaoImpl.getStatsDataByPollName] TTime ::"+ttime+" :: Value :"+val);
			}
		}
		catch (SQLException sql) 
		{
			// On failure the points read before the error are still returned, so a caller sees the
			// same shape as a short result.
			out.warning("ReportServiceDaoImpl.getPerformanceData] Sql Exception while retreving the statistis Record :"+sql);
			sql.printStackTrace();	
		}
		
		finally
		{
			// Resources are closed in reverse order of opening, each in its own try, so one failed
			// close does not stop the next.
			try 
			{
				if(rs != null)
				{
					rs.close();
				}
			}
			catch (SQLException rsEx) 
			{
				rsEx.printStackTrace();
			}
			if(stmt != null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException stmtEx) 
				{
					stmtEx.printStackTrace();
				}
			}
			if(conn != null)
			{
				try 
				{
					conn.close();
				} 
				catch (SQLException connEx) 
				{
					connEx.printStackTrace();
				}
			}
		}
		return pollDataMapList;
	}

	/**
	 * Runs the same query as getPerformanceData but also selects the instance column and groups
	 * points by lower-cased instance name. Each list keeps ttime order, but the HashMap gives no
	 * order among instances. With no instance filter, every instance of the poll appears as its
	 * own key.
	 */
	@Override
	public Map<String, List<Map<String, Long>>> getPerformanceDataForMultipleInstances(
			String agentName, String instanceName, String statsName,
			String statsTableName, long fromTime, long toTime,
			String sortOrder) 
	{
			out.info("ReportServiceDaoImpl.getPerformanceDataForMultipleInstances] agentName::"+agentName+" || Instance Name :"+instanceName+" || Stats name ::"+statsName+":: Stats Table Name :"+statsTableName+"Start time :"+fromTime+" || End Time :"+toTime);
			Map<String, List<Map<String, Long>>> pollDataMap = new HashMap<String, List<Map<String, Long>>>();;
			Connection conn=null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			String sort = sortDirection(sortOrder);
			String timeQuery = null;
			if(fromTime !=0 && toTime !=0 ){
				timeQuery = " AND s.ttime >= '"+fromTime+"' AND s.ttime <='"+toTime+"' ORDER BY s.ttime "+sort;
			}else{
				timeQuery = " ORDER BY s.ttime "+sort; 
			}
			String instanceQuery ="";
			List<String> instanceValues = new ArrayList<String>();
			// instanceName is expected to be a ready-made list for the IN clause
			if(instanceName !=null && instanceName.trim().length() >0){
				// Exactly one ? is emitted per parsed value, so the placeholder count matches the
				// binding loop below.
				instanceValues = parseInList(instanceName);
				StringBuilder placeholders = new StringBuilder();
				for(int i = 0; i < instanceValues.size(); i++){
					if(i > 0){
						placeholders.append(",");
					}
					placeholders.append("?");
				}
				instanceQuery =" AND lower(s.instance) IN ("+ placeholders +")";
			}
			
			String sqlQuery = "SELECT s.instance , s.ttime,s.val FROM "+statsTableName+"  s , PolledData p "
										+"WHERE p.id = s.pollid "
										+"AND p.name =? "
										+"AND p.agent =? "
										+instanceQuery
										+timeQuery;
			out.info("ReportServiceDaoImpl.getPerformanceDataForMultipleInstances] SQL QUERY :"+sqlQuery);
			try 
			{
				conn = RelationalAPI.getInstance().getConnection();
				stmt = conn.prepareStatement(sqlQuery);
				stmt.setString(1, statsName);
				stmt.setString(2, agentName);
				// Instance values bind from position 3 onward, after poll name and agent. Each is
				// lower-cased to match lower(s.instance).
				for(int i = 0; i < instanceValues.size(); i++){
					stmt.setString(3 + i, instanceValues.get(i).toLowerCase());
				}
				rs = stmt.executeQuery();
				while(rs.next())
				{
					Map<String,Long> pollMap  = new LinkedHashMap<String, Long>();
					String instanceStored = rs.getString(1);
					long ttime = rs.getLong(2);
					long val = rs.getLong(3);	
					pollMap.put("x",ttime);
					pollMap.put("y",val);
					
					// The key is lower-cased, so rows stored as "Port1" and "port1" land in the
					// same list.
					if(pollDataMap.get(instanceStored.toLowerCase()) == null)
					{
						List<Map<String, Long>> pollMapList = new ArrayList<Map<String,Long>>();
						pollDataMap.put(instanceStored.toLowerCase(),pollMapList);
					}
					pollDataMap.get(instanceStored.toLowerCase()).add(pollMap);
					out.fine("ReportServiceDaoImpl.getPerformanceDataForMultipleInstances] TTime ::"+ttime+" :: Value :"+val);
				}
			}
			catch (SQLException sql) 
			{
				out.warning("ReportServiceDaoImpl.getPerformanceDataForMultipleInstances] Sql Exception while retreving the statistis Record :"+sql);
				sql.printStackTrace();	
			}
			
			finally
			{
				try 
				{
					if(rs != null)
					{
						rs.close();
					}
				}
				catch (SQLException rsEx) 
				{
					rsEx.printStackTrace();
				}
				if(stmt != null)
				{
					try 
					{
						stmt.close();
					} 
					catch (SQLException stmtEx) 
					{
						stmtEx.printStackTrace();
					}
				}
				if(conn != null)
				{
					try 
					{
						conn.close();
					} 
					catch (SQLException connEx) 
					{
						connEx.printStackTrace();
					}
				}
			}
			return pollDataMap;
	}

	/**
	 * Only a value that is DESC after trimming, in any case, gives DESC; null, blank or any other
	 * text gives ASC.
	 */
	private static String sortDirection(String sortOrder)
	{
		return sortOrder != null && "DESC".equalsIgnoreCase(sortOrder.trim()) ? "DESC" : "ASC";
	}

	/**
	 * Splits on commas and skips whitespace and empty items between them. A single-quoted item
	 * keeps its inner text untrimmed, with a doubled quote standing for one quote. An unquoted
	 * item runs to the next comma and is trimmed. Example: "'a''b', c ,'d'" gives a'b, c and d. An
	 * unclosed quote takes the rest of the text as its value.
	 */
	private static List<String> parseInList(String list)
	{
		List<String> values = new ArrayList<String>();
		int i = 0;
		int n = list.length();
		while(i < n){
			char c = list.charAt(i);
			if(c == ',' || Character.isWhitespace(c)){
				i++;
				continue;
			}
			StringBuilder sb = new StringBuilder();
			if(c == '\''){
				i++;
				while(i < n){
					char ch = list.charAt(i);
					if(ch == '\''){
						// Two quotes in a row inside a quoted item form an escaped quote, not the
						// end of the item.
						if(i + 1 < n && list.charAt(i + 1) == '\''){
							sb.append('\'');
							i += 2;
							continue;
						}
						// The closing quote ends the item at once, so text after it before a comma
						// starts a new item: "'a'b" gives a and b.
						i++;
						break;
					}
					sb.append(ch);
					i++;
				}
				values.add(sb.toString());
			}else{
				// An unquoted item ends only at a comma, so inner spaces such as in "my port" are
				// kept and only the ends are trimmed.
				while(i < n && list.charAt(i) != ','){
					sb.append(list.charAt(i));
					i++;
				}
				values.add(sb.toString().trim());
			}
		}
		return values;
	}
	
	/**
	 * Returns the STATSDATATABLENAME column of the PolledData row matching agent and poll name. If
	 * several rows match, the last one read wins. If none match or the query fails, the initial
	 * "STATSDATA%" is returned, and a matching row whose column is null gives null.
	 */
	@Override
	public String getStatsDataTableName(String agentName,String statsName) 
	{
		out.info("ReportServiceDaoImpl.getStatsDataTableName] agentName ::"+agentName+" :: stats Name :"+statsName);
		String statsDataTableName = "STATSDATA%";
		String tableName = "PolledData";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		Column col = new Column(tableName, "STATSDATATABLENAME");
		selectQuery.addSelectColumn(col);
		Criteria criteria = new Criteria(new Column(tableName,"AGENT"), agentName, 0);
		criteria = criteria.and(new Column(tableName, "NAME"), statsName, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
	
		try {
			RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();
		ds=	relApi.executeQuery(selectQuery, connPool.getConnection());
		while(ds.next()){
			statsDataTableName = ds.getValue("STATSDATATABLENAME") != null ? ds.getValue("STATSDATATABLENAME").toString() : null;
		}
		}catch(SQLException e){
			out.warning("ReportServiceDaoImpl.getStatsDataTableName] Excpetion while retrieving the Stats table name from the polled data table :: Message :"+e.getMessage());
			e.printStackTrace();
		}catch(QueryConstructionException e){
			out.warning("ReportServiceDaoImpl.getStatsDataTableName] QueryConstructionException Excpetion while retrieving the Stats table name from the polled data table :: Message :"+e.getMessage());
			e.printStackTrace();
		}finally{
			if(ds != null)
			{
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("StatisticsDaoUtil.getPreviousData] Exception while closing the data set..");
					e.printStackTrace();
				}
			}
		}
		return statsDataTableName;
	}

	/**
	 * Lists each device that has availability statistics, optionally of one type, and returns
	 * report rows built by getListObject. Entries are ordered and trimmed by reportType, limit and
	 * the percentage criterion. limit, fromTime, toTime, prctval1 and prctval2 are all parsed up
	 * front, so a missing or non-numeric entry throws before any query runs.
	 */
	@Override
	public List<Map<String,String>> getAllAvailabilityDetails(Map<String,String> criteriaMap) throws Exception
	{
		out.info("ReportServiceDaoImpl.getAllAvailabilityDetails] CriteriaMap :"+criteriaMap);
		String deviceType = criteriaMap.get("deviceType");
		int limit = Integer.valueOf(criteriaMap.get("limit"));
		long fromTime = Long.valueOf(criteriaMap.get("fromTime"));
		long toTime = Long.valueOf(criteriaMap.get("toTime"));
		String reportType = criteriaMap.get("reportType");
		String availtype = criteriaMap.get("availType");
		String criteriaVal = criteriaMap.get("criteriaVal");
		double prctval1 = Double.valueOf(criteriaMap.get("prctval1"));
		double prctval2 = Double.valueOf(criteriaMap.get("prctval2"));
		SelectQuery selectQuery = new SelectQueryImpl(new Table("AvailabilityStatistics"));
		Column column = new Column("AvailabilityStatistics", "NAME");
		selectQuery.addSelectColumn(column.distinct());
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		// The join on the NAME columns links each availability record to its managed object, which
		// supplies the device TYPE.
		Join join = new Join(new Table("AvailabilityStatistics"),new Table("ManagedObject"),new String[] {"NAME"},new String[] {"NAME"},2);
		selectQuery.addJoin(join);
		// A null device type, or "any" or "all" in any case, leaves the query without a type
		// condition.
		if(deviceType!=null && !(deviceType.equalsIgnoreCase("any")) && !(deviceType.equalsIgnoreCase("all"))){
			Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), deviceType,0);
			selectQuery.setCriteria(criteria);
		}
		// Device-group filtering is applied to the finished query, so it runs after the type
		// criterion has been set.
		selectQuery = DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices((SelectQueryImpl)selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();
		DataSet ds = null;
		List<Properties> list = new ArrayList<Properties>();
		try{
			ds=	relApi.executeQuery(selectQuery, connPool.getConnection());
			while(ds.next()){
				String name = (String) ds.getValue(1);
				String type = (String) ds.getValue(2);
				Properties props = new Properties();
				AvailabilityObject avObj =SANAvailabilityAPI.getInstance().getAvailabilityObject(name,fromTime,toTime);
				// Devices whose availability object reports an error code other than -1 or 0 are
				// left out of the report.
				if(avObj.getErrorCode() == -1 || avObj.getErrorCode() == 0){
					props.put("avObj", avObj);
				props.put("type", type);
					list.add(props);
				}
			}
		}catch (Exception e) {
		    throw e;
		}
		finally
	    {
	    	if(ds != null)
	    	{
	            ds.close();
	    	}
	    }
		Object[] propArray = list.toArray();
		// Sorting ascending puts the lowest availability first: Bottom reads from the start of the
		// array and Top from the end.
		Arrays.sort(propArray, new ComparatorImpl());
		List<Map<String,String>> aryList = new ArrayList<Map<String,String>>();
		int propArrayLength = propArray.length;
		int lcnt = 1;
		// limit counts only entries that pass checkCriteria, so rejected entries do not use up a
		// slot. Example: with availabilities 10, 40 and 90, limit 2 and greaterthan 20, Bottom
		// gives 40 then 90, and Top gives 90 then 40. A reportType other than Top or Bottom
		// returns an empty list.
		if(reportType.equalsIgnoreCase("Bottom")){
			for (int i = 1; i <= propArrayLength; i++) {
				if(lcnt <= limit ){
					Properties pr = (Properties) propArray[i-1];
					AvailabilityObject avObj = (AvailabilityObject) pr.get("avObj");
					double time=avObj.getAvailabilityPercentage();
					// For Downtime the criterion is tested against downtime, so 97.5 availability
					// becomes 2.5. Ordering stays by availability, so a Downtime Bottom report
					// starts with the highest downtime.
					if(availtype.equalsIgnoreCase("Downtime")){
						time=100-time;
					}
					if(checkCriteria(time,criteriaVal,prctval1,prctval2)){
						aryList.add(getListObject(pr,availtype));
						lcnt++;
					}
				}else{
					break;
				}
			}
		}else if(reportType.equalsIgnoreCase("Top")){
			for (int i = propArrayLength; i >= 1; i--) {
				if(lcnt <= limit ){
					Properties pr = (Properties) propArray[i-1];
					AvailabilityObject avObj = (AvailabilityObject) pr.get("avObj");
					double time=avObj.getAvailabilityPercentage();
					if(availtype.equalsIgnoreCase("Downtime")){
						time=100-time;
					}
					if(checkCriteria(time,criteriaVal,prctval1,prctval2)){
						aryList.add(getListObject(pr,availtype));
						lcnt++;
					}
				}else{
					break;
				}
			}
		}
		return aryList;
	}
	
	// Orders availability entries by ascending availability percentage
	class ComparatorImpl implements Comparator{
		/**
		 * Any pair involving NaN compares as 0 because all three comparisons are false. Arguments
		 * that are not Properties also compare as 0.
		 */
		public int compare(Object o1, Object o2) {
			int ret = 0;
			if(o1 instanceof Properties && o2 instanceof Properties){
				Properties props1 = (Properties) o1;
				Properties props2 = (Properties) o2;
				AvailabilityObject avObj1 = (AvailabilityObject) props1.get("avObj");
				AvailabilityObject avObj2 = (AvailabilityObject) props2.get("avObj");
				double d1 = avObj1.getAvailabilityPercentage();
				double d2 = avObj2.getAvailabilityPercentage();
				if(d1 < d2){
					ret=-1;
				}
				else if(d1 == d2){
					ret = 0;
				}
				else if(d1 > d2){
				ret = 1;
				}
			}
			return ret;
		}
		@Override
		public boolean equals(Object obj) {
			return false;
		}
	
	}
	/**
	 * "between" is inclusive at both ends, "greaterthan" is strictly above val1, and any other
	 * criterion is strictly below val1; only between uses val2. Example: time 50 passes between 50
	 * and 80 but fails greaterthan 50.
	 */
	private boolean checkCriteria(double time,String criteria,double val1, double val2){
		boolean check = false;
		if(criteria.equalsIgnoreCase("between")){
			if(time >= val1 && time <= val2){
				check = true;
			}
		}else if(criteria.equalsIgnoreCase("greaterthan")){
			if(time > val1){
				check = true;
			}
		}else{
			if(time < val1){
				check = true;
			}
		}
		return check;
	}
	/**
	 * Builds the string map for one report row from the stored availability object and device
	 * type.
	 */
	private Map<String,String> getListObject(Properties props,String availtype){
		Map<String,String> pr = new HashMap<String, String>();
		AvailabilityObject avObj = (AvailabilityObject) props.get("avObj");
		String type = (String) props.get("type");
		// If the display-name lookup fails, DISPLAY_NAME is simply absent and the rest of the row
		// is still filled.
		try 
		{
			String deviceName = avObj.getDeviceName();
			String disName = SANUtil.getDisplayName(deviceName);
			pr.put("DISPLAY_NAME", disName);
		}
		catch (Exception ex) {}
		pr.put("name",avObj.getDeviceName());
		pr.put("type",type);
		double upTime = avObj.getAvailabilityPercentage();
		// upTimePercent and upTime hold the same percentage text.
		pr.put("upTimePercent",upTime+"");
		long totalTime = avObj.getTimePeriod();
		
		pr.put("totalTime", totalTime+"");
		pr.put("upTime",upTime+"");
		// Casting to long drops any fraction of MTBF and MTTR before SanTimeRepresentation formats
		// them.
		long ln1 = (long) avObj.getMTBF();
		long ln2 = (long) avObj.getMTTR();
		pr.put("MTTR",new SanTimeRepresentation(ln2)+"");
		pr.put("MTBF",new SanTimeRepresentation(ln1)+"");
		long totalDownTime = avObj.getTotalDownTime();
		long totalUpTime = avObj.getTotalUpTime();
		// TOTAL_DOWN_TIME keeps the raw number, while totalDownTime holds the
		// SanTimeRepresentation text of the same value.
		pr.put("TOTAL_DOWN_TIME",totalDownTime+"");
		pr.put("totalDownTime",new SanTimeRepresentation(totalDownTime)+"");
		pr.put("totalUpTime",new SanTimeRepresentation(totalUpTime)+"");
		return pr;
	}
	
	/**
	 * Maps each requested poll name to the VALUE of its rows in statsTableName. Rows are sorted by
	 * TTIME and put overwrites earlier entries, so each name ends with the value of its last row
	 * in that order. A null list gives an empty map; on failure the error is logged and the names
	 * read so far are returned.
	 */
	@Override
	public Map<String, String> getConfigurationStatsByInstance( List<String> statsNameList, String instanceName,String agentName, String statsTableName) {
		out.info("ReportServiceDaoImpl.getConfigurationStatsByInstance] Agent Name :"+agentName+" || Instance Name :"+instanceName +" || statistics List :"+statsNameList);
		DataSet ds = null;
		Map<String,String> configStatsMap = new HashMap<String, String>();
		try{
			if(statsNameList!=null){
				out.info("[ClientDAOImpl.getConfigDataFromPolledTable ]Started Quirying the Stats Data ...");
				SelectQuery selectQuery = new SelectQueryImpl(new Table(statsTableName));
				selectQuery.addSelectColumn(new Column(statsTableName,"VALUE"));
				selectQuery.addSelectColumn(new Column(statsTableName,"INSTANCE"));
				selectQuery.addSelectColumn(new Column("PolledData","NAME"));


				Join join =new Join(new Table(statsTableName), new Table("PolledData"), new String[]{"pollid"}, new String[]{"id"}, 2);
				selectQuery.addJoin( join );

				String[] statsNameArr = new String[statsNameList.size()];
				statsNameArr = statsNameList.toArray(statsNameArr);
				Criteria criteria = new Criteria(new Column("PolledData","NAME"),statsNameArr ,8);

				// The instance condition is added only for a non-blank name. Otherwise rows from
				// every instance take part, and the last one per poll name wins.
				if(instanceName!=null && instanceName.trim().length() >0)
				{
					criteria = criteria.and(new Criteria(new Column(statsTableName,"INSTANCE"),(Object)instanceName, 0,true));
				}
				selectQuery.setCriteria(criteria);
				selectQuery.addSortColumn(new SortColumn (new Column(statsTableName,"TTIME"),true));
				new XMLDaoUtil().printSql(selectQuery);
				RelationalAPI relApi = RelationalAPI.getInstance();
				ConnectionPool connPool = ConnectionPool.getInstance();
				ds=	relApi.executeQuery(selectQuery, connPool.getConnection());
				while(ds.next()){
					String value=  (String) ds.getValue("VALUE");
					String name = (String) ds.getValue("NAME");
					configStatsMap.put(name, value);
				}
			}
			else {
				out.info("ReportServiceDaoImpl.getConfigurationStatsByInstance] Statistics name list is null");
			}	
				
		}catch (Exception e) {
			out.warning("ReportServiceDaoImpl.getConfigurationStatsByInstance] Exception while fetching the configuration statistics for :"+agentName+" || StatsList :"+statsNameList);
			e.printStackTrace();
		}
		finally
		{
    		// The dataset is closed even when the query or the reading fails, and a failed close
    		// is only logged.
    		if(ds != null)
    		{
    			try 
    			{
    				ds.close();
    			}catch (SQLException e) 
    			{								
    				out.warning("ReportServiceDaoImpl.getConfigurationStatsByInstance] Exception while closing the dataset");
    				e.printStackTrace();
    			}
    		}
		}
		out.info("ReportServiceDaoImpl.getConfigurationStatsByInstance] Configuration statistics map about to return :"+configStatsMap);
		return configStatsMap;
	}
}
