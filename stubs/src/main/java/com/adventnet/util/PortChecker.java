/* Stand-in for com.adventnet.util.PortChecker (management host framework): tells whether nothing listens on a port yet. */
package com.adventnet.util;

import java.net.InetSocketAddress;
import java.net.Socket;

public class PortChecker {
    public boolean isPortFree(String host, int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(host, port), 1000);
            return false;
        } catch (java.io.IOException e) {
            return true;
        }
    }
}
