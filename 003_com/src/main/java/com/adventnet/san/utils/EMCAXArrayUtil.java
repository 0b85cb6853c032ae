/*
 * Adds and updates EMCAXArray status rows, and turns numeric connection-unit status codes 1 to 5
 * into a label and a severity through parallel tables.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class EMCAXArrayUtil {
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCAXArrayUtil");

	/**
	 * Only adds the row to the caller's DataObject; saving it is left to the caller.
	 */
	public static void addEMCAXArrayRow(final DataObject raidObject, final Object deviceId, String status) throws Exception {
		final Row arrayRow = new Row("EMCAXArray");
		arrayRow.set("DEVICE_ID", deviceId);
		arrayRow.set("STATUS", status);
		raidObject.addRow(arrayRow);
	}

	/**
	 * Returns false when the update throws, after logging a warning.
	 */
	public static boolean updateEMCAXArrayStatus(final Long deviceId, final String status) {
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "EMCAXArray", "STATUS", status);			
			return true;
		} catch (final Exception e) {
			out.warning("Exception while updating EMCAXArray Raid logical drive"+e.getMessage());
			return false;
		}
	}

	/**
	 * Code n selects entry n-1; for example, 4 gives "Warning" and 5 gives "Failed". Values
	 * outside 1..5 give "OK".
	 */
	public static String getConnUnitStatus(final int status)
	{
		String retVal="OK";
		String strTemp[] ={"OK","Unused","OK","Warning","Failed"};
		if(status >=1 && status <=5)
		{
			retVal = strTemp[status-1];
		}
		return retVal;
	}

	/**
	 * Uses the same indexing as getConnUnitStatus, so 5 gives 1 and 4 gives 4. Values outside 1..5
	 * give 5.
	 */
	public static int getConnUnitSeverity(final int status)
	{
		int retVal=5;
		int sevTemp[] ={5,3,5,4,1};
		if(status >=1 && status <=5)
		{
			retVal = sevTemp[status-1];
		}
		out.fine("Return Severity "+retVal);
		return retVal;
	}
}
