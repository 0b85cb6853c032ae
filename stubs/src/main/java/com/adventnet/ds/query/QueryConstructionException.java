/* Stand-in for QueryConstructionException (persistence and query library): thrown when a query cannot be turned into SQL. */
package com.adventnet.ds.query;

public class QueryConstructionException extends Exception {
    public QueryConstructionException(String message) {
        super(message);
    }
}
