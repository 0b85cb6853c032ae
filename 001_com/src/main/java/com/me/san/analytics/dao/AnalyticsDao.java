package com.me.san.analytics.dao;

import java.util.Map;

/**
 * Keeps one visit count per user name, IP address and page url combination. An implementation must
 * return 0 from isRecordFound when no matching row exists, because callers treat 0 as "insert a
 * new row".
 */
public interface AnalyticsDao {
    /**
     * The method used to fetch the count value for the requested url
     * @param pageUrl The page url that has been requested
     * @param ipAddress The client ip address
     * @return The integer value which indicates the number of times the url had been requested
     */
    public int isRecordFound(String pageUrl, String ipAddress, String userName);

    /**
     * The method used to increment the count for the corresponding url
     * @param pageUrl The page url which has to be matched
     * @param currentCount The current count value of the url
     * @return An int value which indicates whether the update method has been success or not
     */
    public int incrementCountForUrl(String pageUrl, String userName, String ipAddress, int currentCount);

    /**
     * The method used to insert a new url record in the database
     * @param analyticsDataMap The map containing the url information
     * @return A boolean value which indicates whether the insert method has been success or not
     */
    public boolean insertRecord(Map<String,Object> analyticsDataMap);
}
