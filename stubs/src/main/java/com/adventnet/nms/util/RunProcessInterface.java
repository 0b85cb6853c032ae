/* Stand-in for com.adventnet.nms.util.RunProcessInterface (management host framework): a module that the host's start runs (callMain) and stops (shutDown). */
package com.adventnet.nms.util;

public interface RunProcessInterface {
    void callMain(String[] args);
    boolean isInitialized();
    void shutDown();
}
