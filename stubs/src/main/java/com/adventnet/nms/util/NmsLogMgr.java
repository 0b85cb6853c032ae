/* Stand-in for com.adventnet.nms.util.NmsLogMgr (management host framework): the host's named logs, written through java.util.logging. */
package com.adventnet.nms.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NmsLogMgr {
    public static final NmsLogMgr MISCUSER = new NmsLogMgr("MISCUSER");
    public static final NmsLogMgr POLLUSER = new NmsLogMgr("POLLUSER");
    public static final NmsLogMgr POLLERR = new NmsLogMgr("POLLERR");

    private final Logger logger;

    private NmsLogMgr(String name) { logger = Logger.getLogger("nms." + name); }

    /** level 1 is the most detailed, 3 and above are shown by default. */
    public void log(String message, int level) {
        logger.log(level >= 3 ? Level.INFO : level == 2 ? Level.FINE : Level.FINER, message);
    }

    public void fail(String message, Throwable t) { logger.log(Level.WARNING, message, t); }
}
