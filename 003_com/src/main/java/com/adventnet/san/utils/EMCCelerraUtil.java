/*
 * Helpers for EMC Celerra storage arrays that turn CIM numeric codes into readable labels, pull
 * property values out of lists of CIMInstance objects, format byte counts as KB to PB strings, and
 * build or update rows of the Celerra tables through SANDBUtil and DataAccess.
 * updateStorageExtents and updateStoragePools resync one array: they compare the keys cached per
 * RAID MO name with the keys now reported, insert added rows, refresh existing ones and delete
 * removed ones. Both share static state: the key caches and the running capacity totals. Raw
 * capacity summed by updateStorageExtents is only converted to TB and written when
 * updateStoragePools runs afterwards, and that call then resets every total to zero.
 */
package com.adventnet.san.utils;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.client.CIMClient;

public class EMCCelerraUtil
{   
    private static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCCelerraRaidUtil");

    /**
     * Parses the string with Integer.parseInt and maps codes 0 to 35 to a label, for example "24"
     * gives "NAS Head". Each case returns at once, so a code outside that range falls through to
     * the default. Text that is not an integer, or null, throws NumberFormatException to the
     * caller.
     */
    public static String getDedicated(String dedicated) throws Exception{
    // Reached only when no case matched, so "Not Available" marks an unknown code.
    String response = "Not Available";
        switch(Integer.parseInt(dedicated)){
            case 0:
                return "Not Dedicated";
            case 1:
                return "Unknown";
            case 2:
                return "Other";
            case 3:
                return "Storage";
            case 4:
                return "Router";
            case 5:
                return "Switch";
            case 6:
                return "Layer 3 Switch";
            case 7:
                return "Central Office Switch";
            case 8:
                return "Hub";
            case 9:
                return "Access Server";
            case 10:
                return "Firewall";
            case 11:
                return "Print";
            case 12:
                return "I/O";
            case 13:
                return "Web Caching";
            case 14:
                return "Management";
            case 15:
                return "Block Server";
            case 16:
                return "File Server";
            case 17:
                return "Mobile User Device"; 
            case 18:
                return "Repeater"; 
            case 19:
                return "Bridge/Extender"; 
            case 20:
                return "Gateway"; 
            case 21:
                return "Storage Virtualizer"; 
            case 22:
                return "Media Library"; 
            case 23:
                return "ExtenderNode"; 
            case 24:
                return "NAS Head"; 
            case 25:
                return "Self-contained NAS"; 
            case 26:
                return "UPS"; 
            case 27:
                return "IP Phone"; 
            case 28:
                return "Management Controller"; 
            case 29:
                return "Chassis Manager"; 
            case 30:
                return "Host-based RAID controller"; 
            case 31:
                return "Storage Device Enclosure"; 
            case 32:
                return "Desktop"; 
            case 33:
                return "Laptop"; 
            case 34:
                return "Virtual Tape Library"; 
            case 35:
                return "Virtual Library System";
        }
    return response;
    }

    /**
     * Decides availability by substring search, so it also works on the hyphen-joined labels from
     * getOpSate: "OK-Degraded or Predicted Failure" returns false because it contains "Degraded".
     * Any text containing "Error" matches, which also covers "Supporting Entity In Error", and
     * "Predictive Failure" matches on "Failure". Statuses such as "OK", "Unknown" or "Not
     * Available" contain none of the words and stay true. A null status throws
     * NullPointerException.
     */
    public static boolean isAvailable(String status) throws Exception{
        boolean available=true;
        if(status.indexOf("Lost Communication")!=-1 || status.indexOf("Non-Recoverable Error")!=-1 || status.indexOf("Stressed")!=-1 || status.indexOf("Degraded")!=-1 || status.indexOf("Failure")!=-1 || status.indexOf("Error")!=-1 || status.indexOf("Dormant")!=-1 || status.indexOf("Aborted")!=-1 || status.indexOf("No Contact")!=-1){
            available=false;
        }
        return available;
    }

    /**
     * Turns a vector of numeric operational-status codes into one string. Each element's
     * toString() is parsed as an int and mapped to a label, and the labels are joined by
     * SMICommonUtil.convertVectorToString with "-" as separator; codes 2 and 32769 give the labels
     * "OK" and "Online" in that order. The table is a separate copy of the one in
     * getOperationalStatus, so a new code must be added to both. A non-numeric element throws
     * NumberFormatException and no string is returned.
     */
    public static String getOpSate(Vector diskDriveStatus) throws Exception{
        // Holds one label per input element, in the same order as the input vector.
        Vector result = new Vector();
        int size = diskDriveStatus.size();
        for(int i=0;i<size;i++){
            // Reset for each element; the default branch also sets it, so an unmatched code still
            // adds an entry and the output keeps the input's length.
            String response = "Not Available";
                switch(Integer.parseInt(diskDriveStatus.get(i).toString())){
                    case 0:
                        response = "Unknown";
                        break;
                    case 1:
                        response = "Other";
                        break;
                    case 2:
                        response = "OK";
                        break;
                    case 3:
                        response = "Degraded or Predicted Failure";
                        break;
                    case 4:
                        response = "Stressed";
                        break;
                    case 5:
                        response = "Predictive Failure";
                        break;
                    case 6:
                        response = "Error";
                        break;
                    case 7:
                        response = "Non-Recoverable Error";
                        break;
                    case 8:
                        response ="Starting";
                        break;
                    case 9:
                        response = "Stopping";
                        break;
                    case 10:
                        response = "Stopped";
                        break;
                    case 11:
                        response = "In Service";
                        break;
                    case 12:
                        response = "No Contact";
                        break;
                    case 13:
                        response = "Lost Communication";
                        break;
                    case 14:
                        response = "Aborted";
                        break;
                    case 15:
                        response = "Dormant";
                        break;
                    case 16:
                        response = "Supporting Entity In Error";
                        break;
                    case 17:
                        response = "Completed";
                        break;
                    case 18:
                        response = "Power Mode";
                        break;
                    // A second block of codes starts at 32768 and runs to 32777; codes 19 to 32767
                    // and anything above 32777 reach the default.
                    case 32768:
                        response = "Removed";
                        break;
                    case 32769:
                        response = "Online";
                        break;
                    case 32770:
                        response = "Offline";
                        break;
                    case 32771:
                        response = "Rebooting";
                        break;
                    case 32772:
                        response = "Success";
                        break;
                    case 32773:
                        response = "Failure";
                        break;
                    case 32774:
                        response = "Write Disabled";
                        break;
                    case 32775:
                        response = "Write Protected";
                        break;
                    case 32776:
                        response = "Not Ready";
                        break;
                    case 32777:
                        response = "Power Saving Mode";
                        break;
                    default:
                        response = "Not Available";
                        break;
                }
                result.add(response);
        }
    // An empty input vector gives an empty result vector, and the joined form of that is whatever
    // convertVectorToString returns for no elements.
    return SMICommonUtil.convertVectorToString(result,"-");
    }

    /**
     * Maps a single operational-status code to its label, for example 3 gives "Degraded or
     * Predicted Failure". The default branch means null is never returned; an unknown code gives
     * "Not Available".
     */
    public static String getOperationalStatus(int index) throws Exception{
        String operationalStatus = null;
        switch(index){
            case 0:
                operationalStatus = "Unknown";
                break;
            case 1:
                operationalStatus = "Other";
                break;
            case 2:
                operationalStatus = "OK";
                break;
            case 3:
                operationalStatus = "Degraded or Predicted Failure";
                break;
            case 4:
                operationalStatus = "Stressed";
                break;
            case 5:
                operationalStatus = "Predictive Failure";
                break;
            case 6:
                operationalStatus = "Error";
                break;
            case 7:
                operationalStatus = "Non-Recoverable Error";
                break;
            case 8:
                operationalStatus ="Starting";
                break;
            case 9:
                operationalStatus = "Stopping";
                break;
            case 10:
                operationalStatus = "Stopped";
                break;
            case 11:
                operationalStatus = "In Service";
                break;
            case 12:
                operationalStatus = "No Contact";
                break;
            case 13:
                operationalStatus = "Lost Communication";
                break;
            case 14:
                operationalStatus = "Aborted";
                break;
            case 15:
                operationalStatus = "Dormant";
                break;
            case 16:
                operationalStatus = "Supporting Entity In Error";
                break;
            case 17:
                operationalStatus = "Completed";
                break;
            case 18:
                operationalStatus = "Power Mode";
                break;
            case 32768:
                operationalStatus = "Removed";
                break;
            case 32769:
                operationalStatus = "Online";
                break;
            case 32770:
                operationalStatus = "Offline";
                break;
            case 32771:
                operationalStatus = "Rebooting";
                break;
            case 32772:
                operationalStatus = "Success";
                break;
            case 32773:
                operationalStatus = "Failure";
                break;
            case 32774:
                operationalStatus = "Write Disabled";
                break;
            case 32775:
                operationalStatus = "Write Protected";
                break;
            case 32776:
                operationalStatus = "Not Ready";
                break;
            case 32777:
                operationalStatus = "Power Saving Mode";
                break;
            default:
                operationalStatus = "Not Available";
                break;
        }
        return operationalStatus ;
    }


  

    /**
     * Returns an array aligned with the requested property names, so slot i holds the value of
     * properties[i]. Each slot starts as "Not Available" and keeps it when the instance lacks that
     * property. "OperationalStatus" is special: its numeric vector is read through
     * SMICommonUtil.getVectorValue and translated by getOpSate, so that slot holds hyphen-joined
     * labels rather than codes, which is what the severity lookups and isAvailable expect.
     * Exceptions from the CIM calls propagate.
     */
    public static String[] getPropertyValues(CIMInstance cimIN, String[] properties)throws Exception{
        int size = properties.length;
        String[] array = new String[size];
        for(int i=0;i<size;i++){
            array[i] = "Not Available";
            // The match is exact and case-sensitive; any other spelling is read as a plain
            // property.
            if(properties[i].equals("OperationalStatus")){
                array[i] = getOpSate(SMICommonUtil.getVectorValue(cimIN, "OperationalStatus"));
            }
            else if(cimIN.getProperty(properties[i])!=null && cimIN.getProperty(properties[i]).toString()!="") {
                String value = cimIN.getProperty(properties[i]).getValue().toString();
                // Double quotes are removed from the value's string form, so a value printed as
                // "pool1" in quotes is stored as pool1.
                array[i] = value.replaceAll("\"","");
            }
        }
        return array;
    }

    /**
     * Scans every instance, compares its PoolID value with quotes removed to primaryKey, and on a
     * match reads the requested properties through getPropertyValues. The loop does not stop at a
     * match, so if two instances share a PoolID the last one wins.
     */
    public static String[] getValuesFromStPoolInst(ArrayList arr, String primaryKey, String[] strArr) throws Exception{
        int size = arr.size();
        String primaryValue;
        String prVal;
        // Starts filled with nulls and is returned unchanged when no instance matches, so callers
        // then see an array of the right length holding only nulls.
        String[] valueArr = new String[strArr.length];
        for (int i = 0; i< size ; i++)
        {
            // The PoolID property is dereferenced for every instance, so each entry in the list
            // must carry it.
            primaryValue = ((CIMInstance)arr.get(i)).getProperty("PoolID").getValue().toString();
            prVal = primaryValue.replaceAll("\"","");
            if(prVal.equals(primaryKey))
            {
                valueArr = getPropertyValues( (CIMInstance) arr.get(i), strArr);
            }
        }
        return valueArr;
    }

    /**
     * Same scan as getValuesFromStPoolInst but keyed on the Name property, compared on its raw
     * toString() form without removing quotes, so primaryKey must equal that exact string. The
     * last matching instance wins and no match leaves an array of nulls.
     */
    public static String[] getValuesFromStExtentInst(ArrayList arr, String primaryKey, String[] strArr) throws Exception{
        int size = arr.size();
        String primaryValue;
        String[] valueArr = new String[strArr.length];
        for (int i = 0; i< size ; i++)
        {
            primaryValue = ((CIMInstance)arr.get(i)).getProperty("Name").getValue().toString();
            if(primaryValue.equals(primaryKey))
            {
                valueArr = getPropertyValues( (CIMInstance) arr.get(i), strArr);
            }
        }
        return valueArr;
    }

    /**
     * Converts bytes to binary terabytes (divided by 1024 to the fourth) and truncates to three
     * decimals by scaling by 1000, casting to int and dividing back. Example: 1649267441664 bytes
     * / 1099511627776 = 1.5, times 1000 = 1500, giving 1.5; 1.2345 TB would give 1.234, since the
     * cast drops digits rather than rounding.
     */
    public static double getTBFromBytes(double btValue) throws Exception{
        Double value = new Double(btValue);
        Double teraByte = new Double("0.0");
        // A zero input skips the division and returns 0.0 directly.
        if(value.compareTo(teraByte)!=0){
            double val1 = Math.pow(1024,4);
            int intval = (int)((value/val1)*1000);
            teraByte = intval / 1000.0;
        }
    return teraByte;
    }

    /**
     * Writes the three space columns of the CelerraStoragePool row selected by RAID_ID and
     * POOL_ID, one SANDBUtil call per column in the order total, remaining, used. Note the
     * parameter order is free, total, used. Returns true only when all three calls finish; the
     * first exception is logged and false is returned, and cells already written by earlier calls
     * are not undone here.
     */
    public static boolean updateStoragePoolState(long raidDeviceId, String name, String freeSpace, String totalSpace, String usedSpace) throws Exception{
        try {
            // Column-to-value map handed to SANDBUtil as the key that selects the row to change.
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("POOL_ID", name);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStoragePool", "TOTAL_MANAGED_SPACE", totalSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStoragePool", "REMAINING_MANAGED_SPACE", freeSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStoragePool", "USED_MANAGED_SPACE", usedSpace);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + " OPERATIONAL_STATUS for StoragePool:" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates the CelerraStorageExtent row selected by RAID_ID and NAME: status first, then total,
     * used and free capacity, one call per column. The parameter order is status, total, free,
     * used, which updateStorageExtents follows. Returns false after logging if any call throws,
     * leaving earlier columns written.
     */
    public static boolean updateStorageExtentState(long raidDeviceId, String name, String status, String total, String free, String used) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("NAME", name);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStorageExtent", "OPERATIONAL_STATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStorageExtent", "TOTAL_CAPACITY", total);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStorageExtent", "USED_CAPACITY", used);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraStorageExtent", "FREE_CAPACITY", free);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + " OPERATIONAL_STATUS for Raid:" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets OPERATIONAL_STATUS on the CelerraServers row keyed by RAID_ID and NAME; true on
     * success, false after logging an exception.
     */
    public static boolean updateServerStatus(long raidDeviceId, String name, String status) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraServers", "OPERATIONAL_STATUS", status);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + "CIFS and NFS Server for Raid:" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same pattern as updateServerStatus, applied to the CelerraShares table.
     */
    public static boolean updateShareStatus(long raidDeviceId, String name, String status) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraShares", "OPERATIONAL_STATUS", status);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + "CIFS and NFS Share for Raid:" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Writes available space, file-system size and operational status, in that order, to the
     * CelerraLocalFileSystem row keyed by RAID_ID and NAME. A failure part-way leaves the earlier
     * columns written and returns false.
     */
    public static boolean updateFSStatus(long raidDeviceId, String name, String availSpace, String fsSize, String opStatus) throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraLocalFileSystem", "AVAILABLESPACE", availSpace);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraLocalFileSystem", "FILESYSTEM_SIZE", fsSize);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"CelerraLocalFileSystem", "OPERATIONAL_STATUS", opStatus);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + " availSpace,fsSize,opStatus for CelerraLocalFileSystem table" + "  Raid:" + raidDeviceId);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets CONTROLLER_STATE on the RaidController row keyed by RAID_ID and CONTROLLER_NAME,
     * returning false after logging if the update throws.
     */
    public static boolean updateCtrlState(long raidDeviceId, String name, String status) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("RAID_ID", new Long(raidDeviceId));
            keyColumn.put("CONTROLLER_NAME", name);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"RaidController", "CONTROLLER_STATE", status);
            return true;
        } catch(Exception e) {
            out.warning("Exception while trying to update " + " CONTROLLER_STATE for RaidController: " + raidDeviceId + "_" + name);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Created on the first printSql call and reused by later calls, shared by every caller of this
     * class.
     */
    private static Ansi92SQLGenerator gen = null;

    /**
     * Renders the query as ANSI-92 SQL and logs it at finest level. The SQL string is built on
     * every call, even when finest logging is off.
     */
    public static void printSql(SelectQuery selectQuery) throws Exception
    {
        if(gen==null)
        {
            gen = new Ansi92SQLGenerator();
        }
        String str = gen.getSQLForSelect(selectQuery);
        out.finest("QUERY STRING "+str);
    }

    /**
     * Finds the device id of the controller's port whose FC_ID is portId (its DeviceID), sets that
     * port's OPER_STATUS, and returns the port's MO name. With several rows the last one read
     * wins. With none, portDeviceId stays -1, and both the update and the returned name use -1. A
     * failed update is logged and the name is still returned.
     */
    public static String updateCtrlPortStatus(String ctrlName, String portId, String status) throws Exception{
        long portDeviceId = -1;
        // The controller's device id comes from its MO name and filters
        // RaidControllerPort.CONTROLLER_ID below.
        long ctrlId = SANDBUtil.getDeviceIdFromMOName(ctrlName);
        // Only PORT_ID is selected, so the result set has a single column, which the loop below
        // reads by index 1.
        SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
        selectQuery.addSelectColumn(new Column("RaidControllerPort", "PORT_ID"));
        // RaidControllerPort is joined to FcPort on matching PORT_ID so the query can filter on
        // the FcPort FC_ID column.
        Join join = new Join(new Table("RaidControllerPort"), new Table("FcPort"),
                             new String[]            {"PORT_ID"},
                             new String[]            {"PORT_ID"},
                             2);
        selectQuery.addJoin(join);
        Criteria criteria = new Criteria(new Column("RaidControllerPort", "CONTROLLER_ID"), ctrlId, 0);
        // Both conditions must hold: the port belongs to this controller and its FC_ID equals the
        // given portId.
        Criteria criteria1 = criteria.and(new Criteria(new Column("FcPort", "FC_ID"), portId, 0));
        selectQuery.setCriteria(criteria1);
        RelationalAPI relApi = RelationalAPI.getInstance();
        // The query runs before printSql, so the logged SQL is only produced after a query that
        // did not throw.
        DataSet ds = relApi.executeQuery(selectQuery, RelationalAPI.getInstance().getConnection());
        printSql(selectQuery);
        try
        {
            while(ds.next()) {
                // The inner loop runs exactly once and reads column 1, the selected PORT_ID; the
                // cast requires that value to be a Long, otherwise a ClassCastException is thrown
                // after the finally block closes the data set.
                for(int i=0; i<1;i++) {
                    portDeviceId = (Long)ds.getValue(i+1);
                }
            }
        }
        catch(Exception e) {
             throw e;
        }
        finally {
            // Closes the data set whether the read loop finished or threw.
            if(ds!=null){
                ds.close();
            }
        }
        try {
            
            Hashtable keyColumn = new Hashtable();
            // The PORT_ID value read above is used as the DEVICE_ID key of the Port table row
            // whose OPER_STATUS is set.
            keyColumn.put("DEVICE_ID", new Long(portDeviceId));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Port", "OPER_STATUS", status);
        } catch(Exception e) {
            out.warning("Exception while trying to update " + " CONTROLLER_STATE for RaidControllerPort : " + ctrlName + " port ID :: " + portId);
            e.printStackTrace();
        }
    // The MO name is looked up even when the update failed, so the caller still receives a name.
    return SANDBUtil.getMONameFromDeviceId(portDeviceId);
    }

    /**
     * Builds one CelerraLocalFileSystem row and adds it to the caller's DataObject; nothing is
     * stored until the caller passes that DataObject to DataAccess.add, as updateStorageExtents
     * does with its own rows.
     */
    public static void addEMCCelerraLocalFileSystemRow(DataObject raidObject,Object raidDeviceId,String fsName, String fsAvailableSp, String fsCasePre, String fsCaseSen, String fsSize, String fsMaxFNL, String fsOpStatus, String fsPathNameSep) throws Exception{
        Row localFileSystemRow = new Row("CelerraLocalFileSystem");
        localFileSystemRow.set("RAID_ID", raidDeviceId);
        localFileSystemRow.set("NAME", fsName);
        localFileSystemRow.set("AVAILABLESPACE", fsAvailableSp);
        localFileSystemRow.set("CASEPRESERVED", fsCasePre);
        localFileSystemRow.set("CASESENSITIVE", fsCaseSen);
        localFileSystemRow.set("FILESYSTEM_SIZE", fsSize);
        localFileSystemRow.set("MAX_FILE_NAME_LENGTH", fsMaxFNL);
        localFileSystemRow.set("OPERATIONAL_STATUS", fsOpStatus);
        localFileSystemRow.set("PATHNAME_SEPARATOR", fsPathNameSep);
        raidObject.addRow(localFileSystemRow);
    }

    /**
     * Builds a CelerraStoragePool row in the caller's DataObject. Parameters come in the order
     * total, remaining, used, which updateStoragePools follows when it calls this.
     */
    public static void addEMCCelerraStoragePoolRow(DataObject raidObject,Object raidDeviceId,String poolId, String totalManagedSpace, String remainingManagedSpace, String usedManagedSpace, String primordial ) throws Exception{
        Row storagePoolRow = new Row("CelerraStoragePool");
        storagePoolRow.set("RAID_ID", raidDeviceId);
        storagePoolRow.set("POOL_ID", poolId);
        storagePoolRow.set("REMAINING_MANAGED_SPACE", remainingManagedSpace);
        storagePoolRow.set("TOTAL_MANAGED_SPACE", totalManagedSpace);
        storagePoolRow.set("USED_MANAGED_SPACE", usedManagedSpace);
        storagePoolRow.set("PRIMORDIAL", primordial);
        raidObject.addRow(storagePoolRow);
    }

    /**
     * Builds a CelerraStorageExtent row. Capacity parameters come in the order total, free, used
     * and are set into the columns of the same names; updateStorageExtents passes them in that
     * order.
     */
    public static void addEMCCelerraStorageExtentRow(DataObject raidObject,Object raidDeviceId,String name, String noSinglePointOfFailure, String operationalStatus, String total, String free, String used, String primordial) throws Exception{
        Row storageExtentRow = new Row("CelerraStorageExtent");
        storageExtentRow.set("RAID_ID", raidDeviceId);
        storageExtentRow.set("NAME", name);
        storageExtentRow.set("NO_SINGLE_POINT_OF_FILURE", noSinglePointOfFailure);
        storageExtentRow.set("OPERATIONAL_STATUS", operationalStatus);
        storageExtentRow.set("TOTAL_CAPACITY", total);
        storageExtentRow.set("USED_CAPACITY", used);
        storageExtentRow.set("FREE_CAPACITY", free);
        storageExtentRow.set("PRIMORDIAL", primordial);
        raidObject.addRow(storageExtentRow);
    }

    /**
     * Builds a CelerraServers row keyed by RAID_ID and NAME, storing the dedicated, status and
     * type strings exactly as given.
     */
    public static void addEMCCelerraServersRow(DataObject raidObject,Object raidDeviceId,String serverName, String serverDedicated, String serverOperStatus, String serverType) throws Exception{
        Row serverRow = new Row("CelerraServers");
        serverRow.set("RAID_ID", raidDeviceId);
        serverRow.set("NAME", serverName);
        serverRow.set("DEDICATED", serverDedicated);
        serverRow.set("OPERATIONAL_STATUS", serverOperStatus);
        serverRow.set("SERVER_TYPE", serverType);
        raidObject.addRow(serverRow);
    }

    /**
     * Builds a CelerraShares row keyed by RAID_ID and NAME with status, separator, shared
     * directory and share type as given.
     */
    public static void addEMCCelerraSharesRow(DataObject raidObject,Object raidDeviceId,String shareName, String shareOperStatus,String shareNameSeparator, String shareDir,String shareType) throws Exception{
        Row shareRow = new Row("CelerraShares");
        shareRow.set("RAID_ID", raidDeviceId);
        shareRow.set("NAME", shareName);
        shareRow.set("OPERATIONAL_STATUS", shareOperStatus);
        shareRow.set("PATHNAME_SEPARATOR", shareNameSeparator);
        shareRow.set("SHARING_DIRECTORY", shareDir);
        shareRow.set("SHARE_TYPE", shareType);
        raidObject.addRow(shareRow);
    }

/**
 * Picks the largest binary unit, from KB to PB, in which the value is at least 1, and prints it
 * truncated to three decimals. Example: "1572864" divided by 1024 is 1536, too large for KB, and
 * divided by 1048576 is 1.5, giving "1.5 MB". Text that does not parse, including null, throws
 * inside the try, is logged, and the input is returned unchanged.
 */
public static String convertBytesIntoKbUptoPb(String totalBytes){
        double result = 0.00;
        try{
            double bytes = Double.parseDouble(totalBytes);
            // Zero returns the parsed double as text, so "0" becomes "0.0", with no unit.
            if(bytes == 0){
                return bytes+"";
            }
            else{
                // Range 1 KB up to below 1024 KB; each later test covers the next power of 1024 in
                // the same way.
                if( ((bytes/1024) < 1024) && ((bytes/1024) >= 1) ) {
                    double totalBytesDoub = Double.parseDouble(totalBytes);
                    result = totalBytesDoub/Math.pow(1024, 1);
                    // Scaling by 1000 and casting to long truncates toward zero: 1234567 bytes is
                    // 1.17737 MB, becomes 1177, and prints as "1.177 MB".
                    long totSizeTBLong = (long)(result*1000);
                    return (double)totSizeTBLong/1000.00+" KB";
                }
                // Values under 1024 bytes keep the caller's original text with no unit, so
                // Double.toString(512.0) comes back as "512.0".
                if( ((bytes/1024) >= 0) && ((bytes/1024) < 1) ) {
                    return totalBytes;
                }
                else {
                    if( ((bytes/Math.pow(1024, 2)) < 1024) && ((bytes/Math.pow(1024, 2)) >= 1) ) {
                        double totalBytesDoub = Double.parseDouble(totalBytes);
                        result = totalBytesDoub/Math.pow(1024, 2);
                        long totSizeTBLong = (long)(result*1000);
                        return (double)totSizeTBLong/1000.00+" MB";
                    }
                    else
                    {
                        if( ((bytes/Math.pow(1024, 3)) < 1024) && ((bytes/Math.pow(1024, 3)) >= 1) ) {
                            double totalBytesDoub = Double.parseDouble(totalBytes);
                            result = totalBytesDoub/Math.pow(1024, 3);
                            long totSizeTBLong = (long)(result*1000);
                            return (double)totSizeTBLong/1000.00+" GB";
                        }
                        else
                        {
                            if( ((bytes/Math.pow(1024, 4)) < 1024) && ((bytes/Math.pow(1024, 4)) >= 1) ){
                                double totalBytesDoub = Double.parseDouble(totalBytes);
                                result = totalBytesDoub/Math.pow(1024, 4);
                                long totSizeTBLong = (long)(result*1000);
                                return (double)totSizeTBLong/1000.00+" TB";
                            }
                            else
                            {
                                // Everything from 1024 TB up lands here, since PB is the largest
                                // unit. Negative values fail every ranged test above and also
                                // reach this branch, where a small negative byte count truncates
                                // to "0.0 PB".
                                double totalBytesDoub = Double.parseDouble(totalBytes);
                                result = totalBytesDoub/Math.pow(1024, 5);
                                long totSizeTBLong = (long)(result*1000);
                                return (double)totSizeTBLong/1000.00+" PB";
                            }
                        }
                    }
                }
            }
        }catch(Exception ex)
         {
             out.warning("[ EMCCelerraRaidUtil - convertBytesIntoKbUptoPb ] Exception while trying to convert bytes to TB");
             ex.printStackTrace();
         }
        return totalBytes;
    }

    /**
     * Per-array cache of the extent keys known after the last resync, keyed by RAID MO name with
     * an ArrayList of keys as value. It is static, so it is shared across calls and lasts for the
     * life of the class.
     */
    private static Properties storageExtentPkList = new Properties();
    /**
     * Bytes summed over the extents handled by updateStorageExtents; updateStoragePools converts
     * this to TB, writes it and resets it to zero.
     */
    private static double totalRawCapacity = 0.00;

    /**
     * Resyncs the CelerraStorageExtent rows of one array. Keys built from the reported extent
     * names are compared with the cached keys. Added keys get new rows built from the matching CIM
     * instance, existing keys get their status and capacities refreshed, and deleted keys have
     * their rows removed. Each step raises a status event. Errors on one key are logged and the
     * loop continues with the next key.
     */
    public static void updateStorageExtents(CIMClient client, ArrayList systemStorageExtentList, Long raidDeviceId, ArrayList storageExtentInstList) throws Exception{
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
          // The cache is keyed by MO name, so the device id is turned into its MO name first.
          ArrayList lastStorageExtentPkList = (ArrayList)storageExtentPkList.get(raidMOName);
            if (lastStorageExtentPkList==null) {
                // On a cache miss, for example the first call after start-up, the known keys are
                // loaded from the table through UpdateUtil.getPKList, not this class's own
                // getPKList, and cached.
                lastStorageExtentPkList = UpdateUtil.getPKList(raidDeviceId, "CelerraStorageExtent", "RAID_ID", new String[] {"RAID_ID", "NAME"});
                storageExtentPkList.put(raidMOName, lastStorageExtentPkList);
            }
            ArrayList latestStorageExtentPkList = new ArrayList();
            ArrayList failedExtentPkList = new ArrayList();
            for(int i=0; i<systemStorageExtentList.size();i++) {
                // Each key is built from the raid id and extent name, the same two columns loaded
                // from the table above, so stored and reported keys can be compared.
                String latestExtentPk = UpdateUtil.getResyncKey(new String[] {
                                            raidDeviceId.toString(),
                                            (String)systemStorageExtentList.get(i)
                                        });
                latestStorageExtentPkList.add(latestExtentPk);
            }
            // Splits the keys into addedKeys (reported only now), existingKeys (in both lists) and
            // deletedKeys (cached only), which the loops below handle.
            UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageExtentPkList, latestStorageExtentPkList);
            for(int i=0; i<latestStorageExtentPkList.size();i++) {
            String extentPk = (String)latestStorageExtentPkList.get(i);
            try
            {
                if(resyncKeys.addedKeys.contains(extentPk))
                {
                    // The key is marked failed before the insert and unmarked only after
                    // DataAccess.add succeeds, so any exception before that keeps it out of the
                    // new cache and it is inserted again on the next call.
                    failedExtentPkList.add(extentPk);
                    // A fresh DataObject per key keeps rows from other keys out of this insert.
                    raidSanObject = DataAccess.constructDataObject();
                    try
                    {
                        // The second part of the key is the extent name, used to find the matching
                        // CIM instance.
                        String storageExtentPk = UpdateUtil.getKeyValues(extentPk)[1];
                        // The order of these names fixes the indexes read below: 0 name, 1
                        // no-single-point-of-failure flag, 2 status labels, 3 block size, 4 block
                        // count, 5 consumable blocks, 6 primordial flag.
                        String[] storageExtVal = getValuesFromStExtentInst(storageExtentInstList, storageExtentPk, new String[]{"Name", "NoSinglePointOfFailure", "OperationalStatus", "BlockSize", "NumberOfBlocks","ConsumableBlocks","Primordial"});
                        String storageName = storageExtVal[0];
                        String storageNoPointOfFailure = storageExtVal[1];
                        String extentOperationalStatus = storageExtVal[2];
                        // Total bytes are block size times block count; free bytes are block size
                        // times consumable blocks. Example: 512 times 2097152 is 1073741824 bytes,
                        // shown as "1.0 GB". A slot holding "Not Available" makes new Double
                        // throw, so the key stays failed.
                        Double totalSpace = new Double(storageExtVal[3])*new Double(storageExtVal[4]);
                        // Added to the shared raw total before the insert, so the bytes count even
                        // if DataAccess.add then fails.
                        totalRawCapacity += totalSpace;
                        String extentCapacity = convertBytesIntoKbUptoPb(Double.toString(totalSpace));
                        Double extentFreeCapacity = new Double(storageExtVal[3])*new Double(storageExtVal[5]);
                        Double extentUsedCapacity = totalSpace - extentFreeCapacity ;
                        String storageFreeCapacityStr = convertBytesIntoKbUptoPb(Double.toString(extentFreeCapacity));
                        String storageUsedCapacityStr = convertBytesIntoKbUptoPb(Double.toString(extentUsedCapacity));
                        String storagePrimordial = storageExtVal[6];
                        addEMCCelerraStorageExtentRow(raidSanObject,raidDeviceId,storageName, storageNoPointOfFailure, extentOperationalStatus, extentCapacity, storageFreeCapacityStr,storageUsedCapacityStr,storagePrimordial);
                        DataAccess.add(raidSanObject);
                        failedExtentPkList.remove(extentPk);
                        // Severity is derived from the joined status labels; an event is raised
                        // for any severity other than 5, with "OPERSTATE" as entity.
                        int stExtentSeverity = SMIArrayUtil.getSeverityFromOperStatus(storageExtVal[2]);
                        String message = "Storge Extent : " + storageName + " State: " + extentOperationalStatus;
                        if (stExtentSeverity != 5) {
                            SMICommonUtil.generateStatusEvent(stExtentSeverity, message, raidMOName, "OPERSTATE", "RAID");
                        }
                    }
                    catch(Exception extentEx)
                    {
                        out.warning("Exception while processing StorageExtent :: " + extentPk + "::Message :" + extentEx.getMessage());
                        out.throwing("EMCCelerraUtil","updateStorageExtents",extentEx);
                        extentEx.printStackTrace();
                    }
                }
                else if(resyncKeys.existingKeys.contains(extentPk)) {
                    String storageExtentPk = UpdateUtil.getKeyValues(extentPk)[1];
                    // Four properties: 0 status labels, 1 block size, 2 block count, 3 consumable
                    // blocks.
                    String[] storageExtentPropsArr = getValuesFromStExtentInst(storageExtentInstList, storageExtentPk, new String[] {"OperationalStatus", "BlockSize", "NumberOfBlocks", "ConsumableBlocks"});
                    // getValuesFromStExtentInst returns an array as long as the request, so the
                    // block runs even when no instance matched; the nulls then make new Double
                    // throw and the outer catch logs it.
                    if(storageExtentPropsArr != null && storageExtentPropsArr.length >= 1) {
                        String opStatus = storageExtentPropsArr[0];
                        double totalSpace = new Double(storageExtentPropsArr[1])*new Double(storageExtentPropsArr[2]);
                        double freeSpace = new Double(storageExtentPropsArr[1])*new Double(storageExtentPropsArr[3]);
                        totalRawCapacity += totalSpace;
                        String stExCapacity = convertBytesIntoKbUptoPb(Double.toString(totalSpace));
                        String stExFree = convertBytesIntoKbUptoPb(Double.toString(freeSpace));
                        String stExUsed = convertBytesIntoKbUptoPb(Double.toString(totalSpace-freeSpace));
                        // Arguments follow updateStorageExtentState's order of status, total,
                        // free, used; a failed update only returns false and does not stop the
                        // event step.
                        updateStorageExtentState(raidDeviceId.longValue(), storageExtentPk, opStatus, stExCapacity, stExFree, stExUsed);
                        int extentSeverity = SMIArrayUtil.getSeverityFromOperStatus(opStatus);
                        if(extentSeverity != 5) {
                            // Events for existing extents use "StorageExtent_" plus the name as
                            // entity, unlike the "OPERSTATE" entity used for newly added ones.
                            String extentEntity = "StorageExtent_" + storageExtentPk;
                            String extentEventMessage = "Storage Extent: " + storageExtentPk + " state: " + opStatus;
                            SMICommonUtil.generateStatusEvent(extentSeverity, extentEventMessage, raidMOName, extentEntity, "RAID");  
                        }
                    }
                }
            }
            catch(Exception e)
            {
                out.warning("Exception while trying to Update StorageExtent EMC Celerra RAID : " + raidMOName + " StorageExtent Name : " + extentPk+ e.getMessage());
                out.throwing("EMCCelerraUtil","updateStoageExtents",e);
                e.printStackTrace();
            }
            }
            // Rows for keys that are cached but no longer reported are deleted, each raising an
            // event with severity 3.
            for(int i=0; i<resyncKeys.deletedKeys.size(); i++) {
                String extentPk = (String)resyncKeys.deletedKeys.get(i);
                try
                {
                    String[] delKeys = UpdateUtil.getKeyValues(extentPk);
                    // Only keys that split into exactly two parts, raid id and name, are deleted;
                    // other keys are skipped without an event.
                    if(delKeys.length == 2)
                        {
                        // The first part must parse as a long; otherwise NumberFormatException is
                        // caught and logged for this key.
                        deleteStorageExtents(new Long(delKeys[0]), delKeys[1]);
                        String entity = "StorageExtent_" + delKeys[1];
                        String eventMessage = entity + " DELETED";
                        SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                        }
                }
                catch(Exception e)
                {
                    out.warning("Exception while trying to Delete StorgeExtent EMC Celerra RAID :" + extentPk);
                    out.throwing("EMCCelerraUtil","updateStorageExtents",e);
                    e.printStackTrace();
                }
            }
            // The cache is replaced with the latest list, less the keys whose inserts above
            // failed, so those keys count as added on the next call and are inserted again.
            latestStorageExtentPkList.removeAll(failedExtentPkList);
            // A deleted key is not in the latest list, so it drops out of the cache even if its
            // delete failed.
            storageExtentPkList.put(raidMOName,latestStorageExtentPkList);
    }

    /**
     * Bytes of total managed space summed over pools whose Primordial value is "false"; converted
     * to TB and reset by updateStoragePools.
     */
    private static double systemConfiguredCapacity = 0.00;
    /**
     * Only assigned at the end of updateStoragePools, as configured minus free, then reset to
     * zero.
     */
    private static double systemUsedCapacity = 0.00;
    /**
     * Bytes of remaining managed space summed over the same non-primordial pools as
     * systemConfiguredCapacity.
     */
    private static double systemFreeCapacity = 0.00;
    /**
     * Per-array cache of pool keys, keyed by RAID MO name, used the same way as
     * storageExtentPkList.
     */
    private static Properties storagePoolPkList = new Properties();

    /**
     * Resyncs the CelerraStoragePool rows of one array with the same added, existing and deleted
     * passes as updateStorageExtents, keyed on POOL_ID. It also sums non-primordial pool capacity,
     * converts that and the raw extent total to TB, writes them with SANDBUtil.updateRaidCapacity,
     * and resets all totals. Errors on one key are logged and processing goes on.
     */
    public static void updateStoragePools(CIMClient client, ArrayList systemStoragePoolList, Long raidDeviceId, ArrayList storagePoolInstList) throws Exception{
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        DataObject raidSanObject = null;
         ArrayList lastStoragePoolPkList = (ArrayList)storagePoolPkList.get(raidMOName);
            if (lastStoragePoolPkList==null) {
                // On a cache miss, keys are loaded from CelerraStoragePool using the RAID_ID and
                // POOL_ID columns.
                lastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId, "CelerraStoragePool", "RAID_ID", new String[]{"RAID_ID", "POOL_ID"});
                storagePoolPkList.put(raidMOName, lastStoragePoolPkList);
            }
            ArrayList latestStoragePoolPkList = new ArrayList();
            ArrayList failedPoolPkList = new ArrayList();
            for(int i=0; i< systemStoragePoolList.size();i++) {
                String latestPoolPk = UpdateUtil.getResyncKey(new String[] {
                                          raidDeviceId.toString(),
                                          (String)systemStoragePoolList.get(i)
                                      });
                latestStoragePoolPkList.add(latestPoolPk);
            }
            UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);
            for(int i=0; i< latestStoragePoolPkList.size();i++) {
                 String poolPk = (String)latestStoragePoolPkList.get(i);
                  try
                  {
                      if(resyncKeys.addedKeys.contains(poolPk))
                      {
                          // Marked failed until DataAccess.add succeeds, so a failed insert is
                          // retried on the next call.
                          failedPoolPkList.add(poolPk);
                          raidSanObject = DataAccess.constructDataObject();
                          try
                          {
                              String storagePoolPk = UpdateUtil.getKeyValues(poolPk)[1];
                              // Indexes below follow this order: 0 PoolID, 1 Primordial, 2
                              // RemainingManagedSpace, 3 TotalManagedSpace.
                              String[] storagePoolVal = getValuesFromStPoolInst(storagePoolInstList, storagePoolPk, new String[] {"PoolID", "Primordial", "RemainingManagedSpace", "TotalManagedSpace"});
                              String storagePoolId = storagePoolVal[0];
                              String storagePoolPrimodial = storagePoolVal[1];
                              String storageRemainingManagedSpace = convertBytesIntoKbUptoPb(storagePoolVal[2]);
                              String storageTotalManagedSpace = convertBytesIntoKbUptoPb(storagePoolVal[3]);
                              // Used space is total minus remaining, parsed with Long.parseLong,
                              // so text that is not a whole number throws and the key stays
                              // failed. Example: 1000 total and 400 remaining give "600" (under 1
                              // KB, returned without unit).
                              String storageUsedManagedSpace = convertBytesIntoKbUptoPb(Long.toString(Long.parseLong(storagePoolVal[3])-Long.parseLong(storagePoolVal[2])));
                              addEMCCelerraStoragePoolRow(raidSanObject,raidDeviceId,storagePoolId,storageTotalManagedSpace, storageRemainingManagedSpace,storageUsedManagedSpace,storagePoolPrimodial);
                              DataAccess.add(raidSanObject);
                              failedPoolPkList.remove(poolPk);
                              // Only pools whose Primordial value is exactly "false" add to the
                              // system totals, and only after their row was inserted.
                              if(storagePoolVal[1].equals("false")){
                                  systemConfiguredCapacity += new Double(storagePoolVal[3]);
                                  systemFreeCapacity += new Double(storagePoolVal[2]);
                              }
                          }
                          catch(Exception poolex)
                          {
                              out.warning("Exception while processing StoragePool :: " + poolPk + "::Message :" + poolex.getMessage());
                              out.throwing("EMCCelerraUtil","updateStoragePools",poolex);
                              poolex.printStackTrace();
                          }
                      }
                      else if(resyncKeys.existingKeys.contains(poolPk)){
                          String storagePoolPk = UpdateUtil.getKeyValues(poolPk)[1];
                          // Indexes below follow this order: 0 remaining, 1 total, 2 primordial.
                          String[] storagePoolPropsArr = getValuesFromStPoolInst(storagePoolInstList,storagePoolPk, new String[]{"RemainingManagedSpace","TotalManagedSpace","Primordial"});
                          if(storagePoolPropsArr!=null && storagePoolPropsArr.length >=1) {
                              // Parsed as doubles here, unlike the Long parsing in the added
                              // branch.
                              double freeSpace = new Double(storagePoolPropsArr[0]);
                              double totalSpace = new Double(storagePoolPropsArr[1]);
                              String remainingSpace = convertBytesIntoKbUptoPb(storagePoolPropsArr[0]);
                              String spTotalSpace = convertBytesIntoKbUptoPb(storagePoolPropsArr[1]);
                              String spUsedSpace = convertBytesIntoKbUptoPb(Double.toString(totalSpace-freeSpace));
                              // Totals are summed before the row update, so they count even if
                              // updateStoragePoolState returns false.
                              if(storagePoolPropsArr[2].equals("false")){
                                  systemConfiguredCapacity += totalSpace;
                                  systemFreeCapacity += freeSpace;
                              }
                              // Arguments are remaining, total, used, matching
                              // updateStoragePoolState's parameter order.
                              updateStoragePoolState(raidDeviceId.longValue(), storagePoolPk, remainingSpace, spTotalSpace, spUsedSpace );
                          }
                      }
                  }
                  catch(Exception e)
                  {
                      out.warning("Exception while trying to Update StoragePool HP MSA2312 RAID : " + raidMOName + " StoragePool Name : " + poolPk+ e.getMessage());
                      out.throwing("EMCCelerraUtil","updateStoagePools",e);
                      e.printStackTrace();
                  }
            }
        for(int i=0; i<resyncKeys.deletedKeys.size(); i++) {
                 String poolPk = (String)resyncKeys.deletedKeys.get(i);
                 try
                 {
                     String[] delKeys = UpdateUtil.getKeyValues(poolPk);
                       // Keys that do not split into exactly raid id and pool id are skipped
                       // without a delete or event.
                       if(delKeys.length == 2)
                       {
                           deleteStoragePools(new Long(delKeys[0]), delKeys[1]);
                           String entity = "StoragePool_" + delKeys[1];
                           String eventMessage = entity + " DELETED";
                           SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
                       }
                 }
                 catch(Exception e)
                 {
                     out.warning("Exception while trying to Delete StorgePool HP MSA2312 RAID :" + poolPk);
                     out.throwing("EMCCelerraUtil","updateStoragePools",e);
                     e.printStackTrace();
                 }
        }
        try {
            // Used is computed from the byte totals before configured and free are overwritten
            // with TB values, so these lines must stay in this order. Example: 2 TB configured and
            // 0.5 TB free in bytes give 1.5 used.
            systemUsedCapacity = EMCCelerraUtil.getTBFromBytes(systemConfiguredCapacity - systemFreeCapacity);
            systemConfiguredCapacity = EMCCelerraUtil.getTBFromBytes(systemConfiguredCapacity);
            // The raw total here includes only bytes added by updateStorageExtents since the last
            // pool resync.
            totalRawCapacity = EMCCelerraUtil.getTBFromBytes(totalRawCapacity);
            systemFreeCapacity = EMCCelerraUtil.getTBFromBytes(systemFreeCapacity);
            // Raw capacity is passed as text built from the TB double.
            SANDBUtil.updateRaidCapacity(raidDeviceId.longValue(),totalRawCapacity+"",systemConfiguredCapacity,systemUsedCapacity,systemFreeCapacity);
        }catch(Exception ex){
            out.warning("Exception while trying to updateRaidCapacity :" + ex);
            ex.printStackTrace();
        }
        // The totals are reset even when the capacity update failed, so the next call starts from
        // zero.
        systemConfiguredCapacity = 0.00;
        systemUsedCapacity = 0.00;
        systemFreeCapacity = 0.00;
        totalRawCapacity = 0.00;
        // As for extents, failed inserts are left out of the cache so they count as added on the
        // next call.
        latestStoragePoolPkList.removeAll(failedPoolPkList);
        storagePoolPkList.put(raidMOName,latestStoragePoolPkList);
    }

    /**
     * Deletes the CelerraStoragePool rows matching both RAID_ID and POOL_ID; exceptions propagate
     * to updateStoragePools, which logs them.
     */
    public static void deleteStoragePools(Long deviceId, String storagePoolName) throws Exception 
    {
        Criteria criteria = new Criteria(new Column("CelerraStoragePool", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("CelerraStoragePool", "POOL_ID"), storagePoolName, 0));
        
        DataAccess.delete(criteria);
    }

    /**
     * Deletes the CelerraStorageExtent rows matching both RAID_ID and NAME; errors propagate to
     * the caller.
     */
    public static void deleteStorageExtents(Long deviceId, String storageExtentName) throws Exception 
    {
        Criteria criteria =  new Criteria(new Column("CelerraStorageExtent", "RAID_ID"), deviceId, 0);
        criteria = criteria.and(new Criteria(new Column("CelerraStorageExtent", "NAME"), storageExtentName, 0));
        DataAccess.delete(criteria);
    }


    /**
     * Returns one key per row of the table whose device-id column equals deviceId, joining the
     * row's selected columns in the given order with "-OPSTOR-". Example: RAID_ID 7 and NAME d1
     * give "7-OPSTOR-d1". Any failure is logged and swallowed, and the rows collected so far are
     * returned, so callers cannot tell a failed query from an empty one.
     */
    public static ArrayList getPKList(Long deviceId, String tableName, String deviceIdColName, String[] priKeyColNames)
    {
        ArrayList pkList = new ArrayList();
        Long devId = null;
        try{
            RelationalAPI relApi = RelationalAPI.getInstance();
            SelectQuery selectQuery = null;
            DataSet ds = null;
            Criteria criteria = null;
            selectQuery = new SelectQueryImpl(new Table(tableName));
            // Column order in priKeyColNames decides the order of parts in each key.
            for (int i=0; i<priKeyColNames.length; i++) {
                selectQuery.addSelectColumn(new Column(tableName, priKeyColNames[i]));
            }
            criteria = new Criteria(new Column(tableName, deviceIdColName), deviceId, 0);
            selectQuery.setCriteria(criteria);
            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
            String pk = null;
            try
            {
                while(ds.next())
                {
                    for(int i=0; i<priKeyColNames.length; i++) {
                        // A null pk marks the first column of a row; later columns are appended
                        // with the separator.
                        if(pk==null) {
                            pk = ds.getValue(priKeyColNames[i]).toString();
                        }
                        else {
                            pk = pk + "-OPSTOR-" + ds.getValue(priKeyColNames[i]).toString();
                        }
                    }
                    // With an empty priKeyColNames array pk stays null and no key is added for the
                    // row.
                    if (pk != null) {
                        pkList.add(pk);
                        // Cleared so the next row starts a new key.
                        pk = null;
                    }
                }
            }
            catch(Exception e) {
                out.warning("Error : " + e.getMessage());
                out.throwing("Error  ", e.getMessage(), e);
                e.printStackTrace();
                // Rethrown after logging; the finally block closes the data set, then the outer
                // catch logs the failure again and the partial list is returned.
                throw e;
            }
            finally {
                if (ds!=null) {
                    try {
                        ds.close();
                    }
                    catch (Exception e) {
                        out.warning("Exception while trying to close DataSet :" + e);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Swallows the exception, so callers always get a list, possibly empty.
            out.warning("Exception while trying to fetch the PKs " + deviceId);
            out.throwing("SANDBUtil", "getPKList", e); 

        }
        return pkList;
    }
}
