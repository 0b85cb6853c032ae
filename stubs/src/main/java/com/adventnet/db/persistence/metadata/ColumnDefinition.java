/* Stand-in for ColumnDefinition (persistence and query library): one column of a table: name, SQL type, and whether the database generates its value. */
package com.adventnet.db.persistence.metadata;

public class ColumnDefinition {
    private final String columnName;
    private final String dataType;
    private final boolean generated;

    public ColumnDefinition(String columnName, String dataType, boolean generated) {
        this.columnName = columnName;
        this.dataType = dataType;
        this.generated = generated;
    }

    public String getColumnName() {
        return columnName;
    }

    /** VARCHAR, INTEGER, BIGINT, DOUBLE or BOOLEAN. */
    public String getDataType() {
        return dataType;
    }

    public boolean isGenerated() {
        return generated;
    }
}
