/*
 * Applies a license file staged in a temporary folder under the install root, and changes how long
 * events and hourly and daily statistics data are kept. applyLicense checks the staged file with
 * the licensing library, then checks the product name the library reports, and copies the file
 * into the install root only when both pass; every failure is logged and gives false.
 * changeEventClearIntervals reads three keys from the given map, sets the event interval and then
 * the statistics intervals, and turns any exception into a status map holding FAILURE and the
 * message. The two steps run in that order, so an error while setting the event interval skips the
 * statistics step.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.perf.dataarchiver.DataMgmtHandler;
import com.adventnet.tools.prevalent.CMDClass;
import com.adventnet.tools.prevalent.LUtil;
import com.adventnet.tools.prevalent.Validation;
import com.adventnet.tools.prevalent.Wield;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class AdminServiceHelperImpl implements AdminServiceHelper {

	Logger out = Logger.getLogger(AdminServiceHelperImpl.class.getName());

	@Override
	public boolean applyLicense() {
		out.info("AdminServiceHelperImpl.applyLicense] Applying the license started");
		boolean isLicenseApplied = false;
		try {
			Wield w = Wield.getInstance();
			String productName = w.getProductName();
			String filestring = "AdventNetOpstorLicense.xml";
			String license_install_dir = NmsUtil.AIM_ROOT + File.separator;
			// With an install root of /opt/app on Unix, the staged file is read from
			// /opt/app/temp_license/ and the target folder is /opt/app/ with a trailing separator.
			String registered_license_dir = NmsUtil.AIM_ROOT + File.separator + "temp_license" + File.separator + filestring;
			CMDClass cmd = new CMDClass();
			boolean success = false;
			Validation valid = Validation.getInstance();
			// Only the first user listed in the staged file is validated; an empty or missing list
			// throws here, and the catch below then returns false.
			String user = (String) cmd.getUserList(registered_license_dir).elementAt(0);
			LUtil.setISMP(true);
			success = valid.doValidation(license_install_dir, user, registered_license_dir, false);
			// The error code and detailed message are read whether or not validation passed, and
			// both are logged below in either case.
			String errorCode = LUtil.getErrorCode();
			String message = LUtil.getErrorMessage();
			String detailMessage = LUtil.getDetailedErrorMessage();
			if (success) {
				// The name is read again after validation and must equal the fixed product name; a
				// different name logs and leaves the result false even though validation passed.
				productName = w.getProductName();
				if ("AdventNet OpStor".equals(productName)) {
					valid.copyLicenseFile(license_install_dir, registered_license_dir);
					// Set only after the copy returns, so a copy that throws still yields false
					// through the catch.
					isLicenseApplied = true;
				} else {
					out.info("AdminServiceHelperImpl.applyLicense] Invalid Product Name .");
				}
			} else {
				out.info("AdminServiceHelperImpl.applyLicense] Message ::" + message);
			}

			out.info("AdminServiceHelperImpl.applyLicense] Error Code :" + errorCode);
			out.info("AdminServiceHelperImpl.applyLicense] Detailed Message :" + detailMessage);
		} catch (Exception ex) {
			out.info("AdminServiceHelperImpl.applyLicense] Exception while applying the license for opstor: Message  : "+ex.getMessage());
			ex.printStackTrace();
		}
		return isLicenseApplied;
	}

	@Override
	public Map<String, String> changeEventClearIntervals(Map<String, String> eventProperties) {
		out.info("AdminServiceHelperImpl.changeEvnetClearIntervals] Event Properties :" + eventProperties);
		// On success errorDescription stays an empty string; on failure it holds the exception
		// message, which may be null.
		String status = "";
		String errorDescription = "";
		// Missing keys give null: a null event interval skips that step, and a null hourly or
		// daily value skips the statistics update, yet the status is still SUCCESS.
		String eventClearInterval = eventProperties.get("eventClearInterval");
		String hourlyInterval = eventProperties.get("hourlyTableClearInterval");
		String dailyInterval = eventProperties.get("dailyTableClearInterval");
		Map<String, String> messageMap = new HashMap<>();

		try {
			changeEventClearInterval(eventClearInterval);
			changeStatsTableClearInterval(hourlyInterval, dailyInterval);
			status = "SUCCESS";
		} catch (Exception e) {
			e.printStackTrace();
			errorDescription = e.getMessage();
			status = "FAILURE";
		}
		messageMap.put("status", status);
		messageMap.put("errorDescription", errorDescription);
		return messageMap;
	}

	/**
	 * Change the event clear Interval
	 */
	private void changeEventClearInterval(String intervalStr) throws Exception {
		EventAPI eventAPI = null;
		// The API is fetched before the null check, so the lookup runs even when no event interval
		// was given.
		eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
		if (intervalStr != null) {
			// A non-numeric value throws out of this method and becomes FAILURE in the caller;
			// errors from the API call below are passed on the same way.
			int interval = Integer.valueOf(intervalStr);
			try {
				eventAPI.setCleanEventInterval(interval);
			} 
			catch (Exception dbExp) {
				// failures while setting the interval are passed to the caller
				throw dbExp;
			}
		}
	}

	/**
	 * change the statsTable Clear Interval
	 */
	private void changeStatsTableClearInterval(String hourlyInterval, String dailyInterval) throws Exception {
		out.info("[AdminServiceHelperImpl.changeStatsTableClearInterval] Hourly Interval :" + hourlyInterval + " || Daily Interval :" + dailyInterval);
		DataMgmtHandler dataHandler = DataMgmtHandler.getInstance();
		Properties dbProps = new Properties();
		Properties cleanupProps = new Properties();
		Properties hrlyCleanup = new Properties();
		Properties dailyCleanup = new Properties();
		Hashtable cleanupHash = new Hashtable();
		cleanupHash = dataHandler.getRunnableList();
		out.info("AdminServiceHelperImpl.changeEvnetClearIntervals || HASH TABLE :: " + cleanupHash);

		// Both values are needed; if either is null, neither cleanup job is changed and only a log
		// line records it.
		if (dailyInterval != null && hourlyInterval != null) {
			cleanupProps.setProperty("CLEANUP_DAILY_DATA", "CLEANUP_DATA_OLDER_THAN");
			cleanupProps.setProperty("CLEANUP_HOURLY_DATA", "CLEANUP_DATA_OLDER_THAN");
			dbProps.put("cleanupProps", cleanupProps);
			dbProps.setProperty("getPolicy", "statsDataCleanUp");
			// Each Properties names the cleanup job by ID and gives its age limit in days, so an
			// hourly value of "30" asks for hourly data older than 30 days to be cleared. The
			// value is passed on as text with no numeric check.
			hrlyCleanup.setProperty("ID", "CLEANUP_HOURLY_DATA");
			hrlyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN", hourlyInterval);
			hrlyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN_UNIT", "DAYS");
			dbProps.put("cleanupHourly", hrlyCleanup);
			out.info("AdminServiceHelperImpl.changeStatsTableClearInterval] || HOURLY CLEANUP :: "+hrlyCleanup);
			dailyCleanup.setProperty("ID", "CLEANUP_DAILY_DATA");
			dailyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN", dailyInterval);
			dailyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN_UNIT", "DAYS");
			dbProps.put("cleanupDaily", dailyCleanup);
			out.info("AdminServiceHelperImpl.changeStatsTableClearInterval] || DAILY CLEANUP :: "+dailyCleanup);

			// These are the same objects put into dbProps above, so inside this branch the null
			// checks below always pass.
			Properties dailyProps = (Properties) dbProps.get("cleanupDaily");
			Properties hourlyProps = (Properties) dbProps.get("cleanupHourly");

			String dailyClearInterval = dailyCleanup.getProperty("CLEANUP_DATA_OLDER_THAN");
			String hourlyClearInterval = hrlyCleanup.getProperty("CLEANUP_DATA_OLDER_THAN");
			if (dailyProps != null) {
				String runnID = dailyProps.getProperty("ID");
				// The daily job is updated first; if that call throws, the hourly job is not
				// updated and the caller reports FAILURE.
				dataHandler.updateCleanUpParameters(runnID, dailyProps);
			}

			if (hourlyProps != null) {
				String runnID = hourlyProps.getProperty("ID");
				dataHandler.updateCleanUpParameters(runnID, hourlyProps);
			}
			out.info("AdminServiceHelperImpl.changeStatsTableClearInterval] Properties updated successfully ..");
		}
		else {
			out.info("AdminServiceHelperImpl.changeStatsTableClearInterval] Interval Data not valid : Hourly Interval :" + hourlyInterval + " || Daily Interval :" + dailyInterval); 
		}
	}
}
