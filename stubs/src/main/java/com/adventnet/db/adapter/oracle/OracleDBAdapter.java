/* Stand-in for OracleDBAdapter (persistence and query library): the oracle adapter; it adds nothing to DBAdapter here. */
package com.adventnet.db.adapter.oracle;

import com.adventnet.db.adapter.DBAdapter;

public class OracleDBAdapter extends DBAdapter {
}
