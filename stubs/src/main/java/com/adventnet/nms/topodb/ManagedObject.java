/* Stand-in for com.adventnet.nms.topodb.ManagedObject (management host framework): an object of the topology, its fields and user properties, kept by TopoAPI. */
package com.adventnet.nms.topodb;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ManagedObject implements Serializable, Cloneable {
    protected String name;
    protected String displayName;
    protected String type;
    protected String parentKey;
    protected String tester;
    protected String uClass;
    protected boolean isContainer;
    protected boolean managed = true;
    protected boolean statusPollEnabled;
    protected int status = 5;
    protected int pollInterval = 300;
    /** When the host last set the object's status, and when the status last changed (milliseconds). */
    protected long statusUpdateTime = System.currentTimeMillis(), statusChangeTime = statusUpdateTime;
    protected Properties userProperties = new Properties();
    Vector<String> children = new Vector<String>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getParentKey() { return parentKey; }
    public void setParentKey(String parentKey) { this.parentKey = parentKey; }
    public String getTester() { return tester; }
    public void setTester(String tester) { this.tester = tester; }
    public String getUClass() { return uClass; }
    public void setUClass(String uClass) { this.uClass = uClass; }
    public String getClassname() { return getClass().getName(); }
    public boolean getIsContainer() { return isContainer; }
    public void setIsContainer(boolean isContainer) { this.isContainer = isContainer; }
    public boolean getManaged() { return managed; }
    public void setManaged(boolean managed) { this.managed = managed; }
    public boolean getStatusPollEnabled() { return statusPollEnabled; }
    public void setStatusPollEnabled(boolean enabled) { this.statusPollEnabled = enabled; }
    public void setStatusPollEnabled(Boolean enabled) { this.statusPollEnabled = enabled != null && enabled.booleanValue(); }
    public int getStatus() { return status; }
    public void setStatus(int status) {
        statusUpdateTime = System.currentTimeMillis();
        if (status != this.status) statusChangeTime = statusUpdateTime;
        this.status = status;
    }
    public int getPollInterval() { return pollInterval; }
    public void setPollInterval(int pollInterval) { this.pollInterval = pollInterval; }
    public void setPollInterval(Integer pollInterval) { if (pollInterval != null) this.pollInterval = pollInterval.intValue(); }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) {
        if (key == null) return;
        if (value == null) userProperties.remove(key); else userProperties.setProperty(key, value);
    }
    public Properties getUserProperties() { return (Properties) userProperties.clone(); }

    /** Names of the objects whose parent key is this object's name (filled by TopoAPI). */
    public String[] getChildrenKeys() { return children.toArray(new String[0]); }

    /** The fields and the user properties in one set, as the host hands them out. */
    public Properties getProperties() {
        Properties p = new Properties();
        p.putAll(userProperties);
        put(p, "name", name);
        put(p, "displayName", displayName);
        put(p, "type", type);
        put(p, "parentKey", parentKey);
        put(p, "tester", tester);
        put(p, "uClass", uClass);
        put(p, "classname", getClassname());
        p.setProperty("isContainer", String.valueOf(isContainer));
        p.setProperty("managed", String.valueOf(managed));
        p.setProperty("statusPollEnabled", String.valueOf(statusPollEnabled));
        p.setProperty("status", String.valueOf(status));
        p.setProperty("pollInterval", String.valueOf(pollInterval));
        p.setProperty("statusUpdateTime", String.valueOf(statusUpdateTime));
        p.setProperty("statusChangeTime", String.valueOf(statusChangeTime));
        return p;
    }

    /** Sets the fields named in p; every other key becomes a user property. */
    public void setProperties(Properties p) {
        if (p == null) return;
        for (Enumeration<?> e = p.propertyNames(); e.hasMoreElements();) {
            String k = (String) e.nextElement();
            if (!setField(k, p.getProperty(k))) setUserProperty(k, p.getProperty(k));
        }
    }

    protected boolean setField(String k, String v) {
        if ("name".equals(k)) name = v;
        else if ("displayName".equals(k)) displayName = v;
        else if ("type".equals(k)) type = v;
        else if ("parentKey".equals(k)) parentKey = v;
        else if ("tester".equals(k)) tester = v;
        else if ("uClass".equals(k)) uClass = v;
        else if ("isContainer".equals(k)) isContainer = Boolean.parseBoolean(v);
        else if ("managed".equals(k)) managed = Boolean.parseBoolean(v);
        else if ("statusPollEnabled".equals(k)) statusPollEnabled = Boolean.parseBoolean(v);
        else if ("status".equals(k)) status = Integer.parseInt(v.trim());
        else if ("pollInterval".equals(k)) pollInterval = Integer.parseInt(v.trim());
        else if ("statusUpdateTime".equals(k)) statusUpdateTime = Long.parseLong(v.trim());
        else if ("statusChangeTime".equals(k)) statusChangeTime = Long.parseLong(v.trim());
        else return "classname".equals(k);
        return true;
    }

    static void put(Properties p, String k, String v) { if (v != null) p.setProperty(k, v); }

    public Object clone() {
        try {
            ManagedObject mo = (ManagedObject) super.clone();
            mo.userProperties = (Properties) userProperties.clone();
            mo.children = new Vector<String>(children);
            return mo;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() { return name; }
}
