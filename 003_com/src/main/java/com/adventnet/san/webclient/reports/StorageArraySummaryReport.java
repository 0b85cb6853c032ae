/*
 * Builds the storage-array summary report: each device listed under type "Raid" becomes one
 * ordered property map built from its Raid row, its distinct disk models and, for most models,
 * controller counts. A single SummaryRaidInfo is passed through every getRaidDetails call and
 * gathers the totals that form the final "Total" row. The list of maps, the total map and the
 * array count go on the request, and the action forwards to "success", or to "pdfview" after
 * rendering a PDF from the layout file when PDFVIEW is "true". Capacities travel as strings and
 * are parsed back to doubles by the helper methods, which turn unparseable or "Not Available" text
 * into 0.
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
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class StorageArraySummaryReport extends ReportsAction
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Layout definition passed to the PDF converter when the report is requested as a PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/reports/StorageArraySummaryReportLayout.xml";
	
	@Override
	public ActionForward execute(ActionMapping aMapping,
							 ActionForm aForm,
							 HttpServletRequest request,
							 HttpServletResponse response) throws Exception
	{		
		out.fine(" execute ");
		super.execute(aMapping, aForm, request, response);
		request.setAttribute("toDate", new SanDate(
				System.currentTimeMillis()));
		String cnt = null;

		// Holds one LinkedHashMap per array, in the order of the name list, with the Total map
		// appended last; insertion order keeps each map's columns in the order they are put.
		List allStorageArrayList = new ArrayList();

		DynaActionForm raidSummaryBean = (DynaActionForm) aForm;
		// One accumulator shared by every getRaidDetails call in the loop, so its totals cover all
		// arrays.
		SummaryRaidInfo summaryRaidInfo = new SummaryRaidInfo();
		String deviceId, raidName;

		getAllDiskDriveModels();

		List raidNameList = ReportsUtil.getDeviceNamesForType("Raid");

		// Set the total raid
		int raidCnt = raidNameList.size();
		
		// Shared by every capacity cell: at least 2 and at most 4 fraction digits, so 2.5 prints
		// as "2.50" and 1.23456 as "1.2346"; grouping and decimal symbols follow the default
		// locale.
		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(4);
		format.setMinimumFractionDigits(2);
		
		for (int i = 0; i < raidCnt; i++){
			raidName = (String)raidNameList.get(i);
			deviceId = InventoryUtil.getDeviceIdFromName(raidName);
			String modelId = InventoryUtil.getModelId(raidName);
			// The model id decides whether getRaidDetails also adds controller columns.
			LinkedHashMap raidProps = getRaidDetails(deviceId, raidName, summaryRaidInfo,modelId,format);
			allStorageArrayList.add(raidProps);
		}

		out.finest("RAID List :: "+allStorageArrayList);

		// Set the raid summary properties information 
		LinkedHashMap raidSummaryProps = new LinkedHashMap();

		// With no arrays, no Total row is appended and an empty map is still set on the request.
		if (raidCnt != 0)
		{
			raidSummaryProps.put("Name", "Total");
			raidSummaryProps.put("No Of Drives", String.valueOf(summaryRaidInfo.totalDrives));
			// totalSysCapacity is a plain number such as "3.5", "Not Available", or still its
			// initial "0.0 TB"; the last two both parse to 0 here and print as "0.00".
			raidSummaryProps.put("System Capacity",format.format(getCapacityInDoubleValue(summaryRaidInfo.totalSysCapacity)));
			raidSummaryProps.put("Config Capacity",format.format(getCapacityInDoubleValue(summaryRaidInfo.totalConfigCapacity)));
			raidSummaryProps.put("Used Capacity",format.format(getCapacityInDoubleValue(summaryRaidInfo.totalUsedCapacity)));
			raidSummaryProps.put("Free Capacity",format.format(getCapacityInDoubleValue(summaryRaidInfo.totalFreeCapacity)));
			allStorageArrayList.add(raidSummaryProps);
		}

		request.setAttribute("raidSummaryProps", raidSummaryProps);

		// Set the total Raid
		request.setAttribute("raidTotal", String.valueOf(raidCnt));

		request.setAttribute("allStorageArrayList", allStorageArrayList);
		
		out.fine("raidSummaryProps ="+raidSummaryProps);
		out.fine("allStorageArrayList ="+allStorageArrayList);

		String pdfview = request.getParameter("PDFVIEW");
		// Any value other than exactly "true", or a missing parameter, takes the HTML "success"
		// forward.
		if (pdfview != null && pdfview.equals("true")){
			// get the pdf file name if requested
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("allStorageArrayList", allStorageArrayList);
			request.setAttribute("pdfFile", pdfFileName);
			return aMapping.findForward("pdfview");
		}

		return aMapping.findForward("success");
	}	

	/**
	 * Running totals across all arrays of one request; counters start at 0 and are added to by
	 * getRaidDetails.
	 */
	public class SummaryRaidInfo {
		int totalDrives = 0;
		/**
		 * Capacity totals start as "0.0 TB": getTBCapacityDoubleValue strips the unit and reads 0,
		 * while getCapacityInDoubleValue cannot parse it and also returns 0, so the first sum
		 * starts from zero.
		 */
		String totalSysCapacity = "0.0 TB";
		String totalConfigCapacity = "0.0 TB";
		String totalUsedCapacity = "0.0 TB";
		String totalFreeCapacity = "0.0 TB";
		int totalControllers = 0;
		int totalOperControllers = 0;
		int totalProbControllers = 0;
		int totalControllerPorts = 0;
		int totalOperControllerPorts = 0;
		int totalProbControllerPorts = 0;
		int totalLuns = 0;
	}

	/**
	 * Reads the array's Raid row, adds its values to summaryRaidInfo and returns its report row;
	 * controller columns are added only for models other than "5", "13" and "16". The result set
	 * is closed in finally before the disk-model and count queries run.
	 */
	private LinkedHashMap getRaidDetails(String deviceId, String raidName, SummaryRaidInfo summaryRaidInfo,String modelId,NumberFormat format) throws Exception {

		String cnt = "";
		List results = new ArrayList();

		int noOfDrives;

		RelationalAPI relApi = RelationalAPI.getInstance();

		LinkedHashMap raidProps = new LinkedHashMap();
		raidProps.put("Name", raidName);
		
		String diskModels = "";


		String table = "Raid";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "NO_OF_DRIVES"));
		selectQuery.addSelectColumn(new Column(table, "SYSTEM_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "CONFIG_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "USED_CAPACITY"));
		selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));

		// comparator 0: equal
		Criteria criteria = new Criteria(
				new Column(table, "DEVICE_ID"),
				deviceId, 0);

		selectQuery.setCriteria(criteria);

		ClientStore.printSql(selectQuery);
		DataSet ds           = relApi.executeQuery(
				selectQuery,
				ClientStore.getDatabaseConnection());

		try {
			// Defaults kept when no Raid row matches the device: drives "0" and every capacity
			// cell "0.00", with nothing added to the totals.
			Integer noOfDrivesObj = new Integer(0);
			String sysCapacityObj = "0 TB";
			String configCapacityObj = "0";
			String usedCapacityObj = "0";
			String freeCapacityObj = "0";

			String totalCapacity = "0";

			if (ds.next()) {
				noOfDrivesObj = (Integer)ds.getValue("NO_OF_DRIVES");
				noOfDrives = noOfDrivesObj.intValue();
				summaryRaidInfo.totalDrives += noOfDrives;
				
				sysCapacityObj = (String)ds.getValue("SYSTEM_CAPACITY");
				
				int strLen = sysCapacityObj.length();
				
				// The system capacity cell uses the text before the first "T": "2.5 TB" gives "2.5
				// ", which parses as 2.5 because Double parsing trims surrounding spaces; text
				// without a "T" leaves the cell at "0".
				int tb = sysCapacityObj.indexOf("T");
				
				if(tb!=-1){
					totalCapacity = sysCapacityObj.substring(0, tb);
				}
				
				Object config = ds.getValue("CONFIG_CAPACITY");
				Object used = ds.getValue("USED_CAPACITY");
				Object free = ds.getValue("FREE_CAPACITY");
				
				// The running system total gets the raw text with its unit, because
				// getTotalSysCapacity strips "TB" itself.
				summaryRaidInfo.totalSysCapacity = getTotalSysCapacity(summaryRaidInfo.totalSysCapacity, sysCapacityObj);
				
				// Null or empty config, used and free values become "0", so both the cell and the
				// running total read them as 0.
				if(config != null && !config.equals("")){
					configCapacityObj = config.toString();
				}
				else{
					configCapacityObj = "0"; 	
				}
				
				if(used != null && !used.equals("")){
					usedCapacityObj = used.toString();
				}
				else{
					usedCapacityObj = "0"; 	
				}
				
				if(free != null && !free.equals("")){
					freeCapacityObj = free.toString();
				}
				else{
					freeCapacityObj = "0"; 	
				}
				
				// Each running total is the sum so far, truncated to 3 decimals, or "Not
				// Available" while the sum is not positive.
				summaryRaidInfo.totalConfigCapacity = getTotalCapacity(summaryRaidInfo.totalConfigCapacity, configCapacityObj);
				summaryRaidInfo.totalUsedCapacity = getTotalCapacity(summaryRaidInfo.totalUsedCapacity, usedCapacityObj);
				summaryRaidInfo.totalFreeCapacity = getTotalCapacity(summaryRaidInfo.totalFreeCapacity, freeCapacityObj);
				
			}//end of if (ds.next())
			
			raidProps.put("No Of Drives", String.valueOf(noOfDrivesObj));
			
			raidProps.put("System Capacity", format.format(getCapacityInDoubleValue(totalCapacity)));
			raidProps.put("Config Capacity", format.format(getCapacityInDoubleValue(configCapacityObj)));
			raidProps.put("Used Capacity", format.format(getCapacityInDoubleValue(usedCapacityObj)));
			raidProps.put("Free Capacity", format.format(getCapacityInDoubleValue(freeCapacityObj)));
			
		} 
		catch (Exception e){
			out.warning("Error : "+e.getMessage());
	        out.throwing("Error  ",e.getMessage(),e);
	        throw e;
		}
		finally {
			ds.close();
		}
		
		out.fine (" BEF CALL  getDiskDriveModels : deviceId = " + deviceId);
		
		diskModels = getDiskDriveModels(deviceId);
		
		raidProps.put("Disk Drive Models", diskModels);
		
		// For these models the map gets no controller keys at all, so those columns are absent
		// rather than zero.
		if(modelId.equals("5") || modelId.equals("13") || modelId.equals("16")) {
			// these models report only disk drive models, no controller details
			return raidProps;
		}
		
		int controllerCount = ReportsUtil.getTableRowCount("RaidController", "RAID_ID", deviceId, null, null);
		raidProps.put("No Of Controllers", String.valueOf(controllerCount));
		summaryRaidInfo.totalControllers += controllerCount;
		
		out.fine (" summaryRaidInfo.totalControllers = " + summaryRaidInfo.totalControllers + " controllerCount ="+controllerCount);
		
		// A controller whose state is in neither list counts toward "No Of Controllers" but toward
		// neither active nor inactive.
		String[] operationalStateVals = {"OPTIMAL", "OPERATIONAL", "OK"};
		int operControllerCount = ReportsUtil.getTableRowCount("RaidController", "RAID_ID", deviceId, "CONTROLLER_STATE", operationalStateVals);
		raidProps.put("Active Controllers", String.valueOf(operControllerCount));
		summaryRaidInfo.totalOperControllers += operControllerCount;

		String[] probStateVals = {"FAILED", "RPA PAR ERR", "FAULTY"};
		int probControllerCount = ReportsUtil.getTableRowCount("RaidController", "RAID_ID", deviceId, "CONTROLLER_STATE", probStateVals);
		raidProps.put("Inactive Controllers", String.valueOf(probControllerCount));
		summaryRaidInfo.totalProbControllers += probControllerCount;

		// Each call replaces contPortCount; totalProbControllerPorts receives the count from the
		// Offline/DOWN query.
		int contPortCount = getControllerPortCount(deviceId, "DEVICE_ID", null);

		contPortCount = getControllerPortCount(deviceId, "OPER_STATUS", new String[] {"Online", "UP"});

		contPortCount = getControllerPortCount(deviceId, "OPER_STATUS", new String[] {"Offline", "DOWN"});
		summaryRaidInfo.totalProbControllerPorts += contPortCount;

		int lunCount = getLunCount(raidName, deviceId);

		return raidProps;
	}
	
	/**
	 * A null device id drops the RAID_ID filter, so the models come from every DiskDrive row.
	 */
	public String getAllDiskDriveModels() throws Exception {
		return getDiskDriveModels(null);
	}
	
	/**
	 * Joins the distinct DISK_MODEL values of the DiskDrive table, filtered to one RAID_ID when
	 * deviceId is given, into one comma-separated string; with no usable value the result is "".
	 */
	public String getDiskDriveModels(String deviceId) throws Exception {
	
		out.fine (" In getDiskDriveModels : deviceId = " + deviceId);
		String table = null;
		SelectQuery selectQuery = null;
		DataSet ds = null;
		Criteria criteria =  null;
		String diskModels = "";
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		table = "DiskDrive";
		selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "DISK_MODEL").distinct());
	
		if(deviceId !=null){
			// comparator 0: equal
			criteria = new Criteria(
					new Column(table, "RAID_ID"),
				deviceId, 0);
				selectQuery.setCriteria(criteria);
		}
	
		out.fine (" In getDiskDriveModels : BEF EXCEC QUERY");

		ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	
		ClientStore.printSql(selectQuery);

		out.fine (" In getDiskDriveModels : AFT EXCEC QUERY");
		

		diskModels = "";
	
		try {
			while (ds.next()) {
				String tmpDiskModels = (String)ds.getValue(1);
				out.fine ("tmpDiskModels ="+tmpDiskModels+" diskModels ="+diskModels);
				// Null, empty and both "not available" spellings are skipped: rows "A",
				// "NotAvailable", "B" give "A , B".
				if (tmpDiskModels != null && !tmpDiskModels.equals("") && !tmpDiskModels.equals("NotAvailable") && !tmpDiskModels.equals("Not Available")) {
					if (!diskModels.equals("")){
						diskModels += " , "+tmpDiskModels; 
					} else if(diskModels.equals("")) {
						diskModels = tmpDiskModels;
					}
				}
			}
		}catch (Exception e) {
		out.warning("Error : "+e.getMessage());
		out.throwing("Error  ",e.getMessage(),e);
			        throw e;
		} finally {
			ds.close();
			out.fine (" In getDiskDriveModels : RET " + diskModels);
			
			// Because this return sits in finally, the caller receives the text built so far even
			// if reading a row throws; the rethrow above does not propagate.
			return diskModels;
		}
	}

	/**
	 * Counts non-null values of Port.portColumn for ports reached from the array's controllers;
	 * with portColValues given, only rows whose column value is in that list are counted.
	 */
	public int getControllerPortCount(String raidDeviceId, String portColumn, String[] portColValues) throws Exception {

		int contPortCount = 0;
		String table = "RaidController";

		RelationalAPI relApi = RelationalAPI.getInstance();

		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("Port", portColumn).count());

		// comparator 0: equal
		Criteria criteria = new Criteria(
				new Column(table, "RAID_ID"),
				raidDeviceId, 0);

		if (portColValues != null) {
			// comparator 8: in
			criteria = criteria.and(new Criteria(new Column("Port", portColumn), portColValues, 8));
		}

		selectQuery.setCriteria(criteria);

		// join type 2: inner join
		Join join = new Join(new Table(table), new Table("RaidControllerPort"), new String[]{"DEVICE_ID"}, new String[]{"CONTROLLER_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("RaidControllerPort"), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		try {
			if (ds.next()) {
				// The count is the first column of the single aggregate row; it stays 0 if no row
				// comes back.
				contPortCount = ((Integer)ds.getValue(1)).intValue();
			}
		} catch (Exception e) {
			out.warning("Error : "+e.getMessage());
	        out.throwing("Error  ",e.getMessage(),e);
	        throw e;
		} finally {
			ds.close();
			return contPortCount;
		}
	}
	
	/**
	 * Parses a capacity that may end in "TB": "1.5 TB" becomes "1.5" and then 1.5; null, "not
	 * available" text or any unparseable value gives 0.0.
	 */
	public double getTBCapacityDoubleValue(String capacity){
		double capacityInTb = 0.0;
		if(capacity != null){
			int idx =  capacity.indexOf("TB");
			if(idx != -1){
				capacity = capacity.substring(0,idx).trim();
			}
			if (!capacity.equals(" ") && !capacity.equals("NotAvailable") && !capacity.equals("Not Available")) {
				try{
					capacityInTb = (new Double(capacity)).doubleValue();
				}
				catch(Exception e){}
			}
		}
		return capacityInTb;
	}
	
	/**
	 * Adds two capacities that may carry "TB": "0.0 TB" plus "2.5 TB" gives "2.5", then "2.5" plus
	 * "1.0 TB" gives "3.5". A sum of 0 or less returns "Not Available", which reads as 0 on the
	 * next call.
	 */
	public String getTotalSysCapacity(String totalSysCapacity, String sysCapacityObj){
    	double totalCap = getTBCapacityDoubleValue(totalSysCapacity) + getTBCapacityDoubleValue(sysCapacityObj);    	
    	if (totalCap > 0.0) { return (new Double(totalCap)).toString(); } 
   		return "Not Available";
    }
		
	/**
	 * Adds two plain-number capacities; a value with a unit such as "0.0 TB" fails to parse and
	 * counts as 0.
	 */
	public String getTotalCapacity(String totalCapacity, String capacity){
    	double totalCap = getCapacityInDoubleValue(totalCapacity) + getCapacityInDoubleValue(capacity);    	
    	if (totalCap > 0.0) { 
    		// Truncates, not rounds, to 3 decimals: 1.23456 becomes 1234, then 1.234.
    		long ltotal = (long)(totalCap*1000);
    		double dtotal = ltotal/1000.0;
    		
    		return (new Double(dtotal)).toString();
    	}
   		return "Not Available";
    }
	
	/**
	 * Parses a plain number string; null, "NotAvailable", "Not Available" or text that Double
	 * cannot parse, including values with a unit, returns 0.0.
	 */
	public double getCapacityInDoubleValue(String capacity){
		double capacityInTb = 0.0;
		if (capacity != null && !capacity.equals(" ") && !capacity.equals("NotAvailable") && !capacity.equals("Not Available")) { 
			try {
				capacityInTb =  (new Double(capacity)).doubleValue();
			}
			catch (Exception e) {
				capacityInTb = 0.0;
			}
		}
		return capacityInTb;
	}

	/**
	 * Looks up the array's managed object by name, reads its "modelId" user property, and counts
	 * rows in the LUN table that model uses, matched on the array's device id.
	 */
	private int getLunCount(String moName, String raidDeviceId) throws Exception {

		int lunCount = 0;
		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
		ManagedObject   mObj          = topoApi.getByName(moName);
		String modelId = (String)mObj.getUserProperty("modelId");

		String table = null;
		String raidKey = null;
		String lunIndex = null;
		
		// the LUN table and its columns depend on the device model
		if(modelId.equals("1A") || modelId.equals("1B") || modelId.equals("1C") || modelId.equals("1D")){
			table = "LunMapping";
			raidKey = "DEVICE_ID";
			lunIndex = "LUNMAP_ID";
		}
		else if(modelId.equals("16")){
			table = "InfortrendRaidLunInfo";
			raidKey = "DEVICE_ID";
			lunIndex = "LUN_INDEX";
		}
		else if(modelId.equals("11")){
			table = "PortLunMap";
			raidKey = "DEVICE_ID";
			lunIndex = "LUN_NO";
		}
		else if(modelId.equals("18")){
			table = "ClariionRaidLunInfo";
			raidKey = "RAID_ID";
			lunIndex = "LUN_NUMBER";
		}
		else if(modelId.equals("20")){
			table = "HPEVARaidLUN";
			raidKey = "DEVICE_ID";
			lunIndex = "LUN_NAME";
		}
		
		// A model id with no table mapping returns 0 without running a query.
		if(table!= null && raidKey!= null && lunIndex!= null) {
			lunCount = ReportsUtil.getTableRowCount(table, raidKey, raidDeviceId, lunIndex, null);
		}
		return lunCount;
		
	}
}
