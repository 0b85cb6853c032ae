/*
 * Renders an HTML fragment with a localized heading and a paged, sortable table of storage pools,
 * built with display tag table, column and setProperty tags and JSTL fmt message tags. _jspService
 * writes the surrounding markup, then drives the table tag through its start, body and end phases.
 * Each body pass calls helper methods that set table options, define an empty-list message and
 * declare five columns. Tag handlers come from pools created in _jspInit and released in
 * _jspDestroy. A helper borrows a handler, sets its page context, parent and attributes, and runs
 * it; it returns true when doEndTag answers SKIP_PAGE, and every caller then returns at once,
 * which stops the page.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.celerra;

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

public final class celerraarray_005fstoragepool_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handlers are pooled per tag class and attribute set, so a reused handler has only ever had the
   * same setters called; setProperty with name and value and setProperty with name only therefore
   * use separate pools.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * The pools are built from the servlet config here and dereferenced on every request, so this
   * must run before _jspService.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers; no pool may be used by a request after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Sets up the page context and writer, writes the heading, runs the storage pool table, and
   * routes any failure to the page context's error handling; the page context is released on every
   * path.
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
      // The arguments are no error page URL, session participation on, an 8192-byte output buffer
      // and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n");

//------------------------------------------------------------------------
//	Java code where values are set and methods are invoked.
//------------------------------------------------------------------------
	String url = (String)request.getAttribute("url");
	// The single-argument URLEncoder.encode uses the platform default charset, so a name such as
	// "pool a" becomes "pool+a"; a missing parameter stays null and is not encoded.
	String name = (String)request.getParameter("name");
	if (name != null)
		name = java.net.URLEncoder.encode(name);

      out.write("\n\n<table width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // A true result means the heading tag asked to skip the rest of the page, so nothing more is
      // written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");
      // The table shows 10 rows per page, finds its list under the name "storagePoolSum", and
      // exposes each row as "stPoolProps" and its number as "stPoolProps_rowNum".
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table.get(org.displaytag.tags.TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setName(new String("storagePoolSum"));
      // url comes from a request attribute and may be null; the table uses it as the base for its
      // paging and sorting links.
      _jspx_th_display_table_0.setRequestURI(url);
      _jspx_th_display_table_0.setUid("stPoolProps");
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      // SKIP_BODY skips the column definitions entirely; EVAL_BODY_INCLUDE writes the body
      // straight to the page; any other result buffers the body.
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        java.lang.Object stPoolProps = null;
        java.lang.Integer stPoolProps_rowNum = null;
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for a BodyContent buffer owned by the table tag; the matching
          // popBody after the loop restores the page writer so the closing markup goes to the
          // response.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The current row and row number are read from the page context scopes before the first
        // pass and again after each doAfterBody, because the table tag may change them between
        // passes.
        stPoolProps = (java.lang.Object) _jspx_page_context.findAttribute("stPoolProps");
        stPoolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("stPoolProps_rowNum");
        // Each pass re-runs the three setProperty tags and five column tags against the same
        // parent table; the loop repeats only while doAfterBody returns EVAL_BODY_AGAIN.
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
          if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write("\n\t\t\t");
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          stPoolProps = (java.lang.Object) _jspx_page_context.findAttribute("stPoolProps");
          stPoolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("stPoolProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is where the table is written out; on SKIP_PAGE the method returns before the
      // closing markup is written and before the handler goes back to its pool.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table.reuse(_jspx_th_display_table_0);
      out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is swallowed; any other throwable discards
      // buffered output and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // clearBuffer is only valid on a buffered writer, hence the size check; output already
        // flushed cannot be withdrawn.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, on early return and after an exception, so the page context is always
      // handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the storage pool heading key into the current writer; it has no
   * parent and no body.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.storagepoolinfo");
    int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Turns on basic.empty.showtable, so the table is drawn with its headers even when the list has
   * no rows.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    // The parent link lets the setProperty tag reach the enclosing table it configures.
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets css.table to displaytable_th, the CSS class given to the rendered table.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("css.table");
    _jspx_th_display_setProperty_1.setValue("displaytable_th");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row without a value attribute; the value is taken from this tag's
   * body, an HTML row holding an error icon and a localized empty-list message.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_2 = _jspx_th_display_setProperty_2.doStartTag();
    // Same body protocol as the table: skip, write directly, or buffer into a BodyContent that
    // must be popped afterwards.
    if (_jspx_eval_display_setProperty_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_2.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_2.doInitBody();
      }
      do {
        // The colspan value {0} is written literally as part of the body text.
        out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
        // A true result from the nested message propagates up as true, so the table loop and
        // _jspService also return.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_2, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // When the body was buffered, popBody has already restored the writer before the end phase
    // runs.
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Writes the localized empty-list text inside the setProperty body; its parent is the
   * setProperty tag, not the table.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_2);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.storagepool.emptymessage");
    int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Declares the first table column, showing each row's POOL_ID property under a localized title,
   * and allows sorting on it.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    // The parent link lets the column tag reach its enclosing table to add itself.
    _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.poolid");
    _jspx_th_display_column_0.setProperty("POOL_ID");
    _jspx_th_display_column_0.setSortable(true);
    int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Second column: TOTAL_MANAGED_SPACE, sortable, titled by the totalspace key.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.totalspace");
    _jspx_th_display_column_1.setProperty("TOTAL_MANAGED_SPACE");
    _jspx_th_display_column_1.setSortable(true);
    int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Third column: USED_MANAGED_SPACE, sortable, titled by the emccelerra usedspace key.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.emccelerra.usedspace");
    _jspx_th_display_column_2.setProperty("USED_MANAGED_SPACE");
    _jspx_th_display_column_2.setSortable(true);
    int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Fourth column: REMAINING_MANAGED_SPACE, sortable, titled by the remainingspace key.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.remainingspace");
    _jspx_th_display_column_3.setProperty("REMAINING_MANAGED_SPACE");
    _jspx_th_display_column_3.setSortable(true);
    int _jspx_eval_display_column_3 = _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Fifth and last column: PRIMORDIAL, sortable, titled by the primordial key.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
    org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(org.displaytag.tags.ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.primordial");
    _jspx_th_display_column_4.setProperty("PRIMORDIAL");
    _jspx_th_display_column_4.setSortable(true);
    int _jspx_eval_display_column_4 = _jspx_th_display_column_4.doStartTag();
    // As with each helper, the handler goes back to its pool only after a normal end, just before
    // returning false.
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_4);
    return false;
  }
}
