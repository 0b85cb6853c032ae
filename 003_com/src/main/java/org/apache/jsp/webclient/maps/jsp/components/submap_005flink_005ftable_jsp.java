/*
 * Renders an HTML table of links between ports for a submap page, with local port, local WWN,
 * remote node, remote port, remote WWN and type columns. _jspService writes the fixed wrapper
 * markup, then drives the display tag library's table tag over the "edgeProps" collection. Inside
 * the table body it sets paging and empty-list properties and declares six sortable columns. Tag
 * handlers come from four pools that _jspInit creates and _jspDestroy releases, so _jspInit must
 * run before any request is served. Errors other than a skip-page signal clear pending output and
 * go to the page context's exception handling.
 */
package org.apache.jsp.webclient.maps.jsp.components;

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
 * A servlet on the Jasper runtime; HttpJspBase routes each request to _jspService and calls
 * _jspInit and _jspDestroy around the servlet's life.
 */
public final class submap_005flink_005ftable_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Backs getDependants; nothing in this class assigns it.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Lets the runtime ask which other resources this page depends on; it hands back the shared
   * static field as it is.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool holds reusable tag handlers for one tag with one set of attributes, so handlers set
   * up with different attribute names are never mixed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_requestURI_name_id_decorator;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;
  /**
   * Column handlers that also take a style attribute come from this pool rather than the plain
   * column pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass;

  /**
   * Builds the four pools from this servlet's config; every request borrows handlers from them, so
   * they must exist before the first request.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_requestURI_name_id_decorator = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the servlet is taken out of service; the pools are not
   * rebuilt afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_requestURI_name_id_decorator.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
    _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass.release();
  }

  /**
   * Writes the page in order: opening markup, the table tag with its nested property and column
   * tags, then closing markup. Any throwable is caught here, and the page context is always
   * released in the finally block.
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
      // The content type is set before the page context is made, so it is fixed before the writer
      // exists.
      response.setContentType("text/html");
      // Asks for a session, an 8192-character output buffer and auto-flush, so output reaches the
      // client in blocks of up to 8192 characters and the buffer can still be cleared on error
      // until the first flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Comment and blank lines are copied verbatim into the response ahead of the table.
      out.write("<!--$Id$-->\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<!-- start of submap links page -->\n");
      out.write("<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n");
      out.write("<tr>\n");
      out.write("<td valign=\"top\" colspan=\"3\">\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_requestURI_name_id_decorator.get(org.displaytag.tags.TableTag.class);
      // The table handler is the outermost tag here, so its parent is null and it reads the page's
      // scopes through the page context.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // The table reads its rows from the attribute named "edgeProps" found in the page's scopes.
      _jspx_th_display_table_0.setName(new String("edgeProps"));
      // "#" is the base URI that sort and paging links point at, so those links stay on the
      // current page.
      _jspx_th_display_table_0.setRequestURI("#");
      // The decorator class, given by name, shapes the row values before they are shown.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // The uid "list" is the name under which the table exposes the current row, with
      // "list_rowNum" holding its row number.
      _jspx_th_display_table_0.setUid("list");
      // The returned code decides the body handling: SKIP_BODY skips the whole body,
      // EVAL_BODY_INCLUDE writes it straight to the page, and any other code buffers it.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object list = null;
        Integer list_rowNum = null;
        // For a buffered body the writer is swapped for a BodyContent, and doInitBody runs only in
        // this case, before the first pass of the body.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The row variables are read before the first pass and again after each pass so they
        // follow the table's current row.
        list = (Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
        // Runs the body once, then as many more times as doAfterBody asks for; each pass sets the
        // properties again and declares the columns again.
        do {
          out.write("\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
          // "port" and "ports" are the singular and plural item names shown in the paging banner.
          _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
          _jspx_th_display_setProperty_0.setValue("port");
          _jspx_th_display_setProperty_0.doStartTag();
          // If a nested tag ends with SKIP_PAGE the method returns at once; that handler is then
          // never given back to its pool, and the finally block still releases the page context.
          if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Returning the handler only after doEndTag means a handler is never shared while it is
          // still in use.
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
          out.write("\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
          _jspx_th_display_setProperty_1.setValue("ports");
          _jspx_th_display_setProperty_1.doStartTag();
          if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_1);
          out.write("\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
          // The table is still drawn when there are no rows, and the next property gives the
          // markup for the row shown in that case.
          _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
          _jspx_th_display_setProperty_2.setValue("true");
          _jspx_th_display_setProperty_2.doStartTag();
          if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
          out.write("\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
          // In this template, {0} stands for the column count, so the empty-list cell spans the
          // whole table.
          _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
          _jspx_th_display_setProperty_3.setValue("<tr class=\"empty\"><td colspan=\"{0}\"><fmt:message key=\"opstor.maps.submap.noconnectedports\"/></td></tr>");
          _jspx_th_display_setProperty_3.doStartTag();
          if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_3);
          out.write("\n");
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
          // Sets "displaytable_th" as the CSS class of the table element.
          _jspx_th_display_setProperty_4.setName("css.table");
          _jspx_th_display_setProperty_4.setValue("displaytable_th");
          _jspx_th_display_setProperty_4.doStartTag();
          if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
          // Each column takes its value from the named property of the row, its header text from a
          // resource key, and its header class "sortable" together with setSortable(true) lets
          // users sort by that column.
          _jspx_th_display_column_0.setProperty("srcname");
          _jspx_th_display_column_0.setTitleKey("opstor.maps.submap.table.localport");
          _jspx_th_display_column_0.setSortable(true);
          _jspx_th_display_column_0.setHeaderClass("sortable");
          _jspx_th_display_column_0.doStartTag();
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_0);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_1.setProperty("srcwwn");
          // The style uppercases the WWN text in the browser; the values themselves are left as
          // they are.
          _jspx_th_display_column_1.setStyle("text-transform:uppercase;");
          _jspx_th_display_column_1.setTitleKey("opstor.maps.submap.table.localwwn");
          _jspx_th_display_column_1.setSortable(true);
          _jspx_th_display_column_1.setHeaderClass("sortable");
          _jspx_th_display_column_1.doStartTag();
          if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          // The handler is returned to the style pool it came from; returning it to the plain
          // column pool would mix handlers with different attribute sets.
          _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_2.setPageContext(_jspx_page_context);
          _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_2.setProperty("remotenode");
          _jspx_th_display_column_2.setTitleKey("opstor.maps.submap.table.remotenode");
          _jspx_th_display_column_2.setSortable(true);
          _jspx_th_display_column_2.setHeaderClass("sortable");
          _jspx_th_display_column_2.doStartTag();
          if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_3 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_3.setPageContext(_jspx_page_context);
          _jspx_th_display_column_3.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_3.setProperty("remoteport");
          _jspx_th_display_column_3.setTitleKey("opstor.maps.submap.table.remoteport");
          _jspx_th_display_column_3.setSortable(true);
          _jspx_th_display_column_3.setHeaderClass("sortable");
          _jspx_th_display_column_3.doStartTag();
          if (_jspx_th_display_column_3.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_3);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_4 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_4.setPageContext(_jspx_page_context);
          _jspx_th_display_column_4.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_4.setProperty("remotewwn");
          _jspx_th_display_column_4.setStyle("text-transform:uppercase;");
          _jspx_th_display_column_4.setTitleKey("opstor.maps.submap.table.remotewwn");
          _jspx_th_display_column_4.setSortable(true);
          _jspx_th_display_column_4.setHeaderClass("sortable");
          _jspx_th_display_column_4.doStartTag();
          if (_jspx_th_display_column_4.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_style_sortable_property_headerClass.reuse(_jspx_th_display_column_4);
          out.write("\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_5 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_5.setPageContext(_jspx_page_context);
          _jspx_th_display_column_5.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_column_5.setProperty("remotetype");
          _jspx_th_display_column_5.setTitleKey("opstor.maps.submap.table.type");
          _jspx_th_display_column_5.setSortable(true);
          _jspx_th_display_column_5.setHeaderClass("sortable");
          _jspx_th_display_column_5.doStartTag();
          if (_jspx_th_display_column_5.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_5);
          out.write("\n");
          // Any result other than EVAL_BODY_AGAIN ends the loop, so a table that returns SKIP_BODY
          // here stops after one pass.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          list = (Object) _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // The writer is restored only if it was swapped at the start, so the closing markup goes
        // to the page writer and not the body buffer.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag is where the table writes its rendered markup; SKIP_PAGE here ends the response
      // before the closing cell and table tags.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The table handler is given back only after its end tag has finished.
      _jspx_tagPool_display_table_requestURI_name_id_decorator.reuse(_jspx_th_display_table_0);
      out.write("\n");
      out.write("</td>\n");
      out.write("</tr>\n");
      // The closing markup matches the row, cell and table opened before the table tag.
      out.write("</table>\n");
      out.write("<!-- end of submap links page -->\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly, with no cleanup and no error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Unflushed output is discarded so the error handling does not start with half a page; a
        // zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context is null when the failure came before it was created, and then the
        // throwable goes no further from here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns, and gives the page context back to the
      // factory that made it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
