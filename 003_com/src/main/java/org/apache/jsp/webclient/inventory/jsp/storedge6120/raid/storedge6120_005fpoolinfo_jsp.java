/*
 * Renders the storage pool section of a page as HTML: a localized heading, then a displaytag table
 * over the list found under the name se6120PoolList. _jspService writes the fixed markup and calls
 * one helper per custom tag. Each helper takes a handler from a pool filled in _jspInit, sets its
 * attributes, runs its start, body and end steps, and returns the handler to the pool. A helper
 * returns true when its tag asks to skip the rest of the page, and every caller passes that up so
 * _jspService stops writing. The table helper repeats its body once per row, and the first column
 * builds a link from the row's Properties and the request's name parameter.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6120.raid;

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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.displaytag.tags.ColumnTag;
import org.displaytag.tags.SetPropertyTag;
import org.displaytag.tags.TableTag;

/**
 * Every helper draws from the pool fields, so _jspInit must have run before any call to
 * _jspService.
 */
public final class storedge6120_005fpoolinfo_jsp extends HttpJspBase
	implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Not assigned anywhere here, so getDependants returns null.
     */
    private static Vector _jspx_dependants;

    public List getDependants() {
	return _jspx_dependants;
    }

    /**
     * Handlers are pooled by the attributes they are used with. fmtMessageKeyPool serves both
     * message tags, setPropertyValueNamePool serves the two name-and-value properties, and
     * setPropertyNamePool serves the one with a body. columnSortablePool serves the linked column
     * and columnPropertyPool the two plain property columns.
     */
    private TagHandlerPool _jspx_fmtMessageKeyPool;
    private TagHandlerPool _jspx_displayTablePool;
    private TagHandlerPool _jspx_setPropertyValueNamePool;
    private TagHandlerPool _jspx_setPropertyNamePool;
    private TagHandlerPool _jspx_columnSortablePool;
    private TagHandlerPool _jspx_columnPropertyPool;

    public void _jspInit() {
	_jspx_fmtMessageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	_jspx_displayTablePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	_jspx_setPropertyValueNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	_jspx_setPropertyNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	_jspx_columnSortablePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	_jspx_columnPropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers held by all six pools.
     */
    public void _jspDestroy() {
	_jspx_fmtMessageKeyPool.release();
	_jspx_displayTablePool.release();
	_jspx_setPropertyValueNamePool.release();
	_jspx_setPropertyNamePool.release();
	_jspx_columnSortablePool.release();
	_jspx_columnPropertyPool.release();
    }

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
	    // Uses an 8192-character buffer with auto-flush and joins the session. The catch block
	    // clears this buffer so a failed page drops its unflushed markup; output already flushed
	    // stays sent.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
	    			null, true, 8192, true);
	    _jspx_page_context = pageContext;
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    _jspx_out = out;

	    out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

	    // The url request attribute is read as is and may be null; it becomes the table's request
	    // URI.
	    String url = (String) request.getAttribute("url");

	    out.write("\n");
	    out.write("<table width=\"100%\">\n");
	    out.write("\t<tr>\n");
	    out.write("\t\t\t<td class=\"bottomborder\">");
	    // A true result means a tag asked to skip the page, so the method returns without writing
	    // the closing markup.
	    if (_jspx_meth_fmt_message_0(_jspx_page_context))
		return;
	    out.write("</td>\n\t</tr>\n");
	    out.write("\t<tr>\n");
	    out.write("        \t<td>\n");
	    out.write("            \t");
	    if (_jspx_meth_display_table_0(request, url, _jspx_page_context))
		return;
	    out.write("\n");
	    out.write("\t\t\t</td>\n\t</tr>\n");
	    out.write("</table>\n");
	} catch (Throwable t) {
	    // SkipPageException is the normal way to stop a page and is swallowed. Any other error
	    // clears the unflushed buffer and goes to the page context's error handling.
	    if (!(t instanceof SkipPageException)) {
		out = _jspx_out;
		if (out != null && out.getBufferSize() != 0)
		    out.clearBuffer();
		if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	    }
	} finally {
	    // Runs on every path, including the early returns, so the page context is released each
	    // time.
	    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
	}
    }

    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	// Handlers are reused across requests, so the page context, parent and key are set again on
	// each use.
	MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
	_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
	_jspx_th_fmt_message_0.setParent(null);
	_jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.storagepoolinfo");
	_jspx_th_fmt_message_0.doStartTag();
	// This tag has no body, so only the end tag's result matters; on SKIP_PAGE the handler is not
	// put back into the pool.
	if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_fmtMessageKeyPool.reuse(_jspx_th_fmt_message_0);
	return false;
    }

    /**
     * Returns true only when some tag in the table asked to skip the page; the table handler goes
     * back to its pool only after a full run.
     */
    private boolean _jspx_meth_display_table_0(HttpServletRequest request, String url, PageContext _jspx_page_context)
	    throws Throwable {
	JspWriter out = _jspx_page_context.getOut();

	TableTag _jspx_th_display_table_0 = (TableTag) _jspx_displayTablePool.get(org.displaytag.tags.TableTag.class);
	_jspx_th_display_table_0.setPageContext(_jspx_page_context);
	_jspx_th_display_table_0.setParent(null);
	_jspx_th_display_table_0.setName(new String("se6120PoolList"));
	_jspx_th_display_table_0.setRequestURI(url);
	// With uid poolProps, the table exposes the current row as the attribute poolProps and its
	// number as poolProps_rowNum.
	_jspx_th_display_table_0.setUid("poolProps");
	int _jspx_eval_display_table_0 = _jspx_th_display_table_0.doStartTag();
	if (_jspx_eval_display_table_0 != Tag.SKIP_BODY) {
	    Object poolProps = null;
	    Integer poolProps_rowNum = null;
	    // For a buffered body, out is swapped for a BodyContent so the row markup reaches the
	    // table tag instead of the page; popBody below restores the page writer.
	    if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_display_table_0.setBodyContent((BodyContent) out);
		_jspx_th_display_table_0.doInitBody();
	    }
	    // Read before the first pass and again after each doAfterBody, because the tag moves both
	    // attributes to the next row between passes.
	    poolProps = _jspx_page_context.findAttribute("poolProps");
	    poolProps_rowNum = (Integer) _jspx_page_context.findAttribute("poolProps_rowNum");
	    // One pass per row re-runs the three properties and three columns; for example, three
	    // pools give three passes.
	    do {
		out.write("\n              \t\t");
		if (_jspx_meth_set_property_0(_jspx_th_display_table_0, _jspx_page_context))
		    return true;
		out.write("\n               \t\t");
		if (_jspx_meth_set_property_1(_jspx_th_display_table_0, _jspx_page_context))
		    return true;
		out.write("\n               \t\t");
		if (_jspx_meth_set_property_2(_jspx_th_display_table_0, _jspx_page_context))
		    return true;
		out.write("\n               \t\t\t");
		// Only the linked column gets the row object; the other two read their values by property
		// name.
		if (_jspx_meth_display_column_0(_jspx_th_display_table_0, poolProps, request, _jspx_page_context))
		    return true;
		out.write("\n               \t\t\t");
		if (_jspx_meth_display_column_1(_jspx_th_display_table_0, _jspx_page_context))
		    return true;
		out.write("\n               \t\t\t");
		if (_jspx_meth_display_column_2(_jspx_th_display_table_0, _jspx_page_context))
		    return true;
		out.write("\n            \t\t");
		int evalDoAfterBody = _jspx_th_display_table_0.doAfterBody();
		poolProps = _jspx_page_context.findAttribute("poolProps");
		poolProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("poolProps_rowNum");
		// Any result other than EVAL_BODY_AGAIN, such as SKIP_BODY after the last row, ends the
		// loop.
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_display_table_0 != Tag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	// Reached even when doStartTag skipped the body, so the end tag still runs with no rows.
	if (_jspx_th_display_table_0.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_displayTablePool.reuse(_jspx_th_display_table_0);
	return false;
    }

    private boolean _jspx_meth_set_property_0(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	SetPropertyTag _jspx_th_set_property_0 = (SetPropertyTag) _jspx_setPropertyValueNamePool.get(org.displaytag.tags.SetPropertyTag.class);
	_jspx_th_set_property_0.setPageContext(_jspx_page_context);
	_jspx_th_set_property_0.setParent((Tag) _jspx_th_display_table_0);
	// Setting basic.empty.showtable to true keeps the table shown for an empty list, so the
	// empty-row message has a place to appear.
	_jspx_th_set_property_0.setName("basic.empty.showtable");
	_jspx_th_set_property_0.setValue("true");
	_jspx_th_set_property_0.doStartTag();
	if (_jspx_th_set_property_0.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_setPropertyValueNamePool.reuse(_jspx_th_set_property_0);
	return false;
    }

    private boolean _jspx_meth_set_property_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
	    throws Throwable {
	JspWriter out = _jspx_page_context.getOut();

	SetPropertyTag _jspx_th_set_property_1 = (SetPropertyTag) _jspx_setPropertyNamePool.get(org.displaytag.tags.SetPropertyTag.class);
	_jspx_th_set_property_1.setPageContext(_jspx_page_context);
	_jspx_th_set_property_1.setParent((Tag) _jspx_th_display_table_0);
	// No value is set here; the property's value is its body, a table row holding the localized
	// no-pool message.
	_jspx_th_set_property_1.setName("basic.msg.empty_list_row");
	int _jspx_eval_set_property_1 = _jspx_th_set_property_1.doStartTag();
	if (_jspx_eval_set_property_1 != Tag.SKIP_BODY) {
	    if (_jspx_eval_set_property_1 != Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_set_property_1.setBodyContent((BodyContent) out);
		_jspx_th_set_property_1.doInitBody();
	    }
	    do {
		out.write("\n\t\t\t<tr><td>");
		if (_jspx_meth_fmt_message_1(_jspx_th_set_property_1, _jspx_page_context))
		    return true;
		out.write("</td></tr>\n\t\t\t");
		int evalDoAfterBody = _jspx_th_set_property_1.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_set_property_1 != Tag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_set_property_1.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_setPropertyNamePool.reuse(_jspx_th_set_property_1);
	return false;
    }

    private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_set_property_1, PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_fmtMessageKeyPool.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
	_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
	_jspx_th_fmt_message_1.setParent((Tag) _jspx_th_set_property_1);
	// Nested in the set-property body, so its text becomes part of that property value and does
	// not go straight to the page.
	_jspx_th_fmt_message_1.setKey("opstor.inventory.storedge.6120.message.nopool");
	_jspx_th_fmt_message_1.doStartTag();
	if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_fmtMessageKeyPool.reuse(_jspx_th_fmt_message_1);
	return false;
    }

    private boolean _jspx_meth_set_property_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	SetPropertyTag _jspx_th_set_property_2 = (SetPropertyTag) _jspx_setPropertyValueNamePool.get(org.displaytag.tags.SetPropertyTag.class);
	_jspx_th_set_property_2.setPageContext(_jspx_page_context);
	_jspx_th_set_property_2.setParent((Tag) _jspx_th_display_table_0);
	// Gives the table the CSS class displaytable_th.
	_jspx_th_set_property_2.setName("css.table");
	_jspx_th_set_property_2.setValue("displaytable_th");
	_jspx_th_set_property_2.doStartTag();
	if (_jspx_th_set_property_2.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_setPropertyValueNamePool.reuse(_jspx_th_set_property_2);
	return false;
    }

    /**
     * Builds the first column's cell by hand for each row: an icon and a link to the pool details
     * page that carries the storage name and pool id, with the pool name as the link text.
     */
    private boolean _jspx_meth_display_column_0(JspTag _jspx_th_display_table_0, Object poolProps, HttpServletRequest request, PageContext _jspx_page_context)
	    throws Throwable {
	JspWriter out = _jspx_page_context.getOut();

	ColumnTag _jspx_th_display_column_0 = (ColumnTag) _jspx_columnSortablePool.get(org.displaytag.tags.ColumnTag.class);
	_jspx_th_display_column_0.setPageContext(_jspx_page_context);
	_jspx_th_display_column_0.setParent((Tag) _jspx_th_display_table_0);
	_jspx_th_display_column_0.setTitleKey("opstor.inventory.smi.raid.storagepool.poolname");
	// Sortable, unlike the two columns after it; all three column titles come from resource keys.
	_jspx_th_display_column_0.setSortable(true);
	int _jspx_eval_display_column_0 = _jspx_th_display_column_0.doStartTag();
	if (_jspx_eval_display_column_0 != Tag.SKIP_BODY) {
	    if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_display_column_0.setBodyContent((BodyContent) out);
		_jspx_th_display_column_0.doInitBody();
	    }
	    do {
		out.write("\n\t\t       ");

		// The row must be a Properties object, or this cast throws and the page goes to error
		// handling. A missing key gives null, which print writes as the text null.
		Properties poolProperties = (Properties) poolProps;
		String poolId = poolProperties.getProperty("POOL_ID");
		// The name request parameter is escaped before it goes into the link; for example, a"b is
		// written as a&quot;b so it cannot close the href attribute.
		String storagename = request.getParameter("name");
		String poolName = poolProperties.getProperty("POOL_ELT_NAME");
		out.write("\n\t\t\t\t<img src=\"/webclient/common/images/TapeLibraryAgent_icon.png\" border=\"0\"><a href=\"/storedge6120_pooldetails.do?method=se6120PoolDetailsPage&name=");
		out.print(escapeHtml(storagename));
		out.write("&poolid=");
		out.print(poolId);
		out.write('"');
		out.write('>');
		out.print(poolName);
		out.write("</a>\n\t                        ");
		int evalDoAfterBody = _jspx_th_display_column_0.doAfterBody();
		if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
		    break;
	    } while (true);
	    if (_jspx_eval_display_column_0 != Tag.EVAL_BODY_INCLUDE)
		out = _jspx_page_context.popBody();
	}
	if (_jspx_th_display_column_0.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_columnSortablePool.reuse(_jspx_th_display_column_0);
	return false;
    }

    private boolean _jspx_meth_display_column_1(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	ColumnTag _jspx_th_display_column_1 = (ColumnTag) _jspx_columnPropertyPool.get(org.displaytag.tags.ColumnTag.class);
	_jspx_th_display_column_1.setPageContext(_jspx_page_context);
	_jspx_th_display_column_1.setParent((Tag) _jspx_th_display_table_0);
	_jspx_th_display_column_1.setTitleKey("opstor.inventory.smi.raid.storagepool.poolid");
	// The column value is read from the row by the property POOL_ID, and no body is evaluated.
	_jspx_th_display_column_1.setProperty("POOL_ID");
	_jspx_th_display_column_1.setSortable(false);
	_jspx_th_display_column_1.doStartTag();
	if (_jspx_th_display_column_1.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_columnPropertyPool.reuse(_jspx_th_display_column_1);
	return false;
    }

    private boolean _jspx_meth_display_column_2(JspTag _jspx_th_display_table_0, PageContext _jspx_page_context)
	    throws Throwable {
	_jspx_page_context.getOut();

	ColumnTag _jspx_th_display_column_2 = (ColumnTag) _jspx_columnPropertyPool.get(org.displaytag.tags.ColumnTag.class);
	_jspx_th_display_column_2.setPageContext(_jspx_page_context);
	_jspx_th_display_column_2.setParent((Tag) _jspx_th_display_table_0);
	_jspx_th_display_column_2.setTitleKey("opstor.inventory.status");
	// Works like the id column but for POOL_STATUS; both share columnPropertyPool because they set
	// the same three attributes.
	_jspx_th_display_column_2.setProperty("POOL_STATUS");
	_jspx_th_display_column_2.setSortable(false);
	_jspx_th_display_column_2.doStartTag();
	if (_jspx_th_display_column_2.doEndTag() == Tag.SKIP_PAGE)
	    return true;

	_jspx_columnPropertyPool.reuse(_jspx_th_display_column_2);
	return false;
    }

    // Escapes characters that are special in HTML markup and attribute values; null stays null.
    private static String escapeHtml(String value) {
	if (value == null)
	    return null;
	// Starts at the input length and grows as entities are added; for example a"b becomes
	// a&quot;b, 8 characters from 3.
	StringBuilder escaped = new StringBuilder(value.length());
	// Walks by char, so a surrogate pair is copied as two unchanged chars.
	for (int i = 0; i < value.length(); i++) {
	    char c = value.charAt(i);
	    // Characters are replaced one at a time, so an existing &amp; in the input becomes
	    // &amp;amp; rather than being left alone.
	    switch (c) {
	    case '&': escaped.append("&amp;"); break;
	    case '<': escaped.append("&lt;"); break;
	    case '>': escaped.append("&gt;"); break;
	    case '"': escaped.append("&quot;"); break;
	    // The single quote gets a numeric entity, so the result fits in single-quoted as well as
	    // double-quoted attributes.
	    case '\'': escaped.append("&#39;"); break;
	    // Anything else, including newlines and non-ASCII text, is copied unchanged.
	    default: escaped.append(c);
	    }
	}
	// For example, <b> returns as &lt;b&gt;, and an empty string returns empty.
	return escaped.toString();
    }
}
