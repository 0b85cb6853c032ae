/* Stand-in for com.adventnet.nms.topodb.Node (management host framework): a host of the topology, with its SNMP version and its interfaces. */
package com.adventnet.nms.topodb;

import java.util.Properties;
import java.util.Vector;

public class Node extends TopoObject {
    protected String version = "v1";
    protected Vector<String> interfacesList = new Vector<String>();

    public Node() { isNode = true; }

    /** A node named by its address, on the network of the mask (kept as the netmask property). */
    public Node(String ipAddress, String netmask) {
        this();
        this.name = ipAddress;
        this.ipAddress = ipAddress;
        if (netmask != null) setUserProperty("netmask", netmask);
    }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    /** The addresses of this node's interfaces (IpAddress objects named by address). */
    public Vector getInterfacesList() { return interfacesList; }

    public Properties getProperties() {
        Properties p = super.getProperties();
        put(p, "version", version);
        return p;
    }

    protected boolean setField(String k, String v) {
        if ("version".equals(k)) version = v;
        else return super.setField(k, v);
        return true;
    }
}
