/*
 * Decodes switch, port, FRU and component status values that arrive as numeric strings into
 * display labels and severity numbers. It also writes switch and port status fields through
 * SANDBUtil. Each string decoder first runs Integer.parseInt and catches any failure: a null,
 * blank or non-numeric argument gets the same fallback as an unknown code ("Not Available",
 * severity 6, or speed "2"), so these decoders do not throw on bad input. The int-based FRU and
 * component code decoders at the end switch directly without parsing. The two update methods catch
 * every exception, log the device id, and return success as a boolean.
 */
package com.adventnet.san.utils;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class McDataUtil
{

        /**
         * Used only to log failures from the two update methods.
         */
        static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * For example, "1" gives "OPERATIONAL", while "abc", null and "6" all give "Not Available".
	 */
	public static String getSwitchOperStatus ( String operStatus )
	{
		// The -1 start value is never switched on, because a failed parse returns early.
		int status = -1;
		try
		{
			status = Integer.parseInt ( operStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "OPERATIONAL";
			case 2 :
			    return "REDUNDANT-FAILURE";
			case 3 :
			    return "MINOR_FAILURE";
			case 4 :
			    return "MAJOR_FAILURE";
			case 5 :
			    return "NOT-OPERATIONAL";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Only "1" and "2" have labels; everything else, parsed or not, gives "Not Available".
	 */
	public static String getSwitchAdminStatus ( String adminStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( adminStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "ONLINE";
			case 2 :
			    return "OFFLINE";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Codes 1 to 4 have labels, so "5" gives "Not Available" just as unparseable text does.
	 */
	public static String getPortOperStatus ( String operStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( operStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "ONLINE";
			case 2 :
			    return "OFFLINE";
			case 3 :
			    return "TESTING";
			case 4 :
			    return "FAULTY";
			default :
			    return "Not Available";
		}
	}

	public static String getPortAdminStatus ( String adminStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( adminStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "ONLINE";
			case 2 :
			    return "OFFLINE";
			case 3 :
			    return "TESTING";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Codes 1 to 11 have labels; "0", "12" and non-numeric input give "Not Available".
	 */
	public static String getPortPhysicalState ( String phyState )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( phyState );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "PS NOT INSTALLED";
			case 2 :
			    return "PS AVAILABLE";
			case 3 :
			    return "PS BLOCKED";
			case 4 :
			    return "PS UNAVAILABLE";
			case 5 :
			    return "PS LINK FAILURE";
			case 6 :
			    return "PS LINK FAIL LOL";
			case 7 :
			    return "PS INT DIAGS";
			case 8 :
			    return "PS EXT LOOP";
			case 9 :
			    return "PS PORT FAIL";
			case 10 :
			    return "PS SR";
			case 11 :
			    return "PS LR";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Severity falls as the code rises: "1"→5, "2"→4, "3"→3, "4"→2, "5"→1. Unknown or unparseable
	 * input gives 6.
	 */
	public static int getSeverityFromStatus ( String statusArg )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( statusArg );
		}
		catch ( Exception e )
		{
		return 6;
		}
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 4;
			case 3 :
			    return 3;
			case 4 :
			    return 2;
			case 5 :
			    return 1;
			default :
			    return 6;
		}
	}

	/**
	 * This mapping is not in order of the codes: "1"→5, "2"→1, "3"→4, "4"→2, and anything else
	 * gives 6.
	 */
	public static int getPortSeverityFromStatus ( String statusArg )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( statusArg );
		}
		catch ( Exception e )
		{
		return 6;
		}
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 1;
			case 3 :
			    return 4;
			case 4 :
			    return 2;
			default :
			    return 6;
		}
	}

	/**
	 * Both failure paths return "2" rather than "Not Available". So "7", "x" and "2" all give "2",
	 * and only "3" yields "NEGOTIATE".
	 */
	public static String getPortSpeed ( String portSpeedArg )
	{
		int speed = -1;
		try
		{
			speed = Integer.parseInt ( portSpeedArg );
		}
		catch ( Exception e )
		{
		return "2";
		}
		switch ( speed )
		{
			case 1 :
			    return "1";
			case 2 :
			    return "2";
			case 3 :
			    return "NEGOTIATE";
			default :
			    return "2";
		}
	}

	/**
	 * Codes 1 to 6 have labels; code 1 itself gives "UNKNOWN", which differs from the "Not
	 * Available" fallback.
	 */
	public static String getPortTransmitterType ( String typeArg )
	{
		int type = -1;
		try
		{
			type = Integer.parseInt ( typeArg );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( type )
		{
			case 1 :
			    return "UNKNOWN";
			case 2 :
			    return "LONG DISTANCE";
			case 3 :
			    return "LONGWAVE LASER - LL";
			case 4 :
			    return "SHORTWAVE LASER - OFC";
			case 5 :
			    return "SHORTWAVE LASER - NO OFC";
			case 6 :
			    return "LONGWAVE LASER - LC";
			default :
			    return "Not Available";
		}
	}

	/**
	 * A null deviceId returns false before any table is touched.
	 */
	public static boolean updateSwitchStatusFields ( Long deviceId, String operStatus, String adminStatus )
	{
		if ( deviceId == null )
		{
			return false;
		}
		try
		{
			Hashtable keyColumns = new Hashtable ();
			keyColumns.put ( "DEVICE_ID", deviceId );
			// Properties.setProperty throws NullPointerException for a null value, so a null
			// status ends in the catch and returns false. Both columns are passed together in one
			// call.
			Properties props = new Properties ();
			props.setProperty ( "OPER_STATUS",operStatus );
			props.setProperty ( "ADMIN_STATUS",adminStatus );
			SANDBUtil.updateRowBasedOnDeviceId (  keyColumns, "FcSwitch", props  );
		}
		catch ( Exception e )
		{
			out.warning ( "Exception while trying to update fc switch status fields for DEVICE_ID : "+deviceId );
			return false;
		}
		return true;
	}

	/**
	 * Writes up to two tables, and deviceId is not checked for null here.
	 */
	public static boolean updatePortStatusFields ( Long deviceId, String operStatus, String adminStatus, String phyState )
	{
		try
		{
			// When adminStatus is null, the McDataSwitchPort update is skipped entirely, phyState
			// included, and only OPER_STATUS is written.
			if ( adminStatus != null )
			{
				Hashtable keyColumns = new Hashtable ();
				// The same deviceId value is used as the PORT_ID key here and as DEVICE_ID for the
				// Port table below.
				keyColumns.put ( "PORT_ID", deviceId );
				Properties props = new Properties ();
				// With a non-null adminStatus but a null phyState, setProperty throws, so neither
				// table is written and false is returned.
				props.setProperty ( "PORT_PHYSICAL_STATE",phyState );
				props.setProperty ( "ADMIN_STATUS",adminStatus );
				SANDBUtil.updateRowBasedOnDeviceId (  keyColumns, "McDataSwitchPort", props  );
			}
			// If the first update has already been applied and this one throws, the method still
			// returns false, so false can follow a partial write.
			Hashtable keyColumnsHash = new Hashtable ();
			keyColumnsHash.put ( "DEVICE_ID", deviceId );
			SANDBUtil.updateCellValueBasedOnDeviceId (  keyColumnsHash, "Port", "OPER_STATUS", operStatus );
		}
		catch ( Exception e )
		{
			out.warning ( "Exception while trying to update fc port status fields for DEVICE_ID : "+deviceId );
			return false;
		}
		return true;
	}

	/**
	 * "2" and "3" both give 4, "1" gives 5 and "4" gives 1; anything else gives 6.
	 */
	public static int getSeverityFromFRUStatus ( String fruStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( fruStatus );
		}
		catch ( Exception e )
		{
		return 6;
		}
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 4;
			case 3 :
			    return 4;
			case 4 :
			    return 1;
			default :
			    return 6;
		}
	}

	/**
	 * Here "3" means "UPDATE-BUSY" and "4" means "FAILED", whereas getComponentStatus uses "2" and
	 * "3" for those labels.
	 */
	public static String getFRUStatus ( String fruStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( fruStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "ACTIVE";
			case 2 :
			    return "BACKUP";
			case 3 :
			    return "UPDATE-BUSY";
			case 4 :
			    return "FAILED";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Three known codes: "1"→5, "2"→4, "3"→1, and anything else gives 6.
	 */
	public static int getSeverityFromComponentStatus ( String compStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( compStatus );
		}
		catch ( Exception e )
		{
		return 6;
		}
		switch ( status )
		{
			case 1 :
			    return 5;
			case 2 :
			    return 4;
			case 3 :
			    return 1;
			default :
			    return 6;
		}
	}

	/**
	 * Same parse-then-switch pattern as getFRUStatus, but with only three known codes.
	 */
	public static String getComponentStatus ( String fruStatus )
	{
		int status = -1;
		try
		{
			status = Integer.parseInt ( fruStatus );
		}
		catch ( Exception e )
		{
		return "Not Available";
		}
		switch ( status )
		{
			case 1 :
			    return "ACTIVE";
			case 2 :
			    return "UPDATE-BUSY";
			case 3 :
			    return "FAILED";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Takes an int, so there is no parse fallback; codes 1 to 16 have labels.
	 */
	public static String getEF6000FRUCode ( int fruCode )
	{
		switch ( fruCode )
		{
			case 1 :
			    return "FRU-BKPLANE";
			case 2 :
			    return "FRU-CTP";
			case 3 :
			    return "FRU-SBAR";
			case 4 :
			    return "FRU-FAN2";
			case 5 :
			    return "FRU-FAN";
			case 6 :
			    return "FRU-POWER";
			case 7 :
			    return "FRU-RESERVED";
			case 8 :
			    return "FRU-GLSL";
			case 9 :
			    return "FRU-GSML";
			case 10 :
			    return "FRU-GXXL";
			case 11 :
			    return "FRU-GSF1";
			case 12 :
			    return "FRU-GSF2";
			case 13 :
			    return "FRU-GLSR";
			case 14 :
			    return "FRU-GSMR";
			case 15 :
			    return "FRU-GXXR";
			case 16 :
			    return "FRU-FINT1";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Codes 1 to 12 have labels; several share labels with getEF6000FRUCode for the same numbers,
	 * such as 1, 2, 5 and 6.
	 */
	public static String getED5000FRUCode ( int fruCode )
	{
		switch ( fruCode )
		{
			case 1 :
			    return "FRU-BKPLANE";
			case 2 :
			    return "FRU-CTP";
			case 3 :
			    return "FRU-MPC";
			case 4 :
			    return "FRU-CMM";
			case 5 :
			    return "FRU-FAN";
			case 6 :
			    return "FRU-POWER";
			case 7 :
			    return "FRU-PANEL";
			case 8 :
			    return "FRU-GSM";
			case 9 :
			    return "FRU-GLS";
			case 10 :
			    return "FRU-GLX";
			case 11 :
			    return "FRU-LSM";
			case 12 :
			    return "FRU-GXX";
			default :
			    return "Not Available";
		}
	}

	/**
	 * Only codes 2, 5, 6, 13 and 16 to 23 have labels; gaps such as 1, 3 or 14 give "Not
	 * Available".
	 */
	public static String getES1000COMPCode ( int compCode )
	{
		switch ( compCode )
		{
			case 2 :
			    return "COMP-CTP";
			case 5 :
			    return "COMP-FAN";
			case 6 :
			    return "COMP-POWER";
			case 13 :
			    return "COMP-THERMAL";
			case 16 :
			    return "COMP-GBIC-NONE";
			case 17 :
			    return "COMP-GBIC-CU-DB9";
			case 18 :
			    return "COMP-GBIC-CU-HSSDC";
			case 19 :
			    return "COMP-GBIC-OPT-LW-1G";
			case 20 :
			    return "COMP-GBIC-SERIAL-ID";
			case 21 :
			    return "COMP-GBIC-OPT-SW-1G";
			case 22 :
			    return "COMP-GBIC-OPT-LW-2G";
			case 23 :
			    return "COMP-GBIC-OPT-SW-2G";
			default :
			    return "Not Available";
		}
	}
}
