/* Stand-in for com.adventnet.nms.rmi.RMIBindRunnable (management host framework): the RMI registry binder (no member is called by the built code). */
package com.adventnet.nms.rmi;

public class RMIBindRunnable {
}
