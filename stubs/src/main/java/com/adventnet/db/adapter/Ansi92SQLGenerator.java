/* Stand-in for Ansi92SQLGenerator (persistence and query library): turns query objects into SQL text whose values are JDBC parameters. */
package com.adventnet.db.adapter;

import com.adventnet.db.persistence.metadata.ColumnDefinition;
import com.adventnet.db.persistence.metadata.TableDefinition;
import com.adventnet.db.persistence.metadata.util.MetaDataUtil;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Query;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.QueryConstructionException;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UnionQuery;
import com.adventnet.persistence.internal.UniqueValueHolder;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Ansi92SQLGenerator {

    public String getSQLForSelect(Query query) throws QueryConstructionException {
        return buildSelect(query).getSQL();
    }

    public String getSQLForUpdate(String tableName, Map updateColumns, Criteria criteria) throws QueryConstructionException {
        return buildUpdate(tableName, updateColumns, criteria).getSQL();
    }

    /** Identifiers are written quoted in lower case, the form that unquoted names in plain SQL take. */
    protected String quote(String identifier) {
        return "\"" + identifier.trim().toLowerCase() + "\"";
    }

    public PreparedSQL buildSelect(Query query) throws QueryConstructionException {
        PreparedSQL out = new PreparedSQL();
        appendQuery(query, out);
        return out;
    }

    private void appendQuery(Query query, PreparedSQL out) throws QueryConstructionException {
        if (query instanceof UnionQuery) {
            UnionQuery union = (UnionQuery) query;
            out.sql.append('(');
            appendQuery(union.getLeftQuery(), out);
            out.sql.append(union.isRetainDuplicates() ? ") UNION ALL (" : ") UNION (");
            PreparedSQL right = new PreparedSQL();
            appendQuery(union.getRightQuery(), right);
            out.sql.append(right.sql).append(')');
            out.params.addAll(right.params);
        } else if (query instanceof SelectQuery) {
            appendSelect((SelectQuery) query, out);
        } else {
            throw new QueryConstructionException("Unknown query " + query);
        }
    }

    private void appendSelect(SelectQuery query, PreparedSQL out) throws QueryConstructionException {
        List tables = query.getTableList();
        Map aliases = new HashMap();
        for (Object t : tables) {
            aliases.put(((Table) t).getTableAlias().toLowerCase(), ((Table) t).getTableName());
        }
        List columns = new ArrayList(query.getSelectColumns());
        if (columns.isEmpty()) {
            columns.add(new Column(null, "*"));
        }
        boolean distinct = false;
        for (Object c : columns) {
            distinct |= ((Column) c).isDistinct() && ((Column) c).getFunction() == null;
        }
        out.sql.append(distinct ? "SELECT DISTINCT " : "SELECT ");
        String sep = "";
        for (Object o : columns) {
            Column c = (Column) o;
            if ("*".equals(c.getColumnName()) && c.getFunction() == null) {
                for (Object t : tables) {
                    Table table = (Table) t;
                    if (c.getTableAlias() != null && !c.getTableAlias().equalsIgnoreCase(table.getTableAlias())) {
                        continue;
                    }
                    TableDefinition td = MetaDataUtil.getTableDefinitionByName(table.getTableName());
                    if (td == null) {
                        out.sql.append(sep).append(quote(table.getTableAlias())).append(".*");
                        out.items.add(new String[] {table.getTableName(), "*", null});
                    } else {
                        for (Object cd : td.getColumnList()) {
                            String name = ((ColumnDefinition) cd).getColumnName();
                            out.sql.append(sep).append(quote(table.getTableAlias())).append('.').append(quote(name)).append(" AS \"").append(name).append('"');
                            out.items.add(new String[] {table.getTableName(), name, name});
                            sep = ", ";
                        }
                    }
                    sep = ", ";
                }
            } else {
                String label = c.getColumnAlias() != null ? c.getColumnAlias() : c.getColumnName();
                out.sql.append(sep).append(expression(c)).append(" AS \"").append(label).append('"');
                String table = c.getFunction() == null ? tableOf(c, aliases) : null;
                out.items.add(new String[] {table, c.getColumnName(), label});
            }
            sep = ", ";
        }
        Table first = (Table) tables.get(0);
        out.sql.append(" FROM ").append(tableRef(first));
        Set included = new HashSet();
        included.add(first.getTableAlias().toLowerCase());
        // Each join is written once one of its two tables is in the FROM clause.
        List pending = new ArrayList(query.getJoins());
        while (!pending.isEmpty()) {
            Join join = (Join) pending.get(0);
            for (Object o : pending) {
                Join j = (Join) o;
                if (included.contains(j.getBaseTable().getTableAlias().toLowerCase()) || included.contains(j.getReferencedTable().getTableAlias().toLowerCase())) {
                    join = j;
                    break;
                }
            }
            pending.remove(join);
            Table added = join.getReferencedTable();
            if (included.contains(added.getTableAlias().toLowerCase()) && !included.contains(join.getBaseTable().getTableAlias().toLowerCase())) {
                added = join.getBaseTable();
            }
            included.add(added.getTableAlias().toLowerCase());
            out.sql.append(join.getJoinType() == Join.LEFT_JOIN ? " LEFT OUTER JOIN " : " INNER JOIN ").append(tableRef(added)).append(" ON ");
            if (join.getCriteria() != null) {
                appendCriteria(join.getCriteria(), aliases, out);
            } else {
                String[] base = join.getBaseTableColumns();
                String[] ref = join.getReferencedTableColumns();
                if (base == null || ref == null || base.length != ref.length || base.length == 0) {
                    throw new QueryConstructionException("Join columns do not match: " + join.getBaseTable() + " / " + join.getReferencedTable());
                }
                for (int i = 0; i < base.length; i++) {
                    out.sql.append(i == 0 ? "" : " AND ").append(quote(join.getBaseTable().getTableAlias())).append('.').append(quote(base[i]))
                            .append(" = ").append(quote(join.getReferencedTable().getTableAlias())).append('.').append(quote(ref[i]));
                }
            }
        }
        if (query.getCriteria() != null) {
            out.sql.append(" WHERE ");
            appendCriteria(query.getCriteria(), aliases, out);
        }
        GroupByClause groupBy = query.getGroupByClause();
        if (groupBy != null && !groupBy.getGroupByColumns().isEmpty()) {
            out.sql.append(" GROUP BY ");
            // PostgreSQL takes a plain column beside aggregates only when it is grouped: the selected
            // and sorted plain columns join the named ones (their values are the group's).
            List grouped = new ArrayList();
            for (Object c : groupBy.getGroupByColumns()) {
                grouped.add(expression((Column) c));
            }
            for (Object c : columns) {
                if (((Column) c).getFunction() == null && !"*".equals(((Column) c).getColumnName()) && !grouped.contains(expression((Column) c))) {
                    grouped.add(expression((Column) c));
                }
            }
            for (Object s : query.getSortColumns()) {
                Column c = ((SortColumn) s).getColumn();
                if (c.getFunction() == null && c.getColumnAlias() == null && !grouped.contains(expression(c))) {
                    grouped.add(expression(c));
                }
            }
            out.sql.append(String.join(", ", grouped));
        }
        if (!query.getSortColumns().isEmpty()) {
            out.sql.append(" ORDER BY ");
            sep = "";
            for (Object o : query.getSortColumns()) {
                SortColumn s = (SortColumn) o;
                Column c = s.getColumn();
                out.sql.append(sep).append(c.getColumnAlias() != null ? "\"" + c.getColumnAlias() + "\"" : expression(c));
                out.sql.append(s.isAscending() ? " ASC" : " DESC");
                sep = ", ";
            }
        }
        Range range = query.getRange();
        if (range != null) {
            out.sql.append(" OFFSET ? ROWS");
            out.params.add(Integer.valueOf(Math.max(0, range.getStartIndex() - 1)));
            if (range.getNumberOfObjects() > 0) {
                out.sql.append(" FETCH FIRST ? ROWS ONLY");
                out.params.add(Integer.valueOf(range.getNumberOfObjects()));
            }
        }
    }

    private String tableRef(Table table) {
        String s = quote(table.getTableName());
        return table.getTableAlias().equalsIgnoreCase(table.getTableName()) ? s : s + " " + quote(table.getTableAlias());
    }

    private String expression(Column c) {
        String s = "*".equals(c.getColumnName()) ? "*" : quote(c.getColumnName());
        if (c.getTableAlias() != null) {
            s = quote(c.getTableAlias()) + "." + s;
        }
        if (c.getFunction() == null) {
            return s;
        }
        String call = c.getFunction() + "(" + (c.isDistinct() ? "DISTINCT " : "") + s + ")";
        // A count is read as an Integer.
        return c.getFunction().equals("COUNT") ? "CAST(" + call + " AS INTEGER)" : call;
    }

    private static String tableOf(Column c, Map aliases) {
        if (c.getTableAlias() == null) {
            return aliases.size() == 1 ? (String) aliases.values().iterator().next() : null;
        }
        String table = (String) aliases.get(c.getTableAlias().toLowerCase());
        return table != null ? table : c.getTableAlias();
    }

    private static String typeOf(Column c, Map aliases) {
        String table = tableOf(c, aliases);
        TableDefinition td = table == null ? null : MetaDataUtil.getTableDefinitionByName(table);
        ColumnDefinition cd = td == null ? null : td.getColumnDefinitionByName(c.getColumnName());
        return cd == null ? null : cd.getDataType();
    }

    private void appendCriteria(Criteria criteria, Map aliases, PreparedSQL out) throws QueryConstructionException {
        if (criteria.isNegate()) {
            out.sql.append("NOT ");
        }
        if (criteria.getLeftCriteria() != null) {
            out.sql.append('(');
            appendCriteria(criteria.getLeftCriteria(), aliases, out);
            out.sql.append(' ').append(criteria.getOperator()).append(' ');
            appendCriteria(criteria.getRightCriteria(), aliases, out);
            out.sql.append(')');
            return;
        }
        Column column = criteria.getColumn();
        String type = typeOf(column, aliases);
        boolean text = type == null || type.equalsIgnoreCase("VARCHAR");
        boolean lower = !criteria.isCaseSensitive() && text;
        String expr = expression(column);
        String param = lower ? "LOWER(?)" : "?";
        Object value = criteria.getValue();
        int comparator = criteria.getComparator();
        out.sql.append('(');
        if (value instanceof Column) {
            out.sql.append(expr).append(' ').append(operator(comparator)).append(' ').append(expression((Column) value));
        } else if ((value == null || "NULL".equals(value)) && (comparator == QueryConstants.EQUAL || comparator == QueryConstants.NOT_EQUAL)) {
            boolean equal = comparator == QueryConstants.EQUAL;
            out.sql.append(expr).append(equal ? " IS NULL" : " IS NOT NULL");
            // The text "NULL" also stands for itself in a text column.
            if (value != null && text) {
                out.sql.append(equal ? " OR " : " AND ").append(expr).append(equal ? " = ?" : " <> ?");
                out.params.add(value);
            }
        } else if (comparator == QueryConstants.LIKE || comparator == QueryConstants.NOT_LIKE) {
            out.sql.append(text ? expr : "CAST(" + expr + " AS VARCHAR)");
            out.sql.append(comparator == QueryConstants.NOT_LIKE ? " NOT" : "").append(lower ? " ILIKE ?" : " LIKE ?");
            out.params.add(likePattern(String.valueOf(value)));
        } else if (comparator == QueryConstants.IN || comparator == QueryConstants.NOT_IN) {
            List values = toList(value);
            if (values.isEmpty()) {
                out.sql.append(comparator == QueryConstants.IN ? "1 = 0" : "1 = 1");
            } else {
                out.sql.append(lower ? "LOWER(" + expr + ")" : expr).append(comparator == QueryConstants.IN ? " IN (" : " NOT IN (");
                for (int i = 0; i < values.size(); i++) {
                    out.sql.append(i == 0 ? param : ", " + param);
                    out.params.add(convert(values.get(i), type));
                }
                out.sql.append(')');
            }
        } else {
            out.sql.append(lower ? "LOWER(" + expr + ")" : expr).append(' ').append(operator(comparator)).append(' ').append(param);
            out.params.add(convert(value, type));
        }
        out.sql.append(')');
    }

    private static String operator(int comparator) throws QueryConstructionException {
        switch (comparator) {
            case QueryConstants.EQUAL: return "=";
            case QueryConstants.NOT_EQUAL: return "<>";
            case QueryConstants.LIKE: return "LIKE";
            case QueryConstants.NOT_LIKE: return "NOT LIKE";
            case QueryConstants.GREATER_EQUAL: return ">=";
            case QueryConstants.GREATER_THAN: return ">";
            case QueryConstants.LESS_EQUAL: return "<=";
            case QueryConstants.LESS_THAN: return "<";
            default: throw new QueryConstructionException("Unknown comparator " + comparator);
        }
    }

    /** '*' matches any text; '%', '_' and '\' stand for themselves. */
    private static String likePattern(String value) {
        return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_").replace('*', '%');
    }

    /** A collection or array value as a list of its elements; any other value as a list of itself. */
    public static List toList(Object value) {
        List list = new ArrayList();
        if (value instanceof Collection) {
            list.addAll((Collection) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        } else {
            list.add(value);
        }
        return list;
    }

    /** The value in the Java type that the column's SQL type takes; a value that does not convert is passed as it is. */
    public static Object convert(Object value, String type) {
        if (value instanceof UniqueValueHolder) {
            value = ((UniqueValueHolder) value).getValue();
        }
        if (value == null || type == null) {
            return value instanceof Character ? value.toString() : value;
        }
        try {
            String t = type.toUpperCase();
            if (t.equals("VARCHAR")) {
                return value.toString();
            }
            if (t.equals("BOOLEAN")) {
                return value instanceof Number ? Boolean.valueOf(((Number) value).intValue() != 0) : Boolean.valueOf(value.toString().trim());
            }
            if (value instanceof Boolean) {
                return value;
            }
            if (t.equals("BIGINT")) {
                return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
            }
            if (t.equals("INTEGER")) {
                return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
            }
            if (t.equals("DOUBLE")) {
                return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(value.toString().trim());
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return value;
    }

    public PreparedSQL buildUpdate(String tableName, Map updateColumns, Criteria criteria) throws QueryConstructionException {
        if (updateColumns.isEmpty()) {
            throw new QueryConstructionException("No column to update in " + tableName);
        }
        PreparedSQL out = new PreparedSQL();
        TableDefinition td = MetaDataUtil.getTableDefinitionByName(tableName);
        out.sql.append("UPDATE ").append(quote(tableName)).append(" SET ");
        String sep = "";
        for (Iterator it = updateColumns.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String column = (String) e.getKey();
            out.sql.append(sep).append(quote(column)).append(" = ?");
            out.params.add(convert(e.getValue(), typeOf(td, column)));
            sep = ", ";
        }
        appendWhere(tableName, criteria, out);
        return out;
    }

    public PreparedSQL buildDelete(String tableName, Criteria criteria) throws QueryConstructionException {
        PreparedSQL out = new PreparedSQL();
        out.sql.append("DELETE FROM ").append(quote(tableName));
        appendWhere(tableName, criteria, out);
        return out;
    }

    /** An INSERT of the given values; a generated column whose value is still unknown is left to the database and returned. */
    public PreparedSQL buildInsert(String tableName, Map values) throws QueryConstructionException {
        PreparedSQL out = new PreparedSQL();
        TableDefinition td = MetaDataUtil.getTableDefinitionByName(tableName);
        StringBuilder marks = new StringBuilder();
        String returning = null;
        out.sql.append("INSERT INTO ").append(quote(tableName)).append(" (");
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            String column = (String) e.getKey();
            Object value = e.getValue();
            if (value instanceof UniqueValueHolder && ((UniqueValueHolder) value).getValue() == null && td != null
                    && td.getColumnDefinitionByName(column) != null && td.getColumnDefinitionByName(column).isGenerated()) {
                returning = column;
                continue;
            }
            out.sql.append(marks.length() == 0 ? "" : ", ").append(quote(column));
            marks.append(marks.length() == 0 ? "?" : ", ?");
            out.params.add(convert(value, typeOf(td, column)));
        }
        if (marks.length() == 0) {
            out.sql.setLength(out.sql.length() - 2);
            out.sql.append(" DEFAULT VALUES");
        } else {
            out.sql.append(") VALUES (").append(marks).append(')');
        }
        if (returning != null) {
            out.sql.append(" RETURNING ").append(quote(returning));
            out.items.add(new String[] {tableName, returning, returning});
        }
        return out;
    }

    private void appendWhere(String tableName, Criteria criteria, PreparedSQL out) throws QueryConstructionException {
        if (criteria != null) {
            Map aliases = new HashMap();
            aliases.put(tableName.toLowerCase(), tableName);
            out.sql.append(" WHERE ");
            appendCriteria(criteria, aliases, out);
        }
    }

    private static String typeOf(TableDefinition td, String column) {
        ColumnDefinition cd = td == null ? null : td.getColumnDefinitionByName(column);
        return cd == null ? null : cd.getDataType();
    }
}
