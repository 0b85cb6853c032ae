/*
 * Discovers storage arrays over a CIM client and records each one, with its disks, volumes, pools,
 * controllers and controller ports, in the topology and in the persistence tables. modelData opens
 * one CIMClient from the connection properties and enumerates HPEVA_StorageSystem. For each array
 * that has an ElementName and a Name and is not already in the topology, it adds a RAID managed
 * object and then fills the tables in a fixed order. Controllers must come before ports, because
 * the port step finds each port's parent through the serial-number map and list built in the
 * controller step. Every lookup goes through getInstanceListForObjectPath, generateStatusEvent
 * raises events for any status whose severity is not 5, and the client is closed in a finally
 * block.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.HPEVASMIUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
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
 * This class models the Storage Arrays for HP EVA SMI Agent
 *
 */
public class HPEVASMIModeller implements SANDeviceModeller {

    /**
     * One static logger shared by every method and every instance of the class; debug detail goes
     * out at fine and finest levels, and failures go out at warning level.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.HPEVASMIModeller");

    /**
     * modelData method gets the details of the Raid Array ,corrsponding Disk's,LUN's/Storage Volume's, Storage pool's,
     * Controllers and Controller Ports.
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        /* initializes the modeller to add the Storage Array for HP EVA SMI Agent Devices */
        String moName = (String) moProps.getProperty("name");
        // All connection settings come from moProps as strings. ssl is dereferenced below without
        // a null check, so a missing "ssl" throws inside the try and modelData returns false.
        String ipAddress = (String) moProps.getProperty("ipAddress");
        String modelId = (String) moProps.getProperty("modelId");
        String smiModelName = (String) moProps.getProperty("smiModelName");
        String smiModelDescr = (String) moProps.getProperty("smiModelDescr");
        String smiUserName = (String) moProps.getProperty("smiusername");
        String smiPassword = (String) moProps.getProperty("smipassword");
        String namespace = (String) moProps.getProperty("NameSpace");
        String port = (String) moProps.getProperty("port");
        String ssl = (String) moProps.getProperty("ssl");

        // Declared outside the try so that the finally block can close the client whether
        // modelling succeeds, returns early or throws.
        CIMClient client = null;
        try {
            // The scheme is https unless ssl equals "Disabled" ignoring case; for example
            // "disabled" gives http, and "Enabled" or any other text keeps https.
            String protocol = "https";
            if (ssl.equalsIgnoreCase("Disabled")) {
                protocol = "http";
            }
            String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
            CIMNameSpace ns = new CIMNameSpace(uri);
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            // This single client serves every enumeration in the method, including those made by
            // the helper methods it calls, until the finally block closes it.
            client = new CIMClient(ns, principal, credential);

            //get properties for smiModel
            Properties smiProps = HPEVASMIUtil.getModelSmiProps(smiModelName);
            // Without model properties the method stops before any enumeration and returns false;
            // the finally block still closes the client.
            if (smiProps == null) {
                out.warning("SMI Props not available for smiModelName : " + smiModelName);
                return false;
            }
            // These lists start empty and sit outside the array loop. Most are filled on first use
            // and then reused for later arrays, so each class is enumerated once per call. Each
            // use filters them by the current array's Name, because the lists hold instances from
            // every array. The capabilities list is the exception and is fetched again for every
            // array.
            Object raidDeviceId = null;
            String arrayName = null;
            ArrayList storageCapabilitiesInstList = new ArrayList();
            ArrayList diskdriveInstList = new ArrayList();
            ArrayList storageVolumeInstList = new ArrayList();
            ArrayList controllerInstList = new ArrayList();
            ArrayList controllerPortInstList = new ArrayList();
            ArrayList storagePoolInstList = new ArrayList();
            ArrayList hostedStoragePoolInstList = new ArrayList();
            ArrayList productInstList = new ArrayList();

            // Holds the current array's Name property in its raw string form, quotes included.
            // Disks, volumes, products, pools, controller tags and port SystemNames are all
            // matched against this value.
            String systemNameValue = null;

            // The starting enumeration of arrays; if it throws, the outer catch logs the failure
            // and returns false.
            final Enumeration en = client.enumerateInstances(new CIMObjectPath("HPEVA_StorageSystem"), true, false);
            // Validation done to see we have classes
            if (en == null || !en.hasMoreElements()) {
                // An empty or null enumeration ends modelling with false before any object or row
                // is created.
                out.warning("No Instances available for : HPEVA_StorageSystem" + " : Modelling Terminated");
                return false;
            }

            // Each array is handled in turn. Failures inside the many inner try blocks stay local,
            // but an exception that reaches the outer catch stops the remaining arrays and makes
            // the result false. Objects already stored for earlier arrays are kept.
            while (en.hasMoreElements()) {
                CIMInstance arrayInst = (CIMInstance) en.nextElement();
                out.fine("ARRAY INSTANCE " + arrayInst);

                CIMProperty arNameProp = (CIMProperty) arrayInst.getProperty("ElementName");

                // An array without an ElementName is only logged and skipped; the loop goes on to
                // the next array.
                if (arNameProp == null || arNameProp.getValue().isNull()) {
                    out.warning("Array Name is NULL : Processing Terminated");
                } else {
                    // The value's string form carries double quotes, which are removed so that the
                    // MO name is bare. Later filters, such as the capabilities lookup, add the
                    // quotes back when they compare against CIM values.
                    arrayName = arNameProp.getValue().toString().replaceAll("\"", "");

                    // An array that is already in the topology is skipped whole, so none of its
                    // disks, volumes, pools, controllers or ports are touched on rediscovery.
                    if (topoApi.isManagedObjectPresent(arrayName)) //MO already modelled
                    {
                        out.warning("RAID MO already present. Discard Re-Modelling : " + arrayName);
                        continue;
                    } else {
                        /* It should create the Raid name & device */
                        ManagedObject parentMO = new ManagedObject();
                        // The RAID object is a container whose status poller class comes from
                        // moProps["statusPoller"]. The connection settings, including the SMI
                        // password, are copied onto it as user properties.
                        parentMO.setName(arrayName);
                        parentMO.setType("RAID");
                        parentMO.setIsContainer(true); // is container?
                        parentMO.setUserProperty("modelId", modelId);
                        parentMO.setTester("usertest");
                        parentMO.setUClass(moProps.getProperty("statusPoller"));
                        parentMO.setUserProperty("smiServerIP", ipAddress);
                        parentMO.setUserProperty("smiusername", smiUserName);
                        parentMO.setUserProperty("smipassword", smiPassword);
                        parentMO.setUserProperty("namespace", namespace);
                        parentMO.setUserProperty("smiModelName", smiModelName);
                        parentMO.setUserProperty("port", port);
                        parentMO.setUserProperty("ssl", ssl);
                        // pollInterval must be a decimal integer string. A missing or non-numeric
                        // value throws NumberFormatException, which reaches the outer catch, ends
                        // the whole call with false and leaves later arrays unprocessed.
                        parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        parentMO.setStatusPollEnabled(true);

                        // Name is required as the array's key. If it is absent, the prepared
                        // object is never added and the array gets no rows.
                        CIMProperty nameProp = (CIMProperty) arrayInst.getProperty("Name");

                        if (nameProp == null || nameProp.getValue().isNull()) {
                            out.warning("Name is NULL . Modelling Terminated");
                        } else {
                            systemNameValue = nameProp.getValue().toString();
                            parentMO.setUserProperty("systemNameKey", systemNameValue);
                            // The object is added only after systemNameKey is set, so every RAID
                            // object this method stores carries that key.
                            topoApi.addObject(parentMO);

                            try {
                                // Site association runs only in the SP edition. Any exception from
                                // it is printed and ignored, so modelling of the array carries on.
                                if (IT360EditionUtil.isSPEdition()) {
                                    out.info("Sending the object site mapping details from HPEVASMIModeller model class for -> " + arrayName);
                                    IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            /* Object path taken from the array instance, used for updating the array capacity */
                            CIMObjectPath arrayCOP = arrayInst.getObjectPath();

                            // moProps is shared with the caller. parentMObj names the array while
                            // its children are modelled and is reset to an empty string once the
                            // port step ends.
                            moProps.setProperty("parentMObj", arrayName);

                            /* Raid Table is going to be filled here now*/
                            /* Add the entry to the DO Object and add the structure to the DB */
                            DataObject raidSanObject = DataAccess.constructDataObject();
                            // Adds the managed-object row and returns the generated id object,
                            // with the current time in milliseconds passed as a string. This id is
                            // the foreign key for every later row of this array, and the disk step
                            // reads it as a UniqueValueHolder.
                            raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, arrayName, "NULL", "Not Available", System.currentTimeMillis() + "");
                            // This default index is used when the array has no OperationalStatus
                            // value; both a Java null and a CIM null value fall back to it.
                            String raidOperStatusIndex = "2";

                            CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
                            // Both a null CIMValue and a CIMValue that holds null are checked,
                            // because either form can mean the property is unset.
                            if (operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull()) {
                                raidOperStatusIndex = operStatusProp.getValue().toString();
                            }

                            out.fine("Raid Oper Status " + raidOperStatusIndex);
                            // The index is first mapped to status text and then to a severity. Any
                            // severity other than 5 raises an event with entity OPERSTATE, the
                            // array name as source and category RAID.
                            String raidOperationalStatus = HPEVASMIUtil.getOperStatus(raidOperStatusIndex);
                            int severity = HPEVASMIUtil.getSeverityFromOperStatus(raidOperationalStatus);
                            if (severity != 5) {
                                String entity = "OPERSTATE";
                                String source = arrayName;
                                String eventMessage = "Operational Status :: " + raidOperationalStatus;
                                generateStatusEvent(severity, eventMessage, source, entity, "RAID");
                            }
                            /* Get the supported RAID levels (DataRedundancyMax) */
                            String supportedRaidLevels = "Not Available";
                            // supportedRaidLevels stays "Not Available" if enumeration or
                            // filtering fails, or if no capabilities instance matches this array.
                            try {
                                // Unlike the other lists, capabilities are enumerated again for
                                // every array, because this assignment is unconditional.
                                storageCapabilitiesInstList = getInstanceListForObjectPath(client, "HPEVA_StorageCapabilities");
                                // Keeps only the capability instances whose ElementName equals the
                                // quoted array name, for example "\"EVA1\"". From each match it
                                // takes the DataRedundancyMax property, and only the first match
                                // is used.
                                ArrayList supportedRaidLevelList = HPEVASMIUtil.getStringValuePropsList(storageCapabilitiesInstList, new String[]{"ElementName"}, new String[]{("\"" + arrayName + "\"")}, new String[]{"DataRedundancyMax"});
                                if (supportedRaidLevelList != null && supportedRaidLevelList.size() >= 1) {
                                    Properties raidLevelProps = (Properties) supportedRaidLevelList.get(0);
                                    if (raidLevelProps != null && !raidLevelProps.isEmpty()) {
                                        supportedRaidLevels = raidLevelProps.getProperty("DataRedundancyMax");
                                    }
                                }

                            } catch (Exception raidLevExp) {
                                out.warning("Exception while fetching DataRedundancyMax " + raidLevExp.getMessage());
                                out.throwing("HPEVASMIModeller", "modelData", raidLevExp);
                                raidLevExp.printStackTrace();
                                // After a failure the capabilities class is enumerated again
                                // through printDebug, and then modelling carries on with the
                                // default RAID level.
                                printDebug(client, "HPEVA_StorageCapabilities");
                            }
                            // The raid row uses a fixed interface type of "Fibre Channel" and zero
                            // starting capacity values. The capacity update further down may
                            // change those values.
                            SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", supportedRaidLevels, "0", "0 TB");

                            // The managed-object row and the raid row are committed together in
                            // one DataObject. Later steps rely on this row being in the database
                            // before they look the array up by name.
                            DataAccess.add(raidSanObject);

                            /* add HPEVA table for Array values and EVA specific attributes*/
                            /* Get Total & Used capacity from the ARRAY using ARRAY_DESC_PROPS Array */
                            DataObject hpevaTableObj = DataAccess.constructDataObject();

                            // The one array instance is wrapped in a list so that the shared
                            // property filter can pull the named properties out of it.
                            ArrayList arrayInstList = new ArrayList();
                            arrayInstList.add(arrayInst);
                            // These defaults survive only if no properties are extracted.
                            // firmwareVersion is used again later in the product row.
                            String firmwareVersion = "NotAvailable";
                            String totalStorageSpace = "0 TB";
                            String availableStorageSpace = "0 TB";
                            String usedStorageSpace = "0 TB";
                            // The properties read from the array instance for the EVA-specific
                            // row. Capacity values come back as strings and are stored as given.
                            final String ARRAY_DESC_PROPS[] = {"Licenses", "DeviceAdditionalPolicy", "ConsoleLunID", "ElementRefreshStatus", "TotalStorageSpace", "UsedStorageSpace", "AvailableStorageSpace", "FirmwareVersion", "ControllerTime", "Comment", "Description", "Name", "Model"};

                            // The filter key is this instance's own Name, so the single instance
                            // normally matches itself. An empty result leaves the defaults and
                            // builds no EVA row.
                            ArrayList arrayDetailsList = HPEVASMIUtil.getStringValuePropsList(arrayInstList, new String[]{"Name"}, new String[]{systemNameValue}, ARRAY_DESC_PROPS);
                            if (arrayDetailsList != null && !arrayDetailsList.isEmpty()) {
                                Properties arrayProps = (Properties) arrayDetailsList.get(0);
                                if (arrayProps != null && !arrayProps.isEmpty()) {
                                    String licenses = arrayProps.getProperty("Licenses");
                                    String deviceAdditionPolicy = arrayProps.getProperty("DeviceAdditionalPolicy");
                                    String consoleLunID = arrayProps.getProperty("ConsoleLunID");
                                    String elementRefreshStatus = arrayProps.getProperty("ElementRefreshStatus");
                                    totalStorageSpace = arrayProps.getProperty("TotalStorageSpace");
                                    usedStorageSpace = arrayProps.getProperty("UsedStorageSpace");
                                    availableStorageSpace = arrayProps.getProperty("AvailableStorageSpace");
                                    firmwareVersion = arrayProps.getProperty("FirmwareVersion");
                                    String controllerTime = arrayProps.getProperty("ControllerTime");
                                    String comment = arrayProps.getProperty("Comment");
                                    String description = arrayProps.getProperty("Description");
                                    String evaName = arrayProps.getProperty("Name");
                                    String model = arrayProps.getProperty("Model");

                                    // getWebAccessInfo runs its own enumeration of
                                    // HPEVA_WebAccessPoint each time it is called here, which is
                                    // once per array.
                                    HPEVASMIUtil.addEVARow(hpevaTableObj, raidDeviceId, arrayName, licenses, deviceAdditionPolicy, consoleLunID, elementRefreshStatus, totalStorageSpace, usedStorageSpace, availableStorageSpace, controllerTime, comment, raidOperationalStatus, description, evaName, model,getWebAccessInfo(client));
                                }
                            }
                            // The DataObject is added whether or not a row was built above.
                            DataAccess.add(hpevaTableObj);

                            //Update Array Capacity
                            try {
                                // The device id is read back from the database by MO name, so this
                                // call depends on the commit of the raid row above. A failure is
                                // logged and modelling goes on.
                                SMIArrayUtil.updateArrayCapacity(SANDBUtil.getDeviceIdFromMOName(arrayName), client, arrayCOP);
                            } catch (Exception raidEx) {
                                out.warning("Exception while updating Raid Table " + raidEx.getMessage());
                                out.throwing("HPEVASMIModeller", "modelData", raidEx);
                            }

                            /*Retrieve Storage Product Instances For Filling in Product Table */
                            try {
                                /* add the Products Attributes */
                                DataObject productDataObject = DataAccess.constructDataObject();
                                // Products are enumerated only while the list is empty, so later
                                // arrays reuse the first enumeration.
                                if (productInstList == null || productInstList.isEmpty()) {
                                    productInstList = getInstanceListForObjectPath(client, "HPEVA_StorageProduct");  // CIM_Product
                                }
                                final String PRODUCT_DESC_PROPS[] = {"Vendor", "Description", "OtherIdentifyingInfo"};

                                // The product is matched by IdentifyingNumber equal to the quoted
                                // array Name, and only the first match is used.
                                ArrayList productPropsList = HPEVASMIUtil.getStringValuePropsList(productInstList, new String[]{"IdentifyingNumber"}, new String[]{systemNameValue}, PRODUCT_DESC_PROPS);// no i18n
                                // Starts empty so that every getStringValue call below falls back
                                // to its given default when no product matched.
                                Properties productProps = new Properties();
                                if (productPropsList != null && productPropsList.size() >= 1) {
                                    productProps = (Properties) productPropsList.get(0);
                                }

                                out.fine("Product Props :: " + productProps);
                                // Each value passes a fallback as the third argument: a fixed
                                // vendor, "NotAvailable" for the serial, "Storage Array" for the
                                // description, and the array Name for the WWN. Manufacturer and
                                // model are fixed strings.
                                String vendor = HPEVASMIUtil.getStringValue(productProps, "Vendor", "HP");
                                String manufacturer = "HP";
                                String model = "EVA";
                                String serialNo = HPEVASMIUtil.getStringValue(productProps, "SerialNumber", "NotAvailable");
                                String descr = HPEVASMIUtil.getStringValue(productProps, "Description", "Storage Array");
                                String wwn = HPEVASMIUtil.getStringValue(productProps, "OtherIdentifyingInfo", systemNameValue);
                                out.fine("WWN " + wwn);
                                // Dashes and quotes are removed before formatting. For example,
                                // "\"5000-1FE1-0000-ABCD\"" becomes 50001FE10000ABCD, which is
                                // then passed to getFormattedWwnString.
                                String formattedwwn = wwn.replaceAll("-", "").replaceAll("\"", "");
                                if (wwn != null) {
                                    formattedwwn = HPEVASMIUtil.getFormattedWwnString(formattedwwn);
                                }

                                SANDBUtil.addProductInfoRow(productDataObject, raidDeviceId, vendor, model, manufacturer, firmwareVersion, descr, serialNo);
                                SANDBUtil.addTechSupportInfoRow(productDataObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                                SANDBUtil.addFcInfoRow(productDataObject, raidDeviceId, formattedwwn);
                                SANDBUtil.addDeviceAppInterfaceRow(productDataObject, raidDeviceId, "1", "https://" + moName + ":2381", "Launch Storage Management Appliance");

                                // The product, tech-support, FC-info and application-interface
                                // rows are committed together. An exception anywhere in this block
                                // drops all four rows, but the disk and later steps still run.
                                DataAccess.add(productDataObject);
                            } catch (Exception exc) {
                                out.warning("Exception while populating product,techsupport..." + exc.getMessage());
                                out.throwing("HPEVASMIModeller", "modelData", exc);
                                exc.printStackTrace();
                                printDebug(client, "HPEVA_Product");
                                printDebug(client, "HPEVA_PhysicalPackage");
                            }
                            out.finest("SAN::::HPEVARaidDataModeller::::modelRaid()::::Successfully added RAID attributes to the DO");

                            /* Inserting Disks for the Raid - UID == RAID MO NAME SYSTEM NAME KEY PROPERTY */
                            Long raidDeviceIdInLong = null;
                            try {
                                // Unwraps the generated id into a Long for disk naming. If
                                // raidDeviceId is not a UniqueValueHolder, the value stays null
                                // and the disk MO names contain "null".
                                raidDeviceIdInLong = (Long) (((UniqueValueHolder) raidDeviceId).getValue());
                            } catch (Exception e) {
                                out.warning("[ HPEVASMIModeller- modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
                                e.printStackTrace();
                            }

                            /* Retrieve DiskInstances For Filling in Disk Table */
                            if (diskdriveInstList.isEmpty() || (diskdriveInstList.size() == 0)) {
                                // Disk drives are enumerated only while the list is empty, so the
                                // first array's enumeration is shared by later arrays.
                                diskdriveInstList = getInstanceListForObjectPath(client, "HPEVA_DiskDrive");
                            }
                            if (!diskdriveInstList.isEmpty() && diskdriveInstList.size() > 0) {
                                /*Populate Disk Table*/
                                DataObject diskDriveDataObject = DataAccess.constructDataObject();
                                try {
                                    String DISKDRIVE_DESC_PROPS[] = {"Name", "DeviceID", "ElementName", "OperationalStatus", "FormattedCapacity", "Disktype", "Model", "Manufacturer", "FirmwareRevision", "Occupancy", "DriveType", "ShortName"};
                                    // Keeps the disks whose SystemName equals the quoted array
                                    // Name, which is how disks are bound to this array.
                                    ArrayList tmpDiskPropsList = HPEVASMIUtil.getStringValuePropsList(diskdriveInstList, new String[]{"SystemName"}, new String[]{systemNameValue}, DISKDRIVE_DESC_PROPS);
                                    for (int diskpropscount = 0; diskpropscount < tmpDiskPropsList.size(); diskpropscount++) {
                                        try {
                                            Properties diskdriveBasicProps = (Properties) tmpDiskPropsList.get(diskpropscount);
                                            if (diskdriveBasicProps != null && !diskdriveBasicProps.isEmpty()) {
                                                String diskdriveName = diskdriveBasicProps.getProperty("Name").replaceAll("\"", "");
                                                String shortName = diskdriveBasicProps.getProperty("ShortName");
                                                String diskdriveElementName = diskdriveBasicProps.getProperty("ElementName");
                                                // When ShortName is "NotAvailable", the display name
                                                // is the tail of ElementName from its last "Disk";
                                                // for example "Enclosure 1 Disk 05" gives "Disk 05".
                                                // If "Disk" is missing, substring(-1) throws and
                                                // only that disk is skipped.
                                                if (shortName.equalsIgnoreCase("NotAvailable")) {
                                                    shortName = diskdriveElementName.substring(diskdriveElementName.lastIndexOf("Disk"));
                                                }
                                                String deviceID = diskdriveBasicProps.getProperty("DeviceID");
                                                String diskdriveOperStatusIndex = HPEVASMIUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
                                                String diskdriveOperationalStatus = HPEVASMIUtil.getOperStatus(diskdriveOperStatusIndex);
                                                String diskFormattedCapacity = diskdriveBasicProps.getProperty("FormattedCapacity");
                                                String diskType = diskdriveBasicProps.getProperty("Disktype");
                                                String diskModel = diskdriveBasicProps.getProperty("Model");
                                                String diskManufacturer = diskdriveBasicProps.getProperty("Manufacturer");
                                                String diskFirmwareVersion = diskdriveBasicProps.getProperty("FirmwareRevision");
                                                String occupancy = diskdriveBasicProps.getProperty("Occupancy");
                                                String driveType = diskdriveBasicProps.getProperty("DriveType");

                                                Properties diskProps = new Properties();
                                                // The name is "DISK_", then the numeric array id,
                                                // then "_" and the ElementName. For example, id 42
                                                // and "Disk 05" give "DISK_42_Disk 05", so equal
                                                // ElementNames on different arrays do not clash.
                                                String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskdriveElementName;
                                                out.info("[ HPEVASMIModeller - modelData ] Disk MO Name = " + diskMOName);
                                                diskProps.put("MO_PARENT_NAME", arrayName);
                                                diskProps.put("MO_NAME", diskMOName);
                                                diskProps.put("MO_DISPLAY_NAME", shortName);
                                                diskProps.put("MO_TYPE", "DISK");
                                                diskProps.put("MO_IS_CONTAINER", "false");
                                                diskProps.put("MO_MODEL_ID", modelId);
                                                diskProps.put("MANUFACTURER", diskManufacturer);
                                                diskProps.put("MODEL", diskModel);
                                                diskProps.put("FIRMWARE_VERSION", diskFirmwareVersion);
                                                // PARENT_ID holds the unwrapped Long, while
                                                // addDiskDrive also receives the original id object
                                                // for its own foreign key.
                                                diskProps.put("PARENT_ID", raidDeviceIdInLong);
                                                diskProps.put("DISK_TYPE", diskType);
                                                diskProps.put("RAW_CAPACITY", diskFormattedCapacity);
                                                // FormattedCapacity supplies both the raw capacity
                                                // and the configured capacity.
                                                diskProps.put("CONFIGURED_CAPACITY", diskFormattedCapacity);
                                                diskProps.put("ONLINE_STATE", diskdriveOperationalStatus);
                                                diskProps.put("STATS_KEY", shortName); // To get Stats mapped to the corresponding Disk
                                                diskProps.put("OCCUPANCY", occupancy);

                                                // Disk rows build up in one DataObject for all of
                                                // this array's disks. A per-disk exception, such as
                                                // a missing Name, drops only that disk.
                                                SANDiskUtil.addDiskDrive(diskDriveDataObject, modelId, raidDeviceId, diskProps);
                                            }
                                        } catch (Exception e) {
                                            out.warning("Exception while processing Disk Drive ::Message :" + e.getMessage());
                                            out.throwing("HPEVASMIModeller", "modelData", e);
                                            e.printStackTrace();
                                        }
                                    }
                                    out.fine("HPEVASMIModeller :: added DiskDrive DO");
                                    // Commits all collected disk rows in one add after the loop.
                                    // If this add throws, the outer catch logs it and enumerates
                                    // the class again for debugging.
                                    DataAccess.add(diskDriveDataObject);
                                } catch (Exception diskdo) {
                                    out.warning("Exception while Adding Disk DO " + diskdo.getMessage());
                                    out.throwing("HPEVASMIModeller", "modelData", diskdo);
                                    diskdo.printStackTrace();
                                    printDebug(client, "HPEVA_DiskDrive");
                                }
                            } else {
                                out.warning("No Instances available for :: " + "HPEVA_DiskDrive");
                            }

                            /* Retrieve StorageVolume Instances For Filling in Volume Table */
                            if (storageVolumeInstList.isEmpty() || (storageVolumeInstList.size() == 0)) {
                                // Volumes are enumerated only while the list is empty, and are
                                // shared by later arrays.
                                storageVolumeInstList = getInstanceListForObjectPath(client, "HPEVA_StorageVolume"); //CIM_StorageVolume
                            }
                            if (storageVolumeInstList.isEmpty() && storageVolumeInstList.size() <= 0) {
                                out.warning("No Instances available for : " + "HPEVA_StorageVolume ");
                            } else {
                                /* Populate the Configuration values to StorageVolume Table */
                                DataObject storageVolumeDataObject = DataAccess.constructDataObject();
                                try {
                                    final String STORAGEVOLUME_DESC_PROPS[] = {"VDiskType", "WriteCachePolicy", "ReadCachePolicy", "WriteProtect", "OsUnit", "CreatedTime", "PreferredPath", "RaidLevel", "Caption", "Comment", "Name", "OperationalStatus", "CapacityRequested", "DeviceID", "BlockSize", "NumberOfBlocks", "ConsumableBlocks", "ThinlyProvisioned", "DiskGroupID", "OnlineController", "AllocatedBlocks"};
                                    // Volumes are bound to this array through a SystemName equal
                                    // to the quoted array Name.
                                    ArrayList storageVolumePropsList = HPEVASMIUtil.getStringValuePropsList(storageVolumeInstList, new String[]{"SystemName"}, new String[]{systemNameValue}, STORAGEVOLUME_DESC_PROPS);
                                    for (int storagevolumepropscount = 0; storagevolumepropscount < storageVolumePropsList.size(); storagevolumepropscount++) {
                                        try {
                                            Properties storageVolumeProps = (Properties) storageVolumePropsList.get(storagevolumepropscount);
                                            if (storageVolumeProps != null && !storageVolumeProps.isEmpty()) {

                                                String WWN = storageVolumeProps.getProperty("Name");
                                                String deviceId = storageVolumeProps.getProperty("DeviceID");
                                                String vdiskType = storageVolumeProps.getProperty("VDiskType");
                                                String writeCachePolicy = storageVolumeProps.getProperty("WriteCachePolicy");
                                                String readCachePolicy = storageVolumeProps.getProperty("ReadCachePolicy");
                                                String writeProtect = storageVolumeProps.getProperty("WriteProtect");
                                                String osUnit = storageVolumeProps.getProperty("OsUnit");
                                                String preferredPath = storageVolumeProps.getProperty("PreferredPath");
                                                String createdTime = storageVolumeProps.getProperty("CreatedTime");
                                                // The key "Capacityrequested" is tried first. If it
                                                // is null or "NotAvailable", the "CapacityRequested"
                                                // key from the requested list is used instead.
                                                String capacityRequested = storageVolumeProps.getProperty("Capacityrequested");
                                                if (capacityRequested == null || capacityRequested.equalsIgnoreCase("NotAvailable")) {
                                                    capacityRequested = storageVolumeProps.getProperty("CapacityRequested");
                                                }
                                                String raidLevel = storageVolumeProps.getProperty("RaidLevel");
                                                String storageVolumeElementName = storageVolumeProps.getProperty("Caption");
                                                String vdiskComment = storageVolumeProps.getProperty("Comment");
                                                String storageVolumeOperStatusIndex = HPEVASMIUtil.getStringValue(storageVolumeProps, "OperationalStatus", "2");
                                                String storageVolumeOperationalStatus = HPEVASMIUtil.getOperStatus(storageVolumeOperStatusIndex);
                                                // These parse calls need numeric strings. A missing
                                                // or non-numeric BlockSize or block count throws
                                                // NumberFormatException, which drops only this
                                                // volume. Boolean.valueOf gives true only for "true"
                                                // in any letter case.
                                                Integer blockSize = Integer.valueOf(storageVolumeProps.getProperty("BlockSize"));
                                                Long allocBlocks = Long.valueOf(storageVolumeProps.getProperty("AllocatedBlocks"));
                                                Long consBlocks = Long.valueOf(storageVolumeProps.getProperty("ConsumableBlocks"));
                                                Long blockCnt = Long.valueOf(storageVolumeProps.getProperty("NumberOfBlocks"));
                                                Boolean isThinProvisioned = Boolean.valueOf(storageVolumeProps.getProperty("ThinlyProvisioned"));
                                                String diskGroup = storageVolumeProps.getProperty("DiskGroupID");
                                                String onlineController = storageVolumeProps.getProperty("OnlineController");
                                                // "Not Available" is kept when OnlineController is
                                                // missing or cannot be split.
                                                String controller = "Not Available";
                                                try {
                                                    if (!onlineController.equalsIgnoreCase("NotAvailable")) {
                                                        // Takes the text after the first dot; for example
                                                        // "arr.CtrlA" gives CtrlA. A value without a dot
                                                        // throws ArrayIndexOutOfBoundsException, which is
                                                        // caught here so the volume still gets "Not
                                                        // Available".
                                                        controller = storageVolumeProps.getProperty("OnlineController").split("\\.")[1];
                                                    }
                                                } catch (Exception e) {
                                                    out.warning("[ HPEVASMIModeller - modelData ] Exception while parsing online controller property. Message = " + e.getMessage());
                                                    e.printStackTrace();
                                                }

                                                // Each volume writes a generic storage-volume row
                                                // and an HPEVA-specific row into the same
                                                // DataObject, with "-" filling the unused columns.
                                                HPEVASMIUtil.addStorageVolumeRow(storageVolumeDataObject, raidDeviceId, storageVolumeElementName, "-", capacityRequested, storageVolumeOperationalStatus, "-");
                                                HPEVASMIUtil.addHPSMIVolumeRow(storageVolumeDataObject, raidDeviceId, storageVolumeElementName, vdiskType, writeCachePolicy, readCachePolicy, writeProtect, osUnit, createdTime, preferredPath, capacityRequested, raidLevel, vdiskComment, storageVolumeOperationalStatus, WWN, deviceId, blockSize, allocBlocks, consBlocks, blockCnt, isThinProvisioned, controller, diskGroup);

                                                out.fine("HPEVASMIModeller :: added StorageVolume :: " + storageVolumeElementName + " to the DO");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            out.warning("Exception while processing Storage Volume Message :" + e.getMessage());
                                            out.throwing("HPEVASMIModeller", "modelData", e);
                                        }
                                        out.fine("HPEVASMIModeller :: added Storage Volume DO");
                                    }
                                    // One add commits every volume row gathered for this array.
                                    // Volumes that failed inside the loop are missing, but the
                                    // others are kept.
                                    DataAccess.add(storageVolumeDataObject);
                                } catch (Exception volumeDoEx) {
                                    out.warning("Exception while adding Volume DO " + volumeDoEx);
                                    out.throwing("HPEVASMIModeller", "modelData", volumeDoEx);
                                    volumeDoEx.printStackTrace();
                                    printDebug(client, "HPEVA_StorageVolume");
                                }
                            }

                            /* Retrieve & filling in the storage pools into the StoragePool Tables
                            1.ADD THE POOLS INTO THE HP SMI STORAGE POOL table.
                            2.ADD THE POOLS INTO THE STORAGE POOL table. */
                            /* Retrieve HostedStoragePool Instances to map each pool to its array */
                            Properties hostedPoolProps = new Properties();

                            // The hosted-pool association list is enumerated once and reused for
                            // later arrays. hostedPoolProps is rebuilt for each array from the
                            // whole list.
                            if (hostedStoragePoolInstList.isEmpty() || (hostedStoragePoolInstList.size() == 0)) {
                                hostedStoragePoolInstList = getInstanceListForObjectPath(client, "HPEVA_HostedStoragePool");
                            }
                            // Only a warning; the loop below then runs zero times, no pool finds a
                            // parent array, and no pools are modelled.
                            if (hostedStoragePoolInstList.isEmpty() || (hostedStoragePoolInstList.size() <= 0)) {
                                out.warning("No Instances available for : HPEVA_HostedStoragePool");
                            }

                            // Builds hostedPoolProps, which maps each pool's InstanceID to the
                            // Name of the array that hosts it. Associations with a missing piece
                            // are skipped without logging.
                            for (int hostedpoolinstcount = 0; hostedpoolinstcount < hostedStoragePoolInstList.size(); hostedpoolinstcount++) {
                                try {
                                    CIMInstance hostedPoolInst = (CIMInstance) hostedStoragePoolInstList.get(hostedpoolinstcount);
                                    out.fine("HOSTED POOL INSTANCE " + hostedPoolInst);

                                    /* Find the Array name for the storage pool , Join with pool using pool id. Add to props*/
                                    String arrayPoolName;
                                    // GroupComponent is a reference to the hosting array. Its
                                    // string form, with quotes removed, is parsed back into an
                                    // object path so its Name key can be read.
                                    CIMProperty arrayMapProp = (CIMProperty) hostedPoolInst.getProperty("GroupComponent");
                                    if (arrayMapProp == null || arrayMapProp.getValue() == null || arrayMapProp.getValue().isNull()) {
                                    } else {
                                        out.fine("Primary Hosted Pool Prop available " + arrayMapProp);
                                        // Quote removal is needed before parsing, because the
                                        // reference's string form wraps the path in double quotes.
                                        CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"", ""));
                                        if (arrayObjectPath == null || arrayObjectPath.getKey("Name") == null || arrayObjectPath.getKey("Name").equals("")) {
                                        } else {
                                            // The key value still holds escaped quotes; the
                                            // backslash removal below turns \"SYS1\" into "SYS1".
                                            // The result then compares equal to the quoted
                                            // systemNameValue.
                                            String keyName = arrayObjectPath.getKey("Name").getValue().toString();

                                            if (keyName == null || keyName.equals("")) {
                                            } else {
                                                // The regex "\\\\" matches a single backslash, so
                                                // every backslash is removed and the inner double
                                                // quotes are kept.
                                                arrayPoolName = keyName.replaceAll("\\\\", "");
                                                out.fine("Array Name In HPEVA_HostedStoragePool  " + arrayPoolName);

                                                CIMProperty mapPoolProp = (CIMProperty) hostedPoolInst.getProperty("PartComponent");
                                                if (mapPoolProp == null || mapPoolProp.getValue() == null || mapPoolProp.getValue().isNull()) {
                                                } else {
                                                    CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"", ""));
                                                    if (poolObjectPath == null || poolObjectPath.getKey("InstanceID") == null || poolObjectPath.getKey("InstanceID").equals("")) {
                                                    } else {
                                                        String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                                                        if (keyPoolId == null || keyPoolId.equals("")) {
                                                        } else {
                                                            // The pool id is cleaned the same way, so it keeps
                                                            // its quotes, for example "P1". The pool step builds
                                                            // its lookup key in that quoted form.
                                                            String mapPoolId = keyPoolId.replaceAll("\\\\", "");
                                                            out.fine("Pool ID In HPEVA_HostedStoragePool  " + mapPoolId);

                                                            // A pool that appears in several associations keeps
                                                            // the array of the last one processed.
                                                            hostedPoolProps.setProperty(mapPoolId, arrayPoolName);
                                                            out.fine(" Hosted Pool Props : " + hostedPoolProps);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    /* Above taken care to fill the hostedPoolProps  */
                                } catch (Exception hostedPoolEx) {
                                    out.warning("Exception while processing HPEVA_HostedStoragePool " + hostedPoolEx.getMessage());
                                    out.throwing("HPEVASMIModeller", "modelData", hostedPoolEx);
                                    hostedPoolEx.printStackTrace();
                                    printDebug(client, "HPEVA_HostedStoragePool");
                                }
                            }
                            // The properties read for each pool. The sizes are byte counts that
                            // are converted to GB below.
                            String STORAGEPOOL_DESC_PROPS[] = {"TotalManagedSpace", "RemainingManagedSpace", "Occupancy", "TotalDisks", "OccupancyAlarmLevel", "RequestedDiskFailureProtectionLevel", "ActualDiskFailureProtectionLevel", "Comment", "DiskGroupType", "ElementName", "Primordial"};
                            // Declared outside the loop and reassigned for each pool; the values
                            // from the last pool stay in these variables afterwards.
                            double totalsizeInGB = 0.0;
                            double remainingsizeInGB = 0.0;
                            double usedSizeInGB = 0.0;

                            if (storagePoolInstList.isEmpty() || (storagePoolInstList.size() == 0)) {
                                // Pools are enumerated only while the list is empty, and are
                                // shared by later arrays.
                                storagePoolInstList = getInstanceListForObjectPath(client, "HPEVA_StoragePool"); //CIM_StoragePool
                            }

                            // With no pool instances the step only warns, and no pool DataObject
                            // is added for this array.
                            if (!storagePoolInstList.isEmpty() && storagePoolInstList.size() > 0) {
                                /*Populate Storage Pool Table*/
                                DataObject storagePoolDataObject = DataAccess.constructDataObject();
                                try {
                                    for (int storagepoolinstcount = 0; storagepoolinstcount < storagePoolInstList.size(); storagepoolinstcount++) {
                                        CIMInstance storagePoolInst = (CIMInstance) storagePoolInstList.get(storagepoolinstcount);

                                        if (storagePoolInst != null) {
                                            CIMProperty poolIdProp = (CIMProperty) storagePoolInst.getProperty("InstanceID");
                                            if (poolIdProp == null || poolIdProp.getValue() == null || poolIdProp.getValue().isNull()) {
                                            } else {
                                                try {
                                                    // Two forms of the id are made. The first drops only
                                                    // quotes and is stored in the rows. The second also
                                                    // drops backslashes and is re-quoted to look up
                                                    // hostedPoolProps; for example "\"P1\"" gives the
                                                    // key "\"P1\"".
                                                    String storagePoolInstanceId = poolIdProp.getValue().toString().replaceAll("\"", "");
                                                    String checkInstanceId = poolIdProp.getValue().toString().replaceAll("\"", "").replaceAll("\\\\", "");
                                                    // A pool without a hosting association returns null
                                                    // here and is skipped.
                                                    String parentArrayName = hostedPoolProps.getProperty("\"" + checkInstanceId + "\"");
                                                    out.fine("Parent array Name in HstStr Pool " + parentArrayName + " System Name Value :" + systemNameValue);
                                                    // Only pools whose hosting array Name equals this
                                                    // array's quoted Name are modelled, so pools of
                                                    // other arrays in the shared list are left out.
                                                    if (parentArrayName != null && parentArrayName.equals(systemNameValue)) {
                                                        // The whole pool list is filtered again by the
                                                        // quoted InstanceID to extract the named properties,
                                                        // and only the first match is used.
                                                        ArrayList storagePoolPropsList = HPEVASMIUtil.getStringValuePropsList(storagePoolInstList, new String[]{"InstanceID"}, new String[]{"\"" + storagePoolInstanceId + "\""}, STORAGEPOOL_DESC_PROPS);
                                                        if (storagePoolPropsList != null && storagePoolPropsList.size() >= 1) {
                                                            try {
                                                                Properties storagePoolProps = (Properties) storagePoolPropsList.get(0);
                                                                if (storagePoolProps != null && !storagePoolProps.isEmpty()) {
                                                                    String poolElementName = HPEVASMIUtil.getStringValue(storagePoolProps, "ElementName", storagePoolInstanceId);
                                                                    String totalBlockSize = HPEVASMIUtil.getStringValue(storagePoolProps, "TotalManagedSpace", "0");
                                                                    long totalsizeInBytes = Long.parseLong(totalBlockSize);
                                                                    // Bytes are converted to GiB and truncated to three
                                                                    // decimals through the long cast. For example,
                                                                    // 1000000000 bytes is 0.9313 GiB, times 1000 is
                                                                    // 931.32, cast to 931, so 0.931. 1610612736 bytes
                                                                    // gives exactly 1.5.
                                                                    long totalsizeInLong = (long) (((double) totalsizeInBytes / (1024.0 * 1024.0 * 1024.0)) * 1000.0);
                                                                    totalsizeInGB = ((double) totalsizeInLong) / 1000.0;
                                                                    String remainingBlockSize = HPEVASMIUtil.getStringValue(storagePoolProps, "RemainingManagedSpace", "0");
                                                                    long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
                                                                    long remainingsizeInLong = (long) (((double) remainingsizeInBytes / (1024.0 * 1024.0 * 1024.0)) * 1000.0);
                                                                    remainingsizeInGB = ((double) remainingsizeInLong) / 1000.0;
                                                                    // Used space is the difference of the two truncated
                                                                    // values, so it is not separately rounded.
                                                                    usedSizeInGB = totalsizeInGB - remainingsizeInGB;
                                                                    String primordial = HPEVASMIUtil.getStringValue(storagePoolProps, "Primordial", "Not Available");
                                                                    // TotalDisks is parsed without a default. A missing
                                                                    // or non-numeric value throws, which drops only this
                                                                    // pool through the catch below.
                                                                    int totalDisks = Integer.parseInt(storagePoolProps.getProperty("TotalDisks"));
                                                                    String occupancyAlarmLevel = storagePoolProps.getProperty("OccupancyAlarmLevel");
                                                                    String requestedFailureProtectionLevel = storagePoolProps.getProperty("RequestedDiskFailureProtectionLevel");
                                                                    String actualFailureProtectionLevel = storagePoolProps.getProperty("ActualDiskFailureProtectionLevel");
                                                                    String diskgroupComment = storagePoolProps.getProperty("Comment");
                                                                    String diskgroupType = storagePoolProps.getProperty("DiskGroupType");

                                                                    // Each pool writes an HPEVA-specific row and a
                                                                    // generic storage-pool row. The sizes are passed as
                                                                    // strings such as "1.5 GB".
                                                                    HPEVASMIUtil.addHPSMIStoragePoolRow(storagePoolDataObject, raidDeviceId, storagePoolInstanceId, poolElementName, totalsizeInGB + " GB", remainingsizeInGB + " GB", usedSizeInGB + " GB", totalDisks, occupancyAlarmLevel, requestedFailureProtectionLevel, actualFailureProtectionLevel, diskgroupComment, diskgroupType);
                                                                    HPEVASMIUtil.addStoragePoolRow(storagePoolDataObject, raidDeviceId, storagePoolInstanceId, poolElementName, totalsizeInGB + " GB", remainingsizeInGB + " GB", primordial);
                                                                    out.fine("HPEVASMIModeller :: added StoragePool  :: " + storagePoolInstanceId + " to the DO");
                                                                }
                                                            } catch (Exception e) {
                                                                out.warning("Exception while processing storage pool " + ":: Message :" + e.getMessage());
                                                                out.throwing("HPEVASMIModeller", "modelData", e);
                                                                e.printStackTrace();
                                                            }
                                                            out.fine("HPEVASMIModeller :: added Storage Pool DO");
                                                        }
                                                    }
                                                } catch (Exception storagepoolex) {
                                                    out.warning("Exception while Adding Storage Pool Ex " + storagepoolex.getMessage());
                                                    out.throwing("HPEVASMIModeller", "modelData", storagepoolex);
                                                    storagepoolex.printStackTrace();
                                                }
                                            }//instanceid null or not chk
                                        }
                                    }
                                } catch (Exception strex) {
                                    out.warning("Exception while processing StoragePool Instance list " + strex.getMessage());
                                    out.throwing("HPEVASMIModeller", "modelData", strex);
                                    strex.printStackTrace();
                                    printDebug(client, "HPEVA_StoragePool");
                                }
                                // The pool DataObject is added even if the loop threw part-way, so
                                // pools handled before the failure are kept.
                                DataAccess.add(storagePoolDataObject);
                            } else {
                                out.warning("No Instances available for :: " + "HPEVA_StoragePool");
                            }

                            /* Getting Controllers List and its Product Information */
                            ArrayList controllerList = new ArrayList();
                            // controllerList collects the quoted serial numbers of the controllers
                            // modelled for this array, and ctlrDeviceIdProps maps each quoted
                            // serial to its controller MO name. The port step uses both to find a
                            // port's parent.
                            Properties ctlrDeviceIdProps = new Properties();
                            /* Retrieve HPEVA_StorageProcessorCard Instances For Filling in Controller Table */
                            if (controllerInstList.isEmpty() || (controllerInstList.size() == 0)) {
                                // Controller cards are enumerated only while the list is empty,
                                // and are shared by later arrays.
                                controllerInstList = getInstanceListForObjectPath(client, "HPEVA_StorageProcessorCard");
                            }

                            if (!controllerInstList.isEmpty() && controllerInstList.size() > 0) {
                                // These lines are not inside an inner try. A card without a
                                // SerialNumber property throws a NullPointerException that reaches
                                // the outer catch and ends the whole call with false.
                                for (int instcount = 0; instcount < controllerInstList.size(); instcount++) {
                                    CIMInstance ctlrInst = (CIMInstance) controllerInstList.get(instcount);

                                    ArrayList ctlrInstList = new ArrayList();
                                    ctlrInstList.add(ctlrInst);
                                    CIMProperty controllerSerialNum = ctlrInst.getProperty("SerialNumber");
                                    String ctlrSnString = controllerSerialNum.getValue().toString();
                                    // The tag is the array Name and the card serial, with quotes
                                    // removed and joined by a dot. For example "\"SYS1\"" and
                                    // "\"SN9\"" give SYS1.SN9, which is compared below as
                                    // "\"SYS1.SN9\"".
                                    String tagStr = systemNameValue.replaceAll("\"", "") + "." + ctlrSnString.replaceAll("\"", "");

                                    final String CTLR_DESC_PROPS[] = {"Name", "ElementName", "Manufacturer", "Model", "FirmwareVersion", "Description", "OperationalStatus"};
                                    // Filters on the card's own Tag, so a card that belongs to
                                    // another array yields an empty list and is skipped. This is
                                    // the only check that binds a controller to this array.
                                    ArrayList controllerPropsList = HPEVASMIUtil.getStringValuePropsList(ctlrInstList, new String[]{"Tag"}, new String[]{"\"" + tagStr + "\""}, CTLR_DESC_PROPS);
                                    for (int controllerpropscount = 0; controllerpropscount < controllerPropsList.size(); controllerpropscount++) {
                                        try {
                                            Properties controllerProps = (Properties) controllerPropsList.get(controllerpropscount);
                                            if (controllerProps != null && !controllerProps.isEmpty()) {
                                                // Quotes are stripped and whitespace is trimmed,
                                                // because this name is the topology key that ports
                                                // later use as their parent key.
                                                String ctlrName = controllerProps.getProperty("Name").replaceAll("\"", "");
                                                ctlrName = ctlrName.trim();
                                                String ctlrEltName = controllerProps.getProperty("ElementName").replaceAll("\"", "");

                                                /*Create a ManagedObject for each controller and add it to the database, and keep the serial number - controller name pair in ctlrDeviceIdProps */
                                                ManagedObject controllerMO = new ManagedObject();
                                                controllerMO.setName(ctlrName);
                                                controllerMO.setDisplayName(ctlrEltName);
                                                // The parent key is the bare array name, which
                                                // places the controller under the RAID object.
                                                // Status polling is off for controllers.
                                                controllerMO.setParentKey(arrayName);
                                                controllerMO.setType("RAIDController");
                                                controllerMO.setIsContainer(true);
                                                controllerMO.setUserProperty("modelId", modelId);
                                                controllerMO.setStatusPollEnabled(false);
                                                topoApi.addObject(controllerMO);
                                                // The key keeps the serial's quotes as read, for
                                                // example "\"SN9\"". The port step re-quotes its
                                                // parsed serial to match it.
                                                ctlrDeviceIdProps.setProperty(ctlrSnString, ctlrName);

                                                controllerList.add(ctlrSnString);
                                                out.fine("Controller List " + controllerList);

                                                //Add controller details to the DB
                                                DataObject ctlrSanObject = DataAccess.constructDataObject();
                                                // Each controller gets its own DataObject, committed
                                                // at once. The port step later finds this row by
                                                // controller name to read its device id.
                                                Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrSanObject, ctlrName, "NULL", "Not Available", System.currentTimeMillis() + "");

                                                /* Add the details to the table RaidController */
                                                String ctlrOperStatusIndex = controllerProps.getProperty("OperationalStatus");
                                                String ctlrOperationalStatus = HPEVASMIUtil.getOperStatus(ctlrOperStatusIndex);

                                                // The controller starts with "0" ports; each port
                                                // that is modelled later raises NO_OF_PORTS by one.
                                                SANDBUtil.addRaidControllerRow(ctlrSanObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrOperationalStatus, "0", "Not Available", "Not Available", "Not Available", "Not Available");
                                                DataAccess.add(ctlrSanObject);
                                                out.finest("SAN::::HPEVARaidDataModeller::::modelRaid()::::Successfully added RAID Controller attributes DO to the DB");

                                                long ctlrDiscoveredTime = System.currentTimeMillis();
                                                // A failed initialEntry is only logged, and the
                                                // availability flag below is still set.
                                                try {
                                                    SANAvailabilityAPI.getInstance().initialEntry(ctlrName, ctlrDiscoveredTime);  //Including in Availability only if its a controller
                                                } catch (Exception ex) {
                                                    out.warning("[ HPEVARaidDataModeller ] Exception while giving initial entry for evacontroller.");
                                                    ex.printStackTrace();
                                                }
                                                // When availabilityState reports false for the
                                                // status text, the controller is marked unavailable
                                                // straight after its first entry.
                                                if (!HPEVASMIUtil.availabilityState(ctlrOperationalStatus)) {
                                                    SANAvailabilityAPI.getInstance().setAvailable(ctlrName, false);
                                                }
                                                /* add the Controller Product Information */
                                                try {
                                                    DataObject controllerProductInfoObject = DataAccess.constructDataObject();
                                                    String ctlrManufacturer = controllerProps.getProperty("Manufacturer");
                                                    String ctlrModel = controllerProps.getProperty("Model");
                                                    String ctlrFirmwareVersion = controllerProps.getProperty("FirmwareVersion");
                                                    String ctlrDescription = controllerProps.getProperty("Description");

                                                    // Manufacturer fills both the vendor and the
                                                    // manufacturer columns, and the serial is stored
                                                    // without its quotes.
                                                    SANDBUtil.addProductInfoRow(controllerProductInfoObject, ctlrDeviceId, ctlrManufacturer, ctlrModel, ctlrManufacturer, ctlrFirmwareVersion, ctlrDescription, ctlrSnString.replaceAll("\"", ""));
                                                    SANDBUtil.addTechSupportInfoRow(controllerProductInfoObject, ctlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                                                    DataAccess.add(controllerProductInfoObject);
                                                } catch (Exception ex) {
                                                    out.warning("Exception while modelling Controller Product props " + ex.getMessage());
                                                    out.throwing("HPEVASMIModeller", "modelData", ex);
                                                    ex.printStackTrace();
                                                }

                                                // Controllers use the entity name "_STATE" appended
                                                // to the controller name and the category
                                                // RAIDController, so each controller's alarm is kept
                                                // apart from the others.
                                                int ctlrSeverity = HPEVASMIUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
                                                if (ctlrSeverity != 5) {
                                                    String ctlrSource = ctlrName;
                                                    String ctlrEntity = ctlrSource + "_STATE";
                                                    String ctlrEventMessage = "Controller Operational Status : " + ctlrOperationalStatus;
                                                    generateStatusEvent(ctlrSeverity, ctlrEventMessage, ctlrSource, ctlrEntity, "RAIDController");
                                                }
                                            }
                                        } catch (Exception e) {
                                            out.warning("Exception while processing controller Instance " + e.getMessage());
                                            out.throwing("HPEVASMIModeller", "modelData", e);
                                            e.printStackTrace();
                                            printDebug(client, "HPEVA_StorageProcessorCard");
                                        }
                                    }
                                }
                            } else {
                                out.warning("No Instances available for : " + "HPEVA_StorageProcessorCard");
                            }

                            /*ADD CONTROLLER PORT INFO TO THE DATABASE */
                            /* Retrieve HPEVA_HostFCPort Instances For Filling in Controller Port and FC Port Tables */
                            if (controllerPortInstList.isEmpty() || (controllerPortInstList.size() == 0)) {
                                // Host FC ports are enumerated only while the list is empty, and
                                // are shared by later arrays.
                                controllerPortInstList = getInstanceListForObjectPath(client, "HPEVA_HostFCPort");
                            }
                            if ((controllerPortInstList.isEmpty()) || (controllerPortInstList.size() <= 0)) {
                                out.warning("No Instances available for : " + "HPEVA_HostFCPort");
                            }

                            // One try covers the whole port loop, so an exception on any port ends
                            // the port step for this array. The array itself still completes.
                            try {
                                for (int ctlrportinstcount = 0; ctlrportinstcount < controllerPortInstList.size(); ctlrportinstcount++) {
                                    CIMInstance ctlrPortInst = (CIMInstance) controllerPortInstList.get(ctlrportinstcount);

                                    CIMProperty ctlrPortDeviceIdProp = (CIMProperty) ctlrPortInst.getProperty("DeviceID");
                                    out.fine("Port Device ID " + ctlrPortDeviceIdProp.getValue().toString());
                                    if (ctlrPortDeviceIdProp == null || ctlrPortDeviceIdProp.getValue() == null || ctlrPortDeviceIdProp.getValue().isNull()) {
                                        //Skipping processing for this port
                                    } else {
                                        String ctlrPortDeviceId = ctlrPortDeviceIdProp.getValue().toString();
                                        out.fine("ctlrPort Device Id " + ctlrPortDeviceId);
                                        // A blank DeviceID skips the port, because DeviceID is the
                                        // filter key used below.
                                        if (ctlrPortDeviceId == null || ctlrPortDeviceId.trim().equals("")) {
                                            out.warning("Controller Port DeviceId NULL ");
                                            continue;
                                        }

                                        CIMProperty currentCardSNProp = (CIMProperty) ctlrPortInst.getProperty("SystemName");
                                        out.fine("System Name for Port " + currentCardSNProp.getValue().toString());
                                        if (currentCardSNProp == null || currentCardSNProp.getValue() == null || currentCardSNProp.getValue().isNull()) {
                                            out.warning("Parent Controller Name  Null or different ");
                                        } else {
                                            // Quotes and the array-name prefix are removed to
                                            // leave the controller serial; for example
                                            // "\"SYS1.SN9\"" gives SN9. The prefix is used as a
                                            // regular expression, so its dot matches any
                                            // character.
                                            String parentCtlrSN = currentCardSNProp.getValue().toString().replaceAll("\"", "").replaceAll(systemNameValue.replaceAll("\"", "") + ".", "");
                                            out.fine("Parent Ctlr SN " + parentCtlrSN);
                                            // A port whose serial is not among this array's
                                            // modelled controllers is skipped. This binds ports to
                                            // the current array.
                                            if (parentCtlrSN == null || !controllerList.contains("\"" + parentCtlrSN + "\"")) {
                                                continue;
                                            }

                                            String[] RETURN_PORT_PROPS = {"Speed", "PortType", "PermanentAddress", "OperationalStatus", "NetworkAddress", "ElementName", "PortNumber", "Name"};
                                            String portSpeedUnit = "Gb/s";
                                            // The whole port list is filtered again by this port's
                                            // DeviceID, and only the first match is used.
                                            ArrayList fcPortInfoPropsList = HPEVASMIUtil.getStringValuePropsList(controllerPortInstList, new String[]{"DeviceID"}, new String[]{ctlrPortDeviceId}, RETURN_PORT_PROPS);
                                            out.fine("Fc Port Info Props List " + fcPortInfoPropsList);
                                            if (fcPortInfoPropsList == null || fcPortInfoPropsList.size() < 1) {
                                            } else {
                                                Properties fcPortInfoProps = (Properties) fcPortInfoPropsList.get(0);
                                                if (fcPortInfoProps == null || fcPortInfoProps.size() < 1) {
                                                } else {
                                                    /* Speed is in bits per second devide with 1024*1024*1024 to get Speed in Gb */
                                                    String portSpeedBits = HPEVASMIUtil.getStringValue(fcPortInfoProps, "Speed", "0");
                                                    // Speed in bits per second is divided by 2^30 and
                                                    // rounded with Math.rint to the nearest whole value,
                                                    // ties to even. For example, 8500000000 gives 7.916
                                                    // and then 8.0, stored as "8.0".
                                                    long portSpeedInLong = new Long(portSpeedBits);
                                                    double portSpeedInDouble = ((double) portSpeedInLong) / (1024 * 1024 * 1024);
                                                    double portSpeedInGbs = Math.rint(portSpeedInDouble);
                                                    String portType = HPEVASMIUtil.getPortType(HPEVASMIUtil.getStringValue(fcPortInfoProps, "PortType", "0"));
                                                    String portwwn = HPEVASMIUtil.getStringValue(fcPortInfoProps, "PermanentAddress", "-");
                                                    String fcId = HPEVASMIUtil.getStringValue(fcPortInfoProps, "NetworkAddress", "-");
                                                    // Dashes are removed from the permanent address
                                                    // before it is passed to getFormattedWwnString, as
                                                    // with the array WWN.
                                                    String formattedportwwn = HPEVASMIUtil.getFormattedWwnString(portwwn.replaceAll("-", ""));

                                                    String ctlrPortOperStatusIndex = HPEVASMIUtil.getStringValue(fcPortInfoProps, "OperationalStatus", "0");
                                                    String ctlrPortOperationalStatus = HPEVASMIUtil.getOperStatus(ctlrPortOperStatusIndex);
                                                    String ctlrPortName = HPEVASMIUtil.getStringValue(fcPortInfoProps, "Name", ctlrPortDeviceId);
                                                    String ctlrPortEltName = HPEVASMIUtil.getStringValue(fcPortInfoProps, "ElementName", ctlrPortDeviceId);
                                                    // Uses the quoted serial to find the controller MO
                                                    // name, which becomes both the port's parent key and
                                                    // the name used for the device-id lookup.
                                                    String parentCtlrName = (String) ctlrDeviceIdProps.getProperty("\"" + parentCtlrSN + "\"");

                                                    String portNumber = HPEVASMIUtil.getStringValue(fcPortInfoProps, "PortNumber", "0");

                                                    ManagedObject controllerPortMO = new ManagedObject();
                                                    controllerPortMO.setName(ctlrPortName);
                                                    //Set the DisplayName to field ElementName
                                                    controllerPortMO.setDisplayName(ctlrPortEltName);
                                                    // The port sits under its controller rather than
                                                    // under the array, and status polling is off for it.
                                                    controllerPortMO.setParentKey(parentCtlrName);
                                                    controllerPortMO.setType("RAIDControllerPort");
                                                    controllerPortMO.setUserProperty("modelId", modelId);
                                                    controllerPortMO.setStatusPollEnabled(false);
                                                    topoApi.addObject(controllerPortMO);

                                                    long portDiscoveredTime = System.currentTimeMillis();
                                                    // Not guarded here, so a failure in the availability
                                                    // entry ends the port step for this array through
                                                    // the catch below.
                                                    SANAvailabilityAPI.getInstance().initialEntry(ctlrPortName, portDiscoveredTime);
                                                    if (!HPEVASMIUtil.availabilityState(ctlrPortOperationalStatus)) {
                                                        SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName, false);
                                                    }
                                                    DataObject ctlrPortSanObject = DataAccess.constructDataObject();
                                                    Object portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrPortSanObject, ctlrPortName, "NULL", "Not Available", portDiscoveredTime + "");
                                                    // This is a read-modify-write of NO_OF_PORTS on the
                                                    // controller row committed earlier. For example, a
                                                    // controller with two ports goes from 0 to 1 and
                                                    // then to 2.
                                                    Long ctlrDeviceId = SANDBUtil.getDeviceIdFromMOName(parentCtlrName);
                                                    Hashtable ctlrPortKeyColumn = new Hashtable();
                                                    ctlrPortKeyColumn.put("DEVICE_ID", ctlrDeviceId);
                                                    int ctlrPortCount = (Integer) SANDBUtil.getCellValueFromDeviceId(ctlrDeviceId, "RaidController", "DEVICE_ID", "NO_OF_PORTS");
                                                    SANDBUtil.updateCellValueBasedOnDeviceId(ctlrPortKeyColumn, "RaidController", "NO_OF_PORTS", new Integer(ctlrPortCount + 1));

                                                    SANDBUtil.addRaidControllerPortRow(ctlrPortSanObject, ctlrDeviceId, portDeviceId);
                                                    SANDBUtil.addPortRow(ctlrPortSanObject, portDeviceId, portNumber + "", ctlrPortOperationalStatus, portSpeedInGbs + "", portSpeedUnit);
                                                    // The FC-info row links the port's formatted WWN and
                                                    // name to the array name, with the fixed role
                                                    // "Storage System".
                                                    SANDBUtil.addFcInfoRow(ctlrPortSanObject, portDeviceId, formattedportwwn, ctlrPortName, arrayName, "Storage System");
                                                    SANDBUtil.addFcPortRow(ctlrPortSanObject, portDeviceId, fcId, portType);

                                                    DataAccess.add(ctlrPortSanObject);

                                                    // Ports use the same severity rule as controllers:
                                                    // any severity other than 5 raises an event with
                                                    // category RAIDControllerPort.
                                                    int ctlrPortSeverity = HPEVASMIUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);
                                                    if (ctlrPortSeverity != 5) {
                                                        String ctlrPortSource = ctlrPortName;
                                                        String ctlrPortEntity = ctlrPortSource + "_STATE";
                                                        String ctlrPortEventMessage = "Controller Port Operational Status : " + ctlrPortOperationalStatus;
                                                        generateStatusEvent(ctlrPortSeverity, ctlrPortEventMessage, ctlrPortSource, ctlrPortEntity, "RAIDControllerPort");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                out.warning("Exception while processing controller Instance " + e.getMessage());
                                out.throwing("HPEVASMIModeller", "modelData", e);
                                e.printStackTrace();
                                printDebug(client, "HPEVA_FCPort");
                            }

                            out.finest("HPEVASMIModeller::Total Info about the Storage System retrieved" + arrayName + "and corresponding tables populated");

                            // Clears the shared parentMObj entry once this array's children are
                            // done, before the next array.
                            moProps.setProperty("parentMObj", "");
                        }
                    } //else
                }    //Array Name not null
            } //while arrayEnum

        } catch (Exception exp) {
            // Any exception that escapes the inner blocks lands here. It skips the remaining
            // arrays and returns false, while objects already stored stay in place.
            out.warning("Exception in getting instances from CIMClient :" + exp);
            out.throwing("HPEVASMIModeller", exp.getMessage(), exp);
            exp.printStackTrace();
            if (client != null) {
                printDebug(client, "CIM_ManagedElement");
            }
            return false;
        } finally {
            // Errors while closing are swallowed, so the return value reflects the modelling
            // result alone.
            if (client != null) {
                try {
                    client.close();
                } catch (Exception ce) {
                }
            }
            out.fine("Closing Client");
        }
        // True only means that no exception reached the outer catch; individual tables or items
        // may still have failed and been logged.
        return true;
    }

    /**
     * Builds an InputEvent from source, category, entity, severity and text and hands it to
     * EventAPI. Any failure is only logged, so callers continue.
     */
    private void generateStatusEvent(int severity, String message, String moName, String entity, String category) {
        out.finest("moName : " + moName + "  SEVERITY:" + severity);
        try {
            // Source, category and entity together identify the alarm, so a later clear has to
            // reuse the same three values.
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", entity); // entity in clear and clearmessage should be same
            eventProp.put("source", moName); // source,category and entity together identifies this alarm
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message); //message for clear and clearmessage should be same
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            // The EventAPI is looked up by name on every call, not held in a field.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object " + moName + "!!!!!!!!");
            out.throwing("DataModeller", "generateStatusPollEvent", e);
        }
    }

    /* method used invoking Host Data Modeller */
    public void modelSMIHost(String moName, TopoAPI topoApi, Properties moProps) {
        // Any exception from the checkout, update or host modelling is logged and swallowed; the
        // method returns nothing.
        try {
            // Host modelling runs only when modelHost is exactly "true"; any other value, or a
            // missing one, only logs at finest level.
            if (moProps.getProperty("modelHost") != null && moProps.getProperty("modelHost").equals("true")) {
                // The existing object is checked out, retyped as Host with the HostStatusPoller
                // class, and written back before host modelling begins.
                ManagedObject hostMO = topoApi.checkOut(moName, 3);
                hostMO.setType("Host");
                hostMO.setTester("usertest");
                hostMO.setUClass("com.adventnet.san.statuspoll.HostStatusPoller");
                topoApi.updateObject(hostMO, true, true);
                out.finest("Before calling Host Data Modeller :: MoProps ::" + hostMO.getProperties());
                HostDataModeller hostDataModeller = new HostDataModeller();
                // HostDataModeller receives the updated object's properties, so it sees the new
                // type and poller class.
                hostDataModeller.modelData(hostMO.getProperties(), topoApi);
                out.finest("After calling Host Data Modeller :: MoProps ::" + hostMO.getProperties());
            } else {
                out.finest("Host Discovery Failed so modelling not done");
            }

        } catch (Exception e) {
            out.warning("Exception while modelling SMI Host");
            out.throwing("Exception while modelling SMI Host", e.getMessage(), e);
            e.printStackTrace();
        }
    }

    /**
     * Logs the property names and values of the first instance of the class that can be read, at
     * fine level. Errors are only logged.
     */
    private void printOutput(CIMClient client, String objectPath) {
        try {
            // An empty enumeration logs nothing, while a null one logs a warning.
            Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            if (en != null) {
                while (en.hasMoreElements()) {
                    CIMInstance cl = (CIMInstance) en.nextElement();
                    try {
                        Vector cimPropVec = cl.getProperties();
                        for (int i = 0; i < cimPropVec.size(); i++) {
                            CIMProperty prop = (CIMProperty) cimPropVec.elementAt(i);
                            out.fine(prop.getName().toString() + " " + "\t ");
                            if (prop.getValue() == null || prop.getValue().isNull()) {
                                out.fine("Value: -NULL-");
                            } else {
                                out.fine(prop.getValue().toString());
                            }
                        }
                        // Stops after the first instance that is printed successfully. An instance
                        // that throws is skipped with continue, and the next one is tried.
                        break;
                    } catch (Exception ex) {
                        out.warning("Exception while logging a class instance's output : " + ex);
                        continue;
                    }
                }
            } else {
                out.warning("Print Output : NO Classes/Instances for " + objectPath);
            }
        } catch (Exception e) {
            out.warning("Exception while logging the output " + e.getMessage());
            out.throwing("HPEVAArrayDiscovery", "discover", e);
        }
        return;
    }

    /**
     * Collects every instance of the named class into a list. The list is never null: it is empty
     * after a failed enumeration, and partial if iteration fails part-way.
     */
    private ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath) {
        ArrayList instanceList = new ArrayList();
        try {
            // Open the Class/Instance
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            // A null enumeration would throw here, and the catch returns the list as it stands.
            while (en.hasMoreElements()) {
                instanceList.add(en.nextElement());
            }
            out.fine("INSTANCE LIST FOR " + objectPath + " : " + instanceList);
        } catch (Exception e) {
            out.warning("Exception while enumerating and populating ArrayList " + e.getMessage());
            out.throwing("HPEVASMIModeller", "modelData", e);
        }
        // Callers test isEmpty on the result, so an enumeration failure looks the same to them as
        // a class with no instances.
        return instanceList;
    }

    /**
     * Enumerates every instance of the class into a local list that is then discarded; only a
     * failed enumeration is logged.
     */
    private void printDebug(CIMClient client, String objectPath) {
        ArrayList instanceList = new ArrayList();
        try {
            // Open the Class/Instance
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            while (en.hasMoreElements()) {
                instanceList.add(en.nextElement());
            }
        } catch (Exception e) {
            out.warning("Exception while enumerating and populating ArrayList " + e.getMessage());
            out.throwing("HPEVASMIModeller", "modelData", e);
        }
    }

    /**
     * Returns the AccessInfo string of the first HPEVA_WebAccessPoint instance returned, or an
     * empty string when there is none or the property is missing.
     */
    private String getWebAccessInfo(CIMClient client) {
        ArrayList webAccessInfo = getInstanceListForObjectPath(client, "HPEVA_WebAccessPoint");
        String url = "";
        // An empty enumeration, or an enumeration failure inside getInstanceListForObjectPath,
        // returns "" at once.
        if (webAccessInfo.isEmpty() || !(webAccessInfo.size() > 0)) {
            return url;
        }

        try {
            CIMInstance cimIns = (CIMInstance) webAccessInfo.get(0);
            CIMProperty accInfo = (CIMProperty) cimIns.getProperty("AccessInfo");
            // A missing AccessInfo property or a null value gives "". Any other error is printed,
            // and the string returned is still "".
            url = ((accInfo == null || accInfo.getValue().isNull()) ? "" : accInfo.getValue().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
