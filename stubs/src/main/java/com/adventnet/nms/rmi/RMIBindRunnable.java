/* Stand-in for com.adventnet.nms.rmi.RMIBindRunnable (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.rmi;

public class RMIBindRunnable {
}
