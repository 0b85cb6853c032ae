package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 *This class populates Hba Port information to be displayed in pages.
 *
 */

public class HbaPortAction extends InventoryBaseAction 

{   static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Not referenced in this class. InventoryUtil is used through its static methods.
     */
    public InventoryUtil invUtil = new InventoryUtil();
    /**
     * PDF layout for a single HBA port.
     */
    public static String layout="/webclient/common/conf/pdflayouts/inventory/hba/HbaPortsDetailsLayout.xml";

/**
 * This method overrides the parent's deviceInfoPage method and executes 
 * to get the details about hba port devices, forwarding to the hba ports page.
 * 
 * @param  aMapping Action Mapping object
 * @param aForm The additional parameters corresponding to devise info page  
 * @param request The HTTP Request we are processing
 * @param response The HTTP Response we are processing
 * @return the actionforward object, hba ports page which consists of device
 *         info information.
 * @throws Exception if an unrecoverable error occurs.
 */
@Override
public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm ,HttpServletRequest request,HttpServletResponse response)throws
Exception {
	// The port name comes from the request. Its device id is used as the key in Port, FcPort and
	// FcInfo below.
	String name = request.getParameter("name");
	request.setAttribute("name", name);
	String deviceId = InventoryUtil.getDeviceIdFromName(name);
	super.populateClientLayoutInfo(request);
	DynaActionForm portdeviceInfoBean=(DynaActionForm)aForm;
	Map portParameters = portdeviceInfoBean.getMap();
	portParameters = getHbaPortDeviceInfoDetails(portParameters,name,deviceId);
	QueryAlarmsTables q = new QueryAlarmsTables();//To get the alarm information for the specified source name.
	List alarms = q.queryAlertTableBySource(name);
	request.setAttribute("alarms", alarms);
	super.fetchManagementInfo(aForm,request, name);
	// Called after the form is filled and the alarms are set, so the page receives all of its
	// attributes before the forward.
	fetchAvailabilityImage(name,request,response);
	request.setAttribute("url", "/hbaports.do?method=deviceInfoPage");
	// The parent (HBA) name is exposed so the port page can refer back to its HBA.
	String parentName = InventoryUtil.getParentName(name, deviceId);
	request.setAttribute("parentName", parentName);
	return aMapping.findForward("hba_ports");

}  

//This method exports the PDF details shown in the deviceInfoPage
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
	// The form must be filled, and the availability image and alarms set, before convertXML2PDF
	// renders the layout from them.
	parameters = getHbaPortDeviceInfoDetails(parameters,name,deviceId);
	fetchAvailabilityImage(name,request, response);
	QueryAlarmsTables q = new QueryAlarmsTables();
	List alarms = q.queryAlertTableBySource(name);
	request.setAttribute("alarms", alarms);
	String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(
			request,aForm,layout);
	request.setAttribute("pdfFile",pdfFileName);
	return aMapping.findForward("pdfview");
}
	
	
	
/**
 * The method populates the HbaPort Details information
 * and returns  a Map. 
 * 
 * @param  parameters the Key/Value pairs corresponding to device info  
 * @param name the HbaPort Name
 * @param deviceId the HbaPort id
 * @return the Map object, HbaPort Details
 * @throws Exception if an unrecoverable error occurs.
 */

protected Map getHbaPortDeviceInfoDetails(Map parameters, String name, String deviceId)throws Exception
{
	// Fills the given form map in place and returns it. Being protected, subclasses can reuse it.
	// Any key with no matching row keeps its prior form value.
	RelationalAPI relApi = RelationalAPI.getInstance ();
	 parameters.put("NAME",name);

	SelectQuery selectQuery = new SelectQueryImpl( new Table("Port"));
	selectQuery.addSelectColumn(new Column("Port","SPEED"));
	selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
	selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
	selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
	Criteria criteria = new Criteria(new Column("Port","DEVICE_ID"),deviceId,0);
	selectQuery.setCriteria(criteria);
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection ());

	// Logs the query only. The query has already run by this point.
	ClientStore.printSql(selectQuery);
	try{
	while(ds.next())
	{
	Object speedvalue = ds.getValue("SPEED");
	Object unitvalue = ds.getValue("SPEED_UNIT");
	// SPEED is set only when the column is non-null. Otherwise the form's existing value remains.
	if(speedvalue != null)
	{
	SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
	String speed_unit = speedUnit.toString();
	parameters.put("SPEED",speed_unit);
	}
	// toString requires OPER_STATUS and PORT_INDEX to be non-null. With several rows, the last one
	// read wins.
	parameters.put("OPER_STATUS",ds.getValue("OPER_STATUS").toString());
	parameters.put("PORT_INDEX",ds.getValue("PORT_INDEX").toString());

	}
	}catch(Exception e){throw e;}finally{ds.close();}

	

	//Here we query Fcport to get the type and FC id of the port .
	SelectQuery selectQuery1 = new SelectQueryImpl( new Table("FcPort"));
	selectQuery1.addSelectColumn(new Column("FcPort","TYPE"));
	selectQuery1.addSelectColumn(new Column("FcPort","FC_ID"));
	// The port's device id is matched against FcPort.PORT_ID, the same id used for Port.DEVICE_ID
	// and FcInfo.DEVICE_ID.
	Criteria criteria1 = new Criteria(new Column("FcPort","PORT_ID"),deviceId,0);
	selectQuery1.setCriteria(criteria1);
	DataSet ds1 = relApi.executeQuery(selectQuery1,ClientStore.getDatabaseConnection ());
	ClientStore.printSql(selectQuery1);
	try{
	while(ds1.next())
	{
		// Positions follow the select order above: 1 is TYPE and 2 is FC_ID.
		parameters.put("TYPE",ds1.getValue(1).toString());
	    parameters.put("FC_ID", ds1.getValue(2).toString());

	}
	}catch(Exception e){throw e;}finally{ds1.close();}

	

	//Here we query FCInfo which particularly stores the wwn details for the associated ports.
	SelectQuery selectQuery2 = new SelectQueryImpl(new Table("FcInfo"));
	selectQuery2.addSelectColumn(new Column("FcInfo","WWN"));
	Criteria criteria2 = new Criteria(new Column("FcInfo","DEVICE_ID"),deviceId,0);
	selectQuery2.setCriteria(criteria2);
	DataSet ds2 = relApi.executeQuery(selectQuery2,ClientStore.getDatabaseConnection ());
	ClientStore.printSql(selectQuery2);
	try{
	// Only the first WWN row is used. A null WWN is stored as null in the map.
	if(ds2.next())
	{
	 parameters.put("WWN",(String)ds2.getValue(1));

	}
	}catch(Exception e){throw e;}finally{ds2.close();}
	return parameters;
}

}
