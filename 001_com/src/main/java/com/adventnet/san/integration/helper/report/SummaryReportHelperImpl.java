/*
 * Builds the row lists behind the summary reports for FC switches, RAID arrays, tape libraries,
 * hosts, HBAs, disks, availability and datastore utilization. Most methods fetch the managed
 * objects of one type through the managed-object helper, turn each name into a device id and read
 * that device's figures through the summary report DAO. Each device the DAO returns data for gets
 * one row, and the method then appends a "Total" row built from counters kept while looping. The
 * helpers and DAOs are per-instance fields, while the disk status table is static and filled once
 * when the class loads.
 */
package com.adventnet.san.integration.helper.report;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.integration.bean.ManagedObjectView;
import com.adventnet.san.integration.dao.ManagedObjectDao;
import com.adventnet.san.integration.dao.ManagedObjectDaoImpl;
import com.adventnet.san.integration.dao.report.SummaryReportDao;
import com.adventnet.san.integration.dao.report.SummaryReportDaoImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.integration.helper.ManagedObjectHelper;
import com.adventnet.san.integration.helper.ManagedObjectHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.me.san.conversion.MetricConversionUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class SummaryReportHelperImpl  implements SummaryReportHelper {

	private ManagedObjectHelper moHelper =  new ManagedObjectHelperImpl();
	private static Logger out = Logger.getLogger(SummaryReportHelperImpl.class.getName());
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	/**
	 * Every per-device map used below comes from this DAO, and several methods change the returned
	 * map in place and add it as a row.
	 */
	private SummaryReportDao summaryReportDao = new SummaryReportDaoImpl();
	private ManagedObjectDao managedObjectDao = new ManagedObjectDaoImpl();
	/**
	 * Maps each disk bucket (online, offline, spare) to a comma-separated list of status words,
	 * which getDiskSummaryList matches without regard to case.
	 */
	private static Properties diskConfig = new Properties();

	static{
		diskConfig.put("online", "online,ok,working,available,enabled");
		diskConfig.put("offline", "error,offline,unbound");
		diskConfig.put("spare", "spare,hot spare ready");
		
	}

	/**
	 * Builds one row per FC switch that has a NO_OF_PORTS property and counts its ports by status,
	 * then appends a Total row. Total ports come from NO_OF_PORTS and connected ports from a
	 * separate DAO count, so operational plus problematic plus unused ports need not equal
	 * totalPorts.
	 */
	@Override
	public List<Map<String,Object>> getSwitchSummary(){

		List<Map<String,Object>> switchSummaryList = new ArrayList<>();

		int sumOfOperPort = 0;
		int sumOfProbPort = 0;
		int sumOfUnusedPort = 0;
		int sumOfConnPort = 0;
		int sumOfTotalPort = 0;
		int switchCount = 0;

		// A null view gives an empty list with no Total row.
		ManagedObjectView switches =  moHelper.getMoByType("FCSwitch");
		if(switches != null){
			// switchCount includes switches skipped below and only decides whether a Total row is
			// added.
			switchCount = switches.getManagedObject().size();
			for(ManagedObjectView.ManagedObject managedObject : switches.getManagedObject()){

				int operationalPortCount = 0;
				int problematicPortCount = 0;
				int unusedPortCount = 0;
				int connectedPortCount = 0;
				int totalPortCount = 0;

				String switchName = managedObject.getName();

				out.info("SummaryReportHelperImpl.getSwitchSummary] Switch Name :"+ switchName);
				String switchDisplayName="";
				switchDisplayName=managedObject.getDisplayName();

				long switchDeviceId = SANDBUtil.getDeviceIdFromMOName(switchName);
				Map<String, String> switchProps= summaryReportDao.getSwitchProperties(switchDeviceId);

				if(switchProps != null && switchProps.get("NO_OF_PORTS") != null){

					// A switch without an FcSwitch row (an empty map) counts no ports. A
					// non-numeric NO_OF_PORTS throws and ends the whole summary.
					totalPortCount =Integer.parseInt(switchProps.get("NO_OF_PORTS"));
					connectedPortCount = summaryReportDao.getConnectedPort(switchDeviceId);

					// Port rows are read from a vendor-specific table chosen from the switch's
					// topology model.
					String switchPortTable = getSwitchPortTableName(switchName);
					List<Map<String, String>> portList = summaryReportDao.getSwitchPortDetails(switchDeviceId, switchPortTable);

					// Ports whose admin status is not ONLINE count as unused. Under ONLINE, the
					// six listed oper statuses count as operational, "UNUSED" counts as unused and
					// anything else counts as problematic. For example, ONLINE/READY,
					// ONLINE/FAULTY and OFFLINE/READY give operational 1, problematic 1 and unused
					// 1.
					for(Map<String, String> portProps : portList){
						String adminStatus = portProps.get("ADMIN_STATUS");
						String operStatus = portProps.get("OPER_STATUS");
						if(adminStatus.equals("ONLINE")){
							if(!(operStatus.equalsIgnoreCase("READY")) && !(operStatus.equalsIgnoreCase("WARNING")) &&
									!(operStatus.equalsIgnoreCase("INITIALIZING")) && !(operStatus.equalsIgnoreCase("TESTING")) &&
									!(operStatus.equalsIgnoreCase("NOT PARTICIPATING")) &&!(operStatus.equalsIgnoreCase("ONLINE")) ){
								// This match is case-sensitive, unlike the equalsIgnoreCase checks
								// above, so "unused" in lower case counts as problematic.
								if(operStatus.equals("UNUSED")){
									unusedPortCount = unusedPortCount +1;
								}else{
									problematicPortCount = problematicPortCount +1;
								}
							}else{
								operationalPortCount = operationalPortCount + 1;
							}
						}
						else {
							unusedPortCount = unusedPortCount +1;
						}
					}

					sumOfOperPort = sumOfOperPort + operationalPortCount;
					sumOfProbPort = sumOfProbPort +problematicPortCount; 
					sumOfUnusedPort = sumOfUnusedPort +unusedPortCount ;
					sumOfConnPort = sumOfConnPort + connectedPortCount;
					sumOfTotalPort = sumOfTotalPort +totalPortCount;

					Map<String, Object> switchSummaryProp = new HashMap<>();
					switchSummaryProp.put("switchName", switchName);
					switchSummaryProp.put("displayName", switchDisplayName);
					switchSummaryProp.put("totalPorts", totalPortCount); 
					switchSummaryProp.put("operationalPorts", operationalPortCount); 
					switchSummaryProp.put("problematicPorts", problematicPortCount);
					switchSummaryProp.put("unusedPorts", unusedPortCount);
					switchSummaryProp.put("connectedPorts", connectedPortCount);	            	 
					switchSummaryList.add(switchSummaryProp);


				}
			}
		}

		// switchCount in the Total row is the number of switch rows, not the number of switches
		// found. Per-switch counts are Integers, while the totals are Strings, so two switches
		// with 16 and 24 ports give totalPorts "40".
		if(switchCount != 0){
			Map<String, Object> totalProps = new HashMap<>();
			totalProps.put("switchName", "Total");
			totalProps.put("displayName", "Total");
			totalProps.put("switchCount", switchSummaryList.size());
			totalProps.put("totalPorts", String.valueOf(sumOfTotalPort)); 
			totalProps.put("operationalPorts", String.valueOf(sumOfOperPort)); 
			totalProps.put("problematicPorts", String.valueOf(sumOfProbPort));
			totalProps.put("unusedPorts", String.valueOf(sumOfUnusedPort));
			totalProps.put("connectedPorts", String.valueOf(sumOfConnPort));
			switchSummaryList.add(totalProps);

		}

		out.info("SummaryReportHelperImpl.getSwitchSummary] Switch Summary List :"+ switchSummaryList);

		return switchSummaryList;

	}

	/**
	 * Returns the port table name for a switch, with FcFaSwitchPort as the default.
	 */
	private String getSwitchPortTableName(String name) {

		out.info("SummaryReportHelperImpl.getSwitchPortTableName] Name :"+ name);
		String vendorswitchPort = "FcFaSwitchPort";

		try{

			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject mObj = topoApi.getByName(name);

			String modelId= mObj.getUserProperty("modelId");

			// Any modelId other than the two below, or a missing property, keeps the default
			// table.
			if(modelId != null){
				if(modelId.equals("6")){ //For 6-Brocade
					vendorswitchPort = "BrocadeSwitchPort";
				}else if(modelId.equals("9")){ //For 9-Cisco
					vendorswitchPort = "CiscoSwitchPort";
				}
			}

		}catch(Exception e){
			out.warning("SummaryReportHelperImpl.getSwitchPortTableName] Exception while fetching the port table name ");
			e.printStackTrace();

		}

		return vendorswitchPort;

	}

	/**
	 * Builds one row per RAID array from the DAO map, converts its four capacity strings to
	 * doubles through the common helper, sums them, writes them back formatted and appends a Total
	 * row.
	 */
	public List<Map<String,Object>> getRaidSummary(){

		List<Map<String, Object>> allStorageArrayList = new ArrayList<>(); 
		ManagedObjectView raidMo = moHelper.getMoByType("RAID");
		// raidCount includes arrays left out below and only decides whether a Total row is added.
		int raidCount = raidMo.getManagedObject().size();

		// Capacities show two to four decimals, so 1.5 becomes "1.50" and 1.23456 becomes
		// "1.2346". Grouping follows the default locale, so 1234.5 becomes "1,234.50" in a locale
		// that groups with commas.
		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(4);
		format.setMinimumFractionDigits(2);

		int totalDrives = 0;
		double totalConfigCapacity = 0;
		double totalUsedCapacity = 0;
		double totalFreeCapacity = 0;
		double totalSystemCapacity = 0;

		for(ManagedObjectView.ManagedObject raid : raidMo.getManagedObject()){

			String raidName = raid.getName();
			long deviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
			Map<String, Object> raidProps = summaryReportDao.getRaidDetails(deviceId);

			// An array whose Raid row the DAO could not read (an empty map) is left out, as a null one.
			if(raidProps !=  null && !raidProps.isEmpty()){

				// The map must hold all four capacity keys and a numeric String under noOfDrives.
				double tempConfigCapacity = commonServiceHelper.getDoubleValueFromCapacity(raidProps.get("configCapacity").toString());
				double tempUsedCapacity = commonServiceHelper.getDoubleValueFromCapacity(raidProps.get("usedCapacity").toString());
				double tempFreeCapacity = commonServiceHelper.getDoubleValueFromCapacity(raidProps.get("freeCapacity").toString());
				double tempSystemCapacity = commonServiceHelper.getDoubleValueFromCapacity(raidProps.get("systemCapacity").toString());

				raidProps.put("raidName", raid.getName());
				totalDrives = totalDrives + (Integer.parseInt((String) raidProps.get("noOfDrives")));
				totalConfigCapacity = totalConfigCapacity + tempConfigCapacity;
				totalUsedCapacity = totalUsedCapacity + tempUsedCapacity;
				totalFreeCapacity = totalFreeCapacity + tempFreeCapacity;
				totalSystemCapacity = totalSystemCapacity + tempSystemCapacity;

				// The formatted strings replace the raw values only after summing, so totals add
				// unrounded doubles.
				raidProps.put("configCapacity", format.format(tempConfigCapacity));
				raidProps.put("usedCapacity", format.format(tempUsedCapacity));
				raidProps.put("freeCapacity", format.format(tempFreeCapacity));
				raidProps.put("systemCapacity", format.format(tempSystemCapacity));

				allStorageArrayList.add(raidProps);

			}
		}

		if(raidCount != 0){

			Map<String, Object> raidSummaryProps = new HashMap<>();
			raidSummaryProps.put("raidName", "Total");
			// raidCount here counts the rows built, not all arrays found.
			raidSummaryProps.put("raidCount", allStorageArrayList.size());
			raidSummaryProps.put("noOfDrives", String.valueOf(totalDrives));
			// The Total row drops grouping separators; the per-array rows keep them.
			format.setGroupingUsed(false);
			raidSummaryProps.put("configCapacity", format.format(totalConfigCapacity));
			raidSummaryProps.put("usedCapacity", format.format(totalUsedCapacity));
			raidSummaryProps.put("freeCapacity", format.format(totalFreeCapacity));
			raidSummaryProps.put("systemCapacity", format.format(totalSystemCapacity));

			allStorageArrayList.add(raidSummaryProps);

		}

		return allStorageArrayList;

	}

	/**
	 * Builds one row per tape library from the DAO map and sums its three drive counts into a
	 * Total row that shows "--" for vendor and model.
	 */
	public List<Map<String, Object>> getTapeLibrarySummaryList(){

		List<Map<String, Object>> allTapeLibraryList = new ArrayList<>();

		int totalTapeDrives = 0;
		int totalOperDrives = 0;
		int totalProbDrives = 0;

		ManagedObjectView tapeLibraryMo = moHelper.getMoByType("TapeLibrary");
		// There is no null check here, so the view must not be null.
		int libraryCount = tapeLibraryMo.getManagedObject().size();

		for(ManagedObjectView.ManagedObject managedObject : tapeLibraryMo.getManagedObject()){


			String libraryName = managedObject.getName();
			long deviceId = SANDBUtil.getDeviceIdFromMOName(libraryName);
			Map<String, Object> libraryProps = summaryReportDao.getLibraryDetails(deviceId);

			// A non-null map missing any of the three count keys makes parseInt throw
			// NumberFormatException, which ends the report.
			if(libraryProps != null){

				libraryProps.put("libraryName", libraryName);
				totalTapeDrives = totalTapeDrives + Integer.parseInt((String) libraryProps.get("noOfDrives"));
				totalOperDrives = totalOperDrives + Integer.parseInt((String) libraryProps.get("operationalDrives"));
				totalProbDrives = totalProbDrives + Integer.parseInt((String) libraryProps.get("problematicDrives"));


				allTapeLibraryList.add(libraryProps);


			}


		}

		if(libraryCount != 0){

			Map<String, Object> librarySummaryProps = new HashMap<>();
			librarySummaryProps.put("libraryName", "Total");
			// libraryCount is the number of rows built, not the number of libraries found.
			librarySummaryProps.put("libraryCount", allTapeLibraryList.size());
			librarySummaryProps.put("noOfDrives", String.valueOf(totalTapeDrives));
			librarySummaryProps.put("operationalDrives", String.valueOf(totalOperDrives));
			librarySummaryProps.put("problematicDrives", String.valueOf(totalProbDrives));
			librarySummaryProps.put("VENDOR", "--");
			librarySummaryProps.put("MODEL", "--");


			allTapeLibraryList.add(librarySummaryProps);

		}

		return allTapeLibraryList;

	}

	/**
	 * Builds one row per host that has both host details and disk utilization, with used and total
	 * storage in GB as Doubles. A Total row is added only when at least one host row exists,
	 * unlike the other reports, which key on the object count.
	 */
	public List<Map<String, Object>> getHostSummaryList(){

		List<Map<String, Object>> allHostList = new ArrayList<>();
		ManagedObjectView hostList = moHelper.getMoByType("Host");
		double totalCapacity = 0;
		double usedCapacity = 0;

		if(hostList != null){



			for(ManagedObjectView.ManagedObject hostDetails : hostList.getManagedObject()){

				String hostName = hostDetails.getName();
				long deviceId = SANDBUtil.getDeviceIdFromMOName(hostName);
				// The host's model id is passed with the device id so the DAO can read that host's
				// details.
				String modelId = commonServiceHelper.getModelIdFromMoName(hostName);
				Map<String, Object> hostProps = summaryReportDao.getHostDetails(modelId,deviceId);
				Map<String, Object> diskProps = summaryReportDao.getDiskUtilization(deviceId);

				if(hostProps != null && diskProps != null){
					hostProps.put("name", hostName);

					// The per-host figures start at zero and are each added once, so they equal
					// this host's converted values.
					double hostUsedStorage = 0;
					double hostTotalStorage = 0 ;

					{
						// A missing storage value counts as "0" bytes, which is converted to GB
						// with two decimals.
						String usedStorage = diskProps.get("USED_STORAGE") == null ? "0": diskProps.get("USED_STORAGE").toString();
						String totalStorage = diskProps.get("TOTAL_STORAGE") == null ? "0": diskProps.get("TOTAL_STORAGE").toString();
						String usedStorageStr = MetricConversionUtil.convertDataToMetric(usedStorage, "bytes-gb", 2);
						String totalStorageStr = MetricConversionUtil.convertDataToMetric(totalStorage, "bytes-gb", 2);

						if(usedStorageStr != null && usedStorageStr.trim().length()>0){
							// Grouping commas are stripped because Double.valueOf rejects them, so
							// "1,234.56" becomes "1234.56" before parsing.
							usedStorageStr = usedStorageStr.replaceAll(",", "");
						}
						if(totalStorageStr != null && totalStorageStr.trim().length()>0){
							totalStorageStr = totalStorageStr.replaceAll(",", "");
						}

						double usedStorageInGB = Double.valueOf(usedStorageStr);
						double totalStorageInGB = Double.valueOf(totalStorageStr);

						totalCapacity = totalCapacity + totalStorageInGB;
						usedCapacity = usedCapacity + usedStorageInGB;
						hostTotalStorage = hostTotalStorage + totalStorageInGB;
						hostUsedStorage = hostUsedStorage + usedStorageInGB;
					}

					hostProps.put("usedStorage", hostUsedStorage);
					hostProps.put("totalStorage", hostTotalStorage);

					allHostList.add(hostProps);

				}

			}


			// Storage totals are Doubles in GB, and hostCount is the number of host rows.
			if(allHostList != null && allHostList.size() >0){

				Map<String, Object> totalProps = new HashMap<>();
				totalProps.put("name", "Total");
				totalProps.put("hostCount", allHostList.size());
				totalProps.put("usedStorage", usedCapacity);
				totalProps.put("totalStorage", totalCapacity);

				allHostList.add(totalProps);

			}
		}


		return allHostList;

	}

	/**
	 * Builds one row per HBA with its model name and port counts, and appends a Total row. Any
	 * exception in the body, such as a non-numeric port count, is printed, and the list built so
	 * far is returned, possibly without its Total row.
	 */
	public List<Map<String, Object>> getHbaSummaryList(){

		List<Map<String, Object>> allHBAList = new ArrayList<>();

		try{

			int hbaTotalPorts=0;
			int hbaOperationalPorts=0;
			int hbaProblematicPorts=0;

			ManagedObjectView hbaMo = moHelper.getMoByType("HBA");

			int hbaCount = 0;

			if(hbaMo != null && hbaMo.getManagedObject() != null){

				hbaCount = hbaMo.getManagedObject().size();

				for(ManagedObjectView.ManagedObject hba : hbaMo.getManagedObject()){

					String hbaName = hba.getName();
					long deviceId =  SANDBUtil.getDeviceIdFromMOName(hbaName);
					Map<String, Object> hbaProps = summaryReportDao.getHbaDetails(deviceId);
					// The model name is read for every HBA, even those whose details are null and
					// are skipped.
					String modelName = managedObjectDao.getModelNameFromProductInfo(deviceId);
					if(hbaProps != null){
						hbaProps.put("modelName", modelName);

						hbaProps.put("hbaName", hba.getName());
						// hbaPortCount and both port-status keys must hold numeric Strings.
						hbaTotalPorts = hbaTotalPorts + (Integer.parseInt((String) hbaProps.get("hbaPortCount")));
						hbaOperationalPorts = hbaOperationalPorts + (Integer.parseInt((String) hbaProps.get("hbaOperationalPorts")));
						hbaProblematicPorts = hbaProblematicPorts + (Integer.parseInt((String) hbaProps.get("hbaProblematicPorts")));

						allHBAList.add(hbaProps); 
					}

				}
			}

			// driveName, hbaVendor and hbaModel are set to "--" because these totals have no
			// single value.
			if(hbaCount != 0){

				Map<String, Object> totalProps = new HashMap<>();
				totalProps.put("hbaName", "Total");
				totalProps.put("hbaCount", allHBAList.size());
				totalProps.put("hbaPortCount", String.valueOf(hbaTotalPorts));
				totalProps.put("driveName", "--");
				totalProps.put("hbaVendor", "--");
				totalProps.put("hbaModel","--");
				totalProps.put("hbaOperationalPorts",String.valueOf(hbaOperationalPorts));
				totalProps.put("hbaProblematicPorts", String.valueOf(hbaProblematicPorts));

				allHBAList.add(totalProps); 
			}

		}catch(Exception e){
			e.printStackTrace();
		}

		out.info("SummaryReportHelperImpl.getHbaSummaryList] Hba List :"+ allHBAList);

		return allHBAList;

	}

	/**
	 * Counts disk statuses from the DAO into the three diskConfig buckets and returns a list
	 * holding exactly one map. That map is empty when the DAO returns null. For example, "OK",
	 * "Hot Spare Ready" and "failed" give online 1, spare 1 and offline 0, because "failed" is in
	 * no list.
	 */
	public List<Map<String, Object>> getDiskSummaryList(){
		Map<String, String> diskStatusMap = summaryReportDao.getDiskStatusInfo(0L);
		out.info("SummaryReportHelperImpl.getDiskSummaryList] Disk status map :"+ diskStatusMap);
		List<Map<String, Object>> diskSummaryList = new ArrayList<Map<String, Object>>();
		Map<String, Object> diskStatusCount = new HashMap<String, Object>();
		int onlineCount = 0;
		int offlineCount = 0;
		int spareCount = 0;
		// The lists are split on commas without trimming, so a phrase such as "hot spare ready"
		// must match as a whole, inner spaces included.
		String[] onlinePropArr = diskConfig.getProperty("online").split(",");
		String[] offlinePropArr = diskConfig.getProperty("offline").split(",");
		String[] sparePropArr = diskConfig.getProperty("spare").split(",");
		if(diskStatusMap != null){
			mainloop:
				for(Map.Entry<String, String> diskMapEntry : diskStatusMap.entrySet()){
					// Null or blank statuses count in no bucket.
					if(diskMapEntry.getValue() != null && diskMapEntry.getValue().trim().length() > 0){
						// Check for online properties.
						for(String onlineMatch : onlinePropArr){
							if(diskMapEntry.getValue().equalsIgnoreCase(onlineMatch)){
								onlineCount++;
								// Jumping to the next entry checks buckets in the order online,
								// offline, spare and counts each status at most once.
								continue mainloop;
							}
						}
						// Check for offline properties.
						for(String offlineMatch : offlinePropArr){
							if(diskMapEntry.getValue().equalsIgnoreCase(offlineMatch)){
								offlineCount++;
								continue mainloop;
							}
						}
						// Check for spare properties.

						for(String spareMatch : sparePropArr){
							if(diskMapEntry.getValue().equalsIgnoreCase(spareMatch)){
								spareCount++;
								// The spare check is the last, so break has the same effect as
								// continuing the outer loop.
								break;
							}	
						}

					}
				}

			diskStatusCount.put("online", onlineCount);
			diskStatusCount.put("offline", offlineCount);
			diskStatusCount.put("spare", spareCount);
		}else{
			out.warning("SummaryReportHelperImpl.getDiskSummaryList] No disk entries found from database");
		}
		diskSummaryList.add(diskStatusCount);
		return diskSummaryList;
	}

	/**
	 * Averages each managed object's availability percentage from local midnight to now and
	 * returns it under "average" with one decimal. The list is empty when there are no objects.
	 */
	public List<Map<String,Object>> getAvailabilityList(){
		out.info("SummaryReportHelperImpl.getAvailabilityList] fetching the availability info ");
		List<Map<String, Object>> availabilityList = new ArrayList<Map<String, Object>>();
		NumberFormat format = NumberFormat.getInstance();
		format.setMaximumFractionDigits(1);
		format.setMinimumFractionDigits(1);
		Map<String, Object> availabilityMap = new HashMap<String, Object>();
		ManagedObjectView allMo =  moHelper.getMoByType("all");
		long toTime = System.currentTimeMillis();
		// Start of the current day
		Calendar calendar = Calendar.getInstance();
		// Subtracting the current hour, minute, second and millisecond fields moves the time to
		// the start of today, so 14:35:20.500 becomes 00:00:00.000 on the same day.
		calendar.add(Calendar.HOUR_OF_DAY, -1 * calendar.get(Calendar.HOUR_OF_DAY));
		calendar.add(Calendar.MINUTE, -1 * calendar.get(Calendar.MINUTE));
		calendar.add(Calendar.SECOND, -1 * calendar.get(Calendar.SECOND));
		calendar.add(Calendar.MILLISECOND, -1 * calendar.get(Calendar.MILLISECOND));
		long fromTime = calendar.getTimeInMillis();	
		if(allMo != null && allMo.getManagedObject() != null && allMo.getManagedObject().size()>0){
			long totalMoCount = allMo.getManagedObject().size();
			double totalAvailability = 0;
			double availabilityPercentage = 0.0;
			for(ManagedObjectView.ManagedObject mo : allMo.getManagedObject()){
				AvailabilityObject avObj = null;
				avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(mo.getName(),fromTime, toTime);
				totalAvailability = totalAvailability + avObj.getAvailabilityPercentage(); 
				out.info("[SummaryReportHelperImpl.getAvailabilityList] Mo Name :"+ mo.getName()  +" || Total Up Time :" + avObj.getAvailabilityPercentage());
			}

			// The guard above keeps totalMoCount above zero. Two objects at 100.0 and 50.0 give
			// "75.0".
			availabilityPercentage = totalAvailability/totalMoCount;
			availabilityMap.put("average", format.format(availabilityPercentage));

			availabilityList.add(availabilityMap);	
		}else{
			out.warning("SummaryReportHelperImpl.getAvailabilityList] No managed object found");
		}
		return availabilityList;
	}

	/**
	 * Sorts the DAO's datastore rows by utilization, highest first, keeps the first count rows and
	 * returns one single-entry map per datastore from name to utilization with one decimal. It
	 * returns null, not an empty list, when the DAO gives null or no rows.
	 */
	public List<Map<String, Object>> getTopNDataStoreByUtilization(int count){

		List<Map<String, String>> dataStoreInfo= summaryReportDao.getDataStoreUtilizationInfo();
		List<Map<String, Object>> topNDataStore = null;
		out.info("SummaryReportHelperImpl.getTopNDataStoreByUtilization] Before sorting :"+ dataStoreInfo);

		if( dataStoreInfo != null && dataStoreInfo.size()>0 ){

			NumberFormat format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(1);
			format.setMinimumFractionDigits(1);
			topNDataStore = new ArrayList<Map<String, Object>>();

			// The DAO's list is sorted in place, and a row with a missing or non-numeric
			// utilization makes the comparator throw.
			Collections.sort(dataStoreInfo, mapComparator);

			if(dataStoreInfo.size()> count){
				// A count at or above the size keeps every row, and a count of 0 gives an empty
				// result. A negative count makes subList throw.
				dataStoreInfo = dataStoreInfo.subList(0, count);
			}

			for(Map<String, String> dataStoreMap : dataStoreInfo){
				Map<String, Object> utilizationMap = new HashMap<String, Object>();
				String esxName = dataStoreMap.get("name");
				String utilization = dataStoreMap.get("utilization");
				// The datastore name becomes the key, so two rows with the same name stay as
				// separate maps, and "87.26" is shown as "87.3".
				utilizationMap.put(esxName,format.format(Double.valueOf(utilization)));
				topNDataStore.add(utilizationMap);

			}
		}

		out.info("SummaryReportHelperImpl.getTopNDataStoreByUtilization] Top N Data Store  :"+topNDataStore);
		return topNDataStore;

	}

	/**
	 * Orders rows by their "utilization" values compared as numbers, descending. Both maps must
	 * hold that key.
	 */
	public Comparator<Map<String, String>> mapComparator = new Comparator<Map<String, String>>()
	{
		// m2's value comes first to reverse the order, so rows at 45 and 90 compare as
		// Double.compare(90, 45), which places 90 first.
		public int compare(Map<String, String> m1, Map<String, String> m2)
		{
			return Double.compare(Double.parseDouble(m2.get("utilization")), Double.parseDouble(m1.get("utilization")));

		}
	};

}
