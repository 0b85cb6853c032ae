/*
 * Collects NetApp performance statistics for one array per poll batch. The array named by the
 * first PolledData's parent is looked up in the topology. When it exists and is managed,
 * NetAppSDKPerformanceUtil gathers a Hashtable of statistics, and NetAppSDKPoll.handlePollData
 * records it against the whole batch.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.NetAppSDKPerformanceUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class NetAppSDKPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.NetAppSDKPollProvider");

    public void collectData(Vector pollDatas)
    {
        out.info("[ NetAppSDKPollProvider - collectData ] Inside here");
        long timeVal = System.currentTimeMillis();
        if(pollDatas == null || pollDatas.size() == 0)return;
        TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        if(topoApi == null)return;
        PolledData polledData = (PolledData) pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.info("[ NetAppSDKPollProvider - collectData ] agent = " + agent);
        ManagedObject arrayMO = null;
        try
        {
            arrayMO = (ManagedObject) topoApi.getByName(agent);
            if(arrayMO == null)
            {
                out.warning("[ NetAppSDKPollProvider - collectData ] No array MO available for agent - " + agent);
                return;
            }
            arrayMO.getProperties();
            // Unmanaged arrays are skipped before any statistics are requested.
            if(!arrayMO.getManaged())
            {
                out.warning("[ NetAppSDKPollProvider - collectData ] Array is not managed by OpStor");
                return;
            }            
            NetAppSDKPerformanceUtil perfUtil = new NetAppSDKPerformanceUtil();
            // A failure here has no inner catch, so the exception goes straight to the outer catch
            // and handlePollData is not called for this cycle.
            Hashtable perfTable = perfUtil.collectPerfStats(arrayMO);
            NetAppSDKPoll netAppSDKPoll = new NetAppSDKPoll();
            // The timestamp passed on is read after collection, not the timeVal taken at entry.
            netAppSDKPoll.handlePollData(agent, System.currentTimeMillis(), perfTable, pollDatas);
        }
        catch(Exception e)
        {
            out.warning("[ NetAppSDKPollProvider - collectData ] Exception while trying to collect data");
            e.printStackTrace();
        }
    }
}
