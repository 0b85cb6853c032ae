/* Stand-in for com.adventnet.management.policydb.PolicyEvent (management host framework): handed to a policy's executeAction when it runs. */
package com.adventnet.management.policydb;

import java.util.EventObject;

public class PolicyEvent extends EventObject {
    public PolicyEvent(Object source) { super(source); }
}
