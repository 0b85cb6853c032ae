/* Stand-in for DeleteUtil (persistence and query library): deletes the rows of a table that match a criteria. */
package com.adventnet.persistence;

import com.adventnet.ds.query.Criteria;

public class DeleteUtil {
    public static int delete(String tableName, Criteria criteria) throws DataAccessException {
        return DataAccess.delete(tableName, criteria);
    }
}
