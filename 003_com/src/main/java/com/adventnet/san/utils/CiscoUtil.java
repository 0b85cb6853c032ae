/*
 * Translates numeric status codes, passed in as strings, into display text or severity numbers for
 * fc switches, ports and vsans, and writes status values into repository tables. Each translation
 * method parses its argument with Integer.parseInt. It returns a fixed default both when parsing
 * fails and when no case matches. The update methods put the row key in a Hashtable and the column
 * values in a Properties, then pass both to SANDBUtil; any exception is logged and reported as a
 * false result. The remaining helpers parse vsan variables, falling back to -1 or false, and check
 * whether a vsan row exists.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

public class CiscoUtil
{
    /**
     * Shared logger for the warnings written when a repository update or vsan lookup fails.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Gets the corresponding status text from the OperSTatus.
     * @param operState - The Operational status.
     * @return String - Status Text.
     */
    public static String getSwitchOperStatus(String operState) 
    {
        // Codes 1, 2, 3, 5 and 6 have text. Code 4, any other number, null and non-numeric input
        // all give "UNKNOWN", because parseInt throws on null or non-digits and the catch returns
        // at once.
        int state = -1;
        try 
        {
            state = Integer.parseInt(operState);
        }
        catch (Exception e) 
        {
            return "UNKNOWN";
        }     
        // Each case returns directly, so no break is needed; an unmatched value falls out of the
        // switch to the final "UNKNOWN".
        switch (state) 
        {
            case 1: return "ONLINE";
            case 2: return "OFFLINE";
            case 3: return "TESTING";
            case 5: return "DORMANT";
            case 6: return "NOTPRESENT";
        }
        return "UNKNOWN";
    }    
   
    /**
     * Gets the corresponding status text from the AdminState.
     * @param admStatus - The admin state of the switch.
     * @return String - Status Text.     
     */
    public static String getSwitchAdminStatus(String admStatus)
    {
        // Only 1 to 3 have text here, unlike the oper status mapping, which also covers 5 and 6;
        // for example "5" gives "UNKNOWN".
        int status = -1;
        try 
        {
            status = Integer.parseInt(admStatus);
        }
        catch (Exception e) 
        {
            return "UNKNOWN";
        }        
        switch (status) 
        {
            case 1: return "ONLINE";
            case 2: return "OFFLINE";
            case 3: return "TESTING";
        }
        return "UNKNOWN";
    }    
    
    /**
     * Gets the corresponding status text from the switchportoperstatus.
     * @param operStatus - The port oper status of the switch.
     * @return String - Status Text.     
     */
    public static String getPortOperStatus(String operStatus)
    {
        // Same mapping as the switch oper status: "2" gives "OFFLINE", while "4", "abc" or null
        // give "UNKNOWN".
        int status = -1;
        try 
        {
            status = Integer.parseInt(operStatus);
        }
        catch (Exception e) 
        {
            return "UNKNOWN";
        }    
        
        switch (status) 
        {
            case 1: return "ONLINE";
            case 2: return "OFFLINE";
            case 3: return "TESTING";
            case 5: return "DORMANT";
            case 6: return "NOTPRESENT";
        }
        return "UNKNOWN";
    }  
    
    /**
     * Gets the corresponding status text from the switchportadminstatus.
     * @param adminStatus - The port admin status of the switch.
     * @return String - Status Text.     
     */
    public static String getPortAdminStatus(String adminStatus)
    {
        // Same three-value mapping as the switch admin status; for example "3" gives "TESTING" and
        // "6" gives "UNKNOWN".
        int status = -1;
        try 
        {
            status = Integer.parseInt(adminStatus);
        }
        catch (Exception e) 
        {
            return "UNKNOWN";
        }    
        
        switch (status) 
        {
            case 1: return "ONLINE";
            case 2: return "OFFLINE";
            case 3: return "TESTING";
        }
        return "UNKNOWN";
    }     
     
    /**
     *  Gets the port type description.
     *  @param typeArg - The port type.
     *  @return String - Port type description.
     */
    public static String getPortType(String typeArg) 
    {
        // There are two fallbacks. Unparseable input such as null or "x" returns "Not Available".
        // A parsed number outside 1 to 13, for example "20", returns "UNKNOWN", the same text as
        // code 14. A caller can therefore tell a missing value from an unrecognised one.
        int type = -1;
        try 
        {
            type = Integer.parseInt(typeArg);
        }
        catch (Exception e) 
        {        
            return "Not Available";
        }
    
        switch (type) 
        {
            case 1: return "AUTO";
            case 2: return "F_PORT";
            case 3: return "FL_PORT";
            case 4: return "E_PORT";
            case 5: return "B_PORT";
            case 6: return "FX_PORT";
            case 7: return "SD_PORT";
            case 8: return "TL_PORT";
            case 9: return "N_PORT";
            case 10: return "NL_PORT";
            case 11: return "NX_PORT";
            case 12: return "TE_PORT";
            case 13: return "FV_PORT";
            case 14: return "UNKNOWN";
        }
        return "UNKNOWN";
    }

    
    /**
     *  Gets the status severity from the port status.
     *  @param statusArg - The port status(oper or admin).
     *  @return int - Port status severity.
     */
    public static int getPortSeverityFromStatus(String statusArg)
    {
        // Takes the same codes the port and switch status methods accept and maps them to a
        // severity number: 1 gives 5, 2 gives 1, 5 gives 2 and 6 gives 3. Code 3, code 4, any
        // other number and unparseable input all give 6. For example "2", shown as "OFFLINE" by
        // the status text methods, gives 1.
        int status = -1;
        try 
        {
            status = Integer.parseInt(statusArg);
        }
        catch (Exception e) 
        {
            return 6;
        }
    
        switch(status)
        {
            case 1: return 5;
            case 2: return 1;
            case 3: return 6;
            case 5: return 2;
            case 6: return 3;   
        }
        return 6;
    }
    
    
    /**
     *  Updates the status of the a fc switch in the repository.
     *  @param deviceId - The fc switch device row id.
     *  @param operStatus - The Operational status.
     *  @param adminStatus - The Admin status.
     *  @return boolean - true if updates successfully.
     */
    public static boolean updateSwitchStatusFields(Long deviceId, 
                                                   String operStatus, 
                                                   String adminStatus)
    {
        // A null operStatus or adminStatus makes Properties.setProperty throw
        // NullPointerException. The method then logs and returns false without calling SANDBUtil.
        try
        {
            Hashtable keyColumns = new Hashtable();
            // The switch row is located by its DEVICE_ID, and both status columns are passed
            // together in one update call.
            keyColumns.put("DEVICE_ID", deviceId);
            Properties props = new Properties();
            props.setProperty("OPER_STATUS", operStatus);
            props.setProperty("ADMIN_STATUS", adminStatus);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "FcSwitch", props);
            return true; 
        }
        catch(Exception e)
        {
            // Only the device id goes into the log; the caller learns of the failure solely
            // through the false return.
            out.warning("Exception while trying to update fc switch status fields for DEVICE_ID : "+deviceId);
        }
        return false;
    }
    
    /**
     *  Updates the status of the a fc port in the repository.
     *  @param deviceId - The fc port device row id.
     *  @param operStatus - The Operational status.
     *  @param adminStatus - The Admin status.
     *  @return boolean - true if updates successfully.
     */
    public static boolean updatePortStatusFields(Long deviceId, 
                                                 String operStatus, 
                                                 String adminStatus)
    {
        try
        {
            // The admin status update is optional: with a null adminStatus only the oper status is
            // written. The same deviceId value is used as the PORT_ID key of the port admin table
            // and as the DEVICE_ID key of the Port table.
            if(adminStatus != null)
            {
                Hashtable keyColumns = new Hashtable();
                keyColumns.put("PORT_ID", deviceId);
                Properties props = new Properties();
                props.setProperty("ADMIN_STATUS", adminStatus);
                SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "CiscoSwitchPort", props);
            }
            // This runs whether or not adminStatus was null. If the admin update above threw, it
            // is skipped and false is returned, so the two tables can only be left with the admin
            // status written and the oper status not.
            Hashtable keyColumnsHash = new Hashtable();
            keyColumnsHash.put("DEVICE_ID", deviceId); 
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumnsHash, "Port", "OPER_STATUS", operStatus);
            return true; 
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update fc port status fields for DEVICE_ID : "+deviceId);
        }
        return false;
    }
    
    /**
     *  Updates the status of the a vsan in the repository.
     *  @param vsanIndex - The vsan index.
     *  @param operStatus - The Operational status.
     *  @param adminStatus - The Admin status.
     *  @return boolean - true if updates successfully.
     */
    public static boolean updateVsanStatusFields(Integer vsanIndex, 
                                                 String operStatus, 
                                                 String adminStatus)
    {
        try
        {
            // Unlike the other two update methods, the vsan row is keyed by VSAN_INDEX. A null
            // status again makes setProperty throw, giving false with nothing written.
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("VSAN_INDEX", vsanIndex);
            Properties props = new Properties();
            props.setProperty("OPER_STATUS", operStatus);
            props.setProperty("ADMIN_STATUS", adminStatus);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "CiscoVsan", props);
            return true; 
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update vsan status fields for VSAN INDEX : "+vsanIndex);
        }
        return false;
    }    
    
    /**
     *  Gets the port oper status cause.
     *  @param causeArg - The port oper status cause value.
     *  @return String - Port oper status cause text.
     */
    public static String getPortOperStatusCause(String causeArg) 
    {
        // "NONE" is both the text for code 2 and the fallback for unparseable input and for
        // unlisted codes. Examples of unlisted codes are 47, 0 and anything above 105.
        String cause = "NONE";
        int causeInt = -1;
        try 
        {
            causeInt = Integer.parseInt(causeArg);
        } 
        catch (Exception e) 
        {        
            return cause;
        }
        
        // Codes run from 1 to 105 with 47 absent; for example "7" gives "LINK_FAILURE" and "12"
        // gives "ADMIN_DOWN".
        switch (causeInt) 
        {
            case 1: return "OTHER";
            case 2: return "NONE";
            case 3: return "HW_FAILURE";
            case 4: return "LOOP_BACK_DIAG_FAILURE";
            case 5: return "ERROR_DISABLED";
            case 6: return "SW_FAILURE";
            case 7: return "LINK_FAILURE";
            case 8: return "OFFLINE";
            case 9: return "NON_PARTICIPATING";
            case 10: return "INITIALIZING";
            case 11: return "VSAN_INACTIVE";
            case 12: return "ADMIN_DOWN";
            case 13: return "CHANNEL_ADMIN_DOWN";
            case 14: return "CHANNEL_OPER_SUSPENDED";
            case 15: return "CHANNLE_CONFIG_INPROGRESS";
            case 16: return "RCF_INPROGRESS";
            case 17: return "ELP_FAILURE_ISOLATION";
            case 18: return "ESC_FAILURE_ISOLATION";
            case 19: return "DOMAIN_OVERLAP_ISOLATION";
            case 20: return "DOMAIN_ADDR_ASSIGN_FAILURE_ISOLATION";
            case 21: return "DOMAIN_OTHERSIDE_EPORT_ISOLATION";
            case 22: return "DOMAIN_INVALID_RCF_RECEIVED";
            case 23: return "DOMAIN_MANAGER_DISABLED";
            case 24: return "ZONE_MERGE_FAILURE_ISOLATION";
            case 25: return "VSAN_MISMATCH_ISOLATION";
            case 26: return "PHYSICAL_PORT_DOWN";
            case 27: return "SRC_PORT_NOTBOUND";
            case 28: return "INTERFACE_REMOVED";
            case 29: return "GBIC_NOT_PRESENT";
            case 30: return "GBIC_VENDOR_NOT_SUPPORTED";
            case 31: return "INCOMPATIBLE_ADMIN_MODE";
            case 32: return "INCOMPATIBLE_ADMIN_SPEED";
            case 33: return "SUSPENDED_BY_MODE";
            case 34: return "SUSPENDED_BY_SPEED";
            case 35: return "SUSPENDED_BY_WWN";
            case 36: return "DOMAIN_MAX_RETX_FAILURE";
            case 37: return "EPP_FAILURE";
            case 38: return "PORT_VSAN_MISMATCH_ISOLATION";
            case 39: return "LOOPBACK_ISOLATION";
            case 40: return "UPGRADE_INPROGRESS";
            case 41: return "INCOMPATIBLE_ADMIN_RXBBCREDIT";
            case 42: return "INCOMPATIBLE_ADMIN_RXBUFFER_SIZE";
            case 43: return "PORT_CHANNEL_MEMBERS_DOWN";
            case 44: return "ZONE_REMOTE_NO_RESP_ISOLATION";
            case 45: return "FIRST_PORT_UP_AS_EPORT";
            case 46: return "FIRST_PORT_NOT_UP";
            case 48: return "PEER_FCIP_PORT_RESET_CONNECTION";
            case 49: return "FCIP_PORT_MAX_RETX";
            case 50: return "FCIP_PORT_KEEP_ALIVE_TIMER_EXPIRE";
            case 51: return "FCIP_PORT_PERSISIT_TIMER_EXPIRE";
            case 52: return "FCIP_PORT_SRC_LINK_DOWN";
            case 53: return "FCIP_PORT_SRC_ADMIN_DOWN";
            case 54: return "FCIP_PORT_ADMIN_CFG_CHANGE";
            case 55: return "FCIP_SRC_PORT_REMOVED";
            case 56: return "FCIP_SRC_MODULE_NOT_ONLINE";
            case 57: return "INVALID_CONFIG";
            case 58: return "PORT_BIND_FAILURE";
            case 59: return "PORT_FABRIC_BIND_FAILURE";
            case 60: return "NO_COMMON_VSAN_ISOLATION";
            case 61: return "FICON_VSAN_DOWN";
            case 62: return "INVALID_ATTACHMENT";
            case 63: return "PORT_BLOCKED";
            case 64: return "INCOM_ADMIN_RXBB_CREDIT_PERBUFFER";
            case 65: return "TOO_MANY_INVALID_FLOGIS";
            case 66: return "DENIED_DUE_TO_PORT_BINDING";
            case 67: return "ELP_FAILURE_REV_MISMATCH";
            case 68: return "ELP_FAILURE_CLASSF_PARAM_ERR";
            case 69: return "ELP_FAILURE_CLASSN_PARAM_ERR";
            case 70: return "ELP_FAILURE_UNKNOWN_FLOW_CTL_CODE";
            case 71: return "ELP_FAILURE_INVALID_FLOW_CTL_PARAM";
            case 72: return "ELP_FAILURE_INVALID_PORT_NAME";
            case 73: return "ELP_FAILURE_INVALID_SWITCH_NAME";
            case 74: return "ELP_FAILURE_RATEOV_EDTOV_MISMATCH";
            case 75: return "ELP_FAILURE_LOOPBACK_DETECTED";
            case 76: return "ELP_FAILURE_INVALID_TXBB_CREDIT";
            case 77: return "ELP_FAILURE_INVALID_PAYLOADSIZE";
            case 78: return "BUNDLE_MIS_CFG";
            case 79: return "BIT_ERR_RT_THRES_EXCEEDED";
            case 80: return "LINK_FAIL_LINK_RESET";
            case 81: return "LINK_FAIL_PORT_INIT_FAIL";
            case 82: return "LINK_FAIL_PORT_UNUSABLE";
            case 83: return "LINK_FAIL_LOSSOF_SIGNAL";
            case 84: return "LINK_FAIL_LOSSOF_SYNC";
            case 85: return "LINK_FAIL_NOS_RCVD";
            case 86: return "LINK_FAIL_OLS_RCVD";
            case 87: return "LINK_FAIL_DEBOUNCE_TIMEOUT";
            case 88: return "LINK_FAIL_LRRCVDB2B";
            case 89: return "LINK_FAIL_CREDIT_LOSS";
            case 90: return "LINK_FAIL_RXQ_OVERFLOW";
            case 91: return "LINK_FAIL_TOOMANY_INTR";
            case 92: return "LINK_FAIL_LIPR_CVDB2B";
            case 93: return "LINK_FAIL_CREDITLOSS_B2B";
            case 94: return "LINK_FAIL_OPNYTMOB2B";
            case 95: return "LINK_FAIL_OPNYRETB2B";
            case 96: return "LINK_FAIL_LIPF8RCVD";
            case 97: return "LINK_FAIL_LINECARDPORT_SHUTDOWN";
            case 98: return "FCSP_AUTHEN_FAILURE";
            case 99: return "FCOT_CHK_SUMERR";
            case 100: return "OHMS_EXT_LBTEST";
            case 101: return "INVALID_FABRICBIND_EXH";
            case 102: return "TOV_MISMATCH";
            case 103: return "FICON_NOT_ENABLED";
            case 104: return "FICON_NO_PORT_NUMBER";
            case 105: return "FICON_BEING_ENABLED";
        }
        return cause;
    }
    
    /**
     * Gets the vsan index from the ObjectId and the objectId string.
     * @return vsanIndex - The vsan index.
     */
    public static int getVsanIndex(SnmpVarBind varBind, String oidString)
    {
        // -1 means no usable index; a caller cannot tell it apart from a parsed value of -1.
        int vsanIndex = -1;
        // The string returned by SnmpUtil.getInstanceString must be a plain decimal integer. For
        // example "12" gives 12, while a dotted string such as "1.12" fails to parse and leaves
        // -1. A null string also leaves -1, because parseInt(null) throws NumberFormatException,
        // which is caught below.
        String indexString   = SnmpUtil.getInstanceString(varBind, oidString);
        try
        {
            vsanIndex = Integer.parseInt(indexString);
        }
        catch(NumberFormatException nfe)
        {
        }
        return vsanIndex;
    }
        
    /**
     * Gets the vsan admin status given the status value.
     */
    public static String getVsanAdminStatus(String statusArg)
    {
       // Only 1 gives "ACTIVE" and 2 gives "SUSPENDED"; any other number, null or non-numeric text
       // gives "UNKNOWN".
       int statusInt = -1;
        try
        {
            statusInt = Integer.parseInt(statusArg);
        }
        catch(Exception e)
        {
            return "UNKNOWN";
        }            
        switch(statusInt) 
        {
            case 1: return "ACTIVE";
            case 2: return "SUSPENDED";
        }  
        return "UNKNOWN";
    }        

    /**
     * Gets the vsan media type given the media type value.
     */
    public static String getVsanMediaType(String typeArg)
    {        
        // Unparseable input gives "UNKNOWN", but a parsed number outside 1 to 4 defaults to "FIBRE
        // CHANNEL". For example "9" gives "FIBRE CHANNEL" and "x" gives "UNKNOWN".
        int typeInt = -1;
        try
        {
            typeInt = Integer.parseInt(typeArg);
        }
        catch(Exception e)
        {
            return "UNKNOWN";
        }            
        switch(typeInt)   
        {
            case 1: return "FIBRE CHANNEL";
            case 2: return "ETHERNET";      
            case 3: return "INFINIBAND";    
            case 4: return "OTHER";         
        }  
        return "FIBRE CHANNEL";
    }
     
    /**
     * Gets the vsan load balancing type given the load balancing value.
     */
    public static String getVsanLoadBalancingType(String typeArg)
    {
        // Every path except code 2 returns "S_ID D_ID", including null and non-numeric input, so
        // this method never reports an unknown value.
        int typeInt = -1;
        try
        {
            typeInt = Integer.parseInt(typeArg);
        }
        catch(Exception e)
        {
            return "S_ID D_ID";
        }            
        switch(typeInt)  
        {
            case 1: return "S_ID D_ID";    
            case 2: return "S_ID D_ID OX_ID";     
        } 
        return "S_ID D_ID";
    }    
 
    /**
     * Gets the vsan oper status given the status value.
     */
    public static String getVsanOperStatus(String statusArg)
    {
        // 1 gives "UP" and 2 gives "DOWN"; any other number or unparseable text gives "UNKNOWN".
        int statusInt = -1;
        try
        {
            statusInt = Integer.parseInt(statusArg);
        }
        catch(Exception e)
        {
            return "UNKNOWN";
        }            
        switch(statusInt)  
        {
            case 1: return "UP";    
            case 2: return "DOWN";     
        }  
        return "UNKNOWN";
    }    
 
    /**
     * Gets the boolean value given the stringified boolean value.
     */
    public static boolean getVsanVarBoolean(String svar) 
    {
        // Only a case-insensitive "true" yields true; null, "yes" and "1" all yield false.
        boolean bvar = false;
        if(svar != null && svar.equalsIgnoreCase("true")) 
        {
            bvar = true;
        }
        return bvar;
     }
    
    /**
     * Gets the int value given the stringified int value.
     */
    public static int getVsanVarInt(String sint)
    {
        // -1 doubles as the failure value, so "-1", "abc", null and a value beyond the int range
        // such as "3000000000" all return -1.
        int iint = -1;
        try
        {
            iint = Integer.parseInt(sint);
        }
        catch(Exception e)
        {
           
        }
        return iint;
    }    
  
    /**
     * Gets the long value given the stringified long value.
     */
    public static long getVsanVarLong(String slong)
    {
        // Same -1 fallback as the int variant, but "3000000000" parses here because it fits in a
        // long.
        long llong = -1L;
        try
        {        
            llong = Long.parseLong(slong);
        }
        catch(Exception e)
        {
            
        }
        return llong;
    }    
    /**
     * To check if an entry for the given vsan index exists in the 
     * Cisco Vsan table.
     * @param vsanIndex - The vsanindex to be checked.
     * @return boolean - true if exists.
     */
    public static boolean isVsanEntryExisting(int vsanIndex) 
    {
        // Any exception from building the criteria or querying the vsan table is logged and
        // treated as no entry, so a false result does not distinguish an absent row from a failed
        // lookup.
        try 
        {
            // Builds a criteria on the VSAN_INDEX column of the vsan table, with the index boxed
            // as an Integer.
            Criteria criteria = new Criteria(new Column("CiscoVsan", "VSAN_INDEX"), new Integer(vsanIndex), 0);
            DataObject dataObject = null;
            dataObject = DataAccess.get("CiscoVsan", criteria);
            // A null DataObject and one with no vsan rows both count as absent; true is returned
            // only when at least one row came back.
            if (dataObject == null) 
            {
                return false;
            }
            Iterator iter = dataObject.getRows("CiscoVsan");
            if (!iter.hasNext()) 
            {
                return false;
            }
        }        
        catch(Exception e) 
        {
            out.warning("Exception while trying to check vsan entry existence for the vsanIdx "+vsanIndex);
            // Logger.throwing records at FINER level, so the exception detail appears only when
            // that level is enabled, while the warning above shows at default log levels.
            out.throwing("SANDBUtil", "isVsanEntryExisting", e);
            return false;
        }            
        return true;
    }
}
