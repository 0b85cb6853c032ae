/*
 * Polls RAID managed objects through a WBEM/SMI-S provider and refreshes their stored disk, volume
 * group, volume, extent pool, capacity and controller data. test checks the object type and hands
 * RAID objects to updateRaidStatus. updateRaidStatus builds the connection from the object's user
 * properties and opens one CIMClient for the whole poll. It walks each storage system and its
 * associations, writes results through the SAN utility classes and raises events for controllers
 * and ports whose health maps to a severity other than 5. The client is closed in a finally block.
 * generateStatusEvent builds and submits a single status event through the EventAPI.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.IBMDSArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Implements UserTester, so the framework can call test with a managed object and the TopoAPI that
 * manages it.
 */
public class IBMDSArrayStatusPoller implements UserTester {
	/**
	 * Shared by every static method here, so all log output lands under one logger name.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.IBMDSArrayStatusPoller");

	public IBMDSArrayStatusPoller()
	{
	}

	/**
	 * Returns the object's current status unchanged for non-RAID types, and also when an exception
	 * reaches the catch. That covers the device id lookup and the ssl/port discovery step, whose
	 * exceptions propagate out of updateRaidStatus. It returns -1 once updateRaidStatus returns
	 * normally, even when that call stopped early or logged its own failure.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi)
	{
		String moName = mObj.getName();
		out.info("[ IBMDSArrayStatusPoller - test ] Status Poller called for "+moName);
		int severity = mObj.getStatus();
		String type = mObj.getType();
		String entity = moName+"_STATE";
		try {
			// The device id is resolved before the type check, so a lookup failure returns the
			// current severity for every type.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			
			// Matched case-insensitively, so "raid" and "Raid" are also polled.
			if(type.equalsIgnoreCase("RAID")){
				updateRaidStatus(deviceId, mObj, severity, topoApi);
			}
			else{
				return severity;
			}
		} catch (Exception e) {
			out.warning("[ IBMDSArrayStatusPoller - test ] Exception while trying to perform status poll for"+ mObj.getName()+e.getMessage());
			e.printStackTrace();
			return severity;
		}
		return -1;
	}
	
	/**
	 * Expects user properties smiServerIP, smiusername, smipassword and namespace on the object;
	 * port and ssl may be absent and are then discovered. Everything in the try block is reported
	 * by logging only and never rethrown.
	 */
	public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi)throws Exception
	{
		out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] Inside updateRaidStatus");
		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();
		String ipAddress = mObj.getUserProperty("smiServerIP");
		mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
		String namespace = mObj.getUserProperty("namespace");
		String port = mObj.getUserProperty("port");
		String ssl = mObj.getUserProperty("ssl");
		// If either value is missing, checkForSMIProps is asked about the IBMTSDS_StorageSystem
		// class; false ends the poll. On true, ssl and port are read back from moProps, copied
		// into user properties and saved with updateObject, so later polls skip this step.
		if((ssl==null) || (port==null))
		{
			out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] ssl & port is NULL. Calling checkForSMIProps");
			boolean flag = SMICommonUtil.checkForSMIProps(moName,ipAddress,smiUserName,smiPassword,namespace,moProps,"IBMTSDS_StorageSystem");
			if(!flag)
				return;
			else
			{
				ssl = moProps.getProperty("ssl");
				port = moProps.getProperty("port");
				mObj.setUserProperty("ssl", ssl);
				mObj.setUserProperty("port", port);
				topoApi.updateObject(mObj);		
				out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] Got the proper ssl- "+ssl +" && port- "+port+" and updated in the ManagedObject");
			}
		}
		else
			out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] ssl & port is available, not NULL");
		
		CIMClient client = null;
		String className = "IBMTSDS_StorageSystem";
		
		try {	
			String  _protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled"))
				_protocol = "http";
			String _namespaceURL = _protocol+"://"+ipAddress+":"+port+"/"+namespace;
			CIMNameSpace ns = new CIMNameSpace(_namespaceURL);
			out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] CIM Namespace PARAMS :: "+" Host- " + ns.getHost()+" "+" Port- " + ns.getPort()+" Scheme- " + ns.getScheme()+""+" NameSpace- " + ns.getNameSpace());
			out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] CIMNameSpace : "+ ns.toString());

			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);
			// From here on the finally block closes the client on every path, including the early
			// returns below.
			client = new CIMClient(ns, principal, credential);
			CIMObjectPath cop = new CIMObjectPath(className);
			Enumeration en = (Enumeration) client.enumerateInstances(cop, true, false);
			// A null enumeration and an empty one both end the poll quietly, without touching any
			// stored data.
			if(en==null)
			{
				out.warning("[ IBMDSArrayStatusPoller - updateRaidStatus ] No Instances available for : IBMTSDS_StorageSystem : Status Poll Not Done");
				return;
			}
			if(en.hasMoreElements())
				out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] Instances Available for : "+className); 
			else
			{
				out.warning("[ IBMDSArrayStatusPoller - updateRaidStatus ] No Instances available for : IBMTSDS_StorageSystem : Status Poll Not Done");
				return;
			}
			
			// Each storage system instance is processed in turn. All writes still use the deviceId
			// and moName of the polled object, not values taken from the instance.
			while (en.hasMoreElements())
			{
				CIMInstance arrayInst = (CIMInstance) en.nextElement();
				out.info("[ IBMDSArrayStatusPoller - updateRaidStatus ] Array Instance = "+ arrayInst);
				CIMObjectPath arrayInstCOP = arrayInst.getObjectPath();
				
				CIMProperty systemNameProp = arrayInst.getProperty("Name");
				String systemNameValue = null;
				// An instance lacking a Name value is skipped entirely; the loop continues with
				// the next one.
				if(systemNameProp==null || systemNameProp.getValue().isNull())
				{
					out.warning("[ IBMDSArrayStatusPoller - updateRaidStatus ] Name Property NULL :: Status Poll Not Done");
					continue;
				}	
				systemNameValue = systemNameProp.getValue().toString();
				// Both totals restart for each storage system. raidCapacity accumulates the
				// per-disk GB figures computed below.
				int noOfDrives = 0;
				double raidCapacity = 0;
				
				// Follows CIM_SystemDevice from the array to its CIM_DiskDrive parts. A null
				// result skips the disk loop and the later disk and SYSTEM_CAPACITY writes.
				Enumeration diskDriveEn = SMICommonUtil.getAssociatedInstances(client, arrayInstCOP, "CIM_SystemDevice", "CIM_DiskDrive", "GroupComponent", "PartComponent", false, false, null);
				if(diskDriveEn!=null && diskDriveEn.hasMoreElements())
				{
					out.info("DiskDrive Instances Available for : IBMTSDS_DiskDrive");
				}
				else
				{
					out.warning("DiskDrive Instances Available for : IBMTSDS_DiskDrive");
				}
				ArrayList diskList = new ArrayList();
				while(diskDriveEn != null && diskDriveEn.hasMoreElements())
				{
					// A failure on one disk is printed and skipped. That disk is then neither
					// added to diskList nor counted in noOfDrives.
					try{
						CIMInstance diskDriveInst = (CIMInstance)diskDriveEn.nextElement();
						CIMObjectPath diskDriveCOP = diskDriveInst.getObjectPath();
						// The returned array is read by position, so each index must match the
						// order of the requested property names.
						String[] diskDrivePropsVals = IBMDSArrayUtil.getPropertyValues(diskDriveInst, new String[]{"ElementName", "OperationalStatus", "DeviceID", "HealthState", "DDMSpeed", "DAPairID", "DeviceAdapters", "Location"});
						String diskDriveName = diskDrivePropsVals[0];
						String diskDriveState = diskDrivePropsVals[1];
						String diskDriveID = diskDrivePropsVals[2];
						String diskDriveHealth = IBMDSArrayUtil.getHealthState(diskDrivePropsVals[3]);
						String diskDriveDDMSpeed = diskDrivePropsVals[4];
						String diskDriveDAPairID = diskDrivePropsVals[5];
						String diskDriveDeviceAdaptor = diskDrivePropsVals[6];
						String diskDriveLocation = diskDrivePropsVals[7];
						
						Enumeration diskExtentEn = (Enumeration)SMICommonUtil.getAssociatedInstances(client, diskDriveCOP, "CIM_MediaPresent", "CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
						String diskDriveBlockSize = null;
						String diskDriveNoOfBlocks = null;
						String diskDriveConsumableBlocks = null;
						String diskDrivePrimordial = null;
						String diskDriveAccess = null;
						// When a disk has several media extents, the values of the last one
						// enumerated are the ones kept.
						while(diskExtentEn.hasMoreElements())
						{
							CIMInstance diskExtentInst = (CIMInstance)diskExtentEn.nextElement();
							String[] diskExtentPropsVals = IBMDSArrayUtil.getPropertyValues(diskExtentInst, new String[]{"BlockSize", "NumberOfBlocks", "ConsumableBlocks", "Primordial", "Access"});
							diskDriveBlockSize = diskExtentPropsVals[0];
							diskDriveNoOfBlocks = diskExtentPropsVals[1];
							diskDriveConsumableBlocks = diskExtentPropsVals[2];
							diskDrivePrimordial = diskExtentPropsVals[3];
							diskDriveAccess = IBMDSArrayUtil.getDiskDriveAccess(diskExtentPropsVals[4]);
						}
						Enumeration diskDrivePackageEn = (Enumeration)SMICommonUtil.getAssociatedInstances(client, diskDriveCOP, "CIM_Realizes", "CIM_PhysicalPackage", "Dependent", "Antecedent", false, false, null);
						String diskDriveModel = null;
						String diskDriveManufacturer = null;
						String diskDriveVersion = null;
						String diskDriveRemovalConditions = null;
						String diskDriveCapacity = null;
						// Capacity is computed from the block count and size of the last extent.
						// It is added to raidCapacity once per physical package, so a disk
						// realized by two packages contributes twice. A disk with no package adds
						// nothing and keeps a null RAW_CAPACITY.
						while(diskDrivePackageEn.hasMoreElements())
						{
							CIMInstance diskDrivePackageInst = (CIMInstance)diskDrivePackageEn.nextElement();
							String[] ddPacPropsVals = IBMDSArrayUtil.getPropertyValues(diskDrivePackageInst, new String[]{"Model","Manufacturer","Version","RemovalConditions"});
							diskDriveModel = ddPacPropsVals[0];
							diskDriveManufacturer = ddPacPropsVals[1];
							diskDriveVersion = ddPacPropsVals[2];
							diskDriveRemovalConditions = IBMDSArrayUtil.getDiskRemovalCondition(ddPacPropsVals[3]);
							raidCapacity = raidCapacity + SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks, diskDriveBlockSize);
							diskDriveCapacity = SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks, diskDriveBlockSize)+" GB";
						}
						Properties diskProps = new Properties();
						// Combines the polled device id with the drive's DeviceID. For example,
						// device 12 and drive "D1" give "DISK_12_D1".
						String diskMOName = "DISK_"+deviceId+"_"+diskDriveID;
						out.info("[ IBMDSArrayModeller - modelData ] Disk MO Name  = "+diskMOName);
						diskProps.put("MO_PARENT_NAME", moName);
						diskProps.put("MO_NAME", diskMOName);
						diskProps.put("MO_DISPLAY_NAME", diskDriveName);
						diskProps.put("MO_TYPE", "DISK");
						diskProps.put("MO_IS_CONTAINER", "false");
						// The same model id "41" is passed to updateDiskDrives below, so the two
						// values must stay in step.
						diskProps.put("MO_MODEL_ID", "41");
						diskProps.put("MO_LOCATION", diskDriveLocation);
						diskProps.put("MANUFACTURER", diskDriveManufacturer);
						diskProps.put("MODEL", diskDriveModel);
						diskProps.put("FIRMWARE_VERSION", diskDriveVersion);
						diskProps.put("ONLINE_STATE", diskDriveState);
						diskProps.put("HEALTH_STATE", diskDriveHealth);
						diskProps.put("SPEED", diskDriveDDMSpeed);
						diskProps.put("RAW_CAPACITY", diskDriveCapacity);
						diskProps.put("PRIMORDIAL", diskDrivePrimordial);
						diskProps.put("ACCESS", diskDriveAccess);
						diskProps.put("REMOVAL_CONDITIONS", diskDriveRemovalConditions);
						diskProps.put("DA_PAIR_ID", diskDriveDAPairID);
						diskProps.put("DEVICE_ADAPTOR", diskDriveDeviceAdaptor);
						
//						Keeping all the properties in ArrayList in order to update or specify all the properties in one MO
						diskList.add(diskProps);
						noOfDrives++;
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				// A non-null but empty disk enumeration still reaches both calls, with an empty
				// list and a drive count of zero. A failure here is logged, and the volume and
				// capacity steps still run.
				try
				{
					// A failed disk lookup leaves the stored disks as they are.
					if(diskDriveEn != null)
					{
					SANDiskUtil.updateDiskDrives("41", deviceId, diskList);
					SANDBUtil.updateRaidDriveCount(deviceId, noOfDrives);
					}
				}
				catch(Exception e)
				{
				 out.warning("[ IBMDSArrayStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
				 e.printStackTrace();
				}
				
				// Volume groups are enumerated across the whole provider. Only those whose
				// InstanceID contains moName as a substring are kept.
				Enumeration volumeGroupEn = (Enumeration)client.enumerateInstances(new CIMObjectPath("IBMTSDS_VolumeGroup"), true, false);
				ArrayList volumeGroupLatestList = new ArrayList();
				ArrayList volumeGroupInstList = new ArrayList();
				// groupName and groupIds are parallel: position i holds the InstanceID and
				// VolumeDeviceIDs of the same group. Both are handed unchanged to every
				// updateVolume call below.
				Vector groupName = new Vector();
				Vector groupIds = new Vector();
				int index = 0;
				while(volumeGroupEn.hasMoreElements()){
					CIMInstance volumeGroupInst = (CIMInstance)volumeGroupEn.nextElement();
					String[] volumeGroupProps = IBMDSArrayUtil.getPropertyValues(volumeGroupInst, new String[]{"InstanceID", "VolumeDeviceIDs"});
					if(volumeGroupProps[0].indexOf(moName)!= -1){
						volumeGroupLatestList.add(volumeGroupProps[0]);
						groupName.add(volumeGroupProps[0]);
						// index always equals the vector's current size, so this insert appends.
						groupIds.add(index, volumeGroupProps[1]);
						volumeGroupInstList.add(volumeGroupInst);
						index++;
					}
				}
				if(volumeGroupLatestList.isEmpty()){
					out.warning("IBMDSArrayStatusPooller :: VolumeGroup List iS Empty");
				}else{
					IBMDSArrayUtil.updateVolumeGroup(client, volumeGroupLatestList,deviceId, volumeGroupInstList);
				}
				// For each pool hosted by the array, its allocated volumes are collected and
				// passed to updateVolume. A pool with no volumes is only logged.
				Enumeration storagePoolEN = (Enumeration)SMICommonUtil.getAssociatedInstances(client, arrayInstCOP, "CIM_HostedStoragePool", "CIM_StoragePool", "GroupComponent", "PartComponent", false, false, null);
				
				while(storagePoolEN != null && storagePoolEN.hasMoreElements()){
					CIMInstance storagePoolInst = (CIMInstance)storagePoolEN.nextElement();
					CIMObjectPath storagePoolCOP = storagePoolInst.getObjectPath();
					
					Enumeration storageVolumeEN = (Enumeration)SMICommonUtil.getAssociatedInstances(client, storagePoolCOP, "CIM_AllocatedFromStoragePool", "CIM_StorageVolume", "Antecedent", "Dependent", false, false, null);
					if((storageVolumeEN != null) && (storageVolumeEN.hasMoreElements())){
						out.info("Volume Instances Available for : IBMTSDS_Volume");
					}else{
						out.warning("Volume Instances Available for : IBMTSDS_Volume");
					}
					ArrayList storageVolumeInstList = new ArrayList();
					ArrayList storageVolumeLatestList = new ArrayList();

					while(storageVolumeEN != null && storageVolumeEN.hasMoreElements()){
						CIMInstance storageVolumeInst = (CIMInstance)storageVolumeEN.nextElement();
											
						String[] storageVolProps = IBMDSArrayUtil.getPropertyValues(storageVolumeInst, new String[]{"DeviceID"});
						storageVolumeInstList.add(storageVolumeInst);
						storageVolumeLatestList.add(storageVolProps[0]);
					}
					if(storageVolumeLatestList.isEmpty()){
						out.warning("IBMDSArrayStatusPooller :: Volume List iS Empty");
						continue;
					}else{
						IBMDSArrayUtil.updateVolume(client, storageVolumeLatestList,deviceId, storageVolumeInstList,groupName,groupIds);
					}
				}			
				
				// Follows CIM_SystemDevice from the array to its storage extents. Each extent is
				// then followed through CIM_ConcreteComponent to the pools it belongs to.
				Enumeration extentPoolEn = (Enumeration)SMICommonUtil.getAssociatedInstances(client, arrayInstCOP, "CIM_SystemDevice", "CIM_StorageExtent", "GroupComponent", "PartComponent", false, false, null);
				double raidConfiguredCapacity = 0;
				double raidFreeCapacity = 0;
				double raidUsedCapacity = 0;
				while(extentPoolEn != null && extentPoolEn.hasMoreElements()){
					CIMInstance extentPoolInst = (CIMInstance)extentPoolEn.nextElement();
					CIMObjectPath extentPoolCOP = extentPoolInst.getObjectPath();
					
					Enumeration extPoolEn = (Enumeration)SMICommonUtil.getAssociatedInstances(client, extentPoolCOP, "CIM_ConcreteComponent", "CIM_StoragePool", "PartComponent", "GroupComponent", false, false, null);
					if((extPoolEn != null) && (extPoolEn.hasMoreElements())){
						out.info("Instances Available for : IBMTSDS_ExtentPool");
					}else{
						out.warning("Instances not Available for : IBMTSDS_ExtentPool");
					}
					ArrayList extPoolLatestList = new ArrayList();
					ArrayList extPoolInstList = new ArrayList();

					while(extPoolEn != null && extPoolEn.hasMoreElements()){
						CIMInstance extPoolInst = (CIMInstance)extPoolEn.nextElement();
											
						String[] extPoolProps = IBMDSArrayUtil.getPropertyValues(extPoolInst, new String[]{"PoolID"});
						// Pools are deduplicated by PoolID within one extent only, keeping the
						// first instance seen. A pool reached from two different extents is
						// updated and summed for each of them.
						if(!extPoolLatestList.contains(extPoolProps[0])){
							extPoolLatestList.add(extPoolProps[0]);
							extPoolInstList.add(extPoolInst);
						}
					}
					if(extPoolLatestList.isEmpty()){
						out.warning("IBMDSArrayStatusPooller :: ExtentPool List iS Empty");
						continue;
					}else{
						// Index 0 of the returned Vector is read as configured capacity and index
						// 1 as free capacity, both parsed as doubles.
						Vector capacity = IBMDSArrayUtil.updateExtentPool(client, extPoolLatestList,deviceId, extPoolInstList);
						// Totals accumulate over extents. For example, results of (100, 40) and
						// (50, 10) give a configured total of 150 and a free total of 50.
						raidConfiguredCapacity = raidConfiguredCapacity + Double.parseDouble(capacity.get(0).toString());
						raidFreeCapacity = raidFreeCapacity + Double.parseDouble(capacity.get(1).toString());
					}
				}
				
				// Continuing that example, the used capacity is 150 - 50 = 100. With no extent
				// pools all three figures stay 0.
				raidUsedCapacity = raidConfiguredCapacity - raidFreeCapacity;
				Hashtable keyColumn = new Hashtable();
				keyColumn.put("DEVICE_ID", deviceId);
				// SYSTEM_CAPACITY is written as the TB conversion of the summed GB figure plus "
				// TB". When the disk enumeration was null, the stored value is left as it was.
				if(diskDriveEn != null)
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid","SYSTEM_CAPACITY", SMICommonUtil.convertCapacityInGBToTB(raidCapacity)+" TB");
				// The three pool capacity cells are written only when the extent enumeration was
				// non-null. An empty but non-null enumeration therefore stores zeros.
				if(extentPoolEn != null)
				{
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid","CONFIG_CAPACITY", raidConfiguredCapacity);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid","USED_CAPACITY", raidUsedCapacity);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid","FREE_CAPACITY", raidFreeCapacity);
				}
				
				// Controllers are enumerated provider-wide. Only those whose DeviceID contains
				// moName are updated.
				Enumeration scsiProtocolCtrlEn = (Enumeration)client.enumerateInstances(new CIMObjectPath("IBMTSDS_SCSIProtocolController"), true, false);
				if((scsiProtocolCtrlEn != null) && (scsiProtocolCtrlEn.hasMoreElements())){
					out.info("Instances Available for : IBMTSDS_SCSIProtocolController");
				}else{
					out.warning("Instances not Available for : IBMTSDS_SCSIProtocolController");
				}
				while(scsiProtocolCtrlEn.hasMoreElements()){
					CIMInstance scsiProtocolCtrlInst = (CIMInstance)scsiProtocolCtrlEn.nextElement();
					CIMObjectPath scsiProtocolCtrlCOP = scsiProtocolCtrlInst.getObjectPath();
					String[] scsiProtocolCtrlProps = IBMDSArrayUtil.getPropertyValues(scsiProtocolCtrlInst, new String[]{"DeviceID","HealthState"});
					String scsiProtocolCtrlId = scsiProtocolCtrlProps[0];
					String scsiProtocolCtrlHealth = scsiProtocolCtrlProps[1];
					if(scsiProtocolCtrlId.indexOf(moName)!= -1){
					//	for SCSIProtocol Controller Status
						Long ctrlDeviceId = SANDBUtil.getDeviceIdFromMOName(scsiProtocolCtrlId);
						IBMDSArrayUtil.updateCtrlStatus(ctrlDeviceId, scsiProtocolCtrlId, scsiProtocolCtrlHealth);
						int ctrlSeverity = IBMDSArrayUtil.getHealthSeverity(scsiProtocolCtrlHealth);
						String message= "Controller :"+scsiProtocolCtrlId+" is on "+scsiProtocolCtrlHealth ;
						// getHealthSeverity results other than 5 raise an OPERSTATE event in the
						// RAIDController category. A result of 5 raises none.
						if ( ctrlSeverity != 5 )
						{
							 SMICommonUtil.generateStatusEvent(ctrlSeverity,message,scsiProtocolCtrlId,"OPERSTATE","RAIDController");
						}
						
						Enumeration scsiControllerPortEn = (Enumeration)SMICommonUtil.getAssociatedInstances(client, scsiProtocolCtrlCOP, "CIM_SystemDevice", "CIM_FCPort", "PartComponent", "GroupComponent", false, false, null);
						if((scsiControllerPortEn != null) && (scsiControllerPortEn.hasMoreElements())){
							out.info("Instances Available for : CIM_FCPort");
						}else{
							out.warning("Instances not Available for : CIM_FCPort");
						}
						// Ports are numbered in the order the provider returns them, starting at
						// 1. Controller "C" therefore yields "C_Port1", "C_Port2" and so on, and
						// that order decides which stored port receives each status.
						int portIndex = 1;
						while(scsiControllerPortEn != null && scsiControllerPortEn.hasMoreElements()){
							CIMInstance scsiControllerPortInst = (CIMInstance)scsiControllerPortEn.nextElement();
							String[] scsiControllerPortProps = IBMDSArrayUtil.getPropertyValues(scsiControllerPortInst, new String[]{"OperationalStatus"});
							String portOpStatus = scsiControllerPortProps[0];
							String portId = SANDBUtil.getDeviceIdFromMOName(scsiProtocolCtrlId+"_Port"+portIndex)+"";
						//	for Controller Port Status
							IBMDSArrayUtil.updateCtrlPortStatus(portOpStatus, portId);
							// The port severity comes from the same getHealthSeverity mapping,
							// applied to the port's OperationalStatus text instead of a health
							// state.
							int ctrlPortSeverity = IBMDSArrayUtil.getHealthSeverity(portOpStatus);
							String portMessage= "ControllerPort :"+portId+" is on "+portOpStatus ;
							if ( ctrlPortSeverity != 5 )
							{
								 SMICommonUtil.generateStatusEvent(ctrlPortSeverity,portMessage,portId,"OPERSTATE","RAIDControllerPort");
							}
							portIndex++;
						}						
					}			
				}			
			}
		} catch (Exception e) {
			 out.warning("Exception while doing Status Poll for Array "+e.getMessage());
			 out.throwing("IBMDSArrayStatusPoller", "updateRaidStatus", e);
			 e.printStackTrace();
			 return;
		}finally{
			// Errors while closing are logged and swallowed, so they never replace the poll's own
			// outcome.
			if(client != null){
				try {
					client.close();
					 } catch (Exception ce) {
						 out.warning("Exception while trying to close CIMClient :"+ ce.getMessage());
						 ce.printStackTrace();
					 }}
			out.info("Closing Client");
		}
	
	}
	/**
	 * Sends one event to the event API. Its source, entity, text and category come from the
	 * arguments, the severity is converted to a string, and the time is the current epoch
	 * milliseconds.
	 */
	public static void generateStatusEvent(int severity,String eventMessage,String source,String entity,String category) 
	{
		try 
		{

			InputEvent ievent = new InputEvent();

			Properties statusProps = new Properties();

			statusProps.put("source", source);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			statusProps.put("severity", severity+"");
			statusProps.put("time", System.currentTimeMillis()+"");

			ievent.setProperties(statusProps);

			// The EventAPI handle is looked up on each call. Any failure in building or adding the
			// event is only logged through Logger.throwing, which records at FINER level.
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		}
		catch (Exception e) 
		{
			 out.throwing("IBMDSArrayStatusPoller", "generateStatusPollEvent", e);
		}
	}

}
