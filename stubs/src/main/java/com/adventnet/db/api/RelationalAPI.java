/* Stand-in for RelationalAPI (persistence and query library): runs query objects and statements through the data source, with the SQL of the adapter's generator. */
package com.adventnet.db.api;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.adapter.DBAdapter;
import com.adventnet.db.adapter.PreparedSQL;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Query;
import com.adventnet.ds.query.QueryConstructionException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import javax.sql.DataSource;

public class RelationalAPI {
    private static RelationalAPI instance;
    private final DBAdapter dbAdapter;
    private final DataSource dataSource;

    /** The last one built is the one getInstance returns. */
    public RelationalAPI(DBAdapter dbAdapter, DataSource dataSource) {
        this.dbAdapter = dbAdapter;
        this.dataSource = dataSource;
        instance = this;
    }

    public static RelationalAPI getInstance() {
        if (instance == null) {
            com.adventnet.management.transaction.ConnectionPool.getInstance();
        }
        return instance;
    }

    public Connection getConnection() throws SQLException {
        return dataSource.getConnection();
    }

    public Ansi92SQLGenerator getSQLGenerator() {
        return dbAdapter.getSQLGenerator();
    }

    public String getSelectSQL(Query query) throws QueryConstructionException {
        return getSQLGenerator().getSQLForSelect(query);
    }

    /**
     * The rows of the query on that connection; closing the DataSet closes its statement and the
     * connection. A connection that an earlier DataSet closed is replaced by a new one.
     */
    public DataSet executeQuery(Query query, Connection connection) throws QueryConstructionException, SQLException {
        PreparedSQL sql = getSQLGenerator().buildSelect(query);
        if (connection == null || connection.isClosed()) {
            connection = getConnection();
        }
        PreparedStatement ps = sql.prepare(connection);
        try {
            return new DataSet(ps.executeQuery(), ps, sql.getSelectItems());
        } catch (SQLException e) {
            ps.close();
            throw e;
        }
    }

    public int executeUpdate(PreparedStatement statement) throws SQLException {
        return statement.executeUpdate();
    }
}
