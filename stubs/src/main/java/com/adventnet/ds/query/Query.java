/* Stand-in for Query (persistence and query library): the common type of select and union queries. */
package com.adventnet.ds.query;

public interface Query {
}
