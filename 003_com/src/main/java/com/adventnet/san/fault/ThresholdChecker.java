/*
 * Periodically checks storage and host usage figures against the poller's threshold definitions,
 * and raises fault events when a level is crossed. On each run executeAction walks the threshold
 * objects, picks a device family by the threshold's name, lists the managed objects of that family
 * by model id, and reads each one's sub-component names from the database. For each name, one of
 * the static helpers computes a usage value. checkThresholdAndGenerateAlarm then compares that
 * value with the threshold and rearm levels, and checks the result against the severity stored for
 * the same source and entity. Only then does it call generateThresholdEvent.
 */
package com.adventnet.san.fault;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.management.policydb.PeriodicPolicyObject;
import com.adventnet.management.policydb.PolicyEvent;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANDBUtil;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class ThresholdChecker extends PeriodicPolicyObject
{
	static Logger out = Logger.getLogger("com.adventnet.san.fault.ThresholdChecker");
	public ThresholdChecker()
	{
		// Default run period, held in the field inherited from PeriodicPolicyObject.
		this.period = 900;
	}
	
	public void setProperties(Properties props) 
	{
		// Only the base policy properties are stored; getProperties returns the same base set.
		super.setBaseProperties(props);
	}

	public Properties getProperties()
	{	
		Properties baseProps = super.getBaseProperties();
		return baseProps;
	}	

	public String getHelpURL()
	{
		return "";
	}	

	public String getPolicyObjectCustomizer()
	{
		return null;
	}

	/**
	 * Runs one threshold pass each time the policy fires, dispatching on the threshold object's
	 * name; names that match no branch are skipped.
	 */
	public void executeAction(PolicyEvent policyEvt)
	{
		out.fine("Inside Threshold Checker Execute");
		try {
			try {
				PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
				TopoAPI tApi = null;
				tApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
				// An exception thrown anywhere in this loop is caught outside it, so the pass
				// stops there for all later threshold objects. The usage helpers catch their own
				// errors and return 0 instead.
				Vector thresholdObjs = pApi.getAllThresholdObjects();
				for(int obj=0;obj<thresholdObjs.size();obj++){
					ThresholdObject thObj  = (ThresholdObject)thresholdObjs.get(obj);
					thObj.getThresholdValue();
					thObj.getSeverity();
					thObj.getRearmValue();

					//-------------------------------------------------------
					//EVA DISK USAGE THRESHOLD CHECK
					//-------------------------------------------------------
					if(thObj.getName().equals("EVADiskUsage")){
						Properties evaProps = new Properties();
						// The modelId property selects which managed objects the topology query
						// returns; each branch uses its own id.
						evaProps.setProperty("modelId", "20");
						Vector evaMO = tApi.getObjectNamesWithProps(evaProps);
						for(int i=0;i<evaMO.size();i++){
							String evaName = (String)evaMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(evaName);
							// Disk names come from HPEVADisk rows whose DEVICE_ID equals the
							// device id. Each name is the key for both the usage lookup and the
							// alarm entity.
							String[] diskNameArr =  getSubCompName(deviceId,"HPEVADisk","DEVICE_ID","DISK_NAME");
							for(int dc=0;dc<diskNameArr.length;dc++){
								String key = (String)diskNameArr[dc];
								long value = getDiskUsagePercent(evaName,"HPEVADisk","DEVICE_ID","DISK_NAME", "FORMATTED_CAPACITY", "OCCUPANCY",key);
								checkThresholdAndGenerateAlarm(evaName,key,value,thObj,"%");
							}
						}
					}

					//-------------------------------------------------------
					//NETAPP VOLUME USAGE THRESHOLD CHECK
					//-------------------------------------------------------
					else if(thObj.getName().equals("NetAppVolumeUsage")){
						Properties netappProps = new Properties();
						netappProps.setProperty("modelId", "13");
						Vector netappMO = tApi.getObjectNamesWithProps(netappProps);
						for(int i=0;i<netappMO.size();i++){
							String netappName = (String)netappMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(netappName);
							// NetApp volumes are listed the same way from DiskUtilization, keyed
							// by VOLUMENAME.
							String[] volNameArr =  getSubCompName(deviceId,"DiskUtilization","DEVICE_ID","VOLUMENAME");
							for(int vol=0;vol<volNameArr.length;vol++){
								String key = (String)volNameArr[vol];
								long value = getVolumeUsagePercent(netappName,"DiskUtilization","DEVICE_ID","VOLUMENAME", "TOTAL", "USED",key);
								out.fine("Value From NetApp Calc "+value);
								checkThresholdAndGenerateAlarm(netappName,key,value,thObj,"%");
							}
						}
					}

					//-------------------------------------------------------
					//HOST MEMORY UTILIZATION THRESHOLD CHECK
					//-------------------------------------------------------
					else if(thObj.getName().equals("HostMemUtilization")){
						Properties hostProps = new Properties();
						hostProps.setProperty("modelId", "4");
						Vector hostMO = tApi.getObjectNamesWithProps(hostProps);
						for(int i=0;i<hostMO.size();i++){
							String hostName = (String)hostMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(hostName);
							long value = getHostMemUtilization(hostName,"Host","DEVICE_ID","MEM_LOAD");
							out.fine("Value From Host Calc " + value);
							// Hosts have no sub-components, so the fixed key Memory gives the
							// entity Memory_USAGE for every host.
							checkThresholdAndGenerateAlarm(hostName,"Memory",value,thObj,"%");
						}
					}
					//-------------------EMC Clariion DISK USAGE THRESHOLD Check-------------

					else if(thObj.getName().equals("EMCRaidGroupUsage"))
					{
						Properties emcProps = new Properties();
						emcProps.setProperty("modelId", "18");
						Vector emcMO = tApi.getObjectNamesWithProps(emcProps);
						for(int i=0;i<emcMO.size();i++)
						{
							String emcName = (String)emcMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(emcName);
							// RAID groups are matched on RAID_ID holding the device id, not on
							// DEVICE_ID.
							String[ ] raidgroupNameArr = getSubCompName(deviceId,"ClariionRaidGroup","RAID_ID","RAID_GROUP_NAME");
							for(int dc=0;dc<raidgroupNameArr.length;dc++){
								String key = (String)raidgroupNameArr[dc];
								long value = getRaidGroupUsagePercent(emcName,"ClariionRaidGroup","RaidGroup","RAID_ID","RAID_GROUP_NAME", "CAPACITY", "FREE_CAPACITY",key);
								// The prefix makes the entity RaidGroup_<name>_USAGE. Disk drives
								// of the same model-18 arrays use their bare identifier as key.
								checkThresholdAndGenerateAlarm(emcName,"RaidGroup_"+key,value,thObj,"%");
							}
						}
					}
					//-------------------EMC Clariion DiskDrive USAGE THRESHOLD Check-------------
					else if(thObj.getName().equals("EMCDiskDriveUsage"))
					{
						Properties emcProps = new Properties();
						emcProps.setProperty("modelId", "18");
						Vector emcMO = tApi.getObjectNamesWithProps(emcProps);
						for(int i=0;i<emcMO.size();i++)
						{
							String emcName = (String)emcMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(emcName);
							String[] diskdriveNameArr =  getSubCompName(deviceId,"DiskDrive","RAID_ID","DISK_IDENTIFIER");
							for(int dc=0;dc<diskdriveNameArr.length;dc++)
							{
								String key = (String)diskdriveNameArr[dc];
								long value = getEMCLsiDiskDriveUsage(emcName,"DiskDrive","RAID_ID","DISK_IDENTIFIER","DISK_CAPACITY",key,thObj);
								// Disk-drive values are capacities rather than percentages, so the
								// unit passed for messages is GB.
								checkThresholdAndGenerateAlarm(emcName,key,value,thObj," GB");
							}
						}
					}

					//-----------------------------LSI Vessl DiskDrive USAGE THRESHOLD Check-------------------------
					else if(thObj.getName().equals("LsiDiskDriveUsage"))
					{
						Properties lsiProps = new Properties();
						// LSI arrays reuse the DiskDrive table and helper, with model id 1.
						lsiProps.setProperty("modelId", "1");
						Vector lsiMO = tApi.getObjectNamesWithProps(lsiProps);
						for(int i=0;i<lsiMO.size();i++)
						{
							String lsiName = (String)lsiMO.get(i);
							long deviceId = SANDBUtil.getDeviceIdFromMOName(lsiName);
							String[] diskdriveNameArr =  getSubCompName(deviceId,"DiskDrive","RAID_ID","DISK_IDENTIFIER");
							for(int dc=0;dc<diskdriveNameArr.length;dc++)
							{
								String key = (String)diskdriveNameArr[dc];
								long value = getEMCLsiDiskDriveUsage(lsiName,"DiskDrive","RAID_ID","DISK_IDENTIFIER","DISK_CAPACITY",key,thObj);
								checkThresholdAndGenerateAlarm(lsiName,key,value,thObj," GB");
							}
						}
					}
				}
			}
			catch(Exception e){
				out.warning("Exception during Threshold Checking :: "+e.getMessage());
				out.throwing("ThresholdChecker","executeAction",e);
			}
		} 
		finally {
		}
	}

	/**
	 * Maps one value to a severity and raises an event only when that severity is new for this
	 * source and entity. Severity 1 is raised, 5 is a clear, and -1 means no decision. delim is
	 * the unit appended to min-type messages.
	 */
	public void checkThresholdAndGenerateAlarm(String moName,String key,long value,ThresholdObject thObj,String delim){
		try{
			String type = thObj.getThresholdType();
			BigInteger thresholdVal = thObj.getThresholdValue();
			boolean sendClear = thObj.getSendClearStatus();
			BigInteger rearmVal = thObj.getRearmValue();
			String category = thObj.getCategory();
			out.fine("Threshold Type "+type+" ,Value "+thresholdVal+" Send Clear "+sendClear+" Rearm Value "+rearmVal+" , Category "+category);
			int severity = thObj.getSeverity();
			int resetSeverity = thObj.getResetSeverity(); 
			out.fine("Severity "+severity+" Reset Severity "+resetSeverity);
			String message = "";
			// Stored severities are looked up by this entity name, so the same key must be passed
			// on every run for the change test below to hold.
			String entity = key+"_USAGE";
			int oldSeverity = SANDBUtil.getOldSeverity(moName,entity);
			// -1 remains when the value lies between the levels; message then also stays empty and
			// nothing is sent.
			int curSeverity = -1;
			BigInteger bigIntValue = BigInteger.valueOf(value);
			
			// severity 1 is critical, 5 is clear
			if(type.equals("max")){
				out.fine("Inside Max , Value "+value);
				// Example for max with threshold 90 and rearm 80: 95 gives severity 1, and 85
				// matches neither branch. 70 gives 5 only when clears are enabled. A value equal
				// to a level matches neither comparison.
				if(bigIntValue.compareTo(thresholdVal) == 1){
					message = thObj.getMessage();
					curSeverity = 1;
				}
				else if(bigIntValue.compareTo(rearmVal) == -1){
					if(sendClear){
						message = thObj.getClrMessage();
						curSeverity = 5;
					}
				}
			}else if(type.equals("min")){
				out.fine("Inside Min , Value "+value);
				// For min the two tests are independent, so a value both below the threshold and
				// above the rearm level ends as the clear. This branch builds its own messages and
				// does not consult sendClear.
				if(bigIntValue.compareTo(thresholdVal) == -1){
					message = key+" Usage Below "+thresholdVal+delim+" , "+"Current Value : "+value+delim+" ";
					curSeverity = 1;
				}
				if(bigIntValue.compareTo(rearmVal) == 1){
					message = key+" Usage Normal , Current Value "+value+delim+"";
					curSeverity = 5;
				}
			}
			out.fine("Current Severity "+curSeverity+" Old Severity "+oldSeverity);
			// An event needs a message and a severity change. With no stored severity (-1),
			// anything but a clear is sent; otherwise only a severity differing from the stored
			// one is sent. For example, stored 1 with current 1 sends nothing, while stored 1 with
			// current 5 sends the clear.
			if(message.trim().length()>0 && ((oldSeverity == -1 && curSeverity != 5) || (oldSeverity != -1 && curSeverity != oldSeverity))){
				generateThresholdEvent(curSeverity,entity,moName,message,category);
			}
		}
		catch(Exception e){
			out.warning("Exception while generating Threshold Event for "+key);
			out.throwing("ThresholdObject","executeAction",e);
		}
	}

              

	/**
	 * Returns occupancy as a whole percent of formatted capacity for one row of tableName, matched
	 * on DEVICE_ID and the disk-name column. Both cells are strings, and gb text is removed in any
	 * case before parsing, so 500 GB and 125 GB give 25. Any failure, such as no row or an
	 * unparsable cell, leaves 0.
	 */
	public static long getDiskUsagePercent(String raidMoName,String tableName,String deviceIdColName,String diskNameColumn,String totalColumnName,String occupancyColName,String key) 
	{	
		//DEVICE_ID=deviceId and  DISK_NAME=diskName 
		
		long percent = 0;
		
	
		try{
			Hashtable keyColumns = new Hashtable();    

			// The device id is parsed back out of the managed-object name, matching how
			// executeAction listed the sub-components.
			keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidMoName));
			keyColumns.put(diskNameColumn, key);
			
			Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns,tableName); 
			
			double formattedCapacity = Double.parseDouble(((String)row.get(totalColumnName)).toLowerCase().replaceAll("gb","").trim());
			double occupancy = Double.parseDouble(((String)row.get(occupancyColName)).toLowerCase().replaceAll("gb","").trim());
			// The cast truncates toward zero, so 33.9 percent reports 33.
			percent = (long)(( occupancy / formattedCapacity)*100);
			
		}
		catch(Exception e){
			out.warning("getDiskUsagePercent: "+e.getMessage());
			out.throwing("ThresholdChecker","getDiskUsagePercent",e);
		}
		

		return percent;
	}

	/******************************************************************************************/
	public static long getVolumeUsagePercent(String raidMoName,String tableName,String deviceIdColName,String diskNameColumn,String totalColumnName,String occupancyColName,String key) 
	{	
		// Volume figures are read as Long objects, not strings. Multiplying by 100.0 first makes
		// the division floating-point, so used 30 of total 120 gives 25. Failures leave 0.
		long percent = 0;
		
	
		try{
			Hashtable keyColumns = new Hashtable();    

			keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidMoName));
			keyColumns.put(diskNameColumn, key);
			
			Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns,tableName); 
			long total = (Long) row.get(totalColumnName);
			long used = (Long) row.get(occupancyColName);
			// A total of 0 makes the quotient infinite, which the long cast turns into
			// Long.MAX_VALUE; when used is also 0 the result is 0.
			percent = (long)((used*100.0)/total);
			out.fine("Vol Usage Percent "+percent);
			
		}
		catch(Exception e){
			out.warning("getVolumeUsagePercent: "+e.getMessage());
			out.throwing("ThresholdChecker","getVolumeUsagePercent",e);
		}
		

		return percent;
	}
	/******************************************************************************************/
	public static long getHostMemUtilization(String hostName,String tableName,String deviceIdColName,String memColName) 
	{	
		// The memory-load cell is a string parsed as a whole number, keyed only by DEVICE_ID. A
		// missing row or a decimal such as 45.5 leaves 0.
		long memLoad = 0;
	
		try{
			Hashtable keyColumns = new Hashtable();    

			keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(hostName));
			
			Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns,tableName); 
			memLoad = Long.parseLong((String)row.get(memColName));
			out.fine("Mem Load of Host "+hostName+" Value "+memLoad);
		}
		catch(Exception e){
			out.warning("getHostMemUtilization: "+e.getMessage());
			out.throwing("ThresholdChecker","getHostMemUtilization",e);
		}
		

		return memLoad;
	}
	/**
	 * Computes a RAID group's used space as 100 minus its free percent. Example: capacity 1024 MB
	 * becomes 1 GB and free 256 MB becomes 0.25 GB, so 25 free and 75 used. Because the free
	 * percent is truncated first, 25.9 percent free still reports 75 used. Any failure returns 0.
	 */
	public static long getRaidGroupUsagePercent(String raidMoName,String tableName,String secTableName,String deviceIdColName,String raidgroupNameColumn,String totalColumnName,String freeColName,String key) 
	{	
			long usedPercent = 0;
			
		
			try{
				Hashtable keyColumns = new Hashtable();    

				// The same key hash, with RAID_ID holding the array's device id, serves both table
				// lookups.
				keyColumns.put("RAID_ID", SANDBUtil.getDeviceIdFromMOName(raidMoName));
                    keyColumns.put(raidgroupNameColumn, key);
                               
				Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns,secTableName); 
	
				// The total comes from secTableName and the free space from tableName, both looked
				// up by the same key. The total has its unit text removed and is rescaled from MB,
				// so it is treated as GB.
				double totalCapacity = Double.parseDouble(((String)row.get(totalColumnName)).toLowerCase().replaceAll("gb|mb","").trim());
				// The unit test reads the original cell, since the parsed number no longer carries
				// its unit text.
				if(((String)row.get(totalColumnName)).toLowerCase().indexOf("mb") != -1){
					totalCapacity /= 1024;
				}
	
		          Row row1 = SANDBUtil.getRowFromCriteriaHash(keyColumns,tableName); 
	
				double freeCapacity = Double.parseDouble(((String)row1.get(freeColName)).toLowerCase().replaceAll("gb|mb","").trim());
				if(((String)row1.get(freeColName)).toLowerCase().indexOf("mb") != -1){
					freeCapacity /= 1024;
				}
				long freepercent = (long)(( freeCapacity / totalCapacity)*100);
				usedPercent = 100 - freepercent;
				out.fine("Free Percent "+freepercent+" Used Percent "+usedPercent);	
			}
			catch(Exception e){
				out.warning("getRaidGroupUsagePercent: "+e.getMessage());
				out.throwing("ThresholdChecker","getRaidGroupUsagePercent",e);
			}
		return usedPercent;
	}
	

	/**
	 * Returns the drive's capacity cell with gb text removed, truncated to a whole number; 136.7
	 * GB gives 136. This absolute figure is what the drive thresholds compare. Failures give 0.
	 */
	public static long getEMCLsiDiskDriveUsage(String raidMoName,String tableName,String deviceIdColName,String diskNameColumn,String capacityColumnName,String key,ThresholdObject thObj) 
	{	
		long capacity = 0;
			try{
				Hashtable keyColumns = new Hashtable();    

	
			keyColumns.put("RAID_ID", SANDBUtil.getDeviceIdFromMOName(raidMoName));
			keyColumns.put(diskNameColumn, key);
			Row row = SANDBUtil.getRowFromCriteriaHash(keyColumns,tableName); 
			double occupancy = Double.parseDouble(((String)row.get(capacityColumnName)).toLowerCase().replaceAll("gb","").trim());
			capacity = (long)occupancy;
			
		}
		catch(Exception e){
			out.warning("getEMCLsiDiskDriveUsagePercent: "+e.getMessage());
			out.throwing("ThresholdChecker","getEMCLsiDiskDriveUsagePercent",e);
		}
		return capacity;
	}




               /**
                * Lists the queryColName values of rows in tableName whose deviceIdColumnName
                * equals deviceId, in result-set order. Each call takes its own connection and
                * releases it in the finally block.
                */
               public String[] getSubCompName(long deviceId,String tableName,String deviceIdColumnName,String queryColName){
		Connection conn = null;
		Statement stmt = null;
                            String[] diskNameArr=null;
		try{
		    ArrayList diskdriveinfo_list = new ArrayList();     
		    conn = RelationalAPI.getInstance().getConnection();
		    stmt = conn.createStatement();
		    ResultSet rs = stmt.executeQuery("select "+queryColName+" from "+tableName+" where "+deviceIdColumnName+"="+deviceId);
		    while (rs.next()) {
			String value = rs.getString(queryColName);	
			diskdriveinfo_list.add(value);
		    }
		    // Returns an empty array when no rows match. It also returns an empty array when the
		    // query throws.
		    diskNameArr=(String[])diskdriveinfo_list.toArray(new String[0]);
		}
		catch(Exception e){
		    out.throwing("ThresholdChecker","getSubCompName",e);
		    diskNameArr = new String[0];
		}
		finally{
		    // Statement and connection are closed in separate try blocks, so a failure closing the
		    // statement still lets the connection close.
		    if(stmt!=null){
		        try{
				stmt.close();
		        }
		        catch(Exception ee){
				out.throwing("ThresholdChecker","getSubCompName",ee);
		        }
		    }
		    if(conn!=null){
		        try{
				conn.close();
		        }
		        catch(Exception exp){
				out.throwing("ThresholdChecker","getSubCompName",exp);
		        }
		    }
		}

              	return diskNameArr;
		
	}


	
	/**
	 * Builds an event whose properties are all strings, stamped with the current time in
	 * milliseconds, and hands it to the EventAPI. Errors propagate to
	 * checkThresholdAndGenerateAlarm, which logs them.
	 */
	public void generateThresholdEvent(int severity,String entity, String moname,String message,String category)throws Exception 
	{
		Properties eventProp = new Properties();
		InputEvent ievent = new InputEvent();
		eventProp.put("severity",severity+"");
		eventProp.put("source",moname);
		eventProp.put("entity",entity);
		eventProp.put("category",category);
		eventProp.put("text",message);
		eventProp.put("time",System.currentTimeMillis()+"");
		ievent.setProperties(eventProp); 
		EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
		eventApi.addEvent(ievent);
	}

}
