/*
 * Counts page visits in the PAGE_ANALYTICS table, one row per user name, IP address and page URL.
 * isRecordFound reads a row's COUNT. A caller then either calls insertRecord to create the row or
 * passes that count to incrementCountForUrl, which writes the count plus one with a fresh
 * LAST_VISITED time. The three methods share only the table name and the logger, and each one runs
 * its own query or write.
 */
package com.me.san.analytics.dao;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Reads and writes PAGE_ANALYTICS rows keyed by USER_NAME, IP_ADDRESS and PAGE_URL. Errors are
 * printed and logged, never thrown to the caller, except that a failed lookup in isRecordFound is
 * rethrown unchecked.
 */
public class AnalyticsDaoImpl implements AnalyticsDao {
    /**
     * Table used by all three methods; its USER_NAME, IP_ADDRESS and PAGE_URL columns together
     * pick out one visitor's row.
     */
    private static final String ANALYTICS_TABLE = "PAGE_ANALYTICS";
    private static Logger out = Logger.getLogger(AnalyticsDaoImpl.class.getName());


    @Override
    public int isRecordFound(String pageUrl, String ipAddress , String userName) {
        int count = 0;
        out.info("AnalyticsDaoImpl.isRecordFound] Ip Address :" + ipAddress + "|| Page url :" + pageUrl);
        DataSet ds = null;
        try{
            // Selects only COUNT, with the IP address, page URL and user name filters joined by
            // and, so a row matches only when all three equal the arguments.
            SelectQuery selectQuery = new SelectQueryImpl(new Table(ANALYTICS_TABLE));
            selectQuery.addSelectColumn(new Column(ANALYTICS_TABLE, "COUNT"));
            Criteria criteria = new Criteria(new Column(ANALYTICS_TABLE, "IP_ADDRESS"), ipAddress, 0);
            criteria = criteria.and(new Criteria(new Column(ANALYTICS_TABLE, "PAGE_URL"), pageUrl, 0));
            criteria = criteria.and(new Criteria(new Column(ANALYTICS_TABLE, "USER_NAME"), userName, 0));
            selectQuery.setCriteria(criteria);
            RelationalAPI relApi = RelationalAPI.getInstance();
            // The query runs on a connection taken from RelationalAPI, and the DataSet it returns
            // is closed in the finally block below.
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            // Only the first matching row's COUNT is read. "No row" leaves count at 0; any
            // exception is rethrown.
            if (ds.next()) {
                // Column 1 is COUNT, the only selected column. A value that cannot be parsed as an
                // int throws, is caught, and is rethrown.
                count = Integer.valueOf(ds.getValue(1).toString());
            }else{
                count = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally {
            // Closing in finally runs both after a normal read and before the rethrow. A failure
            // while closing is only printed, so it never replaces the result or the rethrown
            // error.
            try {
                if (ds != null)
                    ds.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        out.info("AnalyticsDaoImpl.isRecordFound] Count :" + count);
        return count;
    }

    @Override
    public int incrementCountForUrl(String pageUrl, String userName, String ipAddress, int currentCount) {
        try {
            // The count is raised here, so callers pass the count they read, not the new one; a
            // read count of 4 writes COUNT 5.
            currentCount++;
            // These are the same three columns isRecordFound filters on, passed as the key of the
            // row to update.
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("USER_NAME",userName);
            keyColumn.put("IP_ADDRESS",ipAddress);
            keyColumn.put("PAGE_URL",pageUrl);

            Properties props = new Properties();
            props.put("COUNT",currentCount);
            props.put("LAST_VISITED",System.currentTimeMillis());

            SANDBUtil.updateRowBasedOnDeviceId(keyColumn, ANALYTICS_TABLE, props);
        } catch (Exception e) {
            e.printStackTrace();
            out.warning("CustomExceptionLogger.updateLogCount] unable to update the count");
        }
        return 0;
    }

    @Override
    public boolean insertRecord(Map<String, Object> analyticsDataMap) {
        out.info("AnalyticsDaoImpl.insertRecord] Information map :" + analyticsDataMap);
        boolean isRecordPersisted = false;
        try {
            DataObject dataObject = DataAccess.constructDataObject();
            // The map's camelCase keys are copied one by one into the matching columns; a key
            // missing from the map sets that column to null.
            Row exceptionLogRow = new Row(ANALYTICS_TABLE);
            exceptionLogRow.set("USER_NAME", analyticsDataMap.get("userName"));
            exceptionLogRow.set("IP_ADDRESS",analyticsDataMap.get("ipAddress"));
            exceptionLogRow.set("PAGE_URL", analyticsDataMap.get("pageUrl"));
            exceptionLogRow.set("MODULE", analyticsDataMap.get("module"));
            exceptionLogRow.set("COUNT", analyticsDataMap.get("count"));
            exceptionLogRow.set("LAST_VISITED", analyticsDataMap.get("lastVisited"));
            dataObject.addRow(exceptionLogRow);
            DataAccess.add(dataObject);
            // The flag turns true only after DataAccess.add returns. Only DataAccessException is
            // caught, so any unchecked exception from building or adding the row reaches the
            // caller.
            isRecordPersisted = true;
        } catch (DataAccessException daException) {
            daException.printStackTrace();
        }
        out.info("AnalyticsDaoImpl.insertRecord] Analytics information stored in the database");
        return isRecordPersisted;
    }
}
