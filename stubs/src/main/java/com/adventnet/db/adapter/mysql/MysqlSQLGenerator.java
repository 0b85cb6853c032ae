/* Stand-in for MysqlSQLGenerator (persistence and query library): the mysql SQL generator; the SQL of Ansi92SQLGenerator with MySQL's quotes. */
package com.adventnet.db.adapter.mysql;

import com.adventnet.db.adapter.Ansi92SQLGenerator;

public class MysqlSQLGenerator extends Ansi92SQLGenerator {
    protected String quote(String identifier) {
        return "`" + identifier.toLowerCase() + "`";
    }
}
