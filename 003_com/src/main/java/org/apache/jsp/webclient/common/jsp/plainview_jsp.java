package org.apache.jsp.webclient.common.jsp;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.DynaActionForm;
import org.apache.struts.config.FormBeanConfig;
import org.apache.struts.config.FormPropertyConfig;
import org.apache.taglibs.standard.tag.common.core.Util;

/**
 * Servlet for the pages of the admin, search, support and graph screens that the tree lacks, in
 * their plainest form: the errors that the action saved, what it put in the request (the plain
 * request view, request_view.jsp) and, when the action has a form bean or names a "url", a form
 * with the fields of its form bean. The form posts to that url, or to the action's own path
 * with the parameters of the forward's query (plainview.jsp?method=save; the request's own when the
 * forward names none). A forward that names a page of the tree as its "part"
 * (plainview.jsp?part=/webclient/...jsp) shows that page in place of the generated form; one that
 * names another action as its "form" (plainview.jsp?form=/problemannotate) adds that action's form.
 */
@SuppressWarnings("deprecation")
public final class plainview_jsp extends HttpJspBase {

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = null;
    try {
      response.setContentType("text/html;charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      ActionMapping mapping = (ActionMapping) request.getAttribute(Globals.MAPPING_KEY);
      String path = mapping == null ? "" : mapping.getPath();
      out.write("<html>\n<head><title>" + Util.escapeXml(path) + "</title></head>\n<body>\n<h2>"
          + Util.escapeXml(path) + "</h2>\n");
      ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
      for (Iterator it = errors == null ? Collections.EMPTY_LIST.iterator() : errors.get(); it.hasNext();) {
        out.write("<p class=\"error\">" + Util.escapeXml(((ActionMessage) it.next()).getKey()) + "</p>\n");
      }
      pageContext.include("/webclient/common/jsp/request_view.jsp");
      String part = request.getParameter("part");
      if (part != null && part.startsWith("/webclient/") && part.indexOf("..") < 0) {
        pageContext.include(part);
      } else if (mapping != null && (mapping.getName() != null || request.getAttribute("url") instanceof String)) {
        writeForm(out, request, mapping);
      }
      String form = request.getParameter("form");
      ActionMapping formMapping = form != null && mapping != null ? (ActionMapping) mapping.getModuleConfig().findActionConfig(form) : null;
      if (formMapping != null) {
        writeForm(out, request, formMapping);
      }
      out.write("</body>\n</html>\n");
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

  private static void writeForm(JspWriter out, HttpServletRequest request, ActionMapping mapping) throws Exception {
    Object form = mapping.getAttribute() == null ? null : request.getAttribute(mapping.getAttribute());
    if (form == null && mapping.getAttribute() != null && request.getSession(false) != null) {
      form = request.getSession().getAttribute(mapping.getAttribute());
    }
    // The fields: the declared properties of a dynamic form bean, the text properties of a form bean class.
    List fields = new ArrayList();
    FormBeanConfig bean = mapping.getName() == null ? null : mapping.getModuleConfig().findFormBeanConfig(mapping.getName());
    FormPropertyConfig[] declared = bean == null ? new FormPropertyConfig[0] : bean.findFormPropertyConfigs();
    for (int i = 0; i < declared.length; i++) {
      fields.add(declared[i].getName());
    }
    PropertyDescriptor[] properties = form == null || form instanceof DynaActionForm ? new PropertyDescriptor[0] : PropertyUtils.getPropertyDescriptors(form);
    for (int i = 0; i < properties.length; i++) {
      if (properties[i].getWriteMethod() != null && properties[i].getPropertyType() == String.class) {
        fields.add(properties[i].getName());
      }
    }
    Object url = request.getAttribute("url");
    String action = url instanceof String && ((String) url).startsWith("/") ? (String) url : mapping.getPath() + ".do";
    out.write("<form method=\"post\" action=\"" + Util.escapeXml(request.getContextPath() + action) + "\">\n");
    String query = request.getQueryString();
    String[] pairs = query == null ? new String[0] : query.split("&");
    for (int i = 0; i < pairs.length; i++) {
      String name = URLDecoder.decode(pairs[i].substring(0, Math.max(pairs[i].indexOf('='), 0)), "UTF-8");
      if (name.length() > 0 && !name.equals("part") && !name.equals("form") && action.indexOf(name + "=") < 0) {
        out.write("<input type=\"hidden\" name=\"" + Util.escapeXml(name) + "\" value=\"" + Util.escapeXml(request.getParameter(name)) + "\"/>\n");
      }
    }
    for (Iterator it = fields.iterator(); it.hasNext();) {
      String name = (String) it.next();
      Object value = form instanceof DynaActionForm ? ((DynaActionForm) form).getMap().get(name) : form == null ? null : PropertyUtils.getProperty(form, name);
      if (value == null || "".equals(value)) {
        value = request.getAttribute(name);
      }
      String type = name.toLowerCase().indexOf("pass") >= 0 ? "password" : "text";
      out.write("<p>" + Util.escapeXml(name) + " <input type=\"" + type + "\" name=\"" + Util.escapeXml(name) + "\" value=\""
          + Util.escapeXml(value == null || "password".equals(type) ? "" : String.valueOf(value)) + "\"/></p>\n");
    }
    out.write("<input type=\"submit\" value=\"Submit\"/>\n</form>\n");
  }
}
