/*
 * Lists polling policy names, the polled-data names under one policy, and their name, agent and
 * OID keys.
 */
package com.adventnet.san.integration.dao.poller;

import java.util.List;

public interface PollerServiceDao {
	public List<String> getAllPolicyObject();
	public List<String> getPolledDataForPO(String policyName);
	public List<String> getPdKeys(String policyName,List<String> pollNames);
}
