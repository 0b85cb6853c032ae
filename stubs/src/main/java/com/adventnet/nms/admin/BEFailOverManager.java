/* Stand-in for com.adventnet.nms.admin.BEFailOverManager (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.admin;

public class BEFailOverManager {
}
