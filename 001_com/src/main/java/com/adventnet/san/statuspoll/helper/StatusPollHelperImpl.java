package com.adventnet.san.statuspoll.helper;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.mo.ManagedObject;
import com.adventnet.san.mo.helper.ManagedObjectHelper;
import com.adventnet.san.mo.helper.ManagedObjectHelperImpl;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.UpdateUtil;
import com.adventnet.san.utils.XMLDaoUtil;
import com.adventnet.san.utils.framework.ComponentHelper;
import com.adventnet.san.utils.framework.ComponentHelperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class will have methods to adding/updating and deleting the entries in
 * the san component and managed object tables
 * 
 */
public class StatusPollHelperImpl implements StatusPollHelper {
	private Properties moProps = null;
	private Model deviceMetaData = null;
	private StatusPollDao pollDao = null;
	private ManagedObjectHelper moHelper = null;
	private XMLDaoUtil xmlDaoUtil = null;
	private Model deviceMetadata = null;
	private String modelId;

	private Logger out = Logger.getLogger(StatusPollHelperImpl.class.getName());

	/**
	 * Constructor of the class
	 */
	public StatusPollHelperImpl(Properties moProps) throws Exception {
		modelId = moProps.getProperty("modelId");
		this.moProps = moProps;
		// The "modelId" property selects the device metadata, the MO helper and the MO config used
		// by every poll.
		deviceMetaData = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		pollDao = new StatusPollDaoImpl();
		moHelper = new ManagedObjectHelperImpl(modelId, moProps, null);
		deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		xmlDaoUtil = new com.adventnet.san.utils.XMLDaoUtil();
	}

	@Override
	public void updateComponentInfo(
			Map<String, com.adventnet.san.components.ComponentModel> componentMap) {
		out.info("StatusPollHelperImpl.updateComponentInfo] Updating the collected component information");
		ComponentHelper componentHelper = new ComponentHelperImpl();
		// Instances are grouped by component name so each component's poll config is applied to
		// its own instances only.
		Map<String, List<ComponentModel>> componentList = componentHelper
				.seperateComponentListByName(componentMap);

		// A null or empty grouping leaves the database untouched.
		if (componentList != null && componentList.size() > 0) {
			for (Map.Entry<String, List<ComponentModel>> componentModelList : componentList
					.entrySet()) {
				out.info("StatusPollHelperImpl.updateComponentInfo] Component Name to update :"
						+ componentModelList.getKey());
				processComponent(componentModelList.getKey(),
						componentModelList.getValue());
			}
		}
	}

	/**
	 * Processes the component to be updated
	 * 
	 * @param componentName
	 * @param componentList
	 * 
	 */
	private void processComponent(String componentName,
			List<ComponentModel> componentList) {

		Component component = MetaDataXMLUtil.getComponentFromDevice(
				deviceMetaData, componentName);

		// check for non-null , update status
		if (component != null && component.isUpdatable()) {
			// Long.valueOf throws NumberFormatException when the "deviceId" property is missing or
			// not numeric, and nothing here catches it.
			long deviceId = Long.valueOf(this.moProps.getProperty("deviceId"));
			Component.PollConfig pollConfig = component.getPollConfig();
			// The stored keys and the freshly built keys are compared by getResyncKeys to split
			// instances into added, deleted and existing, so both lists must build keys from the
			// same constraint properties in the same order.
			ArrayList lastPolledData = pollDao.uniqueKeyListFromDB(pollConfig,
					deviceId);
			ArrayList currentPolledData = uniqueKeyListFromMap(componentList,
					pollConfig, deviceId);

			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(
					lastPolledData, currentPolledData);

			// Check whether we got the resync keys or not
			if (resyncKeys != null) {
				out.info("StatusPollHelperImpl.processComponent] Added coponent instance : "
						+ resyncKeys.addedKeys);
				out.info("StatusPollHelperImpl.processComponent] Deleted component instance : "
						+ resyncKeys.deletedKeys);
				out.info("Status=PollHelperImpl.processComponent] Exisinting  component instance : "
						+ resyncKeys.existingKeys);
				// check for delete
				if (pollConfig.isDelete()) {
					deleteComponents(pollConfig.getDeleteConfig(),
							resyncKeys.deletedKeys);
				}
				// Check for the addition operation
				if (pollConfig.isAdd()) {
					addComponents(component, resyncKeys.addedKeys,
							componentList);
				}
				// check for update
				if (pollConfig.isUpdate()) {
					updateComponents(pollConfig, resyncKeys.existingKeys,
							componentList);
				}
			} else {
				out.info("StatusPollHelperImpl.processComponent] Resynch key is null ");
			}
		}
	}

	/**
	 * Method responsible for adding the components which are newly added
	 * 
	 * @param component
	 * @param addedKeys
	 * @param allComponentInstances
	 */
	private void addComponents(Component component, List<String> addedKeys,
			List<ComponentModel> allComponentInstances) {
		out.info("StatusPollHelperImpl.addComponents] Adding the newly added components ");

		// A null or empty added-key list only logs, and no rows or managed objects are created.
		if (addedKeys != null && addedKeys.size() > 0) {
			out.info("StatusPollHelperImpl.addComponents] Number of components to add :"
					+ addedKeys.size());
			/**
			 * Get the component instances matching the added keys
			 */
			List<ComponentModel> addedComponents = getComponentListFromKey(
					addedKeys, allComponentInstances);
			out.info("StatusPollHelperImpl.addComponents] Components found :"
					+ addedComponents.size());
			out.info("StatusPollHelperImpl.addComponents] Is Managed Object :"
					+ component.isManagedObject());
			/**
			 * Check if it is configured as a managed entity or not
			 */
			if (component.isManagedObject()) {
				ManagedObject managedObject = MetaDataXMLUtil
						.getMoConfigByComponent(component.getName(),
								this.moProps.getProperty("modelId"));
				out.info("StatusPollHelperImpl.addComponents] Managed Objects to be created");
				// Managed objects are created before the component rows are inserted, and only for
				// components configured as managed objects.
				moHelper.createMOByConfig(managedObject, addedComponents);
			}

			Map<String, Object> additionalInfo = new HashMap<String, Object>();
			// Every added instance gets the device id as a String under RAID_ID before insertion,
			// and the caller's ComponentModel objects are changed in place.
			additionalInfo.put("RAID_ID", this.moProps.getProperty("deviceId"));
			addAdditionalInfo(addedComponents, additionalInfo);
			out.info("StatusPollHelperImpl.addComponents] added Components :"
					+ addedComponents);
			// deviceMetadata here and deviceMetaData in processComponent are loaded from the same
			// modelId in the constructor.
			xmlDaoUtil.insertRecord(addedComponents, deviceMetadata);
		} else {
			out.info("StatusPollHelperImpl.addComponents] No component were added in this poll : "
					+ addedKeys);
		}
	}

	/**
	 * Method responsible for deleting the components which are removed from the
	 * device
	 * 
	 * @param deleteConfig
	 *            delete config configured for the component
	 * @param deletedKeys
	 *            keys to be deleted
	 */
	private void deleteComponents(Component.PollConfig.DeleteConfig deleteConfig,
			List<String> deletedKeys) {
		out.info("StatusPollHelperImpl.deleteComponents] deleting the entries from the component table ");

		if (deleteConfig != null && deletedKeys != null
				&& deletedKeys.size() > 0) {
			out.info("StatusPollHelperImpl.deleteComponents] Number of components to delete :"
					+ deletedKeys.size());
			for (String deleteKey : deletedKeys) {
				String[] keyArr = null;
				try {
					keyArr = UpdateUtil.getKeyValues(deleteKey);
				} catch (Exception e) {
					out.info("StatusPollHelperImpl.deleteComponents()");
					e.printStackTrace();
					// A key that cannot be split is skipped, and the other keys are still deleted.
					continue;
				}
				if (keyArr != null && keyArr.length > 0) {
					// Tables other than sanmanagedobject are ignored, so rows in other tables are
					// not removed here.
					for (Component.PollConfig.Table deleteTable : deleteConfig.getTable()) {
						// We are going to delete only from the SANManagedObject
						// Table
						if (deleteTable.getTableName().equalsIgnoreCase(
								"sanmanagedobject")) {
							// Only the first constraint property of the table is used to build the
							// MO name.
							String constraintName = deleteTable.getConstraint()
									.getProperty().get(0).getInstanceName();
							out.info("StatusPollHelperImpl.deleteComponents] Constraint Name :"
									+ constraintName);
							// Check if we need to get the instance name from
							// the combination of the keys
							String moName = keyArr[1];
							// Placeholders in the constraint instance name are filled in:
							// $deviceId with the first key value, $moName with the second, and
							// $rootMoName with the "moName" property.
							if (constraintName.indexOf("$") != -1) {
								moName = constraintName
										.replace("$deviceId", keyArr[0])
										.replace("$moName", keyArr[1])
										.replace("$rootMoName",
												this.moProps
														.getProperty("moName"));
							}
							out.info("StatusPollHelperImpl.deleteComponents] Mo Name :"
									+ moName);
							try {
								pollDao.deleteManagedObject(moName);
							} catch (Exception e) {
								out.info("StatusPollHelperImpl.deleteComponents] Exception while deleting the entries");
								e.printStackTrace();
								// A failed delete stops the remaining tables for this key, but the
								// loop still moves on to the next key.
								break;
							}
						}
					}
				}
			}
		} else {
			out.info("StatusPollHelperImpl.updateComponents] Error while trying to remove the components");
		}
	}

	/**
	 * Updates the configured tables with the properties of the existing
	 * components
	 * 
	 * @param pollConfig
	 *            Poll Config of the component that is to be updated
	 * @param existingKeys
	 *            keys of the component that needs to be updated
	 * @param allComponents
	 *            Component instances
	 */
	private void updateComponents(Component.PollConfig pollConfig,
			List<String> existingKeys, List<ComponentModel> allComponents) {
		out.info("StatusPollHelperImpl.updateComponents] Updating the properties of the existing components ");
		// With no existing keys, or no update config or tables, nothing is written.
		if (existingKeys != null && existingKeys.size() > 0) {
			List<ComponentModel> exisintingComponents = getComponentListFromKey(
					existingKeys, allComponents);
			out.info("StatusPollHelperImpl.updateComponents] Number of instances to be updated :"
					+ exisintingComponents.size());

			com.adventnet.san.metadata.device.Component.PollConfig.UpdateConfig updateConfig = pollConfig
					.getUpdateConfig();
			if (updateConfig != null) {
				List<Component.PollConfig.Table> updateTables = updateConfig.getTable();

				if (updateTables != null) {
					for (ComponentModel componentModel : exisintingComponents) {
						Map<String, Object> propertyMap = componentModel
								.getPropertyMap();
						// Update each table, using the constraint columns as
						// the row keys
						tableLoop:
						for (Component.PollConfig.Table table : updateTables) {
							String tableName = table.getTableName();
							Hashtable keyColumns = new Hashtable();
							Properties properties = new Properties();
							for (Property constraintProperty : table
									.getConstraint().getProperty()) {
								Object valueObj = propertyMap
										.get(constraintProperty
												.getInstanceName());
								// Check if it is a variable then replace it
								// with the actual devid
								if (constraintProperty.getInstanceName()
										.indexOf("$") != -1) {
									// Only the "$DEVICE_ID" token is replaced. Any other "$" text
									// in the instance name is kept literally as the key value.
									valueObj = constraintProperty
											.getInstanceName().replace(
													"$DEVICE_ID",
													this.moProps
															.getProperty("deviceId"));
								}
								// Hashtable rejects null values, so a table whose constraint has no
								// value in the property map is skipped for this instance.
								if (valueObj == null) {
									out.info("StatusPollHelperImpl.updateComponents] No value found for the constraint property :"
											+ constraintProperty
													.getInstanceName());
									continue tableLoop;
								}
								keyColumns.put(
										constraintProperty.getColumnName(),
										valueObj);
							}

							for (Property updateProperty : table
									.getUpdateProperties().getProperty()) {
								Object valueObj = propertyMap.get(updateProperty
										.getInstanceName());

								// Properties extends Hashtable and rejects nulls, so missing
								// values are skipped and their columns are left unchanged.
								if (valueObj != null) {
									properties.put(
											updateProperty.getColumnName(),
											valueObj);
								} else {
									out.info("StatusPollHelperImpl.updateComponents] No value found for the property :"
											+ updateProperty
													.getInstanceName());
								}
							}

							out.info("StatusPollHelperImpl.updateComponents] Key Columns :"
									+ keyColumns);
							out.info("StatusPollHelperImpl.updateComponents] Properties to update :"
									+ properties);

							out.info("StatusPollHelperImpl.updateComponent] Table Name :"
									+ tableName);
							// One update is issued per table for every existing instance, and
							// keyColumns selects the row.
							SANDBUtil
									.updateRowBasedOnDeviceId(keyColumns,
											tableName, properties);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the unique List/Map from the retrieved data from the device.
	 * 
	 * @param componentModels
	 *            Components to be updated
	 * @param pollConfig
	 *            poll configuration
	 * @param deviceId
	 *            id of the device
	 * 
	 * @return ArrayList:List of unique field
	 */
	private ArrayList uniqueKeyListFromMap(List<ComponentModel> componentModels,
			Component.PollConfig pollConfig, long deviceId) {
		out.info("StatusPollHelperImpl.uniqueKeyListFromMap] Getting the unique List from Map ");
		ArrayList uniqueKeyList = null;
		if (componentModels != null) {
			out.info("StatusPollHelperImpl.uniqueKeyListFromMap] Number of components :"
					+ componentModels.size());
			if (pollConfig != null && pollConfig.getUniqueInstance() != null) {
				uniqueKeyList = new ArrayList();
				Component.PollConfig.UniqueInstance uniqueInstance = pollConfig.getUniqueInstance();
				for (ComponentModel componentModel : componentModels) {
					Map<String, Object> componentMap = componentModel
							.getPropertyMap();
					if (componentMap != null && componentMap.size() > 0) {
						String[] keyValueArr = new String[uniqueInstance
								.getTable().getConstraint().getProperty()
								.size()];
						int i = 0;

						// Based on the key values we have to create a string
						for (Property property : uniqueInstance.getTable()
								.getConstraint().getProperty()) {
							Object value = null;
							// Any instance name containing "$" takes the device id, which makes
							// keys from one device carry the same device part as the keys read
							// from the database.
							if (property.getInstanceName().indexOf("$") != -1) {
								value = deviceId;
							} else {
								value = componentMap.get(property
										.getInstanceName());
							}
							// i only advances for non-null values, so present values stay packed
							// in constraint order and the unused slots at the end remain null.
							if (value != null) {
								keyValueArr[i++] = value.toString();
							}
						}
						String currentPollPk = UpdateUtil
								.getResyncKey(keyValueArr);
						uniqueKeyList.add(currentPollPk);
					} else {
						out.info("StatusPollHelperImpl.uniqueKeyListFromMap ] Component Map has no value");
					}
				}
				out.info("StatusPollHelperImpl.uniqueKeyListFromMap] Number of instances :"
						+ uniqueKeyList.size());
			} else {
				out.info("StatusPollHelperImpl.getUniqueuniqueKeyListFromMapKeyList] poll Config is not configured");
			}
		} else {
			out.info("StatusPollHelperImpl.uniqueKeyListFromMap] No instances for components found");
		}
		out.info("StatusPollHelperImpl.uniqueKeyListFromMap] Component Map to return :"
				+ uniqueKeyList);
		// Returns null, not an empty list, when there are no component models or no unique
		// instance is configured.
		return uniqueKeyList;
	}

	/**
	 * Method responsible for adding additional information for the component
	 * map that is retrieved from the model
	 * 
	 * @param componentModels
	 *            : Components list
	 * @param additionalInfo
	 *            : Additional information needed for the component
	 */
	private void addAdditionalInfo(List<ComponentModel> componentModels,
			Map<String, Object> additionalInfo) {
		out.info("StatusPollHelperImpl.addAdditionalInfo] Adding additional information to the component map");
		if (componentModels != null && componentModels.size() > 0
				&& additionalInfo != null && additionalInfo.size() > 0) {
			out.info("StatusPollHelperImpl.addAdditionalInfo] Number of components :"
					+ componentModels.size());
			out.info("StatusPollHelperImpl.addAdditionalInfo] Additional information :"
					+ additionalInfo);
			// Each entry overwrites any property of the same name already in the instance's
			// property map.
			for (ComponentModel componentModel : componentModels) {
				for (Map.Entry<String, Object> additionalInfoEntry : additionalInfo
						.entrySet()) {
					componentModel.getPropertyMap().put(
							additionalInfoEntry.getKey(),
							additionalInfoEntry.getValue());
				}
			}
		} else {
			out.info("StatusPollHelperImpl.addAdditionalInfo] No information can be added :Component List : "
					+ componentModels + " || Information Map :" + additionalInfo);
		}
	}

	/**
	 * Retrieves the componets from the all components instance by comparing
	 * with the key
	 * 
	 * @param keyList
	 *            List of keys
	 * @param allComponents
	 *            :List of components from where the keys are to be compared
	 * 
	 * @return List<ComponentModel> : Component list if matching keys found
	 */
	private List<ComponentModel> getComponentListFromKey(List<String> keyList,
			List<ComponentModel> allComponents) {
		// Stays null when either list is null, and callers call size() on the result.
		List<ComponentModel> matchedComponents = null;
		if (allComponents != null && keyList != null) {
			matchedComponents = new ArrayList<ComponentModel>();

			for (String key : keyList) {
				String[] keyValues = UpdateUtil.getKeyValues(key);
				for (ComponentModel componentModel : allComponents) {
					Map<String, Object> componentProperty = componentModel
							.getPropertyMap();
					Object keyObj = componentProperty.get("keyName");
					if (keyObj != null) {
						// The instance's keyName must equal the key's last value, ignoring case.
						// The first matching instance in allComponents order is taken for each key.
						if (keyValues[keyValues.length - 1].equalsIgnoreCase(
								keyObj.toString())) {
							matchedComponents.add(componentModel);
							break;
						}
					} else {
						out.info("StatusPollHelperImpl.addComponents No Unique key found in the component instance");
					}
				}
			}
		} else {
			out.info("StatusPollHelperImpl.getComponentListFromKey] cannot retrieve the component instance");
		}
		return matchedComponents;
	}

}
