/*
 * Models one storage array controller from the output of array commands, adding the RAID object to
 * the topology and database along with its controller, ports, disks and array-wide details.
 * modelData takes encoded credentials and a command prefix from the properties and decodes them.
 * It runs a getall query, rejects invalid output, and parses the result into a NavicliInfo.
 * Everything after that reads the NavicliInfo fields. The first controller seen for an array name
 * creates the RAID object and the array-wide rows. Every controller adds itself, its ports and its
 * disks, raising events through generateEvent and marking failed components unavailable.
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
import com.adventnet.san.event.util.EventConfigHelper;
import com.adventnet.san.event.util.EventConfigHelplerImpl;
import com.adventnet.san.license.LicenseException;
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
 * Implements SANDeviceModeller; the caller reads getErrorMessage after modelData returns false.
 */
public class EMCClariionRaidDataModeller implements SANDeviceModeller {
	/**
	 * Holds the error key for the most recent licence failure. It starts empty and modelData never
	 * clears it, so a later successful call on the same instance still returns the old key.
	 */
	private String errorMessage = ""; 
	static Logger out = Logger.getLogger("com.adventnet.san.modelling");
	/**
	 * Resolves event severities for generateEvent, which ignores its own severity argument.
	 */
	private EventConfigHelper eventConfigHelper = new EventConfigHelplerImpl();
	/**
	 * Returns false when the response is invalid, on a licence limit, or on an error. Objects
	 * already added before a failure stay in place.
	 */
	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi) {
		// Every step from here to the valid-response check either returns false or falls through.
		// No topology object or database row is added before that check passes.
		out.fine("[EMCClariionRaidDataModeller-modelData] Modelling started...");
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
		String username = moProps.getProperty("username");
		String password = moProps.getProperty("password");
		String commandpart = moProps.getProperty("commandpart");
		out.fine("[EMCClariionRaidDataModeller-modelData] :: User Name ::"+username);
		out.fine("[EMCClariionRaidDataModeller-modelData] :: Password ::"+(password != null ? "******" : null));	
		out.fine("[EMCClariionRaidDataModeller-modelData] :: Command Part ::"+commandpart);
		
		try {
			// Empty or missing values are left as read and are not decoded. If one conversion
			// throws, the values already converted keep their new form and the rest stay raw,
			// because the catch only logs.
			if (username != null && !username.equals("")) {
				username = Coding.convertFromBase(
				moProps.getProperty("username"));
			}
			if (password != null && !password.equals("")) {
			password = Coding.convertFromBase(
			moProps.getProperty("password"));
			}
			if (commandpart != null && !commandpart.equals("")) {
			commandpart = Coding.convertFromBase(
			moProps.getProperty("commandpart"));
			}
		}catch (Exception e1) {
			out.warning("[ EMCClariionRaidDataModeller - modelData ] Exception while decrypting username, password, commandpart. Message ="+ e1.getMessage());
			e1.printStackTrace();
			
		}
		
		// This default is used unless a timeout property is present. The same value is passed to
		// every NavicliUtil call and stored on the controller object.
		int timeout = 15000;
		NavicliInfo navicliInfo = null;
		try{
			if(moProps.getProperty("timeout") != null) {
				// A non-numeric timeout throws NumberFormatException, which the outer catch turns
				// into a false return before any command runs.
				timeout = Integer.parseInt(moProps.getProperty("timeout"));
			}
			String resp = null;
			// The full command is the decoded prefix plus " getall" and a carriage return. That
			// same string is passed to the validity check so the check can compare against it.
			String command = commandpart +" getall" + " \r";
			try{
				// Only the converted form of the command is logged, so the decoded prefix does not
				// reach the log at info level.
				out.info("[EMCClariionRaidDataModeller-modelData]  Encrypted Command :: "+Coding.convertToNewBase(command.trim()));
			}catch (Exception e ){
				out.warning("[EMCClariionRaidDataModeller-modelData] : Exception while encrypting the command");
			}
			resp = NavicliUtil.getLocalInfo(command, timeout);
			out.fine("[EMCClariionRaidDataModeller-modelData] Response :: \n" + resp);
			out.info("[EMCClariionRaidDataModeller-modelData]Started Processing the respone ");
			
			boolean validResponse = NavicliUtil.isValidGetAllResponse(command, timeout, resp);
			out.info("[EMCClariionRaidDataModeller-modelData] validResponse Check:" + validResponse);
			
			if(!validResponse) {
				out.warning("[EMCClariionRaidDataModeller-modelData] Response is INVALID. Modelling terminated");
				// Rejected output ends modelling with false and leaves the error message
				// unchanged, so the caller sees the previous key or an empty string.
				return false;
			}
			
			// The two parse calls fill the NavicliInfo fields that every later step reads, such as
			// clariionRaidInfo, clariionRaidControllerInfo and the port and disk arrays.
			navicliInfo =  new NavicliInfo();
			navicliInfo.parseGetAllResponse(resp);
			navicliInfo.parseAllEntityInformation();
			// Only model id "55" fetches the extra storage pool and LUN listings. Each listing has
			// its own try block, so a failure in one leaves the other and the rest of modelling
			// running without that data.
			if(modelId != null && modelId.trim().equals("55")) {
				try{
					try{
					out.info("[EMCClariionRaidDataModeller-modelData]  Encrypted Storage Pool Command :: "+Coding.convertToNewBase(commandpart.trim()));
					}catch (Exception e ){
						out.warning("[EMCClariionRaidDataModeller-modelData] : Exception while encrypting the command");
					}					
					out.info("EMCClariionRaidDataModeller.modelData] Started Fetching the Storage Pool Information ] ");
					String storagePoolStr = null;
					// The listing is requested with "Pool Name" as the second argument and then
					// handed straight to parseStoragePoolInfo. That parse is what fills
					// storagePoolList, which is persisted below.
					storagePoolStr = NavicliUtil.getUnitResponse(commandpart + " storagepool -list" + " \r", "Pool Name", null, null, timeout);
					navicliInfo.parseStoragePoolInfo(storagePoolStr);
					out.info("EMCClariionRaidDataModeller.modelData] Storage Pool Information :"+storagePoolStr);
					out.info("[EMCCLarrionRaidDataModeller- modelData ] Commented storagePoolStr :\n"+storagePoolStr);
				}catch (Exception e) {
					out.warning("[EMCClariionRaidDataModeller-modelData] Exception while processing storage pool information. Message = "+ e.getMessage());
					e.printStackTrace();
				}
				try {
					String lunInfoResp = null;
					lunInfoResp = NavicliUtil.getUnitResponse(commandpart + " lun -list -all" + " \r", "LOGICAL UNIT NUMBER", null, null, timeout);
					navicliInfo.parseAdditionalLunInfo(lunInfoResp);
					out.info("[EMCClariionRaidDataModeller - modelData] Commented Get LUN Response = "+lunInfoResp);
				}catch (Exception e) {
					out.warning("[EMCClariionRaidDataModeller-modelData] Exception while processing additional LUN information. Message = "+ e.getMessage());
					e.printStackTrace();
				}
			}else{
				out.info("[EMCClariionRaidDataModeller-modelData]  Skipping the Modelling for Storage Pool .");
			}
			Object raidDeviceId = null;
			// All RAID, controller, port and link rows are collected in this one DataObject. They
			// are written together by the single DataAccess.add after the port loop. Topology
			// objects and events, by contrast, are added immediately as each step runs.
			DataObject raidSanObject = DataAccess.constructDataObject(); 
			String raidName = navicliInfo.clariionRaidInfo.name;
			// Spaces become underscores, so "Array 1" is looked up and stored as "Array_1". The
			// port name rewriting below matches against this form.
			raidName = raidName.replaceAll(" ", "_");
			ManagedObject parentMO = topoApi.getByName(raidName);			
			boolean raidInfoToBeModelled =  true;
			// Only the first controller seen for an array creates the RAID object and its rows.
			// Later controllers of the same array skip to the controller step, and raidDeviceId is
			// then read back by name after this block.
			if(parentMO == null) {
				parentMO = new ManagedObject();
				parentMO.setName(raidName);
				parentMO.setType("RAID");
				parentMO.setIsContainer(true);
				parentMO.setTester("max");
				parentMO.setUserProperty("modelId",modelId);
				topoApi.addObject(parentMO);
				//Setting parentMObj property
				moProps.setProperty("parentMObj", raidName);
				out.fine("Raid Name ::"+raidName);
				// The id returned here keys every later row in the same DataObject. Further down
				// it is read as either a Long or a UniqueValueHolder.
				raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, raidName, "NULL", navicliInfo.clariionRaidInfo.location, System.currentTimeMillis()+"");
				SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, "EMC", navicliInfo.clariionRaidInfo.model, "EMC", navicliInfo.clariionRaidInfo.fwVer, "Clariion Networked Storage System ", navicliInfo.clariionRaidInfo.serialNo);
				SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
				SANDBUtil.addFcInfoRow(raidSanObject, raidDeviceId, navicliInfo.clariionRaidInfo.wwn);
				out.fine("[EMCClariionRaidDataModeller-modelData] Successfully added RAID attributes to the DO");
				if(navicliInfo.storageGrouppList != null){
					out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Group Information :: " +navicliInfo.storageGrouppList.size());
					EMCClariionUtil.addClariionStorageGroup(raidSanObject, raidDeviceId,  navicliInfo.storageGrouppList);
				}else {
					out.warning("[EMCClariionRaidDataModeller-modelData] Storage Group not modelled");
				}
				
				// storagePoolList is only filled when the model "55" branch above parsed a
				// listing. Otherwise this branch may log that pools were not modelled.
				if(navicliInfo.storagePoolList != null){
					out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Pool Information :: " +navicliInfo.storagePoolList.size());
					EMCClariionUtil.addClariionStoragePool(raidSanObject, raidDeviceId,  navicliInfo.storagePoolList);
				}else {
					out.warning("[EMCClariionRaidDataModeller-modelData]  Storage Pool Not modelled");
				}
							
				// Model id "18" takes capacities from clariionRaidInfo. Every other model sums the
				// VNX block figures instead: used 2.5 and free 1.5 give a total of 4.0, stored as
				// "4.0 TB" and as the configured capacity. A failure in that sum is only printed,
				// and no RAID row is added.
				if(modelId != null && modelId.trim().equals("18")) {
					SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", "RAID 1,1/0,0,3,5", navicliInfo.clariionRaidInfo.driveCount+"", navicliInfo.clariionRaidInfo.raidCapacity+" TB", new Double(navicliInfo.clariionRaidInfo.getConfigCapacity()), new Double(navicliInfo.clariionRaidInfo.getUsedCapacity()), new Double(navicliInfo.clariionRaidInfo.getFreeCapacity()));
				}
				else{
					try{
						double totalCapacity = navicliInfo.getUsedCapacityForVNXBlock() +
						navicliInfo.getFreeCapacityForVNXBlock();
						out.info("[EMCClariionRaidDataModeller.modelData] Total Capacity  :"+totalCapacity);
						SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", "RAID 1,1/0,0,3,5", navicliInfo.clariionRaidInfo.driveCount+"", totalCapacity+" TB", totalCapacity, navicliInfo.getUsedCapacityForVNXBlock(), navicliInfo.getFreeCapacityForVNXBlock());
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				
			}
			else {
				raidInfoToBeModelled = false;
			}
			
			
			// On the path that skips creation, the id is looked up by the RAID object's name. That
			// works only if a row from an earlier run exists under that name.
			if(raidDeviceId == null) {
				 raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
			}
			
			String ctrlrDispName = navicliInfo.clariionRaidControllerInfo.displayName;
			out.info("EMCClariionRaidDataModeller.modelData] Raid Name :"+raidName+" || Controller Name :"+moName);
			// A controller named "spa" becomes "CONTROLLER_spa". The prefixed name is used for the
			// topology object, the event source, the availability entry, the parent of disks and
			// the prefix of port names.
			moName = "CONTROLLER_" + moName;
			TopoObject controllerMO = new TopoObject();
			controllerMO.setName(moName);
			controllerMO.setType("RAIDController");
			controllerMO.setParentKey(raidName);
			controllerMO.setIsContainer(true);
			controllerMO.setIpAddress(ipAddress);
			controllerMO.setTester("usertest");
			controllerMO.setDisplayName(ctrlrDispName);
			controllerMO.setUClass(moProps.getProperty("statusPoller"));
			// A missing or non-numeric pollInterval throws here and returns false. By then the
			// RAID object and its topology entry may already exist.
			controllerMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
			// Any value other than a case-insensitive "true", including a missing property,
			// disables status polling.
			controllerMO.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
			controllerMO.setUserProperty("modelId",modelId);
			controllerMO.setUserProperty("timeout", new Integer(timeout).toString());				
			// The controller keeps the decoded credentials and command prefix as user properties,
			// along with the timeout as text.
			controllerMO.setUserProperty("username", username);
			controllerMO.setUserProperty("password", password);
			controllerMO.setUserProperty("commandpart", commandpart);	
			String masterControllerStatus = moProps.getProperty("masterController");
			if(masterControllerStatus != null && !masterControllerStatus.equals("")){
				controllerMO.setUserProperty("masterController",masterControllerStatus);
			}	
			topoApi.addObject(controllerMO);
			
			

			if(!raidInfoToBeModelled) {
				//Setting parent MO object because ctrlrs also being modelled
				moProps.setProperty("parentMObj", moName);
			}
			
			out.fine("SP STATE = "+ navicliInfo.clariionRaidControllerInfo.state.toLowerCase());
			// The state string is mapped to a numeric severity. The value 5 suppresses the event
			// and 1 also marks the controller unavailable.
			int spSeverity = EMCClariionUtil.getSPSeverityFromState(navicliInfo.clariionRaidControllerInfo.state);
			
			// Severity 5 raises no event, and severity 1 additionally marks the object unavailable
			// once its availability entry exists below.
			if(spSeverity != 5) {
				// For example, display name "SP A" in state "Faulted" gives "RAID SP A STATUS :
				// Faulted".
				String eventMessage = "RAID " +navicliInfo.clariionRaidControllerInfo.displayName+" STATUS : "+ navicliInfo.clariionRaidControllerInfo.state;
				generateEvent(spSeverity, eventMessage, moName, "RAID", "CONTROLLER");	
				
			}
			// One timestamp serves both the database row and the availability entry, so the two
			// agree.
			long discoveredTime = System.currentTimeMillis();
			Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, moName, "NULL", navicliInfo.clariionRaidInfo.location, discoveredTime+"");
			// The port count stored on the controller row is the length of the parsed port array.
			SANDBUtil.addRaidControllerRow(raidSanObject, controllerDeviceId, raidDeviceId, navicliInfo.clariionRaidControllerInfo.displayName, navicliInfo.clariionRaidControllerInfo.state, new Integer(navicliInfo.clariionRaidControllerPortInfoArr.length).toString(), "OK", "OK", "Not Available", navicliInfo.clariionRaidInfo.location);
			// The availability entry must exist before setAvailable marks it false, which is why
			// this call comes first.
			SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
			if(spSeverity == 1) { 
				SANAvailabilityAPI.getInstance().setAvailable(moName, false);
			}
			out.info("[EMCClariionRaidDataModeller-modelData] Successfully added RaidController attributes to the DO");
			// Each port becomes a topology child of the controller, gets its own event and
			// availability entry, and adds rows to the shared DataObject.
			for(int i =0; i<navicliInfo.clariionRaidControllerPortInfoArr.length; i++){
				ManagedObject controllerPort = new ManagedObject();
				// Port names append the parsed index, so port 0 of "CONTROLLER_spa" is
				// "CONTROLLER_spa_PORT0". The display name uses the controller display name
				// instead.
				String portName = moName + "_PORT" + navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex;
				String portDispName = ctrlrDispName + "_PORT" + navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex;
				controllerPort.setName(portName);
				controllerPort.setDisplayName(portDispName);
				controllerPort.setType("RAIDControllerPort");
				controllerPort.setTester("usertest");
				controllerPort.setParentKey(moName);
				topoApi.addObject(controllerPort);
				
				
				long portDiscoveredTime = System.currentTimeMillis();
				
				String portState = navicliInfo.clariionRaidControllerPortInfoArr[i].state;
				// Port states use their own severity mapping, with the same 5 and 1 meanings as
				// the controller.
				int portSeverity = EMCClariionUtil.getSPPortSeverityFromState(portState);	
				if(portSeverity != 5){
					String eventMessage = "RAID CONTROLLER PORT STATUS : "+ portState;
					generateEvent(portSeverity, eventMessage, portName, "RAID", "PORT");
				}
				Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, portName, "NULL", "Not Available", portDiscoveredTime +"");
				SANDBUtil.addPortRow(raidSanObject, portDeviceId, new Integer(navicliInfo.clariionRaidControllerPortInfoArr[i].portIndex).toString(), portState, navicliInfo.clariionRaidControllerPortInfoArr[i].speed+"", "GB/s");
				SANDBUtil.addFcPortRow(raidSanObject, portDeviceId, navicliInfo.clariionRaidControllerPortInfoArr[i].fcId, navicliInfo.clariionRaidControllerPortInfoArr[i].portType);
				// moName and raidName are matched as literal text. For example, with
				// moName "CONTROLLER_spa" and display name "SP A", port 0 goes
				// "CONTROLLER_spa_PORT0" to "SP A_PORT0" to "SP A PORT0".
				String fcInfoPortName = portName.replace(moName, navicliInfo.clariionRaidControllerInfo.displayName);
				fcInfoPortName = fcInfoPortName.replaceAll("_", " ");
				fcInfoPortName = fcInfoPortName.replace(raidName, "").trim();
				SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId, navicliInfo.clariionRaidControllerPortInfoArr[i].wwn, fcInfoPortName, raidName, "Storage System");
				// This row ties the port to its controller through the two device ids returned
				// above.
				SANDBUtil.addRaidControllerPortRow(raidSanObject, controllerDeviceId, portDeviceId);

				out.info("[EMCClariionRaidDataModeller-modelData] Successfully added "+portName+" attributes to the DO");
				// A link row is queued only when both WWNs were parsed and isLinkExisting finds no
				// link for the destination WWN.
				if(navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn != null && navicliInfo.clariionRaidControllerPortInfoArr[i].sourceWwn != null){
					if(!SANDBUtil.isLinkExisting(navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn)) {
						SANDBUtil.addLinkRow(raidSanObject, navicliInfo.clariionRaidControllerPortInfoArr[i].destWwn, navicliInfo.clariionRaidControllerPortInfoArr[i].sourceWwn);	
					}
				}
				SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime);
				if(portSeverity == 1) {
					SANAvailabilityAPI.getInstance().setAvailable(portName, false);
				}
			}
			// This is the point where the RAID, controller and port rows are written. Failures
			// before here leave topology objects and events but none of these rows.
			DataAccess.add(raidSanObject);
			
			
			Long raidDeviceIdInLong = null;
			try{
				// Only Long and UniqueValueHolder ids are converted. Any other type leaves
				// raidDeviceIdInLong null, and disks then get the raw id object as PARENT_ID.
				if(raidDeviceId != null && raidDeviceId instanceof Long){
					raidDeviceIdInLong = (Long) raidDeviceId;
				}else if (raidDeviceId != null && raidDeviceId instanceof UniqueValueHolder){
					raidDeviceIdInLong = (Long) (((UniqueValueHolder) raidDeviceId).getValue());
				}			
			}catch (Exception e) {
				out.warning("[ EMCClariionRaidDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+ e.getMessage());
			e.printStackTrace();
			}
			
			
			out.info("EMCClariionRaidDataModeller.modelData] Raid Device Id in Long :"+raidDeviceIdInLong);
			// Disks are collected in their own DataObject, written once after the loop. An
			// exception on one disk is caught per disk, so the remaining disks still proceed.
			if(navicliInfo.clariionDiskInfoArr != null){
				DataObject diskDataObj = DataAccess.constructDataObject();
				for(int i = 0; i < navicliInfo.clariionDiskInfoArr.length; i++){
					Properties diskProp = new Properties();
					try{
					NavicliInfo.ClariionDiskInfo clariionDiskInfo = navicliInfo.clariionDiskInfoArr[i];
					String diskIdentifier = clariionDiskInfo.diskIdentifier.replaceAll(" ","_");
					out.info("[ EMCClariionRaidDataModeller - modelData ] Disk Identifier = "+diskIdentifier);
					
					// With device id 42 and identifier "0 1", the name becomes "DISK_42_0_1". A
					// null id gives "DISK_null_0_1".
					String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskIdentifier;
					out.info( "[ EMCClariionRaidDataModeller - modelData ] Disk MO Name = "+ diskMOName);
					// Properties rejects null values, so any null disk field throws here. The
					// per-disk catch then skips only this disk.
					diskProp.put("MO_PARENT_NAME", moName);
					diskProp.put("MO_NAME", diskMOName);
					diskProp.put("MO_DISPLAY_NAME", diskIdentifier);
					diskProp.put("MO_TYPE", "DISK");
					diskProp.put("MO_IS_CONTAINER", "false");
					diskProp.put("MO_MODEL_ID", modelId);
					diskProp.put("VENDOR", clariionDiskInfo.vendor);
					diskProp.put("MODEL",clariionDiskInfo.diskModel);
					diskProp.put("FIRMWARE_VERSION", clariionDiskInfo.prodRevision);
					diskProp.put("SERIAL_NUMBER", clariionDiskInfo.serialNumber);
					if(raidDeviceIdInLong != null){
						diskProp.put("PARENT_ID",raidDeviceIdInLong);
					}else{
						diskProp.put("PARENT_ID",raidDeviceId);
					}
					diskProp.put("DISK_TYPE", clariionDiskInfo.driveType);
					diskProp.put("RAW_CAPACITY", clariionDiskInfo.diskCapacity);
					diskProp.put("CONFIGURED_CAPACITY", clariionDiskInfo.diskCapacity);
					diskProp.put("ONLINE_STATE", clariionDiskInfo.diskState);
					diskProp.put("ASSOCIATED_POOL", clariionDiskInfo.raidGroupId);
					diskProp.put("STATS_KEY",  diskIdentifier);
					diskProp.put("NO_OF_LUNS", clariionDiskInfo.numLuns);
					diskProp.put("HARD_READ_ERRORS", clariionDiskInfo.hardReadErrors);
					diskProp.put("HARD_WRITE_ERRORS", clariionDiskInfo.hardWriteErrors);
					diskProp.put("SOFT_READ_ERRORS", clariionDiskInfo.softReadErrors);
					diskProp.put("SOFT_WRITE_ERRORS", clariionDiskInfo.softWriteErrors);
					diskProp.put("DISK_KEY",  clariionDiskInfo.diskKey);

					try {
						out.info("EMCClariionRaidDataModeller.modelData] Disk Id :"+diskMOName+" || Disk State :"+clariionDiskInfo.diskState);
						// A disk is stored only when its state is non-null and contains neither
						// "empty" nor "removed" in any letter case. Other slots still go through
						// the property step but add nothing.
						if(clariionDiskInfo.diskState !=null && clariionDiskInfo.diskState.toLowerCase().indexOf("empty") == -1 && clariionDiskInfo.diskState.toLowerCase().indexOf("removed") == -1){
							SANDiskUtil.addDiskDrive(diskDataObj, modelId, diskProp);
						}
					}catch (LicenseException e) {
						out.warning("[ EMCClariionRaidDataModeller - modelData ] License limit exceeded exception. Message = "+ e.getMessage());
						errorMessage="opstor.admin.license.disk.limit.exceeded";
						return false;
					}
					catch (Exception e) {
						out.warning("[ EMCClariionRaidDataModeller - modelData ] Exception while adding disk Drive. Message = "+ e.getMessage());
						e.printStackTrace();
					}

					out.info("[ EMCClariionRaidDataModeller - modelData ] Successfully added drive "+diskIdentifier+" attributes to the DO");	
					}catch (Exception e) {
					out.warning("[EMCClariionRaidDataModeller.modelData] Exception while modelling the disk "+diskProp+" :: Message :"+e.getMessage());
					e.printStackTrace();
					}
				}
				DataAccess.add(diskDataObj);
			}
			// Only the call that created the RAID object adds the raid groups, LUNs, enclosures
			// and host port map, and raises their events. Those rows are written together at the
			// end of this block.
			if(raidInfoToBeModelled) {
				DataObject raidInfoDataObject = DataAccess.constructDataObject();
				EMCClariionUtil.addClariionRaidGroups(raidInfoDataObject, raidDeviceId, navicliInfo);
				EMCClariionUtil.genRaidGroupStatusEvents(navicliInfo);
				try {
					out.info("EMCClariionRaidDataModeller -AddClariionRaidLunInfo ] Persisting Clariion Raid Lun Information");
					// LUN persistence failures are caught here, so the enclosures and host port
					// map are still added.
					EMCClariionUtil.addClariionRaidLunInfo(raidInfoDataObject, raidDeviceId, navicliInfo);
				}catch (Exception e) {
					e.printStackTrace();
					out.warning("[EMCClariionRaidDataModeller -AddClariionRaidLunInfo ] Exception while persisting Lun information : Message :"+e.getMessage());
				}
				
				if(navicliInfo.spEnclosure != null) {
					out.info("[EMCClariionRaidDataModeller-modelData] Persisting Storage Enclosure Details ");
					EMCClariionUtil.addClariionStorageEnclosure(raidInfoDataObject, raidDeviceId, navicliInfo.spEnclosure);
				} else
					out.info("[EMCClariionRaidDataModeller-modelData] SP Enclosure infomration is null");
				
				if(navicliInfo.diskEnclosureList != null ) {
					out.info("[EMCClariionRaidDataModeller-modelData] :: Persisting Disk Enclosure Details ");
					EMCClariionUtil.addClariionDiskEnclosure(raidInfoDataObject, raidDeviceId, navicliInfo.diskEnclosureList);
				}else {
						out.info("[EMCClariionRaidDataModeller-modelData] :: Persisting Disk Enclosure Not Modelled ");
				}
				
				// The id is read back by name. The RAID rows were written at the DataAccess.add
				// after the port loop, so the lookup can find them.
				Long deviceId = SANDBUtil.getDeviceIdFromMOName(parentMO.getName());
				
				out.info("[EMCClariionRaidDataModeller :: checkStorageEnclosure ] Storage Processor Enclosure Status Check  Device Id :"+deviceId +"\n ParentMoName :"+parentMO.getName() );
				// Both enclosure checks run even when the enclosure data above was null; the null
				// values are passed through as they are.
				vnxBlockUtil.checkSPEnclosureStatus(deviceId, parentMO.getName(), navicliInfo.spEnclosure);
				out.info("[EMCClariionRaidDataModeller :: checkDiskEnclosure ] Storage Disk Enclosure Status Check  Device Id :"+deviceId +"\n ParentMoName :"+parentMO.getName() );
				vnxBlockUtil.checkDiskEnclosureStatus(deviceId, parentMO.getName(), navicliInfo.diskEnclosureList);
				
					
				EMCClariionUtil.genLunStatusEvents(navicliInfo);
				EMCClariionUtil.addClariionHostPortMapInfo(raidInfoDataObject, raidDeviceId, navicliInfo);		
				DataAccess.add(raidInfoDataObject);
			}
		}catch(DataAccessException dae) {
			out.warning("[ EMCClariionRaidDataModeller - modelData ] DAE . Error Code = "+ dae.getErrorCode());
			dae.printStackTrace();
			return false;
		}catch (SQLException sqle) {
						// SQLException is iterable over its chained causes, so each linked
						// exception is logged and printed in turn.
						for(Throwable e : sqle){
							out.warning("[ EMCClariionRaidDataModeller - modelData ] SQLException while modelling EMC Clariion. Message ="+ e.getMessage());
							e.printStackTrace();
						}
						return false;
		}catch (Exception e) {
			out.warning("[EMCClariionRaidDataModeller-modelData] Exception while modelling EMC Clariion");
			e.printStackTrace();
			return false;
		}
		out.info("[EMCClariionRaidDataModeller-modelData] Modelling completed successfully !!!");
		return true;
	}
	
	/**
	 * The severity argument is only logged. The event's severity text always comes from the
	 * helper's configuration for model "18" and the given component, whatever the modelled
	 * device's model id.
	 */
	private void generateEvent(int severity, String message, String moName, String category, String componentName){
		out.finest("[EMCClariionRaidDataModeller-modelData] NAME:"+moName+"  SEVERITY:"+severity);
		try{
			String severityStr = eventConfigHelper.getSeverityByModel("18", componentName);
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			// The entity is the object name plus "_STATE", for example "CONTROLLER_spa_STATE", so
			// events for one object share an entity key.
			eventProp.put("entity", moName+"_STATE");
			eventProp.put("source", moName);
			eventProp.put("severity", severityStr);
			eventProp.put("category",category);
			eventProp.put("text",message);
			eventProp.put("time", System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);		
		}catch(Exception e) {
			out.warning("[EMCClariionRaidDataModeller-modelData] Exception while adding event for the object "+moName);
			out.throwing("DataModeller", "generateStatusPollEvent", e);
		}
	}
	
	
	@Override
	public String getErrorMessage() {
		// Returns the licence error key set by modelData, or an empty string if no licence limit
		// has been hit on this instance.
		return errorMessage;
	}

	/**
	 * Instance initializers run at construction, so this is ready before modelData uses it for the enclosure status checks.
	 */
	EMCVNXBlockUtil vnxBlockUtil = new EMCVNXBlockUtil(true);
}
