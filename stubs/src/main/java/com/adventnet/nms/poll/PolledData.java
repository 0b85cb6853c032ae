/* Stand-in for com.adventnet.nms.poll.PolledData (management host framework): a data collection kept by PollAPI (PolledData table), keyed by name, agent and OID. */
package com.adventnet.nms.poll;

import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class PolledData implements Serializable, Cloneable {
    private long id;
    private String name;
    private String agent;
    private String oid;
    private String community = "public";
    private String dnsName;
    private String parentObj;
    private String protocol = "SNMP";
    private String snmpVersion = "v1";
    private String statsDataTableName = "STATSDATA%";
    private String policyName;
    private String extension = "";
    private String instance = "";
    private String suffix = "";
    private String contextName = "";
    private String userName;
    private String logFile;
    private int port = 161;
    private int period = 300;
    private int failureCount;
    private int failureThreshold = 1;
    private int previousSeverity = 5;
    private int numericType = 1;
    private int savePollCount;
    private long lastCounterValue;
    private long lastTimeValue;
    private long timeVal;
    private boolean active = true;
    private boolean isMultiplePolledData;
    private boolean saveAbsolutes;
    private boolean saveOnThreshold;
    private boolean threshold;
    private boolean timeAvg;
    private boolean logDirectly;
    private Vector thresholdNames = new Vector();
    private Properties userProperties = new Properties();

    /** name, agent and OID, separated by tabs. */
    public String getKey() { return name + "\t" + agent + "\t" + oid; }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }
    public String getOid() { return oid; }
    public void setOid(String oid) { this.oid = oid; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getDnsName() { return dnsName; }
    public void setDnsName(String dnsName) { this.dnsName = dnsName; }
    public String getParentObj() { return parentObj; }
    public void setParentObj(String parentObj) { this.parentObj = parentObj; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getSnmpVersion() { return snmpVersion; }
    public void setSnmpVersion(String snmpVersion) { this.snmpVersion = snmpVersion; }
    public String getStatsDataTableName() { return statsDataTableName; }
    public void setStatsDataTableName(String name) { this.statsDataTableName = name; }
    public String getPolicyName() { return policyName; }
    public void setPolicyName(String policyName) { this.policyName = policyName; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
    public String getInstance() { return instance; }
    public void setInstance(String instance) { this.instance = instance; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }
    public String getContextName() { return contextName; }
    public void setContextName(String contextName) { this.contextName = contextName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getLogFile() { return logFile; }
    public void setLogFile(String logFile) { this.logFile = logFile; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    /** Seconds between polls. */
    public int getPeriod() { return period; }
    public void setPeriod(int period) { this.period = period; }
    public int getFailureCount() { return failureCount; }
    public void setFailureCount(int failureCount) { this.failureCount = failureCount; }
    public int getFailureThreshold() { return failureThreshold; }
    public void setFailureThreshold(int failureThreshold) { this.failureThreshold = failureThreshold; }
    public int getPreviousSeverity() { return previousSeverity; }
    public void setPreviousSeverity(int previousSeverity) { this.previousSeverity = previousSeverity; }
    /** 1 for numbers, 0 for strings. */
    public int getNumericType() { return numericType; }
    public void setNumericType(int numericType) { this.numericType = numericType; }
    public int getSavePollCount() { return savePollCount; }
    public void setSavePollCount(int savePollCount) { this.savePollCount = savePollCount; }
    public long getLastCounterValue() { return lastCounterValue; }
    public void setLastCounterValue(long value) { this.lastCounterValue = value; }
    public long getLastTimeValue() { return lastTimeValue; }
    public void setLastTimeValue(long value) { this.lastTimeValue = value; }
    /** When the next poll is due (milliseconds). */
    public long getTimeVal() { return timeVal; }
    public void setTimeVal(long timeVal) { this.timeVal = timeVal; }
    public boolean getActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean getIsMultiplePolledData() { return isMultiplePolledData; }
    public void setIsMultiplePolledData(boolean multiple) { this.isMultiplePolledData = multiple; }
    public boolean getSaveAbsolutes() { return saveAbsolutes; }
    public void setSaveAbsolutes(boolean saveAbsolutes) { this.saveAbsolutes = saveAbsolutes; }
    public boolean getSaveOnThreshold() { return saveOnThreshold; }
    public void setSaveOnThreshold(boolean saveOnThreshold) { this.saveOnThreshold = saveOnThreshold; }
    public boolean getThreshold() { return threshold; }
    public void setThreshold(boolean threshold) { this.threshold = threshold; }
    public boolean getTimeAvg() { return timeAvg; }
    public void setTimeAvg(boolean timeAvg) { this.timeAvg = timeAvg; }
    public boolean getLogDirectly() { return logDirectly; }
    public void setLogDirectly(boolean logDirectly) { this.logDirectly = logDirectly; }
    public Vector getThresholdNames() { return thresholdNames; }
    public void setThresholdNames(Vector names) { this.thresholdNames = names == null ? new Vector() : names; }

    public String getUserProperty(String key) { return userProperties.getProperty(key); }
    public void setUserProperty(String key, String value) { userProperties.setProperty(key, value); }
    public String removeUserProperty(String key) { return (String) userProperties.remove(key); }
    public Properties getUserProperties() { return (Properties) userProperties.clone(); }

    /** The fields as properties (thresholdList: the threshold names separated by commas), with the user properties. */
    public Properties getProperties() {
        Properties p = (Properties) userProperties.clone();
        put(p, "name", name);
        put(p, "agent", agent);
        put(p, "oid", oid);
        put(p, "community", community);
        put(p, "dnsName", dnsName);
        put(p, "parentObj", parentObj);
        put(p, "protocol", protocol);
        put(p, "snmpVersion", snmpVersion);
        put(p, "statsDataTableName", statsDataTableName);
        put(p, "policyName", policyName);
        put(p, "userName", userName);
        put(p, "instance", instance);
        p.setProperty("id", String.valueOf(id));
        p.setProperty("port", String.valueOf(port));
        p.setProperty("period", String.valueOf(period));
        p.setProperty("failureThreshold", String.valueOf(failureThreshold));
        p.setProperty("numericType", String.valueOf(numericType));
        p.setProperty("previousSeverity", String.valueOf(previousSeverity));
        p.setProperty("lastCounterValue", String.valueOf(lastCounterValue));
        p.setProperty("lastTimeValue", String.valueOf(lastTimeValue));
        p.setProperty("timeVal", String.valueOf(timeVal));
        p.setProperty("active", String.valueOf(active));
        p.setProperty("isMultiplePolledData", String.valueOf(isMultiplePolledData));
        p.setProperty("saveAbsolutes", String.valueOf(saveAbsolutes));
        p.setProperty("saveOnThreshold", String.valueOf(saveOnThreshold));
        p.setProperty("threshold", String.valueOf(threshold));
        p.setProperty("timeAvg", String.valueOf(timeAvg));
        StringBuilder list = new StringBuilder();
        for (Object n : thresholdNames) list.append(list.length() == 0 ? "" : ",").append(n);
        if (list.length() > 0) p.setProperty("thresholdList", list.toString());
        return p;
    }

    /** Sets the fields named in p; other keys become user properties. */
    public void setProperties(Properties p) {
        if (p == null) return;
        for (String k : p.stringPropertyNames()) {
            String v = p.getProperty(k);
            if ("name".equals(k)) name = v;
            else if ("agent".equals(k)) agent = v;
            else if ("oid".equals(k)) oid = v;
            else if ("community".equals(k)) community = v;
            else if ("dnsName".equals(k)) dnsName = v;
            else if ("parentObj".equals(k)) parentObj = v;
            else if ("protocol".equals(k)) protocol = v;
            else if ("snmpVersion".equals(k)) snmpVersion = v;
            else if ("statsDataTableName".equals(k)) statsDataTableName = v;
            else if ("policyName".equals(k)) policyName = v;
            else if ("userName".equals(k)) userName = v;
            else if ("instance".equals(k)) instance = v;
            else if ("id".equals(k)) id = Long.parseLong(v.trim());
            else if ("port".equals(k)) port = Integer.parseInt(v.trim());
            else if ("period".equals(k)) period = Integer.parseInt(v.trim());
            else if ("failureThreshold".equals(k)) failureThreshold = Integer.parseInt(v.trim());
            else if ("numericType".equals(k)) numericType = Integer.parseInt(v.trim());
            else if ("previousSeverity".equals(k)) previousSeverity = Integer.parseInt(v.trim());
            else if ("lastCounterValue".equals(k)) lastCounterValue = Long.parseLong(v.trim());
            else if ("lastTimeValue".equals(k)) lastTimeValue = Long.parseLong(v.trim());
            else if ("timeVal".equals(k)) timeVal = Long.parseLong(v.trim());
            else if ("active".equals(k)) active = Boolean.parseBoolean(v);
            else if ("isMultiplePolledData".equals(k)) isMultiplePolledData = Boolean.parseBoolean(v);
            else if ("saveAbsolutes".equals(k)) saveAbsolutes = Boolean.parseBoolean(v);
            else if ("saveOnThreshold".equals(k)) saveOnThreshold = Boolean.parseBoolean(v);
            else if ("threshold".equals(k)) threshold = Boolean.parseBoolean(v);
            else if ("timeAvg".equals(k)) timeAvg = Boolean.parseBoolean(v);
            else if ("thresholdList".equals(k)) {
                thresholdNames = new Vector();
                for (StringTokenizer st = new StringTokenizer(v, ","); st.hasMoreTokens();) thresholdNames.add(st.nextToken().trim());
            } else userProperties.setProperty(k, v);
        }
    }

    private static void put(Properties p, String k, String v) { if (v != null) p.setProperty(k, v); }

    public Object clone() {
        try {
            PolledData pd = (PolledData) super.clone();
            pd.userProperties = (Properties) userProperties.clone();
            pd.thresholdNames = new Vector(thresholdNames);
            return pd;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() { return getKey(); }
}
