package org.apache.jsp.webclient.inventory.jsp.common;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.device.UIView;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.UIModel;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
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
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.tiles.ComponentContext;
import org.apache.struts.util.MessageResources;

/**
 * The plain view of the inventory pages (a generic view that any action may forward to): the
 * device's tabs (the page methods of the action that forwarded here that change nothing and need no row of the page, and the metadata tabs of
 * "rightLinkData" but those marked pageExclude, with their own PDF link, which names the device's id, in place of the export method), the errors the action saved, the fields of its form bean as a property list,
 * and each request attribute it set: single values as properties (markup that the action built, such
 * as a status icon, as it is), maps as property lists, lists of rows (maps or beans) as tables (a
 * cell that names a device links to the row's url, such as the page that a map links a part to, else to its page, and a cell of a column that the init parameter "links" names
 * to the details page of its row, as does a cell of a metadata tab's showLink property), a metadata tab's rows under its title, graph images as images and an exported file as a link; then the
 * pages of the tiles definition that the action's forward names. The export link stays out when the
 * action sets "exportPdf" to "false".
 */
public final class inventory_005fview_jsp extends HttpJspBase implements JspSourceDependent {

  private static final Set SKIPPED = new LinkedHashSet(Arrays.asList(new String[] {
      "selTab", "userAuth", "inventoryPdf", "exportPdf", "FAV_LINKS", "FAV_LINK_NAMES", "rightLinkData" }));

  public List getDependants() {
    return null;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = null;
    JspWriter out = null;
    try {
      response.setContentType("text/html;charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      out = pageContext.getOut();
      Object nameAttr = request.getAttribute("name");
      String name = nameAttr != null ? nameAttr.toString() : request.getParameter("name");
      out.write("<html>\n<head><title>" + esc(name) + "</title>\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\"></head>\n<body>\n");
      out.write("<table border=\"0\" cellspacing=\"0\" width=\"100%\"><tr class=\"tableheader1\"><td>" + esc(name) + "</td></tr></table>\n");
      ActionMapping mapping = (ActionMapping) request.getAttribute(Globals.MAPPING_KEY);
      writeTabs(out, request, mapping, name);
      writeMessages(out, (ActionMessages) request.getAttribute(Globals.ERROR_KEY));
      writeMessages(out, (ActionMessages) request.getAttribute(Globals.MESSAGE_KEY));
      out.write("<table border=\"0\" class=\"table\" width=\"100%\" cellspacing=\"0\" cellpadding=\"3\">\n");
      String formName = mapping != null ? mapping.getAttribute() : null;
      Object form = formName != null ? request.getAttribute(formName) : null;
      if (form instanceof DynaActionForm) {
        for (Iterator it = ((DynaActionForm) form).getMap().entrySet().iterator(); it.hasNext();) {
          Map.Entry e = (Map.Entry) it.next();
          writeRow(out, String.valueOf(e.getKey()), formValue(e.getValue()), Collections.EMPTY_MAP, name);
        }
      }
      List names = Collections.list(request.getAttributeNames());
      Collections.sort(names);
      for (Iterator it = names.iterator(); it.hasNext();) {
        String key = (String) it.next();
        Object value = request.getAttribute(key);
        if (key.startsWith("org.apache.") || key.startsWith("javax.") || SKIPPED.contains(key) || key.equals(formName) || value instanceof ActionForm || value instanceof MessageResources) {
          continue;
        }
        writeRow(out, key, value, key.equals("uiModel") ? detailLinks(request, (UIModel) value) : rowLinks(key), name);
      }
      out.write("</table>\n");
      ComponentContext tiles = ComponentContext.getContext(request);
      for (Iterator it = tiles != null ? tiles.getAttributeNames() : Collections.EMPTY_LIST.iterator(); it.hasNext();) {
        pageContext.include(String.valueOf(tiles.getAttribute((String) it.next())));
      }
      out.write("</body>\n</html>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)) {
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      }
    } finally {
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /** Links to the page methods of the dispatch action that forwarded here, for the same device (none on the details page of one row, whose name may be the row's). */
  private static void writeTabs(JspWriter out, HttpServletRequest request, ActionMapping mapping, String name) throws Exception {
    if (name == null) {
      return;
    }
    String device = URLEncoder.encode(name, "UTF-8");
    Object modelName = request.getAttribute("modelName") != null ? request.getAttribute("modelName") : request.getParameter("modelName");
    String model = modelName != null ? "&amp;modelName=" + esc(modelName) : "";
    StringBuffer links = new StringBuffer();
    boolean export = !"false".equals(request.getAttribute("exportPdf"));
    Object ui = request.getAttribute("rightLinkData");
    boolean metadataTabs = ui instanceof UIView && ((UIView) ui).getTabsList() != null;
    if (mapping != null && mapping.getType() != null && mapping.getParameter() != null && !String.valueOf(request.getParameter(mapping.getParameter())).matches(".*Detail.*")) {
      Class[] signature = { ActionMapping.class, ActionForm.class, HttpServletRequest.class, HttpServletResponse.class };
      Method[] methods = Class.forName(mapping.getType()).getMethods();
      List pages = new ArrayList();
      for (int i = 0; i < methods.length; i++) {
        String m = methods[i].getName();
        if (!m.matches("(edit|update|manage|fill|nodevice|populate|test|generate|load|execute).*|.*Detail.*") && methods[i].getReturnType() == ActionForward.class && Arrays.equals(methods[i].getParameterTypes(), signature)
            && (export && !metadataTabs || !m.equals("exportPdfPage"))) {
          pages.add(m);
        }
      }
      Collections.sort(pages);
      for (Iterator it = pages.iterator(); it.hasNext();) {
        String m = (String) it.next();
        links.append(" | <a href=\"" + mapping.getPath() + ".do?" + mapping.getParameter() + "=" + m + "&amp;name=" + device + model + "\">" + m + "</a>");
      }
    }
    if (metadataTabs) {
      for (Iterator it = ((UIView) ui).getTabsList().iterator(); it.hasNext();) {
        Tabs tab = (Tabs) it.next();
        if (tab.isPageExclude()) {
          continue;
        }
        links.append(" | <a href=\"/common.do?method=loadDetails&amp;modelName=" + esc(modelName) + "&amp;componentName=" + esc(tab.getComponentId())
            + "&amp;param1=" + esc(tab.getPrimaryKey()) + "&amp;value1=" + esc(request.getAttribute("moDeviceId")) + "&amp;viewType="
            + esc(tab.getType()) + "&amp;name=" + device + "\">" + esc(tab.getDisplayName()) + "</a>");
      }
      links.append(export ? " | <a href=\"/common.do?method=exportPdfPage" + model + "&amp;value1=" + esc(request.getAttribute("moDeviceId")) + "&amp;name=" + device + "\">PDF</a>" : "");
    }
    out.write("<div class=\"rowcontent\">" + links + "</div>\n");
  }

  private static void writeMessages(JspWriter out, ActionMessages messages) throws IOException {
    if (messages == null) {
      return;
    }
    for (Iterator it = messages.get(); it.hasNext();) {
      ActionMessage m = (ActionMessage) it.next();
      StringBuffer text = new StringBuffer(m.getKey());
      Object[] values = m.getValues();
      for (int i = 0; values != null && i < values.length; i++) {
        text.append(' ').append(values[i]);
      }
      out.write("<div class=\"errormsg\">" + esc(text) + "</div>\n");
    }
  }

  private static void writeRow(JspWriter out, String key, Object value, Map links, String name) throws IOException {
    out.write("<tr><td width=\"30%\" valign=\"top\">" + esc(key) + "</td><td>" + render(value, 0, links, name) + "</td></tr>\n");
  }

  /**
   * The entries "list.Column=path" of the init parameter "links" (whitespace between them) for the request
   * attribute list: the column and the path of the details page of a row, to which the cell's value and the
   * device's name are added.
   */
  private Map rowLinks(String list) {
    Map links = new java.util.HashMap();
    String config = getInitParameter("links");
    String[] entries = config != null ? config.trim().split("\\s+") : new String[0];
    for (int i = 0; i < entries.length; i++) {
      if (entries[i].startsWith(list + ".")) {
        links.put(entries[i].substring(list.length() + 1, entries[i].indexOf('=')), entries[i].substring(entries[i].indexOf('=') + 1));
      }
    }
    return links;
  }

  /**
   * For the table of a metadata tab ("uiModel"), the columns of its properties marked showLink: a cell links to the
   * details page of its row (its column and value as param1 and value1), which lists the rows of the tab's associated
   * tabs that the value keys.
   */
  private static Map detailLinks(HttpServletRequest request, UIModel ui) {
    Map links = new java.util.HashMap();
    Object modelName = request.getAttribute("modelName"), componentName = request.getAttribute("componentName");
    if (!"table".equalsIgnoreCase(request.getParameter("viewType")) || ui.getAssociatedPropertyList().isEmpty()) {
      return links;
    }
    Map columns = new java.util.HashMap();
    for (Iterator c = MetaDataXMLUtil.loadDeviceMetadata(String.valueOf(modelName)).getComponents().iterator(); c.hasNext();) {
      Component component = (Component) c.next();
      for (Iterator p = component.getProperty().iterator(); p.hasNext() && String.valueOf(component.getComponentId()).equals(componentName);) {
        Property property = (Property) p.next();
        columns.put(String.valueOf(property.getPropertyId()), property.getColumnName());
      }
    }
    for (Iterator u = ((AssociatedProperties) ui.getAssociatedPropertyList().get(0)).getPropertyList().iterator(); u.hasNext();) {
      UIProperty shown = (UIProperty) u.next();
      if (shown.isShowLink()) {
        links.put(shown.getDisplayName(), "/common.do?method=loadDetails&modelName=" + modelName + "&componentName=" + componentName + "&param1=" + columns.get(shown.getPropertyId())
            + "&viewType=list&value1=");
      }
    }
    return links;
  }

  static String render(Object value, int depth) {
    return render(value, depth, Collections.EMPTY_MAP, null);
  }

  /** A value as HTML: rows of a list or array as a table (a cell of a column of links linked to its row's page), a map or bean as a property list. */
  static String render(Object value, int depth, Map links, String name) {
    if (value == null) {
      return "";
    }
    if (value instanceof Object[]) {
      value = Arrays.asList((Object[]) value);
    }
    if (value instanceof UIModel) {
      List rows = new ArrayList();
      for (Iterator it = ((UIModel) value).getAssociatedPropertyList().iterator(); it.hasNext();) {
        Map row = new java.util.LinkedHashMap();
        for (Iterator p = ((AssociatedProperties) it.next()).getPropertyList().iterator(); p.hasNext();) {
          UIProperty property = (UIProperty) p.next();
          row.put(property.getDisplayName(), property.getValue());
        }
        rows.add(row);
      }
      return esc(((UIModel) value).getTitleName()) + render(rows, depth, links, name);
    }
    if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character
        || value instanceof java.util.Date || value instanceof Enumeration || depth > 2) {
      String s = String.valueOf(value);
      String lower = s.toLowerCase();
      if (lower.endsWith(".png") || lower.endsWith(".gif") || lower.endsWith(".jpg")) {
        return "<img src=\"" + (s.startsWith("/") ? "" : "/") + esc(s) + "\"/>";
      }
      if (lower.endsWith(".pdf") || lower.endsWith(".xls")) {
        return "<a href=\"" + (s.startsWith("/") ? "" : "/") + esc(s) + "\">" + esc(s) + "</a>";
      }
      return s.startsWith("<") ? s : esc(s);
    }
    if (value instanceof Map) {
      StringBuffer b = new StringBuffer("<table class=\"table\" cellspacing=\"0\" cellpadding=\"2\">");
      for (Iterator it = ((Map) value).entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        b.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(render(e.getValue(), depth + 1)).append("</td></tr>");
      }
      return b.append("</table>").toString();
    }
    if (value instanceof Collection) {
      Collection rows = (Collection) value;
      Set columns = new LinkedHashSet();
      for (Iterator it = rows.iterator(); it.hasNext();) {
        for (Iterator c = properties(it.next()).entrySet().iterator(); c.hasNext();) {
          Map.Entry cell = (Map.Entry) c.next();
          if (cell.getValue() != null && !"".equals(cell.getValue())) {
            columns.add(cell.getKey());
          }
        }
      }
      StringBuffer b = new StringBuffer("<table class=\"table\" border=\"1\" cellspacing=\"0\" cellpadding=\"2\"><tr class=\"tableheader1\">");
      for (Iterator c = columns.iterator(); c.hasNext();) {
        b.append("<th>").append(esc(c.next())).append("</th>");
      }
      b.append("</tr>");
      for (Iterator it = rows.iterator(); it.hasNext();) {
        Object row = it.next();
        Map cells = properties(row);
        String url = String.valueOf(cells.get("url")); // the page that the action computed for the row, such as a map's part
        b.append("<tr>");
        if (cells.isEmpty()) {
          b.append("<td>").append(render(row, depth + 1)).append("</td>");
        }
        for (Iterator c = columns.iterator(); c.hasNext() && !cells.isEmpty();) {
          Object column = c.next();
          Object cell = cells.get(column);
          boolean device = cell instanceof String && ((TopoAPI) ClientStore.getAPI("TopoAPI")).isManagedObjectPresent((String) cell);
          String page = device ? (url.startsWith("/") ? url : "/Properties.do?name=" + urlParam(cell)) : cell != null && links.containsKey(column) ? links.get(column) + urlParam(cell) + "&name=" + urlParam(name) : null;
          b.append("<td>").append(page != null ? "<a href=\"" + esc(page) + "\">" + esc(cell) + "</a>" : render(cell, depth + 1)).append("</td>");
        }
        b.append("</tr>");
      }
      return b.append("</table>").toString();
    }
    return render(properties(value), depth);
  }

  /** The fields of a row: a map as it is, a bean's readable properties, nothing for a single value. */
  private static Map properties(Object row) {
    if (row instanceof Map) {
      return (Map) row;
    }
    Map fields = new java.util.LinkedHashMap();
    if (row == null || row instanceof String || row instanceof Number || row instanceof Boolean || row instanceof java.util.Date || row instanceof Collection) {
      return fields;
    }
    try {
      PropertyDescriptor[] props = Introspector.getBeanInfo(row.getClass(), Object.class).getPropertyDescriptors();
      for (int i = 0; i < props.length; i++) {
        if (props[i].getReadMethod() != null && props[i].getReadMethod().getParameterTypes().length == 0) {
          try {
            fields.put(props[i].getName(), props[i].getReadMethod().invoke(row, new Object[0]));
          } catch (Exception e) {
            fields.put(props[i].getName(), null);
          }
        }
      }
    } catch (Exception e) {
      fields.clear();
    }
    if (fields.size() < 2) {
      fields.clear();
      fields.put("", String.valueOf(row));
    }
    return fields;
  }

  /** A submitted form value as text: strings (also within arrays) that render would take for markup escaped and wrapped, so that it shows them as they are. */
  private static Object formValue(Object v) {
    if (v instanceof String && ((String) v).startsWith("<")) {
      return "<span>" + esc(v) + "</span>";
    }
    if (v instanceof Object[]) {
      Object[] a = (Object[]) v, r = new Object[a.length];
      for (int i = 0; i < a.length; i++) {
        r[i] = formValue(a[i]);
      }
      return r;
    }
    return v;
  }

  private static String urlParam(Object o) {
    try {
      return URLEncoder.encode(String.valueOf(o), "UTF-8");
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String esc(Object o) {
    if (o == null) {
      return "";
    }
    String s = String.valueOf(o);
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '&': b.append("&amp;"); break;
        case '"': b.append("&quot;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
}
