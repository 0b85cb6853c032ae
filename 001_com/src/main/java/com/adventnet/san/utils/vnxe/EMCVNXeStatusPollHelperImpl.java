package com.adventnet.san.utils.vnxe;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.UpdateUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Per-device status updater. The update methods only queue events in eventList; nothing is sent
 * until pushAlerts is called.
 */
public class EMCVNXeStatusPollHelperImpl implements EMCVNXeStatusPollHelper {
	private String moName = null;
	private String modelId = null;
	private StatisticsPollUtil statisticsUtil = null;
	private static Logger out = Logger.getLogger(EMCVNXeStatusPollHelperImpl.class.getName());
	private static Properties eventProperties = new Properties();
	private TopoAPI topoAPI = null;
	private Long deviceId = null;
	private EMCVNXeDao emcvnXeDao = null;
	private EventUtilImpl eventUtilImpl = new EventUtilImpl();
	private List<EventModel> eventList = null; // Events collected for pushAlerts

	static {
		// Every "./" in the root directory is replaced with the properties path. If loading fails
		// the properties stay empty, so severity lookups by key yield null.
		String fileName = PureUtils.rootDir.replace("./", "conf/events/VNXe/event.properties");
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileName);
			eventProperties.load(inputStream);
		} catch (IOException io) {
			out.info("EMCVNXeStatusPollHelperImpl Exception while loading the event properties");
			io.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException io) {
					io.printStackTrace();
				}
			}
		}
		out.info("EMCVNXeStatusPollHelperImpl.Event Properties ::" + eventProperties);
	}

	public EMCVNXeStatusPollHelperImpl(String moName, Properties deviceInfo) {
		this.moName = moName;
		modelId = (String) deviceInfo.get("modelId");
		deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
		emcvnXeDao = new EMCVNXeDaoImpl(deviceInfo, topoAPI);
		eventList = new ArrayList<EventModel>();
		try {
			// On failure statisticsUtil stays null and updateHealthInfo stores nothing; the other
			// update methods do not use it.
			statisticsUtil = new StatisticsPollUtil(modelId, "EMC_VNXe_STATS");
		} catch (Exception ex) {
			out.warning(
					"EMCVNXeStatusPollHelperImpl.EMCVNXeStatusPollHelperImpl] Exception while initiating the statistics poll object");
			ex.printStackTrace();
		}
	}

	@Override
	public void updateHealthInfo(List<Map<String, String>> healthInfo, String componentName) {
		if (statisticsUtil != null) {

			StatisticsModel statModel = null;
			for (Map<String, String> healtInfoMap : healthInfo) {
				// A new model per entry, so each stored model carries the string state of exactly
				// one source.
				statModel = new StatisticsModel(componentName + "_HEALTH_STATE", null, new HashMap(), null); // Storing as String Values
				out.info(
						"EMCVNXeStatusPollHelperImpl.updateHealthInfo] Key for the string data ::"
								+ healtInfoMap.get("sourceName"));
				String sourceName = healtInfoMap.get("sourceName");
				String healthState = healtInfoMap.get("healthstate");
				// A null health state gets severity "5"; see getSeverityFromEventProps.
				String healthSeverity = getSeverityFromEventProps(healthState);
				// Preparing Event for Health Changes based on the collected
				// value
				EventModel eventModel = new EventModel();
				eventModel.setCategory(componentName);
				eventModel.setEntity("Raid : " + moName + " : " + componentName + " : " + sourceName);
				eventModel.setSource(moName);
				eventModel.setText("Raid :" + moName + " " + componentName + " " + sourceName + " Status :"
						+ healthState);
				eventModel.setSeverity(healthSeverity);
				// An event is queued for every entry on every call, whether or not the state
				// changed since the last poll.
				eventList.add(eventModel);
				statModel.getStringValueMap().put(sourceName, healthState);
				out.info(
						"[EMCVNXeStatusPollHelperImpl.updateHealthInfo]Stats name :" + statModel.getStatisticsName()
								+ " || Value Map :" + statModel.getStringValueMap());
				statisticsUtil.storeStatistcisInfo(moName, statModel);
			}
		} else {
			out.info(
					"EMCVNXeStatusPollHelperImpl.updateHealthInfo] statistics Util is null , problem while initializing");
		}
	}

	/**
	 * This Method will update the Component Value in the Respective tables
	 * 
	 * @param columnKeyMaps
	 *            Map of Table name , device Id ,Component Name and the key Value
	 * @param columnNames
	 *            Contains the Resync Key Columns
	 * @param currentComponents
	 *            List of Map which contains the current poll values
	 */
	@Override
	public void updateComponentInfo(Map<String, String> columnKeyMaps, String[] columnNames,
			List<Map<String, String>> currentComponents) {
		out.info("EMCVNXeStatusPollHelperImpl.updateComponentInfo] To Udpate the component in the table ::"
				+ columnKeyMaps);
		// DEVICE_ID must be a numeric string; a missing or non-numeric value throws
		// NumberFormatException before anything is changed.
		Long devId = Long.valueOf(columnKeyMaps.get("DEVICE_ID"));
		String componentName = columnKeyMaps.get("COMPONENT_NAME");
		String tableName = columnKeyMaps.get("TABLE_NAME");
		String supportedColumnName = columnKeyMaps.get("KEY_NAME");
		// Will return the list of database state
		ArrayList lastPolledData = UpdateUtil.getPKList(devId, tableName, supportedColumnName, columnNames);
		ArrayList currentPolledData = new ArrayList();
		for (Map<String, String> currentPollMap : currentComponents) {
			// Key is built as (device id, KEY_NAME) with devId from columnKeyMaps; it must match
			// the key format getPKList returns for the two lists to pair up. Index 1 of the split
			// key is the KEY_NAME part.
			String currentPollPk = UpdateUtil.getResyncKey(new String[] { devId + "" + "",
					currentPollMap.get("KEY_NAME") });
			currentPolledData.add(currentPollPk);
		}
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastPolledData, currentPolledData);
		out.info("EMCVNXeStatusPollHelperImpl.updateComponentInfo]Added Key ::" + resyncKeys.addedKeys);
		out.info("EMCVNXeStatusPollHelperImpl.updateComponentInfo]Existing Key ::" + resyncKeys.existingKeys);
		out.info("EMCVNXeStatusPollHelperImpl.updateComponentInfo]Deleted Key ::" + resyncKeys.deletedKeys);
		List<Map<String, String>> componentToBeAdded = null;
		List<Map<String, String>> existingComponents = null;
		// Deletes rows whose keys are in the database but not in this poll. Deletes and writes use
		// the deviceId field from the MO name, not devId, so both must denote the same device.
		deleteComponentFromTable(tableName, columnNames, resyncKeys.deletedKeys, componentName);
		// Will return the component map to be added to db
		componentToBeAdded = getComponentListFromKey(true, componentName, currentComponents, resyncKeys.addedKeys);
		// Will return the Map of Existing components
		existingComponents = getComponentListFromKey(false, componentName, currentComponents, resyncKeys.existingKeys);
		// Names compare case-insensitively; any other name gets no update or insert, though add
		// and delete events were already queued.
		if (componentName.equalsIgnoreCase("volume")) {
			updatePropForComponent(tableName, columnNames, EMCVNXeConstant.VDISK_PROPS, existingComponents);
			emcvnXeDao.storeVirtualDisInfo(componentToBeAdded, deviceId); // Store the newly added components in DB
		} else if (componentName.equalsIgnoreCase("nfsShare")) {
			updatePropForComponent(tableName, columnNames, EMCVNXeConstant.NFS_SHARE_PATH_PROPS, existingComponents);
			emcvnXeDao.storeNfsSharesInfo(componentToBeAdded, deviceId);
		} else if (componentName.equalsIgnoreCase("cifsShare")) {
			updatePropForComponent(tableName, columnNames, EMCVNXeConstant.CIFS_SHARE_PATH_PROPS, existingComponents);
			emcvnXeDao.storeCifsSharesInfo(componentToBeAdded, deviceId);
		} else if (componentName.equalsIgnoreCase("iscsiStorage")) {
			updatePropForComponent(tableName, columnNames, EMCVNXeConstant.ISCSI_STORAGE_PROPS, existingComponents);
			emcvnXeDao.storeISCIInfo(componentToBeAdded, deviceId);
		} else if (componentName.equalsIgnoreCase("storagePool")) {
			updatePropForComponent(tableName, columnNames, EMCVNXeConstant.STORAGE_POOL_PROPS, existingComponents);
			emcvnXeDao.storeStoragePoolInfo(componentToBeAdded, deviceId);
		}
	}

	/**
	 * This Method will Delete the removed components from the given table
	 * 
	 * @param tableName
	 *            Represent the table from which we need to delete
	 * @param keyNames
	 *            Represents the key columns of the table
	 * @param deletedKeys
	 *            Represents the deleted components
	 */
	private void deleteComponentFromTable(String tableName, String[] keyNames, List<String> deletedKeys,
			String entityName) {
		out.info("EMCVNXeStatusPollHelperImpl.deleteComponentFromTable] Table Name :" + tableName
				+ " || Deleted Keys ::" + deletedKeys);
		// Each key has its own try, so a failing key is logged and the rest are still deleted.
		for (String key : deletedKeys) {
			try {
				String[] keyArr = UpdateUtil.getKeyValues(key);
				String value = keyArr[1];
				Criteria criteria = null;
				// keyNames[0] must be the device id column and keyNames[1] the component key
				// column, so keyNames needs at least two entries.
				criteria = new Criteria(new Column(tableName, keyNames[0]), deviceId, 0);
				criteria = criteria.and(new Column(tableName, keyNames[1]), value, 0);
				// Event for the component removed from the array
				EventModel eventModel = new EventModel();
				eventModel.setCategory("Raid");
				eventModel.setEntity("Raid : " + moName + " : " + entityName + " : " + value);
				eventModel.setSource(moName);
				eventModel.setText("Raid :" + moName + " || Component : " + value
						+ " Removed From the VNXe Storage Array");
				eventModel.setSeverity(
						eventProperties.getProperty("DELETE_EVENT_SEVERITY"));
				// The removal event is queued before the delete runs, so it is raised even when
				// the delete fails.
				eventList.add(eventModel);
				out.info(
						"[EMCVNXeStatusPollHelperImpl.deleteComponentFromTable] Deleting the record ::" + deviceId
								+ " || Value :" + value);
				DataAccess.delete(criteria);
			} catch (DataAccessException exce1) {
				out.warning(
						"EMCVNXeStatusPollHelperImpl.deleteStatisticsData] Data Access Excpetion while deleting the entity from ::"
								+ tableName);
				exce1.printStackTrace();
			} catch (Exception exce1) {
				out.warning(
						"EMCVNXeStatusPollHelperImpl.deleteStatisticsData] Excpetion while deleting the entity from ::"
								+ tableName);
				exce1.printStackTrace();
			}
		}
	}

	/**
	 * This Method will return the list of Map for the particular component from
	 * the Current polled data
	 * 
	 * @param componentName
	 *            Used in the events raised for new components
	 * @param currentPolledData
	 *            Contains the current polled data
	 * @param keys
	 *            Unique Key value for the component
	 * @return Component List
	 */
	private List<Map<String, String>> getComponentListFromKey(boolean addComponent, String componentName,
			List<Map<String, String>> currentPolledData, List<String> keys) {
		out.info("EMCVNXeStatusPollHelperImpl.getComponentListFromKey] Adding the new Data to the table :: " + keys);
		// Stays null, not an empty list, when keys is null or empty.
		List<Map<String, String>> componentToAdd = null;
		if (keys != null && keys.size() > 0) {
			componentToAdd = new ArrayList<Map<String, String>>();
			for (String key : keys) {
				try {
					String keyValue = UpdateUtil.getKeyValues(key)[1]; // Will return the Actual Value
					for (Map<String, String> componentMap : currentPolledData) {
						out.info("EMCVNXeStatusPollHelperImpl.getComponentListFromKey] Key Name ::" + keyValue
								+ " || Component Name :" + componentMap.get("KEY_NAME"));
						// Case-insensitive match; every polled map with that KEY_NAME is returned
						// and, when adding, gets its own event. A map without KEY_NAME throws, and
						// the catch skips the remaining maps for that key.
						if (componentMap.get("KEY_NAME").equalsIgnoreCase(keyValue)) {
							componentToAdd.add(componentMap);
							if (addComponent) { // Will Create Event if it is a new Component
								EventModel eventModel = new EventModel();
								eventModel.setCategory("Raid");
								eventModel.setEntity("Raid : " + moName + " : " + componentName + " : " + keyValue);
								eventModel.setSource(moName);
								eventModel.setText("Raid :" + moName + " || Component : " + componentName + " "
										+ keyValue + " Added to the VNXe Storage Array");
								eventModel.setSeverity(eventProperties
										.getProperty("ADD_EVENT_SEVERITY"));
								eventList.add(eventModel);
							}
						}
					}
				} catch (Exception exce1) {
					out.warning(
							"EMCVNXeStatusPollHelperImpl.getComponentListFromKey] Exception while getting the value from key ::"
									+ key);
				}
			}
		}
		out.info(
				"EMCVNXeStatusPollHelperImpl.getComponentListFromKey] Component About to return ::" + componentToAdd);
		return componentToAdd;
	}

	/**
	 * This Method will update the properties of the particular component in the
	 * table
	 * 
	 * @param tableName
	 *            Name of the table in which to update
	 * @param keyProp
	 *            Represents the key columns
	 * @param propColumnMap
	 *            Contains the List of Mapping between Properties Column and the
	 *            value Collected from VNXe array
	 * @param currentComponents
	 *            Contains All the Polled Info for the components
	 */
	private void updatePropForComponent(String tableName, String[] keyProp, Map<String, String> propColumnMap,
			List<Map<String, String>> currentComponents) {
		out.info("EMCVNXeStatusPollHelperImpl.updatePropForComponent] Table Name ::" + tableName);
		out.info("EMCVNXeStatusPollHelperImpl.updatePropForComponent] prop Column Map ::" + propColumnMap);
		out.info(
				"EMCVNXeStatusPollHelperImpl.updatePropForComponent] Current Component Map ::" + currentComponents);
		// Null means no existing components, so nothing is updated.
		if (currentComponents == null) {
			return;
		}
		// Shared across components: the device id stays fixed and keyProp[1] is overwritten with
		// each component's KEY_NAME before its update.
		Hashtable keyColumns = new Hashtable();
		keyColumns.put(keyProp[0], deviceId);
		for (Map<String, String> component : currentComponents) {
			Properties props = new Properties();
			keyColumns.put(keyProp[1], component.get("KEY_NAME"));
			for (Map.Entry<String, String> componentEntry : component.entrySet()) {
				// Only polled keys listed in propColumnMap are written, under the column name they
				// map to; others are ignored.
				if (propColumnMap.get(componentEntry.getKey()) != null) {
					Object value = componentEntry.getValue();
					if (componentEntry.getKey().toLowerCase().indexOf("gb") != -1) {
						value = componentEntry.getValue();
					}
					props.put(propColumnMap.get(componentEntry.getKey()), value);
				}
			}
			out.info("EMCVNXeStatusPollHelperImpl.updatePropForComponent] Properties to be updated ::" + props
					+ " || Table name ::" + tableName);
			// A component with none of the mapped keys gets no database call.
			if (props.size() > 0) {
				SANDBUtil.updateRowBasedOnDeviceId(keyColumns, tableName, props);
			} else {
				out.info("EMCVNXeStatusPollHelperImpl.updateRaidInfo] Update Proeprties are null");
			}
		}
	}

	/**
	 * This Method will update the Raid Information In the Respective Database
	 * 
	 * @param raidInfo
	 *            Contains the Raid Information
	 */
	@Override
	public void updateRaidInfo(Map<String, String> raidInfo) {
		out.info("EMCVNXeStatusPollHelperImpl.updateRaidInfo] Update Raid Information Called");
		emcvnXeDao.updateRaidInformation(raidInfo, deviceId);
	}

	/**
	 * This Method will Return the Severity Value Value From the event
	 * Properties by parsing the Value Collected
	 * 
	 * @param healthValue
	 * @return healthSeverity
	 */
	public static synchronized String getSeverityFromEventProps(String healthValue) {
		// "5" is returned when the value is null or matches no phrase; a matched phrase whose
		// property key is absent returns null.
		String severityKey = "5";
		if (healthValue != null) {
			healthValue = healthValue.trim();
			// Trimmed, lowercased substring checks in this order; the first match wins, so "ok
			// but" takes precedence over any later phrase in the same value. Property keys are
			// case-sensitive and must match the mixed-case names used here.
			if (healthValue.toLowerCase().indexOf("ok but") != -1) { // No I18N
				severityKey = eventProperties.getProperty("OK_BUT");
			} else if (healthValue.toLowerCase().indexOf("degraded/warning") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Degraded/Warning");
			} else if (healthValue.toLowerCase().indexOf("minor failure") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Minor_failure");
			} else if (healthValue.toLowerCase().indexOf("major failure") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Major_failure");
			} else if (healthValue.toLowerCase().indexOf("critical failure") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Critical_failure");
			} else if (healthValue.toLowerCase().indexOf("non-recoverable error") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Non_recoverable_error");
			} else if (healthValue.toLowerCase().indexOf("unknown") != -1) { // No I18N
				severityKey = eventProperties.getProperty("Unknown");
			}
		}
		return severityKey;
	}

	/**
	 * This Method will push the alert based on the Event List Model Form the
	 * event Util Implementation
	 */
	@Override
	public void pushAlerts() {
		// Sends every event queued since construction; the list is not cleared here, so a second
		// call sends the same events again.
		out.info("EMCVNXeStatusPollHelperImpl.updateHealthInfo] Event Model Size ::" + eventList.size());
		for (EventModel event : eventList) {
			eventUtilImpl.generateEvent(event);
		}
	}

	/**
	 * Updates the disk information of this device through the DAO.
	 * 
	 * @param diskList
	 *            Contains the Current Disk Information from VNXe Array.
	 */
	@Override
	public void updateDiskInfo(List<Map<String, String>> diskList) {
		out.info("EMCVNXeStatusPollHelperImpl.updateDiskInfo] Update Disk Information Started");
		try {
			// Failures are logged and not rethrown, so the caller is not told the disk update
			// failed.
			emcvnXeDao.updateDiskInfo(diskList, deviceId, true);
		} catch (Exception exce1) {
			out.warning(
					"EMCVNXeStatusPollHelperImpl.updateDiskInfo] Exception while updating the disk information");
			exce1.printStackTrace();
		}
	}
}
