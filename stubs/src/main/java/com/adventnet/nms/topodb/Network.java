/* Stand-in for com.adventnet.nms.topodb.Network (management host framework): a network object of the topology. */
package com.adventnet.nms.topodb;

public class Network extends TopoObject {
}
