/*
 * Struts dispatch action, built on RaidAction, that serves the inventory pages of a Symmetrix RAID
 * array: device info, product and tech support info, disk drives, volumes, pools, extents, their
 * detail views, a location and display-name edit, and a PDF export. Each public action reads the
 * "name" request parameter and turns it into a device id with InventoryUtil. It then fills the
 * DynaActionForm map or request attributes from database queries, calls doCommonJob to add the
 * shared page data and raid controller list, and forwards to "success". The private helpers each
 * build a SelectQuery filtered by that device id and run it through RelationalAPI on ClientStore's
 * connection. They key each value by its result column name, store null as "Not Available", and
 * close the DataSet in a finally block. exportPdfPage gathers the data of several tabs and renders
 * them with the layout file, forwarding to "pdfview" and falling back to the device info page when
 * anything fails.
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

public class EMCSymmetrixRaidAction extends RaidAction
{
	/**
	 * Layout XML handed to SANPDFUtil.convertXML2PDF by exportPdfPage; it decides how the form map
	 * and request attributes gathered there are arranged in the PDF.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/emc/EMCSymmetrixRaidDetailsLayout.xml";
	
	/**
	 * General tab of the array. fetchGeneralDeviceInfo runs outside the try, so its exceptions
	 * leave the action. A failure in the Symmetrix query or mainPage is only logged, and the page
	 * is still built from whatever the form map already holds.
	 */
	public ActionForward deviceInfoPage(	// deviceInfoPage
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		// Every query below filters on this id, while doCommonJob also receives the raw name for
		// the management info lookup.
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		Map map=((DynaActionForm)form).getMap();
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
	
		Map infoMap=((DynaActionForm)form).getMap();
		
		try
		{
			// fetchSymmetrixRaidDeviceInfo logs and rethrows its own failures, so when it throws,
			// mainPage in this block is skipped and the catch below handles the exception.
			this.fetchSymmetrixRaidDeviceInfo(raidDeviceId,infoMap);
			super.mainPage(mapping,form,request,response,raidDeviceId);
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - deviceInfoPage ] Exception while fetching device info");
			e.printStackTrace();
		}
		
		// Kept outside the try, so the shared page data and controller list are loaded even when
		// the Symmetrix fetch failed; an exception from here is not caught and leaves the action.
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		// Each action stores its own URL under "url" after doCommonJob; only the detail actions
		// below leave it unset.
		request.setAttribute("url","/emcsymmetrixraid.do?method=deviceInfoPage");
		return mapping.findForward("success");
	}
	
	/**
	 * Builds a PDF of the array by loading the data of the device info, product, tech support,
	 * disk, volume and pool tabs into the one request and form, then rendering them. Unlike
	 * deviceInfoPage, everything after fetchGeneralDeviceInfo sits in one try, so any failure
	 * abandons the PDF.
	 */
	public ActionForward exportPdfPage(	// exportPdfPage
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		Map map=((DynaActionForm)form).getMap();
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
	
		Map infoMap=((DynaActionForm)form).getMap();
		
		try
		{
			this.fetchSymmetrixRaidDeviceInfo(raidDeviceId,infoMap);
			super.mainPage(mapping,form,request,response,raidDeviceId);
			// Here doCommonJob runs inside the try, before the remaining fetches, so the
			// controller list and the shared data are in the request before the PDF is rendered.
			this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
	
			this.fetchProductInfo(form,raidDeviceId);
			this.fetchTechSupportInfo(form,raidDeviceId);
			
			// The disk list helper takes the id as a Long from SANDBUtil, looked up by name,
			// rather than the String id the other queries use.
			Long deviceIdInLong=SANDBUtil.getDeviceIdFromMOName(raidName);
			
			// The same "34" is passed here and in fetchDiskDrives, where it is also exposed as the
			// modelId attribute.
			List diskDrivesList=SANClientDiskUtil.fetchDiskList(deviceIdInLong,"34");
			
			request.setAttribute("diskDrivesList",diskDrivesList);
			
			// fetchVolumeList and fetchSPList catch their own query errors, so a failing query
			// gives an empty or partial list rather than reaching the catch below.
			ArrayList volumeList=this.fetchVolumeList(raidDeviceId);
			
			request.setAttribute("volumeList",volumeList);
			
			ArrayList spList=this.fetchSPList(raidDeviceId);
			
			request.setAttribute("spList",spList);			
			
			// Reads the request and the form, so every attribute and form value above must be set
			// before this call. The returned file name is what the pdfview page receives.
			String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,form,layout);
			request.setAttribute("pdfFile",pdfFileName);
			
			return mapping.findForward("pdfview");
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - exportPdfPage ] Exception while trying to generate PDF");
			e.printStackTrace();
			// Recovery path: doCommonJob is called a second time, which rebuilds the shared data
			// when the first call never ran. If it fails again, the exception leaves the action,
			// because this catch has no try of its own.
			this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
			
			request.setAttribute("url","/emcsymmetrixraid.do?method=deviceInfoPage");
			return mapping.findForward("success");
		}
		
	}
	
	
	/**
	 * Saves the edited location and display name from the submitted form, then reloads the device
	 * info page the same way deviceInfoPage does. Both updates run before the reads, so any value
	 * read back afterwards is read after the writes.
	 */
	public ActionForward editDeviceInfo(	// editDeviceInfo
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		Map map=((DynaActionForm)form).getMap();
		
		// The location is written to SanManagedObject and matched on DEVICE_ID, using the id
		// derived from the name.
		UpdateQuery updateQuery=new UpdateQueryImpl("SanManagedObject");
	
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column=new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria=new Criteria(column,raidDeviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
	
		// The display name is written to ManagedObject and matched on NAME against the raw request
		// name, not the derived id.
		updateQuery=new UpdateQueryImpl("ManagedObject");
		updateQuery.setUpdateColumn("DISPLAYNAME",(String)map.get("DISPLAYNAME"));
		column=new Column("ManagedObject","NAME");
		criteria=new Criteria(column,raidName,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		// Called after both updates have run, on the same form map that supplied the submitted
		// values.
		super.fetchGeneralDeviceInfo(map,raidDeviceId);
	
		Map infoMap=((DynaActionForm)form).getMap();
		
		try
		{
			this.fetchSymmetrixRaidDeviceInfo(raidDeviceId,infoMap);
			super.mainPage(mapping,form,request,response,raidDeviceId);
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - editDeviceInfo ] Exception while fetching device info");
			e.printStackTrace();
		}
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/emcsymmetrixraid.do?method=deviceInfoPage");
		return mapping.findForward("success");
	}
	
	/**
	 * There is no try here, so a failure in fetchProductInfo or doCommonJob leaves the action. The
	 * URL points at the shared productinfo action, not at this class's own mapping.
	 */
	public ActionForward productInfoPage(	// productInfoPage
			ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		this.fetchProductInfo(aForm,raidDeviceId);
		this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Disk tab. It lists drives through SANClientDiskUtil using the Long id; it does not use the
	 * private fetchDiskDriveList below.
	 */
	public ActionForward fetchDiskDrives(	// fetchDiskDrives
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		Long deviceIdInLong=SANDBUtil.getDeviceIdFromMOName(raidName);
		
		List diskDrivesList=SANClientDiskUtil.fetchDiskList(deviceIdInLong,"34");
		
		request.setAttribute("diskDrivesList",diskDrivesList);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/emcsymmetrixraid.do?method=fetchDiskDrives");
		// The same literal that was passed to fetchDiskList is exposed to the page.
		request.setAttribute("modelId","34");
		
		return mapping.findForward("success");
	}
	
	/**
	 * Returns one Properties object per DiskDrive row whose RAID_ID matches deviceId, keyed by
	 * column name. Query errors are logged and swallowed, so the caller gets an empty list or the
	 * rows read before the failure.
	 */
	private ArrayList fetchDiskDriveList(String deviceId)
	throws Exception
	{
		ArrayList ddList=new ArrayList();
		
		SelectQuery sq=new SelectQueryImpl(new Table("DiskDrive"));
		sq.addSelectColumn(new Column("DiskDrive","DISK_IDENTIFIER"));
		sq.addSelectColumn(new Column("DiskDrive","DISK_MODEL"));
		sq.addSelectColumn(new Column("DiskDrive","DISK_STATE"));
		sq.addSelectColumn(new Column("DiskDrive","DISK_CAPACITY"));
		
		Criteria criteria=new Criteria(new Column("DiskDrive","RAID_ID"),deviceId,0);
		sq.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties ddProps=new Properties();
				// DataSet columns are 1-based, so i from 1 to 4 covers the four columns selected
				// above. Adding a column needs the bound raised too.
				for(int i=1;i<5;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					// Only null becomes "Not Available"; an empty string is kept as is, unlike
					// fetchSymmetrixRaidDeviceInfo.
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					ddProps.setProperty(label,value);
				}
				ddList.add(ddProps);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchDiskDriveList ] Exception occured while trying tofetch the disk drives list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchDiskDriveList ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return ddList;
	}
	
	/**
	 * volumeList stays null only if fetchVolumeList throws before its own try, while building the
	 * query. Otherwise the page gets a list, which may be empty.
	 */
	public ActionForward fetchStorageVolumes(	// fetchStorageVolumes
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		ArrayList volumeList=null;
		
		try
		{
			volumeList=this.fetchVolumeList(raidDeviceId);
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStorageVolumes ] Exception while fetching the storage volumes");
			e.printStackTrace();
		}
		
		request.setAttribute("volumeList",volumeList);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/emcsymmetrixraid.do?method=fetchStorageVolumes");
		return mapping.findForward("success");
	}
	
	/**
	 * Detail view of one pool, chosen by the poolId parameter together with the array id. The
	 * values are written into the form map, and no "url" attribute is set here.
	 */
	public ActionForward fetchStoragePoolDetail(	// fetchStoragePoolDetail
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		String poolId=request.getParameter("poolId");
		
		Map map=((DynaActionForm)form).getMap();
		
		this.fetchStoragePoolDetailMap(map,raidDeviceId,poolId);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		return mapping.findForward("success");
	}
	
	/**
	 * Detail view of one volume. The volumeId parameter is matched against VOLUME_NAME in
	 * fetchStorageVolumeDetailMap.
	 */
	public ActionForward fetchStorageVolumeDetail(	// fetchStorageVolumeDetail
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		String volumeId=request.getParameter("volumeId");
		
		Map map=((DynaActionForm)form).getMap();
		
		this.fetchStorageVolumeDetailMap(map,raidDeviceId,volumeId);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		return mapping.findForward("success");
	}
	
	/**
	 * Detail view of one disk. The diskId parameter is matched against DiskDrive.DISK_IDENTIFIER.
	 */
	public ActionForward fetchDiskDriveDetail(	// fetchDiskDriveDetail
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		String diskId=request.getParameter("diskId");
		
		Map map=((DynaActionForm)form).getMap();
		
		this.fetchDiskDriveDetailMap(map,raidDeviceId,diskId);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		return mapping.findForward("success");
	}
	
	/**
	 * Fills map with one disk's columns from DiskDrive and EMCSymmetrixDiskDrive, joined on
	 * RAID_ID to DEVICE_ID and DISK_IDENTIFIER to DISK_ID. Errors are logged and swallowed, and
	 * the same map is returned whether or not any row was read.
	 */
	private Map fetchDiskDriveDetailMap(Map map,String deviceId,String diskId)
	throws Exception
	{
		SelectQuery selectQuery=new SelectQueryImpl(new Table("DiskDrive"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_IDENTIFIER"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_MODEL"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_STATE"));
		selectQuery.addSelectColumn(new Column("DiskDrive","DISK_CAPACITY"));
		
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","MANUFACTURER"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","SERIAL_NO"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","FIRMWARE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","TOTAL_SPACE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","CONFIGURED_SPACE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","RPM"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","IN_USE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","CAPTION"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixDiskDrive","EXTENT_ID"));
		
		// Create definitions of "tableToJoin" table and "tableOnWHichJoined" table.
		Join join =new Join(new Table("DiskDrive"),new Table("EMCSymmetrixDiskDrive"),
		                      new String[]{"RAID_ID","DISK_IDENTIFIER"}, new String[]{"DEVICE_ID","DISK_ID"}, 2);
		// The two column arrays pair up by position: RAID_ID with DEVICE_ID, then DISK_IDENTIFIER
		// with DISK_ID.
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("DiskDrive","RAID_ID"),deviceId,0);
		// Filtering on both the array id and the disk identifier narrows the result to the rows
		// for that one disk of that one array.
		criteria=criteria.and(new Criteria(new Column("DiskDrive","DISK_IDENTIFIER"),diskId,0));
		selectQuery.setCriteria(criteria);
		
		ClientStore.printSql(selectQuery);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// The bound of 14 covers columns 1 to 13: the 4 DiskDrive columns plus the 9
				// EMCSymmetrixDiskDrive ones. Each row writes the same keys, so if several rows
				// match, the last one wins; with no rows the map is left unchanged.
				for(int i=1;i<14;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					map.put(label,value);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchDiskDriveDetailMap ] Exception while fetching disk drive detail map");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchDiskDriveDetailMap ] Exception while trying to close the Dataset");
					e.printStackTrace();
				}
			}
		}
		
		return map;
	}
	
	/**
	 * Fills map with one pool's SMIStoragePool and EMCSymmetrixStoragePool columns, joined on the
	 * same-named DEVICE_ID and POOL_ID. It works like fetchDiskDriveDetailMap: errors are
	 * swallowed and the map is returned as is.
	 */
	private Map fetchStoragePoolDetailMap(Map map,String deviceId,String poolId)
	throws Exception
	{
		SelectQuery selectQuery=new SelectQueryImpl(new Table("SMIStoragePool"));
		selectQuery.addSelectColumn(new Column("SMIStoragePool","POOL_ID"));
		selectQuery.addSelectColumn(new Column("SMIStoragePool","POOL_NAME"));
		selectQuery.addSelectColumn(new Column("SMIStoragePool","TOTAL_SPACE"));
		selectQuery.addSelectColumn(new Column("SMIStoragePool","REMAINING_SPACE"));
		selectQuery.addSelectColumn(new Column("SMIStoragePool","PRIMORDIAL"));
		
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStoragePool","AUTO_REMOVE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStoragePool","DESCRIPTION"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStoragePool","STATUS"));
		
		// Create definitions of "tableToJoin" table and "tableOnWHichJoined" table.
		Join join =new Join(new Table("SMIStoragePool"),new Table("EMCSymmetrixStoragePool"),
		                      new String[]{"DEVICE_ID","POOL_ID"}, new String[]{"DEVICE_ID","POOL_ID"}, 2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("SMIStoragePool","DEVICE_ID"),deviceId,0);
		criteria=criteria.and(new Criteria(new Column("SMIStoragePool","POOL_ID"),poolId,0));
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// 5 SMIStoragePool columns plus 3 EMCSymmetrixStoragePool columns make 8, so i
				// runs from 1 to 8. The last matching row wins.
				for(int i=1;i<9;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					map.put(label,value);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStoragePoolDetailMap ] Exception while fetching the storage pool detail");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - deviceInfoPage ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return map;
	}
	
	/**
	 * Fills map with one volume's columns, joining SMIStorageVolume to EMCSymmetrixStorageVolume
	 * on DEVICE_ID and on VOLUME_NAME to VOLUME_ID. The requested volume id is therefore compared
	 * with VOLUME_NAME.
	 */
	private Map fetchStorageVolumeDetailMap(Map map,String deviceId,String volumeId)
	throws Exception
	{
		SelectQuery selectQuery=new SelectQueryImpl(new Table("SMIStorageVolume"));
		selectQuery.addSelectColumn(new Column("SMIStorageVolume","VOLUME_NAME"));
		selectQuery.addSelectColumn(new Column("SMIStorageVolume","ACCESS_LIST"));
		selectQuery.addSelectColumn(new Column("SMIStorageVolume","VOLUME_SPACE"));
		selectQuery.addSelectColumn(new Column("SMIStorageVolume","VOLUME_STATUS"));
		selectQuery.addSelectColumn(new Column("SMIStorageVolume","VOLUME_STORAGEPOOLID"));
		
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","VOLUME_ID"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","SP_ID"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","SP_SPACE_CONSUMED"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","CONFIGURED_SPACE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","DATA_REDUNDANCY"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","PACKAGE_REDUNDANCY"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","DATA_FORMAT"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","IS_COMPOSITE"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","IS_MAPPED"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","IS_PRIMORDIAL"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","VOLUME_ATTRIBUTES"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","CAPTION"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","WWN"));
		selectQuery.addSelectColumn(new Column("EMCSymmetrixStorageVolume","RAID_LEVEL"));
		
		// Create definitions of "tableToJoin" table and "tableOnWHichJoined" table.
		Join join =new Join(new Table("SMIStorageVolume"),new Table("EMCSymmetrixStorageVolume"),
		                      new String[]{"DEVICE_ID","VOLUME_NAME"}, new String[]{"DEVICE_ID","VOLUME_ID"}, 2);
		selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("SMIStorageVolume","DEVICE_ID"),deviceId,0);
		criteria=criteria.and(new Criteria(new Column("SMIStorageVolume","VOLUME_NAME"),volumeId,0));
		selectQuery.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// 5 SMIStorageVolume columns plus 14 EMCSymmetrixStorageVolume columns make 19, so
				// the bound is 20. Any column added to the select list needs this bound raised to
				// match.
				for(int i=1;i<20;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					map.put(label,value);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStorageVolumeDetailMap ] Exception while fetching the stoage volume detail Map");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - deviceInfoPage ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return map;
	}
	
	/**
	 * Volume rows of one array as a list of Properties with four column-name keys, which
	 * fetchStorageVolumes and exportPdfPage put under "volumeList". Query errors give an empty or
	 * partial list.
	 */
	private ArrayList fetchVolumeList(String raidDeviceId)
	throws Exception
	{
		ArrayList volumeList=new ArrayList();
		
		SelectQuery sq=new SelectQueryImpl(new Table("SMIStorageVolume"));
		sq.addSelectColumn(new Column("SMIStorageVolume","VOLUME_NAME"));
		sq.addSelectColumn(new Column("SMIStorageVolume","VOLUME_SPACE"));
		sq.addSelectColumn(new Column("SMIStorageVolume","VOLUME_STATUS"));
		sq.addSelectColumn(new Column("SMIStorageVolume","VOLUME_STORAGEPOOLID"));
		
		Criteria criteria=new Criteria(new Column("SMIStorageVolume","DEVICE_ID"),raidDeviceId,0);
		sq.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties volumeProps=new Properties();
				for(int i=1;i<5;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					volumeProps.setProperty(label,value);
				}
				volumeList.add(volumeProps);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchVolumeList ] Exception occured while trying to fetch the storage volume list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchVolumeList ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return volumeList;
	}
	
	/**
	 * Pool tab. It works like fetchStorageVolumes: spList is null only if fetchSPList throws
	 * before its own try.
	 */
	public ActionForward fetchStoragePools(	// fetchStoragePools
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		ArrayList spList=null;
		
		try
		{
			spList=this.fetchSPList(raidDeviceId);
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStoragePools ] Exception while fetching the storage pools");
			e.printStackTrace();
		}
		
		request.setAttribute("spList",spList);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/emcsymmetrixraid.do?method=fetchStoragePools");
		return mapping.findForward("success");
	}
	
	/**
	 * Pool rows of one array, each a Properties with the five selected columns; the bound of 6
	 * gives indexes 1 to 5. Errors are logged and swallowed, so an empty list can mean either no
	 * pools or a failed query.
	 */
	private ArrayList fetchSPList(String raidDeviceId)
	throws Exception
	{
		ArrayList spList=new ArrayList();
		
		SelectQuery sq=new SelectQueryImpl(new Table("SMIStoragePool"));
		sq.addSelectColumn(new Column("SMIStoragePool","POOL_ID"));
		sq.addSelectColumn(new Column("SMIStoragePool","POOL_NAME"));
		sq.addSelectColumn(new Column("SMIStoragePool","TOTAL_SPACE"));
		sq.addSelectColumn(new Column("SMIStoragePool","REMAINING_SPACE"));
		sq.addSelectColumn(new Column("SMIStoragePool","PRIMORDIAL"));
		
		Criteria criteria=new Criteria(new Column("SMIStoragePool","DEVICE_ID"),raidDeviceId,0);
		sq.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties spProps=new Properties();
				for(int i=1;i<6;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					spProps.setProperty(label,value);
				}
				spList.add(spProps);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStoragePoolList ] Exception occured while trying tofetch the storage pool list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchStoragePoolList ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return spList;
	}
	
	/**
	 * Extent tab. seList reaches the page as the list that fetchStorageExtentList returns.
	 */
	public ActionForward fetchStorageExtents(	// fetchStorageExtents
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		
		ArrayList seList=null;
		
		try
		{
			seList=this.fetchStorageExtentList(raidDeviceId);
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStorageExtents ] Exception while fetching storage Extents");
			e.printStackTrace();
		}
		
		request.setAttribute("seList",seList);
		
		this.doCommonJob(mapping,form,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/emcsymmetrixraid.do?method=fetchStorageExtents");
		return mapping.findForward("success");
	}
	
	/**
	 * Declares no checked exception and catches query errors itself, so its caller's catch only
	 * sees runtime failures raised while the query is being built.
	 */
	private ArrayList fetchStorageExtentList(String deviceId)
	{
		ArrayList seList=new ArrayList();
		
		SelectQuery sq=new SelectQueryImpl(new Table("EMCSymmetrixStorageExtent"));
		sq.addSelectColumn(new Column("EMCSymmetrixStorageExtent","NAME"));
		sq.addSelectColumn(new Column("EMCSymmetrixStorageExtent","TOTAL_SPACE"));
		sq.addSelectColumn(new Column("EMCSymmetrixStorageExtent","CONFIGURED_SPACE"));
		sq.addSelectColumn(new Column("EMCSymmetrixStorageExtent","STATUS"));
		
		Criteria criteria=new Criteria(new Column("EMCSymmetrixStorageExtent","DEVICE_ID"),deviceId,0);
		sq.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		
		DataSet ds=null;
		
		try
		{
			ds=relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				Properties seProps=new Properties();
				// Indexes 1 to 4 match the four selected extent columns: NAME, TOTAL_SPACE,
				// CONFIGURED_SPACE and STATUS.
				for(int i=1;i<5;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null){value=ds.getValue(i).toString();}
					seProps.setProperty(label,value);
				}
				seList.add(seProps);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchStorageExtentList ] Exception occured while trying tofetch the storage extent list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchStorageExtentList ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		
		return seList;
	}
	
	/**
	 * Tech support tab. Like productInfoPage it has no try, and it points "url" at the shared
	 * techsupportinfo action.
	 */
	public ActionForward techSupportInfoPage(	// techSupportInfoPage
			ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String raidName=request.getParameter("name");
		String raidDeviceId=InventoryUtil.getDeviceIdFromName(raidName);
		this.fetchTechSupportInfo(aForm,raidDeviceId);
		this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
		
		request.setAttribute("url","/techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}
	
	
	/**
	 * Copies the Symmetrix-specific array columns into map under their column names. Unlike the
	 * private helpers, it rethrows query errors, so deviceInfoPage, editDeviceInfo and
	 * exportPdfPage see the failure in their own catch. Zero rows leave map unchanged.
	 */
	public Map fetchSymmetrixRaidDeviceInfo(String raidDeviceId,Map map)
	throws Exception
	{
		SelectQuery sq=new SelectQueryImpl(new Table("EMCSymmetrixRaid"));
		// The order of this array fixes the DataSet indexes 1 to 8 that the loop below reads.
		String[] columns={"ENCLOSURE_COUNT","MASKING_ENABLED","DISK_COUNT","READ_CACHE","WRITE_CACHE","STATUS","LAST_SYNC_TYPE","LAST_SYNC_TIME"};
		
		for(int i=0;i<columns.length;i++)
		{	sq.addSelectColumn(new Column("EMCSymmetrixRaid",columns[i]));}
		
		Criteria criteria=new Criteria(new Column("EMCSymmetrixRaid","DEVICE_ID"),raidDeviceId,0);
		
		sq.setCriteria(criteria);
		
		RelationalAPI relApi=RelationalAPI.getInstance();
		DataSet ds=null;
		
		ClientStore.printSql(sq);
		
		try
		{
			ds = relApi.executeQuery(sq,ClientStore.getDatabaseConnection());
			while(ds.next())
			{
				// The bound of 9 equals columns.length + 1, because DataSet indexes start at 1.
				for(int i=1;i<9;i++)
				{
					String label=ds.getColumnName(i);
					String value="Not Available";
					if(ds.getValue(i)!=null)
					{
						value=ds.getValue(i).toString();
						// Here an empty string is also shown as "Not Available", so a blank cell
						// and a null cell display the same way.
						if(value.equals(""))
						{
							value="Not Available";
						}
					}
					
					map.put(label,value);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchSymmetrixRaidDeviceInfo ] Exception while fetching symmetrix raid device info");
			e.printStackTrace();
			// Rethrown after logging; the finally block still closes the DataSet first.
			throw e;
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception ex)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchSymmetrixRaidDeviceInfo ] Exception occured while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		
		return map;
	}
	
	//To do Common jobs
	public void doCommonJob(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response,String raidName,String raidDeviceId)
	throws Exception
	{
			// Shared tail of every action, run in this order: management info for the name,
			// RaidAction's mainPage, the client layout info, then the controller list stored as
			// "raidControllerList". Any exception propagates to the calling action.
			this.fetchManagementInfo(aForm,request,raidName);
			super.mainPage(aMapping,aForm,request,response,raidDeviceId);
			super.populateClientLayoutInfo(request);
			//to fetch raid controller info
			ArrayList raidControllerList = this.fetchRaidControllerInfo(raidName,raidDeviceId);
			request.setAttribute("raidControllerList",raidControllerList);
	}
	
	/**
	 * Lists the controllers whose RAID_ID is the array's device id. Each controller's own
	 * DEVICE_ID is joined to SanManagedObject, then on NAME to ManagedObject, to pick up its
	 * status and display name.
	 */
	public ArrayList fetchRaidControllerInfo(String name, String deviceId)
	throws Exception
	{
		SelectQuery selectQuery  = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));

		// Joined on the controller's DEVICE_ID, not on RAID_ID, so the names and status belong to
		// each controller rather than to the array.
		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String [] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[] {"NAME"},2);
		selectQuery.addJoin(join);

		//To set the criteria
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);

		//To execute the query and get the values
		RelationalAPI relApi=RelationalAPI.getInstance();

		// Runs before the try, so a failing query propagates without the log line, and ds is never
		// assigned for the finally block.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		ArrayList raidControllerList = new ArrayList();
		try
		{
			while(ds.next())
			{
				Properties raidControllerProp = new Properties();
				// Copies columns 1 to 5 only. DISPLAYNAME, the sixth, is read by name below, and
				// non-null values are stored as their original objects rather than as strings.
				for(int i=0;i<5;i++)
				{
					String columnName=ds.getColumnName(i+1).toString();
					Object value = ds.getValue(i+1);
					
					if(value!=null)
					{
						raidControllerProp.put(columnName,value);
					}
					else
					{
						raidControllerProp.put(columnName,"Not Available");
					}
					
				}
				// Column 5 is ManagedObject.STATUS, which the loop has already stored under its
				// column name. When not null it is stored again under "status" as an Integer for the
				// name-status label. The cast needs the value to be an Integer; any other type throws
				// ClassCastException, which the catch below logs and rethrows.
				if(ds.getValue(5)!=null)
				{
					raidControllerProp.put("status",(Integer)(ds.getValue(5)));
				}
				// The cast needs DISPLAYNAME to hold a String; a null display name is passed on to
				// SanNameStatus as null.
				String controllerName=(String)ds.getValue("DISPLAYNAME");
				
				// Reads back the Integer stored just above. When STATUS is null, "status" is never
				// set, so for example a controller with a null status gets nameStatus "" while its
				// STATUS key holds "Not Available".
				Integer status = (Integer) raidControllerProp.get("status");
				String nameStatus = "";
				if(status!=null)
				{
					nameStatus = new SanNameStatus(controllerName,status).toString();
				}
				raidControllerProp.put("nameStatus",nameStatus);
				raidControllerList.add(raidControllerProp);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCSymmetrixRaidAction - fetchRaidControllerInfo ] Exception occured while fetching raid controller info");
			e.printStackTrace();
			// Rethrown, unlike the list helpers, so doCommonJob and the calling action fail
			// instead of showing an empty controller list.
			throw e;
		}
		finally
		{
			if(ds!=null)
			{
				try
				{
					ds.close();
				}
				catch(Exception e)
				{
					out.warning("[ EMCSymmetrixRaidAction - fetchRaidControllerInfo ] Exception occured while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return raidControllerList;
	}
}
