/* Stand-in for com.adventnet.management.transaction.ConnectionPool (management host framework): opens the JDBC connections of the database named in conf/database_params.conf (a new one each call, closed by the caller, since the persistence code closes what statements hand it). */
package com.adventnet.management.transaction;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionPool {
    private static final Logger LOG = Logger.getLogger(ConnectionPool.class.getName());
    private static ConnectionPool instance;
    private static boolean starting;

    private final String url;
    private final Properties info = new Properties();
    private final boolean autoCommit;
    private TransactionAPI transactionAPI;

    public ConnectionPool(String url, String userName, String password, String driverName, boolean autoCommit,
                          int transactionalConnections, int nonTransactionalConnections, Properties extra) {
        this.url = url;
        this.autoCommit = autoCommit;
        if (extra != null) info.putAll(extra);
        if (userName != null) info.setProperty("user", userName);
        if (password != null) info.setProperty("password", password);
        if (driverName != null) {
            try {
                Class.forName(driverName);
            } catch (ClassNotFoundException e) {
                LOG.warning("JDBC driver " + driverName + " not found; DriverManager picks one by URL");
            }
        }
        synchronized (ConnectionPool.class) {
            instance = this;
        }
    }

    /** The pool last built, or null before any. In the web server's JVM (catalina.base set), the first call starts the persistence from conf/ as the host's start does. */
    public static synchronized ConnectionPool getInstance() {
        if (instance == null && System.getProperty("catalina.base") != null && !starting) {
            starting = true;
            try {
                Class.forName("com.adventnet.persistence.standalone.StandAlonePersUtil").getMethod("initialize", String.class).invoke(null, "conf");
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "the database could not be initialized from conf", e);
            } finally {
                starting = false;
            }
        }
        return instance;
    }

    /** A new connection, or null (logged) when the database cannot be reached; the caller closes it. */
    public Connection getConnection() {
        try {
            Connection c = DriverManager.getConnection(url, info);
            c.setAutoCommit(autoCommit);
            return c;
        } catch (SQLException e) {
            LOG.log(Level.WARNING, "cannot connect to " + url + ": " + e.getMessage());
            return null;
        }
    }

    /** Runs one update statement on a connection of its own; the count of rows changed. */
    public int executeUpdateStmt(String sql) throws SQLException {
        Connection c = getConnection();
        if (c == null) throw new SQLException("cannot connect to " + url);
        try (Connection conn = c; java.sql.Statement st = conn.createStatement()) {
            int n = st.executeUpdate(sql);
            if (!autoCommit) conn.commit();
            return n;
        }
    }

    public synchronized TransactionAPI getTransactionAPI() {
        if (transactionAPI == null) transactionAPI = TransactionAPI.createInstance(this);
        return transactionAPI;
    }
}
