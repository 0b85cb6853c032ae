/*
 * Retrieves zone information for a managed object, first through FcFaZoneUtil and, when that does
 * not return SUCCESS, through a vendor-specific CLI helper. CLI login settings are copied into the
 * object's properties before the helper is chosen.
 */
package com.adventnet.san.utils;

import java.util.Properties;
import java.util.logging.Logger;

public class ZoneUtil {
	public static final int PARSER_FAILURE = 0;
	public static final int SUCCESS = 1;
	public static final int SYNTAX_MISMATCH = 2;
	public static final int UNKNOWN_ERROR = 3;
	static Logger out = Logger.getLogger("com.adventnet.san.modelling");
	public static int populateZoneInfo (Properties props,Long deviceId, String moName) {
		Properties moProps = DeviceCliUtil.getMOProps(moName);
		int zoneResult = UNKNOWN_ERROR;
		zoneResult = FcFaZoneUtil.retrieveAndUpdateZoneInfo(moProps);
		if (zoneResult == SUCCESS) {
			out.info("Zone Information Retreived Successfully via FCMGMT_40 Mib");

		}
		else {
			out.warning("Unable to retreive Zone information via FCMGMT_40 Mib. Trying Device CLI");
			// Only non-null values are copied, so a key missing from props leaves any value
			// already in moProps in place; the caller's "prompt" is stored under "cliprompt".
			putIfNotNull(moProps, "username", props.getProperty("username"));
			putIfNotNull(moProps, "password", props.getProperty("password"));
			putIfNotNull(moProps, "loginprompt", props.getProperty("loginprompt"));
			putIfNotNull(moProps, "passwordprompt", props
					.getProperty("passwordprompt"));
			putIfNotNull(moProps, "cliprompt", props.getProperty("prompt"));
			String vendor = ""+SANDBUtil.getVendorFromDeviceId(deviceId);
			vendor = vendor.toLowerCase();
			// Vendor matching is a case-insensitive substring test. If neither vendor matches, a
			// modelId containing the digit 8 takes the Brocade path. Otherwise zoneResult keeps
			// the FcFaZoneUtil result.
			if (vendor.toLowerCase().indexOf("brocade") != -1)
				zoneResult = BrocadeZoneUtil.retrieveAndUpdateZoneInfo(moProps);
			else if (vendor.toLowerCase().indexOf("mcdata") != -1)
				zoneResult = McDataZoneUtil.retrieveAndUpdateZoneInfo(moProps);
			else if(moProps.getProperty("modelId").indexOf("8") != -1)
			{
				zoneResult = BrocadeZoneUtil.retrieveAndUpdateZoneInfo(moProps);
			}
		}
		return zoneResult;

	}

	private static void putIfNotNull(Properties target, String key, String value) {
		if (value != null) {
			target.put(key, value);
		}
	}
	

}
