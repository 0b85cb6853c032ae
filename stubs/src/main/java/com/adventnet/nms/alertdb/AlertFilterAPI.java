/* Stand-in for com.adventnet.nms.alertdb.AlertFilterAPI (management host framework): the alert filters; AlertAPI runs the actions of each enabled filter that an added or changed alert matches. */
package com.adventnet.nms.alertdb;

import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.server.CommonFilterAPI;
import com.adventnet.nms.server.FilterObject;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AlertFilterAPI extends CommonFilterAPI {
    private static final Logger LOG = Logger.getLogger(AlertFilterAPI.class.getName());

    public void enableFilters(String[] names, boolean enable) {
        sync();
        for (String n : names) {
            FilterObject f;
            synchronized (filters) { f = filters.get(n); }
            if (f == null || f.criteria == null) continue;
            f.criteria.setProperty("enable", String.valueOf(enable));
            save(f);
        }
    }

    /** Runs the actions of the filters that the alert matches. */
    void apply(Alert alert) {
        Properties props = alert.getProperties();
        for (FilterObject f : getCompleteList()) {
            if (!f.matches(props) || f.actions == null) continue;
            for (FilterAction a : f.actions) {
                try {
                    if (a != null) a.runAction(alert);
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, "filter " + f.filtername + " failed", e);
                }
            }
        }
    }
}
