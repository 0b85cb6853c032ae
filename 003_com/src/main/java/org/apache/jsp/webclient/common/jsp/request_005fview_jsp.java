package org.apache.jsp.webclient.common.jsp;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.apache.taglibs.standard.tag.common.core.Util;

/**
 * Plain view of what an action put in the request, in its plainest form; one class serves many
 * pages (web.xml maps it at each of their .jsp paths). Init parameters: "attributes", the request
 * attributes to show in order (absent: every attribute the action set); "exports", the formats
 * that the action exports, of PDF, XLS and CSV (such as "PDF" or "PDF,XLS,CSV"), a link each (the
 * actions read PDFVIEW=true, ACTION=PDF or action=PDF, and the same for XLS and CSV), none where the
 * action set exportPdf to "false" (a report form before its report is built); "link", a path
 * that each table row links to, with {Name} for that row's property Name; "pageLink", "Label=path",
 * a link that the page shows where the action set each request attribute that its path names as
 * {name}, with that value in its place (the capacity report's Forecast link). A list or array shows as
 * a table (a column per map key or per bean property that holds a value), a map as a property
 * list, the path of an image as that image, any other value as its text.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public final class request_005fview_jsp extends HttpJspBase {
  private static final List EXPORT_PARAMETERS = Arrays.asList(new String[] {"PDFVIEW", "EXCELVIEW", "CSVVIEW", "ACTION", "action"});

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = null;
    try {
      response.setContentType("text/html;charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      String title = getServletConfig().getServletName();
      title = title.substring(title.lastIndexOf('/') + 1);
      out.write("<div class=\"" + Util.escapeXml(title.replace(".jsp", "")) + "\">\n<h3>" + Util.escapeXml(title) + "</h3>\n");
      ActionMapping action = (ActionMapping) request.getAttribute(Globals.MAPPING_KEY);
      String exports = getInitParameter("exports");
      if (exports != null && action != null && !"false".equals(request.getAttribute("exportPdf"))) {
        StringBuffer url = new StringBuffer(action.getPath() + ".do?");
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
          String name = (String) e.nextElement();
          if (!EXPORT_PARAMETERS.contains(name)) {
            url.append(URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(request.getParameter(name), "UTF-8") + "&");
          }
        }
        String href = Util.escapeXml(url.toString());
        List formats = Arrays.asList(exports.split("\\s*,\\s*"));
        out.write("<p>" + (formats.contains("PDF") ? "<a href=\"" + href + "PDFVIEW=true&amp;ACTION=PDF&amp;action=PDF\">PDF</a> " : "")
            + (formats.contains("XLS") ? "<a href=\"" + href + "EXCELVIEW=true&amp;ACTION=XLS&amp;action=XLS\">Excel</a> " : "")
            + (formats.contains("CSV") ? "<a href=\"" + href + "CSVVIEW=true&amp;ACTION=CSV&amp;action=CSV\">CSV</a>" : "") + "</p>\n");
      }
      String pageLink = getInitParameter("pageLink");
      if (pageLink != null) {
        String href = pageLink.substring(pageLink.indexOf('=') + 1);
        for (Enumeration e = request.getAttributeNames(); e.hasMoreElements();) {
          String name = (String) e.nextElement();
          href = href.replace("{" + name + "}", URLEncoder.encode(String.valueOf(request.getAttribute(name)), "UTF-8"));
        }
        if (href.indexOf('{') < 0) {
          out.write("<p><a href=\"" + Util.escapeXml(href) + "\">" + Util.escapeXml(pageLink.substring(0, pageLink.indexOf('='))) + "</a></p>\n");
        }
      }
      for (Iterator names = attributeNames(request).iterator(); names.hasNext();) {
        String name = (String) names.next();
        Object value = request.getAttribute(name);
        if (value != null) {
          out.write("<h4>" + Util.escapeXml(name) + "</h4>\n");
          write(out, name, value, getInitParameter("link"));
        }
      }
      out.write("</div>\n");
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

  private List attributeNames(HttpServletRequest request) {
    String shown = getInitParameter("attributes");
    if (shown != null) {
      return Arrays.asList(shown.split("\\s*,\\s*"));
    }
    List names = new ArrayList();
    for (Enumeration e = request.getAttributeNames(); e.hasMoreElements();) {
      String name = (String) e.nextElement();
      Object value = request.getAttribute(name);
      if (!name.startsWith("javax.") && !name.startsWith("org.apache.") && !(value instanceof ActionForm) && !(value instanceof MessageResources)) {
        names.add(name);
      }
    }
    Collections.sort(names);
    return names;
  }

  private static void write(JspWriter out, String name, Object value, String link) throws IOException {
    if (value instanceof Object[]) {
      value = Arrays.asList((Object[]) value);
    }
    if (value instanceof Collection) {
      List rows = new ArrayList((Collection) value);
      Set columns = new LinkedHashSet();
      for (int i = 0; i < rows.size(); i++) {
        columns.addAll(properties(rows.get(i)).keySet());
      }
      out.write("<table id=\"" + Util.escapeXml(name) + "\" border=\"1\">\n<tr>");
      for (Iterator c = columns.iterator(); c.hasNext();) {
        out.write("<th>" + Util.escapeXml(String.valueOf(c.next())) + "</th>");
      }
      out.write("</tr>\n");
      for (int i = 0; i < rows.size(); i++) {
        Map row = properties(rows.get(i));
        out.write("<tr>");
        for (Iterator c = columns.iterator(); c.hasNext();) {
          Object cell = row.get(c.next());
          out.write("<td>" + (cell == null ? "" : Util.escapeXml(String.valueOf(cell))) + "</td>");
        }
        if (link != null) {
          String href = link;
          for (Iterator p = row.entrySet().iterator(); p.hasNext();) {
            Map.Entry e = (Map.Entry) p.next();
            href = href.replace("{" + e.getKey() + "}", URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
          }
          out.write("<td><a href=\"" + Util.escapeXml(href) + "\">&gt;</a></td>");
        }
        out.write("</tr>\n");
      }
      out.write("</table>\n");
    } else if (value instanceof Map || isBean(value)) {
      Map props = properties(value);
      out.write("<table id=\"" + Util.escapeXml(name) + "\">\n");
      for (Iterator p = props.entrySet().iterator(); p.hasNext();) {
        Map.Entry e = (Map.Entry) p.next();
        out.write("<tr><td>" + Util.escapeXml(String.valueOf(e.getKey())) + "</td><td>" + Util.escapeXml(String.valueOf(e.getValue())) + "</td></tr>\n");
      }
      out.write("</table>\n");
    } else if (String.valueOf(value).matches("[\\w/.-]+\\.(png|jpg|gif)")) {
      out.write("<p><img id=\"" + Util.escapeXml(name) + "\" src=\"/" + Util.escapeXml(String.valueOf(value).replaceFirst("^\\.?/", "")) + "\"/></p>\n");
    } else {
      out.write("<p id=\"" + Util.escapeXml(name) + "\">" + Util.escapeXml(String.valueOf(value)) + "</p>\n");
    }
  }

  /** An object of the program's own classes with properties of its own (getX): shown by them. */
  private static boolean isBean(Object value) {
    Method[] methods = value == null ? new Method[0] : value.getClass().getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().startsWith("get") && methods[i].getParameterTypes().length == 0 && methods[i].getDeclaringClass().getName().startsWith("com.adventnet.")) {
        return true;
      }
    }
    return false;
  }

  /** A map's entries, a bean's properties that hold a value (getX and isX), or the value itself. */
  private static Map properties(Object row) {
    Map props = new java.util.LinkedHashMap();
    if (row instanceof Map) {
      props.putAll((Map) row);
    } else if (isBean(row)) {
      Method[] methods = row.getClass().getMethods();
      Arrays.sort(methods, (a, b) -> a.getName().compareTo(b.getName()));
      for (int i = 0; i < methods.length; i++) {
        Method m = methods[i];
        String n = m.getName();
        int start = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
        if (start > 0 && n.length() > start && m.getParameterTypes().length == 0 && m.getDeclaringClass() != Object.class) {
          try {
            Object v = m.invoke(row);
            if (v != null) {
              props.put(n.substring(start), v);
            }
          } catch (Exception e) {
            // a property that its bean cannot give here stays out of the view
          }
        }
      }
    } else {
      props.put("value", row);
    }
    return props;
  }
}
