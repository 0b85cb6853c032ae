/* Stand-in for com.adventnet.nms.util.BusyCursor (management host framework): prints dots on the console while the server starts, until proceed is set false. */
package com.adventnet.nms.util;

import com.adventnet.management.log.SystemUtil;

public class BusyCursor extends Thread {
    public volatile boolean proceed = true;

    public BusyCursor() {
        super("BusyCursor");
        setDaemon(true);
    }

    public void run() {
        while (proceed) {
            SystemUtil.cout.print(".");
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
