/*
 * Polls a storage array's status through navicli. One getall call is run and parsed into a
 * NavicliInfo. Extra pool, LUN and enclosure data are then read and written to the database. For
 * controller objects, the controller, its ports and the raid capacity are updated, and on the
 * master controller also disks, RAID groups and LUNs. test drives the whole flow and passes its
 * single NavicliInfo down to updateRaidControllerStatus and the capacity helpers. Severity changes
 * become events through generateStatusPollEvent, and most steps catch their own exceptions so a
 * failed step is logged while later steps still run.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.event.util.EventConfigHelper;
import com.adventnet.san.event.util.EventConfigHelplerImpl;
import com.adventnet.san.utils.EMCClariionUtil;
import com.adventnet.san.utils.EMCVNXBlockUtil;
import com.adventnet.san.utils.NavicliInfo;
import com.adventnet.san.utils.NavicliUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.security.authorization.Coding;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCClariionRaidStatusPoller implements UserTester
{
	 static Logger out = Logger.getLogger( EMCClariionRaidStatusPoller.class.getName() );
		/**
		 * Used only by generateStatusPollEvent to look up the severity for a failure event.
		 */
		EventConfigHelper eventConfigHelper = new EventConfigHelplerImpl();

	 /**
	  * Returns -1 when the command, its response or the main parsing fails. It also returns -1
	  * once the final controller step completes normally. It returns the object's previous status
	  * only when that final step throws.
	  */
	 public int test(ManagedObject mObj, TopoAPI topoApi)
	 {
		 String moName = ((TopoObject)mObj).getName();

		 int oldSeverity = ((TopoObject)mObj).getStatus();
		 String type = mObj.getType();

		 // Entity key for controller events, e.g. object name X gives X_STATE.
		 String entity = moName + "_STATE";
		out.info("[EMCClariionRaidStatusPoller - test ]  Mo Name : "+moName + " type : "+type);
		 String ipAddress = ((TopoObject )mObj).getIpAddress(); 
		 // Default timeout handed to NavicliUtil, replaced by the object's timeout property when
		 // that property is present.
		 int timeout = 15000;
		 NavicliInfo navicliInfo = null;

		 Properties  moProps =  mObj.getProperties();
		 String userName = (String) moProps.getProperty("username");
		 String passwd = (String) moProps.getProperty("password");
		 // Default command prefix built from the object's IP; it is used only when no commandpart
		 // property is stored.
		 String commandpart = "navicli -h "+ipAddress+" ";
		 // An absent or blank commandpart is filled with the default prefix and saved through
		 // updateObject so later polls find it. A failed save is only printed, and this poll still
		 // uses the default.
		 if(moProps.getProperty("commandpart")==null || moProps.getProperty("commandpart").trim().length()<=0)
		 {
			 out.info("[EMCClariionRaidStatusPoller - test ] MoProps Does not have the commandpart");
			 mObj.setUserProperty("commandpart",commandpart);
			 try{
					topoApi.updateObject(mObj,true,true);
				}catch(Exception e)
				{
					e.printStackTrace();
				}
		 }else{
			 // The stored text is used unchanged as the command prefix; Coding.convertFromBase is
			 // applied only to produce the log line.
			 commandpart = (String) moProps.getProperty("commandpart"); 
			 if(commandpart != null && !commandpart.equals("")){
				 try{
					 
						out.info("[EMCClariionRaidStatusPoller - test ]  Mo Name Command Prompt:"+Coding.convertFromBase(moProps.getProperty("commandpart"))); 
					 
					 }catch(Exception e){ 
						 out.info("EMCClariionRaidStatusPoller.test] Exception while encrypting the command part: || Exception Message :"+e.getMessage());
					 e.printStackTrace(); 
					 }
			}
		 }
		 
		 try
		 {

if(moProps.getProperty("timeout")!=null)
{
	// A non-numeric timeout throws NumberFormatException here, which the outer catch turns into a
	// return of -1.
	timeout = Integer.parseInt((String) moProps.getProperty("timeout"));
}
			String resp = null;
			
			
			// E.g. prefix "navicli -h <ip> " yields "navicli -h <ip>  getall \r"; the carriage
			// return is part of the command string sent.
			String command = commandpart +" getall \r";
			try{
			 out.info("[EMCClariionRaidStatusPoller - test ]   Command :"+Coding.convertFromBase(command)+" || Time Out :"+timeout);  }catch(Exception e){ 
				 out.info("EMCClariionRaidStatusPoller.test] Exception while encrypting the command part: || Exception Message :"+e.getMessage());
					 e.printStackTrace(); 
			}
			
			
			resp = NavicliUtil.getLocalInfo(command,timeout);
			
			// An invalid getall response ends the poll with -1 before anything is parsed or
			// written.
			if(!NavicliUtil.isValidGetAllResponse(command,timeout,resp) )
			{
			    out.warning("StatusPoll Failed : Invalid Response Received :"+resp);
			    return -1;
			}
			out.fine("Response Received from EMCClariion RAID :"+resp);

			navicliInfo = new NavicliInfo();
			// parseGetAllResponse must run first: the parse calls after it take no argument, so
			// they work from the state it leaves in navicliInfo.
			navicliInfo.parseGetAllResponse(resp);
			
			navicliInfo.parseRaidInfo();

		 	navicliInfo.parseRaidControllerInfo();

		 	navicliInfo.parseRaidControllerPortInfo();

		 	navicliInfo.parseDiskInfo();

		 	navicliInfo.parseRaidGroupInfo();

		 	navicliInfo.parseRaidLunInfo();
		 	
		 	// Dynamically updating the information about the Storage POOL and LUN Details 
		 	String modelId =  mObj.getUserProperty("modelId");
		 	// devId here is the parent object's device id, used for pools, LUNs and enclosures.
		 	// The controller's own id is looked up separately after this try block.
		 	Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getParentKey());
			out.info("[EMCClariionRaidStatusPoller.test] Model Id :"+modelId+" || Device Id :"+devId );
		 	// The pool and LUN refresh runs only when modelId, trimmed, equals 55 exactly; a null
		 	// or any other value skips both.
		 	if(modelId != null && modelId.trim().equals("55"))
		 	{
		 		
		 	
		 	try
		 	{
				out.info("[EMCClariionRaidStatusPoller.test] Started Fetching the Storage Pool Information ] ");
				String storagePoolStr = null;
				// Storage Pool Information
	            storagePoolStr = NavicliUtil.getUnitResponse(commandpart+" storagepool -list \r","Pool Name",null,null,timeout);


	            // Parse the Information
	            navicliInfo.parseStoragePoolInfo(storagePoolStr);
	            out.info("[EMCClariionRaidStatusPoller.test] Storage Pool Information :"+storagePoolStr);
	            
	            // Update the Information about the storage pool based on the device id
	            out.info("[EMCClariionRaidStatusPoller.test] Updating the Storage Pool Information ");
	            // A null devId fails on unboxing to long here. That lands in the catch below, so
	            // the LUN and enclosure steps still run.
	            updateStoragePoolCapacity(navicliInfo.storagePoolList, devId);
		 	}catch(Exception e){
		 		out.warning("[EMCClariionRaidStatusPoller.test] Exception while processing storage pool information. Message = "+e.getMessage());
		 		e.printStackTrace();
		 	}
          
		 	
				// LUN Information
				try
				{
					String lunInfoResp = null;
					// Uses the same prefix and timeout as getall. This block has its own catch, so
					// a LUN failure keeps the pool updates above and still lets the enclosure
					// checks below run.
					lunInfoResp = NavicliUtil.getUnitResponse(commandpart+" lun -list -all \r","LOGICAL UNIT NUMBER",null,null,timeout);

					out.info("[EMCClariionRaidStatusPoller - test] Commented Get LUN Respohnse = "+lunInfoResp);
		            out.info("[EMCClariionRaidStatusPoller.test] Updating the Lun  Information -- V1 ");
					navicliInfo.parseAdditionalLunInfo(lunInfoResp);

					updateLunCapacityInfo(navicliInfo.clariionRaidLunInfoMap,devId);
				}catch(Exception e)
				{
					out.warning("[EMCClariionRaidStatusPoller-test] Exception while processing additional LUN information. Message = "+e.getMessage());
					e.printStackTrace();
				}
		
		 	}else{
		 		out.info("[EMCClariionRaidStatusPoller.test]  Skipping the Modelling for Storage Pool and Lun Info : ");
		 	}
				
			
            // Modelling the Storage Processor Enclosure Information
			try {
				// Enclosure parsing needs arrayInfoString; when it is null, both enclosure checks
				// are skipped and only a log line is written.
				if (navicliInfo.arrayInfoString != null) {
					navicliInfo.parseEnclosure();
					try
					{
						out
								.info("[EMCClariionRaidStatusPoller :: checkStorageEnclosure ] Storage Processor Enclosure Status Check  Device Id :"
										+ devId);
						// vnxUtil is an instance field declared at the end of the class. Field
						// initialisers run during construction, so it is set before test can be
						// called.
						vnxUtil.checkSPEnclosureStatus(devId,
								mObj.getParentKey(),
								navicliInfo.spEnclosure);
					}catch(Exception e1)
					{
						e1.printStackTrace();
						out
								.warning("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Storage Enclosure information "+e1.getMessage());
					}
					
					
					// Modelling the Disk Processor Enclosure information 
					try
					{
						out
								.info("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Disk Processor Enclosure Status Check  Device Id :"
										+ devId);
						
						// Runs in its own try block, so a failed storage processor enclosure check
						// does not skip the disk enclosure check.
						vnxUtil.checkDiskEnclosureStatus(devId,
								mObj.getParentKey(),
								navicliInfo.diskEnclosureList);
					}catch(Exception e2)
					{
						e2.printStackTrace();
						out
								.warning("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Disk Enclosure information "+e2.getMessage());
					}
					
				} else {
					out
							.info("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ]  Array Info String is null hence could not parse the data");
				}
			} catch (Exception e) {
				e.printStackTrace();
				out
						.warning("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Enclosure information "+e.getMessage());
			}

		}
	 	catch (Exception e) 
		{
			out.throwing("EMCClariionRaidStatusPoller", "test", e);
			e.printStackTrace();
			// Any failure not caught by an inner block up to here, including parsing, ends the
			// poll with -1 and never reaches the controller update.
			return -1;
		} 
		 out.info("EMCClariionRaidStatusPoller.test] Completed Processing the Enclosure Status ");
		 
		 try
		 {
		 		// This lookup uses the object's own name, not its parent key, and so gives the
		 		// controller's device id rather than the array's.
		 		Long devId = SANDBUtil.getDeviceIdFromMOName(moName);
				out.info("EMCClariionRaidStatusPoller.test] Device Id :"+devId);

		 		// Only objects whose type is RAIDController, in any case, get the controller
		 		// update; other types return -1 with no further work.
		 		if(type.equalsIgnoreCase("RAIDController"))
				{
					updateRaidControllerStatus(devId, mObj, oldSeverity, topoApi, entity, navicliInfo);	
				}
		 		return -1;

		 } 
		 catch (Exception e) 
		 {
			out.warning("Problem in status poll for "+mObj.getName()+" Ex : "+e.getMessage());
			out.throwing("EMCClariionRaidStatusPoller", e.getMessage(), e);	 
			e.printStackTrace();
			// Reached only when the device id lookup or the controller update throws; the status
			// the object had before this poll is returned.
			return oldSeverity;
		}		

	 }
	 
	 
	 
	 
	
	 /**
	  * Takes the controller's severity from a ping and the parsed state and raises an event on
	  * change. It then refreshes ports and raid capacity, and on the master controller also disks,
	  * RAID groups and LUNs. Exceptions outside its inner try blocks propagate to test.
	  */
	 private void updateRaidControllerStatus(Long deviceId, ManagedObject mObj, int oldSeverity, TopoAPI topoApi, String entity,NavicliInfo navicliInfo)
	 throws Exception
	 {
		out.fine("In updateRaidControllerStatus");

		int raidSeverity = oldSeverity;
		String eventMessage = null;

		String contrName = navicliInfo.clariionRaidControllerInfo.displayName;
		String controllerMoName= mObj.getName();

		String ipAddress = ((TopoObject )mObj).getIpAddress(); 

		// Ping settings are passed to Ping.ping as string properties: host, a pingTimeout of 3 and
		// 5 retries.
		boolean ping = false;
		Properties props = new Properties();
		props.setProperty("hostName", ipAddress);
		props.setProperty("pingTimeout", "3");
		props.setProperty("pingRetries", "5");
		
		ping = Ping.ping(props);
		// When reachable, the severity comes from the parsed state. When unreachable, the severity
		// is 3 with an IP NOT REACHABLE message, and neither the state nor availability is
		// written.
		if(ping)
		{
			try{

				String state  = navicliInfo.clariionRaidControllerInfo.state;

				out.fine("RaidController state ="+state);

				raidSeverity = EMCClariionUtil.getSPSeverityFromState(state);
				eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : "+state;

				// Stores the state before availability is set; severity 1 marks the controller
				// unavailable and any other value marks it available.
				EMCClariionUtil.updateControllerState(deviceId, state);
				
				if(raidSeverity == 1)
				{
					SANAvailabilityAPI.getInstance().setAvailable(controllerMoName,false);
				}
				else
				{
					SANAvailabilityAPI.getInstance().setAvailable(controllerMoName,true);
				}

			}catch(Exception e)
			{
				out.warning("EMCRaidStatusPoller::::updateRaidControllerStatus()::::Unable to establish a connection with the OpStorProxy (or) NaviCLI not available for RAID Controller with ip "+ipAddress+". Hence assigning severity 1");
				out.throwing("EMCClariionRaidStatusPoller", e.getMessage(), e);
	
				// Any exception in this reachable branch forces severity 1 and replaces the
				// message with its own text.
				raidSeverity = 1;
				eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : SANTRICITY SERVER DOWN";
			}
		}
		else
		{
			raidSeverity = 3;
			eventMessage = "RAID CONTROLLER_"+contrName+" STATUS : IP NOT REACHABLE";
		}

		// Events are raised only on a change, and the move from -1 to 5 stays silent. E.g. old 5
		// and new 3 raise an event; old -1 and new 5 do not.
		if( (raidSeverity != oldSeverity))
		{
			if(! (raidSeverity == 5 && oldSeverity == -1))	
				generateStatusPollEvent(raidSeverity, eventMessage, controllerMoName,"RAID",entity,"CONTROLLER");
		}

		// Ports are refreshed on every call, whether or not the ping succeeded or an event was
		// raised.
		updateSPPortsStatus(navicliInfo, controllerMoName);
		
		// get the raid id
		String raidName = mObj.getParentKey();
		// The parent key gives the same array device id that test uses for pools and LUNs.
		Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);

		// find out the Model Id 
		// for CX4 the capacity information needs to be updated here
		// For VNX Block the capacity related information needs to updates always in the parent RAID Unit
		String modelId = mObj.getUserProperty("modelId");
		// A modelId of exactly 18, in any case, uses the clariionRaidInfo figures. A null or any
		// other value, 55 included, uses the VNX Block sum below.
		out.info("[EMCClariionRaidStatusPoller.updateRaidControllerStatus] Model Id :"+modelId);
		
		// Update Raid Capacity
		if(modelId != null && modelId.equalsIgnoreCase("18"))
			SANDBUtil.updateRaidCapacity(raidDeviceId, navicliInfo.clariionRaidInfo.raidCapacity+"", new Double(navicliInfo.clariionRaidInfo.getConfigCapacity()), new Double(navicliInfo.clariionRaidInfo.getUsedCapacity()), new Double(navicliInfo.clariionRaidInfo.getFreeCapacity()));
		else
		{
			// total capacity is the sum of used and free capacity of the VNX Block
			try
			{
				// E.g. used 40 and free 60 give 100, written as total and configured capacity and,
				// as a string, raid capacity. A failure here is logged, and the master-controller
				// updates still run.
				double totalCapacity = navicliInfo.getUsedCapacityForVNXBlock() + navicliInfo.getFreeCapacityForVNXBlock();
				SANDBUtil.updateRaidCapacity(raidDeviceId, totalCapacity+"", totalCapacity, navicliInfo.getUsedCapacityForVNXBlock(), navicliInfo.getFreeCapacityForVNXBlock());
			}catch(Exception e)
			{
				out.warning("[EMCClariionRaidStatusPoller.updateRaidControllerStatus] Exception while Calculating the Storage capacity For VNX Block : Message :"+e.getMessage());
				e.printStackTrace();
			}
		}
		// Master Controller
		String isMaster = (String)mObj.getUserProperty("masterController");
		
		// updating the status of Disk Drives, RAID Groups and RAID LUNs for the master Controller.
		if(isMaster != null && isMaster.indexOf("true")!=-1)
		{
			// The master check matches when the property contains "true" anywhere, case-sensitive.
			// Disks, RAID groups and LUNs are then updated in that order under the array's id.
			EMCClariionUtil.updateDiskDrivesStatus(raidDeviceId,navicliInfo,raidName);
			
			EMCClariionUtil.updateRaidGroupsStatus(raidDeviceId,navicliInfo,raidName);
			
			EMCClariionUtil.updateRaidLunsState(raidDeviceId,navicliInfo,raidName);
			
			
		}

	 }

	
	/**
	 * Updates each parsed port's state, availability and events; a null port array does nothing.
	 */
	private void updateSPPortsStatus(NavicliInfo navicliInfo,String controllerMoName)
	 {
		out.finest("updateSPPortsStatus : controllerMoName "+controllerMoName);

		if(navicliInfo.clariionRaidControllerPortInfoArr != null)
		{
		  for(int pIdx=0;pIdx<navicliInfo.clariionRaidControllerPortInfoArr.length;pIdx++)
		  {
			  String portMoName =null;
			try{
				 // E.g. controller C with port index 0 gives C_PORT0. A port with no such object
				 // throws in the lookups, and only that port is skipped and logged by the catch
				 // below.
				 portMoName = controllerMoName+"_PORT"+navicliInfo.clariionRaidControllerPortInfoArr[pIdx].portIndex;
				Long devId = SANDBUtil.getDeviceIdFromMOName(portMoName);
				int currentSeverity =  SANDBUtil.getSeverityFromMOName(portMoName);
				String portState =  navicliInfo.clariionRaidControllerPortInfoArr[pIdx].state;
				out.finest("updateSPPortStatus : portMoName "+portMoName+" portState ="+portState);

				int portSeverity = EMCClariionUtil.getSPPortSeverityFromState(portState);

				EMCClariionUtil.updateSPPortState(devId, portState);

			
					// Availability is set on every poll, not only on a change; severity 1 means
					// unavailable.
					if(portSeverity == 1)
					{
						SANAvailabilityAPI.getInstance().setAvailable(portMoName,false);
					}
					else
					{
						SANAvailabilityAPI.getInstance().setAvailable(portMoName,true);
					}
	
					if(portSeverity != currentSeverity)
					{
						// No event is raised when the severity is unchanged or the stored severity
						// is 7.
						if(currentSeverity != 7)
						{
							String eventMessage = "RAID CONTROLLER PORT STATUS : "+portState;
							generateStatusPollEvent(portSeverity, eventMessage, portMoName,"RAID",portMoName + "_STATE","PORT");
						}	
					}
				
			  }catch(Exception e)
				{
					// port not available for portMoName
					out.warning("EMCRaidStatusPoller::::updateSPPortsStatus():::: SP Port Information Unavailable controllerMoName : "+controllerMoName+" portMoName  ="+portMoName);
					out.throwing("EMCClariionRaidStatusPoller", e.getMessage(), e);
				}
		  }

		}
	 }
	
	// Storage POOL Capacity Related Information 
	private void updateStoragePoolCapacity(List<NavicliInfo.ClariionStoragePool> storagePoolsList,long deviceId) 
	{		
		// Updates each parsed pool's row keyed by device id, pool id and pool name. Pools with no
		// row are collected and inserted together after the loop.
		out.info("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity] Update Storage Pool Capacity Started");

		List<NavicliInfo.ClariionStoragePool> storagePoolListToAdd = new ArrayList<>();
		try
		{
		// Key column hash table
		Hashtable keyColumns = new Hashtable();
		// One keyColumns table is reused across pools: each pass overwrites the pool id and name
		// while the device id stays the same.
		keyColumns.put("DEVICE_ID",deviceId);
		for(NavicliInfo.ClariionStoragePool storagePool:  storagePoolsList)
			{
				
				try
				{
			// Storage Pool Id and Name
		keyColumns.put("STORAGE_POOL_ID",storagePool.storagePoolId);
		keyColumns.put("STORAGE_POOL_NAME",storagePool.storagePoolName);
			
		// Storage Pool Properties
		Properties props = new Properties();
		// Properties and Hashtable reject null values, so a null pool field throws
		// NullPointerException here or above, and the per-pool catch skips just that pool.
		props.put("NUM_OF_LUNS", storagePool.numOfLuns);
		props.put("LUNS", storagePool.luns);
		props.put("NUM_OF_DISKS", storagePool.numOfDisks);
		props.put("DISKS", storagePool.disks);
		props.put("USER_CAPACITY", storagePool.userCapacity);
		props.put("CONSUMED_CAPACITY", storagePool.consumedCapacity);
		props.put("AVAILABLE_CAPACITY", storagePool.availableCapacity);
		props.put("TOTAL_SUBSRIBED_CAPACITY", storagePool.totalSubscribedCapacity);
		props.put("CAPACITY_PERCENT_SUBSCRIBED", storagePool.percentSubscribed);
		props.put("STATUS", storagePool.status);
		props.put("RAW_CAPACITY", storagePool.rawCapacity);
		props.put("DISK_TYPE", storagePool.diskType);
		props.put("PERCENT_FULL", storagePool.percentFull);
	
		 out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Updating the  Storage Pool Properties for : Storage Pool Name  :"+storagePool.storagePoolName+ " || Properties :"+props +" || Key Props :"+keyColumns);
		 
		 // An existing row is updated in place; otherwise the pool is queued for the batch insert
		 // below.
		 Row row=  SANDBUtil.getRowFromCriteriaHash(keyColumns, "ClariionStoragePool");
		if(row != null)
		 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ClariionStoragePool", props);
		else
		{
			out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Storage pool is not modelled hence inserting the storage pool to the database || Pool Name :"+storagePool.storagePoolName);
			storagePoolListToAdd.add(storagePool);
		}
	}catch(Exception e)
				{
					out.warning("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity]  Exception while Updating the capacity for the Storage Pool Name :"+storagePool.storagePoolName);
					e.printStackTrace();
				}
			}
		
		// Add Storage pool if it is not modelled
		try
		{
			 // All unmodelled pools go into one DataObject and a single DataAccess.add; a failure
			 // here is only printed.
			 DataObject poolDataObject =  DataAccess.constructDataObject(); 
			EMCClariionUtil.addClariionStoragePool(poolDataObject,deviceId, storagePoolListToAdd);
			 DataAccess.add(poolDataObject);  
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		}catch(Exception e)
		{
		out.warning("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity]  Exception while Updating the capacity of the Storage Pool");
			e.printStackTrace();
			
		}
		out.info("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity] Update Lun Capacity Completed");

	}// Update Storage Pool Capacity method Completed
	
	// LUN Capacity Related Information 
	private void updateLunCapacityInfo(Map<String, NavicliInfo.ClariionRaidLunInfo> clariionRaidLunInfoMap,long deviceId) 
	{		
		// Writes only CONSUMED_CAPACITY to ClariionRaidLunInfo rows keyed by RAID_ID, LUN_NUMBER
		// and LUN_NAME. This method calls only the update helper and has no insert step.
		try
		{
		out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Update Lun Capacity Started");

		// Key column hash table
		Hashtable keyColumns = null;
		keyColumns = new Hashtable();
		keyColumns.put("RAID_ID",deviceId);
		for (Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> entry : clariionRaidLunInfoMap.entrySet())
			{
				try
				{
		 out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Updating the  Lun Capacity for LUN Number :"+entry.getValue().lunNumber+ " || Consumed Capacity :"+entry.getValue().consumedCapacity);
			
			// keyColumns is reused across LUNs: each pass overwrites the number and name while
			// RAID_ID stays the same.
			keyColumns.put("LUN_NUMBER",entry.getValue().lunNumber);
			keyColumns.put("LUN_NAME", entry.getValue().lunName);
		Properties props = new Properties();
		props.put("CONSUMED_CAPACITY", entry.getValue().consumedCapacity);
	
		 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo", props);	
				}catch(Exception e)
				{
					out.warning("[EMCClariionRaidStatusPoller.updateLunCapacityInfo]  Exception while Updating the capacity for the LUN Name :"+entry.getValue().lunNumber);
					e.printStackTrace();
				}
			}
		out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Update Lun Capacity Completed");
		
		}catch(Exception e)
		{
		out.warning("[EMCClariionRaidStatusPoller.updateLunCapacityInfo]  Exception while updating the LUN Properties");
			e.printStackTrace();
			
		}

	}// Update Lun Capacity Info method Completed
	
	 /**
	  * Builds an InputEvent from the given fields and hands it to the EventAPI. Failures are
	  * logged without a stack trace and never reach the caller.
	  */
	 private void generateStatusPollEvent(int severity,String message,String moName,String category,String entity,String componentName)
	 {
	out.finest("SAN::::EMCClariionRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);

		 try
		 {
			// A recovery (severity 5) is raised as a clear; a failure takes the severity that the
			// configuration gives model "18" and this component.
			String severityStr = severity == 5 ? "5" : eventConfigHelper.getSeverityByModel("18",componentName);
			 InputEvent eventObj = new InputEvent();
			 Properties eventProp = new Properties();

			 eventProp.put("entity",entity);	 	
			 eventProp.put("source",moName);
			 eventProp.put("severity", severityStr);
			 eventProp.put("category", category);
			 eventProp.put("text", message);
			 // The event time is the current epoch milliseconds, stored as a string.
			 eventProp.put("time", System.currentTimeMillis()+"");

			 eventObj.setProperties(eventProp);

			 EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			 eventAPI.addEvent(eventObj);
		
		 }catch(Exception e)
		 {
			 out.warning("Exception while trying to add a topology event for the object "+moName);
		 }

	 }

/**
 * Created when the poller is constructed, with false passed to its constructor; test uses it for
 * the enclosure checks.
 */
EMCVNXBlockUtil vnxUtil = new EMCVNXBlockUtil(false);
}
