/*
 * Serves the web pages for one HP EVA storage array's inventory views and its PDF export, reading
 * the array's stored rows from database tables and handing them to the views through the form map
 * and request attributes. Each page handler takes the array's name from the "name" request
 * parameter, turns it into a device id through InventoryUtil, fills the form map and request
 * attributes, and returns the "success" forward. The query helpers share one shape: build a
 * SelectQuery on one table, add a Criteria on DEVICE_ID (plus a second key column for per-item
 * lookups), walk the DataSet into Properties or a map, and close the DataSet in a finally block.
 * exportPdfPage runs nearly all of these helpers in one request and passes the gathered attributes
 * to SANPDFUtil together with the layout path.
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
import com.adventnet.san.utils.HPEVAUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
import com.adventnet.san.webclient.common.SanNameStatus;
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

public class HPEVARaidAction extends RaidAction {
 /**
  * Path of the XML layout that exportPdfPage hands to SANPDFUtil.convertXML2PDF. It is public,
  * static and not final, so any code that assigns it changes the layout used by every later export
  * made through this class.
  */
 public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/HPEVARaidDetailsLayout.xml";

 /**
  * Device information tab. General fields go into the form map first, then doCommonJob adds
  * management info, mainPage output and the controller list, and fetchHPRaidDeviceInfo runs last;
  * for any key it shares with the general info, its value is the one that stays in the map.
  */
 @Override
 public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  // The array is identified by its name; every lookup below is keyed by the device id
  // InventoryUtil derives from that name, not by the name itself.
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  Map map = ((DynaActionForm) aForm).getMap();
  super.fetchGeneralDeviceInfo(map,raidDeviceId);
  doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
  Map map1 = ((DynaActionForm) aForm).getMap();
  super.fetchGeneralDeviceInfo(map1,raidDeviceId);
  fetchHPRaidDeviceInfo(raidDeviceId, map1);
  // Request attributes for the view: url holds this tab's own action path, and app_url is whatever
  // InventoryUtil returns for the device.
  request.setAttribute("url","/hpraid.do?method=deviceInfoPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");  
 }
 
 /**
  * Product tab: fetchProductInfo fills the form for this device before doCommonJob adds the
  * management info and the controller list, then the tab's url and app_url attributes are set as
  * in the other pages.
  */
 @Override
 public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  fetchProductInfo(aForm,raidDeviceId);  
  doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
  request.setAttribute("url","/hpraid_productinfo.do");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");  
 }
 
 /**
  * Tech support tab, built in the same order as productInfoPage but with fetchTechSupportInfo
  * supplying the tab-specific fields.
  */
 @Override
 public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  fetchTechSupportInfo(aForm,raidDeviceId);
  doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);
  request.setAttribute("url","/hpraid_techsupportinfo.do");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");  
 }
  
 /**
  * Saves the DEVICE_LOCATION value submitted in the form to the SanManagedObject row of this
  * device and redisplays the device information page. Only this one column is written; other form
  * fields take no part in the update. Because the write comes before any data is read back,
  * fetchGeneralDeviceInfo already sees the new location.
  */
 public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  Map map = ((DynaActionForm) aForm).getMap(); 
  UpdateQuery updateQuery= new UpdateQueryImpl("SanManagedObject" );
  updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION")); 
   Column column = new Column( "SanManagedObject", "DEVICE_ID" );   
   // The Criteria on SanManagedObject.DEVICE_ID with the id derived from the name selects the row
   // the update applies to.
   Criteria criteria = new Criteria( column , raidDeviceId , 0 );
   updateQuery.setCriteria( criteria );
   ClientStore.printSqlForUpdate(updateQuery);	  
	 // The write happens before the reload below; if DataAccess.update throws, the exception
	 // leaves the method and no forward is returned.
	 DataAccess.update( updateQuery );	 
	 // Reloads general info, then mainPage, then the EVA-specific fields, all into the same form
	 // map the submitted location came from.
	 super.fetchGeneralDeviceInfo(map,raidDeviceId);
   super.mainPage(aMapping,aForm, request, response,raidDeviceId);
   fetchHPRaidDeviceInfo(raidDeviceId, map);
   request.setAttribute("url","/hpraid.do?method=deviceInfoPage");
   String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
   request.setAttribute("app_url",app_url);
   return aMapping.findForward("success");     
 }
 
 /**
  * Virtual disk list tab. When the request carries update=vdisk, HPEVAUtil.updateInfo is called
  * for the device first, with that token passed on, and its returned text is shown as "message".
  * The list query runs afterwards, so it reads whatever the stored rows hold after that call. Any
  * other update value, or none, skips the call.
  */
 public ActionForward virtualDiskPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);  
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);
  String update = (String) request.getParameter("update");
  // The null check comes first so a request without an update parameter does not reach equals.
  if(update!=null && update.equals("vdisk")){    
    // new Long parses the id string; a non-numeric id throws NumberFormatException before
    // updateInfo is reached.
    String result = HPEVAUtil.updateInfo(new Long (raidDeviceId),update);
    request.setAttribute("message",result); 
  }
  List virtualDiskList = getHPEVAVirtualDisk(raidDeviceId);
  request.setAttribute("virtualDiskList",virtualDiskList);
  request.setAttribute("url","/hpraid_virtualdisk.do?method=virtualDiskPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * LUN tab, built like virtualDiskPage: the token that triggers HPEVAUtil.updateInfo is "lun", and
  * the rows come from getHPEVALunInfoList under the attribute luninfoList.
  */
 public ActionForward luninfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);  
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);
  String update = (String) request.getParameter("update");
  if(update!=null && update.equals("lun")){    
    String result = HPEVAUtil.updateInfo(new Long (raidDeviceId),update);
    request.setAttribute("message",result); 
  }
  List luninfoList = getHPEVALunInfoList(raidDeviceId);
  request.setAttribute("luninfoList",luninfoList);
  request.setAttribute("url","/hpraid_luninfo.do?method=luninfoPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * Disk drive list tab. The rows come from SANClientDiskUtil.fetchDiskList, which takes the
  * numeric id from SANDBUtil instead of the string id the other helpers use; both ids are derived
  * from the same name. The update token is "disk", and the device's modelId is added for the view.
  */
 public ActionForward diskDrivesPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);  
  Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(raidName);
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);
  String update = (String) request.getParameter("update");
  if(update!=null && update.equals("disk")){    
    String result = HPEVAUtil.updateInfo(new Long (raidDeviceId),update);
    request.setAttribute("message",result); 
  }
  // The string "20" is passed unchanged; exportPdfPage passes the same value, so the tab and the
  // PDF get their disk list from the same call.
  List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"20");
  request.setAttribute("diskDrivesList",diskDrivesList);
  request.setAttribute("url","/hpraid_diskdrives.do?method=diskDrivesPage");
  request.setAttribute("modelId", InventoryUtil.getModelId(raidName));
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * Host list tab from getHostList. It reads no update parameter, and it builds the controller list
  * before populateClientLayoutInfo and mainPage rather than after them.
  */
 public ActionForward hostPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  fetchManagementInfo(aForm,request,raidName);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList); 
  super.populateClientLayoutInfo(request);  
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  List hostList = getHostList(raidDeviceId);
  request.setAttribute("hostList",hostList);
  request.setAttribute("url","/hpraid_hostinfo.do?method=hostPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * One host's detail page, chosen by the hostId parameter, which every query here uses as the
  * HOST_NAME value. getHPEVARaidHostDetails writes the host's columns into the form map, and the
  * host's ports and presentations are added as two request lists.
  */
 public ActionForward hostDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);  
  String hostId = (String) request.getParameter("hostId");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  Map map = ((DynaActionForm) aForm).getMap();
  getHPEVARaidHostDetails(map,raidDeviceId,hostId,request);
  ArrayList hostPortList = getHostPortList(raidDeviceId,hostId);
  request.setAttribute("hostPortList",hostPortList);
  ArrayList hostPortPresentationList = getHostPresentationList(raidDeviceId,hostId);
  request.setAttribute("hostPortPresentationList",hostPortPresentationList);
  request.setAttribute("url","/hpraid_hostdetails.do?method=hostDetailsPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * Disk group list tab; the update token is "disk_group", and the rows come from
  * getHPEVADiskGroup, which turns both capacity columns into SanCapacitySort numbers.
  */
 public ActionForward diskGroupPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);  
  String update = (String) request.getParameter("update");
  if(update!=null && update.equals("disk_group")){    
    String result = HPEVAUtil.updateInfo(new Long (raidDeviceId),update);
    request.setAttribute("message",result); 
  }
  List diskGroupList = getHPEVADiskGroup(raidDeviceId);
  request.setAttribute("diskGroupList",diskGroupList);
  request.setAttribute("url","/hpraid_diskgroups.do?method=diskGroupPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * Disk enclosure list tab; here the token that triggers HPEVAUtil.updateInfo is "monitorfull",
  * and that same string is what updateInfo receives.
  */
 public ActionForward diskEnclosurePage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);  
  String update = (String) request.getParameter("update");
  if(update!=null && update.equals("monitorfull")){    
    String result = HPEVAUtil.updateInfo(new Long (raidDeviceId),update);
    request.setAttribute("message",result); 
  }
  List diskEnclosureList = getHPEVADiskEnclosureInfo(raidDeviceId);
  request.setAttribute("diskEnclosureList",diskEnclosureList);
  request.setAttribute("url","/hpraid_diskenclosures.do?method=diskEnclosurePage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * One virtual disk's detail page, chosen by the vdiskName parameter: its columns go into the form
  * map and its presentations into vdiskPresentationList. Both queries use vdiskName as the stored
  * VDISK_NAME value, so it has to be the full stored name rather than the shortened display name.
  */
 public ActionForward virtualDiskDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String vdiskName = (String) request.getParameter("vdiskName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  Map map = ((DynaActionForm) aForm).getMap();
  getHPEVAVirtualDiskDetails(map,raidDeviceId,vdiskName,request);
  ArrayList vdiskPresentationList = getVDiskPresentation(raidDeviceId,vdiskName);
  request.setAttribute("vdiskPresentationList",vdiskPresentationList);
  request.setAttribute("url","/hpraid_virtualDiskDetails.do?method=virtualDiskDetailsPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");
 }
 
 /**
  * One disk drive's detail page; diskId is used as the DISK_NAME value in both the HPEVADisk and
  * HPEVARaidDiskLoop queries, so it carries the stored name, not the display name.
  */
 public ActionForward diskDriveDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskId = (String) request.getParameter("diskId");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  Map map = ((DynaActionForm) aForm).getMap();
  getHPEVADiskDriveDetails(map,raidDeviceId,diskId,request);
  ArrayList diskLoopList = getDiskLoopList(raidDeviceId,diskId);
  request.setAttribute("diskLoopList",diskLoopList);
  request.setAttribute("url","/hpraid_diskdrivedetails.do?method=diskDriveDetailsPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 } 
 
 /**
  * One disk group's detail page keyed by diskGroupName; only the form map is filled, no extra list
  * is added.
  */
 public ActionForward diskGroupDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskGroupName = (String) request.getParameter("diskGroupName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  Map map = ((DynaActionForm) aForm).getMap();
  getHPEVADiskGroupDetails(map,raidDeviceId,diskGroupName,request);
  request.setAttribute("url","/hpraid_diskGroupDetails.do?method=diskGroupDetailsPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * One disk enclosure's detail page keyed by diskEnclosureName; the enclosure's fields go into the
  * form map.
  */
 public ActionForward diskEnclosureDetailsPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskEnclosureName = (String) request.getParameter("diskEnclosureName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  Map map = ((DynaActionForm) aForm).getMap();
  getHPEVADiskEnclosureDetails(map,raidDeviceId,diskEnclosureName,request);
  request.setAttribute("url","/hpraid_diskEnclosureDetails.do?method=diskEnclosureDetailsPage");
  String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
  request.setAttribute("app_url",app_url);
  return aMapping.findForward("success");     
 }
 
 /**
  * Sensor tab of an enclosure: the same diskEnclosureName selects the enclosure's sensor rows,
  * whose names carry a severity icon from getSeverityImage. The url points back at the enclosure
  * details action with this method.
  */
 public ActionForward sensorInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskEnclosureName = (String) request.getParameter("diskEnclosureName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList enclosureSensorList = getEnclosureSensorList(raidDeviceId,diskEnclosureName);
  request.setAttribute("enclosureSensorList",enclosureSensorList);
  request.setAttribute("url","/hpraid_diskEnclosureDetails.do?method=sensorInfoPage");  
  return aMapping.findForward("success");     
 }
 
 /**
  * Power supply tab of an enclosure; each voltage and current value comes prefixed with a severity
  * icon.
  */
 public ActionForward powerSupplyPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskEnclosureName = (String) request.getParameter("diskEnclosureName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList psList = getEnclosurePSList(raidDeviceId,diskEnclosureName);
  request.setAttribute("psList",psList);
  request.setAttribute("url","/hpraid_diskEnclosureDetails.do?method=powerSupplyPage");  
  return aMapping.findForward("success");     
 }
 
 /**
  * Fibre Channel port tab of an enclosure, listing the port rows from getEnclosureFCPortList as
  * plain strings.
  */
 public ActionForward fcportPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskEnclosureName = (String) request.getParameter("diskEnclosureName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList fcPortList = getEnclosureFCPortList(raidDeviceId,diskEnclosureName);
  request.setAttribute("fcPortList",fcPortList);
  request.setAttribute("url","/hpraid_diskEnclosureDetails.do?method=fcportPage");  
  return aMapping.findForward("success");     
 }
 
 /**
  * Fan tab of an enclosure, listing the fan rows from getEnclosureFanList as plain strings.
  */
 public ActionForward fanPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String raidName = (String) request.getParameter("name");
  String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
  String diskEnclosureName = (String) request.getParameter("diskEnclosureName");
  fetchManagementInfo(aForm,request,raidName);
  super.populateClientLayoutInfo(request);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList fanList = getEnclosureFanList(raidDeviceId,diskEnclosureName);
  request.setAttribute("fanList",fanList);
  request.setAttribute("url","/hpraid_diskEnclosureDetails.do?method=fanPage");  
  return aMapping.findForward("success");     
 }

 /**
  * Shared setup used by deviceInfoPage, productInfoPage and techSupportInfoPage: management info,
  * then mainPage, then the controller list stored as raidControllerList. Unlike the other page
  * handlers it does not call populateClientLayoutInfo.
  */
 public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
  fetchManagementInfo(aForm,request,raidName);
  super.mainPage(aMapping, aForm, request, response, raidDeviceId);
  ArrayList raidControllerList = fetchRaidControllerInfo(raidName,raidDeviceId);
  request.setAttribute("raidControllerList",raidControllerList);
 }
 
 /**
  * WWN tab: sets the node WWN and the interconnect port list of the device, plus name and
  * wwn="true" for the view, and uses the attribute connurl where the other pages use url. The
  * device id is looked up once from the name and reused by every call.
  */
 public ActionForward  wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = (String)request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);	
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm,request,name);
		ArrayList raidControllerList = fetchRaidControllerInfo(name,deviceId);
		request.setAttribute("raidControllerList",raidControllerList); 
		request.setAttribute("wwn","true"); 
		request.setAttribute("connurl", "/hpraid_wwninfo.do?method=wwnInfoPage");						  
	    return aMapping.findForward("success");
	}
 
 /**
  * Gathers the data of every tab into request attributes in one request, writes a PDF from them
  * with the layout field, stores the returned file name as "pdfFile" and forwards to "pdfview".
  * The LUN rows are stored under "lunList" here, not luninfoPage's "luninfoList", so the layout
  * reads the keys set in this method.
  */
 @Override
 public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	  String name = (String) request.getParameter("name");
	  request.setAttribute("name",name);	 
	  Long deviceIdInLong = SANDBUtil.getDeviceIdFromMOName(name);
	  String deviceId = InventoryUtil.getDeviceIdFromName(name);
	  Map map = ((DynaActionForm) aForm).getMap();
	  super.fetchGeneralDeviceInfo(map,deviceId);	  
	  // General info and mainPage fill the form map before the EVA fields are added below, so
	  // fetchHPRaidDeviceInfo's values stay on any key they share.
	  super.mainPage(aMapping,aForm,request, response,deviceId);
	  
	  //Device Info
	  Map map1 = ((DynaActionForm) aForm).getMap();	  
	  fetchHPRaidDeviceInfo(deviceId, map1);
	   
	  // Product and tech support fields go into the same form, which convertXML2PDF later receives
	  // as aForm.
	  fetchTechSupportInfo(aForm,deviceId);
	  fetchProductInfo(aForm,deviceId);		
	  //VirtualDisk
	  List virtualDiskList = getHPEVAVirtualDisk(deviceId);
	  request.setAttribute("virtualDiskList",virtualDiskList);
	  
	  //DiskDrives	  
	  List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong,"20");
	  request.setAttribute("diskDrivesList",diskDrivesList);	  
	  
	  //Host
	  List hostList = getHostList(deviceId);
	  request.setAttribute("hostList",hostList);
		 
	  //LUN
	  List lunList = getHPEVALunInfoList(deviceId);
	  request.setAttribute("lunList",lunList); 
	  
	  //Disk Groups
	  List diskGroupList = getHPEVADiskGroup(deviceId);
	  request.setAttribute("diskGroupList",diskGroupList); 
	  
	  //DiskEnclosure
	  List diskEnclosureList = getHPEVADiskEnclosureInfo(deviceId);
	  request.setAttribute("diskEnclosureList",diskEnclosureList);
	  
	  
	  // These four lists cover every enclosure of the device in one query each, with each row
	  // tagged by its ENCLOSURE_NAME, unlike the per-enclosure lists of the tab pages.
	  List diskEnclosureSensorList = getDiskEnclosureSensorListForPDF(deviceId);
	  request.setAttribute("diskEnclosureSensorList",diskEnclosureSensorList);
	  
	  List diskEnclosurePSList = getDiskEnclosurePSListForPDF(deviceId);
	  request.setAttribute("diskEnclosurePSList",diskEnclosurePSList);
	  
	  List diskEnclosureFanList = getDiskEnclosureFanListForPDF(deviceId);
	  request.setAttribute("diskEnclosureFanList",diskEnclosureFanList);
	  
	  List diskEnclosureFCPortList = getDiskEnclosureFCPortListForPDF(deviceId);
	  request.setAttribute("diskEnclosureFCPortList",diskEnclosureFCPortList);	  
	  
	  
	  // NodeWWN
	  String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
	  
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		
		
		// Each helper runs one detail query per item and stores the per-item maps as a list
		// attribute; they all finish before convertXML2PDF is given the request holding these
		// attributes.
		fetchVirtualDiskInfoGroupForPDF(request,deviceId); 
		fetchDiskDriveInfoGroupForPDF(request,deviceId); 
		fetchHostInfoGroupForPDF(request,deviceId); 		  	   
		fetchDiskGroupInfoForPDF(request,deviceId); 	
		fetchDiskEnclosureInfoForPDF(request,deviceId);		
		
		// convertXML2PDF gets the request, the form and the layout path; its returned file name is
		// what the pdfview forward receives as pdfFile.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);			
	    request.setAttribute("pdfFile",pdfFileName);    
	  return aMapping.findForward("pdfview");
 }
 
 /**
  * Reads every VDISK_NAME of the device, then fills a fresh HashMap for each through
  * getHPEVAVirtualDiskDetails, giving a list with one map per virtual disk. With n disks this runs
  * n+1 queries, and the outer DataSet stays open while each detail query runs. A detail query that
  * finds no row leaves its map empty, but the map is still added.
  */
 private void fetchVirtualDiskInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception {
	 ArrayList virtualdiskinfo_list =  new ArrayList();
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
	 selectQuery.addSelectColumn(new Column("HPEVARaidVDisk", "VDISK_NAME"));
	    Criteria criteria = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"),deviceId, 0);
	    selectQuery.setCriteria(criteria);	    
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    try {
	        while(ds.next()) {
	        	// getValue(1) is the only selected column; a null name throws NullPointerException
	        	// at toString and ends the method with that exception.
	        	String vdisk = ds.getValue(1).toString();
	        	Map params = new HashMap();
	        	getHPEVAVirtualDiskDetails(params,deviceId,vdisk,request);
	        	virtualdiskinfo_list.add(params);
	        }                
	   } catch (Exception e) {
	        // The catch only rethrows; the finally block closes the DataSet whether the loop
	        // completes or throws.
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }
	 // Stored as virtualdiskinfo_list; each map holds the 21 detail columns plus DISPLAYVDISK_NAME
	 // when its row was found.
	 request.setAttribute("virtualdiskinfo_list",virtualdiskinfo_list);
 }
 
 /**
  * Same pattern over HPEVADisk.DISK_NAME: one map per disk holding the 17 detail columns and
  * DISPLAYDISK_NAME, stored as diskdriveinfo_list.
  */
 private void fetchDiskDriveInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception {
	 ArrayList diskdriveinfo_list =  new ArrayList();
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVADisk"));
	 selectQuery.addSelectColumn(new Column("HPEVADisk", "DISK_NAME"));
	    Criteria criteria = new Criteria(new Column("HPEVADisk", "DEVICE_ID"),deviceId, 0);
	    selectQuery.setCriteria(criteria);	    
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    try {
	        while(ds.next()) {
	        	String diskId = ds.getValue(1).toString();
	        	Map params = new HashMap();
	        	getHPEVADiskDriveDetails(params,deviceId,diskId,request);	       	        	
	        	diskdriveinfo_list.add(params);
	        }                
	   } catch (Exception e) {
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }
	 request.setAttribute("diskdriveinfo_list",diskdriveinfo_list);
}
 
 /**
  * Same pattern over HPEVARaidHost.HOST_NAME: one map per host with six columns and
  * DISPLAYHOST_NAME, stored as hostinfo_list.
  */
 private void fetchHostInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception {
	 ArrayList hostinfo_list =  new ArrayList();
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidHost"));
	 selectQuery.addSelectColumn(new Column("HPEVARaidHost", "HOST_NAME"));
	    Criteria criteria = new Criteria(new Column("HPEVARaidHost", "DEVICE_ID"),deviceId, 0);
	    selectQuery.setCriteria(criteria);	    
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    try {
	        while(ds.next()) {
	        	String hostId = ds.getValue(1).toString();
	        	Map params = new HashMap();
	        	getHPEVARaidHostDetails(params,deviceId,hostId,request);	      
	        	hostinfo_list.add(params);
	        }                
	   } catch (Exception e) {
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }
	 request.setAttribute("hostinfo_list",hostinfo_list);
}
 
 /**
  * Same pattern over HPEVARaidDiskGroup.DISKGROUP_NAME: one map per disk group with 15 columns and
  * DISPLAYDISKGROUP_NAME, stored as diskgroupinfo_list.
  */
 private void fetchDiskGroupInfoForPDF(HttpServletRequest request, String deviceId) throws Exception {
	 ArrayList diskgroupinfo_list =  new ArrayList();
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
	 selectQuery.addSelectColumn(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"));
	    Criteria criteria = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"),deviceId, 0);
	    selectQuery.setCriteria(criteria);	    
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    try {
	        while(ds.next()) {
	        	String diskGroupName = ds.getValue(1).toString();	        	
	        	Map params = new HashMap();
	        	getHPEVADiskGroupDetails(params,deviceId,diskGroupName,request);	      
	        	diskgroupinfo_list.add(params);
	        }                
	   } catch (Exception e) {
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }
	 request.setAttribute("diskgroupinfo_list",diskgroupinfo_list);
}
 
 /**
  * Reads the ENCLOSURE_NAME values of the device from EVARaidDiskEnclosure and stores
  * diskenclosureinfo_list with one HashMap per enclosure row, so the list's size equals the
  * enclosure count.
  */
 private void fetchDiskEnclosureInfoForPDF(HttpServletRequest request, String deviceId) throws Exception {
	 ArrayList diskenclosureinfo_list = new ArrayList();
	 ArrayList diskEnclosureSensorList = new ArrayList();
	 ArrayList diskEnclosurePSList = new ArrayList();
	 ArrayList diskEnclosureFanList = new ArrayList();
	 ArrayList diskEnclosureFCList = new ArrayList();
	 
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("EVARaidDiskEnclosure"));
	 selectQuery.addSelectColumn(new Column("EVARaidDiskEnclosure", "ENCLOSURE_NAME"));
	    Criteria criteria = new Criteria(new Column("EVARaidDiskEnclosure", "DEVICE_ID"),deviceId, 0);
	    selectQuery.setCriteria(criteria);	    
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    try {
	        while(ds.next()) {
	        	String enclosureName = ds.getValue(1).toString();
	        	Map params = new HashMap();
	        
	        	diskenclosureinfo_list.add(params);
	        }                
	   } catch (Exception e) {
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }
	 request.setAttribute("diskenclosureinfo_list",diskenclosureinfo_list);
}
 
 
 /**
  * Every sensor row of the device, each as Properties holding ENCLOSURE_NAME, SENSOR_NAME,
  * SENSOR_STATUS and SENSOR_TMP as plain strings without severity icons. Every selected column
  * must be non-null: a null value throws NullPointerException at toString and ends the whole list.
  */
 public ArrayList getDiskEnclosureSensorListForPDF(String raidDeviceId) throws Exception {
     String table = "HPEVADiskEnclosureSensor";
     String[] sensorTable = {"ENCLOSURE_NAME","SENSOR_NAME","SENSOR_STATUS","SENSOR_TMP"};
     ArrayList diskEnclosureSensorList = new ArrayList();
     RelationalAPI relApi = RelationalAPI.getInstance();
     SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
     for(int i=0;i<sensorTable.length;i++){
     	selectQuery.addSelectColumn( new Column(table,sensorTable[i]));
     }
    
     Column column = new Column(table, "DEVICE_ID");
     Criteria criteria = new Criteria(column, raidDeviceId, 0);
     selectQuery.setCriteria(criteria);
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
     ClientStore.printSql(selectQuery);
     try {
         while(ds.next()){
         	Properties sensorProps = new Properties();                 	
         	sensorProps.setProperty("ENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString());
         	sensorProps.setProperty("SENSOR_NAME",ds.getValue("SENSOR_NAME").toString());
         	sensorProps.setProperty("SENSOR_STATUS",ds.getValue("SENSOR_STATUS").toString());
         	sensorProps.setProperty("SENSOR_TMP",ds.getValue("SENSOR_TMP").toString());     
         	diskEnclosureSensorList.add(sensorProps);
         }
     } catch (Exception e) {
         throw e;
     }finally{
         if(ds != null) {
             ds.close();
         }
     }
     return diskEnclosureSensorList;
 }
 
 /**
  * Every power supply row of the device with ENCLOSURE_NAME, PS_NAME, OUTPUT_VOLTAGE and
  * OUTPUT_CURRENT as plain text; unlike getEnclosurePSList it adds no severity icons and reads no
  * severity columns.
  */
 public ArrayList getDiskEnclosurePSListForPDF(String raidDeviceId) throws Exception {
     String table = "HPEVADiskEnclosurePSRow";
     String[] psTable = {"ENCLOSURE_NAME","PS_NAME","OUTPUT_VOLTAGE","OUTPUT_CURRENT"};
     ArrayList diskEnclosurePSList = new ArrayList();
     RelationalAPI relApi = RelationalAPI.getInstance();
     SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
     for(int i=0;i<psTable.length;i++){
     	selectQuery.addSelectColumn( new Column(table,psTable[i]));
     }
    
     Column column = new Column(table, "DEVICE_ID");
     Criteria criteria = new Criteria(column, raidDeviceId, 0);
     selectQuery.setCriteria(criteria);
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
     ClientStore.printSql(selectQuery);
     try {
         while(ds.next()){
         	Properties psProps = new Properties();                 	
         	psProps.setProperty("ENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString());
         	psProps.setProperty("PS_NAME",ds.getValue("PS_NAME").toString());         	
         	psProps.setProperty("OUTPUT_VOLTAGE",ds.getValue("OUTPUT_VOLTAGE").toString());     
         	psProps.setProperty("OUTPUT_CURRENT",ds.getValue("OUTPUT_CURRENT").toString());
         	diskEnclosurePSList.add(psProps);
         }
     } catch (Exception e) {
         throw e;
     }finally{
         if(ds != null) {
             ds.close();
         }
     }
     return diskEnclosurePSList;
 }
 
 /**
  * Every fan row of the device with its enclosure name and the five fan columns, all stored as
  * strings; null columns end the list with NullPointerException.
  */
 public ArrayList getDiskEnclosureFanListForPDF(String raidDeviceId) throws Exception {
     String table = "HPEVADiskEnclosureFan";
     String[] fanTable = {"ENCLOSURE_NAME","FAN_NAME","OPER_STATE","FAILURE_PREDICTED","REQUESTED_SPEED","ACTUAL_SPEED"};
     ArrayList diskEnclosureFanList = new ArrayList();
     RelationalAPI relApi = RelationalAPI.getInstance();
     SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
     for(int i=0;i<fanTable.length;i++){
     	selectQuery.addSelectColumn( new Column(table,fanTable[i]));
     }
    
     Column column = new Column(table, "DEVICE_ID");
     Criteria criteria = new Criteria(column, raidDeviceId, 0);
     selectQuery.setCriteria(criteria);
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
     ClientStore.printSql(selectQuery);
     try {
         while(ds.next()){
         	Properties fanProps = new Properties();                 	
         	fanProps.setProperty("ENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString());         	
         	fanProps.setProperty("FAN_NAME",ds.getValue("FAN_NAME").toString());     
         	fanProps.setProperty("OPER_STATE",ds.getValue("OPER_STATE").toString());
         	fanProps.setProperty("FAILURE_PREDICTED",ds.getValue("FAILURE_PREDICTED").toString());
         	fanProps.setProperty("REQUESTED_SPEED",ds.getValue("REQUESTED_SPEED").toString());
         	fanProps.setProperty("ACTUAL_SPEED",ds.getValue("ACTUAL_SPEED").toString());     
         	diskEnclosureFanList.add(fanProps);
         }
     } catch (Exception e) {
         throw e;
     }finally{
         if(ds != null) {
             ds.close();
         }
     }
     return diskEnclosureFanList;
 }
 
 /**
  * Every Fibre Channel port row of the device with its enclosure name and the seven port columns
  * as strings, under the same non-null rule.
  */
 public ArrayList getDiskEnclosureFCPortListForPDF(String raidDeviceId) throws Exception {
     String table = "HPEVADiskEnclosureFCPort";
     String[] fcportTable = {"ENCLOSURE_NAME","PORT_NAME","OPER_STATE","FAILURE_PREDICTED","SWAP_BIT","OUTPUT_LINK","INPUT_LINK","ENABLED_DISABLED"};
     ArrayList diskEnclosureFCPortList = new ArrayList();
     RelationalAPI relApi = RelationalAPI.getInstance();
     SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
     for(int i=0;i<fcportTable.length;i++){
     	selectQuery.addSelectColumn( new Column(table,fcportTable[i]));
     }
    
     Column column = new Column(table, "DEVICE_ID");
     Criteria criteria = new Criteria(column, raidDeviceId, 0);
     selectQuery.setCriteria(criteria);
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
     ClientStore.printSql(selectQuery);
     try {
         while(ds.next()){
         	Properties fcportProps = new Properties();                 	
         	fcportProps.setProperty("ENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString());         	
         	fcportProps.setProperty("PORT_NAME",ds.getValue("PORT_NAME").toString());     
         	fcportProps.setProperty("OPER_STATE",ds.getValue("OPER_STATE").toString());
         	fcportProps.setProperty("FAILURE_PREDICTED",ds.getValue("FAILURE_PREDICTED").toString());
         	fcportProps.setProperty("SWAP_BIT",ds.getValue("SWAP_BIT").toString());
         	fcportProps.setProperty("OUTPUT_LINK",ds.getValue("OUTPUT_LINK").toString());
         	fcportProps.setProperty("INPUT_LINK",ds.getValue("INPUT_LINK").toString());
         	fcportProps.setProperty("ENABLED_DISABLED",ds.getValue("ENABLED_DISABLED").toString());     
         	diskEnclosureFCPortList.add(fcportProps);
         }
     } catch (Exception e) {
         throw e;
     }finally{
         if(ds != null) {
             ds.close();
         }
     }
     return diskEnclosureFCPortList;
 }
 
 
 /**
  * Virtual disk rows of the device with four columns plus DISPLAYVDISK_NAME; virtualDiskPage and
  * exportPdfPage both use this list under the attribute virtualDiskList.
  */
 public List getHPEVAVirtualDisk(String raidDeviceId) throws Exception{
	 	String table = "HPEVARaidVDisk";	 	
	    String[] vdiskTable = {"VDISK_NAME","REDUNDANCY","FAMILY_NAME","OPER_STATE"};
	    ArrayList virtualDiskList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<vdiskTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,vdiskTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties virtualDiskProps = new Properties();                 	
            	virtualDiskProps.put("VDISK_NAME",ds.getValue("VDISK_NAME").toString());         	
            	virtualDiskProps.put("REDUNDANCY",ds.getValue("REDUNDANCY").toString());     
            	virtualDiskProps.put("FAMILY_NAME",ds.getValue("FAMILY_NAME").toString());
            	virtualDiskProps.put("OPER_STATE",ds.getValue("OPER_STATE").toString());
            	// In the Java literal each doubled backslash pair is one escaped backslash in the
            	// regex, so the pattern matches the literal text backslash, Virtual_Disks,
            	// backslash. Example: a stored "\Virtual_Disks\Vol1" becomes "Vol1"; a name
            	// without that text is kept whole.
            	virtualDiskProps.put("DISPLAYVDISK_NAME",ds.getValue("VDISK_NAME").toString().replaceAll("\\\\Virtual_Disks\\\\",""));
            	virtualDiskList.add(virtualDiskProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return virtualDiskList;
 	}
 
 /**
  * Joins DiskDrive with HPEVADisk, pairing RAID_ID with DEVICE_ID and DISK_IDENTIFIER with
  * DISK_NAME, and adds the EVA disk's OCCUPANCY as the fifth column. Values are read by position 1
  * to 5 in the order the columns are added, so reordering diskTable changes which key each value
  * lands under.
  */
 public List getHPEVARaidDiskDrives(String raidDeviceId) throws Exception{
	 	String table = "DiskDrive";	 	
	    String[] diskTable = {"DISK_IDENTIFIER","DISK_MODEL","DISK_STATE","DISK_CAPACITY"};
	    ArrayList diskDrivesList = new ArrayList();
	    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<diskTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,diskTable[i]));
        }
        selectQuery.addSelectColumn(new Column("HPEVADisk","OCCUPANCY"));
        Join join = new Join(new Table("DiskDrive"), new Table("HPEVADisk"),new String[] { "RAID_ID", "DISK_IDENTIFIER" },new String[] { "DEVICE_ID", "DISK_NAME" }, 2);
        selectQuery.addJoin(join);
       
        Column column = new Column(table, "RAID_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties diskdriveProps = new Properties();                 	
            	diskdriveProps.put("DISK_IDENTIFIER",ds.getValue(1).toString());         	
            	diskdriveProps.put("DISK_MODEL",ds.getValue(2).toString());     
            	diskdriveProps.put("DISK_STATE",ds.getValue(3).toString());
            	String capacity = null;
            	// Keeps the text before the first "G", or, when there is none or it is empty,
            	// before the first "T". Example: "300 GB" gives "300 " and then 300.0; "2 TB" has
            	// no G, so it gives "2 " and then 2.0. A value with neither letter leaves capacity
            	// null and trim throws NullPointerException; non-numeric text throws
            	// NumberFormatException; either one ends the whole list.
            	String cap  = (ds.getValue("DISK_CAPACITY").toString());
    			int gb = cap.indexOf("G");
    			if(gb!=-1){
    				capacity = cap.substring(0,gb);
    			}
    			if(capacity==null || capacity.equals("")){
    				int tb = cap.indexOf("T");
    				if(tb!=-1){
    					capacity = cap.substring(0,tb);
    				}			
    			}
    			SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
    			diskdriveProps.put("DISK_CAPACITY",sancapacity);
            	diskdriveProps.put("OCCUPANCY",ds.getValue(5).toString());
            	
            	// The Java literal is one backslash; the display name is the text after the last
            	// one. Example: "a\b\Disk 001" gives "Disk 001". With no backslash lastIndex is -1
            	// and the whole identifier is kept.
            	int lastIndex = ds.getValue(1).toString().lastIndexOf("\\");            	
            	diskdriveProps.put("DISPLAYDISK_NAME",ds.getValue(1).toString().substring(lastIndex+1,ds.getValue(1).toString().length()));
            	diskDrivesList.add(diskdriveProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
        
        return diskDrivesList;
	 }
 
 /**
  * LUN rows of the device. The prefixes are removed from the stored values themselves, with no
  * separate display keys: "\Hosts\" from LUN_NAME and STORAGECLIENT_NAME, "\Virtual Disks\" from
  * STORAGE_NAME.
  */
 public List getHPEVALunInfoList(String raidDeviceId) throws Exception{
	 	String table = "HPEVARaidLUN";	 	
	    String[] lunTable = {"LUN_NAME","STORAGE_NAME","STORAGECLIENT_NAME","ID"};
	    ArrayList luninfoList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<lunTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,lunTable[i]));
        }      
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties lunProps = new Properties();                 	
            	lunProps.put("LUN_NAME",((ds.getValue("LUN_NAME").toString()).replaceAll("\\\\Hosts\\\\","")));         	
            	// This pattern has a space between the two words, so it matches only that exact
            	// spelling of the prefix.
            	lunProps.put("STORAGE_NAME",(ds.getValue("STORAGE_NAME").toString()).replaceAll("\\\\Virtual Disks\\\\",""));
            	lunProps.put("STORAGECLIENT_NAME",(ds.getValue("STORAGECLIENT_NAME").toString()).replaceAll("\\\\Hosts\\\\",""));
            	lunProps.put("ID",ds.getValue("ID").toString());
            	luninfoList.add(lunProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return luninfoList;
 	}
 
 /**
  * Host rows of the device with HOST_NAME, IPADDRESS, STATUS and a DISPLAYHOST_NAME holding the
  * text after the last backslash of HOST_NAME, e.g. "\Hosts\web01" gives "web01".
  */
 public List getHostList(String raidDeviceId) throws Exception{
	 	String table = "HPEVARaidHost";	 	
	    String[] hostTable = {"HOST_NAME","IPADDRESS","STATUS"};
	    ArrayList hostList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<hostTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,hostTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties hostProps = new Properties();                 	
            	hostProps.put("HOST_NAME",ds.getValue("HOST_NAME").toString());         	
            	hostProps.put("IPADDRESS",ds.getValue("IPADDRESS").toString());     
            	hostProps.put("STATUS",ds.getValue("STATUS").toString());
            	// The put two lines below uses the same key and replaces this value, so the
            	// display name kept is the last-backslash form.
            	hostProps.put("DISPLAYHOST_NAME",(ds.getValue("HOST_NAME").toString()).replaceAll("Hosts",""));
            	int lastIndex = ds.getValue("HOST_NAME").toString().lastIndexOf("\\");            	
            	hostProps.put("DISPLAYHOST_NAME",ds.getValue("HOST_NAME").toString().substring(lastIndex+1,ds.getValue("HOST_NAME").toString().length()));
            	hostList.add(hostProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return hostList;
 	}
 
 /**
  * Disk group rows of the device; TOTAL_CAPACITY and OCCUPANCY are stored as SanCapacitySort
  * numbers rather than strings, and a DISPLAYDISKGROUP_NAME is added.
  */
 public List getHPEVADiskGroup(String raidDeviceId) throws Exception{
	 	String table = "HPEVARaidDiskGroup";	 	
	    String[] diskGroupTable = {"DISKGROUP_NAME","OPER_STATE","TOTAL_CAPACITY","OCCUPANCY"};
	    ArrayList diskGroupList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<diskGroupTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,diskGroupTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties diskGroupProps = new Properties();                 	
            	diskGroupProps.put("DISKGROUP_NAME",ds.getValue("DISKGROUP_NAME").toString());         	
            	diskGroupProps.put("OPER_STATE",ds.getValue("OPER_STATE").toString());
            	String capacity = null;
            	// Same G-then-T rule as in getHPEVARaidDiskDrives: "1200 GB" gives 1200.0; a value
            	// with neither letter or with non-numeric text throws and ends the whole list.
            	String cap  = (ds.getValue("TOTAL_CAPACITY").toString());
    			int gb = cap.indexOf("G");
    			if(gb!=-1){
    				capacity = cap.substring(0,gb);
    			}
    			if(capacity==null || capacity.equals("")){
    				int tb = cap.indexOf("T");
    				if(tb!=-1){
    					capacity = cap.substring(0,tb);
    				}			
    			}
    			SanCapacitySort sancapacity = new SanCapacitySort(new Double(capacity.trim()));
    			diskGroupProps.put("TOTAL_CAPACITY",sancapacity);
            	String occupy = null;
            	// OCCUPANCY is parsed on its own with the same rule, so a failure in this column
            	// also ends the list even when TOTAL_CAPACITY parsed.
            	String occap = ds.getValue("OCCUPANCY").toString();
            	int ogb = occap.indexOf("G");
    			if(ogb!=-1){
    				occupy = occap.substring(0,ogb);
    			}			
    			if(occupy==null || occupy.equals("")){
    				int tb = occap.indexOf("T");
    				if(tb!=-1){
    					occupy = occap.substring(0,tb);
    				}			
    			}
    			SanCapacitySort occupy_capacity = new SanCapacitySort(new Double(occupy.trim()));
    			diskGroupProps.put("OCCUPANCY",occupy_capacity);
            	
            	int lastIndex = ds.getValue("DISKGROUP_NAME").toString().lastIndexOf("\\");            	
            	diskGroupProps.put("DISPLAYDISKGROUP_NAME",ds.getValue("DISKGROUP_NAME").toString().substring(lastIndex+1,ds.getValue("DISKGROUP_NAME").toString().length()));
            	
            	diskGroupList.add(diskGroupProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return diskGroupList;
 	}
 
 /**
  * Enclosure rows of the device with ENCLOSURE_NAME, SHELF_ID and DISPLAYENCLOSURE_NAME.
  */
 public List getHPEVADiskEnclosureInfo(String raidDeviceId) throws Exception{
	 	String table = "EVARaidDiskEnclosure";	 	
	    String[] diskEnclosureTable = {"ENCLOSURE_NAME","SHELF_ID"};
	    ArrayList diskEnclosureList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<diskEnclosureTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,diskEnclosureTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties diskEnclosureProps = new Properties();                 	
            	diskEnclosureProps.put("ENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString());         	
            	diskEnclosureProps.put("SHELF_ID",ds.getValue("SHELF_ID").toString());
            	// The index comes from the stored Properties copy and the substring from the
            	// DataSet value; both are the same string, so the cut lands after its last
            	// backslash.
            	int lastIndex = diskEnclosureProps.getProperty("ENCLOSURE_NAME").toString().lastIndexOf("\\");            	
            	diskEnclosureProps.put("DISPLAYENCLOSURE_NAME",ds.getValue("ENCLOSURE_NAME").toString().substring(lastIndex+1,ds.getValue("ENCLOSURE_NAME").toString().length()));
            	diskEnclosureList.add(diskEnclosureProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return diskEnclosureList;
 	}
 
 
 
 /**
  * Writes the array's HPEVARaid fields plus the FcInfo WWN into the given map, keyed by the column
  * names the DataSet reports, and returns that same map. The join pairs DEVICE_ID with DEVICE_ID.
  * If no row matches, the map comes back unchanged; if several come back, each row overwrites the
  * previous one and the last row's values stay.
  */
 public java.util.Map fetchHPRaidDeviceInfo(String raidDeviceId, java.util.Map map) throws Exception {
	 SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaid"));
	 String [] raidDetail = {"NAME", "LICENSES","OPER_STATE", "TOTAL_STORAGE_SPACE","USED_SPACE","AVAILABLE_SPACE","ADDITION_POLICY","CONSOLE_LUNID","CONTROLLER_TIME","ID","ELEMENT_REFRESH_STATUS","COMMENTS"};
	 for(int i=0;i<raidDetail.length;i++){
	    	selectQuery.addSelectColumn( new Column("HPEVARaid",raidDetail[i]));
	    }
	 selectQuery.addSelectColumn(new Column("FcInfo","WWN"));
	 Join join = new Join(new Table("HPEVARaid"), new Table("FcInfo"),new String[] { "DEVICE_ID", "DEVICE_ID" },new String[] { "DEVICE_ID", "DEVICE_ID" }, 2);
     selectQuery.addJoin(join);
    
	    Criteria criteria = new Criteria(new Column("HPEVARaid", "DEVICE_ID"),raidDeviceId, 0);
	    selectQuery.setCriteria(criteria);
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	    ClientStore.printSql(selectQuery);
	    try {
	        while(ds.next()) {
	        	// The limit 13 equals the 12 names in raidDetail plus WWN; a column added to
	        	// raidDetail without raising it is selected but never copied into the map.
	        	for (int i = 0; i<13;i++)
	        	{
	        	String label = ds.getColumnName(i+1);
	        	// Null and empty values both become "Not Available", so the view never gets an
	        	// empty string for these keys; e.g. a null COMMENTS is stored as "Not Available".
	        	String value = "Not Available";
	        		if(ds.getValue(i+1) != null)
	        		{
	        		value = ds.getValue(i+1).toString();
	        		if(value.equals(""))
	        		{
	        			value = "Not Available";
	        		}
	        		}
	        	map.put(label, value);
	        	}
	        }                
	   } catch (Exception e) {
	        throw e;
	   } finally {
	        if(ds != null) {
	            ds.close();
	        }
	   }	 
	   return map;
 }
  
  /**
   * Detail of one virtual disk chosen by device id and VDISK_NAME: the 21 columns are copied into
   * the given map with the "Not Available" rule, DISPLAYVDISK_NAME is added, and the same map is
   * returned. The loop limit 21 must match vdiskDetail's length. If no row matches, the map is
   * returned unchanged.
   */
  public java.util.Map getHPEVAVirtualDiskDetails(java.util.Map map, String raidDeviceId, String vdiskName, HttpServletRequest request) throws Exception
     {
	  SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidVDisk"));
	  String[] vdiskDetail = {"VDISK_NAME","FAMILY_NAME","HEX_UUID","WWLUN_NAME","DISK_TYPE","DISK_GROUP","CAPACITY_REQ","CAPACITY_USED","OS_UNITID","REDUNDANCY","READ_CACHE","WRITE_CACHE","WRITE_PROTECT","REMOTE_VDISK","CREATED_TIME","OPER_STATE","COMMENTS","ID","PREFERRED_PATH","SHARING_RELATIONSHIP","ENABLE_DISABLE"};
	  for(int i=0;i<vdiskDetail.length;i++){
	      selectQuery.addSelectColumn( new Column("HPEVARaidVDisk",vdiskDetail[i]));
	      }
	  Criteria criteria = new Criteria(new Column("HPEVARaidVDisk", "DEVICE_ID"),raidDeviceId, 0);
	  criteria = criteria.and(new Criteria(new Column("HPEVARaidVDisk", "VDISK_NAME"),vdiskName, 0));
	  selectQuery.setCriteria(criteria);
	  RelationalAPI relApi = RelationalAPI.getInstance();
	  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	  ClientStore.printSql(selectQuery);
	  try {
	        while(ds.next()) {
	        	for (int i = 0; i<21;i++)
	        	{
	        	String label = ds.getColumnName(i+1);
	        	String value = "Not Available";
	        		if(ds.getValue(i+1) != null)
	        		{
	        		value = ds.getValue(i+1).toString();
	        		if(value.equals(""))
	        		{
	        			value = "Not Available";
	        		}
	        		}
	        	map.put(label, value);
	        	}
	        	// VDISK_NAME is in the map at this point because it is the first selected column;
	        	// a null name is already "Not Available" and passes through the replace unchanged.
	        	String vdiskNameFull = map.get("VDISK_NAME").toString();
	        	map.put("DISPLAYVDISK_NAME",vdiskNameFull.replaceAll("\\\\Virtual_Disks\\\\",""));
	        }                
	   } catch (Exception e) 
	   {
	        throw e;
	   } 
	   finally {
	        if(ds != null) 
	        {
	            ds.close();
	        }
	   }	 	   
	  return map;
     }
  
  /**
   * Detail of one disk chosen by device id and DISK_NAME: 17 columns with the "Not Available" rule
   * plus DISPLAYDISK_NAME. The loop limit 17 must match evaDiskTable's length.
   */
  public java.util.Map getHPEVADiskDriveDetails(java.util.Map map, String raidDeviceId, String diskId, HttpServletRequest request) throws Exception
  {
	  SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVADisk"));
	  String[] evaDiskTable = {"DISK_NAME","REQUESTED_USAGE","ACTUAL_USAGE","DISK_GROUP","FORMATTED_CAPACITY","OCCUPANCY","TYPE","MANUFACTURER","MODEL_NUMBER","FIRMWARE_REVISION","COMMENTS","ID","OPERATIONAL_STATE","MIGRATION_STATE","FAILURE_PREDICTION","MEDIA_ACCESSIBLE","LOOP_PAIR"};
	  for(int i=0;i<evaDiskTable.length;i++){
	       selectQuery.addSelectColumn( new Column("HPEVADisk",evaDiskTable[i]));
	       }
	  Criteria criteria = new Criteria(new Column("HPEVADisk", "DEVICE_ID"),raidDeviceId, 0);
	  criteria = criteria.and(new Criteria(new Column("HPEVADisk", "DISK_NAME"),diskId, 0));
	  selectQuery.setCriteria(criteria);
	  RelationalAPI relApi = RelationalAPI.getInstance();
	  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	  ClientStore.printSql(selectQuery);
	  try {
	        while(ds.next()) {
	        	for (int i = 0; i<17;i++)
	        	{
	        	String label = ds.getColumnName(i+1);
	        	String value = "Not Available";
	        		if(ds.getValue(i+1) != null)
	        		{
	        		value = ds.getValue(i+1).toString();
	        		if(value.equals(""))
	        		{
	        			value = "Not Available";
	        		}
	        		}
	        	map.put(label, value);
	        	}
	        	// DISK_NAME is never null here because the loop replaced a null with "Not
	        	// Available"; a name without a backslash is kept whole.
	        	String diskName = (String)map.get("DISK_NAME");
            	int lastIndex = diskName.lastIndexOf("\\");            	
            	map.put("DISPLAYDISK_NAME",diskName.substring(lastIndex+1,diskName.length()));
	        }                
	   } catch (Exception e) 
	   {
	        throw e;
	   } 
	   finally {
	        if(ds != null) 
	        {
	            ds.close();
	        }
	   }
	 return map;
	}
  
  /**
   * Detail of one host chosen by device id and HOST_NAME: six columns with the "Not Available"
   * rule plus DISPLAYHOST_NAME. The loop limit 6 must match hostDetails' length.
   */
  public java.util.Map getHPEVARaidHostDetails(java.util.Map map, String raidDeviceId, String hostId, HttpServletRequest request) throws Exception
  {
	  String table = "HPEVARaidHost";	 	
	    String[] hostDetails = {"HOST_NAME","IPADDRESS","STATUS","OPERATING_SYSTEM","COMMENTS","ID"};
	    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<hostDetails.length;i++){
        	selectQuery.addSelectColumn( new Column(table,hostDetails[i]));
        }
       
        Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),raidDeviceId, 0);
  	    criteria = criteria.and(new Criteria(new Column(table, "HOST_NAME"),hostId, 0));
  	    selectQuery.setCriteria(criteria);
  	    RelationalAPI relApi = RelationalAPI.getInstance();
  	    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
  	    ClientStore.printSql(selectQuery);
  	    try {
  	        while(ds.next()) {
  	        	for (int i = 0; i<6;i++)
  	        	{
  	        	String label = ds.getColumnName(i+1);
  	        	String value = "Not Available";
  	        		if(ds.getValue(i+1) != null)
  	        		{
  	        		value = ds.getValue(i+1).toString();
  	        		if(value.equals(""))
  	        		{
  	        			value = "Not Available";
  	        		}
  	        		}
  	        	map.put(label, value);
  	        	}
  	        	// Cuts the host name after its last backslash, e.g. "\Hosts\web01" gives "web01".
  	        	String hostName = map.get("HOST_NAME").toString();
	        	int lastIndex = hostName.lastIndexOf("\\");            	
				map.put("DISPLAYHOST_NAME",hostName.substring(lastIndex+1,hostName.length()));
  	        	
  	        }                
  	   } catch (Exception e) 
  	   {
  	        throw e;
  	   } 
  	   finally {
  	        if(ds != null) 
  	        {
  	            ds.close();
  	        }
  	   }
	  return map;
  	}
  
  /**
   * Detail of one disk group chosen by device id and DISKGROUP_NAME: 15 columns with the "Not
   * Available" rule plus DISPLAYDISKGROUP_NAME. Capacities stay strings here, unlike the
   * SanCapacitySort values of getHPEVADiskGroup. The loop limit 15 must match diskGroupDetail's
   * length.
   */
  public java.util.Map getHPEVADiskGroupDetails(java.util.Map map, String raidDeviceId, String diskGroupName, HttpServletRequest request) throws Exception
  {
	  SelectQuery selectQuery = new SelectQueryImpl(new Table("HPEVARaidDiskGroup"));
	  String[] diskGroupDetail = {"DISKGROUP_NAME","OPER_STATE","TOTAL_DISKS","TOTAL_CAPACITY","OCCUPANCY","OCCUPANCY_ALARMLEVEL","DISKGROUP_DISKTYPE","DISKFAILURE_PROTECTIONLEVEL","ACTUAL_PROTECTIONLEVEL","REQUESTED_PROTECTIONLEVEL","LEVELING_STATE","LEVELING_PROGRESS","RSS_DISKSTATE","COMMENTS","ID"};
	  for(int i=0;i<diskGroupDetail.length;i++){
	       selectQuery.addSelectColumn( new Column("HPEVARaidDiskGroup",diskGroupDetail[i]));
	       }
	  Criteria criteria = new Criteria(new Column("HPEVARaidDiskGroup", "DEVICE_ID"),raidDeviceId, 0);
	  criteria = criteria.and(new Criteria(new Column("HPEVARaidDiskGroup", "DISKGROUP_NAME"),diskGroupName, 0));
	  selectQuery.setCriteria(criteria);
	  RelationalAPI relApi = RelationalAPI.getInstance();
	  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	  ClientStore.printSql(selectQuery);
	  try {
	        while(ds.next()) {
	        	for (int i = 0; i<15;i++)
	        	{
	        	String label = ds.getColumnName(i+1);
	        	String value = "Not Available";
	        		if(ds.getValue(i+1) != null)
	        		{
	        		value = ds.getValue(i+1).toString();
	        		if(value.equals(""))
	        		{
	        			value = "Not Available";
	        		}
	        		}
	        	map.put(label, value);
	        	}
	        	String diskGroupFullName = map.get("DISKGROUP_NAME").toString();
	        	int lastIndex = diskGroupFullName.lastIndexOf("\\");            	
            	map.put("DISPLAYDISKGROUP_NAME",diskGroupFullName.substring(lastIndex+1,diskGroupFullName.length()));
	        }                
	   } catch (Exception e) 
	   {
	        throw e;
	   } 
	   finally {
	        if(ds != null) 
	        {
	            ds.close();
	        }
	   }
	  return map;
  }
  
  /**
   * Detail of one enclosure chosen by device id and ENCLOSURE_NAME: 11 columns with the "Not
   * Available" rule plus DISPLAYENCLOSURE_NAME. The loop limit 11 must match diskEnclosureDetail's
   * length.
   */
  public java.util.Map getHPEVADiskEnclosureDetails(java.util.Map map, String raidDeviceId, String diskEnclosureName, HttpServletRequest request) throws Exception
  {
	  SelectQuery selectQuery = new SelectQueryImpl(new Table("EVARaidDiskEnclosure"));
	  String[] diskEnclosureDetail = {"ENCLOSURE_NAME","SHELF_ID","CABINET_SLOTID","CABINET_ID","LOOP_PAIR","EMU_OPERSTATE","EMU_FIRMWAREVERSION","PS_1_OPERSTATE","PS_1_FAILUREPREDICTED","PS_2_OPERSTATE","PS_2_FAILUREPREDICTED"};
	  for(int i=0;i<diskEnclosureDetail.length;i++){
	       selectQuery.addSelectColumn( new Column("EVARaidDiskEnclosure",diskEnclosureDetail[i]));
	       }
	  Criteria criteria = new Criteria(new Column("EVARaidDiskEnclosure", "DEVICE_ID"),raidDeviceId, 0);
	  criteria = criteria.and(new Criteria(new Column("EVARaidDiskEnclosure", "ENCLOSURE_NAME"),diskEnclosureName, 0));
	  selectQuery.setCriteria(criteria);
	  RelationalAPI relApi = RelationalAPI.getInstance();
	  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	  ClientStore.printSql(selectQuery);
	  try {
	        while(ds.next()) {
	        	for (int i = 0; i<11;i++)
	        	{
	        	String label = ds.getColumnName(i+1);
	        	String value = "Not Available";
	        		if(ds.getValue(i+1) != null)
	        		{
	        		value = ds.getValue(i+1).toString();
	        		if(value.equals(""))
	        		{
	        			value = "Not Available";
	        		}
	        		}
	        	map.put(label, value);
	        	}
	        	String enclosureFullName = map.get("ENCLOSURE_NAME").toString();
	        	int lastIndex = enclosureFullName.lastIndexOf("\\");            	
            	map.put("DISPLAYENCLOSURE_NAME",enclosureFullName.substring(lastIndex+1,enclosureFullName.length()));
	        }                
	   } catch (Exception e) 
	   {
	        throw e;
	   } 
	   finally {
	        if(ds != null) 
	        {
	            ds.close();
	        }
	   }
	  return map;
  }
  
  
  
  /**
   * Power supplies of one enclosure. OUTPUT_VOLTAGE and OUTPUT_CURRENT are each stored as an icon
   * tag from getSeverityImage, a space and the value, with the icon chosen by VOLTAGE_SEVERITY or
   * CURRENT_SEVERITY; the two severity columns are read but not stored as keys.
   */
  public ArrayList getEnclosurePSList(String raidDeviceId,String diskEnclosureName) throws Exception{
	 	String table = "HPEVADiskEnclosurePSRow";	 
	 	String[] psTable = {"PS_NAME","OUTPUT_VOLTAGE","OUTPUT_CURRENT","VOLTAGE_SEVERITY","CURRENT_SEVERITY"};
	    ArrayList psList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<psTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,psTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "ENCLOSURE_NAME"),diskEnclosureName, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties psProps = new Properties();                 	
            	psProps.put("PS_NAME",ds.getValue("PS_NAME").toString());         	
            	// Integer.parseInt needs the severity text to be a plain whole number: "4" gives
            	// the warning icon, while text with spaces or a null column throws and ends the
            	// list.
            	psProps.put("OUTPUT_VOLTAGE",getSeverityImage(Integer.parseInt((ds.getValue("VOLTAGE_SEVERITY").toString())))+" "+ds.getValue("OUTPUT_VOLTAGE").toString());     
            	psProps.put("OUTPUT_CURRENT",getSeverityImage(Integer.parseInt((ds.getValue("CURRENT_SEVERITY").toString())))+" "+ds.getValue("OUTPUT_CURRENT").toString());
            	psList.add(psProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return psList;
 	}
  
  /**
   * Sensors of one enclosure; SENSOR_NAME is stored as the severity icon followed directly by the
   * name, with no space, and SENSOR_SEVERITY itself is not kept.
   */
  public ArrayList getEnclosureSensorList(String raidDeviceId,String diskEnclosureName) throws Exception{
		String table = "HPEVADiskEnclosureSensor";
		String [] enclosureSensorTable = {
				"SENSOR_NAME","SENSOR_STATUS","SENSOR_TMP","SENSOR_SEVERITY"};
		ArrayList enclosureSensorList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		for(int i=0;i<enclosureSensorTable.length;i++){
			selectQuery.addSelectColumn( new Column(table,enclosureSensorTable[i]));
		}
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, raidDeviceId, 0);
		criteria = criteria.and(new Criteria(new Column(table, "ENCLOSURE_NAME"),diskEnclosureName, 0));
		selectQuery.setCriteria(criteria);
		DataSet ds =  relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			while(ds.next()){
				Properties enclosureSensorProps = new Properties();
				enclosureSensorProps.put("SENSOR_NAME",getSeverityImage(Integer.parseInt((ds.getValue("SENSOR_SEVERITY").toString())))+ds.getValue("SENSOR_NAME").toString());
				enclosureSensorProps.put("SENSOR_STATUS",(ds.getValue("SENSOR_STATUS").toString()));
				enclosureSensorProps.put("SENSOR_TMP", ds.getValue("SENSOR_TMP").toString());
				enclosureSensorList.add(enclosureSensorProps);
			}
		}catch (Exception ex) {
			throw ex;
		}finally{
			if(ds!=null){
				ds.close();
			}
		}
		return enclosureSensorList;

}
  
  /**
   * Fibre Channel ports of one enclosure, seven columns each stored as strings; a null column ends
   * the list with NullPointerException.
   */
  public ArrayList getEnclosureFCPortList(String raidDeviceId,String diskEnclosureName) throws Exception{
	 	String table = "HPEVADiskEnclosureFCPort";	 
	 	String[] fcPortTable = {"PORT_NAME","OPER_STATE","FAILURE_PREDICTED","SWAP_BIT","OUTPUT_LINK","INPUT_LINK","ENABLED_DISABLED"};
	    ArrayList fcPortList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<fcPortTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,fcPortTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "ENCLOSURE_NAME"),diskEnclosureName, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties enclosureFCPortProps = new Properties();                 	
            	enclosureFCPortProps.put("PORT_NAME",ds.getValue("PORT_NAME").toString());         	
            	enclosureFCPortProps.put("OPER_STATE",ds.getValue("OPER_STATE").toString());     
            	enclosureFCPortProps.put("FAILURE_PREDICTED",ds.getValue("FAILURE_PREDICTED").toString());
            	enclosureFCPortProps.put("SWAP_BIT",ds.getValue("SWAP_BIT").toString());
            	enclosureFCPortProps.put("OUTPUT_LINK",ds.getValue("OUTPUT_LINK").toString());
            	enclosureFCPortProps.put("INPUT_LINK",ds.getValue("INPUT_LINK").toString());
            	enclosureFCPortProps.put("ENABLED_DISABLED",ds.getValue("ENABLED_DISABLED").toString());
            	fcPortList.add(enclosureFCPortProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return fcPortList;
 	}
  
  /**
   * Fans of one enclosure, five columns each stored as strings under the same non-null rule.
   */
  public ArrayList getEnclosureFanList(String raidDeviceId,String diskEnclosureName) throws Exception{
	 	String table = "HPEVADiskEnclosureFan";	 
	 	String[] fanTable = {"FAN_NAME","OPER_STATE","FAILURE_PREDICTED","REQUESTED_SPEED","ACTUAL_SPEED"};
	    ArrayList fanList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<fanTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,fanTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "ENCLOSURE_NAME"),diskEnclosureName, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties enclosureFanProps = new Properties();                 	
            	enclosureFanProps.put("FAN_NAME",ds.getValue("FAN_NAME").toString());         	
            	enclosureFanProps.put("OPER_STATE",ds.getValue("OPER_STATE").toString());     
            	enclosureFanProps.put("FAILURE_PREDICTED",ds.getValue("FAILURE_PREDICTED").toString());
            	enclosureFanProps.put("REQUESTED_SPEED",ds.getValue("REQUESTED_SPEED").toString());
            	enclosureFanProps.put("ACTUAL_SPEED",ds.getValue("ACTUAL_SPEED").toString());
            	fanList.add(enclosureFanProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return fanList;
 	}
  
  /**
   * Ports of one host, matched by device id and HOST_NAME, each with its name and PORT_WWN.
   */
  public ArrayList getHostPortList(String raidDeviceId,String hostId) throws Exception{
	 	String table = "HPEVAHostPort";	 
	 	String[] hostPortTable = {"HOST_NAME","PORT_NAME","PORT_WWN"};
	    ArrayList hostPortList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<hostPortTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,hostPortTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "HOST_NAME"),hostId, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties hostPortProps = new Properties();                 	
            	hostPortProps.put("HOST_NAME",ds.getValue("HOST_NAME").toString());         	
            	hostPortProps.put("PORT_NAME",ds.getValue("PORT_NAME").toString());     
            	hostPortProps.put("PORT_WWN",ds.getValue("PORT_WWN").toString());
            	hostPortList.add(hostPortProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return hostPortList;
 	}
  
  /**
   * Presentations of one host: for each, the PRESENTATION_ID, the LUN and the VDISK_NAME it
   * presents.
   */
  public ArrayList getHostPresentationList(String raidDeviceId,String hostId) throws Exception{
	 	String table = "HPEVAHostPortPresentation";	 
	 	String[] hostPortPresentationTable = {"HOST_NAME","PRESENTATION_ID","LUN","VDISK_NAME"};
	    ArrayList hostPortPresentationList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<hostPortPresentationTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,hostPortPresentationTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "HOST_NAME"),hostId, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties hostPortPresentationProps = new Properties();                 	
            	hostPortPresentationProps.put("HOST_NAME",ds.getValue("HOST_NAME").toString());         	
            	hostPortPresentationProps.put("PRESENTATION_ID",ds.getValue("PRESENTATION_ID").toString());     
            	hostPortPresentationProps.put("LUN",ds.getValue("LUN").toString());
            	hostPortPresentationProps.put("VDISK_NAME",ds.getValue("VDISK_NAME").toString());
            	hostPortPresentationList.add(hostPortPresentationProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return hostPortPresentationList;
 	}
  
  /**
   * Presentations of one virtual disk: for each, the STORAGECLIENT_NAME it is presented to, the
   * LUN and the PRESENTATION_NAME.
   */
  public ArrayList getVDiskPresentation(String raidDeviceId,String vdiskName) throws Exception{
	 	String table = "HPEVARaidVDiskPresentation";	 
	 	String[] vdiskPresentationTable = {"VDISK_NAME","STORAGECLIENT_NAME","LUN","PRESENTATION_NAME"};
	    ArrayList vdiskPresentationList = new ArrayList();
	    RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        for(int i=0;i<vdiskPresentationTable.length;i++){
        	selectQuery.addSelectColumn( new Column(table,vdiskPresentationTable[i]));
        }
       
        Column column = new Column(table, "DEVICE_ID");
        Criteria criteria = new Criteria(column, raidDeviceId, 0);
        criteria = criteria.and(new Criteria(new Column(table, "VDISK_NAME"),vdiskName, 0));
        selectQuery.setCriteria(criteria);
        DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        try {
            while(ds.next()){
            	Properties vdiskPresentationProps = new Properties();                 	
            	vdiskPresentationProps.put("VDISK_NAME",ds.getValue("VDISK_NAME").toString());         	
            	vdiskPresentationProps.put("STORAGECLIENT_NAME",ds.getValue("STORAGECLIENT_NAME").toString());     
            	vdiskPresentationProps.put("LUN",ds.getValue("LUN").toString());
            	vdiskPresentationProps.put("PRESENTATION_NAME",ds.getValue("PRESENTATION_NAME").toString());
            	vdiskPresentationList.add(vdiskPresentationProps);
            }
        } catch (Exception e) {
            throw e;
        }finally{
            if(ds != null) {
                ds.close();
            }
        }
       return vdiskPresentationList;
 	}
  
  /**
   * Loop rows of one disk matched by device id and DISK_NAME, seven columns each stored as
   * strings.
   */
  public ArrayList getDiskLoopList(String raidDeviceId,String diskId) throws Exception{
	  String table = "HPEVARaidDiskLoop";
	  String [] diskLoopTable = {"DISK_NAME","LOOP_NAME","LOOP_STATE","PORT_WORLD_WIDE_ID","ASSIGNED_LUN","LOOP_ID","LOOP_ALPA"};
	  ArrayList diskLoopList = new ArrayList();
	  RelationalAPI relApi = RelationalAPI.getInstance();
	  SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
      for(int i=0;i<diskLoopTable.length;i++){
      	selectQuery.addSelectColumn( new Column(table,diskLoopTable[i]));
      }
      Column column = new Column(table, "DEVICE_ID");
      Criteria criteria = new Criteria(column, raidDeviceId, 0);
      criteria = criteria.and(new Criteria(new Column(table, "DISK_NAME"),diskId, 0));
      selectQuery.setCriteria(criteria);
      DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
      ClientStore.printSql(selectQuery);
      try{
    	  while(ds.next()){
    		  Properties diskLoopProps = new Properties();            	  
    		  diskLoopProps.put("DISK_NAME",ds.getValue("DISK_NAME").toString());         	
    		  diskLoopProps.put("LOOP_NAME",ds.getValue("LOOP_NAME").toString());     
    		  diskLoopProps.put("LOOP_STATE",ds.getValue("LOOP_STATE").toString());
    		  diskLoopProps.put("PORT_WORLD_WIDE_ID",ds.getValue("PORT_WORLD_WIDE_ID").toString());
    		  diskLoopProps.put("ASSIGNED_LUN",ds.getValue("ASSIGNED_LUN").toString());
    		  diskLoopProps.put("LOOP_ID",ds.getValue("LOOP_ID").toString());
    		  diskLoopProps.put("LOOP_ALPA",ds.getValue("LOOP_ALPA").toString());
    		  diskLoopList.add(diskLoopProps);
    	  }
      }catch (Exception e) {
    	  throw e;
      }finally{
    	  if(ds!=null){
    		  ds.close();
    	  }
      }
    	return diskLoopList; 
	  
	  
  }
  /**
   * Controllers of the array: RaidController rows joined to SanManagedObject on DEVICE_ID for the
   * controller's NAME, and SanManagedObject joined to ManagedObject on NAME for its STATUS. Each
   * row becomes Properties keyed by the five column names, plus "status" and "nameStatus".
   */
  @Override
  public ArrayList fetchRaidControllerInfo(String name , String deviceId) throws Exception {
    SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
    selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
    selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
    selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
    selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));
    selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
    Join join = new Join(new Table("RaidController"), new Table("SanManagedObject"), new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);
    selectQuery.addJoin(join);
    join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" }, new String[] { "NAME" }, 2);
    selectQuery.addJoin(join);
    
    // The array id is matched against RAID_ID, while each controller's own DEVICE_ID is used only
    // for the join.
    Criteria criteria = new Criteria(new Column("RaidController", "RAID_ID"),deviceId, 0);
    selectQuery.setCriteria(criteria);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

    ArrayList raidControllerList = new ArrayList() ;
          try {
            while(ds.next())
            {  
                Properties raidControllerProp = new Properties();
              
              // Covers the five selected columns in order. Null values are skipped because
              // Properties, a Hashtable, throws NullPointerException on a null value, so a null
              // column leaves its key absent instead of ending the list.
              for(int i=0;i<5;i++){
                String columnName = ds.getColumnName(i+1).toString() ;
                Object value = ds.getValue(i+1);            
                if(value!=null)
                {
                  // Only NAME is shortened to the text after its last backslash, e.g. "a\b\c"
                  // gives "c"; the other columns are stored as the DataSet returns them.
                  if(columnName.equals("NAME"))
                  {
                    int slashIndex=value.toString().lastIndexOf("\\");
                    value = value.toString().substring(slashIndex+1,value.toString().length());
                  }
                  raidControllerProp.put(columnName,value);
                }              
              }
                // Column 5 is ManagedObject.STATUS, already stored under "STATUS" by the loop;
                // here it is stored again under lowercase "status", and the cast requires the
                // value to be an Integer.
                if(ds.getValue(5) != null)
                {
                  raidControllerProp.put("status",(Integer)ds.getValue(5));
                }
                // NAME is absent when its column was null, so controllerName can be null;
                // nameStatus is "" when status is missing, otherwise the SanNameStatus string.
                String controllerName = (String)raidControllerProp.get("NAME");
				Integer status = (Integer)raidControllerProp.get("status");
				String nameStatus = "";
				if(status != null)
				{
					nameStatus = new SanNameStatus(controllerName,status).toString();
				}
				raidControllerProp.put("nameStatus",nameStatus);
              raidControllerList.add(raidControllerProp);
            }          
          } catch (Exception e) {
            throw e;
          }finally{          
            if(ds != null) {
                ds.close();
            }
          }
      return raidControllerList;
  }
  
  
  /**
   * Maps a severity number to an HTML img tag that callers embed in Properties values: 1 gives the
   * critical icon, 4 the warning icon, and 5 or any other value, e.g. 2, the clear icon.
   */
  public String getSeverityImage(int severity){
		String img="";
		switch (severity) {
			case 1: 
				img = "<img src=\"/webclient/common/images/critical_icon.png\" border=\"0\">";			
				break;
			case 4: 
				img = "<img src=\"/webclient/common/images/warning_icon.png\" border=\"0\">";			
				break;
			case 5: 
				img = "<img src=\"/webclient/common/images/clear_icon.png\" border=\"0\">";			
				break;
			default:
				img = "<img src=\"/webclient/common/images/clear_icon.png\" border=\"0\">";
			 	break;
		    }
			
		
		return img;

	}
}
