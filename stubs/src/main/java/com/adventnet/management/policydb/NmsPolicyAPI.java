/* Stand-in for com.adventnet.management.policydb.NmsPolicyAPI (management host framework): keeps the policies by name and runs each enabled one on its own schedule in the "Policies" scheduler thread (a periodic one when added, then every period). */
package com.adventnet.management.policydb;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import java.rmi.RemoteException;
import com.adventnet.management.scheduler.Scheduler;
import com.adventnet.nms.util.CommonModuleAPI;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NmsPolicyAPI implements CommonModuleAPI {
    private static final Logger LOG = Logger.getLogger(NmsPolicyAPI.class.getName());

    private final Map<String, PolicyObject> policies = new LinkedHashMap<String, PolicyObject>();
    private final Scheduler scheduler = Scheduler.createScheduler("Policies");

    public NmsPolicyAPI() { scheduler.start(); }

    /** Adds the policy and schedules it; false when it has no name or one of that name is there. */
    public boolean addPolicy(PolicyObject policy) {
        if (policy == null || policy.getName() == null) return false;
        synchronized (policies) {
            if (policies.containsKey(policy.getName())) return false;
            policies.put(policy.getName(), policy);
        }
        schedule(policy, policy instanceof PeriodicPolicyObject ? System.currentTimeMillis() : policy.nextRun(System.currentTimeMillis()));
        return true;
    }

    private void schedule(final PolicyObject policy, long at) {
        if (at < 0) return;
        scheduler.scheduleTask(new Runnable() {
            public void run() {
                synchronized (policies) {
                    if (policies.get(policy.getName()) != policy) return;
                }
                if (policy.getStatus() != PolicyObject.DISABLED) runPolicy(policy, new PolicyEvent(policy));
                schedule(policy, policy.nextRun(System.currentTimeMillis()));
            }
        }, at);
    }

    private void runPolicy(PolicyObject policy, PolicyEvent event) {
        try {
            policy.executeAction(event);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "policy " + policy.getName() + " failed", e);
        }
    }

    /** Runs every enabled policy now, in the scheduler thread. */
    public void executePolicy(final PolicyEvent event) {
        scheduler.scheduleTask(new Runnable() {
            public void run() {
                PolicyObject[] all;
                synchronized (policies) { all = policies.values().toArray(new PolicyObject[0]); }
                for (PolicyObject p : all) if (p.getStatus() != PolicyObject.DISABLED) runPolicy(p, event);
            }
        }, 0);
    }

    public boolean deletePolicy(String name) {
        synchronized (policies) { return policies.remove(name) != null; }
    }

    public PolicyObject getPolicy(String name) throws RemoteException, NmsStorageException, UserTransactionException {
        return find(name);
    }

    private PolicyObject find(String name) {
        synchronized (policies) { return name == null ? null : policies.get(name); }
    }

    public Vector getPolicyNames() {
        synchronized (policies) { return new Vector<String>(policies.keySet()); }
    }

    public boolean setPolicyStatus(String name, int status) {
        PolicyObject p = find(name);
        if (p == null) return false;
        p.setStatus(status);
        return true;
    }

    /** Hands the properties to the policy's setProperties. */
    public boolean updatePolicy(String name, Properties props) {
        PolicyObject p = find(name);
        if (p == null) return false;
        p.setProperties(props);
        return true;
    }
}
