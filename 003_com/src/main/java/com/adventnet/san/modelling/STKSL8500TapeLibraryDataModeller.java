/*
 * Discovers a tape library over SNMP and records it both in the topology and in one persistence
 * DataObject. modelData checks the managed-object type and hands off to modelTapeLibrary. That
 * method reads connection settings from the supplied Properties, does one scalar GET per entry of
 * LIBRARY_ATTRIBUTES, then walks eleven column sets (fans, power supplies, robots, CAPs, LSMs,
 * temperature sensors, controllers, PTPs, elevators, cartridges and drives), all with the same
 * SnmpTarget. Every row built on the way is keyed by the device id returned for the library row,
 * and the whole DataObject is written by one DataAccess.add at the end. Drives also become child
 * topology objects and may raise a status event through generateStatusPollEvent.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.STKSL8500TapeLibraryUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no instance fields; all shared data lives in the static final OID arrays and the static
 * logger, so calls on an instance share no per-call state.
 */
public class STKSL8500TapeLibraryDataModeller implements SANDeviceModeller {

    /**
     * One static logger for the class: info marks the start and end of a run, warning carries
     * failures, and finest traces per-drive progress and event creation.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling");

    /**
     * Scalar OIDs, each ending in .0, fetched one at a time. The value for entry i lands in
     * resultArr[i], and the block after the loop reads those slots by fixed indexes 0 to 17.
     * Adding, removing or reordering an entry must be mirrored in those reads, or values end up in
     * the wrong fields.
     */
    private static final String[] LIBRARY_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.3.10.7.0",
        ".1.3.6.1.4.1.1211.1.15.3.1.0",
        ".1.3.6.1.4.1.1211.1.15.3.2.0",
        ".1.3.6.1.4.1.1211.1.15.1.4.0",
        ".1.3.6.1.4.1.1211.1.15.4.17.0",
        ".1.3.6.1.4.1.1211.1.15.5.1.0",
        ".1.3.6.1.4.1.1211.1.15.3.4.0",
        ".1.3.6.1.4.1.1211.1.15.3.3.0",
        ".1.3.6.1.4.1.1211.1.15.3.11.1.0",
        ".1.3.6.1.4.1.1211.1.15.3.9.1.0",
        ".1.3.6.1.4.1.1211.1.15.4.9.0",
        ".1.3.6.1.4.1.1211.1.15.4.19.0",
        ".1.3.6.1.4.1.1211.1.15.3.7.4.0",
        ".1.3.6.1.4.1.1211.1.15.4.1.0",
        ".1.3.6.1.4.1.1211.1.15.4.3.0",
        ".1.3.6.1.4.1.1211.1.15.4.5.0",
        ".1.3.6.1.4.1.1211.1.15.4.7.0",
        ".1.3.6.1.4.1.1211.1.15.4.15.0"
    };

    /**
     * Fan table columns; the fan loop reads index 0 as the id, 1 as the name and 2 as the rotation
     * state, which is mapped through getFanStatus.
     */
    private static final String[] FAN_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.6.1.1",
        ".1.3.6.1.4.1.1211.1.15.4.6.1.2",
        ".1.3.6.1.4.1.1211.1.15.4.6.1.3"
    };

    /**
     * Power supply columns; the values at positions 2 and 3 are converted by the util's
     * installed-state and operational-state helpers before storage, and the id and name are stored
     * as returned.
     */
    private static final String[] PS_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.8.1.1", //IL4-PowerSupplyID
        ".1.3.6.1.4.1.1211.1.15.4.8.1.2", //IL4-PowerSupplyName
        ".1.3.6.1.4.1.1211.1.15.4.8.1.3", //IL4-PowerSupplyInstalledState
        ".1.3.6.1.4.1.1211.1.15.4.8.1.4" //IL4-PowerSupplyOperationalState
    };

    /**
     * Robot columns in the order the robot loop reads them. Column .7 of this table is not
     * requested, so the seventh value, at index 6, comes from column .8.
     */
    private static final String[] ROBOT_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.10.1.1",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.2",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.3",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.4",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.5",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.6",
        ".1.3.6.1.4.1.1211.1.15.4.10.1.8"
    };

    /**
     * CAP columns, not in numeric order. The name column .7 sits at index 1 because the CAP loop
     * reads index 1 as the name and index 2, column .2, as the address.
     */
    private static final String[] CAP_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.20.1.1",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.7",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.2",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.4",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.5",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.6",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.8",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.9",
        ".1.3.6.1.4.1.1211.1.15.4.20.1.10"
    };

    /**
     * Only the id and operational state columns are requested, so each LSM row yields a
     * two-element result.
     */
    private static final String[] LSM_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.3.9.2.1.1", //IL4-LSMId
        ".1.3.6.1.4.1.1211.1.15.3.9.2.1.3" //IL4-LSMOperationalState
    };

    /**
     * Temperature sensor columns; all four values are stored exactly as returned, with no mapping.
     */
    private static final String[] TEMPSENSOR_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.4.1.1",
        ".1.3.6.1.4.1.1211.1.15.4.4.1.2",
        ".1.3.6.1.4.1.1211.1.15.4.4.1.3",
        ".1.3.6.1.4.1.1211.1.15.4.4.1.4"
    };

    /**
     * Controller columns; only the status at index 3 and the availability status at index 8 go
     * through the util before storage, and the rest are stored raw.
     */
    private static final String[] CONTROLLER_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.14.1.1", //IL4-CntrlID
        ".1.3.6.1.4.1.1211.1.15.4.14.1.2", //IL4-CntrlAddress
        ".1.3.6.1.4.1.1211.1.15.4.14.1.3", //IL4-CntrlSerialNumber
        ".1.3.6.1.4.1.1211.1.15.4.14.1.4", //IL4-CntrlStatus
        ".1.3.6.1.4.1.1211.1.15.4.14.1.5", //IL4-CntrlFaultState
        ".1.3.6.1.4.1.1211.1.15.4.14.1.7", //IL4-CntrlOperationalState
        ".1.3.6.1.4.1.1211.1.15.4.14.1.9", //IL4-CntrlVersion
        ".1.3.6.1.4.1.1211.1.15.4.14.1.10", //IL4-CntrlFirmVersion
        ".1.3.6.1.4.1.1211.1.15.4.14.1.11" //IL4-CntrlAvailabilityStatus
    };

    /**
     * PTP columns; column .4 is not requested, and all seven values are stored without mapping.
     */
    private static final String[] PTP_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.16.1.1", //PTP ID
        ".1.3.6.1.4.1.1211.1.15.4.16.1.2", //IL4-PTPAddress
        ".1.3.6.1.4.1.1211.1.15.4.16.1.3", //IL4-PTPState
        ".1.3.6.1.4.1.1211.1.15.4.16.1.5", //IL4-PTPSerialNo
        ".1.3.6.1.4.1.1211.1.15.4.16.1.6", //IL4-PTPPartNo
        ".1.3.6.1.4.1.1211.1.15.4.16.1.7", //IL4-PTPFirmVer
        ".1.3.6.1.4.1.1211.1.15.4.16.1.8" //IL4-PTPFirmDate
    };

    /**
     * Elevator columns; columns .2, .8 and .9 are not requested, and only the hand status at index
     * 2 is mapped.
     */
    private static final String[] ELEVATOR_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.12.1.1", // IL4-ElevatorID,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.3", // IL4-ElevatorPosition,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.4", // IL4-ElevatorHandStatus ,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.5", // IL4-ElevatorSerialNo,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.6", //IL4-ElevatorState,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.7", //IL4-ElevatorFaultLEDState,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.10", //IL4-ElevatorVersion,
        ".1.3.6.1.4.1.1211.1.15.4.12.1.11" //IL4-ElevatorFirmVer,
    };

    /**
     * Cartridge columns; the status at index 4 goes through getCartridgeStatus, and the other four
     * are stored raw.
     */
    private static final String[] CARTRIDGE_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.6.2.1.1", //IL4-TapeCartridgeID
        ".1.3.6.1.4.1.1211.1.15.6.2.1.2", //IL4-TapeCartridgeLabel
        ".1.3.6.1.4.1.1211.1.15.6.2.1.3", //IL4-TapeCartridgeType
        ".1.3.6.1.4.1.1211.1.15.6.2.1.4", //IL4-TapeCartridgeLocation
        ".1.3.6.1.4.1.1211.1.15.6.2.1.5" //IL4-TapeCartridgeStatus
    };

    /**
     * Drive columns, ordered by how the drive loop reads them rather than by column number. The
     * vendor column .4 comes first at index 0, the status column .1 is read at index 5 and the
     * index column .2 at index 6. Index 6 also forms the drive's topology name.
     */
    private static final String[] DRIVE_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.15.4.18.1.4", //IL4_DriveVendor
        ".1.3.6.1.4.1.1211.1.15.4.18.1.5", //IL4_DriveFirmRev
        ".1.3.6.1.4.1.1211.1.15.4.18.1.3", //IL4_DriveSerialNumber
        ".1.3.6.1.4.1.1211.1.15.4.18.1.6", //IL4_DriveType
        ".1.3.6.1.4.1.1211.1.15.4.18.1.8", //IL4_DriveInterface
        ".1.3.6.1.4.1.1211.1.15.4.18.1.1", //IL4_DriveStatus
        ".1.3.6.1.4.1.1211.1.15.4.18.1.2", //IL4_DriveIndex
        ".1.3.6.1.4.1.1211.1.15.4.18.1.34", //IL4_DriveElementID
        ".1.3.6.1.4.1.1211.1.15.4.18.1.12", //IL4_DriveWorldWideNameStatus
        ".1.3.6.1.4.1.1211.1.15.4.18.1.11" //IL4_DriveVersion
    };

    /**
     * Only a managed object whose type property is exactly "TapeLibrary" is modelled; any other
     * type returns false without contacting the device. Exceptions from modelTapeLibrary, such as
     * a non-numeric port raised before the SNMP session exists, are logged here and also give
     * false.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[ STKSL8500TapeLibraryDataModeller ] Modelling Started...");
        // Stays false unless modelTapeLibrary returns normally, so both the completion log and the
        // return value report failure on any exception.
        boolean modelled = false;
        String type = moProps.getProperty("type");
        // Case-sensitive comparison: "tapelibrary" or "TAPELIBRARY" is not modelled.
        if (type.equals("TapeLibrary")) {
            try {
                modelled = modelTapeLibrary(moProps, topoApi);
            } catch (Exception e) {
                out.warning("[ STKSL8500TapeLibraryDataModeller ] Exception occured while modelling STKSL8500 TapeLibrary");
                // The stack trace goes to standard error, not to the logger.
                e.printStackTrace();
            }
        }
        out.info("[ STKSL8500TapeLibraryDataModeller ] Modelling completed :: " + modelled);
        return modelled;
    }

    /**
     * Reads the connection settings, queries the device and builds one DataObject holding the
     * library row, its component rows and a set of rows per drive. Returns true once the try block
     * finishes and false if anything inside it throws. The topology objects and the availability
     * entry are added before the final database write, so a failure after them leaves those in
     * place with no stored rows.
     */
    private boolean modelTapeLibrary(Properties moProps, TopoAPI topoApi) throws Exception {
        String moName = moProps.getProperty("name");
        String ipAddr = moProps.getProperty("ipAddress");
        // snmpport and timeout are parsed before the try, so a missing or non-numeric value throws
        // NumberFormatException out to modelData instead of reaching this method's catch, and no
        // SNMP target has been created yet.
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        String community = moProps.getProperty("community");
        // The community is logged as asterisks rather than its value; the other settings are
        // logged as given.
        out.info("[ STKSL8500TapeLibraryDataModeller ] moName- " + moName + "  &&  ipAddress- " + ipAddr + "  &&  port- "
                + port + "  &&  timeout- " + timeout + "  &&  community- ****" + "  &&  modelId- "
                + modelId);
        // One SnmpTarget serves the firmware GET, every scalar GET and every table walk. Each
        // section replaces the target's OID settings before it reads, so no section depends on
        // values left by an earlier one. Resources are released on both the success and the
        // failure path.
        SnmpTarget target = new SnmpTarget();
        try {
            // Default kept when the firmware GET returns null; it feeds only the product info row.
            String libFV = "Not Available";
            SnmpOID libraryFirmware = new SnmpOID(".1.3.6.1.4.1.1211.1.15.3.7.1.0");
            target.setTargetHost(ipAddr);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            // Version code 0 is set once and applies to every later request on this target.
            target.setSnmpVersion(0);
            target.setSnmpOID(libraryFirmware);
            // The firmware OID is fetched on its own, outside LIBRARY_ATTRIBUTES, through the
            // OID-taking form of snmpGet.
            SnmpVar libFirmware = target.snmpGet(libraryFirmware);
            if (libFirmware != null) {
                libFV = libFirmware.toString();
            }
            int lbLen = LIBRARY_ATTRIBUTES.length;
            String[] resultArr = new String[lbLen];
            String temp = "";  // NO I18N
            // One GET per scalar. A failed entry only marks its own slot; it does not stop the
            // loop or affect the other entries.
            for (int i = 0; i < lbLen; i++) {
                target.setObjectID(LIBRARY_ATTRIBUTES[i]);
                temp = target.snmpGet();
                // A slot gets the device value only when the response is non-null, the target
                // reports "No error" for this request and the text is not the literal "NULL".
                // Otherwise it holds "Not Available", so every slot is non-null after the loop.
                if (temp != null && target.getErrorString().equals("No error") && !(temp.equals("NULL"))) // NO I18N
                {
                    resultArr[i] = temp;
                } else {
                    resultArr[i] = "Not Available";
                }
            }
            if (resultArr != null) {
                // Text attributes keep "Not Available" as their stored value, while each count
                // attribute below is replaced by "0" in that case.
                String libLocation = resultArr[0]; //IL4-LibLocation .1.3.6.1.4.1.1211.1.15.3.10.7.0
                String libModel = resultArr[1]; //IL4-LibModel    .1.3.6.1.4.1.1211.1.15.3.1.0
                String libSN = resultArr[2]; //IL4-LibSerialNumber  .1.3.6.1.4.1.1211.1.15.3.2.0
                String libAgentURL = resultArr[3]; //IL4-LibAgentURL  .1.3.6.1.4.1.1211.1.15.1.4.0
                // Example: if the drive count GET returned "12", numDrive becomes "12"; if it
                // failed, resultArr[4] is "Not Available" and numDrive stays "0". The same pattern
                // repeats for every count below.
                String numDrive = "0";
                if (!resultArr[4].equalsIgnoreCase("Not Available")) {
                    numDrive = resultArr[4]; //IL4-LibNumDrives  .1.3.6.1.4.1.1211.1.15.4.17.0
                }
                String numCell = "0";
                if (!resultArr[5].equalsIgnoreCase("Not Available")) {
                    numCell = resultArr[5]; //IL4-LibNumCells	 .1.3.6.1.4.1.1211.1.15.5.1.0
                }
                // The raw state text, or the "Not Available" placeholder, is passed to the util
                // for conversion before it is stored.
                String libState = STKSL8500TapeLibraryUtil.getLibState(resultArr[6]); //IL4-LibState .1.3.6.1.4.1.1211.1.15.3.4.0
                String libWWN = resultArr[7]; //IL4-LibWorldWideName  .1.3.6.1.4.1.1211.1.15.3.3.0
                String numPort = "0";
                if (!resultArr[8].equalsIgnoreCase("Not Available")) {
                    numPort = resultArr[8]; //IL4-ManagementPorts .1.3.6.1.4.1.1211.1.15.3.11.1.0
                }
                String numLsm = "0";
                if (!resultArr[9].equalsIgnoreCase("Not Available")) {
                    numLsm = resultArr[9]; //IL4-NumLsms  .1.3.6.1.4.1.1211.1.15.3.9.1.0
                }
                String numRobot = "0";
                if (!resultArr[10].equalsIgnoreCase("Not Available")) {
                    numRobot = resultArr[10]; //IL4-NumRobots  .1.3.6.1.4.1.1211.1.15.4.9.0
                }
                String numCap = "0";
                if (!resultArr[11].equalsIgnoreCase("Not Available")) {
                    numCap = resultArr[11]; //IL4-NumCaps  .1.3.6.1.4.1.1211.1.15.4.19.0
                }
                // Hardware version is stored as read, placeholder included.
                String libHardwareVer = resultArr[12]; //IL4-LibHardwareVersion  .1.3.6.1.4.1.1211.1.15.3.7.4.0
                String numCartridges = "0";
                if (!resultArr[13].equalsIgnoreCase("Not Available")) {
                    numCartridges = resultArr[13]; //IL4-NumCartridges  .1.3.6.1.4.1.1211.1.15.4.1.0
                }
                String numTempSensor = "0";
                if (!resultArr[14].equalsIgnoreCase("Not Available")) {
                    numTempSensor = resultArr[14]; //IL4-NumTempSensors  .1.3.6.1.4.1.1211.1.15.4.3.0
                }
                String numFan = "0";
                if (!resultArr[15].equalsIgnoreCase("Not Available")) {
                    numFan = resultArr[15]; //IL4-NumFans   .1.3.6.1.4.1.1211.1.15.4.5.0
                }
                String numPowerSupply = "0";
                if (!resultArr[16].equalsIgnoreCase("Not Available")) {
                    numPowerSupply = resultArr[16];  //IL4-NumPowerSupplies   .1.3.6.1.4.1.1211.1.15.4.7.0
                }
                String numPtp = "0";
                if (!resultArr[17].equalsIgnoreCase("Not Available")) {
                    numPtp = resultArr[17];    //IL4-NumPtps   .1.3.6.1.4.1.1211.1.15.4.15.0
                }
                TopoObject to;
                // CREATING TAPE LIBRARY TOPO OBJECT.
                to = new TopoObject();
                to.setName(moName);
                to.setType("TapeLibrary");
                to.setTester("usertest");
                to.setUClass(moProps.getProperty("statusPoller"));
                // pollInterval is parsed inside the try; a missing or non-numeric value throws,
                // the local catch releases the target, and the method returns false.
                to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                // Boolean.valueOf returns false for null or any text other than "true" in any
                // letter case, so a missing enabled flag turns status polling off.
                to.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
                to.setUserProperty("modelId", modelId);
                // Stored as a string user property next to modelId, so it stays with the topology
                // object.
                to.setUserProperty("timeout", timeout + "");
                to.setIpAddress(ipAddr);
                to.setCommunity(community);
                to.setSnmpport(port);
                to.setIsContainer(true);
                // The topology object is added before any database row is built, so it exists even
                // if a later step throws.
                topoApi.addObject(to);
                // Writes into the caller's Properties, so after this call the caller sees the
                // library name under parentMObj.
                moProps.setProperty("parentMObj", moName);
                // One timestamp is shared by the availability entry and the managed-object row, so
                // both record the same discovery time.
                long libraryDiscoveredTime = System.currentTimeMillis();
                SANAvailabilityAPI.getInstance().initialEntry(moName, libraryDiscoveredTime);
                DataObject librarySanObject = DataAccess.constructDataObject();
                // The returned id keys every following library and component row. It is also the
                // library reference in each drive's library-drive row.
                Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(librarySanObject, moName, "NULL",
                            libLocation, libraryDiscoveredTime + "");
                // The vendor and manufacturer are fixed text; model, firmware and serial come from
                // the device, and libFV was read before the scalar loop.
                SANDBUtil.addProductInfoRow(librarySanObject, libraryDeviceId, "SUN",
                            libModel, "SUN", libFV, "NotAvailable", libSN);
                // The tech support row is filled with placeholders only.
                SANDBUtil.addTechSupportInfoRow(librarySanObject, libraryDeviceId, "Not Available",
                            "Not Available", "Not Available", "Not Available", "Not Available");
                //STKSL8500LIBRARY SUPPORTS FOR DRIVE TYPE LTO,DLT AND 9840.
                String suppDriveTypes = "LTO,DLT,9840";
                // Arguments are the supported drive types, the drive count, two fixed "0" values,
                // the cell count, a fixed interface and the converted state; counts arrive as
                // strings, "0" when the device gave none.
                SANDBUtil.addTapeLibraryRow(librarySanObject, libraryDeviceId, suppDriveTypes,
                            numDrive, "0", "0", numCell, "FC", libState); //LIB_INTERFACE is hardcoded as FibreChannel.
                // Library-specific counts from the scalar loop; each is either the device value or
                // "0", with the WWN and hardware version passed as read.
                STKSL8500TapeLibraryUtil.addSTKSL8500TapeLibraryRow(librarySanObject, libraryDeviceId, libWWN, numPort,
                            numLsm, numRobot, numCap, libHardwareVer, numCartridges, numTempSensor,
                            numFan, numPowerSupply, numPtp);
                // Records the agent URL from slot 3, which stays "Not Available" if its GET
                // failed.
                SANDBUtil.addDeviceAppInterfaceRow(librarySanObject, libraryDeviceId, "1", libAgentURL,
                            "URL for Web Based Management");
                //////////////////READING FAN ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(FAN_ATTRIBUTES);
                // Pattern shared by every table section below. The code sets the column OIDs,
                // walks them, and passes the result with the same column list to the util. Each
                // outer entry is then treated as one table row, and its strings are read by
                // position in the column array. A null table adds nothing for that component, and
                // modelling goes on.
                SnmpVarBind[][] fanVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            FAN_ATTRIBUTES, 0); // array of array of variable bindings
                if (fanVarBindTable != null) // those to be modelled could be available in the table
                {
                    // The loop counter is only a position in the returned table, not the fan's id;
                    // the id comes from index 0.
                    for (int fId = 0; fId < fanVarBindTable.length; fId++) {
                        SnmpVar[] fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarBindTable[fId]);
                        // A row whose variables come back null is skipped, and the remaining rows
                        // are still processed.
                        if (fanVarArr != null) {
                            String[] fanResultArr = SnmpUtil.processResponse(fanVarArr);
                            String fanId = fanResultArr[0];  //IL4-FanID  .1.3.6.1.4.1.1211.1.15.4.6.1.1
                            String fanName = fanResultArr[1];  //IL4-FanName  .1.3.6.1.4.1.1211.1.15.4.6.1.2
                            String fanState = STKSL8500TapeLibraryUtil.getFanStatus(fanResultArr[2]);  //IL4-FanRotationState  .1.3.6.1.4.1.1211.1.15.4.6.1.3
                            //Insert STKSL8500FanState value in STKSL8500FanState Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500FanRow(librarySanObject, libraryDeviceId, fanId, fanName, fanState);
                        }
                    }
                }
                //////////////////READING POWERSUPPLY ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(PS_ATTRIBUTES);
                // Same walk as the fans, with four columns per row; both the installed and the
                // operational states are converted before storage.
                SnmpVarBind[][] powerSupplyVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            PS_ATTRIBUTES, 0); // array of array of variable bindings
                if (powerSupplyVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int psId = 0; psId < powerSupplyVarBindTable.length; psId++) {
                        SnmpVar[] psVarArr = SnmpUtil.getVariablesFromVarBinds(powerSupplyVarBindTable[psId]);
                        if (psVarArr != null) {
                            String[] psResultArr = SnmpUtil.processResponse(psVarArr);
                            //STKSL8500PowerSupplyStates
                            String powerSupplyId = psResultArr[0];  //IL4PowerSupplyID  .1.3.6.1.4.1.1211.1.15.4.8.1.1
                            String powerSupplyName = psResultArr[1];  //IL4PowerSupplyName  .1.3.6.1.4.1.1211.1.15.4.8.1.2
                            String psInstalledState = STKSL8500TapeLibraryUtil.getPowerSupplyInstalledState(psResultArr[2]);  //IL4PowerSupplyInstalledState  .1.3.6.1.4.1.1211.1.15.4.8.1.3
                            String psOperationalState = STKSL8500TapeLibraryUtil.getPowerSupplyOperationalState(psResultArr[3]);  //IL4PowerSupplyOperationalState  .1.3.6.1.4.1.1211.1.15.4.8.1.4
                            //Insert STKSL8500PowerSupplyStates value in STKSL8500PowerSupplyStates Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500PowerSupplyRow(librarySanObject, libraryDeviceId, powerSupplyId,
                                    powerSupplyName, psInstalledState, psOperationalState);
                        }
                    }
                }
                //////////READING ROBOT ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(ROBOT_ATTRIBUTES);
                // Seven values per row; the state at index 5 is stored raw, while the hand status
                // and operational state are converted.
                SnmpVarBind[][] robotVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            ROBOT_ATTRIBUTES, 0); // array of array of variable bindings
                if (robotVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int rId = 0; rId < robotVarBindTable.length; rId++) {
                        SnmpVar[] robotVarArr = SnmpUtil.getVariablesFromVarBinds(robotVarBindTable[rId]);
                        if (robotVarArr != null) {
                            String[] robotResultArr = SnmpUtil.processResponse(robotVarArr);
                            //STKSL8500RobotState
                            String robotId = robotResultArr[0];  //IL4_RobotID  .1.3.6.1.4.1.1211.1.15.4.10.1.1
                            String robotAddress = robotResultArr[1];  //IL4_RobotAddress  .1.3.6.1.4.1.1211.1.15.4.10.1.2
                            String robotPositionCount = robotResultArr[2];  //IL4_RobotPositionCount  .1.3.6.1.4.1.1211.1.15.4.10.1.3
                            String robotHandStatus = STKSL8500TapeLibraryUtil.getRobotHandStatus(robotResultArr[3]);  //IL4_RobotHandsStatus  .1.3.6.1.4.1.1211.1.15.4.10.1.4
                            String robotSerialNo = robotResultArr[4];  //IL4_RobotSerialNumber  .1.3.6.1.4.1.1211.1.15.4.10.1.5
                            String robotState = robotResultArr[5];  //IL4_RobotState  .1.3.6.1.4.1.1211.1.15.4.10.1.6
                            String robotOperationalStatus = STKSL8500TapeLibraryUtil.getRobotOperationalStatus(robotResultArr[6]);  //IL4_RobotOperationalState  .1.3.6.1.4.1.1211.1.15.4.10.1.8
                            //Insert STKSL8500RobotStatus value in STKSL8500RobotStatus table
                            STKSL8500TapeLibraryUtil.addSTKSL8500RobotRow(librarySanObject, libraryDeviceId, robotId,
                                    robotAddress, robotPositionCount, robotHandStatus, robotState,
                                    robotSerialNo, robotOperationalStatus);
                        }
                    }
                }
                //////////READING CAPS ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(CAP_ATTRIBUTES);
                // Indexes follow CAP_ATTRIBUTES positions, so index 1 holds column .7 and index 2
                // holds column .2.
                SnmpVarBind[][] capVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            CAP_ATTRIBUTES, 0); // array of array of variable bindings
                if (capVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int cId = 0; cId < capVarBindTable.length; cId++) {
                        SnmpVar[] capVarArr = SnmpUtil.getVariablesFromVarBinds(capVarBindTable[cId]);
                        if (capVarArr != null) {
                            String[] capResultArr = SnmpUtil.processResponse(capVarArr);
                            //STKSL8500CAPState
                            String capId = capResultArr[0];  //IL4-CAPID  .1.3.6.1.4.1.1211.1.15.4.20.1.1
                            String capName = capResultArr[1];  //IL4-CAPName  .1.3.6.1.4.1.1211.1.15.4.20.1.7
                            String capAddress = capResultArr[2];  //IL4-CAPAddress  .1.3.6.1.4.1.1211.1.15.4.20.1.2
                            // Access and operational states are converted; the physical state and
                            // the three rotation counters are stored as received.
                            String capAccessState = STKSL8500TapeLibraryUtil.getCapAccessState(capResultArr[3]);  //IL4-CAPAccessState  .1.3.6.1.4.1.1211.1.15.4.20.1.4
                            String capPhysicalState = capResultArr[4];  //IL4-CAPPhysicalState  .1.3.6.1.4.1.1211.1.15.4.20.1.5
                            String capOperationalState = STKSL8500TapeLibraryUtil.getCapOperationalStatus(capResultArr[5]);  //IL4-CAPOperationalState  .1.3.6.1.4.1.1211.1.15.4.20.1.6
                            String capRotationCount = capResultArr[6];  //IL4-CAPRotationCount  .1.3.6.1.4.1.1211.1.15.4.20.1.8
                            String capRotationRetryCount = capResultArr[7];  //IL4-CAPRotationRetryCount  .1.3.6.1.4.1.1211.1.15.4.20.1.9
                            String capRotationFailCount = capResultArr[8];  //IL4-CAPRotationFailCount  .1.3.6.1.4.1.1211.1.15.4.20.1.10
                            //Insert STKSL8500CAPState value in STKSL8500CAPState Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500CapRow(librarySanObject, libraryDeviceId, capId,
                                    capName, capAddress, capAccessState, capPhysicalState,
                                    capOperationalState, capRotationCount, capRotationRetryCount,
                                    capRotationFailCount);
                        }
                    }
                }
                //////////READING LSM ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(LSM_ATTRIBUTES);
                // Two columns per row; the operational state is converted before the row is added.
                SnmpVarBind[][] lsmVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            LSM_ATTRIBUTES, 0); // array of array of variable bindings
                if (lsmVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int lId = 0; lId < lsmVarBindTable.length; lId++) {
                        SnmpVar[] lsmVarArr = SnmpUtil.getVariablesFromVarBinds(lsmVarBindTable[lId]);
                        if (lsmVarArr != null) {
                            String[] lsmResultArr = SnmpUtil.processResponse(lsmVarArr);
                            //STKSL8500LSMPlatform
                            String lsmId = lsmResultArr[0];  //IL4-LSMId  .1.3.6.1.4.1.1211.1.15.3.9.2.1.1
                            String lsmOperationalState = STKSL8500TapeLibraryUtil.getLsmOperationalStatus(lsmResultArr[1]);  //IL4-LSMOperationalState  .1.3.6.1.4.1.1211.1.15.3.9.2.1.3
                            //Insert LSM state row
                            STKSL8500TapeLibraryUtil.addSTKSL8500LSMStateRow(librarySanObject, libraryDeviceId, lsmId, lsmOperationalState);
                        }
                    }
                }
                //////////READING TEMPSENSOR ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(TEMPSENSOR_ATTRIBUTES);  //IL4-TempSensorID   .1.3.6.1.4.1.1211.1.15.4.4.1.1, IL4-TempSensorName .1.3.6.1.4.1.1211.1.15.4.4.1.2, IL4-TempSensorCurrentTemperature  .1.3.6.1.4.1.1211.1.15.4.4.1.3, IL4-TempSensorHighTemperatureThreshold .1.3.6.1.4.1.1211.1.15.4.4.1.4
                // Temperature and threshold values are stored as the strings returned, with no
                // comparison or unit handling here.
                SnmpVarBind[][] tempSensorVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            TEMPSENSOR_ATTRIBUTES, 0); // array of array of variable bindings
                if (tempSensorVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int tsId = 0; tsId < tempSensorVarBindTable.length; tsId++) {
                        SnmpVar[] sensorVarArr = SnmpUtil.getVariablesFromVarBinds(tempSensorVarBindTable[tsId]);
                        if (sensorVarArr != null) {
                            String[] sensorResultArr = SnmpUtil.processResponse(sensorVarArr);
                            //STKSL8500TempSensorStates
                            String sensorId = sensorResultArr[0];  //IL4-TempSensorID  .1.3.6.1.4.1.1211.1.15.4.4.1.1
                            String sensorName = sensorResultArr[1];  //IL4-TempSensorName  .1.3.6.1.4.1.1211.1.15.4.4.1.2
                            String sensorCurrentTemp = sensorResultArr[2];  //IL4-TempSensorCurrentTemperature  .1.3.6.1.4.1.1211.1.15.4.4.1.3
                            String sensorHighTemp = sensorResultArr[3];  //IL4-TempSensorHighTemperatureThreshold  .1.3.6.1.4.1.1211.1.15.4.4.1.4
                            //Insert STKSL8500TempSensorStates value in STKSL8500TempSensorStates Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500TempSensorRow(librarySanObject, libraryDeviceId, sensorId, sensorName, sensorCurrentTemp, sensorHighTemp);
                        }
                    }
                }
                ///////////READING CONTROLLER ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(CONTROLLER_ATTRIBUTES);
                // Nine values per row, read by position in CONTROLLER_ATTRIBUTES.
                SnmpVarBind[][] ctrlVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            CONTROLLER_ATTRIBUTES, 0); // array of array of variable bindings
                if (ctrlVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int ctrlId = 0; ctrlId < ctrlVarBindTable.length; ctrlId++) {
                        SnmpVar[] ctrlVarArr = SnmpUtil.getVariablesFromVarBinds(ctrlVarBindTable[ctrlId]);
                        if (ctrlVarArr != null) {
                            String[] ctrlResultArr = SnmpUtil.processResponse(ctrlVarArr);
                            //STKSL8500Controller
                            String controllerId = ctrlResultArr[0];  //STKSL8500ControllerID  .1.3.6.1.4.1.1211.1.15.4.14.1.1
                            String controllerAddress = ctrlResultArr[1];  //IL4-CntrlAddress  .1.3.6.1.4.1.1211.1.15.4.14.1.2
                            String controllerSerialNo = ctrlResultArr[2];  //IL4-CntrlSerialNumber  .1.3.6.1.4.1.1211.1.15.4.14.1.3
                            String controllerStatus = STKSL8500TapeLibraryUtil.getControllerStatus(ctrlResultArr[3]);  //IL4-CntrlStatus  .1.3.6.1.4.1.1211.1.15.4.14.1.4
                            // The fault and operational states at indexes 4 and 5 are stored raw,
                            // unlike the status and availability values, which are converted.
                            String controllerFaultedState = ctrlResultArr[4];  //IL4-CntrlFaultState  .1.3.6.1.4.1.1211.1.15.4.14.1.5
                            String controllerOperationalState = ctrlResultArr[5];  //IL4-CntrlOperationalState  .1.3.6.1.4.1.1211.1.15.4.14.1.7
                            String controllerVersion = ctrlResultArr[6];  //IL4-CntrlVersion  .1.3.6.1.4.1.1211.1.15.4.14.1.9
                            String controllerFirmVersion = ctrlResultArr[7];  //IL4-CntrlFirmVersion  .1.3.6.1.4.1.1211.1.15.4.14.1.10
                            String controllerAvailabilityStatus = STKSL8500TapeLibraryUtil.getControllerAvailabilityStatus(ctrlResultArr[8]);  //IL4-CntrlAvailabilityStatus    .1.3.6.1.4.1.1211.1.15.4.14.1.11
                            //Insert STKSL8500Controller value in STKSL8500Controller Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500ControllerRow(librarySanObject, libraryDeviceId, controllerId,
                                    controllerAddress, controllerSerialNo, controllerStatus,
                                    controllerFaultedState, controllerOperationalState,
                                    controllerVersion, controllerFirmVersion,
                                    controllerAvailabilityStatus);
                        }
                    }
                }
                ///////////READING PTP ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(PTP_ATTRIBUTES);
                // Seven values per row, all stored as received, including the firmware date.
                SnmpVarBind[][] ptpVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            PTP_ATTRIBUTES, 0); // array of array of variable bindings
                if (ptpVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int pId = 0; pId < ptpVarBindTable.length; pId++) {
                        SnmpVar[] ptpVarArr = SnmpUtil.getVariablesFromVarBinds(ptpVarBindTable[pId]);
                        if (ptpVarArr != null) {
                            String[] ptpResultArr = SnmpUtil.processResponse(ptpVarArr);
                            //IL4PTPState
                            String ptpId = ptpResultArr[0];  //IL4PTPID  .1.3.6.1.4.1.1211.1.15.4.16.1.1
                            String ptpAddress = ptpResultArr[1];  //IL4PTPAddress  .1.3.6.1.4.1.1211.1.15.4.16.1.2
                            String ptpState = ptpResultArr[2];  //IL4PTPState  .1.3.6.1.4.1.1211.1.15.4.16.1.3
                            String ptpSerialNo = ptpResultArr[3];  //IL4PTPSerialNo  .1.3.6.1.4.1.1211.1.15.4.16.1.5
                            String ptpPartNo = ptpResultArr[4];  //IL4PTPPartNo  .1.3.6.1.4.1.1211.1.15.4.16.1.6
                            String ptpFirmVer = ptpResultArr[5];  //IL4PTPFirmVer  .1.3.6.1.4.1.1211.1.15.4.16.1.7
                            String ptpFirmDate = ptpResultArr[6];  //IL4PTPFirmDate  .1.3.6.1.4.1.1211.1.15.4.16.1.8
                            //Insert IL4PTPState value in IL4PTPState Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500PTPRow(librarySanObject, libraryDeviceId, ptpId,
                                    ptpAddress, ptpState, ptpSerialNo, ptpPartNo,
                                    ptpFirmVer, ptpFirmDate);
                        }
                    }
                }
                ///////////READING ELEVATOR ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(ELEVATOR_ATTRIBUTES);
                // Eight values per row; only the hand status is converted.
                SnmpVarBind[][] elevatorVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            ELEVATOR_ATTRIBUTES, 0); // array of array of variable bindings
                if (elevatorVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int eId = 0; eId < elevatorVarBindTable.length; eId++) {
                        SnmpVar[] elevatorVarArr = SnmpUtil.getVariablesFromVarBinds(elevatorVarBindTable[eId]);
                        if (elevatorVarArr != null) {
                            String[] elevatorResultArr = SnmpUtil.processResponse(elevatorVarArr);
                            //IL4ElevatorState
                            String elevatorId = elevatorResultArr[0];  // IL4-ElevatorID, .1.3.6.1.4.1.1211.1.15.4.12.1.1,
                            String elevatorPosition = elevatorResultArr[1];  // IL4-ElevatorPosition, .1.3.6.1.4.1.1211.1.15.4.12.1.3,
                            String elevatorHandStatus = STKSL8500TapeLibraryUtil.getElevatorHandStatus(elevatorResultArr[2]);  // IL4-ElevatorHandStatus , .1.3.6.1.4.1.1211.1.15.4.12.1.4,
                            String elevatorSerialNo = elevatorResultArr[3];  // IL4-ElevatorSerialNo, .1.3.6.1.4.1.1211.1.15.4.12.1.5,
                            String elevatorState = elevatorResultArr[4];  //IL4-ElevatorState, .1.3.6.1.4.1.1211.1.15.4.12.1.6
                            String elevatorFaultLedState = elevatorResultArr[5];  //IL4-ElevatorFaultLEDState, .1.3.6.1.4.1.1211.1.15.4.12.1.7
                            String elevatorVersion = elevatorResultArr[6];  //IL4-ElevatorVersion, .1.3.6.1.4.1.1211.1.15.4.12.1.10,
                            String elevatorFirmVer = elevatorResultArr[7];  //IL4-ElevatorFirmVer, .1.3.6.1.4.1.1211.1.15.4.12.1.11
                            //Insert IL4ElevatorState value in IL4ElevatorState Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500ElevatorRow(librarySanObject, libraryDeviceId, elevatorId, elevatorPosition,
                                    elevatorHandStatus, elevatorSerialNo, elevatorState,
                                    elevatorFaultLedState, elevatorVersion, elevatorFirmVer);
                        }
                    }
                }
                ////////////READING CARTRIDGE ATTRIBUTES VALUE///////////////////////
                target.setObjectIDList(CARTRIDGE_ATTRIBUTES);
                // Each cartridge becomes one more row in the same DataObject, held in memory until
                // the final add.
                SnmpVarBind[][] cartridgeVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            CARTRIDGE_ATTRIBUTES, 0); // array of array of variable bindings
                if (cartridgeVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int ctgId = 0; ctgId < cartridgeVarBindTable.length; ctgId++) {
                        SnmpVar[] cartridgeVarArr = SnmpUtil.getVariablesFromVarBinds(cartridgeVarBindTable[ctgId]);
                        if (cartridgeVarArr != null) {
                            String[] cartridgeResultArr = SnmpUtil.processResponse(cartridgeVarArr);
                            //STKSL8500TapeCartridge
                            String cartridgeId = cartridgeResultArr[0];  //IL4-TapeCartridgeID  .1.3.6.1.4.1.1211.1.15.6.2.1.1
                            String cartridgeLabel = cartridgeResultArr[1];  //IL4-TapeCartridgeLabel  .1.3.6.1.4.1.1211.1.15.6.2.1.2
                            String cartridgeType = cartridgeResultArr[2];  //IL4-TapeCartridgeType  .1.3.6.1.4.1.1211.1.15.6.2.1.3
                            String cartridgeLocation = cartridgeResultArr[3];  //IL4-TapeCartridgeLocation  .1.3.6.1.4.1.1211.1.15.6.2.1.4
                            String cartridgeStatus = STKSL8500TapeLibraryUtil.getCartridgeStatus(cartridgeResultArr[4]);  //IL4-TapeCartridgeStatus  .1.3.6.1.4.1.1211.1.15.6.2.1.5
                            //Insert IL4TapeCartridgeTable value in IL4TapeCartridgeTable Table
                            STKSL8500TapeLibraryUtil.addSTKSL8500TapeCartridgeRow(librarySanObject, libraryDeviceId,
                                    cartridgeId, cartridgeLabel, cartridgeType,
                                    cartridgeLocation, cartridgeStatus);
                        }
                    }
                }
                //////////////////////READING TAPE DRIVES ATTRIBUTES VALUE/////////////////////////
                target.setObjectIDList(DRIVE_ATTRIBUTES);
                // Drives are the only component stored both as topology objects and as
                // managed-object rows of their own.
                SnmpVarBind[][] driveVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                            DRIVE_ATTRIBUTES, 0); // array of array of variable bindings
                if (driveVarBindTable != null) // those to be modelled could be available in the table
                {
                    for (int drvId = 0; drvId < driveVarBindTable.length; drvId++) {
                        SnmpVar[] driveVarArr = SnmpUtil.getVariablesFromVarBinds(driveVarBindTable[drvId]);
                        if (driveVarArr != null) {
                            // Values follow DRIVE_ATTRIBUTES positions, not column numbers: index
                            // 0 is the vendor, 5 the status and 6 the drive index.
                            String[] driveResultArr = SnmpUtil.processResponse(driveVarArr);
                            String driveVendor = driveResultArr[0];
                            String driveFirmVer = driveResultArr[1];
                            String driveSerialNumber = driveResultArr[2];
                            String driveType = driveResultArr[3];
                            String driveInterface = driveResultArr[4];
                            String driveState = driveResultArr[5];
                            String driveIndex = driveResultArr[6];
                            String driveElementId = driveResultArr[7];
                            // Index 8 is converted through getDriveWWNStatus and stored as the
                            // drive's WWN field.
                            String driveWWN = STKSL8500TapeLibraryUtil.getDriveWWNStatus(driveResultArr[8]);
                            String driveVersion = driveResultArr[9];
                            TopoObject tapeDriveObject;
                            tapeDriveObject = new TopoObject();
                            // Example: library "lib1" and drive index "3" give "lib1_DRIVE3"; two
                            // rows returning the same index would produce the same name.
                            String driveName = moName + "_DRIVE" + driveIndex;
                            tapeDriveObject.setName(driveName);
                            tapeDriveObject.setType("LibraryTapeDrive");
                            tapeDriveObject.setTester("usertest");
                            tapeDriveObject.setUClass(moProps.getProperty("statusPoller"));
                            // pollInterval and enabled are read again for each drive, with the
                            // same parsing and defaults as for the library.
                            tapeDriveObject.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                            tapeDriveObject.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
                            // The parent key is the library name, so the drive sits under the
                            // container object added above.
                            tapeDriveObject.setParentKey(moName);
                            topoApi.addObject(tapeDriveObject);
                            //Generate event accordingly
                            int driveSeverity = STKSL8500TapeLibraryUtil.getDriveSeverityFromStatus(driveState);
                            if (driveSeverity != 5) {
                                String eventMessage = "TAPE DRIVE STATUS : " + driveState;
                                // Event failures are logged inside generateStatusPollEvent and
                                // never stop modelling.
                                generateStatusPollEvent(driveSeverity, eventMessage, driveName, "TapeLibrary");
                            }
                            //Populate data to the tables
                            Object driveDeviceId = SANDBUtil.addSanManagedObjectRow(librarySanObject, driveName, "NULL",
                                        "Not Available", System.currentTimeMillis() + "");
                            SANDBUtil.addProductInfoRow(librarySanObject, driveDeviceId, driveVendor,
                                        "NotAvailable", "SUN", driveFirmVer, "Not Available",
                                        driveSerialNumber);
                            // The raw driveState text, not the severity derived from it, goes into
                            // the tape drive row.
                            SANDBUtil.addTapeDriveRow(librarySanObject, driveDeviceId, driveType, driveInterface,
                                        "Not Available", driveState); //DRIVE_HEAD_HOUR is not available
                            // The drive index and element id from the device are stored with both
                            // device ids.
                            SANDBUtil.addLibraryTapeDriveRow(librarySanObject, driveDeviceId, libraryDeviceId,
                                        driveIndex, driveElementId);
                            STKSL8500TapeLibraryUtil.addSTKSL8500TapeDriveRow(librarySanObject, driveDeviceId,
                                        driveWWN, driveVersion);
                        }
                        out.finest("SAN::::STKSL8500TapeLibraryDataModeller::::modelTapeLibrary()::::Successfully added TapeDrive" + drvId + " attributes to the DO");
                    }
                }
                //////////////////////TAPE DRIVES MODELLING END/////////////////////////
                DataAccess.add(librarySanObject);
                // Frees the SNMP session on success; the catch block frees it on failure. The
                // target has been reused for every GET and table walk above.
                target.releaseResources();
                out.info("SAN::::STKSL8500TapeLibraryDataModeller::::modelTapeLibrary()::::Successfully added the TapeLibrary DO to the DB");
            } else {
                out.warning("[ STKSL8500TapeLibraryDataModeller :: modelTapeLibrary() :: Library attributes is null. Modelling aborted");
            }
            // Also returned when the library attributes branch is skipped, because only an
            // exception leads to false.
            return true;    //return success
        } // whole try
        catch (Exception e) {
            // Any exception inside the try, including one from the final add, lands here. The
            // topology objects already added are not removed.
            out.warning("[ STKSL8500TapeLibraryDataModeller-STKSL8500TapeLibrary ] Exception occured while modelling STKSL8500 library");
            e.printStackTrace();
            // Released here as well, so the session is freed on the failure path too.
            target.releaseResources();
            return false;
        }
    }

    /**
     * Builds an event from the given values and hands it to the EventAPI fetched through NmsUtil.
     * Exceptions are logged and swallowed, so a caller never sees a failure and modelling
     * continues.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category) {
        out.finest("SAN::::STKSLSL8500TapeLibraryDataModeller::::generateStatusPollEvent()::::called for NAME:" + moName + "  SEVERITY:" + severity);
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            // The entity is the object name plus "_STATE", e.g. "lib1_DRIVE3_STATE" for the drive
            // example above.
            eventProp.put("entity", moName + "_STATE");
            eventProp.put("source", moName);
            // Severity and time are stored as strings because the event is built from a Properties
            // object.
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            // The API is looked up on every call rather than kept in a field.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object " + moName + "!!!!!!!!");
            // Logger.throwing records at FINER level, so the exception detail appears only when
            // that level is enabled for this logger.
            out.throwing("STKSL8500TapeLibraryDataModeller", "generateStatusPollEvent", e);
        }
    }
}
