/*
 * Polls the status of a RAID controller managed object. It fetches a profile response for the
 * object's IP through SmCliUtil and parses it with SmCliInfo, then picks the controller entry that
 * matches that IP. For the RAIDController type it stores the controller's state and availability,
 * updates every port the controller lists, and raises events when a severity changes. When the
 * object is flagged as the master controller, it also pushes disks, volume groups, volumes, LUN
 * maps, host groups, hosts, tray health and capacity to the parent RAID device. test returns -1
 * once the updates finish, and also when the profile can't be fetched, parsed or matched. It
 * returns the object's current status when a later step throws. The static logger out is set once
 * in the static initializer and shared by all the methods.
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
import com.adventnet.san.utils.LsiArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SmCliInfo;
import com.adventnet.san.utils.SmCliUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidStatusPoller implements UserTester
{

    public int test(ManagedObject mObj,TopoAPI topoApi)
    {
    	 String moName           = mObj.getName();
         int severity            = mObj.getStatus();
         String type             = mObj.getType();
         // This one entity string is passed to every event raised in this poll, including the
         // events for the controller's ports.
         String entity           = moName + "_STATE";//No I18N
         
         out.fine("test : "+moName+" type : "+type);
         
         String ipAddress = ((TopoObject)mObj).getIpAddress();
         Properties moProps = mObj.getProperties();
         String timeoutPorp = moProps.getProperty("timeout");//NO I18N
         // The timeout property must be present and numeric. It is parsed before any try block, so
         // a missing or bad value makes test throw instead of returning -1.
         int timeout = Integer.parseInt(timeoutPorp);
         SmCliInfo smCliInfo = null;
         SmCliInfo.ControllerInfo controllerInfo = null;
		SmCliInfo.RaidInfo raidInfo = null;

		try {      
			smCliInfo = new SmCliInfo();
			String resp =  null;
        try {  
        	  out.fine(" TIMEOUT ="+timeout);
       // Any exception while fetching or parsing falls into the inner catch, which logs a
       // connection warning and returns -1.
       resp =  SmCliUtil.getProfileResponse(ipAddress,timeout);
        out.fine(" RESP ="+resp);
        if(resp == null){
        	out.warning(" Invalid response Received in statuspoll, returning");
        	out.fine(" Invalid response Received in statuspoll, returning: "+resp);
        	return -1;
        }
          // parse must succeed before parseAllInfo is called, and a failure at either step returns
          // -1 without touching the database.
          if(!(smCliInfo.parse(resp)))
		{
        	out.warning("INVALID response Received in statuspoll: smCliInfo.parse(resp) failed");
        	return -1;
		}
			raidInfo = smCliInfo.new RaidInfo();
		  if(!(smCliInfo.parseAllInfo())) 
		{
        	out.warning("INVALID response Received in statuspoll: parseAll failed");
        	return -1;
		}
        } catch (Exception e)
        {
            out.warning("LsiDataModeller::::modelRaid()::::Unable to establish a CLI connection with the raid controller with ip " + ipAddress);
            return -1;
        }
		
		  // This is the parsed RAID summary, the same object as smCliInfo.raidInfo, which is read
		  // later for the capacity figures.
		  raidInfo = smCliInfo.raidInfo;
			// Find the controller matching the MO IP, either directly or from its IP list
			for(int i=0; i < smCliInfo.ctrInfoArr.length; i++){
				// The match compares the controller's whole address with the MO's address. A later controller
				// that also matches replaces an earlier one, so the last match wins.
				if(smCliInfo.ctrInfoArr[i].ipAddress.trim().equals(ipAddress)){
					controllerInfo = smCliInfo.ctrInfoArr[i];
				}else if(smCliInfo.ctrInfoArr[i].ipAddressList != null &&
						smCliInfo.ctrInfoArr[i].ipAddressList.contains(ipAddress)){
					// A match found through the address list overwrites the entry's primary
					// address with the MO's address. For example, an entry with address A whose
					// list contains B is chosen for MO address B, and its ipAddress becomes B.
					smCliInfo.ctrInfoArr[i].ipAddress = ipAddress;
					controllerInfo = smCliInfo.ctrInfoArr[i];
				}
				
			}
			// If no controller matches, the poll stops with -1, and neither state nor availability
			// is changed.
			if(controllerInfo == null){
				out.warning(" No Controller matching MO IP in statuspoll");
				return -1;
			}
		}catch(Exception e){
			// An exception raised during matching is logged through throwing and ends the poll
			// with -1.
			out.throwing("LsiRaidStatusPoller", "test", e);
			return -1;
		
		}
		
		try
         {
        	 Long devId    = SANDBUtil.getDeviceIdFromMOName(moName);
             // Types other than RAIDController skip every update but still reach the -1 return
             // below.
             if(type.equalsIgnoreCase("RAIDController"))
             {
                 updateRaidControllerStatus(devId,mObj,severity,topoApi,entity,smCliInfo,controllerInfo);
        
                 String isMaster = mObj.getUserProperty("masterController");
                 // The check looks for the substring "true" anywhere in the property, so "true"
                 // and "isTrue=true" both count, while a missing property counts as not master.
                 if(isMaster != null && isMaster.indexOf("true") != -1) // Update disk, vol grp and volumes only from the master controller
                 {
                	 // The parent key names the RAID array object. Its device id, not the
                	 // controller's, is the target of the array-wide updates below.
                	 String raidName = mObj.getParentKey();
                	 Long raidDeviceId    = SANDBUtil.getDeviceIdFromMOName(raidName);
                	 
                	 // A collection is updated only when parsing produced it, and a null array is
                	 // skipped without clearing the stored rows.
                	 if(smCliInfo.diskArr != null)
                		 LsiArrayUtil.updateDiskDrives(raidDeviceId,smCliInfo.diskArr,raidName);
                	 if(smCliInfo.volumeGroupArr != null)
                		 LsiArrayUtil.updateVolumeGroups(raidDeviceId,smCliInfo.volumeGroupArr,raidName);
                	 if(smCliInfo.volumeArr != null)
                		 LsiArrayUtil.updateVolumes(raidDeviceId,smCliInfo.volumeArr,raidName);
                	 if(smCliInfo.volumeLunMapArr != null)
                		 LsiArrayUtil.updateVolumeLunMaps(raidDeviceId,smCliInfo.volumeLunMapArr,raidName);
                	 if(smCliInfo.hostGroupArr != null)
                		 LsiArrayUtil.updateHostGroups(raidDeviceId,smCliInfo.hostGroupArr,raidName);
                	 if(smCliInfo.hostArr != null)
                		 LsiArrayUtil.updateHostInfo(raidDeviceId,smCliInfo.hostArr,raidName);
                	 
                 	if(smCliInfo.trayEncInfoArr != null){
                 		for(int t=0; t < smCliInfo.trayEncInfoArr.length; t++){
                 			// Health is updated once per tray enclosure entry, in the order the
                 			// array lists them.
                 			LsiArrayUtil.updateTrayComponentHealthInfo(raidDeviceId,smCliInfo.trayEncInfoArr[t]);
                 		}
                 	}
                 		
					// Update raid capacity info
					String raidCap =
					(SmCliInfo.convertCapacityInGBToTB(raidInfo.raidCapacity)) +
					"";
					// The capacities are converted from GB to TB first. The total is passed as a
					// string, while the configured, used and free capacities are passed as Double
					// values.
					SANDBUtil.updateRaidCapacity(raidDeviceId, raidCap, new Double(
					SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.configCapacity)),
					new Double(
					SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.usedCapacity)),
					new Double(
					SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.freeCapacity))
					);

						}
             }
             // -1 is returned after a successful update, in place of a computed severity.
             return -1;
         }
         catch(Exception e)
         {
             out.warning("Problem in status poll for "+mObj.getName() + " Ex : "+e.getMessage());
             out.throwing("LsiRaidStatusPoller", e.getMessage(),e);
             // A failure after the profile was parsed returns the status the object had when the
             // poll began.
             return severity;
         }
    }
    
    /**
     * Pings the controller's IP with a 3-unit timeout and 5 retries. If it answers, the severity
     * comes from the parsed status text, the state is stored, and availability is set. An
     * exception in that block forces severity 1 with SMCLI_DOWN. If the ping fails, the severity
     * becomes 3 and the stored state is left as it was. An event is raised only when the severity
     * differs from currentSeverity. Ports are updated whatever the ping result, because the port
     * data comes from the profile that was already parsed.
     */
    private void updateRaidControllerStatus(Long deviceId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity,SmCliInfo smCliInfo, SmCliInfo.ControllerInfo controllerInfo ) throws Exception
    {
    	out.fine("In updateRaidControllerStatus");
    	
        int raidSeverity   = currentSeverity;
        String eventMessage = null;

        //Retrieve Controller Information
        String contrName = "CONTROLLER_"+controllerInfo.name;
        String controllerMoName = mObj.getName();
        String ipAddress = ((TopoObject)mObj).getIpAddress();
        Properties props = new Properties();
		props.setProperty("hostName", ipAddress);//No I18N
		props.setProperty("pingTimeout", "3");//No I18N
		props.setProperty("pingRetries", "5");//No I18N
		
        if(Ping.ping(props))
        {
            try{
                 //Retrieve Controller Information
            	String status = controllerInfo.status;
            	out.fine("RaidController status ="+status);
            	raidSeverity = LsiArrayUtil.getContSeverityFromStatus(status);
            	// contrName already starts with CONTROLLER_, so a controller named A produces the
            	// text "RAID CONTROLLER_CONTROLLER_A STATUS : Optimal" for the status Optimal.
            	eventMessage = "RAID CONTROLLER_"+contrName+ " STATUS : "+ status;

                //Update the DB with the new state
                LsiArrayUtil.updateControllerState(deviceId,status);
                // Severity 1 marks the controller unavailable, and every other severity marks it
                // available.
                if(raidSeverity == 1)
                {
                    SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, false);
                }
                else
                {
                    SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, true);
                }

            }
            catch(Exception e)
            {
                out.warning("EMCRaidStatusPoller::::updateRaidControllerStatus()::::SmCli not available for RAID Controller with ip " + ipAddress + ". Hence assigning severity 1");
                out.throwing("LsiRaidStatusPoller", e.getMessage(),e);
                raidSeverity = 1;
                eventMessage = "RAID CONTROLLER_"+contrName + " STATUS : SMCLI_DOWN";
            }
        }
        else
        {
            // An unreachable IP gives severity 3 and neither stores the state nor changes
            // availability.
            raidSeverity = 3;
            eventMessage = "RAID CONTROLLER_"+contrName + " STATUS : IP NOT REACHABLE";
        }
        
        //Generating status poll event
        if(raidSeverity != currentSeverity)
        {
            generateStatusPollEvent(raidSeverity,eventMessage,controllerMoName,"RAID",entity);
        }

        // Update any SP storage ports status
        if(controllerInfo.portArr != null)
        {
       	 updateSPPortsStatus(controllerInfo,controllerMoName,entity);
        }
    }

    
    /**
     * For each port, the MO name is built by appending _PORT and the port number to the
     * controller's name, for example ctrl1_PORT2. The current severity is read from the database
     * by that name, the new state is stored, and availability follows the same rule as the
     * controller, where severity 1 means unavailable. Each port has its own try block, so one
     * failing port is logged and the loop goes on with the next.
     */
    private void updateSPPortsStatus(SmCliInfo.ControllerInfo controllerInfo,String controllerMoName,String entity)
   	{
   		out.finest("updateSPPortsStatus : controllerMoName "+controllerInfo);
   		if(controllerInfo.portArr != null){
   			for(int pIdx =0; pIdx < controllerInfo.portArr.length; pIdx++)
   			{
   				String portMoName = null;
   			try{
   				SmCliInfo.ControllerInfo.PortInfo portInfo = controllerInfo.portArr[pIdx];
   				portMoName = controllerMoName + "_PORT"+portInfo.portNo;
   				Long devId    = SANDBUtil.getDeviceIdFromMOName(portMoName);
   				int currentSeverity = SANDBUtil.getSeverityFromMOName(portMoName);
   				String portState = portInfo.status;

   				out.finest("updateSPPortStatus : portMoName "+portMoName+" portState ="+portState);
   				int portSeverity = LsiArrayUtil.getPortSeverityFromStatus(portState);

   				//Update the DB with the new state
                LsiArrayUtil.updateSPPortState(devId,portState);
                if(portSeverity == 1)
                  {
                      SANAvailabilityAPI.getInstance().setAvailable(portMoName, false);
                  }
                  else
                  {
                      SANAvailabilityAPI.getInstance().setAvailable(portMoName, true);
                  }
    
                  // Severity 7 is skipped when raising events
                  if((portSeverity != currentSeverity) && (currentSeverity != 7))
                  {
                      String   eventMessage = "RAID CONTROLLER PORT STATUS : "+portState;
                      generateStatusPollEvent(portSeverity,eventMessage,portMoName,"RAID",entity);
                  }
   			}catch(Exception e){
   				out.warning("_RaidStatusPoller::::updateSPPortsStatus():::: SP Port Information Unavailable controllerMoName : "+controllerMoName+" portMoName  ="+portMoName);       	   
   	            out.throwing("LsiRaidStatusPoller", e.getMessage(),e);
   			}       	   
   			}
   		}
   	}
    
    /**
     * Builds an InputEvent stamped with the current time in milliseconds and hands it to the
     * EventAPI from NmsUtil. Failures are only logged, so callers are never interrupted by event
     * errors.
     */
    private void generateStatusPollEvent(int severity,String message,String moName,String category,String entity)
    {
    	out.finest("SAN::::LsiRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
        try
        {
            InputEvent  eventObj  = new InputEvent();
            Properties  eventProp = new Properties();

            eventProp.put("entity",entity); //No I18N
            eventProp.put("source",moName); //No I18N
            eventProp.put("severity",severity+"");  //No I18N
            eventProp.put("category",category);     //No I18N
            eventProp.put("text",message);   //No I18N
            eventProp.put("time",System.currentTimeMillis()+"");    //No I18N
            eventObj.setProperties(eventProp);

            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to add a topology event for the object " + moName);
        }
    }

    static Logger out;

    static
    {
    	// Both this class and its static logger use the com.adventnet.san.statuspoll logger name.
    	out = Logger.getLogger("com.adventnet.san.statuspoll");
    }
}
