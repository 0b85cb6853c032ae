/* Stand-in for the persistence and query library's statement building: SQL text with its parameters, and what each select item reads. */
package com.adventnet.db.adapter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PreparedSQL {
    final StringBuilder sql = new StringBuilder();
    final List params = new ArrayList();
    /** Per select item: {table name or null, column name, result label}; a label of null stands for the columns of "table.*". */
    final List items = new ArrayList();

    public String getSQL() {
        return sql.toString();
    }

    public List getParameters() {
        return params;
    }

    public List getSelectItems() {
        return items;
    }

    public PreparedStatement prepare(Connection connection) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(getSQL());
        try {
            for (int i = 0; i < params.size(); i++) {
                if (params.get(i) == null) {
                    ps.setNull(i + 1, Types.NULL);
                } else {
                    ps.setObject(i + 1, params.get(i));
                }
            }
        } catch (SQLException e) {
            ps.close();
            throw e;
        }
        return ps;
    }

    public String toString() {
        return sql + " " + params;
    }
}
