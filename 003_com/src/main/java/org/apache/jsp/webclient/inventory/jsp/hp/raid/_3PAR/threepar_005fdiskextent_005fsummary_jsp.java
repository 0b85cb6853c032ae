/*
 * Renders an HTML panel listing disk extents in a paged, sortable table: a localized heading, then
 * one row per entry of the DISK_EXTENT list, each with a link to an extent detail page followed by
 * extent id, total capacity, consumable capacity and status columns. _jspInit builds one
 * tag-handler pool per distinct attribute set and _jspDestroy releases them. _jspService borrows
 * handlers from those pools, runs each through start, body and end in order, and returns it for
 * reuse. Each private _jspx_meth helper runs one nested tag and returns true when that tag asks to
 * skip the rest of the page, which makes its caller return at once. Row values reach the link
 * column through the page attribute named by the table's uid.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public final class threepar_005fdiskextent_005fsummary_jsp extends
    org.apache.jasper.runtime.HttpJspBase implements
    org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies everything else unchanged.
   * For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null in gives null out. The builder
   * starts at the input length and grows as entities lengthen the text.
   */
  private static String escapeHtml(String value) {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // The single quote is escaped too, so the result can sit inside either double- or
      // single-quoted attribute values.
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Each pool holds handlers for one tag with one exact attribute set, and tags with the same set
   * share a pool: both setProperty tags with name and value use one pool, and the four property
   * columns all draw from the column_title_property_sortable pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_displaytag_table_pagesize_name_requestURI_uid;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_displaytag_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_displaytag_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_displaytag_column_title_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_displaytag_column_title_property_sortable;

  /**
   * Runs before requests are served; every pool must exist by then because _jspService and the
   * helpers call get and reuse on them without null checks.
   */
  public void _jspInit() {
    _jspx_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_displaytag_table_pagesize_name_requestURI_uid = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_displaytag_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_displaytag_setProperty_name = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_displaytag_column_title_sortable = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_displaytag_column_title_property_sortable = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
  }

  /**
   * Gives back the handlers held by all six pools when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_fmt_message_key.release();
    _jspx_displaytag_table_pagesize_name_requestURI_uid.release();
    _jspx_displaytag_setProperty_value_name.release();
    _jspx_displaytag_setProperty_name.release();
    _jspx_displaytag_column_title_sortable.release();
    _jspx_displaytag_column_title_property_sortable.release();
  }

  /**
   * Writes the heading and the table for one request. Each tag runs start tag, an optional body
   * loop and end tag. Its handler goes back to the pool only when the end tag did not return
   * SKIP_PAGE.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session and an 8192-character buffer with autoflush, so up to that much output
      // can still be discarded by the error handling below.
      pageContext = _jspxFactory
          .getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

      // initializing the variables
      String url = (String) request.getAttribute("url");

      String name = request.getParameter("name");
      // A request without a "name" parameter gives an empty name. The encoded value is later printed
      // into the href without further escaping.
      name = (name == null) ? "" : URLEncoder.encode(name);

      out
          .write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // A true result means the heading's message tag ended with SKIP_PAGE; returning here leaves
      // the table unwritten, while the finally block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // displaytag:table
      org.displaytag.tags.TableTag _jspx_th_displaytag_table_0 = (org.displaytag.tags.TableTag) _jspx_displaytag_table_pagesize_name_requestURI_uid
          .get(org.displaytag.tags.TableTag.class);
      _jspx_th_displaytag_table_0.setPageContext(_jspx_page_context);
      _jspx_th_displaytag_table_0.setParent(null);
      // /displaytag:table
      _jspx_th_displaytag_table_0.setPagesize(10);
      // /displaytag:table
      _jspx_th_displaytag_table_0.setName(new String("DISK_EXTENT"));
      // /displaytag:table
      _jspx_th_displaytag_table_0.setRequestURI(url);
      // /displaytag:table
      _jspx_th_displaytag_table_0.setUid("diskDriveProps");
      int _jspx_eval_displaytag_table_0 = _jspx_th_displaytag_table_0.doStartTag();
      if (_jspx_eval_displaytag_table_0 != Tag.SKIP_BODY) {
        Object diskDriveProps = null;
        java.lang.Integer diskDriveProps_rowNum = null;
        // Any start result other than EVAL_BODY_INCLUDE means buffered evaluation. Body output
        // then goes into a BodyContent pushed in place of out. popBody after the loop must restore
        // the outer writer, or later text would land in the tag's buffer.
        if (_jspx_eval_displaytag_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_displaytag_table_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_displaytag_table_0.doInitBody();
        }
        // Picks up the first row before the first pass; later rows are read again after each
        // doAfterBody below.
        diskDriveProps = (Object) _jspx_page_context.findAttribute("diskDriveProps");
        diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context
            .findAttribute("diskDriveProps_rowNum");
        // One pass per row: the three setProperty helpers and all five column tags run on every
        // pass, and the table collects their settings and cell output.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_logic_empty_0(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_logic_css_0(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_logic_empty_row_0(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // displaytag:column
          org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_0 = (org.displaytag.tags.ColumnTag) _jspx_displaytag_column_title_sortable
              .get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_displaytag_column_0.setPageContext(_jspx_page_context);
          _jspx_th_displaytag_column_0.setParent(_jspx_th_displaytag_table_0);
          // /displaytag:column
          _jspx_th_displaytag_column_0.setTitleKey("opstor.inventory.id");
          // /displaytag:column
          _jspx_th_displaytag_column_0.setSortable(true);
          int _jspx_eval_displaytag_column_0 = _jspx_th_displaytag_column_0.doStartTag();
          if (_jspx_eval_displaytag_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_displaytag_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_displaytag_column_0
                  .setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_displaytag_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

              // The row must be a Properties object. Any other type throws ClassCastException and
              // a null row throws NullPointerException, both of which end in the catch block
              // below. A missing key gives null, which escapeHtml passes on and print writes as
              // the text null.
              Properties diskDriveObj = (Properties) diskDriveProps;
              String extentId, diskId;
              diskId = diskDriveObj.getProperty("DISK_ID");
              extentId = diskDriveObj.getProperty("EXTENT_ID");

              // The disk and extent ids are entity-escaped so a quote or angle bracket in them
              // cannot end the href attribute early; for example an extent id of 7"x is written as
              // 7&quot;x.
              out
                  .write("\n\t\t\t<a href=\"threeparraid_diskextent_detail.do?method=extentDetailPage&name=");
              out.print(name);
              out.write("&diskDeviceId=");
              out.print(escapeHtml(diskId));
              out.write("&extentId=");
              out.print(escapeHtml(extentId));
              out.write('"');
              out.write('>');
              out.print(escapeHtml(extentId));
              out.write("</a>\n\t\t\t");
              // The column body runs again only while the column tag answers EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_displaytag_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_displaytag_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the column handler is not returned to its pool and the whole page stops
          // with the table unfinished.
          if (_jspx_th_displaytag_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_displaytag_column_title_sortable.reuse(_jspx_th_displaytag_column_0);
          out.write("\n\t\t\t");
          // The remaining four columns take their cell text from the row's EXTENT_ID,
          // TOTAL_CAPACITY, CONSUMABLE_CAPACITY and STATUS properties; the order of these calls is
          // the column order on screen.
          if (_jspx_meth_displaytag_column_2(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displaytag_column_3(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displaytag_column_4(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_displaytag_column_5(_jspx_th_displaytag_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // The row attributes are read again after doAfterBody, so the next pass sees whichever
          // row the table has placed under diskDriveProps rather than the previous one.
          int evalDoAfterBody = _jspx_th_displaytag_table_0.doAfterBody();
          diskDriveProps = (Object) _jspx_page_context.findAttribute("diskDriveProps");
          diskDriveProps_rowNum = (java.lang.Integer) _jspx_page_context
              .findAttribute("diskDriveProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_displaytag_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The end tag runs once after all row passes; SKIP_PAGE here stops the page before the
      // closing HTML is written.
      if (_jspx_th_displaytag_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_displaytag_table_pagesize_name_requestURI_uid.reuse(_jspx_th_displaytag_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Discards output still in the buffer so the error handling does not follow a half-written
        // table; anything already flushed past the 8192-character buffer stays sent.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns taken on SKIP_PAGE.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading for key opstor.inventory.disk.extents. Returns true only when the
   * end tag returns SKIP_PAGE, and the handler goes back to its pool only on the false path.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_fmt_message_key
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    // /fmt:message
    _jspx_th_fmt_message_0.setKey("opstor.inventory.disk.extents");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table option basic.empty.showtable to true, so the table still renders with its
   * column headings when DISK_EXTENT has no rows.
   */
  private boolean _jspx_meth_logic_empty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytag_setProperty_value_name
        .get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_0
        .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:setProperty
    _jspx_th_displaytag_setProperty_0.setName("basic.empty.showtable");
    // /displaytag:setProperty
    _jspx_th_displaytag_setProperty_0.setValue("true");
    int _jspx_eval_displaytag_setProperty_0 = _jspx_th_displaytag_setProperty_0.doStartTag();
    if (_jspx_th_displaytag_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_0);
    return false;
  }

  /**
   * Sets the table option css.table to displaytable_th, giving the rendered table that style
   * class.
   */
  private boolean _jspx_meth_logic_css_0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytag_setProperty_value_name
        .get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_1
        .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:setProperty
    _jspx_th_displaytag_setProperty_1.setName("css.table");
    // /displaytag:setProperty
    _jspx_th_displaytag_setProperty_1.setValue("displaytable_th");
    int _jspx_eval_displaytag_setProperty_1 = _jspx_th_displaytag_setProperty_1.doStartTag();
    if (_jspx_th_displaytag_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_setProperty_value_name.reuse(_jspx_th_displaytag_setProperty_1);
    return false;
  }

  /**
   * Supplies the row shown when the list is empty. Its text comes from the tag body instead of a
   * value attribute, which is why it uses its own pool keyed on name alone. Like the other
   * helpers, it returns true only when a tag asked to skip the page.
   */
  private boolean _jspx_meth_logic_empty_row_0(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_displaytag_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_displaytag_setProperty_name
        .get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_displaytag_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_setProperty_2
        .setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:setProperty
    _jspx_th_displaytag_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_displaytag_setProperty_2 = _jspx_th_displaytag_setProperty_2.doStartTag();
    if (_jspx_eval_displaytag_setProperty_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_displaytag_setProperty_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_displaytag_setProperty_2
            .setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_displaytag_setProperty_2.doInitBody();
      }
      do {
        // The {0} in colspan is written literally as part of the body text. The error icon and
        // message sit in a nested table inside that single row.
        out
            .write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A true result from the nested message is passed straight up, so SKIP_PAGE inside this
        // body also stops _jspService.
        if (_jspx_meth_fmt_message_1(_jspx_th_displaytag_setProperty_2, _jspx_page_context))
          return true;
        out
            .write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_displaytag_setProperty_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the outer writer after buffered evaluation, pairing with the pushBody above.
      if (_jspx_eval_displaytag_setProperty_2 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_displaytag_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_setProperty_name.reuse(_jspx_th_displaytag_setProperty_2);
    return false;
  }

  /**
   * Writes the empty-list text for key opstor.inventory.diskextentlist.emptymessage. Its parent is
   * the setProperty tag, so the text becomes part of that tag's body.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_setProperty_2,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_fmt_message_key
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_setProperty_2);
    // /fmt:message
    _jspx_th_fmt_message_1.setKey("opstor.inventory.diskextentlist.emptymessage");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Declares a sortable column showing the row's EXTENT_ID property. The tag has no body, so only
   * its start and end tags run.
   */
  private boolean _jspx_meth_displaytag_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_2 = (org.displaytag.tags.ColumnTag) _jspx_displaytag_column_title_property_sortable
        .get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_2.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:column
    _jspx_th_displaytag_column_2.setTitleKey("opstor.inventory.extent.id");
    // /displaytag:column
    _jspx_th_displaytag_column_2.setProperty("EXTENT_ID");
    // /displaytag:column
    _jspx_th_displaytag_column_2.setSortable(true);
    int _jspx_eval_displaytag_column_2 = _jspx_th_displaytag_column_2.doStartTag();
    if (_jspx_th_displaytag_column_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_column_title_property_sortable.reuse(_jspx_th_displaytag_column_2);
    return false;
  }

  /**
   * Declares a sortable column showing the row's TOTAL_CAPACITY property under the totalcapacity
   * title key.
   */
  private boolean _jspx_meth_displaytag_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_3 = (org.displaytag.tags.ColumnTag) _jspx_displaytag_column_title_property_sortable
        .get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_3.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:column
    _jspx_th_displaytag_column_3.setTitleKey("opstor.inventory.totalcapacity");
    // /displaytag:column
    _jspx_th_displaytag_column_3.setProperty("TOTAL_CAPACITY");
    // /displaytag:column
    _jspx_th_displaytag_column_3.setSortable(true);
    int _jspx_eval_displaytag_column_3 = _jspx_th_displaytag_column_3.doStartTag();
    if (_jspx_th_displaytag_column_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_column_title_property_sortable.reuse(_jspx_th_displaytag_column_3);
    return false;
  }

  /**
   * Declares a sortable column showing the row's CONSUMABLE_CAPACITY property under the
   * consumablecapacity title key.
   */
  private boolean _jspx_meth_displaytag_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_4 = (org.displaytag.tags.ColumnTag) _jspx_displaytag_column_title_property_sortable
        .get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_4.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:column
    _jspx_th_displaytag_column_4.setTitleKey("opstor.inventory.consumablecapacity");
    // /displaytag:column
    _jspx_th_displaytag_column_4.setProperty("CONSUMABLE_CAPACITY");
    // /displaytag:column
    _jspx_th_displaytag_column_4.setSortable(true);
    int _jspx_eval_displaytag_column_4 = _jspx_th_displaytag_column_4.doStartTag();
    if (_jspx_th_displaytag_column_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_column_title_property_sortable.reuse(_jspx_th_displaytag_column_4);
    return false;
  }

  /**
   * Declares a sortable column showing the row's STATUS property. It is the last column on screen
   * because _jspService calls it last.
   */
  private boolean _jspx_meth_displaytag_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_displaytag_table_0,
      javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // displaytag:column
    org.displaytag.tags.ColumnTag _jspx_th_displaytag_column_5 = (org.displaytag.tags.ColumnTag) _jspx_displaytag_column_title_property_sortable
        .get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_displaytag_column_5.setPageContext(_jspx_page_context);
    _jspx_th_displaytag_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_displaytag_table_0);
    // /displaytag:column
    _jspx_th_displaytag_column_5.setTitleKey("opstor.inventory.status");
    // /displaytag:column
    _jspx_th_displaytag_column_5.setProperty("STATUS");
    // /displaytag:column
    _jspx_th_displaytag_column_5.setSortable(true);
    int _jspx_eval_displaytag_column_5 = _jspx_th_displaytag_column_5.doStartTag();
    if (_jspx_th_displaytag_column_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_displaytag_column_title_property_sortable.reuse(_jspx_th_displaytag_column_5);
    return false;
  }
}
