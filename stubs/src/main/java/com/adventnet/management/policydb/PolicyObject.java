/* Stand-in for com.adventnet.management.policydb.PolicyObject (management host framework): a policy that NmsPolicyAPI keeps and runs at the hours of its time vector (one entry a weekday, 7, or a date of the month, 31, each a list of hours). */
package com.adventnet.management.policydb;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

public abstract class PolicyObject implements Serializable {
    public static final int ENABLED = 34;
    public static final int DISABLED = 33;

    protected String name;
    protected String groupName;
    protected String policyObjectCustomizer;
    protected int status = ENABLED;
    protected Vector timeVector;
    private Properties userProperties = new Properties();

    public abstract void setProperties(Properties p);
    public abstract Properties getProperties();
    public abstract String getHelpURL();
    public abstract String getPolicyObjectCustomizer();
    public abstract void executeAction(PolicyEvent event);

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public Vector getTimeVector() { return timeVector; }
    public void setTimeVector(Vector timeVector) { this.timeVector = timeVector; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) { userProperties.setProperty(key, value); }
    public void removeUserProperty(String key) { userProperties.remove(key); }
    public Properties getUserProperties() { return (Properties) userProperties.clone(); }

    /** name, groupName, status and policyObjectCustomizer as properties. */
    protected Properties getBaseProperties() {
        Properties p = new Properties();
        if (name != null) p.setProperty("name", name);
        if (groupName != null) p.setProperty("groupName", groupName);
        if (policyObjectCustomizer != null) p.setProperty("policyObjectCustomizer", policyObjectCustomizer);
        p.setProperty("status", String.valueOf(status));
        return p;
    }

    /** Takes name, groupName and status from p when they are there. */
    protected void setBaseProperties(Properties p) {
        if (p == null) return;
        if (p.getProperty("name") != null) name = p.getProperty("name");
        if (p.getProperty("groupName") != null) groupName = p.getProperty("groupName");
        if (p.getProperty("status") != null) status = Integer.parseInt(p.getProperty("status").trim());
    }

    /** When the policy runs next after the given time (milliseconds), or -1 when never. */
    long nextRun(long after) {
        if (timeVector == null || timeVector.isEmpty()) return -1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(after);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 24 * 62; i++) {
            c.add(Calendar.HOUR_OF_DAY, 1);
            int day = timeVector.size() == 7 ? c.get(Calendar.DAY_OF_WEEK) - 1 : c.get(Calendar.DAY_OF_MONTH) - 1;
            if (day >= timeVector.size()) continue;
            Vector hours = (Vector) timeVector.get(day);
            if (hours != null && hours.contains(Integer.valueOf(c.get(Calendar.HOUR_OF_DAY)))) return c.getTimeInMillis();
        }
        return -1;
    }
}
