/* Stand-in for TableDefinition (persistence and query library): one table of the data dictionary, its columns in order and its primary key. */
package com.adventnet.db.persistence.metadata;

import java.util.ArrayList;
import java.util.List;

public class TableDefinition {
    private final String tableName;
    private final List columns = new ArrayList();
    private PrimaryKeyDefinition primaryKey;

    public TableDefinition(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public List getColumnList() {
        return columns;
    }

    /** The column of that name, ignoring case, or null. */
    public ColumnDefinition getColumnDefinitionByName(String columnName) {
        for (Object c : columns) {
            if (((ColumnDefinition) c).getColumnName().equalsIgnoreCase(columnName)) {
                return (ColumnDefinition) c;
            }
        }
        return null;
    }

    public PrimaryKeyDefinition getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(PrimaryKeyDefinition primaryKey) {
        this.primaryKey = primaryKey;
    }
}
