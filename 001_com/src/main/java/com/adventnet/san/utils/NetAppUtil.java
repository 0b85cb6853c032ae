/*
 * Turns SNMP values read from a storage controller's agent into display strings, severity numbers
 * and byte counts, and writes the results into persistence tables. The status decoders take
 * SnmpVar values, cast them to SnmpInt or SnmpTimeticks, and fall back to a fixed default when the
 * var is null or its code is not listed. Disk discovery walks two SNMP tables through one
 * SnmpTarget and builds one Properties map per disk. That list goes to SANDiskUtil to be added or
 * updated. Quota polling walks two more tables, joins them through a volume-id map, and then
 * replaces or appends the stored rows. The row helpers only add rows to a caller's DataObject, the
 * update helpers go straight through SANDBUtil, and the only shared state is the static logger.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.constants.NetAppSNMPConstants;
import com.adventnet.san.license.LicenseException;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Static-only helper with no instance state; every method works from its arguments, the shared
 * logger, and persistence reached through DataAccess and SANDBUtil.
 */
public class NetAppUtil {
    /**
     * Shared by every method; per-disk detail is logged at fine and raw quota vars at finest, so
     * those lines appear only when this logger's level is lowered.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Maps a vendor code given as decimal text to a vendor label; only "2" yields the second
     * label, while "1", any other number and non-numeric text all fall back to the first one.
     */
    public static String getVendor(String iVendor) {
        int i = -1;
        try {
            // A null or non-numeric string makes parseInt throw NumberFormatException, which the
            // catch turns into the default label rather than passing on.
            i = Integer.parseInt(iVendor);
        } catch(NumberFormatException nfe) {
            return "NetApp";
        }
        switch (i) {
            case 1 :
                return "NetApp";
            case 2 :
                return "DELL";
            default          :
                return "NetApp";
        }
    }

    /**
     * Builds a description from fixed text, appending the id only when it differs, ignoring case,
     * from "Not Available"; for example "1234" gives "NETWORK APPLIANCE Product Id : 1234". The id
     * must not be null, because equalsIgnoreCase is called on it.
     */
    public static String getProductDescription(String id) {
        String desc = "NETWORK APPLIANCE";
        if (!id.equalsIgnoreCase("Not Available"))
            desc += " Product Id : " + id;
        return desc;
    }

    /**
     * Picks a capacity label by substring search on the model text; the first matching test
     * returns, so the order of the tests decides the result. The model must not be null.
     */
    public static String getSystemCapacity(String model) {
        String capacity = "Not Available";
        // Models containing "FAS" are checked only against the first group, all others only
        // against the second group.
        if (model.indexOf("FAS") != -1 ) {
            // The "c" variants are tested before the plain numbers because "920" is also a
            // substring of "FAS920c"; with the order reversed, "FAS920c" would get "6 TB" instead
            // of "12 TB".
            if (model.indexOf("250") != -1) { capacity = "2 TB"; return "2 TB"; }
            else if (model.indexOf("270") != -1) { capacity = "6 TB"; return "6 TB"; }
            else if (model.indexOf("920c") != -1) { capacity = "12 TB"; return "12 TB"; }
            else if (model.indexOf("940c") != -1) { capacity = "24 TB"; return "24 TB"; }
            else if (model.indexOf("960c") != -1) { capacity = "48 TB"; return "48 TB"; }
            else if (model.indexOf("980c") != -1) { capacity = "64 TB"; return "64 TB"; }
            else if (model.indexOf("920") != -1) { capacity = "6 TB"; return "6 TB"; }
            else if (model.indexOf("940") != -1) { capacity = "12 TB"; return "12 TB"; }
            else if (model.indexOf("960") != -1) { capacity = "24 TB"; return "24 TB"; }
            else if (model.indexOf("980") != -1) { capacity = "32 TB"; return "32 TB"; }
        } else {
            // The same ordering rule applies here: "F825c" is tested before "F825", so "F825c"
            // yields "3 TB" and not "6 TB".
            if (model.indexOf("C1200") != -1) { capacity = "216 GB"; return "216 GB"; }
            else if (model.indexOf("C2100") != -1) { capacity = "504 GB"; return "504 GB"; }
            else if (model.indexOf("C6200") != -1) { capacity = "2 TB"; return "2 TB"; }
            else if (model.indexOf("F825c") != -1) { capacity = "3 TB"; return "3 TB"; }
            else if (model.indexOf("F825") != -1) { capacity = "6 TB"; return "6 TB"; }
            else if (model.indexOf("F210") != -1) { capacity = "52 GB"; return "52 GB"; }
            else if (model.indexOf("F230") != -1) { capacity = "112 GB"; return "112 GB"; }
            else if (model.indexOf("F520") != -1) { capacity = "232 GB"; return "232 GB"; }
            else if (model.indexOf("F630") != -1) { capacity = "439 GB"; return "439 GB"; }
            else if (model.indexOf("F720") != -1) { capacity = "464 GB"; return "464 GB"; }
            else if (model.indexOf("F740") != -1) { capacity = "928 GB"; return "928 GB"; }
            else if (model.indexOf("F760") != -1) { capacity = "1.39 TB"; return "1.39 TB"; }
        }
        // Reached only when no substring matched, so the result is "Not Available".
        return capacity;
    }

    /**
     * Returns the text form of an uptime value, or "unknown" when the var is null or its text is
     * null or the literal word "null". A non-null var must be an SnmpTimeticks, because the cast
     * is unchecked.
     */
    public static String getCpuUptime(SnmpVar uptimeVar) {
        String uptime = "unknown";
        if (uptimeVar == null) {
            return uptime;
        }
        else {
            String s = ((SnmpTimeticks) uptimeVar).toString();
            if (s != null && !s.equalsIgnoreCase("null")) {
                uptime = s;
            }
        }
        return uptime;
    }

    /**
     * Summarises fan health from a failed-fan count and an optional message. A null count gives
     * "ok" and zero gives the no-failures text; a count of 2 with message "fan 3 stopped" gives
     * "Failed fan(s) 2, fan 3 stopped".
     */
    public static String getFanStatus(SnmpVar countVar, SnmpVar messageVar) {
        String status = "ok";
        if (countVar != null){
            // countVar must be an SnmpInt; any other SnmpVar type raises a ClassCastException,
            // which this method does not catch.
            int count = ((SnmpInt) countVar).intValue();
            if (count != 0) {
                String message = "";
                // When messageVar is null the message stays empty, so the result ends in ", "
                // after the count.
                if (messageVar  != null)
                    message = messageVar.toString();
                status = "Failed fan(s) "+ count +", "+ message;
            } else {
                status = "There are no failed fans";
            }
        }
        return status;
    }

    /**
     * Same logic as getFanStatus with power-supply wording; a count of 1 with a null message gives
     * "Failed PS 1, ".
     */
    public static String getPowerSupplyStatus(SnmpVar countVar, SnmpVar messageVar) {
        String status = "ok";
        if (countVar != null){
            int count = ((SnmpInt) countVar).intValue();
            if (count != 0) {
                String message = "";
                if (messageVar  != null)
                    message = messageVar.toString();
                status = "Failed PS "+ count +", " + message;
            } else {
                status = "There are no failed power supplies";
            }
        }
        return status;
    }

    /**
     * Only codes 1 and 2 have labels; a null var or any other code falls through to "ok", so an
     * unlisted code cannot be told apart from an ok reading.
     */
    public static String getTemperatureStatus(SnmpVar intVar) {
        String status = "ok";
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            switch (i) {
                case 1 : return "Normal";
                case 2 : return "Over Temperature";
                default : break;
            }
        }
        return status;
    }

    /**
     * Codes 1 to 9 each return a label, with code 7 giving "unknown". A null var or an
     * out-of-range code returns lowercase "ok", which differs from the "OK" returned for code 1,
     * so string comparisons must expect both.
     */
    public static String getBatteryStatus(SnmpVar intVar) {
        String status = "ok";
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            switch(i) {
                case 1 : return "OK";
                case 2 : return "Partially Discharged";
                case 3 : return "Fully Discharged";
                case 4 : return "Battery Not Present";
                case 5 : return "Near End Of Life";
                case 6 : return "At End Of Life";
                case 7 : return "unknown";
                case 8 : return "Over charged";
                case 9 : return "Fully charged";
                default : break;
            }
        }
        return status;
    }
	
	//Spare Disk Status
    public static String getSpareDiskStatus(String index) throws Exception {
        String diskState = "Unknown";
        if (index != null) {
            int idx = -1;
            try {
				// Non-numeric text is logged and idx stays -1, which, like null input and any
				// unlisted code, leaves the result at "Unknown".
				idx = Integer.parseInt(index);
			} catch (Exception e) {
				out.warning("[ NetAppUtil - getSpareDiskStatus ] Exception while finding the index from the index string = "+ index +". Message = "+ e.getMessage());
				e.printStackTrace();
			}
			switch(idx){
				case 1:
					diskState = NetAppSNMPConstants.SPARE_DISK_STATUS[0];
					break;
				case 2:
					diskState = NetAppSNMPConstants.SPARE_DISK_STATUS[1];
					break;
				case 3:
					diskState = NetAppSNMPConstants.SPARE_DISK_STATUS[2];
					break;				
				case 10:
					diskState = NetAppSNMPConstants.SPARE_DISK_STATUS[3];
					break;					
				default:
					break;
			}
        } else {
			out.warning("[ NetAppUtil - getSpareDiskStatus ] Index String is null");
		}
		// Logged at info on every call, which during a disk fetch means once per spare disk.
		out.info("[ NetAppUtil - getSpareDiskStatus ] Disk Status = "+ diskState );
        return diskState;
    }
	
    //Disk Status
    public static String getDiskStatus(String index) throws Exception {
        String diskState = "Unknown";
        if (index != null) {
            int idx = -1;
            try {
				idx = Integer.parseInt(index);
			} catch (Exception e) {
				out.warning("[ NetAppUtil - getDiskStatus ] Exception while finding the index from the index string = "+ index +". Message = "+ e.getMessage());
				e.printStackTrace();
			}
			switch(idx){
				case 1:
					diskState = NetAppSNMPConstants.DISK_STATUS[0];
					break;
				case 2:
					diskState = NetAppSNMPConstants.DISK_STATUS[1];
					break;
				case 3:
					diskState = NetAppSNMPConstants.DISK_STATUS[2];
					break;				
				case 4:
					diskState = NetAppSNMPConstants.DISK_STATUS[3];
					break;					
				case 5:
					diskState = NetAppSNMPConstants.DISK_STATUS[4];
					break;				
				case 6:
					diskState = NetAppSNMPConstants.DISK_STATUS[5];
					break;					
				case 9:
					diskState = NetAppSNMPConstants.DISK_STATUS[6];
					break;				
				case 10:
					diskState = NetAppSNMPConstants.DISK_STATUS[7];
					break;				
				default:                      
					break;
			}
        } else {
			out.warning("[ NetAppUtil - getDiskStatus ] Index String is null");
		}
		out.info("[ NetAppUtil - getDiskStatus ] Disk Status = "+ diskState );
        return diskState;
    }
	
	//disk port for index
    public static String getDiskPortForIndex(String index) throws Exception {
        String diskPort = "Unknown";
        if (index != null) {
            int idx = -1;
            try {
				idx = Integer.parseInt(index);
			} catch (Exception e) {
				out.warning("[ NetAppUtil - getDiskPortForIndex ] Exception while finding the index from the index string = "+ index +". Message = "+ e.getMessage());
				e.printStackTrace();
			}
			switch(idx){
				case 1 :
					diskPort = NetAppSNMPConstants.DISK_PORT[0];
					break;
				case 2 :
					diskPort = NetAppSNMPConstants.DISK_PORT[1];
					break;
				case 3 :
					diskPort = NetAppSNMPConstants.DISK_PORT[2];
					break;				
				case 4:
					diskPort = NetAppSNMPConstants.DISK_PORT[3];
					break;					
				default:
					break;
			}
        } else {
			out.warning("[ NetAppUtil - getDiskPortForIndex ] Index String is null");
		}
		out.info("[ NetAppUtil - getDiskPortForIndex ] Disk Port = "+ diskPort );
        return diskPort;
    }

    /**
     * Labels the global status code and appends the agent's message to every label except the
     * normal one (code 3). For example, code 5 with message "disk failed" gives "Critical disk
     * failed". A null var or an unlisted code returns "ok".
     */
    public static String getGlobalStatus(SnmpVar intVar, SnmpVar messageVar) {
        String status = "ok";
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            String message = "";
            if (messageVar  != null)
                message = messageVar.toString();
            switch (i) {
                case 1 : return "Other " + message ;
                case 2 : return "Unknown " + message;
                case 3 : return "The system's global status is normal";
                case 4 : return "Non Critical " + message;
                case 5 : return "Critical " + message;
                case 6 : return "Non Recoverable " + message;
                default : break;
            }
        }
        return status;
    }

    /**
     * Uses the same codes as getGlobalStatus but returns numbers: 1 and 2 give 4, 3 gives 5, 4
     * gives 2, and 5 and 6 give 1. A null var or an unlisted code gives -1, so callers can tell a
     * missing reading from any mapped one. A code added to one method needs adding to the other.
     */
    public static int getGlobalStatusSeverity(SnmpVar intVar) {
        int severity = -1;
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            switch (i) {
                case 1 : severity = 4; break;
                case 2 : severity = 4; break;
                case 3 : severity = 5; break;
                case 4 : severity = 2; break;
                case 5 : severity = 1; break;
                case 6 : severity = 1; break;
                default : break;
            }
        }
        return severity;
    }

    /**
     * A null var and every code except 6 count as available, so a missing reading never marks the
     * system down.
     */
    public static boolean isAvailable(SnmpVar intVar) {
        boolean isAvailable = true;
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            // 6 = non recoverable global status
            if (i == 6)
                isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * Builds one NetAppRaid row from the arguments and adds it to the caller's DataObject; nothing
     * is written here, so the caller must persist the DataObject, as addDiskInformation does with
     * DataAccess.add. ONTAP_VERSION is set only here, since updateNetAppRaidRow never changes it.
     */
    public static void addNetAppRaidRow(DataObject dataObject, Object raidId, String ontapVer, String uptime, String cpuLoad,
                                        String activeDiskCount, String failedDiskCount, String spareDiskCount, String rebuildCount,
                                        String fanStatus, String psStatus, String tempStatus, String batteryStatus, String globalStatus)
                                        throws DataAccessException {
        Row row = new Row("NetAppRaid");
        row.set("RAID_ID", raidId);
        row.set("ONTAP_VERSION", ontapVer);
        row.set("UPTIME", uptime);
        row.set("CPU_LOAD", cpuLoad);
        row.set("ACTIVE_DISK_COUNT", activeDiskCount);
        row.set("FAILED_DISK_COUNT", failedDiskCount);
        row.set("SPARE_DISK_COUNT", spareDiskCount);
        row.set("REBUILDING_COUNT", rebuildCount);
        row.set("FAN_STATUS", fanStatus);
        row.set("POWERSUPPLY_STATUS", psStatus);
        row.set("TEMPERATURE_STATUS", tempStatus);
        row.set("BATTERY_STATUS", batteryStatus);
        row.set("GLOBAL_STATUS", globalStatus);
        dataObject.addRow(row);
    }

    /**
     * Rewrites the status columns of the stored NetAppRaid row keyed by RAID_ID through SANDBUtil,
     * and returns whether that completed. A null raidId returns false without touching storage.
     */
    public static boolean updateNetAppRaidRow(Object raidId, String uptime, String cpuLoad, String activeDiskCount, String failedDiskCount,
                                              String spareDiskCount, String rebuildCount, String fanStatus, String psStatus,
                                              String tempStatus, String batteryStatus, String globalStatus) {
        if (raidId == null)
            return false;
        // Properties is a Hashtable and rejects null values, so a null status argument throws
        // NullPointerException before the update runs; the catch turns that, or any failure in
        // SANDBUtil, into a logged false, and the row is left unchanged.
        try {
            // The key map holds column name to value and selects the row to change; the cluster
            // update below builds the same shape.
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidId);
            Properties props = new Properties();
            props.setProperty("UPTIME", uptime);
            props.setProperty("CPU_LOAD", cpuLoad);
            props.setProperty("ACTIVE_DISK_COUNT", activeDiskCount);
            props.setProperty("FAILED_DISK_COUNT", failedDiskCount);
            props.setProperty("SPARE_DISK_COUNT", spareDiskCount);
            props.setProperty("REBUILDING_COUNT", rebuildCount);
            props.setProperty("FAN_STATUS", fanStatus);
            props.setProperty("POWERSUPPLY_STATUS", psStatus);
            props.setProperty("TEMPERATURE_STATUS", tempStatus);
            props.setProperty("BATTERY_STATUS", batteryStatus);
            props.setProperty("GLOBAL_STATUS", globalStatus);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "NetAppRaid", props);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update NetApp Raid row for DEVICE_ID : "+raidId+" "+e.getMessage()); 
            return false;
        }      
    }

    /**
     * Returns false only for code 1, the code getClusterSetting labels "Not configured"; a null
     * var and every other code count as configured.
     */
    public static boolean isClusterConfigured(SnmpVar var) {
        boolean bool = true;
        if (var != null) {
            int i = ((SnmpInt)var).intValue();
            if (i == 1)
                return false;
        }
        return bool;
    }

    /**
     * Labels cluster setting codes 1 to 5; a null var or an unlisted code gives "unknown".
     */
    public static String getClusterSetting(SnmpVar intVar) {
        String setting = "unknown";
        if (intVar != null) {
            int i = ((SnmpInt) intVar).intValue();
            switch (i) {
                case 1 : return "Not configured";
                case 2 : return "Enabled";
                case 3 : return "Disabled";
                case 4 : return "Partner Takeover Disabled";
                case 5 : return "This Node Dead";
                default : break;
            }
        }
        return setting;
    }

    /**
     * Combines the cluster state with a takeover reason, but the reason is appended only for state
     * 3. For example, state 3 with reason 4 gives "Can not Takeover ,Interconnect Offline", and a
     * null or unlisted reason leaves an empty tail. A null stateVar or an unlisted state returns
     * "ok".
     */
    public static String getClusterState(SnmpVar stateVar, SnmpVar reasonVar) {
        String state = "ok";
        if (stateVar != null) {
            String reason = "";
            if (reasonVar != null) {
                // The reason var is cast to SnmpInt whenever it is non-null, even for states that
                // never use it, so a var of another type fails here.
                int j = ((SnmpInt)reasonVar).intValue();
                switch (j) {
                    case 1 : reason = "ok"; break;
                    case 2 : reason = "Unknown Reason"; break;
                    case 3 : reason = "Disabled by Operator"; break;
                    case 4 : reason = "Interconnect Offline"; break;
                    case 5 : reason = "Disabled by Partner"; break;
                    case 6 : reason = "Takeover Failed"; break;
                    default : break;
                }
            }
            int i = ((SnmpInt) stateVar).intValue();
            switch (i) {
                case 1 : state = "Dead"; break;
                case 3 : state = "Can not Takeover ," + reason; break;
                case 2 : state = "Can Takeover"; break;
                case 4 : state = "Takeover"; break;
                default : break;
            }
        }
        return state;
    }

    /**
     * Only codes 1 and 3 give a non-ok text; code 2, a null var and any unlisted code all return
     * "ok".
     */
    public static String getPartnerStatus(SnmpVar intVar) {
        String status = "ok";
        if (intVar != null) {
            int i = ((SnmpInt)intVar).intValue();
            switch (i) {
                case 1 : status = "May be down"; break;
                case 2 : status = "ok"; break;
                case 3 : status = "Dead"; break;
                default : break;
            }
        }
        return status;
    }

    /**
     * Adds one NetAppCluster row to the caller's DataObject without writing it. The partner name
     * and system id are set only here, because updateNetAppClusterRow changes just the setting,
     * the state and the partner status.
     */
    public static void addNetAppClusterRow(DataObject dataObject, Object raidId, String clusterSetting, String state,
                                           String partnerName, String partnerSysid, String partnerStatus)
                                           throws DataAccessException {
        Row row = new Row("NetAppCluster");
        row.set("RAID_ID", raidId);
        row.set("CLUSTER_SETTING", clusterSetting);
        row.set("STATE", state);
        row.set("PARTNER_NAME", partnerName);
        row.set("PARTNER_SYSID", partnerSysid);
        row.set("PARTNER_STATUS", partnerStatus);
        dataObject.addRow(row);
    }

    /**
     * Rewrites the setting, state and partner status of the NetAppCluster row keyed by RAID_ID. A
     * null id returns false. A null value makes Properties.setProperty throw, and any SANDBUtil
     * failure is also logged and returns false.
     */
    public static boolean updateNetAppClusterRow(Object raidId, String clusterSetting, String state, String partnerStatus) {
        if (raidId == null)
            return false;
        try {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID", raidId);
            Properties props = new Properties();
            props.setProperty("CLUSTER_SETTING", clusterSetting);
            props.setProperty("STATE", state);
            props.setProperty("PARTNER_STATUS", partnerStatus);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "NetAppCluster", props);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update NetApp Cluster row for DEVICE_ID : "+raidId+" "+e.getMessage());
            return false;
        }
    }

    /**
     * Drops one double quote at the first position and one at the last, and keeps everything else,
     * including interior quotes. For example "\"vol0\"" becomes vol0 and a\"b is unchanged. A lone
     * quote becomes empty because index 0 is also the last index, and empty input returns empty.
     * volName must not be null.
     */
    public static String removeQuotesIfAny(String volName) {
        char[] chars = volName.toCharArray();
        int charLen = chars.length;
        StringBuffer buffer = new StringBuffer();
        for ( int i = 0; i < charLen; i++ ) {
            // The first-position check runs before the last-position check, so a one-character
            // string holding a quote is skipped once and not appended.
            if( i == 0 && chars[0] == '"' ) continue;
            else if( i == charLen-1 && chars[charLen-1] == '"' ) continue;
            else buffer.append(chars[i]);            
        }
        return buffer.toString();
    }

    /**
     * Joins a high and a low 32-bit part into one count and multiplies it by 1024. If either part
     * is null the result is -1, and -1 is also returned when a cast or the byte copying throws,
     * because l is assigned only after convertToLong succeeds.
     */
    public static long getCapacity(SnmpVar highKByteVar, SnmpVar lowKByteVar) {
        long l = -1;
        try
        {
            if ( highKByteVar == null || lowKByteVar == null ) {
                return l;
            }            
            l = convertToLong(highKByteVar,lowKByteVar);
            return l*1024;
        }
        catch ( Exception e )
        {
            return l;
        }
    }

    /**
     * Copies the first four bytes of the high value's toBytes result, then the first four of the
     * low one, into an 8-byte array read by BigInteger as big-endian two's complement. High bytes
     * 00 00 00 01 with low bytes 00 00 00 00 give 4294967296, and high bytes all zero with low 00
     * 00 04 00 give 1024.
     */
    private static long convertToLong(SnmpVar high, SnmpVar low) {
        out.fine("High order value "+((SnmpInt)high).intValue());
        out.fine("Low order value "+((SnmpInt)low).intValue());
        byte[] highB = ((SnmpInt)high).toBytes();
        byte[] lowB = ((SnmpInt)low).toBytes();
        // Fewer than four bytes from either toBytes call makes the indexing below throw
        // ArrayIndexOutOfBoundsException, which getCapacity(SnmpVar, SnmpVar) turns into -1.
        byte[] temp = new byte[8];
        temp[0] = highB[0];
        temp[1] = highB[1];
        temp[2] = highB[2];
        temp[3] = highB[3];
        temp[4] = lowB[0];
        temp[5] = lowB[1];
        temp[6] = lowB[2];
        temp[7] = lowB[3];
        // Because the high part's first byte is the sign byte, a high value with its top bit set
        // makes the result negative.
        BigInteger bigInteger = new BigInteger(temp);
        long lon = bigInteger.longValue();
        out.fine("converted long value "+lon);
        return lon; 
    }

    /**
     * Single-value variant: a null var gives 0 instead of the -1 of the two-part method, and
     * exceptions from the cast or the conversion are not caught here. For example bytes 00 00 04
     * 00 give 1024, then 1048576.
     */
    public static long getCapacity(SnmpVar KByteVar) {
        long l = 0;
        if ( KByteVar != null ) {
            l = convertToLong(KByteVar);
        }        
        return l*1024;
    }

    /**
     * Zero-fills the upper four bytes, so the sign bit is always clear and the four given bytes
     * are read as an unsigned value from 0 to 4294967295; bytes FF FF FF FF yield 4294967295, not
     * -1.
     */
    private static long convertToLong(SnmpVar kByteVar) {
        out.fine("Given Value "+((SnmpInt)kByteVar).intValue());
        byte[] given = ((SnmpInt)kByteVar).toBytes();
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

    /**
    * Fetches the current disk list of the raid and updates the stored disk drives.
    * */
    public static void updateDiskDrives(SnmpTarget target, Long deviceId) throws Exception {
        // Both steps log and swallow their exceptions, so this method returns normally even though
        // it declares Exception and the stored disks may be unchanged.
        out.info("[ NetAppUtil - updateDiskDrives ] Inside updateDiskDrives method for DeviceId = "+ deviceId);
        ArrayList diskList = null;
        try{
            // fetchDiskList catches its own exceptions and returns whatever rows it gathered, so
            // this catch is only a fallback; if it fires, diskList stays null and null is passed
            // on below.
            diskList = fetchDiskList(target, deviceId);
        }catch(Exception e){
            out.warning("[ NetAppUtil - updateDiskDrives ] Exception while fetching the Disk List for Raid = "+ deviceId+ ". Message = "+ e.getMessage());
            e.printStackTrace();
        }
        try{
            // The model id "13" matches the MO_MODEL_ID that fetchDiskList writes into every disk
            // map.
            SANDiskUtil.updateDiskDrives("13", deviceId, diskList);
        }catch(Exception e){
            out.warning("[ NetAppUtil - updateDiskDrives ] Exception while updating disk drive information. Message = "+ e.getMessage());
            e.printStackTrace();
        }
    }

    /**
    * @param deviceId a UniqueValueHolder holding the raid device id as a java.lang.Long
    * */
    public static void addDiskInformation(SnmpTarget target, Object deviceId) throws Exception {
        out.info("[ NetAppUtil - addDiskInformation ] Inside addDiskInformation with deviceId = "+ deviceId);
        Long raidDeviceIdInLong = null;
        try{
           // If deviceId is not a UniqueValueHolder holding a Long, the failure is logged and the
           // id stays null. A null id makes a Properties put inside fetchDiskList throw, so the
           // list comes back empty and no disk is added.
           raidDeviceIdInLong = (Long)((UniqueValueHolder)deviceId).getValue();
        }catch(Exception e){
            out.warning("[ NetAppUtil - addDiskInformation ] Exception while fetching the Raid Device Id. Message = "+ e.getMessage());
            e.printStackTrace();
        }
        ArrayList diskList = null;
        try{
           diskList = fetchDiskList(target, raidDeviceIdInLong);
        }catch(Exception e){
            out.warning("[ NetAppUtil - addDiskInformation ] Exception while fetching the Disk List for Raid = "+ deviceId+ ". Message = "+ e.getMessage());
            e.printStackTrace();
        }
        if(diskList != null){
            // One DataObject gathers every disk so that all of them are written by a single
            // DataAccess.add after the loop.
            DataObject dataObject = DataAccess.constructDataObject();
            for (int i = 0; i < diskList.size(); i++){
                Properties diskProp = (Properties) diskList.get(i);
                try{
                    // A LicenseException is rethrown, which leaves the loop before DataAccess.add,
                    // so none of the disks gathered so far are stored; any other failure skips
                    // only that one disk.
                    SANDiskUtil.addDiskDrive(dataObject, "13", diskProp);
                }catch(LicenseException le){
                    throw le;
                }catch(Exception e){
                    out.warning("[ NetAppUtil - addDiskInformation ] Exception while adding the Disk Drive "+
                    ". Properties = " + diskProp +". Message = "+ e.getMessage());
                    e.printStackTrace();
                }
            }
            try{
                // A failed write is logged, not thrown, so callers get a normal return even when
                // nothing was stored.
                DataAccess.add(dataObject);
            }catch(Exception e){
                out.warning("[ NetAppUtil - addDiskInformation ] Exception while adding the DataObject"+ ". Message = "+ e.getMessage());
                e.printStackTrace();
            }
        } else {
			out.warning("[ NetAppUtil - addDiskInformation ] Disk List is null");
		}
    }

    /**
     * Walks the RAID-disk table and then the spare-disk table with the same target, turning each
     * row into a Properties map with IS_SPARE "false" or "true". Any exception ends both walks at
     * the outer catch, and the rows added so far are still returned, so the list may be empty but
     * is never null.
     */
    public static ArrayList fetchDiskList(SnmpTarget target, Long deviceId) throws Exception{
        ArrayList diskList = new ArrayList();
        out.info("[ NetAppUtil - addDiskDrives ] Inside fetchDiskList with Device Id = "+ deviceId );
        try {
            //To get the RAID Disks from DISK_RAIDP_TABLE
			target.setObjectIDList(NetAppSNMPConstants.DISK_RAIDP_TABLE);
			// setObjectIDList replaces whatever OID list the target held from earlier use; the
			// spare walk below sets its own list again, so each walk must keep its own call.
			target.setAttemptComplete(true);
			// The walk result goes through rearrangeVarBindTableForHoles with the table's column
			// list and 0; a null result sends control to the error branch that reads the target's
			// error codes.
			SnmpVarBind[][] diskTable = SnmpUtil.rearrangeVarBindTableForHoles(
				target.snmpGetAllVariableBindings(), NetAppSNMPConstants.DISK_RAIDP_TABLE, 0);
			if (diskTable != null) {
				for (int diskTableIdx = 0; diskTableIdx < diskTable.length; diskTableIdx++) {
                    SnmpVarBind[] varBindArr = diskTable[diskTableIdx];
					// The instance string is only logged; DISK_INDEX comes from the first column
					// value instead.
					String diskInstance = SnmpUtil.getInstanceString(varBindArr[0],
						NetAppSNMPConstants.DISK_RAIDP_TABLE[0]);
					out.fine("[ NetAppUtil - fetchDiskList ] Disk Instance = " + diskInstance);
					SnmpVar[] diskVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					if (diskVarArr != null) {
                        // resultArr positions follow the column order of DISK_RAIDP_TABLE, from 0
                        // for the disk index to 30 for the pool, so reordering that constant
                        // shifts every field below. Fewer than 31 values throws
                        // ArrayIndexOutOfBoundsException into the outer catch, which also skips
                        // the spare walk.
                        String[] resultArr = SnmpUtil.processResponse(diskVarArr);
                        
                        //Disk Index
                        String diskIdx = resultArr[0];
                        out.info("[ NetAppUtil - fetchDiskList ] Disk Index = "+ diskIdx);

                        //Disk State
                        String diskState = "Unknown";
						try{
							// getDiskStatus already maps bad text to "Unknown", so this catch only
							// guards against other exceptions; either way the state stays
							// "Unknown".
							diskState = getDiskStatus(resultArr[1]);
						}catch(Exception e){
							out.warning("[ SANDiskUtil - fetchDiskList ] Exception while fetching the Disk Status. Message = "+ e.getMessage());
                            e.printStackTrace();
						}
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk State = "+ diskState);

                        //Associated Volume
                        String associatedVolume = resultArr[2];
                        out.fine("[ NetAppUtil - fetchDiskList ] Associated Volume = "+ associatedVolume);

                        //Associated Plex
						String associatedPlex = resultArr[3];
                        out.fine("[ NetAppUtil - fetchDiskList ] Associated Plex = "+ associatedPlex);

                        //Associated Raid Group
                        String associatedRaidGroup = resultArr[4];
                        out.fine("[ NetAppUtil - fetchDiskList ] Associated Raid Group = "+ associatedRaidGroup);

                        //Volume Associated Number of Plexes
                        String volumeAssociatedNoOfPlexes = resultArr[5];
                        out.fine("[ NetAppUtil - fetchDiskList ] Volume Associated Number of Plexes = "+ volumeAssociatedNoOfPlexes);

                        //Plex Associated Number of RaidGroups
                        String plexAssociatedNoOfRaidGroups = resultArr[6];
                        out.fine("[ NetAppUtil - fetchDiskList ] Plex Associated Number of RaidGroups = "+ plexAssociatedNoOfRaidGroups);

                        //RaidGroup associated Number of Disks
                        String raidGroupAssociatedNoOfDisks = resultArr[7];
                        out.fine("[ NetAppUtil - fetchDiskList ] RaidGroup associated Number of Disks = "+ raidGroupAssociatedNoOfDisks);

                        //Associated Plex Name
                        String associatedPlexName = resultArr[8];
                        out.fine("[ NetAppUtil - fetchDiskList ] Associated Plex Name = "+ associatedPlexName);
						
						//Disk Name
						String diskName = resultArr[9];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Name = "+ diskName);
                        
						//Primary Path Disk Port Name
                        String primaryPathDiskPort = "Unknown";
						try{
							// For RAID disks the port codes are decoded through
							// getDiskPortForIndex; the spare branch stores its port columns
							// undecoded.
							primaryPathDiskPort = getDiskPortForIndex(resultArr[10]);
						}catch(Exception e){
							out.warning("[ NetAppUtil - fetchDiskList ] Exception while fetching the Primary Path Disk Port Name . Message = "+ e.getMessage());
                            e.printStackTrace();
						}
                        out.fine("[ NetAppUtil - fetchDiskList ] Primary Path Disk Port = "+ primaryPathDiskPort);
						
						//Secondary Path Name
                        String diskSecondaryPathName = resultArr[11];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk Secondary Path Name = "+ diskSecondaryPathName);

                        //Secondary Path Disk Port Name
						String secondaryPathDiskPort = "Unknown";
						try{
							secondaryPathDiskPort = getDiskPortForIndex(resultArr[12]);
						}catch(Exception e){
						   out.warning("[ NetAppUtil - fetchDiskList ] Exception while fetching the Secondary Path Disk Port Name . Message = "+ e.getMessage());
                           e.printStackTrace();
						}
                        out.fine("[ NetAppUtil - fetchDiskList ] Secondary Path Disk Port = "+ secondaryPathDiskPort);
						
                        //SCSI Adapter
                        String diskSCSIAdapter = resultArr[13];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk SCSI Adapter = "+ diskSCSIAdapter);

                        //SCSI Id
                        String diskSCSIId = resultArr[14];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk SCSI ID = "+ diskSCSIId);

						//Disk Id
						String diskID = resultArr[15];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk ID = "+ diskID);
						
						//Disk Located In Shelf
						String diskLocatedInShelf = resultArr[16];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Located In Shelf = "+ diskLocatedInShelf);
						
						//Disk Located In Bay
						String diskLocatedInBay = resultArr[17];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Located In Bay = "+ diskLocatedInBay);
						
						//Bytes Per Sector
						String bytesPerSector = resultArr[18];
                        out.fine("[ NetAppUtil - fetchDiskList ] Bytes Per Sector = "+ bytesPerSector);

                        //Disk Used Capacity In MB
                        String diskUsedCapacityInMB = resultArr[19];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk Used Capacity In MB = "+ diskUsedCapacityInMB);
						
						//Disk Used Capacity In Block
						String diskUsedCapacityInBlocks = resultArr[20];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Used Capacity In Block = "+ diskUsedCapacityInBlocks);
						
						//Disk Total Capacity In MB
						String diskTotalCapacityInMB = resultArr[21];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Total Capacity In MB = "+ diskTotalCapacityInMB);
						
						//Disk Total Capacity In Blocks
						String diskTotalCapacityInBlocks = resultArr[22];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Total Capacity In Blocks = "+ diskTotalCapacityInBlocks);
						
						//Disk Copy Percent
						String diskCopyPercent = resultArr[23];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Copy Percent = "+ diskCopyPercent);
						
						//Serial Number
						String diskSerialNumber = resultArr[24];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Serial Number = "+ diskSerialNumber);
                        
						//Disk Vendor
						String diskVendor = resultArr[25];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Vendor = "+ diskVendor);
                        
						//Disk Model
						String diskModel = resultArr[26];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Model = "+ diskModel);
                        
						//Firmware Version
						String diskFirmwareVersion = resultArr[27];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Firmware Version = "+ diskFirmwareVersion);
                        
						//Disk RPM
						String diskRPM = resultArr[28];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk RPM = "+ diskRPM);

						//Disk type
						String diskType = resultArr[29];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Type = "+ diskType);
						
						//belongs to pool
						String diskBelongsToPool = resultArr[30];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Belongs to Pool = "+ diskBelongsToPool);

						// Properties is a Hashtable, so a null value in any put below throws
						// NullPointerException; that lands in the outer catch and stops both
						// walks, keeping only the disks already added.
						Properties diskProp = new Properties();
						
						// Ties the disk to the raid id and serial number: id 7 and serial "XY12"
						// give "DISK_7_XY12", so two rows with the same serial on one raid share a
						// name.
						String diskMOName = "DISK_"+deviceId+ "_" + diskSerialNumber;
						out.fine("[ NetAppUtil - fetchDiskList ] Disk MO Name = "+ diskMOName );
						
						// Looked up once per disk row even though it depends only on deviceId.
						String raidName = SANDBUtil.getMONameFromDeviceId(deviceId);
						out.fine("[ NetAppUtil - fetchDiskList ] Raid Name = "+raidName );
						
						// For example shelf "1" and bay "4" give "SHELF - 1. Bay - 4".
						String diskLocation = "SHELF - "+ diskLocatedInShelf + ". Bay - "+diskLocatedInBay;
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Location = "+diskLocation );

						diskProp.put("MO_PARENT_NAME", raidName);						
						diskProp.put("MO_NAME", diskMOName);						
						diskProp.put("MO_DISPLAY_NAME", diskName);						
						diskProp.put("MO_TYPE", "DISK");						
						diskProp.put("MO_IS_CONTAINER", "false");						
						diskProp.put("MO_MODEL_ID", "13");						
						diskProp.put("MO_LOCATION", diskLocation);
						
						diskProp.put("MODEL", diskModel);
						diskProp.put("FIRMWARE_VERSION", diskFirmwareVersion);
						diskProp.put("SERIAL_NUMBER", diskSerialNumber);
						diskProp.put("DISK_VENDOR", diskVendor);
						// PARENT_ID holds the Long object, not a string, so Properties.getProperty
						// returns null for it and readers must use get.
						diskProp.put("PARENT_ID", deviceId);
						// Raw capacity takes the total MB column and configured capacity the used
						// MB column.
						diskProp.put("RAW_CAPACITY", diskTotalCapacityInMB);
						diskProp.put("CONFIGURED_CAPACITY", diskUsedCapacityInMB);
						diskProp.put("SPEED", diskRPM);
						diskProp.put("ONLINE_STATE", diskState );
						diskProp.put("DISK_TYPE", diskType);
						// The disk id column feeds both STATS_KEY and DISK_IDENTIFIER.
						diskProp.put("STATS_KEY", diskID);
						diskProp.put("DISK_INDEX", diskIdx);
						diskProp.put("ASSOCIATED_VOLUME", associatedVolume);
						diskProp.put("ASSOCIATED_PLEX", associatedPlex);
						diskProp.put("ASSOCIATED_PLEX_NAME", associatedPlexName);
						diskProp.put("ASSOCIATED_RAIDGROUP", associatedRaidGroup);
						diskProp.put("VOLUME_ASSOCIATED_PLEXES_COUNT", volumeAssociatedNoOfPlexes);
						diskProp.put("PLEX_ASSOCIATED_RAIDGROUPS_COUNT", plexAssociatedNoOfRaidGroups);
						diskProp.put("RAIDGROUP_ASSOCIATED_DISK_COUNT", raidGroupAssociatedNoOfDisks);
						diskProp.put("PRIMARY_PATH_DISK_PORT", primaryPathDiskPort);
						diskProp.put("SECONDARY_PATH_NAME", diskSecondaryPathName);
						diskProp.put("SECONDARY_PATH_DISK_PORT", secondaryPathDiskPort);
						diskProp.put("SCSI_ADAPTER", diskSCSIAdapter);
						diskProp.put("SCSI_ID", diskSCSIId);
						diskProp.put("DISK_IDENTIFIER", diskID);
						diskProp.put("BYTES_PER_SECTOR", bytesPerSector);
						diskProp.put("USED_CAPACITY_IN_BLOCKS", diskUsedCapacityInBlocks);
						diskProp.put("TOTAL_CAPACITY_IN_BLOCKS", diskTotalCapacityInBlocks);
						diskProp.put("COPY_PERCENT", diskCopyPercent);
						diskProp.put("BELONGS_TO_POOL", diskBelongsToPool);
						// Along with the keys only RAID rows carry, this flag separates these rows
						// from spare rows in the shared list.
						diskProp.put("IS_SPARE", "false");

						diskList.add( diskProp );
                    } else {
                        out.warning("[ NetAppUtil - fetchDiskList ] Disk Variable Array is null.");
                    }
				}
            } else {
                // Reached when the walk result is null. Error code 22 gets the timeout message,
                // and any other code logs both the error and exception codes. The spare walk still
                // runs afterwards.
                int agentErrorCode = target.getErrorCode();
                int agentExceptionCode = target.getExceptionCode();
                if(agentErrorCode == 22) {
                    out.warning("[ NetAppUtil - fetchDiskList ] NetApp SNMP Request for Disk timed out.");                    
                } else {
                    out.warning("[ NetAppUtil - fetchDiskList ] Either no response or null response."+
                                                          "Error Code " + agentErrorCode+
                                                          " Error String " + agentExceptionCode);
                }
            }
			
			//To get the Spare Disks from DISK_SPARE_TABLE
			target.setObjectIDList(NetAppSNMPConstants.DISK_SPARE_TABLE);
			// Switches the same target to the spare table's columns before the second walk; the
			// RAID rows already in diskList are kept.
			target.setAttemptComplete(true);
			diskTable = SnmpUtil.rearrangeVarBindTableForHoles(
				target.snmpGetAllVariableBindings(), NetAppSNMPConstants.DISK_SPARE_TABLE, 0);
			if (diskTable != null) {
				for (int diskTableIdx = 0; diskTableIdx < diskTable.length; diskTableIdx++) {
                    SnmpVarBind[] varBindArr = diskTable[diskTableIdx];
					String diskInstance = SnmpUtil.getInstanceString(varBindArr[0],
						NetAppSNMPConstants.DISK_SPARE_TABLE[0]);
					out.fine("[ NetAppUtil - fetchDiskList ] Spare Disk Instance = " + diskInstance);
					SnmpVar[] diskVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					if (diskVarArr != null) {
                        // Spare positions differ from the RAID table: index 1 is the name, 2 the
                        // state, and 20 the type, 21 values in all, and the port columns at 8 and
                        // 10 are kept as received.
                        String[] resultArr = SnmpUtil.processResponse(diskVarArr);
                        
                        //Disk Index
                        String diskIdx = resultArr[0];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk Index = "+ diskIdx);

                        //Disk Name
                        String diskName = resultArr[1];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Name = "+ diskName);
						
                        //Disk State
                        String diskState = "Unknown";
						try{
							// Spare state uses the spare code set (1, 2, 3 and 10) through
							// getSpareDiskStatus, not the RAID disk codes.
							diskState = getSpareDiskStatus(resultArr[2]);
						}catch(Exception e){
							out.warning("[ NetAppUtil - fetchDiskList ] Exception while fetching the Spare Disk State. Message = "+ e.getMessage());
                            e.printStackTrace();
						}
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk State = "+ diskState);

						//Disk Id
						String diskID = resultArr[3];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk ID = "+ diskID);

                        //SCSI Adapter
                        String diskSCSIAdapter = resultArr[4];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk SCSI Adapter = "+ diskSCSIAdapter);

                        //SCSI Id
                        String diskSCSIId = resultArr[5];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk SCSI ID = "+ diskSCSIId);

						//Disk Total Capacity In MB
						String diskTotalCapacityInMB = resultArr[6];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Total Capacity In MB = "+ diskTotalCapacityInMB);
						
						//Disk Total Capacity In Blocks
						String diskTotalCapacityInBlocks = resultArr[7];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Total Capacity In Blocks = "+ diskTotalCapacityInBlocks);
						
						//Primary Path Disk Port Name
                        String primaryPathDiskPort = resultArr[8];
                        out.fine("[ NetAppUtil - fetchDiskList ] Primary Path Disk Port = "+ primaryPathDiskPort);
						
						//Secondary Path Name
                        String diskSecondaryPathName = resultArr[9];
                        out.fine("[ NetAppUtil - fetchDiskList ] Disk Secondary Path Name = "+ diskSecondaryPathName);

                        //Secondary Path Disk Port Name
						String secondaryPathDiskPort = resultArr[10];
						out.fine("[ NetAppUtil - fetchDiskList ] Secondary Path Disk Port = "+ secondaryPathDiskPort);
						
						//Disk Located In Shelf
						String diskLocatedInShelf = resultArr[11];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Located In Shelf = "+ diskLocatedInShelf);
						
						//Disk Located In Bay
						String diskLocatedInBay = resultArr[12];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Located In Bay = "+ diskLocatedInBay);
						
						//Disk Belongs to Pool
						String diskBelongsToPool = resultArr[13];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Belongs to Pool = "+ diskBelongsToPool);
						
						//Bytes Per Sector
						String bytesPerSector = resultArr[14];
                        out.fine("[ NetAppUtil - fetchDiskList ] Bytes Per Sector = "+ bytesPerSector);

						//Serial Number
						String diskSerialNumber = resultArr[15];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Serial Number = "+ diskSerialNumber);
                        
						//Disk Vendor
						String diskVendor = resultArr[16];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Vendor = "+ diskVendor);
                        
						//Disk Model
						String diskModel = resultArr[17];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Model = "+ diskModel);
                        
						//Firmware Version
						String diskFirmwareVersion = resultArr[18];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Firmware Version = "+ diskFirmwareVersion);
                        
						//Disk RPM
						String diskRPM = resultArr[19];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk RPM = "+ diskRPM);

						//Disk type
						String diskType = resultArr[20];
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Type = "+ diskType);
						
						// Spare rows omit CONFIGURED_CAPACITY, the associated volume, plex and
						// raid group keys, USED_CAPACITY_IN_BLOCKS and COPY_PERCENT, all of which
						// the RAID branch sets.
						Properties diskProp = new Properties();
						
						String diskMOName = "DISK_"+deviceId+ "_" + diskSerialNumber;
						out.fine("[ NetAppUtil - fetchDiskList ] Disk MO Name = "+ diskMOName );
						
						String raidName = SANDBUtil.getMONameFromDeviceId(deviceId);
						out.fine("[ NetAppUtil - fetchDiskList ] Raid Name = "+raidName );
						
						String diskLocation = "SHELF - "+ diskLocatedInShelf + ". Bay - "+diskLocatedInBay;
						out.fine("[ NetAppUtil - fetchDiskList ] Disk Location = "+diskLocation );

						diskProp.put("MO_PARENT_NAME", raidName);						
						diskProp.put("MO_NAME", diskMOName);						
						diskProp.put("MO_DISPLAY_NAME", diskName);						
						diskProp.put("MO_TYPE", "DISK");						
						diskProp.put("MO_IS_CONTAINER", "false");						
						diskProp.put("MO_MODEL_ID", "13");						
						diskProp.put("MO_LOCATION", diskLocation);
						
						diskProp.put("MODEL", diskModel);
						diskProp.put("FIRMWARE_VERSION", diskFirmwareVersion);
						diskProp.put("SERIAL_NUMBER", diskSerialNumber);
						diskProp.put("DISK_VENDOR", diskVendor);
						diskProp.put("PARENT_ID", deviceId);
						diskProp.put("RAW_CAPACITY", diskTotalCapacityInMB);
						diskProp.put("SPEED", diskRPM);
						diskProp.put("ONLINE_STATE", diskState );
						diskProp.put("DISK_TYPE", diskType);
						diskProp.put("STATS_KEY", diskID);
						diskProp.put("DISK_INDEX", diskIdx);
						diskProp.put("PRIMARY_PATH_DISK_PORT", primaryPathDiskPort);
						diskProp.put("SECONDARY_PATH_NAME", diskSecondaryPathName);
						diskProp.put("SECONDARY_PATH_DISK_PORT", secondaryPathDiskPort);
						diskProp.put("SCSI_ADAPTER", diskSCSIAdapter);
						diskProp.put("SCSI_ID", diskSCSIId);
						diskProp.put("DISK_IDENTIFIER", diskID);
						diskProp.put("BYTES_PER_SECTOR", bytesPerSector);
						diskProp.put("TOTAL_CAPACITY_IN_BLOCKS", diskTotalCapacityInBlocks);
						diskProp.put("BELONGS_TO_POOL", diskBelongsToPool);
						diskProp.put("IS_SPARE", "true");
						
						diskList.add( diskProp );
						
                    } else {
                        out.warning("[ NetAppUtil - fetchDiskList ] Disk Variable Array is null.");
                    }
				}
            } else {
                int agentErrorCode = target.getErrorCode();
                int agentExceptionCode = target.getExceptionCode();
                if(agentErrorCode == 22) {
                    out.warning("[ NetAppUtil - fetchDiskList ] NetApp SNMP Request for Disk timed out.");
                } else {
                    out.warning("[ NetAppUtil - fetchDiskList ] Either no response or null response."+
																		  "Error Code " + agentErrorCode+
																		  " Error String " + agentExceptionCode);
                }
            }
        } catch(Exception e) {
            out.warning("[ NetAppUtil - fetchDiskList ] Exception while fetching Disk information. Message = "+ e.getMessage());
            e.printStackTrace();
        }
        // Logs the whole list at info, including every Properties map, once per fetch.
        out.info("[ NetAppUtil - fetchDiskList ] Disk List = "+ diskList);
        return diskList;
    }

    /**
     * The first walk maps volume ids to names; the second reads eleven quota columns per row,
     * resolves names, computes a state and collects rows in one DataObject. When deleteAndAdd is
     * true, the device's stored quota rows are deleted just before the add. Every exception is
     * caught and logged, so callers never see a failure.
     */
    public static void addQuotaRelatedEntries(SnmpTarget target, Object deviceId, boolean deleteAndAdd) {
        try {
            // Poll the qvtable for vol ids and vol names
            String[] qvtable_attributes = new String[] {
                ".1.3.6.1.4.1.789.1.4.4.1.1",
                ".1.3.6.1.4.1.789.1.4.4.1.2",
            };
            // The two-column list replaces the target's OIDs; in each returned row index 0 is the
            // id and index 1 the name.
            target.setObjectIDList(qvtable_attributes);
            SnmpVar[][] qvtableVarArr = target.snmpGetAllVariables();
            // An empty or null first walk returns before the quota walk, leaving stored rows
            // untouched even when deleteAndAdd is true.
            if (qvtableVarArr == null || qvtableVarArr.length == 0) {
                out.warning("Quota state info could not be obtained for NetApp DEVICE_ID : "+deviceId);
                return;
            } else {
                // Map vol ids to vol names so the quota rows can be resolved
                // without polling again for each vol id
                Hashtable mapper = new Hashtable();
                for (int i=0;i < qvtableVarArr.length;i++) {
                    SnmpVar[] qvtableColArr = qvtableVarArr[i];
                    if (qvtableColArr != null) {
                        // Both id and name are trimmed, and the quota walk trims its id the same
                        // way so lookups line up. A null entry in either column throws here and
                        // the outer catch abandons the whole update.
                        String volId = qvtableColArr[0].toString().trim();
                        String volName = qvtableColArr[1].toString().trim();
                        mapper.put(volId,volName);
                    }
                }
                // Now do a poll on the quota table
                String[] quota_attributes = new String[] {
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
                    ".1.3.6.1.4.1.789.1.4.5.1.10",
                };
                // Positions in quotaColArr follow this array's order, not the numeric endings of
                // the OIDs: index 1 is the second OID listed and index 10 the last, so inserting a
                // column shifts every read below.
                target.setObjectIDList(quota_attributes);
                SnmpVar[][] quotaVarArr = target.snmpGetAllVariables();
                // An empty quota walk also returns early, before any deletion.
                if (quotaVarArr == null || quotaVarArr.length == 0) {
                    out.warning("Quota info could not be obtained for NetApp DEVICE_ID : "+deviceId);
                    return;
                } else {
                    DataObject obj = null;
                    obj = DataAccess.constructDataObject();
                    // Rows that come back null are skipped but still use up a position, which
                    // affects the quota id below.
                    for (int k=0;k < quotaVarArr.length;k++) {
                        SnmpVar[] quotaColArr = quotaVarArr[k];
                        if (quotaColArr != null) {
                            try {
                                // Collect the necessary varbinds
                                int quotaIndex = k + 1; // 1-based row index
                                // QUOTA_ID is the row's position in the walk, so with row 1 null
                                // the remaining rows get ids 1 and 3.
                                String volId = quotaColArr[1].toString().trim();
                                String volName = volId;
                                // Ids missing from the first walk keep the raw id text as the
                                // volume name.
                                if (volId != null && mapper.get(volId) != null) {
                                    volName = (String)mapper.get(volId);
                                }
                                String quotaType = getQuotaType(quotaColArr[2]);
                                // Each numeric column is cast to SnmpInt; a var of another type
                                // throws ClassCastException, which the catch below turns into
                                // dropping only this row.
                                int ugid = ((SnmpInt)quotaColArr[3]).intValue();
                                int kbytesUsed = ((SnmpInt)quotaColArr[4]).intValue();
                                int kbytesLimit = ((SnmpInt)quotaColArr[5]).intValue();
                                int filesUsed = ((SnmpInt)quotaColArr[6]).intValue();
                                int filesLimit = ((SnmpInt)quotaColArr[7]).intValue();
                                int kbytesThreshold = ((SnmpInt)quotaColArr[8]).intValue();
                                int filesThreshold = ((SnmpInt)quotaColArr[9]).intValue();
                                String qTree = quotaColArr[10].toString();
                                // The state starts at 5 and becomes 1 when used KB or used files
                                // strictly exceed a positive threshold. A threshold of 0 or less
                                // disables that check. With a KB threshold of 1000, usage 1200
                                // gives 1 while usage 1000 keeps 5.
                                int quotaState = 5;
                                // Analyze for crossing thresholds and set quota state
                                if ((kbytesThreshold > 0 && kbytesUsed > kbytesThreshold) || (filesThreshold > 0 && filesUsed > filesThreshold))
                                    quotaState = 1;
                                // Add the row
                                addNetAppQuotaUtilizationRow(obj,deviceId,quotaIndex,ugid,volName,quotaType,kbytesUsed,kbytesLimit,filesUsed,filesLimit,quotaState,qTree);
                            } catch(Exception de) { 
                                // A failed row is logged, its raw vars are dumped at finest, and
                                // it is skipped; the other rows are still added.
                                out.warning("Exception while querying quota info and adding it to DO "+de.getMessage()); 
                                printVarArr(quotaColArr);
                            }
                        }
                    }
                    // Deletion runs after all new rows are built and before the add. If it throws,
                    // the add is skipped and the old rows remain; if the add fails after it, the
                    // old rows are already gone.
                    if (deleteAndAdd) {
                        deleteNetAppQuotaUtilizationRow(deviceId);
                    }

                    // With deleteAndAdd false, the new rows are added beside any rows already
                    // stored for this device.
                    DataAccess.add(obj);
                    out.info("Quotas info added for NetApp DEVICE_ID :"+deviceId);
                }
            }
        } catch(Exception ex) { out.warning("Exception while handling quotas for NetApp DEVICE_ID : "+deviceId+" "+ex.getMessage()); }
    }

    /**
     * Deletes the NetAppQuotaUtilization rows selected by a criterion on NETAPP_ID against
     * deviceId with comparator 0; exceptions go to the caller, and addQuotaRelatedEntries catches
     * them.
     */
    public static void deleteNetAppQuotaUtilizationRow(Object deviceId) throws Exception {
		Column devidColumn = new Column("NetAppQuotaUtilization", "NETAPP_ID");
		Criteria criteria = new Criteria(devidColumn, deviceId, 0);
		DataAccess.delete(criteria);
    }

    /**
     * Codes 1 to 6 are labelled, and an unlisted code falls back to "USER", not "UNKNOWN". A null
     * var throws NullPointerException at intValue.
     */
    public static String getQuotaType(SnmpVar quotaTypeVar) {
        int i = ((SnmpInt) quotaTypeVar).intValue();
        String type = "USER";
        switch (i) {
            case 1 : type = "USER"; break;
            case 2 : type = "GROUP"; break;
            case 3 : type = "TREE"; break;
            case 4 : type = "USERDEFAULT"; break;
            case 5 : type = "GROUPDEFAULT"; break;
            case 6 : type = "UNKNOWN"; break;
            default : break;
        }
        return type;
    }

    /**
     * Boxes the int arguments into Integer values and adds one NetAppQuotaUtilization row to the
     * caller's DataObject without writing it.
     */
    public static void addNetAppQuotaUtilizationRow(DataObject dataObject, Object deviceId, int quotaId, int ugid, String volumeName,
                                        String quotaType, int kbytesUsed, int kbytesLimit, int filesUsed, int filesLimit, int quotaState, String qTree)
                                        throws Exception {
        Row quotautilizationTableRow = new Row("NetAppQuotaUtilization");
        quotautilizationTableRow.set("NETAPP_ID", deviceId);
        quotautilizationTableRow.set("QUOTA_ID", new Integer(quotaId));
        quotautilizationTableRow.set("UGID", new Integer(ugid));
        quotautilizationTableRow.set("VOLUMENAME", volumeName);
        quotautilizationTableRow.set("QUOTATYPE", quotaType);
        quotautilizationTableRow.set("KBYTESUSED", new Integer(kbytesUsed));
        quotautilizationTableRow.set("KBYTESLIMIT", new Integer(kbytesLimit));
        quotautilizationTableRow.set("FILESUSED", new Integer(filesUsed));
        quotautilizationTableRow.set("FILESLIMIT", new Integer(filesLimit));
        quotautilizationTableRow.set("QUOTASTATE", new Integer(quotaState));
        quotautilizationTableRow.set("QTREE", qTree);
        dataObject.addRow(quotautilizationTableRow);
    }
 
    /**
     * Logs each non-null var at finest; a null array or null entries are skipped.
     */
    public static void printVarArr(SnmpVar[] quotaVarArr) {
        if (quotaVarArr != null) {
            for (int i=0;i < quotaVarArr.length;i++) {
                if (quotaVarArr[i] != null)
                    out.finest(quotaVarArr[i].toString());
            }
        }
    }

    /**
     * Codes 1 to 10 map to port state names; anything else, including 0 and negative numbers,
     * gives "unknown".
     */
    public static String getPortStatus(int portStatus){
		switch(portStatus){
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
     * Replaces every colon with a space and lowercases the result, so "20:00:00:A0" becomes "20 00
     * 00 a0"; null gives "Not Available". replaceAll takes a regex, but ":" matches only a literal
     * colon.
     */
    public static String getFormattedWWN(String wwn){
		if (wwn != null){
			String formattedWWN = wwn.replaceAll(":", " ");
			return formattedWWN.toLowerCase();
		}
		return "Not Available";
	}

    /**
     * Writes portStatus into the OPER_STATUS cell of the Port row keyed by DEVICE_ID; any failure
     * is logged and returns false.
     */
    public static boolean updatePortStatus(Long deviceId, String portStatus){
		try{
			Hashtable keyColumn=new Hashtable();     
			keyColumn.put("DEVICE_ID",deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Port","OPER_STATUS",portStatus);
			return true;
		}catch(Exception e){
			out.warning("Exception while updating NetApp Port Status"+ e.getMessage());
			return false;            
		}
	}
	
	//Capacity conversion(in bytes to TB)
	public static double convertCapacityInBytesToTB(double diskCapacityInBytes){
		// Zero, negative and NaN input all return 0, because !(x > 0) is true for each.
		try{
			if (!(diskCapacityInBytes > 0))
				return 0;
		}catch(Exception e){
			out.warning(e.getMessage());
            out.throwing("NetAppUtil", e.getMessage(), e);
			return 0;
		}
		// Dividing by 1073741824 and then by 1024 divides by 2^40 in total: 1649267441664 bytes
		// gives 1536 GB, then 1.5 TB.
		double tmpGbSize = diskCapacityInBytes/1073741824;	//1 GB size = 1073741824 bytes
		double tbSize = tmpGbSize/1024;	//1 TB size = 1024 GB
		// Multiplying by 1000 and casting to long truncates toward zero at three decimals, so
		// 1.23456 gives 1234 and then 1.234, and any size under 0.001 TB becomes 0.0.
		long tmpSize = (long)(tbSize*1000);
		tbSize = tmpSize/1000.0;
		return tbSize;
	}
}
