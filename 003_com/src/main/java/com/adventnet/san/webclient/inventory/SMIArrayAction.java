/*
 * Serves the inventory pages of an SMI-managed storage array as Struts action methods. Each page
 * reads the array name from the "name" request parameter, resolves it to a device id, fills the
 * action form and request attributes, and forwards. Seven of the nine pages also run a shared set
 * of steps, either through doCommonJob or an inline copy of it: management info, the base class
 * main page, client layout info, and the controller list from fetchRaidControllerInfo. The query
 * helpers load the volumes, disk drives and storage pools of one device into lists of Properties,
 * turning capacity strings into SanCapacitySort numbers. exportPdfPage gathers most of this data
 * into one request and renders it through an XML layout.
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
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Adds SMI array pages on top of RaidAction, whose inherited helpers (fetchGeneralDeviceInfo,
 * mainPage, fetchManagementInfo and others) do most of the form filling.
 */
public class SMIArrayAction extends RaidAction
{
	/**
	 * Path of the XML layout that exportPdfPage passes to SANPDFUtil. Because it is public static
	 * and not final, reassigning it changes every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/smi/SMIArrayDetailsLayout.xml";
	public SMIArrayAction()
	{
		super();
	}
	/**
	 * Fills the form map with general device info, then runs the shared steps. The "url" attribute
	 * holds this action's own path, and "app_url" holds the device's application interface as
	 * returned by InventoryUtil.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId		=	InventoryUtil.getDeviceIdFromName(raidName);

		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		request.setAttribute("url","/smiarray.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}

	/**
	 * Same flow as deviceInfoPage, except that the inherited fetchProductInfo fills the form and
	 * "url" holds the product-info path.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
			String raidName             =   request.getParameter("name");
			String raidDeviceId		    =	InventoryUtil.getDeviceIdFromName(raidName); 

			fetchProductInfo(aForm,raidDeviceId);		
			doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
			request.setAttribute("url","/smiarray_productinfo.do");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url",app_url);
			return aMapping.findForward("success");
	}
	/**
	 * Same flow as deviceInfoPage, except that the inherited fetchTechSupportInfo fills the form
	 * and "url" holds the tech-support path.
	 */
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{

			String raidName             =   request.getParameter("name");
			String raidDeviceId		    =	InventoryUtil.getDeviceIdFromName(raidName); 
			fetchTechSupportInfo(aForm,raidDeviceId);		
			doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
			request.setAttribute("url","/smiarray_techsupportinfo.do");
			String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
			request.setAttribute("app_url",app_url);
			return aMapping.findForward("success");
	}
	/**
	 * Stores the submitted location, then renders the device info page again. Because the form map
	 * is refilled from the database after the write, the page shows what was stored.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId		=	InventoryUtil.getDeviceIdFromName(raidName);

		Map map = ((DynaActionForm)aForm).getMap();

		// Only DEVICE_LOCATION changes. Its value is taken from the submitted form map and written
		// to the SanManagedObject row selected by the DEVICE_ID criterion below; other columns
		// stay as they were.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
									updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
									updateQuery.setCriteria(criteria);
		
		// The statement is logged before it runs, so it appears in the log even when the update
		// throws.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
		request.setAttribute("url","/smiarray.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");

	}


	/**
	 * Runs the shared steps inline, calling populateClientLayoutInfo before mainPage (doCommonJob
	 * uses the reverse order). It then adds this device's volume list.
	 */
	public ActionForward volumePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId		=	InventoryUtil.getDeviceIdFromName(raidName);
		
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			ArrayList raidControllerList = fetchRaidControllerInfo(raidName, raidDeviceId);
			request.setAttribute("raidControllerList", raidControllerList);

			List volumeList = getSMIArrayVolume(raidDeviceId);
			request.setAttribute("volumeList", volumeList);
			request.setAttribute("url","/smiarray_volume.do?method=volumePage");
			return aMapping.findForward("success");
	}
	

	/**
	 * Disk rows come from SANClientDiskUtil rather than from getSMIArrayDiskDrives in this class.
	 * The page also receives raidDeviceId and modelId as attributes.
	 */
	public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId		=	InventoryUtil.getDeviceIdFromName(raidName);
		
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			ArrayList raidControllerList = fetchRaidControllerInfo(raidName, raidDeviceId);
			request.setAttribute("raidControllerList", raidControllerList);

			request.setAttribute("url","/smiarray_diskdrives.do?method=diskDrivesPage");
			
			// This is a second lookup from the same name, returning the numeric managed-object id
			// that fetchDiskList expects instead of the string id used above.
			Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
			
			String modelId = InventoryUtil.getModelId(raidName);
			List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,modelId);
			request.setAttribute("diskDrivesList", diskDrivesList);
			request.setAttribute("raidDeviceId", raidDeviceId);
			request.setAttribute("modelId", modelId);
			return aMapping.findForward("success");
	}
	
	/**
	 * Runs the shared steps inline, as volumePage does, and adds the storage pool list for this
	 * device.
	 */
	public ActionForward storagePoolPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId		=	InventoryUtil.getDeviceIdFromName(raidName);
		
			fetchManagementInfo(aForm, request, raidName);
			super.populateClientLayoutInfo(request);
			super.mainPage(aMapping, aForm, request, response, raidDeviceId);
			ArrayList raidControllerList = fetchRaidControllerInfo(raidName, raidDeviceId);
			request.setAttribute("raidControllerList", raidControllerList);

			List storagePoolList = getSMIArrayStoragePools(raidDeviceId);
			request.setAttribute("storagePoolList", storagePoolList);
			request.setAttribute("url","/smiarray_storagepool.do?method=storagePoolPage");
			return aMapping.findForward("success");
	}

	/**
	 * Unlike the other pages, this one skips populateClientLayoutInfo and echoes the name back as
	 * an attribute. It sets "connurl" and a "wwn" flag instead of "url", and takes the node WWN
	 * and interconnect ports from InventoryUtil.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
			String name = request.getParameter("name");
			request.setAttribute("name", name);
			String deviceId =  InventoryUtil.getDeviceIdFromName(name);

			String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
			request.setAttribute("nodeWWN", nodeWWN);

			List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
			request.setAttribute("connPortsList",connPortsList);

			super.mainPage(aMapping, aForm, request, response, deviceId);
			fetchManagementInfo(aForm, request, name);
			ArrayList raidControllerList = fetchRaidControllerInfo(name, deviceId);
			request.setAttribute("raidControllerList", raidControllerList);
			request.setAttribute("wwn","true");
			request.setAttribute("connurl","/smiarray_wwninfo.do?method=wwnInfoPage");
			return aMapping.findForward("success");

	}

	/**
	 * Puts general, tech-support and product info in the form, and volumes, disks, pools, node WWN
	 * and interconnects in the request. It then converts the layout to a PDF and forwards to
	 * "pdfview" with the file name in "pdfFile". It does not set raidControllerList itself.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    { 
        String name = request.getParameter("name");
        request.setAttribute("name", name);
        
        String deviceId =  InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        super.mainPage(aMapping, aForm, request, response, deviceId);
        map = ((DynaActionForm)aForm).getMap();
		fetchTechSupportInfo(aForm,deviceId);	
		fetchProductInfo(aForm,deviceId);
      
      	List volumeList = getSMIArrayVolume(deviceId);
		request.setAttribute("volumeList", volumeList);
      
        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
			
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,InventoryUtil.getModelId(name));
		request.setAttribute("diskDrivesList", diskDrivesList);
      
      	List storagePoolList = getSMIArrayStoragePools(deviceId);
		request.setAttribute("storagePoolList", storagePoolList);
      
      	String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		 request.setAttribute("nodeWWN", nodeWWN);

		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
      
        // The converter receives both the request and the form, so everything it may draw on is
        // set before this call.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile",pdfFileName);
        
        return aMapping.findForward("pdfview");
    }

	/**
	 * Returns one Properties per SMIStorageVolume row of the device, or an empty list when there
	 * are none. Every value is a string except VOLUME_SPACE, which becomes a SanCapacitySort.
	 */
	public List getSMIArrayVolume(String raidDeviceId) throws Exception
	{
		String table = "SMIStorageVolume";
		String volumeTable[]= {"VOLUME_NAME","ACCESS_LIST","VOLUME_SPACE","VOLUME_STATUS", "VOLUME_STORAGEPOOLID"} ;
		ArrayList volumeList = new ArrayList();
		 RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<volumeTable .length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,volumeTable[i]));
		}
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,0);
		selectQuery.setCriteria(criteria);

		// The query runs on the ClientStore connection before the SQL is logged, so a query that
		// throws is not logged.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);

		try
		{
			while(ds.next())
			{
				Properties volumeProps = new Properties();
				// Each value is converted with toString, so a null column value throws
				// NullPointerException and ends the whole call.
				volumeProps.put("VOLUME_NAME", ds.getValue("VOLUME_NAME").toString());
				volumeProps.put("ACCESS_LIST", ds.getValue("ACCESS_LIST").toString());
				// strip the unit suffix (GB first, then TB) to get the numeric capacity
				String capacity = null;
				String cap = ds.getValue("VOLUME_SPACE").toString();

		// For "120.5 GB" the first G is at index 6, leaving "120.5 ", which trims to 120.5. For "2
		// TB" there is no G, so the T branch gives "2 " and then 2.0. A value that starts with G
		// yields an empty string and falls through to the T search.
		int gb = cap.indexOf("G");
		if(gb != -1)
		{
			capacity = cap.substring(0,gb);
		}
		if(capacity == null || capacity.equals(""))
		{
			int tb = cap.indexOf("T");
			if(tb != -1)
			{
				capacity = cap.substring(0,tb);
			}
		}
		// If neither letter occurs, capacity is still null and trim throws. A prefix that is not
		// numeric makes the Double constructor throw NumberFormatException.
		SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
		volumeProps.put("VOLUME_SPACE",sancapacity);

				volumeProps.put("VOLUME_STATUS", ds.getValue("VOLUME_STATUS").toString());
				volumeProps.put("VOLUME_STORAGEPOOLID",ds.getValue("VOLUME_STORAGEPOOLID").toString());
				volumeList.add(volumeProps);
		    }
		}
			catch(Exception e)
			{
				// The exception is rethrown unchanged. The finally block still closes the data
				// set, whether the loop ends normally or by any of the exceptions above.
				throw e;
			}
			finally
			{
				if(ds != null)
				{
					ds.close();
				}
			}
		return volumeList;
	}

	/**
	 * Builds one Properties per disk of the array. Disks are matched on DiskDrive.RAID_ID, and
	 * each is paired with its SMIDiskDrive row to get the pool it belongs to.
	 */
	public List getSMIArrayDiskDrives(String raidDeviceId) throws Exception
	{
		String table = "DiskDrive";
		String[] diskTable = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};

		ArrayList diskDrivesList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<diskTable .length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,diskTable[i]));
		}

		selectQuery.addSelectColumn(new Column("SMIDiskDrive", "POOL_ID") );

		// Joins the tables by matching RAID_ID to DEVICE_ID and DISK_IDENTIFIER to DISK_NAME, so
		// POOL_ID comes from the SMI side of each pair.
		Join join = new Join(new Table("DiskDrive"), new Table("SMIDiskDrive"), new String[] { "RAID_ID","DISK_IDENTIFIER" }, new String[] { "DEVICE_ID","DISK_NAME"}, 2);
		selectQuery.addJoin(join);

		Column column = new Column(table, "RAID_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties diskdriveProps = new Properties();
				// Columns are read by position in selection order: 1 to 4 are the diskTable
				// columns and 5 is POOL_ID. Reordering diskTable or the added column shifts these
				// indexes.
				diskdriveProps.put("DISK_IDENTIFIER",ds.getValue(1).toString());
				diskdriveProps.put("DISK_MODEL", ds.getValue(2).toString());
				diskdriveProps.put("DISK_STATE",ds.getValue(3).toString());

				String capacity = null;
				String cap = ds.getValue("DISK_CAPACITY").toString();

		// Same G-then-T rule as for volumes: "300 GB" gives 300.0, and a value with neither letter
		// throws on trim.
		int gb = cap.indexOf("G");
		if(gb != -1)
		{
			capacity = cap.substring(0,gb);
		}
		if(capacity == null || capacity.equals(""))
		{
			int tb = cap.indexOf("T");
			if(tb != -1)
			{
				capacity = cap.substring(0,tb);
			}
		}
		SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
				diskdriveProps.put("DISK_CAPACITY", sancapacity);


				diskdriveProps.put("POOL_ID",ds.getValue(5).toString());
				diskDrivesList.add(diskdriveProps);
			}

		}
			catch(Exception e)
			{
				// Rethrown after the finally block closes the data set.
				throw e;
			}
			finally
			{
				if(ds != null)
				{
					ds.close();
				}
			}
			return diskDrivesList;
	}

	/**
	 * Returns one Properties per SMIStoragePool row of the device, with both space columns turned
	 * into SanCapacitySort values.
	 */
	public List getSMIArrayStoragePools(String raidDeviceId) throws Exception
	{
		String table = "SMIStoragePool";
		String storagePoolTable[] = {"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","PRIMORDIAL"};
		ArrayList storagePoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<storagePoolTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,storagePoolTable[i]));
		}

		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId,0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties storagePoolProps = new Properties();
				// Position 1 is POOL_ID, 2 is POOL_NAME and 5 is PRIMORDIAL, matching the order in
				// storagePoolTable. The two space columns are read by name.
				storagePoolProps.put("POOL_ID",ds.getValue(1).toString());
				storagePoolProps.put("POOL_NAME", ds.getValue(2).toString());

				String totalcapacity = null;
				String tcap = ds.getValue("TOTAL_SPACE").toString();
		// Total and remaining space go through the same G-then-T rule separately, so a total of
		// "500 GB" with a remaining "1.2 TB" gives 500.0 and 1.2.
		int tgb = tcap.indexOf("G");
		if(tgb != -1)
		{
			totalcapacity = tcap.substring(0,tgb);
		}
		if(totalcapacity == null || totalcapacity.equals(""))
		{
			int ttb = tcap.indexOf("T");
			if(ttb != -1)
			{
				totalcapacity = tcap.substring(0,ttb);
			}
		}
		SanCapacitySort totalsancapacity = new SanCapacitySort(new Double(totalcapacity.trim()));
				storagePoolProps.put("TOTAL_SPACE",totalsancapacity);

			String remainingcapacity = null;
				String rcap = ds.getValue("REMAINING_SPACE").toString();
		int rgb = rcap.indexOf("G");
		if(rgb != -1)
		{
			remainingcapacity = rcap.substring(0,rgb);
		}
		if(remainingcapacity == null || remainingcapacity.equals(""))
		{
			int rtb = rcap.indexOf("T");
			if(rtb != -1)
			{
				remainingcapacity = rcap.substring(0,rtb);
			}
		}
		// A remaining value with neither letter throws here, after the total has already been
		// stored in this row's Properties. That row is then never added to the list.
		SanCapacitySort remainingsancapacity = new SanCapacitySort(new Double(remainingcapacity.trim()));
				storagePoolProps.put("REMAINING_SPACE",remainingsancapacity);

				storagePoolProps.put("PRIMORDIAL",ds.getValue(5).toString());

				storagePoolList.add(storagePoolProps);
			}

		}
			catch(Exception e)
			{
				// Rethrown after the finally block closes the data set.
				throw e;
			}
			finally
			{
				if(ds != null)
				{
					ds.close();
				}
			}
			return storagePoolList;

	}



	/**
	 * Fills management info for the named array, runs the base class main page and layout setup,
	 * and publishes the controllers under "raidControllerList". The deviceInfo, productInfo,
	 * techSupport and edit pages call it after putting their own data in the form.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception
	{
		fetchManagementInfo(aForm, request, raidName); 
                super.mainPage(aMapping, aForm, request, response, raidDeviceId);
                super.populateClientLayoutInfo(request);
                ArrayList raidControllerList = fetchRaidControllerInfo(raidName, raidDeviceId);
                request.setAttribute("raidControllerList", raidControllerList);
	}

	/**
	 * Lists the controllers whose RAID_ID equals this array's device id. Each controller's own
	 * DEVICE_ID links it to SanManagedObject for its NAME, and that NAME links to ManagedObject
	 * for its STATUS. No rows give an empty list.
	 */
	public  ArrayList fetchRaidControllerInfo(String name, String deviceId) throws Exception 
	{
		 SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		 selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME") );
		 selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME") );
		 selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS") );
		 selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE") );
		 selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS") );

		 Join join = new Join(new Table("RaidController"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" }, new String[] {"DEVICE_ID"}, 2) ;
		 selectQuery.addJoin(join);
		 join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" }, new String[] {"NAME"}, 2) ;
		 selectQuery.addJoin(join);
		 Criteria criteria = new Criteria(new Column("RaidController", "RAID_ID"), deviceId, 0);
		 selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ArrayList raidControllerList = new ArrayList();
		try
		{
		 while(ds.next())
		 {
		  Properties raidControllerProp = new Properties();
		  // The bound of 5 matches the five select columns above. Keys are the column names the
		  // data set reports, which is what lets the lookup of "NAME" below find the controller
		  // name.
		  for(int i=0;i<5;i++)
		  {
			
			String columnName = ds.getColumnName(i+1).toString();
			Object value    = ds.getValue(i+1);
			
			// Properties is a Hashtable, which rejects null values, so a null column is stored as
			// "Not Available" instead of making put throw.
			if(value!=null)
			{
				raidControllerProp.put(columnName, value);
			}
			else
			{
				raidControllerProp.put(columnName,"Not Available");
			}
		  }
		  // STATUS is also copied under the lower-case "status" key, but only when it is not null.
		  // The cast expects the column to come back as an Integer.
		  if(ds.getValue(5) != null)
		  {
			raidControllerProp.put("status", (Integer)ds.getValue(5));
		  }
		        // When STATUS was null, the loop stored "Not Available" but no "status" key, so
		        // status is null here and nameStatus stays empty. Otherwise SanNameStatus combines
		        // the controller name with its status.
		        String controllerName = (String)raidControllerProp.get("NAME");
		        Integer status = (Integer)raidControllerProp.get("status");
				String nameStatus = "";
				if(status != null) {
					nameStatus = new SanNameStatus(controllerName, status).toString();
				}
				raidControllerProp.put("nameStatus", nameStatus);
		  raidControllerList.add(raidControllerProp);
		 }
		}
		catch(Exception e)
		{
		  // Rethrown after the finally block closes the data set.
		  throw e;
		}
		finally
		{
		  if(ds != null)
		  {
		   ds.close();
		  }
		}
		return raidControllerList;
	}  

}
