package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.LsiRaidUtil;
import com.adventnet.san.utils.SANDBUtil;

import devmgr.v0910api01.symbol.Controller;
import devmgr.v0910api01.symbol.FibreInterface;
import devmgr.v0910api01.symbol.IOInterfaceTypeData;
import devmgr.v0910api01.symbol.ObjectBundle;
import devmgr.v0910api01.symbol.SYMbolAPIClientV1;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidStatusPollerV0910api01 implements UserTester {

	
	static Logger out = Logger.getLogger("com.adventnet.san");

	/* 
	 * Polls the controller or controller port status for the given managed object.
	 * Returns -1 once the status has been polled, otherwise the previously stored severity.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		
		String moName = mObj.getName();
		// Starts at -1, so if no stored severity can be read, the change check in the update
		// methods compares against -1.
		int severity = -1;
		
		String type = mObj.getType();
		String source = moName;
		String entity = moName+"_STATE";
		try{
			// The lookup uses the same source and entity pair (MO name and "<name>_STATE") that
			// generateStatusPollEvent puts on the events it raises.
			severity = SANDBUtil.getOldSeverity(source, entity);
		}catch (Exception e) {
			//No stored severity for this MO, so it stays unknown.
		}
		try{
			// Any exception from here on, including from the update methods, makes test return the
			// stored severity instead of -1.
			Long devId = SANDBUtil.getDeviceIdFromMOName(moName);
			if(type.equalsIgnoreCase("RAIDController")) {
				updateRaidControllerStatus(devId,mObj,severity,topoApi,entity);
				return -1;
			}


			
			else if(type.equalsIgnoreCase("RAIDControllerPort")) {
				 updateControllerPortStatus(devId,mObj,severity,topoApi,entity);
				 return -1;
			}
		
		}
		catch (Exception e) {
			out.warning("Problem in status poll for "+mObj.getName());
			return severity;
		}
		// Types other than RAIDController and RAIDControllerPort are not polled and get the stored
		// severity back unchanged.
		return severity;
	}

	
	/**
	 *The RAIDController status is obtained in real time by connecting to its IP address.The status is stored in the DB. 
	 * @param deviceId
	 * @param mObj
	 * @param currentSeverity
	 * @param topoApi
	 * @param entity
	 * @throws Exception
	 */
  private void updateRaidControllerStatus(Long deviceId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity)throws Exception {
		
		int raidSeverity = currentSeverity;
		String eventMessage=null;
		
		String contrName = (String)SANDBUtil.getCellValueFromDeviceId(deviceId,"RaidController","DEVICE_ID","CONTROLLER_NAME");
		// Keeps the text after the first underscore, e.g. "arr_CtrlA" gives "CtrlA". With no
		// underscore, indexOf gives -1 and the whole name is kept.
		contrName = contrName.substring(contrName.indexOf("_")+1);
		String ipAddress = ((Node)mObj).getIpAddress();
		// The SANtricity connection port comes from the MO's SNMP port field.
		int santricityPort = ((TopoObject)mObj).getSnmpport();
		SYMbolAPIClientV1 santricityApi = null;
		
		if(Ping.ping(ipAddress)) {
			try {
				InetAddress inetAddress = InetAddress.getByName(ipAddress);
				santricityApi = new SYMbolAPIClientV1(inetAddress,santricityPort, true);			
				ObjectBundle objBundle = santricityApi.getObjectGraph();
				
				Controller[] contArr = objBundle.getController();
				// Only the first controller in the object graph is read.
				int controllerStatus = contArr[0].getStatus().getValue();
				
				String state = LsiRaidUtil.getControllerState(controllerStatus);
				raidSeverity = LsiRaidUtil.getControllerSeverityFromStatus(controllerStatus);
				eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : "+state;
				
				LsiRaidUtil.updateControllerState(deviceId,state);
				// Status 1 marks the MO available. Any other status marks it unavailable.
				if(controllerStatus != 1) {
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),false);
				}
				else {
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),true);
				}
				
			}
			catch(Exception e) {
				out.warning("LsiStatusPoller::::updateRaidControllerStatus()::::Unable to establish a connection with the SANtricity server running in the RAID Controller with ip "+ipAddress+". Hence assigning severity 1");
				// Any failure while connecting, fetching or reading the graph gives severity 1.
				// Availability and the stored controller state keep their earlier values.
				raidSeverity = 1;
				eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : SANTRICITY SERVER DOWN";
			}
			finally {
				if(santricityApi != null) {
					try {
						santricityApi.close();
					} catch(Exception closeEx) {
					}
				}
			}
		}
		else {//if the ip is not pingble
			// An unreachable IP gives severity 3 without touching availability or the stored
			// state.
			raidSeverity = 3;
			eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : IP DOWN";			
		}
		//generating a status poll event only when the status changes
		if(raidSeverity != currentSeverity) {
			generateStatusPollEvent(raidSeverity,eventMessage,mObj,"RAID",entity);
		}
		
	}
	/**
	 *The port status is obtained in real time by connecting to the controller's SANTricity server running at its IP 
	 * @param devId
	 * @param mObj
	 * @param currentSeverity
	 * @param topoApi
	 * @param entity
	 * @throws Exception
	 */
	private void updateControllerPortStatus(Long devId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity)throws Exception
	{			
		int portSeverity = currentSeverity;
		String eventMessage = null;
		
		// PORT_INDEX is 1-based: index 1 reads the first host interface of the first controller.
		int  portIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(devId, "Port", "DEVICE_ID","PORT_INDEX");
		String parentName = mObj.getParentKey();
		
		Properties parentProps = topoApi.getNodeProperties(parentName);
		String ipAddress = parentProps.getProperty("ipAddress");
		// A missing or non-numeric snmpport property throws here, so test returns the stored
		// severity.
		int portNumber =Integer.parseInt(parentProps.getProperty("snmpport"));
		SYMbolAPIClientV1 santricityApi = null;
		// If the parent IP does not answer a ping, or anything in the try fails, nothing is
		// updated and no event is raised.
		if(Ping.ping(ipAddress)) {				
			try {				
				InetAddress inetAddress = InetAddress.getByName(ipAddress);
				// the SANtricity server is reached on the port from the parent's snmpport property
				santricityApi = new SYMbolAPIClientV1(inetAddress,portNumber, true);
				ObjectBundle objBundle = santricityApi.getObjectGraph();
				
				Controller[] contArr = objBundle.getController();
				IOInterfaceTypeData[] ioIntfArr = contArr[0].getHostInterfaces();
				FibreInterface fibInfo = ioIntfArr[portIndex - 1].getFibre();
				int portStatus = fibInfo.getLinkStatus().getValue();
												
				String state = LsiRaidUtil.getControllerPortState(portStatus);
				portSeverity = LsiRaidUtil.getControllerPortSeverityFromStatus(portStatus);
	
				LsiRaidUtil.updateControllerPortState(devId, state);
				if(portStatus != 1) {
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),false);
				}
				else {
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),true);
				}
								
				// An event is raised only when the polled severity differs from the stored one.
				if(portSeverity != currentSeverity) 
				{
					eventMessage = "RAID CONTROLLER PORT STATUS : " + state;
					generateStatusPollEvent(portSeverity, eventMessage, mObj,"RAID", entity);
				}
			}
			catch(Exception e) {				
			}	
			finally {
				if(santricityApi != null) {
					try {
						santricityApi.close();
					} catch(Exception closeEx) {
					}
				}
			}
		}
	}
		
	/**
	 * Generates the Status Poll Event with the fields sent as parameters
	 * @param severity
	 * @param message
	 * @param mObj
	 * @param category
	 * @param entity
	 */
	private void generateStatusPollEvent(int severity,String message, ManagedObject mObj,String category, String entity)
	{
		String moName = mObj.getName();
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			// Severity and time are stored as strings. Time is epoch milliseconds.
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI= (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} catch (Exception e) {
			// A failed event insert is only logged, so state and availability updates already made
			// remain.
			out.warning("Exception while trying to add a topology event for the object "+moName);
		}		
		
	}
}
