/*
 * Starts the SAN back end and then turns topology notifications into device discovery, map refresh
 * requests and outgoing XML device documents. callMain runs once at startup. It fills the event
 * and device-type tables, initializes persistence, registers this instance with the topology API,
 * adds scheduled policies, parses seed data and holds an exclusive lock on a status file; shutDown
 * later releases the lock and deletes the file. update receives every topology event and queues
 * device types in mapUpdateCallVector. It discovers and models newly added nodes with classes
 * named in seed data, and passes the rest to notifyAPM. notifyAPM maps the event to a DEVICE_*
 * code and sends a document through SANDeviceDetails.
 */
package com.adventnet.san;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.nms.admin.ShutDownAPIImpl;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoActionListener;
import com.adventnet.nms.topodb.TopoListener;
import com.adventnet.nms.topodb.TopoNotificationEvent;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;
import com.adventnet.nms.util.XMLNode;
import com.adventnet.persistence.standalone.StandAlonePersUtil;
import com.adventnet.san.discovery.SANDiscoveryInterface;
import com.adventnet.san.fault.AlarmSummaryPersistPolicy;
import com.adventnet.san.it360integ.APMIntegAlertObserver;
import com.adventnet.san.it360integ.ConcurrentHttpClient;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.it360integ.IT360SANCommonUtil;
import com.adventnet.san.it360integ.SANDeviceDetails;
import com.adventnet.san.license.LicenseExpiryChecker;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.maps.ImageCreator;
import com.adventnet.san.modelling.SANDeviceModeller;
import com.adventnet.san.performance.SummaryReportSchedulerPolicy;
import com.adventnet.san.utils.AutoDiscoveryFileEditor;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.TopoUtil;
import com.me.san.api.APIKeyGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import org.w3c.dom.Document;

/**
 * One instance serves as topology action listener, topology listener and startup process;
 * registerTopoListenerClass registers this same object both ways, so update runs on whatever
 * thread the topology API delivers events from.
 */
public class SANManager implements TopoActionListener , RunProcessInterface,TopoListener
{
	static Logger out  =Logger.getLogger("com.adventnet.san");
	private boolean initialized = false;
        /**
         * Device type strings whose map needs redrawing; update appends to it, and Vector's
         * synchronized methods keep appends from concurrent notifications consistent. A type can
         * appear more than once.
         */
        public static Vector mapUpdateCallVector = new Vector();
	/**
	 * Names of devices whose DEVICE_ADDED document was built while the SP edition is active; this
	 * class only appends to it.
	 */
	public static Vector<String> devicesAdded = new Vector<String>();
	TopoAPI topoApi = null;
	/**
	 * The four fields below are set at the end of callMain's second try block and stay null if
	 * startup fails earlier, which is why shutDown null-checks each one.
	 */
	File server_stat_file = null;
	FileChannel channel = null;
	FileLock lock = null;
	RandomAccessFile ra_file = null;
	
	/**
	 * Loaded only through Class.forName in loadIntegUtils, which runs their static initializers;
	 * nothing here creates instances.
	 */
	private static final String[] APMINTEG_UTILCLASSES = new String[] {
			"com.adventnet.san.apminteg.HPEVASMIIntegrationHelper",
			"com.adventnet.san.apminteg.NetAppSDKIntegrationHelper"  } ;
	
	private AlertAPI alertAPI = null;
	private static SANManager handle = null;
	
	/**
	 * Topology update types that notifyAPM accepts; each entry must also be a key of
	 * deviceEventMap, or the mapped event type would be null.
	 */
	private String [] eventsToHandle = {
		"Added",
		"Deleted",
		"Status Update",
		"IpAddress Update",
		"Manage Update",
		"Property Update"};

	/**
	 * Topology update type to outgoing event code: one type maps to DEVICE_ADDED, one to
	 * DEVICE_DELETED and the other four all collapse to DEVICE_UPDATED.
	 */
	private HashMap<String,String> deviceEventMap = new HashMap<String,String>();
	/**
	 * Filled by initEventMap on each call, so a second call would add duplicates; contains()
	 * checks in notifyAPM still behave the same.
	 */
	public static List<String> supportedDeviceTypes = new ArrayList<String>();
	/**
	 * Must run before any event reaches notifyAPM; callMain calls it before the listeners are
	 * registered.
	 */
	private void initEventMap(){
		deviceEventMap.put("Added", "DEVICE_ADDED");
		deviceEventMap.put("Deleted", "DEVICE_DELETED");
		deviceEventMap.put("Status Update", "DEVICE_UPDATED");
		deviceEventMap.put("IpAddress Update", "DEVICE_UPDATED");
		deviceEventMap.put("Manage Update", "DEVICE_UPDATED");
		deviceEventMap.put("Property Update", "DEVICE_UPDATED");

		supportedDeviceTypes.add("FCSwitch");
		supportedDeviceTypes.add("RAID");
		supportedDeviceTypes.add("TapeLibrary");
		supportedDeviceTypes.add("Host");
		supportedDeviceTypes.add("HBA");
	}
	
	/**
	 * Exact, case-sensitive linear match over eventsToHandle; a null eventType matches nothing and
	 * returns false.
	 */
	private boolean shouldHandleEvent(String eventType){
		for (int i=0; i< eventsToHandle.length; i++){
			if (eventsToHandle[i].equals(eventType)){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Builds the property set for an added or updated device from its stored status and
	 * availability, merges site mapping and alarm details, settles the final message and sends the
	 * generated XML. A non-numeric stored status makes parseInt throw, which reaches notifyAPM's
	 * catch and sends nothing.
	 */
	private void sendDeviceDetails(ManagedObject mo, String eventType) throws Exception{
		SANDeviceDetails sanDevDetailObj = new SANDeviceDetails();
		Properties deviceProps = new Properties();
		String moName = mo.getName();
		String category = mo.getType();	
		boolean isManaged = mo.getManaged();
		String type = mo.getType();
		String ipAddress = "";
		String unavailable = "UNAVAILABLE";
		String statusFromDB = IT360SANCommonUtil.getStatus(moName);
		String availability = IT360SANCommonUtil.getAvailability(moName);
		int status = Integer.parseInt(statusFromDB);
		
		out.fine("SANMANAGER:statusFromDB >> "+statusFromDB +" for >> "+moName);
		out.fine("SANMANAGER:statusFromMO >> "+mo.getStatus() +" for >> "+moName);
		out.fine("SANMANAGER:availability >> "+availability);
		
		// On an add, the in-memory status wins over the stored one when they differ, and an alert
		// message containing UNAVAILABLE forces availability to "0".
		if(eventType.equals("DEVICE_ADDED") && mo.getStatus() != status)
		{
			SANDeviceDetails sandev = new SANDeviceDetails();
			Properties tempProp = sandev.getAlertMessage(moName);
			String message = tempProp.getProperty("alarm_msg");
			if(message != null && message.contains(unavailable))
			{
				availability = "0";
			}
			status = mo.getStatus();
			statusFromDB = Integer.toString(status);
		}
		
		if(mo instanceof TopoObject)
		{
			ipAddress = ((TopoObject) mo).getIpAddress();
		}
		// URLEncoder.encode(String) uses the platform default charset.
		String link = "Properties.do?name="+URLEncoder.encode(moName);
		deviceProps.setProperty("name", moName);
		deviceProps.setProperty("EVENT_TYPE", eventType);
		deviceProps.setProperty("product", "OpStor");
		if(eventType.equals("DEVICE_ADDED") || eventType.equals("DEVICE_UPDATED"))
		{	
			if(eventType.equals("DEVICE_ADDED") && IT360EditionUtil.isSPEdition())
			{
				devicesAdded.add(moName);
			}
			
			deviceProps.setProperty("isManaged", String.valueOf(isManaged));
			deviceProps.setProperty("displayName", mo.getDisplayName());
			deviceProps.setProperty("type", type);
			deviceProps.setProperty("category", category);
			deviceProps.setProperty("healthStatus", statusFromDB);
			deviceProps.setProperty("ipAddress", ipAddress);
			deviceProps.setProperty("Link", link);
			
			deviceProps.put("availabilityStatus", availability);
			
			
		}
		
		
		// Site mapping properties are merged after the device properties, so any same-named key
		// from the mapping replaces the value set above.
		if(IT360EditionUtil.isSPEdition())
		{
			Properties siteMappingProps = IT360CustSiteHandler.getCustSiteProps(moName);
			out.fine("[DEBUG]SANMANAGER:siteMappingProps PRINT "+siteMappingProps);
			
			if(siteMappingProps != null && !siteMappingProps.isEmpty())
			{
				deviceProps.putAll(siteMappingProps);
			}
		}
		
		
		// May overwrite healthStatus, message and assignedTo, and adds alarmLink; it swallows its
		// own exceptions, so sending continues.
		handleAlarmDetails(sanDevDetailObj , mo, deviceProps);
		
		// Restores the device's own status, so the healthStatus chosen by handleAlarmDetails is
		// not what gets sent; its message and assignedTo stay.
		deviceProps.setProperty("healthStatus",statusFromDB);
		String message = "Health is clear";  // clear would be default message
		// Status 5 is treated as clear: a device at 5 always sends "Health is clear", replacing
		// any alarm message. For example, status 2 with three alerts on the source sends "Health
		// is Critical" even when handleAlarmDetails found a message, while status 2 with one alert
		// keeps that message.
		if(status < 5)
		{
			message = deviceProps.getProperty("message");
			int alertCountForSource = IT360SANCommonUtil.getAlertCountForSource(moName);
			if(message == null || message.equals("") || (alertCountForSource > 1 && status < 5))
			{
				message = "Health is Critical";
			}
		}
		deviceProps.setProperty("message", message);	
		
		out.fine("SANMANAGER:deviceProps for "+moName+" :"+deviceProps);
		// Only a non-null document is sent.
		Document doc = sanDevDetailObj.generateDeviceXMLOutput(deviceProps);
		if(doc !=null )
		{
			sanDevDetailObj.sendDeviceXMLDoc(doc); 
		}
	}
	
	/**
	 * Chooses alarm details by device type. For switches, for RAIDs without a device id and for
	 * HBAs, it scans child alerts and keeps the lowest healthStatus number as the most severe;
	 * other RAIDs and every remaining type use the device's own alert. Every exception is printed
	 * and swallowed.
	 */
	private void handleAlarmDetails( SANDeviceDetails sanDevDetailObj,ManagedObject mo,Properties deviceProps) throws Exception
	{
		

		try {
			
			out.fine("SANMANAGER:handleAlarmDetails called");
			// healthStatus as set by sendDeviceDetails; "5" means clear, and most branches then
			// leave message and healthStatus alone.
			String health = (String) deviceProps.getProperty("healthStatus");	
			String name = mo.getName();
			out.fine("SANMANAGER:RAJ:DEBname:::"+name);
			String dtype = mo.getType();
			out.fine("SANMANAGER:dtype"+dtype);
			deviceProps.setProperty("alarmLink","alarmoperations.do?method=alarmDetails&source="+URLEncoder.encode(name)+"&entity="+URLEncoder.encode(name)+"");
			if(dtype.equalsIgnoreCase("FCSwitch")){
				out.fine("SANMANAGER:FCSwitch case goes here");
				StringBuffer msg = new StringBuffer();
				Properties aProps = null;
				// 6 is a sentinel one above the clear value 5, meaning no port alert was seen.
				// Ports at health 3 and then 1 give maxSeverity 1, and assignedTo comes from the
				// port at 1; on a tie the first port keeps it.
				int maxSeverity = 6;
				String assignedTo="";

				Long devId = SANDBUtil.getDeviceIdFromMOName(name);
				if(devId != null){
					String deviceId = devId.toString();
					List portNames = sanDevDetailObj.getPortNames(deviceId);
					for (int i = 0; i< portNames.size(); i++){
						String port = (String)portNames.get(i);
						aProps = sanDevDetailObj.getAlertMessage(port);
						out.fine("SANMANAGER:getAlertMessage for port:"+aProps+"for "+port);
						if(aProps !=null && !aProps.isEmpty()){
							msg.append(port+ " : " +aProps.getProperty("alarm_msg"));
							// Entries are joined with the escaped text of a line-break tag, so the
							// break survives embedding in the XML document.
							msg.append("&lt;br&gt;");
							int curSeverity = Integer.parseInt((String)aProps.getProperty("healthStatus"));
							if(maxSeverity > curSeverity){
								maxSeverity = curSeverity;
								assignedTo = aProps.getProperty("assignedTo");
							}
						}
					}
				}
				// No port alert found, so the sentinel becomes the clear value 5.
				if (maxSeverity == 6 ){
					maxSeverity = 5;
				}
				if (!health.equals("5")){
					deviceProps.setProperty("healthStatus",((maxSeverity)+""));
					if(!msg.toString().trim().equals(""))
					{
						deviceProps.setProperty("message",msg.toString().trim());
					}
				}
				deviceProps.setProperty("assignedTo",assignedTo);
			}
			else if(dtype.equalsIgnoreCase("RAID")){
				StringBuffer msg = new StringBuffer();
				Properties aProps = null;
				Long deviceId = SANDBUtil.getDeviceIdFromMOName(name);
				if (deviceId != null){
					String vendor =  SANDBUtil.getVendorName(deviceId.toString());
					String modelId = SANDBUtil.getModelId(name);
					// For these vendors and model ids, the RAID's own alert is used instead of its
					// children's. Unlike the other branches, healthStatus is copied even when the
					// device health is "5".
					if(vendor.equalsIgnoreCase("netapp") ||  vendor.equalsIgnoreCase("accordance") || vendor.equalsIgnoreCase("emccentera") || (modelId != null && modelId.equals("25")) || (modelId != null && modelId.equals("26")) || (modelId != null && modelId.equals("29"))){
						aProps = sanDevDetailObj.getAlertMessage(name);
						if(aProps !=null && !aProps.isEmpty()){
							if (!health.equals("5") && !aProps.getProperty("alarm_msg").equals("")){
								deviceProps.setProperty("message",aProps.getProperty("alarm_msg"));
							}
							deviceProps.setProperty("healthStatus",aProps.getProperty("healthStatus"));
							deviceProps.setProperty("assignedTo",aProps.getProperty("assignedTo"));

						}
					}
				}
				else {
					
					// Without a device id, each child returned by getChildren is scanned with the
					// same sentinel and lowest-number rule as the switch ports.
					String[] raidCntrs = sanDevDetailObj.getChildren(name);
					int maxSeverity = 6;
					String assignedTo="";
					for(int i=0; i<raidCntrs.length;i++){
						String cntrName = raidCntrs[i];
						aProps = sanDevDetailObj.getAlertMessage(cntrName);
						if(aProps !=null && !aProps.isEmpty()){
							msg.append(cntrName+ " : " +aProps.getProperty("alarm_msg"));
							msg.append("&lt;br&gt;");
							int curSeverity = Integer.parseInt((String)aProps.getProperty("healthStatus"));
							if(maxSeverity > curSeverity){
								maxSeverity = curSeverity;
								assignedTo = aProps.getProperty("assignedTo");
							}
						}
					}

					if (maxSeverity == 6 ){
						maxSeverity = 5;
					}
					if (!health.equals("5")){
						deviceProps.setProperty("healthStatus",((maxSeverity)+""));
						if(!msg.toString().trim().equals(""))
						{
							deviceProps.setProperty("message",msg.toString().trim());
						}
					}
					deviceProps.setProperty("assignedTo",assignedTo);
				}
				
			}
			else if(dtype.equalsIgnoreCase("HBA")){
				StringBuffer msg = new StringBuffer();
				Properties aProps = null;
				String[] hbaPorts = sanDevDetailObj.getChildren(name);
				int maxSeverity = 6;
				String assignedTo="";
				for(int i=0; i<hbaPorts.length;i++){
					String hbaport = hbaPorts[i];
					aProps = sanDevDetailObj.getAlertMessage(hbaport);
					if(aProps !=null && !aProps.isEmpty()){
						msg.append(hbaport+ " : " +aProps.getProperty("alarm_msg"));
						msg.append("&lt;br&gt;");
						int curSeverity = Integer.parseInt((String)aProps.getProperty("healthStatus"));
						if(maxSeverity > curSeverity){
							maxSeverity = curSeverity;
							assignedTo = aProps.getProperty("assignedTo");
						}
					}
				}
				if (!health.equals("5")){
					deviceProps.setProperty("healthStatus",((maxSeverity)+""));
					if(!msg.toString().trim().equals(""))
					{
						deviceProps.setProperty("message",msg.toString().trim());
					}
				}
				deviceProps.setProperty("assignedTo",assignedTo);
			}
			else{
				// Host and any other type use the alert raised on the device itself.
				out.fine("SANMANAGER:HOST ca");
				Properties alertProps  = sanDevDetailObj.getAlertMessage(name);
				out.fine("SANMANAGER:HOST case may be"+alertProps);
				if (alertProps !=null && !alertProps.isEmpty()){
					if (!health.equals("5")){
						if (!alertProps.getProperty("alarm_msg").equals("")){
							deviceProps.setProperty("message",alertProps.getProperty("alarm_msg"));
						}
						deviceProps.setProperty("healthStatus",alertProps.getProperty("healthStatus"));					
					}
					deviceProps.setProperty("assignedTo",alertProps.getProperty("assignedTo"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Startup sequence. Failures in the first try block are only logged. A failure in the second
	 * block requests a server shutdown, and the remaining steps still run. args must be non-null;
	 * an empty array selects "conf" as the configuration directory.
	 */
	public void callMain(String args[])
	{
		out.info("SANManager.callMain]"	+ "main method invoked in SAN Manager");

		try
		{
			IT360EditionUtil.setIT360Edition();
			initEventMap();
			ConcurrentHttpClient.init();

		} 
		catch(Exception e) 
		{
			out.warning("[ SANMANAGER ] Problem while initializing : SANManager.callMain");e.printStackTrace();
		}
		
		// Boolean.valueOf returns false for a null or non-"true" property, so the map module
		// starts only when the map system property is "true", ignoring case.
		if(Boolean.valueOf(System.getProperty("map"))){
			ImageCreator.getInstance();
			out.fine("Map module enabled.");
		}
		else
		{
			out.fine("Map module disabled.");
		}

		// Set before persistence is initialized below.
		System.setProperty("tier-type","BE");

		String confDir = 
			(args.length <= 0) ? "conf" : args[0];
		try
		{
			//fix for making the old license work on top of the new license
			fixOldLicensingIssue();
			
			// Persistence is initialized before listeners are registered and before policies, API
			// keys, license and seed parsing, all of which come after it in this block.
			StandAlonePersUtil.initialize(confDir);
			registerTopoListenerClass();

			// The alert listener is registered only when product info comes back non-null and
			// non-empty.
			Properties apmInfo = IT360SANCommonUtil.getProductInfo("AppManager");
			if(apmInfo != null && !apmInfo.isEmpty()){
				registerAPMAlertListener();
			}
			instantiatePolicies();
			APIKeyGenerator.getInstance().generateApiKeyForAllUsers();
			SANLicenseChecker checker = SANLicenseChecker.getInstance(); //DO NOT REMOVE THIS
			out.fine("[SANManager] Is License Parsing Successful: "+checker.getLicenseParseError());

			SANSeedParser parser = SANSeedParser.getInstance();
			parser.init();
			out.fine("[SANManager] SANSeed.xml file parsed successfully :: "+SANSeedAPI.isParsed());

			// Hold a lock on the server status file while the server runs
			server_stat_file = new File("conf"+File.separator+"opstor_stat.txt");
			// createNewFile returns false without error when the file already exists, so a file
			// left by an earlier run is reused.
			server_stat_file.createNewFile();
			ra_file = new RandomAccessFile(server_stat_file,"rw");
			channel = ra_file.getChannel();
			// FileChannel.lock blocks until an exclusive lock on the whole file is granted and
			// holds it until shutDown releases it. A second process starting on the same directory
			// therefore waits here.
			lock = channel.lock();
		}
		catch(Exception exp)
		{
			out.warning("[SANManager] CRITICAL STARTUP PROBLEM: " + exp.getMessage());
			exp.printStackTrace();
			out.throwing("SANManager","callMain",exp);
			try
			{
				// Any exception from the preceding steps, including the lock, requests a server
				// shutdown.
				ShutDownAPIImpl shutdown = ShutDownAPIImpl.getInstance();
				shutdown.shutDownNMSServer(true);
			}
			catch(Exception shutdownExp)
			{
				out.warning("Problem while shutting down the server. Msg :: "+shutdownExp.getMessage());
				shutdownExp.printStackTrace();
			}
		}
		// Runs even when a shutdown was requested above.
		loadIntegUtils();

		try {
			out.info("SANManager.callMain] Started Storing the Metadata Information....");
			out.info("SANManager.callMain ] Completed Storing the metadata Information ...");
		} 
		catch (Exception e) {
			out.warning("SANManager.callMain ]  Exception when Storing the meta data information in the database");
			e.printStackTrace();
		}

		// isInitialized reports true once callMain returns, whatever the earlier steps did.
		initialized = true;
	}

	/**
	 * A class that fails to load is only printed; the remaining classes are still tried.
	 */
	private void loadIntegUtils() {
		for(String utilName: APMINTEG_UTILCLASSES) {
		try {
			Class.forName(utilName);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		}
	}
	/**
	 * The three policies are added in order inside one try, so if one addPolicy throws, the ones
	 * after it are not added.
	 */
	public void instantiatePolicies()
	{
		try
		{
			NmsPolicyAPI policyAPI = (NmsPolicyAPI)NmsUtil.getAPI("NmsPolicyAPI");
			addDefaultAlarmSummaryPersistPolicy(policyAPI);
			addDefaultLicenseExpiryCheckerPolicy(policyAPI);
			addDefaultReportSchedulerPolicy(policyAPI);
		}
		catch(Exception x)
		{
			out.throwing("SANManager","instantiatePolicies",x);
		}
	}
	private void addDefaultAlarmSummaryPersistPolicy(NmsPolicyAPI policyAPI) throws Exception
	{
		AlarmSummaryPersistPolicy policy = new AlarmSummaryPersistPolicy();
		// Same period as the report scheduler; the license checker uses 86400, 24 times longer.
		policy.setPeriod(3600);
		policy.setName("AlarmSummaryPersistPolicy");
		policyAPI.addPolicy(policy);
	}
	private void addDefaultLicenseExpiryCheckerPolicy(NmsPolicyAPI policyAPI) throws Exception
	{
		LicenseExpiryChecker policy = new LicenseExpiryChecker();
		policy.setPeriod(86400);
		policy.setName("LicenseExpiryCheckerPolicy");
		policyAPI.addPolicy(policy);
	}
	private void addDefaultReportSchedulerPolicy(NmsPolicyAPI policyAPI) throws Exception
	{
		SummaryReportSchedulerPolicy policy = new SummaryReportSchedulerPolicy();
		policy.setPeriod(3600);
		policy.setName("SummaryReportSchedulerPolicy");
		policyAPI.addPolicy(policy);
	}
	public boolean isInitialized()
	{
		return initialized;
	}
	
	/**
	 * Releases the lock, then closes the channel and the file, and deletes the status file even
	 * when one of the closes throws.
	 */
	public void shutDown() 
	{
		ImageCreator.getInstance().shutdown();
		try {
			if (lock != null) lock.release();
			if (channel != null) channel.close();
			if (ra_file != null) ra_file.close();
		}
		catch(IOException exp) {
			out.warning("[SANManager] Problem while deleting server status file :: "+exp.getMessage());
			exp.printStackTrace();
			out.throwing("SANManager", "shutDown", exp);
		}
		if (server_stat_file != null) server_stat_file.delete();
	}

	/*
	 * Registers for topology notifications.
	 * */

	private void registerTopoListenerClass(){
		try
		{   
			// Polls every 1000 ms until the topology API is available, so callMain waits here
			// indefinitely if it never appears.
			topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			while(topoApi == null){
				Thread.sleep(1000);
				topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			}   
			topoApi.register(this);
			topoApi.addTopoListener(this);
			out.fine("SANManager::::registerTopoListenerClass():::Registered SANManager with Topo");
		}catch(Exception e){
			e.printStackTrace();
			out.throwing("SANManager", "registerTopoListenerClass", e);
		}

	}
	/**
	 * getAlertAPI loops until alertAPI is non-null, so it is set before addAlertListener is
	 * called.
	 */
	private void registerAPMAlertListener()
	{

		getAlertAPI();
		APMIntegAlertObserver apmAlertListener = new APMIntegAlertObserver();
		try {
			if (alertAPI.addAlertListener(apmAlertListener)){
				out.fine("SANManager::::registerAPMAlertListener():::apm alert Listener successfully added");
			}

		}catch(Exception e){
			e.printStackTrace();
			out.throwing("SANManager", "Exception while registering APM Alert Listener:",e);
		}


	}
	/**
	 * Sleeps 100 ms before every lookup, including the first, and loops while the handle is null;
	 * an interrupt is only logged and the loop keeps going.
	 */
	private void getAlertAPI(){

		do{
			try{
				Thread.sleep(100);
				alertAPI = (AlertAPI) NmsUtil.getAPI("AlertAPI") ;
			}catch (Exception e){
				e.printStackTrace();
				out.throwing("SANManager", "Exception while getting alert api handle "+alertAPI,e);
			}
		}while(alertAPI == null);
	}

	/**
	 * Dispatches on the update type: status updates may queue a map refresh, node additions are
	 * discovered and modelled, deletions queue top-level types, and most other paths end in
	 * notifyAPM.
	 */
	public void update(TopoNotificationEvent topoEvent){
		out.finest("## NOTIFICATION TYPE :::"+topoEvent.getUpdateType());

		ManagedObject mo = topoEvent.getNewManagedObject();  
		if (topoEvent.getUpdateType().equals("Status Update")){
			try
			{
				long deviceId = 0;
				// Objects without a SAN device id skip the map queue but are still passed to
				// notifyAPM.
				if(SANDBUtil.getDeviceIdFromMOName(mo.getName()) != null){
				    deviceId = SANDBUtil.getDeviceIdFromMOName(mo.getName());
				
				Object discTimeObj = SANDBUtil.getCellValueFromDeviceId( deviceId ,"SanManagedObject", "DEVICE_ID" , "DISCOVERED_TIME" );
				if(discTimeObj != null){
				long discTime = Long.parseLong(discTimeObj + "");
				// Queues a map refresh only when more than 300000 ms have passed since discovery.
				// A device found 2 minutes ago gives 120000 < 300000 and is not queued, while one
				// found 10 minutes ago gives 600000 and is queued.
				if(System.currentTimeMillis() - discTime > 300000)
				{
					if (mo.getType() != null){
						mapUpdateCallVector.add(mo.getType());
					}
				}
			}
		}
				// Inside the same try block, so an exception above skips the notification.
				String eventType = topoEvent.getUpdateType();
				notifyAPM(mo,eventType);
			}
			catch(Exception e){
				out.warning("[ SANManager - update() ] Exception while calling Map Update during Status Polling");
				e.printStackTrace();
			}
		}
		else if (topoEvent.getUpdateType().equals("Added")){
			out.finest("SANMANAGER:MOPROPSL"+ mo.getProperties());
			out.finest("SANMANAGER:isnode"+(mo instanceof Node));
			// Only Node objects go through discovery and modelling; other added objects go
			// straight to notifyAPM.
			if(mo instanceof Node){
				Properties moProps = ((Node) mo).getProperties();
				out.finest("Inside SANManager :: Update :: Added :: moProps :: "+moProps);
				Properties deviceProps = new Properties();
				String name=null,ipAddress=null,port=null,community=null,modelId=null,type=null,vendor=null,provider=null,timeout=null;
				// All seed lookups use the node's modelId; any exception, such as a null discovery
				// property set, abandons the event.
				try{
					name = moProps.getProperty("name");
					ipAddress = moProps.getProperty("ipAddress");
					port = moProps.getProperty("snmpport");
					community =moProps.getProperty("community");
					modelId =  moProps.getProperty("modelId");
					type= SANSeedAPI.getDeviceType(modelId);
					vendor = SANSeedAPI.getVendor(modelId);
					provider = SANSeedAPI.getProviderFromModelId(modelId);
					timeout = SANSeedAPI.getDiscoveryProperty(modelId).getProperty("timeout");

				}catch(Exception e){
					e.printStackTrace();
					return;
				}

				deviceProps.setProperty("name", name);
				deviceProps.setProperty("ipAddress", ipAddress);
				deviceProps.setProperty("type", type);
				deviceProps.setProperty("vendor",vendor);
				deviceProps.setProperty("port", port);
				deviceProps.setProperty("community",community);
				deviceProps.setProperty("timeout", timeout);
				deviceProps.setProperty("modelId", modelId);


				try{

					// Remove any object left over under this name before discovering again
					new TopoUtil();
					TopoUtil.deleteObject(name);
					boolean discovered = false;
					Properties discoveryProps = SANSeedAPI.getDiscoveryProperty(modelId);
					String discoveryAlgo = (String) discoveryProps.get("discoveryAlgo");
					out.finest("SANMANAGER:Before calling discovery modelId : "+modelId+" .\n\t\t discoveryAlgo : "+discoveryAlgo);
					// The discovery class name comes from the seed data's discoveryAlgo and is
					// built through its no-argument constructor.
					SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface) (Class.forName(discoveryAlgo).newInstance());
					discovered = sanDiscovery.discover(deviceProps,discoveryProps);
					
					Properties modelProps = SANSeedAPI.getModelInfo(modelId);
					String modellingAlgo = (String) modelProps.get("dataModeller");
					deviceProps.put("dataModeller", modellingAlgo);

					Properties statuspollProps = SANSeedAPI.getStatusPollInfo(modelId);
					String statuspoller = (String) statuspollProps.get("statusPoller");
					String pollInterval = (String) statuspollProps.get("pollInterval");
					// The seed interval is multiplied by 60 before it is passed on, so a seed
					// value of "5" is stored as "300"; a non-numeric value throws and ends this
					// handler in the outer catch.
					int interval =(new Integer (pollInterval)).intValue() * 60;
					String pollingEnabled = (String)statuspollProps.get("enabled");
					deviceProps.put("statusPoller", statuspoller);
					deviceProps.put("pollInterval",Integer.toString(interval));
					deviceProps.put("enabled",pollingEnabled);
					out.finest("SANMANAGER:Before calling Modelling :: \n"+deviceProps);

					// The modeller receives the discovery properties plus dataModeller,
					// statusPoller, pollInterval and enabled, along with the topology API handle.
					SANDeviceModeller sanModeller = (SANDeviceModeller) (Class.forName(modellingAlgo).newInstance());
					boolean modelled = sanModeller.modelData(deviceProps,topoApi);
					if(modelled){
						if (type != null){
							mapUpdateCallVector.add(type);
						}
					out.info("[SANManager] Device modelled successfully");
					}
					else{
						// A failed model is removed by name so no partial object stays in the
						// topology.
						out.warning("[SANManager] Problem while modelling the device. Going to delete Parent MO- "+name);
						boolean deleted =false;
						try{
							deleted=deleteMOAndSANEntries(name);
						}
						catch(Exception e) {
							out.warning("Exception occured  while deleting the partial entries");
							e.printStackTrace();
						}
						out.info("[SANManager] Partial entries removed sucessfully :: "+deleted);

					}
					// The autodiscovery entry is written whether modelling succeeded or not;
					// failures here are only logged.
					try {
						Properties autoDiscProps = new Properties();
						autoDiscProps.put("ipAddress",ipAddress);
						autoDiscProps.put("modelId",modelId);
						autoDiscProps.put("name",name);
						autoDiscProps.put("type",type);
						autoDiscProps.put("port",port);
						autoDiscProps.put("community",community);
						autoDiscProps.put("timeout",timeout);
						AutoDiscoveryFileEditor au = new AutoDiscoveryFileEditor();

						au.writeDeviceProperty(autoDiscProps);
					}
					catch (Exception ex) {
						out.warning("[SANManager] Problem while writing into autodiscovery.xml file. Message :: "+ex.getMessage());
					}
				}
				catch(Exception e){
					out.throwing("SANManager", "update", e);e.printStackTrace();
				}
			}
			else {
                                out.fine("SANMANAGER:EDI:In else :: isSPEdition :"+IT360EditionUtil.isSPEdition());

				String eventType = topoEvent.getUpdateType();
				notifyAPM(mo,eventType);
			}
		}
		else if(topoEvent.getUpdateType().equals("Deleted")){
			// The old object is used because a deletion is described by what was removed.
			ManagedObject oldMo = topoEvent.getOldManagedObject();
			// Only top-level objects, whose parent key is null, "NULL" or empty, queue a map
			// refresh.
			if (oldMo.getParentKey() == null|| oldMo.getParentKey().equalsIgnoreCase("NULL") || oldMo.getParentKey().equals("") && oldMo.getType() != null){
				mapUpdateCallVector.add(oldMo.getType());
			}
			String eventType = topoEvent.getUpdateType();
			notifyAPM(oldMo,eventType);
		}
		else{
			// Remaining update types go to notifyAPM, which drops those not listed in
			// eventsToHandle.
			String eventType = topoEvent.getUpdateType();
			
			notifyAPM(mo,eventType);
		}

	}

	/**
	 * Filters out unlisted update types, translates the name through deviceEventMap, and skips
	 * objects whose "type" property is not in supportedDeviceTypes. It then sends full details for
	 * adds and updates, or a document with only the name for deletes. All exceptions are printed
	 * and swallowed.
	 */
	private void notifyAPM(ManagedObject mo, String eventType)
	{
		try
		{
			out.finest("SANMANAGER:eventType:DEBUG ::: "+eventType);
			if (!shouldHandleEvent(eventType)){
				out.warning("[SANManager]- notifyAPM() Should not handle event type:" +eventType);
				return;
			}

			eventType = deviceEventMap.get(eventType);
			Properties moProps = mo.getProperties();
			// Filters on the "type" entry of the object's properties, not on getType().
			String moType = moProps.getProperty("type");
			out.finest("SANMANAGER:moProps for : "+moProps.getProperty("name") + " : "+moProps);
			if (!supportedDeviceTypes.contains(moType)){
				out.finest("SANMANAGER:device type not supported ::: "+moType);
				return;
			}
                        
			if (eventType.equals("DEVICE_ADDED") || eventType.equals("DEVICE_UPDATED"))
			{
				sendDeviceDetails(mo,eventType);
			}
			else if(eventType.equals("DEVICE_DELETED"))
			{
				Properties deviceProps = new Properties();
				String moName = moProps.getProperty("name");
				deviceProps.setProperty("EVENT_TYPE", eventType);
				deviceProps.setProperty("product", "OpStor");
				deviceProps.setProperty("name", moName);
				SANDeviceDetails sanDev = new SANDeviceDetails();
				Document doc = sanDev.generateDeviceXMLOutput(deviceProps);
				out.finest("SANMANAGER:delete:docc"+ doc);
				if(doc != null )
				{
					sanDev.sendDeviceXMLDoc(doc); 
				}

			}
		}
		catch (Exception e){
			e.printStackTrace();
			out.throwing("SANMANAGER:SANManager", "notifyAPM()", e);e.printStackTrace();
		}
	}

	

	/**
	 * Returns false for a null or empty name without touching the topology. After a successful
	 * delete with the map module enabled, it wakes every thread waiting on the ImageCreator
	 * instance's monitor.
	 */
	private boolean deleteMOAndSANEntries(String deviceName) throws Exception {
		new TopoUtil();
		boolean success = false;  
		if(deviceName == null || deviceName.equals("")){
                    return false;
                }

                    success = TopoUtil.deleteObject(deviceName);
                    if(success && Boolean.valueOf(System.getProperty("map"))){
                        ImageCreator handle = ImageCreator.getInstance();
                        synchronized(handle){
                            handle.notifyAll();
                        }
                    }
                    return success;
        
        
	}
	/**
	 * Takes the parentkey attribute from the first child named PROPS, matched case-insensitively,
	 * and sends a DEVICE_DELETED document for that parent. Without a PROPS child or a parentkey it
	 * sends nothing; it returns true in every case.
	 */
	public boolean deleteObject(XMLNode node){
		Hashtable attributes = null;
		Vector childNodes = node.getChildNodes();
		Enumeration en = childNodes.elements();
		XMLNode child;
		String moName;
		while(en.hasMoreElements())
		{
			child = (XMLNode) en.nextElement();
			if (child != null && (child.getNodeName()).equalsIgnoreCase("PROPS"))
			{
				attributes = child.getAttributeList();

				break;
			}
		}
		if (attributes == null){
			return true;
		}
		moName = (String) attributes.get("parentkey");
		out.finest("SANMANAGER::: DeleteObject::: parentkey" +moName);
		if (moName == null){
			return true;
		}
		Properties deviceProps = new Properties();
		deviceProps.setProperty("EVENT_TYPE", "DEVICE_DELETED");
		deviceProps.setProperty("name", moName);
		SANDeviceDetails sanDev = new SANDeviceDetails();
		Document doc = sanDev.generateDeviceXMLOutput(deviceProps);
		out.finest("SANMANAGER:delete:docc"+ doc);
		if(doc != null )
		{
			sanDev.sendDeviceXMLDoc(doc); 
		}
		return true;
	}

	/**
	 * The three license paths below are all resolved under NmsUtil.AIM_ROOT.
	 */
	private static final String EXISTING_LICENSE_DIR = 
		NmsUtil.AIM_ROOT+File.separator;

	private static final String BACKUP_LICENSE_FILE = 
		NmsUtil.AIM_ROOT+File.separator+"temp_license"+File.separator+"Register";

	private static final String LICENSECHK_FILE = 
		NmsUtil.AIM_ROOT+File.separator+"classes"+File.separator+"licensecheck.properties";

	/**
	 * Migrates a backed-up license once. The migration runs only when licensecheck.properties
	 * exists with done set to something other than "yes" and the backup file exists; a missing
	 * marker file leaves licenseFixed true and does nothing. A missing done key makes getProperty
	 * return null, and the method ends in its catch.
	 */
	private void fixOldLicensingIssue() {
		boolean licenseFixed =true;
		Properties licenseFixProp=new Properties();
		try{
			File licenseStatusFile = new File(LICENSECHK_FILE);
			if(licenseStatusFile.exists()){
				InputStream in=new FileInputStream(licenseStatusFile);
				licenseFixProp.load(in);
				in.close();
				licenseFixed = licenseFixProp.getProperty("done").equals("yes") ?true:false;
			}

			File backUpLicense = new File(BACKUP_LICENSE_FILE);
			if(backUpLicense.exists() && !licenseFixed){


				com.adventnet.tools.prevalent.LUtil.setLicenseDir("classes");
				com.adventnet.tools.prevalent.CMDClass cmd=new com.adventnet.tools.prevalent.CMDClass();     
				// Validation uses the first user listed in the backup license file.
				String user =(String)cmd.getUserList(BACKUP_LICENSE_FILE).elementAt(0);
				com.adventnet.tools.prevalent.Validation valid = com.adventnet.tools.prevalent.Validation.getInstance();  
				boolean success = valid.doValidation(EXISTING_LICENSE_DIR, user, BACKUP_LICENSE_FILE, false);
				// The license file is copied only when validation succeeds, but done is set to
				// "yes" either way, so the migration is not attempted again.
				if(success){
					valid.copyLicenseFile(EXISTING_LICENSE_DIR,BACKUP_LICENSE_FILE);
				}
				com.adventnet.tools.prevalent.Wield.getInstance().validateInvoke("ManageEngine OpStor");
				licenseFixProp.setProperty("done","yes");
				OutputStream os = new FileOutputStream(licenseStatusFile);
				licenseFixProp.store(os,"Updating the status to yes so that this fix wont be invoked next time.");	
				os.close();

				out.finest("In SANManager the backup License file is parsed at: "+new Date());
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}
}
