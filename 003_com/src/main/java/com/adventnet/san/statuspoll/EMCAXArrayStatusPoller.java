/*
 * Polls an array's status over SNMP and turns changes into events and availability flags. The test
 * method reads the stored severity for the object's RAID status entity. For RAID objects it hands
 * that severity to updateRaidStatus. updateRaidStatus finds the table row whose unit name matches
 * the object's displayName and compares the row's severity with the stored one. When they differ
 * it raises an event through generateStatusPollEvent. When the agent gives no answer, it raises a
 * separate agent-status event whose text comes from a ping.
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
import com.adventnet.san.utils.EMCAXArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 *This class performs the status poll for EMC AX RAID arrays.
 */
public class EMCAXArrayStatusPoller implements UserTester {
    public static Logger out = Logger
	    .getLogger("com.adventnet.san.statuspoll.EMCAXArrayStatusPoller");

    /**
     * Returns the stored severity for types other than RAID, and also when any step throws. For
     * RAID objects it returns -1 after updating, so the caller gets no severity from a successful
     * poll.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi) {

	String moName = mObj.getName();

	out.finest("Status Poller called for " + moName);

	String type = mObj.getType();
	String entity = moName + "_RAIDSTATUS";

	int severity = -1;
	try {
	    // The stored severity is read before any other step so the catch block can return it. If
	    // this call itself throws, severity is still -1.
	    severity = SANDBUtil.getOldSeverity(moName, entity);
	    Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
	    if (!type.equalsIgnoreCase("RAID"))
	    {
		return severity;
		}
	    updateRaidStatus(deviceId, mObj, severity, topoApi, entity);
	    return -1;
	} catch (Exception e) {
	    out.throwing(
		    "Exception while trying to perform status poll for "
			    + mObj.getName(), e.getMessage(), e);
	    out.warning("Exception while trying to perform status poll for"
		    + mObj.getName() + e.getMessage());
	    e.printStackTrace();
	    return severity;
	}
    }

    public static void updateRaidStatus(Long deviceId, ManagedObject mObj,
	    int severity, TopoAPI topoApi, String entity) throws Exception {

	out.finest("SAN::::EMCAXStatusPoller::Inside updateRaidStatus");

	String ipAddress = ((TopoObject) mObj).getIpAddress();
	int port = ((TopoObject) mObj).getSnmpport();
	String community = ((TopoObject) mObj).getCommunity();
	mObj.getName();
	// A missing or blank timeout is replaced with 6 and written back to the topology, so later
	// polls read it from the object.
	String timeout = ((TopoObject) mObj).getUserProperty("timeout");
	if (timeout == null || timeout.trim().equals("")) {
	    timeout = "6";
	    mObj.setUserProperty("timeout", timeout);
	    topoApi.updateObject(mObj);
	}

	SnmpTarget target = new SnmpTarget();
	try {
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setTimeout(Integer.parseInt(timeout));
	target.setSnmpVersion(0);

	// conn unit status, conn unit name
	String[] fcMgMtOIDs = { ".1.3.6.1.3.94.1.6.1.6",
		".1.3.6.1.3.94.1.6.1.20" };

	target.setObjectIDList(fcMgMtOIDs);
	int agenterrorCode = -1;
	SnmpVarBind connUnitVarbind[][] = null;

	// The two columns are walked together and realigned for holes. Each row then holds the status
	// at index 0 and the name at index 1.
	connUnitVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target
		.snmpGetAllVariableBindings(), fcMgMtOIDs, 0);

	if (connUnitVarbind != null) {

	    for (int i = 0; i < connUnitVarbind.length; i++) {
		SnmpVarBind[] connUnitVarbindArr = connUnitVarbind[i];
		SnmpVar[] connUnitVarArr = SnmpUtil
			.getVariablesFromVarBinds(connUnitVarbindArr);

		if (connUnitVarArr != null) {
		    String[] connUnitStrArr = SnmpUtil
			    .processResponse(connUnitVarArr);
		    String connUnitName = connUnitStrArr[1];

		    String displayName = mObj.getUserProperty("displayName");
		    out.fine("Display Name in Status Poller " + displayName);

		    // Only rows whose name equals the displayName user property are used. If displayName
		    // is null, nothing is updated.
		    if ((connUnitName != null) && (displayName != null)
			    && (connUnitName.equals(displayName))) {
			String connUnitStatus = EMCAXArrayUtil
				.getConnUnitStatus(SnmpUtil.getIntValue(
					connUnitVarArr[0], -1));
			out.fine("Conn Unit Status " + connUnitStatus);

			EMCAXArrayUtil.updateEMCAXArrayStatus(deviceId,
				connUnitStatus);
			int connUnitSeverity = EMCAXArrayUtil
				.getConnUnitSeverity(SnmpUtil.getIntValue(
					connUnitVarArr[0], -1));
			out.fine("Conn Unit Severity " + connUnitSeverity
				+ " Severity " + severity);
			// With no stored severity, an event is raised unless the new severity is 5. For
			// example, stored -1 and new 5 raises no event. Otherwise an event is raised only on
			// change: stored 2 with new 2 raises none, while stored 2 with new 4 raises one.
			if ((severity == -1)
				&& (connUnitSeverity != 5))
			{
			    String message = "Status : " + connUnitStatus;
			    generateStatusPollEvent(connUnitSeverity, message,
				    mObj, entity, "RAID");

			} else if ((severity != -1) && (connUnitSeverity != severity))
			{
			    String message = "Status : " + connUnitStatus;
			    generateStatusPollEvent(connUnitSeverity, message,
				    mObj, entity, "RAID");
			}
			// A severity of -1 marks the object unavailable. Any other value marks it available.
			if (connUnitSeverity == -1) {
			    SANAvailabilityAPI.getInstance().setAvailable(
				    mObj.getName(), false);
			} else {
			    SANAvailabilityAPI.getInstance().setAvailable(
				    mObj.getName(), true);
			}
		    }
		}
	    }
	} else {

	    agenterrorCode = target.getErrorCode();

	    // Error code 22 gets an event on the separate name_STATUS entity at fixed severity 3. The
	    // event is raised only when the stored severity for that entity is not already 3, so
	    // repeated failures do not add duplicate events. Other codes are only logged.
	    if (agenterrorCode == 22) {

		int agtseverity = 3;
		int currentSeverity = SANDBUtil.getOldSeverity(mObj.getName(),
			mObj.getName() + "_STATUS");
		if (agtseverity != currentSeverity) {

		    Properties props = new Properties();
		    props.setProperty("hostName", ipAddress);
		    props.setProperty("pingTimeout", "3");
		    props.setProperty("pingRetries", "5");
		    String eventMessage = "";
		    // The ping decides the message: an unreachable host is reported as IP not reachable,
		    // and a host that answers the ping is reported as SNMP agent down.
		    if (!Ping.ping(props))
			eventMessage = "RAID STATUS:IP NOT REACHABLE";
		    else
			eventMessage = "RAID STATUS:SNMP AGENT DOWN";

		    EMCAXArrayStatusPoller.generateStatusPollEvent(agtseverity,
			    eventMessage, mObj, mObj.getName() + "_STATUS",
			    "RAID");
		}
	    } else {
		out.finest("SAN::::EMCAXArrayStatusPoller::::"
			+ "updateRaidStatus::Snmp Request failed for ip:"
			+ ipAddress + "errorcode" + agenterrorCode);
	    }

	}
	} finally {
	    // Resources are released even when the SNMP calls or event generation throw.
	    target.releaseResources();
	}
    }

    /**
     * Severity and time are stored as strings in the event properties. Failures while building or
     * adding the event are logged and not rethrown, so a poll never fails because of event
     * delivery.
     */
    public static void generateStatusPollEvent(int severity,
	    String eventMessage, ManagedObject mobj, String entity,
	    String category) {
	String moName = mobj.getName();

	try {
	    InputEvent ievent = new InputEvent();
	    Properties statusProps = new Properties();
	    statusProps.put("source", moName);
	    statusProps.put("entity", entity);
	    statusProps.put("text", eventMessage);
	    statusProps.put("category", category);
	    statusProps.put("severity", severity + "");
	    statusProps.put("time", System.currentTimeMillis() + "");
	    ievent.setProperties(statusProps);
	    EventAPI eventApi = (EventAPI) NmsUtil
		    .getAPI("EventAPI");
	    eventApi.addEvent(ievent);
	} catch (Exception e) {
	    out.throwing("EMCAXArrayStatusPoller",
		    "generateStatusPollEvent", e);
	}

    }// end of generateStatusPoll Event method

}
