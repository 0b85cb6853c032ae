/* Stand-in for com.adventnet.nms.store.relational.RelationalUtil (management host framework): the columns and primary keys of a table (JDBC metadata); column names are used as they are (no aliases). */
package com.adventnet.nms.store.relational;

import com.adventnet.nms.util.HostDB;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class RelationalUtil {
    public static String getAlias(String column) { return column; }
    public static String getAntiAlias(String column) { return column; }

    public static Vector getColumnNamesOfTable(String table) throws SQLException {
        Vector<String> v = new Vector<String>();
        try (Connection c = HostDB.getConnection(); ResultSet rs = c.getMetaData().getColumns(null, null, table.toLowerCase(), null)) {
            while (rs.next()) v.add(rs.getString("COLUMN_NAME").toUpperCase());
        }
        return v;
    }

    public static Vector getPrimaryKeysOfTable(String table) throws SQLException {
        Vector<String> v = new Vector<String>();
        try (Connection c = HostDB.getConnection(); ResultSet rs = c.getMetaData().getPrimaryKeys(null, null, table.toLowerCase())) {
            while (rs.next()) v.add(rs.getString("COLUMN_NAME").toUpperCase());
        }
        return v;
    }
}
