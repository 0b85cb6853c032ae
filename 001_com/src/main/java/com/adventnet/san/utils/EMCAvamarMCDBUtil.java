package com.adventnet.san.utils;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.EMCAvamarConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class performs property file loading and generating Map Object related Operations
 * for the tables of EMC-AVAMAR DB.
 *
 */
public class EMCAvamarMCDBUtil {

    private static Logger out = Logger.getLogger("com.adventnet.san.constants.EMCAvamarMCDBUtil");

    /**
     * Properties used to hold the table columns thats need to be fectched from each table of DB.
     */
    public static Properties clientColumns = null;
    public static Properties systemColumns = null;
    public static Properties datasetColumns = null;
    public static Properties groupColumns = null;
    public static Properties groupMemberColumns = null;
    public static Properties nodeSpaceColumns = null;
    public static Properties nodeUtilColumns = null;
    public static Properties pluginColumns = null;
    public static Properties serialNumberColumns = null;
    public static Properties gcStatusColumns = null;

    static {
        // Files load in this order. If one fails, it and every later field stay null. The
        // exception is only logged, so class loading still succeeds.
        try {
           systemColumns =  SANUtil.loadProperties(EMCAvamarConstants.SYSTEMS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] System Table Columns = " + systemColumns);
           clientColumns =  SANUtil.loadProperties(EMCAvamarConstants.CLIENTS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Client Table Columns = " + clientColumns);
           datasetColumns =  SANUtil.loadProperties(EMCAvamarConstants.DATASETS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Dataset Table Columns = " + datasetColumns);
           groupColumns =  SANUtil.loadProperties(EMCAvamarConstants.GROUPS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Groups Table Columns = " + groupColumns);
           groupMemberColumns =  SANUtil.loadProperties(EMCAvamarConstants.GROUP_MEMBERS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] GroupMembers Table Columns = " + groupMemberColumns);
           nodeSpaceColumns =  SANUtil.loadProperties(EMCAvamarConstants.NODE_SPACE_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Node Space Table Columns = " + nodeSpaceColumns);
           nodeUtilColumns =  SANUtil.loadProperties(EMCAvamarConstants.NODE_UTIL_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Node Util Table Columns = " + nodeUtilColumns);
           pluginColumns =  SANUtil.loadProperties(EMCAvamarConstants.PLUGINS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Plugin Table Columns = " + pluginColumns);
           serialNumberColumns =  SANUtil.loadProperties(EMCAvamarConstants.SERIAL_NUMBERS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] Serial Number Table Columns = " + serialNumberColumns);
           gcStatusColumns =  SANUtil.loadProperties(EMCAvamarConstants.GC_STATUS_COLUMNS_FILE);
           out.info("[ EMCAvamarMCDBUtil ] GC Status Table Columns = " + gcStatusColumns);
        }catch(Exception e) {
           out.warning("[ EMCAvamarMCDBUtil ] Unable to load EMC Avamar  Properties. Message = "+ e.getMessage());
           e.printStackTrace();
        }
    }

    /**
     * Constructs a Map Object with required column values for each row of the table.
     * @param list ( List containing hashmap objects, where each hashmap holds a row
     *  of data fectched from DB.)
     * @param componentName ( Name of the Component class for which this map need to constructed.)
     * @param uniqueColumnName ( Unique column value of each row is to be used as a key name for the
     *  component hashmap that is used to store the corrsponding rows.)
     * @throws Exception
     * @return Map object ( containing ComponentModel objects with coulmn values of corresponding table.)
     */
    public static Map<String, ComponentModel> constructMap(ArrayList list, String componentName, String uniqueColumnName) throws Exception{
        // Each row becomes one ManagedObjectComponent that holds all of that row's columns. It is
        // stored under the value of the column whose name equals uniqueColumnName, ignoring case.
        Map<String, ComponentModel> componentMap = new HashMap();
	    // A null list gives an empty map with a warning.
	    if ( list != null ) {
	        for ( int i = 0; i < list.size(); i++ ) {
	            ManagedObjectComponent component = new ManagedObjectComponent();
	            component.setComponentName(componentName);
	            Map<String, Object> componentPropertyMap = component.getPropertyMap();
	            HashMap map = (HashMap)list.get(i);
	            Iterator iter = map.entrySet().iterator();
	            String uniqueColumnValue = null;
	            while(iter.hasNext()){
	                Map.Entry mapEntry = (Map.Entry)iter.next();
	                componentPropertyMap.put((String)mapEntry.getKey(), mapEntry.getValue());
	                // For example, with uniqueColumnName "client_id", the row {CLIENT_ID="c1",
	                // name="x"} is stored under "c1". The column names and that value must be
	                // Strings, or the cast throws.
	                if(((String)mapEntry.getKey()).equalsIgnoreCase(uniqueColumnName)){
	                    uniqueColumnValue = (String)mapEntry.getValue();
	                }
	            }
	            // If no column matches, the key is null and such rows overwrite one another. When
	            // rows share a unique value, the last row wins.
	            componentMap.put(uniqueColumnValue, component);
	        }
	    } else {
	        out.warning("[ EMCAvamarMCDBUtil - constructMap ] Provided list is null for the Component Name = "+componentName);
	    }
	    return componentMap;
	}
}
