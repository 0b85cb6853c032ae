/*
 * Collects figures for summary reports on switches, RAID arrays, tape libraries, hosts and HBAs by
 * querying the relational store. Each query method builds a SelectQuery on a base table and adds
 * select columns, a criterion and any joins. It runs the query through RelationalAPI on the
 * connection from ClientStore and reads the rows into a List, a Properties, a LinkedHashMap or an
 * int count, closing the DataSet in a finally block. The detail methods first read the device's
 * own row, then call counting helpers such as getTapeDriveCount, getHbaCount, getHbaPortCount or
 * getDiskDriveModels, each of which runs its own query. The only shared state is the logger. Some
 * methods log errors and return defaults, while others log and rethrow.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanBytesRepresentation;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Holds only static helpers and keeps no per-call state, so each call opens and closes its own
 * DataSet.
 */
public class SummaryReportUtil {
	/**
	 * Shared by every method for warnings, fine-level traces and throwing records; it is public,
	 * so other classes can log through it.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.webclient.reports.SummaryReportUtil");

	/**
	 * Returns the NAME of each ManagedObject row whose TYPE is "FCSwitch" as a List of Strings. If
	 * the query fails, the exception is logged and the list is returned with whatever names were
	 * read before the failure, possibly none.
	 */
	public static List getAvailableSwitches () throws Exception {
		String type = "FCSwitch";
		String table = "ManagedObject";
		ArrayList switchesList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "NAME"));
		Criteria criteria = new Criteria(new Column(table, "TYPE"), type, 0);
		selectQuery.setCriteria(criteria);
                // The query is handed to the device-group filter, and the query it returns is the
                // one executed. The cast back to SelectQuery relies on that filter returning a
                // SelectQuery.
                selectQuery = (SelectQuery)DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices((SelectQueryImpl)selectQuery);
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
			while (ds.next()) {
				String moName = ds.getValue("NAME").toString();
				switchesList.add(moName);
			}
		} catch (Exception e) {
			// Errors are swallowed here, so callers cannot tell a failed lookup from a fabric with
			// no switches.
			out.warning ("[ SummaryReportUtil - getAvailableSwitches ] Exception while fetching the available swithes list");
			e.printStackTrace ();
		} finally {
                    if(ds != null) {
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getAvailableSwitches ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                     }
		}
		return switchesList;
	}

	/**
	 * Reads ADMIN_STATUS, OPER_STATUS and NO_OF_PORTS from the FcSwitch row matching deviceId and
	 * stores them as String values. If there is no row, or the query fails, an empty Properties is
	 * returned rather than an exception.
	 */
	public static Properties getSwitchProps (String deviceId) throws Exception {
		String table = "FcSwitch";
		Properties fcSwitchProps = new Properties ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql (selectQuery);
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
			// A while loop is used, so if several rows match the device the last row's values
			// overwrite the earlier ones. A null column value would throw at toString and be
			// caught below, leaving whatever keys were already put.
			while (ds.next()) {
				fcSwitchProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
				fcSwitchProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				fcSwitchProps.put("NO_OF_PORTS", ds.getValue("NO_OF_PORTS").toString());
			}
		} catch (Exception e) {
			out.warning ("[ SummaryReportUtil - getSwitchProps ] Exception while trying to retrieve the switch properties");
			e.printStackTrace ();
		} finally {
                   if(ds != null) {
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getSwitchProps ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                    }
		}
		return fcSwitchProps;
	}

	/**
	 * Picks the port table name to pass to getSwitchPortDetails from the managed object's
	 * "modelId" user property. Two model ids map to their own port tables, and any other id, or no
	 * id at all, keeps the default "FcFaSwitchPort". The lookup goes through TopoAPI by object
	 * name, not through the relational store.
	 */
	public static String getSwitchPortTableName (String name) throws Exception {
		String vendorswitchPort = "FcFaSwitchPort";
		TopoAPI topoApi = (TopoAPI) ClientStore.getAPI ("TopoAPI");
		ManagedObject mObj = topoApi.getByName (name);
		// A null modelId skips both comparisons and leaves the default table name in place.
		String modelId = mObj.getUserProperty ("modelId");
		if (modelId != null) {
			if (modelId.equals("6")) {
				vendorswitchPort = "BrocadeSwitchPort";
			} else if (modelId.equals ("9")) {
				vendorswitchPort = "CiscoSwitchPort";
			}
		}
		return vendorswitchPort;
	}

	/**
	 * Lists one Properties per port of the switch whose SWITCH_ID is deviceId, holding the port's
	 * NAME, OPER_STATUS and ADMIN_STATUS as Strings. switchPortTable must be a table with PORT_ID
	 * and ADMIN_STATUS columns, as chosen by getSwitchPortTableName. Failures are logged and the
	 * rows read so far are returned.
	 */
	public static List getSwitchPortDetails (String deviceId, String switchPortTable) throws Exception {
		String table = "FcSwitchPort";
		ArrayList switchportList = new ArrayList ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column(switchPortTable, "ADMIN_STATUS"));
		Criteria criteria = new Criteria(new Column("FcSwitchPort", "SWITCH_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		// FcSwitchPort.PORT_ID is joined to the DEVICE_ID of SanManagedObject (for the name), to
		// the DEVICE_ID of Port (for the operational status), and to the PORT_ID of the vendor
		// port table (for the admin status). A port is listed only if it can be reached in all
		// three joins.
		Join join = new Join (new Table (table), new Table ("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join (new Table (table), new Table ("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join (new Table (table), new Table (switchPortTable), new String[]{"PORT_ID"}, new String[]{"PORT_ID"}, 2);
		selectQuery.addJoin(join);
		DataSet ds = null;
		ClientStore.printSql (selectQuery);
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
			while (ds.next()) {
				Properties portProps = new Properties ();
				// Columns are read by bare name. This works because each of NAME, ADMIN_STATUS and
				// OPER_STATUS is selected from exactly one table in this query.
				portProps.put("NAME", ds.getValue("NAME").toString());
				portProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
				portProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				switchportList.add(portProps);
			}
		} catch (Exception e) {
			out.warning ("[ SummaryReportUtil - getSwitchPortDetails ] Exception while trying to retrieve the switch port details");
			e.printStackTrace ();
		} finally {
                  if(ds != null) {
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getSwitchPortDetails ] Exception while trying to close the dataset");
			   e.printStackTrace ();
		        }
                   }
		}
		return switchportList;
	}

	/**
	 * Counts the links touching the device by joining SanManagedObject to FcInfo on NAME =
	 * NODE_NAME, then FcInfo to Link where the WWN matches either end of a link. COUNT runs over
	 * joined rows, so a WWN that appears in two Link rows adds two to the total. Returns 0 when
	 * there is no row or the query fails.
	 */
	public static int getConnectedPorts (String deviceId) throws Exception {
                int connportsCnt = 0;
                RelationalAPI relApi = RelationalAPI.getInstance();
                SelectQuery selectQuery = new SelectQueryImpl (new Table ("SanManagedObject"));
                selectQuery.addSelectColumn (new Column ("SanManagedObject", "NAME").count());
                selectQuery.addJoin(new Join(new Table("SanManagedObject"), new Table("FcInfo"), new String[]{"NAME"}, new String[]{"NODE_NAME"}, 2));
                // The two WWN comparisons are ORed, so a link is matched whether the device's WWN
                // is its SOURCE or its DESTINATION.
                Criteria criteria = new Criteria (new Column ("FcInfo", "WWN"), new Column ("Link", "SOURCE"), 0);
                criteria = criteria.or (new Criteria (new Column("FcInfo", "WWN"), new Column ("Link", "DESTINATION"), 0));
                Join join = new Join ("FcInfo", "Link", criteria, 2);
                selectQuery.addJoin (join);
                Criteria criteria1 = new Criteria(new Column("SanManagedObject", "DEVICE_ID"), deviceId, 0);
                selectQuery.setCriteria(criteria1);
		DataSet dset = null;
                try{
                dset = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
		ClientStore.printSql(selectQuery);
                if(dset != null  && dset.next ()) {
                     // The count is read from the first column and parsed from its string form, so
                     // the number type the driver returns does not matter here.
                     connportsCnt = new Integer(dset.getValue(1).toString()).intValue();
                 }
                } catch (Exception e) {
                       out.warning("[ SummaryReportUtil - getConnectedPorts ] Exception = " +e.getMessage());
                       e.printStackTrace();
                 } finally {
                             if(dset != null) {
                                      try {
                                         dset.close();
                                         } catch (Exception e) {
                                         out.warning ("[ SummaryReportUtil - getConnectedPorts ] Exception while trying to close the dataset");
                                         e.printStackTrace ();
                                      }
                                  }
                 }
		return connportsCnt;
	}

	/**
	 * Builds a Properties for one RAID device holding RAID_NAME, NO_OF_DRIVES as a String, four
	 * capacity figures and "Disk Drive Models". modelId and format are accepted but not read by
	 * the code. Any query failure is logged and rethrown, so a caller gets either a full result or
	 * an exception.
	 */
	public static Properties getRaidDetails (String deviceId, String raidName, String modelId, NumberFormat format) throws Exception {
		List list = new ArrayList ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		Properties raidProps = new Properties ();
		raidProps.put("RAID_NAME", raidName);
		String diskModels = "";
		String table = "Raid";
		SelectQuery selectQuery = new SelectQueryImpl (new Table ("Raid"));
                selectQuery.addSelectColumn(new Column(table, "NO_OF_DRIVES"));
                selectQuery.addSelectColumn(new Column(table, "SYSTEM_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "CONFIG_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "USED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));

		Criteria criteria = new Criteria (new Column (table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria (criteria);

		ClientStore.printSql (selectQuery);
		try {

			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
                        // These defaults stand when no Raid row matches. In that case NO_OF_DRIVES
                        // is "0" and all four capacities come out as 0.0.
                        Integer noOfDrivesObj = new Integer (0);
			String sysCapacityObj = "0 TB";
			String configCapacityObj = "0";
			String usedCapacityObj = "0";
			String freeCapacityObj = "0";
                        String totalCapacity = "0";
			if (ds.next()) {
				noOfDrivesObj = (Integer) ds.getValue ("NO_OF_DRIVES");
				noOfDrivesObj.intValue ();
				sysCapacityObj = (String) ds.getValue ("SYSTEM_CAPACITY");
				sysCapacityObj.length ();
                                // Only the text before the first "T" is kept as the system
                                // capacity. For example, "3.5 TB" gives "3.5 ", which parses to
                                // 3.5 once the whitespace is trimmed. A value with no "T" leaves
                                // totalCapacity at "0".
                                int tb = sysCapacityObj.indexOf("T");
                                if(tb != -1) {
                                   totalCapacity = sysCapacityObj.substring(0, tb);
                                }

				Object config = ds.getValue ("CONFIG_CAPACITY");
				Object used = ds.getValue ("USED_CAPACITY");
				Object free = ds.getValue ("FREE_CAPACITY");
				// A null or empty column value is treated as "0", so getCapacityInDoubleValue
				// always receives a string.
				if (config != null && !config.equals("")) {
				  configCapacityObj =  config.toString();
				} else configCapacityObj = "0";
				if (used !=  null && !used.equals("")) {
				   usedCapacityObj = used.toString();
				} else usedCapacityObj = "0";
				if (free != null && !free.equals("")) {
				    freeCapacityObj = free.toString();
				} else freeCapacityObj = "0";
			}
			raidProps.put ("NO_OF_DRIVES", String.valueOf (noOfDrivesObj));
			// The capacities are stored as double values boxed to Double, not as Strings.
			// Properties.getProperty returns null for non-String values, so readers of these four
			// keys must use get.
			raidProps.put ("SYSTEM_CAPACITY", getCapacityInDoubleValue(totalCapacity));
			raidProps.put ("CONFIG_CAPACITY", getCapacityInDoubleValue(configCapacityObj));
			raidProps.put ("USED_CAPACITY", getCapacityInDoubleValue(usedCapacityObj));
			raidProps.put ("FREE_CAPACITY", getCapacityInDoubleValue(freeCapacityObj));
		} catch (Exception e) {
		      out.warning ("[ SummaryReportUtil - getRaidDetails ] Error : " +e.getMessage ());
		      out.throwing ("Error  ", e.getMessage (), e);
		      // Unlike the switch methods above, a failure here is rethrown after logging, and the
		      // disk-model lookup below is then skipped.
		      throw e;
		} finally {
                  if(ds != null)   {
			try {
			ds.close();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getRaidDetails ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                     }
		}

		out.fine (" BEF CALL  getDiskDriveModels : deviceId = " +deviceId);
		// Runs only after the Raid DataSet has been closed. It matches DiskDrive.RAID_ID against
		// the same deviceId.
		diskModels = getDiskDriveModels (deviceId);
		raidProps.put ("Disk Drive Models", diskModels);

		return raidProps;
	}

       /**
        * Parses a capacity string to a double and returns 0 for null, a single space,
        * "NotAvailable", "Not Available" or any unparsable text. It does not strip a unit, so "2
        * TB" fails to parse and yields 0. For units, use getTBCapacityDoubleValue.
        */
       public static double getCapacityInDoubleValue(String capacity) {
             double capacityInTb = 0;
             if(capacity != null && !capacity.equals(" ") && !capacity.equals("NotAvailable") && !capacity.equals("Not Available")) {
                try {
                    // For example, "2.5" gives 2.5 and "abc" gives 0. Surrounding whitespace is
                    // accepted, because the Double string constructor trims it.
                    capacityInTb = new Double(capacity).doubleValue();
                 } catch (Exception e) { 
                capacityInTb = 0;
               }
          }
           return capacityInTb;
        }

	/**
	 * Counts the LUNs of a storage device. It reads the object's "modelId" through TopoAPI,
	 * chooses the table, key column and index column for that model, and delegates the count to
	 * ReportsUtil.getTableRowCount with raidDeviceId as the key value.
	 */
	public static int getLunCount (String moName, String raidDeviceId) throws Exception {
		int lunCount = 0;
		TopoAPI topoApi = (TopoAPI) ClientStore.getAPI ("TopoAPI");
		ManagedObject mObj = topoApi.getByName (moName);
		String modelId = mObj.getUserProperty("modelId");

		String table = null;
		String raidKey = null;
		String lunIndex = null;
		// Four model ids share the LunMapping table. Only one listed model keys its table on
		// RAID_ID rather than DEVICE_ID.
		if (modelId.equals ("1A") || modelId.equals ("1B") || modelId.equals ("1C") || modelId.equals ("1D")) {
			table =  "LunMapping";
			raidKey = "DEVICE_ID";
			lunIndex = "LUNMAP_ID";
		} else if (modelId.equals ("16")) {
                        table =  "InfortrendRaidLunInfo";
                        raidKey = "DEVICE_ID";
                        lunIndex = "LUN_INDEX";
			
		} else if (modelId.equals ("11")) {
			table = "PortLunMap";
			raidKey = "DEVICE_ID";
			lunIndex = "LUN_NO";
		} else if (modelId.equals ("18")) {
			table = "ClariionRaidLunInfo";
			raidKey = "RAID_ID";
			lunIndex = "LUN_NUMBER";
		} else if (modelId.equals ("20")) {
			table = "HPEVARaidLUN";
			raidKey = "DEVICE_ID";
			lunIndex = "LUN_NAME";
		} 
		// A model id not listed above leaves all three names null, so the method returns 0 without
		// running any query.
		if (table != null && raidKey != null && lunIndex != null) {
		    lunCount = ReportsUtil.getTableRowCount (table, raidKey, raidDeviceId, lunIndex, null);
		}
		return lunCount;
	}

	/**
	 * Returns the distinct DISK_MODEL values of the DiskDrive rows joined into one string with " ,
	 * ". The result is "" when no usable model is found. Query failures are logged and rethrown.
	 */
	public static String getDiskDriveModels (String deviceId) throws Exception {
		out.fine (" In getDiskDriveModels : deviceId = " +deviceId);
		String table = null;
		SelectQuery selectQuery = null;
		DataSet ds = null;
		Criteria criteria = null;
		String tmpDiskModels = "";
		String diskModels = "";
		RelationalAPI relApi = RelationalAPI.getInstance ();
		
		table = "DiskDrive";
		selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "DISK_MODEL").distinct ());
		// With a null deviceId no criterion is set, so the distinct models of every disk drive in
		// the table are returned.
		if (deviceId != null) {
		  criteria = new Criteria(new Column(table, "RAID_ID"), deviceId , 0);
		  selectQuery.setCriteria (criteria);
		}
		out.fine (" In getDiskDriveModels : BEF EXCEC QUERY");
		ClientStore.printSql (selectQuery);
		out.fine (" In getDiskDriveModels : AFT EXCEC QUERY");
		diskModels = "";
                try {
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
		while (ds.next ()) {
			tmpDiskModels = (String) ds.getValue (1);
			out.fine ("tmpDiskModels =" +tmpDiskModels +" diskModels =" +diskModels);
			// Null, empty, "NotAvailable" and "Not Available" entries are dropped before joining.
			// For example, rows "A", "NotAvailable" and "B" give "A , B".
			if (tmpDiskModels != null && !tmpDiskModels.equals("") && !tmpDiskModels.equals("NotAvailable") && !tmpDiskModels.equals("Not Available")) {
			   if (!diskModels.equals("")) {
				diskModels = diskModels +" , " +tmpDiskModels;
			   } else if (diskModels.equals("")) {
				diskModels = tmpDiskModels;
			   }				
			}
		}
		} catch (Exception e) {
		       out.warning ("[ SummaryReportUtil - getDiskDriveModels ]  Exception = " +e.getMessage());
		       out.throwing ("Error  ", e.getMessage (), e);
		       throw e;
		 } finally {
                          if(ds != null) {
				try {
				ds.close ();
				} catch (Exception e) {
				   out.warning ("[ SummaryReportUtil - getDiskDriveModels ] Exception while trying to close the dataset");
				   e.printStackTrace ();
				}
                            }
		   }
		return diskModels;
	}

	/**
	 * Counts the non-null values of Port.portColumn across all ports of all controllers of the
	 * RAID whose RAID_ID is raidDeviceId. portColumn names both the counted column and the column
	 * that is filtered.
	 */
	public static int getControllerPortCount (String raidDeviceId, String portColumn, String []portColValues) throws Exception {
		int contPortCount = 0;
		String table = "RaidController";
		RelationalAPI relApi = RelationalAPI.getInstance ();
		SelectQueryImpl selectQuery = new SelectQueryImpl (new Table (table));
                selectQuery.addSelectColumn(new Column("Port", portColumn).count());
		Criteria criteria = new Criteria(new Column(table, "RAID_ID"), raidDeviceId , 0);
		// With a null array, every port of the RAID's controllers is counted. Otherwise an array
		// criterion on the same column is ANDed to the RAID_ID match.
		if (portColValues != null) {
		criteria = criteria.and(new Criteria (new Column("Port", portColumn), portColValues, 8));
		}
		selectQuery.setCriteria (criteria);
		// RaidController.DEVICE_ID joins RaidControllerPort.CONTROLLER_ID, and
		// RaidControllerPort.PORT_ID joins Port.DEVICE_ID. This path links a RAID to its ports.
		Join join =  new Join(new Table(table), new Table("RaidControllerPort"), new String[]{"DEVICE_ID"}, new String[]{"CONTROLLER_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
                DataSet ds = null;
		ClientStore.printSql (selectQuery);
                try {
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ()); 
		if (ds.next () ) {
			// The count is cast directly to Integer, so this line depends on the driver returning
			// the COUNT as an Integer.
			contPortCount = ((Integer) ds.getValue (1)).intValue ();
		}
		} catch (Exception e) {
		   out.warning ("[ SummaryReportUtil - getControllerPortCount ] Exception = " +e.getMessage ());
		   out.throwing ("Error  ", e.getMessage (), e);
		   throw e;
		} finally {
                   if(ds != null)   {
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getControllerPortCount ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                     }
		}
		return contPortCount;
	}
	
	/**
	 * Like getCapacityInDoubleValue, but it first cuts the text at "TB" and trims it. The result
	 * is 0 for null, a placeholder or unparsable text.
	 */
	public static double getTBCapacityDoubleValue(String capacity) {
            double capacityInTb = 0;
            if (capacity != null) {
               // For example, "1.5 TB" becomes "1.5" and parses to 1.5. A string with no "TB" is
               // parsed as it stands.
               int idx = capacity.indexOf("TB");
               if (idx != -1)  {
                    capacity = capacity.substring(0, idx).trim();
                }
                if(!capacity.equals(" ") && !capacity.equals("NotAvailable") && !capacity.equals("Not Available")) {
			try {
			   capacityInTb = new Double(capacity).doubleValue();
                            } catch (Exception e) {
 	                            // A parse failure is logged and leaves the result at 0 instead of
 	                            // propagating.
 	                            out.warning ("[ SummaryReportUtil - getTBCapacityDoubleValue ] Exception = " +e.getMessage ());
        		            e.printStackTrace ();
               }
             }
          }
	    return capacityInTb;
	}

	/**
	 * Adds two plain-number capacity strings and returns the sum truncated, not rounded, to three
	 * decimals. For example, "1.2" plus "0.3456" gives about 1.5456, which times 1000 is 1545.6,
	 * cast to 1545, then 1.545. A sum of zero or less gives "Not Available".
	 */
	public static String getTotalCapacity(String totalCapacity, String capacity) {
		String tempCapacity = "Not Available";
                double totalCap = getCapacityInDoubleValue(totalCapacity)+getCapacityInDoubleValue(capacity);
		if(totalCap > 0.0) {
                  // The cast to long drops the fraction. Since only positive sums reach here, that
                  // always rounds down.
                  long ltotal = (long)(totalCap*1000);
		  double dtotal = ltotal/1000.0;
	          tempCapacity = String.valueOf(dtotal);
                } else tempCapacity = "Not Available";
		return tempCapacity;
	}

	/**
	 * Adds two capacity strings that may carry a "TB" suffix and returns the sum without
	 * truncation. For example, "1.5 TB" plus "2 TB" gives "3.5". A sum of zero or less gives "Not
	 * Available", so such a result can be passed back in as the running total, since it parses to
	 * 0.
	 */
	public static String getTotalSysCapacity(String totalSysCapacity, String sysCapacityObj) {
                   String capacity = "Not Available";
                   double totalCap = getTBCapacityDoubleValue(totalSysCapacity)+getTBCapacityDoubleValue(sysCapacityObj);
		   if(totalCap > 0.0) {
	              capacity = String.valueOf(totalCap);
                    } else capacity = "Not Available";
		return capacity;	
	}

	/**
	 * Builds a Properties for a tape library with LIBRARY_NAME, NO_OF_TAPEDRIVES from the
	 * TapeLibrary row (or "0" if there is no row), and the operational and problematic drive
	 * counts. Query failures are logged and rethrown.
	 */
	public static Properties getLibraryDetails (String deviceId, String libraryName) throws Exception {
		List list = new ArrayList ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		Properties libraryProps = new Properties ();
		libraryProps.put ("LIBRARY_NAME", libraryName);
		String table = "TapeLibrary";
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "NO_OF_DRIVES"));

		Criteria criteria = new Criteria (new Column (table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria (criteria);


		ClientStore.printSql (selectQuery);
                try {
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
                Integer noOfDrivesObj = new Integer (0);
		if (ds.next()) {
			noOfDrivesObj = (Integer) ds.getValue ("NO_OF_DRIVES");
			noOfDrivesObj.intValue ();
		}
		libraryProps.put ("NO_OF_TAPEDRIVES", String.valueOf (noOfDrivesObj));
		} catch (Exception e) {
		   out.warning ("[ SummaryReportUtil - getLibraryDetails ] Exception = " +e.getMessage ());
		   out.throwing ("Error  ", e.getMessage (), e);
		   throw e;
		 } finally {
                      if(ds != null)  {
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getLibraryDetails ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                      }
		}
		// The two counts differ only in the status values passed, {5} for OPERATIONAL_DRIVES and
		// {2,1} for PROBLEMATIC_DRIVES. Each count is a separate query that runs after the library
		// DataSet is closed.
		int operDriveCount = getTapeDriveCount (deviceId, new int[]{5});
		libraryProps.put ("OPERATIONAL_DRIVES", String.valueOf (operDriveCount));
		int probDriveCount = getTapeDriveCount (deviceId, new int[]{2,1});
		libraryProps.put ("PROBLEMATIC_DRIVES", String.valueOf(probDriveCount));
		return libraryProps;
	}

	/**
	 * Counts the tape drives of the library whose DEVICE_ID is libraryDeviceId, optionally only
	 * those whose ManagedObject STATUS matches one of driveStatusValues. Failures are rethrown.
	 */
	public static int getTapeDriveCount (String libraryDeviceId, int []driveStatusValues) throws Exception {
		int driveCount = 0;
		String table = "TapeLibrary";
                DataSet ds = null;
		RelationalAPI relApi = RelationalAPI.getInstance ();
		SelectQueryImpl selectQuery = new SelectQueryImpl (new Table (table));
                selectQuery.addSelectColumn(new Column("TapeDrive", "DEVICE_ID").count());
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), libraryDeviceId , 0);
		// With a null array, all drives of the library are counted, whatever their status.
		if (driveStatusValues != null) {
		  criteria = criteria.and(new Criteria (new Column("ManagedObject", "STATUS"), driveStatusValues, 8));
		}
		selectQuery.setCriteria (criteria);
		// The join chain is TapeLibrary to LibraryTapeDrive (LIBRARY_ID), then to TapeDrive
		// (DRIVE_ID = DEVICE_ID), then to SanManagedObject (DEVICE_ID), then to ManagedObject
		// (NAME). This chain carries each drive through to the STATUS column used in the filter.
		Join join =  new Join (new Table (table), new Table ("LibraryTapeDrive"), new String[] {"DEVICE_ID"}, new String[]{"LIBRARY_ID"}, 2);
		selectQuery.addJoin(join);
                join = new Join ( new Table ("LibraryTapeDrive"), new Table ("TapeDrive"), new String[] {"DRIVE_ID"}, new String[]{"DEVICE_ID"}, 2);
                selectQuery.addJoin(join);
                join = new Join ( new Table ("TapeDrive"), new Table ("SanManagedObject"), new String[] {"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
                selectQuery.addJoin(join);
		join = new Join ( new Table ("SanManagedObject"), new Table ("ManagedObject"), new String[] {"NAME"}, new String[]{"NAME"}, 2);
                selectQuery.addJoin(join);
		ClientStore.printSql (selectQuery);
                try {
		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
		if (ds.next() ) {
			driveCount = ((Integer) ds.getValue (1)).intValue ();	
		}
		} catch (Exception e) {
		   out.warning ("[ SummaryReportUtil - getTapeDriveCount ] Exception = " +e.getMessage ());
		   out.throwing ("Error  ", e.getMessage (), e);
		   throw e;
		} finally {
                   if(ds != null)
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getTapeDriveCount ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                    }
		return driveCount;
	}

	/**
	 * Builds a Properties for a host with HOST_NAME, OS_NAME, OS_VERSION, CPU_LOAD, MEM_USED and
	 * NO_OF_HBAS. Missing values default to "Not Available" or "0". modelId and deviceId are also
	 * passed on to getHbaCount, which chooses its table by model.
	 */
	public static Properties getHostDetails (String deviceId, String hostName, String modelId) throws Exception {
		List list = new ArrayList ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		Properties hostProps = new Properties ();
		hostProps.put ("HOST_NAME", hostName);
		String table = "Host";
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "OS_NAME"));
		selectQuery.addSelectColumn(new Column(table, "VERSION"));
		selectQuery.addSelectColumn(new Column(table, "CPU_LOAD"));
		selectQuery.addSelectColumn(new Column(table, "MEM_USED"));

		Criteria criteria = new Criteria (new Column (table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria (criteria);

		ClientStore.printSql (selectQuery);
		String osName = "Not Available";
		String version = "Not Available";
		String cpuLoad = "0";
		String memUsed = "0";
		 try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
			// If several Host rows match, the later rows overwrite the earlier values.
			while (ds.next ()) {
				osName = (String) ds.getValue("OS_NAME");
				if (osName == null) osName = "Not Available";
				version = (String) ds.getValue ("VERSION");
				if (version == null) version = "Not Available";
				String cpu = (String) ds.getValue ("CPU_LOAD");
				memUsed = (String) ds.getValue ("MEM_USED");
				if (memUsed == null) memUsed = "0";
				// the last comma-separated value is taken as the current load
				StringTokenizer stok = new StringTokenizer (cpu == null ? "" : cpu, ",");
				// For example, a CPU_LOAD of "12,15,20" leaves cpuLoad at "20". A null or empty
				// value yields no tokens, so cpuLoad keeps "0" or the value from an earlier row.
				while (stok.hasMoreElements ()) {
					cpuLoad = (String) stok.nextElement ();
				}
			}
			hostProps.put ("OS_NAME", osName);
			hostProps.put ("OS_VERSION", version);
			hostProps.put ("CPU_LOAD", cpuLoad);
			hostProps.put ("MEM_USED", memUsed);
		} catch (Exception e) {
		   out.warning ("[ SummaryReportUtil - getHostDetails ] Exception = " +e.getMessage ());
		   out.throwing ("Error  ", e.getMessage (), e);
		   throw e;
		 } finally {
                   if(ds != null) 
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getHostDetails ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			} 
		}
		// Runs only after the Host DataSet is closed and only if that query succeeded, since a
		// failure above rethrows.
		int hbaCount = getHbaCount (hostName, modelId, deviceId);
		hostProps.put ("NO_OF_HBAS", String.valueOf (hbaCount));
		return hostProps;
	}

	/**
	 * Counts a host's HBAs. Model id "31", compared ignoring case, counts ESXHbaInfo rows whose
	 * ESX_ID equals deviceId. Any other model counts Hba rows whose HOST_NAME equals hostName. A
	 * null modelId throws at the comparison. Query errors are rethrown in both branches.
	 */
	public static int getHbaCount (String hostName, String modelId, String deviceId) throws Exception {
		int hbaCount = 0;
                // The two branches key on different values: the non-"31" branch matches by host
                // name, and the "31" branch matches by device id.
                if (!modelId.equalsIgnoreCase("31")) {
                   String table = "Hba";
                   RelationalAPI relApi = RelationalAPI.getInstance ();
                   SelectQueryImpl selectQuery = new SelectQueryImpl (new Table (table));
                   selectQuery.addSelectColumn(new Column("Hba", "DEVICE_ID").count());
                   Criteria criteria = new Criteria(new Column(table, "HOST_NAME"), hostName , 0);
                   selectQuery.setCriteria (criteria);
                   ClientStore.printSql (selectQuery);
                   DataSet ds = null;
                   try {
                      ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
                      if (ds.next() ) {
                              hbaCount = ((Integer) ds.getValue (1)).intValue ();
                      }
                  } catch (Exception e) {
                           out.warning ("[ SummaryReportUtil - getHbaCount ] Exception = " +e.getMessage ());
                           out.throwing ("Error  ", e.getMessage (), e);
                           throw e;
                  } finally {
                       if(ds != null) 
                           try {
                           ds.close ();
                          } catch (Exception e) {
                               out.warning ("[ SummaryReportUtil - getHbaCount ] Exception while trying to close the dataset");
                                 e.printStackTrace ();
                           }
                    }
                 } else {
                    String table = "ESXHbaInfo";
                    RelationalAPI relApi = RelationalAPI.getInstance ();
                    SelectQueryImpl selectQuery = new SelectQueryImpl (new Table (table));
                    selectQuery.addSelectColumn(new Column(table, "ESX_ID").count());
                    // Counting ESX_ID while filtering on the same column counts the matching rows.
                    Criteria criteria = new Criteria(new Column(table, "ESX_ID"), deviceId , 0);
                    selectQuery.setCriteria (criteria); 
                    ClientStore.printSql (selectQuery);
                    DataSet ds = null;
                    try {
                        ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
                        if (ds.next() ) {
                              hbaCount = ((Integer) ds.getValue (1)).intValue ();
                        }
                    } catch (Exception e) {
                        out.warning ("[ SummaryReportUtil - getHbaCount ] Exception while trying retrieve the HBA count");
                        e.printStackTrace ();
                       throw e;
                   } finally {
                           if(ds != null)  
                              try {
                                 ds.close ();
                               } catch (Exception e) {
                                 out.warning ("[ SummaryReportUtil - getHbaCount ] Exception while trying to close the dataset");
                                  e.printStackTrace ();
                              }
                     }
              }
	      return hbaCount;
          }

	/**
	 * Sums TOTAL and USED over every DiskUtilization row of the device and returns them as
	 * formatted strings under USED_STORAGE and TOTAL_STORAGE. The LinkedHashMap keeps that
	 * insertion order. No row, a zero total or any error gives "0 GB" for both keys.
	 */
	public static LinkedHashMap getDiskUtilization (String deviceId) throws Exception {
		String table = "DiskUtilization";
		LinkedHashMap diskProps = new LinkedHashMap ();
		diskProps.put ("USED_STORAGE", "0 GB");
		diskProps.put ("TOTAL_STORAGE", "0 GB");
		SelectQuery selectQuery = new SelectQueryImpl (new Table (table));
		selectQuery.addSelectColumn(new Column(table, "TOTAL"));
		selectQuery.addSelectColumn(new Column(table, "USED"));
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId , 0);
		selectQuery.setCriteria (criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		ClientStore.printSql (selectQuery);
		try {
		  ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
		  long tot_summ = 0;
		  long used_summ = 0;
		  // The columns are cast to Long, so a null value would throw at longValue and be handled
		  // by the catch below, resetting both keys.
		  while(ds.next()) {
		          Long total = (Long) ds.getValue ("TOTAL");
                          tot_summ = tot_summ+total.longValue();
			  Long used = (Long) ds.getValue ("USED");
			  used_summ = used_summ+used.longValue();
		   }
		   // Both values are formatted by SanBytesRepresentation only when the total is non-zero,
		   // so used storage is never shown against a zero total.
		   if(tot_summ != 0) {
                       diskProps.put ("USED_STORAGE", (new SanBytesRepresentation(new Long(used_summ))).toString ());
		       diskProps.put ("TOTAL_STORAGE", (new SanBytesRepresentation(new Long(tot_summ))).toString ());
		   }
		} catch (Exception e) {
                          // Errors are not logged or rethrown here. Both keys are simply put back
                          // to their "0 GB" defaults.
                          diskProps.put ("USED_STORAGE", "0 GB");
			  diskProps.put ("TOTAL_STORAGE", "0 GB");
		} finally {
                     if(ds != null) {
                        try {
                          ds.close ();
                         } catch (Exception e) {
                          out.warning ("[ SummaryReportUtil - getDiskUtilization ] Exception while trying to close the dataset");
                          e.printStackTrace ();
                        }
                   }
	        }
		return diskProps;
	}

	/**
	 * Builds a Properties for one HBA with HBA_NAME, DRIVER_NAME, HBA_PORT_COUNT from the Hba row,
	 * and the operational and problematic port counts. DRIVER_NAME defaults to "Not Available" and
	 * the port count to "0" when no row matches. Query failures are rethrown.
	 */
	public static Properties getHbaDetails (String deviceId, String hbaName) throws Exception {
		List list = new ArrayList ();
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		Properties hbaProps = new Properties ();
		hbaProps.put ("HBA_NAME", hbaName);
		String driveModels = "";
		String cnt = "";
		String table = "Hba";
		SelectQuery selectQuery = new SelectQueryImpl (new Table ("Hba"));
                selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column(table, "DRIVER_NAME"));

		Criteria criteria = new Criteria (new Column (table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria (criteria);
		ClientStore.printSql (selectQuery);
		 try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
                        Integer noOfPortsObj= new Integer (0);
			String driverName = "Not Available";
			// With several matching rows, the last row's values win. A null DRIVER_NAME from the
			// row would be put into Properties here and throw, and that exception is caught and
			// rethrown below.
			while (ds.next()) {
				noOfPortsObj = (Integer) ds.getValue ("NO_OF_PORTS");
				noOfPortsObj.intValue ();
				driverName = (String) ds.getValue ("DRIVER_NAME");
			}
			hbaProps.put ("DRIVER_NAME", driverName);
			hbaProps.put ("HBA_PORT_COUNT", String.valueOf (noOfPortsObj));
		} catch (Exception e) {
		   out.warning ("[ SummaryReportUtil - getHbaDetails ] Exception = " +e.getMessage ());
		   out.throwing ("Error  ", e.getMessage (), e);
		   throw e;
		 } finally {
                    if (ds != null) 
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getHbaDetails ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			} 
		}
		// As in getLibraryDetails, the counts use status values {5} and {2,1}, and each runs its
		// own query after the Hba DataSet is closed.
		int operPortCount = getHbaPortCount (deviceId, new int []{5});
		hbaProps.put ("HBA_OPERATIONAL_PORTS",  String.valueOf (operPortCount));
		int probPortCount = getHbaPortCount (deviceId, new int []{2,1});
		hbaProps.put ("HBA_PROBLEMATIC_PORTS", String.valueOf (probPortCount));
		return hbaProps;
	}

	/**
	 * Counts the ports of the HBA whose HBA_ID is hbaDeviceId, optionally only those whose
	 * ManagedObject STATUS matches one of hbaPortStatusValues. Failures are logged and rethrown.
	 */
	public static int getHbaPortCount (String hbaDeviceId, int []hbaPortStatusValues) throws Exception {
		int hbaPortCount = 0;
		String table = "HbaPort";
		RelationalAPI relApi = RelationalAPI.getInstance ();
		SelectQueryImpl selectQuery = new SelectQueryImpl (new Table (table));
                selectQuery.addSelectColumn(new Column("Port", "DEVICE_ID").count());
		Criteria criteria = new Criteria(new Column(table, "HBA_ID"), hbaDeviceId , 0);
		// With a null array, the status criterion is omitted and every port of the HBA is counted.
		if (hbaPortStatusValues != null) {
		  criteria = criteria.and(new Criteria (new Column("ManagedObject", "STATUS"), hbaPortStatusValues, 8));
		}
		selectQuery.setCriteria (criteria);
		// HbaPort.PORT_ID joins Port.DEVICE_ID, Port joins SanManagedObject on DEVICE_ID, and
		// SanManagedObject joins ManagedObject on NAME. This chain reaches the STATUS column used
		// in the filter.
		Join join = new Join(new Table("HbaPort"), new Table ("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
                selectQuery.addJoin(join);
		join = new Join(new Table("Port"), new Table ("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
                selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"), new Table ("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
                selectQuery.addJoin(join);
		ClientStore.printSql (selectQuery);
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection ());
			if (ds.next() ) {
				hbaPortCount = ((Integer) ds.getValue (1)).intValue ();	
			}
		} catch (Exception e) {
		  out.warning ("[ SummaryReportUtil - getHbaPortCount ] Exception : " +e.getMessage ());
		  out.throwing ("Error  ", e.getMessage (), e);
		  throw e;
		 } finally {
                     if(ds != null) 
			try {
			ds.close ();
			} catch (Exception e) {
			   out.warning ("[ SummaryReportUtil - getHbaPortCount ] Exception while trying to close the dataset");
			   e.printStackTrace ();
			}
                      }
		return hbaPortCount;
	}
}
