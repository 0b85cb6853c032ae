/* Stand-in for Row (persistence and query library): one row of a table, its values by column name (ignoring case); a new row holds a UniqueValueHolder for each generated column. */
package com.adventnet.persistence;

import com.adventnet.db.persistence.metadata.ColumnDefinition;
import com.adventnet.db.persistence.metadata.TableDefinition;
import com.adventnet.db.persistence.metadata.util.MetaDataUtil;
import com.adventnet.persistence.internal.UniqueValueHolder;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class Row {
    private final String tableName;
    private final Map values = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    /** The values as read from the database, which identify the row when it is updated; null for a new row. */
    private Map original;
    private final Set modified = new TreeSet(String.CASE_INSENSITIVE_ORDER);

    public Row(String tableName) {
        this.tableName = tableName;
        TableDefinition td = MetaDataUtil.getTableDefinitionByName(tableName);
        if (td != null) {
            for (Object c : td.getColumnList()) {
                ColumnDefinition cd = (ColumnDefinition) c;
                if (cd.isGenerated()) {
                    values.put(cd.getColumnName(), new UniqueValueHolder(tableName, cd.getColumnName()));
                }
            }
        }
    }

    /** A row as read from the database. */
    static Row stored(String tableName, Map read) {
        Row row = new Row(tableName);
        row.values.clear();
        row.values.putAll(read);
        row.markStored();
        return row;
    }

    void markStored() {
        original = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        original.putAll(values);
        modified.clear();
    }

    Map getOriginalValues() {
        return original;
    }

    Set getModifiedColumns() {
        return modified;
    }

    public String getTableName() {
        return tableName;
    }

    public Object get(String columnName) {
        return values.get(columnName);
    }

    public void set(String columnName, Object value) {
        values.put(columnName, value);
        modified.add(columnName);
    }

    /** Column name to value. */
    public Map getValues() {
        return values;
    }

    public String toString() {
        return tableName + values;
    }
}
