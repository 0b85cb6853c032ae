/*
 * Polls tape library and tape drive managed objects for status. test reads the last stored
 * severity for the object's "<name>_STATE" entity, resolves the device id and dispatches on the
 * object type. For a library, it reads model-specific status OIDs over SNMP, stores the decoded
 * values, and raises an event and updates availability only when the severity changes. On a
 * timeout it pings the host to tell an unreachable address from a down agent. For a drive, it uses
 * the parent library's SNMP settings, appends the drive instance to each OID and stores the drive
 * values without raising events.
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
import com.adventnet.san.utils.Adic100Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Status poller for ADIC tape libraries and their tape drives.
 */
public class Adic100TapeLibraryStatusPoller implements UserTester {

   /**
    * Shared logger under the "com.adventnet.san" name, used by every method for warnings and stack
    * traces.
    */
   static Logger out = Logger.getLogger("com.adventnet.san");

   /**
    * Returns -1 once a library or drive update has run. For any other type, or when the device id
    * lookup throws, it returns the stored old severity instead.
    */
   public int test(ManagedObject obj, TopoAPI api) {

      String moName = obj.getName();
      String source = moName;
      String entity = moName+"_STATE";

      // Stays -1 when getOldSeverity throws. The library update treats -1 as "no previous
      // severity".
      int oldSeverity = -1; 
      
      out.fine("Adic100StatusPoller : test");
      try {
         oldSeverity = SANDBUtil.getOldSeverity(source,entity);
      }
      catch(Exception e) {
         e.printStackTrace();
      }


      
      String type = obj.getType();
      out.fine("Status Poll For : "+type);

      try {
         Long deviceId  = SANDBUtil.getDeviceIdFromMOName(moName);
         // Types are matched case-insensitively. Any other type skips both updates.
         if(type.equalsIgnoreCase("TapeLibrary")) {
            updateLibraryStatus(deviceId,oldSeverity,entity,obj,api);
            return -1;
         }
         if(type.equalsIgnoreCase("LibraryTapeDrive")) {
            updateLibraryTapeDriveStatus(deviceId,oldSeverity,entity,obj,api);
            return -1;
         }
      }
      catch(Exception e) {
         out.warning("Problem in status poll for "+moName);
         out.throwing("Adic100TapeLibraryStatusPoller","test",e);
         e.printStackTrace();
         return oldSeverity;
      }
      return oldSeverity;
   }



   private void updateLibraryStatus(Long deviceId,int oldSeverity,String entity, ManagedObject obj, TopoAPI api) {


      SnmpTarget target = null;
      try {
         int librarySeverity = oldSeverity;
         String ipAddress = ((TopoObject) obj).getIpAddress();
         String community = ((TopoObject) obj).getCommunity();
         int port = ((TopoObject) obj).getSnmpport();
         String timeout = ((TopoObject) obj).getUserProperty("timeout");
         // A missing or blank timeout defaults to "6" and is saved through updateObject, so the
         // object keeps the default for later polls.
         if (timeout == null || timeout.trim().equals("")) {
                 timeout = "6";
                 obj.setUserProperty("timeout",timeout);
                 api.updateObject(obj);
         }

         target = new SnmpTarget();
         target.setTargetHost(ipAddress);
         target.setTargetPort(port);
         target.setCommunity(community);
         target.setTimeout(new Integer(timeout));
         target.setSnmpVersion(0);
         target.setAttemptPartial(true);
         
         // -1 means the model could not be resolved, so no request is sent. The finally block
         // still releases the target.
         int scalarModelIndex = Adic100Util.getScalarModelIndexFromMO(obj);
         if(scalarModelIndex  == -1) {
            out.warning("Invalid ScalarModelIndex = "+scalarModelIndex);
            return;
         }


         // The OID list is chosen by model. The code reads positions 0 to 5 as status, startup
         // state, shutdown state, service action code, error code and error modifier.
         target.setObjectIDList(Adic100Util.LIBRARY_STATUS_INFO[scalarModelIndex]);
         SnmpVar[] varArr =  target.snmpGetVariables();
         String libraryStatus = "";
         if(varArr !=null) {
                 String [] resultArr = SnmpUtil.processResponse(varArr);

                 // getIntValue falls back to -1 when the variable gives no integer.
                 int status = SnmpUtil.getIntValue(varArr[0],-1);

                 librarySeverity = Adic100Util.getLibrarySeverityFromStatus(status,scalarModelIndex);
                 libraryStatus = Adic100Util.getLibraryStatus(status,scalarModelIndex);
                 String startupState = Adic100Util.getStartupState(SnmpUtil.getIntValue(varArr[1],-1),scalarModelIndex);
                 String shutdownState = Adic100Util.getStartupState(SnmpUtil.getIntValue(varArr[2],-1),scalarModelIndex);
                 // The variable is cast directly to SnmpInt. A non-integer value throws, and the
                 // outer catch then skips both the stored values and the event.
                 String serviceActionCode = Adic100Util.getServiceActionCode(((SnmpInt)(varArr[3])).intValue());

                 String errorCode = resultArr[4];
                 String errorModifier = resultArr[5];
                 String errorMessage = Adic100Util.getErrorMessage(errorCode,errorModifier);



                 // Values are stored on every successful response, even when the severity did not
                 // change.
                 Adic100Util.updateLibraryValues(deviceId,startupState,shutdownState,serviceActionCode,errorMessage);

                 // events only on a state change, but not for a clear state without a previous severity
                 if(librarySeverity != oldSeverity && !(librarySeverity==5 && oldSeverity==-1)) {
                    // Example: old -1 and new 5 gives no event. Old 5 and new 1 records the new
                    // state, raises a severity 1 event and marks the object unavailable.
                    String eventMessage = "TAPE LIBRARY STATUS: "+libraryStatus;
                    Adic100Util.updateLibraryState(deviceId,libraryStatus);
                    generateStatusPollEvent(librarySeverity,eventMessage,obj,"TapeLibrary",entity);
                    // Severities 1 and 2 mark the object unavailable and 5 marks it available. Any
                    // other severity leaves availability unchanged.
                    if(librarySeverity == 1 || librarySeverity == 2) {
                       SANAvailabilityAPI.getInstance().setAvailable(obj.getName(),false);
                    }
                    else if(librarySeverity == 5 ) {
                       SANAvailabilityAPI.getInstance().setAvailable(obj.getName(),true);
                    }
                 }
         }
         else {
            // A null response means the request failed, so the target's error code decides what
            // happens next.
            int agenterrorCode = target.getErrorCode();
            // request timed out
            if(agenterrorCode == 22)  {
              librarySeverity = 3;
              // If the previous severity is already 3, no ping is sent and no event is raised.
              if(librarySeverity != oldSeverity) {  
                 Properties props = new Properties();
                 props.setProperty("hostName",ipAddress);
                 props.setProperty("pingTimeout","3");
                 props.setProperty("pingRetries","5");

                 String eventMessage = "";
                 // A failed ping (3 second timeout, 5 retries) reports the address as unreachable.
                 // Otherwise the host answers but SNMP does not, so the agent is reported down.
                 if(!Ping.ping(props)) {
                    eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
                 }
                 else {
                    eventMessage = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
                 }
                 generateStatusPollEvent(librarySeverity,eventMessage,obj,"TapeLibrary",entity);

              }
            }
            else {
             // Other error codes are logged only at finest level, with no event and no change in
             // severity.
             out.finest("SAN::::Adic100TapeLibraryStatusPoller::::updateLibraryStatus::SNMP request failed for IP: "+ipAddress+" errorcode: "+agenterrorCode);
            }
         }
      } catch(Exception e) {
       // Exceptions are logged and swallowed, so test still returns -1 for this type.
       out.throwing("Adic100TapeLibraryStatusPoller","updateLibraryStatus",e);
       e.printStackTrace();
      }
      finally {
         if(target != null) {
            target.releaseResources();
         }
      }

   }

   private void updateLibraryTapeDriveStatus(Long deviceId,int oldSeverity,String entity, ManagedObject obj, TopoAPI api) {

      String moName = obj.getName();
      // The instance is the text after the first "DRIVE" in the name, e.g. "LIB_DRIVE3" gives "3".
      // Without "DRIVE", indexOf returns -1 and the substring starts at index 4.
      String instance =  moName.substring(moName.indexOf("DRIVE")+5);
      SnmpTarget target = null;
      try{
         String parentKey = obj.getParentKey();
         // A drive has no SNMP settings of its own, so the address, community, port and timeout
         // come from its parent library object.
         ManagedObject parObj = api.getByName(parentKey);
         String ipAddress = ((TopoObject) parObj).getIpAddress();
         String community = ((TopoObject) parObj).getCommunity();
         String timeout = ((TopoObject) parObj).getUserProperty("timeout");
         int port = ((TopoObject) parObj).getSnmpport();


         target = new SnmpTarget();
         target.setTargetHost(ipAddress);
         target.setTargetPort(port);
         target.setCommunity(community);
         target.setTimeout(new Integer(timeout));
         target.setAttemptPartial(true);
         int scalarModelIndex = Adic100Util.getScalarModelIndexFromMO(parObj);
         if(scalarModelIndex  == -1) {
            out.warning("Invalid ScalarModelIndex = "+scalarModelIndex);
            return;
         }
         // Each model-specific drive OID gets "."+instance appended. For example, instance "3"
         // adds ".3" to every OID.
         target.setObjectIDList( SnmpUtil.getOIDInstances(Adic100Util.DRIVE_STATUS_INFO[scalarModelIndex],"."+instance) );
         SnmpVar[] varArr =  target.snmpGetVariables();
         // A null response is ignored here: nothing is stored and nothing is logged.
         if(varArr !=null) {
           String [] resultArr = SnmpUtil.processResponse(varArr);
           // Position 0 is decoded as a SCSI state. Positions 1 and 2 are stored as the strings
           // produced by processResponse.
           String driveState = Adic100Util.getScsiStateString(SnmpUtil.getIntValue(varArr[0],-1));
           String driveClean = resultArr[1];
           String driveLoads = resultArr[2];
           Adic100Util.updateDriveValues(deviceId,driveState,driveClean,driveLoads);
         }
      }
      catch(Exception e) {
       out.throwing("Adic100TapeLibraryStatusPoller","updateLibraryTapeDriveStatus",e);
       e.printStackTrace();
      }
      finally {
         if(target != null) {
            target.releaseResources();
         }
      }

   }



   /**
    * Builds the event from properties: the entity, the object name as source, the severity and
    * category as text, the message and the current time in milliseconds.
    */
   private  void generateStatusPollEvent(int severity, String message, ManagedObject obj, String category,String entity) {

         String moName = obj.getName();
         try {
               InputEvent evt = new InputEvent();
               java.util.Properties eventProp = new java.util.Properties();
               eventProp.put	("entity",entity);
               eventProp.put	("source" , moName);
               eventProp.put	("severity" , severity + "");
               eventProp.put	("category" ,category);
               eventProp.put	("text" , message);
               eventProp.put	("time", System.currentTimeMillis() + "");
               evt.setProperties(eventProp);
               // The event API is looked up on each call. Any failure is logged and not rethrown,
               // so the caller carries on.
               EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
               eventAPI.addEvent(evt);
         }
         catch(Exception e) {
                  out.throwing("Adic100TapeLibraryStatusPoller","generateStatusPollEvent",e);
         }
   }


}
