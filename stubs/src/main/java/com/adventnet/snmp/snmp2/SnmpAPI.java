/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

/** Version numbers and the ASN.1 type tags that SnmpVar.getType() answers. */
public class SnmpAPI {
    public static final int SNMP_VERSION_1 = 0;
    public static final int SNMP_VERSION_2C = 1;
    public static final int SNMP_VERSION_3 = 3;

    public static final byte INTEGER = 0x02;
    public static final byte OCTET_STRING = 0x04;
    public static final byte NULLOBJ = 0x05;
    public static final byte OBJID = 0x06;
    public static final byte IPADDRESS = 0x40;
    public static final byte COUNTER = 0x41;
    public static final byte GAUGE = 0x42;
    public static final byte TIMETICKS = 0x43;
    public static final byte OPAQUE = 0x44;
    public static final byte COUNTER64 = 0x46;
}
