/* Stand-in for com.adventnet.nms.topodb.DBServer (management host framework): the topology store's settings. */
package com.adventnet.nms.topodb;

public class DBServer {
    public static final DBServer topodb = new DBServer();

    /** Seconds a checkOut waits for a lock. */
    public int getLockTimeout() { return 10; }
}
