/* Stand-in for com.adventnet.nms.store.relational.RelationalAPI (management host framework): hands out JDBC statements on the host's database and runs them. */
package com.adventnet.nms.store.relational;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.management.transaction.PreparedStatementWrapper;
import com.adventnet.nms.util.HostDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class RelationalAPI {
    private final Hashtable<Integer, String> statements = new Hashtable<Integer, String>();

    public Connection getConnection() throws SQLException { return HostDB.getConnection(); }

    public ConnectionPool getConnectionPool() { return ConnectionPool.getInstance(); }

    private Connection shared;

    /** A statement on the host's shared connection (opened again when it was closed). */
    public synchronized PreparedStatement getPreparedStatement(String sql) throws SQLException {
        if (shared == null || shared.isClosed()) shared = HostDB.getConnection();
        return shared.prepareStatement(sql);
    }

    public ResultSet executeQuery(PreparedStatement ps) throws SQLException {
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    /** Keeps the SQL under an id; fetchPreparedStatement prepares it. */
    public synchronized int getPreparedStatementID(String sql) {
        int id = statements.size() + 1;
        statements.put(Integer.valueOf(id), sql);
        return id;
    }

    public PreparedStatementWrapper fetchPreparedStatement(int id) throws SQLException {
        String sql = statements.get(Integer.valueOf(id));
        if (sql == null) throw new SQLException("no statement with id " + id);
        return new PreparedStatementWrapper(getPreparedStatement(sql));
    }

    public void returnPreparedStatement(PreparedStatementWrapper ps) throws SQLException {
        if (ps != null) ps.getPreparedStatement().close();
    }
}
