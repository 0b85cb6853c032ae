package com.adventnet.san.utils;

import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMValue;

// Static helpers that translate 3PAR array status, type and code values into display text
// or severity levels, plus a few small property and capacity conversion routines.
public class ThreePARArrayUtil {

    public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");

    /**
     * Parse failures, including null input, are logged and return "Not Available". Numeric codes
     * with no label return the same text.
     */
    public static String getDiskStateOnLoop(String input) throws Exception {
        String diskState = "Not Available";
        int    state     = -1;
        try {
            state = Integer.parseInt( input );
            switch ( state ) {
                case 0 :    diskState = "Unknown";break;
                case 1 :    diskState = "Not Present";break;
                case 2 :    diskState = "Offloop";break;
                case 3 :    diskState = "New Onloop";break;
                case 4 :    diskState = "Spinning Up";break;
                case 5 :    diskState = "OK";break;
                case 6 :    diskState = "Spin Up Failed";break;
                case 7 :    diskState = "Loop Failed";break;
                case 8 :    diskState = "Drive Error Bit On";break;
                case 9 :    diskState = "Bypass, System Manager";break;
                case 10 :   diskState = "Manual Bypass, Port";break;
                case 11 :   diskState = "Not Ready";break;
                case 12 :   diskState = "Spundown, System Manager";break;
                case 13 :   diskState = "Spundown, Port";break;
                case 14 :   diskState = "Spundown, Over Temperature";break;
                case 15 :   diskState = "Spinning Down Fail";break;
                case 16 :   diskState = "I2C Transaction Failed";break;
                case 1041 : diskState = "Warning,High LIP";break;
                case 1044 : diskState = "Warning,Word Error Burst";break;
                case 1045 : diskState = "Warning,Word Error High";break;
                case 1047 : diskState = "Warning,High CRC";break;
                case 1048 : diskState = "Warning,High Clock Delta";break;
                case 1057 : diskState = "Bypass";break;
                case 1059 : diskState = "Bypass,TX Fault";break;
                case 1060 : diskState = "Bypass,LIP";break;
                case 1061 : diskState = "Bypass,DTMOUT";break;
                case 1062 : diskState = "Bypass,RX Loss";break;
                case 1063 : diskState = "Bypass,Sync Loss";break;
                case 1064 : diskState = "Bypass,PTFI";break;
                case 1074 : diskState = "Manual Bypass,Redundant Port";break;
                case 1075 : diskState = "Manual Bypass,Stall Threshold";break;
                case 1076 : diskState = "Manual Bypass,Word Error Burst";break;
                case 1077 : diskState = "Manual Bypass,Word Error High";break;
                case 1078 : diskState = "Manual Bypass,Burst CRC";break;
                case 1079 : diskState = "Manual Bypass,High CRC";break;
                case 1080 : diskState = "Manual Bypass,High Clock Delta";break;
                case 1081 : diskState = "Manual Bypass,Mirror";break;
                case 1083 : diskState = "Manual Bypass,Host";break;
                case 1084 : diskState = "Manual Bypass,Trunked Cable";break;
                case 1086 : diskState = "Manual Bypass,TBD";break;
                case 1087 : diskState = "Loopback";break;
                case 1088 : diskState = "Manual Bypass,Ins_Osc";break;
                case 1089 : diskState = "Manual Bypass,Burst LIP";break;
                case 1090 : diskState = "Manual Bypass,High LIP";break;
                case 1103 : diskState = "Manual Bypass,Diag Transmit";break;
                case 1104 : diskState = "Manual Bypass,Drive Bypass";break;
                case 1105 : diskState = "Manual Bypass,Drive Fault";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskStateOnLoop ] Exception while parsing the Disk State. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return diskState;
    }

    /**
     * Unparsable input is logged and returns "Not Available", the same as unlisted codes.
     */
    public static String getVolumeAvailability(String input) throws Exception {
        String availability = "Not Available";
        int    index        = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  availability = "Unknown";break;
                case 8 :  availability = "Port";break;
                case 9 :  availability = "Cage";break;
                case 10 : availability = "Magazine";break;
                case 11 : availability = "Disk";break;
                case 12 : availability = "Chunklet";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getVolumeAvailability ] Exception while fetching the Volume Availability. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return availability;
    }

    /**
     * Unlisted numeric codes give "Unknown". "Not Available" comes back only when the input cannot
     * be parsed.
     */
    public static String getProvisioningType(String input) throws Exception {
        String provisioningType = "Not Available";
        int    index            = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  provisioningType = "Full";break;
                case 1 :  provisioningType = "TPVV";break;
                case 4 :  provisioningType = "Peer";break;
                default : provisioningType = "Unknown";break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getProvisioningType ] Exception while parsing the Provisioning Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return provisioningType;
    }

    /**
     * Unparsable input is logged without a stack trace and returns "Not Available".
     */
    public static String getExportState(String input) throws Exception {
        String exportState = "Not Available";
        int    index       = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  exportState = "None";break;
                case 1 :  exportState = "Active";break;
                case 2 :  exportState = "Template";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getExportState ] Exception while parsing the ExportState. Message = "+e.getMessage());
        }
        return exportState;
    }

    /**
     * Unparsable input is logged without a stack trace and returns "Not Available".
     */
    public static String getDiskDeviceType(String input) throws Exception {
        String deviceType = "Not Available";
        int    type       = -1;
        try {
            type = Integer.parseInt (input );
            switch ( type ) {
                case 0 :  deviceType = "Unknown";break;
                case 1 :  deviceType = "FC";break;
                case 2 :  deviceType = "NL";break;
                case 4 :  deviceType = "SSD";break;
                case 5 :  deviceType = "Volume";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskDeviceType ] Exception while parsing the Device Type. Message = "+e.getMessage());
        }
        return deviceType;
    }

    public static String getDiskCageType(String input) throws Exception {
        String cageType = "Not Available";
        int    type = -1;
        try {
            type = Integer.parseInt ( input );
            switch ( type ) {
                case 0 :  cageType = "Unknown";break;
                case 2 :  cageType = "DC1";break;
                case 3 :  cageType = "DC2";break;
                case 4 :  cageType = "DC3";break;
                case 5 :  cageType = "DC4";break;
                case 6 :  cageType = "DCS1";break;
                case 7 :  cageType = "DCS2";break;
                case 8 :  cageType = "DCN1";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getDiskCageType ] Exception while parsing the Cage Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return cageType;
    }

    /**
     * There is no try block here, so null or non-numeric input throws NumberFormatException to the
     * caller. Unlisted codes return "Not Available".
     */
    public static String getDiskDriveAccess( String diskAccess) throws Exception {
        String result = "Not Available";
        switch(Integer.parseInt(diskAccess)){
            case 0 : result = "Unknown";break;
            case 1 : result = "Readable";break;
            case 2 : result = "Writeable";break;
            case 3 : result = "Read/Write Supported";break;
            case 4 : result = "Write Once";break;
            default : break;
        }
        return result;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller.
     */
    public static String getDiskRemovalCondition( String diskRemovalCondition) throws Exception {
        String result = "Not Available";
        switch(Integer.parseInt(diskRemovalCondition)){
            case 0 : result = "Unknown";break;
            case 2 : result = "Not Applicable";break;
            case 3 : result = "Removable when off";break;
            case 4 : result = "Removable when on or off";break;
            default : break;
        }
        return result;
    }

    /**
     * The fractional part of the GB value is dropped before dividing, and the result is truncated,
     * not rounded, to three decimals. For example, 1000.7 GB becomes 1000, then 0.9765625, then
     * 0.976 TB.
     */
    public static double convertCapacityInGBToTB( double raidCapacity ){
        long  raidCapacityInGB = (long) raidCapacity;
        double  tbSize           = raidCapacityInGB / (double) (1024);
        // truncate to three decimal places
        long i = (long) (tbSize * 1000);
        tbSize = i / (double) (1000);
        return tbSize;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller. Codes outside 0 to 4
     * keep "Not Available".
     */
    public static String getVolumeGroupType(String type) throws Exception{
        String result = "Not Available";
        switch (Integer.parseInt(type)){
        case 0 :
            result = "Unknown";
            break;
        case 1 :
            result = "SCSIMap256";
            break;
        case 2 :
            result = "SCSIMask";
            break;
        case 3 :
            result = "SCSI520Map256";
            break;
        case 4 :
            result = "SCSI520Mask";
            break;
        }
        return result;
    }
    public static String getVolumeType(String input) throws Exception {
        String volumeType = "Not Available";
        int    index      = -1;
        try {
            index = Integer.parseInt( input );
            switch ( index ) {
                case 0 :  volumeType = "Unknown";break;
                case 1 :  volumeType = "Base";break;
                case 2 :  volumeType = "Physical Copy";break;
                case 3 :  volumeType = "Virtual Copy";break;
                case 4 :  volumeType = "Remote Copy";break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreePARArrayUtil - getVolumeType ] Exception while fetching the Volume Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return volumeType;
    }

    /**
     * Null and the literal "Not Available" (any case) return "Not Available" without parsing. Any
     * other non-numeric text throws NumberFormatException, and unlisted codes stay "Not
     * Available".
     */
    public static String getRaidType( String raidType) throws Exception {
        String result = "Not Available" ;
        if(raidType != null && (!raidType.equalsIgnoreCase("Not Available")) ) {
            switch(Integer.parseInt(raidType)) {
                case   0 : result = "Raid 0";break;
                case  10 : result = "Raid 10";break;
                case  20 : result = "Raid 2";break;
                case  30 : result = "Raid 3";break;
                case  40 : result = "Raid 4";break;
                case  50 : result = "Raid 50";break;
                case  60 : result = "Raid 60";break;
            }
        }
        return result;
    }

    /**
     * Each element is parsed with Integer.parseInt, so one non-numeric element throws
     * NumberFormatException out of the whole call. Codes with no label become "Not Available". A
     * null vector produces the conversion of an empty vector.
     */
    public static String getOperationalStatus(Vector vec) throws Exception {
        Vector result = new Vector();
        if (vec!= null) {
            int size = vec.size();
            for(int i= 0; i < size; i++) {
                int index = Integer.parseInt(vec.get(i).toString());
                result.add (getOPStatusResult(index));
            }
        }
        return SMICommonUtil.convertVectorToString(result, "-");
    }

    /**
     * Never returns null. Unlisted codes map to "Not Available".
     */
    public static String getOPStatusResult(int index) throws Exception {
        String operationalStatus = null;
        switch( index ) {
            case 0 :    operationalStatus = "Unknown";break;
            case 1 :    operationalStatus = "Other";break;
            case 2 :    operationalStatus = "OK";break;
            case 3 :    operationalStatus = "Degraded or Predicted Failure";break;
            case 4 :    operationalStatus = "Stressed";break;
            case 5 :    operationalStatus = "Predictive Failure";break;
            case 6 :    operationalStatus = "Error";break;
            case 7 :    operationalStatus = "Non-Recoverable Error";break;
            case 8 :    operationalStatus = "Starting";break;
            case 9 :    operationalStatus = "Stopping";break;
            case 10 :   operationalStatus = "Stopped";break;
            case 11 :   operationalStatus = "In Service";break;
            case 12 :   operationalStatus = "No Contact";break;
            case 13 :   operationalStatus = "Lost Communication";break;
            case 14 :   operationalStatus = "Aborted";break;
            case 15 :   operationalStatus = "Dormant";break;
            case 16 :   operationalStatus = "Supporting Entity In Error";break;
            case 17 :   operationalStatus = "Completed";break;
            case 18 :   operationalStatus = "Power Mode";break;
            case 32768 :operationalStatus = "Removed";break;
            case 32769 :operationalStatus = "Online";break;
            case 32770 :operationalStatus = "Offline";break;
            case 32771 :operationalStatus = "Rebooting";break;
            case 32772 :operationalStatus = "Success";break;
            case 32773 :operationalStatus = "Failure";break;
            case 32774 :operationalStatus = "Write Disabled";break;
            case 32775 :operationalStatus = "Write Protected";break;
            case 32776 :operationalStatus = "Not Ready";break;
            case 32777 :operationalStatus = "Power Saving Mode";break;
            default : operationalStatus = "Not Available";break;
        }
        return operationalStatus;
    }

    /**
     * Only codes 1 and 3 are explicitly available. Unlisted codes and unparsable input keep the
     * default of true, so unknown input reads as available.
     */
    public static boolean getNodeAvailabilityState(String state) throws Exception {
        boolean status = true;
        try {
            int index = Integer.parseInt ( state );
            switch ( index ) {
                case 0 : status = false;break;
                case 1 : status = true;break;
                case 2 : status = false;break;
                case 3 : status = true;break;
                case 4 : status = false;break;
                case 5 : status = false;break;
                case 6 : status = false;break;
                case 7 : status = false;break;
                default : break;
            }
        }
        catch(Exception e) {
            out.warning("[ ThreeParArrayUtil - getNodeAvailabilityState ] Exception while finding the Availability Status for the given Node Other Operational Status. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Returns false when any listed keyword appears anywhere in the lowercased text, true
     * otherwise, including for empty text. A null argument throws NullPointerException.
     */
    public static boolean availabilityState( String state) throws Exception {
        boolean result = true;
        String availState = state.toLowerCase();
        if ( availState.indexOf("dormant") != -1 || availState.indexOf("stopped") != -1 || availState.indexOf("failure") != -1 || availState.indexOf("aborted") != -1 || availState.indexOf("non-recoverable error") != -1 || availState.indexOf("critical failure") != -1 ) {
            result = false;
        }
        return result;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller.
     */
    public static String getUsageRestriction( String usageRest) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(usageRest)){
            case 0 : response = "Unknown";break;
            case 2 : response = "Front-end only";break;
            case 3 : response = "Back-end only";break;
            case 4 : response = "Not restricted";break;
            default : break;
        }
        return response;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller.
     */
    public static String getLinkTech( String linkTech) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(linkTech)){
            case 0 : response = "Unknown";break;
            case 1 : response = "Other";break;
            case 2 : response = "Ethernet";break;
            case 3 : response = "IB";break;
            case 4 : response = "FC";break;
            case 5 : response = "FDDI";break;
            case 6 : response = "ATM";break;
            case 7 : response = "Token Ring";break;
            case 8 : response = "Frame Relay";break;
            case 9 : response = "Infrared";break;
            case 10: response = "BlueTooth";break;
            case 11: response = "Wireless LAN";break;
            default : break;
        }
        return response;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller.
     */
    public static String getPortType( String type) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(type)){
            case 0 : response = "Unknown";break;
            case 1 : response = "Other";break;
            case 10 : response = "N";break;
            case 11 : response = "NL";break;
            case 12 : response = "F/NL";break;
            case 13 : response = "Nx";break;
            case 14 : response = "E";break;
            case 15 : response = "F";break;
            case 16 : response = "FL";break;
            case 17 : response = "B";break;
            case 18 : response = "G";break;
            case 50 : response = "10BaseT";break;
            case 51 : response = "10-100BaseT";break;
            case 52 : response = "100BaseT";break;
            case 53 : response = "1000BaseT";break;
            case 54 : response = "2500BaseT";break;
            case 55 : response = "10GBaseT";break;
            case 56 : response = "10GBase-CX4";break;
            case 100: response = "100Base-FX";break;
            case 101: response = "100Base-SX";break;
            case 102: response = "1000Base-SX";break;
            case 103: response = "1000Base-LX";break;
            case 104: response = "1000Base-CX";break;
            case 105: response = "10GBase-SR";break;
            case 106: response = "10GBase-SW";break;
            case 107: response = "10GBase-LX4";break;
            case 108: response = "10GBase-LR";break;
            case 109: response = "10GBase-LW";break;
            case 110: response = "10GBase-ER";break;
            case 111: response = "10GBase-EW";break;
            // Only codes strictly between 16000 and 65535 count as vendor reserved. Any other
            // unlisted code stays "Not Available".
            default : if (Integer.parseInt(type) > 16000 && Integer.parseInt(type) < 65535)
                response = "Vendor Reserved";break;
        }
        return response;
    }

    /**
     * Non-numeric or null input throws NumberFormatException to the caller. Unlisted codes return
     * "Not Available".
     */
    public static String getHealthState( String healthState) throws Exception {
        String response = "Not Available";
        switch(Integer.parseInt(healthState)){
            case 0 : response = "Unknown";break;
            case 5 : response = "OK";break;
            case 10 : response = "Degraded/Warning";break;
            case 15 : response = "Minor failure";break;
            case 20 : response = "Major failure";break;
            case 25 : response = "Critical failure";break;
            case 30 : response = "Non-recoverable error";break;
            case 32768 : response = "Removed";break;
            case 32769 : response = "Online";break;
            case 32770 : response = "Offline";break;
            case 32771 : response = "Rebooting";break;
            case 32772 : response = "Success";break;
            case 32773 : response = "Failure";break;
            case 32774 : response = "Write Disabled";break;
            case 32775 : response = "Write Protected";break;
            case 32776 : response = "Not Ready";break;
            case 32777 : response = "Power Saving Mode";break;
            default : break;
        }
        return response;
    }

    /**
     * Severity runs from 1 (most severe) to 5 (no keyword found, which includes "OK", "Not
     * Available" and any unmapped text). The keywords match the labels getHealthState produces,
     * checked most severe first, so "Degraded/Warning" yields 4. A null argument throws
     * NullPointerException.
     */
    public static  int getHealthSeverity( String healthState) throws Exception {
        int severity = 5;
        String health = healthState.toLowerCase();
        if ( health.indexOf("non-recoverable error") != -1 || health.indexOf("critical failure") != -1 ) {
            severity = 1;
        }
        else if ( health.indexOf("major failure") != -1 ) {
            severity = 2;
        }
        else if ( health.indexOf("minor failure") != -1 ) {
            severity = 3;
        }
        else if ( health.indexOf("degraded") != -1 || health.indexOf("warning") != -1 ) {
            severity = 4;
        }
        return severity;
    }

  /**
   * Unlike availabilityState and the severity methods, this match is case-sensitive, so only
   * labels spelled as getOPStatusResult writes them are caught. Because statuses are joined with
   * "-", one failing part of a multi-status string makes the whole result false. A null argument
   * throws NullPointerException.
   */
  public static boolean isAvailable(String status) throws Exception {
    boolean available=true;
    if (status.indexOf("Lost Communication") != -1 || status.indexOf("Non-Recoverable Error") != -1 || status.indexOf("Stressed") != -1 || status.indexOf("Degraded") != -1  || status.indexOf("Failure") != -1 || status.indexOf("Error") != -1 || status.indexOf("Dormant") != -1 || status.indexOf("Aborted") != -1 || status.indexOf("No Contact") != -1 ){
      available=false;
    }
    return available;
  }

    /**
     * Checks run top to bottom and the first match wins, so a status holding several keywords
     * takes the severity of the earliest branch, not the lowest number. Lower numbers are more
     * severe, and 5 means nothing matched. Matching is case-insensitive on substrings, so a joined
     * multi-status string from getOperationalStatus is judged on every part at once.
     */
    public static int getOperationalStateSeverity ( String status) throws Exception {
        int severity = 5;
        String operStatus = status.toLowerCase();
        if ( operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1 ) {
            severity = 1;
        }
        else if ( operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1 ) {
            severity = 4;
        }
        else if ( operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1 ) {
            severity = 3;
        }
        else if ( operStatus.indexOf("predictive failure") != -1 ) {
            severity = 2;
        }
        return severity;
    }

    /**
     * Compares the raw string, not a parsed number, so "3" maps to severity 1 while variants such
     * as " 3" or "03" fall through to 5. Null also gives 5.
     */
    public static int getFanSeverity( String status) throws Exception {
        int severity = 5;
        if ( "3".equals(status) || "6".equals(status) || "10".equals(status) ) {
            severity = 1;
        }
         return severity;
    }

    /**
     * The result always has one entry per requested property, in the same order. Each entry starts
     * as "Not Available" and stays that way when the property is absent, empty or fails to read,
     * so one bad property never stops the rest.
     */
    public static String[] getPropertyValues(CIMInstance cimIN, String[] properties) throws Exception {
        int      size  = properties.length;
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = "Not Available";
            // OperationalStatus is an array of numeric codes, so it is decoded into joined labels
            // instead of being copied as raw text.
            if( properties[i].equals( "OperationalStatus" )) {
                try{
                    array[i] = getOperationalStatus(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus") );
                }
                catch( Exception ex ) {
                    out.warning( "Exception while getting OperationalStatus from Instance :: "+cimIN );
                    ex.printStackTrace() ;
                }
            }
            else {
                if( cimIN.getProperty(properties[i]) != null && cimIN.getProperty(properties[i]).toString() != "" ) {
                    try {
                        CIMValue cimValue = cimIN.getProperty(properties[i]).getValue();
                        if (cimValue!= null && !cimValue.toString().equals("")) {
                            // Double quotes are removed from the value's string form, so a quoted
                            // value is returned without its quotes.
                            array[i] = cimValue.toString().replaceAll("\"", "");
                        }
                    }
                    catch( Exception ex ) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return array;
    }

    /**
     * Matching is by substring, not equality, and the loop does not stop early, so the last
     * matching group wins. groupName must have at least as many elements as groupIds, since both
     * are read at the same index.
     */
    public static String getVolumeGroupNo(Vector groupName,Vector groupIds,String volumeId) throws Exception {
        String result = "Not Available" ;
        int size = groupIds.size();
        for(int i = 0 ; i < size ; i++) {
            if (groupIds.get(i).toString().indexOf (volumeId) != -1) {
                result = groupName.get(i).toString();
            }
        }
        return  result;
    }

    /**
     * Uses binary units (1 TB = 1024^4 = 1099511627776 bytes) and truncates to three decimals. For
     * example, 549755813888 bytes gives 0.5, and 1000000000000 bytes gives 0.909. Zero skips the
     * division and returns 0.0.
     */
    public static double getTBFromBytes (double btValue) throws Exception {
    	Double value = new Double (btValue);
        Double teraByte = new Double("0.0");
        if(value.compareTo(teraByte) != 0) {
            double val1 = Math.pow(1024, 4);
            // truncate to three decimal places
            int intval  = (int)((value/val1)*1000);
            teraByte = intval / (double) 1000;
        }
       return teraByte;
    }

}
