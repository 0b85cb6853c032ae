/* Stand-in for com.adventnet.nms.poll.CollectedInfo (management host framework): the values that a provider collected in one poll (per polled data and instance), handed to StoreData. */
package com.adventnet.nms.poll;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectedInfo {
    private String agent;
    private long time = System.currentTimeMillis();
    private final List<PolledData> polledData = new ArrayList<PolledData>();
    /** polled data key -> (instance -> value) */
    private final Map<String, Map<String, String>> values = new LinkedHashMap<String, Map<String, String>>();
    private final Hashtable<String, String> infoMessages = new Hashtable<String, String>();
    private final Hashtable<String, String> errorMessages = new Hashtable<String, String>();

    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    public void addPolledData(PolledData pd) { if (!polledData.contains(pd)) polledData.add(pd); }
    public List<PolledData> getPolledData() { return polledData; }

    public void setValue(PolledData pd, String value, String instance) {
        addPolledData(pd);
        Map<String, String> m = values.get(pd.getKey());
        if (m == null) values.put(pd.getKey(), m = new LinkedHashMap<String, String>());
        m.put(instance == null ? "" : instance, value);
    }
    public void setValue(PolledData pd, long value, String instance) { setValue(pd, String.valueOf(value), instance); }
    public void setValue(PolledData pd, int value, String instance) { setValue(pd, String.valueOf(value), instance); }

    /** instance -> value of the polled data (empty when none). */
    public Map<String, String> getValues(PolledData pd) {
        Map<String, String> m = values.get(pd.getKey());
        return m == null ? new LinkedHashMap<String, String>() : m;
    }

    public void setInfoMessage(PolledData pd, String message) { if (message != null) infoMessages.put(pd.getKey(), message); }
    public String getInfoMessage(String key) { return infoMessages.get(key); }
    public void setErrorMessage(PolledData pd, String message) { if (message != null) errorMessages.put(pd.getKey(), message); }
    public String getErrorMessage(String key) { return errorMessages.get(key); }
}
