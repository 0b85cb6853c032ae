/*
 * Gathers performance statistics for one storage array per poll batch. The agent name comes from
 * the first PolledData and is looked up in the topology; if that array exists and is managed,
 * HDSSMIPerformanceUtil collects a Hashtable of statistics. HDSSMIPoll.handlePollData then records
 * that table against the whole batch of PolledData. Failures during the lookup and collection are
 * logged and swallowed rather than thrown to the caller.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.HDSSMIPerformanceUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class HDSSMIPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.HDSSMIPollProvider");

    public void collectData(Vector pollDatas)
    {
        out.info("[ HDSSMIPollProvider - collectData ] Inside here");
        long timeVal = System.currentTimeMillis();
        if(pollDatas == null || pollDatas.size() == 0)return;
        TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        if(topoApi == null)return;
        // Every entry in the batch is attributed to this first element's parent object.
        PolledData polledData = (PolledData) pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.info("[ HDSSMIPollProvider - collectData ] agent = " + agent);
        ManagedObject arrayMO = null;
        try
        {
            arrayMO = (ManagedObject) topoApi.getByName(agent);
            if(arrayMO == null)
            {
                out.warning("[ HDSSMIPollProvider - collectData ] No array MO available for agent - " + agent);
                return;
            }
            arrayMO.getProperties();
            if(!arrayMO.getManaged())
            {
                out.warning("[ HDSSMIPollProvider - collectData ] Array is not managed by OpStor");
                return;
            }            
            Hashtable perfTable=null;
            HDSSMIPerformanceUtil perfUtil = new HDSSMIPerformanceUtil();

            // A failed collection is caught on its own, so handlePollData is still called, with
            // perfTable left null.
            try
            {
            perfTable = perfUtil.collectPerfStats(arrayMO);
            }
            catch(Exception e)
            {
                out.warning("[ HDSSMIPerformanceUtil - collectData ] Exception while fetching the Performance Statistics. Message = " + e.getMessage());
                e.printStackTrace();
            }
            HDSSMIPoll hdsPoll = new HDSSMIPoll();
            // The timestamp passed on is read here, after collection, not the timeVal taken at
            // entry.
            hdsPoll.handlePollData(agent, System.currentTimeMillis(), perfTable, pollDatas);
        }
        catch(Exception e)
        {
            out.warning("[ HDSSMIPollProvider - collectData ] Exception while trying to collect data. Message = " + e.getMessage());
            e.printStackTrace();
        }
    }
}
