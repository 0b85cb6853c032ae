/* Stand-in for com.adventnet.nms.topodb.TopoObject (management host framework): a topology object with an IP address and SNMP settings (port, community, version). */
package com.adventnet.nms.topodb;

import java.util.Properties;

public class TopoObject extends ManagedObject {
    protected String ipAddress;
    protected String community = "public";
    protected int snmpport = 161;
    protected String version = "v1";
    protected String baseMibs;
    protected String userName;
    protected boolean isNode;

    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public int getSnmpport() { return snmpport; }
    public void setSnmpport(int snmpport) { this.snmpport = snmpport; }
    public void setSnmpport(Integer snmpport) { if (snmpport != null) this.snmpport = snmpport.intValue(); }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getBaseMibs() { return baseMibs; }
    public void setBaseMibs(String baseMibs) { this.baseMibs = baseMibs; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public boolean getIsNode() { return isNode; }
    public void setIsNode(boolean isNode) { this.isNode = isNode; }

    public Properties getProperties() {
        Properties p = super.getProperties();
        put(p, "ipAddress", ipAddress);
        put(p, "community", community);
        put(p, "baseMibs", baseMibs);
        put(p, "userName", userName);
        put(p, "version", version);
        p.setProperty("snmpport", String.valueOf(snmpport));
        p.setProperty("isNode", String.valueOf(isNode));
        return p;
    }

    protected boolean setField(String k, String v) {
        if ("ipAddress".equals(k)) ipAddress = v;
        else if ("community".equals(k)) community = v;
        else if ("baseMibs".equals(k)) baseMibs = v;
        else if ("userName".equals(k)) userName = v;
        else if ("version".equals(k)) version = v;
        else if ("snmpport".equals(k)) snmpport = Integer.parseInt(v.trim());
        else if ("isNode".equals(k)) isNode = Boolean.parseBoolean(v);
        else return super.setField(k, v);
        return true;
    }
}
