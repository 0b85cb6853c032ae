/* Stand-in for com.adventnet.nms.eventdb.TrapFilter (management host framework): a trap filter named in conf/trap.filters; the host's trap receiver hands it each trap and adds the Event it returns. */
package com.adventnet.nms.eventdb;

import com.adventnet.snmp.snmp2.SnmpPDU;

public interface TrapFilter {
    /** An Event to add, the (changed) pdu to pass on, or null to drop the trap. */
    Object applyTrapFilter(SnmpPDU pdu);
}
