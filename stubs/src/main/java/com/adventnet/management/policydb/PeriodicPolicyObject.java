/* Stand-in for com.adventnet.management.policydb.PeriodicPolicyObject (management host framework): a policy that NmsPolicyAPI runs when it is added and then every period seconds. */
package com.adventnet.management.policydb;

import java.util.Properties;

public abstract class PeriodicPolicyObject extends PolicyObject {
    /** Seconds between runs. */
    protected int period = 300;

    public int getPeriod() { return period; }
    public void setPeriod(int period) { this.period = period; }

    protected Properties getBaseProperties() {
        Properties p = super.getBaseProperties();
        p.setProperty("period", String.valueOf(period));
        return p;
    }

    protected void setBaseProperties(Properties p) {
        super.setBaseProperties(p);
        if (p != null && p.getProperty("period") != null) period = Integer.parseInt(p.getProperty("period").trim());
    }

    long nextRun(long after) { return after + Math.max(1, period) * 1000L; }
}
