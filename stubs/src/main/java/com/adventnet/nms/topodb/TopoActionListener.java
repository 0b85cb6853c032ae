/* Stand-in for com.adventnet.nms.topodb.TopoActionListener (management host framework): told by TopoAPI of each change to the topology. */
package com.adventnet.nms.topodb;

public interface TopoActionListener {
    void update(TopoNotificationEvent event);
}
