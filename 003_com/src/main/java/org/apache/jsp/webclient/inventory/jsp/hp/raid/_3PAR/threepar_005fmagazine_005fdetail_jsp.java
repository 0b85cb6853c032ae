/*
 * Renders an HTML detail panel for one storage magazine: a header row with an icon and a localized
 * title, then a nested table of label, colon and value rows. _jspService writes fixed markup in a
 * set order and, between chunks, calls one helper per cell. Message helpers turn a resource key
 * into localized text, and write helpers print one property of the bean named
 * ThreePARMagazineBean. Every helper borrows its tag handler from one of two pools that _jspInit
 * creates and _jspDestroy releases, so _jspInit must run before any request is served. A helper
 * returns true when its tag asks to skip the rest of the page, and _jspService then returns at
 * once, leaving the remaining markup unwritten.
 */
package org.apache.jsp.webclient.inventory.jsp.hp.raid._3PAR;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Servlet form of the page: the container calls _jspInit once, then _jspService per request, then
 * _jspDestroy, and the page relies on that order.
 */
public final class threepar_005fmagazine_005fdetail_jsp extends HttpJspBase
		implements JspSourceDependent {
	/**
	 * Static, so one dependency list is shared by every instance of this page class and handed out
	 * by getDependants.
	 */
	private static Vector _jspx_includes;

	/**
	 * Satisfies JspSourceDependent so the container can ask which files this page depends on; it
	 * returns the static field as is, without building or copying a list.
	 */
	public List getDependants() {
		return _jspx_includes;
	}

	/**
	 * Pool for the message tag handlers used by every _jspx_meth_bean_message_N helper; handlers
	 * are taken with get and handed back with reuse only after a normal finish.
	 */
	private TagHandlerPool _jspx_tagPool_bean_message_key;
	/**
	 * Pool for the WriteTag handlers used by every _jspx_meth_bean_write_N helper, kept apart from
	 * the message pool because the two handler classes differ.
	 */
	private TagHandlerPool _jspx_tagPool_bean_write_property;

	/**
	 * Both pools are built from this servlet's config, and the helpers call get on them without a
	 * null check, so a request served before this method would fail with a NullPointerException.
	 */
	public void _jspInit() {
		_jspx_tagPool_bean_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_bean_write_property = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases pooled handlers in both pools; after this no helper may run, since the pools are no
	 * longer meant to be used.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_bean_message_key.release();
		_jspx_tagPool_bean_write_property.release();
	}

	/**
	 * Writes the page top to bottom in a single pass, and each of the 23 helper calls can end the
	 * request early. The try, catch and finally blocks make sure the page context is released on
	 * every exit, whether the output is normal, skipped or failed.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// Set to null before the try so the catch and finally blocks can tell how far setup got
		// before an exception.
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
			// Arguments are no error page URL, session required, an 8192-character buffer and
			// autoflush on. The buffer lets the catch block discard a half-written table if an
			// error occurs before the buffer is flushed.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			// Keeps the original writer so the catch block can restore it even if out was swapped
			// for a nested writer.
			_jspx_out = out;

			// The page's own HTML comment is sent to the browser as literal text, followed by
			// blank lines.
			out.write("<!--$Id$-->\n\n\n\n\n");

			// The included authentication check requires the userAuth attribute to be set
			((Boolean) request.getAttribute("userAuth")).booleanValue();

			// Loads three client scripts, writes an empty spacer table, then opens the bordered
			// panel and its header row up to the title cell.
			out.write("\n\n<script language=\"javascript\" src=\"/webclient/common/js/swipe.js\" type=\"text/javascript\"></script>\n<script language=\"javascript\" src=\"/webclient/common/js/dynamicInput.js\" type=\"text/javascript\"></script>\n\n<script language=\"javascript\" src=\"/webclient/inventory/js/showurl.js\" type='text/javascript'></script>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" >\n\t\n</table>\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n\t<tr class=\"tableheader1\">\n\t\t<td width=\"2%\"><img src=\"/webclient/common/images/RAID_icon.png\"></td>\n\t\t<td width=\"98%\">");
			// Same pattern for every helper call: true means the tag returned SKIP_PAGE, so the
			// method returns and no more markup is written, while the finally block still releases
			// the page context.
			if (_jspx_meth_bean_message_0(_jspx_page_context))
				return;
			// The first data row fixes the column widths at 36%, 4% and 60% for label, colon and
			// value; later rows give no widths and follow these columns.
			out.write("</td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"4\">\n\t\t\t<table border=\"0\" class=\"table\" width=\"100%\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");
			if (_jspx_meth_bean_message_1(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
			// Name value cell; if this helper throws, the catch block below clears the buffered
			// header as well.
			if (_jspx_meth_bean_write_0(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td width=\"36%\">");
			if (_jspx_meth_bean_message_2(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td width=\"4%\">:</td>\n\t\t\t\t\t<td width=\"60%\">");
			if (_jspx_meth_bean_write_1(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_3(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			// Model row uses class odd; the rows alternate between even and odd classes for
			// striping down to the loop B row.
			if (_jspx_meth_bean_write_2(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_4(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_3(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_5(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_4(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_6(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_5(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"odd\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_7(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_6(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_8(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_7(_jspx_page_context))
				return;
			// From here on, rows are closed with spaces instead of tabs, which changes only
			// whitespace in the HTML.
			out.write("</td>\n                </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_9(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_8(_jspx_page_context))
				return;
			out.write("</td>\n                </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_10(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_9(_jspx_page_context))
				return;
			out.write("</td>\n                </tr>\n\t\t\t\t<tr class=\"even\">\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_message_11(_jspx_page_context))
				return;
			out.write("</td>\n\t\t\t\t\t<td>:</td>\n\t\t\t\t\t<td>");
			if (_jspx_meth_bean_write_10(_jspx_page_context))
				return;
			// Closes the value table, its cell and row, then the outer bordered panel, so the
			// markup is balanced only when every helper returned false.
			out.write("</td>\n\t\t\t\t</tr>\n\t\t\t</table>\n\n\t\t</td>\n\t</tr>\n</table>\n");
		} catch (Throwable t) {
			// SkipPageException is the normal way a tag stops a page, so it is swallowed here
			// instead of being treated as an error.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// Discards buffered partial markup so error output does not follow a half-built
				// table; a buffer size of 0 means nothing is held back to clear.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// The context is null only if getPageContext failed, and then there is nothing to
				// hand the error to, so it is dropped here.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every exit path, including the early returns after SKIP_PAGE; the null check
			// covers a failure before the factory was obtained.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Header title cell, resolved from key opstor.inventory.3par.cage.magazine in the page's
	 * localization context.
	 */
	private boolean _jspx_meth_bean_message_0(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		// Borrowed from the shared pool, so every property the tag reads must be set again below;
		// values from a previous use are not assumed.
		MessageTag _jspx_th_bean_message_0 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_0.setPageContext(_jspx_page_context);
		// No enclosing tag: each tag in this page stands alone at the top level, so none looks up
		// a parent.
		_jspx_th_bean_message_0.setParent(null);
		_jspx_th_bean_message_0.setKey("opstor.inventory.3par.cage.magazine");
		// The start result is ignored because this tag is used without a body.
		_jspx_th_bean_message_0.doStartTag();
		// On SKIP_PAGE the handler is not returned to the pool, and the caller stops rendering.
		if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		// Hands the handler back only after a normal end, making it available to the next message
		// cell or request.
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_0);
		return false;
	}

	/**
	 * Label for the name row, using key opstor.inventory.name, which is shared with other
	 * inventory pages rather than tied to the magazine.
	 */
	private boolean _jspx_meth_bean_message_1(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_1 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_1.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_1.setParent(null);
		_jspx_th_bean_message_1.setKey("opstor.inventory.name");
		_jspx_th_bean_message_1.doStartTag();
		if (_jspx_th_bean_message_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_1);
		return false;
	}

	/**
	 * Prints property MAGAZINE_NAME of the bean found by name in the JSP scopes. With the Struts
	 * defaults, the value is HTML-escaped, and a missing bean makes the tag throw, which reaches
	 * the catch in _jspService.
	 */
	private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_0.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_0.setParent(null);
		_jspx_th_bean_write_0.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_0.setProperty("MAGAZINE_NAME");
		_jspx_th_bean_write_0.doStartTag();
		if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_0);
		return false;
	}

	/**
	 * Label for the manufacturer row, key opstor.inventory.manufacturer.
	 */
	private boolean _jspx_meth_bean_message_2(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_2 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_2.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_2.setParent(null);
		_jspx_th_bean_message_2.setKey("opstor.inventory.manufacturer");
		_jspx_th_bean_message_2.doStartTag();
		if (_jspx_th_bean_message_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_2);
		return false;
	}

	/**
	 * Value for the manufacturer row, taken from property MAGAZINE_MANUFACTURER of the same bean
	 * as every other value cell.
	 */
	private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_1.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_1.setParent(null);
		_jspx_th_bean_write_1.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_1.setProperty("MAGAZINE_MANUFACTURER");
		_jspx_th_bean_write_1.doStartTag();
		if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_1);
		return false;
	}

	/**
	 * Label for the model row, key opstor.inventory.model.
	 */
	private boolean _jspx_meth_bean_message_3(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_3 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_3.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_3.setParent(null);
		_jspx_th_bean_message_3.setKey("opstor.inventory.model");
		_jspx_th_bean_message_3.doStartTag();
		if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_3);
		return false;
	}

	/**
	 * Value for the model row, property MAGAZINE_MODEL.
	 */
	private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_2.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_2.setParent(null);
		_jspx_th_bean_write_2.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_2.setProperty("MAGAZINE_MODEL");
		_jspx_th_bean_write_2.doStartTag();
		if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_2);
		return false;
	}

	/**
	 * Label for the serial number row, key opstor.inventory.serialnumber.
	 */
	private boolean _jspx_meth_bean_message_4(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_4 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_4.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_4.setParent(null);
		_jspx_th_bean_message_4.setKey("opstor.inventory.serialnumber");
		_jspx_th_bean_message_4.doStartTag();
		if (_jspx_th_bean_message_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_4);
		return false;
	}

	/**
	 * Value for the serial number row, property MAGAZINE_SERIAL_NUMBER.
	 */
	private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_3.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_3.setParent(null);
		_jspx_th_bean_write_3.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_3.setProperty("MAGAZINE_SERIAL_NUMBER");
		_jspx_th_bean_write_3.doStartTag();
		if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_3);
		return false;
	}

	/**
	 * Label for the position row, key opstor.inventory.position.
	 */
	private boolean _jspx_meth_bean_message_5(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_5 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_5.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_5.setParent(null);
		_jspx_th_bean_message_5.setKey("opstor.inventory.position");
		_jspx_th_bean_message_5.doStartTag();
		if (_jspx_th_bean_message_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_5);
		return false;
	}

	/**
	 * Value for the position row, property MAGAZINE_POSITION.
	 */
	private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_4.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_4.setParent(null);
		_jspx_th_bean_write_4.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_4.setProperty("MAGAZINE_POSITION");
		_jspx_th_bean_write_4.doStartTag();
		if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_4);
		return false;
	}

	/**
	 * Label for the cage type row; it uses a 3par.cage key, unlike the generic inventory labels
	 * above.
	 */
	private boolean _jspx_meth_bean_message_6(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_6 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_6.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_6.setParent(null);
		_jspx_th_bean_message_6.setKey("opstor.inventory.3par.cage.type");
		_jspx_th_bean_message_6.doStartTag();
		if (_jspx_th_bean_message_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_6);
		return false;
	}

	/**
	 * Value for the cage type row, property MAGAZINE_CAGE_TYPE.
	 */
	private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_5.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_5.setParent(null);
		_jspx_th_bean_write_5.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_5.setProperty("MAGAZINE_CAGE_TYPE");
		_jspx_th_bean_write_5.doStartTag();
		if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_5);
		return false;
	}

	/**
	 * Label for the loop A state row; its key ends in loop.a and pairs with the loop B label that
	 * follows.
	 */
	private boolean _jspx_meth_bean_message_7(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_7 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_7.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_7.setParent(null);
		_jspx_th_bean_message_7.setKey("opstor.inventory.3par.cage.magazine.state.on.loop.a");
		_jspx_th_bean_message_7.doStartTag();
		if (_jspx_th_bean_message_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_7);
		return false;
	}

	/**
	 * Value for the loop A row, property STATE_ON_LOOP_A.
	 */
	private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_6.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_6.setParent(null);
		_jspx_th_bean_write_6.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_6.setProperty("STATE_ON_LOOP_A");
		_jspx_th_bean_write_6.doStartTag();
		if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_6);
		return false;
	}

	/**
	 * Label for the loop B state row, the loop.b counterpart of the previous label.
	 */
	private boolean _jspx_meth_bean_message_8(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_8 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_8.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_8.setParent(null);
		_jspx_th_bean_message_8.setKey("opstor.inventory.3par.cage.magazine.state.on.loop.b");
		_jspx_th_bean_message_8.doStartTag();
		if (_jspx_th_bean_message_8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_8);
		return false;
	}

	/**
	 * Value for the loop B row, property STATE_ON_LOOP_B, the last row before the LED rows.
	 */
	private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_7.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_7.setParent(null);
		_jspx_th_bean_write_7.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_7.setProperty("STATE_ON_LOOP_B");
		_jspx_th_bean_write_7.doStartTag();
		if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_7);
		return false;
	}

	/**
	 * Label for the system LED row, key opstor.inventory.3par.system.led.status.
	 */
	private boolean _jspx_meth_bean_message_9(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_9 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_9.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_9.setParent(null);
		_jspx_th_bean_message_9.setKey("opstor.inventory.3par.system.led.status");
		_jspx_th_bean_message_9.doStartTag();
		if (_jspx_th_bean_message_9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_9);
		return false;
	}

	/**
	 * Value for the system LED row, property SYSTEM_LED.
	 */
	private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_8.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_8.setParent(null);
		_jspx_th_bean_write_8.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_8.setProperty("SYSTEM_LED");
		_jspx_th_bean_write_8.doStartTag();
		if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_8);
		return false;
	}

	/**
	 * Label for the hotplug LED row, key opstor.inventory.3par.hotplug.led.status.
	 */
	private boolean _jspx_meth_bean_message_10(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_10 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_10.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_10.setParent(null);
		_jspx_th_bean_message_10.setKey("opstor.inventory.3par.hotplug.led.status");
		_jspx_th_bean_message_10.doStartTag();
		if (_jspx_th_bean_message_10.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_10);
		return false;
	}

	/**
	 * Value for the hotplug LED row, property HOTPLUG_LED.
	 */
	private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_9.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_9.setParent(null);
		_jspx_th_bean_write_9.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_9.setProperty("HOTPLUG_LED");
		_jspx_th_bean_write_9.doStartTag();
		if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_9);
		return false;
	}

	/**
	 * Label for the final row, the generic key opstor.inventory.state.
	 */
	private boolean _jspx_meth_bean_message_11(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_bean_message_11 = (MessageTag) _jspx_tagPool_bean_message_key.get(MessageTag.class);
		_jspx_th_bean_message_11.setPageContext(_jspx_page_context);
		_jspx_th_bean_message_11.setParent(null);
		_jspx_th_bean_message_11.setKey("opstor.inventory.state");
		_jspx_th_bean_message_11.doStartTag();
		if (_jspx_th_bean_message_11.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_message_key.reuse(_jspx_th_bean_message_11);
		return false;
	}

	/**
	 * Value for the final row, property MAGAZINE_STATE; returning false lets _jspService close
	 * both tables.
	 */
	private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property.get(WriteTag.class);
		_jspx_th_bean_write_10.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_10.setParent(null);
		_jspx_th_bean_write_10.setName("ThreePARMagazineBean");
		_jspx_th_bean_write_10.setProperty("MAGAZINE_STATE");
		_jspx_th_bean_write_10.doStartTag();
		if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_bean_write_property.reuse(_jspx_th_bean_write_10);
		return false;
	}
}
