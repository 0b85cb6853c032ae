package com.adventnet.san.utils;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Static helpers that each build one Row for a 3PAR component table and add it to the DataObject
 * the caller passes in. No method here commits anything. Values are stored exactly as given, with
 * no parsing or range checks, so strings stay strings.
 */
public class ThreePARArrayUtil {

  /**
   * Messages from every method start with "[ ThreePARArrayUtil - method ]" so log lines can be
   * traced to the helper that wrote them.
   */
  public static Logger out=Logger.getLogger(ThreePARArrayUtil.class.getName());

  private static double sysCapacity = 0.0;
  private static int noOfDrives = 0;
  private static Properties diskDrivePkList = new Properties();


  /**
   * Adds one HP3PARStorageVolume row. This method catches every exception itself and only logs it,
   * so despite "throws Exception" the caller never sees a failure. If any set or addRow call
   * fails, the volume row is simply absent from raidObject. The long list of String parameters is
   * positional, so callers must follow this exact order. Several adjacent parameters have the same
   * type and would silently swap columns if mixed up.
   */
  public static void addStorageVolumeRow(DataObject raidObject, Object raidDeviceId, String poolId, String deviceId,
      String svRawCapacity, String svTotalCapacity, String svConsumableCapacity, String svName,
      String svElementName, String thinlyProvisioned, String raidType, String consumableAdminCapacity,
      String rawCopyCapacity, String consumableCopyCapacity, String snapShotUsedAdminCapacity,
      String snapShotUsedDataCapacity, String masterNode, String backupNode1, String backupNode2, String policy,
      String geometrySectorsPerTrack, String geometryHeadsPerCylinder, String geometrySectorSize,
      String preferredAvailability, String currentAvailability, String exportState, String diskDeviceType,
      String snapSpaceAllocationWarning, String snapSpaceAllocationLimit, String userSpaceAllocationWarning,
      String userSpaceAllocationLimit, String snapDSPName, String userDSPName,
      String provisionedConsumableCapacity, String domain, String setSize, String setData,
      String provisioningType, String activity, String operationalStatus, String createdDate, String volumeType)
      throws Exception
      {
    // All arguments are logged before the row is built, so a failed volume can still be found in
    // the log with its full input.
    out.info("[ ThreePARArrayUtil - addStorageVolumeRow ] Raid Device Id = "+raidDeviceId+". Pool Id = "+
        poolId+". Device Id = "+deviceId+". Raw Capacity = "+svRawCapacity+". Total Capacity = "+
        svTotalCapacity+". Consumable Capacity = "+svConsumableCapacity+". Name = "+svName+
        ". Element Name = "+svElementName+". Thinly Provisioned = "+thinlyProvisioned+". Raid Type = "+
        raidType+". Consumable Admin Capacity = "+consumableAdminCapacity+". Raw Copy Capacity = "+
        rawCopyCapacity+". Consumable Copy Capacity = "+consumableCopyCapacity+
        ". Snapshot Used Admin Capacity = "+snapShotUsedAdminCapacity+". Snapshot Used Data Capacity = "+
        snapShotUsedDataCapacity+". Master Node = "+masterNode+". Backup Node 1 = "+backupNode1+
        ". Backup Node 2 = "+backupNode2+". Policy = "+policy+". Geometry Sectors Per Track = "+
        geometrySectorsPerTrack+". Geometry Heads Per Cylinder = "+geometryHeadsPerCylinder+
        ". Geometry Sector Size = "+geometrySectorSize+". Preferred Availability = "+
        preferredAvailability+". Current Availability = "+currentAvailability+". Export State = "+
        exportState+". Disk Device Type = "+diskDeviceType+". Snap Space Allocation Warning = "+
        snapSpaceAllocationWarning+". Snap Space Allocation Limit = "+snapSpaceAllocationLimit+
        ". User Space Allocation Warning = "+userSpaceAllocationWarning+". User Space Allocation Limit = "+
        userSpaceAllocationLimit+". Snap DSP Name = "+snapDSPName+". User DSP Name = "+userDSPName+
        ". Provisioned Consumable Capacity = "+provisionedConsumableCapacity+". Domain = "+domain+
        ". Set Size = "+setSize+". Set Data = "+setData+". Provisioning Type = "+provisioningType+
        ". Activity = "+activity+". OperationalStatus = "+operationalStatus+". Created Date = "+
        createdDate+". Volume Type = "+volumeType);
    try
    {
      // Some columns do not share their parameter's name. setSize goes to PARITY_SET_SIZE and
      // operationalStatus goes to STATE. Keep that in mind when matching CIM or CLI fields to
      // columns.
      Row volumeRow = new Row("HP3PARStorageVolume");
      volumeRow.set("RAID_ID", raidDeviceId);
      volumeRow.set("POOL_ID", poolId);
      volumeRow.set("VOLUME_ID", deviceId);
      volumeRow.set("ELEMENT_NAME", svElementName);
      volumeRow.set("RAW_CAPACITY", svRawCapacity);
      volumeRow.set("TOTAL_CAPACITY", svTotalCapacity);
      volumeRow.set("CONSUMABLE_CAPACITY", svConsumableCapacity);
      volumeRow.set("NAME", svName);
      volumeRow.set("THINLY_PROVISIONED", thinlyProvisioned);
      volumeRow.set("RAID_TYPE", raidType);
      volumeRow.set("VOLUME_TYPE", volumeType);
      volumeRow.set("CONSUMABLE_ADMIN_CAPACITY", consumableAdminCapacity);
      volumeRow.set("RAW_COPY_CAPACITY", rawCopyCapacity);
      volumeRow.set("CONSUMABLE_COPY_CAPACITY", consumableCopyCapacity);
      volumeRow.set("USED_SNAPSHOT_ADMIN_CAPACITY", snapShotUsedAdminCapacity);
      volumeRow.set("USED_SNAPSHOT_DATA_CAPACITY", snapShotUsedDataCapacity);
      volumeRow.set("MASTER_NODE", masterNode);
      volumeRow.set("BACKUP_NODE1", backupNode1);
      volumeRow.set("BACKUP_NODE2", backupNode2);
      volumeRow.set("POLICY", policy);
      volumeRow.set("GEOMETRY_SECTORS_PER_TRACK", geometrySectorsPerTrack);
      volumeRow.set("GEOMETRY_HEADS_PER_CYLINDER", geometryHeadsPerCylinder);
      volumeRow.set("GEOMETRY_SECTOR_SIZE", geometrySectorSize);
      volumeRow.set("PREFERRED_AVAILABILITY", preferredAvailability);
      volumeRow.set("CURRENT_AVAILABILITY", currentAvailability);
      volumeRow.set("EXPORT_STATE", exportState);
      volumeRow.set("DISK_DEVICE_TYPE", diskDeviceType);
      volumeRow.set("SNAP_SPACE_ALLOCATION_WARNING", snapSpaceAllocationWarning);
      volumeRow.set("SNAP_SPACE_ALLOCATION_LIMIT", snapSpaceAllocationLimit);
      volumeRow.set("USER_SPACE_ALLOCATION_WARNING", userSpaceAllocationWarning);
      volumeRow.set("USER_SPACE_ALLOCATION_LIMIT", userSpaceAllocationLimit);
      volumeRow.set("SNAP_DSP_NAME", snapDSPName);
      volumeRow.set("USER_DSP_NAME", userDSPName);
      volumeRow.set("PROVISIONED_CONSUMABLE_CAPACITY", provisionedConsumableCapacity);
      volumeRow.set("DOMAIN", domain);
      volumeRow.set("PARITY_SET_SIZE", setSize);
      volumeRow.set("SET_DATA", setData);
      volumeRow.set("PROVISIONING_TYPE", provisioningType);
      volumeRow.set("ACTIVITY", activity);
      volumeRow.set("STATE", operationalStatus);
      volumeRow.set("CREATED_DATE", createdDate);

      raidObject.addRow(volumeRow);
    }
    catch(Exception e)
    {
      out.warning("[ ThreePARArrayUtil - addStorageVolumeRow ] Exception while adding the Storage Volume Row. Message = "+e.getMessage());
      e.printStackTrace();
    }
      }


  /**
   * Adds one HP3PARCPG row. Unlike addStorageVolumeRow, there is no catch here, so any exception
   * from Row.set or addRow reaches the caller.
   */
  public static void addDynamicStoragePool(DataObject dataObject, Object raidDeviceId, String poolId,
      String allocationUnit, String space, String currentSpace, String snapDataSpace,
      String snapDataSpaceMetaData, String snapAdminSpace, String snapAdminSpacePlusMetaData,
      String snapDataSpaceWarningLimit, String lowSpaceWarningThreshold, String domain) throws Exception
      {

    Row row = null;

    row = new Row("HP3PARCPG");

    row.set("RAID_ID", raidDeviceId);
    row.set("POOL_ID", poolId);
    row.set("ALLOCATION_UNIT", allocationUnit);
    row.set("SPACE", space);
    row.set("CURRENT_SPACE", currentSpace);
    row.set("SNAP_DATA_SPACE", snapDataSpace);
    row.set("SNAP_DATA_SPACE_META_DATA", snapDataSpaceMetaData);
    row.set("SNAP_ADMIN_SPACE", snapAdminSpace);
    // The snapAdminSpacePlusMetaData argument is written to SNAP_ADMIN_SPACE_META_DATA.
    row.set("SNAP_ADMIN_SPACE_META_DATA", snapAdminSpacePlusMetaData);
    row.set("SNAP_DATA_SPACE_WARNING_LIMIT", snapDataSpaceWarningLimit);
    row.set("LOW_SPACE_WARNING_THRESHOLD", lowSpaceWarningThreshold);
    row.set("DOMAIN", domain);

    dataObject.addRow(row);

      }


  /**
   * Adds one HP3PARStoragePool row. Exceptions propagate to the caller. spSpaceDetermination fills
   * SPACE_LIMIT_DETERMINATION.
   */
  public static void addStoragePoolRow(DataObject raidObject, Object raidDeviceId, String spPoolId,
      String spInstanceId, String caption, String spElementName, String spName, String spPrimordial,
      String spTotalCapacity, String spFreeCapacity, String spUsedCapacity, String spSpaceLimit,
      String spSpaceDetermination, String spDiskDeviceType, String thinProvisioningMetaDataSpace, String raidType,
      String poolType) throws Exception
      {

    Row spRow = null;

    spRow = new Row("HP3PARStoragePool");

    spRow.set("RAID_ID", raidDeviceId);
    spRow.set("POOL_ID", spPoolId);
    spRow.set("INSTANCE_ID", spInstanceId);
    spRow.set("CAPTION", caption);
    spRow.set("ELEMENT_NAME", spElementName);
    spRow.set("NAME", spName);
    spRow.set("PRIMORDIAL", spPrimordial);
    spRow.set("TOTAL_CAPACITY", spTotalCapacity);
    spRow.set("FREE_CAPACITY", spFreeCapacity);
    spRow.set("USED_CAPACITY", spUsedCapacity);
    spRow.set("SPACE_LIMIT", spSpaceLimit);
    spRow.set("SPACE_LIMIT_DETERMINATION", spSpaceDetermination);
    spRow.set("DISK_DEVICE_TYPE", spDiskDeviceType);
    spRow.set("THINPROVISION_METADATASPACE", thinProvisioningMetaDataSpace);
    spRow.set("RAID_TYPE", raidType);
    spRow.set("POOL_TYPE", poolType);

    raidObject.addRow(spRow);

      }


  /**
   * Adds the common HP3PARCageInterfaceCard row. The DC2 and DC3 helpers below add extra rows with
   * the same RAID_ID, CAGE_ID and IFC_ID values. Pass identical ids to both so the rows line up.
   */
  public static void addCageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName,
      String ifcDisplayName, String ifcManufacturer, String ifcModel, String ifcSerialNumber, String ifcPosition,
      String cageType, String loopAPortWWNs, String loopBPortWWNs, String nodePortsLoopA, String nodePortsLoopB,
      String loopALinkSpeed, String loopBLinkSpeed, String loopAPorts, String loopBPorts, String ifcState)
      throws Exception
      {

    Row row = null;

    row = new Row("HP3PARCageInterfaceCard");

    row.set("RAID_ID", raidDeviceId);
    // The cage is identified by its name here: cageName becomes CAGE_ID.
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("IFC_NAME", ifcDisplayName);
    row.set("IFC_MANUFACTURER", ifcManufacturer);
    row.set("IFC_MODEL", ifcModel);
    row.set("IFC_SERIAL_NUMBER", ifcSerialNumber);
    row.set("IFC_POSITION", ifcPosition);
    row.set("IFC_CAGE_TYPE", cageType);
    row.set("LOOP_A_PORT_WWNS", loopAPortWWNs);
    row.set("LOOP_B_PORT_WWNS", loopBPortWWNs);
    row.set("NODE_PORTS_LOOP_A", nodePortsLoopA);
    row.set("NODE_PORTS_LOOP_B", nodePortsLoopB);
    row.set("LOOP_A_LINK_SPEED", loopALinkSpeed);
    row.set("LOOP_B_LINK_SPEED", loopBLinkSpeed);
    row.set("PORTS_LOOP_A", loopAPorts);
    row.set("PORTS_LOOP_B", loopBPorts);
    row.set("IFC_OPER_STATE", ifcState);

    dataObject.addRow(row);

      }


  /**
   * Node-level rows (IDE, fan, battery, CPU) are keyed by NODE_ID from raidControllerId rather
   * than by RAID_ID. Callers must pass the controller's id, not the array's.
   */
  public static void addNodeIDE(DataObject dataObject, Object raidControllerId, String ideId, String ideDisplayName, 
      String ideManufacturer, String ideModel, String ideSerialNumber, String idePosition, String ideFirmware,
      String maxLBA, String ideCapacity, String ideStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeIDE");

    row.set("NODE_ID", raidControllerId);
    row.set("IDE_ID", ideId);
    row.set("IDE_DISPLAY_NAME", ideDisplayName);
    row.set("IDE_MANUFACTURER", ideManufacturer);
    row.set("IDE_MODEL", ideModel);
    row.set("IDE_SERIAL_NUMBER", ideSerialNumber);
    row.set("IDE_POSITION", idePosition);
    row.set("IDE_FIRMWARE", ideFirmware);
    row.set("IDE_MAX_LBA", maxLBA);
    row.set("IDE_CAPACITY", ideCapacity);
    row.set("IDE_STATUS", ideStatus);

    dataObject.addRow(row);

      }


  /**
   * Node fan row keyed by NODE_ID. Array-level fans go through addArrayFanRow, which keys by
   * RAID_ID.
   */
  public static void addNodeFan(DataObject dataObject, Object raidControllerId, String fanId, String fanDisplayName,
      String fanPosition, String fanSpeed, String fanStatus, String fanLEDStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeFan");

    row.set("NODE_ID", raidControllerId);
    row.set("FAN_ID", fanId);
    row.set("FAN_DISPLAY_NAME", fanDisplayName);
    row.set("FAN_POSITION", fanPosition);
    row.set("FAN_SPEED", fanSpeed);
    row.set("FAN_STATUS", fanStatus);
    row.set("FAN_LED_STATUS", fanLEDStatus);

    dataObject.addRow(row);

      }


  /**
   * The parameter order differs from the column order used below. For example, expirationTime is
   * the ninth String after the id and is stored as EXPIRATION_DATE. Match callers to the
   * signature, not to the set calls.
   */
  public static void addNodeBattery(DataObject dataObject, Object raidControllerId, String batteryId, String batteryDisplayName,
      String batteryStatus, String estimatedRunTime,String maxRechargeTime, String position, String maxLifeLow, 
      String manufacturingDate, String expirationTime,String manufacturer, String model,
      String serialNo, String operationalStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeBattery");

    row.set("NODE_ID", raidControllerId);
    row.set("BATTERY_ID", batteryId);
    row.set("BATTERY_DISPLAY_NAME", batteryDisplayName);
    row.set("MANUFACTURER", manufacturer);
    row.set("MODEL", model);
    row.set("SERIAL_NUMBER", serialNo);
    row.set("MANUFACTURING_DATE", manufacturingDate);
    row.set("EXPIRATION_DATE", expirationTime);
    row.set("POSITION", position);
    row.set("MAX_LIFE_LOW", maxLifeLow);
    row.set("OPERATIONAL_STATUS", operationalStatus);
    row.set("BATTERY_STATUS", batteryStatus);
    row.set("ESTIMATED_RUN_TIME", estimatedRunTime);
    row.set("MAX_RECHARGE_TIME", maxRechargeTime);


    dataObject.addRow(row);

      }

  /**
   * noOfCores is stored as a String in CPU_NO_OF_CORES, not as a number.
   */
  public static void addNodeCPU(DataObject dataObject, Object raidControllerId, String cpuId, String cpuDisplayName,
      String cpuRole, String cpuMaxSpeed, String cpuRevision, String noOfCores, String cpuPosition, String cpuBusSpeed,
      String cpuManufacturer, String cpuModel, String cpuSerialNumber, String cpuStatus) throws Exception
      {


    Row row = null;

    row = new Row("HP3PARNodeCPU");

    row.set("NODE_ID", raidControllerId);
    row.set("CPU_ID", cpuId);
    row.set("CPU_NAME", cpuDisplayName);
    row.set("CPU_ROLE", cpuRole);
    row.set("CPU_MAX_SPEED", cpuMaxSpeed);
    row.set("CPU_REVISION", cpuRevision);
    row.set("CPU_NO_OF_CORES", noOfCores);
    row.set("CPU_POSITION", cpuPosition);
    row.set("CPU_BUS_SPEED", cpuBusSpeed);
    row.set("CPU_MANUFACTURER", cpuManufacturer);
    row.set("CPU_MODEL", cpuModel);
    row.set("CPU_SERIAL_NUMBER", cpuSerialNumber);
    row.set("CPU_STATUS", cpuStatus);


    dataObject.addRow(row);

      }


  /**
   * Links a disk extent to a pool. diskId is a Long here, while the other ids are Strings.
   * RAID_ID, DISK_DEVICE_ID and EXTENT_ID together name the extent.
   */
  public static void addDiskExtentAssociatedStoragePool(DataObject dataObject, Object raidDeviceId, Long diskId,
      String extentId, String poolId) throws Exception
      {
    Row row=null;

    row=new Row("HP3PARExtentStoragePoolMap");
    row.set("RAID_ID", raidDeviceId);
    row.set("DISK_DEVICE_ID", diskId);
    row.set("EXTENT_ID", extentId);
    row.set("POOL_ID", poolId);

    dataObject.addRow(row);
      }


  /**
   * Same extent key as addDiskExtentAssociatedStoragePool, mapped to a volume instead of a pool.
   */
  public static void addDiskExtentAssociatedStorageVolume(DataObject dataObject, Object raidDeviceId, Long diskId, 
      String extentId, String volumeId) throws Exception
      {
    Row row=null;

    row=new Row("HP3PARExtentStorageVolumeMap");
    row.set("RAID_ID", raidDeviceId);
    row.set("DISK_DEVICE_ID", diskId);
    row.set("EXTENT_ID", extentId);
    row.set("VOLUME_ID", volumeId);

    dataObject.addRow(row);

      }


  /**
   * Extra LED and loop link state for one cage interface card. This row goes alongside the
   * HP3PARCageInterfaceCard row, not in place of it.
   */
  public static void addDC2CageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName, 
      String splitLED, String systemLED, String hotPlugLED, String loopALinkRxState, String loopBLinkRxState, 
      String loopALinkTxState, String loopBLinkTxState) throws Exception
      {

    Row row=null;
    String classname ="HP3PARDC2CageInterfaceCard";

    row=new Row(classname);
    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("SPLIT_LED", splitLED);
    row.set("SYSTEM_LED", systemLED);
    row.set("HOTPLUG_LED", hotPlugLED);
    row.set("LOOP_A_LINK_RX_STATE", loopALinkRxState);
    row.set("LOOP_B_LINK_RX_STATE", loopBLinkRxState);
    row.set("LOOP_A_LINK_TX_STATE", loopALinkTxState);
    row.set("LOOP_B_LINK_TX_STATE", loopBLinkTxState);

    dataObject.addRow(row);

      }



  /**
   * Extra firmware, ESH and loop state for one cage interface card. It is keyed the same way as
   * the DC2 row.
   */
  public static void addDC3CageInterfaceCard(DataObject dataObject, Object raidDeviceId, String ifcId, String cageName,
      String isMaster, String firmwareStatus, String firmwareVersion, String ifcState, String eshState,
      String extESHState, String loopState) throws Exception
      {

    Row row=null;
    String classname ="HP3PARDC3CageInterfaceCard";

    row=new Row(classname);
    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageName);
    row.set("IFC_ID", ifcId);
    row.set("IS_MASTER", isMaster);
    row.set("FIRMWARE_STATUS", firmwareStatus);
    row.set("FIRMWARE_VERSION", firmwareVersion);
    row.set("IFC_STATE", ifcState);
    row.set("ESH_STATE", eshState);
    row.set("EXT_ESH_STATE", extESHState);
    row.set("LOOP_STATE", loopState);

    dataObject.addRow(row);

      }

  /**
   * One HP3PARNodePair row per pair, holding only its name and status under the array's RAID_ID.
   */
  public static void addNodePairSystem(DataObject dataObject, Object raidDeviceId, String name, String status) throws Exception
  {

    Row row=null;

    row=new Row("HP3PARNodePair");
    row.set("RAID_ID", raidDeviceId);
    row.set("NODE_PAIR_NAME", name);
    row.set("NODE_PAIR_STATUS",status);

    dataObject.addRow(row);

  }




  /**
   * Array-level fan keyed by RAID_ID. fanElementName is stored as FAN_NAME.
   */
  public static void addArrayFanRow(DataObject raidObject, Object raidDeviceId, String fanDeviceId, 
      String fanElementName, String fanPosition, String fanSpeed, String fanStatus) throws Exception
      {
    String classname = "HP3PARArrayFan";
    Row fanRow = null;
    fanRow = new Row(classname);

    fanRow.set("RAID_ID", raidDeviceId);
    fanRow.set("FAN_ID", fanDeviceId);
    fanRow.set("FAN_NAME", fanElementName);
    fanRow.set("POSITION", fanPosition);
    fanRow.set("SPEED", fanSpeed);
    fanRow.set("STATUS", fanStatus);

    raidObject.addRow(fanRow);
      }


  /**
   * Magazine rows carry both CAGE_ID and MAGAZINE_ID, so the same magazine id can appear under
   * different cages.
   */
  public static void addCageMagazineRow(DataObject dataObject, Object raidDeviceId, String cageId, String magazineId,
      String magazineDisplayName, String magazineManufacturer, String magazineModel, String magazineSerialNumber,
      String magazinePosition, String magazineCageType, String stateOnLoopA, String stateOnLoopB, String systemLED, 
      String hotplugLED, String magazineState) throws Exception
      {
    String classname = "HP3PARMagazine";
    Row row = null;
    row = new Row(classname);

    row.set("RAID_ID", raidDeviceId);
    row.set("CAGE_ID", cageId);
    row.set("MAGAZINE_ID", magazineId);
    row.set("MAGAZINE_NAME", magazineDisplayName);
    row.set("MAGAZINE_MANUFACTURER", magazineManufacturer);
    row.set("MAGAZINE_MODEL", magazineModel);
    row.set("MAGAZINE_SERIAL_NUMBER", magazineSerialNumber);
    row.set("MAGAZINE_POSITION", magazinePosition);
    row.set("MAGAZINE_CAGE_TYPE", magazineCageType);
    row.set("STATE_ON_LOOP_A", stateOnLoopA);
    row.set("STATE_ON_LOOP_B", stateOnLoopB);
    row.set("SYSTEM_LED", systemLED);
    row.set("HOTPLUG_LED", hotplugLED);
    row.set("MAGAZINE_STATE", magazineState);

    dataObject.addRow(row);
      }



  /**
   * Adds one HP3PARArrayPowerSupply row. As in addStorageVolumeRow, any exception is caught and
   * logged, so a failure only leaves the row out.
   */
  public static void addArrayPowerSupply(DataObject psObject, Object raidDeviceId, String deviceId,
      String elementName, String operationalStatus, String manufacturer, String model,
      String serialNumber, String position, String acStatus,  String cageType) throws Exception
      {
    // The arguments are logged before the row is built, so a supply that fails to add can still be
    // identified from the log.
    out.info("[ ThreePARArrayUtil - addArrayPowerSupply ] Raid Device Id = "+raidDeviceId+". Device Id = "+deviceId+
        ". Element Name = "+elementName+". Operational Status = "+operationalStatus+". Manufacturer = "+
        manufacturer+". Model = "+model+". Serial Number = "+serialNumber+". AC Status = "+acStatus+
        ". Cage Type = "+cageType);

    Row row = null;
    String classname = "HP3PARArrayPowerSupply";
    try
    {

      row=new Row(classname);
      row.set("RAID_ID", raidDeviceId);
      row.set("POWER_SUPPLY_ID", deviceId);
      row.set("POWER_SUPPLY_NAME", elementName);
      row.set("PS_STATUS", operationalStatus);
      row.set("PS_MANUFACTURER", manufacturer);
      row.set("PS_MODEL", model);
      row.set("PS_SERIAL_NUMBER", serialNumber);
      row.set("PS_POSITION", position);
      row.set("PS_AC_STATUS", acStatus);
      row.set("PS_CAGE_TYPE", cageType);

      psObject.addRow(row);
    }
    catch(Exception e)
    {
      out.warning("[ ThreePARArrayUtil - addArrayPowerSupply ] Exception while adding Array Power Supply. Message - "+e.getMessage());
      e.printStackTrace();
    }
      }


}
