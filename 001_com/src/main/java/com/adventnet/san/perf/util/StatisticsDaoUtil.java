/*
 * Reads and writes performance statistics rows through the persistence and relational query APIs.
 * Inserts build one Row from a column-to-value map. Each lookup builds a SelectQuery with equality
 * criteria, runs it on a pooled connection, and closes the DataSet and connection in finally
 * blocks. The single-value lookups keep the last row's VALUE, while getPolledData collects every
 * row. Dated tables are addressed by swapping the % placeholder for the collector's current date,
 * and cache lookups use the fixed STATSDATA_CACHE table; no instance state is kept.
 */
package com.adventnet.san.perf.util;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.poll.Collector;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.logging.Logger;

public class StatisticsDaoUtil {

	private static Logger out = Logger.getLogger(StatisticsDaoUtil.class.getName());

	/**
	 * Map keys must be column names of statsTableName, and each entry is set on a single new Row
	 * added in one DataAccess.add call. Any failure is logged and swallowed, so callers get no
	 * signal that the insert did not happen.
	 */
	public void insertStatisticsRecord(String statsTableName,Map<String, Object> valueMap) {

		out.info("[StatisticsDaoUtil - insertStatisticsRecord ] Persisting the information : Table Name :"+statsTableName);
		try {
			DataObject dataObject  = DataAccess.constructDataObject();

			Row polledDataRow = new Row(statsTableName);
			for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
				polledDataRow.set(entry.getKey(), entry.getValue());
			}
			dataObject.addRow(polledDataRow);
			DataAccess.add(dataObject);

		} catch (Exception e) {
			out.warning("[StatisticsDaoUtil.insertStatisticsRecord] Exception While inserting the record into the database "
							+ "Table name :"+statsTableName);
			e.printStackTrace();
		}
	}
	
	/**
	 * Resolves the dated table name, then returns VALUE for the row matching pollId and instance.
	 * With several matches the last row read wins, and with none the result is null. Errors while
	 * iterating return null, while query construction or execution errors propagate to the caller.
	 */
	public String getLastPolledStringValue(String statsDataTableName,long pollId,String instance) throws Exception,
			QueryConstructionException {
		out.info("[StatisticsDaoUtil -getLastPolledStringValue ]Going to query the Polled Data Table: PD Id :"
				+ pollId + "Instance Name:" + instance);
		String currentdate = "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(Collector.currentDate);
		// Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so month 3, day
		// 5 yields 3_5_ followed by the four-digit year. The date comes from
		// Collector.currentDate, not the clock.
		currentdate = (calendar.get(Calendar.MONTH)+1) + "_" + calendar.get(Calendar.DATE) + "_" + calendar.get(Calendar.YEAR);
		// The replace swaps every %, so STATSDATA% becomes STATSDATA3_5_ plus the year.
		statsDataTableName = statsDataTableName.replace("%",currentdate);
		out.info("[StatisticsDaoUtil - getLastPolledStringValue ] Going to query the Polled Data with table Name :"+statsDataTableName);

		SelectQuery selectQuery = new SelectQueryImpl(new Table(statsDataTableName));
		selectQuery.addSelectColumn(new Column(statsDataTableName, "VALUE"));//Value
		Criteria criteria = new Criteria(new Column(statsDataTableName, "POLLID"), pollId, QueryConstants.EQUAL);
		criteria = criteria.and(new Column(statsDataTableName, "INSTANCE"), instance, QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();

		ConnectionPool connPool = ConnectionPool.getInstance();
		java.sql.Connection conn = connPool.getConnection();
		DataSet ds = relApi.executeQuery(selectQuery, conn);
		String value = null;
		try {
			while(ds.next()) {
				try{
					// A failure reading one row is logged and the loop continues, leaving value as
					// the earlier row's result.
					value = ds.getValue("VALUE") != null ? ds.getValue("VALUE").toString() : null;
				}catch(Exception e){
					out.warning("[StatisticsDaoUtil -getLastPolledStringValue ]Exception while fetching from the index 0 ");
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(ds!=null){
				try {
					ds.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}			
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			return value;
	}

	/**
	 * Returns "name\tagent\toid" strings for the device's (agent's) rows with this policy whose NAME
	 * is any entry of tempList. An empty tempList throws IndexOutOfBoundsException at get(0).
	 */
	public ArrayList getPolledData(String policyName, String agent, ArrayList tempList) throws Exception {
		out.info("[StatisticsDaoUtil.getPolledData] policy name :"+policyName + " :: agent :"+agent + " :: tempList :"+tempList);
		ArrayList pdList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
        selectQuery.addSelectColumn(new Column("PolledData", "NAME"));//name of polled data
        selectQuery.addSelectColumn(new Column("PolledData", "AGENT"));//agent for polled data
        selectQuery.addSelectColumn(new Column("PolledData", "OID"));//oid for polled data
        Criteria criteria = new Criteria(new Column("PolledData", "POLICYNAME"), policyName, QueryConstants.EQUAL);
		criteria = criteria.and(new Column("PolledData", "AGENT"), agent, QueryConstants.EQUAL);
		Criteria criteria1 = new Criteria(new Column("PolledData","NAME"),(String)tempList.get(0),QueryConstants.EQUAL);
		// The OR group is built first and joined to the policy and agent tests with AND, so both
		// filters cover every name.
		for(int i=1;i< tempList.size();i++){
			criteria1 = criteria1.or(new Criteria(new Column("PolledData","NAME"),(String)tempList.get(i),QueryConstants.EQUAL));
		}
		selectQuery.setCriteria(criteria.and(criteria1));

		DataSet ds = null;
		RelationalAPI relApi = RelationalAPI.getInstance();

		ConnectionPool connPool = ConnectionPool.getInstance();
		printSql(selectQuery);
		java.sql.Connection conn = connPool.getConnection();
		try
		{
			ds = relApi.executeQuery(selectQuery, conn);

			while(ds.next()){

				// Indexes are 1-based and follow the select-column order NAME, AGENT, OID. Only
				// AGENT is trimmed, and a null in any column throws from toString.
				String pdName = ds.getValue(1).toString();
				String pdAgent = ds.getValue(2).toString().trim();
				String pdOID = ds.getValue(3).toString();
				pdList.add(pdName + "\t" + pdAgent + "\t" + pdOID);

			}
		}catch(Exception e){
			out.warning("[ StatisticsDaoUtil.getPolledData ] Exception while trying to retrieve the polled data for the given criteria");
			// The exception is rethrown after logging, unlike the other lookups here, and the
			// finally block still closes the resources.
			throw e;
		}finally{
			try {
				if(ds!=null){
					ds.close();
				}
			} catch (Exception e) {
				out.warning("[ StatisticsDaoUtil.getPolledData ] Exception while trying to close the dataset");
				e.printStackTrace();
			}			
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return pdList;
	}
	
	/**
	 * Generates ANSI-92 SQL text from the query only to log it and executes nothing. Generation
	 * errors propagate, which stops getPolledData before it takes a connection.
	 */
	public void printSql(SelectQuery selectQuery) throws Exception
    	{
        	 Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        	 String sql = gen.getSQLForSelect(selectQuery);
        	 out.info("["+"StatisticsDaoUtil.getPolledDataQuery ]"+"String in client side :"+sql);
    	}

	/**
	 * Looks up the cached VALUE for one statistic, instance and device in STATSDATA_CACHE. It
	 * returns the last matching row's value, or null when nothing matches or any step fails, since
	 * exceptions are logged rather than thrown.
	 */
	public String getPreviousData(String statsName,String instanceName,long deviceId){
		try{
			out.info("[StatisticsDaoUtil -getPreviousData ]Querying STATSDATA_CACHE With Paramaters: Stats Name :"+statsName +" || Instance Name:" + instanceName + " || Device Name :"+deviceId );
			String statsDataTableName = "STATSDATA_CACHE";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(statsDataTableName));
			selectQuery.addSelectColumn(new Column(statsDataTableName, "VALUE"));//Value
			Criteria criteria = new Criteria(new Column(statsDataTableName, "STATS_NAME"), statsName, QueryConstants.EQUAL);
			criteria = criteria.and(new Column(statsDataTableName, "INSTANCE"), instanceName, QueryConstants.EQUAL);
			criteria = criteria.and(new Column(statsDataTableName, "DEVICE_ID"), deviceId, QueryConstants.EQUAL);
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			java.sql.Connection conn = connPool.getConnection();
			DataSet ds = relApi.executeQuery(selectQuery, conn);
			String value = null;
			try {
				while(ds.next()) {
					try{
						value = ds.getValue("VALUE") != null ? ds.getValue("VALUE").toString() : null;
					}catch(Exception e){
						out.warning("[StatisticsDaoUtil -getPreviousData ]Exception while fetching from the index 0 ");
						e.printStackTrace();
					}
				}
				// Returning here still runs the finally block below, so resources are closed
				// before the value reaches the caller.
				return value;

			} catch (Exception e) {
				out.warning("[StatisticsDaoUtil.getPreviousData] Exception While fetching the previous data ::Instance Name :"+instanceName+"::Stats Name :"+statsName+" :: Device Id :"+deviceId);
				e.printStackTrace();
			}finally{
				if(ds!=null){
					try {
						ds.close();
					} catch (Exception e) {
						out.warning("StatisticsDaoUtil.getPreviousData] Exception while closing the data set..");
						e.printStackTrace();
					}
				}
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			out.warning("StatisticsDaoUtil.getPreviousData] Exception while getting the previous value from the database : "
					+ "Message :"+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Runs the same STATSDATA_CACHE query as getPreviousData but filters only on statistic and
	 * instance; deviceName appears only in the log. The value parameter is overwritten by each
	 * matching row, so the method returns the last stored VALUE. When no row matches it returns
	 * the passed-in value, and when an exception is caught it returns null. It issues only a
	 * select.
	 */
	public String updateCurrentData(String statsName,String instanceName,String deviceName,String value){
		try{
			out.info("[StatisticsDaoUtil -getPreviousData ]Querying STATSDATA_CACHE With Paramaters: Stats Name :"+statsName +" || Instance Name:" + instanceName + " || Device Name :"+deviceName );
			String statsDataTableName = "STATSDATA_CACHE";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(statsDataTableName));
			selectQuery.addSelectColumn(new Column(statsDataTableName, "VALUE"));//Value
			Criteria criteria = new Criteria(new Column(statsDataTableName, "STATS_NAME"), statsName, QueryConstants.EQUAL);
			criteria = criteria.and(new Column(statsDataTableName, "INSTANCE"), instanceName, QueryConstants.EQUAL);
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			java.sql.Connection conn = connPool.getConnection();
			DataSet ds = relApi.executeQuery(selectQuery, conn);
			try {
				while(ds.next()) {
					try{
						value = ds.getValue("VALUE") != null ? ds.getValue("VALUE").toString() : null;
					}catch(Exception e){
						out.warning("[StatisticsDaoUtil -getPreviousData ]Exception while fetching from the index 0 ");
						e.printStackTrace();
					}
				}
				return value;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(ds!=null){
					try {
						ds.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			out.warning("StatisticsDaoUtil.getPreviousData] Exception while getting the previous value from the database : "
					+ "Message :"+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

}
