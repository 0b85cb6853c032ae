/* Stand-in for DBAdapter (persistence and query library): a database adapter, holding the SQL generator that RelationalAPI and DataAccess use. */
package com.adventnet.db.adapter;

public class DBAdapter {
    private Ansi92SQLGenerator sqlGenerator;

    public void setSQLGenerator(Ansi92SQLGenerator sqlGenerator) {
        this.sqlGenerator = sqlGenerator;
    }

    public Ansi92SQLGenerator getSQLGenerator() {
        return sqlGenerator;
    }
}
