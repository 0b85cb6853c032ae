/* Stand-in for com.adventnet.nms.util.CheckWebServerConnection (management host framework): checks that the web server answers on its port. */
package com.adventnet.nms.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class CheckWebServerConnection {
    public void checkWebServerConnection(String host, String port) throws IOException {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(host, Integer.parseInt(port.trim())), 5000);
        }
    }
}
