/*
 * Serves the detail page and PDF export for a controller port named by the request's name
 * parameter. Both handlers turn the name into a device id, fill the form map with inherited
 * general device info, and add the availability image and main-page data. The detail page then
 * adds management info and forwards to success; the export renders a PDF with the layout field and
 * forwards to pdfview.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class EMCCelerraArrayControllerPortAction extends RaidControllerPortAction {

  /**
   * Layout passed to SANPDFUtil by exportPdfPage. It is public, static and non-final, so a change
   * applies to every later export.
   */
  public static String layout="/webclient/common/conf/pdflayouts/inventory/emc/EMCCelerraControllerPortDetailsLayout.xml";
  @Override
  public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
    String cntrPortName = request.getParameter("name");
    String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
    Map map = ((DynaActionForm)aForm).getMap();
    fetchGeneralDeviceInfo(map, cntrPortDeviceId);
    fetchAvailabilityImage(cntrPortName, request, (HttpServletResponse)response);
    super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);
    fetchManagementInfo(aForm, request, cntrPortName);
    request.setAttribute("url","/emccelerraraidcontrollerport.do?method=deviceInfoPage");
    return aMapping.findForward("success");
  }    
  @Override
  public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{   
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)aForm).getMap();
    fetchGeneralDeviceInfo(map,deviceId);
    fetchAvailabilityImage(name, request, (HttpServletResponse)response);
    super.mainPage(aMapping, aForm, request, response,deviceId);
    // Conversion comes after the data loads because it is given the filled form and request; the
    // resulting file name reaches the view as pdfFile.
    String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(request,aForm,this.layout);
    request.setAttribute("pdfFile",pdfFileName);
    return aMapping.findForward("pdfview");
  }
}
