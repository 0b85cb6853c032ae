/*
 * Runs a ping-based status poll for host objects. test looks up the severity last stored for the
 * entity "<name>_STATE", using -1 when that lookup throws. updateHostStatus then pings the host's
 * IP and raises an event and an availability change only when the result differs. After that, host
 * resource details are refreshed for the device id found from the object name.
 * generateStatusPollEvent files its events under the same "<name>_STATE" entity that test looks
 * up.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HostResourceUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class HostStatusPoller implements UserTester
{

	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * One helper per poller instance; its primary key and table are set again before each populate
	 * call.
	 */
	HostResourceUtil dsutil = new HostResourceUtil();

	public int test(ManagedObject mObj, TopoAPI topoApi)
	{
		String topoName = mObj.getName();
		String entity = topoName + "_STATE";

		// Stays -1 if getOldSeverity throws; updateHostStatus then treats it as no known severity,
		// and test returns it if the poll fails.
		int oldSeverity = -1;
		try
		{
			oldSeverity = SANDBUtil.getOldSeverity(topoName, entity);
		}
		catch (Exception e)
		{
			// Ignore the exception
		}

		String type = mObj.getType();
		try
		{
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());

			updateHostStatus(deviceId, mObj, oldSeverity, topoApi);

			dsutil.setPrimaryKey("DEVICE_ID");
			dsutil.setCpuLoadTable("Host");
			// Runs only after updateHostStatus returns; an exception from either skips the rest
			// and returns the old severity.
			dsutil.populateHostResourceDetails(mObj.getProperties(), deviceId);
			return -1;
		}
		catch (Exception ex)
		{
			out.warning("Problem in status poll for "+mObj.getName());
			ex.printStackTrace();
			return oldSeverity;
		}
	}

	private void updateHostStatus(Long deviceId, ManagedObject host, int oldSeverity,
					TopoAPI topoApi)
	{
		int newSeverity = oldSeverity;
		String statusMsg = null;
		String hostName = ((TopoObject) host).getIpAddress();
		Properties p = new Properties();
		p.setProperty("hostName", hostName);
		p.setProperty("pingTimeout", "3");
		p.setProperty("pingRetries", "5");
		if (Ping.ping(p))
		{
			statusMsg = "HOST STATUS : IP REACHABLE";
			newSeverity = 5;
		}
		else
		{
			statusMsg = "HOST STATUS : IP NOT REACHABLE";
			newSeverity = 1;
		}

		if (newSeverity != oldSeverity)
		{
			// A host seen for the first time as reachable (old -1, new 5) gets no event and no
			// availability change, while a first-time unreachable host does. Example: old 5 and a
			// failed ping give new 1, an "IP NOT REACHABLE" event and availability false.
			if (oldSeverity == -1 && newSeverity == 5)
			{
				//do nothing
			}
			else
			{
				generateStatusPollEvent(newSeverity, statusMsg, host, "Host");
				if (newSeverity == 1)
				{
					SANAvailabilityAPI.getInstance().setAvailable(host.getName(), false);
				}
				else
				{
					SANAvailabilityAPI.getInstance().setAvailable(host.getName(), true);
				}
			}
		}

	}

	private void generateStatusPollEvent(int severity, String message, ManagedObject mo, String cat)
	{

		String topoName = mo.getName();
		try
		{
			// Severity and time are stored as decimal strings; any failure to add the event is
			// logged and swallowed, so updateHostStatus still updates availability.
			InputEvent ie = new InputEvent();
			Properties p = new Properties();
			p.put("entity", topoName + "_STATE");
			p.put("source", topoName);
			p.put("severity", severity + "");
			p.put("category", cat);
			p.put("text", message);
			p.put("time", System.currentTimeMillis() + "");
			ie.setProperties(p);
			EventAPI api = (EventAPI) NmsUtil.getAPI("EventAPI");
			api.addEvent(ie);
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to add a topology event for the object "
					+ topoName);
			e.printStackTrace();
		}
	}

}
