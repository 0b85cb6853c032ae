/*
 * Renders the disk drive inventory page as HTML, building a sortable display-tag table from the
 * request-scoped or page-scoped collection named diskDrivesList. _jspService sets up the page
 * context and writes a header comment, then hands off to the table method. That method runs the
 * table tag's body, which configures paging wording, empty-list behaviour and CSS through
 * setProperty tags and declares four columns. Every tag handler is borrowed from a pool created in
 * _jspInit and released in _jspDestroy. Each helper returns true when a tag asks to skip the rest
 * of the page, and every caller passes that upward at once.
 */
package org.apache.jsp.webclient.inventory.jsp.storagetek.raid;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * Compiled JSP that renders the disk drive list as a display tag table.
 */
public final class storagetekraid_005fdiskdrives_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Returned from getDependants for the JspSourceDependent contract, which lets the container know
   * which other source files this page depends on; no code in this class assigns it.
   */
  private static Vector _jspx_dependants;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, so the two
   * setProperty shapes (value attribute versus body content) get separate pools.
   */
  private TagHandlerPool _jspx_tagPool_display_table_name_requestURI_decorator;
  private TagHandlerPool _jspx_tagPool_c_setProperty_value_name_nobody;
  private TagHandlerPool _jspx_tagPool_c_setProperty_name;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody;

  /**
   * Creates every pool before any request is served; the helper methods call get on these fields
   * and would fail if this had not run.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_name_requestURI_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_setProperty_value_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all five pools when the page is taken out of service, so the container can release
   * the pooled tag handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_name_requestURI_decorator.release();
    _jspx_tagPool_c_setProperty_value_name_nobody.release();
    _jspx_tagPool_c_setProperty_name.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.release();
  }

  /**
   * Handles one request: obtains a page context with session support, an 8192-character buffer and
   * auto-flush, writes the page prologue and then delegates all table output to
   * _jspx_meth_display_table_0.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Emits an HTML comment carrying a version-control keyword, followed by blank lines that
      // come from the page source.
      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");


      // A true result means some tag returned SKIP_PAGE, so nothing more is written for this
      // request.
      if (_jspx_meth_display_table_0(_jspx_page_context))
        return;
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a normal request to stop the page and is swallowed; any other failure
      // discards buffered output so a partly drawn table is not sent before the error page is
      // shown.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, skip and failure alike, so the page context is always returned to the
      // factory that issued it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Drives the display:table tag through its full lifecycle and returns true only when the table
   * or a nested tag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_display_table_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_name_requestURI_decorator.get(TableTag.class);
    _jspx_th_display_table_0.setPageContext(_jspx_page_context);
    _jspx_th_display_table_0.setParent(null);
    // The table reads its rows from the attribute named diskDrivesList; sorting and paging links
    // point back to /storagetekraid.do.
    _jspx_th_display_table_0.setName(new String("diskDrivesList"));
    _jspx_th_display_table_0.setRequestURI("/storagetekraid.do");
    // The decorator class named here is given by its fully qualified name and can reformat row
    // values before they are written.
    _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
    int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
    // When doStartTag returns neither SKIP_BODY nor EVAL_BODY_INCLUDE, it is asking for buffered
    // evaluation, so a body writer is pushed and handed to the tag before the body runs.
    if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_table_0.setBodyContent((BodyContent) out);
        _jspx_th_display_table_0.doInitBody();
      }
      int evalDoAfterBody;
      // The body is run again as long as doAfterBody returns EVAL_BODY_AGAIN, so the property and
      // column tags below may be evaluated several times; their order fixes the column order:
      // identifier, model, state, capacity.
      do {
        out.write('\n');
        if (_jspx_meth_c_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_c_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_c_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_c_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
          return true;
        out.write('\n');
        if (_jspx_meth_c_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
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
        evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      // Pops only the body writer pushed above; popping in the include case would corrupt the
      // writer stack.
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // If the table ends the page, the handler is not returned to its pool.
    if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_table_name_requestURI_decorator.reuse(_jspx_th_display_table_0);
    return false;
  }

  /**
   * Sets the singular noun the paging banner uses when one item is shown, for example "1 disk
   * drive found" instead of the plural form.
   */
  private boolean _jspx_meth_c_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_c_setProperty_0 = (SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(SetPropertyTag.class);
    _jspx_th_c_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_c_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_c_setProperty_0.setName("paging.banner.item_name");
    _jspx_th_c_setProperty_0.setValue("disk drive");
    // This tag has no body, so the result of doStartTag is not checked; all its work happens
    // between start and end.
    _jspx_th_c_setProperty_0.doStartTag();
    if (_jspx_th_c_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_0);
    return false;
  }

  /**
   * Sets the plural noun for the paging banner, used for counts other than one, for example "12
   * disk drives found".
   */
  private boolean _jspx_meth_c_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_c_setProperty_1 = (SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(SetPropertyTag.class);
    _jspx_th_c_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_c_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_c_setProperty_1.setName("paging.banner.items_name");
    _jspx_th_c_setProperty_1.setValue("disk drives");
    _jspx_th_c_setProperty_1.doStartTag();
    if (_jspx_th_c_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_1);
    return false;
  }

  /**
   * Makes the table draw its header row even when diskDrivesList holds no rows, so the empty-list
   * row set next has a table to sit in.
   */
  private boolean _jspx_meth_c_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_c_setProperty_2 = (SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(SetPropertyTag.class);
    _jspx_th_c_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_c_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_c_setProperty_2.setName("basic.empty.showtable");
    _jspx_th_c_setProperty_2.setValue("true");
    _jspx_th_c_setProperty_2.doStartTag();
    if (_jspx_th_c_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_2);
    return false;
  }

  /**
   * Unlike the other setProperty tags, this one takes its value from its body: the markup written
   * inside the loop is buffered and becomes the HTML row shown when the list is empty.
   */
  private boolean _jspx_meth_c_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_c_setProperty_3 = (SetPropertyTag) _jspx_tagPool_c_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_c_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_c_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_c_setProperty_3.setName("basic.msg.empty_list_row");
    int _jspx_eval_c_setProperty_3 = _jspx_th_c_setProperty_3.doStartTag();
    // Follows the same push, loop and pop pattern as the table tag, so the body text is captured
    // into this tag's own body content rather than written to the page.
    if (_jspx_eval_c_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_c_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_c_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_c_setProperty_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        // The {0} in colspan stays as literal text in the captured value; it is a placeholder for
        // the table tag to fill when it uses the value, not something this method substitutes.
        out.write("\n\t<tr class=\"empty\"><td colspan=\"{0}\">\n\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t<td>");
        // The localized message is written inside the buffered body, so it becomes part of the
        // empty-row value rather than appearing directly on the page.
        if (_jspx_meth_fmt_message_0(_jspx_th_c_setProperty_3, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t</tr>\n\t");
        evalDoAfterBody = _jspx_th_c_setProperty_3.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_c_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_c_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_setProperty_name.reuse(_jspx_th_c_setProperty_3);
    return false;
  }

  /**
   * Looks up a localized text by key and writes it into whatever writer is current, which here is
   * the body content of the empty-row setProperty tag.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_c_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    // Its parent is the setProperty tag, not the table, because the message is nested inside that
    // tag's body.
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_c_setProperty_3);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.diskdrivelist.emptymessage");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the class attribute written on the generated table element to displaytable_th.
   */
  private boolean _jspx_meth_c_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_c_setProperty_4 = (SetPropertyTag) _jspx_tagPool_c_setProperty_value_name_nobody.get(SetPropertyTag.class);
    _jspx_th_c_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_c_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_c_setProperty_4.setName("css.table");
    _jspx_th_c_setProperty_4.setValue("displaytable_th");
    _jspx_th_c_setProperty_4.doStartTag();
    if (_jspx_th_c_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_c_setProperty_value_name_nobody.reuse(_jspx_th_c_setProperty_4);
    return false;
  }

  /**
   * Declares the first column, showing each row's DISK_IDENTIFIER property; the header text comes
   * from the resource key, and the sortable header class lets clicks sort by this column.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.get(ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setProperty("DISK_IDENTIFIER");
    _jspx_th_display_column_0.setSortable(true);
    _jspx_th_display_column_0.setHeaderClass("sortable");
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.stk.raid.diskdrive.id");
    _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Second column: each row's DISK_MODEL property, sortable, with a localized header.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setProperty("DISK_MODEL");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.setHeaderClass("sortable");
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.stk.raid.diskdrive.model");
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Third column: each row's DISK_STATE property, sortable, with a localized header.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setProperty("DISK_STATE");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.setHeaderClass("sortable");
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.stk.raid.diskdrive.state");
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Last column: each row's DISK_CAPACITY property, sortable, with a localized header; changing
   * the call order in the table body would move it.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setProperty("DISK_CAPACITY");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.setHeaderClass("sortable");
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.stk.raid.diskdrive.capacity");
    _jspx_th_display_column_3.doStartTag();
    // As with every helper here, a SKIP_PAGE result returns at once and the handler is not
    // returned to its pool.
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass_nobody.reuse(_jspx_th_display_column_3);
    return false;
  }
}
