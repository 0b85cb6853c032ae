/*
 * Polls one LSI RAID controller object by fetching a CLI profile for its IP, parsing it into an
 * SmCliInfo and picking the parsed controller entry that matches that IP. test drives the run: it
 * runs parse and then parseAllInfo, and a failure in either ends the poll with -1. For a
 * "RAIDController" object it then refreshes controller and port state and availability through
 * updateRaidControllerStatus and updateSPPortsStatus. When the object is flagged as master, it
 * also pushes disks, volume groups, volumes, LUN maps, host groups, hosts, tray health and
 * capacity for the parent RAID device. Severity changes become events through
 * generateStatusPollEvent, which fills an InputEvent and hands it to the EventAPI.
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

public class LsiRaidStatusPoller implements UserTester {
    static Logger out = Logger.getLogger("com.adventnet.san.statuspoll");
    
    /**
     * Returns -1 on every path except an exception thrown after the controller is matched, where
     * it returns the status the object had on entry.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();
        int severity = mObj.getStatus();
        String type = mObj.getType();
        // The "_STATE" entity is handed on, but updateRaidControllerStatus replaces it with a
        // "_STATUS" name before it raises an event.
        String entity = moName + "_STATE";
        
        out.fine("test : "+moName+" type : "+type);
        
        String ipAddress = ( (TopoObject) mObj).getIpAddress();
        Properties moProps = mObj.getProperties();
        // The "timeout" property must be present and numeric; otherwise parseInt throws here,
        // outside any try block, and the exception leaves test.
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        
        SmCliInfo smCliInfo = null;        
        SmCliInfo.ControllerInfo controllerInfo = null;  
        SmCliInfo.RaidInfo raidInfo = null; 
        try {
            smCliInfo = new SmCliInfo();
            try {
                String resp=null;
                {
                    out.fine(" TIMEOUT ="+timeout);
                    
                    // A null response ends the poll with -1 before any parsing.
                    resp = SmCliUtil.getProfileResponse(ipAddress, timeout);
                    
                    out.fine(" RESP ="+resp);
                    
                    if(resp == null) {
                        out.warning(" Invalid response Received in statuspoll, returning");
                        out.fine(" Invalid response Received in statuspoll, returning: " + resp);
                        return -1;
                    }

                    if(!smCliInfo.parse(resp)) {
                        out.warning("INVALID response Received in statuspoll: smCliInfo.parse(resp) failed");
                        return -1;
                    }
                }                

                raidInfo = smCliInfo.new RaidInfo();
                if(!smCliInfo.parseAllInfo()) {
                    out.warning("INVALID response Received in statuspoll: parseAll failed");
                    return -1;
                }
            } catch (Exception e) {
                out.warning("LsiDataModeller::::modelRaid()::::Unable to establish a CLI connection with the raid controller with ip "+ipAddress);
                return -1;
            }
            
            // The working raidInfo is the one filled by parsing, and it is read later for the
            // capacity figures.
            raidInfo= smCliInfo.raidInfo;
            
            // get controller info            
            for(int i=0;i<smCliInfo.ctrInfoArr.length;i++) {
                // The controller address must equal the polled IP exactly. If several entries
                // match, the last one wins.
                if(ipAddress.equals(smCliInfo.ctrInfoArr[i].ipAddress)) {
                    controllerInfo = smCliInfo.ctrInfoArr[i];
                } else if (smCliInfo.ctrInfoArr[i].ipAddressList != null && smCliInfo.ctrInfoArr[i].ipAddressList.contains(ipAddress)) {
                    smCliInfo.ctrInfoArr[i].ipAddress = ipAddress;
                    controllerInfo = smCliInfo.ctrInfoArr[i];
                }
            }
            // Without a matching controller nothing is updated and the poll returns -1.
            if(controllerInfo == null) {
                out.warning(" No Controller matching MO IP in statuspoll");
                return -1;
            }            
         }catch (Exception e) {
            out.throwing("LsiRaidStatusPoller", "test", e);
            return -1;
        } 
        
        try {
            // A failure from here on is logged and returns the entry status instead of -1.
            Long devId = SANDBUtil.getDeviceIdFromMOName(moName);
           if(type.equalsIgnoreCase("RAIDController")){ 
             //Raid Controller
            updateRaidControllerStatus(devId, mObj, severity, topoApi, entity, smCliInfo, controllerInfo);
            // The check is case-sensitive and matches anywhere in the value: "true" or "xtrue"
            // pass, "True" does not.
            String isMaster = mObj.getUserProperty("masterController");
            if(isMaster != null && isMaster.indexOf("true")!= -1) {
                // The parent key names the RAID device, and its device id keys every array update
                // below.
                String raidName = mObj.getParentKey();
                Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
                // Update and or create required arrays        
                if (smCliInfo.diskArr != null) {
                    LsiArrayUtil.updateDiskDrives(raidDeviceId, smCliInfo.diskArr,raidName);
                }
                
                if (smCliInfo.volumeGroupArr != null) {
                    LsiArrayUtil.updateVolumeGroups(raidDeviceId,smCliInfo.volumeGroupArr,raidName);
                }
                                
                out.fine("LsiRaidStatusPoller.test] Updating the volume");
                
                if (smCliInfo.volumeArr != null) {
                    LsiArrayUtil.updateVolumes(raidDeviceId, smCliInfo.volumeArr,raidName);
                }
                 
                if (smCliInfo.volumeLunMapArr != null) {
                    LsiArrayUtil.updateVolumeLunMaps(raidDeviceId, smCliInfo.volumeLunMapArr,raidName);
                }
                 
                if (smCliInfo.hostGroupArr != null) {
                    LsiArrayUtil.updateHostGroups(raidDeviceId, smCliInfo.hostGroupArr,raidName);
                }
                 
                if (smCliInfo.hostArr != null) {
                    LsiArrayUtil.updateHostInfo(raidDeviceId, smCliInfo.hostArr,raidName);
                }  
                
                if (smCliInfo.trayEncInfoArr != null) {
                    // Each tray enclosure entry is updated on its own call.
                    for (int t=0; t< smCliInfo.trayEncInfoArr.length;t++) {
                        LsiArrayUtil.updateTrayComponentHealthInfo(raidDeviceId, smCliInfo.trayEncInfoArr[t]);
                    }
                }
                
                // raidInfo and smCliInfo.raidInfo are the same object here. All four capacities
                // are converted from GB to TB; the total is passed as a string and the other three
                // are passed as Double values.
                String raidCap = SmCliInfo.convertCapacityInGBToTB(raidInfo.raidCapacity)+"";
                SANDBUtil.updateRaidCapacity(raidDeviceId, raidCap, new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.configCapacity)), new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.usedCapacity)), new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.freeCapacity)));
            }
           }
        }catch (Exception e) {
            out.warning("Problem in status poll for " + mObj.getName()+" Ex : "+e.getMessage());
            out.throwing("LsiRaidStatusPoller", e.getMessage(), e);
            return severity;
        }
       return -1;
    }

     /**
      * Does not query the CLI again and relies on the status already parsed in test. With
      * three-second pings and five retries, a reachable IP gives a severity derived from the
      * parsed status string, the stored controller state and availability. An exception there
      * gives severity 1 with SMCLI_DOWN, and an unreachable IP gives severity 3. An event is
      * raised only when the result differs from currentSeverity.
      */
     private void updateRaidControllerStatus(Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi, String entity, SmCliInfo smCliInfo,SmCliInfo.ControllerInfo controllerInfo) throws Exception {
        out.fine("In updateRaidControllerStatus");
        int raidSeverity = currentSeverity;     
        String eventMessage = null;
        // controllerInfo.name gets a "CONTROLLER_" prefix here and the message adds another, so
        // name "A" with status "Optimal" gives "RAID CONTROLLER_CONTROLLER_A STATUS : Optimal".
        String contrName = "CONTROLLER_"+controllerInfo.name;
        String controllerMoName = mObj.getName();
        String ipAddress = ((TopoObject) mObj).getIpAddress();
        Properties props = new Properties();
        props.setProperty("hostName", ipAddress);
        props.setProperty("pingTimeout", "3");
        props.setProperty("pingRetries", "5");
        
        if (Ping.ping(props)) {
            try {
                    String status = controllerInfo.status;
                    out.fine("RaidController status ="+status);
                    raidSeverity = LsiArrayUtil.getContSeverityFromStatus(status);
                    eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : " + status;
                    LsiArrayUtil.updateControllerState(deviceId, status);
                    // Availability follows the derived severity: only severity 1 marks the
                    // controller unavailable.
                    if (raidSeverity == 1) {
                        SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, false);
                    } else {
                        SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, true);
                    }

            } catch (Exception e) {
                out.warning("EMCRaidStatusPoller::::updateRaidControllerStatus()::::SmCli not available for RAID Controller with ip "+ipAddress+". Hence assigning severity 1");
                out.throwing("LsiRaidStatusPoller", e.getMessage(), e);
                raidSeverity = 1;
                eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : SMCLI_DOWN";
            }
        } else {
            raidSeverity = 3;
            eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : IP NOT REACHABLE";
        }
        out.fine("LsiRaidStatusPoller.updateRaidControllerStatus] Previous Severity :"+raidSeverity);
        out.fine("LsiRaidStatusPoller.updateRaidControllerStatus] Current Severity :"+currentSeverity);
        if (raidSeverity != currentSeverity) {
            // Severity has changed. Hence generate an event.
            entity = controllerMoName + "_STATUS";
           generateStatusPollEvent(raidSeverity, eventMessage, mObj.getName(), "RAID", entity);
        }

       //Group the SP and it's port info together. Check for SP Port related information here.

                if (controllerInfo.portArr != null) {
                    // Ports are processed even when the controller severity is unchanged or its IP
                    // did not answer, using the port data parsed in test.
                    updateSPPortsStatus(mObj,controllerInfo,controllerMoName,entity);
        }

    }
    
    /**
     * Each port MO name is built from the controller name and port number, for example "ctrlA" and
     * port 2 give "ctrlA_PORT2". The port's device id and stored severity are looked up by that
     * name. An exception for one port is logged and the loop moves on to the next port.
     */
    private void updateSPPortsStatus(ManagedObject mObj,SmCliInfo.ControllerInfo controllerInfo,String controllerMoName,String entity) {
        out.fine("updateSPPortsStatus : controllerMoName "+controllerInfo);
        if(controllerInfo.portArr!=null) {
            for (int pIdx=0;pIdx<controllerInfo.portArr.length;pIdx++) {
                String portMoName=null;
                try {
                    SmCliInfo.ControllerInfo.PortInfo portInfo=controllerInfo.portArr[pIdx];
                    portMoName = controllerMoName+"_PORT"+portInfo.portNo;
                    Long devId = SANDBUtil.getDeviceIdFromMOName(portMoName);
                    int currentSeverity = SANDBUtil.getSeverityFromMOName(portMoName);                    
                    String portState = portInfo.status;
                    out.fine("updateSPPortStatus : portMoName "+portMoName+" portState ="+portState);
                    // As with the controller, only a derived severity of 1 marks the port
                    // unavailable.
                    int portSeverity = LsiArrayUtil.getPortSeverityFromStatus(portState);
                    LsiArrayUtil.updateSPPortState(devId, portState);                                        
                    if (portSeverity == 1) {
                        SANAvailabilityAPI.getInstance().setAvailable(portMoName, false);
                    } else {
                        SANAvailabilityAPI.getInstance().setAvailable(portMoName, true);
                    }
                    out.fine("LsiRaidStatusPoller.updateSPPortsStatus] Current Severity :"+currentSeverity);
                    out.fine("LsiRaidStatusPoller.updateSPPortsStatus] New severity :"+portSeverity); 
                    // A stored severity of 7 suppresses the event even when the new severity
                    // differs.
                    if (portSeverity != currentSeverity && currentSeverity != 7) {
                        // Severity has changed. Hence generate an event.
                        String eventMessage = "RAID CONTROLLER PORT STATUS : " + portState;
                        // The entity repeats the controller name, for example
                        // "ctrlA_ctrlA_PORT2_STATUS".
                        entity = controllerMoName + "_" + portMoName + "_STATUS";
                        generateStatusPollEvent(portSeverity, eventMessage, portMoName, "RAID", entity);
                    }                    
                }catch(Exception e) {
                    out.warning("_RaidStatusPoller::::updateSPPortsStatus():::: SP Port Information Unavailable controllerMoName : "+controllerMoName+" portMoName  ="+portMoName);
                    out.throwing("LsiRaidStatusPoller", e.getMessage(), e);
                }
            }
        }        
    }

    /**
     * The event time is the current system time in milliseconds. Any failure in building or adding
     * the event is only logged, so the caller goes on without an event.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity) {
       out.fine("SAN::::LsiRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:" + moName + "  SEVERITY:" + severity);
       out.fine("LsiRaidStatusPoller.generateStatusPollEvent] Entity :"+entity);
       out.fine("LsiRaidStatusPoller.generateStatusPollEvent] Mo Name :"+moName);
       try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category" , category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e) {
            out.warning("Exception while trying to add a topology event for the object "+moName);
        }
    }
}
