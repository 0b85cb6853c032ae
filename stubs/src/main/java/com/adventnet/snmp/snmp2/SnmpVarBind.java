/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.snmp2;

public class SnmpVarBind {
    private final SnmpOID objectID;
    private final SnmpVar variable;
    private final int errindex;

    public SnmpVarBind(SnmpOID objectID, SnmpVar variable) {
        this(objectID, variable, 0);
    }

    SnmpVarBind(SnmpOID objectID, SnmpVar variable, int errindex) {
        this.objectID = objectID;
        this.variable = variable;
        this.errindex = errindex;
    }

    static SnmpVarBind fromVariableBinding(org.snmp4j.smi.VariableBinding vb, int errindex) {
        return new SnmpVarBind(new SnmpOID(vb.getOid().getValue()), SnmpVar.fromVariable(vb.getVariable()), errindex);
    }

    public SnmpOID getObjectID() {
        return objectID;
    }

    public SnmpVar getVariable() {
        return variable;
    }

    /** The SNMP error status that the agent gave for this binding (0 none). */
    public int getErrindex() {
        return errindex;
    }

    public String toString() {
        return objectID + ": " + variable;
    }
}
