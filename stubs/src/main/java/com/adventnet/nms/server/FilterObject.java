/* Stand-in for com.adventnet.nms.server.FilterObject (management host framework): a named filter: criteria (property -> comma-separated choices, "enable") and the actions run on a match. */
package com.adventnet.nms.server;

import com.adventnet.nms.eventdb.FilterAction;

import java.io.Serializable;
import java.util.Properties;

public class FilterObject implements Serializable {
    public String filtername;
    public Properties criteria = new Properties();
    public FilterAction[] actions = new FilterAction[0];

    /** True when the filter is enabled and each criterion lists the value of that property in props. */
    public boolean matches(Properties props) {
        if (criteria == null) return false;
        if ("false".equalsIgnoreCase(criteria.getProperty("enable"))) return false;
        for (String k : criteria.stringPropertyNames()) {
            if ("enable".equals(k)) continue;
            String v = props.getProperty(k);
            boolean ok = false;
            for (String choice : criteria.getProperty(k).split(",")) {
                if (v != null && v.equalsIgnoreCase(choice.trim())) { ok = true; break; }
            }
            if (!ok) return false;
        }
        return true;
    }
}
