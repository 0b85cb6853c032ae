/* Stand-in for com.adventnet.nms.topodb.TopoListener (management host framework): told by TopoAPI of each deleted object, as an XML node with a PROPS child. */
package com.adventnet.nms.topodb;

import com.adventnet.nms.util.XMLNode;

public interface TopoListener {
    boolean deleteObject(XMLNode node);
}
