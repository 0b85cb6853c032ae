/* Stand-in for UniqueValueHolder (persistence and query library): the generated key of a row not yet added; DataAccess.add fills it in. */
package com.adventnet.persistence.internal;

public class UniqueValueHolder {
    private final String tableName;
    private final String columnName;
    private Object value;

    public UniqueValueHolder(String tableName, String columnName) {
        this.tableName = tableName;
        this.columnName = columnName;
    }

    /** Null until the row that holds it has been added. */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return value != null ? value.toString() : tableName + "." + columnName + ":<generated>";
    }
}
