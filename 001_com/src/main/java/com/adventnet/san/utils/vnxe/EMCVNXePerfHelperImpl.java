/*
 * Turns one RAID's capacity strings into three statistics (used and free capacity, and percent
 * utilization) and stores each under the RAID name through a statistics poll helper built in the
 * constructor. A missing or unparsable capacity string counts as 0 and is logged, so one bad value
 * never stops the other two metrics from being stored.
 */
package com.adventnet.san.utils.vnxe;

import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EMCVNXePerfHelperImpl implements EMCVNXePerfHelper {

	private String raidName = null;
	private StatisticsPollUtil statsPollUtil = null;
	private static Logger out = Logger.getLogger(EMCVNXePerfHelperImpl.class.getName());

	public EMCVNXePerfHelperImpl(String raidName) throws Exception {
		this.raidName = raidName;
		// The helper is built once and reused by every processRaidCapacityInfo call; if its
		// constructor throws, the exception leaves this constructor and no instance is created.
		statsPollUtil = new StatisticsPollUtil("58", "EMC_VNXe_STATS");
	}

	@Override
	public void processRaidCapacityInfo(Map<String, String> raidInfo) {
		out.info("EMCVNXePerfHelperImpl.processRaidCapacityInfo]Processing the raid performance Metrics");
		StatisticsModel raidUsedCapacity = new StatisticsModel("RAIDUsedCapacity", new HashMap(), null, null);
		StatisticsModel raidFreeCapacity = new StatisticsModel("RAIDFreeCapacity", new HashMap(), null, null);
		StatisticsModel raidCapacityUtlization = new StatisticsModel("RAIDCapacityUtilization", new HashMap(), null,
				null);
		String usedCapacityStr = raidInfo.get("usedCapacity");
		String freeCapacityStr = raidInfo.get("freeCapacity");
		String configCapacityStr = raidInfo.get("configCapacity");
		// These zero defaults stay in place when a key is absent or its value fails to parse.
		Double usedCapacity = new Double(0);
		Double freeCapacity = new Double(0);
		Double configCapacity = new Double(0);
		if (usedCapacityStr != null) {
			try {
				// The parsed value, in TB, is scaled by 1024 to GB and rounded up, e.g. "1.2"
				// becomes ceil(1228.8) = 1229.
				usedCapacity = Math.ceil(Double.valueOf(usedCapacityStr) * 1024.0);
			} catch (NumberFormatException exce1) {
				out.warning("EMCVNXePerfHelperImpl.processRaidCapacityInfo] Used Capacity String is NAN : String :"
						+ usedCapacityStr);
				exce1.printStackTrace();
			}
		}
		if (freeCapacityStr != null) {
			try {
				freeCapacity = Math.ceil(Double.valueOf(freeCapacityStr) * 1024.0);
			} catch (NumberFormatException exce1) {
				out.warning("EMCVNXePerfHelperImpl.processRaidCapacityInfo] Free Capacity String is NAN : String :"
						+ freeCapacityStr);
				exce1.printStackTrace();
			}
		}
		if (configCapacityStr != null) {
			try {
				configCapacity = Math.ceil(Double.valueOf(configCapacityStr) * 1024.0);
			} catch (NumberFormatException exce1) {
				out.warning("EMCVNXePerfHelperImpl.processRaidCapacityInfo] Config Capacity String is NAN : String :"
						+ configCapacityStr);
				exce1.printStackTrace();
			}
		}
		// Utilization is a rounded-up percentage, e.g. used 1229 and config 2048 give 60.0098,
		// which becomes 61; a config of 0 gives 0 instead of dividing by zero.
		Double utilization = configCapacity > 0 ? Math.ceil((usedCapacity / configCapacity) * 100) : 0.0;
		// Values are already whole after ceil, so longValue drops only the ".0" before each is
		// stored as a decimal string.
		raidUsedCapacity.getInstanceValueMap().put(raidName, usedCapacity.longValue() + "");
		raidFreeCapacity.getInstanceValueMap().put(raidName, freeCapacity.longValue() + "");
		raidCapacityUtlization.getInstanceValueMap().put(raidName, utilization.longValue() + "");
		// Each model holds one entry and is stored in its own call.
		statsPollUtil.storeStatistcisInfo(raidName, raidCapacityUtlization);
		statsPollUtil.storeStatistcisInfo(raidName, raidUsedCapacity);
		statsPollUtil.storeStatistcisInfo(raidName, raidFreeCapacity);
	}

}
