/*
 * Models an SNMP-reachable RAID device from scalar and table values read through one SnmpTarget.
 * modelData is the entry point: it calls modelInfortrendRaid and turns any exception into a false
 * result. modelInfortrendRaid first reads the controller scalars. If no enclosure MO with the
 * derived name exists, it creates one and walks the sub-component, logical drive, logical volume,
 * disk, channel, LUN, partition and extended LUN tables, persisting each group as its own
 * DataObject keyed by the enclosure id. It then adds the controller topology object and its
 * tables. generateStatusEvent raises an event for each degraded component or controller, and
 * printVarbinds logs each table row. moProps is both input and output: parentMObj is written back
 * for the caller.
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
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.InfortrendUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The only field is the static logger; everything else lives in locals of each call, and results
 * travel back through the return value and moProps.
 */
public class InfortrendRaidDataModeller implements SANDeviceModeller {

    /**
     * Shared by all instances; per-row varbind dumps go out at finest, progress at info and
     * failures at warning.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.InfortrendRaidDataModeller");

    /**
     * Returns true only when modelInfortrendRaid completes to its final return. Any exception
     * thrown there is logged and gives false, including a NumberFormatException from a missing
     * port, timeout or poll interval. Whatever was persisted before the failure stays in place.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        boolean modelled = false;
        moProps.getProperty("type");
        try {
            modelled = modelInfortrendRaid(moProps, topoApi);
        } catch (Exception e) {
            out.warning("Exception while modelling Infortrend RAID " + e.getMessage());
            out.throwing("Exception while modelling Infortrend RAID", e.getMessage(), e);
            e.printStackTrace();
        }
        return modelled;
    }

    /**
     * Used to model the infortrend RAID device
     * @param moProps - MO Properties
     * @param topoApi - topo API
     * @return
     * @throws Exception
     */
    private boolean modelInfortrendRaid(Properties moProps, TopoAPI topoApi) throws Exception {

        // Properties read here and below are name, ipAddress, community, snmpport, timeout,
        // modelId, enterpriseOID, statusPoller and pollInterval. snmpport and timeout go through
        // Integer.parseInt, so a missing or non-numeric value throws before any SNMP traffic.
        String moName = moProps.getProperty("name");
        out.finest("SAN::::InfortrendDataModeller::::modelInfortrendRaid():::: method called for device " + moName);
        String ipAddress = moProps.getProperty("ipAddress");
        String community = moProps.getProperty("community");
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        String enterpriseOID = null;
        if (moProps.containsKey("enterpriseOID")) {
            enterpriseOID = moProps.getProperty("enterpriseOID");
            out.fine("modelInfortrendRaid : EnterprisOID " + enterpriseOID);
        }
        // Every OID list and every instance prefix below is built from enterpriseOID, so nothing
        // can be queried without it. Returning here leaves no MO and no rows behind.
        if (enterpriseOID == null) {
            out.warning("Returning : Enterprise OID Null ");
            return false;
        }

        // This single target serves every query. Each table walk first replaces its OID list with
        // setObjectIDList, so that call must always come right before the matching snmpGet call.
        // The try/finally below releases the target on every exit, including the early returns.
        SnmpTarget target = new SnmpTarget();
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(1);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        target.setObjectIDList(InfortrendUtil.getRaidControllerAttributes(enterpriseOID));
        // A null result is treated as an unreachable agent. The method returns false before the
        // enclosure or the controller is created.
        SnmpVar[] raidControllerArr = target.snmpGetVariables();
        if (raidControllerArr == null) {
            out.info("SAN::::InfortrendRaidModeller::modelInfortrendRaid::::Unable to communicate with the agent running in the device with IP" + ipAddress);
            return false;
        }
        // Response strings follow the order of the controller OID list. Later code reads positions
        // up to 53 from both arrays, so a shorter response throws ArrayIndexOutOfBoundsException,
        // which modelData catches.
        String[] controllerArr = SnmpUtil.processResponse(raidControllerArr);
        String serialNo = controllerArr[9];
        String vendor = controllerArr[12];
        String model = controllerArr[13];
        String privateLogoString = controllerArr[53];
        // One timestamp is shared by the enclosure row, the controller row and the availability
        // entry, so all three carry the same discovery time.
        long discoveredTime = System.currentTimeMillis();

        //Create a separate MO for RAID Enclosure
        //This MO will contain all enclosure attributes in a table
        DataObject raidObject = DataAccess.constructDataObject();
        // For a logo string "Logo" and an address a.b.c.d, the name is "Logo RAID_a.b.c.d". The
        // same text is used in the existence check, the controller's parent key, event sources and
        // getDeviceIdFromMOName lookups, so changing the format breaks the match with enclosures
        // already stored.
        String raidName = new StringBuilder().append(privateLogoString).append(" RAID").append("_").append(ipAddress).toString();
        Object raidId = null;
        // If an MO with this name already exists, the whole enclosure block is skipped:
        // sub-components, logical drives, volumes, disks, channels and LUNs. Only the controller
        // MO and its tables are added. raidId is then looked up by name after this block. Rediscovering the
        // same IP therefore never refreshes the enclosure tables.
        ManagedObject parentMO = topoApi.getByName(raidName);
        if (parentMO == null) {
            // The enclosure MO is a status-polled container that uses the statusPoller class from
            // moProps. new Integer on the pollInterval property throws NumberFormatException when
            // that property is missing.
            ManagedObject raidMO = new ManagedObject();
            raidMO.setType("RAID");
            raidMO.setName(raidName);
            raidMO.setDisplayName("InfortrendRaid");
            raidMO.setIsContainer(true);
            raidMO.setTester("usertest");
            raidMO.setUClass(moProps.getProperty("statusPoller"));
            raidMO.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
            raidMO.setStatusPollEnabled(true);
            raidMO.setUserProperty("modelId", modelId);
            // The properties are read, extended and written back with setProperties, so
            // enterpriseOID travels with the enclosure MO for later polling.
            Properties raidProps = raidMO.getProperties();
            // add the enterprise OID also to the raid mo props
            raidProps.setProperty("enterpriseOID", enterpriseOID);
            raidMO.setProperties(raidProps);
            topoApi.addObject(raidMO);
            // This tells the caller that the controller's parent is the new enclosure MO. The parentMObj check
            // further down leaves it untouched.
            moProps.setProperty("parentMObj", raidName);
            // raidId is a placeholder at this point. Its generated value is read back only after
            // DataAccess.add(raidObject) below, so the read must stay after that add. Every sub-table
            // row below is keyed by this same placeholder object.
            raidId = SANDBUtil.addSanManagedObjectRow(raidObject, raidName, "NULL", "Not Available", discoveredTime + "");
            // Each of these rows is keyed by the same raidId object. They must all be added to
            // raidObject before the DataAccess.add below, which persists them together.
            SANDBUtil.addProductInfoRow(raidObject, raidId, vendor, model, vendor, "Not Available", "RAID", "Not Available");
            SANDBUtil.addTechSupportInfoRow(raidObject, raidId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
            SANDBUtil.addDeviceAppInterfaceRow(raidObject, raidId, "1", "http://" + ipAddress, "Launch RAIDWatch");
            SANDBUtil.addRaidRow(raidObject, raidId, "FC/SCSI", "Not Available", "0", "0");

            // Populate the Infortrend Attributes to the MO
            InfortrendUtil.addInfortrendRaidRow(raidObject, raidId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");

            // If this add throws, the method exits at once. No sub-component, table or controller
            // rows are written, and the finally block still releases the target.
            DataAccess.add(raidObject);
            // This stays null if the read below fails. The disk MO names further down then contain the text
            // "null", and the PARENT_ID put throws.
            Long raidDeviceIdInLong = null;

            try {
                // The cast relies on raidId being the holder returned by addSanManagedObjectRow in
                // this branch.
                raidDeviceIdInLong = (Long) ((UniqueValueHolder) raidId).getValue();
            } catch (Exception e) {
                out.warning("[ EqualLogicDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
                e.printStackTrace();
            }

            // Power supply and fan rows collect here. The whole sub-component section sits in its
            // own try, so a failure is logged and modelling goes on to logical drives. Because the
            // add comes last in that try, a failure discards every row collected so far.
            DataObject subCompDataObject = DataAccess.constructDataObject();
            try {
                // Each of these single-value statuses is overwritten by every row of its type.
                // With several temperature rows, for example, the status from the last row read is
                // the one stored.
                String batteryStatus = "Not Available";
                String temperatureStatus = "Not Available";
                String upsStatus = "Not Available";
                String voltageStatus = "Not Available";
                String currentStatus = "Not Available";
                String doorStatus = "Not Available";
                String slotStatus = "Not Available";
                String speakerStatus = "Not Available";
                // These counters persist across rows. When an index comes back as -1, the next
                // unit number continues from the previous one: a previous index of 3 gives 4.
                int powerSupIndex = 0;
                int fanIndex = 0;
                // A severity of 5 means no event (see the severity != 5 check below). Only the types that call
                // getLogicalDeviceSeverity reassign it, so door, speaker and unknown types leave
                // the previous row's value in place. The type check after the switch then limits events to types below 8
                // and type 11.
                int severity = 5;
                // The OID list is rebuilt for the hole rearrangement so that each returned row
                // holds one varbind per column, in list order, even where the agent skipped a
                // cell.
                target.setObjectIDList(InfortrendUtil.getLogicalUnitDeviceAttributes(enterpriseOID));
                SnmpVarBind[][] logicalDeviceVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),InfortrendUtil.getLogicalUnitDeviceAttributes(enterpriseOID), 0);
                if (logicalDeviceVarbind != null) {
                    for (int i = 0; i < logicalDeviceVarbind.length; i++) {
                        SnmpVarBind[] logicalDevVarbindArr = logicalDeviceVarbind[i];
                        printVarbinds(logicalDevVarbindArr);
                        SnmpVar[] logicalDeviceArr = SnmpUtil.getVariablesFromVarBinds(logicalDevVarbindArr);
                        if (logicalDeviceArr != null) {
                            SnmpUtil.processResponse(logicalDeviceArr);
                            int ldevIndex = -1;
                            try {
                                // The instance suffix after the prefix becomes the unit index: an
                                // OID ending ...1.9.1.6.3 gives 3. A parse failure breaks out of
                                // the loop, so every later row is skipped as well.
                                ldevIndex = Integer.parseInt(SnmpUtil.getInstanceString(logicalDevVarbindArr[0], ".1.3.6.1.4.1."+enterpriseOID+".1.9.1.6."));
                            } catch (Exception ex) {
                                out.warning("InfortrendRaidDataModeller:::Unable to get the index of logical device");
                                ex.printStackTrace();
                                break;
                            }
                            // Column 0 holds the unit type and column 2 its status. Both fall back
                            // to 0 when unreadable, and the type code drives the switch below.
                            int logDevType = SnmpUtil.getIntValue(logicalDeviceArr[0], 0);
                            String logDeviceType = InfortrendUtil.getLogicalDeviceType(logDevType);
                            int logDevStatus = SnmpUtil.getIntValue(logicalDeviceArr[2], 0);
                            String logDeviceStatus = InfortrendUtil.getLogicalDeviceStatus(logDevStatus, logDevType);
                            // Reset for every row, so door, speaker and unlisted types keep 5 here
                            // and raise no event.
                            severity = 5;
                            // Only power supplies and fans produce a row per unit. Temperature,
                            // UPS, voltage, current and battery update one shared status each.
                            // Door and speaker record a status but leave severity untouched.
                            switch (logDevType) {
                                case 1: //powersupply
                                    String powerSupplyStatus = "Not Available";
                                    if (ldevIndex != -1) {
                                        powerSupIndex = ldevIndex;
                                    } else {
                                        powerSupIndex = powerSupIndex + 1;
                                    }
                                    powerSupplyStatus = logDeviceStatus;
                                    InfortrendUtil.addInfortrendPowerSupplyStatus(subCompDataObject, raidId, powerSupIndex, powerSupplyStatus);
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 2: //fan
                                    String fanStatus = "Not Available";
                                    fanStatus = logDeviceStatus;
                                    if (ldevIndex != -1) {
                                        fanIndex = ldevIndex;
                                    } else {
                                        fanIndex = fanIndex + 1;
                                    }
                                    InfortrendUtil.addInfortrendFanStatus(subCompDataObject, raidId, fanIndex, fanStatus);
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 3: //Temperature
                                    temperatureStatus = logDeviceStatus;
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 4: //UPS
                                    upsStatus = logDeviceStatus;
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 5: //Voltage
                                    voltageStatus = logDeviceStatus;
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 6: //Current
                                    currentStatus = logDeviceStatus;
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                case 9: //Door
                                    doorStatus = logDeviceStatus;
                                    break;

                                case 10: //Speaker
                                    speakerStatus = logDeviceStatus;
                                    break;

                                case 11: //Battery
                                    batteryStatus = logDeviceStatus;
                                    severity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                                    break;

                                default:
                                    break;
                            }//:~switch
                            if (severity != 5) {
                                if ((logDevType < 8) || (logDevType == 11)) {
                                    // Built from the device type text and index, e.g. raidName
                                    // "Logo RAID_h", type "Fan" and index 2 give "Logo
                                    // RAID_h_Fan_2". The event text pairs type and status with a
                                    // dash.
                                    String entity = raidName + "_" + logDeviceType + "_" + ldevIndex + "";
                                    // Events fire while walking, before subCompDataObject is
                                    // persisted. Because this call can throw and sits inside the
                                    // section's try, an event failure also drops every
                                    // sub-component row.
                                    generateStatusEvent(severity, logDeviceType + "-" + logDeviceStatus, raidName, entity, "RAID");
                                }
                            }
                        }//:~if loginalDeviceArr != null
                    }//:~for loop logicalDeviceVarbind
                }//:~logicalDeviceVarbind != null

                // This name lookup depends on the enclosure row already being stored by the
                // earlier add of raidObject.
                Long deviceId = SANDBUtil.getDeviceIdFromMOName(raidName);

                //Update the Infortrend Logical Device status
                InfortrendUtil.updateInfortrendLogicalDeviceStatus(deviceId,temperatureStatus,upsStatus,batteryStatus,voltageStatus,currentStatus,doorStatus,speakerStatus,slotStatus);
                DataAccess.add(subCompDataObject);
            } catch (Exception e) {
                out.throwing("InfortrendRaidDataModeller", "modelData", e);
                e.printStackTrace();
            }

            //Model the Logical Drive related attributes
            DataObject ldDataObject = DataAccess.constructDataObject();
            // From this walk through the LUN walks there is no local try. Any exception leaves the
            // method, the enclosure rows added so far remain, and no controller is modelled.
            target.setObjectIDList(InfortrendUtil.getLogicalDriveAttributes(enterpriseOID));
            SnmpVarBind[][] ldVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getLogicalDriveAttributes(enterpriseOID), 0);
            if(ldVarbind != null) {
                for (int j = 0; j < ldVarbind.length; j++) {
                    SnmpVarBind[] ldVarbindArr = ldVarbind[j];
                    printVarbinds(ldVarbindArr);
                    SnmpVar[] ldVarArr = SnmpUtil.getVariablesFromVarBinds(ldVarbindArr);
                    if(ldVarArr != null) {
                        String[] result = SnmpUtil.processResponse(ldVarArr);
                        int ldIndex = -1;
                        try {
                            // As with the other tables, the index comes from the first varbind's
                            // OID suffix. A parse failure ends the whole walk.
                            ldIndex = Integer.parseInt(SnmpUtil.getInstanceString(ldVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID+ ".1.2.1.2."));
                        } catch (Exception ex) {
                            out.warning("InfortrendRaidDataModeller:::Unable to get the index of logical drives");
                            break;
                        }
                        // Column 0 is the drive's own id text. It is used both in the event entity
                        // and in the row, while ldIndex keys the row by table position.
                        String ldId = result[0];
                        int ldSize = SnmpUtil.getIntValue(ldVarArr[1], 0);
                        int ldBlkSizeIdx = SnmpUtil.getIntValue(ldVarArr[2], 0);
                        // Size is 2^blockSizeIndex bytes per block times the block count, divided
                        // by 2^30 and truncated to two decimals. For example, index 9 (512 bytes)
                        // with 4194304 blocks is 2^31 bytes, which gives "2.0GB".
                        double lDrvSize = Math.pow(2,ldBlkSizeIdx);
                        double logDrvSize = lDrvSize* ldSize;
                        long lDriveSize = (long)(logDrvSize/(1024*1024*1024)* 100);
                        double logicalDriveSize = lDriveSize/100.0;
                        String logDriveSize = logicalDriveSize + "GB";

                        // The op-mode integer from column 3 is split into RAID level and
                        // assignment, which are read back by name from the returned Properties.
                        Properties logDriveOpModeProps = InfortrendUtil.getLogicalDriveOpModes(SnmpUtil.getIntValue(ldVarArr[3], 0));
                        String raidLevel = logDriveOpModeProps.getProperty("RaidLevel");
                        String ldAssignment = logDriveOpModeProps.getProperty("LogicalDriveAssignment");
                        String logDriveStatus = InfortrendUtil.getLogicalDriveStatus(SnmpUtil.getIntValue(ldVarArr[4], 0));
                        String ldEntity = "LD_"+ldId;
                        int ldSeverity = InfortrendUtil.getLogicalDriveSeverity(SnmpUtil.getIntValue(ldVarArr[4], 0));
                        // Severities of -1 and 5 both mean no event. Any other value raises one
                        // with entity "LD_" plus the drive id.
                        if(ldSeverity != -1) {
                            if (ldSeverity != 5) {
                                String ldEventMessage = "Logical Drive ::" + ldId + " Status ::" + logDriveStatus;
                                generateStatusEvent(ldSeverity, ldEventMessage, raidName, ldEntity, "RAID");
                            }
                        }

                        String ldState = InfortrendUtil.getLogicalDriveState(SnmpUtil.getIntValue(ldVarArr[5], 0));
                        int ldTotalDriveCount = SnmpUtil.getIntValue(ldVarArr[6], 0);
                        int ldOnlineDriveCount = SnmpUtil.getIntValue(ldVarArr[7], 0);
                        int ldSpareDriveCount = SnmpUtil.getIntValue(ldVarArr[8], 0);
                        int ldFailedDriveCount = SnmpUtil.getIntValue(ldVarArr[9], 0);

                    InfortrendUtil.addInfortrendLogicalDriveRow(ldDataObject,raidId,ldIndex,ldId,logDriveSize,ldAssignment,raidLevel,logDriveStatus,ldState,ldTotalDriveCount,ldOnlineDriveCount,ldSpareDriveCount,ldFailedDriveCount);
                    }
                }
            }//:~ ld loop
            DataAccess.add(ldDataObject);
            out.info("SAN::::InfortrendRaidDataModeller::successfully added logical drive related attributese to the DO");

            //Model Logical Volume related attributes
            DataObject lvDataObject = DataAccess.constructDataObject();
            target.setObjectIDList(InfortrendUtil.getLogicalVolumeAttributes(enterpriseOID));
            SnmpVarBind[][] lvVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),InfortrendUtil.getLogicalVolumeAttributes(enterpriseOID), 0);
            if(lvVarbind != null) {
                for (int k = 0; k < lvVarbind.length; k++) {
                    SnmpVarBind[] lvVarbindArr = lvVarbind[k];
                    printVarbinds(lvVarbindArr);
                    SnmpVar[] lvVarArr = SnmpUtil.getVariablesFromVarBinds(lvVarbindArr);
                    if(lvVarArr != null) {
                        String[] result = SnmpUtil.processResponse(lvVarArr);
                        int lvIndex = -1;
                        try {
                            // Same index rule as the other walks: a parse failure breaks out, so
                            // later volumes are not stored.
                            lvIndex = Integer.parseInt(SnmpUtil.getInstanceString(lvVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.3.1.2."));
                        } catch (Exception ex) {
                            out.finest("InfortrendRaidDataModeller::Unable to get the index of Logical volumes");
                            break;
                        }
                        String lvId = result[0];
                        int lvSize = SnmpUtil.getIntValue(lvVarArr[1], 0);
                        int lvBlockSizeIndex = SnmpUtil.getIntValue(lvVarArr[2], 0);
                        // Same size arithmetic as logical drives: 2^index bytes per block times
                        // the block count, shown in GB to two decimals.
                        double lVolSize = Math.pow(2,lvBlockSizeIndex);
                        double logVolSize = lVolSize * lvSize;
                        long lVSize = (long)(logVolSize/(1024*1024*1024)* 100);
                        double logicalVolumeSize = lVSize/100.0;
                        String logVolumeSize = logicalVolumeSize + "GB";
                        String lvAssignment = InfortrendUtil.getLogicalVolumeOpModes(SnmpUtil.getIntValue(lvVarArr[3], 0));

                        int ldCount = SnmpUtil.getIntValue(lvVarArr[4], 0);
                        // Column 5 is read as raw bytes and turned into a list of ldCount ids. A
                        // missing cell makes toBytes fail on null, and that exception leaves the
                        // method.
                        String lvLdList = InfortrendUtil.convertHexToIDList((lvVarArr[5].toBytes()), ldCount);
                        InfortrendUtil.addInfortrendLogicalVolumeRow(lvDataObject, raidId, lvIndex, lvId, logVolumeSize, lvAssignment, ldCount, lvLdList);
                    }
                }
            }//:~ lv loop
            DataAccess.add(lvDataObject);
            out.info("SAN::::InfortrendRaidDataModeller::successfully added logical volume related attributes to the DO");

            //Model the HDD(DISK) related attributes in the RAID subsection
            double raidTotalCapacity = 0.0;
            int noOfDrives = 0;
            DataObject hddDataObject = DataAccess.constructDataObject();
            target.setObjectIDList(InfortrendUtil.getHDDAttributes(enterpriseOID));
            SnmpVarBind[][] hddVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getHDDAttributes(enterpriseOID), 0);
            if(hddVarbind != null) {
            for (int hddRow = 0; hddRow < hddVarbind.length; hddRow++) {
                SnmpVarBind[] hddVarbindArr = hddVarbind[hddRow];
                printVarbinds(hddVarbindArr);
                SnmpVar[] hddVarArr = SnmpUtil.getVariablesFromVarBinds(hddVarbindArr);
                if(hddVarArr != null) {
                    String[] resultArr = SnmpUtil.processResponse(hddVarArr);
                    int hddIndex = -1;
                    try {
                        // Unlike the other walks, an unparsable disk index skips just this row
                        // with continue, so the remaining disks are still modelled and counted.
                        hddIndex = Integer.parseInt(SnmpUtil.getInstanceString(hddVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.6.1.2."));
                    } catch (Exception ex) {
                        out.finest("InfortrendRaidDataModeller::Unable to get the index of HDD");
                        continue;
                    }

                    int hddLogChlNo = SnmpUtil.getIntValue(hddVarArr[0], 0);
                    int hddPhyChlNo = SnmpUtil.getIntValue(hddVarArr[1], 0);
                    int hddScsiId = SnmpUtil.getIntValue(hddVarArr[2], 0);
                    int hddScsiLun = SnmpUtil.getIntValue(hddVarArr[3], 0);
                    String hddLdId = resultArr[4];
                    int hddSize = SnmpUtil.getIntValue(hddVarArr[5], 0);
                    int hddBlkSizeIdx = SnmpUtil.getIntValue(hddVarArr[6], 0);
                    double hDiskSize = Math.pow(2,hddBlkSizeIdx);
                    double hardDiskSize = hDiskSize * hddSize;
                    long hDriveSize = (long)(hardDiskSize/(1024*1024*1024)* 100);
                    double hardDriveSize = hDriveSize/100.0;
                    String driveSize = hardDriveSize + "GB";
                    // The sum uses the already truncated per-disk GB values, so the total can come
                    // out slightly below the true capacity.
                    raidTotalCapacity = raidTotalCapacity + hardDriveSize;
                    noOfDrives= noOfDrives+1;
                    // The raw integer is labelled with " ns": 20 gives "20 ns".
                    String hddSpeed = SnmpUtil.getIntValue(hddVarArr[7], 0)+" "+"ns";
                    String hddDataWidth = InfortrendUtil.getHDDDatawidth(SnmpUtil.getIntValue(hddVarArr[8], 0));
                    String hddStatus = InfortrendUtil.getHDDStatus(SnmpUtil.getIntValue(hddVarArr[9], 0));
                    try {
                    // The drive's logical drive id is replaced only when it parses as 0, using the
                    // drive status. Non-numeric text throws NumberFormatException, which is
                    // logged, and the raw text is kept.
                    if (Integer.parseInt(hddLdId) == 0) {
                        hddLdId = InfortrendUtil.getHDDLdId(Integer.parseInt(hddLdId), hddStatus);
                    }
                    } catch (Exception e){
                        out.throwing("InfortrendRaidDataModeller::Exception while obtaining HDD Ld Id", e.getMessage(), e);
                    }
                    String hddState = InfortrendUtil.getHDDState(SnmpUtil.getIntValue(hddVarArr[10], 0));
                    String hddSlotNum = resultArr[11];
                    // Integer arithmetic multiplies first and then divides: a reading of 100 gives
                    // 6400 / 1024 = 6, shown as "6MB".
                    int hddResvSpace = SnmpUtil.getIntValue(hddVarArr[12], 0) * 64/1024;
                    String hddReservedSpace = hddResvSpace + "MB";

                    String hddModelString = resultArr[13];
                    String hddFwRevString = resultArr[14];
                    String hddSerialNo = resultArr[15];

                    String diskId = hddIndex + "";
                    Properties diskProp = new Properties();
                    // The device id and the disk index are joined with no separator: id 12 and
                    // index 3 give "DISK_123".
                    String diskMOName = "DISK_" + raidDeviceIdInLong +"" + diskId;
                    out.info("[ InfortrendRaidDataModeller - modelData ] Disk MO Name = " + diskMOName);
                    diskProp.put("MO_PARENT_NAME", raidName);
                    diskProp.put("MO_NAME", diskMOName);
                    diskProp.put("MO_DISPLAY_NAME", diskId);
                    diskProp.put("MO_TYPE", "DISK");
                    diskProp.put("MO_IS_CONTAINER", "false");
                    diskProp.put("MO_MODEL_ID", modelId);
                    diskProp.put("MODEL", hddModelString);
                    diskProp.put("FIRMWARE_VERSION", hddFwRevString);
                    diskProp.put("SERIAL_NUMBER", hddSerialNo);
                    diskProp.put("PARENT_ID", raidDeviceIdInLong);
                    /** Raw and configured size will have the same value*/
                    diskProp.put("RAW_CAPACITY", driveSize);
                    diskProp.put("CONFIGURED_CAPACITY", driveSize);
                    diskProp.put("SPEED", hddSpeed);
                    diskProp.put("ONLINE_STATE", hddState);
                    diskProp.put("HEALTH_STATE", hddStatus);
                    diskProp.put("STATS_KEY", diskId);
                    // These values go in as Integer and Long objects through Hashtable.put.
                    // Properties.getProperty returns null for non-String values, so anything
                    // reading them must use get.
                    diskProp.put("LOGICAL_CHANNEL_NUMBER", hddLogChlNo);
                    diskProp.put("PHYSICAL_CHANNEL_NUMBER", hddPhyChlNo);
                    diskProp.put("SCSI_ID", hddScsiId);
                    diskProp.put("SCSI_LUN", hddScsiLun);
                    diskProp.put("DRIVE_BELONGS_TO_LD", hddLdId);
                    diskProp.put("DATA_TRANSFER_WIDTH", hddDataWidth);
                    diskProp.put("DRIVE_STATE", hddStatus);
                    diskProp.put("SLOT_NO", hddSlotNum);
                    diskProp.put("RESERVED_SPACE", hddReservedSpace);
                    // Each disk row is keyed by raidId and collected in hddDataObject, which is
                    // persisted once after the walk.
                    SANDiskUtil.addDiskDrive(hddDataObject, modelId, raidId, diskProp);
                }
            }//: ~for loop

            } //:~ if hddVarbind!=null
            DataAccess.add(hddDataObject);
            out.info("SAN::::InfortrendRaidDataModeller::successfully added HDD related attributes to the DO");

            //update the Raid table
            Hashtable keyColumn = new Hashtable();
            // The RAID row is looked up by MO name. It exists because the enclosure row was added
            // by DataAccess.add(raidObject) in this same block.
            keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(raidName));
            // This overwrites the "0" written by addRaidRow with the number of disks whose index
            // parsed.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
            // GB are converted to TB by dividing by 1024 and truncating to two decimals. Three
            // disks of 500.0 GB give 1500 / 1024 = 1.4648, stored as "1.46 TB" in SYSTEM_CAPACITY
            // and as the Double 1.46 in CONFIG_CAPACITY.
            double totalCapacityInTB = raidTotalCapacity/Math.pow(2,10);
            long totalCapacity = (long)(totalCapacityInTB * 100);
            double totalResultCapacity = totalCapacity/100.0;
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",totalResultCapacity+" TB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","CONFIG_CAPACITY",new Double(totalResultCapacity));

            //Model the Channel related attributes for the RAID
            DataObject channelDataObject = DataAccess.constructDataObject();
            target.setObjectIDList(InfortrendUtil.getChannelAttributes(enterpriseOID));
            SnmpVarBind[][] channelVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getChannelAttributes(enterpriseOID), 0);
            if(channelVarbind != null){
                for (int channelRow = 0; channelRow < channelVarbind.length; channelRow++) {
                    SnmpVarBind[] channelVarbindArr = channelVarbind[channelRow];
                    printVarbinds(channelVarbindArr);
                    SnmpVar[] channelVarArr = SnmpUtil.getVariablesFromVarBinds(channelVarbindArr);
                    if(channelVarArr != null) {
                        SnmpUtil.processResponse(channelVarArr);
                        int chlIndex = -1;
                        try {
                            // A parse failure ends the channel walk, so channels after the bad row
                            // are not stored.
                            chlIndex = Integer.parseInt(SnmpUtil.getInstanceString(channelVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.7.1.2."));
                        } catch (Exception ex) {
                            out.finest("InfortrendRaidDataModeller::Unable to get the index of channel");
                            break;
                        }
                        int chlLogNum = SnmpUtil.getIntValue(channelVarArr[0],0);
                        int chlPhyNum = SnmpUtil.getIntValue(channelVarArr[1],0);
                        String chlType = InfortrendUtil.getChannelType(SnmpUtil.getIntValue(channelVarArr[2],0));
                        int chipType = SnmpUtil.getIntValue(channelVarArr[3],0);

                        // The mode integer in column 4 is unpacked into nine named flags. Each is
                        // read by key, so a key missing from the returned Properties yields null
                        // in the row.
                        Properties channelProps = InfortrendUtil.getChannelModeProps(SnmpUtil.getIntValue(channelVarArr[4],0));
                        String chlMode = channelProps.getProperty("ChannelMode");
                        String chlScsiTermination = channelProps.getProperty("ChannelScsiTermination");
                        String scsiParity = channelProps.getProperty("ScsiParity");
                        String supportLun = channelProps.getProperty("SupportLUN");
                        String supportRcc = channelProps.getProperty("SupportsRCC");
                        String rccType = channelProps.getProperty("RCCEnable");
                        String shelfStatusInput = channelProps.getProperty("ShelfStatusInput");
                        String swapStatusInput   = channelProps.getProperty("SwapStatusInput");
                        String driveFailureStatusOutput = channelProps.getProperty("DriveFailureStatusOutput");

                        // The drive-side primary and secondary ids are interpreted together with
                        // the channel type string derived from column 2.
                        int chlDrvPId = InfortrendUtil.getChannelPId(SnmpUtil.getIntValue(channelVarArr[5],0),chlType);
                        int chlDrvSId = InfortrendUtil.getChannelSId(SnmpUtil.getIntValue(channelVarArr[6],0),chlType);
                        String currentTxWidth = InfortrendUtil.getChannelWidth(SnmpUtil.getIntValue(channelVarArr[7],0));

                        InfortrendUtil.addInfortrendRaidChannelInfoRow(channelDataObject, raidId, chlIndex, chlLogNum, chlPhyNum, chlType, chipType, chlMode, chlScsiTermination, scsiParity, supportLun, supportRcc, rccType, shelfStatusInput, swapStatusInput, driveFailureStatusOutput, chlDrvPId, chlDrvSId, currentTxWidth);
                    }
                }
            }//:~ channel vb not null
            DataAccess.add(channelDataObject);
            out.info("SAN::::InfortrendRaidDataModeller::successfully added channel related attributes to the DO");

            //model LUN ->> Partition-> Extended LUN related attributes
            DataObject lunPartitionDataObject = DataAccess.constructDataObject();

            //LUN related attributes
            target.setObjectIDList(InfortrendUtil.getLUNAttributes(enterpriseOID));
            SnmpVarBind[][] lunVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getLUNAttributes(enterpriseOID), 0);
            if(lunVarbind != null){
                for (int lunRow = 0; lunRow < lunVarbind.length; lunRow++) {
                    SnmpVarBind[] lunVarbindArr = lunVarbind[lunRow];
                    printVarbinds(lunVarbindArr);
                    SnmpVar[] lunVarArr = SnmpUtil.getVariablesFromVarBinds(lunVarbindArr);
                    if(lunVarArr !=null) {
                        SnmpUtil.processResponse(lunVarArr);
                        int lunIndex = -1;
                        try {
                            // As elsewhere, a LUN index that fails to parse ends this walk, but
                            // the partition and extended LUN walks still run.
                            lunIndex = Integer.parseInt(SnmpUtil.getInstanceString(lunVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.5.1.2."));
                        } catch (Exception ex) {
                            out.finest("InfortrendRaidDataModeller::Unable to get the index of lun");
                            break;
                        }
                        int lunChl = SnmpUtil.getIntValue(lunVarArr[0], 0);
                        int lunId = SnmpUtil.getIntValue(lunVarArr[1], 0);
                        int lunNum = SnmpUtil.getIntValue(lunVarArr[2], 0);
                        int lunLdLvId = SnmpUtil.getIntValue(lunVarArr[3], 0);
                        int lunPartIdx = SnmpUtil.getIntValue(lunVarArr[4], 0);
                        InfortrendUtil.addInfortrendRaidLunRow(lunPartitionDataObject, raidId, lunIndex, lunChl,lunId,lunNum,lunLdLvId,lunPartIdx);
                    }
                }
            }
            out.info("SAN::::InfortrendRaidDataModeller::successfully added LUN related attributes to the DO");

            //Partition related attributes
            target.setObjectIDList(InfortrendUtil.getPartitionAttributes(enterpriseOID));
            SnmpVarBind[][] partVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getPartitionAttributes(enterpriseOID), 0);
            if(partVarbind != null){
                for (int partRow = 0; partRow < partVarbind.length; partRow++) {
                    SnmpVarBind[] partVarbindArr = partVarbind[partRow];
                    printVarbinds(partVarbindArr);
                    SnmpVar[] partVarArr = SnmpUtil.getVariablesFromVarBinds(partVarbindArr);
                    if(partVarArr !=null) {
                        SnmpUtil.processResponse(partVarArr);
                        int partIndex = -1;
                        try {
                            partIndex = Integer.parseInt(SnmpUtil.getInstanceString(partVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.4.1.2."));
                        } catch (Exception ex) {
                            out.finest("InfortrendRaidDataModeller::Unable to get the index of partitions");
                            break;
                        }
                        int partLdLvId = SnmpUtil.getIntValue(partVarArr[0], 0);
                        // Size comes only from column 2, converted by convertBlocksIntoGB and
                        // labelled " GB" with a space, unlike the other tables.
                        double partition = InfortrendUtil.convertBlocksIntoGB(partVarArr[2]);

                        String partSize = partition + " GB";
                        InfortrendUtil.addInfortrendPartitionRow(lunPartitionDataObject,raidId,partIndex,partLdLvId,partSize);
                    }
                }
            }
            out.info("SAN::::InfortrendRaidDataModeller::successfully added partition related attributes to the DO");

            //Extended LUN related attributes
            target.setObjectIDList(InfortrendUtil.getExtendedLunAttributes(enterpriseOID));
            SnmpVarBind[][] extLunVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), InfortrendUtil.getExtendedLunAttributes(enterpriseOID), 0);
            if(extLunVarbind != null){
                for (int extLunRow = 0; extLunRow < extLunVarbind.length; extLunRow++) {
                    SnmpVarBind[] extLunVarbindArr = extLunVarbind[extLunRow];
                    printVarbinds(extLunVarbindArr);
                    SnmpVar[] extLunVarArr = SnmpUtil.getVariablesFromVarBinds(extLunVarbindArr);
                    if (extLunVarArr != null) {
                        String[] result = SnmpUtil.processResponse(extLunVarArr);
                        int extLunIndex = -1;
                        try {
                            extLunIndex = Integer.parseInt(SnmpUtil.getInstanceString(extLunVarbindArr[0], ".1.3.6.1.4.1." + enterpriseOID + ".1.10.1.2."));
                        } catch (Exception ex) {
                            out.finest("InfortrendRaidDataModeller::Unable to get the index of extended LUN");
                            break;
                        }
                        // Columns 0–4 are used as processed strings and columns 5–9 as integers
                        // with a default of 0.
                        String extLunGroupName = result[0];
                        String extLunHostIdWWN = result[1];
                        String extLunHostIdMask = result[2];
                        String extLunFilterType = result[3];
                        String extLunAccessMode = result[4];
                        int extLunChl = SnmpUtil.getIntValue(extLunVarArr[5], 0);
                        int extLunId = SnmpUtil.getIntValue(extLunVarArr[6], 0);
                        int extLunNum = SnmpUtil.getIntValue(extLunVarArr[7], 0);
                        int extLunLdLvId = SnmpUtil.getIntValue(extLunVarArr[8], 0);
                        int extLunPartIndex = SnmpUtil.getIntValue(extLunVarArr[9], 0);

                        InfortrendUtil.addInfortrendExtendedLUNRow(lunPartitionDataObject, raidId, extLunIndex, extLunGroupName, extLunHostIdWWN, extLunHostIdMask, extLunFilterType, extLunAccessMode, extLunChl, extLunId, extLunNum, extLunLdLvId, extLunPartIndex);
                    }
                }
            }
            DataAccess.add(lunPartitionDataObject);
            out.info("SAN::::InfortrendRaidDataModeller::successfully added Extended LUN related attributes to the DO");

        }

        // In the existing-enclosure path, raidId is the Long found by name, not a
        // UniqueValueHolder. It is used as the parent RAID id for the controller row below.
        if(raidId == null){
            raidId = SANDBUtil.getDeviceIdFromMOName(raidName);
        }

        // The controller object takes the device's own name and points at raidName as its parent.
        // A rediscovered controller is therefore attached to the enclosure found earlier by name.
        TopoObject topoObj = new TopoObject();
        topoObj.setName(moName);
        topoObj.setIpAddress(ipAddress);
        topoObj.setCommunity(community);
        topoObj.setSnmpport(port);
        topoObj.setTester("usertest");
        topoObj.setUserProperty("modelId", modelId);
        topoObj.setUserProperty("timeout", Integer.toString(timeout));
        topoObj.setUserProperty("enterpriseOID", enterpriseOID);
        topoObj.setType("RAIDController");
        topoObj.setUClass(moProps.getProperty("statusPoller"));
        topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
        topoObj.setStatusPollEnabled(true);
        topoObj.setIsContainer(true);
        topoObj.setParentKey(raidName);
        topoApi.addObject(topoObj);
        // This is set only when the enclosure block did not already set it to raidName.
        // Otherwise the controller becomes its own parent reference.
        if(moProps.getProperty("parentMObj") == null || moProps.getProperty("parentMObj").equals("")){
            moProps.setProperty("parentMObj", moName);
        }

        //Model Raid Controller Attributes in SystemInfo,CacheInfo, DiskArrayParams, HostSide, DriveSide, RedundantController
        String cpuType = controllerArr[0];
        int cacheSize = SnmpUtil.getIntValue(raidControllerArr[1], 0);
        String memoryType = InfortrendUtil.getMemoryType(SnmpUtil.getIntValue(raidControllerArr[2], 0));
        String FwMajorVersion = controllerArr[3];
        String FwMinorVersion = controllerArr[4];
        String FwEngineerVersion = controllerArr[5];
        SnmpUtil.getIntValue(raidControllerArr[6], 0);
        SnmpUtil.getIntValue(raidControllerArr[7], 0);
        int brEngineerVersion = SnmpUtil.getIntValue(raidControllerArr[8], 0);
        String controllerName = controllerArr[10];

        Properties controllerMode = InfortrendUtil.getControllerMode(SnmpUtil.getIntValue(raidControllerArr[11], 0));
        String writeBackStatus = controllerMode.getProperty("WriteBackStatus");
        String motorSpinup = controllerMode.getProperty("MotorSpinUp");
        String powerUpScsiReset = controllerMode.getProperty("PowerUpScsiReset");
        String batteryBackup = controllerMode.getProperty("BatteryBackUp");
        controllerMode.getProperty("BatteryBackUpPresent");
        String rccFunction = controllerMode.getProperty("ECCFunction");
        String lunAssignByScsiId = controllerMode.getProperty("LUNAssignByScsiID");
        String supportScsiLun = controllerMode.getProperty("SupportSCSILUN");
        String spanningLD = controllerMode.getProperty("SpanningLogicalDrive");
        
        String controllerID = controllerArr[14];
        Properties cacheMode = InfortrendUtil.getCacheMode(SnmpUtil.getIntValue(raidControllerArr[15], 0));
        String cacheWriteBackStatus = cacheMode.getProperty("WriteBackStatus");
        String cacheOptimization = cacheMode.getProperty("CacheOptimizationOption");
        // The block size is 512 × 2^n, where n is what getCacheBlockSize returns: n = 3 gives
        // 4096.
        long cacheBlockSize = 512 * Math.round(Math.pow(2, InfortrendUtil.getCacheBlockSize(SnmpUtil.getIntValue(raidControllerArr[16], 0))));
        String cacheTotal = Long.toString(SnmpUtil.getIntValue(raidControllerArr[17], 0));
        String cacheDirty = Long.toString(SnmpUtil.getIntValue(raidControllerArr[18], 0));

        String maxRebuildPriorityIndex = InfortrendUtil.getRebuildPriority(SnmpUtil.getIntValue(raidControllerArr[19], 0));
        String minRebuildPriorityIndex = InfortrendUtil.getRebuildPriority(SnmpUtil.getIntValue(raidControllerArr[20], 0));
        String defRebuildPriorityIndex = InfortrendUtil.getRebuildPriority(SnmpUtil.getIntValue(raidControllerArr[21], 0));
        String curRebuildPriorityIndex = InfortrendUtil.getRebuildPriority(SnmpUtil.getIntValue(raidControllerArr[22], 0));

        Properties writeVerifyMode = InfortrendUtil.getWriteVerifyMode(SnmpUtil.getIntValue(raidControllerArr[23], 0));
        String writeVerifyOnNormalWrites = writeVerifyMode.getProperty("WriteVerifyonNormalWrites");
        String writeVerifyOnInitializationWrites = writeVerifyMode.getProperty("WriteVerifyonInitializationWrites");
        String writeVerifyOnRebuildWrites = writeVerifyMode.getProperty("WriteVerifyonRebuildWrites");

        // Each reading is decremented before getPowerOf, so a zero reading, which is also the
        // default for a missing value, passes -1.
        String maxQueuedIOCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[24], 0)-1));
        String minQueuedIOCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[25], 0)-1));
        String defQueuedIOCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[26], 0)-1));
        String curQueuedIOCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[27], 0)-1));
        String maxLunNum = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[28], 0)-1));
        String minLunNum = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[29], 0)-1));
        String defLunNum = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[30], 0)-1));
        String curLunNum = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[31], 0)-1));

        Properties driveSideMode = InfortrendUtil.getDriveSideInterfaceMode(SnmpUtil.getIntValue(raidControllerArr[32], 0));
        String motorSpinUp = driveSideMode.getProperty("MotorSpinUp");
        String drivePowerUpScsiReset = driveSideMode.getProperty("PowerUpScsiReset");
        String smartMode = driveSideMode.getProperty("SMART");
        String autoAssignGlobalSpare = driveSideMode.getProperty("AutoAssignGlobalSpare");
        // Raw readings are multiplied by 5 here and by 10 in the group below: a reading of 3 gives
        // 15 here and 30 there.
        int maxAccessDelayTime = SnmpUtil.getIntValue(raidControllerArr[33], 0)*5;
        int minAccessDelayTime = SnmpUtil.getIntValue(raidControllerArr[34], 0)*5;
        int defAccessDelayTime = SnmpUtil.getIntValue(raidControllerArr[35], 0)*5;
        int curAccessDelayTime = SnmpUtil.getIntValue(raidControllerArr[36], 0)*5;

        String maxTagCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[37], 0)-1));
        String minTagCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[38], 0)-1));
        String defTagCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[39], 0)-1));
        String curTagCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[40], 0)-1));

        int defIOTimeout = SnmpUtil.getIntValue(raidControllerArr[41], 0)*10;
        int curIOTimeout = SnmpUtil.getIntValue(raidControllerArr[42], 0)*10;
        int defDriveCheckPeriod = SnmpUtil.getIntValue(raidControllerArr[43], 0)*10;
        int curDriveCheckPeriod = SnmpUtil.getIntValue(raidControllerArr[44], 0)*10;
        int defSAFTEPollingPeriod = SnmpUtil.getIntValue(raidControllerArr[45], 0)*10;
        int curSAFTEPollingPeriod = SnmpUtil.getIntValue(raidControllerArr[46], 0)*10;
        int defAutoDetectPeriod = SnmpUtil.getIntValue(raidControllerArr[47], 0)*10;
        int curAutoDetectPeriod = SnmpUtil.getIntValue(raidControllerArr[48], 0)*10;

        // Intialize the status to be true
        SANAvailabilityAPI.getInstance().initialEntry(moName,discoveredTime);

        Properties redControllerConfigProps = InfortrendUtil.getRedundantControllerConfig(SnmpUtil.getIntValue(raidControllerArr[49],0));
        String rcFunctionality = redControllerConfigProps.getProperty("RedundantControllerFunctionality");
        boolean redAvailable = true;
        // The redundant controller counts as absent when the functionality text contains "Not
        // Supported". In that case no status event is raised and no redundant controller row is
        // added by addInfortrendRedundantControllerRow below.
        if (rcFunctionality.indexOf("Not Supported") != -1){
            redAvailable = false;
        }

        Properties redControllerModeProps = InfortrendUtil.getRedundantControllerMode(SnmpUtil.getIntValue(raidControllerArr[50],0));
        String cacheSync = redControllerModeProps.getProperty("CacheSync");
        String hostChlFailOver = redControllerModeProps.getProperty("HostChannelFailoverMode");
        String redMode = redControllerModeProps.getProperty("RedundantMode");
        String secRsPort = redControllerModeProps.getProperty("SecondaryRS232Port");

        String redControllerCommType = InfortrendUtil.getRedundantControllerCommType(SnmpUtil.getIntValue(raidControllerArr[51],0));
        Properties redControllerStatusProps =InfortrendUtil.getRedundantControllerStatus(SnmpUtil.getIntValue(raidControllerArr[52],0));
        String currentStatus = redControllerStatusProps.getProperty("CurrentStatus");
        String originalCtlrRole = redControllerStatusProps.getProperty("OriginalControllerRole");
        String currentCtlrRole = redControllerStatusProps.getProperty("CurrentControllerRole");

        if(redAvailable){
            //if the redundant controller is available then generate the events only on the basis of the "Current Controller Status" attribute
            String ctlrEntity = "REDUNDANT_CONTROLLER_STATUS";
            // Severity and status text both come from column 52. Only severity 1 raises an event,
            // with the controller's own name as source, and marks the controller unavailable. Any
            // other severity changes nothing. An exception from the event call leaves the method
            // before any controller row is stored.
            int curCtlrSeverity = InfortrendUtil.getRedundantControllerSeverity(SnmpUtil.getIntValue(raidControllerArr[52],0));
            if (curCtlrSeverity == 1) {
                String statusMessage = "Controller Down , Redundant enabled as Primary";
                generateStatusEvent(curCtlrSeverity,statusMessage,moName,ctlrEntity,"RAID");
                SANAvailabilityAPI.getInstance().setAvailable(moName,false);
            }

        } //:~ redAvailable

        //Update the common SAN tables for the controller
        DataObject controllerDataObject=DataAccess.constructDataObject();
        // The controller gets its own id placeholder. addRaidControllerRow links it to raidId,
        // which is the holder on a fresh enclosure and the Long found by name on rediscovery.
        Object raidControllerID = SANDBUtil.addSanManagedObjectRow(controllerDataObject,moName,"NULL","Not Available",discoveredTime+"");
        SANDBUtil.addProductInfoRow(controllerDataObject,raidControllerID,vendor,model,vendor,FwEngineerVersion,"Raid Controller",serialNo);
        SANDBUtil.addRaidControllerRow(controllerDataObject,raidControllerID,raidId,controllerName,"Not Available","0","Not Available","Not Available","Not Available","Not Available");

        //Update the Infortrend Raid related tables
        InfortrendUtil.addInfortrendRaidControllerSystemInfoRow(controllerDataObject,raidControllerID,cpuType,cacheSize,memoryType,brEngineerVersion,controllerName,writeBackStatus,motorSpinup,powerUpScsiReset,batteryBackup,rccFunction,lunAssignByScsiId,supportScsiLun,spanningLD,controllerID);
        InfortrendUtil.addInfortrendRaidControllerCacheInfoRow(controllerDataObject,raidControllerID,cacheWriteBackStatus,cacheOptimization,cacheBlockSize,cacheTotal,cacheDirty);
        InfortrendUtil.addInfortrendRaidControllerDiskArrayParamsRow(controllerDataObject,raidControllerID,maxRebuildPriorityIndex,minRebuildPriorityIndex,defRebuildPriorityIndex,curRebuildPriorityIndex,writeVerifyOnNormalWrites,writeVerifyOnInitializationWrites,writeVerifyOnRebuildWrites);
        InfortrendUtil.addInfortrendRaidControllerHostSideRow(controllerDataObject,raidControllerID,maxQueuedIOCount,minQueuedIOCount,defQueuedIOCount,curQueuedIOCount,maxLunNum,minLunNum,defLunNum,curLunNum);
        InfortrendUtil.addInfortrendRaidControllerDriveSideRow(controllerDataObject,raidControllerID,motorSpinUp,drivePowerUpScsiReset,smartMode,autoAssignGlobalSpare,maxAccessDelayTime,minAccessDelayTime,defAccessDelayTime,curAccessDelayTime,maxTagCount,minTagCount,defTagCount,curTagCount,defIOTimeout,curIOTimeout,defDriveCheckPeriod,curDriveCheckPeriod,defSAFTEPollingPeriod,curSAFTEPollingPeriod,defAutoDetectPeriod,curAutoDetectPeriod);

        // Tied to the same "Not Supported" test that suppressed the event above, so the redundant
        // controller table is filled only for supported configurations.
        if(redAvailable){
            InfortrendUtil.addInfortrendRedundantControllerRow(controllerDataObject,raidControllerID,rcFunctionality,cacheSync,hostChlFailOver,redMode,secRsPort,redControllerCommType,currentStatus,originalCtlrRole,currentCtlrRole);
        }
        out.info("SAN::::InfortrendRaidDataModeller::successfully added raid controller related attributes to the DO");
        // One add persists every controller table. true is returned only after it succeeds, and
        // the finally block releases the target either way.
        DataAccess.add(controllerDataObject);
        out.info("SAN::::InfortrendRaidDataModeller::::Successfully added the raid DO to the DB");
        return true;
        } finally {
            target.releaseResources();
        }
    }


    /**
     * Used to create the external event
     * @param severity - Alarm Severity for the vent
     * @param message - Event Message
     * @param moname - Source name of MO
     * @param entity - Entity name
     * @param category - Category of the event
     * @throws Exception
     */
    public void generateStatusEvent(int severity, String message, String moname, String entity,String category) throws Exception{

            // Severity and time are stored as strings. The source is the MO name passed in, which
            // is the enclosure for components and the controller for redundancy. EventAPI is
            // fetched on every call, and any failure propagates to the caller.
            Properties eventProp = new Properties();
            InputEvent ievent = new InputEvent();

            eventProp.put("severity", severity+"");
            eventProp.put("source", moname);
            eventProp.put("entity", entity);
            eventProp.put("category",category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis()+"");
            ievent.setProperties(eventProp);

            EventAPI eventApi = (EventAPI)(NmsUtil.getAPI("EventAPI"));

            eventApi.addEvent(ievent);
    }



    /**
     * Logs each non-null varbind of a row at finest. A null row or null cell is skipped, so walks
     * with holes can be logged without a guard.
     */
    public void printVarbinds(SnmpVarBind[] spVarBindArr) {
        if(spVarBindArr != null ) {
            for( int vIdx = 0 ; vIdx < spVarBindArr.length ; vIdx++ ) {
                if(spVarBindArr[vIdx] != null ) {
                    out.finest(spVarBindArr[vIdx].toString());
                }
            }
        }
    }
}
