package com.adventnet.san.utils;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.InvalidPropertiesFormatException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class SANUtil {
	/**
	 * The pattern keeps up to three fraction digits and drops trailing zeros, so 2.34567 formats
	 * as "2.346" and 1.5 as "1.5".
	 */
	public static DecimalFormat formatter = new DecimalFormat("###.###");
	/**
	 * The literal "Not Available" that several methods below return or fall back to is the same
	 * text as NOT_AVAILABLE.
	 */
	public static final String UNKNOWN = "Unknown";
	public static final String NOT_AVAILABLE = "Not Available";
	public static final String YES = "Yes";
	public static final String NO = "No";

	private static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Each thread gets its own SimpleDateFormat because that class keeps mutable state while
	 * formatting; output has a month abbreviation, unpadded day, four-digit year and 24-hour time,
	 * in the default time zone and locale.
	 */
	private static final ThreadLocal<SimpleDateFormat> TIME_FORMATTER = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat("MMM d, yyyy HH:mm:ss");
		}
	};
	
/* This function retrieves the list of existing devices along with some device related information */
	
	public static ArrayList listDevices() {
		// Each entry in the result is a Properties row holding deviceName, deviceType,
		// displayName, devImage, modelId, Delete and IS_MANAGED, plus dateTime and deviceId when a
		// SanManagedObject row matches; any exception ends the whole scan and only the rows
		// gathered so far are returned.
		out.info("[SANUtil.listDevices] Listing the devices");
		
		Properties propDeviceList = new Properties();
		ArrayList devList = new ArrayList();
		Vector listDevices = new Vector();
		String deviceName = null;
		String deviceType = null;
		int devCount = 0;
		try {
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			// All wanted types are passed as one comma-separated value under the type key.
			propDeviceList.put("type",
							   "RAID,RAIDController,SMIProvider,HPCMDVIEWEVA,TapeLibraryAgent,TapeLibrary,Host,FCSwitch,TapeDrive,HBA,VolumeController,BackupServer");
			listDevices = topoApi.getObjectNamesWithProps(propDeviceList,
				false);
			for (int i = 0; i < listDevices.size(); i++) {
				deviceName = (String) listDevices.elementAt(i);
				Properties devRow = new Properties();
				// Null or empty names are skipped and add no row.
				if (deviceName != null && !deviceName.equals("")) {
					// If no object has this name, reading its type on the next line throws and the
					// outer catch ends the scan.
					ManagedObject devObject = topoApi.getByName(deviceName);
					deviceType = devObject.getType();
					SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(
							"SanManagedObject"));
					selectQuery.addSelectColumn(new Column("SanManagedObject",
							"DISCOVERED_TIME"));
					selectQuery.addSelectColumn(new Column("SanManagedObject",
							"DEVICE_ID"));
					Column moColumn = new Column("SanManagedObject", "NAME");
					Criteria moCriteria = new Criteria(moColumn, deviceName,
							0);
					selectQuery.setCriteria(moCriteria);
					RelationalAPI relApi = RelationalAPI.getInstance();
					Connection conn = relApi.getConnection();
					DataSet ds = null;
					try {
						ds = relApi.executeQuery(selectQuery, conn);
						// If several SAN rows share the name, the values of the last one win; with
						// no row, dateTime and deviceId stay absent from the entry.
						while (ds.next()) {
							Long discTime = (Long) ds.getValue(1);
							if (discTime != null) {
								devRow.put("dateTime", formatTime(discTime
										.longValue()));
							}
							Long deviceId = (Long) ds.getValue(2);
							devRow.put("deviceId", deviceId);
						}
					} catch (Exception e) {
						// The exception is rethrown so the finally block still closes the data set
						// and connection, and the outer catch then logs it.
						throw (e);
					} finally {
						// The nested finally closes the connection even when closing the data set
						// throws.
						try {
							if (ds != null) {
								ds.close();
							}
						} finally {
							conn.close();
						}
					}
					devRow.put("deviceName", deviceName);
					devRow.put("deviceType", deviceType);
					devRow.put("displayName", devObject.getDisplayName());
					// The icon path is written into the same row that is being built.
					populateDeviceImg(deviceType, devRow);
					String modelId = (String)devObject.getUserProperty("modelId");
					// A missing model id is stored as an empty string because Properties, being a
					// Hashtable, cannot hold null values.
					devRow.put("modelId", (modelId == null ? "" : modelId));
					devRow.put("Delete", "Delete");
					devRow.put("IS_MANAGED",devObject.getManaged());
					
					// Hosts with model id 61 (blade servers) are left out of the list
					if (!"61".equals(modelId) || deviceType == null || !deviceType.equalsIgnoreCase("Host")) {
						devList.add(devRow);
					}
				}
			}
		} catch (Exception viewExp) {
			out.throwing("AdminUtil", "listDevices", viewExp);
		}
		return devList;
	}

	/**
	 * The two provider types share the host icon, the volume controller and backup server share
	 * the RAID icon, and any other type builds its own path, so FCSwitch gives
	 * "/webclient/common/images/FCSwitch_icon.png".
	 */
	private static void populateDeviceImg(String deviceType, Properties devRow) {
		if (deviceType != null && ( (deviceType.equals("HPCMDVIEWEVA") ) ||
									deviceType.equals("SMIProvider"))) {
			devRow.put("devImage", "/webclient/common/images/Host_icon.png");
		} else if (deviceType != null && (deviceType.equals("VolumeController") || deviceType.equals("BackupServer"))) {
			devRow.put("devImage", "/webclient/common/images/RAID_icon.png");
		} else {
			devRow.put("devImage", "/webclient/common/images/" + deviceType
					+ "_icon.png");
		}
	}

	public static String getDisplayName(String name) throws Exception {
		// The fallback text is returned only when the lookup throws; failures are logged and not
		// rethrown despite the throws clause.
		String displayName = "Not Available";

		try {
			Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), name, 0);
			DataObject dObj = DataAccess.get("ManagedObject", criteria);
			displayName = (String)dObj.getFirstValue("ManagedObject", "DISPLAYNAME");
		} catch (Exception e) {
			out.warning("[ SANUtil - getDisplayName ] Exception while fetching the displayname for MO Name = " + name + ". Message = " + e.getMessage());
			e.printStackTrace();
		}

		return displayName;
	}

	public static String formatTime(long time) {
		// The value is taken as milliseconds since the epoch.
		return (formatTime(new Date(time)));
	}

	public static String formatTime(Date time) {
        return (TIME_FORMATTER.get().format(time));
	}

	public static String getMONameForUserProperty(String propName, String propValue) throws Exception {
		// Both the property name and value must match; if several objects match, the name from the
		// last row iterated wins, and no match or any error gives null.
		String moName = null;

		try {
			Column propNameColumn = new Column("TOPOUSERPROPS", "PROPNAME");
			Criteria criteria = new Criteria(propNameColumn, propName, 0);
			Column propValueColumn = new Column("TOPOUSERPROPS", "PROPVAL");
			criteria = criteria.and(new Criteria(propValueColumn, propValue, 0));
			DataObject dObj = DataAccess.get("TOPOUSERPROPS", criteria);
			Iterator iteration = dObj.getRows("TOPOUSERPROPS");
			while (iteration.hasNext()) {
				Row row = (Row) iteration.next();
				moName = (String)row.get("NAME");
			}
		} catch (Exception e) {
			out.warning("[ SANUtil- getMONameForUserProperty ] Exception while trying to fetch MO name for user property = " + propName + ". value = " + propValue);
			e.printStackTrace();
		}
		return moName;
	}

	public static boolean deleteMOAndSANEntries(String deviceName) throws Exception {
		TopoUtil topoUtil = new TopoUtil();
		// Null or empty names return false without touching the topology or the SAN table.
		boolean success = false;
		if (deviceName != null && !deviceName.equals("")) {
			TopoAPI api = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			// The object is read before deleteObject runs, so its type and model id come from the
			// object as it stood before removal.
			ManagedObject mObj = api.getByName(deviceName);

			// The result reflects only this topology delete; the SAN rows below are deleted
			// whatever it returns.
			success = topoUtil.deleteObject(deviceName);
			if (mObj != null && mObj.getType().equalsIgnoreCase("Host")) {
				// Hosts also own related SAN entries: VMs for model id 31, HBAs otherwise
				Criteria c1=null;
				// For a device named "host1" the patterns are "host1_VM_*" for the VM case and
				// "host1_HBA*" otherwise.
				if("31".equals(mObj.getUserProperty("modelId")))
					c1 = new Criteria(new Column("SanManagedObject","NAME"), deviceName+"_VM_*", 2);
				else	
					c1 = new Criteria(new Column("SanManagedObject","NAME"), deviceName+"_HBA*", 2);
				DataAccess.delete("SanManagedObject",c1);
			}
			// The row named exactly after the device is removed for every device type, not just
			// hosts.
			Criteria c = new Criteria(new Column(
					"SanManagedObject", "NAME"),
					deviceName, 0);
			DataAccess.delete("SanManagedObject", c);
			return success;
		}
		return false;
	}

	public static String getSeverityText(int severity) {
		// Any value outside 1 to 7, such as 0 or 8, falls to the default text.
		switch (severity) {
		case 1:
			return "Critical";
		case 2:
			return "Major";
		case 3:
			return "Minor";
		case 4:
			return "Warning";
		case 5:
			return "Clear";
		case 6:
			return "Info";
		case 7:
			return "Any";

		default:
			return "Not Available";
		}
	}

	public static double convertMHzToGHz(String mHz) throws Exception {
		double ghz = 0;

		try {
			// For example "2400" gives 2.4; null or non-numeric input throws inside the try, and
			// the method logs it and returns 0.
			ghz = Double.parseDouble(mHz) / 1000;
		} catch (Exception e) {
			out.warning("[ SANUtil - convertMHzToGHz ] Exception while converting MHz to GHz. Message = " + e.getMessage());
			e.printStackTrace();
		}

		return ghz;
	}

	public static String getStringValueFromArray(String[] stringArray, int index) {
		return getStringValueFromArray(stringArray, index, "Not Available");
	}

	public static String getStringValueFromArray(String[] stringArray, int index, String defaultValue) {
		// A null, blank or literal "null" default is replaced, so the result is never null, blank
		// or "null" unless the array holds such a value that passes the check below.
		if (defaultValue == null || defaultValue.trim().equals("") || defaultValue.trim().equals("null")) {
			defaultValue = "Not Available";
		}

		String value = defaultValue;

		// A null array or negative index returns the default without indexing; an index past the
		// end throws before the assignment, is caught, and also leaves the default. For {"a", " ",
		// "null"}, index 0 gives "a" and indexes 1, 2 and 5 all give the default.
		if (stringArray != null && index > -1) {
			try {
				value = stringArray[index];
				if (value == null || value.trim().equals("") || value.trim().equals("null")) {
					value = defaultValue;
				}
			} catch (Exception e) {
				out.warning("[ SANUtil - getStringValueFromArray ] Exception while fetching the index = " + index + " from String Array = " + stringArray + ". Message = " + e.getMessage());
				e.printStackTrace();
			}
		}

		return value;
	}

	public static void generateEvent(String source, String entity, String category, int severity, String message) throws Exception {
		out.info("[ SANUtil - generateEvent ] Source = " + source + ". Entity = " + entity + ". Category = " + category + ". Severity = " + severity + ". Message = " + message);

		// The event time is taken at the moment of this call, and severity and time go in as
		// strings; any failure is only logged, so callers are not told the event was lost.
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("source", source);
			eventProp.put("entity", entity);
			eventProp.put("severity", severity + "");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis() + "");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		} catch (Exception e) {
			out.warning("[ SANUtil - generateEvent ] Exception while trying to generate an Event for Source = " + source + ". Entity = " + entity + ". Severity = " + severity + ". Category = " + category + ". Message = " + message);
			e.printStackTrace();
		}
	}

	public static ManagedObject createMO(Properties moProps) throws Exception {
		// Null comes back only when the name already exists; otherwise the built object is
		// returned even when addObject gave false or an exception was caught, so a non-null result
		// does not show the object was added.
		out.info("[ SANUtil - createMO ] MO Properties = " + moProps);
		
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		boolean added = false;
		TopoObject mo = null;
		
		try {
			mo = new TopoObject();
			String moName = (String)moProps.get("MO_NAME");
			out.info("[ SANUtil - createMO ] MO Name = " + moName);
			if (topoApi.isManagedObjectPresent(moName)) {
				out.info("[ SANUtil - createMO ] A ManagedObject with this name = " + moName + " already exist.");
				return null;
			}
			mo.setName(moName);
			out.info("[ SANUtil - createMO ] MO Display Name = " + (String)moProps.get("MO_DISPLAY_NAME"));
			mo.setDisplayName((String)moProps.get("MO_DISPLAY_NAME"));
			mo.setType((String)moProps.get("MO_TYPE"));
			out.info("[ SANUtil - createMO ] MO Type = " + (String)moProps.get("MO_TYPE"));
			out.info("[ SANUtil - createMO ] MO Parent Name = " + (String)moProps.get("MO_PARENT_NAME"));
			mo.setParentKey((String)moProps.get("MO_PARENT_NAME"));
			out.info("[ SANUtil - createMO ] MO Is Container = " + (String)moProps.get("MO_IS_CONTAINER"));
			// parseBoolean gives true only for "true" in any letter case, so a missing key yields
			// false.
			mo.setIsContainer(Boolean.parseBoolean((String)moProps.get("MO_IS_CONTAINER")));
      		//set userproperty
			out.info("[ SANUtil - createMO ] Model Id = " + (String)moProps.get("MO_MODEL_ID"));
			mo.setUserProperty("modelId", (String)moProps.get("MO_MODEL_ID"));
			added = topoApi.addObject(mo);
			out.info("[ SANUtil - createMO ] Is ManagedObject Created ? " + added);
		} catch (Exception e) {
			out.warning("[ SANUtil - createMO ] Exception while trying to create a ManagedObject with properties = " + moProps + ". Message = " + e.getMessage());
			e.printStackTrace();
		}

		return mo;
	}
	
	public static void storeConfiguration(String propName, String propValue) throws Exception {
		// storeConfiguration and fetchConfiguration share this one XML file under the conf folder
		// of the root path.
		String globalProps = NmsUtil.AIM_ROOT + File.separator + "conf" + File.separator + "san_configuration.xml";
		out.info("[ SANUtil - storeConfiguration ] Global Props File = " + globalProps);
		
		File propFile = new File(globalProps);
		FileInputStream is = null;
		FileOutputStream fos = null;
		Properties props = new Properties();
		
		try {
			is = new FileInputStream(propFile);
			// The whole file is read and its input closed before the output stream is opened,
			// because opening a FileOutputStream truncates the file; the rewrite then keeps every
			// other key and adds or replaces only propName.
			props.loadFromXML(is);
			
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					out.warning("[ SANUtil - storeConfiguration ] Exception. Message = " + e.getMessage());
				}
			}
			
			fos = new FileOutputStream(propFile);
			props.put(propName, propValue);
			props.storeToXML(fos, "san_configuration", "UTF-8");
		} catch(FileNotFoundException fnfe) {
			out.warning("[ SANUtil - storeConfiguration ] File not found exception. Message = " + fnfe.getMessage());
		} catch (SecurityException se) {
			out.warning("[ SANUtil - storeConfiguration ] Security exception. Message = " + se.getMessage());
		} catch (InvalidPropertiesFormatException ipfe) {
			out.warning("[ SANUtil - storeConfiguration ] Invalid Properties Exception. Message = " + ipfe.getMessage());
		} catch (IOException ioe) {
			out.warning("[ SANUtil - storeConfiguration ] IOException. Message = " + ioe.getMessage());
		} catch (NullPointerException npe) {
			out.warning("[ SANUtil - storeConfiguration ] NullPointerException. Message = " + npe.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					out.warning("[ SANUtil - storeConfiguration ] Exception. Message = " + e.getMessage());
				}
			}

			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					out.warning("[ SANUtil - storeConfiguration ] Exception. Message = " + e.getMessage());
				}
			}
		}
	}
	
	public static String fetchConfiguration(String propName) throws Exception {
		// The file is read again on every call, with no caching; the result is null when the key
		// is absent or when the file is missing, unreadable or malformed.
		String propValue = null;
		Properties props = new Properties();
		String globalProps = NmsUtil.AIM_ROOT + File.separator + "conf" + File.separator + "san_configuration.xml";
		out.info("[ SANUtil - fetchConfiguration ] Global Props File = " + globalProps);
		File propFile = new File(globalProps);
		FileInputStream is = null;
		
		try {
			is = new FileInputStream(propFile);
			props.loadFromXML(is);
			propValue = (String)props.get(propName);
		} catch(FileNotFoundException fnfe) {
			out.warning("[ SANUtil - fetchConfiguration ] File not found exception. Message = " + fnfe.getMessage());
		} catch (SecurityException se) {
			out.warning("[ SANUtil - fetchConfiguration ] Security exception. Message = " + se.getMessage());
		} catch (InvalidPropertiesFormatException ipfe) {
			out.warning("[ SANUtil - fetchConfiguration ] Invalid Properties Exception. Message = " + ipfe.getMessage());
		} catch (IOException ioe) {
			out.warning("[ SANUtil - fetchConfiguration ] IOException. Message = " + ioe.getMessage());
		} catch (NullPointerException npe) {
			out.warning("[ SANUtil - fetchConfiguration ] NullPointerException. Message = " + npe.getMessage());
		} catch (Exception e) {
			out.warning("[ SANUtil - fetchConfiguration ] Exception. Message = " + e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					out.warning("[ SANUtil - fetchConfiguration ] Exception. Message = " + e.getMessage());
				}
			}
		}
		
		return propValue;
	}

	public static Properties loadProperties(String fileName) throws Exception {
		// Null comes back only when the file does not exist; if loading fails after the object is
		// created, an empty or partly filled Properties is returned instead. This reads the plain
		// key=value format, not the XML format used by the configuration methods.
		Properties props = null;
		out.info("[ SANUtil - loadProperties ] File Name = " + fileName);
		
		FileInputStream fis = null;
		File file = new File(fileName);
		if (file.exists()) {
			try {
				fis = new FileInputStream(file);
				props = new Properties();
				props.load(fis);
			} catch (Exception e) {
				out.warning("[ SANUtil - loadProperties ] Exception while processing the file. File Name = " + fileName + ". Message = " + e.getMessage());
				e.printStackTrace();
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
				} catch (Exception e) {
					out.warning("[ SANUtil - loadProperties ] Exception while closing the File Input Stream. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}
		} else {
			out.warning("[ SANUtil - loadProperties ] File does not exist");
		}
		
		return props;
	}
	
	public static String sanitizeString(String value) {
		// Whitespace-only input counts as empty; any other value is returned as given, without
		// trimming.
		if (value == null || value.trim().equals("")) {
			return "Not Available";
		}
		return value;
	}

  public static synchronized String getSizeInGB(String capacityInfo){

    // Null, blank or unitless input comes back unchanged; otherwise the text is trimmed and
    // lowercased first. For example "500 GB" gives "500 " with the inner space kept, "2TB" gives
    // "2048.0", and "512mb" gives "0.5".
    String capacityInGB = capacityInfo;
    if(capacityInfo == null || capacityInfo.trim().length() <= 0)
      return capacityInGB;
    capacityInfo = capacityInfo.trim().toLowerCase();
    // Units are checked in the order gb, tb, mb, and only the first one found is stripped; for tb
    // and mb, leftover text that is not a number makes Double.valueOf throw NumberFormatException
    // to the caller.
    if(capacityInfo.indexOf("gb") != -1){ 
      //if is in GB
      capacityInGB = capacityInfo.replace("gb","");
    } else if(capacityInfo.indexOf("tb") != -1){
      // if it is in TB 
      Double capacityInTB = Double.valueOf(capacityInfo.replace("tb",""));
      capacityInGB = capacityInTB * 1024 + "";
    } else if(capacityInfo.indexOf("mb") != -1){
      // if it in MB
      Double capacityInMB = Double.valueOf(capacityInfo.replace("mb",""));
      capacityInGB = capacityInMB / 1024 + "";
    }
    return capacityInGB;
  }

  public static String getParent(String name) throws Exception {
		// The parent key of the first matching row is returned; a null or empty parent and a name
		// with no row both give null.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
    selectQuery.addSelectColumn(new Column("ManagedObject", "PARENTKEY"));
   
    Criteria criteria = new Criteria(new Column( "ManagedObject","NAME") , name , 0);
    selectQuery.setCriteria(criteria);
    Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
    gen.getSQLForSelect(selectQuery);
    RelationalAPI relApi = RelationalAPI.getInstance();
		Connection conn = relApi.getConnection();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery,conn);
			while(ds.next()) {
        String parent = (String)ds.getValue(1);
        if(parent == null || parent.equals("")){
          return null;
        }else{
			    return parent;
        }
			}
		} catch(Exception e) {
			// The exception is rethrown so the finally block still closes the data set and
			// connection.
			throw(e);
		} finally {
			// The nested finally closes the connection even when closing the data set throws.
			try {
				if (ds != null) {
					ds.close();
				}
			} finally {
				conn.close();
			}
		}
    return null;
  }
}
