package com.adventnet.san.utils.vnxe;

import java.util.List;
import java.util.Map;

/**
 * Applies one device's polled status to the database and queues events; pushAlerts sends what was
 * queued.
 */
public interface EMCVNXeStatusPollHelper {

	public void updateHealthInfo(List<Map<String, String>> healthInfo, String componentType);

	public void updateComponentInfo(Map<String, String> dbState, String[] columnNames,
			List<Map<String, String>> currentComponentsInVnxe);

	public void updateRaidInfo(Map<String, String> raidInfo);

	public void updateDiskInfo(List<Map<String, String>> diskList);

	/**
	 * This Method will push the all the alerts raised for the current san element
	 */
	public void pushAlerts();
}
