package org.apache.jsp.webclient.common.jsp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Servlet for the "pdfview" forward in its plainest form: sends the exported file that the action
 * names in the request attribute pdfFile (a PDF, Excel or CSV file, relative to the directory the
 * server runs in), with the content type and the disposition of its file name (Struts has set
 * text/html before the action ran); a link to it when the action has written to the page already.
 */
public final class pdfview_jsp extends HttpJspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    Object fileName = request.getAttribute("pdfFile");
    File file = fileName == null ? null : new File(fileName.toString());
    if (file == null || !file.isFile()) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND, "No exported file: " + fileName);
      return;
    }
    if (response.isCommitted()) {
      // the action has written to the page already (a chart's image map): the file is linked instead
      response.getWriter().write("<a href=\"/" + org.apache.taglibs.standard.tag.common.core.Util.escapeXml(fileName.toString()) + "\">" + file.getName() + "</a>\n");
      return;
    }
    String name = file.getName().toLowerCase();
    response.setContentType(name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".xls") ? "application/vnd.ms-excel" : "text/csv");
    response.setHeader("Content-Disposition", "inline; filename=" + file.getName());
    response.setContentLength((int) file.length());
    Files.copy(file.toPath(), response.getOutputStream());
  }
}
