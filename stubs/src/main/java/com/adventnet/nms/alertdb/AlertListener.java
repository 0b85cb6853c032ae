/* Stand-in for com.adventnet.nms.alertdb.AlertListener (management host framework): told by AlertAPI of each alert added, changed or deleted. */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.util.XMLNode;

public interface AlertListener {
    void update(XMLNode node);
    void listenAlert(AlertActionInformer informer);
}
