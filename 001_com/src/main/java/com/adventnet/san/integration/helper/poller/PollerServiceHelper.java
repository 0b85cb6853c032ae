package com.adventnet.san.integration.helper.poller;

import java.util.List;
import java.util.Map;

public interface PollerServiceHelper {
	
	
	/**
	 * Method used to fetch the device lists for the corresponding device type
	 * @param deviceType
	 * @return
	 */
	public List<String> getDeviceList(String deviceType);
	
	/**
	 * Returns the polled Data List for the specific agent name
	 * @param agentName
	 * @return
	 */
	public List<String> polledDataList(String agentName);
	
	/**
	 * The implementation returns an empty map when no poll on the agent matches pollName.
	 */
	public Map<String, Object> getPollProperty(String pdAgent , String pdName) ;

	/**
	 * The period is given in minutes. Returns whether the poll was found and modified.
	 */
	public boolean updatePolledData(String pdAgent, String pdName, Map<String, Object> properties);
	
	public List<String> getAllPolicyObjects();
	
	public List<String> getAllAssociatedPolledData(String pollingObjectId);

}
