/*
 * Renders an HTML fragment that shows a localized heading and, below it, a paged table of logical
 * devices. The table shows ten rows per page, is named hdsLDEVList, and exposes each row's item
 * under the name driveProps. _jspInit builds six tag handler pools and _jspDestroy releases them.
 * _jspService borrows handlers from those pools, configures them, drives each one's start, body
 * and end steps, and returns each handler to its pool once doEndTag finishes. Each helper method
 * runs one nested tag and returns true when that tag asks to skip the rest of the page, and the
 * caller then returns at once. The first column is a link built inline from each row's Properties;
 * the other two columns come from named row properties.
 */
package org.apache.jsp.webclient.inventory.jsp.hitachi.smi;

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
 * Servlet implementation class for JSP.
 */
public final class hdssmiraid_005fldevs_jsp extends HttpJspBase implements JspSourceDependent {

	/**
	 * Returned as is by getDependants to meet the JspSourceDependent contract; nothing in this
	 * class assigns it.
	 */
	private static Vector dependants;

	public List getDependants() {
		return dependants;
	}

	/**
	 * Handlers are pooled by the set of attributes they receive, so tags with the same attribute
	 * combination share one pool. messageKeyPool serves all four message tags,
	 * setPropertyValueNamePool serves set_property_0 and 4, setPropertyNamePool serves 1 to 3, and
	 * columnTitleSortablePropertyPool serves both property columns.
	 */
	private TagHandlerPool messageKeyPool;
	private TagHandlerPool tableRequestUriPool;
	private TagHandlerPool setPropertyValueNamePool;
	private TagHandlerPool setPropertyNamePool;
	private TagHandlerPool columnTitleSortablePool;
	private TagHandlerPool columnTitleSortablePropertyPool;

	/**
	 * Each pool is built from the servlet config, and this must run before any request is served
	 * because every handler in _jspService and its helpers is borrowed from these fields.
	 */
	public void _jspInit() {
		messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		tableRequestUriPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		setPropertyValueNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		setPropertyNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		columnTitleSortablePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		columnTitleSortablePropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the handlers cached by each pool; no request may borrow from them after this.
	 */
	public void _jspDestroy() {
		messageKeyPool.release();
		tableRequestUriPool.release();
		setPropertyValueNamePool.release();
		setPropertyNamePool.release();
		columnTitleSortablePool.release();
		columnTitleSortablePropertyPool.release();
	}

	/**
	 * Writes static markup, then runs the table tag, whose body runs once per row. Each helper is
	 * checked for a true result, which means SKIP_PAGE and stops the response early. Exceptions
	 * are routed to the page's error handling in the catch block, and the finally block always
	 * releases the page context, including after an early return.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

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
			// Asks for a session-enabled page context with an 8192-byte, auto-flushing buffer; the
			// content type is set first so it is fixed before any output.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			out.write("<!--$Id$-->\n\n\n\n\n\n\n\n\n\n");

			// The url request attribute becomes the table's request URI for its paging and sorting
			// links; it is null when the attribute is absent.
			String name = (String) request.getAttribute("url");

			out.write("\n<table width=\"100%\">\n" +
					  "\t<tr>\n" +
					  "\t\t\t<td class=\"bottomborder\">");
			// Writes the localized heading text inside the bordered cell.
			if (_jspx_meth_fmt_message_0(_jspx_page_context))
				return;
			out.write("</td>\n" +
					  "\t</tr>\n" +
					  "\t<tr>\n"

					  + "        \t<td>\n"
					  + "            \t");
			// The uid driveProps makes the table publish the current row under driveProps and its
			// index under driveProps_rowNum, which the body reads below; pagesize 10 limits each
			// page to ten rows.
			TableTag _jspx_th_page_table_0 = (TableTag) tableRequestUriPool.get(TableTag.class);
			_jspx_th_page_table_0.setPageContext(_jspx_page_context);
			_jspx_th_page_table_0.setParent(null);
			_jspx_th_page_table_0.setPagesize(10);
			_jspx_th_page_table_0.setName(new String("hdsLDEVList"));
			_jspx_th_page_table_0.setRequestURI(name);
			_jspx_th_page_table_0.setUid("driveProps");
			// SKIP_BODY bypasses the row loop entirely, and EVAL_BODY_INCLUDE writes the body
			// straight to out. Any other result buffers the body into a BodyContent pushed here.
			int _jspx_eval_page_table_0 = _jspx_th_page_table_0.doStartTag();
			if (_jspx_eval_page_table_0 != Tag.SKIP_BODY) {
				java.lang.Object driveProps = null;
				java.lang.Integer driveProps_rowNum = null;
				if (_jspx_eval_page_table_0 != Tag.EVAL_BODY_INCLUDE) {
					// pushBody swaps out for a buffer owned by the table tag, and popBody after
					// the loop must restore it, or the closing markup would land in the tag's
					// buffer.
					out = _jspx_page_context.pushBody();
					_jspx_th_page_table_0.setBodyContent((BodyContent) out);
					_jspx_th_page_table_0.doInitBody();
				}
				// The current row is read once before the first pass; later passes re-read it
				// after doAfterBody.
				driveProps = _jspx_page_context.findAttribute("driveProps");
				driveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("driveProps_rowNum");
				int evalDoAfterBody;
				// One pass per row: each pass reapplies the five table properties, then renders
				// the three columns. The loop repeats only while the table's doAfterBody returns
				// EVAL_BODY_AGAIN.
				do {
					out.write('\n');
					out.write('\t');
					out.write('\t');
					// Each set_property helper configures the enclosing table and returns true
					// only when its tag ends with SKIP_PAGE.
					if (_jspx_meth_set_property_0(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write('\n');
					out.write('\t');
					out.write('\t');
					if (_jspx_meth_set_property_1(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write('\n');
					out.write('\t');
					out.write('\t');
					if (_jspx_meth_set_property_2(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write('\n');
					out.write('\t');
					out.write('\t');
					if (_jspx_meth_set_property_3(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write("\n               \t\t");
					if (_jspx_meth_set_property_4(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write("\n               \t\t\t");
					// The name column is sortable and takes its title from a message key; its cell
					// content is the body written below instead of a named property.
					ColumnTag _jspx_th_page_columnTitleSortable_0 = (ColumnTag) columnTitleSortablePool.get(ColumnTag.class);
					_jspx_th_page_columnTitleSortable_0.setPageContext(_jspx_page_context);
					_jspx_th_page_columnTitleSortable_0.setParent(_jspx_th_page_table_0);
					_jspx_th_page_columnTitleSortable_0.setTitleKey("opstor.inventory.storedge.dsp.diskname");
					_jspx_th_page_columnTitleSortable_0.setSortable(true);
					int _jspx_eval_page_columnTitleSortable_0 = _jspx_th_page_columnTitleSortable_0.doStartTag();
					if (_jspx_eval_page_columnTitleSortable_0 != Tag.SKIP_BODY) {
						if (_jspx_eval_page_columnTitleSortable_0 != Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.pushBody();
							_jspx_th_page_columnTitleSortable_0.setBodyContent((BodyContent) out);
							_jspx_th_page_columnTitleSortable_0.doInitBody();
						}
						do {
							out.write("\n");
							out.write("\t\t       ");

							// Each row item must be a Properties. The link uses its LDEV_NAME and
							// LDEV_ELTNAME values along with the request's name parameter, which
							// is taken from the current request and not from the row.
							Properties prop = (Properties) driveProps;
							String name1 = prop.getProperty("LDEV_NAME");
							String eltname = prop.getProperty("LDEV_ELTNAME");
							String minname = request.getParameter("name");

							out.write("\n");
							out.write("\t\t\t<img src=\"/webclient/inventory/images/diskdrive_green.gif\" border=\"0\"><a href=\"/hdssmiraid_ldevdetails.do?method=hdsLDEVDetailsPage&name=");
							// Every value goes through escapeHtml before printing; a null value is
							// passed through unchanged, and JspWriter prints a null String as the
							// text null, so a missing name parameter yields name=null in the link.
							out.print(escapeHtml(minname));
							out.write("&ldevname=");
							out.print(escapeHtml(name1));
							out.write('"');
							out.write('>');
							out.print(escapeHtml(eltname));
							out.write("</a>\n" +
									  "\t                        ");
							// Repeats the column body only when doAfterBody asks for
							// EVAL_BODY_AGAIN; otherwise the loop ends after one pass.
							int evalDoAfterBodyColumn = _jspx_th_page_columnTitleSortable_0.doAfterBody();
							if (evalDoAfterBodyColumn != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
						// The body is popped only when it was pushed, that is, when doStartTag
						// returned neither SKIP_BODY nor EVAL_BODY_INCLUDE.
						if (_jspx_eval_page_columnTitleSortable_0 != Tag.EVAL_BODY_INCLUDE)
							out = _jspx_page_context.popBody();
					}
					if (_jspx_th_page_columnTitleSortable_0.doEndTag() == Tag.SKIP_PAGE)
						return;
					// The handler goes back to its pool only after doEndTag completes, so the next
					// borrower receives a finished handler.
					columnTitleSortablePool.reuse(_jspx_th_page_columnTitleSortable_0);
					out.write("\n               \t\t\t");
					if (_jspx_meth_page_columnTitleSortableProperty_1(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write("\n               \t\t\t");
					if (_jspx_meth_page_columnTitleSortableProperty_2(_jspx_th_page_table_0, _jspx_page_context))
						return;
					out.write("\n            \t\t");
					// The table's doAfterBody moves to the next row, so driveProps and
					// driveProps_rowNum are fetched again for the next pass.
					evalDoAfterBody = _jspx_th_page_table_0.doAfterBody();
					driveProps = (java.lang.Object) _jspx_page_context.findAttribute("driveProps");
					driveProps_rowNum = (java.lang.Integer) _jspx_page_context.findAttribute("driveProps_rowNum");
				} while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
				if (_jspx_eval_page_table_0 != Tag.EVAL_BODY_INCLUDE)
					out = _jspx_page_context.popBody();
			}
			// The table's end tag returning SKIP_PAGE ends the response before the closing markup
			// is written.
			if (_jspx_th_page_table_0.doEndTag() == Tag.SKIP_PAGE)
				return;
			tableRequestUriPool.reuse(_jspx_th_page_table_0);
			out.write("\n" +
					  "\t\t\t</td>\n" +
					  "\t</tr>\n" +
					  "</table>\n");
		} catch (Throwable t) {
			// A SkipPageException ends the page silently. For anything else, out is reset to the
			// top-level writer, because it may still point at a pushed body. Then any buffered
			// partial output is cleared and the error is passed to handlePageException.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	// Escapes HTML special characters; null is returned unchanged
	private static String escapeHtml(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each of the five characters becomes an entity and all others pass through, so a<b &
			// "c" becomes a&lt;b &amp; &quot;c&quot;. The builder starts at the input length and
			// grows as replacements lengthen it.
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Writes the heading message for its key with no parent tag; it returns true only when the
	 * tag's end signals SKIP_PAGE, and otherwise pools the handler and returns false.
	 */
	private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent(null);
		_jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.ldevinfo");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Sets basic.empty.showtable to true on the enclosing table through an attribute value, with
	 * no body.
	 */
	private boolean _jspx_meth_set_property_0(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		SetPropertyTag _jspx_th_set_property_0 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
		_jspx_th_set_property_0.setPageContext(_jspx_page_context);
		_jspx_th_set_property_0.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_set_property_0.setName("basic.empty.showtable");
		_jspx_th_set_property_0.setValue("true");
		_jspx_th_set_property_0.doStartTag();
		if (_jspx_th_set_property_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyValueNamePool.reuse(_jspx_th_set_property_0);
		return false;
	}

	/**
	 * Sets paging.banner.item_name on the table, taking the value from the tag's body, which is
	 * the localized message written by _jspx_meth_fmt_message_1. If doStartTag asks for buffering,
	 * the body goes into a BodyContent that is popped before the end tag.
	 */
	private boolean _jspx_meth_set_property_1(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		SetPropertyTag _jspx_th_set_property_1 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
		_jspx_th_set_property_1.setPageContext(_jspx_page_context);
		_jspx_th_set_property_1.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_set_property_1.setName("paging.banner.item_name");
		int _jspx_eval_set_property_1 = _jspx_th_set_property_1.doStartTag();
		if (_jspx_eval_set_property_1 != Tag.SKIP_BODY) {
			if (_jspx_eval_set_property_1 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_set_property_1.setBodyContent((BodyContent) out);
				_jspx_th_set_property_1.doInitBody();
			}
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				// The message tag's parent is this property tag, so its text becomes part of the
				// property's body.
				if (_jspx_meth_fmt_message_1(_jspx_th_set_property_1, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('\t');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_set_property_1.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_set_property_1 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_set_property_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyNamePool.reuse(_jspx_th_set_property_1);
		return false;
	}

	/**
	 * Writes the message used as the singular item name in the paging banner.
	 */
	private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_set_property_1, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent((Tag) _jspx_th_set_property_1);
		_jspx_th_fmt_message_1.setKey("opstor.inventory.smi.raid.LDEV");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Sets paging.banner.items_name the same way as the singular name and with the same message
	 * key, so both the singular and plural banner names read the same text.
	 */
	private boolean _jspx_meth_set_property_2(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		SetPropertyTag _jspx_th_set_property_2 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
		_jspx_th_set_property_2.setPageContext(_jspx_page_context);
		_jspx_th_set_property_2.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_set_property_2.setName("paging.banner.items_name");
		int _jspx_eval_set_property_2 = _jspx_th_set_property_2.doStartTag();
		if (_jspx_eval_set_property_2 != Tag.SKIP_BODY) {
			if (_jspx_eval_set_property_2 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_set_property_2.setBodyContent((BodyContent) out);
				_jspx_th_set_property_2.doInitBody();
			}
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (_jspx_meth_fmt_message_2(_jspx_th_set_property_2, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('\t');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_set_property_2.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_set_property_2 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_set_property_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyNamePool.reuse(_jspx_th_set_property_2);
		return false;
	}

	/**
	 * Writes the message used as the plural item name, with the same key as
	 * _jspx_meth_fmt_message_1.
	 */
	private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_set_property_2, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_2.setParent((Tag) _jspx_th_set_property_2);
		_jspx_th_fmt_message_2.setKey("opstor.inventory.smi.raid.LDEV");
		_jspx_th_fmt_message_2.doStartTag();
		if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_2);
		return false;
	}

	/**
	 * Sets basic.msg.empty_list_row to a body holding a full table row with an error icon and the
	 * empty-list message. The {0} inside colspan is written literally; this page never substitutes
	 * it.
	 */
	private boolean _jspx_meth_set_property_3(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		SetPropertyTag _jspx_th_set_property_3 = (SetPropertyTag) setPropertyNamePool.get(SetPropertyTag.class);
		_jspx_th_set_property_3.setPageContext(_jspx_page_context);
		_jspx_th_set_property_3.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_set_property_3.setName("basic.msg.empty_list_row");
		int _jspx_eval_set_property_3 = _jspx_th_set_property_3.doStartTag();
		if (_jspx_eval_set_property_3 != Tag.SKIP_BODY) {
			if (_jspx_eval_set_property_3 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_set_property_3.setBodyContent((BodyContent) out);
				_jspx_th_set_property_3.doInitBody();
			}
			do {
				out.write("\n" +
						  "\t\t<tr class=\"empty\">\n" +
						  "\t\t\t<td colspan=\"{0}\">\n" +
						  "\t\t\t\t<table width=\"100%\" class=\"messagebox\">\n" +
						  "\t\t\t\t\t<tr>\n" +
						  "\t\t\t\t\t\t<td width=\"5%\"><img src=\"/webclient/common/images/error.gif\"></td>\n" +
						  "\t\t\t\t\t\t<td>");
				// The empty-list message is written into this property's body, between the icon
				// cell and the closing markup.
				if (_jspx_meth_fmt_message_3(_jspx_th_set_property_3, _jspx_page_context))
					return true;
				out.write("</td>\n" +
						  "\t\t\t\t\t</tr>\n" +
						  "\t\t\t\t</table>\n" +
						  "\t\t\t</td>\n" +
						  "\t\t</tr>\n" +
						  "\t\t");
				int evalDoAfterBody = _jspx_th_set_property_3.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			if (_jspx_eval_set_property_3 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_set_property_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyNamePool.reuse(_jspx_th_set_property_3);
		return false;
	}

	/**
	 * Writes the empty-list message text nested inside set_property_3's body.
	 */
	private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_set_property_3, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_3.setParent((Tag) _jspx_th_set_property_3);
		_jspx_th_fmt_message_3.setKey("opstor.inventory.raid.ldevlist.emptymessage");
		_jspx_th_fmt_message_3.doStartTag();
		if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_3);
		return false;
	}

	/**
	 * Sets css.table on the enclosing table to displaytable_th through an attribute value, with no
	 * body.
	 */
	private boolean _jspx_meth_set_property_4(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		SetPropertyTag _jspx_th_set_property_4 = (SetPropertyTag) setPropertyValueNamePool.get(SetPropertyTag.class);
		_jspx_th_set_property_4.setPageContext(_jspx_page_context);
		_jspx_th_set_property_4.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_set_property_4.setName("css.table");
		_jspx_th_set_property_4.setValue("displaytable_th");
		_jspx_th_set_property_4.doStartTag();
		if (_jspx_th_set_property_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setPropertyValueNamePool.reuse(_jspx_th_set_property_4);
		return false;
	}

	/**
	 * Defines the capacity column from the row property LDEV_TOTSIZE instead of a body; it is not
	 * sortable.
	 */
	private boolean _jspx_meth_page_columnTitleSortableProperty_1(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		ColumnTag _jspx_th_page_columnTitleSortableProperty_1 = (ColumnTag) columnTitleSortablePropertyPool.get(ColumnTag.class);
		_jspx_th_page_columnTitleSortableProperty_1.setPageContext(_jspx_page_context);
		_jspx_th_page_columnTitleSortableProperty_1.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_page_columnTitleSortableProperty_1.setTitleKey("opstor.inventory.storedge.dsp.capacity");
		_jspx_th_page_columnTitleSortableProperty_1.setProperty("LDEV_TOTSIZE");
		_jspx_th_page_columnTitleSortableProperty_1.setSortable(false);
		_jspx_th_page_columnTitleSortableProperty_1.doStartTag();
		if (_jspx_th_page_columnTitleSortableProperty_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		columnTitleSortablePropertyPool.reuse(_jspx_th_page_columnTitleSortableProperty_1);
		return false;
	}

	/**
	 * Defines the status column from the row property LDEV_STATUS, again with sorting turned off
	 * and no body.
	 */
	private boolean _jspx_meth_page_columnTitleSortableProperty_2(JspTag _jspx_th_page_table_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		ColumnTag _jspx_th_page_columnTitleSortableProperty_2 = (ColumnTag) columnTitleSortablePropertyPool.get(ColumnTag.class);
		_jspx_th_page_columnTitleSortableProperty_2.setPageContext(_jspx_page_context);
		_jspx_th_page_columnTitleSortableProperty_2.setParent((Tag) _jspx_th_page_table_0);
		_jspx_th_page_columnTitleSortableProperty_2.setTitleKey("opstor.inventory.storedge.dsp.status");
		_jspx_th_page_columnTitleSortableProperty_2.setProperty("LDEV_STATUS");
		_jspx_th_page_columnTitleSortableProperty_2.setSortable(false);
		_jspx_th_page_columnTitleSortableProperty_2.doStartTag();
		if (_jspx_th_page_columnTitleSortableProperty_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		columnTitleSortablePropertyPool.reuse(_jspx_th_page_columnTitleSortableProperty_2);
		return false;
	}
}
