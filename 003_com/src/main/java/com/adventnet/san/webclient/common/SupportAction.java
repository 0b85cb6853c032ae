/*
 * Prepares the request for the support tab page and forwards to the view named by the "page"
 * request parameter. After the parent action runs, it sets the selected tab, turns PDF export off,
 * and fills the breadcrumb lists. It then builds the left panel as HTML anchor strings, pairing
 * localized labels with fixed link targets by index. The anchors match those that
 * TreeUtil.getSupportList returns.
 */
package com.adventnet.san.webclient.common;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SupportAction extends CommonAction 
{   
   @Override
   public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
   throws Exception 
   {
      
      // The parent's returned forward is discarded. Only its side effects on the request are kept,
      // and the forward actually used comes from the page parameter.
      super.execute(mapping, form, request,response);
      
      request.setAttribute("selTab","Support");    //top.tab select property string is to be passed into the jsp,action pair
      request.setAttribute("exportPdf","false");
      
      String page =request.getParameter("page");
     
      List navigationList = new ArrayList();
      List navigationLinkList = new ArrayList();
      
      // On every path this stays -1, and that value is what leftSelectedId receives at the end.
      int adminSelectedId = -1;
      
      // Only page "SupportTab" gives the breadcrumb an entry: the localized support tab title,
      // paired with an empty link. For any other page, including a missing parameter, both lists
      // are still set but empty.
      if((page !=null) && page.equals("SupportTab"))
      {
         adminSelectedId = -1;
         ResourceBundle commonBundle = ResourceBundle.getBundle( "Common", request.getLocale() );
            navigationList.add(commonBundle.getString( "opstor.common.top.tab.support" )) ;
            navigationLinkList.add("");
      }
      
      request.setAttribute("navigationList",navigationList);
      request.setAttribute("navigationLinkList",navigationLinkList);
      
      // These are parallel arrays: entry i here is the target for the label whose bundle key is
      // SUPPORTARRAY[i]. The loop is bounded by SUPPORTARRAY's length, so both arrays must keep
      // the same length and order.
      final String[] SUPPORTLINKARRAY = {
               "http://products.vendor.example/storage/index.html",
               "http://forums.vendor.example/viewforum.php?f=47",
               "mailto:support@vendor.example",
               "http://products.vendor.example/storage/download.html",
               "http://products.vendor.example/storage/product_brief.pdf"                                    
               };
      
      final String[] SUPPORTARRAY = {
               "opstor.common.left.dynamic.knowaboutopstor",                                        
               "opstor.common.left.dynamic.userforums",
               "opstor.common.left.dynamic.requestsupport",
               "opstor.common.left.dynamic.requestdownload",
               "opstor.common.left.dynamic.productbrief"
               };
      
      ResourceBundle bundle = ResourceBundle.getBundle( "Common", request.getLocale() );
      
      List leftList = new ArrayList();
      
      int size = SUPPORTARRAY.length;
      for(int i=0;i<size;i++)
      {
         String toAdd = "";
         
         // The first label's message takes a MessageFormat argument, filled from the Rebranding
         // bundle's product name. For example, a pattern containing {0} gets that name in place of
         // {0}. That bundle uses the default locale, not the request's.
         if(SUPPORTARRAY[i].equals("opstor.common.left.dynamic.knowaboutopstor"))
         {
            ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
            String rebStr = rebBundle.getString("opstor.rebrand.productname");
            
            String msgTxt = bundle.getString( SUPPORTARRAY[i] );
            String rebStr1 = MessageFormat.format(msgTxt,new String[] {rebStr});
            toAdd = "<a href=\""+SUPPORTLINKARRAY[i]+"\" target=\"_blank\">"+rebStr1+"</a>";
         }
         else
         {
            // Every other label is the plain localized string. Each anchor opens in a new window.
            toAdd = "<a href=\""+SUPPORTLINKARRAY[i]+"\" target=\"_blank\">"+bundle.getString( SUPPORTARRAY[i] )+"</a>";
         }
         
         leftList.add(toAdd);
      }
      
      request.setAttribute("leftList",leftList);
      request.setAttribute("leftSelectedId",new Integer(adminSelectedId));
      
      // A null page is passed to findForward unchanged.
      return mapping.findForward(page);   
   }
}
