package com.adventnet.san.datacollector;

/**
 * Collects a device's data from its SMI-S provider (SMISDataCollectorImpl): SMISDiscovery pings the
 * provider, SMISModeller models the device.
 */
public interface SMISDataCollector {

	public void modelDevice() throws Exception;

	public boolean pingDevice() throws Exception;
}
