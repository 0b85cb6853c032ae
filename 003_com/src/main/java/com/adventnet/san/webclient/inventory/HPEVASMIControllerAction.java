/*
 * Serves a RAID controller's detail page, product-info page and PDF export, and saves the
 * controller's physical location. Each public handler resolves a device id from the "name" request
 * parameter and fills the DynaActionForm map through inherited helpers and the two private
 * queries. It then sets request attributes and forwards to "success" or "pdfview".
 * fetchRaidControllerInfo copies one controller row into the form map, and fetchRaidFCPortInfo
 * builds a list of per-port Properties for the "raidFCPortList" attribute.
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
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class HPEVASMIControllerAction extends RaidControllerAction{

	/**
	 * Layout handed to convertXML2PDF by exportPdfPage; the export reads the form and request
	 * values gathered before that call.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/smi/HPEVASMIControllerDetailsLayout.xml";
	
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
	   	
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		
		Map map = ((DynaActionForm)aForm).getMap();
		// Writes the controller columns straight into the form's own map, so later helpers given
		// the same form see and can overwrite these keys.
		fetchRaidControllerInfo(map,cntrDeviceId);
        
        fetchAvailabilityImage(cntrName,request,response);
        
   		super.mainPage(aMapping, aForm, request, response,cntrDeviceId);
   		super.fetchManagementInfo(aForm,request,cntrName);
   		
   		ArrayList raidControllerPortList = fetchRaidFCPortInfo(cntrName,cntrDeviceId);
   		request.setAttribute("raidFCPortList",raidControllerPortList);
   		// Tells the page which action and method redisplay it.
   		request.setAttribute("url","/hpsmiarraycontroller.do?method=deviceInfoPage");
            
        return aMapping.findForward("success");
    }
	
	
	public ActionForward editDeviceInfo(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map = ((DynaActionForm)aForm).getMap();
		
        // Rewrites PHYSICAL_LOCATION only on the RaidController rows whose DEVICE_ID matches the
        // resolved id; the new value is read from the submitted form map, so a missing field
        // yields null.
        UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
        updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));
        Column column = new Column("RaidController","DEVICE_ID");
        Criteria criteria = new Criteria(column,cntrDeviceId,0);
        updateQuery.setCriteria(criteria);
        
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
		
       // The page is rebuilt after the update so it shows the stored location.
       // fetchRaidControllerInfo runs after the inherited fetches, so for any key both write, its
       // value is the one kept.
       super.mainPage(aMapping, aForm, request, response,cntrDeviceId);
       super.fetchGeneralDeviceInfo(map,cntrDeviceId);
       fetchAvailabilityImage(cntrName, request, response);
       super.fetchManagementInfo(aForm,request,cntrName);
       fetchRaidControllerInfo(map,cntrDeviceId);
       
  	   ArrayList raidControllerPortList = fetchRaidFCPortInfo(cntrName,cntrDeviceId);
       request.setAttribute("raidFCPortList",raidControllerPortList);
       request.setAttribute("url","/hpsmiarraycontroller.do?method=deviceInfoPage");

       return aMapping.findForward("success");
		
	}

	public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.fetchProductInfo(aForm, deviceId);
		fetchAvailabilityImage(name,request,response);		
		super.mainPage(aMapping, aForm, request, response,deviceId);
   		super.fetchManagementInfo(aForm,request,name);

   		request.setAttribute("url","/hpsmiarraycontroller_productinfo.do?method=productInfoPage");
		// Flag for the view that this rendering is the product-info page rather than the
		// device-info page.
		request.setAttribute("product_info","true");

		return aMapping.findForward("success");
	}
	

	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");

		// Exposed as a request attribute alongside the form data that the PDF conversion reads.
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		fetchProductInfo(aForm, deviceId);
   		super.mainPage(aMapping, aForm, request, response,deviceId);
   		fetchAvailabilityImage(name, request, response);
   		fetchRaidControllerInfo(map,deviceId);
   		          
        // Must run last, because the conversion reads the request and form populated by the calls
        // above; the returned file name is passed on to the "pdfview" forward.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
        request.setAttribute("pdfFile",pdfFileName);                
        return aMapping.findForward("pdfview");
      }	

	private Map fetchRaidControllerInfo(Map map, String deviceId) throws Exception {

		// Reads ten columns for one controller, joining RaidController to SanManagedObject on
		// DEVICE_ID and SanManagedObject to ManagedObject on NAME.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","PS_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController","MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));

		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},
				new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},
				new String[]{"NAME"},2);
		selectQuery.addJoin(join);

		// Restricts the result to the controller whose DEVICE_ID is the resolved id.
		Criteria criteria = new Criteria(new Column("RaidController","DEVICE_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		try{
			while(ds.next()){
				// one entry per selected column, keyed by column name
				for(int i=0;i<10;i++){
					// Columns are indexed from 1, so i+1 walks columns 1 to 10. The bound of 10
					// matches the ten select columns above, so adding a column means raising it.
					String label = ds.getColumnName(i+1);
					// A null column is stored as "Not Available"; for example, a null
					// BATTERY_BACKUP_STATUS puts "BATTERY_BACKUP_STATUS" -> "Not Available" into
					// the map. With no matching row the map is left as it was; with several rows,
					// the last row's values win.
					String value = "Not Available";
					if(ds.getValue(i+1) != null){
						value = ds.getValue(i+1).toString();
					}
					map.put(label,value);
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			// The data set is closed whether the loop finishes or throws, and any exception still
			// reaches the caller.
			ds.close();
		}
		// Returns the same map it was given; the callers rely on the side effect, not the return
		// value.
		return map;
	}

	private ArrayList fetchRaidFCPortInfo(String name, String deviceId) throws Exception {

		// Lists the ports of one controller. Each RaidControllerPort PORT_ID is matched to
		// SanManagedObject.DEVICE_ID, Port.DEVICE_ID and FcPort.PORT_ID, and names are then joined
		// to ManagedObject for display name and status.
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("FcPort","TYPE"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("FcPort","FC_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));

		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),new String[]{"PORT_ID"},
				new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("Port"),new String[]{"PORT_ID"},
				new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("FcPort"),new String[]{"PORT_ID"},
				new String[]{"PORT_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},
				new String[]{"NAME"},2);
		selectQuery.addJoin(join);

		// Ports are selected by CONTROLLER_ID, not by their own id, so every port belonging to the
		// resolved controller is returned.
		Criteria criteria = new Criteria(new Column("RaidControllerPort","CONTROLLER_ID"),deviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ArrayList raidControllerPortList = new ArrayList();

		try{
			while(ds.next()){
				Properties controllerPortProp = new Properties();
				// Calling toString here assumes NAME is never null for a port row; a null would
				// throw and end the whole listing.
				String device_name = ds.getValue("NAME").toString();
				Object disNameValue = ds.getValue("DISPLAYNAME");
				String dis_name = disNameValue != null ? disNameValue.toString() : null;
				Integer status = (Integer)ds.getValue("STATUS");
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue = ds.getValue("SPEED_UNIT");
				controllerPortProp.put("NAME",device_name);

				// prefer the display name, fall back to the device name
				if(dis_name != null){
					SanNameStatus nameStatus = new SanNameStatus(dis_name,status);
					String name_status = nameStatus.toString();
					controllerPortProp.put("nameStatus",name_status);
				}else if(device_name != null){
					SanNameStatus nameStatus = new SanNameStatus(device_name,status);
					String name_status = nameStatus.toString();
					controllerPortProp.put("nameStatus",name_status);
				}

				// SPEED is formatted together with its unit only when a speed is present, so a
				// port without one has no "SPEED" key at all rather than an empty value.
				if(speedvalue != null){
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
					String speed_unit = speedUnit.toString();
					controllerPortProp.put("SPEED",speed_unit);
				}

				// FC_ID, TYPE and OPER_STATUS are assumed non-null. A null throws, the data set is
				// still closed, and the exception reaches the page handler.
				controllerPortProp.put("FC_ID",ds.getValue("FC_ID").toString());
				controllerPortProp.put("TYPE",ds.getValue("TYPE").toString());
				controllerPortProp.put("OPER_STATUS",ds.getValue("OPER_STATUS").toString());
				// One Properties per row; for example, a controller with two ports yields a
				// two-element list.
				raidControllerPortList.add(controllerPortProp);
			}
		}catch(Exception e){
			throw e;
		}finally{
			ds.close();
		}
		return raidControllerPortList;
	}
	
}
