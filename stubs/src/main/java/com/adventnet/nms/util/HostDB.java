/* Stand-in helper of the management host framework: the host's JDBC connection (from the ConnectionPool that StandAlonePersUtil sets up) and the rows it keeps for the topology. */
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
        try (Connection c = getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            int n = ps.executeUpdate();
            if (!c.getAutoCommit()) c.commit();
            return n;
        } catch (SQLException e) {
            LOG.log(Level.FINE, "host table write failed: " + sql, e);
            return -1;
        }
    }

    /** Writes the host's columns of the object's row in ManagedObject (and TopoObject for a TopoObject); the other columns, which the project writes, are kept. */
    public static void saveObject(ManagedObject mo, boolean statusChanged) {
        String owner = mo.getUserProperty("ownerName");
        String managed = String.valueOf(mo.getManaged());
        String now = String.valueOf(System.currentTimeMillis());
        int n = update("UPDATE ManagedObject SET TYPE = ?, STATUS = ?, DISPLAYNAME = ?, PARENTKEY = ?, OWNERNAME = ?, MANAGED = ? WHERE NAME = ?",
            mo.getType(), Integer.valueOf(mo.getStatus()), mo.getDisplayName(), mo.getParentKey(), owner, managed, mo.getName());
        if (n == 0) {
            update("INSERT INTO ManagedObject (NAME, TYPE, STATUS, DISPLAYNAME, PARENTKEY, OWNERNAME, MANAGED, STATUSCHANGETIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                mo.getName(), mo.getType(), Integer.valueOf(mo.getStatus()), mo.getDisplayName(), mo.getParentKey(), owner, managed, now);
        } else if (statusChanged) {
            update("UPDATE ManagedObject SET STATUSCHANGETIME = ? WHERE NAME = ?", now, mo.getName());
        }
        if (mo instanceof TopoObject) {
            TopoObject to = (TopoObject) mo;
            String version = to.getProperties().getProperty("version");
            String port = String.valueOf(to.getSnmpport());
            n = update("UPDATE TopoObject SET IPADDRESS = ?, OWNERNAME = ?, VERSION = ?, SNMPPORT = ?, COMMUNITY = ? WHERE NAME = ?",
                to.getIpAddress(), owner, version, port, to.getCommunity(), to.getName());
            if (n == 0) {
                update("INSERT INTO TopoObject (NAME, IPADDRESS, OWNERNAME, VERSION, SNMPPORT, COMMUNITY) VALUES (?, ?, ?, ?, ?, ?)",
                    to.getName(), to.getIpAddress(), owner, version, port, to.getCommunity());
            }
        }
    }

    public static void deleteObject(String name) {
        update("DELETE FROM TopoObject WHERE NAME = ?", name);
        update("DELETE FROM ManagedObject WHERE NAME = ?", name);
    }
}
