/* Stand-in for com.adventnet.nms.eventdb.FilterAction (management host framework): an action of a filter (mail, command), run on each matching event or alert. */
package com.adventnet.nms.eventdb;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.severity.SeverityInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class FilterAction {
    protected Properties properties = new Properties();
    /** The action's name (its class's simple name until set). */
    protected String name = getClass().getSimpleName();

    public Event runAction(Event event) { return event; }
    public Alert runAction(Alert alert) { return alert; }

    public Properties getProperties() { return (Properties) properties.clone(); }
    public void setProperties(Properties p) { properties = p == null ? new Properties() : (Properties) p.clone(); }

    protected boolean getBooleanProp(String value) { return Boolean.parseBoolean(value == null ? null : value.trim()); }
    protected void putBooleanProp(Properties p, String key, boolean value) { p.setProperty(key, String.valueOf(value)); }

    public byte[] encodeObj() { return new byte[0]; }
    public void decodeObj(byte[] buf) throws IOException { }

    /** s with each $name replaced by the event's property of that name ($stringseverity by the severity's name). */
    protected String parseStr(String s, Event event, boolean keepUnknown) {
        Properties p = event.getProperties();
        p.setProperty("stringseverity", SeverityInfo.getInstance().getName(event.getSeverity()));
        p.setProperty("message", event.getText() == null ? "" : event.getText());
        return replace(s, p);
    }

    /** s with each $name replaced by the alert's property of that name ($stringseverity by the severity's name). */
    protected String parseStr(String s, Alert alert) {
        return replace(s, alert.getProperties());
    }

    static String replace(String s, Properties p) {
        if (s == null) return null;
        List<String> keys = new ArrayList<String>(p.stringPropertyNames());
        Collections.sort(keys, (a, b) -> b.length() - a.length());
        for (String k : keys) s = s.replace("$" + k, p.getProperty(k));
        return s;
    }
}
