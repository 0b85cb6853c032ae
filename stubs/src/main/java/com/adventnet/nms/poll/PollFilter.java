/* Stand-in for com.adventnet.nms.poll.PollFilter (management host framework): a filter named in conf/poll.filters that changes the polled data of an object before PollAPI adds them. */
package com.adventnet.nms.poll;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.topodb.ManagedObject;

import java.util.Vector;

public interface PollFilter {
    Vector applyPollFilter(ManagedObject mo, Vector polledData) throws NmsPollException, UserTransactionException;
}
