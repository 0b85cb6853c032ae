/* Stand-in for UpdateQuery (persistence and query library): an UPDATE of one table, with the values to set and a criteria. */
package com.adventnet.ds.query;

import java.util.Map;

public interface UpdateQuery {
    String getTableName();

    void setUpdateColumn(String columnName, Object value);

    /** Column name to new value, in the order they were set. */
    Map getUpdateColumns();

    void setCriteria(Criteria criteria);

    Criteria getCriteria();
}
