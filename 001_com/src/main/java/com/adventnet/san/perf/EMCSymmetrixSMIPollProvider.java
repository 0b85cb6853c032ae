/*
 * Collects performance statistics for a Symmetrix array and hands them to EMCSymmetrixSMIPoll. The
 * agent of the first polled item is resolved to its managed object, and unmanaged arrays are
 * skipped. EMCSymmetrixPerformanceUtil.collectPerfStats returns a table that goes straight to the
 * poll handler along with the whole polled-data batch.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.EMCSymmetrixPerformanceUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCSymmetrixSMIPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.EMCSymmetrixSMIPollProvider");
    
    /**
     * This method collects the data for the polls configured for this provider.
     */
    @Override
    public void collectData(Vector pollDatas) 
    {
        out.info("[ EMCSymmetrixSMIPollProvider - collectData ] Inside here");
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
        // Only the first entry's parent is used, so every item in the batch is treated as
        // belonging to that array.
        PolledData polledData = (PolledData) pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.info("[ EMCSymmetrixSMIPollProvider - collectData ] agent = "+agent);//NO I18N
        ManagedObject arrayMO = null;
        try
        {
            //get the array info
            arrayMO = topoApi.getByName(agent);
            if( arrayMO == null )
            {
                out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] No array MO available for agent - " + agent);
                return;
            }
            arrayMO.getProperties();
            if( ! arrayMO.getManaged())
            {
                out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] Array is not managed by OpStor");
                return;
            }
            //lets go and collect performance
            EMCSymmetrixPerformanceUtil perfUtil = new EMCSymmetrixPerformanceUtil();
            // The whole array object is passed, so the utility reads whatever connection details
            // it needs from it.
            Hashtable perfTable = perfUtil.collectPerfStats(arrayMO);
            //let's go and set this stuff to the poll handler
            EMCSymmetrixSMIPoll symmPoll = new EMCSymmetrixSMIPoll();
            // The timestamp is taken after collection has finished. Any exception from collection
            // or handling is caught below and only logged, so that cycle stores no data.
            symmPoll.handlePollData(agent,System.currentTimeMillis(), perfTable,pollDatas);
        }
        catch(Exception ex)
        {
            out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] Exception while trying to collect data");//NO I18N
            ex.printStackTrace();    
        }
    }
}
