/*
 * Serves the device-management admin page through Struts dispatch methods. It adds a device by IP
 * address, shows and edits a device's stored connection properties, deletes devices, and writes
 * small page fragments for vendor, model, provider and site choices. The add path resolves a host
 * name and checks for duplicates and license limits. It then takes candidate discovery settings
 * from SANSeedAPI, creates the discovery and modelling classes those settings name, and on success
 * records the device in the autodiscovery file. Edits and deletions work on ManagedObjects from
 * the TopoAPI that NmsUtil supplies, and results reach the JSPs as request attributes such as
 * devicemsg, isSuccess and deviceList.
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
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;
import com.adventnet.security.authorization.Coding;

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
 * Each public method that takes mapping, form, request and response is a dispatch target. The ones
 * that include a JSP fragment or set a response header return null, so Struts performs no forward
 * after them.
 */
public class AddDeviceAction extends AdminDispatchAction
{
	static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Run at the start of addDevice, before the authorization check. An exception from it is only
     * logged, so the request carries on.
     */
    private CommonAction ca = new CommonAction();
    private AdminServerUtil adminServUtil = new AdminServerUtil();
    /**
     * Supplies the device list put into deviceList on each path of addDevice that forwards to
     * AddDevice, except the catch-all failure path.
     */
    private AdminUtil adminUtil = new AdminUtil();

    /**
     * Handles both adding and deleting. A non-empty IPADDRESS starts discovery, and each add
     * failure forwards to AddDevice with isSuccess false and a devicemsg. A successful add does
     * not return early: it falls through to the deviceName and rowSelection delete steps and then
     * to the final forward with a fresh device list.
     */
    public ActionForward addDevice(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception 
    {
    	// Default suffix for failure messages. In the narrower discovery options below it is
    	// replaced by the error text of the discovery class.
    	String errorMsg = "Please contact <a href='mailto:product-support@vendor.example' >product-support@vendor.example</a> with the logs.";
    	ResourceBundle bundle = ResourceBundle.getBundle("Admin",request.getLocale());
    
    	try 
        {
            this.ca.execute(aMapping, aForm, request, response);
        }
        catch (Exception e) 
        {
            out.throwing("AddDeviceAction", "addDevice", e);
        }

        // A non-null forward from checkIsAuthorized ends the request before any device is changed.
        ActionForward actionFwd = this.checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) 
        {
            return actionFwd;
        }
        
		// Page chrome attributes are set before any branch, so every forward to AddDevice carries
		// them.
		request.setAttribute("selTab", "Admin");
		navigationLinks(request);
        
		/**
         * Discovering Device using DeviceName and IpAddress
         */
        String ipAddr = request.getParameter("IPADDRESS");
		if(ipAddr != null && !ipAddr.equals(""))
		{
			try
			{
				// Stays as the raw IP text when the lookup throws. Otherwise it becomes the name
				// getHostName returns, which is used as the device name from here on.
				String dnsName = ipAddr;
				try{
					InetAddress inet = InetAddress.getByName(ipAddr);
					dnsName = inet.getHostName();
				}catch(Exception dnsEx){
					out.warning("[AddDeviceAction] Exception while getting the DNSName from IP Address");
				}
				TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
				// The duplicate check uses the resolved name, the same value that is later stored
				// as name in deviceProps.
				if(topoApi.isManagedObjectPresent(dnsName)){
					request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.deviceexist"));
					request.setAttribute("isSuccess",new Boolean(false));
					ArrayList deviceList = new ArrayList();
            		deviceList = this.adminUtil.listDevices();
            		request.setAttribute("deviceList",deviceList);		
					return (aMapping.findForward("AddDevice"));
				}
				
				SANLicenseChecker check = SANLicenseChecker.getInstance();
				// The device-count license is checked before any edition-specific check. The
				// message is formatted with the allowed count as argument 0 and the support
				// address from the Rebranding bundle as argument 1.
				if(!check.checkLicense()){
					request.setAttribute("isSuccess",Boolean.FALSE);					
					int maxdev_cnt = check.getMaxAllowedDeviceCount();
					ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
					String rebStr = rebBundle.getString("opstor.rebrand.support.email");
					MessageFormat fmt = new MessageFormat(bundle.getString("opstor.admin.managedevicespage.licenselimitmsg"));
					request.setAttribute("devicemsg",fmt.format(new Object[] {String.valueOf(maxdev_cnt),rebStr}));								
					ArrayList deviceList = new ArrayList();
					deviceList = this.adminUtil.listDevices();
					request.setAttribute("deviceList",deviceList);		
					return (aMapping.findForward("AddDevice"));
				}
				
				String deviceType = "";
				if(request.getParameter("DEVICE_TYPE") != null){
					deviceType = (String)request.getParameter("DEVICE_TYPE");
				}
				
				// When isIT360() is true, a non-blank message from getLicenseViolationMessage for
				// this device type blocks the add. An empty result, which is also what any
				// reflection failure yields, lets the add proceed. In the other case the add is
				// refused when the license checker reports isIT360Enabled.
				if(IT360EditionUtil.isIT360()){
					out.info("[AddDeviceAction] Device Type is :: "+deviceType);
					String message = getLicenseViolationMessage(deviceType,"ADDITION");
					if((message!=null) && (!message.trim().equals("")))
					{
						out.info("[AddDeviceAction] message due to violation is :: "+message);
						request.setAttribute("isSuccess",Boolean.FALSE);
						request.setAttribute("devicemsg",message);									
						ArrayList deviceList = new ArrayList();
						deviceList = this.adminUtil.listDevices();
						request.setAttribute("deviceList",deviceList);		
						return (aMapping.findForward("AddDevice"));
					}
					out.info("[AddDeviceAction] message is :: "+message);
				}else{
					SANLicenseChecker check1 = SANLicenseChecker.getInstance();
					if(check1.isIT360Enabled()){ //invalid license check
						String message = "License Applied is not a valid one";
						out.info("[AddDeviceAction] message due to improper license is :: "+message);
						request.setAttribute("isSuccess",Boolean.FALSE);
						request.setAttribute("devicemsg",message);									
						ArrayList deviceList = new ArrayList();
						deviceList = this.adminUtil.listDevices();
						request.setAttribute("deviceList",deviceList);		
						return (aMapping.findForward("AddDevice"));
					}
				}
				
				// Each missing optional parameter becomes an empty string. This way the later
				// equals checks never meet null and Properties.put, which rejects null values,
				// never receives one.
				String vendor = "";
				if(request.getParameter("DEVICE_VENDOR") != null){
					vendor = (String)request.getParameter("DEVICE_VENDOR");
				}
				String model = "";
				if(request.getParameter("DEVICE_MODEL") != null){
					model = (String)request.getParameter("DEVICE_MODEL");
				}
				String provider = "";
				if(request.getParameter("PROVIDER") != null){
					provider =  (String) request.getParameter("PROVIDER");
				}
				String modelId = "";
				if(request.getParameter("MODEL_ID") != null){
					modelId = (String) request.getParameter("MODEL_ID");
				}
				String port = "";
				if(request.getParameter("PORT") != null){
					port = (String) request.getParameter("PORT");
				}
				String username = "";
				if(request.getParameter("USERNAME") != null){
					username = (String) request.getParameter("USERNAME");
				}
				String password = "";
				if(request.getParameter("PASSWORD") != null){
					password = (String) request.getParameter("PASSWORD");
				}
				String community = "";
				if(request.getParameter("COMMUNITY") != null){
					community = (String) request.getParameter("COMMUNITY");
				}
				String namespace = "";
				if(request.getParameter("NAMESPACE") != null){
					namespace = (String) request.getParameter("NAMESPACE");
				}
				String timeout = "";
				if(request.getParameter("TIMEOUT") != null){
					timeout = (String) request.getParameter("TIMEOUT");
				}
				String ssl = "";
				if(request.getParameter("SSL") != null){
					ssl = (String) request.getParameter("SSL");
				}
				// deviceProps is handed first to the discovery class and then to the modeller.
				// Between the two calls, modelId, discoveryAlgo, dataModeller and the polling
				// settings are added to it. It keeps the credentials, so logging only ever strips
				// a clone of it.
				Properties deviceProps = new Properties();
				deviceProps.put("name",dnsName);
				deviceProps.put("ipAddress",ipAddr);
				deviceProps.put("type",deviceType);				
				deviceProps.put("vendor",vendor);
				deviceProps.put("provider",provider);
				deviceProps.put("port",port);
				deviceProps.put("community",community);
				deviceProps.put("timeout",timeout);
				deviceProps.put("modelId",modelId);
				deviceProps.put("ssl",ssl);
				deviceProps.put("username",username);
				deviceProps.put("password",password);
				deviceProps.put("namespace",namespace);
				
				// Customer and site are recorded only when isSPEdition() is true. SITE is split at
				// @ into id and name, e.g. "12@Main" gives siteId "12" and siteName "Main". A SITE
				// value without @ is ignored.
				if(IT360EditionUtil.isSPEdition()){
					if(request.getParameter("CUSTOMER") != null){
						String custName = (String) request.getParameter("CUSTOMER");
						deviceProps.put("custName",custName);
					}
					if(request.getParameter("SITE") != null){
						String site = (String) request.getParameter("SITE");
						if(site.indexOf("@")!=-1){
							String[] temp = site.split("@");
							String siteId = temp[0];
							String siteName = temp[1];
							deviceProps.put("siteName",siteName);
							deviceProps.put("siteId",siteId);
						}
					}
				}
			
				Hashtable discPropsHash = new Hashtable();
				
				/**
				 * Prepare a Hashtable (discPropsHash) with the Discovery Properties Instances.
				 * The hash may contain multiple Discovery Properties Instances in case of
				 * All Devices/All Devices by type/All Devices by Type and Vendor.
				 */
				float option = 0;
				// option records which branch chose the candidates and later decides whether a
				// failing candidate's error text replaces errorMsg. No type selects every
				// discovery property set (0). A type with no vendor, or vendor Others, selects all
				// sets for the type (2). A vendor without a model selects the single MODEL_ID set
				// when provider and MODEL_ID are both given (3.2), otherwise all sets for type and
				// vendor (3.1). A model selects the MODEL_ID set (4).
				if(deviceType.equals("")){
					discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
				}else if(vendor.equals("") || vendor.equalsIgnoreCase("Others")){
					option = 2;
					discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType);
				}else if(model.equals("")){
					if(!provider.equals("") && !modelId.equals("")){
						option = 3.2f;
						Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
						discPropsHash.put(modelId,p);
					}else{
						option = 3.1f;
						discPropsHash = SANSeedAPI.getAllDiscoveryProperty(deviceType,vendor);
					}
				}else{
					option = 4;
					// Here the candidate comes from MODEL_ID. DEVICE_MODEL only selects this
					// branch and is not used to look anything up.
					Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
					discPropsHash.put(modelId,p);
				}
				
				try{
						// Logs a clone with the credential entries removed, then logs the
						// credentials separately through Coding.convertToNewBase. A failure in
						// that call only loses this log line.
						out.info("[AddDeviceAction] Device Properties for discovery:: \n"+removeSensitiveValues((Properties) deviceProps.clone())+",Credentials : "+Coding.convertToNewBase(username)+" :: "+Coding.convertToNewBase(password)+",Community String :"+Coding.convertToNewBase(community));
					}catch(Exception e){
						e.printStackTrace();
						out.warning("[AddDeviceAction] Device Properties for discovery:: Exception While Encrypting Credentials"+e.getMessage());
					}
				
				boolean discovered = false;
				// Candidates are tried in Hashtable key order, which is unspecified, and the first
				// whose discover returns true wins. Its key replaces the MODEL_ID parameter as the
				// modelId used for modelling and for the autodiscovery entry.
				Enumeration en = discPropsHash.keys();
				while(en.hasMoreElements()){
					String id = (String) en.nextElement();
					Properties discProp = (Properties) discPropsHash.get(id);
					String discoveryAlgo = (String)discProp.get("discoveryAlgo");
					out.info("[AddDeviceAction] Calling Discovery Algorithm:: "+discoveryAlgo);
					// The class name comes from the candidate's discoveryAlgo entry, and the class
					// needs a public no-argument constructor. A missing class or a failed cast
					// throws to the outer catch, which reports the device as not discovered.
					SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface) Class.forName(discoveryAlgo).newInstance();
					discovered = sanDiscovery.discover(deviceProps,discProp);
					if(discovered){
						modelId = id;
						deviceProps.put("modelId",modelId);
						deviceProps.put("discoveryAlgo",discoveryAlgo);
						break;
					}else if((option == 3.1f || option == 3.2f || option == 4 || (option == 2 && deviceType.equalsIgnoreCase("Host")))  && (!sanDiscovery.getErrorMsg().equals(""))){
						errorMsg = sanDiscovery.getErrorMsg();
					}
				}
						
				if(!discovered){
					// The failure text is the bundle message followed by errorMsg, which is either
					// the default support note or the discovery class's own text.
					request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered")+errorMsg);
					request.setAttribute("isSuccess",new Boolean(discovered));
					ArrayList deviceList = new ArrayList();
            		deviceList = this.adminUtil.listDevices();
            		request.setAttribute("deviceList",deviceList);		
					return (aMapping.findForward("AddDevice"));
				}else{
					// Model info and status-poll info are read for the winning modelId, not the
					// submitted one.
					Properties modelProps = SANSeedAPI.getModelInfo(modelId);
					String modellingAlgo = (String) modelProps.get("dataModeller");
					deviceProps.put("dataModeller",modellingAlgo);
	
					Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
					String statuspoller = (String)statuspollProps.get("statusPoller");
					String pollInterval = (String)statuspollProps.get("pollInterval");
					// pollInterval must be an integer string, and it is multiplied by 60 before it
					// is stored: "5" becomes "300". A non-numeric value throws
					// NumberFormatException into the outer catch.
					int interval =(new Integer(pollInterval)).intValue();
					interval = interval *60; 
			
					String pollingEnabled = (String)statuspollProps.get("enabled");
					deviceProps.put("statusPoller",statuspoller);
					deviceProps.put("pollInterval",Integer.toString(interval));
					deviceProps.put("enabled",pollingEnabled);
					
					try{
						// Uses the same clone-and-strip logging as before discovery, this time
						// also covering the SMI credential entries in deviceProps.
						out.info("[AddDeviceAction] Device Properties sent for Modeller:: \n"+removeSensitiveValues((Properties) deviceProps.clone())+",Credentials :"+username+" :: "+Coding.convertToNewBase(password)+",community String :"+Coding.convertToNewBase(community)+",SMI Credentials : "+deviceProps.getProperty("smiusername")+" :: "+Coding.convertToNewBase((String)deviceProps.getProperty("smipassword")));
					}catch(Exception e){
						e.printStackTrace();
						out.warning("[AddDeviceAction] Device Properties for discovery:: Exception While Encrypting Credentials"+e.getMessage());
					}
					// The modeller class named by the model's dataModeller entry writes the device
					// into the topology through topoApi. A false result triggers the cleanup
					// below.
					SANDeviceModeller sanModeller = (SANDeviceModeller) Class.forName(modellingAlgo).newInstance();
					boolean modelled = sanModeller.modelData(deviceProps,topoApi);
					
					if(!modelled){
						// parentMObj is read from deviceProps after modelling. When it names an
						// object, that object and its SanManagedObject rows are deleted. A
						// successful removal gives the not-discovered message. A failed removal,
						// or an exception, gives the partial-entry message, so the user knows
						// something may remain.
						String parentMObj = (String)deviceProps.get("parentMObj");
						out.warning("[AddDeviceAction] Problem while modelling the device. Going to delete Parent MO- "+parentMObj);
						boolean deleted = false;
						try{
							if(parentMObj != null && !(parentMObj.equals(""))){
								deleted = deleteMOAndSANEntries(parentMObj);
							}
							if(deleted){
								request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered")+errorMsg);
								request.setAttribute("isSuccess",new Boolean(modelled));		
							}else{
								request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.partialentry")+errorMsg);
								request.setAttribute("isSuccess",new Boolean(modelled));
							}
						}catch(Exception e){
							request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.partialentry")+errorMsg);
							request.setAttribute("isSuccess",new Boolean(modelled));
						}
						out.info("[AddDeviceAction] Partial entries removed sucessfully :: "+deleted);
						ArrayList deviceList = this.adminUtil.listDevices();
						request.setAttribute("deviceList",deviceList);		
						return (aMapping.findForward("AddDevice"));
					}
					// Site association runs only after modelling succeeded, so it never sees a
					// device that was rolled back.
					if(IT360EditionUtil.isSPEdition()){
						IT360CustSiteHandler.associateSitesForMO(deviceProps);
					}
					SANManager.mapUpdateCallVector.add("type");
					out.info("[AddDeviceAction] Device modelled successfully");					
					request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.discovered"));
					request.setAttribute("isSuccess",new Boolean(modelled));
					/**
					 *  Write the discovered device entry into the autodiscovery.xml file
					 */
					try{
						// Only the fields of the chosen provider are written. SNMP gets port,
						// community and timeout; SMI gets credentials, port, ssl, namespace and
						// timeout; CLI gets credentials, community and timeout. Any other provider
						// writes just IP, modelId, name and type. A write failure is only logged
						// and does not undo the add.
						Properties autoDiscProps = new Properties();
						autoDiscProps.put("ipAddress",ipAddr);
						autoDiscProps.put("modelId",modelId);
						autoDiscProps.put("name",dnsName);
						autoDiscProps.put("type",deviceType);
						if(provider.equalsIgnoreCase("SNMP")){
							autoDiscProps.put("port",port);
							autoDiscProps.put("community",community);
							autoDiscProps.put("timeout",timeout);							
						}else if(provider.equalsIgnoreCase("SMI")){
							autoDiscProps.put("username",username);
							autoDiscProps.put("password",password);
							autoDiscProps.put("port",port);
							autoDiscProps.put("ssl",ssl);
							autoDiscProps.put("namespace",namespace);
							autoDiscProps.put("timeout",timeout);
						}else if(provider.equalsIgnoreCase("CLI")){
							autoDiscProps.put("username",username);
							autoDiscProps.put("password",password);
							autoDiscProps.put("community",community);
							autoDiscProps.put("timeout",timeout);
						}
						AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
						au.writeDeviceProperty(autoDiscProps);
					}catch(Exception ex){
						out.warning("[AddDeviceAction] Problem while writing into autodiscovery.xml. Message :: "+ex.getMessage());
					}					
				}
			}catch(Exception exp){
				exp.printStackTrace();
				// Every exception in the add path ends here. The default support note is appended,
				// and no deviceList attribute is set.
				request.setAttribute("devicemsg",bundle.getString("opstor.admin.managedevicespage.adddevice.notdiscovered")+errorMsg);
				request.setAttribute("isSuccess",new Boolean(false));
				return(aMapping.findForward("AddDevice"));
			}
		}   
        // Single-device delete. It also runs after a successful add when the request carries
        // deviceName.
        String devName = request.getParameter("deviceName");
        if (devName != null) 
        {
            delDevice(devName, request);
        }
        else
        {
            out.finest("Device Name is NULL");
		}        
        
        /**
         * Delete the Checked Devices
         */   
        String[] devNames = request.getParameterValues("rowSelection");
            if (devNames != null && devNames.length > 0) 
            {                
                // Each selected device is deleted on its own, so one failure does not stop the
                // rest.
                for(int i = 0;i < devNames.length;i++)
                {
                	try{
                    	delDevice(devNames[i], request);
                    }catch(Exception e){
                    	out.warning("Exception while deleting the device:"+devNames[i]+" || Exception Message :"+e.getMessage());
                    	e.printStackTrace();
                    }
                }
                    
        }
        else
        {
            out.finest("rowSelection is NULL");
        }   
        // After a bulk delete the browser is redirected to the admin panel and no forward is
        // returned. The messages delTo match the code, delDevice set on this request are therefore
        // not shown by a page from this request.
        if(devNames != null && devNames.length>0)
        {
        	response.sendRedirect("/admin.do?page=AdminPanel");
        	return null;
        }
        ArrayList deviceList = new ArrayList();
        deviceList = this.adminUtil.listDevices();
        request.setAttribute("deviceList",deviceList);		
        // The page size is passed back so the device listing keeps the user's setting.
        if(request.getParameter("adminPageSize") != null)
        {
        	request.setAttribute("adminPageSize",request.getParameter("adminPageSize").toString());
        }
        
        return (aMapping.findForward("AddDevice"));
	}
	
    /**
     * Loads the stored connection settings of deviceName into request attributes through
     * showDevDetails and forwards to EditDetails. Without deviceName it returns null and no
     * forward happens.
     */
    public ActionForward editDeviceProperties(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception 
	{
         String devName = request.getParameter("deviceName");
         if (devName != null) 
         {
         	showDevDetails(devName, request);
            return (aMapping.findForward("EditDetails"));
         }
         else
         {
             out.finest("Device Name is Null");
             return null;
         }
	}
        
        /**
         * Writes edited connection settings back to topology objects, choosing the target object
         * by the submitted provider and by the device type derived from the stored modelId. It
         * then forwards to EditDetails with every submitted value and isSuccess. Any exception
         * leaves isSuccess false, and updates already made before it are kept.
         */
        public ActionForward editProps(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception 
    	{
            boolean isSuccess = false;
            
        	// deviceMoName is required, because it is decoded outside the try block and a null
        	// value fails the whole request.
        	String deviceMoName = URLDecoder.decode(request.getParameter("deviceMoName"));
        	request.getParameter("device");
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
                // username and userName read the same parameter. userName drives the CLI branch
                // and username the Host branch.
                String username = request.getParameter("username");
                // Falls back to the passWord parameter, the spelling showDevDetails uses for the
                // CLI password attribute.
                if(password == null) {
             		password = request.getParameter("passWord");
             	}
                
                TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                Properties props = null;
                try
                {
                    ManagedObject mObj = topoApi.getByName(deviceMoName);
                    props = mObj.getProperties();
                    String modelId = (String)props.getProperty("modelId");
                    String deviceType = SANSeedAPI.getDeviceType(modelId);
                    
                    // provider is required: a null value throws inside the try and is reported as
                    // a failed save.
                    if(provider.equalsIgnoreCase("SNMP"))
                    {
                        // For these types the settings live on the device MO itself, which is
                        // saved by the updateObject after the branches.
                        if(deviceType.equalsIgnoreCase("FCSwitch") || deviceType.equalsIgnoreCase("TapeLibrary") || deviceType.equalsIgnoreCase("Host"))
                        {
                            props.setProperty("snmpport",snmpPort);
						    props.setProperty("community",community);
		    				props.setProperty("timeout",timeOut);
                            ((TopoObject) mObj).setProperties(props);
                        }
                        // For RAID the SNMP settings are stored on controllers. They go to the
                        // master controller named in the form, or to the parent object when that
                        // name is not found, and then to every child of parentKey. Children are
                        // saved one by one here, while the master or parent is saved by the final
                        // updateObject.
                        if(deviceType.equalsIgnoreCase("RAID"))
                        {
                        	mObj = (ManagedObject) topoApi.getByName(masterController);
                        	if(mObj==null)
                        	{
                        		mObj = (ManagedObject) topoApi.getByName(parentKey);
                        	}
                        	Properties controllerProps = mObj.getProperties();
                        	controllerProps.setProperty("snmpport",snmpPort);
                        	controllerProps.setProperty("community",community);
                        	controllerProps.setProperty("timeout",timeOut);
                        	// falls back to the plain ManagedObject when the object is not a TopoObject
                        	try
                        		{
                        		  ((TopoObject) mObj).setProperties(controllerProps);
                        		}
                        	catch(Exception ex)
                        		{
                        		  mObj.setProperties(controllerProps);
                        		}
                        	// Every child of parentKey gets the same port, community and timeout
                        	// as the master controller.
                        	String[] childControllerKeys = topoApi.getByName(parentKey).getChildrenKeys();
                        	for(int i=0; i< childControllerKeys.length; i++) 
                            {
                        		String controllerName = childControllerKeys[i];
                            	ManagedObject ctrlMObj = (ManagedObject) topoApi.getByName(controllerName);
                            	Properties ctrlProps = ctrlMObj.getProperties();
                        		ctrlProps.setProperty("snmpport",snmpPort);
                            	ctrlProps.setProperty("community",community);
                            	ctrlProps.setProperty("timeout",timeOut);
                            	ctrlMObj.setProperties(ctrlProps);
                            	topoApi.updateObject(ctrlMObj);
                        	} 
                        }
                    }
                    else if(provider.equalsIgnoreCase("CLI"))   // Updation of CLI Properties
                    {
                                // CLI settings are stored only for RAID, on each child controller
                                // of the device. Credentials change only when a non-empty user
                                // name was submitted, but the timeout is always overwritten.
                                if(deviceType.equalsIgnoreCase("RAID"))
                            {
                                    String[] childControllerKeys = mObj.getChildrenKeys();
                                    
                                    for(int i=0; i< childControllerKeys.length; i++)
                                    {
                                        String controllerName = childControllerKeys[i];
                                                ManagedObject ctrlMObj = (ManagedObject) topoApi.getByName(controllerName);
                                                Properties controllerProps = ctrlMObj.getProperties();
                                                
                                                if(userName != null && !(userName.equals(""))) {
                                                    controllerProps.setProperty("username",userName);
                                                    controllerProps.setProperty("password",password);
                                                }
                                                controllerProps.setProperty("timeout",cliTimeOut);
                                                ctrlMObj.setProperties(controllerProps);
                                                topoApi.updateObject(ctrlMObj);

                                    }
                            }
                    }
                    else if(provider.equalsIgnoreCase("SMI"))
                    {
                        // SMI settings go on the object named by parentKey. mObj is replaced by
                        // that object, so the final updateObject saves it instead of the device
                        // MO.
                        if(deviceType.equalsIgnoreCase("RAID") || deviceType.equalsIgnoreCase("TapeLibrary") || deviceType.equalsIgnoreCase("VolumeController"))
                                {
                                	mObj = (ManagedObject)topoApi.getByName(parentKey);
                                	Properties prop = mObj.getProperties();
                                	prop.setProperty("smiusername",smiUserName);
                                	prop.setProperty("smipassword",smiPassword);
                                	prop.setProperty("port",smiPort);
                                	prop.setProperty("ssl",ssl);
                                	prop.setProperty("namespace",namespace);
                                	mObj.setProperties(prop);
                                }
                            }
                    else if(deviceType.equalsIgnoreCase("Host"))
                    {
							props.setProperty("username",username);
							props.setProperty("password",password);
							mObj.setProperties(props);
                    }
					// Saves whichever object mObj now refers to: the device MO, the RAID master
					// controller or parent, or the SMI parent object.
					topoApi.updateObject(mObj);
					
					isSuccess = true;
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
					isSuccess = false;
                }
                
         		// All submitted values are echoed back whether or not the save worked, so the edit
         		// page shows what was entered.
         		request.setAttribute("deviceMoName",deviceMoName);
             	request.setAttribute("provider",provider);
             	request.setAttribute("dispName",dispName);
          		request.setAttribute("snmpPort",snmpPort);
          		request.setAttribute("community",community);
          		request.setAttribute("timeOut",timeOut);
          		request.setAttribute("masterController",masterController);
          		request.setAttribute("userName",userName);
          		request.setAttribute("passWord",password);
          		request.setAttribute("cliTimeOut",cliTimeOut);
          		request.setAttribute("parentKey",parentKey);
          		request.setAttribute("smiUserName",smiUserName);
          		request.setAttribute("smiPassword",smiPassword);
          		request.setAttribute("smiPort",smiPort);
          		request.setAttribute("ssl",ssl);
          		request.setAttribute("namespace",namespace);
        		request.setAttribute("username",username);
       		    request.setAttribute("password",password);
          		
                request.setAttribute("isSuccess",isSuccess);
         
                // to display the Edit Page
    			return(aMapping.findForward("EditDetails"));
		
		
    	}

    /**
     * Builds a two-level breadcrumb. The Admin tab label links to the admin panel, and the
     * manage-devices label has an empty link because it is the current page. leftSelectedId is
     * fixed at 0.
     */
    public void navigationLinks(HttpServletRequest request) 
    {
        int adminSelectedId = 0;
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
        navigationList.add(adminBundle.getString("opstor.admin.discovery.managedevices"));
        navigationLinkList.add("/admin.do?page=AdminPanel");
        navigationLinkList.add("");
        request.setAttribute("navigationList", navigationList);
        request.setAttribute("navigationLinkList", navigationLinkList);
        request.setAttribute("leftList", TreeUtil.getAdminList(request));
        request.setAttribute("leftSelectedId", new Integer(adminSelectedId));
    }
    
    /**
     * Writes the vendor list fragment for DEVICE_TYPE straight into the response and returns null,
     * so no forward follows. An empty or null list writes nothing.
     */
    public ActionForward getVendor (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{    
            String type = request.getParameter("DEVICE_TYPE");
            ArrayList vendorList = new ArrayList();
            vendorList = SANSeedAPI.getUniqueVendorsList(type);
            if(vendorList != null && !(vendorList.isEmpty())){
                request.setAttribute("VENDOR_LIST",vendorList);
                RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/vendorList.jsp");
                reqDisp.include(request,response);
            }
	    return null;
	}
    /**
     * The site fragment for CUST_NAME is written only when isSPEdition() is true. Otherwise the
     * response body stays empty.
     */
    public ActionForward getSite (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{    
            if(IT360EditionUtil.isSPEdition()){
            	String custName = request.getParameter("CUST_NAME");
            	Properties siteProps = IT360CustSiteHandler.getAllSiteProps(custName);
            	request.setAttribute("SITE_PROPS",siteProps);
            	RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/siteList.jsp");
            	reqDisp.include(request,response);
            }
	    return null;
	}
    
     /**
      * For type host with vendor vmware, the model list is written even when there is a single
      * model. Other type and vendor pairs get it only with two or more models, so a pair with one
      * model writes nothing. type must be non-null, since equalsIgnoreCase is called on it.
      */
     public ActionForward getModels (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
	      String vendor = request.getParameter("DEVICE_VENDOR");
          String type = request.getParameter("DEVICE_TYPE");
          Hashtable modelTable = new Hashtable();
          modelTable = SANSeedAPI.getModels(type,vendor);
          if((type.equalsIgnoreCase("host")) && (vendor.equalsIgnoreCase("vmware"))){
          	if(modelTable != null && (modelTable.size() >= 1)){
			request.setAttribute("MODELS_LIST",modelTable);
			RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/modelList.jsp");
			reqDisp.include(request,response);
		}
          }else{
          	if(modelTable != null && (modelTable.size() > 1)){
			request.setAttribute("MODELS_LIST",modelTable);
			RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/modelList.jsp");
			reqDisp.include(request,response);
          	}
          }
	    return null;
	}

     // fetching the provider (snmp, smi, cli) from modelId
    public ActionForward getProviderFromModelId(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
        String modelId = request.getParameter("MODEL_ID");
        request.getParameter("DEVICE_TYPE");
        Hashtable providerHash = new Hashtable();
        String provider = SANSeedAPI.getProviderFromModelId(modelId);
        providerHash.put(modelId,provider);
        if(providerHash == null || providerHash.isEmpty()){
        	providerHash = new Hashtable();
        	providerHash.put("-1","None");
        }
        Properties p = SANSeedAPI.getDiscoveryProperty(modelId);
        request.setAttribute("PROVIDER",providerHash);
        request.setAttribute("PROVIDER_PROPS",p);
        RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/provider.jsp");
        reqDisp.include(request,response);
        return null;
    }

     /**
      * When the type and vendor have no providers, a placeholder entry mapping "-1" to "None" is
      * used. The discovery properties shown belong to the first key in the table's enumeration, so
      * with several providers which one is shown depends on Hashtable order.
      */
     public ActionForward getProvider(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{            
            String type = request.getParameter("DEVICE_TYPE");
            String vendor = request.getParameter("DEVICE_VENDOR");
            Hashtable providerHash = new Hashtable();
            providerHash = SANSeedAPI.getProvider(type,vendor);
            if(providerHash != null && (providerHash.isEmpty())){
                providerHash = new Hashtable();
                providerHash.put("-1","None");
            }
            Enumeration e = providerHash.keys();
            String id = (String)e.nextElement();
            Properties p = SANSeedAPI.getDiscoveryProperty(id);
            request.setAttribute("PROVIDER",providerHash);
            request.setAttribute("PROVIDER_PROPS",p);
            RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/admin/jsp/modern/provider.jsp");
            reqDisp.include(request,response);
	    return null;
	}
    
    /**
     * Pings HOST_IP with pingTimeout 1 and pingRetries 3, both passed as strings. The result is
     * reported only in the PINGABLE response header, as "true" or "false". Returning null means no
     * forward and no body.
     */
    public ActionForm ping(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String ipAddr = request.getParameter("HOST_IP");
		Properties pr = new Properties();
		pr.setProperty("hostName",new String(ipAddr));
		pr.setProperty("pingTimeout",(new Integer(1)).toString());
		pr.setProperty("pingRetries",(new Integer(3)).toString());
		new Ping();
		boolean pingable = Ping.ping(pr);
		response.setHeader("PINGABLE",(new Boolean(pingable)).toString());
		return null;
	}
	
    /**
     * Deletes a device MO with its SanManagedObject rows and, on success, its autodiscovery entry,
     * reporting through the deldevice and isSuccess attributes. When no MO has this name, nothing
     * is deleted and no attribute is set.
     */
    public void delDevice(String devName, HttpServletRequest request) 
	{
        boolean success = false;
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
        try 
        {
         	TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");  
			String devIP = null;
			Properties props = null;
			ManagedObject mObj = null;
			try{			
				mObj = topoApi.getByName(devName);
				if(mObj != null){
					props = mObj.getProperties();
					devIP = (String)props.getProperty("ipAddress");
					// When the device MO has no ipAddress, the first child with a non-empty one is
					// used. props then holds that child's properties, so the modelId in the
					// autodiscovery key also comes from the child.
					if(devIP == null || devIP.equals("")){
						String[] childMOs = mObj.getChildrenKeys();
						for(int index = 0;index < childMOs.length;index++){
							if(childMOs[index] != null && !childMOs[index].equals("")){
								ManagedObject childMObj = (ManagedObject) topoApi.getByName(childMOs[index]);
								props = childMObj.getProperties();
								devIP = (String)props.getProperty("ipAddress");
								if(devIP != null && !devIP.equals("")){
									break;
								}
							}
						}
					}
				}
			}catch(Exception e){
				out.warning("Exception while deleting related entries from autodiscovery.xml file");
				e.printStackTrace();
			}
			out.info("AddDeviceAction.delDevice] Device name :"+devName+" || Mo Object:"+mObj);
			if(mObj != null)
			{	
				// The file entry is removed only after the topology delete reported success.
				success = deleteMOAndSANEntries(devName);
				if (success)
				{
					request.setAttribute("isSuccess",new Boolean(success));
					request.setAttribute("deldevice",devName+" - "+adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedevicesuccess"));
					// The autodiscovery key is modelId, then "-SAN-", then the IP, e.g. modelId 7
					// and IP a.b.c.d give "7-SAN-a.b.c.d". With no IP found, the file is left as
					// it is.
					if(devIP != null && !devIP.equals("")){
						String modelId = (String) props.getProperty("modelId");
						String key = modelId + "-SAN-" + devIP;
						AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();
						boolean deleted = au.deleteIP(key);
						out.info("IP- "+devIP+" deleted from autodiscovery.xml file :: "+deleted);
					}	
				}
				else
				{
					request.setAttribute("deldevice",adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") +" - "+ devName);
				}
			}
        }
        catch(Exception ee1)
        {
        	ee1.printStackTrace();
			request.setAttribute("isSuccess",new Boolean(success));
            request.setAttribute("deldevice",adminBundle.getString("opstor.admin.managedevicespage.adddeviceform.deletedeviceerror") +" - "+ devName);
        }
	}
        
    /**
     * Reads stored connection settings into request attributes under the names editProps reads
     * back, choosing where to look by provider and by the device type derived from modelId.
     * Exceptions are only printed, so attributes set before a failure remain for the edit page.
     */
    public void showDevDetails(String devName, HttpServletRequest request) 
	{
		TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                Properties props = null;
                try
				{
					ManagedObject mObj = topoApi.getByName(devName);
					props = mObj.getProperties();
					String dispName = (String) mObj.getDisplayName();
					String modelId = (String)props.getProperty("modelId");
					String provider = SANSeedAPI.getProviderFromModelId(modelId);
					String deviceType = SANSeedAPI.getDeviceType(modelId);
				
					request.setAttribute("deviceMoName",devName);
					request.setAttribute("dispName",dispName);
					request.setAttribute("provider",provider);
					request.setAttribute("deviceType",deviceType);
					
					// CLI details come from the child controller whose masterController property
					// is "true". If several are marked, the last one's values are shown.
					if(provider.equalsIgnoreCase("CLI")) {
						if(deviceType.equalsIgnoreCase("RAID"))
						{
							String[] childControllerKeys = mObj.getChildrenKeys();
							topoApi.unlock(mObj); // need to unlock the node explicitly
							
							for(int i=0; i< childControllerKeys.length; i++)
							{
								String controllerName = childControllerKeys[i];
								ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);    
								Properties controllerProps = controllerMO.getProperties();
								if(controllerProps.getProperty("masterController") != null && controllerProps.getProperty("masterController").equals("true")) {
									String masterController = controllerProps.getProperty("name");
									String userName = controllerProps.getProperty("username");
									String passWord = controllerProps.getProperty("password");
									String cliTimeOut = controllerProps.getProperty("timeout");
									request.setAttribute("masterController",masterController);
									request.setAttribute("userName",userName);
									request.setAttribute("passWord",passWord);
									request.setAttribute("cliTimeOut",cliTimeOut);
								} else {
									out.info("Controller " + i + " is not a MasterController. Checking for the next controller");
								}
							}
						}  		
					} else if(provider.equalsIgnoreCase("SNMP")) {
					
						if(deviceType.equalsIgnoreCase("FCSwitch") || deviceType.equalsIgnoreCase("TapeLibrary") || deviceType.equalsIgnoreCase("Host")) {
						String snmpPort   = props.getProperty("snmpport");
						String community =  props.getProperty("community");
						String timeOut =    props.getProperty("timeout");
						request.setAttribute("snmpPort",snmpPort);
						request.setAttribute("community",community);
						request.setAttribute("timeOut",timeOut);
					}
						// For RAID over SNMP, the master controller's settings are shown. With
						// none marked, the device's own values are shown and parentKey is set for
						// editProps. If the device lacks a port or timeout, all three values are
						// taken from the first controller.
						if(deviceType.equalsIgnoreCase("RAID"))
						{
							boolean mc = false;
							String[] childControllerKeys = mObj.getChildrenKeys();
							topoApi.unlock(mObj); // need to unlock the node explicitly
							for(int i=0; i< childControllerKeys.length; i++)
							{
								String controllerName = childControllerKeys[i];
								ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);    
								Properties controllerProps = controllerMO.getProperties();
								if(controllerProps.getProperty("masterController") != null && controllerProps.getProperty("masterController").equals("true")) {
									String masterController = controllerProps.getProperty("name");
									String snmpPort = controllerProps.getProperty("snmpport");
									String community = controllerProps.getProperty("community");
									String timeOut = controllerProps.getProperty("timeout");
									mc=true;
									request.setAttribute("masterController",masterController);
									request.setAttribute("snmpPort",snmpPort);
									request.setAttribute("community",community);
									request.setAttribute("timeOut",timeOut);
								} else {
									out.info("Controller " + i + " is not a MasterController. Checking for the next controller");
								}
							}
							if (!(mc)) {
								String parentKey = props.getProperty("name");
								String snmpPort = props.getProperty("snmpport");
								String community = props.getProperty("community");
								String timeOut = props.getProperty("timeout");
								if ((snmpPort == null || timeOut == null) && childControllerKeys.length>0)
								{
									// Pick the values from the first controller
									String controllerName = childControllerKeys[0];
									ManagedObject controllerMO = (ManagedObject) topoApi.getByName(controllerName);    
									Properties controllerProps = controllerMO.getProperties();
									snmpPort = controllerProps.getProperty("snmpport");
									timeOut = controllerProps.getProperty("timeout");
									community = controllerProps.getProperty("community");
								}
								request.setAttribute("parentKey",parentKey);
								request.setAttribute("snmpPort",snmpPort);
								request.setAttribute("community",community);
								request.setAttribute("timeOut",timeOut);
							}
						}
					 } else if(provider.equalsIgnoreCase("SMI")) {
						// SMI details are read from the device MO. editProps writes them back to
						// the object named parentKey, which is set here to this MO's name.
						if(deviceType.equalsIgnoreCase("RAID") || deviceType.equalsIgnoreCase("TapeLibrary") || deviceType.equalsIgnoreCase("VolumeController"))
						{
							String parentKey = props.getProperty("name");
							String smiUserName = props.getProperty("smiusername");
							String smiPassword = props.getProperty("smipassword");
							String smiPort = props.getProperty("port");
							String ssl = props.getProperty("ssl");
							String namespace = props.getProperty("namespace");
							request.setAttribute("parentKey",parentKey);
							request.setAttribute("smiUserName",smiUserName);
							request.setAttribute("smiPassword",smiPassword);
							request.setAttribute("smiPort",smiPort);
							request.setAttribute("ssl",ssl);
							request.setAttribute("namespace",namespace);
						}
					}else if(deviceType.equalsIgnoreCase("Host")){
						String username = props.getProperty("username");
						String password = props.getProperty("password");
						request.setAttribute("username",username);
						request.setAttribute("password",password);						
					}
				}
                                catch(Exception e)
				{
					e.printStackTrace();
				}
	}
	
	/**
	 * Deletes the topology object and its SanManagedObject rows. The MO is fetched before deletion
	 * because its type and modelId decide the extra Host row delete. The return value reflects
	 * only TopoUtil.deleteObject, and failures in the row deletes throw to the caller. A null or
	 * empty name returns false without touching anything.
	 */
	public boolean deleteMOAndSANEntries(String deviceName) throws Exception{
		TopoUtil topo = new TopoUtil();
		boolean success = false;
		if(deviceName != null && !deviceName.equals("")){
			TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject mObj = (ManagedObject)api.getByName(deviceName); 
			success = topo.deleteObject(deviceName);   
			// For a Host, child rows are removed by name pattern. With modelId "31" the pattern is
			// the device name followed by _VM_ and anything; otherwise it is the device name
			// followed by _HBA and anything.
			if(mObj.getType().equalsIgnoreCase("Host")){
				Criteria criteria = null;
				// comparator 2 matches by pattern
				if(mObj.getUserProperty("modelId").equals("31")){
					criteria = new Criteria (new Column("SanManagedObject", "NAME"),deviceName+"_VM_*",2);
				}else{
					criteria = new Criteria (new Column("SanManagedObject", "NAME"),deviceName+"_HBA*",2);
				}
				DataAccess.delete("SanManagedObject",criteria);
			}
			// comparator 0 matches exactly
			Criteria criteria = new Criteria (new Column("SanManagedObject", "NAME"),deviceName,0);
			DataAccess.delete("SanManagedObject",criteria);
			return success;
		}else{
			return false;
		}
	}
	
	/**
	 * Removes the credential entries from the given Properties in place and returns that same
	 * object. Callers pass a clone so the original stays usable for discovery and modelling.
	 */
	private Properties removeSensitiveValues (Properties tempProps) throws Exception{						
		tempProps.remove("username");
		tempProps.remove("password");
		tempProps.remove("community");
		tempProps.remove("smipassword");
		tempProps.remove("smiusername");
		return tempProps;
	}
	
	/**
	 * Returns the console agent's violation message for the category and operation. It returns an
	 * empty string when the category is null or blank, when the call fails, or when the agent
	 * returns null. addDevice treats any non-blank result as a block.
	 */
	public static String getLicenseViolationMessage(String category, String operation) {
		String toReturn = "";
		if (category != null && !category.trim().equals("")) {
			try {
				Class[] partypes = new Class[2];
				partypes[0] = String.class;
				partypes[1] = String.class;
				Object[] arglist = new Object[2];
				arglist[0] = new String(category);
				arglist[1] = new String(operation);
				Object obj = invokeConsoleAgentMethod("getLicenseViolationMessage", partypes, arglist);
				toReturn = obj != null ? obj.toString() : "";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toReturn;
	}
	
	/**
	 * Loads the console agent class by name and gets its instance through the static getInstance;
	 * the receiver passed to invoke is ignored for a static method. It then calls the named public
	 * method with the given parameter types. Any reflective failure, including an absent class, is
	 * printed and yields null.
	 */
	private static Object invokeConsoleAgentMethod(String methodName,
			Class[] partypes, Object[] arglist) {
		Object toReturn = null;
		try {
			Class consoleAgentClass = Class
					.forName("com.adventnet.console.agent.ConsoleAgent");
			Method getInstanceMethod = consoleAgentClass
					.getMethod("getInstance");
			Object o = getInstanceMethod.invoke(consoleAgentClass);
			Method consoleAgentMethodToBeInvoked = consoleAgentClass.getMethod(
					methodName, partypes);
			toReturn = consoleAgentMethodToBeInvoked.invoke(o, arglist);
		} catch (Exception e) {
			e.printStackTrace();
			/* Console Agent Class may not be found or the method may not be found
			 * or the method may not report License Violation Class properly.
			 */
		}
		return toReturn;
	}
}
