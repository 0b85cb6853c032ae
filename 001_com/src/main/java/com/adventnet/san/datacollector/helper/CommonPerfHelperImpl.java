/*
 * Reads statistic values out of collected component models and passes them, one statistic at a
 * time, to a StatisticsPollUtil that stores them under the device name. The device model's
 * statistic definitions, or its configuration-statistic definitions, are first grouped by
 * component name. Each group is then matched against component-map keys whose text before the
 * first underscore equals that name, ignoring case. Matching writes the rest of the key into each
 * component's property map as "_stats_instance_name", and the store loops read that entry as the
 * instance key, so matching must happen before values are read. storeStatisticsInfo fills a
 * model's instance value map and storeConfigurationStats fills its string value map; apart from
 * that the two paths are alike.
 */
package com.adventnet.san.datacollector.helper;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.metadata.device.ConfigurationData.ConfigurationStatistics;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.StatisticsData.Statistics;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

public class CommonPerfHelperImpl implements PerfHelper {
	
	/**
	 * Device model whose model id and statistics protocol configure the poll util, and whose
	 * statistic lists decide which property values are read.
	 */
	private Model deviceMetaData = null;
	
	private static Logger out = Logger
	.getLogger(CommonPerfHelperImpl.class.getName());
	
	/**
	 * Built once in the constructor; every stored StatisticsModel goes through it.
	 */
	private StatisticsPollUtil statisticsPollUtil = null;
	
	/**
	 * Name under which every statistic from this helper is stored.
	 */
	private String deviceName = null;
	
	/**
	 * deviceMetaData is dereferenced while the poll util is built, so a null model, or a model
	 * with null statistics data, makes construction fail here.
	 */
	public CommonPerfHelperImpl(Model deviceMetaData, String deviceName) throws Exception {
		this.deviceMetaData = deviceMetaData;
		this.statisticsPollUtil = new StatisticsPollUtil(deviceMetaData.getModelId() + "", deviceMetaData.getStatisticsData().getProtocol());
		this.deviceName = deviceName;
	}

	@Override
	public void storeStatisticsInfo(Map<String, ComponentModel> componentInfoMap) {
		// A null or empty map only logs; nothing is stored.
		if(componentInfoMap != null && componentInfoMap.size() > 0) {
			out.info("CommonPerfHelperImpl.storeStatisticsInfo]Number of component found :" + componentInfoMap.size());
			if(deviceMetaData != null ) {
				Map<String, List<String>> statisticsMapByComponent = getStatisticsByComponents();
				if (statisticsMapByComponent != null && statisticsMapByComponent.size() > 0 ) {
					// Each entry pairs a component name with the statistic names defined for it.
					for (Entry<String, List<String>> statisticsListEntry : statisticsMapByComponent.entrySet()) {
						StatisticsModel statsModel = null;
						if(statisticsListEntry.getValue() != null && statisticsListEntry.getValue().size() > 0) {
							List<String> statisticsList = statisticsListEntry.getValue();
							String componentName = statisticsListEntry.getKey();
							// Besides finding the matches, this call tags each matched model with
							// its instance name, which the loop below depends on.
							List<ComponentModel> componentModels = getComponentMapByName(componentName, componentInfoMap);
							if(componentModels.size() > 0) {
								// One StatisticsModel is built per statistic and gathers that
								// statistic from every matched instance. For example, statistic
								// "ReadIOs" with keys "Port_1" and "Port_2" gives an instance map
								// {1 -> value, 2 -> value}.
								for (String statistics : statisticsList) {
									try {
										// Only the instance value map is supplied; the other maps
										// are left null.
										statsModel = new StatisticsModel(statistics, new HashMap<String, String>(), null, null);
										Iterator<ComponentModel> componentModelsItr = componentModels.iterator();
										while(componentModelsItr.hasNext()) {
											ComponentModel componentModel = componentModelsItr.next();
											if(componentModel.getPropertyMap() != null) {
												try {
													String instanceName = (String) componentModel.getPropertyMap().get("_stats_instance_name");
													// When the component lacks this statistic, get
													// returns null and toString throws. The catch below
													// then skips only that instance, and the others
													// still contribute.
													String statsValue = componentModel.getPropertyMap().get(statistics).toString();
													// Two keys with the same suffix share an instance
													// name, and the later one overwrites the earlier
													// value.
													statsModel.getInstanceValueMap().put(instanceName, statsValue);
												} catch (NullPointerException e) {
													out.warning("CommonPerfHelperImpl.storeStatisticsInfo] Null pointer exception No Stats value found for :" + statistics);
													out.warning("CommonPerfHelperImpl.storeStatisticsInfo] Null pointer exception   Component Maps :" + componentModel.getPropertyMap());
													e.printStackTrace();
												}
											}
										}
										// A statistic is stored only if at least one instance
										// supplied a value.
										if (statsModel.getInstanceValueMap().size() > 0) {
											out.info("CommonPerfHelperImpl.storeStatisticsInfo] Number of stats record for :" + statistics + " is :" + statsModel.getInstanceValueMap().size());
											this.statisticsPollUtil.storeStatistcisInfo(deviceName, statsModel); 
										} 
									} catch (Exception e) {
										// A failure for one statistic is logged, and the loop
										// continues with the next statistic.
										out.warning("CommonPerfHelperImpl.storeStatisticsInfo] Exception while storing the stats information for :" + statistics);
										e.printStackTrace();
									}
								}
							} else {
								out.warning("CommonPerfHelperImpl.storeStatisticsInfo] No component found for the component :" + componentName);
							}
						} else {
							out.info("CommonPerfHelperImpl.storeStatisticsInfo] No Statistics found for the component : component name :" + statisticsListEntry.getKey());
						}
					}
				} else {
					out.info("CommonPerfHelperImpl.storeStatisticsInfo] No Statistics found for the device model");
				}
			} else {
				out.info("CommonPerfHelperImpl.storeStatisticsInfo]Device Layout is null");
			}
		} else {
			out.info("CommonPerfHelperImpl.storeConfigurationStats] No component inforamation found");
		}
	}

	@Override
	public void storeConfigurationStats(Map<String, ComponentModel> componentInfoMap) {
		// Follows the same steps as storeStatisticsInfo but uses the configuration-statistic
		// definitions.
		if(componentInfoMap != null && componentInfoMap.size() > 0) {
			out.info("CommonPerfHelperImpl.storeConfigurationStats]Number of component found :" + componentInfoMap.size());
			if(deviceMetaData != null ) {
				Map<String, List<String>> statisticsMapByComponent = getConfigurationStatsByComponents();
				if (statisticsMapByComponent != null && statisticsMapByComponent.size() > 0 ) {
					for (Entry<String, List<String>> statisticsListEntry : statisticsMapByComponent.entrySet()) {
						StatisticsModel statsModel = null;
						if(statisticsListEntry.getValue() != null && statisticsListEntry.getValue().size() > 0) {
							List<String> statisticsList = statisticsListEntry.getValue();
							String componentName = statisticsListEntry.getKey();
							List<ComponentModel> componentModels = getComponentMapByName(componentName, componentInfoMap);
							if(componentModels.size() > 0) {
								for (String statistics : statisticsList) {
									try {
										// Only the string value map is supplied here, so
										// configuration values are stored as text keyed by
										// instance name.
										statsModel = new StatisticsModel(statistics, null, new HashMap<String, String>(), null);
										Iterator<ComponentModel> componentModelsItr = componentModels.iterator();
										while(componentModelsItr.hasNext()) {
											ComponentModel componentModel = componentModelsItr.next();
											// A component missing the value is logged and skipped.
											// The remaining components still contribute.
											if(componentModel.getPropertyMap() != null) {
												try {
													String instanceName = (String) componentModel.getPropertyMap().get("_stats_instance_name");
													String statsValue = componentModel.getPropertyMap().get(statistics).toString();
													statsModel.getStringValueMap().put(instanceName, statsValue);
												} catch (NullPointerException e) {
													out.warning("CommonPerfHelperImpl.storeConfigurationStats] No Stats value found for :" + statistics);
													out.warning("CommonPerfHelperImpl.storeConfigurationStats] Component Maps :" + componentModel.getPropertyMap());
												}
											}
										}
										// As in the statistics path, a statistic with no values
										// from any instance is not stored.
										if (statsModel.getStringValueMap().size() > 0) {
											out.info("CommonPerfHelperImpl.storeConfigurationStats] Number of stats record for :" + statistics + " is :" + statsModel.getStringValueMap().size());
											this.statisticsPollUtil.storeStatistcisInfo(deviceName, statsModel); 
										} 
									} catch (Exception e) {
										out.warning("CommonPerfHelperImpl.storeConfigurationStats] Exception while storing the stats information for :" + statistics);
										e.printStackTrace();
									}
								}
							} else {
								out.warning("CommonPerfHelperImpl.storeConfigurationStats] No component found for the component :" + componentName);
							}
						} else {
							out.info("CommonPerfHelperImpl.storeConfigurationStats] No Statistics found for the component : component name :" + statisticsListEntry.getKey());
						}
					}
				} else {
					out.info("CommonPerfHelperImpl.storeConfigurationStats] No Statistics found for the device model");
				}
			} else {
				out.info("CommonPerfHelperImpl.storeConfigurationStats]Device Layout is null");
			}
		} else {
			out.info("CommonPerfHelperImpl.storeConfigurationStats] No component inforamation found");
		}
	}

	/**
	 * Gets the Statistics Map which is segregated by 
	 * components such that we can have less number of loops
	 */
	private Map<String, List<String>> getStatisticsByComponents() {
		// Stays null when the model defines no statistics list, and storeStatisticsInfo treats
		// null the same as an empty map.
		Map<String, List<String>> statisticsMap = null;
		out.info("CommonPerfHelperImpl.getStatisticsByComponents] Seperating the statistics for the component");
		if (deviceMetaData != null && deviceMetaData.getStatisticsData() != null
				&& deviceMetaData.getStatisticsData().getStatisticsList() != null) {
			List<Statistics> statisticsList = deviceMetaData
					.getStatisticsData().getStatisticsList();
			statisticsMap = new HashMap<String, List<String>>();
			Iterator<Statistics> statisticsItr = statisticsList.iterator();
			while (statisticsItr.hasNext()) {
				Statistics statistics = statisticsItr.next();
				// Grouping uses the exact key; matching against component names later ignores
				// case.
				String componentName = statistics.getComponentKey();
				// The first definition for a component creates its list, and later ones append in
				// model order, duplicates kept. For example, (Port, A), (Disk, B), (Port, C) gives
				// {Port: [A, C], Disk: [B]}.
				if (statisticsMap.get(componentName) == null) {
					statisticsMap.put(componentName, new ArrayList<String>());
				}
				statisticsMap.get(componentName).add(statistics.getName());
			}
		} else {
			out.warning("CommonPerfHelperImpl.getStatisticsByComponents]No Statistics configure for the model");
		}
		out.info("CommonPerfHelperImpl.getStatisticsByComponents] Statistics Map Returned :" + statisticsMap);
		return statisticsMap;
	}
	
	/**
	 * Gets the Configuration Statistics Map which is segregated by 
	 * components such that we can have less number of loops
	 */
	private Map<String, List<String>> getConfigurationStatsByComponents() {
		Map<String, List<String>> configStatisticsMap = null;
		out.info("CommonPerfHelperImpl.getStatisticsByComponents] Seperating the statistics for the component");
		if (deviceMetaData != null && deviceMetaData.getConfigurationData() != null
				&& deviceMetaData.getConfigurationData().getStatisticsList() != null) {
			List<ConfigurationStatistics> configStatisticsList = deviceMetaData
					.getConfigurationData().getStatisticsList();
			configStatisticsMap = new HashMap<String, List<String>>();
			Iterator<ConfigurationStatistics> statisticsItr = configStatisticsList.iterator();
			while (statisticsItr.hasNext()) {
				ConfigurationStatistics configStatistics = statisticsItr.next();
				// Configuration definitions are grouped by getComponentName, whereas the
				// statistics path groups by getComponentKey.
				String componentName = configStatistics.getComponentName();
				if (configStatisticsMap.get(componentName) == null) {
					configStatisticsMap.put(componentName, new ArrayList<String>());
				}
				configStatisticsMap.get(componentName).add(configStatistics.getName());
			}
		} else {
			out.warning("CommonPerfHelperImpl.getStatisticsByComponents]No Statistics configure for the model");
		}
		out.info("CommonPerfHelperImpl.getStatisticsByComponents] Statistics Map Returned :" + configStatisticsMap);
		return configStatisticsMap;
	}

	/**
	 * Scans the whole component map on every call, so the total work is the number of component
	 * groups times the number of map entries. The result list is never null and is empty when
	 * nothing matches.
	 */
	private List<ComponentModel> getComponentMapByName(String componentName, Map<String, ComponentModel> componentMap) {
		out.info("CommonPerfHelperImpl.getComponentMapbyName] Searching the map for the component name :" + componentName);
		List<ComponentModel> componentModels = new ArrayList<ComponentModel>();
		Iterator<Map.Entry<String, ComponentModel> > compMapItr = componentMap.entrySet().iterator(); 
		while(compMapItr.hasNext()) {
			Map.Entry<String, ComponentModel> componentMapEntry = compMapItr.next();
			// Keys are expected as <componentName>_<instanceName>
			String componentStr = componentMapEntry.getKey();
			// Keys with no underscore are skipped without logging.
			if(componentStr.indexOf("_") != -1) {
				String[] compStrArr = componentStr.split("_");
				// split drops trailing empty strings, so "Port_" yields one element and is logged
				// and skipped, while "Port_a_b" passes.
				if(compStrArr.length > 1) {
					// The prefix ends at the first underscore, and everything after it is the
					// instance name, so "Port_1_A" gives component "Port" and instance "1_A".
					String firstName = componentStr.substring(0, componentStr.indexOf("_"));
					String instanceName = componentStr.substring(componentStr.indexOf("_") + 1);
					if(firstName.equalsIgnoreCase(componentName)) {
						ComponentModel componentModel = componentMapEntry.getValue();
						if(componentModel.getPropertyMap() != null) {
							// This changes the caller's own model objects. A model with a null
							// property map is still returned, but the store loops skip it.
							componentModel.getPropertyMap().put("_stats_instance_name", instanceName);
						}
						componentModels.add(componentModel);
					}
				} else {
					out.info("CommonPerfHelperImpl.getComponentMapbyName] component name is not in the desired format hence skipping : Skipped Name :" + componentStr);
				}
			}
		}
		out.info("CommonPerfHelperImpl.getComponentMapByName] Number of components matched for : " +componentName+ " is :" + componentModels.size());
		return componentModels;
	}
}
