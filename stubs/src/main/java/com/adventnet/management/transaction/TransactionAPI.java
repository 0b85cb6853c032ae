/* Stand-in for com.adventnet.management.transaction.TransactionAPI (management host framework): the transaction handle of a connection pool. */
package com.adventnet.management.transaction;

public class TransactionAPI {
    private final ConnectionPool pool;

    private TransactionAPI(ConnectionPool pool) { this.pool = pool; }

    public static TransactionAPI createInstance(ConnectionPool pool) { return new TransactionAPI(pool); }

    public ConnectionPool getConnectionPool() { return pool; }
}
