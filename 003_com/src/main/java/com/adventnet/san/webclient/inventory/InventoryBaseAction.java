/*
 * Struts dispatch action behind the inventory device pages: it reads and writes per-device
 * ProductInfo and TechSupportInfo rows keyed by DEVICE_ID, reads and updates managed-object
 * properties through TopoAPI, and builds lists of performance graphs for a chosen time period. The
 * ActionForward-returning public methods are dispatch entry points that take the device name from
 * the "name" request parameter (or, in some, a request attribute), do their work, and pick a
 * forward either from InventoryUtil.getInventoryView or from a fixed name. The protected fetch
 * helpers only fill the DynaActionForm map or request attributes, so they must run before the
 * forward for the JSP to see their data. The three performance helpers share one
 * period-normalising step that turns unaccepted or incomplete period choices into "Today" before
 * ReportsUtil.parsePeriod yields the from/to times.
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
import java.util.Map;
import java.util.Properties;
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

public class InventoryBaseAction extends DispatchAction{

	static Logger out=Logger.getLogger("com.adventnet.san");
	public InventoryUtil invUtil = new InventoryUtil();

	/**
	 * Looks up the managed object by name and exposes its managed flag, status and two status
	 * timestamps as request attributes; the timestamps are stored as numeric strings, parsed to
	 * long and wrapped in SanDate. Any failure (unknown name, missing property, non-numeric time)
	 * is printed and swallowed, so attributes set before the failure stay set and the later ones
	 * are simply absent.
	 */
	protected void fetchManagementInfo(ActionForm form,HttpServletRequest request,String name){
		try{
			TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			ManagedObject mo = topoApi.getByName(name);
			Properties props = mo.getProperties();
			request.setAttribute("MANAGED",props.get("managed"));
			request.setAttribute("STATUS",props.get("status"));
			request.setAttribute("STATUSUPDATETIME",new SanDate(Long.parseLong((String)props.get("statusUpdateTime"))));
			request.setAttribute("STATUSCHANGETIME",new SanDate(Long.parseLong((String)props.get("statusChangeTime"))));
		}catch(Exception exp)
		{
			exp.printStackTrace();
		}
	}
	/**
	 * Copies the ProductInfo columns for deviceId into the form map, keyed by column name, which
	 * are the same keys editProductInfo reads back when saving. Query exceptions propagate to the
	 * caller.
	 */
	protected void fetchProductInfo(ActionForm form, String deviceId) throws Exception
     {
	DynaActionForm	dform =(DynaActionForm)form;
	Map map = dform.getMap();

	String tablename="ProductInfo";
	Table productInfoTable= new Table(tablename);
	SelectQuery selectQuery = new SelectQueryImpl(productInfoTable);
	// Must list the same names as the array in editProductInfo, or edited values would not
	// round-trip between the form and the table.
	String [] columns = {"VENDOR","MODEL","MANUFACTURER","SERIAL_NO", "FW_VER", "PRODUCT_DESC"};
	for(int i=0;i<columns.length;i++){
		selectQuery.addSelectColumn(new Column(tablename,columns[i]));
	}

	// comparator 0: match rows whose DEVICE_ID equals the given id
	Criteria criteria_prodinfo = new Criteria(new Column(tablename,"DEVICE_ID"),deviceId,0);
	selectQuery.setCriteria(criteria_prodinfo);
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	// No matching row leaves the map untouched; with several matches each row overwrites the same
	// keys, so the last row's values remain.
	while(ds.next()){
		for(int i=0;i<columns.length;i++){
			map.put(columns[i],ds.getValue(columns[i]));
		}
	}
	ds.close();
    }
	/**
	 * Same pattern as fetchProductInfo for the TechSupportInfo table: the five support columns for
	 * deviceId land in the form map under their column names, matching the keys
	 * editTechSupportInfo saves from.
	 */
	protected void fetchTechSupportInfo(ActionForm form, String deviceId) throws Exception
	{
	DynaActionForm dform = (DynaActionForm)form;
	Map map = dform.getMap();

	String tablename = "TechSupportInfo";

	String[] columns = {"SUPPORT_ENGINEER_NAME","SUPPORT_MAILID","PHONE_NO","MOBILE_NO","CONTACT_ADDRESS"};
	Table techSupportInfoTable = new Table(tablename);
	SelectQueryImpl selectQuery = new SelectQueryImpl(techSupportInfoTable);
	for(int i=0;i<columns.length;i++){
		selectQuery.addSelectColumn(new Column(tablename,columns[i]));
	}
	Criteria criteria=new Criteria(new Column(tablename,"DEVICE_ID"),deviceId,0);
	selectQuery.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();
	DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	while(ds.next()){
		for(int i=0;i<columns.length;i++){
			map.put(columns[i],ds.getValue(columns[i]));
		}
	}
	ds.close();
   }
   /**
    * Fixed "success" forward; manageDevice and manageDevices end here after changing the managed
    * state.
    */
   protected ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form,HttpServletRequest request,
		   HttpServletResponse response) throws Exception {
		   return mapping.findForward("success");
   }
	/**
	 * Asks AvailabilityUtil for the "Today" availability of moName and stores the resulting image
	 * value; when no availability object comes back the attribute is the empty string, so the page
	 * always finds the attribute set.
	 */
	protected void fetchAvailabilityImage(String moName, HttpServletRequest request, HttpServletResponse response){
		AvailabilityObject availabilityObject = AvailabilityUtil.getAvailabilityObject("Today","","",moName);
		String availabilityImage="";
		if(availabilityObject != null){
			availabilityImage = AvailabilityUtil.getAvailabilityImage(availabilityObject,request,response);
		}
		request.setAttribute("availabilityImage",availabilityImage);
	}
   /**
    * Sets the request attributes the common inventory layout uses: the selected tab, favorite
    * links, the authorisation flag and the PDF export flags, after passing null to
    * ClientStore.setInventoryList.
    */
   public void populateClientLayoutInfo(HttpServletRequest request){
   ClientStore.setInventoryList(null,request);

   request.setAttribute("selTab","Inventory");
   String userName = (String)request.getSession().getAttribute("userName");
   // getSession() creates a session when none exists, so a missing or empty userName just skips
   // the favorite links; element 0 of the result goes to FAV_LINKS and element 1 to
   // FAV_LINK_NAMES.
   if(userName!=null&&!userName.equals("")){
	   Vector[] resultVector = ClientUtil.getFavoriteLinks(userName);
		request.setAttribute("FAV_LINKS",resultVector[0]);
		request.setAttribute("FAV_LINK_NAMES",resultVector[1]);
   }
   boolean isAuthorised = ClientUtil.isAuthorized(request);
   request.setAttribute("userAuth",new Boolean(isAuthorised));
   request.setAttribute("inventoryPdf","true");
   request.setAttribute("exportPdf","true");
	}

	/**
	 * Shown when there are no device details: only the layout attributes are set before forwarding
	 * to no_properties_page.
	 */
	public ActionForward nodeviceDetails(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
	   populateClientLayoutInfo(request);
	   return mapping.findForward("no_properties_page");
   	   }

   /**
    * Saves the five tech-support fields from the form map to the TechSupportInfo rows whose
    * DEVICE_ID belongs to the named device, then re-renders through techSupportInfoPage. Being an
    * update, it changes only rows that match the criteria; each form value is cast to String.
    */
   public ActionForward editTechSupportInfo(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {

	String name=request.getParameter("name");
	String deviceId = InventoryUtil.getDeviceIdFromName(name);

	DynaActionForm dform = (DynaActionForm)form;
	Map map = dform.getMap();

	String table = "TechSupportInfo";

	String columns[] = {"SUPPORT_ENGINEER_NAME","SUPPORT_MAILID","PHONE_NO","MOBILE_NO","CONTACT_ADDRESS"};
	UpdateQuery uq = new UpdateQueryImpl(table);
	for(int i=0;i<columns.length;i++){
		String value = (String)map.get(columns[i]);
		uq.setUpdateColumn(columns[i],value);
	}
	Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
	uq.setCriteria(criteria);
	DataAccess.update(uq);

		// Flag read by the rendered view; the "name" parameter is still on this request, so
		// techSupportInfoPage resolves the same device.
		request.setAttribute("techsupport_info","true");
	   return techSupportInfoPage(mapping,form,request,response);
   }

    /**
     * Takes the device name from the request parameter, falling back to the "name" request
     * attribute that callers such as editProductInfo set, and lets InventoryUtil.getInventoryView
     * choose the forward.
     */
    public ActionForward techSupportInfoPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		if(name==null){
			name = (String)request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
        return mapping.findForward(forward);
    }

    /**
     * Saves the six product fields from the form map to the ProductInfo rows for the named device,
     * then returns the inventory view for that device with the product_info flag set.
     */
    public ActionForward editProductInfo(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name=request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		DynaActionForm dform = (DynaActionForm)form;
		Map map = dform.getMap();

		String columns[] = {"VENDOR","MODEL","MANUFACTURER","SERIAL_NO", "FW_VER", "PRODUCT_DESC"};

		String table = "ProductInfo";

		UpdateQuery uq = new UpdateQueryImpl(table);
		for(int i=0;i<columns.length;i++){
			String value = (String)map.get(columns[i]);
			uq.setUpdateColumn(columns[i],value);
		}
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
		uq.setCriteria(criteria);
		DataAccess.update(uq);

		request.setAttribute("product_info","true");
		request.setAttribute("name",name);
		// The forward returned here is discarded; the next lines recompute it from the same name,
		// so both resolve to the same view.
		productInfoPage(mapping,form,request,response);
		String forward = InventoryUtil.getInventoryView(name);
	  	return mapping.findForward(forward);
   	}

    public ActionForward productInfoPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		if(name == null){
			name = (String)request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
        return mapping.findForward(forward);
    }
    /**
     * Picks the inventory view for the device, but when its model id is non-blank and equals "46"
     * (case-insensitive) it switches to the "common_layout" forward and passes the model id, a
     * DEVICE_ID parameter/value pair and the name as request attributes.
     */
    public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		if(name == null){
			name = (String)request.getAttribute("name");
		}
		String forward = InventoryUtil.getInventoryView(name);
		out.info("InventoryBaseAction.exportPdfPage] Forward "+forward);
		out.info("InventoryBaseAction.exportPdfPage] Name "+name);
		String modelId = InventoryUtil.getModelId(name);
		if(modelId!=null && modelId.trim().length()>0 & modelId.equalsIgnoreCase("46") ){
				String deviceId = InventoryUtil.getDeviceIdFromName(name);
				forward = "common_layout";
				request.setAttribute("modelName",modelId);
				request.setAttribute("param1","DEVICE_ID");
				request.setAttribute("value1",deviceId);
				request.setAttribute("name",name);
				out.info("InventoryBaseAction.exportPdfPage] device id "+deviceId);
		}
		out.info("InventoryBaseAction.exportPdfPage] Forward "+forward);
		out.info("InventoryBaseAction.exportPdfPage] Name "+name);
		out.info("InventoryBaseAction.exportPdfPage] Model Name" + modelId);
        return mapping.findForward(forward);
    }

	/**
	 * Loads statusPollEnabled and pollInterval from the managed object into the form map so the
	 * configure form shows current values. Any failure is wrapped in a RuntimeException, so the
	 * request fails rather than showing an empty form.
	 */
	public ActionForward fillStatusConfigure(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response){

		String name=request.getParameter("name");
		DynaActionForm dform = (DynaActionForm)form;
		Map map = dform.getMap();
		try{
			TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			ManagedObject mo = topoApi.getByName(name);
			Properties props = mo.getProperties();
			map.put("STATUSPOLLENABLED",props.get("statusPollEnabled"));
			map.put("POLLINTERVAL",props.get("pollInterval"));
		}catch(Exception exp){exp.printStackTrace(); throw new RuntimeException(exp);}
	   return mapping.findForward("success");
	}

	/**
	 * Writes the status-poll settings from the form back to the managed object: a missing
	 * STATUSPOLLENABLED value is stored as "false", while POLLINTERVAL is converted with toString
	 * and so must be present.
	 */
	public ActionForward updateConfigureStatus(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception{
				String name=request.getParameter("name");
				DynaActionForm dform = (DynaActionForm)form;
				Map map = dform.getMap();
				Properties moProps = new Properties();
				Object pollinterval = map.get("POLLINTERVAL");
				Object penabled = map.get("STATUSPOLLENABLED");
				if(penabled!=null){
					moProps.put("statusPollEnabled",penabled.toString());
				}else{
					moProps.put("statusPollEnabled","false");
				}
				moProps.put("pollInterval",pollinterval.toString());

				TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
					// Check out, set properties, then updateObject(mo,true,true): the same
					// sequence manageDevice and manageDevices use to change an object.
					ManagedObject mo = topoApi.checkOut(name,1);
				mo.setProperties(moProps);
				topoApi.updateObject(mo,true,true);
				return mapping.findForward("success");
	}


			/**
			 * Normalises periodOption first: null or empty becomes "Today"; "Seldate" uses the
			 * selectdate parameter as the period, or "Today" if it is blank; "FromTo" is kept only
			 * when the from and to parameters are both non-empty; "Last" is kept; anything else
			 * becomes "Today". value1/value2 come from the caller, e.g. "Last" with value1 "7"
			 * calls parsePeriod("Last","7","").
			 */
			protected void fetchPerformanceReports(String agentName,HttpServletRequest request, String periodOption,String value1, String value2) throws Exception {
			String selectdate=request.getParameter("selectdate");
			String from ="";
			String to ="";
			if(periodOption==null || periodOption.equals("")){
					periodOption="Today";
				}

			if ( periodOption.equalsIgnoreCase("Seldate")  ){
				if(selectdate !=null && !selectdate.equals("") ){
					periodOption=selectdate;
				}
				else{
					periodOption="Today";
				}
			}else if ( periodOption.equalsIgnoreCase("FromTo")  ) {
				from = request.getParameter("from");
				to = request.getParameter("to");
				if (from.equals("") || from == ""|| to.equals("") || to =="") {
					 periodOption="Today";
			    }
			}else if(!periodOption.equalsIgnoreCase("Last")){
				periodOption="Today";
			}
				long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				long fromTime = times[0];
				long toTime = times[1];

				// A reversed range only records an error for the page; the method carries on and
				// still builds graphs for the times it got.
				if(fromTime > toTime){
					ActionErrors errors=new ActionErrors();
					errors.add("Last", new ActionError("webclient.reports.aag.performance.invalidtimeperiod"));
					saveErrors(request,errors);
				}

				request.setAttribute("periodOption",periodOption);
				// One PerformanceObject per poll key of the agent, with no instance filter; each
				// graph path gets the webclient/temp/ prefix, and the images list below is built
				// from these prefixed paths.
				Vector pollKeys = ReportsUtil.getPollsForAgent(agentName);
				int length = pollKeys.size();
				Vector vecPerfObjs = new Vector();
				for(int i=0; i<length; i++){
					String pollKey = (String)pollKeys.get(i);
					PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollKey,fromTime,toTime,request,null,"true");
					String imgPath = "webclient/temp/"+po.getGraphPath();
					po.setGraphPath(imgPath);
					vecPerfObjs.addElement(po);
				}
				request.setAttribute("perfObjects",vecPerfObjs);
				request.setAttribute("fromDate",new SanDate(fromTime));
				request.setAttribute("toDate",new SanDate(toTime));
				try{
					List images= new ArrayList();
					int size = vecPerfObjs.size();
					for (int i=0;i<size;i++){
						PerformanceObject po=(PerformanceObject) vecPerfObjs.get(i);
						String imgPath =po.getGraphPath();
						images.add(imgPath);
					}
					request.setAttribute("images",images);
					request.setAttribute("agentslist",agentName);
				}
				catch(Exception exp){
					out.warning("[ InventoryBaseAction - fetchPerformanceReports ] Exception while trying to retrieve the image paths");
					exp.printStackTrace();
					out.throwing("InventoryBaseAction", "execute", exp);
				}

			}


			/**
			 * Uses the same normalisation as fetchPerformanceReports except that "Last" is not
			 * kept: any option other than "Seldate" or "FromTo" becomes "Today", and the from/to
			 * parameters themselves go to parsePeriod.
			 */
			protected void fetchEMCRaidPerformanceReports(String raidName, HttpServletRequest request, String periodOption, String lunNo,String diskId,String spName) throws Exception {

			List lunsList = new ArrayList();
			List disksList = new ArrayList();
			List spsList = new ArrayList();
			List vecPerfObjs = new ArrayList();
			PerformanceObject po = new PerformanceObject();
			String selectdate=request.getParameter("selectdate");
			String from ="";
			String to="";
			if((periodOption==null) || (periodOption == ""))
			{
				periodOption="Today";
			}

			if ( periodOption.equalsIgnoreCase("Seldate")  ){
				if(selectdate !=null && selectdate !="" ){
					periodOption=selectdate;
				}
				else{
					periodOption="Today";
				}
			}else if ( periodOption.equalsIgnoreCase("FromTo")  ) {
				from = request.getParameter("from");
				to = request.getParameter("to");
				if (from.equals("") || from == "" || to.equals("") || to =="") {
					 periodOption="Today";
			    }
			}else{
				periodOption="Today";
			}
			long[] times = ReportsUtil.parsePeriod(periodOption, from, to);
			long fromTime = times[0];
			long toTime = times[1];
			// Stored as periodgrp, unlike fetchPerformanceReports, which uses periodOption.
			request.setAttribute("periodgrp",periodOption);
			Vector pollKeysVec = ReportsUtil.getPollsForAgent(raidName);

			for(int i=0; i<pollKeysVec.size(); i++  ) {
				Map props = new LinkedHashMap();

				String pollData = (String)pollKeysVec.get(i);
				// Element 0 of the parsed key is the poll name; only names starting with LUN, Disk
				// or SP get a graph, and only when the matching lunNo, diskId or spName is
				// non-null, which is then passed as the instance. For example, a LUN poll with
				// lunNo "5" is graphed for instance "5", but with lunNo null it is skipped.
				String[] pollKey = ReportsUtil.parsePollKey(pollData);
				String pollName = pollKey[0];
				if((pollName.startsWith("LUN")) && (lunNo != null))
				{

					po = PerformanceUtil.getDevicePerformanceObject(pollData,fromTime,toTime,request,lunNo,"true");

					String imgPath = "webclient/temp/"+po.getGraphPath();
					po.setGraphPath(imgPath);
					// Each entry is an ordered map holding the graph object under "pObjs" and its
					// poll name under "pollname".
					props.put("pObjs",po);
					props.put("pollname", pollName);
					vecPerfObjs.add(props);
					lunsList.add(pollName);

				}
				else if((pollName.startsWith("Disk")) && (diskId != null))
				{
					po = PerformanceUtil.getDevicePerformanceObject(pollData,fromTime,toTime,request,diskId,"true");
					String imgPath = "webclient/temp/"+po.getGraphPath();
					po.setGraphPath(imgPath);
					props.put("pObjs",po);
					props.put("pollname", pollName);
					vecPerfObjs.add(props);
					disksList.add(pollName);
				}
				else if( (pollName.startsWith("SP")) && (spName != null) )
				{
					po = PerformanceUtil.getDevicePerformanceObject(pollData,fromTime,toTime,request,spName,"true");
					String imgPath = "webclient/temp/"+po.getGraphPath();
					po.setGraphPath(imgPath);
					props.put("pObjs",po);
					props.put("pollname", pollName);
					vecPerfObjs.add(props);
					spsList.add(pollName);
				}

			}
		out.finest("SAN::InventoryBaseAction::vecPerfObjs::"+vecPerfObjs);
		request.setAttribute("lunNo",lunNo);
		request.setAttribute("diskId",diskId);
		request.setAttribute("spName",spName);
		request.setAttribute("fromDate",new SanDate(fromTime));
		request.setAttribute("toDate",new SanDate(toTime));
		request.setAttribute("perfObjects",vecPerfObjs);

		}

	/**
	 * Same period normalisation as the RAID helper, but every poll of the port is graphed with no
	 * instance filter, and each entry stores its graph under "portObjs" rather than "pObjs".
	 */
	protected void fetchSwitchPortPerformanceReports(String portName,HttpServletRequest request, String periodOption) throws Exception {

			List vecPerfObjs = new ArrayList();

			String selectdate=request.getParameter("selectdate");
			String from="";
			String to ="";
			if(periodOption==null || periodOption.equals("")){
				periodOption="Today";
			}

			if ( periodOption.equalsIgnoreCase("Seldate")  ){
				if(selectdate !=null && selectdate !="" ){
					periodOption=selectdate;
				}
				else{
					periodOption="Today";
				}
			}else if ( periodOption.equalsIgnoreCase("FromTo")  ) {
				from = request.getParameter("from");
				to = request.getParameter("to");
				if (from.equals("") || from == "" || to.equals("") || to =="") {
					 periodOption="Today";
			    }
			}else{
				periodOption="Today";
			}
			long[] times = ReportsUtil.parsePeriod(periodOption, from, to);
			long fromTime = times[0];
			long toTime = times[1];
			request.setAttribute("periodgrp",periodOption);
			Vector pollKeysVec = ReportsUtil.getPollsForAgent(portName);

			for(int i=0; i<pollKeysVec.size(); i++  ) {
				Map props = new LinkedHashMap();
				String pollData = (String)pollKeysVec.get(i);
				String[] pollKey = ReportsUtil.parsePollKey(pollData);
				String pollName = pollKey[0];
				PerformanceObject po = PerformanceUtil.getDevicePerformanceObject(pollData,fromTime,toTime,request,null,"true");
				String imgPath = "webclient/temp/"+po.getGraphPath();
				po.setGraphPath(imgPath);
				props.put("portObjs",po);
				props.put("pollname", pollName);
				vecPerfObjs.add(props);
			}
		out.finest("SAN::fetchSwitchPortPerformanceReports::vecPerfObjs::"+vecPerfObjs);
		request.setAttribute("fromDate",new SanDate(fromTime));
		request.setAttribute("toDate",new SanDate(toTime));
		request.setAttribute("perfObjects",vecPerfObjs);

	}


	/**
	 * Entry point for a device's performance graphs: it sets the layout attributes, the perfgraphs
	 * flag and the management info, then reads periodgrp, defaulting a blank value to "Today". For
	 * "Last" the days parameter becomes value1; for "FromTo" the from and to parameters become
	 * value1 and value2, e.g. periodgrp=Last&days=7 leads to fetchPerformanceReports(name,
	 * request, "Last", "7", "").
	 */
	public ActionForward performanceReports(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String agentName = request.getParameter("name");
		request.setAttribute("name",agentName);
		populateClientLayoutInfo(request);
		request.setAttribute("perfgraphs","true");
		fetchManagementInfo(form,request,agentName);
		String periodOption = request.getParameter("periodgrp");
		if(periodOption==null || periodOption.trim().equals("")){
				periodOption="Today";
		}
		String value1 ="";
		String value2 ="";
		if(periodOption.equals("Last")){
			value1=request.getParameter("days");
		}else if(periodOption.equals("FromTo")){
			value1 = request.getParameter("from");
			value2 = request.getParameter("to");
		}
		// periodOption cannot be null at this point, so this guard only skips the reports when the
		// name parameter is missing.
		if(agentName!=null && periodOption!=null){
			fetchPerformanceReports(agentName,request,periodOption,value1,value2);
		}

		String deviceId = InventoryUtil.getDeviceIdFromName(agentName);
		String parentName = InventoryUtil.getParentName(agentName,deviceId);
		request.setAttribute("parentName",parentName);
		String forward = InventoryUtil.getInventoryView(agentName);
		return mapping.findForward(forward);
	}

	/**
	 * Toggles the managed flag of the named object (managed becomes unmanaged and the reverse),
	 * saves it, then shows the device info page. The catch rethrows the same exception unchanged.
	 */
	public ActionForward manageDevice(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name=request.getParameter("name");
		try {
			TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			ManagedObject mo = topoApi.checkOut(name,1);
			boolean isManaged = mo.getManaged();
			if(isManaged)
			{
				mo.setManaged(false);
				topoApi.updateObject(mo,true,true);
			}
			else
			{
				mo.setManaged(true);
				topoApi.updateObject(mo,true,true);	
			}
		}
		catch(Exception e){ 
			throw(e); 	
		}	
		return deviceInfoPage(mapping,form,request,response);
	}
	
	/**
	 * Sets the managed flag of every object named in the rowSelection parameters: true when action
	 * is "manage", false for any other or missing action. For example, action=unmanage with
	 * rowSelection a and b unmanages both. The objects are updated one by one, so an exception
	 * stops the loop after logging and leaves the earlier updates in place.
	 */
	public ActionForward manageDevices(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		out.info("InventoryBaseAction.manageDevices Invoked the ManageDevices Method");
		try
		{
			TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			String portMOs[]=request.getParameterValues("rowSelection");
			String action = request.getParameter("action");
			boolean doAction = false;
			if(action!=null && action.equals("manage"))
			{
				doAction = true;
			}
			if (portMOs!= null)
			{ 
				for(String portMO:portMOs)
				{	
					ManagedObject mo = topoApi.checkOut(portMO,1);
					mo.setManaged(doAction);
					topoApi.updateObject(mo,true,true);
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ InventoryBaseAction - manageDevices ] Exception while trying to change the managed status of multiple MOs" );
			e.printStackTrace();
			throw e;
		}
		// With redirectTo=adminHomePage the response is already committed by sendRedirect, so null
		// is returned and Struts performs no forward.
		String redirectTo = request.getParameter("redirectTo");
		if(redirectTo != null && redirectTo.equals("adminHomePage"))
		{
			response.sendRedirect("/admin.do?page=AdminPanel");
			return null;
		}
		return  deviceInfoPage(mapping,form,request,response);
	}
}
