/*
 * Polls array performance through NetAppSDKPerformanceUtil and passes the resulting table to
 * NetAppSDKPoll. The array is resolved from the parent of the first polled data, and the poll
 * stops if that object is missing or unmanaged.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.NetAppSDKPerformanceUtil;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class NetAppSDKPollProvider implements ProtocolProvider {

    public static Logger out = Logger.getLogger( "com.adventnet.san.perf.NetAppSDKPollProvider" );

    public void collectData( Vector pollDatas ) {

	out.info( "[ NetAppSDKPollProvider - collectData ] Inside here" );

	long timeVal = System.currentTimeMillis();

	// An empty or null vector has no parent to resolve, so nothing is polled.
	if( pollDatas == null || pollDatas.size() == 0 ) {
	    return;
	}

	TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI( "TopoAPI" );

	if( topoApi == null ) {
	    return;
	}

	// Get the parent Array object.
	PolledData polledData = (PolledData) pollDatas.elementAt( 0 );

	// To get the agent
	String agent = polledData.getParentObj();
	out.info( "[ NetAppSDKPollProvider - collectData ] " + "agent = " + agent );

	ManagedObject arrayMO = null;

	try {
	    arrayMO = topoApi.getByName( agent );

	    if( arrayMO == null ) {
		out.warning( "[ NetAppSDKPollProvider - collectData ] No array MO available for agent - " + agent );
		return;
	    }

	    Properties configurationProperties = arrayMO.getProperties();

	    // Check if the Array is managed or not
	    if( arrayMO.getManaged() == false ) {
		out.warning( "[ NetAppSDKPollProvider - collectData ] Array is not managed by OpStor" );
		return;
	    }

	    NetAppSDKPerformanceUtil perfUtil = new NetAppSDKPerformanceUtil();
	    // Collects the whole stats table in one call for the array; NetAppSDKPoll then maps it
	    // onto each polled data entry.
	    Hashtable perfTable = perfUtil.collectPerfStats( arrayMO );

	    NetAppSDKPoll netAppSDKPoll = new NetAppSDKPoll();
	    netAppSDKPoll.handlePollData( agent, System.currentTimeMillis(), perfTable, pollDatas );
	}

	catch( Exception e ) {
	    out.warning( "[ NetAppSDKPollProvider - collectData ] Exception while trying to collect data" );
	    e.printStackTrace();
	}
    }
}
