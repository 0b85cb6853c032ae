/*
 * Counts Event rows of each severity in a one-day window ending at the run time and stores the
 * counts as one DailyAlarmCount row. The timer calls run. For each name in its status list, run
 * builds a count query on Event.TTIME. The query is filtered against the run time, against one day
 * earlier and against the severity code from getSev. It runs on a pooled connection and the result
 * is kept in the matching counter. After the loop, a row stamped with the run time is written with
 * the Critical, Major, Minor and Warning counts.
 */
package com.adventnet.san.fault.timer;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.util.TimerTask;

public class FaultSchedulerTask extends  TimerTask {

    public FaultSchedulerTask ()
    {
    }

    public void run()
    {
        try {
            String[]    status  =   {"Critical","Major","Minor","Warning","Clear"};
            long  criticalCount = 0;
            long  majorCount = 0;
            long  minorCount = 0;
            long  warningCount = 0;
            long  clearCount = 0;
            // Taken once so every severity query and the stored row share the same reference time.
            long ttime = System.currentTimeMillis();
            for(int i=0;i<status.length;i++)
            {
                SelectQuery selectQuery = new SelectQueryImpl ( new Table("Event"));
                Column ct   =   new Column("Event","TTIME");
                ct  =   ct.count();
                selectQuery.addSelectColumn(ct);
                // One day in milliseconds, 1000*60*60*24 = 86,400,000, so a run at time T compares
                // TTIME with T - 86,400,000 and with T.
                long req  = ttime - 1000 * 60 * 60 * 24;
                Criteria temp   =   new Criteria( new Column("Event","TTIME"), new Long(req).toString(), 4);
                temp    =   temp.and(new Criteria( new Column("Event","TTIME"), new Long(ttime).toString(), 6));
                // getSev turns the status name into the code matched against Event.SEVERITY, e.g.
                // "Major" gives "2".
                temp    =   temp.and(new Criteria( new Column("Event","SEVERITY"), getSev(status[i]), 0));
                selectQuery.setCriteria(temp); 
                Ansi92SQLGenerator gen =  new Ansi92SQLGenerator();
                String str  =   gen.getSQLForSelect(selectQuery);
                System.out.println("QUERY STRING "+str);
                RelationalAPI relApi=RelationalAPI.getInstance();
                ConnectionPool connPool = ConnectionPool.getInstance();
                Connection conn = connPool.getConnection();
                DataSet ds = null;
                // Stays 0 if the query returns no rows; if several rows came back, the last one's
                // value would win.
                long count=0;
                try {
                    ds = relApi.executeQuery(selectQuery,conn);
                    while(ds.next())
                    {
                        // Column 1 is the count column added above; it is read as a Number and
                        // narrowed with longValue().
                        Number c  =   (Number)ds.getValue(1);
                        count   =   c.longValue();
                    }
                } finally {
                    // Runs in finally so the data set and the connection are closed even when the
                    // query throws.
                    if(ds != null) ds.close();
                    conn.close();
                }
                // Routes the count to the counter named by the current status; the names match the
                // entries of the status array.
                if(status[i].equals("Critical"))  criticalCount   =   count;
                else if(status[i].equals("Major"))  majorCount      = count;
                else if(status[i].equals("Minor"))  minorCount      = count;
                else if(status[i].equals("Warning"))  warningCount      = count;
                else if(status[i].equals("Clear"))  clearCount      = count;
            }

            // The counts are saved together as one DailyAlarmCount row stamped with the run time.
            DataObject dot  =   DataAccess.constructDataObject();
            Row row =   new Row("DailyAlarmCount");
            row.set("TTIME",new Long(ttime));
            row.set("CRITICAL_COUNT",new Long(criticalCount));
            row.set("MAJOR_COUNT",new Long(majorCount));
            row.set("MINOR_COUNT",new Long(minorCount));
            row.set("WARNING_COUNT",new Long(warningCount));
            dot.addRow(row);
            DataAccess.add(dot);
        }catch(Exception ee){
            // Any failure in a query or in the insert is printed and ends this run without a row;
            // because the exception is caught, the timer keeps its daily schedule.
            ee.printStackTrace();
        }
    }

    /**
     * Maps a status name to its severity code: Critical 1, Major 2, Minor 3, Warning 4, Clear 5,
     * any other name 6; a null name throws NullPointerException.
     */
    public String getSev(String str)    {
        if(str.equals("Critical"))  
            return "1";
        if(str.equals("Major"))        
            return "2";
        if(str.equals("Minor"))         
            return  "3";
        if(str.equals("Warning"))   
            return "4";
        if(str.equals("Clear"))     
            return "5";

        return "6";	
    }

}
