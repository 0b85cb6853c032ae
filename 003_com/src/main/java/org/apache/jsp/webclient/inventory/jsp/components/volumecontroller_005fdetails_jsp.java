/*
 * Renders one HTML form holding a paged, sortable display tag table of volume controllers, ten
 * rows per page, with links back to home.do. Each row is a java.util.Properties whose entries fill
 * three columns: a name link, an availability bar with its percentage, and the alarm text, shown
 * as a link unless no alarm was ever raised. Before the row markup, five setProperty tags
 * configure the table: show it even when empty, the empty-list message row, the CSS class, and the
 * singular and plural item names read from the Common bundle. Tag handlers are borrowed from pools
 * built in _jspInit and released in _jspDestroy. A helper returns true when a tag asks to skip the
 * page, and every caller then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.components;

import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.Tag;

@SuppressWarnings("nls")
public final class volumecontroller_005fdetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static dependency list handed out by getDependants; nothing in this class assigns it.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Returns the shared static list as is, so callers see null unless something outside this class
   * set it.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities so a value can sit in element text or
   * a quoted attribute, e.g. a<b"c becomes a&lt;b&quot;c. String.valueOf means a null value is
   * written as the text null rather than throwing.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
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
   * Backslash-escapes quotes, backslashes, CR and LF so a value can sit inside a single- or
   * double-quoted JavaScript string literal, e.g. it's becomes it\'s. As with escapeHtml, null
   * becomes the text null.
   */
  private static String escapeJs(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * One handler pool per distinct tag and attribute set: get borrows a handler, and reuse returns
   * it once its doEndTag has finished.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_setProperty_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align;

  /**
   * Runs before any request is served and builds every pool that _jspService and the helper
   * methods borrow from; a pool used before this call would be null.
   */
  public void _jspInit() {
    _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_value_name= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_setProperty_name= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align= org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service; no request
   * should run after this.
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
   * Handles each request by writing the form, then driving the table tag through one pass of its
   * body per row, then closing the form. Any failure other than SkipPageException is passed to the
   * page context's error handling.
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
      // The factory supplies the page context and must be kept so the finally block can release
      // that context.
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context, and with it the writer, is created.
      response.setContentType("text/html");
      // No error page URL, a session is joined or created, an 8192-character buffer is used, and
      // it flushes automatically when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer, because out is swapped for body-content writers while tags run
      // and the catch block must clear the real buffer.
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n   \n<form METHOD=\"POST\">\n");
      //  display:table
      org.displaytag.tags.TableTag _jspx_th_display_table_0 = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.get(org.displaytag.tags.TableTag.class);
      // Table tag with no parent; the row collection is looked up by the name
      // volumeControllersList, and the current row is exposed under the uid list.
      _jspx_th_display_table_0.setPageContext(_jspx_page_context);
      _jspx_th_display_table_0.setParent(null);
      _jspx_th_display_table_0.setName(new String("volumeControllersList"));
      // Ten rows per page; paging and sort links point back to home.do.
      _jspx_th_display_table_0.setPagesize(10);
      _jspx_th_display_table_0.setRequestURI("home.do");
      _jspx_th_display_table_0.setUid("list");
      _jspx_th_display_table_0.setSort("list");
      // The return value decides the body: SKIP_BODY renders no rows, EVAL_BODY_INCLUDE writes
      // straight through, anything else buffers into a BodyContent.
      int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
      if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
        java.lang.Object list = null;
        java.lang.Integer list_rowNum = null;
        // For a buffered body, out is swapped for a fresh BodyContent that the tag collects;
        // popBody after the loop restores the outer writer.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_display_table_0.setBodyContent((BodyContent) out);
          _jspx_th_display_table_0.doInitBody();
        }
        // Reads the row the table tag published for the first pass; the row number is read too but
        // not used below.
        list = (java.lang.Object) _jspx_page_context.findAttribute("list");
        list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
        // Each pass renders one row; the loop repeats while the table tag's doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write(' ');
          out.write('\n');
          // Each setProperty helper returns true only when its tag ended with SKIP_PAGE, and the
          // whole page then stops without writing the rest.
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

	// The current row must be a Properties, or the cast throws ClassCastException and the
	// exception reaches the catch block below.
	Properties devprop = (Properties)list;
	// Plain get on Properties, so a missing key yields null; msg and uptime are dereferenced later
	// without a null check.
	String msg = (String)devprop.get("alarm_msg");
	String uptime = (String)devprop.get("uptime");
	String performance = (String)devprop.get("performance_report");
	String paramname = (String)devprop.get("paramname");
	String vendor = (String)devprop.get("vendor");
	String modelId = (String)devprop.get("modelId");  
	String tmpName = (String)devprop.get("device_name");
	// device_name must be present, since URLEncoder.encode throws on null; the encoded form is
	// used in the name link's query string.
	String devName = URLEncoder.encode(tmpName);
	String tmpurl = (String)devprop.get("perfurl");
	// Starts as the raw value so a null or empty perfurl passes through unchanged; only a
	// non-empty one is URL-encoded.
	String encodedUrl = tmpurl;
	if(tmpurl != null && !tmpurl.equals(""))
		encodedUrl = URLEncoder.encode(tmpurl);
	
	

          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
          // Each column is a child of the table tag, which collects the column bodies into the
          // current row.
          _jspx_th_display_column_0.setPageContext(_jspx_page_context);
          _jspx_th_display_column_0.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_0.setTitleKey("opstor.home.devicedetails.name");
          _jspx_th_display_column_0.setHeaderClass("sortable");
          // Cell text is limited to 250 characters, with a width of 25% and left alignment.
          _jspx_th_display_column_0.setMaxLength(250);
          _jspx_th_display_column_0.setWidth("25%");
          _jspx_th_display_column_0.setAlign("left");
          // Same buffering pattern as the table: unless the start tag returns EVAL_BODY_INCLUDE,
          // output goes to a BodyContent until popBody.
          int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
          if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_0.setBodyContent((BodyContent) out);
              _jspx_th_display_column_0.doInitBody();
            }
            do {
              // devName is already URL-encoded, so the single-quoted href gets it as is.
              out.write("\n   <a href='/Properties.do?name=");
              out.print(devName);
              out.write('\'');
              out.write('>');
              // Link text comes from dis_name_status in the same row, HTML-escaped; a missing key
              // shows as the text null.
              out.print(escapeHtml(((Properties)list).get("dis_name_status")));
              out.write("</a>\n");
              // The column body runs once per doStartTag unless doAfterBody asks for another pass.
              int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // SKIP_PAGE from any column ends the request; the handler is then not returned to its
          // pool.
          if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
            return;
          // Only a handler whose doEndTag completed normally goes back to the pool.
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_0);
          out.write("\n\n");
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_1 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_1.setPageContext(_jspx_page_context);
          _jspx_th_display_column_1.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_1.setTitleKey("opstor.home.devicedetails.availability");
          _jspx_th_display_column_1.setHeaderClass("sortable");
          _jspx_th_display_column_1.setWidth("15%");
          // Availability cell limited to 100 characters and 15% of the table width.
          _jspx_th_display_column_1.setMaxLength(100);
          _jspx_th_display_column_1.setAlign("left");
          int _jspx_eval_display_column_1 = _jspx_th_display_column_1.doStartTag();
          if (_jspx_eval_display_column_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_1.setBodyContent((BodyContent) out);
              _jspx_th_display_column_1.doInitBody();
            }
            do {
              out.write("\n<table cellspacing=0 cellpadding=0><tr><td>\n<a href=\"javascript:openWindow('");
              // availurl lands inside a JavaScript string inside a double-quoted HTML attribute,
              // so it is JS-escaped first and then HTML-escaped; the browser decodes the entities
              // before the script runs, e.g. ' becomes \' and then \&#39;, which the script sees
              // as \'.
              out.print(escapeHtml(escapeJs(((Properties)list).get("availurl"))));
              out.write("','AvailabilityReport','800','600','scrollbars=yes');void(0)\" title=\"Today's Availability\">\n<table cellspacing=0 cellpadding=0 class=\"pg_border\" width=\"50\">\n    ");

	// uptime must be non-null here. Exactly "0" gives an all-white bar and exactly "100" an
	// all-green bar; any other value is parsed as a whole number.
	if(uptime.equals("0")) {
      
      out.write("\n       <tr><td width=\"100\" height=\"10\" class=\"pg_white\"></td>\n    ");
 
        	}
		else if(uptime.equals("100")) {     	
	
      out.write("\n        <tr><td width=\"100\" height=\"10\" class=\"pg_green\"></td>\n    ");

	}
	else {
	
      out.write("\n        ");
 
		// Throws NumberFormatException for a value such as "99.5" or "", which goes to the catch
		// block. For "73", val is 73 and rem_val is 27, so the bar becomes a green cell 73 wide
		// and a white cell 27 wide.
		int val = Integer.parseInt(uptime);
		int rem_val = 100 - val; 
	
      // Unlike the 0 and 100 cases, this branch writes the two cells without their own <tr>.
      out.write("\n\t <td width=\"");
      out.print(val);
      out.write("\" height=\"10\" class=\"pg_green\"></td>\n\t <td class=\"pg_white\" width=\"");
      out.print(rem_val);
      out.write("\"></td>\n    ");

	}
    
              out.write("\n</tr></table></a></td>\n<td>");
              // The raw uptime string is printed next to the bar, e.g. 73 %.
              out.print(uptime);
              out.write(" %</td>\n</table>\n");
              int evalDoAfterBody = _jspx_th_display_column_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_1 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_1);
          out.write('\n');
          //  display:column
          org.displaytag.tags.ColumnTag _jspx_th_display_column_2 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.get(org.displaytag.tags.ColumnTag.class);
          _jspx_th_display_column_2.setPageContext(_jspx_page_context);
          _jspx_th_display_column_2.setParent(_jspx_th_display_table_0);
          _jspx_th_display_column_2.setTitleKey("opstor.home.devicedetails.alarmcause");
          _jspx_th_display_column_2.setHeaderClass("sortable");
          // Alarm cell limited to 100 characters and 35% of the table width.
          _jspx_th_display_column_2.setMaxLength(100);
          _jspx_th_display_column_2.setWidth("35%");
          _jspx_th_display_column_2.setAlign("left");
          int _jspx_eval_display_column_2 = _jspx_th_display_column_2.doStartTag();
          if (_jspx_eval_display_column_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_column_2.setBodyContent((BodyContent) out);
              _jspx_th_display_column_2.doInitBody();
            }
            do {
              out.write("\n   ");
 // msg must be non-null. A case-insensitive match on this fixed sentence shows the text without a
 // link; any other alarm becomes a link.
 if(msg.equalsIgnoreCase("No alarm reported since discovery")) { 
              out.write("\n   \t");
              out.print(escapeHtml(msg));
              out.write("\n   ");
 }else { 
              out.write("\n   \t<a href=\"");
              // alerturl is HTML-escaped for the double-quoted href, and the link text re-reads
              // alarm_msg from the row rather than using msg.
              out.print(escapeHtml(((Properties)list).get("alerturl")));
              out.write('"');
              out.write('>');
              out.print(escapeHtml(((Properties)list).get("alarm_msg")));
              out.write("</a>\n   ");
 }
              out.write("\n\n");
              int evalDoAfterBody = _jspx_th_display_column_2.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_column_2 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
            return;
          _jspx_tagPool_display_column_width_titleKey_maxLength_headerClass_align.reuse(_jspx_th_display_column_2);
          out.write('\n');
          out.write('\n');
          // doAfterBody moves the table tag to its next row, or ends the loop.
          int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
          // The row attributes are read again after doAfterBody, so the next pass renders the new
          // row and not the previous one.
          list = (java.lang.Object) _jspx_page_context.findAttribute("list");
          list_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("list_rowNum");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer if the body was buffered, before doEndTag writes the finished
        // table.
        if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // The table tag renders the collected rows, paging banner and links in doEndTag; SKIP_PAGE
      // stops before the closing form tag is written.
      if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      _jspx_tagPool_display_table_sort_requestURI_pagesize_name_id.reuse(_jspx_th_display_table_0);
      out.write(" \n</form>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Other throwables clear any buffered output so a
      // partial table is not sent, then go to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context obtained at the start
      // is always handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Sets basic.empty.showtable to true on the table, so the table is still drawn when the collection
 * has no rows. Returns true only if the tag asked to skip the page.
 */
private boolean _jspx_meth_display_setProperty_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
        throws Throwable {
      // The writer is fetched but not used, as this tag has no body.
      _jspx_page_context.getOut();
      //  display:setProperty
      org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_value_name.get(org.displaytag.tags.SetPropertyTag.class);
      _jspx_th_display_setProperty_0.setPageContext(_jspx_page_context);
      _jspx_th_display_setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
      _jspx_th_display_setProperty_0.setName("basic.empty.showtable");
      _jspx_th_display_setProperty_0.setValue("true");
      _jspx_th_display_setProperty_0.doStartTag();
      // Body-less tag: doStartTag's result is ignored and only doEndTag decides whether the page
      // continues.
      if (_jspx_th_display_setProperty_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_display_setProperty_value_name.reuse(_jspx_th_display_setProperty_0);
      return false;
    }

    /**
     * Sets basic.msg.empty_list_row from its body content, a table row holding an error icon and a
     * localized empty-list message.
     */
    private boolean _jspx_meth_display_setProperty_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
            throws Throwable {
          // out is reassigned when the body is buffered, so the markup below lands in the tag's
          // BodyContent and becomes the property value.
          JspWriter out = _jspx_page_context.getOut();
          //  display:setProperty
          org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
          _jspx_th_display_setProperty_1.setPageContext(_jspx_page_context);
          _jspx_th_display_setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
          _jspx_th_display_setProperty_1.setName("basic.msg.empty_list_row");
          int _jspx_eval_display_setProperty_1 = _jspx_th_display_setProperty_1.doStartTag();
          if (_jspx_eval_display_setProperty_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_display_setProperty_1.setBodyContent((BodyContent) out);
              _jspx_th_display_setProperty_1.doInitBody();
            }
            do {
              // {0} is written literally here; the table tag fills it in when it uses the message.
              out.write("\n<tr class=\"empty\">\n\t<td colspan=\"{0}\">\n\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t<tr>\n\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t<td>");
              // A nested message tag writes the localized text into the same body; its SKIP_PAGE
              // result is passed up through this method's return value.
              if (_jspx_meth_fmt_message_0(_jspx_th_display_setProperty_1, _jspx_page_context))
                return true;
              out.write("</td>\n\t\t\t</tr>\n\t\t</table>\n\t</td>\n</tr>\n");
              int evalDoAfterBody = _jspx_th_display_setProperty_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_display_setProperty_1 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_display_setProperty_1.doEndTag() == Tag.SKIP_PAGE)
            return true;
          _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_1);
          return false;
        }

        /**
         * Writes the message for key opstor.inventory.raidlist.emptymessage as a child of the
         * empty-row setProperty tag.
         */
        private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
                throws Throwable {
              _jspx_page_context.getOut();
              //  fmt:message
              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
              _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
              _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
              _jspx_th_fmt_message_0.setKey("opstor.inventory.raidlist.emptymessage");
              _jspx_th_fmt_message_0.doStartTag();
              // Returns true to make the whole chain of callers stop the page.
              if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
                return true;
              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
              return false;
            }

            /**
             * Sets the table's css.table property to displaytable_th; like setProperty_0 it has no
             * body.
             */
            private boolean _jspx_meth_display_setProperty_2(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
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
                 * Sets paging.banner.item_name, the singular item name in the paging banner, to
                 * the text its body produces from the Common bundle.
                 */
                private boolean _jspx_meth_display_setProperty_3(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
                        throws Throwable {
                      JspWriter out = _jspx_page_context.getOut();
                      //  display:setProperty
                      org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
                      _jspx_th_display_setProperty_3.setPageContext(_jspx_page_context);
                      _jspx_th_display_setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
                      _jspx_th_display_setProperty_3.setName("paging.banner.item_name");
                      int _jspx_eval_display_setProperty_3 = _jspx_th_display_setProperty_3.doStartTag();
                      if (_jspx_eval_display_setProperty_3 != Tag.SKIP_BODY) {
                        if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE) {
                          out = _jspx_page_context.pushBody();
                          _jspx_th_display_setProperty_3.setBodyContent((BodyContent) out);
                          _jspx_th_display_setProperty_3.doInitBody();
                        }
                        do {
                          out.write('\n');
                          // The bundle tag wraps the message tag so the key is resolved against
                          // Common rather than the page's default bundle.
                          if (_jspx_meth_fmt_bundle_0(_jspx_th_display_setProperty_3, _jspx_page_context))
                            return true;
                          out.write('\n');
                          int evalDoAfterBody = _jspx_th_display_setProperty_3.doAfterBody();
                          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                        } while (true);
                        if (_jspx_eval_display_setProperty_3 != Tag.EVAL_BODY_INCLUDE)
                          out = _jspx_page_context.popBody();
                      }
                      if (_jspx_th_display_setProperty_3.doEndTag() == Tag.SKIP_PAGE)
                        return true;
                      _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_3);
                      return false;
                    }

                    /**
                     * Sets Common as the resource bundle base name for the message tag nested in
                     * it, then runs that body once per pass.
                     */
                    private boolean _jspx_meth_fmt_bundle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
                            throws Throwable {
                          JspWriter out = _jspx_page_context.getOut();
                          //  fmt:bundle
                          org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
                          _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
                          _jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
                          _jspx_th_fmt_bundle_0.setBasename("Common");
                          // A buffered body is collected and passed on to the enclosing
                          // setProperty tag through the writer restored by popBody.
                          int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
                          if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
                            if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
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
                            if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
                              out = _jspx_page_context.popBody();
                          }
                          if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
                            return true;
                          _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
                          return false;
                        }

                        /**
                         * Writes the message for key opstor.common.devicetype.volumecontroller,
                         * looked up in the enclosing Common bundle.
                         */
                        private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
                                throws Throwable {
                              _jspx_page_context.getOut();
                              //  fmt:message
                              org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                              _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
                              _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
                              _jspx_th_fmt_message_1.setKey("opstor.common.devicetype.volumecontroller");
                              _jspx_th_fmt_message_1.doStartTag();
                              // Returns true on SKIP_PAGE, which bubbles up through the bundle and
                              // setProperty helpers to _jspService.
                              if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
                                return true;
                              _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
                              return false;
                            }

                            /**
                             * Sets paging.banner.items_name, the plural item name in the paging
                             * banner, the same way setProperty_3 sets the singular one.
                             */
                            private boolean _jspx_meth_display_setProperty_4(javax.servlet.jsp.tagext.JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
                                    throws Throwable {
                                  JspWriter out = _jspx_page_context.getOut();
                                  //  display:setProperty
                                  org.displaytag.tags.SetPropertyTag _jspx_th_display_setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_display_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
                                  _jspx_th_display_setProperty_4.setPageContext(_jspx_page_context);
                                  _jspx_th_display_setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_table_0);
                                  _jspx_th_display_setProperty_4.setName("paging.banner.items_name");
                                  int _jspx_eval_display_setProperty_4 = _jspx_th_display_setProperty_4.doStartTag();
                                  if (_jspx_eval_display_setProperty_4 != Tag.SKIP_BODY) {
                                    if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE) {
                                      out = _jspx_page_context.pushBody();
                                      _jspx_th_display_setProperty_4.setBodyContent((BodyContent) out);
                                      _jspx_th_display_setProperty_4.doInitBody();
                                    }
                                    do {
                                      out.write('\n');
                                      // Uses a second bundle handler, so the singular and plural
                                      // names are produced by separate tags that behave the same
                                      // way.
                                      if (_jspx_meth_fmt_bundle_1(_jspx_th_display_setProperty_4, _jspx_page_context))
                                        return true;
                                      out.write('\n');
                                      int evalDoAfterBody = _jspx_th_display_setProperty_4.doAfterBody();
                                      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                    } while (true);
                                    if (_jspx_eval_display_setProperty_4 != Tag.EVAL_BODY_INCLUDE)
                                      out = _jspx_page_context.popBody();
                                  }
                                  if (_jspx_th_display_setProperty_4.doEndTag() == Tag.SKIP_PAGE)
                                    return true;
                                  _jspx_tagPool_display_setProperty_name.reuse(_jspx_th_display_setProperty_4);
                                  return false;
                                }

                                /**
                                 * Same as _jspx_meth_fmt_bundle_0 but nested under the plural-name
                                 * setProperty tag.
                                 */
                                private boolean _jspx_meth_fmt_bundle_1(javax.servlet.jsp.tagext.JspTag _jspx_th_display_setProperty_4, PageContext _jspx_page_context)
                                        throws Throwable {
                                      JspWriter out = _jspx_page_context.getOut();
                                      //  fmt:bundle
                                      org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_1 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) _jspx_tagPool_fmt_bundle_basename.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
                                      _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
                                      _jspx_th_fmt_bundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_4);
                                      _jspx_th_fmt_bundle_1.setBasename("Common");
                                      int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
                                      if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
                                        if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
                                          out = _jspx_page_context.pushBody();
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
                                        if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE)
                                          out = _jspx_page_context.popBody();
                                      }
                                      if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE)
                                        return true;
                                      _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
                                      return false;
                                    }

                                    /**
                                     * Writes the same volume controller message key as
                                     * _jspx_meth_fmt_message_1, so the singular and plural banner
                                     * names come out as the same text.
                                     */
                                    private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.tagext.JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
                                            throws Throwable {
                                          _jspx_page_context.getOut();
                                          //  fmt:message
                                          org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
                                          _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
                                          _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_1);
                                          // A different key here is all it takes to give the
                                          // plural banner name its own wording.
                                          _jspx_th_fmt_message_2.setKey("opstor.common.devicetype.volumecontroller");
                                          _jspx_th_fmt_message_2.doStartTag();
                                          if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
                                            return true;
                                          _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
                                          return false;
                                        }
}
