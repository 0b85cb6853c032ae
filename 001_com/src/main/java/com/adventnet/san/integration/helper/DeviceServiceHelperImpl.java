/*
 * Builds a device's view for one UI tab, or for all of its components, from metadata loaded by
 * model id, database rows, the day's performance statistics and configuration statistics; it also
 * returns statistics series for a single instance. getDeviceDetails drives the flow: it resolves
 * the tab, fills a list of ComponentView objects through the DAO, and derives a quoted instance
 * list from the first component's unique properties. It then adds chart data, configuration values
 * and a __STATUS severity to each row's value map. A shared propertyAttributes map, keyed by UI
 * property display name, is built while choosing query columns. It is later used to find values by
 * property id and to convert units. processComponentData must run last, because it swaps the raw
 * display-name keys that the earlier lookups depend on for localized ones.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.integration.bean.ComponentView.ComponentDataView;
import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.integration.bean.TabView;
import com.adventnet.san.integration.dao.DeviceServiceDao;
import com.adventnet.san.integration.dao.DeviceServiceDaoImpl;
import com.adventnet.san.integration.dao.ManagedObjectDao;
import com.adventnet.san.integration.dao.ManagedObjectDaoImpl;
import com.adventnet.san.integration.dao.ReportServiceDao;
import com.adventnet.san.integration.dao.ReportServiceDaoImpl;
import com.adventnet.san.integration.exception.IntegrationException;
import com.adventnet.san.integration.provider.TabContentFactory;
import com.adventnet.san.integration.provider.TabContentProvider;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.ConfigurationData;
import com.adventnet.san.metadata.device.ConfigurationData.ConfigurationStatistics;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.StatisticsData;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder;
import com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.CapacityGraph;
import com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.CapacityGraph.CapacityElement;
import com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.StatisticsGraph;
import com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.StatusProperty;
import com.adventnet.san.metadata.device.Tabs.VisualWidget;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.me.san.conversion.MetricConversionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import org.json.JSONArray;

/**
 * Holds one DAO of each kind plus the common helper, all created in the constructor. Every other
 * map used during a request is a local that the private methods pass to each other, so no request
 * data is kept on the instance between calls.
 */
public class DeviceServiceHelperImpl implements DeviceServiceHelpler {

	private ReportServiceDao reportServiceDao;
	private DeviceServiceDao deviceServiceDao;
	private ManagedObjectDao moDao;
	private CommonServiceHelper commonServiceHelper;
	
	private static Logger out = Logger.getLogger(DeviceServiceHelperImpl.class.getName());
	
	
	/**
	 * Creates the concrete implementations directly, so every helper built here uses
	 * ReportServiceDaoImpl, DeviceServiceDaoImpl, ManagedObjectDaoImpl and
	 * CommonServiceHelperImpl, with no way to substitute others.
	 */
	public DeviceServiceHelperImpl(){
		reportServiceDao  = new ReportServiceDaoImpl();
		deviceServiceDao = new DeviceServiceDaoImpl();
		moDao = new ManagedObjectDaoImpl();
		commonServiceHelper = new CommonServiceHelperImpl();
	}
	
	/**
	 * Returns a DeviceView whose componentViews list is filled in place by the private steps
	 * below. A null or blank componentName loads every component of the model. The special name
	 * "overview#metadata" also returns the tab list and then serves the overview tab. Any other
	 * name must match a tab name, ignoring case, or an IntegrationException is thrown. critireaMap
	 * must contain DEVICE_NAME, because getComponentDetails reads it without a null check.
	 */
	@Override
	public DeviceView getDeviceDetails(String moName, String componentName,
			Map<String, Object> critireaMap) throws IntegrationException {
		out.info("DeviceServiceHelperImpl.getDeviceDetails[ NMS UTil Language :"+NmsUtil.language);
		out.info("DeviceServiceHelperImpl.getDeviceDetails] Device Name :"+moName+" || Component Name :"+componentName+" || Critirea Map :"+critireaMap);
		DeviceView deviceView = new DeviceView();
		List<ComponentView> componentViews = new ArrayList<ComponentView>();
		deviceView.setComponentViews(componentViews);
		List<TabView> tabViews = null;
		// The model id selects both the metadata XML and the provider, so every later step depends
		// on this lookup for the given moName.
		String modelId = commonServiceHelper.getModelIdFromMoName(moName);
		String provider = "";
		deviceView.setMoName(moName);
		ManagedObjectView.ManagedObject managedObject = moDao.getManagedObjectByMoName(moName);
		deviceView.setDeviceStatus(managedObject.getStatus());
		out.info("DeviceServiceHelperImpl.getDeviceDetails] Model Id :"+modelId+" || Device name :"+moName);
		// A model without metadata stops the request before any database work, and the error code
		// ERR-002 is returned to the caller.
		Model deviceMetaData = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		if(deviceMetaData == null) {
			throw new IntegrationException("ERR-002");
		}
		// A failure to resolve the provider is only logged, and the protocol stays the empty
		// string set above rather than failing the request.
		try {
			provider = SANSeedAPI.getProviderFromModelId(modelId);
		}catch(Exception e1) {
			out.info("DeviceServiceHelperImpl.getDeviceDetails] Exception while fetching the provider from the Model id :: Message :"+e1.getMessage());
			e1.printStackTrace();
		}
		deviceView.setProtocol(provider);
		if(componentName != null && componentName.equalsIgnoreCase("overview#metadata")) { 
			tabViews = new ArrayList<TabView>();
			// Every tab becomes a TabView in metadata order. If getStringValue throws while
			// resolving a display name, the raw metadata string is used instead, so one bad key
			// does not fail the whole tab list.
			for(Tabs tab : deviceMetaData.getUiView().getTabsList() ) {
				TabView tabView = new TabView();
				tabView.setComponentName(tab.getTabName());
				String displayName = tab.getDisplayName();
				try {
					displayName = commonServiceHelper.getStringValue(displayName, null, null);
				}catch(Exception e) {
					out.info("DeviceServiceHelperImpl.getDeviceDetails] Tab Info Display Name :"+tab.getDisplayName());
					out.info("DeviceServiceHelperImpl.getDeviceDetails] Exception caught while transmitting");
					displayName = tab.getDisplayName();
					e.printStackTrace();
				}
				tabView.setDisplayName(displayName);
				tabView.setId(tab.getTabId());
				tabView.setDisplayType(tab.getType());
				tabViews.add(tabView);
			}
			deviceView.setTabViews(tabViews);
			// After the tab list is built, the request continues as an ordinary request for the
			// tab named "overview", so the caller gets the tab list and that tab's data in one
			// response.
			componentName = "overview";
		}
		deviceView.setVendorName(deviceMetaData.getVendor());
		Tabs selectedTab = null;
		// Filled by getQueryParams and keyed by UI property display name; each value holds
		// "unitConversion" and "id". Chart, status and unit-conversion steps later read it.
		Map<String, Map<String, String>> propertyAttributes = new HashMap<String, Map<String,String>>();
		if(componentName != null && componentName.trim().length() > 0) {
			String componentId = null;
			boolean isDetailsFetched = false;
			// The loop does not stop at the first match, so every tab whose name matches is
			// processed, and selectedTab ends up as the last tab that produced data.
			for(Tabs tab : deviceMetaData.getUiView().getTabsList() ) {
				out.info("DeviceServiceHelperImpl.getDeviceDetails] Component Name -  :"+componentName+ "|| tab Name :"+tab.getTabName());
				if(componentName.equalsIgnoreCase(tab.getTabName())) {
					componentId = tab.getComponentId();
					out.info("[ DeviceServiceHelperImpl - getDeviceDetails ] ===============> Component Id = " +componentId);
					String tabType = tab.getType();
					out.info("[ DeviceServiceHelperImpl - getDeviceDetails ] ===============> Tab Type = "+tabType);
					// A custom tab skips the metadata component query. The provider named in the
					// tab returns a JSON array for the device, which is wrapped as a single
					// component row.
					if(tabType != null && tabType.equalsIgnoreCase("custom")) {
						out.info("[ DeviceServiceHelperImpl - getDeviceDetails ] Yes here in custom type");
						String providerModel = tab.getProvider();
						out.info("[ DeviceServiceHelperImpl - getDeviceDetails ] Provider = "+providerModel);
						TabContentProvider contentProvider = TabContentFactory.getProvider(providerModel);
						JSONArray vmToLUNMap = contentProvider.fetchContent(moName);
						isDetailsFetched = true;
						// The arguments are passed as (tabType, providerModel) into parameters
						// named (type, displayType), so the view's type becomes "custom" and its
						// displayType becomes the provider name.
						getCustomComponentDetails(componentViews,vmToLUNMap,tabType,providerModel);
						selectedTab = tab;
						continue;
					}
					for(Component component : deviceMetaData.getComponents() ) {
						// The tab refers to its component by a string id, while Component exposes
						// an id that is turned into a string by concatenation, so the match
						// ignores case on the text form. For example, tab id "3" matches component
						// id 3.
						if(componentId.equalsIgnoreCase(component.getComponentId()+"")) {
							isDetailsFetched = true;
							getComponentDetails(component,deviceMetaData,critireaMap,componentViews,propertyAttributes);
							selectedTab = tab;
							break;
						}
					}
				}
			}
			out.info("DeviceServiceHelperImpl.getDeviceDetails] Is details Fetched :"+isDetailsFetched);
			// A named component that matched no tab, or whose tab id matched no component, ends
			// the request here with the component name in the message.
			if(!isDetailsFetched) {
				throw new IntegrationException("No Information found for the component : "+componentName);
			}
		}else {
			// Every component is queried. selectedTab stays null, so the chart and statistics
			// steps below do nothing, and configuration and status are skipped.
			for(Component component : deviceMetaData.getComponents() ) {
				getComponentDetails(component,deviceMetaData,critireaMap,componentViews,propertyAttributes);
			}
		}
		// Instance names come from the first unique property of each row of the first component
		// only, as a quoted comma list such as 'a','b'.
		String instances = getInstanceNamesFromComponents(componentViews);
		out.info("DeviceServiceHelperImpl.getDeviceDetails] About to query the configuration statistics for the instance");
		// With no instance names, the device itself is the instance, written in the same quoted
		// form, for example 'array01' for moName array01.
		if(instances == null || (instances != null && instances.trim().length()  == 0)) {
			instances = "'"+moName+"'";
		}
		// Both fetches run before the value maps are changed. Their results are keyed by instance
		// name and stats name, and they are merged into the rows in the next steps.
		Map<String, Map<String, String>> configurationStatisticsForInstance = getConfigurationDataFromDB(instances, selectedTab, moName, deviceMetaData);
		Map<String, Map<String, List<Map<String, Long>>>> statisticsListForInstances = getStatisticsListFromDB(instances,selectedTab,moName);
		// Runs before processComponentData because capacity graphs look up row values by raw
		// display name, and that step replaces those keys.
		getDataForChart(componentViews,selectedTab,moName,statisticsListForInstances,propertyAttributes);
		// All the components of the device (no component named) have no tab, so no tab's configuration data or status
		if(selectedTab != null) {
			copyConfigurationDataToInstanceMap(componentViews,selectedTab,moName,configurationStatisticsForInstance);
			getStatusPropertyForInstance(selectedTab.getStatusProperty(),componentViews,propertyAttributes);
		}
		// Must come last: it localizes keys and converts units on the value maps that the steps
		// above filled in.
		processComponentData(componentViews,propertyAttributes);
		return deviceView;
	}
	
	/**
	 * Wraps the provider's JSON array as the only data row of a new ComponentView and appends it
	 * to allComponents. No value map or unique properties are set on that row.
	 */
	private void getCustomComponentDetails(List<ComponentView> allComponents, JSONArray customContentJSON, String type, String displayType) {
		ComponentDataView componentViewData = new ComponentDataView();
		componentViewData.setValueJSON(customContentJSON);
		List<ComponentDataView> componentDataViews = new ArrayList<ComponentView.ComponentDataView>();
		componentDataViews.add(componentViewData);
		ComponentView componentView = new ComponentView();
		componentView.setComponentDataList(componentDataViews);
		componentView.setType(type);
		componentView.setDisplayType(displayType);
		allComponents.add(componentView);
	}
	
	/**
	 * Queries one metadata component for the device and appends the resulting ComponentView. The
	 * columns come from getQueryParams. The where map keys the tab's primary key to the device id
	 * and each unique column to the matching PROPERTY_KEY criterion.
	 */
	private void getComponentDetails(Component componentModel,Model deviceMetaData,Map<String, Object> critireaMap,List<ComponentView> allComponents,Map<String, Map<String, String>> propertyAttributes) {
		
		out.info("DeviceServiceHelperImpl.getComponentDetails] Component Name to be queried -  :"+componentModel.getName());
		
		Map<String,String> uiMetaDataProp = new LinkedHashMap<String, String>();
		// Boolean.valueOf on the text form means only "true", in any case, turns description mode
		// on. For example, "TRUE" gives true, while "yes" or a missing key gives false.
		boolean isDescription = (critireaMap.get("IS_DESCRIPTION")!= null) ? Boolean.valueOf(critireaMap.get("IS_DESCRIPTION").toString()) : false;
		Map<String, List<String>> queryParams = getQueryParams(componentModel,deviceMetaData,isDescription,uiMetaDataProp,propertyAttributes);
		
		/*
		 * Construct the condition map
		 */
		Map<String, Object> whereConditionMap = new HashMap<String, Object>();
		// DEVICE_NAME is required; it is trimmed before the device id lookup.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(critireaMap.get("DEVICE_NAME").toString().trim());
		out.info("DeviceServiceHelperImpl.getComponentDetails] Device Id :"+deviceId);
		// An unknown device stops this component with an unchecked exception that getDeviceDetails
		// does not catch.
		if(deviceId == null) {
			throw new IllegalArgumentException("Device Not found in OpStor ");
		}
		// The primary key column name comes from the matched tab. If no tab matched the component,
		// uiMetaDataProp has no "primaryKey", and the key put here is null.
		whereConditionMap.put(uiMetaDataProp.get("primaryKey"), deviceId);  
		List<String> uniquePropertyList = queryParams.get("uniquePropertyList");
		out.info("DeviceServiceHelperImpl.getComponentDetails] Unique Property List :"+uniquePropertyList);
		// Criteria are numbered from one and follow the order of the unique properties. For
		// example, with unique columns [WWN, NAME] and only PROPERTY_KEY2 = "x", the where map
		// becomes {primaryKey: deviceId, NAME: "x"}.
		for(int i = 0; i < uniquePropertyList.size() ; i++) {
			if(critireaMap.get("PROPERTY_KEY"+(i+1)) != null) {
				whereConditionMap.put(uniquePropertyList.get(i), critireaMap.get("PROPERTY_KEY"+(i+1)));
			}
		}
		out.info("DeviceServiceHelperImpl.getComponentDetails]  Condition Map :"+whereConditionMap);
		// The base table and primary key come from the tab that getQueryParams matched. The DAO
		// receives the parallel column, table and display lists in queryParams.
		ComponentView componentView = deviceServiceDao.getComponentInfo(componentModel,deviceMetaData,whereConditionMap,queryParams,uiMetaDataProp.get("baseTableName"),uiMetaDataProp.get("primaryKey"));
		componentView.setDisplayType(uiMetaDataProp.get("displayType"));
		// Boolean.valueOf turns a missing "drillDownDisabled" value into false.
		boolean isDrillDownDisabled  = Boolean.valueOf(uiMetaDataProp.get("drillDownDisabled"));
		componentView.setDrillDownDisable(isDrillDownDisabled);
		// The tab's display name is resolved through getStringValue before it becomes the title.
		String componentName = commonServiceHelper.getStringValue(uiMetaDataProp.get("displayName"), null, null);
		componentView.setTitle(componentName);
		out.info("DeviceServiceHelperImpl.getComponentDetails] Component Global Data :"+componentView.getGlobalValue());
		allComponents.add(componentView);
	}
	
	
	/**
	 * Fills uiMetaDataProp from the first tab linked to the component and returns four lists keyed
	 * by name. columnNameList, tableNameList and displayStringList are parallel, so index i in
	 * each refers to the same property. uniquePropertyList holds the columns marked unique, in tab
	 * order. As a side effect, propertyAttributes gains one entry per chosen property.
	 */
	private Map<String,List<String>> getQueryParams(Component component,Model deviceMetaData,boolean isDescription,Map<String,String> uiMetaDataProp,Map<String, Map<String, String>> propertyAttributes){
		out.info("DeviceServiceHelperImpl.getQueryParams] Component Name :"+component.getName()+" || Is Description :"+isDescription);
		Map<String,List<String>> queryParams = new HashMap<String, List<String>>();
		List<String> columnNameList = new ArrayList<String>();
		List<String> tableNameList = new ArrayList<String>();
		List<String> displayStringList = new ArrayList<String>();
		List<Property> propertyList = component.getProperty();
		List<UIProperty> uiPropertyList = null;
		List<String> uniquePropertyList = new ArrayList<String>();
		for(Tabs tab : deviceMetaData.getUiView().getTabsList() ) {
			// Only the first tab whose component id matches is used, because of the break below.
			// Its settings describe how this component is queried and shown.
			if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
				out.info("DeviceServiceHelperImpl.getQueryParams] Tab Link Matched :"+tab.getTabId());
				uiPropertyList = tab.getAssociatedProperties().getPropertyList();
				uiMetaDataProp.put("displayName", tab.getDisplayName());
				uiMetaDataProp.put("drillDownDisabled", tab.isDisableDrillDown()+"");
				uiMetaDataProp.put("baseTableName", tab.getBaseTableName());
				uiMetaDataProp.put("primaryKey", tab.getPrimaryKey());
				uiMetaDataProp.put("displayType", tab.getType());
				// A list-type tab always turns description mode off, so it includes every
				// associated property, whatever the caller asked for.
				if(tab.getType().equalsIgnoreCase("list")) {
					isDescription = false;
				}
				break;
			}
		}
		
		out.info("DeviceServiceHelperImpl.getQueryParams] Is Feching all the associated properties :"+isDescription);
		
		if(uiPropertyList != null) {
			// Properties follow the tab's order, not the component's order. A UI property with no
			// matching component property is skipped.
			for(UIProperty uiProperty : uiPropertyList ) {
				for(Property prop : propertyList) {
					if(uiProperty.getPropertyId().equalsIgnoreCase(prop.getPropertyId()+"")) {
						// Without description mode every property is included. In description
						// mode, properties whose displayIn is "detailView" are left out.
						if((isDescription && !uiProperty.getDisplayIn().equalsIgnoreCase("detailView")) || (!isDescription)) {
							columnNameList.add(prop.getColumnName());
							// A property with its own non-empty table name is read from that
							// table; otherwise the component's table is used. This keeps
							// tableNameList the same length as columnNameList.
							if(prop.getTableName() != null && !prop.getTableName().equals(""))tableNameList.add(prop.getTableName());
							else tableNameList.add(component.getTableName());
							displayStringList.add(uiProperty.getDisplayName());
							// Keyed by display name, so two properties with the same display name,
							// even from different components, leave only the attributes of the
							// last one put here.
							propertyAttributes.put(uiProperty.getDisplayName(), getAttributeProperties(uiProperty));
							out.info("DeviceServiceHelperImpl.getQueryParams] Property attributes :"+propertyAttributes);
							// Unique columns are collected in tab order. getComponentDetails
							// matches them, by position, to PROPERTY_KEY1, PROPERTY_KEY2 and so
							// on.
							if(uiProperty.isUniqueProperty()){
								uniquePropertyList.add(prop.getColumnName());
							}
						}
						break;
					}
				}
			}
		}
		
		queryParams.put("columnNameList", columnNameList);		
		queryParams.put("tableNameList", tableNameList);
		queryParams.put("displayStringList", displayStringList);	
		queryParams.put("uniquePropertyList", uniquePropertyList);
		out.info("[DeviceServiceDaoImpl.getQueryParams] columnNameList :"+columnNameList);	
		return queryParams;
	}
	
	/**
	 * Returns a map from stats name to a map from instance name to poll records, one entry for
	 * each placeholder that has a statistics graph with a stats name. It returns null when no tab
	 * was selected, when the instance list is blank, or when the tab has no placeholders, and
	 * later steps accept that null.
	 */
	private Map<String, Map<String, List<Map<String, Long>>>> getStatisticsListFromDB(String instanceNames,Tabs selectedTab, String deviceName) {
		out.info("DeviceServiceHelperImpl.getStatisticsListFromDB] Instance Names :"+instanceNames);
		Map<String, Map<String, List<Map<String, Long>>>> statisticsMapData = null;
		if(selectedTab != null ) {
			VisualWidget visualWidget  = selectedTab.getVisualWidget();
			if(instanceNames != null && instanceNames.trim().length() > 0 && 
					visualWidget != null && visualWidget.getPlaceHolders() != null && visualWidget.getPlaceHolders().size() > 0) {
				 statisticsMapData = new HashMap<String, Map<String,List<Map<String,Long>>>>();
				List<GraphPlaceHolder> graphPlaceHolders = visualWidget.getPlaceHolders();
				for(GraphPlaceHolder graphPlaceHolder : graphPlaceHolders) {
					if(graphPlaceHolder.getStatisticsGraph() != null && graphPlaceHolder.getStatisticsGraph().getStatsName() != null) {
						String statsName = graphPlaceHolder.getStatisticsGraph().getStatsName(); 
						out.info("DeviceServiceHelperImpl.getStatisticsListFromDB] Report Name:"+statsName);
						String statsDataTableName = reportServiceDao.getStatsDataTableName(deviceName, statsName);
						// The period is the one the common helper gives for "Today". Its
						// statsTableName, startTime and endTime are passed on to the DAO, with
						// records ordered newest first.
						Map<String, String> criteriaMap  = commonServiceHelper.getReportCriteriaByDate("Today",null, null,statsDataTableName);
						// instanceNames is the quoted comma list built by
						// getInstanceNamesFromComponents and is passed to the DAO as one string.
						Map<String, List<Map<String, Long>>> pollMapForInstances  = reportServiceDao.getPerformanceDataForMultipleInstances(deviceName, instanceNames, statsName, criteriaMap.get("statsTableName"),Long.valueOf(criteriaMap.get("startTime")),Long.valueOf(criteriaMap.get("endTime")),"DESC");
						out.info("DeviceServiceHelperImpl.getStatisticsListFromDB] pollMap Instances :"+pollMapForInstances);
						statisticsMapData.put(statsName, pollMapForInstances);
					}
				}
			}							
			out.info("DeviceServiceHelperImpl.getStatisticsListFromDB] Statistics map List for all the instances :"+statisticsMapData);
		}
		return statisticsMapData;
	}
	
	
	/**
	 * Adds a visualData list to each data row of the first component only. A statistics
	 * placeholder adds a named value taken from the row instance's averaged poll data. A capacity
	 * placeholder adds figures read from the row's own values by property id. Nothing happens when
	 * no tab was selected.
	 */
	private void getDataForChart(List<ComponentView> componentViews,Tabs selectedTab,String deviceName,Map<String, Map<String, List<Map<String, Long>>>> statisticsListForInstances,Map<String, Map<String, String>> propertyAttributes) {
		out.info("DeviceServiceHelperImpl.getDataForChart] To generate data for visual widget");
		if(selectedTab != null ) {
			VisualWidget visualWidget  = selectedTab.getVisualWidget();
			// Only the first ComponentView is charted, the same one that supplied the instance
			// names.
			if(componentViews != null && componentViews.size() > 0 && componentViews.get(0).getComponentDataList() != null) {
				List<ComponentView.ComponentDataView> componentDataViews = componentViews.get(0).getComponentDataList();
				for(ComponentView.ComponentDataView   componentDataView : componentDataViews) {
					
					List<Object> graphDatas = new ArrayList<Object>();
					Map<String, Object> graphData ;
					if(visualWidget != null && visualWidget.getPlaceHolders() != null && visualWidget.getPlaceHolders().size() > 0) {
						List<GraphPlaceHolder> graphPlaceHolders = visualWidget.getPlaceHolders();
						for(GraphPlaceHolder graphPlaceHolder : graphPlaceHolders) {
							if(graphPlaceHolder.getStatisticsGraph() != null) {
								
								String instanceName  = null;
								out.info("DeviceServiceHelperImpl.getDataForChart] Unique property names :"+componentDataView.getUniqueProperties());
								// A row's instance is its first unique property value. Without
								// one, the device name is used, matching the fallback used when
								// the statistics were fetched.
								if(componentDataView.getUniqueProperties() != null && componentDataView.getUniqueProperties().size() > 0){
									instanceName = (String) componentDataView.getUniqueProperties().get(0);     
								}
								if(instanceName == null || (instanceName != null && instanceName.trim().length() == 0) ) {
									instanceName = deviceName;
								}
								Map<String, Long> statisticsMap = getStatisticsInfo(graphPlaceHolder.getStatisticsGraph(),instanceName,statisticsListForInstances) ;
								String resultUnit = graphPlaceHolder.getStatisticsGraph().getResultUnit();  
								String precision = graphPlaceHolder.getStatisticsGraph().getPrecision();
								graphData = new HashMap<String, Object>();
								graphData.put("name", graphPlaceHolder.getStatisticsGraph().getDisplayname());
								// With averaged data the value is the formatted x and y map.
								// Otherwise it is a one-entry map holding the graph's configured
								// default, so the value key is always present.
								if(statisticsMap!=null && statisticsMap.size() >0) {
									graphData.put("value", formatRawMetric(statisticsMap,resultUnit,precision));
								}else {
									Map<String,String> defaultMap = new HashMap<String, String>();
									defaultMap.put("default-value", graphPlaceHolder.getStatisticsGraph().getDefaultValue());
									graphData.put("value", defaultMap);
								}
								graphData.put("type", graphPlaceHolder.getChart().getType());
								graphData.put("units", graphPlaceHolder.getStatisticsGraph().getUnits());
								out.info("DeviceServiceHelperImpl.getDataForChart] Statistics information Map :"+statisticsMap);
								// Inventory charts also copy the averaged y, or the default when
								// there is no y, into the row's value map under the placeholder
								// name. The value then shows as an ordinary property.
								if(statisticsMap != null && graphPlaceHolder.getChart().getType().equalsIgnoreCase("inventory")) {
									String value	= (statisticsMap.get("y") != null) ? (statisticsMap.get("y")+"") : graphPlaceHolder.getStatisticsGraph().getDefaultValue();
									componentDataView.getValueMap().put(graphPlaceHolder.getName(), value);
								}
								else if(statisticsMap == null && graphPlaceHolder.getChart().getType().equalsIgnoreCase("inventory")) {									out.info("DeviceServiceHelperImpl.getDataForChart] default value stored in the map");
									componentDataView.getValueMap().put(graphPlaceHolder.getName(), graphPlaceHolder.getStatisticsGraph().getDefaultValue());									
								}
								out.info("DeviceServiceHelperImpl.getDataForChart] added the graph data for :"+graphPlaceHolder.getName());
								graphDatas.add(graphData);
							} else if (graphPlaceHolder.getCapacityGraph() != null) {
								graphData = new HashMap<String, Object>();
								CapacityGraph capacityGraph = graphPlaceHolder.getCapacityGraph();
								if(capacityGraph.getCapacityElements() != null && capacityGraph.getCapacityElements().size() > 0) {
									Map<String, String> capacityValues = new HashMap<String, String>();
									Map<String, String> componentValueMap = componentDataView.getValueMap();
									out.info("DeviceServiceHelperImpl.getDataForChart] Component Value data map :"+componentValueMap);
									for(CapacityElement capacityElement : capacityGraph.getCapacityElements()) {
										String name =capacityElement.getName();
										try {
											int propertyId = capacityElement.getId();
											// Finds the row value through propertyAttributes by UI
											// property id. This works only while the value map
											// still uses raw display names as keys.
											String value = getValueForPropertyId(propertyAttributes, componentValueMap, propertyId);										
											out.info("DeviceServiceHelperImpl.getDataForChart] Value for the position element :"+value);
											capacityValues.put(name,value);
											if(value != null) {
												// Everything except digits and dots is removed, so
												// "12.5 GB" becomes "12.5". A null value is stored
												// as null.
												String valueWithoutUnits = value.replaceAll("[^\\d.]", "").trim();
												capacityValues.put(name, valueWithoutUnits);
											}
										}catch(NumberFormatException e) {
											e.printStackTrace();
										}
									}
									out.info("DeviceServiceHelperImpl.getDataForChart] Capacity Value :"+capacityValues);
									graphData.put("name", graphPlaceHolder.getCapacityGraph().getDisplayName());
									graphData.put("value", capacityValues);
									graphData.put("type", graphPlaceHolder.getChart().getType());
									graphData.put("units", graphPlaceHolder.getCapacityGraph().getUnits());
									graphDatas.add(graphData);
								}
								
							}
						}
					}
					out.info("DeviceServiceHelperImpl.getDataForChart] Complete visual data :"+graphDatas);
					componentDataView.setVisualData(graphDatas);
				}
			}
		}	
	}
	
	/**
	 * Returns the average of one stats name's poll records for one instance, or null if there are
	 * no data for that stats name or instance, or if the list is empty.
	 */
	private Map<String, Long> getStatisticsInfo(StatisticsGraph graph, String instanceName,Map<String, Map<String, List<Map<String, Long>>>> statisticsListForInstances){
		out.info("DeviceServiceHelperImpl.getStatisticsInfo] Complete statistics information :"+statisticsListForInstances);
		out.info("DeviceServiceHelperImpl.getStatisticsInfo] Fetching the statistics for thte Device : "+graph.getStatsName());
		Map<String, Long> statisticsMap = null;
		if(statisticsListForInstances != null && statisticsListForInstances.get(graph.getStatsName()) != null) {
				Map<String, List<Map<String, Long>>> statsMapForAllInstances = statisticsListForInstances.get(graph.getStatsName());
			    out.info("DeviceServiceHelperImpl.getStatisticsInfo] Instance name to check:"+instanceName);
				// The per-instance map is searched with the lower-cased instance name, so a value
				// is found only when the instance keys are stored in lower case.
				if(instanceName != null && statsMapForAllInstances != null && statsMapForAllInstances.get(instanceName.toLowerCase()) != null ) {
					List<Map<String, Long>> pollDataMapList = statsMapForAllInstances.get(instanceName.toLowerCase());
					out.info("DeviceServiceHelperImpl.getStatisticsInfo] Polled Data Map:"+pollDataMapList);
					if(pollDataMapList != null && pollDataMapList.size() > 0) {
						out.info("DeviceServiceHelperImpl.getStatisticsInfo] Polled Data size is greated than zero");
						statisticsMap = getAverageDataOverPeriod(pollDataMapList);
					}else {
						out.warning("DeviceServiceHelperImpl.getStatisticsInfo] Polled data map is null ");
					}
					out.info("DeviceServiceHelperImpl.getStatisticsInfo] Fetched statistics map :"+statisticsMap);
				}
						
		}else {
			out.info("DeviceServiceHelperImpl.getStatisticsInfo] No record for the stats :"+graph.getStatsName());
		}
		return statisticsMap;		
	}
	
	/**
	 * Builds a comma list of single-quoted first unique property values from the rows of the first
	 * component. For example, rows a and b give "'a','b'". It returns "" when no row has a unique
	 * property, and null when there are no components or rows.
	 */
	private String getInstanceNamesFromComponents(List<ComponentView> componentViews) {
		String instanceNames = null;
		if(componentViews != null && componentViews.size() > 0 && componentViews.get(0).getComponentDataList() != null) {
			List<ComponentView.ComponentDataView> componentDataViews = componentViews.get(0).getComponentDataList();
			instanceNames = "";
			for(ComponentView.ComponentDataView   componentDataView : componentDataViews) {
				if(componentDataView.getUniqueProperties() != null && componentDataView.getUniqueProperties().size() > 0){
					// Each name is added with a leading comma, and the first comma is removed
					// afterwards.
					instanceNames = instanceNames + ",'"+componentDataView.getUniqueProperties().get(0)+"'" ;     
				}
			}
		}else {
			out.warning("DeviceServiceHelperImpl.getInstanceNamesFromComponents] component view is null");
		}
		// The length check leaves "" as it is, and it drops the leading comma from lists such as
		// ",'a'", which gives "'a'".
		if(instanceNames != null && instanceNames.length() >1) instanceNames = instanceNames.substring(1);
		out.info("DeviceServiceHelperImpl.getInstanceNamesFromComponents] Instance Names:"+instanceNames);
		return instanceNames;
	}

	
	/**
	 * Returns a map with "model", which maps each of up to six stats names for the component to
	 * its poll records for the period the common helper gives for "Today". It also holds "status"
	 * and one description key. When dataPoints is non-zero, each series is cut to that many
	 * records.
	 */
	@Override
	public Map<String, Object> getStatisticsByInstance(String deviceName,
			String componentName, String instanceName,int dataPoints) {
		out.info("DeviceServiceHelperImpl.getStatisticsByInstance] Device Name :"+deviceName+"|| Component Name :"+componentName+"|| Instance Name :"+instanceName);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String modelId = commonServiceHelper.getModelIdFromMoName(deviceName);
		Model deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
		List<String> metricsForComponent = null;
		StatisticsData statisticsData = deviceMetadata.getStatisticsData();
		Map<String, List<Map<String,Long>>> statsMapForInstance  =null;
		if(statisticsData != null && statisticsData.getStatisticsList() != null && statisticsData.getStatisticsList().size() > 0) {
			metricsForComponent = new ArrayList<String>();
			for(StatisticsData.Statistics statistics : statisticsData.getStatisticsList()) {
				// A statistic belongs to the component when its componentKey equals componentName,
				// ignoring case. Statistics without a key are skipped.
				if(statistics.getComponentKey()!= null && statistics.getComponentKey().equalsIgnoreCase(componentName))
					metricsForComponent.add(statistics.getName());					
			}
			// Only the first six matching statistics, in metadata order, are fetched.
			if(metricsForComponent.size() > 6)metricsForComponent = metricsForComponent.subList(0, 6);
			out.info("DeviceServiceHelperImpl.getStatisticsByInstance] Metrics for selected component:"+metricsForComponent);
			if(metricsForComponent.size() > 0) {
				statsMapForInstance = new HashMap<String,List<Map<String,Long>>>();
				for(String statsName : metricsForComponent){
					String statsDataTableName = reportServiceDao.getStatsDataTableName(deviceName, statsName);
					Map<String, String> criteriaMap  = commonServiceHelper.getReportCriteriaByDate("Today",null, null,statsDataTableName);
					List<Map<String, Long>> pollMapForStats  = reportServiceDao.getPerformanceData(deviceName, instanceName, statsName, criteriaMap.get("statsTableName"),Long.valueOf(criteriaMap.get("startTime")),Long.valueOf(criteriaMap.get("endTime")),"DESC");
					// A dataPoints of zero keeps every record.
					if(dataPoints != 0) pollMapForStats = getLastNRecords(pollMapForStats,dataPoints);
					statsMapForInstance.put(statsName, pollMapForStats);
				}
			}else {
				out.info("DeviceServiceHelperImpl.getStatisticsByInstance] No Statistics information found for the component :"+componentName);
			}
			
		}else {
			out.info("DeviceServiceHelperImpl.getStatisticsByInstance] No Statistics information found for the device:"+deviceName);
		}
		// "model" is null when no statistics matched. "status" is "SUCCESS" in both branches, and
		// only the description key differs: successDescription or errorDescription.
		dataMap.put("model", statsMapForInstance);
		if(statsMapForInstance != null && statsMapForInstance.size() > 0) {
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-007 - Report Information retrieved successfully");
		}else {
			dataMap.put("status", "SUCCESS");
			dataMap.put("errorDescription", "ERR-011 - Error while retrieving the report Information");
		}		
		return dataMap;
	}
	
	/**
	 * With records ordered newest first, the first dataPoints entries are the newest. Reversing
	 * them gives oldest-first order. For example, 10 records and dataPoints 4 return records 0 to
	 * 3 in the order 3, 2, 1, 0. Lists no longer than dataPoints are returned unchanged and not
	 * reversed.
	 */
	private List<Map<String, Long>> getLastNRecords(List<Map<String,Long>> reports, int dataPoints){
		out.info("DeviceServiceHelperImpl.getLastNRecords] data points :"+dataPoints);
		List<Map<String, Long>> finalReport = reports;
		if(reports != null && reports.size() > 0 && reports.size() > dataPoints) {
			finalReport = new ArrayList<Map<String,Long>>();
			finalReport = reports.subList(0, dataPoints);
			Collections.reverse(finalReport);
		}else {
			out.info("DeviceServiceHelperImpl.getLastNRecords] unable to reduce the data points");
		}		
		return finalReport;
	}
	
	/**
	 * Writes a "__STATUS" severity into each non-empty value map of the first component's rows.
	 * The severity is derived from the row value whose UI property id equals the status property
	 * id.
	 */
	private void getStatusPropertyForInstance(StatusProperty statusProperty,List<ComponentView> componentViews,Map<String, Map<String, String>> propertyAttributes) {
		out.info("DeviceServiceHelperImpl.getStatusPropertyForInstance] About to fetch the statistics property:"+statusProperty);
		// An id of 0 means no status property is configured for the tab.
		if(statusProperty != null && statusProperty.getId() != 0) {
			String status;
			if(componentViews != null && componentViews.size() > 0) {
				List<ComponentView.ComponentDataView> componentDataViews = componentViews.get(0).getComponentDataList();
				for(ComponentView.ComponentDataView   componentDataView : componentDataViews) {
					status = getValueForPropertyId(propertyAttributes,componentDataView.getValueMap(),statusProperty.getId());
					out.info("DeviceServiceHelperImpl.getStatusPropertyForInstance] status found :"+status);
					// Empty value maps get no status. A non-empty map gets one even when no
					// property matched; in that case the status text passed to the severity lookup
					// is null.
					if(componentDataView.getValueMap() != null && componentDataView.getValueMap().size() > 0) {
						int statusInt = commonServiceHelper.getSeverityIntByStatus(status);
						out.info("DeviceServiceHelperImpl.getStatusPropertyForInstance] Status Int :"+statusInt+" || Status :"+status);
						componentDataView.getValueMap().put("__STATUS", statusInt+"");
					}
				}
			}
		}else
			out.info("DeviceServiceHelperImpl.getStatusPropertyForInstance] No status property found for the tab");
	}
	
	/**
	 * Returns a map from unquoted instance name to configuration values, using only the
	 * configuration statistics whose component name equals the selected tab name. It returns an
	 * empty map when none match, and null when there is no metadata.
	 */
	private Map<String,Map<String,String>> getConfigurationDataFromDB(String instances, Tabs selectedTab, String deviceName,Model deviceMetadata) {
		
		Map<String,Map<String,String>> configurationStatsMap = null;
		try {
			out.info("DeviceServiceHelperImpl.getConfigurationDataFromDB] Instances :"+instances);		
			// Turns the quoted list from getDeviceDetails back into names. For example, "'a','b'"
			// splits into 'a' and 'b', and the quotes are removed below.
			String[] instanceNameArr = instances.split(",");
			if(deviceMetadata != null) {
				if(instanceNameArr != null && instanceNameArr.length > 0) {
					ConfigurationData configStats = deviceMetadata.getConfigurationData() ;
					List<String> configurationStatsNames = new ArrayList<String>();
					Map<String,String> displayNameMap = new HashMap<String, String>();
					configurationStatsMap = new HashMap<String,Map<String,String>>();
					if(configStats!= null && configStats.getStatisticsList()!=null && configStats.getStatisticsList().size() > 0) {
						String statsTableName = configStats.getTableName();
						for(ConfigurationStatistics statistics :configStats.getStatisticsList()) {
							// Configuration statistics are matched to the tab by name, ignoring
							// case.
							if(selectedTab.getTabName().equalsIgnoreCase(statistics.getComponentName())) {
								configurationStatsNames.add(statistics.getName());
								displayNameMap.put(statistics.getName(), statistics.getDisplayName());
							}
						}
						if(configurationStatsNames.size() > 0) {
							for(String instanceName : instanceNameArr){
								instanceName = instanceName.replaceAll("'","");
								Map<String, String> configMapForInstance  = new HashMap<String, String>();
								Map<String,String> configMap = reportServiceDao.getConfigurationStatsByInstance(configurationStatsNames, instanceName, deviceName, statsTableName);
								if(configMap != null && configMap.size() > 0) {
									for( Map.Entry<String, String> configMapEntry : configMap.entrySet()){
										String displayName = displayNameMap.get(configMapEntry.getKey());
										// A value whose stats name has a configured display name
										// is stored under that display name as a severity number
										// from the common helper. Any other key is copied as it
										// is.
										if(displayName  != null ) {
											int severityValue = commonServiceHelper.getSeverityIntByStatus(configMapEntry.getValue());
											configMapForInstance.put(displayName, severityValue+"");
										}else {
											configMapForInstance.put(configMapEntry.getKey(), configMapEntry.getValue());
										}
									}
								}
								// Every instance gets an entry, even an empty one when the DAO
								// returned nothing.
								configurationStatsMap.put(instanceName, configMapForInstance);
							}
						}
						out.info("DeviceServiceHelperImpl.getConfigurationDataFromDB] Configuration data names :"+configurationStatsNames);
					}else
						out.info("DeviceServiceHelperImpl.getConfigurationDataFromDB] No configuration statistics found for the device");
				}
			}else {
				out.info("DeviceServiceHelperImpl.getConfigurationDataFromDB] No xml configuration found for the device");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}		
		return configurationStatsMap;
	}
	
	/**
	 * Merges each row's configuration values into its value map, matching the row's first unique
	 * property exactly against the unquoted instance names. A row whose instance name is missing
	 * or blank gets nothing.
	 */
	private void copyConfigurationDataToInstanceMap(List<ComponentView> componentViews,Tabs selectedTab, String deviceName,Map<String,Map<String,String>> configDataMap) {
		out.info("DeviceServiceHelperImpl.copyConfigurationDataToInstanceMap] Started copying the config stats to the value map for :"+selectedTab.getTabName());
		if(configDataMap != null) {
			// Only the first component's rows receive configuration data, in line with how the
			// instance names were collected.
			List<ComponentView.ComponentDataView> componentDataViews = componentViews.get(0).getComponentDataList();
			for(ComponentView.ComponentDataView   componentDataView : componentDataViews) {
				String instanceName = null;
				out.info("DeviceServiceHelperImpl.copyConfigurationDataToInstanceMap] Unique property names :"+componentDataView.getUniqueProperties());
				if(componentDataView.getUniqueProperties() != null && componentDataView.getUniqueProperties().size() > 0){
					instanceName = (String) componentDataView.getUniqueProperties().get(0);     
				}
				if(instanceName != null && instanceName.trim().length() > 0) {
					// The lookup is case-sensitive, so the unique property value must match the
					// instance name exactly as it was split out of the quoted list.
					Map<String, String> configMap = configDataMap.get(instanceName);
					if(configMap != null && configMap.size() > 0) {
						for( Map.Entry<String, String> configMapEntry : configMap.entrySet()){
							componentDataView.getValueMap().put(configMapEntry.getKey(), configMapEntry.getValue());
						}
					}
				}else {
					out.info("DeviceServiceHelperImpl.copyConfigurationDataToInstanceMap] Instance name is null :"+instanceName);
				}
			}
		}else {
			out.info("DeviceServiceHelperImpl.copyConfigurationDataToInstanceMap] No Configuration statisitics found for the device :"+deviceName);
		}		
	}
	
	
	/**
	 * Turns the averaged x and y map into strings. Only "y" is converted with MetricConversionUtil
	 * to the graph's result unit. The other entries, such as the "x" timestamp, become plain text.
	 */
	private Map<String,String> formatRawMetric(Map<String,Long> statisticsMap,String resultUnit, String precision ){
		Map<String,String> formattedMap = new HashMap<String,String>();
		// Precision defaults to 2 decimals and stays 2 when the configured text is blank or not a
		// number. For example, "abc" keeps 2, while "3" gives 3.
		int precisionInt = 2;
		try {
			if(precision != null && precision.trim().length() > 0) {
				precisionInt =Integer.valueOf(precision);  
			}
		}catch(NumberFormatException e) {
			out.warning("DeviceServiceHelperImpl.formatRawMetric] Not able to convert precision :"+precision);
		}
		if(statisticsMap != null && statisticsMap.size() > 0) {
			for(Map.Entry<String,Long> statisticsMapEntry : statisticsMap.entrySet()) {
				String formattedData = statisticsMapEntry.getValue()+""; 
				if(statisticsMapEntry.getKey().equalsIgnoreCase("y")) {
					 formattedData = MetricConversionUtil.convertDataToMetric(statisticsMapEntry.getValue()+"", resultUnit,precisionInt);
				}
				formattedMap.put(statisticsMapEntry.getKey(), formattedData);
			}
		}
		return formattedMap;
	}
	
	/**
	 * Records a UI property's unit conversion and id, keyed "unitConversion" and "id". A null
	 * property gives null.
	 */
	private Map<String,String> getAttributeProperties( UIProperty uiProperty){
		Map<String, String> attributePropertyMap = null;
		if(uiProperty != null) {
			attributePropertyMap = new HashMap<String, String>();
			attributePropertyMap.put("unitConversion", uiProperty.getUnitConversion());
			attributePropertyMap.put("id", uiProperty.getPropertyId());
		}
		return attributePropertyMap;
	}
	
	/**
	 * Replaces each non-empty value map, in every component, with its localized and unit-converted
	 * copy. Nothing changes when propertyAttributes is empty, as it is for a custom tab.
	 */
	private void processComponentData(List<ComponentView> componentViews, Map<String, Map<String, String>> propertyAttributes) {
		
		out.info("DeviceServiceHelperImpl.processComponentData] Started processing the attributes");
		
		Map<String, String> valueMap;
		List < ComponentDataView> componentDataViews;
		if(componentViews != null && componentViews.size() > 0 &&  propertyAttributes != null && propertyAttributes.size() > 0) {
			for(ComponentView  componentView : componentViews ){
				componentDataViews = componentView.getComponentDataList();
				if(componentDataViews != null && componentDataViews.size() > 0) {
					for(ComponentDataView  componentDataView : componentDataViews) {
						if(componentDataView != null) {
							valueMap = componentDataView.getValueMap();
							if(valueMap != null && valueMap.size() > 0) {
								out.info("DeviceServiceHelperImpl.processComponentData] Value Map :"+valueMap);
								Map<String, String> computedFinalMap = applyConfigurationForValueMap(valueMap,propertyAttributes);
								out.info("DeviceServiceHelperImpl.processComponentData] Computed value Map :"+computedFinalMap);
								componentDataView.setValueMap(computedFinalMap);
							}
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Returns a new map in the source's iteration order. Each key is localized through
	 * getStringValue, except "__STATUS", which the client reads by its fixed name. Values whose
	 * raw key has a unitConversion attribute are converted. If either map is empty, the original
	 * map is returned unchanged.
	 */
	private Map<String, String> applyConfigurationForValueMap(Map<String, String> valueMap, Map<String, Map<String, String>> propertyAttributes) {
		out.info("DeviceServiceHelperImpl.applyConfigurationForProperties] Applying the configuration for inventory data list"); 
		Map<String, String> inventryDataMap = valueMap;
		if(valueMap != null && valueMap.size() > 0 && propertyAttributes != null && propertyAttributes.size() > 0 ) {
			inventryDataMap  = new LinkedHashMap<String, String>();
			for(Entry<String, String> valueMapEntry : valueMap.entrySet()) {
				String key = valueMapEntry.getKey();
				String i18Key = key;
				if(!key.equalsIgnoreCase("__STATUS")) {
					 i18Key = commonServiceHelper.getStringValue(valueMapEntry.getKey(), null, null);
				}
				// Attributes are looked up with the raw key, before localization, because
				// propertyAttributes is keyed by metadata display name.
				if(propertyAttributes.get(key) != null ) {
					Map<String, String> configPropMap = propertyAttributes.get(key);
					out.info("DeviceServiceHelperImpl.applyConfigurationForValueMap] Key :"+key+"|| Config Map :"+configPropMap);
					String unitConversion = configPropMap.get("unitConversion");
					String precision = configPropMap.get("precision");
					String convertedValue = valueMapEntry.getValue();
					// Keys that have attributes but no unitConversion keep their value and only
					// get the localized key.
					if(unitConversion != null) {
						out.info("DeviceServiceHelperImpl.applyConfigurationForValueMap] converting the units for key :"+valueMapEntry.getKey());
						convertedValue = convertDataByUnit( valueMapEntry.getValue(),unitConversion,precision);
						out.info("DeviceServiceHelperImpl.applyConfigurationForValueMap] Converted value:"+convertedValue);
					}
					inventryDataMap.put(i18Key, convertedValue);
				}else {
					inventryDataMap.put(i18Key, valueMapEntry.getValue());
				}
			}
		}else {
			out.info("DeviceServiceHelperImpl.applyConfigurationForProperties] Value Map or Property Attribute is null");
		}
		return inventryDataMap;
	}
	
	/**
	 * Converts a value with MetricConversionUtil when a unit conversion is given and returns the
	 * value unchanged when it is null.
	 */
	private String convertDataByUnit(String value, String unitConversion, String precision) {
		
		out.info("DeviceServiceHelperImpl.convertDataByUnit] Value :"+value+" | Unit Conversion :"+unitConversion+" || Precision :"+precision);
		
		String convertedValue = value;
		if(unitConversion != null)
		{
			// A null or non-numeric precision falls back to 2 decimals.
			int precisionInt = 2;
			if(precision != null) {
				try {
					precisionInt = Integer.valueOf(precision);  
				}catch(NumberFormatException e) {
					out.warning("DeviceServiceHelperImpl.convertDataByUnit] Precision not configred for :"+unitConversion);
				}
			}
			convertedValue = MetricConversionUtil.convertDataToMetric(value,unitConversion,precisionInt);
		}
		return convertedValue ; 
	}
		
	/**
	 * Averages the "y" values of the non-empty poll maps using long integer division, and stamps
	 * the result with the current time as "x". For example, y values 10, 20 and 25 give a total of
	 * 55 over a count of 3, so the average is 18. It returns null when no map counts.
	 */
	private Map<String,Long> getAverageDataOverPeriod(List<Map<String,Long>> statisticsPollList) {
		Map<String,Long> avgMap = null ;
		if(statisticsPollList != null && statisticsPollList.size() > 0 ) {
			int i = 0;
			long totalValue=0;
			for(Map<String,Long> statisticsMap : statisticsPollList) {
				// Empty or null poll maps are left out of both the total and the count, so they do
				// not lower the average.
				if(statisticsMap != null && statisticsMap.size() > 0) {
					totalValue = totalValue + statisticsMap.get("y");
					i++;
				}
			}
			out.info("DeviceServiceHelperImpl.getAverageDataOverPeriod] Total Value :"+totalValue+" || Count :"+i);
			if(i != 0) {
				long avgValue = (totalValue/i);
				avgMap = new HashMap<String, Long>();
				avgMap.put("x", System.currentTimeMillis());
				avgMap.put("y", avgValue);
			}
		}
		return avgMap;
	}
	
	/**
	 * Finds the display name whose attributes carry the given numeric id, then returns that name's
	 * value from the row's value map. It returns null when either map is null, when the id is 0,
	 * or when no id matches.
	 */
	private String getValueForPropertyId(Map<String, Map<String, String>> propertyAttributes,Map<String, String> componentValueMap, int propertyId ) { 
		out.info("DeviceServiceHelperImpl.getValueForPropertyId] Property Id to check :"+propertyId);
		String value = null;
		if(propertyAttributes != null && componentValueMap != null && propertyId != 0) {
			// The first entry with a matching id wins. Because propertyAttributes is a HashMap,
			// which of two entries with the same id comes first is not fixed.
			for(Map.Entry<String, Map<String, String>> propertyMapEntry : propertyAttributes.entrySet()) { 
				Map<String, String> propertyAttr = propertyMapEntry.getValue();
				String idStr = propertyAttr.get("id");
				if(idStr != null ) {
					// Ids that are not numbers are logged and skipped, so one bad id does not stop
					// the search.
					try {
						int id = Integer.valueOf(idStr);
						if(id == propertyId ) {
							value = componentValueMap.get(propertyMapEntry.getKey());
							break;
						}
					}catch(NumberFormatException e) {
						out.warning("DeviceServiceHelperImpl.getValueForPropertyId] Exception while converting the id Str to number : check the id proprety of the components selected : Id String :"+idStr);
					}
				}
			}
		}
		return value;
	}
}
