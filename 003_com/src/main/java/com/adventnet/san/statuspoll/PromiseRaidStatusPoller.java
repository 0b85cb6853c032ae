/*
 * Polls RAID arrays and their controller ports over SNMP and writes what it reads into the
 * database. test routes by managed-object type: RAID objects go to updateRaidStatus, and
 * RAIDControllerPort objects go to updateRaidControllerPortStatus. updateRaidStatus walks the disk
 * table and keeps only rows for this array's instance id. It then stores per-disk properties, the
 * drive count and capacity totals, and walks the storage-pool table to update each matching pool.
 * updateRaidControllerPortStatus matches one port row on three index parts and stores its link
 * status. Each method builds its own SnmpTarget and releases it in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.san.utils.PromiseRaidUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Serves as the framework's status-test hook; it keeps no per-poll state beyond the shared logger.
 */
public class PromiseRaidStatusPoller implements UserTester {
	private static java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san");

	/**
	 * Returns -1 after updating a RAID or RAIDControllerPort, and the object's current status
	 * unchanged for any other type or when any exception is thrown.
	 */
	public int test(ManagedObject obj, TopoAPI topoApi) {
		String moName = obj.getName();
		out.finest("Status Poller called for " + moName);
		int severity = obj.getStatus();
		String type = obj.getType();
		String entity = moName + "_STATE";
		try {
			// A failure to resolve the device id is caught below, so the old severity is returned
			// and nothing is polled.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// The match ignores case, so "raid" or "Raid" also take this branch.
			if (type.equalsIgnoreCase("RAID")) {
				updateRaidStatus(deviceId, obj, severity, topoApi);
				return -1;
			} 
			else if (type.equalsIgnoreCase("RAIDControllerPort")) {
				updateRaidControllerPortStatus(deviceId, obj,severity, topoApi);
				return -1;
			} else {
				return severity;
			}
		} catch (Exception e) {
			// Every exception from either update method ends here; it is logged three ways and the
			// poll reports no change.
			out.throwing("Exception while trying to perform status poll for " + obj.getName(), e.getMessage(), e);
			out.warning("Exception while trying to perform status poll for "  + obj.getName() + e.getMessage());
			e.printStackTrace();
			return severity;
		}
		
	}

	/**
	 * Resolves the array's topology object for SNMP settings, then runs two walks on one target:
	 * disks first, then storage pools.
	 */
	private static void updateRaidStatus(Long deviceId, ManagedObject obj, int severity, TopoAPI topoApi) throws Exception {
		// The name is re-derived from the device id, and that name is also used as MO_PARENT_NAME
		// for every disk.
		String moName = SANDBUtil.getMONameFromDeviceId(deviceId);
		TopoObject topoObj = null;
		try{
			topoObj = (TopoObject) topoApi.getByName(moName);
		}
		catch(Exception e){
			out.warning("SAN:::PromiseRaidStatusPoller:::Problem while getting TopoObject for PromiseRaid"+e.getMessage());
			out.throwing("SAN:::PromiseRaidStatusPoller:::Problem while getting TopoObject for PromiseRaid",e.getMessage(),e);
			e.printStackTrace();
			// Without a topology object there is no address or community, so the poll ends
			// silently and test returns -1.
			return;
		}
		obj.getName();
		// Appending "" turns a null cell into the text "null", which then matches no instance
		// index.
		String deviceInstance = SANDBUtil.getCellValueFromDeviceId(deviceId, "PromiseRaid", "DEVICE_ID", "RAID_INSTANCE_ID") + "";
		String ipAddress = topoObj.getIpAddress();
		int port = topoObj.getSnmpport();
		String community = topoObj.getCommunity();
		// A missing or non-numeric timeout throws here, before the try, so no target is created
		// and test returns the old severity.
		int timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
		String[] storagePool_info = new String[] { ".1.3.6.1.4.1.7933.1.20.2.4.1.6", ".1.3.6.1.4.1.7933.1.20.2.4.1.7", ".1.3.6.1.4.1.7933.1.20.2.4.1.8" };
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setSnmpVersion(1);
		target.setAttemptPartial(true);
		target.setAttemptComplete(true);
		try {
		double raidCapacity = 0.0;
		double raidConfiguredCapacity = 0.0;
		double raidUsedCapacity = 0.0;
		double raidFreeCapacity = 0.0;
		int noOfDrives = 0;

		// Each row of the walk result is one table instance, with one varbind per requested
		// column, in the order of DISK_INFO.
		target.setObjectIDList(PromiseRaidUtil.DISK_INFO);
		SnmpVarBind[][] diskDriveInfo = target.snmpGetAllVariableBindings();

		ArrayList diskList = new ArrayList();

		if (diskDriveInfo != null) {
			try {
				for (int l = 0; l < diskDriveInfo.length; l++) {
					String diskId = "";
					String diskModel = "";
					String diskState = "";
					String diskCapacity = "";
					String diskSerialNo = "";
					String diskFWVersion = "";
					String diskProtocolVersion = "";
					String diskBlockSize = "";
					String diskConfigurableCapacity = "";
					String diskUsedCapacity = "";
					String diskInterfaceType = "";
					String diskPowerSavingLevel = "";
					String diskSmartStatus = "";
					String diskFreeCapacity = "";
					SnmpVarBind[] diskDriveInfoVarBind = diskDriveInfo[l];
					diskId = PromiseRaidUtil.getInstanceString(diskDriveInfoVarBind[0]);
					// Only rows whose instance index equals this array's RAID_INSTANCE_ID are
					// kept; rows for other arrays are skipped.
					if (deviceInstance.equals(PromiseRaidUtil.getInstanceIndex(diskDriveInfoVarBind[0]))) {
						SnmpVar[] diskDriveVarArr = SnmpUtil.getVariablesFromVarBinds(diskDriveInfoVarBind);
						if (diskDriveVarArr != null) {
							// Positions in diskResultArr and diskDriveVarArr follow the column
							// order, so indexes 2, 7 and 8 must stay 64-bit counters; another type
							// throws ClassCastException and aborts the loop.
							String[] diskResultArr = SnmpUtil.processResponse(diskDriveVarArr);
							diskModel = diskResultArr[0];
							diskState = diskResultArr[1];
							diskCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (diskDriveVarArr[2])).getNumericValueAsString());
							diskSerialNo = diskResultArr[3];
							diskFWVersion = diskResultArr[4];
							diskProtocolVersion = diskResultArr[5];
							diskBlockSize = diskResultArr[6];
							diskConfigurableCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (diskDriveVarArr[7])).getNumericValueAsString());
							diskUsedCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (diskDriveVarArr[8])).getNumericValueAsString());
							diskInterfaceType = PromiseRaidUtil.getDiskInterfaceType(Integer.parseInt(diskResultArr[9]));
							diskPowerSavingLevel = PromiseRaidUtil.getDiskPowerSavingLevel(Integer.parseInt(diskResultArr[10]));
							diskSmartStatus = PromiseRaidUtil.getDiskSmartStatus(Integer.parseInt(diskResultArr[11]));
							// Free capacity is configured minus used, in bytes, before formatting;
							// for example, 1000 configured and 400 used gives 600 bytes.
							diskFreeCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(Long.parseLong(((SnmpCounter64) (diskDriveVarArr[7])).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64) (diskDriveVarArr[8])).getNumericValueAsString()) + "");
							// The same three counters feed the array totals; a parse failure skips
							// the rest of the sums for this disk only, leaving earlier additions
							// in place.
							try {
								raidCapacity += Double.parseDouble(((SnmpCounter64) (diskDriveVarArr[2])).getNumericValueAsString());
								raidConfiguredCapacity += Double.parseDouble(((SnmpCounter64) (diskDriveVarArr[7])).getNumericValueAsString());
								raidUsedCapacity += Double.parseDouble(((SnmpCounter64) (diskDriveVarArr[8])).getNumericValueAsString());
							} catch (Exception e) {
								//Ignoring this exception
							}
							out.info("diskId :: " + diskId);
							out.info("diskModel :: " + diskModel);
							out.info("diskState :: " + diskState);
							out.info("diskCapacity :: " + diskCapacity);
							out.info("diskSerialNo :: " + diskSerialNo);
							out.info("diskFWVersion :: " + diskFWVersion);
							out.info("diskProtocolVersion :: " + diskProtocolVersion);
							out.info("diskBlockSize :: " + diskBlockSize);
							out.info("diskConfigurableCapacity :: " + diskConfigurableCapacity);
							out.info("diskUsedCapacity :: " + diskUsedCapacity);
							out.info("diskInterfaceType :: " + diskInterfaceType);
							out.info("diskPowerSavingLevel :: " + diskPowerSavingLevel);
							out.info("diskSmartStatus :: " + diskSmartStatus);
							out.info("diskFreeCapacity :: " + diskFreeCapacity);
							Properties diskProp = new Properties();
							// For example, device 12 and disk "3" give DISK_12_3.
							String diskMOName = "DISK_" + deviceId + "_" + diskId;
							out.info("[ PromiseRaidModeller - modelData ] Disk MO Name = " + diskMOName);
							diskProp.put("MO_PARENT_NAME", moName);
							diskProp.put("MO_NAME", diskMOName);
							diskProp.put("MO_DISPLAY_NAME", diskId);
							diskProp.put("MO_TYPE", "DISK");
							diskProp.put("MO_IS_CONTAINER", "false");
							// The model id must match the "45" passed to updateDiskDrives below.
							diskProp.put("MO_MODEL_ID", "45");
							diskProp.put("MODEL", diskModel);
							diskProp.put("FIRMWARE_VERSION", diskFWVersion);
							diskProp.put("SERIAL_NUMBER", diskSerialNo);
							// Properties rejects null values, so a null deviceId would throw here
							// and abort the remaining rows.
							diskProp.put("PARENT_ID",deviceId);
							diskProp.put("DISK_TYPE", diskInterfaceType);
							diskProp.put("RAW_CAPACITY", diskCapacity);
							diskProp.put("CONFIGURED_CAPACITY", diskConfigurableCapacity);
							diskProp.put("USED_CAPACITY", diskUsedCapacity);
							diskProp.put("FREE_CAPACITY", diskFreeCapacity);
							diskProp.put("POWER_SUPPLY_LEVEL", diskPowerSavingLevel);
							diskProp.put("ONLINE_STATE", diskState);
							diskProp.put("PROTOCOL_VERSION", diskProtocolVersion);
							diskProp.put("SMART_STATUS", diskSmartStatus);
							diskList.add(diskProp);
							// Counts only disks whose properties were fully built, so the stored
							// drive count equals diskList's size.
							noOfDrives += 1;
						} else {
							out.warning("diskDriveVarArr is Null :: " + target.getErrorString());
						}
					}
				}
			} catch (Exception e) {
				// Disks collected before the failure are still written below, together with their
				// partial totals.
				out.warning("Exception while trying to get DiskDrive info");
				e.printStackTrace();
			}
		} else {
			out.warning("DiskDrive Info is NULL ::" + target.getErrorString());
		}
		// When the disk walk returned data, this runs even when no disk matched, passing an empty list,
		// a drive count of 0 and zero totals.
		if (diskDriveInfo != null) {
		try {
			SANDiskUtil.updateDiskDrives("45", deviceId, diskList);
			SANDBUtil.updateRaidDriveCount(deviceId, noOfDrives);
		} catch (Exception e) {
			out.warning("[ PromiseRaidStatusPoller ] Exception while updating disk drive information. Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		// Free capacity must be computed from the raw byte totals before the next three lines
		// overwrite them with converted values.
		raidFreeCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB((raidConfiguredCapacity - raidUsedCapacity) + "", "1"));
		raidCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidCapacity + "", "1"));
		raidConfiguredCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidConfiguredCapacity + "", "1"));
		raidUsedCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidUsedCapacity + "", "1"));
		// Total capacity is passed as text, while the other three values are passed as doubles.
		SANDBUtil.updateRaidCapacity(deviceId, raidCapacity + "", raidConfiguredCapacity, raidUsedCapacity, raidFreeCapacity);
		}
		// The storage-pool walk runs even when the disk walk returned null, reusing the same host,
		// community and timeout.
		target.setObjectIDList(storagePool_info);
		SnmpVarBind[][] stPoolVarBind = target.snmpGetAllVariableBindings();
		String stPoolPhysicalCapacity = "";
		String stPoolConfiguredCapacity = "";
		String stPoolFreeCapacity = "";
		String stPoolUsedCapacity = "";

		// The result is iterated without a null check; a failed walk throws NullPointerException,
		// which reaches test after the finally block releases the target.
		for (int i = 0; i < stPoolVarBind.length; i++) {
			SnmpVarBind[] stPoolVarBindArray = stPoolVarBind[i];
			// Pools are filtered by the same instance id as disks.
			if (deviceInstance.equals(PromiseRaidUtil.getInstanceIndex(stPoolVarBindArray[0]))) {
				String stPoolId = PromiseRaidUtil.getInstanceString(stPoolVarBindArray[0]);
				SnmpVar[] stPoolVarArr = SnmpUtil.getVariablesFromVarBinds(stPoolVarBindArray);
				stPoolPhysicalCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (stPoolVarArr[0])).getNumericValueAsString());
				stPoolConfiguredCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (stPoolVarArr[1])).getNumericValueAsString());
				stPoolFreeCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64) (stPoolVarArr[2])).getNumericValueAsString());
				// Used capacity is derived as configured minus free, since only three columns are
				// requested.
				stPoolUsedCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(Long.parseLong(((SnmpCounter64) (stPoolVarArr[1])).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64) (stPoolVarArr[2])).getNumericValueAsString()) + "");
				PromiseRaidUtil.updateStoragePoolCapacity(deviceId,stPoolId,
						stPoolPhysicalCapacity,
						stPoolConfiguredCapacity,
						stPoolFreeCapacity,
						stPoolUsedCapacity
						);
			}
		}
		} finally {
			// Releases the target on every exit path, including exceptions thrown from either
			// walk.
			target.releaseResources();
		}
	}
	
	/**
	 * Finds this port's row by combining database indexes from the port, its controller and the
	 * controller's array, then stores the mapped link status.
	 */
	private static void updateRaidControllerPortStatus(
			Long deviceId, ManagedObject obj, int severity,
			TopoAPI topoApi) throws Exception{
		String entityLabel = obj.getName();
		String controllerName = obj.getParentKey();
		Long controllerId = SANDBUtil.getDeviceIdFromMOName(controllerName);
		// The controller index is read from the row keyed by the parent controller's device id.
		String controllerIndex = SANDBUtil.getCellValueFromDeviceId(controllerId, "PromiseRaidController", "RAID_CONTROLLER_ID", "CONTROLLER_INDEX") + "";
		// The array name is the controller name up to the first "_CONTROLLER"; for example,
		// "R1_CONTROLLER_2" gives "R1". A name without that text is used whole.
		String raidName = controllerName.split("_CONTROLLER")[0];
		Long raidId =  SANDBUtil.getDeviceIdFromMOName(raidName);
		String raidIndex = SANDBUtil.getCellValueFromDeviceId(raidId, "PromiseRaid", "DEVICE_ID", "RAID_INSTANCE_ID") + "";
		String ctrlPortIndex = SANDBUtil.getCellValueFromDeviceId(deviceId, "Port", "DEVICE_ID", "PORT_INDEX") + "";
		// The managed object is cast to TopoObject for its SNMP settings; any other class throws
		// ClassCastException, which test catches.
		String ipAddress = ((TopoObject) obj).getIpAddress();
		int port = ((TopoObject) obj).getSnmpport();
		String community = ((TopoObject) obj).getCommunity();
		int timeout = Integer.parseInt(((TopoObject) obj).getUserProperty("timeout"));
		 String parentRaidName = ((TopoObject)obj).getParentKey();
			ManagedObject raidObject = topoApi.getByName(parentRaidName);
				SANDBUtil.getDeviceIdFromMOName(parentRaidName);
			String groupId = raidObject.getUserProperty("groupId");
		// Only one column is walked, so each row holds a single varbind.
		String[] controllerPort_info = new String[] { ".1.3.6.1.4.1.7933.1.20.4.3.1.4"};
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setSnmpVersion(1);
		target.setAttemptPartial(true);
		target.setAttemptComplete(true);
		target.setObjectIDList(controllerPort_info);
		try {
		SnmpVarBind[][] ctrlPortVarBind = target.snmpGetAllVariableBindings();
		
		for (int i = 0; i < ctrlPortVarBind.length; i++) {
			SnmpVarBind[] ctrlPortVarBindArray = ctrlPortVarBind[i];
			// A row qualifies only when all three instance parts agree: array index, controller
			// index and port index.
			if ((raidIndex.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(ctrlPortVarBindArray[0])))
					&& (controllerIndex.equals(PromiseRaidUtil.getInstanceIndex(ctrlPortVarBindArray[0])))
					&& (ctrlPortIndex.equals(PromiseRaidUtil.getInstanceString(ctrlPortVarBindArray[0])))) {
				// By the match above, this always equals ctrlPortIndex.
				String portIndex = PromiseRaidUtil.getInstanceString(ctrlPortVarBindArray[0]);
				SnmpVar[] ctrlPortVarArr = SnmpUtil.getVariablesFromVarBinds(ctrlPortVarBindArray);
				String[] ctrlPortResultArr = SnmpUtil.processResponse(ctrlPortVarArr);
				// The numeric link status is mapped to text; a non-numeric value throws and ends
				// the loop.
				PromiseRaidUtil.updateControllerPortStatus(deviceId, 
						portIndex, 
						PromiseRaidUtil.getCtrlLinkStatus(Integer.parseInt(ctrlPortResultArr[0])));
			}
		}
		} finally {
			// Releases the target whether or not the walk or an update failed.
			target.releaseResources();
		}
	}
	
}
