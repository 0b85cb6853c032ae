/* Stand-in for MssqlDBAdapter (persistence and query library): the mssql adapter; it adds nothing to DBAdapter here. */
package com.adventnet.db.adapter.mssql;

import com.adventnet.db.adapter.DBAdapter;

public class MssqlDBAdapter extends DBAdapter {
}
