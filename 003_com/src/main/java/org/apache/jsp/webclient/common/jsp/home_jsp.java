/*
 * Renders the home page as HTML from the session's userName, the request's devicesCount and the
 * list in the request attribute "ltalm", escaping each value for XML. The page context supplies
 * the writer and is released in the finally block, and a thrown failure goes to the page's
 * exception handling.
 */
package org.apache.jsp.webclient.common.jsp;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.taglibs.standard.tag.common.core.Util;

/**
 * Servlet for the home page, the "success" forward of home.do (SnapshotAction) in its plainest form:
 * the signed-in user, the count of discovered devices and the latest alarms that the action puts
 * in the request.
 */
@SuppressWarnings("deprecation")
public final class home_jsp extends HttpJspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = null;
    try {
      response.setContentType("text/html;charset=UTF-8");
      // Asks for a session-enabled page context with an 8192-byte buffer that flushes
      // automatically when full.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      out.write("<html>\n<head><title>Home</title></head>\n<body>\n<h2>Home</h2>\n<p>User: ");
      // getSession() creates a session if there is none, and String.valueOf writes a missing
      // userName as the text "null".
      out.write(Util.escapeXml(String.valueOf(request.getSession().getAttribute("userName"))));
      out.write("</p>\n<p>Devices: <span id=\"devicesCount\">");
      out.write(Util.escapeXml(String.valueOf(request.getAttribute("devicesCount"))));
      out.write("</span></p>\n<p>Latest alarms:</p>\n<ul>\n");
      List alarms = (List) request.getAttribute("ltalm");
      // A missing "ltalm" attribute gives an empty list, not an exception.
      for (int i = 0; alarms != null && i < alarms.size(); i++) {
        out.write("<li>" + Util.escapeXml(String.valueOf(alarms.get(i))) + "</li>\n");
      }
      out.write("</ul>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // pageContext is null only when getting it failed, so no page exists to report the error on.
      if (pageContext != null) {
        pageContext.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(pageContext);
      }
    }
  }
}
