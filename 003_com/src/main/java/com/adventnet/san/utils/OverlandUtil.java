/*
 * Turns numeric status codes, passed as strings, for tape libraries, drives and modules into
 * display text and integer severities, and stores them in database rows. Each conversion method
 * parses its input with Integer.parseInt and maps known codes through a switch. Unparsable or
 * unknown input falls back to a fixed default instead of throwing. The add methods build a Row for
 * a named table and add it to a DataObject supplied by the caller, leaving persistence to the
 * caller. The update methods key existing rows by device id, plus an index where needed, and
 * delegate to SANDBUtil. They log and return false on any exception.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
	This class is to provide the Overland Util methods
*/

public class OverlandUtil
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	//  method returns the severity on the basis of drive status
	public static int getDriveSeverityFromState(String state)
	{
		// Mapping: 0 gives 5, 1 gives 2, 2, 3 and 4 give 6; any other number or unparsable text
		// gives 5, the same as 0.
		int severity=-1;
		try {
			severity=Integer.parseInt(state);
		}
		catch (NumberFormatException e) {
			return 5;
		}

		int actualSeverity=-1;
		switch (severity) {
			case 0: actualSeverity=5;
				break;
			case 1: actualSeverity=2;
				break;
			case 2: actualSeverity=6;
				break;
			case 3: actualSeverity=6;
				break;
			case 4: actualSeverity=6;
				break;
			default: actualSeverity=5;
		}
		return actualSeverity;
	}

	// method returns drive status in string format from a given number
	public static String getDriveStateString(String driveState)
	{
		// Unparsable text and unknown numbers both return "Initialized with no error", which
		// differs from the text for 0, so callers cannot tell those cases apart from a real but
		// unrecognised code.
		int dstate=-1;
		try {
			dstate=Integer.parseInt(driveState);
		}	catch (NumberFormatException e) {
			return "Initialized with no error";
		}
		switch (dstate)
		{
			case 0:
				return "Initialized with no error(Initialized SCSI id is set)";
			case 1:
				return "Initialized with error";
			case 2:
				return "Not Initialized(Powered on but SCSI id is not set)";
			case 3:
				return "Not Installed(inserted but not powered on)";
			case 4:
				return "Not Inserted(physically removed from library)";
			default:
				return "Initialized with no error" ;
		}
	}

	// method returns the cleanRequested state defined in mib format,
	// from a given number
	public static String cleanRequested(String driveCleanRequested)
	{
		// 1 gives "cleanNeeded"; 0, any other number and unparsable text give "cleanNotNeeded",
		// which are the two values getCleanSeverity distinguishes.
		int cleanRequested=-1;
		try {
			cleanRequested=Integer.parseInt(driveCleanRequested);
		}	catch (NumberFormatException e) {
			return "cleanNotNeeded";
		}
		switch (cleanRequested)
		{
			case 0: return "cleanNotNeeded";
			case 1: return "cleanNeeded";
			default: return "cleanNotNeeded";
		}
	}

	// method returns the severity on the basis of cleanRequested state
	public static int getCleanSeverity(String cleanRequest)
	{
		int severity= -1;
		// Compares case-insensitively against the text cleanRequested produces: "cleanNeeded"
		// gives 2, anything else gives 5.
		if (cleanRequest.equalsIgnoreCase("cleanNeeded")) {
			severity=2;
		}
		else {
			severity=5;
		}
		return severity;
	}

	// method returns the library state given in mib format from a number
	public static String getLibraryState(String libState)
	{
		// 0, 1 and 2 map to INITIALIZING, ONLINE and OFFLINE; unknown or unparsable input is
		// reported as ONLINE.
		int state=-1;
		try {
			state=Integer.parseInt(libState);
		} catch (NumberFormatException e) {
			return "ONLINE";
		}
		switch(state)
		{
			case 0: return "INITIALIZING";
			case 1: return "ONLINE";
			case 2: return "OFFLINE";
			default: return "ONLINE";
		}
	}

	// method returns the severity on the basis of library state
	public static int getLibrarySeverityFromState(String libraryState)
	{
		int eventSeverity=-1;
		// Expects the strings getLibraryState returns, ignoring case: ONLINE gives 5, OFFLINE 1,
		// INITIALIZING 6, and anything else 5.
		if (libraryState.equalsIgnoreCase("ONLINE")) {
			eventSeverity=5;
		} else if (libraryState.equalsIgnoreCase("OFFLINE")) {
			eventSeverity=1;
		} else if( libraryState.equalsIgnoreCase("INITIALIZING"))  {
			eventSeverity=6;
		} else {
			eventSeverity=5;
		}
		return eventSeverity;
	}

	// method returns the severity on the basis of error severity
	public static int getErrorSeverity(String errSeverity)
	{
		// 0 gives 6, 1 gives 4, 2 gives 2, 3 gives 1; any other number or unparsable text gives 5.
		int severity =-1;
		try {
			severity=Integer.parseInt(errSeverity);
		} catch( NumberFormatException e) {
			return 5;
		}
		switch(severity)
		{
			case 0: return 6;
			case 1: return 4;
			case 2: return 2;
			case 3: return 1;
			default: return 5;
		}
	}

	// method returns the changer state in string format from a number
	public static String getChangerState(String changerStatus)
	{
		// Treats the number as a bit field; unparsable text returns "Not Available", while a
		// number with none of bits 0 to 6 set returns an empty string.
		int status=-1;
		try {
			status=Integer.parseInt(changerStatus);
		} catch (NumberFormatException e) {
			return "Not Available";
		}

		int x=1;
		int y=0;
		int z[]=new int[8];
		// Copies the low eight bits into z, with z[i] holding bit i; the right shift each pass
		// moves the next bit into the lowest position, where status & 1 reads it.
		for (int i=0; i<8; i++)
		{
			y=status&x;
			if (y==1)
				z[i]=y;
			else
				z[i]=0;
			status=status>>1;
		}
		String eventMessage="";
		// i and j always hold the same value, so case j reads bit j; the walk runs from bit 6 down
		// to bit 0, and bit 7 is never read.
		int i=6;
		int j=6;
		// Texts are appended from the highest bit down, each followed by a comma except the bit 6
		// text; for example 5 (bits 0 and 2) yields "Door open,Catridge map valid,".
		while (i>=0) {
			switch(j) {
				case 0 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Catridge map valid"+",";
							break;
						default:break;
					}
					break;
				case 1 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Initializing"+",";
							break;
						default:break;
					}
					break;
				case 2 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Door open"+",";
							break;
						default:break;
					}
					break;
				case 3 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Front panel mode"+",";
							break;
						default:break;
					}
					break;
				case 4 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Door closed"+",";
							break;
						default:break;
					}
					break;
				case 5 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Browser mode"+",";
							break;
						default:break;
					}
					break;
				case 6 : switch(z[i]){
						case 1: eventMessage=eventMessage+"Master busy";
							break;
						default:break;
					}
					break;
				default: break;
				}
				i--;
				j--;
		}
		return eventMessage;
	}

	// method returns the library config in string format from a number
	public static String getLibraryConfig(String libConfig)
	{
		int config=-1;
		try {
			config=Integer.parseInt(libConfig);
		} catch(NumberFormatException e)
		{
			return "StandAlone";
		}
		// 1 gives "MultiModule"; 0, other numbers and unparsable text give "StandAlone".
		switch(config)
		{
			case 0: return "StandAlone";
			case 1: return "MultiModule";
			default: return "StandAlone";
		}
	}

	// method returns the module state defined in mib format,
	// from the given number
	public static String getModuleState(String modAttached)
	{
		int modState=-1;
		try {
			modState=Integer.parseInt(modAttached);
		}catch (NumberFormatException e)
		{
			return "isAttached";
		}
		// 0 gives "isNotAttached"; 1, other numbers and unparsable text give "isAttached".
		switch(modState)
		{
			case 0: return "isNotAttached";
			case 1: return "isAttached";
			default: return "isAttached";
		}
	}

	//method returns the module Type
	public static String getModuleType(String modIndex)
	{
		int moduleType=-1;
		try {
			moduleType=Integer.parseInt(modIndex);
		}catch (NumberFormatException e)
		{
			return "SlaveModule";
		}
		// Only the value 8 identifies the master module; every other parsed value, and unparsable
		// text, is reported as a slave.
		if (moduleType==8)
			return "MasterModule";
		else
			return "SlaveModule";
	}

	// method returns the module config in string format from a number
	public static String getModuleConfig(String modConfig)
	{
		int moduleConfig=-1;
		try {
			moduleConfig=Integer.parseInt(modConfig);
		}catch (NumberFormatException e)
		{
			return "unknown";
		}
		// 1 and 2 give "lightning" and "thunder", 3 gives "invalid", and 0, other numbers or
		// unparsable text give "unknown".
		switch(moduleConfig)
		{
			case 0: return "unknown";
			case 1: return "lightning";
			case 2: return "thunder";
			case 3: return "invalid";
			default: return "unknown";
		}
	}

	// method adds row to the table OverlandTapeLibrary
	public static void addOverlandTapeLibraryRow(DataObject dataObject, Object deviceId , int noOfModules,
		int noOfBins, int noOfMailSlots, int errorCode, String errorMessage) throws Exception
	{
		// The row is only added to the caller's DataObject; nothing reaches the database until the
		// caller persists that object.
		Row libraryRow=new Row("OverlandTapeLibrary");
		libraryRow.set("DEVICE_ID",deviceId);
		libraryRow.set("NO_OF_MODULES",new Integer(noOfModules));
		libraryRow.set("CATRIDGE_STORAGE_SLOTS",new Integer(noOfBins));
		libraryRow.set("MAIL_SLOTS",new Integer(noOfMailSlots));
		libraryRow.set("ERROR_CODE",new Integer(errorCode));
		libraryRow.set("ERROR_MESSAGE",errorMessage);
		dataObject.addRow(libraryRow);
	}

	// method adds row in table OverlandPartitionTapeLibrary
	public static void addOverlandPartitionTapeLibraryRow(DataObject dataObject, Object deviceId, int index,
		String libraryState, String changerState, int scsiid, String libraryConfig) throws Exception
	{
		Row libraryRow=new Row("OverlandPartitionTapeLibrary");
		libraryRow.set("DEVICE_ID",deviceId);
		libraryRow.set("LIBRARY_INDEX",new Integer(index));
		libraryRow.set("LIBRARY_STATE",libraryState);
		libraryRow.set("CHANGER_STATE",changerState);
		libraryRow.set("SCSIID",new Integer(scsiid));
		libraryRow.set("LIBRARY_CONFIG",libraryConfig);
		dataObject.addRow(libraryRow);
	}

	// method adds row in table OverlandLibTapeDrive
	public static void addOverlandLibraryTapeDriveRow(DataObject dataObject, Object deviceId, String driveMotion,
		String driveState, String cleanRequested, int driveSeverity, int driveCodeRevNo, int driveControllerCodeRevNo)
		throws Exception
	{
		Row libraryDriveRow=new Row("OverlandLibTapeDrive");

		libraryDriveRow.set("DEVICE_ID",deviceId);
		libraryDriveRow.set("DRIVE_MOTION",driveMotion);
		libraryDriveRow.set("DRIVE_STATE",driveState);
		libraryDriveRow.set("CLEAN_REQUESTED",cleanRequested);
		libraryDriveRow.set("DRIVE_SEVERITY",new Integer(driveSeverity));
		libraryDriveRow.set("DRIVE_CODE_REVISION_NO",new Integer(driveCodeRevNo));
		libraryDriveRow.set("DRIVE_CONTROLLER_CODE_REV_NO",new Integer(driveControllerCodeRevNo));
		dataObject.addRow(libraryDriveRow);
	}

	// method adds row in table OverlandTapeLibModule
	public static void addOverlandModuleRow(DataObject dataObject, Object deviceId, int moduleIndex, String modType,
		String modState, String modConfig, String modFwRev, int modNumBins, int modNumDrives, int modNumMailSlots)
		throws Exception
	{
		Row libraryModuleRow=new Row("OverlandTapeLibModule");
		// This table names its device key LIBRARY_ID rather than DEVICE_ID, and
		// updateModuleDetails uses the same column together with MODULE_INDEX as its key.
		libraryModuleRow.set("LIBRARY_ID",deviceId);
		libraryModuleRow.set("MODULE_INDEX", new Integer(moduleIndex));
		libraryModuleRow.set("MODULE_TYPE", modType);
		libraryModuleRow.set("MODULE_STATE", modState);
		libraryModuleRow.set("MODULE_CONFIG",modConfig);
		libraryModuleRow.set("MODULE_FWREV",modFwRev);
		libraryModuleRow.set("NO_OF_BINS", new Integer(modNumBins));
		libraryModuleRow.set("NO_OF_DRIVES", new Integer(modNumDrives));
		libraryModuleRow.set("NO_OF_MAILSLOTS", new Integer(modNumMailSlots));
		dataObject.addRow(libraryModuleRow);
	}

	// method updates error details for row with deviceId in OverlandTapeLibrary table
	public static boolean updateErrorDetails(Long deviceID, int errorCode, String errorMessage)
	{
		try {
			Hashtable keyColumn=new Hashtable();
			keyColumn.put("DEVICE_ID",deviceID);
			Properties props=new Properties();
			// ERROR_CODE is passed as text, because Properties holds only strings; for example
			// errorCode 3 is stored as "3".
			props.setProperty("ERROR_CODE",errorCode+"");
			props.setProperty("ERROR_MESSAGE",errorMessage);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"OverlandTapeLibrary",props);
			return true;
		} catch (Exception e) {
			out.warning("Exception while updating OverlandTapeLibrary error code");
			return false;
		}
	}

	// method updates library state of row with deviceID
	// in TapeLibrary table
	public static boolean updateTapeLibraryState(Long deviceID, String libraryState)
	{
		try {
			Hashtable keyColumn=new Hashtable();
			keyColumn.put("DEVICE_ID",deviceID);

			// update table TapeLibrary
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"TapeLibrary","LIBRARY_STATE",
				libraryState);
			return true;
		} catch (Exception e) {
			out.warning("Exception while updating TapeLibrary");
			return false;
		}
	}

	// method sets library state and changer state for row with
	// deviceID, libraryIndex in OverlandPartitionTapeLibrary
	public static boolean updatePartitionLibraryDetails(Long deviceID, int libraryIndex,
		String changerState, String libraryState)
	{
		try {
			Hashtable keyColumn=new Hashtable();
			keyColumn.put("DEVICE_ID",deviceID);
			// Both DEVICE_ID and LIBRARY_INDEX form the key, so only the partition row with that
			// index is changed, matching how addOverlandPartitionTapeLibraryRow stores it.
			keyColumn.put("LIBRARY_INDEX",new Integer(libraryIndex));
			Properties props=new Properties();
			props.setProperty("LIBRARY_STATE",libraryState);
			props.setProperty("CHANGER_STATE",changerState);

			// update table OverlandPartitionTapeLibrary
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"OverlandPartitionTapeLibrary",
				props);
			return true;
		} catch (Exception e) {
			out.warning("Exception while updating OverlandPartitionTapeTapeLibrary");
			return false;
		}
	}

	// Method sets moduleState, moduleType, moduleConfig for the row with
	// libraryID, moduleIndex in OverlandTapeLibModule table
	public static boolean updateModuleDetails(Long deviceID, int moduleIndex,
		String moduleState, String moduleType, String moduleConfig)
	{
		try {
			Hashtable keyColumn=new Hashtable();
			keyColumn.put("LIBRARY_ID",deviceID);
			keyColumn.put("MODULE_INDEX",new Integer(moduleIndex));
			Properties props=new Properties();
			props.setProperty("MODULE_STATE",moduleState);
			props.setProperty("MODULE_TYPE",moduleType );
			props.setProperty("MODULE_CONFIG",moduleConfig);

			// update table OverlandTapeLibModule
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"OverlandTapeLibModule",props);
			return true;
		} catch (Exception e) {
			out.warning("Exception while updating OverlandTapeLibraryModule");
			return false;
		}
	}

	// method sets cleanRequested,driveState,driveMotion
	// for the row with deviceID in OverlandLibTapeDrive , TapeDrive table
	public static boolean updateDriveDetails(Long deviceID, String driveMotion, String driveState,
		String cleanRequested)
	{
		try {
			Hashtable keyColumn=new Hashtable();
			keyColumn.put("DEVICE_ID",deviceID);
			Properties props=new Properties();
			props.setProperty("DRIVE_STATE",driveState);
			props.setProperty("DRIVE_MOTION",driveMotion);
			props.setProperty("CLEAN_REQUESTED",cleanRequested);

			// update tables OverlandLibTapeDrive and TapeDrive
			SANDBUtil.updateRowBasedOnDeviceId(keyColumn,"OverlandLibTapeDrive",props);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"TapeDrive", "DRIVE_STATE", driveState);
			return true;
		} catch (Exception e) {
			out.warning("Exception while updating OverlandTapeDrive");
			return false;
		}
	}
}
