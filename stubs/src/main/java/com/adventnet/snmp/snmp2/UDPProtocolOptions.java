/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;

/** Where a PDU came from or goes to. */
public class UDPProtocolOptions {
    private final InetAddress remoteAddress;
    private final int remotePort;

    public UDPProtocolOptions(InetAddress remoteAddress, int remotePort) {
        this.remoteAddress = remoteAddress;
        this.remotePort = remotePort;
    }

    public InetAddress getRemoteAddress() {
        return remoteAddress;
    }

    public String getRemoteHost() {
        return remoteAddress == null ? null : remoteAddress.getHostAddress();
    }

    public int getRemotePort() {
        return remotePort;
    }
}
