/*
 * Persists inventory read from an EMC VNXe array into the SAN database. Each store method turns a
 * list of string maps into ComponentProperty records with fixed component names. It passes them to
 * XMLDaoUtil.insertRecord together with the model metadata loaded in the constructor. The RAID,
 * controller and port methods first create a managed object through addManagedObject and use the
 * device id it returns as the record key. storeRaidInfo yields the raid id that the other methods
 * take, and ports find their controller by its MO name, so controllers are stored first.
 * updateRaidInformation and updatePortCount later overwrite values that were first stored as
 * placeholders.
 */
package com.adventnet.san.utils.vnxe;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXeDaoImpl implements EMCVNXeDao {
	private Logger out = Logger.getLogger(EMCVNXeDaoImpl.class.getName());

	private ManagedObjectService managedObjectService = new ManagedObjectService();

	private Properties deviceProps = null;

	private TopoAPI topoAPI = null;

	private XMLDaoUtil daoUtil = new XMLDaoUtil();
	
	/**
	 * Stays null when deviceProps is null or has no modelId; every insertRecord call receives it
	 * as it is.
	 */
	Model deviceMetadata = null;

	public EMCVNXeDaoImpl(Properties deviceProps, TopoAPI topoAPI) {
		this.deviceProps = deviceProps;
		this.topoAPI = topoAPI;
		String modelId = null;
		if(deviceProps != null && deviceProps.getProperty("modelId") != null)	{
			modelId = deviceProps.getProperty("modelId");
			deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		}
	}

	@Override
	public long storeRaidInfo(List<Map<String, String>> raidInformation) {
		out.info("EMCVNXeDaoImpl.storeRaidInformation] Raid Information :"
				+ raidInformation);
		long raidId = 0;
		if (raidInformation != null) {
			Properties moProps = null;
			for (Map<String, String> raidInfoMap : raidInformation) {
				moProps = new Properties();
				moProps.put("name", raidInfoMap.get("arrayName"));
				moProps.put("type", "RAID");
				moProps.put("container", "true");
				moProps.put("isStatusPollEnabled", "true");
				moProps.put("healthstate",raidInfoMap.get("healthstate"));
				// Only the RAID is status polled; controllers and ports are created with polling
				// disabled.
				raidId = addManagedObject(moProps);
				out.info("EMCVNXeDaoImpl.storeRaidInformation] Device Id ::"
						+ raidId);
				List<ComponentModel> componentInfoList = new ArrayList<ComponentModel>();
				// Raid Information
				ComponentProperty raidInfo = new ComponentProperty();
				raidInfo.setComponentName("EMCVNXeRaid");
				Map<String, Object> raidComponentMap = new HashMap<String, Object>();
				raidComponentMap.put("DEVICE_ID", raidId);
				raidComponentMap.put("CONFIG_CAPACITY", 0.0D);
				raidComponentMap.put("USED_CAPACITY", 0.0D);
				raidComponentMap.put("FREE_CAPACITY", 0.0D);
				raidComponentMap.put("SYSTEM_INTERFACE", "ISCSI");
				raidComponentMap.put("SYSTEM_CAPACITY", "0.0");
				raidComponentMap.put("RAID_LEVEL", "Not Available");
				raidComponentMap.put("NO_OF_DRIVES", Integer.valueOf(0));
				raidInfo.setPropertyMap(raidComponentMap);
				// Product information
				ComponentProperty productInfo = new ComponentProperty();
				productInfo.setComponentName("EMCVNXeProduct");
				Map<String, Object> productInfoMap = new HashMap<String, Object>();
				productInfoMap.put("DEVICE_ID", raidId);
				productInfoMap.put("VENDOR", "EMC");
				productInfoMap.put("MODEL", raidInfoMap.get("model"));
				productInfoMap.put("MANUFACTURER", "EMC");
				productInfoMap.put("SERIAL_NO",
						raidInfoMap.get("productserialnumber"));
				productInfoMap.put("FW_VER", "NA");
				productInfoMap.put("PRODUCT_DESC", raidInfoMap.get("platformtype"));
				productInfo.setPropertyMap(productInfoMap);

				componentInfoList.add(raidInfo);
				componentInfoList.add(productInfo);
				out.info("EMCVNXeDaoImpl.storeRaidInformation] Storing the raid information and the product information ");
				// Inserted inside the loop, so each RAID's two components are written before the
				// next RAID's managed object is created.
				daoUtil.insertRecord(componentInfoList,deviceMetadata);
			}
		} else {
			out.info("EMCVNXeDaoImpl.storeRaidInfo] Raid Info Map is Null");
		}
		return raidId;
	}
	
	/**
	 * Each controller becomes a child managed object of the RAID, found by the name stored for
	 * raidDeviceId. All controller records are inserted in one call after the loop.
	 */
	public void storeRaidControllerInfo(
			List<Map<String, String>> raidControllerInfo, long raidDeviceId) {
		out.info("EMCVNXeDaoImpl.storeRaidControllerInfo] Raid Device Id ::"
				+ raidDeviceId);
		String raidName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		out.info("EMCVNXeDaoImpl.storeRaidControllerInfo] Raid Name :"
				+ raidName);
		List<ComponentModel> raidControllerList = new ArrayList<ComponentModel>();
		if (raidControllerInfo != null) {
			for (Map<String, String> raidControllerInfoMap : raidControllerInfo) {
				long raidControllerId = 0L;
				Properties moProps = new Properties();
				moProps.put("name", raidControllerInfoMap.get("controllerName"));
				moProps.put("type", "RAIDController");
				moProps.put("container", "true");
				moProps.put("isStatusPollEnabled", "false");
				moProps.put("healthstate",
						raidControllerInfoMap.get("healthstate"));
				// Ports later name this controller in their "sp" field, and that name must match
				// the "controllerName" used here.
				moProps.put("parentName", raidName);
				raidControllerId = addManagedObject(moProps);
				out.info("EMCVNXeDaoImpl.storeRaidControllerInfo] Device Id ::"
						+ raidControllerId);
				// Raid Controller property
				ComponentProperty raidControllerProp = new ComponentProperty();
				raidControllerProp.setComponentName("EMCVNXeRaidController");
				Map<String, Object> raidControllerMap = new HashMap<String, Object>();
				raidControllerMap.put("DEVICE_ID", raidControllerId);
				raidControllerMap.put("RAID_ID", raidDeviceId);
				raidControllerMap.put("CONTROLLER_NAME",
						raidControllerInfoMap.get("controllerName"));
				raidControllerMap.put("CONTROLLER_STATE", "NA");
				// Placeholder; storePortInformation replaces it through updatePortCount once the
				// ports are counted.
				raidControllerMap.put("NO_OF_PORTS", 0);
				raidControllerMap.put("PS_STATUS", "NA");
				raidControllerMap.put("BATTERY_BACKUP_STATUS", "NA");
				raidControllerMap.put("MANAGED_RAID_GROUPS", "NA");
				raidControllerMap.put("PHYSICAL_LOCATION", "NA");
				raidControllerMap.put("DPE",
						raidControllerInfoMap.get("controllerName"));
				// Long.valueOf throws NumberFormatException on a missing or non-numeric size. That
				// ends the method before the insert, while managed objects for earlier controllers
				// in the list remain created.
				long memorySize = Long.valueOf(raidControllerInfoMap
						.get("memorysizeInBytes"));
				raidControllerMap.put("MEMORY_SIZE",
						Long.valueOf(memorySize));
				long readCacheSize = Long.valueOf(raidControllerInfoMap
						.get("readcachesizeInBytes"));
				raidControllerMap
						.put("READ_CACHE", Long.valueOf(readCacheSize));
				long writeCacheSize = Long.valueOf(raidControllerInfoMap
						.get("writecachesizeInBytes"));
				raidControllerMap.put("WRITE_CACHE",
						Long.valueOf(writeCacheSize));
				raidControllerMap
						.put("SLOT", raidControllerInfoMap.get("slot"));
				raidControllerProp.setPropertyMap(raidControllerMap);
				raidControllerList.add(raidControllerProp);
			}
			daoUtil.insertRecord(raidControllerList,deviceMetadata);
		} else {
			out.info("EMCVNXeDaoImpl.storeRaidControllerInfo] Raid Controller Information is null ");
		}
	}

	/**
	 * Expects a non-null list; a null list throws when the loop starts. Each port becomes a child
	 * managed object of the controller named in "sp". Ports are tallied per controller id so that
	 * the NO_OF_PORTS column can be corrected.
	 */
	public void storePortInformation(List<Map<String, String>> portInfo) {
		List<ComponentModel> portList = new ArrayList<ComponentModel>();
		int i = 0;
		Map<Long, Integer> portCount = new HashMap<Long,Integer>();
		for (Map<String, String> portMap : portInfo) {
			String controllerName = portMap.get("sp");
			Properties moProps = new Properties();
			moProps.put("name", portMap.get("portName"));
			moProps.put("type", "RAIDControllerPort");
			moProps.put("container", "true");
			moProps.put("isStatusPollEnabled", "false");
			moProps.put("isAvaialble", "true");
			moProps.put("healthstate", portMap.get("healthstate"));
			moProps.put("parentName", controllerName);
			long portId = addManagedObject(moProps);
			out.info("EMCVNXeDaoImpl.storePortInformation] Port Id :" + portId);
			// Looked up by name, so this relies on the controller managed object already existing
			// from storeRaidControllerInfo.
			long controllerId = SANDBUtil.getDeviceIdFromMOName(portMap
					.get("sp"));
			out.info("EMCVNXeDaoImpl.storePortInformation] Controller Id :"
					+ controllerId);
			ComponentProperty portProperty = new ComponentProperty();
			portProperty.setComponentName("EMCVNXePort");
			Map<String, Object> portCompMap = new HashMap<String, Object>();
			portCompMap.put("PORT_ID", Long.valueOf(portId));
			// Numbered 1, 2, 3 … across the whole list, not restarted for each controller.
			portCompMap.put("PORT_INDEX", Integer.valueOf(++i));
			portCompMap.put("OPER_STATUS", "NA");
			portCompMap.put("SPEED", portMap.get("speed"));
			portCompMap.put("SPEED_UNIT", portMap.get("speedUnit"));
			portCompMap.put("MTU_SIZE", portMap.get("mtusize"));
			portCompMap.put("AGG_PORT_ID", portMap.get("aggregatedportid"));
			portCompMap.put("CONTROLLER_ID", Long.valueOf(controllerId));
			portCompMap.put("PORT_NAME", portMap.get("portName"));
			portProperty.setPropertyMap(portCompMap);
			portList.add(portProperty);
			// Counts ports per controller. For example, two ports on one controller with id 40 and
			// one port on a controller with id 41 give {40=2, 41=1}.
			if(portCount.get(controllerId) == null) {
				portCount.put(controllerId, 1);
			} else {
				int currentCount = portCount.get(controllerId).intValue();
				portCount.put(controllerId, ++currentCount);
			}
		}
		
		// Runs before the port records are inserted; the count comes only from the maps and not
		// from what was stored.
		updatePortCount(portCount);
		daoUtil.insertRecord(portList,deviceMetadata);
	}

	/**
	 * Copies every key of each pool map into the record as it is, adds RAID_ID, and adds the two
	 * space values again under the size column names. Any exception while building or inserting is
	 * logged, and then nothing is stored.
	 */
	public void storeStoragePoolInfo(List<Map<String, String>> storagePoolInfo,
			long raidId) {
		out.info("EMCVNXeDaoImpl.storeStoragePoolInfo] Storing the storage pool information to the database");
		List<ComponentModel> componentList = new ArrayList<ComponentModel>();
		if (storagePoolInfo != null) {
			try {
				for (Map<String, String> storagePoolMap : storagePoolInfo) {
					ComponentProperty storagePoolProperty = new ComponentProperty();
					storagePoolProperty
							.setComponentName("EMCVNXeStoragePool");
					Map<String, Object> storagePoolPropMap = new HashMap<String, Object>();
					storagePoolPropMap.put("RAID_ID", raidId);
					for (Entry<String, String> storagePoolMapEntry : storagePoolMap
							.entrySet()) {
						storagePoolPropMap.put(storagePoolMapEntry.getKey(),
								storagePoolMapEntry.getValue());
					}
					// For example, totalSpaceInGB "500" is kept under its own key and is also
					// stored as totalSizeInGB "500".
					storagePoolPropMap.put("totalSizeInGB",
							storagePoolMap.get("totalSpaceInGB"));
					storagePoolPropMap.put("remainingSizeInGB",
							storagePoolMap.get("remainingSpaceInGB"));
					storagePoolProperty.setPropertyMap(storagePoolPropMap);
					componentList.add(storagePoolProperty);
				}
				daoUtil.insertRecord(componentList,deviceMetadata);
			} catch (Exception e) {
				out.warning("EMCVNXeDaoImpl.storeStoragePoolInfo] Exception while storing the storage pool information");
				e.printStackTrace();
			}
		} else {
			out.info("EMCVNXeDaoImpl.storeStoragePoolInfo] STorage Pool info map is null");
		}
	}

	/**
	 * Copies every key of each map into the record as it is, plus RAID_ID. insertRecord is called
	 * even when the list is null, with an empty list. If building a record throws, the records
	 * built before it are still inserted.
	 */
	public void storeISCIInfo(List<Map<String, String>> storageISCSIInfo,
			long raidId) {
		out.info("EMCVNXeDaoImpl.storeISCIInfo] Storing the storage ISCSI information to the database");
		List<ComponentModel> componentList = new ArrayList<ComponentModel>();
		try {
			if (storageISCSIInfo != null) {
				for (Map<String, String> storageISCSIMap : storageISCSIInfo) {
					ComponentProperty storageISCSIProperty = new ComponentProperty();
					storageISCSIProperty
							.setComponentName("EMCVNXeISCSIStorage");
					Map<String, Object> storageISCSIPropMap = new HashMap<String, Object>();
					storageISCSIPropMap.put("RAID_ID", raidId);
					for (Entry<String, String> storageISCSIMapEntry : storageISCSIMap
							.entrySet()) {
						storageISCSIPropMap.put(storageISCSIMapEntry.getKey(),
								storageISCSIMapEntry.getValue());
					}
					storageISCSIPropMap.put("totalCapacityInGB",
							storageISCSIMap.get("totalCapacityInGB"));
					storageISCSIProperty.setPropertyMap(storageISCSIPropMap);
					componentList.add(storageISCSIProperty);
				}
			} else {
				out.info("EMCVNXeDaoImpl.storeISCIInfo] Iscsi Info Map is null ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		daoUtil.insertRecord(componentList,deviceMetadata);
	}

	/**
	 * Copies every key of each map into the record as it is, plus RAID_ID. It then adds the GB
	 * values again under size, protectionSize and protectionSizeUsed. If building a record throws,
	 * the records built before it are still inserted.
	 */
	public void storeVirtualDisInfo(List<Map<String, String>> vdiskInfo,
			long raidId) {
		out.info("EMCVNXeDaoImpl.storeISCIInfo] Storing the storage Volume information to the database");
		if (vdiskInfo != null) {
			List<ComponentModel> componentList = new ArrayList<ComponentModel>();
			try {
				for (Map<String, String> vdiskMap : vdiskInfo) {
					ComponentProperty vdiskProperty = new ComponentProperty();
					vdiskProperty.setComponentName("EMCVNXeVolume");
					Map<String, Object> storageVDiskPropMap = new HashMap<String, Object>();
					storageVDiskPropMap.put("RAID_ID", raidId);
					for (Entry<String, String> storageISCSIMapEntry : vdiskMap
							.entrySet()) {
						storageVDiskPropMap.put(storageISCSIMapEntry.getKey(),
								storageISCSIMapEntry.getValue());
					}
					storageVDiskPropMap.put("size",
							vdiskMap.get("totalCapacityInGB"));
					storageVDiskPropMap.put("protectionSize",
							vdiskMap.get("protectionSizeInGB"));
					storageVDiskPropMap.put("protectionSizeUsed",
							vdiskMap.get("protectionSizeUsedInGB"));
					vdiskProperty.setPropertyMap(storageVDiskPropMap);
					componentList.add(vdiskProperty);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			daoUtil.insertRecord(componentList,deviceMetadata);
		} else {
			out.info("EMCVNXeDaoImpl.storeDiskInfo] VDisk information is null ");
		}
	}

	/**
	 * Builds one disk property set per map with many fixed "Not Available" values, then either
	 * adds all disks or updates the existing ones. Requires deviceProps to be non-null. Exceptions
	 * from the database calls reach the caller.
	 */
	public void updateDiskInfo(List<Map<String, String>> diskInfo,
			long raidId, boolean isStatusPoll) throws Exception {
		out.info("EMCVNXeDaoImpl.updateDiskInfo] raid Id : " + raidId
				+ " || is Status Poll:" + isStatusPoll);
		String raidName = SANDBUtil.getMONameFromDeviceId(raidId);
		String modelId = deviceProps.getProperty("modelId");
		ArrayList diskPropList = new ArrayList();
		for (Map<String, String> diskMap : diskInfo) {
			String diskName = diskMap.get("diskId");
			Properties diskProp = new Properties();
			// Makes the name unique per RAID. For example, raidId 12 and diskId "3" give
			// "DISK_12_3", while the display name stays "3".
			String diskMOName = "DISK_" + raidId + "_" + diskName;
			diskProp.put("MO_PARENT_NAME", raidName);
			diskProp.put("MO_NAME", diskMOName);
			diskProp.put("MO_DISPLAY_NAME", diskName);
			diskProp.put("MO_TYPE", "DISK");
			diskProp.put("MO_IS_CONTAINER", "false");
			diskProp.put("MO_MODEL_ID", modelId);
			diskProp.put("VENDOR", "Not Available");
			diskProp.put("MODEL", "Not Available");
			diskProp.put("FIRMWARE_VERSION", "Not Available");
			diskProp.put("SERIAL_NUMBER", "Not Available");
			diskProp.put("PARENT_ID", raidId);
			diskProp.put("DISK_TYPE", "Not Available");
			// The same user capacity fills both the raw and the configured capacity.
			diskProp.put("RAW_CAPACITY", diskMap.get("userCapacityInGB"));
			diskProp.put("CONFIGURED_CAPACITY",
					diskMap.get("userCapacityInGB"));
			diskProp.put("ONLINE_STATE", diskMap.get("healthstate"));
			diskProp.put("STATS_KEY", diskName);
			diskProp.put("SLOT", "slot");
			diskProp.put("ENCLOSURE", "enclosure");
			diskPropList.add(diskProp);
		}
		// On discovery all disks go into a single DataObject and are written by one DataAccess.add
		// call. On a status poll the existing disk rows of this RAID are updated from the same
		// list.
		if (!isStatusPoll) {
			DataObject diskDataObj = DataAccess.constructDataObject();
			for (int i = 0; i < diskPropList.size(); i++) {
				Properties diskProp = (Properties) diskPropList.get(i);
				SANDiskUtil.addDiskDrive(diskDataObj, modelId, diskProp);
			}
			DataAccess.add(diskDataObj);
		} else {
			SANDiskUtil.updateDiskDrives("58", raidId, diskPropList);
		}
	}

	/**
	 * Defaults to a container with status polling enabled when those properties are absent.
	 * Returns 0 when the managed object is not created or the row insert throws. Callers use this
	 * 0 as the id without checking it.
	 */
	private long addManagedObject(Properties moProps) {
		out.info("EMCVNXeDaoImpl.addManagedObject] MoProperties ::" + moProps);
		long deviceId = 0L;
		boolean isContainer = Boolean.valueOf(moProps.getProperty("container",
				"true")).booleanValue();
		boolean isStatusPollEnabled = Boolean.valueOf(
				moProps.getProperty("isStatusPollEnabled", "true"))
				.booleanValue();
		String moName = moProps.getProperty("name");
		ManagedObjectComponent component = new ManagedObjectComponent();
		component.setComponentName(moName);
		component.setContainer(isContainer);
		component.setType(moProps.getProperty("type"));
		component.setParentMOName(moProps.getProperty("parentName", null));
		component.setStatusPollEnabled(isStatusPollEnabled);
		component.setDisplayName(moName);
		component.setName(moName);
		out.info("EMCVNXeDaoImpl.addManagedObject] Device Props ::" + deviceProps);
		boolean isMoCreated = managedObjectService.createManagedObject(
				component, this.topoAPI, this.deviceProps);
		// The SAN row and the availability flag are set only for a managed object that was created
		// here.
		if (isMoCreated) {
			try {
				boolean isAvailable = false;
				String healthState = moProps.getProperty("healthstate");
				// The object is marked available only when the health state maps to severity "5";
				// a null health state leaves it unavailable.
				if ((healthState != null)
						&& (EMCVNXeStatusPollHelperImpl.getSeverityFromEventProps(
								healthState).equalsIgnoreCase("5"))) {
					isAvailable = true;
				}
				DataObject dataObject = DataAccess.constructDataObject();
				Object moId = SANDBUtil.addSanManagedObjectRow(dataObject,
						moName, "NULL", "Not Available", "" + System.currentTimeMillis());
				DataAccess.add(dataObject);
				// The id is read only after DataAccess.add, so the holder carries the value
				// assigned when the row was inserted.
				deviceId = ((Long) ((UniqueValueHolder) moId).getValue()).longValue();
				SANAvailabilityAPI.getInstance().setAvailable(moName,
						isAvailable);
			} catch (DataAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		out.info("EMCVNXeDaoImpl.addManagedObject] Device id ::"
				+ deviceId);
		return deviceId;
	}
	
	/**
	 * Sets NO_OF_PORTS on the RaidController row whose DEVICE_ID is each controller id. The first
	 * exception stops the updates for the remaining controllers.
	 */
	private void updatePortCount(Map<Long,Integer> portCountMap) {
		out.info("EMCVNXeDaoImpl.updatePortCount] Port Count Map ::"+portCountMap);
		try {
			for(Entry<Long,Integer> portCountEntry : portCountMap.entrySet()) {
				   Hashtable keyColumns = new Hashtable();
				   keyColumns.put("DEVICE_ID", portCountEntry.getKey());  
				   Properties props = new Properties();
				   props.put("NO_OF_PORTS",portCountEntry.getValue());
				   SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"RaidController",props);
			}
		} catch(Exception e) {
			e.printStackTrace();
			out.info("EMCVNXeDaoImpl.updatePortCount] Exception while updating the port count");
		}
	}

	/**
	 * Replaces the zero placeholders written by storeRaidInfo. If any of the four numeric values
	 * is missing or unparsable, the exception is caught before the update, and the Raid row keeps
	 * its old values. systemCapacity is stored as the raw string.
	 */
	public void updateRaidInformation(Map<String, String> raidInfo, long raidId) {
		out.info("EMCVNXeDaoImpl.udpateRaidInformation] Raid Information ::"+raidInfo);
		try {
			double configCapacity =  Double.valueOf(raidInfo.get("configCapacity")).doubleValue();
			double usedCapacity = Double.valueOf(raidInfo.get("usedCapacity")).doubleValue();
			double freeCapacity = Double.valueOf(raidInfo.get("freeCapacity")).doubleValue();
			int noOfDrives = Integer.valueOf(raidInfo.get("noOfDisks")).intValue();
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID",raidId);
			Properties props = new Properties();
			props.put("SYSTEM_CAPACITY", raidInfo.get("systemCapacity"));
			props.put("CONFIG_CAPACITY", Double.valueOf(configCapacity));
			props.put("USED_CAPACITY",Double.valueOf(usedCapacity));
			props.put("FREE_CAPACITY", Double.valueOf(freeCapacity));
			props.put("NO_OF_DRIVES", Integer.valueOf(noOfDrives));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"Raid",props);
		} catch(Exception e) {
			e.printStackTrace();
			out.info("EMCVNXeDaoImpl.udpateRaidInformation] Exception while updating the Raid Information");
		}
	}
	
	/**
	 * Copies every key of each share map into the record as it is, plus RAID_ID. insertRecord also
	 * runs for a null list, with an empty list.
	 */
	public void storeNfsSharesInfo(List<Map<String, String>> nfsSharesInfo,
			long raidId) {
		out.info("EMCVNXeDaoImpl.storeISCIInfo] Storing the NFS Shares information to the database");
		List<ComponentModel> componentList = new ArrayList<ComponentModel>();
		try {
			if (nfsSharesInfo != null) {
				for (Map<String, String> nfsShare : nfsSharesInfo) {
					ComponentProperty storageISCSIProperty = new ComponentProperty();
					storageISCSIProperty
							.setComponentName("EMCVNXeNFSShares");
					Map<String, Object> nfsPropMap = new HashMap<String, Object>();
					nfsPropMap.put("RAID_ID", raidId);
					for (Entry<String, String> storageISCSIMapEntry : nfsShare
							.entrySet()) {
						nfsPropMap.put(storageISCSIMapEntry.getKey(),
								storageISCSIMapEntry.getValue());
					}
					storageISCSIProperty.setPropertyMap(nfsPropMap);
					componentList.add(storageISCSIProperty);
				}
			} else {
				out.info("EMCVNXeDaoImpl.storeNfsSharesInfo] Nfs Info Map is null ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		daoUtil.insertRecord(componentList,deviceMetadata);
	}
	
	/**
	 * Copies every key of each share map into the record as it is, plus RAID_ID. insertRecord also
	 * runs for a null list, with an empty list.
	 */
	public void storeCifsSharesInfo(List<Map<String, String>> cifsSharesInfo,
			long raidId) {
		out.info("EMCVNXeDaoImpl.storeISCIInfo] Storing the CIFS Shares information to the database");
		List<ComponentModel> componentList = new ArrayList<ComponentModel>();
		try {
			if (cifsSharesInfo != null) {
				for (Map<String, String> cifsShare : cifsSharesInfo) {
					ComponentProperty storageISCSIProperty = new ComponentProperty();
					storageISCSIProperty
							.setComponentName("EMCVNXeCIFSShares");
					Map<String, Object> cifsPropMap = new HashMap<String, Object>();
					cifsPropMap.put("RAID_ID", raidId);
					for (Entry<String, String> storageISCSIMapEntry : cifsShare
							.entrySet()) {
						cifsPropMap.put(storageISCSIMapEntry.getKey(),
								storageISCSIMapEntry.getValue());
					}
					storageISCSIProperty.setPropertyMap(cifsPropMap);
					componentList.add(storageISCSIProperty);
				}
			} else {
				out.info("EMCVNXeDaoImpl.storeCifsSharesInfo] Cifs Information is null ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		daoUtil.insertRecord(componentList,deviceMetadata);
	}
}
