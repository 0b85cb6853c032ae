/* Stand-in for SelectQueryImpl (persistence and query library): the SELECT query object. */
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class SelectQueryImpl implements SelectQuery {
    private final List tables = new ArrayList();
    private final List selectColumns = new ArrayList();
    private final List joins = new ArrayList();
    private final List sortColumns = new ArrayList();
    private final List groupByColumns = new ArrayList();
    private GroupByClause groupByClause;
    private Criteria criteria;
    private Range range;

    public SelectQueryImpl(Table table) {
        tables.add(table);
    }

    public void addSelectColumn(Column column) {
        selectColumns.add(column);
    }

    public void addJoin(Join join) {
        joins.add(join);
        addTable(join.getBaseTable());
        addTable(join.getReferencedTable());
    }

    private void addTable(Table table) {
        for (Object t : tables) {
            if (((Table) t).getTableAlias().equals(table.getTableAlias())) {
                return;
            }
        }
        tables.add(table);
    }

    public void addSortColumn(SortColumn sortColumn) {
        sortColumns.add(sortColumn);
    }

    public void addGroupByColumn(Column column) {
        groupByColumns.add(column);
    }

    public void setGroupByClause(GroupByClause groupByClause) {
        this.groupByClause = groupByClause;
    }

    public GroupByClause getGroupByClause() {
        if (groupByColumns.isEmpty()) {
            return groupByClause;
        }
        List all = new ArrayList(groupByColumns);
        if (groupByClause != null) {
            all.addAll(0, groupByClause.getGroupByColumns());
        }
        return new GroupByClause(all);
    }

    public void setCriteria(Criteria criteria) {
        this.criteria = criteria;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public Range getRange() {
        return range;
    }

    public List getTableList() {
        return tables;
    }

    public List getSelectColumns() {
        return selectColumns;
    }

    public List getJoins() {
        return joins;
    }

    public List getSortColumns() {
        return sortColumns;
    }
}
