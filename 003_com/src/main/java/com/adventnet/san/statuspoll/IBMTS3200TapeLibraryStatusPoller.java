/*
 * Polls one tape library managed object over SNMP and raises status events when its severity
 * changes. test drives the flow: it reads the stored severity for the object's global-state
 * entity, then calls updateLibraryGlobalStatus to fetch the library-wide status and raise an event
 * on change. Only when that call yields a parsed status does test call updateLibraryStatus to read
 * the per-library state row. Both update methods build their own SnmpTarget from the object's
 * address, community and port, pick an OID set by product model, and release the target in a
 * finally block. Every event goes through generateStatusPollEvent, keyed by the object name as
 * source plus an entity string.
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
import com.adventnet.san.utils.IBMTS3200Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.security.authorization.Coding;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements UserTester through test; holds no per-object state between calls, only the shared
 * logger.
 */
public class IBMTS3200TapeLibraryStatusPoller implements UserTester
{

    private static Logger out = Logger.getLogger("com.adventnet.san");

    public IBMTS3200TapeLibraryStatusPoller()
    {
    }

    /**
     * Returns oldSeverity when the object's type is not TapeLibrary (compared ignoring case) or
     * when an exception reaches the outer catch. Returns -1 once a tape library has been polled,
     * whatever the polls found.
     */
    public int test(ManagedObject mo, TopoAPI api)
    {
        String moName = mo.getName();
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - test ] ManagedObject Name = " + moName);

        String source=moName;
        // Entity for the library-wide status; an object named "lib_1" gives "lib_1_GLOBAL_STATE",
        // kept apart from the "_STATE" entity that updateLibraryStatus uses per library.
        String entity = moName + "_GLOBAL_STATE";
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - test ] Entity = " + entity);
        // Stays -1 if the lookup throws, and both update methods treat -1 as no earlier severity.
        int oldSeverity = -1;
        try {
            oldSeverity = SANDBUtil.getOldSeverity(source, entity);
        }
        catch(Exception e) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller ] Exception while trying to fetch oldSeverity for Source = "+ source +". Entity = "+ entity);
            e.printStackTrace();
        }
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - test ] Entity = " + entity);
        String type = mo.getType(); 
        out.finest("[ IBMTS3200TapeLibraryStatusPoller ] Status poller called for MO Type :: "+ type);
        out.info("[ IBMTS3200TapeLibraryStatusPoller ] Status poller called for MO :: "+ mo.getName());
        try {
            // If this lookup throws, control jumps to the outer catch and oldSeverity is returned.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - test ] Device ID = "+ deviceId);
        if(!type.equalsIgnoreCase("TapeLibrary")) {
            return oldSeverity;
        }
        else {
            // The global poll raises its own event on change. It returns the raw status parsed
            // from the agent, or -1 when nothing could be parsed or the SNMP get failed.
            int libraryGlobalStatus = updateLibraryGlobalStatus(deviceId, oldSeverity, entity, mo, api);
            // The per-library row is read only when the agent answered with a global status, so a
            // silent agent produces at most the global event.
            if(libraryGlobalStatus != -1) {
                try {
                    updateLibraryStatus(deviceId, mo, api, libraryGlobalStatus);
                }
                catch(Exception e) {
                    out.warning("[ IBMTS3200TapeLibraryStatusPoller - test ] Exception while updating library status. Message = "+ e.getMessage());
                    e.printStackTrace();
                }
            }
            else {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - test ] Unable to find Library Global Status = "+ libraryGlobalStatus);
            }
        }
        }
        catch(Exception e) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller ] Exception while updating the library Status. Name = "+ moName +". Message = "+ e.getMessage());
            e.printStackTrace();
            return oldSeverity;
        }
        return -1;
    }

    /**
     * Finds this library's row in the walked state table by the numeric suffix of the object name
     * and maps that row's severity. It raises an event on the "_STATE" entity when the result
     * differs from the stored severity for that entity.
     */
    private void updateLibraryStatus(Long deviceId, ManagedObject mo, TopoAPI api, int libraryGlobalStatus) throws Exception {
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Inside updateLibraryStatus method");
        String moName = mo.getName();
        int libraryIdx = -1;
        try {
            // The library index is the text after the last underscore, so "lib_2" gives 2. If that
            // text is not a number, the index stays -1, no row matches below and no event is
            // raised.
            libraryIdx = Integer.parseInt(moName.substring(moName.lastIndexOf("_")+1));
        }
        catch(Exception e) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while fetching library index for MO Name = "+ moName);
            e.printStackTrace();
        }
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] ManagedObject Name = "+ moName);
        SnmpTarget target = null;
        try {
            target= new SnmpTarget();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] MO Name = "+ moName);
            // Model 1 selects the TS3100 attribute set and any other product model id uses set 0;
            // updateLibraryGlobalStatus makes the same choice.
            int model = 0;
            if(((String)mo.getUserProperty("productModelId")).equals("TS3100")) {
                model = 1;
            }
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Model = "+ model);
            String ipAddress = ((TopoObject)mo).getIpAddress();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] IP Address = "+ ipAddress);
            String community = ((TopoObject)mo).getCommunity();
            try {
                out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Community = "+ Coding.convertToNewBase(community));
            }
            catch(Exception e) {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while encrypting the community. Message = "+ e.getMessage());
                e.printStackTrace();
            }
            int port = ((TopoObject)mo).getSnmpport();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Port = "+ port);
            // The target uses the managed object's stored address, SNMP port and community; the
            // model-specific attribute list decides which columns come back.
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setAttemptComplete(true);
            target.setObjectIDList(IBMTS3200Util.LIBRARY_STATE_ATTRIBUTES[model]);
            // The walk result passes through SnmpUtil before rows are read, and row positions are
            // then matched to library indexes counted from 1.
            SnmpVarBind[][] libraryTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), IBMTS3200Util.LIBRARY_STATE_ATTRIBUTES[model], 0);
            if(libraryTable != null) {
                for(int idx=0; idx<libraryTable.length; idx++) {
                    // Row positions are zero-based and library indexes one-based, so row 1 belongs
                    // to library 2; every other row is skipped.
                    if(libraryIdx == (idx+1)) {
                        String entity = moName + "_STATE";
                        out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Entity = "+ entity);
                        int oldSeverity = -1;
                        try {
                            oldSeverity = SANDBUtil.getOldSeverity(moName, entity);
                        }
                        catch(Exception e) {
                            out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while trying to fetch oldSeverity for Source = "+ moName +". Entity = "+ entity);
                            e.printStackTrace();
                        }
                        // Starts at the stored severity, so a severity column that cannot be
                        // parsed leaves libSeverity equal to oldSeverity and no event fires.
                        int libSeverity = oldSeverity;
                        SnmpVar[] libVarArr = SnmpUtil.getVariablesFromVarBinds(libraryTable[idx]);
                        if(libVarArr != null) {
                            // Columns are read by position: error code, raw severity, then fault
                            // description.
                            String[] libResultArr = SnmpUtil.processResponse(libVarArr);
                            String eventMessage = "";
                            int errorCode = -1;
                            try {
                                errorCode = Integer.parseInt(libResultArr[0]);
                                // The message is joined to the description without a separator;
                                // error 7 with description "Drive fault" gives "Error Code -
                                // 7.Drive fault". If the code does not parse, the prefix stays
                                // empty.
                                eventMessage = "Error Code - "+ errorCode +".";
                            }
                            catch(Exception e) {
                                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while fetching Error Code. Message = "+ e.getMessage());
                                e.printStackTrace();
                            }
                            int severity = -1;
                            try {
                                severity = Integer.parseInt(libResultArr[1]);
                                // The device's severity is converted to the SAN severity scale by
                                // IBMTS3200Util before the comparison below.
                                libSeverity = IBMTS3200Util.getSANSeverity(severity);
                            }
                            catch(Exception e) {
                                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while fetching the Severity. Message = "+ e.getMessage());
                                e.printStackTrace();
                            }
                            // Stays "Not Available" when the response has fewer than three
                            // columns, because the failed index is caught.
                            String description = "Not Available";
                            try {
                                description = libResultArr[2];
                            }
                            catch(Exception e) {
                                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while fetching Fault Description. Message = "+ e.getMessage());
                                e.printStackTrace();
                            }
                            if(libSeverity != oldSeverity) {
                                // No event when the new severity is 5 and no earlier severity was
                                // found (-1), so a first poll at that level stays silent; any
                                // other change raises one.
                                if(!((libSeverity==5) && (oldSeverity == -1))) {
                                    generateStatusPollEvent(libSeverity, eventMessage + description, moName, "TapeLibrary", entity);
                                }
                            }
                        }else{
                        // Reached when the matched row yields no variables; the target's error and
                        // exception codes are only logged.
                        int agentErrorCode = target.getErrorCode();
                             int agentExceptionCode = target.getExceptionCode();
                             out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Library Var Array is null. Error Code = "+agentErrorCode+" Error String = "+agentExceptionCode);
                    }
                }
                }
            }else{
                    int agentErrorCode = target.getErrorCode();
                         int agentExceptionCode = target.getExceptionCode();
                         out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Library table is null. Error Code "+agentErrorCode+" Error String "+ agentExceptionCode);
                }
            }
        catch(Exception ex) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryStatus ] Exception while updating the Library State. Message = "+ ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            // target is null here only if the SnmpTarget constructor itself threw.
            if(target != null) {
                target.releaseResources();
            }
        }
    }

    /**
     * Fetches the current and last global status in one SNMP get and maps the current status to a
     * severity and text through IBMTS3200Util. It raises an event on the given entity when the
     * severity changes. It returns the parsed current status, or -1 if that status was missing or
     * unparsable, the get returned nothing, or an exception was caught.
     */
    private int updateLibraryGlobalStatus(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI api) {
        out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Inside updateLibraryGlobalStatus method");
        // libraryGlobalStatus starts at -1, which test reads as not found.
        int libSeverity = oldSeverity;
        int libraryGlobalStatus = -1;
        SnmpTarget target = null;
        try {
            target= new SnmpTarget();
            String moName = mo.getName();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] MO Name = "+ moName);
            int model = 0;
            if(((String)mo.getUserProperty("productModelId")).equals("TS3100")) {
                model = 1;
            }
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Model = "+ model);
            String ipAddress = ((TopoObject)mo).getIpAddress();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] IP Address = "+ ipAddress);
            String community = ((TopoObject)mo).getCommunity();
            try {
                out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Community = "+ Coding.convertToNewBase(community));
            }
            catch(Exception e) {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Exception while encrypting the community. Message = "+ e.getMessage());
                e.printStackTrace();
            }
            int port = ((TopoObject)mo).getSnmpport();
            out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Port = "+ port);
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setAttemptPartial(true);
        target.setObjectIDList(IBMTS3200Util.LIBRARY_GLOBAL_STATUS_OIDS[model]);
        // A single GET for the chosen model's OIDs; result index 0 is the current global status
        // and index 1 the last global status.
        SnmpVar[] varArr = target.snmpGetVariables();
        if (varArr != null)
        {   
            String[] resultArr = SnmpUtil.processResponse(varArr);
            try {
                libraryGlobalStatus = Integer.parseInt(resultArr[0]);
            }
            catch(Exception e) {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Exception while fetching the library global State. Message = "+ e.getMessage());
                e.printStackTrace();
            }
            int libraryLastGlobalStatus = -1;
            try {
                libraryLastGlobalStatus = Integer.parseInt(resultArr[1]);
            }
            catch(Exception e) {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Exception while fetching library Last Global Status. Message = "+ e.getMessage());
                e.printStackTrace();
            }
            out.info("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Library Global Status = "+ libraryGlobalStatus +" :: Library Last Global Status = "+ libraryLastGlobalStatus);
            // Only a parsed status is mapped; the last status is logged but plays no part in the
            // severity or the message.
            if(libraryGlobalStatus != -1) {
                IBMTS3200Util.getLibraryStatus(libraryLastGlobalStatus);
                String libraryCurrentState = IBMTS3200Util.getLibraryStatus(libraryGlobalStatus);
                libSeverity = IBMTS3200Util.getSeverityForLibraryGlobalStatus(libraryGlobalStatus);
                out.finest("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] libraryCurrentStateSeverity = "+ libSeverity);
                if(libSeverity != oldSeverity) {
                    // Same rule as in updateLibraryStatus: a first reading at severity 5 with no
                    // stored severity raises nothing. With old -1 and new 3, the event text is
                    // "Library Global Status - " plus the state text.
                    if(!((libSeverity==5) && (oldSeverity == -1))) {
                        String eventMessage = "Library Global Status - "+ libraryCurrentState;
                        generateStatusPollEvent(libSeverity, eventMessage, mo.getName(), "TapeLibrary", entity);
                    }
                }
            }
            else {
                out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Unable to find Library Global Status = "+ libraryGlobalStatus);
            }
        }else{
           out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] varArr is null");
           // With no response, only agent error code 22 raises an event; every other code is just
           // logged at info level.
           int agenterrorCode = target.getErrorCode();  
           if(agenterrorCode==22){
               // Such a failure is reported at severity 3, and only when the stored severity
               // differs, so repeated failed polls raise a single event.
               libSeverity=3;
                 if(libSeverity!=oldSeverity){
                    // Pings the library's IP with timeout "3" and "5" retries to tell a host that
                    // cannot be reached apart from one whose SNMP agent does not answer.
                    java.util.Properties props= new java.util.Properties();
                    props.setProperty("hostName",ipAddress);
                    props.setProperty("pingTimeout","3");
                    props.setProperty("pingRetries","5");
                    String eventMessage="";
                    if(!Ping.ping(props)){
                        eventMessage="TAPE LIBRARY STATUS:IP NOT REACHABLE";
                    }else   {
                        eventMessage="TAPE LIBRARY STATUS:SNMP AGENT DOWN";
                    } 
                    // libraryGlobalStatus stays -1 on this path, so test skips the per-library
                    // poll.
                    generateStatusPollEvent(libSeverity, eventMessage, mo.getName(), "TapeLibrary", entity);
                 }        
           }else{
                 out.info("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] SNMP request failed for IP:"+ipAddress+" errorcode: "+agenterrorCode);
           }
        }
        }
        catch(Exception ex) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller - updateLibraryGlobalStatus ] Exception while updating the Library State. Message = "+ ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            if(target != null) {
                target.releaseResources();
            }
        }
        // -1 whenever no status was parsed, including after the failure event above.
        return libraryGlobalStatus;
    }

    /**
     * Generates status poll event.
     */
    private void generateStatusPollEvent(int libSeverity, String message, String moName, String category, String entity) {
        out.info("[ IBMTS3200TapeLibraryStatusPoller ] Inside generateStatusPollEvent method :: severity = "+ libSeverity +" ; message = "+ message +" ; MO = "+ moName +" ; Category = "+ category +" Entity = " + entity);
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity",entity);
            eventProp.put("source",moName);
            // Severity and time are stored as strings. The time is the current epoch milliseconds
            // when the event is built, not when the status changed on the device.
            eventProp.put("severity",libSeverity+"");
            eventProp.put("category",category);
            eventProp.put("text",message);
            eventProp.put("time",System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            // The event goes to the EventAPI obtained from NmsUtil. Any failure, including a
            // failed lookup or add, is logged and dropped, so the poll carries on.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e) {
            out.warning("[ IBMTS3200TapeLibraryStatusPoller ] Exception while trying to generate status poll event. Message = "+ e.getMessage());
            e.printStackTrace();
        }
    }
}
