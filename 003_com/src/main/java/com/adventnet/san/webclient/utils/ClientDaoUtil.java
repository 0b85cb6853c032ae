/*
 * Builds the display model for one device component by reading its metadata, querying the database
 * and turning each result row into a list of display properties. retreiveDataFromTable finds the
 * component whose id matches the requested name. It asks getQueryParams for index-aligned column,
 * table and UI-property lists, getJoinCondition for joins derived from key columns, and
 * getCriteria for the where clause, then runs one select through RelationalAPI on ClientStore's
 * connection. After reading the rows it looks the component up in ConfigurationDataTable; when an
 * instance name, poll id and stats table are all found, it adds the value taken from that stats
 * table for each instance. getAllConfigDataPolledTable separately returns every polled value of a
 * single instance, keyed by poll time.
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
import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.ConfigProperty;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.webclient.common.ClientStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Holds no instance state; every method builds its own queries and opens and closes its own data
 * sets, so calls do not depend on each other's order.
 */
public class ClientDaoUtil {

	/**
	 * Progress and failures from every method are written to this shared static java.util.logging
	 * logger at info or warning level.
	 */
	private static Logger out = Logger.getLogger(ClientDaoUtil.class.getName());
	public ClientDaoUtil() {

	}

	/**
	 * this methods retrieve the data from the require components
	 */
	public UIModel retreiveDataFromTable(String componentName,Model deviceMetaData,Map<String, Object> whereConditionMap,boolean isDescription,String baseTableName,String primaryKey){

		// The model is returned even when the outer catch swallows an exception, so a caller can
		// receive an empty or partly filled model instead of an error.
		UIModel uiModel = new UIModel();
		List<AssociatedProperties> associatedPropertyList = new ArrayList<AssociatedProperties>();

		String pieJsonValue = null;

		try{
			out.info("[ClientDaoUtil.retreiveDataFromTable] Component Name To Query:"+componentName);
			out.info("[ClientDaoUtil.retreiveDataFromTable] Where Condition Map :"+whereConditionMap);
			Map<String,List> queryParams = null;
			Map<String,String> uiPropertiesMap = null;
			Component componentModel = null;
			List<Join> joinList = null;
			Criteria criteria = null;
			// Only the first component whose id, as text, equals componentName ignoring case is
			// used. If none matches, queryParams stays null, reading its lists fails, and the
			// outer catch returns the empty model.
			for(Component component:deviceMetaData.getComponents()){

				if(componentName.equalsIgnoreCase(component.getComponentId()+"")){
					//get QueryParams
					componentModel = component;
					queryParams = getQueryParams(component,deviceMetaData,isDescription);
					uiPropertiesMap = getUiPropertiesAsMap(component,deviceMetaData);
					joinList = getJoinCondition(component,deviceMetaData);
					out.info("ClientDaoUtil.retreiveDataFromTable]is component Model Null :"+(componentModel == null));
					out.info("ClientDaoUtil.retreiveDataFromTable] Component Property List :"+(componentModel.getProperty() == null));
					// getCriteria works on its own copy of whereConditionMap, so the map read again
					// for the instance value further down keeps every entry.
					criteria = getCriteria(whereConditionMap,componentModel,baseTableName,primaryKey);
					out.info("ClientDaoUtil.retreiveDataFromTable] Ui Properties Map:"+uiPropertiesMap);
					// The title comes from the matching UI tab; a null or blank display name
					// leaves the model's default title in place.
					String displayName = uiPropertiesMap.get("displayName");
					if(displayName!= null && displayName.trim().length()> 0){
						uiModel.setTitleName(displayName);
					}
					break;
				}
			}

			// These lists are index-aligned: entry i of the column, table, display-string and
			// UI-property lists all describe the same property.
			List<String> columnList = queryParams.get("columnNameList");
			List<String> tableList = queryParams.get("tableNameList");
			List<String> tempStringList = queryParams.get("displayStringList");
			// Display strings are keyed by their list index as text, in list order.
			Map<String,String> sortedDisplayStringMap = new LinkedHashMap<String,String>();
			// Example: display strings ["Name","Status"] become {"0":"Name","1":"Status"}, and the
			// LinkedHashMap keeps them in that order for the page.
			for (int i=0;i<tempStringList.size();i++){
				sortedDisplayStringMap.put(i+"",tempStringList.get(i));
			}
			List<UIProperty> uiPropertiesAdded= queryParams.get("uiPropertyAdded");
			List<UIProperty> pieChartList = queryParams.get("pieChartList");
			System.out.println(columnList);
			System.out.println(tableList);
			// getQueryParams adds a column name and a table name together on every match, so the
			// sizes agree. When they do not, no query runs and the model gets an empty
			// associated-property list.
			if(columnList.size() == tableList.size()){
				// The base table is the component's own table; each selected column is qualified
				// by its own table, which may be one of the joined tables.
				SelectQuery selectQueryApi =  new SelectQueryImpl(new Table(componentModel.getTableName()));
				//add the Columns
				for (int i =0;i< columnList.size();i++){
					selectQueryApi.addSelectColumn(new Column(tableList.get(i),columnList.get(i)));
				}
				//Set Condisiton for the where Clause
				if(criteria != null)
					selectQueryApi.setCriteria(criteria);
				out.info("ClientDaoUtil.retreiveDataFromTable] Cirtirea :"+criteria);

				//set the join condition
				if(joinList != null){
					for(Join join :joinList){
						selectQueryApi.addJoin(join);
					}
				}
				out.info("ClientDaoUtil.retreiveDataFromTable] Getting Criteria :"+selectQueryApi.getCriteria());
				ClientStore.printSql(selectQueryApi);
				RelationalAPI relApi = RelationalAPI.getInstance();
				// The query runs on the connection supplied by ClientStore.getDatabaseConnection,
				// and the data set is closed in the finally block below.
				DataSet ds = relApi.executeQuery(selectQueryApi, ClientStore.getDatabaseConnection());
				System.out.println(ds.getColumnCount());
				try{
					// Each result row becomes one AssociatedProperties entry holding that row's
					// values in the same order as columnList.
					while(ds.next()){
						AssociatedProperties associatedProperties = new AssociatedProperties();
						Component component = new Component();
						Map<String,String> uniquePropValue = new HashMap<String,String>();
						component.setName(componentModel.getName());
						component.setTableName(componentModel.getTableName());
						List<Property> propList = new ArrayList<Property>();
						List<UIProperty> uiPropertyList = new ArrayList<UIProperty>();
						for(int i=0;i<columnList.size();i++){
							// The value is set on the copy returned by clone, not on the entry in
							// uiPropertiesAdded, because that entry serves as the template for
							// every row.
							UIProperty uiProperty = (UIProperty)uiPropertiesAdded.get(i).clone();
							// Values are read by bare column name, so the lookup does not say
							// which table the column came from.
							Object value = ds.getValue(columnList.get(i));
							out.info("ClientDaoUtil.retreiveDataFromTable] Performed the cloning the User Interface Property:"+uiProperty);
							// A database null is shown as "-"; any other value is shown through
							// its toString.
							if(value != null)
								uiProperty.setValue(value.toString());
							else
								uiProperty.setValue("-");
							out.info("ClientDaoUtil.retreiveDataFromTable] ClientDaoUtil.retreiveDataFromTable ] Ui Property value quered from database:"+uiProperty.getValue());
							// Properties marked page-exclude still get their value and can still
							// be recorded as unique, but they are left out of the visible property
							// list.
							if(!uiPropertiesAdded.get(i).isPageExclude())
								uiPropertyList.add(uiProperty);
							// Unique properties are collected per row, keyed by column name with
							// the displayed value, so that the row can be identified by them
							// later.
							if(uiProperty.isUniqueProperty()){
								out.info("[ClientDaoUtil.retreiveDataFromTable]=====Unique Property : Name :"+columnList.get(i)+":Value:"+uiProperty.getValue());
								uniquePropValue.put(columnList.get(i), uiProperty.getValue());
							}
						}
						associatedProperties.setPropertyList(uiPropertyList);
						component.setProperty(propList);
						associatedProperties.setUniquePropertyMap(uniquePropValue);

						out.info("[ClientDaoUtil.retreiveDataFromTable] added the userinterface property to the associated Property List");
						associatedPropertyList.add(associatedProperties);

					}

					//*******************************************************
					//****************Start polled Table code*****************************
					//*******************************************************
					try{
						out.info("[ClientDaoUtil.retreiveDataFromTable : Configuaraion Data] Started Fetching the configuration Data for Component :"+componentName);
						// The configuration lookup runs only for a non-empty component name; it
						// runs even when the select returned no rows.
						if(componentName != null && componentName.length() > 0 ){
							out.info("[ClientDaoUtil.retreiveDataFromTable : Configuaraion Data] this property is configuration data ...");
							// Returns four slots in this order: instance name, poll id, stats
							// table name and display name. A slot stays null when no row matches
							// or the lookup fails.
							Object[] configDetails = getIntanceNameFromConfigData(componentName);
							out.info("[ClientDaoUtil.retreiveDataFromTable Configuaraion Data]Instance Name Queried From Configuration Data :"+configDetails[0]);
							out.info("[ClientDaoUtil.retreiveDataFromTable Configuaraion Data ]Poll Id  Name Queried From Configuration Data :"+configDetails[1]);
							out.info("[ClientDaoUtil.retreiveDataFromTable Configuaraion Data ]Stats Table  Name Queried From Configuration Data :"+configDetails[2]);
							out.info("[ClientDaoUtil.retreiveDataFromTable Configuaraion Data ]Display Name Queried From Configuration Data :"+configDetails[3]);
							// Polled data is read only when the instance name, poll id and stats
							// table are all present; the display name may be missing.
							if(configDetails[0] != null && configDetails[1]!= null && configDetails[2] != null){
								long pollId = 0L;
								String instanceName  ="";
								String statsTableName = "";
								String displayName = "";
								// The poll id is used only when the database returns it as a Long;
								// any other type leaves it at 0, which then filters the stats
								// table on POLLID 0.
								if(configDetails[1] != null && configDetails[1] instanceof Long ){
									pollId = (Long)configDetails[1];
								}
								if(configDetails[0] != null && configDetails[2] !=null){
									instanceName = configDetails[0].toString();
									statsTableName = configDetails[2].toString();
									if(configDetails[3] !=null)
										displayName = configDetails[3].toString();
								}
								// instanceName is the key of the instance column in the caller's
								// where map. A non-String value here throws ClassCastException,
								// which the catch below only logs.
								String instanceValue =(String)whereConditionMap.get(instanceName);
								out.info("[ClientDaoUtil.retreiveDataFromTable Configuaraion Data ] Instance value Fetched from the Map :"+instanceValue);
								// A null or blank instanceValue drops the instance filter, so the
								// map then holds one value for each instance polled under that
								// poll id.
								Map<String,String> instanceValueMap = getConfigDataFromPolledTable(statsTableName, instanceValue,pollId);					

								out.info("[ClientDaoUtil.retreiveDataFromTable]Current Value Map For Instance,  Queried From Configuration Data :"+instanceValueMap);
								List<ConfigProperty> configProperties = new ArrayList<ConfigProperty>();
								// One ConfigProperty is made per instance, all sharing the same
								// poll id, table and display name. A null map from a failed read
								// makes this loop throw, and the catch below logs it.
								for(Map.Entry<String, String> entry:instanceValueMap.entrySet()){
									ConfigProperty configProperty = new ConfigProperty();
									configProperty.setPollId(pollId+"");
									configProperty.setInstanceValue(entry.getKey());
									configProperty.setConfigTableName(statsTableName);
									configProperty.setLatestValue(entry.getValue());
									configProperty.setDisplayName(displayName);
									configProperties.add(configProperty);
								}
								uiModel.setConfigPropertyList(configProperties);
								out.info("ClientDaoUtil.retreiveDataFromTable]Current Value Map For Instance,Size of the Properties set to UI Model:"+uiModel.getConfigPropertyList().size());
								out.info("[ClientDaoUtil.retreiveDataFromTable]Current Value Map For Instance,  Configuration Property Values :"+configProperties);
							}
						}
					}catch(Exception e){
						out.warning("[ClientDaoUtil.retreiveDataFromTable] Exception While setting the property ");
						e.printStackTrace();
					}


					//*******************************************************
					//****************end polled Table code*****************************
					//*******************************************************


				}catch(Exception e){
					out.warning("[ClientDaoUtil.retreiveDataFromTable] Exception While setting the property ");
					throw e;
				}
				finally{
					// Closing in finally releases the data set whether the row loop ends normally
					// or throws.
					if(ds != null)
						ds.close();
				}
			}
			// When no query ran, this list is still empty, and the display-name map is set from
			// the metadata alone.
			uiModel.setAssociatedPropertyList(associatedPropertyList);
			uiModel.setDisplayNameList(sortedDisplayStringMap);
			uiModel.setPieChartJsonValue(pieJsonValue);
			out.info("[ClientDaoUtil.retreiveDataFromTable] Number of associated Propertied fetched:"+associatedPropertyList.size());
		}catch(Exception e){
			e.printStackTrace();
		}
		return uiModel;
	}

	/**
	 * This methods fetch the query params for the given component
	 * @param component
	 * @return
	 */
	private Map<String,List> getQueryParams(Component component,Model deviceMetaData,boolean isDescription){
		// Returns five entries keyed by name. The column, table, display-string and UI-property
		// lists grow together, one element each per matched property.
		Map<String,List> queryParams = new HashMap<String,List>();
		List<String> columnNameList = new ArrayList<String>();
		List<String> tableNameList = new ArrayList<String>();
		List<String> displayStringList =new ArrayList<String>();
		List<UIProperty> uiPropertyAdded = new ArrayList<UIProperty>();
		List<Property> propertyList = component.getProperty();
		List<UIProperty> uiPropertyList =null;
		List<UIProperty> pieChartList = null;
		// The UI property list comes from the first tab whose component id, as text, equals the
		// component's id ignoring case.
		for(Tabs tab :deviceMetaData.getUiView().getTabsList()){
			out.info("[ClientDaoUtil.getQueryParams] Tab Url Link:"+tab.getComponentId()+"Component Name:"+component.getName());
			if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
				uiPropertyList = tab.getAssociatedProperties().getPropertyList();
				break;
			}
		}

		out.info("[ClientDaoUtil.getQueryParams]Component Proplist Size :"+propertyList.size());

		out.info("[ClientDaoUtil.getQueryParams] User Interface PropList Size :"+uiPropertyList.size());
		if(uiPropertyList != null){
			// The outer loop runs over UI properties, so columns follow the tab's display order,
			// not the component's property order.
			for(UIProperty uiProperty:uiPropertyList){

				for(Property prop:propertyList){
					out.info("[ClientDaoUtil.getQueryParams] User Interface Property Id :"+uiProperty.getPropertyId()+"\t Server Property Id :"+prop.getPropertyId());
					// A UI property matches a server property by property id compared as text,
					// ignoring case; the first match ends the inner search.
					if(uiProperty.getPropertyId().equalsIgnoreCase(prop.getPropertyId()+"")){
						// This reduces to: include the property unless description mode is on and
						// its displayIn is "detailView". Outside description mode every matched
						// property is included.
						if((isDescription && !(uiProperty.getDisplayIn().equalsIgnoreCase("detailView")))|| !isDescription){
							columnNameList.add(prop.getColumnName());
							uiPropertyAdded.add(uiProperty);
							// A property without its own table name reads from the component's
							// table; otherwise its table must also be joined for the column to
							// resolve.
							if(prop.getTableName() != null && !prop.getTableName().equals("")){
								tableNameList.add(prop.getTableName());
							}
							else{
								tableNameList.add(component.getTableName());
							}
							displayStringList.add(uiProperty.getDisplayName());
						}
						// The break also happens when the property was filtered out, so a matched
						// but excluded UI property is never tried against other server properties.
						break;
					}

				}
			}
		}
		queryParams.put("columnNameList", columnNameList);
		queryParams.put("tableNameList", tableNameList);
		queryParams.put("displayStringList", displayStringList);
		queryParams.put("uiPropertyAdded",uiPropertyAdded);
		queryParams.put("pieChartList", pieChartList);
		out.info("[ClientDaoUtil.getQueryParams] Number of UI properties added:"+uiPropertyAdded.size());
		out.info("[ClientDaoUtil.getQueryParams] ClientDaoUtil - getQueryParams : Pie Chart List :"+pieChartList);
		out.info("[ClientDaoUtil.getQueryParams] columnNameList :"+columnNameList);
		return queryParams;
	}

	/**
	 * This methods retrun the all the table to be joined in the query
	 * @param component
	 * @return
	 */
	private List<Join> getJoinCondition(Component component,Model deviceMetaData) {

		List<Join> joinList = new ArrayList<Join>();
		out.info("ClientDaoUtil.getJoinCondition for the component :"+component.getName());
		// Maps each table to the columns it contributes to joins. The main table's set is
		// componentColumns, and that instance is also put in the map.
		Map<String,Set<String>> joinColumns = new HashMap<String,Set<String>>();
		Set<String> componentColumns = new HashSet<String>();
		joinColumns.put(component.getTableName(),componentColumns);

		//Join Table Map Except the main Table Name
		Map<String,List<String[]>> joinTableMap = new HashMap<String,List<String[]>>();
		// Maps each table that the main table references to its [main column, reference column]
		// pairs, in key-column order.
		Map<String,List<String[]>> mainJoinPairs = new HashMap<String,List<String[]>>();
		if(component.getKeyColumns()!= null){
			for (KeyProperty key :component.getKeyColumns()){
				out.info("[ClientDaoUtil.getJoinCondition] Key column :"+key.getColumnName());
				//No table name in the key property: the column belongs to the main table
				if(key.getTableName() == null && key.getColumnName() !=null && !key.getColumnName().equals("") ){
					if(joinColumns.get(key.getReferenceTableName()) == null){
						Set<String> tempColumnList =new HashSet<String>();
						tempColumnList.add(key.getReferenceColumn());
						joinColumns.put(key.getReferenceTableName(), tempColumnList);
					}else{
						joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
					}
					out.info("[ClientDaoUtil.getJoinCondition] Adding the column to the main table :"+key.getColumnName()+":table name :"+component.getTableName());
					joinColumns.get(component.getTableName()).add(key.getColumnName());
					if(mainJoinPairs.get(key.getReferenceTableName()) == null){
						mainJoinPairs.put(key.getReferenceTableName(), new ArrayList<String[]>());
					}
					mainJoinPairs.get(key.getReferenceTableName()).add(new String[]{key.getColumnName(), key.getReferenceColumn()});
				}
				//Table Column is mentioned in the key property and is not main table name
				else if(key.getTableName() != null && key.getColumnName() !=null && !key.getColumnName().equals("") ){
					String table1 = key.getTableName();
					String table2 = key.getReferenceTableName();
					String keyStr = table1+"#"+table2;
					if(joinTableMap.get(keyStr) == null){
						String[] columnArr = new String[2];
						List<String[]> listArr = new ArrayList<String[]>();
						listArr.add(columnArr);
						columnArr[0] = key.getColumnName();
						columnArr[1] = key.getReferenceColumn();
						joinTableMap.put(keyStr, listArr);
					}else{
						String[] columnArr = new String[2];
						columnArr[0] = key.getColumnName();
						columnArr[1] = key.getReferenceColumn();
						// listArr is the list already stored under keyStr, so adding the pair to
						// it also updates that entry.
						List<String[]> listArr = joinTableMap.get(keyStr);
						listArr.add(columnArr);
						joinTableMap.put(table1+table2, listArr);
					}

				}

			}
		}
		String mainTableName = component.getTableName();
		Table mainTable = new Table(mainTableName);
		String [] componentArray = componentColumns.toArray(new String[componentColumns.size()]);
		//Join between the main table and the table which corresponds to it
		out.info("[ClientDaoUtil.getJoinCondition] =======================Join Start=======================================");	
		out.info("[ClientDaoUtil.getJoinCondition] Main Table Name :"+mainTableName);
		out.info("[ClientDaoUtil.getJoinCondition] Main Table Columns :"+componentColumns);
		out.info("[ClientDaoUtil.getJoinCondition] Table Column Map  :"+joinColumns);
		out.info("[ClientDaoUtil.getJoinCondition] Join Table Map other than main table:"+joinTableMap);
		try{
			// This loop only logs the pairs collected for non-main-table joins; it builds nothing.
			for(Map.Entry<String, List<String[]>> tableMap:joinTableMap.entrySet()){
				out.info("[ClientDaoUtil.getJoinCondition] =========Table Map Start "+tableMap.getKey());
				List<String[]> columnArrr = tableMap.getValue();
				for(String[] s:columnArrr){
					out.info("[ClientDaoUtil.getJoinCondition] Printing one pair of columns");
					for(String s1:s){
						out.info("[ClientDaoUtil.getJoinCondition] Fist table Column Name :"+s1);
					}
				}
				out.info("[ClientDaoUtil.getJoinCondition] =========Table Map Ends "+tableMap.getKey());
			}
		}catch(Exception e){

			out.warning("[ClientDaoUtil.getJoinCondition] Exception While  Generating the Join Condition ");
			e.printStackTrace();
		}
		out.info("[ClientDaoUtil.getJoinCondition] =======================Join End=======================================");
		// Each entry apart from the main table becomes one join from the main table, with the
		// columns matched pairwise by index.
		for(Map.Entry<String, Set<String>> tableColumnMap :joinColumns.entrySet()){
			if(mainTableName != tableColumnMap.getKey()){

				// Only tables added by the main-table branch enter joinColumns besides the main
				// table itself, so each has a pair list here.
				List<String[]> pairs = mainJoinPairs.get(tableColumnMap.getKey());
				String[] mainArr = new String[pairs.size()];
				String[] columnArr = new String[pairs.size()];
				for(int i=0;i<pairs.size();i++){
					mainArr[i] = pairs.get(i)[0];
					columnArr[i] = pairs.get(i)[1];
				}
				// The main-table join is built from Table objects, while the later joins pass
				// table names as strings; both pass the same final argument, 2.
				Join join = new Join(mainTable,new Table(tableColumnMap.getKey()),mainArr,columnArr, 2);
				joinList.add(join);
			}

		}
		//Join b/n the tables excluding the main table
		for(Map.Entry<String, List<String[]>> tableColumnMap :joinTableMap.entrySet()){
			try{
				String keyStr = tableColumnMap.getKey();
				// Splitting "A#B" gives ["A","B"]; a key that does not split into exactly two
				// parts adds no join.
				String[] tables = keyStr.split("#");
				List<String[]> columnNamesList = tableColumnMap.getValue();
				String table1 = null;
				String table2 = null;
				out.info("[ClientDaoUtil.getJoinCondition] Lenght of the table:"+tables.length);
				if(tables.length == 2){
					table1 = tables[0];
					table2 = tables[1];
					String column1Arr1[] = new String[columnNamesList.size()];
					String column1Arr2[] = new String[columnNamesList.size()];

					// The column arrays are filled by index from the stored pairs, so
					// column1Arr1[i] is joined to column1Arr2[i].
					for(int i=0;i <columnNamesList.size();i++){
						String[] columnArr = columnNamesList.get(i);
						out.info("[ClientDaoUtil.getJoinCondition]Length of the column :"+columnArr.length);
						if(columnArr.length == 2){
							column1Arr1[i] = columnArr[0];
							column1Arr2[i] = columnArr[1];
						}
					}
					out.info("[ClientDaoUtil.getJoinCondition] Before adding the Join condition to the list table1:"+table1+" Table2:"+table2);
					Join join = new Join(table1,table2,column1Arr1,column1Arr2, 2);
					joinList.add(join);
				}
			}catch(Exception e){
				out.warning("[ClientDaoUtil.getJoinCondition] Exception while generating the join condition");
				e.printStackTrace();
			}
		}
		return joinList;
	}

	/**
	 * Getting the where condition
	 * @param whereConditionMap
	 * @param componentModel
	 * @return
	 */
	private Criteria getCriteria(Map<String,Object> whereConditionMap,Component componentModel,String baseTableName,String primaryKey){
		out.info("[ClientDaoUtil.getCriteria] ===================Start Where condition====================");

		try{
			Criteria criteria = null;
			// Removing the primary key below changes only this copy, which keeps that key from
			// also being matched in the property loop.
			whereConditionMap = new HashMap<String,Object>(whereConditionMap);
			out.info("[ClientDaoUtil.getCriteria] ClientDaoUtil.getCriteria] Base table Name :"+baseTableName+" || Primary Key:"+primaryKey);
			// A base table is used only when it is non-empty, is not the text "NULL" in any case,
			// and the component has key columns.
			if(baseTableName != null && !baseTableName.equals("") && !baseTableName.equalsIgnoreCase("NULL") && componentModel.getKeyColumns() != null ){
				for(KeyProperty prop:componentModel.getKeyColumns()){
					// If any key column references the base table, criteria becomes
					// base.primaryKey compared with the map's primary-key value; when several
					// match, each builds the same condition.
					if(prop.getReferenceTableName() != null && prop.getReferenceTableName().trim().equalsIgnoreCase(baseTableName)){
						out.info("[ClientDaoUtil.getCriteria]Found a match for the Base Table Name");
						Criteria tempCriteria = new Criteria(new Column(baseTableName,primaryKey), whereConditionMap.get(primaryKey),0);
						out.info("[ClientDaoUtil.getCriteria]Criteria is null Base Join Condition");
						criteria = tempCriteria;
						// Dropping the key stops the property loop from adding a second condition
						// on the same column name against the component's table.
						whereConditionMap.remove(primaryKey);
					}
				}
			}

			out.info("[ClientDaoUtil.getCriteria] ==============Completed Setting the Join Condition : "+componentModel.getProperty().size() );
			// Each property whose column name has a non-null value in the map adds one condition,
			// and the conditions are ANDed. Example: {STATUS:"OK", NAME:"x"} gives (T.STATUS,"OK")
			// AND (T.NAME,"x").
			for(Property property:componentModel.getProperty()){
				out.info("[ClientDaoUtil.getCriteria]hecking value:"+property.getColumnName());
				if(whereConditionMap.get(property.getColumnName()) != null){
					String tableName = componentModel.getTableName();
					if(property.getTableName() != null && !property.getTableName().equals("")){
						tableName = property.getTableName();
					}
					out.info("[ClientDaoUtil.getCriteria] Table Name:"+tableName);
					// The condition uses the property's own table when it has one, so it agrees
					// with the table the column is selected from.
					Criteria tempCriteria = new Criteria(new Column(tableName,property.getColumnName()), whereConditionMap.get(property.getColumnName()),0);
					if(criteria == null){
						out.info("[ClientDaoUtil.getCriteria] Criteria is null");
						criteria = tempCriteria;
					}
					else{
						out.info("[ClientDaoUtil.getCriteria] Criteria is not null");
						criteria = criteria.and(tempCriteria);
					}
				}
			}
			out.info("[ClientDaoUtil.getCriteria] ===================End Where condition====================");
			// The result is null when neither the base key nor any property matched, and the
			// caller then sets no criteria.
			return criteria;
		}catch(Exception e){
			out.warning("[ClientDaoUtil.getCriteria] Exception while generating the critirea");
			e.printStackTrace();
			// Thrown on, so the caller runs no query rather than one with no where clause.
			throw new RuntimeException(e);
		}

	}

	//Returns the uiProperties as a map which needs to be added in the page
	private Map<String,String> getUiPropertiesAsMap(Component component,Model deviceMetaData){
		// The only key written is "displayName", taken from the first tab whose component id
		// matches. The map stays empty when no tab matches or the lookup throws.
		Map<String,String> uiPropertiesMap = new HashMap<String,String>();
		try{
			for(Tabs tab:deviceMetaData.getUiView().getTabsList()){
				out.info("[ClientDaoUtil.getUiPropertiesAsMap] Tab Url Link:"+tab.getComponentId()+"Component Name:"+component.getName());
				if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
					uiPropertiesMap.put("displayName",tab.getDisplayName());
					break;
				}
			}
		}catch(Exception e){
			out.info("[ClientDaoUtil.getUiPropertiesAsMap]Exception while fetching the display name for the component : message :"+e.getMessage());
			e.printStackTrace();
		}
		return uiPropertiesMap;
	}


	/**
	 * Goes to the configuration table and get the intance names for the components
	 * @param componentName
	 */
	private Object[] getIntanceNameFromConfigData(String componentName){

		// All four slots start null, so the caller can see which configuration fields were found.
		Object[] value = new Object[4];
		try {
			DataSet ds = null;
			try{
				String table = "ConfigurationDataTable";
				SelectQuery selectQuery =  new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table,"INSTANCE_NAME"));
				selectQuery.addSelectColumn(new Column(table,"POLL_ID"));
				selectQuery.addSelectColumn(new Column(table,"STATS_TABLE_NAME"));
				selectQuery.addSelectColumn(new Column(table,"DISPLAY_NAME"));
				// Rows are selected by COMPONENT_NAME with comparator code 0, using the same name
				// the caller matched against component ids.
				Criteria criteria = new Criteria(new Column(table,"COMPONENT_NAME"), componentName,0);
				selectQuery.setCriteria(criteria);
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				// Only the first matching row is read; any further configuration rows for the
				// component are ignored.
				if(ds.next()){
					value[0] =  ds.getValue("INSTANCE_NAME");
					value[1] =	ds.getValue("POLL_ID");
					value[2] =	ds.getValue("STATS_TABLE_NAME");
					value[3] =	ds.getValue("DISPLAY_NAME");
				}
				return value;
			}catch(Exception e){
				out.warning("[ClientDaoUtil.getIntanceNameFromConfigData] Exception while Fetching the data from the configuration table");
				// Rethrown after the data set is closed; the outer catch logs it and returns the
				// array, still all null.
				throw e;
			}finally{
				if(ds != null)
					ds.close();
			}
		}catch(Exception e){
			out.warning("[ClientDaoUtil.getIntanceNameFromConfigData]  Exception while fetching the config Property from ConfigurationDataTable ");
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Returns the instance value map from the configuration data table
	 * @param tableName
	 * @param instanceValue
	 * @param pollId
	 * @return
	 */
	private Map<String,String> getConfigDataFromPolledTable(String tableName,String instanceValue,long pollId) {

		try{

			Map<String,String> instanceValueMap = new HashMap<String,String>();
			out.info("[ClientDaoUtil.getConfigDataFromPolledTable ]Started Quirying the Stats Data ...");		
			
			DataSet ds = null;
			try{
				String table = tableName;
				SelectQuery selectQuery =  new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table,"VALUE"));
				selectQuery.addSelectColumn(new Column(table,"INSTANCE"));

				// The poll id filter is always applied; the instance filter is added only for a
				// non-blank instance value.
				Criteria criteria =new Criteria(new Column(table,"POLLID"), pollId,0);
				if(instanceValue != null && instanceValue.trim().length() > 0 ){
					criteria = criteria.and(new Criteria(new Column(table,"INSTANCE"), instanceValue,0));
				}
				selectQuery.setCriteria(criteria);
				// Rows are sorted on TTIME and only the first row seen for each instance is kept,
				// so the sort direction decides which poll's value each instance gets.
				selectQuery.addSortColumn(new SortColumn(new Column(tableName,"TTIME"),false));
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				while(ds.next()){
					// VALUE and INSTANCE are cast to String, so a column of another type throws
					// and the method returns null.
					String value =(String) ds.getValue("VALUE");
					String instance =(String) ds.getValue("INSTANCE");
					// An instance whose first stored value is null can be overwritten by a later
					// row, because the check looks for a null entry rather than a present key.
					if(instanceValueMap.get(instance) == null )
						instanceValueMap.put(instance, value);
				}
			}catch(Exception e){
				throw e;
			}finally{
				if(ds != null)
					ds.close();
			}
			return instanceValueMap;
		}catch(Exception e){
			out.warning("[ClientDaoUtil.getConfigDataFromPolledTable ]Exception while fetching the polled data from the configuration table");
			e.printStackTrace();
		}
		// Null is returned only after a failure; a successful query with no rows returns an empty
		// map.
		return null;
	}


	/**
	 * Returns all the polled values of the instance, keyed by the poll time
	 * @param tableName
	 * @param instanceValue
	 * @param pollId
	 * @return
	 */
	public Map<Date,String> getAllConfigDataPolledTable(String tableName,String instanceValue,long pollId) {

		try{

			// A HashMap does not keep the TTIME sort order, so callers needing time order must
			// sort the dates themselves.
			Map<Date,String> valueToMap = new HashMap<Date, String>();
			out.info("ClientDaoUtil.getConfigDataFromPolledTable] Started Quirying the Stats Data ...");
			out.info("ClientDaoUtil.getAllConfigDataPolledTable] Instance Value :"+instanceValue +" Table Name :"+tableName +" Poll Id :"+pollId);
			DataSet ds = null;
			try{
				String table = tableName;
				SelectQuery selectQuery =  new SelectQueryImpl(new Table(table));
				selectQuery.addSelectColumn(new Column(table,"VALUE"));
				selectQuery.addSelectColumn(new Column(table,"TTIME"));

				Criteria criteria =new Criteria(new Column(table,"POLLID"), pollId,0);
				// The instance filter is always added, so the instance value here decides which
				// rows come back.
				criteria = criteria.and(new Criteria(new Column(table,"INSTANCE"), instanceValue,0));
				selectQuery.setCriteria(criteria);
				selectQuery.addSortColumn(new SortColumn(new Column(tableName,"TTIME"),false));
				RelationalAPI relApi = RelationalAPI.getInstance();
				ClientStore.printSql(selectQuery);
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				while(ds.next()){
					String value =(String) ds.getValue("VALUE");
					// TTIME is read as a Long of epoch milliseconds; a null or non-Long value
					// throws, and the method returns null.
					long time = (Long) ds.getValue("TTIME");
					Date currentDate = new Date(time);
					// This format is used only to write the poll time to the log; the map key is
					// the Date itself.
					DateFormat df = new SimpleDateFormat("dd:MM:yy:HH:mm:ss");
					out.info("[ClientDaoUtil.getAllConfigDataPolledTable] Milliseconds to Date: "+df.format(currentDate));
					// Two rows with the same timestamp share one key, so the later row's value
					// replaces the earlier one.
					valueToMap.put(currentDate, value);
				}
			}catch(Exception e){
				throw e;
			}finally{
				if(ds != null)
					ds.close();
			}
			return valueToMap;
		}catch(Exception e){
			out.warning("ClientDaoUtil.getConfigDataFromPolledTable] Exception while fetching the all the value for the poll Id ");
			e.printStackTrace();
		}
		// Null signals a failed query; a query that finds no rows returns an empty map instead.
		return null;
	}

}
