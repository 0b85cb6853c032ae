/* Stand-in for PostgresSQLGenerator (persistence and query library): the postgres SQL generator; it writes the SQL of Ansi92SQLGenerator, which this replacement runs on PostgreSQL. */
package com.adventnet.db.adapter.postgres;

import com.adventnet.db.adapter.Ansi92SQLGenerator;

public class PostgresSQLGenerator extends Ansi92SQLGenerator {
}
