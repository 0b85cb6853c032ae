/*
 * Renders an HTML detail page for one controller port as a servlet. _jspService writes the markup
 * in order and hands each tag to a private helper: an auto-refresh META choice, a header row built
 * from the Common bundle, a choice between a product-info tile and device-info plus availability
 * tiles, and an alarms section. Tag handlers come from per-tag pools that _jspInit creates and
 * _jspDestroy releases. Every helper returns true when a tag ends with SKIP_PAGE, and each caller
 * then returns at once, so the rest of the page is never written.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.celerra;

import java.io.IOException;
import java.net.URLEncoder;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

/**
 * Holds no per-request state in fields; only the handler pools are shared across requests, and
 * each request's values travel as parameters and through the PageContext.
 */
public final class celerraarraycontrollerport_005fmain_jsp
		extends HttpJspBase
		implements JspSourceDependent {

	/**
	 * Returned by getDependants; no code here assigns it.
	 */
	private static Vector _jspx_dependants;

	/**
	 * One pool per tag type and attribute set. A helper borrows a handler with get and returns it
	 * with reuse only after doEndTag completes without SKIP_PAGE.
	 */
	private TagHandlerPool _jspx_tagPool_c_when_test;
	private TagHandlerPool _jspx_tagPool_c_choose;
	private TagHandlerPool _jspx_tagPool_c_out_value;
	private TagHandlerPool _jspx_tagPool_c_otherwise;
	private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
	private TagHandlerPool _jspx_tagPool_fmt_message_key;
	private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;

	public List getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Must run before _jspService, because every helper calls get on these pools and would fail on
	 * a null field.
	 */
	public void _jspInit() {
		_jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * After this runs the pools are released, so no request may render the page afterwards.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_c_when_test.release();
		_jspx_tagPool_c_choose.release();
		_jspx_tagPool_c_out_value.release();
		_jspx_tagPool_c_otherwise.release();
		_jspx_tagPool_fmt_bundle_basename.release();
		_jspx_tagPool_fmt_message_key.release();
		_jspx_tagPool_tiles_insert_attribute.release();
	}

	/**
	 * Writes the page top to bottom. Each helper call is checked, and a true result returns early;
	 * that return still passes through the finally block, so the page context is always released.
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
			// The arguments ask for no error page URL, a session, an 8192-character output buffer
			// and auto-flush, so output reaches the client only when the buffer fills or the page
			// ends.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;
			out.write("<!--$Id$-->\n\n\n\n\n\n\n\n");
 String name = (String) request.getParameter( "name" );
 // The one-argument encode uses the platform default charset, so non-ASCII names can encode
 // differently from host to host. A request without a name parameter gives an empty name, so the
 // page is still rendered.
 name = ( name == null ) ? "" : URLEncoder.encode( name );
 
			out.write('\n');
      // The encoded name is passed down explicitly because the refresh branches print it into a
      // URL query string.
      if (_jspx_meth_c_choose_0(_jspx_page_context, name))
				return;
			out.write('\n');
			out.write('\n');
 String url = (String)request.getAttribute( "url" );
			out.write("\n<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n<table width=\"100%\" border=\"0\">\n\t<tr>\n\t\t");
			// Writes the header cell of the first table row.
			if (_jspx_meth_fmt_bundle_0(_jspx_page_context))
				return;
			out.write("\n\t</tr>\n\t<tr>\n\t\t<td valign=\"top\">\n\t\t\t<table class=\"steel_border\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td  valign=\"top\" width=\"60%\">\n\t\t\t\t\t\t");
			// Chooses what fills the main cell from the method request parameter.
			if (_jspx_meth_c_choose_1(_jspx_page_context))
				return;
			out.write("\n\t\t\t\t\t</td>\n\t\t</tr></table></td>\n\t</tr>\n\t<tr>\n\t\t<td><table width=\"100%\" border=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td class=\"bottomborder\">");
			if (_jspx_meth_fmt_message_1(_jspx_page_context))
				return;
			out.write(" </td>\n\t\t\t\t</tr>\n\t\t\t\t<tr>\n\t\t\t\t\t<td>\n\t\t\t\t\t\t");
			// Fills the cell under the alarms title with the device_alarms tile.
			if (_jspx_meth_tiles_insert_9(_jspx_page_context))
				return;
			out.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t</table></td>\n\t</tr>\n\t\n\n</table>\n\n");
		} catch (Throwable t) {
			// SkipPageException is a deliberate stop and is swallowed; any other failure is passed
			// to the page context's error handling.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// When the writer is buffered, output written before the failure and not yet
				// flushed is discarded, so error handling starts from an empty buffer.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on normal completion, early return and failure alike, handing the page context
			// back to the factory.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Prints the refreshinterval value as the delay part of the META refresh CONTENT attribute.
	 */
	private boolean _jspx_meth_c_out_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// c:out
		OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		_jspx_th_c_out_0.setParent((Tag) _jspx_th_c_when_0);
		_jspx_th_c_out_0.setValue("${refreshinterval}");
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		// Reached only on the normal path; on SKIP_PAGE or an exception the handler is not
		// returned to its pool.
		_jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Writes a META refresh whose delay is refreshinterval and whose target carries the encoded
	 * name. For example, with refreshinterval 300 and name "port 1", the output is
	 * CONTENT="300;URL=/emccelerraraidcontrollerport.do?method=deviceInfoPage&name=port+1", since
	 * URLEncoder turns the space into a plus sign.
	 */
	private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context, String name)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		_jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
		// EL empty is true for null and for an empty string, so any missing or blank
		// refreshinterval fails the test and the otherwise branch runs.
		_jspx_th_c_when_0.setTest("${!empty refreshinterval && refreshinterval !=\"\"}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		// The body runs once; it repeats only if doAfterBody returns EVAL_BODY_AGAIN.
		if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"");
				if (_jspx_meth_c_out_0(_jspx_th_c_when_0, _jspx_page_context))
					return true;
				out.write(";URL=/emccelerraraidcontrollerport.do?method=deviceInfoPage&name=");
				// Printed as is, with no further escaping, because name was already URL-encoded in
				// _jspService.
				out.print(name);
				out.write("\" >\n   ");
				int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Rendered when the sibling when test fails, because the enclosing choose lets only the first
	 * passing branch write its body. It writes the refresh target with -1 in place of an interval.
	 */
	private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context, String name)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:otherwise
		OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n   <META HTTP-EQUIV=\"refresh\" CONTENT=\"-1;URL=/emccelerraraiddcontrollerport.do?method=deviceInfoPage&name=");
				out.print(name);
				out.write("\">\n   ");
				int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * A top-level choose, so its parent is null. Its body writes straight to the page writer,
	 * because no body content is pushed.
	 */
	private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context, String name)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:choose
		ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_0.setParent(null);
		int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n   ");
				// Both branches are invoked in order; the parent ChooseTag records whether a
				// branch has already run, so at most one emits its body.
				if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context, name))
					return true;
				out.write("\n   ");
				if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context, name))
					return true;
				out.write('\n');
				int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
		return false;
	}

	/**
	 * Looks up the device-type label key under the parent bundle tag, which sets the Common
	 * basename.
	 */
	private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// fmt:message
		MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_0.setKey("opstor.common.devicetype.raidcontrollerport");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Prints the raw name request parameter, not the URL-encoded local copy. c:out escapes XML
	 * characters by default.
	 */
	private boolean _jspx_meth_c_out_1(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  c:out
		OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
		_jspx_th_c_out_1.setPageContext(_jspx_page_context);
		_jspx_th_c_out_1.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_c_out_1.setValue("${param.name}");
		_jspx_th_c_out_1.doStartTag();
		if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
		return false;
	}

	/**
	 * Opens the Common bundle and writes the header cell as "SMI", the device-type label, " - "
	 * and the name parameter. For a name of "p1" the cell reads SMI <label> - p1.
	 */
	private boolean _jspx_meth_fmt_bundle_0(PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// fmt:bundle
		BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent(null);
		_jspx_th_fmt_bundle_0.setBasename("Common");
		int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
			// Buffered evaluation redirects out to a fresh BodyContent. pushBody, setBodyContent
			// and doInitBody must run in that order, before the first body write.
			if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			do {
				out.write("\n\t\t<td height=\"21\" colspan=\"3\" class=\"bottomborder\">SMI ");
				if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
					return true;
				out.write(' ');
				out.write('-');
				out.write(' ');
				if (_jspx_meth_c_out_1(_jspx_th_fmt_bundle_0, _jspx_page_context))
					return true;
				out.write("</td>\n\t\t");
				int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// Restores the enclosing writer after buffered evaluation; if it were skipped, later
			// page output would keep going into the body buffer.
			if (_jspx_eval_fmt_bundle_0 != BodyTag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	/**
	 * Writes the alarms section title. It has a null parent, so unlike the header label it is not
	 * nested inside a bundle tag.
	 */
	private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// fmt:message
		MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent(null);
		_jspx_th_fmt_message_1.setKey("opstor.inventory.devicealarms.title");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Inserts the tile bound to the device_info attribute into the wide left cell.
	 */
	private boolean _jspx_meth_tiles_insert_0(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  tiles:insert
		InsertTag _jspx_th_tiles_insert_0 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
		_jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_0.setParent((Tag) _jspx_th_c_otherwise_1);
		_jspx_th_tiles_insert_0.setAttribute("device_info");
		_jspx_th_tiles_insert_0.doStartTag();
		if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
		return false;
	}

	/**
	 * Inserts the today_availability tile into the right cell, which is 20% wide.
	 */
	private boolean _jspx_meth_tiles_insert_1(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  tiles:insert
		InsertTag _jspx_th_tiles_insert_1 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
		_jspx_th_tiles_insert_1.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_1.setParent((Tag) _jspx_th_c_otherwise_1);
		_jspx_th_tiles_insert_1.setAttribute("today_availability");
		_jspx_th_tiles_insert_1.doStartTag();
		if (_jspx_th_tiles_insert_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_1);
		return false;
	}

	/**
	 * Default content of the main cell: a two-column table with device info on the left and
	 * availability on the right.
	 */
	private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:otherwise
		OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
		_jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
		int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
		if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t\t\t\t\t\t\t<tr><td valign=\"top\">\n\t\t\t\t\t\t\t\t\t");
				if (_jspx_meth_tiles_insert_0(_jspx_th_c_otherwise_1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t\t\t\t</td><td valign=\"top\" width=\"20%\">\n\t\t\t\t\t\t\t\t\t");
				if (_jspx_meth_tiles_insert_1(_jspx_th_c_otherwise_1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t</td></tr></table>\n\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
		return false;
	}

	/**
	 * Inserts the tile bound to the product_info attribute as the only content of its table.
	 */
	private boolean _jspx_meth_tiles_insert_2(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  tiles:insert
		InsertTag _jspx_th_tiles_insert_2 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
		_jspx_th_tiles_insert_2.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_2.setParent((Tag) _jspx_th_c_when_1);
		_jspx_th_tiles_insert_2.setAttribute("product_info");
		_jspx_th_tiles_insert_2.doStartTag();
		if (_jspx_th_tiles_insert_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_2);
		return false;
	}

	/**
	 * Matches only when the method parameter is exactly productInfoPage. For example,
	 * ?method=productInfoPage shows the product-info table, while any other value, or no method
	 * parameter at all, falls through to the otherwise branch.
	 */
	private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
		_jspx_th_c_when_1.setTest("${param.method == 'productInfoPage'}");
		int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\" width=\"100%\">\n\t\t\t\t\t\t\t<tr><td>\n\t\t\t\t\t\t\t\t\t");
				if (_jspx_meth_tiles_insert_2(_jspx_th_c_when_1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t</td></tr></table>\n\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
		return false;
	}

	/**
	 * Second top-level choose. It selects between the product-info table and the device-info plus
	 * availability layout, and it writes whitespace between the branches directly to the page
	 * writer.
	 */
	private boolean _jspx_meth_c_choose_1(PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:choose
		ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
		_jspx_th_c_choose_1.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_1.setParent(null);
		int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
		if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t\t\t\t\t\t");
				if (_jspx_meth_c_when_1(_jspx_th_c_choose_1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t");
				if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
					return true;
				out.write("\n\t\t\t\t\t\t");
				int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
		return false;
	}

	/**
	 * Top-level insert of the device_alarms tile. As with every tile helper here, an insert that
	 * ends with SKIP_PAGE stops the whole page.
	 */
	private boolean _jspx_meth_tiles_insert_9(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  tiles:insert
		InsertTag _jspx_th_tiles_insert_9 = (InsertTag) _jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
		_jspx_th_tiles_insert_9.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_9.setParent(null);
		_jspx_th_tiles_insert_9.setAttribute("device_alarms");
		_jspx_th_tiles_insert_9.doStartTag();
		if (_jspx_th_tiles_insert_9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		_jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_9);
		return false;
	}
}
