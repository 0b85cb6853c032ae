/*
 * Turns numeric status codes, which arrive as strings, into display labels and severity numbers
 * for a tape library and its parts. It also writes updated state values into per-component tables
 * and stages new rows for the library and its components. Each decoder parses its argument with
 * Integer.parseInt and switches on the result, so unparseable input (including null) and unlisted
 * codes fall back to "Not Available" or severity 6. Each update method builds a key map of
 * DEVICE_ID plus, except for the library itself, a component ID, then delegates to
 * SANDBUtil.updateCellValueBasedOnDeviceId; any exception becomes a logged warning and a false
 * return. The add methods only put a Row into the caller's DataObject and leave storing it to the
 * caller.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class STKSL8500TapeLibraryUtil
{
	/**
	 * Shared by getLibState and the update methods for warnings; the decoders that return early
	 * from their catch blocks log nothing.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Maps code 1 to FAILED and 2 to NORMAL. For example "2" gives NORMAL; "0" reaches the default
	 * branch and "abc" reaches the catch, and both give "Not Available", so callers cannot tell
	 * bad input from an unknown code.
	 */
	public static String getFanStatus(final String fanState) {
		int status = -1;
		try {
			// parseInt throws on null, empty, non-numeric or out-of-int-range text, so each of
			// these takes the catch branch rather than the switch.
			status = Integer.parseInt(fanState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "FAILED";
			}
			case 2: {
				return "NORMAL";
			}
			default: {
				return "Not Available";
			}
		}
	}
	
	/**
	 * Codes are 1-based: 1 means NOT INSTALLED and 2 means INSTALLED. Anything else, including 0,
	 * gives "Not Available".
	 */
	public static String getPowerSupplyInstalledState(final String psInstalledState) {
		int status = -1;
		try {
			status = Integer.parseInt(psInstalledState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "NOT INSTALLED";
			}
			case 2: {
				return "INSTALLED";
			}
			default: {
				return "Not Available";
			}
		}
	}
	
	/**
	 * Uses the same 1 = FAILED, 2 = NORMAL table as getFanStatus, so the two must change together
	 * if the device codes differ.
	 */
	public static String getPowerSupplyOperationalState(final String psOperationalState) {
		int status = -1;
		try {
			status = Integer.parseInt(psOperationalState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "FAILED";
			}
			case 2: {
				return "NORMAL";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * This scale starts at 0 and has five codes, 0 OK through 4 TRACE. For example "3" gives INFO,
	 * while "5" or "-1" gives "Not Available". getCapOperationalStatus and getControllerStatus
	 * repeat the same table.
	 */
	public static String getRobotOperationalStatus(final String robotOperationalStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(robotOperationalStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "OK";
			}
			case 1: {
				return "STATUS";
			}
			case 2: {
				return "WARNING";
			}
			case 3: {
				return "INFO";
			}
			case 4: {
				return "TRACE";
			}
			default:{
				return "Not Available";
			}
		}
	}

	/**
	 * 0 means the hand holds no cartridge and 1 means it holds one; any other value gives "Not
	 * Available".
	 */
	public static String getRobotHandStatus(final String robotHandStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(robotHandStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "NO CARTRIDGE";
			}
			case 1: {
				return "CARTRIDGE";
			}
			default:{
				return "Not Available";
			}
		}
	}

	/**
	 * Access codes run from 1 to 3, so 0 is not UNKNOWN here; it falls to the default "Not
	 * Available".
	 */
	public static String getCapAccessState(final String capAccessState) {
		int status = -1;
		try {
			status = Integer.parseInt(capAccessState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "UNKNOWN";
			}
			case 2: {
				return "OPEN";
			}	
			case 3: {
				return "CLOSE";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * Same 0–4 table as getRobotOperationalStatus; "0" gives OK and "4" gives TRACE.
	 */
	public static String getCapOperationalStatus(final String capOperationalState) {
		int status = -1;
		try {
			status = Integer.parseInt(capOperationalState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "OK";
			}
			case 1: {
				return "STATUS";
			}
			case 2: {
				return "WARNING";
			}
			case 3: {
				return "INFO";
			}
			case 4: {
				return "TRACE";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * Third copy of the 0–4 OK/STATUS/WARNING/INFO/TRACE table. A change to that scale has to be
	 * made here, in the robot decoder and in the CAP decoder.
	 */
	public static String getControllerStatus(final String controllerStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(controllerStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "OK";
			}
			case 1: {
				return "STATUS";
			}
			case 2: {
				return "WARNING";
			}
			case 3: {
				return "INFO";
			}
			case 4: {
				return "TRACE";
			}
			default: {
				return "Not Available";
			}
		}
	}
	
	/**
	 * 0 and 1 select the two hand labels exactly as written; other values give "Not Available".
	 */
	public static String getElevatorHandStatus(final String elevatorHandStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(elevatorHandStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "NO CATRIDGES";
			}
			case 1: {
				return "CATRIDGES";
			}
			default: {
				return "Not Available";
			}
		}
	}
	
	/**
	 * Availability codes are 0-based: 0 ONLINE, 1 OFFLINE, 2 OFFLINE PENDING.
	 * getLsmOperationalStatus uses the identical table.
	 */
	public static String getControllerAvailabilityStatus(final String controllerAvailabilityStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(controllerAvailabilityStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "ONLINE";
			}
			case 1: {
				return "OFFLINE";
			}
			case 2: {
				return "OFFLINE PENDING";
			}
			default: {
				return "Not Available";
			}
		}
	}
	
	/**
	 * Same 0–2 ONLINE/OFFLINE/OFFLINE PENDING mapping as the controller availability decoder.
	 */
	public static String getLsmOperationalStatus(final String lsmOperationalState) {
		int status = -1;
		try {
			status = Integer.parseInt(lsmOperationalState);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 0: {
				return "ONLINE";
			}
			case 1: {
				return "OFFLINE";
			}
			case 2: {
				return "OFFLINE PENDING";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * Returns the strings "TRUE" for 1 and "FALSE" for 2, not booleans, so callers comparing
	 * results must use these exact labels.
	 */
	public static String getCartridgeStatus(final String cartridgeStatus) {
		int status = -1;
		try {
			status = Integer.parseInt(cartridgeStatus);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "TRUE";
			}
			case 2: {
				return "FALSE";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * The argument is parsed as a numeric code like every other decoder: 1 gives DISABLED and 2
	 * gives ENABLED.
	 */
	public static String getDriveWWNStatus(final String driveWWN) {
		int status = -1;
		try {
			status = Integer.parseInt(driveWWN);
		}
		catch (final Exception e) {
			return "Not Available";
		}
		switch (status) {
			case 1: {
				return "DISABLED";
			}
			case 2: {
				return "ENABLED";
			}
			default: {
				return "Not Available";
			}
		}
	}

	/**
	 * Returns an int severity: codes 1 and 2 pass through unchanged, and every other value, parse
	 * failures included, becomes 6. For example "2" gives 2 and "7" gives 6.
	 * getDriveSeverityFromStatus behaves identically.
	 */
	public static int getLibSeverityFromStatus(final String statusArg) {
		int status = -1;
		try {
			status = Integer.parseInt(statusArg);
		}
		catch (final Exception e) {
			return 6;
		}
		switch (status) {
			case 1: {
				return 1;
			}

			case 2: {
				return 2;
			}

			default: {
				return 6;
			}	
		}

	}

	/**
	 * Unlike the other decoders, this one does its switch inside the try and returns lowercase
	 * labels: 0 normal, 1 degraded, 2 notoperative. An unlisted code leaves the switch with no
	 * match and returns the initial "Not Available" without logging.
	 */
	public static String getLibState(final String state) {
		String response = "Not Available";
		try {
			final int stateInt = Integer.parseInt(state);
			switch (stateInt) {
				case 0: {
					return "normal";
				}

				case 1: {
					return "degraded";
				}

				case 2: {
					return "notoperative";
				}
			}
		} catch (final Exception ex) {
			// Only a parse failure reaches here, since no case in the switch can throw. The
			// warning is the one difference from an unknown code, which returns the same fallback
			// silently.
			out.warning("[STKSL8500TapeLibraryUtil - getLibState] Exception while trying to parse state.");
		}
		return response;
	}


	/**
	 * Same pass-through as getLibSeverityFromStatus: "1" gives 1, "2" gives 2, and anything else
	 * gives 6.
	 */
	public static int getDriveSeverityFromStatus(final String statusArg) {
		int status = -1;
		try {
			status = Integer.parseInt(statusArg);
		}
		catch (final Exception e) {
			return 6;
		}
		switch (status) {
			case 1: {
				return 1;
			}

			case 2: {
				return 2;
			}
			default: {
				return 6;
			}
		}

	}

	/**
	 * Keys only on DEVICE_ID and writes LIBRARY_STATE in the TapeLibrary table. True means the
	 * helper returned normally; any exception is caught, logged with the device ID, and reported
	 * as false.
	 */
	public static boolean updateLibraryState(final Long deviceId,final String libraryState)
    {
        try{
            Hashtable keyColumns = new Hashtable();
            // deviceId is stored as the Long it was given; a null here would make Hashtable.put
            // throw, which the catch turns into a false return.
            keyColumns.put("DEVICE_ID", deviceId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "TapeLibrary", "LIBRARY_STATE", libraryState);
            return true;
        }
        catch(final Exception e){
            out.warning("Exception while trying to update TapeLibrary-LIBRARY_STATE for DEVICE_ID : " +deviceId);
        }
        return false;
    }
	
	/**
	 * The key pair is DEVICE_ID and drive_ID, with the column name in exactly that case. The
	 * warning names only the device, so a failure log does not show which drive was involved.
	 */
	public static boolean updateLibraryTapeDriveStatus(final Long deviceID,final String driveId,final String driveState) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceID);
			keyColumns.put("drive_ID", driveId);
			// Writes DRIVE_STATE in STKSL8500TapeDrive, the same table that
			// addSTKSL8500TapeDriveRow fills.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500TapeDrive", "DRIVE_STATE", driveState);
			return true;
			}
		catch(final Exception e){
				out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
		}
		return false;
	}  
	
	/**
	 * Keys on DEVICE_ID plus ID and writes the fan's OPERATIONAL_STATUS. That is the column
	 * addSTKSL8500FanRow fills from its fanState argument.
	 */
	public static boolean updateSLFanStatus(final Long deviceID,final String fanId,final String fanStatus) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceID);
			keyColumns.put("ID", fanId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500Fan", "OPERATIONAL_STATUS", fanStatus);
			return true;
			}
		catch(final Exception e){
			out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
		}
		return false;
	}
	
	/**
	 * Keys the update on both DEVICE_ID and the power supply ID, like the fan and drive updates.
	 */
	public static boolean updatePSStatus(final Long deviceID,final String psId,final String psOperationalStatus) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceID);
			keyColumns.put("ID", psId);
			// This table names its column OPERATIONAL_STATE, while the fan, CAP and LSM tables use
			// OPERATIONAL_STATUS.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500PowerSupply", "OPERATIONAL_STATE", psOperationalStatus);
			return true;
			}
		catch(final Exception e){
			out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
		}
		return false;
	}
	
	/**
	 * Same pattern as updatePSStatus: DEVICE_ID and CAP ID keys, failures logged and returned as false.
	 */
	public static boolean updateCAPOperationalStatus(final Long deviceID,final String capId,final String capOperationalStatus) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceID);
			keyColumns.put("ID", capId);
			// Writes the same OPERATIONAL_STATUS column that addSTKSL8500CapRow fills from
			// capOperationalState.
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500Cap", "OPERATIONAL_STATUS", capOperationalStatus);
			return true;
			}
		catch(final Exception e){
			out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
		}
		return false;
	}
	
	/**
	 * Updates OPERATIONAL_STATUS in STKSL8500LSMState, keyed by DEVICE_ID and the LSM ID; failures
	 * are logged and return false.
	 */
	public static boolean updateLSMOperationalStatus(final Long deviceID,final String lsmId,final String lsmOperationalStatus) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceID);
			keyColumns.put("ID", lsmId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500LSMState", "OPERATIONAL_STATUS", lsmOperationalStatus);
			return true;
			}
		catch(final Exception e){
			out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
		}
		return false;
	}

	/**
	 * Writes the controller's STATUS column, which getControllerStatus decodes on its 0–4 scale,
	 * keyed by DEVICE_ID and controller ID.
	 */
	public static boolean updateControllerStatus(final Long deviceID,final String controllerId,final String controllerStatus) throws Exception{
		try{
			Hashtable keyColumns = new Hashtable();
				keyColumns.put("DEVICE_ID", deviceID);
				keyColumns.put("ID", controllerId);
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "STKSL8500Controller", "STATUS", controllerStatus);
				return true;
			}
			catch(final Exception e){
				out.warning("Exception while trying to update values for Library for DEVICE_ID: " +deviceID);
			}
			return false;
		}
		
	/**
	 * Uses a different scale from getLibSeverityFromStatus: 1 stays 1, 2 becomes 4, and 3 becomes
	 * 6. For example "2" gives 4 here but 2 there, so the two methods are not interchangeable.
	 */
	public static int getLibSeverity(final String severityArg) {
		int severity = -1;
		try {
			severity = Integer.parseInt(severityArg);
		}
		catch (final Exception e) {
			return 6;
		}
		switch (severity) {
			case 1: {
				return 1;
			}

			case 2: {
				return 4;
			}

			case 3: {
				return 6;
			}
		}
		// Reached for any parsed value other than 1, 2 or 3, giving the same 6 as case 3 and a
		// parse failure.
		return 6;
	}

	/**
	 * Copies every argument into its column unchanged. The counts stay strings and nothing is
	 * validated, so a wrong argument order silently lands values in the wrong columns.
	 */
	public static void addSTKSL8500TapeLibraryRow(DataObject dataObject, Object deviceId, String libWWN, String numPort, String numLsm, String numRobot, String numCap, String libHardwareVer, String numCard, String numTempSensor, String numFan, String numPowerSupply, String numPtp ) throws Exception {
		Row tapeLibraryRow = new Row("STKSL8500TapeLibrary");
		tapeLibraryRow.set("DEVICE_ID",deviceId);
		tapeLibraryRow.set("LIBRARY_WWN_NO",libWWN);
		tapeLibraryRow.set("PORT_COUNT",numPort);
		tapeLibraryRow.set("LSM_COUNT",numLsm);
		tapeLibraryRow.set("ROBOT_COUNT",numRobot);
		tapeLibraryRow.set("CAP_COUNT",numCap);
		tapeLibraryRow.set("HARDWARE_VERSION",libHardwareVer);
		tapeLibraryRow.set("CARD_COUNT",numCard);
		tapeLibraryRow.set("TEMPSENSOR_COUNT",numTempSensor);
		tapeLibraryRow.set("FAN_COUNT",numFan);
		tapeLibraryRow.set("PS_COUNT",numPowerSupply);
		tapeLibraryRow.set("PTP_COUNT",numPtp);
		// Only stages the row in dataObject; no table is written until the caller stores the
		// DataObject.
		dataObject.addRow(tapeLibraryRow);
	}

	/**
	 * Sets only DEVICE_ID, WWN and VERSION.
	 */
	public static void addSTKSL8500TapeDriveRow(DataObject dataObject, Object deviceId, String driveWWN, String driveVersion) throws Exception {
		Row tapeDriveRow = new Row("STKSL8500TapeDrive");
		tapeDriveRow.set("DEVICE_ID", deviceId);
		tapeDriveRow.set("WWN",driveWWN);
		tapeDriveRow.set("VERSION",driveVersion);
		dataObject.addRow(tapeDriveRow);
	}
	
	/**
	 * Stores the sensor's current and high temperatures as the given strings; no comparison or
	 * conversion happens here.
	 */
	public static void addSTKSL8500TempSensorRow(DataObject dataObject, Object deviceId, String sensorId, String sensorName, String sensorCurrentTemp, String sensorHighTemp) throws Exception {
		Row tempSensorRow = new Row("STKSL8500TempSensor");
		tempSensorRow.set("DEVICE_ID", deviceId);
		tempSensorRow.set("ID",sensorId);
		tempSensorRow.set("NAME",sensorName);
		tempSensorRow.set("CURRENT_TEMP",sensorCurrentTemp);
		tempSensorRow.set("HIGH_TEMP",sensorHighTemp);
		dataObject.addRow(tempSensorRow);
	}

	/**
	 * Stores status, availability and operational values as raw codes; turning them into labels is
	 * left to the decoders above. The fault-LED argument goes into the column named
	 * FAULTLED_STATE.
	 */
	public static void addSTKSL8500ControllerRow(final DataObject dataObject, final Object deviceId, final String controllerId, final String controllerAddress, final String controllerSerialNo, final String controllerStatus, final String controllerFaultedState, final String controllerOperationalState, final String controllerVersion, final String controllerFirmVersion, final String controllerAvailabilityStatus) throws Exception {
		final Row controllerRow = new Row("STKSL8500Controller");
		controllerRow.set("DEVICE_ID", deviceId);
		controllerRow.set("ID", controllerId);
		controllerRow.set("ADDRESS", controllerAddress);
		controllerRow.set("SERIAL_NO", controllerSerialNo);
		controllerRow.set("STATUS", controllerStatus);
		controllerRow.set("FAULTLED_STATE", controllerFaultedState);
		controllerRow.set("OPERATIONAL_STATUS", controllerOperationalState);
		controllerRow.set("VERSION", controllerVersion);
		controllerRow.set("FIRM_VERSION", controllerFirmVersion);
		controllerRow.set("AVAILABILITY_STATUS", controllerAvailabilityStatus);
		dataObject.addRow(controllerRow);
	}

	/**
	 * Builds a row from the given ID, address, state, serial, part number and firmware fields, all
	 * passed through unchanged.
	 */
	public static void addSTKSL8500PTPRow(final DataObject dataObject, final Object deviceId, final String ptpId, final String ptpAddress, final String ptpState, final String ptpSerialNo, final String ptpPartNo, final String ptpFirmVer, final String ptpFirmDate) throws Exception {
		final Row ptpRow = new Row("STKSL8500PTP");
		ptpRow.set("DEVICE_ID", deviceId);
		ptpRow.set("ID", ptpId);
		ptpRow.set("ADDRESS", ptpAddress);
		ptpRow.set("STATE", ptpState);
		ptpRow.set("SERIAL_NO", ptpSerialNo);
		ptpRow.set("PART_NO", ptpPartNo);
		ptpRow.set("FIRM_VER", ptpFirmVer);
		ptpRow.set("FIRM_DATE", ptpFirmDate);
		dataObject.addRow(ptpRow);
	}

	/**
	 * HAND_STATUS keeps the raw code that getElevatorHandStatus can later turn into a label.
	 */
	public static void addSTKSL8500ElevatorRow(final DataObject dataObject, final Object deviceId, final String elevatorId, final String elevatorPosition, final String elevatorHandStatus, final String elevatorSerialNo, final String elevatorState,  final String elevatorFaultLedState, final String elevatorVersion, final String elevatorFirmVer) throws Exception{
		final Row elevatorRow = new Row("STKSL8500Elevator");
		elevatorRow.set("DEVICE_ID", deviceId);
		elevatorRow.set("ID", elevatorId);
		elevatorRow.set("POSITION", elevatorPosition);
		elevatorRow.set("HAND_STATUS", elevatorHandStatus);
		elevatorRow.set("SERIAL_NO", elevatorSerialNo);
		elevatorRow.set("STATE", elevatorState);
		elevatorRow.set("FAULT_LED_STATE", elevatorFaultLedState);
		elevatorRow.set("VERSION", elevatorVersion);
		elevatorRow.set("FIRM_VERSION", elevatorFirmVer);
		dataObject.addRow(elevatorRow);
	}

	/**
	 * The cartridgeLocation argument is stored under LOCATION_ID, and STATUS keeps the raw 1/2
	 * code read by getCartridgeStatus.
	 */
	public static void addSTKSL8500TapeCartridgeRow(final DataObject dataObject, final Object deviceId, final String cartridgeId, final String cartridgeLabel, final String cartridgeType,final String cartridgeLocation,  final String cartridgeStatus) throws Exception {
		final Row tapeCartridgeRow = new Row("STKSL8500TapeCartridge");
		tapeCartridgeRow.set("DEVICE_ID", deviceId);
		tapeCartridgeRow.set("ID", cartridgeId);
		tapeCartridgeRow.set("LABEL", cartridgeLabel);
		tapeCartridgeRow.set("TYPE", cartridgeType);
		tapeCartridgeRow.set("LOCATION_ID", cartridgeLocation);
		tapeCartridgeRow.set("STATUS", cartridgeStatus);
		dataObject.addRow(tapeCartridgeRow);
	}

	/**
	 * fanState goes into OPERATIONAL_STATUS, the same column updateSLFanStatus later rewrites.
	 */
	public static void addSTKSL8500FanRow(final DataObject dataObject, final Object deviceId, final String fanId,  final String fanName, final String fanState ) throws Exception{
		final Row fanRow = new Row("STKSL8500Fan");
		fanRow.set("DEVICE_ID", deviceId);
		fanRow.set("ID", fanId);
		fanRow.set("NAME", fanName);
		fanRow.set("OPERATIONAL_STATUS", fanState);
		dataObject.addRow(fanRow);
	}

	/**
	 * Both the installed and operational codes are stored raw, for getPowerSupplyInstalledState
	 * and getPowerSupplyOperationalState to decode.
	 */
	public static void addSTKSL8500PowerSupplyRow(final DataObject dataObject, final Object deviceId, final String powerSupplyId, final String powerSupplyName, final String psInstalledState, final String psOperationalState) throws Exception{
		final Row powerSupplyRow = new Row("STKSL8500PowerSupply");
		powerSupplyRow.set("DEVICE_ID", deviceId);
		powerSupplyRow.set("ID", powerSupplyId);
		powerSupplyRow.set("NAME", powerSupplyName);
		powerSupplyRow.set("INSTALLED_STATE", psInstalledState);
		powerSupplyRow.set("OPERATIONAL_STATE", psOperationalState);
		dataObject.addRow(powerSupplyRow);
	}

	/**
	 * Stores the raw robot hand and operational codes along with the position count, which goes
	 * into COUNT_ROBOT_POSITION.
	 */
	public static void addSTKSL8500RobotRow(final DataObject dataObject, final Object deviceId, final String robotId, final String robotAddress, final String robotPositionCount,final String robotHandStatus, final String robotState , final String robotSerialNo, final String robotOperationalStatus) throws Exception{
		final Row robotRow = new Row("STKSL8500Robot");
		robotRow.set("DEVICE_ID", deviceId);
		robotRow.set("ID", robotId);
		robotRow.set("ADDRESS", robotAddress);
		robotRow.set("COUNT_ROBOT_POSITION", robotPositionCount);
		robotRow.set("HAND_STATUS", robotHandStatus);
		robotRow.set("STATE", robotState);
		robotRow.set("SERIAL_NO", robotSerialNo);
		robotRow.set("OPERATIONAL_STATUS", robotOperationalStatus);
		dataObject.addRow(robotRow);
	}

	/**
	 * The last three arguments fill ROTATION_COUNT, ROTATIONRETRIES_COUNT and ROTATIONFAILS_COUNT
	 * in that order. All are Strings, so swapping them compiles and goes unnoticed.
	 */
	public static void addSTKSL8500CapRow(final DataObject dataObject, final Object deviceId, final String capId, final String capName, final String capAddress, final String capAccessState, final String capPhysicalState, final String capOperationalState, final String capRotationCount, final String capRotationrCount, final String capRotationfCount) throws Exception  {
		final Row capRow = new Row("STKSL8500Cap");
		capRow.set("DEVICE_ID", deviceId);
		capRow.set("ID", capId);
		capRow.set("NAME", capName);
		capRow.set("ADDRESS", capAddress);
		capRow.set("ACCESS_STATE", capAccessState);
		capRow.set("PHYSICAL_STATE", capPhysicalState);
		capRow.set("OPERATIONAL_STATUS", capOperationalState);
		capRow.set("ROTATION_COUNT", capRotationCount);
		capRow.set("ROTATIONRETRIES_COUNT", capRotationrCount);
		capRow.set("ROTATIONFAILS_COUNT", capRotationfCount);
		dataObject.addRow(capRow);

	}

	/**
	 * Creates the row that updateLSMOperationalStatus later targets through the same DEVICE_ID and
	 * ID key.
	 */
	public static void addSTKSL8500LSMStateRow(final DataObject dataObject, final Object deviceId, final String lsmId, final String lsmOperationalState) throws Exception {
		final Row lsmRow = new Row("STKSL8500LSMState");
		lsmRow.set("DEVICE_ID", deviceId);
		lsmRow.set("ID", lsmId);
		lsmRow.set("OPERATIONAL_STATUS", lsmOperationalState);
		dataObject.addRow(lsmRow);
	}
}
