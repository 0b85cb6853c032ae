/*
 * Polls a storage array's managed object over CIM/WBEM and refreshes the stored state of its
 * parts. test sends objects of type RAID to updateRaidStatus. updateRaidStatus first resolves the
 * connection settings, finding ssl and port and saving them on the object if either is missing. It
 * then opens one CIMClient and, for each top-level system instance whose ElementName equals the
 * object name, updates disks, storage pools, volumes, fans, power supplies, controllers and
 * controller ports through the utility classes. Unhealthy states raise events through
 * generateStatusEvent, and the client is closed in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.HPMSA2312Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds no per-poll state; everything a poll needs is passed in or read from the managed object,
 * so the static methods can also be called without an instance.
 */
public class HPMSA2312RaidStatusPoller implements UserTester{

	/**
	 * Shared by the instance method and both static methods.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HPMSA2312RaidStatusPoller");
	
	/**
	 * This is the entry point
	 * @param mObj,topoApi
	 * @return int severity value
	 */
	public int test(ManagedObject mObj,TopoAPI topoApi){
		// For a RAID object, returns -1 instead of a severity once updateRaidStatus returns, even
		// when that method stopped early on missing settings; any other type gets the object's
		// current status back unchanged.
		String moName = mObj.getName();
		out.info("Status Poller called for "+moName);
		int severity = mObj.getStatus();
		String type = mObj.getType();
	    String entity = moName+"_STATE";
		try{
			// If the device id cannot be derived from the name, the catch below logs it and the
			// current status is returned instead of -1.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// The match ignores case, so "raid" and "Raid" also take the RAID path.
			if(type.equalsIgnoreCase("RAID")){
				updateRaidStatus(deviceId, mObj, severity, topoApi);
				return -1;
			}
		}catch(Exception e){
			out.throwing("Exception while trying to perform status poll for "+mObj.getName(), e.getMessage(), e);
			out.warning("Exception while trying to perform status poll for"+mObj.getName()+e.getMessage());
			e.printStackTrace();
		}
		// Reached for non-RAID types and whenever an exception escaped updateRaidStatus or the
		// device id lookup.
		return severity;
	}// end of test
	
	/**
	 * Most failures are caught inside and only logged; only the settings lookup and the ssl/port
	 * discovery before the client is opened can throw out to the caller.
	 */
	public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi)throws Exception{
		out.info("SAN::::HPMSA2312RaidStatusPoller::Inside updateRaidStatus");
		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();
		
		boolean checked = false;
		 
		// These user property keys are case-sensitive as written ("smiusername" and "smipassword"
		// are lower case).
		String ipAddress = mObj.getUserProperty("smiServerIP");
		String smiModelName = mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
		String namespace = mObj.getUserProperty("namespace");
		String port = mObj.getUserProperty("port");
		String ssl = mObj.getUserProperty("ssl");
		
		// Maps the roles used below (such as DHS_TopComputerSystem or CIM_DiskDrive) to class
		// names for this model; each role looked up later must exist, because toString is called
		// on the lookup result.
		Properties smiProps = HPMSA2312Util.getModelSmiProps(smiModelName);// model specific properties
		if(smiProps == null){
			out.warning("SMI Props not available for smiModelName : "+smiModelName);
			return;
		}
		
		//----------------------------------------------------------------------------------
		// getting the proper ssl and port 
		//----------------------------------------------------------------------------------
		if(ssl == null || port == null){
			out.info("HPMSA2312RaidStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
			checked = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps,smiProps.get("DHS_TopComputerSystem").toString());
			// A failed check ends the poll before any client is opened.
			if(!checked)return;
			
			ssl = moProps.getProperty("ssl");
			port = moProps.getProperty("port");
			mObj.setUserProperty("ssl", ssl);
			mObj.setUserProperty("port", port);
			// persist the ssl and port values in the managed object
			topoApi.updateObject(mObj);
			
			out.info("HPMSA2312RaidStatusPoller :: Got the proper ssl- "+ssl+" && port- "+port+" and updated in the ManagedObject");
		}else{
			out.info("HPMSA2312RaidStatusPoller :: ssl & port is available, not NULL");
		}
		//----------------------------------------------------------------------------------
		
		CIMClient cimclient = null;
		
		try{
			// create a CIMNamespace object from the polled ssl, address, port and namespace
			String protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled")){
				protocol = "http";
			}
			String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
			CIMNameSpace cimnamespace = new CIMNameSpace(uri);
			
			out.info("CIM Namespace PARAMS ::  Host- "+cimnamespace.getHost()+"  Port- "+cimnamespace.getPort()+" Scheme- "+cimnamespace.getScheme()+"  NameSpace- "+cimnamespace.getNameSpace());
			out.info("CIMNameSpace : "+cimnamespace);
			
			// create the client
			UserPrincipal up = new UserPrincipal(smiUserName);
			PasswordCredential pc = new PasswordCredential(smiPassword);
			// Opened once for the whole poll and closed in the finally block at the end, even on
			// early returns.
			cimclient = new CIMClient(cimnamespace, up, pc);
			
			// getting values for Top ComputerSystem
			Enumeration en = cimclient.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_TopComputerSystem").toString()),true,false);
			// With no system instances nothing is updated; the return still passes through the
			// finally block.
			if(en == null || (!en.hasMoreElements())){
				out.warning("No Instances available for : "+smiProps.get("DHS_TopComputerSystem").toString()+" : Status Poll Not Done");
				return;
			}
			out.info("Instances Available for : "+smiProps.get("DHS_TopComputerSystem").toString());
		
			// Every returned system is checked, but only those whose ElementName equals the object
			// name are processed. If several match, each one is processed in turn with the same
			// client.
			while(en.hasMoreElements()){
				CIMInstance arrayInst = (CIMInstance)en.nextElement();
				CIMObjectPath arrayCOP = arrayInst.getObjectPath();
				
				CIMProperty systemNameProp = arrayInst.getProperty("ElementName");
				String systemNameValue = null;
				if(systemNameProp == null || (systemNameProp.getValue().isNull())){
					out.warning("Name Property NULL :: Status Poll Not Done");
					continue;
				}else{
					// Quote characters are stripped before comparing, so a value printed as
					// "\"Array1\"" matches an object named Array1. The comparison is
					// case-sensitive.
					systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
					
					if(!moName.equals(systemNameValue)){
						out.info("System Name does not match , Queried System Name "+systemNameValue+" Poll called for "+moName);
						continue;
					}
				}
				
				// One read gives both capacitor statuses (indexes 0 and 1, used later for
				// controllers A and B) and the system Name, which becomes arrayID and filters
				// volumes, fans and power supplies by their SystemName.
				String[] batteryStatus = HPMSA2312Util.getPropertyValues(arrayInst, new String[]{"SuperCAPAStatus","SuperCAPBStatus","Name"});
				String arrayID = batteryStatus[2];
				
				// associator :: getting values for  Top ComputerSystem --> associated DiskDrive instances -- Disk Drive
				try{ 
					ArrayList diskDriveList = new ArrayList();
					boolean isStExtentAssociator = false;
					Enumeration diskDriveEN = null;
					Enumeration storageExtentEN = null;
					
					// Disks are the PartComponent side of the system-device association, with this
					// array as the GroupComponent.
					diskDriveEN = SMICommonUtil.getAssociatedInstances(cimclient, arrayCOP, smiProps.get("CIM_SystemDevice").toString(), smiProps.get("CIM_DiskDrive").toString(), "GroupComponent", "PartComponent", false, false, null);
					if(diskDriveEN != null){
						while (diskDriveEN.hasMoreElements()) {
							CIMInstance diskDriveIN = (CIMInstance) diskDriveEN.nextElement();
							CIMObjectPath diskDriveCOP = diskDriveIN.getObjectPath();
							
							String diskDriveModel = "";
							String diskDriveManufacturer = "";
							String diskDriveSerialNumber = "";
							String diskDriveState = "";
							String diskDriveType = "";
							String diskDriveID = "";
							
							String [] diskDriveVal = HPMSA2312Util.getPropertyValues(diskDriveIN, new String[] {"OperationalStatus","Type","DeviceID"});
							diskDriveState = diskDriveVal[0];
							diskDriveType = diskDriveVal[1];
							diskDriveID = diskDriveVal[2];
							
							//updating values for recently associated DISK from MediaPresent instance
							try{
								storageExtentEN =  SMICommonUtil.getAssociatedInstances(cimclient, diskDriveCOP, smiProps.get("CIM_MediaPresent").toString(), smiProps.get("CIM_StorageExtent").toString(), "Antecedent", "Dependent", false, false, null);
							}catch(Exception e){
								out.warning("Exception while trying to get storageExtentEN Enumeration");
								e.printStackTrace();
							}
							
							// Totals restart at zero for each disk, so a disk with no extents
							// reports a raw capacity of 0.
							double diskTotalSpace = 0;
							double diskFreeSpace = 0;
							double diskUsedSpace = 0;
							
							if(storageExtentEN !=null){
								while (storageExtentEN.hasMoreElements()) {
									CIMInstance storageExtentIN = (CIMInstance) storageExtentEN.nextElement();
									
									String[] storageExtVal = HPMSA2312Util.getPropertyValuesForExtent(storageExtentIN, new String[]{"BlockSize","NumberOfBlocks","ConsumableBlocks"});
									// Bytes are BlockSize times a block count: BlockSize 512 and
									// NumberOfBlocks 1,000,000 give 512,000,000 total bytes, and
									// ConsumableBlocks gives the free part. Values are summed over
									// all of a disk's extents. A non-numeric value throws, and the
									// disk catch then skips the disk update for the whole array.
									diskTotalSpace = diskTotalSpace + (new Double(storageExtVal[0])*(new Double(storageExtVal[1])));
									diskFreeSpace = diskFreeSpace + (new Double(storageExtVal[0])*(new Double(storageExtVal[2])));
									// Recomputed from the running totals after each extent, so
									// after the last extent it equals all total minus all free.
									diskUsedSpace = diskTotalSpace - diskFreeSpace;
									isStExtentAssociator = true;
								}
							}else{
								out.warning("No Instance for CIM_StorageExtent");
							}
							out.info("Array diskDriveID" +diskDriveID);
							out.info("Array diskDriveModel" +diskDriveModel);
							out.info("Array diskDriveManufacturer" +diskDriveManufacturer);
							out.info("Array diskDriveSerialNumber" +diskDriveSerialNumber);
							out.info("Array diskDriveType" +diskDriveType);
							out.info("Array diskDriveState" +diskDriveState);

							Properties diskProps = new Properties();							
							// Built from the device id and drive DeviceID: device 12 with drive
							// "0.3" gives "DISK_12_0.3".
							String diskMOName = "DISK"+"_"+deviceId+"_"+diskDriveID;
							out.info("[ HPMSA2312RaidArrayStatusPoller - modelData ] Disk MO Name = "+diskMOName);
							
							diskProps.put("MO_PARENT_NAME", moName);
							diskProps.put("MO_NAME", diskMOName);
							diskProps.put("MO_DISPLAY_NAME",diskDriveID);
							diskProps.put("MO_TYPE", "DISK");
							diskProps.put("MO_IS_CONTAINER","false");
							// The same model id is passed to updateDiskDrives below, so the two
							// must stay equal.
							diskProps.put("MO_MODEL_ID", "39");
							diskProps.put("MANUFACTURER", diskDriveManufacturer);
							diskProps.put("MODEL", diskDriveModel);
							diskProps.put("SERIAL_NUMBER", diskDriveSerialNumber);
							diskProps.put("PARENT_ID", deviceId);
							diskProps.put("DISK_TYPE",diskDriveType);
							// The byte total is passed as a string to the converter, which turns
							// it into a size unit from KB up to PB.
							diskProps.put("RAW_CAPACITY", HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskTotalSpace)));
							diskProps.put("ONLINE_STATE", diskDriveState);
							diskProps.put("STATS_KEY", diskDriveID);
							
							diskDriveList.add(diskProps);
						}
					}else{
						out.warning("No Instances for CIM_DiskDrive");
					}
					
					try{
						// Called with the full list even when no drives were found, so the list
						// may be empty. A failure here is only logged.
						SANDiskUtil.updateDiskDrives("39", deviceId, diskDriveList);//MODEL ID-39
					}catch(Exception e){
						out.warning("[ HPMSA2312RaidArrayStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
						e.printStackTrace();
					}//end of disk update
					
				}catch(Exception ex){
					out.warning("Exception while trying to get Enumeration from CIM_DiskDrive");
					ex.printStackTrace();
				}
				
				//getting values for StoragePool linked to the array
				ArrayList storagePoolInstList = new ArrayList();
				ArrayList storagePoolLatestList = new ArrayList();
				Enumeration storagePoolStatus = SMICommonUtil.getAssociatedInstances(cimclient, arrayCOP, smiProps.get("CIM_HostedStoragePool").toString(), smiProps.get("CIM_StoragePool").toString(), "GroupComponent", "PartComponent", false, false, null);
				if(storagePoolStatus != null){			
					while (storagePoolStatus.hasMoreElements()) {
						CIMInstance storagePoolIns = (CIMInstance) storagePoolStatus.nextElement();
						storagePoolIns.getObjectPath();
						
						String[] storagePoolArr =HPMSA2312Util.getPropertyValues(storagePoolIns, new String[]{"PoolID"});
						
						storagePoolLatestList.add(storagePoolArr[0]);
						storagePoolInstList.add(storagePoolIns);
					}
					
					// The pools are updated only when at least one pool was returned.
					if(storagePoolLatestList.isEmpty()){
						out.warning("HPMSA2312RaidStatusPooller :: StoragePool List iS Empty");
					}else{
						// The open client is handed over together with both lists and the device
						// id.
						HPMSA2312Util.updateStoragePools(cimclient,storagePoolLatestList,deviceId,storagePoolInstList);
						out.info("StoragePool Status updated");
					}
				}else{
					out.warning("No Instances Available for CIM_StoragePool");
				}
				
				
				// Storage Volume instances
				Enumeration  stVolumeEn =null;
				// Volumes are listed across the whole namespace instead of through an association,
				// so each one is kept only when its SystemName equals arrayID.
				stVolumeEn = cimclient.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_StorageVolume").toString()),true,false);
				if (stVolumeEn !=null && stVolumeEn.hasMoreElements()) {
					out.finest("Updating StorageVolume :: Instances Available for : "+smiProps.get("DHS_StorageVolume").toString());
				}else{
					out.warning("No Instances available for : "+smiProps.get("DHS_StorageVolume").toString()+" : StorageVolume Updating not done");
				}
				while (stVolumeEn != null && stVolumeEn.hasMoreElements()) {
					CIMInstance stVolumeInst = (CIMInstance) stVolumeEn.nextElement();
					if (stVolumeInst.getProperty("SystemName").getValue().toString().equals(arrayID)) {
						String stVolOpStatus = "";
						String stVolTotalCap = "";
						String stVolFreeCap = "";
						String stVolUsedCap ="";
						double dleTotalCap =0;
						double dleFreeCap =0;
						String[] storageExtentArr = HPMSA2312Util.getPropertyValues(stVolumeInst, new String[]{"OperationalStatus","BlockSize","NumberOfBlocks","ConsumableBlocks","Name"});
						stVolOpStatus = storageExtentArr[0];
						// Total is BlockSize times NumberOfBlocks and free is BlockSize times
						// ConsumableBlocks. For example, 512 × 2,097,152 gives 1,073,741,824
						// bytes, and used is total minus free. All three are converted to unit
						// strings before being stored.
						dleTotalCap = (new Double(storageExtentArr[1]) * (new Double(storageExtentArr[2])));
						dleFreeCap = (new Double(storageExtentArr[1]) * (new Double(storageExtentArr[3])));
						stVolTotalCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleTotalCap));
						stVolFreeCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleFreeCap));
						stVolUsedCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleTotalCap - dleFreeCap));
						String stVolName = storageExtentArr[4];
						HPMSA2312Util.updateStorageExtentExist(deviceId,stVolName, stVolOpStatus, stVolTotalCap, stVolFreeCap, stVolUsedCap);
						int stExSeverity = SMIArrayUtil.getSeverityFromOperStatus(stVolOpStatus);
						String  message = "Storage Volume: "+stVolName+" Status :: "+stVolOpStatus ;
						// Any severity other than 5 raises an event. Volume events go through
						// SMICommonUtil.generateStatusEvent, not the method in this class.
						if(stExSeverity != 5){
							SMICommonUtil.generateStatusEvent(stExSeverity, message, moName, "OPERSTATE", "RAID");
						}
					}
				}	
				// Fan Instances
				Enumeration fanStatus = cimclient.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_Fan").toString()), true, false);
				if(fanStatus !=null){
					while (fanStatus.hasMoreElements()) {
						CIMInstance fanIns = (CIMInstance) fanStatus.nextElement();
						
						String [] fanArr = HPMSA2312Util.getPropertyValues(fanIns, new String[]{"Name","SystemName"});
						String name = "Fan_"+fanArr[0];
						String fanParent = fanArr[1];
						if (fanParent.equals(arrayID)) {
							// The OperationalStatus value is first mapped to a state string, and
							// that state string then gives the severity.
							String state = HPMSA2312Util.getDiskDriveState(SMICommonUtil.getVectorValue(fanIns, "OperationalStatus"));
							int fanSeverity = HPMSA2312Util.getDiskDriveSeverity(state);
							HPMSA2312Util.updateFanState(deviceId, name, state);
							out.info("Fan Status updated");
							String  message = "Array Fan: "+name+" State : "+state ; 
							// Only severity 1 raises an event; any other state is stored but stays
							// silent.
							if(fanSeverity == 1){
								generateStatusEvent(fanSeverity, message, mObj.getName(), "OPERSTATE", "RAID");
							}

						}
					}
				}else{
					out.warning("No Instances Available for CIM_Fan");
				}
				
				//PowerSupply Instances
				Enumeration powerSupplyStatus = cimclient.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_PowerSupply").toString()), true, false);
				if(powerSupplyStatus != null){
					while (powerSupplyStatus.hasMoreElements()) {
						CIMInstance powerSupplyIns = (CIMInstance) powerSupplyStatus.nextElement();	
						
						String[] powerSupplyArr = HPMSA2312Util.getPropertyValues(powerSupplyIns, new String[]{"DeviceID","OperationalStatus","SystemName"});
						String name = "PowerSupply_"+powerSupplyArr[0];
						// Unlike fans, the raw OperationalStatus text is both stored and used to
						// get the severity.
						String state = powerSupplyArr[1];
						String powerSupParent = powerSupplyArr[2];
						if (powerSupParent.equals(arrayID)) {
							int powSupSeverity = HPMSA2312Util.getDiskDriveSeverity(state);
							HPMSA2312Util.updatePowerSupplyState(deviceId, name, state);
							out.info("PowerSupply Status Updated");
							String  message = "Power Supply: "+name+" State: "+state ;
							if(powSupSeverity == 1){
								generateStatusEvent(powSupSeverity, message, mObj.getName(), "OPERSTATE", "RAID");
							}

						}
					}
				}else{
					out.warning("No Instances Available for CIM_PowerSupply");
				}
				//Controller Status
				Enumeration ctrlStatus = SMICommonUtil.getAssociatedInstances(cimclient, arrayCOP, smiProps.get("CIM_ComponentCS").toString(), smiProps.get("CIM_ComputerSystem").toString(), "GroupComponent", "PartComponent", false, false, null);
				if(ctrlStatus !=null){
					while (ctrlStatus.hasMoreElements()) {
						CIMInstance ctrlStatusIn = (CIMInstance) ctrlStatus.nextElement();
						CIMObjectPath  ctrlCOP = ctrlStatusIn.getObjectPath();
						String[] ctrlStatusArr = HPMSA2312Util.getPropertyValues(ctrlStatusIn, new String[]{"ElementName","OperationalStatus"});
						// Joins the system name, "CONTROLLER" and the controller's ElementName, so
						// Array1 with controller A gives "Array1CONTROLLERA".
						String ctrlName = systemNameValue+"CONTROLLER"+ctrlStatusArr[0];
						String ctrlOpState = ctrlStatusArr[1];
						String ctrlBatteryStatus = "Not Available";
						// Controller A reads the first capacitor status and B the second; any
						// other ElementName keeps "Not Available".
						if(ctrlStatusArr[0].equals("A")){
							ctrlBatteryStatus = HPMSA2312Util.getBatteryState(batteryStatus[0]);
						}else if(ctrlStatusArr[0].equals("B")){
							ctrlBatteryStatus = HPMSA2312Util.getBatteryState(batteryStatus[1]);
						}
						HPMSA2312Util.updateCtrlState(deviceId,ctrlName, ctrlOpState,ctrlBatteryStatus);
						out.info("Controller Status Updated");
						String  message = "RaidController: "+ctrlName+" Status: "+ctrlOpState;
						// Substring checks, so any OperationalStatus text containing either phrase
						// raises a severity 1 controller event.
						if(ctrlOpState.indexOf("Stopped") !=-1 || ctrlOpState.indexOf("Supporting Entity in Error") !=-1){
							generateStatusEvent(1, message, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
						}
						String  bMessage = "RaidController: "+ctrlName+" Battery Status: "+ctrlBatteryStatus;
						// Failures raise severity 1 and pending charges raise severity 2; any
						// other battery state raises no event.
						if(ctrlBatteryStatus.equals("SuperCAP failure") || ctrlBatteryStatus.equals("Battery failure")){
							generateStatusEvent(1, bMessage, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
						}else if(ctrlBatteryStatus.equals("Battery charger pending") || ctrlBatteryStatus.equals("SuperCAP charge pending")){
							generateStatusEvent(2, bMessage, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
						}
						// associator :: Top_Preferred_Owner -- Controller Port Status
						try{
							
							// iSCSI ports come through the model's preferred-owner association,
							// while Ethernet and SAS ports use fixed CIM class names instead of
							// the model mapping.
							Enumeration fcORISCSIEn = SMICommonUtil.getAssociatedInstances(cimclient, ctrlCOP, smiProps.get("DHS_PreferredOwner").toString(), smiProps.get("DHS_ISCSIEthernetPort").toString(), "GroupComponent", "PartComponent", false, false, null);
							Enumeration ethernetPortEn = SMICommonUtil.getAssociatedInstances(cimclient, ctrlCOP, "CIM_SystemDevice", "CIM_EthernetPort", "GroupComponent", "PartComponent", false, false, null);
							Enumeration sasPortEn = SMICommonUtil.getAssociatedInstances(cimclient, ctrlCOP, "CIM_SystemDevice", "CIM_SASPort", "GroupComponent", "PartComponent", false, false, null);
							
							ArrayList enumArrayList = new ArrayList();
							enumArrayList.add(fcORISCSIEn);
							enumArrayList.add(ethernetPortEn);
							enumArrayList.add(sasPortEn);
							
							// The count of 3 matches the three enumerations added above. The loop
							// calls hasMoreElements on each directly, so an exception from any of
							// them is logged by the catch below and skips the rest of this
							// controller's ports.
							for(int i=0;i<3;i++){
								Enumeration enumeration = (Enumeration) enumArrayList.get(i);
								while(enumeration.hasMoreElements()){
									CIMInstance inst = (CIMInstance)enumeration.nextElement();
									String [] statusProps = HPMSA2312Util.getPropertyValues(inst, new String[] {"DeviceID","OperationalStatus"});
									// update port states
									String portName = HPMSA2312Util.updateRaidControllerPortStatus(statusProps[0],statusProps[1]);
									int portSeverity = SMIArrayUtil.getSeverityFromOperStatus(statusProps[1]);
									String  portMessage = "Controller Port: "+portName+" Status :: "+statusProps[1] ;
									// As with volumes, a port severity of 5 raises no event and
									// every other value does.
									if(portSeverity != 5){
										generateStatusEvent(portSeverity, portMessage, moName, "OPERSTATE", "RAIDControllerPort");
									}
								}
							}
							
						}catch(Exception ex){
							out.warning("Exception while trying to update controller ports status.");
							ex.printStackTrace();
						}
					}
				}else{
					out.warning("No Instances available for CIM_ComputerSystem");
				}
			}// for loop of TopComputerSystem INSTANCE ENDS HERE
			
		}catch(Exception e){
			out.warning("Exception while doing Status Poll for Array "+e.getMessage());
			out.throwing("HPMSA2312RaidArrayStatusPoller", "updateRaidStatus", e);
			e.printStackTrace();
		}finally{
			// Only a client that was actually created is closed; a failure to close is logged and
			// not thrown.
			if(cimclient != null){
				try{
					cimclient.close();
				}catch(Exception ce){
					out.warning("Exception while trying to close CIMClient :"+ce.getMessage());
					ce.printStackTrace();
				}
			}
			out.info("Closing Client");
		}
		
	}
	
	// Event Generator
	public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category){
		// Builds one event from the given values, with severity and the current time in
		// milliseconds stored as strings, and hands it to the event API. Any failure is only
		// logged through Logger.throwing, which logs at FINER level, so the caller never sees it.
		try{
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			
			statusProps.put("source", source);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			statusProps.put("severity" , severity+"");
			statusProps.put("time" , System.currentTimeMillis()+"");
			
			ievent.setProperties(statusProps);
			// The event API is fetched anew on every call instead of being cached.
			EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		}catch (Exception e){
			out.throwing("HPMSA2312RaidStatusPoller", "generateStatusPollEvent", e);
		}
	}//end of generate event
}
