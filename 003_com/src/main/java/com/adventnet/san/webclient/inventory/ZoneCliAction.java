/*
 * Struts action methods that take a switch page through zoning setup. testZoneDetails lists stored
 * zone groups when the device has any, and otherwise goes to the PopulateCliDetails forward.
 * populateCLIDetails fills the form with stored CLI login details, or with details seeded from
 * discovery properties. testCLIDetails tries a CLI login with the submitted values and, on
 * success, points the page at fetchZoneDetails, which rereads the stored details and populates or
 * updates the zone tables. Each method gets the device id from the name parameter, runs
 * commonDetails and picks the view with getForwardMapping; the URLs set here name the next method
 * through the method parameter.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.utils.DeviceCliUtil;
import com.adventnet.san.utils.ZoneUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class ZoneCliAction extends FcSwitchAction
{
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Takes the five CLI fields out of the form map, fills blank prompts with defaults, tries a
	 * login and writes the values it used back into the map for redisplay. For example, an empty
	 * prompt becomes ">,#,$" and an empty login prompt becomes "login:".
	 */
	public ActionForward testCLIDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
 	{
 		String name = request.getParameter("name");
 		String deviceId = InventoryUtil.getDeviceIdFromName(name);
 		// Fetching stays disabled unless the login test below returns 1.
 		request.setAttribute("fetchinfo","disable");

 		String displayName = SanClientUtil.getDisplayName(name);
 		request.setAttribute("displayName",displayName);

 		commonDetails(request,aForm,name);

 		ResourceBundle bundle = ResourceBundle.getBundle("Inventory", request.getLocale());
 		DynaValidatorForm zoneinfoBean = (DynaValidatorForm)(Object)aForm;
                Map parameters = zoneinfoBean.getMap();
 		Properties zoneProps = new Properties();
 		// User name and password are passed on as submitted; only the three prompts below get
 		// defaults.
 		zoneProps.setProperty("username",(String)(parameters.remove("username")));
 		zoneProps.setProperty("password",(String)(parameters.remove("password")));
 		String loginprompt = (String)(parameters.remove("loginprompt"));
 		String passwordprompt = (String)(parameters.remove("passwordprompt"));
 		String prompt = (String)(parameters.remove("prompt"));

 		if(loginprompt != null && !loginprompt.equals(""))
 		{
 			zoneProps.setProperty("loginprompt",loginprompt);
 		}
 		else
 		{
 			zoneProps.setProperty("loginprompt","login:");
 		}
 		if(passwordprompt != null && !passwordprompt.equals(""))
 		{
 			zoneProps.setProperty("passwordprompt",passwordprompt);
 		}
 		else
 		{
 			zoneProps.setProperty("passwordprompt","Password:");
 		}
 		if(prompt != null && !prompt.equals(""))
 		{
 			zoneProps.setProperty("prompt",prompt);
 		}
 		else
 		{
 			zoneProps.setProperty("prompt",">,#,$");
 		}
        
        // Judging by the messages chosen, 1 means the login worked and 0 that it failed. Any other
        // value leaves loginmsg, msgicon and actionurl unset, while fetchinfo stays disabled from
        // above.
        int checkLOginStatus = DeviceCliUtil.checkLogin(zoneProps,new Long(deviceId),name);
        if(checkLOginStatus == 1)
        {
        	request.setAttribute("msgicon","true");
 			request.setAttribute("loginmsg",bundle.getString("opstor.inventory.switch.zonecli.login.success"));
 			request.setAttribute("fetchinfo","enable");
 			request.setAttribute("logintest","disable");
 			// After a successful test the next submit goes to fetchZoneDetails with update=true,
 			// so getZoneDetails takes the update path rather than populating afresh.
 			request.setAttribute("actionurl","/switchzoneinfo.do?method=fetchZoneDetails&update=true&name="+name);
        }
        else if(checkLOginStatus == 0)
        {
        	request.setAttribute("msgicon","false");
 			request.setAttribute("loginmsg",bundle.getString("opstor.inventory.switch.zonecli.login.failed"));
 			request.setAttribute("fetchinfo","disable");
 			request.setAttribute("logintest","enable");
 			// After a failed test the form resubmits to this same method, so the user can correct
 			// the values and test again.
 			request.setAttribute("actionurl","/switchzoneinfo.do?method=testCLIDetails&name="+name);
        }

 		// Puts the defaulted values back, so a password prompt left empty shows as "Password:" on
 		// the page.
 		parameters.put("username", (String)zoneProps.get("username"));
        parameters.put("password", (String)zoneProps.get("password"));
        parameters.put("loginprompt", (String)zoneProps.get("loginprompt"));
        parameters.put("passwordprompt", (String)zoneProps.get("passwordprompt"));
        parameters.put("prompt", (String)zoneProps.get("prompt"));
 		
 		request.setAttribute("logincli","true");

 		String devFwd  =  getForwardMapping(name);
 		return aMapping.findForward(devFwd);
 	}
 	
 	/**
 	 * Passes the update parameter to getZoneDetails, which sets the zone-list or error attributes
 	 * that the chosen view shows.
 	 */
 	public ActionForward fetchZoneDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
        {
 		String name = request.getParameter("name");
 		String deviceId = InventoryUtil.getDeviceIdFromName(name);
 		String displayName = SanClientUtil.getDisplayName(name);
 		request.setAttribute("displayName",displayName);
 		commonDetails(request,aForm,name);
                String update = request.getParameter("update");
                getZoneDetails(aForm,request,name,deviceId,update);
 		String devFwd  =  getForwardMapping(name);
 		return aMapping.findForward(devFwd);
 	}
 	
 	/**
 	 * If zone entries already exist for the device, they are listed directly with a refresh link
 	 * that updates them; otherwise the CLI login form is shown through the PopulateCliDetails
 	 * forward.
 	 */
 	public ActionForward testZoneDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
 	{
 		String name = request.getParameter("name");
 		String deviceId = InventoryUtil.getDeviceIdFromName(name);
 		commonDetails(request,aForm,name);
 		boolean zoneTest = InventoryUtil.checkForZoneEntries(deviceId);
 	        
 		String displayName = SanClientUtil.getDisplayName(name);
 		request.setAttribute("displayName",displayName);
 		if(zoneTest)
 		{
 			List zonegrpList = getZoningInfo(deviceId);
 			request.setAttribute("zonegrpList",zonegrpList);
 			request.setAttribute("zone","true");
 			request.setAttribute("zoneurl","/switchzoneinfo.do?method=fetchZoneDetails&update=true&name="+name);
 			String devFwd  =  getForwardMapping(name);
 			return aMapping.findForward(devFwd);
 		}
 		else
 		{
 			request.setAttribute("logincli","true");
 			return aMapping.findForward("PopulateCliDetails");
 		}
 	}
 	
 	/**
 	 * Fills the CLI form from the DeviceCli rows when present. Otherwise it first seeds them from
 	 * discovery properties and reads them back, unless the vendor is null or contains the checked
 	 * substring; in that case the no_properties_page view is shown instead.
 	 */
 	public ActionForward populateCLIDetails(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response) throws Exception
 	{
 		String name = request.getParameter("name");
 		String deviceId = InventoryUtil.getDeviceIdFromName(name);
 		String displayName = SanClientUtil.getDisplayName(name);
 		request.setAttribute("displayName",displayName);
 		commonDetails(request,aForm,name);
 		String vendor = InventoryUtil.getVendorName(deviceId);
 		boolean cliTest = InventoryUtil.checkIfCliDetailsPresent(deviceId);
 		DynaValidatorForm zoneinfoBean = (DynaValidatorForm)(Object)aForm;
        Map parameters = zoneinfoBean.getMap();
 		if(cliTest)
 		{
 			parameters = getCLIDetails(parameters,deviceId);
 		}
 		else
 		{
 			Properties discoveryProps = new Properties();
        	if(vendor == null || vendor.indexOf("cisco") != -1)
        	{
 				request.setAttribute("nozone","true");
 				return aMapping.findForward("no_properties_page");
        	}
        	else
        	{
        		discoveryProps=SANSeedAPI.getDiscoveryProperty("8");
        		System.out.println("$$ discoveryProps :: "+discoveryProps);
       			// getCLIDetails below reads whatever updateCliParams has left in DeviceCli for
       			// this device.
       			DeviceCliUtil.updateCliParams(new Long(deviceId),discoveryProps);
       			parameters = getCLIDetails(parameters,deviceId);
            }
 		}
 		// Whichever branch filled the form, the page starts with fetching disabled and the login
 		// test enabled, submitting to testCLIDetails.
 		request.setAttribute("fetchinfo","disable");
 		request.setAttribute("logintest","enable");
 		request.setAttribute("actionurl","/switchzoneinfo.do?method=testCLIDetails&name="+name);
 		String devFwd  =  getForwardMapping(name);
 		return aMapping.findForward(devFwd);
 	}
 	
 	/**
 	 * Copies the five CLI columns of the device's DeviceCli rows into the map under the form's
 	 * field names and returns that same map. With several rows the last one read wins; with none,
 	 * the map keeps its earlier values.
 	 */
 	private Map getCLIDetails(Map map,String deviceId) throws Exception
 	{
 		String table = "DeviceCli";
 		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
 		selectQuery.addSelectColumn(new Column(table,"USER_NAME"));
 		selectQuery.addSelectColumn(new Column(table,"PASSWORD"));
 		selectQuery.addSelectColumn(new Column(table,"LOGIN_PROMPT"));
 		selectQuery.addSelectColumn(new Column(table,"PASSWD_PROMPT"));
 		selectQuery.addSelectColumn(new Column(table,"CLI_PROMPT"));
 		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"),deviceId,0);
 		selectQuery.setCriteria(criteria);
 		RelationalAPI relApi = RelationalAPI.getInstance();
 		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try
        {
        	while(ds.next())
            {
            	map.put("username",(ds.getValue("USER_NAME")).toString());
            	map.put("password",(ds.getValue("PASSWORD")).toString());
            	map.put("loginprompt",(ds.getValue("LOGIN_PROMPT")).toString());
            	map.put("passwordprompt",(ds.getValue("PASSWD_PROMPT")).toString());
            	map.put("prompt",(ds.getValue("CLI_PROMPT")).toString());
            }
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
        	// The data set is closed whether reading succeeded or threw; the catch only rethrows.
        	if(ds != null)
            {
            	ds.close();
            }
        }
        return map;
 	}
 	
 	/**
 	 * Sets up layout info first, then the management info of the named device; all four public
 	 * methods call this before choosing a view.
 	 */
 	private void commonDetails(HttpServletRequest request,ActionForm aForm,String name)
 	{
 		super.populateClientLayoutInfo(request);
 		fetchManagementInfo(aForm,request,name);
 	}
 	
 	/**
 	 * Looks the device up in the topology by name and picks the zone view from its modelId user
 	 * property: "6" gives one forward, and any other value gives FcFaZones.
 	 */
 	private String getForwardMapping(String name) throws Exception
 	{
 		String venFwd = null;
		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
		ManagedObject mObj = topoApi.getByName(name);
 		String modelId = mObj.getUserProperty("modelId");
 		if(modelId.equals("6"))
 		{
 			venFwd = "BrocadeZones";
 		}
 		else
 		{
 			venFwd = "FcFaZones";
 		}
 		return venFwd;
 	}
 	
 	/**
 	 * Always reloads the login details from DeviceCli instead of using submitted form values. It
 	 * then populates the zone info (update is "false") or updates the zone tables, and maps the
 	 * numeric result onto page attributes.
 	 */
 	private void getZoneDetails(ActionForm aForm,HttpServletRequest request,String name,String deviceId,String update) throws Exception
 	{
 		DynaValidatorForm zoneinfoBean = (DynaValidatorForm)(Object)aForm;
                Map parameters = zoneinfoBean.getMap();
 		parameters = getCLIDetails(parameters,deviceId);
 		Properties zoneProps = new Properties();
 		zoneProps.setProperty("username",(String)parameters.get("username"));
 		zoneProps.setProperty("password",(String)parameters.get("password"));
 		zoneProps.setProperty("loginprompt",(String)parameters.get("loginprompt"));
 		zoneProps.setProperty("passwordprompt",(String)parameters.get("passwordprompt"));
 		zoneProps.setProperty("prompt",(String)parameters.get("prompt"));
 		
 		try
 		{
                        int fetchTest = -1;
                        String fwdurl = null;
                        // Any value other than "false", including "true", takes the update path. A
                        // missing update parameter throws here and ends in the catch as
                        // GENERAL_ERROR.
                        if(update.equals("false"))
                        {
                            fetchTest = ZoneUtil.populateZoneInfo(zoneProps,new Long(deviceId),name);
                        }
                        else
                        {
                            fetchTest = DeviceCliUtil.updateZoneTables(new Long(deviceId),zoneProps,name);
                        }
 			// Result 1 lists the zone groups. Results 2, 3 and 0 give SYNTAX_MISMATCH,
 			// UNKNOWN_ERROR and PARSER_FAILURE, and any other value gives GENERAL_ERROR.
 			if(fetchTest == 1)
 			{
 				List zonegrpList = getZoningInfo(deviceId);
 				request.setAttribute("zonegrpList",zonegrpList);
 				request.setAttribute("zone","true");
 				request.setAttribute("zoneurl","/switchzoneinfo.do?method=fetchZoneDetails&update=true&name="+name);
 			}
 			else
 			{
 				request.setAttribute("logincli","true");
 				if(fetchTest == 2)
 				{
 					request.setAttribute("errormsg","SYNTAX_MISMATCH");
 				}
 				else if(fetchTest == 3)
 				{
 					request.setAttribute("errormsg","UNKNOWN_ERROR");
 				}
 				else if(fetchTest == 0)
 				{
 					request.setAttribute("errormsg","PARSER_FAILURE");
 				}
 				else
 				{	 
 					request.setAttribute("errormsg","GENERAL_ERROR");
 				}
				// The retry link uses update=false, so the next attempt populates the zone info
				// instead of updating it.
				request.setAttribute("zoneurl","/switchzoneinfo.do?method=fetchZoneDetails&update=false&name="+name);
 			}
		}
		catch(Exception ee)
		{
 			request.setAttribute("logincli","true");
			request.setAttribute("errormsg","GENERAL_ERROR");
		}
 		// These run after success, a failure code and an exception alike.
 		request.setAttribute("fetchinfo","disable");
 		request.setAttribute("logintest","disable");
 	}
}
