/* Stand-in for SelectQuery (persistence and query library): a SELECT over tables, joins, a criteria, sorts, groups and a range. */
package com.adventnet.ds.query;

import java.util.List;

public interface SelectQuery extends Query {
    void addSelectColumn(Column column);

    void addJoin(Join join);

    void addSortColumn(SortColumn sortColumn);

    void addGroupByColumn(Column column);

    void setGroupByClause(GroupByClause groupByClause);

    void setCriteria(Criteria criteria);

    Criteria getCriteria();

    void setRange(Range range);

    Range getRange();

    /** The tables of the query: the first one, then those that the joins bring in. */
    List getTableList();

    List getSelectColumns();

    List getJoins();

    List getSortColumns();

    GroupByClause getGroupByClause();
}
