/*
 * Keeps the stored records of a StorEdge 6120 array's storage pools, storage volumes and disk
 * drives in step with what a CIM client reports. Each update method caches, per array, the list of
 * resync keys from its previous run in a static map keyed by the array's managed-object name,
 * loading that list from the database on the first call. It diffs the cached list against keys
 * built from the IDs reported now. Added keys get rows built from CIM instance properties and
 * written through DataAccess, and deleted keys have their rows removed and a status event raised.
 * The map entry is then replaced by the current list. The disk-drive update also refreshes status
 * for existing drives and adjusts the array's drive count and capacity, and each add*Row method
 * maps its arguments to one row added to a caller-supplied DataObject.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.client.CIMClient;

/**
 * All members are static, so the three key maps below live as long as the class does and are
 * shared by every caller; each update method's diff depends on the list its previous run stored
 * for the same array.
 */
public class StorEdge6120Util {

	static Logger out = Logger.getLogger(StorEdge6120Util.class.getName());
	
	/**
	 * CIM class names for the 6120 object kinds; update6120DiskDrives fetches the StorageExtent
	 * and PhysicalPackage instances by these same names written as literals.
	 */
	public static final String []OBJECT_PATHS_SE6120 = { 
		"SunStorEdge_6120Cluster", 
		"SunStorEdge_6120DiskDrive", 
		"SunStorEdge_6120StorageExtent", 
		"SunStorEdge_6120PhysicalPackage",
		"SunStorEdge_6120StoragePool",
		"SunStorEdge_6120StorageVolume",
		"SunStorEdge_6120ControllerSystem",
		"SunStorEdge_6120FCPort",
	};		
	
	/**
	 * Maps an array's managed-object name to the ArrayList of pool keys seen on the last run; the
	 * Properties is used only through Hashtable get and put with non-String values.
	 */
	static Properties storagePoolPkList = new Properties();
	
	/**
	 * Expects systemStoragePoolList to hold pool ID strings and storagePoolInstList to hold pool
	 * instances whose SystemName and PoolID values are quoted strings. Only newly added pools get
	 * rows; pools present both before and now are left as stored.
	 */
	public static void updateStoragePool(CIMClient client,String systemName,ArrayList systemStoragePoolList,Long raidDeviceId,ArrayList storagePoolInstList){
		
		out.finest("updateStoragePool ");
		// The managed-object name is both the cache key and the source named in deletion events.
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		
		//get last snapshot  
		out.finest("updateStoragePool  getting StoragePool PK LIST");
		ArrayList lastStoragePoolPkList = (ArrayList)storagePoolPkList.get(raidMOName);
		
		// No cached list means the first run for this array, so keys of already stored pool rows
		// are loaded instead, and those pools count as existing rather than added.
		if (lastStoragePoolPkList == null){
				//loading from DB initially
				lastStoragePoolPkList = UpdateUtil.getPKList(raidDeviceId, "StorEdge6120StoragePool", "RAID_DEVICE_ID", new String[] {"RAID_DEVICE_ID", "POOL_ID" });
				// Cached at once; the entry is overwritten with the current list at the end of the
				// method.
				storagePoolPkList.put(raidMOName,lastStoragePoolPkList);
		} 
		
		//get current snapshot 
		ArrayList latestStoragePoolPkList = new ArrayList();
		
		for(int i=0;i<systemStoragePoolList.size(); i++){
			// The key is built from the device id and pool id in the same order as the columns
			// loaded above, so stored and reported pools compare as equal keys, and getKeyValues
			// later splits it back into that two-element array.
			String lateststoragepoolPk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(),(String)systemStoragePoolList.get(i)});
			latestStoragePoolPkList.add(lateststoragepoolPk);
		}
		
		out.finest("latestStoragePoolPkList "+latestStoragePoolPkList);
		// get diff 
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);
		
		// Only keys in addedKeys do work here; deleted keys are not in the latest list and are
		// handled by the loop further down.
		for (int i=0; i<latestStoragePoolPkList.size(); i++){
			String storagepoolPk = (String)latestStoragePoolPkList.get(i);
			
			try{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(storagepoolPk)){
					out.finest("Update Newly Added Storage Pool Key : "+storagepoolPk);
					
					try {
						// Element 1 of the split key is the pool id; element 0 is the device id.
						String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
						// A fresh DataObject per pool keeps each DataAccess.add to one row, so a
						// failing pool does not block the others.
						raidSanObject = DataAccess.constructDataObject();
				        
				        // Picks instances whose SystemName and PoolID equal the quoted values,
				        // since the reported strings carry their quotes, and returns only the
				        // listed properties; the quotes are stripped from most values below.
				        ArrayList storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList,new String[]{"SystemName","PoolID"},new String[]{"\""+systemName+"\"","\""+poolPk+"\""},new String[]{"InstanceID","ElementName","PoolID","TotalManagedSpace","OperationalStatus","StatusDescriptions","Description","MaxVolumeSizeAvailable","ChassisID","Primordial"});
				        
				        // With no matching instance nothing is written and nothing is logged, yet
				        // the key is still in the list cached at the end, so next run treats the
				        // pool as existing and does not try to add it again.
				        if(storagePoolPropsList != null && storagePoolPropsList.size() >=1 ){
				        	// Only the first matching instance is used.
				        	Properties  se6120PoolProps = (Properties)storagePoolPropsList.get(0);
				        	out.fine("6120 Storage Pool Props : " + se6120PoolProps);
								        	
				        	// Each getStringValue call falls back to its third argument when the
				        	// property is absent.
				        	String instanceId = SMIArrayUtil.getStringValue(se6120PoolProps,"InstanceID","NotAvailable").replaceAll("\"","");
							String poolEltName = SMIArrayUtil.getStringValue(se6120PoolProps,"ElementName","NotAvailable").replaceAll("\"","");
							String poolId = SMIArrayUtil.getStringValue(se6120PoolProps,"PoolID","NotAvailable").replaceAll("\"","");
							
							//in bytes
							String managedSpaceInBytes = SMIArrayUtil.getStringValue(se6120PoolProps,"TotalManagedSpace","0");
								 						
							String opStIdx = SMIArrayUtil.getStringValue(se6120PoolProps,"OperationalStatus","2" );
							String poolStatus = SMIArrayUtil.getOperStatus(opStIdx);
							
							String statusDescrTemp = SMIArrayUtil.getStringValue(se6120PoolProps,"StatusDescriptions","NotAvailable").replaceAll("\"","");	
							
							// STATUS_DESCR becomes Yes only when the description equals mounted,
							// ignoring case; anything else, including the NotAvailable default,
							// gives No.
							String statusDescr = "No";
								if(statusDescrTemp.equalsIgnoreCase("mounted")){
									statusDescr= "Yes";
								}
												
							String poolDescr = SMIArrayUtil.getStringValue(se6120PoolProps,"Description","NotAvailable").replaceAll("\"","");
							
							// Sizes and the chassis id are stored as the raw strings received,
							// with no quote stripping or unit conversion.
							String maxVolSize = SMIArrayUtil.getStringValue(se6120PoolProps,"MaxVolumeSizeAvailable","0");
							
							String chassisId = SMIArrayUtil.getStringValue(se6120PoolProps,"ChassisID","0");
							
							String primordial = SMIArrayUtil.getStringValue(se6120PoolProps,"Primordial","true");
							
							
							add6120StoragePoolRow(raidSanObject,raidDeviceId,instanceId,poolEltName,poolId,managedSpaceInBytes,poolStatus,statusDescr,poolDescr,maxVolSize,chassisId,primordial);
							
							out.fine("StorEdge6120Util :: added StoragePool "+" :: "+poolPk+" to the DO");
							DataAccess.add(raidSanObject);
						}
					} catch (Exception e){
						// This inner catch logs and moves on to the next key, so one bad pool
						// leaves the rest of the run intact.
						out.warning("Exception while processing Storage Pool :: "+storagepoolPk+"::Message :"+e.getMessage());				 
						out.throwing("StorEdge6120Util","updateStoragePool",e);
					} 					
				}
			} catch (Exception e){
				// Catches anything the inner block does not, such as failures in the log lines,
				// and continues with the next key.
				out.warning("Exception while trying to Update StoragePool INFO RAID : "+raidMOName+" storagePoolPk : "+storagepoolPk);
				out.throwing("StorEdge6120Util","updateStorageVolume",e);
			}
		}
		
		//resyncKeys.deletedKeys
		for (int i=0; i<resyncKeys.deletedKeys.size(); i++){
			// Deleted keys are those in the cached list but absent from the current report.
			String storagePoolPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Storage Pool : "+storagePoolPk);
			try{
					String[] delKeys = UpdateUtil.getKeyValues(storagePoolPk);
					// array contains deviceId and poolId
					if (delKeys.length == 2){
							// Only keys that split into exactly two parts are removed; others are
							// skipped silently. A non-numeric device part makes the Long
							// constructor throw, which the catch below logs.
							deleteStoragePool(new Long(delKeys[0]), delKeys[1]);
							String entity = "STORAGEPOOL_"+delKeys[1];				
							String eventMessage = entity+" DELETED";
							// The event entity is the kind prefix plus the pool id, for example
							// STORAGEPOOL_P1 for pool P1, raised with severity 3 against the
							// array.
							SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
					}			
			} catch(Exception e){
				out.warning("Exception while trying to Delete StoragePool RAID : "+raidMOName+" storagePoolPk : "+storagePoolPk);
				out.throwing("SMIArrayUtil","updateStoragePool",e);
			}
		}
		// finally replace with the latest set  
		storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
		// The map now holds the current keys even for pools whose insert or delete failed, so
		// those are not retried as added or deleted next time.
		out.finest("Updating latestStoragePoolPkList for : "+raidMOName);
		
	}	
	
	/**
	 * Same role as the pool map, holding volume keys per array managed-object name.
	 */
	static Properties storageVolumePkList = new Properties();
	
	/**
	 * Follows the same load, diff, add, delete and replace sequence as updateStoragePool, but
	 * matches volumes on DeviceID and converts their capacity to gigabytes.
	 */
	public static void updateStorageVolume(CIMClient client,String systemName,ArrayList systemStorageVolumeList,Long raidDeviceId,ArrayList volumeInstList){
		
		out.finest("updateStorageVolume ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		
		//get last snapshot  
		out.finest("updateStorageVolume  getting StorageVolume PK LIST");
		ArrayList lastStorageVolumePkList = (ArrayList)storageVolumePkList.get(raidMOName);
		
		// The first run for this array loads RAID_DEVICE_ID and VOLUME_ID pairs from the stored
		// volume rows.
		if (lastStorageVolumePkList == null){
				//loading from DB initially
				lastStorageVolumePkList = UpdateUtil.getPKList(raidDeviceId, "StorEdge6120StorageVolume", "RAID_DEVICE_ID", new String[] {"RAID_DEVICE_ID", "VOLUME_ID" });
				storageVolumePkList.put(raidMOName,lastStorageVolumePkList);
		} 
		
		//get current snapshot 
		ArrayList latestStorageVolumePkList = new ArrayList();
		
		for(int i=0;i<systemStorageVolumeList.size(); i++){
			// Key order matches the columns loaded above so that stored and reported volumes
			// compare equal.
			String latestvolumePk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(),(String)systemStorageVolumeList.get(i)});
			latestStorageVolumePkList.add(latestvolumePk);
		}
				
		out.finest("latestStorageVolumePkList "+latestStorageVolumePkList);
		// get diff 
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList, latestStorageVolumePkList);
		
		for (int i=0; i<latestStorageVolumePkList.size(); i++){
			String volumePk = (String)latestStorageVolumePkList.get(i);
			try{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				
				if(resyncKeys.addedKeys.contains(volumePk)){
					out.finest("Update Newly Added Storage Volume Key : "+volumePk);
					
					try {
						// Element 1 of the split key is the volume id.
						String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
						raidSanObject = DataAccess.constructDataObject();						
				        
				        // only the required volume props are taken from the volume instance list
				        ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(volumeInstList,new String[]{"SystemName","DeviceID"},new String[]{"\""+systemName+"\"","\""+storageVolumePk+"\""},new String[]{"DeviceID","Name","BlockSize","ConsumableBlocks","OtherIdentifyingInfo","IdentifyingDescriptions","ElementName","DeviceNumber","AccessType","Primordial","EnabledState"});
				        
				        if(storageVolumePropsList != null && storageVolumePropsList.size() >=1 ){
				        	Properties  se6120VolProps = (Properties)storageVolumePropsList.get(0);
				        	out.fine("6120 Storage Volume Props : " + se6120VolProps);
								        	
				        	// If DeviceID is absent, the volume id from the key is used instead.
				        	String deviceId = SMIArrayUtil.getStringValue(se6120VolProps,"DeviceID",storageVolumePk).replaceAll("\"","");
							String volName = SMIArrayUtil.getStringValue(se6120VolProps,"Name","NotAvailable").replaceAll("\"","");
							// numOfBlocks holds the BlockSize property, default 1; both values are
							// trimmed because they are parsed as numbers next.
							String numOfBlocks = SMIArrayUtil.getStringValue(se6120VolProps,"BlockSize","1").trim();
							String consumableBlocks = SMIArrayUtil.getStringValue(se6120VolProps,"ConsumableBlocks","0").trim();
							
							// A non-numeric value throws NumberFormatException, caught below, and
							// the volume gets no row.
							int blocksSize = Integer.parseInt(numOfBlocks);
							double consumBlocks = Double.parseDouble(consumableBlocks);
							
							// consumBlocks is a double, so the division is floating point; the
							// divisor 1073741824 fits in an int. For example BlockSize 512 and
							// 4194304 consumable blocks give 2147483648 bytes, which is 2.0 and is
							// stored as 2.0GB.
							double consumableSizeInGB = (consumBlocks*blocksSize)/(1024*1024*1024);
							
							String identityInfo = SMIArrayUtil.getStringValue(se6120VolProps,"OtherIdentifyingInfo","NotAvailable").replaceAll("\"","");
							
							String identityDesc = SMIArrayUtil.getStringValue(se6120VolProps,"IdentifyingDescriptions","NotAvailable").replaceAll("\"","");													
							
							SMICommonUtil.getOtherIdentityInfo(identityDesc,identityInfo,",");
							
							// After quote stripping, an identity such as s1,pool0 splits into
							// slice s1 and pool pool0; any part count other than two keeps both as
							// NotAvailable.
							String tempIdentity[] = identityInfo.split(","); 
							String volSliceName = "NotAvailable";
							String volPoolName = "NotAvailable";
							
							if(tempIdentity.length == 2){
								volSliceName = tempIdentity[0].replaceAll("\"","").trim();
								volPoolName = tempIdentity[1].replaceAll("\"","").trim();
							}
														
							// Defaults chain: a missing ElementName falls back to the volume name,
							// and a missing DeviceNumber falls back to that element name.
							String volEltName = SMIArrayUtil.getStringValue(se6120VolProps,"ElementName",volName).replaceAll("\"","");
							String devNo = SMIArrayUtil.getStringValue(se6120VolProps,"DeviceNumber",volEltName).replaceAll("\"","");
							String accessType = SMIArrayUtil.getStringValue(se6120VolProps,"AccessType","r").replaceAll("\"","");
							
							String primordial = SMIArrayUtil.getStringValue(se6120VolProps,"Primordial","true"); 
							
							String enabledIdx = SMIArrayUtil.getStringValue(se6120VolProps,"EnabledState","0");
							String volState = SMICommonUtil.getEnabledState(enabledIdx);
							
							// The size is stored as a string with GB appended and no space.
							add6120StorageVolumeRow(raidSanObject,raidDeviceId,deviceId,volName,consumableSizeInGB+"GB",volEltName,devNo,accessType,primordial,volState,volSliceName,volPoolName);
						    DataAccess.add(raidSanObject);
				        }
						
						// This line runs whether or not a matching instance was found.
						out.fine("StorEdge6920Util :: added StorageVolume "+" :: "+storageVolumePk+" to the DO");
					} catch (Exception e){
						// A failed volume is logged and skipped; the loop continues with the next
						// key.
						out.warning("Exception while processing Storage Volume :: "+volumePk+"::Message :"+e.getMessage());				 
						out.throwing("StorEdge6920Util","updateStorageVolume",e);
					}				
				}
				else if(resyncKeys.existingKeys.contains(volumePk)){
					// existing volumes are left unchanged
				}
				
			} catch (Exception e){
				// Catches failures outside the inner try and keeps the loop going.
				out.warning("Exception while trying to Update StorageVolume INFO RAID : "+raidMOName+" storageVolumePk : "+volumePk);
				out.throwing("StorEdge6120Util","updateStorageVolume",e);
			}
		}
		
		//resyncKeys.deletedKeys
		for (int i=0; i<resyncKeys.deletedKeys.size(); i++){
			// Volumes present last run but not reported now are removed and announced with a
			// severity 3 event.
			String storageVolumePk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Storage Volume : "+storageVolumePk);
			try{
					String[] delKeys = UpdateUtil.getKeyValues(storageVolumePk);
					// array contains deviceId and volumeId
					if (delKeys.length == 2){
							// Only two-part keys reach the delete, with the device id parsed from
							// the first part.
							deleteStorageVolume(new Long(delKeys[0]), delKeys[1]);
							String entity = "STORAGEVOLUME_"+delKeys[1];				
							String eventMessage = entity+" DELETED";
							SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
					}			
			} catch(Exception e){
				out.warning("Exception while trying to Delete StorageVolume INFO RAID : "+raidMOName+" storageVolumePk : "+storageVolumePk);
				out.throwing("SMIArrayUtil","updateStorageVolume",e);
			}
		}
		// finally replace with the latest set  
		storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
		out.finest("Updating latestStorageVolumePkList for : "+raidMOName);	
	}
	
	/**
	 * Holds disk-drive keys per array; unlike the other maps it is first filled from the generic
	 * DiskDrive table rather than a 6120-specific one.
	 */
	static  Properties diskDrivePkList = new Properties();
	
	/**
	 * Unlike the pool and volume methods, this one also updates existing drives' status and raises
	 * events on severity changes, and it uses client to fetch extent and package instances. Each
	 * added drive also rewrites the array's drive count and total capacity in the Raid table.
	 */
	public static void update6120DiskDrives(CIMClient client,String systemName,ArrayList systemDiskDriveList,Long raidDeviceId,ArrayList diskDriveInstList){
		
		out.finest("updateDiskDrives ");
		String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		
		//get last snapshot  
		out.finest("updateDiskDrives  getting DiskDrive PK LIST");
		ArrayList lastDiskDrivePkList = (ArrayList)diskDrivePkList.get(raidMOName);
		
		// The first run loads RAID_ID and DISK_IDENTIFIER pairs from DiskDrive, so the reported
		// drive ids must match DISK_IDENTIFIER values.
		if (lastDiskDrivePkList == null){
				//loading from DB initially
				lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[] {"RAID_ID", "DISK_IDENTIFIER" });
				diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
		} 
		
		//get current snapshot 
		ArrayList latestDiskDrivePkList = new ArrayList();
		
		for(int i=0;i<systemDiskDriveList.size(); i++){
			String latestdiskPk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(),(String)systemDiskDriveList.get(i)});
			latestDiskDrivePkList.add(latestdiskPk);
		}
		
		out.finest("latestDiskDrivePkList "+latestDiskDrivePkList);
		
		// storage extents and physical packages are fetched once for all drives
		ArrayList storageExtentInstList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_6120StorageExtent");
			
		// Both lists are fetched on every call, before the diff, even when no drive turns out to
		// be added.
		ArrayList se6120PhysicalPackageList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_6120PhysicalPackage");
		
		// get diff 
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
		
		for (int i=0; i<latestDiskDrivePkList.size(); i++){
			String diskPk = (String)latestDiskDrivePkList.get(i);
			
			try{
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(diskPk)){
					// The DataObject is created before the inner try, once per added drive.
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added Disk Drive Key : "+diskPk);
					
					try {
						String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
						
						// Only DeviceID, ElementName and OperationalStatus are needed here; size
						// and pool details come from the storage extent.
						ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList,new String[]{"SystemName","DeviceID"},new String[]{"\""+systemName+"\"","\""+diskDrivePk+"\""},new String[]{"DeviceID","ElementName","OperationalStatus"});

						if(diskDrivePropsList != null && diskDrivePropsList.size() >=1 ){
				        	Properties  diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);
				        	
							String diskdriveDeviceId = SMIArrayUtil.getStringValue(diskdriveBasicProps,"DeviceID",diskDrivePk).replaceAll("\"","");
							
							String diskdriveElementName = SMIArrayUtil.getStringValue(diskdriveBasicProps,"ElementName",diskDrivePk).replaceAll("\"","");
				        
							String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps,"OperationalStatus","2");
							String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
								
							// The drive's extent is found by matching SystemName and the drive's
							// stripped DeviceID.
							ArrayList storageExtentPropsList = SMIArrayUtil.getStringValuePropsList(storageExtentInstList,new String[]{"SystemName","DeviceID"},new String[]{"\""+systemName+"\"","\""+diskdriveDeviceId+"\""},new String[]{"BlockSize","NumberOfBlocks","OtherIdentifyingInfo","IdentifyingDescriptions"});
								
								
							// Count and capacity are read from the Raid row on each added drive,
							// so every drive builds on the values written for the previous one.
							// SYSTEM_CAPACITY is expected as a number followed by " TB"; a missing
							// cell makes the unboxing or parsing throw into the catch below.
							int noOfDrives = (Integer) SANDBUtil.getCellValueFromDeviceId(raidDeviceId,"Raid","DEVICE_ID","NO_OF_DRIVES");
							double raidTotalCapacity = Double.parseDouble(((String) SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid","DEVICE_ID","SYSTEM_CAPACITY")).replaceAll(" TB",""));
							
				         	// If no extent is found, the capacity is written back unchanged and
				         	// the drive size stays 0.0.
				         	double totalSizeInTB = raidTotalCapacity; 
									
				         	double diskDriveSizeInGB = 0.0 ; 
				         	String drive_PoolId = "NotAvailable";
				         	String drive_PoolName = "NotAvailable";
				         	String drive_ext_state = "NotAvailable";
				         	String drive_ext_role = "NotAvailable";
				         	String drive_ext_sub = "NotAvailable";
							
				         	// The drive count and capacity grow only when a matching extent
				         	// exists.
				         	if(storageExtentPropsList!=null && !storageExtentPropsList.isEmpty()){
					         	Properties se6120ExtProps = (Properties)storageExtentPropsList.get(0);
					         	
					         	//BlockSize is in bytes
			         			String blockSize= SMIArrayUtil.getStringValue(se6120ExtProps,"BlockSize","0");
			         			long blockSizeinBytes = Long.parseLong(blockSize);
			         			
			         			String noOfBlocks = SMIArrayUtil.getStringValue(se6120ExtProps,"NumberOfBlocks","0");
			         			int numberOfBlocks = Integer.parseInt(noOfBlocks);
			         			
			         			// The int block count times the long block size is computed as a
			         			// long before widening to double, so it does not overflow int. For
			         			// example 143374000 blocks of 512 bytes give 73407488000 bytes.
			         			double diskSizeinBytes = numberOfBlocks*blockSizeinBytes;
			         			
			         			// size in GB truncated to three decimals
			         			long diskDriveSizeInLong = (long) (((diskSizeinBytes/(1024*1024*1024)) * 1000));
			         			
			         			// Multiplying by 1000, truncating to long and dividing by 1000.0
			         			// keeps three decimals: 73407488000 bytes is 68.3660... GB,
			         			// truncated to 68366 and then 68.366.
			         			diskDriveSizeInGB = (diskDriveSizeInLong)/(1000.0);
			         			
			         			// The array capacity is turned into GB by multiplying by 1024, and
			         			// the drive's size is added. With 1.0 TB and 68.366 GB this is
			         			// 1092.366 GB; dividing by 1024 gives 1.06676..., and truncating
			         			// at four decimals gives 1.0667 TB.
			         			double arrayTotalCapacity = (raidTotalCapacity * 1024 )+ diskDriveSizeInGB;
			         			
			         			// total size in TB truncated to four decimals
			         			long totalSizeInLong = (long) (((arrayTotalCapacity/1024) * 10000));
			         			
			         			totalSizeInTB = (totalSizeInLong/(10000.0));
			         			
			         			// This value keeps its quotes until the split; each part is
			         			// stripped and trimmed separately.
			         			String identityInfo = SMIArrayUtil.getStringValue(se6120ExtProps,"OtherIdentifyingInfo","NotAvailable");
								
								SMIArrayUtil.getStringValue(se6120ExtProps,"IdentifyingDescriptions","NotAvailable");													
								String [] tempOtherId = identityInfo.split(",");
								
								// Exactly five parts map, in order, to pool id, pool name, extent
								// state, extent role and a fifth value; any other count leaves all
								// five as NotAvailable.
								if(tempOtherId.length == 5){
									drive_PoolId = tempOtherId[0].replaceAll("\"","").trim();
									drive_PoolName = tempOtherId[1].replaceAll("\"","").trim();
									drive_ext_state = tempOtherId[2].replaceAll("\"","").trim();
									drive_ext_role = tempOtherId[3].replaceAll("\"","").trim();
									drive_ext_sub = tempOtherId[4].replaceAll("\"","").trim();
								}
								
								//Just counts the No of Disks Drives
								noOfDrives+=1;
				         	}
							
							// The physical package is matched on Tag equal to the drive's DeviceID
							// and ElementName equal to the drive's element name, both quoted.
							ArrayList diskPhysicalPackageList = SMIArrayUtil.getStringValuePropsList(se6120PhysicalPackageList,new String[]{"Tag","ElementName"},new String[]{"\""+diskdriveDeviceId+"\"","\""+diskdriveElementName+"\""},new String[]{"Manufacturer","Model","SerialNumber","Version"});
							String se6120DriveModel="NotAvailable";
							String se6120DriveManufacturer= "NotAvailable";						
							String se6120DriveVersion= "NotAvailable";
							String se6120DriveSlNo= "NotAvailable";
							
							if(diskPhysicalPackageList != null && !diskPhysicalPackageList.isEmpty()) {
								Properties se6120DrivePackageProps = (Properties)diskPhysicalPackageList.get(0);
								
				         			
				         			// Package values are stored as received, without quote
				         			// stripping.
				         			se6120DriveModel = SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Model","NotAvailable");
				         			se6120DriveManufacturer = SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Manufacturer","NotAvailable");
				         			se6120DriveVersion = SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Version","NotAvailable");
				         			se6120DriveSlNo = SMIArrayUtil.getStringValue(se6120DrivePackageProps,"SerialNumber","NotAvailable");
				         		}
								
							// The drive size is stored as text with a space before GB, for example
							// 68.366 GB.
							add6120DriveRow(raidSanObject,raidDeviceId,diskdriveDeviceId,diskdriveElementName,se6120DriveManufacturer,se6120DriveVersion,se6120DriveSlNo,drive_PoolId,drive_PoolName,drive_ext_state,drive_ext_role,se6120DriveModel,diskdriveOperationalStatus,diskDriveSizeInGB+" GB");
							
							DataAccess.add(raidSanObject);
							out.fine("StorEdgeUtil :: added DiskDrive "+" :: "+diskDrivePk+" to the DO");
							// For a new drive an event is raised only when its severity is not 5.
							int diskSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);
							if(diskSeverity != 5 ){
								String diskEntity = "DISK_"+diskDrivePk;
								String diskSource = raidMOName;
								String diskEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
								SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,diskSource,diskEntity,"RAID");
								
							}
							
							// The count and capacity are written back after every added drive,
							// including ones without an extent, in which case the values are
							// unchanged. This runs after the row insert, so a failure here leaves
							// the row in place.
							Hashtable keyColumn = new Hashtable();
							keyColumn.put("DEVICE_ID",raidDeviceId);
							SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
							SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",totalSizeInTB+" TB");
							
						}
						
					} catch (Exception diskex){ 
						// A failure at any step skips the rest of this drive only, including the
						// count update.
						out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
									 
						out.throwing("StorEdge6920Util","updateDSPDiskDrives",diskex);
					} 
				}
				else if(resyncKeys.existingKeys.contains(diskPk)){
					// Existing drives only refresh their status; this branch is outside the inner
					// try, so its failures reach the outer catch.
					out.finest("Update Existing Disk Drive : "+diskPk);
					String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
					
					ArrayList diskDrivePropsList = SMIArrayUtil.getStringValuePropsList(diskDriveInstList,new String[]{"SystemName","DeviceID"},new String[]{"\""+systemName+"\"","\""+diskDrivePk+"\""},new String[]{"OperationalStatus"});
					if(diskDrivePropsList != null && diskDrivePropsList.size() >=1 ){
			        	Properties  diskdriveBasicProps = (Properties)diskDrivePropsList.get(0);
						
						String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps,"OperationalStatus","2");
						String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
				        
						//update the diskdrive status in DB
						SMIArrayUtil.updateDiskDriveStatus(raidDeviceId, diskDrivePk, diskdriveOperationalStatus);
						
						//generate event as per the status
						String diskEntity = "DISK_"+diskDrivePk;
						String diskSource = raidMOName;
						
						// If getOldSeverity returns -1, an event is raised only when the current
						// severity is not 5; otherwise one is raised only when the severity
						// differs from the old one.
						int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource, diskEntity);
						int diskDriveCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskdriveOperationalStatus);
				        	
						if((diskDriveOldSeverity == -1) && (diskDriveCurSeverity != 5)
								|| (diskDriveOldSeverity!=-1) && (diskDriveCurSeverity!=diskDriveOldSeverity)){
							String diskDriveEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
							SMICommonUtil.generateStatusEvent(diskDriveCurSeverity,diskDriveEventMessage,diskSource,diskEntity,"RAID");

						}				        
				       }
				}
				
			} catch (Exception e){
				out.warning("Exception while trying to Update Disk Drive INFO RAID : "+raidMOName+" DiskDrive Name : "+ diskPk+e.getMessage());
				out.throwing("StorEdge6920Util","updateDiskDrives",e);
			}
		}
		
		//resyncKeys.deletedKeys
		for (int i=0; i<resyncKeys.deletedKeys.size(); i++){
			
			// Drives missing from the current report are removed from both the DiskDrive and
			// StorEdge6120Drive tables and announced with a severity 3 event.
			String diskPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Disk Drive : "+diskPk);
			try{
				
					String[] delKeys = UpdateUtil.getKeyValues(diskPk);
					// array contains deviceId and disk identifier
					if (delKeys.length == 2){ 
							// The device id part is parsed as a Long; a failure is logged by the
							// catch below and the loop continues.
							deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
							String entity = "DISKDRIVE_"+delKeys[1];				
							String eventMessage = entity+" DELETED";
							SMICommonUtil.generateStatusEvent(3,eventMessage,raidMOName,entity,"RAID");				
					}
				
			} catch(Exception e){
				out.warning("Exception while trying to Delete DiskDrive INFO RAID : "+systemName+" DiskDrivePk : "+diskPk);
				out.throwing("StorEdge6920Util","updateDiskDrives",e);
			}
		}
		// finally replace with the latest set  
		diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
		// As in the other methods, the current list replaces the cached one even where individual
		// adds or deletes failed.
		out.finest("Updating latestDiskDrivePkList for : "+raidMOName);
	}

	/**
	 * Builds one StorEdge6120Raid row, boxing numOfChassis as an Integer for CONTROLLER_CHASSIS;
	 * the row is only added to clusterDO, and the caller must persist it.
	 */
	public static void addStorEdge6120RaidRow(DataObject clusterDO,Object raidId,String clusterName,String clusterCaption, String clusterOpStatus, int numOfChassis, String otherIdentity,String enabledState) throws Exception{
		
		Row clusterRow = new Row("StorEdge6120Raid");
		clusterRow.set( "RAID_DEVICE_ID", raidId);
		clusterRow.set( "CLUSTER_NAME", clusterName);
		clusterRow.set( "CLUSTER_CAPTION", clusterCaption);
		clusterRow.set( "CLUSTER_STATE", clusterOpStatus);
		clusterRow.set( "CONTROLLER_CHASSIS", new Integer(numOfChassis));
		clusterRow.set( "ENABLED_STATE", enabledState);
		clusterRow.set( "OTHER_IDENTITY", otherIdentity);
		
		clusterDO.addRow(clusterRow);
	}
	
	/**
	 * Stores every value as given; size is expected to already carry its unit, as
	 * update6120DiskDrives supplies it.
	 */
	public static void add6120DriveRow(DataObject se6120DriveDO, Object raidDeviceId, String se6120DriveId, String se6120DriveEltName,String se6120DriveManufacturer,String se6120DriveVersion,String se6120DriveSlNo,String poolId, String poolName, String extState, String extRole,String model,String status,String size) throws Exception{
		
		Row se6120DriveRow = new Row("StorEdge6120Drive");
		se6120DriveRow.set( "RAID_DEVICE_ID", raidDeviceId);
		se6120DriveRow.set( "DRIVE_ID", se6120DriveId);
		se6120DriveRow.set( "DRIVE_ELT_NAME", se6120DriveEltName);
		se6120DriveRow.set( "MANUFACTURER", se6120DriveManufacturer);
		se6120DriveRow.set( "DRIVE_VERSION", se6120DriveVersion);
		se6120DriveRow.set( "DRIVE_SL_NO", se6120DriveSlNo);
		se6120DriveRow.set( "POOL_ID", poolId);
		se6120DriveRow.set( "POOL_NAME", poolName);
		se6120DriveRow.set( "EXT_STATE", extState);
		se6120DriveRow.set( "EXT_ROLE", extRole);
		se6120DriveRow.set( "DRIVE_MODEL", model);
		se6120DriveRow.set( "DRIVE_STATUS", status);
		se6120DriveRow.set( "DRIVE_SIZE", size);
		
		se6120DriveDO.addRow(se6120DriveRow);
	}
	
	
	
	/**
	 * Called from updateStoragePool with quote-stripped identifiers and raw size strings; the row
	 * is only added to se6120PoolDO.
	 */
	public static void add6120StoragePoolRow(DataObject se6120PoolDO, Object raidDeviceId, String instanceId,String poolEltName,String poolId,String managedSpaceInBytes,String poolStatus,String statusDescr,String poolDescr,String maxVolSize,String chassisId,String primordial) throws Exception{
		
		Row se6120PoolRow = new Row("StorEdge6120StoragePool");
		se6120PoolRow.set( "RAID_DEVICE_ID", raidDeviceId);
		se6120PoolRow.set( "INSTANCE_ID", instanceId);
		se6120PoolRow.set( "POOL_ELT_NAME", poolEltName);
		se6120PoolRow.set( "POOL_ID", poolId);
		se6120PoolRow.set( "MANAGED_SIZE", managedSpaceInBytes);
		se6120PoolRow.set( "POOL_STATUS", poolStatus);
		se6120PoolRow.set( "STATUS_DESCR", statusDescr);
		se6120PoolRow.set( "POOL_DESCR", poolDescr);
		se6120PoolRow.set( "MAX_VOL_SIZE", maxVolSize);
		se6120PoolRow.set( "CHASSIS_ID", chassisId);
		se6120PoolRow.set( "PRIMORDIAL", primordial);
		
		se6120PoolDO.addRow(se6120PoolRow);
	}
	
	/**
	 * consumableSizeInGB arrives already formatted with its unit; deviceId becomes VOLUME_ID,
	 * which deleteStorageVolume matches on.
	 */
	public static void add6120StorageVolumeRow(DataObject se6120VolumeDO, Object raidDeviceId, String deviceId, String volName, String consumableSizeInGB,String volEltName,String devNo,String accessType,String primordial,String state,String sliceName,String poolName) throws Exception{
		
		Row se6120VolRow = new Row("StorEdge6120StorageVolume");
		se6120VolRow.set( "RAID_DEVICE_ID", raidDeviceId);
		se6120VolRow.set( "VOLUME_ID", deviceId);
		se6120VolRow.set( "VOLUME_NAME", volName);
		se6120VolRow.set( "CONSUM_SIZE", consumableSizeInGB);
		se6120VolRow.set( "VOL_ELT_NAME", volEltName);
		se6120VolRow.set( "DEVICE_NO", devNo);
		se6120VolRow.set( "ACCESSTYPE", accessType);
		se6120VolRow.set( "PRIMORDIAL", primordial);
		se6120VolRow.set( "STATE", state);
		se6120VolRow.set( "SLICE_NAME", sliceName);
		se6120VolRow.set( "POOL_NAME", poolName);
		
		se6120VolumeDO.addRow(se6120VolRow);
	}
	
	/**
	 * stDescr goes to STATUS_DESCR and idDescr to CTLR_ID; the row is only added to se6120CtlrDO.
	 */
	public static void addStorEdge6120ControllerRow(DataObject se6120CtlrDO,Object clusterDeviceId,Object se6120CtlrDeviceId,String controllerName,String controllerEltName,String nameFormat,String dedicated,String roles,
			String caption,String opStatus,String stDescr,String idDescr)throws Exception{
		
		Row se6120CntlrRow = new Row("StorEdge6120Controller");
		se6120CntlrRow.set( "RAID_DEVICE_ID", clusterDeviceId);
		se6120CntlrRow.set( "CONTLR_DEVICE_ID", se6120CtlrDeviceId);
		se6120CntlrRow.set( "CNTLR_NAME", controllerName);
		se6120CntlrRow.set( "CNTLR_ELT_NAME", controllerEltName);
		se6120CntlrRow.set( "NAME_FORMAT", nameFormat);
		se6120CntlrRow.set( "DEDICATED", dedicated);
		se6120CntlrRow.set( "ROLES", roles);
		se6120CntlrRow.set( "CAPTION", caption);
		se6120CntlrRow.set( "STATUS", opStatus);
		se6120CntlrRow.set( "STATUS_DESCR", stDescr);
		se6120CntlrRow.set( "CTLR_ID", idDescr);
		
		se6120CtlrDO.addRow(se6120CntlrRow);
	}
	
	/**
	 * Maps fifteen values one to one onto a StorEdge6120FCPort row added to se6120PortDO.
	 */
	public static void addStorEdge6120PortRow(DataObject se6120PortDO, Object clusterDeviceId,String portName, String deviceId,String eltName, String portNum,String portType, String portSpeed,
			String autoSense,String linkTechnology,String perAddress,String netAddress,String availability,String otherIdentity,String operStatus)throws Exception{
		
		Row se6120PortRow = new Row("StorEdge6120FCPort");
		se6120PortRow.set( "RAID_DEVICE_ID", clusterDeviceId);
		se6120PortRow.set( "PORT_NAME", portName);
		se6120PortRow.set( "PORT_DEVICE_ID", deviceId);
		se6120PortRow.set( "PORT_ELT_NAME", eltName);
		se6120PortRow.set( "PORT_NUM", portNum);
		se6120PortRow.set( "PORT_TYPE", portType);
		se6120PortRow.set( "PORT_SPEED", portSpeed);
		se6120PortRow.set( "AUTOSENSE", autoSense);
		se6120PortRow.set( "LINKTECHNOLOGY", linkTechnology);
		se6120PortRow.set( "PERADDRESS", perAddress);
		se6120PortRow.set( "NETADDRESS", netAddress);
		se6120PortRow.set( "AVAILABILITY", availability);
		se6120PortRow.set( "OTHER_IDENTITY", otherIdentity);
		se6120PortRow.set( "PORT_STATUS", operStatus);
		
		se6120PortDO.addRow(se6120PortRow);
	}
	

	/**
	 * Deletes the drive from DiskDrive and then from StorEdge6120Drive, each with both column
	 * conditions joined by and; if the first delete throws, the second does not run.
	 */
	public static void deleteDiskDrives(Long deviceId, String diskDriveName) throws Exception
	{
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"),deviceId,0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskDriveName,0));
		DataAccess.delete(criteria);
		
		Criteria criteria1 = new Criteria(new Column("StorEdge6120Drive", "RAID_DEVICE_ID"),deviceId,0);
		criteria1 = criteria1.and(new Criteria(new Column("StorEdge6120Drive","DRIVE_ID"),diskDriveName,0));
		DataAccess.delete(criteria1);
		
	}
	
	/**
	 * Removes the volume row matched on both device id and volume id together.
	 */
	public static void deleteStorageVolume(Long deviceId, String storageVolumeId) throws Exception
	{
		Criteria criteria = new Criteria(new Column("StorEdge6120StorageVolume", "RAID_DEVICE_ID"),deviceId,0);
		criteria = criteria.and(new Criteria(new Column("StorEdge6120StorageVolume","VOLUME_ID"),storageVolumeId,0));
		DataAccess.delete(criteria);
	}
	
	/**
	 * Removes the pool row matched on both device id and pool id together.
	 */
	public static void deleteStoragePool(Long deviceId, String storagePoolID) throws Exception
	{
		Criteria criteria = new Criteria(new Column("StorEdge6120StoragePool", "RAID_DEVICE_ID"),deviceId,0);
		criteria = criteria.and(new Criteria(new Column("StorEdge6120StoragePool","POOL_ID"),storagePoolID,0));
		DataAccess.delete(criteria);
	}
	
}
