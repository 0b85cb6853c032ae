/* Stand-in for DataAccessException (persistence and query library): thrown when a read or write fails; the error code is the database's. */
package com.adventnet.persistence;

import java.sql.SQLException;

public class DataAccessException extends Exception {
    private final int errorCode;

    public DataAccessException(String message) {
        super(message);
        errorCode = 0;
    }

    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
        errorCode = cause instanceof SQLException ? ((SQLException) cause).getErrorCode() : 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
