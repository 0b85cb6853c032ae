/*
 * Renders an HTML fragment that shows the limited access ports of a tape library: a localized
 * heading, then a paged display tag table with five columns. The request attribute "url" becomes
 * the table's request URI. The table reads its rows from the scoped attribute "limitedAccessPort".
 * Tag handlers come from five pools that _jspInit creates and _jspDestroy releases; each handler
 * is taken from a pool, configured, run through doStartTag/doEndTag, and returned with reuse.
 * Every helper method returns true when its tag asks to skip the rest of the page, and each caller
 * then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.ibm.tapelibrary;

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

/*
 * IBM 3584 Tape Library - Details - IBM - Limited Access Port
 */
public final class ibm3584tapelibrary_005flimitedaccessportinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  /**
   * Reports this page's dependencies by returning the static field unchanged.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pool of fmt:message handlers that are given only a key; all four message lookups on the page
   * draw from this one pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Pool for the single table handler, which is set up with name, requestURI, pagesize and uid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sc_table_name_requestURI_pagesize_uid;
  /**
   * Pool of setProperty handlers that are given only a name; their value comes from body content
   * (setProperty_0, _1 and _3).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sc_setProperty_name;
  /**
   * Pool of setProperty handlers that take both name and value as attributes, with no body
   * (setProperty_2 and _4).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sc_setProperty_name_value;
  /**
   * Pool shared by all five column handlers, each configured with title key, sortable and
   * property.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sc_column_title_sortable_property;

  /**
   * Builds every pool from this servlet's config; this must happen before any request, since each
   * helper calls get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sc_table_name_requestURI_pagesize_uid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sc_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sc_setProperty_name_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sc_column_title_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the page goes out of service; no pool may be used after
   * this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_sc_table_name_requestURI_pagesize_uid.release();
    _jspx_tagPool_sc_setProperty_name.release();
    _jspx_tagPool_sc_setProperty_name_value.release();
    _jspx_tagPool_sc_column_title_sortable_property.release();
  }

  /**
   * Writes the heading, then drives the table tag, whose body registers five properties and five
   * columns on every pass, and then closes the layout table.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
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
      // The page context uses a session, an 8192-character buffer with autoflush, and no error
      // page URL; out and _jspx_out both refer to its writer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      _jspx_page_context = pageContext;

      out.write("<!--$Id$-->\n\n\n\n");

    // This may be null if the request carries no such attribute; it is passed to the table
    // unchanged at setRequestURI.
    String url = (String) request.getAttribute("url");

      out.write("\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\">\n\t\t<tr class=\"bottomborder\">\n\t\t\t<td>");
      // If the heading message asks to skip the page, no further markup is written; the finally
      // block still releases the page context.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t\t</tr>\n\t\t<tr>\n\t\t\t<td>\n\t\t\t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_sc_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_sc_table_name_requestURI_pagesize_uid.get(org.displaytag.tags.TableTag.class);
      _jspx_th_sc_table_0.setPageContext(_jspx_page_context);
      _jspx_th_sc_table_0.setParent(null);
      // The name tells the table which scoped attribute holds the port rows.
      _jspx_th_sc_table_0.setName(new String("limitedAccessPort"));
      _jspx_th_sc_table_0.setRequestURI(url);
      // Ten rows per page: for example, 25 ports are shown as pages of 10, 10 and 5.
      _jspx_th_sc_table_0.setPagesize(10);
      // The uid makes the table expose the current row as "limitedAccPortProp" and its number as
      // "limitedAccPortProp_rowNum", the two attributes read below.
      _jspx_th_sc_table_0.setUid("limitedAccPortProp");
      int _jspx_eval_sc_table_0 = _jspx_th_sc_table_0.doStartTag();
      // The body runs unless the table returns SKIP_BODY.
      if (_jspx_eval_sc_table_0 != Tag.SKIP_BODY) {
        Object limitedAccPortProp = null;
        Integer limitedAccPortProp_rowNum = null;
        do {
          // For any result other than EVAL_BODY_INCLUDE, the body output is captured in a pushed
          // BodyContent for the tag; out is rebound to it and must be popped again below.
          if (_jspx_eval_sc_table_0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_sc_table_0.setBodyContent((BodyContent) out);
            _jspx_th_sc_table_0.doInitBody();
          }
          // Picks up the row the table has just exposed, before the body runs.
          limitedAccPortProp = _jspx_page_context.findAttribute("limitedAccPortProp");
          limitedAccPortProp_rowNum = (Integer) _jspx_page_context.findAttribute("limitedAccPortProp_rowNum");
          // Runs the body once, then again each time doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.write("\n\t\t\t\t");
            // Each setProperty and column helper gets the table as its parent so that the settings
            // attach to this table; any true result ends the request.
            if (_jspx_meth_sc_setProperty_0(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_sc_setProperty_1(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_sc_setProperty_2(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_sc_setProperty_3(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            if (_jspx_meth_sc_setProperty_4(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_sc_column_0(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_sc_column_1(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_sc_column_2(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_sc_column_3(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t\t");
            if (_jspx_meth_sc_column_4(_jspx_th_sc_table_0, _jspx_page_context))
              return;
            out.write("\n\t\t\t\t");
            // doAfterBody lets the table decide whether another pass is needed; the row attributes
            // are re-read because the table may have moved to another row.
            int evalDoAfterBody = _jspx_th_sc_table_0.doAfterBody();
            limitedAccPortProp = _jspx_page_context.findAttribute("limitedAccPortProp");
            limitedAccPortProp_rowNum = (Integer) _jspx_page_context.findAttribute("limitedAccPortProp_rowNum");
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Uses the same condition as the push, so a pop happens only when a push did and out
          // returns to the enclosing writer.
          if (_jspx_eval_sc_table_0 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        } while (false);
      }
      // doEndTag is where the table finishes its work; on SKIP_PAGE, the closing markup and the
      // return of the handler to the pool are both skipped.
      if (_jspx_th_sc_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The handler goes back to the pool only after a normal end tag.
      _jspx_tagPool_sc_table_name_requestURI_pagesize_uid.reuse(_jspx_th_sc_table_0);
      out.write("\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\n");
  } catch (Throwable t) {
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      // A buffer size of 0 means the writer is unbuffered and has nothing to clear.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // Runs on every exit, including the early returns, so the page context is always released.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}

  /**
   * Writes the localized heading text for the top row; returns true only if the message tag's end
   * asks to skip the page.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.ibm3584.limitedaccessport");
    _jspx_th_fmt_message_0.doStartTag();
    // The handler is returned to the pool only when the page continues.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table's paging.banner.item_name (the singular item label) to the body output, which
   * is the nested message for "opstor.inventory.port".
   */
  private boolean _jspx_meth_sc_setProperty_0(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_sc_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_sc_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_sc_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_sc_setProperty_0.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_setProperty_0.setName("paging.banner.item_name");
    int _jspx_eval_sc_setProperty_0 = _jspx_th_sc_setProperty_0.doStartTag();
    // The body runs unless doStartTag returns SKIP_BODY; a buffered body is pushed so the tag can
    // read the text the nested message writes.
    if (_jspx_eval_sc_setProperty_0 != Tag.SKIP_BODY) {
      do {
        if (_jspx_eval_sc_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sc_setProperty_0.setBodyContent((BodyContent) out);
          _jspx_th_sc_setProperty_0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          // A true result from the nested message goes straight up to _jspService, which stops the
          // page.
          if (_jspx_meth_fmt_message_1(_jspx_th_sc_setProperty_0, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sc_setProperty_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only if a push happened, returning out to the table's writer.
        if (_jspx_eval_sc_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      } while (false);
    }
    // The end tag is where the tag applies its setting; SKIP_PAGE stops the page before the
    // handler goes back to the pool.
    if (_jspx_th_sc_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_sc_setProperty_name.reuse(_jspx_th_sc_setProperty_0);
    return false;
  }

  /**
   * Writes the port label into the body of setProperty_0; its parent is that tag, so the text
   * lands in that tag's body.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_sc_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_sc_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.port");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Sets paging.banner.items_name, the plural label, from the same "opstor.inventory.port" message
   * used for the singular, so both banner labels read alike.
   */
  private boolean _jspx_meth_sc_setProperty_1(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_sc_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_sc_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_sc_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_sc_setProperty_1.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_sc_setProperty_1 = _jspx_th_sc_setProperty_1.doStartTag();
    // Same push, loop and pop sequence as setProperty_0, so out is balanced when the method
    // returns normally.
    if (_jspx_eval_sc_setProperty_1 != Tag.SKIP_BODY) {
      do {
        if (_jspx_eval_sc_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sc_setProperty_1.setBodyContent((BodyContent) out);
          _jspx_th_sc_setProperty_1.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t");
          if (_jspx_meth_fmt_message_2(_jspx_th_sc_setProperty_1, _jspx_page_context))
            return true;
          out.write("\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sc_setProperty_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sc_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      } while (false);
    }
    if (_jspx_th_sc_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_sc_setProperty_name.reuse(_jspx_th_sc_setProperty_1);
    return false;
  }

  /**
   * Supplies the plural label text inside setProperty_1.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_sc_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_sc_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.port");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Sets basic.empty.showtable to "true" by attribute, which keeps the table drawn even when there
   * are no port rows; with no body, no writer is pushed.
   */
  private boolean _jspx_meth_sc_setProperty_2(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_sc_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_sc_setProperty_name_value.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_sc_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_sc_setProperty_2.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_sc_setProperty_2.setValue("true");
    _jspx_th_sc_setProperty_2.doStartTag();
    if (_jspx_th_sc_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_setProperty_name_value.reuse(_jspx_th_sc_setProperty_2);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row to the body markup: a row that holds a message box with an error
   * icon and the localized empty-list text.
   */
  private boolean _jspx_meth_sc_setProperty_3(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_sc_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_sc_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_sc_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_sc_setProperty_3.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_sc_setProperty_3 = _jspx_th_sc_setProperty_3.doStartTag();
    if (_jspx_eval_sc_setProperty_3 != Tag.SKIP_BODY) {
      do {
        if (_jspx_eval_sc_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sc_setProperty_3.setBodyContent((BodyContent) out);
          _jspx_th_sc_setProperty_3.doInitBody();
        }
        do {
          // The {0} in colspan is written as is; any substitution is left to the table tag that
          // receives the property.
          out.write("\n\t\t\t\t<tr class=\"empty\">\n\t\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t\t<td>");
          // The empty-list message is written between the opening and closing markup so that it
          // becomes part of the captured row.
          if (_jspx_meth_fmt_message_3(_jspx_th_sc_setProperty_3, _jspx_page_context))
            return true;
          out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sc_setProperty_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the captured body only when one was pushed, restoring the table's writer.
        if (_jspx_eval_sc_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      } while (false);
    }
    if (_jspx_th_sc_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_sc_setProperty_name.reuse(_jspx_th_sc_setProperty_3);
    return false;
  }

  /**
   * Writes the text shown when the table has no limited access ports, nested inside setProperty_3.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_sc_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_sc_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.tapelibrary.limitedaccessports.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Sets the table's css.table property to "displaytable_th" by attribute, with no body.
   */
  private boolean _jspx_meth_sc_setProperty_4(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_sc_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_sc_setProperty_name_value.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_sc_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_sc_setProperty_4.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_setProperty_4.setName("css.table");
    _jspx_th_sc_setProperty_4.setValue("displaytable_th");
    _jspx_th_sc_setProperty_4.doStartTag();
    if (_jspx_th_sc_setProperty_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_setProperty_name_value.reuse(_jspx_th_sc_setProperty_4);
    return false;
  }

  /**
   * Declares the first column: its title comes from a resource key, and each cell shows the row's
   * PORT_DEVICEID property; sorting is turned off.
   */
  private boolean _jspx_meth_sc_column_0(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_sc_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_sc_column_title_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_sc_column_0.setPageContext(_jspx_page_context);
    _jspx_th_sc_column_0.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_column_0.setTitleKey("opstor.inventory.ibm3584.tapelibrary.limitedaccessport.portid");
    // All five columns set sortable to false, so the headers give no sorting.
    _jspx_th_sc_column_0.setSortable(false);
    _jspx_th_sc_column_0.setProperty("PORT_DEVICEID");
    _jspx_th_sc_column_0.doStartTag();
    if (_jspx_th_sc_column_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_column_title_sortable_property.reuse(_jspx_th_sc_column_0);
    return false;
  }

  /**
   * Second column, which shows PORT_EXTENDED under its localized title.
   */
  private boolean _jspx_meth_sc_column_1(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_sc_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_sc_column_title_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_sc_column_1.setPageContext(_jspx_page_context);
    _jspx_th_sc_column_1.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_column_1.setTitleKey("opstor.inventory.ibm3584.tapelibrary.limitedaccessport.extended");
    _jspx_th_sc_column_1.setProperty("PORT_EXTENDED");
    _jspx_th_sc_column_1.setSortable(false);
    _jspx_th_sc_column_1.doStartTag();
    if (_jspx_th_sc_column_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_column_title_sortable_property.reuse(_jspx_th_sc_column_1);
    return false;
  }

  /**
   * Third column, which shows the element name from PORT_ELMT_NAME.
   */
  private boolean _jspx_meth_sc_column_2(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_sc_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_sc_column_title_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_sc_column_2.setPageContext(_jspx_page_context);
    _jspx_th_sc_column_2.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_column_2.setTitleKey("opstor.inventory.ibm3584.tapelibrary.limitedaccessport.elementname");
    _jspx_th_sc_column_2.setProperty("PORT_ELMT_NAME");
    _jspx_th_sc_column_2.setSortable(false);
    _jspx_th_sc_column_2.doStartTag();
    if (_jspx_th_sc_column_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_column_title_sortable_property.reuse(_jspx_th_sc_column_2);
    return false;
  }

  /**
   * Fourth column, which shows PORT_CAPTION.
   */
  private boolean _jspx_meth_sc_column_3(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_sc_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_sc_column_title_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_sc_column_3.setPageContext(_jspx_page_context);
    _jspx_th_sc_column_3.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_column_3.setTitleKey("opstor.inventory.ibm3584.tapelibrary.limitedaccessport.caption");
    _jspx_th_sc_column_3.setProperty("PORT_CAPTION");
    _jspx_th_sc_column_3.setSortable(false);
    _jspx_th_sc_column_3.doStartTag();
    if (_jspx_th_sc_column_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_column_title_sortable_property.reuse(_jspx_th_sc_column_3);
    return false;
  }

  /**
   * Fifth and last column, which shows the storage media location index from
   * PORT_STORAGEMEDIA_LOCATION.
   */
  private boolean _jspx_meth_sc_column_4(JspTag _jspx_th_sc_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_sc_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_sc_column_title_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_sc_column_4.setPageContext(_jspx_page_context);
    _jspx_th_sc_column_4.setParent((Tag) _jspx_th_sc_table_0);
    _jspx_th_sc_column_4.setTitleKey("opstor.inventory.ibm3584.tapelibrary.limitedaccessport.storagemedialocationindex");
    _jspx_th_sc_column_4.setProperty("PORT_STORAGEMEDIA_LOCATION");
    _jspx_th_sc_column_4.setSortable(false);
    _jspx_th_sc_column_4.doStartTag();
    // Like every helper here, this returns true only if the end tag asks to skip the page;
    // otherwise the handler goes back to the shared column pool.
    if (_jspx_th_sc_column_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_sc_column_title_sortable_property.reuse(_jspx_th_sc_column_4);
    return false;
  }
}
