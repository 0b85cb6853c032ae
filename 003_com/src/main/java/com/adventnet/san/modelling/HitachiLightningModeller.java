/*
 * Discovers a Hitachi Lightning RAID over SNMP and records it both in the topology and in the
 * persistence layer. modelData accepts only the RAID type and hands off to modelHitachiLightning.
 * That method reads the SVP scalars, then adds the RAID node, its inventory rows, a controller
 * child and one child per port, and reads each device table in its own try block so that one
 * failed table does not stop the rest. A single SnmpTarget gets a new OID list before each table
 * walk and is released in a finally block. The port section fills two instance maps keyed by port
 * ID, and the later host and LUN mapping section reads them, so ports must be modelled first.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HitachiLightningUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The two Properties fields below carry per-port state from the port section to the mapping
 * section of a modelling run. Nothing clears them, so entries from an earlier call on the same
 * instance are still present in a later call.
 */
public class HitachiLightningModeller implements SANDeviceModeller {

    /**
     * Static so that the static printVarBinds can write to the same logger as the instance
     * methods.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.modelling.HitachiLightningModeller");
    /**
     * Maps an Integer port ID to that port's WWN text, or to "--" when the agent returned none. It
     * uses the Hashtable put and get methods with Integer keys, because getProperty only returns
     * values stored under String keys.
     */
    Properties portIdToWWNProps = new Properties();
    // Port ID vs device ID, used for the Port - Host mapping done afterwards.
    Properties portIdToDeviceIdProps = new Properties();

    /**
     * Models the Hitachi Lightning 9900V raid when the type in moProps is RAID.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {

        out.info("[HitachiLightningModeller-modelData] Modelling started..");
        boolean modelled = false;
        // The type property must be present, because equals is called on it directly and outside
        // the try block below.
        String type = moProps.getProperty("type");
        // Any other type leaves modelled false without any SNMP request, topology change or
        // database write.
        if (type.equals("RAID")) {
            try {
                // The catch turns every exception from modelling into a false result. That
                // includes a non-numeric number property and failures in steps that have no try
                // block of their own. Objects already added to the topology before the exception
                // stay added.
                modelled = modelHitachiLightning(moProps, topoApi);
            } catch (Exception ex) {
                out.warning("[HitachiLightningModeller-modelData] Unable to model Hitachi Lightning Raid");
                ex.printStackTrace();
            }
        }
        // The logged flag is exactly what the caller gets back: false for a non-RAID type, an
        // unreachable agent or an escaped exception, otherwise true.
        out.info("[HitachiLightningModeller-modelData] Hitachi RAID modelled successfully :: " + modelled);
        return modelled;
    }

    /**
     * Models the HITACHI Lightning 9900V Raid devices
     */
    private boolean modelHitachiLightning(Properties moProps, TopoAPI topoApi)
            throws Exception {

        // Connection settings come from moProps as text. snmpport, timeout and later pollInterval
        // go through Integer.parseInt, so a missing or non-numeric value throws
        // NumberFormatException, which modelData reports as false.
        String moName = moProps.getProperty("name");
        String modelId = moProps.getProperty("modelId");
        String ipAddress = moProps.getProperty("ipAddress");
        out.info("[HitachiLightningModeller-modelHitachiLightning] moName- " + moName + "  &&  ipAddress- " + ipAddress);
        String community = moProps.getProperty("community");
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));

        // One target serves every request in this method. Each section below replaces its OID list
        // with setObjectIDList before walking, and the finally block at the end releases it on
        // every exit path.
        SnmpTarget target = new SnmpTarget();
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        // Version 0 selects SNMPv1 in this library's numbering.
        target.setSnmpVersion(0);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        // This second call replaces the timeout taken from moProps for every later request on this
        // target. The moProps value is still the one stored as the timeout user property on the
        // topology object.
        target.setTimeout(60000);

        /* SVP Attributes */
        target.setObjectIDList(HitachiLightningUtil.SVP_ATTRIBUTES);
        // A single GET for the SVP scalars. A null result means the agent did not answer, and the
        // method returns false before anything is added to the topology or the database.
        SnmpVar[] snmpVars = target.snmpGetVariables();

        //Check with the agent running or not.. 
        if (snmpVars == null) {
            out.warning("[HitachiLightningModeller-modelHitachiLightning] Unable to communicate with the snmp agent running in the device");
            return false;
        }

        // processResponse gives one string per requested OID in list order, so positions 0 to 2
        // supply the product name, microcode and agent version. Position 3 is read as an integer
        // straight from snmpVars instead.
        String[] resultArr = SnmpUtil.processResponse(snmpVars);
        String productName = resultArr[0];
        String microCode = resultArr[1];
        String agentVersion = resultArr[2];
        // The second argument to getIntValue is the value used when no integer can be read, as the
        // LUN section's test against -1 shows. Here a missing DKC count becomes 0.
        int totalDKC = SnmpUtil.getIntValue(snmpVars[3], 0);

        // Support Info
        String contactPerson = "Not Available";
        String location = "Not Available";
        String serialNo = "Not Available";

        // (1) Add the raid device as a container node in the topology
        TopoObject topoObj = new TopoObject();
        // The RAID is a container keyed by moName, which later becomes the controller's parentKey,
        // so the controller and its ports appear under it.
        topoObj.setName(moName);
        topoObj.setDisplayName(moName);
        topoObj.setType("RAID");
        topoObj.setIsContainer(true);
        topoObj.setIpAddress(ipAddress);
        topoObj.setCommunity(community);
        topoObj.setSnmpport(port);
        topoObj.setTester("usertest");
        topoObj.setUserProperty("modelId", modelId);
        topoObj.setUserProperty("timeout", Integer.toString(timeout));
        // Poller class, poll interval and enabled flag come straight from moProps. new Boolean
        // yields true only for the text true in any letter case, so a missing enabled property
        // disables status polling.
        topoObj.setUClass(moProps.getProperty("statusPoller"));
        topoObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
        topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
        topoApi.addObject(topoObj);
        // Writes into the caller's own moProps, so after this call the caller can read the RAID's
        // name under parentMObj.
        moProps.setProperty("parentMObj", moName);

        // store time and availability set to UP 
        long discoveredTime = System.currentTimeMillis();
        // Availability history starts at discovery time with the RAID marked up. Ports get an
        // initial entry later but are not marked available here.
        SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
        SANAvailabilityAPI.getInstance().setAvailable(moName, true);

        /* (2) Add the generic, raid and support info */
        DataObject raidObject = DataAccess.constructDataObject();
        // Add a row into SANManagedObject Table        
        Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidObject, moName, "NULL", location, System.currentTimeMillis() + "");

        // Add a row into the ProductInfo Table
        String vendor = "Hitachi";
        // The product, RAID and support rows use fixed text. Only the firmware version and the
        // Lightning-specific row below carry values read from the device. The raidDeviceId
        // returned by the managed object row is the key that ties all of these rows to the RAID.
        String model = "--";
        String manufacturer = "Hitachi";
        String fwVersion = microCode;
        String productDesc = "Hitachi Lightning 9900v Series";
        SANDBUtil.addProductInfoRow(raidObject, raidDeviceId, vendor, model, manufacturer, fwVersion,
                productDesc, serialNo);

        // Fixed values for the generic RAID row. Per-volume RAID levels and sizes read from the
        // device go into the LDEV rows further down.
        String raidLevel = "RAID-1+, RAID-5";
        String linkInterFace = "";
        String totalDrives = "0";
        String sysCapacity = "0";

        // Add a row into the Raid
        SANDBUtil.addRaidRow(raidObject, raidDeviceId, linkInterFace,
                raidLevel, totalDrives, sysCapacity);

        // Add a row into the TechnicalSupportInfo Table                
        String supEngName = "Not Available";
        String supMailId = "Not Available";
        String supPhoneNo = "Not Available";
        String supMobileNo = "Not Available";
        String supContactAddress = "Not Available";
        SANDBUtil.addTechSupportInfoRow(raidObject, raidDeviceId, supEngName,
                supMailId, supPhoneNo, supMobileNo, supContactAddress);

        // Hitachi Lightning raid row
        HitachiLightningUtil.addLightningRaidRow(raidObject, raidDeviceId,
                productName, microCode, agentVersion, totalDKC);

        // Add all the gathered information into the DataAccess layer.
        DataAccess.add(raidObject);
        // The RAID rows are committed before any table walk, so the device record exists even if
        // every later section fails.
        out.finest("Successfully added the rows related to Hitachi Lightning to the DataObject for MO " + moName);

        /*  DKC - General  */
        try {
            // Each table section from here on follows one pattern: a fresh DataObject, a new OID
            // list, a walk, one row per non-null entry, and a single DataAccess.add. Its own catch
            // logs the failure and lets the next section run.
            DataObject dkcGenObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.DKC_ATTRIBUTES);
            // Every walk passes its attribute list and 0 to rearrangeVarBindTableForHoles before
            // use. The result is indexed by entry, and then by attribute position in the same
            // order as the list.
            SnmpVarBind[][] dkcVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKC_ATTRIBUTES, 0);
            // Called before the null check here, unlike the other sections. printVarBinds itself
            // ignores a null table.
            printVarBinds(dkcVarBind);
            if (dkcVarBind != null) {
                SnmpVar[][] dkcVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkcVarBind);
                // A null variable table skips both the rows and the success log with no message.
                // Only a null walk result reaches the else branch, which logs the target's error
                // string.
                if (dkcVar != null) {
                    for (int i = 0; i < dkcVar.length; i++) {
                        SnmpVar[] colVar = dkcVar[i];
                        if (colVar != null) {
                            String[] result = SnmpUtil.processResponse(colVar);
                            // The loop index is the fallback for the serial column, so an entry
                            // whose serial cannot be read is numbered by its position instead. For
                            // example, the third entry gets serial 2.
                            int dkcSerialNo = SnmpUtil.getIntValue(colVar[0], i);
                            String dkcNickName = result[1];
                            String dkcFWVersion = result[2];
                            String dkcProductName = result[3];
                            // Rows collect in dkcGenObject and are written together by the add
                            // after the loop. No rows reach the database if the loop throws.
                            HitachiLightningUtil.addLightningDKCRow(dkcGenObject, raidDeviceId, dkcSerialNo,
                                    dkcNickName, dkcFWVersion, dkcProductName);
                        }
                    }
                    DataAccess.add(dkcGenObject);
                    out.info("HitachiLightningDataModeller :: Successfully added DKC general infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve DKC informations from the SVP " + ipAddress
                        + " for Hitachi Lightning device " + moName + "Skipping Modelling.... Err = " + target.getErrorString());
            }
        } catch (Exception dkcEx) {
            out.warning("Exception occurs while adding DKC infos .. " + dkcEx.getMessage());
            out.throwing("Exception occurs while adding DKC Infos", dkcEx.getMessage(), dkcEx);
            dkcEx.printStackTrace();
            // continue with the next operation...            
        }
        /* DKC - STATUS */
        try {
            // DKC status section. Eight integer status columns per DKC, each converted to text and
            // checked for events before the row is stored.
            DataObject dkcStatusObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.DKC_STATUS_ATTRIBUTES);
            SnmpVarBind[][] dkcStVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKC_STATUS_ATTRIBUTES, 0);
            if (dkcStVarBind != null) {
                printVarBinds(dkcStVarBind);
                SnmpVar[][] dkcStatusVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkcStVarBind);
                if (dkcStatusVar != null) {
                    for (int i = 0; i < dkcStatusVar.length; i++) {
                        SnmpVar[] statusVar = dkcStatusVar[i];
                        if (statusVar != null) {
                            int dkcSerialNo = SnmpUtil.getIntValue(statusVar[0], i);
                            // getStatusInfo turns the integer code into text, and
                            // checkStatusAndGenerateEvent receives that text with a label and a
                            // source ID built from component and serial. Serial 3 gives
                            // DKC_PROCESSOR_3 here, so every component of every DKC has its own
                            // event source.
                            String dkcProcessor = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[1], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcProcessor, "DKC Processor", moName, "DKC_PROCESSOR_" + dkcSerialNo, "RAID");
                            String dkcInternalBus = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[2], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcInternalBus, "DKC Internal Bus", moName, "DKC_INTERNAL_BUS_" + dkcSerialNo, "RAID");
                            String dkcCache = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[3], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcCache, "DKC Cache", moName, "DKC_CACHE_" + dkcSerialNo, "RAID");
                            String dkcSharedMem = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[4], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcSharedMem, "DKC Shared Memory", moName, "DKC_SHARED_MEMORY_" + dkcSerialNo, "RAID");
                            String dkcPowerSup = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[5], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcPowerSup, "DKC Power Supply", moName, "DKC_POWER_SUPPLY_" + dkcSerialNo, "RAID");
                            String dkcBattery = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[6], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcBattery, "DKC Battery", moName, "DKC_BATTERY_" + dkcSerialNo, "RAID");
                            String dkcFan = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[7], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcFan, "DKC Fan", moName, "DKC_FAN_" + dkcSerialNo, "RAID");
                            String dkcEnviornment = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(statusVar[8], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkcEnviornment, "DKC Enviornment", moName, "DKC_ENVIORNMENT_" + dkcSerialNo, "RAID");
                            // The stored row holds the same converted strings that were checked
                            // for events, in column order 1 to 8.
                            HitachiLightningUtil.addLightningDKCStatusRow(dkcStatusObject, raidDeviceId, dkcSerialNo, dkcProcessor,
                                    dkcInternalBus, dkcCache, dkcSharedMem, dkcPowerSup, dkcBattery, dkcFan, dkcEnviornment);

                        }
                    }
                    DataAccess.add(dkcStatusObject);
                    out.info("HitachiLightningDataModeller :: Successfully added DKC status infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve DKC status informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "Skipping Modelling ... Err = " + target.getErrorString());
            }
        } catch (Exception dkcExSt) {
            out.warning("Exception occurs while adding DKC status .. " + dkcExSt.getMessage());
            out.throwing("Exception occurs while adding DKC status", dkcExSt.getMessage(), dkcExSt);
            dkcExSt.printStackTrace();
            // continue with the next operation...
        }
        /* DKU - STATUS */
        try {
            // DKU status section. Same pattern as DKC status, with power supply, fan, environment
            // and drive columns, and event sources such as DKU_DRIVE_ plus the serial.
            DataObject dkuStatusObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.DKU_ATTRIBUTES);
            SnmpVarBind[][] dkuStVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKU_ATTRIBUTES, 0);
            if (dkuStVarBind != null) {
                printVarBinds(dkuStVarBind);
                SnmpVar[][] dkuStatusVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkuStVarBind);
                if (dkuStatusVar != null) {
                    for (int i = 0; i < dkuStatusVar.length; i++) {
                        SnmpVar dkuResult[] = dkuStatusVar[i];
                        if (dkuResult != null) {
                            SnmpUtil.processResponse(dkuResult);
                            int dkuSerialNo = SnmpUtil.getIntValue(dkuResult[0], i);
                            String dkuPowerSup = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(dkuResult[1], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkuPowerSup, "DKU Power Supply", moName, "DKU_POWER_SUPPLY_" + dkuSerialNo, "RAID");
                            String dkuFan = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(dkuResult[2], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkuFan, "DKU Fan", moName, "DKU_FAN_" + dkuSerialNo, "RAID");
                            String dkuEnviornment = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(dkuResult[3], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkuEnviornment, "DKU Enviornment", moName, "DKU_ENVIORNMENT_" + dkuSerialNo, "RAID");
                            String dkuDrive = HitachiLightningUtil.getStatusInfo(SnmpUtil.getIntValue(dkuResult[4], 0));
                            HitachiLightningUtil.checkStatusAndGenerateEvent(dkuDrive, "DKU Drive", moName, "DKU_DRIVE_" + dkuSerialNo, "RAID");
                            HitachiLightningUtil.addLightningDKURow(dkuStatusObject, raidDeviceId, dkuSerialNo, dkuPowerSup, dkuFan,
                                    dkuEnviornment, dkuDrive);
                        }
                    }
                    DataAccess.add(dkuStatusObject);
                    out.info("HitachiLightningDataModeller :: Successfully added DKU status infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve DKU status informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "Skipping Modelling ... Err = " + target.getErrorString());
            }
        } catch (Exception dkuExSt) {
            out.warning("Exception occurs while adding DKU status .. " + dkuExSt.getMessage());
            out.throwing("Exception occurs while adding DKU status", dkuExSt.getMessage(), dkuExSt);
            dkuExSt.printStackTrace();
            // continue with the next operation...
        }
        /* LDEV */
        try {
            // LDEV section. Nine columns per logical device, mixing integer codes, strings and
            // sizes.
            DataObject ldevObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.LDEV_ATTRIBUTES);
            SnmpVarBind[][] ldevVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.LDEV_ATTRIBUTES, 0);
            if (ldevVarBind != null) {
                printVarBinds(ldevVarBind);
                SnmpVar[][] ldevVar = SnmpUtil.getVariablesTableFromVarBindsTable(ldevVarBind);
                if (ldevVar != null) {
                    for (int i = 0; i < ldevVar.length; i++) {
                        SnmpVar ldevResult[] = ldevVar[i];
                        if (ldevResult != null) {
                            String[] result = SnmpUtil.processResponse(ldevResult);
                            int ldevSerialNo = SnmpUtil.getIntValue(ldevResult[0], i);
                            // CU number and LDEV number fall back to 0 when unreadable, so two
                            // unreadable entries can share the pair 0 and 0.
                            int ldevCUNo = SnmpUtil.getIntValue(ldevResult[1], 0);
                            int ldevLDEVNo = SnmpUtil.getIntValue(ldevResult[2], 0);
                            // Emulation is decoded from the string form in column 3, while LUSE
                            // relation and LU path are decoded from integer codes in columns 4 and
                            // 5.
                            String ldevEmulation = HitachiLightningUtil.getDeviceEmulation(result[3]);
                            String ldevLUSE = HitachiLightningUtil.getRelationToLUSE(SnmpUtil.getIntValue(ldevResult[4], 0));
                            String ldevLUPath = HitachiLightningUtil.getLUPathExistence(SnmpUtil.getIntValue(ldevResult[5], 0));
                            int size = SnmpUtil.getIntValue(ldevResult[6], 0);
                            // Sizes are read as int and formatted by convertKBToGB into text. An
                            // unreadable size becomes 0 before conversion.
                            String ldevSize = HitachiLightningUtil.convertKBToGB(size);
                            // The RAID level text from column 7 is stored as the agent sent it,
                            // without decoding.
                            String ldevRaidLevel = result[7];
                            int slotSize = SnmpUtil.getIntValue(ldevResult[8], 0);
                            String ldevSlotSize = HitachiLightningUtil.convertKBToGB(slotSize);

                            HitachiLightningUtil.addLightningLDEVRow(ldevObject, raidDeviceId, ldevSerialNo, ldevCUNo,
                                    ldevLDEVNo, ldevEmulation, ldevLUSE, ldevLUPath, ldevSize, ldevRaidLevel, ldevSlotSize);
                        }
                    }
                    DataAccess.add(ldevObject);
                    out.info("HitachiLightningDataModeller :: Successfully added LDEV infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve LDEV informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception ldevEx) {
            out.warning("Exception occurs while adding LDEV infos .. " + ldevEx.getMessage());
            out.throwing("Exception occurs while adding LDEV infos", ldevEx.getMessage(), ldevEx);
            ldevEx.printStackTrace();
            // continue with the next operation...
        }
        /* LU */
        try {
            // LU section. Like LDEV, but with an LU count column and a command type decoded by
            // getLUCommandType.
            DataObject luObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.LU_ATTRIBUTES);
            SnmpVarBind[][] luVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.LU_ATTRIBUTES, 0);
            if (luVarBind != null) {
                printVarBinds(luVarBind);
                SnmpVar[][] luVar = SnmpUtil.getVariablesTableFromVarBindsTable(luVarBind);
                if (luVar != null) {
                    for (int i = 0; i < luVar.length; i++) {
                        SnmpVar luResult[] = luVar[i];
                        if (luResult != null) {
                            String[] result = SnmpUtil.processResponse(luResult);
                            int luSerialNo = SnmpUtil.getIntValue(luResult[0], i);
                            int luCUNo = SnmpUtil.getIntValue(luResult[1], 0);
                            int luLDEVNo = SnmpUtil.getIntValue(luResult[2], 0);
                            // Stored as raw text here, while the LDEV section passes the same kind
                            // of value through getDeviceEmulation.
                            String luEmulation = result[3];
                            int luCount = SnmpUtil.getIntValue(luResult[4], 0);
                            int size = SnmpUtil.getIntValue(luResult[5], 0);
                            String luSize = HitachiLightningUtil.convertKBToGB(size);
                            String luPath = HitachiLightningUtil.getLUPathExistence(SnmpUtil.getIntValue(luResult[6], 0));
                            String luType = HitachiLightningUtil.getLUCommandType(SnmpUtil.getIntValue(luResult[7], 0));

                            HitachiLightningUtil.addLightningLURow(luObject, raidDeviceId, luSerialNo, luCUNo, luLDEVNo, luEmulation,
                                    luCount, luSize, luPath, luType);
                        }
                    }
                    DataAccess.add(luObject);
                    out.info("HitachiLightningDataModeller :: Successfully added LU infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve LU informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception luEx) {
            out.warning("Exception occurs while adding LU infos .. " + luEx.getMessage());
            out.throwing("Exception occurs while adding LU infos", luEx.getMessage(), luEx);
            luEx.printStackTrace();
            // continue with the next operation...
        }
        /* LU PATH */
        try {
            // LU path section. All six columns are integers, so no processResponse strings are
            // needed. Each row links a port ID, SCSI ID and LUN to a CU and LDEV number pair.
            DataObject luPathObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.LU_PATH_ATTRIBUTES);
            SnmpVarBind[][] luPathVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.LU_PATH_ATTRIBUTES, 0);
            if (luPathVarBind != null) {
                printVarBinds(luPathVarBind);
                SnmpVar[][] luPathVar = SnmpUtil.getVariablesTableFromVarBindsTable(luPathVarBind);
                if (luPathVar != null) {
                    for (int i = 0; i < luPathVar.length; i++) {
                        SnmpVar luPathResult[] = luPathVar[i];
                        if (luPathResult != null) {
                            // Only the serial column falls back to the row index. Port, SCSI ID,
                            // LUN, CU and LDEV fall back to 0.
                            int luPathSerialNo = SnmpUtil.getIntValue(luPathResult[0], i);
                            int luPathPortId = SnmpUtil.getIntValue(luPathResult[1], 0);
                            int luPathSCSIId = SnmpUtil.getIntValue(luPathResult[2], 0);
                            int luPathLUN = SnmpUtil.getIntValue(luPathResult[3], 0);
                            int luPathCUNo = SnmpUtil.getIntValue(luPathResult[4], 0);
                            int luPathLDEVNo = SnmpUtil.getIntValue(luPathResult[5], 0);

                            HitachiLightningUtil.addLightningLUPathRow(luPathObject, raidDeviceId, luPathSerialNo, luPathPortId,
                                    luPathSCSIId, luPathLUN, luPathCUNo, luPathLDEVNo);

                        }
                    }
                    DataAccess.add(luPathObject);
                    out.info("HitachiLightningDataModeller :: Successfully added LU Path infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve LU PATH informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception luPathEx) {
            out.warning("Exception occurs while adding LU Path infos .. " + luPathEx.getMessage());
            out.throwing("Exception occurs while adding LU Path infos", luPathEx.getMessage(), luPathEx);
            luPathEx.printStackTrace();
            // continue with the next operation...
        }
        /* LUSE - LUN n Control Volume Relation Table */
        try {
            // LUSE section. Each row relates a top CU and LDEV pair to a target CU and LDEV pair,
            // all integers falling back to 0.
            DataObject luseObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.LUSE_ATTRIBUTES);
            SnmpVarBind[][] luseVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.LUSE_ATTRIBUTES, 0);
            if (luseVarBind != null) {
                printVarBinds(luseVarBind);
                SnmpVar[][] luseVar = SnmpUtil.getVariablesTableFromVarBindsTable(luseVarBind);
                if (luseVar != null) {
                    for (int i = 0; i < luseVar.length; i++) {
                        SnmpVar luseResult[] = luseVar[i];
                        if (luseResult != null) {
                            int luseSerialNo = SnmpUtil.getIntValue(luseResult[0], i);
                            int luseTopCUNo = SnmpUtil.getIntValue(luseResult[1], 0);
                            int luseTopLDEVNo = SnmpUtil.getIntValue(luseResult[2], 0);
                            int luseTargetCUNo = SnmpUtil.getIntValue(luseResult[3], 0);
                            int luseTargetLDEVNo = SnmpUtil.getIntValue(luseResult[4], 0);

                            HitachiLightningUtil.addLightningLUSERow(luseObject, raidDeviceId, luseSerialNo, luseTopCUNo,
                                    luseTopLDEVNo, luseTargetCUNo, luseTargetLDEVNo);
                        }
                    }
                    DataAccess.add(luseObject);
                    out.info("HitachiLightningDataModeller :: Successfully added LUSE infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve LUSE informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception luseEx) {
            out.warning("Exception occurs while adding LUSE infos .. " + luseEx.getMessage());
            out.throwing("Exception occurs while adding LUSE infos", luseEx.getMessage(), luseEx);
            luseEx.printStackTrace();
            // continue with the next operation...
        }
        /* Cache Table */
        try {
            // Cache section. Total, used and remaining capacity are each read as int and formatted
            // by convertKBToGB.
            DataObject cacheObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.CACHE_ATTRIBUTES);
            SnmpVarBind[][] cacheVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CACHE_ATTRIBUTES, 0);
            if (cacheVarBind != null) {
                printVarBinds(cacheVarBind);
                SnmpVar[][] cacheVar = SnmpUtil.getVariablesTableFromVarBindsTable(cacheVarBind);
                if (cacheVar != null) {
                    for (int i = 0; i < cacheVar.length; i++) {
                        SnmpVar cacheResult[] = cacheVar[i];
                        if (cacheResult != null) {
                            // Only the integer columns below are used for cache rows.
                            SnmpUtil.processResponse(cacheResult);
                            int cacheSerialNo = SnmpUtil.getIntValue(cacheResult[0], i);
                            int total = SnmpUtil.getIntValue(cacheResult[1], 0);
                            String cacheTotal = HitachiLightningUtil.convertKBToGB(total);
                            int used = SnmpUtil.getIntValue(cacheResult[2], 0);
                            String cacheUsed = HitachiLightningUtil.convertKBToGB(used);
                            int remain = SnmpUtil.getIntValue(cacheResult[3], 0);
                            String cacheRemain = HitachiLightningUtil.convertKBToGB(remain);
                            HitachiLightningUtil.addLightningCacheRow(cacheObject, raidDeviceId, cacheSerialNo, cacheTotal, cacheUsed, cacheRemain);

                        }
                    }
                    DataAccess.add(cacheObject);
                    out.info("HitachiLightningDataModeller :: Successfully added Cache infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve Cache informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception cacheEx) {
            out.warning("Exception occurs while adding CACHE infos .. " + cacheEx.getMessage());
            out.throwing("Exception occurs while adding CACHE infos", cacheEx.getMessage(), cacheEx);
            cacheEx.printStackTrace();
            // continue with the next operation...            
        }
        /* Channel Adapter Table */
        try {
            // Channel adapter section. Cluster and adapter numbers are integers, the name is text
            // from column 3, and type and operation mode are decoded from integer codes.
            DataObject chaObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.CHA_ATTRIBUTES);
            SnmpVarBind[][] chaVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CHA_ATTRIBUTES, 0);
            if (chaVarBind != null) {
                printVarBinds(chaVarBind);
                SnmpVar[][] chaVar = SnmpUtil.getVariablesTableFromVarBindsTable(chaVarBind);
                if (chaVar != null) {
                    for (int i = 0; i < chaVar.length; i++) {
                        SnmpVar chaResult[] = chaVar[i];
                        if (chaResult != null) {
                            String[] result = SnmpUtil.processResponse(chaResult);
                            int chaSerialNo = SnmpUtil.getIntValue(chaResult[0], i);
                            int chaClusterNo = SnmpUtil.getIntValue(chaResult[1], 0);
                            int chaNumber = SnmpUtil.getIntValue(chaResult[2], 0);
                            String chaName = result[3];
                            String chaType = HitachiLightningUtil.getCHAType(SnmpUtil.getIntValue(chaResult[4], 0));
                            String chaMode = HitachiLightningUtil.getCHAOperationMode(SnmpUtil.getIntValue(chaResult[5], 0));

                            HitachiLightningUtil.addLightningCHARow(chaObject, raidDeviceId, chaSerialNo, chaClusterNo, chaNumber, chaName, chaType, chaMode);
                        }
                    }
                    DataAccess.add(chaObject);
                    out.info("HitachiLightningDataModeller :: Successfully added CHA infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve CHA informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception chaEx) {
            out.warning("Exception occurs while adding CHA infos .. " + chaEx.getMessage());
            out.throwing("Exception occurs while adding CHA infos", chaEx.getMessage(), chaEx);
            chaEx.printStackTrace();
            // continue with the next operation...            
        }
        /* Channel Processor Table */
        try {
            // Channel processor section, walked with CHIP_ATTRIBUTES. Each processor records its
            // cluster, the number of its channel adapter, its own number and a name from column 4.
            DataObject chpObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.CHIP_ATTRIBUTES);
            SnmpVarBind[][] chpVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CHIP_ATTRIBUTES, 0);
            if (chpVarBind != null) {
                printVarBinds(chpVarBind);
                SnmpVar[][] chpVar = SnmpUtil.getVariablesTableFromVarBindsTable(chpVarBind);
                if (chpVar != null) {
                    for (int i = 0; i < chpVar.length; i++) {
                        SnmpVar chpResult[] = chpVar[i];
                        if (chpResult != null) {
                            String[] result = SnmpUtil.processResponse(chpResult);
                            int chpSerialNo = SnmpUtil.getIntValue(chpResult[0], i);
                            int chpClusterNo = SnmpUtil.getIntValue(chpResult[1], 0);
                            int chpCHANo = SnmpUtil.getIntValue(chpResult[2], 0);
                            int chpNumber = SnmpUtil.getIntValue(chpResult[3], 0);
                            String chpName = result[4];
                            HitachiLightningUtil.addLightningCHIPRow(chpObject, raidDeviceId, chpSerialNo, chpClusterNo, chpCHANo, chpNumber, chpName);
                        }
                    }
                    DataAccess.add(chpObject);
                    out.info("HitachiLightningDataModeller :: Successfully added CHIP infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve CHIP informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception chpEx) {
            out.warning("Exception occurs while adding CHIP infos .. " + chpEx.getMessage());
            out.throwing("Exception occurs while adding CHIP infos", chpEx.getMessage(), chpEx);
            chpEx.printStackTrace();
            // continue with the next operation...            
        }
        /* Disk Adapter Table */
        try {
            // Disk adapter section. Cluster and adapter number are integers, and the name comes
            // from column 3.
            DataObject dkaObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.DKA_ATTRIBUTES);
            SnmpVarBind[][] dkaVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKA_ATTRIBUTES, 0);
            if (dkaVarBind != null) {
                printVarBinds(dkaVarBind);
                SnmpVar[][] dkaVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkaVarBind);
                if (dkaVar != null) {
                    for (int i = 0; i < dkaVar.length; i++) {
                        SnmpVar dkaResult[] = dkaVar[i];
                        if (dkaResult != null) {
                            String[] result = SnmpUtil.processResponse(dkaResult);
                            int dkaSerialNo = SnmpUtil.getIntValue(dkaResult[0], i);
                            int dkaClusterNo = SnmpUtil.getIntValue(dkaResult[1], 0);
                            int dkaNumber = SnmpUtil.getIntValue(dkaResult[2], 0);
                            String dkaName = result[3];
                            HitachiLightningUtil.addLightningDKARow(dkaObject, raidDeviceId, dkaSerialNo, dkaClusterNo, dkaNumber, dkaName);
                        }
                    }
                    DataAccess.add(dkaObject);
                    out.info("HitachiLightningDataModeller :: Successfully added DKA infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve DKA informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception dkaEx) {
            out.warning("Exception occurs while adding DKA infos .. " + dkaEx.getMessage());
            out.throwing("Exception occurs while adding DKA infos", dkaEx.getMessage(), dkaEx);
            dkaEx.printStackTrace();
            // continue with the next operation...            
        }
        /* ACP (DKP) Table */
        try {
            // The ACP walk fills rows held in variables named dkp. Each row records the cluster,
            // the disk adapter number, the processor number and a name from column 4.
            DataObject dkpObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.ACP_ATTRIBUTES);
            SnmpVarBind[][] dkpVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.ACP_ATTRIBUTES, 0);
            if (dkpVarBind != null) {
                printVarBinds(dkpVarBind);
                SnmpVar[][] dkpVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkpVarBind);
                if (dkpVar != null) {
                    for (int i = 0; i < dkpVar.length; i++) {
                        SnmpVar dkpResult[] = dkpVar[i];
                        if (dkpResult != null) {
                            String[] result = SnmpUtil.processResponse(dkpResult);
                            int dkpSerialNo = SnmpUtil.getIntValue(dkpResult[0], i);
                            int dkpClusterNo = SnmpUtil.getIntValue(dkpResult[1], 0);
                            int dkpDKANo = SnmpUtil.getIntValue(dkpResult[2], 0);
                            int dkpNumber = SnmpUtil.getIntValue(dkpResult[3], 0);
                            String dkpName = result[4];

                            HitachiLightningUtil.addLightningACPRow(dkpObject, raidDeviceId, dkpSerialNo, dkpClusterNo, dkpDKANo, dkpNumber, dkpName);
                        }
                    }
                    DataAccess.add(dkpObject);
                    out.info("HitachiLightningDataModeller :: Successfully added ACP(DKP) infos into the DataObject for MO " + moName);
                }
            } else {
                out.warning("Unable to retrieve ACP(DKP) informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception dkpEx) {
            out.warning("Exception occurs while adding DKP infos .. " + dkpEx.getMessage());
            out.throwing("Exception occurs while adding DKP infos", dkpEx.getMessage(), dkpEx);
            dkpEx.printStackTrace();
            // continue with the next operation...            
        }
        /*  Utilization */
        try {
            // Seven utilization walks share one DataObject and one try block, and each tags its
            // rows with a source label. An exception in any walk skips the remaining walks and
            // also the single add at the end, so no utilization rows are stored for that run.
            DataObject utilObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.CHP_UTIL_ATTRIBUTES);
            SnmpVarBind[][] chpUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CHP_UTIL_ATTRIBUTES, 0);
            if (chpUtilVarBind != null) {
                printVarBinds(chpUtilVarBind);
                SnmpVar chpUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(chpUtilVarBind);
                if (chpUtilVar != null) {
                    for (int i = 0; i < chpUtilVar.length; i++) {
                        SnmpVar[] chpCol = chpUtilVar[i];
                        if (chpCol != null) {
                            // The first two strings from getUtilVarValues become the row's two
                            // values. The flag is true for the three CSW walks and false for the
                            // other four.
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(chpCol, false);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "CHIP", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                // A failed walk only logs a warning here. The next walk still runs, and rows from
                // the earlier walks are kept.
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.DKP_UTIL_ATTRIBUTES);
            SnmpVarBind[][] dkpUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKP_UTIL_ATTRIBUTES, 0);
            if (dkpUtilVarBind != null) {
                printVarBinds(dkpUtilVarBind);
                SnmpVar dkpUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(dkpUtilVarBind);
                if (dkpUtilVar != null) {
                    for (int i = 0; i < dkpUtilVar.length; i++) {
                        SnmpVar[] dkpCol = dkpUtilVar[i];
                        if (dkpCol != null) {
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(dkpCol, false);
                            // Rows from the DKP utilization walk are labelled ACP, the same name
                            // used for the ACP table section above.
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "ACP", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.DKA_CSW_UTIL_ATTRIBUTES);
            SnmpVarBind[][] dkaCSWUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKA_CSW_UTIL_ATTRIBUTES, 0);
            if (dkaCSWUtilVarBind != null) {
                printVarBinds(dkaCSWUtilVarBind);
                SnmpVar dkaCSWUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(dkaCSWUtilVarBind);
                if (dkaCSWUtilVar != null) {
                    for (int i = 0; i < dkaCSWUtilVar.length; i++) {
                        SnmpVar[] dkaCSWCol = dkaCSWUtilVar[i];
                        if (dkaCSWCol != null) {
                            // One of the three walks that pass true to getUtilVarValues, together
                            // with CHA_CSW and CSW_CACHE.
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(dkaCSWCol, true);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "DKA_CSW", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.CHA_CSW_UTIL_ATTRIBUTES);
            SnmpVarBind[][] chaCSWUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CHA_CSW_UTIL_ATTRIBUTES, 0);
            if (chaCSWUtilVarBind != null) {
                printVarBinds(chaCSWUtilVarBind);
                SnmpVar chaCSWUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(chaCSWUtilVarBind);
                if (chaCSWUtilVar != null) {
                    for (int i = 0; i < chaCSWUtilVar.length; i++) {
                        SnmpVar[] chaCSWCol = chaCSWUtilVar[i];
                        if (chaCSWCol != null) {
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(chaCSWCol, true);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "CHA_CSW", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.CSW_CACHE_UTIL_ATTRIBUTES);
            SnmpVarBind[][] cswCacheUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CSW_CACHE_UTIL_ATTRIBUTES, 0);
            if (cswCacheUtilVarBind != null) {
                printVarBinds(cswCacheUtilVarBind);
                SnmpVar cswCacheUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(cswCacheUtilVarBind);
                if (cswCacheUtilVar != null) {
                    for (int i = 0; i < cswCacheUtilVar.length; i++) {
                        SnmpVar[] cswCacheCol = cswCacheUtilVar[i];
                        if (cswCacheCol != null) {
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(cswCacheCol, true);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "CSW_CACHE", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.CHA_SM_UTIL_ATTRIBUTES);
            SnmpVarBind[][] chaSMUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.CHA_SM_UTIL_ATTRIBUTES, 0);
            if (chaSMUtilVarBind != null) {
                printVarBinds(chaSMUtilVarBind);
                SnmpVar chaSMUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(chaSMUtilVarBind);
                if (chaSMUtilVar != null) {
                    for (int i = 0; i < chaSMUtilVar.length; i++) {
                        SnmpVar[] chaSMCol = chaSMUtilVar[i];
                        if (chaSMCol != null) {
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(chaSMCol, false);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "CHA_SM", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            target.setObjectIDList(HitachiLightningUtil.DKA_SM_UTIL_ATTRIBUTES);
            SnmpVarBind[][] dkaSMUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.DKA_SM_UTIL_ATTRIBUTES, 0);
            if (dkaSMUtilVarBind != null) {
                printVarBinds(dkaSMUtilVarBind);
                SnmpVar dkaSMUtilVar[][] = SnmpUtil.getVariablesTableFromVarBindsTable(dkaSMUtilVarBind);
                if (dkaSMUtilVar != null) {
                    for (int i = 0; i < dkaSMUtilVar.length; i++) {
                        SnmpVar[] dkaSMCol = dkaSMUtilVar[i];
                        if (dkaSMCol != null) {
                            String[] utilArr = HitachiLightningUtil.getUtilVarValues(dkaSMCol, false);
                            HitachiLightningUtil.addLightningUtilRow(utilObject, raidDeviceId, "DKA_SM", utilArr[0], utilArr[1]);
                        }
                    }
                }
            } else {
                out.warning("Unable to retrieve Util info of " + ipAddress + " Error : " + target.getErrorString());
            }
            // Unlike the table sections, this add runs even when every walk failed or returned
            // nothing.
            DataAccess.add(utilObject);

        } catch (Exception utilEx) {
            out.warning("Exception occurs while adding UTIL infos .. " + utilEx.getMessage());
            out.throwing("Exception occurs while adding UTIL infos", utilEx.getMessage(), utilEx);
            utilEx.printStackTrace();
            // continue with the next operation...            
        }

        /* (3) Add the raid controller as a child of the raid */
        DataObject controllerDO = DataAccess.constructDataObject();
        // The controller is added outside any inner try block. A failure here propagates to
        // modelData, which returns false, and the port and mapping sections never run, though the
        // finally block still releases the target.
        ManagedObject controllerMO = new ManagedObject();
        // For moName raid1 the controller is raid1_CONTROLLER, and every port below uses this name
        // as its parentKey.
        String controllerName = moName + "_CONTROLLER";
        controllerMO.setName(controllerName);
        controllerMO.setType("RAIDController");
        // Only the RAID node is status polled. The controller and the ports are added with polling
        // disabled.
        controllerMO.setStatusPollEnabled(false);
        controllerMO.setParentKey(moName);
        controllerMO.setIsContainer(true);
        controllerMO.setUserProperty("modelId", modelId);
        topoApi.addObject(controllerMO);

        // The controller gets its own device ID from its managed object row. The RaidController
        // row then links that ID to the parent's raidDeviceId.
        Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(controllerDO, controllerName, "NULL",
                "Not Available", System.currentTimeMillis() + "");

        // Add to raidController info into the database.
        SANDBUtil.addRaidControllerRow(controllerDO, controllerDeviceId, raidDeviceId, controllerName,
                ("Not Available"), "0", "Not Available", "Not Available", "Not Available", "Not Available");

        DataAccess.add(controllerDO);

        /* (4) Port Of the Raid */
        try {
            out.finest("START Port INFOs :: ");
            // Counts only entries whose row was non-null. For example, four entries with one null
            // row give 3, which is written to NO_OF_PORTS after the rows are committed.
            int portCount = 0;
            DataObject portObject = DataAccess.constructDataObject();
            target.setObjectIDList(HitachiLightningUtil.PORT_ATTRIBUTES);
            SnmpVarBind[][] portVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.PORT_ATTRIBUTES, 0);
            if (portVarBind != null) {
                printVarBinds(portVarBind);
                SnmpVar[][] portVar = SnmpUtil.getVariablesTableFromVarBindsTable(portVarBind);
                if (portVar != null) {
                    for (int i = 0; i < portVar.length; i++) {
                        SnmpVar portResult[] = portVar[i];
                        if (portResult != null) {
                            String[] result = SnmpUtil.processResponse(portResult);
                            SnmpUtil.getIntValue(portResult[0], i);
                            // The port ID from column 1 drives the port name, both maps and the
                            // Port row. An unreadable ID becomes 0.
                            int portId = SnmpUtil.getIntValue(portResult[1], 0);
                            String portType = HitachiLightningUtil.getPortType(result[2]);
                            int topology = SnmpUtil.getIntValue(portResult[5], 0);
                            HitachiLightningUtil.getPortFibreTopology(topology);
                            SnmpUtil.getIntValue(portResult[6], 0);
                            String portDisplayName = result[7];
                            // An empty or missing WWN is stored as "--", so the map and the FC
                            // info row always hold text. The link test in the mapping section
                            // treats "--" as a present RAID WWN.
                            String portWWN = SnmpUtil.getWwnString(portResult[8]);
                            if (portWWN == null || portWWN.trim().equals("")) {
                                portWWN = "--";
                            }
                            // Add a managed object into the topology for each port found
                            ManagedObject portMO = new ManagedObject();
                            // For raid1 and port ID 3 the key is raid1_Port_3. A non-empty display
                            // name from the agent replaces only the display name, never this key.
                            String portName = moName + "_Port_" + portId;
                            portMO.setName(portName);
                            portMO.setParentKey(controllerName);
                            String displayName = portName;
                            if (portDisplayName != null && !(portDisplayName.equals(""))) {
                                displayName = portDisplayName;
                            }
                            portMO.setDisplayName(displayName);
                            portMO.setType("RAIDControllerPort");
                            portMO.setStatusPollEnabled(false);
                            topoApi.addObject(portMO);
                            out.finest("Port MO Added :: " + portName);
                            // Add a row into SANManagedObject Table
                            Object portSanID = SANDBUtil.addSanManagedObjectRow(portObject, portName, "NULL",
                                    "Not Available", System.currentTimeMillis() + "");
                            out.finest("PORT SAN ID .. .. " + portSanID);
                            // store time and availability set to UP 
                            long discoveredTim = System.currentTimeMillis();
                            // The port gets a discovery-time availability entry but, unlike the
                            // RAID, is not marked available here.
                            SANAvailabilityAPI.getInstance().initialEntry(portName, discoveredTim);
                            // Speed, unit and the OPERATIONAL status are fixed values, not read
                            // from the device.
                            String portSpeed = "2";

                            // Add a row to the Port table - generic table that has to do with both fc/scsi/sas ports                     
                            SANDBUtil.addPortRow(portObject, portSanID, portId + "", "OPERATIONAL", portSpeed, "GB/s");
                            // The RAID name prefix is removed as literal text, so
                            // "raid1_Port_3" under "raid1" becomes "Port_3".
                            String fcInfoPortName = portName.replace(moName + "_", "").trim();
                            // Add a row to the FCInfo table
                            SANDBUtil.addFcInfoRow(portObject, portSanID, portWWN, fcInfoPortName, moName, "Storage System");

                            // Add a row into the RaidControllerPort table
                            SANDBUtil.addRaidControllerPortRow(portObject, controllerDeviceId, portSanID);

                            // Both maps share this key. A duplicate port ID in the walk overwrites
                            // the earlier entries, so the mapping section uses the last port with
                            // that ID.
                            Integer portIDobj = new Integer(portId);
                            portIdToWWNProps.put(portIDobj, portWWN);
                            portIdToDeviceIdProps.put(portIDobj, portSanID);

                            // Add FC Port(Fibre) related details
                            int portFibreAdd = SnmpUtil.getIntValue(portResult[4], 0);
                            // The fibre address comes from the integer in column 4 and is stored
                            // with the port type decoded from column 2.
                            String portAddress = HitachiLightningUtil.getPortFibreAddress(portFibreAdd);
                            out.finest("ADD FC PORT = " + portAddress + "Port Type = " + portType);
                            SANDBUtil.addFcPortRow(portObject, portSanID, portAddress, portType);
                            portCount++;
                        }
                    }
                    // All port rows for the walk are written in one add. The maps were filled
                    // inside the loop and are already set before this call.
                    DataAccess.add(portObject);

                    Hashtable keyColumns = new Hashtable();
                    // The controller's device ID is looked up again by name to update NO_OF_PORTS,
                    // after the port rows have been added.
                    keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(controllerName));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidController", "NO_OF_PORTS", new Integer(portCount));
                    out.finest("Port MO Added Successfully:: ");
                }
            } else {
                out.warning("Unable to retrieve Port informations from the SVP " + ipAddress + "for the Hitachi Lightning device " + moName + "... Err = " + target.getErrorString());
            }
        } catch (Exception portEx) {
            out.warning("Exception occurs while adding Port infos .. " + portEx.getMessage());
            out.throwing("Exception occurs while adding Port infos", portEx.getMessage(), portEx);
            portEx.printStackTrace();
            // continue with the next operation...            
        }
        // LUN MAPPING...
        try {

            // Host and LUN mapping. Two walks share one DataObject, which is written only if at
            // least one row was added. Both resolve port IDs through the maps filled in the port
            // section, so entries for ports that were not modelled are skipped.
            DataObject hostLUNObject = DataAccess.constructDataObject();
            // Port WWN
            target.setObjectIDList(HitachiLightningUtil.WWN_ATTRIBUTES);
            SnmpVarBind[][] hostVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.WWN_ATTRIBUTES, 0);
            if (hostVarBind != null) {
                printVarBinds(hostVarBind);
                SnmpVar[][] varTable = SnmpUtil.getVariablesTableFromVarBindsTable(hostVarBind);
                if (varTable != null) {
                    for (int i = 0; i < varTable.length; i++) {
                        SnmpVar[] hostVar = varTable[i];
                        if (hostVar != null) {
                            // Column 0 is the port ID, with the row index as fallback, and column
                            // 1 is the host WWN.
                            int portID = SnmpUtil.getIntValue(hostVar[0], i);
                            String hostPortWwn = SnmpUtil.getWwnString(hostVar[1]);
                            String raidPortWwn = (String) portIdToWWNProps.get(new Integer(portID));
                            Object portDeviceId = portIdToDeviceIdProps.get(new Integer(portID));
                            // A port ID missing from the device ID map means the port section
                            // never modelled it, and the entry is dropped.
                            if (portDeviceId != null) {
                                out.fine(" Adding PortHostMap entry .. portID=" + portID + " raidPortWwn =" + raidPortWwn + " hostPortWwn =" + hostPortWwn);
                                // The map row is added for each known port even when a WWN is
                                // missing. Concatenating with "" turns a null WWN into the text
                                // null.
                                HitachiLightningUtil.addPortHostMapRow(hostLUNObject, "" + raidPortWwn, "" + hostPortWwn, portDeviceId);
                                // A link row needs both WWNs, a non-empty host WWN, and neither
                                // WWN already linked according to isLinkExisting. For example, a
                                // RAID port that already has a link gets no second link for
                                // another host WWN.
                                if ((raidPortWwn != null) && (hostPortWwn != null) && (hostPortWwn.length() > 0) && !SANDBUtil.isLinkExisting(raidPortWwn) && !SANDBUtil.isLinkExisting(hostPortWwn)) {
                                    SANDBUtil.addLinkRow(hostLUNObject, raidPortWwn, hostPortWwn);
                                    out.fine("Adding LINK entry. raidPortWWN : " + raidPortWwn + " and hostPortWwn : " + hostPortWwn);
                                }
                            }
                        }
                    }
                }
            }
            // Port LUN info
            target.setObjectIDList(HitachiLightningUtil.LUN_ATTRIBUTES);
            SnmpVarBind[][] lunVarBind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                    HitachiLightningUtil.LUN_ATTRIBUTES, 0);
            if (lunVarBind != null) {
                printVarBinds(lunVarBind);
                SnmpVar[][] lunTable = SnmpUtil.getVariablesTableFromVarBindsTable(lunVarBind);
                if (lunTable != null) {
                    for (int i = 0; i < lunTable.length; i++) {
                        SnmpVar[] lunVar = lunTable[i];
                        if (lunVar != null) {
                            int portID = SnmpUtil.getIntValue(lunVar[0], i);
                            // The fallback is -1 here, not 0, so the test below can drop entries
                            // without a readable LUN while LUN 0 is kept.
                            int lunNo = SnmpUtil.getIntValue(lunVar[1], -1);
                            String raidPortWwn = (String) portIdToWWNProps.get(new Integer(portID));
                            Object portDeviceId = portIdToDeviceIdProps.get(new Integer(portID));
                            // Both conditions must hold: the port must be known and the LUN
                            // readable. Otherwise the entry is dropped without a log.
                            if (portDeviceId != null && lunNo != -1) {
                                out.fine(" Adding PortLunMap entry .. portID=" + portID + " raidPortWwn =" + raidPortWwn + " LUN No =" + lunNo);
                                HitachiLightningUtil.addPortLunMapRow(hostLUNObject, "" + raidPortWwn, lunNo, portDeviceId);
                            }
                        }
                    }
                }
            }
            // If neither walk added a row, no add is made and a warning records that this RAID has
            // no host or LUN map.
            if (!hostLUNObject.isEmpty()) {
                DataAccess.add(hostLUNObject);
            } else {
                out.warning("No Port Host/LUN Map Available for MO .. " + moName);
            }
        } catch (Exception lunHostEx) {
            out.warning("Exception occurs while adding Lun-Host infos .. " + lunHostEx.getMessage());
            out.throwing("Exception occurs while adding Lun-Host infos", lunHostEx.getMessage(), lunHostEx);
            lunHostEx.printStackTrace();
            // continue with the next operation...
        }

        // Reached once every section has run, however many of them failed. The agent check at the
        // start is the only path that returns false.
        return true;
        } finally {
            // Runs on every exit, including the early false return and any exception passed on to
            // modelData.
            target.releaseResources();
        }

    }

    /**
     * Logs every varbind at FINEST and tolerates a null table, null rows and null cells. Nothing
     * appears unless the logger's level allows FINEST.
     */
    public static void printVarBinds(SnmpVarBind[][] varBind) {

        if (varBind != null) {
            for (int i = 0; i < varBind.length; i++) {
                SnmpVarBind tempVarBind[] = varBind[i];
                if (tempVarBind != null) {
                    // Entries within a row are logged in attribute order, one line each, using the
                    // varbind's toString.
                    for (int j = 0; j < tempVarBind.length; j++) {
                        if (tempVarBind[j] != null) {
                            out.finest(tempVarBind[j].toString());
                        }
                    }
                }
            }
        }
    }
}
