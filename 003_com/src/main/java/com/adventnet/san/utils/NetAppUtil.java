/*
 * Turns raw SNMP values read from NetApp storage systems into display strings, numeric severities
 * and byte counts, and writes the results to the NetAppRaid, NetAppCluster, NetAppQuotaUtilization
 * and Port tables. Most methods are standalone mappers: they take one or two SnmpVar values, cast
 * them to SnmpInt or SnmpTimeticks, and return a fallback string when a value is null or a code is
 * unmapped. The add methods put rows into a DataObject that the caller supplies, and the update
 * methods change existing rows through SANDBUtil, returning false instead of throwing.
 * addQuotaRelatedEntries runs a whole cycle alone: two SNMP table walks on one target, then a
 * combined delete and insert.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class NetAppUtil 
{

	/**
	 * Shared by every method here; capacity conversions log at fine, raw quota columns at finest,
	 * and failures at warning.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Any string that does not parse as an int, including null (parseInt throws
	 * NumberFormatException for it), falls back to "NetApp", as does any number other than 2.
	 */
	public static String getVendor(String iVendor){

		int i = -1 ;
		try{
			i = Integer.parseInt(iVendor);
		}catch(NumberFormatException nfe){
			return "NetApp";
		}
		switch ( i ) {

		case  1:
			return "NetApp";

		case  2:
			return "DELL";

		default: 
			return "NetApp";
		}
	}

	/**
	 * Any id except "Not Available", in any letter case, is appended, so "123" gives "NETWORK
	 * APPLIANCE Product Id : 123"; a null id throws NullPointerException.
	 */
	public static String getProductDescription(String id){

		String desc = "NETWORK APPLIANCE";
		if ( ! id.equalsIgnoreCase ("Not Available") )
		{
			desc = desc + " Product Id : " + id;
		}
		return desc;
	}

	/**
	 * Matches substrings, so test order matters: "920c" is tried before "920" and "F825c" before
	 * "F825", since "FAS920c" also contains "920". The "FAS" test picks which list is searched,
	 * and any model matching neither list returns "Not Available".
	 */
	public static String getSystemCapacity(String model){

		String capacity = "Not Available";
		if ( model.indexOf("FAS") != -1)
		{
			if ( model.indexOf("250") != -1 )
			{
				capacity = "2 TB";
				return ("2 TB");
			}
			else if ( model.indexOf("270") != -1)
			{
				capacity = "6 TB";
				return ("6 TB");
			}
			else if ( model.indexOf("920c") != -1)
			{
				capacity = "12 TB";
				return ("12 TB");
			}
			else if ( model.indexOf("940c") != -1)
			{
				capacity = "24 TB";
				return ("24 TB");
			}
			else if ( model.indexOf("960c") != -1)
			{
				capacity = "48 TB";
				return ("48 TB");
			}
			else if ( model.indexOf("980c") != -1)
			{
				capacity = "64 TB";
				return ("64 TB");
			}
			else if ( model.indexOf("920") != -1)
			{
				capacity = "6 TB";
				return ("6 TB");
			}
			else if ( model.indexOf("940") != -1)
			{
				capacity = "12 TB";
				return ("12 TB");
			}
			else if ( model.indexOf("960") != -1)
			{
				capacity = "24 TB";
				return ("24 TB");
			}
			else if ( model.indexOf("980") != -1)
			{
				capacity = "32 TB";
				return ("32 TB");
			}
		}
		else
		{
			if ( model.indexOf("C1200") != -1)
			{
				capacity = "216 GB";
				return ("216 GB");
			}
			else if ( model.indexOf("C2100") != -1)
			{
				capacity = "504 GB";
				return ("504 GB");
			}
			else if ( model.indexOf("C6200") != -1)
			{
				capacity = "2 TB";
				return ("2 TB");
			}
			else if ( model.indexOf("F825c") != -1)
			{
				capacity = "3 TB";
				return ("3 TB");
			}
			else if ( model.indexOf("F825") != -1)
			{
				capacity = "6 TB";
				return ("6 TB");
			}
			else if ( model.indexOf("F210") != -1)
			{
				capacity = "52 GB";
				return ("52 GB");
			}
			else if ( model.indexOf("F230") != -1)
			{
				capacity = "112 GB";
				return ("112 GB");
			}
			else if ( model.indexOf("F520") != -1)
			{
				capacity = "232 GB";
				return ("232 GB");
			}
			else if ( model.indexOf("F630") != -1)
			{
				capacity = "439 GB";
				return ("439 GB");
			}
			else if ( model.indexOf("F720") != -1)
			{
				capacity = "464 GB";
				return ("464 GB");
			}
			else if ( model.indexOf("F740") != -1)
			{
				capacity = "928 GB";
				return ("928 GB");
			}
			else if ( model.indexOf("F760") != -1)
			{
				capacity = "1.39 TB";
				return ("1.39 TB");
			}
		}
		return capacity;

	}

	public static String getCpuUptime(SnmpVar value)
	{
		String uptime = "unknown";

		// Falls back to "unknown" when the value is null or its text is the literal "null"; a
		// value that is not SnmpTimeticks fails the cast with ClassCastException.
		if(value != null) 
		{
			SnmpTimeticks timeticks = (SnmpTimeticks)value;
			String s = timeticks.toString();
			if((s != null) && (!s.equalsIgnoreCase("null")))
			{
				uptime = s;
			}
		}

		return uptime;

	}


	/**
	 * A null count gives "ok"; a count of 0 gives the no-failure text; a count of 2 with message
	 * "x" gives "Failed fan(s) 2, x", and a null message leaves the text after the comma empty.
	 */
	public static String getFanStatus(SnmpVar countVar, SnmpVar messageVar)
	{
		String uptime = "ok";

		if(countVar != null) 
		{
			int count = ((SnmpInt) countVar).intValue();
			if (count != 0)
			{
				String message = "";
				if (messageVar != null)
				{
					message = messageVar.toString();
				}

				uptime = "Failed fan(s) "+count + ", "+message;

			}
			else 
			{
				uptime = "There are no failed fans";
			}
		}

		return uptime;

	}

	/**
	 * Follows the same three cases as getFanStatus: null count gives "ok", zero gives the
	 * no-failure text, and otherwise the count and optional message are joined.
	 */
	public static String getPowerSupplyStatus(SnmpVar countVar, SnmpVar messageVar)
	{
		String uptime = "ok";

		if(countVar != null) 
		{
			int count = ((SnmpInt) countVar).intValue();
			if (count != 0)
			{
				String message = "";
				if (messageVar != null)
				{
					message = messageVar.toString();
				}

				uptime = "Failed PS "+count + ", "+message;

			}
			else 
			{
				uptime = "There are no failed power supplies";
			}
		}

		return uptime;

	}

	/**
	 * Codes 1 and 2 have labels; a null value or any other code drops out of the switch and
	 * returns "ok".
	 */
	public static String getTemperatureStatus(SnmpVar intVar)
	{
		String uptime = "ok";

		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();
			
			switch ( i ) {

			case  1:
				return "Normal";

			case 2:
				return "Over Temperature";	
				
			default:

				break;	

			}

		}

		return uptime;

	}

	/**
	 * Code 7 returns "unknown", while a null value or a code outside 1 to 9 returns "ok".
	 */
	public static String getBatteryStatus(SnmpVar intVar)
	{
		String uptime = "ok";

		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();

			switch ( i ) {

			case  1:
				return "OK";

			case 2:
				return "Partially Discharged";	
			case 3:
				return "Fully Discharged";	
			case 4:
				return "Battery Not Present";		
			case 5:
				return "Near End Of Life";	
			case 6:
				return "At End Of Life";	
			case 7:
				return "unknown";	
			case 8:
				return "Over charged";	
			case 9:
				return "Fully charged";	

				
			default:

				break;	

			}

		}

		return uptime;

	}
	
	public static String getGlobalStatus(SnmpVar intVar,SnmpVar messageVar)
	{
		String uptime = "ok";

		// The message is appended to every label except code 3, whose fixed normal-status sentence
		// leaves it out; a null value or an unmapped code returns "ok" without reading the
		// message.
		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();
			String message = "";
			if (messageVar != null)
			{
				message = messageVar.toString();
			}
			switch ( i ) {

			case  1:
				return "Other "+message;

			case 2:
				return "Unknown "+message;	
			case 3:
				return "The system's global status is normal";	
				
			case 4:
				return "Non Critical "+message;	
			case 5:
				return "Critical "+message;	
				
			case 6:
				return "Non Recoverable "+message;	

				
			default:

				break;	

			}

		}

		return uptime;

	}

	// Maps the global status value to a numeric fault severity
	public static int getGlobalStatusSeverity(SnmpVar intVar){
		// Codes 5 and 6, which getGlobalStatus labels Critical and Non Recoverable, give 1; code 4
		// gives 2; codes 1 and 2 give 4; the normal code 3 gives 5. A null value or any other code
		// keeps the -1 start value.
		int severity = -1;
		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();
		
			switch ( i ) {

			case  1:
				severity = 4;
				break;

			case 2:
				severity = 4;	
				break;
			case 3:
				severity = 5;	
				break;	
				
			case 4:
				severity = 2;	
				break;
			case 5:
				severity = 1;	
				break;
				
			case 6:
				severity = 1;	
				break;
			}
		}
		return severity;
	}

	/**
	 * Only a value of exactly 6 reports unavailable; a null value counts as available.
	 */
	public static boolean isAvailable(SnmpVar intVar)
	{
		boolean isAvailable = true;

		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();
			if ( i == 6 )
			{
				isAvailable = false;
			}
		}

		return isAvailable;

	}


	/**
	 * Builds one NetAppRaid row and adds it only to the caller's DataObject; nothing reaches the
	 * database until the caller writes that object, as addQuotaRelatedEntries does with
	 * DataAccess.add.
	 */
	public static void addNetAppRaidRow(DataObject dataObject,Object raidId,String ontapVer,String uptime,String cpuLoad,String activeDiskCount,String failedDiskCount,String spareDiskCount,String rebuildCount,String fanStatus,String psStatus,String tempStatus,String batteryStatus,String globalStatus) throws DataAccessException{
		Row row = new Row("NetAppRaid");
		row.set("RAID_ID",raidId);
		row.set("ONTAP_VERSION",ontapVer);
		row.set("UPTIME",uptime);
		row.set("CPU_LOAD",cpuLoad);
		row.set("ACTIVE_DISK_COUNT",activeDiskCount);
		row.set("FAILED_DISK_COUNT",failedDiskCount);
		row.set("SPARE_DISK_COUNT",spareDiskCount);
		row.set("REBUILDING_COUNT",rebuildCount);
		row.set("FAN_STATUS",fanStatus);
		row.set("POWERSUPPLY_STATUS",psStatus);
		row.set("TEMPERATURE_STATUS",tempStatus);
		row.set("BATTERY_STATUS",batteryStatus);
		row.set("GLOBAL_STATUS",globalStatus);
		dataObject.addRow(row);
	}

	/**
	 * Updates the row keyed by RAID_ID; ONTAP_VERSION is not among the columns sent.
	 * Properties.setProperty rejects a null value with NullPointerException, so any null status
	 * argument ends in the catch block and a false result instead of a partial update.
	 */
	public static boolean updateNetAppRaidRow(Object raidId,String uptime,String cpuLoad,String activeDiskCount,String failedDiskCount,String spareDiskCount,String rebuildCount,String fanStatus,String psStatus,String tempStatus,String batteryStatus,String globalStatus){

		if(raidId == null)
		{
			return false;
		}

		try{

			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidId);

			Properties props = new Properties();
			props.setProperty("UPTIME", uptime );
			props.setProperty("CPU_LOAD", cpuLoad);
			props.setProperty("ACTIVE_DISK_COUNT", activeDiskCount);
			props.setProperty("FAILED_DISK_COUNT", failedDiskCount);
			props.setProperty("SPARE_DISK_COUNT", spareDiskCount);
			props.setProperty("REBUILDING_COUNT", rebuildCount);
			props.setProperty("FAN_STATUS", fanStatus);
			props.setProperty("POWERSUPPLY_STATUS", psStatus);
			props.setProperty("TEMPERATURE_STATUS",tempStatus);
			props.setProperty("BATTERY_STATUS", batteryStatus);
			props.setProperty("GLOBAL_STATUS", globalStatus);

			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"NetAppRaid",props);

		}catch(Exception e){
			out.warning("Exception while trying to update NetApp Raid row for DEVICE_ID : "+raidId+" "+e.getMessage());
			return false;
		}
		return true;

	}

	public static boolean isClusterConfigured(SnmpVar value)
	{
		// Only code 1, which getClusterSetting labels "Not configured", returns false; a null
		// value returns true.
		boolean bool = true;

		if(value != null) 
		{
			int i = ((SnmpInt) value).intValue();
			if (i == 1)
			{
				return false;
			}
		}

		return bool;

	}
	
	public static String getClusterSetting(SnmpVar intVar)
	{
		String uptime = "unknown";

		// A null value or a code outside 1 to 5 returns "unknown".
		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();
			
			switch ( i ) {

			case  1:
				return "Not configured";

			case 2:
				return "Enabled";
				
			case 3:
				return "Disabled";
				
			case 4:
				return "Partner Takeover Disabled";
				
			case 5:
				return "This Node Dead";
				
			default:

				break;	

			}

		}

		return uptime;

	}
	
	public static String getClusterState(SnmpVar stateVar,SnmpVar reasonVar)
	{
		String uptime = "ok";

		// The reason is decoded first but only appears in state 3; for example state 3 with reason
		// 4 gives "Can not Takeover ,Interconnect Offline". A null or unmapped reason leaves it
		// empty, and a null or unmapped state keeps "ok".
		if(stateVar != null) 
		{
			String reason = "";
			if (reasonVar != null)
			{
				int j = ((SnmpInt) reasonVar).intValue();
				switch ( j ) {
					case  1:
						reason = "ok";
						break;

						case 2:
							reason = "Unknown Reason";	
							break;
							
						case 3:
							reason = "Disabled by Operator";	
						break;
						
						case 4:
							reason = "Interconnect Offline";	
							break;
							
						case 5:
							reason = "Disabled by Partner";	
							break;
							
						case 6:
							reason = "Takeover Failed";	
							break;
							
						default:

							break;	

				}

				
			}
			
			int i = ((SnmpInt) stateVar).intValue();
			
			switch ( i ) {

				case  1:
					uptime = "Dead";
					break;

				case 2:
					uptime = "Can Takeover";
					break;
					
				case 3:
					uptime = "Can not Takeover ,"+reason;
					break;
					
				case 4:
					uptime = "Takeover";
					break;
									
				default:

					break;	

			}

		}

		return uptime;

	}
	
	public static String getPartnerStatus(SnmpVar intVar){
		String status = "ok";

		// Code 2 and any unmapped code both give "ok", as does a null value.
		if(intVar != null) 
		{
			int i = ((SnmpInt) intVar).intValue();

			switch ( i ) {

			case  1:
				status =  "May be down";
				break;

			case 2:
				status =  "ok";
				break;

			case 3:
				status = "Dead";
				break;

			default:

				break;	

			}

		}

		return status;
	}

	/**
	 * Builds one NetAppCluster row in the caller's DataObject, keyed by the same RAID_ID used for
	 * the NetAppRaid row.
	 */
	public static void addNetAppClusterRow(DataObject dataObject,Object raidId,String clusterSetting,String state,String partnerName,String partnerSysid,String partnerStatus) throws DataAccessException{
		Row row = new Row("NetAppCluster");
		row.set("RAID_ID",raidId);
		row.set("CLUSTER_SETTING",clusterSetting);
		row.set("STATE",state);
		row.set("PARTNER_NAME",partnerName);
		row.set("PARTNER_SYSID",partnerSysid);
		row.set("PARTNER_STATUS",partnerStatus);

		dataObject.addRow(row);
	}

	/**
	 * Only the three columns that change between polls are sent; PARTNER_NAME and PARTNER_SYSID
	 * are left as they are. A null argument makes setProperty throw, which is logged and reported
	 * as false.
	 */
	public static boolean updateNetAppClusterRow(Object raidId,String clusterSetting,String state,String partnerStatus){

		if(raidId == null)
		{
			return false;
		}

		try{

			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidId);

			Properties props = new Properties();
			props.setProperty("CLUSTER_SETTING", clusterSetting );
			props.setProperty("STATE", state);
			props.setProperty("PARTNER_STATUS", partnerStatus);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"NetAppCluster",props);

		}catch(Exception e){
			out.warning("Exception while trying to update NetApp Cluster row for DEVICE_ID : "+raidId+" "+e.getMessage());
			return false;
		}
		return true;

	}
	
	/**
	 * Removes at most one quote at each end and keeps inner quotes: "\"vol0\"" becomes vol0, a
	 * lone quote character becomes an empty string, and a null argument throws
	 * NullPointerException.
	 */
	public static String removeQuotesIfAny(String volName){
		char chars[] = volName.toCharArray();
		int charLen = chars.length;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i<charLen;i++){			
			if (((i == 0) && (chars[0] == '"')) || ((i == charLen - 1) && (chars[charLen -1] == '"'))){
				// ignore the char, its a quote
			}else {
				buffer.append(chars[i]);
			}
		}		
		return buffer.toString();
	}

	/**
	 * Joins a high and a low 32-bit word into one kilobyte count and multiplies by 1024 to get
	 * bytes. A null word or any exception during the conversion returns -1, not -1024, because l
	 * is only reassigned after convertToLong succeeds.
	 */
	public static long getCapacity(SnmpVar highKByteVar,SnmpVar lowKByteVar){
		long l = -1;
		try{
		if (highKByteVar == null ||  lowKByteVar == null){
			return l;
		}
		l = convertToLong(highKByteVar,lowKByteVar);
		return l *1024;
	}catch(Exception e){
		return l;
	}
	}

	/**
	 * The high word's four bytes fill the upper half of an 8-byte big-endian array, as BigInteger
	 * reads it, and the low word fills the lower half. If high encodes as 00 00 00 01 and low as
	 * 00 00 00 00, the result is 4294967296. Only the first four bytes of each toBytes result are
	 * read.
	 */
	private static long convertToLong(SnmpVar high,SnmpVar low){
		out.fine("High order value "+((SnmpInt)high).intValue());
		out.fine("Low order value "+((SnmpInt)low).intValue());
		
		byte[] highB = ((SnmpInt) high).toBytes();
		byte[] lowB = ((SnmpInt) low).toBytes();
		byte[] temp = new byte[8];
		temp[0] = highB[0];
		temp[1] = highB[1];
		temp[2] = highB[2];
		temp[3] = highB[3];
		temp[4] = lowB[0];
		temp[5] = lowB[1];
		temp[6] = lowB[2];
		temp[7] = lowB[3];
		BigInteger bigInteger = new BigInteger(temp);
		long lon = bigInteger.longValue();
		out.fine("converted long value "+lon);
		return lon;
	}

	/**
	 * Unlike the two-word overload, a null value gives 0 rather than -1.
	 */
	public static long getCapacity(SnmpVar KByteVar){
		long l = 0;
		if (KByteVar != null){
			l = convertToLong(KByteVar);
		}
		return l * 1024;
	}

	/**
	 * Zeroing the upper four bytes keeps the BigInteger positive, so a word whose bytes are FF FF
	 * FF FF reads as 4294967295 instead of -1.
	 */
	private static long convertToLong(SnmpVar value){
		out.fine("Given Value "+((SnmpInt)value).intValue());

		byte[] given = ((SnmpInt) value).toBytes();

		byte[] temp = new byte[8];
		temp[0] = 0;
		temp[1] = 0;
		temp[2] = 0;
		temp[3] = 0;
		temp[4] = given[0];
		temp[5] = given[1];
		temp[6] = given[2];
		temp[7] = given[3];


		BigInteger bigInteger = new BigInteger(temp);
		long lon = bigInteger.longValue();
		out.fine("converted long value "+lon);
		return lon;
	}



	public static void addQuotaRelatedEntries(SnmpTarget target, Object deviceId, boolean deleteAndAdd)
	{		
		// Every failure in this method is logged rather than thrown. The target's OID list is
		// replaced twice, so afterwards it still holds the quota columns, not the caller's earlier
		// list.
		try{
			// The first walk builds a map from each row's first column to its second, used below
			// to turn volume ids into names; when an id repeats, the later row wins.
			String qvtable_attributes[] = {
					".1.3.6.1.4.1.789.1.4.4.1.1", ".1.3.6.1.4.1.789.1.4.4.1.2"
			};
			target.setObjectIDList(qvtable_attributes);
			SnmpVar qvtableVarArr[][] = target.snmpGetAllVariables();
			if (qvtableVarArr == null  || qvtableVarArr.length == 0)
			{
				out.warning("Quota state info could not be obtained for NetApp DEVICE_ID : " +deviceId);
				return;
			}
			Hashtable mapper = new Hashtable();
			for (int i=0;i<qvtableVarArr.length;i++)
			{
				SnmpVar qvtableColArr[] = qvtableVarArr[i];
				if (qvtableColArr != null)
				{
					String volId = qvtableColArr[0].toString().trim();
					String volName = qvtableColArr[1].toString().trim();
					mapper.put(volId, volName);
				}
			}

			String quota_attributes[] = {
					".1.3.6.1.4.1.789.1.4.5.1.1",
					".1.3.6.1.4.1.789.1.4.5.1.9",
					".1.3.6.1.4.1.789.1.4.5.1.2",
					".1.3.6.1.4.1.789.1.4.5.1.3",
					".1.3.6.1.4.1.789.1.4.5.1.4",
					".1.3.6.1.4.1.789.1.4.5.1.5",
					".1.3.6.1.4.1.789.1.4.5.1.6",
					".1.3.6.1.4.1.789.1.4.5.1.7",
					".1.3.6.1.4.1.789.1.4.5.1.14",
					".1.3.6.1.4.1.789.1.4.5.1.15",
					".1.3.6.1.4.1.789.1.4.5.1.10"
			};
			// Each returned row holds one value per OID in this order, so column positions 1 to 10
			// below follow this list; index 1 is looked up in the map, and index 0 is not read.
			target.setObjectIDList(quota_attributes);
			SnmpVar quotaVarArr[][] = target.snmpGetAllVariables();


			if (quotaVarArr == null  || quotaVarArr.length == 0)
			{
				out.warning("Quota info could not be obtained for NetApp DEVICE_ID : " +deviceId);
				return;
			}

			DataObject obj = DataAccess.constructDataObject();

			for (int k=0;k<quotaVarArr.length;k++)
			{
				SnmpVar quotaColArr[] = quotaVarArr[k];
				if (quotaColArr != null)
				{
					try{
						// The quota id is the row's 1-based position in this walk, so it depends
						// on the order the device returns rows, not on any device value.
						int quotaIndex = k+1;
						String volId = quotaColArr[1].toString().trim();
						// An id with no entry in the map is stored as its own volume name.
						String volName = volId;

						if (volId != null)
						{

							if(mapper.get(volId) != null)
								volName= (String)mapper.get(volId);
						}

						String quotaType = getQuotaType(quotaColArr[2]);
						int ugid = ((SnmpInt)quotaColArr[3]).intValue(); 
						int kbytesUsed = ((SnmpInt)quotaColArr[4]).intValue(); 
						int kbytesLimit = ((SnmpInt)quotaColArr[5]).intValue(); 
						int filesUsed = ((SnmpInt)quotaColArr[6]).intValue(); 
						int filesLimit = ((SnmpInt)quotaColArr[7]).intValue(); 
						int kbytesThreshold = ((SnmpInt)quotaColArr[8]).intValue();
						int filesThreshold = ((SnmpInt)quotaColArr[9]).intValue();
						String qTree = quotaColArr[10].toString();

						// State stays 5 unless a positive threshold is exceeded; for example a
						// kilobyte threshold of 1000 with 1200 used gives 1, while a threshold of
						// 0 or less turns that check off.
						int quotaState = 5;

						if (((kbytesThreshold > 0) && (kbytesUsed > kbytesThreshold)) || ((filesThreshold > 0) && (filesUsed > filesThreshold)))
						{
							quotaState = 1;	
						}

						addNetAppQuotaUtilizationRow(obj,deviceId,quotaIndex,ugid,volName,quotaType,kbytesUsed,kbytesLimit,filesUsed,filesLimit,quotaState,qTree);


					}catch (Exception de){
						out.warning("Exception while querying quota info and adding it to DO "+de.getMessage());
						printVarArr(quotaColArr);
					}
				}
			}
			// Old rows are deleted only after both walks succeed and every row is built, so a
			// failed SNMP fetch returns early and keeps the previous data. If the delete throws,
			// the outer catch runs and no new rows are added.
			if (deleteAndAdd)
			{
				deleteNetAppQuotaUtilizationRow(deviceId);
			}
			DataAccess.add(obj);
			out.info("Quotas info added for NetApp DEVICE_ID :"+deviceId);
		}catch(Exception ex){
			out.warning("Exception while handling quotas for NetApp DEVICE_ID : "+deviceId+" "+ex.getMessage());
		}
	}

	/**
	 * Deletes the quota rows whose NETAPP_ID matches deviceId; the exception is passed to the
	 * caller, which in addQuotaRelatedEntries means the add is skipped.
	 */
	public static void deleteNetAppQuotaUtilizationRow(Object deviceId) throws Exception
	{
		Column devidColumn = new Column("NetAppQuotaUtilization","NETAPP_ID");
		Criteria criteria = new Criteria(devidColumn,deviceId,0);
		DataAccess.delete(criteria);
	}

	/**
	 * Any code outside 1 to 6 falls back to "USER", the same text as code 1, so the stored type
	 * cannot tell the two apart.
	 */
	public static String getQuotaType(SnmpVar value)
	{
		int i = ((SnmpInt) value).intValue();
		String type = "USER";

		switch ( i ) {

		case  1:
			type=  "USER";
			break;
		case 2:
			type= "GROUP";
			break;	
		case 3:
			type= "TREE";
			break;
		case 4:
			type= "USERDEFAULT";		
			break;
		case 5:
			type= "GROUPDEFAULT";	
			break;
		case 6:
			type= "UNKNOWN";	
			break;
		default:

			break;	

		}

		return type;

	}

	/**
	 * The int counts are boxed as Integer because Row.set takes objects; QUOTA_ID is the
	 * position-based index from addQuotaRelatedEntries.
	 */
	public static void addNetAppQuotaUtilizationRow(DataObject dataObject,Object deviceId,int quotaId,int ugid,String volumeName,String quotaType,int kbytesUsed,int kbytesLimit,int filesUsed,int filesLimit,int quotaState,String qTree) throws Exception{
		Row quotautilizationTableRow = new Row("NetAppQuotaUtilization");
		quotautilizationTableRow.set("NETAPP_ID", deviceId);
		quotautilizationTableRow.set("QUOTA_ID",new Integer(quotaId));
		quotautilizationTableRow.set("UGID",new Integer(ugid));
		quotautilizationTableRow.set("VOLUMENAME", volumeName);
		quotautilizationTableRow.set("QUOTATYPE", quotaType);
		quotautilizationTableRow.set("KBYTESUSED", new Integer(kbytesUsed));
		quotautilizationTableRow.set("KBYTESLIMIT", new Integer(kbytesLimit));
		quotautilizationTableRow.set("FILESUSED", new Integer(filesUsed));
		quotautilizationTableRow.set("FILESLIMIT", new Integer(filesLimit));
		quotautilizationTableRow.set("QUOTASTATE", new Integer(quotaState));
		quotautilizationTableRow.set("QTREE",qTree);			

		dataObject.addRow ( quotautilizationTableRow );	
	}

	/**
	 * Logs at finest, so the dump only shows when that level is enabled; null entries are skipped.
	 */
	public static void	printVarArr(SnmpVar quotaVarArr[])
	{
		if (quotaVarArr!= null)
		{			
			for (int i =0;i< quotaVarArr.length;i++)
			{				
				if (quotaVarArr[i] != null)
				{
					out.finest(quotaVarArr[i].toString());
				}
			}
		}
	}
	/**
	 * Codes 1 to 10 have labels; any other value, including 0 and negatives, returns "unknown".
	 */
	public static String getPortStatus(int portStatus){


		switch (portStatus) {
		case 1:
			return "startup";
		case 2:
			return "uninitialized";
		case 3:
			return "initializing-fw";	
		case 4:
			return "link-not-connected";	
		case 5:
			return "waiting-for-link-up";	
		case 6:
			return "online";	
		case 7:
			return "link-disconnected";	
		case 8:
			return "resetting";
		case 9:
			return "offline";	
		case 10:
			return "offlined-by-user-system";	
		default:
			return "unknown";
		}

	}
	/**
	 * Colons become spaces and letters are lowercased, so "50:0A:09" gives "50 0a 09"; a null WWN
	 * returns "Not Available".
	 */
	public static String getFormattedWWN(String wwn){
		if (wwn != null){
			String formattedWWN = wwn.replaceAll(":", " ");
			return formattedWWN.toLowerCase();
		}
		return "Not Available";
	}

	/**
	 * Changes only the OPER_STATUS cell of the Port row matched on DEVICE_ID; any exception is
	 * logged and returned as false.
	 */
	public static boolean updatePortStatus(Long deviceId,String  portStatus){
		
		try{
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID",deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Port","OPER_STATUS",portStatus);
		}catch(Exception e){
			out.warning("Exception while updating NetApp Port Status"+e.getMessage());
			return false;
		}
		return true;
	}


	public static double convertCapacityInBytesToTB(double diskCapacityInBytes){

		try{
			// Zero and negative inputs return 0. Dividing by 1024 three times and then once more
			// gives terabytes, and the result is cut, not rounded, to three decimals: 536870912000
			// bytes is 500 GB, which gives 0.48828125 TB, then 488.28, then 488, and finally
			// 0.488.
			if (diskCapacityInBytes > 0)
			{
				// 1024 * 1024 * 1024 is computed in int as 1073741824, which fits without overflow
				// before it is widened to double.
				double tmpGbSize = diskCapacityInBytes / (1024 * 1024 * 1024);
				// Finally convert to TB
				double tbSize = tmpGbSize / 1024;
				// The following 3 lines truncate tbSize to 3 decimal places, like 0.468
				long tmpSize = (long)(tbSize * 1000);
				tbSize = tmpSize;
				tbSize = tbSize / 1000;
				return tbSize;
			}else {
				return 0;
			}

		}catch(Exception e){
			out.warning(e.getMessage());
			out.throwing("NetAppUtil",e.getMessage(),e);
			return 0;
		}

	}
}
