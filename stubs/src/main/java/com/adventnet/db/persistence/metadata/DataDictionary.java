/* Stand-in for DataDictionary (persistence and query library): the tables and columns read from a data-dictionary.xml. */
package com.adventnet.db.persistence.metadata;

import java.util.ArrayList;
import java.util.List;

public class DataDictionary {
    private final String name;
    private final List tableDefinitions = new ArrayList();

    public DataDictionary(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List getTableDefinitions() {
        return tableDefinitions;
    }
}
