/* Stand-in for com.adventnet.nms.topodb.IpAddress (management host framework): an interface object of the topology, named by its address. */
package com.adventnet.nms.topodb;

public class IpAddress extends TopoObject {
}
