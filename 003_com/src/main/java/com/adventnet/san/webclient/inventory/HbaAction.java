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
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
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
 * Struts action behind the HBA inventory pages. Each handler takes the device name from the "name"
 * request parameter, resolves it to a device id, and fills request attributes and the form for the
 * forwarded view.
 */
public class HbaAction extends InventoryBaseAction 
{
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * PDF layout used by exportPdfPage. The PDF is built from the request and form state set up
	 * before conversion.
	 */
	public static String layout="/webclient/common/conf/pdflayouts/inventory/hba/HbaDetailsLayout.xml";
	
	/**
	 * Overrides the parent's method deviceInfoPage and populates the Hba Details
	 * and Port details and returns actionmapping. 
	 * 
	 * @param  aMapping Action Mapping object
	 * @param aForm The additional parameters corresponding to device info page  
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response we are processing
	 * @return the actionforward object, Hba DetailsPage
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)throws
			Exception 
	{
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.populateClientLayoutInfo(request);
		DynaActionForm deviceInfoBean=(DynaActionForm)aForm;
		Map parameters = deviceInfoBean.getMap();
		String update = request.getParameter("update");
		request.getParameter("save");
		// The location is written only when update is exactly "true". Any other value, or no
		// parameter, just displays the page.
		if (update != null && update.equals("true"))
		{
			// The new DEVICE_LOCATION comes from the submitted form map, and only the row whose
			// DEVICE_ID matches this device is updated.
			UpdateQuery  updQry = new UpdateQueryImpl("SanManagedObject");
			updQry.setUpdateColumn("DEVICE_LOCATION",(String) parameters.get("DEVICE_LOCATION"));
			Column column = new Column("SanManagedObject","DEVICE_ID");
			Criteria criteria = new Criteria(column,deviceId,0);
			updQry.setCriteria(criteria);
			ClientStore.printSqlForUpdate(updQry);
			DataAccess.update(updQry);	
			// The details are re-read after the update, so the location shown comes back from
			// SanManagedObject rather than straight from the form.
			parameters = getHbaDeviceInfoDetails(parameters,name,deviceId);
		}
		else
		{
			parameters = getHbaDeviceInfoDetails(parameters,name,deviceId);
		}	
		QueryAlarmsTables q = new QueryAlarmsTables();//To get the alarm information for the specified source name.
		List alarms = q.queryAlertTableBySource(name);

		request.setAttribute("alarms", alarms);
		super.fetchManagementInfo(aForm,request, name);
		List hbaPortsList = getHbaPorts(deviceId);
		request.setAttribute("hbaPortsList", hbaPortsList);
		// Records which action and method the page was rendered from.
		request.setAttribute("url", "/hba.do?method=deviceInfoPage");
		return aMapping.findForward("hba");	
	}
	
	/**
	 * Overrides the parent method productInfoPage to show the product
	 * information for hba.
	 *
	 * @param  aMapping Action Mapping object
	 * @param aForm The additional parameters corresponding to product info page  
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response
	 * @return the actionforward object
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)throws
			Exception 
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.populateClientLayoutInfo(request);
		QueryAlarmsTables q = new QueryAlarmsTables();//To get the alarm information for the specified source name.
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms", alarms);	
		super.fetchProductInfo(aForm, deviceId);
		super.fetchManagementInfo(aForm,request, name);
		List hbaPortsList = getHbaPorts(deviceId);
		request.setAttribute("hbaPortsList", hbaPortsList);
		request.setAttribute("url", "/hba_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * Overrides the parent method techSupportInfoPage to show the technical
	 * support information for hba		
	 * 
	 *
	 * @param  aMapping Action Mapping object
	 * @param aForm The additional parameters corresponding to techsupport info page  
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response
	 * @return the actionforward object
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)throws
			Exception 
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.populateClientLayoutInfo(request);
		QueryAlarmsTables q = new QueryAlarmsTables();//To get the alarm information for the specified source name.
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms", alarms);	
		super.fetchTechSupportInfo(aForm, deviceId);
		super.fetchManagementInfo(aForm,request, name);
		List hbaPortsList = getHbaPorts(deviceId);
		request.setAttribute("hbaPortsList", hbaPortsList);
		request.setAttribute("url", "/hba_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}

    /** 
	 * Overrides the parent method exportPdfPage
	 * Generates pdf and returns actionmapping. 
	 * 
	 * @param  aMapping Action Mapping object
	 * @param aForm The additional parameters corresponding to device info page  
	 * @param request The HTTP Request we are processing
	 * @param response The HTTP Response we are processing
	 * @return the actionforward object
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)throws
			Exception 
	{
		String name = request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		DynaActionForm deviceInfoBean=(DynaActionForm)aForm;
		Map parameters = deviceInfoBean.getMap();
		// All form data (details, tech support, product info) and the alarm and port attributes
		// must be set before convertXML2PDF, because the PDF is rendered from that state.
		parameters = getHbaDeviceInfoDetails(parameters,name,deviceId);
		super.fetchTechSupportInfo(aForm, deviceId);
		super.fetchProductInfo(aForm, deviceId);
		QueryAlarmsTables q = new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms", alarms);
		List hbaPortsList = getHbaPorts(deviceId);
		request.setAttribute("hbaPortsList", hbaPortsList);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(
				request,aForm,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward("pdfview");
	}
    
    /**
	 * The method populates the Hba Details information
	 * and returns  a Map. 
	 * 
	 * @param  parameters the Key/Value pairs corresponding to device info  
	 * @param name the Hba Name
	 * @param deviceId the Hba Id
	 * @return the Map object, Hba Details
	 * @throws Exception if an unrecoverable error occurs
	 */
	
	private Map  getHbaDeviceInfoDetails(Map parameters, String name, String deviceId)throws Exception
	{
		// Fills the given form map in place and returns that same map. Keys for which no row is
		// found keep whatever value the form already had.
		RelationalAPI relApi = RelationalAPI.getInstance ();

		parameters.put("NAME",name);

		String table = "Hba";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"HOST_NAME"));
		selectQuery.addSelectColumn(new Column(table,"DRIVER_VER"));
		selectQuery.addSelectColumn(new Column(table,"NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column(table,"DRIVER_NAME"));
		selectQuery.addSelectColumn(new Column(table,"HBA_INDEX"));
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection ());
		try{
		// If several Hba rows match the device id, each overwrites the previous one, so the last
		// row read wins.
		while(ds.next())	
		{
			// Values are read by position, so 1 to 5 must follow the addSelectColumn order above.
			// toString is called on each value, so every selected column must be non-null.
			parameters.put("HOST_NAME",ds.getValue(1).toString());
			parameters.put("DRIVER_VER",ds.getValue(2).toString());
			parameters.put("NO_OF_PORTS",ds.getValue(3).toString());
			parameters.put("DRIVER_NAME", ds.getValue(4).toString());
			parameters.put("HBA_INDEX",ds.getValue(5).toString());
		}
		}catch(Exception e){throw e;}finally{ds.close();}

		SelectQuery selectQuery1 = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery1.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
		Criteria criteria1 = new Criteria(new Column("SanManagedObject","DEVICE_ID"),deviceId,0);
		selectQuery1.setCriteria(criteria1);
		DataSet ds1 = relApi.executeQuery(selectQuery1,ClientStore.getDatabaseConnection ());
		try{
		// Only the first matching row is used. A null location is stored as a null map value.
		if(ds1.next())
		{
			parameters.put("DEVICE_LOCATION",(String)ds1.getValue(1));
		}
		}catch(Exception e){throw e;}finally{ds1.close();}
		 return parameters;
	}
	
	/**
	 * This method populates a List with HBA port details.

	 * @param  deviceId the Hba Id
	 * @return the List object, Hba Ports Information. 
	 * @throws Exception if an unrecoverable error occurs.
	 */	
	
	private List getHbaPorts(String deviceId)throws Exception
	{
		// Builds one Properties object per port of this HBA. The HbaPort rows are filtered by
		// HBA_ID. PORT_ID links each row to the port's SanManagedObject and Port rows (by
		// DEVICE_ID) and to its FcPort row. ManagedObject is reached through SanManagedObject by
		// NAME to obtain the port's status.
		final String table = "HbaPort";

		ArrayList hbaPortsList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("FcPort","FC_ID"));
		selectQuery.addSelectColumn(new Column("FcPort","TYPE"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		Column column = new Column(table,"HBA_ID");
		Criteria criteria = new Criteria(column,deviceId,0);

		selectQuery.setCriteria(criteria); 
		Join join = new Join(new Table(table), new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join(new Table(table), new Table("Port"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join(new Table(table), new Table("FcPort"), new String[]{"PORT_ID"}, new String[]{"PORT_ID"}, 1);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection ());

		try{
		while(ds.next()) 
		{   Properties hbaProps = new Properties();
			// Values here are read by column name, so reordering the select columns does not
			// affect these lookups.
			String device_name =  ds.getValue("NAME").toString();

//			It is used to get the NameStatus
			Integer status =(Integer) ds.getValue("STATUS");
			// SPEED and SPEED_UNIT are combined into a single display string below.
			Object speedvalue = ds.getValue("SPEED");
			Object unitvalue = ds.getValue("SPEED_UNIT");
			// Properties is a Hashtable, so it rejects null values. Every value put here must
			// therefore be non-null.
			hbaProps.put("device_name",device_name);
			 if(device_name != null)
			 {
				SanNameStatus nameStatus = new SanNameStatus(device_name,status);
				String name_status = nameStatus.toString();
				hbaProps.put("name_status" , name_status);
			 }
			 	
			// The speed_unit key is added only when SPEED is non-null, so the page must handle
			// ports that have no speed entry.
			if(speedvalue != null)
			{
				SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
				 String speed_unit = speedUnit.toString();
				hbaProps.put("speed_unit",speed_unit);
			}

			// OPER_STATUS is dereferenced directly, so each joined port must have a non-null value
			// for it. FC_ID and TYPE come from the outer join on FcPort and are added only when present.
			Object fcId = ds.getValue("FC_ID");
			Object fcType = ds.getValue("TYPE");
			if(fcId != null)
			{
				hbaProps.put("fc_id",fcId.toString());
			}
			if(fcType != null)
			{
				hbaProps.put("fc_type",fcType.toString());
			}
			hbaProps.put("oper_status",ds.getValue("OPER_STATUS").toString());
			hbaPortsList.add(hbaProps);
		}
		
		}catch(Exception e){throw e;}finally{ds.close();}
		return hbaPortsList;

		}
		
	 
}
