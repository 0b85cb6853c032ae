/*
 * Struts dispatch actions that show, create or replace the REST API key of the user named by the
 * session attribute "userName". All three methods pass their work to the APIKeyGenerator
 * singleton. Each stores the key it gets in the request attribute "apiKey" and forwards to
 * "restAPIModule". GenerateKey first reads the user's group from UserGroupTable, because key
 * creation needs a group name.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.san.webclient.common.ClientStore;
import com.me.san.api.APIKeyGenerator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RestAPI extends AdminDispatchAction {

    /**
     * Expiry passed unchanged to generateAPIKey and regenerateAPIKey; nothing in this class
     * assigns it, so it stays -1.
     */
    long expiresOn = -1;
    static Logger out = Logger.getLogger("com.adventnet.san");

    public ActionForward showAPIKey(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final HttpSession session = request.getSession();
        final String userName = (String) session.getAttribute("userName");
        final String apiKey = APIKeyGenerator.getInstance().getAPIKey(userName);
        request.setAttribute("apiKey", apiKey);
        return mapping.findForward("restAPIModule");
    }

    public ActionForward GenerateKey(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final HttpSession session = request.getSession();
        final String userName = (String) session.getAttribute("userName");
        String groupName = null;
        ResultSet rs = null;
        try {
            // Quotes are doubled so the user name stays a single SQL literal.
            final String safeUserName = userName == null ? null : userName.replace("'", "''");
            rs = ClientStore.executeQuery("select GROUPNAME from UserGroupTable where USERNAME='" + safeUserName + "';");
            // A key is generated for each matching group row, and each one overwrites "apiKey", so
            // the page sees the last row's key. With no rows, no key is generated and the
            // attribute is left unset.
            while (rs.next()) {
                groupName = rs.getString("GROUPNAME");
                final String apiKey = APIKeyGenerator.getInstance().generateAPIKey(userName, groupName, this.expiresOn);
                request.setAttribute("apiKey", apiKey);
            }
        } catch (final Exception exp) {
            // Logged, then rethrown so the failure reaches Struts; the finally block still closes
            // the result set.
            out.throwing("RestAPI", "execute", exp);
            throw exp;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (final SQLException sqlExp) {
                    // A close failure is only logged, so it does not replace the result or an
                    // exception already thrown.
                    out.throwing("RestAPI", "execute", sqlExp);
                }
            }
        }
        return mapping.findForward("restAPIModule");
    }

    public ActionForward ReGenerateKey(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final HttpSession session = request.getSession();
        final String userName = (String) session.getAttribute("userName");
        final String apiKey = APIKeyGenerator.getInstance().regenerateAPIKey(userName, this.expiresOn);
        request.setAttribute("apiKey", apiKey);
        return mapping.findForward("restAPIModule");
    }
}
