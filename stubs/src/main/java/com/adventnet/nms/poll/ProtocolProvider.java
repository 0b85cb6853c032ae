/* Stand-in for com.adventnet.nms.poll.ProtocolProvider (management host framework): a data collector named for a protocol in conf/Polling.conf; PollAPI hands it the polled data of that protocol that are due. */
package com.adventnet.nms.poll;

import java.util.Vector;

public interface ProtocolProvider {
    void collectData(Vector polledData);
}
