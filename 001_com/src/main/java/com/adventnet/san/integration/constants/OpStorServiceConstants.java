/*
 * Names the time-period and record-count choices for OpStor services as fixed string tokens.
 */
package com.adventnet.san.integration.constants;

/**
 * Constants for Services of OpStor
 *
 */
public interface OpStorServiceConstants {
    
    /**
     * Only these first two values are capitalised; every other token is lowercase, so a
     * case-sensitive match must use the constants rather than typed text.
     */
    public static final String TODAY = "Today";
    public static final String YESTERDAY =  "Yesterday";
    public static final String LAST_12_HOURS = "twelvehours";
    public static final String LAST_24_HOURS = "twfourhours";
    public static final String THIS_WEEK = "thisweek";
    public static final String LAST_WEEK = "lastweek";
    public static final String THIS_MONTH = "thismonth";
    public static final String LAST_MONTH = "lastmonth";
    public static final String LAST_7_DAYS = "last7days";
    public static final String LAST_30_DAYS = "last30days";
    public static final String LAST_1_HOUR = "onehour";
    public static final String LAST_2_HOUR = "twohours";
    public static final String LAST_4_HOUR = "fourhours";
    public static final String LAST_6_HOUR = "sixhours";
    public static final String LAST_8_HOUR = "eighthours";
    public static final String LAST_90_DAYS = "last90days";
    /**
     * These select a number of the most recent records rather than a time span; LAST_RECORD is
     * just the digit 1, without the last_ prefix.
     */
    public static final String LAST_10_RECORDS = "last_10";
    public static final String LAST_5_RECORDS = "last_5";
    public static final String LAST_RECORD = "1";
    
}
