/* Stand-in for the SNMP library (com.adventnet.snmp, not served): MIB reading for the trap filters (SMIv1 TRAP-TYPE only). */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;

/** A TRAP-TYPE definition of a loaded MIB. */
public class MibTrap {
    private final String name;
    private final SnmpOID enterprise;
    private final int specificType;
    private final String description;

    MibTrap(String name, SnmpOID enterprise, int specificType, String description) {
        this.name = name;
        this.enterprise = enterprise;
        this.specificType = specificType;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    SnmpOID getEnterprise() {
        return enterprise;
    }

    int getSpecificType() {
        return specificType;
    }

    public String getDescription() {
        return description;
    }
}
