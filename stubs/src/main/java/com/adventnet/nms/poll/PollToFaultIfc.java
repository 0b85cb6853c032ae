/* Stand-in for com.adventnet.nms.poll.PollToFaultIfc (management host framework): turns a threshold crossing into an event; the class is named in conf/threshold.conf. */
package com.adventnet.nms.poll;

public interface PollToFaultIfc {
    void genInputEvent(int severity, String message, String agent, String oid, String category, String instance);
}
