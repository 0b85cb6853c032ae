/*
 * Discovers an EMC Isilon cluster into the SAN topology and database by pulling data from a CLI
 * collector and an SNMP collector and writing managed objects and table rows. The constructor
 * builds both collectors from the device properties. modelClusterInfo must run first: it creates
 * the cluster managed object and stores its id in deviceId and its name in moName, which the later
 * model methods read. modelNodeInfo then reads the configured node list that modelClusterInfo
 * stored, and modelDiskInfo looks up the node rows that modelNodeInfo stored, so those three must
 * run in that order. The remaining model methods each fetch one list and hand it to
 * XMLDaoUtil.insertRecord, logging and swallowing failures, while the cluster, node and disk steps
 * log and rethrow.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.EMCIsilonCLIDataCollector;
import com.adventnet.san.datacollector.EMCIsilonSNMPDataCollector;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.statuspoll.helper.EMCIsilonStatusPollingHelper;
import com.adventnet.san.statuspoll.helper.EMCIsilonStatusPollingHelperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Each instance holds the state of one device discovery run, and its model methods share deviceId
 * and moName; addManagedObjectForNode is static and works only on its arguments.
 */
public class EMCIsilonModellerDAOUtil {

	private static Logger out = Logger.getLogger(EMCIsilonModellerDAOUtil.class
			.getName());

	private ManagedObjectService managedObjectService = new ManagedObjectService();
	private Properties deviceProps = null;
	Properties snmpProps = null;
	Properties cliProps = null;
	private TopoAPI topoAPI = null;
	private EMCIsilonSNMPDataCollector snmpDC = null;
	private EMCIsilonCLIDataCollector cliDC = null;
	private Model deviceMetaData = null;
	/**
	 * Stays 0 until modelClusterInfo assigns the cluster's SanManagedObject id; every collector
	 * call and inserted record below is keyed by it.
	 */
	private long deviceId = 0;
	private String diskDeviceId = null;
	/**
	 * Set by addManagedObjectForCluster and used by modelNodeInfo as each node's parent name,
	 * location and owner name.
	 */
	private String moName = null;
	private XMLDaoUtil daoUtil = new XMLDaoUtil();

	public EMCIsilonModellerDAOUtil(Properties props, TopoAPI topoAPI, Model deviceMetaData) {

		try {

			this.deviceProps = props;
			this.topoAPI = topoAPI;
			this.deviceMetaData = deviceMetaData;

			// The deviceMetaData passed in is replaced here by metadata loaded for model id "62",
			// the same id the node and disk rows are tagged with.
			String modelId = "62";
			this.deviceMetaData = MetaDataXMLUtil.loadDeviceMetadata(modelId);

			// EMC Isilon snmp and cli data collectors
			this.snmpDC = new EMCIsilonSNMPDataCollector(props);
			// cliprops is the same object as props, so the port 22 entry is also added to the
			// caller's properties and to deviceProps, which later go to createManagedObject and
			// the status polling helper.
			Properties cliprops = props;
			cliprops.put("port", "22");
			this.cliDC = new EMCIsilonCLIDataCollector(cliprops);

		}

		catch (Exception ex) {
			// On a failure here a collector can stay null, so each later model method then throws
			// NullPointerException at its first collector call; deviceId is still 0 in this
			// message.
			out.warning("EMCIsilonDataModeller] exception while modelling EMC Isilon... deviceId : " + deviceId
					+ ", Error : " + ex.getMessage());
			ex.printStackTrace();
		}

	}

	/**
	 * Creates the cluster managed object from moProps, writes its SanManagedObject row and sets
	 * its availability. It returns the generated row id, or 0 when the managed object is not
	 * created or any step after it throws.
	 */
	public long addManagedObjectForCluster(Properties moProps) {

		out.info("EMCIsilonDAOUtil.addManagedObject] MoProperties ::" + moProps);
		// Missing container and isStatusPollEnabled entries default to true; any value other than
		// "true" (ignoring case) gives false.
		boolean container = Boolean.valueOf(moProps.getProperty("container", "true"));
		boolean isStatusPollEnabled = Boolean.valueOf(moProps.getProperty("isStatusPollEnabled", "true"));
		moName = moProps.getProperty("name");
		ManagedObjectComponent mObjComp = new ManagedObjectComponent();
		mObjComp.setComponentName(moName);
		mObjComp.setContainer(container);
		mObjComp.setType(moProps.getProperty("type"));
		mObjComp.setParentMOName(moProps.getProperty("parentName", null));
		mObjComp.setStatusPollEnabled(isStatusPollEnabled);
		mObjComp.setDisplayName(moName);
		mObjComp.setName(moName);

		out.info("EMCIsilonDAOUtil.addManagedObject] Device Props ::" + deviceProps);
		boolean isMoCreated = managedObjectService.createManagedObject(mObjComp, topoAPI, deviceProps);
		// This local deviceId shadows the field; modelClusterInfo assigns the field from the
		// return value.
		long deviceId = 0;

		if (isMoCreated) {
			try {

				boolean isAvailable = false;
				String clusterHealth = moProps.getProperty("healthstate");
				EMCIsilonStatusPollingHelper emcIsilonStatusPollingHelperObj = new EMCIsilonStatusPollingHelperImpl(
						moName, deviceProps);

				// The cluster is marked available only when the helper maps its health string to
				// severity "5"; a null healthstate, or any other severity, leaves it unavailable.
				if (clusterHealth != null
						&& emcIsilonStatusPollingHelperObj.getSeverityForClusterHealth(clusterHealth).equalsIgnoreCase("5")) {
					isAvailable = true;
				}

				// The row is added to a fresh DataObject and persisted at once; the id is read
				// from the holder returned by addSanManagedObjectRow only after DataAccess.add has
				// run.
				DataObject dObj1 = DataAccess.constructDataObject();
				Object om1 = SANDBUtil.addSanManagedObjectRow(dObj1, moName, "NULL", "Not Available",
						(System.currentTimeMillis()) + "");

				DataAccess.add(dObj1);
				deviceId = ((Long) ((UniqueValueHolder) om1).getValue()).longValue();
				SANAvailabilityAPI.getInstance().setAvailable(moName, isAvailable);

			} catch (DataAccessException ex) {

				out.warning("EMCIsilonDataModeller addManagedObject] exception while modelling MO for EMC Isilon... deviceId : "
						+ deviceId + ", Error : " + ex.getMessage());
				ex.printStackTrace();

			} catch (Exception ex) {

				out.warning("EMCIsilonDataModeller addManagedObject] exception while modelling MO for EMC Isilon... deviceId : "
						+ deviceId + ", Error : " + ex.getMessage());
				ex.printStackTrace();
			}
		}

		out.info("EMCIsilonDAOUtil addManagedObject] Device id ::" + deviceId);
		return deviceId;
	}

	/**
	 * This method collects 'Cluster' information from CLI and SNMP. Initially
	 * cluster MO has been created. Cluster details collected from CLI and SNMP
	 * has been inserted into EMCIsilonProduct and EMCIsilonCluster Tables.
	 * 
	 * @return deviceId
	 * @throws Exception
	 */
	public long modelClusterInfo() throws Exception {

		// Reused for every cluster and cleared at the start of each pass, so insertRecord receives
		// only the current cluster's product and cluster records.
		List<ComponentModel> clusterInfoList = new ArrayList<ComponentModel>();
		try {

			ComponentModel cm;

			String isiVersion = cliDC.getEMCIsilonVersion();

			// Each CLI entry is treated as one cluster. With several entries the field deviceId
			// ends up holding the last cluster's id, and an empty list leaves the field unchanged
			// and returns it.
			List<ComponentModel> clusterInfoComponentListfromCLI = cliDC.getClusterStatisticsInfo(deviceId);

			for (int i = 0; i < clusterInfoComponentListfromCLI.size(); i++) {

				clusterInfoList.clear();
				cm = clusterInfoComponentListfromCLI.get(i);

				Map<String, Object> clusterInfoMapFromCLI = cm.getPropertyMap();
				Properties clusterProperties1 = new Properties();
				clusterProperties1.put("name", clusterInfoMapFromCLI.get("CLUSTER_NAME"));
				clusterProperties1.put("type", "RAID");
				clusterProperties1.put("container", "true");
				clusterProperties1.put("isStatusPollEnabled", "true");
				clusterProperties1.put("healthstate", clusterInfoMapFromCLI.get("CLUSTERHEALTH"));

				// The field is assigned here so that the catch block's log and the later model
				// methods see the id of the cluster just created; a 0 result raises an exception
				// that the catch below logs and rethrows.
				deviceId = addManagedObjectForCluster(clusterProperties1);
				if (deviceId == 0) {
					throw new Exception("Cluster managed object not created for " + clusterProperties1.get("name"));
				}

				//EMCIsilonProduct details
				ComponentProperty clusterProduct = new ComponentProperty();
				clusterProduct.setComponentName("EMCIsilonProduct");

				Map<String, Object> productInfo = new HashMap<String, Object>();

				// MODEL and FW_VER both carry the OneFS version string read from the CLI.
				productInfo.put("DEVICE_ID", deviceId);
				productInfo.put("VENDOR", "EMC");
				productInfo.put("MODEL", isiVersion);
				productInfo.put("MANUFACTURER", "EMC");
				productInfo.put("SERIAL_NO", "Not Available");
				productInfo.put("FW_VER", isiVersion);
				productInfo.put("PRODUCT_DESC", "EMC Isilon");

				clusterProduct.setPropertyMap(productInfo);

				clusterInfoList.add(clusterProduct);
				out.info("[EMCIsilonDataModeller modelClusterInfo] deviceId : " + deviceId + ", productInfoMap : "
						+ productInfo);

				//SNMP Cluster Details

				List<ComponentModel> clusterInfoComponentListFromSNMP = snmpDC.fetchClusterInfo(deviceId);

				// Both records are inserted only inside this branch, so when SNMP returns no
				// cluster entry nothing is written for this cluster even though its managed object
				// already exists.
				if (clusterInfoComponentListFromSNMP.size() > 0) {

					cm = clusterInfoComponentListFromSNMP.get(0);
					Map<String, Object> clusterInfoMapFromSNMP = cm.getPropertyMap();

					ComponentProperty cluster = new ComponentProperty();
					cluster.setComponentName("EMCIsilonCluster");

					// The CLI property map itself becomes the cluster record: SNMP values
					// overwrite CLUSTER_NAME and add the GUID and node counts. NODES_CONFIGURED
					// stored here is read back and split on commas by modelNodeInfo.
					clusterInfoMapFromCLI.put("DEVICE_ID", deviceId);

					clusterInfoMapFromCLI.put("ONEFSVERSION", isiVersion);
					clusterInfoMapFromCLI.put("CLUSTER_GUID", clusterInfoMapFromSNMP.get("CLUSTER_GUID"));
					clusterInfoMapFromCLI.put("CLUSTER_NAME", clusterInfoMapFromSNMP.get("CLUSTER_NAME"));

					clusterInfoMapFromCLI.put("NODE_COUNT", clusterInfoMapFromSNMP.get("NODE_COUNT"));
					clusterInfoMapFromCLI.put("NODES_CONFIGURED", clusterInfoMapFromSNMP.get("NODES_CONFIGURED"));
					clusterInfoMapFromCLI.put("ONLINE_NODES", clusterInfoMapFromSNMP.get("ONLINE_NODES"));
					clusterInfoMapFromCLI.put("OFFLINE_NODES", clusterInfoMapFromSNMP.get("OFFLINE_NODES"));
					clusterInfoMapFromCLI.put("AVAILABLE_NODES", clusterInfoMapFromSNMP.get("AVAILABLE_NODES"));
					clusterInfoMapFromCLI.put("DEVICE_ID", deviceId);
					clusterInfoMapFromCLI.put("SYSTEM_INTERFACE", "ISCSI");
					clusterInfoMapFromCLI.put("RAID_LEVEL", "Not Available");
					clusterInfoMapFromCLI.put("NO_OF_DRIVES", 0);

					cluster.setPropertyMap(clusterInfoMapFromCLI);

					clusterInfoList.add(cluster);
					out.info("[EMCIsilonDataModeller modelClusterInfo] deviceId : " + deviceId + ", clusterInfoMap : "
							+ clusterInfoMapFromCLI);

					daoUtil.insertRecord(clusterInfoList, deviceMetaData);

				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelClusterInfo] exception while modelling cluster information... deviceId : "
					+ deviceId + ", clusterInfoList : " + clusterInfoList + ", Error : " + ex.getMessage());
			// Rethrown after logging so the caller can stop before node and disk modelling, which
			// read this cluster's row.
			throw ex;
		}

		return deviceId;

	}

	/**
	 * This method is used to add the Managed Object for the Node
	 * 
	 * @param diskDO
	 *            DataObject the node rows are added to
	 * @param modelId
	 *            Model Id of EMC Isilon device
	 * @param nodeProp
	 *            Properties for the Node
	 * @return Device Id of the Node
	 */
	public static Object addManagedObjectForNode(final DataObject diskDO, String modelId, final Properties nodeProp) {
		// The modelId parameter is only logged; the node's rows are added to diskDO but never
		// persisted here.
		out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Model Id = " + modelId + ". Node Properties = "
				+ nodeProp);
		boolean isAdded = true;
		Object ndeviceId = null;
		ManagedObject nMO = null;
		try {
			// A createMO failure is logged and leaves nMO null, in which case no row, availability
			// entry or event is created and null is returned.
			nMO = SANUtil.createMO(nodeProp);
		} catch (Exception e) {
			out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while creating a ManagedObject for Node. Message = "
					+ e.getMessage());
			e.printStackTrace();
		}
		if (nMO != null) {
			String source = nodeProp.getProperty("MO_PARENT_NAME");
			out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Parent MO Name = " + source);
			String mo_name = nodeProp.getProperty("MO_NAME");
			out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node MO Name = " + mo_name);
			// The entity for node events is the node's MO name with "_STATE" appended.
			String entity = mo_name + "_STATE";
			out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Entity = " + mo_name);
			String category = "Node";
			String eventMsg = "";

			try {
				// The text "New Node <display name> Added" is prepared up front but is sent only
				// when the node's health is "ok".
				try {
					eventMsg = "New Node " + nodeProp.getProperty("MO_DISPLAY_NAME")
							+ " Added";
				} catch (Exception ex) {
					out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while constructing the event message. Message = "
							+ ex.getMessage());
					ex.printStackTrace();
				}
			} catch (Exception e) {
				out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while generating event for Source = "
						+ source
						+ ". Entity = "
						+ entity
						+ ". Category = "
						+ category
						+ ". Severity = 5"
						+ ". Event Message = "
						+ eventMsg
						+ ". Message = "
						+ e.getMessage());
				e.printStackTrace();
			}

			// Severity starts at 1 for the unhealthy-node event and is switched to 5 for the
			// new-node event.
			int severity = 1;
			String message = "";
			boolean generateNodeStatusEvent = false;

			if (mo_name != null) {
				long time = System.currentTimeMillis();
				out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Discovered Time = " + time);
				try {
					// The row goes into diskDO; the caller must pass that DataObject to
					// DataAccess.add afterwards, as modelNodeInfo does once for all nodes.
					ndeviceId = SANDBUtil.addSanManagedObjectRow(diskDO, mo_name, "",
							nodeProp.getProperty("MO_LOCATION", "Not Available"), time
									+ "");
				} catch (Exception e) {
					out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while adding an entry in SanManagedObject. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}
				out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node Device Id = " + ndeviceId);

				if (ndeviceId != null) {
					// NODE_ID is put back into nodeProp so that both addRow calls below copy it
					// into the SANClusterNode and EMCIsilonNode rows along with the other listed
					// keys.
					nodeProp.put("NODE_ID", ndeviceId);
					
					try {
						SANAvailabilityAPI.getInstance().initialEntry(mo_name, time);
					} catch (Exception e) {
						out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while adding Availability entry. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}

					// A missing NODE_HEALTH defaults to "Not Available", which counts as
					// unhealthy. Example: "OK" marks the node available and sends the severity 5
					// new-node event; "attn" marks it unavailable and sends a severity 1 event
					// "Node Online State - attn".
					String nodeHealth = nodeProp.getProperty("NODE_HEALTH",
							"Not Available");
					out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node Online State = "
							+ nodeHealth);
					if (!nodeHealth.equalsIgnoreCase("ok")) {
						SANAvailabilityAPI.getInstance().setAvailable(mo_name, false);
						generateNodeStatusEvent = true;
						message = "Node Online State - " + nodeHealth;
					} else {
						SANAvailabilityAPI.getInstance().setAvailable(mo_name, true);
						message = "Node Online State - " + nodeHealth;
					}
					out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Online State Event Message = "
							+ message);

					try {
						// Each addRow is wrapped on its own, so a failed SANClusterNode row does
						// not stop the EMCIsilonNode row or the event.
						SANDBUtil.addRow(diskDO, "SANClusterNode", new String[] { "DEVICE_ID", "NODE_ID", "NAME", "LNN",
								"TYPE", "READONLY", "IP", "OWNERNAME","TOTAL_CAPACITY","USED_CAPACITY","FREE_CAPACITY","IS_MASTER","IS_IN_CLUSTER" }, nodeProp);
					} catch (Exception e) {
						out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while adding the Node. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}
					
					try {
						SANDBUtil.addRow(diskDO, "EMCIsilonNode", new String[] { "DEVICE_ID", "NODE_ID", "ID", "MEMBER_OF_DISKPOOLS",
								"MEMBER_OF_NODEGROUP", "MEMBER_OF_TIER" }, nodeProp);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (generateNodeStatusEvent) {
						try {
							// Events use the parent (cluster) MO name from MO_PARENT_NAME as
							// source, not the node's own name.
							SANUtil.generateEvent(source, entity, category, severity, message);
						} catch (Exception e) {
							out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while generating event for Source = "
									+ mo_name
									+ ". Entity = "
									+ entity
									+ ". Category = "
									+ category
									+ ". Severity = "
									+ severity
									+ ". Event Message = "
									+ message
									+ ". Message = " + e.getMessage());
							e.printStackTrace();
						}
					} else {
						try {
							severity = 5;
							SANUtil.generateEvent(source, entity, category, severity, eventMsg);
						} catch (Exception ev) {
							out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Exception while generating the event. Message = "
									+ ev.getMessage());
							ev.printStackTrace();
						}
					}

				} else {
					isAdded = false;
					out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node Device Id is null");
				}
			} else {
				isAdded = false;
				out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node MO Name is null");
			}
		} else {
			isAdded = false;
			out.warning("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Unable to create Node ManagedObject");
		}

		out.info("[ EMCIsilonModellerDAOUtil- addManagedObjectForNode ] Node Added Successfully ? " + isAdded);
		// The returned id is null when the managed object, its name or its SanManagedObject row
		// could not be created; isAdded only feeds the log above.
		return ndeviceId;
	}

	/**
	 * This method is used to collect Node Details from CLI and SNMP for the
	 * EMC Isilon device
	 * 
	 * @throws Exception
	 */
	public void modelNodeInfo() throws Exception {

		try {
			DataObject ddDataObj = null;
			// One DataObject gathers the rows of every node and is persisted once after both
			// loops, so no node is in the database until all nodes are processed.
			ddDataObj = DataAccess.constructDataObject();

			// NODES_CONFIGURED comes from the EMCIsilonCluster row that modelClusterInfo wrote.
			// Appending "" turns a null into the string "null", which then fails Integer.parseInt
			// and aborts the method. Example: "1,2,3" gives three CLI queries, for nodes 1, 2 and
			// 3; an entry with a space such as " 2" also fails parseInt.
			String nodes = SANDBUtil.getCellValueFromDeviceId(Long.valueOf(deviceId), "EMCIsilonCluster", "DEVICE_ID",
					"NODES_CONFIGURED")
					+ "";
			String nodesList[] = nodes.split(",");

			for (int n = 0; n < nodesList.length; n++) {

				List<ComponentModel> nodeInfoList = cliDC.getNodeInfo(deviceId, Integer.parseInt(nodesList[n]));
				// Fetched once per configured node but only by deviceId, so every node gets the
				// same NODE_TYPE and READONLY values.
				Map<String, String> nodeTypeAndAccessList = snmpDC.fetchNodeTypeAndAccess(deviceId);

				for (int i = 0; i < nodeInfoList.size(); i++) {

					ComponentModel isilonNode = nodeInfoList.get(i);
					Map<String, Object> isilonNodeMap = isilonNode.getPropertyMap();

					// Properties rejects null values, so a node map missing a key that is copied
					// without a check, such as NAME, NODE_HEALTH or LNN, throws
					// NullPointerException and ends the whole method; the three capacity keys are
					// checked and simply left out when absent.
					Properties nodeMap = new Properties();
					nodeMap.put("MO_PARENT_NAME", moName);

					// Example: deviceId 101 and NAME "isi-1" give "Node_101_isi-1"; modelDiskInfo
					// rebuilds this same pattern for each disk's parent, so the two must stay in
					// step.
					String nodeName = "Node" + "_" + deviceId + "_" + isilonNodeMap.get("NAME");
					nodeMap.put("MO_NAME", nodeName);

					nodeMap.put("MO_DISPLAY_NAME", isilonNodeMap.get("NAME"));
					nodeMap.put("MO_TYPE", "NODE");
					nodeMap.put("MO_IS_CONTAINER", "false");
					nodeMap.put("MO_MODEL_ID", "62");
					nodeMap.put("PARENT_ID", deviceId);
					nodeMap.put("MO_LOCATION", moName);
					nodeMap.put("MODEL", "Not Available");
					nodeMap.put("FIRMWARE_VERSION", "Not Available");
					nodeMap.put("SERIAL_NUMBER", isilonNodeMap.get("SERIAL_NUMBER"));
					nodeMap.put("NAME", isilonNodeMap.get("NAME"));
					nodeMap.put("NODE_HEALTH", isilonNodeMap.get("NODE_HEALTH"));
					nodeMap.put("IP", isilonNodeMap.get("IP"));
					nodeMap.put("TYPE", nodeTypeAndAccessList.get("NODE_TYPE"));
					nodeMap.put("READONLY", nodeTypeAndAccessList.get("READONLY"));
					nodeMap.put("LNN", isilonNodeMap.get("LNN").toString());
					nodeMap.put("IS_IN_CLUSTER", "YES");
					nodeMap.put("OWNERNAME", moName);
					nodeMap.put("IS_MASTER", "Not Available");

					if(isilonNodeMap.get("CAPACITY") != null){
					nodeMap.put("TOTAL_CAPACITY", isilonNodeMap.get("CAPACITY").toString());
					}
					
					if(isilonNodeMap.get("Node_AvailableCapacity") != null){
					nodeMap.put("FREE_CAPACITY", isilonNodeMap.get("Node_AvailableCapacity").toString());
					}
					
					if(isilonNodeMap.get("Node_UsedCapacity") != null){
					nodeMap.put("USED_CAPACITY", isilonNodeMap.get("Node_UsedCapacity").toString());
					}
					
					nodeMap.put("NODE_HEALTH", isilonNodeMap.get("NODE_HEALTH"));
					
					nodeMap.put("DEVICE_ID", deviceId);
					nodeMap.put("ID", isilonNodeMap.get("ID"));
					nodeMap.put("MEMBER_OF_DISKPOOLS", isilonNodeMap.get("MEMBER_OF_DISKPOOLS"));
					nodeMap.put("MEMBER_OF_NODEGROUP", isilonNodeMap.get("MEMBER_OF_NODEGROUP"));
					nodeMap.put("MEMBER_OF_TIER", isilonNodeMap.get("MEMBER_OF_TIER"));

					// The returned id is not used here; addManagedObjectForNode itself writes it
					// into nodeMap as NODE_ID for the rows it adds.
					addManagedObjectForNode(ddDataObj, "62", nodeMap);

				}
			}

				try {
					// A persistence failure is only logged, so protocol stats are still inserted
					// and modelDiskInfo may then find no SANClusterNode rows to attach disks to.
					DataAccess.add(ddDataObj);
				} catch (Exception e) {
					out.warning("[ EMCIsilonDataModeller - modelNodeInfo ] Exception while adding node data into DB. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}

				List<ComponentModel> nodeProtocolInfoList = snmpDC.fetchNodeProtocolStatsInfo(deviceId);

				daoUtil.insertRecord(nodeProtocolInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelNodeInfo] exception while modelling node information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
			// Rethrown so the caller can skip disk modelling, which needs the node rows.
			throw ex;
		}

	}

	/**
	 * This method is used to collect Disk Drive Details from SNMP and CLI for
	 * the EMC Isilon device
	 * 
	 * @throws Exception
	 */
	public void modelDiskInfo() throws Exception {

		try {
			DataObject ddDataObj = null;
			ddDataObj = DataAccess.constructDataObject();

			// The SNMP and CLI disk lists are paired by index, so entry i of each must describe
			// the same disk. Only SNMP entries drive the loop, so extra CLI entries are ignored.
			List<ComponentModel> diskInfoListFromSNMP = snmpDC.fetchDiskInfo(deviceId);
			List<ComponentModel> diskInfoListFromCLI = cliDC.getDiskStatsInfo(deviceId);
			String nodeName = null;
			// nodeName and nodeID are reset for every disk so values never carry over from the
			// previous one.
			long nodeID = -1;
			int diskCount = 0;

			for (int i = 0; i < diskInfoListFromSNMP.size(); i++) {

				ComponentModel isilonDiskFromSNMP = diskInfoListFromSNMP.get(i);
				Map<String, Object> isilonDiskMapFromSNMP = isilonDiskFromSNMP.getPropertyMap();

				nodeName = null;
				nodeID = -1;

				if ((diskInfoListFromCLI != null) && i < diskInfoListFromCLI.size() && diskInfoListFromCLI.get(i) != null) {

					ComponentModel isilonDiskFromCLI = diskInfoListFromCLI.get(i);
					Map<String, Object> isilonDiskMapFromCLI = isilonDiskFromCLI.getPropertyMap();

					if (isilonDiskMapFromCLI != null && isilonDiskMapFromCLI.get("Drive") != null) {

						// The CLI Drive value is split on ':' and its first part is taken as the
						// node LNN. Example: "2:bay5" gives LNN "2", which with deviceId selects
						// the SANClusterNode row stored by modelNodeInfo.
						String[] temp = isilonDiskMapFromCLI.get("Drive").toString().split(":");
						String lnn = temp[0];

						Hashtable keyColumns = new Hashtable();
						keyColumns.put("DEVICE_ID", deviceId);
						keyColumns.put("LNN", lnn);

						nodeName = SANDBUtil.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns, "NAME");
						// The lookup result goes through toString and Long.parseLong, so a null or
						// non-numeric result throws and aborts the whole disk step through the
						// outer catch.
						nodeID = Long.parseLong(SANDBUtil
								.getCellValueBasedOnKeyColumns("SANClusterNode", keyColumns, "NODE_ID").toString());

						String diskId = (String) isilonDiskMapFromSNMP.get("ID");
						String diskSerialNumber = (String) isilonDiskMapFromSNMP.get("SERIAL_NUMBER");
						String diskSlot = (String) isilonDiskMapFromSNMP.get("CHASSIS_NUMBER");
						String diskModel = (String) isilonDiskMapFromSNMP.get("MODEL");
						String diskFirmwareVersion = (String) isilonDiskMapFromSNMP.get("FIRMWARE_VERSION");
						String diskCapacity = isilonDiskMapFromSNMP.get("SIZE") + "";
						String diskStatus = (String) isilonDiskMapFromSNMP.get("DISK_STATUS");
						String diskName = (String) isilonDiskMapFromSNMP.get("NAME");

						Properties diskMap = new Properties();
						// The parent is the node MO name built as in modelNodeInfo. The disk MO
						// name uses the node's row id, so node id 7 and disk name "da1" give
						// "Disk_7_da1", which is also the stats key.
						diskMap.put("MO_PARENT_NAME", "Node" + "_" + deviceId + "_" + nodeName);
						String diskMOName = "Disk" + "_" + nodeID + "_" + diskName;
						diskMap.put("MO_NAME", diskMOName);
						diskMap.put("MO_DISPLAY_NAME", diskName);
						diskMap.put("MO_TYPE", "DISK");
						diskMap.put("MO_IS_CONTAINER", "false");
						diskMap.put("MO_MODEL_ID", "62");
						diskMap.put("PARENT_ID", deviceId);
						diskMap.put("MO_LOCATION", diskSlot);
						diskMap.put("MODEL", diskModel);
						diskMap.put("FIRMWARE_VERSION", diskFirmwareVersion);
						diskMap.put("SERIAL_NUMBER", diskSerialNumber);
						// SNMP SIZE serves as both raw and configured capacity; the concatenation
						// on its read makes a missing size the string "null" rather than a null
						// value.
						diskMap.put("RAW_CAPACITY", diskCapacity);
						diskMap.put("CONFIGURED_CAPACITY", diskCapacity);
						diskMap.put("ONLINE_STATE", diskStatus);
						diskMap.put("STATS_KEY", diskMOName);
						diskMap.put("DEVICE_ID", deviceId);
						diskMap.put("NODE_ID", nodeID);
						diskMap.put("DISK_MO_NAME", diskMOName);

						diskMap.put("ID", isilonDiskMapFromSNMP.get("ID"));
						diskMap.put("NAME", diskName);
						diskMap.put("MOUNT_PATH", isilonDiskMapFromSNMP.get("MOUNT_PATH"));
						diskMap.put("LOGICAL_NUMBER", isilonDiskMapFromSNMP.get("LOGICAL_NUMBER"));
						diskMap.put("CHASSIS_NUMBER", isilonDiskMapFromSNMP.get("CHASSIS_NUMBER"));

						// Rows go into the shared ddDataObj, which is persisted once after the
						// loop.
						SANDiskUtil.addDiskDrive(ddDataObj, "62", diskMap);

						// Counts only disks that reached addDiskDrive; the total feeds
						// updateRaidDriveCount below.
						diskCount++;

					}

					else {

						// Reached when the paired CLI entry has no Drive value, so no node can be
						// found and this disk is skipped.
						out.warning("[EMCIsilonModellerDAOUtil modelDiskInfo] :1111 node lnn is not available... Failed to collect info for the disk : "
								+ isilonDiskMapFromSNMP.get("NAME") + ", Please check node information");
					}

				}

				else {

					// Reached when the CLI list is null, shorter than the SNMP list, or holds null
					// at this index; this disk is skipped.
					out.warning("[EMCIsilonModellerDAOUtil modelDiskInfo] :2222 nodeID is null... Failed to collect info for the disk : "
							+ isilonDiskMapFromSNMP.get("NAME") + ", Please check node information");
				}

			}

			// Disk Drive DataObject
			try {
				// A failure here is only logged, so updateRaidDriveCount still runs with the count
				// of disks prepared even if none were stored.
				DataAccess.add(ddDataObj);
			} catch (Exception e) {
				out.warning("[ EMCIsilonDataModeller - modelDiskInfo ] Exception while adding disk data into DB. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}

			// The count is written even when it is 0, for example when every disk was skipped.
			SANDBUtil.updateRaidDriveCount(deviceId, diskCount);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelDiskInfo] Exception while modelling Disk drive information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
			throw ex;
		}

	}

	/**
	 * This method is used to collect Battery information from CLI for the EMC
	 * Isilon device
	 */
	public void modelBatteryInfo() {

		// This and the following list-only steps log and swallow failures, unlike the cluster,
		// node and disk steps, so one failed section does not stop the others.
		try {

			List<ComponentModel> batteryInfoList = cliDC.getBatteryInfo(deviceId);
			daoUtil.insertRecord(batteryInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelBatteryInfo] exception while modelling battery information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelJobsInfo() {

		try {

			// Needs only deviceId from modelClusterInfo; if that never ran, the collector is
			// queried with 0.
			List<ComponentModel> jobsInfoList = cliDC.getJobsInfo(deviceId);
			daoUtil.insertRecord(jobsInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelJobsInfo] exception while modelling jobs information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelSevicesInfo() {

		try {

			// Independent of the node and disk steps; it can run in any order after
			// modelClusterInfo.
			List<ComponentModel> servicesInfoList = cliDC.getServicesInfo(deviceId);
			daoUtil.insertRecord(servicesInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelServicesInfo] exception while modelling services information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	/**
	 * This method is used to collect Zone information from CLI for the EMC
	 * Isilon device
	 */
	public void modelZoneInfo() {

		try {

			// Zones come from the CLI collector, and whatever list it returns is passed to
			// insertRecord without checks.
			List<ComponentModel> zoneInfoList = cliDC.getZonesInfo(deviceId);
			daoUtil.insertRecord(zoneInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelZonesInfo] exception while modelling zone information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelClusterSnapshotInfo() {

		try {

			// Snapshots are read over SNMP, like the chassis, fan and sensor steps below; the
			// share, export, network and ADS steps use the CLI.
			List<ComponentModel> clusterSnapshotInfoList = snmpDC.fetchSnapshotInfo(deviceId);
			daoUtil.insertRecord(clusterSnapshotInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelClusterSnapshotInfo] exception while modelling cluster snapshot information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelSMBShares() {

		try {

			// Share records are keyed by the cluster deviceId set in modelClusterInfo.
			List<ComponentModel> smbShareInfoList = cliDC.getSMBShareInfo(deviceId);
			daoUtil.insertRecord(smbShareInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelSMBShares] exception while modelling SMB share information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelNFSExports() {
		try {

			// Export records are keyed by the cluster deviceId set in modelClusterInfo.
			List<ComponentModel> nfsExportsInfoList = cliDC.getNFSExportInfo(deviceId);
			daoUtil.insertRecord(nfsExportsInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelNFSExports] exception while modelling NFS export information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}
	}

	public void modelNetworkRules() {

		try {

			// The collector result is handed to insertRecord, which maps it using the metadata
			// loaded in the constructor.
			List<ComponentModel> networkRulesInfoList = cliDC.getNetworkRulesInfo(deviceId);
			daoUtil.insertRecord(networkRulesInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelNetworkRules] exception while modelling Network rules information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelNetworkPools() {

		try {

			// Pool records are keyed by the cluster deviceId set in modelClusterInfo.
			List<ComponentModel> networkPoolsInfoList = cliDC.getNetworkPoolsInfo(deviceId);
			daoUtil.insertRecord(networkPoolsInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelNetworkPools] exception while modelling Network pools information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelNetowrkInterfaces() {

		try {

			// Interface records are keyed by the cluster deviceId set in modelClusterInfo.
			List<ComponentModel> networkInterfacesInfoList = cliDC.getNetworkInterfacesInfo(deviceId);
			daoUtil.insertRecord(networkInterfacesInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelNetowrkInterfaces] exception while modelling Network interfaces information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelADSInfo() {

		try {

			// ADS records are keyed by the cluster deviceId set in modelClusterInfo.
			List<ComponentModel> adsInfoList = cliDC.getADSInfo(deviceId);
			daoUtil.insertRecord(adsInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelADSInfo] Exception while modelling ADS information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelChassisInfo() {

		try {

			// Chassis data is read over SNMP, so it needs only the SNMP collector built in the
			// constructor.
			List<ComponentModel> chassisInfoList = snmpDC.fetchChassisInfo(deviceId);
			daoUtil.insertRecord(chassisInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelChassisInfo] Exception while modelling Chassis information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelFanInfo() {

		try {

			// Fan data is read over SNMP and keyed by the cluster deviceId.
			List<ComponentModel> fanInfoList = snmpDC.fetchFanInfo(deviceId);
			daoUtil.insertRecord(fanInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelFanInfo] Exception while modelling Fan information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelTemperatureSensorInfo() {

		try {

			// Temperature sensor data is read over SNMP and keyed by the cluster deviceId.
			List<ComponentModel> temparatureSensorInfoList = snmpDC.fetchTemparatureSensorInfo(deviceId);
			daoUtil.insertRecord(temparatureSensorInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelTemperatureSensorInfo] Exception while modelling Temparature sensor information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

	public void modelPowerSensorInfo() {

		try {

			// Power sensor data is read over SNMP; as with the other list-only steps, a failure is
			// logged and this method returns normally.
			List<ComponentModel> powerSensorInfoList = snmpDC.fetchPowerSensorInfo(deviceId);
			daoUtil.insertRecord(powerSensorInfoList, deviceMetaData);

		} catch (Exception ex) {
			ex.printStackTrace();
			out.warning("EMCIsilonDataModeller modelPowerSensorInfo] Exception while modelling Power sensor information... deviceId : "
					+ deviceId + ", Error : " + ex.getMessage());
		}

	}

}
