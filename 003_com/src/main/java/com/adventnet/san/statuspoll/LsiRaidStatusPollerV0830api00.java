/*
 * Polls RAID controllers and their ports directly through a SYMbolAPIClientV1 connection to the
 * SANtricity service on the controller's address. test reads the last stored severity, then
 * dispatches by MO type. RAIDController objects get their controller state updated, and
 * RAIDControllerPort objects get the link state of one fibre host interface updated. Each branch
 * reads the object graph, maps the numeric status through LsiRaidUtil, stores the state, sets
 * availability, and raises an event when the severity changes. The client is always closed in a
 * finally block. test returns -1 for the two handled types, and returns the old severity for other
 * types or on error.
 */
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

import devmgr.v0830api00.symbol.Controller;
import devmgr.v0830api00.symbol.FibreInterfaceInfo;
import devmgr.v0830api00.symbol.IOInterfaceTypeData;
import devmgr.v0830api00.symbol.ObjectBundle;
import devmgr.v0830api00.symbol.SYMbolAPIClientV1;

import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidStatusPollerV0830api00 implements UserTester
{

    public int test(ManagedObject mObj,TopoAPI topoApi)
    {
    	 String moName           = mObj.getName();
         // -1 stays the severity when no old severity can be read. A change to any real severity
         // then triggers an event.
         int severity            = -1;
         String type             = mObj.getType();
         String source           = moName;
         String entity           = moName + "_STATE";//No I18N

         try{
             severity = SANDBUtil.getOldSeverity(source,entity);
         }catch(Exception err){
             // keep the default severity when no old severity is available
         }

         try
         {
             Long devId    = SANDBUtil.getDeviceIdFromMOName(moName);
             if(type.equalsIgnoreCase("RAIDController"))
             {
                 updateRaidControllerStatus(devId,mObj,severity,topoApi,entity);
             }
             else if(type.equalsIgnoreCase("RAIDControllerPort"))
             {
                 updateControllerPortStatus(devId,mObj,severity,topoApi,entity);
             }
             else
             {
                 // Types other than the two polled ones return their old severity without any
                 // network access.
                 return severity;
             }
             return -1;
         }
         catch(Exception e)
         {
             out.warning("Problem in status poll for "+mObj.getName());
             // An exception escaping either update method, such as a failed database lookup,
             // returns the old severity.
             return severity;
         }
    }

    /**
     * Pings the controller IP. If it answers, the method connects to SANtricity on the MO's SNMP
     * port field and reads the status of the first controller in the object graph. A connection or
     * read failure forces severity 1 and the text SANTRICITY SERVER DOWN. An unreachable IP gives
     * severity 3 and stores no state.
     */
    private void updateRaidControllerStatus(Long deviceId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity) throws Exception
    {
        int raidSeverity   = currentSeverity;
        String eventMessage = null;

        //Retrieve Controller Information
        String contrName = (String)SANDBUtil.getCellValueFromDeviceId(deviceId, "RaidController", "DEVICE_ID", "CONTROLLER_NAME");//No I18N
        // The name is cut after its first underscore, so CONTROLLER_A becomes A. A name with no
        // underscore gives indexOf -1 plus 1, which is 0, so the whole name is kept.
        contrName   = contrName.substring(contrName.indexOf("_")+1);
        String ipAddress = ((Node)mObj).getIpAddress();
        // The SNMP port field of the MO holds the SANtricity service port.
        int santricityPort = ((TopoObject)mObj).getSnmpport();

        if(Ping.ping(ipAddress))
        {
            SYMbolAPIClientV1 santricityApi = null;
            try{
                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                santricityApi = new SYMbolAPIClientV1(inetAddress,santricityPort,true);

                ObjectBundle objBundle = santricityApi.getObjectGraph();
                Controller[] contArr = objBundle.getController();
                // Only the first controller in the returned bundle is read, whichever controller
                // the MO represents.
                int controllerStatus = contArr[0].getStatus().getValue();

                String state = LsiRaidUtil.getControllerState(controllerStatus);
                raidSeverity = LsiRaidUtil.getControllerSeverityFromStatus(controllerStatus);
                eventMessage = "RAID CONTROLLER_"+contrName+ " STATUS : "+ state;

                //Update the DB with the new state
                LsiRaidUtil.updateControllerState(deviceId,state);
                // Availability depends on the raw status value 1, not on the mapped severity.
                if(controllerStatus != 1)
                {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
                }
                else
                {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
                }

            }
            catch(Exception e)
            {
                out.warning("LsiStatusPoller::::updateRaidControllerStatus()::::Unable to establish a connection with the SANtricity server running in the RAID Controller with ip " + ipAddress + ". Hence assigning severity 1");
                raidSeverity = 1;
                eventMessage = "RAID CONTROLLER_"+contrName + " STATUS : SANTRICITY SERVER DOWN";
            }
            finally
            {
                // Close the api
                if(santricityApi != null)
                {
                    // An error while closing is ignored, so it can't replace the severity already
                    // chosen.
                    try { santricityApi.close(); } catch(Exception ce) { }
                }
            }
        }
        else
        {
            raidSeverity = 3;
            eventMessage = "RAID CONTROLLER_"+contrName + " STATUS : IP DOWN";
        }

        //Generating status poll event
        if(raidSeverity != currentSeverity)
        {
            // The event is raised on any change, including the change from the -1 default on a
            // first poll.
            generateStatusPollEvent(raidSeverity,eventMessage,mObj,"RAID",entity);
        }

    }

    /**
     * Looks up the port's stored PORT_INDEX and takes the address and service port from the parent
     * node's ipAddress and snmpport properties. A missing snmpport makes parseInt throw, so test
     * returns the old severity. The index is 1-based, so index 2 selects the second host interface
     * of the first controller. If the ping fails, nothing happens at all. Any failure inside the
     * try block is swallowed, leaving the state, availability and events unchanged.
     */
    private void updateControllerPortStatus(Long devId,ManagedObject mObj,int currentSeverity,TopoAPI topoApi,String entity) throws Exception
    {
        int portSeverity   = currentSeverity;
        String eventMessage = null;

        int portIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(devId, "Port", "DEVICE_ID", "PORT_INDEX");//No I18N
        String parentName = mObj.getParentKey();
        Properties parentProps = topoApi.getNodeProperties(parentName);
        String ipAddress = parentProps.getProperty("ipAddress");
        int santricityPort = Integer.parseInt(parentProps.getProperty("snmpport"));

        if(Ping.ping(ipAddress))
        {
            SYMbolAPIClientV1 santricityApi = null;
            try
            {
                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                santricityApi = new SYMbolAPIClientV1(inetAddress,santricityPort,true);

                ObjectBundle objBundle = santricityApi.getObjectGraph();
                Controller[] contArr = objBundle.getController();
                IOInterfaceTypeData[] ioIntfArr = contArr[0].getHostInterfaces();
                FibreInterfaceInfo fibInfo = ioIntfArr[portIndex-1].getFibre();
                int portStatus = fibInfo.getLinkStatus().getValue();

                String state = LsiRaidUtil.getControllerPortState(portStatus);
                portSeverity  = LsiRaidUtil.getControllerPortSeverityFromStatus(portStatus);


                LsiRaidUtil.updateControllerPortState(devId,state);
                if(portStatus != 1)
                {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
                }
                else
                {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
                }

                // The event is raised inside the try block, so a failed read never reports a
                // change.
                if(portSeverity != currentSeverity)
                {
                    eventMessage = "RAID CONTROLLER PORT STATUS : "+state;
                    generateStatusPollEvent(portSeverity,eventMessage,mObj,"RAID",entity);
                }


            }
            catch(Exception e)
            {
                // port status unavailable; nothing is updated
            }
            finally
            {
                // Close the api
                if(santricityApi != null)
                {
                    try { santricityApi.close(); } catch(Exception ce) { }
                }
            }
        }
    }



    /**
     * Takes the MO itself and reads its name for the source field, but otherwise builds the same
     * timestamped InputEvent for EventAPI. Failures are only logged.
     */
    private void generateStatusPollEvent(int severity,String message,ManagedObject mObj,String category,String entity)
    {
        String moName = mObj.getName();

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
    	// This class logs under the broader com.adventnet.san name.
    	out = Logger.getLogger("com.adventnet.san");
    }
}
