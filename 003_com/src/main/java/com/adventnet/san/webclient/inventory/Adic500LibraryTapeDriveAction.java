/*
 * Serves the web pages for one tape drive in the inventory view and for its FC, SAS and SCSI
 * interface ports, as a Struts dispatch action built on LibraryTapeDriveAction. Each page handler
 * resolves the device's name to a device id and optionally writes an edited display name and
 * location back to the database. It then fills the shared DynaActionForm map from database
 * queries, calls the inherited mainPage and fetchManagementInfo, and sets a "url" attribute.
 * Finally it forwards to a mapping. The private fetchers put one map key per selected column, so
 * the page's field names are the database column names.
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
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Adds the drive-level and port-level pages to the inherited inventory action, reusing its
 * general-info, product-info, management-info and mainPage steps.
 */
public class Adic500LibraryTapeDriveAction extends LibraryTapeDriveAction
{
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// The name comes from the request parameter first and falls back to a request attribute,
		// so the page also works when another action forwards here with the name stored as an
		// attribute.
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		// Every query below is keyed by this device id, while fetchManagementInfo still receives
		// the original name.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		// The general info and the drive-specific info both write into the same form map, and the
		// drive query runs second, so it overwrites any key the general query also filled.
		super.fetchGeneralDeviceInfo(map,deviceId);
		this.fetchLibraryTapeDriveInfo(map,deviceId);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		this.fetchManagementInfo(aForm, request, name);		
		// The page reads this URL to rebuild its own link, for example when an edit form posts
		// back.
		request.setAttribute("url", "/adic500tapelibrarydrive.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * The layout XML that convertXML2PDF uses to turn the filled form into the drive-details PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/adic/Adic500LibraryTapeDriveDetailsLayout.xml";
	/**
	 * Builds the same data as deviceInfoPage, adds the product info, renders the form to a PDF and
	 * hands the generated file name to the "pdfview" forward through the "pdfFile" attribute.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	String name = request.getParameter("name");
	if(name == null){
	name = (String)request.getAttribute("name");
	}
	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	Map map = ((DynaActionForm)aForm).getMap();
	super.fetchGeneralDeviceInfo(map,deviceId);
	this.fetchLibraryTapeDriveInfo(map,deviceId);
	super.mainPage(aMapping, aForm, request, response,deviceId);
	this.fetchManagementInfo(aForm, request, name);
	// Only the PDF export adds product info to the drive page's data; the normal drive page leaves
	// it to productInfoPage.
	this.fetchProductInfo(aForm, deviceId);
	String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("pdfFile", pdfFileName);
	return aMapping.findForward("pdfview");
	}

	//Special method to handle edits that pertain to LibraryTapeDrive page.
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		//Update the display name and location for the LibraryTapeDrive
		this.updateDNameAndLocation(map,name,deviceId);
		// The update runs before these reads, so the page shows the values now stored rather than
		// the ones just typed in. If the update failed, it shows the old stored values.
		super.fetchGeneralDeviceInfo(map,deviceId);
		this.fetchLibraryTapeDriveInfo(map,deviceId);
		System.out.println("Map :: " + map);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydrive.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

	//A method that builds the UI beneath the MainMenuPage for FC/SCSI/SAS interface details.	
	public ActionForward portInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		// Here the name belongs to a port. Its parent drive is resolved so that mainPage builds
		// the surrounding menu for the drive rather than for the port.
		String portDeviceId = InventoryUtil.getDeviceIdFromName(name);
		String parentName = InventoryUtil.getParentName(name,portDeviceId);
		String parentDeviceId = InventoryUtil.getDeviceIdFromName(parentName);
		Map map = ((DynaActionForm)aForm).getMap();
		// Only the literal "true" triggers a write, and a missing parameter means a plain view.
		String update = request.getParameter("update");
		if((update != null) && (update.equals("true")))
		{
			this.updateDNameAndLocation(map,name,portDeviceId);
		}
		// The interface type is chosen by substring of the port name: a name containing "FC" goes
		// to the FC fetcher, one containing "SAS" goes to the SAS fetcher, and anything else is
		// treated as SCSI. "FC" is tested first, so a name containing both "FC" and "SAS" is shown
		// as FC. The name must be non-null at this point.
		if(name.indexOf("FC") != -1)
		{
			this.fetchFCInterfaceInfo(map,portDeviceId);
		}
		else if(name.indexOf("SAS") != -1)
		{
			this.fetchSASInterfaceInfo(map,portDeviceId);
		}
		else
		{
			this.fetchSCSIInterfaceInfo(map,portDeviceId);
		}
		super.mainPage(aMapping, aForm, request, response,parentDeviceId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydriveport.do?method=portInfoPage");
		// Both flags are set to "false" so the port page leaves out the inventory and PDF export
		// options that the drive pages offer.
		request.setAttribute("inventoryPdf","false");
		request.setAttribute("exportPdf","false");
		return aMapping.findForward("success");
	}
	
	//SAS Interface Info page
	public ActionForward sasInterfacePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		// In the interface pages, "name" is the drive and "portName" is the port. The port id
		// drives the update and the query, while the drive id drives mainPage and management info.
		String portName = request.getParameter("portName");
		String portDeviceId = InventoryUtil.getDeviceIdFromName(portName);
		String driveId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		String update = request.getParameter("update");
		if((update != null) && (update.equals("true")))
		{
			// The edit is stored against the port's own row, not the drive's.
			this.updateDNameAndLocation(map,portName,portDeviceId);
		}
		// The fetch runs after the optional update, so the map's DISPLAYNAME and DEVICE_LOCATION
		// are reloaded from the database over the values that were just posted.
		this.fetchSASInterfaceInfo(map,portDeviceId);
		super.mainPage(aMapping, aForm, request, response,driveId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydrive_sasinterface.do?method=sasInterfacePage");
		return aMapping.findForward("success");
	}
	
	//SCSI interface Info page
	public ActionForward scsiInterfacePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String portName = request.getParameter("portName");
		String portDeviceId = InventoryUtil.getDeviceIdFromName(portName);
		String driveId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		String update = request.getParameter("update");
		if((update != null) && (update.equals("true")))
		{
			this.updateDNameAndLocation(map,portName,portDeviceId);
		}
		this.fetchSCSIInterfaceInfo(map,portDeviceId);
		super.mainPage(aMapping, aForm, request, response,driveId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydrive_scsiinterface.do?method=scsiInterfacePage");
		return aMapping.findForward("success");
	}


	//Method that updates the display name / location
	private void updateDNameAndLocation(Map map, String moName, String deviceId)
	{
		// Writes the location and the display name as two separate updates inside one try block.
		// If the first update throws, the second is skipped. Exceptions are logged and swallowed,
		// so callers always go on to re-read and render the page.
		try
		{			
			UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
			// The new location is read from the posted form map under the same key that the
			// fetchers use when they fill it.
			updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
			Column column = new Column("SanManagedObject","DEVICE_ID");
			// The location row in SanManagedObject is selected by device id.
			Criteria criteria = new Criteria(column,deviceId,0);
			updateQuery.setCriteria(criteria);
			//Update the LOCATION in the SanManagedObject table/
			ClientStore.printSqlForUpdate(updateQuery);
			DataAccess.update(updateQuery);
			
			// The display name is stored in ManagedObject, which is keyed by NAME rather than
			// DEVICE_ID, so this second update needs the object name as well as the id.
			updateQuery = new UpdateQueryImpl("ManagedObject");
			updateQuery.setUpdateColumn("DISPLAYNAME",(String)map.get("DISPLAYNAME"));
			column = new Column("ManagedObject","NAME");
			criteria = new Criteria(column,moName,0);
			updateQuery.setCriteria(criteria);
			//Update the DISPLAYNAME in the ManagedObject table
			ClientStore.printSqlForUpdate(updateQuery);
			DataAccess.update(updateQuery);
		}
		catch(Exception e)
		{
			out.warning("[ Adic500LibraryTapeDriveAction-updateDNameAndLocation ] Exception occured while trying to update the display name and location");
			e.printStackTrace();
		}
	}
	
	//FC Interface Info page
	public ActionForward fcInterfacePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String portName = request.getParameter("portName");
		String portDeviceId = InventoryUtil.getDeviceIdFromName(portName);
		String driveId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		String update = request.getParameter("update");
		if((update != null) && (update.equals("true")))
		{
			this.updateDNameAndLocation(map,portName,portDeviceId);
		}
		this.fetchFCInterfaceInfo(map,portDeviceId);
		super.mainPage(aMapping, aForm, request, response,driveId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydrive_fcinterface.do?method=fcInterfacePage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Fills only product info, with no general or drive-specific fields, and forwards to
	 * "adic500_librarytapedrive" rather than "success".
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		if(name == null)
		{
			name = (String)request.getAttribute("name");
		}
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		this.fetchProductInfo(aForm,deviceId);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		this.fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/adic500tapelibrarydrive_productinfo.do?method=productInfoPage");
		return aMapping.findForward("adic500_librarytapedrive");
	}
	
	//Method that queries the database to retrieve SAS Interface info of a port and populates the map.
	private void fetchSASInterfaceInfo(Map map, String portDeviceId)
	{
		// Starts from the SAS interface row and joins SanManagedObject, Port and SasInfo on
		// DEVICE_ID, then ManagedObject on NAME. This collects the port's name, location, display
		// name, status, speed, WWN and its firmware and parent fields into one row.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500SASInterface"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("SasInfo","WWN"));
		selectQuery.addSelectColumn(new Column("Adic500SASInterface","PORT_FV"));
		selectQuery.addSelectColumn(new Column("Adic500SASInterface","PARENT_DRIVE"));		
		selectQuery.addSelectColumn(new Column("Adic500SASInterface","PARENT_PARTITION"));
		Join join = new Join(new Table("Adic500SASInterface"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("Adic500SASInterface"),new Table("Port"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("Port"),new Table("SasInfo"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		// Limits the result to the single interface whose DEVICE_ID is the given port id.
		Criteria criteria = new Criteria(new Column("Adic500SASInterface","DEVICE_ID"),portDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds=null;
		try
		{
			// Reads through the connection provided by ClientStore. Zero rows leave the map
			// unchanged, and if several rows come back, the last row's values win, since each key
			// is simply overwritten.
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// The bound 11 matches the ten columns selected above. Indexes run from 1 to 10,
				// so adding or removing a select column needs the same change here, or a column is
				// skipped or read out of range.
				for(int i=1;i<11;i++)
				{					
					String label = ds.getColumnName(i);
					// A SQL null is shown as "Not Available" instead of leaving the key unset, so
					// the page never sees a missing value for a selected column.
					String value = "Not Available";
					if(ds.getValue(i) != null)
					{
						value = ds.getValue(i).toString();
					}
					// PORT_FV is stored under the key SASPORT_FV on this page, so the SAS firmware
					// value has its own form field. The FC fetcher keeps the plain PORT_FV key.
					if(label.equals("PORT_FV"))
						label = "SASPORT_FV" ;
					map.put(label,value);
				}
			}//While(ds.next())
		}
		catch(Exception e)
		{
			out.warning("[ Adic500LibraryTapeDriveAction-fetchSasInterfaceInfo ] Exception occured while trying to fetchSasInterface info");
			e.printStackTrace();
		}
		finally
		{
			// ds stays null when executeQuery throws, so there is nothing to close in that case. A
			// close failure is only logged.
			if(ds != null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ Adic500LibraryTapeDriveAction-fetchSasInterfaceInfo ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
	}
	
	//Method that queries the database to retrieve SCSI Interface info of a port and populates the map.
	private void fetchSCSIInterfaceInfo(Map map, String ctlrId)
	{
		// Same shape as the SAS query, but it joins ScsiInfo for the SCSI id and adds the
		// controller role, type, limits, bandwidth and firmware from the SCSI interface table.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500SCSIInterface"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("ScsiInfo","SCSI_ID"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","CTLR_ROLE"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","CTLR_TYPE"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","MAX_IDS"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","MAX_LUNS"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","CTLR_BW"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","CTLR_FV"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","PARENT_DRIVE"));
		selectQuery.addSelectColumn(new Column("Adic500SCSIInterface","PARENT_PARTITION"));
		Join join = new Join(new Table("Adic500SCSIInterface"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("Adic500SCSIInterface"),new Table("Port"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("Port"),new Table("ScsiInfo"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("Adic500SCSIInterface","DEVICE_ID"),ctlrId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds=null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// 15 selected columns are read here, at indexes 1 to 15, so the bound 16 must move
				// with the select list.
				for(int i=1;i<16;i++)
				{					
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
					{
						value = ds.getValue(i).toString();
					}
					map.put(label,value);
				}
			}//While(ds.next())
		}
		catch(Exception e)
		{
			out.warning("[ Adic500LibraryTapeDriveAction-fetchScsiInterfaceInfo ] Exception occured while trying to fetch ScsiInterface info");
			e.printStackTrace();
		}
		finally
		{
			if(ds != null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ Adic500LibraryTapeDriveAction-fetchScsiInterfaceInfo ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
	}
	
	//Method that queries the database to retrieve port info of a port and populates the map.
	private void fetchFCInterfaceInfo(Map map, String deviceId)
	{
		// The FC query has the longest join chain. Port.DEVICE_ID joins FcPort.PORT_ID, and
		// FcPort.PORT_ID in turn joins FcInfo.DEVICE_ID, which yields the FC id, type,
		// description, port and node names, and the loop, frame and firmware details.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500FCInterface"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("FcPort","FC_ID"));
		selectQuery.addSelectColumn(new Column("FcPort","TYPE"));
		selectQuery.addSelectColumn(new Column("FcPort","PORT_DESCR"));
		selectQuery.addSelectColumn(new Column("FcInfo","PORT_NAME"));
		selectQuery.addSelectColumn(new Column("FcInfo","NODE_NAME"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","LIBRARY_ID"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","LOOP_ID"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","LOOP_MODE"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","PORT_FV"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","FRAME_SIZE"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","PARENT_DRIVE"));
		selectQuery.addSelectColumn(new Column("Adic500FCInterface","PARENT_PARTITION"));
		Join join = new Join(new Table("Adic500FCInterface"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("Adic500FCInterface"),new Table("Port"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		// The key names differ on each side of these two joins, so each join lists a different
		// column for the two tables.
		join = new Join(new Table("Port"),new Table("FcPort"),new String[]{"DEVICE_ID"},new String[]{"PORT_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("FcPort"),new Table("FcInfo"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
		Criteria criteria = new Criteria(new Column("Adic500FCInterface","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds=null;
		try
		{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// 18 selected columns are read here, at indexes 1 to 18, so the bound 19 must move
				// with the select list.
				for(int i=1;i<19;i++)
				{					
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
					{
						value = ds.getValue(i).toString();
					}
					map.put(label,value);
				}
			}//While(ds.next())
		}
		catch(Exception e)
		{
			out.warning("[ Adic500LibraryTapeDriveAction-fetchFCInterfaceInfo ] Exception occured while trying to fetch the FC Interface info");
			e.printStackTrace();
		}
		finally
		{
			if(ds != null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ Adic500LibraryTapeDriveAction-fetchFCInterfaceInfo ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
	}

	//Private method that retrieves the LibraryTapeDrive related info
	private void fetchLibraryTapeDriveInfo(Map map,String deviceId)
	{
		// The outer try catches failures while building or running the query, and the inner try
		// covers reading and closing the result set.
		try
		{
			//Query for generating all LibraryTapeDrive info
			SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic500LibraryTapeDrive"));
			// These seven columns become map keys named after themselves. SCSI_ID here is the
			// drive's own column, and on this page no interface query writes the same key.
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","PARTITION_NAME"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","SERIAL_NO"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","STATE"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","DRIVE_CLEAN"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","SCSI_LUN"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","SCSI_ID"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive","TOTAL_CATRIDGES"));
			Criteria criteria = new Criteria(new Column("Adic500LibraryTapeDrive","DEVICE_ID"),deviceId,0);
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds= relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			try
			{
				while(ds.next())
				{
					// The bound 8 matches the seven selected columns, at indexes 1 to 7.
					for(int i=1;i<8;i++)
					{
						String label = ds.getColumnName(i);
						String value = "Not Available";
						if(ds.getValue(i) != null)
						{
							value = ds.getValue(i).toString();
						}
						map.put(label,value);
					}
				}
			}
			catch(Exception e) 
			{
				out.warning("[ Adic500LibraryTapeDriveAction-fetchLibraryTapeDriveInfo ] Exception occured while trying to fetch the drive info");
				e.printStackTrace();
			}
			finally		
			{
				out.warning("[ Adic500LibraryTapeDriveAction-fetchLibraryTapeDriveInfo ] Exception occured while trying to close the dataset");
				ds.close();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
