/*
 * Renders a paged, sortable HTML table of switch rows, one row per Properties object held in the
 * "switchesList" attribute. _jspService sets up the page context and hands off to
 * _jspx_meth_display_table_0, which loops over the rows and writes three columns for each: a name
 * link, an availability bar with its percentage, and the alarm cause. Each tag handler is taken
 * from a pool that _jspInit creates and _jspDestroy releases. After each tag finishes it goes back
 * to its pool. Every helper returns true only when a tag's doEndTag asks to skip the rest of the
 * page, and each caller passes that true straight up so rendering stops.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

import java.util.Properties;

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

public final class fcswitch_005fdetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Not assigned anywhere in this class, so getDependants returns whatever this static field
   * holds.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Each pool holds handlers for one tag with one fixed set of attributes, so a handler is only
   * reused for the same attribute shape; all six are filled in _jspInit and must exist before
   * _jspService runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * Shared by the three fmt:message tags, which all set only a key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align;

  /**
   * Lists the resources this page depends on, read back from the static field above.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes a value for HTML text or for a single- or double-quoted attribute. A null value goes
   * through String.valueOf and prints as the four letters "null", not as an empty string. For
   * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes a value for use inside a JavaScript string literal in either quote style, turning
   * backslash, both quotes, CR and LF into backslash escapes. A null becomes the text "null"
   * through String.valueOf. For example, it's "a"<b becomes it\'s \"a\"\x3Cb.
   */
  private static String escapeJs(Object value) {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // The angle brackets become hex escapes so the value cannot form a closing script tag or
        // other markup inside the string.
        case '<': sb.append("\\x3C"); break;
        case '>': sb.append("\\x3E"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Creates one handler pool per tag shape from the servlet config; it runs once before any
   * request, and the helper methods rely on these fields being set.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool built in _jspInit so pooled handlers can free their resources when the
   * page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.release();
    _jspx_tagPool_display_setProperty_value_name.release();
    _jspx_tagPool_display_setProperty_name.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.release();
  }

  /**
   * Handles one request. It gets a page context with a session and an 8192-byte autoflushing
   * buffer, writes a short header, then renders the table. Any failure other than
   * SkipPageException clears the buffered output and is passed to the page context's error
   * handling. The page context is always released in the finally block.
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
      // The content type is set before the page context and its writer are obtained, so it is in
      // place before any output is buffered.
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n   \n\n");
      // A true result means a tag asked to skip the rest of the page, so nothing more is written.
      if (_jspx_meth_display_table_0(_jspx_page_context))
        return;
      out.write(' ');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a normal way for a tag to end the page, so only other errors clear
      // the partial output and go to the error handler.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output was not buffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released only if the factory was obtained, and this happens even when
      // the table returned early.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Drives the display:table tag over the switch list. For each row it re-applies the five table
   * settings, reads the row as Properties, and renders the name, availability and alarm columns.
   * It then calls doAfterBody to move to the next row. Returns true as soon as any nested tag
   * returns SKIP_PAGE from doEndTag. Otherwise it returns the table handler to its pool and
   * returns false.
   */
  private boolean _jspx_meth_display_table_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  display:table
    org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
    _jspx_th_display_table_0.setPageContext(_jspx_page_context);
    _jspx_th_display_table_0.setParent(null);
    // The table reads its rows from the "switchesList" attribute, shows 10 rows per page, and
    // builds its paging and sort links against home.do.
    _jspx_th_display_table_0.setName(new String("switchesList"));
    _jspx_th_display_table_0.setPagesize(10);
    _jspx_th_display_table_0.setRequestURI("home.do");
    // Each row is exposed as the page attribute "list", which the body reads back below. Sort
    // "list" orders the whole list rather than only the current page.
    _jspx_th_display_table_0.setUid("list");
    _jspx_th_display_table_0.setSort("list");
    int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
    // When doStartTag returns SKIP_BODY, no row body is written and control goes straight to
    // doEndTag.
    if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
      java.lang.Object list= null;
      java.lang.Integer list_rowNum = null;
      // For a buffered body, output is redirected into a BodyContent that the table owns. The
      // matching popBody after the loop restores the outer writer.
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_display_table_0.setBodyContent((BodyContent) out);
        _jspx_th_display_table_0.doInitBody();
      }
      // The current row and its number are read before the first pass because the loop body uses
      // them right away.
      list = (java.lang.Object) _jspx_page_context.findAttribute("list");
      list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
      do {
        out.write(' ');
        out.write('\n');
        // These settings sit inside the row loop, so they run again on every pass rather than once
        // per table.
        if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
          return true;
        out.write(' ');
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
 

   // Each row must be a Properties object, or the cast fails. The alarm message feeds the alarm
   // column, and uptime feeds the availability column as a whole-number string.
   String msg   = (String)((Properties)list).get("alarm_msg");
   String uptime = (String)((Properties)list).get("uptime");
   String performance = (String)((Properties)list).get("performance_report");
   String paramname = (String)((Properties)list).get("paramname");

        out.write('\n');
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_0.setPageContext(_jspx_page_context);
        _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
        _jspx_th_display_column_0.setTitleKey("opstor.home.devicedetails.name");
        _jspx_th_display_column_0.setHeaderClass("sortable");
        _jspx_th_display_column_0.setMaxLength(250);
        _jspx_th_display_column_0.setWidth("25%");
        _jspx_th_display_column_0.setAlign("left");
        int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
        if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_column_0.setBodyContent((BodyContent) out);
            _jspx_th_display_column_0.doInitBody();
          }
          do {
            // Builds a link to the device's property page, using the URL-encoded and escaped
            // device_name as the query value and dis_name_status as the link text.
            out.write("\n   <a href='/Properties.do?name=");
            // For example, a device_name of sw 1&2 is URL-encoded to sw+1%262, which then passes
            // through HTML escaping unchanged. A missing name becomes the text null before
            // encoding.
            out.print(escapeHtml(java.net.URLEncoder.encode(String.valueOf(((Properties)list).get("device_name")), "UTF-8")) );
            out.write("\'>");
            out.print(escapeHtml(((Properties)list).get("dis_name_status")) );
            out.write("</a>\n");
            // A column body is written once per doAfterBody cycle. Anything other than
            // EVAL_BODY_AGAIN ends it.
            int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        // A SKIP_PAGE result from the column ends the whole page without returning this handler to
        // the pool.
        if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
          return true;
        // The handler goes back to the pool here, so it is not used again in this pass. The next
        // column takes a fresh or recycled one.
        _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_0);
        out.write('\n');
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_1.setPageContext(_jspx_page_context);
        _jspx_th_display_column_1.setParent(_jspx_th_display_table_0);
        _jspx_th_display_column_1.setTitleKey("opstor.home.devicedetails.availability");
        _jspx_th_display_column_1.setHeaderClass("sortable");
        _jspx_th_display_column_1.setWidth("15%");
        _jspx_th_display_column_1.setMaxLength(100);
        _jspx_th_display_column_1.setAlign("left");
        int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
        if (_jspx_eval_display_column_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_column_1.setBodyContent((BodyContent) out);
            _jspx_th_display_column_1.doInitBody();
          }
          do {
            out.write("\n<table cellspacing=0 cellpadding=0><tr><td>\n<a href=\"javascript:openWindow('");
            // The order of escaping matters here. The browser HTML-decodes the href attribute
            // first and then parses the JavaScript, so the JavaScript escape must be the inner
            // one. For example, a'b" becomes a\'b\" and then a\&#39;b\&quot;.
            out.print(escapeHtml(escapeJs(((Properties)list).get("availurl"))) );
            out.write("','AvailabilityReport','800','600','scrollbars=yes');void(0)\" title=\"Today's Availability\">\n<table cellspacing=0 cellpadding=0 class=\"pg_border\" width=\"50\">\n    ");

        // Exactly "0" draws an all-white cell and exactly "100" an all-green one. Any other value
        // is split into a green and a white cell.
        if(uptime.equals("0")) {

            out.write("\n       <tr><td width=\"100\" height=\"10\" class=\"pg_white\"></td>\n    ");

        } else if(uptime.equals("100")) {

            out.write("\n        <tr><td width=\"100\" height=\"10\" class=\"pg_green\"></td>\n    ");
    
        } else {

  

            out.write("\n        ");


        // For example, an uptime of "75" gives val 75 and rem_val 25, so the green cell is 75 wide
        // and the white cell 25. The value must be a plain integer string for parseInt to accept
        // it.
        int val = Integer.parseInt(uptime);
        int rem_val = 100 - val; 

            out.write("\n\t <td width=\"");
            out.print(val );
            out.write("\" height=\"10\" class=\"pg_green\"></td>\n\t <td class=\"pg_white\" width=\"");
            out.print(rem_val );
            out.write("\"></td>\n    ");

        }

            out.write("\n</tr></table></a></td>\n<td>");
            // The raw uptime string is shown next to the bar with a percent sign, HTML-escaped
            // like every other row value.
            out.print(escapeHtml(uptime) );
            out.write(" %</td>\n</table>\n");
            int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_1);
        out.write('\n');
        //  display:column
        org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
        _jspx_th_display_column_2.setPageContext(_jspx_page_context);
        _jspx_th_display_column_2.setParent(_jspx_th_display_table_0);
        _jspx_th_display_column_2.setTitleKey("opstor.home.devicedetails.alarmcause");
        _jspx_th_display_column_2.setHeaderClass("sortable");
        _jspx_th_display_column_2.setMaxLength(150);
        _jspx_th_display_column_2.setWidth("35%");
        _jspx_th_display_column_2.setAlign("left");
        int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
        if (_jspx_eval_display_column_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_display_column_2.setBodyContent((BodyContent) out);
            _jspx_th_display_column_2.doInitBody();
          }
          do {
            out.write("\n   ");

        // The comparison ignores case, so any casing of this fixed sentence is shown as plain
        // text. Any other message becomes a link to the row's alert URL.
        if(msg.equalsIgnoreCase("No alarm reported since discovery")){

            out.write("\n   \t");
            out.print(escapeHtml(msg));
            out.write("\n   ");

        }else{

            out.write("\n   \t<a href=\"");
            // The alert URL goes into a double-quoted href with HTML escaping only. Unlike the
            // availability link, no JavaScript escaping is applied here.
            out.print(escapeHtml(((Properties)list).get("alerturl")));
            out.write('"');
            out.write('>');
            out.print(escapeHtml(msg));
            out.write("</a>\n   ");

        }

            out.write("\n");
            int evalDoAfterBody = _jspx_th_display_column_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
          return true;
        _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_2);
        out.write('\n');
        out.write('\n');
        // doAfterBody moves the table to its next row. The row attributes are read again
        // afterwards so the next pass sees the new row, and the loop ends once the tag stops
        // returning EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
        list = (java.lang.Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the writer that was replaced by pushBody when the table body was buffered.
      if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    // The table handler is returned to its pool only when the page goes on, and false tells
    // _jspService to keep rendering.
    if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
    return false;
  }

  /**
   * Sets the table option basic.empty.showtable to true on the enclosing table, taken from the
   * pool for tags with both a name and a value. The tag has no body, so only doStartTag and
   * doEndTag run.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
    _jspx_th_display_setProperty_0.setValue("true");
    _jspx_th_display_setProperty_0.doStartTag();
    if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
    return false;
  }

  /**
   * Supplies the table's empty-list row as the body of a setProperty tag that has a name but no
   * value attribute. The body is an HTML row with an error icon and a localized message. Returns
   * true only if this tag or its nested message asks to skip the page.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_1.doInitBody();
      }
      do {
        // The {0} in colspan is written out literally as a placeholder; this code does not fill it
        // in.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_0(_jspx_th_display_setProperty_1, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
    return false;
  }

  /**
   * Writes the localized empty-list message for the key given below. There is no enclosing bundle
   * tag, so the key is resolved in the page's default localization context.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.switchlist.emptymessage");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Sets the table's css.table option to a fixed class name, in the same bodiless way as the first
   * setProperty.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_2.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_2.setName("css.table");
    _jspx_th_display_setProperty_2.setValue("displaytable_th");
    _jspx_th_display_setProperty_2.doStartTag();
    if (_jspx_th_display_setProperty_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_2);
    return false;
  }

  /**
   * Gives the paging banner its singular item name through a setProperty body. The body text is
   * produced by a Common bundle lookup, so the name follows the request's locale.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_3.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_3.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_0(_jspx_th_display_setProperty_3, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
    return false;
  }

  /**
   * Opens the Common resource bundle around one message lookup, so the nested fmt:message resolves
   * its key in that bundle. The handler is pooled by basename like the other bundle tag.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_bundle_0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the device-type name from the Common bundle opened by its parent. This text becomes the
   * banner's singular item name.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_1.setKey("opstor.common.devicetype.fcswitch");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Gives the paging banner its plural item name. It uses the same nested bundle and message as
   * the singular form, so both banner names show the same device-type text.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
    _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
    _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
    _jspx_th_display_setProperty_4.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
    if (_jspx_eval_display_setProperty_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_display_setProperty_4.setBodyContent((BodyContent) out);
        _jspx_th_display_setProperty_4.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_1(_jspx_th_display_setProperty_4, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_4);
    return false;
  }

  /**
   * Second Common bundle scope, nested under the plural item-name setting. It mirrors
   * _jspx_meth_fmt_bundle_0 with its own handler taken from the shared bundle pool.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_1 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_4);
    _jspx_th_fmt_bundle_1.setBasename("Common");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Writes the same device-type key as _jspx_meth_fmt_message_1, resolved in the Common bundle,
   * here as the plural banner name.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_2.setKey("opstor.common.devicetype.fcswitch");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }
}
