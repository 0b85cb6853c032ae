/* Stand-in for com.adventnet.nms.topodb.FoundFilter (management host framework): a discovery filter that TopoAPI runs on each object before it is added; null drops the object. */
package com.adventnet.nms.topodb;

public interface FoundFilter {
    ManagedObject filterObject(ManagedObject mo, TopoAPI api);
}
