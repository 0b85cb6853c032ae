/*
 * Polls a set of SNMP counters for one port of one agent and turns each pair of readings taken one
 * polling interval apart into a per-second rate. Each round does a GET, keeps the values as
 * baselines, sleeps, does a second GET, and appends one time and one rate point per property to
 * the lists in the table from RTGraphsAPI.getValues. Properties and OIDs are matched by position,
 * so both lists must share one order. The thread runs while the API still holds the query, then
 * releases the SNMP target.
 */
package com.adventnet.san.rtgraphs;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is responsible for running a Thread to query
 * the value of a given OID's and store it in a Hashtable.
 * If the input is a group of oids,then it queries them all in 
 * a single thread itself. 
 *
 */
public class QueryRateThread extends Thread {
	
	public static Logger out = Logger.getLogger("com.adventnet.san");
	
	private SnmpQuery sq = null;
	
	public QueryRateThread(SnmpQuery sq) {
		this.sq = sq;
	}
	
	@Override
	public void run() {
		RTGraphsAPI api = RTGraphsAPI.getInstance();
		List properties = sq.getDeltaRatePropertyList();
		List oidList = sq.getDeltaRateOidList();
		int portIndex = sq.getPortIndex();
		int pollingInterval = sq.getPollingInterval();
		sq.getNoOfPlots();

		int size = oidList.size();
		String[] oids = new String[size];
		for (int i = 0; i < size; i++) {
			// The port index becomes the last sub-identifier, so a base OID X with port index 3 is
			// queried as X.3.
			oids[i] = ((String) oidList.get(i) ) + "." + portIndex; 
			out.finest("[QueryRateThread] Queried OID : "+oids[i]);
		}
		
		Hashtable timeValuesTable = api.getValues(sq);

		String host = sq.getHost();
		int port = sq.getPort();
		int timeOut = sq.getTimeOut();
		String community = sq.getCommunity();
		int version = sq.getSnmpVersion();
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(host);
		target.setTargetPort(port);
		target.setTimeout(timeOut);
		target.setCommunity(community);
		target.setSnmpVersion(version);
		target.setDebug(false);
		target.setObjectIDList(oids);

		// Checked once per round, after two GETs and two sleeps, so removing the query can take up
		// to two polling intervals to stop the thread. Interrupts during sleep are ignored.
		while (api.queryTableContainsKey(sq)) {
			// The baselines are recreated every round. A rate therefore always spans one interval.
			// A slot left null yields no rate for that property in this round.
			String oldValues[] = new String[size];
			long oldTimeValues[] = new long[size];
			
			SnmpVarBind[] varbinds = target.snmpGetVariableBindings();
			// On a null response, error code 22 triggers one immediate retry. Any other failure
			// leaves varbinds null, so this round keeps no baselines and no rates are produced.
			if (varbinds == null) {
				try {
					out.finest("[QueryRateThread] getErrorCode() " + target.getErrorCode());
					out.finest("[QueryRateThread] getErrorString() " + target.getErrorString());
					out.finest("[QueryRateThread] Varbind null ");
					if (target.getErrorCode() == 22) {
						varbinds = target.snmpGetVariableBindings();
						if (varbinds == null) {
						out.finest("[QueryRateThread] getErrorCode() " + target.getErrorCode());
						out.finest("[QueryRateThread] getErrorString() " + target.getErrorString());
						}
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					out.throwing("QueryThread Run ",ex.getMessage(), ex);
				}
			}
			if (varbinds != null) {
				size = properties.size();
				for (int i = 0; i < size; i++) {
					try {
						SnmpVarBind varbind = varbinds[i];
						SnmpVar var = varbind.getVariable();
						Object varObject = var.getVarObject();
						String value = varObject.toString();
						// The JVM class name [J marks a long[] value object, which is rendered as
						// a base-10 string through SnmpCounter64.
						if (varbind.getVariable().getType() == 70  && varObject.getClass().getName().equals("[J")) {
							long[] temp = ((long[]) varbind.getVariable().getVarObject() );
							value = new com.adventnet.snmp.snmp2.SnmpCounter64(temp).toString(10); 
						}
						if (varbind.getVariable().getType() == 4 ) {
							byte[] bytes = null;
    						int varByteSize = varbind.getVariable().toBytes().length;
    						// Encodings of up to eight bytes are right-aligned into eight bytes
    						// with leading zeros. For example, a three-byte value fills k=0..4
    						// with 0 and k=5..7 with its bytes 0..2, and is then read as a base-10
    						// counter. Longer values keep their toString text.
    						if (varByteSize <= 8) {
    							int j=0;
    							bytes = new byte[8];
    							for (int k = 0; k < 8; k++) {
    								if (k < (8 - varByteSize)) {
    									bytes[k] = 0;
    								}
    								else {
    									bytes[k] = var.toBytes()[j];
    									j++;
    								}
    							}
    							com.adventnet.snmp.snmp2.SnmpCounter64 var64 = new com.adventnet.snmp.snmp2.SnmpCounter64(bytes);
    							value = var64.toString(10);
    						}
					    }
						
						try {
							oldValues[i] = value;
							oldTimeValues[i] = System.currentTimeMillis();
						}
						catch (Exception e) {
							out.throwing("QueryThread:",e.getMessage(),e);
						}
					}
					catch (Exception ex) {

						out.finest("Exception in property "+properties.get(i) );
						ex.printStackTrace();
					}
				} 
			}
			try {
				Thread.sleep(pollingInterval * 1000);
			}
			catch (InterruptedException ie) {}
			
			
			varbinds = target.snmpGetVariableBindings();

			if (varbinds == null) {
				try {
					out.finest("[QueryRateThread] getErrorCode() " + target.getErrorCode());
					out.finest("[QueryRateThread] getErrorString() " + target.getErrorString());
					out.finest("[QueryRateThread] Varbind null ");
					if (target.getErrorCode() == 22) {
						varbinds = target.snmpGetVariableBindings();
						if (varbinds == null) {
						out.finest("getErrorCode() " + target.getErrorCode());
						out.finest("getErrorString() " + target.getErrorString());
						}
					}
				}
				catch (Exception ex) {
					ex.printStackTrace();
					out.throwing("QueryThread Run ",ex.getMessage(), ex);
				}
			}
			if (varbinds != null) {
				size = properties.size();
				for (int i = 0; i < size; i++) {
					try {
						// Each property maps to a list whose element 0 is the time list and
						// element 1 the value list. A property missing from the table throws here,
						// and only that property is skipped.
						List timeValueList = (List) timeValuesTable.get(properties.get(i));
						List timeList = (List) timeValueList.get(0);
						List valueList = (List) timeValueList.get(1);
						
						SnmpVarBind varbind = varbinds[i];
						SnmpVar var = varbind.getVariable();
						Object varObject = var.getVarObject();
						String value = varObject.toString();
						if (varbind.getVariable().getType() == 70  && varObject.getClass().getName().equals("[J")) {
							long[] temp = ((long[]) varbind.getVariable().getVarObject() );
							value = new com.adventnet.snmp.snmp2.SnmpCounter64(temp).toString(10); 
						}
						if (varbind.getVariable().getType() == 4 ) {
							byte[] bytes = null;
    						int varByteSize = varbind.getVariable().toBytes().length;
    						if (varByteSize <= 8) {
    							int j=0;
    							bytes = new byte[8];
    							for (int k = 0; k < 8; k++) {
    								if (k < (8 - varByteSize)) {
    									bytes[k] = 0;
    								}
    								else {
    									bytes[k] = var.toBytes()[j];
    									j++;
    								}
    							}
    							com.adventnet.snmp.snmp2.SnmpCounter64 var64 = new com.adventnet.snmp.snmp2.SnmpCounter64(bytes);
    							value = var64.toString(10);
    						}
					    }
						
						try {
							long oldVal = 0;
							if (oldValues[i] == null)
								continue;
							oldVal = new Long(oldValues[i]).longValue();
							long curVal = new Long(value).longValue();
							long curTimeVal = System.currentTimeMillis();
							long oldTimeVal = oldTimeValues[i];
							// rate per second from the change over the elapsed milliseconds
							long rate = Math.abs(curVal - oldVal);
							// Integer arithmetic truncates: readings 1000 then 6000 taken 5000 ms
							// apart give 5000 * 1000 / 5000 = 1000 per second. Math.abs makes a
							// falling counter yield a positive rate too.
							rate = rate * 1000 / (curTimeVal - oldTimeVal);
							valueList.add(new Long(rate));
							// The timestamp is read again after the division, so it can be
							// slightly later than curTimeVal.
							timeList.add(new Long(System.currentTimeMillis()));

						}
						catch (Exception e) {
							e.printStackTrace();
							out.throwing("QueryThread:",e.getMessage(),e);
						}
					}
					catch (Exception ex) {

						out.finest("Exception in property "+properties.get(i) );
						ex.printStackTrace();
					}
				} 
			}
			try {
				Thread.sleep(pollingInterval * 1000);
			}
			catch (InterruptedException ie) {}
		}
		target.releaseResources();
	}	
}
