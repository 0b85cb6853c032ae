/*
 * Translates numeric status, port and battery codes read from CIM instances of a storage array
 * into readable text and event severities, and keeps the array's disk drive, storage pool and
 * storage volume tables in step with what the SMI provider reports. updateDiskDrives,
 * updateStoragePools and updateStorageVolumes share one pattern. Each compares the keys cached
 * from the previous poll, or loaded from the database, with the keys seen now. It then inserts
 * rows for new keys, updates cells for existing ones, deletes rows for vanished ones and raises
 * status events. updateDiskDrives must run before updateStoragePools in a poll, because the pool
 * pass converts and writes the disk capacity total that the disk pass accumulates in shared static
 * fields. updateInfo opens its own CIM connection to refresh only the volumes.
 */
package com.adventnet.san.utils;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class HPMSA2312Util
{
  /**
   * Single logger shared by every method here; log configuration has to match the name string
   * given here, which differs from the class name.
   */
  private static Logger out = Logger.getLogger("com.adventnet.san.utils.HPMSA2312RaidUtil");

 
  /**
   * Names only codes 2, 3, 6, 8 and 16, so "3" gives "Degraded" and any other number gives "Not
   * Available". A non-numeric or null string makes Integer.parseInt throw, and nothing here
   * catches it, so the exception reaches the caller.
   */
  public static String getArrayStatus(String arrayStatus) throws Exception
  {
    String response = "Not Available";
    switch(Integer.parseInt(arrayStatus))
    {
        case 2 : response = "OK"; break;
        case 3 : response = "Degraded"; break;
        case 6 : response = "Error"; break;
        case 8 : response = "Starting"; break;
        case 16 : response = "Supporting Entity in Error"; break;
    }
    return response;
  }
  
  
  /**
   * Converts the operational status codes into their readable states, joined by "-".
   * @param  diskDriveStatus
   * @return diskStateString
   * @exception Exception
   */
  public static String getDiskDriveState(Vector diskDriveStatus) throws Exception
  {
        // Each code is converted on its own and added in input order, so the joined text lists
        // states in the order the instance reported them.
        Vector result = new Vector();
        int size = diskDriveStatus.size();
        
        for (int i = 0; i < size; i++)
        {
            String operationalStatus = "Not Available";
            int 
            index = Integer.parseInt(diskDriveStatus.get(i).toString());
            // The table matches getOperationalStatus case for case, so the vector [2, 32769]
            // becomes "OK" and "Online", joined below as "OK-Online".
            switch(index)
            {
                case 0 :    operationalStatus = "Unknown";break;
                case 1 :    operationalStatus = "Other";break;
                case 2 :    operationalStatus = "OK";break;
                case 3 :    operationalStatus ="Degraded or Predicted Failure";break;
                case 4 :    operationalStatus ="Stressed";break;
                case 5 :    operationalStatus ="Predictive Failure";break;
                case 6 :    operationalStatus ="Error";break;
                case 7 :    operationalStatus ="Non-Recoverable Error";break;
                case 8 :    operationalStatus ="Starting";break;
                case 9 :    operationalStatus ="Stopping";break;
                case 10 :   operationalStatus ="Stopped";break;
                case 11 :   operationalStatus ="In Service";break;
                case 12 :   operationalStatus ="No Contact";break;
                case 13 :   operationalStatus ="Lost Communication";break;
                case 14 :   operationalStatus ="Aborted";break;
                case 15 :   operationalStatus ="Dormant";break;
                case 16 :   operationalStatus ="Supporting Entity In Error";break;
                case 17 :   operationalStatus ="Completed";break;
                case 18 :   operationalStatus ="Power Mode";break;
                case 32768: operationalStatus ="Removed";break;
                case 32769: operationalStatus ="Online";break;
                case 32770: operationalStatus ="Offline";break;
                case 32771: operationalStatus ="Rebooting";break;
                case 32772: operationalStatus ="Success";break;
                case 32773: operationalStatus ="Failure";break;
                case 32774: operationalStatus ="Write Disabled";break;
                case 32775: operationalStatus ="Write Protected";break;
                case 32776: operationalStatus ="Not Ready";break;
                case 32777: operationalStatus ="Power Saving Mode";break;
                default:    operationalStatus = "Not Available";break;

            }
            result.add(operationalStatus);
        }
        // Multiple states are joined with "-", which is why later severity and availability checks
        // search the text by substring instead of comparing whole strings.
        return SMICommonUtil.convertVectorToString(result, "-");
  }
  
  /**
   * Works on the joined state text by case-sensitive substring search, so one bad entry such as
   * "OK-Degraded or Predicted Failure" marks the element unavailable. "Predictive Failure" and
   * "Supporting Entity In Error" also match through "Failure" and "Error", while "Stopped",
   * "Unknown" or "Offline" leave it available. A null status throws NullPointerException.
   */
  public static boolean isAvailable(String status) throws Exception
  {
        boolean available = true;
        
        if(status.indexOf("Lost Communication") != -1 || status.indexOf("Non-Recoverable Error") != -1 || status.indexOf("Stressed") != -1 || status.indexOf("Degraded") != -1 || status.indexOf("Failure") != -1 || status.indexOf("Error") != -1 || status.indexOf("Dormant") != -1 || status.indexOf("Aborted") != -1 || status.indexOf("No Contact") != -1)
        {
            available = false;
        }
        return available;
  }
  
  
   /**
    * Same loop as getDiskDriveState, but each code goes through getOperationalStatus, so both
    * produce identical text for the same vector, for example [3] gives "Degraded or Predicted
    * Failure".
    */
   public static String getStoragePoolState(Vector vec) throws Exception
    {
        Vector result = new Vector();
        int size = vec.size();
        
        for (int i = 0; i < size; i++)
        {
            int index = Integer.parseInt(vec.get(i).toString());
            String operationalStatus = getOperationalStatus(index);
            result.add(operationalStatus);
        }
        return SMICommonUtil.convertVectorToString(result, "-");
    }
    
    
    /**
     * Converts the battery state code into its readable state.
     * @param state
     * @return battery state
     * @exception Exception
     */
    public static String getBatteryState(String state) throws Exception
    {
        
        // Codes outside 0 to 12 keep this default. A non-numeric state throws
        // NumberFormatException to the caller.
        String response = "Not Available";
        
        switch(Integer.parseInt(state))
        {
            case 0 : response = "Battery reset"; break;
            case 1 : response = "Battery fast charge initiated"; break;
            case 2 : response = "Battery fast charge active"; break;
            case 3 : response = "Battery fast charge verify"; break;
            case 4 : response = "Battery charger pending"; break;
            case 5 : response = "Battery full charged"; break;
            case 6 : response = "Battery failure"; break;
            case 7 : response = "Battery tickle pending"; break;
            case 8 : response = "SuperCAP reset"; break;
            case 9 : response = "SuperCAP charge started"; break;
            case 10 : response = "SuperCAP charge pending"; break;
            case 11 : response = "SuperCAP charge completed"; break;
            case 12 : response = "SuperCAP failure"; break;
        }
        return response;
    }
    
     /**
     * Converts the operational status code into its readable state.
     * @param index
     * @return operationalStatus
     * @exception Exception
     */
    public static String getOperationalStatus(int index) throws Exception
    {
       // Every path through the switch assigns a value, including the default, so null is never
       // returned. For example, 32773 gives "Failure" and 19 gives "Not Available".
       String operationalStatus = null;
        
        switch(index)
        {
            case 0 : operationalStatus = "Unknown"; break;
            case 1 : operationalStatus = "Other"; break;
            case 2 : operationalStatus = "OK"; break;
            case 3 : operationalStatus ="Degraded or Predicted Failure"; break;
            case 4 : operationalStatus ="Stressed"; break;
            case 5 : operationalStatus ="Predictive Failure"; break;
            case 6 : operationalStatus ="Error"; break;
            case 7 : operationalStatus ="Non-Recoverable Error"; break;
            case 8 : operationalStatus ="Starting"; break;
            case 9 : operationalStatus ="Stopping"; break;
            case 10 : operationalStatus ="Stopped"; break;
            case 11 : operationalStatus ="In Service"; break;
            case 12 : operationalStatus ="No Contact"; break;
            case 13 : operationalStatus ="Lost Communication"; break;
            case 14 : operationalStatus ="Aborted"; break;
            case 15 : operationalStatus ="Dormant"; break;
            case 16 : operationalStatus ="Supporting Entity In Error"; break;
            case 17 : operationalStatus ="Completed"; break;
            case 18 : operationalStatus ="Power Mode"; break;
            case 32768: operationalStatus ="Removed"; break;
            case 32769: operationalStatus ="Online"; break;
            case 32770: operationalStatus ="Offline"; break;
            case 32771: operationalStatus ="Rebooting"; break;
            case 32772: operationalStatus ="Success"; break;
            case 32773: operationalStatus ="Failure"; break;
            case 32774: operationalStatus ="Write Disabled"; break;
            case 32775: operationalStatus ="Write Protected"; break;
            case 32776: operationalStatus ="Not Ready"; break;
            case 32777: operationalStatus ="Power Saving Mode"; break;
            default: operationalStatus = "Not Available"; break;

         }
            return operationalStatus;
    }
    
    /**
     * Compares the raw string exactly, so "3" maps but "03" or " 3" gives "Not Available". A null
     * argument throws NullPointerException. Only two availability codes are named.
     */
    public static String getStExtentAvailabilty(String availability) throws Exception
    {
        if(availability.equals("3"))
        {
            return "Running/Full Power";
        }
        else if(availability.equals("8"))
        {
            return "Off Line";
        }
        else 
        {
            return "Not Available";
        }
    }
    
    /**
     * Never throws: a parse failure is caught, logged and turned into "Not Available" by the
     * return after the try block.
     */
    public static String getPortType(String type)
    {
        try
        {
            switch(Integer.parseInt(type))
            {
                case 0 : return "Unknown";
                case 1 : return "Other";
                case 10 : return "N";
                case 11 : return "NL";
                case 12 : return "F/NL";
                case 13 : return "Nx";
                case 14 : return "E";
                case 15 : return "F";
                case 16 : return "FL";
                case 17 : return "B";
                case 18 : return "G";
                case 50 : return "10BaseT";
                case 51 : return "10-100BaseT";
                case 52 : return "100BaseT";
                case 53 : return "1000BaseT";
                case 54 : return "2500BaseT";
                case 55 : return "10GBaseT";
                case 56 : return "10GBase-CX4";
                case 94 : return "SAS";
                case 100 : return"100Base-FX";
                case 101 : return "100Base-SX";
                case 102 : return "1000Base-SX";
                case 103 : return "1000Base-LX";
                case 104 : return "1000Base-CX";
                case 105 : return "10GBase-SR";
                case 106 : return "10GBase-SW";
                case 107 : return "10GBase-LX4";
                case 108 : return "10GBase-LR";
                case 109 : return "10GBase-LW";
                case 110 : return "10GBase-ER";
                case 111 : return "10GBase-EW";
                // For unlisted codes the input is parsed again. Values from 16000 to 65535
                // inclusive give "Vendor Reserved", for example 32768, while 200 or 70000 give
                // "Not Available".
                default: if(!(((Integer.parseInt(type)) >= 16000) && ((Integer.parseInt(type)) <= 65535)))  return "Not Available";
                            return "Vendor Reserved";
            }
        }
        catch (Exception ex)
            {
                out.warning("[ HPMSA2312RaidUtil - getPortType ] Exception while getting PortType");
                ex.printStackTrace();
            }
            // Reached only after an exception, because every switch branch returns.
            return "Not Available";
    }
    
    /**
     * Codes outside 0 to 11 fall out of the switch without returning, and unparsable input is
     * caught and logged. Both reach the shared "Not Available" at the end.
     */
    public static String getLinkTechnology(String linkTech)
    {
        try{
        switch(Integer.parseInt(linkTech))
        {
            case 0 : return "Unknown";
            case 1 : return "Other";
            case 2 : return "Ethernet";
            case 3 : return "IB";
            case 4 : return "FC";
            case 5 : return "FDDI";
            case 6 : return "ATM";
            case 7 : return "Token Ring";
            case 8 : return "Frame Relay";
            case 9 : return "Infrared";
            case 10 : return "BlueTooth";
            case 11 : return "Wireless LAN";
        }
        }
        catch(Exception ex)
        {
            out.warning(" [ HPMSA2312RaidUtil - getLinkTechnology ] Exception while getting LinkTechnology");
            ex.printStackTrace();
        }
        return "Not Available";
    }
    public static String getStorageExtentState(Vector storageExtentStatus) throws Exception
    {
        // Only codes 2 and 14 are named. The vector [2, 6] therefore becomes "OK-Not Available".
        Vector vec = new Vector();
        int size = storageExtentStatus.size();
        String response = "Not Available";

        for (int i = 0; i < size; i++)
        {
            // Resetting on each pass keeps an earlier "OK" from carrying over to a later code that
            // matches no case.
            response = "Not Available";
            switch(Integer.parseInt(storageExtentStatus.get(i).toString()))
            {
                case 2 : response = "OK"; break;
                case 14: response = "Aborted"; break;
            }
            vec.add(response);
        }
        return SMICommonUtil.convertVectorToString(vec, "-");
    }
 
  
   /**
     * Used to get the severity for the corresponding DiskDrive State.
     * @param  status
     * @return severity
     * @exception Exception
     */  
  public static int getDiskDriveSeverity(String status) throws Exception
  {
      // Two levels only: 1 when the text contains "Degraded", "Error" or "Stopped", otherwise 5,
      // which callers treat as "no event". "Supporting Entity In Error" therefore scores 1, while
      // "Stopping" stays 5 because it does not contain "Stopped".
      int severity = 5;
      
      if(status.indexOf("Degraded") != -1 || status.indexOf("Error") != -1 || status.indexOf("Stopped") != -1)
      {
          severity = 1;
      }
      return severity;
  }
  
  
  /**
   * Used to return the severity for the operationalStatus passed
   *
   * @param status
   * 
   * @return severity
   * 
   */
    public static int getStoragePoolSeverity(String status) throws Exception
    {
        int severity = 5;

        String
        operStatus = status.toLowerCase();
        // The text is lower-cased first, so matching ignores case, and branch order settles
        // overlapping words. "Non-Recoverable Error" gets 1 before the generic "error" test can
        // apply. "Predictive Failure" gets 2 before "failure" could give 4. "Degraded or Predicted
        // Failure" gets 4. Only text containing none of the listed words keeps 5.
        if (operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1)
        {
            severity = 1;
        }
        else if (operStatus.indexOf("predictive failure") != -1)
        {
            severity = 2;
        }
        else if (operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1)
        {
            severity = 4;
        }
        else if (operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1)
        {
            // Reached only when none of the earlier words appear, so a joined text holding both
            // "Aborted" and "Error" scores 4, not 3.
            severity = 3;
        }
        return severity;
    }
    
     /**
      * Compares raw code strings, not converted text. Codes 3, 6 and 10, which
      * getOperationalStatus names Degraded, Error and Stopped, give 1; anything else gives 5. A
      * null status also gives 5, because the literal is the receiver of equals.
      */
     public static int getFanSeverity(String status) throws Exception
  {
      int severity = 5;
      
      if("3".equals(status) || "6".equals(status) || "10".equals(status))
      {
          severity = 1;
      }
      return severity;
  }
    
   /**
    * Returns one slot per requested name, in the same order. "OperationalStatus" is converted from
    * its vector through getDiskDriveState. Any other property has its value turned into a string
    * with double quotes stripped, and a property the instance lacks stays "Not Available".
    */
   public static String[] getPropertyValues(CIMInstance cimIN,  String[] properties) throws Exception
  {
    int 
    size = properties.length;
    
    String[] array = new String[size];
    for(int i = 0 ; i < size ; i++ )
    {
        array[i] = "Not Available";
        
        if(properties[i].equals("OperationalStatus"))
        {
            // The status is always converted with the disk-drive table here; the pool and extent
            // variants below differ only in this call.
            array[i] = getDiskDriveState(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus"));
        }
        else
        {
            if(cimIN.getProperty(properties[i])!=null && cimIN.getProperty(properties[i]).toString()!= "")
            {
                String
                value = cimIN.getProperty(properties[i]).getValue().toString();
                // A value rendered with surrounding double quotes, such as a quoted name, is
                // stored without them, so later equality checks compare the bare text.
                array[i] = value.replaceAll("\"","");
            }
        }
    }
    return array;
  }

/**
 * Same as getPropertyValues, except the status vector goes through getStoragePoolState.
 */
public static String[] getPropertyValuesForPool(CIMInstance cimIN,  String[] properties) throws Exception
    {
        int
        size = properties.length;

        String[] array = new String[size];
        for (int i = 0; i < size; i++)
        {
            array[i] = "Not Available";

            if (properties[i].equals("OperationalStatus"))
            {
                array[i] = getStoragePoolState(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus"));
            }
            else
            {
                if (cimIN.getProperty(properties[i])!=null && cimIN.getProperty(properties[i]).toString()!="")
                {
                    String
                    value = cimIN.getProperty(properties[i]).getValue().toString();
                    array[i] = value.replaceAll("\"","");
                }
            }
        }
        return array;
    }
    
     /**
      * Same as getPropertyValues, except the status goes through getStorageExtentState, which
      * names only codes 2 and 14.
      */
     public static String[] getPropertyValuesForExtent(CIMInstance cimIN,  String[] properties) throws Exception
  {
    int 
    size = properties.length;
    
    String[] array = new String[size];
    for(int i = 0 ; i < size ; i++ )
    {
        array[i] = "Not Available";
        
        if(properties[i].equals("OperationalStatus"))
        {
            array[i] = getStorageExtentState(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus"));
        }
        else
        {
            if(cimIN.getProperty(properties[i])!=null && cimIN.getProperty(properties[i]).toString()!= "")
            {
                String
                value = cimIN.getProperty(properties[i]).getValue().toString();
                array[i] = value.replaceAll("\"","");
            }
        }
    }
    return array;
  }
 
  
  
   /**
    * Scans every instance and compares its quote-stripped PoolID with primaryKey. When several
    * instances match, the last one wins. With no match, the returned array holds only nulls, so a
    * caller parsing a slot gets an exception. An instance without a PoolID property also throws.
    */
   public static String[] getValuesFromStPoolInst(ArrayList arr, String primaryKey, String[] strArr) throws Exception
    {
        int
        size = arr.size();
        
        String[] valueArr = new String[strArr.length];

        for (int i = 0; i < size; i++)
        {
            String
            primaryValue = ((CIMInstance) arr.get(i)).getProperty("PoolID").getValue().toString();
            String
            prVal = primaryValue.replaceAll("\"","");
            
            if(prVal.equals(primaryKey))
            {
                valueArr = getPropertyValuesForPool((CIMInstance) arr.get(i), strArr);
            }
        }
        return valueArr;
    }
    
     /**
      * Like getValuesFromStPoolInst, but keys on the Name property and compares its text as
      * returned, without stripping quotes. The last match wins, and no match leaves every slot
      * null.
      */
     public static String[] getValuesFromStExtentInst(ArrayList arr, String primaryKey, String[] strArr) throws Exception
  {
    int 
    size = arr.size();
    
    String[] valueArr = new String[strArr.length];
    
    for(int i=0; i < size; i++ )
    {
        String
        primaryValue = ((CIMInstance)arr.get(i)).getProperty("Name").getValue().toString();
        
        if(primaryValue.equals(primaryKey))
        {
            valueArr = getPropertyValuesForExtent((CIMInstance)arr.get(i), strArr);
        }
    }
    return valueArr;
  }
    
    //to get the capacity in terabyte
    public static double getTBFromBytes(double btValue)  throws Exception
    {
       // Divides by 1024 to the fourth power and truncates to three decimals through the int cast.
       // For example, 1.5e12 bytes gives 1.3642…, then 1364, then 1.364. Zero skips the division
       // and returns 0.0. Results whose thousandths exceed the int range, above about 2147483 TB,
       // cannot be represented by the cast.
       Double value = new Double(btValue);
       Double teraByte = new Double("0.0");
       
        if(value.compareTo(teraByte) != 0)
        {
           double val1 = Math.pow(1024,4);
           int
           intval = (int) ((value/val1) *1000);
           teraByte = intval/1000.0;
        }
        
       return teraByte;
    }
    
    
    /**
     * Writes state and capacity to the generic disk table, keyed by RAID_ID and DISK_IDENTIFIER.
     * Writes free and used figures to the model-specific disk table, keyed by RAID_ID and
     * DRIVE_ID, using the same name for both. The four writes are separate calls, so a failure
     * midway leaves the earlier cells changed. Any exception is logged and reported as false
     * rather than thrown.
     */
    public static boolean updateDiskDriveState(long raidDeviceId, String name, String status, String capacity, String free, String used) throws Exception
    {
        try
        {
            Hashtable
            keyColumn = new Hashtable();
            keyColumn.put("RAID_ID",raidDeviceId);
            keyColumn.put("DISK_IDENTIFIER",name);

            Hashtable
            keyColumn1 = new Hashtable();
            keyColumn1.put("RAID_ID",raidDeviceId);
            keyColumn1.put("DRIVE_ID",name);

            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_STATE", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_CAPACITY", capacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn1, "HPMSA2312DiskDrive", "DISK_FREECAPACITY", free);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn1, "HPMSA2312DiskDrive", "DISK_USEDCAPACITY", used);
            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  DISK_STATE for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
      /**
       * Keyed by DEVICE_ID and POOL_ID. Note the argument order: freeSpace goes to
       * REMAINING_MANAGED_SPACE and totalSpace to TOTAL_MANAGED_SPACE. An exception is logged and
       * returns false, leaving any cells already written in place.
       */
      public static boolean updateStoragePoolState(long raidDeviceId, String name, String status,String freeSpace, String totalSpace) throws Exception
    {
        try
        {

            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", raidDeviceId);
            keyColumn.put("POOL_ID", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StoragePool", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StoragePool", "REMAINING_MANAGED_SPACE", freeSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StoragePool", "TOTAL_MANAGED_SPACE", totalSpace);

            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  OPERATIONAL_STATUS for StoragePool:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
      
      /**
       * Four independent cell writes to the extent table, keyed by RAID_ID and NAME. The first
       * failure stops the rest, is logged and yields false.
       */
      public static boolean updateStorageExtentState(long raidDeviceId, String name, String availability, String status,String totalSpace, String configuredSpace) throws Exception
    {
        try
        {

            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageExtent", "AVAILABILITY", availability);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageExtent", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageExtent", "TOTAL_SPACE", totalSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageExtent", "CONFIGURED_SPACE", configuredSpace);

            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  OPERATIONAL_STATUS for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Writes status and three capacity strings to the storage volume table, keyed by RAID_ID and
     * NAME. updateStorageVolumes calls it for volumes present in both the previous and the current
     * poll.
     */
    public static boolean updateStorageExtentExist(long raidDeviceId, String primaryKey, String status,String totalSpace, String freeSpace, String usedSpace) throws Exception
    {
        try
        {

            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", raidDeviceId);
            keyColumn.put("NAME", primaryKey);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageVolume", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageVolume", "TOTAL_CAPACITY", totalSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageVolume", "FREE_CAPACITY", freeSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312StorageVolume", "USED_CAPACITY", usedSpace);
            
            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  OPERATIONAL_STATUS for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
     //updation of state for fan
    public static boolean updateFanState(long raidDeviceId, String name, String status) throws Exception
    {
        // One cell write keyed on RAID_ID and FAN_NAME. A failure is logged and reported as false,
        // never thrown.
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID",raidDeviceId);
            keyColumn.put("FAN_NAME",name);

            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312Fan", "FAN_STATUS", status);

            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  FAN_STATUS for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    
    //update state for power supply
    public static boolean updatePowerSupplyState(long raidDeviceId, String name, String status) throws Exception
    {
        // One cell write keyed on RAID_ID and SUPPLY_ID. A failure is logged and reported as
        // false.
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID",raidDeviceId);
            keyColumn.put("SUPPLY_ID",name);

            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "HPMSA2312PowerSupply", "POWER_STATUS", status);

            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  POWER_STATUS for Raid:"+raidDeviceId);
            e.printStackTrace();
            return false;
        }
    }

    
     //update state for power supply and controller
    public static boolean updateCtrlState(long raidDeviceId, String name, String status,  String batteryStatus) throws Exception
    {
        // Writes status to CONTROLLER_STATE and batteryStatus to PS_STATUS of the controller row,
        // keyed by RAID_ID and CONTROLLER_NAME. If the second write fails, the first stays
        // applied.
        try
        {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID",raidDeviceId);
            keyColumn.put("CONTROLLER_NAME",name);

            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "PS_STATUS", batteryStatus);

            return true;

        }
        catch(Exception e)
        {
            out.warning("Exception while trying to update  CONTROLLER_STATE & PS_STATUS for RaidController: "+ raidDeviceId +"_"+name);
            e.printStackTrace();
            return false;
        }
    }
  

  
    
    /**
     * Returns null in three cases: the model is null, the file does not exist, or loading fails.
     * updateInfo treats null as "no configuration" and stops.
     */
    public static java.util.Properties getModelSmiProps(String model)
  {
    if(model != null)
    {
      // The path is built from PureUtils.rootDir, so model "X" reads the file XSmi.properties in
      // its conf directory.
      String      smifile         = PureUtils.rootDir+File.separator+"conf"+File.separator+model+"Smi.properties"; 
      File        f               = new File (smifile);
      FileInputStream fis         = null;
      try
      {
        java.util.Properties proxyprops = new java.util.Properties();
        // A missing file is not an error: control leaves the try block and reaches the final
        // return null.
        if(f.exists())
        {
          fis     = new FileInputStream(f);
          proxyprops.load(fis);
          return proxyprops;
        }
      }
      catch(IOException exp)
      {
        out.warning("Exception while processing "+smifile+" : "+exp.getMessage());
        out.throwing("getModelSmiProps",exp.getMessage(),exp);
        exp.printStackTrace();
      }
      finally
      {
        // Runs whether loading succeeded, failed or the file was absent, so an opened stream is
        // always closed. A close failure is only logged.
        try
        {
          if(fis!=null)
          {
            fis.close();
          }
        }
        catch(IOException exp)
        {
          out.warning("Exception while closing FileInputStream :"+exp);
          exp.printStackTrace();
        }
      }
    }
    return null;
  }
  
    
      /**
       * Only adds a row to the caller's DataObject; nothing is stored until the caller passes that
       * object to DataAccess.add. updateDiskDrives puts this row and the generic disk row in one
       * object and persists both with a single add.
       */
      public static void addHPMSA2312DiskDriveRow(DataObject raidObject, Object raidDeviceId, String driveId, String diskManufacturer, String diskSerialNumber, String diskType,String diskFreeCapacity, String diskUsedCapacity) throws Exception
  {
      Row diskDriveRow = new Row("HPMSA2312DiskDrive");
    
      diskDriveRow.set("RAID_ID", raidDeviceId);
      diskDriveRow.set("DRIVE_ID", driveId);
      diskDriveRow.set("DISK_MANUFACTURER", diskManufacturer);
      diskDriveRow.set("DISK_SERIAL_NO", diskSerialNumber);
      diskDriveRow.set("DISK_TYPE", diskType);
      diskDriveRow.set("DISK_FREECAPACITY", diskFreeCapacity);
      diskDriveRow.set("DISK_USEDCAPACITY", diskUsedCapacity);
              
      raidObject.addRow(diskDriveRow);
  }
  
  /**
   * numberOfSpares is the only non-string column set here. The row is keyed by DEVICE_ID and
   * POOL_ID, the same pair deleteStoragePools matches on.
   */
  public static void addHPMSA2312StoragePoolRow(DataObject raidObject, Object raidDeviceId, String poolId, int numberOfSpares, String operationalStatus, String owner, String raidLevel, String remainingManagedSpace, String totalManagedSpace) throws Exception
  {
      Row storagePoolRow = new Row("HPMSA2312StoragePool");
    
      storagePoolRow.set("DEVICE_ID", raidDeviceId);
      storagePoolRow.set("POOL_ID", poolId);
      storagePoolRow.set("NUMBER_OF_SPARES", numberOfSpares);
      storagePoolRow.set("OPERATIONAL_STATUS", operationalStatus);
      storagePoolRow.set("OWNER", owner);
      storagePoolRow.set("RAID_LEVEL", raidLevel);
      storagePoolRow.set("REMAINING_MANAGED_SPACE", remainingManagedSpace);
      storagePoolRow.set("TOTAL_MANAGED_SPACE", totalManagedSpace);
              
      raidObject.addRow(storagePoolRow);
  }
  
   /**
    * Builds one volume row keyed by RAID_ID and NAME, the pair deleteStorageVolumes and
    * updateStorageExtentExist also use. The caller persists it.
    */
   public static void addHPMSA2312StorageVolumeRow(DataObject raidObject, Object raidDeviceId, String name, String opStatus, String totalCapacity, String freeCapacity, String usedCapacity, String primordial, String currentOwner, String preferredOwner) throws Exception
  {
      Row storageVolumeRow = new Row("HPMSA2312StorageVolume");
    
      storageVolumeRow.set("RAID_ID", raidDeviceId);
      storageVolumeRow.set("NAME", name);
      storageVolumeRow.set("OPERATIONAL_STATUS", opStatus);
      storageVolumeRow.set("TOTAL_CAPACITY", totalCapacity);
      storageVolumeRow.set("FREE_CAPACITY", freeCapacity);
      storageVolumeRow.set("USED_CAPACITY", usedCapacity);
      storageVolumeRow.set("PRIMORDIAL", primordial);
      storageVolumeRow.set("CURRENT_OWNER", currentOwner);
      storageVolumeRow.set("PREFERRED_OWNER", preferredOwner);
              
      raidObject.addRow(storageVolumeRow);
  }
  
  /**
   * Adds a fan row keyed by RAID_ID and FAN_NAME, the pair updateFanState updates by.
   */
  public static void addHPMSA2312FanRow(DataObject raidObject, Object raidDeviceId, String fanName, String fanStatus) throws Exception
  {
      Row fanRow = new Row("HPMSA2312Fan");
    
      fanRow.set("RAID_ID", raidDeviceId);
      fanRow.set("FAN_NAME", fanName);
      fanRow.set("FAN_STATUS", fanStatus);
              
      raidObject.addRow(fanRow);
  }
  
   /**
    * Adds a power supply row keyed by RAID_ID and SUPPLY_ID, matching updatePowerSupplyState.
    */
   public static void addHPMSA2312PowerSupplyRow(DataObject raidObject, Object raidDeviceId, String supplyName, String supplyStatus) throws Exception
  {
      Row fanRow = new Row("HPMSA2312PowerSupply");
    
      fanRow.set("RAID_ID", raidDeviceId);
      fanRow.set("SUPPLY_ID", supplyName);
      fanRow.set("POWER_STATUS", supplyStatus);
              
      raidObject.addRow(fanRow);
  }
  
  /**
   * Keyed only by PORT_ID, with no array identifier column, unlike the other row builders.
   */
  public static void addHPMSA2312PortRow(DataObject raidObject, Object portDeviceId, String portType, String portLinkTech, String permanentAddress, String networkAddress,String location) throws Exception
  {
      Row portRow = new Row("HPMSA2312Port");
    
      portRow.set("PORT_ID", portDeviceId);
      portRow.set("TYPEOFPORT", portType);
      portRow.set("LINKTECHNOLOGY", portLinkTech);
      portRow.set("PERMANENTADDRESS", permanentAddress);
      portRow.set("NETWORKADDRESS", networkAddress);
      portRow.set("LOCATION", location);
              
      raidObject.addRow(portRow);
  }
  
  /**
   * Sum of raw disk capacities in bytes, built by updateDiskDrives. updateStoragePools later
   * overwrites it with its terabyte form before writing the array capacity. Because both steps act
   * on this one static value, calling the pool pass without a preceding disk pass would divide an
   * already converted figure again. It is shared by every array polled in the same JVM.
   */
  public static double systemCapacity = 0.0;
  
  /**
   * Per-array cache of the disk keys seen in the last poll, keyed by managed object name, with an
   * ArrayList as each value. It lets the next poll find added and removed disks without querying
   * the table.
   */
  private static java.util.Properties diskDrivePkList = new java.util.Properties();
  
  /**
   * Reconciles the disk tables with the array. Keys from the previous poll are compared with keys
   * built from systemDiskDriveList. New disks are read from diskDriveInstList and inserted, known
   * disks get state and capacity updates, and vanished disks are deleted, with events raised for
   * bad states and deletions. It also recomputes systemCapacity and the array's drive count, and
   * caches the current keys.
   */
  public static void updateDiskDrives(CIMClient client, ArrayList systemDiskDriveList,Long raidDeviceId, ArrayList diskDriveInstList,Properties smiProps) throws Exception
  {
    String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
    DataObject raidSanObject  = null;
    
    // Reset here so the total covers only the disks of this poll.
    systemCapacity = 0.0;
    ArrayList lastDiskDrivePkList = (ArrayList)diskDrivePkList.get(raidMOName);
    // An empty cached list is treated like a missing one and reloaded from the database, so an
    // array with no disks queries the table on every poll.
    if(lastDiskDrivePkList==null || lastDiskDrivePkList.isEmpty())
    {
      lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId,"DiskDrive","RAID_ID",new String[]{"RAID_ID","DISK_IDENTIFIER"});
      diskDrivePkList.put(raidMOName, lastDiskDrivePkList);
    }
    
    ArrayList latestDiskDrivePkList = new ArrayList();
    
    for(int i = 0 ; i < systemDiskDriveList.size() ; i++ )
    {
      // Each key combines the device id and the disk name through UpdateUtil.getResyncKey, so it
      // compares directly with keys loaded from the database.
      String latestdiskPk =  UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemDiskDriveList.get(i)}); 
      latestDiskDrivePkList.add(latestdiskPk);
    }
    
    // The comparison yields added, existing and deleted key sets. The loop below visits only the
    // latest keys, so deletions are handled separately after it.
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList,latestDiskDrivePkList); 
      
    for(int i=0; i < latestDiskDrivePkList.size(); i++ )
    {
      String diskPk = (String)latestDiskDrivePkList.get(i);
      try
      {
        if(resyncKeys.addedKeys.contains(diskPk))
        {
          // A fresh DataObject for each new disk keeps a failed insert from carrying rows into the
          // next disk's add.
          raidSanObject  = DataAccess.constructDataObject();
          
          try
          {
            // Index 1 of the split key is the disk name and index 0 the device id, as the deletion
            // loop below also relies on.
            String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
            
            // Order matters: Type and OperationalStatus come from the disk instance. The Name slot
            // makes getValuesFromDiskInst fill it and the next three slots from the associated
            // extent, so those four must stay last and together.
            String[] diskDrivePropsArr = getValuesFromDiskInst(client,smiProps,diskDriveInstList,diskDrivePk,new String[]{"Type", "OperationalStatus","Name","BlockSize","NumberOfBlocks","ConsumableBlocks"});
            
            // The array always has the requested six slots, so this check passes. Missing data
            // shows up instead as "Not Available" or null, which makes the number parsing below
            // throw.
            if (diskDrivePropsArr != null && diskDrivePropsArr.length >= 1)
            {
              
              String type = diskDrivePropsArr[0];
              String diskDriveOpSt = diskDrivePropsArr[1];
              // The extent name is split on "/" into serial number, manufacturer and model, for
              // example "S1/M/X". With fewer than three parts, all three stay "Not Available".
              String
              model_Manufacturer_SerialNo[] = diskDrivePropsArr[2].split("/");
              String
              serialNumber = "Not Available";
              String
              manufacturer = "Not Available";
              String
              driveModel = "Not Available";
              if (model_Manufacturer_SerialNo.length > 2)
              {
                serialNumber = model_Manufacturer_SerialNo[0];
                manufacturer = model_Manufacturer_SerialNo[1];
                driveModel = model_Manufacturer_SerialNo[2];
              }
              
              // Capacity is BlockSize × NumberOfBlocks and free space is BlockSize ×
              // ConsumableBlocks. For example, 512 × 2,000,000 = 1,024,000,000 bytes, formatted as
              // "976.562 MB". A "Not Available" slot makes new Double throw; the inner catch logs
              // it and the disk is skipped before anything is added.
              double diskCapDouble = (new Double(diskDrivePropsArr[3])) * (new Double(diskDrivePropsArr[4]));
              double diskFreeCapDouble = (new Double(diskDrivePropsArr[3])) * (new Double(diskDrivePropsArr[5]));
              // Raw bytes are summed before formatting, because updateStoragePools converts the
              // total to terabytes later.
              systemCapacity += diskCapDouble;
              String diskCapacity = convertBytesIntoKbUptoPb(Double.toString(diskCapDouble));
              String diskFreeCapacity = convertBytesIntoKbUptoPb(Double.toString(diskFreeCapDouble));
              String diskUsedCapacity = convertBytesIntoKbUptoPb(Double.toString(diskCapDouble - diskFreeCapDouble));
              
              SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, driveModel, diskDriveOpSt, diskCapacity);
              addHPMSA2312DiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, manufacturer, serialNumber, type, diskFreeCapacity, diskUsedCapacity);
              // One add stores the generic row and the model-specific row together.
              DataAccess.add(raidSanObject);
              
              int diskSeverity = getDiskDriveSeverity(diskDriveOpSt);
              
              // getDiskDriveSeverity returns only 1 or 5, so an event is raised only for degraded,
              // error or stopped states.
              if (diskSeverity != 5)
              {
                String diskEntity = "DISK_"+diskDrivePk;
                String diskEventMessage = "Disk Drive Operational Status :: " + diskDriveOpSt;
                SMICommonUtil.generateStatusEvent(diskSeverity, diskEventMessage, raidMOName, diskEntity, "RAID");
              }
              
            }
          }
          catch(Exception diskex)
          {
            out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
            out.throwing("HDSRaidSMIUtil", "updateDiskDrives", diskex);
            diskex.printStackTrace();
          }
        }
        else if(resyncKeys.existingKeys.contains(diskPk))
        {
          String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
          
          // the extent values come back as Name, BlockSize, NumberOfBlocks and ConsumableBlocks in a row
          String[] diskDrivePropsArr = getValuesFromDiskInst(client,smiProps,diskDriveInstList,diskDrivePk,new String[]{"OperationalStatus","Name","BlockSize","NumberOfBlocks","ConsumableBlocks"});
          if (diskDrivePropsArr != null && diskDrivePropsArr.length >= 1)
          {
            String opStatus = diskDrivePropsArr[0];
              
            // Indices sit one lower than in the added branch because Type is not requested here.
            double diskCapDouble = (new Double(diskDrivePropsArr[2])) * (new Double(diskDrivePropsArr[3]));
            double diskFreeCapDouble = (new Double(diskDrivePropsArr[2])) * (new Double(diskDrivePropsArr[4]));
            double diskUsedCapacity = diskCapDouble - diskFreeCapDouble;
            systemCapacity += diskCapDouble;
            
              // updateDiskDriveState swallows its own failures and returns false, which is ignored
              // here, so the severity event below still fires.
              updateDiskDriveState(raidDeviceId, diskDrivePk, opStatus, convertBytesIntoKbUptoPb(Double.toString(diskCapDouble)), convertBytesIntoKbUptoPb(Double.toString(diskFreeCapDouble)), convertBytesIntoKbUptoPb(Double.toString(diskUsedCapacity)));
              
              int diskSeverity = getDiskDriveSeverity(opStatus);
              if (diskSeverity != 5)
              {
                String diskEntity = "DISK_"+diskDrivePk;
                String diskEventMessage = "Disk Drive Operational Status :: " + opStatus;
                SMICommonUtil.generateStatusEvent(diskSeverity, diskEventMessage, raidMOName, diskEntity, "RAID");
                }
          }
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Update Disk Drive HP MSA2312 RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
        e.printStackTrace();
        out.throwing("HPMSA2312Util", "updateDiskDrives", e);
      }
    }
    
    // Each deleted key is split back into device id and name, and keys that do not give exactly
    // two parts are skipped. The row removal goes through SMIArrayUtil.deleteDiskDrives, followed
    // by a severity 3 event.
    for(int i=0; i < resyncKeys.deletedKeys.size(); i++ )
    {
      String diskPk = (String)resyncKeys.deletedKeys.get(i);
      try
      {
        String delKeys[] = UpdateUtil.getKeyValues(diskPk);
        if(delKeys.length==2)
        {
          SMIArrayUtil.deleteDiskDrives(new Long(delKeys[0]),delKeys[1]);
          String entity = "DISKDRIVE_"+delKeys[1];
          String eventMessage = entity+" DELETED";
          SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Delete DiskDrive HP MSA2312 RAID : DiskDrivePk : "+diskPk);
        out.throwing("HPMSA2312Util", "updateDiskDrives", e);
      }
    }
    
    
    // Counted from the latest keys, so a disk whose insert failed above is still included in the
    // drive count.
    int noOfDiskDrives = latestDiskDrivePkList.size();
    
    Hashtable keyColumn = new Hashtable();
    keyColumn.put("DEVICE_ID",raidDeviceId);
    
    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", noOfDiskDrives);
    
    // Stored last. If the drive-count update above throws out of the method, the cache keeps the
    // older list and the next poll repeats the comparison from it.
    diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
  }
  
   //convert bytes value into KB upto PB value
    public static String convertBytesIntoKbUptoPb(String totalBytes)
    {
        double result = 0.0;
        try{
        double bytes = Double.parseDouble(totalBytes);
        // Zero is returned as "0.0" however it was written, for example "0" gives "0.0".
        if(bytes == 0.0) return bytes + "" ;
        else if(((bytes/1024) < 1024)&&((bytes/1024) >= 1))
        {
            // Each unit branch truncates to three decimals through the long cast rather than
            // rounding. For example, 1536 bytes gives 1.5 KB and 1,000,000 bytes gives 976.562 KB.
            double totalBytesDoub = Double.parseDouble(totalBytes);
            long totSizeTBLong = (long) (totalBytesDoub/Math.pow(1024, 1) * 1000);
            return totSizeTBLong/1000.0+" KB";  // trimmed
        }
        else if(((bytes/1024) >= 0) && ((bytes/1024)<1))
        {
            // Below 1024 bytes, the input string comes back unchanged and without a unit, for
            // example "500.0".
            return totalBytes;
        }
        else if(((bytes/(Math.pow(1024, 2))) < 1024) && (bytes/(Math.pow(1024, 2))) >= 1)
        {
            double totalBytesDoub = Double.parseDouble(totalBytes);
            long totSizeTBLong = (long) (totalBytesDoub/Math.pow(1024, 2) * 1000);
            // Example: 5,000,000,000 bytes is not below 1024 MB, so it falls to the GB branch and
            // gives "4.656 GB".
            return totSizeTBLong/1000.0+" MB";   //trimmed
        }
        else if(((bytes/(Math.pow(1024, 3))) < 1024) && (bytes/(Math.pow(1024, 3)))>= 1)
        {
            double totalBytesDoub = Double.parseDouble(totalBytes);
            long totSizeTBLong = (long) (totalBytesDoub/Math.pow(1024, 3) * 1000);
            return totSizeTBLong/1000.0+" GB";  //trimmed
        }


        else if(((bytes/(Math.pow(1024, 4))) < 1024) && (bytes/(Math.pow(1024, 4)))>=1)
        {
            double totalBytesDoub = Double.parseDouble(totalBytes);
            long totSizeTBLong = (long) (totalBytesDoub/Math.pow(1024, 4) * 1000);
            return totSizeTBLong/1000.0+" TB";  //trimmed
        }
        else
        {
            // Catches everything from 1024 TB upward, and also negative inputs, since those match
            // no earlier branch. For example, -2048 truncates to "0.0 PB".
            double totalBytesDoub = Double.parseDouble(totalBytes);
            long totSizeTBLong = (long) (totalBytesDoub/Math.pow(1024, 5) * 1000);
            return totSizeTBLong/1000.0+" PB";   // trimmed
        }
        }
        catch(Exception ex)
        {
            out.warning("[ HPMSA2312RaidUtil - convertBytesIntoKbUptoPb ] Exception while trying to convert bytes to TB");
            ex.printStackTrace();
        }
        // A parse failure, such as "Not Available" or null, is logged and the input is returned as
        // given.
        return totalBytes;
    }

  
  /**
   * Byte totals over non-primordial pools, reset at the start of updateStoragePools and replaced
   * by terabyte values at its end before being written.
   */
  private static double systemConfiguredCapacity = 0.0;
  private static double systemUsedCapacity = 0.0;
  private static double systemFreeCapacity = 0.0;
  /**
   * Pool key cache per array name. Unlike the disk cache, an empty cached list is kept and not
   * reloaded from the database.
   */
  private static java.util.Properties storagePoolPkList = new java.util.Properties();
  
  /**
   * Same pattern as updateDiskDrives, applied to the model-specific pool table. While visiting
   * pools, it sums configured and free bytes of non-primordial pools. It finishes by converting
   * those sums and the disk total from updateDiskDrives to terabytes and writing the array
   * capacity.
   */
  public static void updateStoragePools(CIMClient client, ArrayList systemStoragePoolList,Long raidDeviceId, ArrayList storagePoolInstList) throws Exception
  {
    String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
    DataObject raidSanObject  = null;
    
    // systemUsedCapacity is not reset because it is recomputed from these two totals at the end.
    systemConfiguredCapacity = 0.0;
    systemFreeCapacity = 0.0;
    ArrayList lastStoragePoolPkList = (ArrayList)storagePoolPkList.get(raidMOName);
    if(lastStoragePoolPkList==null)
    {
      lastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId,"HPMSA2312StoragePool","DEVICE_ID",new String[]{"DEVICE_ID","POOL_ID"});
      storagePoolPkList.put(raidMOName, lastStoragePoolPkList);
    }
    
    ArrayList latestStoragePoolPkList = new ArrayList();
    
    for(int i = 0 ; i < systemStoragePoolList.size() ; i++ )
    {
      String latestPoolPk =  UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemStoragePoolList.get(i)});
      latestStoragePoolPkList.add(latestPoolPk);
    }
    
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList,latestStoragePoolPkList);  
    
    for(int i=0; i < latestStoragePoolPkList.size(); i++ )
    {
      String poolPk = (String)latestStoragePoolPkList.get(i);
      try
      {
        if(resyncKeys.addedKeys.contains(poolPk))
        {
          raidSanObject  = DataAccess.constructDataObject();
          
          try
          {
            String storagePoolPk = UpdateUtil.getKeyValues(poolPk)[1];
            
            // Primordial is requested last because it only decides whether this pool's bytes count
            // toward the array totals.
            String[] storagePoolArr = getValuesFromStPoolInst(storagePoolInstList, storagePoolPk, new String[]{"NumberOfSpares", "OperationalStatus", "Owner", "RaidLevel", "RemainingManagedSpace", "TotalManagedSpace", "Primordial"});
            
            // Parsing "Not Available" or a null slot throws, so the pool is logged and skipped
            // before any row is built.
            int numberOfSpares = Integer.parseInt(storagePoolArr[0]);
            String poolOpStatus = storagePoolArr[1];
            String poolOwner = storagePoolArr[2];
            String poolRaidLevel = storagePoolArr[3];
            // The formatted strings are stored, while the unformatted byte strings are summed
            // further down.
            String poolRemainSpace = convertBytesIntoKbUptoPb(storagePoolArr[4]);
            String poolTotalSpace = convertBytesIntoKbUptoPb(storagePoolArr[5]);
            
            addHPMSA2312StoragePoolRow(raidSanObject, raidDeviceId, storagePoolPk, numberOfSpares, poolOpStatus, poolOwner, poolRaidLevel, poolRemainSpace, poolTotalSpace);
            DataAccess.add(raidSanObject);
            
            int stPoolSeverity = getStoragePoolSeverity(storagePoolArr[1]);
            
            String message = "Storge Pool Operational Status :: "+poolOpStatus;
            
            // New pools raise an event only for severities 1, 2 or 3, so a severity 4 state is not
            // reported on insert, whereas the existing branch raises for anything but 5.
            if(stPoolSeverity == 1 || stPoolSeverity ==2 || stPoolSeverity == 3 )
            {
                SMICommonUtil.generateStatusEvent(stPoolSeverity, message, raidMOName,"OPERSTATE", "RAID");
            }
            // Only the exact text "false" counts. For example, a pool with 1000 total and 400
            // remaining bytes adds 1000 to configured and 400 to free, while a primordial pool
            // adds nothing.
            if(storagePoolArr[6].equals("false"))
            {
                systemConfiguredCapacity += new Double(storagePoolArr[5]);
                systemFreeCapacity += new Double(storagePoolArr[4]);
            }
          }
          catch(Exception poolex)
          {
            out.warning("Exception while processing StoragePool :: "+poolPk+"::Message :"+poolex.getMessage());
            out.throwing("HPMSA2312Util", "updateStoragePools", poolex);
            poolex.printStackTrace();
          }
        }
        else if(resyncKeys.existingKeys.contains(poolPk))
        {
          String storagePoolPk = UpdateUtil.getKeyValues(poolPk)[1];
          
          // Four properties, in this order, give indices 0 to 3 below, with Primordial last.
          String[] storagePoolPropsArr = getValuesFromStPoolInst(storagePoolInstList, storagePoolPk, new String[]{"OperationalStatus","RemainingManagedSpace","TotalManagedSpace", "Primordial"});
          if (storagePoolPropsArr != null && storagePoolPropsArr.length >= 1)
          {
            String opStatus = storagePoolPropsArr[0];
            String remainingSpace = convertBytesIntoKbUptoPb(storagePoolPropsArr[1]);
            String spTotalSpace = convertBytesIntoKbUptoPb(storagePoolPropsArr[2]);
            
            if(storagePoolPropsArr[3].equals("false"))
            {
                systemConfiguredCapacity += new Double(storagePoolPropsArr[2]);
                systemFreeCapacity += new Double(storagePoolPropsArr[1]);
            }
            
            updateStoragePoolState(raidDeviceId, storagePoolPk, opStatus,remainingSpace, spTotalSpace);
            
            int diskSeverity = getStoragePoolSeverity(opStatus);
            if (diskSeverity != 5)
            {
              String diskEntity = "StoragePool_"+storagePoolPk;
              String diskEventMessage = "Storage Pool Operational Status :: " + opStatus;
              SMICommonUtil.generateStatusEvent(diskSeverity, diskEventMessage, raidMOName, diskEntity, "RAID");
                }
          }
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Update StoragePool HP MSA2312 RAID : "+raidMOName+" StoragePool Name : "+poolPk+e.getMessage());
        out.throwing("HPMSA2312Util", "updateStoagePools", e);
        e.printStackTrace();
      }
    }
    
    for(int i=0; i < resyncKeys.deletedKeys.size(); i++ )
    {
      String poolPk = (String)resyncKeys.deletedKeys.get(i);
      try
      {
        String delKeys[] = UpdateUtil.getKeyValues(poolPk);
        if(delKeys.length==2)
        {
          // Uses this class's deleteStoragePools, which matches both DEVICE_ID and POOL_ID, so
          // pools of other arrays with the same id are untouched.
          deleteStoragePools(new Long(delKeys[0]),delKeys[1]);
          String entity = "StoragePool_"+delKeys[1];
          String eventMessage = entity+" DELETED";
          SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Delete StorgePool HP MSA2312 RAID :"+ poolPk);
        out.throwing("HPMSA2312Util", "updateStoragePools", e);
        e.printStackTrace();
      }
    }
    
    try
    {
        // Used capacity is taken from the byte totals before they are converted, since converting
        // first would subtract values already truncated to terabytes. For example, 2 TiB
        // configured and 0.5 TiB free gives 1.5.
        systemUsedCapacity = getTBFromBytes(systemConfiguredCapacity - systemFreeCapacity);
        systemConfiguredCapacity = getTBFromBytes(systemConfiguredCapacity);
        // Converts the disk byte total left by updateDiskDrives in this same poll.
        systemCapacity = getTBFromBytes(systemCapacity);
        systemFreeCapacity = getTBFromBytes(systemFreeCapacity);
        SANDBUtil.updateRaidCapacity(raidDeviceId, systemCapacity+"", systemConfiguredCapacity,systemUsedCapacity,systemFreeCapacity);
    }
    catch(Exception ex)
    {
        out.warning("Exception while trying to updateRaidCapacity :" + ex);
        ex.printStackTrace();
    }
    // The cache is updated even when the capacity write failed, because that exception is caught
    // above.
    storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
  }
  
  /**
   * Finds disk instances whose quote-stripped DeviceID contains primaryVal as a substring; a later
   * matching instance overwrites an earlier one's values. Type and OperationalStatus are read from
   * the disk itself. The first other name walks to the associated extent and fills four
   * consecutive slots. Any exception is logged and the partial array returned, with unreached
   * slots left null.
   */
  private static String[] getValuesFromDiskInst(CIMClient client, Properties smiProps,ArrayList diskInstances, String primaryVal, String[] strArr) throws Exception
  {
    int 
    size = strArr.length;
    
    String[] resultArr = new String[size];
    int
    arrLen = diskInstances.size();
    try
    {
      for(int i = 0; i< arrLen; i++)
      {
        String nameVal = ((CIMInstance)diskInstances.get(i)).getProperty("DeviceID").getValue().toString().replaceAll("\"","");
        if(nameVal.contains(primaryVal))
        {
          for(int j=0; j < size; j++)
          {
            // Default for each slot, so a property the instance lacks reads as "Not Available"
            // rather than null.
            resultArr[j] = "Not Available";
            CIMInstance
            cimIns = (CIMInstance)diskInstances.get(i);
            if ( strArr[j].equals("OperationalStatus") || strArr[j].equals("Type") )
            {
              // The status vector is converted only when present. Type is copied as the raw value
              // string, without stripping quotes.
              if(strArr[j].equals("OperationalStatus") && SMICommonUtil.getVectorValue(cimIns, "OperationalStatus") != null)
              {
                resultArr[j] = getDiskDriveState(SMICommonUtil.getVectorValue(cimIns, "OperationalStatus"));
              }
              else
              {
                if(cimIns.getProperty(strArr[j])!=null && cimIns.getProperty(strArr[j]).toString()!= "")
                {
                  resultArr[j] = cimIns.getProperty(strArr[j]).getValue().toString();
                }
              }
            }
            else
            {
                // the remaining values are read from the associated storage extent
                CIMObjectPath
                diskCOP = cimIns.getObjectPath();
                // The association and result class names come from the smiProps keys
                // CIM_MediaPresent and CIM_StorageExtent, with the disk as Antecedent. If several
                // extents are found, the last one wins. If none is found, slot j keeps "Not
                // Available" and the next three slots stay null.
                java.util.Enumeration
                extentEn = SMICommonUtil.getAssociatedInstances(client,diskCOP,smiProps.get("CIM_MediaPresent").toString(),smiProps.get("CIM_StorageExtent").toString(),"Antecedent","Dependent",false,false,null);
                while(extentEn.hasMoreElements())
                {
                  CIMInstance
                  extentIns = (CIMInstance)extentEn.nextElement();
                  String[]
                  extentProps = HPMSA2312Util.getPropertyValues(extentIns, new String[] {"Name","BlockSize","NumberOfBlocks","ConsumableBlocks"});
                  // Slots j to j+3 receive Name, BlockSize, NumberOfBlocks and ConsumableBlocks.
                  // Callers must therefore request at least three names after the first non-status
                  // one, or the array index goes out of range.
                  resultArr[j] = extentProps[0];
                  resultArr[j+1] = extentProps[1];
                  resultArr[j+2] = extentProps[2];
                  resultArr[j+3] = extentProps[3];
                  
                }
              // Stops the slot loop, because the following slots were already filled from the
              // extent.
              break;
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      out.warning("Exception while getting values from Disk Drive Instance ::"+primaryVal);
      ex.printStackTrace();
    }
    return resultArr;
  }
  
   /**
    * Pairs the two lists by position. The Name in instances2 is matched by substring, other
    * properties are read from instances2, and OperationalStatus and Type are read from instances1.
    * The lists must be index-aligned, with instances1 at least as long; otherwise the index error
    * is caught, logged, and a partial array returned.
    */
   private static String[] getValuesFromInst(ArrayList instances1, ArrayList instances2, String primaryVal, String[] strArr) throws Exception
  {
    int 
    size = strArr.length;
    
    String[] resultArr = new String[size];
    int
    arrLen = instances2.size();
    try
    {
      for(int i = 0; i< arrLen; i++)
      {
        String nameVal = ((CIMInstance)instances2.get(i)).getProperty("Name").getValue().toString().replaceAll("\"","");
        if(nameVal.contains(primaryVal))
        {
          for(int j=0; j < size; j++)
          {
            resultArr[j] = "Not Available";
            CIMInstance
            cimIns1 = (CIMInstance)instances1.get(i);
            CIMInstance
            cimIns2 = (CIMInstance)instances2.get(i);
            if ( (!strArr[j].equals("OperationalStatus") && !strArr[j].equals("Type")))
            {
              if(cimIns2.getProperty(strArr[j])!=null && cimIns2.getProperty(strArr[j]).toString()!= "")
                {
                  resultArr[j] = cimIns2.getProperty(strArr[j]).getValue().toString();
                }
            }
            else if (strArr[j].equals("OperationalStatus"))
            {
              // Status is converted with the disk-drive table only when its vector is present;
              // otherwise the slot keeps "Not Available".
              if(SMICommonUtil.getVectorValue(cimIns1, "OperationalStatus") != null)
              {
                resultArr[j] = getDiskDriveState(SMICommonUtil.getVectorValue(cimIns1, "OperationalStatus"));
              }
            }
            else
            {
              resultArr[j] = cimIns1.getProperty(strArr[j]).getValue().toString();
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      out.warning("Exception while getting values from Disk Drive Instance ::"+primaryVal);
      ex.printStackTrace();
    }
    return resultArr;
  }
  
  /**
   * Both conditions are combined with and, so a disk with the same identifier on another array is
   * not removed.
   */
  public static void deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception
  {
    Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"), deviceId, 0);
    criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"), diskDriveName, 0));
    DataAccess.delete(criteria);
  }
  
  /**
   * Deletes pool rows matching both DEVICE_ID and POOL_ID, the key pair used when the rows were
   * added.
   */
  public static void deleteStoragePools(Long deviceId, String storagePoolName) throws Exception
  {
    Criteria criteria = new Criteria(new Column("HPMSA2312StoragePool","DEVICE_ID"), deviceId, 0);
    criteria = criteria.and(new Criteria(new Column("HPMSA2312StoragePool","POOL_ID"), storagePoolName, 0));
    DataAccess.delete(criteria);
  }
  
   /**
    * Deletes volume rows matching both RAID_ID and NAME, so a volume of the same name on another
    * array stays.
    */
   public static void deleteStorageVolumes(Long deviceId, String storageVolumeName)  throws Exception
  {
    Criteria criteria = new Criteria(new Column("HPMSA2312StorageVolume","RAID_ID"), deviceId, 0);
    criteria = criteria.and(new Criteria(new Column("HPMSA2312StorageVolume","NAME"), storageVolumeName, 0));
    DataAccess.delete(criteria);
  }
  
   /**
    * Builds one key string per matching row, joining the key columns' values in the given order
    * with "-OPSTOR-". For example, columns RAID_ID and NAME with 7 and "V1" give "7-OPSTOR-V1".
    * Errors are logged and never thrown, so callers get an empty or partial list.
    */
   public static ArrayList getPKList(Long deviceId, String tableName, String deviceIdColName, String[] priKeyColNames)
  {
    ArrayList pkList = new ArrayList();
    Long devId = null;
    try
    {
      RelationalAPI relApi = RelationalAPI.getInstance();
      
      SelectQuery selectQuery = null;
      DataSet ds = null;
      Criteria criteria = null;
      
      selectQuery = new SelectQueryImpl(new Table(tableName));
      for(int i = 0 ; i < priKeyColNames.length ; i++)
      {
        selectQuery.addSelectColumn(new Column(tableName,priKeyColNames[i]));
      }
      criteria = new Criteria(new Column(tableName, deviceIdColName), deviceId, 0);
      
      selectQuery.setCriteria(criteria);
      
      ds = relApi.executeQuery(selectQuery, relApi.getConnection());
      
      String pk=null;
      try
      {
        while (ds.next())
        {
          for(int i = 0 ; i < priKeyColNames.length ; i++)
          {
            // The first column starts the key and the others are appended with the separator.
            if(pk==null)
              pk = ds.getValue(priKeyColNames[i]).toString();
            else
              pk = pk+"-OPSTOR-"+ds.getValue(priKeyColNames[i]).toString();
          }
          if(pk!=null)
          {
            pkList.add(pk);
            // Reset after each row so one row's values do not run into the next row's key.
            pk=null;
          }
        }
      }
      catch (Exception e)
      {
        out.warning("Error : " + e.getMessage());
        out.throwing("Error  ", e.getMessage(), e);
        e.printStackTrace();
        // The rethrow leaves the inner block after finally closes the DataSet, and lands in the
        // outer catch, which logs it.
        throw e;
      }
      finally
      {
        if (ds != null)
        {
          try
          {
            ds.close();
          }
          catch (Exception e)
          {
            out.warning("Exception while trying to close DataSet :"+e);
          }
        }
      }
    }
    catch(Exception e)
    {
      out.warning("Exception while trying to fetch the PKs "+deviceId);
      out.throwing("SANDBUtil", "getPKList", e);
    }
    return pkList;
  }
  
  /**
   * Refreshes only the volume table of one array. It looks up the managed object for raidDeviceId
   * and reads its connection settings. It opens a CIM client, picks the provider system whose
   * ElementName equals deviceName, gathers that system's volumes and passes them to
   * updateStorageVolumes. The result is a status message rather than an exception.
   */
  public static String updateInfo(Long raidDeviceId,String updateEntity,String deviceName)  throws Exception
  {
        try
        {
            TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
            String raidName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
            ManagedObject  mObj = topoApi.getByName(raidName);
            if(mObj == null)
            {
                out.warning("Update Failed : raidDeviceId= "+raidDeviceId+" raidName = "+raidName+" raidMo ="+mObj);
                return "Update Unsuccessful : Internal Error";
            }
            else
            {
                mObj.getName();
                mObj.getProperties();
                // The address, model, credentials, namespace, port and SSL flag are all stored as
                // user properties on the managed object under these names.
                String ipAddress = (String)mObj.getUserProperty("smiServerIP");
                String smiModelName = (String)mObj.getUserProperty("smiModelName");
                String smiUserName = (String)mObj.getUserProperty("smiusername");
                String smiPassword = (String)mObj.getUserProperty("smipassword");
                String namespace = (String)mObj.getUserProperty("namespace");

                String port = (String)mObj.getUserProperty("port");
                String ssl = (String)mObj.getUserProperty("ssl");
                Properties smiProps = HPMSA2312Util.getModelSmiProps(smiModelName);

                if(smiProps == null)
                {
                   out.warning("SMI Props not available for smiModelName : "+smiModelName);
                   return "Update Unsuccessful";
                }

                CIMClient
                client = null;
                try
                {
                    String protocol = "https";
                    // Only "Disabled", in any letter case, switches to plain http; any other value
                    // keeps https.
                    if(ssl.equalsIgnoreCase("Disabled"))
                    {
                        protocol = "http";
                    }

                    String uri=protocol+"://"+ipAddress+":"+port+"/"+namespace;
                    CIMNameSpace ns = new CIMNameSpace(uri);
                    UserPrincipal principal = new UserPrincipal(smiUserName);
                    PasswordCredential credential = new PasswordCredential(smiPassword);		          
                    client = new CIMClient(ns, principal,credential);

                    java.util.Enumeration
                    en = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_TopComputerSystem").toString()),true,false);
                    while (en.hasMoreElements())
                    {
                        CIMInstance
                        arrayInst = (CIMInstance)en.nextElement();
                        CIMObjectPath
                        arCop = arrayInst.getObjectPath();
                        CIMProperty arNameProp = arrayInst.getProperty("ElementName"); 
                        String arrayName = arNameProp.getValue().toString().replaceAll("\"", "");

                        // Every system the provider returns is visited, but only the one whose
                        // quote-stripped ElementName equals deviceName is processed.
                        if (!arrayName.equals(deviceName))
                        {
                            continue;
                        }
                        ArrayList storageVolumeInstList = new ArrayList();
                        ArrayList storageVolumeLatestList = new ArrayList();
                        // Volumes are enumerated across the whole provider and then filtered by
                        // SystemName against the array name.
                        java.util.Enumeration
                        stVolEn = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_StorageVolume").toString()), true, false);
                        if (stVolEn == null || !stVolEn.hasMoreElements())
                        {
                            out.warning("No Instances available for : " + smiProps.get("DHS_StorageVolume").toString() + " : Storage Updating not done");
                        }
                        while (stVolEn.hasMoreElements())
                        {
                            CIMInstance
                            storageVolInst = (CIMInstance) stVolEn.nextElement();
                            if (storageVolInst.getProperty("SystemName").getValue().toString().equals(arrayName))
                            {
                                String[] storageVolArr = getPropertyValues(storageVolInst, new String[] {"Name"});
                                storageVolumeLatestList.add(storageVolArr[0]);
                                storageVolumeInstList.add(storageVolInst);
                            }
                        }

                        if(storageVolumeLatestList.isEmpty())
                        {
                            out.warning("HPMSA2312Util :: StorageExtentList is Empty");
                            // With no volumes for this array, the update is skipped, so nothing is
                            // deleted from the table when the provider returns none.
                            continue;
                        }
                        
                        updateStorageVolumes(client,storageVolumeLatestList,raidDeviceId,storageVolumeInstList);
                    }
                    // Reported as successful even when no system matched deviceName and nothing
                    // was updated.
                    return "Update Successful";
                }
                catch(Exception ex)
                {
                    out.warning("Exception while updating StorageVolume for Array "+ex.getMessage());
                    out.throwing("HPMSA2312Util","updating StorageVolume", ex);
                    ex.printStackTrace();
                    return "Update Unsuccessful : Internal Exception";
                }
                finally
                {
                    // The finally block closes the client on both the success and failure paths; a
                    // close error is only logged.
                    if(client != null)
                    {
                        try
                        {
                            client.close();
                        }
                        catch(Exception closeEx)
                        {
                            out.warning("Exception while closing CIMClient :"+closeEx);
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Covers failures before the connection, such as the topology lookup.
            out.warning("Update Failed  :"+e.getMessage());
            out.throwing("Update Failed", e.getMessage(), e);
            return "Update Unsuccessful : Internal Exception";
        }
        
    }
  
   /**
    * Volume key cache per array name, filled from the database only when absent.
    */
   private static java.util.Properties storageVolumePkList = new java.util.Properties();
   
   /**
    * Same reconciliation as updateStoragePools, applied to the volume table. New volumes are
    * inserted with capacities and owners, and raise an added event plus a status event. Existing
    * volumes get status and capacity updates. Vanished volumes are deleted with a severity 3
    * event. Every failure is caught and logged, so this method never throws.
    */
   private static void updateStorageVolumes(CIMClient client, ArrayList systemStorageVolumeList,Long raidDeviceId, ArrayList storageVolumeInstList)
  {
    String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
    DataObject raidSanObject  = null;
    
    ArrayList lastStorageVolumePkList = (ArrayList)storageVolumePkList.get(raidMOName);
    if(lastStorageVolumePkList==null)
    {
      lastStorageVolumePkList = UpdateUtil.getPKList(raidDeviceId,"HPMSA2312StorageVolume","RAID_ID",new String[]{"RAID_ID","NAME"});
      storageVolumePkList.put(raidMOName, lastStorageVolumePkList);
    }
    
    ArrayList latestStorageVolumePkList = new ArrayList();
    
    for(int i = 0 ; i < systemStorageVolumeList.size() ; i++ )
    {
      String latestVolumePk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemStorageVolumeList.get(i)});
      latestStorageVolumePkList.add(latestVolumePk);
    }
    
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList,latestStorageVolumePkList);  
    
    for(int i=0; i < latestStorageVolumePkList.size(); i++ )
    {
      String volumePk = (String)latestStorageVolumePkList.get(i);
      try
      {
        if(resyncKeys.addedKeys.contains(volumePk))
        {
          raidSanObject  = DataAccess.constructDataObject();
          
          try
          {
            String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
            
            // Owners are requested under two spellings. Indices 6 and 7 hold the capitalised pair
            // and 8 and 9 the lower-case pair, used as a fallback below.
            String[] volumeValues = getValuesFromStExtentInst(storageVolumeInstList, storageVolumePk, new String[]{"Name", "OperationalStatus", "BlockSize", "NumberOfBlocks", "ConsumableBlocks", "Primordial", "CurrentOwner", "PreferredOwner", "currentOwner", "preferredOwner","SystemName"});
            
            String volName = volumeValues[0];
            String volOpStatus = volumeValues[1];
            // Total space is BlockSize × NumberOfBlocks and free space is BlockSize ×
            // ConsumableBlocks, for example 512 × 4,194,304 = 2 GiB, shown as "2.0 GB". A missing
            // value makes new Double throw and skips the volume.
            double volTotalCapacityDo = (new Double(volumeValues[2])) * (new Double(volumeValues[3]));
            double volFreeCapacityDo = (new Double(volumeValues[2])) * (new Double(volumeValues[4]));
            double volUsedCapacityDo = volTotalCapacityDo - volFreeCapacityDo;
            String volTotalCapacity = convertBytesIntoKbUptoPb(Double.toString(volTotalCapacityDo));
            String volFreeCapacity = convertBytesIntoKbUptoPb(Double.toString(volFreeCapacityDo));
            String volUsedCapacity = convertBytesIntoKbUptoPb(Double.toString(volUsedCapacityDo));
            String volPrimordial = volumeValues[5];
            String volCurrentOwner = volumeValues[6];
            String volPreferredOwner = volumeValues[7];
            // When the capitalised owner is missing, both owners are taken from the lower-case
            // pair, even if only one of the capitalised pair was missing.
            if(volCurrentOwner.equals("Not Available"))
            {
                volCurrentOwner = volumeValues[8];
                volPreferredOwner = volumeValues[9];
            }
            
            addHPMSA2312StorageVolumeRow(raidSanObject, raidDeviceId, volName, volOpStatus, volTotalCapacity, volFreeCapacity, volUsedCapacity, volPrimordial, volCurrentOwner, volPreferredOwner);
            DataAccess.add(raidSanObject);
            
            String entity = "StorageVolume_"+ storageVolumePk;
            String message = entity + " ADDED ";
            // Every new volume raises a severity 5 added event. A second event follows only when
            // SMIArrayUtil.getSeverityFromOperStatus reports something other than 5.
            SMICommonUtil.generateStatusEvent(5, message, raidMOName, entity, "RAID");
            
            int stExSeverity = SMIArrayUtil.getSeverityFromOperStatus(volOpStatus);
            message = "Storage Volume: "+storageVolumePk+" Status :: "+volOpStatus;
            if(stExSeverity!=5)
            {
              SMICommonUtil.generateStatusEvent(stExSeverity, message, raidMOName, "OPERSTATE", "RAID");
            }
          }
          catch(Exception extentEx)
          {
            out.warning("Exception while processing StorageExtent :: "+volumePk+"::Message :"+extentEx.getMessage());
            out.throwing("HPMSA2312Util", "updateStorageExtent", extentEx);
          }
        }
        else if(resyncKeys.existingKeys.contains(volumePk))
        {
          String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
          
          String[] storageVolArr = getValuesFromStExtentInst(storageVolumeInstList, storageVolumePk, new String[]{"OperationalStatus", "BlockSize", "NumberOfBlocks", "ConsumableBlocks"});
          
          // The array always has the four requested slots, so the check passes. A missing capacity
          // value instead throws during parsing and is logged by the outer catch.
          if (storageVolArr != null && storageVolArr.length >= 1)
          {
            String stVolOpStatus = storageVolArr[0];
            double dleTotalCap = (new Double(storageVolArr[1])) * (new Double(storageVolArr[2]));
            double dleFreeCap = (new Double(storageVolArr[1])) * (new Double(storageVolArr[3]));
            String stVolTotalCap = convertBytesIntoKbUptoPb(Double.toString(dleTotalCap));
            String stVolFreeCap = convertBytesIntoKbUptoPb(Double.toString(dleFreeCap));
            String stVolUsedCap = convertBytesIntoKbUptoPb(Double.toString(dleTotalCap - dleFreeCap));
            
            // Writes to the volume table keyed by RAID_ID and NAME. A failure there returns false
            // and is ignored, so the status event below still runs.
            updateStorageExtentExist(raidDeviceId, storageVolumePk, stVolOpStatus, stVolTotalCap, stVolFreeCap, stVolUsedCap);
            
            int stExSeverity = SMIArrayUtil.getSeverityFromOperStatus(stVolOpStatus);
            String
            message = "Storage Volume: "+storageVolumePk+" Status :: "+stVolOpStatus;
            if(stExSeverity!=5)
            {
              SMICommonUtil.generateStatusEvent(stExSeverity, message, raidMOName, "OPERSTATE", "RAID");
            }
          }
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Update StoragePool HP MSA2312 RAID : "+raidMOName+" StoragePool Name : "+volumePk+e.getMessage());
        out.throwing("HPMSA2312Util", "updateStoagePools", e);
        e.printStackTrace();
      }
    }
    
    for(int i=0; i < resyncKeys.deletedKeys.size(); i++ )
    {
      String volumePk = (String)resyncKeys.deletedKeys.get(i);
      try
      {
        String delKeys[] = UpdateUtil.getKeyValues(volumePk);
        if(delKeys.length==2)
        {
          // Removes the volume row through deleteStorageVolumes and raises a severity 3 event for
          // it.
          deleteStorageVolumes(new Long(delKeys[0]),delKeys[1]);
          String entity = "StorageVolume_"+delKeys[1];
          String eventMessage = entity+" DELETED";
          SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
        }
      }
      catch(Exception e)
      {
        out.warning("Exception while trying to Delete StorgeExtent HP MSA2312 RAID :"+volumePk);
        out.throwing("HPMSA2312Util", "updateStorageVolumes", e);
        e.printStackTrace();
      }
    }
    
    // Cached after both loops, whose exceptions are all caught, so each poll compares against the
    // previous poll's keys.
    storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
  }
  
  //for debug
  private static Ansi92SQLGenerator
  gen = null;

  /**
   * Creates the SQL generator on first use and reuses it afterwards. The generated SQL is logged
   * at FINEST level only, so it is visible only when that level is enabled.
   */
  public static void printSql(SelectQuery selectQuery)
          throws Exception
  {
    if (gen == null)
    {
      gen = new Ansi92SQLGenerator();
    }
    String
    sql = gen.getSQLForSelect(selectQuery);
    out.finest("QUERY STRING " + sql);
  }
  
  /**
   * Finds the port's PORT_ID through its FC_ID, writes the status to that port's OPER_STATUS, and
   * returns the managed object name for the port id. If several rows match, the last one wins. If
   * none match, the id stays -1, and both the update and the name lookup use -1.
   */
  public static String updateRaidControllerPortStatus(String portId, String status) throws Exception
  {
        long
        portDeviceId = -1;

        SelectQuery selectQuery = new SelectQueryImpl(new Table("FcPort"));
        selectQuery.addSelectColumn(new Column("FcPort", "PORT_ID"));
        Criteria criteria = new Criteria(new Column("FcPort", "FC_ID"), portId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relapi = RelationalAPI.getInstance();
        printSql(selectQuery);
        DataSet
        ds = relapi.executeQuery(selectQuery, RelationalAPI.getInstance().getConnection());
        try
        {
            while (ds.next())
            {
                // Index 1 is the only selected column, PORT_ID, read as a Long.
                portDeviceId = (Long) ds.getValue(1);
            }
        }
        catch (Exception e)
        {
            // Rethrown so the caller sees query failures; the finally block still closes the
            // DataSet first.
            throw e;
        }
        finally
        {
            if (ds != null)
            {
                ds.close();
            }
        }

        try
        {
            Hashtable
            keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", portDeviceId);

            // A failed status write is only logged, so the managed object name is returned either
            // way.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", status);
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to update  CONTROLLER_STATE for RaidControllerPort : port ID :: " + portId);
            e.printStackTrace();
        }

        return SANDBUtil.getMONameFromDeviceId(portDeviceId);
  }
}
