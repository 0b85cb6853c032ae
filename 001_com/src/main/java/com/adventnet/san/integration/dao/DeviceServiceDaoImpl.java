/*
 * Reads the rows of one device component from the database into a ComponentView. getComponentInfo
 * asks getJoinCondition for the joins implied by the component's key columns and getCriteria for
 * the where clause built from whereConditionMap. It then builds a select over the column and table
 * lists in queryParams, logs its SQL through printSql, runs it on a pooled connection and turns
 * each row into a value map keyed by display string. getCriteria removes the primary key entry
 * from the caller's whereConditionMap, so that map is changed by each call that matches a base
 * table.
 */
package com.adventnet.san.integration.dao;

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
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.KeyProperty;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Keeps no instance state; the static logger is the only field, so one instance can serve any
 * number of calls.
 */
public class DeviceServiceDaoImpl implements DeviceServiceDao {
    private static Logger out = Logger.getLogger(DeviceServiceDaoImpl.class.getName());

    @Override
    public ComponentView getComponentInfo(Component component, Model deviceMetaData,
                                          Map<String, Object> whereConditionMap, Map<String, List<String>> queryParams,
                                          String baseTableName, String primaryKey) {
        out.info("DeviceServiceDaoImpl.getComponentInfo] Fetching the data from the database");
        // The data list is attached before any query runs, so the returned view is never null and,
        // after a failure, still holds whatever rows were added before it.
        ComponentView componentView = new ComponentView();
        List<ComponentView.ComponentDataView> componentDataViews = new ArrayList<ComponentView.ComponentDataView>();
        componentView.setComponentDataList(componentDataViews);
        try {
            out.info("[DeviceServiceDaoImpl.retreiveDataFromTable] Component Name To Query:" + component.getName());
            out.info("[DeviceServiceDaoImpl.retreiveDataFromTable] Where Condition Map :" + whereConditionMap);
            List<Join> joinList = null;
            Criteria criteria = null;
            joinList = getJoinCondition(component, deviceMetaData);
            out.info("DeviceServiceDaoImpl.retreiveDataFromTable]is component Model Null :" + (component == null));
            out.info("DeviceServiceDaoImpl.retreiveDataFromTable] Component Property List :" + (component.getProperty() == null));
            // getCriteria throws IllegalStateException when building fails; the outer catch
            // swallows it, so the caller gets an empty view rather than an unfiltered query.
            criteria = getCriteria(whereConditionMap, component, baseTableName, primaryKey);
            // All four lists must be present: a missing key throws NullPointerException, which the
            // outer catch swallows, leaving the view empty or only partly filled.
            List<String> columnList = queryParams.get("columnNameList");
            List<String> tableList = queryParams.get("tableNameList");
            List<String> displayStringList = queryParams.get("displayStringList");
            List<String> uniquePropertyList = queryParams.get("uniquePropertyList");
            Map<String, String> globalData = new HashMap<String, String>();
            Map<String, String> displayStringMap = new HashMap<String, String>();
            for (int i = 0; i < displayStringList.size(); i++) {
                displayStringMap.put(i + "", displayStringList.get(i));
            }
            // Column i is read from table i, so the two lists must line up; when their sizes
            // differ no query runs and the view comes back with an empty list. displayStringList
            // is also indexed by i and must be at least as long as columnList.
            if (columnList.size() == tableList.size()) {
                // The component's own table is the base of the select; every other table reaches
                // it only through the joins added below.
                SelectQuery selectQueryApi = new SelectQueryImpl(new Table(component.getTableName()));
                for (int i = 0; i < columnList.size(); i++) {
                    selectQueryApi.addSelectColumn(new Column(tableList.get(i), columnList.get(i)));
                }
                if (criteria != null) {
                    selectQueryApi.setCriteria(criteria);
                }
                out.info("DeviceServiceDaoImpl.retreiveDataFromTable] Cirtirea :" + criteria);
                if (joinList != null) {
                    for (Join join : joinList) {
                        selectQueryApi.addJoin(join);
                    }
                }
                out.info("DeviceServiceDaoImpl.retreiveDataFromTable] Getting Criteria :" + selectQueryApi.getCriteria());
                RelationalAPI relApi = RelationalAPI.getInstance();
                ConnectionPool connPool = ConnectionPool.getInstance();
                // The pooled connection is closed in the finally below whether the query succeeds
                // or fails.
                Connection conn = connPool.getConnection();
                DataSet ds = null;
                try {
                    // printSql runs inside the try, so if SQL generation throws the query is
                    // skipped and the connection is still closed.
                    printSql(selectQueryApi);
                    ds = relApi.executeQuery(selectQueryApi, conn);
                    while (ds.next()) {
                        ComponentView.ComponentDataView componentViewData = new ComponentView.ComponentDataView();
                        List<String> uniquePropList = new ArrayList<String>();
                        // LinkedHashMap keeps the select-column order. Example: columns [NAME,
                        // STATUS], display strings ["Name", "Status"], row NAME=sw1, STATUS=null
                        // gives {Name=sw1, Status=}.
                        Map<String, String> valueMap = new LinkedHashMap<String, String>();
                        for (int i = 0; i < columnList.size(); i++) {
                            Object value = ds.getValue(columnList.get(i));
                            // A null column value becomes an empty string, so every display key
                            // appears in every row's map.
                            String valueString = "";
                            if (value != null) {
                                valueString = value.toString();
                            }
                            valueMap.put(displayStringList.get(i), valueString);
                            // uniquePropertyList is matched against column names, not display
                            // strings; the matching values are kept in select-column order.
                            if (uniquePropertyList.contains(columnList.get(i))) {
                                uniquePropList.add(valueString);
                            }
                        }

                        out.info("DeviceServiceDaoImpl.getDeviceDetails] Linked Hash Map Value Map :" + valueMap);
                        out.info("DeviceServiceDaoImpl.getDeviceDetails] uniquePropList :" + uniquePropList);
                        componentViewData.setValueMap(valueMap);
                        componentViewData.setUniqueProperties(uniquePropList);
                        componentDataViews.add(componentViewData);
                        componentView.setGlobalValue(globalData);
                        out.info("DeviceServiceDaoImpl.getComponentInfo] Global Data ::" + globalData);
                    }
                } catch (Exception e) {
                    out.warning("[DeviceServiceDaoImpl.retreiveDataFromTable] Exception While setting the property ");
                    // The rethrown exception reaches the outer catch after the finally has closed
                    // the data set and connection; rows already added stay in the view.
                    throw e;
                } finally {
                    // The nested try/finally makes conn.close run even when ds.close throws.
                    try {
                        if (ds != null) {
                            ds.close();
                        }
                    } finally {
                        conn.close();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed, not thrown, so the caller cannot tell a failed query from one
            // that found no rows.
            e.printStackTrace();
        }
        return componentView;
    }


    /**
     * Keys with no table name join the component's table to their reference table; keys with a
     * table name join that table to their reference table. Example: {no table, DEV_ID ->
     * DEVICE.ID} and {PORT, SW_ID -> SWITCH.ID} yield component-table join DEVICE on DEV_ID/ID,
     * then PORT join SWITCH on SW_ID/ID. Component-table joins always come first, each group in
     * first-seen key order.
     */
    private List<Join> getJoinCondition(Component component, Model deviceMetaData) {
        List<Join> joinList = new ArrayList<Join>();
        out.info("DeviceServiceDaoImpl.getJoinCondition for the component :" + component.getName());
        // The component table goes in first so it leads the iteration below; each reference table
        // then gets one entry and therefore one join.
        Map<String, Set<String>> joinColumns = new LinkedHashMap<String, Set<String>>();
        Set<String> componentColumns = new HashSet<String>();
        joinColumns.put(component.getTableName(), componentColumns);
        // keyed by "table#referenceTable", each value holding {column, referenceColumn} pairs
        Map<String, List<String[]>> joinTableMap = new LinkedHashMap<String, List<String[]>>();
        // keyed by reference table, each value holding {component column, reference column} pairs
        Map<String, List<String[]>> mainJoinMap = new LinkedHashMap<String, List<String[]>>();
        if (component.getKeyColumns() != null) {
            for (KeyProperty key : component.getKeyColumns()) {
                out.info("[DeviceServiceDaoImpl.getJoinCondition] Key column :" + key.getColumnName());
                // Keys with a null or empty column name fall through both branches and add no
                // join.
                if (key.getTableName() == null && key.getColumnName() != null && !key.getColumnName().equals("")) {
                    if (joinColumns.get(key.getReferenceTableName()) == null) {
                        Set<String> tempColumnList = new HashSet<String>();
                        tempColumnList.add(key.getReferenceColumn());
                        joinColumns.put(key.getReferenceTableName(), tempColumnList);
                    } else {
                        joinColumns.get(key.getReferenceTableName()).add(key.getReferenceColumn());
                    }
                    out.info("[DeviceServiceDaoImpl.getJoinCondition] Adding the column to the main table :" + key.getColumnName() + ":table name :" + component.getTableName());
                    joinColumns.get(component.getTableName()).add(key.getColumnName());
                    if (mainJoinMap.get(key.getReferenceTableName()) == null) {
                        mainJoinMap.put(key.getReferenceTableName(), new ArrayList<String[]>());
                    }
                    mainJoinMap.get(key.getReferenceTableName()).add(new String[]{key.getColumnName(), key.getReferenceColumn()});
                } else if (key.getTableName() != null && key.getColumnName() != null && !key.getColumnName().equals("")) {
                    String table1 = key.getTableName();
                    String table2 = key.getReferenceTableName();
                    // The "#" separator is split apart again when the joins are built; a table
                    // name that itself contains "#" splits into more than two parts and that entry
                    // is skipped.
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
        out.info("[DeviceServiceDaoImpl.getJoinCondition] =======================Join Start=======================================");
        out.info("[DeviceServiceDaoImpl.getJoinCondition] Main Table Name :" + mainTableName);
        out.info("[DeviceServiceDaoImpl.getJoinCondition] Main Table Columns :" + componentColumns);
        out.info("[DeviceServiceDaoImpl.getJoinCondition] Table Column Map  :" + joinColumns);
        out.info("[DeviceServiceDaoImpl.getJoinCondition] Join Table Map other than main table:" + joinTableMap);
        // This block only logs the collected column pairs; it builds nothing.
        try {
            for (Map.Entry<String, List<String[]>> tableMap : joinTableMap.entrySet()) {
                out.info("[DeviceServiceDaoImpl.getJoinCondition] =========Table Map Start " + tableMap.getKey());
                List<String[]> columnArrr = tableMap.getValue();
                for (String[] s : columnArrr) {
                    out.info("[DeviceServiceDaoImpl.getJoinCondition] Printing one pair of columns");
                    for (String s1 : s) {
                        out.info("[DeviceServiceDaoImpl.getJoinCondition] Fist table Column Name :" + s1);
                    }
                }
                out.info("[DeviceServiceDaoImpl.getJoinCondition] =========Table Map Ends " + tableMap.getKey());
            }
        } catch (Exception e) {
            out.warning("[DeviceServiceDaoImpl.getJoinCondition] Exception While  Generating the Join Condition ");
            e.printStackTrace();
        }
        out.info("[DeviceServiceDaoImpl.getJoinCondition] =======================Join End=======================================");
        for (Map.Entry<String, Set<String>> tableColumnMap : joinColumns.entrySet()) {
            // The component table's own entry is skipped; every other entry came from a table-less
            // key, so mainJoinMap holds its column pairs.
            if (mainTableName != tableColumnMap.getKey()) {
                List<String[]> columnPairs = mainJoinMap.get(tableColumnMap.getKey());
                String[] mainColumnArr = new String[columnPairs.size()];
                String[] columnArr = new String[columnPairs.size()];
                for (int i = 0; i < columnPairs.size(); i++) {
                    mainColumnArr[i] = columnPairs.get(i)[0];
                    columnArr[i] = columnPairs.get(i)[1];
                }
                // Several keys pointing at the same reference table become one multi-column join,
                // with main and reference columns aligned by index.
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
                out.info("[DeviceServiceDaoImpl.getJoinCondition] Lenght of the table:" + tables.length);
                if (tables.length == 2) {
                    table1 = tables[0];
                    table2 = tables[1];
                    String[] column1Arr1 = new String[columnNamesList.size()];
                    String[] column1Arr2 = new String[columnNamesList.size()];
                    for (int i = 0; i < columnNamesList.size(); i++) {
                        String[] columnArr = columnNamesList.get(i);
                        out.info("[DeviceServiceDaoImpl.getJoinCondition]Length of the column :" + columnArr.length);
                        // Pairs are always built with two elements above, so both arrays are fully
                        // filled.
                        if (columnArr.length == 2) {
                            column1Arr1[i] = columnArr[0];
                            column1Arr2[i] = columnArr[1];
                        }
                    }
                    out.info("[DeviceServiceDaoImpl.getJoinCondition] Before adding the Join condition to the list table1:" + table1 + " Table2:" + table2);
                    Join join = new Join(table1, table2, column1Arr1, column1Arr2, 2);
                    joinList.add(join);
                }
            } catch (Exception e) {
                out.warning("[DeviceServiceDaoImpl.getJoinCondition] Exception while generating the join condition");
                e.printStackTrace();
            }

        }
        return joinList;
    }

    /**
     * Returns null when no condition applies; the caller then sets no criteria and the select is
     * unfiltered. When anything throws, an IllegalStateException is thrown instead.
     */
    private Criteria getCriteria(Map<String, Object> whereConditionMap, Component componentModel, String baseTableName, String primaryKey) {
        out.info("[DeviceServiceDaoImpl.getCriteria] ===================Start Where condition====================");
        try {
            Criteria criteria = null;
            out.info("[DeviceServiceDaoImpl.getCriteria] DeviceServiceDaoImpl.getCriteria] Base table Name :" + baseTableName + " || Primary Key:" + primaryKey);
            // A base table named "NULL" in any letter case is treated like no base table: no
            // primary key condition is added.
            if (baseTableName != null && !baseTableName.equals("") && !baseTableName.equalsIgnoreCase("NULL")) {
                // Key columns are not null-checked here; a null list throws and surfaces as the
                // IllegalStateException below.
                for (KeyProperty prop : componentModel.getKeyColumns()) {

                    // The reference table is trimmed and compared ignoring case; each match
                    // replaces criteria, so only the last matching key's condition survives.
                    if (prop.getReferenceTableName() != null && prop.getReferenceTableName().trim().equalsIgnoreCase(baseTableName)) {
                        out.info("[DeviceServiceDaoImpl.getCriteria]Found a match for the Base Table Name");
                        Criteria tempCriteria = new Criteria(new Column(baseTableName, primaryKey), whereConditionMap.get(primaryKey), 0);
                        out.info("[DeviceServiceDaoImpl.getCriteria]Criteria is null Base Join Condition");
                        criteria = tempCriteria;
                        // Removing the primary key keeps the property loop from adding a second
                        // condition for the same key name; the removal is visible in the caller's
                        // map.
                        whereConditionMap.remove(primaryKey);

                    }
                }
            }

            out.info("[DeviceServiceDaoImpl.getCriteria] ==============Completed Setting the Join Condition : " + componentModel.getProperty().size());
            // Property conditions are ANDed onto the base condition in property order. Example:
            // map {NAME=sw1, STATUS=OK} with properties NAME then STATUS gives NAME-condition AND
            // STATUS-condition, each on the property's table or, when that is empty, the
            // component's table.
            for (Property property : componentModel.getProperty()) {
                out.info("[DeviceServiceDaoImpl.getCriteria]hecking value:" + property.getColumnName());
                // Map entries with null values are skipped, and map keys that match no property
                // column are ignored.
                if (whereConditionMap.get(property.getColumnName()) != null) {
                    String tableName = componentModel.getTableName();
                    if (property.getTableName() != null && !property.getTableName().equals("")) {
                        tableName = property.getTableName();
                    }
                    out.info("[DeviceServiceDaoImpl.getCriteria] Table Name:" + tableName);
                    Criteria tempCriteria = new Criteria(new Column(tableName, property.getColumnName()), whereConditionMap.get(property.getColumnName()), 0);
                    if (criteria == null) {
                        criteria = tempCriteria;
                    } else {
                        criteria = criteria.and(tempCriteria);
                    }
                }
            }
            out.info("[DeviceServiceDaoImpl.getCriteria] ===================End Where condition====================");
            return criteria;
        } catch (Exception e) {
            out.warning("[DeviceServiceDaoImpl.getCriteria] Exception while generating the critirea");
            e.printStackTrace();
        }
        // Reached only after an exception inside the try; a normal run returns above.
        throw new IllegalStateException("Criteria could not be generated");
    }

    /**
     * Only renders the select as ANSI-92 SQL and logs it; any failure in generation propagates to
     * the caller.
     */
    public void printSql(SelectQuery selectQuery) throws Exception {
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        String sql = gen.getSQLForSelect(selectQuery);
        out.info("DeviceServiceDaoImpl.printSql ] Query :" + sql);
    }


}
