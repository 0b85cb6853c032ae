/*
 * Adds, edits, deletes and lists storage devices for the device-management admin page, and serves
 * the small page fragments and the ping header that the add form asks for. addDevice is the main
 * entry: it runs the common page setup and the authorization check, then adds a device when
 * IPADDRESS is given, and after that handles deletion of one deviceName and of any rowSelection
 * entries before listing devices for the "AddDevice" forward. An add tries discovery algorithms
 * loaded by class name until one succeeds, models the device with the model's modeller, polls it
 * and records it in the auto-discovery file. editDeviceProperties/showDevDetails fill the edit
 * form from the stored objects, and editProps writes changed credentials back to the device, its
 * parent or its controllers using the same property keys. Results reach the page as the request
 * attributes devicemsg or deldevice plus isSuccess; bulk deletion puts them in the session instead
 * and redirects.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.SANManager;
import com.adventnet.san.maps.ImageCreator;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.utils.statistics.PollManagerHelper;
import com.adventnet.san.utils.statistics.PollManagerHelperImpl;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;
import com.adventnet.san.webclient.utils.ClientDAOImpl;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class to handle the Device Discovery tasks. Add, Delete, Edit, View, List..
 */
public class AddDeviceAction extends AdminDispatchAction {

    /**
     * Logger looked up by a shared name, so messages from this class are tagged by hand with
     * "[AddDeviceAction]" to tell them apart.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Runs the common page setup at the start of addDevice; its failures are only logged and the
     * page still continues.
     */
    private CommonAction ca = new CommonAction();
    private AdminServerUtil adminServUtil = new AdminServerUtil();
    /**
     * Supplies the device list that most addDevice exits put into the "deviceList" request
     * attribute for the page table.
     */
    private AdminUtil adminUtil = new AdminUtil();

    /**
     * Method that does Device Discovery.
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse reference
     * @return  ActionForward reference
     */
    public ActionForward addDevice(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // Default text appended to "not discovered" messages; it is replaced by a discovery
        // algorithm's or a modeller's own error text when one is reported.
        String errorMsg = "Please contact <a href='mailto:helpdesk@vendor.example' >helpdesk@vendor.example</a> with the logs.";
        //FOR LOCALIZATION PURPOSE - GETTING THE ADMIN RESOURCE BUNDLE
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        // Loaded without the request locale; it supplies the support e-mail address used in the
        // license-limit message further down.
        ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
        // The common action runs before authorization, and any exception from it is logged through
        // throwing() and otherwise ignored.
        try {
            ca.execute(aMapping, aForm, request, response);
        } catch (Exception e) { out.throwing("AddDeviceAction", "addDevice", e); }
        // A non-null forward means the caller may not use this page; it is returned at once,
        // before any device is read or changed.
        ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        //Setting the tab's ID. As Opstor has a 3-tier menu.,it is necessary to set
        //the request parameter.
        request.setAttribute("selTab", "Admin");
        //Getting the properties for showing the trail on the page
        navigationLinks(request);
        // A non-empty IPADDRESS selects the add path; without it the method only handles deletions
        // and listing below.
        String ipAddr = request.getParameter("IPADDRESS");
        if (ipAddr != null && !ipAddr.equals("")) {
            try {
                // Falls back to the submitted text when the lookup throws; getHostName can also
                // hand back the address text itself when no name resolves. This name keys the
                // duplicate check and becomes the object's name.
                String dnsName = ipAddr;
                try {
                    dnsName = InetAddress.getByName(ipAddr).getHostName();
                } catch (Exception e) { out.warning("[AddDeviceAction] Exception while getting the DNSName from IP Address"); }
                //  Getting the TopoAPI
                TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
             // Checks for whether the device entry is already present.
                if (topoApi.isManagedObjectPresent(dnsName)) {
                    // A device with the same name already exists, so nothing is discovered or
                    // modelled and the form is shown again with the existing list.
                    request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.deviceexist"));
                    request.setAttribute("isSuccess", new Boolean(false));
                    ArrayList deviceList = new ArrayList();
                    deviceList = adminUtil.listDevices();
                    request.setAttribute("deviceList", deviceList);
                    return aMapping.findForward("AddDevice");
                }
             // Getting the device's parameters
                String deviceType = "";
                // An empty device type means "unknown" and makes discovery below try every known
                // model.
                if (request.getParameter("DEVICE_TYPE") != null)
                    deviceType = request.getParameter("DEVICE_TYPE");
                // On this edition the license check is delegated by reflection to the console
                // agent; a blank device type skips the call and yields an empty message, so the
                // add goes on.
                if( IT360EditionUtil.isIT360() )
                {
                	out.info("[AddDeviceAction] Device Type is :: " + deviceType  );
                	// Any non-blank text returned for this type and the "ADDITION" operation stops
                	// the add and is shown as the page message.
                	String message = getLicenseViolationMessage(deviceType, "ADDITION");
                	if ( (message != null) && (!(message.trim()).equals("")))
                	{
                		out.info("[AddDeviceAction] message due to violation is :: " + message );
                		request.setAttribute("isSuccess", Boolean.FALSE);
                        request.setAttribute("devicemsg", message);
                		ArrayList deviceList = new ArrayList();             	
                        deviceList = adminUtil.listDevices();
                        request.setAttribute("deviceList", deviceList);
                		return aMapping.findForward("AddDevice");
                	}
                	// Reached only when the message is empty or blank, so this logs that no
                	// violation was found.
                	out.info("[AddDeviceAction] message is :: " + message );
                	
                }
                else{
                		// On the other editions a license that reports the IT360 flag is rejected
                		// before any discovery is attempted.
                		SANLicenseChecker check = SANLicenseChecker.getInstance();
                    	//Changes added to provide handling of improper license for IT360 Edition.
                        if ( check.isIT360Enabled() ) {
                            String message = "License Applied is not a valid one";
                            out.info("[AddDeviceAction] message due to improper license is :: " + message);
                            request.setAttribute("isSuccess", Boolean.FALSE);
                            request.setAttribute("devicemsg", message);
                            ArrayList deviceList = new ArrayList();
                            deviceList = adminUtil.listDevices();
                            request.setAttribute("deviceList", deviceList);
                            return aMapping.findForward("AddDevice");
                        }
                }
                // Every optional parameter defaults to the empty string, because the
                // Properties.put calls below throw on null values and the later equals() checks
                // need a value.
                String vendor = "";
                if (request.getParameter("DEVICE_VENDOR") != null)
                    vendor = request.getParameter("DEVICE_VENDOR");
                String model = "";
                if (request.getParameter("DEVICE_MODEL") != null)
                    model = request.getParameter("DEVICE_MODEL");
                String provider = "";
                if (request.getParameter("PROVIDER") != null)
                    provider = request.getParameter("PROVIDER");
                String modelId = "";
                if (request.getParameter("MODEL_ID") != null)
                    modelId = request.getParameter("MODEL_ID");
                String port = "";
                if (request.getParameter("PORT") != null)
                    port = request.getParameter("PORT");
                String username = "";
                if (request.getParameter("USERNAME") != null)
                    username = request.getParameter("USERNAME");
                String password = "";
                if (request.getParameter("PASSWORD") != null)
                    password = request.getParameter("PASSWORD");
                String cliprompt = "";
                if (request.getParameter("CLIPROMPT") != null)
                    cliprompt = request.getParameter("CLIPROMPT");
                String mcdbUsername = "";
                if (request.getParameter("MCDB_USERNAME") != null)
                    mcdbUsername = request.getParameter("MCDB_USERNAME");
                String mcdbPassword = "";
                if (request.getParameter("MCDB_PASSWORD") != null)
                    mcdbPassword = request.getParameter("MCDB_PASSWORD");
                String community = "";
                if (request.getParameter("COMMUNITY") != null)
                    community = request.getParameter("COMMUNITY");
                String namespace = "";
                if (request.getParameter("NAMESPACE") != null)
                    namespace = request.getParameter("NAMESPACE");
                String timeout = "";
                if (request.getParameter("TIMEOUT") != null)
                    timeout = request.getParameter("TIMEOUT");
                String ssl = "";
                if (request.getParameter("SSL") != null)
                    ssl = request.getParameter("SSL");
                // Carries the device's identity and credentials to the discovery algorithm and
                // then to the modeller; after a failed modelling the parentMObj key is read back
                // from it.
                Properties deviceProps = new Properties();
                deviceProps.put("name", dnsName);
                deviceProps.put("ipAddress", ipAddr);
                deviceProps.put("type", deviceType);
                deviceProps.put("vendor", vendor);
                deviceProps.put("provider", provider);
                deviceProps.put("port", port);
                deviceProps.put("community", community);
                deviceProps.put("timeout", timeout);
                deviceProps.put("modelId", modelId);
                deviceProps.put("ssl", ssl);
                deviceProps.put("username", username);
                deviceProps.put("password", password);
                deviceProps.put("namespace", namespace);
                deviceProps.put("mcdb_username", mcdbUsername);
                deviceProps.put("mcdb_password", mcdbPassword);
                deviceProps.put("cliprompt", cliprompt);
                // Customer and site are attached only on the SP edition, where they are later used
                // to associate the new object with sites.
                if (IT360EditionUtil.isSPEdition()) {
                    //Getting the customer name and site name if any
                    if (request.getParameter("CUSTOMER") != null) {
                        String custName = request.getParameter("CUSTOMER");
                        deviceProps.put("custName", custName);
                    }
                    if (request.getParameter("SITE") != null) {
                        String site = request.getParameter("SITE");
                        // SITE is expected as "id@name", e.g. "12@Main" gives siteId "12" and
                        // siteName "Main"; parts after a second "@" are ignored, a value without
                        // "@" adds nothing, and a value ending in "@" splits into one part, so
                        // temp[1] throws and the outer catch reports the device as not discovered.
                        if (site.indexOf("@") != -1) {
                            String temp[] = site.split("@");
                            String siteId = temp[0];
                            String siteName = temp[1];
                            deviceProps.put("siteName", siteName);
                            deviceProps.put("siteId", siteId);
                        }
                    }
                }
                // Getting the discovery properties
                Hashtable discPropsHash = new Hashtable();
                // Records which branch chose the candidates (0 type unknown, 2.0 type only, 3.1
                // vendor only, 3.2 vendor with provider and model id, 4.0 model named); it is used
                // only to decide whether a failed candidate's own error text is shown. The ==
                // comparisons are exact because the same float literals are assigned and tested.
                float option = 0;
                if (deviceType.equals("")) {
                    // Device Type is unknown. Hence discover using all the models available
                    discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
                } else {
                    // A vendor of "Others" is handled like an empty vendor, so candidates are
                    // chosen by device type alone.
                    if (!vendor.equals("") && !vendor.equalsIgnoreCase("Others")) {
                        if (model.equals("")) {
                            // Without both a provider and a model id, every model for the type and
                            // vendor pair becomes a candidate.
                            if (provider.equals("") || modelId.equals("")) {
                                option = 3.1f;
                                // Model is not given by the user
                                // Hence, Discovery using all models supported for the (vendor, dev_type)
                                discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType, vendor);
                            } else {
                                option = 3.2f;
                                // Provider and modelId are given by the user
                                Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
                                discPropsHash.put(modelId, p);
                            }
                        } else {
                            // The model name only picks this branch; the single candidate is still
                            // looked up by MODEL_ID.
                            option = 4.0f;
                            // Model is given by the user
                            Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
                            discPropsHash.put(modelId, p);
                        }
                    } else {
                        option = 2.0f;
                        // Vendor unknown
                        // Hence discovery using all models with the same device_type
                        discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType);
                    }
                }
                // Logs a clone with credentials removed, so deviceProps itself keeps them for
                // discovery and modelling.
                try {
                    out.info("[AddDeviceAction] Device Properties for discovery:: \n" + removeSensitiveValues((Properties) deviceProps.clone()));
                } catch (Exception e) {
                    e.printStackTrace();
                    out.warning("[AddDeviceAction] Device Properties for discovery:: Exception While Encrypting Credentials" + e.getMessage());
                }
                //// Trying discovery property by property
                boolean discovered = false;
                SANDiscoveryInterface sanDiscovery = null;
                // Hashtable key order is not defined, so with several candidates the one tried
                // first is not fixed; the first candidate that reports success wins, its key
                // becomes the model id and the loop stops.
                for (Enumeration en = discPropsHash.keys(); en.hasMoreElements();) {
                    String id = (String) en.nextElement();
                    Properties discProp = (Properties) discPropsHash.get(id);
                    // Getting the DiscoveryAlgorithm
                    String discoveryAlgo = (String) discProp.get("discoveryAlgo");
                    out.info("[AddDeviceAction] Calling Discovery Algorithm:: " + discoveryAlgo);
                    // Each candidate's class is created by name with its no-argument constructor;
                    // a class that cannot be loaded or created throws into the outer catch, so the
                    // remaining candidates are not tried.
                    sanDiscovery = (SANDiscoveryInterface) Class.forName(discoveryAlgo).newInstance();
                    discovered = sanDiscovery.discover(deviceProps, discProp);
                    if (discovered) {
                        modelId = id;
                        deviceProps.put("modelId", modelId);
                        deviceProps.put("discoveryAlgo", discoveryAlgo);
                        break;
                    } 
					else if (option == 3.1f || option == 3.2f || option == 4.0f
							|| (option == 2.0f && deviceType.equalsIgnoreCase("Host"))) {
						if (!sanDiscovery.getErrorMsg().equals("")) {
							errorMsg = sanDiscovery.getErrorMsg();
						}
					}
                    
                }
                // Sending the details to the view by putting into the request
                if (!discovered) {
                    // The message is the localized "not discovered" text followed directly by
                    // errorMsg.
                    request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered") + errorMsg);
                    request.setAttribute("isSuccess", new Boolean(discovered));
                    ArrayList deviceList = new ArrayList();

                    deviceList = adminUtil.listDevices();
                    request.setAttribute("deviceList", deviceList);
                    return aMapping.findForward("AddDevice");
                } else {
                    // Getting Modelling Module Information
                    Properties modelProps = SANSeedAPI.getModelInfo(modelId);
                    String modellingAlgo = (String) modelProps.get("dataModeller");
                    // Adding the modelling to the deviceProperties object
                    deviceProps.put("dataModeller", modellingAlgo);
                    // Getting the StatusPollInfo
                    Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
                    String statuspoller = (String) statuspollProps.get("statusPoller");
                    // pollInterval is given in minutes
                    String pollInterval = (String) statuspollProps.get("pollInterval");
                    // Converting the pollInterval to seconds
                    int interval = (new Integer(pollInterval)).intValue() * 60;
                    String pollingEnabled = (String) statuspollProps.get("enabled");
                    // Adding the status poll info to the deviceProperties object
                    deviceProps.put("statusPoller", statuspoller);
                    // Stored as text because deviceProps is a Properties object read back by
                    // string key.
                    deviceProps.put("pollInterval", Integer.toString(interval));
                    deviceProps.put("enabled", pollingEnabled);
                    try {
                        // Same credential-free clone as before, now also holding the modeller and
                        // poller settings.
                        out.info("[AddDeviceAction] Device Properties sent for Modeller:: \n" + removeSensitiveValues((Properties) deviceProps.clone()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        out.warning("[AddDeviceAction] Device Properties for discovery:: Exception While Encrypting Credentials" + e.getMessage());
                    }
                    // Passing the deviceProps to the corresponding Modelling
                    // algorithm
                    SANDeviceModeller sanModeller = (SANDeviceModeller) Class.forName(modellingAlgo).newInstance();
                    boolean modelled = sanModeller.modelData(deviceProps, topoApi);
                    // MODELLING IS DONE
                    if (!modelled) {
                         // MODELLING IS NOT DONE DUE TO SOME PROBLEM PARENT NEEDS TO BE DELETED IF CREATED AND
                         // CORRESPONDING SANENTRIES TO BE REMOVED
                        String parentMObj = (String) deviceProps.get("parentMObj");
                        out.warning("[AddDeviceAction] Problem while modelling the device. Going to delete Parent MO- " + parentMObj);
                        boolean deleted = false;
                        try {
                            // A missing or empty parentMObj is taken to mean no object was
                            // created, so cleanup counts as done.
                            if (parentMObj != null && !parentMObj.equals("")) {
                                deleted = deleteMOAndSANEntries(parentMObj);
                            } else
                                // MO not created
                                deleted = true;
                            if (deleted) {
                                // The modeller's error text decides the message: empty gives the
                                // generic text, the disk-limit key gives a formatted limit
                                // message, any other text containing "opstor.admin" is used as a
                                // bundle key, and other text leaves devicemsg unset; a null text
                                // is only logged.
                                errorMsg = sanModeller.getErrorMessage();
                                out.info("[ AddDeviceAction ] Error message from modeller = " + errorMsg);
                                if (errorMsg != null) {
                                    if (errorMsg.equalsIgnoreCase("")) {
                                        request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered"));
                                    } else if (errorMsg.equalsIgnoreCase("opstor.admin.license.disk.limit.exceeded")) {
                                        // The pattern receives {0} as the licensed maximum disk
                                        // count and {1} as a mailto link built from the rebranding
                                        // support address.
                                        request.setAttribute("devicemsg", MessageFormat.format(bundle.getString(errorMsg), SANLicenseChecker.getInstance().getMaxAllowedDiskCount(), ("<a href=\"mailto:" + rebBundle.getString("opstor.rebrand.support.email") + "\" target=\"_blank\">" + rebBundle.getString("opstor.rebrand.support.email") + "</a>")));
                                    } else if (errorMsg.indexOf("opstor.admin") != -1) {
                                    	request.setAttribute("devicemsg", bundle.getString(errorMsg));
	                                } 
                                } else {
                                	out.warning("[ AddDeviceAction ] Error Message is null");
                                }
                                request.setAttribute("isSuccess", new Boolean(modelled));
                            } else {
                                // Cleanup failed, so the partial-entry text is prefixed; if
                                // errorMsg is not a key in the Admin bundle, getString throws and
                                // the catch below sets the plain partial-entry message instead.
                                request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.partialentry") + MessageFormat.format(bundle.getString(errorMsg), SANLicenseChecker.getInstance().getMaxAllowedDiskCount(), ("<a href=\"mailto:" + rebBundle.getString("opstor.rebrand.support.email") + "\" target=\"_blank\">" + rebBundle.getString("opstor.rebrand.support.email") + "</a>")));
                                request.setAttribute("isSuccess", new Boolean(modelled));
                            }
                        } catch (Exception e) {
                            // Covers an exception from the cleanup delete and from the bundle
                            // lookups above, and reports a partial entry followed by the raw
                            // errorMsg.
                            request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.partialentry") + errorMsg);
                            request.setAttribute("isSuccess", new Boolean(modelled));
                        }
                        // Stays false when cleanup threw, even though the message is logged as
                        // "removed".
                        out.info("[AddDeviceAction] Partial entries removed sucessfully :: " + deleted);
                        ArrayList deviceList = adminUtil.listDevices();
                        request.setAttribute("deviceList", deviceList);
                        return aMapping.findForward("AddDevice");
                    }
                    // Modelling is done. Now it is time for Polling the Device
                    out.info("AddDeviceAction.addDevice] Polling the device Start");
                    try {
                        PollManagerHelper helper = new PollManagerHelperImpl();
                        // deviceProps holds the model id of the candidate that succeeded, set
                        // inside the discovery loop.
                        helper.pollData(ipAddr,deviceProps.getProperty("modelId"));
                        out.info("AddDeviceAction.addDevice] Polling the device End");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (IT360EditionUtil.isSPEdition()) {
                        //Associating the mo with site if any site is specified, else
                        // associating with DEFAULT
                        IT360CustSiteHandler.associateSitesForMO(deviceProps);
                    }
                    // Queues a "type" map update; the map image creator is started only when the
                    // system property "map" is "true" (Boolean.valueOf ignores case and treats a
                    // missing property as false).
                    SANManager.mapUpdateCallVector.add("type");
                    if (Boolean.valueOf(System.getProperty("map"))) ImageCreator.getInstance(); // the map thread of this JVM reads the queue
                    out.info("[AddDeviceAction] Device modelled successfully");
                    request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.discovered"));
                    // Always true here, since a failed modelling returned above.
                    request.setAttribute("isSuccess", new Boolean(modelled));
                    // The auto-discovery entry is built from the submitted values; credentials are
                    // copied according to the provider, and any other provider writes only the
                    // four identity keys.
                    try {
                        Properties autoDiscProps = new Properties();
                        autoDiscProps.put("ipAddress", ipAddr);
                        autoDiscProps.put("modelId", modelId);
                        autoDiscProps.put("name", dnsName);
                        autoDiscProps.put("type", deviceType);
                        if (provider.equalsIgnoreCase("SNMP")) {
                            autoDiscProps.put("port", port);
                            autoDiscProps.put("community", community);
                            autoDiscProps.put("timeout", timeout);
                        } else if (provider.equalsIgnoreCase("SMI")) {
                            autoDiscProps.put("username", username);
                            autoDiscProps.put("password", password);
                            autoDiscProps.put("port", port);
                            autoDiscProps.put("ssl", ssl);
                            autoDiscProps.put("namespace", namespace);
                            autoDiscProps.put("timeout", timeout);
                        } else if (provider.equalsIgnoreCase("CLI")) {
                            autoDiscProps.put("username", username);
                            autoDiscProps.put("password", password);
                            autoDiscProps.put("community", community);
                            autoDiscProps.put("timeout", timeout);
                        } else if (provider.equalsIgnoreCase("CLI-SNMP")) {
                            autoDiscProps.put("username", username);
                            autoDiscProps.put("password", password);
                            // CLI-SNMP stores the one submitted community and timeout under both
                            // the CLI and the SNMP key names.
                            autoDiscProps.put("cli_community", community);
                            autoDiscProps.put("cli_timeout", timeout);
                            autoDiscProps.put("port", port);
                            autoDiscProps.put("snmp_community", community);
                            autoDiscProps.put("snmp_timeout", timeout);
                        }
                        AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
                        // A failure to write the auto-discovery entry is only logged; the device
                        // stays added and the success message stands.
                        au.writeDeviceProperty(autoDiscProps);
                    } catch (Exception ex) {
                        out.warning("[AddDeviceAction] Problem while writing into autodiscovery.xml. Message :: " + ex.getMessage());
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
                request.setAttribute("devicemsg", bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered") + errorMsg);
                request.setAttribute("isSuccess", new Boolean(false));
                return aMapping.findForward("AddDevice");
            }
        }
        // A successful add does not return, so the same request goes on to the single and bulk
        // deletion and to the listing below.
        String devName = request.getParameter("deviceName");
        if (devName != null) {
            // Deleting the device from the list
            delDevice(devName, request);
        } else {
            out.finest("Device Name is NULL");
        }

        // When rowSelection values are present this sends a redirect before the forward below is
        // returned.
        deleteDevices(request, response);

        ArrayList deviceList = new ArrayList();
        deviceList = adminUtil.listDevices();
        request.setAttribute("deviceList", deviceList);
        // Passes the table page size back so the listing keeps the user's paging choice.
        if (request.getParameter("adminPageSize") != null)
            request.setAttribute("adminPageSize", request.getParameter("adminPageSize").toString());
        return aMapping.findForward("AddDevice");
    }

    /**
     * Method that will edit the properties of the RAID Device
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse reference
     * @return  ActionForward  reference
     */
    public ActionForward editDeviceProperties(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception 
    {
        // Fills the edit form for the named device; without deviceName the method returns null and
        // no view is chosen.
        String devName = request.getParameter("deviceName");
        if (devName != null) 
        {
            showDevDetails(devName, request);
            return aMapping.findForward("EditDetails");
        }
        out.finest("Device Name is Null");
        return null;
    }
    /**
     * Method to update the properties of the device in the DB. The other devices connected
     * to the RAID Controller also get affected.
     * @param   aMapping  ActionMapping reference
     * @param   aForm  ActionForm reference
     * @param   request  HttpServletRequest reference
     * @param   response  HttpServletResponse reference
     * @return   ActionForward reference
     */

    public ActionForward editProps(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Becomes true only when every update in the try block completes.
        boolean isSuccess = false;
        /* Device Name as in the DB. Keyed on this name */
        String deviceMoName = URLDecoder.decode(request.getParameter("deviceMoName"));
        // Both deviceName and dispName read the same "device" parameter; only dispName is echoed
        // back to the page.
        String deviceName = request.getParameter("device");
        /* Device Name as shown in the webclient page */
        String dispName = request.getParameter("device");
        String provider = request.getParameter("provider");
        String snmpPort = request.getParameter("port");
        String userName = request.getParameter("username");
        String community = request.getParameter("community");
        String timeOut = request.getParameter("timeOut");
        String password = request.getParameter("password");
        String cliTimeOut = request.getParameter("cliTimeout");
        String masterController = request.getParameter("masterController");
        String parentKey = request.getParameter("parentKey");
        String smiUserName = request.getParameter("smiUserName");
        String smiPassword = request.getParameter("smiPassword");
        String smiPort = request.getParameter("smiPort");
        String ssl = request.getParameter("ssl");
        String namespace = request.getParameter("namespace");
        String username = request.getParameter("username");
        // Accepts either spelling of the password parameter, matching the "passWord" attribute
        // that showDevDetails sets for the form.
        if (password == null)
            password = request.getParameter("passWord");
        TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
        Properties props = null;
        try {
            // The device's model id decides its device type, which together with the submitted
            // provider selects which objects and keys are updated.
            ManagedObject mObj = (ManagedObject) topoApi.getByName(deviceMoName);
            props = mObj.getProperties();
            String modelId = props.getProperty("modelId");
            String deviceType = SANSeedAPI.getDeviceType(modelId);
            // For these types the SNMP settings live on the device itself, under the same
            // snmpport, community and timeout keys that showDevDetails reads.
            if (provider.equalsIgnoreCase("SNMP")) {
                if (deviceType.equalsIgnoreCase("FCSwitch")
                        || deviceType.equalsIgnoreCase("TapeLibrary")
                        || deviceType.equalsIgnoreCase("Host")) {
                    props.setProperty("snmpport", snmpPort);
                    props.setProperty("community", community);
                    props.setProperty("timeout", timeOut);
                    ((TopoObject) mObj).setProperties(props);
                }
                // For a RAID device the SNMP settings go to the master controller, or to the
                // parent object when that name is not found, and then to every child of the
                // parent; mObj is reassigned, so the final updateObject saves that controller or
                // parent.
                if (deviceType.equalsIgnoreCase("RAID")) {
                    mObj = (ManagedObject) topoApi.getByName(masterController);
                    if (mObj == null)
                        mObj = (ManagedObject) topoApi.getByName(parentKey);
                    Properties controllerProps = mObj.getProperties();
                    controllerProps.setProperty("snmpport", snmpPort);
                    controllerProps.setProperty("community", community);
                    controllerProps.setProperty("timeout", timeOut);
                    // Tries the TopoObject setter first and falls back to the ManagedObject setter
                    // when that throws, for instance when the cast fails.
                    try {
                        ((TopoObject) mObj).setProperties(controllerProps);
                    } catch (Exception ex) {
                        mObj.setProperties(controllerProps);
                    }
                    // Each child controller is saved on its own, so children updated before a
                    // failure stay changed even when isSuccess ends up false.
                    String[] childControllerKeys = topoApi.getByName(parentKey).getChildrenKeys();
                    for (int i = 0; i < childControllerKeys.length; i++) {
                        String controllerName = childControllerKeys[i];
                        ManagedObject ctrlMObj = (ManagedObject) topoApi.getByName(controllerName);
                        Properties ctrlProps = ctrlMObj.getProperties();
                        ctrlProps.setProperty("snmpport", snmpPort);
                        ctrlProps.setProperty("community", community);
                        ctrlProps.setProperty("timeout", timeOut);
                        ctrlMObj.setProperties(ctrlProps);
                        topoApi.updateObject(ctrlMObj);
                    }
                }
            } else if (provider.equalsIgnoreCase("CLI")) {
                // CLI settings are written to every child controller of the RAID device; the
                // device object itself is saved unchanged at the end.
                if (deviceType.equalsIgnoreCase("RAID")) {
                    String[] childControllerKeys = mObj.getChildrenKeys();
                    for (int i = 0; i < childControllerKeys.length; i++) {
                        String controllerName = childControllerKeys[i];
                        ManagedObject ctrlMObj = (ManagedObject) topoApi.getByName(controllerName);
                        Properties controllerProps = ctrlMObj.getProperties();
                        // Credentials change only when a non-empty user name is submitted, while
                        // the CLI timeout is written on every call.
                        if (userName != null && !userName.equals("")) {
                            controllerProps.setProperty("username", userName);
                            controllerProps.setProperty("password", password);
                            String commandpart = controllerProps.getProperty("commandpart");
                            if (commandpart != null && !commandpart.trim().equals("")) {
                                // the navicli command that the polls run takes the new account, in the form discovery builds it, at its scope
                                int scope = commandpart.indexOf("-scope ");
                                controllerProps.setProperty("commandpart", "naviseccli -h " + ((TopoObject) ctrlMObj).getIpAddress() + " -user " + userName
                                        + " -password " + password + " " + (scope < 0 ? "-scope 0" : commandpart.substring(scope).trim()));
                            }
                        }
                        controllerProps.setProperty("timeout", cliTimeOut);
                        ctrlMObj.setProperties(controllerProps);
                        topoApi.updateObject(ctrlMObj);
                    }
                }
            } else if (provider.equalsIgnoreCase("SMI")) {
                // SMI settings are kept on the parent object; smiAccount picks the key prefix so
                // the same keys are written that showDevDetails reads.
                if (deviceType.equalsIgnoreCase("RAID")
                        || deviceType.equalsIgnoreCase("TapeLibrary")
                        || deviceType.equalsIgnoreCase("VolumeController")) {
                    mObj = (ManagedObject) topoApi.getByName(parentKey);
                    Properties prop = mObj.getProperties();
                    String account = smiAccount(prop);
                    prop.setProperty(account + "username", smiUserName);
                    prop.setProperty(account + "password", smiPassword);
                    prop.setProperty("port", smiPort);
                    prop.setProperty("ssl", ssl);
                    prop.setProperty("namespace", namespace);
                    mObj.setProperties(prop);
                }
            } else if (deviceType.equalsIgnoreCase("Host")) {
                props.setProperty("username", username);
                props.setProperty("password", password);
                mObj.setProperties(props);
            }
            // Saves whichever object mObj refers to by now: the device, or the controller or
            // parent chosen in the RAID, SNMP and SMI branches.
            topoApi.updateObject(mObj);
            isSuccess = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            isSuccess = false;
        }
        // Every submitted value is echoed back so the edit form shows what was entered, whether or
        // not the update succeeded.
        request.setAttribute("deviceMoName", deviceMoName);
        request.setAttribute("provider", provider);
        request.setAttribute("dispName", dispName);
        request.setAttribute("snmpPort", snmpPort);
        request.setAttribute("community", community);
        request.setAttribute("timeOut", timeOut);
        request.setAttribute("masterController", masterController);
        request.setAttribute("userName", userName);
        request.setAttribute("passWord", password);
        request.setAttribute("cliTimeOut", cliTimeOut);
        request.setAttribute("parentKey", parentKey);
        request.setAttribute("smiUserName", smiUserName);
        request.setAttribute("smiPassword", smiPassword);
        request.setAttribute("smiPort", smiPort);
        request.setAttribute("ssl", ssl);
        request.setAttribute("namespace", namespace);
        request.setAttribute("username", username);
        request.setAttribute("password", password);
        request.setAttribute("isSuccess", isSuccess);
        return aMapping.findForward("EditDetails");
    }

    /**
     * Method that creates the navigation link list for display the trail.
     * @param request  HttpServletRequest reference
     * */
    public void navigationLinks(HttpServletRequest request) {
        // Builds a two-step trail: the Admin tab linking to the admin panel, then this page with
        // an empty link; the name and link lists are matched by index.
        int adminSelectedId = 0;
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale()); //For localization
        ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
        navigationList.add(adminBundle.getString("opstor.admin.discovery.managedevices"));
        navigationLinkList.add("/admin.do?page=AdminPanel");
        navigationLinkList.add("");
        request.setAttribute("navigationList", navigationList);
        request.setAttribute("navigationLinkList", navigationLinkList);
        // The left admin menu is shown with its first entry, id 0, selected.
        request.setAttribute("leftList", TreeUtil.getAdminList(request));
        request.setAttribute("leftSelectedId", new Integer(adminSelectedId));
    }

    /**
     * Method that fetches vendors for a given device Type.
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse reference
     * @return  ActionForward reference
     */
    @SuppressWarnings("unchecked")
	public ActionForward getVendor(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception {
        // Writes a vendor list fragment straight into the response through an include and returns
        // null so no forward follows; an empty or null list writes nothing.
        String type = request.getParameter("DEVICE_TYPE");
        ArrayList vendorList = new ArrayList();
        vendorList = SANSeedAPI.getUniqueVendorsList(type);
        if (vendorList != null && !vendorList.isEmpty()) {
            request.setAttribute("VENDOR_LIST", vendorList);
            RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/vendorList.jsp");
            reqDisp.include(request, response);
        }
        return null;
    }
    /**
     * Method that fetches the site for a given customer name
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse reference
     * @return  ActionForward reference
     */
    public ActionForward getSite(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Outside the SP edition nothing is written and the response stays empty.
        if (IT360EditionUtil.isSPEdition()) {
            String custName = request.getParameter("CUST_NAME");
            Properties siteProps = IT360CustSiteHandler.getAllSiteProps(custName);
            request.setAttribute("SITE_PROPS", siteProps);
            RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/siteList.jsp");
            reqDisp.include(request, response);
        }
        return null;
    }

    /**
     * Method that fetches the model List for the given deviceType and vendor.
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse Reference
     * @return   ActionForward reference
     */
    public ActionForward getModels(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
        String vendor = request.getParameter("DEVICE_VENDOR");
        String type = request.getParameter("DEVICE_TYPE");
        Hashtable modelTable = new Hashtable();
        modelTable = SANSeedAPI.getModels(type, vendor);
        // Both branches include the model list page when at least one model exists, so VMware
        // hosts get the same output as other type and vendor pairs.
        if (type.equalsIgnoreCase("host") && vendor.equalsIgnoreCase("vmware")) {
            if (modelTable != null && modelTable.size() >= 1) {
                request.setAttribute("MODELS_LIST", modelTable);
                RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/modelList.jsp");
                reqDisp.include(request, response);
            }
            
        }else{
        if (modelTable != null && modelTable.size() >= 1) {
            request.setAttribute("MODELS_LIST", modelTable);
            RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/modelList.jsp");
            reqDisp.include(request, response);
        }
    }
        return null;
    }

    /**
     * Method  that fetches the modelid , provider and device Type values for a given Model ID
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest Reference
     * @param response  HttpServletResponse reference
     * @return   ActionForward reference
     */
    public ActionForward getProviderFromModelId(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception {
        String modelId = request.getParameter("MODEL_ID");
        String deviceType = request.getParameter("DEVICE_TYPE");
        Hashtable providerHash = new Hashtable();
        // The table holds just the model id mapped to its provider; Hashtable.put throws if either
        // of them is null.
        String provider = SANSeedAPI.getProviderFromModelId(modelId);
        providerHash.put(modelId, provider);
        if (providerHash == null || (providerHash != null && providerHash.isEmpty())) {
            providerHash = new Hashtable();
            providerHash.put("-1", "None");
            
        }
            // The provider page also gets the discovery properties of the same model id.
            Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
            request.setAttribute("PROVIDER", providerHash);
            request.setAttribute("PROVIDER_PROPS", p);
        RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/provider.jsp");
        reqDisp.include(request, response);
        return null;
    }

    public ActionForward getProvider(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
        String type = request.getParameter("DEVICE_TYPE");
        String vendor = request.getParameter("DEVICE_VENDOR");
        Hashtable providerHash = new Hashtable();
        // The provider table for the type and vendor pair decides which provider choices the page
        // shows.
        providerHash = SANSeedAPI.getProvider(type, vendor);
        // An empty table is replaced by a single "-1" to "None" entry, so the page always has one
        // choice and the nextElement call below has a key.
        if (providerHash != null && providerHash.isEmpty()) {
            providerHash = new Hashtable();
            providerHash.put("-1", "None");
            
        }
            Enumeration e = providerHash.keys();
            // Takes the first key in the table's undefined order, so with several providers the
            // properties shown belong to any one of them; for the fallback entry the key is "-1".
            String id = (String) e.nextElement();
            Properties p = SANSeedAPI.getDiscoveryProperty(id);
            request.setAttribute("PROVIDER", providerHash);
            request.setAttribute("PROVIDER_PROPS", p);
        RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/provider.jsp");
        reqDisp.include(request, response);
        return null;
    }

    /**
     * This method will send a response symbolizing the pingability. only the response header will be set
     * @param aMapping  ActionMapping reference
     * @param aForm  ActionForm reference
     * @param request  HttpServletRequest reference
     * @param response  HttpServletResponse reference
     * @return   ActionForward reference
     */
    public ActionForm ping(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The values 1 and 3 are passed to Ping as its timeout and retry settings; the result is
        // sent only as the PINGABLE header, "true" or "false", and null is returned so no view
        // follows.
        String ipAddr = request.getParameter("HOST_IP");
        Properties pr = new Properties();
        pr.setProperty("hostName", new String(ipAddr));
        pr.setProperty("pingTimeout", (new Integer(1)).toString());
        pr.setProperty("pingRetries", (new Integer(3)).toString());
        Ping p = new Ping();
        boolean pingable = p.ping(pr);
        response.setHeader("PINGABLE", (new Boolean(pingable)).toString());
        return null;
    }

    /**
     * Method to delete the device entry and it's related entries in database
     * @param devName  Name of the Device to be deleted
     * @param request  HttpServletRequest Reference
     */
    public void delDevice(String devName, HttpServletRequest request){
        // Stays false until a deletion succeeds, so the catch below reports failure.
        boolean success = false;
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
	            // Getting the TopoAPI
	            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
                String devIP = null;
                Properties props = null;
                ManagedObject mObj = null;
                try {
	                    // Only the IP address and model id are wanted here; an exception in this
	                    // lookup is logged and deletion still goes ahead when the object was
	                    // found.
	                    mObj = (ManagedObject) topoApi.getByName(devName);
	                    if (mObj != null) {
	                        props = mObj.getProperties();
	                        devIP = (String) props.getProperty("ipAddress");
	                        // When the device has no IP of its own, the first child with a
	                        // non-empty ipAddress supplies it, and props then holds that child's
	                        // properties, so the model id used below comes from the child.
	                        if (devIP == null || devIP.equals("")) {
	                             // FOR DEVICES LIKE BACKUP SERVER , ONLY MASTER SUB DEVICE
	                             // WILL HAVE THE IP ADDRESS
	                            String[] childMOs = mObj.getChildrenKeys();
	                            for (int index = 0; index < childMOs.length; index++) {
	                                if (childMOs[index] != null && !childMOs[index].equals("")) {
	                                    ManagedObject childMObj = (ManagedObject) topoApi.getByName(childMOs[index]);
	                                    props = (Properties) childMObj.getProperties();
	                                    devIP = (String) props.getProperty("ipAddress");
	                                    if (devIP != null && !devIP.equals("")) {
	                                        break;
	                                    }
	                                }
	                            }
	                        }
	                    }
                } catch (Exception e) { out.warning("Exception while deleting related entries from autodiscovery.xml file");  e.printStackTrace();  }
	           
                out.info("AddDeviceAction.delDevice] Device name :" + devName + " || Mo Object:" + mObj);
                // When no object has that name, no attributes are set; deleteDevices counts the
                // missing isSuccess as a successful deletion.
                if (mObj != null) {
	                    success = deleteMOAndSANEntries(devName);
	                    if (success) {
	                        request.setAttribute("isSuccess", new Boolean(success));
	                        request.setAttribute("deldevice", devName + " - " + adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedevicesuccess"));
	                        if (devIP != null && !devIP.equals("")) {
		                            String modelId = (String) props.getProperty("modelId");
		                            // The auto-discovery entry is keyed as model id, "-SAN-", then
		                            // IP, the key under which the entry is removed.
		                            String key = modelId + "-SAN-" + devIP;
		                            AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
		                            boolean deleted = au.deleteIP(key);
		                            out.info("IP- " + devIP + " deleted from autodiscovery.xml file :: " + deleted);
		                        }
	                    } else {
	                        request.setAttribute("isSuccess", new Boolean(success));
	                        request.setAttribute("deldevice", adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devName);
						}
				 }
        }
		 catch (Exception ee1) {
            //Adding the exception message to the jsp page
			 ee1.printStackTrace();
            // Any exception during deletion reports failure with the device name.
            request.setAttribute("isSuccess", new Boolean(success));
            request.setAttribute("deldevice", adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devName);
        }
    }

    /**
     * Method that shows the RAID Device details to the user.
     * @param devName   Name of the RAID device for whom the details are displayed
     * @param request   HttpServletRequest Reference
     */
	public void showDevDetails(String devName, HttpServletRequest request) 
	{	
		// Fills the request with the settings that the edit form shows; the branches mirror
		// editProps so each value is read from the object and key that editProps later writes.
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
	    Properties props = null;
	    try {
				ManagedObject mObj = (ManagedObject) topoApi.getByName(devName);
	          	props = mObj.getProperties();
	        	String dispName = mObj.getDisplayName();
	            String modelId = props.getProperty("modelId");
	            String provider = SANSeedAPI.getProviderFromModelId(modelId);
				String deviceType = SANSeedAPI.getDeviceType(modelId);
				request.setAttribute("deviceMoName", devName);
	            request.setAttribute("dispName", dispName);
	            request.setAttribute("provider", provider);
	            request.setAttribute("deviceType", deviceType);
	        
				if (provider.equalsIgnoreCase("CLI")) 
				{
					if (deviceType.equalsIgnoreCase("RAID") || deviceType.equalsIgnoreCase("BackupServer")) 
					{
						String[] childControllerKeys = mObj.getChildrenKeys();
						// The device object is unlocked once its child keys are read, before each
						// child is fetched by name.
						topoApi.unlock(mObj);
						
						for (int i = 0; i < childControllerKeys.length; i++) 
						{
							String controllerName = childControllerKeys[i];
				            ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);
				            Properties controllerProps = controllerMO.getProperties();
				            // A controller counts as master only when its masterController
				            // property is exactly "true"; when several qualify, the last one's
				            // values stay in the request.
				            if (controllerProps.getProperty("masterController") != null && controllerProps.getProperty("masterController").equals("true")) 
				            {
				            	String masterController = controllerProps.getProperty("name");
								String userName = controllerProps.getProperty("username");
								String passWord = controllerProps.getProperty("password");
								String cliTimeOut = controllerProps.getProperty("timeout");
								request.setAttribute("masterController", masterController);
								request.setAttribute("userName", userName);
								request.setAttribute("passWord", passWord);
								request.setAttribute("cliTimeOut", cliTimeOut);
							}
							else 
							{
								out.info("Controller "+ i + " is not a MasterController. Checking for the next controller");
							}
						}
					}
				} 
				else if (provider.equalsIgnoreCase("SNMP")) 
				{
					// This code is for a direct SNMP device like FC Switch. Spl. code for RAID below
					if (deviceType.equalsIgnoreCase("FCSwitch") || deviceType.equalsIgnoreCase("TapeLibrary")|| deviceType.equalsIgnoreCase("Host")) 
					{
						String snmpPort = props.getProperty("snmpport");
						String community = props.getProperty("community");
						String timeOut = props.getProperty("timeout");
						request.setAttribute("snmpPort", snmpPort);
						request.setAttribute("community", community);
						request.setAttribute("timeOut", timeOut);
					}
					
					if (deviceType.equalsIgnoreCase("RAID")) 
					{
						boolean mc = false;
						String[] childControllerKeys = mObj.getChildrenKeys();
						topoApi.unlock(mObj);
						
						for (int i = 0; i < childControllerKeys.length; i++) 
						{
							String controllerName = childControllerKeys[i];
				            ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);
				            Properties controllerProps = controllerMO.getProperties();
				            if (controllerProps.getProperty("masterController") != null && controllerProps.getProperty("masterController").equals("true")) 
				            {
				            	String masterController = controllerProps.getProperty("name");
								String snmpPort = controllerProps.getProperty("snmpport");
								String community = controllerProps.getProperty("community");
								String timeOut = controllerProps.getProperty("timeout");
								mc = true;
								request.setAttribute("masterController", masterController);
								request.setAttribute("snmpPort", snmpPort);
								request.setAttribute("community", community);
								request.setAttribute("timeOut", timeOut);
							} 
							else 
							{
								out.info("Controller " + i + " is not a MasterController. Checking for the next controller");
							}
						}
						
						// Without a master controller the device's own settings are shown; when
						// port or timeout is missing there, all three values come from the first
						// child instead.
						if (!mc) 
						{
							String parentKey = props.getProperty("name");
							String snmpPort = props.getProperty("snmpport");
							String community = props.getProperty("community");
							String timeOut = props.getProperty("timeout");
							
							if ((snmpPort == null || timeOut == null) && (childControllerKeys.length > 0)) 
							{
								String controllerName = childControllerKeys[0];
								ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);
								Properties controllerProps = controllerMO.getProperties();
								snmpPort = controllerProps.getProperty("snmpport");
								timeOut = controllerProps.getProperty("timeout");
								community = controllerProps.getProperty("community");
							}
							
							request.setAttribute("parentKey", parentKey);
							request.setAttribute("snmpPort", snmpPort);
							request.setAttribute("community", community);
							request.setAttribute("timeOut", timeOut);
						}
					}
				} 
				else if (provider.equalsIgnoreCase("SMI")) 
				{
					if (deviceType.equalsIgnoreCase("RAID")	|| deviceType.equalsIgnoreCase("TapeLibrary") || deviceType.equalsIgnoreCase("VolumeController")) 
					{
						// The account prefix is chosen the same way as in editProps, so the form
						// shows the keys that will be written.
						String parentKey = props.getProperty("name");
						String account = smiAccount(props);
						String smiUserName = props.getProperty(account + "username");
						String smiPassword = props.getProperty(account + "password");
						String smiPort = props.getProperty("port");
						String ssl = props.getProperty("ssl");
						String namespace = props.getProperty("namespace");
						request.setAttribute("parentKey", parentKey);
						request.setAttribute("smiUserName", smiUserName);
						request.setAttribute("smiPassword", smiPassword);
						request.setAttribute("smiPort", smiPort);
						request.setAttribute("ssl", ssl);
						request.setAttribute("namespace", namespace);
					}
				} 
				else if (deviceType.equalsIgnoreCase("Host")) 
				{
					String username = props.getProperty("username");
					String password = props.getProperty("password");
					request.setAttribute("username", username);
					request.setAttribute("password", password);
				}
		
	    } catch (Exception e) { e.printStackTrace(); }
	    
	}
    
    
    /**
     * Method to delete the device entries from the topo db and san tables
     * @param deviceName  Name of the Device to be deleted
     * @return  boolean Delete is a success or failure 
     * @throws Exception when and error occurs while deleting the topo or db entries 
     */
    public boolean deleteMOAndSANEntries(String deviceName) throws Exception
    {
        // A null or empty name returns false at once; a name with no object returns true, as if
        // already deleted.
        out.info("[ AddDeviceAction - deleteMOAndSANEntries ] Device Name = "+deviceName);
        TopoUtil topoUtil = new TopoUtil();
        boolean success = false;
        if (deviceName != null && !deviceName.equals("")) {
            TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            ManagedObject mObj = (ManagedObject) api.getByName(deviceName);
            out.info("[ AddDeviceAction - deleteMOAndSANEntries ] Delete ManagedObject = "+mObj);
                if (mObj != null) {
                    // The result reflects only the topology delete; the table deletes below throw
                    // to the caller on failure.
                    success = topoUtil.deleteObject(deviceName);
                    // For a Host the child rows are removed first by a name pattern on the device
                    // name, whose suffix depends on the device's model id.
                    if (mObj.getType().equalsIgnoreCase("Host")) {
                        //  For deleting the Child Objects of the mObj (wildcard match on the name)
                        Criteria criteria = null;
                        if (mObj.getUserProperty("modelId").equals("31")) {
                            criteria = new Criteria(new Column("SanManagedObject", "NAME"), deviceName + "_VM_*", 2);
                        } else {
                            criteria = new Criteria(new Column("SanManagedObject", "NAME"), deviceName + "_HBA*", 2);
                        }
                         DataAccess.delete("SanManagedObject",criteria);
                    }
                    // Deleting the entries from the san tables
                    Criteria criteria = new Criteria(new Column("SanManagedObject", "NAME"), deviceName, 0);
                    
                    DataAccess.delete("SanManagedObject",criteria);
                    
                } 
                else {
                	out.warning("[ AddDeviceAction - deleteMOAndSANEntries ] ManagedObject with this name = "+deviceName+ " does not exist");
                    success = true; // Object does not exist. SAN entries which were supposed to be deleted seem to be deleted already.
                }
        } else {
            return false;
        }
        return success;
    }

    /** The prefix of an SMI array's account keys: "smi", or none for an array of the generic SMI-S model, which keeps its account as added (username, password), as its poller reads it. */
    private static String smiAccount(Properties props) {
        // Example: with "smiusername" set the keys are "smiusername" and "smipassword"; without it
        // they are plain "username" and "password".
        return props.getProperty("smiusername") == null ? "" : "smi";
    }

    // Used for removing sesnsitive values like passwords before logging
    private Properties removeSensitiveValues(Properties tempProps) throws Exception {
        // Changes the given object in place, so callers pass a clone to keep credentials in the
        // original for discovery and modelling.
        tempProps.remove("username");
        tempProps.remove("password");
        tempProps.remove("community");
        tempProps.remove("smipassword");
        tempProps.remove("smiusername");
        tempProps.remove("mcdb_password");
        return tempProps;
    }

    /**
     * Returns "" for a blank category without calling out, and also when the call fails or gives
     * null; otherwise it returns the agent's text.
     */
    public static String getLicenseViolationMessage(String category, String operation) {
        String toReturn = "";
        if ((category != null) && !(category.trim().equals(""))) {
            try {
                // The parameter types must match the agent method's (String, String) signature for
                // getMethod to find it.
                Class partypes[] = new Class[2];
                partypes[0] = String.class;
                partypes[1] = String.class;
                Object arglist[] = new Object[2];
                arglist[0] = new String(category);
                arglist[1] = new String(operation);
                Object obj = invokeConsoleAgentMethod("getLicenseViolationMessage", partypes, arglist);
                toReturn = (obj != null) ? obj.toString() : "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return toReturn;
    }

    private static Object invokeConsoleAgentMethod(String methodName, Class partypes[], Object arglist[]) {
        Object toReturn = null;
        try {
            // The agent class is found by name at run time, so this class needs no compile-time
            // link to it; when the class or method is missing, the trace is printed and null is
            // returned.
            Class consoleAgentClass = Class.forName("com.adventnet.console.agent.ConsoleAgent");
            Method getInstanceMethod = consoleAgentClass.getMethod("getInstance");
            // getInstance is static, so the object passed to invoke is ignored and the shared
            // agent instance comes back.
            Object o = getInstanceMethod.invoke(consoleAgentClass);
            Method consoleAgentMethodToBeInvoked = consoleAgentClass.getMethod(methodName, partypes);
            toReturn = consoleAgentMethodToBeInvoked.invoke(o, arglist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toReturn;
    }

    private void deleteDevices(HttpServletRequest request, HttpServletResponse response) {
        out.info("AddDeviceAction.deleteDevices] Deleting the device");
        ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
        // Holds the names ticked in the device table; when none are present the method writes no
        // summary and sends no redirect.
        String devNames[] = request.getParameterValues("rowSelection");
        String devicesDeleted = "";
        String devicesFailed = "";
        boolean allDeleted = true;
        if (devNames != null && devNames.length > 0) {
            for (int i = 0; i < devNames.length; i++) {
                try {
                    // Clears the attribute before each call, so a value left by an earlier device
                    // or by addDevice's own delDevice call is not read for this one.
                    request.removeAttribute("isSuccess");
                    delDevice(devNames[i], request);
                    // Only an explicit FALSE counts as failure; a missing attribute, as when the
                    // object no longer exists, is treated as deleted.
                    if (Boolean.FALSE.equals(request.getAttribute("isSuccess"))) {
                        allDeleted = false;
                        devicesFailed += devNames[i] + " , ";
                        continue;
                    }
                    out.info("AddDeviceAction.deleteDevices] Deleting the configurationDataTable and PolledData");
                    // Statistics and polled data are removed only for devices whose deletion did
                    // not fail.
                    ClientDAOImpl.deleteStatisticsData(devNames[i]);
                    // Names are joined with " , " and keep a trailing separator, e.g. "a , b , ".
                    devicesDeleted += devNames[i] + " , ";
                } catch (Exception e) {
                    allDeleted = false;
                    devicesFailed += devNames[i] + " , ";
                    out.warning("Exception while deleting the device:" + devNames[i] + " || Exception Message :" + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            out.info("rowSelection is NULL");
        }

        if (devNames != null && devNames.length > 0) {
            // The success text is always included, even when no device was deleted; when any
            // failed, the error text and the failed names follow.
            String deletedString = devicesDeleted + " - " + adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedevicesuccess");
            if (!allDeleted) {
                deletedString += " " + adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devicesFailed;
            }
            // The summary goes into the session because the redirect below discards request
            // attributes.
            request.getSession().setAttribute("deldevice", deletedString);
            request.getSession().setAttribute("isSuccess", allDeleted);
            out.info("AddDeviceAction.deleteDevices] Devices Deleted Session Set --- " + devicesDeleted + " ||| Is Success : " + allDeleted);
            try {
                // Sends the browser to the admin panel with showDeleted=true; an IOException from
                // the redirect is only logged.
                response.sendRedirect("/admin.do?page=AdminPanel&showDeleted=true");
            } catch (IOException e) {
                out.warning("AddDeviceAction.deleteDevices] Excpetion while edting the device State : Message ::" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
