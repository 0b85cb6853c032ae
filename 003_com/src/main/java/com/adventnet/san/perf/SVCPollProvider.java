package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This is the provider for polling the san - storage array - SVC for Performance Data.
 * It initializes arrayMO and passes it to the SVCPerformanceUtil class,
 * The SVCPerformanceUtil class collects the Performance Data of the StorageArray,
 * and the Collected Data is handled in the SVCPoll class.
 */
public class SVCPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.SVCPollProvider"); 
    /**
     * Handles the Data Collection for SVC storage Array from the Performance Collect.
     *
     * @param pollDatas vector of PolledDatas defined in the performance templates.
     */
    public void collectData(Vector pollDatas) 
    {
	    out.info("[ SVCPollProvider - collectData ] Inside here");
        System.currentTimeMillis();
        if ((pollDatas == null) || (pollDatas.size() == 0)) 
		{
            return;
        }
        TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        if ( topoApi == null )
		{
            return;
        }
        // The agent comes from the first PolledData only; all entries are handled as belonging to
        // that array.
        PolledData polledData = (PolledData)pollDatas.elementAt(0);
        String agent = polledData.getParentObj();
        out.info("[ SVCPollProvider - collectData ] agent = " + agent);
		
		ManagedObject arrayMO = null;
				
		try 
		{
			arrayMO = topoApi.getByName(agent);
			
			if ( arrayMO == null ) 
			{
				out.warning("[ SVCPollProvider - collectData ] No array MO available for agent - " + agent);
				return;
			}
			arrayMO.getProperties();
			// Unmanaged arrays are skipped, and nothing is stored for them this cycle.
			if ( !arrayMO.getManaged() ) 
			{
				out.warning("[ SVCPollProvider - collectData ] Array is not managed by OpStor");
				return;
			}
			
			/**
			 * Creates new object for the class SVCPerformanceUtil(utility).
			 * Calls the method "collectPerfStats" passing the arrayMO to fetch the performance data of the storage array.
			 * perfTable is the table which contains Volume, LUN, Disk and Node performance data for the storage array.
			 */
			SVCPerformanceUtil perfUtil = new SVCPerformanceUtil();
			Hashtable perfTable = null;
			try { 
				// On failure perfTable stays null, and handlePollData then returns without storing
				// anything.
				perfTable = perfUtil.collectPerfStats(arrayMO);
			} catch(Exception e) {
				out.warning("[ SVCPollProvider - collectData ] Exception while fetching the Performance Statistics. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			/**
			 * Calls the handlePollData() method on the perfTable to update the polling of performance data for the pollDatas available.
			 */
			SVCPoll svcPoll = new SVCPoll();
			// A new SVCPoll each cycle, so previous counter values survive only through its static
			// table. The time is taken after the statistics are fetched, so values carry the time
			// at which collection ended.
			svcPoll.handlePollData(agent,System.currentTimeMillis(),perfTable,pollDatas);
			
        } 
		catch(Exception e) 
		{
            out.warning("[ SVCPollProvider - collectData ] Exception while trying to collect data. Message = " + e.getMessage());
            e.printStackTrace();
        } 
    }
}
