/*
 * Collects EMC storage array data by running a command-line "getall" query built from the MO
 * properties, validating the reply and parsing it into a NavicliInfo; for modelId 55 it also runs
 * extra storage pool and LUN queries. The parsed data becomes topology objects for the RAID
 * parent, its controller and each controller port, plus matching database rows gathered in
 * DataObjects and written with DataAccess.add. Data for the whole array is persisted only when no
 * topology object with the RAID name exists yet; the controller, port and disk data is written on
 * every run. Non-clear states raise status poll events, and availability entries are recorded for
 * the controller and every port.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.EMCClariionUtil;
import com.adventnet.san.utils.EMCVNXBlockUtil;
import com.adventnet.san.utils.NavicliInfo;
import com.adventnet.san.utils.NavicliUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.security.authorization.Coding;

import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The only state is the shared logger and the vnxBlockUtil field, which modelData uses for the
 * enclosure status checks on first discovery.
 */
public class EMCClariionRaidDataModeller implements SANDeviceModeller{

	static Logger out=Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Returns false when the reply fails validation or when anything in the main try throws;
	 * topology objects already added before the failure stay in place.
	 */
	@Override
	public boolean modelData(Properties moProps,TopoAPI topoApi){
		
		out.fine("[EMCClariionRaidDataModeller-modelData] Modelling started...");
		String moName=moProps.getProperty("name");
		String ipAddress=moProps.getProperty("ipAddress");
		String modelId=moProps.getProperty("modelId");
		
		String username = moProps.getProperty("username");
		String password = moProps.getProperty("password");
		String commandpart = moProps.getProperty("commandpart");
		
		out.fine("[EMCClariionRaidDataModeller-modelData] :: User Name ::"+username);
		// The password is logged only as asterisks, or as null when absent.
		out.fine("[EMCClariionRaidDataModeller-modelData] :: Password ::"+(password != null ? "****" : null));
		out.fine("[EMCClariionRaidDataModeller-modelData] :: Command Part ::"+commandpart);
		
		 
		 //Decrypting the username, password and Command Part
		 try
		 {
			 // Each value is converted only when non-empty and is read again from moProps; if one
			 // conversion throws, values converted earlier keep their converted form and later
			 // ones stay as read.
			 if(username != null && !username.equals(""))
				 username = Coding.convertFromBase(moProps.getProperty("username"));
			 if(password != null && !password.equals(""))
				 password = Coding.convertFromBase(moProps.getProperty("password"));
			 if(commandpart != null && !commandpart.equals(""))
				 commandpart = Coding.convertFromBase(moProps.getProperty("commandpart"));
			
		 }
		 catch(Exception e)
		 {
			 out.warning("[ EMCClariionRaidDataModeller - modelData ] Exception while decrypting username, password, commandpart. Message ="+e.getMessage());
			 e.printStackTrace();
		 } 
		
		// Falls back to 15000 unless a timeout property exists; a non-numeric value makes parseInt
		// throw, and the outer catch returns false.
		int timeout=15000;  
		NavicliInfo navicliInfo=null;
		
		try{
			if(moProps.getProperty("timeout")!=null)
				timeout=Integer.parseInt(moProps.getProperty("timeout"));
						
			String resp=null;
			// For commandpart "X" the command becomes "X getall \r"; the same timeout is reused
			// for every later query in this run.
			String command = commandpart+" getall"+" "+"\r";
			
			//Encrypted Command
			try{
			// Wrapped in its own try so a failure of convertToNewBase only logs a warning and
			// never stops modelling.
			out.info("[EMCClariionRaidDataModeller-modelData]  Encrypted Command :: "+Coding.convertToNewBase(command.trim()));
			}catch(Exception e){
				out.warning("[EMCClariionRaidDataModeller-modelData] : Exception while encrypting the command");
			}
			
			resp=NavicliUtil.getLocalInfo(command,timeout);
			
			out.fine("[EMCClariionRaidDataModeller-modelData] Response ::"+ " \n"+resp);
			
			out.info("[EMCClariionRaidDataModeller-modelData]Started Processing the respone ");
			// The check runs before any topology or database change, so an invalid reply leaves
			// nothing behind.
			boolean validResponse = NavicliUtil.isValidGetAllResponse(command,timeout,resp);
			out.info("[EMCClariionRaidDataModeller-modelData] validResponse Check:"+validResponse);
			if(!validResponse){
				out.warning("[EMCClariionRaidDataModeller-modelData] Response is INVALID. Modelling terminated");
				return false;
			}
			
			// parseGetAllResponse must run before parseAllEntityInformation; the storage pool and
			// LUN parsing below add to this same object.
			navicliInfo = new NavicliInfo();
			navicliInfo.parseGetAllResponse(resp);
			
			navicliInfo.parseAllEntityInformation();
			
			// Each extra query has its own try, so a failed storage pool query still lets the LUN
			// query and the rest of modelling run.
			if(modelId!= null && modelId.trim().equals("55"))
			{
			
				try{
					
					//Encrypted Storage Pool Command
					try{
					out.info("[EMCClariionRaidDataModeller-modelData]  Encrypted Storage Pool Command :: "+Coding.convertToNewBase(commandpart.trim()));
					}catch(Exception e){
						out.warning("[EMCClariionRaidDataModeller-modelData] : Exception while encrypting the command");
					}
				
					String storagePoolStr = null;
					out.info("EMCClariionRaidDataModeller.modelData] Started Fetching the Storage Pool Information ] ");
					// The raw reply goes straight to parseStoragePoolInfo; storagePoolList is
					// persisted further down only on first discovery and only when non-null.
					storagePoolStr = NavicliUtil.getUnitResponse(commandpart+" storagepool -list"+" "+"\r","Pool Name",null,null,timeout);
					navicliInfo.parseStoragePoolInfo(storagePoolStr);
					out.info("EMCClariionRaidDataModeller.modelData] Storage Pool Information :"+storagePoolStr);
					out.info("[EMCCLarrionRaidDataModeller- modelData ] Commented storagePoolStr :\n"+storagePoolStr );
					
				}
				catch(Exception e){
					out.warning("[EMCClariionRaidDataModeller-modelData] Exception while processing storage pool information. Message = "+e.getMessage());
					e.printStackTrace();
				}
				
	
				
				try{
					String lunInfoResp = null;
					
					// parseAdditionalLunInfo adds to the LUN data that addClariionRaidLunInfo
					// persists later on first discovery.
					lunInfoResp = NavicliUtil.getUnitResponse(commandpart+" lun -list"+" "+"\r", "LOGICAL UNIT NUMBER", null, null, timeout);
				
					navicliInfo.parseAdditionalLunInfo(lunInfoResp);
					
					out.info("[EMCClariionRaidDataModeller - modelData] Commented Get LUN Response = "+lunInfoResp);
				}
				catch(Exception e){
					out.warning("[EMCClariionRaidDataModeller-modelData] Exception while processing additional LUN information. Message = "+e.getMessage());
					e.printStackTrace();
				}
			}
			else
				out.info("[EMCClariionRaidDataModeller-modelData]  Skipping the Modelling for Storage Pool .");
			
			// New RAID Information Modeling happens only if the device is discovered for the first time.
			
			Object raidDeviceId=null;
			// Gathers the RAID rows on first discovery and the controller, port, FC and link rows
			// on every run; all are written in one DataAccess.add after the port loop.
			DataObject raidSanObject=DataAccess.constructDataObject();

			String raidName=navicliInfo.clariionRaidInfo.name;
			// A name such as "CX4 Array" becomes "CX4_Array"; this form is the topology key of the
			// parent and the parent key of the controller.
			raidName=raidName.replaceAll(" ","_");
			
			// Whether an object with this name already exists decides first discovery;
			// raidInfoToBeModelled stays true only when the lookup returns null.
			ManagedObject parentMO = topoApi.getByName(raidName);
			boolean raidInfoToBeModelled = true;
			if(parentMO == null)
			{
				// this is the first time that device has been discovered.
				parentMO = new ManagedObject();
				parentMO.setName(raidName);
				parentMO.setType("RAID");
				parentMO.setIsContainer(true);
				parentMO.setTester("max");
				parentMO.setUserProperty("modelId",modelId);
				topoApi.addObject(parentMO);
				
				 // On first discovery parentMObj points at the RAID; otherwise it is set to the
				 // controller name after the controller is added.
				 moProps.setProperty("parentMObj",raidName);
				 
				 out.fine("Raid Name ::"+raidName);
				 
					// The returned id is the key for the product, tech support, FC, storage group,
					// storage pool and raid rows added to the same DataObject.
					raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,raidName,"NULL",navicliInfo.clariionRaidInfo.location,System.currentTimeMillis()+"");
					SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,""+"EMC"+"",navicliInfo.clariionRaidInfo.model,""+"EMC"+"",navicliInfo.clariionRaidInfo.fwVer,"Clariion Networked Storage System ",navicliInfo.clariionRaidInfo.serialNo);
					SANDBUtil.addTechSupportInfoRow(raidSanObject,raidDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");
					SANDBUtil.addFcInfoRow(raidSanObject,raidDeviceId,navicliInfo.clariionRaidInfo.wwn);
					//add raid rows also
					
					out.fine("[EMCClariionRaidDataModeller-modelData] Successfully added RAID attributes to the DO");
					
					//persist the storage group information
					if(navicliInfo.storageGrouppList != null)
					{
						out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Group Information :: "+navicliInfo.storageGrouppList.size());
						EMCClariionUtil.addClariionStorageGroup(raidSanObject,raidDeviceId,navicliInfo.storageGrouppList);
					}
					else
						out.warning("[EMCClariionRaidDataModeller-modelData] Storage Group not modelled");
					
					//persist the storage pool information
					if(navicliInfo.storagePoolList != null)
					{
						out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Pool Information :: "+navicliInfo.storagePoolList.size());
						EMCClariionUtil.addClariionStoragePool(raidSanObject, raidDeviceId, navicliInfo.storagePoolList);
					}
					else
						out.warning("[EMCClariionRaidDataModeller-modelData]  Storage Pool Not modelled");
					
					// For modelId 18 capacity comes from clariionRaidInfo; otherwise used 2.5 and
					// free 1.5 give a total of 4.0, stored as "4.0 TB". An exception there is only
					// printed, so modelling goes on without the raid row.
					if(modelId!= null && modelId.trim().equals("18"))
					{
					 SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"Fibre Channel","RAID 1,1/0,0,3,5",navicliInfo.clariionRaidInfo.driveCount+"",navicliInfo.clariionRaidInfo.raidCapacity+" TB",new Double(navicliInfo.clariionRaidInfo.getConfigCapacity()),new Double(navicliInfo.clariionRaidInfo.getUsedCapacity()) ,new Double(navicliInfo.clariionRaidInfo.getFreeCapacity()));
					}
					else
					{
						try
						{
							double totalCapacity = navicliInfo.getUsedCapacityForVNXBlock()+navicliInfo.getFreeCapacityForVNXBlock();
							out.info("[EMCClariionRaidDataModeller.modelData] Total Capacity  :"+totalCapacity);
							SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"Fibre Channel","RAID 1,1/0,0,3,5",navicliInfo.clariionRaidInfo.driveCount+"",totalCapacity+" TB",Double.valueOf(totalCapacity),Double.valueOf(navicliInfo.getUsedCapacityForVNXBlock()) ,Double.valueOf(navicliInfo.getFreeCapacityForVNXBlock()));
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
					
				}
			
			else
				raidInfoToBeModelled = false;

							
			// On rediscovery no row was added above, so the id is looked up from stored data by
			// RAID name.
			if(raidDeviceId == null)
				raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
			
			String ctrlrDispName=navicliInfo.clariionRaidControllerInfo.displayName;
			// The controller is named after the MO name and keyed under the RAID name; its user
			// properties keep username, password and commandpart as they stand after the
			// conversion step.
			TopoObject controllerMO= new TopoObject();
			controllerMO.setName(moName);
			controllerMO.setType("RAIDController");
			controllerMO.setParentKey(raidName);
			controllerMO.setIsContainer(true);
			controllerMO.setIpAddress(ipAddress);
			controllerMO.setTester("usertest");
			controllerMO.setDisplayName(ctrlrDispName);
			controllerMO.setUClass(moProps.getProperty("statusPoller"));
			
			// parseInt throws when pollInterval is missing or non-numeric, which ends modelling
			// with false through the outer catch.
			controllerMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
			// The Boolean is true only for "true" in any case; a missing property gives false.
			controllerMO.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
			controllerMO.setUserProperty("modelId",modelId);
			controllerMO.setUserProperty("timeout",new Integer(timeout).toString());
			controllerMO.setUserProperty("username", username);
			controllerMO.setUserProperty("password", password);
			controllerMO.setUserProperty("commandpart", commandpart);
			
			String masterControllerStatus = moProps.getProperty("masterController"); 
			// masterController is copied only when present and non-empty.
			if(masterControllerStatus != null && !masterControllerStatus.equals(""))
				controllerMO.setUserProperty("masterController", masterControllerStatus);
						
			topoApi.addObject(controllerMO);
			if(!raidInfoToBeModelled)
				 moProps.setProperty("parentMObj",moName);

			//Status poll event generation (severity 5 means clear)
			out.fine("SP STATE = "+navicliInfo.clariionRaidControllerInfo.state.toLowerCase());
			// The event source is the controller MO name, so events attach to the controller, not
			// the RAID parent.
			int spSeverity = EMCClariionUtil.getSPSeverityFromState(navicliInfo.clariionRaidControllerInfo.state);
			if(spSeverity != 5)
			{
				String eventMessage = "RAID "+navicliInfo.clariionRaidControllerInfo.displayName+" STATUS : "+navicliInfo.clariionRaidControllerInfo.state;
				generateStatusPollEvent(spSeverity,eventMessage,moName,"RAID");
			}
						
			long discoveredTime=System.currentTimeMillis();
			// The same discoveredTime is used for the row and the availability entry, so both
			// carry one timestamp.
			Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, moName , "NULL" ,navicliInfo.clariionRaidInfo.location,discoveredTime+"" );
			// The port count is the length of the parsed port array, and raidDeviceId links the
			// controller row to the RAID row.
			SANDBUtil.addRaidControllerRow(raidSanObject,controllerDeviceId,raidDeviceId,navicliInfo.clariionRaidControllerInfo.displayName, navicliInfo.clariionRaidControllerInfo.state, new Integer(navicliInfo.clariionRaidControllerPortInfoArr.length).toString(), "OK", "OK", "Not Available", navicliInfo.clariionRaidInfo.location);

			//Availability check (severity 1 means critical)
			SANAvailabilityAPI.getInstance().initialEntry(moName,discoveredTime);
			// initialEntry runs on every run; only severity 1 then marks the controller
			// unavailable.
			if(spSeverity == 1)
				SANAvailabilityAPI.getInstance().setAvailable(moName,false);
			
			out.info("[EMCClariionRaidDataModeller-modelData] Successfully added RaidController attributes to the DO");
						
			// Each port gets a topology object under the controller, an optional event, port, FC
			// port and FC info rows, a controller-port link row, an optional link row and an
			// availability entry.
			for(int i=0;i<navicliInfo.clariionRaidControllerPortInfoArr.length;i++){
				ManagedObject controllerPort=new ManagedObject();
				// MO name "SPA" and port index 0 give "SPA_PORT0"; the display name uses the
				// controller display name instead.
				String portName = moName+"_PORT"+navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex;
				String portDispName = ctrlrDispName+"_PORT"+navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex;
				
				controllerPort.setName(portName);
				controllerPort.setDisplayName(portDispName);
				controllerPort.setType("RAIDControllerPort");
				controllerPort.setTester("usertest");
				controllerPort.setParentKey(moName);
				topoApi.addObject(controllerPort);
				
								
				long portDiscoveredTime=System.currentTimeMillis();
				String portState=navicliInfo.clariionRaidControllerPortInfoArr[i].state;
				int portSeverity = EMCClariionUtil.getSPPortSeverityFromState(portState);
				if(portSeverity != 5)
				{
					String eventMessage = "RAID CONTROLLER PORT STATUS : "+portState;
					generateStatusPollEvent(portSeverity,eventMessage,portName,"RAID");
				}
				
				Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, portName , "NULL" , "Not Available" , portDiscoveredTime+"" );
				SANDBUtil.addPortRow(raidSanObject,portDeviceId,new Integer(navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex).toString(), portState,navicliInfo.clariionRaidControllerPortInfoArr[i].speed+"", "GB/s");
				SANDBUtil.addFcPortRow(raidSanObject, portDeviceId, navicliInfo.clariionRaidControllerPortInfoArr[i].fcId, navicliInfo.clariionRaidControllerPortInfoArr[i].portType);

				// With moName "SPA" and display name "SP A", "SPA_PORT0" becomes "SP A_PORT0",
				// then "SP A PORT0"; any text matching raidName is then removed and the result
				// trimmed.
				String fcInfoPortName = portName.replaceAll(moName, navicliInfo.clariionRaidControllerInfo.displayName).replaceAll("_"," ").replaceAll(raidName,"").trim();
				SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId , navicliInfo.clariionRaidControllerPortInfoArr[i].wwn , fcInfoPortName, raidName , "Storage System" );
				
				SANDBUtil.addRaidControllerPortRow(raidSanObject,controllerDeviceId,portDeviceId);
				out.info("[EMCClariionRaidDataModeller-modelData] Successfully added "+portName+" attributes to the DO");
				
				//Check to avoid adding multiple links
				if((navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn!=null) && (navicliInfo.clariionRaidControllerPortInfoArr[i].sourceWwn!=null) &&!SANDBUtil.isLinkExisting(navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn))
					SANDBUtil.addLinkRow(raidSanObject,navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn,navicliInfo.clariionRaidControllerPortInfoArr[i].sourceWwn);

				//Availability check
				SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime);
				if(portSeverity == 1)
					SANAvailabilityAPI.getInstance().setAvailable(portName, false);
			}
			
			// A DataAccessException here returns false without removing the topology objects or
			// events already added.
			DataAccess.add(raidSanObject);
			
			
			Long raidDeviceIdInLong = null;
			try
			{
				// A Long is used directly; any other id is cast to UniqueValueHolder and its value
				// read. On failure the value stays null and the disk loop still runs with it.
				raidDeviceIdInLong = (raidDeviceId instanceof Long) ? (Long)raidDeviceId : (Long)((UniqueValueHolder)raidDeviceId).getValue();
			}
			catch(Exception e)
			{
				out.warning("[ EMCClariionRaidDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
				e.printStackTrace();
			}
			
			if(navicliInfo.clariionDiskInfoArr != null)
			{
				DataObject diskDataObj = DataAccess.constructDataObject();
				for(int i=0;i<navicliInfo.clariionDiskInfoArr.length;i++)
				{
					Properties diskProp = new Properties();
					NavicliInfo.ClariionDiskInfo clariionDiskInfo = navicliInfo.clariionDiskInfoArr[i];
					
					// Construction of Disk MO Name
					String diskIdentifier = (clariionDiskInfo.diskIdentifier).replaceAll(" ","_");
					out.info("[ EMCClariionRaidDataModeller - modelData ] Disk Identifier = "+diskIdentifier);
					// For id 42 and identifier "Bus 0 Disk 1" the name is "DISK_42_Bus_0_Disk_1";
					// the id keeps names of the same disk distinct across arrays.
					String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+diskIdentifier;
					out.info("[ EMCClariionRaidDataModeller - modelData ] Disk MO Name = "+diskMOName);
					// Properties rejects null values, so every disk field below must be non-null;
					// a null makes put throw and modelData return false.
					diskProp.put("MO_PARENT_NAME",moName);
					diskProp.put("MO_NAME",diskMOName);
					diskProp.put("MO_DISPLAY_NAME",diskIdentifier);
					diskProp.put("MO_TYPE","DISK"); 
					diskProp.put("MO_IS_CONTAINER","false");
					diskProp.put("MO_MODEL_ID",modelId);
					
					diskProp.put("VENDOR",clariionDiskInfo.vendor);
					diskProp.put("MODEL",clariionDiskInfo.diskModel);
					diskProp.put("FIRMWARE_VERSION",clariionDiskInfo.prodRevision);
					diskProp.put("SERIAL_NUMBER",clariionDiskInfo.serialNumber);
					diskProp.put("PARENT_ID",raidDeviceIdInLong);
					diskProp.put("DISK_TYPE",clariionDiskInfo.driveType);
					diskProp.put("RAW_CAPACITY",clariionDiskInfo.diskCapacity);
					diskProp.put("CONFIGURED_CAPACITY",clariionDiskInfo.diskCapacity);
					diskProp.put("ONLINE_STATE",clariionDiskInfo.diskState);
					diskProp.put("ASSOCIATED_POOL",clariionDiskInfo.raidGroupId);
					// STATS_KEY keeps the identifier with its spaces, while MO_NAME and
					// MO_DISPLAY_NAME use the underscored form.
					diskProp.put("STATS_KEY",clariionDiskInfo.diskIdentifier);
					diskProp.put("NO_OF_LUNS",clariionDiskInfo.numLuns);
					diskProp.put("HARD_READ_ERRORS",clariionDiskInfo.hardReadErrors);
					diskProp.put("HARD_WRITE_ERRORS",clariionDiskInfo.hardWriteErrors);
					diskProp.put("SOFT_READ_ERRORS",clariionDiskInfo.softReadErrors);
					diskProp.put("SOFT_WRITE_ERRORS",clariionDiskInfo.softWriteErrors);
					diskProp.put("DISK_KEY",clariionDiskInfo.diskKey);
					SANDiskUtil.addDiskDrive( diskDataObj , modelId , raidDeviceId , diskProp );
								
				}
				// Disks go in their own DataObject, written after the RAID and controller rows,
				// and are persisted on every run, rediscovery included.
				DataAccess.add(diskDataObj);
			}
			
			// Raid groups, LUNs, enclosures, host port maps and the raid group and LUN status
			// events are handled only on first discovery.
			if(raidInfoToBeModelled)
			{
				DataObject raidInfoDataObject=DataAccess.constructDataObject();

				//pushing all the available RAID Group information
				EMCClariionUtil.addClariionRaidGroups(raidInfoDataObject, raidDeviceId, navicliInfo);
				
				//generating status poll events for the RAID Group
				EMCClariionUtil.genRaidGroupStatusEvents(navicliInfo);
				
				//pushing all the available Lun information
				try
				{
					// The LUN step has its own try so a failure still lets enclosures, status
					// checks and host port data be persisted.
					out.info("EMCClariionRaidDataModeller -AddClariionRaidLunInfo ] Persisting Clariion Raid Lun Information");
					EMCClariionUtil.addClariionRaidLunInfo(raidInfoDataObject, raidDeviceId, navicliInfo);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					out.warning("[EMCClariionRaidDataModeller -AddClariionRaidLunInfo ] Exception while persisting Lun information : Message :"+e.getMessage());
				}
				
				// pushing storage processor enclosure data
				if(navicliInfo.spEnclosure != null)
				{
					out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Enclosure Details ");
					EMCClariionUtil.addClariionStorageEnclosure(raidInfoDataObject,raidDeviceId,navicliInfo.spEnclosure);
				}
				else
				{
					out.info("[EMCClariionRaidDataModeller-modelData] SP Enclosure infomration is null");
				}
				
				// pushing storage disk enclosure data
				if(navicliInfo.diskEnclosureList != null)
				{
					out.info("[EMCClariionRaidDataModeller-modelData] :: Persisting Disk Enclosure Details ");
					EMCClariionUtil.addClariionDiskEnclosure(raidInfoDataObject,raidDeviceId,navicliInfo.diskEnclosureList);
				}
				else
				{
					out.info("[EMCClariionRaidDataModeller-modelData] :: Persisting Disk Enclosure Not Modelled ");
				}

				// The lookup runs after raidSanObject was added, so on first discovery the newly
				// written RAID row is found by name.
				Long deviceId = SANDBUtil.getDeviceIdFromMOName(parentMO.getName());
				out.info("[EMCClariionRaidDataModeller :: checkStorageEnclosure ] Storage Processor Enclosure Status Check  Device Id :"+deviceId+"\n ParentMoName :"+parentMO.getName());
				// Both enclosure checks receive the possibly null spEnclosure and
				// diskEnclosureList unchanged.
				vnxBlockUtil.checkSPEnclosureStatus(deviceId,parentMO.getName(),navicliInfo.spEnclosure);
				
				out.info("[EMCClariionRaidDataModeller :: checkDiskEnclosure ] Storage Disk Enclosure Status Check  Device Id :"+deviceId+"\n ParentMoName :"+parentMO.getName());
				vnxBlockUtil.checkDiskEnclosureStatus(deviceId,parentMO.getName(),navicliInfo.diskEnclosureList); 

				//generating status poll events for the LUN status
				EMCClariionUtil.genLunStatusEvents(navicliInfo);
				
				//persist host port information
				EMCClariionUtil.addClariionHostPortMapInfo(raidInfoDataObject, raidDeviceId, navicliInfo);
				
				//persist data collected	
				DataAccess.add(raidInfoDataObject);
			}
			
		}catch(DataAccessException dae){
			// A persistence failure ends modelling with false.
			out.warning("[ EMCClariionRaidDataModeller - modelData ] DAE . Error Code = "+dae.getErrorCode());
			dae.printStackTrace();
			return false;
		} 
		catch(SQLException sqle){
			// SQLException is iterable over its chained exceptions, so each one in the chain is
			// logged and printed.
			for(Throwable e : sqle){

				out.warning("[ EMCClariionRaidDataModeller - modelData ] SQLException while modelling EMC Clariion. Message ="+e.getMessage());
				e.printStackTrace();

			}
			return false;
		}
		catch(Exception e){
			out.warning("[EMCClariionRaidDataModeller-modelData] Exception while modelling EMC Clariion");
			e.printStackTrace();
			return false;
		}

		out.info("[EMCClariionRaidDataModeller-modelData] Modelling completed successfully !!!");
		return true;
	}

	//Generate a status poll Event
	private void generateStatusPollEvent(int severity, String message, String moName, String category) 
	{
		out.finest("[EMCClariionRaidDataModeller-modelData] NAME:"+moName +"  SEVERITY:"+severity);
		
		try
		{

			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", moName+"_STATE");
			eventProp.put("source", moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category );
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			// The EventAPI is fetched through NmsUtil on every call, not kept in a field.
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
			out.warning("[EMCClariionRaidDataModeller-modelData] Exception while adding event for the object "+moName);
			out.throwing("DataModeller", "generateStatusPollEvent", e);
		}
	} 
	/**
	 * Created with each modeller instance and used only for the enclosure status checks in
	 * modelData.
	 */
	EMCVNXBlockUtil vnxBlockUtil = new EMCVNXBlockUtil(true);
}
