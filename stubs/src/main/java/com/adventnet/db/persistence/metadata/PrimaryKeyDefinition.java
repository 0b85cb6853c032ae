/* Stand-in for PrimaryKeyDefinition (persistence and query library): the primary key columns of a table. */
package com.adventnet.db.persistence.metadata;

import java.util.ArrayList;
import java.util.List;

public class PrimaryKeyDefinition {
    private final List columnList = new ArrayList();

    public List getColumnList() {
        return columnList;
    }
}
