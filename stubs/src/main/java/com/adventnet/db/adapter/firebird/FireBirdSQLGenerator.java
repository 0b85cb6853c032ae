/* Stand-in for FireBirdSQLGenerator (persistence and query library): the firebird SQL generator; it writes the SQL of Ansi92SQLGenerator, which this replacement runs on PostgreSQL. */
package com.adventnet.db.adapter.firebird;

import com.adventnet.db.adapter.Ansi92SQLGenerator;

public class FireBirdSQLGenerator extends Ansi92SQLGenerator {
}
