/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

/** A value of a variable binding; each subclass holds the SNMP4J variable of its type. */
public abstract class SnmpVar {

    /** The SNMP4J form of this value, as it goes on the wire. */
    public abstract Variable toVariable();

    public byte getType() {
        return (byte) toVariable().getSyntax();
    }

    /** The value as a Java object (Integer, Long, String, long[] for Counter64, ...). */
    public abstract Object getVarObject();

    public Object toValue() {
        return getVarObject();
    }

    public abstract byte[] toBytes();

    public String toString() {
        return toVariable().toString();
    }

    /** Parses value as the given ASN.1 type tag. */
    public static SnmpVar createVariable(String value, byte type) {
        switch (type) {
        case SnmpAPI.INTEGER: return new SnmpInt(Integer.parseInt(value.trim()));
        case SnmpAPI.OCTET_STRING: return new SnmpString(value);
        case SnmpAPI.OBJID: return new SnmpOID(value);
        case SnmpAPI.TIMETICKS: return new SnmpTimeticks(Long.parseLong(value.trim()));
        case SnmpAPI.COUNTER64: return new SnmpCounter64(new java.math.BigInteger(value.trim()));
        case SnmpAPI.COUNTER: return new SnmpOtherVar(new Counter32(Long.parseLong(value.trim())));
        case SnmpAPI.GAUGE: return new SnmpOtherVar(new Gauge32(Long.parseLong(value.trim())));
        case SnmpAPI.IPADDRESS: return new SnmpOtherVar(new IpAddress(value.trim()));
        default: throw new IllegalArgumentException("unsupported SNMP type " + type);
        }
    }

    /** Wraps a value received through SNMP4J. */
    static SnmpVar fromVariable(Variable v) {
        if (v instanceof Integer32) return new SnmpInt(((Integer32) v).getValue());
        if (v instanceof OctetString) return new SnmpString(((OctetString) v).getValue());
        if (v instanceof OID) return new SnmpOID(((OID) v).getValue());
        if (v instanceof TimeTicks) return new SnmpTimeticks(((TimeTicks) v).getValue());
        if (v instanceof Counter64) return new SnmpCounter64(new java.math.BigInteger(Long.toUnsignedString(((Counter64) v).getValue())));
        return new SnmpOtherVar(v);
    }
}
