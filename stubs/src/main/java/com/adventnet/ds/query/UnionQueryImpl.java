/* Stand-in for UnionQueryImpl (persistence and query library): the UNION query object; union() extends it in place. */
package com.adventnet.ds.query;

public class UnionQueryImpl implements UnionQuery {
    private Query left;
    private Query right;
    private boolean retainDuplicates;

    public UnionQueryImpl(Query left, Query right, boolean retainDuplicates) {
        this.left = left;
        this.right = right;
        this.retainDuplicates = retainDuplicates;
    }

    public UnionQuery union(Query query, boolean retainDuplicates) {
        left = new UnionQueryImpl(left, right, this.retainDuplicates);
        right = query;
        this.retainDuplicates = retainDuplicates;
        return this;
    }

    public Query getLeftQuery() {
        return left;
    }

    public Query getRightQuery() {
        return right;
    }

    public boolean isRetainDuplicates() {
        return retainDuplicates;
    }
}
