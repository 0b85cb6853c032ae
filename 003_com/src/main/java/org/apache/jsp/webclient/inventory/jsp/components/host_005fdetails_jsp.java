/*
 * Renders a paged, sortable HTML table of hosts from the "hostsList" attribute, with one row per
 * Properties object showing a linked name, an availability bar and an alarm cause. _jspInit
 * creates one tag-handler pool per combination of tag attributes, _jspService borrows handlers
 * from those pools while it writes the page, and _jspDestroy releases them, so init must run
 * before any request and destroy after the last one. Inside the table body, each private
 * _jspx_meth_* helper runs one nested display or fmt tag. A helper returns true when that tag asks
 * to skip the rest of the page, and every caller then returns at once. Row values reach the HTML
 * through escapeHtml, escapeJs or URLEncoder, depending on where in the markup they land.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * The pools below are instance state shared by all requests, while every per-request object lives
 * in local variables of _jspService.
 */
public final class host_005fdetails_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static Vector _jspx_dependants;

  /**
   * Each pool hands out handlers of one tag with one fixed set of attributes, so a handler is only
   * reused with the same setters; this pool serves only the outer display:table.
   */
  private TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id;
  /**
   * Shared by setProperty_0 and setProperty_2, the property tags that take a value attribute.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  /**
   * Shared by setProperty_1, _3 and _4, whose value comes from their body instead of an attribute.
   */
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * Serves all four fmt:message helpers, message_0 to message_3.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Serves both fmt:bundle helpers, each of which nests a message inside the Common bundle.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Reused by all three columns of each row; each column returns its handler before the next
   * column takes one.
   */
  private TagHandlerPool _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies the rest, so the result can
   * be placed in element text or in a quoted attribute; for example a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. A null value becomes the four letters null through String.valueOf.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    // Presizing to the input length avoids regrowth when nothing needs escaping; each entity only
    // makes the result longer.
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

  private static String escapeJs(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((c < 128 && Character.isLetterOrDigit(c)) || "/._:?=-,".indexOf(c) >= 0) {
        sb.append(c);
      } else {
        // %04x pads to four lowercase hex digits, which covers every char value from 0 to 0xffff.
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }

  /**
   * Called once before the first request; each pool is obtained from the servlet config so that
   * handlers can be kept across requests.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every handler still held by the pools; after this the pools must not be used.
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
   * Writes the whole page for one request. The table tag drives the row loop: its body runs once
   * per row, and after each pass the row object is fetched again under the name list. Any
   * Throwable other than SkipPageException is passed to the page context's error handling, and the
   * page context is released in every case.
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
      // The arguments mean: no error page URL, a session is needed, an 8192-character buffer, and
      // auto flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer, because out is replaced by body buffers while tags
      // run and the catch block needs the original.
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n   \n\n");
      //  display:table
      TableTag _jspx_th_display_table_0 = (TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.get(TableTag.class);
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      // name selects hostsList as the data source, pagesize 10 shows ten rows per page, requestURI
      // home.do is the target of paging and sorting links, and uid list is the name under which
      // each row object is exposed.
      _jspx_th_display_table_0.setName(new String("hostsList"));
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setRequestURI("home.do");
      _jspx_th_display_table_0.setUid("list");
      _jspx_th_display_table_0.setSort("list");
      // SKIP_BODY means the body never runs, EVAL_BODY_INCLUDE writes straight to out, and any
      // other result needs a pushed BodyContent, which is popped after the loop.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        Object list = null;
        Integer list_rowNum = null;
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // The row object and its number are read after doInitBody, so the first pass sees the
        // first row the tag has published.
        list = _jspx_page_context.findAttribute("list");
        list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
        int evalDoAfterBody;
        do {
          out.write(' ');
          out.write('\n');
          // The five property tags sit inside the body, so they run again on every row; a true
          // result means a nested tag asked to skip the page.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write(' ');
          out.write('\n');
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_table_0, _jspx_page_context))
            return;
          out.write('\n');

                // Each row must be a java.util.Properties, or this cast throws ClassCastException
                // and the page goes to the catch block. uptime and alarm_msg are read once here
                // because the availability and alarm columns branch on them.
                Properties devprop = (Properties) list;
                	String uptime = (String)devprop.get("uptime");
                	String msg = (String)devprop.get("alarm_msg");
                	String performance = (String)devprop.get("performance_report");
                	String paramname = (String)devprop.get("paramname");

          out.write('\n');
          //  display:column
          ColumnTag column0 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          column0.setPageContext(_jspx_page_context);
          column0.setParent(_jspx_th_display_table_0);
          column0.setTitleKey("opstor.home.devicedetails.name");
          column0.setHeaderClass("sortable");
          column0.setWidth("25%");
          column0.setMaxLength(250);
          column0.setAlign("left");
          int _jspx_eval_display_column_0 = column0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              column0.setBodyContent((BodyContent) out);
              column0.doInitBody();
            }
            do {
              out.write("\n<a href='/Properties.do?name=");
              // The device name goes through URLEncoder with UTF-8 because it lands in a query
              // string, so a space becomes + and & becomes %26; the link text comes from
              // dis_name_status through escapeHtml instead.
              out.print( URLEncoder.encode(String.valueOf(((Properties)list).get("device_name")), "UTF-8") );
              out.write('\'');
              out.write('>');
              out.print( escapeHtml(((Properties)list).get("dis_name_status")) );
              out.write("</a>\n");
              int evalDoAfterBody0 = column0.doAfterBody();
              if (evalDoAfterBody0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // The column body was buffered unless the start result was EVAL_BODY_INCLUDE, and the
            // same test decides whether to pop.
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // On SKIP_PAGE the method returns without putting the handler back into the pool, and
          // the finally block still releases the page context.
          if (column0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(column0);
          out.write("\n\n");
          //  display:column
          ColumnTag column1 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          column1.setPageContext(_jspx_page_context);
          column1.setParent(_jspx_th_display_table_0);
          column1.setTitleKey("opstor.home.devicedetails.availability");
          column1.setHeaderClass("sortable");
          column1.setWidth("15%");
          column1.setMaxLength(100);
          column1.setAlign("left");
          int _jspx_eval_display_column_1 = column1.doStartTag();
          if (_jspx_eval_display_column_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              column1.setBodyContent((BodyContent) out);
              column1.doInitBody();
            }
            do {
              out.write("\n<table cellspacing=0 cellpadding=0><tr><td>\n<a href=\"javascript:openWindow('");
              // availurl goes inside a single-quoted JavaScript string that itself sits in a
              // double-quoted href attribute, so escapeJs runs first and escapeHtml second.
              out.print(escapeHtml(escapeJs(((Properties)list).get("availurl"))));
              out.write("','AvailabilityReport','800','600','scrollbars=yes');void(0)\" title=\"Today's Availability\">\n<table cellspacing=0 cellpadding=0 class=\"pg_border\" width=\"50\">\n    ");
 // uptime is compared as text: exactly 0 draws one all-white cell, exactly 100 draws one all-green
 // cell, and any other value is split into two cells. uptime must be present in every row, because
 // a null here would throw and send the page to the catch block.
 if(uptime.equals("0")) {
              out.write("\n       <tr><td width=\"100\" height=\"10\" class=\"pg_white\"></td>\n    ");
 }else if(uptime.equals("100")){
              out.write("\n        <tr><td width=\"100\" height=\"10\" class=\"pg_green\"></td>\n    ");
 }else{
              out.write("\n        ");

						// For uptime 73, val is 73 and rem_val is 27, giving a green cell 73 wide
						// and a white cell 27 wide. A padded 00 misses the first branch and gives
						// val 0 and rem_val 100, while 99.5 makes parseInt throw
						// NumberFormatException, which is handled in the catch block.
						int val = Integer.parseInt(uptime);
						int rem_val = 100 - val;

              out.write("\n\t <td width=\"");
              out.print(val );
              out.write("\" height=\"10\" class=\"pg_green\"></td>\n\t <td class=\"pg_white\" width=\"");
              out.print( rem_val );
              out.write("\"></td>\n    ");
 }
              out.write("\n</tr></table></a></td>\n<td>");
              // The uptime text is shown next to the bar, so 73 appears as 73 %.
              out.print(uptime );
              out.write(" %</td>\n</table>\n");
              int evalDoAfterBody1 = column1.doAfterBody();
              if (evalDoAfterBody1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (column1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(column1);
          out.write('\n');
          //  display:column
          ColumnTag column2 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          column2.setPageContext(_jspx_page_context);
          column2.setParent(_jspx_th_display_table_0);
          column2.setTitleKey("opstor.home.devicedetails.alarmcause");
          column2.setHeaderClass("sortable");
          column2.setWidth("35%");
          column2.setMaxLength(150);
          column2.setAlign("left");
          int _jspx_eval_display_column_2 = column2.doStartTag();
          if (_jspx_eval_display_column_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              column2.setBodyContent((BodyContent) out);
              column2.doInitBody();
            }
            do {
              out.write("\n   ");
 // The comparison ignores case, so a message matching this sentence in any letter case gets the
 // localized no-alarm text instead of a link; msg, like uptime, must be present in every row.
 if(msg.equalsIgnoreCase("No alarm reported since discovery")){
              out.write("\n   ");
              if (_jspx_meth_fmt_message_3(column2, _jspx_page_context))
                return;
              out.write("\n   ");
 }else{
              out.write("\n   \t<a href=\"");
              // alerturl and alarm_msg are HTML-escaped because they go into a double-quoted
              // attribute and into element text.
              out.print( escapeHtml(((Properties)list).get("alerturl")) );
              out.write('\"');
              out.write('>');
              out.print( escapeHtml(((Properties)list).get("alarm_msg")) );
              out.write("</a>\n   ");
 }
              out.write('\n');
              int evalDoAfterBody2 = column2.doAfterBody();
              if (evalDoAfterBody2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (column2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(column2);
          out.write('\n');
          out.write('\n');
          // doAfterBody moves the table to its next row, and EVAL_BODY_AGAIN repeats the body; the
          // row attributes are read again so that list refers to the new row.
          evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          list = _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          // Popping restores the writer that was current before the table pushed its body, so
          // later output goes to the page writer again.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      // The table handler goes back to its pool only after a normal end.
      _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write(' ');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException only signals that the page stopped on purpose, so it is ignored. For any
      // other error, output still in the buffer is cleared so partial table markup is not sent
      // ahead of the error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, skip and error alike, returning the page context to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets basic.empty.showtable to true on the parent table so the table is drawn even when
   * hostsList has no rows. Like every helper here, it returns true only when the tag's end asks to
   * skip the page.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag setProperty0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    setProperty0.setPageContext(_jspx_page_context);
    setProperty0.setParent((Tag) parent);
    setProperty0.setName("basic.empty.showtable");
    setProperty0.setValue("true");
    setProperty0.doStartTag();
    if (setProperty0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(setProperty0);
    return false;
  }

  /**
   * Supplies the markup of the row shown for an empty list; the tag has no value attribute, so the
   * body text is captured through a BodyContent.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag setProperty1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    setProperty1.setPageContext(_jspx_page_context);
    setProperty1.setParent((Tag) parent);
    setProperty1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_setProperty_1 = setProperty1.doStartTag();
    if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        setProperty1.setBodyContent((BodyContent) out);
        setProperty1.doInitBody();
      }
      do {
        // The {0} in colspan is left for the table to fill in, and the message cell text comes
        // from fmt_message_0.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        if (_jspx_meth_fmt_message_0(setProperty1, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = setProperty1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
        // The popped writer is not kept because out is local to this helper and the caller still
        // holds its own writer.
        _jspx_page_context.popBody();
      }
    }
    if (setProperty1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(setProperty1);
    return false;
  }

  /**
   * Writes the localized empty-host-list text into the body of setProperty_1.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag message0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    message0.setPageContext(_jspx_page_context);
    message0.setParent((Tag) parent);
    message0.setKey("opstor.inventory.hostlist.emptymessage");
    message0.doStartTag();
    if (message0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(message0);
    return false;
  }

  /**
   * Sets the CSS class of the table element to displaytable_th.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag setProperty2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    setProperty2.setPageContext(_jspx_page_context);
    setProperty2.setParent((Tag) parent);
    setProperty2.setName("css.table");
    setProperty2.setValue("displaytable_th");
    setProperty2.doStartTag();
    if (setProperty2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_value_name.reuse(setProperty2);
    return false;
  }

  /**
   * Sets the singular item name for the paging banner from the body; the body is a fmt:bundle, so
   * the word comes from the Common bundle.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag setProperty3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    setProperty3.setPageContext(_jspx_page_context);
    setProperty3.setParent((Tag) parent);
    setProperty3.setName("paging.banner.item_name");
    int _jspx_eval_display_setProperty_3 = setProperty3.doStartTag();
    if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        setProperty3.setBodyContent((BodyContent) out);
        setProperty3.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_0(setProperty3, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = setProperty3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (setProperty3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(setProperty3);
    return false;
  }

  /**
   * Scopes the nested message lookup to the Common bundle, so the key in fmt_message_1 is looked
   * up there rather than in any default bundle.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag bundle0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    bundle0.setPageContext(_jspx_page_context);
    bundle0.setParent((Tag) parent);
    bundle0.setBasename("Common");
    int _jspx_eval_fmt_bundle_0 = bundle0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        bundle0.setBodyContent((BodyContent) out);
        bundle0.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_1(bundle0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = bundle0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (bundle0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(bundle0);
    return false;
  }

  /**
   * Writes the localized host device-type label inside the Common bundle.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag message1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    message1.setPageContext(_jspx_page_context);
    message1.setParent((Tag) parent);
    message1.setKey("opstor.common.devicetype.host");
    message1.doStartTag();
    if (message1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(message1);
    return false;
  }

  /**
   * Sets the plural item name for the paging banner through fmt_bundle_1 and fmt_message_2, which
   * use the same key as the singular name, so both banner names show the same text.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag setProperty4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    setProperty4.setPageContext(_jspx_page_context);
    setProperty4.setParent((Tag) parent);
    setProperty4.setName("paging.banner.items_name");
    int _jspx_eval_display_setProperty_4 = setProperty4.doStartTag();
    if (_jspx_eval_display_setProperty_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        setProperty4.setBodyContent((BodyContent) out);
        setProperty4.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_1(setProperty4, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = setProperty4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (setProperty4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_display_setProperty_name.reuse(setProperty4);
    return false;
  }

  /**
   * Works like fmt_bundle_0 but is nested under setProperty_4, with its own handler borrowed from
   * the shared bundle pool.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag bundle1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    bundle1.setPageContext(_jspx_page_context);
    bundle1.setParent((Tag) parent);
    bundle1.setBasename("Common");
    int _jspx_eval_fmt_bundle_1 = bundle1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        bundle1.setBodyContent((BodyContent) out);
        bundle1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2(bundle1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = bundle1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (bundle1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_bundle_basename.reuse(bundle1);
    return false;
  }

  /**
   * Uses the same key as fmt_message_1; this copy is written into the plural banner property.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag message2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    message2.setPageContext(_jspx_page_context);
    message2.setParent((Tag) parent);
    message2.setKey("opstor.common.devicetype.host");
    message2.doStartTag();
    if (message2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(message2);
    return false;
  }

  /**
   * Writes the localized no-alarm text inside the alarm column when the row's alarm_msg matches
   * the no-alarm sentence.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag message3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    message3.setPageContext(_jspx_page_context);
    message3.setParent((Tag) parent);
    message3.setKey("opstor.home.recentalarm.noalarm");
    message3.doStartTag();
    if (message3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_fmt_message_key.reuse(message3);
    return false;
  }
}
