/* Stand-in for WritableDataObject (persistence and query library): the DataObject: rows per table in the order added, and which of them are new or changed. */
package com.adventnet.persistence;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WritableDataObject implements DataObject {
    private final Map tables = new LinkedHashMap();
    private final List added = new ArrayList();
    private final List updated = new ArrayList();
    /** Joins of the query that read the rows, which getRow(table, row of another table) follows. */
    private List joins = new ArrayList();

    void setJoins(List joins) {
        this.joins = joins;
    }

    private List rows(String tableName) {
        List rows = (List) tables.get(tableName.toLowerCase());
        if (rows == null) {
            rows = new ArrayList();
            tables.put(tableName.toLowerCase(), rows);
        }
        return rows;
    }

    /** A row read from the database. */
    void addStoredRow(Row row) {
        rows(row.getTableName()).add(row);
    }

    List getAddedRows() {
        return added;
    }

    List getUpdatedRows() {
        return updated;
    }

    /** Every row read or added, in order. */
    List getAllRows() {
        List all = new ArrayList();
        for (Object rows : tables.values()) {
            all.addAll((List) rows);
        }
        return all;
    }

    public void addRow(Row row) {
        rows(row.getTableName()).add(row);
        added.add(row);
    }

    public void updateRow(Row row) {
        if (!containsRow(rows(row.getTableName()), row)) {
            rows(row.getTableName()).add(row);
        }
        if (!containsRow(updated, row) && !containsRow(added, row)) {
            updated.add(row);
        }
    }

    private static boolean containsRow(List rows, Row row) {
        for (Object r : rows) {
            if (r == row) {
                return true;
            }
        }
        return false;
    }

    public Row getRow(String tableName) {
        List rows = rows(tableName);
        return rows.isEmpty() ? null : (Row) rows.get(0);
    }

    public Row getRow(String tableName, Row condition) {
        String[] link = joinLink(tableName, condition.getTableName());
        if (link != null) {
            for (Object o : rows(tableName)) {
                if (same(((Row) o).get(link[0]), condition.get(link[1]))) {
                    return (Row) o;
                }
            }
            return null;
        }
        for (Object o : rows(tableName)) {
            Row row = (Row) o;
            boolean match = true;
            for (Object e : condition.getValues().entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                match &= same(row.get((String) entry.getKey()), entry.getValue());
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /** The columns (of tableName, of otherTable) that a join of the query equates, or null. */
    private String[] joinLink(String tableName, String otherTable) {
        if (otherTable == null || otherTable.equalsIgnoreCase(tableName)) {
            return null;
        }
        for (Object o : joins) {
            Join join = (Join) o;
            String base = join.getBaseTable().getTableName();
            String referenced = join.getReferencedTable().getTableName();
            String baseColumn;
            String referencedColumn;
            if (join.getBaseTableColumns() != null) {
                baseColumn = join.getBaseTableColumns()[0];
                referencedColumn = join.getReferencedTableColumns()[0];
            } else if (join.getCriteria() != null && join.getCriteria().getValue() instanceof Column) {
                Column left = join.getCriteria().getColumn();
                Column right = (Column) join.getCriteria().getValue();
                boolean leftIsBase = base.equalsIgnoreCase(left.getTableAlias());
                baseColumn = (leftIsBase ? left : right).getColumnName();
                referencedColumn = (leftIsBase ? right : left).getColumnName();
            } else {
                continue;
            }
            if (base.equalsIgnoreCase(tableName) && referenced.equalsIgnoreCase(otherTable)) {
                return new String[] { baseColumn, referencedColumn };
            }
            if (referenced.equalsIgnoreCase(tableName) && base.equalsIgnoreCase(otherTable)) {
                return new String[] { referencedColumn, baseColumn };
            }
        }
        return null;
    }

    public Iterator getRows(String tableName) {
        return new ArrayList(rows(tableName)).iterator();
    }

    public Iterator getRows(String tableName, Criteria criteria) {
        List result = new ArrayList();
        for (Object row : rows(tableName)) {
            if (matches((Row) row, criteria)) {
                result.add(row);
            }
        }
        return result.iterator();
    }

    public Object getFirstValue(String tableName, String columnName) {
        Row row = getRow(tableName);
        return row == null ? null : row.get(columnName);
    }

    public boolean isEmpty() {
        for (Object rows : tables.values()) {
            if (!((List) rows).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Evaluates a criteria on a row in memory: equality, order, LIKE and IN, joined by AND and OR. */
    private static boolean matches(Row row, Criteria c) {
        if (c == null) {
            return true;
        }
        boolean result;
        if (c.getLeftCriteria() != null) {
            boolean left = matches(row, c.getLeftCriteria());
            result = "AND".equals(c.getOperator()) ? left && matches(row, c.getRightCriteria()) : left || matches(row, c.getRightCriteria());
        } else {
            Object value = row.get(c.getColumn().getColumnName());
            Object wanted = c.getValue() instanceof Column ? row.get(((Column) c.getValue()).getColumnName()) : c.getValue();
            switch (c.getComparator()) {
                case QueryConstants.EQUAL: result = same(value, wanted, c.isCaseSensitive()); break;
                case QueryConstants.NOT_EQUAL: result = !same(value, wanted, c.isCaseSensitive()); break;
                case QueryConstants.LIKE: case QueryConstants.NOT_LIKE:
                    String regex = ("\\Q" + wanted + "\\E").replace("*", "\\E.*\\Q");
                    String text = String.valueOf(value);
                    boolean like = c.isCaseSensitive() ? text.matches(regex) : text.toLowerCase().matches(regex.toLowerCase());
                    result = like == (c.getComparator() == QueryConstants.LIKE);
                    break;
                case QueryConstants.IN: case QueryConstants.NOT_IN:
                    boolean in = false;
                    for (Object w : Ansi92SQLGenerator.toList(wanted)) {
                        in |= same(value, w, c.isCaseSensitive());
                    }
                    result = in == (c.getComparator() == QueryConstants.IN);
                    break;
                default:
                    if (value == null || wanted == null) {
                        result = false;
                        break;
                    }
                    int cmp = value instanceof Number ? Double.compare(((Number) value).doubleValue(), Double.parseDouble(wanted.toString()))
                            : value.toString().compareTo(wanted.toString());
                    result = c.getComparator() == QueryConstants.GREATER_EQUAL ? cmp >= 0 : c.getComparator() == QueryConstants.GREATER_THAN ? cmp > 0
                            : c.getComparator() == QueryConstants.LESS_EQUAL ? cmp <= 0 : cmp < 0;
            }
        }
        return c.isNegate() != result;
    }

    private static boolean same(Object a, Object b) {
        return same(a, b, true);
    }

    /** Equal values, comparing numbers by value and other values by their text. */
    private static boolean same(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b || "NULL".equals(a) || "NULL".equals(b);
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return caseSensitive ? a.toString().equals(b.toString()) : a.toString().equalsIgnoreCase(b.toString());
    }

    public String toString() {
        return "DataObject" + tables;
    }
}
