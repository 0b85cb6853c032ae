/* Stand-in for com.adventnet.nms.admin.ShutDownHook (management host framework): at JVM exit calls shutDown() on each running module of NmsUtil.runProcessModules. */
package com.adventnet.nms.admin;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.RunProcessInterface;

public class ShutDownHook extends Thread {
    private static boolean done;

    public ShutDownHook() { super("ShutDownHook"); }

    public void run() {
        synchronized (ShutDownHook.class) {
            if (done) return;
            done = true;
        }
        for (Object o : NmsUtil.runProcessModules.values()) {
            try {
                ((RunProcessInterface) o).shutDown();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
