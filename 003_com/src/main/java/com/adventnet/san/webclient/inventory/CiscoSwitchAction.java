/*
 * Struts dispatch handlers for the Cisco switch inventory pages. Each public handler reads the
 * switch name from the request parameter "name" and resolves it to a device id through
 * InventoryUtil. It then fills the form's map and the request attributes, and forwards to a named
 * view. The private helpers each run one SelectQuery through RelationalAPI on the ClientStore
 * connection and close the DataSet in a finally block. The "vsan" attribute is "true" only on the
 * VSAN details page and "wwn" only on the WWN page. exportPdfPage runs every fetch in turn and
 * hands the filled request and form to SANPDFUtil with the layout file.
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
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * The generic steps (fetchDeviceInfoPage, fetchManagementInfo, fetchProductInfo,
 * fetchTechSupportInfo, getFcSwitchDeviceInfoDetails) come from FcSwitchAction; this class adds
 * the queries on the Cisco-specific tables.
 */
public class CiscoSwitchAction extends FcSwitchAction {
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * The PDF layout that exportPdfPage passes to SANPDFUtil; it is public, static and not final,
	 * so assigning it changes the layout for every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/cisco/CiscoSwitchDetailsLayout.xml";

	/**
	 * This method is used for fetching the device information data for displaying in UI
	 */ 
	public ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		DynaActionForm deviceInfoBean = (DynaActionForm) form;
		Map parameters = deviceInfoBean.getMap();
		String update = request.getParameter("update");
		request.getParameter("save");
		// Only the exact string "true" saves anything. The location goes to SanManagedObject for
		// this device id, and then the display name is written through SanClientUtil.
		if(update != null && update.equals("true")){
			
			UpdateQuery updQry = new UpdateQueryImpl("SanManagedObject");
			updQry.setUpdateColumn("DEVICE_LOCATION", (String)parameters.get("DEVICE_LOCATION"));
			Column column = new Column("SanManagedObject","DEVICE_ID");
			Criteria criteria = new Criteria(column,deviceId,0);
			updQry.setCriteria(criteria);
			DataAccess.update(updQry);
			String disName = (String)parameters.get("DISPLAYNAME");
			SanClientUtil.updateDisplayName(name,disName);
			// The details are read after both writes, so the form shows the values just saved.
			parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
			
		
		}
		else{
			parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
		}
		
		/*******************Cisco specific**************** */
		Map parameters1 = deviceInfoBean.getMap();
		parameters1 = getCiscoDeviceInfoDetails(parameters1, deviceId);
		fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("vsan","false");
		request.setAttribute("wwn","false");
		request.setAttribute("url","/ciscoswitch.do?method=deviceInfoPage");
		// This page forwards to "cisco", while the other tabs forward to "success".
		return mapping.findForward("cisco");
	}

	
	/**
	 * This method is used for fetching the product information data for displaying in UI
	 */ 
	public ActionForward productInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(form,deviceId);
		fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("vsan","false");
		request.setAttribute("wwn","false");
		request.setAttribute("url","/ciscoswitch_productinfo.do?method=productInfoPage");
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching the tech support information data for displaying in UI
	 */ 
	public ActionForward techSupportInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchTechSupportInfo(form,deviceId);
		fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("vsan","false");
		request.setAttribute("wwn","false");
		request.setAttribute("url","/ciscoswitch_techsupportinfo.do?method=techSupportInfoPage");
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching the vsan information data and display them in UI
	 */ 
	public ActionForward vsansPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		List ciscoVsanList = new ArrayList();
		// Holds every CiscoVsan row as Properties; see getVsanDetails.
		ciscoVsanList =  getVsanDetails(name);
		request.setAttribute("ciscoVsan",ciscoVsanList);
		request.setAttribute("vsan","false");
		request.setAttribute("wwn","false");
		request.setAttribute("url","/ciscoswitch_vsans.do?method=vsansPage");
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching the details and ports of a vsan for displaying in UI
	 */ 
	public ActionForward vsanDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String vsanName = request.getParameter("vsanName");
		request.setAttribute("vsanName",vsanName);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		DynaActionForm vsanBean = (DynaActionForm) form;
		Map vsanParameters = vsanBean.getMap();
		// The VSAN's own columns go into the form map, keyed by column name.
		vsanParameters = getCiscoVsanDetails(vsanParameters, vsanName);
		String vsanIndex = getVsanIndex(vsanName);
		// A null index means no CiscoVsan row has this name; "ciscoPortsList" is then not set at
		// all, so the view must cope with its absence.
		if(vsanIndex != null){
			ArrayList ciscoPortsList = getCiscoSwitchPorts(vsanIndex);
			request.setAttribute("ciscoPortsList", ciscoPortsList);			
		}
		fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("vsan","true");
		request.setAttribute("wwn","false");
		request.setAttribute("url","/ciscoswitch_vsandetails.do?method=vsanDetails");
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching the WWN and interconnect information and display them in UI
	 */ 
	public ActionForward wwnInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		super.fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		fetchManagementInfo(form,request,name);
		request.setAttribute("vsan","false");
		request.setAttribute("wwn","true");
		// This page sets "connurl" rather than "url".
		request.setAttribute("connurl","/ciscoswitch_wwninfo.do?method=wwnInfoPage");
		return mapping.findForward("success");
	}
	
	/**
	 * This method is used for fetching all the data and generate the PDF report
	 */ 
	public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The PDF path gathers every tab's data into one request and form, the same data the
		// separate tab handlers load one at a time.
		super.fetchDeviceInfoPage(mapping,form,request,response,deviceId);
		
		DynaActionForm deviceInfoBean = (DynaActionForm) form;
		Map parameters = deviceInfoBean.getMap();
		parameters  = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
		
		DynaActionForm ciscoInfoBean = (DynaActionForm) form;
		Map parameters1 = ciscoInfoBean.getMap();
		parameters1 = getCiscoDeviceInfoDetails(parameters1, deviceId);
		
		fetchTechSupportInfo(form,deviceId);
		fetchProductInfo(form,deviceId);
		
		List ciscoVsanList = new ArrayList();
		ciscoVsanList =  getVsanDetails(name);
		request.setAttribute("ciscoVsan",ciscoVsanList);
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
		request.setAttribute("connPortsList",connPortsList);
		
		// Both loops walk the same index list, so entry i of vsandetailsList and entry i of
		// ciscoportsgrpList describe the same VSAN. For example, indexes ["1","5"] give details
		// for VSAN 1 then 5, and port lists for 1 then 5. Entries come from toString(), so the
		// null check in the second loop passes for each one and the two lists stay the same
		// length.
		List ciscoIndexes = getIndexes();
		int indxlen = ciscoIndexes.size();
		int portlen = indxlen;
		ArrayList vsandetailsList = new ArrayList();
		
		for(int i=0; i<indxlen; i++){
			String vsanIndex = (String)ciscoIndexes.get(i);
			String vsanName = getVsanName(vsanIndex);
			// A new map per VSAN keeps one VSAN's values from leaking into the next.
			Map params = new HashMap();
			params = getCiscoVsanDetails(params, vsanName);
			vsandetailsList.add(params);
		}
		List ciscoportsgrpList = new ArrayList();
		for(int j=0; j<portlen; j++){
			String vsanIndex = (String)ciscoIndexes.get(j);
			if(vsanIndex != null){
				ArrayList ciscoPortsList = getCiscoSwitchPorts(vsanIndex);
				ciscoportsgrpList.add(ciscoPortsList);		
			}
		}
		
		request.setAttribute("vsandetailsList",vsandetailsList);
		request.setAttribute("ciscoportsgrpList",ciscoportsgrpList);
		
		// The returned PDF file name is handed to the "pdfview" forward through the "pdfFile"
		// attribute.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,form,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return mapping.findForward("pdfview");
	}
	
	/**
	 * This method is used to get the Cisco Device Information Details
	 *
	 * @param parameters Map
	 * @param deviceId String
	 *
	 * @return Map
	 * @exception Exception
	 */
	
	private Map getCiscoDeviceInfoDetails(Map parameters, String deviceId ) throws Exception{
		RelationalAPI relApi = RelationalAPI.getInstance();
		String table = "FcFaSwitch";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"DOMAIN_ID"));
		selectQuery.addSelectColumn(new Column(table,"IS_PRINCIPAL_SWITCH"));
		selectQuery.addSelectColumn(new Column(table,"NO_OF_ZONES"));
		// This is the one row of FcFaSwitch whose SWITCH_ID equals the device id.
		Criteria criteria = new Criteria(new Column(table,"SWITCH_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		// No matching row leaves the map unchanged. With several rows, the last row's values win.
		// A null column is put as null.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
		while(ds.next()){
			// Values are read by position, in the order the columns were added: 1 DOMAIN_ID, 2
			// IS_PRINCIPAL_SWITCH, 3 NO_OF_ZONES. Reordering the addSelectColumn calls swaps which
			// key gets which value.
			parameters.put("DOMAIN_ID",ds.getValue(1) == null ? null : ds.getValue(1).toString());
			parameters.put("IS_PRINCIPAL_SWITCH",ds.getValue(2) == null ? null : ds.getValue(2).toString());
			parameters.put("NO_OF_ZONES",ds.getValue(3) == null ? null : ds.getValue(3).toString());
			
		}
		}catch(Exception e){
			// The exception is rethrown unchanged; the finally block closes the DataSet on both
			// success and failure.
			throw e;
		}finally{
			ds.close();
		}
		return parameters;
	}
	
	/**
	 * This method fetches the vsan details for a corresponding switch
	 *
	 * @param name String
	 *
	 * @return List
	 * @exception Exception
	 */
	
	public List getVsanDetails(String name) throws Exception {
		
		String table = "CiscoVsan";
		// The query has no criteria, so it returns every CiscoVsan row, not only those for this
		// switch.
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		String[] ciscovsanCols = {"VSAN_NAME", "VSAN_INDEX",
				"ADMIN_STATUS", "LOAD_BALANCING_TYPE", "OPER_STATUS"};
		
		for(int i=0; i<ciscovsanCols.length; i++) {
			selectQuery.addSelectColumn(new Column(table,ciscovsanCols[i]));
		}
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ArrayList ciscoVsanList = new ArrayList();
		try{
			while(ds.next()){
				Properties vsanProps = new Properties();
				String devName = name;
				// Each row is tagged with the switch name passed in.
				vsanProps.put("name",devName);
				for(int i=0; i<ciscovsanCols.length; i++) {
					// Keys are the column names reported by the DataSet, and a null column becomes
					// "Not Available". For example, a row with VSAN_NAME "v10" and a null MTU
					// gives {"name": switch, "VSAN_NAME": "v10", ..., "MTU": "Not Available"}.
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null) {
						value = ds.getValue(i+1).toString();
					}
					vsanProps.put(label,value);
				}
				ciscoVsanList.add(vsanProps);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return ciscoVsanList;
	}
	
	/**
	 * This method fetches the details of a given vsan into the parameters map
	 *
	 * @param parameters Map
	 * @param vsanName String
	 *
	 * @return Map
	 * @exception Exception
	 */
	
	private Map getCiscoVsanDetails(Map parameters, String vsanName) throws Exception {
		
		String vsanTable = "CiscoVsan";
		new ArrayList();
		// The eleven columns are read back by position in this order, so the array and the query
		// stay in step.
		String []vsanSelectCols={"VSAN_NAME", "VSAN_INDEX", "MEDIA_TYPE",
								"ADMIN_STATUS", "MTU", "LOAD_BALANCING_TYPE",
								"INTEROPERABLE_MODE", "OPER_STATUS",
								"INTEROPERABLE_VALUE", "INORDER_DELIVERY",
								"NETWORK_LATENCY"};
					
		SelectQuery selectQuery = new SelectQueryImpl(new Table(vsanTable));
		for(int i=0; i<vsanSelectCols.length; i++) {
			selectQuery.addSelectColumn(new Column(vsanTable,vsanSelectCols[i]));
		}
		// The VSAN is matched by its name, not by its index.
		Criteria criteria = new Criteria(new Column(vsanTable,"VSAN_NAME"),vsanName,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		ClientStore.printSql(selectQuery);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			// If no row matches, the map is left as it was. If several rows match, the last row's
			// values replace the earlier ones. A null column is stored as "Not Available" rather
			// than null.
			while(ds.next()){
				for(int i=0; i<vsanSelectCols.length; i++) {
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1) != null) {
						value = ds.getValue(i+1).toString();
					}
					parameters.put(label,value);
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return parameters;
	}
	
	/**
	 * This method fetches the cisco switch port details corresponding to a given vsan index
	 *
	 * @param vsanIndex String
	 *
	 * @return ArrayList
	 * @exception Exception
	 */
	
	private ArrayList getCiscoSwitchPorts(String vsanIndex) throws Exception {
		String table = "CiscoSwitchPort";
		// The VSAN name is looked up once, in its own query, and copied into every port entry.
		String vsanName = getVsanName(vsanIndex);
		ArrayList ciscoPortsList = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		// Only SanManagedObject.NAME is selected; the other joined tables serve only to filter
		// rows.
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		
		Column column = new Column(table,"VSAN_INDEX");
		Criteria criteria = new Criteria(column,vsanIndex,0);
		selectQuery.setCriteria(criteria);
		
		// join type 2 is an inner join, 1 a left join
		Join join = new Join(new Table(table), new Table("CiscoVsan"),
				new String[] {"VSAN_INDEX"}, new String[] {"VSAN_INDEX"}, 2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table(table), new Table("SanManagedObject"),
				new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table(table), new Table("Port"),
				new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table(table), new Table("FcPort"),
				new String[] {"PORT_ID"}, new String[] {"PORT_ID"}, 1);
		selectQuery.addJoin(join);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){			
				Properties ciscoProp = new Properties();
				// SanClientUtil.getDisplayName is called once per port row.
				String devName = ds.getValue(1).toString();
				String displayName = SanClientUtil.getDisplayName(devName);
				ciscoProp.put("DISPLAYNAME",displayName);
				ciscoProp.put("NAME",ds.getValue(1).toString());
				ciscoProp.put("VSAN_NAME",vsanName);
				ciscoPortsList.add(ciscoProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return ciscoPortsList;
	}
	
	/**
	 * This method fetches the vsan index associated with a given vsan
	 * @param vsanName String
	 * @return String
	 * @throws Exception
	 */
	
	private String getVsanIndex(String vsanName) throws Exception {
		// The result stays null when no CiscoVsan row has this name. With several matches, the
		// last row's index is returned.
		String vsanIndex = null;
		String table = "CiscoVsan";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"VSAN_INDEX"));
		Criteria criteria = new Criteria(new Column(table,"VSAN_NAME"),vsanName,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				vsanIndex = ds.getValue(1).toString();
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return vsanIndex;
	}
	
	/**
	 * This method fetches the vsan name associated with a given vsan index
	 * @param vsanIndex String
	 * @return String
	 * @throws Exception
	 */
	
	private String getVsanName(String vsanIndex) throws Exception {
		// The result stays null when no row has this index; the value is read by column name
		// rather than by position.
		String vsanName = null;
		String table = "CiscoVsan";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"VSAN_NAME"));
		Criteria criteria = new Criteria(new Column(table,"VSAN_INDEX"),vsanIndex,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				vsanName = ds.getValue("VSAN_NAME").toString();
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return vsanName;
	}
	
	/**
	 * This method fetches the vsan index from CiscoVsan table
	 * @return List
	 * @throws Exception
	 */
	
	private List getIndexes() throws Exception {
		// The query has no criteria, so this collects every VSAN_INDEX in CiscoVsan as strings, in
		// the order the DataSet returns them.
		ArrayList ciscoIndexes = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("CiscoVsan"));
		selectQuery.addSelectColumn(new Column("CiscoVsan","VSAN_INDEX"));
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				ciscoIndexes.add(ds.getValue("VSAN_INDEX").toString());
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return ciscoIndexes;
	}
}
