/*
 * Backs the Struts inventory pages for a Centera-type RAID device. Each page method reads the
 * "name" request parameter, resolves it to a device id through InventoryUtil, fills the
 * DynaActionForm map or request attributes from tables keyed by that id, and forwards. Most page
 * methods call doCommonJob, which pairs fetchManagementInfo with the inherited mainPage so each
 * tab gets the shared header data. The private fetchers each run one select, copy every row's
 * values under their column names into a Map or Properties, and close the DataSet in a finally
 * block. editDeviceInfo writes edits back before rebuilding the device page, and exportPdfPage
 * gathers every section and renders it through a PDF layout.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanTimeInteger;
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

public class EMCCenteraRaidAction extends RaidAction {
	/**
	 * XML layout resource that exportPdfPage hands to SANPDFUtil.convertXML2PDF to arrange the
	 * exported device report.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCCenteraRaidDetailsLayout.xml";

	/**
	 * Invoked from the main page deviceinfo of raid
	 * 
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The RAID is addressed by name in the request; every table below is queried by the device
		// id that InventoryUtil resolves from that name.
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		Map map = ((DynaActionForm) aForm).getMap();
		// General device info, the common page data and then the cluster info are all written into
		// the same form map, so if an earlier step put a key that fetchClusterInfo also sets, the
		// cluster value written later is the one the page shows.
		super.fetchGeneralDeviceInfo(map, raidDeviceId);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		fetchClusterInfo(map, raidDeviceId, raidName);

		// One Properties per CenteraInternalSwitch row of this RAID; the list is empty when the
		// device has no switch rows.
		ArrayList switchlist = fetchCenteraSwitchInfo(raidDeviceId);
		request.setAttribute("switchlist", switchlist);

		// set the attribute for setting the sub link from main tab clicking
		request
		.setAttribute("url", "/emccenteraraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

	@Override
	public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Product info goes into the form before doCommonJob adds the shared header data for the
		// tab.
		fetchProductInfo(aForm, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// set the attribute for setting the sub link from main tab clicking
		request.setAttribute("url",
				"/emccenteraraid_productinfo.do");
		return aMapping.findForward("success");
	}

	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Same sequence as the product page, but loading the tech-support section into the form.
		fetchTechSupportInfo(aForm, raidDeviceId);
		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// set the attribute for setting the sub link from main tab clicking
		request.setAttribute("url",
				"/emccenteraraid_techsupportinfo.do");
		return aMapping.findForward("success");
	}

	public ActionForward getNodeList(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
	throws Exception {

		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// Each list entry is a Properties built from one CenteraNode row, holding only the columns
		// that were not null.
		ArrayList nodeList = fetchListOfNodes(raidDeviceId);
		request.setAttribute("nodeList", nodeList);

		// set the attribute for setting the sub link from main tab clicking
		request.setAttribute("url",
				"/emccenteraraid_nodelist.do?method=getNodeList");
		return aMapping.findForward("success");
	}

	public ActionForward getNodeDetails(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
		// Node names are matched together with the RAID id in fetchDetailsForNode, so a name
		// belonging to another RAID finds no row.
		String nodeName = (String) request.getParameter("nodeName");

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		Map map = ((DynaActionForm) aForm).getMap();
		// Fills the form map with the node's eleven columns; this detail view sets no "url"
		// attribute, unlike the list tabs.
		fetchDetailsForNode(map, raidDeviceId, nodeName);

		return aMapping.findForward("success");
	}

	public ActionForward getClusterPoolList(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// Each entry holds one CenteraClusterPool row for this RAID, with null columns left out.
		ArrayList clusterPoolList = fetchListOfClusterPool(raidDeviceId);
		request.setAttribute("clusterPoolList", clusterPoolList);

		// set the attribute for setting the sub link from main tab clicking
		request.setAttribute("url",
				"/emccenteraraid_clusterpool.do?method=getClusterPoolList");
		return aMapping.findForward("success");
	}

	public ActionForward getClusterProfileList(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String raidName = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		// Each entry holds one CenteraProfile row for this RAID, with null columns left out.
		ArrayList clusterProfileList = fetchListOfClusterProfile(raidDeviceId);
		request.setAttribute("clusterProfileList", clusterProfileList);

		// set the attribute for setting the sub link from main tab clicking
		request
		.setAttribute("url", "/emccenteraraid_profilelist.do?method=getClusterProfileList");
		return aMapping.findForward("success");
	}

	/**
	 * Associated with EDIT CONFIGURATION in device info page
	 * 
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		out.info("[EMCCenteraRaidAction.editDeviceInfo] Invoked ");
		String raidName  = request.getParameter("name");
		String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);

		Map map = ((DynaActionForm) aForm).getMap();

		//Update the device info
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// Location is taken from the submitted form map and stored on the SanManagedObject row of
		// this device id; the value is cast to String, so the form must carry it as a String.
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column,raidDeviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// The display name is changed only when the form holds a non-blank value, so clearing the
		// field leaves the stored name as it was.
		Object dispNameObj = map.get("DISPLAYNAME");
		if(dispNameObj!=null){			
			String displayNameStr = dispNameObj.toString();
			out.info("EMCCenteraRaidAction.editDeviceInfo] Display Name :" + displayNameStr);
			// Update the display name
			if (displayNameStr != null && displayNameStr.trim().length() > 0) {
				out
				.info("[EMCCenteraRaidAction.editDeviceInfo] "
						+ " Updating the display Name to :" + displayNameStr
						+ " || For Raid :" + raidName);

				// Unlike the other two updates, this row is located in ManagedObject by NAME using
				// the RAID name, not by device id.
				updateQuery = new UpdateQueryImpl("ManagedObject");
				updateQuery.setUpdateColumn("DISPLAYNAME", (String) map
						.get("DISPLAYNAME"));
				column = new Column("ManagedObject", "NAME");
				criteria = new Criteria(column, raidName, 0);
				updateQuery.setCriteria(criteria);
				ClientStore.printSqlForUpdate(updateQuery);
				DataAccess.update(updateQuery);
			}
		}

		//SYSTEM_CAPACITY
		updateQuery = new UpdateQueryImpl("Raid");
		// Capacity is stored on the Raid table row for the same device id used for the location
		// update.
		updateQuery.setUpdateColumn("SYSTEM_CAPACITY",(String)map.get("SYSTEM_CAPACITY"));
		column = new Column("Raid","DEVICE_ID");
		criteria = new Criteria(column,raidDeviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);	

		// The updates run first so that the re-read below shows the stored values; from here the
		// steps match deviceInfoPage, and the request returns to the device-info tab.
		super.fetchGeneralDeviceInfo(map, raidDeviceId);

		doCommonJob(aMapping, aForm, request, response, raidName, raidDeviceId);

		fetchClusterInfo(map, raidDeviceId, raidName);

		ArrayList switchlist = fetchCenteraSwitchInfo(raidDeviceId);
		request.setAttribute("switchlist", switchlist);

		// set the attribute for setting the sub link from main tab clicking
		request
		.setAttribute("url", "/emccenteraraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

	/**
	 * Performs the common task in this class
	 * 
	 * @param aMapping
	 * @param aForm
	 * @param request
	 * @param response
	 * @param raidName
	 * @param raidDeviceId
	 * @throws Exception
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response,
			String raidName, String raidDeviceId) throws Exception {
		// Fetch the management info, then invoke the super's mainPage
		// for the common page details.
		fetchManagementInfo(aForm, request, raidName);
		// Both the management info and mainPage use the same form and request; aMapping is passed
		// through so mainPage can use it.
		super.mainPage(aMapping, aForm, request, response, raidDeviceId);
	}

	public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		// Name is echoed to the request so the view can keep building links for the same RAID.
		request.setAttribute("name", name);

		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		// Node WWN and the interconnect port list are both looked up from the resolved device id
		// and placed on the request for the connectivity tab.
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);

		// setting the attribute WWN in the request object.
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId, name);
		request.setAttribute("connPortsList", connPortsList);

		// Here mainPage runs before fetchManagementInfo, the reverse of the order in doCommonJob.
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		// Flag read by the view to show the WWN section; the value is the string "true", not a
		// Boolean.
		request.setAttribute("wwn", "true");

		// setting the sub-url row for aligning the tab
		request
		.setAttribute("connurl",
				"/emcraid_wwninfo.do?method=wwnInfoPage");
		return aMapping.findForward("success");
	}

	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request,	HttpServletResponse response) throws Exception {		
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The general info, the common page data and the cluster info are gathered in the same
		// order as on the device-info page before the other sections are added.
		Map map = ((DynaActionForm) aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		super.mainPage(aMapping, aForm, request, response, deviceId);				
		// map1 is taken from the same form as map, so the cluster info lands in the map that
		// already holds the general info.
		Map map1 = ((DynaActionForm) aForm).getMap();
		fetchClusterInfo(map1, deviceId, name);
		fetchTechSupportInfo(aForm, deviceId);
		fetchProductInfo(aForm, deviceId);
		// Each section list goes under the same request attribute name its own tab uses.
		List switchlist = fetchCenteraSwitchInfo(deviceId);
		request.setAttribute("switchlist", switchlist);
		List clusterNodeList = fetchListOfNodes(deviceId);
		request.setAttribute("nodeList", clusterNodeList);
		List clusterPoolList = fetchListOfClusterPool(deviceId);
		request.setAttribute("clusterPoolList", clusterPoolList);
		List clusterProfileList = fetchListOfClusterProfile(deviceId);
		request.setAttribute("clusterProfileList", clusterProfileList);
		// setting the attribute WWN in the request object.
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN", nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList", connPortsList);
		// Adds one detail map per node, so the PDF can print every node without a separate
		// request.
		fetchClusterNodeInfoGroupForPDF(request, deviceId);
		// The converter builds the document from the request attributes and form values gathered
		// above using the layout; the returned file name is passed to the "pdfview" forward.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile", pdfFileName);
		return aMapping.findForward("pdfview");
	}

	/**
	 * Runs one query for the node names of this RAID and then one fetchDetailsForNode query per
	 * name; with no nodes the attribute is set to an empty list.
	 */
	private void fetchClusterNodeInfoGroupForPDF(HttpServletRequest request, String deviceId) throws Exception {
		ArrayList clusternodeinfo_list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraNode"));			
		selectQuery.addSelectColumn(new Column("CenteraNode","NAME"));
		Criteria criteria = new Criteria(new Column("CenteraNode","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while (ds.next()){
				String value = null;
				// Column 1 is NAME, the only selected column, and it becomes the key for the
				// per-node detail lookup.
				value = ds.getValue(1).toString();
				Map params = new HashMap();
				// A fresh HashMap per node keeps one node's values from overwriting another's,
				// unlike the shared form map used by getNodeDetails.
				fetchDetailsForNode(params, deviceId, value);
				clusternodeinfo_list.add(params);
			}
		}catch(Exception e){
			throw e;
		}finally{
			// The finally block closes the DataSet whether the loop ends normally or the rethrown
			// exception leaves the method.
			ds.close();
		}
		request.setAttribute("clusternodeinfo_list",clusternodeinfo_list);
	}

	private void fetchClusterInfo(Map map, String deviceId, String name)throws Exception {
		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
		ManagedObject mObj = topoApi.getByName(name);
		// DISPLAYNAME shown on the page comes from the managed object's "displayName" user
		// property, not from the CenteraCluster table.
		String displayName = (String)mObj.getUserProperty("displayName");

		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraCluster"));			
		// These 21 names fix the select order; the read loop below walks exactly 21 positions, so
		// adding or removing a column here means changing that count too.
		String[] clusterColumn = {"RAID_ID", "NO_OF_NODES", "NO_OF_STORAGE_NODES", 
				"TOTAL_CAPACITY", "TOTAL_CAPACITY_PERCENT", "USED_CAPACITY", "USED_CAPACITY_PERCENT", "FREE_CAPACITY",
				"FREE_CAPACITY_PERCENT", "SYSTEM_BUFFER_SPACE", "SYSTEM_BUFFER_SPACE_PERCENT",
				"REGENERATION_BUFFER_SPACE", "REGENERATION_BUFFER_SPACE_PERCENT", "AVAILABLE_CAPACITY", 
				"AVAILABLE_CAPACITY_PERCENT", "TOTAL_OBJECT_COUNT", "TOTAL_OBJECT_COUNT_PERCENT", "USED_OBJECT_COUNT", 
				"USED_OBJECT_COUNT_PERCENT", "FREE_OBJECT_COUNT", "FREE_OBJECT_COUNT_PERCENT"};
		for(int i=0;i<clusterColumn.length;i++){
			selectQuery.addSelectColumn(new Column("CenteraCluster",clusterColumn[i]));
		}

		Criteria criteria = new Criteria(new Column("CenteraCluster","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			// If several cluster rows match, each later row overwrites the earlier keys; if none
			// match, the map only receives DISPLAYNAME.
			while (ds.next()){
				for(int i=0; i < 21; i++) {					
					// Keys in the map are the column names reported by the DataSet, which is how
					// the page finds each value.
					String label = ds.getColumnName(i + 1);					
					String value = "Not Available";
					if(ds.getValue(i + 1) != null) {
						// Any column whose name contains "percent" is parsed as an integer after
						// removing "%", e.g. "45%" becomes 45 wrapped in SanTimeInteger; text that
						// is not a number throws NumberFormatException out of this method.
						if(label.toLowerCase().indexOf("percent")!=-1) {
							SanTimeInteger usedPercent = new SanTimeInteger(Integer.parseInt(ds.getValue(i + 1).toString().replaceAll("%","")));
							map.put(label,usedPercent);
						}else{
							value = ds.getValue(i + 1).toString();
							// Empty or blank text is shown as "Not Available" instead of an empty
							// cell.
							if(value != null && !value.trim().equals("")) {
								map.put(label, value);
							}else{
								map.put(label,"Not Available");
							}
						}
					} else {
						map.put(label,"Not Available");
					}				
				}
			}
			// DISPLAYNAME is written after the loop, so it is set even when no cluster row was
			// found.
			if(displayName == null || displayName.trim().equals("")) {
				map.put("DISPLAYNAME","Not Available");
			}else {
				map.put("DISPLAYNAME", displayName);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
	}

	/**
	 * Returns one Properties per switch row; a RAID with no switch rows gives an empty list.
	 */
	private ArrayList fetchCenteraSwitchInfo(String deviceId)throws Exception {	
		ArrayList switchlist = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraInternalSwitch"));			
		String switchColumn[] = {"RAID_ID", "NAME", "CABINET", "STATUS", "POWER_RAIL"};
		for(int i=0;i<switchColumn.length;i++){
			selectQuery.addSelectColumn(new Column("CenteraInternalSwitch", switchColumn[i]));
		}
		Criteria criteria = new Criteria(new Column("CenteraInternalSwitch","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while (ds.next()){
				Properties switchProp = new Properties();
				// Five positions match the five selected columns; both must change together.
				for(int i=0; i < 5; i++) {					
					String label = ds.getColumnName(i + 1);            
					String value = "Not Available";
					// Null columns are skipped because Properties, being a Hashtable, rejects null
					// values, so a missing column is absent from the entry rather than shown as a
					// placeholder.
					if(ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
						switchProp.put(label, value);
					}									
				}
				switchlist.add(switchProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return switchlist;
	}

	/**
	 * Keeps each non-null value as the raw object from the DataSet rather than a String, one
	 * Properties per node row.
	 */
	private ArrayList fetchListOfNodes(String deviceId) throws Exception{
		ArrayList nodeList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraNode"));			
		String[] nodeColumn = {"RAID_ID", "NAME", "ROLE", "STATUS"};
		for(int i=0; i<nodeColumn.length; i++){
			selectQuery.addSelectColumn(new Column("CenteraNode",nodeColumn[i]));
		}
		Criteria criteria = new Criteria(new Column("CenteraNode","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while (ds.next()) {
				Properties nodeProp = new Properties();
				// Four positions match the four selected node columns; null values are left out
				// because Properties rejects them.
				for(int i=0; i < 4; i++) {
					Object columnName = ds.getColumnName(i + 1);            
					Object value = ds.getValue(i + 1);
					if(value != null) {
						nodeProp.put(columnName.toString(), value);
					}									
				}
				nodeList.add(nodeProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return nodeList;
	}

	/**
	 * Narrows by both RAID id and node name; when no row matches, the map is left untouched,
	 * otherwise all eleven keys are written.
	 */
	private void fetchDetailsForNode(Map map, String deviceId, String nodeName) throws Exception{     	     
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraNode"));			
		String[] nodeColumn = {"RAID_ID", "NAME", "ROLE", "STATUS", "ADMIN_STATE",
				"COMPLIANCE", "CUBE", "TOTAL_CAPACITY", "FREE_CAPACITY", "ETHERNET_STATUS", "PROBLEMS"};
		for(int i=0;i<nodeColumn.length;i++){
			selectQuery.addSelectColumn(new Column("CenteraNode",nodeColumn[i]));
		}
		Criteria criteria = new Criteria(new Column("CenteraNode","RAID_ID"),deviceId,0);
		criteria=criteria.and(new Criteria(new Column("CenteraNode","NAME"),nodeName,0));
		selectQuery.setCriteria(criteria);
		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while (ds.next()) {
				for(int i = 0; i < 11; i++) {
					String label = ds.getColumnName(i + 1);				
					String value = "Not Available";
					// Null columns become "Not Available", so a found node always supplies all
					// eleven keys to the view.
					if(ds.getValue(i+1) != null) {
						value = ds.getValue(i+1).toString();
					} 
					map.put(label, value);
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
	}

	/**
	 * Lists the pools of this RAID; each entry holds the non-null values of the seven selected
	 * columns under their column names.
	 */
	private ArrayList fetchListOfClusterPool(String deviceId) throws Exception {
		ArrayList clusterPoolList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraClusterPool"));			
		String[] clusterPoolColumn = {"RAID_ID", "NAME", "QUOTA", "USED_CAPACITY", "FREE_CAPACITY", "C_CLIPS","USER_FILES"};		
		for(int i=0;i<clusterPoolColumn.length;i++){
			selectQuery.addSelectColumn(new Column("CenteraClusterPool",clusterPoolColumn[i]));
		}
		Criteria criteria = new Criteria(new Column("CenteraClusterPool","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while (ds.next()){
				Properties clusterPoolProp = new Properties();
				// Seven positions match the seven pool columns selected above.
				for(int i=0; i < 7; i++) {
					Object columnName = ds.getColumnName(i + 1);            
					Object value = ds.getValue(i + 1);
					if(value != null) {
						clusterPoolProp.put(columnName.toString(), value);
					}
				}
				clusterPoolList.add(clusterPoolProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return clusterPoolList;
	}

	/**
	 * Lists the profiles of this RAID in the same shape as the pool list: one Properties per row,
	 * null columns left out.
	 */
	private ArrayList fetchListOfClusterProfile(String deviceId) throws Exception {
		ArrayList clusterProfileList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CenteraProfile"));			
		String[] clusterProfile = {"RAID_ID", "NAME", "HOME_POOL", "TYPE", "ENABLED", "MONITOR_CAPABILITY", "METADATA_CAPABILITY"};
		for(int i=0;i<clusterProfile.length;i++){
			selectQuery.addSelectColumn(new Column("CenteraProfile",clusterProfile[i]));
		}
		Criteria criteria = new Criteria(new Column("CenteraProfile","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());		
		try{
			while (ds.next()){
				Properties clusterProfileProp = new Properties();
				// Seven positions match the seven profile columns selected above; changing one
				// requires changing the other.
				for(int i=0; i < 7; i++) {
					Object columnName = ds.getColumnName(i + 1);            
					Object value = ds.getValue(i + 1);
					if(value != null) {
						clusterProfileProp.put(columnName.toString(), value);
					}
				}
				clusterProfileList.add(clusterProfileProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return clusterProfileList;
	}

}
