/*
 * Manages alarm escalation policies and scheduled alarm-report policies through the NMS policy
 * API, translating between flat string maps from callers and stored policy properties. Escalation
 * rules are stored as policies named "EscalationPolicy_" plus the rule name, so creating,
 * modifying, listing, fetching, enabling or disabling and deleting them all find a rule by that
 * prefix. Report schedules use fixed policy names taken from a static table keyed by schedule
 * type, and each schedule call replaces any existing policy of that name. Periods are converted to
 * seconds by getEscalationPeriods on write and back to minutes or hours on read. Status 34 is
 * written and read as enabled, and anything else is read as disabled. Errors are mostly logged and
 * turned into a false, empty or null result rather than thrown.
 */
package com.adventnet.san.integration.helper.admin;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.fault.AlarmEscalation;
import com.adventnet.san.fault.AlarmReportPolicy;
import com.adventnet.san.utils.SANDBUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class AlarmEscalationHelperImpl implements AlarmEscalationHelper {

	private static Logger out = Logger.getLogger(AlarmEscalationHelperImpl.class.getName());

	/**
	 * Maps the schedule type a caller sends to the fixed policy name used for that report.
	 * scheduleAlarmReport looks names up by key, and getScheduledPolicies iterates the values when
	 * no name is given; lookups are exact and case-sensitive.
	 */
	private static Map<String,String> scheduledPolicyNameMap = new HashMap<String,String>();

	static {

		scheduledPolicyNameMap.put("weeklycriticalalarms", "weekly_critical_alm_report");

		scheduledPolicyNameMap.put("weeklyallalarms", "weekly_all_alm_report");

		scheduledPolicyNameMap.put("dailycriticalalarms", "daily_critical_alm_report");

		scheduledPolicyNameMap.put("dailyallalarms", "daily_all_alm_report");

	}

	/**
	 * Escalation alarms are added
	 * 
	 * @param escalateInfoMap
	 */
	@Override
	public boolean escalateAlarms(Map<String, String> escalateInfoMap) {

		// The escalation map must hold every key read below. Properties rejects null values, so a
		// missing key such as "severity" throws inside the try, and the call returns false.
		out.info("EscalationAlarmHelperImpl.escalateAlarms] Escalate Info Map :" + escalateInfoMap);

		boolean isEscalationAdded = false;

		NmsPolicyAPI policyAPI = null;

		try {

			// The API is looked up again on every call; nothing is cached between methods.
			policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

			Properties escalationProps = new Properties();

			// The returned map always holds "alarmLife" and "policyPeriod", so the unboxing below
			// cannot hit a missing key; unparsable input arrives here as 0.
			Map<String, Integer> alarmEscalateMap = getEscalationPeriods(escalateInfoMap);

			int alarmLife = alarmEscalateMap.get("alarmLife");

			int policyPeriod = alarmEscalateMap.get("policyPeriod");

			String periodType = escalateInfoMap.get("periodType");

			// A zero alarm life or zero period means the input was missing or invalid, or the
			// period itself was 0, so no policy is created or updated. An unknown periodType still
			// yields 3600 here, not zero.
			if (alarmLife != 0 && policyPeriod != 0) {

				escalationProps.setProperty("alarmLife", String.valueOf(alarmLife));

				escalationProps.setProperty("alarmLifeUnit", escalateInfoMap.get("alarmLifeUnit"));

				// "period" is stored in seconds, already converted; getPolicyByName divides it
				// back into minutes or hours using the stored periodType.
				escalationProps.setProperty("period", String.valueOf(policyPeriod));

				escalationProps.setProperty("periodType", periodType);

				//severity
				escalationProps.setProperty("severity", escalateInfoMap.get("severity"));

				// category
				escalationProps.setProperty("category", escalateInfoMap.get("category"));

				//copying the smtp properties to escalation policy
				copySMTPProps(escalationProps);

				escalationProps.setProperty("fromAddress", escalateInfoMap.get("mailFromAddress"));

				escalationProps.setProperty("toAddress", escalateInfoMap.get("mailToAddress"));

				escalationProps.setProperty("subject", escalateInfoMap.get("mailSubject"));

				escalationProps.setProperty("message", escalateInfoMap.get("mailMessage"));

				escalationProps.setProperty("ruleName", escalateInfoMap.get("escalationName"));

				// EscalationPolicy
				String policyName = "EscalationPolicy_" + escalateInfoMap.get("escalationName");

				PolicyObject polObject = policyAPI.getPolicy(policyName);

				AlarmEscalation escalationPolicy = new AlarmEscalation();

				// A null policy means no rule of this name exists, so a new one is built.
				// Otherwise only the properties of the existing policy are replaced.
				if (polObject == null) {

					escalationPolicy.setName(policyName);

					escalationPolicy.setPeriod(policyPeriod);

					escalationPolicy.setProperties(escalationProps);

					// 34 is the status this class writes for enabled, so a new escalation starts
					// enabled.
					escalationPolicy.setStatus(34);

					if (policyAPI.addPolicy(escalationPolicy)) {

						// After a successful add, a policy event is fired through the API; this
						// happens only on the add path, not on update.
						policyAPI.executePolicy(new PolicyEvent("source"));

						out.info("EscalationAlarmHelperImpl.escalateAlarms] Escaption policy added successfully");

						isEscalationAdded = true;

					} else {
						isEscalationAdded = false;

						out.info("EscalationAlarmHelperImpl.escalateAlarms] Updating Escaption policy failed");
					}
				} else {

					// The existing-rule path updates the properties but leaves isEscalationAdded
					// false, so callers get true only when a brand-new policy was added.
					policyAPI.updatePolicy(policyName, escalationProps);
				}

			} else {
				out.info("EscalationAlarmHelperImpl.escalateAlarms] Period option is zero");
			}
		} catch (Exception escExp) {

			out.warning("EscalationAlarmHelperImpl.escalateAlarms] Exception while adding the escalation policy");

			escExp.printStackTrace();
		}

		return isEscalationAdded;
	}

	/**
	 * Modifies the escalation policy by finding from the rule name .
	 * 
	 * @param escalateInfoMap
	 */
	@Override
	public boolean modifyEscalationPolicy(Map<String, String> escalateInfoMap) {

		out.info("EscalationAlarmHelperImpl.modifyEscalationPolicy]  Escalate Info Map :" + escalateInfoMap);

		boolean isUpdate = false;

		NmsPolicyAPI policyAPI = null;

		try {

			policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

			// The name list is read before the null check on policyAPI below, so a null API
			// surfaces as an exception caught at the end rather than as the "Rule is not present"
			// branch.
			Vector PolicyNames = policyAPI.getPolicyNames();

			String ruleName = escalateInfoMap.get("escalationName");

			// Only existing rules can be modified; an unknown escalation name returns false
			// without creating anything.
			if (policyAPI != null && PolicyNames.contains("EscalationPolicy_" + ruleName)) {

				String policyName = "EscalationPolicy_" + ruleName;

				PolicyObject po = policyAPI.getPolicy(policyName);

				if (po != null) {

					// Unlike escalateAlarms, there is no zero check here, so an invalid period or
					// alarm life is written as "0" into the stored properties.
					Map<String, Integer> alarmEscalateMap = getEscalationPeriods(escalateInfoMap);

					int alarmLife = alarmEscalateMap.get("alarmLife");

					int policyPeriod = alarmEscalateMap.get("policyPeriod");

					String periodType = escalateInfoMap.get("periodType");

					Properties escalationProps = new Properties();

					escalationProps.setProperty("alarmLife", String.valueOf(alarmLife));

					escalationProps.setProperty("alarmLifeUnit",
							escalateInfoMap.get("alarmLifeUnit"));

					escalationProps.setProperty("period", String.valueOf(policyPeriod));

					escalationProps.setProperty("severity", escalateInfoMap.get("severity"));

					escalationProps.setProperty("category", escalateInfoMap.get("category"));

					escalationProps.setProperty("periodType", periodType);

					//copying the input smtp properties to escalation properties
					copySMTPProps(escalationProps);

					escalationProps.setProperty("fromAddress", escalateInfoMap.get("mailFromAddress"));

					escalationProps.setProperty("toAddress", escalateInfoMap.get("mailToAddress"));

					escalationProps.setProperty("subject", escalateInfoMap.get("mailSubject"));

					escalationProps.setProperty("message", escalateInfoMap.get("mailMessage"));

					escalationProps.setProperty("ruleName", escalateInfoMap.get("escalationName"));

					try {

						// The returned flag comes straight from updatePolicy; an exception here is
						// caught locally, so isUpdate stays false.
						isUpdate = policyAPI.updatePolicy(policyName, escalationProps);

						if (isUpdate) {

							isUpdate = true;
						} else {
							isUpdate = false;
						}
					} catch (Exception modExp) {
						out.warning(
								"EscalationAlarmHelperImpl.modifyEscalationPolicy] Exception while modifying the policy name");
						modExp.printStackTrace();
					}
				} else {
					out.warning("EscalationAlarmHelperImpl.modifyEscalationPolicy] Policy Object is null");
				}
			} else {
				out.warning("EscalationAlarmHelperImpl.modifyEscalationPolicy] Rule is not present");
			}
		} catch (Exception e) {
			out.warning("EscalationAlarmHelperImpl.modifyEscalationPolicy] Exception while modifying the policy");
			e.printStackTrace();
		}

		return isUpdate;
	}

	/**
	 * Return the map which holds the policy period values convert to seconds
	 * 
	 * @param escalateInfoMap
	 */
	private Map<String, Integer> getEscalationPeriods(Map<String, String> escalateInfoMap) {

		// Both values stay 0 if the matching key is missing (NullPointerException from unboxing a
		// null parse) or not numeric; callers treat 0 as invalid.
		int alarmLife = 0;

		int period = 0;

		Map<String, Integer> alarmPeriodMap = new HashMap<String, Integer>();

		try {

			alarmLife = Integer.valueOf(escalateInfoMap.get("alarmLife"));

			// If alarmLife fails to parse, this line is skipped too, so period also stays 0.
			period = Integer.valueOf(escalateInfoMap.get("period"));
		} catch (NullPointerException e) {
			e.printStackTrace();
			out.warning(
					"EscalationAlarmHelperImpl.escalateAlarms] Null pointer exception for the period option choosen please check the inputs");
		} catch (NumberFormatException e) {
			e.printStackTrace();
			out.warning(
					"EscalationAlarmHelperImpl.escalateAlarms] Number format exception for the period option choosen please check the inputs");
		}

		// 3600 is kept whenever periodType is null or neither "minutes" nor "hours", whatever the
		// period value. For example, period "15" with "minutes" gives 900, "2" with "hours" gives
		// 7200, and "2" with "days" gives 3600.
		int policyPeriod = 3600;

		String periodType = escalateInfoMap.get("periodType");

		if (periodType != null && periodType.trim().equals("minutes")) {
			policyPeriod = period * 60;
		} else if (periodType != null && periodType.trim().equals("hours")) {
			policyPeriod = period * 60 * 60;
		}

		// "period" holds the raw unconverted value, while "policyPeriod" holds seconds; the
		// callers here read only "alarmLife" and "policyPeriod".
		alarmPeriodMap.put("alarmLife", alarmLife);

		alarmPeriodMap.put("period", period);

		alarmPeriodMap.put("policyPeriod", policyPeriod);

		out.info("EscalationAlarmHelperImpl.getEscalationPeriods] Alarm Period Map :" + alarmPeriodMap);

		return alarmPeriodMap;
	}

	/**
	 * Collects the smtp mail server's properties
	 * 
	 * @param escalateInfoProp
	 */
	private void copySMTPProps(Properties escalateInfoProp) {

		//smtp properties copy
		Properties smtpProps = SANDBUtil.checkIfMailServerPresent();

		// When no mail server properties are found, the escalation is stored without any smtp
		// keys.
		if (smtpProps != null) {

			// Properties.setProperty throws on a null value, so the first missing key stops the
			// copy. Keys already copied stay, and the exception is only logged.
			try {

				// Smtp server
				escalateInfoProp.setProperty("smtpserver", (String) smtpProps.get("server"));

				// mail port
				escalateInfoProp.setProperty("smtpport", (String) smtpProps.get("port"));

				//smtp user
				escalateInfoProp.setProperty("smtpuser", (String) smtpProps.get("user"));

				//smtp pass
				escalateInfoProp.setProperty("smtppass", (String) smtpProps.get("passwd"));

			} catch (NullPointerException e) {

				out.warning(
						"EscalationAlarmHelperImpl.copySMTPProps] Null pointer exception occured while copying the smtp properties to the escalation property");

				e.printStackTrace();
			}

		}
	}

	/**
	 * Listing the existing policy accurding to the rules
	 * 
	 * @return List of existing policies
	 */
	@Override
	public List<Map<String, String>> listExistingPolicy() {

		out.info("EscalationAlarmHelperImpl.listExistingPolicy] About to fetch the existing policy list");

		NmsPolicyAPI policyAPI = null;

		List<Map<String, String>> existingPolicyList = new ArrayList<Map<String, String>>();

		// These two locals are reused across loop iterations; each policy gets its own map, so
		// values never carry over between entries.
		String ruleName = "";

		String enable = "";

		try {

			if (policyAPI == null) {
				policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");
			}

			Vector polNames = policyAPI.getPolicyNames();

			int polSize = polNames.size();

			for (int index = 0; index < polSize; index++) {

				String fullRuleName = (String) polNames.elementAt(index);

				// Every policy is fetched, including non-escalation ones, before the prefix filter
				// discards them.
				PolicyObject po = policyAPI.getPolicy(fullRuleName);

				Properties escProps = new Properties();

				Map<String, String> policyProp = new HashMap<String, String>();

				// The filter admits only escalation policies. Because the prefix contains exactly
				// one underscore, indexOf("_") + 1 cuts the whole prefix:
				// "EscalationPolicy_disk_full" yields rule name "disk_full".
				if (fullRuleName.startsWith("EscalationPolicy_")) {

					ruleName = fullRuleName.substring(fullRuleName.indexOf("_") + 1);

					policyProp.put("ruleName", ruleName);

					escProps = po.getProperties();

					int i = po.getStatus();

					// Missing properties give null entries in the returned map rather than being
					// skipped.
					String toaddr = (String) escProps.get("toAddress");

					String subject = (String) escProps.get("subject");

					// Any status other than 34 is reported as "false", not only 33.
					if (i == 34) {
						enable = "true";
						policyProp.put("enable", enable);
					} else {
						enable = "false";
						policyProp.put("enable", enable);
					}

					policyProp.put("toAddress", toaddr);

					policyProp.put("subject", subject);

					existingPolicyList.add(policyProp);

				}

			}

		} catch (Exception polExp) {

			out.warning("EscalationAlarmHelperImpl.listExistingPolicy] Exception while fetching the existing policy:"
					+ polExp.getMessage());

			polExp.printStackTrace();
		}

		// An exception part way through still returns the policies collected so far.
		out.info("EscalationAlarmHelperImpl.listExistingPolicy] Policy List Fetched :" + existingPolicyList);

		return existingPolicyList;
	}

	/**
	 * Get the policy details
	 * 
	 * @param ruleName
	 * @return map of policy details
	 */
	@Override
	public Map<String, String> getPolicyByName(String ruleName) {

		Map<String, String> policyMap = new HashMap<String, String>();

		NmsPolicyAPI policyAPI = null;

		try {
			policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

			Vector PolicyNames = policyAPI.getPolicyNames();

			// An unknown rule name returns an empty map, which callers can use to detect absence.
			if (policyAPI != null && PolicyNames.contains("EscalationPolicy_" + ruleName)) {
				String policyName = "EscalationPolicy_" + ruleName;

				PolicyObject po = policyAPI.getPolicy(policyName);

				Properties escProps = new Properties();

				escProps = po.getProperties();

				// Output keys differ from the input keys used by escalateAlarms ("fromAddr" versus
				// "mailFromAddress"); callers round-tripping a rule must rename them.
				if (escProps != null) {

					policyMap.put("escalationName", ruleName);

					policyMap.put("fromAddr", escProps.getProperty("fromAddress"));

					policyMap.put("toAddr", escProps.getProperty("toAddress"));

					policyMap.put("subject", escProps.getProperty("subject"));

					policyMap.put("message", escProps.getProperty("message"));

					policyMap.put("category", escProps.getProperty("category"));

					policyMap.put("severity", escProps.getProperty("severity"));

					// A missing or non-numeric stored period throws here. The entries already put
					// above remain, so the caught exception returns a partially filled map.
					int period = new Integer(escProps.getProperty("period"));

					int policyPeriod = 1;

					String periodType = escProps.getProperty("periodType");

					// This reverses the seconds conversion from getEscalationPeriods. Stored 900
					// with "minutes" gives 15; 7200 with "hours" gives 2. Any other type is also
					// divided into hours, so a stored default of 3600 reads back as 1. Integer
					// division drops remainders, so 5400 with "hours" gives 1.
					if (periodType != null && periodType.trim().equals("minutes")) {
						policyPeriod = period / 60;
					} else if (periodType != null && periodType.trim().equals("hours")) {
						policyPeriod = period / 60 / 60;
					} else {
						policyPeriod = period / 60 / 60;
					}

					policyMap.put("period", new Integer(policyPeriod) + "");

					policyMap.put("periodType", periodType);

					// alarmLife is parsed and re-stringified; a non-numeric value throws and
					// leaves this and the unit key out of the result.
					policyMap.put("alarmLife", (new Integer((String) escProps.getProperty("alarmLife"))) + "");

					policyMap.put("alarmLifeUnit", escProps.getProperty("alarmLifeUnit"));

				} else {
					out.warning("AlarmEscalationHelperImpl.getPolicyByName] Escaltion property is null");
				}

			} else {
				out.warning("AlarmEscalationHelperImpl.getPolicyByName] Rule is not present");
			}
		} catch (Exception e) {
			e.printStackTrace();

			out.warning("AlarmEscalationHelperImpl.getPolicyByName] Exception while fetching the policy details for Rule :"
					+ ruleName);
		}

		return policyMap;
	}

	/**
	 * Changes the escalation state
	 * 
	 * @param ruleName
	 * @param status
	 */
	@Override
	public boolean changeEscalationState(String ruleName, String status) {

		out.info("AlarmEscalationHelperImpl.changeEscalationState] Rule Name :" + ruleName + " || Status :" + status);

		boolean isStatusChanged = false;

		NmsPolicyAPI policyAPI = null;

		try {

			policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

			String policyName = "EscalationPolicy_" + ruleName;

			int polstatus = 0;

			// Any status other than "enable", compared without regard to case, disables the rule.
			// A null status throws and the method returns false.
			if (status.equalsIgnoreCase("enable")) {
				polstatus = 34;
				policyAPI.setPolicyStatus(policyName, polstatus);
			} else {
				polstatus = 33;
				policyAPI.setPolicyStatus(policyName, polstatus);
			}

			// True means only that setPolicyStatus returned without throwing; no existence check
			// is made for the rule name.
			isStatusChanged = true;

		} catch (Exception e) {
			e.printStackTrace();

			out.warning("AlarmEscalationHelperImpl.changeEscalationState] Exception while changing the state for the rule :"
					+ ruleName);
		}

		return isStatusChanged;
	}

	/**
	 * Deletes the existing policy
	 * 
	 * @param ruleNames comma separated rule names
	 */
	@Override
	public boolean deleteEscalationPolicy(String ruleNames) {

		out.info("AlarmEscalationHelperImpl.deleteEscalationPolicy] deleteing the rule names :" + ruleNames);

		NmsPolicyAPI policyAPI = null;

		boolean isDelPolicy = false;

		boolean allDeleted = true;

		// A null or blank argument skips all work and returns false, because isDelPolicy stays
		// false.
		if (ruleNames != null && ruleNames.trim().length() > 0) {

			String[] ruleNameArr = ruleNames.split(",");

			try {

				policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

				for (String ruleName : ruleNameArr) {

					if (policyAPI != null && ruleNames != null) {

						// Names are not trimmed, so "a, b" looks up "EscalationPolicy_ b". The
						// returned value is true only when every name was deleted, and an
						// exception on one name does not stop the remaining deletes.
						boolean isDeleted = false;

						try {
							isDeleted = policyAPI.deletePolicy("EscalationPolicy_" + ruleName);
						} catch (Exception delExp) {
							out.warning("AlarmEscalationHelperImpl.deleteEscalationPolicy] Exception while deleting the rule :"
									+ ruleName);
							delExp.printStackTrace();
						}

						if (isDeleted) {

							isDelPolicy = true;

						} else {
							allDeleted = false;
							out.warning("AlarmEscalationHelperImpl.deleteEscalationPolicy] Escalation policy not deleted");
						}
					} else {
						out.warning("AlarmEscalationHelperImpl.deleteEscalationPolicy] Policy Name is null");
					}
				}
			} catch (Exception viewExp) {
				// Reached only if the API lookup itself fails, since per-name failures are caught
				// inside the loop.
				out.warning("AlarmEscalationHelperImpl.deleteEscalationPolicy] Exception while deleting the escalation policies");
				viewExp.printStackTrace();
				allDeleted = false;
			}
		}

		// Both flags are needed: isDelPolicy rules out the case where nothing ran, and allDeleted
		// rules out any single failure.
		return isDelPolicy && allDeleted;
	}

	/**
	 * Schedule the mail, created policy is used for this purpose. If policy already
	 * exist, then old policy is removed and new policy is added
	 * 
	 * @param scheduleInfoMap
	 */
	@Override
	public boolean scheduleAlarmReport(Map<String, String> scheduleInfoMap) {

		boolean isScheduleUpdated = false;

		String scheduleType = scheduleInfoMap.get("scheduleType");

		String mailFromAddr = scheduleInfoMap.get("mailFromAddress");

		String mailToAddr = scheduleInfoMap.get("mailToAddress");

		String mailSubject = scheduleInfoMap.get("mailSubject");

		String mailTimeStr = scheduleInfoMap.get("scheduleTime");

		String status = scheduleInfoMap.get("status");

		String reportType = null;

		int daysCount = 0; // could be 7 / 31

		// A null scheduleInfoMap is not guarded and throws from the first get above; only a blank
		// scheduleType is handled here.
		if (scheduleType != null && scheduleType.trim().length() > 0) {

			// An unknown schedule type gives a null reportType, so nothing is scheduled and false
			// is returned.
			reportType = scheduledPolicyNameMap.get(scheduleType);

			// Any type containing "weekly", compared case-insensitively, gets 7 day slots; every
			// other known type gets 31. Because the table lookup is exact and case-sensitive, only
			// the four lowercase keys ever reach scheduleReport.
			if (scheduleType.toLowerCase().indexOf("weekly") != -1) {

				daysCount = 7;

			} else {

				daysCount = 31;
			}

			if (reportType != null && daysCount != 0) {

				// by default policy is enabled
				boolean isPolicyEnabled = true;

				Integer mailTime = null;

				// Only a null status or "enabled" (any case) keeps the policy enabled; "enable" or
				// any other text disables it.
				if (status != null && !(status.equalsIgnoreCase("enabled"))) {
					isPolicyEnabled = false;
				}

				try {

					// An unparsable time is left null after the stack trace, and scheduleReport
					// then falls back to hour 9.
					if (mailTimeStr != null && mailTimeStr.trim().length() > 0) {
						mailTime = Integer.valueOf(mailTimeStr);
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				isScheduleUpdated = scheduleReport(reportType, daysCount, isPolicyEnabled, mailFromAddr, mailToAddr,
						mailSubject, mailTime);
			}

		} else {
			out.warning("AlarmEscalationHelperImpl.scheduleAlarmReport] Report type is null ");
		}
		return isScheduleUpdated;
	}

	/**
	 * Replaces the report policy of the given type with a new one built from the
	 * mail details
	 */
	private boolean scheduleReport(String reportType, int daysCount, Boolean isStatusEnabled, String mailFromAddr,
			String mailToAddr, String mailSubject, Integer mailTime) {

		out.info("AlarmEscalationHelperImpl.scheduleReport] Report Type :" + reportType + " || Days count :" + daysCount
				+ " || Is Status Enabled :" + isStatusEnabled);

		out.info("AlarmEscalationHelperImpl.scheduleReport] Mail From address:" + mailFromAddr + " || Mail To Address:"
				+ mailToAddr + " || Mail Subject:" + mailSubject + " || Mail Time :" + mailTime);

		boolean isScheduleUpdated = false;

		try {

			NmsPolicyAPI policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

			// A blank subject aborts scheduling and returns false; this is the only field checked
			// here, and toAddress may still be null.
			if (mailSubject != null && mailSubject.trim().length() > 0) {

				// A blank from address is normalised to an empty string so the property can still
				// be stored.
				if (mailFromAddr == null || mailFromAddr.trim().length() == 0) {
					mailFromAddr = "";
				}

				if (mailTime == null) {
					// 9 is the default time; getScheduledPolicyByName reports the same "9" when no
					// time property is stored.
					mailTime = new Integer(9);
				}

				String mailTimeStr = mailTime.toString();

				AlarmReportPolicy policy = new AlarmReportPolicy();

				Vector days = new Vector();

				// One slot is built per day, and only slot index 1 holds the mail time; every
				// other slot is an empty vector. A weekly report with time 9 gives seven vectors,
				// the second containing 9.
				for (int i = 0; i < daysCount; i++) {
					Vector day = new Vector();
					if (i == 1) {
						day.addElement(mailTime);
					}
					days.addElement(day);
				}

				policy.setTimeVector(days);

				Properties props = new Properties();

				props.put("toaddr", mailToAddr);

				props.put("sub", mailSubject);

				props.put("fromaddr", mailFromAddr);

				props.put("type", reportType);

				// The time is kept in the properties as well as in the time vector so that
				// getScheduledPolicyByName can read it back.
				props.put("time", mailTimeStr);

				policy.setProperties(props);

				// Unboxing the Boolean parameter; scheduleAlarmReport always passes a non-null
				// value.
				if (isStatusEnabled) {
					policy.setStatus(34);
				} else {
					policy.setStatus(33);
				}

				policy.setName(reportType);

				PolicyObject po = policyAPI.getPolicy(reportType);

				// The old policy is deleted before the new one is added, so if addPolicy fails or
				// throws, no policy of this type remains.
				if (po != null) {
					policyAPI.deletePolicy(reportType);
				}

				isScheduleUpdated = policyAPI.addPolicy(policy);

			} else {
				isScheduleUpdated = false;
				out.info("AlarmEscalationHelperImpl.weeklyCriticalReports] Schedule alarm report failed , mail subject is null ");
			}

		} catch (Exception e) {
			e.printStackTrace();
			out.warning("AlarmEscalationHelperImpl.scheduleReport] Exception while updating the policy for type : "
					+ reportType);
			isScheduleUpdated = false;
		}

		return isScheduleUpdated;
	}

	/**
	 * Gets scheduled policy , if policy name is not null then single policy details
	 * are returned otherwise all the policy details are returned
	 * 
	 * @param policyName
	 */
	@Override
	public List<Map<String, String>> getScheduledPolicies(String policyName) {

		out.info("AlarmEscalationHelperImpl.getScheduledPolicies ] Policy name :" + policyName);

		List<Map<String, String>> scheduledPolicyList = new ArrayList<Map<String, String>>();

		// policyName specified, collect the policy details for the policy name
		if (policyName != null && policyName.trim().length() > 0) {

			// The argument is used directly as a policy name, such as a table value like
			// "weekly_all_alm_report", not as a schedule type key.
			Map<String, String> policyMap = getScheduledPolicyByName(policyName);

			if (policyMap != null && policyMap.size() > 0) {
				scheduledPolicyList.add(policyMap);
			}

		} else {

			// HashMap iteration order is unspecified, so the order of the returned list is not
			// fixed. Types with no stored policy are omitted.
			for (Map.Entry<String, String> scheduledNameEntry : scheduledPolicyNameMap.entrySet()) {

				Map<String, String> policyMap = getScheduledPolicyByName(scheduledNameEntry.getValue());

				if (policyMap != null && policyMap.size() > 0) {
					scheduledPolicyList.add(policyMap);
				}
			}
		}

		return scheduledPolicyList;
	}

	/**
	 * Gets the specific policy details
	 * 
	 * @param policyName
	 */
	private Map<String, String> getScheduledPolicyByName(String policyName) {

		out.info("AlarmEscalationHelperImpl.getScheduledPolicyByName] Policy Name :" + policyName);

		// Null is returned when the name is blank, the policy is absent, or one of the three
		// caught exceptions occurs. Runtime exceptions are not caught and propagate to the caller.
		Map<String, String> policyInfoMap = null;

		try {

			if (policyName != null && policyName.trim().length() > 0) {

				NmsPolicyAPI policyAPI = (NmsPolicyAPI) NmsUtil.getAPI("NmsPolicyAPI");

				PolicyObject po = policyAPI.getPolicy(policyName);

				if (po != null) {

					policyInfoMap = new HashMap<String, String>();

					Properties props = po.getProperties();

					int status = po.getStatus();

					if (status == 34) {
						policyInfoMap.put("status", "enabled");
					} else {
						policyInfoMap.put("status", "disabled");
					}

					// These property keys must match those written by scheduleReport ("sub",
					// "fromaddr", "toaddr", "time").
					String subject = (String) props.get("sub");

					String fromAddress = (String) props.get("fromaddr");

					String toAddress = (String) props.get("toaddr");

					policyInfoMap.put("mailFromAddress", fromAddress);

					policyInfoMap.put("mailToAddress", toAddress);

					// The subject is returned under "subject", not the "mailSubject" key that
					// scheduleAlarmReport reads, and the policy name goes under "scheduledType".
					policyInfoMap.put("subject", subject);

					policyInfoMap.put("scheduledType", policyName);

					String mailingTime = (String) (props.get("time"));

					if (mailingTime == null)
						mailingTime = "9";

					policyInfoMap.put("mailingTime", mailingTime);

				} else {
					out.info("AlarmEscalationHelperImpl.getpScheduledPolicyByName] Policy name is null :" + policyName);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (NmsStorageException e) {
			e.printStackTrace();
		} catch (UserTransactionException e) {
			e.printStackTrace();
		}

		return policyInfoMap;
	}

}
