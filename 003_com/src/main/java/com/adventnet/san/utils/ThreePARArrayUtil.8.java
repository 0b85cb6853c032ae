package com.adventnet.san.utils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.client.CIMClient;

/**
 * Resyncs the DiskDrive rows of 3PAR RAID arrays against what the array currently reports. Static
 * state here is shared across all arrays and all calls.
 */
public class ThreePARArrayUtil 
{
    public static Logger out = Logger.getLogger("com.adventnet.san.utils.ThreePARArrayUtil");
    /**
     * Cumulative count across all calls and arrays: it goes up once per added drive whose row was
     * written, and once per existing drive that reached the update calls.
     */
    private static int noOfDrives = 0;
     /**
      * Cache of the last known disk keys per array, keyed by RAID MO name. Each value is an
      * ArrayList of resync keys, so it is read with get/put rather than getProperty.
      */
     private static Properties diskDrivePkList = new Properties();
    /**
     * Splits the array's disks into added, existing and deleted by comparing composite keys, then
     * adds, updates or deletes each one. systemDiskDriveList holds the disk identifiers as
     * Strings, and diskDriveInstHt must be keyed by those same identifiers. One drive failing is
     * logged and skipped; the loop goes on with the rest.
     */
    public static void updateDiskDrives(CIMClient client, ArrayList systemDiskDriveList, Long raidDeviceId,Hashtable diskDriveInstHt) throws Exception
    {
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] Inside updateDiskDrives");
        String raidMOName = SANDBUtil.getMONameFromDeviceId(raidDeviceId);
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] RAID MO Name = "+raidMOName);
  	DataObject diskDriveDataObj = null;
       	// On later calls the previous pass's list comes from the cache, not the database.
       	ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] 1.Last Disk Drive List = "+lastDiskDrivePkList);
        if (lastDiskDrivePkList == null) {
            // On the first call for this MO the baseline is loaded from the DiskDrive table. It is
            // cached at once, so later calls skip the database read.
            lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId,"DiskDrive","RAID_ID",new String[]{"RAID_ID","DISK_IDENTIFIER"});
            out.info("[ ThreePARArrayUtil - updateDiskDrives ] 2.Last Disk Drive List = "+lastDiskDrivePkList);
            diskDrivePkList.put(raidMOName,lastDiskDrivePkList);
        }
        
        // An empty systemDiskDriveList gives an empty list here, so the loop below runs no adds or
        // updates.
        ArrayList latestDiskDrivePkList = new ArrayList();
        for(int i=0;i<systemDiskDriveList.size();i++){
            // Each key combines the RAID id and the disk identifier, in that order; getKeyValues
            // later splits it back as [0]=RAID id, [1]=identifier. A null raidDeviceId or a
            // non-String element throws here, outside any try, and ends the method before any row
            // changes.
            String latestdiskPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),(String)systemDiskDriveList.get(i)});
            latestDiskDrivePkList.add(latestdiskPk);
        }
        out.info("[ ThreePARArrayUtil - updateDiskDrives ] latestDiskDrivePkList = "+latestDiskDrivePkList);
        // The diff runs once. Both loops below read only its three key lists.
        UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList,latestDiskDrivePkList);
        // Only keys in the latest list are visited here, so added and existing drives are handled
        // in this loop and deleted ones in the loop after it.
        for (int i=0;i < latestDiskDrivePkList.size();i++) {
                String diskPk = (String)latestDiskDrivePkList.get(i);
		// Per-key try: an exception for one drive is logged below and the next key is still
		// processed.
		try {	
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Added Keys ="+resyncKeys.addedKeys);
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Deleted Keys ="+resyncKeys.deletedKeys);
			out.info("[ ThreePARArrayUtil - updateDiskDrives ] Existing Keys ="+resyncKeys.existingKeys);
			if (resyncKeys.addedKeys.contains(diskPk)) {
				// A new DataObject for each added drive, so rows from different drives are never
				// added together.
				diskDriveDataObj = DataAccess.constructDataObject();
				out.info("[ ThreePARArrayUtil - updateDiskDrives ] Going to add newly added Disk Drive = "+diskPk);
				try {
                                        // Index 1 is the disk identifier, the same value used to
                                        // look up the CIM instance and to name event entities.
                                        String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
                                        out.info("[ ThreePARArrayUtil - updateDiskDrives ] Disk Drive = "+diskDrivePk);
                                        // Null when the table has no entry for this identifier;
                                        // getObjectPath then throws, is caught, and diskDriveCOP
                                        // stays null.
                                        CIMInstance diskDriveInst = (CIMInstance)diskDriveInstHt.get(diskDrivePk);
                                        CIMObjectPath diskDriveCOP = null;
                                        try
                                        {
                                            diskDriveCOP = diskDriveInst.getObjectPath();
                                        }
                                        catch(Exception e)
                                        {
                                            out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Drive COP. Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }
					String[] diskDrivePropsVals = null;
		                        // If this fails, diskDrivePropsVals stays null. Every index read
		                        // below then throws, is caught, and leaves its field at the
		                        // default.
		                        try
		                        {	
                        		        diskDrivePropsVals = getPropertyValues(diskDriveInst,DISK_PROPS);
                                        }catch(Exception e){
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Props. Message = "+e.getMessage());
						e.printStackTrace();
					}
					//get name from properties	
                    
		                        String diskDriveName = "Not Available";
					// Each DISK_PROPS index is read in its own try, so a null array or a too-short
					// array only leaves the affected fields at "Not Available". Indices up to 36
					// are read; 1 and 15 are not.
					try
                                        {
						diskDriveName = diskDrivePropsVals[0];
					}
					catch(Exception e)
					{
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Name. Message = "+e.getMessage());
                        e.printStackTrace();
					}	
					
                    String diskDriveState = "Not Available";  
                    try
                    {
                    	diskDriveState = diskDrivePropsVals[2];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive State. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
		                    
                    String diskDriveSize = "0";
                    try
                    {
                        diskDriveSize = diskDrivePropsVals[3];
						// The null test comes first, so trim and equalsIgnoreCase never run on
						// null. Null, "Not Available" in any case, and blank all become "0".
						if((diskDriveSize == null) || (diskDriveSize.equalsIgnoreCase("Not Available")) || (diskDriveSize.trim().equals("")))
			        	{
			        		diskDriveSize = "0";
			        	}
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Size. Message = "+e.getMessage());
                     	e.printStackTrace();										
                    }
					
                    String diskDriveTemp = "Not Available";
                    try
                    {
                    	diskDriveTemp = diskDrivePropsVals[4];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Temperature. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	

                    String diskDriveInitiatorA = "Not Available";
                    try
                    {
                    	diskDriveInitiatorA = diskDrivePropsVals[5];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator A. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
					
                    String diskDriveInitiatorB = "Not Available";  
                    try
                    {
                    	diskDriveInitiatorB = diskDrivePropsVals[6];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator B. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    String diskPrimaryPortPath = "Not Available";
                    try
                    {
                    	diskPrimaryPortPath = diskDrivePropsVals[7];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Primary Port Path. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	

                    String diskSpeed = "Not Available";
                    try
                    {
                    	diskSpeed = diskDrivePropsVals[8];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Speed. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    String diskElmName = "Not Available";
                    try
                    {
                    	diskElmName = diskDrivePropsVals[9];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Element Name. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskSystemName = "Not Available";
                    try
                    {
                    	diskSystemName = diskDrivePropsVals[10];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil -  updateDiskDrives ] Exception while fetching Disk System Name. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskDeviceId = "Not Available";  
                    try
                    {
                    	diskDeviceId = diskDrivePropsVals[11];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Device ID. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskPosition = "Not Available";
                    try
                    {
                    	diskPosition = diskDrivePropsVals[12];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Position. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    String cageType = "Not Available";
                    try
                    {
                    	// Index 13 holds a raw cage value. getDiskCageType maps it, and any
                    	// exception keeps "Not Available".
                    	cageType = getDiskCageType(diskDrivePropsVals[13]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Cage Type. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String diskID = "Not Available";  
                    try
                    {
                    	diskID = diskDrivePropsVals[14];
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk ID. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String deviceType = "Not Available";
                    try
                    {
                    	// Device type comes from index 16 through getDiskDeviceType; index 15 is
                    	// skipped.
                    	deviceType = getDiskDeviceType(diskDrivePropsVals[16]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Device Type. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String isLDAllocateable = "Not Available";
                    try
                    {
                    	isLDAllocateable = diskDrivePropsVals[17];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the IsLDAllocateable property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                	String stateOnLoopA = "Not Available";
                    try
                    {
                    	// Loop A and loop B states (indices 18 and 19) go through the same mapping
                    	// helper.
                    	stateOnLoopA = getDiskStateOnLoop(diskDrivePropsVals[18]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopA Property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }        
                    
                    String stateOnLoopB = "Not Available";
                    try
                    {
                    	stateOnLoopB = getDiskStateOnLoop(diskDrivePropsVals[19]);
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopB Property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String alpaOnLoopA = "Not Available";
                    try
                    {
                    	alpaOnLoopA = diskDrivePropsVals[20];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopA property. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String alpaOnLoopB = "Not Available";  
                    try
                    {
                    	alpaOnLoopB = diskDrivePropsVals[21]; 
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopB property, Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunkSize = "Not Available";
                    try
                    {
                    	// One chunk size applies to all ten chunk counts below. If it stays "Not
                    	// Available", each conversion that throws leaves its bucket at 0.0.
                    	chunkSize = diskDrivePropsVals[22];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Chunk Size. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUsedOK = "Not Available";
                    try
                    {
                    	chunksNormalUsedOK = diskDrivePropsVals[23];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedOK. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUsedFail = "Not Available";  
                    try
                    {
                    	chunksNormalUsedFail = diskDrivePropsVals[24];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedFree = "Not Available";
                    try
                    {
                    	chunksNormalUnusedFree = diskDrivePropsVals[25];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFree. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedUninit = "Not Available";
                    try
                    {
                    	chunksNormalUnusedUninit = diskDrivePropsVals[26];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedUninit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksNormalUnusedFail = "Not Available";
                    try
                    {
                    	chunksNormalUnusedFail = diskDrivePropsVals[27];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUsedOK = "Not Available";
                    try
                    {
                    	chunksSpareUsedOK = diskDrivePropsVals[28];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedOK. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUsedFail = "Not Available";
                    try
                    {
                    	chunksSpareUsedFail = diskDrivePropsVals[29];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedFree = "Not Available";					
                    try
                    {
                    	chunksSpareUnusedFree = diskDrivePropsVals[30];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - chunksSpareUnusedFree. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedUninit = "Not Available";
                    try
                    {
                    	chunksSpareUnusedUninit = diskDrivePropsVals[31];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedUninit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String chunksSpareUnusedFail = "Not Available";					
                    try
                    {
                    	chunksSpareUnusedFail = diskDrivePropsVals[32];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedFail. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String uncorrectableReadErrors = "Not Available";
                    try
                    {
                    	uncorrectableReadErrors = diskDrivePropsVals[33];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableReadErrors. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String uncorrectableWriteErrors = "Not Available";  
                    try
                    {
                    	uncorrectableWriteErrors = diskDrivePropsVals[34];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableWriteErrors. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String isESI = "Not Available";
                    try
                    {
                    	isESI = diskDrivePropsVals[35];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - IsESI. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    String esiState = "Not Available";
                    try
                    {
                    	esiState = diskDrivePropsVals[36];
                    }	
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ESIState. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    //Calculate all the Capacity stats here
                    double diskUsedCapacity = 0.0;
                    try
                    {
                    	// Each bucket is converted on its own, so one bad count zeroes only that
                    	// bucket and does not affect the total computed from the others.
                    	diskUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedOK, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskUsedFailedCapacity = 0.0;
                    try
                    {
                    	diskUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskFreeCapacity = 0.0;  
                    try
                    {
                    	diskFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFree, chunkSize);
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Free Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
                    
                    double diskUnusedCapacity = 0.0;
                    try
                    {
                    	diskUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedUninit, chunkSize);
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Capacity. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
                    
                    double diskUnusedFailedCapacity = 0.0;
                    try
                    {
                    	diskUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Failed Capacity. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
					
                    double diskSpareUsedCapacity = 0.0;
                    try
                    {
                        diskSpareUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedOK, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareUsedFailedCapacity = 0.0;
                    try
                    {
                        diskSpareUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareFreeCapacity = 0.0;
                    try
                    {
                        diskSpareFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFree, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Free Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
					
                    double diskSpareUnusedCapacity = 0.0;
                    try
                    {
                        diskSpareUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedUninit, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskSpareUnusedFailedCapacity = 0.0;
                    try
                    {
                        diskSpareUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFail, chunkSize);
                    }
                    catch(Exception e)
                    {
                        out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Failed Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    double diskTotalCapacity = 0.0;
                    try
                    {
						// Total is the sum of all ten normal and spare buckets. Example: used
						// 100.0 + free 50.0 + uninit 40.0 + spare free 10.0, with the rest 0.0,
						// gives 200.0.
						diskTotalCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity + diskUnusedCapacity + diskUnusedFailedCapacity + diskSpareUsedCapacity + diskSpareUsedFailedCapacity + diskSpareFreeCapacity + diskSpareUnusedCapacity + diskSpareUnusedFailedCapacity;
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Total Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    double diskAllocatedCapacity = 0.0;
                    try
                    {
						// Allocated counts only the normal used-OK, used-failed and unused-free
						// buckets. With the example above: 100.0 + 0.0 + 50.0 = 150.0.
						diskAllocatedCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity;
                    }
                    catch(Exception e)
                    {
                    	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Capacity. Message = "+e.getMessage());
                        e.printStackTrace();
                    }	
					
                    double diskAllocatedPercentage = 0.0;
                    try
                    {
                    	// Example: 150.0 / 200.0 * 100.0 = 75.0. When the total is 0.0 this is
                    	// double division, which gives NaN instead of throwing, so the catch does
                    	// not run.
                    	diskAllocatedPercentage = (diskAllocatedCapacity / diskTotalCapacity) * 100.0;
                    }
                    catch(Exception e)
                    {
						out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Percentage. Message = "+e.getMessage());
						e.printStackTrace();
                    }	
				    //if diskDriveCOP is not null proceed.
					if(diskDriveCOP!=null)
					{	
						//Initialize the disk manu serialnumber and model properties to Not Available
						String diskDriveManufacturer = "Not Available";
						String diskDriveSerialNum = "Not Available";
						String diskDriveModel = "Not Available";
						Properties diskProps = new Properties();
						// Fetch the diskPhysicalPackage properties.
						try{
							// If the fetch fails, diskProps stays the empty Properties created
							// above, and the three lookups below fall back to "Not Available".
							diskProps = SMIArrayUtil.fetchDiskPhysicalPackage(client, diskDriveCOP, diskProps);
							
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching Disk Physical Package Properties. Message = "+e.getMessage());
                            e.printStackTrace();		
						}
						out.info("[ ThreeParArrayUtil - updateDiskDrives ] Disk Physical Package Properties = "+diskProps);
						//if not getting manufacturer, serialnumber or model the field will have "Not available" as the value
						try{
							// The getProperty default covers a missing key. Values stored as
							// non-String objects also read as the default.
							diskDriveManufacturer = diskProps.getProperty("Manufacturer","Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Manufacturer property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
						try{
							diskDriveSerialNum = diskProps.getProperty("SerialNumber","Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Serial Number Property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
						try{
							diskDriveModel = diskProps.getProperty("Model", "Not Available");
						}
						catch(Exception e)
						{
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Model Property. Message = "+e.getMessage());
                            e.printStackTrace();
						}
					    try{
							// The new row gets name, model, state and total capacity only.
							// Capacity is stored as a string such as "200.0 GB".
							SANDBUtil.addDiskDriveRow(diskDriveDataObj, raidDeviceId,diskDriveName,diskDriveModel, diskDriveState, diskTotalCapacity +" GB");
						}catch(Exception e){
							out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while modelling the Disk Drive. Message = "+e.getMessage());
                            e.printStackTrace();
						}
                    	// This runs whether or not addDiskDriveRow threw. A failure in add itself
                    	// reaches the per-drive catch, and noOfDrives is not incremented.
                    	DataAccess.add(diskDriveDataObj);
						noOfDrives++;
					}
					else
					{
						// Without a COP no row is written and noOfDrives is unchanged, but the
						// severity check below still runs for this drive.
						out.warning("[ ThreePARArrayUtil - updateDiskDrives ] Disk Drive COP is null");
					}

                    // Any severity other than 5 raises a status event. This covers added drives
                    // both with and without a COP.
                    int diskSeverity = getOperationalStateSeverity(diskDriveState);
                    if(diskSeverity != 5)
                    {
                        // Status events use the DISK_ prefix, while deletion events below use
                        // DISKDRIVE_, so the two are different entity names.
                        String diskEntity = "DISK_"+diskDrivePk;
                        String diskEventMessage = "Disk Drive Operational Status :: "+diskDriveState;
                        SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
                    }

				}catch(Exception diskex){
                  	out.warning("[ ThreePARArrayUtil - updateDiskDrives ] Exception while processing Disk Drive :: "+diskPk+"::Message = "+diskex.getMessage());
                    diskex.printStackTrace();
				}			
			} // added  
			else if (resyncKeys.existingKeys.contains(diskPk)) {  // existing 
				// Existing drives are updated in place. Name, element name, system name, device
				// id, position, cage, disk ID, device type and allocatable flag are not read on
				// this path.
				out.info("[ ThreePARArrayUtil - updateDiskDrives ] Updating Existing Disk Drive = "+diskPk);
				String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
        String[] diskDrivePropsVals = null;
        // Unlike the added path, this call has no try of its own. If it throws, the per-key catch
        // skips the whole update for this drive.
        diskDrivePropsVals = getPropertyValues((CIMInstance)diskDriveInstHt.get(diskDrivePk),DISK_PROPS);
				
        String diskDriveState = "Not Available";  
        try
        {
          diskDriveState = diskDrivePropsVals[2];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive State. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskDriveSize = "0";
        try
        {
          diskDriveSize = diskDrivePropsVals[3];
					// Same size defaulting as the added path.
					if((diskDriveSize == null) || (diskDriveSize.equalsIgnoreCase("Not Available")) || (diskDriveSize.trim().equals("")))
          {
              diskDriveSize = "0";
          }
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Size. Message = "+e.getMessage());
         	e.printStackTrace();										
        }
					
        String diskDriveTemp = "Not Available";
        try
        {
          diskDriveTemp = diskDrivePropsVals[4];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Temperature. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskDriveInitiatorA = "Not Available";
        try
        {
          diskDriveInitiatorA = diskDrivePropsVals[5];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator A. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        String diskDriveInitiatorB = "Not Available";  
        try
        {
          diskDriveInitiatorB = diskDrivePropsVals[6];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Drive Initiator B. Message = "+e.getMessage());
          e.printStackTrace();
        } 
					
        String diskPrimaryPortPath = "Not Available";
        try
        {
          diskPrimaryPortPath = diskDrivePropsVals[7];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Primary Port Path. Message = "+e.getMessage());
          e.printStackTrace();
        } 

        String diskSpeed = "Not Available";
        try
        {
          diskSpeed = diskDrivePropsVals[8];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Speed. Message = "+e.getMessage());
          e.printStackTrace();
        } 
        
      	String stateOnLoopA = "Not Available";
        try
        {
          stateOnLoopA = getDiskStateOnLoop(diskDrivePropsVals[18]);
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopA Property. Message = "+e.getMessage());
          e.printStackTrace();
        }        
          
        String stateOnLoopB = "Not Available";
        try
        {
          stateOnLoopB = getDiskStateOnLoop(diskDrivePropsVals[19]);
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the StateOnLoopB Property. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String alpaOnLoopA = "Not Available";
        try
        {
          alpaOnLoopA = diskDrivePropsVals[20];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopA property. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String alpaOnLoopB = "Not Available";  
        try
        {
          alpaOnLoopB = diskDrivePropsVals[21]; 
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the AlpaOnLoopB property, Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunkSize = "Not Available";
        try
        {
          chunkSize = diskDrivePropsVals[22];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Chunk Size. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUsedOK = "Not Available";
        try
        {
          chunksNormalUsedOK = diskDrivePropsVals[23];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedOK. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUsedFail = "Not Available";  
        try
        {
          chunksNormalUsedFail = diskDrivePropsVals[24];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUsedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedFree = "Not Available";
        try
        {
          chunksNormalUnusedFree = diskDrivePropsVals[25];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFree. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedUninit = "Not Available";
        try
        {
          chunksNormalUnusedUninit = diskDrivePropsVals[26];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedUninit. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksNormalUnusedFail = "Not Available";
        try
        {
          chunksNormalUnusedFail = diskDrivePropsVals[27];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksNormalUnusedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUsedOK = "Not Available";
        try
        {
          chunksSpareUsedOK = diskDrivePropsVals[28];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedOK. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUsedFail = "Not Available";
        try
        {
          chunksSpareUsedFail = diskDrivePropsVals[29];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUsedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedFree = "Not Available";					
        try
        {
          chunksSpareUnusedFree = diskDrivePropsVals[30];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - chunksSpareUnusedFree. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedUninit = "Not Available";
        try
        {
          chunksSpareUnusedUninit = diskDrivePropsVals[31];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedUninit. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String chunksSpareUnusedFail = "Not Available";					
        try
        {
          chunksSpareUnusedFail = diskDrivePropsVals[32];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ChunksSpareUnusedFail. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String uncorrectableReadErrors = "Not Available";
        try
        {
          uncorrectableReadErrors = diskDrivePropsVals[33];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableReadErrors. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String uncorrectableWriteErrors = "Not Available";  
        try
        {
          uncorrectableWriteErrors = diskDrivePropsVals[34];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - UncorrectableWriteErrors. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String isESI = "Not Available";
        try
        {
          isESI = diskDrivePropsVals[35];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - IsESI. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        String esiState = "Not Available";
        try
        {
          esiState = diskDrivePropsVals[36];
        }  
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the property - ESIState. Message = "+e.getMessage());
          e.printStackTrace();
        } 
          
        //Calculate all the Capacity stats here
        double diskUsedCapacity = 0.0;
        try
        {
          diskUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedOK, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskUsedFailedCapacity = 0.0;
        try
        {
          diskUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUsedFail, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Used Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskFreeCapacity = 0.0;  
        try
        {
          diskFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFree, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Free Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        } 
                    
        double diskUnusedCapacity = 0.0;
        try
        {
          diskUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedUninit, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Capacity. Message = "+e.getMessage());
	 	e.printStackTrace();
        }	
                    
        double diskUnusedFailedCapacity = 0.0;
        try
        {
          diskUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksNormalUnusedFail, chunkSize);
        }
        catch(Exception e)
        {
        	out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Unused Failed Capacity. Message = "+e.getMessage());
				 	e.printStackTrace();
        }	
					
        double diskSpareUsedCapacity = 0.0;
        try
        {
          diskSpareUsedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedOK, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
                    
        double diskSpareUsedFailedCapacity = 0.0;
        try
        {
          diskSpareUsedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUsedFail, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Used Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
          
        double diskSpareFreeCapacity = 0.0;
        try
        {
          diskSpareFreeCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFree, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Free Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
                    
        double diskSpareUnusedCapacity = 0.0;
        try
        {
          diskSpareUnusedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedUninit, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskSpareUnusedFailedCapacity = 0.0;
        try
        {
          diskSpareUnusedFailedCapacity = SMICommonUtil.convertBytesIntoGB(chunksSpareUnusedFail, chunkSize);
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while fetching the Disk Spare Unused Failed Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskTotalCapacity = 0.0;
        try
        {
          // The total and allocated figures use the same ten-bucket and three-bucket rules as the
          // added path, so both paths store comparable values.
          diskTotalCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity + diskUnusedCapacity + diskUnusedFailedCapacity + diskSpareUsedCapacity + diskSpareUsedFailedCapacity + diskSpareFreeCapacity + diskSpareUnusedCapacity + diskSpareUnusedFailedCapacity;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Total Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskAllocatedCapacity = 0.0;
        try
        {
          diskAllocatedCapacity = diskUsedCapacity + diskUsedFailedCapacity + diskFreeCapacity;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Capacity. Message = "+e.getMessage());
          e.printStackTrace();
        }
					
        double diskAllocatedPercentage = 0.0;
        try
        {
          // Same NaN result as the added path when the total is 0.0.
          diskAllocatedPercentage = (diskAllocatedCapacity / diskTotalCapacity) * 100.0;
        }
        catch(Exception e)
        {
          out.warning("[ ThreeParArrayUtil - updateDiskDrives ] Exception while calculating the Disk Allocated Percentage. Message = "+e.getMessage());
          e.printStackTrace();
        }
				// State and total capacity are written by one call, and the detailed capacity,
				// loop and error fields by the next. If the first throws, the second is skipped.
				updateDiskDriveState(raidDeviceId,diskDrivePk,diskDriveState,diskTotalCapacity + " GB");
        // Capacity arguments are built as double + " GB", for example 150.0 gives "150.0 GB".
        updateDiskDrive(raidDeviceId.longValue(),diskDrivePk,diskAllocatedCapacity + " GB",diskFreeCapacity + " GB", diskUsedCapacity + " GB", diskSpeed, diskDriveTemp, diskDriveInitiatorA, diskDriveInitiatorB, diskPrimaryPortPath, stateOnLoopA, stateOnLoopB, alpaOnLoopA, alpaOnLoopB,uncorrectableReadErrors, uncorrectableWriteErrors, esiState, diskSpareUsedCapacity + " GB", diskSpareFreeCapacity + " GB");
        int diskSeverity = getOperationalStateSeverity(diskDriveState);
				// Counted before the event check, so a failing event call does not undo the count.
				noOfDrives++;
        if(diskSeverity != 5)
        {
          String diskEntity = "DISK_"+diskDrivePk;
          String diskEventMessage = "Disk Drive Operational Status :: "+diskDriveState;
          SMICommonUtil.generateStatusEvent(diskSeverity,diskEventMessage,raidMOName,diskEntity,"RAID");
        }
      
      } // existing
		}
		
		catch(Exception e)
		{
			// Catches failures on the existing path and anything outside the added path's own
			// catch. Only this key is abandoned.
			out.warning("Exception while trying to Update Disk Drive 3PAR RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
			out.throwing("ThreePARArrayUtil", "updateDiskDrives", e);
		}
	}
	
	// Deletions run after every add and update in this pass.
	for (int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
		String diskPk = (String)resyncKeys.deletedKeys.get(i);
		out.info("Clearing Deleted Disk Drive : "+diskPk);
		try {
			String[] delKeys = UpdateUtil.getKeyValues(diskPk);
			// Keys that do not split into exactly RAID id and identifier are passed over without
			// deleting or raising an event.
			if(delKeys.length == 2)
			{
				// The RAID id comes from the key itself, not from raidDeviceId. A non-numeric
				// first part throws NumberFormatException, which is caught below.
				deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
				String entity = "DISKDRIVE_"+delKeys[1];
				String eventMessage = entity+" DELETED";
				// Each removed drive raises a severity 3 event on its DISKDRIVE_ entity.
				SMICommonUtil.generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
			}
		}
  		catch (Exception e) {
        		// One failed delete is logged, and the remaining deleted keys are still processed.
        		out.warning("Exception while trying to Delete DiskDrive 3PAR RAID : DiskDrivePk : "+diskPk);
        		out.throwing("ThreePARArrayUtil", "updateDiskDrives", e);
		}
	} // for disk drive
	// The cache is replaced with this pass's key list whether or not every add, update or delete
	// above succeeded. The next call diffs against this list.
	diskDrivePkList.put(raidMOName,latestDiskDrivePkList);
	out.info("Updating latestDiskDrivePkList for : " + raidMOName);
    }
}
