/*
 * Contract for an immediate data and status poll of a device.
 */
package com.adventnet.san.utils.statistics;

public interface PollManagerHelper {

	void pollData(String ipAddress, String modelId);
}
