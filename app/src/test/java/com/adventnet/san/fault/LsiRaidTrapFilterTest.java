/*
 * Tests the trap filter for one disk array family by passing it SNMPv1 traps built in memory
 * instead of received over the network. trap wraps a v1 enterprise-specific PDU with five string
 * varbinds in an SnmpPDU from the loopback address. The filter is expected to turn the matching
 * enterprise and specific type into an InputEvent and to return any other trap as the very same
 * object.
 */
package com.adventnet.san.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.net.InetAddress;

import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public class LsiRaidTrapFilterTest {

    private static SnmpPDU trap(String enterprise, int specificType) {
        PDUv1 pdu = new PDUv1();
        pdu.setType(PDU.V1TRAP);
        pdu.setEnterprise(new OID(enterprise));
        pdu.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
        pdu.setSpecificTrap(specificType);
        // The five values are the array name, a code, a description, a location and a unit type;
        // the event test finds them in source, entity and text.
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.1123.1.204.1.1.3"), new OctetString("array7")));
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.1123.1.204.1.1.4"), new OctetString("42")));
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.1123.1.204.1.1.6"), new OctetString("Drive failed")));
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.1123.1.204.1.1.7"), new OctetString("Tray 1 Slot 3")));
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.1123.1.204.1.1.8"), new OctetString("Drive")));
        return new SnmpPDU(pdu, 0, InetAddress.getLoopbackAddress());
    }

    @Test
    public void diskArrayTrapBecomesCriticalEventOfTheArray() {
        Object out = new LsiRaidTrapFilter().applyTrapFilter(trap("1.3.6.1.4.1.1123.1.204", 1));
        assertTrue(out instanceof InputEvent);
        InputEvent event = (InputEvent) out;
        assertEquals("array7", event.getSource());
        // Entity joins the source and the code with a colon: array7 and 42 give array7:42.
        assertEquals("array7:42", event.getEntity());
        assertEquals("RAID", event.getCategory());
        assertEquals(1, event.getSeverity());
        // The text puts the code and unit type first, then the description and the location,
        // separated by commas.
        assertEquals("FSC:42, FRU:Drive, Drive failed, Tray 1 Slot 3", event.getText());
    }

    @Test
    public void otherTrapsPassUnchanged() {
        SnmpPDU other = trap("1.3.6.1.4.1.1123.1.205", 1);
        // A different enterprise with the same type, and the same enterprise with specific type 2,
        // must both come back as the identical object.
        assertSame(other, new LsiRaidTrapFilter().applyTrapFilter(other));
        SnmpPDU otherType = trap("1.3.6.1.4.1.1123.1.204", 2);
        assertSame(otherType, new LsiRaidTrapFilter().applyTrapFilter(otherType));
    }
}
