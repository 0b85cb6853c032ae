/*
 * Serves the Struts detail page, location edit and PDF export for one RAID controller.
 * deviceInfoPage and editDeviceInfo resolve the "name" parameter to a device id. They fill the
 * DynaActionForm map with general device info and with the controller's RaidController row through
 * fetchFujitsuRaidControllerInfo, add the availability image and management info, and forward to
 * "success". exportPdfPage loads only general and controller info before rendering the layout file
 * to a PDF and forwarding to "pdfview".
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

public class FujitsuRaidControllerAction extends RaidControllerAction {

	/**
	 * XML layout used by exportPdfPage; it is public, static and not final, so reassigning it
	 * affects every later export.
	 */
	public static String layout ="/webclient/common/conf/pdflayouts/inventory/fujitsu/raid/FujitsuRaidControllerDetailsLayout.xml" ;

	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)    throws Exception  {

		String name=request.getParameter("name");

		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		
		Map map=((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		// The controller fields are written into the same form map right after the general info,
		// so a key present in both ends up with the controller value.
		fetchFujitsuRaidControllerInfo(aForm,deviceId);

		fetchAvailabilityImage(name,request,response);
		
		super.mainPage(aMapping, aForm, request, response,deviceId);
		fetchManagementInfo(aForm,request,name);
		
		request.setAttribute("url","/fujitsuraidcontroller.do?method=deviceInfoPage");
				
		return aMapping.findForward("success");
		
	}
       
       /**
	 * To  edit the Device Information for RAID Controller
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)   throws Exception{

		String name = request.getParameter("name");
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
		Map map=((DynaActionForm)aForm).getMap();

		// Writes the submitted PHYSICAL_LOCATION to the RaidController row whose RAID_ID matches;
		// the later fetchFujitsuRaidControllerInfo call then overwrites the form's
		// PHYSICAL_LOCATION with the stored value.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
        	updateQuery.setUpdateColumn("PHYSICAL_LOCATION", ((String)map.get("PHYSICAL_LOCATION")));
       
		Column column = new Column("RaidController","RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
       
		DataAccess.update(updateQuery);
				
		// Here mainPage runs before the info fetches, the reverse of deviceInfoPage's order.
		super.mainPage(aMapping, aForm, request, response,deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchFujitsuRaidControllerInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		fetchManagementInfo(aForm,request,name);
		
		return aMapping.findForward("success");
	}

	
	/**
	 * Action to printThe PDF.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)   throws Exception  {
	//Fetching the Managed Objects Name
		String name=request.getParameter("name");
		request.setAttribute("name",name);
	//to get the MoId
		String deviceId=InventoryUtil.getDeviceIdFromName(name);
	//Form
			Map map=((DynaActionForm)aForm).getMap();
			super.fetchGeneralDeviceInfo(map,deviceId);
			
		
		fetchFujitsuRaidControllerInfo(aForm,deviceId);

		// The PDF sees only general and controller info; availability and management data are not
		// loaded on this path.
		String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
    	
	/**
	 * This method is to Fetch the FUJITSU RAID Controller Information
	 */       
    private void fetchFujitsuRaidControllerInfo(ActionForm aForm,String deviceId)throws Exception {
		// Copies all seven selected columns of the matching RaidController row into the form map
		// under their column names, turning nulls into "Not Available". If several rows match, the
		// last one wins; if none match, the map keeps its earlier values.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","PS_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));
		
		Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"), deviceId,0);       
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		Map map = ((DynaActionForm)aForm).getMap();
		try
		{
			while(ds.next())
			{
				// The bound 7 must equal the number of select columns added above.
				for(int i = 0;i<7;i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!=null){
						value = ds.getValue(i+1).toString();
					}
					map.put(label,value);
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			// Unlike the query methods in FujitsuRaidAction, close is called without a null check,
			// relying on executeQuery having returned a DataSet.
			ds.close();
		}
	}
}
