/*
 * Polls one storage array through its SMI provider and records what it finds as statistics,
 * availability states, database cells and, when the provider cannot be reached, an event. test
 * reads connection settings from the managed object and builds a collector from them. If the
 * collector cannot be built, test pings the array and may raise an event instead. Otherwise it
 * creates the statisticsUtil field, hands each performance category to storeStatsInfo, and then
 * calls pollRaidStatusAndCapacityInfo to walk the array's components for status, capacity,
 * temperature and power values. Both helpers write through statisticsUtil, so they depend on test
 * having set it first; getInstanceValue turns provider names into stored column values by a
 * database lookup.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.HPMSAP2000DataCollectorConstants;
import com.adventnet.san.datacollector.SMIDataCollector;
import com.adventnet.san.datacollector.SMIDataCollectorHelper;
import com.adventnet.san.datacollector.SMIDataCollectorInterface;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.generic.smi.stats.SMIStatisticsDetails;
import com.adventnet.san.generic.smi.stats.StatisticsInfo;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMObjectPath;

/**
 * Implements UserTester, whose test method is the entry point here. The instance carries
 * statisticsUtil from test into the private helpers, and each call to test replaces it.
 */
public class HPMSAP2000Poller implements UserTester {
	/**
	 * A single static logger is shared by every instance; all progress and failure messages go to
	 * it at info or warning level.
	 */
	public static Logger out = Logger.getLogger(HPMSAP2000Poller.class
			.getName());
	/**
	 * Stays null until test assigns it after the collector is built. storeStatsInfo and
	 * pollRaidStatusAndCapacityInfo dereference it without a check, so calling them earlier throws
	 * a NullPointerException, which their own catch blocks absorb with nothing stored.
	 */
	StatisticsPollUtil statisticsUtil = null;
	/**
	 * Used only by pingDeviceAndGenerateEvent to publish the unreachable-array event.
	 */
	EventUtilInterface eventUtil = new EventUtilImpl();

	/**
	 * Returns -1 only when the collector constructor throws. Every other path returns 0: missing
	 * connection properties, a successful poll, or any exception caught by the outer handler. arg1
	 * is never read. A null mObj makes getStatus throw; the outer catch takes it and the method
	 * returns 0.
	 */
	public int test(ManagedObject mObj, TopoAPI arg1) {
		out.info("[HPMSAP2000Poller] Common Status Poller Invoked");
		try {
			// The current status is kept so pingDeviceAndGenerateEvent can skip a new event when
			// the object already has the severity that event would set.
			int severity = mObj.getStatus();
			String moName = null;
			// Each user property is read in its own try block, so one failing read only leaves
			// that variable null and does not stop the reads that follow.
			try {
				moName = mObj.getName();
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the Managed Object Name. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String ipAddress = null;
			try {
				ipAddress = mObj
						.getUserProperty("smiServerIP");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the IP Address. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String smiModelName = null;
			try {
				smiModelName = mObj
						.getUserProperty("smiModelName");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smiModelName property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String smiUserName = null;
			try {
				smiUserName = mObj
						.getUserProperty("smiusername");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smiusername property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String smiPassword = null;
			try {
				smiPassword = mObj
						.getUserProperty("smipassword");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the smipassword property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String namespace = null;
			try {
				namespace = mObj
						.getUserProperty("namespace");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the namespace property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String port = null;
			try {
				port = mObj
						.getUserProperty("port");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the port property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
			String ssl = null;
			try {
				ssl = mObj.getUserProperty("ssl");
			} catch (Exception e) {
				out.warning("[ HPMSAP2000Poller - test ] Exception while fetching the SSL Property. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}

			// HTTPS is the default. Only an ssl value equal to "Disabled", ignoring case, switches
			// to HTTP. A null ssl keeps HTTPS, because equalsIgnoreCase(null) returns false.
			String protocol = "https";
			if ("Disabled".equalsIgnoreCase(ssl)) {
				protocol = "http";
			}

			// protocol can never be null at this point, so the real gate is ipAddress, port and
			// namespace. If any of them is null, no collector is built, nothing is stored, and
			// test returns 0 without a warning.
			if (protocol != null && ipAddress != null && port != null
					&& namespace != null) {
				String uri = null;
				try {
					uri = protocol
							+ "://"
							+ ipAddress
							+ ":"
							+ port
							+ "/"
							+ namespace;
				} catch (Exception e) {
					out.warning("[ HPMSAP2000Poller - test ] Exception while constructing the uri. Message = "
							+ e.getMessage());
					e.printStackTrace();
				}

				// Properties extends Hashtable, so setProperty throws a NullPointerException on a
				// null value. If moName, smiModelName, smiUserName or smiPassword is null, the
				// catch below logs the failure and every key after that one stays unset. The
				// collector is still built from that partial set.
				Properties moProps = new Properties();
				try {

					moProps.setProperty("name",
							moName);

					moProps.setProperty(
							"ipAddress",
							ipAddress);
					// This is a fixed literal. It does not depend on the modelId user property
					// that is read further down for StatisticsPollUtil.
					moProps.setProperty(
							"modelId",
							"46");
					moProps.setProperty(
							"smiModelName",
							smiModelName);

					moProps.setProperty(
							"smiModelDescr", "---");

					moProps.setProperty(
							"smiusername",
							smiUserName);
					moProps.setProperty(
							"smipassword",
							smiPassword);

					// The collector-side key spellings differ from the user property names read
					// above: the value read as "namespace" is stored under "NameSpace".
					moProps.setProperty(
							"NameSpace",
							namespace);

					// port is already known to be non-null because of the gate above, so this
					// branch is always taken here.
					if (port != null)
						moProps.setProperty(
								"port",
								port);

					moProps.setProperty(
							"protocol",
							protocol);

					// the password is kept out of the log
					Properties loggedProps = (Properties) moProps.clone();
					loggedProps.remove("smipassword");
					out.info("[HPMSAP2000Poller - test]  Mo Props sent to data collector from Poller :"
							+ loggedProps);
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - test] Exception while populating the Property From the Managed Object");
					e.printStackTrace();
				}

				SMIDataCollectorInterface collector = null;

				out.info("[HPMSAP2000Poller - test ] Started Trying to insert the record to the stats table");
				// This summary line deliberately covers only non-credential fields; the user name
				// and password are left out.
				out.info("HPMSAP2000Poller - test ] Property Information || Mo Name :"
						+ moName
						+ " || IpAddress :"
						+ ipAddress
						+ " || SMI Model Name:"
						+ smiModelName
						+ " || Port :" + port + " || SSL:" + ssl);

				try {

					// A failure to construct the collector is the only signal treated as the array
					// being down. The message becomes "RAID :<name> IS DOWN" and is passed to the
					// ping-and-event helper before test returns -1.
					collector = new SMIDataCollector(moProps);
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - test ] Exception while initializing the data collector");
					e.printStackTrace();
					String description = "RAID :" + moName + " IS DOWN";
					pingDeviceAndGenerateEvent(ipAddress, severity,
							description, moName);
					return -1;
				}
				// May be null when the object has no modelId property. It is passed together with
				// the fixed table name to the new StatisticsPollUtil.
				String modelId = mObj
						.getUserProperty("modelId");
				// A new util is created on every poll. It must exist before the storeStatsInfo
				// calls and pollRaidStatusAndCapacityInfo below, because all of them write through
				// it.
				statisticsUtil = new StatisticsPollUtil(modelId,
						"HP_MSA_P2000_Stats");
				// The result is keyed by category name. If the call returns null, the first get
				// throws a NullPointerException, which the outer catch takes; all storing and
				// status polling is then skipped and test returns 0.
				Map<String, List<StatisticsInfo>> statsInfoMap = collector
						.collectArrayPerformance("HP_TopComputerSystem");

				// Each category is optional; a missing key simply skips that category. The
				// arguments give storeStatsInfo the lookup key column, the device, the lookup
				// table and the branch to take.
				List<StatisticsInfo> volumeStatsList = statsInfoMap
						.get("RAID_VOLUME");
				// For volumes, storeStatsInfo looks up VOLUME_NAME in the HPMSAP2000Volume table,
				// in the row whose INSTANCE_ID equals the provider's element name.
				if (volumeStatsList != null) {
					storeStatsInfo(volumeStatsList,
							"INSTANCE_ID",
							mObj.getName(),
							"HPMSAP2000Volume",
							"VOLUME");
				}
				List<StatisticsInfo> raidControllerStats = statsInfoMap
						.get("RAID_CONTROLLER");
				if (raidControllerStats != null) {
					out.info("HPMSAP2000Poller - test ] Storing the raid controller Statistics :"
							+ raidControllerStats);
					// The controller and port branches of storeStatsInfo never call
					// getInstanceValue, so the null key column and the table argument passed here
					// are never used.
					storeStatsInfo(raidControllerStats, null, mObj.getName(),
							"RAID_CONTROLLER",
							"CONTROLLER");
				}
				List<StatisticsInfo> raidControllerPortStats = statsInfoMap
						.get("RAID_CONTROLLER_PORT");
				if (raidControllerPortStats != null) {
					out.info("HPMSAP2000Poller - test ] Storing the raid controller Port Statistics :"
							+ raidControllerPortStats);
					storeStatsInfo(
							raidControllerPortStats,
							null,
							mObj.getName(),
							"RAID_CONTROLLER_PORT",
							"PORT");
				}
				List<StatisticsInfo> raidStats = statsInfoMap
						.get("RAID");
				if (raidStats != null) {
					out.info("HPMSAP2000Poller - test ] Storing the raid Statistics :"
							+ raidStats);
					// For RAID, storeStatsInfo looks up the NAME column in HPMSAP2000Raid by WWN,
					// but only when the instance id contains a colon.
					storeStatsInfo(raidStats,
							"WWN",
							mObj.getName(),
							"HPMSAP2000Raid",
							"RAID");
				}
				List<StatisticsInfo> raidDiskStats = statsInfoMap
						.get("RAID_DISK");
				if (raidDiskStats != null) {
					out.info("HPMSAP2000Poller - test ] Storing the raid Statistics :"
							+ raidDiskStats);
					// The DISK branch uses the raw instance id as the key, so the WWN key and the
					// RAID_DISK table passed here are not consulted.
					storeStatsInfo(raidDiskStats,
							"WWN",
							mObj.getName(),
							"RAID_DISK",
							"DISK");
				}
				// Status and capacity polling runs after the performance data is stored. It reuses
				// the same collector and the statisticsUtil created above.
				pollRaidStatusAndCapacityInfo(mObj.getName(), collector);
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Walks each top-level array instance and the components under it: controllers and their
	 * ports, pools and their volumes, disks, power supplies and temperature sensors. Along the way
	 * it fills one map per metric, keyed by component name, updates availability states and the
	 * Raid table. After the loop it attaches every map to its StatisticsModel and stores them all.
	 * The maps are created outside the loop, so values from every array instance accumulate, and a
	 * later component with the same name overwrites an earlier one. Any exception that escapes the
	 * inner try blocks ends the method with nothing stored.
	 */
	private void pollRaidStatusAndCapacityInfo(String deviceName,
			SMIDataCollectorInterface collector) {
		try {
			// With no source path and no association, this fetches the top-level system instances
			// directly. A null result makes the size() call below throw, which the outer catch
			// takes.
			Map<CIMObjectPath, ComponentModel> raidComponentMap = collector
					.getComponentListAndPath(
							HPMSAP2000DataCollectorConstants.RAID_PROPERTY_NAME,
							null,
							"HP_TopComputerSystem",
							"HPMSAP2000Raid", null,
							null, null);
			out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Number of Raid  Instances Fetched:"
					+ raidComponentMap.size());
			// Each model is paired with a map declared just after it. The map is attached only
			// once collection finishes, by setStringValueMap for status text or
			// setInstanceValueMap for numbers.
			StatisticsModel raidStatus = new StatisticsModel();
			raidStatus
					.setStatisticsName("CONFIG_RAID_STATUS");
			Map<String, String> raidStatusMap = new HashMap<String, String>();

			StatisticsModel usedCapacityModel = new StatisticsModel();
			usedCapacityModel
					.setStatisticsName("RAID_USED_CAPACITY");
			Map<String, String> usedCapacityMap = new HashMap<String, String>();

			StatisticsModel freeCapacityModel = new StatisticsModel();
			freeCapacityModel
					.setStatisticsName("RAID_FREE_CAPACITY");
			Map<String, String> freeCapacityMap = new HashMap<String, String>();

			StatisticsModel totalCapacityModel = new StatisticsModel();
			totalCapacityModel
					.setStatisticsName("RAID_TOTAL_CAPACITY");
			Map<String, String> totalCapacityMap = new HashMap<String, String>();

			StatisticsModel raidTemparature = new StatisticsModel();
			raidTemparature
					.setStatisticsName("TEMPERATURE_SENSORS");
			Map<String, String> raidTemparatureMap = new HashMap<String, String>();

			StatisticsModel raidControllerStatus = new StatisticsModel();
			raidControllerStatus
					.setStatisticsName("CONFIG_RAID_CONTROLLER_STATUS");
			Map<String, String> raidControllerStatusMap = new HashMap<String, String>();

			StatisticsModel ethernetPortStatus = new StatisticsModel();
			ethernetPortStatus
					.setStatisticsName("CONFIG_RAID_CONTROLLER_PORT_STATUS");
			Map<String, String> ethernetPortStatusMap = new HashMap<String, String>();

			StatisticsModel storagePoolStatus = new StatisticsModel();
			storagePoolStatus
					.setStatisticsName("CONFIG_STORAGE_POOL_STATUS");
			Map<String, String> storagePoolStatusMap = new HashMap<String, String>();

			StatisticsModel storageVolumeStatus = new StatisticsModel();
			storageVolumeStatus
					.setStatisticsName("CONFIG_STORAGE_VOLUME_STATUS");
			Map<String, String> storageVolumeStatusMap = new HashMap<String, String>();

			StatisticsModel diskStatusModel = new StatisticsModel();
			diskStatusModel
					.setStatisticsName("CONFIG_DISK_STATUS");
			Map<String, String> diskStatusMap = new HashMap<String, String>();

			StatisticsModel ethernetportSpeed = new StatisticsModel();
			ethernetportSpeed
					.setStatisticsName("PORT_ETHERNET_SPEED");
			Map<String, String> portSpeedMap = new HashMap<String, String>();

			StatisticsModel poolUsedSpace = new StatisticsModel();
			poolUsedSpace
					.setStatisticsName("POOL_USED_SPACE");
			Map<String, String> poolUsedSpaceMap = new HashMap<String, String>();

			StatisticsModel poolFreeSpace = new StatisticsModel();
			poolFreeSpace
					.setStatisticsName("POOL_FREE_SPACE");
			Map<String, String> poolFreeSpaceMap = new HashMap<String, String>();

			StatisticsModel psHighVoltage = new StatisticsModel();
			psHighVoltage
					.setStatisticsName("PS_HIGH_INPUT_VOLTAGE");
			Map<String, String> psHighVoltageMap = new HashMap<String, String>();

			StatisticsModel psLowVoltage = new StatisticsModel();
			psLowVoltage
					.setStatisticsName("PS_LOW_INPUT_VOLTAGE");
			Map<String, String> psLowVoltageMap = new HashMap<String, String>();

			StatisticsModel psTotalPower = new StatisticsModel();
			psTotalPower
					.setStatisticsName("PS_TOTAL_OUTPUT_POWER");
			Map<String, String> psTotalPowerMap = new HashMap<String, String>();

			// The value is cast to ManagedObjectComponent so that its property map can be written
			// to later, when the capacity totals are stored on it.
			for (Map.Entry<CIMObjectPath, ComponentModel> components : raidComponentMap
					.entrySet()) {
				ManagedObjectComponent raidComponent = (ManagedObjectComponent) components
						.getValue();

				Map<CIMObjectPath, ComponentModel> controllerComponents = null;
				// The standard CIM_ComponentCS association from the system to its controllers is
				// tried first. The vendor class is the fallback.
				controllerComponents = collector
						.getComponentListAndPath(
								HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME,
								components.getKey(),
								"CIM_ComponentCS",
								"HPMSAP2000RaidController",
								"CIM_ComputerSystem",
								"GroupComponent",
								"PartComponent");

				// The fallback runs when the standard query returns null or an empty map. If the
				// fallback also returns null, the size() call below throws and the outer catch
				// ends the whole method.
				if (controllerComponents == null
						|| controllerComponents.size() <= 0) {
					out.info("[HPMSAP2000Poller.modelData] Fetching the controller instance using vendor Specific Class : HP_Controller.txt");
					controllerComponents = collector
							.getComponentListAndPath(
									HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME,
									components.getKey(),
									"HP_Controller",
									"HPMSAP2000RaidController",
									null, null, null);
				}
				out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Number of Raid Controller Instances Fetched:"
						+ controllerComponents.size());
				for (Map.Entry<CIMObjectPath, ComponentModel> controllerEntry : controllerComponents
						.entrySet()) {
					try {
						ManagedObjectComponent raidControllerComponent = (ManagedObjectComponent) controllerEntry
								.getValue();
						try {

							// Controller names are lowercased before they become map keys. The
							// CONTROLLER branch of storeStatsInfo also lowercases the names it
							// uses as performance keys.
							String controllerName = (String) raidControllerComponent
									.getPropertyMap()
									.get("ElementName");

							String status = (String) raidControllerComponent
									.getPropertyMap()
									.get("OperationalStatus");
							// A null name keeps the entry out of the status map, but the
							// availability update below still runs with a null name.
							if (controllerName != null) {
								controllerName = controllerName.toLowerCase();
								raidControllerStatusMap.put(controllerName,
										status);
							}

							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Controller :"
									+ controllerName
									+ " || Availability Status :" + status);
							// SMIDataCollectorHelper.availabilityState converts the
							// OperationalStatus text into the state recorded against the
							// controller name.
							SANAvailabilityAPI
									.getInstance()
									.setAvailable(
											controllerName,
											SMIDataCollectorHelper
													.availabilityState(status));

						} catch (Exception e) {
							out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Exception while fetching the controller Status information:");
							e.printStackTrace();
						}
						out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Raid Controller :"
								+ raidControllerComponent);
						try {
							// Ports are fetched from each controller's path using only the vendor
							// iSCSI class; unlike the other component lookups, there is no
							// standard-class fallback.
							Map<CIMObjectPath, ComponentModel> portList = collector
									.getComponentListAndPath(
											HPMSAP2000DataCollectorConstants.ISCSI_PORT_PROPERTY_NAME,
											controllerEntry.getKey(),
											"HP_ISCSIEthernetPort",
											"HPMSAP2000ISCSIPort",
											null, null, null);
							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]] Raid Controller ISCSI Port List Size:"
									+ portList.size());
							for (Map.Entry<CIMObjectPath, ComponentModel> controllerPortEntry : portList
									.entrySet()) {
								try {
									ManagedObjectComponent raidControllerPortComponent = (ManagedObjectComponent) controllerPortEntry
											.getValue();
									String portId = (String) raidControllerPortComponent
											.getPropertyMap()
											.get("Name");

									// The availability entry is named from the provider's Name;
									// for example, a port named A0 is recorded as
									// ETHERNET_PORT_A0.
									String ethernetPortMOName = "ETHERNET_PORT_"
											+ portId;
									String speed = (String) raidControllerPortComponent
											.getPropertyMap()
											.get("Speed");
									String status = (String) raidControllerPortComponent
											.getPropertyMap()
											.get("OperationalStatus");

									out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Port :"
											+ ethernetPortMOName
											+ " || Availability Status :"
											+ status);
									SANAvailabilityAPI
											.getInstance()
											.setAvailable(
													ethernetPortMOName,
													SMIDataCollectorHelper
															.availabilityState(status));
									// Speed and status are keyed by the unprefixed port Name. The
									// PORT branch of storeStatsInfo likewise keys performance data
									// by the text after the first underscore of the element name.
									portSpeedMap.put(portId, speed);
									ethernetPortStatusMap.put(portId, status);

									out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]Raid Controller ISCSI Port:"
											+ raidControllerPortComponent);
								} catch (Exception e) {
									e.printStackTrace();
									out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]xception while modelling the raid controller ISCSI Port: Port Detail Message :"
											+ e.getMessage());
								}
							}

							// These are called once per controller with the same growing maps, so
							// the models end up holding the ports of every controller and every
							// array.
							ethernetportSpeed.setInstanceValueMap(portSpeedMap);
							ethernetPortStatus
									.setStringValueMap(ethernetPortStatusMap);
						} catch (Exception e) {
							out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]xception while modelling the raid controller ISCSI Port: Message :"
									+ e.getMessage());
							e.printStackTrace();
						}
					} catch (Exception e) {
						out.warning("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Exception while modelling the raid controller :"
								+ controllerEntry.getValue()
								+ " Message :"
								+ e.getMessage());
						e.printStackTrace();
					}
				}
				// This is set once per array with the shared map, so controllers from earlier
				// arrays stay in it.
				raidControllerStatus.setStringValueMap(raidControllerStatusMap);
				try {
					// The standard CIM_ConcreteComponent association is tried first.
					// HP_ConcretePool is used when it returns null or empty.
					Map<CIMObjectPath, ComponentModel> poolComponents = collector
							.getComponentListAndPath(
									HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME,
									components.getKey(),
									"CIM_ConcreteComponent",
									"RaidSMISPool",
									"CIM_StoragePool",
									"GroupComponent",
									"PartComponent");

					if (poolComponents == null
							|| (poolComponents != null && poolComponents.size() == 0)) {
						out.info("[HPMSAP2000RaidModeller.modelData] Raid Primordial Pool is null : fetching in vendor specific way : HP_ConcretePool");
						poolComponents = collector
								.getComponentListAndPath(
										HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME,
										components.getKey(),
										"HP_ConcretePool",
										"RaidSMISPool",
										null, null, null);
					}

					out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Raid Primordial Pool List Size:"
							+ poolComponents.size());
					// These totals are reset for each array instance and summed over that array's
					// pools only.
					Double raidUsedSpace = new Double(0);
					Double raidTotalSpace = new Double(0);
					Double raidFreeSpace = new Double(0);

					for (Map.Entry<CIMObjectPath, ComponentModel> poolComponentEntry : poolComponents
							.entrySet()) {
						ManagedObjectComponent component = (ManagedObjectComponent) poolComponentEntry
								.getValue();
						try {

							String totalBlocks = (String) component
									.getPropertyMap()
									.get("TotalManagedSpace");
							String remainingBlocks = (String) component
									.getPropertyMap()
									.get("RemainingManagedSpace");
							// All three values go through SMICommonUtil.convertBytesIntoGB with
							// the same second argument, so they end up in one common unit.
							Double totalSpace = SMICommonUtil
									.convertBytesIntoGB(totalBlocks,
											"1");
							Double remainingSpace = SMICommonUtil
									.convertBytesIntoGB(remainingBlocks,
											"1");
							// Used space is computed in raw units before conversion. For example,
							// TotalManagedSpace "1000" and RemainingManagedSpace "400" give "600".
							// A null or non-numeric value makes Long.parseLong throw
							// NumberFormatException; the catch below then skips this pool's totals
							// and map entries.
							Double usedSpace = SMICommonUtil
									.convertBytesIntoGB(
											(Long.parseLong(totalBlocks) - Long
													.parseLong(remainingBlocks))
													+ "",
											"1");

							String poolName = (String) component
									.getPropertyMap()
									.get("ElementName");
							// The sums come after every parse has succeeded, so a failing pool
							// adds nothing to any of the three totals.
							raidUsedSpace = usedSpace + raidUsedSpace;
							raidTotalSpace = totalSpace + raidTotalSpace;
							raidFreeSpace = remainingSpace + raidFreeSpace;
							// longValue truncates toward zero, so a value of 12.9 is stored as
							// "12".
							poolUsedSpaceMap.put(poolName,
									usedSpace.longValue() + "");
							poolFreeSpaceMap.put(poolName,
									remainingSpace.longValue() + "");
							storagePoolStatusMap
									.put(poolName,
											(String) component
													.getPropertyMap()
													.get("OperationalStatus"));
							out.info("[HPMSAP200oPollerr.pollRaidStatusAndCapacityInfo] Raid Pool:"
									+ component);
						} catch (Exception e) {
							e.printStackTrace();
							out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Pool : Pool Detail "
									+ poolComponentEntry.getValue()
									+ "Message :" + e.getMessage());
						}
						// The volume lookup is in its own try block. It still runs for a pool
						// whose capacity parsing failed.
						try {
							List<ComponentModel> volumeComponents = null;
							// Volumes are found through CIM_AllocatedFromStoragePool from the
							// pool, with HP_Volume as the fallback. Statuses are keyed by volume
							// ElementName across all pools.
							volumeComponents = collector
									.getComponentList(
											HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME,
											poolComponentEntry.getKey(),
											"CIM_StorageVolume",
											"HPMSAP2000Volume",
											"CIM_AllocatedFromStoragePool",
											"Antecedent",
											"Dependent");
							if (volumeComponents == null
									|| (volumeComponents != null && volumeComponents
											.size() == 0)) {
								out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Volume Trying with vendor specific class");
								volumeComponents = collector
										.getComponentList(
												HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME,
												poolComponentEntry.getKey(),
												"HP_Volume",
												"HPMSAP2000Volume",
												null, null, null);
							}
							out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Raid Volume List Size:"
									+ volumeComponents.size());
							for (int i = 0; i < volumeComponents.size(); i++) {
								try {
									ComponentProperty volumeComponent = (ComponentProperty) volumeComponents
											.get(i);

									storageVolumeStatusMap
											.put((String) volumeComponent
													.getPropertyMap()
													.get("ElementName"),
													(String) volumeComponent
															.getPropertyMap()
															.get("OperationalStatus"));
								} catch (Exception e) {
									e.printStackTrace();
									out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume : volume Detail "
											+ volumeComponents.get(i)
											+ "Message :" + e.getMessage());
								}
							}

						} catch (Exception e) {
							out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume: Message :"
									+ e.getMessage());
							e.printStackTrace();

						}
					}
					// The totals are written back into the array component as strings, for example
					// "600.0", and read back near the end of this loop. If the pool block fails
					// before these puts, those later reads see whatever the map already held under
					// these keys.
					raidComponent.getPropertyMap().put(
							"usedCapacity",
							raidUsedSpace + "");
					raidComponent.getPropertyMap().put(
							"freeCapacity",
							raidFreeSpace + "");
					raidComponent.getPropertyMap().put(
							"configCapacity",
							raidTotalSpace + "");
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid : Message :"
							+ e.getMessage());
					e.printStackTrace();

				}
				try {
					List<ComponentModel> disks = null;
					// Disks are found through CIM_MediaPresent, with HP_DiskExtent as the
					// fallback, and each disk's status is keyed by its ElementName.
					disks = collector
							.getComponentList(
									HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME,
									components.getKey(),
									"CIM_StorageExtent",
									"HPMSAP2000DiskDrive",
									"CIM_MediaPresent",
									"Antecedent",
									"Dependent");

					if (disks == null || (disks != null && disks.size() == 0)) {
						out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Disk Trying with vendor specific class : HP_DiskExtent");
						disks = collector
								.getComponentList(
										HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME,
										components.getKey(),
										"HP_DiskExtent",
										"HPMSAP2000DiskDrive",
										null, null, null);
					}
					out.info("[HPMSAP2000Poller.modelData] Raid Disk List Size:"
							+ disks.size());
					for (int i = 0; i < disks.size(); i++) {
						try {
							ComponentProperty component = (ComponentProperty) disks
									.get(i);
							String diskName = (String) component
									.getPropertyMap()
									.get("ElementName");
							String diskStatus = (String) component
									.getPropertyMap()
									.get("OperationalStatus");

							out.info("[HPMSAP2000Poller.modelData] Raid Disk:"
									+ disks.get(i));
							diskStatusMap.put(diskName, diskStatus);

						} catch (Exception e) {
							e.printStackTrace();
							out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Disk : Disk Detail "
									+ disks.get(i) + "Message :" + e.getMessage());
						}
					}
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid Volume: Message :"
							+ e.getMessage());
					e.printStackTrace();
				}

				try {
					List<ComponentModel> powerSupplyComponents = null;
					// Power supplies are found through CIM_SystemDevice, with HP_PSU as the
					// fallback. Each one adds its raw high voltage, low voltage and output power
					// strings to three maps keyed by ElementName.
					powerSupplyComponents = collector
							.getComponentList(
									HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME,
									components.getKey(),
									"CIM_PowerSupply",
									"HPMSAP2000PowerSupply",
									"CIM_SystemDevice",
									"GroupComponent",
									"PartComponent");

					if (powerSupplyComponents == null
							|| (powerSupplyComponents != null && powerSupplyComponents
									.size() == 0)) {
						out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid PowerSupply Trying with vendor specific class : HP_PSU");
						powerSupplyComponents = collector
								.getComponentList(
										HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME,
										components.getKey(),
										"HP_PSU",
										"HPMSAP2000PowerSupply",
										null, null, null);
					}
					out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array Power Supply Size:"
							+ powerSupplyComponents.size());
					for (int i = 0; i < powerSupplyComponents.size(); i++) {
						try {
							ComponentProperty component = (ComponentProperty) powerSupplyComponents
									.get(i);

							psHighVoltageMap
									.put((String) component
											.getPropertyMap()
											.get("ElementName"),
											(String) component
													.getPropertyMap()
													.get("Range1InputVoltageHigh"));
							psLowVoltageMap
									.put((String) component
											.getPropertyMap()
											.get("ElementName"),
											(String) component
													.getPropertyMap()
													.get("Range1InputVoltageLow"));
							psTotalPowerMap
									.put((String) component
											.getPropertyMap()
											.get("ElementName"),
											(String) component
													.getPropertyMap()
													.get("TotalOutputPower"));

							out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array Power Supply:"
									+ component);
						} catch (Exception e) {
							e.printStackTrace();
							out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the Array Power Supply Supply  : PSU Detail "
									+ powerSupplyComponents.get(i)
									+ "Message :" + e.getMessage());
						}
					}
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the raid Volume: Message :"
							+ e.getMessage());
					e.printStackTrace();
				}

				try {
					List<ComponentModel> tempSensorArr = null;
					// Sensors are found through CIM_PackageDependency, with HP_OverallTempSensor
					// as the fallback.
					tempSensorArr = collector
							.getComponentList(
									HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME,
									components.getKey(),
									"CIM_Sensor",
									"HPMSAP2000TemperatureSensors",
									"CIM_PackageDependency",
									"Antecedent",
									"Dependent");

					if (tempSensorArr == null
							|| (tempSensorArr != null && tempSensorArr.size() == 0)) {
						out.warning("[HPMSAP2000Poller - modelData] Exception while modelling the raid PowerSupply Fan Trying with vendor specific class : HP_PSUFan");
						tempSensorArr = collector
								.getComponentList(
										HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME,
										components.getKey(),
										"HP_OverallTempSensor",
										"HPMSAP2000TemperatureSensors",
										null, null, null);
					}
					out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array System  Temperature Array Size:"
							+ tempSensorArr.size());
					for (int i = 0; i < tempSensorArr.size(); i++) {
						try {
							ComponentProperty component = (ComponentProperty) tempSensorArr
									.get(i);

							out.info("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo] Array temperature  Sensor Information:"
									+ component);
							String sensorDescription = (String) component
									.getPropertyMap()
									.get("Description");
							Integer temperature = 0;
							// the value follows the first colon of the description
							String[] sensorDescArr = sensorDescription
									.split(":");
							String tempValue = sensorDescArr[1];
							tempValue = tempValue.trim().split("\\s")[0].trim();
							temperature = Integer.valueOf(tempValue);

							raidTemparatureMap.put(
									(String) component
											.getPropertyMap()
											.get("ElementName"),
									temperature + "");

						} catch (Exception e) {
							e.printStackTrace();
							out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while modelling the Array System Temperature Sensor"
									+ tempSensorArr.get(i)
									+ "Message :"
									+ e.getMessage());
						}
					}
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller - pollRaidStatusAndCapacityInfo] Exception while Modelling System Controller Temperature sensor : Message :"
							+ e.getMessage());
					e.printStackTrace();
				}

				try {
					String raidName = (String) raidComponent
							.getPropertyMap()
							.get("ElementName");

					String status = (String) raidComponent
							.getPropertyMap()
							.get("OperationalStatus");
					raidStatusMap.put(raidName, status);
					// Every Raid table update below uses this key: the device id that SANDBUTil
					// resolves from the managed object name.
					Hashtable keyColumns = new Hashtable();
					Long deviceId = SANDBUtil.getDeviceIdFromMOName(deviceName);
					keyColumns.put(
							"DEVICE_ID",
							deviceId);
					try {
						// The provider may return the drive count as a String or as an Integer;
						// any other type leaves NO_OF_DRIVES untouched. Only NumberFormatException
						// is caught here. Any other exception skips the availability and capacity
						// steps for this array.
						Object numOfDrivesObj = raidComponent
								.getPropertyMap()
								.get("NumberOfDrives");
						if (numOfDrivesObj instanceof String) {
							out.info("HPMSAP200oPoller.modelData] Number of drives is instance of String");
							String numOfDrivesStr = (String) numOfDrivesObj;
							if (numOfDrivesStr != null) {
								int numOfDrives = Integer.parseInt(numOfDrivesStr
										.trim());
								SANDBUtil
										.updateCellValueBasedOnDeviceId(
												keyColumns,
												"Raid",
												"NO_OF_DRIVES",
												numOfDrives);
								out.info("HPMSAP200oPoller.modelData] Number of drives is instance of String numOfDrives"+numOfDrives);
							}
						} else if (numOfDrivesObj instanceof Integer) {
							Integer numOfDrives = (Integer) numOfDrivesObj;
							SANDBUtil
									.updateCellValueBasedOnDeviceId(
											keyColumns,
											"Raid",
											"NO_OF_DRIVES",
											numOfDrives);
							out.info("HPMSAP200oPoller.modelData] Number of drives is Integer of String numOfDrives"+numOfDrives);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
						out.warning("HPMSAP200oPoller.modelData] Exception while Casting String to Integer number of drives");
					}
					out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Updating the availability Status for Raid :"
							+ raidName + " || Availability Status :" + status);
					// Availability is recorded against the array's ElementName, using the same
					// status conversion as for controllers and ports.
					SANAvailabilityAPI.getInstance().setAvailable(raidName,
							SMIDataCollectorHelper.availabilityState(status));

					// This reads back the total written earlier in the loop. The map put uses
					// Double.valueOf outside the inner try, so a non-numeric value throws to the
					// outer catch and skips the free and total capacity steps.
					String usedCapacityStr = (String) raidComponent
							.getPropertyMap()
							.get("usedCapacity");
					if (usedCapacityStr != null && usedCapacityStr.length() > 0) {
						usedCapacityMap
								.put((String) raidComponent
										.getPropertyMap()
										.get("ElementName"),
										Double.valueOf(usedCapacityStr).longValue()+ "");
						try {
							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Used Capacity in Raid Table:"
									+ usedCapacityStr);
							long usedCapacity = Double.valueOf(usedCapacityStr)
									.longValue();
							SANDBUtil
									.updateCellValueBasedOnDeviceId(
											keyColumns,
											"Raid",
											"USED_CAPACITY",
											usedCapacity);

						} catch (Exception e) {
							e.printStackTrace();
							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
						}
					}

					// This follows the same pattern as used capacity. For example, "400.9" is
					// stored in the map and in the FREE_CAPACITY column as 400.
					String freeCapacityStr = (String) raidComponent
							.getPropertyMap()
							.get("freeCapacity");
					if (freeCapacityStr != null && freeCapacityStr.length() > 0) {
						out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Free Capacity in Raid Table:"
								+ freeCapacityStr);
						freeCapacityMap
								.put((String) raidComponent
										.getPropertyMap()
										.get("ElementName"),
										Double.valueOf(freeCapacityStr)
												.longValue()
												+ "");

						try {
							long freeCapacity = Double.valueOf(freeCapacityStr)
									.longValue();

							SANDBUtil
									.updateCellValueBasedOnDeviceId(
											keyColumns,
											"Raid",
											"FREE_CAPACITY",
											freeCapacity);

						} catch (Exception e) {
							e.printStackTrace();
							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
						}
					}

					// The pool total is stored as CONFIG_CAPACITY and under RAID_TOTAL_CAPACITY,
					// again truncated to a whole number.
					String totalCapacityStr = (String) raidComponent
							.getPropertyMap()
							.get("configCapacity");
					if (totalCapacityStr != null
							&& totalCapacityStr.length() > 0) {
						out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo] Updating the Total Capacity in Raid Table:"
								+ totalCapacityStr);
						totalCapacityMap
								.put((String) raidComponent
										.getPropertyMap()
										.get("ElementName"),
										Double.valueOf(totalCapacityStr)
												.longValue()
												+ "");
						try {
							long totalCapacity = Double.valueOf(totalCapacityStr)
									.longValue();
							SANDBUtil
									.updateCellValueBasedOnDeviceId(
											keyColumns,
											"Raid",
											"CONFIG_CAPACITY",
											totalCapacity);

						} catch (Exception e) {
							e.printStackTrace();
							out.info("[HPMSAP200oPoller.pollRaidStatusAndCapacityInfo]  Exception while updating the capacity information in the raid table");
						}
					}
				} catch (Exception e) {
					out.warning("[HPMSAP2000Poller.pollRaidStatusAndCapacityInfo]  Exception While Storing the Capacity Information into the Raid Capacity Map:");
					e.printStackTrace();
				}
			}
			// The maps are attached only after every array has been processed. The controller
			// status and port models were attached inside the loop. If no array or controller was
			// found, those models are stored without their maps ever having been set.
			raidStatus.setStringValueMap(raidStatusMap);
			usedCapacityModel.setInstanceValueMap(usedCapacityMap);
			freeCapacityModel.setInstanceValueMap(freeCapacityMap);
			totalCapacityModel.setInstanceValueMap(totalCapacityMap);
			poolUsedSpace.setInstanceValueMap(poolUsedSpaceMap);
			poolFreeSpace.setInstanceValueMap(poolFreeSpaceMap);
			storagePoolStatus.setStringValueMap(storagePoolStatusMap);
			raidTemparature.setInstanceValueMap(raidTemparatureMap);
			psHighVoltage.setInstanceValueMap(psHighVoltageMap);
			psLowVoltage.setInstanceValueMap(psLowVoltageMap);
			psTotalPower.setInstanceValueMap(psTotalPowerMap);
			storageVolumeStatus.setStringValueMap(storageVolumeStatusMap);
			diskStatusModel.setStringValueMap(diskStatusMap);
			// Models are stored one at a time for the same device name; a failure in any store
			// call jumps to the outer catch and skips the stores after it.
			statisticsUtil.storeStatistcisInfo(deviceName, raidTemparature);
			statisticsUtil.storeStatistcisInfo(deviceName, psHighVoltage);
			statisticsUtil.storeStatistcisInfo(deviceName, psLowVoltage);
			statisticsUtil.storeStatistcisInfo(deviceName, psTotalPower);
			statisticsUtil.storeStatistcisInfo(deviceName,
					storageVolumeStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, raidStatus);
			statisticsUtil
					.storeStatistcisInfo(deviceName, usedCapacityModel);
			statisticsUtil
					.storeStatistcisInfo(deviceName, freeCapacityModel);
			statisticsUtil.storeStatistcisInfo(deviceName,
					totalCapacityModel);
			statisticsUtil.storeStatistcisInfo(deviceName, poolFreeSpace);
			statisticsUtil.storeStatistcisInfo(deviceName, poolUsedSpace);
			statisticsUtil.storeStatistcisInfo(deviceName, storagePoolStatus);
			statisticsUtil.storeStatistcisInfo(deviceName,
					raidControllerStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, ethernetportSpeed);
			statisticsUtil.storeStatistcisInfo(deviceName, ethernetPortStatus);
			statisticsUtil.storeStatistcisInfo(deviceName, diskStatusModel);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds six models whose names are componentName plus a fixed suffix; for example, VOLUME
	 * gives VOLUME_KiloBytes_Read and VOLUME_Total_Ios. The branch chosen by componentName,
	 * ignoring case, decides only how each entry's instance key is derived. An unknown name stores
	 * six empty models. Counter values go through StatisticsPollUtil.getBigIntegerValue and are
	 * stored as decimal strings.
	 */
	private void storeStatsInfo(List<StatisticsInfo> statsList,
			String instanceKey, String deviceName, String keyTableName,
			String componentName) {
		out.info("HPMSAP2000Poller- storeStatsInfo ]  Component name Called :"
				+ componentName);
		try {

			StatisticsModel kbStatsModel = new StatisticsModel();
			Map<String, String> kbInstanceMap = new HashMap<String, String>();
			kbStatsModel.setStatisticsName(componentName
					.concat("_KiloBytes_Read"));

			StatisticsModel kbTransferredModel = new StatisticsModel();
			Map<String, String> kbTransInstanceMap = new HashMap<String, String>();
			kbTransferredModel.setStatisticsName(componentName
					.concat("_KiloBytes_Transferred"));

			StatisticsModel kbWrittenModel = new StatisticsModel();
			Map<String, String> kbWrittenInstanceMap = new HashMap<String, String>();
			kbWrittenModel.setStatisticsName(componentName
					.concat("_KiloBytes_Written"));

			StatisticsModel readIosModel = new StatisticsModel();
			Map<String, String> readIosMap = new HashMap<String, String>();
			readIosModel.setStatisticsName(componentName.concat("_Read_Ios"));

			StatisticsModel writeIosModel = new StatisticsModel();
			Map<String, String> writeIosMap = new HashMap<String, String>();
			writeIosModel.setStatisticsName(componentName.concat("_Write_Ios"));

			StatisticsModel totalIosModel = new StatisticsModel();
			Map<String, String> totalIosMap = new HashMap<String, String>();
			totalIosModel.setStatisticsName(componentName.concat("_Total_Ios"));

			// The volume key is VOLUME_NAME from keyTableName, in the row matching this device and
			// instanceKey equal to the element name. If the lookup fails, the key is null, and
			// entries under null overwrite one another.
			if (componentName
					.equalsIgnoreCase("VOLUME")) {
				for (StatisticsInfo statisticsInfo : statsList) {
					SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;

					out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :"
							+ smiStats.getKbRead() + "|| ELEMENT NAME :"
							+ smiStats.getElementName());

					String instanceValue = "";
					instanceValue = getInstanceValue(
							keyTableName,
							instanceKey,
							smiStats.getElementName(),
							deviceName,
							"VOLUME_NAME");
					out.info("HPMSAP2000Poller- storeStatsInfo ]  instance Value :"
							+ instanceValue);
					kbInstanceMap
							.put(instanceValue,
									StatisticsPollUtil.getBigIntegerValue(
											smiStats.getKbRead()).toString());
					kbTransInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbTransferred())
							.toString());
					kbWrittenInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbWritten())
							.toString());
					readIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getReadIos())
							.toString());
					writeIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getWriteIos())
							.toString());
					totalIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getTotalIos())
							.toString());
				}
			} else if (componentName
					.equalsIgnoreCase("CONTROLLER")) {
				for (StatisticsInfo statisticsInfo : statsList) {
					SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;

					out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :"
							+ smiStats.getKbRead() + "|| ELEMENT NAME :"
							+ smiStats.getElementName());

					String instanceValue = smiStats.getElementName();
					if (instanceValue != null) {
						// For example, "Controller_A" becomes "controller a". A null element name
						// is used as a null key.
						instanceValue = instanceValue.replace("_", " ")
								.toLowerCase();
					}

					out.info("HPMSAP2000Poller- storeStatsInfo ] Controler  instance Value :"
							+ instanceValue);
					kbInstanceMap
							.put(instanceValue,
									StatisticsPollUtil.getBigIntegerValue(
											smiStats.getKbRead()).toString());
					kbTransInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbTransferred())
							.toString());
					kbWrittenInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbWritten())
							.toString());
					readIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getReadIos())
							.toString());
					writeIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getWriteIos())
							.toString());
					totalIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getTotalIos())
							.toString());
				}
			} else if (componentName
					.equalsIgnoreCase("PORT")) {
				for (StatisticsInfo statisticsInfo : statsList) {
					SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;

					out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :"
							+ smiStats.getKbRead() + "|| ELEMENT NAME :"
							+ smiStats.getElementName());

					String instanceValue = smiStats.getElementName();
					// This keeps only the text after the first underscore; for example, "PORT_A0"
					// gives "A0", and "X_Y_Z" gives "Y". A null element name throws here, and the
					// catch at the end then skips all six stores for this category.
					if (instanceValue.indexOf("_") != -1) {
						String[] valueArr = instanceValue.split("_");
						instanceValue = valueArr[1];
					}

					out.info("HPMSAP2000Poller- storeStatsInfo ] Controler Port  instance Value :"
							+ instanceValue);
					kbInstanceMap
							.put(instanceValue,
									StatisticsPollUtil.getBigIntegerValue(
											smiStats.getKbRead()).toString());
					kbTransInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbTransferred())
							.toString());
					kbWrittenInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbWritten())
							.toString());
					readIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getReadIos())
							.toString());
					writeIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getWriteIos())
							.toString());
					totalIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getTotalIos())
							.toString());
				}
			} else if (componentName.equalsIgnoreCase("RAID")) {
				for (StatisticsInfo statisticsInfo : statsList) {
					SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;

					out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :"
							+ smiStats.getKbRead() + "|| ELEMENT NAME :"
							+ smiStats.getElementName());

					String instanceValue = smiStats.getInstanceId();
					// An instance id such as "SYS:1234" gives "1234", which is looked up as the
					// instanceKey column (WWN from test) to fetch NAME. Only the piece between the
					// first and second colons is used. Ids without a colon are used unchanged,
					// with no lookup.
					if (instanceValue.indexOf(":") != -1) {
						String[] valueArr = instanceValue.split(":");
						instanceValue = valueArr[1];
						instanceValue = getInstanceValue(keyTableName,
								instanceKey, instanceValue, deviceName, "NAME");
					}

					out.info("HPMSAP2000Poller- storeStatsInfo ] Raid instance Value :"
							+ instanceValue);
					kbInstanceMap
							.put(instanceValue,
									StatisticsPollUtil.getBigIntegerValue(
											smiStats.getKbRead()).toString());
					kbTransInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbTransferred())
							.toString());
					kbWrittenInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbWritten())
							.toString());
					readIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getReadIos())
							.toString());
					writeIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getWriteIos())
							.toString());
					totalIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getTotalIos())
							.toString());
				}
			} else if (componentName
					.equalsIgnoreCase("DISK")) {
				for (StatisticsInfo statisticsInfo : statsList) {
					SMIStatisticsDetails smiStats = (SMIStatisticsDetails) statisticsInfo;

					out.info("[HPMSAP2000Poller - storeStatsInfo] KB Read :"
							+ smiStats.getKbRead() + "|| ELEMENT NAME :"
							+ smiStats.getElementName());

					// Disk entries are keyed by the raw instance id, with no lookup and no
					// reshaping.
					String instanceValue = smiStats.getInstanceId();

					out.info("HPMSAP2000Poller- storeStatsInfo ] Raid Disk Value :"
							+ instanceValue);
					kbInstanceMap
							.put(instanceValue,
									StatisticsPollUtil.getBigIntegerValue(
											smiStats.getKbRead()).toString());
					kbTransInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbTransferred())
							.toString());
					kbWrittenInstanceMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getKbWritten())
							.toString());
					readIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getReadIos())
							.toString());
					writeIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getWriteIos())
							.toString());
					totalIosMap.put(instanceValue, StatisticsPollUtil
							.getBigIntegerValue(smiStats.getTotalIos())
							.toString());
				}
			}
			// Models are stored even when the list produced no entries, so an empty list still
			// results in six stores.
			kbStatsModel.setInstanceValueMap(kbInstanceMap);
			kbTransferredModel.setInstanceValueMap(kbTransInstanceMap);
			kbWrittenModel.setInstanceValueMap(kbWrittenInstanceMap);
			readIosModel.setInstanceValueMap(readIosMap);
			writeIosModel.setInstanceValueMap(writeIosMap);
			totalIosModel.setInstanceValueMap(totalIosMap);
			statisticsUtil.storeStatistcisInfo(deviceName, kbStatsModel);
			statisticsUtil.storeStatistcisInfo(deviceName, kbTransferredModel);
			statisticsUtil.storeStatistcisInfo(deviceName, kbWrittenModel);
			statisticsUtil.storeStatistcisInfo(deviceName, readIosModel);
			statisticsUtil.storeStatistcisInfo(deviceName, writeIosModel);
			statisticsUtil.storeStatistcisInfo(deviceName, totalIosModel);

		} catch (Exception e) {
			out.warning("[HPMSAP2000Poller - storeStatistcsInfo ] Exception while Storing the Statistics Info : Message :"
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Reads one column from tableName in the row matching the device and key equal to value.
	 * Returns null when anything fails. Hashtable rejects null keys and values, so a null
	 * deviceId, key or value throws inside the try and the method returns null.
	 */
	private String getInstanceValue(String tableName, String key,
			String value, String deviceName, String requiredColumn) {
		out.info("[HPMSAP2000Poller - getInstanceValue ] Table Name :"
				+ tableName + " || " + "Key :" + key + " || Value :" + value
				+ " || deviceName:" + deviceName + " || " + "requiredColumn:"
				+ requiredColumn);
		String instanceValue = null;
		try {
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(deviceName);
			Hashtable keyCols = new Hashtable();
			keyCols.put("DEVICE_ID",
					deviceId);
			keyCols.put(key, value);

			instanceValue = SANDBUtil.getCellValueBasedOnKeyColumns(tableName,
					keyCols, requiredColumn);

		} catch (Exception e) {
			out.warning("[HPMSAP2000Poller - getInstanceValue ] Exception while Fetching the instance value from Table  :"
					+ tableName);
			e.printStackTrace();
		}
		return instanceValue;
	}

	/**
	 * Passing a null managed object makes test fail at getStatus; the failure is caught inside
	 * test, so this run only logs the invocation and the stack trace.
	 */
	public static void main(String[] arg) {
		HPMSAP2000Poller poller = new HPMSAP2000Poller();
		poller.test(null, null);

	}

	/**
	 * The event severity is fixed at 1. If the object's current status already equals it, neither
	 * a ping nor an event happens, which keeps repeated failed polls from raising duplicates.
	 */
	private void pingDeviceAndGenerateEvent(String ipAddress,
			int currentSeverity, String message, String arrayName) {
		int severity = 1;
		if (severity != currentSeverity) {
			Properties props = new Properties();
			props.setProperty("hostName", ipAddress);
			// Timeout and retry count are passed to Ping as strings, and their units are whatever
			// Ping.ping defines. ipAddress is non-null here because test only reaches this call
			// after its null gate.
			props.setProperty("pingTimeout", "3");
			props.setProperty("pingRetries", "5");

			// An event is raised only when the ping fails. When the host answers but the collector
			// could not be built, test still returns -1 with no event.
			if (!Ping.ping(props)) {
				EventModel event = new EventModel();
				event.setCategory("RAID");
				event.setSeverity(severity + "");
				event.setEntity(arrayName);
				event.setSource(arrayName);
				event.setText(message);
				// The event time is the current epoch milliseconds, as a decimal string; the array
				// name serves as both entity and source.
				event.setTime(System.currentTimeMillis() + "");
				eventUtil.generateEvent(event);
			}
		}
	}
}
