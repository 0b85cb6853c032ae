/* Stand-in for SortColumn (persistence and query library): an ORDER BY column or select alias. */
package com.adventnet.ds.query;

public class SortColumn {
    private final Column column;
    private final boolean ascending;

    public SortColumn(Column column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public SortColumn(String tableAlias, String columnName, boolean ascending) {
        this(new Column(tableAlias, columnName), ascending);
    }

    /** Sorts by the select column of that alias. */
    public SortColumn(String tableAlias, String columnName, String columnAlias, boolean ascending) {
        this(new Column(tableAlias, columnName, columnAlias), ascending);
    }

    public Column getColumn() {
        return column;
    }

    public boolean isAscending() {
        return ascending;
    }
}
