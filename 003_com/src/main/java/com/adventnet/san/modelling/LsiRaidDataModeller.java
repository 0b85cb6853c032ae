/*
 * Models one LSI RAID controller, reached by IP, into the network topology and the SAN database,
 * using an SmCliInfo profile that is either passed in through the properties or fetched and parsed
 * here. modelData wraps modelRaid so that every failure becomes a false result. modelRaid picks
 * the controller whose address matches the managed object, creates the RAID container only if none
 * exists by that name, and then adds the controller and its ports to the topology and to one
 * DataObject. The DataObjects are written in order: RAID and controller first, then disks, then
 * volumes, hosts and trays. The last three groups are written only when the RAID container was
 * created in this call.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.LsiArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SmCliInfo;
import com.adventnet.san.utils.SmCliUtil;

import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Modeller for LSI arrays; it keeps no state of its own besides the shared logger.
 */
public class LsiRaidDataModeller implements SANDeviceModeller {

	static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Never throws. SQLExceptions, parse errors and runtime errors from modelRaid are all logged
	 * and give false, so callers can only tell success from failure.
	 */
	public boolean modelData(Properties moProps, TopoAPI topoApi) {
		out.info("[LsiRaidDataModeller-modelData] Modelling started...");
		boolean modelled = false;
		String moType = moProps.getProperty("type");
		String moName = moProps.getProperty("name");
		try {
			modelled = modelRaid(moProps, topoApi);
		} catch (SQLException sqle) {
			// SQLException is Iterable over its chained causes, so each linked exception is logged
			// and printed in turn.
			for (Throwable e : sqle) {
				out.warning("[ SANAvailabilityAPI - setAvailable ] SQLException while updating the Availability Status. Message ="
						+ e.getMessage());
						e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.throwing("LsiDataModeller", "modeldata", e);
		}
		out.info("[LsiRaidDataModeller-modelData] Modelling Done :: "
				+ modelled);
		return modelled;
	}

	/**
	 * Returns false when the profile is invalid or no controller matches the MO IP, and true once
	 * all the rows are written. Database and topology errors propagate to modelData. Reads the
	 * properties name, ipAddress, modelId, timeout, statusPoller, pollInterval, enabled and
	 * masterController, and writes parentMObj back into moProps for the modelling that follows.
	 */
	private boolean modelRaid(Properties moProps, TopoAPI topoApi)
			throws Exception {
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
		int numberOfControllers = 0;
		int numberOfDrives = 0;
		int numberOfVolGroups = 0;
		int numberOfIOInterfaces = 0;

		String parentDisplayName = null;
		String nodeWWN = null;
		String controllerWWN = null;
		String controllerFwVersion = null;
		String controllerSwVersion = null;
		String model = null;

		String controllerId = null;
		String manufacturer = null;
		String controllerState = null;
		String controllerLocation = null;
		String controllerSNo = null;
		Object raidDeviceId = null;
		String raidFwVersion = null;
		// The timeout property must be a decimal integer. If it is missing or malformed this
		// throws, and modelData turns that into a false result before anything is modelled.
		int timeout = new Integer(moProps.getProperty("timeout")).intValue();

		SmCliInfo smCliInfo = null;
		// A pre-parsed SmCliInfo stored under "SmCliInfo" skips the CLI call. Otherwise the
		// profile is fetched with the timeout and must pass both the validity check and
		// parseAllInfo.
		if (moProps.get("SmCliInfo") == null)
		{
			try {
				String resp = null;
				resp = SmCliUtil.getProfileResponse(ipAddress, timeout);
				out.info("[LsiRaidDataModeller-modelRaid] Response :: " + resp);
				if (!SmCliUtil.isValidProfileResponse(resp)) {
					out.warning("[LsiRaidDataModeller-modelRaid] INVALID Response. Modelling Terminated");
					return false;
				}
				smCliInfo = new SmCliInfo();
				smCliInfo.parse(resp);
				SmCliInfo.RaidInfo raidInfo = smCliInfo.new RaidInfo();
				// parse() alone is not enough; parseAllInfo must also succeed, or the response
				// counts as unusable.
				if (!smCliInfo.parseAllInfo()) {
					out.warning("[LsiRaidDataModeller-modelRaid] Unable to parse the Response-INVALID-Modelling Terminated");
					return false;
				}
				out.info("[LsiRaidDataModeller-modelRaid]  Response is VALID");
			} catch (Exception e) {
				out.warning("[LsiRaidDataModeller-modelRaid] Problem while parsing SmCli response for "
						+ ipAddress);
				e.printStackTrace();
				return false;
			}
		} else {
			smCliInfo = (SmCliInfo) moProps.get("SmCliInfo");
		}

		// raidInfo is taken from the parsed profile, whether it was fetched here or passed in.
		SmCliInfo.RaidInfo raidInfo = smCliInfo.raidInfo;

		// controller which matches IP will be added
		SmCliInfo.ControllerInfo controllerInfo = null;
		// A controller matches by its primary IP or by any IP in its list. The loop does not
		// break, so if several controllers match, the last one wins. A list match rewrites that
		// controller's ipAddress to the MO IP inside the shared SmCliInfo.
		for (int i = 0; i < smCliInfo.ctrInfoArr.length; i++) {
			if (ipAddress.equals(smCliInfo.ctrInfoArr[i].ipAddress)) {
				controllerInfo = smCliInfo.ctrInfoArr[i];
			} else if ((smCliInfo.ctrInfoArr[i].ipAddressList != null)
					&& (smCliInfo.ctrInfoArr[i].ipAddressList
							.contains(ipAddress))) {
				(smCliInfo.ctrInfoArr[i]).ipAddress = ipAddress;
				controllerInfo = smCliInfo.ctrInfoArr[i];
			} else {
				out.info("[LsiRaidDataModeller-modelRaid] Skipping LSI Controller IP :: "
						+ smCliInfo.ctrInfoArr[i].ipAddress
						+ " OR IPList :: "
						+ smCliInfo.ctrInfoArr[i].ipAddressList);
			}
		}// for

		// Without a matching controller nothing is added to the topology or the database.
		if (controllerInfo == null) {
			out.warning("[LsiRaidDataModeller-modelRaid] No Controller matching MO IP. Cannot be modelled");
			return false;
		}

		// For a controller named "A" the id becomes "CONTROLLER_A", which is later used in the
		// status event text and the RAID_CONTROLLER row.
		controllerId = "CONTROLLER_" + controllerInfo.name;
		controllerState = controllerInfo.status;
		if (controllerInfo.portArr != null) {
			numberOfIOInterfaces = controllerInfo.portArr.length;
		}
		String sysInterface = controllerInfo.interfaceType;
		controllerWWN = controllerInfo.wwn;

		DataObject raidSanObject = DataAccess.constructDataObject();
		boolean raidComponentsToBeModelled = true;

		String raidName = raidInfo.name;

		// The RAID container is keyed by the array name from the profile. A second controller of
		// the same array finds it here and does not create it again.
		ManagedObject parentMO = topoApi.getByName(raidName);

		if (parentMO == null) {
			parentMO = new ManagedObject();
			parentMO.setName(raidName);
			parentMO.setType("RAID");
			parentMO.setIsContainer(true);
			parentMO.setTester("max");
			parentMO.setUserProperty("modelId", modelId);
			topoApi.addObject(parentMO);
			// Later modelling is parented to the new RAID MO. When the RAID already existed, the later
			// parentMObj set points it at the controller instead.
			moProps.setProperty("parentMObj", raidName);

			// FILLING UP DOs FOR THE PARENT
			// add row to SAN_MANGED_OBJECT
			raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,
					raidName, "NULL", "Not Available",
					System.currentTimeMillis() + "");

			// add row to FC_INFO
			SANDBUtil.addFcInfoRow(raidSanObject, raidDeviceId,
					raidInfo.wwn);

			// add row to SAN_PRODUCT_INFO
			SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId,
					controllerInfo.manuf, controllerInfo.model,
					controllerInfo.manuf, controllerInfo.bwVersion,
					controllerInfo.prodDesc, "Not Available");

			// add row for the tech support info
			SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId,
					"Not Available", "Not Available", "Not Available",
					"Not Available", "Not Available");
			out.info("[LsiRaidDataModeller-modelRaid] Successfully added RAID attributes to the DO");

			// add row for the RAID itself
			long sysCapacity = 0;
			// The capacity string is in TB, e.g. the converted raidCapacity followed by " TB".
			// Configured, used and free capacities are passed as Doubles in the same unit.
			String raidCap = SmCliInfo.convertCapacityInGBToTB(raidInfo.raidCapacity)
					+ " TB";
			// The drive count comes from the parsed disk array, with "0" when the profile listed
			// no disks.
			if (smCliInfo.diskArr != null) {
				SANDBUtil
						.addRaidRow(
								raidSanObject,
								raidDeviceId,
								sysInterface,
								"NA",
								smCliInfo.diskArr.length + "", // noOfDrives
								raidCap,
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.configCapacity)),
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.usedCapacity)),
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.freeCapacity)));
			} else {
				SANDBUtil
						.addRaidRow(
								raidSanObject,
								raidDeviceId,
								sysInterface,
								"NA",
								"0", // noOfDrives
								raidCap,
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.configCapacity)),
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.usedCapacity)),
								new Double(SmCliInfo.convertCapacityInGBToTB(smCliInfo.raidInfo.freeCapacity)));
			}
		} else {
			// The RAID already exists, so its disks, volumes, hosts and trays are not added again;
			// only this controller and its ports are modelled.
			raidComponentsToBeModelled = false;
		}

		// When the RAID was created above, raidDeviceId is the value returned for the new row.
		// Otherwise it is looked up from the database by the RAID name.
		if (raidDeviceId == null) {
			raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
		}

		// TOPOLOGY FOR RaidController
		TopoObject topoObj = new TopoObject();
		// The controller's topology name is the MO name, while the display name is the controller
		// name from the profile. It is parented under the RAID container by raidName.
		topoObj.setName(moName);// mo name
		topoObj.setDisplayName(controllerInfo.name);
		topoObj.setType("RAIDController");
		topoObj.setTester("usertest");
		topoObj.setUClass(moProps.getProperty("statusPoller"));
		topoObj.setPollInterval(Integer.parseInt(moProps
				.getProperty("pollInterval")));
		topoObj.setStatusPollEnabled(new Boolean(moProps
				.getProperty("enabled")).booleanValue());
		topoObj.setUserProperty("modelId", modelId);
		topoObj.setUserProperty("timeout", new Integer(timeout).toString());
		topoObj.setIpAddress(ipAddress);

		String masterControllerStatus = moProps
				.getProperty("masterController");

		// masterController is copied only when it is present and non-empty.
		if (masterControllerStatus != null
				&& !masterControllerStatus.equals("")) {
			topoObj.setUserProperty("masterController",
					masterControllerStatus);
		}

		topoObj.setIsContainer(true);
		topoObj.setParentKey(raidName);

		topoApi.addObject(topoObj);

		// if the parent is already available, parentMObj is changed to the
		// controller
		if (raidComponentsToBeModelled == false) {
			// On this path later modelling is parented to the controller MO, because the RAID
			// container was not created in this call.
			moProps.setProperty("parentMObj", moName);
		}

		// making the initial availability entry and generating an event when
		// the controller severity is not 5
		long discoveredTime = System.currentTimeMillis();
		// An availability entry is made for every controller. Severity 5 counts as the normal
		// state; any other value raises a status event and marks the controller unavailable.
		SANAvailabilityAPI.getInstance()
				.initialEntry(moName, discoveredTime);

		int controllerStatus = LsiArrayUtil
				.getContSeverityFromStatus(controllerInfo.status);
		if (controllerStatus != 5) {
			String eventMessage = "RAID " + controllerId + " STATUS : "
					+ controllerInfo.status;
			generateStatusPollEvent(controllerStatus, eventMessage, moName,
					"RAID");

			SANAvailabilityAPI.getInstance().setAvailable(moName, false);
		}

		// filling up DOs for the child
		// 1. SAN_MANAGED_OBJECT
		Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(
				raidSanObject, moName, "NULL", "Not Available",
				discoveredTime + "");

		// 2. RAID_CONTROLLER
		SANDBUtil.addRaidControllerRow(raidSanObject, controllerDeviceId,
				raidDeviceId, controllerId, controllerInfo.status,
				numberOfIOInterfaces + "", "OK", "OK", "Not Available",
				"NotAvailable");

		// 3. FC_INFO
		SANDBUtil.addFcInfoRow(raidSanObject, controllerDeviceId,
				controllerInfo.wwn);

		// ADD PRODUCT_INFO for controller
		SANDBUtil.addProductInfoRow(raidSanObject, controllerDeviceId,
				controllerInfo.manuf, controllerInfo.model,
				controllerInfo.manuf, controllerInfo.bwVersion,
				"Not Available", controllerInfo.serialNumber);
		out.info("[LsiRaidDataModeller-modelRaid] Successfully added RaidController attributes to the DO");

		// Fill up for all its ports
		// PORT topology
		if (controllerInfo.portArr != null) {
			for (int i = 0; i < controllerInfo.portArr.length; i++) {
				SmCliInfo.ControllerInfo.PortInfo portInfo = controllerInfo.portArr[i];

				out.fine("Processing PortInfo : " + portInfo);

				String fcId = portInfo.address;
				String portWWN = portInfo.wwn;
				String portSpeed = portInfo.speed;
				String portState = portInfo.status;
				// With moName "lsi1" and portNo "2", the port MO is "lsi1_PORT2", displayed as "A
				// PORT 2" for controller "A".
				String portName = moName + "_PORT" + portInfo.portNo;
				String portDispName = controllerInfo.name + " PORT "
						+ portInfo.portNo;

				// create a topoObject and add it to the TOPO
				int portStatus = LsiArrayUtil
						.getPortSeverityFromStatus(portState);

				ManagedObject controllerPort = new ManagedObject();
				controllerPort.setName(portName);
				controllerPort.setDisplayName(portDispName);
				controllerPort.setType("RAIDControllerPort");
				controllerPort.setTester("usertest");
				controllerPort
						.setUClass(moProps.getProperty("statusPoller"));
				// Ports get no status polling of their own; their state is checked only here, when
				// they are modelled.
				controllerPort.setStatusPollEnabled(false);
				controllerPort.setParentKey(moName);
				topoApi.addObject(controllerPort);

				long portDiscoveredTime = System.currentTimeMillis();

				SANAvailabilityAPI.getInstance().initialEntry(portName,
						portDiscoveredTime);

				// As with the controller, a port severity other than 5 raises an event and marks
				// that port unavailable.
				if (portStatus != 5) {
					String eventMessage = "RAID CONTROLLER PORT STATUS : "
							+ portState;

					generateStatusPollEvent(portStatus, eventMessage,
							portName, "RAID");
					SANAvailabilityAPI.getInstance().setAvailable(portName,
							false);
				}

				// create a row for SAN_MANGED_OBJECT
				Object portDeviceId = SANDBUtil.addSanManagedObjectRow(
						raidSanObject, portName, "NULL", "Not Available",
						portDiscoveredTime + "");

				// Filling in DOs for IO Port
				// 1. filling port_info table.
				SANDBUtil.addPortRow(raidSanObject, portDeviceId,
						portInfo.portNo, portState, portSpeed, "");

				// if it is FIBRE or iSCSI type
				if ((portInfo.type.toLowerCase().indexOf("fibre") != -1)
						|| (portInfo.type.toLowerCase().indexOf("iscsi") != -1)) {
					// fill data for FC_PORT
					SANDBUtil.addFcPortRow(raidSanObject, portDeviceId,
							fcId, portInfo.topology);

					// Tracing "lsi1_PORT2" with controller "A": the MO name is replaced by "A" to
					// give "A_PORT2", underscores become spaces, and the result is "Controller A
					// PORT2". replaceAll treats moName as a regular expression. Only ports whose
					// type contains "fibre" or "iscsi", in any case, get the FC_PORT, FC_INFO and
					// RAID_CONTROLLER_PORT rows here; all other ports keep only their PORT row.
					String fcInfoPortName = "Controller "
							+ portName.replaceAll(moName,
									controllerInfo.name)
									.replaceAll("_", " ").trim();
					// add row for FC_INFO for the port
					SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId,
							portWWN, fcInfoPortName, raidName,
							"Storage System");

					// Add Row for RAID_CONTROLLER_PORT
					SANDBUtil.addRaidControllerPortRow(raidSanObject,
							controllerDeviceId, portDeviceId);
				}// if type
				out.info("[LsiRaidDataModeller-modelRaid] Successfully added "
						+ portName + " attributes to the DO");
			}// for
		}// if interfaces
		// Writes the RAID rows (if new), the controller rows and the port rows in one add, before
		// the disk and volume objects that refer to raidDeviceId.
		DataAccess.add(raidSanObject);

		Long raidDeviceIdInLong = null;
		try {
			// raidDeviceId is a Long when it was looked up, or a UniqueValueHolder when it came
			// from the new-row path; the holder is read only after the add above. If the unwrap
			// fails, the value stays null and modelling goes on.
			if (!(raidDeviceId instanceof Long)) {
				raidDeviceIdInLong = (Long) (((UniqueValueHolder) raidDeviceId)
						.getValue());
			} else {
				raidDeviceIdInLong = (Long) raidDeviceId;
			}
		} catch (Exception e) {
			out.warning("[ LsiRaidDataModeller - modelRaid ] Exception while fetching the Raid Device Id. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}

		// Disk Drives
		if (raidComponentsToBeModelled == true) {
			// Disks are written as one separate DataObject, with each drive's fields passed to
			// SANDiskUtil as a Properties map.
			if (smCliInfo.diskArr != null) {
				DataObject diskDataObj = DataAccess.constructDataObject();

				for (int j = 0; j < smCliInfo.diskArr.length; j++) {
					SmCliInfo.DiskDriveInfo diskDriveInfo = smCliInfo.diskArr[j];
					Properties diskProp = new Properties();
					String diskIdentifier = diskDriveInfo.identifier;
					out.info("[ LsiRaidDataModeller - modelRaid ] Disk Identifier = "
							+ diskIdentifier);

					// The disk MO name joins the numeric RAID id and the drive identifier, e.g.
					// RAID id 42 and drive "0,5" give "DISK_42_0,5". This keeps drive names apart
					// between arrays.
					String diskMOName = "DISK_" + raidDeviceIdInLong + "_"
							+ diskIdentifier;

					out.info("[ LsiRaidDataModeller - modelRaid ] Disk MO Name = "
							+ diskMOName);

					diskProp.put("MO_PARENT_NAME", moName);
					diskProp.put("MO_NAME", diskMOName);
					diskProp.put("MO_DISPLAY_NAME", diskIdentifier);
					diskProp.put("MO_TYPE", "DISK");
					diskProp.put("MO_IS_CONTAINER", "false");
					diskProp.put("MO_MODEL_ID", modelId);

					diskProp.put("MODEL", diskDriveInfo.model);
					diskProp.put("FIRMWARE_VERSION", diskDriveInfo.fwVersion);
					diskProp.put("SERIAL_NUMBER",
							diskDriveInfo.serialNumber);

					// PARENT_ID takes the unwrapped Long, while addDiskDrive gets the raw
					// raidDeviceId.
					diskProp.put("PARENT_ID", raidDeviceIdInLong);

					diskProp.put("STATS_KEY", diskIdentifier);

					diskProp.put("RAW_CAPACITY", diskDriveInfo.capacity);

					diskProp.put("CONFIGURED_CAPACITY", diskDriveInfo.usableCapacity);

					diskProp.put("ONLINE_STATE", diskDriveInfo.status);

					diskProp.put("ASSOCIATED_POOL", diskDriveInfo.assocVolumeGroup);

					diskProp.put("WWN", diskDriveInfo.wwn);
					diskProp.put("FRU_NUMBER", diskDriveInfo.productId);
					diskProp.put("DRIVE_PATH_REDUNDANCY",
							diskDriveInfo.drivePathRedundancy);
					diskProp.put("MODE", diskDriveInfo.mode);

					SANDiskUtil.addDiskDrive(diskDataObj, modelId,
							raidDeviceId, diskProp);
				}// for drives
				DataAccess.add(diskDataObj);
			}// if drives

			// creating raid volume dataobject
			DataObject raidVolDataObject = DataAccess.constructDataObject();
			// Volume groups, volumes, LUN maps, host groups, hosts and tray health all go into one
			// shared DataObject that is added once at the end.
			if (smCliInfo.volumeGroupArr != null) {
				for (int vgIdx = 0; vgIdx < smCliInfo.volumeGroupArr.length; vgIdx++) {
					SmCliInfo.VolumeGroupInfo volumeGroup = smCliInfo.volumeGroupArr[vgIdx];
					LsiArrayUtil.addVolumeGroupRow(raidVolDataObject,
							raidDeviceId, volumeGroup);
					out.info("[LsiRaidDataModeller-modelRaid] ADDED VolumeGrp VOLGRP NO ="
							+ volumeGroup.id);

					// generating status events for volume groups whose
					// severity is not 5
					int severity = LsiArrayUtil
							.getEntitySeverityFromStatus(smCliInfo.volumeGroupArr[vgIdx].status);
					// Each volume group or volume with a severity other than 5 raises an event
					// against the RAID name, under its own entity key.
					if (severity != 5) {
						// For RAID "R1" and group id "0" the entity is "R1_VOLUMEGROUP_0_STATUS",
						// and the message adds the raw status after it.
						String entity = raidName
								+ "_VOLUMEGROUP_"
								+ smCliInfo.volumeGroupArr[vgIdx].id
								+ "_STATUS";
						String eventMessage = entity + " "
								+ smCliInfo.volumeGroupArr[vgIdx].status;

						LsiArrayUtil.generateStatusEvent(severity,
								eventMessage, raidName, "RAID", entity);
					}
				}// for volumeGroupArr
			}// if volumeGroupArr

			if (smCliInfo.volumeArr != null) {
				for (int vIdx = 0; vIdx < smCliInfo.volumeArr.length; vIdx++) {
					SmCliInfo.VolumeInfo volumeInfo = smCliInfo.volumeArr[vIdx];
					LsiArrayUtil.addVolumeRow(raidVolDataObject, raidDeviceId,
							volumeInfo);
					out.info("[LsiRaidDataModeller-modelRaid] ADDED Volume VOL NO ="
							+ volumeInfo.volGrpId
							+ "VOL Name ="
							+ volumeInfo.name);
					// generating status events for volumes whose severity
					// is not 5
					int severity = LsiArrayUtil
							.getEntitySeverityFromStatus(smCliInfo.volumeArr[vIdx].status);
					if (severity != 5) {
						String entity = raidName + "_VOLUME_"
								+ smCliInfo.volumeArr[vIdx].name + "_STATUS";
						String eventMessage = entity + "  "
								+ smCliInfo.volumeArr[vIdx].status;

						LsiArrayUtil.generateStatusEvent(severity,
								eventMessage, raidName, "RAID", entity);
					}
				}// for volumeArr
			}// if volumeArr

			// LUN mappings only add rows; they raise no status events.
			if (smCliInfo.volumeLunMapArr != null) {
				for (int vIdx = 0; vIdx < smCliInfo.volumeLunMapArr.length; vIdx++) {
					SmCliInfo.VolumeLunMapInfo volumeLunMapInfo = smCliInfo.volumeLunMapArr[vIdx];
					LsiArrayUtil.addVolumeLunMapRow(raidVolDataObject,
							raidDeviceId, volumeLunMapInfo);
					out.info("[LsiRaidDataModeller-modelRaid] ADDED Volume VOL Name ="
							+ volumeLunMapInfo.volume
							+ " LUN :"
							+ volumeLunMapInfo.lun);
				}// for volumeLunInfo
			}// if volumeLunInfo

			// Each host group also adds a host row for its host, so the same host can be added
			// again by the hostArr loop below.
			if (smCliInfo.hostGroupArr != null) {
				for (int vIdx = 0; vIdx < smCliInfo.hostGroupArr.length; vIdx++) {
					SmCliInfo.HostGroupInfo hostGroupInfo = smCliInfo.hostGroupArr[vIdx];
					LsiArrayUtil.addLsiHostGroupRow(raidVolDataObject,
							raidDeviceId, hostGroupInfo);

					// also add a host row for the host group's host
					LsiArrayUtil.addHostRow(raidVolDataObject, raidDeviceId,
							hostGroupInfo.hostName, hostGroupInfo.hostPortWwns,
							hostGroupInfo.hostType, hostGroupInfo.hostAlias);
					out.info("[LsiRaidDataModeller-modelRaid] ADDED HostGroup & Host information for Host Group Name ="
							+ hostGroupInfo.hostGroupName);
				}
			}
			// adding host rows
			if (smCliInfo.hostArr != null) {
				// Hosts listed on their own in the profile get a row each, with the same fields
				// used for host-group hosts.
				for (int vIdx = 0; vIdx < smCliInfo.hostArr.length; vIdx++) {
					SmCliInfo.HostInfo hostInfo = smCliInfo.hostArr[vIdx];
					LsiArrayUtil.addHostRow(raidVolDataObject, raidDeviceId,
							hostInfo.hostName, hostInfo.hostPortWwns,
							hostInfo.hostType, hostInfo.hostAlias);
					out.info("[LsiRaidDataModeller-modelRaid] HostInfo added for HOST :: "
							+ hostInfo.hostName);
				}
			}

			// add rows for TRAY COMPONENT INFO & tray health info
			if (smCliInfo.trayEncInfoArr != null) {
				// Each tray enclosure adds its component and health rows to the shared volume
				// DataObject.
				for (int vIdx = 0; vIdx < smCliInfo.trayEncInfoArr.length; vIdx++) {
					SmCliInfo.TrayEnclosureInfo trayEnclosureInfo = smCliInfo.trayEncInfoArr[vIdx];
					LsiArrayUtil.addTrayComponentHealthInfo(raidVolDataObject,
							raidDeviceId, trayEnclosureInfo);
					out.info("[LsiRaidDataModeller-modelRaid] ADDED TrayEnclosureInfo Name ="
							+ trayEnclosureInfo.name);
				}

			}
			// Written only on the new-RAID path, after the disks.
			DataAccess.add(raidVolDataObject);

		}// if raidComponentsToBeModelled=true
		out.info("SAN::::LsiDataModeller::::modelRaid()::::Successfully added the RAID DO to the DB");
		// Reached on both paths, new RAID or existing RAID, once every add has returned without
		// throwing.
		return true;
	}

	/**
	 * Sends one event for moName with entity moName + "_STATE" and the current time. It is looked
	 * up through NmsUtil, and any failure is logged and swallowed, so a failed event never stops
	 * modelling.
	 */
	private void generateStatusPollEvent(int severity, String message,
			String moName, String category) {
		out.finest("[LsiRaidDataModeller-modelRaid] NAME:" + moName
				+ "  SEVERITY:" + severity);
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();

			eventProp.put("entity", moName + "_" + "STATE");
			eventProp.put("source", moName);
			eventProp.put("severity", severity + "");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis() + "");
			eventObj.setProperties(eventProp);
			// The EventAPI is looked up for each event, not cached.
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} catch (Exception e) {
			// Only the MO name and the throwing call are logged; the event itself is dropped.
			out.warning("[LsiRaidDataModeller-modelRaid] Exception while adding event for object "
					+ moName);
			out.throwing("LsiDataModeller", "generateStatusPollEvent", e);
		}
	}
}
