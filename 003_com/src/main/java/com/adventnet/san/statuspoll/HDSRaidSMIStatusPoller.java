/*
 * Polls the status of one RAID array over a CIM/WBEM connection and raises status events when a
 * severity changes. test is the entry point. For a managed object of type RAID it resolves the
 * device id and hands off to updateRaidStatus. That method reads connection settings from the
 * object's user properties, opens a CIMClient and picks the HITACHI_StorageSystem whose Name
 * matches the object's systemNameKey. It then walks that array's capacity and own status,
 * controllers and their FC ports, disk drives, storage pools and volumes, LDEV extents, and
 * batteries, fans and power supplies, with the component classes going through
 * updateComponentsStatus. Each level compares the new severity with the stored one before
 * generating an event, and the client is opened once per poll and closed in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.HDSRaidSMIUtil;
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
 * Acts as a status-poll hook through UserTester and holds no instance fields; test delegates to
 * static methods that share only the logger.
 */
public class HDSRaidSMIStatusPoller implements UserTester {

	/**
	 * Static logger shared by every method: routine progress goes to finest or fine, and skipped
	 * items and failures go to warning.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HDSRaidSMIStatusPoller");

	/**
	 * Returns -1 after a RAID object has been polled. For any other type, or when the poll throws,
	 * it returns the object's current status unchanged, so the CIM server is contacted only for
	 * RAID objects.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {

		String moName = mObj.getName();
		out.finest("[ HDSRaidSMIStatusPoller - test ] Status Poller called for " + moName);
		int severity = mObj.getStatus();
		String type = mObj.getType();
		String entity = moName + "_STATE";

		try {
			// The device id is looked up before the type check, so a lookup failure on any object
			// lands in the catch below and yields the current status.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			if (type.equalsIgnoreCase("RAID")) {
				// Most failures inside updateRaidStatus are logged there. Only those raised before
				// its inner try block (reading user properties, the SMI property check, updating
				// the object) propagate to this catch.
				updateRaidStatus(deviceId, mObj, severity, topoApi);
				return -1;
			}
			return severity;

		} catch (Exception e) {
			out.warning("[ HDSRaidSMIStatusPoller - test ] Exception while trying to perform status poll for = "
					+ mObj.getName() + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		return severity;

	}

	/**
	 * Runs the full poll for one array; the connection and everything fetched through it live only
	 * for this call. deviceId must belong to mObj, since it becomes the parent id for disk rows
	 * and the key for pool, volume and LDEV updates.
	 */
	public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi)
			throws Exception {

		out.finest("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Inside updateRaidStatus");
		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();
		// All connection settings come from the object's user properties. ssl and port may be
		// absent where they were never stored, which the next block handles.
		String ipAddress = (String) mObj.getUserProperty("smiServerIP");
		String smiModel = (String) mObj.getUserProperty("smiModelName");
		String smiUserName = (String) mObj.getUserProperty("smiusername");
		String smiPassword = (String) mObj.getUserProperty("smipassword");
		String namespace = (String) mObj.getUserProperty("namespace");
		String port = (String) mObj.getUserProperty("port");
		String ssl = (String) mObj.getUserProperty("ssl");

		// If either ssl or port is missing, checkForSMIProps is given the credentials and moProps,
		// and on false the poll is abandoned with no client opened. On success the values are read
		// back from moProps, copied to the user properties and saved with updateObject, so the
		// next poll takes the else branch.
		if (ssl == null || port == null) {
			out.info("[ HDSRaidSMIStatusPoller - updateRaidStatus ] ssl & port is NULL. Calling checkForSMIProps");
			boolean checked = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace,
					moProps, "HITACHI_StorageSystem");

			if (!checked) {
				return;
			}
			ssl = moProps.getProperty("ssl");
			port = moProps.getProperty("port");
			mObj.setUserProperty("ssl", ssl);
			mObj.setUserProperty("port", port);
			topoApi.updateObject(mObj);
			out.info("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Got the proper ssl- " + ssl + " && port- " + port
					+ " and updated in the ManagedObject");
		} else {
			out.info("[ HDSRaidSMIStatusPoller - updateRaidStatus ] ssl & port is available, not NULL");
		}

		// Declared outside the try so the finally block can close it; if anything before
		// construction throws it stays null and nothing is closed.
		CIMClient client = null;
		try {
			String protocol = "https";
			if (ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}

			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.finest("[ HDSRaidSMIStatusPoller - updateRaidStatus ] CIM Namespace PARAMS ::  Host- " + ns.getHost()
					+ "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
			out.finest("[ HDSRaidSMIStatusPoller - updateRaidStatus ] CIMNameSpace : " + ns);
			out.finest("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Username- " + smiUserName);

			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);

			client = new CIMClient(ns, principal, credential);
			CIMObjectPath raidCOP = new CIMObjectPath("HITACHI_StorageSystem");

			// Every HITACHI_StorageSystem on the server is listed, and the loop picks out the one
			// for this object by name.
			Enumeration en = client.enumerateInstances(raidCOP, true, false);

			// Created once, outside the storage-system loop, and filled lazily on the first disk
			// drive that needs it. Later drives, and any later matching system, reuse the same
			// extent list instead of enumerating HITACHI_DiskExtent again.
			ArrayList diskExtentInstList = new ArrayList();
			if (en != null) {

				while (en.hasMoreElements()) {
					CIMInstance raidInst = (CIMInstance) en.nextElement();

					CIMProperty sysNameProp = raidInst.getProperty("Name");
					String sysNameValue = null;
					// A system with a null Name goes to the final else branch and is not polled.
					// Quotes are stripped before comparing with systemNameKey, and a mismatch
					// skips to the next system; sysNameValue then scopes the disk, LDEV and
					// component filters below.
					if (sysNameProp != null && !sysNameProp.getValue().isNull()) {
						sysNameValue = sysNameProp.getValue().toString().replaceAll("\"", "");
						String currentMOSysName = (String) moProps.getProperty("systemNameKey");
						if (!sysNameValue.equals(currentMOSysName)) {
							out
									.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] System Name does not match , Queried System Name "
											+ currentMOSysName + " Poll called for " + sysNameValue);
							continue;
						}
						CIMObjectPath arrayCOP = raidInst.getObjectPath();
						out.finest("[ HDSRaidSMIStatusPoller - updateRaidStatus ] System Name Matches :: Status Poll Starts");

						// A failure updating capacity is logged and does not stop the status poll.
						try {
							SMIArrayUtil.updateArrayCapacity(deviceId, client, arrayCOP);
						} catch (Exception e) {
							out.warning("[ HDSSMIStatusPoller - updateRaidStatus ] Exception while trying to update the array capacity");
							e.printStackTrace();
						}

						// Used when OperationalStatus is missing or null, so getOperStatus always
						// receives an index.
						String raidOperStatusIndex = "2";
						CIMProperty operStatusProp = raidInst.getProperty("OperationalStatus");
						if (operStatusProp != null && operStatusProp.getValue() != null
								&& !operStatusProp.getValue().isNull()) {
							raidOperStatusIndex = operStatusProp.getValue().toString();
						}

						String raidOperationalStatus = SMIArrayUtil.getOperStatus(raidOperStatusIndex);

						int raidseverity = SMIArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);
						String entity = "OPERSTATE";
						String source = mObj.getName();
						// Array events are keyed by the object's name with the fixed entity
						// OPERSTATE, unlike the _STATE entities used for controllers, ports and
						// components.
						int oldSeverity = SANDBUtil.getOldSeverity(source, entity);

						// Events fire only on change. When getOldSeverity returns -1, an event is
						// raised unless the new severity is 5; otherwise one is raised only when
						// the severity differs. For example, stored 5 and new 3 raise one event,
						// and stored -1 and new 5 raise none.
						if (oldSeverity == -1 && raidseverity != 5 || oldSeverity != -1 && raidseverity != oldSeverity) {
							String eventMessage = "Operational Status :: " + raidOperationalStatus;
							SMICommonUtil.generateStatusEvent(raidseverity, eventMessage, source, entity, "RAID");
						}

						// Controllers are fetched relative to this array's object path. A
						// controller without a Name is skipped, and one without OperationalStatus
						// gets neither a status update, an event nor a port check.
						Enumeration ctlren = SMIArrayUtil.fetchCtlrInstances(client, arrayCOP);
						if (ctlren != null) {

							while (ctlren.hasMoreElements()) {
								CIMInstance ctlrInst = (CIMInstance) ctlren.nextElement();
								CIMObjectPath ctlrCOP = ctlrInst.getObjectPath();
								CIMProperty ctlrNameProp = ctlrInst.getProperty("Name");

								if (!(ctlrNameProp == null || ctlrNameProp.getValue().isNull())) {
									String ctlrName = ctlrNameProp.getValue().toString().replaceAll("\"", "");
									out.fine("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Controller Name " + ctlrName);

									CIMProperty ctlroperStatusProp = ctlrInst.getProperty("OperationalStatus");

									if (!(ctlroperStatusProp == null || ctlroperStatusProp.getValue() == null || ctlroperStatusProp
											.getValue().isNull())) {
										String ctlrOperStatusIndex = ctlroperStatusProp.getValue().toString();

										String ctlrOperationalStatus = SMIArrayUtil.getOperStatus(ctlrOperStatusIndex);
										// The controller's Name is used as its MO name to look up
										// the device id; a port's is the array's name, "_" and its Name.
										Long ctlrDeviceID = SANDBUtil.getDeviceIdFromMOName(ctlrName);
										SMIArrayUtil.updateControllerStatus(ctlrDeviceID, ctlrOperationalStatus);

										// Controller events use the controller name as source and
										// the name plus "_STATE" as entity, so a controller named
										// CTL0 is tracked as CTL0 / CTL0_STATE, with the same
										// change rule as the array.
										String ctlrSource = ctlrName;
										String ctlrEntity = ctlrSource + "_STATE";
										int ctlrOldSeverity = SANDBUtil.getOldSeverity(ctlrSource, ctlrEntity);
										int ctlrCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
										if (ctlrOldSeverity == -1 && ctlrCurSeverity != 5 || ctlrOldSeverity != -1
												&& ctlrCurSeverity != ctlrOldSeverity) {
											String ctlrEventMessage = "Controller Operational Status :: " + ctlrOperationalStatus;
											SMICommonUtil.generateStatusEvent(ctlrCurSeverity, ctlrEventMessage, ctlrSource,
													ctlrEntity, "RAIDController");
										}

										// Controller Ports Status
										Enumeration portEn = SMIArrayUtil.fetchCtlrFCPorts(client, ctlrCOP);

										// Ports are fetched per controller path. A port needs
										// SystemName, Name and OperationalStatus to be processed,
										// and its SystemName is only logged, not compared with the
										// array's name.
										if (portEn != null && portEn.hasMoreElements()) {

											while (portEn.hasMoreElements()) {
												CIMInstance portInst = (CIMInstance) portEn.nextElement();
												CIMProperty portSysNameProp = portInst.getProperty("SystemName");
												if (!(portSysNameProp == null || portSysNameProp.getValue().isNull())) {
													String portSysName = portSysNameProp.getValue().toString().replaceAll("\"", "");
													out.fine("[ HDSSMIStatusPoller - updateRaidStatus ] HITACHI_FCPort Name "
															+ portSysName);

													CIMProperty portNameProp = portInst.getProperty("Name");
													if (!(portNameProp == null || portNameProp.getValue().isNull())) {
														// For example, an object named ARRAY1 and a quoted
														// port Name "CL1-A" give ARRAY1_CL1-A. That value is
														// the event source and the device-id lookup key, and
														// with _STATE appended it is the entity.
														String portName = moName + "_" + portNameProp.getValue().toString().replaceAll("\"", "");

														CIMProperty portOperStatusProp = portInst
																.getProperty("OperationalStatus");

														if (!(portOperStatusProp == null || portOperStatusProp.getValue() == null || portOperStatusProp
																.getValue().isNull())) {
															String portOperStatusIndex = portOperStatusProp.getValue().toString();

															String portOperationalStatus = SMIArrayUtil
																	.getOperStatus(portOperStatusIndex);
															Long portDeviceID = SANDBUtil.getDeviceIdFromMOName(portName);
															SMIArrayUtil.updatePortStatus(portDeviceID, portOperationalStatus);

															String portEntity = portName + "_STATE";
															int portOldSeverity = SANDBUtil.getOldSeverity(portName, portEntity);
															int portCurSeverity = SMIArrayUtil
																	.getSeverityFromOperStatus(portOperationalStatus);
															if (portOldSeverity == -1 && portCurSeverity != 5 || portOldSeverity != -1
																	&& portCurSeverity != portOldSeverity) {
																String portEventMessage = "Port Operational Status :: "
																		+ portOperationalStatus;
																SMICommonUtil.generateStatusEvent(portCurSeverity,
																		portEventMessage, portName, portEntity, "RAIDControllerPort");
															}
														}
													}

												}
											}
										} else {
											out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] No ports available for this controller. COP ="
													+ ctlrCOP);
										}
									} else {
										out.fine("Controller Operational Status not available");
									}

								}
							}
						}

						// Disk drive Status

						ArrayList diskDriveInstList = new ArrayList();
						// Collects one property map per successfully processed drive; the list is
						// written in a single updateDiskDrives call after the loop.
						ArrayList diskList = new ArrayList();
						Enumeration ddInstances = null;

						try {
							ddInstances = SMIArrayUtil.fetchDDInstances(client, arrayCOP);
							if (ddInstances != null) {
								while (ddInstances.hasMoreElements()) {
									CIMInstance ddInstance = (CIMInstance) ddInstances.nextElement();
									diskDriveInstList.add(ddInstance);
								}
							} else {
								out
										.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Storage Pool Instances not available.");
							}
						} catch (Exception e) {
							out
									.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching the controller instances for arrays = "
											+ arrayCOP + ". Message = " + e.getMessage());
							e.printStackTrace();
						}
						if (!diskDriveInstList.isEmpty() && diskDriveInstList.size() > 0) {

							out.info("Instances available for HITACHI_DiskDrive");

							try {
								// Only drives whose SystemName equals sysNameValue are returned.
								// Each map is read below for the listed properties plus a COP
								// entry holding the drive's object path string.
								ArrayList diskPropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList,
										new String[] { "SystemName" }, new String[] { sysNameValue }, new String[] { "DeviceID",
												"Name", "OperationalStatus", "HealthState", "ElementName" });

								for (int diskCnt = 0; diskCnt < diskPropsList.size(); diskCnt++) {
									try {
										Properties diskBasicProps = (Properties) diskPropsList.get(diskCnt);

										if (!(diskBasicProps == null || diskBasicProps.isEmpty())) {

											CIMObjectPath diskCOP = new CIMObjectPath((String) diskBasicProps.getProperty("COP"));

											// Name and DeviceID have no defaults. If either is
											// missing, the null dereference is caught by the
											// per-drive catch and that drive is left out of
											// diskList.
											String diskDriveName = diskBasicProps.getProperty("Name").replaceAll("\"", "");
											String diskDriveId = diskBasicProps.getProperty("DeviceID").replaceAll("\"", "");

											String eleName = diskBasicProps.getProperty("ElementName", diskDriveName)
													.replaceAll("\"", "");

											// A missing OperationalStatus defaults to index 2 and
											// a missing HealthState to index 5 before they are
											// mapped to text.
											String opStatusIdx = diskBasicProps.getProperty("OperationalStatus", "2");
											String diskDriveOpSt = SMIArrayUtil.getOperStatus(opStatusIdx);
											String diskDriveHealthIdx = diskBasicProps.getProperty("HealthState", "5");
											String diskDriveHState = SMICommonUtil.getHealthState(diskDriveHealthIdx);

											// SoftwareIdentity
											// Physical
											// package

											// default values
											Properties diskProdProps = new Properties();
											// These defaults remain for every field if either
											// fetch throws, because the values are read only after
											// both fetches finish.
											String diskFirmWare = "NotAvailable";
											String mediaDescr = "NotAvailable";
											String driveManufacturer = "NotAvailable";
											String driveModel = "NotAvailable";
											String eqpmntType = "NotAvailable";

											try {
												diskProdProps = SMIArrayUtil.fetchSoftwareIdentity(client, diskCOP, diskProdProps);
												diskProdProps = SMIArrayUtil.fetchPhysicalPackage(client, diskCOP, diskProdProps);
												driveManufacturer = diskProdProps.getProperty("Manufacturer", "NotAvailable");
												diskFirmWare = diskProdProps.getProperty("VersionString", "NotAvailable");
												driveModel = diskProdProps.getProperty("Model", "NotAvailable");
												eqpmntType = "Disk - " + diskProdProps.getProperty("SerialNumber");
												mediaDescr = diskProdProps.getProperty("Description", "NotAvailable");
											} catch (Exception e) {
												out
														.warning("[ HDSRaidSMIModeller - modelHDSRaid ] Exception while fetching Physical Package or SoftwareIdentity for Disk. Message = "
																+ e.getMessage());
												e.printStackTrace();
											}

											// Capacities stay 0.0 when no extent matches the drive
											// or the extent list cannot be obtained.
											double totalDriveSize = 0.0;
											double totalConsumableSize = 0.0;

											// The extent list is loaded only while it is empty, so
											// an empty server result is re-queried for each drive.
											if (diskExtentInstList.isEmpty() || diskExtentInstList.size() == 0) {
												diskExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client,
														"HITACHI_DiskExtent");
											}
											if (!diskExtentInstList.isEmpty() && diskExtentInstList.size() > 0) {

												out.fine("Instances available for HITACHI_DiskExtent");
												out.fine("HDSRaidSMIModeller ::: drive Id " + diskDriveId);
												// Extents are matched on both SystemName and
												// DeviceID, and only the first match is used. The
												// drive id is re-wrapped in double quotes here,
												// while sysNameValue is passed unquoted.
												ArrayList diskExtPropsList = SMIArrayUtil.getStringValuePropsList(
														diskExtentInstList, new String[] { "SystemName", "DeviceID" },
														new String[] { sysNameValue, "\"" + diskDriveId + "\"" }, new String[] {
																"BlockSize", "NumberOfBlocks", "ConsumableBlocks", "ExtentStatus" });
												out.fine("HDSRaidSMIModeller ::: disk Ext(Capacity) PropsList "
														+ diskExtPropsList);

												if (!(diskExtPropsList == null || diskExtPropsList.size() <= 0)) {

													Properties extProps = (Properties) diskExtPropsList.get(0);
													if (!(extProps == null || extProps.isEmpty())) {

														// A missing BlockSize defaults to 1 and missing
														// block counts to 0, giving zero capacity. A
														// non-numeric value throws, and the per-drive catch
														// skips the drive.
														String blockSize = extProps.getProperty("BlockSize", "1").trim();
														String totalBlocks = extProps.getProperty("NumberOfBlocks", "0").trim();
														String consumableBlocks = extProps.getProperty("ConsumableBlocks", "0")
																.trim();

														int blockSizeBytes = Integer.parseInt(blockSize);

														long noOfBlocks = Long.parseLong(totalBlocks);
														long conBlocks = Long.parseLong(consumableBlocks);
														// Capacity is bytes divided by 1024^3, multiplied by
														// 100, truncated to a long and divided by 100,
														// giving GiB truncated to two decimals. For example,
														// 1,000,000 blocks of 512 bytes are 512,000,000
														// bytes, or 0.47683 GiB; that becomes 47 after
														// truncation, so 0.47. The block count is a long, so
														// the product uses long arithmetic.
														double diskSizeInBytes = noOfBlocks * blockSizeBytes;
														long diskDriveSizeInLong = (long) (diskSizeInBytes
																/ 1.073741824E9 * 100);
														totalDriveSize = (double) diskDriveSizeInLong / (double) 100;

														double diskConSizeInBytes = conBlocks * blockSizeBytes;
														long diskConSizeInLong = (long) (diskConSizeInBytes
																/ 1.073741824E9 * 100);
														totalConsumableSize = (double) diskConSizeInLong / (double) 100;
													}
												}
											} else {
												out.warning("No Instances available for HITACHI_DiskExtent");
											}

											Properties diskProp = new Properties();
											// Disk object names combine the array's device id and
											// the drive name. For example, device id 12 and drive
											// Name HDU-00 give DISK_12_HDU-00, so equal drive
											// names on different arrays do not collide.
											String diskMOName = "DISK_" + deviceId + "_" + diskDriveName;
											out.info("[ HDSRaidSMIModeller - modelHDSRaid ] Disk MO Name = " + diskMOName);

											diskProp.put("MO_PARENT_NAME", moName);
											diskProp.put("MO_NAME", diskMOName);
											diskProp.put("MO_DISPLAY_NAME", diskDriveName);
											diskProp.put("MO_TYPE", "DISK");
											diskProp.put("MO_IS_CONTAINER", "false");
											// The model id 30 matches the first argument passed to
											// updateDiskDrives after the loop.
											diskProp.put("MO_MODEL_ID", "30");
											diskProp.put("MANUFACTURER", driveManufacturer);
											diskProp.put("MODEL", driveModel);
											diskProp.put("SERIAL_NUMBER", eqpmntType);
											diskProp.put("FIRMWARE_VERSION", diskFirmWare);
											diskProp.put("PARENT_ID", deviceId);
											// PARENT_ID, RAW_CAPACITY and CONFIGURED_CAPACITY are
											// stored with put as Long and Double objects rather
											// than as strings.
											diskProp.put("RAW_CAPACITY", totalDriveSize);
											diskProp.put("CONFIGURED_CAPACITY", totalConsumableSize);
											diskProp.put("ONLINE_STATE", diskDriveOpSt);
											diskProp.put("HEALTH_STATE", diskDriveHState);
											diskProp.put("UID", diskDriveId);
											diskProp.put("DESCRIPTION", mediaDescr);
											diskProp.put("DISK_TYPE", eqpmntType);

											diskList.add(diskProp);
										}
									} catch (Exception driveEx) {
										out.warning("Exception while processing Disk Drive ::Message :" + driveEx.getMessage());
										out.throwing("HDSRaidSMIModeller", "modelHDSRaid", driveEx);
									}
								}
								try {
									// Runs even when no drive produced a map, in which case it
									// passes an empty list.
									SANDiskUtil.updateDiskDrives("30", deviceId, diskList);
								} catch (Exception e) {
									out
											.warning("[ HDSRaidSMIModeller - updateRaidStatus ] Exception while updating disk drive information. Message = "
													+ e.getMessage());
									e.printStackTrace();
								}
								out.fine("HDSRaidSMIModeller :: added DiskDrive DO");
							} catch (Exception diskMainEx) {
								out.warning("Exception while Adding Disk DO " + diskMainEx.getMessage());
								out.throwing("HDSRaidSMIModeller", "modelHDSRaid", diskMainEx);
								SMICommonUtil.printOutput(client, new String[] { "HITACHI_DiskDrive", "HITACHI_DiskFirmware",
										"HITACHI_DiskExtent", "HITACHI_PhysicalDiskMedia" });
							}
						} else {
							out.warning("No Instances Available for HITACHI_DiskDrive");
						}

						// Storage Pools , Storage Volumes and LDEV Status

						Enumeration storagepoolen = SMIArrayUtil.fetchSPInstances(client, arrayCOP);

						ArrayList storagePoolLatestList = new ArrayList();
						ArrayList storagePoolInstList = new ArrayList();

						ArrayList storageVolumeLatestList = new ArrayList();
						ArrayList storageVolumeInstList = new ArrayList();

						if (storagepoolen != null) {

							while (storagepoolen.hasMoreElements()) {
								CIMInstance storagePoolInst = (CIMInstance) storagepoolen.nextElement();
								CIMProperty storagePoolIdProp = storagePoolInst.getProperty("PoolID");
								if (!(storagePoolIdProp == null || storagePoolIdProp.getValue().isNull())) {

									String storagePoolId = storagePoolIdProp.getValue().toString();
									CIMProperty storageSystemNameProp = storagePoolInst.getProperty("InstanceID");

									if (!(storageSystemNameProp == null || storageSystemNameProp.getValue().isNull())) {
										CIMObjectPath poolCOP = storagePoolInst.getObjectPath();
										String storageSystemValue = storageSystemNameProp.getValue().toString();
										// The id list and the instance list are filled in step, so
										// index i of each refers to the same pool. The volume
										// lists follow the same rule.
										storagePoolLatestList.add(storagePoolId.replaceAll("\"", ""));
										storagePoolInstList.add(storagePoolInst);

										Enumeration volumeen = SMIArrayUtil.fetchSVInstances(client, poolCOP);

										if (volumeen != null) {

											while (volumeen.hasMoreElements()) {
												CIMInstance volumeInst = (CIMInstance) volumeen.nextElement();
												CIMProperty volumeNameProp = volumeInst.getProperty("Name");
												if (!(volumeNameProp == null || volumeNameProp.getValue().isNull())) {
													String volumeName = volumeNameProp.getValue().toString();
													CIMProperty volumeSystemNameProp = volumeInst.getProperty("SystemName");
													if (!(volumeSystemNameProp == null || volumeSystemNameProp.getValue().isNull())) {
														String storageVolumeSystemValue = volumeSystemNameProp.getValue().toString();
														storageVolumeLatestList.add(volumeName.replaceAll("\"", ""));
														storageVolumeInstList.add(volumeInst);

													}
												}
											}
										}
									}

								}
							}
						}

						// An empty list only logs a warning and skips the update; this holds for
						// pools, volumes and LDEV extents alike.
						if (storagePoolLatestList.isEmpty()) {
							out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Storage Pool List Empty ");
						} else
							HDSRaidSMIUtil.updateStoragePool(client, sysNameValue, storagePoolLatestList, deviceId,
									storagePoolInstList);

						if (storageVolumeLatestList.isEmpty()) {
							out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Storage Volume List Empty ");
						} else
							HDSRaidSMIUtil.updateStorageVolume(client, sysNameValue, storageVolumeLatestList, deviceId,
									storageVolumeInstList);

						// Unlike pools, LDEV extents are enumerated for the whole server, so each
						// is kept only when its quote-stripped SystemName equals sysNameValue.
						CIMObjectPath ldevCOP = new CIMObjectPath("HITACHI_LDEVExtent");
						Enumeration ldevEn = client.enumerateInstances(ldevCOP, true, false);

						ArrayList ldevLatestList = new ArrayList();
						ArrayList ldevInstList = new ArrayList();

						if (ldevEn != null) {
							while (ldevEn.hasMoreElements()) {
								CIMInstance ldevInst = (CIMInstance) ldevEn.nextElement();
								CIMProperty ldevNameProp = ldevInst.getProperty("Name");
								if (!(ldevNameProp == null || ldevNameProp.getValue().isNull())) {
									String ldevName = ldevNameProp.getValue().toString();
									CIMProperty ldevSystemNameProp = ldevInst.getProperty("SystemName");

									if (!(ldevSystemNameProp == null || ldevSystemNameProp.getValue().isNull())) {
										String ldevSystemName = ldevSystemNameProp.getValue().toString().replaceAll("\"", "");

										if (ldevSystemName.equals(sysNameValue)) {
											ldevLatestList.add(ldevName.replaceAll("\"", ""));
											ldevInstList.add(ldevInst);
										}
									}
								}
							}
						}
						if (ldevLatestList.isEmpty()) {
							out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] LDEV Extent Array List Empty ");
						} else
							HDSRaidSMIUtil.updateLDEVExtent(client, sysNameValue, ldevLatestList, deviceId, ldevInstList);

						// Components Status
						// Battery
						CIMObjectPath batteryCOP = new CIMObjectPath("HITACHI_Battery");
						// Batteries, fans and power supplies are each enumerated for the whole
						// server, and updateComponentsStatus filters them by system name. A null
						// or empty enumeration is only logged.
						Enumeration batteryEn = client.enumerateInstances(batteryCOP, true, false);

						// Checking hasMoreElements consumes no element, so the helper still sees
						// the first instance.
						if (batteryEn != null && batteryEn.hasMoreElements()) {

							out
									.fine("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Instances for HITACHI_Battery found :: Proceeding with Status Poll "
											+ batteryEn.toString());
							updateComponentsStatus(batteryEn, sysNameValue, "HITACHI_Battery", moName);

						} else {
							out
									.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] No Instances found for HITACHI_Battery ");
						}

						// Fan
						CIMObjectPath fanCOP = new CIMObjectPath("HITACHI_Fan");
						Enumeration fanEn = client.enumerateInstances(fanCOP, true, false);

						if (fanEn != null && fanEn.hasMoreElements()) {

							out.fine("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Instances for HITACHI_Fan found :: Proceeding with Status Poll "
											+ fanEn.toString());
							updateComponentsStatus(fanEn, sysNameValue, "HITACHI_Fan", moName);

						} else {
							out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] No Instances found for HITACHI_Fan ");
						}

						// Power Supply
						CIMObjectPath powerCOP = new CIMObjectPath("HITACHI_PowerSupply");
						Enumeration powerEn = client.enumerateInstances(powerCOP, true, false);

						if (powerEn != null && powerEn.hasMoreElements()) {

							out
									.fine("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Instances for HITACHI_PowerSupply found :: Proceeding with Status Poll "
											+ powerEn.toString());
							updateComponentsStatus(powerEn, sysNameValue, "HITACHI_PowerSupply", moName);

						} else {
							out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] No Instances found for HITACHI_PowerSupply ");
						}

					} else {
						out.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Name Property NULL :: Status Poll Not Done");
					}
				}
			} else {
				out
						.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] No instances available for  HITACHI_StorageSystem");
			}
		} catch (Exception mainEx) {
			out
					.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Exception while doing Status Poll for Array "
							+ mainEx.getMessage());
			mainEx.printStackTrace();
			out.throwing("HDSRaidSMIStatusPoller", "updateRaidStatus", mainEx);
		} finally {
			// Once created, the client is closed on every path; a close failure is logged, not
			// rethrown.
			if (client != null) {
				try {
					client.close();
				} catch (Exception ce) {
					out
							.warning("[ HDSRaidSMIStatusPoller - updateRaidStatus ] Exception while closing the client. Message - "
									+ ce.getMessage());
					ce.printStackTrace();
				}
			}
		}
	}

	/**
	 * Applies one set of status and event steps to a single component class. An instance is
	 * handled only when its SystemName matches raidSysName and both DeviceID and OperationalStatus
	 * are present; a missing Name falls back to DeviceID.
	 */
	private static void updateComponentsStatus(Enumeration comEnum, String raidSysName, String comType, String raidName) {
		try {
			while (comEnum.hasMoreElements()) {
				CIMInstance comInst = (CIMInstance) comEnum.nextElement();
				CIMProperty comSysNameProp = comInst.getProperty("SystemName");
				if (!(comSysNameProp == null || comSysNameProp.getValue().isNull())) {
					String comSysName = comSysNameProp.getValue().toString().replaceAll("\"", "");

					if (comSysName.equals(raidSysName)) {
						CIMProperty comDevIdProp = comInst.getProperty("DeviceID");
						CIMProperty comNameProp = comInst.getProperty("Name");

						if (!(comDevIdProp == null || comDevIdProp.getValue().isNull())) {
							String comDevId = comDevIdProp.getValue().toString().replaceAll("\"", "");
							String comName = (comNameProp == null || comNameProp.getValue() == null || comNameProp.getValue()
									.isNull()) ? comDevId : comNameProp.getValue().toString().replaceAll("\"", "");

							CIMProperty comOperStatusProp = comInst.getProperty("OperationalStatus");

							if (!(comOperStatusProp == null || comOperStatusProp.getValue() == null || comOperStatusProp
									.getValue().isNull())) {
								String comOperStatusIndex = comOperStatusProp.getValue().toString();

								String comOperationalStatus = SMIArrayUtil.getOperStatus(comOperStatusIndex);
								// Fetch HealthState
								CIMProperty comHProp = comInst.getProperty("HealthState");
								// A missing HealthState is treated as index 5, the same default
								// used for disk drives.
								String comHealthIdx = (comHProp == null || comHProp.getValue() == null || comHProp.getValue()
										.isNull()) ? "5" : comHProp.getValue().toString();
								String comHState = SMICommonUtil.getHealthState(comHealthIdx);

								// The array's device id is looked up again for every matching
								// component, and the component row is keyed by that id, the
								// DeviceID and comType.
								Long raidDeviceID = SANDBUtil.getDeviceIdFromMOName(raidName);
								HDSRaidSMIUtil.updateHDSComponentRow(raidDeviceID, comDevId, comType, comOperationalStatus, comHState);

								// Component state is tracked with the array's name as source and
								// the component name plus _STATE as entity, and events carry the
								// category RAID. For example, a fan named Fan1 on array ARRAY1
								// uses ARRAY1 / Fan1_STATE.
								String comEntity = comName + "_STATE";
								int comOldSeverity = SANDBUtil.getOldSeverity(raidName, comEntity);
								int comCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(comOperationalStatus);
								if (comOldSeverity == -1 && comCurSeverity != 5 || comOldSeverity != -1
										&& comCurSeverity != comOldSeverity) {
									String comEventMessage = comName + " Operational Status :: " + comOperationalStatus;
									SMICommonUtil.generateStatusEvent(comCurSeverity, comEventMessage, raidName, comEntity,
											"RAID");
								}
							}
						}
					} else {
						// The enumeration covers the whole server, so this warning is logged once
						// for each instance belonging to another system.
						out.warning("[ HDSRaidSMIStatusPoller - updateComponentsStatus ] Component sysname doesn't match with sysname of raid");
					}
				}
			}
		} catch (Exception comIndEx) {
			out.warning("[ HDSRaidSMIStatusPoller - updateComponentsStatus ] Exception while processing" + comType
					+ " Compoenent's Instance list " + comIndEx.getMessage());
			comIndEx.printStackTrace();
			out.throwing("HDSRaidSMIStatusPoller", "updateComponentsStatus", comIndEx);
		}
	}
}
