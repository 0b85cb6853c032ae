/* Stand-in for com.adventnet.nms.util.Ping (management host framework): tells whether a host answers (InetAddress.isReachable), with the retries and timeout (seconds) given. */
package com.adventnet.nms.util;

import java.net.InetAddress;
import java.util.Properties;

public class Ping {
    /** hostName, pingRetries (default 1) and pingTimeout in seconds (default 3). */
    public static boolean ping(Properties p) {
        if (p == null) return false;
        int retries = Integer.parseInt(p.getProperty("pingRetries", "1").trim());
        int timeout = Integer.parseInt(p.getProperty("pingTimeout", "3").trim());
        return ping(p.getProperty("hostName"), Math.max(1, retries), timeout);
    }

    public static boolean ping(String host) { return ping(host, 1, 3); }

    private static boolean ping(String host, int retries, int timeoutSeconds) {
        if (host == null || host.trim().isEmpty()) return false;
        for (int i = 0; i < retries; i++) {
            try {
                if (InetAddress.getByName(host.trim()).isReachable(timeoutSeconds * 1000)) return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }
        return false;
    }
}
