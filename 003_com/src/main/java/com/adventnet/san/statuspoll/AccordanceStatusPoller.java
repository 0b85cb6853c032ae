/*
 * Polls RAID objects. test reads the stored severity of "<name>_STATE", gives the object a default
 * timeout user property of 6 if it has none, and calls updateRaidStatus. That method does one SNMP
 * get and, on a change of severity, raises an event through generateStatusPollEvent and sets
 * availability. After a poll that does not throw, the device's disk utilization rows are rebuilt
 * through HostResourceUtil. RAID objects return -1, and other types or a failed poll return the
 * stored severity.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HostResourceUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.logging.Logger;

public class AccordanceStatusPoller implements UserTester {
	static Logger out = (Logger) Logger.getLogger("com.adventnet.san");

	public AccordanceStatusPoller() {
	}

	/**
	 * One helper per poller. Its primary key and table are set again on every RAID poll before
	 * use.
	 */
	HostResourceUtil dsutil = new HostResourceUtil();

	public int test(ManagedObject mObj, TopoAPI topoApi) {
		// Stays -1 when no stored severity can be read, and updateRaidStatus reads -1 as no
		// earlier state.
		int oldSeverity = -1;
		String source = ((ManagedObject) mObj).getName();
		String entity = source + "_STATE";

		try {
			oldSeverity = SANDBUtil.getOldSeverity(source, entity);

		} catch (Exception e) {
       ///do nothing
		}

		String type = ((ManagedObject) mObj).getType();
		try {
			if (type.equalsIgnoreCase("RAID")) {

				String timeout = ((TopoObject) mObj).getUserProperty("timeout");

				// The default must be in place before updateRaidStatus, which parses this property
				// as an integer.
				if (timeout == null || timeout.trim().equals("")) {
					timeout = "6";

					System.out.println("hard-coded value :: " + timeout);

					mObj.setUserProperty("timeout", timeout);
					topoApi.updateObject(mObj, true, true);

				}

				updateRaidStatus(mObj, oldSeverity, topoApi);

				// Old disk utilization rows for the device are deleted before being repopulated
				// from the object's properties, keyed by RAID_ID in the AccordanceRaid table.
				Long devId = SANDBUtil.getDeviceIdFromMOName(((ManagedObject) mObj).getName());
				SANDBUtil.deleteDiskUtilizationTableRow(devId);
				dsutil.setPrimaryKey("RAID_ID");
				dsutil.setCpuLoadTable("AccordanceRaid");
				dsutil.populateHostResourceDetails(((ManagedObject) mObj).getProperties(), devId);

				return -1;
			}

		} catch (Exception e) {
			out.warning("Problem in status poll for " + ((ManagedObject) mObj).getName());
		}
		return oldSeverity;
	}

	/**
	 * currentSeverity is the stored severity from test, not a freshly read one.
	 */
	private void updateRaidStatus(ManagedObject mObj, int currentSeverity, TopoAPI topoApi)
			throws Exception {
		out.finest("SAN::::AccordanceStatusPoller::::updateRaidStatus::::method called for :"
				+ mObj.getName());

		String ipAddress = ((TopoObject) mObj).getIpAddress();
		int port = ((TopoObject) mObj).getSnmpport();
		String community = ((TopoObject) mObj).getCommunity();
		// A timeout that is not an integer throws NumberFormatException, which test catches and
		// logs.
		int timeout = new Integer(((TopoObject) mObj)
				.getUserProperty("timeout")).intValue();

		System.out.println("timeout value from MO is :: " + timeout);

		SnmpTarget target = new SnmpTarget();
		try {
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setSnmpVersion(1);
		target.setTimeout(timeout);
		target.setObjectID(".1.3.6.1.4.1.18159.1.1.1.1.2.0");

		String result = target.snmpGet();
		String message = "";
		boolean generateEvent = false;
		int latestSeverity = currentSeverity;

		out.finest("SAN::::AccordanceStatusPoller::::updateRaidStatus():::: SNMP Result " + result);

		// Any non-null reply other than the literal "NULL" counts as up with severity 5, whatever
		// value was read.
		if (result != null && !result.equals("NULL")) {
			generateEvent = true;
			latestSeverity = 5;
			message = "ACCORDANCE RAID STATUS : SNMP AGENT UP (OR) IP REACHABLE";
		}

		else {

			int errorCode = target.getErrorCode();

			// Only error code 22 gives severity 3, and a ping picks the message. Other codes leave
			// generateEvent false, so nothing changes.
			if (errorCode == 22) {

				Properties props = new Properties();
				props.setProperty("hostName", ipAddress);
				props.setProperty("pingTimeout",
						"3");
				props.setProperty("pingRetries",
						"5");

				if (!Ping.ping(props)) {
					message = "ACCORDANCE RAID STATUS : IP NOT REACHABLE";
				} else {

					message = "ACCORDANCE RAID STATUS : SNMP AGENT DOWN";
				}

				generateEvent = true;
				latestSeverity = 3;
			}

			else {
				out
						.finest("SAN::::AccordanceStatusPoller::::updateRaidStatus():::: SNMP Request failed for ip  "
								+ ipAddress + " the errorCode is " + errorCode);
			}
		}

		if (generateEvent) {

			// Examples: stored -1 with a reply gives 5 and no event. Stored 5 with error 22 gives
			// an event of severity 3 and marks the object unavailable. Stored 3 with a reply gives
			// an event of 5 and marks it available.
			if (latestSeverity != currentSeverity
					&& !(latestSeverity == 5 && currentSeverity == -1)) {

				generateStatusPollEvent(latestSeverity, message, mObj,
						"RAID");

				if (latestSeverity == 3) {

					SANAvailabilityAPI.getInstance().setAvailable(((ManagedObject) mObj).getName(),
							false);

				} else {
					SANAvailabilityAPI.getInstance().setAvailable(((ManagedObject) mObj).getName(),
							true);

				}
			}
		}

		} finally {
			target.releaseResources();
		}
	}

	// generate an event reflecting the availability of the resource
	private void generateStatusPollEvent(int severity, String message, ManagedObject mObj,
			String category) {
		
		String moName = ((ManagedObject) mObj).getName();
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			// Rebuilds the same "<name>_STATE" entity that test reads. A failure to add the event
			// is only logged.
			eventProp.put("entity", moName+"_STATE" );
			eventProp.put("source", moName);
			eventProp.put("severity", severity + "");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis() + "");
			eventObj.setProperties(eventProp);
			com.adventnet.nms.eventdb.EventAPI eventAPI = (com.adventnet.nms.eventdb.EventAPI) com.adventnet.nms.util.NmsUtil
					.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} catch (Exception e) {
			out.warning("Exception while trying to add a topology event for the object " + moName);

		}
	}

}
