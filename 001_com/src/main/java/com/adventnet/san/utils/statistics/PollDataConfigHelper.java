/*
 * Contract for creating configured polls and checking a patch flag.
 */
package com.adventnet.san.utils.statistics;

public interface PollDataConfigHelper {

	void checkPollDataConfig(String currentBuildNumber,
			String previuosBuildNumber);

	boolean checkPolledDataXML();
}
