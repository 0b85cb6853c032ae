/*
 * Maps device component values onto database tables described by a metadata Model, in both
 * directions. insertRecord pairs each incoming ComponentModel with the metadata Component of the
 * same name (case-insensitive). It groups each property's column and resolved value by target
 * table, and generateQuery turns each group into a Row that DataAccess stores. Values come from
 * getStringValue, which checks the global property map set at the start of insertRecord, then $$
 * expressions through getValueFromExpression, then the component's own map. retreiveDataFromTable
 * builds a SelectQuery from getQueryParams, getJoinCondition and getCriteria, runs it on a pooled
 * connection and returns rows keyed by instance name.
 */
package com.adventnet.san.utils;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Dao Util class for inserting and retrieving component values described by the device metadata model
 **/
public class XMLDaoUtil {
    
    
    /** Logger**/
    private static  Logger out = Logger.getLogger(XMLDaoUtil.class.getName());
    
    EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
    
    
    EventUtilInterface eventUtil = new EventUtilImpl();
    
    /**
     * Set only by insertRecord and reset at the start of each call. Concurrent inserts on
     * one instance overwrite each other's map.
     */
    private Map<String,Object> globalProperty = null;
    
    
    /**
     * Stores every component for which the metadata has a same-named entry, one DataObject per
     * matching entity. Components with no matching entity are logged and skipped. An empty list,
     * or no matches at all, still returns 1.
     */
    public int insertRecord(
            List<ComponentModel> components,
            Model deviceMetadata
            ){
        out.info("[ced ");
        // Cleared first so a global map from an earlier call cannot feed the getStringValue
        // lookups of this call.
        globalProperty = null;
        int result = 1;
        
        // The component named GLOBAL_PROPERTY_MAP supplies values that take precedence over each
        // component's own map; if several carry that name, the last one wins. It still goes
        // through the second loop like any other component, so it is stored only when the metadata
        // has an entity of that name.
        for(ComponentModel component :components){
            if(component.getComponentName().equalsIgnoreCase("GLOBAL_PROPERTY_MAP")){
                globalProperty = component.getPropertyMap();
            }
        }
        
        out.info("XMLDaoUtil.insertRecord] Global Property values :  "+globalProperty);
        
        // Every component is checked against every metadata entity, so the cost is components
        // times entities, and each match is stored in its own DataAccess.add call.
        for(ComponentModel component: components){
            
            out.info("XMLDaoUtil.insertRecord] Component Name : "+component.getComponentName());
            out.info("XMLDaoUtil.insertRecord] Property map for the component: "+component.getPropertyMap());
            
            
            for(Component entity :deviceMetadata.getComponents()){
                
                
                // Built fresh for each entity so rows of one entity never mix with another's. Keys
                // are the table name plus "_column" or "_value"; for an entity on table Disk with
                // one property on DiskExt the keys are Disk_column, Disk_value, DiskExt_column and
                // DiskExt_value.
                Map<String,List<Object>> insertStatements = new HashMap<String,List<Object>>();
                Map<String,StringBuffer> tableNameList = new HashMap();
                StringBuffer mainStmt = new StringBuffer();
                Map<String,Object> propertyMap = component.getPropertyMap();
                List<Object> columnName = new ArrayList<Object>();
                List<Object> columnValues = new ArrayList<Object>();
                
                if(!entity.getName().equalsIgnoreCase(component.getComponentName())){
                    continue;
                }
                else{
                   
                    // The main table is registered before the properties are read, so a property
                    // that names the main table explicitly lands in these same two lists.
                    insertStatements.put(entity.getTableName()+"_column", columnName);
                    insertStatements.put(entity.getTableName()+"_value",columnValues);
                    mainStmt.append(entity.getTableName());
                    tableNameList.put(entity.getTableName(),mainStmt);
                    
                    for(Property property : entity.getProperty()){
                        
                        // A non-empty table name sends the column to that table's pair of lists;
                        // the first property for a table creates the lists and registers the
                        // table.
                        if(property.getTableName() != null && !property.getTableName().equals("")){
                            
                            //check whether the table is already registered
                            if(tableNameList.get(property.getTableName()) != null){
                                insertStatements.get(property.getTableName()+"_column").add(property.getColumnName());
                                insertStatements.get(property.getTableName()+"_value").add(getStringValue(propertyMap, property.getInstanceName()));
                            }
                            else{
                                // The buffer holds only the table name; generateQuery reads it
                                // back as the Row's table.
                                StringBuffer stmt = new StringBuffer();
                                stmt.append(property.getTableName());
                                tableNameList.put(property.getTableName(),stmt);
                                
                                List<Object> subColumnName = new ArrayList<Object>();
                                List<Object> subColumnValues = new ArrayList<Object>();
                                
                                subColumnName.add(property.getColumnName());
                                subColumnValues.add(getStringValue(propertyMap, property.getInstanceName()));
                                
                                insertStatements.put(property.getTableName()+"_column", subColumnName);
                                insertStatements.put(property.getTableName()+"_value",subColumnValues);
                            }
                            
                        }
                        else{
                            getStringValue(propertyMap, property.getInstanceName());
                            // Properties without a table of their own belong to the entity's main
                            // table.
                            columnName.add(property.getColumnName());
                            columnValues.add(getStringValue(propertyMap, property.getInstanceName()));
                        }
                        
                        
                    }
                    
                    
                    
                    try{
                        
                        
                        // One Row per registered table; a table whose column and value lists
                        // differ in size is left out without any error reaching this method.
                        List<Row> rowList = generateQuery(insertStatements,tableNameList);
                        DataObject dataObject = DataAccess.constructDataObject();
                        for( int i = 0 ; i < rowList.size(); i++){
                            // A row that addRow rejects is logged and skipped; the remaining rows
                            // are still added and stored.
                            try{
                                dataObject.addRow(rowList.get(i));
                            }catch(Exception e){
                                e.printStackTrace();
                                out.info("[XMLDaoUtil.insertRecord] Exception while inserting a record :"+rowList.get(i));
                            }
                        }
                        
                        // A failure here is printed, the call will return 0, and the loop moves on
                        // to the next entity.
                        DataAccess.add(dataObject);
                    }catch(Exception e){
                        e.printStackTrace();
                        // Once set to 0 the result stays 0 for the rest of the call, even if later
                        // entities are stored.
                        result = 0;
                    }
                }
            }
            
        }
        // 1 when every entity was stored, 0 when the database rejected one.
        return result;
    }
    
    /**
     * Prepares one Row per table from the collected column names and values.
     * Tables whose column and value counts differ are skipped.
     **/
    private List<Row> generateQuery(Map<String,List<Object>> dataMap, Map<String, StringBuffer> statementTemplate){
        
        // Filled with one Row per table that passes the size check; an empty map gives an empty
        // list.
        List<Row> recordList = new ArrayList<Row>();
        
        try{
            // Tables come out in the map's own iteration order, so the order of rows in the result
            // is not fixed.
            for(Map.Entry<String,StringBuffer> entry : statementTemplate.entrySet()){
                try{
                    List<Object> columnNames = dataMap.get(entry.getKey()+"_column");
                    List<Object> columnValues = dataMap.get(entry.getKey()+"_value");
                    // As built by insertRecord the key and the buffer text are the same table
                    // name.
                    String tableName = entry.getValue().toString();
                    
                    out.info("XMLDaoUtil.generateQuery] ColumnNames : "+columnNames);
                    out.info("XMLDaoUtil.generateQuery] Column Values : "+columnValues);
                    out.info("XMLDaoUtil.generateQuery] Table Names : "+tableName);
                    
                    //Before adding prepare a record to be added into the database.
                    if(columnNames.size() != columnValues.size()){
                        // Columns and values are paired by position, so a length mismatch skips
                        // the table rather than pairing a column with the wrong value. A missing
                        // list throws here and is handled by the catch below, which also skips the
                        // table.
                        continue;
                    }
                    
                    Row row = new Row(tableName);
                    for(int i = 0; i < columnNames.size();i++){
                        // Column i gets value i; a value is whatever getStringValue resolved, such
                        // as "-" for a missing property or an Integer from an expression.
                        row.set((String)columnNames.get(i),(Object)columnValues.get(i));
                    }
                    recordList.add(row);
                    
                }catch(Exception e){
                    // A failure for one table is logged and the loop goes on with the rest.
                    out.warning("XMLDaoUtil.generateQuery] Exception while  preparing the query ");
                    e.printStackTrace();
                }
                
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        return recordList;
    }
    
    
    /**
     * This method is used to fecth the data saved in the database table based on the device metadata model
     * @param componentName
     * @param deviceMetaData
     * @param whereConditionMap
     * @return the matching records, or null on failure
     * 
     * Format :
     * <instanceName,instanceValue>
     */
    public List<Map<String,Object>> retreiveDataFromTable(String componentName ,Model deviceMetaData, Map<String,Object> whereConditionMap , boolean isDescription){
        
        // Declared outside the try so the finally block can close it whatever happens.
        Connection conn = null;
        try{
            out.info("XMLDaoUtil.retreiveDataFromTable] Component name :" + componentName);
            out.info("XMLDaoUtil.retreiveDataFromTable] Where Condition Map :" + whereConditionMap);
            
            Map<String,List> queryParams = null;
            List<Join> joinList = null;
            Criteria criteria = null;
            Component componentModel = null;
            
            // Uses the first component whose name matches case-insensitively. With no match
            // queryParams stays null, the next line throws, and the method returns null through
            // the outer catch.
            for(Component component : deviceMetaData.getComponents()){
                if(component.getName().equalsIgnoreCase(componentName)){
                    componentModel = component;
                    queryParams = getQueryParams(componentModel,isDescription);
                    joinList = getJoinCondition(componentModel);
                    criteria = getCriteria(whereConditionMap, componentModel);
                    break;
                }
            }
            
            
            
            
            // The three lists are parallel: entry i of each describes the same property.
            List<String> columnList = queryParams.get("columnNameList");
            List<String> tableList = queryParams.get("tableNameList");
            List<String> instanceNameList = queryParams.get("instanceList");
            
            out.info("[XMLDaoUtil.retreiveDataFromTable] Column List :" + columnList);
            out.info("[XMLDaoUtil.retreiveDataFromTable] Table  List :" + tableList);
            out.info("[XMLDaoUtil.retreiveDataFromTable] Instance List :" + instanceNameList);
            
            // getQueryParams adds one table per column, so the sizes agree as built; a difference
            // would return null before any query runs.
            if(columnList.size() != tableList.size()){
                return null;
            }
            
            
            // The main table is the base of the query; the select columns are qualified by their
            // own tables, which the joins added below bring in.
            SelectQuery selectQueryApi = new SelectQueryImpl(new Table(componentModel.getTableName()));
            
            //adding columns to the select List
            for(int i = 0 ; i < columnList.size(); i++){
                selectQueryApi.addSelectColumn(new Column(tableList.get(i),columnList.get(i)));
            }
            
            
            // With no criteria the query has no filter and returns every joined row.
            if(criteria != null){
                selectQueryApi.setCriteria(criteria);
            }
            
            out.info("[XMLDaoUtil.retreiveDataFromTable]Cirtirea :" + criteria);
            
            if (joinList != null){
                for(Join join : joinList){
                    selectQueryApi.addJoin(join);
                }
            }
            
            
            RelationalAPI relApi = RelationalAPI.getInstance();
            ConnectionPool connPool = ConnectionPool.getInstance();
            // The pooled connection is closed in the outer finally block, on success and on
            // failure.
            conn = connPool.getConnection();
            
            // printSql only logs the generated SQL, but an exception from it stops the query and
            // the method returns null.
            printSql(selectQueryApi);
            
            DataSet ds = relApi.executeQuery(selectQueryApi,conn);
            
            List<Map<String,Object>> resultValueMap = new ArrayList<Map<String,Object>>();
            
            try {
                int j =1;
                
                while(ds.next()) {
                    Map<String,Object> keyMap = new HashMap<String,Object>();
                    // Each value is read by bare column name and stored under the property's
                    // instance name. With columns [SIZE, STATUS] and instances [diskSize,
                    // diskStatus] a row becomes {diskSize=..., diskStatus=...}.
                    if(instanceNameList.size() == columnList.size()){
                        
                        for(int i = 0; i < columnList.size(); i++){
                            Object value = ds.getValue(columnList.get(i));
                            keyMap.put(instanceNameList.get(i),value);
                        }
                        resultValueMap.add(keyMap);
                    }
                }
                
            }catch (Exception e) {
                // Rethrown so the outer catch logs it and returns null; the finally below closes
                // the data set first.
                throw e;
            }finally{
                  if(ds != null){
                ds.close();
            }
            }
          
            return resultValueMap;
            
        }catch(Exception e){
            out.info("XMLDaoUtil.retreiveDataFromTable] Exception while inserting the collected records Into the database");
            e.printStackTrace();
        }finally{
            // A failure while closing is only printed, so it never replaces the list already
            // returned or the null from the catch.
            if(conn != null){
                try{
                    conn.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, so null means failure while an empty list means no rows
        // matched.
        return null;
    }
    
    /* This method is used to get the column Name list and the table name list from the component Model */
    private Map<String, List> getQueryParams(Component component,boolean isDescription){
        
        // For a component on table Disk with properties SIZE (no table) and VENDOR (table
        // DiskInfo), this gives columnNameList [SIZE, VENDOR] and tableNameList [Disk, DiskInfo],
        // plus the matching instance names.
        Map<String,List> queryParams = new HashMap<String,List>();
        List<String> columnNameList = new ArrayList<String>();
        List<String> tableNameList = new ArrayList<String>();
        List<String> displayStringList = new ArrayList<String>();
        List<Property> propertyList = component.getProperty();
        List<String> instanceList = new ArrayList<String>();
        
        out.info("XMLDaoUtil.getQueryParams] Component Name :"+component.getName()+"\n  Properties :"+component.getProperty());
        
        if(propertyList != null){
            for(Property prop : propertyList){
                columnNameList.add(prop.getColumnName());
                instanceList.add(prop.getInstanceName());
                if(prop.getTableName() != null && !prop.getTableName().equals("")){
                    tableNameList.add(prop.getTableName());
                }else{
                    tableNameList.add(component.getTableName());
                }
                
            }
        }
        queryParams.put("columnNameList",columnNameList);
        queryParams.put("tableNameList",tableNameList);
        // Nothing is added to displayStringList, so it is always returned empty.
        queryParams.put("displayStringList",displayStringList);
        queryParams.put("instanceList",instanceList);
        out.info("XMLDaoUtil.getQueryParams] Column Name List :"+columnNameList);
        out.info("XMLDaoUtil.getQueryParams] Table Name List :"+tableNameList);
        out.info("XMLDaoUtil.getQueryParams] Display String List :"+displayStringList);
        out.info("XMLDaoUtil.getQueryParams] Instance List :"+instanceList);
        
        return queryParams;
    }
    
    
    /*
     * This method is used to generate the join conditions based on the key columns of the Component model.
     **/
    private List<Join> getJoinCondition(
            Component  component
            ){
        
        // Builds two kinds of join from the key columns: keys without a table name join the main
        // table to their reference table, and keys with a table name join that table to their
        // reference table.
        List<Join> joinList = new ArrayList<Join>();
        
        out.info("[ClientDaoUtil.getJoinCondition] for the component :" + component.getName());
        
        Map<String,List<String>> joinColumns = new HashMap<String, List<String>>();
        List<String> componentColumns = new ArrayList<String>();
        
        
        // The main table's entry shares componentColumns, which the first branch below fills with
        // the main-side column of every key that has no table name.
        joinColumns.put(component.getTableName(),componentColumns);
        Map<String,List<String>> mainJoinColumns = new HashMap<String, List<String>>();
        
        Map<String,List<String[]>>  joinTableMap = new HashMap<String,List<String[]>>();
        
        if(component.getKeyColumns() != null){
            for(KeyProperty key : component.getKeyColumns()){
                
                out.info("[ClientDaoUtil.getJoinCondition]Key column :" + key.getColumnName());
                
                // For a key with column DISK_ID, reference table Pool and reference column ID,
                // this gives joinColumns Pool=[ID], adds DISK_ID to the main-table list, and gives
                // mainJoinColumns Pool=[DISK_ID].
                if(key.getTableName() == null && key.getColumnName() != null && !key.getColumnName().equals("") ){
                    if(joinColumns.get(key.getReferenceTableName()) == null){
                        List<String> tempColumnList = new ArrayList<String>();
                        tempColumnList.add(key.getReferenceColumn());
                        joinColumns.put(key.getReferenceTableName(),tempColumnList);
                    }
                    else{
                        joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
                    }
                    out.info("[ClientDaoUtil.getJoinCondition] Adding the column to the main table :"+key.getColumnName()+":table name :"+component.getTableName());    
                    // Every such key adds its column to the shared main-table list.
                    joinColumns.get(component.getTableName()).add(key.getColumnName());
                    if(mainJoinColumns.get(key.getReferenceTableName()) == null){
                        mainJoinColumns.put(key.getReferenceTableName(), new ArrayList<String>());
                    }
                    mainJoinColumns.get(key.getReferenceTableName()).add(key.getColumnName());
                }
                
                else if (key.getTableName() != null && key.getColumnName() != null && !key.getColumnName().equals("") ){
                    /* Other values in XMl key Property */
                    String table1 = key.getTableName();
                    String table2 = key.getReferenceTableName();
                    // Keys that name their own table are grouped under "table1#table2", each
                    // adding a pair [column, reference column]; the second join loop splits the
                    // key back on "#".
                    String keyStr = table1+"#"+table2;
                    if(joinTableMap.get(keyStr)== null){
                        String[] columnArr = new String[2];
                        List<String[]> listArr = new ArrayList<String[]>();
                        listArr.add(columnArr);
                        columnArr[0] = key.getColumnName();
                        columnArr[1] = key.getReferenceColumn();
                        joinTableMap.put(keyStr,listArr);
                    }
                    else{
                        String[] columnArr = new String[2];
                        columnArr[0] = key.getColumnName();
                        columnArr[1] = key.getReferenceColumn();
                        List<String[]> listArr = joinTableMap.get(keyStr);
                        listArr.add(columnArr);
                        joinTableMap.put(table1+table2, listArr);
                    }
                    
                }
            }
        }
        
        String mainTableName = component.getTableName();
        
        // Used as the left side of every join to the main table.
        Table mainTable = new Table(mainTableName);
        
        out.info("[ClientDaoUtil.getJoinCondition]=======================Join Start=======================================");
        out.info("[ClientDaoUtil.getJoinCondition] Main Table Name :"+mainTableName);
        out.info("[ClientDaoUtil.getJoinCondition] Main Table Columns :"+componentColumns);
        out.info("[ClientDaoUtil.getJoinCondition] Table Column Map  :"+joinColumns);
        out.info("[ClientDaoUtil.getJoinCondition] Join Table Map other than main table:"+joinTableMap );
        
        try{
            // This loop only logs the grouped column pairs; it builds nothing.
            for(Map.Entry<String, List<String[]>> tableMap : joinTableMap.entrySet()){
                out.info("[ClientDaoUtil.getJoinCondition] =========Table Map Start "+tableMap.getKey());
                List<String[]> columnArrr = tableMap.getValue();
                for(String[] s : columnArrr){
                    for(String s1 : s){
                        out.info("[ClientDaoUtil.getJoinCondition]First table Column Name :"+s1);
                    }
                }
                out.info("[ClientDaoUtil.getJoinCondition]=========Table Map Ends "+tableMap.getKey());
                
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        
        out.info("[ClientDaoUtil.getJoinCondition]=======================Join End=======================================");
        
        /* This loop is used to construct the join with the main table */
        for(Map.Entry<String, List<String>> tableColumnMap : joinColumns.entrySet()){
            if(mainTableName != tableColumnMap.getKey()){
                // The reference table's columns form the right side of the join, in the order the
                // keys were read. For the Pool example above this pairs the main table's DISK_ID
                // with Pool.ID.
                String[] columnArr = (String[])tableColumnMap.getValue().toArray(new String[tableColumnMap.getValue().size()]);
                // Columns are paired by position between the main-table columns of this table's keys and this table's list.
                String[] mainArr = mainJoinColumns.get(tableColumnMap.getKey()).toArray(new String[0]);
                Join join = new Join(mainTable, new Table(tableColumnMap.getKey()), mainArr, columnArr, 2);
                joinList.add(join);
            }
        }
        
        for(Map.Entry<String, List<String[]>> tableColumnMap : joinTableMap.entrySet()){
            try{
                String keyStr = tableColumnMap.getKey();
                // A key built as table1#table2 splits into two names; any other length leaves the
                // entry without a join.
                String[] tables = keyStr.split("#");
                List<String[]> columnNamesList = tableColumnMap.getValue();
                String table1 = null;
                String table2 = null;
                
                
                //Check the lenght of the table
                out.info("[ClientDaoUtil.getJoinCondition] Lenght of the table:"+tables.length);
                if(tables.length == 2){
                    table1 = tables[0];
                    table2 = tables[1];
                
                    //Now Loop the first Table map to get the column list
                    String[] column1Arr1 = new String[columnNamesList.size()];
                    String[] column1Arr2 = new String[columnNamesList.size()];
                    
                    
                    // Every pair is built with two slots, so position i of both arrays is filled
                    // from the same key.
                    for(int i = 0; i< columnNamesList.size();i++){
                        String[] columnArr = columnNamesList.get(i);
                        out.info("[ClientDaoUtil.getJoinCondition]Length of the column :"+columnArr.length);
                        if(columnArr.length == 2){
                            column1Arr1[i] = columnArr[0];
                            column1Arr2[i] = columnArr[1];
                        }
                    }
                    
                    out.info("[ClientDaoUtil.getJoinCondition]Before adding the Join condition to the list table1:"+table1+" Table2:"+table2);
                    // This join is built from table names rather than Table objects, so neither
                    // side has to be the main table.
                    Join join = new Join(table1, table2, column1Arr1, column1Arr2, 2);
                    joinList.add(join);
                }
            }catch(Exception e){
                // A failure for one table pair is printed and the remaining pairs still get their
                // joins.
                e.printStackTrace();
            }
        }
        
        
        return joinList;
    }
    
    
    /**
     * Builds one condition for each property whose column name is a key in whereConditionMap,
     * joined with AND. Keys are column names, not instance names. Returns null when nothing
     * matches or an exception occurs, such as a null map; the query
     * then runs without a filter.
     */
    private Criteria getCriteria(Map<String,Object> whereConditionMap, Component componentModel){
        
        out.info("[ClientDaoUtil.getCriteria] ===================Start Where condition====================");
        
        try{
            
            Criteria criteria = null;
            for(Property property : componentModel.getProperty()){
                
                out.info("[ClientDaoUtil.getCriteria] ColumnName:"+property.getColumnName());
                
                // A key mapped to null counts as absent and adds no condition.
                if(whereConditionMap.get(property.getColumnName())!= null){
                    // Same fallback as getQueryParams: a property without its own table is
                    // qualified by the component's main table.
                    String tableName = (property.getTableName() == null || property.getTableName().equals("")) ? componentModel.getTableName() :  property.getTableName();
                    out.info("[ClientDaoUtil.getCriteria] Table Name:"+tableName);
                    // With whereConditionMap {SIZE=100} this gives one condition on Disk.SIZE with
                    // the value 100 for a SIZE property of the main table.
                    Criteria tempCriteria = new Criteria(new Column(tableName,property.getColumnName()),whereConditionMap.get(property.getColumnName()), 0);
                    if(criteria == null){
                        out.info("[ClientDaoUtil.getCriteria] Criteria is null");
                        criteria = tempCriteria;
                    }
                    else{
                        out.info("[ClientDaoUtil.getCriteria] Criteria is not null");
                        // Conditions are combined in property order, so {SIZE=100, STATUS=1} gives
                        // the SIZE condition AND the STATUS condition.
                        criteria = criteria.and(tempCriteria);
                    }
                }
            }
            
            
            out.info("[ClientDaoUtil.getCriteria] ===================End Where condition====================");
            return criteria;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
    
    
    
    /**
     * Resolves a property value in a fixed order: global map first, then a $$ expression, then the
     * component's own map, and "-" when all give nothing. A global entry named like a component
     * property therefore wins over the component's value. A null name throws at indexOf and also
     * ends as "-".
     */
    private Object getStringValue(Map<String,Object> propertyMap, String propertyName){
        
        out.info("XMLDaoUtil.getStringValue] Property Name :"+propertyName+" || Property Map :" + propertyMap);
        Object o = null;
        try{
            if(globalProperty != null && globalProperty.size() >0 ){
                o = globalProperty.get(propertyName);
            }
            // A $$ name never reads the component map directly; if the expression gives null the
            // result is "-".
            if(o == null && propertyName.indexOf("$$")!= -1){
                o = getValueFromExpression(propertyMap,propertyName);
            }
            else if(o == null){
                o = (Object)propertyMap.get(propertyName);
            }
            if(o == null){
                o = "-";
            }
        }catch(Exception e){
            e.printStackTrace();
            out.warning("XMLDaoUtil.getStringValue] Exception while fetching the value from the property map : " + propertyName);
            o = "-";
        }
        return o;
    }
    
    
    /**
     * Builds a global-map key from a $$ expression whose parts are split at the last underscore.
     * For "$$(id)_Speed$$" with id=3 in the component map, the parts are "(id)" and "Speed", the
     * key is "3_Speed", and the result is the global value for "3_Speed". A "$root" part sums
     * matching global values instead of looking up one key.
     */
    private Object getValueFromExpression(Map<String,Object> propertyMap , String expression){
        
        out.info("XMLDaoUtil.getValueFromExpression] Getting the value from the global property for :" + expression);
        
        String computedKey = "";
        Object valueObject = null;
        boolean isCheckForRoot = false;
        
        try{
            // Every "$$" is removed, not only the ones at the ends.
            expression = expression.replace("$$", "");
            
            //Replace the last underscore of the expression by the separator
            String reverseExp = new StringBuffer(expression).reverse().toString();
            // Reversing lets replaceFirst act on the last underscore, so "Port_(id)_Speed" splits
            // into "Port_(id)" and "Speed". A name without an underscore stays one part.
            reverseExp = reverseExp.replaceFirst("_", "~~");
            expression = new StringBuffer(reverseExp).reverse().toString();
            out.info("XMLDaoUtil.getValueFromExpression] Final Exp After _ replacement:" + expression);
            //Split the expression at the separator
            String[] expressionElements = expression.split("~~");
            
            for(int i = 0; i < expressionElements.length ; i++){
                
                out.info("XMLDaoUtil.getValueFromExpression] Expression Element "+expressionElements[i]);
                // A part in parentheses names a component-map entry whose value goes into the key;
                // if that entry is missing the part is dropped from the key.
                if(expressionElements[i].indexOf("(")!= -1 && expressionElements[i].indexOf(")")!= -1){
                    String key = expressionElements[i].replace("(", "").replace(")", "");
                    out.info("XMLDaoUtil.getValueFromExpression] key :"+key);
                    if(key.toLowerCase().indexOf("$root")!= -1){
                        //With the root all matching global entries are summed up below
                        isCheckForRoot = true;
                    }
                    else{
                        Object value = propertyMap.get(key);
                        if(value != null){
                            computedKey = computedKey +"_"+ value.toString();
                        }    
                    }
                }
                else{
                    computedKey = computedKey+"_"+expressionElements[i];
                }
            }
            // Drops the leading "_" that every appended part carries. If no part was appended the
            // key is empty, substring throws an exception this method does not catch, and
            // getStringValue turns it into "-".
            computedKey = computedKey.substring(1);
            out.info("XMLDaoUtil.getValueFromExpression] Computed Key :"+computedKey);
            out.info("XMLDaoUtil.getValueFromExpression] Check for Root:"+isCheckForRoot);
            if(isCheckForRoot){
                int count = 0;
                for(Map.Entry<String,Object>  globalPropEntry : globalProperty.entrySet()){
                    // Matching is a case-insensitive substring test on the entry's string form,
                    // not an exact key comparison, so "Speed" matches "1_Speed", "2_speed" and
                    // others.
                    if(globalPropEntry.toString().toLowerCase().indexOf(computedKey.toLowerCase())!= -1){
                        if(globalPropEntry.getValue() != null){
                            // Each matched value must parse as an int; otherwise the
                            // NumberFormatException leaves this method and getStringValue returns
                            // "-". The sum is plain int addition.
                            count = count +Integer.valueOf(globalPropEntry.getValue().toString());
                        }
                        out.info("XMLDaoUtil.getValueFromExpression] Objecct foud for root element:"+ valueObject);
                    }
                }
                valueObject= count;
            }
            else{
                // The key is trimmed before the lookup, so surrounding spaces in the expression do
                // not matter.
                valueObject = globalProperty.get(computedKey.trim());
            }
            out.info("XMLDaoUtil.getValueFromExpression] Value returned :::;    "+globalProperty.get(computedKey.trim()));
        }
        
        catch(NullPointerException e){
            out.info("[XMLDaoUtil.getValueFromExpression] Exception while computing the value from the expression :"+ expression);
            e.printStackTrace();
        }
        
        if( valueObject != null )
            try{
                // Numeric results become Integer; a value that does not parse is logged and
                // returned unchanged.
                valueObject = Integer.valueOf(valueObject.toString());
            }catch(NumberFormatException nE){
                out.info("XMLDaoUtil.getValueFromExpressio] Exception while converting the value to the Number :" + valueObject);
                nE.printStackTrace();
            }
        return valueObject;    
    }
    
    
    /**
     * Renders the query as ANSI-92 SQL only for the log; generator errors are thrown to the
     * caller.
     */
    public  void printSql(SelectQuery selectQueryApi) throws Exception{
        
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String str = gen.getSQLForSelect(selectQueryApi);
        
        out.info("XMLDaoUtil.printSql ] Query to Execute :"+str);
    }
    
    
}
