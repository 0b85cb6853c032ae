/*
 * Runs periodic maintenance as a RunProcessInterface: callMain keeps starting a
 * MigrationProcessThread until shutDown sets the flag. Each run first makes sure every RAID object
 * has its free-capacity polled data, adding it through PollAPI where missing. It then scans the
 * Link table and deletes links whose source and destination pair was already seen in either
 * direction. The two phases sit in separate try blocks, so a failure while polling still lets the
 * link cleanup run. Runs are started without waiting on earlier ones, so a slow run can overlap
 * the next.
 */
package com.adventnet.san.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.persistence.DataAccess;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class MigrationProcess implements RunProcessInterface
{
    static Logger out = Logger.getLogger("com.adventnet.san");
    private boolean initialized = false;
    /**
     * Volatile so the write made by shutDown on another thread is seen by the callMain loop.
     */
    private volatile boolean shutDown = false;

      public void callMain(String[] args)
    {
        out.info("MigrationProcess Call Main Method Called");
        MigrationProcessThread migrationProcThread = null;
        try {
           migrationProcThread = new MigrationProcessThread();
           // The loop below starts a thread on this Runnable at once and again after each hour's
           // sleep, so one run begins at startup and then one more runs every hour.
        }
        catch (Exception e)
        {
            out.warning("Exception "+e.getMessage());         
            out.throwing("MigrationProcess","callMain", e);
        }
        // The flag is checked only between iterations, so a shutdown takes effect after the
        // current hour's sleep ends. An interrupted sleep is logged and the loop goes on.
        while(!shutDown) {
            try {          
                new Thread(migrationProcThread).start();
                Thread.sleep(60*60*1000);//Check capacity polled data and delete duplicate links every hour
            }
            catch(Exception te)
            {
                out.warning("Exception "+te.getMessage());         
                out.throwing("MigrationProcess","callMain", te);
            }
        }   
    }
  
    /**
     * Always reports true, whatever the process state.
     */
    public boolean isInitialized()
    {
        return true;
    }
  
    public void shutDown()
    {
        shutDown = true;
    }
  
    public class MigrationProcessThread implements Runnable
    {
        public void run()
        {
            try
            {                            
                out.fine("AddPolledDataThread");
                // Waits a minute, then retries once a second until both PollAPI and TopoAPI are
                // returned, so the scan below never calls a null API.
                Thread.sleep(60*1000);
                PollAPI pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
                while(pollApi == null)
                {
                    Thread.sleep(1000);
                    pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
                }
                TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                while(topoApi == null)
                {
                    Thread.sleep(1000);
                    topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                }
                Properties props = new Properties();
                props.setProperty("TYPE","RAID");
                Vector moVec = topoApi.getObjectNamesWithProps(props);
                for(int i = 0; i < moVec.size();i++)
                {
                    String moName = (String)moVec.get(i);
                    out.fine("MO NAME :: "+moName);
                    Vector pollVec = pollApi.getPollsForAgent(moName);
                    // Key the code expects in the agent's poll list: for moName "Raid1" it is
                    // "Free Capacity\traid1\tdbquery", lowercased and tab-separated.
                    String pdKey = "Free Capacity\t"+moName.toLowerCase()+"\tdbquery";
                    out.fine("PD Key :: "+pdKey);
                    if(!pollVec.contains(pdKey))
                    {                    
                        out.fine("PDKey Not Present :: Adding Polled Data For MO  : "+moName);
                        ManagedObject mo = topoApi.getByName(moName);
                        // Adds polled data for the whole object only when the capacity key is
                        // absent, so hourly runs do not add it again for RAIDs that already have
                        // it.
                        pollApi.addPolledDataForMO(mo);
                    }
                }
            }
            catch (Exception e)
            {
                out.warning("Exception while performing Capacity PolledData related Operations  "+e.getMessage());         
                out.throwing("MigrationProcessThread","run", e);
            }
            java.sql.Connection con = null;
            Statement stmt = null;
            // uniqueList keeps one "SOURCE:DESTINATION" string per kept link. dropIDList gathers
            // the LINK_IDs to delete once the connection is closed.
            java.util.ArrayList uniqueList = new java.util.ArrayList();
            java.util.ArrayList dropIDList = new ArrayList();
            try
            {
                con = RelationalAPI.getInstance().getConnection();
                stmt = con.createStatement();
                ResultSet rs =  stmt.executeQuery("select LINK_ID,SOURCE,DESTINATION from Link");
                while(rs.next())
                {
                    String srcStr = rs.getString("SOURCE")+":"+rs.getString("DESTINATION");
                    String destStr = rs.getString("DESTINATION")+":"+rs.getString("SOURCE");
                    String linkId = rs.getString("LINK_ID");
                    out.fine("Link Table Entry in order SOURCE:DESTINATION  "+srcStr);
                    out.fine("Link Table Entry in order DESTINATION:SOURCE  "+destStr);
                    out.fine("Link Id "+linkId);
                    // A link is dropped if its pair was seen in either order. For rows 1 A→B, 2
                    // B→A and 3 A→B, link 1 is kept and links 2 and 3 are dropped. Which link
                    // survives depends on the row order returned, as the query has no ORDER BY.
                    if(!uniqueList.contains(srcStr) && !uniqueList.contains(destStr))
                    {
                        out.fine("Unique List Does not contain "+srcStr);
                        uniqueList.add(srcStr);
                    }
                    else
                    {
                        out.fine("Added in Drop List "+linkId);
                        dropIDList.add(linkId);
                    }
                }
            }
            catch(Exception e) {
                out.throwing("MigrationProcess","dropDublication",e);
            }
            finally
            {
                // Under JDBC, closing the Statement also closes its ResultSet.
                if(stmt != null)
                {
                    try
                    {
                        stmt.close();
                    }
                     catch(Exception ee) {
                        out.throwing("MigrationProcess","dropDublication",ee);
                    }
                }
                if(con != null)
                {
                    try
                    {
                        con.close();
                    }
                    catch(Exception exp) {
                        out.throwing("MigrationProcess","dropDublication",exp);
                    }
                }
            }
            // Each ID is deleted in its own call and try block, so one failed delete is logged and
            // the remaining IDs are still processed.
            for(int listsize = 0;listsize<dropIDList.size(); listsize++)
            {
                try
                {
                    Column col = new Column("Link","LINK_ID");
                    Criteria cr = new Criteria(col, dropIDList.get(listsize), 0);
                    DataAccess.delete(cr);
                }
                catch(Exception delEx)
                {
                    out.warning("Exception while trying to delete Link Row"+delEx.getMessage());
                    out.throwing("MigrationProcess","dropDublication",delEx);
                }
            }
        }
    }
}
