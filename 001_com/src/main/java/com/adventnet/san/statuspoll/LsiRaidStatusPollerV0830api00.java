/*
 * Polls LSI RAID controllers and their ports over the SANtricity SYMbol API client. test reads the
 * severity last stored for the object's "_STATE" entity and dispatches on MO type. A controller is
 * pinged on its own IP, and its status is read from the first controller in the object graph
 * through a client on the object's SNMP port. A port uses the parent node's IP and snmpport and
 * reads the fibre link status of the host interface at its stored PORT_INDEX. Both paths store the
 * state, set availability, raise an event on a severity change and close the client in a finally
 * block.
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

public class LsiRaidStatusPollerV0830api00 implements UserTester {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Returns -1 once a controller or port update finishes; other types and exceptions return the
     * stored severity.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();
        int severity = -1;
        String type = mObj.getType();
        String source = moName;
        String entity = moName + "_STATE";

        try {

            // If the lookup fails, severity stays -1, so any computed severity differs from it and
            // raises an event.
            severity = SANDBUtil.getOldSeverity(source, entity);
        } catch (Exception ex) {

        }


        try {
            Long devId = SANDBUtil.getDeviceIdFromMOName(moName);

            if (type.equalsIgnoreCase("RAIDController")) {
                //Raid Controller
                updateRaidControllerStatus(devId, mObj, severity, topoApi, entity);
                return -1;
            } else if (type.equalsIgnoreCase("RAIDControllerPort")) {
                //Controller Port
                updateControllerPortStatus(devId, mObj, severity, topoApi, entity);
                return -1;
            }
        } catch (Exception e) {
            out.warning("Problem in status poll for " + mObj.getName());
            return severity;
        }
        return severity;
    }

    private void updateRaidControllerStatus(Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi, String entity) throws Exception {

        int raidSeverity = currentSeverity;


        String eventMessage = null;
        // Text up to and including the first underscore is dropped, so "CONTROLLER_A" becomes "A";
        // without an underscore indexOf gives -1 and the whole name is kept.
        String contrName = (String) SANDBUtil.getCellValueFromDeviceId(deviceId, "RaidController", "DEVICE_ID", "CONTROLLER_NAME");
        contrName = contrName.substring(contrName.indexOf("_") + 1);
        // The controller object must be a Node for this cast to succeed.
        String ipAddress = ((Node) mObj).getIpAddress();
        // For controllers, the object's SNMP port is used as the SANtricity port. Controller ports
        // use the parent's snmpport below.
        int santricityPort = ((TopoObject) mObj).getSnmpport();

        if (Ping.ping(ipAddress)) {
            try {

                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                SYMbolAPIClientV1 santricityApi = new SYMbolAPIClientV1(inetAddress, santricityPort, true);
                try {
                ObjectBundle objBundle = santricityApi.getObjectGraph();
                Controller contArr[] = objBundle.getController();

                // Only the first controller in the graph is read; an empty array throws, which the
                // outer catch turns into severity 1.
                int controllerStatus = contArr[0].getStatus().getValue();

                String state = LsiRaidUtil.getControllerState(controllerStatus);
                raidSeverity = LsiRaidUtil.getControllerSeverityFromStatus(controllerStatus);
                eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : " + state;

                LsiRaidUtil.updateControllerState(deviceId, state);
                // Availability is keyed on the raw status value 1, not on the derived severity.
                if (controllerStatus != 1) {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
                } else {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
                }

                } finally {
                    santricityApi.close();
                }

            } catch (Exception e) {
                out.warning("LsiStatusPoller::::updateRaidControllerStatus()::::Unable to establish a connection with the SANtricity server running in the RAID Controller with ip " + ipAddress + ". Hence assigning severity 1");
                raidSeverity = 1;
                eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : SANTRICITY SERVER DOWN";
            }

        } else {
            // An unreachable IP gives severity 3 without opening a client.
            raidSeverity = 3;
            eventMessage = "RAID CONTROLLER_" + contrName + " STATUS : IP DOWN";
        }

        if (raidSeverity != currentSeverity) {
            // Severity has changed. Hence generate an event.
            generateStatusPollEvent(raidSeverity, eventMessage, mObj, "RAID", entity);
        }

    }

    private void updateControllerPortStatus(Long devId, ManagedObject mObj,
            int currentSeverity, TopoAPI topoApi, String entity) throws Exception {


        int portSeverity = currentSeverity;
        String eventMessage = null;

        // A null PORT_INDEX cell makes the unboxing throw, which reaches test and returns the
        // stored severity.
        int portIndex = (Integer) SANDBUtil.getCellValueFromDeviceId(devId, "Port", "DEVICE_ID", "PORT_INDEX");


        String parentName = mObj.getParentKey();
        Properties parentProps = topoApi.getNodeProperties(parentName);

        String ipAddress = parentProps.getProperty("ipAddress");
        // The parent node must carry a numeric "snmpport" property, or parseInt throws.
        int santricityPort = Integer.parseInt(parentProps.getProperty("snmpport"));

        if (Ping.ping(ipAddress)) {
            try {

                InetAddress inetAddress = InetAddress.getByName(ipAddress);
                SYMbolAPIClientV1 santricityApi = new SYMbolAPIClientV1(inetAddress, santricityPort, true);
                try {
                ObjectBundle objBundle = santricityApi.getObjectGraph();
                Controller contArr[] = objBundle.getController();
                IOInterfaceTypeData ioInrTypeData[] = contArr[0].getHostInterfaces();
                // PORT_INDEX is one-based: index 1 reads host interface 0.
                FibreInterfaceInfo fibInfo = ioInrTypeData[portIndex - 1].getFibre();
                int portStatus = fibInfo.getLinkStatus().getValue();
                String state = LsiRaidUtil.getControllerPortState(portStatus);
                portSeverity = LsiRaidUtil.getControllerPortSeverityFromStatus(portStatus);
                LsiRaidUtil.updateControllerPortState(devId, state);
                if (portStatus != 1) {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
                } else {
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
                }

                // The event is raised inside the try block, so an unreachable IP or a read failure
                // leaves the port with no event and no state update.
                if (portSeverity != currentSeverity) {
                    // Severity has changed. Hence generate an event.
                    eventMessage = "RAID CONTROLLER PORT STATUS : " + state;
                    generateStatusPollEvent(portSeverity, eventMessage, mObj, "RAID", entity);
                }
                } finally {
                    santricityApi.close();
                }
            } catch (Exception e) {
                out.warning("LsiStatusPoller::::updateControllerPortStatus()::::Unable to read the port status from the SANtricity server running in the RAID Controller with ip " + ipAddress);
            }

        }

    }

    /**
     * Same event fields as the controller path, with the object's name as the source; a failure is
     * only logged.
     */
    private void generateStatusPollEvent(int severity, String message, ManagedObject mObj, String category, String entity) {
        String moName = mObj.getName();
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
