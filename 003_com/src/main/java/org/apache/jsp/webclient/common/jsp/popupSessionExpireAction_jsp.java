package org.apache.jsp.webclient.common.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Servlet for the page a popup action forwards to once the session has expired (PopupAction), in
 * its plainest form: the script that the layouts write for an expired popup, which sends the
 * opener back to the start page and closes the popup.
 */
@SuppressWarnings("deprecation")
public final class popupSessionExpireAction_jsp extends HttpJspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = null;
    try {
      response.setContentType("text/html;charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      out.write("\n\t<html>\n\t<head>\n\t<script>\n\t window.opener.location.href=\"/\";\n\t window.close();\n\t</script>\n\t</head>\n\t</html>\n\t");
    } catch (Throwable t) {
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
