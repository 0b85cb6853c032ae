/*
 * Polls the status of storage arrays over SNMP and writes what it reads into the SAN tables. test
 * picks a path by the managed object's type: RAID objects refresh member storage, disks, fans,
 * power supplies, storage pools and volumes, and RAIDController objects refresh one controller
 * battery status. Both paths build OIDs from the RAID's "groupId" user property plus a member id.
 * Each path creates its own SnmpTarget, reuses it for every request on that path, and releases it
 * in a finally block. Values are turned into display strings by EqualLogicUtil and stored through
 * EqualLogicUtil or SANDiskUtil.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.san.utils.EqualLogicUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

public class EqualLogicStatusPoller implements UserTester{
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Resolves the device id from the MO name before checking the type, so a lookup failure is
	 * caught here for any type. RAID and RAIDController objects (type compared ignoring case) are
	 * updated and return -1. Other types, or any exception thrown out of either update, return the
	 * object's current status unchanged.
	 */
	public int test(ManagedObject obj, TopoAPI topoApi) {
		String moName = obj.getName();
		out.finest("Status Poller called for " + moName);

		int severity = obj.getStatus();
		String type = obj.getType();
		String entity = moName + "_STATE";
		try
		{
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			if(type.equalsIgnoreCase("RAID"))
			{
				updateRaidStatus(deviceId, obj, severity, topoApi);
				return -1;			
			}
			else if( type.equalsIgnoreCase("RAIDController") )
			{
				updateRaidControllerStatus(deviceId, obj, severity, topoApi);
				return -1;			
			}
		}
		catch(Exception e)
		{
			// The failure is logged twice and printed, then control falls through to return the
			// unchanged status.
			out.throwing("Exception while trying to perform status poll for "+obj.getName(), e.getMessage(), e);
			out.warning("Exception while trying to perform status poll for "+obj.getName()+e.getMessage());
			e.printStackTrace();
		}
		return severity;
	}
	
	/**
	 * Reads SNMP connection details from the RAID's first child object, not from the RAID object
	 * itself. Exceptions after the checkout are not caught here and propagate to test.
	 */
	private static void updateRaidStatus(Long deviceId, ManagedObject obj,int severity,TopoAPI topoApi) throws Exception
	{
			String[] childKeys = obj.getChildrenKeys();
			TopoObject topoObj = null;
			try {
				// An empty children array makes childKeys[0] throw inside this try, so a RAID with
				// no children is logged and skipped without any SNMP traffic.
				topoObj = (TopoObject)topoApi.checkOut(childKeys[0], 2);
			} catch (Exception e1) {
				out.warning("SAN:::EqualLogicStatusPoller:::Problem while getting TopoObject for EqualLogicRaid"+e1.getMessage());
				out.throwing("SAN:::EqualLogicStatusPoller:::Problem while getting TopoObject for EqualLogicRaid", e1.getMessage(), e1);
				e1.printStackTrace();
				return; 
			}
			String raidName = obj.getName();
			String ipAddress = topoObj.getIpAddress();
			int port = topoObj.getSnmpport();
			String community = topoObj.getCommunity();
			// A missing or non-numeric "timeout" property throws NumberFormatException, which ends
			// the poll and is caught in test.
			int timeout = Integer.parseInt(topoObj.getUserProperty("timeout"));
			// The child object goes back to updateObject before any SNMP request, so later SNMP or
			// parsing failures cannot skip this call.
			topoApi.updateObject(topoObj, true, true);
			
			
			String groupId = obj.getUserProperty("groupId");
			String raidMemberId = EqualLogicUtil.getRaidMemberId(raidName);
			// Each OID is suffixed with groupId.raidMemberId; with groupId "1" and member "2" the
			// first becomes ".1.3.6.1.4.1.12740.2.1.10.1.1.1.2". raidResult is read by position,
			// so entries 0 to 5 must stay in this order.
			String RAID_INFO[] = 
			{
					//raid info
					".1.3.6.1.4.1.12740.2.1.10.1.1"
					+"."+ groupId + "."+ raidMemberId,
					".1.3.6.1.4.1.12740.2.1.13.1.1"+"."+ groupId + "."+ raidMemberId,
					".1.3.6.1.4.1.12740.2.1.1.1.18"+"."+ groupId + "."+ raidMemberId,
					".1.3.6.1.4.1.12740.2.1.10.1.2"+"."+ groupId + "."+ raidMemberId,
					".1.3.6.1.4.1.12740.2.1.10.1.3"+"."+ groupId + "."+ raidMemberId, 
					".1.3.6.1.4.1.12740.2.1.10.1.4"+"."+ groupId + "."+ raidMemberId, 
				};
			// This one target serves the member, disk, fan, power supply, pool and volume
			// requests; each later step replaces its OID or OID list before querying.
			SnmpTarget target = new SnmpTarget();
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setTimeout(timeout);
			target.setSnmpVersion(1);
			target.setAttemptPartial(true);
			target.setAttemptComplete(true);
			target.setObjectIDList(RAID_INFO);
			try {
			String raidResult[] = target.snmpGetList();
			
			// Only total storage gets the " TB" suffix; used storage is stored as the bare
			// getTBFromMB value, and snapshot and replication storage stay raw strings.
			String eqlMemberTotalStorage = EqualLogicUtil.getTBFromMB(raidResult[0]) + " TB";
			String eqlMemberRaidStatus = EqualLogicUtil.getMemberRaidStatus(raidResult[1]);
			String eqlMemberDriveMirroring = EqualLogicUtil.getMemberDriveMirroring(raidResult[2]);
			String eqlMemberUsedStorage = EqualLogicUtil.getTBFromMB(raidResult[3]);		
			String eqlMemberSnapStorage = raidResult[4];
			String eqlMemberReplStorage = raidResult[5];
			// Free storage is the difference of the two getTBFromMB results: "2.0" total and "0.5"
			// used give "1.5". A result that is not numeric throws NumberFormatException and ends
			// the RAID poll.
			String eqlMemberFreeStorage = (Double.parseDouble(EqualLogicUtil.getTBFromMB(raidResult[0])) - Double.parseDouble(EqualLogicUtil.getTBFromMB(raidResult[3])))+"";
			
			out.finest("eqlMemberTotalStorage: "+eqlMemberTotalStorage);
			out.finest("eqlMemberRaidStatus: "+eqlMemberRaidStatus);
			out.finest("eqlMemberDriveMirroring: "+eqlMemberDriveMirroring);
			out.finest("eqlMemberUsedStorage: "+eqlMemberUsedStorage);
			out.finest("eqlMemberSnapStorage: "+eqlMemberSnapStorage);
			out.finest("eqlMemberReplStorage: "+eqlMemberReplStorage);

			//TB
			EqualLogicUtil.updateRaidInfo(deviceId, eqlMemberTotalStorage, eqlMemberRaidStatus, eqlMemberDriveMirroring, 
					eqlMemberUsedStorage, eqlMemberFreeStorage, eqlMemberSnapStorage, eqlMemberReplStorage);
			
			ArrayList diskList = new ArrayList();
			// The same target is reused to walk the disk table for every member. Rows are then
			// kept only when the OID component before the disk id equals raidMemberId.
			target.setObjectIDList(EqualLogicUtil.DISK_DRIVE_INFO);
			// Each row of the result is one disk instance: an array of varbinds whose first OID
			// identifies the disk.
			SnmpVarBind[][] diskDriveInfoVarbind = target.snmpGetAllVariableBindings();

			out.info("Disk Drive Info varbind: "+diskDriveInfoVarbind);

			if(diskDriveInfoVarbind != null)
			{	
				for(int k =0 ; k < diskDriveInfoVarbind.length ; k++)
				{
					String diskDriveId = "";
					String eqlDiskModelNumber = ""; 
					String eqlDiskStatus = "";
					String eqlDiskSize = ""; 
					String eqlDiskRevisionNumber = "";
					String eqlDiskSerialNumber = "";
					String eqlDiskAdminStatus = "";
					String eqlDiskSlot = "";
					String eqlDiskTypeEnum = ""; 
					SnmpVarBind[] diskDriveVarBindArray = (SnmpVarBind[])diskDriveInfoVarbind[k];
					String diskOid = diskDriveVarBindArray[0].getObjectID().toString();
					// Only the second-to-last OID component is compared. For an OID ending ".2.5"
					// with raidMemberId "2", trimming ".5" leaves text ending ".2", so the row
					// matches. A row ending ".12.5" does not match.
					if(diskOid.substring(0, diskOid.lastIndexOf(".")).endsWith("." + raidMemberId))
					{
						diskDriveId = EqualLogicUtil.getDiskDriveId(diskDriveVarBindArray[0]);
						out.info("diskDriveId: "+diskDriveId);
						SnmpVar[] diskDriveVarArr = SnmpUtil.getVariablesFromVarBinds(diskDriveVarBindArray);
						// If no variables come back, the disk is still added, with all its detail
						// fields left as empty strings.
						if(diskDriveVarArr != null)
						{
							// Positions 0 to 7 are read as model, status, size, revision, serial,
							// admin status, slot and type; status, admin status and type are
							// mapped by EqualLogicUtil, and the rest are stored as returned.
							String[] resultArr = SnmpUtil.processResponse(diskDriveVarArr);
							eqlDiskModelNumber = resultArr[0]; 
							eqlDiskStatus = EqualLogicUtil.getDiskStatus(resultArr[1]);
							eqlDiskSize = resultArr[2]; 
							eqlDiskRevisionNumber = resultArr[3];
							eqlDiskSerialNumber = resultArr[4];
							eqlDiskAdminStatus = EqualLogicUtil.getDiskAdminStatus(resultArr[5]);
							eqlDiskSlot = resultArr[6];
							eqlDiskTypeEnum = EqualLogicUtil.getDiskType(resultArr[7]);
							out.info("eqlDiskModelNumber: "+eqlDiskModelNumber);
							out.info("eqlDiskStatus: "+eqlDiskStatus);
							out.info("eqlDiskSize: "+eqlDiskSize);
							out.info("eqlDiskRevisionNumber: "+eqlDiskRevisionNumber);
							out.info("eqlDiskSerialNumber: "+eqlDiskSerialNumber);
							out.info("eqlDiskAdminStatus: "+eqlDiskAdminStatus);
							out.info("eqlDiskSlot: "+eqlDiskSlot);
							out.info("eqlDiskTypeEnum: "+eqlDiskTypeEnum);
						}
						String diskId = diskDriveId;
						Properties diskProp = new Properties();
	                    // The disk MO name joins device id and drive id, for example device 42 and
	                    // drive 3 give "DISK_42_3".
	                    String diskMOName = "DISK_"+deviceId+"_"+diskDriveId;
	                    out.info("[ EqualLogicDataModeller - modelData ] Disk MO Name = "+diskMOName);
                       
                        String parentName = SANDBUtil.getMONameFromDeviceId(deviceId);
                        
                        // Properties rejects null values, so a null parent name or detail value
                        // throws NullPointerException here and ends the poll. PARENT_ID is stored
                        // as the Long device id, not as a string.
                        diskProp.put("MO_PARENT_NAME",parentName);
                        diskProp.put("MO_NAME",diskMOName);
                        diskProp.put("MO_DISPLAY_NAME",diskMOName);
                        diskProp.put("MO_TYPE","DISK");
                        diskProp.put("MO_IS_CONTAINER","false");
                        // The model id "35" set here is the same value passed to updateDiskDrives
                        // below.
                        diskProp.put("MO_MODEL_ID","35");
                        diskProp.put("MODEL",eqlDiskModelNumber);
                        diskProp.put("FIRMWARE_VERSION", eqlDiskRevisionNumber);                       
                        diskProp.put("SERIAL_NUMBER", eqlDiskSerialNumber);		                       
                        diskProp.put("PARENT_ID",deviceId);	
						diskProp.put("DISK_TYPE", eqlDiskTypeEnum);    
						diskProp.put("RAW_CAPACITY", eqlDiskSize);
						diskProp.put("ONLINE_STATE", eqlDiskStatus);
						diskProp.put("ADMIN_STATE", eqlDiskAdminStatus);
						diskProp.put("SLOT", eqlDiskSlot);
						
                        diskList.add(diskProp);
					}
				}
			}
			try {
				// The list may be empty when no row matched this member. A failure here is logged
				// and swallowed, so fans, power supplies, pools and volumes are still polled.
				SANDiskUtil.updateDiskDrives("35", deviceId, diskList);
			} catch (Exception e1) {
				out.warning("[ EMCClariionUtil- updateDiskDrivesStatus ] Exception while updating disk drive information. Message = "+e1.getMessage());
	            e1.printStackTrace();
			}
			
			// Getting Individual Fan States
			String fanIdArr[] = EqualLogicUtil.getFanIdsForRaid(deviceId);
			for(int i=0 ; i < fanIdArr.length ; i++) 
			{
				// The fan ids come from stored data, not from an SNMP walk. Each fan is one
				// single-OID get whose result is mapped by getFanState and stored.
				String FAN_INFO = ".1.3.6.1.4.1.12740.2.1.7.1.4"+"."	//fan
											+groupId + "."
											+raidMemberId + "."
											+fanIdArr[i];
				target.setObjectID(FAN_INFO);
				String fanState = EqualLogicUtil.getFanState(target.snmpGet());
				out.finest("fanState: "+fanState);
				EqualLogicUtil.updateFanInfo(deviceId, fanIdArr[i], fanState);
			}
			
			//Getting PS State and PS Fan State for Individual PS
			String psIdArr[] = EqualLogicUtil.getPSIdsForRaid(deviceId);
			for(int i=0 ; i < psIdArr.length ; i++) 
			{
				// Two OIDs per power supply; result[0] is mapped as the supply state and result[1]
				// as its fan status.
				String PS_INFO[] = {
											".1.3.6.1.4.1.12740.2.1.8.1.3"+"."		//ps
											+groupId + "."
											+raidMemberId + "."
											+psIdArr[i],
											".1.3.6.1.4.1.12740.2.1.8.1.4"+"."
											+groupId + "."
											+raidMemberId + "."
											+psIdArr[i]
				};
				target.setObjectIDList(PS_INFO);
				String result[] = target.snmpGetList();
				
				String psState = EqualLogicUtil.getPsState(result[0]);
				String psFanStatus = EqualLogicUtil.getPsFanStatus(result[1]);
				
				out.finest("psState: "+ psState);
				out.finest("psFanStatus: "+ psFanStatus);
				EqualLogicUtil.updatePSInfo(deviceId, psIdArr[i],psState,psFanStatus);
				
				SnmpVarBind[][] psInfoVarbind = target.snmpGetAllVariableBindings();
			}
			
			//Get Individual Storage Pool Information
			String storagePool[]= EqualLogicUtil.getStoragePoolIdsForRaid(deviceId);
			for(int i =0 ; i<storagePool.length; i++)
			{
				// Pool OIDs are suffixed with groupId.poolId only, without the member id used in
				// the member, disk, fan and supply OIDs.
				String STORAGE_POOL_INFO[] = {
												".1.3.6.1.4.1.12740.16.1.2.1.1"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.2.1.2"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.2.1.3"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.1.1.2"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.2.1.8"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.2.1.13"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i],
												".1.3.6.1.4.1.12740.16.1.2.1.16"+"."      //storage pool 
												+ groupId +"."
												+ storagePool[i]
								};
				String STORAGE_POOL_INFO_RESULT[] = new String[STORAGE_POOL_INFO.length];
				
				for(int j = 0 ; j < STORAGE_POOL_INFO.length ; j++)
				{
					// The first three values are fetched as SnmpVar and cast to SnmpCounter64, so
					// the agent must return that type for them. The other four are fetched as
					// plain strings.
					if(j<3) // Handling only first 3 as they will have unsigned 64 bit int
					{
						SnmpVar val = target.snmpGet(new SnmpOID(STORAGE_POOL_INFO[j]));
						if(val != null && !(val.toString().equalsIgnoreCase("null")) )
						{
							long capacityInMB = Long.parseLong(((SnmpCounter64)val).getNumericValueAsString());
							// Converts MB to GB and truncates to three decimals: 1536 MB gives 1.5
							// * 1000 = 1500, then 1500 / 1000 gives "1.5 GB"; 1000 MB gives
							// 976.5625, truncated to 976, giving "0.976 GB".
							float capacityInGB = (long)((Float.parseFloat(capacityInMB+"")/1024)*1000);
							STORAGE_POOL_INFO_RESULT[j] =  capacityInGB/1000 + " GB" ;
						}
						else
						{
							// A null reply, or a reply whose text is "null" in any case, is stored
							// as "Not Available".
							STORAGE_POOL_INFO_RESULT[j] = "Not Available";
						}
					}
					else
					{
						target.setObjectID(STORAGE_POOL_INFO[j]);
						STORAGE_POOL_INFO_RESULT[j] = target.snmpGet();
					}
				}
				
				String stPoolTotalSpace = STORAGE_POOL_INFO_RESULT[0];
				String stPoolUsedSpace = STORAGE_POOL_INFO_RESULT[1];
				String stPoolFreeSpace = STORAGE_POOL_INFO_RESULT[2];
				// Only index 3 is mapped through getStoragePoolState; counts and space strings are
				// stored as read.
				String stPoolStatus = EqualLogicUtil.getStoragePoolState(STORAGE_POOL_INFO_RESULT[3]);
				String stPoolMemberCount = STORAGE_POOL_INFO_RESULT[4];
				String stPoolSnapShotCount = STORAGE_POOL_INFO_RESULT[5];
				String stPoolVolumeCount = STORAGE_POOL_INFO_RESULT[6];	
				
				out.info("stPoolTotalSpace: "+stPoolTotalSpace);
				out.info("stPoolUsedSpace: "+stPoolUsedSpace);
				out.info("stPoolFreeSpace: "+stPoolFreeSpace);
				out.info("stPoolStatus: "+stPoolStatus);
				out.info("stPoolMemberCount: "+stPoolMemberCount);
				out.info("stPoolSnapShotCount: "+stPoolSnapShotCount);
				out.info("stPoolVolumeCount: "+stPoolVolumeCount);
				
				EqualLogicUtil.updateStoragePoolInfo(deviceId, storagePool[i], stPoolStatus, stPoolTotalSpace, stPoolUsedSpace, stPoolFreeSpace, stPoolMemberCount, stPoolSnapShotCount, stPoolVolumeCount);
				
			}
		
			//Get Individual Storage Volume Information
			String storageVolume[]= EqualLogicUtil.getStorageVolumeIdsForRaid(deviceId);
			for(int i =0 ; i<storageVolume.length; i++)
			{
				String stVolumeIndex = storageVolume[i];
				// Volume OIDs use raidMemberId.volumeIndex with no groupId. The status is mapped
				// with the same getStoragePoolState helper used for pools.
				String STORAGE_VOLUME_INFO = 
						".1.3.6.1.4.1.12740.5.1.7.1.1.2"	+"."      //storage volume 
						+ raidMemberId +"."
						+ stVolumeIndex ;
				
				target.setObjectID(STORAGE_VOLUME_INFO);
				String stVolumeStatus = EqualLogicUtil.getStoragePoolState(target.snmpGet());
				
				EqualLogicUtil.updateStorageVolumeInfo(deviceId, stVolumeIndex, stVolumeStatus);
			}
		
			
			
			} finally {
			// Close SNMP Session
			target.releaseResources();
			}
			
	}
	
	
	/**
	 * Unlike the RAID path, connection details come from the controller object itself, cast to
	 * TopoObject. groupId comes from the parent RAID object, and the member id is looked up by the
	 * RAID's device id instead of being parsed from a name.
	 */
	private static void updateRaidControllerStatus(Long deviceId, ManagedObject obj, int severity,TopoAPI topoApi) throws Exception
	{
			String name = obj.getName();
			String ipAddress = ((TopoObject)obj).getIpAddress();
			int port = ((TopoObject)obj).getSnmpport();
			String community = ((TopoObject)obj).getCommunity();
			int timeout = Integer.parseInt(((TopoObject)obj).getUserProperty("timeout"));
			
			String parentRaidName = ((TopoObject)obj).getParentKey();
			// If the parent name is unknown and getByName returns null, reading groupId throws,
			// and the exception reaches test, which keeps the current status.
			ManagedObject raidObject = topoApi.getByName(parentRaidName);
			Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(parentRaidName);
			String groupId = raidObject.getUserProperty("groupId");
			String raidMemberId = EqualLogicUtil.getRaidMemberIdForRaid(raidDeviceId);
			String controllerIndex = EqualLogicUtil.getControllerIndex(deviceId);
			
			// The single OID is groupId.raidMemberId.controllerIndex appended to the battery
			// status column.
			String CONTROLLER_INFO = ".1.3.6.1.4.1.12740.4.1.1.1.5"+"."      //controller battery status 
					+ groupId + "."
					+ raidMemberId +"."
					+ controllerIndex;
			
			SnmpTarget target = new SnmpTarget();
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setTimeout(timeout);
			target.setSnmpVersion(1);
			target.setAttemptPartial(true);
			target.setAttemptComplete(true);
			target.setObjectID(CONTROLLER_INFO);
			try {
						
			String controllerBatteryStatus = EqualLogicUtil.getControllerBatteryStatus(target.snmpGet());
			
			out.finest("controllerBatteryStatus: "+ controllerBatteryStatus);
			
			EqualLogicUtil.updateControllerBatteryStatus(deviceId, controllerBatteryStatus);
			
			} finally {
			// Runs whether or not the get or the update throws, so the session is closed on every
			// exit from the try.
			target.releaseResources();
			}
	}
	
	
	
}
