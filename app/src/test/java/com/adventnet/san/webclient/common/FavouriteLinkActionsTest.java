/*
 * Calls the favourite link actions directly with a hand-built ActionMapping and mock requests,
 * with no servlet in between. The database is set up once for the class. The request helper puts
 * the user into the session, or leaves userName unset to model an expired session. listedNames
 * runs the list action for one user and returns its FAV_LINK_NAMES vector, so adding, listing for
 * two users and removing can be checked in order.
 */
package com.adventnet.san.webclient.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adventnet.san.test.TestDatabase;

import java.util.Arrays;
import java.util.Vector;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The favourite links popup: a user adds a link, sees it listed, and removes it. */
public class FavouriteLinkActionsTest {

    @BeforeClass
    public static void database() throws Exception {
        // Runs once before every test of the class, because all of them go through the database.
        TestDatabase.init();
    }

    private static ActionMapping mapping() {
        ActionMapping mapping = new ActionMapping();
        // A mapping needs a module config; the empty prefix makes it the default module.
        mapping.setModuleConfig(new ModuleConfigImpl(""));
        // The add action forwards to this input path, as the first test checks.
        mapping.setInput("/webclient/common/jsp/favouritelinks.jsp");
        // The list action returns this success forward, which listedNames asserts by name.
        mapping.addForwardConfig(new ActionForward("success", "/webclient/common/jsp/listfavouritelinks.jsp", false));
        return mapping;
    }

    private static MockHttpServletRequest request(String user) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/favouritelinks.do");
        request.setServerPort(9090);
        // A null user leaves userName out of the session, which the expiry test relies on.
        if (user != null) {
            request.getSession().setAttribute("userName", user);
        }
        return request;
    }

    private static Vector listedNames(String user) throws Exception {
        MockHttpServletRequest list = request(user);
        // The action runs with a null form, so it reads the user from the session.
        ActionForward forward = new ListFavouriteLinkAction().execute(mapping(), null, list, new MockHttpServletResponse());
        assertEquals("success", forward.getName());
        return (Vector) list.getAttribute("FAV_LINK_NAMES");
    }

    @Test
    public void anAddedLinkIsListedForItsUserUntilRemoved() throws Exception {
        ActionMapping mapping = mapping();
        MockHttpServletRequest add = request("guest");
        add.addParameter("link", "http://storage-host:9090/raidMaps.do?name=array1");
        add.addParameter("linkName", "Arrays");
        ActionForward forward = new AddFavouriteLinkAction().execute(mapping, null, add, new MockHttpServletResponse());
        assertEquals("/webclient/common/jsp/favouritelinks.jsp", forward.getPath());
        assertEquals("true", add.getAttribute("linkAdded"));

        assertEquals(Arrays.asList("Arrays"), listedNames("guest"));
        // The link added by guest is not listed for admin, so links are kept per user.
        assertEquals(Arrays.asList(), listedNames("admin"));

        MockHttpServletRequest remove = request("guest");
        // Removal names the link by its display name in linkNames, not by its URL.
        remove.addParameter("linkNames", "Arrays");
        new RemoveFavouriteLinkAction().execute(mapping, null, remove, new MockHttpServletResponse());
        assertEquals("true", remove.getAttribute("linkRemoved"));
        assertEquals(Arrays.asList(), listedNames("guest"));
    }

    @Test
    public void aPopupWhoseSessionExpiredGoesToTheExpiryPage() throws Exception {
        MockHttpServletRequest add = request(null);
        add.addParameter("link", "/raidMaps.do");
        add.addParameter("linkName", "Arrays");
        ActionForward forward = new AddFavouriteLinkAction().execute(mapping(), null, add, new MockHttpServletResponse());
        // Without a session user, the add action forwards to the popup expiry page and sets no
        // linkAdded.
        assertEquals("/webclient/common/jsp/popupSessionExpireAction.jsp", forward.getPath());
        assertNull(add.getAttribute("linkAdded"));
    }
}
