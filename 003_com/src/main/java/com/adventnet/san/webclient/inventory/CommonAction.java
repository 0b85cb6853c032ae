/*
 * Serves the device inventory pages through Struts actions that each return a named forward. Each
 * action reads request parameters, turns the device name into a device id through InventoryUtil,
 * and loads the model's metadata with MetaDataXMLUtil. It then queries component data through
 * ClientDaoUtil and publishes the results as request attributes for the view. getRightLinks and
 * loadDetails finish by calling doCommonJob, which runs the inherited page-setup steps after their
 * own attributes are set. exportPdfPage walks the metadata tabs instead, collects the ones that
 * return data, and renders them into a PDF through the pdfHelper field and SANPDFUtil.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.device.UIView;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.webclient.utils.ClientDaoUtil;
import com.adventnet.san.webclient.utils.PDFHelperImpl;
import com.adventnet.san.webclient.utils.PDFHelperInterface;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.UIModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
* The CommonAction class reacts to the client request,
* loads the device metadata and the model data, and according
* to the model data the property and table model views are created.
* 
*/
public class CommonAction extends RaidAction {
     /**
      * Logger shared by every instance of the action. It carries the info and warning trace
      * messages written by each method.
      */
     static Logger out = Logger.getLogger(CommonAction.class.getName());
     /**
      * One helper per action instance, used only by exportPdfPage. It copies list-view properties
      * into the form map and builds the layout XML string from the collected tabs.
      */
     PDFHelperInterface pdfHelper = new PDFHelperImpl();
     /**
      * Tab types and the viewType parameter are compared with these values ignoring case. A
      * "table" view also turns on the description flag passed to retreiveDataFromTable.
      */
     final static String LIST_VIEW  = "list";
     final static String TABLE_VIEW = "table";
     
     /**
	  * Loads the right link data of the device from its metadata
	  * and populates the common view data.
	  * 
	  * @param ActionMapping aMapping - The Action Mapping class for retreieving the forwarding jsps
	  * @param ActionForm aForm - The struts action form which is used to store various Form parameters
	  * @param HttpServletRequest request - The http servlet request containing the parameters and attributes
	  * @param HttpServletResponse response - The reponse returned after specified fwding.
	  */ 
     public ActionForward getRightLinks(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
     {
          // Any exception is printed and then rethrown, so the framework handles it and no forward
          // is returned.
          try
          {    
               String modelName          = request.getParameter("modelName");               
		       String raidName           = request.getParameter("name");
               // The resolved id feeds the moDeviceId attribute, doCommonJob and the app_url
               // lookup.
               String raidDeviceId       = InventoryUtil.getDeviceIdFromName(raidName);
               request.setAttribute("name",raidName);
               request.setAttribute("moDeviceId", raidDeviceId);
               
               // The metadata's UI view is published as rightLinkData, the same attribute
               // loadDetails sets for its page.
               Model deviceMetadata      = MetaDataXMLUtil.loadDeviceMetadata(modelName);
               request.setAttribute("rightLinkData", deviceMetadata.getUiView());               
               
               /*Common job to be done */
               doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);  
			   // This is set after doCommonJob has run. It records the route that produced the
			   // current page.
			   request.setAttribute("url","/common.do?method=getRightLinks");
               // The device's application interface URL is looked up by device id and exposed to
               // the page as app_url.
               String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
               request.setAttribute("app_url",app_url);
          }
          catch(Exception e)
          {
               e.printStackTrace();
               throw e;
          }   
          // Reached only when every step above has succeeded.
          return aMapping.findForward("success");
     }
     
     
     /**
	  * Generates the PDF file of the components displayed for the device.
	  * 
	  * @param ActionMapping aMapping - The Action Mapping class for retreieving the forwarding jsps
	  * @param ActionForm aForm - The struts action form which is used to store various Form parameters
	  * @param HttpServletRequest request - The http servlet request containing the parameters and attributes
	  * @param HttpServletResponse response - The reponse returned after specified fwding.
	  */ 
     @Override
     public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
     {
          // The outer catch only logs, so the method returns the pdfview forward even after a
          // failure. In that case no pdfFile attribute is set.
          try
          {    
               
               String name = request.getParameter("name");
               request.setAttribute("name",name);
               String deviceId = InventoryUtil.getDeviceIdFromName(name);
               // The main page data is populated for the device before the PDF content is
               // gathered.
               super.mainPage(aMapping, aForm, request, response,deviceId);
               
               // Without a supplied form, an empty DynaActionForm is created so that its map can
               // still collect device and tab properties.
               if(aForm == null){                    
                    aForm = new DynaActionForm();                    
               }
               // This map is the form's backing map. fetchGeneralDeviceInfo and
               // copyPropertiesToMap write into it, and the same form is later handed to the PDF
               // converter.
               Map map  = ((DynaActionForm)aForm).getMap();    
               super.fetchGeneralDeviceInfo(map,deviceId);
               
               // Each value falls back to a request attribute when the parameter is absent, so the
               // method also works when another action has placed these values as attributes.
               String modelName                   = request.getParameter("modelName");      
               if(modelName == null){
                    modelName = (String)request.getAttribute("modelName");
               }
               String componentName        = request.getParameter("componentName");               
               String raidName             = request.getParameter("name");
               
               if(raidName == null){
                    raidName = (String)request.getAttribute("name");
               }
               String param1               = request.getParameter("param1");
               String value1               = request.getParameter("value1");
               if(value1 == null){
                    value1 = (String)request.getAttribute("value1"); 
               }               
               String param2               = request.getParameter("param2");
               String value2               = request.getParameter("value2");
               String param3               = request.getParameter("param3");
               String value3               = request.getParameter("value3");
               String viewType             = request.getParameter("viewType");
               String xmlLayoutString = "";
               List<Tabs> tabList = new ArrayList<Tabs>();
               boolean descriptionFlag = false;
               
               out.info("CommonAction.exportPdfPage]Model Name:"+modelName 
                         + " || Raid Name :"+raidName+" || Value1:"+value1);
               String raidDeviceId         = InventoryUtil.getDeviceIdFromName(raidName);
               // A table view makes the lookups request descriptions, using the same rule as
               // loadDetails.
               if(viewType!=null && viewType.equalsIgnoreCase(TABLE_VIEW)) {
                    descriptionFlag = true;                    
               }
               try
               {                    
                   ClientDaoUtil util          = new ClientDaoUtil();
                   // Tabs are processed in the order the metadata lists them, and that order
                   // becomes the order of tabList.
                   Model deviceMetadata        = MetaDataXMLUtil.loadDeviceMetadata(modelName);
                   List lt = deviceMetadata.getUiView().getTabsList();
                   
                   // A tab is used only when it has associated properties that are not marked
                   // report-excluded. For such a tab, the component whose id as a string matches
                   // the tab's component id, ignoring case, is queried.
                   for(Iterator it=lt.iterator();it.hasNext();){
                        Tabs tab            = (Tabs)it.next();
                        // Proceed only if the tab has associated properties not marked for exclusion.
                        AssociatedProperties assoProp = tab.getAssociatedProperties();
                        if(assoProp == null || assoProp.isReportExclude()){
                            continue;
                        }
                        
                         List componentList  = deviceMetadata.getComponents();
                         for(Iterator compit=componentList.iterator(); compit.hasNext();){
                              Component component = (Component)compit.next();
                              // Continue the loop if the URLs are not the same as component name.
                              if(tab.getComponentId().equalsIgnoreCase(component.getComponentId()+"")){
                                   // Every tab is queried for the same record: the tab's primary
                                   // key is mapped to value1. For example, primary key
                                   // "ControllerId" with value1 "1" gives the filter
                                   // {ControllerId=1}.
                                   Map<String,Object> whereConditionMap = new HashMap();
                                   whereConditionMap.put(tab.getPrimaryKey(),value1);
                                   // No base table name or key parameter is given here, unlike in
                                   // loadDetails.
                                   UIModel uiModel = util.retreiveDataFromTable(component.getComponentId()+"",
                                                                                deviceMetadata,
                                                                                whereConditionMap,
                                                                                descriptionFlag,
                                                                                null,
                                                                                            null);                                   
                                   // In a list view only the first property set is copied into the
                                   // form map. An empty result breaks out before the tab is added,
                                   // so that tab is left out of the PDF.
                                   if(tab.getType().equalsIgnoreCase(LIST_VIEW))
                                   {
                                        if(uiModel.getAssociatedPropertyList().isEmpty()){
                                             break;
                                        }
                                        AssociatedProperties properties = (AssociatedProperties)uiModel.getAssociatedPropertyList().get(0);
                                        pdfHelper.copyPropertiesToMap(properties,map);
                                        tabList.add(tab);
                                        break;
                                   }
                                   else if(tab.getType().equalsIgnoreCase(TABLE_VIEW))
                                   {
                                        
                                        // In a table view every row becomes a Properties object
                                        // under an attribute named by the tab's component id. The
                                        // tab is added even when it has no rows.
                                        List<Properties> devicePropList = convertUIModelToPropList(uiModel);
                                        request.setAttribute(tab.getComponentId(),devicePropList);
                                        tabList.add(tab);
                                   }
                                   // Only the first matching component is used. A matched tab
                                   // whose type is neither list nor table is not added to tabList.
                                   break;
                              }
                              else{
                                   // This message is logged once for each component that does not
                                   // match the current tab.
                                   out.info("CommonAction.exportPdfPage] URL Link to not the same as component Name hence Skipping");
                              }
                         }
                    }
                   //Check for the pdfLayout in the Model.xml if not found use the default one.
                   String pdfLayout = deviceMetadata.getPdfLayout(); 
                   // A missing or blank layout path in the metadata falls back to the common
                   // default layout.
                   if(pdfLayout == null || (pdfLayout!=null && pdfLayout.trim().length()<=0 )){
                        pdfLayout = "/webclient/common/conf/pdflayouts/inventory/smi/common_layout_pdf.xml";
                   }
                   out.info("CommonAction.exportPdfPage] Pdf Layout Path:"+pdfLayout);
                   // The layout XML is built from the collected tabs, the request locale and the
                   // layout path.
                   xmlLayoutString = pdfHelper.generatePDFXMLString(tabList,request.getLocale(),pdfLayout);
                   // The XML is converted into a PDF using the request and the form, whose map now
                   // holds the copied properties. The returned file name is exposed as pdfFile.
                   String pdfFileName = SANPDFUtil.getInstance().convertXML2PDFCustomized(request,aForm,xmlLayoutString);                                   
				   request.setAttribute("pdfFile",pdfFileName);
			   }
               catch(Exception e){
                   // A failure while gathering data or rendering is logged here, and the pdfview
                   // forward is still returned without a pdfFile.
                   out.info("CommonAction.exportPdfPage]Exception while exporting the PDF");
                   e.printStackTrace();
               }
               
               
          }
          catch(Exception e)
          {
               out.warning("CommonAction.exportPdfPage(] Exception while converting the pdf ");
               e.printStackTrace();
          }
          
          return aMapping.findForward("pdfview");
          
     }
     
     
    /**
     * Loads one component's data and the data of its associated tabs, publishes them with indexed
     * attribute names, and runs doCommonJob. It then forwards to the table or property view
     * according to viewType.
     */
    public ActionForward loadDetails(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
     {          
          String modelName                   = request.getParameter("modelName");               
          String componentName               = request.getParameter("componentName");               
          String raidName                    = request.getParameter("name");
          String param1                      = request.getParameter("param1");
          String value1                      = request.getParameter("value1");
          String param2                      = request.getParameter("param2");
          String value2                      = request.getParameter("value2");
          String param3                      = request.getParameter("param3");          
          String value3                      = request.getParameter("value3");
		  String viewType 			     = request.getParameter("viewType");
		  String baseTableName 		 = request.getParameter("baseTableName");
          boolean descriptionFlag = false;          
          String raidDeviceId                = InventoryUtil.getDeviceIdFromName(raidName);
	     // When viewType is "table", ignoring case, the main lookup requests descriptions.
	     if(viewType != null && viewType.equalsIgnoreCase(TABLE_VIEW)) {
               descriptionFlag = true;
          }          
          try
          {
               ClientDaoUtil util          = new ClientDaoUtil();
               Model model                 = MetaDataXMLUtil.loadDeviceMetadata(modelName);
               Map<String,Object> whereConditionMap = new HashMap();
               // A pair becomes a filter only when both its name and its value are non-null and
               // non-empty, so param1="Id" with value1="" adds nothing. A later pair with the same
               // name overwrites an earlier one in the map.
               if((param1 != null && value1 != null) && (!param1.equals("") && !value1.equals("")))
               {
                    whereConditionMap.put(param1,value1);
               }
               if((param2 != null && value2 != null) &&(!param2.equals("") && !value2.equals("")))
               {               
                    whereConditionMap.put(param2,value2);
               }
               
               if((param3 != null && value3 != null) &&(!param3.equals("") && !value3.equals("")))
               {
                    whereConditionMap.put(param3,value3);
               }           
               UIModel uiModel;
               // The main query also receives baseTableName and param1. The same two values are
               // passed to each associated-tab query below.
               uiModel = util.retreiveDataFromTable(componentName,model,whereConditionMap,descriptionFlag,baseTableName,param1);
               List<Tabs> tabsList;
               // Associated tabs come from the first tab whose component id matches componentName.
               tabsList = getAssociatedProperties(componentName,model.getUiView());
               UIModel uiModel1 = null;
               // Each associated tab is queried by its own primary key equal to value1, always
               // with descriptions on. A failure in one tab is logged and skipped, leaving that
               // index's attributes unset while associatedTabSize still counts it.
               for(int i=0; i<tabsList.size(); i++)
               {
                    try
                    {
                           String primaryKey = tabsList.get(i).getPrimaryKey();
                           // A fresh map is used so that the main query's filters do not carry
                           // into the associated lookups.
                           whereConditionMap = new HashMap();
                           whereConditionMap.put( primaryKey, value1);
                           uiModel1 = util.retreiveDataFromTable(tabsList.get(i).getComponentId(),model,whereConditionMap,true,baseTableName,param1);
                           // Results are stored as "associatedLink:0", "associatedLink:1" and so
                           // on, next to the matching param, value and component name at the same
                           // index.
                           request.setAttribute("associatedLink:"+i,uiModel1);
                           request.setAttribute("associatedParam:"+i, tabsList.get(i).getPrimaryKey());
               			   request.setAttribute("associatedValue:"+i, value1);
                           request.setAttribute("associatedComponentName:"+i, tabsList.get(i).getComponentId());
                    }
                    catch(Exception e)
                    {
                         out.warning("CommonAction.loadDetails] Exception while loading the details ");
                         e.printStackTrace();
                    }
               }
               // The page can walk the indexed attributes from 0 to this size minus one.
               request.setAttribute("associatedTabSize",tabsList.size());
          	   request.setAttribute("param1",param1);
               request.setAttribute("value1",value1);               
               request.setAttribute("componentName", componentName);
               request.setAttribute("modelName", modelName);
               request.setAttribute("baseTableName", baseTableName);
               request.setAttribute("name", raidName);
               request.setAttribute("moDeviceId", raidDeviceId);
               request.setAttribute("rightLinkData", model.getUiView());
               request.setAttribute("uiModel", uiModel);
               out.info("[CommonAction.loadDetails]Model Name :"+modelName+
                                             "\nComponent Name :"+componentName+
                                             "\nParam1:"+ param1 +"\nvalue1:"+value1+
                                             "\nParam2 :"+param2+"\nValue2:"+value2+
                                             "\nParam3:"+param3+"\nValue3:"+value3+
                                             "\nRaidName :"+raidName+"\nisDescription:"+descriptionFlag+"\nviewType:"+viewType);
          }
          catch(Exception e)
          {
               // The exception is rethrown after printing, so doCommonJob and the forward are
               // skipped.
               e.printStackTrace();
               throw e;
          }          
          // Common page data is populated only after every detail attribute has been set.
          doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);          
          request.setAttribute("url","/common.do?method=loadDetails");          
          String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);          
          request.setAttribute("app_url",app_url);
          // Any viewType other than "table", including a missing one, leads to the property view.
          if(viewType != null && viewType.equalsIgnoreCase(TABLE_VIEW)){
               return aMapping.findForward("showTableView");
          }          
          return aMapping.findForward("showPropertyView");
     }
    
    
    /**
     * Loads the polled history of one configuration value and always forwards to the poll history
     * view. Any error is logged rather than thrown.
     */
    public ActionForward loadPollHistory(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
     {          
        out.info("CommonAction.loadPollHistory] Querying the polled Data history..");
        try {
            ClientDaoUtil util         = new ClientDaoUtil();
            String pollId              = request.getParameter("pollId");
            String instanceValue       = request.getParameter("instanceName");
            String tableName           = request.getParameter("tableName");
            // The values are keyed by date. A missing or non-numeric pollId makes the Long
            // constructor throw NumberFormatException, which the catch below logs, so the view
            // gets no timeValueMap.
            Map<Date,String> valueMap  = util.getAllConfigDataPolledTable(tableName,instanceValue,new Long(pollId));        
            request.setAttribute("timeValueMap",valueMap);            
            // The title shown on the page includes the requested instance name.
            request.setAttribute("title", "Configuration Data over Period : Controller Status : "+instanceValue );
            request.setAttribute("url", "/common.do?method=loadPollHistory");
        }
        catch(Exception ex){
            out.warning("CommonAction :loadPollHistory ] Exception While Poll History:"+ex.getMessage());
            ex.printStackTrace();
        }
       return aMapping.findForward("pollHistoryView");
     }
    
    
    /**
     * Returns the tabs listed as associated with the first tab whose component id matches
     * componentName, ignoring case. They come back in the order the ids are listed; for example,
     * ids ["3","5"] give the tab with id 3 and then the tab with id 5.
     */
    private List<Tabs> getAssociatedProperties(String componentName,UIView uiView)
    {
         long currentTabId = 0;
         List<Tabs> associatedTabs = new ArrayList<Tabs>();
         try
         {  
            // If no tab matches, this stays null and an empty list is returned.
            List<String> associatedTab = null;
            for(Tabs tab:uiView.getTabsList())
            {
                 if(componentName.equalsIgnoreCase(tab.getComponentId())){
                     associatedTab = tab.getAssociatedTabs();
                     currentTabId = tab.getTabId();
                        break;
                 }
            }
            if(associatedTab != null){                
                 for(String s:associatedTab){
                     for(Tabs tab:uiView.getTabsList()){
                        // A non-numeric id throws NumberFormatException. The catch then returns
                        // whatever tabs were collected up to that point.
                        if(tab.getTabId() == (new Long(s)).longValue()){
                            associatedTabs.add(tab);
                        }
                    }
                }
            }             
         }
         catch(Exception e)
         {
              e.printStackTrace();
              out.warning("CommonAction : Exception While Fetching the associated Tab information: Message :"+e.getMessage());
         }
         // Any exception, including a null componentName, is logged and results in the partial or
         // empty list rather than a failure.
         return associatedTabs;
    }
    
    /**
     * Runs the shared page-setup steps in a fixed order: management info, main page data, client
     * layout, then the availability image. Exceptions propagate to the caller.
     */
    public void doCommonJob(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response,String raidName,String raidDeviceId) throws Exception
   {
        /* Fetch the management info */
        super.fetchManagementInfo(aForm, request, raidName);
        /* Populate the main page data */
        super.mainPage(aMapping, aForm, request, response,raidDeviceId);
        /* Populate the client layout info */
        super.populateClientLayoutInfo(request);        
        /* Check for the availability of image*/
        fetchAvailabilityImage(raidName,request,response);
        
   }
   
   /**
    * Turns each property set of the model into one Properties object, keyed by property id with
    * the value's toString. For example, two rows that each hold Name and Status give a list of two
    * Properties objects with those keys.
    */
   private List<Properties> convertUIModelToPropList(UIModel model)
   {
          List<AssociatedProperties> associatedProperties = model.getAssociatedPropertyList();
          List<Properties> propertyList = new ArrayList<Properties>();          
          // The logged count equals the number of Properties objects returned.
          out.info("CommonAction.convertUIModelToPropList]]Size of result fetched :"+associatedProperties.size());
          for(AssociatedProperties assoProperties : associatedProperties){
               Properties prop = new Properties();               
               for(UIProperty property : assoProperties.getPropertyList()){
                    prop.put(property.getPropertyId(),property.getValue().toString());                    
               }
               propertyList.add(prop);
          }
          out.info("CommonAction.convertUIModelToPropList]] Property List sent :"+propertyList);
          return propertyList;
   }
}
