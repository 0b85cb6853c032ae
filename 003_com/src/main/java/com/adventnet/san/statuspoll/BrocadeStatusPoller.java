/*
 * Polls Brocade Fibre Channel switches and their ports over SNMP as the framework's status tester,
 * storing the states it reads and raising a status event when the severity moves. test looks up
 * the last stored severity for the object's "<name>_STATE" entity, resolves the device id and
 * dispatches by managed-object type to updateSwitchStatus or updateSwitchPortStatus. Each of those
 * builds an SnmpTarget, maps the reply through BrocadeUtil, writes the status fields and
 * availability, and hands any event to generateStatusPollEvent. Port polls take their SNMP host,
 * port, community and timeout from the parent switch object rather than from the port itself.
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
import com.adventnet.san.utils.BrocadeUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class BrocadeStatusPoller implements UserTester {
    static Logger out = Logger.getLogger("com.adventnet.san");
    /** generate severity and generate events */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        // Returns the stored old severity when the type is neither FCSwitch nor FCSwitchPort or
        // when polling throws, and -1 after a handled poll; the new severity travels only in the
        // event, not in the return value.
        String source = mObj.getName();
        String entity = source+"_STATE";
        // -1 stands for no earlier severity, and it stays -1 when the lookup throws because that
        // exception is swallowed.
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
            out.warning("Problem in perform status poll for "+mObj.getName());
            e.printStackTrace();
            // Any exception from either update method, including a failed device-id lookup or a
            // number parse, ends up here and keeps the old severity as the answer.
            return oldSeverity;
        }
        return -1;
    }

    private void updateSwitchStatus(Long deviceId, ManagedObject mObj, 
                                    int oldSeverity, TopoAPI topoApi ) throws Exception {
        out.finest("SAN::::BrocadeStatusPoller::::updateSwitchStatus::::method called for :"+mObj.getName());
        boolean generateEvent = false; 
        int switchSeverity =  oldSeverity;
        String eventMessage = "UNKNOWN";
        String operStatus = null;
        String adminStatus = null;
        String ipAddress = ((TopoObject)mObj).getIpAddress();
        int port = ((TopoObject)mObj).getSnmpport();
        String community = ((TopoObject)mObj).getCommunity() ;
        String timeout = ((TopoObject)mObj).getUserProperty("timeout");
        // A blank or absent timeout defaults to "6" seconds and is saved back through
        // topoApi.updateObject, so later polls reuse it instead of defaulting again.
        if( (timeout == null) || timeout.trim().equals("") ) {
            timeout = "6";
            mObj.setUserProperty("timeout",timeout);
            topoApi.updateObject(mObj);
        }
        SnmpTarget target = new SnmpTarget() ;
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);
        target.setObjectIDList(new String[]{".1.3.6.1.4.1.1588.2.1.1.1.1.7.0", 
					    ".1.3.6.1.4.1.1588.2.1.1.1.1.8.0"});
        // Two values are fetched in one request; below, resultArr[0] is treated as the operational
        // status and resultArr[1] as the admin status. A null array means the request failed, and
        // the error code decides what follows.
        SnmpVar[] varArr = target.snmpGetVariables();
        if( varArr != null) { //snmp request successful
            // so device is reachable so status field updated.
            String[] resultArr = SnmpUtil.processResponse(varArr);
            operStatus = resultArr[0];
            // Severity is derived from the raw operational value before operStatus is overwritten
            // with its display text two lines down; swapping those steps would feed the display
            // text to getSeverityFromStatus.
            switchSeverity = BrocadeUtil.getSeverityFromStatus(operStatus);
            adminStatus = BrocadeUtil.getSwitchAdminStatus(resultArr[1]);
            operStatus = BrocadeUtil.getSwitchOperStatus(operStatus);
            BrocadeUtil.updateSwitchStatusFields(deviceId,operStatus,adminStatus);
            // An OFFLINE admin or operational state, or a FAULTY operational state, marks the
            // object unavailable; these comparisons ignore case.
            if( adminStatus.equalsIgnoreCase("OFFLINE")
                    || operStatus.equalsIgnoreCase("OFFLINE") 
                    || operStatus.equalsIgnoreCase("FAULTY")) {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
            } else {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
            }
            // An event is prepared only when admin status equals "ONLINE" exactly, which is
            // case-sensitive unlike the checks above; otherwise generateEvent stays false and
            // nothing is sent even if the severity changed.
            if( adminStatus.equals("ONLINE") ) {
                generateEvent = true;
                StringBuffer messageBuff = new StringBuffer("FC SWITCH OPERATIONAL STATUS : ");
                messageBuff.append( operStatus );
                messageBuff.append(", ADMIN STATUS : ");
                messageBuff.append(adminStatus);
                eventMessage = messageBuff.toString();
            }
        } else {
            int errorCode = target.getErrorCode();
            // Only error code 22 leads to the ping check and a fixed severity of 3; any other
            // failure is just logged, leaving generateEvent false and the status fields untouched.
            if( errorCode ==  22 ) {
                // ping the host to tell an unreachable ip from a down agent
                Properties props = new Properties();
                props.setProperty("hostName",ipAddress);
                props.setProperty("pingTimeout","3");
                props.setProperty("pingRetries","5");
                generateEvent = true;
                switchSeverity = 3;
                // A failed ping gives the "IP NOT REACHABLE" text and a successful one gives "SNMP
                // AGENT DOWN", both at the same severity 3.
                if ( !Ping.ping(props) ) {
                    eventMessage = "FC SWITCH STATUS : IP NOT REACHABLE";
                } else {
                    eventMessage = "FC SWITCH STATUS : SNMP AGENT DOWN";
                }
            } else {
                out.finest("SAN::::BrocadeStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  "+ ipAddress+" the errorCode is "+errorCode);
            }
        }
        // An event is sent only when the severity changed and the old -1 with new 5 case is
        // excluded. For example, old -1 and new 3 fires, old 3 and new 3 does not, and old -1 and
        // new 5 does not.
        if(generateEvent && (switchSeverity != oldSeverity) && !((oldSeverity == -1)&&(switchSeverity == 5)) )    {
            generateStatusPollEvent(switchSeverity,eventMessage,mObj,"FCSwitch");
        }
        } finally {
            // Runs on every path, including thrown exceptions, so the SNMP target's resources are
            // always released.
            target.releaseResources();
        }
    }

    private void updateSwitchPortStatus( Long deviceId, ManagedObject mObj, 
                                         int oldSeverity, TopoAPI topoApi ) throws Exception {
	//please note This severity generation has been done based on the 
	//operStatus and not based on admin Status 
        out.finest("SAN::::BrocadeStatusPoller::::updateSwitchPortStatus::::method called for :"+mObj.getName());
        int portSeverity = oldSeverity;
        String eventMessage = "UNKNOWN";
        String operStatus = null;
        String adminStatus = null;
        String linkState = null;
        String phyState = null;
        // The port's index, read from the Port table by DEVICE_ID, is appended to each column OID.
        // For example, index 7 requests the values ending in .3.7, .4.7, .5.7 and .6.7.
        int portIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceId,"Port","DEVICE_ID","PORT_INDEX");
        String switchName = mObj.getParentKey();
        // The parent switch named by getParentKey supplies the SNMP settings; a missing or
        // non-numeric snmpport or timeout property makes parseInt throw, which test catches and
        // answers with the old severity.
        ManagedObject mo = topoApi.getByName(switchName);
        Properties switchProps = mo.getProperties();
        String ipAddress = switchProps.getProperty("ipAddress");
        int    port = Integer.parseInt(switchProps.getProperty("snmpport"));
        String community = switchProps.getProperty("community");
        int    timeout = Integer.parseInt(switchProps.getProperty("timeout"));
        SnmpTarget target = new SnmpTarget() ;
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setAttemptPartial(true);
        target.setObjectIDList(
          new String[]{".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.3."+portIndex,
                       ".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.4."+portIndex,
                       ".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.5."+portIndex,
                       ".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.6."+portIndex });
        SnmpVar[] varArr = target.snmpGetVariables();
        if( varArr != null) {
            // The reply is read by position: 0 is physical state, 1 operational status, 2 admin
            // status and 3 link state. The severity again comes from the raw operational value
            // before it is converted to text.
            String[] resultArr = SnmpUtil.processResponse(varArr);
            operStatus = resultArr[1];
            portSeverity = BrocadeUtil.getPortSeverityFromStatus(operStatus);
            phyState = BrocadeUtil.getPortPhysicalState(resultArr[0]);
            operStatus = BrocadeUtil.getPortOperStatus(operStatus);
            adminStatus = BrocadeUtil.getPortAdminStatus(resultArr[2]);
            linkState = BrocadeUtil.getPortLinkState(resultArr[3]);
            BrocadeUtil.updatePortStatusFields(deviceId,operStatus,adminStatus,phyState,linkState);
            if( adminStatus.equalsIgnoreCase("OFFLINE")
                    || operStatus.equalsIgnoreCase("OFFLINE") 
                    || operStatus.equalsIgnoreCase("FAULTY")) {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
            } else {
                SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
            }
            // The change check is folded into one condition here: admin status "ONLINE"
            // (case-sensitive), a changed severity, and not the -1 to 5 case. A failed request
            // does nothing more, with no ping and no event.
            if( (adminStatus.equals("ONLINE")) && (portSeverity != oldSeverity)
                    && (! ((oldSeverity == -1) && (portSeverity == 5))) ) {
                StringBuffer messageBuff = new StringBuffer("FC PORT OPERATIONAL STATUS : ");
                messageBuff.append( operStatus );
                messageBuff.append(", ADMIN STATUS : ");
                messageBuff.append(adminStatus);
                messageBuff.append(", LINK STATE : ");
                messageBuff.append(linkState);
                messageBuff.append(", PHYSICAL STATE : ");
                messageBuff.append(phyState);
                eventMessage = messageBuff.toString();
                // Port events are filed under the "FCSwitch" category as well.
                generateStatusPollEvent(portSeverity,eventMessage,mObj,"FCSwitch");
            }
        } //snmp Success...
        } finally {
            target.releaseResources();
        }
    }
    /**
     * Builds an InputEvent whose entity, source, severity, category, text and time come from the
     * arguments and the current clock, then passes it to the framework's EventAPI. The entity uses
     * the same "<name>_STATE" form that test looks up.
     */
    private void generateStatusPollEvent(int severity, String message, ManagedObject mObj, String category ) {
        String moName = mObj.getName();
        out.finest("SAN::::BrocadeStatusPoller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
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
            // Failures are logged and swallowed, so a lost event never aborts the poll or changes
            // test's return value.
            out.warning("Exception while trying to add a topology event for the object "+moName);
        }
    }
}
