/*
 * Adapts a ConnectionPool to the JDBC DataSource interface. The constructor either reuses the pool
 * from ConnectionPool.getInstance() when it yields a connection, or builds a new pool from the
 * parsed database parameters and creates a TransactionAPI over it. Both are held in static fields,
 * so every instance and the static getTransactionAPI share whatever the latest constructor set.
 * getConnection works only after a constructor has run.
 */
package com.adventnet.persistence.standalone;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.management.transaction.TransactionAPI;
import com.adventnet.nms.util.DBParamsParser;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class DefaultDataSource implements DataSource{

/**
 * Shared by all instances and replaced each time a constructor runs.
 */
private static ConnectionPool connPool= null;
private static TransactionAPI tapi = null;

private static Logger out = Logger.getLogger(DefaultDataSource.class.getName());
public DefaultDataSource(DBParamsParser dbParamsParser){
    out.entering("DefaultDataSource","DBParamsParser constructor");
    connPool = ConnectionPool.getInstance();
    // Reuse path: an existing pool that hands out a connection keeps its own TransactionAPI
    // instead of getting a new one.
    if(connPool != null && connPool.getConnection() != null ){
        tapi = connPool.getTransactionAPI();
    }else{
        out.log(Level.FINER,"Initializing the Connection Pool with DB params");
        String url = dbParamsParser.getURL();
        String userName = dbParamsParser.getUserName();
        String password = dbParamsParser.getPassword();
        String driverName = dbParamsParser.getDriverName();
        int no_txn_conn =dbParamsParser.getNumberOfTransactionalConnections();
        int no_non_txn_conn =dbParamsParser.getNumberOfNonTransactionalConnections();
        // The password is logged as a fixed mask rather than its value; the two counts are boxed
        // to fill the indexed placeholders.
        out.log(Level.FINER,"URL= {0} \n userName = {1} \n password = {2} \n driverName = {3} \n TXN Connections = {4} \nNon TXN Connections = {5} \n",
                new Object[]{url,userName,"*****",driverName, new Integer(no_txn_conn),new Integer(no_non_txn_conn)});
        connPool = new ConnectionPool(url,userName,password,driverName,true,no_txn_conn,no_non_txn_conn,null);
        tapi = TransactionAPI.createInstance(connPool);
    }
    out.exiting("DefaultDataSource","DBParamsParser constructor");
}
    
    
    public Connection getConnection(){
        Connection conn = connPool.getConnection();
    	out.log(Level.FINER,"Returning Connection {0} ",conn);
        // Each call wraps the pooled connection in a new LogicalConnection, so callers get the
        // wrapper rather than the raw pool connection.
        LogicalConnection logicalConnection = new LogicalConnection(conn);
        return logicalConnection;
    }
    
    public Connection getConnection(String username, String password) throws SQLException {
        return null;
    }

    /**
     * Returns null until a constructor has run.
     */
    public static TransactionAPI getTransactionAPI() {
        return tapi;
    }

    public PrintWriter getLogWriter() throws SQLException {
        return null;
    }

    public void setLogWriter(PrintWriter printwriter) throws SQLException {
    }

    public void setLoginTimeout(int i) throws SQLException {
    }

    public int getLoginTimeout() throws SQLException {
    	return -1;
    }

    public java.util.logging.Logger getParentLogger() {
        return out;
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("Not a wrapper");
    }

    public boolean isWrapperFor(Class<?> iface) {
        return false;
    }
}
