/*
 * Entry point for polling a 3PAR array. collectData takes the first PolledData's parent object
 * name as the agent, uses TopoAPI to look up that array's managed object, and only when the object
 * exists and is managed collects a performance table with ThreePARPerformanceUtil. It then hands
 * the table to a new ThreePARSMIPoll. Every failure path logs and returns without throwing.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.ThreePARPerformanceUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class ThreePARSMIPollProvider implements ProtocolProvider {
	
	static public Logger out = Logger.getLogger(ThreePARSMIPollProvider.class.getName());
	
	public ThreePARSMIPollProvider() {
	}	
	@Override
	public void collectData(Vector pollDatas) 
	{
		out.fine("[ ThreePARSMIPollProvider - collectData ] Inside here");

		 // Only the first element sets the agent; the whole vector is still passed on to
		 // handlePollData.
		 if(pollDatas == null || pollDatas.size() == 0) return;
		 
		 TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
		 if(topoApi == null) return;
		 
		 PolledData  polledData = (PolledData)pollDatas.elementAt(0);
		 String agent = polledData.getParentObj();
		 out.fine("[ ThreePARSMIPollProvider - collectData ] agent = "+ agent);
		 
		 ManagedObject arrayMO = null;
		 try{
			 arrayMO = topoApi.getByName(agent);
			 out.fine("[ ThreePARSMIPollProvider - collectData ] Array Managed Object = " + arrayMO);
			 
			if(arrayMO == null)
			{
				out.warning("[ ThreePARSMIPollProvider - collectData ] No array MO available for agent - "+ agent);
				return;
			}
			
			 arrayMO.getProperties();
			
			if (!arrayMO.getManaged()) {
				out.warning("[ ThreePARSMIPollProvider - collectData ] Array is not managed by OpStor");
				return;
			}	
		 	ThreePARPerformanceUtil perfUtil = new ThreePARPerformanceUtil();
		 	Hashtable perfTable = null;
		 	// Inner try, so a collection failure leaves perfTable null and ends in the null-table
		 	// warning instead of the outer catch.
		 	try {
		 		perfTable = perfUtil.collectPerfStats(arrayMO);
		 	}catch(Exception e) {
		 		out.warning("[ ThreePARSMIPollProvider - collectData ] Exception while fetching Performance Statistics. Message = "+ e.getMessage());
		 		e.printStackTrace();
		 	}
		 	out.fine("[ ThreePARSMIPollProvider - collectData ] Performance Table = " + perfTable);
		 	if(perfTable != null){
		 		// A new poller on each call, so its helper fields are never shared between polls.
		 		ThreePARSMIPoll threePARPoll =new ThreePARSMIPoll();
		 		// The timestamp is taken after collection has finished, not when the poll started.
		 		threePARPoll.handlePollData(agent, System.currentTimeMillis(),perfTable,pollDatas);
		 	} else {
		 		out.warning("[ ThreePARSMIPollProvider - collectData ] Performance Table is null");
		 	}
		 } catch (Exception e) {
			 out.warning("[ ThreePARSMIPollProvider - collectData ] Exception while trying to collect data");
			 e.printStackTrace();
		 }

	}	
}
