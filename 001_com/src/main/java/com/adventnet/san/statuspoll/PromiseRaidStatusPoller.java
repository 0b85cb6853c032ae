/*
 * Polls a RAID device over SNMP on each interval and writes the results into the database,
 * choosing the work by the managed object's type. For a RAID object, it walks the disk table and
 * keeps only rows whose instance index matches the RAID's stored instance id. From those rows it
 * rebuilds the disk list and drive count, sums the disk capacities into RAID totals, then walks
 * the storage-pool capacities. For a controller port, it walks one link-status column and updates
 * the row whose RAID, controller and port indexes all match stored values. Both paths build an
 * SnmpTarget from the topology object's address, port, community and "timeout" user property.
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
 * Holds no instance state; both update paths are static and share only the logger.
 */
public class PromiseRaidStatusPoller implements UserTester {

  /**
   * Gives back the PromiseRaidStatusPoller class logger instance.
   */
  private static Logger out = Logger.getLogger("com.adventnet.san");

  /**
   * this method is invoked by the NMS. This method is invoked for every polling interval of the object
   * to update status and attribute values in the object's properties based on the polled information.
   * @param obj the {@link ManagedObject} of the PromiseRaid Device
   * @param topoApi the {@link TopoAPI} reference
   */
  public int test(ManagedObject obj, TopoAPI topoApi) {
      String moName = obj.getName();
      out.finest("Status Poller called for " + moName);
      // Read first so that it can be returned unchanged for other types or when any step below
      // throws.
      int severity = obj.getStatus();
      String type = obj.getType();
      String entity = moName + "_STATE";
      try {
        // A failure here, or anywhere in the chosen update path, lands in the catch below, and the
        // current status is returned.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
        if(type.equalsIgnoreCase("RAID")){
          updateRaidStatus(deviceId, obj, severity, topoApi);
          // Both handled types return -1 rather than the current severity; every other type falls
          // through and returns the severity unchanged.
          return -1;
        } else if(type.equalsIgnoreCase("RAIDControllerPort")){
          updateRaidControllerPortStatus(deviceId, obj, severity, topoApi);
          return -1;
        }
      }catch(Exception e){
        out.throwing("Exception while trying to perform status poll for "+obj.getName(), e.getMessage(), e);
        out.warning("Exception while trying to perform status poll for "+obj.getName()+e.getMessage());
        e.printStackTrace();
      }
    return severity;
  }
  
  private static void updateRaidStatus(Long deviceId, ManagedObject obj, int severity, TopoAPI topoApi) throws Exception {
    // The name is looked up again from deviceId, and the TopoObject is fetched by it; if that
    // lookup throws, the method logs and returns without polling, so test still returns -1.
    String moName = SANDBUtil.getMONameFromDeviceId(deviceId);
    TopoObject topoObj = null;
    try{
      topoObj = (TopoObject)topoApi.getByName(moName);
    }catch(Exception e){
      out.warning("SAN:::PromiseRaidStatusPoller:::Problem while getting TopoObject for PromiseRaid"+e.getMessage());
      out.throwing("SAN:::PromiseRaidStatusPoller:::Problem while getting TopoObject for PromiseRaid", e.getMessage(), e);
      e.printStackTrace();
      return;
    }
    obj.getName();
    // Concatenating with "" turns a null cell into the string "null" instead of throwing.
    String deviceInstance = SANDBUtil.getCellValueFromDeviceId(deviceId, "PromiseRaid", "DEVICE_ID", "RAID_INSTANCE_ID")+"";
    String ipAddress = topoObj.getIpAddress();
    int port = topoObj.getSnmpport();
    String community = topoObj.getCommunity();
    // A missing or non-numeric "timeout" property throws NumberFormatException here, before any
    // SNMP work, and test then returns the current severity.
    int timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
    // physical, configured and free capacity of the storage pools
    String[] storagePool_info = { ".1.3.6.1.4.1.7933.1.20.2.4.1.6", 
                                  ".1.3.6.1.4.1.7933.1.20.2.4.1.7", 
                                  ".1.3.6.1.4.1.7933.1.20.2.4.1.8" 
                                };
    SnmpTarget target = new SnmpTarget();
    target.setTargetHost(ipAddress);
    target.setTargetPort(port);
    target.setCommunity(community);
    target.setTimeout(timeout);
    target.setSnmpVersion(1);
    target.setAttemptPartial(true);
    target.setAttemptComplete(true);
    target.setObjectIDList(PromiseRaidUtil.DISK_INFO);
    // Each outer element is read as one table row, with one varbind per DISK_INFO column in list
    // order; the loop reads positions 0 to 11.
    SnmpVarBind diskDriveInfoVarBind[][] = target.snmpGetAllVariableBindings();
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
    // These totals add up raw byte counts over the matching disks and are converted only after the
    // walk.
    double raidCapacity = 0.0D;
    double raidConfiguredCapacity = 0.0D;
    double raidUsedCapacity  = 0.0D;
    double raidFreeCapacity  = 0.0D;
    int noOfDrives = 0;
    // Holds one Properties per matching disk, in walk order.
    ArrayList diskList = new ArrayList();
    boolean diskWalkComplete = false;
    if(diskDriveInfoVarBind != null){
      try{
        for(int l=0; l<diskDriveInfoVarBind.length; l++){
          SnmpVarBind[] diskDriveInfoVarBindArray = diskDriveInfoVarBind[l];
          // Taken from the first varbind's instance part for every row, before the instance
          // filter.
          diskId    = PromiseRaidUtil.getInstanceString(diskDriveInfoVarBindArray[0]);
          // Only rows of this RAID's instance are modelled; any other row is skipped without
          // logging.
          if(deviceInstance.equals(PromiseRaidUtil.getInstanceIndex(diskDriveInfoVarBindArray[0]))) {
            SnmpVar[] diskDriveVarArr = SnmpUtil.getVariablesFromVarBinds(diskDriveInfoVarBindArray);
            if(diskDriveVarArr !=null) {
              // The string forms keep the same positions as the raw variables; positions 2, 7 and
              // 8 are read from the raw SnmpVar as 64-bit counters instead.
              String[] diskResultArr = SnmpUtil.processResponse(diskDriveVarArr); 
              diskModel = diskResultArr[0];
              diskState = diskResultArr[1];
              // A value of another SNMP type makes this cast throw. The outer catch then stops the
              // loop, and nothing gathered is written below.
              diskCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)diskDriveVarArr[2]).getNumericValueAsString());
              diskSerialNo = diskResultArr[3];
              diskFWVersion  = diskResultArr[4];
              diskProtocolVersion = diskResultArr[5];
              diskBlockSize = diskResultArr[6];
              diskConfigurableCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)diskDriveVarArr[7]).getNumericValueAsString());
              diskUsedCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)diskDriveVarArr[8]).getNumericValueAsString());
              // A non-numeric code in any of these three parses also ends the walk through the
              // outer catch.
              diskInterfaceType = PromiseRaidUtil.getDiskInterfaceType(Integer.parseInt(diskResultArr[9]));
              diskPowerSavingLevel = PromiseRaidUtil.getDiskPowerSavingLevel(Integer.parseInt(diskResultArr[10]));
              diskSmartStatus = PromiseRaidUtil.getDiskSmartStatus(Integer.parseInt(diskResultArr[11]));
              // Free space is configurable minus used, taken in bytes and then converted like the
              // other capacities.
              diskFreeCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb((Long.parseLong(((SnmpCounter64)diskDriveVarArr[7]).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64)diskDriveVarArr[8]).getNumericValueAsString()))+"");
              // Any failure here is swallowed: sums already added for this disk stay, later ones
              // are skipped, and the disk is still listed.
              try {
                raidCapacity += Double.parseDouble(((SnmpCounter64)diskDriveVarArr[2]).getNumericValueAsString());
                raidConfiguredCapacity += Double.parseDouble(((SnmpCounter64)diskDriveVarArr[7]).getNumericValueAsString());
                raidUsedCapacity += Double.parseDouble(((SnmpCounter64)diskDriveVarArr[8]).getNumericValueAsString());
              }catch(Exception e){}
              out.info("diskId :: "+diskId);
              out.info("diskModel :: "+diskModel);
              out.info("diskState :: "+diskState);
              out.info("diskCapacity :: "+diskCapacity);
              out.info("diskSerialNo :: "+diskSerialNo);
              out.info("diskFWVersion :: "+diskFWVersion);
              out.info("diskProtocolVersion :: "+diskProtocolVersion);
              out.info("diskBlockSize :: "+diskBlockSize);
              out.info("diskConfigurableCapacity :: "+diskConfigurableCapacity);
              out.info("diskUsedCapacity :: "+diskUsedCapacity);
              out.info("diskInterfaceType :: "+diskInterfaceType);
              out.info("diskPowerSavingLevel :: "+diskPowerSavingLevel);
              out.info("diskSmartStatus :: "+diskSmartStatus);
              out.info("diskFreeCapacity :: "+diskFreeCapacity);
              Properties diskProp = new Properties();
              // For example, deviceId 12 and diskId "3" give "DISK_12_3".
              String diskMOName = "DISK_"+deviceId+"_"+diskId;
              out.info("[ PromiseRaidModeller - modelData ] Disk MO Name = "+diskMOName);
              diskProp.put("MO_PARENT_NAME", moName);
              diskProp.put("MO_NAME", diskMOName);
              diskProp.put("MO_DISPLAY_NAME", diskId);
              diskProp.put("MO_TYPE", "DISK");
              diskProp.put("MO_IS_CONTAINER", "false");
              // The same model id "45" is passed to updateDiskDrives after the walk.
              diskProp.put("MO_MODEL_ID", "45");
              diskProp.put("MODEL", diskModel);
              diskProp.put("FIRMWARE_VERSION", diskFWVersion);
              diskProp.put("SERIAL_NUMBER", diskSerialNo);
              // Stored as the Long object, while the other values are strings.
              diskProp.put("PARENT_ID", deviceId);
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
              // Counts only matching rows that yielded variables, so it equals the size of
              // diskList.
              noOfDrives++;
            }else{
              // The row is skipped, but the walk can still complete and trigger the writes.
              out.warning("diskDriveVarArr is Null :: "+target.getErrorString());
            }
          }
        }    
        // Set also when no row matched, in which case an empty list and a zero drive count are
        // written.
        diskWalkComplete = true;
      }catch(Exception e){
        out.warning("Exception while trying to get DiskDrive info");
        e.printStackTrace();
      }
    }else{
      out.warning("DiskDrive Info is NULL ::"+target.getErrorString());
    }
    // Runs only when the walk returned data and every row was read, so stored disks and
    // capacities are kept otherwise.
    if(diskWalkComplete){
    try {
      // Kept in its own try, so a failure updating disks still lets the capacities below be
      // written.
      SANDiskUtil.updateDiskDrives("45", deviceId, diskList);
      SANDBUtil.updateRaidDriveCount(deviceId, noOfDrives);
    }catch(Exception e){
      out.warning("[ PromiseRaidStatusPoller ] Exception while updating disk drive information. Message = "+e.getMessage());
      e.printStackTrace();
    }
    // Free space must be taken from the byte totals before the next three lines replace them with
    // converted values; moved later, it would subtract converted numbers.
    raidFreeCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB((raidConfiguredCapacity-raidUsedCapacity)+"","1"));
    raidCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidCapacity+"","1"));
    raidConfiguredCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidConfiguredCapacity+"","1"));
    raidUsedCapacity = PromiseRaidUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(raidUsedCapacity+"","1"));
    // The raw capacity goes in as a string, the other three as doubles.
    SANDBUtil.updateRaidCapacity(deviceId, raidCapacity+"", raidConfiguredCapacity, raidUsedCapacity, raidFreeCapacity);
    }
    // The storage-pool walk runs whatever the outcome of the disk walk.
    try {
    target.setObjectIDList(storagePool_info);
    SnmpVarBind stPoolVarBind[][] = target.snmpGetAllVariableBindings();
    String stPoolId = "";
    String stPoolPhysicalCapacity = "";
    String stPoolConfiguredCapacity = "";
    String stPoolFreeCapacity = "";
    String stPoolUsedCapacity = "";
    for(int i=0; i<stPoolVarBind.length; i++){
      SnmpVarBind[] stPoolVarBindArray = stPoolVarBind[i];
      // Uses the same instance filter as the disks; here, the pool id is read only for matching
      // rows.
      if(deviceInstance.equals(PromiseRaidUtil.getInstanceIndex(stPoolVarBindArray[0]))) {
        stPoolId = PromiseRaidUtil.getInstanceString(stPoolVarBindArray[0]);
        SnmpVar[] stPoolVarArr = SnmpUtil.getVariablesFromVarBinds(stPoolVarBindArray);
        stPoolPhysicalCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)stPoolVarArr[0]).getNumericValueAsString());
        stPoolConfiguredCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)stPoolVarArr[1]).getNumericValueAsString());
        stPoolFreeCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb(((SnmpCounter64)stPoolVarArr[2]).getNumericValueAsString());
        // Used is configured minus free, taken in bytes before conversion; for example, 800
        // configured and 300 free gives 500.
        stPoolUsedCapacity = PromiseRaidUtil.convertBytesIntoKbUptoPb((Long.parseLong(((SnmpCounter64)stPoolVarArr[1]).getNumericValueAsString()) - Long.parseLong(((SnmpCounter64)stPoolVarArr[2]).getNumericValueAsString()))+"");
        PromiseRaidUtil.updateStoragePoolCapacity(deviceId, stPoolId, stPoolPhysicalCapacity, stPoolConfiguredCapacity, stPoolFreeCapacity, stPoolUsedCapacity);
      }
    }
    } finally {
      // Releases the target whether the pool walk ends normally or throws.
      target.releaseResources();
    }
  }
  
  private static void updateRaidControllerPortStatus(Long deviceId, ManagedObject obj, int severity, TopoAPI topoApi) throws Exception {
    obj.getName();
    // The port's parent key is the controller's MO name, from which the controller's device id and
    // CONTROLLER_INDEX are found.
    String controllerName = obj.getParentKey();
    Long controllerId = SANDBUtil.getDeviceIdFromMOName(controllerName);
    String controllerIndex = SANDBUtil.getCellValueFromDeviceId(controllerId, "PromiseRaidController", "RAID_CONTROLLER_ID", "CONTROLLER_INDEX")+"";
    // The RAID MO name is everything before "_CONTROLLER"; for example, "RAID_7_CONTROLLER_1"
    // gives "RAID_7". If the marker is missing, split returns the whole name.
    String raidName = controllerName.split("_CONTROLLER")[0]; 
    Long raidId = SANDBUtil.getDeviceIdFromMOName(raidName);
    String raidIndex = SANDBUtil.getCellValueFromDeviceId(raidId, "PromiseRaid", "DEVICE_ID", "RAID_INSTANCE_ID")+"";
    String ctrlPortIndex = SANDBUtil.getCellValueFromDeviceId(deviceId, "Port", "DEVICE_ID", "PORT_INDEX")+"";
    String ipAddress = ((TopoObject)obj).getIpAddress();
    int port = ((TopoObject)obj).getSnmpport();
    String community = ((TopoObject)obj).getCommunity();
    int timeout = Integer.parseInt(((TopoObject)obj).getUserProperty("timeout"));
    String parentRaidName = ((TopoObject)obj).getParentKey();
    ManagedObject raidObject = topoApi.getByName(parentRaidName);
    SANDBUtil.getDeviceIdFromMOName(parentRaidName);
    raidObject.getUserProperty("groupId");
    // link status of the controller ports
    String[] controllerPort_info = { ".1.3.6.1.4.1.7933.1.20.4.3.1.4"};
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
    // A single column is walked, so each row carries one varbind, read at position 0.
    SnmpVarBind ctrlPortVarBind[][] = target.snmpGetAllVariableBindings();
    String portIndex = "";
    for(int i=0; i<ctrlPortVarBind.length; i++){
      SnmpVarBind[] ctrlPortVarBindArray = ctrlPortVarBind[i];
      // A row matches on three parts of its instance: the RAID index via
      // getInstanceIndexFromEnSubDiv, the controller index via getInstanceIndex and the port index
      // via getInstanceString.
      if(raidIndex.equals(PromiseRaidUtil.getInstanceIndexFromEnSubDiv(ctrlPortVarBindArray[0])) &&
         controllerIndex.equals(PromiseRaidUtil.getInstanceIndex(ctrlPortVarBindArray[0])) &&
         ctrlPortIndex.equals(PromiseRaidUtil.getInstanceString(ctrlPortVarBindArray[0]))){
        portIndex = PromiseRaidUtil.getInstanceString(ctrlPortVarBindArray[0]);
        SnmpVar[] ctrlPortVarArr = SnmpUtil.getVariablesFromVarBinds(ctrlPortVarBindArray);
        String[] ctrlPortResultArr = SnmpUtil.processResponse(ctrlPortVarArr);
        // The numeric link code is mapped to a status before it is stored against this port's
        // device id.
        PromiseRaidUtil.updateControllerPortStatus(deviceId, portIndex, PromiseRaidUtil.getCtrlLinkStatus(Integer.parseInt(ctrlPortResultArr[0])));
      }
    }
    } finally {
      target.releaseResources();
    }
  }
}
