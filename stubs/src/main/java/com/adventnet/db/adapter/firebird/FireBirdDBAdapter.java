/* Stand-in for FireBirdDBAdapter (persistence and query library): the firebird adapter; it adds nothing to DBAdapter here. */
package com.adventnet.db.adapter.firebird;

import com.adventnet.db.adapter.DBAdapter;

public class FireBirdDBAdapter extends DBAdapter {
}
