/* Stand-in for Column (persistence and query library): a column reference, aggregate or distinct column in a query. */
package com.adventnet.ds.query;

public class Column {
    private final String tableAlias;
    private final String columnName;
    private String columnAlias;
    private String function;
    private boolean distinct;

    public Column(String tableAlias, String columnName) {
        this(tableAlias, columnName, null);
    }

    public Column(String tableAlias, String columnName, String columnAlias) {
        this.tableAlias = tableAlias;
        // Names are identifiers, as in plain SQL: the spaces around them do not count.
        this.columnName = columnName == null ? null : columnName.trim();
        this.columnAlias = columnAlias;
    }

    private Column derive(String fn, boolean dist) {
        Column c = new Column(tableAlias, columnName, columnAlias);
        c.function = fn;
        c.distinct = dist;
        return c;
    }

    public Column count() {
        return derive("COUNT", distinct);
    }

    public Column distinct() {
        return derive(function, true);
    }

    public Column maximum() {
        return derive("MAX", distinct);
    }

    public Column minimum() {
        return derive("MIN", distinct);
    }

    public Column average() {
        return derive("AVG", distinct);
    }

    public String getTableAlias() {
        return tableAlias;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnAlias() {
        return columnAlias;
    }

    public void setColumnAlias(String columnAlias) {
        this.columnAlias = columnAlias;
    }

    public String getFunction() {
        return function;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public String toString() {
        String s = (tableAlias == null ? "" : tableAlias + ".") + columnName;
        if (distinct) s = "DISTINCT " + s;
        return function == null ? s : function + "(" + s + ")";
    }
}
