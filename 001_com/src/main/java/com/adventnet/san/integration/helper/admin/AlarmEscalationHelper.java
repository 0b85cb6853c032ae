/*
 * Contract for escalation policies and alarm report schedules. Requests arrive as string-keyed
 * maps, policies come back as lists of string maps, and changes report success as a boolean.
 */
package com.adventnet.san.integration.helper.admin;

import java.util.List;
import java.util.Map;

/**
 * Alarm escalation policies and scheduled alarm reports, used by AlarmEscalationService.
 */
public interface AlarmEscalationHelper {

	boolean escalateAlarms(Map<String, String> escalateInfoMap);

	boolean modifyEscalationPolicy(Map<String, String> escalateInfoMap);

	List<Map<String, String>> listExistingPolicy();

	Map<String, String> getPolicyByName(String ruleName);

	boolean changeEscalationState(String ruleName, String status);

	/**
	 * Takes its names as a single string.
	 */
	boolean deleteEscalationPolicy(String ruleNames);

	boolean scheduleAlarmReport(Map<String, String> scheduleInfoMap);

	List<Map<String, String>> getScheduledPolicies(String policyName);
}
