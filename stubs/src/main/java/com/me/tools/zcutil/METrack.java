/* Stand-in for the product-usage tracking client (com.me.tools.zcutil.METrack): no tracking server exists here, so nothing is scheduled, recorded or sent. */
package com.me.tools.zcutil;

import java.util.Properties;

public class METrack implements Runnable {
    public METrack(String confDir, String homeDir, String unused1, String unused2, String licenseDir, boolean enabled,
                   Properties proxy, Object unused3, int databaseType) {
    }

    /** Nothing to collect without a tracking server. */
    public void run() {
    }

    public static void ZCScheduler(Properties proxy) {
    }

    /** Sends nothing: answers that there is no tracking server. */
    public static String updateRecord(Properties record, String form, Properties proxy) {
        return "not sent: no usage tracking server";
    }

    public static void shutdown(Properties proxy) {
    }
}
