/*
 * Maps device metadata onto database tables in both directions: insertRecord turns each collected
 * component's property map into one Row per table and adds them, and retreiveDataFromTable builds
 * a SelectQuery from the same metadata and returns each result row as a map keyed by instance
 * name. On both sides a component names a main table, and a Property may name another table; a
 * null or empty property table name means the main table. While inserting, a property that carries
 * an EventConfig has its value compared with each configured severity, and each match raises an
 * event. The query is assembled from the columns, joins and where clause that getQueryParams,
 * getJoinCondition and getCriteria return.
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
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.EventConfig;
import com.adventnet.san.metadata.device.EventSeverity;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class XMLDaoUtil {
    private static Logger out = Logger.getLogger(XMLDaoUtil.class.getName());
    
    EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
    
    /**
     * Sends the events that checkEventForProperty builds when a collected value matches a
     * configured severity.
     */
    EventUtilInterface eventUtil = new EventUtilImpl();
    
    /**
     * Each collected component is written once for every metadata component whose name matches it,
     * ignoring case. Rows are built one per table and added together in one DataObject. Failures
     * are printed and not rethrown; the result is 1, or 0 when the database rejected an add.
     */
    public int insertRecord(List<ComponentModel> components, Model deviceMetadata) {
        out.info("[XMLDaoUtil.insertRecord] Insert Record Called ");
        int result = 1;
        
        for (ComponentModel component : components) {
            for (Component componentEntity : deviceMetadata.getComponents()) {
                // Fresh maps for each matching pair. insertStatements is keyed by table name plus
                // "_column" or "_value". tableNameList maps each table name to a buffer holding
                // just that name. generateQuery reads both maps through these keys.
                Map<String, List<Object>> insertStatements = new HashMap<String, List<Object>>();
                Map<String, StringBuffer> tableNameList = new HashMap<String, StringBuffer>();
                StringBuffer mainStmt = new StringBuffer();
                Map<String, Object> propertyMap = component.getPropertyMap();
                List<Object> columnName = new ArrayList<Object>();
                List<Object> columnValues = new ArrayList<Object>();
                // The name test comes after the allocations, so non-matching pairs still build and
                // discard them. One collected component is written again for every metadata
                // component with the same name.
                if (!componentEntity.getName().equalsIgnoreCase(component.getComponentName())) {
                    continue;
                }

                // The main table's lists are registered first, so properties without a table name
                // append straight to columnName and columnValues.
                insertStatements.put(componentEntity.getTableName() + "_column", columnName);
                insertStatements.put(componentEntity.getTableName() + "_value", columnValues);
                mainStmt.append(componentEntity.getTableName());
                tableNameList.put(componentEntity.getTableName(), mainStmt);

                for (Property property : componentEntity.getProperty()) {
                    if (property.getTableName() == null || property.getTableName().equals("")) {
                        // The converted value is kept for the event check, so a missing property
                        // is compared as "-" rather than null.
                        Object value = getStringValue(propertyMap.get(property.getInstanceName()));
                        columnName.add(property.getColumnName());
                        columnValues.add(getStringValue(propertyMap.get(property.getInstanceName())));

                        if (property.getEventConfig() != null) {
                            // The source id is taken raw from the property map, because
                            // checkEventForProperty unwraps it as a UniqueValueHolder. The entity
                            // goes through getStringValue, so a missing entity becomes "-" and
                            // toString cannot fail on null.
                            Object sourceId = propertyMap.get(property.getEventConfig().getSourceId());
                            String entityValue = getStringValue(propertyMap.get(property.getEventConfig().getEntity())).toString();
                            checkEventForProperty(value, property.getEventConfig(), sourceId, entityValue);
                        }

                    } else {
                        // The first property naming a side table creates that table's lists below;
                        // later properties for the same table append to them, keeping column i
                        // paired with value i.
                        if (tableNameList.get(property.getTableName()) != null) {
                            insertStatements.get(property.getTableName() + "_column").add(property.getColumnName());
                            insertStatements.get(property.getTableName() + "_value").add(getStringValue(propertyMap.get(property.getInstanceName())));
                        } else {
                            StringBuffer stmt = new StringBuffer();
                            stmt.append(property.getTableName());
                            tableNameList.put(property.getTableName(), stmt);
                            List<Object> subColumnName = new ArrayList<Object>();
                            List<Object> subColumnValues = new ArrayList<Object>();
                            subColumnName.add(property.getColumnName());
                            subColumnValues.add(getStringValue(propertyMap.get(property.getInstanceName())));
                            insertStatements.put(property.getTableName() + "_column", subColumnName);
                            insertStatements.put(property.getTableName() + "_value", subColumnValues);
                        }
                    }
                }

                try {
                    // All tables touched by this component become rows here; a table whose column
                    // and value counts differ is left out by generateQuery.
                    List<Row> rowList = generateQuery(insertStatements, tableNameList);
                    DataObject dataObject = DataAccess.constructDataObject();
                    for (int i = 0; i < rowList.size(); i++) {
                        try {
                            // A row that cannot be added is logged and skipped, and the remaining
                            // rows still go into the same DataObject.
                            dataObject.addRow(rowList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                            out.info("[XMLDaoUtil.insertRecord] Exception while inserting a record :" + rowList.get(i));
                        }
                    }
                    // One add writes every row for this pair together. A failure here sets the
                    // result to 0 but does not stop the loops, so later pairs are still written.
                    DataAccess.add(dataObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * Builds one Row per entry of statementTemplate. The entry key finds the key_column and
     * key_value lists in dataMap, and the buffer text becomes the row's table name; column i is
     * set to value i. For example, {"Disk": "Disk"} with Disk_column [STATUS, SIZE] and Disk_value
     * ["OK", "-"] yields one Disk row with STATUS="OK" and SIZE="-". A table whose lists differ in
     * size, or whose build throws, is skipped, so the list can be shorter than the map.
     */
    private List<Row> generateQuery(Map<String, List<Object>> dataMap, Map<String, StringBuffer> statementTemplate) {
        List<Row> recordList = new ArrayList<Row>();
        try {
            for (Map.Entry<String, StringBuffer> entry : statementTemplate.entrySet()) {
                Row row = null;
                try {
                    List<Object> columnNames = dataMap.get(entry.getKey() + "_column");
                    List<Object> columnValues = dataMap.get(entry.getKey() + "_value");
                    String tableName = entry.getValue().toString();

                    out.info("XMLDaoUtil.generateQuery] ColumnNames : " + columnNames);
                    out.info("XMLDaoUtil.generateQuery] Column Values : " + columnValues);
                    out.info("XMLDaoUtil.generateQuery] Table Names : " + tableName);
                    // Mismatched list sizes would pair columns with the wrong values, so no row is
                    // built for that table.
                    if (columnNames.size() == columnValues.size()) {
                        row = new Row(tableName);
                        for (int i = 0; i < columnNames.size(); i++) {
                                row.set(((String) columnNames.get(i)), columnValues.get(i));
                        }
                        recordList.add(row);
                    }
                } catch (Exception e) {
                    out.warning("XMLDaoUtil.generateQuery] Exception while  preparing the query ");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recordList;
    }

    /**
     * The first metadata component whose name matches componentName, ignoring case, supplies the
     * tables, columns and joins. whereConditionMap is keyed by column name, as getCriteria reads
     * it. The result has one map per result row, where the value of selected column i is stored
     * under instance name i. Null is returned when any exception is caught or when the column and
     * table lists differ in size.
     */
    public List<Map<String, Object>> retreiveDataFromTable(String componentName, Model deviceMetaData, Map<String, Object> whereConditionMap, boolean isDescription) {
        try {
            out.info("XMLDaoUtil.retreiveDataFromTable] Component name :" + componentName);
            out.info("XMLDaoUtil.retreiveDataFromTable] Where Condition Map :" + whereConditionMap);
            Map<String, List> queryParams = null;
            List<Join> joinList = null;
            Criteria criteria = null;
            Component componentModel = null;
            for (Component component : deviceMetaData.getComponents()) {
                if (!component.getName().equalsIgnoreCase(componentName)) {
                    continue;
                }
                componentModel = component;
                queryParams = getQueryParams(componentModel, isDescription);
                joinList = getJoinCondition(componentModel);
                criteria = getCriteria(whereConditionMap, componentModel);
                // Only the first match is used; later components with the same name are ignored.
                break;
            }
            // If no component matched, queryParams is still null here, and the exception goes to
            // the outer catch, so the method returns null.
            List<String> columnList = queryParams.get("columnNameList");
            List<String> tableList = queryParams.get("tableNameList");
            List<String> instanceNameList = queryParams.get("instanceList");

            out.info("[XMLDaoUtil.retreiveDataFromTable] Column List :" + columnList);
            out.info("[XMLDaoUtil.retreiveDataFromTable] Table  List :" + tableList);
            out.info("[XMLDaoUtil.retreiveDataFromTable] Instance List :" + instanceNameList);

            if (columnList.size() == tableList.size()) {
                // The component's main table is the base of the query. Side tables listed in
                // tableList are reached through the joins added below.
                SelectQuery selectQueryApi = new SelectQueryImpl(new Table(componentModel.getTableName()));
                for (int i = 0; i < columnList.size(); i++) {
                    // Each column is qualified by its own table, taken from the parallel list
                    // built by getQueryParams.
                    selectQueryApi.addSelectColumn(new Column(tableList.get(i), columnList.get(i)));
                }

                if (criteria != null) {
                    selectQueryApi.setCriteria(criteria);
                }
                out.info("[XMLDaoUtil.retreiveDataFromTable]Cirtirea :" + criteria);
                if (joinList != null) {
                    for (Join join : joinList) {
                        selectQueryApi.addJoin(join);
                    }
                }
                
                RelationalAPI relApi = RelationalAPI.getInstance();
                ConnectionPool connPool = ConnectionPool.getInstance();
                // The connection is taken from the shared pool and released in the finally block
                // below.
                Connection conn = connPool.getConnection();

                DataSet ds = null;
                List<Map<String, Object>> resultValueMap = new ArrayList<Map<String, Object>>();
                try {
                    printSql(selectQueryApi);
                    ds = relApi.executeQuery(selectQueryApi, conn);
                    int j = 1;
                    while (ds.next()) {
                        Map<String, Object> keyMap = new HashMap<String, Object>();
                        // A row is added to the result only when the instance and column lists
                        // line up; otherwise every row is skipped and an empty list is returned.
                        if (instanceNameList.size() == columnList.size()) { // each selected column maps to one instance name
                            for (int i = 0; i < columnList.size(); i++) {
                            	Object value = ds.getValue(columnList.get(i));
                                keyMap.put(instanceNameList.get(i),value );
                            }
                            resultValueMap.add(keyMap);
                        }
                    }
                    return resultValueMap;
                } catch (Exception e) {
                    // The rethrown exception reaches the outer catch, which logs it and returns
                    // null.
                    throw e;
                } finally {
                    // When a DataSet was obtained, closing it ends the query; otherwise the
                    // connection is closed directly.
                    if (ds != null) {
                        ds.close();
                    } else {
                        conn.close();
                    }
                }
            }
        } catch (Exception e) {
            out.info("XMLDaoUtil.retreiveDataFromTable] Exception while inserting the collected records Into the database");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns three parallel lists in property order, with one entry per property: the column
     * name, the instance name, and the table. The table is the property's own table, or the
     * component's main table when that is null or empty. For example, a property with column
     * STATUS, instance status and empty table, on a component whose table is Disk, adds STATUS,
     * Disk and status at the same index. A null property list gives empty lists.
     * "displayStringList" is also put in the map, and no entries are added to it.
     */
    private Map<String, List> getQueryParams(Component component, boolean isDescription) {
        Map<String, List> queryParams = new HashMap<String, List>();
        List<String> columnNameList = new ArrayList<String>();
        List<String> tableNameList = new ArrayList<String>();
        List<String> displayStringList = new ArrayList<String>();
        List<Property> propertyList = component.getProperty();
        List<String> instanceList = new ArrayList<String>();

        out.info("XMLDaoUtil.getQueryParams] Component Name :" + component.getName() + "\n  Properties :" + component.getProperty());
        if (propertyList != null) {
            for (Property prop : propertyList) {
                columnNameList.add(prop.getColumnName());
                instanceList.add(prop.getInstanceName());
                if (prop.getTableName() != null && !prop.getTableName().equals("")) {
                    tableNameList.add(prop.getTableName());
                } else {
                    tableNameList.add(component.getTableName());
                }
            }
        }
        queryParams.put("columnNameList", columnNameList);
        queryParams.put("tableNameList", tableNameList);
        queryParams.put("displayStringList", displayStringList);
        queryParams.put("instanceList", instanceList);

        out.info("XMLDaoUtil.getQueryParams] Column Name List :" + columnNameList);
        out.info("XMLDaoUtil.getQueryParams] Table Name List :" + tableNameList);
        out.info("XMLDaoUtil.getQueryParams] Display String List :" + displayStringList);
        out.info("XMLDaoUtil.getQueryParams] Instance List :" + instanceList);
        return queryParams;
    }

    /**
     * Turns the component's key columns into Join objects. A key without a table name is a
     * main-table column that references another table; these give one join per referenced table,
     * from the main table. A key with a table name links two other tables; its column pairs are
     * grouped under "table1#table2" and give one join per pair of tables. Keys with a null or
     * empty column name are ignored, and a null key list gives an empty result.
     */
    private List<Join> getJoinCondition(Component component) {
        List<Join> joinList = new ArrayList<Join>();
        out.info("[ClientDaoUtil.getJoinCondition] for the component :" + component.getName());
        Map<String, List<String>> joinColumns = new HashMap<String, List<String>>();
        List<String> componentColumns = new ArrayList<String>();
        // The main table's entry is seeded here so that main-side key columns can be appended
        // below; componentColumns is the same list object.
        joinColumns.put(component.getTableName(), componentColumns);
        Map<String, List<String[]>> joinTableMap = new HashMap<String, List<String[]>>();
        Map<String, List<String>> mainJoinColumns = new HashMap<String, List<String>>();
        if (component.getKeyColumns() != null) {
            for (KeyProperty key : component.getKeyColumns()) {
                out.info("[ClientDaoUtil.getJoinCondition]Key column :" + key.getColumnName());
                if (key.getTableName() == null && key.getColumnName() != null && !key.getColumnName().equals("")) {
                    // The first key that references a table creates that table's list of
                    // referenced columns; later keys append to it.
                    if (joinColumns.get(key.getReferenceTableName()) == null) { //This has foreign key reference in the same compnent
                        List<String> tempColumnList = new ArrayList<String>();
                        tempColumnList.add(key.getReferenceColumn());
                        joinColumns.put(key.getReferenceTableName(), tempColumnList);
                    } else {
                        joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
                    }
                    out.info("[ClientDaoUtil.getJoinCondition] Adding the column to the main table :" + key.getColumnName() + ":table name :" + component.getTableName());
                    joinColumns.get(component.getTableName()).add(key.getColumnName());
                    if (mainJoinColumns.get(key.getReferenceTableName()) == null) {
                        mainJoinColumns.put(key.getReferenceTableName(), new ArrayList<String>());
                    }
                    // For one referenced table, the lists in joinColumns and mainJoinColumns grow
                    // in step, so position i pairs a main column with the column it references.
                    // For example, keys DEV_ID→Device.ID and PORT→Device.PNUM give Device [ID,
                    // PNUM] and main [DEV_ID, PORT].
                    mainJoinColumns.get(key.getReferenceTableName()).add(key.getColumnName());
                } else if (key.getTableName() != null && key.getColumnName() != null && !key.getColumnName().equals("")) {
                    // table1 holds the foreign key column, table2 is the table it references
                    String table1 = key.getTableName();
                    String table2 = key.getReferenceTableName();
                    // "#" separates the two names so that the key can be split back into them when
                    // the joins are built.
                    String keyStr = table1 + "#" + table2;
                    if (joinTableMap.get(keyStr) == null) {
                        String[] columnArr = new String[2];
                        List<String[]> listArr = new ArrayList<String[]>();
                        listArr.add(columnArr);
                        columnArr[0] = key.getColumnName();
                        columnArr[1] = key.getReferenceColumn();
                        joinTableMap.put(keyStr, listArr);
                    } else {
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
        // Taken after every key has been processed, so it holds all main-table key columns. Each
        // reference-table join uses only the main columns that reference that table as its left side.
        String[] componentArray = componentColumns.toArray(new String[componentColumns.size()]);

        out.info("[ClientDaoUtil.getJoinCondition]=======================Join Start=======================================");
        out.info("[ClientDaoUtil.getJoinCondition] Main Table Name :" + mainTableName);
        out.info("[ClientDaoUtil.getJoinCondition] Main Table Columns :" + componentColumns);
        out.info("[ClientDaoUtil.getJoinCondition] Table Column Map  :" + joinColumns);

        out.info("[ClientDaoUtil.getJoinCondition] Join Table Map other than main table:" + joinTableMap);
        try {
            // This loop only logs the collected column pairs; no joins are made here.
            for (Map.Entry<String, List<String[]>> tableMap : joinTableMap.entrySet()) {
                out.info("[ClientDaoUtil.getJoinCondition] =========Table Map Start " + tableMap.getKey());
                List<String[]> columnA = tableMap.getValue();
                for (String[] s : columnA) {
                    for (String s1 : s) {
                        out.info("[ClientDaoUtil.getJoinCondition]First table Column Name :" + s1);
                    }
                }
                out.info("[ClientDaoUtil.getJoinCondition]=========Table Map Ends " + tableMap.getKey());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        out.info("[ClientDaoUtil.getJoinCondition]=======================Join End=======================================");

        for (Map.Entry<String, List<String>> tableColumnMap : joinColumns.entrySet()) {
            // Skips the main table's own entry, which holds main-side columns rather than those of
            // a referenced table.
            if (mainTableName != tableColumnMap.getKey()) {
                String[] columnArr = tableColumnMap.getValue().toArray(new String[tableColumnMap.getValue().size()]);
                List<String> mainColumns = mainJoinColumns.get(tableColumnMap.getKey());
                String[] mainColumnArr = mainColumns.toArray(new String[mainColumns.size()]);
                // The main table is the left side and the referenced table the right side. The two
                // column arrays come from the lists built in step above, so their positions pair
                // up.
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
                out.info("[ClientDaoUtil.getJoinCondition] Lenght of the table:" + tables.length);
                // Only keys that split into exactly two table names produce a join. Each stored
                // pair fills the same index of the two column arrays, with the foreign key column
                // on the first table's side.
                if (tables.length == 2) {
                    table1 = tables[0];
                    table2 = tables[1];
                    String[] column1Arr1 = new String[columnNamesList.size()];
                    String[] column1Arr2 = new String[columnNamesList.size()];
                    for (int i = 0; i < columnNamesList.size(); i++) {
                        String[] columnArr = columnNamesList.get(i);
                        out.info("[ClientDaoUtil.getJoinCondition]Length of the column :" + columnArr.length);
                        if (columnArr.length == 2) {
                            column1Arr1[i] = columnArr[0];
                            column1Arr2[i] = columnArr[1];
                        }
                    }
                    out.info("[ClientDaoUtil.getJoinCondition]Before adding the Join condition to the list table1:" + table1 + " Table2:" + table2);
                    Join join = new Join(table1, table2, column1Arr1, column1Arr2, 2);
                    joinList.add(join);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return joinList;

    }

    /**
     * Combines one Criteria per property whose column name has a non-null value in
     * whereConditionMap, joined with and in property order; comparator 0 is passed as given. The
     * table is the property's table, or the main table when that is empty. For example, {"STATUS":
     * "OK"} with property STATUS and an empty table gives one Criteria on Disk.STATUS with "OK".
     * Null is returned when no property matches or when an exception is caught.
     */
    private Criteria getCriteria(Map<String, Object> whereConditionMap, Component componentModel) {
        out.info("[ClientDaoUtil.getCriteria] ===================Start Where condition====================");
        try {
            Criteria criteria = null;
            for (Property property : componentModel.getProperty()) {
                out.info("[ClientDaoUtil.getCriteria] ColumnName:" + property.getColumnName());
                if (whereConditionMap.get(property.getColumnName()) != null) {
                    // A null or empty table name falls back to the main table.
                    String tableName = (property.getTableName() == null || property.getTableName().equals("")) ? componentModel.getTableName() : property.getTableName();
                    out.info("[ClientDaoUtil.getCriteria] Table Name:" + tableName);
                    Criteria tempCriteria = new Criteria(new Column(tableName, property.getColumnName()), whereConditionMap.get(property.getColumnName()), 0);
                    if (criteria == null) {
                        out.info("[ClientDaoUtil.getCriteria] Criteria is null");
                        criteria = tempCriteria;
                    } else {
                        out.info("[ClientDaoUtil.getCriteria] Criteria is not null");
                        criteria = criteria.and(tempCriteria);
                    }
                }
            }
            out.info("[ClientDaoUtil.getCriteria] ===================End Where condition====================");
            return criteria;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds and sends one event for each configured severity whose value equals actualValue;
     * nothing is sent when sourceID is null. sourceID must be a UniqueValueHolder holding a Long
     * device id, which is resolved to the name used as the event source. The entity is that name,
     * then " :: ", then the given entity, and the time is the current millisecond count as text.
     * Any exception, including a failed cast, is printed and ends the check, so remaining
     * severities are not examined.
     */
    private void checkEventForProperty(Object actualValue, EventConfig eventConfig, Object sourceID, String entity) {
        out.info("[ClientDaoUtil.getCriteria] ==================Event Checking Started=================");
        // actualValue comes from getStringValue, so it is never null here.
        out.info("[ClientDaoUtil.getCriteria]  Actual Value :" + actualValue.toString());
        try {
            if (sourceID != null) {
                Long deviceId = (Long) ( (UniqueValueHolder) sourceID).getValue();
                for (EventSeverity severity : eventConfig.getEventSeverity()) {
                    String source = SANDBUtil.getMONameFromDeviceId(deviceId);
                    // equals needs both the type and the content to match. If several severities
                    // have the same value, each one fires its own event.
                    if (actualValue.equals(severity.getValue()) ) { //matches the threshold then fire an severity
                        EventModel event = new EventModel();
                        event.setCategory("RAID");
                        event.setSeverity(severity.getOpstorSeverity());
                        event.setEntity(source.concat(" :: "+entity));
                        event.setSource(source);
                        event.setText(severity.getMessageDescription());
                        event.setTime(System.currentTimeMillis() + "");
                        eventUtil.generateEvent(event);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        out.info("[ClientDaoUtil.getCriteria] ==================Event Checking Completed=================");
    }

    /**
     * Non-empty strings and all non-string objects are returned as they are, so stored values keep
     * their type. For example, 5 stays Integer 5, "" becomes "-", and "OK" stays "OK".
     */
    private Object getStringValue(Object object) {
        // null and empty strings are stored as "-"
        try {
            if (object == null) {
                return "-";
            } else if (object instanceof String && ((String) object).equals("")) {
                return "-";
            } else if(object instanceof String && !object.equals("")){
                return object.toString();
            }else {
                return object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    /**
     * Renders the query as ANSI-92 SQL only for logging. A generator exception propagates, and in
     * retreiveDataFromTable it ends the query before it runs.
     */
    public void printSql(SelectQuery selectQuery) throws Exception {
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String sql = gen.getSQLForSelect(selectQuery);
        out.info("XMLDaoUtil.printSql ] Query to Execute :" + sql);
    }
}
