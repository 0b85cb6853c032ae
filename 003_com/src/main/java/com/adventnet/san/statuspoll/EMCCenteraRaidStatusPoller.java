/*
 * Polls RAID managed objects of an EMC Centera cluster by sending CLI commands through
 * EMCCenteraUtil, parsing the replies with CenteraCliInfo and CenteraCliParser, and writing the
 * results through EMCCenteraUtil's update methods. test filters objects by type and hands RAID
 * objects to updateRaidInfo. updateRaidInfo always queries "show health" first, and only a reply
 * that contains "Cluster" and parses leads to the capacity, node, security, switch, pool and
 * profile queries. Changes in communication state and stale heartbeat traps become events through
 * generateStatusPollEvent, which posts them to the EventAPI.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.CenteraCliInfo;
import com.adventnet.san.utils.CenteraCliParser;
import com.adventnet.san.utils.EMCCenteraUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class EMCCenteraRaidStatusPoller implements UserTester {

  static Logger out =
    Logger.getLogger("com.adventnet.san.statuspoll");

  /**
   * Non-RAID objects get their current status back untouched. A RAID object gets -1 once
   * updateRaidInfo returns. updateRaidInfo catches its own exceptions, so this catch mostly covers
   * a null type, which throws at equalsIgnoreCase and also returns the old status.
   */
  public int test(ManagedObject mObj, TopoAPI topoApi) {
    int oldSeverity = mObj.getStatus();
    String type = mObj.getType();

    try {
      if(!type.equalsIgnoreCase("RAID")) {
        return oldSeverity;
      }      
      updateRaidInfo(mObj, oldSeverity, topoApi);
      return -1;
    } 
    catch (Exception e) {
      out.throwing("!!!!!Exception while trying to perform status poll for " +
                  mObj.getName(), e.getMessage(), e);
      e.printStackTrace();
    }
    return oldSeverity;
  }

  /**
   * raidSeverity starts at prevSeverity and is changed in only two places: 5 when a valid reply
   * follows a stored state of 3, and 3 when the health reply is null or lacks "Cluster".
   * Severities are also stored per entity: the state uses moName plus "_STATE", and the heartbeat
   * uses "HEART_BEAT".
   */
  public void updateRaidInfo(ManagedObject mObj, int prevSeverity, TopoAPI topoApi) {

    String moName = mObj.getName();
    String entity = moName + "_STATE";
    Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);

    int raidSeverity=prevSeverity;
    // The default of 15000 is replaced by the object's "timeout" property. A non-numeric value
    // throws at parseInt, and the outer catch then skips the whole poll, including the heartbeat
    // check.
    int timeout = 15000;
    Properties moProps = mObj.getProperties();
    String ipAddress = ((TopoObject) mObj).getIpAddress();
    String username = mObj.getUserProperty("centerausername");
    String password = mObj.getUserProperty("centerapassword");

    String eventMessage=null;

    try {
      if (moProps.getProperty("timeout")!= null) {
        timeout = Integer.parseInt(moProps.getProperty("timeout"));
      }
      String resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show health", timeout, false);
      
    if((resp != null) && (resp.indexOf("Cluster") != -1)) {

        // A stored state severity of 3 means the previous poll recorded communication down, so
        // this valid reply is treated as recovery.
        if (SANDBUtil.getOldSeverity(moName, entity) == 3) {
          raidSeverity=5;
          eventMessage="RAID CONTROLLER_"+moName+" STATUS : COMMUNICATION UP";
        }
        out.fine("Resp for -show health- Received from EMCClariion RAID :"+resp);        
        CenteraCliInfo centeraCliInfo = new CenteraCliInfo();
        CenteraCliParser centeraCliParser = new CenteraCliParser();
        // If the health reply does not parse, none of the later queries are sent, but the severity
        // and heartbeat handling below still run.
        if (centeraCliInfo.parseHealthInfo(resp)){
          
          //Checked for capacity availability only if the health info is parsed properly.      
          CenteraCliInfo.CenteraClusterInfo centeraClusterInfo = centeraCliInfo.new CenteraClusterInfo();
          // Unlike the later queries, this reply is passed to parseCapacityInfo without a null
          // check.
          resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show capacity availability", timeout, false);
          out.fine("Resp for -show capacity availability- Received from EMCClariion RAID :"+resp);
          centeraClusterInfo.parseCapacityInfo(resp);         
          EMCCenteraUtil.updateCenteraCluster(raidDeviceId, centeraClusterInfo);
          EMCCenteraUtil.updateRaidCapacityWithCenteraClusterInfo(raidDeviceId, centeraClusterInfo);
          
          //parse node string from health info and update node table
          if(centeraCliInfo.nodeInformationString!=null){
            // getTableRows splits the node section of the health reply into rows using "Node" as
            // the header keyword. A row that fails parseInfo is skipped without a log entry.
            String[] nodeStrings = centeraCliParser.getTableRows(centeraCliInfo.nodeInformationString, new String[]{"Node"});        

            for(int n=0;n<nodeStrings.length; n++){
              CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
              if(centeraNodeInfo.parseInfo(nodeStrings[n]))
                EMCCenteraUtil.updateCenteraNode(raidDeviceId, centeraNodeInfo);
            }
          }
          
          //Check security values of the Node and update the Node table
          resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show security all", timeout, false);
          out.fine("Resp for -show security- Received from EMCClariion RAID :"+resp);
          if(resp != null){          
            // Security rows are located by the "Locked" and "Compliance" headers and merged into
            // the existing node records through updateNodeSecurity, not written as new nodes.
            String[] nodeSecurityStrings = centeraCliParser.getTableRows(resp, new String[]{"Locked","Compliance"});
            for(int n=0;n<nodeSecurityStrings.length; n++){
              CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
              if(centeraNodeInfo.parseSecInfo(nodeSecurityStrings[n]))
                EMCCenteraUtil.updateNodeSecurity(raidDeviceId, centeraNodeInfo);
            }
          }
          
          //parse Switches string from health info and update switch table
          if(centeraCliInfo.switchInformationString != null){
            String[] switchStrings = centeraCliParser.getTableRows(centeraCliInfo.switchInformationString, new String[]{"Switch"});        
            for(int n=0;n<switchStrings.length; n++){
              CenteraCliInfo.CenteraSwitchInfo centeraSwitchInfo = centeraCliInfo.new CenteraSwitchInfo();
              if(centeraSwitchInfo.parseInfo(switchStrings[n])){
                EMCCenteraUtil.updateCenteraSwitch(raidDeviceId, centeraSwitchInfo);
              }
            }          
          }
          
          // parse cluster pool string and update the corresponding table.
          resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show pool capacity", timeout, false);
          out.fine("Resp for -show pool capacity- Received from EMCClariion RAID :"+resp);
          // The pool and profile replies must contain their header word. Otherwise the table is
          // left as it was from the last poll.
          if((resp != null) && (resp.indexOf("Capacity") != -1)){
            String[] clusterPoolStrings = centeraCliParser.getTableRows(resp, new String[]{"Capacity","Quota"});
            for(int n=0;n<clusterPoolStrings.length; n++){
              CenteraCliInfo.CenteraClusterPoolInfo centeraClusterPoolInfo = centeraCliInfo.new CenteraClusterPoolInfo();
              if(centeraClusterPoolInfo.parseInfo(clusterPoolStrings[n])){
                EMCCenteraUtil.updateCenteraClusterPool(raidDeviceId, centeraClusterPoolInfo);
              }
            }
          } 
           
          //parse profile info and update the corresponding table
          resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show profile list", timeout, false);
          out.fine("Resp for -show profile list- Received from EMCClariion RAID :"+resp);
          if((resp != null) && (resp.indexOf("Profile") != -1)){
            String[] profileStrings = centeraCliParser.getTableRows(resp, new String[]{"Profile"});
            for(int n=0;n<profileStrings.length; n++){
              CenteraCliInfo.CenteraProfileInfo centeraClusterProfileInfo = centeraCliInfo.new CenteraProfileInfo();
              if(centeraClusterProfileInfo.parseInfo(profileStrings[n])){
                EMCCenteraUtil.updateCenteraProfile(raidDeviceId, centeraClusterProfileInfo);
              }
            }
          }                         
        }       
      }
      else {
        out.warning("Status Poll Failed : NULL or Invalid Response Received :" + resp);
        raidSeverity=3;
        eventMessage="RAID CONTROLLER_"+moName+" STATUS : COMMUNICATION DOWN";
      }

      // raidSeverity only moves away from prevSeverity when the device first becomes unreachable
      // or answers validly again after being communication down, so only those raise an event.
      if (raidSeverity != prevSeverity) {
          // The recovery event is suppressed when the object's status is -1. For example, prev 3
          // and new 5 raises "COMMUNICATION UP", prev -1 and new 5 raises nothing, and prev 5 and
          // new 3 raises "COMMUNICATION DOWN". An unreachable device that was already at 3
          // produces no repeated event.
          if(!((raidSeverity == 5) && (prevSeverity == -1)))  {
             generateStatusPollEvent(raidSeverity,eventMessage,
                       moName,"RAID",entity);
          }           
      }
      //Checking for availability.
      out.fine("In Check Last HeartBeat upd time");
      // The heartbeat check runs whether or not the CLI poll succeeded. An interval of zero or
      // less disables it, and a last-received time later than the current clock is ignored.
      long heartBeatInterval = EMCCenteraUtil.retreiveHeartBeatInterval(raidDeviceId);
      long heartBeatLastRcvdTime = EMCCenteraUtil.retreiveHeartBeatLastRcvdTime(raidDeviceId);
      if(heartBeatInterval>0){
       long currentTimeMillis = System.currentTimeMillis();
       int oldSeverity = SANDBUtil.getOldSeverity(moName,"HEART_BEAT");
       if(currentTimeMillis > heartBeatLastRcvdTime){
         long diff = currentTimeMillis-heartBeatLastRcvdTime;
         // With an interval of 60000 ms, a gap of 200000 ms exceeds 180000, so a severity-4 event
         // is raised reporting 200000/(1000*60) = 3 minutes through integer division. A clear
         // needs a gap under 120000. Gaps between two and three intervals change nothing, which
         // keeps the state from flapping.
         if(diff > heartBeatInterval*3){
           out.fine("moName : "+moName+" raidDeviceId : "+raidDeviceId+" currentTimeMillis : "+currentTimeMillis+" heartBeatLastRcvdTime : "+heartBeatLastRcvdTime+" heartBeatInterval : "+heartBeatInterval+"oldSeverity : "+oldSeverity);
          // The warning fires only from an unknown (-1) or clear (5) heartbeat state, so an
          // ongoing outage is reported once.
          if((oldSeverity == -1) || (oldSeverity == 5)){
            out.fine("moName : "+moName+" Generating HeartBeat Event WARNING");
            // A last-received time of 0 is reported as no trap since discovery instead of a minute
            // count measured from the epoch.
            if(heartBeatLastRcvdTime == 0)
              eventMessage = "NO EMC Centera HeartBeat TRAP Received Since Discovery";
            else
              eventMessage = "NO EMC Centera HeartBeat TRAP Received for  "+diff/(1000*60)+" Minutes";
            generateStatusPollEvent(4,eventMessage,moName,"RAID","HEART_BEAT");
            // Availability is switched together with the heartbeat event, to false here and back
            // to true on the clear below.
            SANAvailabilityAPI.getInstance().setAvailable(moName, false);
          }
         }else if((diff < heartBeatInterval*2) && (oldSeverity == 4)){
            out.fine("moName : "+moName+" Generating HeartBeat Event CLEAR");
            eventMessage = "EMC Centera HeartBeat TRAP Received";
            generateStatusPollEvent(5,eventMessage,moName,"RAID","HEART_BEAT");
            SANAvailabilityAPI.getInstance().setAvailable(moName, true);
         }
       }
      }
    } catch(Exception e) {
       out.throwing("EMCClariionRaidStatusPoller", e.getMessage(), e);
    }
  }

  /**
   * Builds an InputEvent from string properties, with severity and time in milliseconds converted
   * by concatenation. The EventAPI is looked up by name on every call, and any failure is only
   * logged as a warning, so the caller carries on without knowing the event was lost.
   */
  private void generateStatusPollEvent(int severity, String message,String moName,String category,String entity) {
    out.finest("SAN::::EMCClariionRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:"
            + moName + "  SEVERITY:" + severity);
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

      EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
      eventAPI.addEvent(eventObj);
    } catch (Exception e) {
      out.warning("Exception while trying to add a topology event for the object " + moName);
    }
  }
}
