/*
 * Serves the detail page, location edit and PDF export for an EqualLogic RAID controller as Struts
 * handlers. Each handler turns the "name" request parameter into a device id. It then fills the
 * form's map through inherited fetches and its own query of the EqualLogicRaidController table,
 * and forwards to a view. editDeviceInfo writes PHYSICAL_LOCATION to the RaidController table
 * before any of those reads. The form map is shared by every fetch, so a later fetch can overwrite
 * a key that an earlier one set.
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

public  class EqualLogicRaidControllerAction extends RaidControllerAction{

	/**
	 * XML layout that exportPdfPage hands to SANPDFUtil.convertXML2PDF to lay out the controller's
	 * PDF.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/equallogic/EqualLogicRaidControllerDetailsLayout.xml";
	/**
	 * Fills the form map with general device info first, then the controller-specific fields, then
	 * the availability image, page data and management info, and forwards to "success".
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {

		String name =request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchEqualLogicRaidControllerInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		fetchManagementInfo(aForm,request,name);
		// Records this handler's own path as "url" on the request before the view renders.
		request.setAttribute("url","/equallogicraidcontroller.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name =request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		// Builds an update of PHYSICAL_LOCATION in RaidController, using the value the form posted
		// under that key, for rows whose DEVICE_ID matches deviceId.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String)map.get("PHYSICAL_LOCATION"));
		Column column = new Column("RaidController", "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		// The update runs before the re-fetches below, so the page that follows already shows the
		// new location.
		DataAccess.update(updateQuery); 
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchEqualLogicRaidControllerInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		fetchManagementInfo(aForm,request,name);

		return aMapping.findForward("success");
	}

	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name =request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		Map  map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchEqualLogicRaidControllerInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		// Renders the form data through the layout; the returned file name goes on the request so
		// the "pdfview" forward can serve it.
		String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");

	}
	/**
	 * Selects fifteen EqualLogicRaidController columns and filters RAID_CONTROLLER_ID against the
	 * device id. It copies each value into the form map under the column name the data set
	 * reports. If no row matches, the map is left as it was; if several match, the last row's
	 * values win.
	 */
	private void fetchEqualLogicRaidControllerInfo(ActionForm aForm,String deviceId)throws Exception{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("EqualLogicRaidController"));
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CONTROLLER_MODEL") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CM_REVISION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "SW_REVISION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "IS_PRIMARY") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CPU_REVISION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CPU_FREQ") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "PHYSICAL_MEMORY") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "BOOTROM_VERSION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "ATHENA_SATA_REVISION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "MAJOR_VERSION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "MINOR_VERSION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "MAINTENANCE_VERSION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "SW_COMPATIBILITY_LEVEL") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "SOFTWARE_REVISION") );
		selectQuery.addSelectColumn(new Column("EqualLogicRaidController", "CONTROLLER_TYPE") );
		Criteria criteria = new Criteria(new Column("EqualLogicRaidController", "RAID_CONTROLLER_ID") , deviceId , 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		// The data set is closed in the finally block whether copying succeeds or throws; the
		// catch only rethrows the same exception.
		DataSet ds= relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		Map map = ((DynaActionForm)aForm).getMap();
		try{
			while(ds.next()){
				// each selected column goes into the form map under its column name
				for(int i=0;i<15;i++){
					String label=ds.getColumnName(i+1);
					// A null column value is stored as text, e.g. a null CPU_FREQ puts "Not
					// Available" under CPU_FREQ instead of leaving the key unset.
					String value="Not Available";
					if(ds.getValue(i+1)!=null)
						value=ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch (Exception e)
		{ throw e;}
		finally{
			ds.close();
		}
	}
}
