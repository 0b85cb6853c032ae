/* Stand-in for DataObject (persistence and query library): rows of tables, read with DataAccess.get or gathered to be written with DataAccess.add and update. */
package com.adventnet.persistence;

import com.adventnet.ds.query.Criteria;
import java.util.Iterator;

public interface DataObject {
    void addRow(Row row) throws DataAccessException;

    /** Marks a row of this object (or adds one) to be written by DataAccess.update. */
    void updateRow(Row row) throws DataAccessException;

    /** The first row of the table, or null. */
    Row getRow(String tableName) throws DataAccessException;

    /** The first row of the table that has every value that the given row holds, or null. */
    Row getRow(String tableName, Row condition) throws DataAccessException;

    Iterator getRows(String tableName) throws DataAccessException;

    Iterator getRows(String tableName, Criteria criteria) throws DataAccessException;

    Object getFirstValue(String tableName, String columnName) throws DataAccessException;

    boolean isEmpty();
}
