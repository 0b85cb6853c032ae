/* Stand-in for OracleSQLGenerator (persistence and query library): the oracle SQL generator; it writes the SQL of Ansi92SQLGenerator, which this replacement runs on PostgreSQL. */
package com.adventnet.db.adapter.oracle;

import com.adventnet.db.adapter.Ansi92SQLGenerator;

public class OracleSQLGenerator extends Ansi92SQLGenerator {
}
