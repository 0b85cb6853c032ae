/*
 * Contract for cleanup jobs; CleanupRunnable reschedules only after true.
 */
package com.adventnet.san.perf.dataarchiver;

import java.util.Properties;

public interface DataCleanupIfc{

    public boolean doCleanup(Properties cleanupProps);

}
