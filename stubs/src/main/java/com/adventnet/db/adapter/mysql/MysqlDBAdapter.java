/* Stand-in for MysqlDBAdapter (persistence and query library): the mysql adapter; it adds nothing to DBAdapter here. */
package com.adventnet.db.adapter.mysql;

import com.adventnet.db.adapter.DBAdapter;

public class MysqlDBAdapter extends DBAdapter {
}
