/*
 * Polls Cisco Fibre Channel switches and ports over SNMP as the framework's status tester,
 * following the same path as the Brocade poller: test looks up the last severity for
 * "<name>_STATE", resolves the device id and dispatches by type. The switch poll reads one value
 * indexed by the switch's connection-unit id and maps it with FcFaUtil. The port poll reads three
 * values indexed by the port's index and maps them with CiscoUtil. Both write status fields, set
 * availability and call generateStatusPollEvent when the severity moves.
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
import com.adventnet.san.utils.CiscoUtil;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class CiscoStatusPoller implements UserTester {
    static Logger out = Logger.getLogger("com.adventnet.san");
    /** generate severity and generate events */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String source = mObj.getName();
        String entity = source+"_STATE";
        // -1 means no earlier severity is known, and it stays -1 when the swallowed lookup fails.
        int oldSeverity = -1;
        try {
            oldSeverity = SANDBUtil.getOldSeverity(source, entity);
        } catch(Exception e ){}
        String type = mObj.getType();
        try {
            Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());
            if ( type.equalsIgnoreCase("FCSwitch") ) {
                updateSwitchStatus(devId, mObj, oldSeverity, topoApi);
            } else if( type.equalsIgnoreCase("FCSwitchPort")) {
                updateSwitchPortStatus( devId, mObj, oldSeverity, topoApi );
            } else {
                return oldSeverity;
            }
        }catch( Exception e) {
            out.warning("Problem in status poll for "+mObj.getName());
            // Unlike the Brocade poller, only a warning is logged here, with no stack trace, and
            // the old severity is returned.
            return oldSeverity;
        }
        return -1;
    }

    private void updateSwitchStatus(Long deviceId, ManagedObject mObj, 
                                    int oldSeverity, TopoAPI topoApi ) throws Exception {
        out.finest("SAN::::CiscoStatusPoller::::updateSwitchStatus::::method called for :"+mObj.getName());
        boolean generateEvent = false; 
        int switchSeverity =  oldSeverity;
        String eventMessage = null;
        String ipAddress = ((TopoObject)mObj).getIpAddress();
        int port = ((TopoObject)mObj).getSnmpport();
        String community = ((TopoObject)mObj).getCommunity() ;
        String timeout = ((TopoObject)mObj).getUserProperty("timeout");
        // A blank or absent timeout defaults to "6" and is saved through topoApi.updateObject for
        // later polls.
        if( (timeout == null) || timeout.trim().equals("") ) {
            timeout = "6";
            mObj.setUserProperty("timeout",timeout);
            topoApi.updateObject(mObj);
        }
        // The switch's CONN_UNIT_ID, read from FcFaSwitch by SWITCH_ID, is appended to the OID.
        // Without it the method returns before any SNMP request, availability change or event.
        String connUnitId = (String)SANDBUtil.getCellValueFromDeviceId(deviceId,"FcFaSwitch","SWITCH_ID","CONN_UNIT_ID");
        if( connUnitId == null) {
            return;
        }
        SnmpTarget target = new SnmpTarget() ;
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(Integer.parseInt(timeout));
        target.setObjectIDList(new String[]{".1.3.6.1.3.94.1.6.1.6."+connUnitId});
        SnmpVar[] varArr = target.snmpGetVariables();
        if( varArr != null) { //snmp request successful
            // so device is reachable so status field updated.
            String[] resultArr = SnmpUtil.processResponse(varArr);
            String operStatus = resultArr[0];
            // Severity is taken from the raw value before operStatus is replaced by its display
            // text.
            switchSeverity = FcFaUtil.getSeverityFromStatus(operStatus);
            operStatus = FcFaUtil.getSwitchOperStatus(operStatus);
            // Admin status is written as "unknown", since this poll reads only the operational
            // status.
            FcFaUtil.updateSwitchStatusFields(deviceId,operStatus,"unknown");
            // Only a FAILED operational state marks the switch unavailable.
            if( operStatus.equalsIgnoreCase("FAILED")) {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
            } else {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
            }
            // Every successful reply prepares an event, unlike the Brocade switch poll; whether it
            // is sent depends on the severity check below.
            generateEvent = true;
            eventMessage = "FC SWITCH OPERATIONAL STATUS : " + operStatus;
        } else {
            int errorCode = target.getErrorCode();
            // Only error code 22 leads to the ping and a fixed severity of 3; a failed ping
            // reports "IP NOT REACHABLE" and a successful one "SNMP AGENT DOWN". Other codes are
            // only logged.
            if( errorCode ==  22 ) {
                // ping the host to tell an unreachable ip from a down agent
                Properties props = new Properties();
                props.setProperty("hostName",ipAddress);
                props.setProperty("pingTimeout","3");
                props.setProperty("pingRetries","5");
                generateEvent = true;
                switchSeverity = 3;
                if ( !Ping.ping(props) ) {
                    eventMessage = "FCSWITCH STATUS : IP NOT REACHABLE";
                } else {
                    eventMessage = "FCSWITCH STATUS : SNMP AGENT DOWN";
                }
            } else {
                out.finest("SAN::::CiscoStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  "+ ipAddress+" the errorCode is "+errorCode);
            }
        }
        // An event is sent only when the severity changed and the old -1 with new 5 case is
        // excluded. For example, old 3 and new 3 sends nothing, while old 5 and new 3 sends.
        if(generateEvent && (switchSeverity != oldSeverity) && !((oldSeverity == -1)&&(switchSeverity == 5)) )    {
            generateStatusPollEvent(switchSeverity,eventMessage,mObj,"FCSwitch");
        }
        } finally {
            target.releaseResources();
        }
    }

    private void updateSwitchPortStatus( Long deviceId, ManagedObject mObj, 
                                         int oldSeverity, TopoAPI topoApi ) throws Exception {
	//please note This severity generation has been done based on the 
	//operStatus and not based on admin Status 
        out.finest("SAN::::CiscoStatusPoller::::updateSwitchPortStatus::::method called for :"+mObj.getName());
        // The Port table's PORT_INDEX for this device is appended to all three OIDs.
        int portIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceId,"Port","DEVICE_ID","PORT_INDEX");
        String switchName = mObj.getParentKey();
        ManagedObject mo = topoApi.getByName(switchName);
        Properties switchProps = mo.getProperties();
        String ipAddress = switchProps.getProperty("ipAddress");
        // Settings come from the parent switch named by getParentKey; a missing or non-numeric
        // snmpport or timeout makes parseInt throw, and test then returns the old severity.
        int    port = Integer.parseInt(switchProps.getProperty("snmpport"));
        int    timeout = Integer.parseInt(switchProps.getProperty("timeout"));
        String community = switchProps.getProperty("community");
        SnmpTarget target = new SnmpTarget() ;
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setAttemptPartial(true);
        String eventMessage = "";
        target.setObjectIDList(
          new String[]{".1.3.6.1.2.1.2.2.1.7."+portIndex,
                       ".1.3.6.1.2.1.2.2.1.8."+portIndex,
                       ".1.3.6.1.4.1.9.9.289.1.1.2.1.7."+portIndex});
        SnmpVar[] varArr = target.snmpGetVariables();
        if( varArr != null) {
            // Positions: 0 is admin status, 1 operational status and 2 the operational status
            // cause. portSeverity is computed from raw resultArr[1], not from the converted text.
            String[] resultArr = SnmpUtil.processResponse(varArr);
            String adminStatus = CiscoUtil.getPortAdminStatus(resultArr[0]);
            String operStatus = CiscoUtil.getPortOperStatus(resultArr[1]);
            int portSeverity = CiscoUtil.getPortSeverityFromStatus(resultArr[1]);
            String operStatusCause = CiscoUtil.getPortOperStatusCause(resultArr[2]);
            CiscoUtil.updatePortStatusFields(deviceId,operStatus,adminStatus);
            // The availability rule here is the reverse of the Brocade one: the port counts as
            // available when either status is ONLINE, so admin ONLINE with operational OFFLINE is
            // still available.
            if( adminStatus.equalsIgnoreCase("ONLINE")
                    || operStatus.equalsIgnoreCase("ONLINE")) {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
            } else {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
            }
            // This admin check ignores case, unlike the Brocade port check; it also requires a
            // changed severity and excludes the -1 to 5 case.
            if( (adminStatus.equalsIgnoreCase("ONLINE")) && (portSeverity != oldSeverity)
                    && (! ((oldSeverity == -1) && (portSeverity == 5))) ) {
                StringBuffer messageBuff = new StringBuffer("FC PORT OPERATIONAL STATUS : ");
                messageBuff.append( operStatus );
                messageBuff.append(",ADMIN STATUS : ");
                messageBuff.append(adminStatus);
                // The cause is appended only when the port is not operationally ONLINE. For
                // example, "FC PORT OPERATIONAL STATUS : OFFLINE,ADMIN STATUS : ONLINE" is
                // followed by ",CAUSE : " and the cause text.
                if( !operStatus.equalsIgnoreCase("ONLINE") ) {
                    messageBuff.append(",CAUSE : "+operStatusCause);
                }
                eventMessage = messageBuff.toString();
                generateStatusPollEvent(portSeverity,eventMessage,mObj,"FCSwitch");
            }
        } //snmp Success...
        } finally {
            target.releaseResources();
        }
    }
    /**
     * Sends an InputEvent with the "<name>_STATE" entity, the source, severity, category, text and
     * current time through the framework's EventAPI.
     */
    private void generateStatusPollEvent(int severity, String message, ManagedObject mObj, String category ) {
        String moName = mObj.getName();
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp =new Properties();
            eventProp.put("entity",moName+"_STATE");
            eventProp.put("source",moName);
            eventProp.put("severity",severity+"");
            eventProp.put("category",category);
            eventProp.put("text",message);
            eventProp.put("time",System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }catch( Exception e) {
            // Exceptions are logged and swallowed, so a failed event never aborts the poll.
            out.warning("Exception while trying to add a topology event for the object "+moName);
        }
    }
}
