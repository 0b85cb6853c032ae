/*
 * Serves Struts page actions for a single RAID controller port. Handlers resolve the name
 * parameter to a port id, fill the DynaActionForm's map through fetchGeneralDeviceInfo and
 * inherited helpers, then forward to a view or a generated PDF. fetchGeneralDeviceInfo joins the
 * port row to its managed object, port, FC and HPMSA2312Port rows, and also derives a short
 * DISPLAY_NAME. editDeviceInfo stores the submitted LOCATION before reloading, and exportPdfPage
 * chooses between two layout files by model id.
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

public class HPMSA2312RaidControllerPortAction extends RaidControllerPortAction {

	/**
	 * PDF layout used when the port's model id is "39"; layout1 below covers every other model id.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsa2312/HPMSA2312PortDetailsLayout.xml";
	public static String layout1 = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsap2000/HPMSAP2000ControllerPortDetailsLayout.xml";

	public ActionForward deviceInfoPage(
			ActionMapping aMapping, 
			ActionForm aForm, 
			HttpServletRequest request,	
			HttpServletResponse response) throws Exception{

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
		Map map = ((DynaActionForm)aForm).getMap();
		// Port details are loaded into the form map in place before mainPage and the management
		// helper run.
		fetchGeneralDeviceInfo(map,cntrPortDeviceId);
		fetchAvailabilityImage(cntrPortName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);	
		fetchManagementInfo(aForm, request, cntrPortName);
		request.setAttribute("url", "/hpmsa2312raidcontrollerport.do?method=deviceInfoPage");
		return aMapping.findForward("success");

	}
	
	/**
	 * Loads one port by matching RaidControllerPort.PORT_ID to the given id. SanManagedObject,
	 * Port and FcInfo are joined on their DEVICE_ID, and HPMSA2312Port is joined on PORT_ID. Keys
	 * are written one by one by column name, and unlike the controller action no placeholder is
	 * substituted for a missing value. With no matching row the map comes back unchanged; with
	 * several rows, the last row's values remain.
	 */
	protected Map fetchGeneralDeviceInfo(Map map,String deviceId) throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));
		selectQuery.addSelectColumn(new Column("HPMSA2312Port","TYPEOFPORT"));
		selectQuery.addSelectColumn(new Column("HPMSA2312Port","PERMANENTADDRESS"));
		selectQuery.addSelectColumn(new Column("HPMSA2312Port","NETWORKADDRESS"));
		selectQuery.addSelectColumn(new Column("HPMSA2312Port","LINKTECHNOLOGY"));
		selectQuery.addSelectColumn(new Column("HPMSA2312Port","LOCATION"));
		
		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		 selectQuery.addJoin(join);	
 
		 join = new Join(new Table("RaidControllerPort"),new Table("Port"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		 selectQuery.addJoin(join);	
		 
		 join = new Join(new Table("RaidControllerPort"),new Table("FcInfo"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		 selectQuery.addJoin(join);	
		 
		 join = new Join(new Table("RaidControllerPort"),new Table("HPMSA2312Port"),new String[]{"PORT_ID"},new String[]{"PORT_ID"},2);
		 selectQuery.addJoin(join);
		 
		 Criteria criteria = new Criteria(new Column("RaidControllerPort", "PORT_ID"), deviceId,0);
		 selectQuery.setCriteria(criteria);
		 
		 RelationalAPI relApi = RelationalAPI.getInstance();
		 DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 try{
			 while(ds.next()){
				 // Values are read by column name, so the order of the select columns above does
				 // not affect which key gets which value.
				 map.put("NAME", ds.getValue("NAME").toString());
				 map.put("SPEED", ds.getValue("SPEED").toString());
				 map.put("SPEED_UNIT", ds.getValue("SPEED_UNIT").toString());
				 map.put("PORT_INDEX", ds.getValue("PORT_INDEX").toString());
				 map.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				 map.put("WWN", ds.getValue("WWN").toString());
				 map.put("TYPEOFPORT", ds.getValue("TYPEOFPORT").toString());
				 map.put("PERMANENTADDRESS", ds.getValue("PERMANENTADDRESS").toString());
				 map.put("NETWORKADDRESS", ds.getValue("NETWORKADDRESS").toString());
				 map.put("LINKTECHNOLOGY", ds.getValue("LINKTECHNOLOGY").toString());
				 map.put("LOCATION", ds.getValue("LOCATION").toString());
				 
				 // display name is the part of the name after the last backslash
				 String displayName = (String)map.get("NAME");
				 // With no backslash, lastIndexOf returns -1 and substring(0) keeps the whole
				 // name; for example, "A\B\port1" gives index 3 and the display name "port1".
				 int lastIndex = displayName.lastIndexOf("\\");
				 map.put("DISPLAY_NAME", displayName.substring(lastIndex+1, displayName.length()));
			 }
		 }
		 catch(Exception e){
			 throw e;
		 }
		 finally{
			 // Closes the dataset on both the normal and the exception path; the catch only
			 // rethrows.
			 ds.close();
		 }
		 return map;
	}
	
	public ActionForward editDeviceInfo(
			ActionMapping aMapping, 
			ActionForm aForm, 
			HttpServletRequest request,	
			HttpServletResponse response) throws Exception{

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
		Map map = ((DynaActionForm)aForm).getMap();
		// Only the LOCATION column of the HPMSA2312Port row with the matching PORT_ID is changed,
		// and this happens before the reload so fetchGeneralDeviceInfo returns the new value.
		UpdateQuery updateQuery = new UpdateQueryImpl("HPMSA2312Port");
		updateQuery.setUpdateColumn("LOCATION",(String) map.get("LOCATION"));
		Column column = new Column("HPMSA2312Port", "PORT_ID");
		Criteria criteria = new Criteria(column, cntrPortDeviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		
		fetchAvailabilityImage(cntrPortName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);	
		fetchManagementInfo(aForm, request, cntrPortName);
		// Reloading last overwrites the submitted LOCATION in the form map with the value now
		// stored.
		fetchGeneralDeviceInfo(map,cntrPortDeviceId);    
		request.setAttribute("url", "/hpmsa2312raidcontrollerport.do?method=editdeviceInfoPage");
		return aMapping.findForward("success");

	}
	
	public ActionForward exportPdfPage(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws Exception {

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();
		// Port data is put into the form before convertXML2PDF, which renders from the request and
		// form as they are at that call.
		map = fetchGeneralDeviceInfo(map, deviceId);
        fetchAvailabilityImage(name, request, response);
		super.mainPage(mapping, form, request, response, deviceId);
		String pdfFileName = "";
		// Model id "39" picks the hpmsa2312 port layout; any other id uses the hpmsap2000
		// controller-port layout in layout1.
		if(InventoryUtil.getModelId(name).equals("39")){
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
		}
		else{
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout1);
		}
		request.setAttribute("pdfFile", pdfFileName);
		return (mapping.findForward("pdfview"));
	}

}
