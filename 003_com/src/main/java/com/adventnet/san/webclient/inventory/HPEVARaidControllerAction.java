/*
 * Struts action that builds the inventory pages for an HP EVA RAID controller, looking up the
 * controller's device id from the "name" request parameter and filling the form map and request
 * attributes that the views read. Each page method follows the same path: base-class general info,
 * availability image and mainPage, then controller-specific lookups from the query helpers below,
 * then a forward to "success". Each helper runs one SelectQuery through RelationalAPI and closes
 * its DataSet in a finally block. editDeviceInfo writes PHYSICAL_LOCATION first and then reloads
 * the page data, and exportPdfPage gathers every section before rendering a PDF.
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
import com.adventnet.nms.topodb.TopoAPI;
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

public class HPEVARaidControllerAction extends RaidControllerAction
{
  /**
   * Layout file handed to SANPDFUtil.convertXML2PDF by exportPdfPage; as a public static field it
   * is shared by every instance of this action.
   */
  public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/HPEVARaidControllerDetailsLayout.xml";
  public static TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
	/**
	 * Controller details view. fetchRaidControllerInfo runs after fetchGeneralDeviceInfo, so any
	 * key that both put into the form map ends with the controller query's value. The "url"
	 * attribute is set to this page's own action path.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
  {
  	String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);

		Map map= ((DynaActionForm)aForm).getMap();
		
		super.fetchGeneralDeviceInfo(map,cntrDeviceId);
		this.fetchAvailabilityImage(cntrName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
		
		ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(cntrName, cntrDeviceId);
		request.setAttribute("raidControllerPortList",raidControllerPortList);	
		this.fetchManagementInfo(aForm, request, cntrName);
		
		this.fetchRaidControllerInfo(map,cntrDeviceId);
		request.setAttribute("url","/hpraidcontroller.do?method=deviceInfoPage");
		return (aMapping.findForward("success"));
  }	
  
  /**
   * Saves the PHYSICAL_LOCATION field submitted in the form to the RaidController row for this
   * device, then rebuilds the same data as deviceInfoPage.
   */
  public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
  {	
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map= ((DynaActionForm)aForm).getMap();

		// The update must run before fetchRaidControllerInfo below, which reads PHYSICAL_LOCATION
		// back from RaidController into the same map, so the page shows the stored value rather
		// than only the submitted one.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String)map.get("PHYSICAL_LOCATION"));
		Column column = new Column("RaidController","DEVICE_ID");
		Criteria criteria = new Criteria(column,cntrDeviceId,0);
		updateQuery.setCriteria(criteria);
  	ClientStore.printSqlForUpdate(updateQuery);  
		DataAccess.update(updateQuery);

		super.mainPage(aMapping,aForm,request,response,cntrDeviceId);
		super.fetchGeneralDeviceInfo(map,cntrDeviceId);
		this.fetchAvailabilityImage(cntrName, request, response);
		this.fetchManagementInfo(aForm, request, cntrName);
		
		ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(cntrName, cntrDeviceId);
		request.setAttribute("raidControllerPortList",raidControllerPortList);
		this.fetchRaidControllerInfo(map,cntrDeviceId);
  	
		return (aMapping.findForward("success"));	
	}
 
  /**
   * Product view: fetchProductInfo fills the form in place of the controller query, and
   * "product_info" is set to "true" alongside this page's url.
   */
  public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception
  {
	   	String name = request.getParameter("name");
			String deviceId = InventoryUtil.getDeviceIdFromName(name);		

			this.fetchProductInfo(aForm, deviceId);

			this.fetchAvailabilityImage(name, request, response);
			super.mainPage(aMapping, aForm, request, response, deviceId);
			this.fetchManagementInfo(aForm, request, name);

			ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(name, deviceId);
			request.setAttribute("raidControllerPortList",raidControllerPortList);
		
			request.setAttribute("url","/hpraidcontroller_productinfo.do?method=productInfoPage");
			request.setAttribute("product_info","true");

			return (aMapping.findForward("success"));
  }	
  
    
  /**
   * Device port view: the common header data plus devicePortList from getDevicePortList.
   */
  public ActionForward devicePortPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception
	{
		String cntrName = request.getParameter("name");
		
		
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map= ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,cntrDeviceId);

		this.fetchAvailabilityImage(cntrName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
		this.fetchManagementInfo(aForm, request, cntrName);

		ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(cntrName, cntrDeviceId);
		request.setAttribute("raidControllerPortList",raidControllerPortList);	
		
		ArrayList devicePortList = this.getDevicePortList(cntrDeviceId);
		request.setAttribute("devicePortList",devicePortList);
		request.setAttribute("url","/hpraidcontroller.do?method=devicePortPage");

		return (aMapping.findForward("success"));
	}

	/**
	 * Fan view: the common header data plus fanList from getFanList.
	 */
	public ActionForward fanPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception
	{
		String cntrName = request.getParameter("name");
		
		
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map= ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,cntrDeviceId);

		this.fetchAvailabilityImage(cntrName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);
		this.fetchManagementInfo(aForm, request, cntrName);

		ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(cntrName, cntrDeviceId);
		request.setAttribute("raidControllerPortList",raidControllerPortList);

		ArrayList fanList = this.getFanList(cntrDeviceId);
		request.setAttribute("fanList",fanList);
		request.setAttribute("url","/hpraidcontroller.do?method=fanPage");

		return (aMapping.findForward("success"));
  }

  /**
   * Collects every section the other pages show, with general, product and controller fields in
   * the form map and the device port, fan and controller port lists as request attributes, before
   * convertXML2PDF, which receives both the request and the form, builds the file; its file name
   * goes into "pdfFile" for the "pdfview" forward.
   */
  public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response)throws Exception
  {
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
        
		Map map= ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		this.fetchProductInfo(aForm, deviceId);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		this.fetchAvailabilityImage(name, request, response);
		// The map is read from the form again after mainPage, so the controller fields go into
		// whatever map the form holds at that point.
		map= ((DynaActionForm)aForm).getMap();
		this.fetchRaidControllerInfo(map,deviceId);
		ArrayList devicePortList = this.getDevicePortList(deviceId);
		request.setAttribute("devicePortList",devicePortList);
		ArrayList fanList = this.getFanList(deviceId);
		request.setAttribute("fanList",fanList);
		ArrayList raidControllerPortList = this.fetchRaidControllerPortInfo(name, deviceId);
		request.setAttribute("raidControllerPortList",raidControllerPortList);

		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return (aMapping.findForward("pdfview"));
   }

  /**
   * Reads one controller's fields by joining HPEVARaidController to RaidController and
   * SanManagedObject on DEVICE_ID and to ManagedObject on NAME, and copies every selected column
   * into the map keyed by its column name. Null or blank values become "Not Available". If several
   * rows match, the last row's values remain; if none match, the map is left unchanged.
   */
  private void fetchRaidControllerInfo(Map map, String deviceId)throws Exception 
  {
		String table = "HPEVARaidController";
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		// The order here fixes the data set positions: these 17 columns are positions 1 to 17 and
		// the seven added below are 18 to 24, which is why the read loop stops at length + 7. A
		// column added in either place must still fall inside that bound to be copied.
		String CONTROLLER_ARR[] = {"STORAGECELL_PARTICIPATION", "SHELF_ID", "COMMENTS", "CACHE_OPERSTATE",
									"CACHE_CAPACITYREAD", "CACHE_CAPACITYWRITE",
									"CACHE_MIRRORCONNECTION", "SENSOR_1_12C", "SENSOR_2_12C", "PROCESSOR_SENSOR",
									"WEIGHTED_AVERAGE", "FAN_TRIP_POINT", "VOLTAGE_12VDC", "VOLTAGE_5VDC", "VOLTAGE_3VDC", "VOLTAGE_25VDC", "VOLTAGE_20VDC"};
		for(int i=0;i<CONTROLLER_ARR.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,CONTROLLER_ARR[i]));
		}

		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController","PHYSICAL_LOCATION"));
		selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));

		Join join = new Join(new Table("HPEVARaidController"),new Table("RaidController"), new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
		join = new Join(new Table("RaidController"),new Table("SanManagedObject"), new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"), new String[]{"NAME"},new String[]{"NAME"},2);
  	selectQuery.addJoin(join);

		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	    
		try
		{
			while(ds.next())
			{
				// controller columns followed by the seven joined columns
				for(int i=0;i<(CONTROLLER_ARR.length+7);i++)
				{
					// Positions are one-based, hence i+1; the label is the column name the data
					// set reports, e.g. "SHELF_ID" or "NAME".
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if(ds.getValue(i+1)!= null)
					{
						value = ds.getValue(i+1).toString();
						// A value of only spaces, e.g. "  ", is treated the same as null.
						if(value.trim().equals(""))
						{
							value = "Not Available";
						}
					}
					map.put(label, value);
				}
				// NAME here is SanManagedObject.NAME from the loop above. DISPLAY_NAME is the text
				// after the last backslash: host\ctrlA gives lastIndex 4 and "ctrlA"; a name with
				// no backslash gives -1 and the whole name, so "Not Available" stays "Not
				// Available".
				String displayName = (String)map.get("NAME");
				int lastIndex	=	displayName.lastIndexOf("\\");
				map.put("DISPLAY_NAME",displayName.substring(lastIndex+1,displayName.length()));
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Closing in finally releases the data set whether the loop finishes or a column read
			// throws.
			ds.close();
		}
	}
	
  /**
   * Returns one Properties per HPEVAControllerDevicePort row of the device, each of the five
   * columns stored as a string under its column name, or an empty list when the device has no such
   * rows. Every selected column is converted with toString, so each is expected to hold a value.
   */
  public ArrayList getDevicePortList(String deviceId) throws Exception
	{
		String table = "HPEVAControllerDevicePort";
		String devicePortTable[] = {"DEVICEPORT_NAME", "WWID", "LOOP_ID", "OPER_STATE", "LOOP_ALPA"};
		
		ArrayList devicePortList = new ArrayList();
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		
		for(int i=0;i<devicePortTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,devicePortTable[i]));
		}
		
		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);
		
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    
	    ClientStore.printSql(selectQuery);
	    
	    try
		{
	    	while(ds.next())
	    	{
	    		Properties devicePortProps = new Properties();
	  	    	devicePortProps.put("DEVICEPORT_NAME",ds.getValue("DEVICEPORT_NAME").toString());
	  	    	devicePortProps.put("WWID",ds.getValue("WWID").toString());
	  	    	devicePortProps.put("LOOP_ID",ds.getValue("LOOP_ID").toString());
	  	    	devicePortProps.put("OPER_STATE",ds.getValue("OPER_STATE").toString());
	  	    	devicePortProps.put("LOOP_ALPA",ds.getValue("LOOP_ALPA").toString());
	  	    	
	  	    	devicePortList.add(devicePortProps);
	    	} 
		}
	    catch (Exception e) 
	    {
		  	throw e;
		} 
	    finally
	    {
	    	ds.close();
	    }
	   
	   return devicePortList;	   
	}
	
	/**
	 * Same pattern as getDevicePortList for HPEVAControllerFan rows: FAN_NAME, INSTALLED,
	 * SET_SPEED and ACTUAL_SPEED as strings, one Properties per fan, an empty list when none
	 * match.
	 */
	public ArrayList getFanList(String deviceId) throws Exception
	{
		String table = "HPEVAControllerFan";
		String fanTable[] = {"FAN_NAME", "INSTALLED", "SET_SPEED", "ACTUAL_SPEED"};

		ArrayList fanList = new ArrayList();

		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));

		for(int i=0;i<fanTable.length;i++)
		{
			selectQuery.addSelectColumn(new Column(table,fanTable[i]));
		}

		Column column = new Column(table,"DEVICE_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		selectQuery.setCriteria(criteria);

		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

	    ClientStore.printSql(selectQuery);

	    try
		{
	    	while(ds.next())
	    	{
	    		Properties fanProps = new Properties();
	  	    	fanProps.put("FAN_NAME",ds.getValue("FAN_NAME").toString());
	  	    	fanProps.put("INSTALLED",ds.getValue("INSTALLED").toString());
	  	    	fanProps.put("SET_SPEED",ds.getValue("SET_SPEED").toString());
	  	    	fanProps.put("ACTUAL_SPEED",ds.getValue("ACTUAL_SPEED").toString());
	  	    	
	  	    	fanList.add(fanProps);
	    	} 
		}
	    catch (Exception e) 
	    {
		  	throw e;
		} 
	    finally
	    {
	    	ds.close();
	    }
	   
	   return fanList;	   
	}
	
  /**
   * Lists the ports whose RaidControllerPort.CONTROLLER_ID equals the controller's device id; each
   * port's PORT_ID is matched to DEVICE_ID in SanManagedObject and Port, and ManagedObject is
   * joined on NAME to supply STATUS.
   */
  private ArrayList fetchRaidControllerPortInfo(String name,String deviceId) throws Exception
  {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));

 		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
 		join = new Join(new Table("RaidControllerPort"),new Table("Port"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"), new String[]{"NAME"},new String[]{"NAME"},2);
  	selectQuery.addJoin(join);
		
		Criteria criteria = new Criteria(new Column("RaidControllerPort","CONTROLLER_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
	
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		
		ArrayList raidControllerPortList = new ArrayList();
		
		try 
		{
			while(ds.next())
			{
				Properties controllerPortProp = new Properties();		
				
				String device_name = ds.getValue("NAME").toString();
				controllerPortProp.put("NAME",device_name);
				// STATUS is cast to Integer, so the column must come back as an Integer value.
				Integer status = (Integer) ds.getValue("STATUS");
				
		    Object speedvalue =  ds.getValue("SPEED");  
		    Object unitvalue = ds.getValue("SPEED_UNIT");		
				// nameStatus pairs the port name with its ManagedObject status through
				// SanNameStatus.
				if(device_name != null)
	 	  	{
	 	  		SanNameStatus nameStatus = new SanNameStatus(device_name,status);
	 	  		String name_status = nameStatus.toString();
	 	  		controllerPortProp.put("nameStatus",name_status);
	 	  	}
	 	  	// SPEED is put only when a speed value exists, so a port's entry can lack that key;
	 	  	// when present it holds SanSpeedUnit's text for the speed and its unit.
	 	  	if(speedvalue !=null)
	 	  	{
	 	  		SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
	 	  		String speed_unit = speedUnit.toString();
	 	  		controllerPortProp.put("SPEED",speed_unit);
	 	  	}
				controllerPortProp.put("OPER_STATUS",ds.getValue("OPER_STATUS").toString());
				raidControllerPortList.add(controllerPortProp);
			} 
		} 
		catch (Exception e) 
		{
	  			throw e;
		} 
		finally
		{
	  		ds.close();
		}		
		return raidControllerPortList;	
	}

}
