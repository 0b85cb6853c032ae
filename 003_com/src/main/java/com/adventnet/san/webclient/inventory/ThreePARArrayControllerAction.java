/*
 * Struts dispatch actions that build the inventory pages for a 3PAR array controller and its
 * nodes. Each page action turns the "name" request parameter into a device id, runs the shared
 * menu and management setup, and loads data from the database. Controller and detail data go into
 * the DynaActionForm map, and summary lists go into request attributes. Every page action sets a
 * "url" attribute and forwards to "success", except the PDF export, which renders a layout file
 * and forwards to "pdfview". Component pages share two generic query helpers that are driven by a
 * table name, a key column and one of the column arrays declared here.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Each public page method keeps the Struts action signature so the dispatch mapping can call it by
 * the "method" parameter seen in the "url" attributes.
 */
public class ThreePARArrayControllerAction extends RaidControllerAction{
   /**
    * Summary arrays are subsets of the matching detail arrays, so a list row shows fewer fields
    * than the detail page for the same component. Every array starts with NODE_ID and the
    * component's id column.
    */
   public static final String[] NODE_POWER_SUPPLY_SUMMARY_COLUMNS                = {"NODE_ID", "PS_ID", "PS_DISPLAY_NAME", "PS_AC_STATUS", "PS_DC_STATUS", "PS_STATUS"};
   public static final String[] NODE_POWER_SUPPLY_DETAIL_COLUMNS                 = {"NODE_ID", "PS_ID", "PS_DISPLAY_NAME", "PS_MANUFACTURER", "PS_MODEL", "PS_SERIAL_NUMBER", "PS_POSITION", "PS_AC_STATUS", "PS_DC_STATUS", "PS_STATUS"};
   public static final String[] NODE_DIMM_DETAIL_COLUMNS                         = {"NODE_ID", "DIMM_ID", "DIMM_NAME", "DIMM_MANUFACTURER", "DIMM_SERIAL_NUMBER", "DIMM_PART_NUMBER", "DIMM_MEMORY_TYPE", "DIMM_CAPACITY", "DIMM_SLOT", "DIMM_SLOT_ID", "DIMM_CACHE_TYPE", "DIMM_CAS_LATENCY", "DIMM_JEDEC_ID", "DIMM_REVISION", "DIMM_STATUS"};
   public static final String[] NODE_DIMM_SUMMARY_COLUMNS                        = {"NODE_ID", "DIMM_ID", "DIMM_NAME", "DIMM_SERIAL_NUMBER", "DIMM_CAPACITY", "DIMM_STATUS"};
   public static final String[] NODE_IDE_SUMMARY_COLUMNS                         = {"NODE_ID", "IDE_ID", "IDE_DISPLAY_NAME", "IDE_STATUS"};
   public static final String[] NODE_IDE_DETAIL_COLUMNS                          = {"NODE_ID", "IDE_ID", "IDE_DISPLAY_NAME", "IDE_MANUFACTURER", "IDE_MODEL", "IDE_SERIAL_NUMBER", "IDE_POSITION", "IDE_FIRMWARE", "IDE_MAX_LBA", "IDE_CAPACITY", "IDE_STATUS"};
   /**
    * Fans have no separate summary set: nodeFanSummary and nodeFanDetail both read these seven
    * columns.
    */
   public static final String[] NODE_FAN_COLUMNS                                 = {"NODE_ID", "FAN_ID", "FAN_DISPLAY_NAME", "FAN_POSITION", "FAN_SPEED", "FAN_STATUS","FAN_LED_STATUS"};
   public static final String[] NODE_BATTERY_SUMMARY_COLUMNS                     = {"NODE_ID", "BATTERY_ID", "BATTERY_DISPLAY_NAME", "OPERATIONAL_STATUS", "BATTERY_STATUS"};
   public static final String[] NODE_BATTERY_DETAIL_COLUMNS                      = {"NODE_ID", "BATTERY_ID", "BATTERY_DISPLAY_NAME", "MANUFACTURER", "MODEL", "SERIAL_NUMBER", "MANUFACTURING_DATE", "EXPIRATION_DATE", "POSITION", "MAX_LIFE_LOW", "OPERATIONAL_STATUS", "BATTERY_STATUS", "ESTIMATED_RUN_TIME", "MAX_RECHARGE_TIME"};
   public static final String[] NODE_CPU_SUMMARY_COLUMNS                         = {"NODE_ID", "CPU_ID", "CPU_NAME", "CPU_STATUS"};
   public static final String[] NODE_CPU_DETAIL_COLUMNS                          = {"NODE_ID", "CPU_ID", "CPU_NAME", "CPU_ROLE", "CPU_MAX_SPEED", "CPU_REVISION", "CPU_NO_OF_CORES", "CPU_POSITION", "CPU_BUS_SPEED", "CPU_MANUFACTURER", "CPU_MODEL", "CPU_SERIAL_NUMBER","CPU_STATUS"};
   /**
    * fetchRaidControllerInfo reads its result by position, so the length of this array (4) and of
    * NODE_COLUMNS (9) add up, with NAME, to the fixed count of 14 used there.
    */
   public static final String[] RAID_CONTROLLER_COLUMNS                          = {"CONTROLLER_NAME", "NO_OF_PORTS", "PHYSICAL_LOCATION", "CONTROLLER_STATE"};
   /**
    * Read from the HP3PARNode table joined on NODE_ID equal to the controller's DEVICE_ID, so for
    * 3PAR the node and the controller share one id.
    */
   public static final String[] NODE_COLUMNS                                     = {"NODE_ID", "NODE_NAME", "IS_MASTER", "IS_ONLINE", "IS_IN_CLUSTER", "KERNEL_VERSION", "BIOS_VERSION", "SYSTEM_LED_STATUS", "CACHE_PERCENTAGE"};
   /**
    * Layout XML that exportPdfPage passes to SANPDFUtil. It is static and not final, so any
    * assignment changes the layout for every request.
    */
   public static String layout = "webclient/common/conf/pdflayouts/inventory/hp/3PAR/ThreePARControllerDetailsLayout.xml";
	/**
	 * Fills the controller detail page: the controller and node fields go into the form map, and
	 * the FC port list goes into the request under "raidFCPortList".
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		// The controller is addressed by its display name; every query below uses the device id
		// resolved from that name.
		String cntrName = request.getParameter("name");
		String cntrDeviceId =  InventoryUtil.getDeviceIdFromName(cntrName);
		Map map = (Map)((DynaActionForm)aForm).getMap();
		fetchRaidControllerInfo(map, cntrDeviceId);
		fetchAvailabilityImage(cntrName,request,response);
		super.mainPage(aMapping,aForm,request,response,cntrDeviceId);
		// Each port row is a Properties holding PORT_NAME and OPER_STATUS, or "Not Available" for
		// a null value.
		ArrayList raidFCPortList =  fetchThreePARRaidCtrlPort(cntrDeviceId);
	    request.setAttribute("raidFCPortList",raidFCPortList);
		fetchManagementInfo(aForm,request,cntrName);
		// Records which action and method produced the page, presumably so shared page parts can
		// link back to it.
		request.setAttribute("url", "/threeparraidcontroller.do?method=deviceInfoPage");
	    return aMapping.findForward("success");
	}
   
   
   	/**
   	 * Shows one battery of a node, picked by the "batteryId" parameter and written field by field
   	 * into the form map.
   	 */
   	public ActionForward nodeBatteryDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
  		String nodeName = request.getParameter("name");
  		String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
  		String batteryId = request.getParameter("batteryId");
  		
  		//Common Menu
		super.mainPage(aMapping,aForm,request,response,nodeId);
		fetchManagementInfo(aForm,request,nodeName);
		Map map = (Map)((DynaActionForm)aForm).getMap();
		
		try 
		{
			// A failed query is only logged, so the page still forwards to "success" and shows
			// whatever the map already held.
			fetchComponentDetail(map, "HP3PARNodeBattery", nodeId, "BATTERY_ID", batteryId, NODE_BATTERY_DETAIL_COLUMNS);
		} 
		catch (Exception e) 
		{
			out.warning("[ ThreePARArrayAction - nodeBatteryDetailPage ] Exception while fetching Node Battery Details. Message = "+e.getMessage());
			e.printStackTrace();
		}
  		
  		request.setAttribute("url", "/threeparraidcontroller_battery_detail.do?method=nodeBatteryDetail");
  		return aMapping.findForward("success");
  	}
   	
   	/**
   	 * Lists all batteries of one node. Each Properties in BATTERY_LIST is one HP3PARNode Battery
   	 * row keyed by column name, and the list is empty when the node has none.
   	 */
   	public ActionForward nodeBatterySummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
  		String cntrName = request.getParameter("name");
  		String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
  		
  		//Common Menu
		super.mainPage(aMapping,aForm,request,response,nodeId);
		
		//Gets the list
		ArrayList batteryList = fetchPropertyList("HP3PARNodeBattery", "NODE_ID", nodeId, NODE_BATTERY_SUMMARY_COLUMNS);
		request.setAttribute("BATTERY_LIST", batteryList);
		fetchManagementInfo(aForm,request,cntrName);
	  
		request.setAttribute("url", "/threeparraidcontroller_batterysummary.do?method=nodeBatterySummary");
		return aMapping.findForward("success");
  	}
   /**
    * Same flow as nodeBatteryDetail, for the fan named by the "fanId" parameter.
    */
   public ActionForward nodeFanDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
 	{
 		String nodeName = request.getParameter("name");
 		String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
 		String fanId = request.getParameter("fanId");
 		
 		//Common Menu
		super.mainPage(aMapping,aForm,request,response,nodeId);
		fetchManagementInfo(aForm,request,nodeName);
		Map map = (Map)((DynaActionForm)aForm).getMap();
		
		try 
		{
			fetchComponentDetail(map, "HP3PARNodeFan", nodeId, "FAN_ID", fanId, NODE_FAN_COLUMNS);
		} 
		catch (Exception e) 
		{
			out.warning("[ ThreePARArrayAction - nodeFanDetail ] Exception while fetching Node Fan Details. Message = "+e.getMessage());
			e.printStackTrace();
		}
 		
 		request.setAttribute("url", "/threeparraidcontroller_fan_detail.do?method=nodeFanDetail");
 		return aMapping.findForward("success");
 	}
  	
  	/**
  	 * Lists every fan of the node under FAN_LIST, using the full fan column set.
  	 */
  	public ActionForward nodeFanSummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
 	{
 		String cntrName = request.getParameter("name");
 		String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
 		
 		// Common Menu
		super.mainPage(aMapping,aForm,request,response,nodeId);
		
		// Gets the list
		ArrayList fanList = fetchPropertyList("HP3PARNodeFan", "NODE_ID", nodeId, NODE_FAN_COLUMNS);
		request.setAttribute("FAN_LIST", fanList);
		fetchManagementInfo(aForm,request,cntrName);
	  
		request.setAttribute("url", "/threeparraidcontroller_fansummary.do?method=nodeFanSummary");
		return aMapping.findForward("success");
 	}
   
   	/**
   	 * Same flow as nodeBatteryDetail, for the IDE device named by the "ideId" parameter.
   	 */
   	public ActionForward nodeIDEDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
    	String nodeName = request.getParameter("name");
    	String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
    	String ideId = request.getParameter("ideId");
    		
    	//Common Menu
	   	super.mainPage(aMapping,aForm,request,response,nodeId);
	   	fetchManagementInfo(aForm,request,nodeName);
	   	Map map = (Map)((DynaActionForm)aForm).getMap();
	   		
	   	try 
	   	{
	   		fetchComponentDetail(map, "HP3PARNodeIDE", nodeId, "IDE_ID", ideId, NODE_IDE_DETAIL_COLUMNS);
	   	} 
	   	catch (Exception e) 
	   	{
	   		out.warning("[ ThreePARArrayAction - nodeIDEDetail ] Exception while fetching Node IDE Details. Message = "+e.getMessage());
	   		e.printStackTrace();
	   	}
	    		
		request.setAttribute("url", "/threeparraidcontroller_ide_detail.do?method=nodeIDEDetail");
		return aMapping.findForward("success");
   }
		
   	/**
   	 * Lists every IDE device of the node under IDE_LIST.
   	 */
   	public ActionForward nodeIDESummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
  		String cntrName = request.getParameter("name");
  		String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
  		
	   	// Common Menu
   		super.mainPage(aMapping,aForm,request,response,nodeId);
  		
   		// Gets the list
   		ArrayList ideList = fetchPropertyList("HP3PARNodeIDE", "NODE_ID", nodeId, NODE_IDE_SUMMARY_COLUMNS);
   		request.setAttribute("IDE_LIST", ideList);
   		fetchManagementInfo(aForm,request,cntrName);
	    	  
   		request.setAttribute("url", "/threeparraidcontroller_idesummary.do?method=nodeIDESummary");
	   	return aMapping.findForward("success");
  	}
   	
   	/**
   	 * Copies one component row into the given map and returns that same map. The row is found by
   	 * both NODE_ID and the component's key column, so an id is only looked up within its own node.
   	 * If no row matches, the map is left as it was. If several rows match, each later row
   	 * overwrites the earlier values, so the last row wins.
   	 */
   	public Map fetchComponentDetail(Map map, String tableName, String nodeId, String primaryColumnName, String primaryColumnValue, String[] columns) throws Exception
   	{
   		SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
   		for ( String column : columns )
   			selectQuery.addSelectColumn(new Column(tableName,column));
	  
   		// Criteria code 0 is used for every id match in this file. The node and component values
   		// are passed as the raw request strings.
   		Criteria nodeIdCriteria = new Criteria(new Column(tableName,"NODE_ID"),nodeId,0);
   		Criteria primaryColumnCriteria = new Criteria(new Column(tableName,primaryColumnName),primaryColumnValue,0);
   		Criteria criteria = nodeIdCriteria.and(primaryColumnCriteria);
   		selectQuery.setCriteria(criteria);
	  
   		RelationalAPI relApi = RelationalAPI.getInstance();
   		// The SQL is printed after it has run, so a failing query throws out of this method before
   		// anything is logged. The page methods catch that exception.
   		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
   		ClientStore.printSql(selectQuery);
	  
   		try 
   		{
   			// Any exception while iterating stops the loop, but the keys already written stay in
   			// the map.
   			while (ds.next()) 
   			{
   				for ( String column : columns ) 
   				{
   					// Default shown for a column that cannot be read. A null column value makes
   					// toString throw, and the inner catch keeps this default, so one bad column
   					// does not abort the row.
   					String value = "Not Available";
   					
   					try 
   					{
   						// The text "null" and blank strings are also shown as "Not Available". For
   						// example, a DIMM_SLOT of "  " is stored as "Not Available".
   						value = ds.getValue(column).toString();
   						if (value == null || value.equals("null") || value.trim().equals("")) 
   						{
   							value = "Not Available";
   						}
   					} 
   					catch (Exception e) 
   					{
   						out.warning("[ ThreePARArrayControllerAction - fetchComponentDetail ] Exception while fetching the property = "+ column +". Message = "+e.getMessage());
   						e.printStackTrace();
   					}
   					// Keys are the bare column names, so the page reads, for example,
   					// "DIMM_CAPACITY" straight from the form map.
   					map.put(column,value);
   				}
   			}
   		} 
   		catch (Exception e) 
   		{
   			out.warning("[ ThreePARArrayAction - fetchComponentDetail ] Exception while fetching Information. Message = "+e.getMessage());
   			e.printStackTrace();
   		} 
   		finally 
   		{
   			if (ds != null) 
   			{
   				try 
   				{
   					ds.close();
   				} 
   				catch (Exception e) 
   				{
   					out.warning("[ ThreePARArrayAction - fetchComponentDetail ] Exception while closing the Dataset. Message = "+e.getMessage());
   					e.printStackTrace();
   				}
   			}
   		}
   		
   		return map;
   	}
   	
   	/**
   	 * Same flow as nodeBatteryDetail, for the memory module named by the "dimmId" parameter.
   	 */
   	public ActionForward nodeDIMMDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception  {
	    	String nodeName = request.getParameter("name");
	    	String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
	    	String dimmId = request.getParameter("dimmId");
	    		
	    	//  Common Menu
		   	super.mainPage(aMapping,aForm,request,response,nodeId);
		   	fetchManagementInfo(aForm,request,nodeName);
		   	Map map = (Map)((DynaActionForm)aForm).getMap();
		   		
		   	try 
		   	{
		   		fetchComponentDetail(map, "HP3PARNodeDIMM", nodeId, "DIMM_ID", dimmId, NODE_DIMM_DETAIL_COLUMNS);
		   	}
		   	catch (Exception e) 
		   	{
			   	out.warning("[ ThreePARArrayAction - nodeDIMMDetail ] Exception while fetching Node DIMM Details. Message = "+e.getMessage());
			   	e.printStackTrace();
		   	}
		    		
			request.setAttribute("url", "/threeparraidcontroller_dimm_detail.do?method=nodeDIMMDetail");
			return aMapping.findForward("success");
	   }
		
  	/**
  	 * Lists the node's memory modules under DIMM_LIST with the short DIMM column set.
  	 */
  	public ActionForward nodeDIMMSummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
  		String cntrName = request.getParameter("name");
	    String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
	    	
		// Common Menu
   		super.mainPage(aMapping,aForm,request,response,nodeId);
  		
   		// Gets the list
   		ArrayList dimmList = fetchPropertyList("HP3PARNodeDIMM", "NODE_ID", nodeId, NODE_DIMM_SUMMARY_COLUMNS);
   		request.setAttribute("DIMM_LIST", dimmList);
   		fetchManagementInfo(aForm,request,cntrName);
	    	  
  		request.setAttribute("url", "/threeparraidcontroller_dimmsummary.do?method=nodeDIMMSummary");
   		return aMapping.findForward("success");
  	}
   	
   	/**
   	 * Same flow as nodeBatteryDetail, for the power supply named by the "psId" parameter.
   	 */
   	public ActionForward nodePowerSupplyDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
		String nodeName = request.getParameter("name");
		String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
		String psId = request.getParameter("psId");
		
		//Common Menu
		super.mainPage(aMapping,aForm,request,response,nodeId);
		fetchManagementInfo(aForm,request,nodeName);
		Map map = (Map)((DynaActionForm)aForm).getMap();
		
		try 
		{
			fetchComponentDetail(map,"HP3PARNodePowerSupply", nodeId, "PS_ID", psId, NODE_POWER_SUPPLY_DETAIL_COLUMNS);
		} 
		catch (Exception e) 
		{
			out.warning("[ ThreePARArrayAction - nodeBatteryDetailPage ] Exception while fetching Node Power Supply Details. Message = "+e.getMessage());
			e.printStackTrace();
		}
  		
  		request.setAttribute("url", "/threeparraidcontroller_powersupply_detail.do?method=nodePowerSupplyDetail");
  		return aMapping.findForward("success");
  	}
  	
  	/**
  	 * Lists the node's power supplies under PS_LIST with the AC, DC and overall status columns.
  	 */
  	public ActionForward nodePowerSupplySummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
  	{
  		String cntrName = request.getParameter("name");
  		String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
  		
  		// Common Menu
  		super.mainPage(aMapping,aForm,request,response,nodeId);
  		
  		// Gets the list
  		ArrayList psList = fetchPropertyList("HP3PARNodePowerSupply", "NODE_ID", nodeId, NODE_POWER_SUPPLY_SUMMARY_COLUMNS);
	    request.setAttribute("PS_LIST", psList);
	    fetchManagementInfo(aForm,request,cntrName);
	  
		request.setAttribute("url", "/threeparraidcontroller_powersupplysummary.do?method=nodePowerSupplySummary");
		return aMapping.findForward("success");
  	}
  
  	/**
  	 * Same flow as nodeBatteryDetail, for the processor named by the "cpuId" parameter.
  	 */
  	public ActionForward nodeCPUDetail(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
   	{
   		String nodeName = request.getParameter("name");
   		String nodeId = InventoryUtil.getDeviceIdFromName(nodeName);
    	String cpuId = request.getParameter("cpuId");
    		
   		//Common Menu
	   	super.mainPage(aMapping,aForm,request,response,nodeId);
	   	fetchManagementInfo(aForm,request,nodeName);
	   	Map map = (Map)((DynaActionForm)aForm).getMap();
	   		
   		try 
   		{
	   		fetchComponentDetail(map, "HP3PARNodeCPU", nodeId, "CPU_ID", cpuId, NODE_CPU_DETAIL_COLUMNS);
   		} 
   		catch (Exception e) 
   		{
	   		out.warning("[ ThreePARArrayAction - nodeCPUDetail ] Exception while fetching Node CPU Details. Message = "+e.getMessage());
	   		e.printStackTrace();
   		}
    		
   		request.setAttribute("url", "/threeparraidcontroller_cpu_detail.do?method=nodeCPUDetail");
	   	return aMapping.findForward("success");
   	}
   
   	/**
   	 * Lists the node's processors under CPU_LIST.
   	 */
   	public ActionForward nodeCPUSummary(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
   	{
   		String cntrName = request.getParameter("name");
    	String nodeId = InventoryUtil.getDeviceIdFromName(cntrName);
    		
    	//Common Menu
    	super.mainPage(aMapping,aForm,request,response,nodeId);
	   		
    	//gets the list
    	ArrayList cpuList = fetchPropertyList("HP3PARNodeCPU", "NODE_ID", nodeId, NODE_CPU_SUMMARY_COLUMNS);
    	request.setAttribute("CPU_LIST",cpuList);
    	fetchManagementInfo(aForm,request,cntrName);
	    	  
    	request.setAttribute("url", "/threeparraidcontroller_cpusummary.do?method=nodeCPUSummary");
    	return aMapping.findForward("success");
   	}
   	
   	/**
   	 * Saves the edited physical location, then rebuilds the same data as deviceInfoPage so the
   	 * page shows the stored value.
   	 */
   	public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
   	{
   		String cntrName = request.getParameter("name");
		String cntrDeviceId =  InventoryUtil.getDeviceIdFromName(cntrName);
		Map map = (Map)((DynaActionForm)aForm).getMap();
		// The update runs before any read below. That way fetchRaidControllerInfo picks up the new
		// PHYSICAL_LOCATION and does not show the old one.
		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		// The value comes from the submitted form map; only this one column of RaidController is
		// changed.
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String)map.get("PHYSICAL_LOCATION"));
		Column c = new Column("RaidController","DEVICE_ID");
		Criteria cr = new Criteria(c, (Object)cntrDeviceId, 0);
		updateQuery.setCriteria(cr);
		ClientStore.printSqlForUpdate(updateQuery);
		// The update is not wrapped in a catch, so a database failure propagates out of the action
		// before the page is rebuilt.
		DataAccess.update(updateQuery);
		super.mainPage(aMapping,aForm,request,response,cntrDeviceId);
		// fetchRaidControllerInfo runs after this call, so any key both write ends with the
		// controller query's value.
		super.fetchGeneralDeviceInfo(map, cntrDeviceId);
		fetchAvailabilityImage(cntrName,request,response);
		fetchManagementInfo(aForm,request,cntrName);
		fetchRaidControllerInfo(map, cntrDeviceId);
		ArrayList raidFCPortList =  fetchThreePARRaidCtrlPort(cntrDeviceId);
		request.setAttribute("raidFCPortList",raidFCPortList);
		request.setAttribute("url", "/threeparraidcontroller.do?method=deviceInfoPage");
	    return aMapping.findForward("success");
   }
   
   /**
    * Fills the product information view for the controller, and sets "product_info" so the page
    * can tell it is in product mode.
    */
   @Override
   public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
   {
	   String name = request.getParameter("name");
	   String deviceId = InventoryUtil.getDeviceIdFromName(name);
	    fetchProductInfo(aForm, deviceId);
	    fetchAvailabilityImage(name,request,response);
	    super.mainPage(aMapping,aForm, request, response, deviceId);
	    fetchManagementInfo(aForm,request,name);
	    request.setAttribute("url", "/threeparraidcontroller_productinfo.do?method=productInfoPage");
    	request.setAttribute("product_info", "true");
	    return aMapping.findForward("success");
   }
   /**
    * Fills the form and request with the same product, controller and port data as the info pages,
    * then renders the PDF layout from them.
    */
   @Override
   public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
    	 String name = request.getParameter("name");
         // The raw name is put on the request for the PDF view, unlike the other pages, which only
         // read it.
         request.setAttribute("name", name);
         String deviceId = InventoryUtil.getDeviceIdFromName(name);
         Map map = (Map)((DynaActionForm)aForm).getMap();
         fetchProductInfo(aForm, deviceId);
         super.mainPage(aMapping,aForm, request, response, deviceId);
         fetchAvailabilityImage(name,request,response);
         fetchRaidControllerInfo(map, deviceId);
         // The ports are stored as "raidControllerPortList" here, while deviceInfoPage uses
         // "raidFCPortList", so the layout and the info page read different attribute names.
         List raidControllerPortList =  fetchThreePARRaidCtrlPort(deviceId);
         request.setAttribute("raidControllerPortList",raidControllerPortList);
    	  // Must run last: the conversion reads the request and form contents filled above. The
    	  // returned file name goes to the "pdfview" forward.
    	  String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
    	  request.setAttribute("pdfFile",pdfFileName);
    	  return aMapping.findForward("pdfview");

    }
   	/**
   	 * Generic list query: one Properties per row of the table whose key column equals the given
   	 * value, with keys taken from the column names. Unreadable, null, "null" or blank values
   	 * become "Not Available", as in fetchComponentDetail. A failure during iteration is logged,
   	 * and the rows read so far are still returned.
   	 */
   	public ArrayList fetchPropertyList(String tableName, String primaryColumnName, String primaryColumnValue, String[] columnNames) throws Exception
   	{
   		SelectQuery selectQuery =new SelectQueryImpl(new Table(tableName));
   		for ( String columnName : columnNames )
   			selectQuery.addSelectColumn(new Column(tableName,columnName));
   		
   		// Only one column is matched. The summary pages pass NODE_ID, so the list covers all
   		// components of a single node.
   		Criteria criteria = new Criteria(new Column(tableName,primaryColumnName),primaryColumnValue,0);
   		selectQuery.setCriteria(criteria);
   		
   		RelationalAPI relApi = RelationalAPI.getInstance();
   		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
   		ClientStore.printSql(selectQuery);
   		
   		// Holds rows of any component type; it starts empty, so a node with no rows yields an
   		// empty list, not null.
   		ArrayList diskDriveArr = new ArrayList();
   		
   		try 
   		{
   			while (ds.next()) 
   			{
   				// A fresh Properties per row keeps rows independent, so one row's columns never
   				// leak into another.
   				Properties diskDriveProps = new Properties();
   				
   				for ( String label : columnNames ) 
   				{
   					String value = "Not Available";
   					
   					try 
   					{
   						// A null value throws here; the catch below leaves the default in place
   						// and logs the column name.
   						value = ds.getValue(label).toString();
   						if (value == null || value.equals("null") || value.trim().equals("")) 
   						{
   							value = "Not Available";
   						}
   					} 
   					catch (Exception e) 
   					{
   						out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while fetching the property = "+ label +". Message = "+e.getMessage());
   						e.printStackTrace();
   					}
   					diskDriveProps.put(label, value);
   				}
   				// The row is added after all its columns are set, so every list entry carries all
   				// the requested keys.
   				diskDriveArr.add(diskDriveProps);
   			}
   		} 
   		catch (Exception e) 
   		{
   			out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while fetching the properties list. Message = "+e.getMessage());
   			e.printStackTrace();
   		} 
   		finally 
   		{
   			if (ds != null) 
   			{
   				try 
   				{
   					ds.close();
   				} 
   				catch (Exception e) 
   				{
   					out.warning("[ ThreePARArrayAction - fetchPropertyList ] Exception while closing the Dataset. Message = "+e.getMessage());
   					e.printStackTrace();
   				}
   			}
   		}
   		
   		// The dataset has been closed in the finally block by this point. Only the detached
   		// Properties objects are returned.
   		return diskDriveArr;
   	}
   	
   	 /**
   	  * Loads the controller's name, RaidController fields and HP3PARNode fields for one device id
   	  * into the map. Keys are the column names the dataset reports, and null values are stored as
   	  * "Not Available".
   	  */
   	 private Map fetchRaidControllerInfo(Map map, String deviceId) throws Exception {
         final SelectQuery sq = (SelectQuery)new SelectQueryImpl(new Table("SanManagedObject"));
         sq.addSelectColumn(new Column("SanManagedObject", "NAME"));
         // Select order matters: NAME is column 1, the four controller columns are 2 to 5, and the
         // nine node columns are 6 to 14. The reading loop depends on these positions.
         int length = RAID_CONTROLLER_COLUMNS.length;
         for (int columnIndex = 0; columnIndex < length; ++columnIndex) {
             sq.addSelectColumn(new Column("RaidController", RAID_CONTROLLER_COLUMNS[columnIndex]));
         }
         length = NODE_COLUMNS.length;
         for (int columnIndex = 0; columnIndex < length; ++columnIndex) {
             sq.addSelectColumn(new Column("HP3PARNode", NODE_COLUMNS[columnIndex]));
         }
         // The row is reached from SanManagedObject through RaidController on DEVICE_ID, and
         // ManagedObject is joined on NAME. All three joins use join type 2.
         Join join = new Join(new Table("SanManagedObject"), new Table("RaidController"), new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);
         sq.addJoin(join);
         join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] { "NAME" }, new String[] { "NAME" }, 2);
         sq.addJoin(join);
         // The node row is the one whose NODE_ID equals the controller's DEVICE_ID.
         join = new Join(new Table("RaidController"), new Table("HP3PARNode"), new String[] { "DEVICE_ID" }, new String[] { "NODE_ID" }, 2);
         sq.addJoin(join);
         // Restricting on the controller's DEVICE_ID means at most the rows for this one
         // controller are read.
         final Criteria criteria1 = new Criteria(new Column("RaidController", "DEVICE_ID"), (Object)deviceId, 0);
         sq.setCriteria(criteria1);
         final RelationalAPI relapi = RelationalAPI.getInstance();
         DataSet ds = relapi.executeQuery(sq, ClientStore.getDatabaseConnection());
         relapi.getSelectSQL(sq);
         try {
             // If several rows match, the later rows overwrite the same keys. If none match, the
             // map is left unchanged.
             while (ds.next()) {
                 // 14 = NAME + controller columns + node columns
                 for (int index = 0; index < 14; ++index) {
                     // Positions are 1-based in the dataset: the loop's index 0 reads column 1
                     // (NAME), and index 13 reads column 14 (the last node column).
                     final String columnName = ds.getColumnName(index + 1);
                     String value = "Not Available";
                     // Here null is checked before toString, so a missing value stores "Not
                     // Available" without raising an exception.
                     if (ds.getValue(index + 1) != null) {
                         value = ds.getValue(index + 1).toString();
                     }
                     map.put(columnName, value);
                 }
             }
         }
         catch (Exception ex) {
             ThreePARArrayControllerAction.out.warning("[ ThreePARArrayControllerAction - fetchRaidControllerInfo ] Exception while fetching the Controller Information. Message = " + ex.getMessage());
             ex.printStackTrace();
         }
         finally {
             try {
                 ds.close();
             }
             catch (Exception closeException) {
                 ThreePARArrayControllerAction.out.warning("[ ThreePARArrayControllerAction - fetchRaidControllerInfo ] Exception while closing the Dataset. Message = " + closeException.getMessage());
                 closeException.printStackTrace();
             }
         }
         // Logs the whole map, including values filled in by earlier callers, which helps check
         // the keys the page expects.
         ThreePARArrayControllerAction.out.info("[ ThreePARArrayControllerAction - fetchRaidControllerInfo ] Map = " + map);
         return map;
     }
   	
   	/**
   	 * Static, so it can be called without an action instance. It returns one Properties per port
   	 * of the controller, each holding the FC port name and its operational status.
   	 */
   	public static ArrayList fetchThreePARRaidCtrlPort(String ctrlDeviceId) throws Exception {
	 	SelectQuery selectQuery =new SelectQueryImpl(new Table("RaidControllerPort"));
	 	selectQuery.addSelectColumn(new Column("FcInfo","PORT_NAME"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		// RaidControllerPort.PORT_ID links to the DEVICE_ID of both Port and FcInfo, so each port
		// row gets its status and its FC name.
		Join join = new Join(new Table("RaidControllerPort"), new Table("Port"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		Join joinFcinfo = new Join(new Table("RaidControllerPort"),new Table("FcInfo"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(joinFcinfo);
		// Ports are selected by the owning controller's device id, the same id the page methods
		// resolve from the name.
		Criteria criteria = new Criteria(new Column("RaidControllerPort","CONTROLLER_ID"),(Object)ctrlDeviceId,0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		ArrayList raidPortArr = new ArrayList();
			try{
				while(ds.next()){
					Properties portProps = new Properties();
						// Exactly the two selected columns are read by position: 1 is PORT_NAME
						// and 2 is OPER_STATUS. Keys come from the dataset's column names.
						for (int i=0,cnt=2;i<cnt;i++){
							String label = ds.getColumnName(i+1);
			   	   		 		String value = "Not Available";
			   	   		 	if(ds.getValue(i+1) != null){
			   	   		 		value = ds.getValue(i+1).toString();
			   	   		 	}
						portProps.put(label,value);
						}
					raidPortArr.add(portProps);
				}
		    }catch(Exception e){
					// Unlike the other helpers, a read failure here is rethrown to the calling
					// page action, and no partial list is returned.
					throw e;
			}finally{
			// Runs on both success and failure, so the dataset is closed even when the exception
			// above propagates.
			ds.close();
			}
	    return raidPortArr;
	  }
}
