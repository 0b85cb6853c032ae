/* Stand-in for com.adventnet.nms.netwatch.UserTester (management host framework): a status tester named by an object's tester; the status poller calls test and takes the result as the object's status. */
package com.adventnet.nms.netwatch;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;

public interface UserTester {
    int test(ManagedObject mo, TopoAPI api);
}
