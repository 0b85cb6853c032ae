/*
 * Reads summary figures for SAN devices (switches, RAID arrays, tape libraries, hosts, HBAs, disks
 * and ESX datastores) from the relational store and returns them as maps or lists of maps keyed by
 * strings. Most public methods build one SelectQuery filtered by a device id, run it through
 * RelationalAPI on a connection from ConnectionPool, and copy column values out of the DataSet.
 * Some then call private count or lookup helpers that run their own queries and add to the same
 * map. Each method closes its DataSet in a finally block, and failures are logged and swallowed,
 * so callers get partly filled or default-valued results instead of exceptions.
 */
package com.adventnet.san.integration.dao.report;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.san.utils.SANDBUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class SummaryReportDaoImpl implements SummaryReportDao {

	/**
	 * Shared by every method for info traces and warnings; it is the only state held between
	 * calls.
	 */
	private static Logger out = Logger.getLogger(SummaryReportDaoImpl.class
			.getName());

	/**
	 * Returns ADMIN_STATUS, OPER_STATUS and NO_OF_PORTS of the FcSwitch row for deviceId, each
	 * turned into a string and keyed by its column name. No matching row gives an empty map. A
	 * null column makes toString throw, which lands in the catch and keeps only the entries
	 * already put: if OPER_STATUS is null, the map holds only ADMIN_STATUS.
	 */
	@Override
	public Map<String, String> getSwitchProperties(long deviceId) {

		out.info("SummaryReportDaoImpl.getSwitchProperties] Device Id :"
				+ deviceId);

		String table = "FcSwitch";

		Map<String, String> fcSwitchProps = new HashMap<String, String>();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));

		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),	deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;

		try {

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			// Only the first row is read; any further rows for the same DEVICE_ID are ignored.
			if ((ds != null) && ds.next()) {
				fcSwitchProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
				fcSwitchProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				fcSwitchProps.put("NO_OF_PORTS", ds.getValue("NO_OF_PORTS").toString());

			}

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getSwitchProperties ] Exception while trying to retrieve the switch properties");
			e.printStackTrace();

		} finally {
			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getSwitchProperties ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}

		out.info("SummaryReportDaoImpl.getSwitchProperties] Fc Switch Props :" + fcSwitchProps);

		return fcSwitchProps;
	}
	
	/**
	 * Counts NAME values of the device's SanManagedObject rows after joining FcInfo on NAME to
	 * NODE_NAME and then Link on the WWN condition built below. The count is read from column 1 of
	 * the single result row, and 0 is returned when there is no row or the query fails.
	 */
	@Override
	public int getConnectedPort(long deviceId) {

		out.info("SummaryReportDaoImpl.getConnectedPort] Device Id :" + deviceId);

		int connportsCnt = 0;
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));

		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME").count());

		selectQuery.addJoin(new Join(new Table("SanManagedObject"), new Table("FcInfo"), new String[] { "NAME" },
				new String[] { "NODE_NAME" }, 2));

		// The two column-to-column criteria are joined with or and used as the Link join
		// condition, so an FcInfo row matches a link whether its WWN is the SOURCE or the
		// DESTINATION end.
		Criteria criteria = new Criteria(new Column("FcInfo", "WWN"),new Column("Link", "SOURCE"), 0);

		criteria = criteria.or(new Criteria(new Column("FcInfo", "WWN"), new Column("Link", "DESTINATION"),	0));
		selectQuery.addJoin(new Join("FcInfo", "Link",  criteria, 2));

		selectQuery.setCriteria(new Criteria(new Column("SanManagedObject", "DEVICE_ID"), deviceId, 0));

		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;
		
		try {
			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			
			if((ds != null) && ds.next()) {
				// The aggregate is turned into text and parsed into an Integer. A value that does
				// not parse throws NumberFormatException, which is caught, and the method returns
				// 0.
				connportsCnt = new Integer(ds.getValue(1).toString());
			}
		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getConnectedPort] Exception = "+e.getMessage());
			e.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getConnectedPort] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return connportsCnt;
	}

	/**
	 * Builds one map per FcSwitchPort row whose SWITCH_ID is deviceId, with NAME from
	 * SanManagedObject, OPER_STATUS from Port and ADMIN_STATUS from the caller-named
	 * switchPortTable. That table must have PORT_ID and ADMIN_STATUS columns, because it is both
	 * selected from and joined on PORT_ID.
	 */
	@Override
	public List<Map<String, String>> getSwitchPortDetails(long deviceId, String switchPortTable) {

		out.info("SummaryReportDaoImpl.getSwitchPortDetails] Device Id :"+ deviceId + " || Switch Port Table :"+ switchPortTable);

		String table = "FcSwitchPort";

		List<Map<String, String>> switchPortList = new ArrayList<Map<String,String>>();

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));

		selectQuery.addSelectColumn(new Column(switchPortTable, "ADMIN_STATUS"));
		
		Criteria criteria = new Criteria(new Column("FcSwitchPort", "SWITCH_ID"),	deviceId, 0);
	
 		selectQuery.setCriteria(criteria);

		// SanManagedObject and Port are both reached by matching their DEVICE_ID to the switch
		// port's PORT_ID, so each port row picks up its own name and operational status.
		Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[] { "PORT_ID" }, new String[] { "DEVICE_ID" }, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table(table), new Table("Port"), new String[] { "PORT_ID" }, new String[] { "DEVICE_ID" },	2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table(table), new Table(switchPortTable), new String[] { "PORT_ID" }, new String[] { "PORT_ID" }, 2);
		selectQuery.addJoin(join);

		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;

		try {

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			// Maps are added row by row, so a failure partway through returns the rows read so
			// far. A null DataSet throws here, is caught, and leaves the list empty.
			while (ds.next()) {

				Map<String, String> portProps = new HashMap<String, String>();

				portProps.put("NAME", ds.getValue("NAME").toString());
				
				portProps.put("ADMIN_STATUS", ds.getValue("ADMIN_STATUS").toString());
				
				portProps.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());

				switchPortList.add(portProps);
			}

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getSwitchPortDetails ] Exception while trying to retrieve the switch port details");
			e.printStackTrace();

		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getSwitchPortDetails ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return switchPortList;
	}

	/**
	 * Returns drive count and capacities of the Raid row for raidId, every value stored as a
	 * String. The defaults below are what callers see when no row matches; if the query or any
	 * read fails, the map comes back empty, because all five puts come after the read.
	 */
	@Override
	public Map<String, Object> getRaidDetails(long raidId) {

		out.info("SummaryReportDaoImpl.getRaidDetails] Raid Information :" + raidId);

		Map<String, Object> raidInfo = new HashMap<String, Object>();

		String table = "Raid";

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery.addSelectColumn(new Column(table, "NO_OF_DRIVES"));

		selectQuery.addSelectColumn(new Column(table, "SYSTEM_CAPACITY"));

		selectQuery.addSelectColumn(new Column(table, "CONFIG_CAPACITY"));

		selectQuery.addSelectColumn(new Column(table, "USED_CAPACITY"));

		selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));

		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), raidId, 0);

		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;

		try {

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			// Fallbacks for the no-row case: noOfDrives "0" and every capacity "0".
			Integer noOfDrivesObj = new Integer(0);
			String sysCapacityObj = "0 TB";
			String configCapacityObj = "0";
			String usedCapacityObj = "0";
			String freeCapacityObj = "0";
			String totalCapacity = "0";

			if (ds.next()) {

				noOfDrivesObj = (Integer) ds.getValue("NO_OF_DRIVES");
				// A null NO_OF_DRIVES makes this call throw, so the catch runs and raidInfo stays
				// empty; the length call below does the same for a null SYSTEM_CAPACITY.
				noOfDrivesObj.intValue();
				sysCapacityObj = (String) ds.getValue("SYSTEM_CAPACITY");
				sysCapacityObj.length();
				// Keeps only the text before the first "T". For example, "12.5 TB" has T at index
				// 5, so systemCapacity becomes "12.5 " with its trailing space. A value with no T,
				// such as "500 GB", leaves it at "0".
				int tb = sysCapacityObj.indexOf("T");
				if (tb != -1) {
					totalCapacity = sysCapacityObj.substring(0, tb);
				}

				Object config = ds.getValue("CONFIG_CAPACITY");
				Object used = ds.getValue("USED_CAPACITY");
				Object free = ds.getValue("FREE_CAPACITY");
				
				// Null and the empty string both become "0"; any other value is stored as its
				// toString form. The used and free capacities below follow the same rule.
				if(config != null && !(config.equals(""))) {
					configCapacityObj = config.toString();
				} else {
					configCapacityObj = "0";
				}
				
				if(used != null && !(used.equals(""))) {
					usedCapacityObj = used.toString();
				} else {
					usedCapacityObj = "0";
				}
				
				
				if(free != null && !(free.equals(""))) {
					freeCapacityObj = free.toString();
				} else {
					freeCapacityObj = "0";
				}
				
				
			}

			raidInfo.put("noOfDrives", String.valueOf(noOfDrivesObj));
			raidInfo.put("systemCapacity", totalCapacity);
			raidInfo.put("configCapacity", configCapacityObj);
			raidInfo.put("usedCapacity", usedCapacityObj);
			raidInfo.put("freeCapacity", freeCapacityObj);

		} catch (Exception e) {
			out.warning("[ SummaryReportUtil - getRaidDetails ] Error : " + e.getMessage());

		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportUtil - getRaidDetails ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return raidInfo;
	}

	/**
	 * Stores the library's drive count, then the operational and problematic drive counts from
	 * getTapeDriveCount with status sets {5} and {2, 1}. The three lookups fail independently: if
	 * the first query throws, noOfDrives is missing but both counts are still added. A null
	 * NO_OF_DRIVES is stored as the text "null", since String.valueOf of a null object reference
	 * returns that.
	 */
	@Override
	public Map<String, Object> getLibraryDetails(long deviceId) {

		Map<String, Object> libraryProps = new HashMap<String, Object>();

		String table = "TapeLibrary";

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		selectQuery.addSelectColumn(new Column(table, "NO_OF_DRIVES"));

		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),deviceId, 0);

		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		ConnectionPool connPool = ConnectionPool.getInstance();

		DataSet ds = null;

		try {

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());
			Integer noOfDrivesObj = new Integer(0);

			if (ds.next()) {
				noOfDrivesObj = (Integer) ds.getValue("NO_OF_DRIVES");
			}
			libraryProps.put("noOfDrives", String.valueOf(noOfDrivesObj));

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getLibraryDetails ] Exception = "+e.getMessage());
			e.printStackTrace();
		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportUtil - getLibraryDetails ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}

		// -------------------------------------------------------------
		// Get Operational Tape Drive count
		// -------------------------------------------------------------

		int operDriveCount = getTapeDriveCount(deviceId,new int[] { 5 });
		// Stored as a string like the other values, so "0" also stands for a failed count.
		libraryProps.put("operationalDrives", String.valueOf(operDriveCount));

		// -------------------------------------------------------------
		// Get Problematic Drive count
		// -------------------------------------------------------------

		int probDriveCount = getTapeDriveCount(deviceId, new int[] { 2, 1 });
		libraryProps.put("problematicDrives", String.valueOf(probDriveCount));
		
		return libraryProps;
	}

	/**
	 * Counts TapeDrive DEVICE_ID values reached from the library through LibraryTapeDrive,
	 * TapeDrive, SanManagedObject and ManagedObject, limited to library libraryDeviceId. When
	 * driveStatusValues is non-null, only drives whose ManagedObject STATUS is among the given
	 * values are counted; a null array counts all drives linked to the library. Returns 0 when
	 * there is no row or on any failure.
	 */
	private int getTapeDriveCount(long libraryDeviceId, int[] driveStatusValues) {

		int driveCount = 0;
		DataSet ds = null;
		
		try {

			String table = "TapeLibrary";

			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));

			selectQuery.addSelectColumn(new Column("TapeDrive", "DEVICE_ID").count());

			Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), libraryDeviceId, 0);

			if (driveStatusValues != null) {
				// STATUS lives on ManagedObject, which the query reaches only through the join
				// chain below, so the joins must stay for this criterion to resolve.
				criteria = criteria.and(new Criteria(new Column("ManagedObject","STATUS"), driveStatusValues,	8));
			}

			selectQuery.setCriteria(criteria);

			Join join = new Join(new Table(table), new Table("LibraryTapeDrive"), new String[] { "DEVICE_ID" },new String[] { "LIBRARY_ID" }, 2);
			selectQuery.addJoin(join);

			join = new Join(new Table("LibraryTapeDrive"), new Table("TapeDrive"), new String[] { "DRIVE_ID" },new String[] { "DEVICE_ID" }, 2);
			selectQuery.addJoin(join);

			join = new Join(new Table("TapeDrive"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" },new String[] { "DEVICE_ID" }, 2);
			selectQuery.addJoin(join);

			join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" },	new String[] { "NAME" }, 2);
			selectQuery.addJoin(join);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			if (ds.next()) {
				// The aggregate is cast straight to Integer; any other numeric type throws
				// ClassCastException, which is caught, and the method returns 0.
				driveCount = (Integer) ds.getValue(1);
			}

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getTapeDriveCount ] Exception = "+e.getMessage());
			e.printStackTrace();
		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl - getTapeDriveCount ] Exception while trying to close the dataset");
					e.printStackTrace();
				}

			}
		}
		
		return driveCount;
	}

	/**
	 * Reads OS name, version, CPU load and memory use from Host for deviceId, then adds the HBA
	 * count from getHbaCount using the device's managed-object name. If the Host query fails, the
	 * map holds only noOfHba, because the four Host puts come after the loop inside the try.
	 */
	@Override
	public Map<String, Object> getHostDetails(String modelId, long deviceId) {

		Map<String, Object> hostProps = new HashMap<String, Object>();

		DataSet ds = null;

		try {
			String table = "Host";

			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "OS_NAME"));
			selectQuery.addSelectColumn(new Column(table, "VERSION"));
			selectQuery.addSelectColumn(new Column(table, "CPU_LOAD"));
			selectQuery.addSelectColumn(new Column(table, "MEM_USED"));

			Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),deviceId, 0);
			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			// Defaults kept when no Host row matches: "Not Available" for the OS fields and "0"
			// for the loads.
			String osName = "Not Available";
			String version = "Not Available";
			String cpuLoad = "0";
			String memUsed = "0";

			// Every row overwrites the previous one, so with several rows only the last is kept. A
			// null OS_NAME, VERSION or MEM_USED replaces its default with null.
			while (ds.next()) {

				osName = (String) ds.getValue("OS_NAME");
				version = (String) ds.getValue("VERSION");
				String cpu = (String) ds.getValue("CPU_LOAD");
				memUsed = (String) ds.getValue("MEM_USED");

				// CPU_LOAD is split on commas and only the last token is kept: "12,30,45" gives
				// "45". A null or empty value gives no tokens and leaves cpuLoad as it was, "0" or
				// an earlier row's value.
				StringTokenizer stok = new StringTokenizer(cpu != null ? cpu : "", ",");
				while (stok.hasMoreElements()) {
					cpuLoad = (String) stok.nextElement();
				}

			}
			hostProps.put("osName", osName);
			hostProps.put("osVersion", version);
			hostProps.put("cpuLoad", cpuLoad);
			hostProps.put("memUsed", memUsed);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (ds != null) {

				try {

					ds.close();

				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getHostDetails] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}

		// --------------------------------------------------------
		// Get HBA count
		// --------------------------------------------------------

		String hostName = SANDBUtil.getMONameFromDeviceId(deviceId);

		// Runs even when the Host query failed, so noOfHba is always put, as "0" if the count
		// fails.
		int hbaCount = getHbaCount(modelId, hostName, deviceId);
		hostProps.put("noOfHba", String.valueOf(hbaCount));

		return hostProps;
	}

	/**
	 * Returns the number of HBAs for a host: Hba rows matched by HOST_NAME when modelId is not
	 * "31", otherwise ESXHbaInfo rows matched by ESX_ID equal to deviceId. A null modelId throws
	 * in equalsIgnoreCase, is caught, and gives 0, as do no row and any query failure.
	 */
	private int getHbaCount(String modelId, String hostName, long deviceId) {

		int hbaCount = 0;
		DataSet ds = null;
		
		try {
			// model id "31" is an ESX host, whose HBAs are kept in ESXHbaInfo
			if (!modelId.equalsIgnoreCase("31")) {

				String table = "Hba";

				SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));

				selectQuery.addSelectColumn(new Column("Hba", "DEVICE_ID").count());

				// Matched by name, not id, so the count depends on hostName equalling the stored
				// HOST_NAME; a null hostName is passed into the criterion unchanged.
				Criteria criteria = new Criteria(new Column(table, "HOST_NAME"),hostName, 0);
				selectQuery.setCriteria(criteria);

				RelationalAPI relApi = RelationalAPI.getInstance();
				ConnectionPool connPool = ConnectionPool.getInstance();

				ds = relApi.executeQuery(selectQuery, connPool.getConnection());

				if (ds.next()) {
					hbaCount = (Integer) ds.getValue(1);
				}

			} else {

				String table = "ESXHbaInfo";

				SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));

				selectQuery.addSelectColumn(new Column(table, "ESX_ID").count());

				Criteria criteria = new Criteria(new Column(table, "ESX_ID"),deviceId, 0);
				selectQuery.setCriteria(criteria);

				RelationalAPI relApi = RelationalAPI.getInstance();
				ConnectionPool connPool = ConnectionPool.getInstance();

				ds = relApi.executeQuery(selectQuery, connPool.getConnection());

				if (ds.next()) {
					hbaCount = (Integer) ds.getValue(1);
				}
			}

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getHbaCount ] Exception = "+e.getMessage());
			e.printStackTrace();
		} finally {

			if (ds != null) {

				try {

					ds.close();

				} catch (Exception e) {
					out.warning("[ SummaryReportUtil - getHbaCount ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return hbaCount;
	}

	/**
	 * Sums TOTAL and USED over every DiskUtilization row for deviceId and returns them as
	 * USED_STORAGE and TOTAL_STORAGE.
	 */
	@Override
	public Map<String, Object> getDiskUtilization(long deviceId) {

		String table = "DiskUtilization";

		Map<String, Object> diskProps = new HashMap<String, Object>();

		DataSet ds = null;
		
		try {

			// Both keys are set to 0 before anything else, so the map always holds both entries as
			// Long values even if building or running the query fails.
			diskProps.put("USED_STORAGE", 0L);
			diskProps.put("TOTAL_STORAGE", 0L);

			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

			selectQuery.addSelectColumn(new Column(table, "TOTAL"));

			selectQuery.addSelectColumn(new Column(table, "USED"));

			Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),deviceId, 0);

			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			// Running sums start at 0; with no rows they stay 0, and the check below keeps the
			// defaults.
			long tot_summ = 0;
			long used_summ = 0;
			
			while (ds.next()) {

				// A null TOTAL or USED fails on unboxing, lands in the catch, and both entries end
				// up as the defaults of 0 bytes.
				Long total = (Long) ds.getValue("TOTAL");
				tot_summ = tot_summ + total;

				Long used = (Long) ds.getValue("USED");
				used_summ = used_summ + used;
			}

			out.info("SummaryReportDaoImpl.getDiskUtilization] Used Sum :" + used_summ + " || Total Sum :" + tot_summ);

			// Only a non-zero total replaces the defaults of 0, and then the sums are stored, in
			// bytes as the reader converts them. For example, rows (TOTAL 100, USED 40) and
			// (200, 60) store 300 and 100.
			if(tot_summ != 0) {
				diskProps.put("USED_STORAGE", used_summ);
				diskProps.put("TOTAL_STORAGE", tot_summ);
			}

		} catch (Exception e) {
			out.warning("SummaryReportDaoImpl.getDiskUtilization] Exception while getting the disk utilization");
			e.printStackTrace();

			// Writes 0 again, so both keys read 0 whichever step failed, and partial sums never
			// reach the caller.
			diskProps.put("USED_STORAGE", 0L);
			diskProps.put("TOTAL_STORAGE", 0L);
		} finally {

			if (ds != null) {
				try {

					ds.close();

				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getDiskUtilization] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		out.info("SummaryReportDaoImpl.getDiskUtilization] Disk Props :" + diskProps);
		
		return diskProps;
	}

	/**
	 * Reads port count and driver version from the Hba row for deviceId, then adds the operational
	 * and problematic port counts from getHbaPortCount with status sets {5} and {2, 1}, and the
	 * vendor from getVendorName. Those three lookups run even if the first query fails, in which
	 * case driverVersion and hbaPortCount are missing.
	 */
	@Override
	public Map<String, Object> getHbaDetails(long deviceId) {

		out.info("SummaryReportDaoImpl.getHbaDetails] Device Id :" + deviceId);

		Map<String, Object> hbaProps = new HashMap<String, Object>();

		DataSet ds = null;

		try {
			String table = "Hba";

			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
			selectQuery.addSelectColumn(new Column(table, "DRIVER_VER"));

			Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),deviceId, 0);
			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			// Defaults kept when no Hba row matches; with several rows the last one wins.
			Integer noOfPortsObj = new Integer(0);
			String driverName = "Not Available";

			while (ds.next()) {

				noOfPortsObj = (Integer) ds.getValue("NO_OF_PORTS");
				driverName = (String) ds.getValue("DRIVER_VER");
			}

			hbaProps.put("driverVersion", driverName);
			// A null NO_OF_PORTS is stored as the text "null", because String.valueOf of a null
			// object reference returns that.
			hbaProps.put("hbaPortCount", String.valueOf(noOfPortsObj));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// close the cursor
			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// ------------------------------------------------------------------------------------
		// Get Operational Hba Port Count
		// ------------------------------------------------------------------------------------

		int operPortCount = getHbaPortCount(deviceId,	new int[] { 5 });
		hbaProps.put("hbaOperationalPorts", String.valueOf(operPortCount));

		// ------------------------------------------------------------------------------------
		// Get Problematic Hba Port Count
		// ------------------------------------------------------------------------------------

		int probPortCount = getHbaPortCount(deviceId, new int[] { 2, 1 });
		hbaProps.put("hbaProblematicPorts", String.valueOf(probPortCount));

		// ------------------------------------------------------------------------------------
		// Get current vendor
		// ------------------------------------------------------------------------------------

		hbaProps.put("vendorName", getVendorName(deviceId));
		
		// Logs the finished map, including any counts that fell back to "0".
		out.info("SummaryReportDaoImpl.getHbaDetails] Hba Props :" + hbaProps);
		
		return hbaProps;
	}

	/**
	 * Counts Port DEVICE_ID values for the HBA through the joins HbaPort to Port to
	 * SanManagedObject to ManagedObject, limited to HBA_ID equal to hbaDeviceId. As in
	 * getTapeDriveCount, a non-null status array restricts ManagedObject STATUS to its values and
	 * null counts every port. Returns 0 when there is no row or on failure; the failure is logged
	 * through Logger.throwing as well as a warning.
	 */
	private int getHbaPortCount(long hbaDeviceId, int[] hbaPortStatusValues) {
		
		out.info("SummaryReportDaoImpl.getHbaPortCount] Device id :" + hbaDeviceId);
		
		int hbaPortCount = 0;
		DataSet ds = null;

		try {

			String table = "HbaPort";

			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));

			selectQuery.addSelectColumn(new Column("Port", "DEVICE_ID").count());

			Criteria criteria = new Criteria(new Column(table, "HBA_ID"),hbaDeviceId, 0);

			if (hbaPortStatusValues != null) {
				criteria = criteria.and(new Criteria(new Column("ManagedObject","STATUS"), hbaPortStatusValues, 8));
			}

			selectQuery.setCriteria(criteria);

			Join join = new Join(new Table("HbaPort"), new Table("Port"), new String[] { "PORT_ID" }, new String[] { "DEVICE_ID" }, 2);
			selectQuery.addJoin(join);

			join = new Join(new Table("Port"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" },	new String[] { "DEVICE_ID" }, 2);
			selectQuery.addJoin(join);

			join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" },	new String[] { "NAME" }, 2);
			selectQuery.addJoin(join);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			if (ds.next()) {
				hbaPortCount = (Integer) ds.getValue(1);
			}

		} catch (Exception e) {
			out.warning("[ SummaryReportDaoImpl.getHbaPortCount] Exception : "+e.getMessage());
			out.throwing("Error  ", e.getMessage(), e);
		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getHbaPortCount ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return hbaPortCount;
	}

	/**
	 * Returns the VENDOR of the first ProductInfo row for deviceId, or "None" when no row matches.
	 * On any failure it returns null, including a null VENDOR value, whose toString throws before
	 * the assignment, so getHbaDetails then stores null under vendorName.
	 */
	private String getVendorName(long deviceId) {

		String vendorName = null;
		DataSet ds = null;
		
		try {

			SelectQuery selectQuery = new SelectQueryImpl(new Table("ProductInfo"));
			selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR"));

			Criteria criteria = new Criteria(new Column("ProductInfo",	"DEVICE_ID"), deviceId, 0);

			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			if (ds.next()) {
				vendorName = ds.getValue(1).toString();
			} else {
				vendorName = "None";
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (ds != null) {
				try {
					ds.close();
				} catch (Exception e) {
					out.warning("[ SummaryReportDaoImpl.getVendorName ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return vendorName;
	}

	/**
	 * Maps each disk's DISK_ID, as text, to its ONLINE_STATE. A deviceId of 0 skips the criterion,
	 * so every SANDiskDrive row for every parent is returned. A disk id seen twice keeps the later
	 * row's state, and a null DISK_ID throws on unboxing, which ends the loop and returns the map
	 * built so far.
	 */
	@Override
	public Map<String, String> getDiskStatusInfo(long deviceId) {

		out.info("SummaryReportDaoImpl.getDiskStatusInfo] device ID :" + deviceId);

		Map<String, String> diskProps = new HashMap<String, String>();

		DataSet ds = null;

		try {

			String table = "SANDiskDrive";

			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

			selectQuery.addSelectColumn(new Column(table, "PARENT_ID"));

			selectQuery.addSelectColumn(new Column(table, "DISK_ID"));

			selectQuery.addSelectColumn(new Column(table, "ONLINE_STATE"));

			if (deviceId != 0) {

				Criteria criteria = new Criteria(new Column(table,"PARENT_ID"), deviceId, 0);
				selectQuery.setCriteria(criteria);

			}

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			 while(ds.next())
			{

				long diskId = (Long) ds.getValue("DISK_ID");
				String state = (String) ds.getValue("ONLINE_STATE");
				// The key is the id turned into text, so disk 42 is stored under "42".
				diskProps.put(diskId + "", state);
			}

		} catch (Exception e) {
			out.warning("SummaryReportDaoImpl.getDiskStatusInfo] Exception while fetching the disk information");
			e.printStackTrace();

		} finally {

			if (ds != null) {

				try {

					ds.close();

				} catch (Exception e) {
					out.warning("SummaryReportDaoImpl.getDiskStatusInfo] Exception while closing the data set");
					e.printStackTrace();
				}
			}
		}

		return diskProps;
	}

	/**
	 * Builds one map per ESXDatastoreInfo row, with no filter, holding the ESX id, name, both
	 * capacities and the percentage used. Each row has its own try, so a bad row is logged and
	 * skipped while the others are still read. Only the three exceptions caught per row are
	 * skipped; any other exception falls to the outer catch and ends the loop, returning the rows
	 * built so far.
	 */
	@Override
	public List<Map<String, String>> getDataStoreUtilizationInfo() {

		out.info("SummaryReportDaoImpl.getDataStoreUtilizationInfo] ");

		List<Map<String,String>> esxPropList = new ArrayList<Map<String,String>>();

		DataSet ds = null;

		try {

			String table = "ESXDatastoreInfo";

			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

			selectQuery.addSelectColumn(new Column(table, "ESX_ID"));

			selectQuery.addSelectColumn(new Column(table, "NAME"));

			selectQuery.addSelectColumn(new Column(table, "TOTAL_CAPACITY"));

			selectQuery.addSelectColumn(new Column(table, "USED_CAPACITY"));

			RelationalAPI relApi = RelationalAPI.getInstance();
			ConnectionPool connPool = ConnectionPool.getInstance();

			ds = relApi.executeQuery(selectQuery, connPool.getConnection());

			double totalCapacity;
			double usedCapacity;
			double utilization;		//In percent
			long esxId;
			String name;

			while(ds.next()) {

				try {

					Map<String, String> esxProps = new HashMap<String, String>();

					// A null ESX_ID throws NullPointerException on unboxing and a value of another
					// type throws ClassCastException; both skip only this row.
					esxId = ((Long) ds.getValue("ESX_ID")).longValue();

					name = (String) ds.getValue("NAME");

					// Get from table
					String totalCapacityStr = (String) ds.getValue("TOTAL_CAPACITY");

					String usedCapacityStr = (String) ds.getValue("USED_CAPACITY");
					
					// Remove the "," inorder to get correct value
					totalCapacityStr = totalCapacityStr.replaceAll(",", "");
					usedCapacityStr = usedCapacityStr.replaceAll(",", "");

					// Parsing runs after the commas are stripped, so "1,024.5" becomes 1024.5. A
					// value that still fails to parse throws NumberFormatException, and that row
					// is logged and skipped while the remaining datastores are still read.
					totalCapacity = Double.valueOf(totalCapacityStr);
					usedCapacity = Double.valueOf(usedCapacityStr);

					// Percent of the total in use: total "1,000" and used "250" give 25.0. A total
					// of 0 gives Infinity, or NaN when used is also 0, since double division does
					// not throw.
					utilization = (usedCapacity/totalCapacity) * 100;

					esxProps.put("esxId", esxId + "");
					esxProps.put("name", name);
					// Doubles are turned into text in Java's default format, so 1000 is stored as
					// "1000.0".
					esxProps.put("totalCapacity", totalCapacity + "");
					esxProps.put("usedCapacity", usedCapacity + "");
					esxProps.put("utilization", utilization + "");

					esxPropList.add(esxProps);

				} catch (ClassCastException e) {
					out.warning("SummaryReportDaoImpl.getDataStoreUtilizationInfo] Class cast exception occured ");
				} catch (NullPointerException e) {
					out.warning("SummaryReportDaoImpl.getDataStoreUtilizationInfo] Null pointer exception occured");
				} catch (NumberFormatException e) {
					out.warning("SummaryReportDaoImpl.getDataStoreUtilizationInfo] Number format exception occured");
				}
			}
		} catch (Exception e) {
			out.warning("SummaryReportDaoImpl.getDataStoreUtilizationInfo] Exception while fetching the esx Data store information");
			e.printStackTrace();
		} finally {

			if (ds != null) {

				try {

					ds.close();

				} catch (Exception e) {
					out.warning("SummaryReportDaoImpl.getDataStoreUtilizationInfo] Exception while closing the data set");
					e.printStackTrace();
				}
			}
		}
		// The list is empty when no rows exist, when the query fails, or when every row was
		// skipped.
		return esxPropList;
	}
}
