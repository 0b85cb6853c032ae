/*
 * Polls one storage array over CIM/WBEM and turns what it reads into topology, database and event
 * updates. test derives the device id from the managed object's name and, only for objects of type
 * RAID, calls updateRaidStatus. That method opens a single CIMClient and finds the StorageSystem
 * whose Name equals the object's systemNameKey property. For that system it processes disk drives,
 * volumes, pools, controllers and FC ports in that order. Drive rows go to SANDiskUtil, drive
 * count and capacity to the Raid table, and volumes and pools to IBMESSArrayUtil. Status changes
 * of the array, its controllers and its ports are checked against the last stored severity and
 * raised through generateStatusEvent.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.IBMESSArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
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
 * Implements UserTester with no instance fields; all state lives in locals or the shared static
 * logger, so nothing is carried from one poll to the next.
 */
public class IBMESSArrayStatusPoller implements UserTester{
	
	public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.IBMESSArrayStatusPoller");
	
	/**
	 * Returns the managed object's current status unless the object is RAID, in which case -1 is
	 * returned after the refresh. On any exception the stored status comes back unchanged; this
	 * includes failures in the device id lookup, the SMI property check or the topology update,
	 * which run outside updateRaidStatus's own try.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		String moName = mObj.getName();
		out.finest("Status Poller called for "+ moName );
		
		int severity = mObj.getStatus();
		String type =  mObj.getType();
		String entity = moName + "_STATE";
		try {
			// The device id is looked up before the type check, so a failing lookup for a non-RAID
			// object also lands in the catch and returns the stored status.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			if (type.equalsIgnoreCase("RAID")) {
				updateRaidStatus(deviceId, mObj, severity, topoApi);
				// For RAID objects the array's actual state is reported through events raised
				// inside updateRaidStatus, not through this return value.
				severity = -1;
			}
			return severity;
		}
		catch (Exception e) {
			out.throwing("Exception while trying to perform status poll for "+ mObj.getName() , e.getMessage(), e );
			out.warning("Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
			e.printStackTrace();
			return (severity);
		}
	}
	/**
	 * The three instance lists declared below are filled on first use and then reused for every
	 * matched storage system and every drive in this call. A non-empty result is kept, while an
	 * empty one is fetched again on the next use. Exceptions inside the main try are only logged,
	 * so only the property check and topology update before it can throw to the caller.
	 */
	public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception{
		
		out.finest("SAN::::::Inside updateRaidStatus");
		ArrayList diskdriveInstList = new ArrayList();
		ArrayList diskPhyPackageInstList = new ArrayList();
		ArrayList diskStorageExtentInstList = new ArrayList();
		
		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();
		
		String ipAddress = mObj.getUserProperty("smiServerIP");
		String smiModelName = mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
		String namespace = mObj.getUserProperty("namespace");
		String port = mObj.getUserProperty("port");
		String ssl = mObj.getUserProperty("ssl");
		
		// Both ssl and port must be present to skip the check. Otherwise checkForSMIProps runs,
		// and the code then reads both values from moProps, copies them into user properties and
		// saves the object through topoApi so later polls skip this branch. A false result ends
		// the poll before any connection is opened.
		if(ssl != null && port != null) {
			out.info("IBMESSArrayStatusPoller :: ssl & port is available, not NULL");
		}
		else {
			out.info("IBMESSArrayStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
			boolean checked = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps, "HPTL_StorageLibrary");
			if (!checked) {
				return;
			}
			ssl = moProps.getProperty("ssl");
			port = moProps.getProperty("port");
			mObj.setUserProperty("ssl", ssl);
			mObj.setUserProperty("port", port);
			topoApi.updateObject(mObj);
			out.info("IBMESSArrayStatusPoller :: Got the proper ssl- " + ssl + " && port- " + port + " and updated in the ManagedObject");
		}
		CIMClient client = null;
		
		try {				
			String protocol = "https";
			if (ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}
			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort() +" Scheme- "+ ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
			out.info("CIMNameSpace : " + ns.toString());
			out.info("Username- "+smiUserName);
			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);
			// From here on the client is closed in the finally block on every path, including the
			// early returns for missing SMI props or no StorageSystem instances.
			client = new CIMClient(ns, principal, credential);


			// smiProps is not used in the drive section; it is passed on to updateStorageVolume
			// and updateStoragePool.
			Properties smiProps = IBMESSArrayUtil.getModelSmiProps(smiModelName);
			if (smiProps == null) {
				out.warning("SMI Props not available for smiModelName : "+ smiModelName);
				return;
			}
			Enumeration en = client.enumerateInstances(new CIMObjectPath("IBMTSESS_StorageSystem"), true, false);
			if (en == null || !en.hasMoreElements()) {
				out.warning("No Instances available for : IBMTSESS_StorageSystem : Status Poll Not Done");
				return;
			}
			else {
				out.info("Instances Available for : IBMTSESS_StorageSystem");
				out.fine("Enumerating Instances for : IBMTSESS_StorageSystem  "+ en);
			}
			// Every StorageSystem instance returned is visited, but only those whose Name equals
			// systemNameKey are processed. The comparison uses the raw toString of the CIM value,
			// so the stored key must be in that same form.
			while (en.hasMoreElements()) {
				CIMInstance arrayInst = (CIMInstance) en.nextElement();
				
				CIMProperty systemNameProp = arrayInst.getProperty("Name");
				if (systemNameProp == null || systemNameProp.getValue().isNull()) {
					out.warning("Name Property NULL :: Status Poll Not Done");
					continue;
				}
				String systemNameValue = null;
				systemNameValue = systemNameProp.getValue().toString();
				
				String currentMOSystemName = moProps.getProperty("systemNameKey");
				if (!systemNameValue.equals(currentMOSystemName)) {
					out.warning("System Name does not match , Queried System Name " + currentMOSystemName+ " Poll called for " + systemNameValue);
					out.warning("Continue with the next array");
					continue;
				}
				out.fine("System Name Matches :: Status Poll Starts");
				
				// A missing or null OperationalStatus is treated as index "2" before it is mapped
				// to a status string and a severity.
				String raidOperStatusIndex = "2";
				CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
				if (operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull()) {
					raidOperStatusIndex = operStatusProp.getValue().toString();
				}
				
				String raidOperationalStatus = IBMESSArrayUtil.getOperStatus(raidOperStatusIndex);
				int raidseverity = IBMESSArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);
				String entity = "OPERSTATE";
				String source = mObj.getName();
				int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
				// An event is raised when no earlier severity is stored (-1) and the new one is
				// not 5, or when a stored severity differs from the new one. For example, old -1
				// and new 5 give no event, while old 5 and new 3 give one. The controller and port
				// sections apply the same rule.
				if (( oldSeverity == -1 && raidseverity != 5 ) || (oldSeverity != -1 && raidseverity != oldSeverity)) {
					
					String eventMessage = "Operational Status :: " + raidOperationalStatus ;
					generateStatusEvent(raidseverity, eventMessage, source, entity, "RAID");
					}
									
				// Child keys are read here but used only in the port section, where each key is
				// joined with a port name to find the port's device id.
				String[] controllerNameArr = mObj.getChildrenKeys();
				
				//Model and Update Disk Drive DO and Storage Volume DO Here
				ArrayList diskList = new ArrayList();
				int noOfDrives = 0;
				double raidTotalCapacity = 0.0;
				
				if(diskdriveInstList.isEmpty() || diskdriveInstList.size() == 0) {
					diskdriveInstList = SMICommonUtil.getInstanceListForObjectPath(client, "IBMTSESS_DiskDrive");		
				}
				if (!diskdriveInstList.isEmpty() && diskdriveInstList.size() > 0) {
					out.info("Instances Available for : IBMTSESS_DiskDrive");
					try {
						// Keeps only drive instances whose SystemName equals this system and
						// returns, for each, a Properties holding the four listed values.
						ArrayList tmpDiskPropsList = IBMESSArrayUtil.getStringValuePropsList(diskdriveInstList, new String[]{"SystemName"},
								new String[]{systemNameValue}, new String[]{"Name", "DeviceID","ElementName", "OperationalStatus"});				
						for(int diskpropscount = 0; diskpropscount < tmpDiskPropsList.size(); diskpropscount++ ) {
							try {
								Properties diskdriveBasicProps = (Properties) tmpDiskPropsList.get(diskpropscount);
								if (diskdriveBasicProps == null || diskdriveBasicProps.isEmpty() ) continue;
								// A missing Name throws here and the catch below skips the drive.
								// Once its quotes are stripped, the name feeds the MO name, the
								// display name and the PhysicalPackage lookup, and DeviceID falls
								// back to it when absent.
								String diskdriveName = (diskdriveBasicProps.getProperty("Name")).replaceAll("\"", "");
								String diskdriveDeviceId = IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "DeviceID", diskdriveName);
								String diskdriveElementName = (IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "ElementName", diskdriveName)).replaceAll("\"", "");
								String diskdriveOperStatusIndex = IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
								String diskdriveOperationalStatus = IBMESSArrayUtil.getOperStatus(diskdriveOperStatusIndex);
								if (diskStorageExtentInstList.isEmpty() || diskStorageExtentInstList.size() == 0) {
									diskStorageExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client, "IBMTSESS_StorageExtent");
								}
								// These defaults stay when no extent matches. Such a drive is
								// still added to diskList, but it counts toward neither noOfDrives
								// nor raidTotalCapacity.
								String storagePoolId = "Not Available";
								double diskDriveSizeInGB = 0;
								if(!diskStorageExtentInstList.isEmpty() && diskStorageExtentInstList.size() > 0) {
									
									out.info(" Instances Available for : IBMTSESS_StorageExtent");
									out.fine("Disk Drive Device Id "+ diskdriveDeviceId);
									
									// Extents are matched on both SystemName and the drive's
									// DeviceID wrapped in double quotes; only the first match is
									// used.
									ArrayList diskdriveExtentPropsList = IBMESSArrayUtil.getStringValuePropsList(diskStorageExtentInstList,
											new String[]{"SystemName", "DeviceID"}, new String[]{systemNameValue,"\""+diskdriveDeviceId+"\""}, 
											new String[]{"BlockSize", "NumberOfBlocks", "StoragePoolNumber"});
									
									out.fine("Disk Drive Extent Props List " + diskdriveExtentPropsList);
									if(diskdriveExtentPropsList != null && diskdriveExtentPropsList.size() >= 1) {
										Properties diskDriveProps = (Properties) diskdriveExtentPropsList.get(0);
										if(diskDriveProps != null && !diskDriveProps.isEmpty()) {
											storagePoolId = IBMESSArrayUtil.getStringValue(diskDriveProps, "StoragePoolNumber", "Not Available");
											String blockSize = IBMESSArrayUtil.getStringValue(diskDriveProps, "BlockSize", "0");
											long blockSizeinBytes = Long.parseLong(blockSize);
											String noOfBlocks = IBMESSArrayUtil.getStringValue(diskDriveProps, "NumberOfBlocks", "0");
											// NumberOfBlocks is read as a long. A value that does
											// not parse throws, and the catch below skips this drive.
											long numberOfBlocks = Long.parseLong(noOfBlocks);
											// Size is block count times block size in bytes,
											// divided by 1024^3. For example, 1,953,525,168 blocks
											// of 512 bytes give 1,000,204,886,016 bytes, about
											// 931.513 GB.
											double diskSizeinBytes = numberOfBlocks * blockSizeinBytes;
											double diskSizeinGB =  diskSizeinBytes/(1024*1024*1024);
											// Keep two decimal places
											long diskDriveSizeInLong =  (long)(diskSizeinGB*100);
											// The cast truncates rather than rounds, so 93151.3
											// becomes 93151 and the drive is recorded as 931.51.
											diskDriveSizeInGB = diskDriveSizeInLong/100.0;
											raidTotalCapacity = raidTotalCapacity + diskDriveSizeInGB;
											// Only drives with a matching extent are counted, so
											// NO_OF_DRIVES and SYSTEM_CAPACITY cover those drives
											// alone.
											noOfDrives++;
										}
									}
								}
								else {
									out.warning("No Instances available for :: IBMTSESS_StorageExtent");
								}
								if (diskPhyPackageInstList.isEmpty() || diskPhyPackageInstList.size() == 0) {
									diskPhyPackageInstList = SMICommonUtil.getInstanceListForObjectPath(client, "IBMTSESS_PhysicalPackage");
								}
								String diskdriveModel = "Not Available";
								
								if (!diskPhyPackageInstList.isEmpty() && diskPhyPackageInstList.size() > 0) {
									out.info("Instances Available for : IBMTSESS_PhysicalPackage");
									// Looks up the PhysicalPackage whose Name equals the quoted
									// drive name; the first match supplies Model, otherwise "Not
									// Available" stays.
									ArrayList diskPhyPackPropsList = IBMESSArrayUtil.getStringValuePropsList(diskPhyPackageInstList,
											new String[]{"Name"}, new String[]{"\"" + diskdriveName + "\""}, new String[]{"Model"});
									if(diskPhyPackPropsList != null && diskPhyPackPropsList.size() >= 1) {
										Properties diskPhyPackProps = (Properties) diskPhyPackPropsList.get(0);
										if(diskPhyPackProps != null && !diskPhyPackProps.isEmpty()) {
											diskdriveModel = diskPhyPackProps.getProperty("Model");
										}
									}
								}
								else {
									out.warning("No Instances available for :: IBMTSESS_PhysicalPackage");
								}
								Properties diskProp = new Properties();
								out.info("[ HPMSAArrayModeller - modelData ] Disk Identifier = "+ diskdriveName);
								// Disk MO name is "DISK_" + deviceId + "_" + drive name, for example
								// DISK_1001_d1, as the modeller names it.
								String diskMOName = "DISK_" + deviceId + "_" + diskdriveName;
								out.info("[ HPMSAArrayModeller - modelData ] Disk MO Name = "+ diskMOName);
								// Each drive becomes one row for updateDiskDrives. MO_MODEL_ID
								// "24" matches the model id passed to that call, and the same GB
								// value fills both raw and configured capacity.
								diskProp.put("MO_PARENT_NAME",moName);
								diskProp.put("MO_NAME", diskMOName);
								diskProp.put("MO_DISPLAY_NAME",diskdriveName);
								diskProp.put("MO_TYPE","DISK");
								diskProp.put("MO_IS_CONTAINER", "false");
								diskProp.put("MO_MODEL_ID", "24");
								diskProp.put("MODEL",diskdriveModel);
								diskProp.put("PARENT_ID", deviceId);
								diskProp.put("RAW_CAPACITY", diskDriveSizeInGB);
								diskProp.put("CONFIGURED_CAPACITY", diskDriveSizeInGB);
								diskProp.put("ONLINE_STATE", diskdriveOperationalStatus);
								diskProp.put("ASSOCIATED_POOL",storagePoolId);
								diskList.add(diskProp);
							}
							catch(Exception e) {
								out.warning("Exception while processing Disk Drive ::Message :" + e.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", e);
							}
						}	
						// Runs once per matched system with all the rows built above, even when
						// the list is empty.
						SANDiskUtil.updateDiskDrives("24", deviceId, diskList);
						// The GB total is divided by 1024 and truncated to four decimals. For
						// example, 8 drives of 931.51 GB make 7452.08 GB, and 7452.08 / 1024 =
						// 7.27742…; times 10000 this truncates to 72774, so the text "7.2774 TB"
						// is stored.
						long totalSizeInLong = (long)((raidTotalCapacity/1024)*10000);
						double totalSizeInTB = (totalSizeInLong)/10000.0d;
						out.info("Raid Total Capacity :: " + totalSizeInTB);
						out.info("Total No Of drives :: " + noOfDrives);
						Hashtable keyColumn = new Hashtable();
						keyColumn.put("DEVICE_ID", deviceId);
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalSizeInTB+" TB");
					}
					catch(Exception diskdo) {
						out.warning("Exception while Adding Disk DO "+ diskdo.getMessage());
						out.throwing("IBMESSArrayModeller", "modelData", diskdo);
					}
				}
				else {
					out.warning("No Instances available for :: IBMESS_DiskDrive");
				}

				// Volumes are enumerated again for every matched storage system. Names and
				// instances go into two lists kept in step, so name i belongs to instance i.
				Enumeration volumeen = client.enumerateInstances(new CIMObjectPath("IBMTSESS_Volume"), true, false);
				if( volumeen == null || !volumeen.hasMoreElements()) {
					out.warning("No Instances For :: IBMTSESS_Volume");
				}
				else {
					out.fine("Enumerating Instance For IBMTSESS_Volume "+ volumeen);
				}
				ArrayList storageVolumeLatestList = new ArrayList();
				ArrayList storageVolumeInstList = new ArrayList();
				while(volumeen.hasMoreElements()) {
					CIMInstance volumeInst = (CIMInstance) volumeen.nextElement();
					CIMProperty volumeNameProp = volumeInst.getProperty("ElementName");
					// Volumes without an ElementName or SystemName are skipped; only those of this
					// system are kept, with quotes removed from their names.
					if(volumeNameProp == null || volumeNameProp.getValue().isNull()) continue;
					String volumeName = volumeNameProp.getValue().toString();
					CIMProperty volumeSystemNameProp = volumeInst.getProperty("SystemName");
					if(volumeSystemNameProp == null || volumeSystemNameProp.getValue().isNull()) continue;
					String volumeSystemName = volumeSystemNameProp.getValue().toString();
					if (volumeSystemName.equals(systemNameValue)) {
						storageVolumeLatestList.add(volumeName.replaceAll("\"", ""));				
						storageVolumeInstList.add(volumeInst);
					}
				}
				if(storageVolumeLatestList.isEmpty()) {
					out.warning("Storage Volume Array List Empty ");
				}
				else {

					IBMESSArrayUtil.updateStorageVolume(client, smiProps, systemNameValue, storageVolumeLatestList,
							deviceId, storageVolumeInstList);
				}
				
				Enumeration storagepoolen = client.enumerateInstances(new CIMObjectPath("IBMTSESS_VolumeSpace"), true, false);
				if( storagepoolen == null || !storagepoolen.hasMoreElements()) {
					out.warning("No Instances For :: IBMTSESS_VolumeSpace");
				}
				else {
					out.fine("Enumerating Instance For IBMTSESS_VolumeSpace "+ storagepoolen);
				}
				ArrayList storagePoolLatestList = new ArrayList();
				ArrayList storagePoolInstList = new ArrayList();
				while(storagepoolen.hasMoreElements()) {
					CIMInstance storagePoolInst = (CIMInstance) storagepoolen.nextElement();
					CIMProperty storagePoolIdProp = storagePoolInst.getProperty("InstanceID");
					if(storagePoolIdProp == null || storagePoolIdProp.getValue().isNull()) continue;
					// The InstanceID is stripped of quotes and backslashes, then looked up again
					// in quoted form in the IBMTSESS_HostedStoragePool association map. The pool
					// is kept only when the mapped value equals this system's name.
					String storagePoolId = storagePoolIdProp.getValue().toString().replaceAll("\"", "").replaceAll("\\\\", "");
					Properties storagePoolAssocProp =  IBMESSArrayUtil.getStoragePoolAssoc(client, "IBMTSESS_HostedStoragePool");
					String storagePoolSystemName = (String) storagePoolAssocProp.getProperty("\""+storagePoolId+"\"");
					if(storagePoolSystemName != null && storagePoolSystemName.equals(systemNameValue)) {
						storagePoolLatestList.add(storagePoolId.replaceAll("\"", ""));
						storagePoolInstList.add(storagePoolInst);
					}	
				}
				// This check only logs. Primordial pools below are appended to the same two lists,
				// and updateStoragePool runs once for both kinds.
				if(storagePoolLatestList.isEmpty()) {
					out.warning("Storage Pool List Empty ");
				}
				
				Enumeration primordialpoolen = client.enumerateInstances(new CIMObjectPath("IBMTSESS_PrimordialStoragePool"), true, false);
				if( primordialpoolen == null || !primordialpoolen.hasMoreElements()) {
					out.warning("No Instances For :: IBMTSESS_PrimordialStoragePool");
				}
				else {
					out.fine("Enumerating Instance For IBMTSESS_PrimordialStoragePool "+ primordialpoolen);
				}
				while(primordialpoolen.hasMoreElements()) {
					CIMInstance primordialPoolInst = (CIMInstance) primordialpoolen.nextElement();
					CIMProperty primordialPoolIdProp = primordialPoolInst.getProperty("InstanceID");
					if(primordialPoolIdProp == null || primordialPoolIdProp.getValue().isNull()) continue;
					String primordialPoolId = primordialPoolIdProp.getValue().toString().replaceAll("\"", "").replaceAll("\\\\", "");
					// Uses the same matching as for storage pools, but through the
					// IBMTSESS_HostedPrimordialStoragePool association.
					Properties storagePoolAssocProp =  IBMESSArrayUtil.getStoragePoolAssoc(client, "IBMTSESS_HostedPrimordialStoragePool");
					String primordialPoolSystemName = (String) storagePoolAssocProp.getProperty("\""+primordialPoolId+"\"");
					if(primordialPoolSystemName != null && primordialPoolSystemName.equals(systemNameValue)) {
						storagePoolLatestList.add(primordialPoolId.replaceAll("\"", ""));
						storagePoolInstList.add(primordialPoolInst);
					}	
				}

				// The list holds both storage and primordial pools, so this branch is taken only
				// when neither kind matched.
				if(storagePoolLatestList.isEmpty()) {
					out.warning("Primordial Pool List Empty ");
				}
				else {
					IBMESSArrayUtil.updateStoragePool(client, smiProps, systemNameValue, storagePoolLatestList,
							deviceId, storagePoolInstList);
				}
				
				ArrayList controllerList = new ArrayList();
				
				// Controllers are tied to the array by SystemName. A controller's MO name is
				// moName + "_" + ElementName; for example, RAID1 with controller C0 gives
				// RAID1_C0. That name serves for the device id lookup and as the event source,
				// with entity RAID1_C0_STATE.
				Enumeration ctlren = client.enumerateInstances(new CIMObjectPath("IBMTSESS_SCSIProtocolController"), true, false);
				if(ctlren == null || !ctlren.hasMoreElements()) {
					out.warning("No Instances found for Array Controller " );
				}
				else {
					out.fine("Instances for Controller found :: Proceeding with Status Poll " + ctlren);
				}
				while(ctlren.hasMoreElements()) {
					CIMInstance ctlrInst = (CIMInstance) ctlren.nextElement();
					CIMProperty ctlrNameProp = ctlrInst.getProperty("ElementName");
					if(ctlrNameProp == null || ctlrNameProp.getValue().isNull()) continue;
					String ctlrName = ctlrNameProp.getValue().toString().replaceAll("\"", "");
					out.fine("Controller Name "+ ctlrName);
					CIMProperty ctlrSystemNameProp = ctlrInst.getProperty("SystemName");
					if(ctlrSystemNameProp == null || ctlrSystemNameProp.getValue().isNull()) continue;
					String ctlrSystemName = ctlrSystemNameProp.getValue().toString();
					if(ctlrSystemName.equals(systemNameValue)) {
						controllerList.add(ctlrName);
						//Status Polling For Controller
						CIMProperty ctlroperStatusProp = ctlrInst.getProperty("OperationalStatus");
						// A matching controller without OperationalStatus is still added to
						// controllerList, but its status is neither updated nor evented.
						if (ctlroperStatusProp != null && ctlroperStatusProp.getValue() != null && !ctlroperStatusProp.getValue().isNull()) {
							String ctlrOperStatusIndex = ctlroperStatusProp.getValue().toString();
							String ctlrOperationalStatus = IBMESSArrayUtil.getOperStatus(ctlrOperStatusIndex);
							Long ctlrDeviceID = SANDBUtil.getDeviceIdFromMOName(moName+"_"+ctlrName);
							IBMESSArrayUtil.updateControllerStatus(ctlrDeviceID, ctlrOperationalStatus);
							String ctlrSource = moName + "_" + ctlrName ;
							String ctlrEntity = ctlrSource + "_STATE";
							int ctlrOldSeverity = SANDBUtil.getOldSeverity(ctlrSource, ctlrEntity);
							int ctlrCurSeverity = IBMESSArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
							if(( ctlrOldSeverity == -1 && ctlrCurSeverity != 5 ) || (ctlrOldSeverity != -1 && ctlrCurSeverity != ctlrOldSeverity)) {
								String ctlrEventMessage = "Controller Operational Status :: " + ctlrOperationalStatus ;
								generateStatusEvent(ctlrCurSeverity, ctlrEventMessage, ctlrSource, ctlrEntity, "RAIDController");
								}
							
						}
					}
					else {
						out.fine("Controller Parent doesn't match System Name , System Name " + ctlrSystemName + " Controller Name " + ctlrName);
					}
				}
				
				// Ports are not filtered by SystemName. Each port name is tried against every
				// child key of the RAID object, and only a pair whose "key_port" name yields a
				// non-null device id is updated. A port name found under two controllers is
				// therefore updated for both.
				Enumeration ctlrporten = client.enumerateInstances(new CIMObjectPath("IBMTSESS_FCPort"), true, false);
				if(ctlrporten == null || !ctlrporten.hasMoreElements()) {
					out.warning("No Instances for Controller Port found :: Status Polling Not Done" );
				}
				else {
					out.fine("Controller Port Instances Found :: Proceeding Status Polling " + ctlrporten);
				}
				while(ctlrporten.hasMoreElements()) {
					CIMInstance ctlrportInst = (CIMInstance) ctlrporten.nextElement();
					CIMProperty ctlrPortNameProp = ctlrportInst.getProperty("ElementName");
					if(ctlrPortNameProp == null || ctlrPortNameProp.getValue().isNull()) continue;
					String ctlrPortName = ctlrPortNameProp.getValue().toString().replaceAll("\"", "");
					for(int ctlrKey = 0; ctlrKey < controllerNameArr.length; ctlrKey++ ) {
						
						Long ctlrPortTestDeviceId = SANDBUtil.getDeviceIdFromMOName(controllerNameArr[ctlrKey]+"_"+ctlrPortName);
						if(ctlrPortTestDeviceId != null) {
							CIMProperty ctlrportoperStatusProp = ctlrportInst.getProperty("OperationalStatus");
							if (ctlrportoperStatusProp != null && ctlrportoperStatusProp.getValue() != null && !ctlrportoperStatusProp.getValue().isNull()) {
								String ctlrPortOperStatusIndex = ctlrportoperStatusProp.getValue().toString();
								String ctlrPortOperationalStatus = IBMESSArrayUtil.getOperStatus(ctlrPortOperStatusIndex);
								IBMESSArrayUtil.updatePortStatus(ctlrPortTestDeviceId, ctlrPortOperationalStatus);
								String ctlrPortSource = controllerNameArr[ctlrKey] + "_" + ctlrPortName ;
								String ctlrPortEntity = ctlrPortSource + "_STATE";
								int ctlrPortOldSeverity = SANDBUtil.getOldSeverity(ctlrPortSource, ctlrPortEntity);
								int ctlrPortCurSeverity = IBMESSArrayUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);
								// Same change rule as for the array; the source is the child key
								// joined with the port name, and the category is
								// RAIDControllerPort.
								if(( ctlrPortOldSeverity == -1 && ctlrPortCurSeverity != 5 ) || (ctlrPortOldSeverity != -1 && ctlrPortCurSeverity != ctlrPortOldSeverity)) {
									String ctlrPortEventMessage = "Controller Port Operational Status :: " + ctlrPortOperationalStatus ;
									generateStatusEvent(ctlrPortCurSeverity, ctlrPortEventMessage, ctlrPortSource, ctlrPortEntity, "RAIDControllerPort");
									}
								
							}
							
						}
						else {
							out.fine("No Device Id for CtlrName "+ ctlrPortName);
						}						
					}
				}
				//Status Poll For Controller Port ends here			
			}			
		}
		catch (Exception e) {
			out.warning("Exception while doing Status Poll for Array " + e.getMessage());
			out.throwing("IBMESSArrayStatusPoller", "updateRaidStatus",e);
		}
		finally {
			// A failure while closing is only logged, so it cannot mask the poll's outcome.
			if (client != null) {
				try {
					client.close();
				}
				catch (Exception ce) {
					out.throwing("IBMESSArrayStatusPoller", "updateRaidStatus", ce);
				}
			}
		}

		
		
	}
	
	/**
	 * Builds one event from the given fields, with severity as text and the current time in
	 * milliseconds, and posts it through the EventAPI that NmsUtil.getAPI returns. It does no
	 * severity comparison itself; callers first check SANDBUtil.getOldSeverity.
	 */
	public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category) {
		try {
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source",source);
			statusProps.put("entity",entity);
			statusProps.put("text",eventMessage);
			statusProps.put("category", category);
			statusProps.put("severity", severity+"");
			statusProps.put("time", System.currentTimeMillis()+"");
			ievent.setProperties(statusProps);
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		}
		
		catch (Exception ex) {
			// Failures are only logged, so a lost event never stops the poll that raised it.
			out.throwing("IBMESSArrayStatusPoller", "generateStatusPollEvent", ex);
		}
		
	}
	

}
