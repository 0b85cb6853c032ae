/*
 * Holds the absolute path of the capacity growth trend properties file, in a trend folder under
 * conf/reports below PureUtils.rootDir.
 */
package com.me.san.api.reports;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.util.logging.Logger;

public class TrendReportsConstants{
	
	public static Logger out = Logger.getLogger(TrendReportsConstants.class.getName());
	
	public static final String CAPACITY_GROWTH_TREND_FILE = PureUtils.rootDir + "conf" + File.separator + "reports" + File.separator + "trend" + File.separator + "CapacityGrowthTrend.properties";
}
