/*
 * Struts action for the admin "Scan Network" page. It runs the shared CommonAction setup and then
 * the admin authorization check. For page "ScanNetwork" it builds a network address and mask from
 * eight form fields and starts a ScanNetworkThread in the background. It then fills the breadcrumb
 * and left admin tree attributes and forwards to the forward named by the page parameter.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.san.discovery.ScanNetworkThread;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ScanNetworkAction extends CommonAction {

    static Logger out = Logger.getLogger("com.adventnet.san");

    @Override
    public ActionForward execute(final ActionMapping aMapping, final ActionForm aForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        // Shared setup runs first; unlike in SanSchedulersView, an exception here is not caught
        // and ends the request.
        super.execute(aMapping, aForm, request, response);
        final ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
        final ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
        request.setAttribute("selTab", "Admin");
        request.setAttribute("exportPdf", "false");
        final String page = request.getParameter("page");
        String netAddr = null;
        String netMask = null;
        final List navigationList = new ArrayList();
        final List navigationLinkList = new ArrayList();
        int adminSelectedId = -1;
        // A new AdminDispatchAction is created only to reuse its authorization check; a non-null
        // forward ends the request there.
        final AdminDispatchAction adminDisp = new AdminDispatchAction();
        final ActionForward actionFwd = adminDisp.checkIsAuthorized(aMapping, aForm, request, response);
        if (actionFwd != null) {
            return actionFwd;
        }
        // Any other page value skips scanning and gets empty breadcrumb lists and leftSelectedId
        // -1.
        if (page != null && page.equals("ScanNetwork")) {
            adminSelectedId = 1;
            final String ipaddr1 = request.getParameter("ipaddr1");
            final String ipaddr2 = request.getParameter("ipaddr2");
            final String ipaddr3 = request.getParameter("ipaddr3");
            final String ipaddr4 = request.getParameter("ipaddr4");
            final String nmask1 = request.getParameter("nmask1");
            final String nmask2 = request.getParameter("nmask2");
            final String nmask3 = request.getParameter("nmask3");
            final String nmask4 = request.getParameter("nmask4");
            if (ipaddr1 != null && ipaddr2 != null && ipaddr3 != null && ipaddr4 != null) {
                netAddr = ipaddr1 + "." + ipaddr2 + "." + ipaddr3 + "." + ipaddr4;
            }
            if (nmask1 != null && nmask2 != null && nmask3 != null && nmask4 != null) {
                netMask = nmask1 + "." + nmask2 + "." + nmask3 + "." + nmask4;
            }
            try {
                // A scan starts only when both the address and the mask are complete; otherwise no
                // message is set.
                if (netAddr != null && netMask != null) {
                    final ScanNetworkThread scanThread = new ScanNetworkThread(netAddr, netMask);
                    // The scan runs on its own thread, so this request does not wait for it; both
                    // messages are set as soon as the thread starts.
                    scanThread.start();
                    request.setAttribute("scanmsg", adminBundle.getString("opstor.admin.scannetwork.scanninginprogress") + "-" + netAddr);
                    request.setAttribute("scanmsg1", adminBundle.getString("opstor.admin.scannetwork.scanningfinished"));
                }
            } catch (final Exception e) {
                // A failure to start the scan is logged, and the page still renders without scan
                // messages.
                out.log(Level.WARNING, "Exception in broadcast", e);
            }
            // navigationList and navigationLinkList are read by index; the last entry has an empty
            // link because it is the current page.
            navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
            navigationLinkList.add("/admin.do?page=AdminPanel");
            navigationList.add(adminBundle.getString("opstor.admin.discovery.scannetwork"));
            navigationLinkList.add("");
        }
        request.setAttribute("navigationList", navigationList);
        request.setAttribute("navigationLinkList", navigationLinkList);
        request.setAttribute("leftList", TreeUtil.getAdminList(request));
        // 1 on the scan page and -1 otherwise.
        request.setAttribute("leftSelectedId", new Integer(adminSelectedId));
        return aMapping.findForward(page);
    }
}
