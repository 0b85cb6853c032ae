/* Stand-in for the SNMP library (com.adventnet.snmp, not served): MIB reading for the trap filters (SMIv1 TRAP-TYPE only). */
package com.adventnet.snmp.mibs;

public class MibException extends Exception {
    public MibException(String message) {
        super(message);
    }
}
