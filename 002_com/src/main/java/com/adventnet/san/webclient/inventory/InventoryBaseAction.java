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
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.ClientUtil;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.reports.PerformanceObject;
import com.adventnet.san.webclient.reports.PerformanceUtil;
import com.adventnet.san.webclient.reports.ReportsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.actions.DispatchAction;

/**
 * This class contains methods to fetch the latest data about the devices present and to refresh its values.
 */
public class InventoryBaseAction extends DispatchAction {

	static Logger out = Logger.getLogger("com.adventnet.san");

    public InventoryUtil invUtil = new InventoryUtil();

    /**
     * This method is used to fetch the management info for a particular MO given by its name.
     * @param aForm
     * @param request
     * @param name
     */
    protected void fetchManagementInfo(ActionForm aForm,HttpServletRequest request,String name){
        try{
            TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            ManagedObject mo = topoApi.getByName(name);
            Properties props = mo.getProperties();
            request.setAttribute("MANAGED",props.get("managed"));
            request.setAttribute("STATUS",props.get("status"));
            request.setAttribute("STATUSUPDATETIME",new SanDate(Long.parseLong((String)props.get("statusUpdateTime"))));
            request.setAttribute("STATUSCHANGETIME",new SanDate(Long.parseLong((String)props.get("statusChangeTime"))));
        }catch(Exception exp){
            exp.printStackTrace();
        }
    }

    /**
     *This method is used to fetch the product info of a particular device given by its device id.
     * @param aForm
     * @param deviceId
     * @throws Exception
     */
    protected void fetchProductInfo(ActionForm aForm,String deviceId) throws Exception{
        DynaActionForm dform = (DynaActionForm)aForm;
         Map map = dform.getMap();
        String[] columns = {"VENDOR","MODEL","MANUFACTURER","SERIAL_NO","FW_VER","PRODUCT_DESC"};
        String tablename = "ProductInfo";
        Table productInfoTable = new Table(tablename);
        SelectQuery selectQuery = new SelectQueryImpl(productInfoTable);
        for(int i=0; i < columns.length;i++){
                Column column = new Column(tablename,columns[i]);
                selectQuery.addSelectColumn(column);
        }

        Criteria criteria_prodinfo = new Criteria(new Column(tablename,"DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria_prodinfo);
        RelationalAPI relApi = RelationalAPI.getInstance();
        
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        while(ds.next()){
            for(int i=0; i < columns.length; i++){
                    map.put(columns[i], ds.getValue(columns[i]));
            }
        }
        ds.close();
    }

    
    /**
     * This method is used to fetch the Technical info
     * @param aForm
     * @param deviceId
     * @throws Exception
     */
    protected void fetchTechSupportInfo(ActionForm aForm,String deviceId) throws Exception{
        DynaActionForm dform = (DynaActionForm)aForm;
        Map map = dform.getMap();
        String tablename = "TechSupportInfo";
        String[] columns = {"SUPPORT_ENGINEER_NAME","SUPPORT_MAILID","PHONE_NO","MOBILE_NO","CONTACT_ADDRESS"};
        Table techSupportInfoTable = new Table(tablename);
        SelectQueryImpl selectQuery = new SelectQueryImpl(techSupportInfoTable);
        for(int i=0; i < columns.length;i++){
                Column column = new Column(tablename,columns[i]);
                selectQuery.addSelectColumn(column);
        }

        Criteria criteria = new Criteria(new Column(tablename,"DEVICE_ID"),deviceId,0);
        selectQuery.setCriteria(criteria);
        RelationalAPI relApi = RelationalAPI.getInstance();
        
        DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        while(ds.next()){
            for(int i=0; i < columns.length; i++){
                    map.put(columns[i], ds.getValue(columns[i]));
            }
        }

        ds.close();

    }

    /**
     * This is a generic method which is used to forward to the success page.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    protected ActionForward deviceInfoPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{
        return aMapping.findForward("success");
    }

    /**
     * This method is used to fetch the availabiltiy image for the MO whose name is given as attribute.
     * @param moName
     * @param request
     * @param response
     */
    protected void fetchAvailabilityImage(String moName, HttpServletRequest request, HttpServletResponse response){
        AvailabilityObject avObj   = AvailabilityUtil.getAvailabilityObject("Today", "","",moName);
        String availabilityImage = "";
        if(avObj != null){
            availabilityImage    = AvailabilityUtil.getAvailabilityImage(avObj,request,response);
        }
        request.setAttribute("availabilityImage", availabilityImage);
    }
    
    /**
     * To populate client layout info
     * @param request
     */
    public void populateClientLayoutInfo(HttpServletRequest request){
        //Setting inventory list so that device info pages are displayed with the left list
        ClientStore.setInventoryList(null,request);
        request.setAttribute("selTab","Inventory");
        String userName = (String)request.getSession().getAttribute("userName");        
        if(userName != null && !userName.equals("")){
            //Get the favorite links
            java.util.Vector[] resultVector   = ClientUtil.getFavoriteLinks(userName);
            request.setAttribute("FAV_LINKS",resultVector[0]);
            request.setAttribute("FAV_LINK_NAMES",resultVector[1]);
        }

        boolean isAuthorised = ClientUtil.isAuthorized(request);
        request.setAttribute("userAuth",new Boolean(isAuthorised));
        request.setAttribute("inventoryPdf","true");
        request.setAttribute("exportPdf","true");
    }

    /**
     * This method is used to forward to the page which says no properties available to diaply for this device.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward nodeviceDetails(ActionMapping aMapping,
        ActionForm aForm,
        HttpServletRequest request,
        HttpServletResponse response) throws Exception{
        //Set client layout info
        populateClientLayoutInfo(request);
        return aMapping.findForward("no_properties_page");
    }

    /**
     * This method is used to edit the technical support info of a particular device.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward editTechSupportInfo(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{
            
    	String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		
    	String table = "TechSupportInfo";
    	String[] columns = {"SUPPORT_ENGINEER_NAME","SUPPORT_MAILID","PHONE_NO","MOBILE_NO","CONTACT_ADDRESS"};
    	UpdateQuery uq = new UpdateQueryImpl(table);
		for(int i=0; i < columns.length; i++){
			String value = (String) map.get(columns[i]);			
			uq.setUpdateColumn(columns[i], value);
		}
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
		uq.setCriteria(criteria);
		DataAccess.update(uq);
		request.setAttribute("techsupport_info","true");
        return techSupportInfoPage(aMapping, aForm, request, response);
    }

    /**
     *  This method is used to forward to the inventory view of the device given by its name.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward techSupportInfoPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{

    	String name = request.getParameter("name");
		if(name == null) {    			
			name = (String) request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
		return aMapping.findForward(forward);
	}
    
    /**
     * This method is used to save the modified product info.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward editProductInfo(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{
    	
		String name = null;
		name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		String[] columns = {"VENDOR","MODEL","MANUFACTURER","SERIAL_NO","FW_VER","PRODUCT_DESC"};
		String table = "ProductInfo";
		UpdateQuery uq = new UpdateQueryImpl(table);
		for(int i=0; i < columns.length; i++){
			String value = (String) map.get(columns[i]);			
			uq.setUpdateColumn(columns[i], value);
		}
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
		uq.setCriteria(criteria);
		DataAccess.update(uq);
		request.setAttribute("product_info","true");
		request.setAttribute("name",name);
		productInfoPage(aMapping,aForm,request,response);
		String forward = InventoryUtil.getInventoryView(name);
		return aMapping.findForward(forward);
    }

    /**
     * This method is used to forward to the inventory view of the device given by its name.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward productInfoPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response)throws Exception{
    	
    	String name = request.getParameter("name");
		if(name == null) {    			
			name = (String) request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
		return aMapping.findForward(forward);
    }

    /**
     * This method is used to forward to the pdf generation pages based on the device type.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward exportPdfPage(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{
    	String name = request.getParameter("name");
		if(name == null) {    			
			name = (String) request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
		out.info("InventoryBaseAction.exportPdfPage] Forward "+forward);		
		out.info("InventoryBaseAction.exportPdfPage] Name "+name);		
		
		String modelId = InventoryUtil.getModelId(name);
		if(modelId != null && modelId.trim().length() > 0 & (modelId.equalsIgnoreCase("46") || modelId.equalsIgnoreCase("56") || modelId.equalsIgnoreCase("57"))){
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			forward="common_layout";
			request.setAttribute("modelName",modelId);
			request.setAttribute("param1","DEVICE_ID");
			request.setAttribute("value1",deviceId);
			request.setAttribute("name",name);
			out.info("InventoryBaseAction.exportPdfPage] device id "+deviceId);		
		}

		out.info("InventoryBaseAction.exportPdfPage] Forward "+forward);		
		out.info("InventoryBaseAction.exportPdfPage] Name "+name);
		out.info("InventoryBaseAction.exportPdfPage] Model Name"+modelId);		
		return aMapping.findForward(forward);
    }
    
    /**
     * This method is used to fetch the status polling info of a particular device.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward fillStatusConfigure(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response){

        String name = request.getParameter("name");
        DynaActionForm dform = (DynaActionForm)aForm;
        Map map = dform.getMap();
        try{
            TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            ManagedObject mo = topoApi.getByName(name);
            Properties props = mo.getProperties();
        //get the status polling info and set them in the form map
            map.put("STATUSPOLLENABLED",props.get("statusPollEnabled"));
            map.put("POLLINTERVAL",    props.get("pollInterval"));
        }catch(Exception exp){
            exp.printStackTrace();
            throw new RuntimeException(exp);
        }
        return aMapping.findForward("success");
    }


    /**
     * This method is used to modify the status polling info for a particular device.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward updateConfigureStatus(ActionMapping aMapping,
            ActionForm aForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception{

        String name = request.getParameter("name");
        Map map = ((DynaActionForm)aForm).getMap();

        //create a new properties object
        Properties moProps = new Properties();

        //set the status polling properties in it
        Object pollinterval = map.get("POLLINTERVAL");
        Object penabled         = map.get("STATUSPOLLENABLED");

        if(penabled != null){
            moProps.put("statusPollEnabled",penabled.toString());
        }else{
            moProps.put("statusPollEnabled","false");
        }
        moProps.put("pollInterval",pollinterval.toString());

        //now set the properties obtained into the mo
        TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
        ManagedObject mo = topoApi.checkOut(name,1);

        mo.setProperties(moProps);
        topoApi.updateObject(mo,true,true);


        return aMapping.findForward("success");
    }

    /**
     * This method is used to fetch the performance reports pertaining to the given agent name and the period chosen.
     * @param agentName
     * @param request
     * @param periodOption
     * @param value1
     * @param value2
     */

    protected void fetchPerformanceReports(String agentName,HttpServletRequest request,String periodOption,String value1,String value2) throws Exception{
        String selectdate = request.getParameter("selectdate");
        String from = "";
        String to = "";
        if(periodOption == null || periodOption.equals("")){
            periodOption = "Today";
        }
        if (periodOption.equalsIgnoreCase("Seldate")) {
            if (selectdate != null && !selectdate.equals("")) {
                periodOption = selectdate;
            } else {
                periodOption = "Today";
            }
        } else if (periodOption.equalsIgnoreCase("FromTo")) {
            from = request.getParameter("from");
            to = request.getParameter("to");
            if (from.equals("") || from == "" || to.equals("") || to == "") {
                periodOption = "Today";
            }
        } else if (!periodOption.equalsIgnoreCase("Last")) {
            periodOption = "Today";
        }

        long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
        long fromTime = times[0];
        long toTime = times[1];
        if (fromTime > toTime) {
            ActionErrors errors = new ActionErrors();
            errors.add("Last", new ActionError("webclient.reports.aag.performance.invalidtimeperiod"));
            this.saveErrors(request, errors);
        }

        request.setAttribute("periodOption", periodOption);

        //get the polls for this agent, these are titles which will be shown to the user.
        //get the actual property name corresponding to this poll
        Vector pollKeys = ReportsUtil.getPollsForAgent(agentName);
        int length = pollKeys.size();

        // vector of PerformanceObjects
        Vector vecPerfObjs = new Vector();
        for (int i = 0; i < length; i++) {
            String pollKey = (String) pollKeys.get(i);
            PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollKey, fromTime, toTime, request, null,"true");
            vecPerfObjs.addElement(po);
        }
        request.setAttribute("perfObjects",vecPerfObjs);
        request.setAttribute("fromDate", new SanDate(fromTime));
        request.setAttribute("toDate", new SanDate(toTime));

        // Retrieve POLL(temporary) data and store in images list and store it in request attribute.
        try {
            java.util.List images = new java.util.ArrayList();
            int size = vecPerfObjs.size();
            for (int i = 0; i < size; i++) {
                PerformanceObject po = (PerformanceObject) vecPerfObjs.get(i);
                String imgPath = po.getGraphPath();
                images.add(imgPath);
            }
            request.setAttribute("images", images);
            request.setAttribute("agentslist",agentName);
        }catch(Exception exp){
            out.warning("[ InventoryBaseAction - fetchPerformanceReports ] Exception while trying to retrieve the image paths");
            exp.printStackTrace();
            out.throwing("InventoryBaseAction","execute",exp);
        }
    }

    /**
     * This method is used to fetch the EMC Raid Performance Reports for the given LUN, disk and SP.
     * @param raidName
     * @param request
     * @param periodOption
     * @param lunNo
     * @param diskId
     * @param spName
     */
    protected void fetchEMCRaidPerformanceReports(String raidName,HttpServletRequest request,String periodOption,
            String lunNo,String diskId,String spName) throws Exception{
        
        List lunsList = new ArrayList();
        List disksList = new ArrayList();
        List spsList = new ArrayList();
        List vecPerfObjs = new ArrayList();
        PerformanceObject po = new PerformanceObject();
        
        String selectdate = request.getParameter("selectdate");
        String from = "";
        String to = "";
        if(periodOption == null || periodOption == ""){
            periodOption = "Today";
        }
        if (periodOption.equalsIgnoreCase("Seldate")) {
            if (selectdate != null && !selectdate.equals("")) {
                periodOption = selectdate;
            } else {
                periodOption = "Today";
            }
        } else if (periodOption.equalsIgnoreCase("FromTo")) {
            from = request.getParameter("from");
            to = request.getParameter("to");
            if (from.equals("") || from == "" || to.equals("") || to == "") {
                periodOption = "Today";
            }
        } else {
            periodOption = "Today";
        }
        
        long[] times = ReportsUtil.parsePeriod(periodOption, from, to);
        long fromTime = times[0];
        long toTime = times[1];
        
        request.setAttribute("periodgrp",periodOption);

        //get the polls for this agent, these are titles which will be shown to the user.
        //get the actual property name corresponding to this poll
        Vector pollKeysVec = ReportsUtil.getPollsForAgent(raidName);
        for(int i=0;i<pollKeysVec.size();i++){
            Map props = new LinkedHashMap();
            String pollData = (String)pollKeysVec.get(i);
            String[] pollKey = ReportsUtil.parsePollKey(pollData);
            String pollName = pollKey[0];
            if(pollName.startsWith("LUN") && lunNo != null){
                po = PerformanceUtil.getDevicePerformanceObject(pollData, fromTime, toTime, request,lunNo,"true");
                props.put("pObjs", po);
                props.put("pollname", pollName);
                vecPerfObjs.add(props);
                lunsList.add(pollName);
            }else if(pollName.startsWith("Disk") && diskId != null){
                po = PerformanceUtil.getDevicePerformanceObject(pollData, fromTime, toTime, request,diskId,"true");
                props.put("pObjs", po);
                props.put("pollname", pollName);
                vecPerfObjs.add(props);
                disksList.add(pollName);
            }else if(pollName.startsWith("SP") && spName != null){
                po = PerformanceUtil.getDevicePerformanceObject(pollData, fromTime, toTime, request,spName,"true");
                props.put("pObjs", po);
                props.put("pollname", pollName);
                vecPerfObjs.add(props);
                spsList.add(pollName);
            }
        }

        out.finest("SAN::InventoryBaseAction::vecPerfObjs::"+vecPerfObjs);
        
        request.setAttribute("lunNo",lunNo);
        request.setAttribute("diskId",diskId);        
        request.setAttribute("spName",spName);        
            
        request.setAttribute("fromDate", new SanDate(fromTime));
        request.setAttribute("toDate", new SanDate(toTime));
        request.setAttribute("perfObjects",vecPerfObjs);
        
    }

    /**
     * This method is used to fetch the Switch Port Performance Reports.
     * @param portName
     * @param request
     * @param periodOption
     */
    protected void fetchSwitchPortPerformanceReports(String portName,HttpServletRequest request,String periodOption) throws Exception{    
    
        List vecPerfObjs = new ArrayList();
        String selectdate = request.getParameter("selectdate");
        String from = "";
        String to = "";
        if(periodOption == null || periodOption.equals("")){
            periodOption = "Today";
        }
        if (periodOption.equalsIgnoreCase("Seldate")) {
            if (selectdate != null && !selectdate.equals("")) {
                periodOption = selectdate;
            } else {
                periodOption = "Today";
            }
        } else if (periodOption.equalsIgnoreCase("FromTo")) {
            from = request.getParameter("from");
            to = request.getParameter("to");
            if (from.equals("") || from == "" || to.equals("") || to == "") {
                periodOption = "Today";
            }
        } else {
            periodOption = "Today";
        }
        
        long[] times = ReportsUtil.parsePeriod(periodOption, from, to);
        long fromTime = times[0];
        long toTime = times[1];
        
        request.setAttribute("periodgrp",periodOption);

        //get the polls for this agent, these are titles which will be shown to the user.
        //get the actual property name corresponding to this poll
        Vector pollKeysVec = ReportsUtil.getPollsForAgent(portName);
        for(int i=0;i<pollKeysVec.size();i++){
            Map props = new LinkedHashMap();
            String pollData = (String)pollKeysVec.get(i);
            String[] pollKey = ReportsUtil.parsePollKey(pollData);
            String pollName = pollKey[0];
            PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollData, fromTime, toTime, request,null,"true");
            props.put("portObjs", po);
            props.put("pollname", pollName);
            vecPerfObjs.add(props);
        }
        out.finest("SAN::fetchSwitchPortPerformanceReports::vecPerfObjs::"+vecPerfObjs);
            
        request.setAttribute("fromDate", new SanDate(fromTime));
        request.setAttribute("toDate", new SanDate(toTime));
        request.setAttribute("perfObjects",vecPerfObjs);
    }

    /**
     * This method is used to fetch the generic performance reports ( performance graphs for all the availabe pollables of
     * a particular device. It does this by first finding out the current agent to which the device belongs, and then
     * using this information to fetch the exact performance objects.
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward performanceReports(ActionMapping aMapping,
        ActionForm aForm,
        HttpServletRequest request,
        HttpServletResponse response)throws Exception{

        //now fetch the values selected by the user from the select box
        String agentName = request.getParameter("name");
        //set this information to the request , because on any further action it has to be repopulated.
        request.setAttribute("name",agentName);

        //Set client layout info
        populateClientLayoutInfo(request);
        //set this so that corresponding page is displayed on the client
        request.setAttribute("perfgraphs","true");

        //fetch the management info of this device
        fetchManagementInfo(aForm,request,agentName);

        String periodOption = request.getParameter("periodgrp");
        if(periodOption == null || periodOption.trim().equals("")){
            periodOption = "Today";
        }
        String value1 = "";
        String value2 = "";
        if (periodOption.equals("Last")) {
            value1 = request.getParameter("days");
        } else if (periodOption.equals("FromTo")) {
            value1 = request.getParameter("from");
            value2 = request.getParameter("to");
        }
        if(agentName != null && periodOption != null){
            fetchPerformanceReports(agentName,request,periodOption,value1,value2);    
        }

        String deviceId = InventoryUtil.getDeviceIdFromName(agentName);
        String parentName = InventoryUtil.getParentName(agentName,deviceId);
        request.setAttribute("parentName", parentName);
        
        String forward = InventoryUtil.getInventoryView(agentName);
        
        return aMapping.findForward(forward);
    }


    /**
     * This method is used to manage or unmanage the managed object
     * The information about the current managed status of this device is first fetched , depending on this the device is
     * again marked as managed or unmanaged
     * @param aMapping
     * @param aForm
     * @param request
     * @param response
     * @return
     */
    public ActionForward manageDevice(ActionMapping aMapping,
        ActionForm aForm,
        HttpServletRequest request,
        HttpServletResponse response)throws Exception{
        boolean isManaged = false;
        String name = request.getParameter("name");
        TopoAPI topoApi = null;
        try{
            topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            ManagedObject mo = topoApi.checkOut(name,1);
            isManaged            = mo.getManaged();
            if(isManaged){
                mo.setManaged(false);
                topoApi.updateObject(mo, true, true);
            }else{
                mo.setManaged(true);
                topoApi.updateObject(mo, true, true);
            }
        }catch(Exception e){
            throw e;
        }
        return deviceInfoPage(aMapping,aForm,request,response);
    }
	/**
	 * This method is used to manage or unmanage the multiple tomhs/hbas at the same
	 * time.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return
	 */
	public ActionForward manageDevices(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		
		Locale locale = request.getLocale();
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", locale);
		out.info("[InventoryBaseAction.manageDevices ]Invoked the ManageDevices Method");
		String devices ="";String action = "";
		try {
			TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
			String[] portMOs = request.getParameterValues("rowSelection");
			action = request.getParameter("action");
			ManagedObject mo;
			boolean doAction = false;
			if(action!=null&&action.equals("manage"))
				doAction = true;
			if (portMOs != null) {
				for (String portMO : portMOs) {
					devices = devices+portMO +" , ";
					mo = topoApi.checkOut(portMO, 1);
					mo.setManaged(doAction);
					topoApi.updateObject(mo, true, true);
				}
			}
			
		} catch (Exception e) {
			out.warning("[ InventoryBaseAction - manageDevices ] Exception while trying to change the managed status of multiple MOs");
			e.printStackTrace();
			throw e;
		}

		String redirectTo = request.getParameter("redirectTo");
		if (null!=redirectTo&&redirectTo.equals("adminHomePage")) {
			String deviceMessage = (devices + " - ");
			if (action.equalsIgnoreCase("unmanage")) {
		    	deviceMessage = deviceMessage+adminBundle.getString("opstor.admin.managedevicespage.devicetable.unmanaged");
			} else
				deviceMessage = deviceMessage + adminBundle.getString("opstor.admin.managedevicespage.devicetable.managed");
			
			out.info("InventoryBaseAction.manageDevices] Setting the attribute for status :"+deviceMessage);
			request.getSession().setAttribute("deldevice", deviceMessage);
			request.getSession().setAttribute("isSuccess",  true);
		
		response.sendRedirect("/admin.do?page=AdminPanel&showStatus=true");
		return null;
		}
		return deviceInfoPage(mapping, form, request, response);
	}

	/**
	 * Updates the display name of the managed object given by its name.
	 * @param raidName
	 * @param deviceId
	 * @param displayNameStr
	 */
	protected void editDeviceName(String raidName, String deviceId, String displayNameStr) throws IllegalArgumentException{
 		out.info("InventoryBaseAction.editDeviceName] Riad Name :"+raidName+" || Device Id :"+deviceId+" || Display Name String :"+displayNameStr);
		if(deviceId==null||raidName==null||displayNameStr == null)
			throw new IllegalArgumentException("Excpected data : Device Name , Device Id and Raid Name ");
		if (displayNameStr.trim().length() > 0) {
			UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
			Column column = new Column("SanManagedObject", "DEVICE_ID");
			Criteria criteria = new Criteria(column, deviceId,
					0);
			updateQuery.setCriteria(criteria);
			updateQuery = new UpdateQueryImpl("ManagedObject");
			updateQuery.setUpdateColumn("DISPLAYNAME", displayNameStr);
			column = new Column("ManagedObject", "NAME");
			criteria = new Criteria(column, raidName, 0);
			updateQuery.setCriteria(criteria);
			try {
				ClientStore.printSqlForUpdate(updateQuery);
				DataAccess.update(updateQuery);
			} catch (Exception e) {
				out.warning("InventoryBaseAction.editDeviceName] Exception in updating the display name of the device ::"+raidName);
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	
}
