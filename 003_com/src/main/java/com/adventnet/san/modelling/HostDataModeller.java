/*
 * Models a discovered SNMP host into the topology and SAN database, then adds its HBAs and HBA
 * ports beneath it. modelData is the entry point: it skips hosts already stored, calls modelHost
 * to create the host object and rows, then fills in the adapters one of two ways. When the host's
 * HBA agent flag is true, modelHBA walks the adapter, port and discovered-port tables over SNMP.
 * Otherwise, modellingViaNodePropertiesTable builds the HBAs from the node-properties table kept
 * by NodeModeller. The static ipToHbaCntMap carries HBA numbering per IP across calls until
 * clearHbaPropsForIp resets it.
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
import com.adventnet.san.utils.HBAUtil;
import com.adventnet.san.utils.HostResourceUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.ScsiResourceUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Host implementation of SANDeviceModeller. It keeps no per-instance state; the only shared state
 * is the static logger and the static per-IP HBA counter.
 */
public class HostDataModeller implements SANDeviceModeller {

    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    /**
     * Column OIDs requested together in one get-next per adapter row. The position of each entry
     * is what modelHBA uses to index the processed results and varArr, so reordering or inserting
     * entries shifts every field read there.
     */
    private static final String[] ADAPTER_ATTRIBUTES = new String[]{".1.3.6.1.4.1.2162.5.2.1.2",     //pAdapterEntryName
                                                                           ".1.3.6.1.4.1.2162.5.2.1.3",     //pAdapterEntryManufacturer
                                                                           ".1.3.6.1.4.1.2162.5.2.1.4",     //pAdapterEntrySNo
                                                                           ".1.3.6.1.4.1.2162.5.2.1.5",     //pAdapterEntryModel
                                                                           ".1.3.6.1.4.1.2162.5.2.1.6",     //pAdapterEntryModelDescr
                                                                           ".1.3.6.1.4.1.2162.5.2.1.7",     //pAdapterEntryNodeWwn
                                                                           ".1.3.6.1.4.1.2162.5.2.1.8",     //pAdapterEntryNodeSymbName
                                                                           ".1.3.6.1.4.1.2162.5.2.1.9",     //pAdapterEntryHWVersion
                                                                           ".1.3.6.1.4.1.2162.5.2.1.10",    //pAdapterEntryDriverVersion
                                                                           ".1.3.6.1.4.1.2162.5.2.1.12",    //pAdapterEntryFWVersion
                                                                           ".1.3.6.1.4.1.2162.5.2.1.14",    //pAdapterEntryNumPorts
                                                                           ".1.3.6.1.4.1.2162.5.2.1.15",    //pAdapterEntryDriverName
    };

    /**
     * Port table columns, read by position in modelHBA. For example, index 1 is read as the port
     * WWN and index 14 as the discovered-port count, so the order must stay aligned with the
     * resultArr and varBindArr indexes.
     */
    private static final String[] PORT_ATTRIBUTES = new String[]{".1.3.6.1.4.1.2162.5.3.1.2",       //pPortEntryNodeWwn
                                                                        ".1.3.6.1.4.1.2162.5.3.1.3",       //pPortEntryPortWwn
                                                                        ".1.3.6.1.4.1.2162.5.3.1.4",       //pPortEntryPortSymbolicName
                                                                        ".1.3.6.1.4.1.2162.5.3.1.5",       //pPortEntryFcId
                                                                        ".1.3.6.1.4.1.2162.5.3.1.6",       //pPortEntryPortType
                                                                        ".1.3.6.1.4.1.2162.5.3.1.7",       //pPortEntryState
                                                                        ".1.3.6.1.4.1.2162.5.3.1.8",       //pPortEntrySupportedClassOfService
                                                                        ".1.3.6.1.4.1.2162.5.3.1.9",       //pPortEntrySupportedFC4Types
                                                                        ".1.3.6.1.4.1.2162.5.3.1.10",      //pPortEntryActiveFC4Types
                                                                        ".1.3.6.1.4.1.2162.5.3.1.11",      //pPortEntryPortSpeedCapabilities
                                                                        ".1.3.6.1.4.1.2162.5.3.1.12",      //pPortEntryPortSpeed
                                                                        ".1.3.6.1.4.1.2162.5.3.1.13",      //pPortEntryMaxFrameSize
                                                                        ".1.3.6.1.4.1.2162.5.3.1.14",      //pPortEntryFabricName
                                                                        ".1.3.6.1.4.1.2162.5.3.1.15",      //pPortEntryOSDeviceName
                                                                        ".1.3.6.1.4.1.2162.5.3.1.16",      //pPortEntryNumDiscPorts
    };

    /**
     * Discovered-port table columns, read by position in the link-building loop of modelHBA. Entry
     * 1 (the port WWN) is the value that becomes the far end of each link row.
     */
    private static final String[] DISC_PORT_ATTRIBUTES = new String[]{".1.3.6.1.4.1.2162.5.8.1.2",      //pDPortEntryNodeWwn
                                                                             ".1.3.6.1.4.1.2162.5.8.1.3",      //pDPortEntryPortWwn
                                                                             ".1.3.6.1.4.1.2162.5.8.1.4",      //pDPortEntryFcId
                                                                             ".1.3.6.1.4.1.2162.5.8.1.5",      //pDPortEntryPortType
                                                                             ".1.3.6.1.4.1.2162.5.8.1.6",      //pDPortEntryState
                                                                             ".1.3.6.1.4.1.2162.5.8.1.7",      //pDPortEntrySupportedClassOfService
                                                                             ".1.3.6.1.4.1.2162.5.8.1.8",      //pDPortEntrySupportedFC4Types
                                                                             ".1.3.6.1.4.1.2162.5.8.1.9",      //pDPortEntryActiveFC4Types
                                                                             ".1.3.6.1.4.1.2162.5.8.1.10",     //pDPortEntryOSDeviceName
                                                                             ".1.3.6.1.4.1.2162.5.8.1.11",     //pDPortEntryPortSpeedCapabilities
                                                                             ".1.3.6.1.4.1.2162.5.8.1.12",     //pDPortEntryPortSymbolicName
                                                                             ".1.3.6.1.4.1.2162.5.8.1.13",     //pDPortEntryPortSpeed
                                                                             ".1.3.6.1.4.1.2162.5.8.1.14",     //pDPortEntryMaxFrameSize
                                                                             ".1.3.6.1.4.1.2162.5.8.1.15",     //pDPortEntryFabricName
    };

    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[HostDataModeller-modelData] Modelling started...");
        boolean modelled = false;
        String type = moProps.getProperty("type");
        // Only Host entries are modelled here; every other type falls through to the final return
        // true.
        if (type.equals("Host")) {
            try {
                boolean advHbaInstallStatus = false;
                // If the HBA agent flag is true and a device id already exists for this name, the
                // host is left alone and false is returned. With the flag false or absent, the
                // duplicate check is left to modelHost.
                if (moProps.containsKey("AdventNetHBAAgent")) {
                    advHbaInstallStatus = Boolean.valueOf(moProps.getProperty("AdventNetHBAAgent"));
                    if (advHbaInstallStatus) {
                        String moName = moProps.getProperty("name");
                        if (SANDBUtil.getDeviceIdFromMOName(moName) != null) {
                            out.info("[HostDataModeller-modelData] " + moName + " supporting HBA agent is already discovered . No Need to re-discover via NodeModeller");
                            return false;
                        }
                    }
                }
                out.info("[HostDataModeller-modelData] advHbaInstallStatus : " + advHbaInstallStatus);
                // modelHost returns false for a name already in the database, which sends control
                // to the else branch without adding HBAs.
                boolean hostModelled = modelHost(moProps, topoApi);                
                if (hostModelled) {

                    // modelHost set parentMObj to the host name; it is reset to empty here before
                    // the HBA step runs.
                    moProps.setProperty("parentMObj", "");
                    if (advHbaInstallStatus) {
                        // The agent path reads HBA data live over SNMP using the hbaPort and
                        // hbaCommunity properties.
                        modelHBA(moProps, topoApi);
                        return true;
                    }
                    // Without the HBA agent, HBAs/WWNs are modelled from the NodePropertiesTable
                    modellingViaNodePropertiesTable(moProps, topoApi);
                    return true;
                } else {
                    out.warning("[HostDataModeller-modelData] Host does not modelled");                    
                    return false;
                }
            } catch (Exception e) {
                out.warning("[HostDataModeller-modelData] Exception while modelling the Host- " + moProps.getProperty("name"));
                e.printStackTrace();                
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the host to the topology, registers it for availability tracking, and commits one
     * DataObject holding its SAN managed-object row, host row and any SCSI rows. Afterwards, host
     * resource details are populated. Returns false without changes when the name already has a
     * device id. Missing or non-numeric snmpport, timeout or pollInterval values throw and end the
     * call.
     */
    private boolean modelHost(Properties moProps, TopoAPI topoApi)throws Exception  {

        String moName = moProps.getProperty("name");
        if (SANDBUtil.getDeviceIdFromMOName(moName) != null) {
            out.info("[HostDataModeller-modelHost] Host : " + moName + " : already Added . Hence not modelling again");
            return false;
        }

        String ipAddress = moProps.getProperty("ipAddress");
        String community = moProps.getProperty("community");
        int port = new Integer(moProps.getProperty("snmpport")).intValue();
        int timeout = new Integer(moProps.getProperty("timeout")).intValue();

        TopoObject topoObj = new TopoObject();
        topoObj.setName(moName);
        topoObj.setType("Host");
        topoObj.setIpAddress(ipAddress);
        topoObj.setCommunity(community);
        topoObj.setSnmpport(port);
        topoObj.setTester("usertest");
        topoObj.setIsNode(true);
        topoObj.setUserProperty("OS", moProps.getProperty("OS"));
        topoObj.setUserProperty("modelId",moProps.getProperty("modelId"));
        topoObj.setUserProperty("timeout",Integer.toString(timeout));       
        // The HBA agent settings are copied as user properties only when the flag key is present,
        // whatever its value.
        if (moProps.getProperty("AdventNetHBAAgent") != null) {
            topoObj.setUserProperty("AdventNetHBAAgent", moProps.getProperty("AdventNetHBAAgent"));
            topoObj.setUserProperty("hbaCommunity", moProps.getProperty("hbaCommunity"));
            topoObj.setUserProperty("hbaPort", moProps.getProperty("hbaPort"));
        }
        if ((moProps.getProperty("HRAGENT") != null)) {
            topoObj.setUserProperty("HRAGENT","true");
        }        
        if ((moProps.getProperty("TELNET") != null)) {
            topoObj.setUserProperty("TELNET","true");
            topoObj.setUserProperty("cmdprompt",moProps.getProperty("cmdprompt"));
        }       
        // The status poller class and poll interval come straight from the discovery properties;
        // pollInterval must parse as an integer.
        topoObj.setUClass(moProps.getProperty("statusPoller"));
        topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
        topoObj.setStatusPollEnabled(true);
        topoObj.setIsContainer(true);
        // The topology object is added before any database rows are written. A later failure
        // therefore leaves the host in the topology without SAN rows.
        topoApi.addObject(topoObj);        
        // Recorded so later steps can see the parent; modelData clears it again on success.
        moProps.setProperty("parentMObj", moName);
        out.info("[HbaDataModeller-modelHost] moName- " + moName);
        SANAvailabilityAPI.getInstance().initialEntry(moName, System.currentTimeMillis());

        // A single DataObject collects all rows for the host so they are written together by
        // DataAccess.add below.
        DataObject hostSanObject = DataAccess.constructDataObject();
        // The returned device id keys the host row, the SCSI rows and the resource details that
        // follow.
        Object hostDeviceId = SANDBUtil.addSanManagedObjectRow(hostSanObject, moName, "NULL", "Not Available", System.currentTimeMillis() + "");

        String osName = moProps.getProperty("OS");
        String version = moProps.getProperty("VERSION");
        // A missing VERSION is stored as an empty string rather than null.
        if(version == null){
            version = "";
        }
        out.info("[HostDataModeller-modelHost] osName- " + osName + "  &&  version- " + version);
        SANDBUtil.addHostRow(hostSanObject, hostDeviceId, osName, "-1", version);
        out.info("[HostDataModeller-modelHost] ScsiResourceUtil.populateHostSCSIInfo method called for " + moName );
        // SCSI details are only gathered when an OS name is known, because populateHostSCSIInfo
        // takes the OS name as input.
        if(osName != null)
        {
            ScsiResourceUtil scsiResourceUtil = new ScsiResourceUtil();
            scsiResourceUtil.populateHostSCSIInfo(moProps, hostSanObject, hostDeviceId, osName);
        }
        DataAccess.add(hostSanObject);
        // Runs after the host rows are committed, keyed by hostDeviceId in the DEVICE_ID column of
        // the Host CPU load table.
        HostResourceUtil dsutil = new HostResourceUtil();
        dsutil.setCpuLoadTable("Host");
        dsutil.setPrimaryKey("DEVICE_ID");
        dsutil.populateHostResourceDetails(moProps, hostDeviceId);
        out.info("[HostDataModeller-modelHost] Successfully added the Host DO to the DB");
        return true;
    }

    /**
     * Maps a host IP to the last HBA number handed out for it, stored as an Integer. It is static,
     * so numbering continues across calls and instances. For example, if two HBAs were already
     * modelled for an IP, the next one becomes _HBA3.
     */
    static Properties ipToHbaCntMap = new Properties();
    /**
     * Resets HBA numbering for the IP so the next modelled HBA starts again at 1. Also drops the
     * hbaName that an earlier pass stored on the node's properties.
     */
    public static void clearHbaPropsForIp(String ipAddress, NodeInfoProperties nodeHbaProps){
        ipToHbaCntMap.remove(ipAddress);           
        nodeHbaProps.remove("hbaName");
    }

    /**
     * Builds HBAs and their ports from NodeModeller's node-properties table entry for the host IP,
     * one DataObject per node WWN. HBAs and ports whose commitStatus is already true are not added
     * again, so repeated calls only add new entries. If the IP has no entry, nothing is done.
     */
    private void modellingViaNodePropertiesTable(Properties moProps, TopoAPI topoApi) throws Exception {

        String ipAddress = moProps.getProperty("ipAddress");
        String moName = moProps.getProperty("name");
        out.info("HbaDataModeller : modellingViaNodePropertiesTable ipAddress: " + ipAddress + "moName =" + moName + "moProps = " + moProps);
        Properties nodePropertiesTable = NodeModeller.getNodePropertiesTable();
        // Each IP maps to a Properties keyed by node WWN, whose values are NodeInfoProperties
        // holding the HBA fields and its port table.
        Properties nodeInfPropsTable = (Properties) nodePropertiesTable.get(ipAddress);
        
        if (nodeInfPropsTable == null) {
            out.warning("No Entry available in NodePropertiesTable for IP : " + ipAddress + "- HBA Discovery Not Performed");
            return;
        }
        
        out.info("HbaDataModeller : modellingViaNodePropertiesTable :  nodeInfPropsTable = " + nodeInfPropsTable);
        
        Enumeration nKeys = nodeInfPropsTable.keys();
        int idx = 0;

        while (nKeys.hasMoreElements()) {

            // A fresh DataObject per HBA collects the HBA rows and the rows for its new ports,
            // committed together after the port loop.
            DataObject hbaSanObject = DataAccess.constructDataObject();
            String nodeWWN = (String) nKeys.nextElement();
            NodeInfoProperties hbaProps = (NodeInfoProperties) nodeInfPropsTable.get(nodeWWN);
            Object hbaDeviceId = null;
            out.info("HbaDataModeller : modellingViaNodePropertiesTable :  hbaProps = " + hbaProps);

            // An HBA committed by an earlier pass is not recreated. Only its uncommitted ports are
            // added, and hbaDeviceId stays null until looked up for the port link rows.
            if (!hbaProps.commitStatus) {
                // Takes the next number for this IP from the shared counter. For example, an IP
                // with no entry yields 1 and stores 1, and the next uncommitted HBA gets 2.
                Integer hbaIndexObj = (Integer) ipToHbaCntMap.get(ipAddress);
                int hbaIndex = 0;
                if (hbaIndexObj != null) {
                    hbaIndex = hbaIndexObj.intValue();
                }
                hbaIndex++;
                hbaIndexObj = new Integer(hbaIndex);
                ipToHbaCntMap.put(ipAddress, hbaIndexObj);

                String hbaNodeWwn = hbaProps.getProperty("WWN");
                String hbaNodeSymbName = hbaProps.getProperty("symbName");
                // The manufacturer is derived from the symbolic name before that name is defaulted
                // below, so it may be computed from null.
                String manufacturer = HostResourceUtil.getHbaManufacturerName(hbaNodeSymbName);

                String hbaName = moName + "_HBA" + Integer.toString(hbaIndex);
                ManagedObject hbaObject = new ManagedObject();
                hbaObject.setName(hbaName);
                hbaObject.setType("HBA");
                hbaObject.setParentKey(moName);
                hbaObject.setIsContainer(true);
                hbaObject.setStatusPollEnabled(false);
                hbaObject.setTester("usertest");
                hbaObject.setUClass("com.adventnet.san.statuspoll.HbaStatusPoller");
                topoApi.addObject(hbaObject);

                out.info("HbaDataModeller : modellingViaNodePropertiesTable :  hbaProps  MO added= " + hbaName);

                hbaDeviceId = SANDBUtil.addSanManagedObjectRow(hbaSanObject, hbaName, "NULL", "Not Available", System.currentTimeMillis() + "");
                // The generated name is kept on the HBA's properties so later passes can find the
                // HBA's parent name and device id for its ports.
                hbaProps.setProperty("hbaName", hbaName);

                if (hbaNodeSymbName == null) {
                    hbaNodeSymbName = "Not Available";
                }
                // The port count is written as "0" here and corrected after the port loop via the
                // NO_OF_PORTS update.
                SANDBUtil.addHbaRow(hbaSanObject, hbaDeviceId, moName, hbaIndex + "", hbaNodeSymbName, "0", hbaNodeSymbName);
                SANDBUtil.addFcInfoRow(hbaSanObject, hbaDeviceId, hbaNodeWwn);
                SANDBUtil.addProductInfoRow(hbaSanObject, hbaDeviceId, manufacturer, hbaNodeSymbName, manufacturer, "Not Available", hbaNodeSymbName, "Not Available");
                SANDBUtil.addTechSupportInfoRow(hbaSanObject, hbaDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                out.info("HbaDataModeller : modellingViaNodePropertiesTable :Successfully added HBA attributes to the DO " + hbaName);
                // Set before the DataObject is committed, so the HBA counts as committed even if
                // the add below fails.
                hbaProps.commitStatus = true;
            }

            out.finest("HbaDataModeller : modellingViaNodePropertiesTable :hbaProps.portPropertiesList =" + hbaProps.portPropertiesTable);

            Enumeration pKeys = hbaProps.portPropertiesTable.keys();
            // pIdx counts every key in the port table, including committed or null entries. It
            // serves both as the fallback port number and as the final port count.
            int pIdx = 0;

            while (pKeys.hasMoreElements()) {
                pIdx++;
                String portWWN = (String) pKeys.nextElement();
                PortProperties portProps = (PortProperties) hbaProps.portPropertiesTable.get(portWWN);

                out.finest("HbaDataModeller : modellingViaNodePropertiesTable : portProps =" + portProps);

                // Null or already committed ports are skipped, but they still advanced pIdx.
                if (portProps != null && !portProps.commitStatus) {


                    // A known port number wins; otherwise the position in the table is used. For
                    // example, the third key with portNumber -1 becomes _PORT3.
                    int portIndex = -1;
                    if (portProps.portNumber != -1) {
                        portIndex = portProps.portNumber;
                    } else {
                        portIndex = pIdx;
                    }
                    String portNodeWwn = (String) hbaProps.get("WWN");
                    String portWwn = (String) portProps.get("WWN");
                    String portSymbName = (String) portProps.get("symbName");
                    String portFcId = (String) portProps.get("portFcId");
                    String portType = (String) portProps.get("portType");



                    // Set on the HBA's properties when it was modelled, in this call or an earlier
                    // one.
                    String hbaName = hbaProps.getProperty("hbaName");

                    String portName = hbaName + "_PORT" + Integer.toString(portIndex);
                    ManagedObject hbaPort = new ManagedObject();
                    hbaPort.setName(portName);
                    hbaPort.setType("HBAPort");
                    hbaPort.setParentKey(hbaName);
                    // pollInterval is parsed for every port, so a missing or non-numeric value
                    // throws out of the whole method.
                    hbaPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                    hbaPort.setStatusPollEnabled(false);
                    hbaPort.setTester("usertest");

                    hbaPort.setUClass("com.adventnet.san.statuspoll.HbaStatusPoller");
                    topoApi.addObject(hbaPort);

                    Object portDeviceId = SANDBUtil.addSanManagedObjectRow(hbaSanObject, portName, "NULL", "Not Available", System.currentTimeMillis() + "");

                    if (portSymbName == null) {
                        portSymbName = "Not Available";
                    }
                    if (portType == null) {
                        portType = "Not Available";
                    }

                    SANDBUtil.addProductInfoRow(hbaSanObject, portDeviceId, portSymbName, portSymbName, portSymbName, "Not Available", portSymbName, "Not Available");
                    SANDBUtil.addPortRow(hbaSanObject, portDeviceId, portIndex + "", "Not Available", "Not Available", "Not Available");

                    out.finest("HbaDataModeller : portFcId " + portFcId + "Type =" + portType + " portWwn =" + portWwn);
                    SANDBUtil.addFcPortRow(hbaSanObject, portDeviceId, portFcId, portType);
                    // Strips the host prefix and turns underscores into spaces. For example, with
                    // host "srv1", "srv1_HBA1_PORT2" becomes "HBA1 PORT2". moName is used as a
                    // regular expression pattern here.
                    String fcInfoHBAPortName = portName.replaceAll(moName + "_", "").replaceAll("_", " ").trim();
                    SANDBUtil.addFcInfoRow(hbaSanObject, portDeviceId, portWwn, fcInfoHBAPortName, moName, "Host Server");
                    // When the HBA came from an earlier pass, its device id is fetched from the
                    // database by name so the HBA–port row can be linked.
                    if (hbaDeviceId == null) {
                        hbaDeviceId = SANDBUtil.getDeviceIdFromMOName(hbaProps.getProperty("hbaName"));
                    }
                    SANDBUtil.addHbaPortRow(hbaSanObject, hbaDeviceId, portDeviceId);
                    
                    out.info("HbaDataModeller : modellingViaNodePropertiesTable :::Successfully added " + portName + " attributes to the DO");

                    // Marks the port so later passes skip it, as with the HBA flag above.
                    portProps.commitStatus = true;
                    

                }//portProps commit if loop ends
            }  //porproperties table loop ends 


            // Commits this HBA's rows, or only its new port rows if the HBA was committed before.
            DataAccess.add(hbaSanObject);
            // The device id is read back after the commit so the stored port count can be updated
            // on the Hba row. For example, a port table with two keys sets NO_OF_PORTS to 2.
            Object deviceId = SANDBUtil.getDeviceIdFromMOName(hbaProps.getProperty("hbaName"));
            if (deviceId != null) {
                java.util.Hashtable keyColumns = new java.util.Hashtable();
                keyColumns.put("DEVICE_ID", deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Hba", "NO_OF_PORTS", new Integer(pIdx));

                out.info("HbaDataModeller : modellingViaNodePropertiesTable :::Successfully committed all tables to DB");
            }
            idx++;
        }   //Hba Commit


    }

    /**
     * Reads HBA data from the host's HBA agent with SNMP v1 on hbaPort using hbaCommunity. It adds
     * every adapter and port to the topology and database, then records links from local ports to
     * the ports they discovered. The SNMP target's resources are released in the finally block on
     * every exit path.
     */
    public static void modelHBA(Properties moProps, TopoAPI topoApi) throws Exception {

        String moName = moProps.getProperty("name");
        out.info("[HostDataModeller-modelHBA] moName- " + moName);
        int port = Integer.parseInt(moProps.getProperty("hbaPort"));
        String ipAddress = moProps.getProperty("ipAddress");
        String community = moProps.getProperty("hbaCommunity");

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setSnmpVersion(1);
        // With partial attempts allowed, a get-next can return the columns that succeeded rather
        // than failing the whole request.
        target.setAttemptPartial(true);
        try {

        // Adapter number to device id, filled from the adapter table and read when linking each
        // port to its HBA.
        HashMap hbaIndexToHbaDeviceId = new HashMap();
        // Keys of the form "adapter.port" mapped to port WWNs; for example, adapter 1 port 2 is
        // stored under "1.2". The discovered-port loop uses this to find the source end of each
        // link.
        HashMap hbaAdapterPortToPortWwn = new HashMap();

        DataObject hbaSanObject = DataAccess.constructDataObject();

        // The row count taken from the first adapter column bounds the number of get-next requests
        // in the loop below.
        int hbaRowCount = SnmpUtil.getTableRowCount(".1.3.6.1.4.1.2162.5.2.1.2", ipAddress, port);
        out.info("[HostDataModeller-modelHBA] HBA Row Count : " + hbaRowCount);
        target.setObjectIDList(ADAPTER_ATTRIBUTES);

        for (int i = 0; i < hbaRowCount; i++) {
            // A null response skips that pass without ending the loop, so fewer adapters than the
            // counted rows may be stored.
            SnmpVar[] varArr = target.snmpGetNextVariables();
            if (varArr != null) {
                String[] resultArr = SnmpUtil.processResponse(varArr);
                // The HBA number is the loop position plus one, not an index read from the OID.
                // Port rows locate their HBA by the adapter index in their own OID, so the two
                // only meet when adapter indexes run 1, 2, 3… in row order.
                int hbaIndex = i + 1;
                String hbaName = resultArr[0];
                String hbaManufacturer = HostResourceUtil.getHbaManufacturerName(resultArr[1]);
                String hbaSNo = resultArr[2];
                String hbaModel = resultArr[3];
                String hbaModelDescr = resultArr[4];
                // The node WWN is formatted from the raw bytes of the sixth variable instead of
                // its processed string.
                String hbaNodeWwn = SnmpUtil.getWwnString(varArr[5].toBytes());
                String hbaNodeSymbName = resultArr[6];
                String hbaHwVersion = resultArr[7];
                String hbaDrVersion = resultArr[8];
                String hbaFwVersion = resultArr[9];
                String portCount = resultArr[10];
                String hbaDrName = resultArr[11];

                ManagedObject hbaObject = new ManagedObject();
                // Overwrites the name read from the agent with the generated host_HBAn name that
                // ports use as their parent key.
                hbaName = moName + "_HBA" + hbaIndex;
                hbaObject.setName(hbaName);
                hbaObject.setType("HBA");
                hbaObject.setParentKey(moName);
                hbaObject.setIsContainer(true);
                hbaObject.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                // statusPollEnabled is parsed as a boolean, so a missing value gives false.
                hbaObject.setStatusPollEnabled((new Boolean(moProps.getProperty("statusPollEnabled"))).booleanValue());
                hbaObject.setTester("usertest");
                hbaObject.setUClass("com.adventnet.san.statuspoll.HbaStatusPoller");
                topoApi.addObject(hbaObject);


                Object hbaDeviceId = SANDBUtil.addSanManagedObjectRow(hbaSanObject, hbaName, "NULL", "Not Available", System.currentTimeMillis() + "");
                hbaIndexToHbaDeviceId.put(new Integer(hbaIndex), hbaDeviceId);

                // The driver version, port count and driver name reported by the agent fill the
                // Hba row directly.
                SANDBUtil.addHbaRow(hbaSanObject, hbaDeviceId, moName, hbaIndex + "", hbaDrVersion, portCount, hbaDrName);
                SANDBUtil.addFcInfoRow(hbaSanObject, hbaDeviceId, hbaNodeWwn);
                SANDBUtil.addProductInfoRow(hbaSanObject, hbaDeviceId, hbaManufacturer, hbaModel, hbaManufacturer, hbaFwVersion, hbaModelDescr, hbaSNo);
                SANDBUtil.addTechSupportInfoRow(hbaSanObject, hbaDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                out.finest("[HostDataModeller-modelHBA] Successfully added HBA to DO");
            }
        }
        int portRowCount = SnmpUtil.getTableRowCount(".1.3.6.1.4.1.2162.5.3.1.2", ipAddress, port);
        out.info("[HostDataModeller-modelHBA] Port Row Count : " + portRowCount);
        target.setObjectIDList(PORT_ATTRIBUTES);

        for (int j = 0; j < portRowCount; j++) {
            SnmpVarBind[] varBindArr = target.snmpGetNextVariableBindings();
            if (varBindArr != null) {
                // Processed strings serve the plain columns, while WWNs, FC id and FC-4 types are
                // taken from the raw variable bindings.
                String[] resultArr = SnmpUtil.processResponse(varBindArr);

                int adapterIndex = 0;
                int portIndex = 0;

                try {
                    // The column OIDs have 11 components, so elements 11 and 12 are the first two
                    // instance sub-identifiers, read as adapter and port index. A shorter OID
                    // skips the row.
                    int[] oidIntArray = varBindArr[0].getObjectID().toIntArray();
                    adapterIndex = oidIntArray[11];
                    portIndex = oidIntArray[12];
                } catch (ArrayIndexOutOfBoundsException aiobe) {
                    out.warning("[HostDataModeller-modelHBA] Problem in processing intArray of PortTable column oid");
                    aiobe.printStackTrace();
                    continue;
                }

                String portNodeWwn = SnmpUtil.getWwnString(varBindArr[0].getVariable().toBytes());
                String portWwn = SnmpUtil.getWwnString(varBindArr[1].getVariable().toBytes());
                String portSymbName = resultArr[2];
                String portFcId = SnmpUtil.getStringVersion(varBindArr[3].getVariable().toBytes());
                String portType = HBAUtil.getPortType(resultArr[4]);
                String portState = HBAUtil.getPortState(resultArr[5]);
                String supportedClassOfService = resultArr[6];
                String supportedFC4Types = varBindArr[7].getVariable().toString();
                String activeFC4Types = varBindArr[8].getVariable().toString();
                String portSpeedCapabilities = HBAUtil.getPortSpeed(resultArr[9]);
                String portSpeed = HBAUtil.getPortSpeed(resultArr[10]);
                String portMaxFrameSize = resultArr[11];
                String fabricName = SnmpUtil.getWwnString(varBindArr[12].getVariable().toBytes());
                String osDeviceName = resultArr[13];
                String noOfDiscPorts = resultArr[14];
                // The parent name is rebuilt from the OID's adapter index. For example, adapter 2,
                // port 1 on host "srv1" gives "srv1_HBA2_PORT1" under "srv1_HBA2".
                String hbaName = moName + "_HBA" + adapterIndex;
                String portName = hbaName + "_PORT" + portIndex;

                // Recorded before the topology and database work so the discovered-port loop can
                // resolve this port as a link source.
                hbaAdapterPortToPortWwn.put(adapterIndex + "." + portIndex, portWwn);

                ManagedObject hbaPort = new ManagedObject();
                hbaPort.setName(portName);
                hbaPort.setType("HBAPort");
                hbaPort.setParentKey(hbaName);
                hbaPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                hbaPort.setStatusPollEnabled((new Boolean(moProps.getProperty("statusPollEnabled"))).booleanValue());
                hbaPort.setTester("usertest");

                hbaPort.setUClass("com.adventnet.san.statuspoll.HbaStatusPoller");
                topoApi.addObject(hbaPort);


                // The severity is derived from the raw state value, while the text in the event
                // uses the converted state name.
                int portSeverity = HBAUtil.getPortSeverityFromState(resultArr[5]);
                long discoveryTime = System.currentTimeMillis();
                // The same discoveryTime is used for the availability entry and the port's
                // managed-object row.
                SANAvailabilityAPI.getInstance().initialEntry(portName, discoveryTime);
                // Any severity other than 5 marks the port as not available
                if (portSeverity != 5) {
                    generateStatusPollEvent(portSeverity, "HBA PORT STATE : " + portState, portName, "HBA");
                    SANAvailabilityAPI.getInstance().setAvailable(portName, false);
                }
                Object portDeviceId = SANDBUtil.addSanManagedObjectRow(hbaSanObject, portName, "NULL", "Not Available", discoveryTime + "");

                // A speed that was not negotiated or is unknown is stored without a unit; any
                // other value is labelled GB/s.
                String speedUnit = "GB/s";
                if (portSpeed.equals("NOT NEGOTIATED") || portSpeed.equals("UNKNOWN")) {
                    speedUnit = "";
                }
                SANDBUtil.addPortRow(hbaSanObject, portDeviceId, portIndex + "", portState, portSpeed + "", speedUnit);
                SANDBUtil.addFcPortRow(hbaSanObject, portDeviceId, portFcId, portType);
                String fcInfoHBAPortName = portName.replaceAll(moName + "_", "").replaceAll("_", " ").trim();
                SANDBUtil.addFcInfoRow(hbaSanObject, portDeviceId, portWwn, fcInfoHBAPortName, moName, "Host Server");

                // Looks up the HBA by the adapter index from this port's OID, as filled by the
                // adapter loop above.
                Object hbaDeviceId = hbaIndexToHbaDeviceId.get(new Integer(adapterIndex));

                SANDBUtil.addHbaPortRow(hbaSanObject, hbaDeviceId, portDeviceId);

                out.finest("[HostDataModeller-modelHBA] Successfully added " + portName + " attributes to the DO");
            }
        }
        // HBAs and ports are committed before link discovery starts, so a failure in the link
        // phase leaves them stored.
        DataAccess.add(hbaSanObject);

        out.info("[HostDataModeller-modelHBA] Successfully modelled HBA");
        // Link rows are collected separately and committed in one add after the discovered-port
        // walk.
        DataObject linkObject = DataAccess.constructDataObject();

        int discPortRowCount = SnmpUtil.getTableRowCount(".1.3.6.1.4.1.2162.5.8.1.2", ipAddress, port);
        out.finest("Disc Port Row Count : " + discPortRowCount);

        target.setObjectIDList(DISC_PORT_ATTRIBUTES);

        for (int k = 0; k < discPortRowCount; k++) {
            SnmpVarBind[] varBindArr = target.snmpGetNextVariableBindings();
            if (varBindArr != null) {
                String[] resultArr = SnmpUtil.processResponse(varBindArr);

                int adapterIndex = 0;
                int portIndex = 0;
                int discPortIndex = 0;

                try {
                    // Element 13 is a third instance sub-identifier, the discovered port's index
                    // under that adapter and port.
                    int[] oidIntArray = varBindArr[0].getObjectID().toIntArray();
                    adapterIndex = oidIntArray[11];
                    portIndex = oidIntArray[12];
                    discPortIndex = oidIntArray[13];
                    out.finest("Adapter Index : " + adapterIndex + " Port Index : " + portIndex + " Disc Port Index : " + discPortIndex);
                } catch (ArrayIndexOutOfBoundsException aiobe) {
                    out.warning("Problem in processing intArray of DiscoveredPortTable column oid");
                    aiobe.printStackTrace();
                    continue;
                }

                String discNodeWwn = SnmpUtil.getWwnString(varBindArr[0].getVariable().toBytes());
                String discPortWwn = SnmpUtil.getWwnString(varBindArr[1].getVariable().toBytes());
                String discPortFcId = SnmpUtil.getStringVersion(varBindArr[2].getVariable().toBytes());
                String discPortType = HBAUtil.getPortType(resultArr[3]);
                String discPortState = HBAUtil.getPortState(resultArr[4]);
                String discSupportedClassOfService = resultArr[5];
                String discSupportedFC4Types = varBindArr[6].getVariable().toString();
                String discActiveFC4Types = varBindArr[7].getVariable().toString();
                String discOsDeviceName = resultArr[8];
                String discPortSpeedCapabilities = HBAUtil.getPortSpeed(resultArr[9]);
                String discPortSymbName = resultArr[10];
                String discPortSpeed = HBAUtil.getPortSpeed(resultArr[11]);
                String discPortMaxFrameSize = resultArr[12];
                String discFabricName = SnmpUtil.getWwnString(varBindArr[13].getVariable().toBytes());

                // The source WWN comes from the port recorded with the same adapter and port
                // indexes in the port loop.
                String sourceWwn = (String) hbaAdapterPortToPortWwn.get(adapterIndex + "." + portIndex);

                // A link is only added when a non-empty source WWN is known and no link for the
                // discovered port WWN already exists in the database.
                if (sourceWwn != null && !sourceWwn.equals("") && !SANDBUtil.isLinkExisting(discPortWwn)) {
                    SANDBUtil.addLinkRow(linkObject, sourceWwn, discPortWwn);
                }
            }
        }
        DataAccess.add(linkObject);
        } finally {
            // Runs after success or any exception, so the SNMP session is released before the
            // exception reaches modelData.
            target.releaseResources();
        }
    }

    /**
     * Raises an event for moName with the entity name moName plus "_STATE", the given severity,
     * category and text, and the current time. Any failure is logged and swallowed, so callers
     * continue modelling.
     */
    public static void generateStatusPollEvent(int severity, String message, String moName, String category) {
        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", moName + "_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            // The event API is fetched by name on every call rather than cached.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("Exception while trying to add a status poll event event for the object " + moName);
            e.printStackTrace();
        }
    }
}
