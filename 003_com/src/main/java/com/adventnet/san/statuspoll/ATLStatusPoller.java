/*
 * Polls tape library objects. test reads the last stored severity of the object's "<name>_STATE"
 * entity. For a TapeLibrary it calls updateLibraryStatus, which reads the library status over SNMP
 * using the parent node's address, community, port and timeout and maps it to a severity. When the
 * severity changes, it raises an event through generateStatusPollEvent and updates availability.
 * Both tape types return -1, and any other type, or a failed poll, returns the stored severity.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.ATLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.logging.Logger;

public class ATLStatusPoller implements UserTester {
	static Logger out = (Logger) Logger.getLogger("com.adventnet.san");

	public ATLStatusPoller() {
	}

	// test for the availability of the agents
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		String moName = ((ManagedObject) mObj).getName();
		// Stays -1 when no stored severity can be read, and updateLibraryStatus treats -1 as no
		// earlier state.
		int oldSeverity = -1;
		String type = ((ManagedObject) mObj).getType();
		String entity = moName + "_STATE";
		String source = moName;

		try {
			oldSeverity = SANDBUtil.getOldSeverity(source, entity);
		} catch (Exception e) {

		}
		try {
			Long devId = SANDBUtil.getDeviceIdFromMOName(moName);

			// TapeLibraryAgent objects are not polled here but still return -1.
			if (type.equalsIgnoreCase("TapeLibraryAgent")) {

				return -1;

			} else if (type.equalsIgnoreCase("TapeLibrary")) {

				updateLibraryStatus(devId, mObj, oldSeverity, topoApi, entity);

				return -1;
			}

		} catch (Exception e) {
			out.warning("Problem in status poll for " + ((ManagedObject) mObj).getName());
			e.printStackTrace();
		}
		return oldSeverity;

	}

	private void updateLibraryStatus(Long deviceId, ManagedObject mObj, int oldSeverity,
			TopoAPI topoApi, String entity) throws Exception {
		int currentLibSeverity = oldSeverity;
		String libState, severityMessage = null;
		out.finest("SAN:::INSIDE:::updateLibraryStatus():::Method");

		String parentKey = ((ManagedObject) mObj).getParentKey();

		// The parent node is checked out. One branch writes it back with a default timeout of 6,
		// and the other releases it with unlock.
		TopoObject parentNode = (TopoObject) topoApi.checkOut(parentKey);

		String ipAddress = parentNode.getIpAddress();
		String community = parentNode.getCommunity();
		int port = parentNode.getSnmpport();
		String timeout = parentNode.getUserProperty("timeout");
		if (timeout == null || timeout.trim().equals("")) {
			timeout = "6";
			parentNode.setUserProperty("timeout", timeout);
			topoApi.updateObject(parentNode, true, true);
		} else {
			topoApi.unlock(parentNode);
		}

		int libIndex = ATLUtil.getLibraryIndex(deviceId);

		SnmpTarget target = new SnmpTarget();
		try {

		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		// A timeout that is not an integer throws NumberFormatException, which test catches and
		// logs.
		target.setTimeout(new Integer(timeout));
		target.setSnmpVersion(0);

		// Example: library index 3 gives OID ...2.1.8.3, and an index of 0 or below falls back to
		// suffix 1.
		if (libIndex <= 0) {
			target.setObjectID(".1.3.6.1.4.1.2036.1.1.2.1.8.1");
		} else {
			target.setObjectID(".1.3.6.1.4.1.2036.1.1.2.1.8." + libIndex);
		}

		String result = target.snmpGet();

		if (result != null && (!result.equals("NULL"))) {
			String libStatus = result;
			currentLibSeverity = ATLUtil.getATLSeverityFromStatus(libStatus);
			libState = ATLUtil.getATLLibraryState(currentLibSeverity);
			severityMessage = "ATL TAPE LIBRARY STATE : " + libState;
			ATLUtil.updateLibraryState(deviceId, libState);
		} else {
			int errorCode = target.getErrorCode();
			// Only error code 22 changes the severity, to 3, and a ping decides between the
			// unreachable and agent-down messages. Other codes keep oldSeverity with a null
			// message, so the check below raises no event.
			if (errorCode == 22) {
				Properties props = new Properties();
				props.setProperty("hostName", ipAddress);
				props.setProperty("pingTimeout", "3");
				props.setProperty("pingRetries", "5");
				currentLibSeverity = 3;

				if (!Ping.ping(props)) {
					severityMessage = "ATL TAPE LIBRARY STATUS : IP NOT REACHABLE";
				} else {
					severityMessage = "ATL TAPE LIBRARY STATUS : SNMP AGENT DOWN";
				}
			}

			else {
				out.finest("SAN::::ATLStatusPoller::::updateATLLibraryStatus():::: SNMP Request failed for ip  "
						+ ipAddress + " the errorCode is " + errorCode);
			}
		}

		} finally {
			target.releaseResources();
		}

		// No event when the severity is unchanged, or when the first known state (old -1) is 5.
		// Example: old 5 and new 3 raise an event, but 3 is neither 1 nor 5, so availability is
		// left as it was.
		if (currentLibSeverity == oldSeverity
				|| (oldSeverity == -1 && currentLibSeverity == 5)) {
			return;
		}

		else {
			generateStatusPollEvent(currentLibSeverity, severityMessage, mObj,
					"TapeLibrary", entity);

			if (currentLibSeverity == 1) {
				SANAvailabilityAPI.getInstance().setAvailable(((ManagedObject) mObj).getName(),
						false);
			} else if (currentLibSeverity == 5) {
				SANAvailabilityAPI.getInstance().setAvailable(((ManagedObject) mObj).getName(),
						true);
			}
			
		}
	}

	// generates an event reflecting the availability of the resource
	private void generateStatusPollEvent(int severity, String message, ManagedObject mObj,
			String category, String entity) {

		// Severity and time are stored as strings. Any failure is only logged, so the caller still
		// goes on to update availability.
		String moName = ((ManagedObject) mObj).getName();
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity);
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
