/*
 * Serves the Struts pages for one RAID device type. Each handler resolves the device id from the
 * name parameter, fills the DynaActionForm and request through inherited RaidAction helpers, sets
 * a url attribute naming its own page, and forwards to success. The utilization handlers pass the
 * same mapping, form, request and response to a shared HostResourceQueryAction. The PDF export
 * gathers general, product, tech support, disk, CPU, WWN and interconnect data before rendering
 * layout. Disk lists need the numeric id from SANDBUtil, while the other helpers take
 * InventoryUtil's string id.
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
import com.adventnet.san.webclient.common.SanDate;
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

public class AccordanceRaidAction extends RaidAction{

	//This object is used to display the disk, CPU, memory and device table utilizations
	private HostResourceQueryAction hostResourceAction = new HostResourceQueryAction();
        /**
         * This field is public, static and mutable; exportPdfPage passes its current value to
         * convertXML2PDF, so a reassignment affects every export.
         */
        public static String layout = "/webclient/common/conf/pdflayouts/inventory/accordance/AccordanceRaidDetailsLayout.xml";
	/**
	 * This method is used to fetch the Accordance Raid device general information.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		// Only the request parameter is read, and a null name is passed to InventoryUtil as it is.
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		DynaActionForm af = (DynaActionForm) aForm;
		Map map = af.getMap();		

		// Fills the form's backing map with general data; fetchManagementInfo and mainPage then
		// add their own data to the same form and request.
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		request.setAttribute("url","/accordanceraid.do?method=deviceInfoPage");
		return (aMapping.findForward("success"));
	}
	
	
	/**
	 * This method is used to fetch the product information details of Accordance Raid
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The product fields are written into the same form that the success page renders after
		// mainPage.
		fetchProductInfo(aForm,deviceId);
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		request.setAttribute("url","/accordanceraid_productinfo.do?method=productInfoPage");
		return (aMapping.findForward("success"));
	}
	
	/**
	 * This method is used to fetch the technical support information details of Accordance Raid
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);			
		
		//To get SanRaid details
		fetchTechSupportInfo(aForm,deviceId);		
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);		
		
		request.setAttribute("url","/accordanceraid_techsupportinfo.do?method=techSupportInfoPage");
		return (aMapping.findForward("success"));
	}	
	
	
	
	/**
	 * This method is used to edit the SanRaid General information
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		DynaActionForm af = (DynaActionForm) aForm;
		Map map = af.getMap();		
		
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// Only DEVICE_LOCATION from the submitted form is saved, and the criteria limits the
		// change to the row whose DEVICE_ID matches.
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
	
		// Reloading after DataAccess.update lets the page show the location just saved.
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchManagementInfo(aForm, request, name);
		
		// The edit returns the device info path, so the page that follows is the device info view.
		request.setAttribute("url","/accordanceraid.do?method=deviceInfoPage");
		return (aMapping.findForward("success"));
	}
	
	/**
	 * This method is used to invoke the utilization page to show the disk utilization details.
	 */
	public ActionForward utilizationPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		//To get SanRaid details
		
		fetchManagementInfo(aForm, request, name);
		// mainPage runs before the delegate call, and both write into the same request and form
		// that the success page reads.
		super.mainPage(aMapping,aForm,request,response,deviceId);

		//to get the disk utilization details.
		hostResourceAction.diskUtilization(aMapping, aForm, request, response);
		
		// The utilization handlers share one page mapping and differ only in which
		// HostResourceQueryAction method fills it and in this method parameter.
		request.setAttribute("url","/accordanceraid_utilizationdetails.do?method=utilizationPage");
		return (aMapping.findForward("success"));				
	}	
	
	
	/**
	 * This method is used to fetch the CPU utilization details.
	 */
	public ActionForward cpuUtilization(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		//To get SanRaid details
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		
		
		// The CPU figures come from the shared HostResourceQueryAction; its returned forward is
		// ignored and this class's success forward is used.
		hostResourceAction.cpuUtilization(aMapping,aForm,request,response);
		
		request.setAttribute("url","/accordanceraid_utilizationdetails.do?method=cpuUtilization");
		return (aMapping.findForward("success"));				
	}	
	
	
	
	/**
	 * This method is used to fetch the memory details.
	 */
	public ActionForward memUtilization(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		//To get SanRaid details
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		
		
		// Memory figures are added to the same request by the shared helper after the common page
		// data.
		hostResourceAction.memUtilization(aMapping,aForm,request,response);
		
		request.setAttribute("url","/accordanceraid_utilizationdetails.do?method=memUtilization");
		return (aMapping.findForward("success"));				
	}	
	
	
	/**
	 * This method is used to fetch the Accordance Raid device table details.
	 */          
	public ActionForward hostDeviceTable(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		//To get SanRaid details
		fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		
		
		// The device table rows are filled by the shared helper, with the same call order as the
		// other utilization pages.
		hostResourceAction.hostDeviceTable(aMapping,aForm,request,response);
		
		request.setAttribute("url","/accordanceraid_utilizationdetails.do?method=hostDeviceTable");
		return (aMapping.findForward("success"));				
	}
	
        /**
         * This method is used to display Non Virtual WWN Details
         */
        public ActionForward wwnInfoPage(ActionMapping aMapping,
                        ActionForm aForm,
                        HttpServletRequest request,
                        HttpServletResponse response)
        throws Exception
        {
                String name = request.getParameter("name");
                request.setAttribute("name",name);
                //To get SanRaid details
                String deviceId = InventoryUtil.getDeviceIdFromName(name);
                // The node WWN and the interconnect list are put on the request before mainPage
                // runs.
                String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
                request.setAttribute("nodeWWN",nodeWWN);
                //For interconnected ports list
                List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
                request.setAttribute("connPortsList",connPortsList);
                super.mainPage(aMapping,aForm,request,response,deviceId);

                fetchManagementInfo(aForm, request, name);
                request.setAttribute("wwn","true");

                request.setAttribute("url","/accordanceraid_wwninfo.do?method=wwnInfoPage");
                // connurl carries the same path as url, so the interconnect section also returns
                // to this WWN page.
                request.setAttribute("connurl","/accordanceraid_wwninfo.do?method=wwnInfoPage");
                return (aMapping.findForward("success"));
        }
	
	/**
	 * This method is used to export the device information to pdf.
	 */	
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping,
                        ActionForm aForm,
                        HttpServletRequest request,
                        HttpServletResponse response)
        throws Exception
        {
                String name = request.getParameter("name");
                request.setAttribute("name",name);
                //To get SanRaid details
                String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The disk list needs the numeric device id, so the name is resolved twice, once to each
		// id form.
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
                super.mainPage(aMapping,aForm,request,response,deviceId);

		DynaActionForm af = (DynaActionForm) aForm;
                Map map = af.getMap();

                super.fetchGeneralDeviceInfo(map,deviceId);
                fetchTechSupportInfo(aForm,deviceId);
                fetchProductInfo(aForm,deviceId);

                // "5" is passed exactly as diskDrivesPage passes it, so the PDF lists the same
                // drives as that page.
                List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"5");
                request.setAttribute("diskDrivesList",diskDrivesList);
                // Only disk and CPU utilization are gathered for the export; each call writes into
                // the shared request and form.
                hostResourceAction.diskUtilization(aMapping,aForm,request,response);
                hostResourceAction.cpuUtilization(aMapping,aForm,request,response);
                String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
                request.setAttribute("nodeWWN",nodeWWN);
                //For interconnected ports list
                List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
                request.setAttribute("connPortsList",connPortsList);

		// The layout reads everything gathered above from the form and request, and the returned
		// file name goes to pdfview as pdfFile.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
		return (aMapping.findForward("pdfview"));
	}
        /**
         * This method is used to display the disk drives of the Accordance Raid.
         */
        public ActionForward diskDrivesPage(ActionMapping aMapping,
                        ActionForm aForm,
                        HttpServletRequest request,
                        HttpServletResponse response)
                                throws Exception
                                {
                                        String name = request.getParameter("name");
                                        // Both id forms are needed: the Long for fetchDiskList and
                                        // the String for mainPage.
                                        Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
                                                String deviceId     = InventoryUtil.getDeviceIdFromName(name);
                                                        fetchManagementInfo(aForm, request, name);
                                                        super.mainPage(aMapping, aForm, request, response, deviceId);

                                                        List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "5");
                                                                request.setAttribute("diskDrivesList", diskDrivesList);

                                                                request.setAttribute("url", "/accordanceraid_diskdrives.do?method=diskDrivesPage");
                                                                        // modelId is looked up from the name, not from
                                                                        // either id.
                                                                        request.setAttribute("modelId",InventoryUtil.getModelId(name));

                                                                                return aMapping.findForward("success");
                                                                        }

 /**
  * Returns one Properties per drive of the given RAID. Model, state and capacity come from
  * DiskDrive, and mode plus last error and inserted times come from AccordanceDiskDrive. The two
  * tables are joined on the pair RAID_ID and DISK_IDENTIFIER. Rows are returned in the order the
  * DataSet yields them.
  */
 public List getAccordanceRaidDiskDrives(String deviceId) throws Exception {
        ArrayList diskDrivesList = new ArrayList();

        SelectQuery selectQuery = new SelectQueryImpl(new Table("AccordanceDiskDrive"));
        selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_MODEL"));
        selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_STATE"));
        selectQuery.addSelectColumn(new Column("DiskDrive", "DISK_CAPACITY"));
        selectQuery.addSelectColumn(new Column("AccordanceDiskDrive", "DISK_MODE"));
        selectQuery.addSelectColumn(new Column("AccordanceDiskDrive", "DISK_LAST_ERROR_TIME"));
        selectQuery.addSelectColumn(new Column("AccordanceDiskDrive", "DISK_INSERTED_TIME"));


        Column column = new Column("AccordanceDiskDrive", "RAID_ID");
        // Selects only drives whose RAID_ID equals deviceId.
        Criteria criteria = new Criteria(column, deviceId, 0);

        selectQuery.setCriteria(criteria);

        // Both key columns must match, so drives with the same DISK_IDENTIFIER under different
        // RAIDs are not paired.
        Join join = new Join("AccordanceDiskDrive", "DiskDrive", new String[]{"RAID_ID", "DISK_IDENTIFIER"}, new String[]{"RAID_ID", "DISK_IDENTIFIER"}, (int) 2);
        selectQuery.addJoin(join);

        RelationalAPI relApi = RelationalAPI.getInstance();
        // The DataSet is closed in the finally block, even when reading a row throws.
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        try {
                while (ds.next()) {
                        Properties diskdriveProps = new Properties();
                        // getValue is 1-based and follows the addSelectColumn order above, so 1 is
                        // DISK_MODEL and 6 is DISK_INSERTED_TIME; reordering the columns breaks
                        // this mapping. The first four values must be non-null, because toString
                        // is called on each and Properties rejects null values.
                        diskdriveProps.put("DISK_MODEL", ds.getValue(1).toString());
                        diskdriveProps.put("DISK_STATE", ds.getValue(2).toString());
                        diskdriveProps.put("DISK_CAPACITY", ds.getValue(3).toString());
                        diskdriveProps.put("DISK_MODE", ds.getValue(4).toString());
                        // The times are read as Long and stored as SanDate objects, not strings,
                        // so callers must use get, since getProperty returns null for non-String
                        // values.
                        SanDate errTime = new SanDate((Long) ds.getValue(5));
                        SanDate insertedTime = new SanDate((Long) ds.getValue(6));
                        diskdriveProps.put("DISK_LAST_ERROR_TIME", errTime);
                        diskdriveProps.put("DISK_INSERTED_TIME", insertedTime);
                        diskDrivesList.add(diskdriveProps);
                }

        } catch(Exception e) {
                // The exception is rethrown unchanged, and the finally block still closes the
                // DataSet.
                throw e;
        } finally {
                ds.close();

        }
        return diskDrivesList;
        }

}
