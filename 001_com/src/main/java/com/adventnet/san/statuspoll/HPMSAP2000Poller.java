/*
 * Polls one storage array that is reached through an SMI/CIM data collector and stores its
 * performance, status and capacity statistics. test reads the connection settings from the managed
 * object and builds a collector from them. If the collector cannot be built, the host is pinged
 * and a RAID event may be raised. Otherwise per-component performance records go through
 * storeStatsInfo, where rates and percentages are derived. After that,
 * pollRaidStatusAndCapacityInfo walks the RAID's controllers, ports, pools, volumes, disks, power
 * supplies and sensors for status, capacity and availability. Both helpers rely on the fields
 * statisticsUtil and formulaHelper, which test recreates on every call before it invokes them.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.HPMSAP2000DataCollectorConstants;
import com.adventnet.san.datacollector.SMIDataCollector;
import com.adventnet.san.datacollector.SMIDataCollectorHelper;
import com.adventnet.san.datacollector.SMIDataCollectorInterface;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.generic.smi.stats.SMIStatisticsDetails;
import com.adventnet.san.generic.smi.stats.StatisticsInfo;
import com.adventnet.san.perf.util.SMISFormulaHelper;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;
import javax.wbem.cim.CIMObjectPath;

/**
 * Status poller entered through UserTester.test. The two helper fields below are rebuilt inside
 * test on each run, so the private methods only work when called from test after that point.
 */
public class HPMSAP2000Poller implements UserTester {

	public static Logger out = Logger.getLogger(HPMSAP2000Poller.class.getName());
	
	/**
	 * Built in test from the object's modelId. It stays null until then, so a store call before
	 * that point would throw into the caller's catch block.
	 */
	StatisticsPollUtil statisticsUtil = null;
	/**
	 * Used only by pingDeviceAndGenerateEvent to raise the device-down event.
	 */
	EventUtilInterface eventUtil = new EventUtilImpl();
	/**
	 * Created per device name in test, before any storeStatsInfo call. Each record's six
	 * computations go through it, and then its raw counters are passed to updatePolledData.
	 */
	private SMISFormulaHelper formulaHelper = null;
	
	/**
	 * Returns -1 only when the data collector cannot be constructed. Every other path returns 0,
	 * including missing connection settings and exceptions caught by the outer catch. The null
	 * check below only logs, so a null object still reaches getStatus and ends in the outer catch.
	 */
	public int test(ManagedObject mObj,TopoAPI workingTopoApi) {
		
		out.info("[HPMSAP2000Poller] Common Status Poller Invoked wiht null check");
		
		if(mObj == null ){
			
			out.info("HPMSAP2000Poller.test]Managed Object is null");
		}else{
			
			out.info("HPMSAP2000Poller.test] Managed Object is not null");
		}
		
		try{
			
			// The object's current status is kept so that pingDeviceAndGenerateEvent can skip
			// raising an event when the status already equals the event severity.
			int severity = mObj.getStatus();
			String moName = null;
			// Each user property is read in its own try. A failure leaves only that value null and
			// does not stop the remaining reads.
			try{
				moName = mObj.getName();
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the Managed Object Name. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String ipAddress = null;
			try{
				
				// This address serves as the collector's ipAddress and as the host that is pinged
				// when the collector cannot be built.
				ipAddress = mObj.getUserProperty("smiServerIP");
				
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the IP Address. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String smiModelName = null;
			try{
				
				smiModelName =  mObj.getUserProperty("smiModelName");
			
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smiModelName property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String smiUserName = null;
			try{
				
				smiUserName =	mObj.getUserProperty("smiusername");	
			
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smiusername property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String smiPassword = null;
			try{
			
				smiPassword = mObj.getUserProperty("smipassword");			
			
			}catch(Exception e ){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smipassword property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String namespace = null;
			try{
			
				namespace =  mObj.getUserProperty("namespace");
			
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the namespace property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String port = null;
			try{
				
				port = mObj.getUserProperty("port");
				
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the port property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			String ssl = null;
			try{
			
				ssl = mObj.getUserProperty("ssl");	
			
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the SSL Property. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			// HTTPS is the default. Only an ssl value of "Disabled", in any letter case, switches
			// to HTTP. A null or any other value keeps HTTPS.
			String protocol  = "https";
			
			if("Disabled".equalsIgnoreCase(ssl)){
				
				protocol = "http";
			}
			
			// Without an address, port or namespace the poll stops quietly. Nothing is collected
			// and no event is raised, and the caller gets the same 0 as for a successful poll.
			if(protocol == null || ipAddress == null || port == null || namespace == null){
				
				return 0;
			}
				
			String uri = null;
			try{
			
				uri = 	protocol + "://" + ipAddress + ":" + port + "/" + namespace;
			
			}catch(Exception e){
				
				out.warning("[ HPMSAP2000Poller - test ] Exception while constructing the uri. Message = " + e.getMessage());
				e.printStackTrace();
			}
			
			Properties moProps = new Properties();
			
			// Properties is a Hashtable and rejects null values. A missing name, model name, user
			// name or password therefore throws at its setProperty. The catch below logs it, and
			// every property after the failing one stays unset. The collector is still constructed
			// from that partial set.
			try{
				
				moProps.setProperty("name",moName);
				moProps.setProperty("ipAddress",ipAddress);
				moProps.setProperty("modelId","46");
				moProps.setProperty("smiModelName",smiModelName);
				moProps.setProperty("smiModelDescr","---");
				moProps.setProperty("smiusername",smiUserName);
				moProps.setProperty("smipassword",smiPassword);
				moProps.setProperty("NameSpace",namespace);
				
				if(port != null){
					
					moProps.setProperty("port",port);
				}
				
				moProps.setProperty("protocol",protocol);
				
				// the password is left out of the logged copy
				Properties loggedProps = new Properties();
				loggedProps.putAll(moProps);
				loggedProps.remove("smipassword");
				out.info("[HPMSAP2000Poller - test]  Mo Props sent to data collector from Poller :" + loggedProps );
			}catch(Exception e){
				
				out.warning("[HPMSAP2000Poller - test] Exception while populating the Property From the Managed Object");
				e.printStackTrace();
			}
			
			SMIDataCollectorInterface collector = null;
			
			// Keyed by the object name and created before the per-component stores below, which
			// all go through this helper.
			formulaHelper = new SMISFormulaHelper(moName);
			
			out.info("[HPMSAP2000Poller - test ] Started Trying to insert the record to the stats table");
			out.info("HPMSAP2000Poller - test ] Property Information || Mo Name :" + moName + " || IpAddress :" + ipAddress + " || SMI Model Name:" + smiModelName
					+ " || Port :" + port + " || SSL:" + ssl);
			// Constructing the collector is the only step whose failure is treated as the device
			// being down.
			try{
				
				collector = new SMIDataCollector(moProps);
			}catch(Exception e){
				
				out.warning("[HPMSAP2000Poller - test ] Exception while initializing the data collector");
				e.printStackTrace();
				// For an object named "msa1", the event text is "RAID :msa1 IS DOWN".
				String description = "RAID :" + moName + " IS DOWN";
				pingDeviceAndGenerateEvent(ipAddress,severity,description,moName);
				return -1;
			}
			
			// The modelId used for statistics storage is the managed object's own user property,
			// not the value put into moProps above. statisticsUtil must be set here before either
			// helper runs.
			String modelId = mObj.getUserProperty("modelId");
			statisticsUtil = new StatisticsPollUtil(modelId,"HP_MSA_P2000_Stats");
			
			// The result is keyed by component type. A type with no entry is skipped below. If the
			// call itself throws or returns null, the outer catch ends the poll, and the status
			// and capacity pass at the end never runs.
			Map<String,List<StatisticsInfo>> statsInfoMap = collector.collectArrayPerformance("HP_TopComputerSystem");
			
			List<StatisticsInfo> volumeStatsList = statsInfoMap.get("RAID_VOLUME");
			if(volumeStatsList != null){
			
				// Volume records are resolved through a lookup: the INSTANCE_ID column of the
				// HPMSAP2000Volume table gives VOLUME_NAME.
				storeStatsInfo(volumeStatsList,"INSTANCE_ID",mObj.getName(),"HPMSAP2000Volume","VOLUME");
			}
			
			List<StatisticsInfo> raidControllerStats = statsInfoMap.get("RAID_CONTROLLER");
			if(raidControllerStats != null){
				
				out.info("HPMSAP2000Poller - test ] Storing the raid controller Statistics :" + raidControllerStats);
				// Controllers need no table lookup because storeStatsInfo names them from their
				// element name, so no key column is passed.
				storeStatsInfo(raidControllerStats,null,mObj.getName(),"RAID_CONTROLLER","CONTROLLER");
			}
			
			List<StatisticsInfo> raidControllerPortStats = statsInfoMap.get("RAID_CONTROLLER_PORT");
			if(raidControllerPortStats != null){
				
				out.info("HPMSAP2000Poller - test ] Storing the raid controller Port Statistics :" + raidControllerPortStats);
				// Ports are also named from the element name in storeStatsInfo. The table and key
				// arguments do not take part in that naming.
				storeStatsInfo(raidControllerPortStats,null,mObj.getName(),"RAID_CONTROLLER_PORT","PORT");
			}
			
			List<StatisticsInfo>  raidStats = statsInfoMap.get("RAID");
			if(raidStats != null){
				
				out.info("HPMSAP2000Poller - test ] Storing the raid Statistics :" + raidStats);
				// RAID records are resolved through the WWN column of the HPMSAP2000Raid table to
				// its NAME column.
				storeStatsInfo(raidStats,"WWN",mObj.getName(),"HPMSAP2000Raid","RAID");
			}
			
			List<StatisticsInfo>  raidDiskStats = statsInfoMap.get("RAID_DISK");
			if(raidDiskStats != null){
				
				out.info("HPMSAP2000Poller - test ] Storing the raid Statistics :" + raidDiskStats);
				// The WWN key and RAID_DISK table are passed, but the DISK branch of
				// storeStatsInfo names each disk by its element name and does no lookup.
				storeStatsInfo(raidDiskStats,"WWN",mObj.getName(),"RAID_DISK","DISK");
			}
			
			// This step runs last and reuses the same collector. It is reached only when none of
			// the statistics steps above threw out to the outer catch.
			pollRaidStatusAndCapacityInfo(mObj.getName(),collector);
		}catch(Exception e){
			
			e.printStackTrace();
		}
		return 0;
	}
	
	
	/**
	 * Walks every RAID system the collector returns and gathers statistics into named maps.
	 * Controller and iSCSI port status and speed come first, then pool capacity with the volume
	 * status under each pool, then disk status, power supply readings and temperatures. Last come
	 * the RAID's own status, drive count and capacity. Availability flags and Raid table cells are
	 * updated along the way. The maps are shared across all RAIDs, so entries with the same
	 * element name overwrite each other. Each section has its own try, so one failing section
	 * leaves the others running.
	 */
	private void pollRaidStatusAndCapacityInfo(String deviceName,SMIDataCollectorInterface collector){
		
		try{
			
			// The device id keys the Raid table updates and forms part of each disk's availability
			// name.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(deviceName);
			
			// This lookup of RAID systems is not wrapped in an inner try. If it throws or returns
			// null, the outer catch ends the method and no statistics are stored.
			Map<CIMObjectPath,ComponentModel> raidComponentMap = collector.getComponentListAndPath( HPMSAP2000DataCollectorConstants.RAID_PROPERTY_NAME, 
					null, "HP_TopComputerSystem", "HPMSAP2000Raid", null, null, null);
			
			out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Number of Raid  Instances Fetched:" + raidComponentMap.size());
			
		    // Each model's statistic name is what storeStatistcisInfo files it under. The maps
		    // created next to the models are filled in the loop and attached after it. The
		    // controller and port maps are the exception, since they are attached inside the loop.
		    StatisticsModel raidStatus=new StatisticsModel();
			raidStatus.setStatisticsName("CONFIG_RAID_STATUS");
			Map<String,String> raidStatusMap=new HashMap<String,String>();
			
			StatisticsModel usedCapacityModel=new StatisticsModel();
			usedCapacityModel.setStatisticsName("RAID_USED_CAPACITY");
			Map<String,String> usedCapacityMap=new HashMap<String,String>();

			StatisticsModel freeCapacityModel = new StatisticsModel();
			freeCapacityModel.setStatisticsName("RAID_FREE_CAPACITY");
			Map<String,String> freeCapacityMap=new HashMap<String,String>();
			
			StatisticsModel totalCapacityModel = new StatisticsModel();
			totalCapacityModel.setStatisticsName("RAID_TOTAL_CAPACITY");
			Map<String,String> totalCapacityMap=new HashMap<String,String>();
			
			StatisticsModel raidTemparature = new StatisticsModel();
			raidTemparature.setStatisticsName("TEMPERATURE_SENSORS");
			Map<String,String> raidTemparatureMap = new HashMap<String,String>();
			
			StatisticsModel raidControllerStatus = new StatisticsModel();
			raidControllerStatus.setStatisticsName("CONFIG_RAID_CONTROLLER_STATUS");
			Map<String,String> raidControllerStatusMap = new HashMap<String,String>();
			
			StatisticsModel ethernetPortStatus = new StatisticsModel();
			ethernetPortStatus.setStatisticsName("CONFIG_RAID_CONTROLLER_PORT_STATUS");
			Map<String,String> ethernetPortStatusMap = new HashMap<String,String>();
			
			StatisticsModel  storagePoolStatus = new StatisticsModel();
			storagePoolStatus.setStatisticsName("CONFIG_STORAGE_POOL_STATUS");
			Map<String,String> storagePoolStatusMap = new HashMap<String,String>();
			
			StatisticsModel  storageVolumeStatus = new StatisticsModel();
			storageVolumeStatus.setStatisticsName("CONFIG_STORAGE_VOLUME_STATUS");
			Map<String,String> storageVolumeStatusMap = new HashMap<String,String>();
			
			StatisticsModel diskStatusModel = new StatisticsModel();
			diskStatusModel.setStatisticsName("CONFIG_DISK_STATUS");
			Map<String, String> diskStatusMap = new HashMap<String, String>();
			
			StatisticsModel ethernetportSpeed = new StatisticsModel();
			ethernetportSpeed.setStatisticsName("PORT_ETHERNET_SPEED");
			Map<String,String> portSpeedMap = new HashMap<String,String>();
			
			StatisticsModel poolUsedSpace = new StatisticsModel();
			poolUsedSpace.setStatisticsName("POOL_USED_SPACE");
			Map<String,String> poolUsedSpaceMap = new HashMap<String,String>();
			
			StatisticsModel poolFreeSpace = new StatisticsModel();
			poolFreeSpace.setStatisticsName("POOL_FREE_SPACE");
			Map<String,String> poolFreeSpaceMap = new HashMap<String,String>();
			
			StatisticsModel psHighVoltage = new StatisticsModel();
			psHighVoltage.setStatisticsName("PS_HIGH_INPUT_VOLTAGE");
			Map<String, String> psHighVoltageMap = new HashMap<String,String>();
			
			StatisticsModel psLowVoltage = new StatisticsModel();
			psLowVoltage.setStatisticsName("PS_LOW_INPUT_VOLTAGE");
			Map<String,String> psLowVoltageMap = new HashMap<String,String>();
			
			StatisticsModel psTotalPower = new StatisticsModel();
			psTotalPower.setStatisticsName("PS_TOTAL_OUTPUT_POWER");
			Map<String,String> psTotalPowerMap = new HashMap<String,String>();
			
			// This model is built with its own map. Values are added to it in the utilization step below through
			// getInstanceValueMap.
			StatisticsModel capacityUtilization = new StatisticsModel("RAIDCapacityUtilization",new HashMap(),null,null);
			
			// Each map entry pairs a RAID's CIM object path, which is used to look up its parts,
			// with its component holding the RAID's own properties.
			for(Map.Entry<CIMObjectPath, ComponentModel> components : raidComponentMap.entrySet()){
			     
				ManagedObjectComponent raidComponent = (ManagedObjectComponent) components.getValue();
				
				Map<CIMObjectPath,ComponentModel> controllerComponents = null;
				
				// The standard association from the RAID path is tried first. If it yields
				// nothing, the vendor class is queried directly with null association arguments.
				// Pools, volumes, disks, power supplies and sensors follow the same two-step
				// pattern below.
				controllerComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME, 
						components.getKey(), "CIM_ComponentCS", "HPMSAP2000RaidController", "CIM_ComputerSystem", "GroupComponent", "PartComponent");
				
				if(controllerComponents == null || controllerComponents.size() <= 0){
					
					out.info("[HPMSAP2000Poller.modelData] Fetching the controller instance using vendor Specific Class : HP_Controller.txt");
					
					controllerComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME, 
							components.getKey(), "HP_Controller", "HPMSAP2000RaidController", null, null, null);
					
				}
				
				// This size call is outside any inner try. If the fallback lookup also returns
				// null, the resulting exception ends the whole method through the outer catch, and
				// nothing is stored.
				out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Number of Raid Controller Instances Fetched:" + controllerComponents.size());
				
			    for(Map.Entry<CIMObjectPath,ComponentModel> controllerEntry : controllerComponents.entrySet()){
			    	
			    	try{
			    		
					    ManagedObjectComponent raidControllerComponent = (ManagedObjectComponent) controllerEntry.getValue();
					    
					    try{
					    	
					    	// A property that is not a String makes its cast throw. The catch
					    	// below then skips this controller's status and availability update,
					    	// but its ports are still read.
					    	String controllerName = (String) raidControllerComponent.getPropertyMap().get("ElementName");
					    	String status = (String) raidControllerComponent.getPropertyMap().get("OperationalStatus");
					    	
					    	if(controllerName != null ){
					    		
					    		// the modeller's object name: "Controller_A" gives "controller a"
					    		controllerName = controllerName.replace("_"," ").toLowerCase();
					    		
					    		// A controller without a name gets no status entry. The
					    		// availability update below still runs with that name.
					    		raidControllerStatusMap.put(controllerName,status);
					    		
					    	}
					    	
					    	out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Controller :" +
					    				controllerName + " || Availability Status :" + status);
					    	
					    	// availabilityState turns the operational status string into the flag
					    	// given to the availability API for this controller name.
					    	SANAvailabilityAPI.getInstance().setAvailable(controllerName,SMIDataCollectorHelper.availabilityState(status));
					    	
					    }catch(Exception e){
					    	
					    	out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Exception while fetching the controller Status information:");
					    	
					    	e.printStackTrace();
					    }
			    		
					    out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Raid Controller :" + raidControllerComponent);
					    
					    try{
					    	
					    	// Ports are looked up from the controller's path with the vendor iSCSI
					    	// class only. There is no standard-class attempt first, and a null
					    	// result throws into the catch below.
					    	Map<CIMObjectPath,ComponentModel> portList = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.ISCSI_PORT_PROPERTY_NAME, 
					    			controllerEntry.getKey(), "HP_ISCSIEthernetPort", "HPMSAP2000ISCSIPort", null, null, null);
					    	
					    	out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]] Raid Controller ISCSI Port List Size:" + portList.size());
					    	
					    	  for(Map.Entry<CIMObjectPath,ComponentModel> controllerPortEntry : portList.entrySet()){
					    		  
					    		  try{
					    			  
						    		    ManagedObjectComponent raidControllerPortComponent = (ManagedObjectComponent) controllerPortEntry.getValue();
						    		    
						    		    String portId = (String) raidControllerPortComponent.getPropertyMap().get("Name");
						    		    // A port whose Name is "0" becomes "ETHERNET_PORT_0".
						    		    // storeStatsInfo builds the same form for port statistics,
						    		    // so the two must stay in step.
						    		    String ethernetPortMOName = "ETHERNET_PORT_" + portId;
					    			  	String speed = (String) raidControllerPortComponent.getPropertyMap().get("Speed");
					    			  	String status = (String) raidControllerPortComponent.getPropertyMap().get("OperationalStatus");
					    			  	
					    			  	out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Port :" + 
		    				    					ethernetPortMOName + " || Availability Status :" + status);
					    			  	
					    				// up for "ok" or "ready" alone, the rule by which the modeller sets the port at its first modelling
					    				SANAvailabilityAPI.getInstance().setAvailable(ethernetPortMOName, status != null && (status.equalsIgnoreCase("ok") || status.equalsIgnoreCase("ready")));
					    			  	
					    			  	// Speed is keyed by the full port object name, while
					    			  	// status is keyed by the bare Name. For Name "0", the keys
					    			  	// are "ETHERNET_PORT_0" and "0".
					    			  	portSpeedMap.put(ethernetPortMOName, speed);
					    			  	ethernetPortStatusMap.put(portId,status);
					    			  	
							    		out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]Raid Controller ISCSI Port:" + 
							    							raidControllerPortComponent);
							    		
					    		  }catch(Exception e){
					    			  
					    			  e.printStackTrace();
					    			  out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]xception while modelling the raid controller ISCSI Port: Port Detail Message :"
    									  	 + e.getMessage());
					    		  }
					    	  }
					    	  
				    			  		// Called after each controller's port loop, each time with
				    			  		// the same map objects, which by then also hold ports from
				    			  		// earlier controllers and RAIDs.
				    			  		ethernetportSpeed.setInstanceValueMap(portSpeedMap);
				    			  		ethernetPortStatus.setStringValueMap(ethernetPortStatusMap);
					    	
					    }catch(Exception e){
					    	
					    	out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]xception while modelling the raid controller ISCSI Port: Message :"
					    			                  	 + e.getMessage());
					    	e.printStackTrace();
					    }
					    
			    	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Exception while modelling the raid controller :"
			    			+ controllerEntry.getValue() + " Message :" + e.getMessage() );
			    		e.printStackTrace();
			    	}
			    }
			    
			    // Set once all controllers of the current RAID are done, with the map that
			    // collects entries from every RAID seen so far.
			    raidControllerStatus.setStringValueMap(raidControllerStatusMap);
				
				try{
			    	
			    	  // Pools come from the RAID path through CIM_ConcreteComponent, with
			    	  // HP_ConcretePool as the fallback. A null result from both makes the size
			    	  // call throw into this block's catch. In that case the capacity keys are
			    	  // never written for this RAID.
			    	  Map<CIMObjectPath,ComponentModel> poolComponents = 
			    	    		  collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME, components.getKey(), "CIM_ConcreteComponent", "RaidSMISPool", "CIM_StoragePool", "GroupComponent", "PartComponent");

			    	  if(poolComponents == null || (poolComponents != null && poolComponents.size() == 0)){
			    	    		
			    	    	out.info("[HPMSAP2000RaidModeller.modelData] Raid Primordial Pool is null : fetching in vendor specific way : HP_ConcretePool");
			    	    		  
			    	    	poolComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME, components.getKey(), "HP_ConcretePool", "RaidSMISPool", null, null, null);
			    	    		  
			    	     }
			    	    	
			    	    out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Raid Primordial Pool List Size:" + poolComponents.size());
			    	    
			    	    // These sums are kept per RAID and are restarted at zero for each RAID
			    	    // entry.
			    	    Double raidUsedSpace = new Double(0);
			    	    Double raidTotalSpace = new Double(0);
			    	    Double raidFreeSpace = new Double(0);
			    	    
			    	    for(Map.Entry<CIMObjectPath,ComponentModel> poolComponentEntry : poolComponents.entrySet()){
			    	    	
			    	    	ManagedObjectComponent component = (ManagedObjectComponent) poolComponentEntry.getValue();
			    	    	
			    	    	try{
			    	    		
			    	    		String totalBlocks =(String) component.getPropertyMap().get("TotalManagedSpace");
			    	    		String  remainingBlocks=(String)component.getPropertyMap().get("RemainingManagedSpace");
				    	    	
			    	    		// Each conversion goes through SMICommonUtil with the same second
			    	    		// argument for total, remaining and used.
			    	    		Double totalSpace = SMICommonUtil.convertBytesIntoGB(totalBlocks,"1");
				    	    	Double remainingSpace = SMICommonUtil.convertBytesIntoGB(remainingBlocks,"1");
				    	   
				    	    	// Used space is the raw difference converted once. For
				    	    	// TotalManagedSpace "500" and RemainingManagedSpace "200", the
				    	    	// difference 300 is what gets converted. A null or non-numeric
				    	    	// value makes parseLong throw, and the whole pool is skipped.
				    	    	Double usedSpace = SMICommonUtil.convertBytesIntoGB((Long.parseLong(totalBlocks) - Long.parseLong(remainingBlocks))+"","1");
				    	    	
				    	    	String poolName = (String) component.getPropertyMap().get("ElementName");
				    	    	
				    	    	// The sums are updated only after all three conversions succeed,
				    	    	// so a pool that fails conversion adds nothing to the RAID totals.
				    	    	raidUsedSpace = usedSpace + raidUsedSpace;
				    	    	raidTotalSpace = totalSpace + raidTotalSpace;
				    	    	raidFreeSpace = remainingSpace + raidFreeSpace;
				    	    	
				    	    	// longValue truncates, so a pool with 12.9 used is recorded as
				    	    	// "12".
				    	    	poolUsedSpaceMap.put(poolName, usedSpace.longValue() + "");
				    	    	poolFreeSpaceMap.put(poolName , remainingSpace.longValue() +"");
				    	    	storagePoolStatusMap.put(poolName, (String)component.getPropertyMap().get("OperationalStatus"));
				    	    	
				    	    	out.info("[HPMSAP200oPollerr.pollRaidStatusAndCapacityInfo] Raid Pool:" + component);
				    	    	
			    	    	}catch(Exception e){
			    	    		
			    	    		e.printStackTrace();
			    	    		
			    	    		out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Pool : Pool Detail " + 
			    	    				poolComponentEntry.getValue() + "Message :" + e.getMessage());
			    	    	}
			    	    	
			    		    // Volumes are read for every pool, including one whose capacity step
			    		    // failed above.
			    		    try{
			    	    		
			    	    		List<ComponentModel> volumeComponents = null;
			    	    		
			    	    		
			    	    		  volumeComponents = 
			    	    				  collector.getComponentList(HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME,
										poolComponentEntry.getKey(), "CIM_StorageVolume", "HPMSAP2000Volume", "CIM_AllocatedFromStoragePool", "Antecedent", "Dependent");
			    	    		  
			    	    		  if(volumeComponents == null || (volumeComponents != null &&  volumeComponents.size() == 0)){
				    	    			
				    	    			out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Volume" +
				    	    					" Trying with vendor specific class");
				    	    			
				    	    			volumeComponents = 
				    	    					collector.getComponentList(HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME, poolComponentEntry.getKey(), "HP_Volume",
				    	    						 "HPMSAP2000Volume", null, null, null);
				    	    		  }
				    	    	
			    	    		  out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Raid Volume List Size:" + volumeComponents.size());
			    			    
			    	    		  for(int i = 0;i<volumeComponents.size();i++){
				    	    			
				    	    			try{
				    	    				
				    	    				ComponentProperty volumeComponent = (ComponentProperty) volumeComponents.get(i);
											
				    	    				// Keyed by the volume's element name across all pools
				    	    				// and RAIDs, so a repeated name keeps only the last
				    	    				// status.
				    	    				storageVolumeStatusMap.put((String) volumeComponent.getPropertyMap().get("ElementName"),
											(String) volumeComponent.getPropertyMap().get("OperationalStatus"));	    			
					    	    			
				    	    			}catch(Exception e){
				    	    				
				    	    				e.printStackTrace();
				    	    				out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume : volume Detail " + 
				    	    						  volumeComponents.get(i) + "Message :" + e.getMessage());
				    	    			}
				    	    		} 	
			    	    	}catch(Exception e){
				    	    	
			    	    		out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume: Message :" + e.getMessage());
				    	    	
			    	    		e.printStackTrace();
				    	    }
			    	    }
			    	    
			    	    // The summed capacities are passed to the status section below through the
			    	    // RAID component's own property map, as strings such as "123.45". This
			    	    // must run before the three capacity reads below. If the pool block fails
			    	    // before reaching here, those keys stay absent and the capacity updates
			    	    // are skipped.
			    	    raidComponent.getPropertyMap().put("usedCapacity",raidUsedSpace + "");
			    	    raidComponent.getPropertyMap().put("freeCapacity",raidFreeSpace +"");
			    	    raidComponent.getPropertyMap().put("configCapacity",raidTotalSpace+"");
			    	    
			     	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid : Message :" +
			    				e.getMessage());
			    		e.printStackTrace();
			    	}
			    	
			    	try{
			    		
			    		  List<ComponentModel> disks = null;
			    		
			    		  // Disks come from the RAID path through CIM_MediaPresent, with
			    		  // HP_DiskExtent as the fallback.
			    		  disks = collector.getComponentList(HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME, components.getKey(),
									"CIM_StorageExtent", "HPMSAP2000DiskDrive", "CIM_MediaPresent", "Antecedent", "Dependent");
			    		  
			    		  if(disks == null || (disks != null && disks.size() == 0)){
			    			
			    			out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Disk Trying with vendor specific class : HP_DiskExtent");
			    			
			    			disks = collector.getComponentList(HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME, components.getKey(),
		    						"HP_DiskExtent", "HPMSAP2000DiskDrive", null, null, null);
			    		  }
			    		   
			    		    out.info("[HPMSAP2000Poller.modelData] Raid Disk List Size:" + disks.size());
			    		    
			    		    for(int i=0; i<disks.size(); i++){
			    		    	try{
			    		    		ComponentProperty component = (ComponentProperty) disks.get(i);
			    		    		
			    		    		String diskName = (String) component.getPropertyMap().get("ElementName");
			    		    		String diskStatus = (String) component.getPropertyMap().get("OperationalStatus");
			    		    		
			    		    		out.info("[HPMSAP2000Poller.modelData] Raid Disk:"+ disks.get(i));
			    		    		
			    		    		// The status is recorded before the availability update. A
			    		    		// failure in that update, caught locally, does not remove the
			    		    		// disk's status entry.
			    		    		diskStatusMap.put(diskName, diskStatus);
			    		    		
									// With deviceId 12 and element name "d1", the availability
									// name is "DISK_12_d1".
									String diskMOName = "DISK_" + deviceId + "_" + diskName;		    		    		
			    		    		
									try {
										
										SANAvailabilityAPI.getInstance().setAvailable(diskMOName,
												SMIDataCollectorHelper.availabilityState(diskStatus));
									} catch (Exception e) {
										
										out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding the Availability entry. Message = " + 
												e.getMessage());
										e.printStackTrace();
									}
			    		    		
								} catch (Exception e) {
									
									e.printStackTrace();
									
									out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Disk : Disk Detail "+ disks.get(i) + "Message :" + e.getMessage());
								}
			    		    }
			    		 
			    	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Volume: Message :" + e.getMessage());
			    		e.printStackTrace();
			    	}
			    	
			    	try{
			    		
			    		List<ComponentModel> powerSupplyComponents = null;
			    		
			    		  
			    		  	// Power supplies come through CIM_SystemDevice, with HP_PSU as the
			    		  	// fallback.
			    		  	powerSupplyComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME, 
			    		  			components.getKey(), "CIM_PowerSupply", "HPMSAP2000PowerSupply", "CIM_SystemDevice", "GroupComponent", "PartComponent");
			    		  	
			    		  	if(powerSupplyComponents == null || (powerSupplyComponents != null && powerSupplyComponents.size() == 0)){
			    		  	
			    		  		out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid PowerSupply Trying with vendor specific class : HP_PSU");
			    		  		powerSupplyComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME, 
						    		  			components.getKey(), "HP_PSU", "HPMSAP2000PowerSupply", null, null, null);
			    		  	
			    		  	}
			    		  	
			    		  	out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array Power Supply Size:" + powerSupplyComponents.size());
			    		  	
			    		  	for(int i = 0;i<powerSupplyComponents.size();i++){
			    	    			
			    	    			try{
			    	    				
			    	    				ComponentProperty component = (ComponentProperty) powerSupplyComponents.get(i);
			    	    				
			    	    				// The three readings are stored as the raw strings from
			    	    				// the component, keyed by the supply's element name.
			    	    				psHighVoltageMap.put((String)component.getPropertyMap().get("ElementName"),
			    	    									  (String)component.getPropertyMap().get("Range1InputVoltageHigh"));
			    	    			
			    	    				psLowVoltageMap.put((String)component.getPropertyMap().get("ElementName"),
			    	    									 (String)component.getPropertyMap().get("Range1InputVoltageLow"));
			    	    				
			    	    				psTotalPowerMap.put((String)component.getPropertyMap().get("ElementName"), 
			    	    								    (String)component.getPropertyMap().get("TotalOutputPower"));
			    	    				
			    	    				out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array Power Supply:" + component);
			    	    				
			    	    			}catch(Exception e){
			    	    				
			    	    				e.printStackTrace();
			    	    				out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the Array Power Supply Supply  : PSU Detail " + 
			    	    						  powerSupplyComponents.get(i) + "Message :" + e.getMessage());
			    	    			}
			    	    		}
			    		  	
			    		 
			    	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume: Message :" + e.getMessage());
			    	
			    		e.printStackTrace();
			    	}
			    	
			    	try{
			    		
			    		List<ComponentModel> tempSensorArr = null;
			    		
			    		
			    		// Sensors come through CIM_PackageDependency, with HP_OverallTempSensor as
			    		// the fallback.
			    		tempSensorArr = collector.getComponentList(HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME, 
			    		  			components.getKey(), "CIM_Sensor", "HPMSAP2000TemperatureSensors", "CIM_PackageDependency", "Antecedent", "Dependent");
			    		  	
			    		  	if(tempSensorArr == null || (tempSensorArr != null && tempSensorArr.size() == 0)){
			    		  		
			    		  		out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid PowerSupply Fan" +
			    		  				" Trying with vendor specific class : HP_PSUFan");
			    		  		
			    		  		tempSensorArr = collector.getComponentList(HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME, 
			    		  				components.getKey(), "HP_OverallTempSensor", "HPMSAP2000TemperatureSensors", null, null, null);
			    		  	
			    		  	}
			    		  	out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array System  Temperature Array Size:" + tempSensorArr.size());
			    		  	
			    		  for(int i=0;i<tempSensorArr.size();i++){
			    			  
			    			  try{
			    				  
				    				ComponentProperty component = (ComponentProperty)tempSensorArr.get(i);   
				    				
				    				out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array temperature  Sensor Information:" + component);		
				    				
				    					
				    				String sensorDescription = (String)component.getPropertyMap().get("Description");	
				    				
				    				Integer temperature = 0;
				    				
				    				// the reading follows the first ':' in the description
				    				String[] sensorDescArr = sensorDescription.split(":");
				    				// For "Temp: 35 C", the part after the first ':' is " 35 C".
				    				// It is trimmed, cut at the first whitespace and parsed to 35.
				    				// A description without ':', a null description or a
				    				// non-integer such as "35.5" throws, and only that sensor is
				    				// skipped.
				    				String tempValue = sensorDescArr[1]; 
				    				
				    				tempValue = (tempValue.trim().split("\\s")[0]).trim();
				    				
				    				temperature = Integer.valueOf(tempValue);
				    				
				    				raidTemparatureMap.put((String)component.getPropertyMap().get("ElementName"),temperature + "");
			    				
				    				
			    			  }catch(Exception e){
			    				  
			    				  e.printStackTrace();
			    				  
			    				  out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the Array System Temperature Sensor" + 
				    						  tempSensorArr.get(i) + "Message :" + e.getMessage());
			    			  }
			    		  }
			    		 
			    	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while Modelling System Controller Temperature sensor : Message :" + e.getMessage());
			    		e.printStackTrace();
			    	}
			    	
			    	try{
			    		
			    		// The RAID's own status is recorded and used for availability below, under
			    		// the RAID's element name.
			    		String raidName = (String) raidComponent.getPropertyMap().get("ElementName");
			    		String status   = (String) raidComponent.getPropertyMap().get("OperationalStatus");
			    		
			    		raidStatusMap.put(raidName, status);
			    		
			    		
						// Every Raid table update below targets the row for this device id.
						Hashtable keyColumns = new Hashtable();
						keyColumns.put("DEVICE_ID", deviceId);
						
						try{
							
							// The drive count may arrive as a String or an Integer. Any other type
							// leaves NO_OF_DRIVES untouched. A non-numeric string is caught here,
							// so availability and capacity still run.
							Object numOfDrivesObj = raidComponent.getPropertyMap().get("NumberOfDrives");
							
							if(numOfDrivesObj instanceof String){	
								
								out.info("HPMSAP200oPoller.modelData] Number of drives is instance of String");
								String numOfDrivesStr =(String)numOfDrivesObj;
								if(numOfDrivesStr != null){
									int numOfDrives =Integer.parseInt(numOfDrivesStr.trim());
									SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Raid", "NO_OF_DRIVES",numOfDrives);
									out.info("HPMSAP200oPoller.modelData] Number of drives is instance of String numOfDrives" + numOfDrives );
								}
							}else if(numOfDrivesObj instanceof Integer){
								
								Integer numOfDrives =  (Integer)numOfDrivesObj;
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Raid", "NO_OF_DRIVES",numOfDrives);
								out.info("HPMSAP200oPoller.modelData] Number of drives is Integer of String numOfDrives" + numOfDrives);
							}
						}catch(NumberFormatException e){
							
							e.printStackTrace();
							out.warning("HPMSAP200oPoller.modelData] Exception while Casting String to Integer number of drives");
						}
						
			    		
			    		out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Raid :" + 
	    					raidName + " || Availability Status :" + status);
						
						// If this call throws, the catch at the end of this block skips the
						// capacity updates and the utilization for this RAID.
						SANAvailabilityAPI.getInstance().setAvailable(raidName,SMIDataCollectorHelper.availabilityState(status));
						
			    		 // These are the sums stored in the property map by the pool step. They
			    		 // are missing when that step failed early, and then each update is
			    		 // skipped.
			    		 String usedCapacityStr = (String)raidComponent.getPropertyMap().get("usedCapacity");
			    		 
			    		if(usedCapacityStr !=null && usedCapacityStr.length() > 0)
						{
			    			// The stored string is a double from the pool sums, so "1234.56" is recorded as
			    			// 1234.
			    			usedCapacityMap.put((String)raidComponent.getPropertyMap().get("ElementName"),Double.valueOf(usedCapacityStr).longValue() + "");
			    			
			    			try{
			    				
			    				out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Used Capacity in Raid Table:" + usedCapacityStr);
			    				
			    				long usedCapacity = Double.valueOf(usedCapacityStr).longValue();
								
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Raid", "USED_CAPACITY",usedCapacity);
							 	
							}catch(Exception e){
								    
								e.printStackTrace();
								out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
								
							}
						}
			    		 
			    		String freeCapacityStr = (String)raidComponent.getPropertyMap().get("freeCapacity");
			    		 if(freeCapacityStr !=null && freeCapacityStr.length() > 0)
							{
				    			out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Free Capacity in Raid Table:" + freeCapacityStr); 
				    			
				    			freeCapacityMap.put((String)raidComponent.getPropertyMap().get("ElementName"),Double.valueOf(freeCapacityStr).longValue() + "");
				    			
								try{
									
									long freeCapacity = Double.valueOf(freeCapacityStr).longValue();
									
									SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Raid", "FREE_CAPACITY",freeCapacity);
									
								}catch(Exception e){
									    
									e.printStackTrace();
									out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
								}
							}
			    		 
			    		String totalCapacityStr = (String)raidComponent.getPropertyMap().get("configCapacity");
			    		if(totalCapacityStr !=null && totalCapacityStr.length() > 0)
						{
			    			out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Total Capacity in Raid Table:" + totalCapacityStr); 
			    			
			    			totalCapacityMap.put((String)raidComponent.getPropertyMap().get("ElementName"),Double.valueOf(totalCapacityStr).longValue() + "");
			    			
							try{
								
								long totalCapacity = Double.valueOf(totalCapacityStr).longValue();
								
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "Raid", "CONFIG_CAPACITY",totalCapacity);
							
							}catch(Exception e){
								    
								e.printStackTrace();
								out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
							}
						}
			    		 
			    		// Utilization is rounded up. For 123.4 used out of 500, the ratio gives
			    		// 24.68 and ceil gives 25. A total of "0.0" with nonzero use gives
			    		// Infinity, which longValue turns into Long.MAX_VALUE. If both are zero,
			    		// the result is NaN, which becomes 0.
			    		if(totalCapacityStr != null && usedCapacityStr != null){
			    			
			    			try{
			    				
			    				Double utilization = Math.ceil((Double.valueOf(usedCapacityStr)/ Double.valueOf(totalCapacityStr)) * 100);
						    	String elementName = (String)raidComponent.getPropertyMap().get("ElementName");
						    	// Written straight into the map the model was constructed with,
						    	// since this model has no separate map attached later.
						    	capacityUtilization.getInstanceValueMap().put(elementName, utilization.longValue()+"");
						    	
						    	out.info("HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] utilization Calculated :" + utilization.longValue());
			    			}catch(NullPointerException e){
			    				
			    				e.printStackTrace();
			    			}catch(NumberFormatException ne){
			    				
			    				ne.printStackTrace();
			    			}
			    			
			    			
			    		}
			    			
			     	}catch(Exception e){
			    		
			    		out.warning("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo]  Exception While Storing the Capacity Information into the Raid Capacity Map:");
			    		e.printStackTrace();
			     		
			    	}
			}
			
			// The maps are attached after all RAIDs are processed, so each model carries entries
			// from every RAID in the map.
			raidStatus.setStringValueMap(raidStatusMap);
			usedCapacityModel.setInstanceValueMap(usedCapacityMap);
			freeCapacityModel.setInstanceValueMap(freeCapacityMap);
			totalCapacityModel.setInstanceValueMap(totalCapacityMap);
			poolUsedSpace.setInstanceValueMap(poolUsedSpaceMap);
			poolFreeSpace.setInstanceValueMap(poolFreeSpaceMap);
			storagePoolStatus.setStringValueMap(storagePoolStatusMap);
			raidTemparature.setInstanceValueMap(raidTemparatureMap);
			
			psHighVoltage.setInstanceValueMap(psHighVoltageMap);
			psLowVoltage.setInstanceValueMap(psLowVoltageMap);
			psTotalPower.setInstanceValueMap(psTotalPowerMap);
			storageVolumeStatus.setStringValueMap(storageVolumeStatusMap);
			diskStatusModel.setStringValueMap(diskStatusMap);
						
			// The stores run one after another with no per-call try. An exception in one skips all
			// later stores through the outer catch.
			statisticsUtil.storeStatistcisInfo(deviceName, raidTemparature);
			
			statisticsUtil.storeStatistcisInfo(deviceName, psHighVoltage);
			statisticsUtil.storeStatistcisInfo(deviceName, psLowVoltage);
			statisticsUtil.storeStatistcisInfo(deviceName, psTotalPower);
			statisticsUtil.storeStatistcisInfo(deviceName, storageVolumeStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, raidStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, usedCapacityModel);
			statisticsUtil.storeStatistcisInfo(deviceName, freeCapacityModel);
			statisticsUtil.storeStatistcisInfo(deviceName, totalCapacityModel);
			statisticsUtil.storeStatistcisInfo(deviceName, poolFreeSpace);
			statisticsUtil.storeStatistcisInfo(deviceName, poolUsedSpace);
			statisticsUtil.storeStatistcisInfo(deviceName, storagePoolStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, raidControllerStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, ethernetportSpeed);
			statisticsUtil.storeStatistcisInfo(deviceName, ethernetPortStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, diskStatusModel);
			statisticsUtil.storeStatistcisInfo(deviceName, capacityUtilization);
		
		}catch(Exception e){
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Turns one component type's performance records into six derived statistics, each named
	 * componentName plus a suffix, such as "VOLUME_PercentRead". For every record it first settles
	 * the instance name, which varies by component type. It then converts the record's timestamp
	 * to seconds and computes each metric in its own try, so one bad counter leaves the rest.
	 * Finally it passes the raw counters to formulaHelper under that same name. The six models are
	 * stored after the loop. Instance naming runs outside the per-metric tries, so an exception
	 * there skips the stores.
	 */
	private void storeStatsInfo(List<StatisticsInfo> statsList,String instanceKey,String deviceName, String keyTableName,String componentName) {
		
		out.info("HPMSAP2000Poller- storeStatsInfo ]  Component name Called :" + componentName);
		
		try{
			
		    // Each map is attached to its model before the loop and filled during it, keyed by the
		    // resolved instance name.
		    StatisticsModel arrayIoRateModel=new StatisticsModel();
		    arrayIoRateModel.setStatisticsName(componentName.concat("_IORate"));
			Map<String,String> arrayValueMap=new HashMap<String,String>();
			arrayIoRateModel.setInstanceValueMap(arrayValueMap);
			
			StatisticsModel arrayPrecentReadModel = new StatisticsModel();
			arrayPrecentReadModel.setStatisticsName(componentName.concat("_PercentRead"));
			Map<String,String> arrayPercentReadValueMap = new HashMap<String,String>();
			arrayPrecentReadModel.setInstanceValueMap(arrayPercentReadValueMap);
			
			StatisticsModel arrayPrecentWriteModel = new StatisticsModel();
			arrayPrecentWriteModel.setStatisticsName(componentName.concat("_PercentWrite"));
			Map<String,String> arrayPercentWriteValueMap = new HashMap<String,String>();
			arrayPrecentWriteModel.setInstanceValueMap(arrayPercentWriteValueMap);
			
			StatisticsModel arrayAvgReadSizeModel = new StatisticsModel();
			arrayAvgReadSizeModel.setStatisticsName(componentName.concat("_AverageReadSize"));
			Map<String,String> arrayAvgReadSizeMap = new HashMap<String,String>();
			arrayAvgReadSizeModel.setInstanceValueMap(arrayAvgReadSizeMap);
			
			StatisticsModel arrayAvgWriteSizeModel = new StatisticsModel();
			arrayAvgWriteSizeModel.setStatisticsName(componentName.concat("_AverageWriteSize"));
			Map<String,String> arrayAvgWriteSizeMap = new HashMap<String,String>();
			arrayAvgWriteSizeModel.setInstanceValueMap(arrayAvgWriteSizeMap);
			
			StatisticsModel arrayPrecentHitModel = new StatisticsModel();
			arrayPrecentHitModel.setStatisticsName(componentName.concat("_PercentHit"));
			Map<String,String> arrayPercentHitValueMap = new HashMap<String,String>();
			arrayPrecentHitModel.setInstanceValueMap(arrayPercentHitValueMap);
			
			for(StatisticsInfo statisticsInfo : statsList){
				
				SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;
				
				out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :" + smiStats.getKbRead() + "|| ELEMENT NAME :" + smiStats.getInstanceId() );
				
				String instanceValue = smiStats.getInstanceId();
				
				// A RAID InstanceID such as "sys:abc" gives "abc", which is then looked up by WWN
				// to get the RAID's NAME. An id without ':' is kept as is, and no lookup is done.
				// A failed lookup yields null.
				if(componentName.equalsIgnoreCase("RAID")){
					
					
					if(instanceValue.indexOf(":") != -1){
						
						String[] valueArr = instanceValue.split(":");
						instanceValue = valueArr[1];
						
						instanceValue = getInstanceValue(keyTableName,instanceKey,instanceValue,deviceName,"NAME");
						
					}
					
					out.info("HPMSAP2000Poller- storeStatsInfo ] Raid instance Value :" + instanceValue);
					
				}else if(componentName.equalsIgnoreCase("CONTROLLER")){
					
						    // A controller element name such as "Controller_A" gives "controller
						    // a". This matches the key that pollRaidStatusAndCapacityInfo uses for
						    // controller status and availability.
						    instanceValue = smiStats.getElementName();
							
					        if(instanceValue != null ){
					        	
					        	// "Controller_A" becomes "controller a", as in the status map.
					        	instanceValue = instanceValue.replace("_"," ").toLowerCase();
					        }
	
				}else if(componentName.equalsIgnoreCase("PORT")){
					
					instanceValue = smiStats.getElementName();
					
					// The second '_'-separated segment is taken. For example, "P_0_x" gives "0",
					// which then becomes "ETHERNET_PORT_0". That prefix matches the port names
					// registered for availability in pollRaidStatusAndCapacityInfo.
					if(instanceValue.indexOf("_") != -1){
						
						String[] valueArr = instanceValue.split("_");
						instanceValue = valueArr[1];
						
					}
					
					instanceValue =  	"ETHERNET_PORT_"+instanceValue;
					
				}else if(componentName.equalsIgnoreCase("VOLUME")){
					
					// The lookup runs with or without a ':' in the id. An id such as "sys:vid" is
					// looked up as "vid" in the INSTANCE_ID column, and the result is the
					// VOLUME_NAME.
					instanceValue = smiStats.getInstanceId();
					
					if(instanceValue.indexOf(":") != -1){
						
						String[] valueArr = instanceValue.split(":");
						instanceValue = valueArr[1];
						
					}
					
					instanceValue = getInstanceValue(keyTableName,instanceKey,instanceValue,deviceName,"VOLUME_NAME");
					
					out.info("HPMSAP2000Poller- storeStatsInfo ]  instance Value :" + instanceValue);
					
				}else if(componentName.equalsIgnoreCase("DISK")){
					  
					  // Disks use their element name directly. The table and key arguments take no
					  // part in the naming.
					  instanceValue = smiStats.getElementName();
				  }
				
				// This holds the current time in milliseconds until the conversion below replaces
				// it with the record's time in seconds.
				long timeInSec = System.currentTimeMillis();
				
				try {

					String statisticTime = smiStats.getStatisticsTime();
					
					String totalIos =  smiStats.getTotalIos();
					
					out.info("[HPMSAP2000Poller.handlePollData]  Statistics Time :" + statisticTime);
					
					long statisticsTimeInMilliSec = 0;
					// An empty or unparsable CIM datetime leaves the value at 0, and the current
					// time is then used instead.
					if (statisticTime != null && statisticTime.trim().length() > 0) {
						
						try{
							statisticsTimeInMilliSec = new CIMDateTime(statisticTime).getCalendar().getTimeInMillis();
						}catch(IllegalArgumentException e){
							out.warning("[HPMSAP2000Poller.handlePollData] Exception while getting the long value from the CIMDate String :: StatisticsString : " + 
									statisticTime);
							e.printStackTrace();
						}
						
					}

					if (statisticsTimeInMilliSec == 0) {
						statisticsTimeInMilliSec = new Date().getTime();
					}

					out.fine("[HPMSAP2000Poller.handlePollData] Statistics Time in Milli Seconds" + statisticsTimeInMilliSec);
					out.fine("[HPMSAP2000Poller.handlePollData] totalIos " + totalIos);
					
					// Whole seconds are kept. For example, 5,000,123 milliseconds becomes 5000.
					timeInSec = TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
					out.fine("[HPMSAP2000Poller.handlePollData]  Statistics Time in Seconds" + timeInSec);
					
					// The record is updated in place, so later readers of this record see the time
					// in seconds.
					smiStats.setStatisticsTime(timeInSec + "");
					
					// new BigInteger throws on a null or non-numeric count. The catch then skips
					// this rate for the instance, and the next metric is still tried.
					BigInteger ioRate = formulaHelper.computeIoRate(new BigInteger(totalIos), timeInSec,instanceValue);
					
					
					if(ioRate != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] IoRate Computed :" + ioRate.toString());
						arrayValueMap.put(instanceValue, ioRate.toString());
					
					}else{
						
						out.info("[HPMSAP2000Poller.handlePollData] IoRate is Null ");
					}

				} catch (Exception e) {
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculation the array io rate : Message :" + 
								e.getMessage());
					e.printStackTrace();
				}
				
				try {

					out.fine("[HPMSAP2000Poller.handlePollData]  readIos :" + smiStats.getReadIos());
					
					// Read operations are taken as a share of total operations.
					BigInteger precentRead = formulaHelper.computePercentRead(new BigInteger(smiStats.getReadIos()),
							new BigInteger(smiStats.getTotalIos()),instanceValue);
					if(precentRead != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] precentRead Computed :" + precentRead.toString());
						arrayPercentReadValueMap.put(instanceValue, precentRead.toString());
						
					}else{
						
						out.info("[HPMSAP2000Poller.handlePollData] Percent Read is Null ");
					}

				} catch (Exception e) {
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculating the Percent Read for the Array: Message :" + 
							e.getMessage());
					e.printStackTrace();
				}
				
				try{
					
					String writeIos = smiStats.getWriteIos();
					String totalIos = smiStats.getTotalIos();
					
					out.fine("[HPMSAP2000Poller.handlePollData]  writeIos :" +writeIos);
					
					
					BigInteger percentWrite = formulaHelper.computePercentWrite(new BigInteger(writeIos),
							new BigInteger(totalIos),instanceValue);
					
					if( percentWrite != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] precentWrite Computed :" + percentWrite.toString());
						arrayPercentWriteValueMap.put(instanceValue , percentWrite.toString());
						
					}else{
						
						out.info("[HPMSAP2000Poller.handlePollData] precentWrite is null ");
					}
					
				} catch (Exception e){
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculating the Percent Write  for the array: Message :" + 
								e.getMessage());
					e.printStackTrace();
				}
				
				
				try{
					
					String readIos = smiStats.getReadIos();
					String kbRead = smiStats.getKbRead();
					
					out.fine("[HPMSAP2000Poller.handlePollData]  readIos :" + readIos);
					out.fine("[HPMSAP2000Poller.handlePollData]  kbRead :" + kbRead );
					
					// Kilobytes read is divided by read operations in the helper, and the
					// arguments are passed in that order.
					BigInteger avgReadSize = formulaHelper.computeAverageReadSize(new BigInteger(kbRead), new BigInteger(readIos),instanceValue);
					
					if( avgReadSize != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] average Read Size  Computed :" + avgReadSize.toString());
						arrayAvgReadSizeMap.put(instanceValue, avgReadSize.toString());
						
					} else{
						
						out.info("[HPMSAP2000Poller.handlePollData] average Read Size  is null");
					}
							
				}catch(Exception e) {
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculating the Average Read Size for the array: Message :" + 
							e.getMessage());
					e.printStackTrace();
				}
				
				try {
					
					out.fine("[HPMSAP2000Poller.handlePollData]  kbWritten before  :" + smiStats.getKbWritten());
					
					String writeIos = smiStats.getWriteIos();
					String kbWritten = smiStats.getKbWritten();
					
					out.fine("[HPMSAP2000Poller.handlePollData]  writeIos :" + writeIos);
					out.fine("[HPMSAP2000Poller.handlePollData]  kbWritten after  :" + kbWritten );
					
					BigInteger avgWriteSize = formulaHelper.computeAverageWriteSize(new BigInteger(kbWritten), new BigInteger(writeIos),instanceValue);
					
					if( avgWriteSize != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] average Write Size  Computed :" + avgWriteSize.toString());
						
						arrayAvgWriteSizeMap.put(instanceValue, avgWriteSize.toString());
						
					} else {
						
						out.info("[HPMSAP2000Poller.handlePollData] average Write Size  is null ");
					}

				}catch(Exception e){
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculating the Average Write Size for the volume: Message :" + 
							e.getMessage());
					e.printStackTrace();
				}
				
				
				try {

					String readHitIos = smiStats.getReadHitIos();
					String writeHitIos = smiStats.getWriteHitIos();
					String totalIos = smiStats.getTotalIos();

					out.fine("[HPMSAP2000Poller.handlePollData]  writeHitIos :" + writeHitIos);
					out.fine("[HPMSAP2000Poller.handlePollData]  readHitIos :" + readHitIos);
					out.fine("[HPMSAP2000Poller.handlePollData]  totalIos :" + totalIos);
					
					// The helper receives write hits, read hits and total operations in that
					// order.
					BigInteger percentHit = formulaHelper.computePercentHit(new BigInteger(writeHitIos),new BigInteger(readHitIos),new BigInteger(totalIos),instanceValue);
					if (percentHit != null) {
						
						out.info("[HPMSAP2000Poller.handlePollData] percentHit Computed :" + percentHit.toString());
						
						arrayPercentHitValueMap.put(instanceValue, percentHit.toString());
						
					}else { 
						
						out.info("[HPMSAP2000Poller.handlePollData] percentHit is null");
						
					}

				} catch (Exception e) {
					
					out.warning("[HPMSAP2000Poller.handlePollData] Exception while calculating the Hit Percent  for the array: Message :" + 
							e.getMessage());
					e.printStackTrace();
				}
				
				// The raw counters, together with the time in seconds, are handed to the helper
				// after all six computations for this instance, under the same instance name the
				// maps use. A null counter is kept as null in this HashMap.
				Map<String,String> keyValueMap = new HashMap<String,String>();
				keyValueMap.put("TOTAL_IOS",smiStats.getTotalIos());
				
				keyValueMap.put("STATISTIC_TIME",timeInSec + "");
				
				keyValueMap.put("KB_READ",smiStats.getKbRead());
				keyValueMap.put("READ_IOS", smiStats.getReadIos());
				
				keyValueMap.put("KB_WRITTEN", smiStats.getKbWritten());
				keyValueMap.put("WRITE_IOS",smiStats.getWriteIos());
				
				keyValueMap.put("WRITE_HIT_IOS",smiStats.getWriteHitIos());
				keyValueMap.put("READ_HIT_IOS",smiStats.getReadHitIos());
				
				formulaHelper.updatePolledData(deviceName,instanceValue,keyValueMap);
			
			}
			
			out.info("[HPMSAP2000Poller.storeStatsInfo] Computed the Percent Read ,, Storing the Percent read to the database");
			
			// The six stores run in sequence. An exception in one skips the remaining stores
			// through the method's catch.
			statisticsUtil.storeStatistcisInfo(deviceName, arrayIoRateModel);
			
			statisticsUtil.storeStatistcisInfo(deviceName, arrayPrecentReadModel);
			statisticsUtil.storeStatistcisInfo(deviceName, arrayPrecentWriteModel);
			statisticsUtil.storeStatistcisInfo(deviceName, arrayAvgReadSizeModel);
			statisticsUtil.storeStatistcisInfo(deviceName, arrayAvgWriteSizeModel);
			statisticsUtil.storeStatistcisInfo(deviceName, arrayPrecentHitModel);

			
		}catch(Exception e){
			
			out.warning("[HPMSAP2000Poller - storeStatistcsInfo ] Exception while Storing the Statistics Info : Message :" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the requiredColumn cell from tableName in the row matching this device's id and the
	 * given key column and value. For example, INSTANCE_ID "vid" in the volume table gives its
	 * VOLUME_NAME. Any failure, including a null key or value that the Hashtable rejects, is
	 * logged and yields null.
	 */
	private  String getInstanceValue(String tableName,String key,String value,String deviceName,String requiredColumn){
		
		out.info("[HPMSAP2000Poller - getInstanceValue ] Table Name :" + tableName + " || " +
											"Key :" + key + " || Value :" + value + " || deviceName:" + deviceName 
											+ " || requiredColumn:" + requiredColumn);
		
		String instanceValue = null;
		
		try{
			
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(deviceName);
			
			Hashtable keyCols = new Hashtable();
			keyCols.put("DEVICE_ID", deviceId);
			
			keyCols.put(key , value);
			
			instanceValue = SANDBUtil.getCellValueBasedOnKeyColumns(tableName, keyCols, requiredColumn);
			
			
		}catch(Exception e){
			
			out.warning("[HPMSAP2000Poller - getInstanceValue ] Exception while Fetching the instance value from Table  :" + tableName);
			e.printStackTrace();
		}
		
		return  instanceValue;
	}
	
	/**
	 * Calls test with no managed object. The status read then throws inside test's outer catch,
	 * and test returns 0 without polling.
	 */
	public static void main(String[] args){
		
		HPMSAP2000Poller poller = new HPMSAP2000Poller();
		poller.test(null, null);
		
	}
	
	/**
	 * Raises a RAID event for the array only when the recorded status is not already the event
	 * severity of 1 and the host fails to answer the ping. The ping settings are passed as
	 * strings. The event's entity and source are both the array name, and its time is the current
	 * time in milliseconds.
	 */
	private void pingDeviceAndGenerateEvent(String ipAddress,int currentSeverity,String message, String arrayName){
			
			int severity = 1;
			
			if(severity != currentSeverity){
				
				Properties props = new Properties();
			
				props.setProperty("hostName",ipAddress);
				props.setProperty("pingTimeout","3");
				props.setProperty("pingRetries","5");
				
				if(!Ping.ping(props)){
					
					EventModel event = new EventModel();
					
					event.setCategory("RAID");
					event.setSeverity(severity + "");
					event.setEntity(arrayName);
					event.setSource(arrayName);
					event.setText(message);
					event.setTime((System.currentTimeMillis())+ "");
					
					eventUtil.generateEvent(event);
				}
			}
	 }
}
