/* Stand-in helper of the management host framework: the host's JDBC connection (from the ConnectionPool that StandAlonePersUtil sets up), the rows it keeps for the topology, filters and thresholds, and the changes that the web server's JVM notes for the server (HostChange). */
package com.adventnet.nms.util;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HostDB {
    private static final Logger LOG = Logger.getLogger(HostDB.class.getName());

    private HostDB() {
    }

    /** A new connection of the host's database (the ConnectionPool that the persistence start built); the caller closes it. */
    public static Connection getConnection() throws SQLException {
        ConnectionPool pool = ConnectionPool.getInstance();
        Connection c = pool == null ? null : pool.getConnection();
        if (c == null) throw new SQLException("the database is not initialized or cannot be reached");
        return c;
    }

    /** Runs one statement with parameters: the rows changed, or -1 (logged) when the database is not there or refuses. */
    public static int update(String sql, Object... params) {
        try (Connection c = getConnection()) {
            return update(c, sql, params);
        } catch (SQLException e) {
            LOG.log(Level.FINE, "host table write failed: " + sql, e);
            return -1;
        }
    }

    /** Runs one statement on the connection: the rows changed, or -1 (logged) when the database refuses. */
    private static int update(Connection c, String sql, Object... params) {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            int n = ps.executeUpdate();
            if (!c.getAutoCommit()) c.commit();
            return n;
        } catch (SQLException e) {
            LOG.log(Level.FINE, "host table write failed: " + sql, e);
            return -1;
        }
    }

    /** Writes the host's columns of the object's row in ManagedObject (and TopoObject for a TopoObject); the other columns, which the project writes, are kept.
     *  A changed object whose row is gone (deleted by the other JVM) is not written again. */
    public static void saveObject(ManagedObject mo, boolean statusChanged, boolean added) {
        try (Connection c = getConnection()) {
            saveObject(c, mo, statusChanged, added);
        } catch (SQLException e) {
            LOG.log(Level.FINE, "host table write failed for " + mo.getName(), e);
        }
    }

    private static void saveObject(Connection c, ManagedObject mo, boolean statusChanged, boolean added) {
        String owner = mo.getUserProperty("ownerName");
        String managed = String.valueOf(mo.getManaged());
        String now = String.valueOf(System.currentTimeMillis());
        String parent = mo.getParentKey() == null ? "NULL" : mo.getParentKey(); // a top-level object's, as the project's queries read it
        int n = update(c, "UPDATE ManagedObject SET TYPE = ?, STATUS = ?, DISPLAYNAME = ?, PARENTKEY = ?, OWNERNAME = ?, MANAGED = ? WHERE NAME = ?",
            mo.getType(), Integer.valueOf(mo.getStatus()), mo.getDisplayName(), parent, owner, managed, mo.getName());
        if (n == 0 && !added) return;
        if (n == 0) {
            update(c, "INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME, PARENTKEY, OWNERNAME, MANAGED, STATUSCHANGETIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                mo.getName(), mo.getType(), Integer.valueOf(mo.getStatus()), mo.getDisplayName(), parent, owner, managed, now);
        } else if (statusChanged) {
            update(c, "UPDATE ManagedObject SET STATUSCHANGETIME = ? WHERE NAME = ?", now, mo.getName());
        }
        update(c, "DELETE FROM TOPOUSERPROPS WHERE NAME = ?", mo.getName());
        java.util.Properties all = mo.getProperties();
        for (String k : all.stringPropertyNames()) {
            if (!COLUMNS.subList(0, mo instanceof TopoObject ? COLUMNS.size() : 6).contains(k)) update(c, "INSERT INTO TOPOUSERPROPS (NAME, PROPNAME, PROPVAL) VALUES (?, ?, ?)", mo.getName(), k, all.getProperty(k));
        }
        if (mo instanceof TopoObject) {
            TopoObject to = (TopoObject) mo;
            String version = to.getProperties().getProperty("version");
            String port = String.valueOf(to.getSnmpport());
            n = update(c, "UPDATE TopoObject SET IPADDRESS = ?, OWNERNAME = ?, VERSION = ?, SNMPPORT = ?, COMMUNITY = ? WHERE NAME = ?",
                to.getIpAddress(), owner, version, port, to.getCommunity(), to.getName());
            if (n == 0) {
                update(c, "INSERT INTO TopoObject (NAME, IPADDRESS, OWNERNAME, VERSION, SNMPPORT, COMMUNITY) VALUES (?, ?, ?, ?, ?, ?)",
                    to.getName(), to.getIpAddress(), owner, version, port, to.getCommunity());
            }
        }
    }

    /** The properties that ManagedObject (the first six) and TopoObject keep in columns; TOPOUSERPROPS holds the others. */
    private static final java.util.List<String> COLUMNS = java.util.Arrays.asList(
        "name", "type", "status", "displayName", "parentKey", "managed", "ipAddress", "community", "snmpport", "version");

    /** The objects kept in the tables (the class from the classname property, Node for a TopoObject row without one). */
    public static java.util.List<ManagedObject> loadObjects() {
        java.util.Map<String, java.util.Properties> props = new java.util.LinkedHashMap<String, java.util.Properties>();
        try (Connection c = getConnection(); java.sql.Statement st = c.createStatement()) {
            try (java.sql.ResultSet rs = st.executeQuery("SELECT m.NAME, m.TYPE, m.STATUS, m.DISPLAYNAME, m.PARENTKEY, m.MANAGED, t.IPADDRESS, t.COMMUNITY, t.SNMPPORT, t.VERSION, t.NAME"
                    + " FROM ManagedObject m LEFT JOIN TopoObject t ON m.NAME = t.NAME")) {
                while (rs.next()) {
                    java.util.Properties p = new java.util.Properties();
                    String[] keys = {"name", "type", "status", "displayName", "parentKey", "managed", "ipAddress", "community", "snmpport", "version"};
                    for (int i = 0; i < keys.length; i++) if (rs.getString(i + 1) != null && !"NULL".equals(rs.getString(i + 1))) p.setProperty(keys[i], rs.getString(i + 1));
                    if (rs.getString(11) != null && p.getProperty("classname") == null) p.setProperty("classname", "com.adventnet.nms.topodb.Node");
                    props.put(rs.getString(1), p);
                }
            }
            try (java.sql.ResultSet rs = st.executeQuery("SELECT NAME, PROPNAME, PROPVAL FROM TOPOUSERPROPS")) {
                while (rs.next()) {
                    java.util.Properties p = props.get(rs.getString(1));
                    if (p != null && rs.getString(2) != null && rs.getString(3) != null) p.setProperty(rs.getString(2), rs.getString(3));
                }
            }
        } catch (SQLException e) {
            LOG.log(Level.WARNING, "the topology could not be read", e);
        }
        java.util.List<ManagedObject> out = new java.util.ArrayList<ManagedObject>();
        for (java.util.Properties p : props.values()) {
            try {
                ManagedObject mo = (ManagedObject) Class.forName(p.getProperty("classname", ManagedObject.class.getName())).getDeclaredConstructor().newInstance();
                mo.setProperties(p);
                out.add(mo);
            } catch (ReflectiveOperationException | ClassCastException | NumberFormatException e) {
                LOG.log(Level.WARNING, "object " + p.getProperty("name") + " could not be read", e);
            }
        }
        return out;
    }

    public static void deleteObject(String name) {
        try (Connection c = getConnection()) {
            update(c, "DELETE FROM TOPOUSERPROPS WHERE NAME = ?", name);
            update(c, "DELETE FROM TopoObject WHERE NAME = ?", name);
            update(c, "DELETE FROM ManagedObject WHERE NAME = ?", name);
        } catch (SQLException e) {
            LOG.log(Level.FINE, "host table delete failed for " + name, e);
        }
    }

    /** In the web server's JVM, notes that it wrote the named object of the API (a HostChange row), so that the server takes it in. */
    public static void changed(String api, String name) {
        if (NmsUtil.readsThroughDatabase()) update("INSERT INTO HostChange (API, NAME) VALUES (?, ?)", api, name);
    }

    /** The changes noted (API and name), oldest first, taken off the table. */
    public static java.util.List<String[]> takeChanges() {
        java.util.List<String[]> out = new java.util.ArrayList<String[]>();
        try (Connection c = getConnection(); java.sql.Statement st = c.createStatement();
                java.sql.ResultSet rs = st.executeQuery("SELECT ID, API, NAME FROM HostChange ORDER BY ID")) {
            long last = -1;
            while (rs.next()) {
                last = rs.getLong(1);
                out.add(new String[] {rs.getString(2), rs.getString(3)});
            }
            if (last >= 0) update(c, "DELETE FROM HostChange WHERE ID <= ?", Long.valueOf(last));
        } catch (SQLException e) {
            LOG.log(Level.WARNING, "the noted changes could not be read", e);
        }
        return out;
    }

    /** Keeps the named object of the kind as HostObject rows, one a part in order: its class and its properties. */
    public static void saveParts(String kind, String name, java.util.List<Object[]> parts) {
        deleteParts(kind, name);
        for (int i = 0; i < parts.size(); i++) {
            java.io.StringWriter text = new java.io.StringWriter();
            try {
                ((java.util.Properties) parts.get(i)[1]).store(text, null);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            update("INSERT INTO HostObject (KIND, NAME, POS, CLASSNAME, PROPS) VALUES (?, ?, ?, ?, ?)", kind, name, Integer.valueOf(i), parts.get(i)[0], text.toString());
        }
    }

    public static void deleteParts(String kind, String name) {
        update("DELETE FROM HostObject WHERE KIND = ? AND NAME = ?", kind, name);
    }

    /** The objects of the kind that HostObject keeps: name -> its parts in order (class name, properties). */
    public static java.util.Map<String, java.util.List<Object[]>> loadParts(String kind) {
        java.util.Map<String, java.util.List<Object[]>> out = new java.util.LinkedHashMap<String, java.util.List<Object[]>>();
        try (Connection c = getConnection(); PreparedStatement ps = c.prepareStatement("SELECT NAME, CLASSNAME, PROPS FROM HostObject WHERE KIND = ? ORDER BY NAME, POS")) {
            ps.setString(1, kind);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    java.util.Properties p = new java.util.Properties();
                    p.load(new java.io.StringReader(rs.getString(3)));
                    java.util.List<Object[]> parts = out.get(rs.getString(1));
                    if (parts == null) out.put(rs.getString(1), parts = new java.util.ArrayList<Object[]>());
                    parts.add(new Object[] {rs.getString(2), p});
                }
            }
        } catch (SQLException | java.io.IOException e) {
            LOG.log(Level.WARNING, "the kept " + kind + " objects could not be read", e);
        }
        return out;
    }
}
