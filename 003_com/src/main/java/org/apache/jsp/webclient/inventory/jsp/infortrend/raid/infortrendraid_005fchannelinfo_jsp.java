/*
 * Renders an HTML fragment that lists the RAID channels of one device as a paged displaytag table
 * with a details link per channel. _jspService reads the "url" request attribute and the "name"
 * parameter, writes a localized heading, then drives the table tag through its start, body and end
 * protocol. Inside the body it sets banner, empty-list and CSS properties and declares two columns
 * for each pass. The table reads its rows from the attribute named "channelSummaryList" and
 * exposes each row as "channelProp", which the first column reads as Properties. Tag handlers come
 * from pools that _jspInit creates and _jspDestroy releases, and each fmt message helper renders
 * one bundle key and reports whether the page must stop.
 */
package org.apache.jsp.webclient.inventory.jsp.infortrend.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

public final class infortrendraid_005fchannelinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Not assigned anywhere in this class, so it holds null and getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * Shared by all five fmt:message helpers; a handler is taken with get and goes back with reuse
   * only after a normal doEndTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jstl_messageKey_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_table;
  /**
   * Serves the setProperty tags whose value comes from their body: item_name, items_name and
   * empty_list_row.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_setProperty_name;
  /**
   * Serves the setProperty tags that carry a value attribute and no body: basic.empty.showtable
   * and css.table.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_setProperty_value;
  /**
   * Used for the type column, which names a property and has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_property_sortable;
  /**
   * Used for the index column, whose body builds the details link instead of naming a property.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_display_column_titleKey_sortable;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Every pool is used in _jspService without a null check, so this must run before the first
   * request.
   */
  public void _jspInit() {
    _jstl_messageKey_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_table = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_setProperty_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_setProperty_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_property_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_display_column_titleKey_sortable = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers the pools still hold; no request may use the pools after this.
   */
  public void _jspDestroy() {
    _jstl_messageKey_nobody.release();
    _jspx_tagPool_display_table.release();
    _jspx_tagPool_setProperty_name.release();
    _jspx_tagPool_setProperty_value.release();
    _jspx_tagPool_display_column_titleKey_property_sortable.release();
    _jspx_tagPool_display_column_titleKey_sortable.release();
  }

  /**
   * Writes the page in document order; any SKIP_PAGE from a tag returns at once, and the finally
   * block still releases the page context.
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
      response.setContentType("text/html");
      // No error page URL, session required, an 8192-char buffer and autoflush; output still in
      // this buffer is what the catch block discards on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

    // Passed to the table as its request URI for paging and sorting links; may be null when the
    // attribute is absent.
    String url=(String)request.getAttribute("url");
// The table looks up its row collection by this attribute name.
String nameOfTheFacadeObject = "channelSummaryList";
// When the parameter is missing this is null, escapeHtml returns null, and JspWriter.print writes
// the text "null", giving "name=null" in each link.
String deviceName = request.getParameter("name");

      out.write("\n<table width=\"100%\">\n\t<tr>\n\t\t\t<td class=\"bottomborder\">");
      // A true result means the message tag asked to skip the page, so nothing after the heading
      // is written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(" </td>\n\t\t\t</tr>\n\t<tr>\n        \t<td>\n\t\t\t");
 
	org.displaytag.tags.TableTag table;
	table = (org.displaytag.tags.TableTag) _jspx_tagPool_display_table.get(org.displaytag.tags.TableTag.class);
	table.setPageContext(_jspx_page_context);
	table.setParent(null);
	// Rows are split into pages of 10, so 23 channels appear as three pages of 10, 10 and 3 rows.
	table.setPagesize(10);
	table.setName((String) new String(nameOfTheFacadeObject));
	table.setRequestURI(url);
	// The current row is published under "channelProp" and its number under "channelProp_rowNum",
	// which are read before the loop and after each doAfterBody.
	table.setUid("channelProp");
	int _jspx_eval_display_table_0 = table.doStartTag();
	// On SKIP_BODY none of the property or column tags run.
	if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
		Object channelProp = null;
		Integer channelProp_rowNum = null;
		// For a buffered body, output goes into a pushed BodyContent owned by the table, and out
		// must be restored by the popBody after the loop.
		if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			table.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			table.doInitBody();
		}
		channelProp = _jspx_page_context.findAttribute("channelProp");
		channelProp_rowNum = (Integer) _jspx_page_context.findAttribute("channelProp_rowNum");
	
		// One pass per iteration of the table; properties and columns are registered again on
		// every pass, and the loop ends when doAfterBody returns anything but EVAL_BODY_AGAIN.
		do {
			out.write("\n\t\t\t");
 
		org.displaytag.tags.SetPropertyTag setProperty_0;
		setProperty_0 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
		setProperty_0.setPageContext(_jspx_page_context);
		setProperty_0.setParent((javax.servlet.jsp.tagext.Tag) table);
		// The property value is the text rendered in the body, here a localized message;
		// items_name below uses the same key.
		setProperty_0.setName("paging.banner.item_name");
		int _jspx_eval_display_setProperty_0 = setProperty_0.doStartTag();
		if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				setProperty_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				setProperty_0.doInitBody();
			}
			do {
				out.write("\n\t\t\t\t");
				// Returning here leaves out pointing at the pushed body; the finally block still
				// releases the page context.
				if (_jspx_meth_fmt_message_1(setProperty_0, _jspx_page_context))
					return;
				out.write("\n\t\t\t");
				int evalDoAfterBody = setProperty_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_display_setProperty_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (setProperty_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		// Reached only after a normal end, so a handler abandoned by an early return is never put
		// back into the pool.
		_jspx_tagPool_setProperty_name.reuse(setProperty_0);
		out.write("\n\t\t\t");
 
		org.displaytag.tags.SetPropertyTag setProperty_1;
		setProperty_1 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
		setProperty_1.setPageContext(_jspx_page_context);
		setProperty_1.setParent((javax.servlet.jsp.tagext.Tag) table);
		setProperty_1.setName("paging.banner.items_name");
		int _jspx_eval_display_setProperty_1 = setProperty_1.doStartTag();
		if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				setProperty_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				setProperty_1.doInitBody();
			}
			do {
				out.write("\n\t\t\t\t");
				if (_jspx_meth_fmt_message_2(setProperty_1, _jspx_page_context))
					return;
				out.write("\n\t\t\t");
				int evalDoAfterBody = setProperty_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_display_setProperty_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (setProperty_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_setProperty_name.reuse(setProperty_1);
		out.write("\n\n              \t\t");
 
		org.displaytag.tags.SetPropertyTag setProperty_2;
		setProperty_2 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_setProperty_value.get(org.displaytag.tags.SetPropertyTag.class);
		setProperty_2.setPageContext(_jspx_page_context);
		setProperty_2.setParent((javax.servlet.jsp.tagext.Tag) table);
		// Without a body the doStartTag result needs no check; "true" keeps the table drawn when
		// the list is empty.
		setProperty_2.setName("basic.empty.showtable");
		setProperty_2.setValue("true");
		setProperty_2.doStartTag();
		if (setProperty_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_setProperty_value.reuse(setProperty_2);
		out.write("\n\t\t\t");
 
		org.displaytag.tags.SetPropertyTag setProperty_3;
		setProperty_3 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_setProperty_name.get(org.displaytag.tags.SetPropertyTag.class);
		setProperty_3.setPageContext(_jspx_page_context);
		setProperty_3.setParent((javax.servlet.jsp.tagext.Tag) table);
		setProperty_3.setName("basic.msg.empty_list_row");
		int _jspx_eval_display_setProperty_3 = setProperty_3.doStartTag();
		if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				setProperty_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				setProperty_3.doInitBody();
			}
			do {
				// The literal "{0}" is written unchanged; nothing in this class substitutes it.
				out.write("\n\t\t\t<tr class=\"empty\">\n\t\t\t\t<td colspan=\"{0}\">\n\t\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n\t\t\t\t\t\t\t<td>");
				if (_jspx_meth_fmt_message_3(setProperty_3, _jspx_page_context))
					return;
				out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t</tr>\n\t\t\t");
				int evalDoAfterBody = setProperty_3.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_display_setProperty_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (setProperty_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_setProperty_name.reuse(setProperty_3);
		out.write("\n               \t\t");
 
		org.displaytag.tags.SetPropertyTag setProperty_4;
		setProperty_4 = (org.displaytag.tags.SetPropertyTag) _jspx_tagPool_setProperty_value.get(org.displaytag.tags.SetPropertyTag.class);
		setProperty_4.setPageContext(_jspx_page_context);
		setProperty_4.setParent((javax.servlet.jsp.tagext.Tag) table);
		setProperty_4.setName("css.table");
		// Sets the CSS class used for the table element to "displaytable_th".
		setProperty_4.setValue("displaytable_th");
		setProperty_4.doStartTag();
		if (setProperty_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_setProperty_value.reuse(setProperty_4);
		out.write("\n               \t\t\t");
 
		org.displaytag.tags.ColumnTag column;
		column = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_sortable.get(org.displaytag.tags.ColumnTag.class);
		column.setPageContext(_jspx_page_context);
		column.setParent((org.displaytag.tags.TableTag) table);
		column.setTitleKey("opstor.inventory.infortrend.raid.channel.index");
		column.setSortable(true);
		int _jspx_eval_display_column_1 = column.doStartTag();
		if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
			if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				column.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				column.doInitBody();
			}
			do {
				out.write("\n\t\t\t\t\t\t");

							// Each row object must be a java.util.Properties; any other type
							// throws ClassCastException, which reaches the catch block and
							// handlePageException.
							Properties lunProps = (Properties) channelProp;
							// getProperty returns null when the row has no NAME key, and the link
							// then shows the text "null".
							String id = lunProps.getProperty("NAME");
						
				// Both values pass through escapeHtml before entering the href. The device name is
				// URL-encoded first; the channel id gets HTML escaping only.
				out.write("\n\t\t\t\t\t\t<a href=\"/infortrendraid_channeldetails.do?method=channelDetailsPage&name=");
				// For example, a device named "Array 1&2" is encoded as "Array+1%262", which
				// contains none of the escaped characters and so leaves escapeHtml unchanged.
				out.print(escapeHtml(deviceName == null ? null : java.net.URLEncoder.encode(deviceName, "UTF-8")));
				out.write("&channelId=");
				out.print(escapeHtml(id));
				out.write('"');
				out.write('>');
				// The link text is the localized channel label, one space, then the escaped
				// channel id.
				if (_jspx_meth_fmt_message_4(column, _jspx_page_context))
					return;
				out.write(' ');
				out.print( escapeHtml(id) );
				out.write("</a>\n\t\t\t\t\t\t");
				int evalDoAfterBody = column.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_display_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (column.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_display_column_titleKey_sortable.reuse(column);
		out.write("\n               \t\t\t");
 
		org.displaytag.tags.ColumnTag column_0;
		column_0 = (org.displaytag.tags.ColumnTag) _jspx_tagPool_display_column_titleKey_property_sortable.get(org.displaytag.tags.ColumnTag.class);
		column_0.setPageContext(_jspx_page_context);
		column_0.setParent((org.displaytag.tags.TableTag) table);
		column_0.setTitleKey("opstor.inventory.infortrend.raid.channel.type");
		// The column reads CHL_TYPE from each row itself; with no body, the start result is not
		// examined.
		column_0.setProperty("CHL_TYPE");
		column_0.setSortable(true);
		column_0.doStartTag();
		if (column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
			return;
		_jspx_tagPool_display_column_titleKey_property_sortable.reuse(column_0);
		out.write("\n            \t\t");
		// The row attributes are read again after doAfterBody so the next pass sees the row the
		// table has advanced to.
		int evalDoAfterBody = table.doAfterBody();
		channelProp = _jspx_page_context.findAttribute("channelProp");
		channelProp_rowNum = (Integer) _jspx_page_context.findAttribute("channelProp_rowNum");
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	// Restores the writer saved before pushBody so the closing markup reaches the page output.
	if (_jspx_eval_display_table_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
}
// On SKIP_PAGE the table handler is not returned to its pool.
if (table.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
	return;
_jspx_tagPool_display_table.reuse(table);

      out.write("\n\t\t\t</td>\n\t</tr>\n</table>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the request without clearing output or reporting; every other
      // throwable is cleared and forwarded.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered and there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // If the page context was never created, the throwable is dropped here and not rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns on SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes text for safe output in HTML content and attribute values
  private static String escapeHtml(String value) {
    // Null in gives null out, so callers printing the result write the text "null".
    if (value == null) {
      return null;
    }
    // The capacity is only a starting size and grows as entities expand. For example, "a&b" (3
    // chars) becomes "a&amp;b" (7 chars).
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each input char is visited once, so existing entities are escaped again rather than kept.
      // For example, "&lt;" becomes "&amp;lt;".
      switch (c) {
        case '&':
          escaped.append("&amp;");
          break;
        case '<':
          escaped.append("&lt;");
          break;
        case '>':
          escaped.append("&gt;");
          break;
        case '"':
          escaped.append("&quot;");
          break;
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Renders the heading key with no parent tag and returns true only when doEndTag returns
   * SKIP_PAGE, which makes _jspService stop.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_messageKey_nobody
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.channels");
    _jspx_th_fmt_message_0.doStartTag();
    // On the true path the handler is not given back to the pool.
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jstl_messageKey_nobody.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * The parent is the enclosing setProperty tag, so the message lands in that tag's body and
   * becomes the banner item name.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_display_setProperty_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_messageKey_nobody
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_0);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.infortrend.raid.channel");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jstl_messageKey_nobody.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Same key as the item name helper but parented to the second setProperty tag, so it supplies
   * the plural banner name.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_display_setProperty_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_messageKey_nobody
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_1);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.infortrend.raid.channel");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jstl_messageKey_nobody.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Supplies the text inside the empty-list row markup written by the fourth setProperty tag.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_display_setProperty_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_messageKey_nobody
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_setProperty_3);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.raid.channels.emptymessage");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jstl_messageKey_nobody.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Parented to the index column so the label is written inside the link that the column body
   * builds.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_display_column_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _jstl_messageKey_nobody
        .get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_display_column_0);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.infortrend.raid.channel");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jstl_messageKey_nobody.reuse(_jspx_th_fmt_message_4);
    return false;
  }
}
