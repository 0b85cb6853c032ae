/*
 * Serves the Struts web pages and PDF export for one StorEdge 6120 array. The array is chosen by
 * the "name" request parameter, and the data is read from inventory tables through RelationalAPI
 * select queries. Every page handler resolves the name to a device id with InventoryUtil and runs
 * doCommonJob to set the shared attributes. It then loads its own data into the DynaActionForm map
 * or a request-attribute list, records a "url" attribute and forwards to "success". Detail loaders
 * copy one result row into the form map keyed by column name. List loaders build one Properties
 * per row, and editDeviceInfo is the one handler that writes, updating the stored device location
 * before reloading.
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
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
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

public class StorEdge6120Action extends RaidAction
{
	/**
	 * Resource path of the XML layout that exportPdfPage passes to SANPDFUtil.convertXML2PDF.
	 * Because it is public, static and not final, any code can reassign it and so change the
	 * layout of every later export.
	 */
	public static String layout =
		"/webclient/common/conf/pdflayouts/inventory/sun/raid/StorEdge6120RaidDetailsLayout.xml";

	/**
	 * Builds the general device page. General info from the superclass and the ten columns read by
	 * fetchStorEdge6120Details go into the form map, and the availability image is prepared before
	 * doCommonJob adds the shared attributes. The resolved id is later parsed as a Double, so a
	 * name that does not resolve to a numeric id makes this handler fail with an exception.
	 */
	public ActionForward deviceInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		Map map = ((DynaActionForm) aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		Map formMap = ((DynaActionForm) aForm).getMap();
		fetchStorEdge6120Details(raidDeviceId, formMap);
		fetchAvailabilityImage(raidName, request, response);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		request.setAttribute("url", "/storedge6120.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Fills the form with product information through the inherited fetchProductInfo, then adds
	 * the shared attributes. app_url is looked up again after doCommonJob with the same
	 * InventoryUtil call and the same id.
	 */
	public ActionForward productInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		fetchProductInfo(aForm,raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		request.setAttribute("url","/storedge6120_productinfo.do?method=productInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	/**
	 * Same shape as productInfoPage, but the form is filled by the inherited fetchTechSupportInfo
	 * and "url" points at the tech-support action.
	 */
	public ActionForward techSupportInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		fetchTechSupportInfo(aForm,raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		request.setAttribute("url","/storedge6120_techsupportinfo.do?method=techSupportInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	/**
	 * Saves the DEVICE_LOCATION the user typed into the form, then reloads the data deviceInfoPage
	 * shows. The update runs before the reads, so the location shown afterwards is the one now
	 * stored rather than the submitted text.
	 */
	public ActionForward editDeviceInfo(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		Map map = ((DynaActionForm) aForm).getMap();

		// Only DEVICE_LOCATION is set, on the SanManagedObject row whose DEVICE_ID matches the
		// resolved id. The value is the raw form entry, cast to String, with no trimming.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");

		updateQuery.setUpdateColumn(
			"DEVICE_LOCATION",
			(String) map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		updateQuery.setCriteria(criteria);
		// ClientStore.printSqlForUpdate receives the statement before DataAccess.update runs, so
		// it sees the statement even when the update then fails. A failure in update propagates
		// and nothing below runs.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		super.fetchGeneralDeviceInfo(map, raidDeviceId);
		Map formMap = ((DynaActionForm) aForm).getMap();

		fetchAvailabilityImage(raidName, request, response);
		fetchStorEdge6120Details(raidDeviceId, formMap);
		// mainPage is invoked here and once more inside doCommonJob below.
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		request.setAttribute("url", "/storedge6120.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}

	/**
	 * Reads one array's cluster fields joined with its ManagedObject and SanManagedObject rows and
	 * writes them into map under the column names the DataSet reports, returning the same map.
	 * Blank values, null and the literal text "NULL" become "Not Available". If several rows
	 * match, later rows overwrite earlier keys; if none match, map is left unchanged.
	 */
	public Map fetchStorEdge6120Details(String raidDeviceId, Map map) throws Exception
	{
		SelectQuery selectQry = new SelectQueryImpl(new Table("StorEdge6120Raid"));
		String[] raidInfo =
			new String[] {
				"CLUSTER_NAME",
				"CLUSTER_CAPTION",
				"CLUSTER_STATE",
				"OTHER_IDENTITY",
				"CONTROLLER_CHASSIS",
				"ENABLED_STATE" };
		// Select order matters: the reader below walks positions 1 to 10. These four columns are
		// positions 1 to 4 and the six raidInfo columns are 5 to 10, so a column added here
		// without raising the loop bound is never read.
		selectQry.addSelectColumn(new Column("ManagedObject", "NAME"));
		selectQry.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		selectQry.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQry.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));

		for (int i = 0; i < raidInfo.length; i++)
		{
			selectQry.addSelectColumn(new Column("StorEdge6120Raid", raidInfo[i]));
		}
		// StorEdge6120Raid links to ManagedObject by CLUSTER_NAME against NAME, and ManagedObject
		// links to SanManagedObject by NAME. Both joins pass join type 2 as given.
		Join join =
			new Join(
				new Table("StorEdge6120Raid"),
				new Table("ManagedObject"),
				new String[] { "CLUSTER_NAME" },
				new String[] { "NAME" },
				2);
		selectQry.addJoin(join);
		join =
			new Join(
				new Table("ManagedObject"),
				new Table("SanManagedObject"),
				new String[] { "NAME" },
				new String[] { "NAME" },
				2);
		selectQry.addJoin(join);

		// Unlike the other loaders, this filter compares against a Double parsed from the trimmed
		// id. A null id throws NullPointerException and a non-numeric one throws
		// NumberFormatException before any query runs; for example, " 42 " becomes 42.0.
		Double devId = new Double(raidDeviceId.trim());
		Criteria criteria =
			new Criteria(new Column("StorEdge6120Raid", "RAID_DEVICE_ID"), devId, 0);
		selectQry.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		// executeQuery runs outside the try block, so if it throws there is no DataSet to close.
		// printSql is reached only after the query has succeeded.
		DataSet ds = relApi.executeQuery(selectQry, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQry);
		try
		{
			while (ds.next())
			{
				// The fixed bound 10 equals the 4 + 6 selected columns. DataSet positions are
				// 1-based, hence j + 1 for both the name and the value.
				for (int j = 0; j < 10; j++)
				{
					String colName = ds.getColumnName(j + 1);
					String value = "Not Available";
					if (ds.getValue(j + 1) != null)
					{
						value = ds.getValue(j + 1).toString().trim();
						// Example: a CLUSTER_STATE of "  " trims to "" and is stored as "Not
						// Available", as is the text "NULL", while "Online " is stored as
						// "Online".
						if (value.equals("") || value.equals("NULL"))
						{
							value = "Not Available";
						}
					}
					map.put(colName, value);
				}
			}
		}
		catch (Exception ex)
		{
			// The exception passes on unchanged; the finally below closes the DataSet on both the
			// normal and the failing path.
			throw ex;
		}
		finally
		{
			if (ds != null)
				ds.close();
		}
		return map;
	}

	/**
	 * Lists every drive of the array under the request attribute se6120DrivesList. Each entry is a
	 * Properties whose DRIVE_SIZE holds a SanCapacitySort rather than text.
	 */
	public ActionForward se6120DiskDriveInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		List se6120DrivesList = get6120DrivesList(raidDeviceId);
		request.setAttribute("se6120DrivesList", se6120DrivesList);
		request.setAttribute("url", "/storedge6120_drives.do?method=se6120DiskDriveInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Shows one drive: diskId is matched against DRIVE_ID together with the array id, and the
	 * drive's twelve columns are copied into the form map. An id that matches no row leaves the
	 * form map as it was.
	 */
	public ActionForward se6120DiskDriveDetailsPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String diskId = request.getParameter("diskId");
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		fetch6120DrivesDetails(map, raidDeviceId, diskId);
		request.setAttribute("url", "/storedge6120_drivedetails.do?method=se6120DiskDriveDetailsPage");
		return aMapping.findForward("success");
	}
	/**
	 * Lists the array's volumes under se6120VolumesList. CONSUM_SIZE in each entry is turned into
	 * a SanCapacitySort by get6120VolumesList.
	 */
	public ActionForward se6120VolumeInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		List se6120VolumesList = get6120VolumesList(raidDeviceId);
		request.setAttribute("se6120VolumesList", se6120VolumesList);
		request.setAttribute("url","/storedge6120_volumes.do?method=se6120VolumeInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Shows one volume, matching the volumeid parameter against VOLUME_ID within this array and
	 * copying its nine columns into the form map.
	 */
	public ActionForward se6120VolumeDetailsPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String volumeid = request.getParameter("volumeid");
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		get6120VolumeDetails(map, raidDeviceId, volumeid);
		request.setAttribute("url","/storedge6120_volumedetails.do?method=se6120VolumeDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Lists the array's storage pools under se6120PoolList, with four text columns per pool.
	 */
	public ActionForward se6120PoolInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		List se6120PoolList = get6120PoolList(raidDeviceId);
		request.setAttribute("se6120PoolList", se6120PoolList);
		request.setAttribute("url", "/storedge6120_poolinfo.do?method=se6120PoolInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Shows one pool, matching the poolid parameter against POOL_ID within this array and copying
	 * its ten columns into the form map.
	 */
	public ActionForward se6120PoolDetailsPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String poolid = request.getParameter("poolid");
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		get6120PoolDetails(map, raidDeviceId, poolid);
		request.setAttribute("url", "/storedge6120_pooldetails.do?method=se6120PoolDetailsPage");
		return aMapping.findForward("success");
	}

	/**
	 * Lists the array's FC ports under se6120PortList, with seven text columns per port, PORT_NAME
	 * among them.
	 */
	public ActionForward se6120PortInfoPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		List se6120PortList = get6120PortList(raidDeviceId);
		request.setAttribute("se6120PortList", se6120PortList);
		request.setAttribute("url", "/storedge6120_portinfo.do?method=se6120PortInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Shows one port. The portid parameter is matched against PORT_NAME, not PORT_DEVICE_ID,
	 * within this array.
	 */
	public ActionForward se6120PortDetailsPage(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		String portid = request.getParameter("portid");
		doCommonJob(aMapping, aForm, request, response, raidName,raidDeviceId);
		Map map = ((DynaActionForm) aForm).getMap();
		get6120PortDetails(map, raidDeviceId, portid);
		request.setAttribute("url", "/storedge6120_portdetails.do?method=se6120PortDetailsPage");
		return aMapping.findForward("success");
	}
    //pdf layout 
    public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        // Gathers the device, product, tech-support and four list data sets into the form map and
        // request attributes, then hands request and form to SANPDFUtil. The returned file name is
        // exposed as pdfFile for the "pdfview" forward. doCommonJob is not called here, so
        // raidControllerList and parentName are not set by this handler.
        String name = request.getParameter("name");
        request.setAttribute("name",name);
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        fetchAvailabilityImage(name,request,response);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        fetchStorEdge6120Details(deviceId,map);
        fetchProductInfo(aForm,deviceId);
        fetchTechSupportInfo(aForm,deviceId);
        List se6120DrivesList = get6120DrivesList(deviceId);
        request.setAttribute("se6120DrivesList",se6120DrivesList);
        List se6120VolumesList = get6120VolumesList(deviceId);
        request.setAttribute("se6120VolumesList",se6120VolumesList);
        List se6120PoolList = get6120PoolList(deviceId);
        request.setAttribute("se6120PoolList",se6120PoolList);
        List se6120PortList = get6120PortList(deviceId);
        request.setAttribute("se6120PortList",se6120PortList);
        // nodeWWN is loaded only on this export path; none of the page handlers above set it.
        String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
        request.setAttribute("nodeWWN",nodeWWN);
        // convertXML2PDF receives the request and the form, so every attribute and form value it
        // may need has to be set before this call.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    /**
     * Copies the first row for the port named portId on this array into map, under DataSet column
     * names. Null values become "Not Available" and others keep their plain toString, with no
     * trimming and no "NULL" check, unlike fetchStorEdge6120Details. Any further matching rows are
     * ignored, and when there is no row map is returned unchanged.
     */
    public Map get6120PortDetails(Map map, String raidDeviceId, String portId) throws Exception
    {
        String portTable = "StorEdge6120FCPort";
        String[] portCols = new String[]{"PORT_ELT_NAME", "PORT_NUM", "PORT_TYPE", "PORT_SPEED", "AUTOSENSE", "LINKTECHNOLOGY", "PERADDRESS", "NETADDRESS", "AVAILABILITY","OTHER_IDENTITY","PORT_STATUS", "PORT_DEVICE_ID"};

        SelectQuery selectQuery = new SelectQueryImpl(new Table(portTable));
        for(int i=0;i<portCols.length;i++)
        {
            selectQuery.addSelectColumn(new Column(portTable, portCols[i]));
        }
		Criteria criteria =
			new Criteria(
				new Column(portTable, "RAID_DEVICE_ID"),
				raidDeviceId,
				0);
		// The two conditions are joined with and, so a port name that exists on two arrays still
		// resolves only within this array.
		criteria = criteria.and(new Criteria(new Column(portTable, "PORT_NAME"), portId, 0));
		selectQuery.setCriteria(criteria);

        RelationalAPI relApi =  RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try
        {
            if(ds.next())
            {
                // The bound follows portCols.length, so the keys stay aligned with the select list
                // if columns are added or removed.
                for(int i=0;i<portCols.length;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                        value = ds.getValue(i+1).toString();
                    map.put(label,value);
                }
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            // If close throws here, that exception replaces any exception already leaving the try
            // block, as Java finally semantics dictate.
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }

        return map;
    }

    /**
     * Returns one Properties per port of the array, keyed by the seven portCols, in the order the
     * DataSet yields rows. Each value goes through toString, so a null in any selected column
     * throws NullPointerException and aborts the whole list. An array with no ports yields an
     * empty list.
     */
    public List get6120PortList(String raidDeviceId) throws Exception
    {

        ArrayList portList = new ArrayList();
        String portTable = "StorEdge6120FCPort";
        String[] portCols = new String[]{"PORT_DEVICE_ID","PORT_ELT_NAME", "PORT_NUM", "PORT_TYPE", "PORT_SPEED", "PORT_STATUS","PORT_NAME"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(portTable));
        for(int i=0;i<portCols.length;i++){
            selectQuery.addSelectColumn(new Column(portTable, portCols[i])); 
        }
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria(new Column(portTable,"RAID_DEVICE_ID"),raidDeviceId,0));
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try{
            while(ds.next())
            {
                Properties portProps = new Properties();
                // Values are fetched by column name rather than position, so these lines do not
                // depend on the select order.
                portProps.put(portCols[0], ds.getValue(portCols[0]).toString());
                portProps.put(portCols[1], ds.getValue(portCols[1]).toString());
                portProps.put(portCols[2], ds.getValue(portCols[2]).toString());
                portProps.put(portCols[3], ds.getValue(portCols[3]).toString());
                portProps.put(portCols[4], ds.getValue(portCols[4]).toString());
                portProps.put(portCols[5], ds.getValue(portCols[5]).toString());
                portProps.put(portCols[6], ds.getValue(portCols[6]).toString());
                portList.add(portProps);
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }
        return portList;
    }

    /**
     * Copies the first row for pool poolId on this array into map under DataSet column names, with
     * null values shown as "Not Available". If no row matches, map is returned unchanged.
     */
    public Map get6120PoolDetails(Map map, String raidDeviceId, String poolId) throws Exception
    {
        String poolTable = "StorEdge6120StoragePool";
        String[] poolCols = new String[]{"INSTANCE_ID", "POOL_ELT_NAME", "MANAGED_SIZE", "POOL_STATUS", "STATUS_DESCR", "POOL_DESCR", "MAX_VOL_SIZE", "CHASSIS_ID", "PRIMORDIAL", "POOL_ID"};

        SelectQuery selectQuery = new SelectQueryImpl(new Table(poolTable));
        for(int i=0;i<poolCols.length;i++)
        {
            selectQuery.addSelectColumn(new Column(poolTable, poolCols[i]));
        }
		Criteria criteria =
			new Criteria(
				new Column(poolTable, "RAID_DEVICE_ID"),
				raidDeviceId,
				0);
		criteria = criteria.and(new Criteria(new Column(poolTable, "POOL_ID"), poolId, 0));
		selectQuery.setCriteria(criteria);

        RelationalAPI relApi =  RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try
        {
            // Only the first row is read; the loop bound follows poolCols.length, so it matches
            // the ten selected columns.
            if(ds.next())
            {
                for(int i=0;i<poolCols.length;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                        value = ds.getValue(i+1).toString();
                    map.put(label,value);
                }
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }

        return map;
    }

    /**
     * Returns one Properties per pool of the array, keyed by the four poolCols. A null in any of
     * those columns makes toString throw and aborts the list, and an array with no pools yields an
     * empty list.
     */
    public List get6120PoolList(String raidDeviceId) throws Exception
    {

        ArrayList poolList = new ArrayList();
        String poolTable = "StorEdge6120StoragePool";
        String[] poolCols = new String[]{"POOL_ID","POOL_ELT_NAME", "MANAGED_SIZE", "POOL_STATUS"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(poolTable));
        for(int i=0;i<poolCols.length;i++){
            selectQuery.addSelectColumn(new Column(poolTable, poolCols[i])); 
        }
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria(new Column(poolTable,"RAID_DEVICE_ID"),raidDeviceId,0));
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try{
            while(ds.next())
            {
                Properties poolProps = new Properties();
                poolProps.put(poolCols[0], ds.getValue(poolCols[0]).toString());
                poolProps.put(poolCols[1], ds.getValue(poolCols[1]).toString());
                poolProps.put(poolCols[2], ds.getValue(poolCols[2]).toString());
                poolProps.put(poolCols[3], ds.getValue(poolCols[3]).toString());
                poolList.add(poolProps);
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }
        return poolList;
    }

    /**
     * Copies the first row for volume volumeId on this array into map under DataSet column names.
     * CONSUM_SIZE stays raw text here, unlike the list view, which parses it.
     */
    public Map get6120VolumeDetails(Map map, String raidDeviceId, String volumeId) throws Exception
    {
        String volTable = "StorEdge6120StorageVolume";
        String[] volCols = new String[]{"VOLUME_NAME", "VOL_ELT_NAME", "DEVICE_NO", "ACCESSTYPE", "PRIMORDIAL", "VOLUME_ID", "CONSUM_SIZE", "SLICE_NAME", "POOL_NAME"};

        SelectQuery selectQuery = new SelectQueryImpl(new Table(volTable));
        for(int i=0;i<volCols.length;i++)
        {
            selectQuery.addSelectColumn(new Column(volTable, volCols[i]));
        }
		Criteria criteria =
			new Criteria(
				new Column(volTable, "RAID_DEVICE_ID"),
				raidDeviceId,
				0);
		criteria = criteria.and(new Criteria(new Column(volTable, "VOLUME_ID"), volumeId, 0));
		selectQuery.setCriteria(criteria);

        RelationalAPI relApi =  RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);

        try
        {
            if(ds.next())
            {
                for(int i=0;i<volCols.length;i++)
                {
                    String label = ds.getColumnName(i+1);
                    String value = "Not Available";
                    if(ds.getValue(i+1)!=null)
                        value = ds.getValue(i+1).toString();
                    map.put(label,value);
                }
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }

        return map;
    }


    /**
     * Returns one Properties per volume of the array. CONSUM_SIZE is stored as a SanCapacitySort
     * built from its numeric part, and the other four columns are stored as strings.
     */
    public List get6120VolumesList(String raidDeviceId) throws Exception
    {

        ArrayList volsList = new ArrayList();
        String volTable = "StorEdge6120StorageVolume";
        String[] volCols = new String[]{"VOLUME_NAME", "CONSUM_SIZE", "VOL_ELT_NAME", "VOLUME_ID", "ACCESSTYPE"};
        SelectQuery selectQuery = new SelectQueryImpl(new Table(volTable));
        for(int i=0;i<volCols.length;i++){
            selectQuery.addSelectColumn(new Column(volTable, volCols[i])); 
        }
        RelationalAPI relApi = RelationalAPI.getInstance();
        selectQuery.setCriteria(new Criteria(new Column(volTable,"RAID_DEVICE_ID"),raidDeviceId,0));
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try{
            while(ds.next())
            {
                Properties volumeProps = new Properties();
                volumeProps.put(volCols[0], ds.getValue(volCols[0]).toString());
                // Takes the text before the first "G", or before the first "T" when there is no
                // "G" or nothing precedes it. For example, "136.7 GB" gives "136.7 " and then
                // 136.7, and "1.2 TB" gives 1.2. The unit letter is dropped, so 1.2 TB and 1.2 GB
                // both reach SanCapacitySort as 1.2.
                String capacity = null;
                String cap = ds.getValue(volCols[1]).toString();
                int gb = cap.indexOf("G");
                if(gb!=-1)
                    capacity = cap.substring(0,gb);
                if(capacity==null || capacity.equals("") )
                {
                    int tb = cap.indexOf("T");
                    if(tb!=-1)
                        capacity = cap.substring(0,tb);
                }
                // If the text contains neither letter, capacity is still null here and replaceAll
                // throws NullPointerException. Text whose numeric part is not a valid double, such
                // as "12,5 G", fails in the Double parse instead.
                capacity = capacity.replaceAll(" ", "");
                SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
                volumeProps.put(volCols[1],sancapacity);
                volumeProps.put(volCols[2], ds.getValue(volCols[2]).toString());
                volumeProps.put(volCols[3], ds.getValue(volCols[3]).toString());
                volumeProps.put(volCols[4], ds.getValue(volCols[4]).toString());
                volsList.add(volumeProps);
            }
        }
        catch(Exception ex)
        {
            throw ex;
        }
        finally
        {
            try
            {
                if(ds!=null){ ds.close(); }
            }
            catch(Exception e)
            {
                throw e;
            }
        }
        return volsList;
    }

	/**
	 * Returns one Properties per drive of the array, with DRIVE_ID, DRIVE_MODEL and DRIVE_STATUS
	 * as strings and DRIVE_SIZE as a SanCapacitySort. A null in any selected column aborts the
	 * list with an exception.
	 */
	public List get6120DrivesList(String raidDeviceId) throws Exception
	{
		ArrayList dspDrivesList = new ArrayList();
		String table = "StorEdge6120Drive";

		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_ID"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_MODEL"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "DRIVE_SIZE"));
		selectQuery.setCriteria(
			new Criteria(
				new Column(table, "RAID_DEVICE_ID"),
				raidDeviceId,
				0));

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds =
			relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while (ds.next())
			{
				Properties diskdriveProps = new Properties();
				diskdriveProps.put("DRIVE_ID", ds.getValue("DRIVE_ID").toString());
				diskdriveProps.put(
					"DRIVE_MODEL",
					ds.getValue("DRIVE_MODEL").toString());
				diskdriveProps.put(
					"DRIVE_STATUS",
					ds.getValue("DRIVE_STATUS").toString());
				// Uses the same size parsing as get6120VolumesList: "73.4 GB" becomes "73.4" and
				// then 73.4. A size with no "G" or "T" leaves capacity null and fails at
				// replaceAll.
				String capacity = null;
				String cap = ds.getValue("DRIVE_SIZE").toString();
				int gb = cap.indexOf("G");
				if (gb != -1)
					capacity = cap.substring(0, gb);
				if (capacity == null || capacity.equals(""))
				{
					int tb = cap.indexOf("T");
					if (tb != -1)
						capacity = cap.substring(0, tb);
				}
				capacity = capacity.replaceAll(" ", "");
				SanCapacitySort sancapacity =
					new SanCapacitySort(new Double(capacity.trim()));
				diskdriveProps.put("DRIVE_SIZE", sancapacity);
				dspDrivesList.add(diskdriveProps);
			}
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			try
			{
				if (ds != null)
				{
					ds.close();
				}
			}
			catch (Exception e)
			{
				throw e;
			}
		}

		return dspDrivesList;
	}

	/**
	 * Copies the first row for drive diskId on this array into map under DataSet column names,
	 * with null values shown as "Not Available". DRIVE_SIZE stays as raw text here, and a missing
	 * row leaves map unchanged.
	 */
	public Map fetch6120DrivesDetails(Map map, String raidDeviceId,String diskId)throws Exception
	{
		String se6120DriveTable = "StorEdge6120Drive";
		String[] se6120Specific = new String[] { 
                                                "DRIVE_ELT_NAME", 
                                                "MANUFACTURER",
                                                "DRIVE_VERSION", 
                                                "DRIVE_SL_NO", 
                                                "POOL_ID", 
                                                "POOL_NAME", 
                                                "EXT_STATE", 
                                                "EXT_ROLE", 
                                                "DRIVE_ID",
                                                "DRIVE_MODEL",
                                                "DRIVE_STATUS",
                                                "DRIVE_SIZE"
                                               };
		SelectQuery selQry = new SelectQueryImpl(new Table(se6120DriveTable));
		for (int j = 0; j < se6120Specific.length; j++)
		{
			selQry.addSelectColumn(new Column(se6120DriveTable, se6120Specific[j]));
		}
		Column column = new Column(se6120DriveTable, "RAID_DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		Column diskIdColumn = new Column(se6120DriveTable,"DRIVE_ID");
		Criteria diskIdCriteria = new Criteria(diskIdColumn, diskId, 0);
		criteria = criteria.and(diskIdCriteria);
		selQry.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selQry, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selQry);
		try
		{
			if (ds.next())
			{
				// The fixed bound 12 equals the length of se6120Specific; changing the array
				// requires changing this bound too.
				for (int i = 0; i < 12; i++)
				{
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null)
						value = ds.getValue(i + 1).toString();
					map.put(label, value);
				}
			}
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally
		{
			try
			{
				if (ds != null)
				{
					ds.close();
				}
			}
			catch (Exception e)
			{
				throw e;
			}
		}
		return map;
	}
	/**
	 * Returns one Properties per controller of the array. Each entry holds its five controller
	 * columns, stored as raw objects, or "Not Available" when null. It also holds "status" and
	 * "nameStatus", both derived from the ManagedObject STATUS reached through SanManagedObject.
	 */
	public ArrayList fetchRaidControllerInfo(String name, String deviceId)
	throws Exception
{
	String tableName = "StorEdge6120Controller";
	String[] cols =
		new String[] {
			"CNTLR_NAME",
			"CNTLR_ELT_NAME",
			"ROLES",
			"CAPTION",
		"STATUS" };

	SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
	for (int i = 0; i < cols.length; i++)
	{
		selectQuery.addSelectColumn(new Column(tableName, cols[i]));
	}
	// This column is selected sixth, so ds.getValue(6) below reads it. Every controller of one
	// array joins to the SanManagedObject whose DEVICE_ID equals their shared RAID_DEVICE_ID, so
	// all of them carry that same status.
	selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));

	Join join =
		new Join(
			new Table("StorEdge6120Controller"),
			new Table("SanManagedObject"),
			new String[] { "RAID_DEVICE_ID" },
			new String[] { "DEVICE_ID" },
			2);
	selectQuery.addJoin(join);
	join =
		new Join(
			new Table("SanManagedObject"),
			new Table("ManagedObject"),
			new String[] { "NAME" },
			new String[] { "NAME" },
			2);
	selectQuery.addJoin(join);

	Criteria criteria =
		new Criteria(
			new Column(tableName, "RAID_DEVICE_ID"),
			deviceId,
			0);
	selectQuery.setCriteria(criteria);

	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds =
		relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

	ArrayList raidControllerList = new ArrayList();

	try
	{
		while (ds.next())
		{
			Properties raidControllerProp = new Properties();
			// The bound 5 covers only the controller columns. Column 6 is stored separately under
			// the lowercase key "status", so it does not collide with the controller's own STATUS
			// key.
			for (int i = 0; i < 5; i++)
			{
				String columnName = ds.getColumnName(i + 1).toString();
				Object value = ds.getValue(i + 1);
				if (value != null)
				{
					raidControllerProp.put(columnName, value);
				}
				else
				{
					raidControllerProp.put(columnName, "Not Available");
				}
			}
			if (ds.getValue(6) != null)
			{
				// The cast expects the DataSet to return the status as an Integer; any other type
				// throws ClassCastException. A null status leaves the "status" key absent.
				raidControllerProp.put("status", (Integer) ds.getValue(6));
			}

			// CNTLR_NAME may be the text "Not Available" when it was null. If the DataSet returned
			// it as a type other than String, this cast throws.
			String controllerName =
				(String) raidControllerProp.get("CNTLR_NAME");
			Integer status = (Integer) raidControllerProp.get("status");

			// nameStatus stays empty when no status was read; otherwise it holds the string form
			// of a SanNameStatus built from the name and the status.
			String nameStatus = "";
			if (status != null)
			{
				nameStatus =
					new SanNameStatus(controllerName, status).toString();
			}

			raidControllerProp.put("nameStatus", nameStatus);

			raidControllerList.add(raidControllerProp);
		}

	}
	catch (Exception e)
	{
		throw e;
	}
	finally
	{
		try
		{
			if (ds != null)
				ds.close();
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	return raidControllerList;
}
	/**
	 * Sets up what every StorEdge 6120 page shares, in this order: management info for the form,
	 * the superclass main page, client layout info, the controller list under raidControllerList,
	 * the parent name under parentName and the interface URL under app_url. An exception from
	 * fetchRaidControllerInfo propagates to the handler. getParentName instead falls back to the
	 * name it was given.
	 */
	public void doCommonJob(
		ActionMapping aMapping,
		ActionForm aForm,
		HttpServletRequest request,
		HttpServletResponse response,
		String raidName,
		String raidDeviceId)
		throws Exception
	{
		fetchManagementInfo(aForm, request, raidName);
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
		super.populateClientLayoutInfo(request);
		ArrayList raidControllerList = fetchRaidControllerInfo(raidName, raidDeviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		
		String parentName = getParentName(raidName);
		request.setAttribute("parentName",parentName);
		
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url",app_url);

	}
   
   // Returns the PARENTKEY of the named object, or the name itself when none is found
   public String getParentName(String raidName)throws Exception{
       // Any failure is printed and swallowed, including a null PARENTKEY whose toString throws.
       // raidName keeps its incoming value in that case, because the assignment happens only after
       // toString succeeds. Only the first matching row is read.
       DataSet ds=null;
       try{
           RelationalAPI relapi = RelationalAPI.getInstance();
           SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
           selectQuery.addSelectColumn(new Column("ManagedObject","PARENTKEY"));
           Criteria criteria = new Criteria(new Column("ManagedObject","NAME"),raidName,0);
           selectQuery.setCriteria(criteria);
           ds = relapi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
           if(ds.next()){
               raidName = ds.getValue(1).toString();
           }
       }catch(Exception ex){
           ex.printStackTrace();
       }finally{
           // A failure while closing goes to out.throwing rather than being rethrown, so the
           // method still returns its result.
           if(ds!=null)try{ds.close();}catch(Exception ee){out.throwing("InventoryUtil","getParentDeviceId",ee);}
       }
       return raidName;
       
   }
}
