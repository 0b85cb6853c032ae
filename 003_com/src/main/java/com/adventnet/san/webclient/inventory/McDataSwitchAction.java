/*
 * Builds the McData switch inventory pages as Struts dispatch actions. Every handler turns the
 * "name" request parameter into a device id, fills the shared DynaActionForm map and request
 * attributes, and returns a named forward. The device info handler can first write a submitted
 * location and display name to the SanManagedObject and ManagedObject tables, then reloads the
 * form so the page shows what was stored. getMcDataDeviceInfoDetails adds the domain id, principal
 * role and zone count from FcFaSwitch to the same form map the inherited loaders fill. The PDF
 * export runs every loader in turn so the layout sees all fields, then forwards to "pdfview".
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

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class McDataSwitchAction extends  FcSwitchAction {

  static Logger out = Logger.getLogger("com.adventnet.san");
  /**
   * Layout file passed to SANPDFUtil.convertXML2PDF in exportPdfPage; it decides which form fields
   * and request attributes appear in the generated PDF.
   */
  public static String layout = "/webclient/common/conf/pdflayouts/inventory/mcdata/McDataSwitchDetailsLayout.xml";
  /**
   * Serves both plain display and the edit form submission, and forwards to "mcdata" rather than
   * "success". Writes happen only for update=true together with save=Submit; for example
   * update=true&save=Cancel skips both updates and just reads.
   */
  public ActionForward deviceInfoPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
    String name = request.getParameter("name");
    request.setAttribute("name",name); 
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    DynaActionForm deviceInfoBean = (DynaActionForm) aForm ;
    Map parameters = deviceInfoBean.getMap();
    String update = request.getParameter("update");
    String save = request.getParameter("save");
    // Both parameters must be present before equals is called on them; if either is missing,
    // control takes the outer else branch and only reads.
    if((update != null )&&(save != null ))
	    {
    		if((update.equals("true"))&&(save.equals("Submit")))
    		{
    			// Location lives in SanManagedObject keyed by DEVICE_ID, while the display name
    			// lives in ManagedObject keyed by NAME, so the two updates need different keys:
    			// the resolved id here and the raw request name below.
    			UpdateQuery updQry =new UpdateQueryImpl("SanManagedObject");
    			updQry.setUpdateColumn("DEVICE_LOCATION",(String)parameters.get("DEVICE_LOCATION"));
    			Column column = new Column ("SanManagedObject", "DEVICE_ID");
    			Criteria criteria = new Criteria(column,deviceId,0);
    			updQry.setCriteria(criteria);
			ClientStore.printSqlForUpdate(updQry);
    			DataAccess.update(updQry);
                        
                        
                         UpdateQuery updQry1 =new UpdateQueryImpl("ManagedObject");
    			updQry1.setUpdateColumn("DISPLAYNAME",(String)parameters.get("DISPLAYNAME"));
    			column = new Column ("ManagedObject", "NAME");
    			criteria = new Criteria(column,name,0);
    			updQry1.setCriteria(criteria);
    			ClientStore.printSqlForUpdate(updQry1);
    			DataAccess.update(updQry1);
                        
                        
    			// Reloading after both writes makes the form show the values just saved.
    			parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
    		}
    		else
    		{
    			parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
    		}
	    }
	else
	{
		parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
	}	
    // The helper puts values into the map it is given and returns that same map, so the McData
    // fields land in the same form the FC switch loader just filled.
    Map parameters1 = deviceInfoBean.getMap();
    parameters1 = getMcDataDeviceInfoDetails(parameters1,deviceId);
    super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
    fetchManagementInfo(aForm,request,name);
    // The "wwn" attribute is "false" on every tab here except the connectivity tab, where
    // wwnInfoPage sets it to "true".
    request.setAttribute("wwn","false");
    request.setAttribute("url","/mcdataswitch.do?method=deviceInfoPage");
    return aMapping.findForward("mcdata"); 
  }
 public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String name = request.getParameter("name");
  String deviceId = InventoryUtil.getDeviceIdFromName(name);
  fetchProductInfo(aForm,deviceId);
  super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
  fetchManagementInfo(aForm,request,name);
  request.setAttribute("wwn","false");
  request.setAttribute("url","/mcdataswitch_productinfo.do?method=productInfoPage");
  return aMapping.findForward("success"); 
 }
  public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String name = request.getParameter("name");
  String deviceId = InventoryUtil.getDeviceIdFromName(name);
  fetchTechSupportInfo(aForm,deviceId);
  super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
  fetchManagementInfo(aForm,request,name);
  request.setAttribute("wwn","false");
  request.setAttribute("url","/mcdataswitch_techsupportinfo.do?method=techSupportInfoPage");
  return aMapping.findForward("success"); 
 }  
 /* displays connectivity details */
 public ActionForward wwnInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
  String name = request.getParameter("name");
  String deviceId = InventoryUtil.getDeviceIdFromName(name);
  // Connectivity data goes into request attributes rather than the form: the node WWN plus the
  // list of interconnected ports for this device.
  String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
  request.setAttribute("nodeWWN",nodeWWN);
  List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
  request.setAttribute("connPortsList",connPortsList);
  super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId);
  fetchManagementInfo(aForm,request,name);
  request.setAttribute("wwn","true"); 
  // This tab publishes its link as "connurl" while the other tabs use "url".
  request.setAttribute("connurl","/mcdataswitch_wwninfo.do?method=wwnInfoPage");
  return aMapping.findForward("success");
 }
 /**
  * Runs every loader the separate tabs use (device, McData, tech support, product and
  * connectivity) so one PDF holds them all; the conversion must come last because it reads the
  * finished form and request.
  */
 public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
   String name = request.getParameter("name");
   request.setAttribute("name",name); 
   String deviceId = InventoryUtil.getDeviceIdFromName(name);
   super.fetchDeviceInfoPage(aMapping,aForm,request,response,deviceId); 
   DynaActionForm deviceInfoBean = (DynaActionForm) aForm ;
   Map parameters = deviceInfoBean.getMap();
   parameters = getFcSwitchDeviceInfoDetails(parameters,name,deviceId);
   DynaActionForm mcdataInfoBean = (DynaActionForm) aForm ;
   Map parameters1 = mcdataInfoBean.getMap();
   parameters1 = getMcDataDeviceInfoDetails(parameters1,deviceId);
   fetchTechSupportInfo(aForm,deviceId);
   fetchProductInfo(aForm,deviceId);
   String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
   request.setAttribute("nodeWWN",nodeWWN);
   List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
   request.setAttribute("connPortsList",connPortsList);
   String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
   request.setAttribute("pdfFile",pdfFileName);
   return aMapping.findForward("pdfview");
 } 
   
  /**
   * Reads the FcFaSwitch row whose SWITCH_ID equals the device id and stores its fields in the
   * given map. Data set indexes are 1-based and follow the select order: 1 is DOMAIN_ID, 2 is
   * IS_PRINCIPAL_SWITCH, 3 is NO_OF_ZONES. With no matching row the map is returned unchanged;
   * with several rows, the last one wins.
   */
  private  Map getMcDataDeviceInfoDetails(Map parameters, String deviceId)throws Exception
    {
       RelationalAPI relApi = RelationalAPI.getInstance();  
       String table = "FcFaSwitch";
       SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
       selectQuery.addSelectColumn(new Column(table,"DOMAIN_ID"));
       selectQuery.addSelectColumn(new Column(table,"IS_PRINCIPAL_SWITCH"));
       selectQuery.addSelectColumn(new Column(table,"NO_OF_ZONES"));
       Criteria criteria = new Criteria(new Column(table,"SWITCH_ID"),deviceId,0);
       selectQuery.setCriteria(criteria);
       DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
      try
      { 
        while(ds.next())
        {
           parameters.put("DOMAIN_ID",ds.getValue(1).toString());
            Object principalValue = ds.getValue(2);
            String isPrincipal = (principalValue != null) ? principalValue.toString() : null;
            // Translates the stored flag case-insensitively: "yes" or "YES" becomes PRINCIPAL and
            // "No" becomes SUBORDINATE. A null or any other value leaves whatever
            // IS_PRINCIPAL_SWITCH the map already held.
            if(isPrincipal != null)
            {
               if(isPrincipal.equalsIgnoreCase("YES"))
                 parameters.put("IS_PRINCIPAL_SWITCH","PRINCIPAL");
               else if(isPrincipal.equalsIgnoreCase("NO"))
                 parameters.put("IS_PRINCIPAL_SWITCH","SUBORDINATE"); 
            }
            parameters.put("NO_OF_ZONES",ds.getValue(3).toString());
        }
      }
      catch(Exception e)
       {
         throw e;
       }
      finally
       {
        // Closing in finally releases the data set whether the loop finishes or throws; the catch
        // block rethrows the same exception.
        ds.close();
       }
     return parameters;
     }

  }
