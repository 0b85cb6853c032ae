/*
 * Polls a storage array controller by running a navicli "getall" command, parsing the reply into a
 * NavicliInfo, and pushing the parsed state into database rows, availability flags and status
 * events. test is the entry point: it settles the command prefix and timeout, then parses the
 * reply. For model id "55" it also reads the storage pools and LUNs, then checks the enclosures.
 * Only for RAIDController objects does it call updateRaidControllerStatus, which covers severity,
 * ports, capacity and, on the master controller, disks, groups and LUNs. Events are sent through
 * generateStatusPollEvent. test returns -1 on every path except a failing controller update, which
 * returns the object's old status.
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

/**
 * test is the single public entry point; every other method here is private and reached from it.
 */
public class EMCClariionRaidStatusPoller implements UserTester
{
	static Logger out = Logger.getLogger( "com.adventnet.san.statuspoll.EMCClariionRaidStatusPoller");
	
	/**
	 * One EMCVNXBlockUtil instance per poller, shared across polls and used only for the two
	 * enclosure checks in test.
	 */
	EMCVNXBlockUtil vnxUtil = new EMCVNXBlockUtil(false);
	public int test(ManagedObject mObj,TopoAPI topoApi)
	{
		String moName=((TopoObject)mObj).getName();
		int oldSeverity=((TopoObject)mObj).getStatus();
		String type=mObj.getType();
		// Entity label shared by the controller event and all of its port events, e.g. name "SPA"
		// gives "SPA_STATE".
		String entity=moName+"_STATE";
		out.info("[EMCClariionRaidStatusPoller - test ]  Mo Name : "+moName+" type : "+type);
		String ipAddress =((TopoObject)mObj).getIpAddress();
		// Default timeout in milliseconds for each navicli call; a "timeout" property replaces it,
		// and a non-numeric value throws and makes test return -1.
		int timeout = 15000;
		NavicliInfo navicliInfo = null;
		Properties moProps = mObj.getProperties();
		moProps.getProperty("username");
		moProps.getProperty("password");
		// Default prefix, used when the object has no non-blank "commandpart" property; the
		// trailing space separates it from the subcommand appended later.
		String commandpart = "navicli -h " + ipAddress + " ";
		// A stored prefix is used exactly as found; the decoded form is only logged, and a
		// decoding failure is logged without stopping the poll.
		if(moProps.getProperty("commandpart") != null && moProps.getProperty("commandpart").trim().length()>0)
		{
			commandpart = moProps.getProperty("commandpart");
			if(commandpart!=null &&!commandpart.equals(""))
			{
				try
				{
					out.info( "[EMCClariionRaidStatusPoller - test ]  Mo Name Command Prompt:"+Coding.convertFromBase(moProps.getProperty("commandpart")));
				}
				catch(Exception e)
				{
					out.info( "EMCClariionRaidStatusPoller.test] Exception while encrypting the command part: || Exception Message :"+e.getMessage() );
					e.printStackTrace();
				}
			}
		}
		else
		{
			out.info("[EMCClariionRaidStatusPoller - test ] MoProps Does not have the commandpart");
			// Saves the default prefix on the object so the next poll reads it from the
			// properties; if updateObject fails, this poll still goes on with the default.
			mObj.setUserProperty("commandpart",commandpart);
			
			try {
				topoApi.updateObject(mObj, true, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
     	try
		{
			String resp=null;
			if(moProps.getProperty("timeout")!=null)
			{
				timeout = Integer.parseInt(moProps.getProperty("timeout"));
			}
			String command = commandpart + " getall "+ "\r";
			out.info("[EMCClariionRaidStatusPoller - test ] Command About to execute:"+command+" Time Out :"+timeout);
		    resp = NavicliUtil.getLocalInfo(command,timeout);
		    // An invalid reply ends the poll with -1 before any parsing, so no status or database
		    // row changes this cycle.
		    if( !NavicliUtil.isValidGetAllResponse(command,timeout,resp ))
		    {
		        out.warning("StatusPoll Failed : Invalid Response Received :"+resp);
		        return -1;
		    }
			out.fine("Response Received from EMCClariion RAID :"+resp);
			navicliInfo = new NavicliInfo();
			// parseGetAllResponse is the only call given the raw text; the following no-argument
			// parse calls build on what it stored in navicliInfo.
			navicliInfo.parseGetAllResponse(resp);
			navicliInfo.parseRaidInfo();
			navicliInfo.parseRaidControllerInfo();
			navicliInfo.parseRaidControllerPortInfo();
			navicliInfo.parseDiskInfo();
			navicliInfo.parseRaidGroupInfo();
			navicliInfo.parseRaidLunInfo();
			
			String modelId = mObj.getUserProperty("modelId");
			// Id of the parent array, taken from the parent key; pool, LUN and enclosure updates
			// are keyed on it, unlike the controller's own id fetched later from moName.
			Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getParentKey());
			out.info("[EMCClariionRaidStatusPoller.test] Model Id :"+modelId+" || Device Id :"+devId);
			// Only model id "55" (whitespace trimmed) gets the extra pool and LUN listings; each
			// sits in its own try so a pool failure does not stop the LUN update.
			if(modelId!=null && modelId.trim().equals("55"))
			{
				try
				{
					out.info("[EMCClariionRaidStatusPoller.test] Started Fetching the Storage Pool Information ] " );
					String storagePoolStr = null;
					// Runs "storagepool -list" and passes the marker "Pool Name" to
					// getUnitResponse.
					storagePoolStr = NavicliUtil.getUnitResponse(commandpart + " storagepool -list "+"\r", "Pool Name", null, null, timeout);
					navicliInfo.parseStoragePoolInfo(storagePoolStr);
					
					out.info("[EMCClariionRaidStatusPoller.test] Storage Pool Information :"+storagePoolStr);
					out.info("[EMCClariionRaidStatusPoller.test] Updating the Storage Pool Information ");
					updateStoragePoolCapacity(navicliInfo.storagePoolList,devId);
				}
				catch(Exception e)
				{
					out.warning( "[EMCClariionRaidStatusPoller.test] Exception while processing storage pool information. Message = "+e.getMessage());
					e.printStackTrace();
				}
				
				try
				{
					String lunInfoResp = null;
					// Runs "lun -list" with marker "LOGICAL UNIT NUMBER"; the parsed result is
					// merged into clariionRaidLunInfoMap before its consumed capacities are
					// written.
					lunInfoResp = NavicliUtil.getUnitResponse(commandpart + " lun -list "+"\r", "LOGICAL UNIT NUMBER", null, null, timeout);
					out.info("[EMCClariionRaidStatusPoller - test] Commented Get LUN Respohnse = "+lunInfoResp);
					out.info("[EMCClariionRaidStatusPoller.test] Updating the Lun  Information -- V1 ");
					navicliInfo.parseAdditionalLunInfo(lunInfoResp);
					updateLunCapacityInfo(navicliInfo.clariionRaidLunInfoMap,devId);
		
					
				}
				catch(Exception e)
				{
					out.warning( "[EMCClariionRaidStatusPoller-test] Exception while processing additional LUN information. Message = "+e.getMessage());
					e.printStackTrace();
				}
			}
			else
			{
				out.info("[EMCClariionRaidStatusPoller.test]  Skipping the Modelling for Storage Pool and Lun Info : ");
				
			}
			
			try
			{
				// Enclosures are checked only when the getall parse produced an array info
				// section; the SP and disk enclosure checks each catch their own errors, so one
				// failing does not skip the other.
				if( navicliInfo.arrayInfoString != null )
				{
					navicliInfo.parseEnclosure();
					
					try
					{
						out.info("[EMCClariionRaidStatusPoller :: checkStorageEnclosure ] Storage Processor Enclosure Status Check  Device Id :"+devId);
						vnxUtil.checkSPEnclosureStatus(devId, mObj.getParentKey(), navicliInfo.spEnclosure);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						out.warning( "[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Storage Enclosure information "+e.getMessage());
					}
					try
					{
						out.info("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Disk Processor Enclosure Status Check  Device Id :"+devId);
						vnxUtil.checkDiskEnclosureStatus(devId, mObj.getParentKey(), navicliInfo.diskEnclosureList);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						out.warning( "[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Disk Enclosure information "+e.getMessage());
					}
				}
				else
				{
					out.info("[EMCClariionRaidStatusPoller :: checkDiskEnclosure ]  Array Info String is null hence could not parse the data");
				}		
			}
			catch(Exception e)
			{
				e.printStackTrace();
				out.warning( "[EMCClariionRaidStatusPoller :: checkDiskEnclosure ] Error while Updating the Enclosure information "+e.getMessage());
			}
			
		}
		catch(Exception e)
		{
			out.throwing("EMCClariionRaidStatusPoller","test",e);
			e.printStackTrace();
			return -1;
		}
		
		out.info("EMCClariionRaidStatusPoller.test] Completed Processing the Enclosure Status ");
		try
		{
			// Controller's own device id, from its object name; objects of any other type stop
			// after the enclosure work.
			Long devId=SANDBUtil.getDeviceIdFromMOName(moName);
			out.info("EMCClariionRaidStatusPoller.test] Device Id :"+devId);
			if(type.equalsIgnoreCase("RAIDController"))
			{
				updateRaidControllerStatus(devId,mObj,oldSeverity,topoApi,entity,navicliInfo);
			}
		}
		catch(Exception e)
		{
			out.warning("Problem in status poll for "+mObj.getName()+" Ex : "+e.getMessage());
			out.throwing("EMCClariionRaidStatusPoller",e.getMessage(),e);
		 e.printStackTrace();
			// When the controller update throws, the old status is returned instead of -1.
			return oldSeverity;
		}
		
		return -1;
	}
	
	/**
	 * Derives controller severity, starting from the old one. A ping to the IP (timeout 3, 5
	 * retries) picks the branch. If reachable, severity comes from the parsed SP state, the state
	 * is stored, and availability is set false only for severity 1. If unreachable, severity is 3.
	 * An exception in the reachable branch forces severity 1.
	 */
	private void updateRaidControllerStatus(Long deviceId,ManagedObject mObj,int oldSeverity,TopoAPI topoApi,String entity,NavicliInfo navicliInfo) throws Exception
		{
			out.fine("In updateRaidControllerStatus");
			int raidSeverity = oldSeverity;
			String eventMessage = null;
	
			String contrName=navicliInfo.clariionRaidControllerInfo.displayName;
			String controllerMoName = mObj.getName();
			String ipAddress=((TopoObject)mObj).getIpAddress();
			Properties props = new Properties();
			props.setProperty("hostName", ipAddress);
			props.setProperty("pingTimeout", "3");
			props.setProperty("pingRetries", "5");
			if (Ping.ping(props))
			{
				try
				{
					String state =navicliInfo.clariionRaidControllerInfo.state;
					out.fine("RaidController state ="+state);
					raidSeverity=EMCClariionUtil.getSPSeverityFromState(state);
					eventMessage ="RAID CONTROLLER_"+contrName+" STATUS : " + state;	
					EMCClariionUtil.updateControllerState(deviceId,state);
					if( raidSeverity == 1 )
					    SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, false);
					else SANAvailabilityAPI.getInstance().setAvailable(controllerMoName, true);
				}
				catch (Exception e)
				{
					out.warning("EMCRaidStatusPoller::::updateRaidControllerStatus()::::Unable to establish a connection with the OpStorProxy (or) NaviCLI not available for RAID Controller with ip " + ipAddress +". Hence assigning severity 1");							
					out.throwing("EMCClariionRaidStatusPoller",e.getMessage(),e);
					raidSeverity=1;
					eventMessage ="RAID CONTROLLER_"+contrName+" STATUS : SANTRICITY SERVER DOWN";	
				}
			}
			else
			{
				raidSeverity=3;
				eventMessage ="RAID CONTROLLER_"+contrName+" STATUS : IP NOT REACHABLE";	
				
			}
		
			// Emits an event only on a real change. Old 5 and new 5 gives none, old -1 and new 5
			// gives none, old 5 and new 1 gives an event with severity 1.
			if ( !(raidSeverity == oldSeverity || ( raidSeverity == 5 && oldSeverity == -1)))
			{
				generateStatusPollEvent(raidSeverity, eventMessage, controllerMoName, "RAID", entity);
			}
			// Ports are refreshed on every poll, whether or not a controller event was sent.
			updateSPPortsStatus(navicliInfo,controllerMoName,entity);
			
			// Parent key names the array, so capacity and the disk, group and LUN updates go to
			// the array's device id, not the controller's.
			String raidName = mObj.getParentKey();
			Long raidDeviceId=SANDBUtil.getDeviceIdFromMOName(raidName);
			String modelId = mObj.getUserProperty("modelId");
			out.info("[EMCClariionRaidStatusPoller.updateRaidControllerStatus] Model Id :"+modelId);
			// Model "18" takes capacity straight from clariionRaidInfo. Other models sum used and
			// free, e.g. used 2.5 and free 1.5 give 4.0, stored with the label "4.0 TB".
			if(modelId!=null && modelId.equalsIgnoreCase("18"))
			{
				SANDBUtil.updateRaidCapacity(raidDeviceId,navicliInfo.clariionRaidInfo.raidCapacity+"",new Double(navicliInfo.clariionRaidInfo.getConfigCapacity()),new Double(navicliInfo.clariionRaidInfo.getUsedCapacity()),new Double(navicliInfo.clariionRaidInfo.getFreeCapacity()));
			}
			else
			{
				try {
					double totalCapacity = (navicliInfo.getUsedCapacityForVNXBlock()+navicliInfo.getFreeCapacityForVNXBlock());
					SANDBUtil.updateRaidCapacity(raidDeviceId, totalCapacity+" TB", totalCapacity,navicliInfo.getUsedCapacityForVNXBlock(), navicliInfo.getFreeCapacityForVNXBlock());
				} catch (Exception e) {
					out.warning("[EMCClariionRaidStatusPoller.updateRaidControllerStatus] Exception while Calculating the Storage capacity For VNX Block : Message :"+e.getMessage() );
					e.printStackTrace();	
				}
			}
			String isMaster=mObj.getUserProperty("masterController");
			// Any "masterController" value containing "true" qualifies; controllers without it
			// skip the array-wide disk, RAID group and LUN updates.
			if(isMaster!=null && isMaster.indexOf("true")!=-1)
			{
				EMCClariionUtil.updateDiskDrivesStatus(raidDeviceId,navicliInfo,raidName);
				EMCClariionUtil.updateRaidGroupsStatus(raidDeviceId, navicliInfo, raidName);
				EMCClariionUtil.updateRaidLunsState(raidDeviceId, navicliInfo, raidName);	
			}			
			
		}
		/**
		 * For each parsed SP port, builds its object name, e.g. controller "SPA" with port index 0
		 * gives "SPA_PORT0". It then stores the port state, sets availability false only for
		 * severity 1, and raises an event on a severity change. Each port has its own try, so one
		 * failing port does not stop the rest.
		 */
		private void updateSPPortsStatus(NavicliInfo navicliInfo,String controllerMoName, String entity)
		{	
			out.finest("updateSPPortsStatus : controllerMoName "+controllerMoName);
			if( navicliInfo.clariionRaidControllerPortInfoArr != null )
			{
				for( int pIdx = 0; pIdx < navicliInfo.clariionRaidControllerPortInfoArr.length; pIdx++)
			    {
					String portMoName = null;
					try
					{
					    portMoName = controllerMoName + "_PORT" + navicliInfo.clariionRaidControllerPortInfoArr[pIdx].portIndex;
					    Long devId=SANDBUtil.getDeviceIdFromMOName(portMoName);
					    int currentSeverity=SANDBUtil.getSeverityFromMOName(portMoName);
					    String portState=navicliInfo.clariionRaidControllerPortInfoArr[pIdx].state;
						out.finest("updateSPPortStatus : portMoName "+portMoName+" portState ="+portState);
						int portSeverity=EMCClariionUtil.getSPPortSeverityFromState(portState);
						EMCClariionUtil.updateSPPortState(devId,portState);
					    if( portSeverity == 1 )
						{
					    	SANAvailabilityAPI.getInstance().setAvailable(portMoName, false);
						}
					    else SANAvailabilityAPI.getInstance().setAvailable(portMoName, true);
					    
					    // No event when the severity is unchanged or the current severity is 7.
					    if(portSeverity != currentSeverity && currentSeverity!=7)
					    {
					    	String eventMessage ="RAID CONTROLLER PORT STATUS : " + portState;	
					        generateStatusPollEvent(portSeverity, eventMessage, portMoName, "RAID", entity);
					        
					    }
					}
					catch (Exception e)
					{
						out.warning("EMCRaidStatusPoller::::updateSPPortsStatus():::: SP Port Information Unavailable controllerMoName : "+controllerMoName+" portMoName  =" + portMoName);
						out.throwing("EMCClariionRaidStatusPoller",e.getMessage(),e);					
					}
			    }
			}
		}
		/**
		 * Updates existing pool rows matched on device id, pool id and pool name, and collects
		 * unknown pools to insert together afterward. A pool whose update throws is logged and
		 * skipped, and is neither updated nor inserted.
		 */
		private void updateStoragePoolCapacity(List<NavicliInfo.ClariionStoragePool> storagePoolsList,long deviceId)
		{
			out.info("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity] Update Storage Pool Capacity Started");
			
			List<NavicliInfo.ClariionStoragePool> storagePoolListToAdd = new ArrayList<NavicliInfo.ClariionStoragePool>();
			try
			{
				// One key table is reused: DEVICE_ID stays fixed while the pool id and name are
				// overwritten for each pool.
				Hashtable keyColumns = null;
				keyColumns = new Hashtable();
				keyColumns.put("DEVICE_ID",new Long(deviceId));
				for(NavicliInfo.ClariionStoragePool storagePool: storagePoolsList)
				{
					try
					{
						keyColumns.put("STORAGE_POOL_ID",storagePool.storagePoolId );
						keyColumns.put("STORAGE_POOL_NAME",storagePool.storagePoolName );
						// Properties rejects null values, so a pool with any null field throws
						// here and lands in the per-pool catch.
						Properties props = new Properties();
						props.put("NUM_OF_LUNS",storagePool.numOfLuns);
						props.put("LUNS",storagePool.luns);
						props.put("NUM_OF_DISKS",storagePool.numOfDisks);
						props.put("DISKS",storagePool.disks);
						props.put("USER_CAPACITY",storagePool.userCapacity );
						props.put("CONSUMED_CAPACITY",storagePool.consumedCapacity);
						props.put("AVAILABLE_CAPACITY",storagePool.availableCapacity);
						props.put("TOTAL_SUBSRIBED_CAPACITY",storagePool.totalSubscribedCapacity );
						props.put("CAPACITY_PERCENT_SUBSCRIBED",storagePool.percentSubscribed );
						props.put("STATUS",storagePool.status);
						props.put("RAW_CAPACITY",storagePool.rawCapacity);
						props.put("DISK_TYPE",storagePool.diskType );
						props.put("PERCENT_FULL",storagePool.percentFull );
						
						out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Updating the  Storage Pool Properties for : Storage Pool Name  :"+storagePool.storagePoolName+" || Properties :"+props+" || Key Props :"+keyColumns);
						Row row=SANDBUtil.getRowFromCriteriaHash(keyColumns, "ClariionStoragePool");
						
						if(row!=null)
						{
							SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ClariionStoragePool",props);
						}
						else
						{
							out.info( "[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Storage pool is not modelled hence inserting the storage pool to the database || Pool Name :"+storagePool.storagePoolName);
							storagePoolListToAdd.add(storagePool);
						}
					}
					catch(Exception e)
					{
						out.warning("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity]  Exception while Updating the capacity for the Storage Pool Name :"+storagePool.storagePoolName);
						e.printStackTrace();
					}
				}
				// All unmodelled pools are added in one DataObject after the loop; a failure here
				// loses only the inserts, not the updates already made.
				try {
					DataObject poolDataObject = DataAccess.constructDataObject();
					EMCClariionUtil.addClariionStoragePool(poolDataObject, deviceId, storagePoolListToAdd);
					DataAccess.add(poolDataObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				out.warning("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity]  Exception while Updating the capacity of the Storage Pool");
				e.printStackTrace();
			}
			
			out.info("[EMCClariionRaidStatusPoller.updateStoragePoolCapacity] Update Lun Capacity Completed");
			
		}
		
		/**
		 * Writes only CONSUMED_CAPACITY onto existing LUN rows matched by RAID_ID, LUN_NUMBER and
		 * LUN_NAME; this method never inserts rows. The number and name keys are overwritten in
		 * the shared table for each entry, and a failing entry is logged and skipped.
		 */
		private void updateLunCapacityInfo(Map<String,NavicliInfo.ClariionRaidLunInfo> clariionRaidLunInfoMap, long deviceId)
		{
			try
			{
				out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Update Lun Capacity Started");
				Hashtable keyColumns = null;
				keyColumns = new Hashtable();
				keyColumns.put("RAID_ID",new Long(deviceId));
				for (Map.Entry<String, NavicliInfo.ClariionRaidLunInfo> entry : clariionRaidLunInfoMap.entrySet())
				{
					
					try
					{
						out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Updating the  Lun Capacity for LUN Number :" + entry.getValue().lunNumber+" || Consumed Capacity :"+entry.getValue().consumedCapacity);
						keyColumns.put("LUN_NUMBER", entry.getValue().lunNumber);
						keyColumns.put("LUN_NAME", entry.getValue().lunName);
						
						Properties props = new Properties();
						props.put("CONSUMED_CAPACITY", entry.getValue().consumedCapacity);			
						SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "ClariionRaidLunInfo",props);
					}
					catch(Exception e)
					{
						out.warning("[EMCClariionRaidStatusPoller.updateLunCapacityInfo]  Exception while Updating the capacity for the LUN Name :"+entry.getValue().lunNumber);
						e.printStackTrace();
					}
				}
				out.info("[EMCClariionRaidStatusPoller.updateLunCapacityInfo] Update Lun Capacity Completed");
			}
			catch(Exception e)
			{
				out.warning("[EMCClariionRaidStatusPoller.updateLunCapacityInfo]  Exception while updating the LUN Properties");
				e.printStackTrace();
			}
			
		}
		
		/**
		 * Packs entity, source, severity, category, text and the current time in milliseconds into
		 * an InputEvent and hands it to the EventAPI looked up through NmsUtil. A failure is only
		 * logged, so the event is lost and the caller carries on.
		 */
		private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity)
		{
			out.finest("SAN::::EMCClariionRaidStatusPoller::::generateStatusPollEvent()::::called for NAME:" + moName + "  SEVERITY:" + severity);
			try
			{
				InputEvent eventObj = new InputEvent();
				Properties eventProp = new Properties();
				eventProp.put("entity", entity);
				eventProp.put("source", moName);
				eventProp.put("severity", severity + "");
				eventProp.put("category", category); 
				eventProp.put("text", message);
				eventProp.put("time", System.currentTimeMillis() + "");
				eventObj.setProperties(eventProp);
				EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
				eventAPI.addEvent(eventObj);
			}
			catch (Exception e)
			{
				out.warning( "Exception while trying to add a topology event for the object " +moName);
				return;
			}
		}
}
