/*
 * Turns numeric status codes from tape libraries and drives into display strings or integer
 * severities, and writes such values into persistence tables keyed by device id. Each decoder
 * parses its string argument with Integer.parseInt and catches any exception, so callers never see
 * a parse failure; text decoders then return "Not Available" and severity decoders return 5. The
 * update methods build a one-entry DEVICE_ID key table and pass it to SANDBUtil with a table and
 * column name; they catch exceptions, log a warning on the shared logger and report the outcome as
 * a boolean. The add methods instead build new Row objects and append them to a DataObject the
 * caller supplies, letting exceptions propagate as declared. A final helper renders an SNMP
 * varbind's bytes as a length-prefixed dotted string.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * Has only static members, so the decoders and writers are called directly on the class and keep
 * no state apart from the logger.
 */
public class AdicUtil {
	
	/**
	 * Shared by every update method, which logs failures at WARNING, and by getSensorStatus, which
	 * reports parse failures through throwing.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Maps library online codes 1, 2 and 3 to ONLINE, OFFLINE and SHUTDOWN. Integer.parseInt
	 * throws NumberFormatException for null, empty, padded or non-numeric text, and the catch
	 * turns that into "Not Available"; any other integer such as 0 or 4 reaches the default and
	 * gives the same text. Example: "2" gives "OFFLINE", but " 2" gives "Not Available".
	 */
	public static String getLibraryStatus(String onlineStatus)
	{
	   // The -1 start value never reaches the switch, because a failed parse returns from inside
	   // the catch block.
	   int status = -1;
		try{
		status = Integer.parseInt(onlineStatus);
	   	}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(status){
			   case 1:
					return("ONLINE");
			   case 2:
					return("OFFLINE");
				case 3:
					return("SHUTDOWN");
				default:
					return("Not Available");
		}	
	}
	
	/**
	 * Reads the same online code as getLibraryStatus but returns a severity: 1 gives 5, 2 and 3
	 * both give 1, and unparseable or unmapped input gives 5. An online library and an unreadable
	 * status therefore get the same severity. Example: "3" gives 1 and "abc" gives 5.
	 */
	public static int getLibrarySeverityFromStatus(String statusArg )
	{
		int status = -1;
		try{
			status = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return(5);
		}
		switch(status){
			case 1:
				return(5);
			case 2:
				return(1);
			case 3:
				return(1);
			default:
				return(5);
		}	
	}
	
	/**
	 * Codes 1 and 2 become Enabled and Disabled, and everything else becomes Not Available. The
	 * auto-calibrate, auto-configure and library auto-cleaning decoders below apply the same
	 * two-value mapping to their own fields.
	 */
	public static String getLibraryAutoInventoryMode(String statusArg)
	{
		int autoInventory = -1;
		try{
			autoInventory = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(autoInventory){
			case 1:
				return("Enabled");
			case 2:
				return("Disabled");
			default:
				return("Not Available");
		}	
	}
	
	/**
	 * Same mapping as getLibraryAutoInventoryMode. Only the field the caller applies it to
	 * differs.
	 */
	public static String getLibraryAutoCalibrateMode(String statusArg)
	{
		int autoCalibrate = -1;
		try{
			autoCalibrate = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(autoCalibrate){
			case 1:
				return("Enabled");
			case 2:
				return("Disabled");
			default:
				return("Not Available");
		}	
	}
	
	public static String getLibraryAutoConfigureMode(String statusArg)
	{
		int autoConfigure = -1;
		try{
			autoConfigure = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		switch(autoConfigure){
			case 1:
				return("Enabled");
			case 2:
				return("Disabled");
			default:
				return("Not Available");
		}	
	}
	
	/**
	 * Maps four operating modes, 1 to 4. A value outside that range, such as 5 or -1, falls to Not
	 * Available. Example: "4" gives "DelayAndUnload", a single word with no spaces.
	 */
	public static String getLibraryOperatingMode(String statusArg)
	{
		int operatingMode = -1;
		try{
			operatingMode = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		switch(operatingMode){
			case 1:
				return("Normal");
			case 2:
				return("Delay");
			case 3:
				return("Unload");
			case 4:
				return("DelayAndUnload");
			default:
				return("Not Available");
		}	
	}

	public static String getLibraryAutoCleaning(String statusArg)
	{
		int autoCleaning = -1;
		try{
			autoCleaning = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(autoCleaning){
			case 1:
				return("Enabled");
			case 2:
				return("Disabled");
			default:
				return("Not Available");
		}	
	}
	
	/**
	 * Five door codes: 2 is a plain Closed, while 3 and 4 also report the lock state. The returned
	 * strings are joined words such as "ClosedAndLocked", so any code matching on them must use
	 * that exact spelling.
	 */
	public static String getLibraryDoorStatus(String statusArg)
	{
		int doorStatus = -1;
		try{
			doorStatus = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(doorStatus){
			case 1:
				return("Open");
			case 2:
				return("Closed");
			case 3:
				return("ClosedAndLocked");
			case 4:
				return("ClosedAndUnlocked");
			case 5:
				return("ControllerFailed");
			default:
				return("Not Available");
		}	
	}
	
    /**
     * Decodes the drive RAS code 1 to 5 into GOOD through INFORMATIONAL.
     * getDriveSeverityFromRasStatus reads the same code, so a new code added here needs a matching
     * case there.
     */
    public static String getDriveRasStatus(String driveRasStatus)
	{
	   int status = -1;
		try{
		status = Integer.parseInt(driveRasStatus);
		}
		catch (Exception e)
		{
			return("Not Available");
		}
		switch(status){
				
				case 1:
					return("GOOD");
				case 2:
					return("FAILED");
				case 3:
					return("DEGRADED");
				case 4:
					return("WARNING");
				case 5:
					return("INFORMATIONAL");
				default:
					return("Not Available");
		}	
	}
    
	/**
	 * Severity for a RAS code: 1 gives 5, 2 gives 1, 3 gives 2, 4 gives 3, 5 gives 6, and
	 * unparseable or unmapped input gives 5. So "GOOD" and an unreadable status share severity 5,
	 * while INFORMATIONAL gets 6. Example: "3" (DEGRADED) gives 2.
	 */
	public static int getDriveSeverityFromRasStatus(String driveRasStatus)
	{
	   int status = -1;
		try{
		status = Integer.parseInt(driveRasStatus);
		}
		catch (Exception e)
		{
			return(5);
		}
		switch(status){
			
			case 1:
				return(5);
			case 2:
				return(1);
			case 3:
				return(2);
			case 4:
				return(3);
			case 5:
				return(6);
			default:
				return(5);
		}	
	}
	 
	/**
	 * Returns the lowercase strings "true" and "false" rather than Boolean values, plus
	 * "immediate" for code 3. Callers must compare by string equality, and "Not Available" is
	 * neither true nor false.
	 */
	public static String getDriveNeedsCleaning(String statusArg )
	{
		int needsCleaning = -1;
		try{
			needsCleaning = Integer.parseInt(statusArg);
			}
		catch (Exception e)
		{
			return("Not Available");
		}
		
		switch(needsCleaning){
			case 1:
				return("true");
			case 2:
				return("false");
			case 3:
				return("immediate");
			default:
				return("Not Available");
		}
		
	}
	 
	/**
	 * Two-value lowercase "true"/"false" mapping, shared with getDriveCompressionOn and
	 * getDriveWriteProtected. Any code other than 1 or 2 gives Not Available.
	 */
	public static String getDriveAutoCleaning(String statusArg )
	{
		int autoCleaning = -1;
		try{
			autoCleaning = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(autoCleaning){
			case 1:
				return("true");
			case 2:
				return("false");
			default:
				return("Not Available");
		}
		
	}
			 
	/**
	 * Drive load states 1 to 4, in lowercase. Example: "3" gives "unloading" and "0" gives "Not
	 * Available".
	 */
	public static String getDriveStatus(String statusArg )
	{
		int driveStatus = -1;
		try{
			driveStatus = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(driveStatus){
			case 1:
				return("loading");
			case 2:
				return("loaded");
			case 3:
				return("unloading");
			case 4:
				return("empty");
			default:
				return("Not Available");
		}		
	}
				 
	public static String getDriveCompressionOn(String statusArg )
	{
		int compressionOn = -1;
		try{
			compressionOn = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(compressionOn){
			case 1:
				return("true");
			case 2:
				return("false");
			default:
				return("Not Available");
		}
		
	}
				
	public static String getDriveWriteProtected(String statusArg )
	{
		int writeProtected = -1;
		try{
			writeProtected = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(writeProtected){
			case 1:
				return("true");
			case 2:
				return("false");
			default:
				return("Not Available");
		}
	}
				
	/**
	 * Only codes 1 and 2 are known. The returned strings contain a space, unlike most other
	 * decoders here.
	 */
	public static String getDrivePowerStatus(String statusArg )
	{
		int powerStatus = -1;
		try{
			powerStatus = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(powerStatus){
			case 1:
				return("Powered On");
			case 2:
				return("Powered Off");
			default:
				return("Not Available");
		}
		
	}
	
	/**
	 * Uses the same codes 1 to 3 as getLibraryStatus but returns mixed case ("Online" rather than
	 * "ONLINE"), so comparisons across the two results must ignore case or map both.
	 */
	public static String getDriveOnlineStatus(String statusArg )
	{
		int onlineStatus = -1;
		try{
			onlineStatus = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(onlineStatus){
			case 1:
				return("Online");
			case 2:
				return("Offline");
			case 3:
				return("Shutdown");
			default:
				return("Not Available");
		}
		
	}
	
	/**
	 * Codes 1 to 3 become uppercase AUTO, N_PORT and NL_PORT. getDriveFcPortNegotiatedType decodes
	 * the same three codes but spells them Auto, nPort and nlPort.
	 */
	public static String getFcPortNegotiatedType(String statusArg )
	{
		int fcPortNegotiatedType = -1;
		try{
			fcPortNegotiatedType = Integer.parseInt(statusArg);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(fcPortNegotiatedType){
			case 1:
				return("AUTO");
			case 2:
				return("N_PORT");
			case 3:
				return("NL_PORT");
				
			default:
				return("Not Available");
		}
		
	}
	/**
	 * Only 1 (SCSI) and 2 (FC) are recognised. Any other interface code reads as Not Available.
	 */
	public static String getDriveInterfaceType(String driveInterfaceType) {
		int interfaceType = -1;
		try{
			interfaceType = Integer.parseInt(driveInterfaceType);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(interfaceType){
			case 1:
				return("SCSI");
			case 2:
				return("FC");
			default:
				return("Not Available");
		}
		
	}
	
	/**
	 * Not a small enumeration: 1 means Auto, while 1000 and 2000 are echoed back as their own
	 * text. Any other number, such as 4000 or 0, gives Not Available.
	 */
	public static String getDriveFcPortNegotiatedSpeed(String drivePortNegotiatedSpeed) {
		int speed = -1;
		try{
			speed = Integer.parseInt(drivePortNegotiatedSpeed);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(speed){
			case 1:
				return("Auto");
			case 1000:
				return("1000");
			case 2000:
				return("2000");
			default:
				return("Not Available");
		}
	}
	
	public static String getDriveFcPortNegotiatedType(String drivePortNegotiatedType) {
		int type = -1;
		try{
			type = Integer.parseInt(drivePortNegotiatedType);
			}
			catch (Exception e)
			{
				return("Not Available");
			}
		
		switch(type){
			case 1:
				return("Auto");
			case 2:
				return("nPort");
			case 3:
				return("nlPort");
			default:
				return("Not Available");
		}
	}
	
	/**
	 * Issues six column writes in a fixed order against AdicTapeLibrary, passing each value
	 * through unchanged without going through the decoders above. If any call throws, the
	 * remaining writes are skipped even though earlier calls were already issued. The method then
	 * logs only the device id, not the exception, and returns false.
	 */
	public static boolean updateLibraryValues(Long deviceId, String autoInventoryMode, String autoCalibrateMode, 
	        String autoConfigureMode, String operatingMode, String autoCleaning, String doorStatus)
	{
	    try {
	        // One key table is built and reused for all six writes. Hashtable rejects null values,
	        // so a null deviceId throws NullPointerException here, inside the try, and the method
	        // returns false before any write.
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_INVENTORY_MODE", autoInventoryMode); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CALIBRATE_MODE", autoCalibrateMode); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CONFIGURE_MODE", autoConfigureMode); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "OPERATING_MODE", operatingMode); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CLEANING", autoCleaning); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "DOOR_STATUS", doorStatus); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update values for tapeLibrary for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	/**
	 * Targets the TapeLibrary table rather than AdicTapeLibrary, and writes only LIBRARY_STATE.
	 */
	public static boolean updateLibraryState(Long deviceId, String state) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID", deviceId); //No I18N
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "TapeLibrary", "LIBRARY_STATE", state); //No I18N
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update TapeLibrary LIBRARY_STATE for DEVICE_ID: "+deviceId); //No I18N
        }
        return false;
    }
	
	/**
	 * Single-column form of updateLibraryValues. It returns true only when the SANDBUtil call
	 * returns without throwing.
	 */
	public static boolean updateLibraryAutoInventoryMode(Long deviceId, String autoInventory)
	{
	    
		try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_INVENTORY_MODE", autoInventory); //No I18N
	        return true;

	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary AUTO_INVENTORY_MODE for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	/**
	 * Same pattern as updateLibraryAutoInventoryMode, but for AUTO_CALIBRATE_MODE.
	 */
	public static boolean updateLibraryAutoCalibrateMode(Long deviceId, String autoCalibrate)
	{
	    
		try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CALIBRATE_MODE", autoCalibrate); //No I18N
	        return true;

	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary AUTO_CALIBRATE_MODE for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateLibraryAutoConfigureMode(Long deviceId, String autoConfigure)
	{
		try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CONFIGURE_MODE", autoConfigure); //No I18N
	        return true;

	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary AUTO_CONFIGURE_MODE for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}

	/**
	 * A failure here leaves the other AdicTapeLibrary columns untouched, because each
	 * single-column method makes exactly one write.
	 */
	public static boolean updateLibraryOperatingMode(Long deviceId, String operatingMode)
	{
		try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "OPERATING_MODE", operatingMode); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary OPERATING_MODE for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateLibraryAutoCleaning(Long deviceId, String autoCleaning)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "AUTO_CLEANING", autoCleaning); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary AUTO_CLEANING for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}

	/**
	 * The value is stored as given, so a caller decides whether DOOR_STATUS holds the raw code or
	 * the text from getLibraryDoorStatus.
	 */
	public static boolean updateLibraryDoorStatus(Long deviceId, String doorStatus)
	{
		try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicTapeLibrary", "DOOR_STATUS", doorStatus); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update AdicTapeLibrary DOOR_STATUS for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}

	/**
	 * Writes eleven AdicLibraryTapeDrive columns in sequence. DRIVE_STATUS, POWER_STATUS,
	 * ONLINE_STATUS and HOURLY_MOUNTS, which addLibraryTapeDriveRow sets, are not written here. As
	 * in updateLibraryValues, an exception partway through skips the later columns and the method
	 * returns false.
	 */
	public static boolean updateDriveValues(Long deviceId, String needsCleaning, String autoCleaning, String compressionOn, 
	        String writeProtected, String numLoads, String numCleans, String readErrors, String writeErrors, String mBytesRead, String mBytesWritten,
	        String rasStatus)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NEEDS_CLEANING", needsCleaning); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "AUTO_CLEANING", autoCleaning); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "COMPRESSION_ON", compressionOn); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "WRITE_PROTECTED", writeProtected); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NUM_LOADS", numLoads); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NUM_CLEANS", numCleans); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "READ_ERRORS", readErrors); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "WRITE_ERRORS", writeErrors); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "MBYTES_READ", mBytesRead); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "MBYTES_WRITTEN", mBytesWritten); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "RAS_STATUS", rasStatus); //No I18N
	        return true;

	    } catch (Exception e) {
	        out.warning("Exception while trying to update drive values for TapeDrive for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	 /**
	  * Writes DRIVE_STATE in the TapeDrive table, separately from the AdicLibraryTapeDrive columns
	  * written by the other drive updaters.
	  */
	 public static boolean updateDriveState(Long deviceId, String state) {
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID", deviceId); //No I18N
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "TapeDrive", "DRIVE_STATE", state); //No I18N
            return true;
        } catch (Exception e) {
            out.warning("Exception while trying to update TapeDrive DRIVE_STATE for DEVICE_ID: "+deviceId); //No I18N
            
        }
        return false;
    }
	
	/**
	 * Each per-column drive updater makes one write keyed only on DEVICE_ID and reports failure as
	 * false rather than throwing.
	 */
	public static boolean updateDriveNeedsCleaning(Long deviceId, String needsCleaning)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NEEDS_CLEANING", needsCleaning); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive NEEDS_CLEANING for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveAutoCleaning(Long deviceId, String autoCleaning)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "AUTO_CLEANING", autoCleaning); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive AUTO_CLEANING for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveCompressionOn(Long deviceId, String compressionOn)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "COMPRESSION_ON", compressionOn); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive COMPRESSION_ON for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveWriteProtected(Long deviceId, String writeProtected)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "WRITE_PROTECTED", writeProtected); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive WRITE_PROTECTED for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	/**
	 * Counter columns such as NUM_LOADS receive the caller's string unchecked. A non-numeric value
	 * is passed straight to SANDBUtil, and whether that call throws decides the result.
	 */
	public static boolean updateDriveNumLoads(Long deviceId, String numLoads)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NUM_LOADS", numLoads); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive NUM_LOADS for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveNumCleans(Long deviceId, String numCleans)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "NUM_CLEANS", numCleans); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive NUM_CLEANS for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveReadErrors(Long deviceId, String readErrors)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "READ_ERRORS", readErrors); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive READ_ERRORS for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveWriteErrors(Long deviceId, String writeErrors)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "WRITE_ERRORS", writeErrors); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive WRITE_ERRORS for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	/**
	 * MBYTES_READ and MBYTES_WRITTEN are written by separate calls, so updating both takes two
	 * method calls, and either one can fail on its own.
	 */
	public static boolean updateDriveMBytesRead(Long deviceId, String mBytesRead)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "MBYTES_READ", mBytesRead); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive MBYTES_READ for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	public static boolean updateDriveMBytesWritten(Long deviceId, String mBytesWritten)
	{
	    try {
	        Hashtable keyColumns = new Hashtable();
	        keyColumns.put("DEVICE_ID", deviceId); //No I18N
	        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AdicLibraryTapeDrive", "MBYTES_WRITTEN", mBytesWritten); //No I18N
	        return true;
	    } catch (Exception e) {
	        out.warning("Exception while trying to update TapeDrive MBYTES_WRITTEN for DEVICE_ID: "+deviceId); //No I18N
	    }
	    return false;
	}
	
	/**
	 * Creates one TapeLibraryDrivePort row that links a library drive id to a drive port id, and
	 * adds it to the given DataObject. Both ids are untyped Objects and are set as passed.
	 */
	public static void addTapeLibraryDrivePortRow(DataObject dataObject, Object libdriveId, Object libdriveportId) throws Exception
	{
		Row tapelibdrivePortRow = new Row("TapeLibraryDrivePort");
		tapelibdrivePortRow.set("LIBRARY_DRIVE_ID",libdriveId); //No I18N
		tapelibdrivePortRow.set("LIBRARY_DRIVE_PORT_ID",libdriveportId); //No I18N
		dataObject.addRow(tapelibdrivePortRow);
	}
	
	/**
	 * Builds one AdicLibraryTapeDrive row with sixteen columns, DEVICE_ID included, and adds it to
	 * the DataObject. All values after deviceId are positional Strings, so swapping two arguments
	 * still compiles and stores them in the wrong columns.
	 */
	public static void addLibraryTapeDriveRow(DataObject dataObject , Object deviceId, String needsCleaning,
	        String autoCleaning, String driveStatus, String compressionOn, String writeProtected,
	        String numLoads, String numCleans, String powerStatus, String readErrors, String writeErrors, 
	        String mBytesRead, String mBytesWritten, String onlineStatus, String rasStatus, String hourlyMounts) throws Exception
	{
		Row adicLibraryTapeDriveRow = new Row("AdicLibraryTapeDrive");
		adicLibraryTapeDriveRow.set("DEVICE_ID",deviceId); //No I18N
		adicLibraryTapeDriveRow.set("NEEDS_CLEANING",needsCleaning); //No I18N
		adicLibraryTapeDriveRow.set("AUTO_CLEANING",autoCleaning); //No I18N
		adicLibraryTapeDriveRow.set("DRIVE_STATUS",driveStatus); //No I18N
		adicLibraryTapeDriveRow.set("COMPRESSION_ON",compressionOn); //No I18N
		adicLibraryTapeDriveRow.set("WRITE_PROTECTED",writeProtected); //No I18N
		adicLibraryTapeDriveRow.set("NUM_LOADS",numLoads); //No I18N
		adicLibraryTapeDriveRow.set("NUM_CLEANS",numCleans); //No I18N
		adicLibraryTapeDriveRow.set("POWER_STATUS",powerStatus); //No I18N
		adicLibraryTapeDriveRow.set("READ_ERRORS",readErrors); //No I18N
		adicLibraryTapeDriveRow.set("WRITE_ERRORS",writeErrors); //No I18N
		adicLibraryTapeDriveRow.set("MBYTES_READ",mBytesRead); //No I18N
		adicLibraryTapeDriveRow.set("MBYTES_WRITTEN",mBytesWritten); //No I18N
		adicLibraryTapeDriveRow.set("ONLINE_STATUS",onlineStatus); //No I18N
		adicLibraryTapeDriveRow.set("RAS_STATUS",rasStatus); //No I18N
		adicLibraryTapeDriveRow.set("HOURLY_MOUNTS",hourlyMounts); //No I18N
		dataObject.addRow(adicLibraryTapeDriveRow);
	}
	
	/**
	 * Builds one AdicTapeLibrary row with ten columns. Note the parameter order: numPhAisles
	 * (NO_OF_AISLES) comes before operatingMode, and numPhFrames (NO_OF_FRAMES) is last.
	 */
	public static void addTapeLibraryRow(DataObject dataObject , Object deviceId, String autoInventoryMode,
	        String autoCalibrateMode, String autoConfigureMode, String numPhAisles,String operatingMode, 
	        String numCleaningCartridges, String autoCleaning, String doorStatus, String numPhFrames) throws Exception
	{
		Row adicTapeLibraryRow =new Row("AdicTapeLibrary");
		adicTapeLibraryRow.set("DEVICE_ID",deviceId); //No I18N
		adicTapeLibraryRow.set("AUTO_INVENTORY_MODE",autoInventoryMode); //No I18N
		adicTapeLibraryRow.set("AUTO_CALIBRATE_MODE",autoCalibrateMode); //No I18N
		adicTapeLibraryRow.set("AUTO_CONFIGURE_MODE",autoConfigureMode); //No I18N
		adicTapeLibraryRow.set("NO_OF_AISLES",numPhAisles); //No I18N
		adicTapeLibraryRow.set("OPERATING_MODE",operatingMode); //No I18N
		adicTapeLibraryRow.set("NO_CLEANING_CARTRIDGES",numCleaningCartridges); //No I18N
		adicTapeLibraryRow.set("AUTO_CLEANING",autoCleaning); //No I18N
		adicTapeLibraryRow.set("DOOR_STATUS",doorStatus); //No I18N
		adicTapeLibraryRow.set("NO_OF_FRAMES",numPhFrames); //No I18N
		dataObject.addRow(adicTapeLibraryRow);
	}
	
	/**
	 * Seven sensor states, 1 to 7. Code 6 (Not Installed) and code 7 (No Data) are distinct from
	 * the Not Available fallback, which means the input was unparseable or outside 1 to 7.
	 */
	public static String getSensorStatus(String statusArg)
	{
		int status = -1;
		try {
			status = Integer.parseInt(statusArg);
		}
		catch (Exception e)
		{
			// This is the only decoder that records its parse failure. Logger.throwing logs at
			// level FINER, so the entry appears only when the logger allows that level.
			out.throwing("AdicUtil", "getSensorStatus", e);
			return("Not Available");
		}
		switch(status)
		{
			case 1:
				return("Nominal");
			case 2:
				return("Warning Low");
			case 3:
				return("Warning High");
			case 4:
				return("Alarm Low");
			case 5:
				return("Alarm High");
			case 6:
				return("Not Installed");
			case 7:
				return("No Data");
			default:
				return("Not Available");
		}
	}
	/**
	 * Codes 1, 2 and 3 pass through unchanged, while 4, 5 and any other integer give 6; only a
	 * parse failure gives 5. Example: "0" gives 6, but "x" gives 5.
	 */
	public static int getTrapSeverity(String statusArg)
	{
		int severity = -1;
		try {
			severity = Integer.parseInt(statusArg);
		}
		catch (Exception e)
		{
			return(5);
		}
		switch(severity)
		{
			case 1:
				return(1);
			case 2:
				return(2);
			case 3:
				return(3);
			case 4:
				return(6);
			case 5:
				return(6);
			default:
				return(6);
		}
	}
	/**
	 * Each byte is written as its unsigned value from 0 to 255. For example, bytes {1, 200} give
	 * "2.1.200". A null varbind returns "unknown" instead of throwing.
	 */
	public static String getComponentIdInstanceString(SnmpVarBind varbind) 
	{
		// A null varbind is checked for, but a varbind whose getVariable() returns null is not
		// guarded here.
		if(varbind == null)
		{
			return("unknown");
		}
		
		// Length-prefixed, dot-separated byte values of the varbind's variable
		byte[] vBarr = varbind.getVariable().toBytes();
		// The first element is the byte count, so an empty byte array yields just "0" and a
		// three-byte value starts with "3".
		String compInstString = new Integer(vBarr.length).toString();
		for (int i = 0; i < vBarr.length ; i++)
		{
			// Masking the byte to its low eight bits keeps values above 127 positive.
			int iVal = vBarr[i] & 0xFF;
			// Each value is appended in plain decimal with no padding. Example: byte 7 adds ".7"
			// and byte 0 adds ".0", so the result always has one more element than the array has
			// bytes.
			compInstString += "." + new Integer(iVal).toString();
		}		
		return(compInstString);
	}
	
}
