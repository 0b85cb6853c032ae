/* Stand-in for MssqlSQLGenerator (persistence and query library): the mssql SQL generator; it writes the SQL of Ansi92SQLGenerator, which this replacement runs on PostgreSQL. */
package com.adventnet.db.adapter.mssql;

import com.adventnet.db.adapter.Ansi92SQLGenerator;

public class MssqlSQLGenerator extends Ansi92SQLGenerator {
}
