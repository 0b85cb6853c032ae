package com.adventnet.san.webclient;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;

import org.apache.struts.action.ActionServlet;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Requests a path of the web client as Struts runs it: the ActionServlet of web.xml with the
 * application's struts-config.xml (mappings, form beans, forwards) on the test database, signed in
 * as an administrator.
 */
public final class StrutsRequests {
    public static final String ADMIN = "webadmin";
    private static ActionServlet servlet;

    private StrutsRequests() {
    }

    private static synchronized ActionServlet servlet() throws Exception {
        if (servlet == null) {
            TestDatabase.init();
            UserConfigAPI users = (UserConfigAPI) NmsUtil.getAPI("UserConfigAPI");
            users.createNewAccount(ADMIN, "secret", "Admin");
            MockServletContext context = new MockServletContext("webapps/san/webnms", new FileSystemResourceLoader());
            MockServletConfig config = new MockServletConfig(context, "action");
            config.addInitParameter("config", "/WEB-INF/struts-config.xml");
            servlet = new ActionServlet();
            servlet.init(config);
        }
        return servlet;
    }

    /** Requests path (such as "/adduser.do?method=addUsers") with the form fields name, value, ... */
    public static MockHttpServletRequest request(String path, String... fields) throws Exception {
        return requestAs(ADMIN, path, fields);
    }

    /** As {@link #request(String, String...)}, signed in as user (none when null). */
    public static MockHttpServletRequest requestAs(String user, String path, String... fields) throws Exception {
        MockHttpSession session = new MockHttpSession();
        if (user != null) {
            session.setAttribute("userName", user);
        }
        return requestIn(session, path, fields);
    }

    /** As {@link #request(String, String...)}, in the session of an earlier request. */
    public static MockHttpServletRequest requestIn(MockHttpSession session, String path, String... fields) throws Exception {
        int query = path.indexOf('?');
        MockHttpServletRequest request = new MockHttpServletRequest("POST", query < 0 ? path : path.substring(0, query));
        request.setServletPath(request.getRequestURI());
        request.setSession(session);
        if (query >= 0) {
            request.setQueryString(path.substring(query + 1));
            for (String pair : path.substring(query + 1).split("&")) {
                request.addParameter(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        for (int i = 0; i < fields.length; i += 2) {
            request.addParameter(fields[i], fields[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet().service(request, response);
        request.setAttribute("forwardedUrl", response.getForwardedUrl());
        request.setAttribute("response", response);
        return request;
    }

    /** The page that the request went to. */
    public static String page(MockHttpServletRequest request) {
        return (String) request.getAttribute("forwardedUrl");
    }
}
