/* Stand-in for com.adventnet.nms.admin.BEFailOverManager (management host framework): the standby server manager (no member is called by the built code). */
package com.adventnet.nms.admin;

public class BEFailOverManager {
}
