/* Stand-in for com.adventnet.nms.poll.PollAPI (management host framework): keeps the polled data (PolledData table) and thresholds, makes an object's polled data from the poll definitions of conf/Polling.conf, hands the due polled data to the ProtocolProvider that conf/Polling.conf names for their protocol (gets SNMP ones from the agent itself, at the SNMP port and community that its object has now), and stores and reads the collected values (daily stats tables). */
package com.adventnet.nms.poll;

import java.rmi.RemoteException;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostConf;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpAPI;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PollAPI implements CommonModuleAPI {
    private static final Logger LOG = Logger.getLogger(PollAPI.class.getName());
    private static final Pattern PROTOCOL = Pattern.compile("<PROTOCOL\\s+([A-Za-z0-9_-]+)\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern POLL = Pattern.compile("<POLL\\s([^>]*)/>");
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Za-z0-9_$]+)=\"([^\"]*)\"");
    private static final Pattern TABLE = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final Map<String, PolledData> polls = new LinkedHashMap<String, PolledData>();
    private final Map<String, ThresholdObject> thresholds = new LinkedHashMap<String, ThresholdObject>();
    private Thread poller;

    /** The PollAPI that NmsUtil hands out. */
    public static PollAPI getInstance() { return (PollAPI) NmsUtil.getAPI("PollAPI"); }

    public boolean addPoll(PolledData pd) throws RemoteException, UserTransactionException, NmsPollException {
        if (pd == null || pd.getName() == null) return false;
        sync();
        PolledData copy = (PolledData) pd.clone();
        synchronized (polls) {
            PolledData kept = polls.get(copy.getKey());
            if (kept != null) {
                pd.setId(kept.getId());
                return false;
            }
            if (copy.getId() == 0) copy.setId(newId(copy));
            pd.setId(copy.getId());
            polls.put(copy.getKey(), copy);
        }
        save(copy);
        return true;
    }

    /** The id of a new polled data: that of the row of its key when another process added it already, else the next of the database's
     *  sequence PolledData_ID, kept above the ids that the table holds; the table's lock lets one process at a time take an id. */
    private static long newId(PolledData pd) throws NmsPollException {
        try (Connection c = HostDB.getConnection(); java.sql.Statement st = c.createStatement();
                PreparedStatement ps = c.prepareStatement("SELECT ID FROM PolledData WHERE NAME = ? AND AGENT = ? AND OID = ?")) {
            c.setAutoCommit(false);
            st.execute("LOCK TABLE PolledData IN SHARE ROW EXCLUSIVE MODE");
            st.execute("CREATE SEQUENCE IF NOT EXISTS PolledData_ID");
            ps.setString(1, pd.getName());
            ps.setString(2, pd.getAgent());
            ps.setString(3, pd.getOid());
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                rs = st.executeQuery("SELECT setval('PolledData_ID', GREATEST(nextval('PolledData_ID'), (SELECT COALESCE(MAX(ID), 0) + 1 FROM PolledData)))");
                rs.next();
            }
            long id = rs.getLong(1);
            c.commit();
            return id;
        } catch (SQLException e) {
            throw new NmsPollException("no id for the polled data " + pd.getKey() + ": " + e.getMessage());
        }
    }

    /** Replaces the polled data of the same key, or of the same id when its key (name, agent, OID) changed: the old key's rows go;
     *  false when there is none. */
    public boolean modifyPoll(PolledData pd, boolean wait) throws NmsPollException, UserTransactionException {
        sync();
        PolledData copy = (PolledData) pd.clone();
        PolledData old = null;
        synchronized (polls) {
            if (!polls.containsKey(copy.getKey())) {
                for (PolledData held : polls.values()) if (copy.getId() != 0 && held.getId() == copy.getId()) old = held;
                if (old == null) return false;
                polls.remove(old.getKey());
            }
            polls.put(copy.getKey(), copy);
        }
        if (old != null) {
            HostDB.update("DELETE FROM POLLUSERPROPS WHERE NAME = ? AND AGENT = ? AND OID = ?", old.getName(), old.getAgent(), old.getOid());
            HostDB.update("DELETE FROM PolledData WHERE NAME = ? AND AGENT = ? AND OID = ?", old.getName(), old.getAgent(), old.getOid());
            HostDB.changed("PollAPI", old.getKey());
        }
        save(copy);
        return true;
    }

    /** The properties that the PolledData table keeps in columns; POLLUSERPROPS holds the others. */
    private static final List<String> COLUMNS = java.util.Arrays.asList(
        "id", "name", "agent", "oid", "policyName", "period", "parentObj", "threshold", "thresholdList", "statsDataTableName", "lastTimeValue");

    /** Takes in the polled data kept in the database (at the host's start). */
    public void load() {
        Map<Long, Properties> rows = new LinkedHashMap<Long, Properties>();
        Map<String, Properties> byKey = new HashMap<String, Properties>();
        try (Connection c = HostDB.getConnection(); java.sql.Statement st = c.createStatement()) {
            try (ResultSet rs = st.executeQuery("SELECT ID, NAME, AGENT, OID, POLICYNAME, PERIOD, PARENTOBJ, THRESHOLD, THRESHOLDLIST, STATSDATATABLENAME, LASTTIMEVALUE FROM PolledData")) {
                while (rs.next()) {
                    Properties p = new Properties();
                    for (int i = 0; i < COLUMNS.size(); i++) if (rs.getObject(i + 1) != null) p.setProperty(COLUMNS.get(i), String.valueOf(rs.getObject(i + 1)));
                    rows.put(Long.valueOf(rs.getLong(1)), p);
                    byKey.put(rs.getString(2) + "\t" + rs.getString(3) + "\t" + rs.getString(4), p);
                }
            }
            try (ResultSet rs = st.executeQuery("SELECT NAME, AGENT, OID, PROPNAME, PROPVAL FROM POLLUSERPROPS")) {
                while (rs.next()) {
                    Properties p = byKey.get(rs.getString(1) + "\t" + rs.getString(2) + "\t" + rs.getString(3));
                    if (p != null && rs.getString(4) != null && rs.getString(5) != null) p.setProperty(rs.getString(4), rs.getString(5));
                }
            }
        } catch (SQLException e) {
            LOG.log(Level.WARNING, "the polled data could not be read", e);
        }
        synchronized (polls) {
            for (Properties p : rows.values()) {
                try {
                    // polled data of several instances comes back as the host's MultiplePolledData, as its readers cast it
                    String cls = Boolean.parseBoolean(p.getProperty("isMultiplePolledData")) ? MULTIPLE : p.getProperty("classname", PolledData.class.getName());
                    PolledData pd = (PolledData) Class.forName(cls).getDeclaredConstructor().newInstance();
                    p.remove("classname");
                    pd.setProperties(p);
                    polls.put(pd.getKey(), pd);
                } catch (ReflectiveOperationException | ClassCastException | NumberFormatException e) {
                    LOG.log(Level.WARNING, "polled data " + p.getProperty("name") + " could not be read", e);
                }
            }
        }
    }

    private long synced;

    /** In the web server's JVM, the polled data are read again from the database (at most once a second). */
    private void sync() {
        if (!NmsUtil.readsThroughDatabase()) return;
        synchronized (polls) {
            long now = System.currentTimeMillis();
            if (now - synced < 1000) return;
            synced = now;
            polls.clear();
            load();
        }
    }

    private void save(PolledData pd) {
        HostDB.update("DELETE FROM POLLUSERPROPS WHERE NAME = ? AND AGENT = ? AND OID = ?", pd.getName(), pd.getAgent(), pd.getOid());
        Properties all = pd.getProperties();
        all.setProperty("classname", pd.getClass().getName());
        for (String k : all.stringPropertyNames()) {
            if (!COLUMNS.contains(k)) {
                HostDB.update("INSERT INTO POLLUSERPROPS (NAME, AGENT, OID, PROPNAME, PROPVAL) VALUES (?, ?, ?, ?, ?)", pd.getName(), pd.getAgent(), pd.getOid(), k, all.getProperty(k));
            }
        }
        HostDB.update("DELETE FROM PolledData WHERE NAME = ? AND AGENT = ? AND OID = ?", pd.getName(), pd.getAgent(), pd.getOid());
        StringBuilder list = new StringBuilder();
        for (Object n : pd.getThresholdNames()) list.append(list.length() == 0 ? "" : ",").append(n);
        HostDB.update("INSERT INTO PolledData (ID, NAME, AGENT, OID, POLICYNAME, PERIOD, PARENTOBJ, THRESHOLD, THRESHOLDLIST, STATSDATATABLENAME, LASTTIMEVALUE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            Integer.valueOf((int) pd.getId()), pd.getName(), pd.getAgent(), pd.getOid(), pd.getPolicyName(), Integer.valueOf(pd.getPeriod()),
            pd.getParentObj(), Boolean.valueOf(pd.getThreshold()), list.toString(), pd.getStatsDataTableName(), Long.valueOf(pd.getLastTimeValue()));
        HostDB.changed("PollAPI", pd.getKey());
    }

    /** Takes in the polled data of these keys as the database keeps them now (written by the web server's JVM); the others stay as held. */
    public void takeIn(java.util.Collection<String> keys) {
        synchronized (polls) {
            Map<String, PolledData> held = new LinkedHashMap<String, PolledData>(polls);
            polls.clear();
            load();
            for (Map.Entry<String, PolledData> e : held.entrySet()) if (!keys.contains(e.getKey())) polls.put(e.getKey(), e.getValue());
        }
    }

    /** A copy of the polled data of this key (name, agent, OID separated by tabs), or null. */
    public PolledData getPolledData(String key) throws RemoteException, UserTransactionException, NmsPollException {
        return copyOf(key);
    }

    private PolledData copyOf(String key) {
        sync();
        synchronized (polls) {
            PolledData pd = polls.get(key);
            return pd == null ? null : (PolledData) pd.clone();
        }
    }

    /** The keys of the agent's polled data. */
    public Vector getPollsForAgent(String agent) {
        sync();
        Vector<String> keys = new Vector<String>();
        synchronized (polls) {
            for (PolledData pd : polls.values()) if (agent != null && agent.equalsIgnoreCase(pd.getAgent())) keys.add(pd.getKey());
        }
        return keys;
    }

    /** Copies of the objects of the type ("PolledData") whose properties equal each of match. */
    public Vector getObjects(String type, Properties match) {
        sync();
        Vector<Object> out = new Vector<Object>();
        if (!"PolledData".equalsIgnoreCase(type)) return out;
        synchronized (polls) {
            for (PolledData pd : polls.values()) {
                Properties p = pd.getProperties();
                boolean ok = true;
                for (String k : match.stringPropertyNames()) ok &= match.getProperty(k).equals(p.getProperty(k));
                if (ok) out.add(pd.clone());
            }
        }
        return out;
    }

    public void suspendAllPollsForAgent(String agent) { setActive(agent, false); }
    public void resumeAllPollsForAgent(String agent) { setActive(agent, true); }

    private void setActive(String agent, boolean active) {
        List<PolledData> changed = new ArrayList<PolledData>();
        synchronized (polls) {
            for (PolledData pd : polls.values()) {
                if (agent != null && agent.equalsIgnoreCase(pd.getAgent())) {
                    pd.setActive(active);
                    changed.add(pd);
                }
            }
        }
        for (PolledData pd : changed) save(pd);
    }

    /** The host's polled data of several instances, which checks its values against its thresholds. */
    private static final String MULTIPLE = "com.adventnet.nms.poll.MultiplePolledData";

    /** Runs the poll filters of conf/poll.filters on the polled data that the poll definitions give the object (a MultiplePolledData
     *  for isMultiplePolledData="true") and adds what they return. */
    public void addPolledDataForMO(ManagedObject mo) throws NmsPollException {
        Vector pds = new Vector();
        for (Properties d : definitions()) {
            Properties p = (Properties) d.clone();
            String type = (String) p.remove("type");
            String check = (String) p.remove("check");
            if (type != null && !type.equalsIgnoreCase(mo.getType())) continue;
            Object c = check == null ? null : HostConf.newInstance(check);
            if (check != null && !(c instanceof CheckMOProperties && ((CheckMOProperties) c).checkProperties(mo))) continue;
            PolledData pd = "true".equals(p.getProperty("isMultiplePolledData")) ? (PolledData) HostConf.newInstance(MULTIPLE) : new PolledData();
            pd.setAgent(mo.getName());
            pd.setParentObj(mo.getName());
            pd.setDnsName(mo.getProperties().getProperty("ipAddress", mo.getName()));
            pd.setProperties(p);
            pds.add(pd);
        }
        for (Object o : HostConf.instances("poll.filters")) {
            if (!(o instanceof PollFilter)) continue;
            try {
                pds = ((PollFilter) o).applyPollFilter(mo, pds);
            } catch (Exception e) {
                throw new NmsPollException(o.getClass().getName() + ": " + e.getMessage());
            }
        }
        for (Object pd : pds) {
            try {
                addPoll((PolledData) pd);
            } catch (RemoteException | UserTransactionException e) {
                throw new NmsPollException(e.getMessage());
            }
        }
    }

    /** Removes the polled data of the object (its agent's), as the host does when the object is deleted. */
    public void deletePolledDataForMO(ManagedObject mo) {
        List<String> keys = new ArrayList<String>();
        synchronized (polls) {
            for (java.util.Iterator<PolledData> i = polls.values().iterator(); i.hasNext();) {
                PolledData pd = i.next();
                if (!mo.getName().equalsIgnoreCase(pd.getAgent())) continue;
                keys.add(pd.getKey());
                i.remove();
            }
        }
        HostDB.update("DELETE FROM POLLUSERPROPS WHERE LOWER(AGENT) = LOWER(?)", mo.getName());
        HostDB.update("DELETE FROM PolledData WHERE LOWER(AGENT) = LOWER(?)", mo.getName());
        for (String k : keys) HostDB.changed("PollAPI", k);
    }

    public boolean addThresholdObject(ThresholdObject t) {
        syncThresholds();
        synchronized (thresholds) {
            if (t.getName() == null || thresholds.containsKey(t.getName())) return false;
            thresholds.put(t.getName(), (ThresholdObject) t.clone());
        }
        saveThreshold(t);
        return true;
    }

    public boolean modifyThresholdObject(ThresholdObject t) {
        syncThresholds();
        synchronized (thresholds) {
            if (!thresholds.containsKey(t.getName())) return false;
            thresholds.put(t.getName(), (ThresholdObject) t.clone());
        }
        saveThreshold(t);
        return true;
    }

    public boolean deleteThresholdObject(String name) {
        syncThresholds();
        synchronized (thresholds) {
            if (thresholds.remove(name) == null) return false;
        }
        HostDB.deleteParts("ThresholdObject", name);
        HostDB.changed("ThresholdObject", name);
        handThresholds();
        return true;
    }

    public Vector getAllThresholdObjects() {
        syncThresholds();
        Vector<ThresholdObject> v = new Vector<ThresholdObject>();
        synchronized (thresholds) {
            for (ThresholdObject t : thresholds.values()) v.add((ThresholdObject) t.clone());
        }
        return v;
    }

    /** Keeps the threshold in the HostObject table, notes the change and hands the new list on. */
    private void saveThreshold(ThresholdObject t) {
        List<Object[]> parts = new ArrayList<Object[]>();
        parts.add(new Object[] {t.getClass().getName(), t.getProperties()});
        HostDB.saveParts("ThresholdObject", t.getName(), parts);
        HostDB.changed("ThresholdObject", t.getName());
        handThresholds();
    }

    /** Takes in the thresholds kept in the database, in place of those held, and hands them on. */
    public void loadThresholds() {
        Map<String, ThresholdObject> kept = new LinkedHashMap<String, ThresholdObject>();
        for (Map.Entry<String, List<Object[]>> e : HostDB.loadParts("ThresholdObject").entrySet()) {
            ThresholdObject t = new ThresholdObject();
            t.setProperties((Properties) e.getValue().get(0)[1]);
            kept.put(e.getKey(), t);
        }
        synchronized (thresholds) {
            thresholds.clear();
            thresholds.putAll(kept);
        }
        handThresholds();
    }

    private long thresholdsSynced;

    /** In the web server's JVM, the thresholds are read again from the database (at most once a second). */
    private void syncThresholds() {
        if (!NmsUtil.readsThroughDatabase()) return;
        synchronized (thresholds) {
            long now = System.currentTimeMillis();
            if (now - thresholdsSynced < 1000) return;
            thresholdsSynced = now;
        }
        loadThresholds();
    }

    /** The host hands its threshold list to the project's ThresholdUtil (its threshVector), which checks the polled values against it. */
    private void handThresholds() {
        Vector<ThresholdObject> v;
        synchronized (thresholds) { v = new Vector<ThresholdObject>(thresholds.values()); }
        try {
            java.lang.reflect.Field f = Class.forName("com.adventnet.nms.poll.ThresholdUtil").getDeclaredField("threshVector");
            f.setAccessible(true);
            f.set(null, v);
        } catch (ReflectiveOperationException e) {
            LOG.log(Level.FINE, "no ThresholdUtil to hand the thresholds to", e);
        }
    }

    /** The stats table of the polled data for the day of time: its name with "%" replaced by month_day_year. */
    static String tableFor(PolledData pd, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String base = pd.getStatsDataTableName() == null ? "STATSDATA%" : pd.getStatsDataTableName();
        String name = base.replace("%", (c.get(Calendar.MONTH) + 1) + "_" + c.get(Calendar.DATE) + "_" + c.get(Calendar.YEAR));
        if (!TABLE.matcher(name).matches()) throw new IllegalArgumentException("not a table name: " + name);
        return name;
    }

    /** An instance as the host's SQL text reads it: a doubled backslash stands for one. */
    private static String asSqlText(String instance) {
        return instance == null ? null : instance.replace("\\\\", "\\");
    }

    /** Stores one value (the host's part of StoreData); the day's table is made when missing. */
    void store(PolledData pd, long time, String instance, String value) {
        long v;
        try {
            v = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            LOG.fine("not a number for " + pd.getKey() + ": " + value);
            return;
        }
        String table = tableFor(pd, time);
        HostDB.update("CREATE TABLE IF NOT EXISTS " + table + " (POLLID BIGINT, TTIME BIGINT, INSTANCE VARCHAR(250), VAL BIGINT)");
        HostDB.update("INSERT INTO " + table + " (POLLID, TTIME, INSTANCE, VAL) VALUES (?, ?, ?, ?)",
            Long.valueOf(pd.getId()), Long.valueOf(time), asSqlText(instance), Long.valueOf(v));
        HostDB.update("UPDATE PolledData SET LASTTIMEVALUE = ? WHERE ID = ?", Long.valueOf(time), Integer.valueOf((int) pd.getId()));
        keep(pd, "lastCounterValue", v);
        synchronized (polls) {
            PolledData kept = polls.get(pd.getKey());
            if (kept != null) {
                kept.setLastTimeValue(time);
                kept.setLastCounterValue(v);
            }
        }
    }

    /** Keeps a property that polling changes (the last value, the next poll's time) where the web server's JVM reads it. */
    private static void keep(PolledData pd, String property, long value) {
        HostDB.update("UPDATE POLLUSERPROPS SET PROPVAL = ? WHERE NAME = ? AND AGENT = ? AND OID = ? AND PROPNAME = ?", String.valueOf(value), pd.getName(), pd.getAgent(), pd.getOid(), property);
    }

    /** Keeps the severity and failure count that a threshold check left in the copy of the polled data, for the next value. */
    void keepSeverity(PolledData pd) {
        synchronized (polls) {
            PolledData kept = polls.get(pd.getKey());
            if (kept != null) {
                kept.setPreviousSeverity(pd.getPreviousSeverity());
                kept.setFailureCount(pd.getFailureCount());
            }
        }
    }

    /** The instances that have values stored today for the polled data. */
    public Vector getInstances(PolledData mpd) {
        Vector<String> out = new Vector<String>();
        String sql = "SELECT DISTINCT INSTANCE FROM " + tableFor(mpd, System.currentTimeMillis()) + " WHERE POLLID = ?";
        try (Connection c = HostDB.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setLong(1, mpd.getId());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) out.add(rs.getString(1));
            }
        } catch (SQLException e) {
            LOG.log(Level.FINE, "no values for " + mpd.getKey(), e);
        }
        return out;
    }

    /** The values of the polled data and instance stored between from and to (milliseconds), day by day. */
    public CollectedData getCollectedData(String instance, String key, long from, long to) {
        PolledData pd = copyOf(key);
        List<Long> times = new ArrayList<Long>();
        List<Long> values = new ArrayList<Long>();
        if (pd != null) {
            for (long day = from; day <= to + 86400000L; day += 86400000L) {
                String sql = "SELECT TTIME, VAL FROM " + tableFor(pd, Math.min(day, to)) + " WHERE POLLID = ? AND TTIME >= ? AND TTIME <= ?"
                    + (instance == null ? "" : " AND INSTANCE = ?") + " ORDER BY TTIME";
                try (Connection c = HostDB.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
                    ps.setLong(1, pd.getId());
                    ps.setLong(2, from);
                    ps.setLong(3, to);
                    if (instance != null) ps.setString(4, asSqlText(instance));
                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            if (times.contains(rs.getLong(1))) continue;
                            times.add(rs.getLong(1));
                            values.add(rs.getLong(2));
                        }
                    }
                } catch (SQLException e) {
                    LOG.log(Level.FINE, "no values on that day for " + key, e);
                }
                if (day >= to) break;
            }
        }
        return new CollectedData(times.toArray(new Long[0]), values.toArray(new Long[0]), pd == null ? null : pd.getProtocol());
    }

    /** The values of the polled data stored between from and to, of every instance. */
    public CollectedData getCollectedValues(String key, long from, long to) {
        return getCollectedData(null, key, from, to);
    }

    private static String pollingConf() {
        File f = new File(PureUtils.rootDir + "conf" + File.separator + "Polling.conf");
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            LOG.warning("cannot read " + f + ": " + e);
            return "";
        }
    }

    /** Protocol -> provider class, from the <PROTOCOL NAME="class"/> lines of conf/Polling.conf. */
    static Map<String, String> providers() {
        Map<String, String> m = new HashMap<String, String>();
        Matcher protocol = PROTOCOL.matcher(pollingConf());
        while (protocol.find()) m.put(protocol.group(1), protocol.group(2));
        return m;
    }

    /** The poll definitions, from the <POLL attribute="value" .../> elements of conf/Polling.conf. */
    static List<Properties> definitions() {
        List<Properties> out = new ArrayList<Properties>();
        Matcher poll = POLL.matcher(pollingConf());
        while (poll.find()) {
            Properties p = new Properties();
            for (Matcher a = ATTRIBUTE.matcher(poll.group(1)); a.find();) p.setProperty(a.group(1), a.group(2));
            out.add(p);
        }
        return out;
    }

    /** Last values and time of each SNMP polled data, for the counters' differences. */
    private final Map<String, Object[]> lastSnmp = new HashMap<String, Object[]>();

    /** Gets the OIDs of each SNMP polled data from its agent and stores the value (as the instance named by the polled data's agent
     *  when it names none): the OID's, or the expression's over them;
     *  counters (not saveAbsolutes) give the difference since the last poll, per second with timeAvg; each fetch is timed when its values come. */
    void collectSnmp(List<PolledData> due) {
        for (PolledData pd : due) {
            ExpressionParser parser = new ExpressionParser();
            String[] oids = parser.getIsExpression(pd.getOid()) ? parser.getOIDsFromExpression(pd.getOid()) : new String[] {pd.getOid()};
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(pd.getDnsName());
            TopoObject device = snmpDevice(pd.getAgent());
            target.setTargetPort(device == null ? pd.getPort() : device.getSnmpport());
            target.setCommunity(device == null ? pd.getCommunity() : device.getCommunity());
            target.setSnmpVersion("v2".equalsIgnoreCase(pd.getSnmpVersion()) ? SnmpAPI.SNMP_VERSION_2C : SnmpAPI.SNMP_VERSION_1);
            try {
                target.setObjectIDList(oids);
            } catch (RuntimeException e) {
                LOG.fine("not an OID in " + pd.getKey() + ": " + e.getMessage()); // the other polled data of the round are still got
                continue;
            }
            com.adventnet.snmp.snmp2.SnmpVar[] got = target.snmpGetVariables();
            long now = System.currentTimeMillis();
            if (got == null) {
                LOG.fine("no answer for " + pd.getKey() + ": " + target.getErrorString());
                continue;
            }
            BigInteger[] values = new BigInteger[oids.length];
            try {
                for (int i = 0; i < oids.length; i++) { // a 64-bit counter's own text is hex: its number is taken
                    values[i] = got[i] instanceof com.adventnet.snmp.snmp2.SnmpCounter64 ? ((com.adventnet.snmp.snmp2.SnmpCounter64) got[i]).toBigInteger()
                        : new BigInteger(got[i].toString().trim());
                }
            } catch (RuntimeException e) {
                LOG.fine("not a number for " + pd.getKey());
                continue;
            }
            Object[] last = lastSnmp.put(pd.getKey(), new Object[] {values, Long.valueOf(now)});
            if (!pd.getSaveAbsolutes() && last == null) continue;
            Hashtable<String, String> vars = new Hashtable<String, String>();
            for (int i = 0; i < oids.length; i++) {
                BigInteger v = values[i];
                if (!pd.getSaveAbsolutes()) {
                    v = v.subtract(((BigInteger[]) last[0])[i]);
                    if (v.signum() < 0) v = v.add(BigInteger.ONE.shiftLeft(32));
                }
                vars.put(oids[i], v.toString());
            }
            parser.setVariablesHash(vars);
            BigInteger value = parser.evaluateExpr(parser.convert_toPostFix(pd.getOid()));
            if (value == null) continue;
            if (pd.getTimeAvg() && last != null && now > (Long) last[1]) value = value.multiply(BigInteger.valueOf(1000)).divide(BigInteger.valueOf(now - (Long) last[1]));
            CollectedInfo info = new CollectedInfo();
            info.setAgent(pd.getAgent());
            info.setTime(now);
            info.setValue(pd, value.toString(), pd.getInstance().isEmpty() ? pd.getAgent() : pd.getInstance());
            new StoreData(info);
        }
    }

    /** The object that answers SNMP for the agent as the topology has it now (its SNMP port and community, which its properties page
     *  changes): the agent's, or its parent's (a switch's, for its port); null when neither is a topology object. */
    private static TopoObject snmpDevice(String agent) {
        try {
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            ManagedObject mo = topo == null ? null : topo.getByName(agent);
            if (mo != null && !(mo instanceof TopoObject)) mo = topo.getByName(mo.getParentKey());
            return mo instanceof TopoObject ? (TopoObject) mo : null;
        } catch (Exception e) {
            LOG.log(Level.FINE, "no topology object for " + agent, e);
            return null;
        }
    }

    /** The device's polled data of one protocol and period, which are polled in the same round. */
    private static String round(PolledData pd) {
        return pd.getProtocol() + "\t" + pd.getAgent() + "\t" + pd.getPeriod();
    }

    /** One round: hands each provider the active polled data of its protocol that are due. */
    public void pollDue() {
        long now = System.currentTimeMillis();
        Map<String, Vector<PolledData>> due = new LinkedHashMap<String, Vector<PolledData>>();
        synchronized (polls) {
            // A device's polled data of one protocol and period go in the same round, also those taken in a little later,
            // so that its provider sees them together.
            java.util.Set<String> dueBatches = new java.util.HashSet<String>();
            for (PolledData pd : polls.values()) {
                if (pd.getActive() && pd.getTimeVal() <= now) dueBatches.add(round(pd));
            }
            for (PolledData pd : polls.values()) {
                if (!pd.getActive() || !dueBatches.contains(round(pd))) continue;
                pd.setTimeVal(now + Math.max(1, pd.getPeriod()) * 1000L);
                String batch = pd.getProtocol() + "\t" + pd.getAgent(); // a provider is given one device's polled data at a time
                Vector<PolledData> v = due.get(batch);
                if (v == null) due.put(batch, v = new Vector<PolledData>());
                v.add((PolledData) pd.clone());
            }
        }
        if (due.isEmpty()) return;
        for (Vector<PolledData> v : due.values()) for (PolledData pd : v) keep(pd, "timeVal", pd.getTimeVal());
        Collector.currentDate = new java.util.Date(now);
        Map<String, String> providers = providers();
        for (Map.Entry<String, Vector<PolledData>> e : due.entrySet()) {
            String protocol = e.getKey().substring(0, e.getKey().indexOf('\t'));
            String cls = providers.get(protocol);
            if (cls == null && "SNMP".equals(protocol)) {
                collectSnmp(e.getValue());
                continue;
            }
            Object p = cls == null ? null : HostConf.newInstance(cls);
            if (!(p instanceof ProtocolProvider)) {
                LOG.fine("no provider for protocol " + e.getKey());
                continue;
            }
            try {
                ((ProtocolProvider) p).collectData(e.getValue());
            } catch (RuntimeException ex) {
                LOG.log(Level.WARNING, "provider " + cls + " failed", ex);
            }
        }
    }

    /** Starts the poll thread (a round every 10 seconds). */
    public synchronized void startPolling() {
        if (poller != null) return;
        poller = new Thread("PollAPI-poller") {
            public void run() {
                while (!isInterrupted()) {
                    try {
                        pollDue();
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        return;
                    } catch (RuntimeException e) {
                        LOG.log(Level.WARNING, "poll round failed", e);
                    }
                }
            }
        };
        poller.setDaemon(true);
        poller.start();
    }

    /** Stops the poll thread and waits for its round in progress, so that no round of it runs after the return. */
    public synchronized void stopPolling() {
        Thread t = poller;
        poller = null;
        stopAndWait(t);
    }

    /** Interrupts a host thread and waits for it to end (not when it is the caller). */
    public static void stopAndWait(Thread t) {
        if (t == null) return;
        t.interrupt();
        if (t == Thread.currentThread()) return;
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
