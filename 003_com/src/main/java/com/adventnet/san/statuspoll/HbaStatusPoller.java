package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HBAUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * <p>
 * A <code>HbaStatusPoller</code> object is the implementation of the
 * <code>UserTester</code> for polling the status of objects of type
 * HBA and HBAPort. Depending on the status of the HBA or HBAPort
 * the appropriate severity is set. If the device status state changes,
 * then appropriate events are generated in the <code>HBA</code> event
 * category.
 * <br>
 * The implementation of the statuspoll behaviour is dependant on the
 * HBA Agent that is installed in the host box. The HBA status is polled
 * only for devices for which the Adventnet HBA Agent is installed.
 */

public class HbaStatusPoller implements UserTester {

	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * This method provides the status polling behaviour for the Hba components.
	 * If the state of the component changes, the appropriate events are
	 * created so that the GUI status changes will be updated.
	 * @param mObj the component <code>ManagedObject</code>
	 * @param topoApi the topology API used to look up parent objects
	 *
	 * @return -1 when the component was polled, otherwise the previously recorded severity
	 */

	public int test(ManagedObject mObj, TopoAPI topoApi) {
		// The name is both the event source and, with "_STATE" appended, the entity whose last
		// severity is read here. generateStatusPollEvent builds the same pair, so the two must
		// stay in step.
		String source = mObj.getName();
		String entity = source + "_STATE";
		// -1 means no recorded severity. It stays -1 when the lookup throws, and the update
		// methods then treat a first healthy result as nothing to report.
		int oldSeverity = -1;
        try{
            oldSeverity = SANDBUtil.getOldSeverity(source,entity);
        }catch(Exception ex){
        }

		String type = mObj.getType();
		try{
			Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());
			// Only the HBA and HBAPort types are polled, matched case-insensitively. Any other
			// type returns the recorded severity unchanged.
			if(type.equalsIgnoreCase("HBA"))
				updateHBAStatus(devId,mObj,oldSeverity, topoApi);
			else if (type.equalsIgnoreCase("HBAPort")) {
				updateHBAPortStatus(devId,mObj,oldSeverity, topoApi);
            }
			else	
				return oldSeverity;
		}catch(Exception ex){
			// Any failure below, such as a missing parent object or an unparsable port property,
			// ends up here and returns the recorded severity instead of -1.
			out.warning("Problem in status poll for "+mObj.getName());
			ex.printStackTrace();
            return oldSeverity;
		}
		// -1 tells the caller the poll ran; the update methods have already raised any event.
		return -1;	
	}

	/**
	 * Updates the status for device type HBA.
	 */
	private void updateHBAStatus(Long deviceId, ManagedObject mObj,int oldSeverity, TopoAPI topoApi) throws Exception{
		String ipAddress=null;
		String eventMessage = "UNKNOWN";
		// Starting from the recorded severity means a failed request with an error code other than
		// 22 leaves the severity alone and raises no event.
		int hbaSeverity=oldSeverity;
        String state = "UNKNOWN";
		int hbaIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceId,"Hba","DEVICE_ID","HBA_INDEX");
		
		String hostName = mObj.getParentKey();
		ManagedObject hostMO = topoApi.getByName(hostName);
		Properties parentProps = hostMO.getProperties();
		boolean advHbaInstallStatus = false;

		
		// Boolean.valueOf accepts only "true", in any case. Any other value, or no property at
		// all, skips polling.
		if(parentProps.containsKey("AdventNetHBAAgent")){
			advHbaInstallStatus = Boolean.valueOf(parentProps.getProperty("AdventNetHBAAgent"));		
		}
		if(!advHbaInstallStatus) 
			return;
		
		ipAddress = parentProps.getProperty("ipAddress");
		// The agent port defaults to 8001 and the community to "public" when the host does not set
		// them.
		int hbaAgentPort = Integer.parseInt(parentProps.getProperty("hbaPort", "8001"));
		String community = parentProps.getProperty("community", "public");
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(hbaAgentPort);
		target.setCommunity(community);
		target.setTimeout(3);
	 	//agent-level OID: checks only that the HBA agent answers
		String soidString = ".1.3.6.1.4.1.2162.5.1.0";
		SnmpOID soid = new SnmpOID(soidString);
		target.setSnmpOID(soid);
		String result = target.snmpGet();
		out.info("HBA Status Poller :: MO Name : "+mObj.getName()+" OID Queried :"+soid+" Result :"+result);
		if((result!=null) &&(result.length()!=0)){
			hbaSeverity = 5;
			eventMessage = "HBA STATUS : OK ";
		}
		else{
			int errorCode= target.getErrorCode();
			//on error 22 check reachability and retry with a longer timeout
			if (errorCode == 22){	
				Properties props = new Properties();
				props.setProperty("hostName",ipAddress);
				props.setProperty("pingTimeout","3");
				props.setProperty("pingRetries","5");
				// Severity 3 is set before the ping so that both the unreachable and the
				// agent-down outcomes report it. A successful retry overrides it with 5.
				hbaSeverity = 3;
				if(!Ping.ping(props)){
					eventMessage = "HBA STATUS : IP NOT REACHABLE";
				}
				else{
					target.setTimeout(15);
					result = target.snmpGet();	
					if((result!=null) && (!result.equals(""))){
						hbaSeverity = 5;
						eventMessage = "HBA STATUS : OK ";
					}
					else
						eventMessage = "HBA STATUS : HBA AGENT DOWN";

				}
			}
			else{
				out.finest("SAN::::HbaStatusPoller::::updateHbaStatus():::: SNMP Request failed for ip  " +ipAddress + " the errorCode is "+errorCode);
			}
		}	 

		// An event is raised only on a change, and not for a first healthy result. Old -1 to new 5
		// stays silent, while old -1 to new 3 is reported.
		if((hbaSeverity != oldSeverity) && ((hbaSeverity!=5)|| (oldSeverity!=-1))){
			generateStatusPollEvent(hbaSeverity, eventMessage, mObj,"HBA");
		}
	}

	/**
	 * Polls one HBA port through the agent on the grandparent host. It stores the reported port
	 * state and, on a change, raises an event and updates availability.
	 */
	private void updateHBAPortStatus(Long devId, ManagedObject mObj, int oldSeverity, TopoAPI topoApi) throws Exception{
		out.finest("SAN::::HbaStatusPoller::::updateHBAPortStatus()::::method called for "+mObj.getName());
		//HBA port status poll uses the HBA Agent installed in the Host box.
		//depending on the status of the HBA port appropriate events are generated
		int portSeverity = oldSeverity;
		int portIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(devId,"Port","DEVICE_ID","PORT_INDEX");
		String hbaName = mObj.getParentKey();
		ManagedObject hbaMO = topoApi.getByName(hbaName);
		String hostName = hbaMO.getParentKey();
		ManagedObject hostMO = topoApi.getByName(hostName);
		Properties hostProps = hostMO.getProperties();
		//check for AdventnetAgent installation
		boolean advHbaInstallStatus = false;

		
		if(hostProps.containsKey("AdventNetHBAAgent")){
			advHbaInstallStatus = Boolean.valueOf(hostProps.getProperty("AdventNetHBAAgent"));
		}
		if(!advHbaInstallStatus)
			return;	
		String ipAddress = hostProps.getProperty("ipAddress");
		Long hbaDevId = (Long)SANDBUtil.getCellValueFromDeviceId(devId,"HbaPort","PORT_ID","HBA_ID");
		String hbaIndex = String.valueOf(SANDBUtil.getCellValueFromDeviceId(hbaDevId,"Hba","DEVICE_ID","HBA_INDEX"));
			
		// There is no default here: a host without hbaPort makes parseInt throw, and test returns
		// the recorded severity.
		int port =Integer.parseInt(hostProps.getProperty("hbaPort"));
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
	 	// With HBA index 2 and port index 1, the OID ends in ".2.1".
	 	String combinedIndex = hbaIndex+"."+portIndex;
		SnmpOID soid = new SnmpOID(".1.3.6.1.4.1.2162.5.3.1.7."+combinedIndex);
		target.setSnmpOID(soid);
		String result = target.snmpGet();
		// Only a null result is skipped. Any other string, including an empty one, is passed on to
		// HBAUtil.
		if(result!=null){
			portSeverity = HBAUtil.getPortSeverityFromState(result);
			//update the PortState field in the Port Table
			String portState = HBAUtil.getPortState(result);
			HBAUtil.updatePortStateField(devId,portState);
			if((portSeverity != oldSeverity) && ((portSeverity!=5)|| (oldSeverity!=-1))){
				generateStatusPollEvent(portSeverity, "HBA PORT STATE : "+portState, mObj, "HBA");
				// Availability changes only together with an event, so it follows state changes
				// rather than every poll.
				if(portSeverity != 5) 
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),false);
				else
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),true);
			}
		}

	}

	/**
	 * Failures while adding the event are logged and swallowed, so event delivery never aborts a
	 * status poll.
	 */
	private void generateStatusPollEvent(int severity, String message, ManagedObject mObj, String category){
		String moName = mObj.getName();
		try{
			InputEvent eventObj = new InputEvent();
	        Properties eventProp = new Properties();
			eventProp.put("entity",moName+"_STATE");
        	eventProp.put("source",moName);
        	eventProp.put("severity",severity+"");
        	eventProp.put("category",category);
        	eventProp.put("text",message);
        	eventProp.put("time",System.currentTimeMillis()+"");

			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
		    eventAPI.addEvent(eventObj);
		}catch(Exception ex){
			out.warning("Exception while trying to add a topology event for the object "+moName);
		}
	}

}
