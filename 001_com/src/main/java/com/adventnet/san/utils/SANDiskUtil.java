/*
 * Keeps the stored disk drives of one storage device in step with a freshly collected list of disk
 * Properties, each keyed by its MO_NAME. updateDiskDrives compares that list with the disk names
 * already linked to the parent through SANDiskDrive.PARENT_ID, which fetchOldDiskPKList reads.
 * Names that are gone are deleted, new names go through addDiskDrive and are persisted, and names
 * on both sides are refreshed by updateDiskDrive. The static column arrays choose which Properties
 * keys become columns of SANDiskDrive and of one model-specific table picked by the model id
 * string. Both the add and update paths map each disk's ONLINE_STATE to a severity and an
 * availability flag, then raise events against the parent's managed object.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.datacollector.SMIDataCollectorHelper;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.license.SANLicenseChecker;
import com.adventnet.san.utils.vnxe.EMCVNXeStatusPollHelperImpl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class SANDiskUtil
{
	/**
	 * Columns of the shared SANDiskDrive row. addDiskDrive passes them to SANDBUtil.addRow for
	 * every model. updateDiskDrive copies only those keys that have a value, so a key missing from
	 * a later poll leaves its stored column untouched.
	 */
	public static final String[] SAN_DISK_COLUMNS = {
														"PARENT_ID",
														"DISK_ID",
														"DISK_TYPE",
														"RAW_CAPACITY",
														"CONFIGURED_CAPACITY",
														"USED_CAPACITY",
														"FREE_CAPACITY",
														"ONLINE_STATE",
														"HEALTH_STATE",
														"INSTALL_DATE",
														"SPEED",
														"TEMPERATURE",
														"POWER_SUPPLY_LEVEL",
														"POWER_SUPPLY_STATE",
														"WWN",
														"UID",
														"FRU_NUMBER",
														"DESCRIPTION",
														"ASSOCIATED_POOL",
														"PRIMORDIAL",
														"ACCESS",
														"REMOVAL_CONDITIONS",
														"STATS_KEY",
													};

	/**
	 * Used only when a disk of model "58" is added; updateDiskDrive has no DiskEMCVNXe branch, so
	 * these columns are written once and never refreshed.
	 */
	public static final String[] EMCVNXE_DISK_COLUMNS = {
														"DISK_ID", 
														"SLOT",
														"ENCLOSURE",
													};

	/**
	 * Each vendor array below names the columns of one model-specific table, which addDiskDrive
	 * selects by model id, for example DiskLSI for "1". Every array in this class lists DISK_ID,
	 * and addDiskDrive fills that key with the device id it has just created.
	 */
	public static final String[] LSI_DISK_COLUMNS = {
														"DISK_ID",
														"MODE",
														"DRIVE_PATH_REDUNDANCY",
													 };

	public static final String[] ARECA_DISK_COLUMNS = {
														"DISK_ID",
														"PIO_MODE",
														"CUDMA_MODE",
														"SUDMA_MODE",
													  };

	public static final String[] INFORTREND_DISK_COLUMNS = {
															"DISK_ID",
															"LOGICAL_CHANNEL_NUMBER",
															"PHYSICAL_CHANNEL_NUMBER",
															"SCSI_ID",
															"SCSI_LUN",
															"DRIVE_BELONGS_TO_LD",
															"DATA_TRANSFER_WIDTH",
															"DRIVE_STATE",
															"SLOT_NO",
															"RESERVED_SPACE",
														}; 

	public static final String[] ACCORDANCE_DISK_COLUMNS = {
																"DISK_ID",
																"MODE",
																"LAST_ERROR_TIME",
														   };

	public static final String[] NETAPP_SDK_DISK_COLUMNS = {
															"DISK_ID",
															"AGGREGATE",
														   };

	public static final String[] HP_3PAR_DISK_COLUMNS = {
															"DISK_ID",
															"INITIATOR_A",
															"INITIATOR_B",
															"PRIMARY_PORT_PATH",
															"DISK_ELEMENT_NAME",
															"CAGE_TYPE",
															"IS_LD_ALLOCATEABLE",
														 	"STATE_ON_LOOP_A",
														 	"STATE_ON_LOOP_B",
														 	"ALPA_ON_LOOP_A",
														 	"ALPA_ON_LOOP_B",
														 	"UNCORRECTABLE_READ_ERRORS",
														 	"UNCORRECTABLE_WRITE_ERRORS",
														 	"IS_ESI",
														 	"ESI_STATE",
														 	"SPARE_USED_CAPACITY",
														 	"SPARE_FREE_CAPACITY",
														}; 

	public static final String[] HP_EVA_SMI_DISK_COLUMNS = {
																"DISK_ID",
																"OCCUPANCY",
															};

	public static final String[] PILLAR_AXIOM_DISK_COLUMNS = {
																"DISK_ID",
																"IS_SPARE",
														     };

	public static final String[] IBM_DS8000_DISK_COLUMNS = {
															"DISK_ID",
															"DA_PAIR_ID",
															"DEVICE_ADAPTOR",
														   }; 

	/**
	 * Shared by models "40" and "52" in addDiskDrive, and both write to DiskSVC.
	 */
	public static final String[] IBM_SVC_DISK_COLUMNS = {
															"DISK_ID",
															"MDISK_ID",
															"MDISK_NAME",
															"VENDOR_ID",
															"FRU_ID",
															"DISK_DEVICE_ID",
															"MEMBER_ID",
															"ENCLODURE_ID",
															"SLOT_ID",
															"PRODUCT_ID",
														 };

	public static final String[] EQUALLOGIC_DISK_COLUMNS = {
															"DISK_ID",
															"ADMIN_STATE",
															"SLOT",
														   };

	public static final String[] EMC_SYMMETRIX_DISK_COLUMNS = {
																"DISK_ID",
																"IN_USE",
																"EXTENT_ID",
															  };

	public static final String[] PROMISE_DISK_COLUMNS = {
															"DISK_ID",
															"PROTOCOL_VERSION",
															"SMART_STATUS",
														};

	public static final String[] STOR_EDGE_6920_DISK_COLUMNS = {
																"DISK_ID",
																"DRIVE_ELEMENT_NAME",
																"EXTENT_STATUS",
																"MAX_PARTITIONS",
																"CURRENT_PARTITIONS",
															   };

	public static final String[] HP_EVA_CLI_DISK_COLUMNS = {
															"DISK_ID",
															"REQUESTED_USAGE",
															"ACTUAL_USAGE",
															"OCCUPANCY",
															"MIGRATION_STATE",
															"FAILURE_PREDICTION",
															"MEDIA_ACCESSIBLE",
															"LOOP_PAIR",
														   };

	public static final String[] EMC_CLARIION_DISK_COLUMNS = {
																"DISK_ID",
																"NO_OF_LUNS",
																"HARD_READ_ERRORS",
																"HARD_WRITE_ERRORS",
																"SOFT_READ_ERRORS",
																"SOFT_WRITE_ERRORS",
																"DISK_KEY",
															 };

	/**
	 * Used by addDiskDrive for model "13". The refresh in updateDiskDrive builds its own inline
	 * list for DiskNetAppSNMP instead of using this array.
	 */
	public static final String[] NETAPP_SNMP_DISK_COLUMNS = {
																"DISK_ID",
																"DISK_INDEX",
																"ASSOCIATED_VOLUME",
																"ASSOCIATED_PLEX",
																"ASSOCIATED_PLEX_NAME",
																"ASSOCIATED_RAIDGROUP",
																"VOLUME_ASSOCIATED_PLEXES_COUNT",
																"PLEX_ASSOCIATED_RAIDGROUPS_COUNT",
																"RAIDGROUP_ASSOCIATED_DISK_COUNT",
																"PRIMARY_PATH_DISK_PORT",
																"SECONDARY_PATH_NAME",
																"SECONDARY_PATH_DISK_PORT",
																"SCSI_ADAPTER",
																"SCSI_ID",
																"DISK_IDENTIFIER",
																"BYTES_PER_SECTOR",
																"USED_CAPACITY_IN_BLOCKS",
																"TOTAL_CAPACITY_IN_BLOCKS",
																"COPY_PERCENT",
																"BELONGS_TO_POOL",
																"IS_SPARE",
															};

	/**
	 * Unlike the other arrays, DISK_ID is not the first entry here. DEVICE_ID, NODE_ID and
	 * DISK_MO_NAME are read from the disk Properties like any other column, for model "62".
	 */
	public static final String[] EMC_ISILON_DISK_COLUMNS = {
																"DEVICE_ID",
																"NODE_ID",
																"DISK_ID",
																"DISK_MO_NAME",
																"ID",
																"NAME",
																"MOUNT_PATH",
																"LOGICAL_NUMBER",
																"CHASSIS_NUMBER",
															};
	

	/**
	 * Shared by every static method. The messages carry the method name in brackets so that calls
	 * on the add and update paths can be told apart in the log.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Returns the NAME of every disk ManagedObject whose SANDiskDrive row matches the given parent
	 * on PARENT_ID. Query errors are logged and rethrown to the caller. The result is never null.
	 */
	public static ArrayList fetchOldDiskPKList(Long parentDeviceId) throws Exception
	{
		out.info("[ SANDiskUtil - fetchOldDiskPKList ] Parent Device Id = "+parentDeviceId);
		ArrayList diskList = new ArrayList();
		DataSet ds = null;
		Connection conn = null;
		// Only the NAME column is selected, so the list holds managed-object names that can be
		// compared directly with the MO_NAME values of freshly collected disks.
		SelectQuery sq = new SelectQueryImpl(new Table("ManagedObject"));
		sq.addSelectColumn(new Column("ManagedObject", "NAME"));
		Join join = new Join(new Table("ManagedObject"), new Table("SanManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
		sq.addJoin(join);
		// The second join reaches SANDiskDrive through SanManagedObject.DEVICE_ID =
		// SANDiskDrive.DISK_ID. Disks therefore count as existing only when all three rows are
		// present.
		join = new Join(new Table("SanManagedObject"), new Table("SANDiskDrive"), new String[]{"DEVICE_ID"}, new String[]{"DISK_ID"}, 2);
		sq.addJoin(join);
		// The filter is on the parent's device id, not its name. updateDiskDrives passes the same
		// id that it later gives to SANDBUtil.updateRaidDriveCount.
		Criteria criteria = new Criteria(new Column("SANDiskDrive", "PARENT_ID"), parentDeviceId, 0);
		sq.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		// This builds the SQL text a second time, only for the log line; the query itself runs
		// below on the same SelectQuery object.
		out.info("[ SANDiskUtil - fetchOldDiskPKList ] Query = "+RelationalAPI.getInstance().getSelectSQL(sq));
		try
		{
			// The connection is opened inside the try so that the finally block can close it
			// whether the query succeeds or throws.
			conn = relApi.getConnection();
			ds = relApi.executeQuery(sq, conn);
			String diskName = null;
			// Each row adds one name. If no disk matches, the loop does not run and an empty list
			// is returned.
			while(ds.next())
			{
				diskName = (String)ds.getValue("NAME");
				diskList.add(diskName);
			}
		}
		catch(Exception e)
		{
			out.warning("[ SANDiskUtil - fetchOldDiskPKList ] Exception while trying to get the old disk list for parent id = "+parentDeviceId);
			e.printStackTrace();
			throw e;
		}
		finally
		{
			// The dataset is closed before its connection. A failure to close either one is only
			// logged, so it cannot hide an exception thrown from the try.
			if(ds != null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ SANDiskUtil - fetchOldDiskPKList ] Exception while trying to close the dataset ");
					e.printStackTrace();
				}
			}
			if(conn != null)
			{
				try
				{
					conn.close();
				}
				catch(Exception e)
				{
					out.warning("[ SANDiskUtil - fetchOldDiskPKList ] Exception while trying to close the connection ");
					e.printStackTrace();
				}
			}
		}
		// The list is created before the query, so a successful call never returns null.
		return diskList;
	}

	/**
	 * Reconciles the stored disks of one parent with diskList, a list of Properties that each
	 * carry MO_NAME. Order of work: read the old names, index the new ones, stop if too few were
	 * fetched, delete missing disks, add new ones, refresh common ones, and finally store the
	 * drive count. A LicenseException from adding a disk stops the run after the disks already
	 * handled, and so does any other exception that addDiskDrive or updateDiskDrive lets through.
	 */
	public static void updateDiskDrives(String modelId, Long parentDeviceId, ArrayList diskList) throws Exception
	{
		out.info("SANDiskUtil.updateDiskDrives] San Disk Util ::"+parentDeviceId);
		out.info("SANDiskUtil.updateDiskDrives] Size of the disk List  ::"+diskList.size());
		// The parent's managed-object name is the source of every deletion and state event, and it
		// is stamped on new disks as MO_PARENT_NAME.
		String parentMOName = SANDBUtil.getMONameFromDeviceId(parentDeviceId);
		// An empty old list makes every fetched disk count as new, so each one goes through
		// addDiskDrive. When its query fails, fetchOldDiskPKList throws and this update ends.
		ArrayList oldDiskPKList = fetchOldDiskPKList(parentDeviceId);
		ArrayList newDiskPKList = null;
		Hashtable newDiskTable = null;
		// With a null diskList all reconciliation is skipped, and control goes straight to the
		// drive-count call after this block.
		if(diskList != null)
		{
			newDiskPKList = new ArrayList();
			newDiskTable = new Hashtable();
			String diskIdentifier = null;
			Properties diskProps = null;
			// newDiskPKList keeps the order of the collected list, and newDiskTable maps each name
			// to its Properties. A repeated MO_NAME appears twice in the list, but the table keeps
			// only its last Properties.
			for(int i = 0; i < diskList.size(); i++)
			{
				diskProps = (Properties)diskList.get(i);
				diskIdentifier = diskProps.getProperty("MO_NAME");
				// An entry without MO_NAME cannot be matched with a stored disk, so it is left out
				// of both structures. It still counts in diskList.size() further down.
				if(diskIdentifier != null)
				{
					newDiskPKList.add(diskIdentifier);
					newDiskTable.put(diskIdentifier, diskProps);
				}
				else
				{
					out.warning("[ SANDiskUtil - updateDiskDrives ] Disk Identifier is null");
				}
			}
			if(oldDiskPKList != null)
			{
				out.info("SANDiskUtil.updateDiskDrives] Existing Disk List Count:"+oldDiskPKList.size());
			}
			else
			{
				out.info("SANDiskUtil.updateDiskDrives] Existing Disk List is null ");
			}
			out.info("SANDiskUtil.updateDiskDrives] New Disk List Count :"+newDiskPKList.size());
			out.info("[ SANDiskUtil - updateDiskDrives ] Old Disk Primary Key List = "+oldDiskPKList );
			out.info("[ SANDiskUtil - updateDiskDrives ] New Disk Primary Key List = "+newDiskPKList );
			out.info("[ SANDiskUtil - updateDiskDrives ] New Disk Table = "+newDiskTable );
			// Skip the update when fewer than half of the known disks were fetched
			if( oldDiskPKList != null && newDiskPKList !=null ){
				// Integer division rounds the threshold down. With 7 stored disks the threshold is
				// 3, so 2 fetched disks returns early and 3 goes on. With 1 or 0 stored disks the
				// threshold is 0, so the check never returns.
				if( (newDiskPKList.size() < (oldDiskPKList.size()/2) ) ){
					out.info("SANDiskUtil.updateDiskDrives] New disk Size :"+newDiskPKList.size()+" :: Old Disk List Size :"+oldDiskPKList.size());
					out.info("SANDiskUtil.updateDiskDrives] Number of disk fetched is not equal to half of the old count hence returning");
					return;
				}
			}
			out.info("SANDiskUtil.updateDiskDrives] New disk list is greater than half of the disk list ..");

			String deletedDiskMOName = null;
			String diskDisplayName = null;
			Long thisDiskId = null;
			boolean isDeleted = false;
			// A stored name that is missing from the fresh list counts as a removed disk. Each one
			// is handled in its own try blocks, so one failed deletion does not stop the others.
			for(int i = 0; i < oldDiskPKList.size(); i++)
			{
				if(!newDiskPKList.contains(oldDiskPKList.get(i)))
				{
					deletedDiskMOName = (String)oldDiskPKList.get(i);
					out.info("[ SANDiskUtil - updateDiskDrives ] Deleted Disk MO Name = "+deletedDiskMOName);
					// The display name and device id are read before the topology object is
					// deleted, because both are looked up from the disk's name.
					diskDisplayName = SANUtil.getDisplayName(deletedDiskMOName);
					out.info("[ SANDiskUtil - updateDiskDrives ] Deleted Disk Display Name = "+diskDisplayName);
					thisDiskId = SANDBUtil.getDeviceIdFromMOName(deletedDiskMOName);
					out.info("[ SANDiskUtil - updateDiskDrives ] Deleted Disk ID = "+thisDiskId);
					// The entity follows the same name + "_STATE" pattern that addDiskDrive and
					// updateDiskDrive use, so the deletion event lands on the same entity as the
					// disk's earlier state events.
					String entity = deletedDiskMOName+"_STATE";
					out.info("[ SANDiskUtil - updateDiskDrives ] Entity = "+entity);
					isDeleted = false;
					try
					{
						// The database rows and the event depend on the topology deletion
						// reporting success. A false result leaves the disk's rows in place, and
						// the next poll tries to delete it again.
						isDeleted = TopoUtil.deleteObject(deletedDiskMOName);
						if(isDeleted)
						{
							// The disk's own rows go with it, as a deleted component's SanManagedObject row does
							DataAccess.delete("SanManagedObject", new Criteria(new Column("SanManagedObject", "NAME"), deletedDiskMOName, 0));
							DataAccess.delete("SANDiskDrive", new Criteria(new Column("SANDiskDrive", "DISK_ID"), thisDiskId, 0));
						}
					}
					catch(Exception e)
					{
						out.warning("[ SANDiskUtil - updateDiskDrives ] Exception while deleting the Disk Drive = "+deletedDiskMOName+". Message = "+e.getMessage());
						e.printStackTrace();
					}
					try
					{
						// The deletion event goes out with severity 1 against the parent's name.
						// It is sent only when the topology deletion succeeded, even if one of the
						// row deletions threw.
						if(isDeleted)
						{
							SANUtil.generateEvent(parentMOName, entity, "Disk", 1, "Disk - "+diskDisplayName+" deleted");
						}
					}
					catch(Exception e)
					{
						out.warning("[ SANDiskUtil - updateDiskDrives ] Exception while generating event for the deleted disk = "+deletedDiskMOName+". Message = "+e.getMessage());
						e.printStackTrace();
					}
				}
			}
			DataObject diskDataObject = null;
			Properties diskProp;
			// Each fresh name is either new, which means adding it, or already stored, which means
			// refreshing it. The two lists are compared by name only.
			for(int i = 0; i < newDiskPKList.size(); i++)
			{
			    if(!oldDiskPKList.contains(newDiskPKList.get(i)))
				{
					// Each new disk gets its own DataObject. addDiskDrive gathers its rows there,
					// and DataAccess.add below stores them together.
					diskDataObject = DataAccess.constructDataObject();
					diskProp = (Properties)newDiskTable.get((String)newDiskPKList.get(i));
					// addDiskDrive reads MO_PARENT_NAME as the source of the disk's events, so it
					// has to be set before the call.
					diskProp.setProperty("MO_PARENT_NAME",parentMOName);
					out.info("[ SANDiskUtil - updateDiskDrives ] New Disk Properties = "+diskProp);
					try
					{
						addDiskDrive(diskDataObject, modelId, diskProp);
					}
					catch(LicenseException le)
					{
						out.warning("[ SANDiskUtil - addDiskDrive ] License limit exceeded exception. Message = "+le.getMessage());
						throw le;
					}
					try
					{
						// A failed add is only logged. The disk stays absent from the database, so
						// the next poll sees it as new again.
						DataAccess.add(diskDataObject);
					}
					catch(Exception e)
					{
						out.warning("[ SANDiskUtil - updateDiskDrives ] Exception while adding the new disk."+diskProp+" Message = "+e.getMessage());
						e.printStackTrace();
					}
				}
				else if(oldDiskPKList.contains(newDiskPKList.get(i)))
				{	
					String diskMOName = (String)newDiskPKList.get(i);
					out.info("[ SANDiskUtil - updateDiskDrives ] Disk MO Name = "+diskMOName);
					// The device id comes from the disk's name. updateDiskDrive then looks the
					// name up again from this id in order to build its entity names.
					Long thisDiskDeviceId = SANDBUtil.getDeviceIdFromMOName(diskMOName);
					out.info("[ SANDiskUtil - updateDiskDrives ] Disk Device Id = "+ thisDiskDeviceId);
					diskProp = (Properties)newDiskTable.get((String)newDiskPKList.get(i));
					out.info("[ SANDiskUtil - updateDiskDrives ] Existing Disk Properties = "+diskProp);
					
					// Exceptions from the refresh are not caught here, so a failure on one
					// existing disk ends the rest of the update.
					updateDiskDrive(modelId, parentMOName, thisDiskDeviceId, diskProp);
				}
			}
		}
		// Stores the size of the full collected list, which includes entries whose MO_NAME was
		// null. The early half-count return above skips this call.
		SANDBUtil.updateRaidDriveCount(parentDeviceId, diskList.size());
	}

	/**
	 * Refreshes one stored disk. It updates its SANDiskDrive row, then the model-specific row
	 * where the model has one, then maps ONLINE_STATE to a severity and an availability flag. An
	 * event is raised only when that severity differs from the one last recorded for the entity.
	 */
	public static void updateDiskDrive(String modelId, String parentMOName, Long diskDeviceId, Properties diskProp) throws Exception
	{
		String diskMOName = SANDBUtil.getMONameFromDeviceId(diskDeviceId);
		String diskOnlineStateEntity = diskMOName + "_STATE";
		String diskHealthStateEntity = diskMOName + "_HEALTH_STATE";
		String category = "Disk";
		// The current severity starts equal to the old one. A model with no state branch below,
		// such as "19" or "45", therefore never raises a state event here.
		int diskOnlineStateOldSeverity = SANDBUtil.getOldSeverity(parentMOName, diskOnlineStateEntity);
		int diskOnlineStateCurrentSeverity = diskOnlineStateOldSeverity;
		int diskHealthStateOldSeverity = SANDBUtil.getOldSeverity(parentMOName, diskHealthStateEntity);
		int diskHealthStateCurrentSeverity = diskHealthStateOldSeverity;

		// Every row update in this method is keyed by DISK_ID. That is the same key addDiskDrive
		// wrote through the DISK_ID column in each table.
		Hashtable keyColumns = new Hashtable();
		keyColumns.put("DISK_ID", diskDeviceId);

		Properties sanDiskProps = new Properties();
		Object columnValue = null;
		// Properties, being a Hashtable, rejects null values. Copying only present keys avoids
		// that and leaves absent columns unchanged.
		for(String columnName : SAN_DISK_COLUMNS)
		{
			columnValue = diskProp.get(columnName);
			if(columnValue != null)
			{
				sanDiskProps.put(columnName, diskProp.get(columnName));
			}
		}
		SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "SANDiskDrive", sanDiskProps);

		// Exactly one branch of this chain runs, chosen by the model id string. Models without a
		// branch, for example "58", get only the SANDiskDrive refresh.
		if(modelId.equals("1"))
		{
			Properties lsiDiskProps = new Properties();
			lsiDiskProps.put("MODE", diskProp.get("MODE"));
			lsiDiskProps.put("DRIVE_PATH_REDUNDANCY", diskProp.get("DRIVE_PATH_REDUNDANCY"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskLSI", lsiDiskProps);
		}
		else if(modelId.equals("5"))
		{
			Properties accordanceDiskProps = new Properties();
			accordanceDiskProps.put("MODE", diskProp.get("MODE"));
			accordanceDiskProps.put("LAST_ERROR_TIME", diskProp.get("LAST_ERROR_TIME"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskAccordance", accordanceDiskProps);
		}
		else if(modelId.equals("27"))
		{
			Properties hpEVASMIDiskProps = new Properties();
			hpEVASMIDiskProps.put("OCCUPANCY", diskProp.get("OCCUPANCY"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskHPEVASMI", hpEVASMIDiskProps);
		}
		else if(modelId.equals("16"))
		{
			Properties infortrendDiskProps = new Properties();
			infortrendDiskProps.put("LOGICAL_CHANNEL_NUMBER", diskProp.get("LOGICAL_CHANNEL_NUMBER"));
			infortrendDiskProps.put("PHYSICAL_CHANNEL_NUMBER", diskProp.get("PHYSICAL_CHANNEL_NUMBER"));
			infortrendDiskProps.put("SCSI_ID", diskProp.get("SCSI_ID"));
			infortrendDiskProps.put("SCSI_LUN", diskProp.get("SCSI_LUN"));
			infortrendDiskProps.put("DRIVE_BELONGS_TO_LD", diskProp.get("DRIVE_BELONGS_TO_LD"));
			infortrendDiskProps.put("DATA_TRANSFER_WIDTH", diskProp.get("DATA_TRANSFER_WIDTH"));
			infortrendDiskProps.put("DRIVE_STATE", diskProp.get("DRIVE_STATE"));
			infortrendDiskProps.put("SLOT_NO", diskProp.get("SLOT_NO"));
			infortrendDiskProps.put("RESERVED_SPACE", diskProp.get("RESERVED_SPACE"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskInfortrend", infortrendDiskProps);
		}
		else if(modelId.equals("19") || modelId.equals("48"))
		{
			Properties arecaDiskProps = new Properties();
			arecaDiskProps.put("PIO_MODE", diskProp.get("PIO_MODE"));
			arecaDiskProps.put("CUDMA_MODE", diskProp.get("CUDMA_MODE"));
			arecaDiskProps.put("SUDMA_MODE", diskProp.get("SUDMA_MODE"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskAreca", arecaDiskProps);
		}
		else if(modelId.equals("18")  || modelId.equals("55"))
		{
			 Properties emcClariionDiskProps = new Properties();
			 emcClariionDiskProps.put("NO_OF_LUNS", diskProp.get("NO_OF_LUNS"));
			 emcClariionDiskProps.put("HARD_READ_ERRORS", diskProp.get("HARD_READ_ERRORS"));
			 emcClariionDiskProps.put("HARD_WRITE_ERRORS", diskProp.get("HARD_WRITE_ERRORS"));
			 emcClariionDiskProps.put("SOFT_READ_ERRORS", diskProp.get("SOFT_READ_ERRORS"));
			 emcClariionDiskProps.put("SOFT_WRITE_ERRORS", diskProp.get("SOFT_WRITE_ERRORS"));
			 emcClariionDiskProps.put("DISK_KEY", diskProp.get("DISK_KEY"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskEMCClariion", emcClariionDiskProps);

		}
		else if(modelId.equals("20"))
		{
			 Properties hpEVACLIDiskProps = new Properties();
			 hpEVACLIDiskProps.put("REQUESTED_USAGE", diskProp.get("REQUESTED_USAGE"));
			 hpEVACLIDiskProps.put("ACTUAL_USAGE", diskProp.get("ACTUAL_USAGE"));
			 hpEVACLIDiskProps.put("OCCUPANCY", diskProp.get("OCCUPANCY"));
			 hpEVACLIDiskProps.put("MIGRATION_STATE", diskProp.get("MIGRATION_STATE"));
			 hpEVACLIDiskProps.put("MEDIA_ACCESSIBLE", diskProp.get("MEDIA_ACCESSIBLE"));
			 hpEVACLIDiskProps.put("LOOP_PAIR", diskProp.get("LOOP_PAIR"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskHPEVACLI", hpEVACLIDiskProps);
		} 
		else if(modelId.equals("29"))
		{
			 Properties storeEdgeDiskProps = new Properties();
			 storeEdgeDiskProps.put("DRIVE_ELEMENT_NAME", diskProp.get("DRIVE_ELEMENT_NAME"));
			 storeEdgeDiskProps.put("EXTENT_STATUS", diskProp.get("EXTENT_STATUS"));
			 storeEdgeDiskProps.put("MAX_PARTITIONS", diskProp.get("MAX_PARTITIONS"));
			 storeEdgeDiskProps.put("CURRENT_PARTITIONS", diskProp.get("CURRENT_PARTITIONS"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskStorEdge6920", storeEdgeDiskProps);
		}
		else if(modelId.equals("34"))
		{
			 Properties symmDiskProps = new Properties();
			 symmDiskProps.put("IN_USE", diskProp.get("IN_USE"));
			 symmDiskProps.put("EXTENT_ID", diskProp.get("EXTENT_ID"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskEMCSymmetrix", symmDiskProps);
		}
		else if(modelId.equals("35"))
		{
			 Properties equalLogicDiskProps = new Properties();
			 equalLogicDiskProps.put("ADMIN_STATE", diskProp.get("ADMIN_STATE"));
			 equalLogicDiskProps.put("SLOT", diskProp.get("SLOT"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskEqualLogic", equalLogicDiskProps);
		}
		else if(modelId.equals("40") || modelId.equals("52"))
		{
			 Properties svcDiskProps = new Properties();
			 svcDiskProps.put("MDISK_ID", diskProp.get("MDISK_ID"));
			 svcDiskProps.put("MDISK_NAME", diskProp.get("MDISK_NAME"));
			 svcDiskProps.put("VENDOR_ID", diskProp.get("VENDOR_ID"));
			 svcDiskProps.put("FRU_ID", diskProp.get("FRU_ID"));
			 svcDiskProps.put("DISK_DEVICE_ID", diskProp.get("DISK_DEVICE_ID"));
			 svcDiskProps.put("MEMBER_ID", diskProp.get("MEMBER_ID"));
			 svcDiskProps.put("ENCLODURE_ID", diskProp.get("ENCLOSURE_ID"));
			 svcDiskProps.put("SLOT_ID", diskProp.get("SLOT_ID"));
			 svcDiskProps.put("PRODUCT_ID", diskProp.get("PRODUCT_ID"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskSVC", svcDiskProps);
		}
		else if(modelId.equals("41"))
		{
			Properties dsDiskProps = new Properties();
			dsDiskProps.put("DA_PAIR_ID", diskProp.get("DA_PAIR_ID"));
			dsDiskProps.put("DEVICE_ADAPTOR", diskProp.get("DEVICE_ADAPTOR"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskIBMDS", dsDiskProps);
		}
		else if(modelId.equals("45"))
		{
			 Properties promiseDiskProps = new Properties();
			 promiseDiskProps.put("PROTOCOL_VERSION", diskProp.get("PROTOCOL_VERSION"));
			 promiseDiskProps.put("SMART_STATUS", diskProp.get("SMART_STATUS"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskPromise", promiseDiskProps);
		}
		else if(modelId.equals("49"))
		{
			Properties netappDiskProps = new Properties();
			netappDiskProps.put("AGGREGATE", diskProp.get("AGGREGATE"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskNetApp", netappDiskProps);
		}
		else if(modelId.equals("51"))
		{
			Properties threePARProps = new Properties();
			threePARProps.put("INITIATOR_A", diskProp.get("INITIATOR_A"));
			threePARProps.put("INITIATOR_B", diskProp.get("INITIATOR_B"));
			threePARProps.put("PRIMARY_PORT_PATH", diskProp.get("PRIMARY_PORT_PATH"));
			threePARProps.put("DISK_ELEMENT_NAME", diskProp.get("DISK_ELEMENT_NAME"));
			threePARProps.put("CAGE_TYPE", diskProp.get("CAGE_TYPE"));
			threePARProps.put("IS_LD_ALLOCATEABLE", diskProp.get("IS_LD_ALLOCATEABLE"));
			threePARProps.put("STATE_ON_LOOP_A", diskProp.get("STATE_ON_LOOP_A"));
			threePARProps.put("STATE_ON_LOOP_B", diskProp.get("STATE_ON_LOOP_B"));
			threePARProps.put("ALPA_ON_LOOP_A", diskProp.get("ALPA_ON_LOOP_A"));
			threePARProps.put("ALPA_ON_LOOP_B", diskProp.get("ALPA_ON_LOOP_B"));
			threePARProps.put("UNCORRECTABLE_READ_ERRORS", diskProp.get("UNCORRECTABLE_READ_ERRORS"));
			threePARProps.put("UNCORRECTABLE_WRITE_ERRORS", diskProp.get("UNCORRECTABLE_WRITE_ERRORS"));
			threePARProps.put("IS_ESI", diskProp.get("IS_ESI"));
			threePARProps.put("ESI_STATE", diskProp.get("ESI_STATE"));
			threePARProps.put("SPARE_USED_CAPACITY", diskProp.get("SPARE_USED_CAPACITY"));
			threePARProps.put("SPARE_FREE_CAPACITY", diskProp.get("SPARE_FREE_CAPACITY"));
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskHP3PAR", threePARProps);
		} 
		else if(modelId.equals("56"))
		{
			 Properties pillarDiskProps = new Properties();
			 pillarDiskProps.put("IS_SPARE", diskProp.get("IS_SPARE"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskPillarAxiom", pillarDiskProps);
		}
		else if(modelId.equals("62"))
		{
			 Properties isilonDiskProps = new Properties();
			 isilonDiskProps.put("DEVICE_ID", diskProp.get("DEVICE_ID"));
			 isilonDiskProps.put("NODE_ID", diskProp.get("NODE_ID"));
			 isilonDiskProps.put("DISK_MO_NAME", diskProp.get("DISK_MO_NAME"));
			 isilonDiskProps.put("ID", diskProp.get("ID"));
			 isilonDiskProps.put("NAME", diskProp.get("NAME"));
			 isilonDiskProps.put("MOUNT_PATH", diskProp.get("MOUNT_PATH"));
			 isilonDiskProps.put("LOGICAL_NUMBER", diskProp.get("LOGICAL_NUMBER"));
			 isilonDiskProps.put("CHASSIS_NUMBER", diskProp.get("CHASSIS_NUMBER"));
			 SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "EMCIsilonDisk", isilonDiskProps);
		}
		else if(modelId.equalsIgnoreCase("13"))
		{
			Properties netappDiskProps = new Properties();
			String[] columns = { "DISK_INDEX","ASSOCIATED_VOLUME","ASSOCIATED_PLEX","ASSOCIATED_PLEX_NAME","ASSOCIATED_RAIDGROUP",
								"VOLUME_ASSOCIATED_PLEXES_COUNT","PLEX_ASSOCIATED_RAIDGROUPS_COUNT","RAIDGROUP_ASSOCIATED_DISK_COUNT",
								"PRIMARY_PATH_DISK_PORT","SECONDARY_PATH_NAME","SECONDARY_PATH_DISK_PORT","SCSI_ADAPTER","SCSI_ID",
								"DISK_IDENTIFIER","BYTES_PER_SECTOR","ASSOCIATED_VOLUME","USED_CAPACITY_IN_BLOCKS","TOTAL_CAPACITY_IN_BLOCKS",
								"COPY_PERCENT","BELONGS_TO_POOL","IS_SPARE"};
			// Each listed column is copied from the disk Properties into the DiskNetAppSNMP
			// update, using the same keys the add path writes through NETAPP_SNMP_DISK_COLUMNS.
			for(String column : columns)
			{
				netappDiskProps.put(column, diskProp.get(column));
			}
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "DiskNetAppSNMP", netappDiskProps);
		}

		// A missing state falls back to "Not Available", which no branch treats as healthy by
		// name. Models 1, 5, 13, 53, 54, 56 and 62 therefore mark such a disk unavailable. Models 16, 20,
		// 35 and 36 test for failure words instead, so they treat it as available.
		String diskOnlineState = diskProp.getProperty("ONLINE_STATE", "Not Available");
		String diskHealthState = diskProp.getProperty("HEALTH_STATE", "Not Available");
		// Each branch sets the current severity and the disk's availability together. Where a
		// branch pairs them, 5 goes with available and 1 with unavailable.
		if(modelId.equals("5"))
		{
			// The state must equal "DISK PRESENT", ignoring case; any other text, including the
			// default, marks the disk unavailable.
			if(diskOnlineState.equalsIgnoreCase("DISK PRESENT"))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
		}
		else if(modelId.equals("58"))
		{
			out.info("SANDiskUtil.updateDiskDrive] Updating the availablity information for EMC VNXe Disk");
			// The helper returns a string, which is parsed here. A non-numeric result throws
			// NumberFormatException, and that ends this refresh and the caller's update. Only
			// severity 5 keeps the disk available.
			diskOnlineStateCurrentSeverity = Integer.valueOf(EMCVNXeStatusPollHelperImpl.getSeverityFromEventProps(diskOnlineState));
			if(diskOnlineStateCurrentSeverity != 5)
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("1"))
		{
			// The match is a case-insensitive substring test. For example, "Optimal" and "Online"
			// both give severity 5, while "Offline" matches neither word and gives 1.
			if((diskOnlineState.toLowerCase().indexOf("optimal") != -1) || (diskOnlineState.toLowerCase().indexOf("online") != -1))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
		}
		else if(modelId.equals("27"))
		{
			// Only severity 1 from the helper makes the disk unavailable; any other value keeps it
			// available while still being recorded as the current severity.
			diskOnlineStateCurrentSeverity = HPEVASMIUtil.getSeverityFromOperStatus(diskOnlineState);
			if(diskOnlineStateCurrentSeverity == 1)
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("18") || modelId.equals("55"))
		{
			// Same rule as model "27": only a helper severity of 1 marks the disk unavailable.
			diskOnlineStateCurrentSeverity = EMCClariionUtil.getDiskSeverityFromStatus(diskOnlineState);
			if(diskOnlineStateCurrentSeverity == 1)
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("23") || modelId.equals("24") || modelId.equals("29") || modelId.equals("34") || modelId.equals("30") || modelId.equals("40") || modelId.equals("52") || modelId.equals("41"))
		{
			// For this group of models, severities 1, 2 and 3 all mark the disk unavailable, and
			// any other value keeps it available.
			diskOnlineStateCurrentSeverity = SMIArrayUtil.getSeverityFromOperStatus(diskOnlineState);
			if(diskOnlineStateCurrentSeverity == 1 || diskOnlineStateCurrentSeverity == 2 || diskOnlineStateCurrentSeverity == 3)
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("16"))
		{
			// Only the exact word "OFFLINE", ignoring case, fails the disk. Every other state, the
			// default included, gives severity 5.
			if(diskOnlineState.equalsIgnoreCase("OFFLINE"))
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("20"))
		{
			// These substring tests are case-sensitive. "Drive failed" contains "fail" and gives
			// 1, "needs attention" gives 4 but stays available, and "FAILED" matches none of the
			// words and gives 5.
			if(diskOnlineState.indexOf("fail") != -1 || diskOnlineState.indexOf("fault") != -1 || diskOnlineState.indexOf("bad") != -1 || diskOnlineState.indexOf("critical") != -1)
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else if(diskOnlineState.indexOf("attention") != -1 || diskOnlineState.indexOf("abnormal") != -1)
			{
				diskOnlineStateCurrentSeverity = 4;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
				diskOnlineStateCurrentSeverity = 5;
			}
		}
		else if(modelId.equals("35"))
		{
			// Only "Failed", "failed" and "Unhealthy" are recognised, so "FAILED" in capitals
			// gives severity 5.
			if(diskOnlineState.indexOf("Failed") != -1 || diskOnlineState.indexOf("failed") != -1 || diskOnlineState.indexOf("Unhealthy") != -1)
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("36"))
		{
			// These are case-sensitive substring tests, so "PARTBROKEN" is already caught by
			// "BROKEN". The words have no spaces, so "Not Available" does not match
			// "NOTAVAILABLE".
			if(diskOnlineState.indexOf("BROKEN") != -1 || diskOnlineState.indexOf("NOTAVAILABLE") != -1 || diskOnlineState.indexOf("NOTSUPPORTED") != -1 || diskOnlineState.indexOf("RECOVERING") != -1 || diskOnlineState.indexOf("PARTBROKEN") != -1 || diskOnlineState.indexOf("FORMATTING") != -1)
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
		}
		else if(modelId.equals("56"))
		{
			// Only "NORMAL", ignoring case, counts as healthy. Any other text gives severity 1.
			if(diskOnlineState.equalsIgnoreCase("NORMAL"))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
		}
		else if(modelId.equals("62"))
		{
			// "Healthy" or "Ok", ignoring case, gives severity 5; anything else gives 1 and marks
			// the disk unavailable.
			if(diskOnlineState.equalsIgnoreCase("Healthy") || diskOnlineState.equalsIgnoreCase("Ok"))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
		}
		else if(modelId.equalsIgnoreCase("13"))
		{
			// Both "SPARE" and "ACTIVE" count as healthy, so a spare disk is not reported as
			// failed.
			if(diskOnlineState.equalsIgnoreCase("SPARE") || diskOnlineState.equalsIgnoreCase("ACTIVE"))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			} 
		}
		else if(modelId.equals("46"))
		{
			// Availability follows the helper directly: only severity 5 keeps the disk available.
			diskOnlineStateCurrentSeverity = SMIDataCollectorHelper.getDiskSeverityFromStatus(diskOnlineState);
			SANAvailabilityAPI.getInstance().setAvailable(diskMOName, diskOnlineStateCurrentSeverity == 5);
		}
		else if(modelId.equals("53") || modelId.equals("54"))
		{
			// The state is a single flag here. Only "y", ignoring case, counts as healthy.
			if(diskOnlineState.equalsIgnoreCase("y"))
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
			}
		}
		// The two clauses together fire exactly when the current severity differs from the old
		// one. For example, old 5 and current 1 raises an event, while old -1 and current -1 does
		// not. The message reports the raw state text, including the "Not Available" default.
		if(diskOnlineStateOldSeverity == -1 && diskOnlineStateCurrentSeverity != -1 || diskOnlineStateOldSeverity != -1 && !(diskOnlineStateCurrentSeverity == (diskOnlineStateOldSeverity)))
		{
			String eventMessage = "Disk Online State - "+diskOnlineState;
			out.info("[ SANDiskUtil - updateDiskDrive ] Event Message = "+eventMessage);
			SANUtil.generateEvent(parentMOName, diskOnlineStateEntity, category, diskOnlineStateCurrentSeverity, eventMessage);
		}
	}

	/**
	 * Creates one new disk. It checks the license, builds the managed object and SanManagedObject
	 * row, records availability, and collects the SANDiskDrive, model-specific, product and
	 * support rows into diskDataObject. Then it raises an add event, plus a state event when the
	 * disk is unhealthy. It returns the new device id, or null when a step before the row building
	 * fails. updateDiskDrives persists the same DataObject with DataAccess.add after this returns.
	 */
	public static Object addDiskDrive(DataObject diskDataObject, String modelId, Properties diskProp) throws Exception
	{
		out.info("[ SANDiskUtil - addDiskDrive ] Model Id = "+modelId+". Disk Properties = "+diskProp);
		boolean isAdded = true;
		Object diskDeviceId = null;
		SANLicenseChecker check = SANLicenseChecker.getInstance();
		// The license is checked before anything is created, so exceeding the limit leaves no
		// partial rows or objects.
		if(check.canAddMoreDisk())
		{
			out.info("[ SANDiskUtil - addDiskDrive ] License check succeeded");
			ManagedObject diskMO = null;
			try
			{
				// A failure here is only logged. The null object then leads to the "Unable to
				// create" branch and a null return.
				diskMO = SANUtil.createMO(diskProp);
			}
			catch(Exception e)
			{
				out.warning("[ SANUtil - addDiskDrive ] Exception while creating a ManagedObject for Disk. Message = "+e.getMessage());
				e.printStackTrace();
			}
			if(diskMO != null)
			{
				String parentMOName = diskProp.getProperty("MO_PARENT_NAME");
				out.info("[ SANDiskUtil - addDiskDrive ] Parent MO Name = "+parentMOName);
				String diskMOName = diskProp.getProperty("MO_NAME");
				out.info("[ SANDiskUtil - addDiskDrive ] Disk MO Name = "+diskMOName);
				String entity = diskMOName + "_STATE";
				out.info("[ SANDiskUtil - addDiskDrive ] Entity = "+entity);
				String category = "Disk";
				String addEventMessage = "";
				try
				{
					try
					{
						// The message is built early, so the add event below always has the text
						// "New Disk <display name> Added". A missing MO_DISPLAY_NAME shows as
						// "null".
						addEventMessage = "New Disk "+diskProp.getProperty("MO_DISPLAY_NAME")+" Added";
					}
					catch(Exception e)
					{
						out.warning("[ SANDiskUtil - addDiskDrive ] Exception while constructing the event message. Message = "+e.getMessage());
					e.printStackTrace();
					}
				}
				catch(Exception e)
				{
					out.warning("[ SANDiskUtil - addDiskDrive ] Exception while generating event for Source = "+parentMOName+". Entity = "+entity+". Category = "+category+". Severity = 5. Event Message = "+addEventMessage+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				// Severity stays 1 unless a model branch below assigns one. The models "5", "16",
				// "1", "56", "62", "13" and "58" never assign one, so their state event goes out
				// with severity 1.
				int severity = 1;
				String message = "";
				boolean generateEvent = false;
				if(diskMOName != null)
				{
					long discoveredTime = System.currentTimeMillis();
					out.info("[ SANDiskUtil - addDiskDrive ] Discovered Time = "+discoveredTime);
					try
					{
						// The discovered time is passed as a string of epoch milliseconds. The
						// same time is given to the availability entry below, so both records
						// start at the same moment.
						diskDeviceId = SANDBUtil.addSanManagedObjectRow(diskDataObject, diskMOName, "", diskProp.getProperty("MO_LOCATION", "Not Available"), discoveredTime+"");
					}
					catch(Exception e)
					{
						out.warning("[ SANUtil - addDiskDrive ] Exception while adding an entry in SanManagedObject. Message = "+e.getMessage());
						e.printStackTrace();
					}
					out.info("[ SANDiskUtil - addDiskDrive ] Disk Device Id = "+diskDeviceId);
					if(diskDeviceId != null)
					{
						// Storing the id under DISK_ID lets each addRow call below fill the
						// DISK_ID column listed in every column array. Properties accepts the
						// non-string id through put.
						diskProp.put("DISK_ID", diskDeviceId);
						try
						{
							// The availability entry is created before any setAvailable call
							// below, which can mark the new disk unavailable straight away.
							SANAvailabilityAPI.getInstance().initialEntry(diskMOName, discoveredTime);
						}
						catch(Exception e)
						{
							out.warning("[ SANUtil - addDiskDrive ] Exception while adding Availability entry. Message = "+e.getMessage());
							e.printStackTrace();
						}
						String diskOnlineState = diskProp.getProperty("ONLINE_STATE", "Not Available");
						out.info("[ SANDiskUtil - addDiskDrive ] Disk Online State = "+diskOnlineState);
						// These are separate if statements, not a chain, but the model ids they
						// test do not overlap, so at most one runs. Each one only marks the disk
						// unavailable and prepares an event; a healthy disk keeps its initial
						// availability entry.
						if(modelId.equals("58"))
						{
							// Here the helper's string result is compared with "5" as text, so no
							// number parsing takes place on the add path.
							if(!EMCVNXeStatusPollHelperImpl.getSeverityFromEventProps(diskOnlineState).equalsIgnoreCase("5"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("5"))
						{
							if(!(diskOnlineState.equalsIgnoreCase("DISK PRESENT")))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("20"))
						{
							// On the add path model "20" uses a helper severity, while
							// updateDiskDrive uses substring tests, so the same state text can
							// yield different severities on the two paths.
							severity = HPEVAUtil.getComponentSeverity(diskOnlineState);
							if(severity != 5)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("16"))
						{
							if(diskOnlineState.equalsIgnoreCase("OFFLINE"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("1"))
						{
							if(((diskOnlineState.toLowerCase().indexOf("optimal") == -1) && (diskOnlineState.toLowerCase().indexOf("online") == -1)))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("27"))
						{
							severity = HPEVASMIUtil.getSeverityFromOperStatus(diskOnlineState);
							if(severity != 5)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("18") || modelId.equals("55"))
						{
							severity = EMCClariionUtil.getDiskSeverityFromStatus(diskOnlineState);
							if(severity != 5)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}	
						if(modelId.equals("46"))
						{
							severity = SMIDataCollectorHelper.getDiskSeverityFromStatus(diskOnlineState);
							if(severity != 5)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("23") || modelId.equals("24") || modelId.equals("29") || modelId.equals("34") || modelId.equals("30") || modelId.equals("40") || modelId.equals("52") || modelId.equals("41"))
						{
							severity = SMIArrayUtil.getSeverityFromOperStatus(diskOnlineState);
							if(severity != 5)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("35"))
						{
							if(diskOnlineState.indexOf("Failed") != -1 || diskOnlineState.indexOf("failed") != -1 || diskOnlineState.indexOf("Unhealthy") != -1)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								severity = 1;
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("36"))
						{
							if(diskOnlineState.indexOf("BROKEN") != -1 || diskOnlineState.indexOf("NOTAVAILABLE") != -1 || diskOnlineState.indexOf("NOTSUPPORTED") != -1 || diskOnlineState.indexOf("RECOVERING") != -1 || diskOnlineState.indexOf("PARTBROKEN") != -1 || diskOnlineState.indexOf("FORMATTING") != -1)
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								severity = 1;
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("53") || modelId.equals("54"))
						{
							if(!diskOnlineState.equalsIgnoreCase("y"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								severity = 1;
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("56"))
						{
							if(!diskOnlineState.equalsIgnoreCase("NORMAL"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("62"))
						{
							// This is the only branch that marks a new disk available explicitly.
							// It prepares a message but leaves generateEvent false, so no state
							// event follows for a healthy disk.
							if(diskOnlineState.equalsIgnoreCase("HEALTHY") || diskOnlineState.equalsIgnoreCase("OK"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, true);
								message = "Disk Online State - "+diskOnlineState;
							}
							else
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						if(modelId.equals("13"))
						{
							if(!diskOnlineState.equalsIgnoreCase("ACTIVE") && !diskOnlineState.equalsIgnoreCase("SPARE"))
							{
								SANAvailabilityAPI.getInstance().setAvailable(diskMOName, false);
								generateEvent = true;
								message = "Disk Online State - "+diskOnlineState;
							}
						}
						out.info("[ SANDiskUtil - addDiskDrive ] Online State Event Message = "+message);
						try
						{
							// A failure here is logged and the rest still runs, so the
							// model-specific and product rows may be collected without a
							// SANDiskDrive row.
							SANDBUtil.addRow(diskDataObject, "SANDiskDrive",SAN_DISK_COLUMNS, diskProp);
						}
						catch(Exception e)
						{
							out.warning("[ SANUtil - addDiskDrive ] Exception while adding the Disk. Message = "+e.getMessage());
							e.printStackTrace();
						}
						// Unlike the SANDiskDrive row, these calls are not wrapped in a try block.
						// A failure leaves addDiskDrive, and through updateDiskDrives it ends the
						// whole update. Models such as "46" or "23" have no table of their own
						// here.
						if(modelId.equals("1"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskLSI", LSI_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("5"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskAccordance", ACCORDANCE_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("16"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskInfortrend", INFORTREND_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("27"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskHPEVASMI", HP_EVA_SMI_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("19") || modelId.equals("48"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskAreca", ARECA_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("18") || modelId.equals("55"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskEMCClariion", EMC_CLARIION_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("20"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskHPEVACLI", HP_EVA_CLI_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("29"))
						{
							 SANDBUtil.addRow(diskDataObject, "DiskStorEdge6920", STOR_EDGE_6920_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("34"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskEMCSymmetrix", EMC_SYMMETRIX_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("35"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskEqualLogic", EQUALLOGIC_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("40") || modelId.equals("52"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskSVC", IBM_SVC_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("41"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskIBMDS", IBM_DS8000_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("45"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskPromise", PROMISE_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("49"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskNetApp", NETAPP_SDK_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("51"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskHP3PAR", HP_3PAR_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("56"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskPillarAxiom", PILLAR_AXIOM_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("62"))
						{
							SANDBUtil.addRow(diskDataObject, "EMCIsilonDisk", EMC_ISILON_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("13"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskNetAppSNMP", NETAPP_SNMP_DISK_COLUMNS, diskProp);
						}
						else if(modelId.equals("58"))
						{
							SANDBUtil.addRow(diskDataObject, "DiskEMCVNXe", EMCVNXE_DISK_COLUMNS, diskProp);
						}
						try
						{
							// Each missing product key is stored as "Not Available". The device id
							// passed here may be the raw value returned by addSanManagedObjectRow,
							// not converted to Long.
							SANDBUtil.addProductInfoRow(diskDataObject, diskDeviceId, diskProp.getProperty("DISK_VENDOR", "Not Available"), diskProp.getProperty("MODEL", "Not Available"), diskProp.getProperty("MANUFACTURER", "Not Available"), diskProp.getProperty("FIRMWARE_VERSION", "Not Available"), diskProp.getProperty("DESCRIPTION", "Not Available"), diskProp.getProperty("SERIAL_NUMBER", "Not Available"));
						}
						catch(Exception e)
						{
							out.warning("[ SANDiskUtil - addDiskDrive ] Exception while adding Disk Product Information. Message = "+e.getMessage());
							e.printStackTrace();
						}
						try
						{
							SANDBUtil.addTechSupportInfoRow(diskDataObject, diskDeviceId, diskProp.getProperty("SUPPORT_PERSON_NAME", "Not Available"), diskProp.getProperty("SUPPORT_EMAIL_ID", "Not Available"), diskProp.getProperty("SUPPORT_PHONE_NUMBER", "Not Available"), diskProp.getProperty("SUPPORT_MOBILE_NUMBER", "Not Available"), diskProp.getProperty("SUPPORT_CONTACT_ADDRESS", "Not Available"));
						}
						catch(Exception e)
						{
							out.warning("[ SANDiskUtil - addDiskDrive ] Exception while adding Disk Technical Support Information. Message = "+e.getMessage());
							e.printStackTrace();
						}
						try
						{
							// The add event always goes out with severity 5 before any state
							// event, so an unhealthy new disk produces two events on the same
							// entity in that order.
							SANUtil.generateEvent(parentMOName, entity, category, 5, addEventMessage);
						}
						catch(Exception e)
						{
							out.warning("[ SANDiskUtil - addDiskDrive ] Exception while generating the event. Message = "+e.getMessage());
							e.printStackTrace();
						}
						if(generateEvent)
						{
							try
							{
								SANUtil.generateEvent(parentMOName, entity, category, severity, message);
							}
							catch(Exception e)
							{
								out.warning("[ SANDiskUtil - addDiskDrive ] Exception while generating event for Source = "+diskMOName+". Entity = "+entity+". Category = "+category+". Severity = "+severity+". Event Message = "+message+". Message = "+e.getMessage());
								e.printStackTrace();
							}
						}
					}
					else
					{
						// No SanManagedObject id means none of the disk rows are collected, and
						// the method returns null.
						isAdded = false;
						out.warning("[ SANDiskUtil - addDiskDrive ] Disk Device Id is null");
					}
				}
				else
				{
					isAdded = false;
					out.warning("[ SANDiskUtil - addDiskDrive ] Disk MO Name is null");
				}
			}
			else
			{
				isAdded = false;
				out.warning("[ SANDiskUtil - addDiskDrive ] Unable to create Disk ManagedObject");
			}
		}
		else
		{
			out.warning("[ SANDiskUtil - addDiskDrive ] License Limit Exceeded.");
			// The message includes the maximum disk count reported by the checker. The same count
			// is passed to the exception so that callers can read it.
			throw new LicenseException("Your license supports only "+check.getMaxAllowedDiskCount()+" disks. Please contact licensing@vendor.example for a license file that supports more disks.", check.getMaxAllowedDiskCount());
		}
		out.info("[ SANDiskUtil - addDiskDrive ] Disk Added Successfully ? "+isAdded);
		// isAdded only affects the log line. Callers tell success from the returned id, which is
		// null on every failure path.
		return diskDeviceId;
	}

	/**
	 * The form that the modellers of the other copy call: the parent device id is only logged and
	 * the new device id comes back as a Long.
	 */
	public static Long addDiskDrive(DataObject diskDataObject, String modelId, Object parentDeviceId, Properties diskProp) throws Exception
	{
		out.info("[ SANDiskUtil - addDiskDrive ] Parent Device Id = "+parentDeviceId);
		Object diskDeviceId = addDiskDrive(diskDataObject, modelId, diskProp);
		// A null id passes the instanceof test as false and casts to a null Long. A
		// UniqueValueHolder is unwrapped, and any other object must already be a Long or the cast
		// throws ClassCastException.
		return (diskDeviceId instanceof UniqueValueHolder) ? (Long)((UniqueValueHolder)diskDeviceId).getValue() : (Long)diskDeviceId;
	}
}
