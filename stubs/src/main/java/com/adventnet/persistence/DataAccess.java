/* Stand-in for DataAccess (persistence and query library): reads rows of the data dictionary's tables into DataObjects and writes them, through the data source, with the SQL of the RelationalAPI's generator. */
package com.adventnet.persistence;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.adapter.PreparedSQL;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.db.persistence.metadata.ColumnDefinition;
import com.adventnet.db.persistence.metadata.TableDefinition;
import com.adventnet.db.persistence.metadata.util.MetaDataUtil;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.persistence.internal.UniqueValueHolder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.sql.DataSource;

public class DataAccess {
    private static DataSource dataSource;

    public static void setDataSource(DataSource source) {
        dataSource = source;
    }

    public static DataObject constructDataObject() {
        return new WritableDataObject();
    }

    private static Ansi92SQLGenerator generator() throws DataAccessException {
        if (RelationalAPI.getInstance() == null || dataSource == null) {
            throw new DataAccessException("The persistence layer is not initialized");
        }
        return RelationalAPI.getInstance().getSQLGenerator();
    }

    /** The rows of every table that the query selects columns of, each row once. */
    public static DataObject get(SelectQuery query) throws DataAccessException {
        WritableDataObject result = new WritableDataObject();
        PreparedSQL sql;
        try {
            sql = generator().buildSelect(query);
        } catch (QueryConstructionException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
        List items = sql.getSelectItems();
        Map tables = new LinkedHashMap();
        for (int i = 0; i < items.size(); i++) {
            String[] item = (String[]) items.get(i);
            if (item[0] == null || MetaDataUtil.getTableDefinitionByName(item[0]) == null) {
                continue;
            }
            if (item[2] == null) {
                throw new DataAccessException("Table " + item[0] + " is not in the data dictionary");
            }
            List positions = (List) tables.get(item[0]);
            if (positions == null) {
                tables.put(item[0], positions = new ArrayList());
            }
            positions.add(Integer.valueOf(i));
        }
        result.setJoins(query.getJoins());
        Set seen = new HashSet();
        try {
            Connection connection = dataSource.getConnection();
            try {
                PreparedStatement ps = sql.prepare(connection);
                try {
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        for (Iterator it = tables.entrySet().iterator(); it.hasNext();) {
                            Map.Entry e = (Map.Entry) it.next();
                            String table = (String) e.getKey();
                            Map values = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                            boolean any = false;
                            for (Object p : (List) e.getValue()) {
                                int i = ((Integer) p).intValue();
                                Object v = rs.getObject(i + 1);
                                values.put(((String[]) items.get(i))[1], v);
                                any |= v != null;
                            }
                            if (any && seen.add(table.toLowerCase() + identity(table, values))) {
                                result.addStoredRow(Row.stored(table, values));
                            }
                        }
                    }
                } finally {
                    ps.close();
                }
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage() + " in " + sql, e);
        }
        return result;
    }

    /** The primary key values of the row if the table has a key and they were read, else all its values. */
    private static Map identity(String table, Map values) {
        TableDefinition td = MetaDataUtil.getTableDefinitionByName(table);
        if (td != null && td.getPrimaryKey() != null) {
            Map key = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for (Object c : td.getPrimaryKey().getColumnList()) {
                if (!values.containsKey(c)) {
                    return values;
                }
                key.put(c, values.get(c));
            }
            return key;
        }
        return values;
    }

    /** Every column of the rows of the table that match the criteria (all rows for null). */
    public static DataObject get(String tableName, Criteria criteria) throws DataAccessException {
        SelectQuery query = new SelectQueryImpl(new Table(tableName));
        query.addSelectColumn(new Column(tableName, "*"));
        query.setCriteria(criteria);
        return get(query);
    }

    /** The rows that have every value the given row holds (all rows for null). */
    public static DataObject get(String tableName, Row condition) throws DataAccessException {
        Criteria criteria = null;
        if (condition != null) {
            for (Object e : condition.getValues().entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                Criteria c = new Criteria(new Column(tableName, (String) entry.getKey()), entry.getValue(), QueryConstants.EQUAL);
                criteria = criteria == null ? c : criteria.and(c);
            }
        }
        return get(tableName, criteria);
    }

    /** Inserts the rows added to the object, a row that uses another's generated key after that row. */
    public static DataObject add(DataObject dataObject) throws DataAccessException {
        WritableDataObject dobj = (WritableDataObject) dataObject;
        List pending = new ArrayList(dobj.getAddedRows());
        try {
            Connection connection = dataSource.getConnection();
            try {
                while (!pending.isEmpty()) {
                    Row next = null;
                    for (Object r : pending) {
                        if (ready((Row) r)) {
                            next = (Row) r;
                            break;
                        }
                    }
                    next = next == null ? (Row) pending.get(0) : next;
                    insert(connection, next);
                    pending.remove(next);
                    dobj.getAddedRows().remove(next);
                }
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
        return dataObject;
    }

    /** Whether every generated key of another row that this row holds is known. */
    private static boolean ready(Row row) {
        TableDefinition td = MetaDataUtil.getTableDefinitionByName(row.getTableName());
        for (Object e : row.getValues().entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            Object v = entry.getValue();
            ColumnDefinition cd = td == null ? null : td.getColumnDefinitionByName((String) entry.getKey());
            if (v instanceof UniqueValueHolder && ((UniqueValueHolder) v).getValue() == null && (cd == null || !cd.isGenerated())) {
                return false;
            }
        }
        return true;
    }

    private static void insert(Connection connection, Row row) throws SQLException, DataAccessException {
        PreparedSQL sql;
        try {
            sql = generator().buildInsert(row.getTableName(), row.getValues());
        } catch (QueryConstructionException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
        PreparedStatement ps = sql.prepare(connection);
        try {
            if (sql.getSelectItems().isEmpty()) {
                ps.executeUpdate();
            } else {
                ResultSet rs = ps.executeQuery();
                rs.next();
                String column = ((String[]) sql.getSelectItems().get(0))[1];
                Object key = rs.getObject(1);
                ((UniqueValueHolder) row.get(column)).setValue(key);
                row.getValues().put(column, key);
            }
        } catch (SQLException e) {
            throw new SQLException(e.getMessage() + " in " + sql, e.getSQLState(), e.getErrorCode(), e);
        } finally {
            ps.close();
        }
        row.markStored();
    }

    /** Inserts the rows added to the object, then writes the changed values of its other rows. */
    public static DataObject update(DataObject dataObject) throws DataAccessException {
        add(dataObject);
        WritableDataObject dobj = (WritableDataObject) dataObject;
        List rows = dobj.getAllRows();
        for (Object r : dobj.getUpdatedRows()) {
            if (!rows.contains(r)) {
                rows.add(r);
            }
        }
        for (Object o : rows) {
            Row row = (Row) o;
            if (row.getModifiedColumns().isEmpty()) {
                continue;
            }
            Map set = new LinkedHashMap();
            for (Object c : row.getModifiedColumns()) {
                set.put(c, row.get((String) c));
            }
            Map where = row.getOriginalValues() != null ? identity(row.getTableName(), row.getOriginalValues()) : identity(row.getTableName(), row.getValues());
            Criteria criteria = null;
            for (Object e : where.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                Criteria c = new Criteria(new Column(row.getTableName(), (String) entry.getKey()), entry.getValue(), QueryConstants.EQUAL);
                criteria = criteria == null ? c : criteria.and(c);
            }
            try {
                execute(generator().buildUpdate(row.getTableName(), set, criteria));
            } catch (QueryConstructionException e) {
                throw new DataAccessException(e.getMessage(), e);
            }
            row.markStored();
        }
        dobj.getUpdatedRows().clear();
        return dataObject;
    }

    /** Sets the query's values on the rows that match its criteria; returns how many rows changed. */
    public static int update(UpdateQuery query) throws DataAccessException {
        try {
            return execute(generator().buildUpdate(query.getTableName(), query.getUpdateColumns(), query.getCriteria()));
        } catch (QueryConstructionException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /** Deletes the rows of the criteria's table that match it; returns how many. */
    public static int delete(Criteria criteria) throws DataAccessException {
        Criteria leaf = criteria;
        while (leaf.getLeftCriteria() != null) {
            leaf = leaf.getLeftCriteria();
        }
        return delete(leaf.getColumn().getTableAlias(), criteria);
    }

    public static int delete(String tableName, Criteria criteria) throws DataAccessException {
        try {
            return execute(generator().buildDelete(tableName, criteria));
        } catch (QueryConstructionException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    private static int execute(PreparedSQL sql) throws DataAccessException {
        try {
            Connection connection = dataSource.getConnection();
            try {
                PreparedStatement ps = sql.prepare(connection);
                try {
                    return ps.executeUpdate();
                } finally {
                    ps.close();
                }
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage() + " in " + sql, e);
        }
    }
}
