/* Stand-in for UnionQuery (persistence and query library): a UNION of queries. */
package com.adventnet.ds.query;

public interface UnionQuery extends Query {
    UnionQuery union(Query query, boolean retainDuplicates);

    Query getLeftQuery();

    Query getRightQuery();

    boolean isRetainDuplicates();
}
