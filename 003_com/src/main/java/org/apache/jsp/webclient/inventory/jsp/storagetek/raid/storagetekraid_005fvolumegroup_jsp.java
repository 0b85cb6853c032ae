/*
 * Renders an HTML fragment with a localized title row above a sortable display table of volume
 * groups, taken from the list named "volumeGroupList", plus an error-styled message row for an
 * empty list. _jspService writes the fixed markup and calls two helpers, one for the title message
 * tag and one for the table tag; the table helper in turn calls five setProperty helpers and three
 * column helpers as its children. Each helper borrows a tag handler from one of five pools, sets
 * it up, runs its start and end steps and gives it back. A helper returns true when its tag asks
 * to skip the rest of the page, and every caller then returns at once. _jspInit must fill the
 * pools before any request, and _jspDestroy releases them afterwards.
 */
package org.apache.jsp.webclient.inventory.jsp.storagetek.raid;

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

import org.apache.jasper.runtime.TagHandlerPool;

public final class storagetekraid_005fvolumegroup_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Returned as is by getDependants; it is private and nothing in this class assigns it, so it
   * stays null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Answers the container's JspSourceDependent query by handing back the static field unchanged.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool holds handlers for one tag class with one attribute set, so handlers are only reused
   * with the same attributes. The two setProperty pools differ because one setProperty tag takes a
   * value attribute and has no body, while the other takes only a name and gets its value from a
   * body.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005ftable_005ftable_0026_005frequestURI_005fname;
  private TagHandlerPool _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fname;
  private TagHandlerPool _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable;

  /**
   * Every helper calls get on these fields, so this must run before the first request, or those
   * calls would fail on null pools.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftable_005ftable_0026_005frequestURI_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Lets each pool release its cached handlers when the page is taken out of service; the pools
   * are not meant to be used after this.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005ftable_005ftable_0026_005frequestURI_005fname.release();
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fname.release();
    _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.release();
  }

  /**
   * Answers each request by writing the fixed markup around two tag helpers. If either helper
   * returns true, the method returns early, so the closing cell, row and table markup are not
   * written for that request.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    // Starting every local at null lets the catch and finally blocks tell how far setup got before
    // a failure.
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
      // Arguments are this servlet, the request and response, no error page URL, a session
      // required, an 8192-byte buffer, and automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The outer full-width table's first row is the bottom-bordered title cell; the title
      // message tag writes its text inside it.
      out.write("<!--$Id$-->\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n" +
"<tr><td class=\"bottomborder\" colspan=\"3\">");
      // Writes the localized title for the resource key set in the helper; true means a tag asked
      // to skip the page.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      out.write("</td></tr>\n" +
"<tr><td colspan=\"3\" height=\"5\"></td></tr>\n" +
"<tr>\n" +
"<td valign=\"top\" colspan=\"3\">\n" +
"\n" +
"");
      // Emits the volume group table into the cell opened just above; the same early return
      // applies.
      if (_jspx_meth_table_005ftable_005f0(_jspx_page_context))
        return;
      out.write("\n" +
"</td>\n" +
"</tr>\n" +
"</table>\n");
    } catch (Throwable t) {
      // SkipPageException is a request to end the page quietly, so it is ignored; any other
      // throwable takes the error path below.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing buffered output keeps a partly written table from coming before the error
        // output; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The exception is passed on only when a page context was obtained; if setup failed before
        // that, nothing further is done with it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context obtained above always
      // goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Builds the page title: it borrows a message handler, gives it no parent because it is top-level,
 * sets its key and runs start then end. On SKIP_PAGE it returns true before reuse, so that handler
 * is not put back into the pool. Otherwise it returns the handler and reports false.
 */
private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(null);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.stk.raid.volumegroup.title");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

/**
 * Sets up the table tag with the list name, the request URI /storagetekraid.do for the links the
 * table writes, and a decorator class named by string. It then runs the body as the start and
 * after-body results direct, with the eight child helpers in a fixed order, and ends the tag. It
 * returns true as soon as any child or the end step reports SKIP_PAGE.
 */
private boolean _jspx_meth_table_005ftable_005f0(PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    org.displaytag.tags.TableTag _jspx_th_table_005ftable_005f0 = (org.displaytag.tags.TableTag) _005fjspx_005ftagPool_005ftable_005ftable_0026_005frequestURI_005fname.get(org.displaytag.tags.TableTag.class);
    _jspx_th_table_005ftable_005f0.setPageContext(_jspx_page_context);
    _jspx_th_table_005ftable_005f0.setParent(null);
    _jspx_th_table_005ftable_005f0.setName(new String("volumeGroupList"));
    _jspx_th_table_005ftable_005f0.setRequestURI("/storagetekraid.do");
    _jspx_th_table_005ftable_005f0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    int _jspx_eval_table_005ftable_005f0 = _jspx_th_table_005ftable_005f0.doStartTag();
    // SKIP_BODY from the start step means none of the child helpers run, so no properties or
    // columns are set before the end step.
    if (_jspx_eval_table_005ftable_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // The value 1 is Tag.EVAL_BODY_INCLUDE, where the body writes straight to the current
      // writer. Any other non-skip result means buffering, so a BodyContent is pushed and handed
      // to the tag, and it must be popped at the matching check below.
      if (_jspx_eval_table_005ftable_005f0 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_table_005ftable_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_table_005ftable_005f0.doInitBody();
      }
      // The body is run again each time doAfterBody returns EVAL_BODY_AGAIN; any other value ends
      // the loop after one more full pass of all eight children.
      do {
        out.write('\n');
        // The children keep this order: first the five properties, then the three columns from
        // left to right.
        if (_jspx_meth_table_005fsetProperty_005f0(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fsetProperty_005f1(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fsetProperty_005f2(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fsetProperty_005f3(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fsetProperty_005f4(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fcolumn_005f0(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fcolumn_005f1(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_table_005fcolumn_005f2(_jspx_th_table_005ftable_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_table_005ftable_005f0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Popping restores the writer that was current before the push, so later output goes to the
      // page again and not into the table's body content.
      if (_jspx_eval_table_005ftable_005f0 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_table_005ftable_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    // The handler goes back to its pool only on the normal path; a SKIP_PAGE return above leaves
    // it out.
    _005fjspx_005ftagPool_005ftable_005ftable_0026_005frequestURI_005fname.reuse(_jspx_th_table_005ftable_005f0);
    return false;
  }

/**
 * Sets the singular item label used by the paging banner to "volume group". The parent is the
 * enclosing table tag, cast from JspTag to Tag, so the property can attach to that table.
 */
private boolean _jspx_meth_table_005fsetProperty_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_table_005fsetProperty_005f0 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_table_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_table_005fsetProperty_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fsetProperty_005f0.setName("paging.banner.item_name");
    _jspx_th_table_005fsetProperty_005f0.setValue("volume group");
    _jspx_th_table_005fsetProperty_005f0.doStartTag();
    if (_jspx_th_table_005fsetProperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_table_005fsetProperty_005f0);
    return false;
  }

/**
 * Sets the plural item label to the same text as the singular one, so the paging banner shows
 * "volume group" whether it counts one item or many.
 */
private boolean _jspx_meth_table_005fsetProperty_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_table_005fsetProperty_005f1 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_table_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_table_005fsetProperty_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fsetProperty_005f1.setName("paging.banner.items_name");
    _jspx_th_table_005fsetProperty_005f1.setValue("volume group");
    _jspx_th_table_005fsetProperty_005f1.doStartTag();
    if (_jspx_th_table_005fsetProperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_table_005fsetProperty_005f1);
    return false;
  }

/**
 * Sets basic.empty.showtable to "true" so that the table is still drawn when the list has no rows,
 * and the empty-row message below appears inside it.
 */
private boolean _jspx_meth_table_005fsetProperty_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_table_005fsetProperty_005f2 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_table_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_table_005fsetProperty_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fsetProperty_005f2.setName("basic.empty.showtable");
    _jspx_th_table_005fsetProperty_005f2.setValue("true");
    _jspx_th_table_005fsetProperty_005f2.doStartTag();
    if (_jspx_th_table_005fsetProperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_table_005fsetProperty_005f2);
    return false;
  }

/**
 * Unlike the other properties, this one has no value attribute and so comes from a different pool.
 * Its value is the buffered body: an empty-row markup with an error icon and a localized message.
 * As in the table helper, a result of 1 writes the body directly, and any other non-skip result
 * pushes a BodyContent and pops it after the loop.
 */
private boolean _jspx_meth_table_005fsetProperty_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_table_005fsetProperty_005f3 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fname.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_table_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_table_005fsetProperty_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fsetProperty_005f3.setName("basic.msg.empty_list_row");
    int _jspx_eval_table_005fsetProperty_005f3 = _jspx_th_table_005fsetProperty_005f3.doStartTag();
    if (_jspx_eval_table_005fsetProperty_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_table_005fsetProperty_005f3 != 1) {
        out = _jspx_page_context.pushBody();
        _jspx_th_table_005fsetProperty_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_table_005fsetProperty_005f3.doInitBody();
      }
      do {
        // The {0} in colspan is not replaced here; it is left in the text for the table to fill in
        // when it renders the empty row.
        out.write("\n" +
"\t<tr class=\"empty\"><td colspan=\"{0}\">\n" +
"\t\t\t<table width=\"100%\" class=\"messagebox\">\n" +
"\t\t\t\t<tr>\n" +
"\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n" +
"\t\t\t\t\t<td>");
        // Writes the localized empty-list text between the icon cell and the closing markup; a
        // true result returns before the body is popped.
        if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_table_005fsetProperty_005f3, _jspx_page_context))
          return true;
        out.write("</td>\n" +
"\t\t\t\t</tr>\n" +
"\t\t\t</table>\n" +
"\t\t</td>\n" +
"\t</tr>\n" +
"\t");
        int evalDoAfterBody = _jspx_th_table_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_table_005fsetProperty_005f3 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_table_005fsetProperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fname.reuse(_jspx_th_table_005fsetProperty_005f3);
    return false;
  }

/**
 * Gets the empty-list message: this is the same message pool as the title, but the parent here is
 * the setProperty tag, so its text lands in that tag's buffered body and not directly in the page.
 * SKIP_PAGE returns true before the handler is put back.
 */
private boolean _jspx_meth_fmt_005fmessage_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005fsetProperty_005f3, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005fsetProperty_005f3);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.inventory.raid.volumegroups.emptymessage");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

/**
 * Sets css.table to the class "displaytable_th" for the rendered table, from the same no-body pool
 * as the first three properties.
 */
private boolean _jspx_meth_table_005fsetProperty_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_table_005fsetProperty_005f4 = (org.displaytag.tags.SetPropertyTag) _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_table_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_table_005fsetProperty_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fsetProperty_005f4.setName("css.table");
    _jspx_th_table_005fsetProperty_005f4.setValue("displaytable_th");
    _jspx_th_table_005fsetProperty_005f4.doStartTag();
    if (_jspx_th_table_005fsetProperty_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fsetProperty_0026_005fvalue_005fname_005fnobody.reuse(_jspx_th_table_005fsetProperty_005f4);
    return false;
  }

/**
 * First column: each row's VOLGRP_ID property, headed by the localized group title key, sortable,
 * with header class "sortable". All three column helpers share one pool, and each gives its
 * handler back before the next one borrows, so one handler can serve all three.
 */
private boolean _jspx_meth_table_005fcolumn_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_005fcolumn_005f0 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_005fcolumn_005f0.setPageContext(_jspx_page_context);
    _jspx_th_table_005fcolumn_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fcolumn_005f0.setProperty("VOLGRP_ID");
    _jspx_th_table_005fcolumn_005f0.setTitleKey("opstor.inventory.stk.raid.volumegroup.group");
    _jspx_th_table_005fcolumn_005f0.setSortable(true);
    _jspx_th_table_005fcolumn_005f0.setHeaderClass("sortable");
    _jspx_th_table_005fcolumn_005f0.doStartTag();
    if (_jspx_th_table_005fcolumn_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.reuse(_jspx_th_table_005fcolumn_005f0);
    return false;
  }

/**
 * Second column: shows each row's RAID_LEVEL with the localized level heading; its sorting and
 * header class match the first column.
 */
private boolean _jspx_meth_table_005fcolumn_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_005fcolumn_005f1 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_005fcolumn_005f1.setPageContext(_jspx_page_context);
    _jspx_th_table_005fcolumn_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fcolumn_005f1.setProperty("RAID_LEVEL");
    _jspx_th_table_005fcolumn_005f1.setTitleKey("opstor.inventory.stk.raid.volumegroup.level");
    _jspx_th_table_005fcolumn_005f1.setSortable(true);
    _jspx_th_table_005fcolumn_005f1.setHeaderClass("sortable");
    _jspx_th_table_005fcolumn_005f1.doStartTag();
    if (_jspx_th_table_005fcolumn_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.reuse(_jspx_th_table_005fcolumn_005f1);
    return false;
  }

/**
 * Third and last column: shows each row's STATE with the localized state heading; the table helper
 * writes a newline after it and then calls doAfterBody.
 */
private boolean _jspx_meth_table_005fcolumn_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_table_005ftable_005f0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_table_005fcolumn_005f2 = (org.displaytag.tags.ColumnTag) _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_table_005fcolumn_005f2.setPageContext(_jspx_page_context);
    _jspx_th_table_005fcolumn_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_table_005ftable_005f0);
    _jspx_th_table_005fcolumn_005f2.setProperty("STATE");
    _jspx_th_table_005fcolumn_005f2.setTitleKey("opstor.inventory.stk.raid.volumegroup.state");
    _jspx_th_table_005fcolumn_005f2.setSortable(true);
    _jspx_th_table_005fcolumn_005f2.setHeaderClass("sortable");
    _jspx_th_table_005fcolumn_005f2.doStartTag();
    if (_jspx_th_table_005fcolumn_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _005fjspx_005ftagPool_005ftable_005fcolumn_0026_005ftitleKey_005fproperty_005fheaderClass_005fsortable.reuse(_jspx_th_table_005fcolumn_005f2);
    return false;
  }
}
