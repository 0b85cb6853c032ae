/*
 * Drives the user management actions through StrutsRequests: request uses the default session, and
 * requestAs uses a chosen user or none. The listed helper reads the listUserGroups list. The main
 * test runs in a fixed order (add, change password, log in with the old and then the new password,
 * delete), and each step depends on the state the previous one left. The second test checks that a
 * non-admin session gets one error and no list.
 */
package com.adventnet.san.webclient.admin;

import static com.adventnet.san.webclient.StrutsRequests.page;
import static com.adventnet.san.webclient.StrutsRequests.request;
import static com.adventnet.san.webclient.StrutsRequests.requestAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Properties;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Manage users: a user is added, listed, given a new password with which he signs in, and deleted. */
public class UserScreensTest {

    private static boolean listed(MockHttpServletRequest page, String user) {
        // A missing listUserGroups attribute makes this loop throw NullPointerException.
        for (Object row : (List) page.getAttribute("listUserGroups")) {
            if (user.equals(((Properties) row).get("uName"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aUserIsAddedModifiedAndDeleted() throws Exception {
        MockHttpServletRequest view = request("/viewuser.do?method=viewUsers");
        assertEquals("/webclient/common/jsp/plainview.jsp", page(view));
        // The view sets the url that the add form posts to.
        assertEquals("/adduser.do?method=addUsers", view.getAttribute("url"));

        MockHttpServletRequest added = request("/adduser.do?method=addUsers", "username", "bob", "passWord", "pw1", "confpassWord", "pw1", "groupopt", "user");
        assertEquals(Boolean.TRUE, added.getAttribute("isSuccess"));
        assertTrue(listed(added, "bob"));

        request("/moduser.do?method=modifyUsers&uName=bob", "passWord", "pw2", "confpassWord", "pw2", "groupopt", "user");
        // With a null user the login runs without a session user. The old password pw1 is refused
        // and the login page is returned.
        MockHttpServletRequest refused = requestAs(null, "/jsp/Login.do", "userName", "bob", "password", "pw1");
        assertEquals("/webclient/common/jsp/Login.jsp", page(refused));
        MockHttpServletRequest signedIn = requestAs(null, "/jsp/Login.do", "userName", "bob", "password", "pw2");
        // The session holds userName only after a successful login.
        assertEquals("bob", signedIn.getSession().getAttribute("userName"));

        MockHttpServletRequest deleted = request("/moduser.do?method=delUsers&uName=bob");
        // Only the end of the deluser message is checked against the name.
        assertTrue(String.valueOf(deleted.getAttribute("deluser")).endsWith("bob"));
        assertTrue(!listed(request("/viewuser.do?method=viewUsers"), "bob"));
    }

    @Test
    public void aUserOutsideTheAdminGroupIsRefused() throws Exception {
        MockHttpServletRequest refused = requestAs("operator", "/adduser.do?method=addUsers", "username", "eve", "passWord", "pw", "confpassWord", "pw", "groupopt", "admin");
        // Exactly one message is stored under Globals.ERROR_KEY, and no user list is built.
        assertEquals(1, ((ActionMessages) refused.getAttribute(Globals.ERROR_KEY)).size());
        assertEquals(null, refused.getAttribute("listUserGroups"));
    }
}
