/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;

/** Where a PDU came from or goes to. */
public class UDPProtocolOptions {
    private final InetAddress remoteAddress;

    public UDPProtocolOptions(InetAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public InetAddress getRemoteAddress() {
        return remoteAddress;
    }

    /** The sender's host name: for a received trap, the name of the device at that address (see TrapReceiver). */
    public String getRemoteHost() {
        return remoteAddress == null ? null : remoteAddress.getHostName();
    }
}
