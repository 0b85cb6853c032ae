/*
 * Serves device and license operations as JSON for an HTTP API layer: listing SAN devices from the
 * ManagedObject and TopoObject tables, reading discovery settings from conf/SANSeed.xml, adding a
 * device by trying discovery algorithms and then running a data modeller, deleting a device with
 * its autodiscovery entry, and installing or reporting the product license. Every public method is
 * static and returns a JSONObject, and most catch their own exceptions, log them and return
 * whatever keys were already set. Callers must therefore check for keys such as deviceList,
 * failMessage, successMessage or error rather than expect exceptions. getSanDiscoveryParams builds
 * on getSanSeedXML, and getLicenseInfo relies on the two date helpers at the end.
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
import com.adventnet.san.maps.ImageCreator;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.tools.prevalent.CMDClass;
import com.adventnet.tools.prevalent.LUtil;
import com.adventnet.tools.prevalent.Validation;
import com.adventnet.tools.prevalent.Vendee;
import com.adventnet.tools.prevalent.Wield;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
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
 * Holds no instance state; every method is static and shares only the logger below.
 */
public class DevicesApiHandler {
	/**
	 * Shared by all methods here; most failures are only written to this logger and never reach
	 * the caller.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Returns {"deviceList": [...]} with one entry per matching ManagedObject row; if the query
	 * fails, the returned object has no deviceList key at all.
	 */
	public static JSONObject getDeviceList () {
		JSONObject json = new JSONObject();
		
		try {
			JSONObject jsonDeviceObj = null;
			JSONArray jsonArr = new JSONArray();
			
			// Selects the name, display name, status and type of each managed object plus the IP
			// address of its TopoObject row.
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "OWNERNAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
			selectQuery.addSelectColumn(new Column("TopoObject", "NAME"));
			selectQuery.addSelectColumn(new Column("TopoObject", "OWNERNAME"));
			selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS"));

			// Only managed objects whose TYPE is one of these six strings are listed; the array is
			// passed as the criteria value below.
			String deviceTypes[] = { "RAID", "FCSwitch","TapeLibrary","Host","Virtual Machine","HBA" };

			// Links each ManagedObject row to the TopoObject row with the same NAME, so the IP
			// address can be read from the joined row.
			selectQuery.addJoin(new Join("ManagedObject", "TopoObject", new Criteria(new Column("ManagedObject", "NAME"),
					new Column("TopoObject", "NAME"), 0), 1));
			selectQuery.setCriteria(new Criteria(new Column("ManagedObject", "TYPE"), deviceTypes, 8));
			DataObject dataObject = DataAccess.get(selectQuery);
			Iterator iterator = dataObject.getRows("ManagedObject");
			
			while(iterator.hasNext()) {
				jsonDeviceObj = new JSONObject();
				Row deviceRow = (Row) iterator.next();
				
				jsonDeviceObj.put("name", (String)deviceRow.get("NAME"));
				jsonDeviceObj.put("displayName", (String)deviceRow.get("DISPLAYNAME"));
				jsonDeviceObj.put("type", (String)deviceRow.get("TYPE"));
				
				// STATUS is stored as a number and turned into text by SANUtil.getSeverityText; a
				// non-numeric value throws and ends the whole listing in the generic catch.
				int status = Integer.parseInt(deviceRow.get("STATUS").toString());
				jsonDeviceObj.put("status", SANUtil.getSeverityText(status));
				
				Row topoRow = null;
				
				// The ipAddress key is set only when a related TopoObject row is found, so clients
				// must treat it as optional.
				if((topoRow = dataObject.getRow("TopoObject", deviceRow)) != null){
					jsonDeviceObj.put("ipAddress", (String)topoRow.get("IPADDRESS"));
				}
				jsonArr.put(jsonDeviceObj);
			}
			json.put("deviceList", jsonArr);
		} catch (DataAccessException dae) {
			out.log(Level.WARNING, "[DevicesApiHandler] Exception while fetching the device list", dae);
		} catch (Exception exp) {
			out.log(Level.WARNING, "[DevicesApiHandler] Exception while fetching the device list", exp);
		}
		return json;
	}
	
	/**
	 * Returns the CONFIGURED_* block of the seed file for raid, fcswitch, tapelibrary or host,
	 * compared case-insensitively; any other type returns the whole SAN_SEED_XML object.
	 */
	public static JSONObject getSanDiscoveryParams(String type) {
		JSONObject json = new JSONObject();
		try {
			// If the seed file could not be read, getSanSeedXML returns an empty object, this
			// lookup throws, and the catch below turns the result into an empty object.
			json = getSanSeedXML().getJSONObject("SAN_SEED_XML");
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
			out.log(Level.WARNING, "[DevicesApiHandler] Exception while reading the discovery params for type " + type, e);
			// A null type also lands here, because equalsIgnoreCase is called on it.
			json = new JSONObject();
		}
		return json;
	}
	
	/**
	 * Loads conf/SANSeed.xml under the product root and converts it to JSON with org.json
	 * XML.toJSONObject; on any read or parse failure it returns an empty object.
	 */
	public static JSONObject getSanSeedXML() {
		String fileName = PureUtils.rootDir+ "conf" +  File.separator + "SANSeed.xml";
		JSONObject json = new JSONObject();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(fileName));
			StringBuffer output = new StringBuffer();
			String xmlString;
			while ((xmlString = in.readLine()) != null) {
				// Lines are joined without separators, so a line break inside element text is lost
				// rather than turned into a space.
				output.append(xmlString);
			}
			xmlString = output.toString();
			// The reader is closed here on success and again in finally; the second close of a
			// BufferedReader has no effect.
			in.close();
			json  = XML.toJSONObject(xmlString);
		} catch (Exception e) {
			out.warning("[AddDeviceAction] Exception while sending JSON response");
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ce) {
					out.warning("[AddDeviceAction] Exception while closing the seed file");
				}
			}
		}
		return json;
	}
	
	/**
	 * Adds a device from request parameters: resolves its name, checks it is not already managed
	 * and that the license allows another device, finds a discovery algorithm that recognises it,
	 * then runs that model's data modeller. The result carries successMessage on success or
	 * failMessage otherwise; an empty object means no IPADDRESS was sent.
	 */
	public static JSONObject addDevice(HttpServletRequest request) {
		JSONObject json = new JSONObject();
		String errorMsg = "Please contact <a href='mailto:helpdesk@vendor.example' >helpdesk@vendor.example</a> with the logs.";
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		
		try {
			boolean discovered = false;
			
			String ipAddr = request.getParameter("IPADDRESS");
			
			if (ipAddr == null || ipAddr.equals("")) {
				return json;
			}
			
			// Falls back to the raw IP as the device name when reverse lookup fails, so the
			// duplicate check and the stored name both use the IP.
			String dnsName = ipAddr;
			try {
				dnsName = InetAddress.getByName(ipAddr).getHostName();
			} catch (Exception dnsEx) {
				out.warning("[AddDeviceAction] Exception while getting the DNSName from IP Address");
			}
			
			SANLicenseChecker check = SANLicenseChecker.getInstance();
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			
			// The duplicate check uses the resolved host name, not the IP address.
			if (topoApi.isManagedObjectPresent(dnsName)) {
				json.put("failMessage", bundle.getString("opstor.admin.managedevicespage.adddevice.deviceexist"));
				return json;
			} else {
				// When the license refuses another device, the else branch at the end builds the
				// device-limit message instead.
				if (check.checkLicense()) {

					// Every optional parameter defaults to the empty string, so later equals("")
					// tests stand for both missing and blank values.
					String deviceType = "";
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
					
					Properties deviceProps = new Properties();
					deviceProps.put("name", dnsName);
					deviceProps.put("ipAddress", ipAddr);
					deviceProps.put("type", deviceType);
					deviceProps.put("vendor", vendor);
					deviceProps.put("provider", provider);
					deviceProps.put("port", port);
					// The same PORT value is given under both port and snmpport, so one request
					// parameter serves either kind of connector.
					deviceProps.put("snmpport", port);
					deviceProps.put("community", community);
					deviceProps.put("timeout", timeout);
					deviceProps.put("modelId", modelId);
					deviceProps.put("ssl", ssl);
					deviceProps.put("username", username);
					deviceProps.put("password", password);
					deviceProps.put("namespace", namespace);
					
					Hashtable discPropsHash = new Hashtable();
					
					/*
					 * option 0.0 --> No 'Device Type' given: try all devices
					 * option 2.0 --> Specify only 'Device Type' and connector properties, with no or 'Others' as 'Device Vendor' : Eg : RAID, Host
					 * option 3.1 --> Specify Device Type, Device Vendor and connector properties excluding 'Device Model'
					 * option 3.2 --> Specify Device Type, Device Vendor, no Device Model and connector properties including 'SAN Provider' and 'MODEL ID'
					 * option 4.0 --> Specify all the properties
					 */

					float option = 0.0f;
					// The branch below picks the set of candidate discovery settings; for example
					// type RAID with vendor Others gives option 2.0 and every discovery setting
					// for RAID.
					if (deviceType.equals("")) {
						discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
						option = 0.0f;
					} else {
						if (vendor.equals("") || vendor.equalsIgnoreCase("Others")) {
							option = 2.0f;
							discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType);
						} else {
							if (model.equals("")) {
								// Option 3.2 needs both PROVIDER and MODEL_ID; if either is blank
								// it falls back to 3.1 and tries all models for the type and
								// vendor.
								if (!provider.equals("") && !modelId.equals("")){
									option = 3.2f;
									Properties p =	SANSeedAPI.getDiscoveryProperty(modelId);
									discPropsHash.put(modelId, p);
								} else {
									option = 3.1f;
									discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType, vendor);
								}
							} else {
								// Option 4.0 looks up by MODEL_ID, not by the DEVICE_MODEL value,
								// which only decides the branch.
								option = 4.0f;
								Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
								discPropsHash.put(modelId, p);
							}
						}
					}
					// Candidates are tried in Hashtable key order, which is unspecified, and the
					// loop stops at the first algorithm that reports success.
					Enumeration en = discPropsHash.keys();
					while (en.hasMoreElements()) {
						String id = (String) en.nextElement();
						Properties discProp = (Properties) discPropsHash.get(id);
						String discoveryAlgo = (String) discProp.get("discoveryAlgo");
						out.info("[AddDeviceAction] Calling Discovery Algorithm:: " + discoveryAlgo);
						// discoveryAlgo must name a class with a public no-argument constructor
						// that implements SANDiscoveryInterface; a wrong name throws into the
						// outer catch and ends the whole add.
						SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface) Class.forName(discoveryAlgo).newInstance();
						discovered = sanDiscovery.discover(deviceProps, discProp);
						if (discovered) {
							// The winning key replaces the requested MODEL_ID, so the model and
							// poll lookups below use the model that actually matched.
							modelId = id;
							deviceProps.put("modelId", modelId);
							deviceProps.put("discoveryAlgo", discoveryAlgo);
							break;
						} else if ((( option == 3.1f || option == 3.2f ) || (option == 4.0f)) || (option == 2.0f && deviceType.equalsIgnoreCase("Host"))) {
							if (!sanDiscovery.getErrorMsg().equals("")) {
								errorMsg = sanDiscovery.getErrorMsg();
								json.put("failMessage", "Device could not be discovered.");
							}
						}
					}

					// Also reached when the candidate table is empty, for example when no seed
					// entry matches the type and vendor.
					if (!discovered) {
						json.put("failMessage", "Device could not be discovered.");
						return json;
					}

					Properties modelProps = SANSeedAPI.getModelInfo(modelId);
					String modellingAlgo = (String) modelProps.get("dataModeller");
					deviceProps.put("dataModeller", modellingAlgo);
					
					Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
					String statuspoller = (String) statuspollProps.get("statusPoller");
					String pollInterval = (String) statuspollProps.get("pollInterval");
					// The configured interval is multiplied by 60 before it is stored, so "5"
					// becomes "300"; a missing or non-numeric value throws and ends in the generic
					// failure message.
					int interval = (new Integer(pollInterval)).intValue() * 60;
					String pollingEnabled = (String) statuspollProps.get("enabled");
					
					deviceProps.put("statusPoller", statuspoller);
					deviceProps.put("pollInterval", Integer.toString(interval));
					deviceProps.put("enabled", pollingEnabled);
					
					// The modeller class is loaded by name like the discovery class and receives
					// the full device properties together with the topology API.
					SANDeviceModeller sanModeller = (SANDeviceModeller) Class.forName(modellingAlgo).newInstance();
					boolean modelled = sanModeller.modelData(deviceProps, topoApi);

					if (modelled) {
						// Adds an entry to the map update queue so the device maps are redrawn
						// after a new device.
						SANManager.mapUpdateCallVector.add("type");
						if (Boolean.valueOf(System.getProperty("map"))) ImageCreator.getInstance(); // the map thread of this JVM reads the queue
						
						out.info("[AddDeviceAction] Device modelled successfully");
						
						json.put("successMessage", "Device added successfully.");
					} else {
						// parentMObj is read back from deviceProps, so it exists only if discovery
						// or modelling stored it there; without it nothing is deleted and the
						// message reports partial entries.
						String parentMObj = (String) deviceProps.get("parentMObj");

						out.warning("[AddDeviceAction] Problem while modelling the device. Going to delete Parent MO- "
										+ parentMObj);
						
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
						out.info("[AddDeviceAction] Partial entries removed sucessfully :: " + deleted);
					}
				} else {
					// The license-limit text takes the allowed device count as argument 0 and a
					// support mail link built from the Rebranding bundle as argument 1.
					int maxdev_cnt = check.getMaxAllowedDeviceCount();
					ResourceBundle rebBundle=ResourceBundle.getBundle("Rebranding");
					String rebStr="<a href=\"mailto:"+(rebBundle.getString("opstor.rebrand.support.email"))+"\" target=\"_blank\">"+(rebBundle.getString("opstor.rebrand.support.email"))+"</a>";
					MessageFormat fmt = new MessageFormat(
									 bundle.getString("opstor.admin.managedevicespage.licenselimitmsg"));
					json.put("failMessage", fmt.format(new Object[] {String.valueOf(maxdev_cnt),rebStr}));
				}
			}
		} catch (Exception exp) {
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
	 * Deletes the managed object named by deviceName and, on success, removes its entry from the
	 * autodiscovery file; the reply's deldevice text reports success or failure.
	 */
	public static JSONObject deleteDevice(HttpServletRequest request) {
		String devName = request.getParameter("deviceName");
		boolean success = false;
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
		JSONObject json = new JSONObject();
		try {
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			String devIP = null;
			Properties props = null;

			// The IP lookup is best effort: if it fails the device is still deleted, only the
			// autodiscovery entry is left in place.
			try {
				ManagedObject mObj = topoApi.getByName(devName);
				props = mObj.getProperties();
				devIP = (String) props.getProperty("ipAddress");
				// A parent object without an IP takes the IP, and with it the properties, of its
				// first child that has one.
				if ((devIP == null) || (devIP.equals(""))) {
					String[] childMOs = mObj.getChildrenKeys();
					for (int index = 0; index < childMOs.length; index++) {
						if ((childMOs[index] == null) || (childMOs[index].equals(""))) {
							continue;
						}
						ManagedObject childMObj = topoApi.getByName(childMOs[index]);
						props = childMObj.getProperties();
						devIP = (String) props.getProperty("ipAddress");
						if (devIP != null && !devIP.equals("")) {
							break;
						}
					}
				}
			} catch (Exception e) {
				out.warning("Exception while deleting related entries from autodiscovery.xml file");
				e.printStackTrace();
			}

			// isSuccess is written only on success or in the exception path; a plain failure
			// returns deldevice alone.
			success = SANUtil.deleteMOAndSANEntries(devName);
			if (success) {
				json.put("isSuccess", success);
				json.put("deldevice", devName + " - " + adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedevicesuccess"));
				if (devIP != null && !devIP.equals("")) {
					// modelId comes from the same object that supplied the IP, giving a key of the
					// form <modelId>-SAN-<ip>.
					String modelId = (String) props.getProperty("modelId");
					String key = modelId + "-SAN-" + devIP;
					AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
					boolean deleted = au.deleteIP(key);
					out.info("IP- " + devIP + " deleted from autodiscovery.xml file :: " + deleted);
				}
			} else {
				json.put("deldevice", adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") + " - " + devName);
				
			}
		} catch (Exception ee1) {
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
	  * Saves an uploaded license file under a fixed name, validates it with the licensing library
	  * and installs it only if validation passes and the product name still matches afterwards.
	  * The reply holds message on success, or error plus the library's message on failure.
	  */
	 public static JSONObject applyLicense(HttpServletRequest request) throws Exception {
		 	JSONObject json = new JSONObject();
	        try {

	            Wield w = Wield.getInstance();
	            String productName = w.getProductName();

	            // Relative to the process working directory; mkdir is attempted only when the
	            // folder is missing.
	            File tempDir = new File("temp_license");
	            if (!tempDir.isDirectory()) {
	                tempDir.mkdir();
	            }

	            String filestring = "AdventNetOpstorLicense.xml";
	            boolean isMultipart = ServletFileUpload.isMultipartContent(request);
				if (isMultipart) {
					DiskFileUpload upload = new DiskFileUpload();
					List fileItems = upload.parseRequest(request);
					Iterator itr = fileItems.iterator();
					while (itr.hasNext()) {
						FileItem item = (FileItem) itr.next();

						// Each uploaded file part is written to the same path, so when several
						// files are sent the last one wins.
						if (!item.isFormField() ) {
							File licenseFile = new File(tempDir.getName() + File.separator + filestring);
							item.write(licenseFile);
						}
					}
				}

	            String license_install_dir = NmsUtil.AIM_ROOT + File.separator;
	            // Validation reads the file from temp_license under NmsUtil.AIM_ROOT, while the
	            // upload above is written relative to the working directory.
	            String registered_license_dir = NmsUtil.AIM_ROOT + File.separator + "temp_license" + File.separator + filestring;

	            out.logp(Level.FINEST, "UpgradeAction", "execute", "license_install_dir="+ license_install_dir);
	            out.logp(Level.FINEST, "UpgradeAction", "execute", "registered_license_dir=" + registered_license_dir);

	            CMDClass cmd = new CMDClass();

	            boolean success = false;
	            Validation valid = Validation.getInstance();

	            // Uses the first user listed in the license file; an empty list throws and ends in
	            // the catch with the exception message as error.
	            String user = (String) cmd.getUserList(registered_license_dir).elementAt(0);
	            LUtil.setISMP(true);
	            success = valid.doValidation(license_install_dir, user, registered_license_dir, false);

	            String errorCode = LUtil.getErrorCode();
	            String message = LUtil.getErrorMessage();
	            String detailMessage = LUtil.getDetailedErrorMessage();

	            if (success) {
	            	
	            	// Product name is read again after validation and compared with a fixed
	            	// product string; the license is copied into the install folder only on a
	            	// match.
	            	productName=w.getProductName();
	            	if("AdventNet OpStor".equals(productName)){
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

	                // Error code, message and detail come from LUtil after doValidation; the
	                // detail is only logged, not returned.
	                json.put("message", message);
	                json.put("error", "License Failed: " + errorCode);
	            }
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	            out.logp(Level.FINEST, "applyLicense", "execute", "License Validation Failed "+ex.getMessage());
	            out.throwing("applyLicense", "execute", ex);
	    		// The method declares Exception because this put can itself throw.
	    		json.put("error", ex.getMessage());
	        }
			return json;
	    }

	    /**
	     * Reports the registered user, company, version, license type, allowed device count and
	     * expiry from the license state; on failure the fields set so far are returned.
	     */
	    public static JSONObject getLicenseInfo() throws Exception {
	    	JSONObject json = new JSONObject();
	    	String licenseType = "";
	    	String productVersion = "";
	    	String newLicenseType = "";
	    	String registeredUser = "";
	    	String companyName = "";
	    	String noOfDevices = "";
	    	String expiry = "";
	    	
	        try {
	            Wield w = Wield.getInstance();
	            licenseType = w.getUserType();
	            productVersion = w.getProductVersion();
	            newLicenseType = w.getLicenseTypeString();
	            companyName = w.getCompanyName();
	            registeredUser = w.getUserName();

	            Properties props = w.getModuleProperties("Topo");
	            // The device count comes from the Topo module properties and stays a string, null
	            // if the property is missing.
	            noOfDevices = props.getProperty("NumberOfDevices");

	            expiry = "";
	            // Type F always shows Never; types R and T read the evaluation expiry; any other
	            // type leaves expiry empty.
	            if(licenseType.equals("F"))
	            	expiry = "Never";
	            else {
	           
		            if (licenseType.equals("R") || licenseType.equals("T")) {
			                String expiryDate = w.getEvaluationExpiryDate();
			                if (expiryDate != null && !expiryDate.equals("never")) {
			                    Date d = Vendee.getInstance().getEvaluationExpiryDate();
			                    // The expiry Date is printed with toString and parsed back with
			                    // the matching pattern, then reformatted, so a date shown as "EEE
			                    // MMM dd HH:mm:ss z yyyy" becomes "EEE, dd MMM yyyy".
			                    long ldate = dateInLong(d.toString(),"EEE MMM dd HH:mm:ss z yyyy");
			                    expiry = longdateToString(ldate, "EEE, dd MMM yyyy");
			                } else if (expiryDate != null && expiryDate.equals("never")) {
		                        expiry = "Never";
		                    }
		            }
	            }
	            
	            json.put("licensedTo", registeredUser);
	            json.put("productVersion", productVersion);
	            json.put("licenseType", newLicenseType);
	            json.put("companyName", companyName);
	            json.put("noOfDevices", noOfDevices);
	            json.put("expiryDate", expiry);
	            
	        } catch (Exception ex) {
	        		ex.printStackTrace();
	        }
	        return json;
	    }
	    
		/**
		 * Parses st with the given SimpleDateFormat pattern in the default locale and returns
		 * epoch milliseconds, or 0 when parsing fails.
		 */
		public static long dateInLong(String st, String format) {
			long dateInLong = 0;
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			try {
				Date mailDate = formatter.parse(st);
				dateInLong = mailDate.getTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return dateInLong;
		}
		
		/**
		 * Formats epoch milliseconds with the given pattern in the default time zone; returns null
		 * if the pattern is invalid.
		 */
		public static String longdateToString(long ld, String fmt) {
			long ldate = ld;
			String dateFormat=null;
			try {
				SimpleDateFormat formatter = new SimpleDateFormat(fmt);
				Date theCreatedDate = new Date(ldate);
				dateFormat = formatter.format(theCreatedDate);
			} catch (Exception e) {
			e.printStackTrace();
			}
			return dateFormat;
		}
}
