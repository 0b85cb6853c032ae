/*
 * Static helpers for storage-network device management: listing topology devices of a fixed set of
 * types with their discovery time, device id, display name, icon path and model id; looking up
 * display names and object names through the persistence layer; deleting a device's topology
 * object with its SanManagedObject rows; raising events; creating topology objects; and small
 * formatting and array-access helpers. The methods share no state except the logger and a
 * per-thread date formatter, and they need no call order. Several methods catch their own
 * exceptions, log a warning and return a default (Not Available, null, zero or a partial list)
 * even though they declare throws Exception.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class SANUtil {
    public static final String UNKNOWN = "Unknown";
    /**
     * Fallback text returned by getDisplayName, getSeverityText and getStringValueFromArray when
     * no real value is available.
     */
    public static final String NOT_AVAILABLE = "Not Available";

    private static Logger out;

    static {
        out = Logger.getLogger("com.adventnet.san");        
    }
    
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so each thread gets its own
     * instance for abbreviated month, day, year and 24-hour time.
     */
    private static final ThreadLocal<SimpleDateFormat> TIME_FORMATTER = new ThreadLocal<SimpleDateFormat>(){
            public SimpleDateFormat initialValue(){
                return new SimpleDateFormat("MMM d, yyyy HH:mm:ss");
            }
     };
     
     /**
      * Builds one Properties row per matching device name; any exception ends the loop and returns
      * the rows collected so far, so a failure can yield a partial list rather than an error.
      */
     public static ArrayList listDevices(){
         out.info("[SANUtil.listDevices] Listing the devices");
         Properties devProps = new Properties();
         ArrayList devList = new ArrayList();
         Vector listDevices = new Vector();
         String deviceName = null;
         String deviceType = null;
         int devCount = 0;
         try{
             TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
             // Comma-separated device types the topology lookup is filtered on; a device type
             // missing here never appears in the list.
             devProps.put("type","RAID,RAIDController,SMIProvider,HPCMDVIEWEVA,TapeLibraryAgent,TapeLibrary,Host,FCSwitch,TapeDrive,HBA,VolumeController");
             listDevices = topoApi.getObjectNamesWithProps(devProps, false);
             for(int i = 0; i < listDevices.size(); i++){
                 deviceName = (String)listDevices.elementAt(i);
                 Properties devRow = new Properties();
                 // Null names are skipped, so the list can hold fewer rows than names returned.
                 if(deviceName != null){
                     ManagedObject devObject = topoApi.getByName(deviceName);
                     deviceType = devObject.getType();
                     // One query per device fetches its discovery time and device id from
                     // SanManagedObject by exact name.
                     SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
                     selectQuery.addSelectColumn(new Column("SanManagedObject", "DISCOVERED_TIME"));
                     selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));

                     Column moColumn = new Column("SanManagedObject", "NAME");
                     Criteria moCriteria = new Criteria(moColumn, deviceName,
                            0);
                     selectQuery.setCriteria(moCriteria);
                     RelationalAPI relApi = RelationalAPI.getInstance();
                     DataSet ds = relApi.executeQuery(selectQuery,relApi.getConnection());
                     try{
                         // If several rows match, the last row's values win; if none match, the
                         // row gets no dateTime and no deviceId.
                         while(ds.next()){
                             Long discTime = (Long) ds.getValue(1);
                             if (discTime != null) {
                                 devRow.put("dateTime", formatTime(discTime.longValue()));
                             }

                             Long deviceId = (Long) ds.getValue(2);
                             devRow.put("deviceId", deviceId);
                         }
                     }catch(Exception e){
                         throw e;
                     }finally{
                         // The data set is closed on both the success and the failure path before
                         // the exception reaches the outer catch.
                         ds.close();
                     }
                     devRow.put("deviceName", deviceName);
                     devRow.put("deviceType", deviceType);
                     devRow.put("displayName", devObject.getDisplayName());
                     populateDeviceImg(deviceType, devRow);
                     String modelId = devObject.getUserProperty("modelId");
                     // Properties cannot hold null values, so a missing modelId is stored as an
                     // empty string.
                     devRow.put("modelId", (modelId == null) ? "" : modelId);
                     devRow.put("Delete","Delete");
                     devRow.put("IS_MANAGED",devObject.getManaged());
                     devList.add(devRow);
                 }
             }
         }catch(Exception viewExp){
             out.throwing("AdminUtil", "listDevices", viewExp);
         }
         return devList;
     }

    /**
     * Picks an icon path by device type: HPCMDVIEWEVA and SMIProvider share the host icon,
     * VolumeController uses the RAID icon, and any other type maps to its own file, e.g. FCSwitch
     * gives /webclient/common/images/FCSwitch_icon.png.
     */
    private static void populateDeviceImg(String deviceType, Properties devRow) {
        if (deviceType != null && (deviceType.equals("HPCMDVIEWEVA") || deviceType.equals("SMIProvider"))) {
            devRow.put("devImage", "/webclient/common/images/Host_icon.png");
        }
        else if (deviceType != null && (deviceType.equals("VolumeController"))) {
            devRow.put("devImage", "/webclient/common/images/RAID_icon.png");
        }
        else {
            // A null type falls through to here and string concatenation produces null_icon.png.
            devRow.put("devImage", "/webclient/common/images/" + deviceType + "_icon.png");
        }
    }
    
    /**
     * Reads DISPLAYNAME of the ManagedObject row with this name; on any exception the warning is
     * logged and Not Available is returned instead.
     */
    public static String getDisplayName(String name) throws Exception{
        String displayName = NOT_AVAILABLE;
        try{
            DataObject dObj = DataAccess.get("ManagedObject", new Criteria(new Column("ManagedObject", "NAME"), name, 0));
            displayName = (String) dObj.getFirstValue("ManagedObject", "DISPLAYNAME");
        }catch(Exception e){
            out.warning("[ SANUtil - getDisplayName ] Exception while fetching the displayname for MO Name = "+name);
        }
        return displayName;
    }

    /**
     * Takes epoch milliseconds and formats them with the calling thread's formatter.
     */
    public static String formatTime(long time) {
        return formatTime(new Date(time));
    }

    public static String formatTime(Date time) {
        return TIME_FORMATTER.get().format(time);
    }
    
    /**
     * Finds the object NAME whose user property has both this name and this value; if several rows
     * match, the last one iterated is returned, and null comes back when none match or the lookup
     * fails.
     */
    public static String getMONameForUserProperty(String propName, String propValue) throws Exception{
        String moName = null;
        try{
            Column propNameColumn = new Column("TOPOUSERPROPS", "PROPNAME");
            Criteria criteria = new Criteria(propNameColumn, propName, 0);
            Column propValueColumn = new Column("TOPOUSERPROPS", "PROPVAL");
    		criteria = criteria.and(new Criteria(propValueColumn, propValue, 0));
            DataObject dObj = DataAccess.get("TOPOUSERPROPS", criteria);
            Iterator iteration = dObj.getRows("TOPOUSERPROPS");
            while(iteration.hasNext()){
            	Row row = (Row)iteration.next();
            	moName = (String)row.get("NAME");
            }
        }catch(Exception e){
            out.warning("[ SANUtil- getMONameForUserProperty ] Exception while trying to fetch MO name for user property = "+propName+". value = "+propValue);
            e.printStackTrace();
        }
        return moName;
    }
    
    /**
     * Returns false without touching anything for a null or empty name; otherwise returns the
     * result of TopoUtil.deleteObject, while the SanManagedObject deletions run whatever that
     * result is and their exceptions propagate.
     */
    public static boolean deleteMOAndSANEntries(String deviceName) throws Exception{
    	TopoUtil topoUtil = new TopoUtil();
    	boolean success = false;
    	if(deviceName != null && !(deviceName.equals(""))){
    		TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            // The object is read before it is deleted so its type and modelId are still available
            // for choosing the dependent rows below.
            ManagedObject mObj = api.getByName(deviceName);
    		success = TopoUtil.deleteObject(deviceName);
            // now delete the dependent VM or HBA entries...
            if (mObj != null && mObj.getType().equalsIgnoreCase("Host")) {
                Criteria criteria = null;
                // A host with modelId 31 has child rows named like host1_VM_*, any other host has
                // rows named like host1_HBA*, for a device named host1.
                if ("31".equals(mObj.getUserProperty("modelId"))) {
                    criteria = new Criteria(new Column("SanManagedObject", "NAME"), deviceName + "_VM_*", 2);
                }
                else {
                    criteria = new Criteria(new Column("SanManagedObject", "NAME"), deviceName + "_HBA*", 2);
                }
                DataAccess.delete("SanManagedObject", criteria);
            }
    		// Removes the device's own SanManagedObject row by exact name, for hosts and non-hosts
    		// alike.
    		Criteria criteria = new Criteria(new Column("SanManagedObject","NAME"),deviceName,0);
    		DataAccess.delete("SanManagedObject", criteria);
    		return success;
    	}
    	else
    		return false;
    }
    
    /**
     * Maps severity codes 1 to 7 to their labels; any other value, such as 0 or 8, gives Not
     * Available.
     */
    public static String getSeverityText(int severity){
        switch(severity){
            case 1 : 
                return "Critical"; 
            case 2 : 
                return "Major"; 
            case 3 : 
                return "Minor"; 
            case 4 : 
                return "Warning"; 
            case 5 : 
                return "Clear"; 
            case 6 : 
                return "Info"; 
            case 7 : 
                return "Any"; 
            default : 
                return NOT_AVAILABLE; 
        }
    }
    
    /**
     * Divides the parsed value by 1000, e.g. "1500" gives 1.5; null or non-numeric input is logged
     * and 0.0 is returned.
     */
    public static double convertMHzToGHz(String mHz) throws Exception{
        double ghz = 0L;
        try{
            ghz = Double.parseDouble(mHz)/1000.0;
        }catch(Exception e){
            out.warning("[ SANUtil - convertMHzToGHz ] Exception while converting MHz to GHz. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return ghz;
    }
    
    public static String getStringValueFromArray(String[] stringArray, int index){
        return getStringValueFromArray(stringArray, index, NOT_AVAILABLE);
    }
    
    public static String getStringValueFromArray(String[] stringArray, int index, String defaultValue){
        // A blank default or the literal text "null" is replaced with Not Available, so the result
        // is never null or blank.
        if(defaultValue == null || defaultValue.trim().equals("") || defaultValue.trim().equals("null")){
            defaultValue = NOT_AVAILABLE;
        }
        String value = defaultValue;
        // A null array or a negative index returns the default without a lookup; an index past the
        // end throws, is caught and also yields the default.
        if(stringArray != null && index > -1){
            try{
                value = stringArray[index];
                // Null, blank and "null" elements count as missing, e.g. for {"a", " "} index 1
                // gives the default.
                if(value == null || value.trim().equals("")|| value.trim().equals("null")){
                    value = defaultValue;
                }
            }catch(Exception e){
                out.warning("[ SANUtil - getStringValueFromArray ] Exception while fetching the index = "+index+" from String Array = "+stringArray+". Message = "+e.getMessage());
                e.printStackTrace();
            }
        }
        return value;
    }
    /**
     * Packs the arguments into event properties, with severity and the current epoch milliseconds
     * turned into strings, and hands them to EventAPI; any failure is logged and swallowed, so
     * callers cannot tell whether the event was added.
     */
    public static void generateEvent(String source,String entity,String category,int severity,String message) throws Exception{
        out.info("[ SANUtil - generateEvent ] Source = "+source+". Entity = "+entity+". Category = "+category+". Severity = "+severity+". Message = "+message);
        try{
            InputEvent eventObj= new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("source",source);
            eventProp.put("entity",entity);
            eventProp.put("severity",severity+"");
            eventProp.put("category",category);
            eventProp.put("text",message);
            eventProp.put("time",System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }catch(Exception e){
           out.warning("[ SANUtil - generateEvent ] Exception while trying to generate an Event for Source = "+source+". Entity = "+entity+". Severity = "+severity+". Category = "+category+". Message = "+message);
           e.printStackTrace();
        }
    }
    
    /**
     * Returns null when an object with MO_NAME already exists; otherwise returns the new
     * TopoObject even when addObject returned false or a later step threw, so a non-null result
     * does not prove the object was stored.
     */
    public static ManagedObject createMO(Properties moProps) throws Exception{
        out.info("[ SANUtil - createMO ] MO Properties = "+moProps);
        TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        boolean added = false;
        TopoObject mo = null;
        try{
            mo = new TopoObject();
            String moName = (String)moProps.get("MO_NAME");
            out.info("[ SANUtil - createMO ] MO Name = "+moName);
            if(topoApi.isManagedObjectPresent(moName)){
                out.info("[ SANUtil - createMO ] A ManagedObject with this name = "+moName+" already exist.");
                return null;
            }
            mo.setName(moName);
            out.info("[ SANUtil - createMO ] MO Display Name = "+(String)moProps.get("MO_DISPLAY_NAME"));
            mo.setDisplayName((String)moProps.get("MO_DISPLAY_NAME"));
            mo.setType((String)moProps.get("MO_TYPE"));
            out.info("[ SANUtil - createMO ] MO Type = "+(String)moProps.get("MO_TYPE"));
            out.info("[ SANUtil - createMO ] MO Parent Name = "+(String)moProps.get("MO_PARENT_NAME"));
            mo.setParentKey((String)moProps.get("MO_PARENT_NAME"));
            out.info("[ SANUtil - createMO ] MO Is Container = "+(String)moProps.get("MO_IS_CONTAINER"));
            // Only the text "true", in any case, gives a container; a missing value gives false.
            mo.setIsContainer(Boolean.parseBoolean((String)moProps.get("MO_IS_CONTAINER")));
            out.info("[ SANUtil - createMO ] Model Id = "+(String)moProps.get("MO_MODEL_ID"));
            mo.setUserProperty("modelId",(String)moProps.get("MO_MODEL_ID"));
            added = topoApi.addObject(mo);
            out.info("[ SANUtil - createMO ] Is ManagedObject Created ? "+added);
        }catch(Exception e){
            out.warning("[ SANUtil - createMO ] Exception while trying to create a ManagedObject with properties = "+moProps+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        return mo;
    }
}
