/*
 * Builds the data model for one component page from device metadata and database tables, and
 * deletes an agent's statistics rows. retreiveDataFromTable finds the component that matches the
 * requested name, then calls getQueryParams, getUiPropertiesAsMap, getJoinCondition and
 * getCriteria to build one select query. Each result row becomes a list of cloned UI properties
 * holding the row's values. It then reads configuration rows through getIntanceNameFromConfigData
 * and each row's stats values through getConfigDataFromPolledTable. All queries run through
 * RelationalAPI on the connection from ClientStore, and most failures are logged and turned into
 * empty or partial results rather than thrown to the caller.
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Has no instance fields, only the static logger, so calls on one instance share no state.
 */
public class ClientDAOUtil {
	
	private static Logger out = Logger.getLogger(ClientDAOUtil.class.getName());
	
	/**
	 * Returns a model that always exists, even when lookups or queries fail. The metadata gives
	 * the columns, joins and where clause. Each result row becomes one AssociatedProperties entry.
	 * Display names are keyed by column index, and configuration values come from the stats
	 * tables. whereConditionMap supplies both the filter values and the instance values for
	 * configuration lookups.
	 */
	public UIModel retreiveDataFromTable(String componentName,
			                  Model deviceMetaData,Map<String,Object> whereConditionMap,boolean isDescription,
			                  String baseTableName,String primaryKey) {
		
		UIModel uiModel=new UIModel();
		List<AssociatedProperties> associatedPropertyList=new ArrayList<AssociatedProperties>();
		String pieJsonValue=null;
		
		try {
			out.info("[ClientDAOUtil.retreiveDataFromTable] Component Name To Query:"+componentName);
			out.info("[ClientDAOUtil.retreiveDataFromTable] Where Condition Map :"+whereConditionMap);
			
			
					Map<String,List> queryParams=null;
					Map<String,String> uiPropertiesMap=null;
					Component componentModel=null;
					List<Join> joinList=null;
					Criteria criteria=null;
					
					// Component ids are compared as strings, ignoring case, so a componentName of
					// "12" matches a component whose id is 12.
					for(Component component : deviceMetaData.getComponents()){
						
						if(componentName.equalsIgnoreCase(component.getComponentId()+"")){
							componentModel=component;
							uiModel.setVendorName(deviceMetaData.getUiView().getVendorDisplayName());
							//Fetching the column Name for the Component 
							queryParams=getQueryParams(component,deviceMetaData,isDescription);
							//Fecthing the UI Properties for the Component
							uiPropertiesMap=getUiPropertiesAsMap(component,deviceMetaData);
							//Fetching the Join Condition
							joinList=getJoinCondition(component,deviceMetaData);
						    // The component is always set by this point, so this logs false.
						    out.info("ClientDAOUtil.retreiveDataFromTable]is component Model Null :"+ (componentModel == null));
						    out.info("ClientDAOUtil.retreiveDataFromTable] Component Property List :"+ (componentModel.getProperty() == null));
							//Fectching the Criteria for the Properties
						    criteria=getCriteria(whereConditionMap,componentModel,baseTableName,primaryKey);
							out.info("ClientDAOUtil.retreiveDataFromTable] Ui Properties Map:"+uiPropertiesMap);
							// getUiPropertiesAsMap has a displayName key only when a tab matches,
							// so with no tab the title is left unset.
							String displayName=uiPropertiesMap.get("displayName");
							if(displayName!=null && displayName.trim().length() > 0){
								uiModel.setTitleName(displayName);
							}
							// Only the first matching component is used.
							break;
						}
					}
					
					// If no component matched, queryParams is still null here and this line
					// throws. The outer catch then returns the model with only defaults set.
					List<String> columnList=queryParams.get("columnNameList");
					List<String> tableList=queryParams.get("tableNameList");
					List<String> tempStringList=queryParams.get("displayStringList");
					Map<String,String> displayStringMap=new LinkedHashMap<String,String>();
					// Example: display names ["Name","Status"] become {"0":"Name","1":"Status"}.
					// Index i is the same index as the column at position i in columnList.
					for(int i=0;i<tempStringList.size();i++){
						displayStringMap.put(i+"", tempStringList.get(i));
					}
					// The keys are indices as strings, and the LinkedHashMap keeps them in
					// index order, so the names stay in the same order as the columns.
					Map<String,String> sortedDisplayStringMap=new LinkedHashMap<String,String>(displayStringMap);
					
					List<UIProperty> uiPropertiesAdded=queryParams.get("uiPropertyAdded");
					//Added Pie chart list 
					List<UIProperty> pieChartList=(List<UIProperty>) queryParams.get("pieChartList");
					
					// getQueryParams adds one table entry for every column, so the two lists stay
					// parallel and column i is read from table i.
					if(columnList.size() == tableList.size()){
						
						// The component's table is the base of the query, and the joins added
						// below bring in the other tables.
						SelectQuery selectQueryApi=new SelectQueryImpl(new Table(componentModel.getTableName()));
						
						for(int i=0;i<columnList.size();i++){
							selectQueryApi.addSelectColumn(new Column(tableList.get(i),columnList.get(i)));
						}
						
						// A null criteria means no filter applied, so every row of the joined
						// tables is returned.
						if(criteria !=null){
							selectQueryApi.setCriteria(criteria);
						}
						
						out.info("ClientDAOUtil.retreiveDataFromTable] Cirtirea :"+criteria);
						
						if(joinList !=null){
							for(Join join:joinList){
								selectQueryApi.addJoin(join);
							}
						}
						
						out.info("ClientDAOUtil.retreiveDataFromTable] Getting Criteria :"+selectQueryApi.getCriteria());
						
						ClientStore.printSql(selectQueryApi);
						
						RelationalAPI relApi=RelationalAPI.getInstance();
						// The DataSet must be closed; the finally block below does this on success
						// and on failure.
						DataSet ds=relApi.executeQuery(selectQueryApi, ClientStore.getDatabaseConnection());
						
						try{
							while(ds.next()){
								
								Object value;
								AssociatedProperties associatedProperties=new AssociatedProperties();
								//----------------Added empty Component---------------------Start
								Component component=new Component();
								Map<String,String> uniquePropValue=new HashMap<String,String>();
								component.setName(componentModel.getName());
								component.setTableName(componentModel.getTableName());
								//----------------Added empty Component---------------------End
								List<Property> propList=new ArrayList<Property>();
								List<UIProperty> uiPropertyList=new ArrayList<UIProperty>();
								// Index i lines up three parallel lists: columnList,
								// uiPropertiesAdded and the dataset column that is read.
								for(int i=0;i<columnList.size();i++){
									// Each row gets its own clone, so setting a value does not
									// change the metadata template used for the next row.
									UIProperty uiProperty=(UIProperty)uiPropertiesAdded.get(i).clone();
									value=ds.getValue(columnList.get(i));
									out.info("ClientDAOUtil.retreiveDataFromTable] Performed the cloning the User Interface Property:"+ uiProperty);
									if(value != null){
										uiProperty.setValue(value.toString());
									}else{
										// A database null is shown as "-", so every property in a
										// row has a non-null value.
										uiProperty.setValue("-");
									}
									out.info("ClientDAOUtil.retreiveDataFromTable] ClientDAOUtil.retreiveDataFromTable ] Ui Property value quered from database:"+ uiProperty.getValue());
									// Excluded properties are left off the page list but are still
									// checked below, so they can still supply a unique key value.
									if(uiPropertiesAdded.get(i).isPageExclude()==false){
										uiPropertyList.add(uiProperty);
									}
									// The unique map is keyed by column name. It lets the page
									// identify the row, for example {HOST_ID: "42"}.
									if(uiProperty.isUniqueProperty()){
										out.info("[ClientDAOUtil.retreiveDataFromTable]=====Unique Property : Name :"+columnList.get(i)+":Value:"+uiProperty.getValue());
										uniquePropValue.put(columnList.get(i),uiProperty.getValue());
									}
								}
								associatedProperties.setPropertyList(uiPropertyList);
								component.setProperty(propList);
								associatedProperties.setUniquePropertyMap(uniquePropValue);
								out.info("[ClientDAOUtil.retreiveDataFromTable] added the userinterface property to the associated Property List");
								associatedPropertyList.add(associatedProperties);
							}
							
							try{
								//Setting the configuration Data for Page
							    //If the componentName its configuration data, we have to query the stats
							    //and display it. if they want to display
								out.info("[ClientDAOUtil.retreiveDataFromTable : Configuaraion Data] Started Fetching the configuration Data for Component :"+componentName);
								        // Runs for any non-empty component name. A component with
								        // no configuration rows gets an empty list and adds
								        // nothing.
								        if(componentName !=null && componentName.length() >0){
											out.info("[ClientDAOUtil.retreiveDataFromTable : Configuaraion Data] this property is configuration data ...");
											  
											List<Object[]> configDetailsList=getIntanceNameFromConfigData(componentName);//contains Instance Name
											out.info("[ClientDAOUtil.retreiveDataFromTable : Configuaraion Data] Number of configuration Statistics Fetched :"+configDetailsList.size());
											
											List<ConfigProperty> configProperties=new ArrayList<ConfigProperty>();
											
											for(Object [] configDetails:configDetailsList){
												out.info("[ClientDAOUtil.retreiveDataFromTable Configuaraion Data]Instance Name Queried From Configuration Data :"+ configDetails[0]);
												out.info("[ClientDAOUtil.retreiveDataFromTable Configuaraion Data ]Poll Id  Name Queried From Configuration Data :"+ configDetails[1]);
												out.info("[ClientDAOUtil.retreiveDataFromTable Configuaraion Data ]Stats Table  Name Queried From Configuration Data :"+ configDetails[2]);
												out.info("[ClientDAOUtil.retreiveDataFromTable Configuaraion Data ]Display Name Queried From Configuration Data :"+ configDetails[3]);
												
												// Rows missing an instance name, poll id or stats
												// table are skipped.
												if(configDetails[0] !=null && configDetails[1] !=null && configDetails[2] !=null){
													long pollId=0;
													String instanceName="";
													String statsTableName="";
													String displayName="";
													// A poll id that is not a Long stays 0, and the
													// stats query then filters on POLLID 0.
													if(configDetails[1] !=null && (configDetails[1] instanceof Long)){
														pollId=(Long)(configDetails[1]);
													}	
													if(configDetails[0] !=null && configDetails[2] !=null){
														instanceName=configDetails[0].toString();
														statsTableName=configDetails[2].toString();
														if(configDetails[3] !=null){
															displayName=configDetails[3].toString();
														}
													}

													// The configuration row's instance name is used as a
													// key into the caller's where map. The value found
													// there narrows the stats lookup to one instance. A
													// missing key gives null, and every instance for the
													// poll is then read.
													String instanceValue=(String)whereConditionMap.get(instanceName);
													out.info("[ClientDAOUtil.retreiveDataFromTable Configuaraion Data ] Instance value Fetched from the Map :"+instanceValue);
													
													// Each entry of the returned map becomes one
													// ConfigProperty, with the stats instance as its
													// instance value and the stats value as its latest
													// value.
													Map<String,String> instanceValueMap=getConfigDataFromPolledTable(statsTableName,instanceValue,pollId);
													if(instanceValueMap == null){
														instanceValueMap=new HashMap<String,String>();
													}
													out.info("[ClientDAOUtil.retreiveDataFromTable]Current Value Map For Instance,  Queried From Configuration Data :"+ instanceValueMap);
													
													// If the stats lookup failed, the map is empty and
													// this configuration row adds nothing.
													for(Map.Entry<String,String> entry:instanceValueMap.entrySet()){
														ConfigProperty configProperty=new ConfigProperty();
														configProperty.setPollId(pollId+"");
														configProperty.setInstanceValue(entry.getKey());
														configProperty.setConfigTableName(statsTableName);
														configProperty.setLatestValue(entry.getValue());
														configProperty.setDisplayName(displayName);
														configProperties.add(configProperty);
													}
											 }
												
												// This runs once per configuration row with the same
												// growing list. After the loop the model holds every
												// row's properties, but if no row is returned the
												// list is never set.
												uiModel.setConfigPropertyList(configProperties);
												out.info("ClientDAOUtil.retreiveDataFromTable]Current Value Map For Instance,Size of the Properties set to UI Model:"+uiModel.getConfigPropertyList().size());
												out.info("[ClientDAOUtil.retreiveDataFromTable]Current Value Map For Instance,  Configuration Property Values :"+ configProperties);
												
											}
											
										}
										
								
							}catch(Exception e){
								// Configuration failures are logged and swallowed, so the row data
								// read above is still returned.
								out.warning("[ClientDAOUtil.retreiveDataFromTable] Exception While setting the property ");
								e.printStackTrace();
							}
						
						}catch(Exception e){
							out.warning("[ClientDAOUtil.retreiveDataFromTable] Exception While setting the property ");
							// The exception is passed on to the outer catch, and the finally block
							// still closes the DataSet first.
							throw e;
						}finally{
							if(ds !=null){
								ds.close();
							}
						}
						
					
					
					
					}
					
					// These fields are set only when everything before them succeeds. Otherwise
					// the outer catch skips them and the model keeps its defaults.
					uiModel.setAssociatedPropertyList(associatedPropertyList);
					uiModel.setDisplayNameList(sortedDisplayStringMap);
					uiModel.setPieChartJsonValue(pieJsonValue);
					
					out.info("[ClientDAOUtil.retreiveDataFromTable] Number of associated Propertied fetched:"+associatedPropertyList.size());
					
			
		} catch (Exception e) {
			// Swallows every failure, including the RuntimeException from getCriteria, so callers
			// must handle a model with empty or unset lists.
			e.printStackTrace();
		}
		
		return uiModel;
		
	}
	
	//This method fetch all the property to be displayed in the UI
	//from the ui  metadata file based on the component name
	private Map<String,List> getQueryParams(Component component,Model deviceMetaData,boolean isDescription){
		// Returns four parallel lists that stay in tab order: column names, table names, display
		// names and the UI property templates. All four are added in the same branch, so index i
		// means the same property in each. The pieChartList entry is always null.
		Map<String,List> queryParams=new HashMap<String,List>();
		List<String> columnNameList=new ArrayList<String>();
		List<String> tableNameList=new ArrayList<String>();
		List<String> displayStringList=new ArrayList<String>();
		List<UIProperty> uiPropertyAdded=new ArrayList<UIProperty>();
		
		List<Property> propertyList=component.getProperty();
		List<UIProperty> uiPropertyList=null;
		
		List<UIProperty> pieChartList=null;
		
		// The first tab whose component id matches, ignoring case, supplies the UI property list,
		// and its order sets the column order.
		for(Tabs tab:deviceMetaData.getUiView().getTabsList()){
			out.info("[ClientDAOUtil.getQueryParams] Tab Url Link:"+tab.getComponentId()+"Component Name:"+component.getName());
			if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
				uiPropertyList=tab.getAssociatedProperties().getPropertyList();
				break;
			}	
		}
		
		out.info("[ClientDAOUtil.getQueryParams]Component Proplist Size :"+propertyList.size());
		out.info("[ClientDAOUtil.getQueryParams] User Interface PropList Size :"+(uiPropertyList == null ? "null" : uiPropertyList.size()));
		
		// With no matching tab, every list is returned empty, so the query has no columns.
		if(uiPropertyList !=null){
		
			for(UIProperty uiProperty:uiPropertyList){
				
				for(Property prop:propertyList){
					out.info("[ClientDAOUtil.getQueryParams] User Interface Property Id :"+uiProperty.getPropertyId()+"\t Server Property Id :"+prop.getPropertyId());
					// Property ids are compared as strings, ignoring case. The UI property is
					// joined to the server-side property that holds the column and table names.
					if(uiProperty.getPropertyId().equalsIgnoreCase(prop.getPropertyId()+"")){
						
						//In description mode, properties shown only in the detail view are skipped
						if(isDescription == false || (isDescription == true && !uiProperty.getDisplayIn().equalsIgnoreCase("detailView"))){
							columnNameList.add(prop.getColumnName());
							uiPropertyAdded.add(uiProperty);
							// A property with no table of its own, or an empty one, reads from the
							// component's table.
							if(prop.getTableName() !=null && !(prop.getTableName().equals(""))){
								tableNameList.add(prop.getTableName());
							}else{
								tableNameList.add(component.getTableName());
							}
							//Display name shown in the UI
							displayStringList.add(uiProperty.getDisplayName());
						}
						// The search stops at the first matching server property, even if the
						// description filter skipped it.
						break;
					}
					
				}
			}
		}
		
		queryParams.put("columnNameList",columnNameList);
		queryParams.put("tableNameList", tableNameList);
		queryParams.put("displayStringList", displayStringList);
		queryParams.put("uiPropertyAdded",uiPropertyAdded);
		queryParams.put("pieChartList", pieChartList);
		out.info("[ClientDAOUtil.getQueryParams] Number of UI properties added:"+uiPropertyAdded.size());
		out.info("[ClientDAOUtil.getQueryParams] ClientDAOUtil - getQueryParams : Pie Chart List :"+pieChartList);
		out.info("[ClientDAOUtil.getQueryParams] columnNameList :"+columnNameList);
		return queryParams;
	}
	
	//This method Generate the join condition based 
	//on the Ui PropertyModel
	private List<Join> getJoinCondition(Component component,Model deviceMetaData){
		
		// Builds joins in two groups. Key columns with no table name join the component's main
		// table to their reference table. Key columns with a table name join that table to its
		// reference table. Both groups keep column pairs in key order, so the nth column on one
		// side matches the nth column on the other.
		List<Join> joinList=new ArrayList<Join>();
		
	    out.info("ClientDAOUtil.getJoinCondition for the component :"+component.getName());
		
		Map<String,List<String>> joinColumns=new LinkedHashMap<String,List<String>>();
		//Stores the join columns of the Component Table
		List<String> componentColumns=new ArrayList<String>();
		//Stores the main table columns joined to each reference table, in key order
		Map<String,List<String>> mainJoinColumns=new LinkedHashMap<String,List<String>>();
		//Add the above Columns list to the map
		joinColumns.put(component.getTableName(), componentColumns);
		//Store the Join Property other Than the Main Table
		Map<String,List<String[]>> joinTableMap=new LinkedHashMap<String,List<String[]>>();
		
		if(component.getKeyColumns() !=null){
			
			for(KeyProperty key:component.getKeyColumns()){
				
				out.info("[ClientDAOUtil.getJoinCondition] Key column :"+key.getColumnName());
				
				//This Block of Code join the Table information to the main table
				if((key.getTableName()==null) && (key.getColumnName() !=null && !(key.getColumnName().equals("")))){
					
					// The first key for a reference table creates its list, and later keys for the
					// same table add to it. This builds a multi-column join.
					if((joinColumns.get(key.getReferenceTableName())) == null){
						
						List<String> tempColumnList=new ArrayList<String>();
						tempColumnList.add(key.getReferenceColumn());
						joinColumns.put(key.getReferenceTableName(),tempColumnList);
					}else{
					  joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
					}
					out.info("[ClientDAOUtil.getJoinCondition] Adding the column to the main table :"+key.getColumnName()+":table name :"+component.getTableName());
					// All main-table key columns go into one list. Each join from the main table
					// uses only the main columns recorded for its own reference table.
					joinColumns.get(component.getTableName()).add(key.getColumnName());
					// mainJoinColumns gets an entry for every reference table that is given a
					// joinColumns entry here. The main-table side of each join therefore has as
					// many columns as the reference side.
					if(mainJoinColumns.get(key.getReferenceTableName()) == null){
						mainJoinColumns.put(key.getReferenceTableName(), new ArrayList<String>());
					}
					mainJoinColumns.get(key.getReferenceTableName()).add(key.getColumnName());
					
				//This Block stores the column pairs joining two tables other than the main table
				}else if((key.getTableName()!=null) && (key.getColumnName() !=null && !(key.getColumnName().equals("")))){
					
					String table1=key.getTableName();
					String table2=key.getReferenceTableName();
                    // The two table names are joined with "#" into one map key. The second loop
                    // below splits this key to get them back.
                    String keyStr=table1+"#"+table2;
					
					// Each column pair is stored as a two-element array: this table's column, then
					// the reference table's column.
					if(joinTableMap.get(keyStr) == null){
						
						String [] columnArr=new String[2];
						List<String[]> listArr=new ArrayList<String[]>();
						listArr.add(columnArr);
						columnArr[0]=key.getColumnName();
						columnArr[1]=key.getReferenceColumn();
						joinTableMap.put(keyStr, listArr);
						
					}else{
						
						String[] columnArr=new String[2];
						columnArr[0]=key.getColumnName();
						columnArr[1]=key.getReferenceColumn();
						List<String[]> listArr=joinTableMap.get(keyStr);
						listArr.add(columnArr);
						joinTableMap.put(table1+table2, listArr);
					}
					
				}
				
			}
			
		}
		
		String mainTableName=component.getTableName();
		Table mainTable=new Table(mainTableName);
		
		out.info("[ClientDAOUtil.getJoinCondition] =======================Join Start=======================================");
		
		out.info("[ClientDAOUtil.getJoinCondition] Main Table Name :"+mainTableName);
		out.info("[ClientDAOUtil.getJoinCondition] Main Table Columns :"+componentColumns);
		out.info("[ClientDAOUtil.getJoinCondition] Table Column Map  :"+joinColumns);
		out.info("[ClientDAOUtil.getJoinCondition] Join Table Map other than main table:"+joinTableMap);
		
		try
		{		for(Map.Entry<String,List<String[]>> tableMap:joinTableMap.entrySet()){
					out.info("[ClientDAOUtil.getJoinCondition] =========Table Map Start "+tableMap.getKey());
					List<String[]> columnArrr=tableMap.getValue();
					for(String[] s:columnArrr){
						out.info("[ClientDAOUtil.getJoinCondition] Printing one pair of columns");
						for(String s1:s){
							out.info("[ClientDAOUtil.getJoinCondition] Fist table Column Name :"+s1);
						}
					}
					out.info("[ClientDAOUtil.getJoinCondition] =========Table Map Ends "+tableMap.getKey());
				}
		}catch(Exception e){
				out.warning("[ClientDAOUtil.getJoinCondition] Exception While  Generating the Join Condition ");
				e.printStackTrace();
		}

		out.info("[ClientDAOUtil.getJoinCondition] =======================Join End=======================================");
		
		
		// Example: keys HOST_ID to Host.ID and PORT_ID to Port.ID give joinColumns {Main:
		// [HOST_ID, PORT_ID], Host: [ID], Port: [ID]} and mainJoinColumns {Host: [HOST_ID], Port:
		// [PORT_ID]}. The result is two joins, Main.HOST_ID = Host.ID and Main.PORT_ID = Port.ID.
		for(Map.Entry<String,List<String>> tableColumnMap:joinColumns.entrySet()){
			
			// Skips the main table's own entry, whose key is the same string as mainTableName.
			// Every other entry becomes a join from the main table.
			if(mainTableName != tableColumnMap.getKey()){
			   String []  columnArr=tableColumnMap.getValue().toArray(new String[tableColumnMap.getValue().size()]);
			   List<String> mainColumns=mainJoinColumns.get(tableColumnMap.getKey());
			   // The two column arrays are matched by position, so mainColumns and columnArr must
			   // keep the order in which the keys were read.
			   Join join=new Join(mainTable,new Table(tableColumnMap.getKey()),mainColumns.toArray(new String[mainColumns.size()]),columnArr,2);
			   joinList.add(join);
			}
			
		}
		
		// Each failing entry is logged in its own catch, so one bad entry does not stop the other
		// joins from being built.
		for(Map.Entry<String, List<String[]>> tableColumnMap:joinTableMap.entrySet()){
			try{
			String keyStr=tableColumnMap.getKey();
			String [] tables=keyStr.split("#");
			List<String[]> columnNamesList=tableColumnMap.getValue();
			
			String table1=null;
			String table2=null;
			out.info("[ClientDAOUtil.getJoinCondition] Lenght of the table:"+tables.length);
			
			// Only keys that split into exactly two table names become joins. Any other key is
			// passed over.
			if(tables.length ==2){
				
				table1=tables[0];
				table2=tables[1];
				String [] column1Arr1=new String[columnNamesList.size()];
				String [] column1Arr2=new String[columnNamesList.size()];
				
                for (int i=0;i<columnNamesList.size();i++) {
                   String [] columnArr=columnNamesList.get(i);
                   out.info("[ClientDAOUtil.getJoinCondition]Length of the column :"+columnArr.length);
                   if(columnArr.length ==2){
					   column1Arr1[i]=columnArr[0];
					   column1Arr2[i]=columnArr[1];
                   }
				}
				out.info("[ClientDAOUtil.getJoinCondition] Before adding the Join condition to the list table1:"+table1+" Table2:"+table2);
				// Builds one join with as many column pairs as were recorded for this table pair,
				// matched by index.
				Join join=new Join(table1,table2,column1Arr1,column1Arr2,2);
				
				joinList.add(join);
			}
		  }catch(Exception e){
			  out.warning("[ClientDAOUtil.getJoinCondition] Exception while generating the join condition");
			  e.printStackTrace();
		  }
	  }
	  
	  return joinList;
	
	}
	
	//This method Generate the criteria based on the props 
	//given to the servlet
	private Criteria getCriteria(Map<String,Object> whereConditionMap,Component componentModel,String baseTableName,String primaryKey){
		
		    // Returns null when no filter applies. Otherwise it returns one criterion per matching
		    // key, joined with AND.
		    out.info("[ClientDAOUtil.getCriteria] ===================Start Where condition====================");
		    
		    try{
		    Criteria criteria=null;
		    // Works on a copy, so the removal below changes only this method's map. A null map
		    // makes this copy throw, and the catch rethrows that as a RuntimeException.
		    whereConditionMap=new HashMap<String,Object>(whereConditionMap);
		    out.info("[ClientDAOUtil.getCriteria] ClientDAOUtil.getCriteria] Base table Name :"+baseTableName + " || Primary Key:"+primaryKey);
            // The base-table filter is used only for a real name: not null, not empty and not the
            // text "NULL" in any case.
            if(baseTableName != null && !(baseTableName.equals("")) && !(baseTableName.equalsIgnoreCase("NULL")) && componentModel.getKeyColumns() != null){

            	for(KeyProperty prop:componentModel.getKeyColumns()){
            		if(prop.getReferenceTableName() !=null){
            			// Reference table names are trimmed and compared ignoring case against the
            			// base table name.
            			if(prop.getReferenceTableName().trim().equalsIgnoreCase(baseTableName)){
            				out.info("[ClientDAOUtil.getCriteria]Found a match for the Base Table Name");
            				// Filters on the base table's primary key column, using the where
            				// map's value for that key.
            				Criteria tempCriteria=new Criteria(new Column(baseTableName, primaryKey),whereConditionMap.get(primaryKey),0);
   	            			out.info("[ClientDAOUtil.getCriteria]Criteria is null "+"Base Join Condition");
   	            			criteria=tempCriteria;
   	            			// This removes the primary key from this method's copy of the map.
   	            			// The property loop below then does not add it a second time, and the
   	            			// caller's map keeps it.
   	            			whereConditionMap.remove(primaryKey);      				
            			}
            		}
            	}
            }
            out.info("[ClientDAOUtil.getCriteria] ==============Completed Setting the Join Condition : "+componentModel.getProperty().size());
            
            
				// Example: the map {HOST_ID: 5, NAME: "x"} with base Host and primary key HOST_ID
				// gives Host.HOST_ID first. HOST_ID is then removed, so this loop adds only the
				// NAME criterion and joins it with AND.
				for(Property property:componentModel.getProperty()){
					
					out.info("[ClientDAOUtil.getCriteria]hecking value:"+property.getColumnName());
					
					// Only properties whose column name has a non-null value in the map add a
					// criterion. Keys that match no property are ignored.
					if(whereConditionMap.get(property.getColumnName())!=null){
						
						String tableName=componentModel.getTableName();
						
						// The criterion goes on the property's own table when it has one, and
						// otherwise on the component's table, matching the column's table in
						// getQueryParams.
						if(property.getTableName() != null && !(property.getTableName().equals(""))){
							tableName=property.getTableName();
						}
						out.info("[ClientDAOUtil.getCriteria] Table Name:"+tableName);
						Criteria tempCriteria=new Criteria(new Column(tableName, property.getColumnName()),whereConditionMap.get(property.getColumnName()),0);
						if(criteria==null){
							out.info("[ClientDAOUtil.getCriteria] Criteria is null");
							criteria=tempCriteria;
						}else{
							out.info("[ClientDAOUtil.getCriteria] Criteria is not null");
							criteria=criteria.and(tempCriteria);
						}
					}	
					
				}
		
				out.info("[ClientDAOUtil.getCriteria] ===================End Where condition====================");
			    
			    return criteria;
		    }catch(Exception e){
		    	out.warning("[ClientDAOUtil.getCriteria] Exception while generating the critirea");
		    	e.printStackTrace();
		    	// Wraps the error and rethrows it. The caller's outer catch then ends the whole
		    	// lookup.
		    	throw new RuntimeException(e);
		    }
	}
	
	//This method and fetched the UiProperties as a Map form 
	//the model
	private Map<String,String> getUiPropertiesAsMap(Component component,Model deviceMetaData){
		
		// The map has at most one key, displayName. It is empty when no tab matches the component.
		Map<String,String> uiPropertiesMap=new HashMap<String,String>();
		
		try{
			for(Tabs tab:deviceMetaData.getUiView().getTabsList()){
				out.info("[ClientDAOUtil.getUiPropertiesAsMap] Tab Url Link:"+tab.getComponentId()+"Component Name:"+component.getName());
				// Uses the same tab-matching rule as getQueryParams, so the title and the columns
				// come from the same tab.
				if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
					uiPropertiesMap.put("displayName", tab.getDisplayName());
					break;
				}
					
			}
		}catch(Exception e){
			// A lookup failure is logged and the map returned may be empty, so the caller keeps
			// its default title.
			out.info("[ClientDAOUtil.getUiPropertiesAsMap]Exception while fetching the display name for the component : message :"+e.getMessage());
			e.printStackTrace();
		}
		return uiPropertiesMap;
	}
	
	
	//Fetches instance name, poll id, stats table name and display name
	//of the configuration data for the component
	private List<Object[]> getIntanceNameFromConfigData(String componentName){
		
		// Rows are added as they are read. If a later step fails, the rows read so far are still
		// returned.
		List<Object[]> valueList=new ArrayList<Object[]>();
		 try{
		     DataSet ds= null;
		      
		      try{
		    	  
		    	  String table="ConfigurationDataTable";
		    	  
		    	  SelectQuery selectQuery=new SelectQueryImpl(new Table(table));
		    	  selectQuery.addSelectColumn(new Column(table,"INSTANCE_NAME"));
		    	  selectQuery.addSelectColumn(new Column(table,"POLL_ID"));
		    	  selectQuery.addSelectColumn(new Column(table,"STATS_TABLE_NAME"));
		    	  selectQuery.addSelectColumn(new Column(table,"DISPLAY_NAME"));
		    	  
		    	  // Selects the configuration rows whose COMPONENT_NAME equals the requested
		    	  // component name.
		    	  Criteria criteria=new Criteria(new Column(table, "COMPONENT_NAME"),componentName , 0);
		    	  selectQuery.setCriteria(criteria);
		    	  
		    	  RelationalAPI relApi =RelationalAPI.getInstance();
		    	  
		    	  ClientStore.printSql(selectQuery);
		    	  
		          ds=relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		    	  while(ds.next()){
		    		  
		    		     // The array order is instance name, poll id, stats table name, display
		    		     // name. The caller reads indexes 0 to 3 in that order.
		    		     Object[] value=new Object[4];
		    		     value[0]=ds.getValue("INSTANCE_NAME");
		    		     value[1]=ds.getValue("POLL_ID");
		    		     value[2]=ds.getValue("STATS_TABLE_NAME");
		    		     value[3]=ds.getValue("DISPLAY_NAME");
		    		     out.info("ClientDAOUtil.getIntanceNameFromConfigData] Instance Name :"+value[0]+" || Poll Id :"+value[1]+" || Display Name :"+value[3]);
		    		     valueList.add(value);
		    	  }
		    	  
		      }catch(Exception e){
		    	  out.warning("[ClientDAOUtil.getIntanceNameFromConfigData] Exception while Fetching the data from the configuration table");
		    	  // Rethrown so the finally block closes the DataSet before the outer catch logs
		    	  // the error.
		    	  throw e;
		      }finally{
		    	  if(ds !=null){
		    		  ds.close();
		    	  }
		      }
		 }catch(Exception e){
			 out.warning("[ClientDAOUtil.getIntanceNameFromConfigData]  Exception while fetching the config Property from ConfigurationDataTable ");
			 e.printStackTrace();
		 }
		
		return valueList;
		
	}
	
	
	//--------------------------Get Value for the Property----------------------------------
	private Map<String,String> getConfigDataFromPolledTable(String tableName,String instanceValue,long pollId)
	{
		 try{
			 // Returns a map from stats instance to one value for a poll id, or null on any
			 // failure. The caller swaps null for an empty map.
			 Map<String,String> instanceValueMap=new HashMap<String,String>();
			 //fetch the instance name and its value corresponding to the poll id
			 out.info("[ClientDAOUtil.getConfigDataFromPolledTable ]Started Quirying the Stats Data ..."); 
			 
			 DataSet ds= null;
		     try{
		   	  
		   	  String table=tableName;
		   	  
		   	  SelectQuery selectQuery=new SelectQueryImpl(new Table(table));
		   	  
		   	  selectQuery.addSelectColumn(new Column(table, "VALUE"));
		   	  selectQuery.addSelectColumn(new Column(table, "INSTANCE"));
		   	  
		   	  // The table name comes from the configuration row. Every stats table must have
		   	  // POLLID, INSTANCE, VALUE and TTIME columns.
		   	  Criteria criteria=new Criteria(new Column(table, "POLLID"), Long.valueOf(pollId),0);
		   	  
		   	  // A null or blank instance value leaves the query at the poll id only, so all
		   	  // instances of that poll are returned.
		   	  if(instanceValue !=null && instanceValue.trim().length()  >0){
		   		  criteria=criteria.and(new Criteria(new Column(table, "INSTANCE"), instanceValue, 0));
		   	  }
		   	  
		   	  selectQuery.setCriteria(criteria);
		   	  
		   	  // Results are ordered by TTIME according to the sort flag. The map below keeps the
		   	  // first row it sees for each instance, so the order decides which value is kept.
		   	  selectQuery.addSortColumn(new SortColumn(new Column(tableName, "TTIME"),false));
		   	  
		   	  RelationalAPI relApi =RelationalAPI.getInstance();
		   	  ClientStore.printSql(selectQuery);
		         ds=relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		   	  while(ds.next()){
		   		    	 String value=(String)ds.getValue("VALUE");
		   		     String instance=(String)ds.getValue("INSTANCE");
		   		    
		   		     // Later rows for an instance already in the map are ignored, leaving the
		   		     // value of the first row in TTIME order.
		   		     if(instanceValueMap.get(instance) ==null){
						  instanceValueMap.put(instance, value);
					  }
		   	  }
		   	  
		     }catch(Exception e)
		     {
		   	  // Rethrown so the DataSet is closed in finally before the outer catch turns the
		   	  // failure into null.
		   	  throw e;
		     }finally{
		   	  if(ds !=null){
		   		  ds.close();
		   	  }
		     }
			 
			 return instanceValueMap;
		 }catch(Exception e){
			 out.warning("[ClientDAOUtil.getConfigDataFromPolledTable ]Exception while fetching the polled data from the configuration table");
			 e.printStackTrace();
			 return null;
		 }
		  		 
	}
	
	
	/**
	 * Returns every VALUE for one instance and poll id, keyed by the row's TTIME read as epoch
	 * milliseconds, or null on any failure. Unlike getConfigDataFromPolledTable, the instance
	 * filter is always applied here.
	 */
	public Map<Date,String>  getAllConfigDataPolledTable(String tableName,String instanceValue,long pollId)
	{
		 try{
			 Map<Date, String> valueToMap=new HashMap<Date,String>();
			 //fetch all the values of the instance, keyed by poll time, for the poll id
			 out.info("ClientDAOUtil.getConfigDataFromPolledTable] Started Quirying the Stats Data ..."); 
			 out.info("ClientDAOUtil.getAllConfigDataPolledTable] Instance Value :"+instanceValue +" Table Name :"
			 +tableName+" Poll Id :"+pollId);
			 
			 DataSet ds= null;
		     try{
		   	  
		   	  String table=tableName;
		   	  
		   	  SelectQuery selectQuery=new SelectQueryImpl(new Table(table));
		   	  
		   	  selectQuery.addSelectColumn(new Column(table, "VALUE"));
		   	  selectQuery.addSelectColumn(new Column(table, "TTIME"));
		   	  
		   	  Criteria criteria=new Criteria(new Column(table, "POLLID"), Long.valueOf(pollId),0);
		   	  criteria=criteria.and(new Criteria(new Column(table, "INSTANCE"), instanceValue, 0));
		   	  selectQuery.setCriteria(criteria);
		   	  
		   	  // The result is a HashMap, so the TTIME sort order is lost. Callers that need time
		   	  // order must sort the keys themselves.
		   	  selectQuery.addSortColumn(new SortColumn(new Column(tableName, "TTIME"),false));
		   	  
		   	  RelationalAPI relApi =RelationalAPI.getInstance();
		   	  ClientStore.printSql(selectQuery);
		         ds=relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		   	  while(ds.next()){
		   		    	 String value=(String)ds.getValue("VALUE");
		   		     // TTIME is cast to Long, so a stats table whose TTIME holds another type
		   		     // fails here. The catch then returns null.
		   		     long time=(Long)ds.getValue("TTIME");
		   		     Date currentDate=new Date(time);
                     // The formatted date is only logged; the map key is the Date itself.
                     DateFormat df = new SimpleDateFormat("dd:MM:yy:HH:mm:ss");
                     out.info("[ClientDAOUtil.getAllConfigDataPolledTable] Milliseconds to Date: " + df.format(currentDate));
                     // Two rows with the same TTIME share one key, so the row read later replaces
                     // the earlier value.
                     valueToMap.put(currentDate, value);
		   	  }
		   	  return valueToMap;
		   	  
		     }catch(Exception e)
		     {
		   	  throw e;
		     }finally{
		   	  if(ds !=null){
		   		  ds.close();
		   	  }
		     }
		 }catch(Exception e){
			 out.warning("ClientDAOUtil.getConfigDataFromPolledTable] Exception while fetching the all the value for the poll Id ");
			 e.printStackTrace();
			 return null;
		 }
		  		 
	}
	
	
	/**
	 * Static and synchronized, so calls on any instance run one at a time across the class. The
	 * configuration rows are deleted first because the subquery finds them through PolledData rows
	 * that the second step removes.
	 */
	public static synchronized void deleteStatisticsData(String agentName){
		
		out.info("ClientDAOUtil.deleteStatisticsData] Delete the entries from the polled data for the agent ::"+agentName);
		// Removes the configuration rows whose POLL_ID belongs to any PolledData row of this
		// agent.
		String deleteConfigPollData="DELETE FROM configurationDatatable WHERE POLL_ID IN (SELECT ID FROM PolledData WHERE agent= ? )";
		
		Connection connection=null;
		PreparedStatement statement=null;
		
		try{
			connection=RelationalAPI.getInstance().getConnection();
			statement=connection.prepareStatement(deleteConfigPollData);
			// The agent name is bound as a parameter, not joined into the SQL text.
			statement.setString(1, agentName);
			int count=statement.executeUpdate();
			out.info("ClientDAOUtil.deleteStatisticsData] Number of configuration Deleted for Agent :"+agentName+" || Is :"+count);
		}catch(Exception e){
			out.warning("ClientDAOUtil.deleteStatisticsData] Exception while deleting the configuration polledData");
			e.printStackTrace();
		}finally{
			// Closing runs whether the delete succeeded or failed. A close failure is only
			// printed.
			try {
				if(connection !=null){
					connection.close();
				}
				if(statement !=null){
					statement.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} 
		}
		
		// This step runs even when the first delete failed, and it removes every PolledData row
		// whose AGENT equals the agent name.
		String polledData="PolledData";
		Criteria criteria=new Criteria(new Column(polledData, "AGENT"), agentName, 0);
		try {
			// A DataAccess failure is logged and not thrown, so the caller gets no sign that
			// either delete failed.
			DataAccess.delete(criteria);
		} catch (DataAccessException e) {
			out.warning("[ ESXServerUtil - deleteVMNA ] Exception while trying to delete the NA");
			e.printStackTrace();
		}
		
	}
	
	
}
