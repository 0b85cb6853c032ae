/*
 * Gathers performance statistics for a 3PAR array once per poll batch. The array is the first poll
 * data entry's parent object and is looked up through the topology API. If it exists and is
 * managed, ThreePARPerformanceUtil builds a statistics table. That table is handed, with the agent
 * name, a timestamp and the whole batch, to ThreePARSMIPoll.handlePollData. Every failure is
 * logged and ends the call without reaching handlePollData.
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

/**
 * The SMIPollProvider Class is the class which is triggered from the Poller everytime a poll occurs. It provides the
 * Vector which holds all the polldata objects which is to be processed. 
 *
 */
public class ThreePARSMIPollProvider implements ProtocolProvider{

    /**
     * Named after the class, unlike the root logger used by SwitchPollFilter.
     */
    public static Logger out;

    static
    {
        out = Logger.getLogger("com.adventnet.san.perf.ThreePARSMIPollProvider");
    }

    /**
     * This method is got by implementing the ProtcolProvider interface
     * @param pollDatas the vector which holds all the polldata objects to be processed
     */
    public void collectData(Vector pollDatas){
        out.fine("[ ThreePARSMIPollProvider - collectData ] Inside here");
    	System.currentTimeMillis();
	
    	if (pollDatas == null || pollDatas.size() == 0){
        	return;
    	}
	
    	// Without a TopoAPI the method returns silently, with nothing logged.
    	TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
	
    	if (topoApi == null){
            return;
    	}
	
    	PolledData polledData = (PolledData)pollDatas.elementAt(0);
    	String agent = polledData.getParentObj(); 
    	out.fine("[ ThreePARSMIPollProvider - collectData ] agent = "+agent);

    	ManagedObject arrayMO = null;

    	try {
            arrayMO = topoApi.getByName(agent);
            out.fine("[ ThreePARSMIPollProvider - collectData ] Array Managed Object = "+arrayMO);
	
            if (arrayMO == null){
                out.warning("[ ThreePARSMIPollProvider - collectData ] No array MO available for agent - " + agent);
                return;
            }

            arrayMO.getProperties(); 
	    
            // Arrays whose managed flag is off are skipped, so no statistics are collected for
            // them.
            if (!arrayMO.getManaged()){
                out.warning("[ ThreePARSMIPollProvider - collectData ] Array is not managed by OpStor");
                return;
            }

            ThreePARPerformanceUtil perfUtil = new ThreePARPerformanceUtil();

            Hashtable perfTable = null;

            // The inner catch logs the failure and leaves perfTable null, which falls through to
            // the null branch below instead of the outer catch.
            try {
                perfTable = perfUtil.collectPerfStats(arrayMO);	
            }
            catch(Exception e) {
                out.warning("[ ThreePARSMIPollProvider - collectData ] Exception while fetching Performance Statistics. Message = " + e.getMessage());
                e.printStackTrace();
            }

            out.fine("[ ThreePARSMIPollProvider - collectData ] Performance Table = " + perfTable);    
	  
            if (perfTable != null ){
                // The timestamp is taken after collection finishes, so it marks when the
                // statistics became available.
                long current = System.currentTimeMillis();
                ThreePARSMIPoll threePARPoll = new ThreePARSMIPoll();
                threePARPoll.handlePollData(agent, current, perfTable, pollDatas);   
            }
            else {
                out.warning("[ ThreePARSMIPollProvider - collectData ] Performance Table is null");
            }
	    
    	}
    	catch (Exception e){
            out.warning("[ ThreePARSMIPollProvider - collectData ] Exception while trying to collect data");
            e.printStackTrace();
    	}
    }
}
