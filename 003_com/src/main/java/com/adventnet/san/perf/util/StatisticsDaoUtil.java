/*
 * Reads and writes performance statistics through the persistence and relational query APIs. One
 * method stores a row built from a column-to-value map. One reads the VALUE column of a table
 * whose name is completed with the collector's current date. One lists NAME, AGENT and OID of
 * PolledData rows for a policy and a set of names. The class keeps no state besides its logger,
 * and both readers take a connection from the shared pool and close their DataSet when done.
 */
package com.adventnet.san.perf.util;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.poll.Collector;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

public class StatisticsDaoUtil {
	
	private static Logger out = Logger.getLogger(StatisticsDaoUtil.class.getName());
	
	/**
	 * Builds one Row for tableName, using each map key as a column name and its value as that
	 * column's value, then adds the row through a fresh DataObject. Any failure is logged and
	 * printed but not thrown, so callers cannot tell whether the row was stored.
	 */
	public void insertStatisticsRecord(String tableName, Map<String, Object> valueMap) {
		out.info("[StatisticsDaoUtil - insertStatisticsRecord ] Persisting the information : Table Name :"+tableName);
		try {
			DataObject dataObject = DataAccess.constructDataObject();
			Row polledDataRow = new Row(tableName);
			Iterator<Entry<String,Object>> it = valueMap.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String,Object> entry = it.next();
				polledDataRow.set(entry.getKey(), entry.getValue());
			}
			dataObject.addRow(polledDataRow);
			DataAccess.add(dataObject);
		}catch(Exception exp) {
			out.warning("[StatisticsDaoUtil.insertStatisticsRecord] Exception While inserting the record into the database Table name :"+tableName);
			exp.printStackTrace();
		}
	}
	
	
	
	/**
	 * Returns VALUE as text for the row matching pollId and instanceName. When several rows match,
	 * the loop keeps the last one read. With no match, a null VALUE or a failure while iterating,
	 * the result is null. Errors from building or executing the query propagate to the caller.
	 */
	public String getLastPolledStringValue(String tableName,long pollId,String instanceName) throws SQLException, QueryConstructionException {
		out.info("[StatisticsDaoUtil -getLastPolledStringValue ]Going to query the Polled Data Table: PD Id :"+pollId +"Instance Name:"+instanceName);
		String currentdate="";
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(Collector.currentDate);
		// Calendar.MONTH counts from zero, hence the +1, and no part is zero-padded: a month index
		// of 2 and day 5 give 3_5_ followed by the year.
		currentdate=(calendar.get(Calendar.MONTH)+1)+"_"+calendar.get(Calendar.DATE)+"_"+calendar.get(Calendar.YEAR);
		// Every % in the pattern is replaced, so a name without % is used as given.
		tableName=tableName.replace("%",currentdate);
		out.info("[StatisticsDaoUtil - getLastPolledStringValue ] Going to query the Polled Data with table Name :" +tableName);
		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
		selectQuery.addSelectColumn(new Column(tableName,"VALUE"));
		Criteria criteria = new Criteria(new Column(tableName,"POLLID"), pollId, 0);
		criteria = criteria.and(new Column(tableName,"INSTANCE"),instanceName, 0);
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
        ConnectionPool connPool = ConnectionPool.getInstance();
        Connection conn = (Connection)connPool.getConnection();
        DataSet ds = relApi.executeQuery(selectQuery, conn);
        String value = null;
        try {
			while (ds.next()) {
			    try {
			        // A failure on one row is logged and the loop goes on, keeping the value set
			        // before.
			        value =  ds.getValue("VALUE") != null ? (String) ds.getValue("VALUE").toString() :null  ;
			    }
			    catch (Exception e) {
			        out.warning("[StatisticsDaoUtil -getLastPolledStringValue ]Exception while fetching from the index 0 ");
			        e.printStackTrace();
			    }
			}	
        }catch(Exception ex) {
        	ex.printStackTrace();
        	return null;
        } finally {
            if(ds != null)
                try {
                    ds.close();
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
        }
        return value;
	}

    /**
     * Returns one tab-separated NAME, AGENT, OID string per PolledData row whose policy is
     * policyName and whose name equals any entry of tempList. tempList must hold at least one
     * String, because its first entry seeds the name filter. Query and read failures are logged
     * and rethrown after the DataSet is closed.
     */
    public ArrayList getPolledData(String policyName,ArrayList tempList) throws Exception
    {
    	out.info("[StatisticsDaoUtil.getPolledData] policy name :"+policyName + " :: tempList :" +tempList);
    	ArrayList pdList=new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
        selectQuery.addSelectColumn(new Column("PolledData","NAME"));
        selectQuery.addSelectColumn(new Column("PolledData","AGENT"));
        selectQuery.addSelectColumn(new Column("PolledData","OID"));

        Criteria criteria  	= new Criteria(new Column("PolledData","POLICYNAME"), policyName, 0);
    	Criteria criteria1  = new Criteria(new Column("PolledData","NAME"), (String) tempList.get(0), 0);
    	
    	// Each further name is ORed onto the first, giving policy AND (name1 OR name2 ...).
    	if(tempList.size() >1) {
    		for(int i=1;i<tempList.size();i++) {
    			criteria1 = criteria1.or(new Criteria(new Column("PolledData","NAME"), (String) tempList.get(i), 0));
    		}
    	}
        selectQuery.setCriteria(criteria.and(criteria1));

        DataSet ds = null;
        RelationalAPI relApi = RelationalAPI.getInstance();
        ConnectionPool connPool = ConnectionPool.getInstance();
        Connection conn = (Connection)connPool.getConnection();
        printSql(selectQuery);
        try {
            ds = relApi.executeQuery(selectQuery,conn);
            while(ds.next())
            {
                String pdName = ds.getValue(1).toString();
                // Only the agent is trimmed; a null column makes toString throw, and that is
                // rethrown below.
                String pdAgent	 = ds.getValue(2).toString().trim();
                String pdOID= ds.getValue(3).toString();
                pdList.add(pdName+"\t"+pdAgent+"\t"+pdOID);
          }
		}
		catch(Exception e)
		{
			out.warning("[ StatisticsDaoUtil.getPolledData ] Exception while trying to retrieve the polled data for the given criteria");
			throw e;
		} finally {
	        try{
	            if(ds != null)
	            {
	                ds.close();
	            }
		 	}
	        catch(Exception e){
	        	out.warning("[ StatisticsDaoUtil.getPolledData ] Exception while trying to close the dataset");
	            e.printStackTrace();
	        }
		}
		return pdList;
    }

    /**
     * Renders the query as ANSI-92 SQL only for the info log and does not run it. A failure here
     * stops getPolledData before its query executes.
     */
    public void printSql(SelectQuery selectQuery) throws Exception
    {
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String sqlString = gen.getSQLForSelect(selectQuery);
        out.info("[StatisticsDaoUtil.getPolledDataQuery ]String in client side :"+sqlString);
    }
}
