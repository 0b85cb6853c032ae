/*
 * Static helpers that build the left-panel link lists as HTML anchor strings, with labels
 * localized to the request's locale. Each helper pairs a fixed array of link targets with a
 * parallel array of bundle keys by index. In each list, one label is a MessageFormat pattern
 * filled with the product name from the Rebranding bundle. Support links open in a new window,
 * while admin links open in the same window.
 */
package com.adventnet.san.webclient.common;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class TreeUtil 
{
    /**
     * Returns five anchors in array order, the same entries that SupportAction builds for its left
     * panel.
     */
    public static List getSupportList(HttpServletRequest request)
    {
        // Entry i is the target for the label keyed by SUPPORTARRAY[i]. The loop uses
        // SUPPORTARRAY's length, so the two arrays must stay equal in length and order.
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
        
        // Labels follow the request's locale. A key missing from the bundle makes getString throw
        // MissingResourceException.
        ResourceBundle bundle = ResourceBundle.getBundle( "Common", request.getLocale() );
        
        java.util.List supportLeftList = new ArrayList();
        
        int size = SUPPORTARRAY.length;
        for(int i=0;i<size;i++)
        {
            String toAdd = "";
            
            // Only this key's message gets the product name as argument {0}, with the Rebranding
            // bundle looked up in the default locale. The other keys are used as plain strings.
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
                // target="_blank" makes each support link open in a new window.
                toAdd = "<a href=\""+SUPPORTLINKARRAY[i]+"\" target=\"_blank\">"+bundle.getString( SUPPORTARRAY[i] )+"</a>";
            }
            
            supportLeftList.add(toAdd);
        }
        
        return supportLeftList;
    }
    
    /**
     * Returns nine anchors in array order. Each target starts with "/", so the browser resolves it
     * from the server root.
     */
    public static List getAdminList(HttpServletRequest request)
    {
        // Parallel to ADMINARRAY, nine entries each: entry i is the action path for the label
        // keyed by ADMINARRAY[i]. Adding an entry to one array without the other breaks the index
        // pairing.
        final String[] ADMINLINKARRAY = {
                "/deviceadd.do?method=addDevice",
                "/viewaction.do?method=viewActions",
                "/viewesc.do?method=viewEscalations",
                "/almemail.do?method=viewPolicies",
                "/viewuser.do?method=viewUsers",
                "/admin.do?page=MonitorInterval",
                "/admin.do?page=SetThreshold",
                "/admin.do?page=DbMgmt",
                "/smtpserver.do?method=configureMailServer"
                };
        
        final String[] ADMINARRAY = {
                "opstor.common.left.dynamic.managedevices",
                "opstor.common.left.dynamic.schedulealarmaction",
                "opstor.common.left.dynamic.escalatealarms",
                "opstor.common.left.dynamic.emailalarmreports",                                     
                "opstor.common.left.dynamic.manageusers",
                "opstor.common.left.dynamic.setmonitorintervals",
                "opstor.common.left.dynamic.setthresholdvalue",
                "opstor.common.left.dynamic.clearolddata",
                "opstor.common.left.dynamic.configuremailserver"
                };
        
        ResourceBundle bundle = ResourceBundle.getBundle( "Common", request.getLocale() );
        
        java.util.List adminLeftList = new ArrayList();
        
        int size = ADMINARRAY.length;
        for(int i=0;i<size;i++)
        {
            String toAdd = "";
            
            // Unlike the support list, the product-name substitution here applies to the
            // manage-users label.
            if(ADMINARRAY[i].equals("opstor.common.left.dynamic.manageusers"))
            {
                ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
                String rebStr = rebBundle.getString("opstor.rebrand.productname");
                
                String msgTxt = bundle.getString( ADMINARRAY[i] );
                String rebStr1 = MessageFormat.format(msgTxt,new String[] {rebStr});
                toAdd = "<a href=\""+ADMINLINKARRAY[i]+"\">"+rebStr1+"</a>";
            }
            else
            {
                // These anchors have no target, so admin pages replace the current view.
                toAdd = "<a href=\""+ADMINLINKARRAY[i]+"\">"+bundle.getString( ADMINARRAY[i] )+"</a>";
            }
            
            adminLeftList.add(toAdd);
        }
        
        return adminLeftList;
    }    

}
