/*
 * Serves the device-management and licensing requests, and returns every result as a JSONObject
 * instead of throwing. getDeviceList joins ManagedObject rows with their TopoObject rows and
 * reports the devices of six types. getSanDiscoveryParams narrows the JSON form of the SAN seed
 * file that getSanSeedXML reads. addDevice resolves the address, checks for a duplicate and for
 * license room, picks candidate discovery properties from the form fields, tries discovery classes
 * loaded by name until one succeeds, then runs the modeller named for that model. deleteDevice
 * removes a device and its autodiscovery entry. applyLicense validates an uploaded license file
 * and installs it.
 */
package com.me.san.api;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANManager;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.tools.prevalent.CMDClass;
import com.adventnet.tools.prevalent.LUtil;
import com.adventnet.tools.prevalent.Validation;
import com.adventnet.tools.prevalent.Wield;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

/**
 * <p>
 * API handlers for listing, adding and deleting managed SAN devices and for applying licenses.
 */
public class DevicesApiHandler {

    /**
     * This logger is the class's only state. All methods are static and report failures here or in
     * the returned JSON, so callers read outcome keys rather than catching exceptions.
     */
    static Logger out = Logger.getLogger("com.adventnet.san"); 

    /**
    * Gets the device list.
    *
    * @return the device list
    */
    public static JSONObject getDeviceList() {
        // deviceList is put only after every row has been read, so any failure returns an object
        // without that key.
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArr = new JSONArray();
            // The query selects columns from both tables, so the DataObject it returns holds
            // ManagedObject and TopoObject rows side by side for the lookup below.
            SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "OWNERNAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
            selectQuery.addSelectColumn(new Column("TopoObject", "NAME"));
            selectQuery.addSelectColumn(new Column("TopoObject", "OWNERNAME"));
            selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS"));
            
            // Device types listed by this API
            String[] deviceTypes = { "RAID", "FCSwitch", "TapeLibrary", "Host", "Virtual Machine", "HBA" };


            // Join each managed object with its topology object of the same name
            selectQuery.addJoin(new Join("ManagedObject", "TopoObject", new Criteria(
                    new Column("ManagedObject", "NAME"), new Column("TopoObject", "NAME"),
                    0), 1));
            // Rows whose TYPE is not one of the names in deviceTypes are not returned.
            selectQuery.setCriteria(new Criteria(
                    new Column("ManagedObject", "TYPE"), deviceTypes, 8));
            DataObject dataObject = DataAccess.get(selectQuery);
            // Only ManagedObject rows are walked. Each matching topology row is reached through
            // getRow with the device row, which follows the join on NAME.
            Iterator iterator = dataObject.getRows("ManagedObject");
            while (iterator.hasNext()) {
                JSONObject jsonDeviceObj = new JSONObject();
                Row deviceRow = (Row) iterator.next();
                jsonDeviceObj.put("name", (String) deviceRow.get("NAME"));
                jsonDeviceObj.put("displayName", (String) deviceRow.get("DISPLAYNAME"));
                jsonDeviceObj.put("type", (String) deviceRow.get("TYPE"));
                // STATUS goes through toString before parsing, so it is read the same way whether
                // the column holds a number or text. A null STATUS throws, and the generic catch
                // then returns no list at all.
                int status = Integer.parseInt(deviceRow.get("STATUS").toString());
                jsonDeviceObj.put("status", SANUtil.getSeverityText(status));
                Row topoRow = null;
                // ipAddress is present only when a joined topology row exists, so clients must
                // treat it as optional.
                if ((topoRow = dataObject.getRow("TopoObject", deviceRow)) != null) {
                    jsonDeviceObj.put("ipAddress", (String) topoRow.get("IPADDRESS"));
                }
                jsonArr.put(jsonDeviceObj);
            }
            json.put("deviceList", jsonArr);
        } catch (DataAccessException dae) {
            out.log(Level.WARNING, "[DevicesApiHandler] Exception while fetching the device list", dae);
        } catch (Exception exp) {
            out.log(Level.WARNING, "[DevicesApiHandler] Exception while building the device list", exp);
        }
        return json;
    }


    /**
    * Gets the SAN discovery params.
    *
    * @param type  the type
    * @return the SAN discovery params
    */
    public static JSONObject getSanDiscoveryParams(String type) {
        // The root SAN_SEED_XML element is assigned first. An unmatched type such as "HBA"
        // therefore returns the whole root element. A failed read leaves the empty object, because
        // the getJSONObject call throws before the assignment happens.
        JSONObject json = new JSONObject();
        try {
            json = getSanSeedXML().getJSONObject("SAN_SEED_XML");
            // Matching ignores case, so "RAID" and "raid" both select CONFIGURED_RAID. A null type
            // throws here, and the silent catch returns the root element assigned just above.
            if (type.equalsIgnoreCase("raid")) {
                json = json.getJSONObject("CONFIGURED_RAID");
            } else if (type.equalsIgnoreCase("fcswitch")) {
                json = json.getJSONObject("CONFIGURED_FCSWITCH");
            } else if (type.equalsIgnoreCase("tapelibrary")) {
                json = json.getJSONObject("CONFIGURED_TAPELIBRARY");
            } else if (type.equalsIgnoreCase("host")) {
                json = json.getJSONObject("CONFIGURED_HOST");
            }
        } catch (Exception e) {
        }
        return json;
    }

    /**
    * Gets the san seed xml.
    *
    * @return the san seed xml
    */
    public static JSONObject getSanSeedXML(){
        // rootDir is joined directly to "conf", so its value must already end with a separator.
        String fileName = PureUtils.rootDir + "conf" + File.separator + "SANSeed.xml";
        JSONObject json = new JSONObject();
        try{
            BufferedReader in = new BufferedReader(new FileReader(fileName));
            StringBuffer output = new StringBuffer();
            String xmlString;
            // readLine drops the line breaks, so any text that spans lines is joined with nothing
            // in between.
            while( ( xmlString = in.readLine() ) != null )
            {
                output.append(xmlString);
            }
            xmlString = output.toString();
            in.close();
            // org.json turns nested elements into nested objects and repeated sibling elements
            // into arrays. Callers see that shape.
            json = XML.toJSONObject(xmlString);
        } catch(Exception e){
            // On any failure the caller gets an empty object, so getJSONObject calls on it will
            // throw.
            out.warning("[AddDeviceAction] Exception while sending JSON response");
        }
        return json;
    }
    
    /**
    * Add device.
    *
    * @param request  the request
    * @return the JSON object
    */
    public static JSONObject addDevice(HttpServletRequest request) {
        // The result carries failMessage or successMessage. Without an address it carries neither.
        JSONObject json = new JSONObject();
        String errorMsg = "Please contact <a href='mailto:helpdesk@support.example' >helpdesk@support.example</a> with the logs.";
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());

        // IPADDRESS is the only required field. If it is missing or empty, the method returns
        // before any lookup or license check.
        String ipAddr = request.getParameter("IPADDRESS");
        if (ipAddr == null || ipAddr.equals("")) {
            return json;
        }
        try {
            String dnsName = ipAddr;
            try {
                // Given an IP with a reverse DNS entry, this yields that host name. Given a host
                // name, it yields the name itself. If resolution fails, dnsName stays as the raw
                // input. The result becomes the managed object's name, so the duplicate check
                // below uses it.
                dnsName = InetAddress.getByName(ipAddr).getHostName();
            } catch (Exception dnsEx) {
                out.warning("[AddDeviceAction] Exception while getting the DNSName from IP Address");
            }

            SANLicenseChecker check = SANLicenseChecker.getInstance();


            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            // The duplicate check runs before the license check, so an existing device gets the
            // "deviceexist" message even when the license is full.
            if (topoApi.isManagedObjectPresent(dnsName)) {
                json.put("failMessage", bundle.getString("opstor.admin.managedevicespage.adddevice.deviceexist"));
            } else {
                if (check.checkLicense()) {

                    // Properties from the HTML form page.
                    String deviceType = "";
                    // Every optional field defaults to an empty string. The equals tests below
                    // need a non-null value, and Properties.put rejects null values with
                    // NullPointerException.
                    if (request.getParameter("DEVICE_TYPE") != null) {
                        deviceType = request.getParameter("DEVICE_TYPE");
                    }

                    String vendor = "";
                    if (request.getParameter("DEVICE_VENDOR") != null) {
                        vendor = request.getParameter("DEVICE_VENDOR");
                    }

                    String model = "";
                    if (request.getParameter("DEVICE_MODEL") != null) {
                        model = request.getParameter("DEVICE_MODEL");
                    }

                    String provider = "";
                    if (request.getParameter("PROVIDER") != null) {
                        provider = request.getParameter("PROVIDER");
                    }

                    String modelId = "";
                    if (request.getParameter("MODEL_ID") != null) {
                        modelId = request.getParameter("MODEL_ID");
                    }

                    String port = "";
                    if (request.getParameter("PORT") != null) {
                        port = request.getParameter("PORT");
                    }

                    String username = "";
                    if (request.getParameter("USERNAME") != null) {
                        username = request.getParameter("USERNAME");
                    }

                    String password = "";
                    if (request.getParameter("PASSWORD") != null) {
                        password = request.getParameter("PASSWORD");
                    }

                    String community = "";
                    if (request.getParameter("COMMUNITY") != null) {
                        community = request.getParameter("COMMUNITY");
                    }

                    String namespace = "";
                    if (request.getParameter("NAMESPACE") != null) {
                        namespace = request.getParameter("NAMESPACE");
                    }

                    String timeout = "";
                    if (request.getParameter("TIMEOUT") != null) {
                        timeout = request.getParameter("TIMEOUT");
                    }

                    String ssl = "";
                    if (request.getParameter("SSL") != null) {
                        ssl = request.getParameter("SSL");
                    }


                    // deviceProps carries the form data into both discovery and modelling. The
                    // same PORT value is stored under both port and snmpport.
                    Properties deviceProps = new Properties();
                    deviceProps.put("name", dnsName);
                    deviceProps.put("ipAddress", ipAddr);
                    deviceProps.put("type", deviceType);
                    deviceProps.put("vendor", vendor);
                    deviceProps.put("provider", provider);
                    deviceProps.put("port", port);
                    deviceProps.put("snmpport", port);
                    deviceProps.put("community", community);
                    deviceProps.put("timeout", timeout);
                    deviceProps.put("modelId", modelId);
                    deviceProps.put("ssl", ssl);
                    deviceProps.put("username", username);
                    deviceProps.put("password", password);
                    deviceProps.put("namespace", namespace);



                    // The table maps a model id to that model's discovery Properties. Each branch
                    // below either replaces the table or adds one entry.
                    Hashtable discPropsHash = new Hashtable();


                    // Discovery option chosen from the form fields.
                    // For options 3.1, 3.2, 4.0 (and 2.0 for Host) a discovery error sets
                    // 'Device could not be discovered.'
                    float option = 0;
                    // The options chosen here work as follows. An empty type tries every model and
                    // leaves option at 0. A vendor other than "Others" with no model gives 3.2
                    // when both provider and MODEL_ID are set, else 3.1 for all of that vendor's
                    // models. A model gives 4.0. A missing or "Others" vendor gives 2.0. Example:
                    // type "RAID" with vendor "Others" gives 2.0 and every RAID model.
                    if (deviceType.equals("")) {
                        // 1. no device type (all devices)
                        discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
                    } else if (!vendor.equals("") && !vendor.equalsIgnoreCase("Others")) {
                        if (model.equals("")) {
                            if (!provider.equals("") && !modelId.equals("")) {
                                // 3.2 by provider (this is model-level discovery)
                                option = 3.2f;

                                // Hashtable rejects null values, so an unknown modelId throws here
                                // and ends in the outer catch's generic failure.
                                Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
                                discPropsHash.put(modelId, p);
                            } else {
                                // 3.1 by vendor (all models of that vendor)
                                option = 3.1f;
                                discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType, vendor);
                            }
                        } else {
                            // 4. by model-id (this is model-level discovery)
                            option = 4.0f;

                            // The model field only decides this branch. The lookup key is
                            // MODEL_ID, which stays empty if the form omitted it.
                            Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
                            discPropsHash.put(modelId, p);
                        }
                    } else {
                        // 2. no vendor or others (all models of this device-type)
                        option = 2.0f;
                        discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType);
                    }

                    // Try each candidate model until one discovers the device.
                    boolean discovered = false;
                    // Hashtable enumeration order is not defined, so when several models match,
                    // the order they are tried in is not fixed. The first success ends the loop.
                    for (Enumeration en = discPropsHash.keys(); en.hasMoreElements();) {
                        String id = (String) en.nextElement();
                        Properties discProp = (Properties) discPropsHash.get(id);

                        // Discovery
                        String discoveryAlgo = (String) discProp.get("discoveryAlgo");
                        out.info("[AddDeviceAction] Calling Discovery Algorithm:: " + discoveryAlgo);
                        // A missing discoveryAlgo key or class throws to the outer catch. That
                        // abandons the remaining candidates rather than skipping to the next one.
                        SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface) Class.forName(discoveryAlgo).newInstance();
                        // Every attempt receives the same deviceProps, so any entries a failed
                        // attempt writes stay visible to later attempts and to the modeller.
                        discovered = sanDiscovery.discover(deviceProps, discProp);

                        if (discovered) {
                            // The winning id replaces the form's MODEL_ID, so the model info and
                            // status-poll lookups below use the model that actually answered.
                            modelId = id;
                            deviceProps.put("modelId", modelId);
                            deviceProps.put("discoveryAlgo", discoveryAlgo);
                            break;
                        } else {
                            // && binds tighter than ||, so this reads as option 3.1, 3.2 or 4.0,
                            // or option 2.0 with type "Host". For any other case, the message is
                            // set after the loop instead.
                            if (option == 3.1f || option == 3.2f || option == 4.0f || option == 2.0f && deviceType.equalsIgnoreCase("Host")) {
                                // getErrorMsg must not return null. An empty string means the
                                // discovery class gave no specific reason.
                                if (!sanDiscovery.getErrorMsg().equals("")) {
                                    errorMsg = sanDiscovery.getErrorMsg();
                                    json.put("failMessage", "Device could not be discovered.");
                                }
                            }
                        }


                    }

                    // This also covers an empty candidate table, where the loop never runs.
                    // failMessage is set only if no attempt set it already.
                    if (!discovered) {
                        if (!json.has("failMessage")) {
                            json.put("failMessage", "Device could not be discovered.");
                        }
                        return json;
                    }

                    // The model info names the modeller class. That class name is also passed on
                    // to the modeller in deviceProps.
                    Properties modelProps = SANSeedAPI.getModelInfo(modelId);
                    String modellingAlgo = (String) modelProps.get("dataModeller");
                    deviceProps.put("dataModeller", modellingAlgo);

                    /**
                    * Adding the Status Poller Params and Poll Interval for the Each Data Collection Plan
                    */
                    Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
                    String statuspoller = (String) statuspollProps.get("statusPoller");
                    String pollInterval = ((String) statuspollProps.get("pollInterval"));
                    // The configured value is multiplied by 60, so "5" is stored as "300". A
                    // missing or non-numeric value throws, and the outer catch reports "Device
                    // could not be discovered." even though discovery succeeded.
                    int interval = (new Integer(pollInterval)).intValue();
                    interval = (interval * 60);
                    pollInterval = Integer.toString(interval);
                    String pollingEnabled = (String) statuspollProps.get("enabled");
                    deviceProps.put("statusPoller", statuspoller);
                    deviceProps.put("pollInterval", pollInterval);
                    deviceProps.put("enabled", pollingEnabled);



                    // Modeller
                    SANDeviceModeller sanModeller = (SANDeviceModeller) Class.forName(modellingAlgo).newInstance();
                    // The modeller writes into the topology through topoApi. A false result leads
                    // to the cleanup below.
                    boolean modelled = sanModeller.modelData(deviceProps, topoApi);
                    if (modelled) {
                        SANManager.mapUpdateCallVector.add("type");
                        out.info("[AddDeviceAction] Device modelled successfully");
                        json.put("successMessage", "Device added successfully.");
                    } else {
                        // parentMObj exists only if discovery or the modeller stored it in
                        // deviceProps. Without it nothing is deleted, and the reply says partial
                        // entries remain.
                        String parentMObj = (String) deviceProps.get("parentMObj");
                        out.warning("[AddDeviceAction] Problem while modelling the device. Going to delete Parent MO- " + parentMObj);
                        boolean deleted = false;
                        try {
                            if (parentMObj != null && !parentMObj.equals("")) {
                                deleted = SANUtil.deleteMOAndSANEntries(parentMObj);
                            }
                            if (deleted) {
                                json.put("failMessage", "Device could not be discovered.");
                            } else {
                                json.put("failMessage", "Device could not be discovered. Partial entries present.");
                            }
                        } catch (Exception e) {
                            try {
                                json.put("failMessage", "Device could not be discovered. Partial entries present.");
                            } catch (Exception ee) {
                                out.warning("[AddDeviceAction] Exception while adding the Device");
                            }
                        }

                        // deleted is also false when no delete was attempted.
                        out.info("[AddDeviceAction] Partial entries removed sucessfully :: " + deleted);
                    }
                } else {
                    // The pattern receives the device count as a String, so MessageFormat inserts
                    // it without locale number formatting. The support address from the Rebranding
                    // bundle is the second argument.
                    int maxdev_cnt = check.getMaxAllowedDeviceCount();
                    ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
                    String rebStr = rebBundle.getString("opstor.rebrand.support.email");
                    MessageFormat fmt = new MessageFormat(bundle.getString("opstor.admin.managedevicespage.licenselimitmsg"));
                    json.put("failMessage", fmt.format(new Object[]{String.valueOf(maxdev_cnt), rebStr}));
                }
            }
        } catch (Exception exp) {
            // Any failure not handled above, including failed class loading or instantiation, ends
            // here with the generic failMessage.
            exp.printStackTrace();
            try {
                json.put("failMessage", "Device could not be discovered.");
            } catch (Exception ee) {
                out.warning("[AddDeviceAction] Exception while adding the Device");
            }
        }
        return json;
    }

    /**
    * Delete device.
    *
    * @param request  the request
    * @return the JSON object
    */
    public static JSONObject deleteDevice(HttpServletRequest request) {
        // The managed object name is expected here, the same name addDevice stored.
        String devName = request.getParameter("deviceName");
        boolean success = false;
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());

        JSONObject json = new JSONObject();
        try {
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            String devIP = null;
            Properties props = null;

            // Finding the IP is best effort. A failure is logged and the deletion still runs, but
            // the autodiscovery entry is then left in place.
            try {
                // Getting device props for deletion of entry from autodiscovery.xml file
                ManagedObject mObj = topoApi.getByName(devName);
                props = mObj.getProperties();
                devIP = props.getProperty("ipAddress");
                // When the parent has no ipAddress, children are checked in key order and null or
                // empty keys are skipped. props ends as the properties of the last object read, so
                // the modelId used below comes from the same object as the IP.
                if (devIP == null || devIP.equals("")) {
                    // ipAddress is not present on parent object, lets check child objects
                    String[] childMOs = mObj.getChildrenKeys();
                    for (int index = 0; index < childMOs.length; index++) {
                        if (childMOs[index] == null || childMOs[index].equals("")) {
                            continue;
                        }
                        ManagedObject childMObj = topoApi.getByName(childMOs[index]);
                        props = childMObj.getProperties();
                        devIP = props.getProperty("ipAddress");
                        if (devIP != null && !devIP.equals("")) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                out.warning("Exception while deleting related entries from autodiscovery.xml file");
                e.printStackTrace();
            }

            // Properties are gathered before this call, so the IP and model id are still in hand
            // once the entries are removed.
            success = SANUtil.deleteMOAndSANEntries(devName);
            if (success) {
                // isSuccess is put only on this path and in the catch. A plain failure returns
                // deldevice alone.
                json.put("isSuccess", success);
                json.put("deldevice", devName + " - " + adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedevicesuccess"));
                if (devIP != null && !devIP.equals("")) {
                    // Remove the device's entry from the autodiscovery.xml file.
                    String modelId = props.getProperty("modelId");
                    // The key joins the model id, "-SAN-" and the IP. For example, model id "M1"
                    // gives "M1-SAN-" followed by the IP. A missing modelId makes the key start
                    // with "null".
                    String key = modelId + "-SAN-" + devIP;
                    AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
                    boolean deleted = au.deleteIP(key);
                    out.info("IP- " + devIP + " deleted from autodiscovery.xml file :: " + deleted);
                }
            } else {
                json.put("deldevice", adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devName);
            }
        } catch (Exception ee1) {
            // success may already be true if the exception came after deletion, so the reply can
            // carry isSuccess true with the error text.
            ee1.printStackTrace();
            try {
                json.put("isSuccess", success);
                json.put("deldevice", adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devName);
            } catch (Exception e) {
            }
        }
        return json;
    }

    /**
    * Apply license.
    *
    * @param request  the request
    * @return the JSON object
    * @throws Exception  an Exception
    */
    public static JSONObject applyLicense(HttpServletRequest request) throws Exception{
        JSONObject json = new JSONObject();

        try {
            Wield w = Wield.getInstance();
            String productName = w.getProductName();
            // The directory is relative to the working directory. mkdir creates only this one
            // level.
            File temp_dir = new File("temp_license");
            if (!temp_dir.isDirectory()) {
                temp_dir.mkdir();
            }

            // Every uploaded file part is written to this one fixed name, so with several files
            // the last one written is the one validated.
            String filestring = "AdventNetOpstorLicense.xml";
            // A request that is not multipart writes nothing, and validation then reads whatever
            // file an earlier upload left at the path.
            boolean isMultipart = ServletFileUpload.isMultipartContent(request);
            File licenseFile;
            if (isMultipart) {
                DiskFileUpload upload = new DiskFileUpload();
                List fileItems = upload.parseRequest(request);
                Iterator itr = fileItems.iterator();
                while (itr.hasNext()) {
                    FileItem item = (FileItem) itr.next();
                    if (!item.isFormField()) {
                        licenseFile = new File(temp_dir.getName() + File.separator + filestring);
                        item.write(licenseFile);
                    }
                }
            }

            // These paths are built from AIM_ROOT, while the upload went to a path relative to the
            // working directory. The two point to the same file only when the working directory is
            // AIM_ROOT.
            String license_install_dir = NmsUtil.AIM_ROOT + File.separator;
            String registered_license_dir = NmsUtil.AIM_ROOT + File.separator + "temp_license" + File.separator + filestring;

            out.logp(Level.FINEST, "UpgradeAction", "execute", "license_install_dir=" + license_install_dir);
            out.logp(Level.FINEST, "UpgradeAction", "execute", "registered_license_dir=" + registered_license_dir);

            CMDClass cmd = new CMDClass();
            boolean success = false;
            com.adventnet.tools.prevalent.Validation valid = com.adventnet.tools.prevalent.Validation.getInstance();
            // The first user listed in the license file is used. An empty list throws, and the
            // catch reports the exception message under error.
            String user = (String) cmd.getUserList(registered_license_dir).elementAt(0);
            com.adventnet.tools.prevalent.LUtil.setISMP(true);

            success = valid.doValidation(license_install_dir, user, registered_license_dir, false);
            // The error details are read from LUtil after validation, whatever its outcome. They
            // are used only on the failure path.
            String errorCode = com.adventnet.tools.prevalent.LUtil.getErrorCode();
            String message = com.adventnet.tools.prevalent.LUtil.getErrorMessage();
            String detailMessage = com.adventnet.tools.prevalent.LUtil.getDetailedErrorMessage();

            if (success) {
                // The product name is read again after validation, and only this later value
                // decides whether the license is installed.
                productName = w.getProductName();
                if ("AdventNet OpStor".equals(productName)) {
                    // The license is copied into the install directory only when validation passed
                    // and the product name matches the expected one.
                    valid.copyLicenseFile(license_install_dir, registered_license_dir);
                    json.put("message", "OpStor License has been successfully registered.");
                } else {
                    json.put("error", "Invalid License File. Product Name does not Match.");
                    out.logp(Level.FINEST, "applyLicense", "execute", "Product Name " + productName + " does not match.");
                }
            } else {
                out.logp(Level.FINEST, "applyLicense", "execute", "License Validation Failed");
                out.logp(Level.FINEST, "applyLicense", "execute", "errorCode: " + errorCode);
                out.logp(Level.FINEST, "applyLicense", "execute", "errorMessage: " + message);
                out.logp(Level.FINEST, "applyLicense", "execute", "detailMessage: " + detailMessage);

                // On failure both keys are set. A caller detects success by the absence of error.
                json.put("message", message);
                json.put("error", "License Failed: " + errorCode);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            out.logp(Level.FINEST, "applyLicense", "execute", "License Validation Failed " + ex.getMessage());
            out.throwing("applyLicense", "execute", ex);
            // The exception is logged and reported under error rather than thrown, even though the
            // method declares Exception.
            json.put("error", ex.getMessage());
        }

        return json;
    }
}
