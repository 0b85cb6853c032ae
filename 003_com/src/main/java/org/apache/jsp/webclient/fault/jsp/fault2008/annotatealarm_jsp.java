package org.apache.jsp.webclient.fault.jsp.fault2008;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.taglibs.standard.tag.common.core.Util;

/**
 * Servlet for the alarm annotation window (/annotatealarm.do, which the alarm details page opens with
 * the alarm's rowSelection and source) in its plainest form: a note for that alarm, saved through
 * alarmoperations.do?method=setAnnotation.
 */
public final class annotatealarm_jsp extends HttpJspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    response.setContentType("text/html;charset=UTF-8");
    response.getWriter().write("<html>\n<body>\n<form method=\"post\" action=\"" + Util.escapeXml(request.getContextPath()) + "/alarmoperations.do\">\n"
        + "<input type=\"hidden\" name=\"method\" value=\"setAnnotation\"/>\n"
        + "<input type=\"hidden\" name=\"rowSelection\" value=\"" + Util.escapeXml(request.getParameter("rowSelection")) + "\"/>\n"
        + "<input type=\"hidden\" name=\"source\" value=\"" + Util.escapeXml(request.getParameter("source")) + "\"/>\n"
        + "<textarea name=\"text\"></textarea>\n<input type=\"submit\" value=\"Annotate\"/>\n</form>\n</body>\n</html>\n");
  }
}
