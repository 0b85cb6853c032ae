/* Stand-in for com.adventnet.nms.eventdb.Event (management host framework): an event kept by EventAPI (Event table). */
package com.adventnet.nms.eventdb;

import java.io.Serializable;
import java.util.Properties;

public class Event implements Serializable, Cloneable {
    protected int id;
    protected String source;
    protected String entity;
    protected String text;
    protected String category;
    protected String domain;
    protected String network;
    protected String node;
    protected String userName;
    protected int severity = 1;
    protected long time;
    protected Properties properties = new Properties();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getEntity() { return entity; }
    public void setEntity(String entity) { this.entity = entity; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int getSeverity() { return severity; }
    public void setSeverity(int severity) { this.severity = severity; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    /** The event's key in the event store. */
    public String getKey() { return String.valueOf(id); }

    /** The fields and the other properties in one set. */
    public Properties getProperties() {
        Properties p = (Properties) properties.clone();
        put(p, "source", source);
        put(p, "entity", entity);
        put(p, "text", text);
        put(p, "category", category);
        put(p, "domain", domain);
        put(p, "network", network);
        put(p, "node", node);
        put(p, "userName", userName);
        p.setProperty("severity", String.valueOf(severity));
        p.setProperty("time", String.valueOf(time));
        p.setProperty("id", String.valueOf(id));
        return p;
    }

    /** Sets the fields named in p (severity and time as numbers); other keys are kept as properties. */
    public void setProperties(Properties p) {
        if (p == null) return;
        for (String k : p.stringPropertyNames()) {
            String v = p.getProperty(k);
            if ("source".equals(k)) source = v;
            else if ("entity".equals(k)) entity = v;
            else if ("text".equals(k)) text = v;
            else if ("category".equals(k)) category = v;
            else if ("domain".equals(k)) domain = v;
            else if ("network".equals(k)) network = v;
            else if ("node".equals(k)) node = v;
            else if ("userName".equals(k)) userName = v;
            else if ("severity".equals(k)) severity = Integer.parseInt(v.trim());
            else if ("time".equals(k)) time = Long.parseLong(v.trim());
            else if (!"id".equals(k)) properties.setProperty(k, v);
        }
    }

    static void put(Properties p, String k, String v) { if (v != null) p.setProperty(k, v); }

    public Object clone() {
        try {
            Event e = (Event) super.clone();
            e.properties = (Properties) properties.clone();
            return e;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() { return getProperties().toString(); }
}
