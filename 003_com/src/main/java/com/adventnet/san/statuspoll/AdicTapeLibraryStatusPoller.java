/*
 * Polls the state of tape libraries and their tape drives over SNMP and turns what it reads into
 * stored values, events and availability changes. test looks up the last recorded severity for the
 * object's name and "<name>_STATE" entity, then sends the object to the library or the drive
 * routine by its type. The library routine reads seven columns of a vendor table indexed by the
 * componentId user property. The drive routine reads eleven columns of another table indexed by
 * the instance property, using the SNMP settings of its parent node. AdicUtil maps the raw values,
 * and an event is raised through EventAPI when the severity changes.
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
import com.adventnet.san.utils.AdicUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements UserTester, so test is called once per managed object on each status poll.
 */
public class AdicTapeLibraryStatusPoller implements UserTester{

    static Logger out = Logger.getLogger("com.adventnet.san");
    
    public AdicTapeLibraryStatusPoller() {
    }
    /**
     * Returns -1 when the type is TapeLibrary or LibraryTapeDrive, because the routines raise
     * their own events; for any other type, or when the device id lookup throws, it returns the
     * old severity.
     */
    public int test(ManagedObject obj, TopoAPI topoApi) {
        String moName = obj.getName();
        // -1 means no earlier severity is known, and it stays -1 if the lookup below throws.
        int oldSeverity = -1;
        String type = obj.getType();
        String entity = moName + "_STATE";
        String source = moName;

        try
        {
            oldSeverity = SANDBUtil.getOldSeverity(source,entity);
        }
        catch(Exception e)
        {
        }
        try
        {
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            // The type check ignores case; other types poll nothing and fall through to return
            // oldSeverity.
            if (type.equalsIgnoreCase("TapeLibrary") )
            {
                updateLibraryStatus (deviceId, oldSeverity, entity, obj, topoApi);
                return -1; 
            }
            else if (type.equalsIgnoreCase("LibraryTapeDrive") )
            {
                updateLibraryTapeDriveStatus (deviceId, oldSeverity, entity, obj, topoApi);
                return -1; 
            }
            
        } 
        catch (Exception e) 
        {
            out.warning("Problem in status poll for " +  moName);
            out.throwing("AdicTapeLibraryStatusPoller", "test", e);
            e.printStackTrace();
        }        
        return oldSeverity;

    }
    
    
    private void updateLibraryStatus (Long deviceId, int oldSeverity , String entity,ManagedObject obj, TopoAPI topoApi) 
    {
        
        try
        {
            // Starts at the old severity, so a failed SNMP request without error code 22 changes
            // nothing.
            int librarySeverity = oldSeverity;
            String ipAddress = ((TopoObject)obj).getIpAddress();
        	String community = ((TopoObject)obj).getCommunity();
            int port = ((TopoObject)obj).getSnmpport();
    		String timeout = ((TopoObject)obj).getUserProperty("timeout") ;
    		// A missing or blank timeout is set to 6 and written back through topoApi, so later
    		// polls, and the drive polls that parse the parent's timeout, find a value.
    		if (timeout == null || timeout.trim().equals("")) 
            {
    		    timeout = "6";
                obj.setUserProperty("timeout",timeout);
                topoApi.updateObject(obj);
        	}
            String componentId = obj.getUserProperty("componentId");

            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);           
        	target.setCommunity(community) ;
        	target.setTimeout(Integer.parseInt(timeout));
        	target.setAttemptPartial(true);
            // Array positions must match the resultArr indexes used below: index 0 is the status
            // that yields the severity, and 1 to 6 are the mode and door columns.
            String[] oidList = new String[7];
            oidList[0] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.5."+componentId;
            oidList[1] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.7."+componentId;//INVENTORY_AUTOMATIC_MODE
            oidList[2] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.8."+componentId;//CALIBRATION_AUTOMATIC_MODE
            oidList[3] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.9."+componentId;//CONFIGURATION_AUTOMATIC_MODE
            oidList[4] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.11."+componentId;//OPERATING_MODE
            oidList[5] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.15."+componentId;//AUTOMATIC_CLEANING
            oidList[6] = ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.16."+componentId;//DOOR_STATUS
            target.setObjectIDList(oidList);   
            String libraryStatus = "";
            try
            {
            SnmpVar[] varArr = target.snmpGetVariables();
           
            // A null result means the agent gave no response.
            if (varArr != null)// is reachable
            {
                // processResponse yields one string per OID, in request order.
                String[] resultArr = SnmpUtil.processResponse(varArr);

                librarySeverity = AdicUtil.getLibrarySeverityFromStatus(resultArr[0]);
                libraryStatus = AdicUtil.getLibraryStatus(resultArr[0]);
                String autoInventoryMode = AdicUtil.getLibraryAutoInventoryMode(resultArr[1]);
                String autoCalibrateMode = AdicUtil.getLibraryAutoCalibrateMode(resultArr[2]);
                String autoConfigureMode = AdicUtil.getLibraryAutoConfigureMode(resultArr[3]);
                String operatingMode = AdicUtil.getLibraryOperatingMode(resultArr[4]);
                String autoCleaning = AdicUtil.getLibraryAutoCleaning(resultArr[5]);
                String doorStatus = AdicUtil.getLibraryDoorStatus(resultArr[6]);
                
                AdicUtil.updateLibraryValues(deviceId,autoInventoryMode, autoCalibrateMode, autoConfigureMode, operatingMode, autoCleaning, doorStatus);
                
            	// An event is raised only on a change, except that a first poll (old -1) reporting
            	// severity 5 is silent: -1 to 5 raises none, -1 to 1 raises one, 3 to 5 raises
            	// one.
            	if (librarySeverity != oldSeverity && (oldSeverity != -1 || librarySeverity != 5)) 
            	{
        		String eventMessage = "TAPE LIBRARY STATUS: "+ libraryStatus;
        		
        		AdicUtil.updateLibraryState(deviceId, libraryStatus);
        		generateStatusPollEvent(librarySeverity, eventMessage, obj,"TapeLibrary", entity);
        		
                // Severity 1 marks the object unavailable and 5 marks it available; other
                // severities leave availability as it is.
                if (librarySeverity == 1) 
                {
                    SANAvailabilityAPI.getInstance().setAvailable(obj.getName(), false);
                }           
                else if ( librarySeverity == 5)
                {
                    SANAvailabilityAPI.getInstance().setAvailable(obj.getName(), true);
                }
            	}

            } 
            else
            {
               int agenterrorCode = target.getErrorCode();  
               // Only error code 22 is acted on; any other code is just logged at finest, with no
               // event and no severity change.
               if(agenterrorCode == 22)
               {
                    librarySeverity = 3;
                    // Comparing with the old severity means repeated failures raise a single event
                    // until the state changes again.
                    if(librarySeverity != oldSeverity)
                    {
                        java.util.Properties props = new java.util.Properties();
                        props.setProperty("hostName",ipAddress);
                        props.setProperty("pingTimeout", "3");
                        props.setProperty("pingRetries","5");
                        String eventMessage = "";
                        // A ping with timeout 3 and 5 retries separates an unreachable host from a
                        // reachable host whose SNMP agent does not answer, and the event message
                        // is chosen from that.
                        if(!Ping.ping(props))
                        {
                         eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
                        }                        
                        else if(librarySeverity == 3)
                        {
                            eventMessage = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
                        }
            			
                        generateStatusPollEvent(librarySeverity, eventMessage, obj,"TapeLibrary", entity);
                    }
                }
                else
                {
                    out.finest("SAN::::AdicTapeLibraryStatusPoller::::updateLibraryStatus::SNMP request failed for IP: "+ipAddress+" errorcode: "+agenterrorCode);
                }
           }
            }
            finally
            {
                // Releasing in finally frees the target even when mapping or storing the values
                // throws.
                target.releaseResources();
            }
        }
        catch(Exception e)
        {
            // Exceptions are printed and swallowed, so test still returns -1.
            e.printStackTrace();
        }
    }
    
    
    /**
     * Polls one drive through its parent node; the parent key is resolved by name with
     * topoApi.getByName.
     */
    private void updateLibraryTapeDriveStatus (Long deviceId, int oldSeverity, String entity, ManagedObject obj, TopoAPI topoApi) 
    {
        try 
        {
            int libraryTapeDriveSeverity = oldSeverity;
            
            String instance = obj.getUserProperty("instance");
            String parentKey = obj.getParentKey();
            TopoObject parentNode = (TopoObject) topoApi.getByName(parentKey);
            String ipAddress = parentNode.getIpAddress();
            String community = parentNode.getCommunity();
            // If the parent has no timeout property, parseInt throws, the catch below swallows it,
            // and the drive is not polled this cycle.
            int timeout = Integer.parseInt(parentNode.getUserProperty("timeout"));
            int port = parentNode.getSnmpport();
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            // Positions 0 to 3 are flags mapped by AdicUtil, 4 to 9 are counters passed on
            // unchanged, and 10 is the RAS status that gives both severity and status text.
            String[] oidList = new String[11];
            oidList[0] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.9."+instance;//NEEDS_CLEANING
            oidList[1] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.10."+instance;//AUTOMATIC_CLEANING
            oidList[2] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.18."+instance;//COMPRESSION_ON
            oidList[3] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.19."+instance;//WRITE_PROTECTED
            oidList[4] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.20."+instance;//NUMBER_OF_LOADS
            oidList[5] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.21."+instance;//NUMBER_OF_CLEANS
            oidList[6] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.23."+instance;//READ_ERROR_RATE
            oidList[7] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.24."+instance;//WRITE_ERROR_RATE
            oidList[8] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.25."+instance;//MBYTES_READ
            oidList[9] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.26."+instance;//MBYTES_WRITTEN
            oidList[10] = ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.31."+instance;//DEVICE_RAS_STATUS
            target.setObjectIDList(oidList);   
            // Stays "NA" when nothing answers; severity then stays equal to oldSeverity, so the
            // check below returns without an event.
            String libraryTapeDriveStatus = "NA";
            try
            {
            SnmpVar[] varArr = target.snmpGetVariables();
            if (varArr != null) // is reachable
            {        
                String[] resultArr = SnmpUtil.processResponse(varArr);
                String  needsCleaning  = AdicUtil.getDriveNeedsCleaning(resultArr[0]);
                String  autoCleaning   = AdicUtil.getDriveAutoCleaning(resultArr[1]);
                String  compressionOn  = AdicUtil.getDriveCompressionOn(resultArr[2]);
                String  writeProtected = AdicUtil.getDriveWriteProtected(resultArr[3]);
                // Counter values are stored as the raw strings from processResponse.
                String  numLoads       = resultArr[4];
                String  numCleans      = resultArr[5];
                String  readErrors     = resultArr[6];
                String  writeErrors    = resultArr[7];
                String  mBytesRead     = resultArr[8];
                String  mBytesWritten  = resultArr[9];
                libraryTapeDriveSeverity  = AdicUtil.getDriveSeverityFromRasStatus(resultArr[10]);
                libraryTapeDriveStatus   =  AdicUtil.getDriveRasStatus(resultArr[10]);
                
                AdicUtil.updateDriveValues(deviceId, needsCleaning, autoCleaning, compressionOn, writeProtected, numLoads,
                                           numCleans, readErrors, writeErrors, mBytesRead, mBytesWritten, libraryTapeDriveStatus);
            }
            }
            finally
            {
                target.releaseResources();
            }
            
            // Returns on no change, or when a first poll reports 5: old 5 and new 5 returns, old
            // -1 and new 5 returns, old 5 and new 2 raises an event. Unlike the library, a drive
            // never changes availability.
            if (libraryTapeDriveSeverity == oldSeverity || (libraryTapeDriveSeverity == 5 && oldSeverity == -1)) 
                return; 
                String eventMessage = "LIBRARY TAPEDRIVE STATUS: " + libraryTapeDriveStatus;
                // The drive state is stored before the event is raised.
                AdicUtil.updateDriveState(deviceId, libraryTapeDriveStatus);
                generateStatusPollEvent(libraryTapeDriveSeverity, eventMessage, obj, "LibraryTapeDrive", entity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds one event from a Properties map and hands it to the EventAPI fetched by name from
     * NmsUtil; any failure is only logged, so the poll carries on.
     */
    private void generateStatusPollEvent(int severity, String message, ManagedObject obj, String category, String entity) 
    {
        String moName = obj.getName();
        try 
        {
            InputEvent evt = new InputEvent();
            Properties eventProp = new Properties();
            // Entity and source are the same pair that test uses to look up the previous severity.
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            // Severity and time go in as decimal strings, with time in milliseconds since the
            // epoch.
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time",System.currentTimeMillis() + "");
            evt.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(evt);
        } 
        catch (Exception e) 
        {
            out.throwing("AdicTapeLibraryStatusPoller", "generateStatusPollEvent", e);
        }
    }
}
