/*
 * Keeps the fixed list of Top N report identifiers and the absolute paths of the properties files
 * for those reports, so other classes share one spelling of each. All values are static final and
 * are computed once, when the class is first initialized.
 */
package com.me.san.api.reports;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.util.logging.Logger;

/**
 * The class has the constants related to Top N reports which will be maintained here and used in the appropriate classes
 *
 */
public class TopNReportsConstants{
	
	public static Logger out = Logger.getLogger(TopNReportsConstants.class.getName());
	
	/**
	 * Twelve identifiers, each a device prefix joined to a metric. The trailing comments give each
	 * entry's index, so inserting or reordering an entry shifts the index of every later one.
	 */
	public static final String[] AVAILABLE_REPORTS = new String[]{
		"RAID_CapacityUtilization", //0
		"RAID_IOPS", //1
		"RAID_READS", //2
		"RAID_WRITES", //3
		"RAID_LATENCY", //4
		"RAIDController_IOPS", //5
		"RAIDController_READS", //6
		"RAIDController_WRITES", //7
		"DISK_IOPS", //8
		"DISK_READS", //9
		"DISK_WRITES", //10
		"PORT_TOTAL_THROUGHPUTS" // 11
	};
	
	/**
	 * Each path is PureUtils.rootDir followed by conf, reports and a file name. No separator is
	 * added before conf, so rootDir must already end with one. Its value is read at class
	 * initialization, so later changes to rootDir are not seen here.
	 */
	public static final String RAID_CAPACITY_UTILIZATION_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidCapacityUtilization.properties";
	public static final String RAID_CONFIGURED_CAPACITY_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidConfiguredCapacity.properties";
	public static final String RAID_USED_CAPACITY_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidUsedCapacity.properties";
	
	/**
	 * Files for the RAID reports at indexes 1 to 4.
	 */
	public static final String RAID_IOPS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidIOPS.properties";
	public static final String RAID_READS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidReads.properties";
	public static final String RAID_WRITES_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidWrites.properties";
	public static final String RAID_LATENCY_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidLatency.properties";
	
	public static final String RAIDCONTROLLER_IOPS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidControllerIOPS.properties";
	public static final String RAIDCONTROLLER_READS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidControllerReads.properties";
	public static final String RAIDCONTROLLER_WRITES_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"RaidControllerWrites.properties";
	
	/**
	 * Listed as reads, writes, IOPS, which is not the order of the DISK entries at indexes 8 to
	 * 10.
	 */
	public static final String DISK_READS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"DiskReads.properties";
	public static final String DISK_WRITES_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"DiskWrites.properties";
	public static final String DISK_IOPS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"DiskIOPS.properties";
	
	public static final String PORT_TOTAL_THROUGHPUTS_FILE = PureUtils.rootDir+ "conf"+File.separator+"reports"+File.separator+"PortThroughput.properties";
	
}
