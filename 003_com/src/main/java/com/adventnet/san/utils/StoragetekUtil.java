/*
 * Translates numeric status strings for tape libraries and drives into display labels and severity
 * numbers, and writes library and drive attributes to database tables keyed by DEVICE_ID. Each
 * translator parses its argument with Integer.parseInt and falls back to a fixed default ("Not
 * Available" or 6) when parsing fails or no case matches. The add*Row methods stage new rows in a
 * DataObject supplied by the caller and let exceptions propagate. The update* methods instead
 * write one cell per call through SANDBUtil.updateCellValueBasedOnDeviceId, log a warning on
 * failure and return false. The only state is the shared logger.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class StoragetekUtil
{
    /**
     * Used only by the update methods to report failed writes; the translators fall back to their
     * defaults without logging.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Maps a library status code to a label: "1" gives UNKNOWN, "2" OK, "3" ERROR, "4" WARNING.
     * Null, non-numeric text, padded text such as " 2", and any other number all give "Not
     * Available".
     */
    public static String getLibraryStatus(String libStatus)
    {    
	int status = -1;
	try
	{
	    // parseInt throws on null as well as on bad text, so this one catch also covers a missing
	    // value.
	    status = Integer.parseInt(libStatus);
	}
	catch(Exception e)
	{
	    return("Not Available");
	}

	switch ( status )
	{
	    case 1 :
		return "UNKNOWN";
	    case 2 :
		return "OK";
	    case 3 :
		return "ERROR";
	    case 4 :
		return "WARNING";
	}
	// Reached for parsed numbers with no case, such as "0" or "5".
	return "Not Available";
    }

    public static String getDriveStatus(String driveStatus)
    {
	// Same mapping and fallbacks as getLibraryStatus, applied to drive status codes.
	int status = -1;
	try
	{
	    status = Integer.parseInt(driveStatus);
	}
	catch(Exception e)
	{ 
	    return("Not Available");
	}
	switch ( status )
	{
	    case 1 :
		return "UNKNOWN";
	    case 2 :
		return "OK";
	    case 3 :
		return "ERROR";
	    case 4 :
		return "WARNING";
	}
	return "Not Available";
    }


    // Maps the library status value to an alarm severity; 6 is the default.
    public static int getLibSeverityFromStatus(String statusArg)
    {    
	int status = -1;
	try
	{
	    status = Integer.parseInt(statusArg);
	}
	catch(Exception e)
	{
	    return(6);
	}

	// Status code to severity: 1 gives 3, 2 gives 5, 3 gives 1, 4 gives 4. For example, "3" (ERROR
	// in getLibraryStatus) returns 1.
	switch ( status )
	{
	    case 1 :
		return(3);
	    case 2 :
		return(5);
	    case 3 :
		return(1);
	    case 4 :
		return(4);
	}
	return(6);
    }

    // Maps the drive status value to an alarm severity; 6 is the default.
    public static int getDriveSeverityFromStatus(String statusArg)
    {
	int status = -1;
	try
	{
	    status = Integer.parseInt(statusArg);
	}
	catch(Exception e)
	{ 
	    return(6);
	}
	// Same table as getLibSeverityFromStatus, so a drive and a library reporting the same status
	// code get the same severity.
	switch ( status )
	{
	    case 1 :
		return(3);
	    case 2 :
		return(5);
	    case 3 :
		return(1);
	    case 4 :
		return(4);
	}
	return(6);
    }

//TapeLibrary
    public static boolean updateLibraryState(Long deviceId, String state)
    {
	try
	{
	    // DEVICE_ID is the only key column passed. The state string is written unchanged and is
	    // not translated through getLibraryStatus.
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "TapeLibrary", "LIBRARY_STATE", state);
	    return true;
	}
	catch(Exception e)
	{
	    // Any failure, including one thrown inside SANDBUtil, becomes this warning and a false
	    // return; the exception object itself is not logged.
	    out.warning("Exception while trying to update TapeLibrary-LIBRARY_STATE for DEVICE_ID : "+deviceId);
	    return false;
	}
    }
//TapeDrive
    public static boolean updateDriveState(Long deviceId, String state)
    {
	try
	{
	    // Same pattern as updateLibraryState, but it writes TapeDrive.DRIVE_STATE.
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "TapeDrive", "DRIVE_STATE", state);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update TapeDrive-DRIVE_STATE for DEVICE_ID : "+deviceId);
	    return false;
	}
    }

    public static int getLibSeverity(String severityArg)
    {    
	int severity = -1;
	try
	{
	    severity = Integer.parseInt(severityArg);
	}
	catch(Exception e)
	{
	    return(6);
	}
    	
	// Here "1" gives 1, "2" gives 4, and "3", "4", bad text or any other value give 6. This table
	// differs from getLibSeverityFromStatus: "3" there returns 1 but here returns 6.
	switch ( severity )
	{
	    case 1 : 
		return(1);
	    case 2 : 
		return(4);
	    case 3 : 
		return(6);
	    case 4 : 
		return(6);
	}

	return(6);
    }

    /******DB - For the StorageTekTapeLibrary table*********************************/

    public static void addTapeLibraryRow(DataObject dataObject,  Object deviceId, String libFastLoad, String libCleanCartridgeCount, String libCleanEnabled, String libCapCount, String libPtpCount, String libPlayCellCount) throws Exception
    {
	// Only adds the row to the caller's DataObject. Values are stored exactly as passed, so
	// getLibraryFastLoad and getLibraryCleanEnabled are not applied. Exceptions from Row or addRow
	// reach the caller.
	Row stkTapeLibraryRow = new Row("StorageTekTapeLibrary");	    														    
	stkTapeLibraryRow.set("DEVICE_ID", deviceId);
	stkTapeLibraryRow.set("FAST_LOAD", libFastLoad);
	stkTapeLibraryRow.set("NO_CLEAN_CARTRIDGES", libCleanCartridgeCount);
	stkTapeLibraryRow.set("CLEAN_ENABLED", libCleanEnabled);
	stkTapeLibraryRow.set("CAP_COUNT", libCapCount);
	stkTapeLibraryRow.set("PTP_COUNT", libPtpCount);
	stkTapeLibraryRow.set("PLAYCELL_COUNT", libPlayCellCount);
	dataObject.addRow(stkTapeLibraryRow);
    }

    /**
     * Two-state code: "1" gives Disabled, "2" gives Enabled, and anything else, including "0",
     * gives "Not Available".
     */
    public static String getLibraryFastLoad(String statusArg)
    {    
	int fastLoad = -1;

	try
	{
	    fastLoad = Integer.parseInt(statusArg);
	}
	catch(Exception e)
	{ 
	    return("Not Available");
	}

	switch ( fastLoad )
	{
	    case 1 :
		return "Disabled";
	    case 2 :
		return "Enabled";
	}
	return "Not Available";
    }

    /**
     * Same two-state mapping and fallbacks as getLibraryFastLoad, for the clean-enabled code.
     */
    public static String getLibraryCleanEnabled(String statusArg)
    {    
	int cleanEnabled = -1;

	try
	{
	    cleanEnabled = Integer.parseInt(statusArg);
	}
	catch(Exception e)
	{
	    return("Not Available");
	}

	switch ( cleanEnabled )
	{
	    case 1 :
		return "Disabled";
	    case 2 :
		return "Enabled";
	}
	return "Not Available";
    }

    public static boolean updateLibraryValues(Long deviceId, String fastLoad, String cleanEnabled)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // The two cells are written by separate calls. If the CLEAN_ENABLED write throws, this
	    // method does not undo the FAST_LOAD write already made, yet it still returns false.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekTapeLibrary", "FAST_LOAD", fastLoad);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekTapeLibrary", "CLEAN_ENABLED", cleanEnabled);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update values for StorageTekTapeLibrary for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateLibraryFastLoad(Long deviceId, String fastLoad)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Writes only FAST_LOAD and leaves CLEAN_ENABLED as it is; updateLibraryValues writes
	    // both.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekTapeLibrary", "FAST_LOAD", fastLoad);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekTapeLibrary FAST_LOAD for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateLibraryCleanEnabled(Long deviceId, String cleanEnabled)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Writes only CLEAN_ENABLED, with the same failure handling as the other single-column
	    // updaters.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekTapeLibrary", "CLEAN_ENABLED", cleanEnabled);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekTapeLibrary CLEAN_ENABLED for DEVICE_ID: "+deviceId);
	    return false;
	}
    }
    /***********************************************************************************/

    /**********DB - For the StorageTekLibraryTapeDrive table*********************************/

    public static void addLibraryTapeDriveRow(DataObject dataObject,  Object deviceId, String driveCodeVersion, String driveVersion, String driveGetRetries, String drivePutRetries, String driveCellStatusEnum, String driveIdleSeconds,
	    String driveNumMounts, String driveUsageSampleCount, String driveUsageMinimum, String driveUsageMaximum) throws Exception
	    {
		// Same staging pattern as addTapeLibraryRow. All ten values after deviceId are plain
		// Strings, so the compiler cannot catch a caller that swaps two arguments; the column each
		// value lands in depends only on its position.
		Row stkLibraryTapeDriveRow = new Row("StorageTekLibraryTapeDrive");
		stkLibraryTapeDriveRow.set("DEVICE_ID", deviceId);
		stkLibraryTapeDriveRow.set("CODE_VERSION", driveCodeVersion);
		stkLibraryTapeDriveRow.set("VERSION", driveVersion);
		stkLibraryTapeDriveRow.set("GET_RETRIES", driveGetRetries);
		stkLibraryTapeDriveRow.set("PUT_RETRIES", drivePutRetries);
		stkLibraryTapeDriveRow.set("CELL_STATUS", driveCellStatusEnum);
		stkLibraryTapeDriveRow.set("IDLE_SECONDS", driveIdleSeconds);
		stkLibraryTapeDriveRow.set("NUM_MOUNTS", driveNumMounts);
		stkLibraryTapeDriveRow.set("USAGE_SAMPLE_COUNT", driveUsageSampleCount);
		stkLibraryTapeDriveRow.set("USAGE_MINIMUM", driveUsageMinimum);
		stkLibraryTapeDriveRow.set("USAGE_MAXIMUM", driveUsageMaximum);
		dataObject.addRow(stkLibraryTapeDriveRow);
	    }

    /**
     * Cell status code: "1" gives Unknown, "2" Empty, "3" Full, and anything else gives "Not
     * Available". These labels are mixed case, unlike the upper-case labels of getDriveStatus.
     */
    public static String getDriveCellStatusEnum(String statusArg)
    {    
	int cellStatusEnum = -1;

	try
	{
	    cellStatusEnum = Integer.parseInt(statusArg);
	}
	catch(Exception e)
	{
	    return("Not Available");
	}

	switch ( cellStatusEnum )
	{
	    case 1 :
		return "Unknown";
	    case 2 :
		return "Empty";
	    case 3 :
		return "Full";
	}
	return "Not Available";
    }

    public static boolean updateDriveValues(Long deviceId, String getRetries, String putRetries, String cellStatus, String idleSeconds, 
	    String numMounts, String usageSampleCount, String usageMinimum, String usageMaximum)
    {
	try
	{
	    // CODE_VERSION and VERSION, which addLibraryTapeDriveRow sets, are not among the columns
	    // rewritten here.
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // The eight cells are written one call at a time in this order. If one call throws, the
	    // columns before it keep their new values, the columns after it keep their old ones, and
	    // the method returns false.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "GET_RETRIES", getRetries);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "PUT_RETRIES", putRetries);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "CELL_STATUS", cellStatus);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "IDLE_SECONDS", idleSeconds);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "NUM_MOUNTS", numMounts);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_SAMPLE_COUNT", usageSampleCount);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_MINIMUM", usageMinimum);
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_MAXIMUM", usageMaximum);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update values for StorageTekLibraryTapeDrive for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDriveGetRetries(Long deviceId, String getRetries)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Single-column form of updateDriveValues; the other columns of the row are not touched.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "GET_RETRIES", getRetries);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive GET_RETRIES for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDrivePutRetries(Long deviceId, String putRetries)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Same as updateDriveGetRetries, but for PUT_RETRIES.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "PUT_RETRIES", putRetries);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive PUT_RETRIES for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDriveCellStatus(Long deviceId, String cellStatus)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // The raw code is stored; getDriveCellStatusEnum is not applied here.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "CELL_STATUS", cellStatus);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive CELL_STATUS for DEVICE_ID: "+deviceId);
	    return false;
	}
    }
    public static boolean updateDriveIdleSeconds(Long deviceId, String idleSeconds)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // The value goes in as the given String, with no check that it is numeric.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "IDLE_SECONDS", idleSeconds);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive IDLE_SECONDS for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDriveNumMounts(Long deviceId, String numMounts)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Failure gives a warning naming NUM_MOUNTS and the DEVICE_ID, then a false return.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "NUM_MOUNTS", numMounts);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive NUM_MOUNTS for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDriveUsageSampleCount(Long deviceId, String usageSampleCount)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Same single-cell pattern, for USAGE_SAMPLE_COUNT.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_SAMPLE_COUNT", usageSampleCount);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive USAGE_SAMPLE_COUNT for DEVICE_ID: "+deviceId);
	    return false;
	}
    }

    public static boolean updateDriveUsageMinimum(Long deviceId, String usageMinimum)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Writes USAGE_MINIMUM alone; it does not compare the value with USAGE_MAXIMUM.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_MINIMUM", usageMinimum);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive USAGE_MINIMUM for DEVICE_ID: "+deviceId);
	    return false;
	}
    }
    public static boolean updateDriveUsageMaximum(Long deviceId, String usageMaximum)
    {
	try
	{
	    Hashtable keyColumns = new Hashtable();
	    keyColumns.put("DEVICE_ID", deviceId);

	    // Like the other single-column updaters, this returns true as soon as the call returns
	    // without throwing. It does not check that a row with this DEVICE_ID existed.
	    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "StorageTekLibraryTapeDrive", "USAGE_MAXIMUM", usageMaximum);
	    return true;
	}
	catch(Exception e)
	{
	    out.warning("Exception while trying to update StorageTekLibraryTapeDrive USAGE_MAXIMUM for DEVICE_ID: "+deviceId);
	    return false;
	}
    }
}
