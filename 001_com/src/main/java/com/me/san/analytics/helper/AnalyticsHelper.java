/*
 * Declares one entry point taking a page request's values as strings.
 */
package com.me.san.analytics.helper;

import java.util.Map;

public interface AnalyticsHelper {
    public boolean processData(Map<String, String> pageAnalyticsMap);
}
