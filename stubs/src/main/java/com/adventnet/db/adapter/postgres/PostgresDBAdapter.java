/* Stand-in for PostgresDBAdapter (persistence and query library): the postgres adapter; it adds nothing to DBAdapter here. */
package com.adventnet.db.adapter.postgres;

import com.adventnet.db.adapter.DBAdapter;

public class PostgresDBAdapter extends DBAdapter {
}
