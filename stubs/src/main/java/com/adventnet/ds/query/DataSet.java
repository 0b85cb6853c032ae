/* Stand-in for DataSet (persistence and query library): the rows of a query, read forward; columns by 1-based position or by name or alias, ignoring case; close() releases the statement and the connection it ran on. */
package com.adventnet.ds.query;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class DataSet {
    private final ResultSet resultSet;
    private final Statement statement;
    private final String[] names;

    /** items: per select item {table, column, label}; a null label (table.*) makes the names those of the result. */
    public DataSet(ResultSet resultSet, Statement statement, List items) throws SQLException {
        this.resultSet = resultSet;
        this.statement = statement;
        names = new String[resultSet.getMetaData().getColumnCount()];
        boolean labelled = items.size() == names.length;
        for (int i = 0; i < names.length; i++) {
            String label = labelled ? ((String[]) items.get(i))[2] : null;
            names[i] = label != null ? label : resultSet.getMetaData().getColumnLabel(i + 1);
        }
    }

    public boolean next() throws SQLException {
        return resultSet.next();
    }

    public int getColumnCount() {
        return names.length;
    }

    public String getColumnName(int index) {
        return names[index - 1];
    }

    public Object getValue(int index) throws SQLException {
        return resultSet.getObject(index);
    }

    public Object getValue(String name) throws SQLException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return resultSet.getObject(i + 1);
            }
        }
        throw new SQLException("No column " + name + " in the result");
    }

    public String getString(int index) throws SQLException {
        return resultSet.getString(index);
    }

    public void close() throws SQLException {
        try {
            resultSet.close();
        } finally {
            try {
                statement.close();
            } finally {
                statement.getConnection().close();
            }
        }
    }
}
