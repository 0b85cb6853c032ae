package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

/** Wrapper class that implements ProtocolProvider
 *  it is used as the interface between the poller and the
 *  class that grabs the data from the storage box.
 */
public class SVCPollProvider
		implements ProtocolProvider
{
	public static Logger out = Logger.getLogger( "com.adventnet.san.perf.SVCPollProvider"); 

	/**************************************
	 * Collects the performance data of the
	 * array the polled data belongs to.
	 **************************************/
	@Override
	public void collectData(Vector pollDatas) {

		out.info("[ SVCPollProvider - collectData ] Inside here");

		long currTime = System.currentTimeMillis();
		// An empty batch returns before any topology lookup.
		if((pollDatas == null) || (pollDatas.size() == 0))
			return;

		/*********************************************
		 * CHECK FOR TOPO API and whether Array is managed
		 ********************************************/
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		if(topoApi == null) {
			return;
		}

		// Only the first polled data is read. All entries in the batch are taken to share its
		// parent array.
		PolledData polledData = (PolledData) pollDatas.elementAt(0);
		String agent = polledData.getParentObj();
		out.info("[ SVCPollProvider - collectData ] agent = " + agent);

		ManagedObject arrayMO = null;
		try {
			arrayMO = topoApi.getByName(agent);
			if(arrayMO == null) {
				out.warning("[ SVCPollProvider - collectData ] No array MO available for agent - " + agent);
				return;
			}
			arrayMO.getProperties();
			// Unmanaged arrays are not polled, and no statistics or last polled values change.
			if(!arrayMO.getManaged()) {
				out.warning("[ SVCPollProvider - collectData ] Array is not managed by OpStor");
				return;
			}

			/*******************************
			 * COLLECT PERFORMANCE STATISTICS
			 ******************************/
			SVCPerformanceUtil perfUtil = new SVCPerformanceUtil();
			Hashtable perfTable = null;
			// On failure perfTable stays null. handlePollData then logs this and returns, so
			// nothing is stored for this cycle.
			try {
				perfTable = perfUtil.collectPerfStats(arrayMO);
			} catch(Exception ex) {
				out.warning("[ SVCPollProvider - collectData ] Exception while fetching the Performance Statistics. Message = " + ex.getMessage());
				ex.printStackTrace();
			}
			

			/**************************
			 * HANDLE POLLING
			 *************************/
			SVCPoll svcPoll = new SVCPoll();
			svcPoll.handlePollData(agent, System.currentTimeMillis(), perfTable, pollDatas);
			
		} catch(Exception ex) {
			out.warning("[ SVCPollProvider - collectData ] Exception while trying to collect data. Message = " + ex.getMessage());
			ex.printStackTrace();
			return;
		}
		
	}
}
