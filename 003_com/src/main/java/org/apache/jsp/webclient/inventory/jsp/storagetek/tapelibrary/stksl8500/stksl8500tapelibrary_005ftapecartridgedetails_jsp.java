/*
 * Renders an HTML fragment that lists tape cartridges: a heading from a message key, then a
 * sortable displaytag table of the rows it finds under the name tapeCartridgeList. _jspService
 * writes literal markup and hands each custom tag to a private helper. Each helper borrows a
 * handler from one of five pools, configures it, runs its start and end, and returns it to the
 * pool. A helper returns true when its tag ends with SKIP_PAGE, and every caller then returns at
 * once. The pools are created in _jspInit and released in _jspDestroy, so init must run before any
 * request reaches the helpers.
 */
package org.apache.jsp.webclient.inventory.jsp.storagetek.tapelibrary.stksl8500;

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

public final class stksl8500tapelibrary_005ftapecartridgedetails_jsp extends HttpJspBase
    implements JspSourceDependent {


  private static Vector _jspx_dependants;


  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * There is one pool per tag class and attribute combination. The two setProperty pools are kept
   * apart because handlers 0 and 2 are set with name and value, while handler 1 is set with a name
   * only and takes its value from its body.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property;

  /**
   * Every helper calls get on these fields, so they must be non-null before the first request is
   * served.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * This discards the handlers held by each pool; no helper may run after this point.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property.release();
  }

  /**
   * Opens a page context, writes the heading and the table, and always releases the context in
   * finally, including after the early returns taken when a tag asks to skip the page.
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
      // Arguments are no error page URL, a session is required, an 8192-character output buffer,
      // and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n");
      // The request attribute becomes the table's request URI, which the table uses to build its
      // sort links. If the attribute is absent, null is passed on.
      String url = (String) request.getAttribute("url");

out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t<td class=\"bottomborder\">");
      // A true result means the heading tag ended with SKIP_PAGE, so the rest of the page is
      // abandoned.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;

out.write("</td>\n\t</tr>\n\t<tr>\n        \t<td>\n            \t");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_requestURI_name_id.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      // The table is the outermost tag here, so it has no parent; the nested setProperty and
      // column tags name it as their parent.
      _jspx_th_display_table_0.setParent(null);
      _jspx_th_display_table_0.setName(new String("tapeCartridgeList"));
      _jspx_th_display_table_0.setRequestURI(url);
      // Each row is exposed under this id, together with a row-number attribute; both are read
      // back below after the body starts and after each pass.
      _jspx_th_display_table_0.setUid("tapeCartridgeProps");
      // SKIP_BODY skips the loop entirely. EVAL_BODY_INCLUDE writes the body straight to the page.
      // Any other result buffers the body in pushed body content.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object tapeCartridgeProps = null;
        Integer tapeCartridgeProps_rowNum = null;
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // The local out now points at the tag's body content until the popBody below restores
          // the page writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        tapeCartridgeProps = _jspx_page_context.findAttribute("tapeCartridgeProps");
        tapeCartridgeProps_rowNum = (Integer) _jspx_page_context.findAttribute("tapeCartridgeProps_rowNum");
        // The body repeats while doAfterBody returns EVAL_BODY_AGAIN. The calls run in a fixed
        // order: the three properties first, then the columns ID, LABEL, TYPE, LOCATION_ID and
        // STATUS, which fixes the column order on the page.
        do {

out.write("\n              \t\t");
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n\t\t\t");
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n               \t\t");
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n               \t\t\t");
          if (_jspx_meth_display_column_0(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n\t\t\t\t");
          if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n\t\t\t\t");
          if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n\t\t\t\t");
          if (_jspx_meth_display_column_3(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write("\n\t\t\t\t");
          if (_jspx_meth_display_column_4(_jspx_th_display_table_0, _jspx_page_context))
            return;

out.write('\n');
out.write('	');
out.write('	');
          // The table tag decides here whether another pass over the body is needed. The row
          // attributes are refetched right after, so the locals track the current row.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          tapeCartridgeProps = _jspx_page_context.findAttribute("tapeCartridgeProps");
          tapeCartridgeProps_rowNum = (Integer) _jspx_page_context.findAttribute("tapeCartridgeProps_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a body was pushed, which keeps the writer stack balanced.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table emits its output at end tag. On SKIP_PAGE the method returns before the handler
      // goes back to the pool.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_requestURI_name_id.reuse(_jspx_th_display_table_0);

out.write("\n\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other throwable first discards buffered
      // output, when there is a buffer, then goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, so the page context is returned even after an early return or an
      // exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized heading. Like every helper, it returns true only on SKIP_PAGE and pools
   * the handler again only on a normal end.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.tapecartridgeinfo");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Setting basic.empty.showtable to true makes the table render even when the list has no rows,
   * so the empty-row markup from setProperty_1 has somewhere to appear.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Uses the tag's body as the value of basic.msg.empty_list_row, which is the row shown when the
   * list is empty. The {0} in colspan is filled with the column count, so with the five columns
   * here the message cell spans 5 columns.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        // Redirects writing into the tag's body content so the markup below becomes the property
        // value rather than page output.
        out = _jspx_page_context.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {

out.write("\n\t\t      \t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t    <tr>\n\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t<td>");
        // The nested message tag has this setProperty as its parent. A true result propagates
        // straight back to the table loop, which then returns.
        if (_jspx_meth_fmt_message_1(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;

out.write("</td>\n\t\t\t\t\t    </tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the enclosing writer only when a body was pushed above.
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Supplies the text shown inside the empty-list message box, using the same message pool as the
   * heading.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.tapecartridgelist.emptymessage");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Sets css.table to displaytable_th, which becomes the CSS class of the rendered table element.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_setProperty_2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("css.table");
    _jspx_th_display_setProperty_2.setValue("displaytable_th");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Each column reads the named property from the current row and takes its header text from the
   * title key. sortable true makes the header a sort link built from the table's request URI.
   */
  private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_0.setPageContext(_jspx_page_context);
    _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_0.setTitleKey("opstor.inventory.id");
    _jspx_th_display_column_0.setProperty("ID");
    _jspx_th_display_column_0.setSortable(true);
    _jspx_th_display_column_0.doStartTag();
    if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_0);
    return false;
  }

  /**
   * Adds the LABEL column. It follows the same borrow, configure, run and reuse sequence as the ID
   * column.
   */
  private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_1.setPageContext(_jspx_page_context);
    _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_1.setTitleKey("opstor.inventory.label");
    _jspx_th_display_column_1.setProperty("LABEL");
    _jspx_th_display_column_1.setSortable(true);
    _jspx_th_display_column_1.doStartTag();
    if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_1);
    return false;
  }

  /**
   * Adds the TYPE column, configured the same way, with its own title key.
   */
  private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_2.setPageContext(_jspx_page_context);
    _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_2.setTitleKey("opstor.inventory.type");
    _jspx_th_display_column_2.setProperty("TYPE");
    _jspx_th_display_column_2.setSortable(true);
    _jspx_th_display_column_2.doStartTag();
    if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_2);
    return false;
  }

  /**
   * Adds the location column. The value comes from the row's LOCATION_ID property.
   */
  private boolean _jspx_meth_display_column_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_3 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_3.setPageContext(_jspx_page_context);
    _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_3.setTitleKey("opstor.inventory.location");
    _jspx_th_display_column_3.setProperty("LOCATION_ID");
    _jspx_th_display_column_3.setSortable(true);
    _jspx_th_display_column_3.doStartTag();
    if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_3);
    return false;
  }

  /**
   * Adds the STATUS column, the last one, and it is sortable like the others. These five columns
   * are the count that fills the {0} colspan in the empty-list row.
   */
  private boolean _jspx_meth_display_column_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:column
    ColumnTag _jspx_th_display_column_4 = (ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property.get(ColumnTag.class);
    _jspx_th_display_column_4.setPageContext(_jspx_page_context);
    _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
    _jspx_th_display_column_4.setTitleKey("opstor.inventory.status");
    _jspx_th_display_column_4.setProperty("STATUS");
    _jspx_th_display_column_4.setSortable(true);
    _jspx_th_display_column_4.doStartTag();
    if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_column_titleKey_sortable_property.reuse(_jspx_th_display_column_4);
    return false;
  }
}
