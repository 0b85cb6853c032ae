/*
 * Serves Struts page actions for a RAID controller's details. Each handler turns the request's
 * name parameter into a device id, fills the DynaActionForm's map from the database and from
 * inherited helpers, and forwards to a view. Controller rows come from one joined query in
 * fetchRaidControllerInfo, whose results land in the same form map that both the page and the PDF
 * layout read. editDeviceInfo writes the submitted physical location before reloading, and
 * exportPdfPage picks one of two layout files by model id.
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

public class HPMSA2312RaidControllerAction extends RaidControllerAction {
	
	/**
	 * PDF layout used when the device's model id is "39"; layout1 below is used for every other
	 * model id.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsa2312/HPMSA2312ControllerDetailsLayout.xml";
	public static String layout1 = "/webclient/common/conf/pdflayouts/inventory/hp/hpmsap2000/HPMSAP2000ControllerDetailsLayout.xml";

	public ActionForward deviceInfoPage(
			ActionMapping aMapping, 
			ActionForm aForm, 
			HttpServletRequest request,	
			HttpServletResponse response) throws Exception{

		// The name parameter drives every step below: it is resolved to the device id that the
		// queries filter on, while the availability and management helpers take the name itself.
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		// Entries written to this map become form properties, which is how the query results reach
		// the view.
		Map map = ((DynaActionForm)aForm).getMap();
		map = fetchRaidControllerInfo(map, cntrDeviceId);
		fetchAvailabilityImage(cntrName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);	
		fetchManagementInfo(aForm, request, cntrName);
		request.setAttribute("url", "/hpmsa2312raidcontroller.do?method=deviceInfoPage");
		return aMapping.findForward("success");

	}

	public ActionForward editDeviceInfo(
			ActionMapping aMapping, 
			ActionForm aForm, 
			HttpServletRequest request,	
			HttpServletResponse response) throws Exception{
		
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map = ((DynaActionForm)aForm).getMap();
		
		// Only PHYSICAL_LOCATION of the controller row whose DEVICE_ID matches is changed, and the
		// update runs before the reads below so the page shows the value just stored.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		// The submitted value is taken from the same form map that the later fetch overwrites, so
		// after reloading the map holds what the database returned.
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String) map.get("PHYSICAL_LOCATION"));
		Column column = new Column("RaidController", "DEVICE_ID");
		Criteria criteria = new Criteria(column, cntrDeviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);	
		super.fetchGeneralDeviceInfo(map,cntrDeviceId);
		fetchAvailabilityImage(cntrName, request, response);
		fetchManagementInfo(aForm, request, cntrName);
		// The return value is not needed because the method fills the passed map in place.
		fetchRaidControllerInfo(map, cntrDeviceId);
		request.setAttribute("url", "/hpmsa2312raidcontroller.do?method=deviceInfoPage");
		return aMapping.findForward("success");
		
	}

	public ActionForward productInfoPage(
			ActionMapping aMapping, 
			ActionForm aForm, 
			HttpServletRequest request, 
			HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		fetchProductInfo(aForm, deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);	
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/hpmsa2312raidcontroller_productinfo.do?method=productInfoPage");
		request.setAttribute("product_info", "true");
		return aMapping.findForward("success");

	}


	public ActionForward exportPdfPage(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response1)
	throws Exception {

		String name = request.getParameter("name");
        request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();
		// All form data is gathered before conversion, since convertXML2PDF reads the request and
		// form as they stand at that point.
		fetchProductInfo(form, deviceId);
		super.mainPage(mapping, form, request, response1, deviceId);
        fetchAvailabilityImage(name, request, response1);
        map = fetchRaidControllerInfo(map, deviceId);
		String pdfFileName = "";
		// Model id "39" selects the hpmsa2312 layout; any other id falls back to the hpmsap2000
		// layout in layout1.
		if(InventoryUtil.getModelId(name).equals("39")){
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
		}
		else{
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout1);
		}
		request.setAttribute("pdfFile", pdfFileName);
		return (mapping.findForward("pdfview"));
	}
													
	/**
	 * Reads one controller row, joined to its SanManagedObject by DEVICE_ID and to ManagedObject
	 * by NAME. It copies the nine selected columns into map under the column names the DataSet
	 * reports. No matching row leaves map unchanged; with several rows each one overwrites the
	 * same keys, so the last row wins.
	 */
	private Map fetchRaidControllerInfo(Map map,String deviceId) throws Exception{	
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","PS_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));
        selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		
		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		 selectQuery.addJoin(join);	
 
		 join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		 selectQuery.addJoin(join);	
		 
		Criteria criteria = new Criteria(new Column("RaidController", "DEVICE_ID"), deviceId,0);
		selectQuery.setCriteria(criteria);
		 
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()){
				// copy each of the nine selected columns into the form map
				for(int i=0;i<9;i++){
					// DataSet columns are numbered from 1, hence i + 1; the loop bound 9 must
					// match the number of addSelectColumn calls above.
					String label = ds.getColumnName(i + 1);
					// A null column is stored as the text "Not Available", so every key for a
					// found row is present in the map.
					String value = "Not Available";
					if(ds.getValue(i + 1)!=null){
						value = ds.getValue(i + 1).toString();
					}
					map.put(label, value);
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		finally{
			// The finally block closes the dataset whether the loop finishes or throws; the catch
			// only rethrows.
			ds.close();
		}
		return map;
	}
	
	

}
