/* Stand-in for com.adventnet.nms.poll.ThresholdObject (management host framework): a named threshold (kind, type, trigger and rearm values, severities, messages) kept by PollAPI. */
package com.adventnet.nms.poll;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Properties;

public class ThresholdObject implements Serializable, Cloneable {
    private String name;
    private String kind = "long";
    private String thresholdType = "max";
    private String category = "Threshold";
    private String message = "";
    private String clrMessage = "";
    private String allowedValues;
    private String disAllowedValues;
    private String oidType;
    private String oidValue;
    private BigInteger thresholdValue = BigInteger.ZERO;
    private BigInteger rearmValue = BigInteger.ZERO;
    private int severity = 1;
    private int triggerSeverity = 1;
    private int resetSeverity = 5;
    private int failureCount;
    private boolean sendClearStatus = true;

    public ThresholdObject() {
    }

    public ThresholdObject(String name) { this.name = name; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** "long", "string" or "percentage". */
    public String getKind() { return kind; }
    public void setKind(String kind) { this.kind = kind; }
    /** "max", "min" or "equal". */
    public String getThresholdType() { return thresholdType; }
    public void setThresholdType(String type) { this.thresholdType = type; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getClrMessage() { return clrMessage; }
    public void setClrMessage(String clrMessage) { this.clrMessage = clrMessage; }
    public String getAllowedValues() { return allowedValues; }
    public void setAllowedValues(String values) { this.allowedValues = values; }
    public String getDisAllowedValues() { return disAllowedValues; }
    public void setDisAllowedValues(String values) { this.disAllowedValues = values; }
    public String getOidType() { return oidType; }
    public void setOidType(String oidType) { this.oidType = oidType; }
    public String getOidValue() { return oidValue; }
    public void setOidValue(String oidValue) { this.oidValue = oidValue; }
    public BigInteger getThresholdValue() { return thresholdValue; }
    public void setThresholdValue(BigInteger value) { this.thresholdValue = value; }
    public BigInteger getRearmValue() { return rearmValue; }
    public void setRearmValue(BigInteger value) { this.rearmValue = value; }
    public int getSeverity() { return severity; }
    public void setSeverity(int severity) { this.severity = severity; this.triggerSeverity = severity; }
    public int getTriggerSeverity() { return triggerSeverity; }
    public void setTriggerSeverity(int severity) { this.triggerSeverity = severity; }
    public int getResetSeverity() { return resetSeverity; }
    public void setResetSeverity(int severity) { this.resetSeverity = severity; }
    public int getFailureCount() { return failureCount; }
    public void setFailureCount(int failureCount) { this.failureCount = failureCount; }
    public boolean getSendClearStatus() { return sendClearStatus; }
    public void setSendClearStatus(boolean send) { this.sendClearStatus = send; }

    public Properties getProperties() {
        Properties p = new Properties();
        put(p, "name", name);
        put(p, "kind", kind);
        put(p, "thresholdType", thresholdType);
        put(p, "category", category);
        put(p, "message", message);
        put(p, "clrMessage", clrMessage);
        put(p, "allowedValues", allowedValues);
        put(p, "disAllowedValues", disAllowedValues);
        put(p, "oidType", oidType);
        put(p, "oidValue", oidValue);
        p.setProperty("thresholdValue", String.valueOf(thresholdValue));
        p.setProperty("rearmValue", String.valueOf(rearmValue));
        p.setProperty("severity", String.valueOf(severity));
        p.setProperty("resetSeverity", String.valueOf(resetSeverity));
        p.setProperty("sendClearStatus", String.valueOf(sendClearStatus));
        return p;
    }

    public void setProperties(Properties p) {
        if (p == null) return;
        for (String k : p.stringPropertyNames()) {
            String v = p.getProperty(k);
            if ("name".equals(k)) name = v;
            else if ("kind".equals(k)) kind = v;
            else if ("thresholdType".equals(k)) thresholdType = v;
            else if ("category".equals(k)) category = v;
            else if ("message".equals(k)) message = v;
            else if ("clrMessage".equals(k)) clrMessage = v;
            else if ("allowedValues".equals(k)) allowedValues = v;
            else if ("disAllowedValues".equals(k)) disAllowedValues = v;
            else if ("oidType".equals(k)) oidType = v;
            else if ("oidValue".equals(k)) oidValue = v;
            else if ("thresholdValue".equals(k)) thresholdValue = new BigInteger(v.trim());
            else if ("rearmValue".equals(k)) rearmValue = new BigInteger(v.trim());
            else if ("severity".equals(k)) setSeverity(Integer.parseInt(v.trim()));
            else if ("resetSeverity".equals(k)) resetSeverity = Integer.parseInt(v.trim());
            else if ("sendClearStatus".equals(k)) sendClearStatus = Boolean.parseBoolean(v);
        }
    }

    private static void put(Properties p, String k, String v) { if (v != null) p.setProperty(k, v); }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
