/*
 * Polls switch and switch-port managed objects over SNMP and turns the replies into stored status
 * fields, availability flags and status events. test first reads the stored severity for the
 * object's name plus _STATE. It then sends FCSwitch objects to updateSwitchStatus and FCSwitchPort
 * objects to updateSwitchPortStatus. Each of these picks an OID set by the base MIB string, reads
 * the values in one get and writes them through McDataUtil. Each also calls
 * generateStatusPollEvent when the severity has changed. Ports borrow host, SNMP port, timeout and
 * MIB from their parent switch object, so the switch must carry those properties.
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
import com.adventnet.san.utils.McDataUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no per-object state apart from the shared logger and the constant OID tables, so one
 * instance can poll any number of objects.
 */
public class McDataStatusPoller implements UserTester
{

    static java.util.logging.Logger out = java.util.logging.Logger.getLogger( "com.adventnet.san" );

    // switch status OIDs: operational status, admin status
    private static final String[] EF6000_SWITCH_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.2.1.10.0",
        ".1.3.6.1.4.1.289.2.1.1.2.1.12.0"
    };

    /**
     * The position of each OID is the index read back from the response: entry 0 yields both
     * severity and operational status, and entry 1 yields admin status.
     */
    private static final String[] ED5000_SWITCH_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.1.1.11.0",
        ".1.3.6.1.4.1.289.2.1.1.1.1.13.0"
    };


    /**
     * The same two OIDs as the ED-5000 set, so both MIB strings are polled alike.
     */
    private static final String[] ES1000_SWITCH_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.1.1.11.0",
        ".1.3.6.1.4.1.289.2.1.1.1.1.13.0"
    };

    // port status OIDs: operational status, admin status, physical state
    private static final String[] EF6000_PORT_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.2.3.1.1.3",
        ".1.3.6.1.4.1.289.2.1.1.2.3.1.1.4",
        ".1.3.6.1.4.1.289.2.1.1.2.3.1.1.2"
    };

    /**
     * Port entries are column bases with no instance suffix; getPortAttributesWithIndex appends
     * the port index, so index 7 turns the first entry into .1.3.6.1.4.1.289.2.1.1.1.3.1.1.3.7.
     */
    private static final String[] ED5000_PORT_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.1.3.1.1.3",
        ".1.3.6.1.4.1.289.2.1.1.1.3.1.1.4",
        ".1.3.6.1.4.1.289.2.1.1.1.3.1.1.2"
    };


    /**
     * These columns sit under a different subtree from the other two models but are read in the
     * same order and with the same index suffix.
     */
    private static final String[] ES1000_PORT_STATUS_OIDS = 
    {
        ".1.3.6.1.4.1.289.2.1.1.3.3.4.1.4",
        ".1.3.6.1.4.1.289.2.1.1.3.3.4.1.5",
        ".1.3.6.1.4.1.289.2.1.1.3.3.4.1.3"
    };

    /**
     * Returns -1 once a switch or port has been polled here, and the stored severity for any other
     * type or when either update path throws.
     */
    public int test( ManagedObject mObj, TopoAPI topoApi )
    {
        String source = mObj.getName();
        String entity = source + "_STATE";

        // Stays -1 when no stored value can be read; both update paths treat a change from -1 to 5
        // as no change.
        int severity = -1;
        try
        {
            severity = SANDBUtil.getOldSeverity( source, entity );
        }
        catch(Exception e)
        {
        }
        String type = mObj.getType();
        try
        {
            // The device id is looked up before the type check, so a lookup failure returns the
            // stored severity even for types that would be skipped.
            Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());
            if (type.equalsIgnoreCase("FCSwitch"))
            {
                updateSwitchStatus(devId,mObj,severity,topoApi) ;  
                return -1;           
            }    
            else if ( type.equalsIgnoreCase("FCSwitchPort") )
            {
                updateSwitchPortStatus(devId,mObj,severity,topoApi) ;
                return -1;
            }

        }
        catch(Exception e)
        {
            // Exceptions from either update path stop here, so the caller gets the stored severity
            // instead of -1.
            out.warning("Problem in status poll for "+mObj.getName());
        }
        return severity;
    }

    /**
     * Stores the two status values, sets availability and may raise an event. When the get returns
     * nothing, a timeout leads to a ping that tells an unreachable host from an unanswering agent;
     * other error codes are only logged.
     */
    private void updateSwitchStatus( Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi) throws Exception
    {
        out.finest("SAN::::McDataStatusPoller::::updateSwitchStatus::::method called for :" + mObj.getName() );
        boolean generateEvent = false;
        int switchSeverity = currentSeverity;
        String eventMessage = null;
        
        String ipAddress = ((TopoObject)mObj).getIpAddress();
        String mib = ((TopoObject)mObj).getBaseMibs();
        int port = ((TopoObject)mObj).getSnmpport();
        String timeout = ((TopoObject)mObj).getUserProperty("timeout");
        // A missing or blank timeout is set to 6 and written back to the topology, so later polls
        // find a value to parse.
        if (timeout==null || timeout.trim().equals("")){
            timeout = "6";
            mObj.setUserProperty("timeout",timeout);
            topoApi.updateObject(mObj); 
        }

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);

        // Only these three exact, case-sensitive MIB strings set an OID list.
        if(mib.equals("EF-6000"))
            target.setObjectIDList(EF6000_SWITCH_STATUS_OIDS);
        else if(mib.equals("ED-5000"))
            target.setObjectIDList(ED5000_SWITCH_STATUS_OIDS);
        else if(mib.equals("ES-1000"))
            target.setObjectIDList(ES1000_SWITCH_STATUS_OIDS);

        try
        {
        SnmpVar[] varArr = target.snmpGetVariables();

        if(varArr != null)
        {
            String[] resultArr = SnmpUtil.processResponse(varArr);
            // resultArr follows the order of the OID list set above.
            String operStatus = resultArr[0];

            // Severity is taken from the raw oper value. The getSwitchOperStatus call then replaces it with display
            // text, so these two lines must stay in this order.
            switchSeverity = McDataUtil.getSeverityFromStatus(operStatus);
            String adminStatus = McDataUtil.getSwitchAdminStatus(resultArr[1]);
            operStatus = McDataUtil.getSwitchOperStatus(operStatus);
            McDataUtil.updateSwitchStatusFields(deviceId,operStatus,adminStatus);

            // Both tests ignore case, so any operational text other than OPERATIONAL, in any case,
            // marks the switch unavailable.
            if(adminStatus.equalsIgnoreCase("OFFLINE") || !operStatus.equalsIgnoreCase("OPERATIONAL"))
            {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),false);
            }
            else
            {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),true);
            }

            // This compare is case-sensitive, unlike the OFFLINE test above; when admin status is
            // anything else, generateEvent stays false and no event is raised.
            if(adminStatus.equals("ONLINE")) // generate event only if admin status is online
            {
                generateEvent = true;
                StringBuffer messageBuff = new StringBuffer("FC SWITCH OPERATIONAL STATUS : ");
                messageBuff.append(operStatus);
                messageBuff.append(", ADMIN STATUS : ");
                messageBuff.append(adminStatus);
                eventMessage = messageBuff.toString();
            }
        }
        else
        {
            int errorCode = target.getErrorCode();
            // 22: request timed out, check whether the host is reachable at all
            if(errorCode == 22)
            {
                Properties props = new Properties();
                props.setProperty("hostName",ipAddress);
                props.setProperty("pingTimeout","3");
                props.setProperty("pingRetries","5");
                if(!Ping.ping(props))
                {
                    generateEvent = true;
                    // Both ping outcomes set severity 3; only the message records whether the host
                    // answered the ping.
                    switchSeverity = 3;
                    eventMessage = "FC SWITCH STATUS : IP NOT REACHABLE";
                }
                else
                {
                    generateEvent = true;
                    switchSeverity = 3;
                    eventMessage = "FC SWITCH STATUS : SNMP AGENT DOWN";
                }
            }
            else
            {
                out.finest("SAN::::McDataStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  "+ipAddress+" the errorCode is "+errorCode);
            }
        }

        // Example: stored -1 and new 5 raises nothing, stored 5 and new 3 raises an event at 3,
        // and stored 3 and new 3 raises nothing.
        if(generateEvent && (switchSeverity != currentSeverity) && !(switchSeverity == 5 && currentSeverity == -1) ) // generate event only if the severity is different
        {
            generateStatusPollEvent(switchSeverity,eventMessage,mObj,"FCSwitch");
        }
        }
        finally
        {
            // Runs after success and after any exception, including on the ping path.
            target.releaseResources();
        }
    }

    /**
     * Polls one port through its parent switch's SNMP settings, using the port index from the Port
     * table row for this device id. A null response raises no event and changes nothing.
     */
    private void updateSwitchPortStatus( Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi) throws Exception
    {
        out.finest("SAN::::McDataStatusPoller::::updateSwitchPortStatus::::method called for :" + mObj.getName() );
        int portSeverity = currentSeverity;
        String eventMessage = null;
        
        // The cell is cast to Integer and unboxed; a missing value or a value of another type
        // throws, and test then returns the stored severity.
        int portIndex = (Integer) SANDBUtil.getCellValueFromDeviceId( deviceId,"Port","DEVICE_ID","PORT_INDEX" );
        String switchName = mObj.getParentKey( );
        // Host, SNMP port, timeout and MIB all come from the parent's properties; a missing
        // snmpport or timeout makes parseInt throw.
        ManagedObject mo = topoApi.getByName( switchName );
        Properties switchProps = mo.getProperties();
        String ipAddress = switchProps.getProperty("ipAddress");
        int port     = Integer.parseInt(switchProps.getProperty("snmpport") );
        int timeout  = Integer.parseInt(switchProps.getProperty("timeout") );
        String mib   = switchProps.getProperty("baseMibs");

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setTimeout( timeout );
        target.setAttemptPartial(true);

        String[] portAttributes = null;

        if(mib.equals("EF-6000"))
            portAttributes = EF6000_PORT_STATUS_OIDS;
        else if(mib.equals("ED-5000"))
            portAttributes = ED5000_PORT_STATUS_OIDS;
        else if(mib.equals("ES-1000"))
            portAttributes = ES1000_PORT_STATUS_OIDS;

        // Every OID gets the same index suffix, so all three values in the get describe the same
        // port.
        portAttributes = getPortAttributesWithIndex(portAttributes ,portIndex);
        target.setObjectIDList(portAttributes);

        try
        {
        SnmpVar[] varArr = target.snmpGetVariables();
        if(varArr != null)
        {
            String[] resultArr = SnmpUtil.processResponse( varArr );
            String operStatus = resultArr[0];
            String adminStatus = McDataUtil.getPortAdminStatus(resultArr[1]);
            String phyState = McDataUtil.getPortPhysicalState(resultArr[2]);

            // Severity must be derived from the raw value before the next line replaces it with
            // display text.
            portSeverity = McDataUtil.getPortSeverityFromStatus(operStatus);
            operStatus = McDataUtil.getPortOperStatus(operStatus);
            McDataUtil.updatePortStatusFields(deviceId,operStatus,adminStatus,phyState);

            // A port counts as unavailable when admin or operational status is OFFLINE or
            // operational status is FAULTY, all compared ignoring case.
            if(adminStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("FAULTY"))
            {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),false);
            }
            else
            {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(),true);
            }

            // Admin status must be exactly ONLINE and the severity must differ from the stored
            // one; a change from -1 to 5 is skipped, as on the switch path. The event is filed
            // under category FCSwitch, the same as switch events.
            if(adminStatus.equals("ONLINE") && (portSeverity != currentSeverity) && !(portSeverity==5 && currentSeverity == -1))
            {
                StringBuffer messageBuff = new StringBuffer("FC PORT OPERATIONAL STATUS : ");
                messageBuff.append(operStatus);
                messageBuff.append(", ADMIN STATUS : ");
                messageBuff.append(adminStatus);
                messageBuff.append(", PHYSICAL STATE : ");
                messageBuff.append(phyState);
                eventMessage = messageBuff.toString();

                generateStatusPollEvent(portSeverity,eventMessage,mObj,"FCSwitch");
            }
        }
        }
        finally
        {
            target.releaseResources();
        }
    }

    /**
     * Returns a new array, so the shared constant tables keep their bare column OIDs; only the
     * first three entries are read, so the input must hold at least three.
     */
    private String[] getPortAttributesWithIndex(String[] portAttributeArr,int index)
    {
        String attArr[] = new String[3];
        attArr[0] = portAttributeArr[0]+"."+index;
        attArr[1] = portAttributeArr[1]+"."+index;
        attArr[2] = portAttributeArr[2]+"."+index;
        return attArr;
    }

    /**
     * Uses the same source and entity pair that test passes to getOldSeverity; a failure here is
     * only logged, and the poll carries on.
     */
    private void generateStatusPollEvent(int severity,String message, ManagedObject mObj,String category)
    {
        String moName = mObj.getName();
        try
        {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity",moName+"_STATE");
            eventProp.put("source",moName);
            eventProp.put("severity", severity+"");
            eventProp.put("category", category );
            eventProp.put("text",message);
            eventProp.put("time", System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);

            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI") ;
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to add a topology event for the object "+moName);
        }
    }

}
