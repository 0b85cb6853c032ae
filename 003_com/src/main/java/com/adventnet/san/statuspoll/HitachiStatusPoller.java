/*
 * Runs the status poll for RAID controller objects. test hands every other type straight back with
 * its current status and sends a RAIDController to updateRaidControllerStatus. That method makes
 * one SNMP GET. When the GET fails with error code 22, it pings the address to tell an unanswering
 * agent from an unreachable host. Otherwise it compares the integer returned against the value
 * HitachiUtil stored on the last poll. Events from either path go into one list, which is written
 * through HitachiUtil.addEventsToDB at the end.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HitachiUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class HitachiStatusPoller implements UserTester
{
	public static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Returns the object's current status for non-RAIDController types or when the update throws,
	 * and returns -1 once an update has completed.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi)
	{
			String name = mObj.getName();
			int severity = mObj.getStatus();
			
			String type = mObj.getType();
			try {
				// Hitachi Common status poll starts
				if (!type.equalsIgnoreCase("RAIDController"))
				{
					return severity;
				}
				updateRaidControllerStatus(mObj, topoApi);
				return -1;
			}
			catch (Exception ex) {
				out.throwing("!!!!!Exception while trying to perform status poll for " + mObj.getName(), ex.getMessage(), ex);
				ex.printStackTrace();
				return severity;
			}
	}
	
	/**
	 * The object must be a TopoObject, or the casts below throw ClassCastException, which test
	 * catches.
	 */
	public static void updateRaidControllerStatus(ManagedObject mObj, TopoAPI topoApi) throws Exception
	{
		int oldSeverity = mObj.getStatus();
		String eventText = null;
		String topoName = mObj.getName();
		String ipAddress = ((TopoObject)mObj).getIpAddress();
		int snmpPort = ((TopoObject)mObj).getSnmpport();
			
		String timeout = ((TopoObject)mObj).getUserProperty("timeout");
		// A missing or blank timeout property is set to "6" and saved with updateObject, so
		// parseInt below gets a number; a non-numeric stored value throws NumberFormatException up
		// to test.
		if(timeout == null || timeout.trim().equals(""))
		{
				timeout = "6";
				mObj.setUserProperty("timeout",timeout);
				topoApi.updateObject(mObj); 
		}
			
		List raidEvent = null;
		InputEvent ie = null;
		String community = ((TopoObject)mObj).getCommunity();
			
		SnmpTarget snmpTarget = new SnmpTarget();
		SnmpVar var = null;
		snmpTarget.setTargetHost(ipAddress);
		snmpTarget.setTargetPort(snmpPort);

		snmpTarget.setCommunity(community);	
		snmpTarget.setTimeout(Integer.parseInt(timeout));
			
		snmpTarget.setSnmpVersion(0); 
		snmpTarget.setTimeout(5);
			
		SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.116.5.11.1.2.2.1.0");
		var = snmpTarget.snmpGet(oid);
		if (snmpTarget.getErrorCode() == 22)//connectivity fails
		{
			raidEvent = new ArrayList();
			// A ping with timeout 3 and 5 retries splits the failure: a ping that succeeds means
			// the SNMP agent alone is not answering, and one that fails means the address is
			// unreachable; each gives a severity-3 event with its own text.
			Properties p = new Properties();
			p.setProperty("hostName", ipAddress);
			p.setProperty("pingTimeout", "3");
			p.setProperty("pingRetries", "5");
			if(Ping.ping(p))
			{	
				// With status already 1, no event is raised; resources are released here because
				// this early return skips the release at the end.
				if (mObj.getStatus() == 1)
				{
					out.warning("HitachiStatusPoller::::updateRaidControllerStatus()::::Unable to Query SNMP AGENT . No Events added as status aleady Critical : " + ipAddress);
						snmpTarget.releaseResources();
					return;
				}
				else
				{
					out.warning("HitachiStatusPoller::::updateRaidControllerStatus()::::Unable to Query SNMP AGENT " + ipAddress);
					// The status read on entry is checked, so an object already at 3 gets no
					// repeated event on each failed poll.
					if(oldSeverity!=3)
					{
							ie = HitachiUtil.getRAIDControllerEvent(3, topoName, "RAID CONTROLLER " + topoName + " STATE : SNMP_AGENT DOWN");

							raidEvent.add(ie);
					}
				}
			}

			// Trying to ping ip if not successful
			else
			{
				if (mObj.getStatus() == 1)
				{
					out.warning("HitachiStatusPoller::::updateRaidControllerStatus()::::Unable to Query SNMP AGENT- ip. No Events added as status aleady Critical : " + ipAddress);
					snmpTarget.releaseResources();
					return;
				}
				else
				{
					out.warning("HitachiStatusPoller::::updateRaidControllerStatus()::::Unable to Query IP" + ipAddress);
					if(oldSeverity!=3)
					{
							ie = HitachiUtil.getRAIDControllerEvent(3, topoName, "RAID CONTROLLER " + topoName + " STATE : IP NOT REACHABLE");
						raidEvent.add(ie);
					}
				}
			}
		}
		else
		{
			// The stored value serves twice: as the default when var cannot be read as an int, and
			// as the old side of the old/new comparison in getRaidStatusEvents.
			int oldDFValue = HitachiUtil.retreiveDfRegressionStatus(topoName);

			int dfregressionStatus = SnmpUtil.getIntValue(var, oldDFValue);


			// condition when controller becomes up & from down
			raidEvent = HitachiUtil.getRaidStatusEvents(mObj.getParentKey(), mObj.getName(),
					oldDFValue, dfregressionStatus);


			// Any status other than 5 means the controller was not OK before this successful GET,
			// so a severity-5 recovery event is added, availability is set true and the state
			// recorded as OPERATIONAL; coming from status 1 also adds a "System OK" status event
			// for the entity of getTrapEntity(1).
			if (!(mObj.getStatus() == 5))
			{
                            	ie =HitachiUtil.getRAIDControllerEvent(5, topoName, "RAID CONTROLLER " + topoName + " STATE : SNMP_AGENT OK");	
				raidEvent.add(ie);

				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
				HitachiUtil.updateControllerState(topoName, "OPERATIONAL");
				if(mObj.getStatus()==1)
				{

					int subRG = 1;

					String entity = "CONTROLLER_"+topoName +"_"+HitachiUtil.getTrapEntity(subRG);

					String eventMsg = "RAID_CONTROLLER_" + topoName + "_"+ "System OK";
					ie = HitachiUtil.createStatusEvent(5, entity, eventMsg, mObj
							.getParentKey(), "RAID");
					raidEvent.add(ie);
				}
			}
			// Stored after the comparison so that the next poll compares against this value.
			HitachiUtil.updateDfRegressionStatus(topoName,
					dfregressionStatus);
			SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
			// When this bit test holds, the mate controller from getOtherControllerMo is marked
			// down unless its status is already 1: a severity-1 controller event and a status
			// event for sub-entity 1 are added, it is flagged unavailable and its state set to
			// DOWN.
			if (HitachiUtil.testStateBit(dfregressionStatus, 7))
			{
					ManagedObject controllerMO = HitachiUtil.getOtherControllerMo(mObj,topoApi);
					int controllerSeverity = controllerMO.getStatus();
					if (!(controllerSeverity == 1))
					{
						ie = HitachiUtil.getRAIDControllerEvent(1, controllerMO.getName(), "RAID CONTROLLER " + controllerMO.getName() + " STATE :  DOWN");
						out.severe(topoName + ":STATUS  MATE Controller  DOWN ->" + controllerMO.getName());
						raidEvent.add(ie);
						
							SANAvailabilityAPI.getInstance().setAvailable(controllerMO.getName(), false);
							HitachiUtil.updateControllerState(controllerMO.getName(), "DOWN");
							int subRG = 1;
							String entity = "CONTROLLER_"+controllerMO.getName() +"_"+HitachiUtil.getTrapEntity(subRG);
							int cseverity = HitachiUtil.getTrapSeverity(subRG);
							String eventMsg = "RAID_CONTROLLER_" + controllerMO.getName() + "_"
							+ HitachiUtil.getTrapDescription(subRG);
							// The status event for the mate is filed under this controller's
							// parent key.
							ie = HitachiUtil.createStatusEvent(cseverity, entity, eventMsg, mObj
							.getParentKey(), "RAID");
					 		raidEvent.add(ie);

					}
			}
		}

		// One write for the events of whichever branch ran.
		HitachiUtil.addEventsToDB(raidEvent);
		snmpTarget.releaseResources();
	}
	
}
