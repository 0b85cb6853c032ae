/* Stand-in for com.adventnet.nms.server.CommonFilterAPI (management host framework): keeps the named filters (FilterObject) in the order set, in memory and in the HostObject table (the criteria, then each action's class and properties), where the other JVM reads them. */
package com.adventnet.nms.server;

import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.HostConf;
import com.adventnet.nms.util.HostDB;
import com.adventnet.nms.util.NmsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CommonFilterAPI implements CommonModuleAPI {
    protected final Map<String, FilterObject> filters = new LinkedHashMap<String, FilterObject>();

    /** Adds the filters, replacing those of the same name. */
    public boolean setFilters(FilterObject[] objs) {
        if (objs == null) return false;
        sync();
        synchronized (filters) {
            for (FilterObject f : objs) if (f != null && f.filtername != null) filters.put(f.filtername, f);
        }
        for (FilterObject f : objs) if (f != null && f.filtername != null) save(f);
        return true;
    }

    public boolean deleteFilters(String[] names) {
        boolean all = true;
        sync();
        synchronized (filters) {
            for (String n : names) all &= filters.remove(n) != null;
        }
        for (String n : names) {
            HostDB.deleteParts(getClass().getSimpleName(), n);
            HostDB.changed(getClass().getSimpleName(), n);
        }
        return all;
    }

    public FilterObject[] getCompleteList() {
        sync();
        synchronized (filters) { return filters.values().toArray(new FilterObject[0]); }
    }

    /** Writes the filter's rows (its criteria, then each action) and notes the change. */
    protected void save(FilterObject f) {
        List<Object[]> parts = new ArrayList<Object[]>();
        parts.add(new Object[] {FilterObject.class.getName(), f.criteria == null ? new Properties() : f.criteria});
        if (f.actions != null) for (FilterAction a : f.actions) if (a != null) parts.add(new Object[] {a.getClass().getName(), a.getProperties()});
        HostDB.saveParts(getClass().getSimpleName(), f.filtername, parts);
        HostDB.changed(getClass().getSimpleName(), f.filtername);
    }

    /** Takes in the filters kept in the database, in place of those held. */
    public void load() {
        Map<String, FilterObject> kept = new LinkedHashMap<String, FilterObject>();
        for (Map.Entry<String, List<Object[]>> e : HostDB.loadParts(getClass().getSimpleName()).entrySet()) {
            FilterObject f = new FilterObject();
            f.filtername = e.getKey();
            f.criteria = (Properties) e.getValue().get(0)[1];
            List<FilterAction> actions = new ArrayList<FilterAction>();
            for (Object[] part : e.getValue().subList(1, e.getValue().size())) {
                Object a = HostConf.newInstance((String) part[0]);
                if (!(a instanceof FilterAction)) continue;
                ((FilterAction) a).setProperties((Properties) part[1]);
                actions.add((FilterAction) a);
            }
            f.actions = actions.toArray(new FilterAction[0]);
            kept.put(f.filtername, f);
        }
        synchronized (filters) {
            filters.clear();
            filters.putAll(kept);
        }
    }

    private long synced;

    /** In the web server's JVM, the filters are read again from the database (at most once a second). */
    protected void sync() {
        if (!NmsUtil.readsThroughDatabase()) return;
        synchronized (filters) {
            long now = System.currentTimeMillis();
            if (now - synced < 1000) return;
            synced = now;
        }
        load();
    }
}
