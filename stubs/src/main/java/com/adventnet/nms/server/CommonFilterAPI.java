/* Stand-in for com.adventnet.nms.server.CommonFilterAPI (management host framework): keeps the named filters (FilterObject) in the order set. */
package com.adventnet.nms.server;

import com.adventnet.nms.util.CommonModuleAPI;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonFilterAPI implements CommonModuleAPI {
    protected final Map<String, FilterObject> filters = new LinkedHashMap<String, FilterObject>();

    /** Adds the filters, replacing those of the same name. */
    public boolean setFilters(FilterObject[] objs) {
        if (objs == null) return false;
        synchronized (filters) {
            for (FilterObject f : objs) if (f != null && f.filtername != null) filters.put(f.filtername, f);
        }
        return true;
    }

    public boolean deleteFilters(String[] names) {
        boolean all = true;
        synchronized (filters) {
            for (String n : names) all &= filters.remove(n) != null;
        }
        return all;
    }

    public FilterObject[] getCompleteList() {
        synchronized (filters) { return filters.values().toArray(new FilterObject[0]); }
    }
}
