package com.me.san.api.reports;

import java.util.logging.Logger;

/**
 * Constants Class to hold values for Capacity Planning and Forecasting
 * 
 */
public class ReportsConstants {
    public static Logger out = Logger.getLogger("com.me.san.api.reports.ReportsConstants");

    //Basic Constants
    public static final long ONE_DAY_IN_MILLIS = 86400000L; //One Day - 24*60*60*1000
    /**
     * Sampling intervals are compared to these values with ==, so any interval must equal them
     * exactly.
     */
    public static final long ONE_HOUR_IN_MILLIS = 3600000L; //One Hour - 3600 * 1000

    //Stats for which forecast has to be generated
    public static final String[] DEFAULT_STATS = {"RaidCapacityUtilization","Used Capacity","Config Capacity"};
}
