/* Stand-in for GroupByClause (persistence and query library): the GROUP BY columns of a SELECT. */
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class GroupByClause {
    private final List columns;

    public GroupByClause(List columns) {
        this.columns = new ArrayList(columns);
    }

    public List getGroupByColumns() {
        return columns;
    }
}
