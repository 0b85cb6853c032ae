/*
 * Serves the tabs of a NetApp RAID device's inventory page as a Struts dispatch action, where the
 * request's method value chooses the page method. Each page method turns the "name" request
 * parameter into a device id and loads data into the form map or request attributes. It does this
 * through the private fetch helpers and the query methods below, plus RaidAction's mainPage, and
 * sets "app_url", "availabilityImg" and the tab "url" before forwarding to "success".
 * getFabricPortPresent runs the port query again on nearly every page to set "portAvailable".
 * exportPdfPage gathers every tab's data into one request and renders it through the PDF layout.
 * Every query reads through ClientStore's database connection and closes its DataSet in a finally
 * block.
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
import com.adventnet.san.webclient.common.SanGigaBytesRepresentation;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.common.SanUserGroupIdStatus;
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

public class NetappRaidAction extends RaidAction
{
	/**
	 * Created once per action object and shared by all requests that reach utilizationPage,
	 * cpuUtilization or exportPdfPage. Those calls pass it the current request, which it fills
	 * with disk or CPU utilization data.
	 */
	private HostResourceQueryAction hostResourceAction = new HostResourceQueryAction ();
	
	/**
	 * Layout definition handed to SANPDFUtil.convertXML2PDF in exportPdfPage; it decides how the
	 * gathered request and form data are laid out in the PDF.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/netapp/NetAppRaidDetailsLayout.xml";
	/**
	 * Overview tab: loads the general device fields and then the NetApp-specific columns into the
	 * same form map, so a NetApp column with the same key as a general field replaces it.
	 */
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception 
	{
		
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		// Runs before fetchNetappDeviceInfo because both write into this map, and the later put
		// wins for any shared key.
		super.fetchGeneralDeviceInfo(map, deviceId);
		this.fetchNetappDeviceInfo(map, deviceId);
		this.fetchManagementInfo(aForm, request , name);
		this.fetchAvailabilityImage(name,request,response);
		
		// Called after the fetch helpers, so the page data is already in the form and request when
		// RaidAction sets up the common page frame.
		super.mainPage(aMapping,aForm,request,response,deviceId);
		getFabricPortPresent(aMapping,aForm,request,response);
		
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		
		// Tabs that show the availability image set this to "true"; the utilization, cluster and
		// quota tabs set "false".
		request.setAttribute("availabilityImg","true");
//		 Set tab value
		request.setAttribute("url", "/netappraid.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Product-info tab; the same steps as deviceInfoPage, except that fetchProductInfo fills the
	 * form instead of the device-info fetches.
	 */
	public ActionForward productInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception 
	{
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		this.fetchProductInfo(aForm, deviceId);
		this.fetchManagementInfo(aForm, request , name);
		this.fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		getFabricPortPresent(aMapping,aForm,request,response);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("availabilityImg","true");
//		 Set tab value
		request.setAttribute("url", "/netappraid_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Tech-support tab; the same steps as productInfoPage, with fetchTechSupportInfo filling the
	 * form.
	 */
	public ActionForward techSupportInfoPage(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception 
	{
		
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		this.fetchTechSupportInfo(aForm, deviceId);
		this.fetchManagementInfo(aForm, request , name);
		this.fetchAvailabilityImage(name,request,response);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		getFabricPortPresent(aMapping,aForm,request,response);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("availabilityImg","true");
//		 Set tab value
		request.setAttribute("url", "/netappraid_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}
	/**
	 * Saves the DEVICE_LOCATION typed into the form to the SanManagedObject row of this device,
	 * then rebuilds the overview page. Unlike the other tabs it sets no "url" attribute.
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse response) throws Exception 
	{
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();		
			
		// Only DEVICE_LOCATION is written; the other columns of the row keep their values.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		// The update is limited to the row whose DEVICE_ID matches the id resolved from the "name"
		// parameter.
		Criteria criteria = new Criteria(column,deviceId,0);		
		updateQuery.setCriteria(criteria);
		
		// Logs the SQL of the update before DataAccess.update runs it.
		ClientStore.printSqlForUpdate(updateQuery);

		// The update runs before the page data is reloaded below, so the reload reads the stored
		// row rather than the old value.
		DataAccess.update(updateQuery);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		super.fetchGeneralDeviceInfo(map, deviceId);
		this.fetchNetappDeviceInfo(map, deviceId);
		this.fetchManagementInfo(aForm, request , name);
		this.fetchAvailabilityImage(name,request,response);
		getFabricPortPresent(aMapping,aForm,request,response);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("availabilityImg","true");
		return aMapping.findForward("success");
	}
    /**
     * Disk-utilization tab; hostResourceAction fills the request with the disk data for the same
     * request and form.
     */
    public ActionForward utilizationPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
    	
    	String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
    	this.fetchManagementInfo(aForm, request , name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
    	
		hostResourceAction.diskUtilization(aMapping, aForm, request, response);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		getFabricPortPresent(aMapping,aForm,request,response);
		request.setAttribute("availabilityImg","false");
		request.setAttribute("url", "/netappraid_utilizationdetails.do?method=utilizationPage");
        return aMapping.findForward("success");
    }
     
    /**
     * CPU-utilization tab; it differs from utilizationPage only in the hostResourceAction method
     * it calls and the tab url it sets.
     */
    public ActionForward cpuUtilization(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception 
    {
    	String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
    	this.fetchManagementInfo(aForm, request , name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
    	
		hostResourceAction.cpuUtilization(aMapping, aForm, request, response);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		getFabricPortPresent(aMapping,aForm,request,response);
		request.setAttribute("availabilityImg","false");
		request.setAttribute("url", "/netappraid_utilizationdetails.do?method=cpuUtilization");
        return aMapping.findForward("success");
    } 
    
    /**
     * Cluster tab: puts the partner rows from getNetAppRaidClusters into "netAppClustersList" for
     * the view.
     */
    public ActionForward clustersPage(ActionMapping aMapping,
			ActionForm aform, HttpServletRequest request,
			HttpServletResponse response) throws Exception

	{
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
    	this.fetchManagementInfo(aform, request , name);
		super.mainPage(aMapping,aform,request,response,deviceId);
		
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		
		List netAppClustersList = getNetAppRaidClusters(deviceId);
		request.setAttribute("netAppClustersList",netAppClustersList);
		getFabricPortPresent(aMapping,aform,request,response);
		request.setAttribute("availabilityImg","false");
		request.setAttribute("url", "/netappraid_clusterdetails.do?method=clustersPage");
		return aMapping.findForward("success");
	}
    
    /**
     * Quota tab: puts the per-user or per-group quota rows from getNetAppRaidQuotaInfo into
     * "netAppQuotaList".
     */
    public ActionForward quotaInfoPage(ActionMapping aMapping,
			ActionForm aform, HttpServletRequest request,
			HttpServletResponse response) throws Exception

	{
		String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
    	this.fetchManagementInfo(aform, request , name);
		super.mainPage(aMapping,aform,request,response,deviceId);
		
		List netAppQuotaList = getNetAppRaidQuotaInfo(deviceId);
    	request.setAttribute("netAppQuotaList", netAppQuotaList);
		
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		getFabricPortPresent(aMapping,aform,request,response);
		request.setAttribute("availabilityImg","false");
		request.setAttribute("url", "/netappraid_quotainfo.do?method=quotaInfoPage");
		
		return aMapping.findForward("success");
	}
    
    /**
     * Sets "portAvailable" to "true" when the device has at least one controller port row,
     * otherwise "false". It resolves the device from the "name" parameter again, not from a value
     * passed in, and discards the port list after checking it.
     */
    public void getFabricPortPresent(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
    {
    	String name =  request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
    	List portList = getNetAppRaidPortInfo(deviceId);
		// A null list and an empty list both give "false".
		if(portList != null && !portList.isEmpty())
		{
			request.setAttribute("portAvailable", "true");
		}
		else
		{
			request.setAttribute("portAvailable", "false");
		}
    }
    
    /**
     * Port tab: sets "portAvailable" through getFabricPortPresent and then runs the same port
     * query again to put the full list into "portList".
     */
    public ActionForward portInfoPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		String name =  request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        this.fetchManagementInfo(aForm, request , name);
    	super.mainPage(aMapping,aForm,request,response,deviceId);
    	getFabricPortPresent(aMapping,aForm,request,response);
    	
    	List portList = getNetAppRaidPortInfo(deviceId);
    	// Logs the whole list at finest level; each element is a Properties row from
    	// getNetAppRaidPortInfo.
    	out.finest("PortList :: "+portList);
		request.setAttribute("portList",portList);
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("url", "/netappraid_portinfo.do?method=portInfoPage");
		
		return aMapping.findForward("success");
	}
    
    /**
     * Details of one controller port. The device id still comes from "name", while the port id
     * comes from "portId" when present and from "name" otherwise.
     */
    public ActionForward portDetailsPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request,HttpServletResponse response) throws Exception
	{
    	String name =  request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        // The portId parameter carries a port name, which is converted to an id the same way as
        // the device name; the port's own page (Properties.do) names the port in "name".
        String portName =  request.getParameter("portId") != null ? request.getParameter("portId") : name;
        String portId = InventoryUtil.getDeviceIdFromName(portName);
         
        this.fetchManagementInfo(aForm, request , name);
        // The availability image is looked up by the port's name, not the device's, so the image
        // shown belongs to the port.
        this.fetchAvailabilityImage(portName,request,response);
		// Uses populateClientLayoutInfo instead of mainPage, so the device-level page setup that
		// the other tabs get is not run here.
		super.populateClientLayoutInfo(request);
                        
        Map <String,Object>map = ((DynaActionForm)aForm).getMap();
		// Fills the form map with the port's name, speed, operational status, managed-object
		// status and WWN.
		getNetAppRaidPortDetails(map,portId);
	
		getFabricPortPresent(aMapping,aForm,request,response);
		
		
		String app_url=InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);
		request.setAttribute("availabilityImg","true");
		request.setAttribute("url", "/netappraid_portdetails.do?method=portDetailsPage");

		
		return aMapping.findForward("success");
	}
    
    /**
     * WWN tab: publishes the device's node WWN and its interconnect ports as request attributes.
     * It sets "connurl" and "wwn" in place of the "url" and "availabilityImg" attributes that the
     * other tabs set.
     */
    public ActionForward wwnInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception

	{
		String name =  request.getParameter("name");
		// The raw "name" is also stored as a request attribute, which this tab and exportPdfPage
		// do and the other tabs do not.
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
	
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId , name);
		request.setAttribute("connPortsList",connPortsList);
	
		super.mainPage(aMapping,aForm,request,response,deviceId);		
		this.fetchManagementInfo(aForm, request , name);
		getFabricPortPresent(aMapping,aForm,request,response);
		
		request.setAttribute("wwn", "true");
		request.setAttribute("connurl", "/netappraid_wwninfo.do?method=wwnInfoPage");
		
		return (aMapping.findForward("success"));

	}
    
    /**
     * Builds a PDF of every tab for one device. All data is loaded into the form map and request
     * first, because convertXML2PDF reads both, and the result is forwarded to "pdfview" instead
     * of "success".
     */
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,
			HttpServletRequest request,HttpServletResponse response)
			throws Exception {
		String name =  request.getParameter("name");
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		super.mainPage(aMapping,aForm,request,response,deviceId);
		
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		this.fetchNetappDeviceInfo(map, deviceId);
		this.fetchAvailabilityImage(name,request,response);
		// Set before the PDF is rendered so the availability image fetched above is included in
		// the layout.
		request.setAttribute("availabilityImg","true");
		fetchTechSupportInfo(aForm, deviceId);
		fetchProductInfo(aForm, deviceId);
		
		List netAppClustersList = getNetAppRaidClusters(deviceId);
		request.setAttribute("netAppClustersList",netAppClustersList);
		
		List netAppQuotaList = getNetAppRaidQuotaInfo(deviceId);
    	request.setAttribute("netAppQuotaList", netAppQuotaList);
    	
    	// Both utilization calls write into this same request, so the disk and CPU data sit side
    	// by side for the layout.
    	hostResourceAction.diskUtilization(aMapping, aForm, request, response);
		hostResourceAction.cpuUtilization(aMapping, aForm, request, response);
	
		super.performanceReports(aMapping, aForm, request, response);
		
		String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
		request.setAttribute("nodeWWN",nodeWWN);
	
		List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId , name);
		request.setAttribute("connPortsList",connPortsList);
		
		// The returned file name is handed to the "pdfview" forward through the "pdfFile"
		// attribute.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request , aForm, layout);
		request.setAttribute("pdfFile" , pdfFileName);
				
		return aMapping.findForward("pdfview");
	}
    
    
    /**
     * Reads the NetApp row of one RAID device into the form map, keyed by the column names the
     * DataSet reports. A column with a null value is stored as "Not Available", and a device with
     * no row leaves the map untouched.
     */
    private void fetchNetappDeviceInfo(Map map,String deviceId) throws Exception
	{
		String table = "NetAppRaid";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"ONTAP_VERSION"));
		selectQuery.addSelectColumn(new Column(table,"UPTIME"));
		selectQuery.addSelectColumn(new Column(table,"ACTIVE_DISK_COUNT"));
	    selectQuery.addSelectColumn(new Column(table,"FAILED_DISK_COUNT"));
	    selectQuery.addSelectColumn(new Column(table,"SPARE_DISK_COUNT"));
		selectQuery.addSelectColumn(new Column(table,"REBUILDING_COUNT"));
		selectQuery.addSelectColumn(new Column(table,"FAN_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"POWERSUPPLY_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"TEMPERATURE_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"BATTERY_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"GLOBAL_STATUS"));
		selectQuery.addSelectColumn(new Column(table,"CPU_LOAD"));
		
		// NetAppRaid rows are matched through RAID_ID, the same device id that the general device
		// info is keyed by.
		Criteria criteria = new Criteria(new Column(table,"RAID_ID") , deviceId , 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery , ClientStore.getDatabaseConnection());
	
		try
		{
		 while(ds.next())
			{

			// Copies only the first 11 selected columns, ONTAP_VERSION through GLOBAL_STATUS;
			// CPU_LOAD, the twelfth, is formatted separately below.
			for ( int i=0; i<11; i++)
			{
				// DataSet columns are 1-based, so index i reads column i+1.
				String label = ds.getColumnName(i+1);
				String value = "Not Available";
				if (ds.getValue(i+1) != null)
				{
					value = ds.getValue(i+1).toString();
				}
				map.put(label, value);
			}
			// Adds a percent sign, so a stored load of 37 is shown as "37%"; if there are several
			// rows, the values of the last one stay in the map.
			String cpu_load = ds.getValue("CPU_LOAD") != null ? ds.getValue("CPU_LOAD").toString()+"%" : "Not Available";
			map.put("CPU_LOAD", cpu_load);
			}
		 
		}catch(Exception e)
		{
			// Rethrown unchanged; the block is there so the finally clause closes the DataSet on
			// both success and failure.
			throw e;
		}
		finally
		{
			ds.close();
		}


	}
    
    /**
     * Returns one Properties per NetAppCluster row of the device, holding PARTNER_NAME,
     * PARTNER_SYSID, CLUSTER_SETTING, STATE and PARTNER_STATUS as strings. The list is empty when
     * the device has no cluster rows.
     */
    public List getNetAppRaidClusters(String deviceId) throws Exception
	{
		String table = "NetAppCluster";
		ArrayList <Properties>netAppClustersList = new ArrayList <Properties>();
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"PARTNER_NAME"));
		selectQuery.addSelectColumn(new Column(table,"PARTNER_SYSID"));
		selectQuery.addSelectColumn(new Column(table,"CLUSTER_SETTING"));
		selectQuery.addSelectColumn(new Column(table,"STATE"));
		selectQuery.addSelectColumn(new Column(table,"PARTNER_STATUS"));
		
		Column column = new Column(table,"RAID_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		
		selectQuery.setCriteria(criteria);
		
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		
		try
		{
		
			while(ds.next())
			{	
				Properties clusterProps = new Properties();
				// Values are read by position, so the order of addSelectColumn calls above must
				// match the indices 1 to 5.
				clusterProps.put("PARTNER_NAME",ds.getValue(1).toString());
				clusterProps.put("PARTNER_SYSID",ds.getValue(2).toString());
				clusterProps.put("CLUSTER_SETTING",ds.getValue(3).toString());
				clusterProps.put("STATE",ds.getValue(4).toString());
				clusterProps.put("PARTNER_STATUS",ds.getValue(5).toString());
				netAppClustersList.add(clusterProps);
			}
	
		} catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
            
		return netAppClustersList;
	}
    
    /**
     * Returns one Properties per quota row of the device, matched on NETAPP_ID. Several values are
     * kept as objects rather than strings, so the view must handle both kinds.
     */
    public  List getNetAppRaidQuotaInfo(String deviceId) throws Exception
	{
    	String table = "NetAppQuotaUtilization";
		ArrayList <Properties>netAppQuotaList = new ArrayList <Properties>();
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table,"UGID"));
		selectQuery.addSelectColumn(new Column(table,"VOLUMENAME"));
		selectQuery.addSelectColumn(new Column(table,"QUOTATYPE"));
		selectQuery.addSelectColumn(new Column(table,"KBYTESUSED"));
		selectQuery.addSelectColumn(new Column(table,"KBYTESLIMIT"));
		selectQuery.addSelectColumn(new Column(table,"FILESUSED"));
		selectQuery.addSelectColumn(new Column(table,"FILESLIMIT"));
		selectQuery.addSelectColumn(new Column(table,"QUOTASTATE"));
		selectQuery.addSelectColumn(new Column(table,"QTREE"));
		Column column = new Column(table,"NETAPP_ID");
		Criteria criteria = new Criteria(column,deviceId,0);
		
		selectQuery.setCriteria(criteria);
		
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{

			while(ds.next())
			{	
				Properties quotaProps = new Properties();
	
				// These four columns are cast to Integer, so each is expected to come back as an
				// Integer.
				Integer ugid = (Integer)ds.getValue("UGID");
				Integer state = (Integer )ds.getValue("QUOTASTATE");
				Integer kbused = (Integer )ds.getValue("KBYTESUSED");
				Integer kblimit = (Integer )ds.getValue("KBYTESLIMIT");
				// "UGID" holds the combined id-and-state text from SanUserGroupIdStatus, while
				// "ugid" keeps the bare Integer id for uses that need the raw number.
				SanUserGroupIdStatus ugidState = new SanUserGroupIdStatus(ugid,state);
				String ugid_state = ugidState.toString();
                quotaProps.put("UGID" , ugid_state);
				quotaProps.put("ugid" , ugid);
				// The used and limit byte counts are stored as SanGigaBytesRepresentation objects,
				// not strings.
				SanGigaBytesRepresentation kb_used = new SanGigaBytesRepresentation(kbused);
				SanGigaBytesRepresentation kb_limit = new SanGigaBytesRepresentation(kblimit);
                quotaProps.put("KBYTESUSED",kb_used);
				quotaProps.put("KBYTESLIMIT",kb_limit);
				quotaProps.put("VOLUMENAME",ds.getValue("VOLUMENAME").toString());
				quotaProps.put("QUOTATYPE",ds.getValue("QUOTATYPE").toString());
				quotaProps.put("FILESUSED",ds.getValue("FILESUSED").toString());
				// A file limit of zero or below is shown as "--"; for example, 0 gives "--" and
				// 500 gives "500".
				if(((Integer)ds.getValue("FILESLIMIT")).intValue()<=0) {
					quotaProps.put("FILESLIMIT","--");	
				}
				else{
					quotaProps.put("FILESLIMIT",ds.getValue("FILESLIMIT").toString());
				}
				quotaProps.put("QTREE",ds.getValue("QTREE").toString());
				netAppQuotaList.add(quotaProps);
			}
	
		}catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return netAppQuotaList;
	}
    
    /**
     * Lists the ports of every controller in one RAID. It joins RaidController to
     * RaidControllerPort by controller id, each port to SanManagedObject and Port by port id, and
     * SanManagedObject to ManagedObject by name. Each row becomes a Properties of NAME,
     * nameStatus, SPEED and OPER_STATUS.
     */
    public  List getNetAppRaidPortInfo(String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		
		Join join = new Join(new Table("RaidController"),new Table("RaidControllerPort"),
				new String[] {"DEVICE_ID"},new String[] {"CONTROLLER_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),
				new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("RaidControllerPort"),new Table("Port"),
				new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
				new String[] {"NAME"},new String[] {"NAME"},2);
		selectQuery.addJoin(join);
		
		Criteria cri=new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
		selectQuery.setCriteria(cri);
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ArrayList raidControllerPortList = new ArrayList();
		try
		{

			while(ds.next())
			{
				Properties controllerPortProp = new Properties();
				String device_name =(String)ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS");
				Object speedvalue= (Object)ds.getValue("SPEED");
				Object unitvalue= (Object)ds.getValue("SPEED_UNIT");
				controllerPortProp.put("NAME",device_name);
				// "nameStatus" combines the port name with its ManagedObject status through
				// SanNameStatus.
				if(device_name != null)
				{
				SanNameStatus nameStatus = new SanNameStatus(device_name,status);
				String name_status = nameStatus.toString();
				controllerPortProp.put("nameStatus",name_status);
				}
				// When the port has no speed value, the "SPEED" key is left out of this row
				// entirely.
				if(speedvalue != null) {
					// The unit is passed along even if null; SanSpeedUnit turns the pair into
					// display text.
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
					String speed_unit = speedUnit.toString();
					controllerPortProp.put("SPEED",speed_unit);
				}
				controllerPortProp.put("OPER_STATUS",ds.getValue("OPER_STATUS").toString());
				raidControllerPortList.add(controllerPortProp);
			}

		}catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return raidControllerPortList;
	}
    
    /**
     * Writes the details of one controller port into the form map, filtered on PORT_ID. It uses
     * the same joins as getNetAppRaidPortInfo plus FcInfo for the WWN.
     */
    public void getNetAppRaidPortDetails(Map map,String portId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));
		
		
		// Join with SanManagedObject to get the name
		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),
				new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		// Join with FcInfo to get the WWN
		
		join = new Join(new Table("RaidControllerPort"),new Table("FcInfo"),
				new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		// Join with Port to get the speed and speed unit .
		join = new Join(new Table("RaidControllerPort"),new Table("Port"),
				new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		
		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),
				new String[] {"NAME"},new String[] {"NAME"},2);
		selectQuery.addJoin(join);
		Criteria cri=new Criteria(new Column("RaidControllerPort","PORT_ID"),portId,0);
		selectQuery.setCriteria(cri);
		//Execute the query
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{
			while(ds.next())
			{
				// Copies all six selected columns by their reported names, using "Not Available"
				// for nulls; the SPEED copied here is the raw value.
				for ( int i=0; i<6; i++)
				{
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					if (ds.getValue(i+1) != null)
					{
						value = ds.getValue(i+1).toString();
					}
					map.put(label, value);
				}
				String device_name =(String)ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS");
				Object speedvalue= (Object)ds.getValue("SPEED");
				Object unitvalue= (Object)ds.getValue("SPEED_UNIT");
				
				// Replaces the raw SPEED from the loop with the formatted speed and unit; when
				// speed is null, SPEED keeps the "Not Available" set in the loop.
				if(speedvalue != null) {
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
					String speed_unit = speedUnit.toString();
					map.put("SPEED",speed_unit);
				}
				
			}
				 
		}catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		
	}

    
}
