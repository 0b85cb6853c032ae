/*
 * Renders an HTML fragment with a localized title row above a sortable, paged table of volumes,
 * built from the attribute named "volumeList". _jspService writes the fixed markup and calls one
 * private helper per tag in page order. The table helper then calls the property and column
 * helpers from inside its body, so they configure that table. Each helper takes a tag handler from
 * one of five pools, sets its attributes and runs it. It returns true when the tag ends with
 * SKIP_PAGE, and every caller then returns at once without writing anything more. The pools are
 * created in _jspInit, shared by all requests and released in _jspDestroy.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * Extends HttpJspBase, which sends each request to _jspService. It also implements
 * JspSourceDependent, whose getDependants lets the container ask which other source files this
 * page depends on.
 */
public final class storagetekraid_005fvolumes_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  /**
   * Handlers are pooled by attribute set, so each pool only holds handlers used with one set of
   * attributes. For that reason setProperty uses two pools: one for name plus value, one for name
   * with a body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_decorator;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Every helper calls get on these pools, so this must run before the first _jspService call.
   * Each pool takes its settings from this servlet's config.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_name_decorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in each pool. No request may be in progress after this,
   * because the fields keep pointing at the released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_name_decorator.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  /**
   * Writes the page in document order: the opening table markup, the title cell, then the volume
   * table, then the closing markup. A true result from either helper means a tag asked to skip the
   * rest of the page, so the remaining markup is not written.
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
      // The content type is set before the page context is created, while the response can still
      // take headers.
      response.setContentType("text/html");
      // The arguments mean: no error page URL, the page takes part in the session, an
      // 8192-character output buffer, and autoflush on, so a full buffer is flushed rather than
      // raising an error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A copy of the writer is kept because nested body content can replace out. The catch block
      // restores this outer writer before clearing it.
      _jspx_out = out;

      // The title text from the message tag goes into the bordered cell opened here, which spans
      // all three columns.
      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\" colspan=\"3\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n\n");
      if (_jspx_meth_display_table_0(_jspx_page_context))
        return;
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so nothing is cleared or reported
      // for it. For any other Throwable, the buffered output that has not been sent is dropped, so
      // half a table is not followed by error output. The page context then handles the exception.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, on early return and on error, so the page context always goes back to the
      // factory. The null check covers a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for the title key, looked up through the standard fmt message tag.
   * The tag has no parent. Returns true only if the tag's doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched but not used, since this tag has no body text to write here.
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.stk.raid.volume.title");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The handler goes back to its pool only on the normal path. After SKIP_PAGE or an exception
    // it is not reused.
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Drives the display table tag through its full life cycle. This covers doStartTag, optional
   * body buffering, the body loop that runs the child tags, and doEndTag, where the table itself
   * is rendered.
   */
  private boolean _jspx_meth_display_table_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_name_decorator.get(TableTag.class);
    _jspx_th_display_table_0.setPageContext(_jspx_page_context);
    _jspx_th_display_table_0.setParent(null);
    // The table looks up the list to show under the attribute name "volumeList". Sorting and
    // paging links point to the request URI below, and rows are passed through the named decorator
    // class.
    _jspx_th_display_table_0.setName(new String("volumeList"));
    _jspx_th_display_table_0.setRequestURI("/storagetekraid.do");
    _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
    // SKIP_BODY skips the child tags entirely. EVAL_BODY_INCLUDE writes the body straight to the
    // current writer. Any other result makes the body buffered.
    if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
        // For a buffered body, pushBody swaps in a BodyContent writer. The local out is rebound to
        // it, so all body output below goes to the tag and not to the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_table_0.setBodyContent((BodyContent) out);
        _jspx_th_display_table_0.doInitBody();
      }
      // Each pass runs the child tags in a fixed order: five properties, then six columns. The
      // order of the column calls sets the order of the columns in the table. The loop repeats
      // only while doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\n");
        if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        if (_jspx_meth_display_column_5(_jspx_th_display_table_0, _jspx_page_context))
            return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody is paired with the pushBody above under the same condition, which restores the
      // outer writer. Skipping it would leave later page output inside the table's body.
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_table_requestURI_name_decorator.reuse(_jspx_th_display_table_0);
    return false;
  }

  /**
   * Sets the singular item word that the paging banner uses for a single row. The table is its
   * parent, so the setting applies to that table.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
    _jspx_th_display_setProperty_0.setValue("volume");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Sets the plural item word that the paging banner uses when there are several rows.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
    _jspx_th_display_setProperty_1.setValue("volumes");
    _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Makes the table render its header and frame even when the volume list is empty, instead of
   * leaving it out.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_2.setValue("true");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Sets the empty-list row template. It has no value attribute, so it uses the name-only pool,
   * and its body markup becomes the value. If the tag asks for a buffered body, the body is
   * collected in a BodyContent, following the same push, loop and pop steps as the table.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        // The "{0}" in colspan is written out as-is, as a placeholder for the table to fill. The
        // row holds a message box with an error icon and a localized message.
        out.write("\n\t<tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
        // A true result here is passed up unchanged. The table helper then returns true, and so
        // does _jspService, without writing anything more.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_3, _jspx_page_context))
            return true;
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // This restores the writer that was active before this tag's pushBody, which is the table's
      // body content or the page writer.
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Writes the localized empty-list message. Its parent is the setProperty tag, so when that tag
   * buffers its body the text lands in that body content, not on the page.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.volumes.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Sets the CSS class for the table element.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("css.table");
    _jspx_th_display_setProperty_4.setValue("displaytable_th");
    _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Adds the first column, which shows each row's LABEL property under a localized header. Every
   * column here is sortable and uses the "sortable" header class.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
    // The property name is used to read the value from each element of the list. Each element must
    // offer a property of exactly this name for the cell to be filled.
    _jspx_th_display_column_0.setProperty("LABEL");
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.stk.raid.volume.label");
    _jspx_th_display_column_0.setSortable(true);
    _jspx_th_display_column_0.setHeaderClass("sortable");
    _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Adds the second column, showing the VOLGRP_ID property under the volume-group header key.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("VOLGRP_ID");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.stk.raid.volume.group");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.setHeaderClass("sortable");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Adds the third column, showing the CAPACITY property. Sorting works on the value the property
   * returns, not on any formatted text.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("CAPACITY");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.stk.raid.volume.capacity");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.setHeaderClass("sortable");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Adds the fourth column, showing the RAID_LEVEL property under the RAID-level header key.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("RAID_LEVEL");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.stk.raid.volume.raidlevel");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.setHeaderClass("sortable");
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Adds the fifth column, showing the STATUS property under the status header key.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setProperty("STATUS");
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.stk.raid.volume.status");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.setHeaderClass("sortable");
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
    return false;
  }

  /**
   * Adds the last column, showing the WWN property. The table helper calls it after all the other
   * columns, so it is always rightmost.
   */
  private boolean _jspx_meth_display_column_5(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_5 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ColumnTag.class);
    _jspx_th_display_column_5.setPageContext(_jspx_page_context);
    _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_5.setProperty("WWN");
    _jspx_th_display_column_5.setTitleKey("opstor.inventory.stk.raid.volume.wwn");
    _jspx_th_display_column_5.setSortable(true);
    _jspx_th_display_column_5.setHeaderClass("sortable");
    _jspx_th_display_column_5.doStartTag();
    if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    // The column handler goes back to the pool that all six columns share. Each column gets its
    // own handler from the pool, then returns it after its doEndTag.
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
    return false;
  }
}
