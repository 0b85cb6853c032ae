/*
 * Models HP 3PAR storage systems reached over SMI-S into the topology and the SAN database.
 * modelData wraps model3PARArray, which opens one CIMClient from the discovery properties,
 * enumerates TPD_StorageSystem instances, skips those without a Name or already managed, and
 * passes each to modelArray. modelArray adds the array MO and its rows first, because the
 * component methods key their rows by the returned raidDeviceId and the disk MO names need its
 * numeric id; then cages, disks, pools, array components and nodes each run in their own try, and
 * capacity is updated last. State shared across calls is moProps' parentMObj, set to the array's
 * name while it is modelled, and the client, closed in a finally once the loop ends.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.constants.OpStorModelManager;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.ThreePARArrayUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * This class models HP 3PAR storage systems over SMI-S. Each TPD_StorageSystem becomes a RAID MO named by its Name,
 * with its cages, disks and their extents, pools, volumes, replication groups, power supplies and fans in the HP3PAR
 * tables, and its nodes become RAID controller MOs with their FC and Ethernet ports and parts. Every row is keyed as
 * ThreePARArrayStatusPoller reads the same component, so that its updates find it.
 */
public class ThreePARArrayModeller implements SANDeviceModeller {

    /**
     * Static so that the static helpers, warn among them, can log through it.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.ThreePARArrayModeller");

    /**
     * Never throws. Any exception from modelling is logged and reported as false.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        // Stays false when model3PARArray throws before returning.
        boolean modelled = false;
        try {
            modelled = model3PARArray(moProps, topoApi);
        } catch (Exception mainEx) {
            out.warning("[ ThreePARArrayModeller - modelData ] Unable to model HP 3PAR array via SMI-S : " + mainEx);
            mainEx.printStackTrace();
        }
        return modelled;
    }

    /**
     * Connects with the properties that ThreePARArrayDiscovery set and models every storage system that is not yet
     * managed. It returns false when the server answers no system.
     */
    private boolean model3PARArray(Properties moProps, TopoAPI topoApi) throws Exception {
        // Only the value Disabled, in any case, selects plain http; any other value selects https.
        // The ssl property must be present, because a missing one throws here and modelData then
        // reports false.
        String protocol = moProps.getProperty("ssl").equalsIgnoreCase("Disabled") ? "http" : "https";
        CIMNameSpace ns = new CIMNameSpace(protocol + "://" + moProps.getProperty("ipAddress") + ":" + moProps.getProperty("port") + "/" + moProps.getProperty("NameSpace"));
        out.info("[ ThreePARArrayModeller - model3PARArray ] CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
        // The same user name and password are copied later into the RAID MO's user properties.
        CIMClient client = new CIMClient(ns, new UserPrincipal(moProps.getProperty("smiusername")), new PasswordCredential(moProps.getProperty("smipassword")));
        try {
            // In the WBEM client API the two flags ask for instances of subclasses too (deep) and
            // for inherited properties as well as local ones.
            Enumeration en = client.enumerateInstances(new CIMObjectPath("TPD_StorageSystem"), true, false);
            // With no system answered nothing is added to the topology; the finally below still
            // closes the client.
            if (en == null || !en.hasMoreElements()) {
                out.warning("[ ThreePARArrayModeller - model3PARArray ] No Instances available for TPD_StorageSystem, modelling terminated");
                return false;
            }
            while (en.hasMoreElements()) {
                CIMInstance arrayInst = (CIMInstance) en.nextElement();
                CIMProperty nameProp = arrayInst.getProperty("Name");
                // An array without a Name cannot be keyed, so it is skipped and the loop goes on
                // with the next one.
                if (nameProp == null || nameProp.getValue() == null || nameProp.getValue().isNull()) {
                    out.warning("[ ThreePARArrayModeller - model3PARArray ] Name is NULL. Going to process next array");
                    continue;
                }
                // The status poller, the performance util and the discovery match the array by its Name.
                String raidName = nameProp.getValue().toString().replaceAll("\"", "");
                // Rediscovery of an array that is already managed adds nothing, so its rows are
                // not duplicated; the method still returns true even if every array was skipped
                // this way.
                if (topoApi.isManagedObjectPresent(raidName)) {
                    out.warning("[ ThreePARArrayModeller - model3PARArray ] 3PAR Raid MO already present discard re-modelling : " + raidName);
                    continue;
                }
                // An exception from modelArray propagates out of this loop, so the arrays after it
                // are not modelled and parentMObj is not reset.
                modelArray(client, arrayInst, raidName, moProps, topoApi);
                // modelArray set parentMObj to this array's name; clearing it keeps the next array
                // from inheriting it.
                moProps.setProperty("parentMObj", "");
            }
        } finally {
            try {
                // A close failure is ignored so that a finished run is not turned into a false
                // result.
                client.close();
            } catch (Exception ce) {
            }
        }
        // True once at least one instance was enumerated, however many were skipped.
        return true;
    }

    /**
     * Adds the RAID MO and its rows, then each kind of component; a failure in one kind is logged and the next kind
     * is tried.
     */
    private void modelArray(CIMClient client, CIMInstance arrayInst, String raidName, Properties moProps, TopoAPI topoApi) throws Exception {
        // This path is the starting point of every association fetch for the array's components.
        CIMObjectPath arrayCOP = arrayInst.getObjectPath();
        String modelId = moProps.getProperty("modelId");
        Properties arrayProps = new Properties();
        // A failure here only loses product details: arrayProps stays partly filled and the
        // getProperty defaults below give Not Available.
        try {
            SMIArrayUtil.fetchSoftwareIdentity(client, arrayCOP, arrayProps);
            SMIArrayUtil.fetchPhysicalPackage(client, arrayCOP, arrayProps);
        } catch (Exception e) {
            warn("product info", e);
        }

        ManagedObject raidMO = new ManagedObject();
        raidMO.setName(raidName);
        // Falls back to the Name when ElementName is absent or null.
        raidMO.setDisplayName(value(arrayInst, "ElementName", raidName));
        raidMO.setType("RAID");
        raidMO.setIsContainer(true);
        raidMO.setTester("usertest");
        raidMO.setUserProperty("modelId", modelId);
        raidMO.setUserProperty("smiServerIP", moProps.getProperty("ipAddress"));
        raidMO.setUserProperty("smiusername", moProps.getProperty("smiusername"));
        raidMO.setUserProperty("smipassword", moProps.getProperty("smipassword"));
        raidMO.setUserProperty("namespace", moProps.getProperty("NameSpace"));
        raidMO.setUserProperty("smiModelName", moProps.getProperty("smiModelName"));
        raidMO.setUserProperty("port", moProps.getProperty("port"));
        raidMO.setUserProperty("ssl", moProps.getProperty("ssl"));
        // ThreePARTrapFilter finds the array of a trap by its serial number.
        raidMO.setUserProperty("ARRAY_SERIAL_NUMBER", arrayProps.getProperty("SerialNumber", "Not Available"));
        raidMO.setUClass(moProps.getProperty("statusPoller"));
        // pollInterval must be an integer string; otherwise this throws before the MO is added,
        // and the exception leaves modelArray.
        raidMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
        raidMO.setStatusPollEnabled(true);
        // The MO goes into the topology before any database row is written, so a later failure
        // leaves the MO without some of its rows.
        topoApi.addObject(raidMO);
        moProps.setProperty("parentMObj", raidName);

        // One timestamp serves both the SanManagedObject row and the availability entry, so the
        // two agree.
        long discoveredTime = System.currentTimeMillis();
        String raidStatus = status(arrayInst);
        DataObject raidObj = DataAccess.constructDataObject();
        // The returned id object is the foreign key of every other row added to raidObj and is
        // passed to each component method.
        Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidObj, raidName, "NULL", "Not Available", discoveredTime + "");
        // The capacities and the drive count are set by updateArrayCapacity, after the components.
        SANDBUtil.addRaidRow(raidObj, raidDeviceId, "Fibre Channel", "Not Available", "0", "0 TB");
        ThreePARArrayUtil.add3PARRaidRow(raidObj, raidDeviceId, raidStatus, "Not Available", moProps.getProperty("ipAddress"), "Not Available", "Not Available");
        // The description comes from smiModelDescr, unlike nodes, which use their own first
        // property.
        addProductRows(raidObj, raidDeviceId, arrayProps, moProps.getProperty("smiModelDescr", "Not Available"));
        DataAccess.add(raidObj);
        // Read only after DataAccess.add has stored raidObj; the cast assumes
        // addSanManagedObjectRow returned a UniqueValueHolder.
        Long raidId = (Long) ((UniqueValueHolder) raidDeviceId).getValue();
        SANAvailabilityAPI.getInstance().initialEntry(raidName, discoveredTime);

        // Any severity other than 5 raises a status event at discovery; with 5 no event is sent.
        int severity = ThreePARArrayUtil.getOperationalStateSeverity(raidStatus);
        if (severity != 5) {
            // The status poller raises the changes of this entity.
            SMICommonUtil.generateStatusEvent(severity, "Array Operational Status :: " + raidStatus, raidName, raidName + "_STATE", "RAID");
        }

        // Each kind runs in its own try, so for example a failed disk fetch still lets pools,
        // nodes and capacity be modelled.
        try {
            // PP_COP is the physical package path that fetchPhysicalPackage left in arrayProps; if
            // that fetch failed it is null here.
            modelCages(client, (CIMObjectPath) arrayProps.get("PP_COP"), raidDeviceId);
        } catch (Exception e) {
            warn("cages", e);
        }
        try {
            // raidId is needed for the disk MO names and raidName for their parent.
            modelDisks(client, arrayCOP, raidDeviceId, raidId, raidName);
        } catch (Exception e) {
            warn("disks", e);
        }
        try {
            modelPools(client, arrayCOP, raidDeviceId);
        } catch (Exception e) {
            warn("pools and volumes", e);
        }
        try {
            modelArrayComponents(client, arrayCOP, raidDeviceId);
        } catch (Exception e) {
            warn("replication groups, power supplies and fans", e);
        }
        try {
            // raidName becomes the parent key of each node MO.
            modelNodes(client, arrayCOP, raidDeviceId, raidName, modelId, topoApi);
        } catch (Exception e) {
            warn("nodes", e);
        }
        try {
            // Runs after the components; if it fails, the raid row keeps the placeholder
            // capacities and drive count written above.
            ThreePARArrayUtil.updateArrayCapacity(raidId, client, arrayCOP);
        } catch (Exception e) {
            warn("capacity", e);
        }
    }

    /**
     * The cages of the array's physical package by their creation class (DC3, DC2, DCS), each with its power
     * supplies, interface cards and magazines.
     */
    private void modelCages(CIMClient client, CIMObjectPath arrayPPCOP, Object raidDeviceId) throws Exception {
        // One DataObject holds the rows of every cage, added once at the end, so an exception in
        // any cage discards the rows of all cages.
        DataObject cageObj = DataAccess.constructDataObject();
        for (CIMInstance cage : instances(SMIArrayUtil.fetchArrayDiskEnclosures(client, arrayPPCOP))) {
            // A cage without CreationClassName throws here and ends cage modelling for the whole
            // array.
            String ccName = cage.getProperty("CreationClassName").getValue().toString();
            String[] c;
            // Class names are matched as substrings; a cage of any other class is skipped together
            // with its power supplies, cards and magazines.
            if (ccName.indexOf("TPD_DriveCageDC3Family") != -1) {
                c = ThreePARArrayUtil.getPropertyValues(cage, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DC3_PROPS);
                // Positions 18 to 23 hold the DC3-only properties; each family's own list fixes
                // what those positions mean.
                ThreePARArrayUtil.addDC3DiskEnclosure(cageObj, raidDeviceId, c[0], ThreePARArrayUtil.getDC3DriveCageTempSensorState(c[18]), c[19],
                        ThreePARArrayUtil.getDC3DriveCageOperatorePanelState(c[21]), ThreePARArrayUtil.getDC3DriveCageAudibleAlarmState(c[22]), c[23]);
            } else if (ccName.indexOf("TPD_DriveCageDC2Family") != -1) {
                c = ThreePARArrayUtil.getPropertyValues(cage, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DC2_PROPS);
                ThreePARArrayUtil.addDC2DiskEnclosure(cageObj, raidDeviceId, c[0], c[18], ThreePARArrayUtil.getFirmwareStatus(c[19]), ThreePARArrayUtil.getCPUState(c[20]));
            } else if (ccName.indexOf("TPD_DriveCageDCSFamily") != -1) {
                c = ThreePARArrayUtil.getPropertyValues(cage, ThreePARArrayUtil.ARRAY_DRIVE_CAGE_DCS_PROPS);
                ThreePARArrayUtil.addDCSDiskEnclosure(cageObj, raidDeviceId, c[0], c[18], c[19], c[20], c[21], c[22], c[23], c[24], ThreePARArrayUtil.getFirmwareStatus(c[25]),
                        ThreePARArrayUtil.getDC3DriveCageAudibleAlarmState(c[26]), ThreePARArrayUtil.getDC3DriveCageTempSensorState(c[27]), c[28]);
            } else {
                continue;
            }
            // The first property of each family's list is the cage id, which keys the power
            // supply, interface card and magazine rows below.
            String cageId = c[0];
            // The same positions 2 to 16 are read whatever the family, so the three cage property
            // lists must agree on those positions.
            ThreePARArrayUtil.addDiskEnclosure(cageObj, raidDeviceId, cageId, c[2], c[3], c[4], c[5], ThreePARArrayUtil.getCageType(c[10]),
                    ThreePARArrayUtil.getCageSubType(c[11]), c[12], c[13], c[15], c[16], status(cage));

            // Power supplies are found by association from the cage's own path.
            for (CIMInstance ps : instances(SMIArrayUtil.fetchAssociatedPowerSupplies(client, cage.getObjectPath()))) {
                String[] s = ThreePARArrayUtil.getPropertyValues(ps, ThreePARArrayUtil.CAGE_PS_PROPS);
                ThreePARArrayUtil.addCagePowerSupply(cageObj, raidDeviceId, cageId, s[3], s[0], s[4], s[5], s[6], s[7],
                        ThreePARArrayUtil.getPowerSupplyACStatus(s[8]), ThreePARArrayUtil.getCageType(s[9]), status(ps));
            }

            for (CIMInstance card : instances(SMIArrayUtil.fetchEnclosureInterfaceCards(client, cage.getObjectPath()))) {
                String cardClass = card.getProperty("CreationClassName").getValue().toString();
                boolean dc3 = cardClass.indexOf("TPD_CageInterfaceCardDC3Family") != -1;
                // Only DC3 and DC2 cards are modelled; a card of any other class is skipped.
                if (!dc3 && cardClass.indexOf("TPD_CageInterfaceCardDC2Family") == -1) {
                    continue;
                }
                String[] i = ThreePARArrayUtil.getPropertyValues(card, dc3 ? ThreePARArrayUtil.CAGE_DC3_IC_PROPS : ThreePARArrayUtil.CAGE_DC2_IC_PROPS);
                // The DC2 properties have a Model after the Manufacturer, so the ones after it stand one further.
                int offset = dc3 ? 0 : 1;
                // For DC3, offset 0 reads firmware-like fields from i[3], i[4] and cage type from
                // i[5]; for DC2, offset 1 reads i[4], i[5], i[6], with i[3] as its Model. Array
                // properties such as the loop WWNs are joined by the joined helper.
                ThreePARArrayUtil.addCageInterfaceCard(cageObj, raidDeviceId, i[0], cageId, i[1], i[2], dc3 ? "Not Available" : i[3], i[3 + offset], i[4 + offset],
                        ThreePARArrayUtil.getCageType(i[5 + offset]), joined(card, "LoopAPortWWNs", null), joined(card, "LoopBPortWWNs", null),
                        joined(card, "NodePortsLoopA", null), joined(card, "NodePortsLoopB", null), joined(card, "LoopALinkSpeed", "speed"),
                        joined(card, "LoopBLinkSpeed", "speed"), joined(card, "PortsLoopA", null), joined(card, "PortsLoopB", null), status(card));
                if (dc3) {
                    // The DC3 extra row reads i[6] to i[11].
                    ThreePARArrayUtil.addDC3CageInterfaceCard(cageObj, raidDeviceId, i[0], cageId, i[6], i[7], i[8], ThreePARArrayUtil.getInterfaceCardStatus(i[9]),
                            i[10], i[11], joined(card, "LoopState", "loop"));
                } else {
                    // In DC2 the cage type sits at i[6], so its LED states start at i[7].
                    ThreePARArrayUtil.addDC2CageInterfaceCard(cageObj, raidDeviceId, i[0], cageId, ThreePARArrayUtil.getLEDStatus(i[7]), ThreePARArrayUtil.getLEDStatus(i[8]),
                            ThreePARArrayUtil.getLEDStatus(i[9]), joined(card, "LoopALinkRX", "led"), joined(card, "LoopBLinkRX", "led"),
                            joined(card, "LoopALinkTX", "led"), joined(card, "LoopBLinkTX", "led"));
                }
            }

            for (CIMInstance magazine : instances(SMIArrayUtil.fetchEnclosureMagazines(client, cage.getObjectPath()))) {
                String[] m = ThreePARArrayUtil.getPropertyValues(magazine, ThreePARArrayUtil.CAGE_MAGAZINE_PROPS);
                // Both loop states go through the same mapping, as do the two LED states.
                ThreePARArrayUtil.addCageMagazineRow(cageObj, raidDeviceId, cageId, m[0], m[1], m[2], m[3], m[4], m[6], m[7],
                        ThreePARArrayUtil.getMagazineStateOnLoop(m[8]), ThreePARArrayUtil.getMagazineStateOnLoop(m[9]), ThreePARArrayUtil.getLEDStatus(m[11]),
                        ThreePARArrayUtil.getLEDStatus(m[12]), status(magazine));
            }
        }
        // Added after every cage has been read, so the cage rows are stored together.
        DataAccess.add(cageObj);
    }

    /**
     * Each disk as a disk MO with the properties that the status poller polls for it (SANDiskUtil), the DiskDrive
     * and HP3PARDiskDrive rows of the disk detail page, its extents and the pools and volumes of each extent. The
     * disk's device id keys the extent rows.
     */
    private void modelDisks(CIMClient client, CIMObjectPath arrayCOP, Object raidDeviceId, Long raidId, String raidName) throws Exception {
        // Each disk writes its own DataObjects, so a failure in one disk stops the later disks but
        // keeps the earlier ones.
        for (CIMInstance disk : instances(SMIArrayUtil.fetchDDInstances(client, arrayCOP))) {
            String[] p = ThreePARArrayUtil.getPropertyValues(disk, ThreePARArrayUtil.DISK_PROPS);
            // The DeviceID names the disk MO, serves as its display name and is the STATS_KEY.
            String deviceId = p[11];
            // Chunks normal used OK, used failed, unused free, unused uninitialised, unused failed, then the same of spare
            double[] chunks = new double[10];
            double total = 0.0;
            // Ten counts at p[23] to p[32] are converted with the block size at p[22]; total is
            // the raw capacity.
            for (int i = 0; i < chunks.length; i++) {
                chunks[i] = SMICommonUtil.convertBytesIntoGB(p[23 + i], p[22]);
                total += chunks[i];
            }
            // Allocated counts used OK, used failed and unused free; for example chunks 100, 2, 50
            // and 5 uninitialised give total 157, allocated 152, used 100 and free 50 GB.
            double allocated = chunks[0] + chunks[1] + chunks[2];
            // The physical package fetch returns the Properties it filled, and the software
            // identity fetch adds the firmware to the same object.
            Properties product = SMIArrayUtil.fetchDiskPhysicalPackage(client, disk.getObjectPath(), new Properties());
            SMIArrayUtil.fetchDiskSoftwareIdentity(client, disk.getObjectPath(), product);
            String model = product.getProperty("Model", "Not Available");
            String serialNo = product.getProperty("SerialNumber", "Not Available");
            String firmware = product.getProperty("FIRMWARE_VERSION", "Not Available");
            String state = status(disk);
            String cageType = ThreePARArrayUtil.getCageType(p[13]);
            String stateOnLoopA = ThreePARArrayUtil.getDiskStateOnLoop(p[18]);
            String stateOnLoopB = ThreePARArrayUtil.getDiskStateOnLoop(p[19]);
            String esiState = ThreePARArrayUtil.getDiskESIState(p[36]);

            // The array's numeric id keeps disk names apart across arrays; for example raidId 42
            // and DeviceID 7 give DISK_42_7.
            String diskMOName = "DISK_" + raidId + "_" + deviceId;
            // Put into Properties with put, so PARENT_ID goes in as a Long and the capacities as
            // doubles, not as strings.
            Object[][] diskValues = {{"MO_PARENT_NAME", raidName}, {"MO_NAME", diskMOName}, {"MO_DISPLAY_NAME", deviceId}, {"MO_TYPE", "DISK"},
                {"MO_IS_CONTAINER", "false"}, {"MO_MODEL_ID", OpStorModelManager.HP_3PAR}, {"MO_LOCATION", p[12]}, {"MODEL", model}, {"FIRMWARE_VERSION", firmware},
                {"SERIAL_NUMBER", serialNo}, {"PARENT_ID", raidId}, {"SPEED", p[8]}, {"RAW_CAPACITY", total}, {"CONFIGURED_CAPACITY", allocated},
                {"USED_CAPACITY", chunks[0]}, {"FREE_CAPACITY", chunks[2]}, {"ONLINE_STATE", state}, {"TEMPERATURE", p[4]}, {"DISK_TYPE", p[16]},
                {"UID", p[14]}, {"STATS_KEY", deviceId}, {"INITIATOR_A", p[5]}, {"INITIATOR_B", p[6]}, {"PRIMARY_PORT_PATH", p[7]},
                {"DISK_ELEMENT_NAME", p[9]}, {"CAGE_TYPE", cageType}, {"IS_LD_ALLOCATEABLE", p[17]}, {"STATE_ON_LOOP_A", stateOnLoopA},
                {"STATE_ON_LOOP_B", stateOnLoopB}, {"ALPA_ON_LOOP_A", p[20]}, {"ALPA_ON_LOOP_B", p[21]}, {"UNCORRECTABLE_READ_ERRORS", p[33]},
                {"UNCORRECTABLE_WRITE_ERRORS", p[34]}, {"IS_ESI", p[35]}, {"ESI_STATE", esiState}, {"SPARE_USED_CAPACITY", chunks[5]},
                {"SPARE_FREE_CAPACITY", chunks[7]}};
            Properties diskProps = new Properties();
            for (Object[] diskValue : diskValues) {
                diskProps.put(diskValue[0], diskValue[1]);
            }
            DataObject diskObj = DataAccess.constructDataObject();
            SANDiskUtil.addDiskDrive(diskObj, OpStorModelManager.HP_3PAR, diskProps);
            // The disk row must be stored before the lookup below, which finds its generated id by
            // MO name.
            DataAccess.add(diskObj);
            Long diskId = SANDBUtil.getDeviceIdFromMOName(diskMOName);

            DataObject rowObj = DataAccess.constructDataObject();
            // The capacity is written as text with a GB unit, for example 157.0 GB.
            SANDBUtil.addDiskDriveRow(rowObj, raidDeviceId, diskId + "", model, state, total + " GB");
            ThreePARArrayUtil.addDiskDriveRow(rowObj, raidDeviceId, p[0], allocated + "", chunks[2] + "", chunks[0] + "", serialNo,
                    product.getProperty("Manufacturer", "Not Available"), firmware, p[4], p[5], p[6], p[7], p[8], p[9], p[10], diskId + "", p[12], cageType,
                    p[14], p[16], p[17], stateOnLoopA, stateOnLoopB, p[20], p[21], p[33], p[34], p[35], esiState, chunks[5] + "", chunks[7] + "");
            // Extent, pool and volume rows go into the same rowObj as the disk rows and are keyed
            // by the disk id and the extent's second property.
            for (CIMInstance extent : instances(SMIArrayUtil.fetchDiskExtents(client, disk.getObjectPath()))) {
                String[] e = ThreePARArrayUtil.getPropertyValues(extent, ThreePARArrayUtil.DISK_EXTENT_PROPS);
                String extentId = e[1];
                // Both extent sizes are block counts converted with the block size at e[2].
                ThreePARArrayUtil.addDiskExtent(rowObj, raidDeviceId, diskId, extentId, SMICommonUtil.convertBytesIntoGB(e[3], e[2]) + " GB",
                        SMICommonUtil.convertBytesIntoGB(e[4], e[2]) + " GB", status(extent));
                // One row per pool the extent belongs to, keyed by its PoolID.
                for (CIMInstance pool : instances(SMIArrayUtil.fetchDiskExtentAssociatedStoragePools(client, extent.getObjectPath()))) {
                    ThreePARArrayUtil.addDiskExtentAssociatedStoragePool(rowObj, raidDeviceId, diskId, extentId, value(pool, "PoolID", "Not Available"));
                }
                for (CIMInstance volume : instances(SMIArrayUtil.fetchDiskExtentAssociatedStorageVolumes(client, extent.getObjectPath()))) {
                    ThreePARArrayUtil.addDiskExtentAssociatedStorageVolume(rowObj, raidDeviceId, diskId, extentId, value(volume, "DeviceID", "Not Available"));
                }
            }
            DataAccess.add(rowObj);
        }
    }

    /**
     * The pools by their description as the status poller tells them apart (primordial or concrete, delta replica,
     * dynamic), each with its volumes and their replication groups.
     */
    private void modelPools(CIMClient client, CIMObjectPath arrayCOP, Object raidDeviceId) throws Exception {
        // One DataObject holds all pools, volumes and groups, added once at the end, so a failure
        // in any pool discards them all.
        DataObject poolObj = DataAccess.constructDataObject();
        for (CIMInstance pool : instances(SMIArrayUtil.fetchSPInstances(client, arrayCOP))) {
            // A pool without Description throws here and ends pool modelling.
            String description = pool.getProperty("Description").getValue().toString();
            String[] p;
            // Space limit, its determination, disk device type, thin provisioning meta data space, RAID type, pool type
            String[] more;
            // Primordial and concrete pools share one property list; the word primordial decides
            // the pool type below.
            if (description.indexOf("A primordial StoragePool") != -1 || description.indexOf("A concrete StoragePool") != -1) {
                p = ThreePARArrayUtil.getPropertyValues(pool, ThreePARArrayUtil.SP_PROPS);
                // These pools report no thin provisioning metadata space or RAID type.
                more = new String[] {p[9], p[10], p[11], "Not Available", "Not Available", description.indexOf("primordial") != -1 ? "PRIMORDIAL" : "CONCRETE"};
            } else if (description.indexOf("DeltaReplicaStoragePool") != -1) {
                p = ThreePARArrayUtil.getPropertyValues(pool, ThreePARArrayUtil.DELTA_REPLICA_SP_PROPS);
                // The delta replica list holds the metadata space at p[11] and the disk device
                // type at p[12], so they are placed in the order of the array above.
                more = new String[] {p[9], p[10], p[12], gb(p[11], "1"), p[13], "DELTA_REPLICA"};
            } else if (description.indexOf("A DynamicStoragePool") != -1) {
                p = ThreePARArrayUtil.getPropertyValues(pool, ThreePARArrayUtil.DYNAMIC_SP_PROPS);
                // The dynamic list is longer, so its equivalent fields sit one position later than
                // those of delta replica.
                more = new String[] {p[10], p[11], p[13], gb(p[12], "1"), p[21], "DYNAMIC"};
                // Only dynamic pools get this extra row, keyed like the pool row by p[4].
                ThreePARArrayUtil.addDynamicStoragePool(poolObj, raidDeviceId, p[4], p[14], gb(p[19], "1"), gb(p[20], "1"), gb(p[15], "1"), gb(p[16], "1"),
                        gb(p[17], "1"), gb(p[18], "1"), p[22], p[8], p[23]);
            } else {
                continue;
            }
            // A block size of 1 treats the values as byte counts. Positions 0 to 7 are read from
            // each list, so all three lists must agree there.
            double totalCapacity = SMICommonUtil.convertBytesIntoGB(p[6], "1");
            double freeCapacity = SMICommonUtil.convertBytesIntoGB(p[7], "1");
            // Used capacity is total minus free; for example 1000 and 400 give 600.0 GB.
            ThreePARArrayUtil.addStoragePoolRow(poolObj, raidDeviceId, p[4], p[3], p[0], p[1], p[2], p[5], totalCapacity + " GB", freeCapacity + " GB",
                    (totalCapacity - freeCapacity) + " GB", more[0], more[1], more[2], more[3], more[4], more[5]);

            // Volumes are found from each pool's own path and keyed by the pool id p[4].
            for (CIMInstance volume : instances(SMIArrayUtil.fetchSVInstances(client, pool.getObjectPath()))) {
                String[] v = ThreePARArrayUtil.getPropertyValues(volume, ThreePARArrayUtil.SV_PROPS);
                // Every volume size below is a block count converted with this block size.
                String blockSize = v[4];
                ThreePARArrayUtil.addStorageVolumeRow(poolObj, raidDeviceId, p[4], v[3], gb(v[14], blockSize), gb(v[5], blockSize), gb(v[6], blockSize), v[11], v[1], v[13], v[15],
                        gb(v[18], blockSize), gb(v[19], blockSize), gb(v[20], blockSize), gb(v[21], blockSize), gb(v[22], blockSize), v[23], v[24], v[25], ThreePARArrayUtil.getVolumePolicy(v[26]),
                        v[27], v[28], v[29], ThreePARArrayUtil.getVolumeAvailability(v[30]), ThreePARArrayUtil.getVolumeAvailability(v[31]),
                        ThreePARArrayUtil.getExportState(v[32]), ThreePARArrayUtil.getDiskDeviceType(v[33]), v[34], v[35], v[36], v[37], v[38], v[39],
                        gb(v[40], blockSize), v[41], v[42], v[43], ThreePARArrayUtil.getProvisioningType(v[44]), ThreePARArrayUtil.getVolumeActivity(v[45]),
                        status(volume), "Not Available", ThreePARArrayUtil.getVolumeType(v[16]));
                // Replication groups are keyed by the volume's fourth property and named by their
                // ElementName.
                for (CIMInstance group : instances(SMIArrayUtil.fetchStorageVolumeReplicationGroups(client, volume.getObjectPath()))) {
                    ThreePARArrayUtil.addStorageVolumeReplicationGroup(poolObj, raidDeviceId, v[3], value(group, "ElementName", "Not Available"));
                }
            }
        }
        DataAccess.add(poolObj);
    }

    /**
     * The replication groups, power supplies and fans of the array itself.
     */
    private void modelArrayComponents(CIMClient client, CIMObjectPath arrayCOP, Object raidDeviceId) throws Exception {
        // One DataObject for all three kinds, added together at the end.
        DataObject dataObj = DataAccess.constructDataObject();
        for (CIMInstance group : instances(SMIArrayUtil.fetchArrayReplicationGroups(client, arrayCOP))) {
            String[] g = ThreePARArrayUtil.getPropertyValues(group, ThreePARArrayUtil.ARRAY_REPLICATION_GROUP_PROPS);
            // The group's second property comes before its first in the row.
            ThreePARArrayUtil.addReplicationGroup(dataObj, raidDeviceId, g[1], g[0], g[2], g[3], g[4]);
        }
        for (CIMInstance ps : instances(SMIArrayUtil.fetchArrayPowerSupplies(client, arrayCOP))) {
            String[] s = ThreePARArrayUtil.getPropertyValues(ps, ThreePARArrayUtil.ARRAY_PS_PROPS);
            ThreePARArrayUtil.addArrayPowerSupply(dataObj, raidDeviceId, s[3], s[0], status(ps), s[4], s[5], s[6], s[7], ThreePARArrayUtil.getPowerSupplyACStatus(s[8]), s[9]);
        }
        for (CIMInstance fan : instances(SMIArrayUtil.fetchArrayFans(client, arrayCOP))) {
            String[] f = ThreePARArrayUtil.getPropertyValues(fan, ThreePARArrayUtil.ARRAY_FAN_PROPS);
            // Fan status is mapped; the other fan fields are stored as read.
            ThreePARArrayUtil.addArrayFanRow(dataObj, raidDeviceId, f[2], f[0], f[3], f[4], ThreePARArrayUtil.getFanStatus(f[5]));
        }
        DataAccess.add(dataObj);
    }

    /**
     * The node pairs, and each node as a RAID controller MO named by its Name with its node row, product info, CPUs
     * and batteries, the fans, IDE drives, DIMMs and power supplies of its package, and its ports.
     */
    private void modelNodes(CIMClient client, CIMObjectPath arrayCOP, Object raidDeviceId, String raidName, String modelId, TopoAPI topoApi) throws Exception {
        // pairObj collects only node-pair rows and is added after every node; each node's rows go
        // into its own nodeObj.
        DataObject pairObj = DataAccess.constructDataObject();
        for (CIMInstance system : instances(SMIArrayUtil.fetchCtlrInstances(client, arrayCOP))) {
            String ccName = system.getProperty("CreationClassName").getValue().toString();
            // A node pair gets a row but no MO and no parts.
            if (ccName.indexOf("TPD_NodePairSystem") != -1) {
                ThreePARArrayUtil.addNodePairSystem(pairObj, raidDeviceId, value(system, "ElementName", "Not Available"), status(system));
                continue;
            } else if (ccName.indexOf("TPD_NodeSystem") == -1) {
                continue;
            }
            String[] n = ThreePARArrayUtil.getPropertyValues(system, ThreePARArrayUtil.ARRAY_NODE_PROPS);
            // n[2] is the node MO name and the parent key of its ports, while n[1] is its display
            // name.
            String nodeName = n[2];
            CIMObjectPath nodeCOP = system.getObjectPath();
            // fetchSoftwareIdentity returns the Properties it filled, and the package fetch adds
            // PP_COP to them.
            Properties nodeProps = SMIArrayUtil.fetchSoftwareIdentity(client, nodeCOP, new Properties());
            SMIArrayUtil.fetchPhysicalPackage(client, nodeCOP, nodeProps);
            // Ports are fetched before any row is built because their count is written into the
            // controller row.
            ArrayList<CIMInstance> fcPorts = instances(SMIArrayUtil.fetchCtlrFCPorts(client, nodeCOP));
            ArrayList<CIMInstance> ethernetPorts = instances(SMIArrayUtil.fetchCtlrEthernetPorts(client, nodeCOP));

            // The node MO goes into the topology before its rows.
            addPartMO(topoApi, nodeName, n[1], raidName, "RAIDController", modelId);

            long discoveredTime = System.currentTimeMillis();
            DataObject nodeObj = DataAccess.constructDataObject();
            Object nodeDeviceId = SANDBUtil.addSanManagedObjectRow(nodeObj, nodeName, "NULL", "Not Available", discoveredTime + "");
            // The port count is FC plus Ethernet; for example 4 FC and 2 Ethernet ports give "6".
            SANDBUtil.addRaidControllerRow(nodeObj, nodeDeviceId, raidDeviceId, n[1], status(system), (fcPorts.size() + ethernetPorts.size()) + "",
                    "Not Available", "Not Available", "Not Available", n[3]);
            // n[10] is written as a percentage, for example 35 becomes "35 %".
            ThreePARArrayUtil.addNode(nodeObj, nodeDeviceId, n[1], n[4], n[5], n[6], n[7], n[8], ThreePARArrayUtil.getLEDStatus(n[9]), n[10] + " %");
            addProductRows(nodeObj, nodeDeviceId, nodeProps, n[0]);
            for (CIMInstance cpu : instances(SMIArrayUtil.fetchControllerCPUs(client, nodeCOP))) {
                String[] c = ThreePARArrayUtil.getPropertyValues(cpu, ThreePARArrayUtil.ARRAY_NODE_CPU_PROPS);
                ThreePARArrayUtil.addNodeCPU(nodeObj, nodeDeviceId, c[2], c[0], c[3], c[6], c[7], c[8], c[9], ThreePARArrayUtil.getBusSpeedInGHz(c[10]) + " GHz",
                        c[11], c[12], c[13], status(cpu));
            }
            for (CIMInstance battery : instances(SMIArrayUtil.fetchControllerBatteries(client, nodeCOP))) {
                String[] b = ThreePARArrayUtil.getPropertyValues(battery, ThreePARArrayUtil.ARRAY_NODE_BATTERY_PROPS);
                ThreePARArrayUtil.addNodeBattery(nodeObj, nodeDeviceId, b[2], b[0], SMICommonUtil.getBatteryStatus(b[3]), b[4], b[10], b[11], b[13],
                        "Not Available", "Not Available", b[14], b[15], b[16], ThreePARArrayUtil.getBatteryStatus(b[18]));
            }
            // Without a physical package path, the node's fans, IDE drives, DIMMs and power
            // supplies are not modelled.
            CIMObjectPath packageCOP = (CIMObjectPath) nodeProps.get("PP_COP");
            if (packageCOP != null) {
                for (CIMInstance fan : instances(SMIArrayUtil.fetchControllerFans(client, packageCOP))) {
                    String[] f = ThreePARArrayUtil.getPropertyValues(fan, ThreePARArrayUtil.ARRAY_NODE_FAN_PROPS);
                    ThreePARArrayUtil.addNodeFan(nodeObj, nodeDeviceId, f[2], f[0], f[3], ThreePARArrayUtil.getFanSpeed(f[4]), ThreePARArrayUtil.getFanStatus(f[5]),
                            ThreePARArrayUtil.getLEDStatus(f[6]));
                }
                for (CIMInstance ide : instances(SMIArrayUtil.fetchControllerIDEDrives(client, packageCOP))) {
                    String[] d = ThreePARArrayUtil.getPropertyValues(ide, ThreePARArrayUtil.ARRAY_NODE_IDE_DRIVE_PROPS);
                    ThreePARArrayUtil.addNodeIDE(nodeObj, nodeDeviceId, d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8], status(ide));
                }
                for (CIMInstance dimm : instances(SMIArrayUtil.fetchControllerDIMM(client, packageCOP))) {
                    String[] m = ThreePARArrayUtil.getPropertyValues(dimm, ThreePARArrayUtil.ARRAY_NODE_DIMM_PROPS);
                    ThreePARArrayUtil.addNodeDIMM(nodeObj, nodeDeviceId, m[0], m[1], m[2], m[3], m[4], SMICommonUtil.getMemoryType(m[5]), m[6], m[7], m[8],
                            ThreePARArrayUtil.getCacheType(m[9]), m[10], m[11], m[12], status(dimm));
                }
                for (CIMInstance ps : instances(SMIArrayUtil.fetchAssociatedPowerSupplies(client, packageCOP))) {
                    String[] s = ThreePARArrayUtil.getPropertyValues(ps, ThreePARArrayUtil.ARRAY_NODE_PS_PROPS);
                    // The two fields at s[8] and s[9] use the same AC status mapping.
                    ThreePARArrayUtil.addNodePowerSupply(nodeObj, nodeDeviceId, s[3], s[0], s[4], s[5], s[6], s[7], ThreePARArrayUtil.getPowerSupplyACStatus(s[8]),
                            ThreePARArrayUtil.getPowerSupplyACStatus(s[9]), status(ps));
                }
            }
            // The node's rows are stored before its availability entry and before its ports, whose
            // rows refer to nodeDeviceId.
            DataAccess.add(nodeObj);
            SANAvailabilityAPI.getInstance().initialEntry(nodeName, discoveredTime);
            // A node that n[11] reports as not available is marked down right after its initial
            // entry.
            if (!ThreePARArrayUtil.getNodeAvailabilityState(n[11])) {
                SANAvailabilityAPI.getInstance().setAvailable(nodeName, false);
            }

            // The index restarts for each node and runs on from FC to Ethernet ports; for example
            // 2 FC and 2 Ethernet ports get 1, 2, 3 and 4.
            int index = 0;
            for (CIMInstance port : fcPorts) {
                modelPort(client, port, true, nodeDeviceId, nodeName, raidName, modelId, ++index, topoApi);
            }
            for (CIMInstance port : ethernetPorts) {
                modelPort(client, port, false, nodeDeviceId, nodeName, raidName, modelId, ++index, topoApi);
            }
        }
        DataAccess.add(pairObj);
    }

    /**
     * A node's port as a RAID controller port MO with its RaidControllerPort, Port and FcInfo rows, which the node
     * and port pages join, and its FC or Ethernet row and end points. An FC port is named FC_PORT_ and its DeviceID,
     * the instance under which the performance util stores its figures and the name that the report lists; an Ethernet
     * port by the array's name, ETHERNET_PORT and its DeviceID, which both the status poller and the port page (by
     * "ETHERNET_PORT") read.
     */
    private void modelPort(CIMClient client, CIMInstance port, boolean fc, Object nodeDeviceId, String nodeName, String raidName, String modelId, int index,
            TopoAPI topoApi) throws Exception {
        // The two lists place the same fields differently, so every index below depends on which
        // list was chosen.
        String[] p = ThreePARArrayUtil.getPropertyValues(port, fc ? ThreePARArrayUtil.ARRAY_NODE_FC_PORT_PROPS : ThreePARArrayUtil.ARRAY_NODE_ETH_PORT_PROPS);
        // For DeviceID x on array A1 this gives FC_PORT_x or A1_ETHERNET_PORT_x.
        String portName = fc ? "FC_PORT_" + p[2] : raidName + "_ETHERNET_PORT_" + p[2];
        // The port MO hangs under the node's MO name and shows its DeviceID.
        addPartMO(topoApi, portName, p[2], nodeName, "RAIDControllerPort", modelId);

        long discoveredTime = System.currentTimeMillis();
        DataObject portObj = DataAccess.constructDataObject();
        Object portDeviceId = SANDBUtil.addSanManagedObjectRow(portObj, portName, "NULL", "Not Available", discoveredTime + "");
        SANDBUtil.addRaidControllerPortRow(portObj, nodeDeviceId, portDeviceId);
        // An FC port takes its status from OperationalStatus and its speed from p[4]; an Ethernet
        // port takes both from its own fields p[5] and p[6]. Speeds are converted from bits to Gb.
        SANDBUtil.addPortRow(portObj, portDeviceId, index + "", fc ? status(port) : ThreePARArrayUtil.getEthernetPortOperationalStatus(p[5]),
                SMICommonUtil.getGbFromBits(fc ? p[4] : p[6]) + "", "Gb/s");
        // Only an FC port has a value for the first field here; an Ethernet port gets Not
        // Available.
        SANDBUtil.addFcInfoRow(portObj, portDeviceId, fc ? p[0] : "Not Available", portName, raidName, "Storage System");
        if (fc) {
            // number turns an unreadable link technology into -1 before the mapping.
            ThreePARArrayUtil.addFCPortRow(portObj, portDeviceId, SMICommonUtil.getGbFromBits(p[3]) + " Gb/s", SMICommonUtil.getLinkTechnology(number(p[5])), p[6],
                    p[7], p[8] + " bytes", joined(port, "SupportedFC4Types", "fc4"), joined(port, "ActiveFC4Types", "fc4"));
            for (CIMInstance endPoint : instances(SMIArrayUtil.fetchFCPortEndPoints(client, port.getObjectPath()))) {
                String[] e = ThreePARArrayUtil.getPropertyValues(endPoint, ThreePARArrayUtil.ARRAY_NODE_FC_PORT_EP_PROPS);
                ThreePARArrayUtil.addFCPortEndPointRow(portObj, portDeviceId, e[0], e[2], e[3], e[4], e[5], status(endPoint));
            }
        } else {
            ThreePARArrayUtil.addEthernetPort(portObj, portDeviceId, SMICommonUtil.getGbFromBits(p[6]) + " Gb/s", SMICommonUtil.getLinkTechnology(number(p[7])),
                    p[8], p[9], p[3]);
            // Ethernet end points are keyed by the port id and read from e[1] onward.
            for (CIMInstance endPoint : instances(SMIArrayUtil.fetchEthernetPortEndPoints(client, port.getObjectPath()))) {
                String[] e = ThreePARArrayUtil.getPropertyValues(endPoint, ThreePARArrayUtil.ARRAY_NODE_ETH_PORT_EP_PROPS);
                ThreePARArrayUtil.addEthernetPortEndPoint(portObj, portDeviceId, e[1], e[2], e[3], e[4], e[5], e[6], e[7]);
            }
        }
        DataAccess.add(portObj);
        // Each port gets its own availability entry with its own discovery time.
        SANAvailabilityAPI.getInstance().initialEntry(portName, discoveredTime);
    }

    /** Adds the MO of a node (a container) or a port under its parent, without status polling of its own. */
    private static void addPartMO(TopoAPI topoApi, String name, String displayName, String parentKey, String type, String modelId) throws Exception {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setDisplayName(displayName);
        mo.setParentKey(parentKey);
        mo.setType(type);
        // Only a RAID controller is a container; ports are leaves.
        mo.setIsContainer(type.equals("RAIDController"));
        mo.setUserProperty("modelId", modelId);
        // Status polling stays on the array MO, as set in modelArray.
        mo.setStatusPollEnabled(false);
        topoApi.addObject(mo);
    }

    /** The product and tech support rows of a device from the props of SMIArrayUtil's software identity and physical package fetches. */
    private static void addProductRows(DataObject dataObj, Object deviceId, Properties props, String description) throws Exception {
        // The manufacturer fills two fields of the product row.
        String manufacturer = props.getProperty("Manufacturer", "Not Available");
        SANDBUtil.addProductInfoRow(dataObj, deviceId, manufacturer, props.getProperty("Model", "Not Available"), manufacturer,
                props.getProperty("VersionString", "Not Available"), description, props.getProperty("SerialNumber", "Not Available"));
        // The tech support row holds Not Available in every field.
        SANDBUtil.addTechSupportInfoRow(dataObj, deviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
    }

    /** The instances of an enumeration; none for null. */
    private static ArrayList<CIMInstance> instances(Enumeration en) {
        ArrayList<CIMInstance> list = new ArrayList<CIMInstance>();
        // A null enumeration gives an empty list, so the loops over it run zero times; a list also
        // lets the port counts be taken.
        while (en != null && en.hasMoreElements()) {
            list.add((CIMInstance) en.nextElement());
        }
        return list;
    }

    /** A string property's value without its quotes, or the default. */
    private static String value(CIMInstance inst, String property, String defaultValue) {
        CIMProperty prop = inst.getProperty(property);
        // Every double quote is removed, so "abc" in quotes becomes abc; an absent, null or
        // CIM-null value gives the default.
        return prop == null || prop.getValue() == null || prop.getValue().isNull() ? defaultValue : prop.getValue().toString().replaceAll("\"", "");
    }

    /** The operational status as the status poller reads it. */
    private static String status(CIMInstance inst) {
        try {
            // Any failure, such as a missing OperationalStatus, gives Not Available instead of
            // ending the caller's loop.
            return ThreePARArrayUtil.getOperationalStatus(SMICommonUtil.getVectorValue(inst, "OperationalStatus"));
        } catch (Exception e) {
            return "Not Available";
        }
    }

    /**
     * Converts a block count with its block size to GB and adds the unit, so every size row shares
     * one format.
     */
    private static String gb(String blocks, String blockSize) {
        return SMICommonUtil.convertBytesIntoGB(blocks, blockSize) + " GB";
    }

    /**
     * Returns -1 for a value that is not an integer, null included, since Integer.parseInt throws
     * NumberFormatException for both.
     */
    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The items of an array property joined with commas, as they are or as loop states, LED states, FC-4 types or link speeds; Not Available without items. */
    private static String joined(CIMInstance inst, String property, String kind) {
        try {
            Vector items = new Vector();
            // Each item is stripped of quotes and then mapped by kind: loop and led map states,
            // fc4 parses a number and maps the FC-4 type, and any other kind keeps the text.
            for (Object item : SMICommonUtil.getVectorValue(inst, property)) {
                String value = item.toString().replaceAll("\"", "");
                items.add("loop".equals(kind) ? ThreePARArrayUtil.getLoopState(value) : "led".equals(kind) ? ThreePARArrayUtil.getLEDStatus(value)
                        : "fc4".equals(kind) ? SMICommonUtil.getFC4Type(Integer.parseInt(value)) : value);
            }
            // Only the speed kind adds a unit; for example items 2 and 4 give "2,4 (in Gbs)".
            return SMICommonUtil.convertVectorToString(items, ",") + ("speed".equals(kind) ? " (in Gbs)" : "");
        } catch (Exception e) {
            // Any failure, such as a non-numeric FC-4 item, replaces the whole list with Not
            // Available.
            return "Not Available";
        }
    }

    private static void warn(String part, Exception e) {
        // Logs under the modelArray tag whichever component failed; part names the component kind.
        out.warning("[ ThreePARArrayModeller - modelArray ] Exception while modelling the " + part + ". Message = " + e.getMessage());
        e.printStackTrace();
    }
}
