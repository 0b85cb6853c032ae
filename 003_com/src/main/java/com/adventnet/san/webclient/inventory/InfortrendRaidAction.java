/*
 * Serves the Struts actions behind the Infortrend RAID inventory pages. Each public page method
 * resolves the device id from the "name" request parameter and reads one or more Infortrend tables
 * through RelationalAPI select queries. It puts the rows on the request or into the DynaActionForm
 * map, then forwards to "success". Most tabs also call the inherited mainPage, fetchManagementInfo
 * and fetchRaidControllerInfo, and set "extLunPresent" from the size of getExtendedLunInfo's
 * result. List readers turn each row into a Properties keyed by column name, while the private
 * detail readers copy one row into a map with "Not Available" for nulls. exportPdfPage runs nearly
 * every reader at once and hands the result to a PDF converter with the layout path below.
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
import com.adventnet.san.utils.InfortrendUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.utils.SANClientDiskUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.HashMap;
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
 * This class gets information about the Infortrend Raid controller
 */
public class InfortrendRaidAction extends RaidAction {
	/**
	 * Layout file passed to SANPDFUtil.convertXML2PDF by exportPdfPage; it is the only place in
	 * this class that reads this path.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/infortrend/InfortrendRaidDetailsLayout.xml";

    /**
     * General device tab. General device fields, the Infortrend environment fields and management
     * info all land in the form map, then the RAID controller list and the extended LUN flag go on
     * the request. Here fetchManagementInfo runs before mainPage and fetchInfortrendRaidInfo after
     * it.
     */
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	String name = request.getParameter("name");
    	// Every query in this method filters on this id, so the name parameter alone decides which
    	// device is shown.
    	String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);
        fetchManagementInfo(aForm, request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
        // Writes the eight InfortrendRaid columns into the same map that fetchGeneralDeviceInfo
        // just filled; keys are column names, so for any key both produce, this later call's value
        // is the one kept.
        fetchInfortrendRaidInfo(map, deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		// Only the emptiness of this list matters here. A device with at least one
		// InfortrendRaidExtendedLunInfo row gets extLunPresent "true"; with none it gets "false".
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		// getExtendedLunInfo always returns a list it creates itself, so the outcome depends only
		// on whether any extended LUN row matched this device.
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
	    // Records this tab's own action path, including the dispatch method, so a reload comes
	    // back to deviceInfoPage.
	    request.setAttribute("url", "/infortrendraid.do?method=deviceInfoPage");
        return aMapping.findForward("success");
	} 
 
    /**
     * Product tab. It fills the form through the inherited fetchProductInfo before management info
     * and mainPage, then sets the same controller list, extended LUN flag and app_url as the other
     * tabs. Its url is a separate action path without a method parameter.
     */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	String name = request.getParameter("name");
    	String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchProductInfo(aForm,deviceId);
        fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
	    request.setAttribute("url", "/infortrendraid_productinfo.do");
        return aMapping.findForward("success");
	} 

    /**
     * Tech support tab. It follows the product tab's steps but fills the form through the
     * inherited fetchTechSupportInfo, and its url is its own action path without a method
     * parameter.
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
    	String name = request.getParameter("name");
    	String deviceId = InventoryUtil.getDeviceIdFromName(name);
        fetchTechSupportInfo(aForm,deviceId);
        fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
	    request.setAttribute("url", "/infortrendraid_techsupportinfo.do");
        return aMapping.findForward("success");
	} 

    /**
     * Saves an edited location and redraws the general device tab. The only column written is
     * DEVICE_LOCATION of the SanManagedObject row whose DEVICE_ID matches the resolved id. The
     * value comes straight from the submitted form map, so a missing DEVICE_LOCATION field passes
     * null as the new value.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        
        // The write is issued before any of the reads below, so the page is rebuilt after the
        // update has been sent.
        UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
        updateQuery.setUpdateColumn( "DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
        Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		// Prints the generated statement before it runs, so it still appears when
		// DataAccess.update throws.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
        super.fetchGeneralDeviceInfo(map, deviceId);
        fetchInfortrendRaidInfo(map, deviceId);
        // Beyond the device tab's loads, this also puts the tech support fields into the form map.
        // url is then set to the device tab's path, so a later reload lands on deviceInfoPage
        // rather than back on this edit action.
        fetchTechSupportInfo(aForm,deviceId);
        fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
    }
	/**
	 * Logical drive tab. When the request carries update=logicaldrive, InfortrendUtil.updateInfo
	 * runs for this device and its returned text goes on the request as "message". The drive list
	 * is read only afterwards, so it reflects whatever that call changed.
	 */
	public ActionForward logicalDrivePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
  		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		String update=request.getParameter("update");
		// Any other update value, or none, skips the refresh. new Long(deviceId) throws
		// NumberFormatException when the id is not a decimal number, which aborts the whole page.
		if(update != null && update.equals("logicaldrive"))
		{
			String result=InfortrendUtil.updateInfo(new Long(deviceId),update);
			request.setAttribute("message",result);
		}
		// Each element is a Properties with LD_ID, LD_RAIDLEVEL, LD_STATUS, LD_SIZE as a
		// SanCapacitySort, and NAME.
		List logicalDriveList=getLogicalDrive(deviceId);
		request.setAttribute("logicalDriveList",logicalDriveList);
		
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_logicaldrives.do?method=logicalDrivePage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
      return aMapping.findForward("success");	
	} 
   
	/**
	 * Detail page for one logical drive chosen by the ldId parameter. Its ten columns go into the
	 * form map rather than onto the request, and unlike the summary tabs no controller list is
	 * loaded.
	 */
	public ActionForward logicalDriveDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String ldId = request.getParameter("ldId");
  		fetchManagementInfo(aForm,request, name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.mainPage(aMapping, aForm, request, response , deviceId);
		// If ldId matches no row of this device, the map keeps whatever it already held and no
		// error is raised.
		fetchLogicalDriveInfo(map, ldId,request,deviceId);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_logicaldrivedetails.do?method=logicalDriveDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");	
	} 

	/**
	 * Logical volume tab. It has the same shape as the logical drive tab, but the refresh is
	 * triggered by update=logicalvolume and the list comes from getLogicalVolume.
	 */
	public ActionForward logicalVolumePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
  		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		String update=request.getParameter("update");
		if(update != null && update.equals("logicalvolume"))
		{
			String result=InfortrendUtil.updateInfo(new Long(deviceId),update);
			request.setAttribute("message",result);
		}
		// Each element holds only the non-null columns among LV_ID, LV_SIZE, LV_ASSIGNMENT,
		// LV_LDCOUNT and LV_LDLIST, so a key can be absent for one volume and present for another.
		List logicalVolumeList=getLogicalVolume(deviceId);
		request.setAttribute("logicalVolumeList",logicalVolumeList);
		
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
	    request.setAttribute("url", "/infortrendraid_logicalvolume.do?method=logicalVolumePage");
     	return aMapping.findForward("success");	
	} 

	/**
	 * Partition tab. It has no update parameter and only loads the partition list next to the
	 * common controller list, flag and app_url.
	 */
	public ActionForward partitionPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
  		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		List partitionList=getPartitionInfo(deviceId);
		request.setAttribute("partitionList",partitionList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_partitioninfo.do?method=partitionPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
      return aMapping.findForward("success");	
	} 
	
	/**
	 * LUN tab. update=lun triggers InfortrendUtil.updateInfo before getLunInfo reads the joined
	 * LUN and partition rows.
	 */
	public ActionForward lunInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
  		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		String update=request.getParameter("update");
		if(update != null && update.equals("lun"))
		{
			String result=InfortrendUtil.updateInfo(new Long(deviceId),update);
			request.setAttribute("message",result);
		}
		List lunList=getLunInfo(deviceId);
		request.setAttribute("lunList",lunList);

		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_luninfo.do?method=lunInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
       return aMapping.findForward("success");	
	} 

	/**
	 * Extended LUN tab. getExtendedLunInfo runs twice with the same id: the first result fills
	 * extendedLunList and the second only sets extLunPresent, so each page load issues two
	 * identical queries.
	 */
	public ActionForward extendedLunInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
   		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extendedLunList = getExtendedLunInfo(deviceId);
		request.setAttribute("extendedLunList",extendedLunList);

		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_extendedluninfo.do?method=extendedLunInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
       return aMapping.findForward("success");	
	} 

	/**
	 * Detail page for one extended LUN. The extLunId parameter is matched against EXTLUN_INDEX,
	 * and its eleven columns go into the form map.
	 */
	public ActionForward extendedLunDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String extLunId = request.getParameter("extLunId");
   		fetchManagementInfo(aForm,request, name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchExtendedLunInfo(map, extLunId,request, deviceId);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_extendedlundetails.do?method=extendedLunDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");	
	} 

	/**
	 * Disk drive tab. Its list comes from SANClientDiskUtil.fetchDiskList rather than
	 * getDiskDrives, which needs a Long id. That id is resolved through SANDBUtil from the same
	 * name parameter that InventoryUtil turns into the String id used elsewhere.
	 */
	public ActionForward diskDrivesSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
   		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
 		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		// update=diskdrive refreshes through InfortrendUtil before the disk list is fetched, so
		// the list follows the refresh.
		String update=request.getParameter("update");
		if(update != null && update.equals("diskdrive"))
		{
			String result=InfortrendUtil.updateInfo(new Long(deviceId),update);
			request.setAttribute("message",result);
		}
		// exportPdfPage makes the same call with the same second argument, so the tab and the PDF
		// show the same disk list.
		List diskDrivesList= SANClientDiskUtil.fetchDiskList(deviceIdInLong,"16");
		out.info("[ InfortrendRaidAction - diskDrivesSummaryPage ] Disk List = "+diskDrivesList);
		request.setAttribute("diskDrivesList",diskDrivesList);
		// modelId is set here and again just before the forward, with the same lookup both times.
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_diskdrives.do?method=diskDrivesSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("modelId",InventoryUtil.getModelId(name));
        return aMapping.findForward("success");	
	} 

	/**
	 * Detail page for one disk. The request parameter is driveId, and it is matched against
	 * HDD_INDEX of InfortrendRaidHDD together with the device id.
	 */
	public ActionForward diskDriveDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String hddId = request.getParameter("driveId");
   		fetchManagementInfo(aForm,request, name);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		Map map = ((DynaActionForm)aForm).getMap();
		fetchInfortrendHDDInfo(map,hddId,request, deviceId);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_diskdrivedetails.do?method=diskDriveDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
       return aMapping.findForward("success");	
	} 


	/**
	 * Channel tab. The channel list is read and put on the request before mainPage and
	 * fetchManagementInfo, the reverse of the order used by the logical drive tabs.
	 */
	public ActionForward channelSummaryPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		ArrayList channelSummaryList=fetchChannelSummary( name, deviceId, request );
		request.setAttribute("channelSummaryList", channelSummaryList);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchManagementInfo(aForm,request, name);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_channelinfo.do?method=channelSummaryPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
	} 
	
	/**
	 * Power supply tab. Each row has PS_INDEX and PS_STATUS as strings, read before mainPage like
	 * the channel tab.
	 */
	public ActionForward powerSupplyPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
        ArrayList powerSupplyList = getPowerSupplyStatus(deviceId);
		request.setAttribute("powerSupplyList", powerSupplyList);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchManagementInfo(aForm,request, name);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_powersupply.do?method=powerSupplyPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
        return aMapping.findForward("success");
	} 

	/**
	 * Fan tab. It has the same shape as the power supply tab, with FAN_INDEX and FAN_STATUS rows
	 * under fanList.
	 */
	public ActionForward fanPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
        ArrayList fanList = getFanStatus(deviceId);
		request.setAttribute("fanList", fanList);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchManagementInfo(aForm,request, name);
		ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
		request.setAttribute("raidControllerList", raidControllerList);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_fan.do?method=fanPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
       return aMapping.findForward("success");
	} 

	/**
	 * Detail page for one channel chosen by channelId. Besides filling the form map with seventeen
	 * channel columns, fetchInfortrendChannelInfo sets the "channeltype" request attribute, which
	 * is left unset when no row matches.
	 */
	public ActionForward channelDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		String name = request.getParameter("name");
  		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String channelId = request.getParameter("channelId");
		Map map = ((DynaActionForm)aForm).getMap();
		fetchInfortrendChannelInfo(map, channelId, request, deviceId);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchManagementInfo(aForm,request, name);
		ArrayList extLunList = getExtendedLunInfo(deviceId);
		if(!extLunList.isEmpty()  && extLunList != null)
		{
			request.setAttribute("extLunPresent", "true");
		}
		else
		{
			request.setAttribute("extLunPresent", "false");
		}
	    request.setAttribute("url", "/infortrendraid_channeldetails.do?method=channelDetailsPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
       return aMapping.findForward("success");	
	} 
		
	/**
	 * The WWN tab differs from the others. It echoes name on the request, sets a "wwn" flag and
	 * stores its path under "connurl" rather than "url". It sets no controller list, no
	 * extLunPresent and no app_url.
	 */
	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    String nodeWWN=InventoryUtil.getNodeWWN(deviceId);
    	request.setAttribute("nodeWWN",nodeWWN);
    	// The connected port list is looked up with both the id and the name, unlike the other
    	// readers, which take only the id.
    	List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList",connPortsList);
		super.mainPage(aMapping, aForm, request, response , deviceId);
		fetchManagementInfo(aForm,request, name);
		request.setAttribute("wwn","true");
		request.setAttribute("connurl", "/infortrendraid_wwninfo.do?method=wwnInfoPage");
        return aMapping.findForward("success");
	}
	
    /**
     * Builds a PDF of the whole device. It runs the readers used by the separate tabs into the
     * same form map and request attributes, adds per-row detail lists, converts the request and
     * form with the layout above, and forwards to "pdfview" instead of "success".
     */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map, deviceId);        
		super.mainPage(aMapping, aForm, request, response , deviceId);
		// map1 is taken from the same form as map, so the RAID environment fields land beside the
		// general device fields already loaded.
		Map map1 = ((DynaActionForm)aForm).getMap();
		fetchInfortrendRaidInfo(map1, deviceId);
		// Tech support and product fields also go into the form map, so the converter receives one
		// map holding all four groups of device fields.
		fetchTechSupportInfo(aForm,deviceId);
		fetchProductInfo(aForm,deviceId);
		List logicalDriveList = getLogicalDrive(deviceId);
		request.setAttribute("logicalDriveList",logicalDriveList);
		ArrayList fanList = getFanStatus(deviceId);
		request.setAttribute("fanList", fanList);
		ArrayList powerSupplyList = getPowerSupplyStatus(deviceId);
		request.setAttribute("powerSupplyList", powerSupplyList);
		ArrayList channelSummaryList = fetchChannelSummary( name, deviceId, request );
		request.setAttribute("channelSummaryList", channelSummaryList);
		Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
		List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"16");
		request.setAttribute("diskDrivesList",diskDrivesList);
		ArrayList extendedLunList = getExtendedLunInfo(deviceId);
		request.setAttribute("extendedLunList",extendedLunList);
		List lunList = getLunInfo(deviceId);
		request.setAttribute("lunList",lunList);
		List partitionList = getPartitionInfo(deviceId);
		request.setAttribute("partitionList",partitionList);
		List logicalVolumeList = getLogicalVolume(deviceId);
		request.setAttribute("logicalVolumeList",logicalVolumeList);
    	String nodeWWN=InventoryUtil.getNodeWWN(deviceId);
    	request.setAttribute("nodeWWN",nodeWWN);
    	List connPortsList=InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList",connPortsList);
		// Each of these four helpers runs one select for the row keys and then one detail query
		// per row. The work therefore grows with the number of channels, disks, extended LUNs and
		// logical drives.
		fetchInfortrendChannelInfoGroupForPDF(request, deviceId);//to pass multiple data elements in pdf
		fetchInfortrendHDDInfoGroupForPDF(request, deviceId);//to pass multiple data elements in pdf
		fetchInfortrendExtendedLunInfoGroupForPDF(request, deviceId);//to pass multiple data elements in pdf
		fetchInfortrendLogicalDriveInfoGroupForPDF(request, deviceId);//to pass multiple data elements in pdf
		// The converter receives the request, with every attribute set above, plus the form and
		// the layout path. The file name it returns is placed on the request for the pdfview page.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm, layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
     
	/**
	 * Collects the details of every channel of the device into the "channelinfo_list" request
	 * attribute. A select yields the CHANNEL_INDEX values, then each value gets a fresh map filled
	 * by fetchInfortrendChannelInfo. Because that method also sets "channeltype", the attribute
	 * ends up holding the last channel's type.
	 */
	private void fetchInfortrendChannelInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception
	{
		ArrayList channelinfo_list =  new ArrayList();
		
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidChannelInfo")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHANNEL_INDEX"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaidChannelInfo", "DEVICE_ID"), deviceId, 0 );
		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
        // This DataSet stays open while the nested detail queries open and close their own, and
        // the finally block closes it whether the loop completes or fails.
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection() );
        try
        {
        	String value;
        	Map params;
        	while ( ds.next() ) 
            {
        		// Column 1 is the only selected column. A null index throws NullPointerException
        		// from toString here, which ends the loop.
        		value = ds.getValue(1).toString();
				params = new HashMap();
				fetchInfortrendChannelInfo( params , value, request, deviceId  );
				channelinfo_list.add( params );
            }
        }    
        catch ( Exception ex )
        {
        	// Rethrown as is, so a failure on any row skips the setAttribute below and the request
        	// gets no channel list at all.
        	throw ex;
        }
        finally
        {
        	if(ds!=null){ds.close();}
        }
        request.setAttribute("channelinfo_list", channelinfo_list);	
    }
     
	/**
	 * Same pattern as the channel group. Each LD_ID of the device becomes a map filled by
	 * fetchLogicalDriveInfo, and the list is stored as "ldinfo_list".
	 */
	private void fetchInfortrendLogicalDriveInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception 
	{
		ArrayList ldinfo_list =  new ArrayList();
		
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidLogicalDrive")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_ID"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaidLogicalDrive", "DEVICE_ID"), deviceId, 0 );
		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection() );
        try
        {
        	String value;
        	Map params;
        	while ( ds.next() ) 
            {
        		value = ds.getValue(1).toString();
				params = new HashMap();
				fetchLogicalDriveInfo(params , value, request, deviceId  );
				ldinfo_list.add( params );
            }
        }    
        catch ( Exception ex )
        {
        	throw ex;
        }
        finally
        {
        	if(ds!=null){ds.close();}
        }
        request.setAttribute("ldinfo_list", ldinfo_list);	
    }
	
	/**
	 * Same pattern for disks. Each HDD_INDEX of the device becomes a map filled by
	 * fetchInfortrendHDDInfo, and the list is stored as "hddinfo_list".
	 */
	private void fetchInfortrendHDDInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception 
	{
		ArrayList hddinfo_list = new ArrayList();
		
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidHDD")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_INDEX"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaidHDD", "DEVICE_ID"), deviceId, 0 );
		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection() );
        try
        {
        	String value;
        	Map params;
        	while ( ds.next() ) 
            {
        		value = ds.getValue(1).toString();
				params = new HashMap();
				fetchInfortrendHDDInfo( params , value, request, deviceId  );
				hddinfo_list.add( params );
            }
        }    
        catch ( Exception ex )
        {
        	throw ex;
        }
        finally
        {
         	if(ds!=null){ds.close();}
        }
        request.setAttribute("hddinfo_list", hddinfo_list);	
    }

	/**
	 * Same pattern for extended LUNs. Each EXTLUN_INDEX of the device becomes a map filled by
	 * fetchExtendedLunInfo, and the list is stored as "extendedluninfo_list".
	 */
	private void fetchInfortrendExtendedLunInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception 
	{
		ArrayList extendedluninfo_list =  new ArrayList();
		
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidExtendedLunInfo")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_INDEX"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaidExtendedLunInfo", "DEVICE_ID"), deviceId, 0 );
		
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection() );
        try
        {
        	String value;
        	Map params;
        	while ( ds.next() ) 
            {
        		value = ds.getValue(1).toString();
				params = new HashMap();
				fetchExtendedLunInfo( params , value, request, deviceId  );
				extendedluninfo_list.add( params );
            }
        }    
        catch ( Exception ex )
        {
        	throw ex;
        }
        finally
        {
        	if(ds!=null){ds.close();}
        }
        request.setAttribute("extendedluninfo_list", extendedluninfo_list);	
    }

	
	/**
	 * Reads each logical drive of the device into a Properties row. LD_SIZE becomes a
	 * SanCapacitySort holding just the number before the unit letter: "500 GB" gives 500.0, and "2
	 * TB", which has no G, gives 2.0.
	 */
	public List getLogicalDrive(String deviceId) throws Exception
	{
		String table="InfortrendRaidLogicalDrive";

		ArrayList logicalDriveList=new ArrayList();
        
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"LD_ID"));
        selectQuery.addSelectColumn(new Column(table,"LD_RAIDLEVEL"));
        selectQuery.addSelectColumn(new Column(table,"LD_STATUS"));
        selectQuery.addSelectColumn(new Column(table,"LD_SIZE"));
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				// Properties rejects null keys and values, and these three columns are converted
				// with toString first. A null in any of them throws NullPointerException and
				// aborts the whole list.
				Properties logicalDriveProp=new Properties();
				logicalDriveProp.put("LD_ID",ds.getValue(1).toString());
				logicalDriveProp.put("LD_RAIDLEVEL",ds.getValue(2).toString());
				logicalDriveProp.put("LD_STATUS",ds.getValue(3).toString());

        		String capacity=null;
        		// LD_SIZE is read by column name, while the other values use positions 1 to 3.
        		String cap=(ds.getValue("LD_SIZE")).toString();
        		// indexOf finds the first G. For "500 GB" that is 4, so substring(0,4) is "500 "
        		// and trim removes the space later.
        		int gb=cap.indexOf("G");
        	
        		if(gb!=-1) {
					capacity=cap.substring(0,gb);
        		}
        		// The T branch runs when no G occurs, or when G is the first character and leaves
        		// an empty prefix.
        		if(capacity==null || capacity.equals("")) {
        			int tb=cap.indexOf("T");
        			if(tb!=-1) {
						capacity=cap.substring(0,tb);
        			}
        		}

				// If neither letter occurs, capacity is still null and trim throws
				// NullPointerException. A prefix that is not a number, such as "1,5 ", makes the
				// Double constructor throw NumberFormatException. Either ends the loop and is
				// rethrown.
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));				

				logicalDriveProp.put("LD_SIZE",sancapacity);
                // NAME repeats LD_ID as text next to the LD_ID entry.
                logicalDriveProp.put("NAME",ds.getValue(1).toString());
				logicalDriveList.add(logicalDriveProp);
	        }

        }catch (Exception e) {
            throw e;
        }finally {
                if(ds!=null){ds.close();}
        }

		return logicalDriveList;
	}
	
	/**
	 * Copies five result columns by position into one Properties per volume, each keyed by the
	 * DataSet's column name. The loop bound 5 must equal the number of select columns, or a column
	 * is dropped or a position past the last one is read.
	 */
	public List getLogicalVolume(String deviceId) throws Exception
	{
		String table="InfortrendRaidLogicalVolume";
		ArrayList logicalDriveList=new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"LV_ID"));
        selectQuery.addSelectColumn(new Column(table,"LV_SIZE"));
        selectQuery.addSelectColumn(new Column(table,"LV_ASSIGNMENT"));
        selectQuery.addSelectColumn(new Column(table,"LV_LDCOUNT"));
        selectQuery.addSelectColumn(new Column(table,"LV_LDLIST"));

		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				Properties logicalDriveProp=new Properties();
		                for(int i=0;i<5;i++){
     		                	Object columnName=ds.getColumnName(i+1);
					Object value=ds.getValue(i+1);
					// Nulls are skipped because Properties throws on a null value. Values are
					// stored as the objects the DataSet returns, not as strings.
					if(value!=null) {
                        				logicalDriveProp.put(columnName.toString(),value);
					}
                		}
				logicalDriveList.add(logicalDriveProp);
	        }

        }catch (Exception e) {
            throw e;
        }finally {
                if(ds!=null){ds.close();}
        }

		return logicalDriveList;
	}
	
	/**
	 * Reads PARTITION_INDEX, PARTITION_LD_LV_ID and PARTITION_SIZE for the device. The bound 3 in
	 * the loop matches these three select columns.
	 */
	public List getPartitionInfo(String deviceId) throws Exception
	{
		
		String table="InfortrendRaidPartition";
		ArrayList partitionList =new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"PARTITION_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"PARTITION_LD_LV_ID"));
        selectQuery.addSelectColumn(new Column(table,"PARTITION_SIZE"));

		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				Properties partitionProp=new Properties();
		                for(int i=0;i<3;i++){
     	               		Object columnName=ds.getColumnName(i+1);
					Object value=ds.getValue(i+1);
					if(value!=null) {
		                                partitionProp.put(columnName.toString(),value);
					}
		                }

                // NAME is set with toString without a null check, so a row whose PARTITION_INDEX
                // is null throws here even though the loop above skipped that value.
                partitionProp.put("NAME",ds.getValue(1).toString());
	            partitionList.add(partitionProp);
	        }

        }catch (Exception e) {
            throw e;
        }finally {
            if(ds!=null){ds.close();}
        }

		return partitionList;
					
	}
	
	/**
	 * Lists the device's LUN mappings with the size of the partition each one maps. The join pairs
	 * DEVICE_ID with DEVICE_ID, LUN_LDLVID with PARTITION_LD_LV_ID and LUN_PARTIDX with
	 * PARTITION_INDEX. It is built with the join type constant 1.
	 */
	public List getLunInfo(String deviceId) throws Exception
	{

		String table="InfortrendRaidLunInfo";
		ArrayList lunList =new ArrayList();
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"LUN_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"LUN_CHLNUM"));
        selectQuery.addSelectColumn(new Column(table,"LUN_ID"));
        selectQuery.addSelectColumn(new Column(table,"LUN_NUM"));
        selectQuery.addSelectColumn(new Column(table,"LUN_LDLVID"));
        selectQuery.addSelectColumn(new Column(table,"LUN_PARTIDX"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidPartition","PARTITION_SIZE"));

		// The two String arrays are matched by position, so their order must stay aligned.
		// Swapping two names in one array would compare unrelated columns.
		Join join=new Join(new Table("InfortrendRaidLunInfo"),new Table("InfortrendRaidPartition"),
			new String[]{"DEVICE_ID","LUN_LDLVID","LUN_PARTIDX"},new String[]{"DEVICE_ID","PARTITION_LD_LV_ID","PARTITION_INDEX"},1);
		selectQuery.addJoin(join);

		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
       	        // Declared outside the column loop so that after the loop they still hold the
       	        // seventh column, PARTITION_SIZE.
       	        String columnName=null;
       	        Object value=null;
				Properties lunProps=new Properties();
		                for(int i=0;i<7;i++){
     		        		columnName=ds.getColumnName(i+1).toString();
					value=ds.getValue(i+1);
					if(value!=null){ 
        		        		lunProps.put(columnName.toString(),value);
					}
                		}
                lunProps.put("NAME",ds.getValue(1).toString());

				// This relies on PARTITION_SIZE being the last selected column. After the loop,
				// value holds that column's value, so a null size, which the loop skipped, is
				// stored as "--". Adding a column after it would make this test look at the wrong
				// column.
				if(value==null && columnName!=null && columnName.equals("PARTITION_SIZE")){
					lunProps.put(columnName,"--");
				}

				lunList.add(lunProps);
	        }

        }catch (Exception e) {
            throw e;
        }finally {
            if(ds!=null){ds.close();}
        }

		return lunList;
	}
	
	/**
	 * Returns one Properties per extended LUN row with EXTLUN_INDEX, EXTLUN_GRPNAME and NAME, or
	 * an empty list when the device has none. The page methods test its emptiness for
	 * extLunPresent, and the extended LUN tab and the PDF show its rows.
	 */
	public  ArrayList getExtendedLunInfo(String deviceId) throws Exception
	{
		
		String table="InfortrendRaidExtendedLunInfo";

		ArrayList extendedLunList =new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"EXTLUN_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"EXTLUN_GRPNAME"));

		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				Properties extendedLunProp=new Properties();
				for(int i=0;i<2;i++){
					Object columnName=ds.getColumnName(i+1);
					Object value=ds.getValue(i+1);
					if(value!=null) {
						extendedLunProp.put(columnName.toString(),value);
					}
                }
                // NAME copies EXTLUN_INDEX as text. A null index throws here, aborting the list
                // and, in the page methods, the whole request.
                extendedLunProp.put("NAME",ds.getValue(1).toString());
	            extendedLunList.add(extendedLunProp);
	        }

        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null){ds.close();}
        }
		return extendedLunList;
	}

	/**
	 * Reads each disk of the device from InfortrendRaidHDD with index, state, model and size.
	 * HDD_SIZE goes through the same G-then-T parsing as LD_SIZE in getLogicalDrive, so "73 GB" is
	 * stored as a SanCapacitySort of 73.0.
	 */
	public List getDiskDrives(String deviceId) throws Exception
	{

		String table="InfortrendRaidHDD";
		ArrayList diskDrivesList =new ArrayList();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"HDD_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"HDD_STATE"));
        selectQuery.addSelectColumn(new Column(table,"HDD_MODEL"));
        selectQuery.addSelectColumn(new Column(table,"HDD_SIZE"));
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				// HDD_INDEX, HDD_STATE and HDD_MODEL are converted with toString, so a null in any
				// of them throws and stops the list.
				Properties diskdriveProps=new Properties();
				diskdriveProps.put("HDD_INDEX",ds.getValue(1).toString());
				diskdriveProps.put("HDD_STATE",ds.getValue(2).toString());
				diskdriveProps.put("HDD_MODEL",ds.getValue(3).toString());

        		String capacity=null;
           		String cap=(ds.getValue("HDD_SIZE")).toString();
        		int gb=cap.indexOf("G");
        	
        		if(gb!=-1) {
   				capacity=cap.substring(0,gb);
        		}

        		if(capacity==null || capacity.equals("")) {
        			int tb=cap.indexOf("T");
        			if(tb!=-1) {
   					capacity=cap.substring(0,tb);
        			}
        		}

				// A size containing neither G nor T leaves capacity null, and trim then throws
				// NullPointerException.
				SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));				

				diskdriveProps.put("HDD_SIZE",sancapacity);

                diskdriveProps.put("NAME",ds.getValue(1).toString());
	            diskDrivesList.add(diskdriveProps);
	        }

        } catch(Exception e){
            throw e;
        } finally { 
            if(ds!=null){ds.close();}
        }

		return diskDrivesList;
					
	}
	
	/**
	 * Two string columns per power supply row. A null PS_INDEX or PS_STATUS throws
	 * NullPointerException from toString and aborts the list.
	 */
	public ArrayList getPowerSupplyStatus(String deviceId) throws Exception{
		
		String table="InfortrendPowerSupplyStatus";

		ArrayList powerSupplyList =new ArrayList();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"PS_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"PS_STATUS"));

		Column column = new Column(table,"DEVICE_ID");

		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				Properties powerSupplyProps=new Properties();
				powerSupplyProps.put("PS_INDEX",ds.getValue(1).toString());
				powerSupplyProps.put("PS_STATUS",ds.getValue(2).toString());
				powerSupplyList.add(powerSupplyProps);
	        }

        } catch(Exception e){
            throw e;
        } finally { 
            if(ds!=null){ds.close();}
        }
		return powerSupplyList;
	}
	
	/**
	 * Same shape as getPowerSupplyStatus, over InfortrendFanStatus with FAN_INDEX and FAN_STATUS.
	 */
	public  ArrayList getFanStatus(String deviceId) throws Exception {
		
		String table="InfortrendFanStatus";

		ArrayList fanList =new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
        selectQuery.addSelectColumn(new Column(table,"FAN_INDEX"));
        selectQuery.addSelectColumn(new Column(table,"FAN_STATUS"));
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
				
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
        try
        {
			while(ds.next())
			{
				Properties fanProps=new Properties();
				fanProps.put("FAN_INDEX",ds.getValue(1).toString());
				fanProps.put("FAN_STATUS",ds.getValue(2).toString());
				fanList.add(fanProps);
	        }

        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null){ds.close();}
        }
		return fanList;
	}

    /**
     * Lists each channel of the device with CHANNEL_INDEX, CHL_TYPE when not null, and NAME set to
     * the index as text. The loop bound 2 matches the two select columns.
     */
    private ArrayList fetchChannelSummary(String name, String deviceId, HttpServletRequest request  ) throws Exception{

		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidChannelInfo")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHANNEL_INDEX"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_TYPE"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaidChannelInfo", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );
        ArrayList channelSummaryList = new ArrayList();

        try{
			while (ds.next()){
				Properties channelProp = new Properties();
				for(int i=0; i<2; i++){
					Object columnName = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					if(value!=null){
						channelProp.put(columnName.toString(),value);
					}
				}

				channelProp.put("NAME",ds.getValue(1).toString());
				channelSummaryList.add(channelProp);
			}

        } catch(Exception e) {
            throw e;
        } finally {
            if(ds!=null){ds.close();}
        }

        return channelSummaryList;
        	
    }		

	/**
	 * Copies one channel's seventeen columns into map under their column names, with "Not
	 * Available" for nulls. The loop bound 17 must match the select list.
	 */
	private void fetchInfortrendChannelInfo(Map map, String channelId, HttpServletRequest request, String deviceId ) throws Exception
	{

		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidChannelInfo")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHANNEL_INDEX"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_LOG_CHLNUM"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_PHY_CHLNUM"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_TYPE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_CHIPTYPE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_MODE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_SCSI_TERMINATION"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","SCSI_PARITY"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","SUPPORT_LUN"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","SUPPORT_RCC"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","RCC_TYPE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","SHELF_STATUS_INPUT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","SWAP_STATUS_INPUT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","DRIVE_FAILURE_STATUS_OUTPUT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_DRVPID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_DRVSID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidChannelInfo","CHL_CURTXWIDTH"));

		Criteria criteria1 = new Criteria(new Column( "InfortrendRaidChannelInfo", "CHANNEL_INDEX"), channelId, 0);
		Criteria criteria2 = new Criteria(new Column( "InfortrendRaidChannelInfo", "DEVICE_ID"), deviceId, 0 );

		// Both conditions must hold, so the same channel index on another device is not picked up.
		Criteria criteria = criteria1.and(criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );
        try
        {
        	while ( ds.next() ) 
            {
            	for(int i =0;i<17; i++)
					{
						// The label is the DataSet's column name, so the map keys match the names
						// in the select list, such as CHL_MODE or SCSI_PARITY.
						final String label = (String)ds.getColumnName(i+1);
						String value = "Not Available";
				        if(ds.getValue(i+1) != null){
							value = ds.getValue(i+1).toString();
						}

						map.put(label,value);
					}

					// Column 4 is CHL_TYPE. A case-insensitive match on SCSI, such as "scsi" or
					// "SCSI", sets channeltype to scsi, while any other value, including null,
					// sets others.
					if(ds.getValue(4) != null && ds.getValue(4).toString().equalsIgnoreCase("SCSI"))
					{
						request.setAttribute("channeltype","scsi");	
					}
					else
					{
						request.setAttribute("channeltype","others");	
					}

            }
     } catch(Exception e) {
    		throw e;
      } finally {
        	if(ds!=null){ds.close();}
        }
    }	
	

	/**
	 * Copies one logical drive's ten columns into map, with "Not Available" for nulls. The drive
	 * is chosen by LD_ID and DEVICE_ID together.
	 */
	private void fetchLogicalDriveInfo(Map map, String ldId, HttpServletRequest request, String deviceId) throws Exception 
	{
	    
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidLogicalDrive")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_ID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_SIZE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_ASSIGNMENT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_RAIDLEVEL"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_STATUS"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_STATE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_TOTALDRVCOUNT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_ONLINEDRVCOUNT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_SPAREDRVCOUNT"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidLogicalDrive","LD_FAILEDDRVCOUNT"));

		Criteria criteria1 = new Criteria(new Column( "InfortrendRaidLogicalDrive","LD_ID"), ldId, 0);
		Criteria criteria2 = new Criteria(new Column( "InfortrendRaidLogicalDrive", "DEVICE_ID"), deviceId, 0 );

		Criteria criteria = criteria1.and(criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );

        try{
        	while ( ds.next() ) {
            	// The bound 10 matches the select list. If several rows matched, each would
            	// overwrite the same keys, and the last row's values would remain.
            	for(int i =0;i<10; i++) {
					final String label = (String)ds.getColumnName(i+1);
					String value = "Not Available";
						if(ds.getValue(i+1) != null){
							value = ds.getValue(i+1).toString();
						}

						map.put(label,value);
						
					}
            }
         
        } catch(Exception e) {
    		throw e;
        } finally {
            if(ds!=null){ds.close();}
        }
    }	

	/**
	 * Copies one extended LUN's eleven columns into map, with "Not Available" for nulls. The row
	 * is chosen by EXTLUN_INDEX and DEVICE_ID together.
	 */
	private void fetchExtendedLunInfo(Map map, String extLunId, HttpServletRequest request, String deviceId ) throws Exception {
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidExtendedLunInfo")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_INDEX"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_GRPNAME"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_HOSTIDWWN"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_HOSTIDMASK"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_FILTERTYPE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_ACCESSMODE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_CHLNUM"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_ID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_NUM"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_LDLVID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidExtendedLunInfo","EXTLUN_PARTIDX"));

		Column column = new Column("InfortrendRaidExtendedLunInfo",  "EXTLUN_INDEX");
		Criteria criteria1 = new Criteria(column, extLunId, 0);
		Criteria criteria2 = new Criteria(new Column( "InfortrendRaidExtendedLunInfo", "DEVICE_ID"), deviceId, 0 );

		Criteria criteria = criteria1.and(criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );

        try
        {
        	while ( ds.next() ) 
            {
            	// The bound 11 matches the eleven select columns from EXTLUN_INDEX to
            	// EXTLUN_PARTIDX.
            	for(int i =0;i<11; i++)
				{
					final String label = (String)ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
					}

					map.put(label,value);
				}
		    }

        } catch(Exception e) {
    		throw e;
        } finally {
            if(ds!=null){ds.close();}
        }
    }		

	/**
	 * Copies one disk's fifteen columns into map, with "Not Available" for nulls. The driveId
	 * argument is matched against HDD_INDEX together with DEVICE_ID.
	 */
	private void fetchInfortrendHDDInfo(Map map, String driveId, HttpServletRequest request,String deviceId ) throws Exception 
	{
	    
     	final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaidHDD")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_INDEX"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_LOGCHANNELNO"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_PHYCHANNELNO"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SCSIID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SCSILUN"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_LDID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SPEED"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_DATAWIDTH"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_STATUS"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SIZE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_MODEL"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_RESVSPACE"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_FWREVSTRING"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SERIALNO"));
        selectQuery.addSelectColumn(new Column("InfortrendRaidHDD","HDD_SLOTNUM"));

		Criteria criteria1 = new Criteria(new Column( "InfortrendRaidHDD","HDD_INDEX"), driveId, 0);
		Criteria criteria2 = new Criteria(new Column( "InfortrendRaidHDD", "DEVICE_ID"), deviceId, 0 );
		Criteria criteria = criteria1.and(criteria2);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );

        try
        {
        	while ( ds.next() ) {
            	// The bound 15 matches the select list from HDD_INDEX to HDD_SLOTNUM. A column
            	// added to the query needs this bound raised, or it never reaches the map.
            	for(int i =0;i<15; i++) {
					final String label = (String)ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null){
						value = ds.getValue(i+1).toString();
					}

					map.put(label,value);
            	}
            }
        } catch(Exception e) {
    		throw e;
        } finally {
            if(ds!=null){ds.close();}
        }
    }

	/**
	 * Copies the InfortrendRaid row of the device into map, eight columns with "Not Available" for
	 * nulls. DEVICE_ID is among them, so the map also receives the id as a string.
	 */
	private void fetchInfortrendRaidInfo(Map map, String deviceId) throws Exception 
	{
		final SelectQuery selectQuery = new SelectQueryImpl(new Table("InfortrendRaid")); 
        selectQuery.addSelectColumn(new Column("InfortrendRaid","DEVICE_ID"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","TEMP_SENSOR"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","UPS"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","BATTERY"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","VOLTAGE_SENSOR"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","CURRENT_SENSOR"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","DOOR"));
        selectQuery.addSelectColumn(new Column("InfortrendRaid","SPEAKER"));

		Criteria criteria = new Criteria(new Column( "InfortrendRaid", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection() );

        try
        {
        	while ( ds.next() ) 
            {
            	// The bound 8 matches the select list. When the device has no InfortrendRaid row,
            	// the loop body never runs and the map is left as it was.
            	for(int i =0;i<8; i++)
				{
						final String label = (String)ds.getColumnName(i+1);
						String value = "Not Available";
						if(ds.getValue(i+1) != null){
							value = ds.getValue(i+1).toString();
						}

						map.put(label,value);
			    }
           }
          } catch(Exception e) {
    		throw e;
          } finally {
            if(ds!=null){ds.close();}
        }
    }
}
