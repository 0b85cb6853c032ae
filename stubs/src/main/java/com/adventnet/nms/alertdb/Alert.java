/* Stand-in for com.adventnet.nms.alertdb.Alert (management host framework): an alarm, one per entity, kept by AlertAPI (Alert table). */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.severity.SeverityInfo;

import java.io.Serializable;
import java.util.Properties;

public class Alert implements Serializable, Cloneable {
    protected int id;
    protected String source;
    protected String entity;
    protected String category;
    protected String message;
    protected String who;
    protected String groupName;
    protected int severity = 5;
    protected int previousSeverity = 5;
    protected long modTime;
    protected long createTime;
    protected Properties properties = new Properties();

    public int getId() { return id; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getEntity() { return entity; }
    public void setEntity(String entity) { this.entity = entity; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getWho() { return who; }
    public void setWho(String who) { this.who = who; }
    public int getSeverity() { return severity; }
    public void setSeverity(int severity) { this.severity = severity; }
    public int getPreviousSeverity() { return previousSeverity; }
    public long getModTime() { return modTime; }
    public void setModTime(long modTime) { this.modTime = modTime; }
    public long getCreateTime() { return createTime; }
    public void setOwnerName(String ownerName) { put(properties, "ownerName", ownerName); }

    public String getOwnerName() { return properties.getProperty("ownerName"); }

    public Properties getProperties() {
        Properties p = (Properties) properties.clone();
        put(p, "source", source);
        put(p, "entity", entity);
        put(p, "category", category);
        put(p, "message", message);
        put(p, "who", who);
        put(p, "groupName", groupName);
        p.setProperty("id", String.valueOf(id));
        p.setProperty("severity", String.valueOf(severity));
        put(p, "stringseverity", SeverityInfo.getInstance().getName(severity));
        p.setProperty("previousSeverity", String.valueOf(previousSeverity));
        p.setProperty("modTime", String.valueOf(modTime));
        p.setProperty("createTime", String.valueOf(createTime));
        return p;
    }

    static void put(Properties p, String k, String v) { if (v != null) p.setProperty(k, v); }

    public Object clone() {
        try {
            Alert a = (Alert) super.clone();
            a.properties = (Properties) properties.clone();
            return a;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() { return getProperties().toString(); }
}
