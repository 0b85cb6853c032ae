/*
 * Struts actions for device inventory pages, each driven by the device metadata loaded for the
 * modelName parameter. getRightLinks and loadDetails put metadata and table rows into request
 * attributes, then call doCommonJob for the parent-class page setup and the availability image.
 * exportPdfPage collects data for every reportable tab, either into the form's map or as per-tab
 * property lists, and renders a PDF from an XML layout. loadPollHistory and
 * generateMapForLunToHost fetch polled history or a JSON map for their own views. Results reach
 * the views only through request attributes and the returned forward name.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.device.UIView;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.webclient.utils.ClientDAOImpl;
import com.adventnet.san.webclient.utils.CommonHelper;
import com.adventnet.san.webclient.utils.PDFHelperImpl;
import com.adventnet.san.webclient.utils.PDFHelperInterface;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.UIModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
 * Each public action is reached through a method query parameter, as the url attributes it sets
 * show, e.g. "/common.do?method=loadDetails".
 */
public class CommonAction extends RaidAction {
    static Logger out = Logger.getLogger(CommonAction.class.getName());

    /**
     * Both constants are compared case-insensitively against the viewType parameter and against
     * each tab's type.
     */
    static final String LIST_VIEW = "list";
    static final String TABLE_VIEW = "table";

    /**
     * This method will be called when right links are clicked in the left frame
     * this will show the usual information consisting of Endurance,Availability,Alerts,SLA-Desk button etc along with
     * the common layout like Model Name,Device Name, Uptime etc. Only Right Links will vary based on Raid Controller. the
     * data for right links will be fetched from the Mo-Name tab in model.xml
     *
     * @param mapping  - Action Mapping
     * @param form     - Dyna Action Form
     * @param request  - Request Object, Model Name and Ma-Name as request parameters
     * @param response - Response Object
     * @return - ActionForward Object
     * @throws Exception - Generic Exception
     */
    public ActionForward getRightLinks(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        try {
            String modelName = request.getParameter("modelName");
            String raidName = request.getParameter("name");
            // The device id is derived from the device name, so every later lookup depends on the
            // name parameter being present.
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            request.setAttribute("name", raidName);
            request.setAttribute("moDeviceId", raidDeviceId);
            //Retreiving data from Model.Xml
            Model deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelName);
            // The metadata UI view goes out as rightLinkData; the view builds the right-hand links
            // from its tab list.
            request.setAttribute("rightLinkData", deviceMetadata.getUiView());
            // doCommonJob runs after the link data is set and before url and app_url are set.
            doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
            request.setAttribute("url", "/common.do?method=getRightLinks");
            String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
            request.setAttribute("app_url", app_url);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return mapping.findForward("success");
    }

    /**
     * This method will be called when user clicks on PDF Link in the tab.
     * It converts the parameters from the request and converts it into equivalent xml
     * layout(appropriate xml layout).It statically constuct the xml.
     *
     * @param mapping  - Action Mapping
     * @param form     - Dyna Action Form
     * @param request  - request from the page.
     * @param response - response if any.
     * @return - For worded
     */
    public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // A local copy of the form lets a null form be replaced below. mainPage still receives the
        // form exactly as it was passed, possibly null.
        Object formObject = form;
        try {
            String xmlLayoutString = "";
            String name = request.getParameter("name");
            request.setAttribute("name", name);
            String deviceId = InventoryUtil.getDeviceIdFromName(name);
            super.mainPage(mapping, (ActionForm) formObject, request, response, deviceId);

            if (formObject == null) {
                formObject = new DynaActionForm();
            }

            // fetchGeneralDeviceInfo and copyPropertiesToMap both write into the form's backing
            // map, and the PDF conversion later receives that same form.
            Map map = ((DynaActionForm) formObject).getMap();
            super.fetchGeneralDeviceInfo(map, deviceId);

            String modelName = request.getParameter("modelName");
            // When the parameter is absent, the request attribute of the same name is used
            // instead; name and value1 below fall back the same way.
            if (modelName == null)
                modelName = (String) request.getAttribute("modelName");
            String componentName = request.getParameter("componentName");
            String raidName = request.getParameter("name");
            if (raidName == null)
                raidName = (String) request.getAttribute("name");

            String param1 = request.getParameter("param1");
            String value1 = request.getParameter("value1");
            if(value1 == null)
                value1 = (String) request.getAttribute("value1");
            String param2 = request.getParameter("param2");
            String value2 = request.getParameter("value2");
            String param3 = request.getParameter("param3");
            String value3 = request.getParameter("value3");
            String viewType = request.getParameter("viewType");
            boolean descriptionFlag = false;
            List<Tabs> tabList = new ArrayList<Tabs>();
            out.info("CommonAction.exportPdfPage]Model Name:" + modelName + " || Raid Name :" + raidName + " || Value1:" + value1);
            String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
            
            // A "table" view type sets descriptionFlag, which is passed to every
            // retreiveDataFromTable call in this export.
            if (viewType != null && viewType.equalsIgnoreCase(TABLE_VIEW))
                descriptionFlag = true;
            try {
                ClientDAOImpl util = new ClientDAOImpl();
                //Retreiving data from Model.Xml
                Model deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelName);
                // The helper's title string joins vendor and model name, e.g. "Vendor || Model".
                PDFHelperInterface pdfHelper = new PDFHelperImpl(deviceMetadata.getVendor() + " || " + deviceMetadata.getModelName());

                for (Tabs tab : deviceMetadata.getUiView().getTabsList()) {
                    // Tabs with no associated properties, and tabs marked for report exclusion,
                    // are left out of the PDF.
                    if (tab.getAssociatedProperties() == null || tab.getAssociatedProperties().isReportExclude()) {
                        continue;
                    }

                    for (Component component : deviceMetadata.getComponents()) {
                        // The numeric component id is turned into a string and compared
                        // case-insensitively with the tab's component id.
                        if (tab.getComponentId().equalsIgnoreCase(component.getComponentId() + "")) {
                            Map<String, Object> whereConditionMap = new HashMap<String, Object>();
                            // Each tab is queried on its own primary key with value1, e.g.
                            // {tabPrimaryKey -> value1}.
                            whereConditionMap.put(tab.getPrimaryKey(), value1);
                            UIModel uiModel = util.retreiveDataFromTable(component.getComponentId() + "", deviceMetadata, whereConditionMap, descriptionFlag, null, null);

                            if (tab.getType().equalsIgnoreCase(LIST_VIEW)) {
                                // For a list tab only the first row is copied into the form map.
                                // An empty result still adds the tab, just without values.
                                if (!uiModel.getAssociatedPropertyList().isEmpty())
                                    pdfHelper.copyPropertiesToMap((AssociatedProperties) uiModel.getAssociatedPropertyList().get(0), map);
                                tabList.add(tab);
                                break;
                            }

                            if (tab.getType().equalsIgnoreCase(TABLE_VIEW)) {
                                List<Properties> devicePropList = convertUIModelToPropList(uiModel);
                                // A table tab's rows are stored under its component id as a list
                                // of Properties, one per row, for the layout to read.
                                request.setAttribute(tab.getComponentId(), devicePropList);
                                tabList.add(tab);
                            }
                            // The loop stops at the first matching component whatever its type. A
                            // tab whose type is neither list nor table is matched but never added
                            // to tabList.
                            break;
                        } else {
                            // This is logged for every component checked before the match.
                            out.info("CommonAction.exportPdfPage] URL Link to not the same as component Name hence Skipping");
                        }
                    }


                }

                String pdfLayout = deviceMetadata.getPdfLayout();

                // A null or blank layout path falls back to the shared default inventory layout.
                if (pdfLayout == null || (pdfLayout != null && pdfLayout.trim().length() <= 0)) {
                    pdfLayout = "/webclient/common/conf/pdflayouts/inventory/smi/common_layout_pdf.xml";
                }
                out.info("CommonAction.exportPdfPage] Pdf Layout Path:" + pdfLayout);
                // The XML layout is built from tabList in tab order and then converted to a PDF;
                // the returned file name becomes the pdfFile attribute for the pdfview page.
                xmlLayoutString = pdfHelper.generatePDFXMLString(tabList, request.getLocale(), pdfLayout);
                String pdfFileName = SANPDFUtil.getInstance().convertXML2PDFCustomized(request, (ActionForm) formObject, xmlLayoutString);

                request.setAttribute("pdfFile", pdfFileName);
            } catch (Exception e) {
                // Both catch blocks log and rethrow, so the caller gets the original exception; a
                // failure inside this block is logged twice.
                out.info("CommonAction.exportPdfPage]Exception while exporting the PDF");
                e.printStackTrace();
                throw e;
            }
        } catch (Exception e) {
            out.warning("CommonAction.exportPdfPage(] Exception while converting the pdf ");
            e.printStackTrace();
            throw e;
        }
        return mapping.findForward("pdfview");
    }

    /**
     * @param mapping  - Action Mapping
     * @param form     - Dyna Action Form
     * @param request  - request.
     * @param response - response.
     * @return - Action Forward.
     * @throws Exception - Generic Exception.
     */
    public ActionForward loadDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String modelName = request.getParameter("modelName");
        String componentName = request.getParameter("componentName");
        String raidName = request.getParameter("name");
        String param1 = request.getParameter("param1");
        String value1 = request.getParameter("value1");
        String param2 = request.getParameter("param2");
        String value2 = request.getParameter("value2");
        String param3 = request.getParameter("param3");
        String value3 = request.getParameter("value3");
        String viewType = request.getParameter("viewType");
        String baseTableName = request.getParameter("baseTableName");
        boolean descriptionFlag = false;
        String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
        if (viewType != null && viewType.equalsIgnoreCase(TABLE_VIEW)) {
            descriptionFlag = true;
        }

        try {
            ClientDAOImpl util = new ClientDAOImpl();
            //Retreiving data from Model.Xml
            Model deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelName);
            Map<String, Object> whereConditionMap = new HashMap<String, Object>();
            // A pair enters the where condition only when both name and value are non-null and
            // non-empty; e.g. param2="" is skipped while param1 and param3 still apply.
            if (param1 != null && value1 != null && !param1.equals("") && !value1.equals(""))
                whereConditionMap.put(param1, value1);
            if (param2 != null && value2 != null && !param2.equals("") && !value2.equals(""))
                whereConditionMap.put(param2, value2);
            if (param3 != null && value3 != null && !param3.equals("") && !value3.equals(""))
                whereConditionMap.put(param3, value3);

            // baseTableName and param1 are passed along with the conditions; all three pairs go to
            // the main component query.
            UIModel uiModel = util.retreiveDataFromTable(componentName, deviceMetadata, whereConditionMap, descriptionFlag, baseTableName, param1);
            List<Tabs> assocaitedTabs = getAssociatedProperties(componentName, deviceMetadata.getUiView());
            UIModel associatedUiModel = null;
            for (int i = 0; i < assocaitedTabs.size(); i++) {
                // Each associated tab has its own try block, so one failing tab is logged and
                // skipped while the rest still load.
                try {
                    String primaryKey = assocaitedTabs.get(i).getPrimaryKey();
                    whereConditionMap = new HashMap<String, Object>();
                    // Associated tabs are filtered by their own primary key with value1, not by
                    // the param1 name.
                    whereConditionMap.put(primaryKey, value1);
                    associatedUiModel = util.retreiveDataFromTable(assocaitedTabs.get(i).getComponentId(), deviceMetadata, whereConditionMap, true, baseTableName, param1);
                    // Attributes are indexed by position, e.g. "associatedLink:0". A tab that
                    // failed leaves a gap at its index while associatedTabSize still counts it.
                    request.setAttribute("associatedLink:" + i, associatedUiModel);
                    request.setAttribute("associatedParam:" + i, assocaitedTabs.get(i).getPrimaryKey());
                    request.setAttribute("associatedValue:" + i, value1);
                    request.setAttribute("associatedComponentName:" + i, assocaitedTabs.get(i).getComponentId());
                } catch (Exception e) {
                    out.warning("CommonAction.loadDetails] Exception while loading the details ");
                    e.printStackTrace();
                }
            }
            request.setAttribute("associatedTabSize", assocaitedTabs.size());
            request.setAttribute("param1", param1);
            request.setAttribute("value1", value1);
            request.setAttribute("componentName", componentName);
            request.setAttribute("modelName", modelName);
            request.setAttribute("baseTableName", baseTableName);
            request.setAttribute("name", raidName);
            request.setAttribute("moDeviceId", raidDeviceId);
            request.setAttribute("rightLinkData", deviceMetadata.getUiView());
            request.setAttribute("uiModel", uiModel);
            out.info("[CommonAction.loadDetails]Model Name :" + modelName + "\nComponent Name :" + componentName +
                    "\nParam1:" + param1 + "\nvalue1:" + value1 + "\nParam2 :" + param2 + "\nValue2:" + value2 +
                    "\nParam3:" + param3 + "\nValue3:" + value3 + "\nRaidName :" + raidName + "\nisDescription:" + descriptionFlag + "\nviewType:" + viewType);
        } catch (Exception e) {
            // The exception is swallowed, so the page still renders via doCommonJob; attributes
            // after the failing step are simply missing.
            e.printStackTrace();
        }
        doCommonJob(mapping, form, request, response, raidName, raidDeviceId);
        request.setAttribute("url", "/common.do?method=loadDetails");
        String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);
        request.setAttribute("app_url", app_url);
        // Only viewType "table" (any case) selects the table view; null or any other value shows
        // the property view.
        if (TABLE_VIEW.equalsIgnoreCase(viewType)) {
            return mapping.findForward("showTableView");
        }
        return mapping.findForward("showPropertyView");
    }

    /**
     * @param mapping  - Action Mapping
     * @param form     - Dyna Action Form
     * @param request  - request.
     * @param response - response.
     * @return - Action Forward.
     * @throws Exception - Generic Exception.
     */
    public ActionForward loadPollHistory(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws Exception {

        out.info("CommonAction.loadPollHistory] Querying the polled Data history..");
        try {
            // Long.valueOf throws NumberFormatException for a missing or non-numeric pollId, which
            // is logged and rethrown.
            ClientDAOImpl util = new ClientDAOImpl();
            String pollId = request.getParameter("pollId");
            String instanceValue = request.getParameter("instanceName");
            String tableName = request.getParameter("tableName");
            Map<Date, String> valueMap = util.getAllConfigDataPolledTable(tableName, instanceValue, Long.valueOf(pollId));
            request.setAttribute("timeValueMap", valueMap);
            String moName = request.getParameter("MO_NAME");
            // The page title takes the form "MO_NAME : instanceName".
            request.setAttribute("title", moName + " : " + instanceValue);

            request.setAttribute("url", "/common.do?method=loadPollHistory");
        } catch (Exception e) {
            out.warning("CommonAction :loadPollHistory ] Exception While Poll History:" + e.getMessage());
            e.printStackTrace();
            throw e;
        }
        return mapping.findForward("pollHistoryView");
    }


    /**
     * Works in two passes. The first finds the first tab whose component id equals componentName,
     * ignoring case. The second resolves each listed associated id to the tabs with that id, in
     * listed order. Unknown ids add nothing, and a repeated id adds the tab twice. A non-numeric
     * id, or a null componentName, throws inside the try, so only the tabs collected so far are
     * returned, possibly none.
     */
    private List<Tabs> getAssociatedProperties(String componentName, UIView uiView) {
        long currentTabId = 0;
        List<Tabs> associatedTabs = new ArrayList<Tabs>();
        try {

            List<String> associatedTab = null;
            //Looping through the tabs.xml to get the associated tabs.
            for (Tabs tab : uiView.getTabsList()) {
                if (componentName.equalsIgnoreCase(tab.getComponentId())) {
                    associatedTab = tab.getAssociatedTabs();
                    currentTabId = tab.getTabId();
                    break;
                }
            }

            // Fetching Associated tabs.
            if (associatedTab != null) {
                for (String s : associatedTab) {
                    for (Tabs tab : uiView.getTabsList()) {
                        if (tab.getTabId() == new Long(s).longValue()) {
                            associatedTabs.add(tab);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            out.warning("CommonAction : Exception While Fetching the associated Tab information: Message :" + e.getMessage());
        }
        return associatedTabs;
    }

    /**
     * Shared by getRightLinks and loadDetails: management info, main page, client layout, then the
     * availability image, in that order.
     */
    public void doCommonJob(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, String raidName, String raidDeviceId) throws Exception {
        super.fetchManagementInfo(form, request, raidName);
        super.mainPage(mapping, form, request, response, raidDeviceId);
        super.populateClientLayoutInfo(request);
        fetchAvailabilityImage(raidName, request, response);
    }
    /**
     * @param model  - Model
     * @return - List Of Properties
     */
    private List<Properties> convertUIModelToPropList(UIModel model) {
        // Each row becomes one Properties object keyed by property id. Every property value must
        // be non-null, since toString is called on it.
        List<AssociatedProperties> associatedProperties = model.getAssociatedPropertyList();
        List<Properties> propertyList = new ArrayList<Properties>();
        out.info("CommonAction.convertUIModelToPropList]]Size of result fetched :" + associatedProperties.size());
        for (AssociatedProperties assoProperties : associatedProperties) {
            Properties prop = new Properties();
            for (UIProperty property : assoProperties.getPropertyList()) {
                // If a row repeats a property id, the later value replaces the earlier one.
                prop.put(property.getPropertyId(), property.getValue().toString());
            }
            propertyList.add(prop);
        }
        out.info("CommonAction.convertUIModelToPropList]] Property List sent :" + propertyList);
        return propertyList;
    }

    /*
    * This method is used to generate the json string to display the lun to host map.
    */

    public ActionForward generateMapForLunToHost(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception{
      try{
          // A missing or non-numeric deviceId throws NumberFormatException, which is logged and
          // rethrown.
          Long deviceId = Long.valueOf( request.getParameter("deviceId") );
          String sourceIdentifier = request.getParameter("sourceIdentifier");
          out.info("[CommonAction.generateMapForLunHostMap] | deviceId :"+deviceId+" | Source Identifier :"+sourceIdentifier);
          CommonHelper helper = new CommonHelper();
          // The helper builds the LUN-to-host JSON from the device id and source identifier; the
          // lunHostMap view reads it from the jsonString attribute.
          String jsonString = helper.generateJsonStringForMap(deviceId,sourceIdentifier);
          request.setAttribute("jsonString",jsonString);
          out.info("[CommonAction.generateMapForLunHostMap] Json String generated for lun to host map:"+jsonString);

      } catch(Exception e){
        out.warning("[CommonAction.generateMapForLunHostMap]Exception while fetcing the Json string for lun to Host : Message :"+e.getMessage());
        e.printStackTrace();
        throw e;
      }
       return mapping.findForward("lunHostMap");
    }
}
