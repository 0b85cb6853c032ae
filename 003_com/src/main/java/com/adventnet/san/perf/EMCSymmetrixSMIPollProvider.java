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

/**
 * This is the poll provider implementation for EMCSymmetrix and SMI Provider
 * This will be the protocol provider for poll related processing.
 */
public class EMCSymmetrixSMIPollProvider implements ProtocolProvider
{
	public static Logger out = Logger.getLogger (
			"com.adventnet.san.perf.EMCSymmetrixSMIPollProvider");
	
	public EMCSymmetrixSMIPollProvider()
	{
		super();
	}
	
	/**
	 *
	 * @param pollDatas - Vector
	 */
	public void collectData (Vector pollDatas)
	{
		out.info ("[ EMCSymmetrixSMIPollProvider - collectData ] Inside here");
		
		//getting the time value
		long timeVal = System.currentTimeMillis ();
		
		if(pollDatas == null || pollDatas.size() == 0)
		{
			return;
		}
		
		//get the topology API to access the topology database
		TopoAPI topoApi = ((TopoAPI)(NmsUtil.getAPI("TopoAPI")));
		if(topoApi == null)
		{
			return;
		}
		
		// Every entry in the batch is treated as belonging to the first entry's agent.
		PolledData polledData = ((PolledData) pollDatas.elementAt (0));
		String agent = polledData.getParentObj ();
		out.info("[ EMCSymmetrixSMIPollProvider - collectData ] agent = "+agent);
		
		//getting the managed object from topodb for the particular array
		ManagedObject arrayMO = null;
		
		try
		{
			arrayMO = topoApi.getByName (agent);
			if (arrayMO == null)
			{
				out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] No array MO available for agent - "+agent);
				return;
			}
			arrayMO.getProperties ();
			//checking whether managed by OpStor or not
			if(!arrayMO.getManaged ())
			{
				//not a managed array, return and don't collect any data for this array
				out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] Array is not managed by OpStor");
				// Unmanaged arrays are skipped before any stats are collected.
				return;
			}
			
			//get the performance data util class object
			EMCSymmetrixPerformanceUtil perfUtil = new EMCSymmetrixPerformanceUtil ();
			
			//calling for collecting the performance stats for the particular symmetrix
			//hashtable containing the entity wise stats is returned. 
			Hashtable perfTable = perfUtil.collectPerfStats (arrayMO);
			
			//process the collected performance data and store it
			
			EMCSymmetrixSMIPoll symmPoll = new EMCSymmetrixSMIPoll ();
			// The timestamp is read again after collectPerfStats returns, so stored data carries
			// the time collection finished rather than timeVal.
			symmPoll.handlePollData (agent,System.currentTimeMillis (),perfTable,pollDatas);
		}
		catch(Exception e)
		{
			// Any failure is logged and swallowed so the caller's poll cycle continues; nothing is
			// stored for this array.
			out.warning("[ EMCSymmetrixSMIPollProvider - collectData ] Exception while trying to collect data");
			e.printStackTrace();
		}
	}
}
