/*
 * Collects performance data for an ESX server through the vSphere API and passes it to
 * ESXServerPoll. The first polled item's agent is resolved to a managed server object, and
 * unmanaged servers are skipped. The event-monitoring thread is started for the agent if it is not
 * running, a login is made with the object's address and credentials, performance is collected for
 * the object's name, and the session is then closed. The resulting table is handed to the poll
 * handler.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.VSphereAPIUtil;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class ESXServerPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.ESXPollProvider");
    public ESXServerPollProvider()
    {
    }
    /**
     * This method collects the data for the polls configured for this provider.
     */
    @Override
    public void collectData(Vector pollDatas) 
    {
        out.fine("[ ESXServerPollProvider - collectData ] Inside Here");
        long timeVal = System.currentTimeMillis();
        if(pollDatas == null || pollDatas.size() == 0)
        {
            return;
        }        
        TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI"); //NO I18N
        if( topoApi == null )
        {
            return;
        }
        PolledData polledData = (PolledData) pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.fine("[ ESXServerPollProvider - collectData ] agent " + agent);
        ManagedObject serverMO = null;
        try
        {
            //get the server info
            serverMO = topoApi.getByName(agent);
            if( serverMO == null )
            {
                out.info("[ ESXServerPollProvider - collectData ] No server MO available for agent - " + agent);
                return;
            }
            Properties moProps = serverMO.getProperties();
            if( ! serverMO.getManaged())
            {
                return;
            }
            // A failure to start event monitoring is only printed, so performance collection still
            // goes ahead.
            boolean isThreadExist = VSphereAPIUtil.checkEventThreadStatus(agent); 
           if(!isThreadExist)
           {
               out.fine("[ ESXServerPollProvider - collectData ] Event monitoring thread for IP = " + moProps.getProperty("ipAddress") + " is not running.Starting the Event monitoring thread");
              try
              {
                   VSphereAPIUtil.setupEventMonitoring(moProps);
              }
              catch(Exception e)
              {
                 e.printStackTrace();
              }
               
           }
            VSphereAPIUtil vmwareAPI = new VSphereAPIUtil();
            //the password is left out of the logged properties
            Properties loggedProps = (Properties) moProps.clone();
            loggedProps.remove("password");
            out.fine("[ ESXServerPollProvider - collectData ] moProps = " + loggedProps);
            vmwareAPI.connectWSAndLogin(moProps.getProperty("ipAddress"),moProps.getProperty("username"),moProps.getProperty("password"));
            Hashtable perfTable;
            // The finally block closes the session even when collectPerformance throws; that
            // exception then reaches the outer catch, and no data is handed to the poll handler.
            try
            {
                perfTable = vmwareAPI.collectPerformance(moProps.getProperty("name"));
            }
            finally
            {
                vmwareAPI.disConnect();
            }
            out.fine("[ ESXServerPollProvider - collectData ] perfTable = " + perfTable);
            //let's go and set this stuff to the poll handler
            ESXServerPoll esxPoll = new ESXServerPoll();
            // The timestamp is taken after collection and disconnect, not the timeVal recorded at
            // the start.
            esxPoll.handlePollData(agent,System.currentTimeMillis(), perfTable,pollDatas);
        }
        catch(Exception ex)
        {
            out.warning("[ ESXServerPollProvider - collectData ] Exception while trying to collect data");//NO I18N
            ex.printStackTrace();    
        }
    }

}
