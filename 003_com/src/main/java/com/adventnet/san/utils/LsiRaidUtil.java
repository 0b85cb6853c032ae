/*
 * Converts integer status codes from RAID controllers, ports and disks into display strings and
 * severity numbers. It also writes state strings back through SANDBUtil, keyed by DEVICE_ID.
 * Finally, it builds VolumeGroup, Volume and LunMapping rows into a DataObject the caller supplies
 * and keeps across calls. Every decoder returns "Not Available" (or severity 6) for codes outside
 * its cases, so callers always get a value rather than an exception.
 */
package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class LsiRaidUtil
{
	/**
	 * Shared logger, written to only by the two update methods when a database write fails.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Only codes 1 to 3 have labels; 0, negatives and anything above 3 give "Not Available".
	 */
	public static String getControllerPortState ( int portState )
	{
		switch ( portState )
		{
			case 1 :
			    return "OPERATIONAL";
			case 2 :
			    return "DOWN";
			case 3 :
			    return "FAILED";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Codes 1 to 4 have labels; every other value falls to "Not Available".
	 */
	public static String getControllerState ( int controllerState )
	{
		switch ( controllerState )
		{
			case 1 :
			    return "OPTIMAL";
			case 2 :
			    return "FAILED";
			case 3 :
			    return "REMOVED";
			case 4 :
			    return "RPA PAR ERR";
			default :
			    return "Not Available";
		}
	}

	public static String getSysInterfaceType ( int interfaceType )
	{
		switch ( interfaceType )
		{
			case 1 :
			    return "SCSI";
			case 2 :
			    return "FC-SCSI";
			default :
			    return "Not Available";
		}
	}

	public static String getDiskState ( int diskStatus )
	{
		switch ( diskStatus )
		{
			case 1 :
			    return "OPTIMAL";
			case 2 :
			    return "FAILED";
			case 3 :
			    return "REPLACED";
			case 4 :
			    return "BYPASSED";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Maps 1→5, 2→1, 3→6 and 4→2; unknown codes also give 6, so code 3 and an unknown code produce
	 * the same severity.
	 */
	public static int getControllerSeverityFromStatus ( int status )
	{
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 1;
			case 3 :
			    return 6;
			case 4 :
			    return 2;
			default :
			    return 6;
		}
	}

	/**
	 * Maps 1→5, 2→2 and 3→1; any other code gives 6.
	 */
	public static int getControllerPortSeverityFromStatus ( int status )
	{
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 2;
			case 3 :
			    return 1;
			default :
			    return 6;
		}
	}

	/**
	 * Any exception from the update is swallowed and reported as false; only the device id is
	 * logged, not the exception itself.
	 */
	public static boolean updateControllerState ( Long deviceId, String state )
	{
		try
		{
			Hashtable keyColumns = new Hashtable ();
			keyColumns.put ( "DEVICE_ID", deviceId );
			SANDBUtil.updateCellValueBasedOnDeviceId (  keyColumns, "RaidController", "CONTROLLER_STATE", state );
		}
		catch ( Exception e )
		{
			out.warning ( "Exception while trying to update RaidController-CONTROLLER_STATE for DEVICE_ID : "+deviceId );
			return false;
		}
		return true;
	}

	/**
	 * Same pattern as updateControllerState, but the string goes into the OPER_STATUS column of
	 * the Port table.
	 */
	public static boolean updateControllerPortState ( Long deviceId, String state )
	{
		try
		{
			Hashtable keyColumns = new Hashtable ();
			keyColumns.put ( "DEVICE_ID", deviceId );
			SANDBUtil.updateCellValueBasedOnDeviceId (  keyColumns, "Port", "OPER_STATUS", state );
		}
		catch ( Exception e )
		{
			out.warning ( "Exception while trying to update Port-OPER_STATUS for DEVICE_ID : "+deviceId );
			return false;
		}
		return true;
	}

	/**
	 * Joins each byte's signed decimal value with dots, e.g. {4,1,12} gives "4.1.12". Bytes above
	 * 127 print as negatives, so (byte)200 appears as "-56", and an empty array gives "".
	 */
	public static String getDottedVersion ( byte[] bytes )
	{
		if ( bytes == null )
		{
			return "Not Available";
		}
		StringBuffer sb = new StringBuffer ();
		int length = bytes.length;
		for ( int i = 0 ; i < length ; i++ )
		{
			sb.append ( bytes[i] );
			// The separator is skipped after the last byte so the result has no trailing dot.
			if ( i < length -1 )
			{
				sb.append ( "." );
			}
		}
		return sb.toString();
	}

	/**
	 * Adds one VolumeGroup row to the caller's DataObject; exceptions from Row.set or addRow
	 * propagate to the caller.
	 */
	public static void addVolumeGroupRow ( DataObject dataObject, Object deviceId, Integer volumeGrpNumber, String raidLevel, String wwn, String state ) throws Exception
	{
		Row volumeGrpRow = new Row ( "VolumeGroup" );
		volumeGrpRow.set ( "DEVICE_ID", deviceId );
		volumeGrpRow.set ( "VOLGRP_ID", volumeGrpNumber );
		volumeGrpRow.set ( "RAID_LEVEL", raidLevel  );
		volumeGrpRow.set ( "WWN", wwn );
		volumeGrpRow.set ( "STATE", state );
	    	dataObject.addRow ( volumeGrpRow );
	}

        /**
         * The row repeats DEVICE_ID and VOLGRP_ID, which are the same key values addVolumeGroupRow
         * sets for its group.
         */
        public static  void addVolumeRow ( DataObject dataObject, Object deviceId, Integer volumeGrpNumber, Integer volumeNumber, String raidLevel, String capacity, String label, String wwn, String state, String status ) throws Exception
	{
		Row volumeRow = new Row ( "Volume" );
		volumeRow.set ( "DEVICE_ID", deviceId );
		volumeRow.set ( "VOLGRP_ID", volumeGrpNumber );
		volumeRow.set ( "VOLUME_ID", volumeNumber );
		volumeRow.set ( "RAID_LEVEL", raidLevel  );
		volumeRow.set ( "CAPACITY", capacity  );
		volumeRow.set ( "LABEL", label  );
		volumeRow.set ( "WWN", wwn );
		volumeRow.set ( "STATE", state );
		volumeRow.set ( "STATUS", status );
	        dataObject.addRow ( volumeRow );
	}

	/**
	 * The mapping row points at a volume through the same DEVICE_ID, VOLGRP_ID and VOLUME_ID
	 * values used in addVolumeRow.
	 */
	public static void addLunMappingRow ( DataObject dataObject, Object deviceId, Integer volumeGrpNumber, Integer volumeNumber, Integer lunMapId, String type ) throws Exception
	{
		Row lunMapRow = new Row ( "LunMapping" );
		lunMapRow.set ( "DEVICE_ID", deviceId );
		lunMapRow.set ( "VOLGRP_ID", volumeGrpNumber );
		lunMapRow.set ( "VOLUME_ID", volumeNumber );
		lunMapRow.set ( "LUNMAP_ID", lunMapId );
		lunMapRow.set ( "TYPE", type );
		dataObject.addRow ( lunMapRow );
	}

	/**
	 * Only -1 is special and gives "RAID_ALL"; every other value is prefixed as-is, so 5 gives
	 * "RAID_5" and -2 gives "RAID_-2".
	 */
	public static String getRaidLevel ( int rLevel )
	{
		if ( rLevel == -1 )
		{
			return "RAID_ALL";
		}
		return "RAID_" + rLevel;
	}

	public static String getState ( boolean offline )
	{
		if ( offline )
		{
			return "OFFLINE";
		}
		return "ONLINE";
	}
}
