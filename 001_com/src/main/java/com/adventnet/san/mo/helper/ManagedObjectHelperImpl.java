/*
 * Builds topology managed objects for one device model from its metadata tree and the component
 * property maps collected for it. createAllManagedObject first checks the disk license. It then
 * walks the tree depth-first from the root, matching each node to components whose key prefix
 * names it, passing created IDs and names down through a shared map, and setting initial
 * availability from event severity. Per-parent child counts gathered during the walk are copied
 * into the global component's property map. createMOByConfig builds objects for a single node from
 * an explicit list, without recursion, counters or events.
 */
package com.adventnet.san.mo.helper;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.event.util.EventConfigHelper;
import com.adventnet.san.event.util.EventConfigHelplerImpl;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.metadata.mo.ManagedObject;
import com.adventnet.san.metadata.mo.ManagedObjectConfig;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.framework.ComponentHelper;
import com.adventnet.san.utils.framework.ComponentHelperImpl;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class ManagedObjectHelperImpl implements ManagedObjectHelper {

	private ManagedObjectConfig managedObjectConfig;
	private Properties moProps;
	private String modelName;
	/**
	 * Component models keyed as componentName_suffix; the walk both reads these maps and writes
	 * into them (parent IDs and names, managedObjectId, MO_NAME), so callers see the results in
	 * the same objects.
	 */
	private Map<String, ComponentModel> componentMap;
	private ManagedObjectService moService = null;
	private EventConfigHelper eventConfigHelper = null;
	/**
	 * Static, so it is resolved once when the class loads and shared by all instances; it is used
	 * both to create objects and to climb parent chains.
	 */
	private static TopoAPI topoAPI = (TopoAPI)NmsUtil.getAPI("TopoAPI");
	/**
	 * Child counts filled by the walk, keyed as parentKey_componentName with the count held as a
	 * string.
	 */
	private Map<String, String> counterMap = null;

	private static Logger out = Logger.getLogger(ManagedObjectHelperImpl.class
			.getName());

	/**
	 * Throws when no metadata exists for modelName, so a constructed helper always has a config;
	 * the properties and component map passed in are stored as given.
	 */
	public ManagedObjectHelperImpl(String modelName, Properties moProps,
			Map<String, ComponentModel> componentMap) throws Exception {
		this.managedObjectConfig = MetaDataXMLUtil.loadMOMetadata(modelName);
		if(managedObjectConfig == null)  {
			throw new Exception(
					"Unable to load the metadata for managedObject for : "
							+ modelName);
		}
		this.moProps = moProps;
		this.modelName = modelName;
		this.componentMap = componentMap;
		this.moService = new ManagedObjectService();
		this.eventConfigHelper = new EventConfigHelplerImpl();
		this.counterMap = new HashMap<String, String>();
	}

	/**
	 * A refused license arrives as a LicenseException and is rethrown. Any other exception, such
	 * as a missing key property during the walk, is printed, and the method still returns true.
	 */
	public boolean createAllManagedObject() throws LicenseException {
		out.info("ManagedObjectHelperImpl.createAllManagedObject] Creating the managed object ");
		try {
			
			if(checkDiskLicense()) {
				// Starts empty and is shared by the whole recursive walk, so IDs and names set for
				// a parent are visible to its children and to later siblings.
				Map<String, Object> parentChildMap = new HashMap<String, Object>();
				// A null node and a null parent key start the walk at the metadata root.
				createManagedObjects(null, parentChildMap, null);
				out.info("ManagedObjectHelperImpl.createAllManagedObject] Counter Map for all the managed objects :"+counterMap);
				// The global component may be absent; one is then created with an empty map, so
				// the counters always have a place to go.
				ComponentModel globalComponent = componentMap.get("GLOBAL_COMPONENT_MAP");
				if(globalComponent == null) {
					//Global Map is not available , need to create it
					ComponentProperty globalComponentProperty = new ComponentProperty();
					globalComponentProperty.setPropertyMap(new HashMap<String, Object>());
					globalComponentProperty.setComponentName("GLOBAL_PROPERTY_MAP");
					componentMap.put("GLOBAL_COMPONENT_MAP", globalComponentProperty);
					globalComponent = globalComponentProperty;
				}
				// Copies each counter, e.g. key null_Array with value 2, into the global property
				// map.
				for(Map.Entry<String, String> counterMapEntry : counterMap.entrySet()) {
					globalComponent.getPropertyMap().put(counterMapEntry.getKey(), counterMapEntry.getValue());
				}
				for(Map.Entry<String, String> counterMapEntry : counterMap.entrySet()) {
					globalComponent.getPropertyMap().put(counterMapEntry.getKey(), counterMapEntry.getValue());
				}
				out.info("ManagedObjectHelperImpl.createManagedObjects] Global component Map With counters:"+globalComponent.getPropertyMap());
			}else {
				out.info("ManagedObjectHelperImpl.createAllManagedObject] Disk Cannot be added : License Exception");
			}
		}catch(Exception e) {
			e.printStackTrace();
			if(e instanceof LicenseException) {
				throw (LicenseException)e;
			}
		}
		return true;
	}

	/**
	 * Depth-first walk. For each component whose key prefix matches this node, and whose
	 * PARENT_NAME is absent or equals the parent object's name, it builds one object and
	 * optionally registers it. It then recurses into the child nodes, passing that object's name
	 * as parentKey. Finally it records how many objects were built for this node under this
	 * parent.
	 */
	private boolean createManagedObjects(ManagedObject managedObject,
			Map<String, Object> parentChildMap, String parentKey) throws Exception {
		int childCounter = 0;
		if (managedObject == null) {
			managedObject = managedObjectConfig.getManagedObject();
		}
		out.info("ManagedObjectHelperImpl.createManagedObjects===== : ManagedObject  : "+managedObject.getComponentName());
		if (managedObject != null) {
			Map<String, Object> propertyMap = null;
			for (Map.Entry<String, ComponentModel> componentEntry : componentMap
					.entrySet()) {
				out.info("ManagedObjectHelperImpl.createManagedObjects] Component Name :"+componentEntry.getKey());
				// Keys without an underscore cannot be matched and are only logged; for a key like
				// Disk_3, the prefix Disk is compared case-insensitively with the node's component
				// name.
				if(componentEntry.getKey().indexOf("_") != -1) {
					if (componentEntry.getKey()
							.substring(0, componentEntry.getKey().indexOf("_"))  // No I18N
							.equalsIgnoreCase(managedObject.getComponentName())) {
							out.info("ManagedObjectHelperImpl.createManagedObjects] Component Entry name :"+componentEntry.getKey());
							out.info("ManagedObjectHelperImpl.createManagedObjects] Managed Object Name :"+managedObject.getComponentName());
							propertyMap = componentEntry.getValue().getPropertyMap();
							String parentName = propertyMap.get("PARENT_NAME") != null ? propertyMap.get("PARENT_NAME").toString() : null;
							out.info("ManagedObjectHelperImpl.createManagedObjects] Parent Name :"+parentName);
							out.info("ManagedObjectHelperImpl.createManagedObjects] Parent Key :"+parentKey);
							
							// A component is accepted when it names no parent or the walk is at
							// the top; otherwise PARENT_NAME must equal the name of the object
							// being recursed from, which ties child components to the right parent
							// instance.
							if(parentName == null ||parentKey == null || parentName.equals(parentKey)) {
								ManagedObjectComponent mo = new ManagedObjectComponent();
								mo.setContainer(managedObject.isContainer());
								mo.setModelId(managedObjectConfig.getModelId());
								// Merges the accumulated parent IDs and names into this
								// component's own map before its key is read, so event generation
								// and later reads see entries such as Array_ID.
								for(Map.Entry<String, Object> parentChildEntry: parentChildMap.entrySet()) {
									propertyMap.put(parentChildEntry.getKey(), parentChildEntry.getValue());
								}
								// A matching component without its key property ends the whole
								// walk with a NullPointerException, which createAllManagedObject
								// catches.
								if(propertyMap.get(managedObject.getKeyName()) != null) {
									String moName = propertyMap.get(managedObject.getKeyName()).toString();
									mo.setName(moName);
									
									/**
									 * Prefix the root device name so that volume names stay unique
									 */
									if(parentName != null && managedObject.getType().equalsIgnoreCase("StorageVolume")) {
										// Example: parent Pool1 under root device Dev9 and key
										// Vol7 give the name Dev9_Vol7, while the display name
										// stays Vol7.
										mo.setName(getRootMoName(parentName) + "_" + moName); // No I18N
									}
									mo.setDisplayName(moName);
									// Overrides the model ID taken from the config above with the
									// constructor's model name.
									mo.setModelId(modelName);
									mo.setParentMOName(parentName);
									mo.setStatusPollEnabled(managedObject.isStatusPollEnabled());
									mo.setType(managedObject.getType());
									out.info("ManagedObjectHelperImpl.createManagedObjects] Creating the managed object for ::"+mo.getName());
									// Nodes not marked for creation are still counted and still
									// recursed into, with this object's name as parentKey.
									if(managedObject.isCreateMo()) {
										moService.createManagedObject(mo, topoAPI, moProps);
										Long managedObjectId = moService.addSanManagedObject(mo);
										out.info("ManagedObjectHelperImpl.createManagedObjects] Testing Managed Object"+managedObjectId);
										componentEntry.getValue().getPropertyMap().put("managedObjectId", managedObjectId);
										out.info("ManagedObjectHelperImpl.createManagedObjects] Parent Type :"+managedObject.getType()
												+" --- Manged Object key :"+managedObject.getType()+"_ID --- Managed Object Id :"+ managedObjectId+" -- Parent Name :"+ parentName);
										// Keys such as StorageVolume_ID and StorageVolume_NAME
										// overwrite earlier values, so each component merged later
										// gets the most recently created object of that type.
										parentChildMap.put(managedObject.getType()+"_ID", managedObjectId);
										parentChildMap.put(managedObject.getType()+"_NAME", mo.getName());
										componentEntry.getValue().getPropertyMap().put("MO_NAME", mo.getName());
										// Records the RAID object's ID globally, but only when the
										// global component already exists at this point.
										if(managedObject.getType().equalsIgnoreCase("raid") && componentMap.get("GLOBAL_COMPONENT_MAP") != null) {
											componentMap.get("GLOBAL_COMPONENT_MAP").getPropertyMap().put("RAID_ID", managedObjectId);
										}
										
										out.info("ManagedObjectHelperImpl.createManagedObjects] Property Map :"+componentEntry.getValue().getPropertyMap());
										// The severity returned by the event configuration for
										// this instance drives its initial availability.
										String severity = eventConfigHelper.generateEventForInstance(managedObject.getEventConfigName(), componentEntry.getValue().getPropertyMap());
										updateAvailabilty(severity,mo.getName());
									}else {
										out.info("ManagedObjectHelperImpl.createManagedObjects] Mo will not be created for :: "+managedObject.getComponentName());
									}
									
									if(managedObject.getChildMangedObject() != null) {
										for (ManagedObject childManagedObject : managedObject.getChildMangedObject()) {
											createManagedObjects(childManagedObject, parentChildMap, mo.getName());
										}
									}
									childCounter ++;
								}else {
									throw new NullPointerException("Mo Name cannot be fetched from the property Map for :"+componentEntry.getKey()+" :: Key :"+managedObject.getKeyName());
								}
						}
					}
				}else {
					out.info("ManagedObjectHelperImpl.createManagedObjects] Key is not in the corrent name format :"+componentEntry.getKey());
				}
			}
		}
		// The key is parentKey_componentName, e.g. Pool1_StorageVolume with value 3; top-level
		// keys begin with null_ because parentKey is null there.
		counterMap.put(parentKey+"_"+managedObject.getComponentName(), childCounter+"");
		out.info("ManagedObjectHelperImpl.createManagedObjects ||"+parentKey+" || Managed Child Count :"+managedObject.getComponentName()+"_"+childCounter);
		return true;
	}

	/**
	 * Registers an initial availability entry stamped with the current time. Severity 5 marks the
	 * object available and any other number marks it unavailable. A null, blank or non-numeric
	 * severity leaves availability untouched, because parsing fails before the entry is made.
	 */
	private void updateAvailabilty(String severity,String moName) {
		out.info("ManagedObjectHelperImpl.checkAvailabilty] Severity :"+severity+" || Mo Name :"+moName);
		if(severity !=null && severity.trim().length() > 0) {
			try {
				Integer severityInt = Integer.valueOf(severity);
				SANAvailabilityAPI.getInstance().initialEntry(moName, System.currentTimeMillis());
				if(severityInt.intValue() == 5) {
					SANAvailabilityAPI.getInstance().setAvailable(moName, true);
				}else {
					SANAvailabilityAPI.getInstance().setAvailable(moName, false);
				}
			}catch(NumberFormatException e) {
				e.printStackTrace();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}else {
			out.info("ManagedObjectHelperImpl.checkAvailabilty] Severity String is null or empty");
		}
	}

	/**
	 * Follows parent keys through the topology database up to the object with no parent, and
	 * returns that object's name. On lookup exceptions or blank input, the given name is returned
	 * unchanged; the device ID is looked up only for logging.
	 */
	private String getRootMoName(String moName) {
		out.info("ManagedObjectHelperImpl.getRootDeviceName] Mo Name :"+moName);
		String rootMoName = moName;
		long rootDeviceId = 0;
		if(moName != null && moName.trim().length() > 0) {
			try {
				com.adventnet.nms.topodb.ManagedObject tempMo = topoAPI.getByName(moName);
				while(tempMo.getParentKey() != null) {
					tempMo = topoAPI.getByName(tempMo.getParentKey());
				}
				rootMoName = tempMo.getName();
				rootDeviceId = SANDBUtil.getDeviceIdFromMOName(rootMoName);
			}catch (RemoteException e) {
				e.printStackTrace();
			}catch (NmsStorageException e) {
				e.printStackTrace();
			}catch (UserTransactionException e) {
				e.printStackTrace();
			}
		}
		out.info("ManagedObjectHelperImpl.getRootDeviceId] Root Device Id :"+rootDeviceId);
		return rootMoName;
	}

	
	
	/**
	 * Builds one object per component in the list with the same naming rules as the walk, but with
	 * no parent merging, recursion, counters or events; only managedObjectId is written back into
	 * each component's map. A missing key property throws a NullPointerException after the earlier
	 * components have already been created.
	 */
	public void createMOByConfig(ManagedObject managedObject, List<ComponentModel> componentModelList) {
		if(managedObject != null && componentModelList != null) {
			out.info("ManagedObjectHelperImpl.createMOByConfig] Number of mo to be created for :"+managedObject.getComponentName()
					+ " || is :"+componentModelList.size());
			for(ComponentModel componentModel : componentModelList) {
				Map<String, Object> propertyMap = componentModel.getPropertyMap();
				ManagedObjectComponent mo = new ManagedObjectComponent();
				mo.setContainer(managedObject.isContainer());
				mo.setModelId(managedObjectConfig.getModelId());
				String parentName = propertyMap.get("PARENT_NAME") != null ? propertyMap.get("PARENT_NAME").toString() : null;
				if(propertyMap.get(managedObject.getKeyName()) != null) {
					String moName = propertyMap.get(managedObject.getKeyName()).toString();
					mo.setName(moName);
					
					/**
					 * Prefix the root device name so that volume names stay unique
					 */
					if(parentName != null&& managedObject.getType().equalsIgnoreCase("StorageVolume")) {
						mo.setName(getRootMoName(parentName) + "_" + moName); // No I18N
					}
					mo.setDisplayName(moName);
					mo.setModelId(modelName);
					mo.setParentMOName(parentName);
					mo.setStatusPollEnabled(managedObject.isStatusPollEnabled());
					mo.setType(managedObject.getType());
					out.info("ManagedObjectHelperImpl.createManagedObjects] Creating the managed object for ::"+mo.getName());
					if(managedObject.isCreateMo()) {
						moService.createManagedObject(mo, topoAPI, moProps);
						Long managedObjectId = moService.addSanManagedObject(mo);
						out.info("ManagedObjectHelperImpl.createManagedObjects] Testing Managed Object"+managedObjectId);
						propertyMap.put("managedObjectId", managedObjectId);
						out.info("ManagedObjectHelperImpl.createMOByConfig] Mo Created for :"+mo.getComponentName());
					}
				}else {
					throw new NullPointerException("Mo Name cannot be fetched from the property Map for :"+componentModel.getComponentName()+" :: Key :"+managedObject.getKeyName());
				}
			}
		}else {
			out.info("ManagedObjectHelperImpl.createMOByConfig] Mo cannot be created as no configuration is found");
		}
		
	}

	/**
	 * Allows the walk when the license permits more disks and either no SMISDisk components are
	 * present or the remaining allowance covers them, with a maximum of -1 meaning unlimited.
	 * Example: with a maximum of 50 and 45 already added, 5 remain, so 5 new disks pass and 6
	 * fail. A refusal becomes a LicenseException; other exceptions are printed and the current
	 * flag is returned.
	 */
	private boolean checkDiskLicense() throws LicenseException {
		boolean isLicenseCountOk = false;
		SANLicenseChecker check = SANLicenseChecker.getInstance();
		try {
			if(check.canAddMoreDisk()) {
				int currentDiskCount = check.getCountOfAddedDisks();
				int maxAllowedDiskCount = check.getMaxAllowedDiskCount();
				int diskCanAdd = maxAllowedDiskCount - currentDiskCount;
				out.info("ManagedObjectHelperImpl.checkDiskLicense] Current Disk count :"+currentDiskCount);
				out.info("ManagedObjectHelperImpl.checkDiskLicense] Maximum Allowed Disk Count "+check.getMaxAllowedDiskCount());
				
				ComponentHelper commonHelper = new ComponentHelperImpl();
				// Groups the components by name, so the SMISDisk list holds exactly the disks
				// about to be added.
				Map<String, List<ComponentModel>> componentListByName = commonHelper.seperateComponentListByName(componentMap);
				List<ComponentModel> diskComponents = componentListByName.get("SMISDisk");
				if(diskComponents != null && diskComponents.size() > 0) {
					int diskToAdd = diskComponents.size();
					out.info("ManagedObjectHelperImpl.checkDiskLicense] Number of disk about to add:"+diskToAdd);
					if(maxAllowedDiskCount == -1 || diskCanAdd >= diskToAdd) {
						out.info("ManagedObjectHelperImpl.checkDiskLicense] Disk can be added ");
						isLicenseCountOk = true;
					}
					else {
						isLicenseCountOk = false;
					}
				}else {
					out.info("ManagedObjectHelperImpl.checkDiskLicense] No disk found , allowing the disk to add");
					isLicenseCountOk = true;
				}
			}else {
				isLicenseCountOk = false;
			}
			out.info("ManagedObjectHelperImpl.checkDiskLicense] is License count ok :"+isLicenseCountOk);
			// Turning every refusal into an exception means a normal return from this method is
			// always true.
			if(!isLicenseCountOk) {
				throw new LicenseException("Your license supports only "+check.getMaxAllowedDiskCount()+" disks. Please contact support@storage-vendor.example for a license file that supports more disks.",check.getMaxAllowedDiskCount());
			}
		}catch(Exception e) {
			e.printStackTrace();
			if(e instanceof LicenseException) {
				out.warning("ManagedObjectHelperImpl.checkDiskLicense] Throwing the license Exception");
				throw (LicenseException)e;
			}
		}
		return isLicenseCountOk;
	}
}
