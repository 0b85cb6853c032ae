package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.client.CIMClient;

public class ThreePARArrayUtil
{
	
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");

	//Delete diskDrive
	public static void   deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception
	{
		// Only rows that match both the device and the disk identifier are removed.
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveName, 0));

		DataAccess.delete(criteria);
	}
	
	//Delete Volume
	public static void deleteVolume(Long deviceId, String volumeName) throws Exception {
		Criteria criteria = new Criteria(new Column("ThreePARStorageVolume", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARStorageVolume", "NAME"), volumeName, 0));

		DataAccess.delete(criteria);
	}
	// Delete Storage Pool
	public static void deleteStoragePool(Long deviceId, String stPoolName) throws Exception {
		Criteria criteria = new Criteria(new Column("ThreePARStoragePool", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARStoragePool", "NAME"), stPoolName, 0));
		DataAccess.delete(criteria);
	}

	// Delete CPG
	public static void deleteCPGs(Long deviceId, String cpgName) throws Exception {
		Criteria criteria = new Criteria(new Column("ThreePARCPGs", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ThreePARCPGs", "NAME"), cpgName, 0));
		DataAccess.delete(criteria);
	}
	
	//Delete VVolume
		public static void deleteVVolume(Long deviceId, String vvName) throws Exception {
			Criteria criteria = new Criteria(new Column("ThreePARVVolume", "RAID_ID"), deviceId, 0);
			criteria = criteria.and(new Criteria(new Column("ThreePARVVolume", "NAME"), vvName, 0));

			DataAccess.delete(criteria);
		}
		
		/**
		 * Returns one string key per row of tableName whose deviceIdColName equals deviceId, built
		 * from the given key columns.
		 */
		public static ArrayList getPKList(Long deviceId, String tableName, String deviceIdColName, String[] priKeyColNames)throws Exception {
			out.info("deviceId : " + deviceId);
	        ArrayList pkList = new ArrayList();
	        Long devId = null;
	        try {
	            RelationalAPI relApi = RelationalAPI.getInstance();
	            SelectQuery selectQuery = null;
	            DataSet ds = null;
	            Criteria criteria = null;
	            selectQuery = new SelectQueryImpl(new Table(tableName));
	            for (int i = 0; i < priKeyColNames.length; i++) {
	                selectQuery.addSelectColumn(new Column(tableName, priKeyColNames[i]));
	            }
	            criteria = new Criteria(new Column(tableName, deviceIdColName), deviceId, 0);
	            selectQuery.setCriteria(criteria);
	            ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	            String pk = null;
	            try {
	                while (ds.next()) {
	                    for (int i = 0; i < priKeyColNames.length; i++) {
	                        // A null pk marks the start of a row; it is reset after each add so
	                        // keys never run across rows.
	                        if (pk == null) {
	                            pk = ds.getValue(priKeyColNames[i]).toString();
	                        } else {
	                            // Composite key parts are joined with "-OPSTOR-" in column order,
	                            // e.g. RAID_ID 5 and NAME vol1 give "5-OPSTOR-vol1".
	                            pk = pk + "-OPSTOR-" + ds.getValue(priKeyColNames[i]).toString();
	                        }
	                    }
	                    out.info("PK : " + pk);
	                    if (pk != null) {
	                        pkList.add(pk);
	                        pk = null;
	                    }
	                }
	            } catch (Exception e) {
	            	out.warning("Error : "+e.getMessage());
	            	out.throwing("Error  ",e.getMessage(),e);
	                throw e;
	            } finally {
	                // The DataSet is closed on both success and failure; a failure to close is
	                // only logged.
	                if (ds != null) {
	                    try {
	                        ds.close();
	                    } catch (Exception e) {
	                        out.info("Exception while trying to close DataSet :" + e);
	                    }
	                }
	            }
	        } catch (Exception e) {
	        	// Any failure, including a failed query, is logged and not rethrown, so callers
	        	// get whatever keys were collected, possibly an empty list.
	        	out.warning("Exception while trying to fetch the PKs " + deviceId);
	        	out.throwing("SANDBUtil", "getPKList", e);
	        }
	    out.info("PK LIST "+pkList);
	    return pkList;
	}
	
	/**
	 * Static and shared by all calls, keyed by RAID MO name, for as long as the class is loaded.
	 */
	private static Properties volumePkList = new Properties();
	public static void updateStorageVolumes(CIMClient client, ArrayList systemStorageVolumeList, Long raidDeviceId, Hashtable volumeInstHt) throws Exception
	{
		out.info("updateVolume ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject storageVolumeDataObj = null;
			
		out.info("updateVolume getting Volume PK LIST");
		// Last-seen volume keys are cached per MO name in a static map, so only the first call for
		// a RAID reads them from the ThreePARStorageVolume table. Later calls compare against the
		// list stored at the end of the previous run.
		ArrayList lastVolumePkList = (ArrayList) volumePkList.get(raidMOName);
		if(lastVolumePkList == null)
		{
			lastVolumePkList = UpdateUtil.getPKList(raidDeviceId, "ThreePARStorageVolume", "RAID_ID", new String[]{"RAID_ID","NAME"});
			volumePkList.put(raidMOName, lastVolumePkList);
		}
		ArrayList latestVolumePkList = new ArrayList();
		for (int i=0 ; i<systemStorageVolumeList.size(); i++)
		{
			// Built from the device id and the volume name, the same two parts as the RAID_ID and
			// NAME columns loaded above, so cached and fresh keys can be compared.
			String latestPoolPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(), (String) systemStorageVolumeList.get(i)});
			latestVolumePkList.add(latestPoolPk);
		}
		out.info("latestVolumePkList "+latestVolumePkList);
		UpdateUtil.ResyncKeys resyncKeys = null;
		resyncKeys = new UpdateUtil().getResyncKeys(lastVolumePkList, latestVolumePkList);
		// Only keys from the latest poll are walked here; keys that disappeared are handled by the
		// delete loop below.
		for(int i =0; i<latestVolumePkList.size(); i++)
		{
			String volumePk = (String)latestVolumePkList.get(i);
			// Each volume has its own try block so one bad instance does not stop the others.
			try
			{

				out.info("Added Keys ="+ resyncKeys.addedKeys);
				out.info("Deleted Keys ="+ resyncKeys.deletedKeys);
				out.info("Existing Keys ="+ resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(volumePk))
				{
					storageVolumeDataObj = DataAccess.constructDataObject();
					out.info("Update Newly Added Disk Drive Key : " + volumePk );
					
					try
					{
						// Index 1 of the split key is the volume name, which is also the key into
						// volumeInstHt.
						String stVolumePk = (String)UpdateUtil.getKeyValues(volumePk)[1];
						
						// The indexes used below depend on this property order; keep both in step.
						String[] stVolProps  = getPropertyValues((CIMInstance)volumeInstHt.get(stVolumePk), new String[]{"ElementName" ,"OperationalStatus", "BlockSize", "NumberOfRawBlocks", "NumberOfBlocks", "ConsumableBlocks","Primordial","RaidType","ThinlyProvisioned","MasterNode","BackupNode1","BackupNode2", "RawAdminBlocks","ConsumableAdminBlocks" });
						String  stVolName = stVolProps[0];
						String stVolOpStatus = stVolProps[1];
						String stVolRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[3], stVolProps[2])+" GB";
						double stTotalCap = SMICommonUtil.convertBytesIntoGB(stVolProps[4], stVolProps[2]);
						double stFreeCap= SMICommonUtil.convertBytesIntoGB(stVolProps[5], stVolProps[2]);
						String stVolTotalCap = stTotalCap +" GB";
						String stVolFreeCap = stFreeCap+" GB";
						// Used capacity is total minus consumable, e.g. 100.0 GB minus 40.0 GB
						// gives 60.0 GB.
						String stVolUsedCap = (stTotalCap - stFreeCap)+" GB";
						String stVolPrimordial = stVolProps[6];
						String stVolRaidType = stVolProps[7];
						String stVolThinProv = stVolProps[8];
						String stVolMasterNode = stVolProps[9];
						String stVolBackupNode1 = stVolProps[10];
						String stVolBackupNode2 = stVolProps[11];
						String stVolAdminRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[12],stVolProps[2])+" GB";
						String stVolAdminFreeCap = SMICommonUtil.convertBytesIntoGB(stVolProps[13],stVolProps[2])+" GB";
						DataAccess.add(storageVolumeDataObj);
						
						int volSeverity = getOperationalStateSeverity(stVolOpStatus);
		                // A status event is raised only when the severity is not 5.
		                if ((volSeverity != 5)) {
		                    String stVolEntity = "StorageVolume_" + stVolName;
		                    String stVolMsg = "StorageVolume Operational Status :: " + stVolOpStatus;
		                    SMICommonUtil.generateStatusEvent(volSeverity, stVolMsg, raidMOName, stVolEntity, "RAID");
		                }
					}
					catch(Exception volumeEx)
					{
						out.warning("Exception while processing Volume :: "+volumePk+"::Message :"+volumeEx.getMessage());
						out.throwing("ThreePARArrayUtil", "updateStorageVolumes", volumeEx);
						
					}
				}
				else if(resyncKeys.existingKeys.contains(volumePk))
				{				
					out.info("Update Existing StorageVolume : " + volumePk );	
			
					String stVolumePk = (String)UpdateUtil.getKeyValues(volumePk)[1];				
					// This property list starts at OperationalStatus, so its indexes differ from
					// the list for new volumes.
					String[] stVolProps  = getPropertyValues((CIMInstance)volumeInstHt.get(stVolumePk), new String[]{"OperationalStatus", "BlockSize", "NumberOfRawBlocks", "NumberOfBlocks", "ConsumableBlocks", "RawAdminBlocks","ConsumableAdminBlocks" });
					
					String volumeOpStatus = stVolProps[0];
					String volumeRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[2],stVolProps[1])+" GB";
					double volumeTotalCap = SMICommonUtil.convertBytesIntoGB(stVolProps[3], stVolProps[1]);
					double volumeFreeCap = SMICommonUtil.convertBytesIntoGB(stVolProps[4], stVolProps[1]);
					double volumeUsedCap = (volumeTotalCap - volumeFreeCap) ;
					String volumeAdminRawCap = SMICommonUtil.convertBytesIntoGB(stVolProps[5], stVolProps[1])+" GB";
					String volumeAdminFreecap = SMICommonUtil.convertBytesIntoGB(stVolProps[6], stVolProps[1])+" GB";
					updateVolumeStatus(raidDeviceId, volumeOpStatus, volumeRawCap, volumeTotalCap+" GB", volumeFreeCap+" GB", volumeUsedCap+" GB", volumeAdminRawCap, volumeAdminFreecap, stVolumePk);
					
			//state for severity
					 int volSeverity = getOperationalStateSeverity(volumeOpStatus);
			         String state = volumeOpStatus;
			         String message = "Volume :" + stVolumePk + " is on " + state;
			         if (volSeverity != 5) {
			             SMICommonUtil.generateStatusEvent(volSeverity, message, raidMOName, "OPERSTATE", "RAID");
			         }
			
				}
			}
			catch(Exception e)
			{
					out.warning("Exception while trying to Update Volume IBMDS RAID : "+raidMOName+" Volume Name : "+volumePk+e.getMessage());
					out.throwing("ThreePARArrayUtil", "updateVolume", e);
			}

		}
		for(int i=0; i<resyncKeys.deletedKeys.size();i++)
		{
			String volumePk = (String)resyncKeys.deletedKeys.get(i);
			out.info("Clearing Deleted StorageExtents : " + volumePk);
			try
			{
				String[] delKeys = (String[])UpdateUtil.getKeyValues(volumePk);
				// Only keys that split into exactly a device id and a name are deleted.
				if(delKeys.length == 2)
				{
					deleteVolume(new Long(delKeys[0]), delKeys[1]);
					String entity = "Volume_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					// Deletions always raise an event with severity 3.
					SMICommonUtil.generateStatusEvent(3,   eventMessage , raidMOName,  entity, "RAID");
				}
			}
				catch(Exception e)
			{
				out.warning("Exception while trying to Delete Volume IBMDS Raid :"+volumePk);
				out.throwing("ThreePARArrayUtil", "updateVolume", e);
			}

		}
				// The cache is replaced with this run's keys even when some adds, updates or
				// deletes above failed.
				volumePkList.put(raidMOName, latestVolumePkList);
				out.info("Updating latestVolumePkList for : "+raidMOName);

		
	
		}
	
	private static Properties poolIdProps = new Properties();
	private static Properties cpgIdProps = new Properties();
	private static double sysConfigCapacity = 0.0;
	private static double sysUsedCapacity = 0.0;
	private static double sysFreeCapacity = 0.0;
	private static Properties storagePoolPkList = new Properties();
	private static Properties cpgsPkList = new Properties();
	private static Properties vVolumePkList = new Properties();
	public static void updateArrayCapacity(Long deviceId, CIMClient client, CIMObjectPath arrayCOP) throws Exception
	{
		
		out.info("[ThreePARArrayUtil - updateArrayCapacity ] Array COP :: " + arrayCOP);
		int driveCount = 0;
		double systemCapacityInGB = 0.0;
		double configuredCapacityInGB = 0.0;
		double usedCapacityInGB = 0.0;
		double freeCapacityInGB = 0.0;
		double unconfiguredCapacityInGB = 0.0;
		
		/*
		 * Fetch the DiskDrive Instances for Physical Capacity
		 */
		Enumeration ddInstances = SMIArrayUtil.fetchDDInstances(client,arrayCOP);
			
		// With no drive instances, the drive count and system capacity stay 0.
		if(ddInstances != null && ddInstances.hasMoreElements())
		{
			while(ddInstances.hasMoreElements())
			{
				CIMInstance ddInstance = (CIMInstance)ddInstances.nextElement();
				/*
				 * Raw Capacity in MB
				 */
				double rawCapacityInMBDouble = (SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUsedOK") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUsedFail") +SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedFree") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedUninit") + SMICommonUtil.getlongValue(ddInstance, "ChunksNormalUnusedFail") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUsedOK") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUsedFail") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedFree") + SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedUninit")+ SMICommonUtil.getlongValue(ddInstance, "ChunksSpareUnusedFail"))* 256.0;
				
				out.info("[ ThreePARArrayUtil - updateArrayCapacity ] Raw Capacity in MB = "+rawCapacityInMBDouble);
				/*
				 * System Capacity
				 */
				systemCapacityInGB = systemCapacityInGB+ SMIArrayUtil.convertCapacityInMBToGB(rawCapacityInMBDouble+"");
				/*
				 * Calculate the drive count 
				 */
				driveCount ++;
				
				try
				{
					// Extent lookup errors for one drive are logged and do not stop the drive
					// loop.
					Enumeration extentEn = SMICommonUtil.getAssociatedInstances(client, ddInstance.getObjectPath(), "CIM_MediaPresent", "CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
					if(extentEn != null && extentEn.hasMoreElements())
					{
						while(extentEn.hasMoreElements())
						{
							CIMInstance extentEnInst = (CIMInstance)extentEn.nextElement();
							
							String blockSize = extentEnInst.getProperty("BlockSize").getValue().toString();
							
							double totalCapacityInBytes = SMICommonUtil.convertBytesIntoGB((extentEnInst.getProperty("NumberOfBlocks").getValue()).toString(), blockSize);
							double consumableBytesInBytes = SMICommonUtil.convertBytesIntoGB((extentEnInst.getProperty("ConsumableBlocks").getValue()).toString(), blockSize);
						}
					}
				}
				catch(Exception ex)
				{
					out.warning("Exception while trying to get storageExtent Instance from DiskCOP");
					ex.printStackTrace();
				}
			}
		}
	
	/*
	 * Fetching the StoragePool instances
	 */	
		Enumeration spInstances = SMIArrayUtil.fetchSPInstances(client, arrayCOP);
		// With no pool enumeration, configured, free and used capacity all stay 0.
		if(spInstances != null)
		{
			while(spInstances.hasMoreElements())
			{
				CIMInstance spInstance = (CIMInstance)spInstances.nextElement();
				String primordial = spInstance.getProperty("Primordial").getValue().toString();
				String decription = spInstance.getProperty("Description").getValue().toString();
				boolean isFirstPrimordialProcessed = false;
				if(primordial != null && primordial.toLowerCase().equals("true") && !isFirstPrimordialProcessed)
				{
					// A block size of "1" makes the managed space count as bytes.
					configuredCapacityInGB = configuredCapacityInGB + SMICommonUtil.convertBytesIntoGB((spInstance.getProperty("TotalManagedSpace").getValue()).toString(), "1");
					isFirstPrimordialProcessed = true;
				}
				else if(decription.indexOf("concrete") != -1)
					{
					  
					freeCapacityInGB = freeCapacityInGB + SMICommonUtil.convertBytesIntoGB((spInstance.getProperty("RemainingManagedSpace").getValue()).toString(), "1");
					}
				
			}
			// Used is configured minus free, e.g. 2000.0 GB minus 500.0 GB gives 1500.0 GB.
			usedCapacityInGB = (configuredCapacityInGB - freeCapacityInGB);
			
		}
		
		Hashtable keyColumns = new Hashtable();
		keyColumns.put("DEVICE_ID", deviceId);
		Properties props = new Properties();
		
		out.info("[ ThreePARArrayUtil - updateArrayCapacity ] System Capacity In GB = "+systemCapacityInGB);
		// Only SYSTEM_CAPACITY gets a " TB" suffix; the other capacities are stored as the
		// converted values.
		props.setProperty("SYSTEM_CAPACITY", convertCapacityInGBToTB(systemCapacityInGB)+" TB");
		props.put("CONFIG_CAPACITY", convertCapacityInGBToTB(configuredCapacityInGB) );
		props.put("USED_CAPACITY", convertCapacityInGBToTB(usedCapacityInGB));
		props.put("FREE_CAPACITY", convertCapacityInGBToTB(freeCapacityInGB));
		props.put("NO_OF_DRIVES", new Integer(driveCount));
		
		
		// The Raid row is matched on DEVICE_ID alone.
		SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Raid", props);
	}
}
