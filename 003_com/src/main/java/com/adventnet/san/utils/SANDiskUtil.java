/*
 * Keeps the stored disk drive records of one parent storage device in step with a freshly
 * collected list of disk property sets. updateDiskDrives reads the disk names already stored under
 * the parent through fetchOldDiskPKList and compares them with the MO_NAME value of each new set.
 * Names that vanished are deleted from the topology with an event, new names are built by
 * addDiskDrive into a DataObject and then persisted with DataAccess.add, and names found in both
 * lists are rewritten by updateDiskDrive. A model id string picks the model-specific table and
 * columns that get extra values, and the rule that turns the ONLINE_STATE text into a severity and
 * an availability flag. The column arrays drive the insert path through SANDBUtil.addRow, while
 * the update path filters only the common columns and names model columns inline.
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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds only static helpers; the sole shared state is the constant column arrays and the logger,
 * so calls do not depend on one another beyond the database contents.
 */
public class SANDiskUtil 
{
	/**
	 * Common disk columns written to SANDiskDrive. On add, the whole array is handed to
	 * SANDBUtil.addRow. On update, only the keys actually present in the incoming properties are
	 * copied. DISK_ID is filled by addDiskDrive from the new SanManagedObject id, and PARENT_ID is
	 * the column fetchOldDiskPKList filters on.
	 */
	public static final String SAN_DISK_COLUMNS[] = { "PARENT_ID", "DISK_ID", "DISK_TYPE", "RAW_CAPACITY", "CONFIGURED_CAPACITY", "USED_CAPACITY", "FREE_CAPACITY", "ONLINE_STATE", "HEALTH_STATE", "INSTALL_DATE", "SPEED", "TEMPERATURE", "POWER_SUPPLY_LEVEL", "POWER_SUPPLY_STATE", "WWN", "UID", "FRU_NUMBER", "DESCRIPTION", "ASSOCIATED_POOL", "PRIMORDIAL", "ACCESS", "REMOVAL_CONDITIONS", "STATS_KEY" };
	/**
	 * Each model-specific array starts with DISK_ID, so its extension row is keyed by the same id
	 * as the SANDiskDrive row; these arrays are read only by addDiskDrive.
	 */
	public static final String LSI_DISK_COLUMNS[] = { "DISK_ID", "MODE", "DRIVE_PATH_REDUNDANCY" };
	public static final String ARECA_DISK_COLUMNS[] = { "DISK_ID", "PIO_MODE", "CUDMA_MODE", "SUDMA_MODE" };
	public static final String INFORTREND_DISK_COLUMNS[] = { "DISK_ID", "LOGICAL_CHANNEL_NUMBER", "PHYSICAL_CHANNEL_NUMBER", "SCSI_ID", "SCSI_LUN", "DRIVE_BELONGS_TO_LD", "DATA_TRANSFER_WIDTH", "DRIVE_STATE", "SLOT_NO", "RESERVED_SPACE" };
	public static final String ACCORDANCE_DISK_COLUMNS[] = { "DISK_ID", "MODE", "LAST_ERROR_TIME" };
	public static final String NETAPP_SDK_DISK_COLUMNS[] = { "DISK_ID", "AGGREGATE" };
	public static final String HP_3PAR_DISK_COLUMNS[] = { "DISK_ID", "INITIATOR_A", "INITIATOR_B", "PRIMARY_PORT_PATH", "DISK_ELEMENT_NAME", "CAGE_TYPE", "IS_LD_ALLOCATEABLE", "STATE_ON_LOOP_A", "STATE_ON_LOOP_B", "ALPA_ON_LOOP_A", "ALPA_ON_LOOP_B", "UNCORRECTABLE_READ_ERRORS", "UNCORRECTABLE_WRITE_ERRORS", "IS_ESI", "ESI_STATE", "SPARE_USED_CAPACITY", "SPARE_FREE_CAPACITY" };
	public static final String HP_EVA_SMI_DISK_COLUMNS[] = { "DISK_ID", "OCCUPANCY" };
	public static final String IBM_DS8000_DISK_COLUMNS[] = { "DISK_ID", "DA_PAIR_ID", "DEVICE_ADAPTOR" };
	public static final String IBM_SVC_DISK_COLUMNS[] = { "DISK_ID", "MDISK_ID", "MDISK_NAME", "VENDOR_ID", "FRU_ID", "DISK_DEVICE_ID", "MEMBER_ID", "ENCLODURE_ID", "SLOT_ID", "PRODUCT_ID" };
	public static final String EQUALLOGIC_DISK_COLUMNS[] = { "DISK_ID", "ADMIN_STATE", "SLOT" };
	public static final String EMC_SYMMETRIX_DISK_COLUMNS[] = { "DISK_ID", "IN_USE", "EXTENT_ID" };
	public static final String PROMISE_DISK_COLUMNS[] = { "DISK_ID", "PROTOCOL_VERSION", "SMART_STATUS" };
	public static final String STOR_EDGE_6920_DISK_COLUMNS[] = { "DISK_ID", "DRIVE_ELEMENT_NAME", "EXTENT_STATUS", "MAX_PARTITIONS", "CURRENT_PARTITIONS" };
	public static final String HP_EVA_CLI_DISK_COLUMNS[] = { "DISK_ID", "REQUESTED_USAGE", "ACTUAL_USAGE", "OCCUPANCY", "MIGRATION_STATE", "FAILURE_PREDICTION", "MEDIA_ACCESSIBLE", "LOOP_PAIR" };
	public static final String EMC_CLARIION_DISK_COLUMNS[] = { "DISK_ID", "NO_OF_LUNS", "HARD_READ_ERRORS", "HARD_WRITE_ERRORS", "SOFT_READ_ERRORS", "SOFT_WRITE_ERRORS", "DISK_KEY" };

    /**
     * One logger for every method here: normal steps are logged at info level and caught failures
     * at warning level, usually followed by a stack trace.
     */
    private static Logger out = Logger.getLogger( "com.adventnet.san" );
	
	/**
	 * Returns the ManagedObject names of the disks stored under the parent, found through
	 * SanManagedObject by NAME and SANDiskDrive by DISK_ID. A query failure is logged and thrown
	 * to the caller, so no empty or partial list is returned in that case.
	 */
	public static ArrayList fetchOldDiskPKList(Long parentDeviceId) throws Exception
	{
		out.info( "[ SANDiskUtil - fetchOldDiskPKList ] Parent Device Id = " + parentDeviceId );

		ArrayList diskList = new ArrayList();

		DataSet ds = null;
		// Only NAME is selected, so the list holds names that updateDiskDrives compares with each
		// new set's MO_NAME property.
		SelectQuery sq = new SelectQueryImpl(new Table("ManagedObject"));
		sq.addSelectColumn(new Column("ManagedObject", "NAME"));    
			
		// The first join matches on NAME and the second links SanManagedObject DEVICE_ID to
		// SANDiskDrive DISK_ID, so only named objects that also have a disk row are returned.
		Join join = new Join(new Table("ManagedObject"), new Table("SanManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
		sq.addJoin(join);

		join = new Join(new Table("SanManagedObject"), new Table("SANDiskDrive"), new String[]{"DEVICE_ID"}, new String[]{"DISK_ID"}, 2);
		sq.addJoin(join);

		// Limits the rows to disks whose SANDiskDrive PARENT_ID equals parentDeviceId, so the
		// disks of other devices are never candidates for deletion.
		Criteria criteria = new  Criteria(new Column("SANDiskDrive", "PARENT_ID"), parentDeviceId, 0);
		sq.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance( );
		// The SQL text is built separately here only for the log; the query itself runs below
		// through relApi.
		out.info( "[ SANDiskUtil - fetchOldDiskPKList ] Query = " + RelationalAPI.getInstance().getSelectSQL(sq)  );
		try
		{
			// Rows are read until next() returns false. An empty result gives an empty list, which
			// makes updateDiskDrives treat every incoming disk as new.
			ds = relApi.executeQuery(sq, relApi.getConnection());
			while(ds.next())
			{
				String diskName = (String) ds.getValue("NAME");
				diskList.add( diskName );
			}
		}	
		catch( Exception e )
		{
			out.warning( "[ SANDiskUtil - fetchOldDiskPKList ] Exception while trying to get the old disk list for parent id = " + parentDeviceId );
			e.printStackTrace();
			throw e;
		}
		finally
		{
			// Closing in finally releases the data set on both the success and the failure path. A
			// failing close is only logged, so it never hides the rethrown query exception or the
			// returned list.
			if( ds != null )
			{
				try
				{
					ds.close();
				}
				catch( Exception e )
				{
					out.warning( "[ SANDiskUtil - fetchOldDiskPKList ] Exception while trying to close the dataset " );
					e.printStackTrace();
				}
			}
		}
		return diskList;
	}
	
	/**
	 * Performs a three-way comparison by name: old-only names are deleted, new-only names are
	 * added, and names in both are updated. For example, old [a, b] and new [b, c] delete a, add c
	 * and update b. A null diskList changes nothing, not even deletions, while an empty list
	 * deletes every stored disk. A failure in fetchOldDiskPKList escapes before any change is
	 * made.
	 */
	public static void updateDiskDrives( String modelId, Long parentDeviceId, ArrayList diskList ) throws Exception
	{
		// The parent name is resolved once up front. It is the event source for deletions and is
		// written as MO_PARENT_NAME into every added disk's properties.
		String parentMOName = SANDBUtil.getMONameFromDeviceId( parentDeviceId );
		ArrayList oldDiskPKList = fetchOldDiskPKList( parentDeviceId );
		ArrayList newDiskPKList = null;
		Hashtable newDiskTable = null;
		if( diskList != null )
		{ 
			newDiskPKList = new ArrayList();
			newDiskTable = new Hashtable();
			for( int i = 0; i < diskList.size(); i++ )
			{
				Properties diskProps = (Properties) diskList.get( i );
				String diskIdentifier = diskProps.getProperty( "MO_NAME" );
				// A set without MO_NAME is only warned about. It is neither added nor updated, and
				// it cannot keep a stored disk from being deleted.
				if( diskIdentifier != null )
				{
					newDiskPKList.add( diskIdentifier );  
					// The table maps each name to its property set. A repeated MO_NAME keeps only
					// the last set in the table but appears twice in the list, so the add or
					// update below runs twice with that last set.
					newDiskTable.put( diskIdentifier, diskProps );
				}
				else
				{
					 out.warning( "[ SANDiskUtil - updateDiskDrives ] Disk Identifier is null");
				}
			}
			out.info( "[ SANDiskUtil - updateDiskDrives ] Old Disk Primary Key List = " + oldDiskPKList );
			out.info( "[ SANDiskUtil - updateDiskDrives ] New Disk Primary Key List = " + newDiskPKList );
			out.info( "[ SANDiskUtil - updateDiskDrives ] New Disk Table = " + newDiskTable );

			for( int i = 0; i < oldDiskPKList.size(); i++)
			{
				if( !newDiskPKList.contains ( oldDiskPKList.get( i ) ) )
				{
					// Primary key not available in the new list, so delete such disks
					String deletedDiskMOName = ( String ) oldDiskPKList.get( i );
					out.info( "[ SANDiskUtil - updateDiskDrives ] Deleted Disk MO Name = " + deletedDiskMOName );
					// The display name, device id and _STATE entity are all resolved before the
					// topology delete. The id is only logged, and the display name goes into the
					// event text.
					String diskDisplayName = SANUtil.getDisplayName( deletedDiskMOName ); 
					out.info( "[ SANDiskUtil - updateDiskDrives ] Deleted Disk Display Name = " + diskDisplayName );
					Long thisDiskId = SANDBUtil.getDeviceIdFromMOName( deletedDiskMOName );
					out.info( "[ SANDiskUtil - updateDiskDrives ] Deleted Disk ID = " + thisDiskId );
					String entity = deletedDiskMOName + "_STATE";
					out.info( "[ SANDiskUtil - updateDiskDrives ] Entity = " + entity );
					boolean isDeleted = false;
					try
					{
						// A failing delete is caught and leaves isDeleted false. No event is
						// raised in that case, and the loop moves on to the next name.
						isDeleted = TopoUtil.deleteObject( deletedDiskMOName );
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - updateDiskDrives ] Exception while deleting the Disk Drive = " + deletedDiskMOName + ". Message = " + e.getMessage() );
						e.printStackTrace();
					}
					try
					{
						if( isDeleted )
						{
							// The deletion event is raised with the parent as source, under the
							// disk's _STATE entity and with severity 1, and only after the delete
							// reported success.
							SANUtil.generateEvent( parentMOName, entity, "Disk", 1, "Disk - " + diskDisplayName + " deleted" );
						}
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - updateDiskDrives ] Exception while generating event for the deleted disk = " + deletedDiskMOName + ". Message = " + e.getMessage() );
						e.printStackTrace();
					}
				}
			}
			// Additions and updates run only after all deletions have been handled, in the order
			// of the incoming list.
			for( int i = 0; i < newDiskPKList.size(); i++)
			{
				if( !oldDiskPKList.contains( newDiskPKList.get( i ) ) )
				{
					// add the disk
					DataObject diskDataObject = DataAccess.constructDataObject();
					Properties diskProp = (Properties) newDiskTable.get( (String) newDiskPKList.get( i ) );
					// This must be set before addDiskDrive, which reads MO_PARENT_NAME as its
					// event source. The caller's own Properties object is changed here.
					diskProp.setProperty( "MO_PARENT_NAME", parentMOName );
					out.info( "[ SANDiskUtil - updateDiskDrives ] New Disk Properties = " + diskProp );
					// Exceptions that addDiskDrive does not catch itself propagate out of this
					// method and skip the remaining disks. A failure in DataAccess.add is only
					// logged, and the loop continues.
					addDiskDrive( diskDataObject, modelId, parentDeviceId, diskProp );
					try
					{
						DataAccess.add( diskDataObject );
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - updateDiskDrives ] Exception while adding the new disk." + diskProp + " Message = " + e.getMessage() );
						e.printStackTrace();
					}
				}
				else if( oldDiskPKList.contains( newDiskPKList.get( i ) ) )
				{
					// update disk
					String diskMOName = ( String ) newDiskPKList.get( i );
					out.info( "[ SANDiskUtil - updateDiskDrives ] Disk MO Name = " + diskMOName );
					// The update path works by device id, so the name is turned into an id here
					// and updateDiskDrive turns it back into a name.
					Long thisDiskDeviceId = SANDBUtil.getDeviceIdFromMOName( diskMOName);
					out.info( "[ SANDiskUtil - updateDiskDrives ] Disk Device Id = " + thisDiskDeviceId );
					Properties diskProp = (Properties) newDiskTable.get( (String) newDiskPKList.get( i ) );
					out.info( "[ SANDiskUtil - updateDiskDrives ] Existing Disk Properties = " + diskProp );
					// Any exception from updateDiskDrive is not caught here. It ends the loop and
					// leaves later disks untouched.
					updateDiskDrive( modelId, parentMOName, thisDiskDeviceId, diskProp );
				}
			}
		}
	}

	/**
	 * Rewrites an existing disk's SANDiskDrive row keyed by DISK_ID, then its model-specific row,
	 * then derives an online-state severity and an availability flag from ONLINE_STATE. Models
	 * with no matching branch below keep their old severity and make no availability call. The
	 * result is compared with the severity stored for the parent and the disk's _STATE entity.
	 */
	public static void updateDiskDrive( String modelId, String parentMOName, Long diskDeviceId, Properties diskProp ) throws Exception
	{
		String diskMOName = SANDBUtil.getMONameFromDeviceId( diskDeviceId );
		String diskOnlineStateEntity = diskMOName + "_STATE";
		String diskHealthStateEntity = diskMOName + "_HEALTH_STATE";

		// The previous severities come from SANDBUtil.getOldSeverity for the parent and the
		// entity. The current value starts equal to the old one, so a model without a state rule
		// never counts as changed.
		int diskOnlineStateOldSeverity = SANDBUtil.getOldSeverity( parentMOName, diskOnlineStateEntity);
		int diskOnlineStateCurrentSeverity = diskOnlineStateOldSeverity;
		int diskHealthStateOldSeverity = SANDBUtil.getOldSeverity( parentMOName, diskHealthStateEntity);
		int diskHealthStateCurrentSeverity = diskHealthStateOldSeverity;

		Hashtable keyColumns = new Hashtable();
		keyColumns.put( "DISK_ID", diskDeviceId );

		Properties sanDiskProps = new Properties();
		// Only the common columns that exist in diskProp are copied. A missing key is simply not
		// sent to updateRowBasedOnDeviceId, rather than being sent as an empty value.
		for( String columnName : SAN_DISK_COLUMNS )
		{
			if( diskProp.get( columnName ) != null )
			{
				sanDiskProps.put( columnName, diskProp.get( columnName ) );
			}
		}
		SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "SANDiskDrive", sanDiskProps );
				
		// Unlike the common columns, the model values are put without a null check. Properties
		// extends Hashtable, so a missing key makes put throw NullPointerException, and this
		// method exits before the state logic runs.
		if( modelId.equals( "1" ) )//LSI
		{
			Properties lsiDiskProps = new Properties();
			lsiDiskProps.put( "MODE", diskProp.get( "MODE" ) );
			lsiDiskProps.put( "DRIVE_PATH_REDUNDANCY", diskProp.get( "DRIVE_PATH_REDUNDANCY" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskLSI", lsiDiskProps );
		}
		else if( modelId.equals( "5" ) )//Accordance
		{
			Properties accordanceDiskProps = new Properties();
			accordanceDiskProps.put( "MODE", diskProp.get( "MODE" ) );
			accordanceDiskProps.put( "LAST_ERROR_TIME", diskProp.get( "LAST_ERROR_TIME" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskAccordance", accordanceDiskProps );
		}
		else if( modelId.equals( "27" ) ) //HP EVA SMI
		{
			Properties hpEVASMIDiskProps = new Properties();
			hpEVASMIDiskProps.put( "OCCUPANCY", diskProp.get( "OCCUPANCY" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskHPEVASMI", hpEVASMIDiskProps );
		}
		else if( modelId.equals( "16" ) ) //Infortrend
		{
			Properties infortrendDiskProps = new Properties();
			infortrendDiskProps.put( "LOGICAL_CHANNEL_NUMBER", diskProp.get( "LOGICAL_CHANNEL_NUMBER" ) );
			infortrendDiskProps.put( "PHYSICAL_CHANNEL_NUMBER", diskProp.get( "PHYSICAL_CHANNEL_NUMBER" ) );
			infortrendDiskProps.put( "SCSI_ID", diskProp.get( "SCSI_ID" ) );
			infortrendDiskProps.put( "SCSI_LUN", diskProp.get( "SCSI_LUN" ) );
			infortrendDiskProps.put( "DRIVE_BELONGS_TO_LD", diskProp.get( "DRIVE_BELONGS_TO_LD" ) );
			infortrendDiskProps.put( "DATA_TRANSFER_WIDTH", diskProp.get( "DATA_TRANSFER_WIDTH" ) );
			infortrendDiskProps.put( "DRIVE_STATE", diskProp.get( "DRIVE_STATE" ) );
			infortrendDiskProps.put( "SLOT_NO", diskProp.get( "SLOT_NO" ) );
			infortrendDiskProps.put( "RESERVED_SPACE", diskProp.get( "RESERVED_SPACE" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskInfortrend", infortrendDiskProps );
		}
		else if( modelId.equals( "19" ) || modelId.equals( "48" ) ) //Areca
		{
			// Model ids 19 and 48 share this table, just as 40 and 52 share the table further
			// down.
			Properties arecaDiskProps = new Properties();
			arecaDiskProps.put( "PIO_MODE", diskProp.get( "PIO_MODE" ) );
			arecaDiskProps.put( "CUDMA_MODE", diskProp.get( "CUDMA_MODE" ) );
			arecaDiskProps.put( "SUDMA_MODE", diskProp.get( "SUDMA_MODE" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskAreca", arecaDiskProps );
		}
        else if( modelId.equals( "18" )) //EMC Clariion
        {
            Properties emcClariionDiskProps = new Properties();
			emcClariionDiskProps.put( "NO_OF_LUNS", diskProp.get( "NO_OF_LUNS" ) );
			emcClariionDiskProps.put( "HARD_READ_ERRORS", diskProp.get( "HARD_READ_ERRORS" ) );
			emcClariionDiskProps.put( "HARD_WRITE_ERRORS", diskProp.get( "HARD_WRITE_ERRORS" ) );
			emcClariionDiskProps.put( "SOFT_READ_ERRORS", diskProp.get( "SOFT_READ_ERRORS" ) );
			emcClariionDiskProps.put( "SOFT_WRITE_ERRORS", diskProp.get( "SOFT_WRITE_ERRORS" ) );
			emcClariionDiskProps.put( "DISK_KEY", diskProp.get( "DISK_KEY" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskEMCClariion", emcClariionDiskProps );
        }
		else if( modelId.equals( "20" ) ) //HP EVA CLI
		{
			Properties hpEVACLIDiskProps = new Properties();
			// This update sends six columns; FAILURE_PREDICTION, which is listed in
			// HP_EVA_CLI_DISK_COLUMNS, is written only when the disk is first added.
			hpEVACLIDiskProps.put( "REQUESTED_USAGE", diskProp.get( "REQUESTED_USAGE" ) );
			hpEVACLIDiskProps.put( "ACTUAL_USAGE", diskProp.get( "ACTUAL_USAGE" ) );
			hpEVACLIDiskProps.put( "OCCUPANCY", diskProp.get( "OCCUPANCY" ) );
			hpEVACLIDiskProps.put( "MIGRATION_STATE", diskProp.get( "MIGRATION_STATE" ) );
			hpEVACLIDiskProps.put( "MEDIA_ACCESSIBLE", diskProp.get( "MEDIA_ACCESSIBLE" ) );
			hpEVACLIDiskProps.put( "LOOP_PAIR", diskProp.get( "LOOP_PAIR" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskHPEVACLI", hpEVACLIDiskProps );
		}
		else if( modelId.equals( "29" ) ) //StorEdge
		{
			Properties storeEdgeDiskProps = new Properties();
			storeEdgeDiskProps.put( "DRIVE_ELEMENT_NAME", diskProp.get( "DRIVE_ELEMENT_NAME" ) );
			storeEdgeDiskProps.put( "EXTENT_STATUS", diskProp.get( "EXTENT_STATUS" ) );
			storeEdgeDiskProps.put( "MAX_PARTITIONS", diskProp.get( "MAX_PARTITIONS" ) );
			storeEdgeDiskProps.put( "CURRENT_PARTITIONS", diskProp.get( "CURRENT_PARTITIONS" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskStorEdge6920", storeEdgeDiskProps );
		}
		else if( modelId.equals( "34" ) ) //EMC Symmetrix
		{
			Properties symmDiskProps = new Properties();
			symmDiskProps.put( "IN_USE", diskProp.get( "IN_USE" ) );
			symmDiskProps.put( "EXTENT_ID", diskProp.get( "EXTENT_ID" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskEMCSymmetrix", symmDiskProps );
		}
		else if( modelId.equals( "35" ) ) //Equal Logic
		{
			Properties equalLogicDiskProps = new Properties();
			equalLogicDiskProps.put( "ADMIN_STATE", diskProp.get( "ADMIN_STATE" ) );
			equalLogicDiskProps.put( "SLOT", diskProp.get( "SLOT" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskEqualLogic", equalLogicDiskProps );
		}
		else if( modelId.equals( "40") || modelId.equals( "52" ) ) //IBM SVC
		{
			Properties svcDiskProps = new Properties();
			svcDiskProps.put( "MDISK_ID", diskProp.get( "MDISK_ID" ) );
			svcDiskProps.put( "MDISK_NAME", diskProp.get( "MDISK_NAME" ) );
			svcDiskProps.put( "VENDOR_ID", diskProp.get( "VENDOR_ID" ) );
			svcDiskProps.put( "FRU_ID", diskProp.get( "FRU_ID" ) );
			svcDiskProps.put( "DISK_DEVICE_ID", diskProp.get( "DISK_DEVICE_ID" ) );
			svcDiskProps.put( "MEMBER_ID", diskProp.get( "MEMBER_ID" ) );
			svcDiskProps.put( "ENCLODURE_ID", diskProp.get( "ENCLOSURE_ID" ) );
			svcDiskProps.put( "SLOT_ID", diskProp.get( "SLOT_ID" ) );
			svcDiskProps.put( "PRODUCT_ID", diskProp.get( "PRODUCT_ID" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskSVC", svcDiskProps );
		}

		else if( modelId.equals( "41" ) ) //IBM DS8000
		{
			Properties dsDiskProps = new Properties();
			dsDiskProps.put( "DA_PAIR_ID", diskProp.get( "DA_PAIR_ID" ) );
			dsDiskProps.put( "DEVICE_ADAPTOR", diskProp.get( "DEVICE_ADAPTOR" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskIBMDS", dsDiskProps );
		}
		else if( modelId.equals( "45" ) ) //Promise
		{
			Properties promiseDiskProps = new Properties();
			promiseDiskProps.put( "PROTOCOL_VERSION", diskProp.get( "PROTOCOL_VERSION" ) );
			promiseDiskProps.put( "SMART_STATUS", diskProp.get( "SMART_STATUS" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskPromise", promiseDiskProps );
		}
		else if( modelId.equals( "49" ) ) //NetApp
		{
			Properties netappDiskProps = new Properties();
			netappDiskProps.put( "AGGREGATE", diskProp.get( "AGGREGATE" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskNetApp", netappDiskProps );
		}
		else if( modelId.equals( "51" ) ) //HP 3PAR
		{
			Properties threePARProps = new Properties();
			threePARProps.put( "INITIATOR_A", diskProp.get( "INITIATOR_A" ) );
			threePARProps.put( "INITIATOR_B", diskProp.get( "INITIATOR_B" ) );
			threePARProps.put( "PRIMARY_PORT_PATH", diskProp.get( "PRIMARY_PORT_PATH" ) );
			threePARProps.put( "DISK_ELEMENT_NAME", diskProp.get( "DISK_ELEMENT_NAME" ) );
			threePARProps.put( "CAGE_TYPE", diskProp.get( "CAGE_TYPE" ) );
			threePARProps.put( "IS_LD_ALLOCATEABLE", diskProp.get( "IS_LD_ALLOCATEABLE" ) );
			threePARProps.put( "STATE_ON_LOOP_A", diskProp.get( "STATE_ON_LOOP_A" ) );
			threePARProps.put( "STATE_ON_LOOP_B", diskProp.get( "STATE_ON_LOOP_B" ) );
			threePARProps.put( "ALPA_ON_LOOP_A", diskProp.get( "ALPA_ON_LOOP_A" ) );
			threePARProps.put( "ALPA_ON_LOOP_B", diskProp.get( "ALPA_ON_LOOP_B" ) );
			threePARProps.put( "UNCORRECTABLE_READ_ERRORS", diskProp.get( "UNCORRECTABLE_READ_ERRORS" ) );
			threePARProps.put( "UNCORRECTABLE_WRITE_ERRORS", diskProp.get( "UNCORRECTABLE_WRITE_ERRORS" ) );
			threePARProps.put( "IS_ESI", diskProp.get( "IS_ESI" ) );
			threePARProps.put( "ESI_STATE", diskProp.get( "ESI_STATE" ) );
			threePARProps.put( "SPARE_USED_CAPACITY", diskProp.get( "SPARE_USED_CAPACITY" ) );
			threePARProps.put( "SPARE_FREE_CAPACITY", diskProp.get( "SPARE_FREE_CAPACITY" ) );
			SANDBUtil.updateRowBasedOnDeviceId( keyColumns, "DiskHP3PAR", threePARProps );
		}

		// A missing state becomes "Not Available". For example, it yields 1 and unavailable for
		// model 5, but 5 and available for models 16, 20, 35 and 36.
		String diskOnlineState = diskProp.getProperty("ONLINE_STATE", "Not Available");
		String diskHealthState = diskProp.getProperty("HEALTH_STATE", "Not Available");

		//check for status changes
		if( modelId.equals( "5" ) )
		{
			// Only an exact "DISK PRESENT" match, ignoring case, gives 5 and marks the disk
			// available; any other text gives 1.
			if( diskOnlineState.equalsIgnoreCase( "DISK PRESENT" ) )
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
		}
		else if( modelId.equals( "1" ) )
		{
			// This is a case-insensitive substring test, so "Online (Optimal)" and "ONLINE" both
			// give 5, while "Failed" gives 1.
			if( ( diskOnlineState.toLowerCase().indexOf( "optimal" ) != -1 ) || ( diskOnlineState.toLowerCase().indexOf( "online" ) != -1 ) )
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
		}
		else if( modelId.equals( "27" ) )
		{
			// The mapping is delegated to a helper. Only a result of 1 marks the disk unavailable;
			// every other value marks it available.
			diskOnlineStateCurrentSeverity = HPEVASMIUtil.getSeverityFromOperStatus( diskOnlineState );
			if( diskOnlineStateCurrentSeverity == 1 )
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "18" ) )
		{
			diskOnlineStateCurrentSeverity = EMCClariionUtil.getDiskSeverityFromStatus( diskOnlineState );
			if( diskOnlineStateCurrentSeverity == 1 )
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "23" ) || modelId.equals( "24" ) || modelId.equals( "29" ) || modelId.equals( "34" ) || modelId.equals( "30" ) || modelId.equals( "40") || modelId.equals( "52" ) || modelId.equals( "41" ) )
		{
			// For this group, results 1, 2 and 3 mark the disk unavailable. When a disk is added,
			// addDiskDrive marks any value other than 5 as unavailable instead.
			diskOnlineStateCurrentSeverity = SMIArrayUtil.getSeverityFromOperStatus( diskOnlineState );
			if( diskOnlineStateCurrentSeverity == 1 ||  diskOnlineStateCurrentSeverity == 2 ||  diskOnlineStateCurrentSeverity == 3 )
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "16" ) )
		{
			// Only the exact text OFFLINE, ignoring case, gives 1; every other text, including an
			// empty one, gives 5.
			if( diskOnlineState.equalsIgnoreCase( "OFFLINE" ) )
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "20" ) )
		{
			// These substring tests are case-sensitive, so "Failed" with a capital F matches none
			// of them and gives 5. The failure words are checked first, so "critical attention"
			// gives 1 rather than 4.
			if( ( diskOnlineState.indexOf( "fail" ) != -1) || ( diskOnlineState.indexOf( "fault" ) != -1 ) || ( diskOnlineState.indexOf( "bad" ) != -1 ) || ( diskOnlineState.indexOf( "critical" ) != -1 ) )
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else if( ( diskOnlineState.indexOf( "attention" ) != -1 ) || ( diskOnlineState.indexOf( "abnormal" ) != -1 ) )
			{
				diskOnlineStateCurrentSeverity = 4;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
				diskOnlineStateCurrentSeverity = 5;
			}
		}
		else if( modelId.equals( "35" ) )
		{
			// Both spellings of failed are listed because indexOf is case-sensitive, but
			// "Unhealthy" is matched only with a capital U.
			if( ( diskOnlineState.indexOf( "Failed" ) != -1 ) || ( diskOnlineState.indexOf( "failed" ) != -1 ) || ( diskOnlineState.indexOf( "Unhealthy" ) != -1 ) )
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "36" ) )
		{
			// Upper-case substrings only: "BROKEN" gives 1, but the default "Not Available" does
			// not contain "NOTAVAILABLE" and so gives 5.
			if ( ( diskOnlineState.indexOf( "BROKEN" ) != -1 ) || ( diskOnlineState.indexOf( "NOTAVAILABLE" ) != -1 ) || ( diskOnlineState.indexOf( "NOTSUPPORTED" ) != -1 ) || ( diskOnlineState.indexOf( "RECOVERING" ) != -1 ) || ( diskOnlineState.indexOf( "PARTBROKEN" ) != -1 ) || ( diskOnlineState.indexOf( "FORMATTING" ) != -1 ) )
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		
		else if( modelId.equals( "46" ) )
		{
			// Any result other than 5 from the helper marks the disk unavailable.
			diskOnlineStateCurrentSeverity = SMIDataCollectorHelper.getDiskSeverityFromStatus( diskOnlineState );
			if( diskOnlineStateCurrentSeverity != 5 )
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
		}
		else if( modelId.equals( "53" ) || modelId.equals( "54" ) )
		{
			// Only "y", ignoring case, counts as available; the default "Not Available" gives 1.
			if( diskOnlineState.equalsIgnoreCase( "y" ) )
			{
				diskOnlineStateCurrentSeverity = 5;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, true );
			}
			else
			{
				diskOnlineStateCurrentSeverity = 1;
				SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
			}
		}

		String eventMessage = "";
		// Old 5 and new 1 builds a message, and so does old -1 and new 1. Old -1 and new 5 is
		// filtered by the check below, and an unchanged severity builds nothing.
		if( diskOnlineStateCurrentSeverity != diskOnlineStateOldSeverity )
		{
			// a disk coming up clear with no earlier severity is not reported
			if( !( ( diskOnlineStateCurrentSeverity == 5 && diskOnlineStateOldSeverity == -1 ) ) )
			{
				eventMessage = "Disk Online State - " + diskOnlineState;
				out.info( "[ SANDiskUtil - updateDiskDrive ] Event Message = " + eventMessage );
			}
		}
	}
	
	/**
	 * Builds every row for a new disk into diskDataObject without persisting it; the caller must
	 * pass the DataObject to DataAccess.add. It returns the generated id as a Long only when the
	 * ManagedObject, MO_NAME and SanManagedObject id all exist; otherwise it returns null. Most
	 * steps catch and log their own failures. The model-specific addRow calls are not wrapped, so
	 * their exceptions propagate to the caller.
	 */
	public static Long addDiskDrive( DataObject diskDataObject , String modelId, Object parentDeviceId, Properties diskProp ) throws Exception
	{
		out.info( "[ SANDiskUtil - addDiskDrive ] Model Id = " + modelId + ". Parent Device Id = " + parentDeviceId + ". Disk Properties = " + diskProp );
		// Starts as true and is cleared on each failure path; it decides whether the holder is
		// unwrapped at the end.
		boolean isAdded = true;
		Object diskDeviceId = null ;
		Long diskDeviceIdInLong = null;

		out.info( "[ SANDiskUtil - addDiskDrive ] License check succeeded" );
		ManagedObject diskMO = null;
		try
		{
			// A creation failure is only logged. The null result then skips every row,
			// availability step and event.
			diskMO = SANUtil.createMO( diskProp );
		}
		catch( Exception e )
		{
			out.warning( "[ SANUtil - addDiskDrive ] Exception while creating a ManagedObject for Disk. Message = " + e.getMessage() );
			e.printStackTrace();
		}
		if( diskMO != null )
		{
			// updateDiskDrives sets MO_PARENT_NAME just before calling this method; it becomes the
			// source of both events raised below.
			String parentMOName = diskProp.getProperty( "MO_PARENT_NAME" );
			out.info( "[ SANDiskUtil - addDiskDrive ] Parent MO Name = " + parentMOName );
			String diskMOName = diskProp.getProperty( "MO_NAME" );
			out.info( "[ SANDiskUtil - addDiskDrive ] Disk MO Name = " + diskMOName );
			String entity = diskMOName + "_STATE";
			out.info( "[ SANDiskUtil - addDiskDrive ] Entity = " + entity );
			String category = "Disk";
			String addEventMessage = "";
			try
			{
				try
				{
					// getProperty returns null for a missing MO_DISPLAY_NAME, and string
					// concatenation then puts the text "null" into the message.
					addEventMessage = "New Disk " + diskProp.getProperty("MO_DISPLAY_NAME") + " Added";
				}
				catch( Exception e )
				{
					out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while constructing the event message. Message = " + e.getMessage() );
					e.printStackTrace();
				}
			}
			catch( Exception e )
			{
				out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while generating event for Source = " + parentMOName + ". Entity = " + entity + ". Category = " + category + ". Severity = 5. Event Message = " + addEventMessage + ". Message = " + e.getMessage() );
				e.printStackTrace();
			}
			// Starts as 1. Models 5, 1 and 16 never compute a severity, so their state event keeps
			// 1, while mapped models use the helper's value.
			int severity = 1;
			String message = "";
			boolean generateEvent = false;
			if( diskMOName != null )
			{
				// The same timestamp goes into the SanManagedObject row, as a string, and into the
				// initial availability entry, so both records agree.
				long discoveredTime = System.currentTimeMillis();
				out.info( "[ SANDiskUtil - addDiskDrive ] Discovered Time = " + discoveredTime );
				try
				{
					// The returned object holds the generated id. It is stored in diskProp as
					// DISK_ID below, so every addRow call can key its row to this disk, and it is
					// unwrapped to a Long only at the end.
					diskDeviceId = SANDBUtil.addSanManagedObjectRow( diskDataObject , diskMOName, "", diskProp.getProperty("MO_DISK_LOCATION", "Not Available"), discoveredTime+"" );
				}
				catch( Exception e )
				{
					out.warning( "[ SANUtil - addDiskDrive ] Exception while adding an entry in SanManagedObject. Message = " + e.getMessage() );
					e.printStackTrace();
				}
				out.info( "[ SANDiskUtil - addDiskDrive ] Disk Device Id = " + diskDeviceId );
				if( diskDeviceId != null )
				{
					diskProp.put( "DISK_ID", diskDeviceId );
					try
					{
						// The initial availability entry is made first. The state rules below then
						// only call setAvailable(false) for unhealthy states and leave healthy
						// disks as first recorded.
						SANAvailabilityAPI.getInstance().initialEntry( diskMOName, discoveredTime );
					}
					catch( Exception e )
					{
						out.warning( "[ SANUtil - addDiskDrive ] Exception while adding Availability entry. Message = " + e.getMessage() );
						e.printStackTrace();
					}
					
					String diskOnlineState = diskProp.getProperty("ONLINE_STATE", "Not Available");
					out.info( "[ SANDiskUtil - addDiskDrive ] Disk Online State = " + diskOnlineState );
					
					// Each rule sets generateEvent and a message only for an unhealthy state; a
					// healthy disk gets only the add event raised later.
					if( modelId.equals( "5" ) )
					{
						if( !diskOnlineState.equalsIgnoreCase( "DISK PRESENT" ) )
					 {
						SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
						generateEvent = true;
						message = "Disk Online State - " + diskOnlineState;
					 }
					}
					else if( modelId.equals( "1" ) )
					{
						if ( ( diskOnlineState.toLowerCase().indexOf( "optimal" ) == -1 ) && ( diskOnlineState.toLowerCase().indexOf( "online" ) == -1 ) )
										{
											SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
											generateEvent = true;
											message = "Disk Online State - " + diskOnlineState;
										}
					}
					else if( modelId.equals( "27" ) )
					{
						severity = HPEVASMIUtil.getSeverityFromOperStatus( diskOnlineState );
						if( severity != 5 )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					else if( modelId.equals( "16" ) )
					{
						if( diskOnlineState.equalsIgnoreCase( "OFFLINE" ) )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
                    else if( modelId.equals( "18" )  )
					{
						severity = EMCClariionUtil.getDiskSeverityFromStatus( diskOnlineState );
						if( severity != 5 )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					 else if( modelId.equals( "46" ) )
					{
						severity = SMIDataCollectorHelper.getDiskSeverityFromStatus( diskOnlineState );
						if( severity != 5 )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					else if( modelId.equals( "20" ) )
					{
						// This model is mapped through HPEVAUtil here, while updateDiskDrive uses
						// substring tests for the same model id.
						severity = HPEVAUtil.getComponentSeverity( diskOnlineState );
						if( severity != 5 )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					else if( modelId.equals( "23" ) || modelId.equals( "24" ) || modelId.equals( "29" ) || modelId.equals( "34" ) || modelId.equals( "30" ) || modelId.equals( "40") || modelId.equals( "52" ) || modelId.equals( "41" ) )
					{
						severity = SMIArrayUtil.getSeverityFromOperStatus( diskOnlineState );
						if( severity != 5 )
										{
											SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
											generateEvent = true;
											message = "Disk Online State - " + diskOnlineState;
										}
					}
					else if( modelId.equals( "35" ) )
					{
						if ( ( diskOnlineState.indexOf( "Failed" ) != -1 ) || ( diskOnlineState.indexOf( "failed" ) != -1 ) || ( diskOnlineState.indexOf( "Unhealthy" ) != -1 ) ) 
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							severity = 1;
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					else if( modelId.equals( "36" ) )
					{
						if ( ( diskOnlineState.indexOf( "BROKEN" ) != -1 ) || ( diskOnlineState.indexOf( "NOTAVAILABLE" ) != -1 ) || ( diskOnlineState.indexOf( "NOTSUPPORTED" ) != -1 ) || ( diskOnlineState.indexOf( "RECOVERING" ) != -1 ) || ( diskOnlineState.indexOf( "PARTBROKEN" ) != -1 ) || ( diskOnlineState.indexOf( "FORMATTING" ) != -1 ) )
						{
							SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
							severity = 1;
							generateEvent = true;
							message = "Disk Online State - " + diskOnlineState;
						}
					}
					else if( modelId.equals( "53" ) || modelId.equals( "54" ) )
					{
						if( !diskOnlineState.equalsIgnoreCase( "y" ) )
										{
											SANAvailabilityAPI.getInstance().setAvailable( diskMOName, false );
											severity = 1;
											generateEvent = true;
											message = "Disk Online State - " + diskOnlineState;
										}
					}
					out.info( "[ SANDiskUtil - addDiskDrive ] Online State Event Message = " + message );
					try
					{
						// A failing SANDiskDrive row is only logged, and the model row is still
						// attempted afterwards.
						SANDBUtil.addRow( diskDataObject, "SANDiskDrive", SAN_DISK_COLUMNS, diskProp );
					}
					catch( Exception e )
					{
						out.warning( "[ SANUtil - addDiskDrive ] Exception while adding the Disk. Message = " + e.getMessage() );
						e.printStackTrace();
					}		
					// Models without a branch here, such as 23, 36, 46 and 53, get only the common
					// SANDiskDrive row.
					if( modelId.equals( "1" ) ) //lsi
					{
						SANDBUtil.addRow( diskDataObject, "DiskLSI", LSI_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "5" ) ) //Accordance
					{
						SANDBUtil.addRow( diskDataObject, "DiskAccordance", ACCORDANCE_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "16" ) ) //Infortrend
					{
						SANDBUtil.addRow( diskDataObject, "DiskInfortrend", INFORTREND_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "27" ) ) // HP EVA SMI
					{
						SANDBUtil.addRow( diskDataObject, "DiskHPEVASMI", HP_EVA_SMI_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "19" ) || modelId.equals( "48" ) ) // Areca
					{
						SANDBUtil.addRow( diskDataObject, "DiskAreca", ARECA_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "18" ) ) //EMC Clariion
					{
						SANDBUtil.addRow( diskDataObject, "DiskEMCClariion", EMC_CLARIION_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "20" ) ) //HP EVA CLI
					{
						SANDBUtil.addRow( diskDataObject, "DiskHPEVACLI", HP_EVA_CLI_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "29" ) ) //StorEdge
					{
						SANDBUtil.addRow( diskDataObject, "DiskStorEdge6920", STOR_EDGE_6920_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "34" ) ) //EMC Symmetrix
					{
						SANDBUtil.addRow( diskDataObject, "DiskEMCSymmetrix", EMC_SYMMETRIX_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "35" ) ) //Equal Logic
					{
						SANDBUtil.addRow( diskDataObject, "DiskEqualLogic", EQUALLOGIC_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "40") || modelId.equals( "52" ) ) //IBM SVC
					{
						SANDBUtil.addRow( diskDataObject, "DiskSVC", IBM_SVC_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "41" ) ) //IBM DS8000
					{
						SANDBUtil.addRow( diskDataObject, "DiskIBMDS", IBM_DS8000_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "45" ) ) //Promise
					{
						SANDBUtil.addRow( diskDataObject, "DiskPromise", PROMISE_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "49" ) ) //NetApp SDK
					{
						SANDBUtil.addRow( diskDataObject, "DiskNetApp", NETAPP_SDK_DISK_COLUMNS, diskProp );
					}
					else if( modelId.equals( "51" ) ) //HP 3PAR
					{
						SANDBUtil.addRow( diskDataObject, "DiskHP3PAR", HP_3PAR_DISK_COLUMNS, diskProp );
					}

					try
					{
						// Every missing product field is stored as "Not Available" instead of
						// being left out.
						SANDBUtil.addProductInfoRow( diskDataObject, diskDeviceId, diskProp.getProperty("DISK_VENDOR", "Not Available"), diskProp.getProperty( "MODEL", "Not Available" ), diskProp.getProperty( "MANUFACTURER", "Not Available"), diskProp.getProperty( "FIRMWARE_VERSION", "Not Available" ), diskProp.getProperty( "DESCRIPTION", "Not Available"), diskProp.getProperty("SERIAL_NUMBER", "Not Available"));
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while adding Disk Product Information. Message = " + e.getMessage() );
						e.printStackTrace();
					}
					
					try
					{
						// The support contact fields default to "Not Available" in the same way as
						// the product fields.
						SANDBUtil.addTechSupportInfoRow( diskDataObject, diskDeviceId, diskProp.getProperty( "SUPPORT_PERSON_NAME", "Not Available" ), diskProp.getProperty( "SUPPORT_EMAIL_ID", "Not Available" ), diskProp.getProperty( "SUPPORT_PHONE_NUMBER", "Not Available" ), diskProp.getProperty( "SUPPORT_MOBILE_NUMBER", "Not Available" ), diskProp.getProperty( "SUPPORT_CONTACT_ADDRESS", "Not Available" ) );
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while adding Disk Technical Support Information. Message = " + e.getMessage() );
						e.printStackTrace();
					}

					try
					{
						// The add event is always raised with severity 5 once the id exists, and
						// it comes before any state event for the same entity.
						SANUtil.generateEvent( parentMOName, entity, category, 5, addEventMessage );
					}
					catch( Exception e )
					{
						out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while generating the event. Message = " + e.getMessage() );
						e.printStackTrace();
					}
					// The state event follows the add event and uses the severity set by the
					// matching rule.
					if( generateEvent )
					{
						try
						{
							SANUtil.generateEvent( parentMOName, entity, category, severity, message );
						}
						catch( Exception e )
						{
							out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while generating event for Source = " + diskMOName + ". Entity = " + entity + ". Category = " + category + ". Severity = " + severity + ". Event Message = " + message + ". Message = " + e.getMessage() );
							e.printStackTrace();
						}
					}
				}
				else
				{
					isAdded = false;
					out.warning( "[ SANDiskUtil - addDiskDrive ] Disk Device Id is null" );
				}
			}
			else
			{
				isAdded = false;
				out.warning( "[ SANDiskUtil - addDiskDrive ] Disk MO Name is null" );
			}
		}
		else
		{
			isAdded = false;
			out.warning( "[ SANDiskUtil - addDiskDrive ] Unable to create Disk ManagedObject" );
		}
		out.info( "[ SANDiskUtil - addDiskDrive ] Disk Added Successfully ? " + isAdded );
		
		if( isAdded )
		{
			try{
		// The holder's value is read only after all steps succeeded. If the cast or read fails,
		// the failure is logged and null is returned.
		diskDeviceIdInLong = (Long)((UniqueValueHolder) diskDeviceId).getValue();
			} catch( Exception e ){ out.warning( "[ SANDiskUtil - addDiskDrive ] Exception while fetching the Disk Device Id. Message = " + e.getMessage() ); e.printStackTrace();}
		}
		// updateDiskDrives ignores this return value; other callers receive null on every failure
		// path.
		return diskDeviceIdInLong;
	}
}
