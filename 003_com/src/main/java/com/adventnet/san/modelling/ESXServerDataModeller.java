/*
 * Models a VMware ESX or ESXi server as a container "Host" object in the topology and fills the
 * database tables that describe it. modelData is the entry point: it calls modelESXServer and,
 * only if that returns true, optionally models the host bus adapters and starts event monitoring.
 * modelESXServer uses the VSphereAPIUtil session passed in moProps under "SESSION" to read the
 * server details and the VM list, then closes the session. It then works only on data already in
 * memory. It builds three kinds of DataObject: one holding the host and hardware rows, one per
 * datastore for disk utilization, and one holding every virtual machine row, and it adds each to
 * the database in that order. moProps is the shared state: it carries the inputs, it gains a
 * "parentMObj" entry, and it is handed on to the HBA modeller and to each VM managed object.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.ESXServerUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.VSphereAPIUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import org.apache.axis.AxisFault;

/**
 * Stateless modeller: every input arrives through moProps and the TopoAPI, and every result goes
 * to the topology or the database, so one instance can be reused for many servers.
 */
public class ESXServerDataModeller implements SANDeviceModeller {
    /**
     * Shared logger for both methods; the name string is used exactly as written.
     */
    static Logger out = Logger
            .getLogger("com.adventnet.san.modelling.VMwareESXServerDataModeller");

    /**
     * Placeholder text written into columns for which the ESX data has no value, such as the tech
     * support and product columns and the default server name and version.
     */
    static final String NA = "Not Available";

    /**
     * No fields to set up; all work happens in modelData.
     */
    public ESXServerDataModeller() {

    }

    /**
     * Returns true only when modelESXServer succeeded and neither HBA modelling nor
     * event-monitoring setup threw. Any exception is logged and turned into false, so callers
     * never see an exception from here.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {

        boolean modelled = false;
        try {
            out
                    .fine("[ ESXServerDataModeller - modelDat ] moProps = "
                            + moProps);
            // Returns false without throwing when the object already exists, when hardware data is
            // missing, or when a SQLException occurred. Other exceptions are rethrown and land in
            // the catch below.
            modelled = modelESXServer(moProps, topoApi);
            if (modelled) {
                boolean advHbaInstallStatus = false;
                // HBA modelling needs two things: the key must be present, and its value must read
                // as "true" (case-insensitive, through Boolean.valueOf). Any other value, such as
                // "yes", leaves advHbaInstallStatus false.
                if (moProps.containsKey("AdventNetHBAAgent")) {
                    advHbaInstallStatus = Boolean.valueOf(moProps
                            .getProperty("AdventNetHBAAgent"))
                            .booleanValue();
                    if (advHbaInstallStatus) {
                        // Runs after the host object and its "parentMObj" entry exist, since
                        // modelESXServer has already added both.
                        HostDataModeller.modelHBA(moProps, topoApi);
                    }
                }
                out
                        .info("[HostDataModeller-modelData] advHbaInstallStatus : "
                                + advHbaInstallStatus);
                // Event monitoring is set up whenever the host was modelled, whether or not HBA
                // modelling ran. If modelHBA throws, this step is skipped and false is returned
                // even though the host rows are already stored.
                VSphereAPIUtil.setupEventMonitoring(moProps);
            }
        } catch (Exception e) {
            // Reset here because modelESXServer may already have returned true before a later step
            // threw.
            modelled = false;
            out
                    .warning("[ ESXServerDataModeller - modelData ] Exception occured while trying to model VMware ESX Server "
                            + e.getMessage());
            // A SOAP fault from the vSphere API is logged by its fault string alone. Any other
            // exception gets a full stack trace.
            if (e instanceof AxisFault) {
                out
                        .warning("[ ESXServerDataModeller - modelData ] Axis Exception while trying to model the ESX Server");
                AxisFault fault = (AxisFault) e;
                out.warning("[ ESXServerDataModeller - modelData ] Fault String = "
                        + fault.getFaultString());
            } else {
                e.printStackTrace();
            }
        }
        return modelled;
    }

    /**
     * Does the actual modelling. If a managed object with this name exists, it returns false
     * before reading the session or creating anything. It also returns false when the server's
     * hardware properties could not be read. On success it adds the host object, its detail rows
     * and one managed object per named VM, then returns true.
     */
    private boolean modelESXServer(Properties moProps, TopoAPI topoApi)
            throws Exception {
        try {
            out
                    .info("[ ESXServerDataModeller - modelESXServer ] Modelling Started...");
            String moName = moProps.getProperty("name");
            // The duplicate check uses moProps "name", which is the key name for the host and the
            // prefix for every VM object name.
            if (topoApi.isManagedObjectPresent(moName)) {
                out.info("[ ESXServerDataModeller - modelESXServer ] ESX Server = "
                        + moName + " is already added");
                return false;
            }
            String ip = moProps.getProperty("ipAddress");
            String username = moProps.getProperty("username");
            String password = moProps.getProperty("password");
            // The caller must have placed an open VSphereAPIUtil session under "SESSION" and
            // product details under "API_PROPS". This method only consumes them.
            VSphereAPIUtil vmwareAPI = (VSphereAPIUtil) moProps
                    .get("SESSION");
            Properties apiProps = (Properties) moProps
                    .get("API_PROPS");
            out
                    .fine("[ ESXServerDataModeller - modelESXServer ] modelling apiProps = "
                            + apiProps);
            String hostName = moName;
            String serverType = moProps.getProperty("SERVER_TYPE");
            out
                    .info("[ ESXServerDataModeller - modelESXServer ] Server Type = "
                            + serverType);
            Hashtable hPDDetails = null;
            try {
                // Failure here is not fatal to the method: hPDDetails stays null, the session is
                // still closed below, and the null hardware properties lead to the "return false"
                // branch.
                hPDDetails = vmwareAPI.getServerDetails(serverType);
                out
                        .info("[ ESXServerDataModeller - modelESXServer ] hPDDetails = "
                                + hPDDetails);
            } catch (Exception e) {
                out
                        .warning("[ ESXServerDataModeller - modelESXServer ] Exception while fetching the server details. Message = "
                                + e.getMessage());
                e.printStackTrace();
            }
            // VM details are read before the session is closed, and nothing after this point calls
            // the API again. Everything below works on hPDDetails and vmList already in memory. If
            // getVMDetails throws, the session is still closed and the exception reaches the outer
            // catch.
            ArrayList vmList;
            try {
                vmList = vmwareAPI.getVMDetails();
            } finally {
                vmwareAPI.disConnect();
            }
            Properties hwProps = null;
            ArrayList cpuList = null;
            ArrayList dsList = null;
            ArrayList scsiLunList = null;
            ArrayList diskList = null;
            ArrayList hbaList = null;
            ArrayList naList = null;
            ArrayList hPGList = null;
            ArrayList hVSList = null;
            Hashtable lunTable = null;
            Hashtable cpuTable = null;
            // hPDDetails is a table of named parts. Each list or table below may be absent, and
            // each absent one is logged and skipped individually further down.
            if (hPDDetails != null) {
                hwProps = (Properties) hPDDetails
                        .get("HARDWARE_PROPS");
                cpuList = (ArrayList) hPDDetails.get("CPU_LIST");
                dsList = (ArrayList) hPDDetails.get("DS_LIST");
                scsiLunList = (ArrayList) hPDDetails
                        .get("SCSILUN_LIST");
                diskList = (ArrayList) hPDDetails.get("DISK_LIST");
                hbaList = (ArrayList) hPDDetails.get("HBA_LIST");
                naList = (ArrayList) hPDDetails.get("NA_LIST");
                hPGList = (ArrayList) hPDDetails.get("HPG_LIST");
                hVSList = (ArrayList) hPDDetails
                        .get("VSWITCH_LIST");
                lunTable = (Hashtable) hPDDetails.get("LUN_TABLE");
                cpuTable = (Hashtable) hPDDetails.get("CPU_TABLE");
            } else {
                out
                        .warning("[ ESXServerDataModeller - modelESXServer ] hPDDetails is null");
            }
            // Everything from the topology object to the VM rows depends on hardware properties.
            // Without them nothing is created and the method returns false.
            if (hwProps != null) {
                // The display name comes from the hardware "NAME", while moName stays the object's
                // key name. The two can differ.
                hostName = (String) hwProps.get("NAME");
                String model = hwProps.getProperty("HOST_MODEL");
                String manufacturer = hwProps
                        .getProperty("MANUFACTURER");
                TopoObject to = new TopoObject();
                to.setName(moName);
                to.setDisplayName(hostName);
                to.setType("Host");
                to.setTester("usertest");
                to.setUClass(moProps.getProperty("statusPoller"));
                // Integer.parseInt throws NumberFormatException if "pollInterval" is missing or
                // not numeric. That exception reaches the outer catch, is logged and rethrown, and
                // nothing has been added yet.
                to
                        .setPollInterval(Integer.parseInt(moProps
                                .getProperty("pollInterval")));
                // Boolean.parseBoolean treats a missing or unrecognised "enabled" value as false,
                // so status polling is then off.
                to
                        .setStatusPollEnabled(Boolean.parseBoolean(moProps
                                .getProperty("enabled")));
                to.setUserProperty("modelId", moProps.getProperty("modelId"));
                to.setIpAddress(ip);
                to.setIsContainer(true);
                to.setUserProperty("username", username);
                to.setUserProperty("password", password);
                to.setUserProperty("serverType", serverType);
                // Added to the topology before any database row. If a later step throws, nothing
                // in this method removes the object.
                topoApi.addObject(to);
                // Recorded in moProps, which is later passed to ESXServerUtil.createMO and
                // HostDataModeller.modelHBA.
                moProps.setProperty("parentMObj", moName);
                // The same timestamp is used for the availability entry and the SAN managed-object
                // row, so the two records agree.
                long discoveredTime = System.currentTimeMillis();
                SANAvailabilityAPI.getInstance().initialEntry(moName,
                        discoveredTime);
                DataObject esxDO = DataAccess.constructDataObject();
                // esxID is the key returned for the host's managed-object row. Every host detail
                // row below, and every VM row, is linked to the server through it.
                Object esxID = SANDBUtil.addSanManagedObjectRow(esxDO, moName,
                        "NULL", NA, discoveredTime + "");
                String serverName = NA;
                String version = NA;
                // NA survives only if apiProps itself is null and the call throws. If apiProps
                // exists but lacks a key, getProperty returns null, which replaces NA.
                try {
                    serverName = apiProps
                            .getProperty("SERVER_NAME");
                    version = apiProps.getProperty("VERSION");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The casts require NUM_CPU_CORES to be a Short and both MHz values to be
                // Integers. A different type throws ClassCastException, which reaches the outer
                // catch and is rethrown.
                short cpuCore = ((Short) hwProps
                        .get("NUM_CPU_CORES")).shortValue();
                int cpuMHz = ((Integer) hwProps.get("CPU_MHZ"))
                        .intValue();
                int cpuUsed = ((Integer) hwProps
                        .get("CPU_USAGE_MHZ")).intValue();
                // Percentage of total CPU capacity in use, truncated toward zero. The product
                // cpuCore * cpuMHz is computed as an int before the float division. Example: 4
                // cores at 2000 MHz with 1000 MHz used gives 1000 / 8000.0 = 0.125, times 100 is
                // 12.5, and the cast gives 12.
                int cpuLoad = (int) ((cpuUsed / (float) (cpuCore * cpuMHz)) * 100);
                SANDBUtil.addHostRow(esxDO, esxID, serverName, cpuLoad + "", version);
                ESXServerUtil.addESXServerInfoRow(esxDO, esxID, hostName, hwProps);
                SANDBUtil.addProductInfoRow(esxDO, esxID, model, manufacturer, NA,
                        NA, NA, NA);
                SANDBUtil.addTechSupportInfoRow(esxDO, esxID, NA, NA, NA, NA, NA);
                SANDBUtil.addDeviceAppInterfaceRow(esxDO, esxID, "1", "http://"
                        + ip + "/ui", "VMware Virtual Infrastructure Web Access");
                // Adding Rows to CPU Info Table

                if (cpuList != null) {
                    // One CPU row per CPU entry. The entry's CPU_INDEX, converted to a string,
                    // looks up its runtime properties in cpuTable, and both are stored together.
                    for (int i = 0; i < cpuList.size(); i++) {
                        Properties cpuProps = (Properties) cpuList.get(i);
                        if (cpuProps != null) {
                            // String.valueOf is used so that a numeric index matches the string
                            // keys of cpuTable. A missing index becomes the string "null".
                            String cpuIndex = String.valueOf(cpuProps
                                    .get("CPU_INDEX"));
                            Properties runtimeProps = (Properties) cpuTable
                                    .get(cpuIndex);
                            ESXServerUtil
                                    .addCPUInfoRow(esxDO, esxID, cpuProps, runtimeProps);
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] cpuProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] cpuList is null");
                }
                // Adding Rows to Host Data Store Info Table
                if (dsList != null) {
                    // First pass over the datastores: it adds each datastore's info row and its
                    // disk mappings to esxDO. A second pass, after esxDO is stored, writes
                    // utilization rows.
                    for (int i = 0; i < dsList.size(); i++) {
                        Properties dsProps = (Properties) dsList.get(i);
                        if (dsProps != null) {
                            ESXServerUtil.addDSInfoRow(esxDO, esxID, dsProps);
                            ArrayList dsDiskList = null;
                            // A datastore without a DS_DISK_LIST still gets its info row, just no
                            // disk-map rows.
                            try {
                                dsDiskList = (ArrayList) dsProps
                                        .get("DS_DISK_LIST");
                            } catch (Exception e) {
                                out
                                        .warning("[ ESXServerDataModeller - modelESXServer ] Exception while retrieving the associated disk list. Message = "
                                                + e.getMessage());
                                e.printStackTrace();
                            }
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] Disk List = "
                                            + dsDiskList);
                            if (dsDiskList != null) {
                                for (int j = 0; j < dsDiskList.size(); j++) {
                                    Properties dsDiskProps = (Properties) dsDiskList
                                            .get(j);
                                    out
                                            .info("[ ESXServerDataModeller - modelESXServer ] DS Disk = "
                                                    + dsDiskProps);
                                    // Each mapping row gets both the datastore properties and one
                                    // disk's properties, so a datastore on three disks yields
                                    // three rows.
                                    ESXServerUtil.addDSDiskMapRow(esxDO, esxID,
                                            dsProps, dsDiskProps);
                                }
                            }
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] dsProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] dsList is null");
                }
                // Adding Rows to SCSI LUN Info Table

                if (scsiLunList != null) {
                    for (int i = 0; i < scsiLunList.size(); i++) {
                        Properties scsiLunProps = (Properties) scsiLunList.get(i);
                        if (scsiLunProps != null) {
                            // KEY joins a SCSI LUN entry to its details in lunTable.
                            String scsiLunKey = scsiLunProps
                                    .getProperty("KEY");
                            Properties lunProps = null;
                            // Wrapped so that a missing lunTable or a null KEY (both raise
                            // NullPointerException in Hashtable.get) only leaves lunProps null,
                            // and that LUN is then skipped.
                            try {
                                lunProps = (Properties) lunTable.get(scsiLunKey);
                            } catch (Exception e) {
                                out
                                        .warning("[ ESXServerDataModeller - modelESXServer ] Exception while trying to get the lunProps");
                                e.printStackTrace();
                            }

                            if (lunProps != null) {
                                ESXServerUtil.addScsiLunInfoRow(esxDO, esxID,
                                        scsiLunProps, lunProps);
                                // Multipath rows are added only for LUNs that had details, one per
                                // entry in LUN_PATHS.
                                ArrayList lunMPList = (ArrayList) lunProps
                                        .get("LUN_PATHS");
                                if (lunMPList != null) {
                                    for (int k = 0; k < lunMPList.size(); k++) {
                                        Properties mpProps = (Properties) lunMPList
                                                .get(k);
                                        ESXServerUtil.addLunMPInfoRow(esxDO,
                                                esxID, mpProps);
                                    }
                                }
                            } else {
                                out
                                        .info("[ ESXServerDataModeller - modelESXServer ] lunProps is null");
                            }

                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] scsiLunProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] scsiLunList is null");
                }
                // Adding Rows to Host Partition Info Table

                if (diskList != null) {
                    for (int i = 0; i < diskList.size(); i++) {
                        Properties diskProps = (Properties) diskList.get(i);
                        if (diskProps != null) {
                            // Partition rows are keyed by the disk name. A disk with no
                            // PARTITION_LIST adds no rows and logs nothing.
                            String diskName = diskProps
                                    .getProperty("DISK_NAME");
                            ArrayList partitionList = (ArrayList) diskProps
                                    .get("PARTITION_LIST");
                            if (partitionList != null) {
                                for (int j = 0; j < partitionList.size(); j++) {
                                    Properties partitionProps = (Properties) partitionList
                                            .get(j);
                                    ESXServerUtil.addPartitionInfoRow(esxDO,
                                            esxID, diskName, partitionProps);
                                }
                            }
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] diskProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] diskList is null");
                }
                // Adding Rows to Host Bus Adapter Info Table

                if (hbaList != null) {
                    for (int i = 0; i < hbaList.size(); i++) {
                        Properties hbaProps = (Properties) hbaList.get(i);
                        if (hbaProps != null) {
                            // Every adapter gets a general HBA row. The HBA_KEY then decides
                            // whether one type-specific row is added as well.
                            ESXServerUtil.addHBAInfoRow(esxDO, esxID, hbaProps);
                            String hbaKey = hbaProps
                                    .getProperty("HBA_KEY");
                            if (hbaKey != null) {
                                // Matching is by substring, so any key containing the Fibre
                                // Channel type name gets an FC row, and any containing the iSCSI
                                // type name gets an iSCSI row. Other adapter kinds get only the
                                // general row.
                                if (hbaKey
                                        .indexOf("vim.host.FibreChannelHba") != -1) {
                                    ESXServerUtil.addFCHbaInfoRow(esxDO, esxID,
                                            hbaProps);

                                } else if (hbaKey
                                        .indexOf("vim.host.InternetScsiHba") != -1) {
                                    ESXServerUtil.addIscsiHbaInfoRow(esxDO, esxID,
                                            hbaProps);

                                }
                            } else {
                                out
                                        .info("[ ESXServerDataModeller - modelESXServer ] hbaKey is null");
                            }
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] hbaProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] hbaList is null");
                }
                // Adding Rows to Network Adapter Info Table

                if (naList != null) {
                    for (int i = 0; i < naList.size(); i++) {
                        Properties naProps = (Properties) naList.get(i);
                        if (naProps != null) {
                            ESXServerUtil.addNAInfoRow(esxDO, esxID, naProps);
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] naProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] naList is null");
                }
                // Adding Rows to Host Port Group Info Table

                if (hPGList != null) {
                    for (int i = 0; i < hPGList.size(); i++) {
                        Properties hPGProps = (Properties) hPGList.get(i);
                        if (hPGProps != null) {
                            // Rows are written per port, not per port group: a group with two
                            // ports adds two rows, each carrying the group's properties, and a
                            // group without PORTS_LIST adds none.
                            ArrayList portList = (ArrayList) hPGProps
                                    .get("PORTS_LIST");
                            if (portList != null) {
                                for (int j = 0; j < portList.size(); j++) {
                                    Properties portProps = (Properties) portList
                                            .get(j);
                                    ESXServerUtil.addHostPortGroupInfoRow(esxDO,
                                            esxID, hPGProps, portProps);
                                }
                            } else {
                                out
                                        .info("[ ESXServerDataModeller - modelESXServer ] portList is null");
                            }
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] hPGProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] hPGList is null");
                }
                // Adding Rows to Virtual Switch Info Table

                if (hVSList != null) {
                    for (int i = 0; i < hVSList.size(); i++) {
                        Properties hVSProps = (Properties) hVSList.get(i);
                        if (hVSProps != null) {
                            ESXServerUtil.addVSwitchRow(esxDO, esxID, hVSProps);
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] hVSProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] hVSList is null");
                }
                // The single database write for the host, hardware, CPU, datastore, LUN,
                // partition, HBA, network and switch rows gathered above. A failure before this
                // point leaves none of those rows stored.
                DataAccess.add(esxDO);
                // Adding ESX Servers Data stores to Disk Utilization Table
                if (dsList != null) {
                    // Second pass over the same datastores. Each datastore gets its own
                    // DataObject, added immediately, holding its name with its total and used
                    // capacity in bytes.
                    for (int i = 0; i < dsList.size(); i++) {
                        Properties dsProps = (Properties) dsList.get(i);
                        if (dsProps != null) {
                            DataObject diskSanObject = DataAccess
                                    .constructDataObject();
                            SANDBUtil
                                    .addDiskUtilizationTableRow(diskSanObject,
                                            esxID,
                                            dsProps
                                                    .getProperty("DS_NAME"),
                                            dsProps
                                                    .get("DS_TOTAL_CAPACITY_B"),
                                            dsProps
                                                    .get("DS_USED_CAPACITY_B"));
                            DataAccess.add(diskSanObject);
                        } else {
                            out
                                    .info("[ ESXServerDataModeller - modelESXServer ] dsProps is null");
                        }
                    }
                } else {
                    out
                            .info("[ ESXServerDataModeller - modelESXServer ] dsList is null");
                }
                // Populating the VM Table along with new Managed Object
                DataObject vmDO = DataAccess.constructDataObject();
                if (vmList != null) {
                    for (int i = 0; i < vmList.size(); i++) {
                        Properties vmProps = (Properties) vmList.get(i);
                        // A null entry in the VM list is skipped without a log message.
                        if (vmProps != null) {
                            String vmDisplayName = vmProps
                                    .getProperty("VM_NAME");
                            if (vmDisplayName != null) {
                                // VM object names are made unique per server by prefixing the
                                // server's name, e.g. server "esx01" with VM "web" gives
                                // "esx01_VM_web".
                                String vmName = moName + "_VM_" + vmDisplayName;
                                // Creates the VM as a child of the ESX server object (moName), of
                                // type "VirtualMachine", using the same moProps that now holds
                                // "parentMObj".
                                ManagedObject vmMO = ESXServerUtil.createMO(
                                        topoApi, moProps, vmName, vmDisplayName,
                                        "VirtualMachine", moName, false);
                                SANAvailabilityAPI.getInstance().initialEntry(
                                        vmName, System.currentTimeMillis());
                                // vmDeviceId links this VM's network adapter, datastore and
                                // virtual disk rows. The VM row itself is linked to both the
                                // server (esxID) and this id.
                                Object vmDeviceId = SANDBUtil
                                        .addSanManagedObjectRow(vmDO, vmMO
                                                .getName(), "NULL", NA,
                                                System.currentTimeMillis() + "");
                                ESXServerUtil.addVMRow(vmDO, esxID, vmDeviceId,
                                        vmProps);
                                // Adding VMs Network Adapter Details to VM Nodes
                                ArrayList vNAList = (ArrayList) vmProps
                                        .get("VM_GUEST_VNA_LIST");
                                if (vNAList != null) {
                                    for (int j = 0; j < vNAList.size(); j++) {
                                        Properties vNAProps = (Properties) vNAList
                                                .get(j);
                                        if (vNAProps != null) {
                                            ESXServerUtil.addVMNARow(vmDO,
                                                    vmDeviceId, vNAProps);
                                        } else {
                                            out
                                                    .info("[ ESXServerDataModeller - modelESXServer ] vNAProps is null");
                                        }
                                    }
                                } else {
                                    out
                                            .info("[ ESXServerDataModeller - modelESXServer ] vNAList is null");
                                }
                                // Adding VMs Datastore Details to VM Nodes
                                ArrayList vmDSList = (ArrayList) vmProps
                                        .get("DS_LIST");
                                if (vmDSList != null) {
                                    for (int j = 0; j < vmDSList.size(); j++) {
                                        Properties dsProps = (Properties) vmDSList
                                                .get(j);
                                        if (dsProps != null) {
                                            ESXServerUtil.addVMDSRow(vmDO,
                                                    vmDeviceId, dsProps);
                                        } else {
                                            out
                                                    .info("[ ESXServerDataModeller - modelESXServer ] dsProps is null");
                                        }
                                    }
                                } else {
                                    out
                                            .info("[ ESXServerDataModeller - modelESXServer ] vmDSList is null");
                                }
                                // VM Guest Virtual Disk Implementation
                                ArrayList guestVDList = (ArrayList) vmProps
                                        .get("VM_GUEST_VDISK_LIST");
                                if (guestVDList != null) {
                                    for (int j = 0; j < guestVDList.size(); j++) {
                                        Properties vdProps = (Properties) guestVDList
                                                .get(j);
                                        if (vdProps != null) {
                                            ESXServerUtil.addVMVDiskRow(vmDO,
                                                    vmDeviceId, vdProps);
                                        } else {
                                            out
                                                    .info("[ ESXServerDataModeller - modelESXServer ] vdProps is null");
                                        }
                                    }
                                } else {
                                    out
                                            .info("[ ESXServerDataModeller - modelESXServer ] guestVDList is null");
                                }

                            } else {
                                out
                                        .warning("[ ESXServerDataModeller - modelESXServer ] Virtual Machine name is not configured. Hence quit modelling this Virtual Machine");
                            }

                        }
                    }
                }
                // Returns true only after all three kinds of DataObject have been added.
                DataAccess.add(vmDO);
                return true;
            } else {
                out
                        .warning("[ ESXServerDataModeller - modelESXServer ] Not able to retrieve hardward properties. Hence quiting");
                return false;
            }
        } catch (SQLException sqle) {
            out
                    .warning("[ ESXServerDataModeller - modelESXServer ] SQLException while trying to model ESX Server. Message = "
                            + sqle.getMessage());
            // SQLException is Iterable over its chain of causes and next exceptions, so this loop
            // visits each linked error in turn.
            for (Throwable e : sqle) {
                out
                        .warning("[ EMCClariionRaidDataModeller - modelData ] SQLException while modelling EMC Clariion. Message ="
                                + e.getMessage());
                e.printStackTrace();
            }

            return false;
        } catch (Exception e) {
            out
                    .warning("[ ESXServerDataModeller - modelESXServer ] Exception while trying to model ESX Server");
            if (e instanceof AxisFault) {
                out
                        .warning("[ ESXServerDataModeller - modelESXServer ] Axis Exception while trying to model the ESX/ESXi server");
                AxisFault fault = (AxisFault) e;
                out.warning("[ ESXServerDataModeller - modelESXServer ] Fault String = "
                        + fault.getFaultString());
            } else {
                e.printStackTrace();
            }
            // The method declares throws Exception, which lets the caught exception be rethrown
            // unchanged.
            throw e;
        }
    }
}
