/*
 * Serves an HTML fragment holding a paged, sortable displaytag table of the object named
 * latestDevices, with one column for name and one for severity. The tag handler pools are built
 * once in _jspInit, borrowed from and returned on every request by _jspService, and released in
 * _jspDestroy, so they are state shared across requests for the servlet's whole life. Every tag
 * follows the same order: take it from a pool, set the page context and parent, set its
 * attributes, call doStartTag, run an optional body loop, call doEndTag, then return it to the
 * pool. Nested setProperty tags configure the table's paging banner, empty-list row and CSS before
 * the two column tags declare its columns.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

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
import javax.servlet.jsp.tagext.Tag;

/**
 * Extends the Jasper page base, which calls _jspInit once, _jspService for each request and
 * _jspDestroy on unload.
 */
public final class inventory_005fdetails_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each tag and attribute combination has its own pool, so a pooled handler is only handed to
   * tags with the same attribute set; setProperty tags with a name alone and those with a name and
   * a value draw from separate pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_property_headerClass;

  public void _jspInit() {
    // Every pool is built from the servlet config, and all of them must exist before the first
    // request because _jspService calls get on them without null checks.
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    // Releasing a pool releases the handlers it still holds, so the pools must not be used after
    // this.
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_property_headerClass.release();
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
      // The arguments give no error page URL, require a session, set an 8 KB output buffer and
      // turn auto-flush on. Output that is still in the buffer when an error occurs can be
      // discarded by clearBuffer in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page-level writer because out is replaced by BodyContent writers while
      // tag bodies are buffered, and the catch block needs the original writer.
      _jspx_out = out;

out.write("<!--$Id$-->\n\n\n   \n\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // The table looks up the collection under this name through the page context. A pagesize of
      // 10 splits it into pages, so 25 items give pages of 10, 10 and 5. Paging and sorting links
      // target home.do, and sort "list" sorts the whole list rather than only the current page.
      _jspx_th_display_table_0.setName("latestDevices");
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setRequestURI("home.do");
      _jspx_th_display_table_0.setSort("list");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY leaves the nested property and column tags unrun, and EVAL_BODY_INCLUDE writes
      // the body straight to the current writer. Any other result buffers the body in a
      // BodyContent pushed here, which must be popped after the loop, or all later output would
      // land in the tag's buffer.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The body runs again each time doAfterBody returns EVAL_BODY_AGAIN, and the loop stops on
        // any other result.
        do {
          out.write(' ');
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
          // The parent is the table, so the property tag can reach its enclosing table through
          // getParent.
          _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
          int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
          if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE) {
              // When the body is buffered, the localized text written by the fmt:message below
              // goes into this tag's BodyContent rather than onto the page.
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_0.doInitBody();
            }
            do {
              out.write('\n');
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_display_setProperty_0);
              // The key is resolved against the active localization context, and the text is
              // written to the current out, which at this point is the property tag's writer.
              _jspx_th_fmt_message_0.setKey("opstor.inventory.device");
              _jspx_th_fmt_message_0.doStartTag();
              // A SKIP_PAGE result from any doEndTag ends the request at once, and the finally
              // block still releases the page context.
              if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
                return;
              // The handler goes back to the pool only after its doEndTag, ready for the next tag
              // with the same attributes.
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // The body is popped only when one was pushed, which restores out to the writer the
            // table body was using.
            if (_jspx_eval_display_setProperty_0 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
          // items_name is the plural counterpart of item_name and is filled from the same message
          // key.
          _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
          int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
          if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_1.doInitBody();
            }
            do {
              out.write('\n');
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_1);
              _jspx_th_fmt_message_1.setKey("opstor.inventory.device");
              _jspx_th_fmt_message_1.doStartTag();
              if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_1 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
          // The value is given as an attribute, so this tag has no body and takes the short start
          // and end path without pushBody.
          _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
          _jspx_th_display_setProperty_2.setValue("true");
          _jspx_th_display_setProperty_2.doStartTag();
          if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
          out.write(' ');
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
          int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
          if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_3 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_3.doInitBody();
            }
            do {
              // This is the markup for the row shown when the list is empty. The {0} in colspan is
              // written literally and is left for the table tag's message formatting.
              out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_3);
              // The localized empty-list text sits between the error image cell and the closing
              // markup written after it.
              _jspx_th_fmt_message_2.setKey("opstor.inventory.devicelist.emptymessage");
              _jspx_th_fmt_message_2.doStartTag();
              if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
              out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
              int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_3 != BodyTag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
          // This sets the CSS class name applied to the table itself.
          _jspx_th_display_setProperty_4.setName("css.table");
          _jspx_th_display_setProperty_4.setValue("displaytable_th");
          _jspx_th_display_setProperty_4.doStartTag();
          if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_5 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_5.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_5.setParent((Tag) _jspx_th_display_table_0);
          // These two settings pass fixed English words through the value attribute and use the
          // name-and-value pool, unlike the message-based settings above.
          _jspx_th_display_setProperty_5.setName("paging.banner.item_name");
          _jspx_th_display_setProperty_5.setValue("device");
          _jspx_th_display_setProperty_5.doStartTag();
          if (_jspx_th_display_setProperty_5.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_5);
          out.write('\n');
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_6 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_6.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_6.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_6.setName("paging.banner.items_name");
          _jspx_th_display_setProperty_6.setValue("devices");
          _jspx_th_display_setProperty_6.doStartTag();
          if (_jspx_th_display_setProperty_6.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_6);
          out.write(' ');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
          // The property names the bean property read from each row item, titleKey is a message
          // key for the header text, and headerClass only sets the header cell's CSS class.
          _jspx_th_display_column_0.setProperty("nameType");
          _jspx_th_display_column_0.setTitleKey("opstor.home.inv_det_name");
          _jspx_th_display_column_0.setHeaderClass("sortable");
          _jspx_th_display_column_0.doStartTag();
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_property_headerClass.reuse(_jspx_th_display_column_0);
          out.write(' ');
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
          // The second column reads severity from each item and takes its header from its own
          // message key.
          _jspx_th_display_column_1.setProperty("severity");
          _jspx_th_display_column_1.setTitleKey("opstor.home.inv_det_status");
          _jspx_th_display_column_1.setHeaderClass("sortable");
          _jspx_th_display_column_1.doStartTag();
          if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_property_headerClass.reuse(_jspx_th_display_column_1);
          out.write(' ');
          out.write('\n');
          // The table's doAfterBody decides whether the property and column tags run again.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The table's buffered body is popped so that out is the page writer again before the
        // table ends.
        if (_jspx_eval_display_table_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table writes its markup from doEndTag, after its body has registered every property
      // and column.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_sort_requestURI_pagesize_name.reuse(_jspx_th_display_table_0);
      out.write(' ');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException is a normal early stop and is swallowed. Other errors first clear
      // unflushed output so the error response is not mixed with half-written table markup, then
      // go to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the output is unbuffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on a normal end, on an early SKIP_PAGE return and after errors, and hands the
      // page context back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
