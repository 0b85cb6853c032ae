/*
 * Renders an HTML page that shows a paged, sortable table of tape library partitions, using the
 * display tag library for the table and JSTL fmt messages for localized text. _jspService writes
 * the static markup, reads the "url" request attribute, and drives one TableTag through its start,
 * body, after-body and end calls. Inside the table body it calls helper methods, and each of them
 * borrows a handler from a pool, sets its parent and attributes, runs it and returns it to the
 * pool. A helper returns true when its tag, or a tag nested in it, asks to skip the rest of the
 * page, and every caller then returns at once. The pools are built in _jspInit and released in
 * _jspDestroy, so _jspInit has to run before any request is served.
 */
package org.apache.jsp.webclient.inventory.jsp.overland.tapelibrary;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;

public final class overlandtapelibrary_005fpartition_jsp extends HttpJspBase 
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static, and nothing in this class assigns it, so getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool caches handlers for one tag and attribute-set combination. A handler taken with get
   * goes back with reuse only after its doEndTag finishes normally, so a handler from a request
   * that skips the page or throws is not put back.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_uid_requestURI_pagesize_name;
  /**
   * Used by the setProperty tags whose value comes from their body (items 0, 1 and 3), while the
   * value_name pool serves those that set a value attribute (items 2 and 4).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_nobody;

  /**
   * Every helper and _jspService dereference these fields, so they stay null, and the page fails,
   * until this has run.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_uid_requestURI_pagesize_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * After these releases the pools no longer hold handlers, so the page should not serve requests.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_uid_requestURI_pagesize_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.release();
  }

  /**
   * Builds the page context, writes the title cell, then runs the partition table. Any early
   * return or exception still goes through the finally block, which releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments ask for no error page, a session, an 8192-character buffer and auto-flush,
      // so a response longer than the buffer is flushed as it grows.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");
   
// May be null when the forwarding code set no "url" attribute. It is passed unchanged to the table
// as the address used for its paging and sorting links.
String url = (String) request.getAttribute("url");

out.write("\n<table width=\"100%\" height=\"100%\" border=\"0\">\n<tr>\n    <td colspan=\"3\" valign=\"top\">\n    \t<table width=\"100%\" border=\"0\">\n    \t\t<tr>\n        \t\t<td class=\"bottomborder\">");
      // The title is written through the message tag. A true result means that tag asked to skip
      // the page, so nothing more is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(" </td>\n    \t\t</tr>\n    \t\t<tr>\n        \t\t<td width=\"100%\">\n            \t\t");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_uid_requestURI_pagesize_name.get(org.displaytag.tags.TableTag.class);
      // Top-level tag, so its parent is null. The nested setProperty and column helpers receive
      // this handler as their parent.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // Ten rows per page. With 25 partitions, for example, the table has three pages of 10, 10
      // and 5 rows.
      _jspx_th_display_table_0.setPagesize(10);
      // The rows come from the scoped attribute named "libraryPartitionList", which the code that
      // forwards here must provide.
      _jspx_th_display_table_0.setName(new String("libraryPartitionList"));
      _jspx_th_display_table_0.setRequestURI( url );
      // The current row is published under "libraryProp", with its row number under
      // "libraryProp_rowNum"; the lookups below read those names.
      _jspx_th_display_table_0.setUid("libraryProp");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // The body runs unless the tag returns SKIP_BODY. For any result other than
      // EVAL_BODY_INCLUDE, output is diverted into a BodyContent pushed onto the page context.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        javax.servlet.jsp.tagext.BodyContent bodyContent= null;
        java.lang.Object libraryProp = null;
        java.lang.Integer libraryProp_rowNum = null;
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // From here on, out points at the pushed body content, and the popBody below must undo
          // this before the closing markup is written.
          out = _jspx_page_context.pushBody();
          bodyContent = (javax.servlet.jsp.tagext.BodyContent) out;
          _jspx_th_display_table_0.setBodyContent(bodyContent);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the row variables after doInitBody so they reflect what the tag placed in the page
        // context for the first pass.
        libraryProp = (java.lang.Object) _jspx_page_context.findAttribute("libraryProp");
        libraryProp_rowNum = (Integer) _jspx_page_context.findAttribute("libraryProp_rowNum");
        // One pass per body evaluation. Each pass re-registers the table's properties and its five
        // columns with the parent table, and the loop repeats only while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\n\t\t\t");
          // A return from inside the loop skips the popBody below. The finally block still
          // releases the page context.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\n\t\t\t");
          // Sets the table to be shown even when the list is empty, so the empty-list row set next
          // can appear.
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t");
          // Sets the CSS class applied to the table.
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t\t");
          // The five column helpers set, in this order, the name, library state, library config,
          // changer state and SCSI id columns. The order here is the order the columns are
          // registered with the table.
          if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t\t");
          if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n                \t\t");
          if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n            \t\t");
          // Ask the table whether to repeat the body, then re-read the row variables it may have
          // changed for the next pass.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          libraryProp = (java.lang.Object) _jspx_page_context.findAttribute("libraryProp");
          libraryProp_rowNum = (Integer) _jspx_page_context.findAttribute("libraryProp_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when the matching push happened, which keeps the writer stack balanced for the
        // closing markup.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // On SKIP_PAGE the page ends here, and the handler is not returned to the pool.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_uid_requestURI_pagesize_name.reuse(_jspx_th_display_table_0);
      // Closes the inner table, its cell and row, and the outer table that the opening markup
      // started.
      out.write("\n        \t\t</td>\n    \t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException only means a tag ended the page, so it is ignored. For any other error,
      // out is reset to the original writer because it may still point at pushed body content.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Buffered partial output is discarded before the page context handles the error. No error
        // page was configured, so the page context uses its default handling.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns, so the page context is always released once
      // it has been obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized page title. The tag has no body, so doStartTag is followed directly by
   * doEndTag and its result is not used; the method returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.overland.partition.title");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table's "paging.banner.item_name" property from the tag body, which holds a localized
   * message. Returns true if either the nested message or this tag's end asks to skip the page.
   */
  private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
      javax.servlet.jsp.tagext.BodyContent bodyContent= null;
      // With a buffered body, the nested message writes into this tag's BodyContent rather than
      // the page, which is how the message text becomes the property value.
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        bodyContent = (javax.servlet.jsp.tagext.BodyContent) out;
        _jspx_th_display_setProperty_0.setBodyContent(bodyContent);
        _jspx_th_display_setProperty_0.doInitBody();
      }
      do {
        out.write("\n\t\t\t");
        // An early return here leaves the body content pushed. The caller also returns, and the
        // page context is released in _jspService.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_0, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Its parent is the enclosing setProperty, so its output lands in that tag's body content rather
   * than the page.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.librarypartition");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Same pattern as item_name, but for the plural "paging.banner.items_name". Both banner names
   * use the same message key "opstor.inventory.librarypartition".
   */
  private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      javax.servlet.jsp.tagext.BodyContent bodyContent= null;
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        bodyContent = (javax.servlet.jsp.tagext.BodyContent) out;
        _jspx_th_display_setProperty_1.setBodyContent(bodyContent);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        out.write("\n\t\t\t");
        // The nested message output becomes the body content that supplies this property's value.
        if (_jspx_meth_fmt_message_2(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Writes the message into the body of setProperty_1. The key is identical to the one used for
   * the singular name.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.librarypartition");
    int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * The value comes from the value attribute instead of a body, so this handler comes from the
   * value_name pool and skips the body-handling steps.
   */
  private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    // The string "true" turns on display of the table even when the list has no rows.
    _jspx_th_display_setProperty_2.setValue("true");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets "basic.msg.empty_list_row" to an HTML row built in the body. The row holds an error icon
   * and a localized message and is shown when the list is empty.
   */
  private boolean _jspx_meth_display_setProperty_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      javax.servlet.jsp.tagext.BodyContent bodyContent= null;
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        bodyContent = (javax.servlet.jsp.tagext.BodyContent) out;
        _jspx_th_display_setProperty_3.setBodyContent(bodyContent);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        // The "{0}" in colspan is written literally; it is a placeholder in the property text and
        // is not filled in by this code.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // The message written here becomes the text cell of the empty-list row.
        if (_jspx_meth_fmt_message_3(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Writes the empty-list message into setProperty_3's body, between the static cell markup
   * written before and after it.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.tapelibrary.partionlist.emptymessage");
    int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Another value-attribute property that sets the table's CSS class to "displaytable_th". It has
   * no body, so it uses the value_name pool.
   */
  private boolean _jspx_meth_display_setProperty_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Declares a sortable column that reads the "NAME" property of each row. Its header comes from
   * the message key given by titleKey, and the tag has no body, so nothing is written between
   * start and end.
   */
  private boolean _jspx_meth_display_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setProperty("NAME");
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.overland.partition.name");
    _jspx_th_display_column_0.setSortable(true);
    int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Sortable column showing each row's "LIBRARY_STATE", set up the same way as the name column.
   */
  private boolean _jspx_meth_display_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("LIBRARY_STATE");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.overland.partition.libstate");
    _jspx_th_display_column_1.setSortable(true);
    int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Sortable column showing each row's "LIBRARY_CONFIG", set up the same way as the name column.
   */
  private boolean _jspx_meth_display_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("LIBRARY_CONFIG");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.overland.partition.libconfig");
    _jspx_th_display_column_2.setSortable(true);
    int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Sortable column showing each row's "CHANGER_STATE", set up the same way as the name column.
   */
  private boolean _jspx_meth_display_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("CHANGER_STATE");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.overland.partition.changerstate");
    _jspx_th_display_column_3.setSortable(true);
    int _jspx_eval_display_column_3 = _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Last column, a sortable "SCSIID". Like the other columns, its handler returns to the shared
   * column pool only when doEndTag does not ask to skip the page.
   */
  private boolean _jspx_meth_display_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_nobody.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setProperty("SCSIID");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.overland.partition.scsiid");
    _jspx_th_display_column_4.setSortable(true);
    int _jspx_eval_display_column_4 = _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_nobody.reuse(_jspx_th_display_column_4);
    return false;
  }
}
