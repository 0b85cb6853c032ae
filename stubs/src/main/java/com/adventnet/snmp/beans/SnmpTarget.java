/* Stand-in for the SNMP library (com.adventnet.snmp, not served): a small replacement that hands on to SNMP4J. */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.SnmpSession;
import java.util.ArrayList;
import java.util.List;

/**
 * One agent and a list of object IDs: gets, get-nexts, table walks and sets over UDP through
 * SNMP4J (SnmpSession). Error codes: 0 none, the agent's error status (e.g. 2 noSuchName, also
 * given for a v2c noSuchObject/noSuchInstance), 22 when the agent did not answer in time.
 */
public class SnmpTarget {
    /** errorCode when no response came within the timeout. */
    public static final int TIMED_OUT = 22;

    private String targetHost = "localhost";
    private int targetPort = 161;
    private String community = "public";
    private int snmpVersion = SnmpAPI.SNMP_VERSION_1;
    private String principal;
    private String contextName = "";
    private int timeout = 5;
    private boolean attemptPartial;
    private boolean attemptComplete;
    private boolean debug;
    private SnmpOID[] oids = new SnmpOID[0];

    private int errorCode;
    private int exceptionCode;
    private String errorString = "No error";

    public void setTargetHost(String host) { this.targetHost = host; }
    public String getTargetHost() { return targetHost; }
    public void setTargetPort(int port) { this.targetPort = port; }
    public void setCommunity(String community) { this.community = community; }
    public void setSnmpVersion(int version) { this.snmpVersion = version; }
    /** The v3 user (no authentication, no privacy). */
    public void setPrincipal(String principal) { this.principal = principal; }
    public void setContextName(String contextName) { this.contextName = contextName == null ? "" : contextName; }
    /** Seconds. */
    public void setTimeout(int seconds) { this.timeout = seconds; }
    public int getTimeout() { return timeout; }
    /** When a get fails on some of its OIDs, get the others and leave null for the failed ones. */
    public void setAttemptPartial(boolean b) { this.attemptPartial = b; }
    /** When the agent answers tooBig, send the OIDs one a request. */
    public void setAttemptComplete(boolean b) { this.attemptComplete = b; }
    public void setDebug(boolean debug) { this.debug = debug; }

    public void setObjectID(String oid) { this.oids = new SnmpOID[] { new SnmpOID(oid) }; }
    public void setSnmpOID(SnmpOID oid) { this.oids = new SnmpOID[] { oid }; }

    public void setObjectIDList(String[] list) {
        SnmpOID[] o = new SnmpOID[list.length];
        for (int i = 0; i < list.length; i++) {
            o[i] = new SnmpOID(list[i]);
        }
        this.oids = o;
    }

    public int getErrorCode() { return errorCode; }
    public int getExceptionCode() { return exceptionCode; }
    /** "No error" after a request that succeeded, else what went wrong. */
    public String getErrorString() { return errorString; }

    /** Nothing is held between requests: the UDP session is shared by all targets. */
    public void releaseResources() {
    }

    // ---- GET

    public String snmpGet() {
        return text(snmpGetVariable());
    }

    public SnmpVar snmpGet(SnmpOID oid) {
        SnmpVarBind[] r = request(SnmpSession.GET, new SnmpOID[] { oid }, null);
        return r == null ? null : r[0].getVariable();
    }

    public SnmpVar snmpGetVariable() {
        SnmpVarBind vb = snmpGetVariableBinding();
        return vb == null ? null : vb.getVariable();
    }

    public SnmpVarBind snmpGetVariableBinding() {
        SnmpVarBind[] r = request(SnmpSession.GET, first(), null);
        return r == null ? null : r[0];
    }

    public String[] snmpGetList() { return strings(snmpGetVariables()); }
    public SnmpVar[] snmpGetVariables() { return vars(snmpGetVariableBindings()); }

    public SnmpVarBind[] snmpGetVariableBindings() {
        return request(SnmpSession.GET, oids, null);
    }

    // ---- GETNEXT: the object IDs move on to the returned ones, so repeated calls go down a table

    public SnmpVarBind snmpGetNextVariableBinding() {
        SnmpVarBind[] r = request(SnmpSession.GETNEXT, first(), null);
        if (r != null && r[0] != null) {
            oids = new SnmpOID[] { r[0].getObjectID() };
        }
        return r == null ? null : r[0];
    }

    public SnmpVar[] snmpGetNextVariables() { return vars(snmpGetNextVariableBindings()); }

    public SnmpVarBind[] snmpGetNextVariableBindings() {
        SnmpVarBind[] r = request(SnmpSession.GETNEXT, oids, null);
        if (r != null) {
            SnmpOID[] next = oids.clone();
            for (int i = 0; i < r.length; i++) {
                if (r[i] != null) {
                    next[i] = r[i].getObjectID();
                }
            }
            oids = next;
        }
        return r;
    }

    // ---- Walk: rows of the table under the object IDs (one column each); null when empty or failed

    public String[][] snmpGetAllList() {
        SnmpVar[][] t = snmpGetAllVariables();
        if (t == null) {
            return null;
        }
        String[][] s = new String[t.length][];
        for (int i = 0; i < t.length; i++) {
            s[i] = strings(t[i]);
        }
        return s;
    }

    public SnmpVar[][] snmpGetAllVariables() {
        SnmpVarBind[][] t = snmpGetAllVariableBindings();
        if (t == null) {
            return null;
        }
        SnmpVar[][] v = new SnmpVar[t.length][];
        for (int i = 0; i < t.length; i++) {
            v[i] = vars(t[i]);
        }
        return v;
    }

    public SnmpVarBind[][] snmpGetAllVariableBindings() {
        SnmpOID[] columns = oids;
        SnmpOID[] current = columns.clone();
        boolean[] done = new boolean[columns.length];
        List<SnmpVarBind[]> rows = new ArrayList<SnmpVarBind[]>();
        boolean partial = attemptPartial;
        attemptPartial = true;
        try {
            while (true) {
                List<Integer> open = new ArrayList<Integer>();
                for (int i = 0; i < columns.length; i++) {
                    if (!done[i]) {
                        open.add(i);
                    }
                }
                if (open.isEmpty()) {
                    break;
                }
                SnmpOID[] ask = new SnmpOID[open.size()];
                for (int i = 0; i < ask.length; i++) {
                    ask[i] = current[open.get(i)];
                }
                SnmpVarBind[] r = request(SnmpSession.GETNEXT, ask, null);
                if (r == null) {
                    if (rows.isEmpty() || errorCode == TIMED_OUT || exceptionCode != 0) {
                        return rows.isEmpty() ? null : rows.toArray(new SnmpVarBind[0][]);
                    }
                    break;
                }
                SnmpVarBind[] row = new SnmpVarBind[columns.length];
                boolean any = false;
                for (int i = 0; i < ask.length; i++) {
                    int col = open.get(i);
                    SnmpVarBind vb = r[i];
                    if (vb == null || !SnmpSession.isUnder(columns[col], vb.getObjectID())
                            || !SnmpSession.isAfter(vb.getObjectID(), current[col])) {
                        done[col] = true;
                    } else {
                        row[col] = vb;
                        current[col] = vb.getObjectID();
                        any = true;
                    }
                }
                if (!any) {
                    break;
                }
                rows.add(row);
            }
        } finally {
            attemptPartial = partial;
        }
        if (rows.isEmpty()) {
            return null;
        }
        errorCode = 0;
        errorString = "No error";
        return rows.toArray(new SnmpVarBind[0][]);
    }

    // ---- SET

    public SnmpVar snmpSetVariable(SnmpVar value) {
        SnmpVarBind[] r = request(SnmpSession.SET, first(), new SnmpVar[] { value });
        return r == null ? null : r[0].getVariable();
    }

    public SnmpVar[] snmpSetVariables(SnmpVar[] values) {
        return vars(request(SnmpSession.SET, oids, values));
    }

    // ----

    private SnmpOID[] first() {
        if (oids.length == 0) {
            throw new IllegalStateException("no object ID set");
        }
        return new SnmpOID[] { oids[0] };
    }

    private SnmpVarBind[] request(int type, SnmpOID[] list, SnmpVar[] values) {
        errorCode = 0;
        exceptionCode = 0;
        errorString = "No error";
        SnmpSession.Result res = session().send(type, list, values);
        if (debug) {
            System.out.println("SnmpTarget " + targetHost + ":" + targetPort + " " + res);
        }
        if (res.exception != null) {
            exceptionCode = 1;
            errorString = res.exception.toString();
            return null;
        }
        if (res.timedOut) {
            errorCode = TIMED_OUT;
            errorString = "Request timed out to " + targetHost;
            return null;
        }
        if (res.errorStatus == SnmpSession.TOO_BIG && attemptComplete && list.length > 1) {
            return oneByOne(type, list, values);
        }
        if (res.errorStatus != 0) {
            errorCode = res.errorStatus;
            errorString = res.errorText;
            if (attemptPartial && type != SnmpSession.SET && list.length > 1 && res.errorIndex > 0) {
                return withoutFailed(type, list, res.errorIndex - 1);
            }
            return null;
        }
        SnmpVarBind[] r = res.bindings;
        boolean missing = false;
        for (int i = 0; i < r.length; i++) {
            if (r[i] == null) {
                missing = true;
            }
        }
        if (missing) {
            errorCode = SnmpSession.NO_SUCH_NAME;
            errorString = "no such object";
            if (!attemptPartial) {
                return null;
            }
        }
        return r;
    }

    private SnmpVarBind[] withoutFailed(int type, SnmpOID[] list, int failed) {
        SnmpOID[] rest = new SnmpOID[list.length - 1];
        for (int i = 0, j = 0; i < list.length; i++) {
            if (i != failed) {
                rest[j++] = list[i];
            }
        }
        int code = errorCode;
        String text = errorString;
        SnmpVarBind[] r = request(type, rest, null);
        SnmpVarBind[] out = new SnmpVarBind[list.length];
        if (r != null) {
            for (int i = 0, j = 0; i < list.length; i++) {
                out[i] = i == failed ? null : r[j++];
            }
        }
        if (errorCode == 0) {
            errorCode = code;
            errorString = text;
        }
        return out;
    }

    private SnmpVarBind[] oneByOne(int type, SnmpOID[] list, SnmpVar[] values) {
        SnmpVarBind[] out = new SnmpVarBind[list.length];
        for (int i = 0; i < list.length; i++) {
            SnmpVarBind[] r = request(type, new SnmpOID[] { list[i] }, values == null ? null : new SnmpVar[] { values[i] });
            if (r == null && !attemptPartial) {
                return null;
            }
            out[i] = r == null ? null : r[0];
        }
        return out;
    }

    private SnmpSession session() {
        SnmpSession s = new SnmpSession(targetHost, targetPort, snmpVersion, timeout * 1000L, 0);
        s.setCommunity(community);
        s.setPrincipal(principal, contextName);
        return s;
    }

    private static SnmpVar[] vars(SnmpVarBind[] b) {
        if (b == null) {
            return null;
        }
        SnmpVar[] v = new SnmpVar[b.length];
        for (int i = 0; i < b.length; i++) {
            v[i] = b[i] == null ? null : b[i].getVariable();
        }
        return v;
    }

    private static String[] strings(SnmpVar[] v) {
        if (v == null) {
            return null;
        }
        String[] s = new String[v.length];
        for (int i = 0; i < v.length; i++) {
            s[i] = text(v[i]);
        }
        return s;
    }

    /** A value as text; an OID value under mib-2 has that prefix named, the form its callers compare with (".iso.org.dod.internet.mgmt.mib-2.25.2.1.4"). */
    private static String text(SnmpVar v) {
        String s = v == null ? null : v.toString();
        return v instanceof SnmpOID && s.startsWith(".1.3.6.1.2.1.") ? ".iso.org.dod.internet.mgmt.mib-2" + s.substring(12) : s;
    }
}
