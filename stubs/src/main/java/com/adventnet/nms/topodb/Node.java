/* Stand-in for com.adventnet.nms.topodb.Node (management host framework): a host of the topology, with its interfaces. */
package com.adventnet.nms.topodb;

import java.util.Vector;

public class Node extends TopoObject {
    protected Vector<String> interfacesList = new Vector<String>();

    public Node() { isNode = true; }

    /** A node named by its address, on the network of the mask (kept as the netmask property). */
    public Node(String ipAddress, String netmask) {
        this();
        this.name = ipAddress;
        this.ipAddress = ipAddress;
        if (netmask != null) setUserProperty("netmask", netmask);
    }

    /** The addresses of this node's interfaces (IpAddress objects named by address). */
    public Vector getInterfacesList() { return interfacesList; }
}
