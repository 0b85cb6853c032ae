/*
 * Polls a tape library, or one tape drive inside it, over SNMP and writes what it reads into
 * database tables through IBM3584Util. It also updates the object's availability and raises status
 * events when a severity changes. test reads the severity stored for the object's "_STATE" entity
 * and picks updateLibraryStatus or updateLibraryTapeDriveStatus by the object's type. The library
 * poll reads one status value and then walks the changer device, SCSI controller, storage media
 * location and FC port tables. The drive poll reuses the parent library's address, community, port
 * and timeout. Each component's new severity is checked against the severity stored under its own
 * entity name, and events go out through generateStatusPollEvent.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.IBM3584Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;

/**
 * Implements the UserTester status check. The class keeps no per-object fields; each update method
 * builds and releases its own SnmpTarget, so the only shared state is the static logger.
 */
public class IBM3584StatusPoller implements UserTester {

    /**
     * Shared by every instance and written from all methods; the finest-level calls trace each
     * table update.
     */
    static java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san");

    /**
     * Returns -1 after polling a TapeLibrary or LibraryTapeDrive object. For any other type, or
     * when polling throws, it returns the severity stored for name+"_STATE", which is -1 if that
     * lookup itself failed.
     */
    public int test(ManagedObject mobj, TopoAPI topoapi) {

        
        String moName = mobj.getName();
       
        int severity = -1;
        String type = mobj.getType();
        String source    = moName;
        // The entity name pairs with the MO name as the key under which the previous severity is
        // stored and under which the library's own events are raised.
        String entity    = moName+"_STATE";
 
        //severity  of device
       
         try{
         // If this throws, severity stays -1. The library poll treats -1 as no stored severity,
         // which changes whether the first reading raises an event.
         severity = SANDBUtil.getOldSeverity(source,entity);
        }catch(Exception e){
            out.finest("Exception while getting old severity using getOldSeverity()");
        }

        try {

            // Any exception from here on, including those thrown out of either update method, is
            // caught below, logged, and answered with the old severity.
            Long deviceID = SANDBUtil.getDeviceIdFromMOName(moName);


            // Matched without regard to case, so "tapelibrary" also takes this branch.
            if (type.equalsIgnoreCase("TapeLibrary")) {
                updateLibraryStatus(deviceID,mobj, severity,topoapi,entity);
              
                return -1;
            }
            else if (type.equalsIgnoreCase("LibraryTapeDrive")) {

                updateLibraryTapeDriveStatus(deviceID,mobj, severity,topoapi,entity);
                return -1;
            }
            else{
                return severity;
            }
        }

        catch (Exception e) {
            out.warning("Problem in status poll"+mobj.getName()+e.getMessage());
            out.throwing("IBM3584StatusPoller","test",e);
            e.printStackTrace();
            return severity;

        }

    }

    /**
     * Reads the library status value, then four tables, writing each row to the database and
     * raising events when severities change. A failure before the tables leaves them unpolled.
     * Exceptions propagate to test.
     */
    public void updateLibraryStatus(Long deviceID, ManagedObject mobj, int oldSeverity,TopoAPI topoapi, String entity ) throws Exception {

        String ipAddress = ((TopoObject)mobj).getIpAddress();
        int port         = ((TopoObject)mobj).getSnmpport();
        String community = ((TopoObject)mobj).getCommunity();
        String timeout   = ((TopoObject)mobj).getUserProperty("timeout");
          // A missing or blank timeout becomes "6" and is saved back to the topology object. Later
          // polls, and the drive poll (which parses the parent's timeout with no default), then
          // find a value.
          if(timeout == null || timeout.trim().equals("")){
            timeout = "6";
            mobj.setUserProperty("timeout",timeout);
            topoapi.updateObject(mobj);
        }
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        target.setSnmpVersion(0);


        // Single get of the library status value. A null result means no usable reply, and the
        // whole table walk below is skipped.
        target.setObjectID(".1.3.6.1.4.1.14851.3.1.5.4.0");
        String libStatus = target.snmpGet();

        if(libStatus == null){
            int agenterrorCode = target.getErrorCode();

            // Only error code 22 leads to the ping check and a possible event; any other code is
            // only logged, at both finest and info level.
            if(agenterrorCode ==22 ){
                int libSeverity = 3;
                // Because libSeverity is fixed at 3, the second test always holds. An event fires
                // whenever the stored severity is not 3, including when none is stored (-1).
                if (libSeverity != oldSeverity && !(libSeverity==5 && oldSeverity == -1)) {


                    Properties props = new Properties();
                    props.setProperty("hostName",ipAddress);
                    props.setProperty("pingTimeout","3");
                    props.setProperty("pingRetries","5");
                    String eventMessage = "";
                    // Ping with a 3 timeout and 5 retries chooses the message: no reply means the
                    // host itself is unreachable, while a reply means only the SNMP side failed.
                    if(!Ping.ping(props)){
                        eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
                    }
                    else{
                        eventMessage = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
                    }

                    generateStatusPollEvent(libSeverity, eventMessage, mobj,"TapeLibrary", entity);
                }
            }
            else{
                out.finest("SAN::::IBM3584StatusPoller::::updateLibraryStatus::Snmp Request failed for ip:"+  ipAddress + "errorcode"+agenterrorCode);
                out.info("SAN::::IBM3584StatusPoller::::updateLibraryStatus::Snmp Request failed for ip:"+  ipAddress + "errorcode"+agenterrorCode);
            }

            // Released here because this early return bypasses the release at the end of the
            // method.
            target.releaseResources();
            return;
        }

        // A status containing "deprecated" in any case is both stored and graded as ONLINE.
        if(libStatus.toLowerCase().indexOf("deprecated") != -1){

            libStatus = "ONLINE";
        }
        IBM3584Util.updateStorageLibraryStatus(deviceID, libStatus);
        out.finest("IBM3584StatusPoller :: Library Status Updated");

        // Checks are on the lowercased text. For example, "LostCommunication" or "Stopped" marks
        // the library unavailable; any other status, including ONLINE, marks it available.
        if ((libStatus.toLowerCase().indexOf("lostcommunication") == -1)&&(libStatus.toLowerCase().indexOf("stopped") == -1)) {
            SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(),true);
            
        } else {
            SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(),false);
        }


        int librarySeverity = IBM3584Util.getSeverityFromOperStatus(libStatus);
        // An event fires when a stored severity exists and differs, or when none is stored and the
        // new one is not 5. For example, old 5 and new 2 raises one; old -1 and new 5 raises none;
        // old 2 and new 2 raises none.
        if ((oldSeverity!=-1 && librarySeverity != oldSeverity) || (librarySeverity!=5 && oldSeverity==-1)) {
            String libEventMessage = "Storage Library Status :: " + libStatus;
            String libEntity = mobj.getName()+"_STATE";

            generateStatusPollEvent(librarySeverity, libEventMessage, mobj,"TapeLibrary", libEntity);
        }




        // A missing or unreadable value becomes 0 through the getIntValue default before being
        // mapped to a status string.
        String compSystemStatus = IBM3584Util.getComputerSystemOperStatus(SnmpUtil.getIntValue(target.snmpGet(new SnmpOID(".1.3.6.1.4.1.14851.3.1.10.2.0")),0));
        IBM3584Util.updateComputerSystemStatus(deviceID, compSystemStatus);
        out.finest("IBM3584StatusPoller:: Computer System Status Updated");


        // The column OIDs are listed in the order the row arrays are read below: position 0 is the
        // index column, then availability, then operational status.
        String[] CHANGERDEVICE_ATTRIBUTES = {".1.3.6.1.4.1.14851.3.1.11.2.1.1", ".1.3.6.1.4.1.14851.3.1.11.2.1.8", ".1.3.6.1.4.1.14851.3.1.11.2.1.9"};
        target.setObjectIDList(CHANGERDEVICE_ATTRIBUTES);
        // The helper is given the same OID list, so each returned row lines up with it. A null
        // result skips the table without error.
        SnmpVarBind[][] changerDevVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), CHANGERDEVICE_ATTRIBUTES, 0);

        if (changerDevVarbindArr != null) {

            for (int i=0; i < changerDevVarbindArr.length; i++) {
                SnmpVarBind[] changerDevVarbind = changerDevVarbindArr[i];
                SnmpVar[] changerDevVar = SnmpUtil.getVariablesFromVarBinds(changerDevVarbind);

                // A row whose index column cannot be read takes its 1-based row position as the
                // index. For example, the third row gets 3.
                if (changerDevVar != null) {

                    // Changer Device Table
                    int changerDeviceIndex = SnmpUtil.getIntValue(changerDevVar[0], i+1);
                    String changerDevAvailability = IBM3584Util.getChangerDeviceAvailability(SnmpUtil.getIntValue(changerDevVar[1],0));
                    String changerDevOperStatus = IBM3584Util.getChangerDeviceOperStatus(SnmpUtil.getIntValue(changerDevVar[2],0));
                    IBM3584Util.updateChangerDeviceAttributes(deviceID, changerDeviceIndex, changerDevAvailability, changerDevOperStatus);
                    out.finest("IBM3584StatusPoller::Changer Device Attributes Updated , Index ::" + changerDeviceIndex);


                    // Generate Event for Operational Status
                    int changerDevSeverity = IBM3584Util.getSeverityFromOperStatus(changerDevOperStatus);
                    String changerDevEntity = "ChangerDevice_" + changerDeviceIndex;
                    // Each changer device keeps its own stored severity under
                    // "ChangerDevice_<index>". Unlike the lookup in test, an exception here is not
                    // caught locally and ends the whole poll.
                    int changerDevOldSeverity = SANDBUtil.getOldSeverity(mobj.getName(), changerDevEntity);



                    // Same rule as the library event: raise on change from a stored value, or on a
                    // first reading that is not 5.
                    if ((changerDevSeverity != changerDevOldSeverity && changerDevOldSeverity != -1) || (changerDevSeverity!=5 && changerDevOldSeverity==-1)) {

                        String changerDevEventMsg = "Changer Device Operational Status :: " + changerDevOperStatus;
                        generateStatusPollEvent(changerDevSeverity, changerDevEventMsg, mobj,"TapeLibrary", changerDevEntity);

                    }

                }
            }
        }


        String[] SCSICONTROLLER_ATTRIBUTES = {".1.3.6.1.4.1.14851.3.1.12.2.1.1", ".1.3.6.1.4.1.14851.3.1.12.2.1.4", ".1.3.6.1.4.1.14851.3.1.12.2.1.6" };
        target.setObjectIDList(SCSICONTROLLER_ATTRIBUTES);
        SnmpVarBind[][] scsiControllerVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), SCSICONTROLLER_ATTRIBUTES, 0);

        if (scsiControllerVarbindArr != null) {

            for (int i=0; i < scsiControllerVarbindArr.length; i++) {
                SnmpVarBind[] scsiControllerVarbind = scsiControllerVarbindArr[i];
                SnmpVar[] scsiControllerVar = SnmpUtil.getVariablesFromVarBinds(scsiControllerVarbind);

                if (scsiControllerVar != null) {

                    // Here an unreadable index defaults to 0 rather than the row position, so such
                    // rows all share index 0 and the entity "SCSICONTROLLER_0".
                    int scsiControllerIndex = SnmpUtil.getIntValue(scsiControllerVar[0], 0);
                    // Column 1 is operational status and column 2 availability, the reverse of the
                    // changer table, and the update call below takes them in that order.
                    String scsiControllerOperStatus = IBM3584Util.getScsiControllerOperStatus(SnmpUtil.getIntValue(scsiControllerVar[1], 0));
                    String scsiControllerAvailability = IBM3584Util.getScsiControllerAvailability(SnmpUtil.getIntValue(scsiControllerVar[2], 0));

                    IBM3584Util.updateScsiControllerAttributes(deviceID, scsiControllerIndex, scsiControllerOperStatus, scsiControllerAvailability);
                    out.finest("IBM3584StatusPoller::SCSI Controller Attributes Updated . Index :: " + scsiControllerIndex);


                    // Generate Event for Operational Status
                    int scsiControllerSeverity = IBM3584Util.getSeverityFromOperStatus(scsiControllerOperStatus);
                    String scsiCtlrEntity = "SCSICONTROLLER_" + scsiControllerIndex;
                    int scsiControllerOldSeverity = SANDBUtil.getOldSeverity(mobj.getName(), scsiCtlrEntity);


                    // Same change rule as the other components, keyed by the SCSI controller
                    // entity.
                    if ( (scsiControllerOldSeverity != -1 && scsiControllerSeverity != scsiControllerOldSeverity) || (scsiControllerOldSeverity==-1 && scsiControllerSeverity!=5) ) {
                        String scsiCtlrEventMsg = "SCSI Controller Operational Status :: " + scsiControllerOperStatus;
                        generateStatusPollEvent(scsiControllerSeverity, scsiCtlrEventMsg, mobj,"TapeLibrary", scsiCtlrEntity);
                    }

                }
            }
        }


        // Nine columns: the index, then the media attributes read below in this order. This table
        // only updates the database and raises no events.
        String[] STORAGEMEDIALOC_ATTRIBUTES = {".1.3.6.1.4.1.14851.3.1.13.3.1.1", ".1.3.6.1.4.1.14851.3.1.13.3.1.10", ".1.3.6.1.4.1.14851.3.1.13.3.1.11", ".1.3.6.1.4.1.14851.3.1.13.3.1.12",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.13", ".1.3.6.1.4.1.14851.3.1.13.3.1.14", ".1.3.6.1.4.1.14851.3.1.13.3.1.15", ".1.3.6.1.4.1.14851.3.1.13.3.1.17",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.18"};

        target.setObjectIDList(STORAGEMEDIALOC_ATTRIBUTES);
        SnmpVarBind[][] storageMediaLocVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), STORAGEMEDIALOC_ATTRIBUTES, 0);

        if (storageMediaLocVarbindArr != null) {

            for (int i=0; i < storageMediaLocVarbindArr.length; i++) {
                SnmpVarBind[] storageMediaLocVarbind = storageMediaLocVarbindArr[i];
                SnmpVar[] storageMediaLocVar = SnmpUtil.getVariablesFromVarBinds(storageMediaLocVarbind);

                if (storageMediaLocVar != null) {

                    // Storage Media Location Table
                    int storageMediaLocIndex = SnmpUtil.getIntValue(storageMediaLocVar[0], i+1);
                    String storageMediaLocPhyMediaPresent = IBM3584Util.getPhysicalMediaPresent(SnmpUtil.getIntValue(storageMediaLocVar[1],0));
                    String storageMediaPhyMediaRemovable  = IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[2],0));
                    String storageMediaPhyMediaReplaceable  = IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[3],0));
                    String storageMediaPhyMediaHotSwappable  = IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[4],0));
                    // Capacity is the integer value with "bytes" appended and no space. A missing
                    // value gives "0bytes".
                    String storageMediaPhyMediaCapacity  = SnmpUtil.getIntValue(storageMediaLocVar[5],0)+"bytes";
                    String storageMediaPhyMediaType   = IBM3584Util.getStorageMediaSupported(SnmpUtil.getIntValue(storageMediaLocVar[6],0));
                    // Columns 7 and 8 are OIDs ending .17 and .18; the list skips .16, so
                    // positions no longer match the OID suffix minus nine.
                    String storageMediaPhyMediaCleaner  = IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[7],0));
                    String storageMediaPhyMediaDualSided  = IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[8],0));
                    IBM3584Util.updateStorageMediaLocAttributes(deviceID, storageMediaLocIndex, storageMediaLocPhyMediaPresent, storageMediaPhyMediaRemovable, storageMediaPhyMediaReplaceable, storageMediaPhyMediaHotSwappable, storageMediaPhyMediaCapacity, storageMediaPhyMediaType, storageMediaPhyMediaCleaner, storageMediaPhyMediaDualSided);
                    out.finest("IBM3584StatusPoller :: Storage Media Location Attributes Updated , Index :: " + storageMediaLocIndex);

                }
            }
        }


        // Two columns, the port index and its operational status, which is the only port value
        // stored and graded.
        String[] FC_PORT_ATTRIBUTES = {".1.3.6.1.4.1.14851.3.1.15.2.1.1",".1.3.6.1.4.1.14851.3.1.15.2.1.6" };
        target.setObjectIDList(FC_PORT_ATTRIBUTES);
        SnmpVarBind[][] fcPortVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_PORT_ATTRIBUTES, 0);

        if (fcPortVarbindArr != null) {

            for (int i=0; i < fcPortVarbindArr.length; i++) {
                SnmpVarBind[] fcPortVarbind = fcPortVarbindArr[i];
                SnmpVar[] fcPortVar = SnmpUtil.getVariablesFromVarBinds(fcPortVarbind);

                if (fcPortVar != null) {

                    // FC Port Table
                    int fcPortIndex = SnmpUtil.getIntValue(fcPortVar[0], i+1);
                    String fcPortOperStatus = IBM3584Util.getFCPortOperStatus(SnmpUtil.getIntValue(fcPortVar[1], 0));
                    // Update of the port row, keyed by the index boxed as an Integer.
                    IBM3584Util.updateFcPortStatus(deviceID, new Integer(fcPortIndex), fcPortOperStatus);
                    out.finest("IBM3584StatusPoller::FC Port Attributes Updated , Index ::" + fcPortIndex);



                    // Fabric Port Check Oper Status for Events

                    int fcPortSeverity = IBM3584Util.getSeverityFromOperStatus(fcPortOperStatus);
                    // Each port's severity is tracked under "FCPORT_<index>", so ports change
                    // severity independently of the library entity.
                    String fcportentity    = "FCPORT_"+fcPortIndex;
                    int fcPortOldSeverity = SANDBUtil.getOldSeverity(mobj.getName(),fcportentity);

                    if ( (fcPortSeverity != fcPortOldSeverity && fcPortOldSeverity != -1) || (fcPortSeverity!=5 && fcPortOldSeverity==-1) ) {
                        String fcporteventMessage = "Fabric Port Operational Status :: " + fcPortOperStatus;
                        generateStatusPollEvent(fcPortSeverity, fcporteventMessage, mobj,"TapeLibrary", fcportentity);
                    }
                }
            }
        }

        // Reached only when no step above threw. An exception on the way skips this release.
        target.releaseResources();




    }


    /**
     * Polls the single media access device row for this drive through the parent library's agent.
     * It updates availability, raises an event on severity change, then writes the row. Exceptions
     * propagate to test.
     */
    public void updateLibraryTapeDriveStatus(Long deviceID, ManagedObject mobj,int currentSeverity,TopoAPI topoapi,String entity) throws Exception{

        String parentKey         = mobj.getParentKey();
        // The parent must exist and carry a numeric timeout property, which the library poll
        // stores on its first run. Otherwise this throws, and test logs it and returns the old
        // severity.
        TopoObject parentNode    = (TopoObject)topoapi.getByName(parentKey);
        String ipAddress         = parentNode.getIpAddress();
        String community         = parentNode.getCommunity();
        int port                 = parentNode.getSnmpport();
        int timeout              = Integer.parseInt(parentNode.getUserProperty("timeout"));
        SnmpTarget target        = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(0);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        // The stored drive index is appended to each column OID, so one get fetches only this
        // drive's row instead of walking the table.
        int driveIndex = (Integer) SANDBUtil.getCellValueFromDeviceId(deviceID,"LibraryTapeDrive", "DRIVE_ID","DRIVE_INDEX");
        String MEDIAACCESS_DEVICE_ATTRIBUTES[] = {".1.3.6.1.4.1.14851.3.1.6.2.1.1."+driveIndex, ".1.3.6.1.4.1.14851.3.1.6.2.1.5."+driveIndex, ".1.3.6.1.4.1.14851.3.1.6.2.1.6."+driveIndex, ".1.3.6.1.4.1.14851.3.1.6.2.1.7."+driveIndex,".1.3.6.1.4.1.14851.3.1.6.2.1.9."+driveIndex,".1.3.6.1.4.1.14851.3.1.6.2.1.10."+driveIndex, ".1.3.6.1.4.1.14851.3.1.6.2.1.11."+driveIndex };
        target.setObjectIDList(MEDIAACCESS_DEVICE_ATTRIBUTES);
        // Returns null when the get fails, in which case nothing is updated or raised, and
        // resources are still released below.
        SnmpVar[] mediaAccDeviceVar = target.snmpGetVariables();

        if (mediaAccDeviceVar != null) {

            //Media Access Device Table

            String[] mediaAccessDevResultArr = SnmpUtil.processResponse(mediaAccDeviceVar);
            // If the index value cannot be read, the stored drive index is used instead.
            int mediaAccessDeviceIndex = SnmpUtil.getIntValue(mediaAccDeviceVar[0], driveIndex);
            String mediaAccessDeviceAvailability = IBM3584Util.getMediaAccessDeviceAvailability(SnmpUtil.getIntValue(mediaAccDeviceVar[1],0));
            // Set available first, then overridden to unavailable if the availability text
            // contains "power off", "offline" or "offduty" in any case.
            SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(),true);
            if (mediaAccessDeviceAvailability.toLowerCase().indexOf("power off") != -1 || mediaAccessDeviceAvailability.toLowerCase().indexOf("offline") != -1 || mediaAccessDeviceAvailability.toLowerCase().indexOf("offduty") != -1) {
                SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(),false);
            }
            String mediaAccessNeedsCleaning = IBM3584Util.getMediaAccessNeedsCleaning(SnmpUtil.getIntValue(mediaAccDeviceVar[2], 0));
            // These three come as raw response strings from processResponse, at positions 3 to 5,
            // matching the fourth to sixth OIDs in the list.
            String mediaAccessMountCount = mediaAccessDevResultArr[3];
            String mediaAccessPowerOnHours = mediaAccessDevResultArr[4];
            String mediaAccessTotalPowerOnHours = mediaAccessDevResultArr[5];
            String mediaAccessOperStatus = IBM3584Util.getMediaAccessDevOperStatus(SnmpUtil.getIntValue(mediaAccDeviceVar[6], 0));


            int mediaAccessDeviceSeverity = IBM3584Util.getSeverityFromOperStatus(mediaAccessOperStatus);
            // Same name+"_STATE" entity that test used for the stored severity, so drive events
            // and the drive's old severity share one key.
            String driveEntity = mobj.getName()+"_STATE";
            int mediaAccessDeviceOldSeverity = SANDBUtil.getOldSeverity(mobj.getName(),driveEntity);

            // Same event rule as the library: a changed stored value, or a first reading that is
            // not 5. The event is raised before the table update, so a failed update still leaves
            // the event sent.
            if ((mediaAccessDeviceSeverity != mediaAccessDeviceOldSeverity && mediaAccessDeviceOldSeverity != -1) || (mediaAccessDeviceOldSeverity==-1 && mediaAccessDeviceSeverity !=5)) {

                String eventMessage = "Media Access Device Operational Status :: " + mediaAccessOperStatus;

                generateStatusPollEvent(mediaAccessDeviceSeverity, eventMessage, mobj,"TapeLibrary", driveEntity);

            }
            IBM3584Util.updateMediaAccessDeviceTable(deviceID, mediaAccessDeviceAvailability, mediaAccessNeedsCleaning, mediaAccessMountCount, mediaAccessPowerOnHours, mediaAccessTotalPowerOnHours, mediaAccessOperStatus);
            out.finest("IBM3584StatusPoller::Media Access Device Attributes Updated , Index ::" + mediaAccessDeviceIndex);
        }


        target.releaseResources();


    }


    /**
     * Builds one event from the given fields, with the MO name as source, and hands it to the
     * EventAPI. It never throws; failures are only logged.
     */
    public void generateStatusPollEvent(int severity,String eventMessage,ManagedObject mobj, String category, String entity ) {
        String moName = mobj.getName();
        try {
            InputEvent ievent = new InputEvent();

            java.util.Properties statusProps = new java.util.Properties();
            statusProps.put("source",moName);
            statusProps.put("entity",entity);
            statusProps.put("text",eventMessage);
            statusProps.put("category",category);
            statusProps.put("severity",severity+"");

            // Event time is the current epoch milliseconds as a string, set at the moment of
            // sending rather than at the moment of polling.
            statusProps.put("time",System.currentTimeMillis()+"");
            ievent.setProperties(statusProps);
            // The EventAPI is looked up for each event rather than cached.
            EventAPI eventApi = (EventAPI) com.adventnet.nms.util.NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(ievent);

        }
        catch (Exception e) {

            // Logged through throwing, which records at FINER level, and then swallowed, so a
            // failed event does not stop the poll that called this method.
            out.throwing("IBM3584StatusPoller","generateSatusPollEvent",e);
        }

    }


}
