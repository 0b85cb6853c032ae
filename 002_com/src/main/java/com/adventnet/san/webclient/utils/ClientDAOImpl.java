/*
 * Builds the table rows and configuration values behind one component's UI view, using device
 * metadata and the database. retreiveDataFromTable is the entry point. It finds the component in
 * the Model, gets parallel column, table, header and UI-property lists from getQueryParams, joins
 * from getJoinCondition and the where clause from getCriteria, then runs one select and turns each
 * row into an AssociatedProperties of cloned UIProperty values. It then reads the component's
 * ConfigurationDataTable rows and, for each one, the polled values from the named stats table.
 * getAllConfigDataPolledTable returns one instance's full value history, and deleteStatisticsData
 * removes an agent's configuration and polled rows.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.ConfigProperty;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.webclient.common.ClientStore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * This class is responsible for Querying the values from the table created for the liseted component 1) Generate the select query for the component and executre
 * 2) Get the configuration data for the component and add it to the list finally
 */

public class ClientDAOImpl {

	/**
	 * Static so that the static deleteStatisticsData can log through it, as well as the instance
	 * methods.
	 */
	private static Logger out = Logger.getLogger(com.adventnet.san.webclient.utils.ClientDAOImpl.class.getName());

	/**
	 * Never throws. Failures are logged and yield a partly filled UIModel. whereConditionMap is
	 * left unchanged.
	 */
	public UIModel retreiveDataFromTable(String componentName, Model deviceMetaData, Map<String, Object> whereConditionMap, boolean isDescription, String baseTableName,
			String primaryKey) {
		// Created before the try so it is returned even when a later step throws; anything not set
		// before a failure keeps its default.
		UIModel uiModel = new UIModel();
		// Holds one entry per result row, filled in the row loop and attached to uiModel only
		// after the query and config steps finish.
		List<AssociatedProperties> associatedPropertyList = new ArrayList<>();
		String pieJsonValue = null;
		try {
			out.info("[ClientDAOImpl.retreiveDataFromTable] Component Name To Query:" + componentName);
			out.info("[ClientDAOImpl.retreiveDataFromTable] Where Condition Map :" + whereConditionMap);
			Map<String, List> queryParams = null;
			Map<String, String> uiPropertiesMap = null;
			Component componentModel = null;
			List<Join> joinList = null;
			Criteria criteria = null;
			// The component id is turned to text with + "" and compared with componentName
			// ignoring case, so an id 12 matches "12". The first match wins. If none matches,
			// queryParams stays null, the lines after the loop throw, and the outer catch returns
			// the bare uiModel.
			for (Component component : deviceMetaData.getComponents()) {
				if (componentName.equalsIgnoreCase(component.getComponentId() + "")) {
					componentModel = component;
					uiModel.setVendorName(deviceMetaData.getUiView().getVendorDisplayName());
					queryParams = getQueryParams(component, deviceMetaData, isDescription);
					uiPropertiesMap = getUiPropertiesAsMap(component, deviceMetaData);
					joinList = getJoinCondition(component, deviceMetaData);
					out.info("ClientDAOImpl.retreiveDataFromTable]is component Model Null :" + (componentModel == null));
					out.info("ClientDAOImpl.retreiveDataFromTable] Component Property List :" + (componentModel.getProperty() == null));
					// Runs on a copy of whereConditionMap; a RuntimeException from it ends the
					// method through the outer catch.
					criteria = getCriteria(whereConditionMap, componentModel, baseTableName, primaryKey);
					out.info("ClientDAOImpl.retreiveDataFromTable] Ui Properties Map:" + uiPropertiesMap);
					// The map holds a displayName only when a tab with this component id exists;
					// otherwise the title is not set.
					String displayName = uiPropertiesMap.get("displayName");
					if (displayName != null && displayName.trim().length() > 0) {
						uiModel.setTitleName(displayName);
					}
					break;
				}
			}
			// These lists are parallel: index i in each describes the same selected column, as
			// built by getQueryParams.
			List<String> columnList = queryParams.get("columnNameList");
			List<String> tableList = queryParams.get("tableNameList");
			List<String> tempStringList = queryParams.get("displayStringList");
			Map<String, String> displayStringMap = new HashMap<>();
			// Header names are keyed by their column index as text, "0" to "n-1", so they can be
			// ordered by position below.
			for (int i = 0; i < tempStringList.size(); i++) {
				displayStringMap.put(i + "", tempStringList.get(i));
			}
			// TreeMap sorts the index keys by their numeric value, so they follow the column order.
			Map<String, String> sortedDisplayStringMap = new TreeMap<String, String>(new Comparator<String>() {
				@Override
				public int compare(String a, String b) {
					// Plain string order would put "10" before "2"; parsing gives 2 before 10. The
					// keys are built from ints, so parseInt does not fail here.
					return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
				}
			});
			sortedDisplayStringMap.putAll(displayStringMap);
			List<UIProperty> uiPropertiesAdded = queryParams.get("uiPropertyAdded");
			List<UIProperty> pieChartList = queryParams.get("pieChartList");
			// getQueryParams adds one table name for every column it adds, so the sizes match; if
			// they differed, no query would run and the row and config lists would stay empty.
			if (columnList.size() == tableList.size()) {
				// The component's own table is the FROM table; columns from other tables depend on
				// the joins added below.
				SelectQuery selectQueryApi = new SelectQueryImpl(new Table(componentModel.getTableName()));
				for (int i = 0; i < columnList.size(); i++) {
					// Each column is qualified by its own table, which is the property's table or,
					// when that is blank, the component's table.
					selectQueryApi.addSelectColumn(new Column(tableList.get(i), columnList.get(i)));
				}
				// Criteria is null when no key or property matched the where map, and the query is
				// then unfiltered, returning every row.
				if (criteria != null) {
					selectQueryApi.setCriteria(criteria);
				}
				out.info("ClientDAOImpl.retreiveDataFromTable] Cirtirea :" + criteria);
				if (joinList != null) {
					for (Join join : joinList) {
						selectQueryApi.addJoin(join);
					}
				}
				out.info("ClientDAOImpl.retreiveDataFromTable] Getting Criteria :" + selectQueryApi.getCriteria());
				ClientStore.printSql(selectQueryApi);
				RelationalAPI relApi = RelationalAPI.getInstance();
				// The DataSet is closed in the finally below on both the normal and the failing
				// path.
				DataSet ds = relApi.executeQuery(selectQueryApi, ClientStore.getDatabaseConnection());
				try {
					Object value = null;
					// Each row becomes one AssociatedProperties that holds its displayed values
					// plus a map of unique-property values keyed by column name.
					while (ds.next()) {
						AssociatedProperties associatedProperties = new AssociatedProperties();
						Component component = new Component();
						Map<String, String> uniquePropValue = new HashMap<String, String>();
						component.setName(componentModel.getName());
						component.setTableName(componentModel.getTableName());
						List<Property> propList = new ArrayList<Property>();
						List<UIProperty> uiPropertyList = new ArrayList<UIProperty>();
						for (int i = 0; i < columnList.size(); i++) {
							// The UIProperty in uiPropertiesAdded is the same object for every
							// row, so it is cloned before setValue. Setting the value on it
							// directly would leave every row holding one object with the last
							// row's values.
							UIProperty uiProperty = (UIProperty) uiPropertiesAdded.get(i).clone();
							value = ds.getValue(columnList.get(i));
							out.info("ClientDAOImpl.retreiveDataFromTable] Performed the cloning the User Interface Property:" + uiProperty);
							// A null database value is shown as "-"; any other value uses its
							// toString form, so a Long 42 becomes "42".
							if (value != null) {
								uiProperty.setValue(value.toString());
							}
							else {
								uiProperty.setValue("-");
							}
							out.info("ClientDAOImpl.retreiveDataFromTable] ClientDAOImpl.retreiveDataFromTable ] Ui Property value quered from database:" + uiProperty.getValue());
							// Excluded properties are still read and can still feed the unique map
							// below; they are only left out of the displayed list.
							if (!uiPropertiesAdded.get(i).isPageExclude()) {
								uiPropertyList.add(uiProperty);
							}
							// Unique values are collected whether or not the property is shown,
							// keyed by column name.
							if (uiProperty.isUniqueProperty()) {
								out.info("[ClientDAOImpl.retreiveDataFromTable]=====Unique Property : Name :" + columnList.get(i) + ":Value:" + uiProperty.getValue());
								uniquePropValue.put(columnList.get(i), uiProperty.getValue());
							}
						}
						associatedProperties.setPropertyList(uiPropertyList);
						component.setProperty(propList);
						associatedProperties.setUniquePropertyMap(uniquePropValue);
						out.info("[ClientDAOImpl.retreiveDataFromTable] added the userinterface property to the associated Property List");
						associatedPropertyList.add(associatedProperties);
					}
					// Fetch the configuration data and set the data to the UI model
					try {
						out.info("[ClientDAOImpl.retreiveDataFromTable : Configuaraion Data] Started Fetching the configuration Data for Component :" + componentName);
						// An empty component name skips the config lookup, and configPropertyList
						// is then never set.
						if (componentName != null && componentName.length() > 0) {
							out.info("[ClientDAOImpl.retreiveDataFromTable : Configuaraion Data] this property is configuration data ...");
							// Getting the Configuration Data
							List<Object[]> configDetailsList = getIntanceNameFromConfigData(componentName);
							out.info("[ClientDAOImpl.retreiveDataFromTable : Configuaraion Data] Number of configuration Statistics Fetched :" + configDetailsList.size());
							List<ConfigProperty> configProperties = new ArrayList<ConfigProperty>();
							for (Object[] configDetails : configDetailsList) {
								out.info("[ClientDAOImpl.retreiveDataFromTable Configuaraion Data]Instance Name Queried From Configuration Data :" + configDetails[0]);
								out.info("[ClientDAOImpl.retreiveDataFromTable Configuaraion Data ]Poll Id  Name Queried From Configuration Data :" + configDetails[1]);
								out.info("[ClientDAOImpl.retreiveDataFromTable Configuaraion Data ]Stats Table  Name Queried From Configuration Data :" + configDetails[2]);
								out.info("[ClientDAOImpl.retreiveDataFromTable Configuaraion Data ]Display Name Queried From Configuration Data :" + configDetails[3]);
								// Rows missing the instance name, poll id or stats table are
								// passed over and add no properties.
								if (configDetails[0] != null && configDetails[1] != null && configDetails[2] != null) {
									long pollId = 0;
									String instanceName = "";
									String statsTableName = "";
									String displayName = "";
									// A poll id of any type other than Long leaves pollId at 0, so
									// the stats query then filters on POLLID 0.
									if (configDetails[1] != null && configDetails[1] instanceof Long) {
										pollId = (long) configDetails[1];
									}
									// If DISPLAY_NAME is null, displayName stays empty.
									if (configDetails[0] != null && configDetails[2] != null) {
										instanceName = configDetails[0].toString();
										statsTableName = configDetails[2].toString();
										if (configDetails[3] != null) {
											displayName = configDetails[3].toString();
										}
									}
									// The config row's instance name is used as a key into the
									// caller's where map. When it is absent, instanceValue is null
									// and the stats query returns every instance for the poll id.
									String instanceValue = (String) whereConditionMap.get(instanceName);
									out.info("[ClientDAOImpl.retreiveDataFromTable Configuaraion Data ] Instance value Fetched from the Map :" + instanceValue);
									// On a query failure this returns null rather than an empty
									// map, and this config row then adds nothing.
									Map<String, String> instanceValueMap = getConfigDataFromPolledTable(statsTableName, instanceValue, pollId);
									if (instanceValueMap == null) {
										instanceValueMap = new HashMap<String, String>();
									}
									out.info("[ClientDAOImpl.retreiveDataFromTable]Current Value Map For Instance,  Queried From Configuration Data :" + instanceValueMap);
									// Each instance and value pair becomes one ConfigProperty. For
									// example, {"disk1"="80"} with poll id 7 gives instanceValue
									// "disk1", latestValue "80" and pollId "7".
									Iterator<Map.Entry<String, String>> instanceValueItr = instanceValueMap.entrySet().iterator();
									while (instanceValueItr.hasNext()) {
										Map.Entry<String, String> entry = (Map.Entry<String, String>) instanceValueItr.next();
										ConfigProperty configProperty = new ConfigProperty();
										configProperty.setPollId(pollId + "");
										configProperty.setInstanceValue(entry.getKey());
										configProperty.setConfigTableName(statsTableName);
										configProperty.setLatestValue(entry.getValue());
										configProperty.setDisplayName(displayName);
										configProperties.add(configProperty);
									}
								}
								// The same list object is set on every pass, so after the loop
								// uiModel holds properties from all config rows; with no config
								// rows it is never set.
								uiModel.setConfigPropertyList(configProperties);
								out.info("ClientDAOImpl.retreiveDataFromTable]Current Value Map For Instance,Size of the Properties set to UI Model:" + uiModel.getConfigPropertyList().size());
								out.info("[ClientDAOImpl.retreiveDataFromTable]Current Value Map For Instance,  Configuration Property Values :" + configProperties);
							}
						}
					} catch (Exception e) {
						// A config failure is logged and swallowed, so the row data already
						// collected is still returned.
						out.warning("[ClientDAOImpl.retreiveDataFromTable] Exception While setting the property ");
						e.printStackTrace();
					}
				} catch (Exception e) {
					// Only row-loop failures reach here, since the config step catches its own.
					// Rethrowing lets the finally close ds and the outer catch log it.
					out.warning("[ClientDAOImpl.retreiveDataFromTable] Exception While setting the property ");
					throw e;
				} finally {
					if (ds != null) {
						ds.close();
					}
				}
			}
			// Skipped when anything above throws, so a failed query leaves the row list and
			// headers unset on the returned model.
			uiModel.setAssociatedPropertyList(associatedPropertyList);
			uiModel.setDisplayNameList(sortedDisplayStringMap);
			uiModel.setPieChartJsonValue(pieJsonValue);
			out.info("[ClientDAOImpl.retreiveDataFromTable] Number of associated Propertied fetched:" + associatedPropertyList.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uiModel;
	}

	/**
	 * 
	 * @param component This method returns a Map containg following 1) List of coulmn name for which value needs to be fetched 2) List of table name for each column 3) list of display string
	 *        for header for the above mentioned column name.
	 * @return Map containg map of all above details in List.
	 */

	private Map<String, List> getQueryParams(Component component, Model deviceMetaData, boolean isDescription) {
		// Returns named lists that retreiveDataFromTable reads by these exact keys. The filled
		// lists are parallel, with index i in each describing the same column.
		Map<String, List> queryParams = new HashMap<>();
		List<String> columnNameList = new ArrayList<>();
		List<String> tableNameList = new ArrayList<>();
		List<String> displayStringList = new ArrayList<>();
		List<UIProperty> uiPropertyAdded = new ArrayList<>();
		List<Property> propertyList = component.getProperty();
		List<UIProperty> uiPropertyList = null;
		List<UIProperty> pieChartList = null;
		// The first tab whose component id matches, as text and ignoring case, supplies the UI
		// properties; with no match, uiPropertyList stays null and every list comes back empty.
		for (Tabs tab : deviceMetaData.getUiView().getTabsList()) {
			out.info("[ClientDAOImpl.getQueryParams] Tab Url Link:" + tab.getComponentId() + "Component Name:" + component.getName());
			if (tab.getComponentId().equalsIgnoreCase(component.getComponentId() + "")) {
				uiPropertyList = tab.getAssociatedProperties().getPropertyList();
				break;
			}
		}
		out.info("[ClientDAOImpl.getQueryParams]Component Proplist Size :" + propertyList.size());
		out.info("[ClientDAOImpl.getQueryParams] User Interface PropList Size :" + (uiPropertyList == null ? "null" : uiPropertyList.size()));
		if (uiPropertyList != null) {
			// Order follows the tab's UI properties, not the component's properties, and this
			// fixes the column order of both the query and the headers.
			for (UIProperty uiProperty : uiPropertyList) {
				for (Property prop : propertyList) {
					out.info("[ClientDAOImpl.getQueryParams] User Interface Property Id :" + uiProperty.getPropertyId() + "\t Server Property Id :" + prop.getPropertyId());
					// Each UI property links to the first component property with the same id,
					// ignoring case, and the break stops there; a UI property with no match adds
					// nothing.
					if (uiProperty.getPropertyId().equalsIgnoreCase(prop.getPropertyId() + "")) {
						// In description mode, properties whose displayIn is "detailView" (any
						// case) are left out; otherwise every matched property is kept.
						if ((isDescription && !uiProperty.getDisplayIn().equalsIgnoreCase("detailView")) || !isDescription) {
							columnNameList.add(prop.getColumnName());
							uiPropertyAdded.add(uiProperty);
							// A blank property table falls back to the component's table, so every
							// column still gets a table name and the lists stay the same length.
							if (prop.getTableName() != null && !(prop.getTableName().equals(""))) {
								tableNameList.add(prop.getTableName());
							}
							else {
								tableNameList.add(component.getTableName());
							}
							displayStringList.add(uiProperty.getDisplayName());
						}
						break;
					}
				}
			}
		}
		queryParams.put("columnNameList", columnNameList);
		queryParams.put("tableNameList", tableNameList);
		queryParams.put("displayStringList", displayStringList);
		queryParams.put("uiPropertyAdded", uiPropertyAdded);
		queryParams.put("pieChartList", pieChartList);
		out.info("[ClientDAOImpl.getQueryParams] Number of UI properties added:" + uiPropertyAdded.size());
		out.info("[ClientDAOImpl.getQueryParams] ClientDAOImpl - getQueryParams : Pie Chart List :" + pieChartList);
		out.info("[ClientDAOImpl.getQueryParams] columnNameList :" + columnNameList);
		return queryParams;
	}

	/**
	 * 
	 * @param component This method compose the join clouse from the key propert defined in mo xml.
	 * @return the List of Joins to be performed.
	 */

	private List<Join> getJoinCondition(Component component, Model deviceMetaData) {
		// Handles two kinds of key columns. A key with no table name links a column of the
		// component's table to a reference table, and a key with a table name links that table to
		// its reference table. Each reference table or table pair yields one Join carrying all of
		// its column pairs.
		List<Join> joinList = new ArrayList<Join>();
		out.info("ClientDAOImpl.getJoinCondition for the component :" + component.getName());
		// LinkedHashMap keeps insertion order, so the main table comes first and the joins follow
		// the order in which keys are defined.
		Map<String, Set<String>> joinColumns = new LinkedHashMap<String, Set<String>>();
		Set<String> componentColumns = new HashSet<String>();
		joinColumns.put(component.getTableName(), componentColumns);
		Map<String, List<String[]>> joinTableMap = new LinkedHashMap<String, List<String[]>>();
		Map<String, List<String[]>> refJoinPairs = new LinkedHashMap<String, List<String[]>>();
		if (component.getKeyColumns() != null) {
			for (KeyProperty key : component.getKeyColumns()) {
				out.info("[ClientDAOImpl.getJoinCondition] Key column :" + key.getColumnName());
				// Keys with a null or empty column name are ignored in both branches.
				if (key.getTableName() == null && key.getColumnName() != null && !(key.getColumnName().equals(""))) {
					// If join key present in the main table
					if (joinColumns.get(key.getReferenceTableName()) == null) {
						Set<String> tempColumnList = new HashSet<String>();
						tempColumnList.add(key.getReferenceColumn());
						joinColumns.put(key.getReferenceTableName(), tempColumnList);
					}
					else {
						joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
					}
					out.info("[ClientDAOImpl.getJoinCondition] Adding the column to the main table :" + key.getColumnName() + ":table name :" + component.getTableName());
					joinColumns.get(component.getTableName()).add(key.getColumnName());
					if (refJoinPairs.get(key.getReferenceTableName()) == null) {
						refJoinPairs.put(key.getReferenceTableName(), new ArrayList<String[]>());
					}
					// Pairs are stored as {main column, reference column} and read back in that
					// order when the Join is built.
					refJoinPairs.get(key.getReferenceTableName()).add(new String[] { key.getColumnName(), key.getReferenceColumn() });
				}
				else if (key.getTableName() != null && key.getColumnName() != null && !(key.getColumnName().equals(""))) {
					String table1 = key.getTableName();
					String table2 = key.getReferenceTableName();
					// The pair key joins the two table names with #, and they are split back into
					// two names when the joins are built.
					String keyStr = table1 + "#" + table2;
					if (joinTableMap.get(keyStr) == null) {
						String[] columnArr = new String[2];
						List<String[]> listArr = new ArrayList<String[]>();
						listArr.add(columnArr);
						columnArr[0] = key.getColumnName();
						columnArr[1] = key.getReferenceColumn();
						joinTableMap.put(keyStr, listArr);
					}
					else {
						String[] columnArr = new String[2];
						columnArr[0] = key.getColumnName();
						columnArr[1] = key.getReferenceColumn();
						List<String[]> listArr = joinTableMap.get(keyStr);
						listArr.add(columnArr);
						joinTableMap.put(table1 + table2, listArr);
					}
				}
			}
		}
		String mainTableName = component.getTableName();
		Table mainTable = new Table(mainTableName);
		// Each reference-table join pairs only that table's main and reference columns, in the
		// order the keys are defined.
		out.info("[ClientDAOImpl.getJoinCondition] =======================Join Start=======================================");
		out.info("[ClientDAOImpl.getJoinCondition] Main Table Name :" + mainTableName);
		out.info("[ClientDAOImpl.getJoinCondition] Main Table Columns :" + componentColumns);
		out.info("[ClientDAOImpl.getJoinCondition] Table Column Map  :" + joinColumns);
		out.info("[ClientDAOImpl.getJoinCondition] Join Table Map other than main table:" + joinTableMap);
		// This block only logs the table-pair map; it builds nothing.
		try {
			for (Map.Entry<String, List<String[]>> tableMap : joinTableMap.entrySet()) {
				out.info("[ClientDAOImpl.getJoinCondition] =========Table Map Start " + tableMap.getKey());
				List<String[]> columnArrr = tableMap.getValue();
				for (String[] columnPair : columnArrr) {
					out.info("[ClientDAOImpl.getJoinCondition] Printing one pair of columns");
					for (String columnName : columnPair) {
						out.info("[ClientDAOImpl.getJoinCondition] Fist table Column Name :" + columnName);
					}
				}
				out.info("[ClientDAOImpl.getJoinCondition] =========Table Map Ends " + tableMap.getKey());
			}
		} catch (Exception e) {
			out.warning("[ClientDAOImpl.getJoinCondition] Exception While  Generating the Join Condition ");
			e.printStackTrace();
		}
		out.info("[ClientDAOImpl.getJoinCondition] =======================Join End=======================================");
		for (Map.Entry<String, Set<String>> tableColumnMap : joinColumns.entrySet()) {
			// The entry created for the main table itself is skipped; every other entry is a
			// reference table with its pairs in refJoinPairs.
			if (mainTableName != tableColumnMap.getKey()) {
				List<String[]> refPairs = refJoinPairs.get(tableColumnMap.getKey());
				String[] mainColumnArr = new String[refPairs.size()];
				String[] columnArr = new String[refPairs.size()];
				for (int i = 0; i < refPairs.size(); i++) {
					mainColumnArr[i] = refPairs.get(i)[0];
					columnArr[i] = refPairs.get(i)[1];
				}
				// Main and reference columns sit at matching indexes, so pair i joins
				// mainColumnArr[i] to columnArr[i].
				Join join = new Join(mainTable, new Table(tableColumnMap.getKey()), mainColumnArr, columnArr, 2);
				joinList.add(join);
			}
		}
		for (Map.Entry<String, List<String[]>> tableColumnMap : joinTableMap.entrySet()) {
			try {
				String keyStr = tableColumnMap.getKey();
				String[] tables = keyStr.split("#");
				List<String[]> columnNamesList = tableColumnMap.getValue();
				String table1 = null;
				String table2 = null;
				out.info("[ClientDAOImpl.getJoinCondition] Lenght of the table:" + tables.length);
				// Only keys that split into exactly two table names yield a Join; any other key is
				// passed over.
				if (tables.length == 2) {
					table1 = tables[0];
					table2 = tables[1];
					String[] column1Arr1 = new String[columnNamesList.size()];
					String[] column1Arr2 = new String[columnNamesList.size()];
					for (int i = 0; i < columnNamesList.size(); i++) {
						String[] columnArr = columnNamesList.get(i);
						out.info("[ClientDAOImpl.getJoinCondition]Length of the column :" + columnArr.length);
						if (columnArr.length == 2) {
							column1Arr1[i] = columnArr[0];
							column1Arr2[i] = columnArr[1];
						}
					}
					out.info("[ClientDAOImpl.getJoinCondition] Before adding the Join condition to the list table1:" + table1 + " Table2:" + table2);
					Join join = new Join(table1, table2, column1Arr1, column1Arr2, 2);
					joinList.add(join);
				}
			} catch (Exception e) {
				// A failure on one table pair is logged, and the remaining pairs are still
				// processed.
				out.warning("[ClientDAOImpl.getJoinCondition] Exception while generating the join condition");
				e.printStackTrace();
			}
		}
		return joinList;
	}

	/**
	 * Builds an AND of equality conditions from whereConditionMap. It first adds the base table's
	 * primary key when a key column references that base table, then adds each component property
	 * whose column name is a key in the map. It returns null when nothing matched and rethrows any
	 * failure as a RuntimeException.
	 */
	private Criteria getCriteria(Map<String, Object> whereConditionMap, Component componentModel, String baseTableName, String primaryKey) {
		out.info("[ClientDAOImpl.getCriteria] ===================Start Where condition====================");
		try {
			Criteria criteria = null;
			// A null whereConditionMap throws here and surfaces as the RuntimeException below.
			whereConditionMap = new HashMap<String, Object>(whereConditionMap);
			out.info("[ClientDAOImpl.getCriteria] ClientDAOImpl.getCriteria] Base table Name :" + baseTableName + " || Primary Key:" + primaryKey);
			// The text "NULL", in any case, is treated the same as a missing base table.
			if (baseTableName != null && !(baseTableName.equals("")) && !(baseTableName.equalsIgnoreCase("NULL")) && componentModel.getKeyColumns() != null) {
				for (KeyProperty prop : componentModel.getKeyColumns()) {
					// Reference table names are trimmed and compared ignoring case, so " host "
					// matches baseTableName "HOST".
					if (prop.getReferenceTableName() != null && prop.getReferenceTableName().trim().equalsIgnoreCase(baseTableName)) {
						out.info("[ClientDAOImpl.getCriteria]Found a match for the Base Table Name");
						// The value comes from the map under primaryKey and is null if the caller
						// supplied none.
						Criteria tempCriteria = new Criteria(new Column(baseTableName, primaryKey), whereConditionMap.get(primaryKey), 0);
						out.info("[ClientDAOImpl.getCriteria]Criteria is null Base Join Condition");
						criteria = tempCriteria;
						// This removes the key from this method's copy of the map, so the property
						// loop below adds no second condition on it; the caller's map keeps it.
						whereConditionMap.remove(primaryKey);
					}
				}
			}
			out.info("[ClientDAOImpl.getCriteria] ==============Completed Setting the Join Condition : " + componentModel.getProperty().size());
			for (Property property : componentModel.getProperty()) {
				out.info("[ClientDAOImpl.getCriteria]hecking value:" + property.getColumnName());
				// Properties are matched by column name only, and a null map value adds no
				// condition.
				if (whereConditionMap.get(property.getColumnName()) != null) {
					String tableName = componentModel.getTableName();
					// The condition goes on the property's own table when that is set, otherwise
					// on the component table, matching how the select qualifies the column.
					if (property.getTableName() != null && !(property.getTableName().equals(""))) {
						tableName = property.getTableName();
					}
					out.info("[ClientDAOImpl.getCriteria] Table Name:" + tableName);
					Criteria tempCriteria = new Criteria(new Column(tableName, property.getColumnName()), whereConditionMap.get(property.getColumnName()), 0);
					// For example, map {HOST_ID=5, NAME="a"} with base key HOST_ID gives HOST_ID=5
					// AND NAME="a", since HOST_ID was removed from the copy before this loop.
					if (criteria == null) {
						out.info("[ClientDAOImpl.getCriteria] Criteria is null");
						criteria = tempCriteria;
					}
					else {
						out.info("[ClientDAOImpl.getCriteria] Criteria is not null");
						criteria = criteria.and(tempCriteria);
					}
				}
			}
			out.info("[ClientDAOImpl.getCriteria] ===================End Where condition====================");
			return criteria;
		} catch (Exception e) {
			out.warning("[ClientDAOImpl.getCriteria] Exception while generating the critirea");
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * 
	 * @param component
	 * @return Get Display Name from UI properties.
	 */
	private Map<String, String> getUiPropertiesAsMap(Component component, Model deviceMetaData) {
		// Only the displayName key is ever set, from the first tab whose component id matches;
		// failures are logged and yield the map as it stands.
		Map<String, String> uiPropertiesMap = new HashMap<>();
		try {
			for (Tabs tab : deviceMetaData.getUiView().getTabsList()) {
				out.info("[ClientDAOImpl.getUiPropertiesAsMap] Tab Url Link:" + tab.getComponentId() + "Component Name:" + component.getName());
				if (tab.getComponentId().equalsIgnoreCase(component.getComponentId() + "")) {
					uiPropertiesMap.put("displayName", tab.getDisplayName());
					break;
				}
			}
		} catch (Exception e) {
			out.info("[ClientDAOImpl.getUiPropertiesAsMap]Exception while fetching the display name for the component : message :"+e.getMessage());
			e.printStackTrace();
		}
		return uiPropertiesMap;
	}

	/**
	 * 
	 * @return the configuration data from the database for the specific component name
	 */

	private List<Object[]> getIntanceNameFromConfigData(String componentName) {
		// Returns one four-slot array per ConfigurationDataTable row for the component, in the
		// order INSTANCE_NAME, POLL_ID, STATS_TABLE_NAME, DISPLAY_NAME; callers index the array by
		// those positions. On failure, the rows read so far are returned, never null.
		List<Object[]> valueList = new ArrayList<>();
		try {
			DataSet ds = null;
			try {
				String table = "ConfigurationDataTable";
				SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table, "INSTANCE_NAME"));
				selectQuery.addSelectColumn(new Column(table, "POLL_ID"));
				selectQuery.addSelectColumn(new Column(table, "STATS_TABLE_NAME"));
				selectQuery.addSelectColumn(new Column(table, "DISPLAY_NAME"));
				Criteria criteria = new Criteria(new Column(table, "COMPONENT_NAME"), componentName, 0);
				selectQuery.setCriteria(criteria);
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				while (ds.next()) {
					Object[] value = new Object[4];
					value[0] = ds.getValue("INSTANCE_NAME");
					value[1] = ds.getValue("POLL_ID");
					value[2] = ds.getValue("STATS_TABLE_NAME");
					value[3] = ds.getValue("DISPLAY_NAME");
					out.info("ClientDAOImpl.getIntanceNameFromConfigData] Instance Name :" + value[0] + " || Poll Id :" + value[1] + " || Display Name :" + value[3]);
					valueList.add(value);
				}
			} catch (Exception e) {
				out.warning("[ClientDAOImpl.getIntanceNameFromConfigData] Exception while Fetching the data from the configuration table");
				// Rethrown so the finally closes ds before the outer catch logs the failure.
				throw e;
			} finally {
				if (ds != null) {
					ds.close();
				}
			}
		} catch (Exception e) {
			out.warning("[ClientDAOImpl.getIntanceNameFromConfigData]  Exception while fetching the config Property from ConfigurationDataTable ");
			e.printStackTrace();
		}
		return valueList;
	}

	/**
	 * Returns the first polled value of each instance, ordered by TTIME.
	 */
	private Map<String, String> getConfigDataFromPolledTable(String tableName, String instanceValue, long pollId) {
		try {
			// Maps each INSTANCE to one VALUE for the poll id, limited to instanceValue when that
			// is non-blank.
			Map<String, String> instanceValueMap = new HashMap<String, String>();
			out.info("[ClientDAOImpl.getConfigDataFromPolledTable ]Started Quirying the Stats Data ...");
			DataSet ds = null;
			try {
				String table = tableName;
				SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table, "VALUE"));
				selectQuery.addSelectColumn(new Column(table, "INSTANCE"));
				Criteria criteria = new Criteria(new Column(table, "POLLID"), Long.valueOf(pollId), 0);
				if (instanceValue != null && instanceValue.trim().length() > 0) {
					criteria = criteria.and(new Criteria(new Column(table, "INSTANCE"), instanceValue, 0));
				}
				selectQuery.setCriteria(criteria);
				// Rows are sorted on TTIME and only the first row seen for an instance is kept, so
				// the sort direction decides which poll's value is returned.
				selectQuery.addSortColumn(new SortColumn(new Column(tableName, "TTIME"), false));
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				while (ds.next()) {
					// VALUE and INSTANCE are cast to String; any other type throws, and the method
					// then returns null.
					String value = (String) ds.getValue("VALUE");
					String instance = (String) ds.getValue("INSTANCE");
					// A stored null value counts as absent, so a later row for that instance can
					// replace it.
					if (instanceValueMap.get(instance) == null) {
						instanceValueMap.put(instance, value);
					}
				}
			} catch (Exception e) {
				throw e;
			} finally {
				if (ds != null) {
					ds.close();
				}
			}
			return instanceValueMap;
		} catch (Exception e) {
			out.warning("[ClientDAOImpl.getConfigDataFromPolledTable ]Exception while fetching the polled data from the configuration table");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * @param tableName
	 * @param instanceValue
	 * @param pollId
	 * @return This Method return all the data that are polled configuration data for the given component id.
	 */

	public Map<Date, String> getAllConfigDataPolledTable(String tableName, String instanceValue, long pollId) {
		try {
			// Maps each poll time to its value for one instance and poll id; returns null on any
			// failure.
			Map<Date, String> valueToMap = new HashMap<Date, String>();
			out.info("ClientDAOImpl.getConfigDataFromPolledTable] Started Quirying the Stats Data ...");
			out.info("ClientDAOImpl.getAllConfigDataPolledTable] Instance Value :" + instanceValue + " Table Name :" + tableName + " Poll Id :" + pollId);
			DataSet ds = null;
			try {
				String table = tableName;
				SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table, "VALUE"));
				selectQuery.addSelectColumn(new Column(table, "TTIME"));
				Criteria criteria = new Criteria(new Column(table, "POLLID"), Long.valueOf(pollId), 0);
				// Unlike getConfigDataFromPolledTable, this adds the INSTANCE condition every
				// time, even when instanceValue is null or blank.
				criteria = criteria.and(new Criteria(new Column(table, "INSTANCE"), instanceValue, 0));
				selectQuery.setCriteria(criteria);
				selectQuery.addSortColumn(new SortColumn(new Column(tableName, "TTIME"), false));
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				while (ds.next()) {
					String value = (String) ds.getValue("VALUE");
					// TTIME is unboxed as epoch milliseconds; a value that is not a Long throws,
					// and the method returns null.
					long time = (long) ds.getValue("TTIME");
					Date currentDate = new Date(time);
					DateFormat df = new SimpleDateFormat("dd:MM:yy:HH:mm:ss");
					out.info("[ClientDAOImpl.getAllConfigDataPolledTable] Milliseconds to Date: " + df.format(currentDate));
					// A HashMap keeps no order, so the TTIME sort does not carry into the result,
					// and rows with equal times keep the last value read.
					valueToMap.put(currentDate, value);
				}
			} catch (Exception e) {
				throw e;
			} finally {
				if (ds != null) {
					ds.close();
				}
			}
			return valueToMap;
		} catch (Exception e) {
			out.warning("ClientDAOImpl.getConfigDataFromPolledTable] Exception while fetching the all the value for the poll Id ");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Deletes the configuration data and the polled data of the given agent.
	 * 
	 * @param agentName
	 */

	public static synchronized void deleteStatisticsData(String agentName) {
		// Static and synchronized, so calls are serialized on the class within one JVM.
		out.info("ClientDAOImpl.deleteStatisticsData] Delete the entries from the polled data for the agent ::" + agentName);
		// Must run before the PolledData delete below, because its subquery finds the config rows
		// through the agent's PolledData IDs.
		String deleteConfigPollData = "DELETE FROM configurationDatatable WHERE POLL_ID IN (SELECT ID FROM PolledData WHERE agent= ? )";
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = RelationalAPI.getInstance().getConnection();
			statement = connection.prepareStatement(deleteConfigPollData);
			// The agent name is bound as a parameter rather than placed in the SQL text.
			statement.setString(1, agentName);
			int count = statement.executeUpdate();
			out.info("ClientDAOImpl.deleteStatisticsData] Number of configuration Deleted for Agent :" + agentName + " || Is :" + count);
		} catch (Exception e) {
			out.warning("ClientDAOImpl.deleteStatisticsData] Exception while deleting the configuration polledData");
			e.printStackTrace();
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
				if (statement != null) {
					statement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Runs even when the SQL delete failed, because that failure was caught above.
		String polledData = "PolledData";
		Criteria criteria = new Criteria(new Column(polledData, "AGENT"), agentName, 0);
		try {
			// Deletes every PolledData row whose AGENT equals agentName; a failure is logged and
			// not rethrown.
			DataAccess.delete(criteria);
		} catch (DataAccessException e) {
			out.warning("[ ESXServerUtil - deleteVMNA ] Exception while trying to delete the NA");
			e.printStackTrace();
		}
	}
}
