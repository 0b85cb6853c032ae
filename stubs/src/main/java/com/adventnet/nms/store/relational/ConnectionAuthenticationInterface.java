/* Stand-in for com.adventnet.nms.store.relational.ConnectionAuthenticationInterface (management host framework): a class named in the database settings that prepares each new connection. */
package com.adventnet.nms.store.relational;

import java.sql.Connection;

public interface ConnectionAuthenticationInterface {
    void authenticateConnection(Connection connection) throws Exception;
}
