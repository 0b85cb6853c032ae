/*
 * Polls one managed RAID object over a CIM/WBEM connection and writes the array's current state
 * back to the management database and event system. test is the entry point. It hands RAID objects
 * to updateRaidStatus, which finds the SMI connection settings in the object's user properties and
 * opens a CIMClient. It then finds the array system instance whose Name matches the object's
 * stored system name and, for that array, refreshes the array, disk, volume, pool, controller and
 * port data in that order. generateStatusEvent raises the status events, and only when a
 * component's severity has changed from the one last recorded.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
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
 * Status tester for RAID arrays. It keeps no instance state, and each poll opens and closes its
 * own CIM client.
 */
public class HPMSAArrayStatusPoller implements UserTester{

	/**
	 * Shared by the static methods below.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HPMSAArrayStatusPoller");

	/**
	 * Returns -1 for a RAID object once updateRaidStatus has returned, and returns the object's
	 * stored status for any other type. If the device-id lookup or updateRaidStatus throws, the
	 * assignment to -1 is never reached, so the stored status is returned instead.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {

		String moName = mObj.getName();
		out.finest("Status Poller called for " + moName);
		int severity = mObj.getStatus();
		String type = (String) mObj.getType();
		String entity = moName + "_STATE";

		try {
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			if (type.equalsIgnoreCase("RAID")) {
				updateRaidStatus(deviceId,mObj,severity,topoApi);
				severity = -1;
			}
		} catch (Exception e) {
			out.throwing("Exception while trying to perform status poll for " + mObj.getName(),e.getMessage(),e);
			out.warning("Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
		}
		return severity;
	}

	/**
	 * Method to update Raid Status such as Operational Status Details
	 * @param deviceId
	 * @param mObj
	 * @param severity
	 * @param topoApi
	 * @throws Exception
	 */
	public static void updateRaidStatus(Long deviceId,ManagedObject mObj,int severity,TopoAPI topoApi) throws Exception {

		out.finest("SAN::::HPMSAStatusPoller::Inside updateRaidStatus");
		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();
		// The SMI connection settings (server IP, model, credentials, namespace, ssl and port) all
		// come from user properties set on the managed object.
		String ipAddress = (String) mObj.getUserProperty("smiServerIP");
		String smiModelName = (String) mObj.getUserProperty("smiModelName");

		String smiUserName = (String) mObj.getUserProperty("smiusername");
		String smiPassword = (String) mObj.getUserProperty("smipassword");

		String namespace = (String) mObj.getUserProperty("namespace");


		String ssl = (String) mObj.getUserProperty("ssl");
		String port = (String) mObj.getUserProperty("port");
		// When either ssl or port is missing, checkForSMIProps is asked to fill them into moProps.
		// Both values are then copied into the user properties and saved through
		// topoApi.updateObject, so a later poll finds them and skips this step. If the check
		// fails, the poll ends here without contacting the array.
		if((ssl == null) || (port == null)){
			out.info("HPMSAStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
			boolean checked = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps, "HPTL_StorageLibrary");
			if(!checked) {
				return;
			}
			ssl = moProps.getProperty("ssl");
			port = moProps.getProperty("port");
			mObj.setUserProperty("ssl", ssl);
			mObj.setUserProperty("port", port);

			topoApi.updateObject(mObj);
			out.info("HPMSAStatusPoller :: Got the proper ssl- " + ssl + " && port- " + port + " and updated in the ManagedObject");	
		}else {
			out.info("HPMSAStatusPoller :: ssl & port is available, not NULL");
		}

		CIMClient client = null;

		try {
			String protocol = "https";
			// Only the exact text "Disabled" (in any case) selects plain http; any other ssl
			// value, including "Enabled", keeps https.
			if (ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}

			String uri = protocol + "://" + ipAddress + ":" + port + "/"
			+ namespace;

			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS :: " + " Host- " + ns.getHost()
					+ "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme()
					+ "  NameSpace- " + ns.getNameSpace());
			out.info("CIMNameSpace : " + ns);
			out
			.fine("[HPMSAArrayStatusModeller] Credentials : "
					+ smiUserName);
			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);

			// The client is assigned outside the inner blocks so the finally clause at the end can
			// close it on every path, including the early returns below.
			client = new CIMClient(ns, principal, credential);

			// Without model-specific SMI properties the volume and pool updates further down can't
			// run, so the whole poll stops here.
			Properties smiProps = SMIArrayUtil.getModelSmiProps(smiModelName);

			if(smiProps == null) {
				out.warning("SMI Props not available for smiModelName : " + smiModelName);
				return;
			}


			/**
			 * Get the Array Instance to check if the Array Instance System Name matches with the Poll Called Array System Name
			 */

			Enumeration en = client.enumerateInstances(new CIMObjectPath(
					"HPMSA_ArraySystem"), true, false);

			if (en == null || !en.hasMoreElements()) {
				out.warning("No Instances available for : " + "HPMSA_ArraySystem" + " : Status Poll Not Done");
				return;
			}

			out.info("Instances Available for : " + "HPMSA_ArraySystem");
			out.fine("Enumerating Instances for : " + "HPMSA_ArraySystem" + "  " + en);
			// Each returned array system is checked, and only one whose Name equals the object's
			// systemNameKey property is polled. Others are skipped, so a provider that reports
			// several arrays updates only this object's array.
			while (en.hasMoreElements()) {
				CIMInstance arrayInst = (CIMInstance) en.nextElement();

				CIMProperty systemNameProp = arrayInst.getProperty("Name");

				String systemNameValue = null;

				if(systemNameProp == null || systemNameProp.getValue().isNull()) {
					out.warning("Name Property NULL :: Status Poll Not Done");
					continue;
				}
				else {
					systemNameValue = systemNameProp.getValue().toString();

					String currentMOSystemName = moProps.getProperty("systemNameKey");

					if(!systemNameValue.equals(currentMOSystemName)) {
						out.warning("System Name does not match , Queried System Name " + currentMOSystemName + " Poll called for " + systemNameValue);
						out.warning("Continue from next array....");
						continue;
					}
					else{
						out.fine("System Name Matches :: Status Poll Starts");
						// Defaults to the index string "2" when the instance has no
						// OperationalStatus value.
						String raidOperStatusIndex = "2";
						CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
						if(operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull()) {
							raidOperStatusIndex = operStatusProp.getValue().toString();

						}
						String raidOperationalStatus = SMIArrayUtil.getOperStatus(raidOperStatusIndex);
						int raidseverity = SMIArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);
						String entity ="OPERSTATE";
						String source = mObj.getName();
						int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
						// && binds tighter than ||. An event is raised when no earlier severity is
						// recorded (-1) and the new one is not 5, or when an earlier severity
						// exists and the new one differs. An unchanged severity produces no event.
						if(oldSeverity == -1 && raidseverity != 5 || (oldSeverity != -1 && raidseverity != oldSeverity))
						{
							String eventMessage = "Operational Status :: "+raidOperationalStatus;
							generateStatusEvent(raidseverity, eventMessage, source, entity, "RAID");
						}

						/**
						 * Disk Drives for the Raid are updated here
						 */

						ArrayList diskPhyPackageInstList =  new ArrayList();
						// The two instance lists are filled lazily on the first disk and then
						// reused for every later disk. noOfDrives and raidTotalCapacity count only
						// disks whose storage extent was matched.
						ArrayList diskStorageExtentInstList = new ArrayList();
						int noOfDrives = 0;
						double raidTotalCapacity = 0;

						Enumeration disken = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_DiskDrive"), true, false);


						if (disken == null || !disken.hasMoreElements()) {
							out.warning("No Instances For :: " + "HPMSA_DiskDrive");
						}
						else {
							out.fine("Enumerating Instance For " + "HPMSA_DiskDrive" + " " + disken);

							ArrayList diskList = new ArrayList();

							while (disken.hasMoreElements()) {
								CIMInstance diskInst = (CIMInstance) disken.nextElement();

								// Double quotes are stripped from Name and DeviceID. They are
								// added back below when matching against extent and package
								// values.
								String diskdriveName = diskInst.getProperty("Name").getValue().toString().replaceAll("\"","");

								String diskdriveDeviceId = diskInst.getProperty("DeviceID").getValue().toString().replaceAll("\"","");

								/**
								 * Get the Operational Status of the drive from diskdrive instance.
								 * Only the first status value is used.
								 */

								String diskdriveOperationalStatus = "Not Available";

								try {
									// Only the first element of the OperationalStatus array is
									// translated; the loop breaks after one pass. A parse error or
									// a missing value leaves "Not Available".
									Vector operStatusVec = SMICommonUtil.getVectorValue(diskInst, "OperationalStatus");
									if (operStatusVec != null) {
										for(int i=0;i<operStatusVec.size();i++) {
											int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
											diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(operStatus +"");
											break;
										}
									}

								}
								catch (Exception e) {
									out.warning("[ HPMSAArrayStatusModeller - updateRaidStatus ] Exception while fetching the property OperationalStatus");
								}

								/*
								 * Get the Disk Storage Extent and Pool ID
								 */

								// If the Disk Storage Extents Instance list is empty, then get the Instances, else use the previous list
								if(diskStorageExtentInstList.isEmpty() || diskStorageExtentInstList.size() == 0) {
									diskStorageExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client,"HPMSA_StorageExtent");
								}

								String storagePoolId = "Not Available";
								double diskDriveSizeInGB = 0;

								if(diskStorageExtentInstList.isEmpty() || diskStorageExtentInstList.size() == 0) {
									out.warning("No Instances available for :: " + "HPMSA_StorageExtent");
								}
								else {


									out.info(" Instances Available for : "+ "HPMSA_StorageExtent");
									out.fine("Disk Drive Device Id " + diskdriveDeviceId);

									// Match the extent on system name and device id to get its size and StoragePoolID

									ArrayList diskdriveExtentPropsList = SMIArrayUtil.getStringValuePropsList(diskStorageExtentInstList,
											new String[]{"SystemName" , "DeviceID"}, new String[] {systemNameValue,"\"" + diskdriveDeviceId +"\""}, new String[] {"BlockSize","NumberOfBlocks","StoragePoolID"});

									out.fine("Disk Drive Extent Props List " +  diskdriveExtentPropsList);

									if(diskdriveExtentPropsList != null && diskdriveExtentPropsList.size() >= 1) {
										Properties diskDriveProps = (Properties) diskdriveExtentPropsList.get(0);

										if(diskDriveProps != null && !diskDriveProps.isEmpty()) {
											storagePoolId = SMIArrayUtil.getStringValue(diskDriveProps,"StoragePoolID","Not Available");

											/*
											 * Calculate the Disk Size from block size & total number of blocks available on the disk
											 */

											String blockSize = SMIArrayUtil.getStringValue(diskDriveProps,"BlockSize","0");
											long blockSizeinBytes = Long.parseLong(blockSize);

											String noOfBlocks = SMIArrayUtil.getStringValue(diskDriveProps,"NumberOfBlocks","0");
											long numberOfBlocks = Long.parseLong(noOfBlocks);

											// The size in GB is truncated, not rounded, to two
											// decimals. For example, 512-byte blocks times
											// 585937500 blocks is 300000000000 bytes, which is
											// 279.3967 GiB; times 100 that is 27939.67, truncated
											// to 27939, giving 279.39.
											double diskSizeinBytes = numberOfBlocks * blockSizeinBytes;

											long diskDriveSizeInLong = (long)((diskSizeinBytes/1073741824) * 100);

											diskDriveSizeInGB = (double)(diskDriveSizeInLong / 100.0) ;
											raidTotalCapacity = raidTotalCapacity + diskDriveSizeInGB ;
											noOfDrives++;

										}

									}


								}

								/**
								 * Get the Model attribute value from the Disk Physical Package Instance
								 */

								if(diskPhyPackageInstList.isEmpty() || diskPhyPackageInstList.size() == 0) {
									diskPhyPackageInstList = SMICommonUtil.getInstanceListForObjectPath(client,"HPMSA_DiskPhysicalPackage");
								}

								String diskdriveModel = "Not Available";

								if(diskPhyPackageInstList.isEmpty() || diskPhyPackageInstList.size() == 0) {
									out.warning("No Instances available for :: " + "HPMSA_DiskPhysicalPackage");
								}
								else {
									out.info("Instances Available for : " + "HPMSA_DiskPhysicalPackage");

									ArrayList diskPhyPackPropsList = SMIArrayUtil.getStringValuePropsList(diskPhyPackageInstList,
											new String[]{"Name"},new String[] {"\"" + diskdriveName + "\""},
											new String[]{ "Model" });

									if(diskPhyPackPropsList != null && diskPhyPackPropsList.size() >= 1) {
										Properties diskPhyPackProps = (Properties) diskPhyPackPropsList.get(0);

										if(diskPhyPackProps != null && !diskPhyPackProps.isEmpty()) {
											diskdriveModel = diskPhyPackProps.getProperty("Model");
										}
									}
								}


								Properties diskProp = new Properties();

								out.info("[ HPMSAArrayStatusPoller - updateRaidStatus ] Disk Identifier = " + diskdriveName);

								// Disk object names combine the parent device id and the unquoted
								// disk name, so deviceId 7 and disk "0.1" give "DISK_7_0.1".
								String diskMOName = "DISK_" + deviceId + "_" + diskdriveName;

								out.info("[ HPMSAArrayStatusPoller - updateRaidStatus ] Disk MO Name = " + diskMOName);



								diskProp.put("MO_PARENT_NAME",moName);
								diskProp.put("MO_NAME",diskMOName);
								diskProp.put("MO_DISPLAY_NAME",diskdriveName);
								diskProp.put("MO_TYPE","DISK");
								diskProp.put("MO_IS_CONTAINER","false");
								diskProp.put("MO_MODEL_ID","23");
								diskProp.put("MODEL",diskdriveModel);
								diskProp.put("PARENT_ID",deviceId);
								diskProp.put("RAW_CAPACITY",diskDriveSizeInGB);
								diskProp.put("CONFIGURED_CAPACITY",diskDriveSizeInGB);
								diskProp.put("ONLINE_STATE", diskdriveOperationalStatus);
								diskProp.put("ASSOCIATED_POOL",storagePoolId);

								diskList.add(diskProp);
							}

							try {
								// All disks collected for this array are handed over in one call
								// before the Raid row's drive count and capacity are written. An
								// exception here is logged, and volume and pool polling still go
								// ahead.
								SANDiskUtil.updateDiskDrives("18",deviceId,diskList);
								// TB value kept to 4 decimal places
								long totalSizeInLong = (long)(raidTotalCapacity/1024 * 10000);
								double totalSizeInTB =(double)(totalSizeInLong/10000.0);
								out.info("Raid Total Capacity :: "+ totalSizeInTB);
								out.info("Total No Of drives :: "+ noOfDrives);

								Hashtable keyColumn = new Hashtable();
								keyColumn.put("DEVICE_ID", deviceId);
								// Both Raid cells are keyed by this object's DEVICE_ID.
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",totalSizeInTB + " TB");
							}
							catch(Exception e) {
								out.warning("[ EMCClariionUtil- updateDiskDrivesStatus ] Exception while updating disk drive information." + " Message = " + e.getMessage());
								e.printStackTrace();
							}

						}

						/**
						 * Storage Volume for the Raid are Updated here.
						 */
						Enumeration volumeen = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_StorageVolume"), true, false);


						if (volumeen == null || !volumeen.hasMoreElements()) {
							out.warning("No Instances For :: " + "HPMSA_StorageVolume");
						}
						else {
							out.fine("Enumerating Instance For " + "HPMSA_StorageVolume" + " " + volumeen);
						}
						// The two lists are filled in step, so index i of the name list belongs to
						// index i of the instance list. A volume is kept only when both its
						// ElementName and its SystemName are present and the SystemName equals
						// this array's name.
						ArrayList storageVolumeLatestList = new ArrayList();
						ArrayList storageVolumeInstList = new ArrayList();

						while (volumeen.hasMoreElements()) {
							CIMInstance volumeInst = (CIMInstance) volumeen.nextElement();

							CIMProperty volumeNameProp = volumeInst.getProperty("ElementName");
							if(volumeNameProp != null && !volumeNameProp.getValue().isNull()) {
								String volumeName = volumeNameProp.getValue().toString();

								CIMProperty volumeSystemNameProp = volumeInst.getProperty("SystemName");
								if(volumeSystemNameProp != null && !volumeSystemNameProp.getValue().isNull()) {
									String volumeSystemName = volumeSystemNameProp.getValue().toString();

									if(volumeSystemName.equals(systemNameValue)) {
										// Add the volume name to storage volume latest list
										storageVolumeLatestList.add(volumeName.replaceAll("\"",""));
										storageVolumeInstList.add(volumeInst);
									}
								}
							}
						}

						if(storageVolumeLatestList.isEmpty()) {
							out.warning("Storage Volume Array List Empty ");
						}
						else {
							// The update runs only when at least one volume belonged to this
							// array.
							SMIArrayUtil.updateStorageVolume(client, smiProps, systemNameValue, storageVolumeLatestList, deviceId,storageVolumeInstList);
						}

						/**
						 * Storage Pool for the Raid are Updated here.
						 */

						Enumeration storagepoolen = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_StoragePool"), true, false);


						if (storagepoolen == null || !storagepoolen.hasMoreElements()) {
							out.warning("No Instances For :: " + "HPMSA_StoragePool");
						}
						else {
							out.fine("Enumerating Instance For " + "HPMSA_StoragePool" + " " + storagepoolen);
						}
						ArrayList storagePoolLatestList = new ArrayList();
						ArrayList storagePoolInstList = new ArrayList();
						while (storagepoolen.hasMoreElements()) {
							CIMInstance storagePoolInst = (CIMInstance) storagepoolen.nextElement();

							CIMProperty storagePoolIdProp = storagePoolInst.getProperty("InstanceID");
							if(storagePoolIdProp != null && !storagePoolIdProp.getValue().isNull()) {
								// Quotes and backslashes are removed from InstanceID. The id is
								// then re-quoted to look up its hosting system in the association
								// properties fetched for this pool.
								String storagePoolId = (storagePoolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\",""));

								// Enumerate Instances Based on the Object Path in Order to get the system name
								Properties storagePoolAssocProp = SMIArrayUtil.getStoragePoolAssoc(client,"HPMSA_HostedStoragePool");
								String storagePoolSystemName = (String) storagePoolAssocProp.getProperty("\""+storagePoolId+"\"");
								if(storagePoolSystemName != null && storagePoolSystemName.equals(systemNameValue)) {
									storagePoolLatestList.add(storagePoolId.replaceAll("\"",""));
									storagePoolInstList.add(storagePoolInst);
								}
							}
						}

						if(storagePoolLatestList.isEmpty()) {
							out.warning("Storage Pool List Empty ");
						}

						// Primordial pools are added to the same lists as the regular storage
						// pools, so updateStoragePool receives both kinds in one call. The
						// "Primordial Pool List Empty" warning therefore appears only when neither
						// kind matched this array.
						Enumeration primordialpoolen = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_PrimordialPool"), true, false);


						if (primordialpoolen == null || !primordialpoolen.hasMoreElements()) {
							out.warning("No Instances For :: " + "HPMSA_PrimordialPool");
						}
						else {
							out.fine("Enumerating Instance For " + "HPMSA_PrimordialPool" + " " + primordialpoolen);
						}
						while (primordialpoolen.hasMoreElements()) {

							CIMInstance primordialPoolInst = (CIMInstance) primordialpoolen.nextElement();

							CIMProperty primordialPoolIdProp = primordialPoolInst.getProperty("InstanceID");
							if(primordialPoolIdProp != null && !primordialPoolIdProp.getValue().isNull()) {
								String primordialPoolId = (primordialPoolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\",""));

								// Enumerate Instances Based on the Object Path in Order to get the system name
								Properties storagePoolAssocProp = SMIArrayUtil.getStoragePoolAssoc(client,"HPMSA_HostedPrimordialPool");
								String primordialPoolSystemName = (String) storagePoolAssocProp.getProperty("\""+primordialPoolId+"\"");
								if(primordialPoolSystemName != null && primordialPoolSystemName.equals(systemNameValue)) {
									storagePoolLatestList.add(primordialPoolId.replaceAll("\"",""));
									storagePoolInstList.add(primordialPoolInst);
								}
							}
						}

						if(storagePoolLatestList.isEmpty()) {
							out.warning("Primordial Pool List Empty ");
						}
						else {
							SMIArrayUtil.updateStoragePool(client, smiProps, systemNameValue, storagePoolLatestList, deviceId,storagePoolInstList);
						}
						/**
						 * Get The Array Controllers Instance and Update the status of the controllers
						 */
						ArrayList controllerList = new ArrayList();
						Enumeration ctlren = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_ArrayController"), true, false);

						if(ctlren == null || !ctlren.hasMoreElements()) {
							out.warning("No Instances found for Array Controller ");
						}
						else {
							out.fine("Instances for Controller found :: Proceeding with Status Poll " + ctlren);
						}
						while(ctlren.hasMoreElements()) {
							CIMInstance ctlrInst = (CIMInstance) ctlren.nextElement();
							CIMProperty ctlrNameProp = ctlrInst.getProperty("ElementName");
							if(ctlrNameProp != null && !ctlrNameProp.getValue().isNull()) {
								String ctlrName = ctlrNameProp.getValue().toString().replaceAll("\"","");
								out.fine("Controller Name " + ctlrName);
								CIMProperty ctlrSystemNameProp = ctlrInst.getProperty("HostArraySystem");

								if(ctlrSystemNameProp != null && !ctlrSystemNameProp.getValue().isNull()) {
									String ctlrSystemName = ctlrSystemNameProp.getValue().toString();
									// Controllers are tied to the array through HostArraySystem
									// rather than SystemName. Status is written and events are
									// checked only when an OperationalStatus value is present.
									if(ctlrSystemName.equals(systemNameValue)) {
										controllerList.add(ctlrName);
										CIMProperty ctlroperStatusProp = ctlrInst.getProperty("OperationalStatus");
										String ctlrOperStatusIndex = "";
										if(ctlroperStatusProp != null && ctlroperStatusProp.getValue() != null && !ctlroperStatusProp.getValue().isNull()) {
											ctlrOperStatusIndex = ctlroperStatusProp.getValue().toString();
											String ctlrOperationalStatus = SMIArrayUtil.getOperStatus(ctlrOperStatusIndex);
											// The quote-stripped ElementName doubles as the
											// managed object name used to find the controller's
											// device id.
											Long ctlrDeviceID = SANDBUtil.getDeviceIdFromMOName(ctlrName);
											SMIArrayUtil.updateControllerStatus(ctlrDeviceID,ctlrOperationalStatus);

											String ctlrSource = ctlrName;
											String ctlrEntity = ctlrSource + "_STATE";
											int ctlrOldSeverity = SANDBUtil.getOldSeverity(ctlrSource, ctlrEntity);
											int ctlrCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
											// Uses the same change rule as the array status above,
											// with the controller's own source and entity, so each
											// controller keeps its own severity history.
											if(ctlrOldSeverity == -1 && ctlrCurSeverity != 5 || (ctlrOldSeverity != -1 && ctlrCurSeverity != ctlrOldSeverity))
											{
												String ctlrEventMessage = "Controller Operational Status :: "+ctlrOperationalStatus;
												generateStatusEvent(ctlrCurSeverity, ctlrEventMessage, ctlrSource, ctlrEntity, "RAIDController");
											}
										}
									}
									else {
										out.fine("Controller Parent doesn't match System Name , System Name " + ctlrSystemName + " Controller Name " + ctlrName);
									}
								}
							}

						}

						/**
						 * Get the Array Controller Port Instances and update the status of the ports that have a device id
						 */

						Enumeration ctlrporten = client.enumerateInstances(new CIMObjectPath(
								"HPMSA_FCPort"), true, false);

						if(ctlrporten == null || !ctlrporten.hasMoreElements()) {
							out.warning("No Instances for Controller Port found :: Status Polling Not Done");
						}
						else {
							out.fine("Controller Port Instances Found :: Proceeding Status Polling " + ctlrporten);
						}

						while(ctlrporten.hasMoreElements()) {
							CIMInstance ctlrportInst = (CIMInstance) ctlrporten.nextElement();
							CIMProperty ctlrPortNameProp = ctlrportInst.getProperty("ElementName");
							if(ctlrPortNameProp != null && !ctlrPortNameProp.getValue().isNull()) {
								String ctlrPortName = (ctlrPortNameProp.getValue().toString()).replaceAll("\"","");
								Long ctlrPortTestDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrPortName);
								// Ports whose ElementName maps to no known device id are only
								// logged at fine level and are never updated or alerted on.
								if(ctlrPortTestDeviceId != null) {

									CIMProperty ctlrportoperStatusProp = ctlrportInst.getProperty("OperationalStatus"); 
									if(ctlrportoperStatusProp != null && ctlrportoperStatusProp.getValue() != null && !ctlrportoperStatusProp.getValue().isNull()) {
										String ctlrPortOperStatusIndex = (String) ctlrportoperStatusProp.getValue().toString();
										String ctlrPortOperationalStatus = SMIArrayUtil.getOperStatus(ctlrPortOperStatusIndex);
										Long ctlrPortDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrPortName);
										SMIArrayUtil.updatePortStatus(ctlrPortDeviceId,ctlrPortOperationalStatus);

										String ctlrPortSource = ctlrPortName;
										String ctlrPortEntity = ctlrPortSource + "_STATE";
										int ctlrPortOldSeverity = SANDBUtil.getOldSeverity(ctlrPortSource, ctlrPortEntity);
										int ctlrPortCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);
										// Uses the same severity-change rule as for arrays and
										// controllers, keyed on the port name and the port's
										// _STATE entity.
										if(ctlrPortOldSeverity == -1 && ctlrPortCurSeverity != 5 || (ctlrPortOldSeverity != -1 && ctlrPortCurSeverity != ctlrPortOldSeverity))
										{
											String ctlrPortEventMessage = "Controller Port Operational Status :: "+ctlrPortOperationalStatus;
											generateStatusEvent(ctlrPortCurSeverity, ctlrPortEventMessage, ctlrPortSource, ctlrPortEntity, "RAIDControllerPort");
										}

									}
								}
								else {
									out.fine("No Device Id for CtlrName " + ctlrPortName);
								}

							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure inside the polling body stops the rest of the poll for this array and is
			// logged. It is not passed back to test.
			out.warning("Exception while doing Status Poll for Array "+e.getMessage());
			out.throwing("HPMSAArrayStatusPoller", "updateRaidStatus", e);
		} finally {
			if (client != null) {
				try {
					// A failure while closing is logged and kept from masking the outcome of the
					// poll.
					client.close();
				} catch (Exception e) {
					out.warning("Exception while closing CIM client " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Builds an InputEvent from the given fields plus the current time in milliseconds, with
	 * severity stored as text, and submits it through the EventAPI obtained from NmsUtil. Any
	 * exception is caught and logged, so a failed event never stops the poll that called it.
	 */
	public static void generateStatusEvent(int severity,String eventMessage,String source,String entity,String category) {
		try {
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source",source);
			statusProps.put("entity",entity);
			statusProps.put("text",eventMessage);
			statusProps.put("category",category);
			statusProps.put("severity",severity+"");
			statusProps.put("time",System.currentTimeMillis() +"");
			ievent.setProperties(statusProps);
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		} catch (Exception e) {
			out.throwing("HPMSAArrayStatusPoller", "generateStatusPollEvent", e);
		}
	}

}
