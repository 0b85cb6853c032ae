/* Stand-in for com.adventnet.nms.admin.ShutDownAPIImpl (management host framework): stops the server (the shutdown hook then stops each module). */
package com.adventnet.nms.admin;

public class ShutDownAPIImpl {
    private static final ShutDownAPIImpl INSTANCE = new ShutDownAPIImpl();

    public static ShutDownAPIImpl getInstance() { return INSTANCE; }

    /** Exits the JVM (status 1 when it is an error shutdown, in a thread of its own so that the caller is not held). */
    public void shutDownNMSServer(final boolean onError) {
        Thread t = new Thread("ShutDown") {
            public void run() { System.exit(onError ? 1 : 0); }
        };
        t.start();
    }
}
