package com.adventnet.san.test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A device's SNMP agent for tests: answers GET and GETNEXT on 127.0.0.1 (or the given address) from the values the test
 * puts in, so that the project's SNMP code reads device output that the test supplies.
 */
public class SnmpTestAgent implements CommandResponder {

	private final TreeMap<OID, Variable> values = new TreeMap<OID, Variable>();
	/** OID -> {count a second, time it counted from}, of the counters that count by themselves. */
	private final Map<OID, long[]> counting = new HashMap<OID, long[]>();
	private final DefaultUdpTransportMapping transport;
	private final Snmp snmp;
	private volatile String community;

	public SnmpTestAgent() throws IOException {
		this("127.0.0.1");
	}

	/** An agent at another loopback address, for a device that also sends from it. */
	public SnmpTestAgent(String address) throws IOException {
		this(address, 0);
	}

	/** An agent at the address and port (161: a device's standard port, which some discoveries use; 0: a free one). */
	public SnmpTestAgent(String address, int port) throws IOException {
		transport = new DefaultUdpTransportMapping(new UdpAddress(address + "/" + port));
		snmp = new Snmp(transport);
		snmp.addCommandResponder(this);
		transport.listen();
	}

	public int getPort() {
		return transport.getListenAddress().getPort();
	}

	public SnmpTestAgent put(String oid, Variable value) {
		values.put(new OID(oid.startsWith(".") ? oid.substring(1) : oid), value);
		return this;
	}

	public Variable get(String oid) {
		return values.get(new OID(oid.startsWith(".") ? oid.substring(1) : oid));
	}

	public SnmpTestAgent put(String oid, String value) {
		return put(oid, new OctetString(value));
	}

	/** Answers as a Brocade switch with one port, as discovery and the port polls read it. */
	public SnmpTestAgent brocadeSwitchWithOnePort() {
		return put("1.3.6.1.2.1.1.2.0", new OID("1.3.6.1.4.1.1588.2.1.1.1")).put("1.3.6.1.2.1.1.1.0", "Silkworm")
			.put("1.3.6.1.4.1.1588.2.1.1.1.1.10.0", "SN1").put("1.3.6.1.4.1.1588.2.1.1.1.1.7.0", new Integer32(1))
			.put("1.3.6.1.4.1.1588.2.1.1.1.1.8.0", new Integer32(1)).put("1.3.6.1.4.1.1588.2.1.1.1.6.1.0", new Integer32(1))
			.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.1.1", new Integer32(1)).put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.4.1", new Integer32(1))
			.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.5.1", new Integer32(1))
			.put("1.3.6.1.3.42.2.1.1.1.0", "10:00:00:05:1e:00:00:00").put("1.3.6.1.3.42.2.1.1.2.0", "10:00:00:05:1e:00:00:01")
			.put("1.3.6.1.4.1.1588.2.1.1.1.6.2.1.34.1", "20:00:00:05:1e:00:00:01");
	}

	/** From now on the OID's counter counts from 0 at this rate a second, as a device's traffic counter does (GET). */
	public SnmpTestAgent count(String oid, long perSecond) {
		counting.put(new OID(oid), new long[] {perSecond, System.currentTimeMillis()});
		return this;
	}

	/** From now on the agent answers only requests of this community, as a device drops the others (any community when null). */
	public SnmpTestAgent setCommunity(String community) {
		this.community = community;
		return this;
	}

	public void close() throws IOException {
		snmp.close();
	}

	public synchronized <A extends Address> void processPdu(CommandResponderEvent<A> event) {
		PDU request = event.getPDU();
		if (request == null || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT && request.getType() != PDU.SET)
				|| (community != null && !community.equals(new String(event.getSecurityName())))) {
			return;
		}
		// A set is answered only on objects that the agent holds, as a device writes no new rows.
		for (int i = 0; request.getType() == PDU.SET && i < request.size(); i++) {
			if (!values.containsKey(request.get(i).getOid())) {
				return;
			}
		}
		PDU response = (PDU) request.clone();
		response.setType(PDU.RESPONSE);
		for (int i = 0; i < response.size(); i++) {
			VariableBinding vb = response.get(i);
			if (request.getType() == PDU.SET) {
				values.put(vb.getOid(), vb.getVariable());
			} else if (request.getType() == PDU.GET) {
				long[] c = counting.get(vb.getOid());
				Variable value = c != null ? new Counter32(c[0] * (System.currentTimeMillis() - c[1]) / 1000) : values.get(vb.getOid());
				vb.setVariable(value != null ? value : Null.noSuchObject);
			} else {
				Map.Entry<OID, Variable> next = values.higherEntry(vb.getOid());
				if (next != null) {
					vb.setOid(next.getKey());
					vb.setVariable(next.getValue());
				} else {
					vb.setVariable(Null.endOfMibView);
				}
			}
		}
		try {
			event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
					event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
					event.getStateReference(), new StatusInformation());
			event.setProcessed(true);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
