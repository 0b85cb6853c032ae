/*
 * Maps storage-array inventory, reported through SmCliInfo holder objects, onto persistence rows
 * for disk drives, volume groups, volumes, LUN maps, host groups, hosts and component health, and
 * keeps those rows in step across polls. The add methods only stage Row objects in a DataObject
 * that the caller supplies; the update, delete and resync methods work on the database directly
 * through DataAccess and SANDBUtil. For volume groups, volumes, LUN maps, host groups and hosts,
 * the keys seen on the previous pass are cached in static Properties maps keyed by RAID name. On
 * first use these maps are seeded from the database and then compared with keys built from the
 * current report to decide which rows to add, refresh or delete. Volume group and volume
 * additions, renames, deletions and status changes are also raised as events through the EventAPI,
 * while disk drives are handed to SANDiskUtil as lists of Properties.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Every member is static, so the only state shared between calls is the logger and the per-RAID
 * key caches declared beside the resync methods; those caches live for the whole process and are
 * shared by all callers.
 */
public class LsiArrayUtil
{
	static Logger out = Logger.getLogger("com.adventnet.san.utils");
	
	/**
	 * Stages a disk in two tables. SANDBUtil.addDiskDriveRow receives the generic identifier,
	 * model, status and capacity values. A second, LsiDiskDrive row with the same RAID_ID and
	 * DISK_IDENTIFIER then carries the array-specific columns. Nothing is persisted until the
	 * caller saves dataObject. Any exception is logged and swallowed, so callers never see it
	 * despite the throws clause, and work that SANDBUtil.addDiskDriveRow already did is not
	 * undone.
	 */
	public static void addDiskDriveRow (DataObject dataObject, Object deviceId, SmCliInfo.DiskDriveInfo diskDriveInfo) throws Exception
	{
		try
		{
			SANDBUtil.addDiskDriveRow(dataObject, deviceId, diskDriveInfo.identifier, diskDriveInfo.model, diskDriveInfo.status, diskDriveInfo.capacity);
			// LsiDiskDrive is keyed by RAID_ID plus DISK_IDENTIFIER, the same pair that
			// updateDiskDrive, deleteDiskDrive and isDiskDriveExisting match on. Writing a
			// different identifier here would make those methods miss the row.
			Row diskDriveRow = new Row("LsiDiskDrive");
			diskDriveRow.set("RAID_ID", deviceId);
			diskDriveRow.set("DISK_IDENTIFIER", diskDriveInfo.identifier);
			diskDriveRow.set("WWN", diskDriveInfo.wwn);
			diskDriveRow.set("DRIVE_PATH_REDUNDANCY", diskDriveInfo.drivePathRedundancy);
			diskDriveRow.set("FIRMWARE_VERSION", diskDriveInfo.fwVersion);
			diskDriveRow.set("SERIAL_NUMBER", diskDriveInfo.serialNumber);
			diskDriveRow.set("MODE", diskDriveInfo.mode);
			diskDriveRow.set("ASSOC_VOLUME_GROUP", diskDriveInfo.assocVolumeGroup);
			diskDriveRow.set("USABLE_CAPACITY", diskDriveInfo.usableCapacity);
			diskDriveRow.set("PRODUCT_ID", diskDriveInfo.productId);
			dataObject.addRow(diskDriveRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addDiskDrive : "+diskDriveInfo);
			// Logger.throwing logs at FINER, so the stack trace only appears when FINER is enabled
			// for this logger; the warning line above records the failing input.
			out.throwing("addDiskDriveRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Check whether a DiskDrive exist in the Database.
	 * @param diskDriveTable TableName in which the Disk Info is looked up.
	 * @param raidDeviceId DeviceId of the RAID Object
	 * @param diskIdentifier Identifier of the disk
	 */
	public static boolean isDiskDriveExisting(String diskDriveTable, Object raidDeviceId, String diskIdentifier)
	{
		out.fine("diskDriveTable : "+diskDriveTable+" raidDeviceId : "+raidDeviceId+ 
				" diskIdentifier : "+diskIdentifier);
		try
		{
			// The second condition is joined with and, so a disk identifier only counts when it
			// belongs to the given RAID. The table name is a parameter because DiskDrive and
			// LsiDiskDrive both carry RAID_ID and DISK_IDENTIFIER columns, as deleteDiskDrive also
			// relies on.
			Criteria criteria = new Criteria(new Column(diskDriveTable, "RAID_ID"), raidDeviceId, 0);
			criteria = criteria.and(new Column(diskDriveTable, "DISK_IDENTIFIER"), diskIdentifier, 0);
			
			DataObject dataObject = DataAccess.get(diskDriveTable,criteria);
			// A null DataObject and a DataObject with no rows for the table both mean "absent".
			// Because lookup errors also return false, a false result cannot tell a missing disk
			// from a failed query.
			if(dataObject == null)
			{
				return false;
			}
			Iterator iter = dataObject.getRows(diskDriveTable);
			
			if (!iter.hasNext())
			{
				return false;
			}
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to check DiskDrive existence for the DiskId "+diskIdentifier+" In Table : "+diskDriveTable);
			out.throwing("SANDBUtil", "isDiskDriveExisting", e);
			return false;
		}
	}
	
	/**
	 * Stages one LsiVolumeGroup row keyed by DEVICE_ID plus VOLGRP_ID, the pair that
	 * updateVolumeGroup, deleteVolumeGroup and getVolumeGroupStatus use. The info's status field
	 * is stored in the STATE column, which is the column getVolumeGroupStatus reads back for
	 * change detection. Errors are logged and not rethrown.
	 */
	public static void addVolumeGroupRow (DataObject dataObject, Object deviceId, SmCliInfo.VolumeGroupInfo volGrpInfo) throws Exception
	{
		try
		{	
			Row volumeGrpRow = new Row("LsiVolumeGroup");
			volumeGrpRow.set("DEVICE_ID", deviceId);
			volumeGrpRow.set("VOLGRP_ID", volGrpInfo.id);
			volumeGrpRow.set("RAID_LEVEL", volGrpInfo.raidLevel);
			volumeGrpRow.set("STATE", volGrpInfo.status);
			volumeGrpRow.set("FREE_CAPACITY", volGrpInfo.freeCapacity);
			dataObject.addRow(volumeGrpRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addVolumeGroup : "+volGrpInfo);
			out.throwing("addVolumeGroupRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Stages one LsiVolume row. VOLUME_ID holds the volume's name, and updateVolume, deleteVolume,
	 * getVolumeStatus and getVolumeWWN all look rows up by that name. The WWN column is what
	 * getVolumeName searches, which lets updateVolumes recognise a renamed volume. Errors are
	 * logged and not rethrown.
	 */
	public static void addVolumeRow (DataObject dataObject, Object deviceId, SmCliInfo.VolumeInfo volumeInfo) throws Exception
	{
		try
		{
			Row volumeRow = new Row("LsiVolume");
			volumeRow.set("DEVICE_ID", deviceId);
			volumeRow.set("VOLGRP_ID", volumeInfo.volGrpId);
			volumeRow.set("VOLUME_ID", volumeInfo.name);
			volumeRow.set("RAID_LEVEL", volumeInfo.raidLevel);
			volumeRow.set("CAPACITY", volumeInfo.capacity);
			volumeRow.set("WWN", volumeInfo.wwn);
			volumeRow.set("STATUS", volumeInfo.status);
			volumeRow.set("READ_CACHE", volumeInfo.readCache);
			volumeRow.set("WRITE_CACHE", volumeInfo.writeCache);
			volumeRow.set("CURRENT_OWNER", volumeInfo.currentOwner);
			dataObject.addRow(volumeRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addVolume : "+volumeInfo);
			out.throwing("addVolumeRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Stages one LsiLunMap row per volume/LUN pair. DEVICE_ID, VOLUME_ID and LUN together are the
	 * key that updateVolumeLunMap and deleteVolumeLunMap match on. HOST_GROUP_NAME is the only
	 * column that updateVolumeLunMap later changes.
	 */
	public static void addVolumeLunMapRow (DataObject dataObject, Object deviceId, SmCliInfo.VolumeLunMapInfo volLunMapInfo) throws Exception
	{
		try
		{
			Row lunMapRow = new Row("LsiLunMap");
			lunMapRow.set("DEVICE_ID", deviceId);
			lunMapRow.set("VOLUME_ID", volLunMapInfo.volume);
			lunMapRow.set("LUN", volLunMapInfo.lun);
			lunMapRow.set("HOST_GROUP_NAME", volLunMapInfo.hostGroup);
			dataObject.addRow(lunMapRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addVolumeLunMap : "+volLunMapInfo);
			out.throwing("addVolumeLunMapRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Writes one LsiHostGroup row per port WWN, each repeating the group, host and type. For
	 * example, two WWNs give two rows. When the WWN array is null or empty, a single row is
	 * written with no HOST_PORT_WWN. Unlike addLsiHostGroupRow, WWN entries are not filtered, so
	 * empty or placeholder values are stored as they come.
	 */
	public static void addHostGroupRow (DataObject dataObject, Object deviceId, SmCliInfo.HostGroupInfo hostGroupInfo) throws Exception
	{
		try
		{
			if ((hostGroupInfo.hostPortWwns != null) && (hostGroupInfo.hostPortWwns.length > 0)) // Add one - to - many rows for hostGroup
			{
				for(int p=0; p<hostGroupInfo.hostPortWwns.length; p++)
				{
					Row hostGroupRow = new Row("LsiHostGroup");
					hostGroupRow.set("DEVICE_ID", deviceId);
					hostGroupRow.set("HOST_GROUP_NAME", hostGroupInfo.hostGroupName);
					hostGroupRow.set("HOST_NAME", hostGroupInfo.hostName);
					hostGroupRow.set("HOST_PORT_WWN", hostGroupInfo.hostPortWwns[p]);
					hostGroupRow.set("TYPE", hostGroupInfo.hostType);
					dataObject.addRow(hostGroupRow);
				}
			}
			else
			{
	            Row hostGroupRow = new Row("LsiHostGroup");
	            hostGroupRow.set("DEVICE_ID", deviceId);
	            hostGroupRow.set("HOST_GROUP_NAME", hostGroupInfo.hostGroupName);
	            hostGroupRow.set("HOST_NAME", hostGroupInfo.hostName);
	            hostGroupRow.set("TYPE", hostGroupInfo.hostType);
	            dataObject.addRow(hostGroupRow);
			}
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addHostGroup : "+hostGroupInfo);
			out.throwing("addHostGroupRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Stages a minimal LsiHostGroup row holding only the device, group and WWN. updateHostGroups
	 * pairs it with the object-typed addHostRow so that group membership and host details land in
	 * separate tables. Failures are printed and swallowed.
	 */
	public static void addHostGroupRow (DataObject dobj, Long deviceId, String hostGroupName, String portWwn)throws Exception
	{
		try
		{
			Row hostGroupRow = new Row("LsiHostGroup");
			hostGroupRow.set("DEVICE_ID", deviceId);
			hostGroupRow.set("HOST_GROUP_NAME", hostGroupName);
			hostGroupRow.set("HOST_PORT_WWN", portWwn);
			dobj.addRow(hostGroupRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while adding hostGroup info for hostGroupName :: "+hostGroupName);
			e.printStackTrace();
		}
	}
	
	/**
	 * Like addHostGroupRow, but it drops null, empty and "NotAvailable" WWNs and writes no
	 * HOST_NAME or TYPE. For example, {"w1", "", "NotAvailable"} yields one row for "w1". A null
	 * or empty array, or one in which no entry passes, adds nothing at all.
	 */
	public static void addLsiHostGroupRow (DataObject dataObject, Object deviceId, SmCliInfo.HostGroupInfo hostGroupInfo) throws Exception
	{
		try
		{
			if ((hostGroupInfo.hostPortWwns != null) && (hostGroupInfo.hostPortWwns.length > 0))
			{
				for(int p=0; p<hostGroupInfo.hostPortWwns.length; p++)
				{
					if((hostGroupInfo.hostPortWwns[p] != null) && (!hostGroupInfo.hostPortWwns[p].equals("")) && (!hostGroupInfo.hostPortWwns[p].equals("NotAvailable")))
					{
						Row hostGroupRow = new Row("LsiHostGroup");
						hostGroupRow.set("DEVICE_ID", deviceId);
						hostGroupRow.set("HOST_GROUP_NAME", hostGroupInfo.hostGroupName);
						hostGroupRow.set("HOST_PORT_WWN", hostGroupInfo.hostPortWwns[p]);
						dataObject.addRow(hostGroupRow);
					}
				}
			}
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addHostGroup : "+hostGroupInfo);
			out.throwing("addLsiHostGroupRow", e.getMessage(), e);
		}
	}
	
	/**
	 * Stages one LsiHost row with every column given directly, including ALIAS. The resync methods
	 * call it with an alias of "" when none can be matched to the port.
	 */
	public static void addHostRow (DataObject dobj, Object deviceId, Object hostName, Object portWwn, Object hostType, Object hostAlias) throws Exception
	{
		try
		{
			Row hostGroupRow = new Row("LsiHost");
			hostGroupRow.set("DEVICE_ID", deviceId);
			hostGroupRow.set("HOST_NAME", hostName);
			hostGroupRow.set("HOST_PORT_WWN", portWwn);
			hostGroupRow.set("TYPE", hostType);
			hostGroupRow.set("ALIAS", hostAlias);
			dobj.addRow(hostGroupRow);
		}
		catch (Exception e)
		{
			out.warning("Exception while adding hostInfo for hostGroupName :: "+hostName);
			e.printStackTrace();
		}
	}
	
	/**
	 * The LsiHost counterpart of addHostGroupRow: it writes one row per port WWN with no filtering
	 * and no ALIAS column, or a single row without a WWN when the array is null or empty. Errors
	 * are printed and not rethrown.
	 */
	public static void addHostRow (DataObject dobj, Object deviceId, SmCliInfo.HostInfo hostInfo) throws Exception
	{
		// LsiHost
		try
		{
			if((hostInfo.hostPortWwns != null) && (hostInfo.hostPortWwns.length > 0))
			{
				
				for(int p=0; p<hostInfo.hostPortWwns.length; p++)
				{
					Row hostRow = new Row("LsiHost");
					hostRow.set("DEVICE_ID", deviceId);
					hostRow.set("HOST_NAME", hostInfo.hostName);
					hostRow.set("HOST_PORT_WWN", hostInfo.hostPortWwns[p]);
					hostRow.set("TYPE", hostInfo.hostType);
					dobj.addRow(hostRow);
				}
			}
			else
			{
				Row hostRow = new Row("LsiHost");
				hostRow.set("DEVICE_ID", deviceId);
				hostRow.set("HOST_NAME", hostInfo.hostName);
				hostRow.set("TYPE", hostInfo.hostType);
				dobj.addRow(hostRow);
			}
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to add LsiHost");
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one LsiHost row per usable WWN, skipping null, empty and "NotAvailable" entries. When
	 * an alias array is present, each alias is taken from the same index as its WWN. If hostAlias
	 * and hostPortWwns are both null or empty, nothing is added.
	 */
	public static void addHostRow (DataObject dobj, Object deviceId, String hostName, String[] hostPortWwns, String hostType, String[] hostAlias) throws Exception
	{
		// LsiHost
		try
		{
			if((hostPortWwns != null) && (hostPortWwns.length > 0) && (hostAlias != null) && (hostAlias.length > 0))
			{
				for(int p=0; p<hostPortWwns.length; p++)
				{
					if((hostPortWwns[p] != null) && (!hostPortWwns[p].equals("")) && (!hostPortWwns[p].equals("NotAvailable")))
					{
						String hostAliasName = "NotAvailable";
						// This inner try stops a short alias array from aborting the remaining
						// WWNs. For example, with WWNs {w1, w2} and aliases {a1}, reading
						// hostAlias[1] throws ArrayIndexOutOfBoundsException, so w2 keeps the
						// "NotAvailable" default while w1 gets a1.
						try
						{
							hostAliasName = hostAlias[p];
						}
						catch(Exception e)
						{
							out.warning("Exception while trying to add LsiHost. Message = "+e.getMessage());
							e.printStackTrace();
						}
						Row hostRow = new Row("LsiHost");
						hostRow.set("DEVICE_ID", deviceId);
						hostRow.set("HOST_NAME", hostName);
						hostRow.set("HOST_PORT_WWN", hostPortWwns[p]);
						hostRow.set("TYPE", hostType);
						hostRow.set("ALIAS", hostAliasName);
						dobj.addRow(hostRow);
					}
				}
			}
			else if ((hostPortWwns != null) && (hostPortWwns.length > 0))
			{
				// Without aliases, the same WWN filter applies and every row's alias is
				// "NotAvailable".
				for(int p=0; p<hostPortWwns.length; p++)
				{
					if((hostPortWwns[p] != null) && (!hostPortWwns[p].equals("")) && (!hostPortWwns[p].equals("NotAvailable")))
					{
						Row hostRow = new Row("LsiHost");
						hostRow.set("DEVICE_ID", deviceId);
						hostRow.set("HOST_NAME", hostName);
						hostRow.set("HOST_PORT_WWN", hostPortWwns[p]);
						hostRow.set("TYPE", hostType);
						hostRow.set("ALIAS", "NotAvailable");
						dobj.addRow(hostRow);
					}
				}
			}
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to add LsiHost");
			e.printStackTrace();
		}
	}
	
	/**
	 * Hands each component of the tray to addComponentHealthInfo under the tray's name. That
	 * method catches its own errors, so one bad component does not stop the loop. A null component
	 * array throws here and is logged, adding nothing.
	 */
	public static void addTrayComponentHealthInfo (DataObject dataObject, Object deviceId, SmCliInfo.TrayEnclosureInfo trayEnclosureInfo) throws Exception
	{
		try
		{
			String trayName = trayEnclosureInfo.name;
			SmCliInfo.ComponentHealthInfo[] componentHealthInfoArr = trayEnclosureInfo.componentHealthInfoArr;
			for(int i=0; i<componentHealthInfoArr.length; i++)
			{
				SmCliInfo.ComponentHealthInfo compInfo = componentHealthInfoArr[i];
				addComponentHealthInfo(dataObject, deviceId, trayName, compInfo);
			}
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addTrayComponentHealthInfo for Tray/Enc : "+trayEnclosureInfo);
			out.throwing("addTrayComponentHealthInfo Row", e.getMessage(), e);
		}
	}
	
	/**
	 * Stages a component-level row whose SUB_COMPONENT_NAME is "", then one row per subcomponent
	 * that repeats the tray and component name. For example, a component with two subcomponents
	 * gives three rows. updateComponentHealthInfo matches the component row by that same empty
	 * sub-name.
	 */
	public static void addComponentHealthInfo (DataObject dataObject, Object deviceId, String trayName, SmCliInfo.ComponentHealthInfo compInfo) throws Exception
	{
		try
		{
			String compName = compInfo.name;
			String compStatus = compInfo.status;
			String compDetails = compInfo.details;
			Row componentHealthRow = new Row("LsiComponentHealthInfo");
			componentHealthRow.set("DEVICE_ID", deviceId);
			componentHealthRow.set("ENCLOSURE_TRAY_NAME", trayName);
			componentHealthRow.set("COMPONENT_NAME", compName);
			componentHealthRow.set("SUB_COMPONENT_NAME", "");
			componentHealthRow.set("STATUS", compStatus);
			componentHealthRow.set("DETAILS", compDetails);
			dataObject.addRow(componentHealthRow);
			// With no subcomponent array, only the component-level row is staged.
			SmCliInfo.SubComponentHealthInfo[] subComponentHealthInfoArr = compInfo.subComponentHealthInfoArr;
			if(subComponentHealthInfoArr != null)
			{
				for(int j=0; j<subComponentHealthInfoArr.length; j++)
				{
					SmCliInfo.SubComponentHealthInfo subCompInfo = subComponentHealthInfoArr[j];
					String subCompName = subCompInfo.name;
					String subCompStatus = subCompInfo.status;
					String subCompDetails = subCompInfo.details;
					Row subComponentHealthRow = new Row("LsiComponentHealthInfo");
					subComponentHealthRow.set("DEVICE_ID", deviceId);
					subComponentHealthRow.set("ENCLOSURE_TRAY_NAME", trayName);
					subComponentHealthRow.set("COMPONENT_NAME", compName);
					subComponentHealthRow.set("SUB_COMPONENT_NAME", subCompName);
					subComponentHealthRow.set("STATUS", subCompStatus);
					subComponentHealthRow.set("DETAILS", subCompDetails);
					dataObject.addRow(subComponentHealthRow);
				}
			}
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addComponentHealthInfo for Component : "+compInfo);
			out.throwing("addComponentHealthInfo Row", e.getMessage(), e);
		}
	}
	
	/**
	 * Sets CONTROLLER_STATE on the RaidController rows matched by DEVICE_ID. Returns true when the
	 * call completes and false on any exception, so callers check the result instead of catching.
	 */
	public static boolean updateControllerState(Long deviceId, String state)
	{
		try
		{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"RaidController", "CONTROLLER_STATE",state);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update RaidController-CONTROLLER_STATE for DEVICE_ID : "+deviceId);
			return false;
		}
	}
	
	/**
	 * Same pattern as updateControllerState, but it writes the OPER_STATUS column of Port rows
	 * matched by DEVICE_ID.
	 */
	public static boolean updateSPPortState(Long deviceId, String state)
	{
		try
		{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"Port", "OPER_STATUS",state);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update Port-OPER_STATUS for DEVICE_ID : "+deviceId);
			return false;
		}
	}
	
	/**
	 * Refreshes a disk in both of its tables using one key table of RAID_ID and DISK_IDENTIFIER:
	 * first capacity and state in DiskDrive, then MODE in LsiDiskDrive. If the second write
	 * throws, the first stays applied and false is returned.
	 */
	public static boolean updateDiskDrive(Long raidDeviceId, SmCliInfo.DiskDriveInfo diskDriveInfo)
	{
		try
		{
			// Hashtable and Properties both reject null values, so a null identifier, capacity or
			// status throws NullPointerException here. That happens before anything is written,
			// and the method returns false.
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("RAID_ID", raidDeviceId);
			keyColumns.put("DISK_IDENTIFIER", diskDriveInfo.identifier);
			
			Properties props = new Properties();
			props.setProperty("DISK_CAPACITY",diskDriveInfo.capacity);
			props.setProperty("DISK_STATE",diskDriveInfo.status);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"DiskDrive", props);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"LsiDiskDrive", "MODE",diskDriveInfo.mode);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update DISK STATE/MODE for RAID_ID : "+raidDeviceId+"diskIdentifier ="+diskDriveInfo.identifier);
			out.throwing("LsiArrayUtil", "updateDriveState", e);
			return false;
		}
	}
	
	/**
	 * Writes STATE, FREE_CAPACITY and RAID_LEVEL of one LsiVolumeGroup row keyed by device and
	 * group id. A null in any of these fields fails in setProperty before the update, giving false
	 * with nothing changed.
	 */
	public static boolean updateVolumeGroup(Long raidDeviceId, SmCliInfo.VolumeGroupInfo volumeGroupInfo)
	{
		try
		{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidDeviceId);
			keyColumns.put("VOLGRP_ID", volumeGroupInfo.id);
			Properties props = new Properties();
			props.setProperty("STATE", volumeGroupInfo.status);
			props.setProperty("FREE_CAPACITY", volumeGroupInfo.freeCapacity);
			props.setProperty("RAID_LEVEL", volumeGroupInfo.raidLevel);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"LsiVolumeGroup", props);	
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update LsiVolumeGroup status/capacity fields for VOLGRP_ID:"+volumeGroupInfo.id);
			out.throwing("Exception while trying to update LsiVolumeGroup status/capacity fields", e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * Refreshes only STATUS and CAPACITY of the LsiVolume row named by volumeInfo.name. The other
	 * columns written by addVolumeRow, such as WWN, cache settings and owner, keep their stored
	 * values.
	 */
	public static boolean updateVolume(Long raidDeviceId, SmCliInfo.VolumeInfo volumeInfo)
	{
		try
		{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidDeviceId);
			keyColumns.put("VOLUME_ID", volumeInfo.name);
			Properties props = new Properties();
			props.setProperty("STATUS", volumeInfo.status);
			props.setProperty("CAPACITY", volumeInfo.capacity);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"LsiVolume", props);	
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update LsiVolume status/capacity fields for VOLGRP_ID:"+volumeInfo.name);
			out.throwing("Exception while trying to update LsiVolume status/capacity fields", e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * The device, volume and LUN are all key columns, so the host group is the only value this
	 * update can change. A mapping that moves to another LUN shows up as a new key instead, which
	 * updateVolumeLunMaps handles as a delete and an add.
	 */
	public static boolean updateVolumeLunMap(Long raidDeviceId,  SmCliInfo.VolumeLunMapInfo volumeLunMapInfo)
	{
		try
		{
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidDeviceId);
			keyColumns.put("VOLUME_ID", volumeLunMapInfo.volume);
			keyColumns.put("LUN", volumeLunMapInfo.lun);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"LsiLunMap", "HOST_GROUP_NAME",volumeLunMapInfo.hostGroup);
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update LsiLunMap : "+volumeLunMapInfo);
			out.throwing("Exception while trying to update LsiLunMap ", e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * Returns true once every component has been passed on without an exception reaching this
	 * method. updateComponentHealthInfo catches its own failures and returns false, and that
	 * result is not checked here, so only errors in this method, such as a null component array,
	 * produce false.
	 */
	public static boolean updateTrayComponentHealthInfo (Long raidDeviceId, SmCliInfo.TrayEnclosureInfo trayEnclosureInfo) throws Exception
	{
		boolean status = false;
		try
		{
			String trayName = trayEnclosureInfo.name;
			SmCliInfo.ComponentHealthInfo[] componentHealthInfoArr = trayEnclosureInfo.componentHealthInfoArr;
			for(int i=0; i<componentHealthInfoArr.length; i++)
			{
				SmCliInfo.ComponentHealthInfo compInfo = componentHealthInfoArr[i];
				updateComponentHealthInfo(raidDeviceId, trayName, compInfo);
			}
			status = true;
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to addTrayComponentHealthInfo for Tray/Enc : "+trayEnclosureInfo);
			out.throwing("addTrayComponentHealthInfo Row", e.getMessage(), e);
		}
		return status;
	}
	
	/**
	 * Updates the component-level row found by the empty sub-name, then each subcomponent row.
	 * Fresh key and property tables are built per subcomponent so that no key carries over from
	 * the previous row. The first failure stops the remaining subcomponents and returns false,
	 * leaving earlier updates in place.
	 */
	public static boolean updateComponentHealthInfo (Long raidDeviceId, String trayName, SmCliInfo.ComponentHealthInfo compInfo) throws Exception
	{
		boolean status = false;
		try
		{
			out.fine("trayName : "+trayName+" compInfo : "+compInfo);
			String compName = compInfo.name;
			String compStatus = compInfo.status;
			String compDetails = compInfo.details;
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", raidDeviceId);
			keyColumns.put("ENCLOSURE_TRAY_NAME", trayName);
			keyColumns.put("COMPONENT_NAME", compName);
			keyColumns.put("SUB_COMPONENT_NAME", "");
			Properties props = new Properties();
			props.setProperty("STATUS", compStatus);
			props.setProperty("DETAILS", compDetails);
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "LsiComponentHealthInfo", props);
			
			SmCliInfo.SubComponentHealthInfo[] subComponentHealthInfoArr = compInfo.subComponentHealthInfoArr;
			if(subComponentHealthInfoArr != null)
			{
				for(int j=0; j<subComponentHealthInfoArr.length; j++)
				{
					SmCliInfo.SubComponentHealthInfo subCompInfo = subComponentHealthInfoArr[j];
					String subCompName = subCompInfo.name;
					String subCompStatus = subCompInfo.status;
					String subCompDetails = subCompInfo.details;
					keyColumns = new Hashtable();
					keyColumns.put("DEVICE_ID", raidDeviceId);
					keyColumns.put("ENCLOSURE_TRAY_NAME", trayName);
					keyColumns.put("COMPONENT_NAME", compName);
					keyColumns.put("SUB_COMPONENT_NAME", subCompName);
					props = new Properties();
					props.setProperty("STATUS", subCompStatus);
					props.setProperty("DETAILS", subCompDetails);
					SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "LsiComponentHealthInfo", props);
				}
			}
			status = true;
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to updateComponentHealthInfo for Component : "+compInfo);
			out.throwing("updateComponentHealthInfo Row", e.getMessage(), e);
		}
		return status;
	}
	
	/**
	 * Removes the disk from LsiDiskDrive and then from DiskDrive, each matched on RAID_ID and
	 * DISK_IDENTIFIER. Unlike the add methods, nothing is caught here, so a failed delete reaches
	 * the caller.
	 */
	public static void deleteDiskDrive (Long raidDeviceId, String diskIdentifier) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiDiskDrive","RAID_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiDiskDrive","DISK_IDENTIFIER"), diskIdentifier, 0));
		DataAccess.delete(criteria);
		
		criteria = new Criteria(new Column("DiskDrive","RAID_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"), diskIdentifier, 0));		
		DataAccess.delete(criteria);
		
		out.finest("SAN::::LsiArrayUtil::::::Successfully Deleted RaidName : "+raidDeviceId+" DISK ID  "+diskIdentifier);
	}
	
	/**
	 * Deletes the LsiVolumeGroup rows matching both the device and the group id. Exceptions
	 * propagate, and the resync loop catches them per key.
	 */
	public static void deleteVolumeGroup (Long raidDeviceId, String volumeGrpId) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiVolumeGroup","DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiVolumeGroup","VOLGRP_ID"), volumeGrpId, 0));
		DataAccess.delete(criteria);
		out.finest("SAN::::LsiArrayUtil::::::Successfully Deleted RaidName : "+raidDeviceId+" VOLGRP ID  "+volumeGrpId);
	}
	
	/**
	 * The second argument is matched against VOLUME_ID, which holds the volume name stored by
	 * addVolumeRow, so callers pass the name taken from the volume key.
	 */
	public static void deleteVolume (Long raidDeviceId, String volumeGrpId) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiVolume","DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiVolume","VOLUME_ID"), volumeGrpId, 0));
		DataAccess.delete(criteria);
		out.finest("SAN::::LsiArrayUtil::::::Successfully Deleted RaidName : "+raidDeviceId+" VOLGRP ID  "+volumeGrpId);
	}
	
	/**
	 * All three key parts must match. The LUN is compared as the same string that was used to
	 * build the resync key.
	 */
	public static void deleteVolumeLunMap (Long raidDeviceId, String volume, String lun) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiLunMap","DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiLunMap","VOLUME_ID"), volume, 0));
		criteria = criteria.and(new Criteria(new Column("LsiLunMap","LUN"), lun, 0));
		DataAccess.delete(criteria);
		out.finest("SAN::::LsiArrayUtil::::::Successfully Deleted RaidName : "+raidDeviceId+" VOLUME : "+volume+" LUN : "+lun);
	}
	
	/**
	 * Matches on all four of device, group, host and WWN, so it removes only the row for that
	 * exact host port within the group.
	 */
	public static void deleteHostGroup (Long raidDeviceId, String hostGroup , String host, String portWwn) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiHostGroup","DEVICE_ID"), raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiHostGroup","HOST_GROUP_NAME"), hostGroup, 0));
		criteria = criteria.and(new Criteria(new Column("LsiHostGroup","HOST_NAME"), host, 0));
		criteria = criteria.and(new Criteria(new Column("LsiHostGroup","HOST_PORT_WWN"), portWwn, 0));
		DataAccess.delete(criteria);
		out.finest("SAN::::LsiArrayUtil::::::Successfully Deleted RaidName : "+raidDeviceId+" Host Group : "+hostGroup+" host : "+host +" portwwn : "+portWwn);
	}
	
	/**
	 * Leaves HOST_NAME out of the match, so it removes the group's rows for that WWN whatever host
	 * they name. The minimal rows staged by the four-argument addHostGroupRow carry no HOST_NAME,
	 * which this match still finds.
	 */
	public static void deleteHostGroupRow (Object deviceId, Object hostGroupName, Object portWwn) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiHostGroup","DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiHostGroup","HOST_GROUP_NAME"), hostGroupName, 0));
		criteria = criteria.and(new Criteria(new Column("LsiHostGroup","HOST_PORT_WWN"), portWwn, 0));
		DataAccess.delete(criteria);
	}
	
	/**
	 * Deletes the LsiHost rows for one host and port on one device. Both resync methods call this
	 * when a host key disappears from the report.
	 */
	public static void deleteHostRow (Object deviceId, Object hostName, Object portWwn) throws Exception
	{
		Criteria criteria = new Criteria(new Column("LsiHost","DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("LsiHost","HOST_NAME"), hostName, 0));
		criteria = criteria.and(new Criteria(new Column("LsiHost","HOST_PORT_WWN"), portWwn, 0));
		DataAccess.delete(criteria);
	}
	
	/**
	 * Reads the stored STATE of one volume group. updateVolumeGroups calls it before writing the
	 * new values, so the result is the previous status. Exceptions from the lookup propagate to
	 * the caller.
	 */
	public static String getVolumeGroupStatus(Long raidDeviceId, String volumeGrpId)throws Exception
	{
	
		Hashtable keyCols = new Hashtable();
		keyCols.put("DEVICE_ID",raidDeviceId );
		keyCols.put("VOLGRP_ID", volumeGrpId);
		Row row = SANDBUtil.getRowFromCriteriaHash(keyCols,"LsiVolumeGroup");
		String status =(String)row.get("STATE");
		out.finest("SAN::::LsiArrayUtil:::: RaidDeviceId: "+raidDeviceId+"VOLGRP ID  "+volumeGrpId+" STATUS ="+status);			
		return status;
	
	}
	/**
	 * Returns the stored STATUS of the LsiVolume row for this device and volume name, read by
	 * updateVolumes before it overwrites the row.
	 */
	public static String getVolumeStatus(Long raidDeviceId, String volumeName)throws Exception
	{
	
		Hashtable keyCols = new Hashtable();
		keyCols.put("DEVICE_ID",raidDeviceId );
		keyCols.put("VOLUME_ID", volumeName);
		Row row = SANDBUtil.getRowFromCriteriaHash(keyCols,"LsiVolume");
		String status =(String)row.get("STATUS");
		out.finest("SAN::::LsiArrayUtil:::: RaidDeviceId: "+raidDeviceId+"VOLUME ID  "+volumeName+" STATUS ="+status);			
		return status;
	
	}
	/**
	 * Reads DISK_STATE from the generic DiskDrive table, not LsiDiskDrive, because that is where
	 * updateDiskDrive stores the state.
	 */
	public static String getDiskDriveStatus(Long raidDeviceId, String diskIdentifier)throws Exception
	{
	
		Hashtable keyCols = new Hashtable();
		keyCols.put("RAID_ID",raidDeviceId );
		keyCols.put("DISK_IDENTIFIER", diskIdentifier);
		Row row = SANDBUtil.getRowFromCriteriaHash(keyCols,"DiskDrive");
		String status =(String)row.get("DISK_STATE");
		out.finest("SAN::::LsiArrayUtil:::: RaidDeviceId: "+raidDeviceId+"DISK ID  "+diskIdentifier+" STATUS ="+status);			
		return status;
	
	}
	
	// Last known volume group keys per RAID, keyed by RAID name
	static Properties raidVolumeGroupPkList = new Properties();
	/**
	 * Brings the LsiVolumeGroup rows in line with the reported groups. One key is built per group
	 * from the device id and group id. Keys in addedKeys get a new row and an event with severity
	 * 6. Keys in existingKeys are updated, and a status event is raised if STATE changed. Keys in
	 * deletedKeys are deleted with a severity 3 event. A null array skips everything and leaves
	 * the cache untouched.
	 */
	public static void updateVolumeGroups(Long raidDeviceId, SmCliInfo.VolumeGroupInfo[] volumeGroupArr, String raidName)
	{
		out.finest("updateVolumeGroupStatus ");
		if(volumeGroupArr != null)
		{
			DataObject raidSanObject = null;
			out.finest("updateVolumeGroupState  getting VolumeGroup PK LIST");
			// The cache is looked up by raidName while rows are queried by raidDeviceId, so both
			// must identify the same array on every call.
			ArrayList lastVolumeGroupPkList = (ArrayList)raidVolumeGroupPkList.get(raidName);
			
			if(lastVolumeGroupPkList == null)
			{
				// Seeds the previous-key list from the database on the first call for this RAID
				// name. It passes DEVICE_ID then VOLGRP_ID, the same parts in the same order that
				// the current keys are built from below.
				lastVolumeGroupPkList = UpdateUtil.getPKList(raidDeviceId,"LsiVolumeGroup","DEVICE_ID", new String[]{"DEVICE_ID" ,"VOLGRP_ID"});
				raidVolumeGroupPkList.put(raidName, lastVolumeGroupPkList);
			}
			
			ArrayList latestVolumeGroupPkList = new ArrayList();
			for(int i=0; i<volumeGroupArr.length; i++)
			{
				String volumeGroupPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),volumeGroupArr[i].id});
				latestVolumeGroupPkList.add(volumeGroupPk);
			}
			out.finest("latestVolumeGroupPkList "+latestVolumeGroupPkList);
			
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVolumeGroupPkList, latestVolumeGroupPkList);
			ArrayList failedVolumeGroupPkList = new ArrayList();
			// Keys were appended one per array entry in order, so index i here still points at
			// volumeGroupArr[i]. Adding or skipping keys when the list is built would break this
			// pairing.
			for(int i=0; i<latestVolumeGroupPkList.size(); i++)
			{
				String volumeGroupPk = (String)latestVolumeGroupPkList.get(i);
				try
				{
					out.fine("Added Keys ="+resyncKeys.addedKeys);
					out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
					out.fine("Existing Keys ="+resyncKeys.existingKeys);
					if(resyncKeys.addedKeys.contains(volumeGroupPk))
					{
						
						raidSanObject = DataAccess.constructDataObject();
						out.finest("Update Newly Added VolumeGroup Key : "+volumeGroupPk);
						LsiArrayUtil.addVolumeGroupRow(raidSanObject, raidDeviceId, volumeGroupArr[i]);
						DataAccess.add(raidSanObject);
						// For example, RAID "R1" with new group "2" gives entity
						// "R1_VOLUMEGROUP_2" and the message "R1_VOLUMEGROUP_2 ADDED".
						String entity = raidName+"_VOLUMEGROUP_"+volumeGroupArr[i].id;
						String eventMessage = entity+" ADDED";
						generateStatusEvent(6, eventMessage, raidName,"RAID", entity);
					}
					else if(resyncKeys.existingKeys.contains(volumeGroupPk))
					{
						
						out.finest("Update Existing VolumeGroup : "+volumeGroupPk);
						// The old status must be read before updateVolumeGroup overwrites STATE;
						// reading it afterwards would always match and never raise an event.
						String prevStatus = getVolumeGroupStatus(raidDeviceId,volumeGroupArr[i].id);
						updateVolumeGroup(raidDeviceId, volumeGroupArr[i]);
						if(!volumeGroupArr[i].status.equals(prevStatus))
						{
							// For example, a status of "Degraded" contains neither "optimal" nor
							// "online", so the severity is 1 and the message is
							// "R1_VOLUMEGROUP_2_STATUS Degraded".
							int severity = getEntitySeverityFromStatus(volumeGroupArr[i].status);
							String entity = raidName+"_VOLUMEGROUP_"+volumeGroupArr[i].id+"_STATUS";
							String eventMessage = entity+" "+volumeGroupArr[i].status;
							generateStatusEvent(severity, eventMessage, raidName,"RAID", entity);
						}
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Update VolumeGroup INFO RAID : "+raidName+" VolumeGroupPk : "+volumeGroupPk);
					// Only failed adds are recorded. A failed refresh of an existing key stays in
					// the cached list and is simply tried again as existing on the next pass.
					if(resyncKeys.addedKeys.contains(volumeGroupPk))
					{
						failedVolumeGroupPkList.add(volumeGroupPk);
					}
					out.throwing("LsiArrayUtil", "updateVolumeGroupsState", e);
				}
			}
			for(int i=0; i<resyncKeys.deletedKeys.size(); i++)
			{
				String volumeGroupPk = (String)resyncKeys.deletedKeys.get(i);
				out.finest("Clearing Deleted VolumeGroup : "+volumeGroupPk);
				try
				{
					String[] delKeys = UpdateUtil.getKeyValues(volumeGroupPk);
					// A key that does not split into exactly two parts is skipped without an
					// event. Because the new cache comes only from the current report, such a key
					// is dropped from the cache as well.
					if(delKeys.length == 2)
					{
						// The device id is parsed back from the key text; a NumberFormatException
						// is caught below like any other delete failure.
						LsiArrayUtil.deleteVolumeGroup(new Long(delKeys[0]), delKeys[1]);
						String entity = raidName+"_VOLUMEGROUP_"+delKeys[1];
						String eventMessage = entity+" DELETED";
						generateStatusEvent(3, eventMessage, raidName,"RAID", entity);
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Delete VolumeGroup INFO RAID : "+raidName+" VolumeGroupPk : "+volumeGroupPk);
					out.throwing("LsiArrayUtil", "updateVolumeGroupsState", e);
				}
			}
			// Replaces the kept list with this pass's keys, leaving out any key whose add failed
			// above, so that it is added again on the next pass.
			latestVolumeGroupPkList.removeAll(failedVolumeGroupPkList);
			raidVolumeGroupPkList.put(raidName, latestVolumeGroupPkList);
			out.finest("Updating latestVolumeGroupPkList for : "+raidName);
		}
	}
	
	static Properties raidVolumePkList = new Properties();
	/**
	 * Follows the same add, refresh and delete resync as updateVolumeGroups, keyed by device id
	 * and volume name, and also recognises renames. A volume name that is new but whose WWN is
	 * already stored under another name is reported as a rename. The delete pass then suppresses
	 * the DELETED event for the old name.
	 */
	public static void updateVolumes(Long raidDeviceId, SmCliInfo.VolumeInfo[] volumeArr, String raidName)
	{
		out.finest("updateVolumeStatus ");
		if(volumeArr != null)
		{
			DataObject raidSanObject = null;
			out.finest("updateVolumeState  getting Volume PK LIST");
			ArrayList lastVolumePkList = (ArrayList)raidVolumePkList.get(raidName);
			
			if(lastVolumePkList == null)
			{
				lastVolumePkList = UpdateUtil.getPKList(raidDeviceId,"LsiVolume","DEVICE_ID", new String[]{"DEVICE_ID" ,"VOLUME_ID"});
				raidVolumePkList.put(raidName, lastVolumePkList);
			}
			
			ArrayList latestVolumePkList = new ArrayList();
			for(int i=0; i<volumeArr.length; i++)
			{
				String volumePk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),volumeArr[i].name});
				latestVolumePkList.add(volumePk);
			}
			out.finest("latestVolumePkList "+latestVolumePkList);
			
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVolumePkList, latestVolumePkList);
			String volumeName = "null";
			// Collects the WWNs of volumes found renamed in the add pass. The delete pass checks
			// this list, so it has to be filled before the deletes run.
			ArrayList volumeWWNList = new ArrayList();
			for(int i=0; i<latestVolumePkList.size(); i++)
			{
				String volumePk = (String)latestVolumePkList.get(i);
				try
				{
					out.fine("Added Keys ="+resyncKeys.addedKeys);
					out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
					out.fine("Existing Keys ="+resyncKeys.existingKeys);
					if(resyncKeys.addedKeys.contains(volumePk))
					{
						// A known WWN under a new name means the volume was renamed
						volumeName = getVolumeName(volumeArr[i].wwn,raidDeviceId);
						// getVolumeName has already run before this add, so the lookup could only
						// see the old row for this WWN. Calling it after DataAccess.add could
						// return the new name instead. For example, volume "A" with WWN w renamed
						// to "B" finds "A" and raises "R1_VOLUME_A RENAMED TO B".
						raidSanObject = DataAccess.constructDataObject();
						out.finest("Update Newly Added Volume Key : "+volumePk);
						LsiArrayUtil.addVolumeRow(raidSanObject, raidDeviceId, volumeArr[i]);
						DataAccess.add(raidSanObject);
						String entity = raidName+"_VOLUME_"+volumeName;
						// An empty or null name means no stored row had this WWN, so the volume is
						// treated as added, with severity 6.
						if(volumeName == null || volumeName.trim().equals(""))
						{
							entity = raidName+"_VOLUME_"+volumeArr[i].name;
							String eventMessage = entity+" ADDED";
							generateStatusEvent(6, eventMessage, raidName,"RAID", entity);
						}
						else
						{
							String eventMessage = entity+" RENAMED TO "+volumeArr[i].name;
							generateStatusEvent(6, eventMessage, raidName,"RAID", entity);
							volumeWWNList.add(volumeArr[i].wwn);
						}
					}
					else if(resyncKeys.existingKeys.contains(volumePk))
					{
						
						out.finest("Update Existing Volume : "+volumePk);
						String prevStatus = getVolumeStatus(raidDeviceId,volumeArr[i].name);
						updateVolume(raidDeviceId, volumeArr[i]);
						if(!volumeArr[i].status.equals(prevStatus))
						{
							// Status changes use the same severity rule as volume groups: 5 when
							// the status contains "optimal" or "online", otherwise 1.
							int severity = getEntitySeverityFromStatus(volumeArr[i].status);
							String entity = raidName+"_VOLUME_"+volumeArr[i].name+"_STATUS";
							String eventMessage = entity+" "+volumeArr[i].status;
							generateStatusEvent(severity, eventMessage, raidName,"RAID", entity);
						}
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Update Volume INFO RAID : "+raidName+" VolumePk : "+volumePk);
					out.throwing("LsiArrayUtil", "updateVolumesState", e);
				}
			}
			for(int i=0; i<resyncKeys.deletedKeys.size(); i++)
			{
				String volumePk = (String)resyncKeys.deletedKeys.get(i);
				out.finest("Clearing Deleted Volume : "+volumePk);
				try
				{
					String[] delKeys = UpdateUtil.getKeyValues(volumePk);
					if(delKeys.length == 2)
					{
						// Volume is renamed.. so dont generate event as its already generated
						String delVolumeWWN = getVolumeWWN(delKeys[1],raidDeviceId);
						LsiArrayUtil.deleteVolume(new Long(delKeys[0]), delKeys[1]); 
						if(delVolumeWWN != null && volumeWWNList.contains(delVolumeWWN))
						{
							out.fine("LUN Renamed ::  Alarm generated already");
						}
						else
						{
							String entity = raidName+"_VOLUME_"+delKeys[1];
							String eventMessage = entity+" DELETED";
							generateStatusEvent(3, eventMessage, raidName,"RAID", entity);
						}
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Delete Volume INFO RAID : "+raidName+" VolumePk : "+volumePk);
					out.throwing("LsiArrayUtil", "updateVolumesState", e);
				}
			}
			// The cache becomes this pass's keys, so the next call compares against what was
			// reported now.
			raidVolumePkList.put(raidName, latestVolumePkList);
			out.finest("Updating latestVolumePkList for : "+raidName);
		}
	}
	
	static Properties raidDiskPkList = new Properties();
	/**
	 * Does no key diffing of its own. Each reported disk becomes a Properties set of
	 * managed-object fields and disk attributes, the whole list is passed to
	 * SANDiskUtil.updateDiskDrives, and the RAID's drive count is then set to the array length. A
	 * null array does nothing.
	 */
	public static void updateDiskDrives (Long raidDeviceId, SmCliInfo.DiskDriveInfo[] diskArr, String raidName)
	{
		
		ArrayList diskList = new ArrayList();
		if(diskArr != null)
		{
			for(int i=0; i<diskArr.length; i++)
			{
				Properties diskProp = new Properties();
				SmCliInfo.DiskDriveInfo diskDriveInfo = diskArr[i];
		
				String diskIdentifier = diskDriveInfo.identifier;
				out.info("[ LsiArrayUtil - updateDiskDrives ] Disk Identifier = "+diskIdentifier);
		
				// Builds a name unique within the RAID. For example, device 42 and identifier "7"
				// give "DISK_42_7", while the display name stays "7".
				String diskMOName = "DISK"+"_"+raidDeviceId+"_"+diskIdentifier;
				out.info("[ LsiArrayUtil - updateDiskDrives ] Disk MO Name = "+diskMOName);
		
				diskProp.put("MO_PARENT_NAME", raidName);
				diskProp.put("MO_NAME", diskMOName);
				diskProp.put("MO_DISPLAY_NAME",diskIdentifier);
		
				diskProp.put("MO_TYPE", "DISK");
				diskProp.put("MO_IS_CONTAINER","false");
				diskProp.put("MO_MODEL_ID", "1");
		
				// Properties rejects null values, so every copied field must be non-null. A null,
				// such as a missing WWN, throws NullPointerException out of this method before
				// anything is sent to SANDiskUtil.
				diskProp.put("MODEL", diskDriveInfo.model);
				diskProp.put("FIRMWARE_VERSION", diskDriveInfo.fwVersion);
				diskProp.put("SERIAL_NUMBER", diskDriveInfo.serialNumber);
				diskProp.put("PARENT_ID", raidDeviceId);
				diskProp.put("STATS_KEY", diskIdentifier);
				
				diskProp.put("RAW_CAPACITY", diskDriveInfo.capacity);
				diskProp.put("CONFIGURED_CAPACITY", diskDriveInfo.usableCapacity);
				diskProp.put("ONLINE_STATE", diskDriveInfo.status);
				diskProp.put("ASSOCIATED_POOL", diskDriveInfo.assocVolumeGroup);
					
				diskProp.put("WWN", diskDriveInfo.wwn);
				diskProp.put("FRU_NUMBER", diskDriveInfo.productId);
				diskProp.put("MODE", diskDriveInfo.mode);
				diskProp.put("DRIVE_PATH_REDUNDANCY", diskDriveInfo.drivePathRedundancy);
		
				diskList.add(diskProp);
			}
			
			try
			{
				// Each step has its own try, so the drive count is still updated even when the
				// disk update fails.
				SANDiskUtil.updateDiskDrives("1", raidDeviceId, diskList);
			}
			catch(Exception e)
			{
				out.warning("[ LsiArrayUtil -  updateDiskDrives ] Exception while updating disk drive information. Message = "+e.getMessage());
				e.printStackTrace();
			}
		
			try
			{
				// The count is the number of reported entries, whether or not SANDiskUtil accepted
				// them.
				SANDBUtil.updateRaidDriveCount(raidDeviceId, diskArr.length);
			}
			catch(Exception e)
			{
				out.warning("[ LsiArrayUtil -  updateDiskDrives ] Exception while updating disk drive count. Message = "+e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	static Properties raidVolumeLunMapPkList = new Properties();
	/**
	 * Resyncs LsiLunMap with three-part keys of device, volume and LUN. New keys are inserted,
	 * existing ones have their host group refreshed, and vanished ones are deleted. Unlike the
	 * volume methods, it raises no events. A null array leaves both the table and the cache
	 * unchanged.
	 */
	public static void updateVolumeLunMaps(Long raidDeviceId, SmCliInfo.VolumeLunMapInfo[] volumeLunMapArr,String raidName)
	{
		out.finest("updateVolumeLunMapStatus ");
		if(volumeLunMapArr != null)
		{
			DataObject raidSanObject = null;
			out.finest("updateVolumeLunMapState  getting VolumeLunMap PK LIST");
			ArrayList lastVolumeLunMapPkList = (ArrayList)raidVolumeLunMapPkList.get(raidName);
			
			if(lastVolumeLunMapPkList == null)
			{
				lastVolumeLunMapPkList = UpdateUtil.getPKList(raidDeviceId,"LsiLunMap","DEVICE_ID", new String[]{"DEVICE_ID" ,"VOLUME_ID","LUN"});
				raidVolumeLunMapPkList.put(raidName, lastVolumeLunMapPkList);
			}
			
			ArrayList latestVolumeLunMapPkList = new ArrayList();
			for(int i=0; i<volumeLunMapArr.length; i++)
			{
				// For example, device 42, volume "Vol1" and LUN "0" give one key. Remapping Vol1
				// to LUN "1" produces a different key, which is handled as a new key plus a
				// deleted one.
				String volumeLunMapPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),volumeLunMapArr[i].volume,volumeLunMapArr[i].lun});
				latestVolumeLunMapPkList.add(volumeLunMapPk);
			}
			out.finest("latestVolumeLunMapPkList "+latestVolumeLunMapPkList);
			
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastVolumeLunMapPkList, latestVolumeLunMapPkList);
			for(int i=0; i<latestVolumeLunMapPkList.size(); i++)
			{
				String volumeLunMapPk = (String)latestVolumeLunMapPkList.get(i);
				try
				{
					out.fine("Added Keys ="+resyncKeys.addedKeys);
					out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
					out.fine("Existing Keys ="+resyncKeys.existingKeys);
					if(resyncKeys.addedKeys.contains(volumeLunMapPk))
					{
						
						raidSanObject = DataAccess.constructDataObject();
						out.finest("Update Newly Added VolumeLunMap Key : "+volumeLunMapPk);
						LsiArrayUtil.addVolumeLunMapRow(raidSanObject, raidDeviceId, volumeLunMapArr[i]);
						DataAccess.add(raidSanObject);
					}
					else if(resyncKeys.existingKeys.contains(volumeLunMapPk))
					{
						out.finest("Update Existing VolumeLunMap : "+volumeLunMapPk);
						updateVolumeLunMap(raidDeviceId,volumeLunMapArr[i]);
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Update VolumeLunMap INFO RAID : "+raidName+" VolumeLunMapPk : "+volumeLunMapPk);
					out.throwing("LsiArrayUtil", "updateVolumeLunMapsState", e);
				}
			}
			for(int i=0; i<resyncKeys.deletedKeys.size(); i++)
			{
				String volumeLunMapPk = (String)resyncKeys.deletedKeys.get(i);
				out.finest("Clearing Deleted VolumeLunMap : "+volumeLunMapPk);
				try
				{
					String[] delKeys = UpdateUtil.getKeyValues(volumeLunMapPk);
					// Only keys that split into all three parts are deleted; any other key is
					// skipped silently.
					if(delKeys.length == 3)
					{
						LsiArrayUtil.deleteVolumeLunMap(new Long(delKeys[0]), delKeys[1], delKeys[2]);
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Delete VolumeLunMap INFO RAID : "+raidName+" VolumeLunMapPk : "+volumeLunMapPk);
					out.throwing("LsiArrayUtil", "updateVolumeLunMapsState", e);
				}
			}
			raidVolumeLunMapPkList.put(raidName, latestVolumeLunMapPkList);
			out.finest("Updating latestVolumeLunMapPkList for : "+raidName);
		}
	}
	
	static Properties raidHostGroupPkList = new Properties();
	/**
	 * Resyncs host group membership using four-part keys of device, group, host and port WWN, one
	 * per port. A new key stages both an LsiHostGroup row and an LsiHost row and saves them
	 * together. A vanished key deletes both. Existing keys are left as they are. Exceptions are
	 * caught per key, so a single bad entry does not stop the others.
	 */
	public static void updateHostGroups(Long raidDeviceId, SmCliInfo.HostGroupInfo[] hostGroupArr,String raidName) throws Exception
	{
		out.finest("updateHostGroupStatus ");
		if(hostGroupArr != null)
		{
			DataObject raidSanObject = null;
			out.finest("updateHostGroupState  getting HostGroup PK LIST");
			ArrayList lastHostGroupPkList = (ArrayList)raidHostGroupPkList.get(raidName);
			if(lastHostGroupPkList == null)
			{
				lastHostGroupPkList = UpdateUtil.getLsiHostGroupPKList(raidDeviceId);
				raidHostGroupPkList.put(raidName, lastHostGroupPkList);
			}
			
			ArrayList latestHostGroupPkList = new ArrayList();
			// Maps each key to the index of its host group in hostGroupArr
			Hashtable latestHGPKListVsIndex = new Hashtable();
			
			for(int i=0; i<hostGroupArr.length; i++)
			{
				String hostGroupPk = null;
				String hostGroup = hostGroupArr[i].hostGroupName;
				String host = hostGroupArr[i].hostName;
					
				// A null WWN array gives one key with an empty WWN part. An empty but non-null
				// array gives no key at all, so that group entry is neither added nor kept.
				if(hostGroupArr[i].hostPortWwns != null)
				{
					String[] hostPortWwns = hostGroupArr[i].hostPortWwns;
					
					for(int j=0; j<hostPortWwns.length; j++)
					{
						String hostPortWwn = hostPortWwns[j];
						hostGroupPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),hostGroup,host,hostPortWwn});
						latestHostGroupPkList.add(hostGroupPk);
						latestHGPKListVsIndex.put(hostGroupPk,new Integer(i).toString());
					}
				}
				else
				{
					hostGroupPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),hostGroup,host,""});
					latestHostGroupPkList.add(hostGroupPk);
					latestHGPKListVsIndex.put(hostGroupPk,new Integer(i).toString());
				}
			}
			out.finest("latestHostGroupPkList "+latestHostGroupPkList);
			
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastHostGroupPkList, latestHostGroupPkList);
			for(int i=0; i<latestHostGroupPkList.size(); i++)
			{
				String hostGroupPk = (String)latestHostGroupPkList.get(i);
				try
				{
					out.fine("Added Keys ="+resyncKeys.addedKeys);
					out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
					out.fine("Existing Keys ="+resyncKeys.existingKeys);
					if(resyncKeys.addedKeys.contains(hostGroupPk))
					{
						raidSanObject = DataAccess.constructDataObject();
						out.finest("Update Newly Added HostGroup Key : "+hostGroupPk);
						String[] s = UpdateUtil.getKeyValues(hostGroupPk);
						// The index map recovers which hostGroupArr entry produced this key, so
						// the type and aliases can be read from it. The key parts themselves only
						// hold names and the WWN.
						int index = new Integer((String)latestHGPKListVsIndex.get(hostGroupPk)).intValue();
						Long devId = new Long(s[0]);
						String hostGroupName = s[1];
						String hostName = s[2];
						String portWwn = s[3];
						String type = hostGroupArr[index].hostType;
						String alias = "";
						// With no port WWN, there is nothing to match an alias against, so alias
						// stays "".
						if (!portWwn.equals(""))
						{
							String[] wwn = hostGroupArr[index].hostPortWwns;
							if(wwn != null)
							{
								// The alias sits at the same position as its port WWN
								int l=0;
								// For example, WWNs {w1, w2} and aliases {a1, a2} with portWwn w2
								// stop at l = 1 and pick a2. If the WWN is not found, l equals
								// wwn.length, the bounds test fails and alias stays "".
								while ((l < wwn.length) && (!wwn[l].equals(portWwn)))  { l++; }
								if ((hostGroupArr[index].hostAlias != null) && (l < hostGroupArr[index].hostAlias.length))
								{
									alias = hostGroupArr[index].hostAlias[l];
								}
							}
							
						}
						// Both rows go into one DataObject, so a single DataAccess.add persists
						// the group link and the host details together.
						LsiArrayUtil.addHostGroupRow(raidSanObject, raidDeviceId, hostGroupName, portWwn);
						LsiArrayUtil.addHostRow(raidSanObject, raidDeviceId, hostName, portWwn, type, alias);
						DataAccess.add(raidSanObject);
					}
					else if(resyncKeys.existingKeys.contains(hostGroupPk))
					{
						out.finest("Update Existing HostGroup : Currently Nothing needs to be done "+hostGroupPk);
					}
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Update HostGroup INFO RAID : "+raidName+" HostGroupPk : "+hostGroupPk);
					out.throwing("LsiArrayUtil", "updateHostGroupsState", e);
					e.printStackTrace();
				}
			}
			for(int i=0; i<resyncKeys.deletedKeys.size(); i++)
			{
				String hostGroupPk = (String)resyncKeys.deletedKeys.get(i);
				out.finest("Clearing Deleted HostGroup : "+hostGroupPk);
				try
				{
					String[] delKeys = UpdateUtil.getKeyValues(hostGroupPk);
					if(delKeys.length == 4)
					{
						String hostGroupName = delKeys[1];
						String hostName = delKeys[2];
						String portWwn = delKeys[3];
						// Both deletes use the raidDeviceId argument rather than the device part
						// of the key, and they remove the group link and the host row for this
						// port.
						LsiArrayUtil.deleteHostGroupRow(raidDeviceId, hostGroupName, portWwn);
						LsiArrayUtil.deleteHostRow(raidDeviceId, hostName, portWwn);
					}
					
				}
				catch(Exception e)
				{
					out.warning("Exception while trying to Delete HostGroup INFO RAID : "+raidName+" HostGroupPk : "+hostGroupPk);
					out.throwing("LsiArrayUtil", "updateHostGroupsState", e);
				}
			}
			raidHostGroupPkList.put(raidName, latestHostGroupPkList);
			out.finest("Updating latestHostGroupPkList for : "+raidName);
		}
	}
	
	static Properties raidHostPkList = new Properties();
	/**
	 * Resyncs the LsiHost table from host reports using three-part keys of device, host and port
	 * WWN. New keys get a row whose alias is matched by WWN position, and vanished keys are
	 * deleted. Exceptions in the add loop are not caught here; they leave the method, which skips
	 * the delete pass and leaves the cached key list as it was.
	 */
	public static void updateHostInfo(Long raidDeviceId, SmCliInfo.HostInfo[] hostArr, String raidName)	throws Exception
	{	
		out.fine("Going to update individual hosts info");
		ArrayList latestHostPkList = new ArrayList();
		
		if(hostArr != null)
		{
			DataObject sanObj = null;		
			
			ArrayList lastHostPkList = (ArrayList)raidHostPkList.get(raidName);
			if(lastHostPkList == null)
			{
				lastHostPkList = UpdateUtil.getLsiHostPKList(raidDeviceId);
				raidHostPkList.put(raidName, lastHostPkList);
			}
			
			Hashtable latestHostPKListVsIndex = new Hashtable();
			for(int i=0; i<hostArr.length; i++)
			{
				String hostPk = null;
				String host = hostArr[i].hostName;
				
				// As in updateHostGroups, a null WWN array yields one key with an empty WWN, and
				// an empty array yields none.
				if(hostArr[i].hostPortWwns != null)
				{
					String[] hostPortWwns = hostArr[i].hostPortWwns;
					
					for(int j=0; j<hostPortWwns.length; j++)
					{
						String hostPortWwn = hostPortWwns[j];
						hostPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),host,hostPortWwn});
						latestHostPkList.add(hostPk);
						latestHostPKListVsIndex.put(hostPk,new Integer(i).toString());
					}
				}
				else
				{
					hostPk = UpdateUtil.getResyncKey(new String[]{raidDeviceId.toString(),host,""});
					latestHostPkList.add(hostPk);
					latestHostPKListVsIndex.put(hostPk,new Integer(i).toString());
				}
			}
			out.finest("latestHostPkList :: "+latestHostPkList);
			
			UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastHostPkList, latestHostPkList);
			out.fine("resyncKeys.addedKeys :: "+resyncKeys.addedKeys);
			out.fine("resyncKeys.existingKeys:: "+resyncKeys.existingKeys);
			out.fine("resyncKeys.deletedKeys :: "+resyncKeys.deletedKeys);
			
			for(int i=0; i<latestHostPkList.size(); i++)
			{
				String hostPk = (String)latestHostPkList.get(i);
				if(resyncKeys.addedKeys.contains(hostPk))
				{
					sanObj = DataAccess.constructDataObject();
					String[] s = UpdateUtil.getKeyValues(hostPk);
					// This path takes the device id from the key, while the delete path in
					// updateHostGroups uses the method argument; both come from the same
					// raidDeviceId when the key was built.
					Long deviceId = new Long(s[0]);
					String hostName = s[1];
					String portWwn = s[2];
					int index = new Integer((String)latestHostPKListVsIndex.get(hostPk)).intValue();
					String type = hostArr[index].hostType;
					String alias = "";
					if (!portWwn.equals(""))
					{
						String[] wwn = hostArr[index].hostPortWwns;
						if(wwn != null)
						{
							int l=0;
							while ((l < wwn.length) && (!wwn[l].equals(portWwn)))  { l++; }
							if ((hostArr[index].hostAlias != null) && (l < hostArr[index].hostAlias.length))
							{
								alias = hostArr[index].hostAlias[l];
							}
						}
						
					}
					LsiArrayUtil.addHostRow(sanObj, deviceId, hostName, portWwn, type, alias);
					DataAccess.add(sanObj);
				}
				else if(resyncKeys.existingKeys.contains(hostPk))
				{
					// existing hosts need no update
				}
			}
			
			for(int i=0; i<resyncKeys.deletedKeys.size(); i++)
			{
				String hostPk = (String)resyncKeys.deletedKeys.get(i);
				try
				{
					String[] delKeys = UpdateUtil.getKeyValues(hostPk);
					Long deviceId = new Long(delKeys[0]);
					String hostName = delKeys[1];
					String portWwn = delKeys[2];
					// Deletion failures are caught per key, so one failure does not stop the
					// remaining removals.
					LsiArrayUtil.deleteHostRow(deviceId,hostName,portWwn);
				}
				catch(Exception e)
				{
					out.warning("Exception while deleting/clearing the removed host info");
					e.printStackTrace();
				}				
			}
			// Only runs when hostArr is present, so a null report keeps the previous list.
			raidHostPkList.put(raidName, latestHostPkList);
		}
	}
	
	
	/**
	 * Matches substrings case-insensitively: any status containing "optimal" or "online" returns 5
	 * and everything else returns 1. For example, "Optimal" gives 5 and "Needs Attention" gives 1.
	 * A null status throws NullPointerException to the caller.
	 */
	public static int getContSeverityFromStatus(String status)
	{
		if((status.toLowerCase().indexOf("optimal") != -1) || (status.toLowerCase().indexOf("online") != -1))
		{
			return 5;
		}
		else
		{
			return 1;
		}
	}
	
	/**
	 * Inverts the test used for controllers: a status containing "down" or "offline" returns 1,
	 * and anything else returns 5. For example, "Link Down" gives 1 and "Up" gives 5.
	 */
	public  static int getPortSeverityFromStatus(String status)
	{
		if((status.toLowerCase().indexOf("down") != -1) || (status.toLowerCase().indexOf("offline") != -1))
		{
			return 1;
		}
		else 
		{
			return 5;
		}
	}
	
	/**
	 * Uses the same rule as getContSeverityFromStatus. The volume and volume group resyncs call it
	 * to pick the severity of status-change events.
	 */
	public static int getEntitySeverityFromStatus(String status)
	{
		if((status.toLowerCase().indexOf("optimal") != -1) || (status.toLowerCase().indexOf("online") != -1))
		{
			return 5;
		}	
		else
		{
			return 1;
		}
	}
	
	/**
	 * Packs the event fields into Properties, with severity and the current time in milliseconds
	 * converted to strings, and sends them to the EventAPI looked up from NmsUtil on each call.
	 * Failures are logged and swallowed, so a failed event never interrupts a resync pass. For
	 * example, (3, "R1_VOLUME_A DELETED", "R1", "RAID", "R1_VOLUME_A") gives source "R1".
	 */
	public static void generateStatusEvent(int severity, String message, String moName, String category, String entity)
	{
		out.finest("SAN::::LsiArrayUtil::::generateStatusEvent()::::called for entity "+entity+"  SEVERITY:"+severity);
		try
		{
			InputEvent   eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity);
			eventProp.put("source", moName);
			eventProp.put("severity", severity+"");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis()+"");
			
			eventObj.setProperties(eventProp);
			
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to add a topology event for the object "+moName);
			out.throwing("LsiArrayUtil", "generateStatusEvent", e);
		}
	}
	
	/**
	 * Finds the stored name of a volume by WWN and device with a parameterised query. If several
	 * rows match, the name read last wins. The result is null when none match or the query fails.
	 * The statement and connection are closed in finally. updateVolumes relies on a non-null
	 * result to recognise a rename.
	 */
	public static String getVolumeName(String volWWN,Long deviceId)		
	{
			Connection conn=null;
			PreparedStatement stmt = null;
			String volName = null;
			try
			{
					conn=RelationalAPI.getInstance().getConnection();
					stmt = conn.prepareStatement("select * from LsiVolume where WWN=? AND DEVICE_ID=?");
					stmt.setString(1, volWWN);
					stmt.setObject(2, deviceId);
					
				ResultSet rs = stmt.executeQuery();
					
				while(rs.next())
				{
					volName = rs.getString("VOLUME_ID");
					out.fine("Volume Name  :: "+volName);
				}
				if(volName != null)
				{
					out.fine("Name found for Volume WWN "+volWWN);
				}
				else
				{
					out.fine("Name not found for Volume WWN :: "+volWWN);
				}
			}
			catch(Exception e)
			{
				out.throwing("LsiArrayUtil", "getVolumeName", e);
			}		
			finally
			{
				if ( stmt != null )
				{
					try
					{
						stmt.close();
					}
					catch ( Exception ee )
					{
						out.throwing("LsiArrayUtil", "getVolumeName", ee);
					}
				}
				if ( conn != null )
				{
					try
					{
						conn.close();
					}
					catch ( Exception exp)
					{
						out.throwing("LsiArrayUtil", "getVolumeName", exp);
					}
				}
			}
			return volName;
	}
	
	/**
	 * Mirrors getVolumeName in the other direction, returning the WWN stored for a volume name on
	 * one device, or null when there is no match or an error. updateVolumes calls it before
	 * deleting the row so that renamed volumes can be recognised.
	 */
	public static String getVolumeWWN(String volName,Long deviceId)		
	{
			Connection conn=null;
			PreparedStatement stmt = null;
			String volWWN = null;
			try
			{
					conn=RelationalAPI.getInstance().getConnection();
					stmt = conn.prepareStatement("select * from LsiVolume where VOLUME_ID=? AND DEVICE_ID=?");
					stmt.setString(1, volName);
					stmt.setObject(2, deviceId);
					
					ResultSet rs = stmt.executeQuery();
					
					while(rs.next())
					{
						volWWN = rs.getString("WWN");
						out.fine("Volume WWN  :: "+volWWN);
					}
					if(volWWN != null)
					{
						out.fine("Name found for Volume name "+volName);
					}
					else
					{
						out.fine("Name not found for Volume name :: "+volName);
					}
			}
			catch(Exception e)
			{
				out.throwing("LsiArrayUtil", "getVolumeName", e);
			}		
			finally
			{
				if ( stmt != null )
				{
					try
					{
						stmt.close();
					}
					catch ( Exception ee )
					{
						out.throwing("LsiArrayUtil", "getVolumeWWN", ee);
					}
				}
				if ( conn != null )
				{
					try
					{
						conn.close();
					}
					catch ( Exception exp)
					{
						out.throwing("LsiArrayUtil", "getVolumeWWN", exp);
					}
				}
			}
			return volWWN;
	}
	
}
