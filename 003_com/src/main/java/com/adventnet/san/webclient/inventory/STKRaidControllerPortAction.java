package com.adventnet.san.webclient.inventory;

import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * <p>Extends the RaidControllerPortAction to display the port specific details </p>
 */
public class STKRaidControllerPortAction extends RaidControllerPortAction{
    
    /**
     * Layout file used by exportPdfPage to lay out the port details PDF.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/stk_raid/STKRaidControllerPortDetailsLayout.xml";
    
    /**
     * Method to prepare the ActionForward to display the device info page
     * @param   aMapping    Actionmapping instance
     * @param   aForm       ActionForm instance
     * @param   request     HttpServletRequest instance
     * @param   response    HttpServletResponse Instance
     * @return  ActionForward ActionForward instance
     */    
    @Override
    public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        // This action runs no port query of its own. The page shows only what
        // fetchGeneralDeviceInfo puts into the form map.
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        this.fetchManagementInfo(aForm,request,name);
        request.setAttribute("url","/storagetekraidcontrollerport.do?method=deviceInfoPage");
        return aMapping.findForward("success");
    }
    
   /**
    * Method to prepare the ActionForward to export the raid controller port Info to PDF 
    * @param   aMapping    Actionmapping instance
    * @param   aForm       ActionForm instance
    * @param   request     HttpServletRequest instance
    * @param   response    HttpServletResponse Instance
    * @return  ActionForward ActionForward instance
    */
    @Override
    public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception{
        String name = request.getParameter("name");
        String deviceId= InventoryUtil.getDeviceIdFromName(name);
        Map map = ((DynaActionForm)aForm).getMap();
        super.fetchGeneralDeviceInfo(map,deviceId);
        this.fetchAvailabilityImage(name,request,response);
        super.mainPage(aMapping,aForm,request,response,deviceId);
        // The PDF is built from what the form holds at this point. Unlike deviceInfoPage,
        // management info is not fetched first.
        String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);
        request.setAttribute("pdfFile",pdfFileName);
        return aMapping.findForward("pdfview");
    }
    
   }
