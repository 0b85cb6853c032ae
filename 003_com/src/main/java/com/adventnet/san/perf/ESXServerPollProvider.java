/*
 * Polls an ESX server through the vSphere API for one batch of polled data and passes the results
 * to ESXServerPoll. collectData resolves the agent to its managed object through TopoAPI. It
 * returns early for an empty batch, a missing API or object, or an unmanaged server, and it starts
 * the server's event-monitoring thread when that thread is not running. It then logs in with the
 * object's ipAddress, username and password properties, collects a performance table for the
 * object's name, and disconnects in a finally block. Any exception is logged and printed, so a
 * failed poll still returns normally.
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

	@Override
	public void collectData(Vector pollDatas)
	{
		out.fine("[ ESXServerPollProvider - collectData ] Inside Here");
		long currentTime = System.currentTimeMillis();
		
		// A null or empty batch returns before any lookup or connection is made.
		if(pollDatas == null || pollDatas.size() == 0)
		{
			return; 
		}
		TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
		
		if(topoApi == null)
		{
			return;
		}
		
		// Only the first entry's parent object is read, so every entry in the vector is treated as
		// belonging to the same agent.
		PolledData pollData = (PolledData)pollDatas.elementAt(0);
		
		String agent = pollData.getParentObj();
		
		out.fine("[ ESXServerPollProvider - collectData ] agent "+agent);
		
		ManagedObject serverMO = null;
		
		try
		{
			serverMO = topoApi.getByName(agent);
			
			if(serverMO == null)
			{
				out.info("[ ESXServerPollProvider - collectData ] No server MO available for agent - "+agent);
				return;
			}

			Properties moProps = serverMO.getProperties();
			
			boolean isManaged = serverMO.getManaged();
			
			// An unmanaged server returns here, before the event-thread check, so its monitoring
			// is not restarted either.
			if(!isManaged)
			{
				return;
			}
		
			//Re- Starting event monitoring
			boolean isThreadExist = VSphereAPIUtil.checkEventThreadStatus(agent);

			if(!isThreadExist)
			 {
				  out.fine("[ ESXServerPollProvider - collectData ] Event monitoring thread"
					   +  " for IP = "+moProps.getProperty("ipAddress")+ " is not running." +
					   	  "Starting the Event monitoring thread");

				  // A failure to start monitoring is only printed and does not stop the
				  // performance poll.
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
			
			//log the properties without the password
			Properties logProps = (Properties)moProps.clone();
			logProps.remove("password");
			out.fine("[ ESXServerPollProvider - collectData ] moProps = "+logProps);
			vmwareAPI.connectWSAndLogin(moProps.getProperty("ipAddress"), moProps.getProperty("username"), moProps.getProperty("password"));
			
			Hashtable perfTable;
			try
			{
				perfTable = vmwareAPI.collectPerformance(moProps.getProperty("name"));
			}
			finally
			{
				vmwareAPI.disConnect();
			}
			
			out.fine("[ ESXServerPollProvider - collectData ] perfTable = "+perfTable);
			
			ESXServerPoll esxPoll = new ESXServerPoll();
			esxPoll.handlePollData(agent,System.currentTimeMillis(), perfTable, pollDatas);
		}
		catch(Exception e)
		{
			out.warning("[ ESXServerPollProvider - collectData ] Exception while trying to collect data");
			e.printStackTrace();
		}
	}
}
