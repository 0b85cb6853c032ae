/* Stand-in for com.adventnet.management.transaction.PreparedStatementWrapper (management host framework): a prepared statement handed out by the host's RelationalAPI. */
package com.adventnet.management.transaction;

import java.sql.PreparedStatement;

public class PreparedStatementWrapper {
    private final PreparedStatement ps;

    public PreparedStatementWrapper(PreparedStatement ps) { this.ps = ps; }

    public PreparedStatement getPreparedStatement() { return ps; }
}
