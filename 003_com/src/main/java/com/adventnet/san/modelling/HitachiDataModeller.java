package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HitachiUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is responsible for modelling the Hitachi RAID Devices.
 * It models the RAID, its controllers and their ports, and retrieves the LUN information
 * for the first controller.
 */
public class HitachiDataModeller implements SANDeviceModeller {

    /**
     * The two maps are instance fields. They are filled only while modelling the first controller
     * and are read by LUN retrieval. Nothing in this class clears them, so entries from earlier
     * calls on the same instance remain.
     */
    String className = "HitachiDataModeller : ";
    public static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    Properties portIdToWwnMap = new Properties();
    Properties portIdToDeviceIdMap = new Properties();

    // All system attributes for RAID
    private static final String[] RAID_ATTRIBUTES = { 
        ".1.3.6.1.2.1.1.5.0",
        ".1.3.6.1.2.1.1.4.0",
        ".1.3.6.1.2.1.1.6.0", 
        ".1.3.6.1.4.1.116.5.11.1.2.1.1.0",
        ".1.3.6.1.4.1.116.5.11.1.2.1.2.0",
        ".1.3.6.1.4.1.116.5.11.1.2.1.3.0",
        ".1.3.6.1.4.1.116.5.11.1.2.2.1.0",
        ".1.3.6.1.4.1.116.5.11.1.2.2.2.0" };
    private static final String[] RAID_STATUS_ATTRIBUTES = { 
        ".1.3.6.1.4.1.116.5.11.1.2.2.1.0", ".1.3.6.1.4.1.116.5.11.1.2.2.2.0" };

    private static final String[] RAID_CONTROLLER_PORT_ATTRIBUTES = {
            ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.1", ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.2",
            ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.3", ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.4",
            ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.5", ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.6",
            ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.7", ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.8",
            ".1.3.6.1.4.1.116.5.11.1.2.6.1.1.9" };
    private static final String[] RAID_WWN_ATTRIBUTES = {
        ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.1", ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.2",
        ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.3", ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.4",
        ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.5", ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.6",
        ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.7", ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.8" };

    /**
     * Models the Hitachi RAID device described by the given properties.
     * @param moProps Contains all the userparameters .
     * @param topoApi The topology API instance used for communication with the topology DB
     * @return boolean true if modelling is successful false otherwise.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[HitachiDataModeller-modelData] Modelling started..");
        boolean modelled = false;
        moProps.getProperty("type");
        // Any exception is logged and turns into a false result. Objects and rows already added
        // before the failure are left in place.
        try {
            modelled = modelHitachiRaid(moProps, topoApi);
        } catch (Exception e) {
            out.warning("[HitachiDataModeller-modelData] Unable To Model Hitachi Raid");
            e.printStackTrace();
        }

        out.info("[HitachiDataModeller-modelData] Modelling completed successfully :: " + modelled);
        return modelled;
    }

    /**
     * This method will model the RAID for Hitachi , the Controllers and the ports.
     * It communicates with the RAID device using SNMP and retrieves the Raid,Controller and port information
     * @param userParams Contains all the userparameters .
     * @param topoApi The topology API instance used for communication with the topology DB
     * @return boolean true if modelling is successful false otherwise.
     */
    private boolean modelHitachiRaid(Properties userParams, TopoAPI topoApi) throws Exception {
        boolean success = true;
        String moName = userParams.getProperty("name");
        String modelId = userParams.getProperty("modelId");

        String ipAddress = userParams.getProperty("ipAddress");
        out.info("[HitachiDataModeller-modelHitachiRaid] moName- " + moName + "  &&  ipAddress- " + ipAddress);
        // A missing or non-numeric port or timeout throws NumberFormatException here. modelData
        // catches it and returns false.
        int port = Integer.parseInt(userParams.getProperty("snmpport"));
        int timeout = Integer.parseInt(userParams.getProperty("timeout"));
        String community = userParams.getProperty("community");

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(0);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);

        try {
        // Get the system attributes for RAID
        target.setObjectIDList(RAID_ATTRIBUTES);
        // A null result means the whole GET failed. Nothing is modelled in that case and the
        // method returns false.
        SnmpVar[] varArr = target.snmpGetVariables();

        // Proceed with the modeling only if the SNMP operation is a success.
        if (varArr != null) {

            // Indexes follow the order of RAID_ATTRIBUTES: 0 is sysName, 1 sysContact and 2
            // sysLocation from MIB-II, then 3 model, 4 firmware version and 5 serial number.
            // Reordering that array shifts every read below, including varArr[6].
            String[] resultArr = SnmpUtil.processResponse(varArr);

            String contactPerson = resultArr[1];
            String location = resultArr[2];

            String raidSystemName = resultArr[0];
            String serialNo = resultArr[5];
            // Both a null name and the literal string "NULL" fall back to a generated name. Serial
            // "12345" gives "Hitachi DF RAID12345", with no space.
            if (raidSystemName == null || raidSystemName.equals("NULL")) {
                raidSystemName = "Hitachi DF RAID" + serialNo;
            }
            Object raidDeviceId = null;
            DataObject raidDataObject = DataAccess.constructDataObject();
            ManagedObject parentMO = topoApi.getByName(raidSystemName);
            // If the parent managedobject has not been added then add it now.
            // If it has been added then this is the second controller of the RAID.

            boolean firstContAdded = false;
            // The RAID object's name is the key both controllers share. The first controller
            // modelled creates it. A later one finds it and sets firstContAdded, so from here on
            // firstContAdded means "this is the second controller".
            if (parentMO == null) {
                //Add parent Managed Object to the topology db
                ManagedObject raidMo = new ManagedObject();
                raidMo.setName(raidSystemName);
                raidMo.setType("RAID");
                raidMo.setIsContainer(true);
                raidMo.setStatusPollEnabled(false);
                raidMo.setUserProperty("modelId", modelId);
                topoApi.addObject(raidMo);
                //set the value while adding the controller
                userParams.setProperty("parentMObj", raidSystemName);
                out.info("[HitachiDataModeller-modelHitachiRaid] Hitachi raidSystemName =" + raidSystemName);
                //Add the DTO for the raid now and get the device id.
                //Add info to the SanManagedObject table
                raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, raidSystemName,
                    "NULL", location, System.currentTimeMillis() + "");

                //Add row to the product info table.
                String vendor = "Hitachi";
                String model = resultArr[3];
                String manufacturer = "Hitachi";
                String fwVer = resultArr[4];
                String prodDescr = "Hitachi Thunder 9500 Series RAID";
                SANDBUtil.addProductInfoRow(raidDataObject, raidDeviceId, vendor, model,
                    manufacturer, fwVer, prodDescr, serialNo);

                //Add row to the RAID table.
                String raidLevel = "RAID_0";
                String linkInterface = "FC-SCSI";
                String noOfDrives = "0";
                String sysCapacity = "Not Available";
                SANDBUtil.addRaidRow(raidDataObject, raidDeviceId, linkInterface, raidLevel,
                    noOfDrives, sysCapacity);

                //Add row to the TechSupportInfo table
                String suppEngName = resultArr[1];
                String supMailID = "Not Available";
                String supPhoneNo = "Not Available";
                String supMobileNo = "Not Available";
                String supContactAddress = "Not Available";
                SANDBUtil.addTechSupportInfoRow(raidDataObject, raidDeviceId, suppEngName,
                    supMailID, supPhoneNo, supMobileNo, supContactAddress);
                out.finest("Successfully committed Tables of HitachiRAID to the DO");
            } else {
                firstContAdded = true;
            }

            // When the RAID already existed, no device id was created above, so it is read back by
            // name.
            if (raidDeviceId == null) {
                raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidSystemName);
            }

            //Add a container with this raid name and add the RAID controller to this
            TopoObject topoObj = new TopoObject();
            topoObj.setName(moName);
            topoObj.setType("RAIDController");
            topoObj.setIpAddress(ipAddress);
            topoObj.setCommunity(community);
            topoObj.setSnmpport(port);
            topoObj.setTester("usertest");
            topoObj.setIsNode(true);
            topoObj.setUserProperty("modelId", modelId);
            topoObj.setUserProperty("timeout", Integer.toString(timeout));
            topoObj.setUserProperty("masterController", userParams.getProperty("masterController"));

            topoObj.setUClass(userParams.getProperty("statusPoller"));
            // A missing or non-numeric pollInterval throws here, after the RAID object may already
            // be in the topology. new Boolean yields true only for "true", ignoring case, so a
            // missing "enabled" disables polling.
            topoObj.setPollInterval(new Integer(userParams.getProperty("pollInterval")));
            topoObj.setStatusPollEnabled(new Boolean(userParams.getProperty("enabled")));
            // Set the container parameters for the managed object
            topoObj.setParentKey(raidSystemName);
            topoObj.setIsContainer(true);
            topoApi.addObject(topoObj);
            if (firstContAdded) {
                userParams.setProperty("parentMObj", moName);
            }

            // Get the controller Status from the system attribs retrieved already
            int dfRegressionStatus = SnmpUtil.getIntValue(varArr[6], 0);

            //Controller state and severity
            String controllerState = "OPERATIONAL";
            int controllerSeverity = 5;
            // This always passes 0 as the previous regression status, so events are derived
            // against that baseline rather than any stored earlier value.
            updateRaidStatus(topoObj, dfRegressionStatus);
            out.finest("Updated RaidControllerStatus");

            String psStatus = HitachiUtil.getRaidStatusSubEntityState(dfRegressionStatus, 17);
            String batStatus = HitachiUtil.getRaidStatusSubEntityState(dfRegressionStatus,
                HitachiUtil.BATTERY_STATUS_BITS);

            //For Hitachi ,  the number of ports required is 8
            String noOfPorts = "8";
            Object controllerDeviceId = null;

            //To get the current time to pass to SanManagedObject Table
            long discoveredTime = System.currentTimeMillis();
            //For Raid Availability
            SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);

            //Add row to the SanManagedObject table
            controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, moName, "NULL",
                "Not Available", discoveredTime + "");

            //Get all the port row entries from the table of SNMP GET
            target.setObjectIDList(RAID_CONTROLLER_PORT_ATTRIBUTES);
            // Each element is one table row, with columns in RAID_CONTROLLER_PORT_ATTRIBUTES
            // order. The code reads 0 serial, 1 port id, 2 port kind, 4 fibre address, 5 topology,
            // 7 port name and 8 WWN.
            SnmpVar[][] tableVarArr = target.snmpGetAllVariables();

            //Add the controller Info into the MO and controller tables of the DO now.  
            String controllerName = null;
            String generatedControllerName = null;
            String tmpControllerName = null;
            int portCount = 0;
            // DataAccess.add runs only inside this branch. If the port table comes back null or
            // empty, none of the RAID or controller rows built above are written. The topology
            // objects already added stay in place.
            if (tableVarArr != null && tableVarArr.length > 0) {
                if (firstContAdded) {
                    controllerName = "CONTROLLER_2";
                } else {
                    controllerName = "CONTROLLER_1";
                }
                //Add row to the RaidController Table
                SANDBUtil.addRaidControllerRow(raidDataObject, controllerDeviceId, raidDeviceId,
                    raidSystemName + "_" + controllerName, controllerState, noOfPorts, psStatus,
                    batStatus, "Not Available", "Not Available");

                //Add the Hitachi Raid specific controller info
                HitachiUtil.addHitachiRaidControllerRow(raidDataObject, controllerDeviceId,
                    dfRegressionStatus);

                out.finest("Successfully ADDED Hitachi RaidController attributes to the DO");

                //Add the details of each port now
                for (int i = 0; i < tableVarArr.length; i++) {
                    SnmpVar[] colVarArr = tableVarArr[i];
                    if (colVarArr != null) {
                        String[] colResultArr = SnmpUtil.processResponse(colVarArr);

                        String dfPortSerialNumber = colResultArr[0];
                        int dfPortID = SnmpUtil.getIntValue(colVarArr[1], 0);

                        ManagedObject controllerPort = new ManagedObject();
                        String portName = colResultArr[7];
                        // Ports reported as "none", in any case, are skipped entirely and are not
                        // counted in portCount.
                        if (!portName.equalsIgnoreCase("none")) {
                            // For example, moName "ctl1" and port "0A" give
                            // "ctl1_CONTROLLER_PORT_0A".
                            portName = moName + "_" + "CONTROLLER_PORT" + "_" + portName;
                            controllerPort.setName(portName);
                            controllerPort.setType("RAIDControllerPort");
                            controllerPort.setPollInterval(Integer.parseInt(userParams
                                .getProperty("pollInterval")));
                            controllerPort.setStatusPollEnabled(false);
                            controllerPort.setParentKey(moName);
                            topoApi.addObject(controllerPort);

                            //Add the port for Availability
                            SANAvailabilityAPI.getInstance().initialEntry(portName, discoveredTime);

                            //Add row to the SanManagedObject table
                            Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject,
                                portName, "NULL", "Not Available", System.currentTimeMillis() + "");

                            //Add row to the Port table
                            String portSpeed = "200";
                            SANDBUtil.addPortRow(raidDataObject, portDeviceId, dfPortID + "",
                                "OPERATIONAL", portSpeed + "",
                                "MB/s");
                            //Additional Info for DF regression RAID
                            int dfPortFibreTopology = SnmpUtil.getIntValue(colVarArr[5], 0);
                            String dfPortKind = colResultArr[2];
                            String portWWN = SnmpUtil.getWwnString(colVarArr[8]);
                            // For example, CONTROLLER_1 with moName "ctl1" and port name
                            // "ctl1_CONTROLLER_PORT_0A" gives "CONTROLLER 1 PORT 0A".
                            String fcInfoPortName = controllerName.replaceAll("_", " ") + " PORT "+portName.replace(moName + "_" + "CONTROLLER_PORT" + "_","").trim();
                            // The kind is matched as a case-insensitive substring. A port that is
                            // neither fibre nor SCSI gets no FcInfo or FcPort rows. It still gets
                            // its Port and controller-port rows and is still counted.
                            if (dfPortKind != null
                                    && dfPortKind.toLowerCase().indexOf("fibre") != -1) {
                                SANDBUtil.addFcInfoRow(raidDataObject, portDeviceId, portWWN,
                                    fcInfoPortName, raidSystemName, "Storage System");

                                Integer portId = new Integer(dfPortID);
                                // Only the first controller fills the port maps, and only it runs
                                // LUN retrieval. The second controller's ports never reach the
                                // maps.
                                if (!firstContAdded) {
                                    portIdToWwnMap.put(portId, portWWN);
                                    portIdToDeviceIdMap.put(portId, portDeviceId);
                                }
                                int dfPortFibreAdd = SnmpUtil.getIntValue(colVarArr[4], 0);
                                String fcId = HitachiUtil.getFibreAddress(dfPortFibreAdd);
                                String portType = HitachiUtil.getPortType(dfPortFibreTopology);

                                out.finest("ADD FC PORT  =" + fcId + "Port Type =" + portType);
                                SANDBUtil.addFcPortRow(raidDataObject, portDeviceId, fcId, portType);
                            } else if (dfPortKind != null
                                    && dfPortKind.toLowerCase().indexOf("scsi") != -1) {
                                // SCSI ports also go into the maps, with "Not Available" as their
                                // WWN.
                                portWWN = "Not Available";
                                SANDBUtil.addFcInfoRow(raidDataObject, portDeviceId, portWWN,
                                    fcInfoPortName, raidSystemName, "Storage System");
                                Integer portId = new Integer(dfPortID);
                                if (!firstContAdded) {
                                    portIdToWwnMap.put(portId, portWWN);
                                    portIdToDeviceIdMap.put(portId, portDeviceId);
                                }
                                //Add row to the FC port table for the SCSI Port
                                String fcId = "Not Available";
                                String portType = "SCSI";

                                out.finest("ADD SCSI PORT  =" + fcId + "Port Type =" + portType);
                                SANDBUtil.addFcPortRow(raidDataObject, portDeviceId, fcId, portType);
                            }

                            //Add row to controller Port table now        
                            SANDBUtil.addRaidControllerPortRow(raidDataObject, controllerDeviceId,
                                portDeviceId);

                            out.info("[HitachiDataModeller-modelHitachiRaid] Successfully added " + portName
                                    + " attributes to the DO");
                            //Increase the portCount here so that only the active ports are considered
                            portCount++;

                        }

                    }
                }

                // Every row prepared for the RAID, controller and ports is written in this single
                // call.
                DataAccess.add(raidDataObject);

                // Update the portCount into the RaidController table
                Hashtable keyColumns = new Hashtable();
                // The device id is looked up by name only after DataAccess.add, because the update
                // needs the controller row to be stored already.
                keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(moName));

                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidController", "NO_OF_PORTS",
                    new Integer(portCount));
                out.info("[HitachiDataModeller-modelHitachiRaid] Successfully added the RAID DO to the DB");
                if (!firstContAdded) {
                    // LUN retrieval reuses the open SNMP target, so it has to run before
                    // releaseResources.
                    HitachiUtil.retreiveAndUpdateLunInfo(target, portIdToWwnMap,
                        portIdToDeviceIdMap, moName);
                }

            } else {
                out.warning("[HitachiDataModeller-modelHitachiRaid] Unable To retreive dfPortTable from Hitachi RAID Controller "
                        + ipAddress + " Err =" + target.getErrorString()
                        + "Skipping Hitachi RAID / Controller / Port Modelling Completely.");
                // Skip further SNMP Operations
                success = false;
            }
        } else {
            out.warning("[HitachiDataModeller-modelHitachiRaid] Unable to communicate with the snmp agent in the device");
            success = false;
        }
        } finally {
            target.releaseResources();
        }
        return success;
    }

    
    /**
     * Raises every event HitachiUtil derives from the old and new regression status for this
     * object. A null list raises nothing. Any exception from the event API propagates to the
     * caller.
     */
    public static void updateRaidStatus(ManagedObject mObj, int newDfRegressionStatus)
            throws Exception {
        int oldDfRegressionStatus = 0;
        mObj.getName();
        List raidStatusEvents = HitachiUtil.getRaidStatusEvents(mObj.getParentKey(), mObj.getName(),
            oldDfRegressionStatus, newDfRegressionStatus);

        if (raidStatusEvents != null) {
            for (int i = 0; i < raidStatusEvents.size(); i++) {
                InputEvent ie = (InputEvent) raidStatusEvents.get(i);
                EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
                eventAPI.addEvent(ie);
            }
        }
    }

}
