/*
 * Renders an HTML block that lists power supplies: a heading taken from a message key, then a
 * displaytag table built from the collection named "ARRAY_POWER_SUPPLIES", ten rows per page, with
 * seven sortable columns and a custom row shown when the list is empty. _jspInit creates one
 * tag-handler pool per tag and attribute set, and _jspDestroy releases them. In between, each
 * request takes handlers from those pools, sets their attributes, runs doStartTag and doEndTag,
 * and hands each handler back with reuse. Every helper method returns true when its tag's doEndTag
 * answers SKIP_PAGE, and every caller then returns at once, so the rest of the page is not
 * written. The request attribute "url" becomes the table's request URI.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.net.URLEncoder;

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

public final class threepar_005farraypowersupply_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this static field, so it stays null and getDependants returns
   * null.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * A handler is taken with get and given back with reuse only after doEndTag returns normally; a
   * handler that hits SKIP_PAGE or an exception is not given back to its pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * The pools must exist before _jspService runs, because every helper dereferences them without a
   * null check.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releasing the pools here means no request may run after destroy; a later get on a released
   * pool is outside what this class handles.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Builds the page context, writes the static markup and tag output in document order, and always
   * releases the page context in finally, even after an early return.
   */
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
      // Arguments after request and response are error page URL (none), needs session (true),
      // buffer size 8192 and autoFlush (true), per the JspFactory contract.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer, because out is swapped for a BodyContent while the table body
      // is buffered; the catch block restores it from here.
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

// May be null when no earlier code set the attribute; the value is passed unchanged to
// setRequestURI below.
String url = (String)request.getAttribute("url");
String name = request.getParameter("name");
// A request without a name parameter leaves name null and skips the encoding.
if (name != null)
  name =  URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // The heading cell; a true result means SKIP_PAGE was requested, so nothing after it is
      // written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // The table handler has no parent tag and is taken from the pool keyed by its requestURI,
      // pagesize, name and id attributes.
      org.displaytag.tags.TableTag _jspx_th_display_table_2 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_2.setPageContext(_jspx_page_context);
      _jspx_th_display_table_2.setParent(null);
      // With ten rows per page, a list of 25 power supplies is shown as pages of 10, 10 and 5.
      _jspx_th_display_table_2.setPagesize(10);
      // The name is looked up as a scoped attribute to find the list of rows to display.
      _jspx_th_display_table_2.setName(new String("ARRAY_POWER_SUPPLIES"));
      _jspx_th_display_table_2.setRequestURI(url);
      // Each current row is published under "diskDriveProps", with its row number under
      // "diskDriveProps_rowNum".
      _jspx_th_display_table_2.setUid("diskDriveProps");
      int _jspx_eval_display_table_2 = _jspx_th_display_table_2.doStartTag();
      // SKIP_BODY means the body is not evaluated at all, so the property and column tags below
      // never run for this request.
      if (_jspx_eval_display_table_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        Object diskDriveProps = null;
        java.lang.Integer diskDriveProps_rowNum = null;
        // When the tag asks for buffering rather than EVAL_BODY_INCLUDE, out becomes a
        // BodyContent, and body text goes to the tag instead of the response.
        if (_jspx_eval_display_table_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_2.setBodyContent((BodyContent) out);
          _jspx_th_display_table_2.doInitBody();
        }
        // Row variables are read from the page context after doInitBody, so they reflect what the
        // table tag has just published.
        diskDriveProps = _jspx_page_context.findAttribute("diskDriveProps");
        diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
        // Each pass replays the setProperty and column tags. The table keeps looping for as long
        // as doAfterBody returns EVAL_BODY_AGAIN, and any other value ends the loop.
        do {
          out.write("\n\t\t\t");
          // Property tags come before the column tags in each pass, so the table has its settings
          // before the columns are registered.
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_5(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_7(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_8(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_9(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_10(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_11(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_12(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_13(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_14(_jspx_th_display_table_2, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // The table tag decides here whether another pass is needed. The row variables are then
          // refreshed for that pass.
          int evalDoAfterBody = _jspx_th_display_table_2.doAfterBody();
          diskDriveProps = (Object) _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("diskDriveProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Must mirror the pushBody above so that out again points at the enclosing writer before
        // doEndTag writes the finished table.
        if (_jspx_eval_display_table_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag writes the table. On SKIP_PAGE the method returns, and the handler is not given
      // back to its pool.
      if (_jspx_th_display_table_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return ;
      _jspx_tagPool_display_table_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_2);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns inside the try block.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading for the key "opstor.inventory.powersupply". It returns true only
   * when doEndTag requests SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer returned here is not used; the message tag writes through the page context
    // itself.
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.powersupply");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to "true", so the table frame still renders when the power supply
   * list has no entries.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    // The parent is the enclosing table handler, which lets the property tag find the table it
    // configures.
    _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_3.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_3.setValue("true");
    _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_th_display_setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Sets the css.table property to the class name "displaytable_th" for the rendered table
   * element.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row without a value attribute. The markup written in its body,
   * including a nested localized message, therefore becomes the property value, the row shown when
   * the list is empty.
   */
  private boolean _jspx_meth_display_setProperty_5(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    // Unlike the sibling helpers, this one keeps the writer, because it writes body markup itself.
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_5 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_5.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_setProperty_5.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_5 = _jspx_th_display_setProperty_5.doStartTag();
    if (_jspx_eval_display_setProperty_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // Body output is buffered when the tag requests it, so the markup below ends up in the tag's
      // BodyContent and not in the response.
      if (_jspx_eval_display_setProperty_5 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_5.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_5.doInitBody();
      }
      do {
        // The "{0}" in colspan is left for displaytag to fill with the table's column count, so
        // the message cell spans every column.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // On SKIP_PAGE this returns true straight away without popBody. The caller then returns
        // too, and the page ends.
        if (_jspx_meth_fmt_message_6(_jspx_th_display_setProperty_5, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the writer pushed above before doEndTag consumes the body and stores the
      // property.
      if (_jspx_eval_display_setProperty_5 != BodyTag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_5);
    return false;
  }

  /**
   * Writes the localized text for "opstor.inventory.3par.powersupply.list.emptymessage" inside the
   * empty-list row. Its parent is the property tag, not the table.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_display_setProperty_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_display_setProperty_5);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.3par.powersupply.list.emptymessage");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * First column: it shows each row's POWER_SUPPLY_NAME, titled by the "opstor.inventory.name"
   * key, and can be sorted. The column helpers run in this order on each body pass, which fixes
   * the column order.
   */
  private boolean _jspx_meth_display_column_7(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_7 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_7.setPageContext(_jspx_page_context);
    _jspx_th_display_column_7.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_7.setTitleKey("opstor.inventory.name");
    _jspx_th_display_column_7.setProperty("POWER_SUPPLY_NAME");
    // A sortable column lets the header link re-request the page through the table's request URI
    // with sort parameters.
    _jspx_th_display_column_7.setSortable(true);
    _jspx_th_display_column_7.doStartTag();
    if (_jspx_th_display_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_7);
    return false;
  }

  /**
   * Manufacturer column, read from the row property PS_MANUFACTURER.
   */
  private boolean _jspx_meth_display_column_8(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_8 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_8.setPageContext(_jspx_page_context);
    _jspx_th_display_column_8.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_8.setTitleKey("opstor.inventory.manufacturer");
    _jspx_th_display_column_8.setProperty("PS_MANUFACTURER");
    _jspx_th_display_column_8.setSortable(true);
    _jspx_th_display_column_8.doStartTag();
    if (_jspx_th_display_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_8);
    return false;
  }

  /**
   * Model column, read from the row property PS_MODEL.
   */
  private boolean _jspx_meth_display_column_9(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_9 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_9.setPageContext(_jspx_page_context);
    _jspx_th_display_column_9.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_9.setTitleKey("opstor.inventory.model");
    _jspx_th_display_column_9.setProperty("PS_MODEL");
    _jspx_th_display_column_9.setSortable(true);
    _jspx_th_display_column_9.doStartTag();
    if (_jspx_th_display_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_9);
    return false;
  }

  /**
   * Serial number column, read from the row property PS_SERIAL_NUMBER.
   */
  private boolean _jspx_meth_display_column_10(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_10 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_10.setPageContext(_jspx_page_context);
    _jspx_th_display_column_10.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_10.setTitleKey("opstor.inventory.serialnumber");
    _jspx_th_display_column_10.setProperty("PS_SERIAL_NUMBER");
    _jspx_th_display_column_10.setSortable(true);
    _jspx_th_display_column_10.doStartTag();
    if (_jspx_th_display_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_10);
    return false;
  }

  /**
   * Position column, read from the row property PS_POSITION.
   */
  private boolean _jspx_meth_display_column_11(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_11 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_11.setPageContext(_jspx_page_context);
    _jspx_th_display_column_11.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_11.setTitleKey("opstor.inventory.position");
    _jspx_th_display_column_11.setProperty("PS_POSITION");
    _jspx_th_display_column_11.setSortable(true);
    _jspx_th_display_column_11.doStartTag();
    if (_jspx_th_display_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_11);
    return false;
  }

  /**
   * AC status column, read from the row property PS_AC_STATUS and titled by its own message key.
   */
  private boolean _jspx_meth_display_column_12(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_12 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_12.setPageContext(_jspx_page_context);
    _jspx_th_display_column_12.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_12.setTitleKey("opstor.inventory.3par.cage.powersupply.ac.status");
    _jspx_th_display_column_12.setProperty("PS_AC_STATUS");
    _jspx_th_display_column_12.setSortable(true);
    _jspx_th_display_column_12.doStartTag();
    if (_jspx_th_display_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_12);
    return false;
  }

  /**
   * Overall status column, read from the row property PS_STATUS.
   */
  private boolean _jspx_meth_display_column_13(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_13 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_13.setPageContext(_jspx_page_context);
    _jspx_th_display_column_13.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_13.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_13.setProperty("PS_STATUS");
    _jspx_th_display_column_13.setSortable(true);
    _jspx_th_display_column_13.doStartTag();
    if (_jspx_th_display_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_13);
    return false;
  }

  /**
   * Last column: the cage type, read from the row property PS_CAGE_TYPE. Like the others, it
   * returns true only on SKIP_PAGE and otherwise gives its handler back to the shared column pool.
   */
  private boolean _jspx_meth_display_column_14(JspTag _jspx_th_display_table_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_14 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_14.setPageContext(_jspx_page_context);
    _jspx_th_display_column_14.setParent((Tag) _jspx_th_display_table_2);
    _jspx_th_display_column_14.setTitleKey("opstor.inventory.3par.cage.type");
    _jspx_th_display_column_14.setProperty("PS_CAGE_TYPE");
    _jspx_th_display_column_14.setSortable(true);
    _jspx_th_display_column_14.doStartTag();
    if (_jspx_th_display_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_14);
    return false;
  }
}
