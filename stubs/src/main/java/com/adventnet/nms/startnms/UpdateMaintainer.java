/* Stand-in for com.adventnet.nms.startnms.UpdateMaintainer (management host framework): the front end list keeper (no member is called by the built code). */
package com.adventnet.nms.startnms;

public class UpdateMaintainer {
}
