/*
 * Models one array over SNMP: it reads a fixed set of system values, then walks a table of
 * connection-unit rows, and for each row of type 11 writes device, product, support, RAID, FC and
 * array rows through the persistence layer. modelData wraps modelEMCAXArray so that any exception
 * becomes a false result. modelEMCAXArray adds a RAID topology object named after the managed
 * object before scanning rows, then checks it out again per matching row to set its display name.
 * Status events go through generateStatusEvent, and availability is recorded through
 * SANAvailabilityAPI.
 */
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
import com.adventnet.san.utils.EMCAXArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class EMCAXArrayModeller implements SANDeviceModeller {
    static Logger out = Logger.getLogger(
            "com.adventnet.san.modelling.EMCAXArrayModeller");

    /**
     * Returns true only when modelEMCAXArray finishes with a non-null table response; any
     * exception is logged and printed here rather than rethrown, and the result is false.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info(
                "[EMCAXArrayModeller-modelData] Modelling started...");
        boolean modelled = false;

        try {
            modelled = modelEMCAXArray(moProps, topoApi);
        } catch (Exception e) {
            out.warning(
                    "[EMCAXArrayModeller-modelData] Exception while modelling EMCAX RAID");
            e.printStackTrace();
        }

        out.info(
                "[EMCAXArrayModeller-modelData] Modelling completed successfully :: " +
                modelled);

        return modelled;
    }

    /**
     * Throws NumberFormatException when snmpport, timeout or pollInterval is missing or not
     * numeric. The topology object is added before any row is processed, so it remains even if a
     * later step throws.
     */
    private boolean modelEMCAXArray(Properties moProps, TopoAPI topoApi)
        throws Exception {
        // Fetched in one GET and read by position: index 0 of the processed result becomes the
        // description and index 4 the location.
        String[] sysOIDs = {
                ".1.3.6.1.2.1.1.1.0",
                ".1.3.6.1.2.1.1.2.0",
                ".1.3.6.1.2.1.1.4.0",
                ".1.3.6.1.2.1.1.5.0",
                ".1.3.6.1.2.1.1.6.0"
            };
        // Walked as a table whose row values are read by position: 0 id, 1 global id, 2 type, 3
        // status, and 4, 5, 6 product, serial and name. The order here must match those indexes.
        String[] fcMgMtOIDs = {
                ".1.3.6.1.3.94.1.6.1.1", ".1.3.6.1.3.94.1.6.1.2",
                ".1.3.6.1.3.94.1.6.1.3", ".1.3.6.1.3.94.1.6.1.6",
                ".1.3.6.1.3.94.1.6.1.7", ".1.3.6.1.3.94.1.6.1.8",
                ".1.3.6.1.3.94.1.6.1.20"
            };
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        out.info("[EMCAXArrayModeller-modelEMCAXArray] moName- " +
                        moName + "  &&  ipAddress- " + ipAddress);

        String community = moProps.getProperty("community");
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(0);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);

        target.setObjectIDList(sysOIDs);
        SnmpVar[] sysArr = target.snmpGetVariables();

        // Kept when the GET returns null or the value at the matching index is null or empty.
        String sysDescr = "AX100 - Flare";
        String sysLocation = "Not Available";

        if (sysArr != null) {
            String[] resultArr = SnmpUtil.processResponse(sysArr);
            if ((resultArr[0] != null) && !resultArr[0].equals("")) {
                sysDescr = resultArr[0];
            }
            if ((resultArr[4] != null) && !resultArr[4].equals("")) {
                sysLocation = resultArr[4];
            }
        }

        // The same target is reused for the walk, so host, port, community and timeout carry over
        // from the GET.
        target.setObjectIDList(fcMgMtOIDs);

        //VarBinds Array of each Row is nearly correct but the rows have
        //to be swapped as some row indexes will not be in order
        SnmpVarBind[][] connUnitVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                fcMgMtOIDs,
                0);

        // A null table means nothing is added to the topology and the method returns false.
        if (connUnitVarbind != null) {
            //Construct TopoAPI Object
            TopoObject topoObj = new TopoObject();
            topoObj.setName(moName);
            topoObj.setType("RAID");
            topoObj.setIpAddress(ipAddress);
            topoObj.setCommunity(community);
            topoObj.setSnmpport(port);
            topoObj.setTester("usertest");
            topoObj.setUserProperty("modelId", modelId);
            topoObj.setUserProperty("timeout", Integer.toString(timeout));
            topoObj.setUClass(moProps.getProperty("statusPoller"));
            topoObj.setPollInterval(Integer.parseInt(moProps.getProperty(
                        "pollInterval")));
            topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty(
                        "enabled")));

            topoApi.addObject(topoObj);
            // Written back into the caller's moProps, so the caller sees the parent name after
            // this returns.
            moProps.setProperty("parentMObj", moName);

            // Rows with a null variable array are skipped. The type falls back to -1 when it
            // cannot be read, so such a row also fails the type 11 check.
            for (int i = 0; i < connUnitVarbind.length; i++) {
                SnmpVarBind[] connUnitVarbindArr = connUnitVarbind[i];
                SnmpVar[] connUnitVarArr = SnmpUtil.getVariablesFromVarBinds(connUnitVarbindArr);
                if (connUnitVarArr != null) {
                    String[] connUnitStrArr = SnmpUtil.processResponse(connUnitVarArr);
                    String connUnitId = connUnitStrArr[0];
                    String connUnitGlobalId = connUnitStrArr[1];
                    int connUnitType = SnmpUtil.getIntValue(connUnitVarArr[2],
                            -1);

                    if (connUnitType == 11) {
                        String connUnitTypeStr = "Storage SubSystem";
                        out.info("Connection Unit Type " + connUnitTypeStr);
                        String connUnitStatus = EMCAXArrayUtil.getConnUnitStatus(SnmpUtil.getIntValue(
                                    connUnitVarArr[3],
                                    -1));
                        String connUnitProduct = connUnitStrArr[4];
                        String connUnitSn = connUnitStrArr[5];
                        String connUnitName = connUnitStrArr[6];

                        //Added SAN Managed Object Details to New Tables
                        DataObject arrayDataObj = DataAccess.constructDataObject();

                        // Each matching row builds its own DataObject and device id under the same
                        // moName. With two such rows, two sets of rows are added and the later
                        // name is the one left on the topology object.
                        java.lang.Object deviceId = SANDBUtil.addSanManagedObjectRow(arrayDataObj,
                                moName,
                                "NULL",
                                sysLocation,
                                System.currentTimeMillis() + "");
                        SANDBUtil.addProductInfoRow(arrayDataObj, deviceId,
                                "EMCAX", connUnitProduct, "EMCAX",
                                "Not Available", sysDescr, connUnitSn);
                        SANDBUtil.addTechSupportInfoRow(arrayDataObj, deviceId,
                                "Not Available", "Not Available",
                                "Not Available", "Not Available",
                                "Not Available");
                        SANDBUtil.addRaidRow(arrayDataObj, deviceId,
                                "Fibre Channel", "Not Available", "0", "0");
                        SANDBUtil.addFcInfoRow(arrayDataObj, deviceId,
                                connUnitGlobalId);
                        EMCAXArrayUtil.addEMCAXArrayRow(arrayDataObj, deviceId,
                                connUnitStatus);
                        DataAccess.add(arrayDataObj);

                        // The object added above is fetched again so that the display name, known
                        // only after parsing the row, can be set and written back.
                        ManagedObject raidMO = topoApi.checkOut(moName);
                        raidMO.setUserProperty("displayName", connUnitName);
                        topoApi.updateObject(raidMO, true, true);

                        // Severity is derived from the same status integer as the status text. Any
                        // value other than 5 raises an event whose entity is moName followed by
                        // _RAIDSTATUS.
                        int connUnitSeverity = EMCAXArrayUtil.getConnUnitSeverity(SnmpUtil.getIntValue(
                                    connUnitVarArr[3], -1));
                        out.fine("Conn Unit Severity " + connUnitSeverity);
                        if (connUnitSeverity != 5) {
                            String entity = moName + "_RAIDSTATUS";
                            String message = "Status : " + connUnitStatus;
                            generateStatusEvent(connUnitSeverity, message,
                                    moName, entity, "RAID");
                        }

                        // The order matters: availability is set true first and then flipped to
                        // false only for severity 1, so the second call must come after the first.
                        SANAvailabilityAPI.getInstance().initialEntry(moName,
                                System.currentTimeMillis());
                        SANAvailabilityAPI.getInstance().setAvailable(moName,
                                true);

                        if (connUnitSeverity == 1) {
                            SANAvailabilityAPI.getInstance().setAvailable(moName,
                                    false);
                        }
                    }
                }
            }

            return true;
        } else {
            out.warning(
                    "[EMCAXArrayModeller-modelEMCAXArray] connUnitVarArr is NULL");
            return false;
        }
    }

    /**
     * Packs the values under the keys the event reads, with severity and the current time as
     * decimal strings, and hands the event to the EventAPI looked up by name. Failures propagate
     * to the caller; from modelEMCAXArray they reach the catch in modelData.
     */
    public void generateStatusEvent(int severity, String message, String moname,
        String entity, String category)
        throws Exception {
        Properties eventProp = new Properties();
        InputEvent ievent = new InputEvent();
        eventProp.put("severity", severity + "");
        eventProp.put("source", moname);
        eventProp.put("entity", entity);
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", (System.currentTimeMillis()) + "");
        ievent.setProperties(eventProp);
        EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
        eventApi.addEvent(ievent);
    }
}
