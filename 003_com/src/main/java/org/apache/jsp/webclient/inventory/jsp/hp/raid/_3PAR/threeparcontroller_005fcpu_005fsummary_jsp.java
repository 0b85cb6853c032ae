/*
 * Renders a CPU summary for a storage controller as an HTML page: a localized heading followed by
 * a displaytag table with one row per CPU. The row list is found under the name CPU_LIST, and each
 * row is a java.util.Properties object holding CPU_ID, CPU_NAME and CPU_STATUS. _jspService drives
 * the whole render, and each nested tag is run by a private helper that returns true when the tag
 * asks to skip the rest of the page. Tag handlers come from per-attribute-set pools that _jspInit
 * creates and _jspDestroy releases, so those two must bracket every request.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

import java.net.URLEncoder;
import java.util.Properties;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public final class threeparcontroller_005fcpu_005fsummary_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool hands out handlers for one tag used with one fixed set of attributes; a handler
   * taken with get is given back with reuse only after its doEndTag returned something other than
   * SKIP_PAGE.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request; every pool used by _jspService and the helpers must exist by
   * then, or the first get call fails with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees every pooled handler when the servlet is taken out of service; all six pools created in
   * _jspInit are released here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Writes the page in document order: heading, then the table whose body runs once per row, then
   * the closing markup. Any helper or doEndTag returning SKIP_PAGE ends the method at once, and
   * all other failures go to the catch block below.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments give no error page, session support, an 8192-character buffer and
      // auto-flush, so output reaches the client only once the buffer fills or the page context is
      // released.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");
// The url attribute becomes the table's request URI, which displaytag uses when it builds sorting
// links; the name parameter is only echoed into each CPU detail link.
String url = (String)request.getAttribute("url");
				String name = request.getParameter("name");

				// A missing parameter becomes an empty string, so links end in "name=&cpuId=...";
				// otherwise the value is form-encoded, e.g. "node 1" becomes "node+1".
				name = (name == null) ? "" : URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // Writes the localized text for opstor.inventory.cpu as the heading cell.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_id.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // CPU_LIST is the name the table tag uses to look up its row list, and uid cpuProps is the
      // attribute name under which each current row and its row number are exposed.
      _jspx_th_display_table_0.setName(new String("CPU_LIST"));
      _jspx_th_display_table_0.setRequestURI(url);
      _jspx_th_display_table_0.setUid("cpuProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // With SKIP_BODY no row markup is produced here and control goes straight to doEndTag.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object cpuProps = null;
        java.lang.Integer cpuProps_rowNum = null;
        // Unless the tag asks for direct inclusion, the body is written into a pushed BodyContent
        // so the table tag can collect it; the matching popBody restores the page writer
        // afterwards.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The current row is re-read from the page context because the table tag publishes it
        // during doStartTag and doInitBody.
        cpuProps = _jspx_page_context.findAttribute("cpuProps");
        cpuProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("cpuProps_rowNum");
        // One pass per row: the setProperty tags and both columns run again each time, and the
        // loop continues only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.name");
          _jspx_th_display_column_0.setSortable(true);
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              out.write("\n\t\t\t");

					// Each row must be a Properties object, or the cast throws and the page goes
					// to the catch block; a missing key yields null, which the writer prints as
					// the text "null".
					Properties props = (Properties)cpuProps;
					String cpuId = props.getProperty("CPU_ID");
					String cpuName = props.getProperty("CPU_NAME");

        // The link carries the encoded node name and the CPU id, and the CPU name is its visible
        // text; both property values are printed exactly as stored.
        out.write("\n\t\t\t<a href=\"threeparraidcontroller_cpudetail.do?method=nodeCPUDetail&name=");
        out.print(name);
        out.write("&cpuId=");
        out.print(cpuId);
        out.write('"');
        out.write('>');
        out.print(cpuName);
        out.write("</a>\n\t\t\t");
              // The column body normally runs once per row, repeating only if the column tag
              // returns EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the method returns before reuse, so this handler is not returned to its
          // pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable.reuse(_jspx_th_display_column_0);
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          // Moving to the next row changes the published cpuProps attributes, so they are fetched
          // again before the next pass.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          cpuProps = _jspx_page_context.findAttribute("cpuProps");
          cpuProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("cpuProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag is where the table tag emits the finished table from what the body passes
      // collected.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_name_id.reuse(_jspx_th_display_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns on SKIP_PAGE, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the heading text for key opstor.inventory.cpu as a top-level tag; returns true only
   * when the message tag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.cpu");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets basic.empty.showtable to true for the enclosing table, so an empty row list still renders
   * the table with its header instead of nothing.
   */
  private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets the css.table property of the enclosing table to displaytable_th.
   */
  private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("css.table");
    _jspx_th_display_setProperty_1.setValue("displaytable_th");
    _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row for the enclosing table, taking the value from this tag's body
   * rather than an attribute; the body is an error-style message row holding the localized
   * empty-list text.
   */
  private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_eval_display_setProperty_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_2 != Tag.EVAL_BODY_INCLUDE) {
        // The body is redirected into a BodyContent so the markup written below, including the
        // nested message, becomes the property value instead of page output.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_2.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_2.doInitBody();
      }
      do {
        // The {0} in colspan is written literally into the property value and is not filled in by
        // this code.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A true result from the nested message is passed straight up so the caller can end the
        // page.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_2 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Writes the text for opstor.inventory.cpulist.empty to the current writer, which during
   * setProperty_2 is that tag's pushed body, so the text lands in the empty-list message.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_2);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.cpulist.empty");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Adds a sortable status column whose cell value the column tag reads from each row through its
   * CPU_STATUS property, with no body markup.
   */
  private boolean _jspx_meth_display_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_1.setProperty("CPU_STATUS");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }
}
