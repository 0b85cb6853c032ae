/*
 * Discovers storage arrays through an SMI-S (CIM/WBEM) server and records them in the topology and
 * the SAN database. modelData hands the work to modelHDSRaid, which opens one CIMClient from the
 * connection properties, enumerates HITACHI_StorageSystem instances and, for each array not yet in
 * the topology, adds a RAID managed object and its rows. Each array is handled in a fixed order:
 * array row and status event, product info, controllers with their FC ports, capacity update,
 * storage pools with their volumes, disk drives with extent sizes, array groups, LDEV extents,
 * then batteries, fans and power supplies through addComponentsInfo. Each section and item has its
 * own try block, so a failure there is logged and skipped while the rest goes on. Six instance
 * lists are fetched on first need, reused for later arrays and filtered by SystemName each time.
 * moProps carries the current array name in parentMObj during its pass, and the client is closed
 * in a finally block.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.HDSRaidSMIUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.SMITLUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds no state apart from the shared logger: every call to modelData opens, uses and closes its
 * own CIMClient, and all per-array values live in local variables of modelHDSRaid, so one instance
 * can serve repeated modelling requests.
 */
public class HDSRaidSMIModeller implements SANDeviceModeller {

    /**
     * Class-wide logger: warning entries mark skipped items or sections, fine and finest entries
     * trace each stage, and throwing records caught exceptions together with their stack.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.HDSRaidSMIModeller");

    /**
     * Entry point of SANDeviceModeller. Any exception that escapes modelHDSRaid, such as a
     * NullPointerException from a null moProps, is logged here and turned into false, so callers
     * always get a boolean and never an exception. The result is true only when modelHDSRaid got
     * through the whole storage-system enumeration.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        boolean modelled = false;
        try {
            modelled = modelHDSRaid(moProps, topoApi);
        } catch (Exception mainEx) {
            out.warning("[ HDSRaidSMIModeller - modelData ] Unable to model HDS Raid via SMI-S : " + mainEx);
            mainEx.printStackTrace();
            out.throwing("[ HDSRaidSMIModeller - modelData ] ", mainEx.getMessage(), mainEx);
        }

        return modelled;
    }

    /**
     * Does all the work for one SMI-S endpoint. Returns false when setup or the first enumeration
     * fails, when no storage-system instance exists, or when an exception escapes the per-section
     * handlers. Returns true once the enumeration loop ends, even if every array was skipped as
     * already present or nameless. Exceptions from unguarded steps, such as the poll-interval
     * parse, topoApi.addObject or the array DataAccess.add, also stop work on all remaining
     * arrays.
     */
    private boolean modelHDSRaid(Properties moProps, TopoAPI topoApi) {
        // Settings are read from moProps by these exact keys, with lower-case smiusername and
        // smipassword and capitalised NameSpace. A missing key gives null. That null appears as
        // the text null inside the URI, or, for ssl, causes a NullPointerException that the outer
        // catch turns into false.
        String moName = (String) moProps.getProperty("name");
        String ipAddress = (String) moProps.getProperty("ipAddress");
        String modelId = (String) moProps.getProperty("modelId");
        String smiModelName = (String) moProps.getProperty("smiModelName");
        moProps.getProperty("smiModelDescr");
        String smiUserName = (String) moProps.getProperty("smiusername");
        String smiPassword = (String) moProps.getProperty("smipassword");
        String namespace = (String) moProps.getProperty("NameSpace");
        String port = (String) moProps.getProperty("port");
        String ssl = (String) moProps.getProperty("ssl");
        // Declared before the try so the finally block can close it. It stays null if construction
        // throws, and then neither printOutput nor close is called.
        CIMClient client = null;
        try {
            // Only an ssl value of Disabled, in any letter case, selects plain http. Every other
            // non-null value, for example Enabled or true, keeps https.
            String protocol = "https";
            if (ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";
            }

            String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;

            CIMNameSpace ns = new CIMNameSpace(uri);

            out.info("[ HDSRaidSMIModeller - modelHDSRaid ] CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
            // The credentials are wrapped as a user principal and password credential for the
            // client. The same plain values are also copied onto the RAID managed object further
            // down.
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            // Any exception from constructing the client goes straight to the outer catch, which
            // logs it and returns false.
            client = new CIMClient(ns, principal, credential);

            if (client == null) {
                out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Client is null, modelling terminated");
                return false;
            }

            // Top-level query for arrays. Every later fetch for an array starts from the object
            // path of one of these instances. A null or empty enumeration ends the method with
            // false before any object is created.
            Enumeration en = client.enumerateInstances(new CIMObjectPath("HITACHI_StorageSystem"), true, false);

            if ((en == null) || (!en.hasMoreElements())) {
                out.warning("[ HDSRaidSMIModeller -  modelHDSRaid ] No Instances available for HITACHI_StorageSystem modelling terminated");
                return false;
            }

            out.info("[ HDSRaidSMIModeller - modelHDSRaid ] Instances Available for HITACHI_StorageSystem.");

            //Instance lists shared by all storage systems, fetched lazily once
            ArrayList diskExtentInstList = new ArrayList();
            ArrayList arrayGroupInstList = new ArrayList();
            ArrayList ldevInstList = new ArrayList();
            ArrayList powerInstList = new ArrayList();
            ArrayList fanInstList = new ArrayList();
            ArrayList batteryInstList = new ArrayList();

            // One pass per storage system the server reports. The skip cases below use continue,
            // so a nameless or already modelled array does not stop the others, whereas an
            // exception that reaches the outer catch stops them all.
            while (en.hasMoreElements()) {
                
                CIMInstance raidInst = (CIMInstance) en.nextElement();

                // ElementName becomes the managed-object name, so it must be present. An array
                // without it is skipped before anything is written.
                CIMProperty raidNameProp = raidInst.getProperty("ElementName");

                if ((raidNameProp == null) || (raidNameProp.getValue().isNull())) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Raid Name is NULL. Processing terminated..");
                    continue;
                }

                // The value's text form may carry double quotes, and replaceAll removes every
                // quote character anywhere in it, so "AMS_1" becomes AMS_1. The same stripping is
                // applied to most names read later.
                String raidName = raidNameProp.getValue().toString().replaceAll("\"", "");
                out.info("[ HDSRaidSMIModeller - modelHDSRaid ] HDS Raid Name = " + raidName);

                // Names already in the topology count as modelled. Running the modeller again
                // against the same server therefore adds nothing for those arrays and does not
                // refresh their stored data.
                if (topoApi.isManagedObjectPresent(raidName)) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] HDS Raid MO already present discard re-modelling : " + raidName);
                    continue;
                }

                // The array MO is built in memory first and added to the topology only after the
                // Name check below, so an array lacking Name leaves no managed object behind.
                ManagedObject raidMO = new ManagedObject();

                raidMO.setName(raidName);
                raidMO.setType("RAID");
                raidMO.setIsContainer(true);
                raidMO.setTester("usertest");
                raidMO.setUserProperty("modelId", modelId);
                // The connection values used for this run are copied onto the MO as user
                // properties, so the stored object carries the server address, credentials,
                // namespace, port and ssl flag that modelled it.
                raidMO.setUserProperty("smiServerIP", ipAddress);
                raidMO.setUserProperty("smiusername", smiUserName);
                raidMO.setUserProperty("smipassword", smiPassword);
                raidMO.setUserProperty("namespace", namespace);
                raidMO.setUserProperty("smiModelName", smiModelName);
                raidMO.setUserProperty("port", port);
                raidMO.setUserProperty("ssl", ssl);
                // The status poller class and poll interval come from moProps. Integer.parseInt
                // throws on a missing or non-numeric pollInterval, nothing inside the loop catches
                // that, and so modelling ends for all remaining arrays with false.
                raidMO.setUClass(moProps.getProperty("statusPoller"));
                raidMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                raidMO.setStatusPollEnabled(true);

                //Storage System Name
                CIMProperty nameProp = raidInst.getProperty("Name");

                // Name, with its quotes stripped, is the key that ties the array to its
                // controllers, volumes, disks, array groups, LDEV extents and components, which
                // are all matched against it. Without it the array is skipped, and the MO built
                // above is discarded because it has not been added yet.
                if ((nameProp == null) || (nameProp.getValue().isNull())) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Name is NULL . Modelling Terminated");
                    continue;
                }

                String systemNameValue = nameProp.getValue().toString().replaceAll("\"", "");
                // arraySysName holds the same value under a second name. The controller lookup
                // matches it against the controller's Name property, while the other sections
                // match systemNameValue against SystemName.
                String arraySysName = systemNameValue;
                out.info("[ HDSRaidSMIModeller - modelHDSRaid ] HDS systemNameValue : " + systemNameValue);

                // This object path is the starting point for the fetches that follow: software
                // identity, physical package, controllers, capacity, pools and disk drives.
                CIMObjectPath arrayCOP = (CIMObjectPath) raidInst.getObjectPath();

                // The system name is stored on the MO before it is added, so the stored object
                // keeps the key that the per-array sections match on.
                raidMO.setUserProperty("systemNameKey", systemNameValue);
                topoApi.addObject(raidMO);
                try {
	                // Site association runs only in the SP edition. Any exception from it is
	                // printed and ignored, so modelling of the array goes on.
	                if (IT360EditionUtil.isSPEdition()) {
	                    out.info("Sending the object site mapping details from HDSRaidSMIModeller model class for -> " + raidName);
	                    IT360CustSiteHandler.associateSitesForMO(raidName, moProps);
	                }
                }
                catch(Exception ex)
                {
                ex.printStackTrace();}
                
                // parentMObj in the caller's moProps holds the current array name from here until
                // the end of this array's pass, where it is set back to an empty string. An
                // exception that leaves the loop skips that reset.
                moProps.setProperty("parentMObj", raidName);

                // The array's SAN managed-object row and RAID row share this DataObject and are
                // written together by the DataAccess.add below. raidDeviceId is the handle
                // returned for the row. It is reused as the parent id of every product,
                // controller, pool, volume, disk, array-group, LDEV and component row for this
                // array.
                DataObject raidSanObj = DataAccess.constructDataObject();
                Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObj, raidName, "NULL", "Not Available", System.currentTimeMillis() + "");

                //OperationalStatus
                String raidOperStatusIdx = "2";
                CIMProperty operStatusProp = raidInst.getProperty("OperationalStatus");

                // A missing or null OperationalStatus keeps index 2. Otherwise the value's text
                // form is passed on as the index.
                if ((operStatusProp != null) && ((operStatusProp.getValue() != null) && (!operStatusProp.getValue().isNull()))) {
                    raidOperStatusIdx = operStatusProp.getValue().toString();
                }

                // The index text is mapped to a status string, and that string is then mapped to a
                // numeric severity.
                String raidOperationalStatus = SMIArrayUtil.getOperStatus(raidOperStatusIdx);

                int severity = SMIArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);

                // A status event is raised for any severity other than 5, under the entity
                // OPERSTATE and against the array MO. A severity of 5 raises nothing.
                if (severity != 5) {
                    String entity = "OPERSTATE";
                    String eventMessage = "Operational Status :: " + raidOperationalStatus;
                    SMICommonUtil.generateStatusEvent(severity, eventMessage, raidName, entity, "RAID");
                }

                String supportedRaidLevels = "Not Available";

                // The RAID row is written with fixed values: Fibre Channel, Not Available for
                // supported levels, and 0 and 0 TB. Later in the same pass, updateArrayCapacity is
                // called for this array.
                SANDBUtil.addRaidRow(raidSanObj, raidDeviceId, "Fibre Channel", supportedRaidLevels, "0", "0 TB");
                DataAccess.add(raidSanObj);

                // The numeric id is read from the unique-value holder after the row has been
                // added, and it is used only in disk MO names. If the cast or read fails, the
                // value stays null and disk names take the form DISK_null_<drive name>.
                Long raidDeviceIdInLong = null;
                try {
                    raidDeviceIdInLong = (Long) ((UniqueValueHolder) raidDeviceId).getValue();
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching RAID device id in long. Message = " + e.getMessage());
                    e.printStackTrace();
                }

                //Product info ....
                String manufacturer = "Not Available";
                String firmwareVersion = "Not Available";
                String model = "Not Available";
                String serialNo = "Not Available";

                // Software identity and physical package values are gathered into one Properties
                // object for the array path. If either fetch throws, all four fields keep Not
                // Available. If both succeed but a key is absent, getProperty without a default
                // returns null, and that null is what gets stored.
                Properties arrayProps = new Properties();
                try {
                    arrayProps = SMIArrayUtil.fetchSoftwareIdentity(client, arrayCOP, arrayProps);
                    arrayProps = SMIArrayUtil.fetchPhysicalPackage(client, arrayCOP, arrayProps);

                    manufacturer = arrayProps.getProperty("Manufacturer");
                    firmwareVersion = arrayProps.getProperty("VersionString");
                    model = arrayProps.getProperty("Model");
                    serialNo = arrayProps.getProperty("SerialNumber");
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetch product info props");
                    e.printStackTrace();
                }

                DataObject productDataObject = DataAccess.constructDataObject();
                try {
                    // Manufacturer is passed as both the third and the fifth argument, and the
                    // seventh is a fixed vendor string. The tech-support row is filled with Not
                    // Available throughout. A failure in any of these adds is logged and does not
                    // affect the rest of the array.
                    SANDBUtil.addProductInfoRow(productDataObject, raidDeviceId, manufacturer, model, manufacturer, firmwareVersion, "Hitachi Data Systems", serialNo);
                    SANDBUtil.addTechSupportInfoRow(productDataObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");

                    // The management-interface link is built from moName, the discovery name, and
                    // not from ipAddress, with a fixed http scheme, port and path appended.
                    SANDBUtil.addDeviceAppInterfaceRow(productDataObject, raidDeviceId, "1", "http://" + moName + ":23015/DeviceManager/WebService/index.jsp", "HiCommand Device Manager");
                    DataAccess.add(productDataObject);
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while modelling the product details");
                    e.printStackTrace();
                }

                //Controller Instances
                out.fine("HDSRaidSMIModeller :: arraySysName to fetch Controller Details ... " + arraySysName);
                // Controllers are copied from the enumeration into a list because the props-list
                // helper works on lists. A null enumeration or a fetch exception both leave the
                // list empty, which skips controllers and their FC ports for this array.
                ArrayList controllerInstList = new ArrayList();
                Enumeration ctlrInstances = null;

                try {
                    ctlrInstances = SMIArrayUtil.fetchCtlrInstances(client, arrayCOP);

                    if (ctlrInstances != null) {
                        while (ctlrInstances.hasMoreElements()) {
                            CIMInstance ctlrInstance = (CIMInstance) ctlrInstances.nextElement();
                            controllerInstList.add(ctlrInstance);
                        }
                    } else {
                        out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Controller Instances not available.");
                    }
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = " + arrayCOP + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }

                // The two tests mean the same thing, so this branch is taken exactly when no
                // controller instance was collected.
                if ((controllerInstList.isEmpty()) && (controllerInstList.size() <= 0)) {
                    out.fine("No instances available for : HITACHI_StorageProcessorSystem");
                } else {
                    out.fine("Instances available for : HITACHI_StorageProcessorSystem");

                    try {
                        // Only controllers whose Name equals the array's system name are kept.
                        // Each kept controller becomes a Properties map holding the requested
                        // values as text.
                        ArrayList cntlrPropsList = SMITLUtil.getStringValuePropsList(controllerInstList, new String[]{"Name"}, new String[]{arraySysName},
                                new String[]{"Name", "OperationalStatus", "HealthState", "Caption", "Description", "ElementName"}, true);

                        // Each controller runs in its own try, so a malformed controller is logged
                        // and the next one is processed. The MO and rows already added for a
                        // failed controller remain in place.
                        for (int cntlrCnt = 0; cntlrCnt < cntlrPropsList.size(); cntlrCnt++) {
                            try {
                                Properties cntlrProps = (Properties) cntlrPropsList.get(cntlrCnt);

                                if (cntlrProps != null && !cntlrProps.isEmpty()) {
                                    // The COP entry is the controller's object path as text. It is
                                    // turned back into a CIMObjectPath for the product and FC-port
                                    // fetches. Name has no default, so a controller without it
                                    // throws on replaceAll and is skipped by the catch below.
                                    // ElementName falls back to Name and becomes the display name.
                                    out.fine("HDSRaidSMIModeller :: CONTROLLER Properties :: " + cntlrProps);

                                    //COP
                                    CIMObjectPath ctlrCOP = new CIMObjectPath(cntlrProps.getProperty("COP"));
                                    //Name
                                    String cntlrName = (cntlrProps.getProperty("Name")).replaceAll("\"", "");
                                    //Status
                                    String cntlrStIdx = cntlrProps.getProperty("OperationalStatus", "2");
                                    // OperationalStatus defaults to index 2, as for the array. The
                                    // resulting status string drives the availability flag, the
                                    // controller row and the status event below.
                                    String cntlrStatus = SMIArrayUtil.getOperStatus(cntlrStIdx);
                                    //Health State
                                    String cntlrHStIdx = cntlrProps.getProperty("HealthState", "5");
                                    SMICommonUtil.getHealthState(cntlrHStIdx);
                                    //Element Name
                                    String cntlrEltName = cntlrProps.getProperty("ElementName", cntlrName).replaceAll("\"", "");

                                    cntlrProps.getProperty("Caption", cntlrName).replaceAll("\"", "");
                                    cntlrProps.getProperty("Description", cntlrName).replaceAll("\"", "");

                                    //Store it in MO properties ..
                                    ManagedObject controllerMO = new ManagedObject();
                                    // The controller MO is named by its stripped Name, shown by
                                    // its ElementName and placed under the array MO through the
                                    // parent key raidName. It has no status polling of its own.
                                    controllerMO.setName(cntlrName);
                                    controllerMO.setDisplayName(cntlrEltName);
                                    controllerMO.setParentKey(raidName);
                                    controllerMO.setType("RAIDController");
                                    controllerMO.setIsContainer(true);
                                    controllerMO.setUserProperty("modelId", modelId);
                                    controllerMO.setStatusPollEnabled(false);

                                    topoApi.addObject(controllerMO);

                                    // Controller rows get their own DataObject and are added at
                                    // once, before the ports, because each port later looks up
                                    // this controller's id and updates its row in the database.
                                    DataObject ctlrSanObject = DataAccess.constructDataObject();

                                    long ctlrDiscoveredTime = System.currentTimeMillis();
                                    // The discovery timestamp is kept in a variable, so the SAN
                                    // row and the initial availability entry record the same
                                    // millisecond value.
                                    Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrSanObject, cntlrName, "NULL", "Not Available", ctlrDiscoveredTime + "");

                                    // The controller row links its own device id to the array's
                                    // raidDeviceId. Apart from name and status, every field is a
                                    // fixed value.
                                    SANDBUtil.addRaidControllerRow(ctlrSanObject, ctlrDeviceId, raidDeviceId, cntlrName, cntlrStatus, "0",
                                            "Not Available", "Not Available", "Not Available", "Not Available");

                                    DataAccess.add(ctlrSanObject);
                                    out.finest("SAN:::: HDSRaidSMIModeller ::::modelHDSRaid::::Successfully added RAID Controller attributes DO to the DB");

                                    //Initial availablity entry
                                    SANAvailabilityAPI.getInstance().initialEntry(cntlrName, ctlrDiscoveredTime);

                                    // Availability starts with an entry at discovery time. A
                                    // controller whose status availabilityState rejects is marked
                                    // unavailable straight away.
                                    if (!SMIArrayUtil.availabilityState(cntlrStatus)) {
                                        SANAvailabilityAPI.getInstance().setAvailable(cntlrName, false);
                                    }

                                    //Product info for controller
                                    try {
                                        String ctlrManufacturer = "Not Available";
                                        String ctlrFirmwareVersion = "Not Available";
                                        String ctlrModel = "Not Available";
                                        String ctlrSerialNo = "Not Available";
                                        String ctlrDesc = "Not Available";

                                        // Controller product data follows the array's pattern,
                                        // except that Description is also read and passed where
                                        // the array passes the fixed vendor string. Nulls from
                                        // absent keys are stored as they are, and a failure is
                                        // logged without stopping the controller.
                                        Properties ctlrProdProps = new Properties();
                                        try {
                                            ctlrProdProps = SMIArrayUtil.fetchSoftwareIdentity(client, ctlrCOP, ctlrProdProps);
                                            ctlrProdProps = SMIArrayUtil.fetchPhysicalPackage(client, ctlrCOP, ctlrProdProps);
                                            ctlrManufacturer = ctlrProdProps.getProperty("Manufacturer");
                                            ctlrFirmwareVersion = ctlrProdProps.getProperty("VersionString");
                                            ctlrModel = ctlrProdProps.getProperty("Model");
                                            ctlrSerialNo = ctlrProdProps.getProperty("SerialNumber");
                                            ctlrDesc = ctlrProdProps.getProperty("Description");
                                        } catch (Exception e) {
                                            out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching Physical Package or SoftwareIdentity for controller. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }

                                        DataObject ctlrProductDataObject = DataAccess.constructDataObject();
                                        try {
                                            SANDBUtil.addProductInfoRow(ctlrProductDataObject, ctlrDeviceId, ctlrManufacturer, ctlrModel, ctlrManufacturer,
                                                    ctlrFirmwareVersion, ctlrDesc, ctlrSerialNo);
                                            SANDBUtil.addTechSupportInfoRow(ctlrProductDataObject, ctlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");

                                            DataAccess.add(ctlrProductDataObject);
                                        } catch (Exception e) {
                                            out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while modelling the controller physical package or software identity. Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    } catch (Exception ctlrProdEx) {
                                        out.warning("Exception while processing Controller Prod Details :" + ctlrProdEx.getMessage());
                                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", ctlrProdEx);
                                    }

                                    // Controller events use the entity <controller name>_STATE
                                    // with the controller MO as source, so each controller has its
                                    // own event entity. Severity 5 raises none.
                                    int cntlrSeverity = SMIArrayUtil.getSeverityFromOperStatus(cntlrStatus);

                                    if (cntlrSeverity != 5) {
                                        String cntlrEntity = cntlrName + "_STATE";
                                        String cntlrEventMessage = "Controller Operational Status :: " + cntlrStatus;

                                        SMICommonUtil.generateStatusEvent(cntlrSeverity, cntlrEventMessage, cntlrName, cntlrEntity, "RAIDController");
                                    }

                                    //FCPort Instances
                                    ArrayList fcPortInstList = new ArrayList();
                                    // FC ports are fetched per controller from its object path. As
                                    // with controllers, a null enumeration or an exception leaves
                                    // the list empty, and the else branch only logs.
                                    Enumeration fcPortInstances = null;
                                    try {
                                        fcPortInstances = SMIArrayUtil.fetchCtlrFCPorts(client, ctlrCOP);

                                        if (fcPortInstances != null) {
                                            while (fcPortInstances.hasMoreElements()) {
                                                CIMInstance fcPortInstance = (CIMInstance) fcPortInstances.nextElement();
                                                fcPortInstList.add(fcPortInstance);
                                            }
                                        } else {
                                            out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Controller Instances not available.");
                                        }
                                    } catch (Exception e) {
                                        out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = " + arrayCOP + ". Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }

                                    if ((!fcPortInstList.isEmpty()) && (fcPortInstList.size() > 0)) {
                                        out.fine("Instances avilable for : HITACHI_FCPort");

                                        try {
                                            // Ports are kept only when SystemName equals the
                                            // controller's Name wrapped in double quotes, so the
                                            // filter value for controller C is "C". The
                                            // controller, pool, volume, drive and component
                                            // sections pass their match values without added
                                            // quotes.
                                            ArrayList fcPortPropsList = SMIArrayUtil.getStringValuePropsList(fcPortInstList, new String[]{"SystemName"}, new String[]{"\"" + cntlrName + "\""},
                                                    new String[]{"PortType", "SupportedFC4Types", "ActiveFC4Types", "Speed", "PortNumber", "LinkTechnology", "PermanentAddress", "NetworkAddresses", "MaxSpeed", "UsageRestriction", "DeviceID", "Name", "OperationalStatus", "HealthState", "Caption", "Description", "ElementName"});

                                            if (!(fcPortPropsList.isEmpty()) && (fcPortPropsList.size() > 0)) {
                                                // All port rows of this controller collect in one
                                                // DataObject that is added once after the loop. The
                                                // NO_OF_PORTS update, by contrast, goes to the
                                                // database inside each iteration.
                                                DataObject portSanObject = DataAccess.constructDataObject();
                                                for (int portCnt = 0; portCnt < fcPortPropsList.size(); portCnt++) {
                                                    try {
                                                        Properties portProps = (Properties) fcPortPropsList.get(portCnt);

                                                        if (portProps != null && !portProps.isEmpty()) {

                                                            //Name
                                                            String portName = portProps.getProperty("Name").replaceAll("\"", "");
                                                            String portEltName = portProps.getProperty("ElementName", portName).replaceAll("\"", "");

                                                            portProps.getProperty("DeviceID", portName).replaceAll("\"", "");

                                                            //port type
                                                            String portTypeIndex = portProps.getProperty("PortType", "0");
                                                            // The PortType index defaults to 0 when absent. It
                                                            // is mapped to a type string, which is stored in the
                                                            // FC port row.
                                                            String portType = SMIArrayUtil.getPortType(portTypeIndex);

                                                            portProps.getProperty("SupportedFC4Types", "0");
                                                            portProps.getProperty("ActiveFC4Types", "0");

                                                            /**
                                                             * Speed in bits per second
                                                             */
                                                            String portSpeedBits = portProps.getProperty("Speed", "0");
                                                            // The division by 1073741824 is done in double and
                                                            // the result is truncated to two decimals by the
                                                            // *100 / 100 step. A Speed of 4294967296 gives 4.0,
                                                            // and 536870912 gives 0.5. A non-numeric Speed
                                                            // throws and the port is skipped.
                                                            long portSpeedInLong = (long) ((Long.parseLong(portSpeedBits) / (1024.0 * 1024 * 1024)) * 100);
                                                            double portSpeedInDouble = (double) portSpeedInLong / 100.0;
                                                            //MaxSpeed
                                                            String portMaxSpeedBits = portProps.getProperty("MaxSpeed", "0");
                                                            long portMaxSpeedInLong = (long) ((Long.parseLong(portMaxSpeedBits) / (1024.0 * 1024 * 1024)) * 100);
                                                            double portMaxSpeedInDouble = (double) portMaxSpeedInLong / 100.0;

                                                            String portSpeedUnit = "GB/s";

                                                            String portwwn = portProps.getProperty("PermanentAddress", "-").replaceAll("\"", "");
                                                            String fcId = portProps.getProperty("NetworkAddress", "-").replaceAll("\"", "");
                                                            // PermanentAddress is used as the WWN. It defaults
                                                            // to - and is reformatted by getFormattedWwnString
                                                            // before it goes into the FC info row. PortNumber
                                                            // falls back to the loop index, so the third port
                                                            // without a PortNumber gets 2.
                                                            String formattedportwwn = SMIArrayUtil.getFormattedWwnString(portwwn);
                                                            String portNumber = portProps.getProperty("PortNumber", portCnt + "");

                                                            String portOperStatusIndex = portProps.getProperty("OperationalStatus", "2");
                                                            // Port status uses the same index-to-status mapping
                                                            // as controllers. It drives the availability flag,
                                                            // the port row and the event.
                                                            String portOperationalStatus = SMIArrayUtil.getOperStatus(portOperStatusIndex);

                                                            //Health State :
                                                            //Possible Values include :
                                                            // 0 --> Unknown
                                                            // 5 --> OK
                                                            // 10 --> Degraded/Warning
                                                            // 15 --> Minor failure
                                                            // 20 --> Major failure
                                                            // 25 --> Critical failure
                                                            // 30 --> Non-recoverable error
                                                            String portHealthIdx = portProps.getProperty("HealthState", "5");
                                                            SMICommonUtil.getHealthState(portHealthIdx);

                                                            portProps.getProperty("Caption", portName).replaceAll("\"", "");
                                                            portProps.getProperty("Description", portName).replaceAll("\"", "");

                                                            portProps.getProperty("UsageRestriction", "0");

                                                            // Port MOs are named <array name>_<port name>, so
                                                            // ports with the same Name on different arrays do
                                                            // not clash; for example, array A1 with port P0
                                                            // gives A1_P0. The parent key is the controller's
                                                            // Name.
                                                            String portNameGen = raidName + "_" + portName;
                                                            //Add the Controller Port MO into the Topo  ...
                                                            ManagedObject portMO = new ManagedObject();
                                                            portMO.setName(portNameGen);
                                                            portMO.setDisplayName(portEltName);
                                                            portMO.setParentKey(cntlrName);
                                                            portMO.setType("RAIDControllerPort");
                                                            portMO.setUserProperty("modelId", modelId);
                                                            portMO.setStatusPollEnabled(false);
                                                            topoApi.addObject(portMO);

                                                            long portDiscoveredTime = System.currentTimeMillis();

                                                            // The availability entry uses portNameGen, matching
                                                            // the MO name. The port is marked unavailable at
                                                            // once when availabilityState rejects its status.
                                                            SANAvailabilityAPI.getInstance().initialEntry(portNameGen, portDiscoveredTime);

                                                            if (!SMIArrayUtil.availabilityState(portOperationalStatus)) {
                                                                SANAvailabilityAPI.getInstance().setAvailable(portNameGen, false);
                                                            }

                                                            // The port's SAN row goes into the shared port
                                                            // DataObject. Its returned id links the
                                                            // controller-port, port, FC info and FC port rows
                                                            // added below.
                                                            Object portDeviceId = SANDBUtil.addSanManagedObjectRow(portSanObject, portNameGen, "NULL", "Not Available", portDiscoveredTime + "");

                                                            // The controller's id is looked up in the database
                                                            // by MO name. This lookup depends on the
                                                            // controller's rows having been added before this
                                                            // loop.
                                                            Long cntlrDeviceId = SANDBUtil.getDeviceIdFromMOName(cntlrName);

                                                            Hashtable ctlrPortKeyColumn = new Hashtable();
                                                            ctlrPortKeyColumn.put("DEVICE_ID", cntlrDeviceId);

                                                            // NO_OF_PORTS is read and written back plus one for
                                                            // each port, so a controller whose stored count is 0
                                                            // ends at 3 after three ports. A null cell value
                                                            // makes intValue throw, and that port is skipped.
                                                            int portCount = ((Integer) SANDBUtil.getCellValueFromDeviceId(cntlrDeviceId, "RaidController", "DEVICE_ID", "NO_OF_PORTS")).intValue();

                                                            SANDBUtil.updateCellValueBasedOnDeviceId(ctlrPortKeyColumn, "RaidController", "NO_OF_PORTS", new Integer(portCount + 1));

                                                            SANDBUtil.addRaidControllerPortRow(portSanObject, cntlrDeviceId, portDeviceId);
                                                            // Speed is stored as the two-decimal truncated value
                                                            // computed above, with GB/s as the unit text.
                                                            SANDBUtil.addPortRow(portSanObject, portDeviceId, portNumber + "", portOperationalStatus, portSpeedInDouble + "", portSpeedUnit);
                                                            // The FC info row records the formatted WWN, the
                                                            // port MO name, the array name and a fixed Storage
                                                            // System text.
                                                            SANDBUtil.addFcInfoRow(portSanObject, portDeviceId, formattedportwwn, portNameGen, raidName, "Storage System");
                                                            SANDBUtil.addFcPortRow(portSanObject, portDeviceId, fcId, portType);

                                                            int portSeverity = SMIArrayUtil.getSeverityFromOperStatus(portOperationalStatus);

                                                            // Port events use the entity <port MO name>_STATE
                                                            // with the port MO as source. Severity 5 raises
                                                            // none.
                                                            if (portSeverity != 5) {
                                                                String portEntity = portNameGen + "_STATE";
                                                                String portEventMessage = "FC Port Operational Status : " + portOperationalStatus;

                                                                SMICommonUtil.generateStatusEvent(portSeverity, portEventMessage, portNameGen, portEntity, "RAIDControllerPort");
                                                            }
                                                        }
                                                    } catch (Exception portIndEx) {
                                                        out.warning("Exception while processing FCPort Details :" + portIndEx.getMessage());
                                                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", portIndEx);
                                                    }
                                                }

                                                // Runs only when the filtered list was non-empty.
                                                // Rows put into the DataObject before a failing port
                                                // stay in it, so they are still written here.
                                                DataAccess.add(portSanObject);
                                                out.fine("HDSRaidSMIModeller :: FC Port DO added successfully....");
                                            }
                                        } catch (Exception portMainEx) {
                                            out.warning("Exception while processing FCPort Details :" + portMainEx.getMessage());
                                            out.throwing("HDSRaidSMIModeller", "modelHDSRaid", portMainEx);
                                        }
                                    } else {
                                        out.warning("No Instances available for HITACHI_FCPort");
                                    }
                                }
                            } catch (Exception e) {
                                out.warning("Exception while processing Controller Details :" + e.getMessage());
                                out.throwing("HDSRaidSMIModeller", "modelHDSRaid", e);
                            }
                        }

                        out.fine("HDSRaidSMIModeller ::: Successfully Controller Details info into the Database...");
                    } catch (Exception cntlrMainEx) {
                        out.warning("Exception while adding Controller DO " + cntlrMainEx);
                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", cntlrMainEx);
                        SMICommonUtil.printOutput(client, new String[]{"HITACHI_StorageProcessorSystem", "HITACHI_StorageProcessorCard", "HITACHI_FCPort"});
                    }
                }

                //To update the array capacity
                try {
                    // Capacity is updated using the id found by looking up the array MO name, not
                    // raidDeviceId. A failure is logged, and the pass moves on to pools.
                    SMIArrayUtil.updateArrayCapacity(SANDBUtil.getDeviceIdFromMOName(raidName), client, arrayCOP);
                } catch (Exception raidEx) {
                    out.warning("Exception while updating Raid Table " + raidEx.getMessage());
                    out.throwing("HDSRaidSMIModeller", "modelHDSRaid", raidEx);
                }

                //Storage Pool Instances
                ArrayList storagePoolInstList = new ArrayList();
                // Pools are fetched from the array's object path into a list. A null result or an
                // exception leaves the list empty, which skips both pools and volumes.
                Enumeration spInstances = null;
                try {
                    spInstances = SMIArrayUtil.fetchSPInstances(client, arrayCOP);

                    if (spInstances != null) {
                        while (spInstances.hasMoreElements()) {
                            CIMInstance spInstance = (CIMInstance) spInstances.nextElement();
                            storagePoolInstList.add(spInstance);
                        }
                    } else {
                        out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Storage Pool Instances not available.");
                    }
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = " + arrayCOP + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }

                if ((!storagePoolInstList.isEmpty()) && (storagePoolInstList.size() > 0)) {
                    out.info("Instances Available for : HITACHI_StoragePool");

                    DataObject poolDataObject = DataAccess.constructDataObject();
                    try {
                        
                        // Pools are not filtered here: null match columns and values are passed,
                        // while the other sections match on SystemName. The requested values feed
                        // the pool row, and the COP entry is used to find each pool's volumes.
                        ArrayList poolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList, null, null,
                                new String[]{"PoolID", "Primordial", "TotalManagedSpace", "RemainingManagedSpace", "Name", "OperationalStatus", "HealthState", "ElementName"});

                        if (!(poolPropsList.isEmpty()) && (poolPropsList.size() > 0)) {
                            // Each pool runs in its own try. A pool without PoolID, Primordial or
                            // Name throws on replaceAll and is skipped together with its volumes,
                            // while the other pools continue.
                            for (int poolCnt = 0; poolCnt < poolPropsList.size(); poolCnt++) {
                                try {
                                    Properties poolProps = (Properties) poolPropsList.get(poolCnt);

                                    if (poolProps != null && !poolProps.isEmpty()) {

                                        //COP
                                        String poolCOP = poolProps.getProperty("COP");
                                        //Pool ID
                                        String poolId = (poolProps.getProperty("PoolID")).replaceAll("\"", "");
                                        //Primodial 
                                        String poolPrim = (poolProps.getProperty("Primordial")).replaceAll("\"", "");
                                        //Name
                                        String poolName = (poolProps.getProperty("Name")).replaceAll("\"", "");
                                        //Element Name
                                        String poolEltName = poolProps.getProperty("ElementName", poolName).replaceAll("\"", "");
                                        //Status
                                        String poolOpStIdx = poolProps.getProperty("OperationalStatus", "2");
                                        String poolOpStatus = SMIArrayUtil.getOperStatus(poolOpStIdx);

                                        //Health State
                                        // 0 --> Unknown, 5 --> OK, 10 --> Degraded/Warning, 15 --> Minor failure, 20 --> Major failure, 25 --> Critical failure, 30 --> Non-recoverable error
                                        String poolHealthIdx = poolProps.getProperty("HealthState", "5");
                                        // The HealthState index defaults to 5 and is mapped to a
                                        // text state, which is stored in the pool row.
                                        String poolHState = SMICommonUtil.getHealthState(poolHealthIdx);

                                        //Total Managered space
                                        String totalBlockSize = poolProps.getProperty("TotalManagedSpace", "0").trim();
                                        // Byte counts become gigabytes truncated to three
                                        // decimals: the quotient by 1024^3 is multiplied by 1000,
                                        // cast to long and divided again. For example, 1000000000
                                        // bytes give 0.9313..., then 931, then 0.931 GB, and
                                        // 1610612736 bytes give 1.5 GB. A non-numeric value throws
                                        // and skips the pool.
                                        long totalsizeInBytes = Long.parseLong(totalBlockSize);
                                        long totalsizeInLong = (long) ((totalsizeInBytes / (1024.0 * 1024 * 1024)) * 1000);
                                        double totalsizeInGB = (double) totalsizeInLong / 1000;

                                        String remainingBlockSize = poolProps.getProperty("RemainingManagedSpace", "0").trim();
                                        long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                                        long remainingsizeInLong = (long) ((remainingsizeInBytes / (1024.0 * 1024 * 1024)) * 1000);
                                        double remainingsizeInGB = (double) remainingsizeInLong / 1000;

                                        double usedSizeInGB = totalsizeInGB - remainingsizeInGB;

                                        // Sizes are stored as text with a GB suffix, for example
                                        // 0.931 GB. The pool row goes into poolDataObject, which
                                        // is added once after all pools, including when no pool
                                        // produced a row.
                                        HDSRaidSMIUtil.addStoragePoolRow(poolDataObject, raidDeviceId, poolId, poolName, poolEltName,
                                                totalsizeInGB + " GB", remainingsizeInGB + " GB", poolOpStatus, poolHState, poolPrim);

                                        //Volume instance list ....
                                        ArrayList volumeInstList = new ArrayList();
                                        Enumeration volumeInstances = null;
                                        try {
                                            // Volumes are fetched per pool, using the pool's COP
                                            // text turned back into an object path.
                                            volumeInstances = SMIArrayUtil.fetchSVInstances(client, new CIMObjectPath(poolCOP));

                                            if (volumeInstances != null) {
                                                while (volumeInstances.hasMoreElements()) {
                                                    CIMInstance volumeInstance = (CIMInstance) volumeInstances.nextElement();
                                                    volumeInstList.add(volumeInstance);
                                                }
                                            } else {
                                                out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Volume Instances not available.");
                                            }
                                        } catch (Exception e) {
                                            out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = " + arrayCOP + ". Message = " + e.getMessage());
                                            e.printStackTrace();
                                        }

                                        // As with controllers, the two tests mean the same thing:
                                        // no volume instance was collected for this pool.
                                        if ((volumeInstList.isEmpty()) && (volumeInstList.size() <= 0)) {
                                            out.fine("No instances available for : HITACHI_StorageVolume");
                                        } else {
                                            out.fine("Instances available for : HITACHI_StorageVolume");

                                            try {
                                                // Volumes of this pool are also filtered by
                                                // SystemName equal to the array's unquoted system
                                                // name.
                                                ArrayList volumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList, new String[]{"SystemName"}, new String[]{systemNameValue},
                                                        new String[]{"Name", "Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology", "DeviceID", "OperationalStatus", "HealthState", "ElementName", "DefaultController", "CurrentController"});

                                                // Each pool writes its own volume DataObject once
                                                // its volumes are processed. A failing volume is
                                                // logged and skipped, and the rows of the other
                                                // volumes are kept.
                                                DataObject volumeObj = DataAccess.constructDataObject();
                                                for (int volCnt = 0; volCnt < volumePropsList.size(); volCnt++) {
                                                    try {
                                                        Properties volumeProps = (Properties) volumePropsList.get(volCnt);

                                                        if (volumeProps != null && !volumeProps.isEmpty()) {
                                                            out.fine("HDSRaidSMIModeller :: Storage Volume Properties :: " + volumeProps);

                                                            //Name
                                                            String volName = (volumeProps.getProperty("Name")).replaceAll("\"", "");
                                                            //Volume Id
                                                            String volId = (volumeProps.getProperty("DeviceID")).replaceAll("\"", "");
                                                            //Primodial 
                                                            String volPri = volumeProps.getProperty("Primordial", "false");
                                                            //Error methodology
                                                            String volErrLevel = (volumeProps.getProperty("ErrorMethodology", "NotAvailable")).replaceAll("\"", "");
                                                            //Controller
                                                            String defCtlr = volumeProps.getProperty("DefaultController", "--");
                                                            String currCtlr = volumeProps.getProperty("CurrentController", "--");
                                                            //Status
                                                            String volStIdx = volumeProps.getProperty("OperationalStatus", "2");
                                                            // Volume status and health use the same defaults and
                                                            // mappings as pools, index 2 and index 5, and are
                                                            // stored as text in the volume row.
                                                            String volStatus = SMIArrayUtil.getOperStatus(volStIdx);

                                                            //Health State
                                                            // 0 --> Unknown, 5 --> OK, 10 --> Degraded/Warning, 15 --> Minor failure, 20 --> Major failure, 25 --> Critical failure, 30 --> Non-recoverable error
                                                            String volHStIdx = volumeProps.getProperty("HealthState", "5");
                                                            String volHState = SMICommonUtil.getHealthState(volHStIdx);

                                                            //Element Name
                                                            String volEltName = volumeProps.getProperty("ElementName", volName).replaceAll("\"", "");
                                                            //Cpacity 
                                                            String blockSize = volumeProps.getProperty("BlockSize", "1");
                                                            String noOfBlocks = volumeProps.getProperty("NumberOfBlocks", "0");
                                                            String conBlocks = volumeProps.getProperty("ConsumableBlocks", "0");

                                                            // BlockSize defaults to 1 and the block counts to 0,
                                                            // so a volume without size data is recorded as 0.0
                                                            // GB. A non-numeric value throws and skips the
                                                            // volume.
                                                            int blockSizeInt = Integer.parseInt(blockSize.trim());

                                                            long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                                                            long conBlocksLong = Long.parseLong(conBlocks.trim());

                                                            // The product is computed in long arithmetic,
                                                            // because the int block size is widened, and is then
                                                            // held as a double and divided by 1073741824 without
                                                            // rounding. BlockSize 512 with NumberOfBlocks
                                                            // 2097152 gives 1073741824 bytes, or 1.0 GB. With
                                                            // 3000000 blocks it gives 1.430511474609375 GB.
                                                            double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                                                            double totalSizeInGB = totalSizeInBytes / (1024 * 1024 * 1024);
                                                            double conSizeInBytes = blockSizeInt * conBlocksLong;
                                                            double conSizeInGB = conSizeInBytes / (1024 * 1024 * 1024);

                                                            // DefaultController and CurrentController are passed
                                                            // through as read, with -- when absent.
                                                            HDSRaidSMIUtil.addHDSStorageVolumeRow(volumeObj, raidDeviceId, volName, volId, volEltName,
                                                                    volErrLevel, totalSizeInGB + " GB", conSizeInGB + " GB", volPri, volStatus, volHState, defCtlr, currCtlr);
                                                            out.fine("HDSRaidSMIModeller :: added Storage Volume :: " + volName + " to the DO");
                                                        }
                                                    } catch (Exception e) {
                                                        out.warning("Exception while processing Storage Volume :" + e.getMessage());
                                                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", e);
                                                    }
                                                }
                                                DataAccess.add(volumeObj);
                                                out.fine("HDSRaidSMIModeller ::: Successfully Added Storage Volume info into the Database...");
                                            } catch (Exception volEx) {
                                                out.warning("Exception while adding Volume DO " + volEx);
                                                out.throwing("HDSRaidSMIModeller", "modelHDSRaid", volEx);
                                                SMICommonUtil.printOutput(client, new String[]{"HITACHI_StorageVolume"});
                                            }
                                        }

                                        out.fine("HDSRaidSMIModeller ::: added StoragePool " + poolId + " Successfully ");
                                    }
                                } catch (Exception poolIndEx) {
                                    out.warning("Exception while processing StoragePool Instance list " + poolIndEx.getMessage());
                                    out.throwing("HDSRaidSMIModeller", "modelHDSRaid", poolIndEx);
                                }
                            }
                        }

                        DataAccess.add(poolDataObject);
                        out.fine(" HDSRaidSMIModeller :: Storage Pools added successfully .... ");

                    } catch (Exception poolEx) {
                        out.warning("Exception while processing StoragePool Instance list " + poolEx.getMessage());
                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", poolEx);
                        SMICommonUtil.printOutput(client, new String[]{"HITACHI_StoragePool"});
                    }
                } else {
                    out.fine("No Instances available for HITACHI_StoragePool");
                }

                // Disk Instances
                ArrayList diskDriveInstList = new ArrayList();
                // Disk drives are fetched from the array path. When none come back, no disk rows
                // are added for this array.
                Enumeration ddInstances = null;
                try {
                    ddInstances = SMIArrayUtil.fetchDDInstances(client, arrayCOP);

                    if (ddInstances != null) {
                        while (ddInstances.hasMoreElements()) {
                            CIMInstance ddInstance = (CIMInstance) ddInstances.nextElement();
                            diskDriveInstList.add(ddInstance);
                        }
                    } else {
                        out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Storage Pool Instances not available.");
                    }
                } catch (Exception e) {
                    out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = " + arrayCOP + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }

                if ((!diskDriveInstList.isEmpty()) && (diskDriveInstList.size() > 0)) {
                    out.info("Instances available for HITACHI_DiskDrive");

                    DataObject driveDO = DataAccess.constructDataObject();
                    try {
                        // Drives are matched on SystemName equal to the array's system name. All
                        // drive rows collect in driveDO, which is added once after the loop.
                        ArrayList diskPropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList, new String[]{"SystemName"}, new String[]{systemNameValue},
                                new String[]{"DeviceID", "Name", "OperationalStatus", "HealthState", "ElementName"});

                        for (int diskCnt = 0; diskCnt < diskPropsList.size(); diskCnt++) {
                            try {
                                Properties diskBasicProps = (Properties) diskPropsList.get(diskCnt);

                                // The drive's COP gives the path for its product fetches. Name and
                                // DeviceID have no default, so a drive missing either is skipped
                                // by the catch. DeviceID also selects the drive's disk extent
                                // below.
                                if (diskBasicProps != null && !diskBasicProps.isEmpty()) {

                                    CIMObjectPath diskCOP = new CIMObjectPath(diskBasicProps.getProperty("COP"));
                                    //Name
                                    String diskDriveName = (diskBasicProps.getProperty("Name")).replaceAll("\"", "");
                                    //DeviceId
                                    String diskDriveId = diskBasicProps.getProperty("DeviceID").replaceAll("\"", "");
                                    //Element Name
                                    diskBasicProps.getProperty("ElementName", diskDriveName).replaceAll("\"", "");
                                    //Status
                                    String opStatusIdx = diskBasicProps.getProperty("OperationalStatus", "2");
                                    String diskDriveOpSt = SMIArrayUtil.getOperStatus(opStatusIdx);
                                    //Health
                                    String diskDriveHealthIdx = diskBasicProps.getProperty("HealthState", "5");
                                    String diskDriveHState = SMICommonUtil.getHealthState(diskDriveHealthIdx);

                                    //FirmWare Info
                                    Properties diskProdProps = new Properties();
                                    // eqpmntType joins a fixed prefix with SerialNumber and
                                    // becomes Disk - null when the serial is absent. It fills both
                                    // SERIAL_NUMBER and DISK_TYPE. If a product fetch throws,
                                    // every field keeps NotAvailable.
                                    String diskFirmWare = "NotAvailable";
                                    String mediaDescr = "NotAvailable";
                                    String driveManufacturer = "NotAvailable";
                                    String driveModel = "NotAvailable";
                                    String eqpmntType = "NotAvailable";

                                    try {
                                        diskProdProps = SMIArrayUtil.fetchSoftwareIdentity(client, diskCOP, diskProdProps);
                                        diskProdProps = SMIArrayUtil.fetchPhysicalPackage(client, diskCOP, diskProdProps);
                                        driveManufacturer = diskProdProps.getProperty("Manufacturer", "NotAvailable");
                                        diskFirmWare = diskProdProps.getProperty("VersionString", "NotAvailable");
                                        driveModel = diskProdProps.getProperty("Model", "NotAvailable");
                                        eqpmntType = "Disk - " + diskProdProps.getProperty("SerialNumber");
                                        mediaDescr = diskProdProps.getProperty("Description", "NotAvailable");

                                    } catch (Exception e) {
                                        out.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching Physical Package or SoftwareIdentity for Disk. Message = " + e.getMessage());
                                        e.printStackTrace();
                                    }

                                    // Raw and configured capacity stay 0 when no matching extent
                                    // exists.
                                    double totalDriveSize = 0;
                                    double totalConsumableSize = 0;

                                    //If disk Extent instance is not available..
                                    if ((diskExtentInstList.isEmpty()) || (diskExtentInstList.size() == 0)) {
                                        // The extent list is shared by all drives and arrays. It
                                        // is fetched only while it is still empty, so after one
                                        // non-empty fetch later drives reuse it, while an empty
                                        // result leads to a new fetch for the next drive.
                                        diskExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_DiskExtent");
                                    }

                                    if ((!diskExtentInstList.isEmpty()) && (diskExtentInstList.size() > 0)) {
                                        out.fine("Instances available for HITACHI_DiskExtent");
                                        out.fine("HDSRaidSMIModeller ::: drive Id " + diskDriveId);

                                        // Disk extents must match both the system name and this
                                        // drive's DeviceID.
                                        ArrayList diskExtPropsList = SMIArrayUtil.getStringValuePropsList(diskExtentInstList, new String[]{"SystemName", "DeviceID"}, new String[]{systemNameValue, "\"" + diskDriveId + "\""},
                                                new String[]{"BlockSize", "NumberOfBlocks", "ConsumableBlocks", "ExtentStatus"});

                                        out.fine("HDSRaidSMIModeller ::: disk Ext(Capacity) PropsList " + diskExtPropsList);
                                        if (diskExtPropsList != null && diskExtPropsList.size() > 0) {
                                            // Only the first matching extent is used for the
                                            // drive's size.
                                            Properties extProps = (Properties) diskExtPropsList.get(0);
                                            if (extProps != null && !extProps.isEmpty()) {
                                                // Disk DriveSize        
                                                String blockSize = extProps.getProperty("BlockSize", "1").trim();
                                                String totalBlocks = extProps.getProperty("NumberOfBlocks", "0").trim();
                                                String consumableBlocks = extProps.getProperty("ConsumableBlocks", "0").trim();

                                                int blockSizeBytes = Integer.parseInt(blockSize);
                                                long noOfBlocks = Long.parseLong(totalBlocks);
                                                long conBlocks = Long.parseLong(consumableBlocks);

                                                // Sizes are in GB, truncated to two decimals.
                                                // BlockSize 512 with NumberOfBlocks 585937500 gives
                                                // 300000000000 bytes, which is 279.396... GB, 27939
                                                // after scaling and cast, and 279.39 GB. Configured
                                                // capacity is computed from ConsumableBlocks in the
                                                // same way.
                                                double diskSizeInBytes = noOfBlocks * blockSizeBytes;
                                                long diskDriveSizeInLong = (long) ((diskSizeInBytes / (1024 * 1024 * 1024)) * 100);
                                                totalDriveSize = (double) diskDriveSizeInLong / 100.0;

                                                double diskConSizeInBytes = conBlocks * blockSizeBytes;
                                                long diskConSizeInLong = (long) ((diskConSizeInBytes / (1024 * 1024 * 1024)) * 100);
                                                totalConsumableSize = (double) diskConSizeInLong / 100.0;
                                            }
                                        }
                                    } else {
                                        out.warning("No Instances available for HITACHI_DiskExtent");
                                    }

                                    Properties diskProp = new Properties();
                                    // The drive MO name joins the array's numeric id and the drive
                                    // Name; for example, id 12 and drive HDD00 give DISK_12_HDD00.
                                    // Drives with the same Name on different arrays therefore get
                                    // distinct MOs, while the display name stays the plain drive
                                    // Name.
                                    String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskDriveName;

                                    out.info("[ HDSRaidSMIModeller - modelHDSRaid ] Disk MO Name = " + diskMOName);

                                    //Add Disks MO and DO into the topo and database ..
                                    diskProp.put("MO_PARENT_NAME", raidName);
                                    diskProp.put("MO_NAME", diskMOName);
                                    diskProp.put("MO_DISPLAY_NAME", diskDriveName);
                                    diskProp.put("MO_TYPE", "DISK");
                                    diskProp.put("MO_IS_CONTAINER", "false");
                                    diskProp.put("MO_MODEL_ID", modelId);

                                    // Properties is a Hashtable and rejects null values. Missing
                                    // Manufacturer, Model, VersionString or Description values
                                    // fall back to "NotAvailable" above, so these puts get no null.
                                    diskProp.put("MANUFACTURER", driveManufacturer);
                                    diskProp.put("MODEL", driveModel);
                                    diskProp.put("SERIAL_NUMBER", eqpmntType);
                                    diskProp.put("FIRMWARE_VERSION", diskFirmWare);
                                    // PARENT_ID, RAW_CAPACITY and CONFIGURED_CAPACITY are stored
                                    // as objects (the id holder and boxed doubles), not strings.
                                    // Properties.getProperty returns null for such entries, so
                                    // they can be read only through get.
                                    diskProp.put("PARENT_ID", raidDeviceId);
                                    diskProp.put("RAW_CAPACITY", totalDriveSize);
                                    diskProp.put("CONFIGURED_CAPACITY", totalConsumableSize);
                                    diskProp.put("ONLINE_STATE", diskDriveOpSt);
                                    diskProp.put("HEALTH_STATE", diskDriveHState);
                                    diskProp.put("UID", diskDriveId);
                                    diskProp.put("DESCRIPTION", mediaDescr);
                                    diskProp.put("DISK_TYPE", eqpmntType);

                                    // addDiskDrive is given driveDO, modelId and raidDeviceId
                                    // along with the map. driveDO is written to the database after
                                    // every drive has been processed.
                                    SANDiskUtil.addDiskDrive(driveDO, modelId, raidDeviceId, diskProp);
                                }
                            } catch (Exception driveEx) {
                                out.warning("Exception while processing Disk Drive ::Message :" + driveEx.getMessage());
                                out.throwing("HDSRaidSMIModeller", "modelHDSRaid", driveEx);
                            }
                        }
                        out.fine("HDSRaidSMIModeller :: added DiskDrive DO");
                        DataAccess.add(driveDO);
                    } catch (Exception diskMainEx) {
                        out.warning("Exception while Adding Disk DO " + diskMainEx.getMessage());
                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", diskMainEx);
                        SMICommonUtil.printOutput(client, new String[]{"HITACHI_DiskDrive",
                            "HITACHI_DiskFirmware", "HITACHI_DiskExtent", "HITACHI_PhysicalDiskMedia"});
                    }
                } else {
                    out.warning("No Instances Available for HITACHI_DiskDrive");
                }

                //Array group instances
                if ((arrayGroupInstList.isEmpty()) || (arrayGroupInstList.size() == 0)) {
                    // Array groups, LDEV extents, batteries, fans and power supplies are fetched
                    // by class name for the whole server, not from the array path. Each list is
                    // kept across arrays and fetched again only while it is empty, and the
                    // SystemName filter below picks out this array's entries.
                    arrayGroupInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_ArrayGroup");
                }

                if ((arrayGroupInstList.isEmpty()) && (arrayGroupInstList.size() <= 0)) {
                    out.fine("No instances available for : HITACHI_ArrayGroup");
                } else {
                    out.fine("Instances available for : HITACHI_ArrayGroup");

                    try {
                        // Array groups are matched on SystemName. Each group's row goes into
                        // arrayGpObj, which is written once after the loop.
                        ArrayList arrayGroupPropsList = SMIArrayUtil.getStringValuePropsList(arrayGroupInstList, new String[]{"SystemName"}, new String[]{systemNameValue},
                                new String[]{"Name", "Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology", "DeviceID", "OperationalStatus", "HealthState", "ElementName"});

                        DataObject arrayGpObj = DataAccess.constructDataObject();
                        for (int arrayCnt = 0; arrayCnt < arrayGroupPropsList.size(); arrayCnt++) {
                            try {
                                Properties arrayGroupProps = (Properties) arrayGroupPropsList.get(arrayCnt);

                                if (arrayGroupProps != null && !arrayGroupProps.isEmpty()) {
                                    out.fine("HDSRaidSMIModeller :: ArrayGroupProperties :: " + arrayGroupProps);

                                    //Name
                                    String arrayGpName = (arrayGroupProps.getProperty("Name")).replaceAll("\"", "");
                                    //Array Group Id
                                    String arrayGpId = (arrayGroupProps.getProperty("DeviceID")).replaceAll("\"", "");
                                    //Primodial 
                                    String arrayGpPri = arrayGroupProps.getProperty("Primordial", "false");
                                    //RAID Level
                                    String arrayGpLevel = (arrayGroupProps.getProperty("ErrorMethodology", "NotAvailable")).replaceAll("\"", "");
                                    //Status
                                    String arrayGpStIdx = arrayGroupProps.getProperty("OperationalStatus", "2");
                                    String arrayGpStatus = SMIArrayUtil.getOperStatus(arrayGpStIdx);

                                    //Health State
                                    // 0 --> Unknown, 5 --> OK, 10 --> Degraded/Warning, 15 --> Minor failure, 20 --> Major failure, 25 --> Critical failure, 30 --> Non-recoverable error
                                    String arrayGpHStIdx = arrayGroupProps.getProperty("HealthState", "5");
                                    String arrayGpHState = SMICommonUtil.getHealthState(arrayGpHStIdx);

                                    //Element Name
                                    String arrayGpEltName = arrayGroupProps.getProperty("ElementName", arrayGpName).replaceAll("\"", "");
                                    //Cpacity 
                                    String blockSize = arrayGroupProps.getProperty("BlockSize", "1");
                                    String noOfBlocks = arrayGroupProps.getProperty("NumberOfBlocks", "0");
                                    String conBlocks = arrayGroupProps.getProperty("ConsumableBlocks", "0");

                                    // A non-numeric BlockSize or block count throws here and skips
                                    // only this array group.
                                    int blockSizeInt = Integer.parseInt(blockSize.trim());

                                    long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                                    long conBlocksLong = Long.parseLong(conBlocks.trim());

                                    // Sizes use the same untruncated arithmetic as volumes.
                                    // BlockSize 512 with ConsumableBlocks 1048576 gives 536870912
                                    // bytes, or 0.5 GB.
                                    double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                                    double totalSizeInGB = totalSizeInBytes / (1024 * 1024 * 1024);
                                    double conSizeInBytes = blockSizeInt * conBlocksLong;
                                    double conSizeInGB = conSizeInBytes / (1024 * 1024 * 1024);

                                    HDSRaidSMIUtil.addHDSArrayGroupRow(arrayGpObj, raidDeviceId, arrayGpName, arrayGpId, arrayGpEltName, arrayGpLevel,
                                            totalSizeInGB + " GB", conSizeInGB + " GB", arrayGpPri, arrayGpStatus, arrayGpHState);
                                    out.fine("HDSRaidSMIModeller :: added ArrayGroup :: " + arrayGpEltName + " to the DO");
                                }
                            } catch (Exception e) {
                                out.warning("Exception while processing ArrayGroup :" + e.getMessage());
                                out.throwing("HDSRaidSMIModeller", "modelHDSRaid", e);
                            }
                        }
                        DataAccess.add(arrayGpObj);
                        out.fine("HDSRaidSMIModeller ::: Successfully Added ArrayGroup info into the Database...");
                    } catch (Exception arrayEx) {
                        out.warning("Exception while adding Volume DO " + arrayEx);
                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", arrayEx);
                        SMICommonUtil.printOutput(client, new String[]{"HITACHI_ArrayGroup"});
                    }
                }

                //LDEV Extent instances
                if ((ldevInstList.isEmpty()) || (ldevInstList.size() == 0)) {
                    // LDEV extents reuse the shared-list pattern of array groups.
                    ldevInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_LDEVExtent");
                }

                if ((ldevInstList.isEmpty()) && (ldevInstList.size() <= 0)) {
                    out.fine("No instances available for : HITACHI_LDEVExtent");
                } else {
                    out.fine("Instances available for : HITACHI_LDEVExtent");

                    try {
                        // Extents are matched on SystemName. Each extent's row goes into ldevObj,
                        // which is written once after the loop.
                        ArrayList ldevPropsList = SMIArrayUtil.getStringValuePropsList(ldevInstList, new String[]{"SystemName"}, new String[]{systemNameValue},
                                new String[]{"Name", "Primordial", "NumberOfBlocks", "BlockSize", "ConsumableBlocks", "ErrorMethodology", "DeviceID", "OperationalStatus", "HealthState", "ElementName", "Substance"});

                        DataObject ldevObj = DataAccess.constructDataObject();
                        for (int ldevCnt = 0; ldevCnt < ldevPropsList.size(); ldevCnt++) {
                            try {
                                Properties ldevProps = (Properties) ldevPropsList.get(ldevCnt);

                                if (ldevProps != null && !ldevProps.isEmpty()) {
                                    out.fine("HDSRaidSMIModeller :: LDEV Extent Properties :: " + ldevProps);

                                    //Name
                                    String ldevName = (ldevProps.getProperty("Name")).replaceAll("\"", "");
                                    //LDEV Id
                                    String ldevId = (ldevProps.getProperty("DeviceID")).replaceAll("\"", "");
                                    //Primodial 
                                    String ldevPri = ldevProps.getProperty("Primordial", "false");
                                    //RAID Level
                                    String ldevErrLevel = (ldevProps.getProperty("ErrorMethodology", "NotAvailable")).replaceAll("\"", "");
                                    //Status
                                    String ldevStIdx = ldevProps.getProperty("OperationalStatus", "2");
                                    String ldevStatus = SMIArrayUtil.getOperStatus(ldevStIdx);

                                    //Health State
                                    // 0 --> Unknown, 5 --> OK, 10 --> Degraded/Warning, 15 --> Minor failure, 20 --> Major failure, 25 --> Critical failure, 30 --> Non-recoverable error
                                    String ldevHStIdx = ldevProps.getProperty("HealthState", "5");
                                    String ldevHState = SMICommonUtil.getHealthState(ldevHStIdx);

                                    //Element Name
                                    String ldevEltName = ldevProps.getProperty("ElementName", ldevName).replaceAll("\"", "");
                                    //Cpacity 
                                    String blockSize = ldevProps.getProperty("BlockSize", "1");
                                    String noOfBlocks = ldevProps.getProperty("NumberOfBlocks", "0");
                                    String conBlocks = ldevProps.getProperty("ConsumableBlocks", "0");

                                    int blockSizeInt = Integer.parseInt(blockSize.trim());

                                    long noOfBlocksLong = Long.parseLong(noOfBlocks.trim());
                                    long conBlocksLong = Long.parseLong(conBlocks.trim());

                                    // Same size arithmetic as volumes and array groups, with no
                                    // truncation.
                                    double totalSizeInBytes = blockSizeInt * noOfBlocksLong;
                                    double totalSizeInGB = totalSizeInBytes / (1024 * 1024 * 1024);
                                    double conSizeInBytes = blockSizeInt * conBlocksLong;
                                    double conSizeInGB = conSizeInBytes / (1024 * 1024 * 1024);

                                    HDSRaidSMIUtil.addHDSLDEVExtentRow(ldevObj, raidDeviceId, ldevName, ldevId, ldevEltName, ldevErrLevel,
                                            totalSizeInGB + " GB", conSizeInGB + " GB", ldevPri, ldevStatus, ldevHState);
                                    out.fine("HDSRaidSMIModeller :: added LDEV Extent :: " + ldevName + " to the DO");

                                    // LDEV events are raised against the array MO, because no MO
                                    // is created for LDEV extents here. They use entity
                                    // LDEV_<name> and category RAID, and severity 5 raises none.
                                    int ldevSeverity = SMIArrayUtil.getSeverityFromOperStatus(ldevStatus);

                                    if (ldevSeverity != 5) {
                                        String ldevEntity = "LDEV_" + ldevName;
                                        String ldevEventMessage = "LDEV Extent Operational Status :: " + ldevStatus;

                                        SMICommonUtil.generateStatusEvent(ldevSeverity, ldevEventMessage, raidName, ldevEntity, "RAID");
                                    }

                                }
                            } catch (Exception e) {
                                out.warning("Exception while processing LDEV Extent :" + e.getMessage());
                                out.throwing("HDSRaidSMIModeller", "modelHDSRaid", e);
                            }
                        }
                        // The LDEV DataObject is added once after all extents, including rows
                        // added before an extent that failed.
                        DataAccess.add(ldevObj);
                        out.fine("HDSRaidSMIModeller ::: Successfully Added Storage Volume info into the Database...");
                    } catch (Exception ldevEx) {
                        out.warning("Exception while adding LDEV DO " + ldevEx);
                        out.throwing("HDSRaidSMIModeller", "modelHDSRaid", ldevEx);
                        SMICommonUtil.printOutput(client, new String[]{"HITACHI_LDEVExtent"});
                    }
                }

                //Battery Instances
                if ((batteryInstList.isEmpty()) || (batteryInstList.size() == 0)) {
                    // Battery, fan and power-supply lists follow the same fetch-when-empty
                    // pattern. Each non-empty list is handed to addComponentsInfo with its CIM
                    // class name as the component type.
                    batteryInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_Battery");
                }

                if ((!batteryInstList.isEmpty()) && (batteryInstList.size() > 0)) {
                    out.info("Instances Available for : HITACHI_Battery");
                    addComponentsInfo(batteryInstList, systemNameValue, "HITACHI_Battery", raidDeviceId, raidName);
                } else {
                    out.fine("No Instances available for HITACHI_Battery");
                }

                //FAN Instances
                if ((fanInstList.isEmpty()) || (fanInstList.size() == 0)) {
                    fanInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_Fan");
                }

                if ((!fanInstList.isEmpty()) && (fanInstList.size() > 0)) {
                    out.info("Instances Available for : HITACHI_Fan");
                    addComponentsInfo(fanInstList, systemNameValue, "HITACHI_Fan", raidDeviceId, raidName);
                } else {
                    out.fine("No Instances available for HITACHI_Fan");
                }

                //Power Instances
                if ((powerInstList.isEmpty()) || (powerInstList.size() == 0)) {
                    powerInstList = SMICommonUtil.getInstanceListForObjectPath(client, "HITACHI_PowerSupply");
                }

                if ((!powerInstList.isEmpty()) && (powerInstList.size() > 0)) {
                    out.info("Instances Available for : HITACHI_PowerSupply");
                    addComponentsInfo(powerInstList, systemNameValue, "HITACHI_PowerSupply", raidDeviceId, raidName);
                } else {
                    out.fine("No Instances available for HITACHI_PowerSupply");
                }

                //set the Parent MO as empty
                moProps.setProperty("parentMObj", "");
            }
        } catch (Exception ex) {
            // Reached when an exception leaves the loop or comes from setup or the first
            // enumeration. When a client exists, printOutput is given the storage-system class
            // name. The method returns false, and arrays completed before the failure keep their
            // MOs and rows.
            out.warning("Exception in getting instances from CIMClient :: " + ex);
            out.throwing("HDSRaidSMIModeller", ex.getMessage(), ex);
            if (client != null) {
                SMICommonUtil.printOutput(client, new String[]{"HITACHI_StorageSystem"});
            }
            return false;
        } finally {
            // The finally block closes the client on every exit path, including the early false
            // returns. An exception from close is ignored, so it cannot replace the method's
            // result.
            if (client != null) {
                try {
                    client.close();
                } catch (Exception ce) {
                }
            }
            out.fine("HDSRaidSMIModeller :: Closing Client");
        }
        return true;
    }

    /**
     * Writes one component row per battery, fan or power supply of the array and raises events for
     * those with a non-5 severity. comType is the CIM class name stored as the component type, and
     * arrMOName is the array MO used as event source. No exception leaves this method: a failing
     * component is logged and skipped, and a failure of the whole list is logged too.
     */
    private void addComponentsInfo(ArrayList comInstanceList, String raidSysName, String comType, Object raidDeviceId, String arrMOName) {
        try {
            DataObject dataObj = DataAccess.constructDataObject();
            // Only components whose SystemName equals the array's system name are kept.
            ArrayList comPropsList = SMIArrayUtil.getStringValuePropsList(comInstanceList, new String[]{"SystemName"}, new String[]{raidSysName},
                    new String[]{"DeviceID", "Name", "OperationalStatus", "HealthState", "ElementName"});

            // The DataObject is added after this block whether or not any row was put into it, so
            // an array with no matching components still triggers an add.
            if ((!comPropsList.isEmpty()) && (comPropsList.size() > 0)) {

                for (int comCnt = 0; comCnt < comPropsList.size(); comCnt++) {
                    try {
                        Properties comProps = (Properties) comPropsList.get(comCnt);

                        // DeviceID is required. Name falls back to DeviceID, and ElementName falls
                        // back to Name, so a component that has only DeviceID PS1 is stored as PS1
                        // in all three fields.
                        if (comProps != null && !comProps.isEmpty()) {

                            //Device ID
                            String comId = (comProps.getProperty("DeviceID")).replaceAll("\"", "");
                            //Name
                            String comName = (comProps.getProperty("Name", comId)).replaceAll("\"", "");
                            //Element Name
                            String comEltName = (comProps.getProperty("ElementName", comName)).replaceAll("\"", "");
                            //Status
                            String comOpStIdx = comProps.getProperty("OperationalStatus", "2");
                            String comOpStatus = SMIArrayUtil.getOperStatus(comOpStIdx);

                            //Health State
                            // 0 --> Unknown, 5 --> OK, 10 --> Degraded/Warning, 15 --> Minor failure, 20 --> Major failure, 25 --> Critical failure, 30 --> Non-recoverable error
                            String comHealthIdx = comProps.getProperty("HealthState", "5");
                            // Status index 2 and health index 5 are the defaults, as in the other
                            // sections. Both are mapped to text before the row is written.
                            String comHState = SMICommonUtil.getHealthState(comHealthIdx);

                            HDSRaidSMIUtil.addHDSComponentInfoRow(dataObj, raidDeviceId, comId, comName, comType, comEltName, comOpStatus, comHState);
                            out.fine("HDSRaidSMIModeller ::: added  " + comType + " info details of " + comName + " Successfully ");

                            int comSeverity = SMIArrayUtil.getSeverityFromOperStatus(comOpStatus);

                            // Component events are raised against the array MO, not the component,
                            // with entity <component name>_STATE and category RAID. Severity 5
                            // raises none.
                            if (comSeverity != 5) {
                                String comEntity = comName + "_STATE";
                                String comEventMessage = comName + " Operational Status :: " + comOpStatus;

                                SMICommonUtil.generateStatusEvent(comSeverity, comEventMessage, arrMOName, comEntity, "RAID");
                            }
                        }
                    } catch (Exception comIndEx) {
                        out.warning("Exception while processing" + comType + " Compoenent's Instance list " + comIndEx.getMessage());
                        out.throwing("HDSRaidSMIModeller", "addComponentsInfo", comIndEx);
                    }
                }
            }
            DataAccess.add(dataObj);
            out.fine(" HDSRaidSMIModeller :: " + comType + " added successfully .... ");
        } catch (Exception comEx) {
            out.warning("Exception while processing " + comType + " Instance list " + comEx.getMessage());
            out.throwing("HDSRaidSMIModeller", "addComponentsInfo", comEx);
        }
    }
}
