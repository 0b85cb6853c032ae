/*
 * Renders a paged, sortable HTML table of tape libraries, one row per Properties map that the
 * table tag exposes under the name "list". _jspInit creates one tag-handler pool per tag kind, and
 * _jspService then borrows handlers from those pools for each tag it writes and returns them with
 * reuse. Each row first runs five setProperty helpers that configure the table's empty-list row,
 * CSS class and paging banner words. It then writes three columns: a device link, an availability
 * bar, and an alarm cause. htmlEncode escapes values placed in HTML text and attributes, and
 * jsEncode escapes the one value placed inside a JavaScript string. _jspDestroy releases the
 * pools, so _jspInit must run before any request and _jspDestroy after the last.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

import java.io.IOException;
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
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * Servlet page class whose request work all happens in _jspService; the private _jspx_meth_
 * helpers each write one nested tag and return true only when that tag asked to skip the rest of
 * the page.
 */
public final class tapelibrary_005fdetails_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Static, so every instance shares it; getDependants hands this same reference out.
   */
  private static Vector _jspx_dependants;

  /**
   * Each pool holds handlers for one tag kind with one fixed attribute set. It is null until
   * _jspInit runs, and a handler taken with get goes back with reuse only after its doEndTag
   * returns something other than SKIP_PAGE.
   */
  private TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id;
  private TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private TagHandlerPool _jspx_tagPool_display_setProperty_name;
  /**
   * Shared by the three fmt:message helpers; each one returns its handler before its caller goes
   * on.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Shared by all three columns. Each column's handler is returned through reuse before the next
   * column takes one from the pool.
   */
  private TagHandlerPool _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align;

  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entity references and copies every other
   * character unchanged; the result can go into element text or a quoted attribute of either quote
   * style.
   */
  private static String htmlEncode(Object value) {
    // String.valueOf turns null into the text "null", so a missing Properties key prints that word
    // instead of throwing.
    String text = String.valueOf(value);
    // Sized to the input length; the builder grows on its own when entities make the result
    // longer.
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Example: the input a<b & "c" comes out as a&lt;b &amp; &quot;c&quot;, and an apostrophe
      // becomes &#39;.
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

  private static String jsEncode(Object value) {
    String text = String.valueOf(value);
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Covers control characters below 0x20, both quote kinds, the backslash, the HTML-special <,
      // > and &, the percent sign, and the two Unicode line and paragraph separators, which end a
      // line inside a script string.
      if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
          || c == '&' || c == '%' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Creates the six handler pools from this servlet's config; _jspService dereferences them, so
   * this must run first.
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
   * Releases every pool built in _jspInit; afterwards the fields still point at released pools, so
   * no request may be served.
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
   * Writes the whole page for one request: it sets up the page context, drives the table tag
   * through its row loop, writes the three column bodies per row, and on any Throwable hands the
   * error to the page context.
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
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n   \n\n");
      //  display:table
      TableTag _jspx_th_display_005ftable_005f0 = (TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.get(TableTag.class);
      _jspx_th_display_005ftable_005f0.setPageContext(_jspx_page_context);
      _jspx_th_display_005ftable_005f0.setParent(null);
      _jspx_th_display_005ftable_005f0.setPagesize(10);
      _jspx_th_display_005ftable_005f0.setName(new String("tapelibrariesList"));
      _jspx_th_display_005ftable_005f0.setRequestURI("home.do");
      _jspx_th_display_005ftable_005f0.setUid("list");
      _jspx_th_display_005ftable_005f0.setSort("list");
      int _jspx_eval_display_005ftable_005f0 = _jspx_th_display_005ftable_005f0.doStartTag();
      // SKIP_BODY means the table wants no body at all, so no setProperty or column tag runs and
      // only doEndTag follows.
      if (_jspx_eval_display_005ftable_005f0 != Tag.SKIP_BODY) {
        Object list = null;
        Integer list_rowNum = null;
        // For any result other than EVAL_BODY_INCLUDE, the body output goes into a pushed
        // BodyContent buffer owned by the table instead of straight to the response. The matching
        // popBody after the loop restores the outer writer.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_005ftable_005f0.setBodyContent((BodyContent) out);
          _jspx_th_display_005ftable_005f0.doInitBody();
        }
        // The current row is read here before the first pass and read again after each
        // doAfterBody, so every pass sees the row the table has just moved to.
        list = _jspx_page_context.findAttribute("list");
        list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
        // The body is written once per pass, and the loop repeats while the table's doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write(' ');
          out.write('\n');
          // The setProperty helpers run again on every pass. A true result means a nested tag
          // returned SKIP_PAGE, so the method returns at once without writing the rest of the
          // page.
          if (_jspx_meth_display_setProperty_0(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write(' ');
          out.write('\n');
          if (_jspx_meth_display_setProperty_1(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_2(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_3(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');
          if (_jspx_meth_display_setProperty_4(_jspx_th_display_005ftable_005f0, _jspx_page_context))
            return;
          out.write('\n');

	// Each row must be a Properties object and must not be null, or the cast or the get calls
	// throw and control jumps to the catch block below. The four values are read once per row and
	// shared by the column bodies that follow.
	Properties props = (Properties) list;
	// uptime and alarm_msg must be present, because the column bodies call equals on them;
	// paramname and performance_report are read but not written to the page.
	String uptime = (String) props.get("uptime");
	String msg = (String) props.get("alarm_msg");
	String performance = (String) props.get("performance_report");
	String paramname = (String) props.get("paramname");

          out.write('\n');
          //  display:column
          ColumnTag _jspx_th_display_005fcolumn_005f0 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_005fcolumn_005f0.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
          _jspx_th_display_005fcolumn_005f0.setTitleKey("opstor.home.devicedetails.name");
          _jspx_th_display_005fcolumn_005f0.setHeaderClass("sortable");
          _jspx_th_display_005fcolumn_005f0.setMaxLength(250);
          _jspx_th_display_005fcolumn_005f0.setWidth("25%");
          _jspx_th_display_005fcolumn_005f0.setAlign("left");
          int _jspx_eval_display_005fcolumn_005f0 = _jspx_th_display_005fcolumn_005f0.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f0.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f0.doInitBody();
            }
            do {
              // The device_name value is URL-encoded as UTF-8 for the query string, so "lib 1&2"
              // becomes lib+1%262. The visible link text is dis_name_status with HTML escaping.
              out.write("\n\t<a href='/Properties.do?name=");
              out.print(java.net.URLEncoder.encode(String.valueOf(((Properties)list).get("device_name")), "UTF-8"));
              out.write('\'');
              out.write('>');
              out.print(htmlEncode(((Properties)list).get("dis_name_status")));
              out.write("</a>\n");
              // Repeats the column body only while the column asks for EVAL_BODY_AGAIN; otherwise
              // the loop ends after one pass.
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                break;
              }
            } while (true);
            // Pops only when a buffer was pushed above, keeping push and pop paired so the writer
            // returns to the table's own buffer.
            if (_jspx_eval_display_005fcolumn_005f0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // SKIP_PAGE from the column stops the whole page here; in that case the handler is not
          // returned to its pool.
          if (_jspx_th_display_005fcolumn_005f0.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_005fcolumn_005f0);
          out.write('\n');
          //  display:column
          ColumnTag _jspx_th_display_005fcolumn_005f1 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_005fcolumn_005f1.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
          // Second column: availability, 15% wide, maxLength 100, left-aligned.
          _jspx_th_display_005fcolumn_005f1.setTitleKey("opstor.home.devicedetails.availability");
          _jspx_th_display_005fcolumn_005f1.setHeaderClass("sortable");
          _jspx_th_display_005fcolumn_005f1.setWidth("15%");
          _jspx_th_display_005fcolumn_005f1.setMaxLength(100);
          _jspx_th_display_005fcolumn_005f1.setAlign("left");
          int _jspx_eval_display_005fcolumn_005f1 = _jspx_th_display_005fcolumn_005f1.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f1.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f1.doInitBody();
            }
            do {
              // The availability URL sits inside a single-quoted JavaScript string inside a
              // double-quoted href, which is why jsEncode is used here and not htmlEncode. The
              // click opens an 800 by 600 scrollable window.
              out.write("\n<table cellspacing=0 cellpadding=0><tr><td>\n<a href=\"javascript:openWindow('");
              out.print(jsEncode(((Properties)list).get("availurl")));
              out.write("','AvailabilityReport','800','600','scrollbars=yes');void(0)\" title=\"Today's Availability\">\n<table cellspacing=0 cellpadding=0 class=\"pg_border\" width=\"50\">\n    ");
              // Three cases by exact string match: "0" draws one all-white cell, "100" draws one
              // all-green cell, and any other value is split into a green and a white cell. A
              // value such as "100.0" therefore takes the split branch.
              if( uptime.equals("0") ) {
                out.write("\n       <tr><td width=\"100\" height=\"10\" class=\"pg_white\"></td>\n    ");
              }
              else if( uptime.equals("100") ) {
                out.write("\n        <tr><td width=\"100\" height=\"10\" class=\"pg_green\"></td>\n    ");
                }
              else {
                out.write("\n        ");
 
	// split the bar between the up (green) and down (white) percentage
	int val = Integer.parseInt(uptime);
	// The white share is whatever the green share leaves: uptime "73" gives val 73 and rem_val 27,
	// so the cells get widths 73 and 27. A non-integer uptime such as "73.5" makes parseInt throw
	// NumberFormatException, which ends in the catch block.
	int rem_val = 100-val;
	
                out.write("\n\t <td width=\"");
                out.print(val);
                out.write("\" height=\"10\" class=\"pg_green\"></td>\n\t <td class=\"pg_white\" width=\"");
                out.print(rem_val);
                out.write("\"></td>\n    ");
              }
              // end of if-else block for uptime

              out.write("\n</tr></table></a></td>\n<td>");
              // Prints the uptime text exactly as stored, followed by a percent sign, for every
              // one of the three cases.
              out.print(uptime);
              out.write(" %</td>\n</table>\n");
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                break;
              }
            } while (true);
            if (_jspx_eval_display_005fcolumn_005f1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_005fcolumn_005f1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_005fcolumn_005f1);
          out.write('\n');
          //  display:column
          ColumnTag _jspx_th_display_005fcolumn_005f2 = (ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(ColumnTag.class);
          _jspx_th_display_005fcolumn_005f2.setPageContext(_jspx_page_context);
          _jspx_th_display_005fcolumn_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
          // Third column: alarm cause, 35% wide, maxLength 150, left-aligned.
          _jspx_th_display_005fcolumn_005f2.setTitleKey("opstor.home.devicedetails.alarmcause");
          _jspx_th_display_005fcolumn_005f2.setHeaderClass("sortable");
          _jspx_th_display_005fcolumn_005f2.setWidth("35%");
          _jspx_th_display_005fcolumn_005f2.setMaxLength(150);
          _jspx_th_display_005fcolumn_005f2.setAlign("left");
          int _jspx_eval_display_005fcolumn_005f2 = _jspx_th_display_005fcolumn_005f2.doStartTag();
          if (_jspx_eval_display_005fcolumn_005f2 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_005fcolumn_005f2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_005fcolumn_005f2.setBodyContent((BodyContent) out);
              _jspx_th_display_005fcolumn_005f2.doInitBody();
            }
            do {
              out.write("\n   ");
 if (msg.equals("No alarm reported since discovery")) { 
              out.write("\n   \t");
              // Only this exact sentence, compared case-sensitively, is shown as plain escaped
              // text. Any other message becomes a link to the row's alerturl.
              out.print(htmlEncode(msg));
              out.write("\n   ");
 } else { 
              out.write("\n   \t<a href=\"");
              // The URL goes into a double-quoted href attribute, so it is HTML-escaped here
              // rather than URL- or script-encoded.
              out.print(htmlEncode(((Properties)list).get("alerturl")));
              out.write('"');
              out.write('>');
              // Reads alarm_msg from the row again; this is the same key as msg, so the link text
              // matches the message tested above.
              out.print(htmlEncode(((Properties)list).get("alarm_msg")));
              out.write("</a>\n   ");
} 
              out.write('\n');
              int evalDoAfterBody = _jspx_th_display_005fcolumn_005f2.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                break;
              }
            } while (true);
            if (_jspx_eval_display_005fcolumn_005f2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_display_005fcolumn_005f2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_005fcolumn_005f2);
          out.write("\n\n\n");
          // Asks the table whether another row follows; the row attributes are read again right
          // after, before the loop test, so the next pass uses the new row.
          int evalDoAfterBody = _jspx_th_display_005ftable_005f0.doAfterBody();
          list = _jspx_page_context.findAttribute("list");
          list_rowNum = (Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the table's buffer only if one was pushed, giving back the response writer before
        // doEndTag.
        if (_jspx_eval_display_005ftable_005f0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the table ends the page here without returning the table handler to its
      // pool.
      if (_jspx_th_display_005ftable_005f0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.reuse(_jspx_th_display_005ftable_005f0);
      out.write(' ');
      out.write('\n');

    } catch (Throwable t) {
      // SkipPageException is only a request to stop, so it is swallowed. Any other Throwable
      // discards the buffered output and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears only the unflushed buffer, so partial table output that was never sent is
        // dropped; content already flushed stays with the client.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // _jspx_page_context is null when the failure came before getPageContext returned, and
        // then nothing is handled here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early SKIP_PAGE returns, so the page context taken at
      // the start is always given back when the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets basic.empty.showtable to "true" on the enclosing table, using the pool for setProperty
   * tags that carry a value attribute. It has no body and returns true only if doEndTag returned
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_display_setProperty_0(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_005fsetProperty_005f0 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f0.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f0.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f0.setName("basic.empty.showtable");
    _jspx_th_display_005fsetProperty_005f0.setValue("true");
    _jspx_th_display_005fsetProperty_005f0.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f0.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_005fsetProperty_005f0);
    return false;
  }

  /**
   * Sets basic.msg.empty_list_row with no value attribute; its body is an HTML row holding an
   * error icon and a localized message. If the body is buffered, it is written into the pushed
   * BodyContent rather than the page.
   */
  private boolean _jspx_meth_display_setProperty_1(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_005fsetProperty_005f1 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f1.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f1.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f1.setName("basic.msg.empty_list_row");
    int _jspx_eval_display_005fsetProperty_005f1 = _jspx_th_display_005fsetProperty_005f1.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f1.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f1.doInitBody();
      }
      do {
        // The {0} in colspan is written as literal text; nothing in this method fills it in.
        out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
        // The nested message tag's parent is this setProperty handler, and a true result ends the
        // page, as in the other helpers.
        if (_jspx_meth_fmt_message_0(_jspx_th_display_005fsetProperty_005f1, _jspx_page_context))
          return true;
        out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f1.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_005fsetProperty_005f1);
    return false;
  }

  /**
   * Writes the localized text for the key ending in "tapelibrarylist.emptymessage" inside the
   * empty-row body. No bundle tag encloses it, so the key resolves against whatever localization
   * context is in effect for the page.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_display_005fsetProperty_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent((Tag) _jspx_th_display_005fsetProperty_005f1);
    _jspx_th_fmt_005fmessage_005f0.setKey("opstor.inventory.tapelibrarylist.emptymessage");
    _jspx_th_fmt_005fmessage_005f0.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_005fmessage_005f0);
    return false;
  }

  /**
   * Sets css.table to "displaytable_th" on the enclosing table; it has no body and follows the
   * same SKIP_PAGE contract as setProperty_0.
   */
  private boolean _jspx_meth_display_setProperty_2(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_005fsetProperty_005f2 = (SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f2.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f2.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f2.setName("css.table");
    _jspx_th_display_005fsetProperty_005f2.setValue("displaytable_th");
    _jspx_th_display_005fsetProperty_005f2.doStartTag();
    if (_jspx_th_display_005fsetProperty_005f2.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_005fsetProperty_005f2);
    return false;
  }

  /**
   * Sets paging.banner.item_name from its body, which holds only a localized word written by the
   * nested bundle and message tags, padded with newlines.
   */
  private boolean _jspx_meth_display_setProperty_3(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_005fsetProperty_005f3 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f3.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f3.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f3.setName("paging.banner.item_name");
    int _jspx_eval_display_005fsetProperty_005f3 = _jspx_th_display_005fsetProperty_005f3.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f3 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f3.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f3.doInitBody();
      }
      do {
        out.write('\n');
        // A true result from the bundle helper means SKIP_PAGE somewhere below, so this helper
        // returns true as well, skipping its own popBody and reuse.
        if (_jspx_meth_fmt_bundle_0(_jspx_th_display_005fsetProperty_005f3, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f3.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_005fsetProperty_005f3);
    return false;
  }

  /**
   * Opens the "Common" resource bundle around the nested message, so that key is looked up in that
   * bundle. The same push, loop and pop pattern applies when its body is buffered.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_display_005fsetProperty_005f3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_005fbundle_005f0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_005fbundle_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f0.setParent((Tag) _jspx_th_display_005fsetProperty_005f3);
    _jspx_th_fmt_005fbundle_005f0.setBasename("Common");
    int _jspx_eval_fmt_005fbundle_005f0 = _jspx_th_fmt_005fbundle_005f0.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fbundle_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fbundle_005f0.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_005fbundle_005f0, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_fmt_005fbundle_005f0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_005fbundle_005f0.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_005fbundle_005f0);
    return false;
  }

  /**
   * Writes the localized text for the device-type key inside the "Common" bundle opened by
   * fmt_bundle_0.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_005fbundle_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent((Tag) _jspx_th_fmt_005fbundle_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("opstor.common.devicetype.tapelibrary");
    _jspx_th_fmt_005fmessage_005f1.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_005fmessage_005f1);
    return false;
  }

  /**
   * Sets paging.banner.items_name the same way setProperty_3 sets the singular name, and uses the
   * same message key, so the singular and plural banner words come out the same.
   */
  private boolean _jspx_meth_display_setProperty_4(JspTag _jspx_th_display_005ftable_005f0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  display:setProperty
    SetPropertyTag _jspx_th_display_005fsetProperty_005f4 = (SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(SetPropertyTag.class);
    _jspx_th_display_005fsetProperty_005f4.setPageContext(_jspx_page_context);
    _jspx_th_display_005fsetProperty_005f4.setParent((Tag) _jspx_th_display_005ftable_005f0);
    _jspx_th_display_005fsetProperty_005f4.setName("paging.banner.items_name");
    int _jspx_eval_display_005fsetProperty_005f4 = _jspx_th_display_005fsetProperty_005f4.doStartTag();
    if (_jspx_eval_display_005fsetProperty_005f4 != Tag.SKIP_BODY) {
      if (_jspx_eval_display_005fsetProperty_005f4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_display_005fsetProperty_005f4.setBodyContent((BodyContent) out);
        _jspx_th_display_005fsetProperty_005f4.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_bundle_1(_jspx_th_display_005fsetProperty_005f4, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_display_005fsetProperty_005f4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_display_005fsetProperty_005f4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_display_005fsetProperty_005f4.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_005fsetProperty_005f4);
    return false;
  }

  /**
   * Same as fmt_bundle_0 but nested under setProperty_4; it also uses "Common" as its basename.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag _jspx_th_display_005fsetProperty_005f4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_005fbundle_005f1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_005fbundle_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fbundle_005f1.setParent((Tag) _jspx_th_display_005fsetProperty_005f4);
    _jspx_th_fmt_005fbundle_005f1.setBasename("Common");
    int _jspx_eval_fmt_005fbundle_005f1 = _jspx_th_fmt_005fbundle_005f1.doStartTag();
    if (_jspx_eval_fmt_005fbundle_005f1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_005fbundle_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_005fbundle_005f1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_005fbundle_005f1.doInitBody();
      }
      do {
        out.write('\n');
        if (_jspx_meth_fmt_message_2(_jspx_th_fmt_005fbundle_005f1, _jspx_page_context))
          return true;
        out.write('\n');
        int evalDoAfterBody = _jspx_th_fmt_005fbundle_005f1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
          break;
        }
      } while (true);
      if (_jspx_eval_fmt_005fbundle_005f1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_005fbundle_005f1.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_005fbundle_005f1);
    return false;
  }

  /**
   * Writes the same device-type key as fmt_message_1, resolved in the bundle opened by
   * fmt_bundle_1.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_fmt_005fbundle_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent((Tag) _jspx_th_fmt_005fbundle_005f1);
    _jspx_th_fmt_005fmessage_005f2.setKey("opstor.common.devicetype.tapelibrary");
    _jspx_th_fmt_005fmessage_005f2.doStartTag();
    if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)  {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_005fmessage_005f2);
    return false;
  }
}
