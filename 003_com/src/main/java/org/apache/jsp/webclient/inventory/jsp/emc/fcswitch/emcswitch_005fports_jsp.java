/*
 * Renders an HTML fragment with a localized heading and a display-tag table of switch ports. Each
 * row links a name to a device info page and shows speed, type, FC id and operational status.
 * _jspService writes the static markup and calls renderMessage for the heading. It then drives a
 * TableTag whose body, on each pass, runs the five renderSetProperty helpers, the inline name
 * column and renderColumn1 to renderColumn4. Each helper takes a handler from one of the five
 * pools, which are created in _jspInit and released in _jspDestroy, and runs it with the table as
 * parent. A helper returns true when its end tag asks to skip the page, and the caller then
 * returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.fcswitch;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;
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
 * Page servlet built on HttpJspBase; the pools below are instance fields, so every request served
 * by this instance shares them.
 */
public final class emcswitch_005fports_jsp extends HttpJspBase implements JspSourceDependent {

  private static Vector dependants;

  /**
   * Holds the MessageTag handlers that renderMessage borrows and gives back.
   */
  private TagHandlerPool msgTagPool;

  /**
   * table serves the TableTag, setProp the five SetPropertyTag helpers, colTitle the name column
   * with a body, and colProp the four property-only columns.
   */
  private TagHandlerPool table;
  private TagHandlerPool setProp;
  private TagHandlerPool colTitle;
  private TagHandlerPool colProp;

  public List getDependants() {
        return dependants;
  }

  /**
   * Builds each pool from the servlet config; this must happen before any request, since
   * _jspService and every helper call get on these fields.
   */
  public void _jspInit() {
    msgTagPool= TagHandlerPool.getTagHandlerPool(getServletConfig());
    table = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setProp = TagHandlerPool.getTagHandlerPool(getServletConfig());
    colTitle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    colProp = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by every pool; after this the pools must not be used.
   */
  public void _jspDestroy() {
    msgTagPool.release();
    table.release();
    setProp.release();
    colTitle.release();
    colProp.release();
  }

  /**
   * Handles one request by acquiring a page context, writing the fragment, and always releasing
   * the context in the finally block, even on an early return.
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
      // The content type is set before the page context and writer exist, so it is in place before
      // any output is buffered.
      response.setContentType("text/html");
      // Requests a session, an 8192-character buffer and autoflush; the buffer is what lets the
      // error path clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
      
      // Read from the request and handed to the table as its request URI; it may be null when the
      // attribute is absent.
      String url = (String)request.getAttribute( "url" );
    
      out.write("\n<!-- start of emc fcswitch ports page -->\n<table border=\"0\" width=\"100%\" class=\"table\" cellpadding=\"0\" cellspacing=\"0\">\n<tr><td class=\"bottomborder\" colspan=\"3\">");
      // A true result means SKIP_PAGE, so nothing more is written; the finally block still
      // releases the context.
      if (renderMessage(_jspx_page_context))
        return;
      out.write("</td></tr>\n<tr><td colspan=\"3\" height=\"5\"></td></tr>\n<tr>\n<td valign=\"top\" colspan=\"3\">\n\n");
      //  display:table
      TableTag _jspx_th_ui_table_0 = (TableTag) table.get(TableTag.class);
      _jspx_th_ui_table_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_table_0.setParent(null);
      _jspx_th_ui_table_0.setName(new String("switchPortsList"));
      _jspx_th_ui_table_0.setRequestURI(url);
      _jspx_th_ui_table_0.setDecorator("com.adventnet.san.webclient.common.ClientTableDecorator");
      _jspx_th_ui_table_0.setUid("list");
      int _jspx_eval_ui_table_0 = _jspx_th_ui_table_0.doStartTag();
      // The body runs unless the start tag returns SKIP_BODY; any other result except
      // EVAL_BODY_INCLUDE means buffered mode, so output is redirected into a pushed BodyContent
      // the tag can capture.
      if (_jspx_eval_ui_table_0 != Tag.SKIP_BODY) {
        Object list = null;
        Integer list_rowNum = null;
        if (_jspx_eval_ui_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_table_0.setBodyContent((BodyContent) out);
          _jspx_th_ui_table_0.doInitBody();
        }
        // The current row and row number are read from the page scope after doInitBody, so the
        // first pass sees the first row.
        list = (Object) pageContext.findAttribute("list");
        list_rowNum = (Integer) pageContext.findAttribute("list_rowNum");
        // One pass per evaluation of the table body; the loop ends when doAfterBody returns
        // anything other than EVAL_BODY_AGAIN.
        do {
          out.write('\n');
          // The settings are repeated on every pass, and any one returning true ends the request.
          if (renderSetProperty0(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderSetProperty1(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderSetProperty2(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderSetProperty3(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderSetProperty4(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          //  display:column
          ColumnTag _jspx_th_ui_column_0 = (ColumnTag) colTitle.get(ColumnTag.class);
          _jspx_th_ui_column_0.setPageContext(_jspx_page_context);
          _jspx_th_ui_column_0.setParent(_jspx_th_ui_table_0);
          _jspx_th_ui_column_0.setTitleKey("opstor.inventory.switchport.name");
          _jspx_th_ui_column_0.setSortable(false);
          _jspx_th_ui_column_0.setHeaderClass("sortable");
          int _jspx_eval_ui_column_0 = _jspx_th_ui_column_0.doStartTag();
          if (_jspx_eval_ui_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_ui_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_ui_column_0.setBodyContent((BodyContent) out);
              _jspx_th_ui_column_0.doInitBody();
            }
            do {
              // device_name is URL-encoded as UTF-8 and then HTML-escaped for the quoted
              // attribute. For example, "sw 1&2" becomes "sw+1%262" and needs no further escaping,
              // while a name_status of "a<b" is shown as "a&lt;b". A missing property turns into
              // the text "null".
              out.write("\n           <a href='/emcswitchports.do?method=deviceInfoPage&name=");
              out.print(escapeHtml(URLEncoder.encode(String.valueOf(((Properties)list).get("device_name")), "UTF-8")) );
              out.write('\'');
              out.write('>');
              out.print(escapeHtml(((Properties)list).get("name_status")) );
              out.write("</a>\n");
              // The cell body is written once unless the column asks for EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_ui_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // The body is popped only when it was pushed, keeping the writer stack balanced so
            // that out points back at the table's content.
            if (_jspx_eval_ui_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // On SKIP_PAGE the method returns before the handler goes back to its pool.
          if (_jspx_th_ui_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // The handler is returned to its pool only after its end tag has completed.
          colTitle.reuse(_jspx_th_ui_column_0);
          out.write('\n');
          if (renderColumn1(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderColumn2(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderColumn3(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (renderColumn4(_jspx_th_ui_table_0, _jspx_page_context))
            return;
          out.write('\n');
          // doAfterBody is called before the attributes are read again, so the next pass sees the
          // row it advanced to.
          int evalDoAfterBody = _jspx_th_ui_table_0.doAfterBody();
          list = (Object) pageContext.findAttribute("list");
          list_rowNum = (Integer) pageContext.findAttribute("list_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page writer before the closing markup is written, so that markup lands
        // outside the table's buffered body.
        if (_jspx_eval_ui_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table's end tag finishes the table; SKIP_PAGE ends the request here, and the handler
      // is then not reused.
      if (_jspx_th_ui_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      table.reuse(_jspx_th_ui_table_0);
      out.write("\n</td>\n</tr>\n</table>\n<!-- end of emc fcswitch ports page -->\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns, so the page context is always
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Escapes the five HTML-significant characters. The single quote is included because the link
 * attribute uses single quotes. For example, "a<b'" becomes "a&lt;b&#39;". A null value is
 * rendered as "null", and an empty string gives an empty string.
 */
private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    // The builder starts at the input length and grows as entities lengthen the text.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

/**
 * Writes the localized text for the title key, and has no body, so the start result is not used.
 * Returns true only when the end tag returns SKIP_PAGE; otherwise the handler goes back to
 * msgTagPool.
 */
private boolean renderMessage(PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
      MessageTag _jspx_th_fmt_message_0 = (MessageTag) msgTagPool.get(MessageTag.class);
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("opstor.inventory.switchport.title");
      int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      msgTagPool.reuse(_jspx_th_fmt_message_0);
      return false;
    }

/**
 * Sets the singular item name "port" on the parent table; the table argument is cast to Tag for
 * setParent.
 */
private boolean renderSetProperty0(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
      SetPropertyTag _jspx_th_ui_setProperty_0 = (SetPropertyTag) setProp.get(SetPropertyTag.class);
      _jspx_th_ui_setProperty_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_setProperty_0.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_setProperty_0.setName("paging.banner.item_name");
      _jspx_th_ui_setProperty_0.setValue("port");
      int _jspx_eval_ui_setProperty_0 = _jspx_th_ui_setProperty_0.doStartTag();
      if (_jspx_th_ui_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      setProp.reuse(_jspx_th_ui_setProperty_0);
      return false;
    }

/**
 * Sets the plural item name "ports", paired with the singular set just before it.
 */
private boolean renderSetProperty1(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
      SetPropertyTag _jspx_th_ui_setProperty_1 = (SetPropertyTag) setProp.get(SetPropertyTag.class);
      _jspx_th_ui_setProperty_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_setProperty_1.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_setProperty_1.setName("paging.banner.items_name");
      _jspx_th_ui_setProperty_1.setValue("ports");
      int _jspx_eval_ui_setProperty_1 = _jspx_th_ui_setProperty_1.doStartTag();
      if (_jspx_th_ui_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      setProp.reuse(_jspx_th_ui_setProperty_1);
      return false;
    }

/**
 * Sets basic.empty.showtable to "true" on the parent table.
 */
private boolean renderSetProperty2(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
      SetPropertyTag _jspx_th_ui_setProperty_2 = (SetPropertyTag) setProp.get(SetPropertyTag.class);
      _jspx_th_ui_setProperty_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_setProperty_2.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_setProperty_2.setName("basic.empty.showtable");
      _jspx_th_ui_setProperty_2.setValue("true");
      int _jspx_eval_ui_setProperty_2 = _jspx_th_ui_setProperty_2.doStartTag();
      if (_jspx_th_ui_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      setProp.reuse(_jspx_th_ui_setProperty_2);
      return false;
    }

/**
 * Supplies the markup for the empty-list row; {0} is a placeholder slot that the table fills.
 */
private boolean renderSetProperty3(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
      SetPropertyTag _jspx_th_ui_setProperty_3 = (SetPropertyTag) setProp.get(SetPropertyTag.class);
      _jspx_th_ui_setProperty_3.setPageContext(_jspx_page_context);
      _jspx_th_ui_setProperty_3.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_setProperty_3.setName("basic.msg.empty_list_row");
      _jspx_th_ui_setProperty_3.setValue("<tr class=\"empty\"><td colspan=\"{0}\">No switch ports discovered</td></tr>");
      int _jspx_eval_ui_setProperty_3 = _jspx_th_ui_setProperty_3.doStartTag();
      if (_jspx_th_ui_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      setProp.reuse(_jspx_th_ui_setProperty_3);
      return false;
    }

/**
 * Sets the css.table property on the parent table to "displaytable_th".
 */
private boolean renderSetProperty4(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
      SetPropertyTag _jspx_th_ui_setProperty_4 = (SetPropertyTag) setProp.get(SetPropertyTag.class);
      _jspx_th_ui_setProperty_4.setPageContext(_jspx_page_context);
      _jspx_th_ui_setProperty_4.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_setProperty_4.setName("css.table");
      _jspx_th_ui_setProperty_4.setValue("displaytable_th");
      int _jspx_eval_ui_setProperty_4 = _jspx_th_ui_setProperty_4.doStartTag();
      if (_jspx_th_ui_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      setProp.reuse(_jspx_th_ui_setProperty_4);
      return false;
    }

/**
 * Column bound to the row's speed_unit property; it is not sortable, yet it still gets the
 * "sortable" header class.
 */
private boolean renderColumn1(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
      ColumnTag _jspx_th_ui_column_1 = (ColumnTag) colProp.get(ColumnTag.class);
      _jspx_th_ui_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_1.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_column_1.setProperty("speed_unit");
      _jspx_th_ui_column_1.setTitleKey("opstor.inventory.switchport.speed");
      _jspx_th_ui_column_1.setSortable(false);
      _jspx_th_ui_column_1.setHeaderClass("sortable");
      int _jspx_eval_ui_column_1 = _jspx_th_ui_column_1.doStartTag();
      if (_jspx_th_ui_column_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      colProp.reuse(_jspx_th_ui_column_1);
      return false;
    }

/**
 * Sortable column bound to fc_type, borrowed from colProp like the other property columns.
 */
private boolean renderColumn2(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
      ColumnTag _jspx_th_ui_column_2 = (ColumnTag) colProp.get(ColumnTag.class);
      _jspx_th_ui_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_2.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_column_2.setProperty("fc_type");
      _jspx_th_ui_column_2.setTitleKey("opstor.inventory.switchport.type");
      _jspx_th_ui_column_2.setSortable(true);
      _jspx_th_ui_column_2.setHeaderClass("sortable");
      int _jspx_eval_ui_column_2 = _jspx_th_ui_column_2.doStartTag();
      if (_jspx_th_ui_column_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      colProp.reuse(_jspx_th_ui_column_2);
      return false;
    }

/**
 * Sortable column bound to fc_id, titled by the fcid message key.
 */
private boolean renderColumn3(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
      ColumnTag _jspx_th_ui_column_3 = (ColumnTag) colProp.get(ColumnTag.class);
      _jspx_th_ui_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_3.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_column_3.setProperty("fc_id");
      _jspx_th_ui_column_3.setTitleKey("opstor.inventory.switchport.fcid");
      _jspx_th_ui_column_3.setSortable(true);
      _jspx_th_ui_column_3.setHeaderClass("sortable");
      int _jspx_eval_ui_column_3 = _jspx_th_ui_column_3.doStartTag();
      if (_jspx_th_ui_column_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      colProp.reuse(_jspx_th_ui_column_3);
      return false;
    }

/**
 * Sortable column bound to oper_status, and the last cell written on each pass before the table's
 * doAfterBody runs.
 */
private boolean renderColumn4(JspTag _jspx_th_ui_table_0,PageContext _jspx_page_context)
  throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:column
      ColumnTag _jspx_th_ui_column_4 = (ColumnTag) colProp.get(ColumnTag.class);
      _jspx_th_ui_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_4.setParent((Tag) _jspx_th_ui_table_0);
      _jspx_th_ui_column_4.setProperty("oper_status");
      _jspx_th_ui_column_4.setTitleKey("opstor.inventory.switchport.operstatus");
      _jspx_th_ui_column_4.setSortable(true);
      _jspx_th_ui_column_4.setHeaderClass("sortable");
      int _jspx_eval_ui_column_4 = _jspx_th_ui_column_4.doStartTag();
      if (_jspx_th_ui_column_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      colProp.reuse(_jspx_th_ui_column_4);
      return false;
    }
}
