/* Stand-in for com.adventnet.nms.startnms.UpdateMaintainer (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.startnms;

public class UpdateMaintainer {
}
