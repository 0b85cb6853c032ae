/* Stand-in for com.adventnet.nms.poll.CheckMOProperties (management host framework): decides whether an object gets the polled data of a poll definition. */
package com.adventnet.nms.poll;

import com.adventnet.nms.topodb.ManagedObject;

public interface CheckMOProperties {
    boolean checkProperties(ManagedObject mo);
}
