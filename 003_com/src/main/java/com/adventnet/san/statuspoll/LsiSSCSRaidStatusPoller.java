package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SSCSUtil;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is responsible for Status Polling of Lsi RAID devices 
 * using Sscs cli.
 *
 */
public class LsiSSCSRaidStatusPoller implements UserTester {
	
	private static Logger out = Logger.getLogger("com.adventnet.san.statuspoll");
	
	/* 
	 * Polls the Vdisk/Disk/Raid/Controller status for the given managed object.
	 * Returns -1 once polled, or the current status of the managed object if polling fails.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		String moName = mObj.getName();
		// This is the value returned when polling throws.
		int severity = mObj.getStatus();
		String type = mObj.getType();
		String entity = moName+"_STATE";
		out.fine("test : "+moName+" type : "+type);
		String ipAddress = ((TopoObject)mObj).getIpAddress();
		Properties moProps = mObj.getProperties();
		// timeout must be present and numeric. Otherwise parseInt throws before the try block, and
		// the exception leaves test.
		int timeout = Integer.parseInt(moProps.getProperty("timeout"));
		String systemType = moProps.getProperty("systemType");
		String username = ((TopoObject)mObj).getUserName();
		// The same login command begins every CLI batch, and each batch ends with "sscs logout",
		// so every call logs in and out on its own.
		String login = "sscs login -h "+ipAddress+" -u "+username+" -s "+systemType;

		try{
			Long devId = SANDBUtil.getDeviceIdFromMOName(moName);
			if(type.equalsIgnoreCase("RAIDController")) 
			{
				updateRaidControllerStatus(devId, mObj, severity, topoApi, entity , timeout , login);
			}
			if(type.equalsIgnoreCase("RAID")) 
			{
				//<<(TODO)Check the login success or failure response here>>
				
				String raidName = moName;
				Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
				
				//Update disk drives, volumes and pools of the RAID array
				SSCSUtil.updateDiskDrives(moName);
				SSCSUtil.updateVolumes(moName);
				SSCSUtil.updatePools(moName); 
				
				//update vDisk
				String vDiskStr = SSCSUtil.getResponseForSSCS(timeout, new String[]{login, "sscs list -a "+raidName+" vdisk", "sscs logout"});
				ArrayList vDiskList = SSCSUtil.getVdiskList(vDiskStr);
				
				if(!vDiskList.isEmpty()){ //updation shud be called only when vDiskList is not empty
				// Each vdisk costs one more CLI round trip, so poll time grows with the vdisk
				// count.
				for(int i=0;i<vDiskList.size();i++) 
				{
					String vDiskInfoStr = SSCSUtil.getResponseForSSCS(timeout, new String[]{login, "sscs list -a "+raidName+" vdisk "+vDiskList.get(i).toString(), "sscs logout"});
					// These keys must match the labels in the CLI output for their values to be
					// found.
					String[] keys = new String[]{"State", "Number of Disks", "Total Capacity", "Configured Capacity", "Available Capacity"};
					Properties props = SSCSUtil.getComponentInfo(vDiskInfoStr, keys);
					
					SSCSUtil.updateVdiskStatus(raidDeviceId, vDiskList.get(i).toString(), (String)props.get("State"), (String) props.get("Number of Disks"), (String) props.get("Total Capacity"), (String) props.get("Configured Capacity"), (String) props.get("Available Capacity"));
					
				}
				}
				
				//update Tray
				String trayStr = SSCSUtil.getResponseForSSCS(timeout, new String[]{login, "sscs list -a "+raidName+" tray", "sscs logout"});
				ArrayList trayList = SSCSUtil.getTrayList(trayStr);
				
				if(!trayList.isEmpty()){ //updation shud be called only when trayList is not empty
				// Each tray likewise costs one more CLI round trip.
				for(int i=0;i<trayList.size();i++) 
				{
					String trayInfoStr = SSCSUtil.getResponseForSSCS(timeout, new String[]{login, "sscs list -a "+raidName+" tray "+trayList.get(i).toString(), "sscs logout"});
					String[] keys = new String[]{"State", "Status", "Number of Disks"};
					Properties props = SSCSUtil.getComponentInfo(trayInfoStr, keys);
					
					SSCSUtil.updateTrayStatus(raidDeviceId, trayList.get(i).toString(), (String)props.get("State"), (String) props.get("Status"), (String) props.get("Number of Disks"));
				}
				}		
				
			}

		}
		catch (Exception e) {
			out.warning("Problem in status poll for "+mObj.getName()+" Ex : "+e.getMessage());
			out.throwing("LsiSSCSRaidStatusPoller", e.getMessage(), e);
			e.printStackTrace();
			return severity;
		}
		// -1 is returned for every type that completes without an exception, including types not
		// handled above.
		return -1;
	}
	
	
	/**
	 * The RAIDController status is obtained  by connecting to its IP address using sscs cli.
	 * The status is stored in the DB. 
	 
	 * @param deviceId
	 * @param mObj
	 * @param currentSeverity
	 * @param topoApi
	 * @param entity
	 * @param timeout
	 * @param login
	 * @throws Exception
	 */
	private void updateRaidControllerStatus(Long deviceId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity, int timeout, String login) throws Exception {

		out.fine("In updateRaidControllerStatus");
		int raidSeverity = currentSeverity;
		String eventMessage=null;
		
		String controllerMoName = mObj.getName();
		// The parent key is used as the RAID array name in the CLI command.
		String raidName = mObj.getParentKey();
		
		String ipAddress = ((TopoObject)mObj).getIpAddress();
		
		//Syntax : sscs list a <RAIDArrayName> controller <ctrlLabel>
		String[] controllerCmd = new String[]{login, "sscs list -a "+raidName+" controller "+controllerMoName.split("_")[1], "sscs logout"};
		String contrStr = SSCSUtil.getResponseForSSCS(timeout, controllerCmd);
		
		SSCSUtil sscsUtil = new SSCSUtil();
		// ControllerInfo is an inner class, so it needs an SSCSUtil instance to be created.
		SSCSUtil.ControllerInfo controllerInfo = sscsUtil.new ControllerInfo();

		//If Parsing Throws error, log the stack trace and return original severity
		controllerInfo.parse(contrStr);
		// Only the stored status is updated here. No event is raised.
		SSCSUtil.updateRaidControllerStatus(deviceId , controllerInfo.status);
	}
		
	/**
	 * Generates the Status Poll Event with the fields sent as parameters
	 * @param severity
	 * @param message
	 * @param moName
	 * @param category
	 * @param entity
	 */
	private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity){
		
		out.finest("SAN::::LsiSSCSRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text", message);
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI= (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} catch (Exception e) {
			out.warning("Exception while trying to add a topology event for the object "+moName);
		}		
		
	}
	
}
