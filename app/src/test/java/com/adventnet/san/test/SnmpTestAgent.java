package com.adventnet.san.test;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** A small SNMP agent on 127.0.0.1 (a free UDP port) that answers GET and GETNEXT from the values put. */
public class SnmpTestAgent implements CommandResponder, AutoCloseable {
    private final TreeMap<OID, Variable> values = new TreeMap<OID, Variable>();
    private final Snmp snmp;
    private final int port;

    public SnmpTestAgent() throws IOException {
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
        port = transport.getListenAddress().getPort();
    }

    public int getPort() {
        return port;
    }

    public SnmpTestAgent put(String oid, Variable value) {
        synchronized (values) {
            values.put(new OID(oid), value);
        }
        return this;
    }

    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        if (request == null || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT)) {
            return;
        }
        boolean v1 = event.getMessageProcessingModel() == 0;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.clear();
        response.setRequestID(request.getRequestID());
        synchronized (values) {
            for (int i = 0; i < request.size(); i++) {
                OID oid = request.get(i).getOid();
                Map.Entry<OID, Variable> e = request.getType() == PDU.GET
                        ? (values.containsKey(oid) ? values.floorEntry(oid) : null) : values.higherEntry(oid);
                if (e != null) {
                    response.add(new VariableBinding(e.getKey(), e.getValue()));
                } else if (v1) {
                    response.setErrorStatus(SnmpConstants.SNMP_ERROR_NO_SUCH_NAME);
                    response.setErrorIndex(i + 1);
                    response.add(request.get(i));
                } else {
                    response.add(new VariableBinding(oid, request.getType() == PDU.GET ? Null.noSuchObject : Null.endOfMibView));
                }
            }
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        event.setProcessed(true);
    }

    public void close() throws IOException {
        snmp.close();
    }
}
