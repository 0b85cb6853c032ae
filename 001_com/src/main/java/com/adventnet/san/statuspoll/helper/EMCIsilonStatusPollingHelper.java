/*
 * Declares a helper contract with update operations for cluster, snapshot, node, disk, chassis,
 * fan, power, temperature, health, battery, job and service data. It also declares methods that
 * map an event severity string to a severity string for each monitored kind. The update methods
 * take no arguments and return nothing, so implementations must keep their own target and state.
 */
package com.adventnet.san.statuspoll.helper;

public interface EMCIsilonStatusPollingHelper
{
	
	 public void updateClusterStatsInfo();
	 public void updateClusterSnapshotStatsInfo();
	 public void updateNodeStatsInfo();
	 public void updateDiskStatsInfo();
	 public void updateChassisStatus();
	 public void updateFanSpeed();
	 public void updatePowerSensorValue();
	 public void updateTemperatureSensorValue();
	 public void updateClusterHealthStatus();
	 public void updateNodeHealthStatus();
	 public void updateDiskStatus();
	 public void updateBatteryStatus();
	 public void updateJobStatus();
	 public void updateServiceStatus();
	 public String getSeverityForClusterHealth(String eventSeverity);
	 public String getSeverityForNodeHealth(String eventSeverity);
	 public String getSeverityForDisk(String eventSeverity);
	 public String getSeverityForBatteryStatus(String eventSeverity);
	 public String getSeverityForJobStatus(String eventSeverity);
	 public String getSeverityForServiceStatus(String eventSeverity);
	 public  String getSeverityForChassisStatus(String eventSeverity);
	

}
