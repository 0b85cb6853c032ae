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
import com.adventnet.san.utils.SSCSUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanCapacitySort;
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
 * <p>
 * This class displays the information related to LsiRaid Device.
 * <p>
 * The Structure of the URI is
 * http://ip_address/lsiraid.do?method=deviceInfoPage&name="uniqueName"
 */
public class LsiRaidAction extends RaidAction {

  /**
   * This is the path of the PDF layout used for all models other than "47".
   */
  public static String layout =
    "/webclient/common/conf/pdflayouts/inventory/lsi/LsiRaidDetailsLayout.xml";
  /**
   * This holds the path of the xml layout file.
   */
  public static String layoutSSCS =
    "/webclient/common/conf/pdflayouts/inventory/lsi/LsiSSCSRaidDetailsLayout.xml";

  /**
   * This method returns the RAID device information
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  @Override
  public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm) aForm).getMap();
    super.fetchGeneralDeviceInfo(map, deviceId);
    // The map is taken from the form again so that getWWN writes into the form's own map. That map
    // is the one DynaActionForm.getMap returns, and it backs the form properties.
    map = ((DynaActionForm) aForm).getMap();
    map = getWWN(map, deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    // Every device page sets the controller list, because the common page frame reads
    // "raidControllerList".
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    ArrayList diskList = super.fetchDiskList(name, deviceId);
    request.setAttribute("diskList", diskList);
    // "url" is the link target for this page, and it ends up as a request attribute.
    request.setAttribute("url", "/lsiraid.do?method=deviceInfoPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the RAID Device Product Info
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  @Override
  public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchProductInfo(aForm, deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    request.setAttribute("url", "/lsiraid_productinfo.do");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the RAID Device Tech Support Info
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  @Override
  public ActionForward techSupportInfoPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchTechSupportInfo(aForm, deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    request.setAttribute("url", "/lsiraid_techsupportinfo.do");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method updates the device location and returns the RAID device
   * information
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm) aForm).getMap();
    // The location is written first, so that the general info fetched afterwards already shows the
    // new value. The update is restricted to the row whose DEVICE_ID belongs to the named device.
    UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
    // DEVICE_LOCATION is taken from the submitted form map and must be a String. Any other type
    // fails this cast.
    updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION"));
    Column column = new Column("SanManagedObject", "DEVICE_ID");
    Criteria criteria = new Criteria(column, deviceId, 0);
    updateQuery.setCriteria(criteria);
    ClientStore.printSqlForUpdate(updateQuery);
    DataAccess.update(updateQuery);
    super.fetchGeneralDeviceInfo(map, deviceId);
    // As in deviceInfoPage, the WWN is put into the form's own map after the general info has been
    // loaded.
    map = ((DynaActionForm) aForm).getMap();
    map = getWWN(map, deviceId);
    fetchTechSupportInfo(aForm, deviceId);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    request.setAttribute("url", "/lsiraid.do?method=deviceInfoPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Volume Group Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward volumegroupPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    // The volume group list shows FREE_CAPACITY as a parsed number where it has a G or T unit and
    // VOLGRP_ID with the "VolGrp " prefix.
    List volumeGroupList = getLsiVolumeGroup(deviceId);
    request.setAttribute("volumeGroupList", volumeGroupList);
    request.setAttribute("url",
        "/lsiraid_volumegroup.do?method=volumegroupPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Storage Pool Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward storagePoolPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    // Only the presence of "update" matters, not its value. The refresh runs before the list is
    // read, so the page shows the refreshed pools. The "message" attribute is set only when a
    // refresh was asked for.
    if (request.getParameter("update") != null) {
      if (SSCSUtil.updatePools(name)) {
        request.setAttribute("message", "successful");
      }
      else {
        request.setAttribute("message", "unsuccessful");
      }
    }
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List storagePoolList = getLsiStoragePool(deviceId);
    request.setAttribute("storagePoolList", storagePoolList);
    request.setAttribute("raidDeviceId", deviceId);
    request.setAttribute("url",
        "/lsiraid_storagepool.do?method=storagePoolPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Volumes Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward volumePage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    // Same rule as for pools. Any "update" value triggers SSCSUtil.updateVolumes before the volume
    // list is read, and "message" reports whether it succeeded.
    if (request.getParameter("update") != null) {
      if (SSCSUtil.updateVolumes(name)) {
        request.setAttribute("message", "successful");
      }
      else {
        request.setAttribute("message", "unsuccessful");
      }
    }
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List volumeList = getLsiVolumes(deviceId);
    request.setAttribute("volumeList", volumeList);
    request.setAttribute("raidDeviceId", deviceId);
    request.setAttribute("url",
        "/lsiraid_volumes.do?method=volumePage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Volume Details.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward volumeDetailsPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String raidName = request.getParameter("name");
    // Unlike the list pages, the RAID device id is taken directly from the request rather than
    // derived from the name. The list pages pass it along as the "raidDeviceId" attribute.
    String raidDeviceId = request.getParameter("raidDeviceId");
    String volumeid = request.getParameter("volumeid");
    fetchManagementInfo(aForm, request, raidName);
    super.populateClientLayoutInfo(request);
    super.mainPage(aMapping, aForm, request, response, raidDeviceId);
    Map map = ((DynaActionForm) aForm).getMap();
    // Volume columns are added to the form map under their column names, and missing values appear
    // as "Not Available".
    map = getLsiVolumeDetails(map, raidDeviceId, volumeid);
    request.setAttribute("url",
        "/lsiraid_volumedetails.do?method=volumeDetailsPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(raidName));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI LUN Mapping Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward lunmappingPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List lunmappingsList = getLsiLunMappings(deviceId);
    request.setAttribute("lunmappingsList", lunmappingsList);
    request.setAttribute("url",
        "/lsiraid_lunmappings.do?method=lunmappingPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Host Groups Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward hostgrpPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List hostgroupList = getLsiHostsGroup(deviceId);
    // Host groups and hosts are loaded as two separate lists. The host list is filtered against
    // the port WWNs found in LsiHostGroup.
    List hostList = getLsiHosts(deviceId);
    request.setAttribute("hostgroupList", hostgroupList);
    request.setAttribute("hostList", hostList);
    request.setAttribute("url",
        "/lsiraid_hostgroup.do?method=hostgrpPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Component Health Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward comphealthPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List comphealthInfoList = getLsiCompHealthInfo(deviceId);
    request.setAttribute("comphealthInfoList", comphealthInfoList);
    request.setAttribute("url",
        "/lsiraid_comphealthinfo.do?method=comphealthPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Tray Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward trayPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List trayList = getTrayInfo(deviceId);
    request.setAttribute("trayList", trayList);
    request
        .setAttribute("url", "/lsiraid_trayinfo.do?method=trayPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Disk Drives.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward diskDrivesPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    // Two forms of the device id are needed. The String id feeds the page helpers, and the Long id
    // from SANDBUtil feeds SANClientDiskUtil.fetchDiskList.
    Long deviceIdInLong= SANDBUtil.getDeviceIdFromMOName(name);
    // The disk refresh must run before fetchDiskList below, or the page would list the drives as
    // they were before the update.
    if (request.getParameter("update") != null) {
      if (SSCSUtil.updateDiskDrives(name)) {
        request.setAttribute("message", "successful");
      }
      else {
        request.setAttribute("message", "unsuccessful");
      }
    }
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "1");
    request.setAttribute("diskDrivesList", diskDrivesList);
    request.setAttribute("raidDeviceId", deviceId);
    request
        .setAttribute("url", "/lsiraid_diskdrives.do?method=diskDrivesPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Disk Drive Details.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward diskDriveDetailsPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String raidName = request.getParameter("name");
    // The RAID device id comes from the request, where the disk drives page placed it through its
    // "raidDeviceId" attribute. The disk id selects a single drive.
    String raidDeviceId = request.getParameter("raidDeviceId");
    String diskId = request.getParameter("diskId");
    fetchManagementInfo(aForm, request, raidName);
    super.populateClientLayoutInfo(request);
    super.mainPage(aMapping, aForm, request, response, raidDeviceId);
    Map map = ((DynaActionForm) aForm).getMap();
    // Disk detail columns are added to the form map under their column names, and missing values
    // appear as "Not Available".
    map = getLsiDiskDriveDetails(map, raidDeviceId, diskId);
    request.setAttribute("url",
        "/lsiraid_diskdrivedetails.do?method=diskDriveDetailsPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(raidName));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the LSI Virtual Disk Info.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward virtualDiskPage(ActionMapping aMapping,
      ActionForm aForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchManagementInfo(aForm, request, name);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List vDisksList = getLsiVirtualDisks(deviceId);
    request.setAttribute("vDisksList", vDisksList);
    request.setAttribute("raidDeviceId", deviceId);
    request.setAttribute("url",
        "/lsiraid_virtualdiskinfo.do?method=virtualDiskPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the RAID WWN
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    // This page alone sets "name" and "nodeWWN" and reads the interconnect ports, because it shows
    // the WWN view.
    request.setAttribute("name", name);
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
    request.setAttribute("nodeWWN", nodeWWN);
    List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
    request.setAttribute("connPortsList", connPortsList);
    super.populateClientLayoutInfo(request);
    super.mainPage(aMapping, aForm, request, response, deviceId);
    fetchManagementInfo(aForm, request, name);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    // This page sets "wwn" and "connurl" instead of the "url" attribute that the other pages use.
    request.setAttribute("wwn", "true");
    request.setAttribute("connurl", "/lsiraid_wwninfo.do?method=wwnInfoPage");
    request.setAttribute("modelId", InventoryUtil.getModelId(name));
    return aMapping.findForward("success");
  }

  /**
   * This method returns the RAID device information in pdf format.
   * 
   * @param aMapping
   *          the <code>ActionMapping</code> used to select this instance
   * @param aForm
   *          the optional <code>ActionForm</code> bean for this request
   * @param request
   *          request we are processing
   * @param response
   *          response we are creating
   * @exception Exception
   *              if some error occurs during fetching data
   */
  @Override
  public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
      HttpServletRequest request, HttpServletResponse response)
      throws Exception {

    String name = request.getParameter("name");
    // "name" is set for the PDF layout. No management info is fetched for the export.
    request.setAttribute("name", name);
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    // mainPage runs before the general info here, whereas the other pages call it after their
    // fetches.
    super.mainPage(aMapping, aForm, request, response, deviceId);
    Map map = ((DynaActionForm) aForm).getMap();
    super.fetchGeneralDeviceInfo(map, deviceId);
    map = ((DynaActionForm) aForm).getMap();
    map = getWWN(map, deviceId);
    fetchProductInfo(aForm, deviceId);
    fetchTechSupportInfo(aForm, deviceId);
    ArrayList raidControllerList = super.fetchRaidControllerInfo(name, deviceId);
    request.setAttribute("raidControllerList", raidControllerList);
    List volumeGroupList = getLsiVolumeGroup(deviceId);
    request.setAttribute("volumeGroupList", volumeGroupList);
    List volumeList = getLsiVolumes(deviceId);
    request.setAttribute("volumeList", volumeList);
    List lunmappingsList = getLsiLunMappings(deviceId);
    request.setAttribute("lunmappingsList", lunmappingsList);
    // The disk list here is fetched the same way as on diskDrivesPage, using the Long device id
    // and the same "1" argument.
    Long deviceIdInLong= SANDBUtil.getDeviceIdFromMOName(name);
    List diskDrivesList = SANClientDiskUtil.fetchDiskList(deviceIdInLong, "1");
    request.setAttribute("diskDrivesList", diskDrivesList);
    List comphealthInfoList = getLsiCompHealthInfo(deviceId);
    request.setAttribute("comphealthInfoList", comphealthInfoList);
    List hostgroupList = getLsiHostsGroup(deviceId);
    request.setAttribute("hostgroupList", hostgroupList);
    List hostList = getLsiHosts(deviceId);
    request.setAttribute("hostList", hostList);
    String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
    request.setAttribute("nodeWWN", nodeWWN);
    List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
    request.setAttribute("connPortsList", connPortsList);
    // The PDF uses the attribute names storagePools, virtualDisks and trays. The individual pages
    // use storagePoolList, vDisksList and trayList for the same data.
    List storagePools = getLsiStoragePool(deviceId);
    request.setAttribute("storagePools", storagePools);
    List virtualDisks = getLsiVirtualDisks(deviceId);
    request.setAttribute("virtualDisks", virtualDisks);
    List trays = getTrayInfo(deviceId);
    request.setAttribute("trays", trays);
    String pdfFileName = "";
    // Model id "47" selects the SSCS layout, and every other model uses the default layout. The
    // attributes set above must match the names that the chosen layout reads.
    if (InventoryUtil.getModelId(name).equals("47")) {
    pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,layoutSSCS);
    }
    else {
      pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,layout);
    }
    request.setAttribute("pdfFile", pdfFileName);
    return aMapping.findForward("pdfview");
  }

  /**
   * This method returns the LSI Disk Drive List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   * @return List
   */
  public List getLsiRaidDiskDrives(String deviceId) throws Exception {

    // Returns one Properties entry per disk of the given RAID. DISK_CAPACITY holds a
    // SanCapacitySort (the stored text when it has no G or T unit), and all the other keys hold
    // Strings.
    ArrayList diskDrivesList = new ArrayList();
    Properties diskdriveProps = null;
    String table = "DiskDrive";
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "DISK_IDENTIFIER"));
    selectQuery.addSelectColumn(new Column(table, "DISK_MODEL"));
    selectQuery.addSelectColumn(new Column(table, "DISK_STATE"));
    selectQuery.addSelectColumn(new Column(table, "DISK_CAPACITY"));
    selectQuery.addSelectColumn(new Column("LsiDiskDrive",
        "ASSOC_VOLUME_GROUP"));
    // DiskDrive and LsiDiskDrive are joined on both RAID_ID and DISK_IDENTIFIER. This is how
    // ASSOC_VOLUME_GROUP lines up with the right disk.
    Join join = new Join(new Table("DiskDrive"), new Table("LsiDiskDrive"),
        new String[] { "RAID_ID", "DISK_IDENTIFIER" }, new String[] {
            "RAID_ID", "DISK_IDENTIFIER" }, 2);
    selectQuery.addJoin(join);
    // The device filter is applied to DiskDrive.RAID_ID. There is no DEVICE_ID column in this
    // query.
    selectQuery.setCriteria(new Criteria(new Column(table, "RAID_ID"), deviceId, 0));
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    // The catch passes the exception on unchanged. The finally block closes the DataSet on both
    // normal and failing paths.
    try {
      while (ds.next()) {
        diskdriveProps = new Properties();
        diskdriveProps.put("DISK_IDENTIFIER", ds.getValue("DISK_IDENTIFIER")
            .toString());
        diskdriveProps.put("DISK_MODEL", ds.getValue("DISK_MODEL").toString());
        diskdriveProps.put("DISK_STATE", ds.getValue("DISK_STATE").toString());
        String capacity = null;
        String cap = ds.getValue("DISK_CAPACITY").toString();
        // Capacity arrives as text with a unit letter, and only the number before the first "G" is
        // kept. For example "300.5 GB" gives "300.5 ", which becomes 300.5 once the spaces go. If
        // there is no "G", or nothing comes before it, the number before the first "T" is used
        // instead, so "1.5 TB" gives 1.5. The unit itself is dropped in both cases.
        int gb = cap.indexOf("G");
        if (gb != -1) {
          capacity = cap.substring(0, gb);
        }
        if (capacity == null || capacity.equals("")) {
          int tb = cap.indexOf("T");
          if (tb != -1) {
            capacity = cap.substring(0, tb);
          }
        }
        // Without a "G" or a "T" the stored text is shown as it is, such as "Not Available".
        // Otherwise every space is removed, not just the ends, so "1 200 G" parses as 1200.
        if (capacity == null) {
          diskdriveProps.put("DISK_CAPACITY", cap);
        }
        else {
          capacity = capacity.replaceAll(" ", "");
          SanCapacitySort sancapacity = new SanCapacitySort(new Double(
              capacity.trim()));
          // The capacity is stored as a SanCapacitySort object rather than a String.
          // Properties.getProperty returns null for non-String values, so readers must use get()
          // for this key.
          diskdriveProps.put("DISK_CAPACITY", sancapacity);
        }
        diskDrivesList.add(diskdriveProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return diskDrivesList;
  }

  /**
   * This method returns the LSI Virtual Disk List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   * @return List
   */
  public List getLsiVirtualDisks(String deviceId) throws Exception {

    // Returns one Properties entry per virtual disk of the device. Every value is stored as the
    // String form of its column, with no capacity parsing.
    ArrayList vDisksList = new ArrayList();
    Properties vDisksProps = null;
    String table = "LsiVirtualDisk";
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "VDISK_IDENTIFIER"));
    selectQuery.addSelectColumn(new Column(table, "STATE"));
    selectQuery.addSelectColumn(new Column(table, "NO_OF_DISKS"));
    selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));
    selectQuery.addSelectColumn(new Column(table, "TOTAL_CAPACITY"));
    selectQuery.addSelectColumn(new Column(table, "CONFIGURED_CAPACITY"));
    selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        vDisksProps = new Properties();
        vDisksProps.put("VDISK_IDENTIFIER", ds.getValue("VDISK_IDENTIFIER")
            .toString());
        vDisksProps.put("STATE", ds.getValue("STATE").toString());
        vDisksProps.put("NO_OF_DISKS", ds.getValue("NO_OF_DISKS").toString());
        vDisksProps.put("RAID_LEVEL", ds.getValue("RAID_LEVEL").toString());
        vDisksProps.put("TOTAL_CAPACITY", ds.getValue("TOTAL_CAPACITY")
            .toString());
        vDisksProps.put("CONFIGURED_CAPACITY", ds.getValue(
            "CONFIGURED_CAPACITY").toString());
        vDisksProps.put("FREE_CAPACITY", ds.getValue("FREE_CAPACITY")
            .toString());
        vDisksList.add(vDisksProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return vDisksList;
  }

  /**
   * This method returns the LSI Disk Drive Details
   * 
   * @param map
   * @param raidDeviceId
   * @param diskId
   * @exception Exception
   *              if some error occurs during fetching data
   * @return Map
   */
  public Map getLsiDiskDriveDetails(Map map,String raidDeviceId, String diskId) throws Exception {

    String table = "LsiDiskDrive";
    String[] lsiDiskDriveCols = new String[] {"DISK_IDENTIFIER", "WWN",
        "DRIVE_PATH_REDUNDANCY", "FIRMWARE_VERSION", "SERIAL_NUMBER", "MODE",
        "ASSOC_VOLUME_GROUP", "USABLE_CAPACITY", "PRODUCT_ID" };
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    for (int i = 0; i < lsiDiskDriveCols.length; i++) {
      selectQuery.addSelectColumn(new Column(table, lsiDiskDriveCols[i]));
    }
    // A disk is identified by the pair of RAID_ID and DISK_IDENTIFIER, so both conditions are
    // needed to pick out a single row.
    Criteria criteria = new Criteria(new Column(table, "RAID_ID"),
        raidDeviceId, 0);
    criteria = criteria.and(new Criteria(new Column(table, "DISK_IDENTIFIER"),
        diskId, 0));
    selectQuery.setCriteria(criteria);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);    
    try {
      if (ds.next()) {
          // The bound of 9 must equal the length of lsiDiskDriveCols. Dataset positions start at
          // 1, so i+1 walks the selected columns in array order. Each map key is the column name
          // the dataset reports, and a null value is stored as "Not Available". If no row matches,
          // the map is returned unchanged.
          for (int i = 0; i < 9; i++) {
            String label = ds.getColumnName(i+1);
            String value = "Not Available";
            if (ds.getValue(i+1) != null) {
              value = ds.getValue(i+1).toString();
            }
            map.put(label, value);
          }
        }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return map;
  }

  /**
   * This method returns the LSI Volume Details
   * 
   * @param map
   * @param raidDeviceId
   * @param volumeid
   * @exception Exception
   *              if some error occurs during fetching data
   * @return Map
   */
  public Map getLsiVolumeDetails(Map map,String raidDeviceId, String volumeid) throws Exception {

    String table = "LsiVolume";
    String[] lsiVolumeCols = new String[] {"VOLGRP_ID", "VOLUME_ID",
        "CURRENT_OWNER", "RAID_LEVEL", "WWN", "CAPACITY", "STATUS",
        "READ_CACHE", "WRITE_CACHE" };
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    for (int i = 0; i < lsiVolumeCols.length; i++) {
      selectQuery.addSelectColumn(new Column(table, lsiVolumeCols[i]));
    }
    // A volume is identified by DEVICE_ID together with VOLUME_ID, and both values come straight
    // from the request parameters.
    Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"),
        raidDeviceId, 0);
    criteria = criteria.and(new Criteria(new Column(table, "VOLUME_ID"),
        volumeid, 0));
    selectQuery.setCriteria(criteria);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);    
    try {
      if (ds.next()) {
          // The bound of 9 must equal the length of lsiVolumeCols, and it shifts to 1-based
          // dataset positions. A null value is stored as "Not Available", and the map stays
          // unchanged when no volume matches.
          for (int i = 0; i < 9; i++) {
            String label = ds.getColumnName(i+1);
            String value = "Not Available";
            if (ds.getValue(i+1) != null) {
              value = ds.getValue(i+1).toString();
            }
            map.put(label, value);
          }
        }    
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return map;
  }

  /**
   * Copies the WWN of the device's FcInfo row into the given map and returns that same map. Only
   * the first row is read. If there is no row, any WWN already in the map is left as it was.
   * Unlike the other queries here, this one is not logged.
   */
  private Map getWWN(Map parameters, String deviceId) throws Exception {

    String table = "FcInfo";
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "WWN"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    try {
      if (ds.next()) {
        // The value is cast to String, so the WWN column has to come back as a String, or be null.
        parameters.put("WWN", (String) ds.getValue("WWN"));
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return parameters;
  }

  /**
   * This method returns the Volume Group List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiVolumeGroup(String deviceId) throws Exception {
    String table = "LsiVolumeGroup";
    ArrayList volumeGroupList = new ArrayList();
    Properties volumegrpProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "VOLGRP_ID"));
    selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));
    selectQuery.addSelectColumn(new Column(table, "STATE"));
    selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        volumegrpProps = new Properties();
        // The id is shown with a prefix. For example, VOLGRP_ID 3 is listed as "VolGrp 3".
        volumegrpProps.put("VOLGRP_ID", "VolGrp "
            + ds.getValue("VOLGRP_ID").toString());
        volumegrpProps.put("RAID_LEVEL", ds.getValue("RAID_LEVEL").toString());
        volumegrpProps.put("STATE", ds.getValue("STATE").toString());
        String capacity = null;
        String cap = ds.getValue("FREE_CAPACITY").toString();
        // Same unit stripping as for disk capacity. "120 GB" of free space becomes 120.0, and a
        // "T" value is read only when no number precedes a "G".
        int gb = cap.indexOf("G");
        if (gb != -1) {
          capacity = cap.substring(0, gb);
        }
        if (capacity == null || capacity.equals("")) {
          int tb = cap.indexOf("T");
          if (tb != -1) {
            capacity = cap.substring(0, tb);
          }
        }
        // Without a "G" or a "T", such as "0.000 MB", the stored text is shown as it is.
        if (capacity == null) {
          volumegrpProps.put("FREE_CAPACITY", cap);
        }
        else {
          capacity = capacity.replaceAll(" ", "");
          SanCapacitySort sancapacity = new SanCapacitySort(new Double(
              capacity.trim()));
          // Like DISK_CAPACITY, this value is a SanCapacitySort and not a String, so only get()
          // returns it from the Properties.
          volumegrpProps.put("FREE_CAPACITY", sancapacity);
        }
        volumeGroupList.add(volumegrpProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return volumeGroupList;
  }

  /**
   * This method returns the Storage Pool List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiStoragePool(String deviceId) throws Exception {
    // Capacities are kept as the database text here, unlike the parsed values used in the volume
    // group list.
    String table = "LsiStoragePool";
    ArrayList storagePoolList = new ArrayList();
    Properties stPoolProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "POOL_ID"));
    selectQuery.addSelectColumn(new Column(table, "RAID_LEVEL"));
    selectQuery.addSelectColumn(new Column(table, "STATE"));
    selectQuery.addSelectColumn(new Column(table, "TOTAL_CAPACITY"));
    selectQuery.addSelectColumn(new Column(table, "CONFIGURED_CAPACITY"));
    selectQuery.addSelectColumn(new Column(table, "FREE_CAPACITY"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        stPoolProps = new Properties();
        stPoolProps.put("POOL_ID", ds.getValue("POOL_ID").toString());
        stPoolProps.put("RAID_LEVEL", ds.getValue("RAID_LEVEL").toString());
        stPoolProps.put("STATE", ds.getValue("STATE").toString());
        stPoolProps.put("TOTAL_CAPACITY", ds.getValue("TOTAL_CAPACITY")
            .toString());
        stPoolProps.put("CONFIGURED_CAPACITY", ds.getValue(
            "CONFIGURED_CAPACITY").toString());
        stPoolProps.put("FREE_CAPACITY", ds.getValue("FREE_CAPACITY")
            .toString());
        storagePoolList.add(stPoolProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return storagePoolList;
  }

  /**
   * This method returns the LSI Volume List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiVolumes(String deviceId) throws Exception {
    // Volume CAPACITY is stored as text, not as a SanCapacitySort, so this list cannot be sorted
    // by size.
    String table = "LsiVolume";
    ArrayList volumeList = new ArrayList();
    Properties volumeProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));
    selectQuery.addSelectColumn(new Column(table, "VOLGRP_ID"));
    selectQuery.addSelectColumn(new Column(table, "CAPACITY"));
    selectQuery.addSelectColumn(new Column(table, "STATUS"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);    
    try {
      while (ds.next()) {
        volumeProps = new Properties();
        volumeProps.put("VOLUME_ID", ds.getValue("VOLUME_ID").toString());
        volumeProps.put("CAPACITY", ds.getValue("CAPACITY").toString());
        volumeProps.put("VOLGRP_ID", ds.getValue("VOLGRP_ID").toString());
        volumeProps.put("STATUS", ds.getValue("STATUS").toString());
        volumeList.add(volumeProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return volumeList;
  }

  /**
   * This method returns the LSI Lun Mappings List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiLunMappings(String deviceId) throws Exception {
    String table = "LsiLunMap";
    ArrayList lunmappingsList = new ArrayList();
    Properties lunProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "LUN"));
    selectQuery.addSelectColumn(new Column(table, "VOLUME_ID"));
    selectQuery.addSelectColumn(new Column(table, "HOST_GROUP_NAME"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        lunProps = new Properties();
        // The LUN number is shown with a prefix. For example, LUN 0 is listed as "LUN 0".
        lunProps.put("LUN", "LUN " + ds.getValue("LUN").toString());
        lunProps.put("VOLUME_ID", ds.getValue("VOLUME_ID").toString());
        lunProps.put("HOST_GROUP_NAME", ds.getValue("HOST_GROUP_NAME")
            .toString());
        lunmappingsList.add(lunProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return lunmappingsList;
  }

  /**
   * This method returns the LSI Hosts Groups List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiHostsGroup(String deviceId) throws Exception {
    String table = "LsiHostGroup";
    String table1 = "LsiHost";
    ArrayList hostGrpsList = new ArrayList();
    Properties hostProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "HOST_GROUP_NAME"));
    // These columns come from LsiHost, and the join below brings them into this query.
    selectQuery.addSelectColumn(new Column(table1, "HOST_NAME"));
    selectQuery.addSelectColumn(new Column(table1, "HOST_PORT_WWN"));
    selectQuery.addSelectColumn(new Column(table1, "TYPE"));
    selectQuery.addSelectColumn(new Column(table1, "ALIAS"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));    
    // Each host group row is joined to its host by DEVICE_ID and HOST_PORT_WWN, so the result has
    // one row per group and host port.
    Join join = new Join(new Table(table), new Table(table1), 
        new String[] {"DEVICE_ID", "HOST_PORT_WWN"},new String[] {"DEVICE_ID", "HOST_PORT_WWN"},2);
    selectQuery.addJoin(join);
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        hostProps = new Properties();
        hostProps.put("HOST_GROUP_NAME", ds.getValue("HOST_GROUP_NAME")
            .toString());
        hostProps.put("HOST_NAME", ds.getValue("HOST_NAME").toString());
        hostProps.put("HOST_PORT_WWN", ds.getValue("HOST_PORT_WWN").toString());
        hostProps.put("TYPE", ds.getValue("TYPE").toString());
        hostProps.put("ALIAS", ds.getValue("ALIAS").toString());
        hostGrpsList.add(hostProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return hostGrpsList;
  }

  /**
   * This method returns the LSI Host List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiHosts(String deviceId) throws Exception {
    String table = "LsiHost";
    // The port WWNs are read from the whole LsiHostGroup table with no DEVICE_ID filter, so
    // entries from every device take part in the comparison below.
    List wwnList = SANDBUtil.getColumnValueListFromTable("LsiHostGroup",
            "HOST_PORT_WWN");
    ArrayList hostList = new ArrayList();
    Properties hostProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "HOST_NAME"));
    selectQuery.addSelectColumn(new Column(table, "HOST_PORT_WWN"));
    selectQuery.addSelectColumn(new Column(table, "TYPE"));
    selectQuery.addSelectColumn(new Column(table, "ALIAS"));
    Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
    // The rows are limited to this device, then HOST_PORT_WWN is compared against the port WWNs
    // collected from LsiHostGroup using operator 9.
    criteria = criteria.and(new Criteria(new Column(table, "HOST_PORT_WWN"), wwnList.toArray(), 9));
    selectQuery.setCriteria(criteria);
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);
    try {
      while (ds.next()) {
        hostProps = new Properties();
        hostProps.put("HOST_NAME", ds.getValue("HOST_NAME").toString());
        hostProps.put("HOST_PORT_WWN", ds.getValue("HOST_PORT_WWN").toString());
        hostProps.put("TYPE", ds.getValue("TYPE").toString());
        hostProps.put("ALIAS", ds.getValue("ALIAS").toString());
        hostList.add(hostProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return hostList;
  }

  /**
   * This method returns the LSI Component Health Info List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getLsiCompHealthInfo(String deviceId) throws Exception {
    // Returns one Properties entry per component health row of the device, with every column
    // stored as text.
    String table = "LsiComponentHealthInfo";
    ArrayList comphealthList = new ArrayList();
    Properties compProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "ENCLOSURE_TRAY_NAME"));
    selectQuery.addSelectColumn(new Column(table, "COMPONENT_NAME"));
    selectQuery.addSelectColumn(new Column(table, "SUB_COMPONENT_NAME"));
    selectQuery.addSelectColumn(new Column(table, "STATUS"));
    selectQuery.addSelectColumn(new Column(table, "DETAILS"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);    
    try {
      while (ds.next()) {
        compProps = new Properties();
        compProps.put("ENCLOSURE_TRAY_NAME", ds.getValue("ENCLOSURE_TRAY_NAME")
            .toString());
        compProps.put("COMPONENT_NAME", ds.getValue("COMPONENT_NAME")
            .toString());
        compProps.put("SUB_COMPONENT_NAME", ds.getValue("SUB_COMPONENT_NAME")
            .toString());
        compProps.put("STATUS", ds.getValue("STATUS").toString());
        compProps.put("DETAILS", ds.getValue("DETAILS").toString());
        comphealthList.add(compProps);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if (ds != null) {
        ds.close();
      }
    }
    return comphealthList;
  }

  /**
   * This method returns the LSI Tray Info List
   * 
   * @param deviceId
   * @exception Exception
   *              if some error occurs during fetching data
   */
  public List getTrayInfo(String deviceId) throws Exception {
    // Returns one Properties entry per tray of the device. The key NUMBER_OR_DISKS is spelled
    // exactly as the column name.
    String table = "LsiTray";
    ArrayList trayList = new ArrayList();
    Properties trayProps = null;
    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table, "TRAY_NAME"));
    selectQuery.addSelectColumn(new Column(table, "ARRAY_TYPE"));
    selectQuery.addSelectColumn(new Column(table, "TRAY_TYPE"));
    selectQuery.addSelectColumn(new Column(table, "ROLE"));
    selectQuery.addSelectColumn(new Column(table, "STATE"));
    selectQuery.addSelectColumn(new Column(table, "STATUS"));
    selectQuery.addSelectColumn(new Column(table, "DISK_TYPE"));
    selectQuery.addSelectColumn(new Column(table, "NUMBER_OR_DISKS"));
    selectQuery.setCriteria(new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0));
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
        .getDatabaseConnection());
    ClientStore.printSql(selectQuery);        
    try {
      while (ds.next()) {
        trayProps = new Properties();
        trayProps.put("TRAY_NAME", ds.getValue("TRAY_NAME")
            .toString());
        trayProps.put("ARRAY_TYPE", ds.getValue("ARRAY_TYPE")
            .toString());
        trayProps.put("TRAY_TYPE", ds.getValue("TRAY_TYPE")
            .toString());
        trayProps.put("ROLE", ds.getValue("ROLE").toString());
        trayProps.put("STATE", ds.getValue("STATE").toString());
        trayProps.put("STATUS", ds.getValue("STATUS").toString());
        trayProps.put("DISK_TYPE", ds.getValue("DISK_TYPE").toString());
        trayProps.put("NUMBER_OR_DISKS", ds.getValue("NUMBER_OR_DISKS")
            .toString());
        trayList.add(trayProps);
      }
    }
    catch (Exception ex) {
      throw ex;
    }
    finally {
      // The DataSet is closed here whether or not reading the rows failed.
      ds.close();
    }
    return trayList;
  }

}
