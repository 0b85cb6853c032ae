/*
 * Builds the detail page for a tape drive inside a library. mainPage loads layout info through the
 * base class, the alerts whose source is the drive name, one Properties entry per drive port, and
 * the parent name, storing each as a request attribute before forwarding to "success".
 * fetchGeneralDeviceInfo fills a caller-supplied map with drive columns, adding a WWN or SCSI id
 * column only when InventoryUtil reports the drive interface as FC or SCSI. Both queries read
 * through DataSets that are closed in finally blocks whether reading succeeds or throws.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LibraryTapeDriveAction extends InventoryBaseAction
{
	/**
	 * deviceId comes from the caller rather than from name. The port query and the parent lookup
	 * use deviceId, while the alarm query uses name.
	 */
	public ActionForward mainPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String deviceId) throws Exception
	{
		String name = request.getParameter("name");
		super.populateClientLayoutInfo(request);

		QueryAlarmsTables qat = new QueryAlarmsTables();
        	List alarms = qat.queryAlertTableBySource(name);
        	request.setAttribute("alarms", alarms);

		ArrayList libraryDrivePortList = fetchLibraryDrivePortInfo(name,deviceId);
		request.setAttribute("libraryDrivePortList",libraryDrivePortList);

		String parentName = InventoryUtil.getParentName(name,deviceId);
		request.setAttribute("parentName",parentName);

		return aMapping.findForward("success");
	}

	/**
	 * Writes into and returns the same map. Each label comes from the DataSet, and null values are
	 * stored as "Not Available", so every selected key is present after a matched row. If several
	 * rows match, later rows overwrite earlier ones; if none match, the map comes back unchanged.
	 */
	protected Map fetchGeneralDeviceInfo(Map map,String deviceId)throws Exception
	{
        	// The interface is read first because it decides both the extra select column and the
        	// extra join below. Null, or any value other than "FC" or "SCSI", adds neither.
        	String sysInterface = (new InventoryUtil()).getLibraryTapeDriveInterface(deviceId);
		SelectQuery selectQuery = new SelectQueryImpl(new Table("LibraryTapeDrive"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("TapeDrive", "DRIVE_TYPE"));
		selectQuery.addSelectColumn(new Column("TapeDrive", "SYSTEM_INTERFACE"));
		selectQuery.addSelectColumn(new Column("TapeDrive", "SUPPORTED_CATRIDGE_MODELS"));
		selectQuery.addSelectColumn(new Column("TapeDrive", "DRIVE_STATE"));
		selectQuery.addSelectColumn(new Column("LibraryTapeDrive", "DRIVE_INDEX"));
		selectQuery.addSelectColumn(new Column("LibraryTapeDrive", "DRIVE_ID"));
		selectQuery.addSelectColumn(new Column("LibraryTapeDrive", "DRIVE_ELEMENT_ID"));
		// The eleven columns above are read by position, so this optional twelfth column must be
		// added after them.
		if(sysInterface != null && sysInterface.equals("FC"))
		{
			selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
		}
		else if(sysInterface != null && sysInterface.equals("SCSI"))
		{
			selectQuery.addSelectColumn(new Column("ScsiInfo", "SCSI_ID"));
		}
		// Each join links the drive id to a table's DEVICE_ID, except ManagedObject, which is
		// reached by NAME through SanManagedObject.
		Join join = new Join ( new Table("LibraryTapeDrive"), new Table("TapeDrive"), new String[] {"DRIVE_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);
		join = new Join ( new Table("LibraryTapeDrive"), new Table("SanManagedObject"), new String[] {"DRIVE_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);
		join = new Join ( new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2 );
		selectQuery.addJoin(join);
		if(sysInterface != null && sysInterface.equals("FC"))
		{
			join = new Join ( new Table("LibraryTapeDrive"), new Table("FcInfo"), new String[] {"DRIVE_ID"}, new String[] {"DEVICE_ID"}, 2 );
			selectQuery.addJoin(join);
		}
		else if(sysInterface != null && sysInterface.equals("SCSI"))
		{
			join = new Join ( new Table("LibraryTapeDrive"), new Table("ScsiInfo"), new String[] {"DRIVE_ID"}, new String[] {"DEVICE_ID"}, 2 );
			selectQuery.addJoin(join);
		}
		Criteria criteria = new Criteria ( new Column("LibraryTapeDrive", "DRIVE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery ( selectQuery, ClientStore.getDatabaseConnection() );
		try
		{
            		while ( ds.next() )
            		{

                		// The loop bound matches the column count: eleven base columns, or twelve
                		// when the FC or SCSI column was added. For example, with interface
                		// "SCSI", position 12 reads SCSI_ID.
                		if(sysInterface == null || (!sysInterface.equals("FC") && !sysInterface.equals("SCSI")))
				{
					for ( int i=0; i < 11; i++ )
					{
						String label = ds.getColumnName ( i + 1);
						String value = "Not Available";
						if ( ds.getValue(i + 1) != null )
						{
							value = ds.getValue(i + 1).toString();
						}
						map.put ( label, value);
					}
				}
                		else
				{
					for ( int i=0; i < 12; i++ )
					{
						String label = ds.getColumnName ( i + 1);
						String value = "Not Available";
						if ( ds.getValue(i + 1) != null )
						{
							value = ds.getValue(i + 1).toString();
						}
						map.put ( label, value);
					}
				}
            		}
        	}
        	catch ( Exception e )
        	{
            		throw e;
        	}
        	finally
        	{
            		ds.close();
        	}
        	return map;
    	}

	/**
	 * Returns one Properties per port row whose LIBRARY_DRIVE_ID equals the drive id, or an empty
	 * list when none match.
	 */
	private ArrayList fetchLibraryDrivePortInfo(String name,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("TapeLibraryDrivePort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("TapeDrive", "SYSTEM_INTERFACE"));
		selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));

		Join join = new Join ( new Table("TapeLibraryDrivePort"), new Table("TapeDrive"), new String[] {"LIBRARY_DRIVE_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);
		join = new Join ( new Table("TapeLibraryDrivePort"), new Table("Port"), new String[] {"LIBRARY_DRIVE_PORT_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);
		join = new Join ( new Table("Port"), new Table("SanManagedObject"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);
		join = new Join ( new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2 );
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria ( new Column("TapeLibraryDrivePort", "LIBRARY_DRIVE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery ( selectQuery, ClientStore.getDatabaseConnection() );
		ArrayList libraryTapeDrivePortList = new ArrayList();
		try
		{
            		while ( ds.next() )
            		{
                		Properties drivePortProp = new Properties();

				// Copies positions 1 to 4 (NAME, DISPLAYNAME, SYSTEM_INTERFACE, OPER_STATUS) under
				// their column names and skips nulls, since Properties, as a Hashtable, rejects
				// null values. DEVICE_ID at position 6 is selected but not copied.
				for (int i=0; i < 4; i++)
				{
                			Object columnName = ds.getColumnName(i + 1);
                			Object value = ds.getValue(i + 1);
                			if ( value != null )
                			{
                				drivePortProp.put(columnName.toString(), value);
                			}
				}
				// STATUS is stored under the lowercase key "status" and cast to Integer, so a
				// value of another type throws ClassCastException and aborts the whole list.
				if ( ds.getValue(5) != null )
				{
					drivePortProp.put("status", (Integer)ds.getValue(5) );
				}
				String portName = (String)drivePortProp.get("DISPLAYNAME");
				Integer status = (Integer)drivePortProp.get("status");

				// Every row gets a nameStatus entry: an empty string when there is no status,
				// otherwise a SanNameStatus built from the display name and status.
				String nameStatus = "";
				if(status != null)
				{
					nameStatus = new SanNameStatus(portName, status).toString();
				}
				drivePortProp.put("nameStatus", nameStatus);

				libraryTapeDrivePortList.add(drivePortProp);
        		}
    		}
    		catch ( Exception e )
    		{
        		throw e;
    		}
    		finally
    		{
        		ds.close();
    		}
    		return libraryTapeDrivePortList;
	}
}
