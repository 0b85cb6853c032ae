/* Stand-in for com.adventnet.nms.eventdb.FilterClient (management host framework): an event and alert filter named in conf/event.filters; EventAPI runs it on each event and alert, null drops it. */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.alertdb.Alert;

public interface FilterClient {
    void init();
    Event filter(Event event);
    Alert filter(Alert alert);
}
