/*
 * Contract for starting and stopping the configured database and opening JDBC connections to its
 * server.
 */
package com.me.san.support.db;

import java.sql.Connection;
import java.sql.SQLException;

public interface DatabaseHelper {

    public boolean startDatabase();

    public boolean stopDatabase();

    public Connection getConnection() throws SQLException;
}
