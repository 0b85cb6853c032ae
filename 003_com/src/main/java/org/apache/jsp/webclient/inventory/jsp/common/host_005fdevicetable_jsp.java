/*
 * Renders an HTML fragment with a localized title over a paged, sortable table of devices, built
 * with the displaytag table tag from the object it finds under the name devicetable_list. Each row
 * shows the DESCR, TYPE and STATUS values, ten rows per page, and the table's texts come from
 * message keys. Tag handlers live in pools that _jspInit creates and _jspDestroy releases.
 * _jspService takes a handler from its pool, sets its page context and parent, runs its start,
 * body and end calls, then returns it with reuse. While a buffered tag body runs, out points at
 * that tag's BodyContent, so nested output lands in the enclosing tag's buffer until popBody
 * restores the outer writer.
 */
package org.apache.jsp.webclient.inventory.jsp.common;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.el.ELColumnTag;
import org.displaytag.tags.el.ELSetPropertyTag;
import org.displaytag.tags.el.ELTableTag;

/**
 * A JSP page servlet; HttpJspBase routes requests to _jspService and calls _jspInit and
 * _jspDestroy around the servlet's life.
 */
public final class host_005fdevicetable_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static Vector _jspx_dependants;

  /**
   * Each pool serves one tag with one fixed set of attributes, so the handlers it hands out differ
   * only in the values set on them.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_display_table_requestURI_pagesize_name_decorator;
  /**
   * setProperty uses two pools: this one for tags given only a name, whose value comes from the
   * body, and the next for tags given both name and value.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable_property_headerClass;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Pools are built from the servlet config and must exist before the first request, since
   * _jspService reads these fields with no null check.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Lets each pool release the handlers it still holds when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.release();
  }

  /**
   * Writes the page for one request, nesting the setProperty and column tags inside the table tag
   * so each can find the table as its parent.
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
      // Arguments: no error page URL, a session is wanted, an 8192-character buffer, and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n<td class=\"bottomborder\">");
      //  fmt:message
      MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
      // A pooled handler may carry an earlier request's state, so page context and parent are set
      // before doStartTag; parent is null because this message sits outside any tag.
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      // The key is looked up in the request's localized resource bundle, and the text is written
      // to out when the tag ends.
      _jspx_th_fmt_message_0.setKey("opstor.inventory.diskcpu.devicetable.title");
      _jspx_th_fmt_message_0.doStartTag();
      // SKIP_PAGE stops the page at once, so nothing after this tag is written; the finally block
      // still releases the page context.
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // The handler goes back to its pool only after doEndTag has returned.
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      out.write("</td>\n</tr>\n<tr><td height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\">\n");
      //  display:table
      ELTableTag _jspx_th_display_table_0 = (ELTableTag) _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.get(ELTableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // The table resolves its rows from the object stored under this name.
      _jspx_th_display_table_0.setName("devicetable_list");
      // Ten rows per page: with 25 devices the table shows three pages holding 10, 10 and 5 rows.
      _jspx_th_display_table_0.setPagesize("10");
      // This is an EL expression; the EL table tag evaluates it, and the result is the address
      // used in the table's page and sort links.
      _jspx_th_display_table_0.setRequestURI("${url}");
      // The decorator is given by fully qualified class name.
      _jspx_th_display_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      // The return value chooses the body handling: SKIP_BODY runs no nested tags,
      // EVAL_BODY_INCLUDE writes the body straight to the current writer, and any other value
      // buffers it.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // From here, writes go into a BodyContent owned by the table until the matching popBody.
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The body only declares properties and columns; it runs once more each time doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write('\n');
          //  display:setProperty
          ELSetPropertyTag _jspx_th_display_setProperty_0 = (ELSetPropertyTag) _jspx_tagPool_display_setProperty_name.get(ELSetPropertyTag.class);
          _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
          // The table is set as parent so this property is applied to that table.
          _jspx_th_display_setProperty_0.setParent((Tag) _jspx_th_display_table_0);
          // No value attribute is set, so the buffered body text, the localized message below,
          // becomes the value of this singular item name.
          _jspx_th_display_setProperty_0.setName("paging.banner.item_name");
          int _jspx_eval_display_setProperty_0 = _jspx_th_display_setProperty_0.doStartTag();
          if (_jspx_eval_display_setProperty_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
              // Buffering here keeps the message text out of the page; it is collected as the
              // property's value instead.
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_0.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_0.doInitBody();
            }
            do {
              out.write("\n\t");
              //  fmt:message
              MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_display_setProperty_0);
              _jspx_th_fmt_message_1.setKey("opstor.inventory.device");
              _jspx_th_fmt_message_1.doStartTag();
              if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_setProperty_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_0 != Tag.EVAL_BODY_INCLUDE) {
              // Must pair with the pushBody above; without it later output would keep going into
              // this property's buffer and not the table's.
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_0);
          out.write('\n');
          //  display:setProperty
          ELSetPropertyTag _jspx_th_display_setProperty_1 = (ELSetPropertyTag) _jspx_tagPool_display_setProperty_name.get(ELSetPropertyTag.class);
          _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_1.setParent((Tag) _jspx_th_display_table_0);
          // The plural name uses the same message key as the singular one, so both read the same
          // text.
          _jspx_th_display_setProperty_1.setName("paging.banner.items_name");
          int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
          if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_1.doInitBody();
            }
            do {
              out.write("\n\t");
              //  fmt:message
              MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_display_setProperty_1);
              _jspx_th_fmt_message_2.setKey("opstor.inventory.device");
              _jspx_th_fmt_message_2.doStartTag();
              if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
          out.write('\n');
          //  display:setProperty
          ELSetPropertyTag _jspx_th_display_setProperty_2 = (ELSetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(ELSetPropertyTag.class);
          _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_2.setParent((Tag) _jspx_th_display_table_0);
          // With this set, the table is drawn even when the list has no rows.
          _jspx_th_display_setProperty_2.setName("basic.empty.showtable");
          _jspx_th_display_setProperty_2.setValue("true");
          _jspx_th_display_setProperty_2.doStartTag();
          if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
          out.write('\n');
          //  display:setProperty
          ELSetPropertyTag _jspx_th_display_setProperty_3 = (ELSetPropertyTag) _jspx_tagPool_display_setProperty_name.get(ELSetPropertyTag.class);
          _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_3.setParent((Tag) _jspx_th_display_table_0);
          // Its body is a whole table row, shown in place of data when the list is empty; the
          // literal {0} in colspan is passed on unchanged as part of the property text.
          _jspx_th_display_setProperty_3.setName("basic.msg.empty_list_row");
          int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
          if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_3.doInitBody();
            }
            do {
              out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t \t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
              //  fmt:message
              MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
              _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_display_setProperty_3);
              _jspx_th_fmt_message_3.setKey("opstor.inventory.host.devicestable.emptymessage");
              _jspx_th_fmt_message_3.doStartTag();
              // A SKIP_PAGE here leaves out and the enclosing bodies as they are; the catch block
              // resets out only when an exception is thrown.
              if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
              out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
              int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
          out.write('\n');
          out.write('\n');
          //  display:setProperty
          ELSetPropertyTag _jspx_th_display_setProperty_4 = (ELSetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(ELSetPropertyTag.class);
          _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_4.setParent((Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_4.setName("css.table");
          // The value is the CSS class name given to the table.
          _jspx_th_display_setProperty_4.setValue("displaytable_th");
          _jspx_th_display_setProperty_4.doStartTag();
          if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_4);
          out.write('\n');
          //  display:column
          ELColumnTag _jspx_th_display_column_0 = (ELColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ELColumnTag.class);
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
          // The column reads the DESCR property from each row; sortable makes its header a link
          // that reorders the rows, and headerClass styles that header.
          _jspx_th_display_column_0.setProperty("DESCR");
          _jspx_th_display_column_0.setTitleKey("opstor.inventory.diskcpu.devicetable.descr");
          _jspx_th_display_column_0.setSortable("true");
          _jspx_th_display_column_0.setHeaderClass("sortable");
          _jspx_th_display_column_0.doStartTag();
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_0);
          out.write('\n');
          //  display:column
          ELColumnTag _jspx_th_display_column_1 = (ELColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ELColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
          // Same column setup as the one above, reading the TYPE property.
          _jspx_th_display_column_1.setProperty("TYPE");
          _jspx_th_display_column_1.setTitleKey("opstor.inventory.diskcpu.devicetable.type");
          _jspx_th_display_column_1.setSortable("true");
          _jspx_th_display_column_1.setHeaderClass("sortable");
          _jspx_th_display_column_1.doStartTag();
          if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_1);
          out.write('\n');
          //  display:column
          ELColumnTag _jspx_th_display_column_2 = (ELColumnTag) _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.get(ELColumnTag.class);
          _jspx_th_display_column_2.setPageContext(_jspx_page_context);
          _jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
          // Same column setup, reading the STATUS property.
          _jspx_th_display_column_2.setProperty("STATUS");
          _jspx_th_display_column_2.setTitleKey("opstor.inventory.diskcpu.devicetable.status");
          _jspx_th_display_column_2.setSortable("true");
          _jspx_th_display_column_2.setHeaderClass("sortable");
          _jspx_th_display_column_2.doStartTag();
          if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_display_column_titleKey_sortable_property_headerClass.reuse(_jspx_th_display_column_2);
          out.write('\n');
          // Ends the table's body pass; any other value than EVAL_BODY_AGAIN leaves the loop.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // Restores the writer that was current before the table's pushBody, so the closing
          // markup goes to the page and not to the table's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag finishes the table; a SKIP_PAGE result ends the page without the closing markup
      // below.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      _jspx_tagPool_display_table_requestURI_pagesize_name_decorator.reuse(_jspx_th_display_table_0);
      out.write("\n</td>\n</tr>\n</table>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag stopped the page on purpose, so it is dropped silently; any
      // other throwable is treated as a page error.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent, so the page's own writer is restored before
        // its buffer is cleared.
        out = _jspx_out;
        // Buffered output is discarded so a partial table does not precede whatever the error
        // handling writes; with no buffer there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // handlePageException forwards to the error page if one is set, or rethrows the error
        // wrapped as a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns on SKIP_PAGE, so the page context always
      // goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
