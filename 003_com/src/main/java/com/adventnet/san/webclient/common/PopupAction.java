package com.adventnet.san.webclient.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base of the actions that run in a popup window. execute returns null while the session has a
 * user, so the subclass goes on; once the session has expired it returns the forward to the popup
 * session-expiry page, which sends the opener back to the start page and closes the popup.
 */
public class PopupAction extends Action {

    public static final String POPUP_SESSION_EXPIRED = "/webclient/common/jsp/popupSessionExpireAction.jsp";

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        if (request.getSession().getAttribute("userName") != null) {
            return null;
        }
        return new ActionForward(POPUP_SESSION_EXPIRED);
    }
}
