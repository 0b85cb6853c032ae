/*
 * Renders the power-supply list for one named device. It reads the "name" request parameter and
 * writes an HTML form whose post target carries that name. Inside the form it drives a displaytag
 * table over the "psList" attribute. The table gets five setProperty children for paging labels,
 * empty-list behaviour and CSS class, and three sortable columns bound to PS_NAME, PS_STATE and
 * PS_FAN_STATUS. Tag handler pools are built in _jspInit, drawn from and returned to during each
 * request, and released in _jspDestroy.
 */
package org.apache.jsp.webclient.inventory.jsp.equallogic.raid;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class equallogicraid_005fpsinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

private static java.util.Vector _jspx_dependants;
  /**
   * There is one pool per tag kind and attribute set. A handler taken with get goes back with
   * reuse only after its doEndTag has run, so a later request can take the same instance and
   * overwrite its attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id_decorator;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * _jspService calls get on these three pools without null checks, so they must be created here
   * before the first request is served.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_requestURI_name_id_decorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by all three pools. After this the pools must not be used, so no
   * request may run past this point.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_requestURI_name_id_decorator.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  // Escapes text for use inside an HTML attribute value.
  private static String escapeHtml(String value) {
    // A null value passes straight through, and JspWriter.print writes a null String as the text
    // "null". A request without a name parameter therefore yields an action ending in
    // "name=null&update=ps".
    if (value == null)
      return null;
    // The initial capacity is only the input length, so the builder grows when characters expand.
    // For example, "a&b" (3 chars) becomes "a&amp;b" (7 chars).
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each character is handled on its own, so "<b>" becomes "&lt;b&gt;" and characters outside
      // these five are copied unchanged.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments give no error page, join the session, and use an 8192-character buffer with
      // autoflush. Because the buffer size is non-zero, the catch block can discard output that
      // has not yet been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("<!--$Id$-->");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
out.write("\n");
		// This is null when the parameter is absent; the value is only written into the form
		// action below.
		String name=request.getParameter("name");
out.write("\n");
out.write("\n");
// The name goes between method=psPage and update=ps. It passes through escapeHtml, so a double
// quote in it is written as &quot; and does not close the action attribute.
out.write("<form action=\"/equallogicraid_powersupply.do?method=psPage&name=");
out.print(escapeHtml(name));
out.write("&update=ps\" method=\"post\">\n");
out.write("<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
out.write("\n");
out.write("\n");
out.write("<tr><td class=\"bottomborder\" colspan=\"3\"><fmt:message key=\"opstor.inventory.rhs.powersupply\"/></td></tr>\n");
out.write("<tr><td colspan=\"3\" height=\"5\"></td></tr>\n");
out.write("<tr>\n");
out.write("<td valign=\"top\" colspan=\"3\">\n");
out.write("\n");
// The handler comes from the pool and must be handed back with reuse after doEndTag. The name
// "psList" selects the attribute holding the rows. The uid makes the table publish the current row
// as "psList" and its index as "psList_rowNum", which the loop below reads back.
org.displaytag.tags.TableTag _jspx_th_displaytag_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_id_decorator.get(org.displaytag.tags.TableTag.class);
_jspx_th_displaytag_table_0.setPageContext(_jspx_page_context);
_jspx_th_displaytag_table_0.setParent(null);
_jspx_th_displaytag_table_0.setName(new String("psList"));
// Sort and paging links that the table renders point at this path, not at the form's action.
_jspx_th_displaytag_table_0.setRequestURI("/equallogicraid.do");
_jspx_th_displaytag_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
_jspx_th_displaytag_table_0.setUid("psList");
int _jspx_eval_displaytag_table_0 = _jspx_th_displaytag_table_0.doStartTag();
// SKIP_BODY skips the body entirely. EVAL_BODY_INCLUDE writes the body straight to the current
// writer. Any other result pushes a BodyContent so the table receives the body output, and that
// BodyContent is popped after the loop.
if (_jspx_eval_displaytag_table_0 != Tag.SKIP_BODY) {
  Object psList = null;
  if (_jspx_eval_displaytag_table_0 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    _jspx_th_displaytag_table_0.setBodyContent((BodyContent) out);
    _jspx_th_displaytag_table_0.doInitBody();
  }
  // Read after doInitBody so the values reflect the row the table exposes on the first pass.
  psList = _jspx_page_context.findAttribute("psList");
  Integer psList_rowNum = (Integer) _jspx_page_context.findAttribute("psList_rowNum");
  // Each pass re-runs every setProperty and column child against the table. The loop ends as soon
  // as doAfterBody returns anything other than EVAL_BODY_AGAIN.
  do {
out.write('\n');
    // The helpers return true only when a child's doEndTag returned SKIP_PAGE. The method then
    // returns at once, and the finally block still releases the page context.
    if (_jspx_meth_displaytag_setProperty_0((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_setProperty_1((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_setProperty_2((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_setProperty_3((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_setProperty_4((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_column_0((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_column_1((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    if (_jspx_meth_displaytag_column_2((JspTag)_jspx_th_displaytag_table_0, _jspx_page_context))
      return;
out.write('\n');
    int evalDoAfterBody = _jspx_th_displaytag_table_0.doAfterBody();
    // Re-read after doAfterBody because the table may have advanced to another row and replaced
    // both attributes.
    psList = _jspx_page_context.findAttribute("psList");
    psList_rowNum = (Integer) _jspx_page_context.findAttribute("psList_rowNum");
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  // This must pair with the pushBody above so that out again refers to the enclosing writer before
  // the closing HTML is written.
  if (_jspx_eval_displaytag_table_0 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
// SKIP_PAGE from the table ends the response here, without the closing table and form tags and
// without returning the handler to its pool.
if (_jspx_th_displaytag_table_0.doEndTag() == Tag.SKIP_PAGE)
  return;
_jspx_tagPool_display_table_requestURI_name_id_decorator.reuse(_jspx_th_displaytag_table_0);
out.write("\n");
out.write("</td>\n");
out.write("</tr>\n");
out.write("</table>\n");
out.write("</form>\n");
    } catch (Throwable t) {
      // A SkipPageException is dropped silently. For any other throwable, out is reset to the
      // original writer because a pushed BodyContent may still be current. Its unflushed buffer is
      // then cleared, so half-written HTML is not sent ahead of the error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns for SKIP_PAGE, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Each setProperty helper follows the same sequence: take a handler from the pool, make the
   * table its parent so the property is applied to that table, then run start and end. It returns
   * true only on SKIP_PAGE, in which case the handler is not reused. The writer fetched first is
   * not used.
   */
  private boolean _jspx_meth_displaytag_setProperty_0(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_0.setParent((Tag) _jspx_th_displaytag_table_0);
    // Singular label for the paging banner; the next helper sets the plural label to the same
    // text.
    _jspx_th_displaytag_setProperty_0.setName("paging.banner.item_name");
    _jspx_th_displaytag_setProperty_0.setValue("Power Supply");
    _jspx_th_displaytag_setProperty_0.doStartTag();
    if (_jspx_th_displaytag_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_0);
    return false;
  }

  /**
   * Same sequence as the helper above, for the plural banner label.
   */
  private boolean _jspx_meth_displaytag_setProperty_1(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_1.setParent((Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_setProperty_1.setName("paging.banner.items_name");
    _jspx_th_displaytag_setProperty_1.setValue("Power Supply");
    _jspx_th_displaytag_setProperty_1.doStartTag();
    if (_jspx_th_displaytag_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_1);
    return false;
  }

  /**
   * Same sequence as the helpers above, with a property that controls how an empty list is shown.
   */
  private boolean _jspx_meth_displaytag_setProperty_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_2.setParent((Tag) _jspx_th_displaytag_table_0);
    // With "true" the table and its headers are rendered even when psList has no rows.
    _jspx_th_displaytag_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_displaytag_setProperty_2.setValue("true");
    _jspx_th_displaytag_setProperty_2.doStartTag();
    if (_jspx_th_displaytag_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_2);
    return false;
  }

  /**
   * Same sequence as the helpers above; this property supplies the text shown when the list is
   * empty.
   */
  private boolean _jspx_meth_displaytag_setProperty_3(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_3.setParent((Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_setProperty_3.setName("basic.msg.empty_list");
    _jspx_th_displaytag_setProperty_3.setValue("<fmt:message key='opstor.inventory.equallogic.ps.nopowersupply'/>");
    _jspx_th_displaytag_setProperty_3.doStartTag();
    if (_jspx_th_displaytag_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_3);
    return false;
  }

  /**
   * Same sequence as the helpers above, for the table's CSS class.
   */
  private boolean _jspx_meth_displaytag_setProperty_4(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_4.setParent((Tag) _jspx_th_displaytag_table_0);
    // The table element is rendered with the class "displaytable_th".
    _jspx_th_displaytag_setProperty_4.setName("css.table");
    _jspx_th_displaytag_setProperty_4.setValue("displaytable_th");
    _jspx_th_displaytag_setProperty_4.doStartTag();
    if (_jspx_th_displaytag_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_4);
    return false;
  }

  /**
   * Each column helper binds one row property and takes its header text from a resource key. It
   * marks the column sortable with header class "sortable" and returns true only on SKIP_PAGE. The
   * three column helpers run in the order name, state, fan status, which is the left-to-right
   * column order.
   */
  private boolean _jspx_meth_displaytag_column_0(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_0.setParent((Tag) _jspx_th_displaytag_table_0);
    // For each row, the value shown in this column is read from the row object under the property
    // PS_NAME.
    _jspx_th_displaytag_column_0.setProperty("PS_NAME");
    _jspx_th_displaytag_column_0.setTitleKey("opstor.inventory.equallogic.ps.name");
    _jspx_th_displaytag_column_0.setSortable(true);
    _jspx_th_displaytag_column_0.setHeaderClass("sortable");
    _jspx_th_displaytag_column_0.doStartTag();
    if (_jspx_th_displaytag_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_displaytag_column_0);
    return false;
  }

  /**
   * Second column: the state of each power supply, sortable like the first.
   */
  private boolean _jspx_meth_displaytag_column_1(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_1.setParent((Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_column_1.setProperty("PS_STATE");
    _jspx_th_displaytag_column_1.setTitleKey("opstor.inventory.equallogic.ps.state");
    _jspx_th_displaytag_column_1.setSortable(true);
    _jspx_th_displaytag_column_1.setHeaderClass("sortable");
    _jspx_th_displaytag_column_1.doStartTag();
    if (_jspx_th_displaytag_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_displaytag_column_1);
    return false;
  }

  /**
   * Third and last column: fan status, returned to the same pool as the other two columns.
   */
  private boolean _jspx_meth_displaytag_column_2(JspTag _jspx_th_displaytag_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_2.setParent((Tag) _jspx_th_displaytag_table_0);
    _jspx_th_displaytag_column_2.setProperty("PS_FAN_STATUS");
    _jspx_th_displaytag_column_2.setTitleKey("opstor.inventory.equallogic.ps.fanstatus");
    _jspx_th_displaytag_column_2.setSortable(true);
    _jspx_th_displaytag_column_2.setHeaderClass("sortable");
    _jspx_th_displaytag_column_2.doStartTag();
    if (_jspx_th_displaytag_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_displaytag_column_2);
    return false;
  }
}
