/*
 * Renders an HTML panel with details for one disk drive: a header row, then eleven rows that each
 * pair a localized label with a property read from a bean named on the page. _jspService writes
 * the fixed markup in order and calls one private helper for each tag. Each helper borrows a
 * handler from the matching instance pool, sets its page context, parent and attributes, runs it,
 * and hands it back. Every helper returns true when its tag asks to skip the rest of the page, and
 * every caller then returns at once. The session bundle that renderChoose stores is the one the
 * unparented label messages later use.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

public final class storedgedsp_005fdrivedetails_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	// -- JSP page instance fields
	private static java.util.Vector dependants = new java.util.Vector(2);
	/**
	 * One pool for each distinct tag kind and attribute set used below. Each pool holds handler
	 * instances that all requests served by this servlet instance share. The pools are filled by
	 * _jspInit and emptied by _jspDestroy.
	 */
	private org.apache.jasper.runtime.TagHandlerPool outValueDefaultPool;
	private org.apache.jasper.runtime.TagHandlerPool choosePool;
	/**
	 * Serves all eight when helpers, renderWhen0 through renderWhen7, which differ only in their
	 * test expression.
	 */
	private org.apache.jasper.runtime.TagHandlerPool whenTestPool;
	/**
	 * Serves the nine setBundle helpers, renderSetBundle0 through renderSetBundle8. Each sets a
	 * different basename, always with session scope.
	 */
	private org.apache.jasper.runtime.TagHandlerPool setBundleScopeBasenamePool;
	private org.apache.jasper.runtime.TagHandlerPool otherwisePool;
	private org.apache.jasper.runtime.TagHandlerPool ifTestPool;
	private org.apache.jasper.runtime.TagHandlerPool bundleBasenamePool;
	/**
	 * Serves the thirteen message helpers, renderMessage0 through renderMessage12, whether their
	 * parent is a bundle tag or null.
	 */
	private org.apache.jasper.runtime.TagHandlerPool messageKeyPool;
	/**
	 * Serves the eleven value helpers, renderWrite0 through renderWrite10. They all use the same
	 * bean name and differ only in the property they read.
	 */
	private org.apache.jasper.runtime.TagHandlerPool writePropertyNamePool;

	// Included fragments this page depends on
	static {
		// The list is filled once when the class loads, so every instance reports the same two
		// fragment paths. The Vector was created with capacity two to match these two entries.
		dependants.add("/webclient/common/jspf/commonIncludes.jspf");
		dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
	}

	/**
	 * Returns the shared static list itself, so the container sees the same two fragment paths for
	 * every instance and can tell when either fragment changes.
	 */
	public java.util.List getDependants() {
		return dependants;
	}


	// -- JSP initializer/destroy methods
	public void _jspInit() {
		// Every pool must exist before the first request, because each render helper calls get on
		// its pool field without a null check.
		this.outValueDefaultPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.choosePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.whenTestPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.setBundleScopeBasenamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.otherwisePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.ifTestPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.bundleBasenamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.messageKeyPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.writePropertyNamePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	public void _jspDestroy() {
		// Release acts only on the handlers a pool is holding, that is, those handed back through
		// reuse.
		this.outValueDefaultPool.release();
		this.choosePool.release();
		this.whenTestPool.release();
		this.setBundleScopeBasenamePool.release();
		this.otherwisePool.release();
		this.ifTestPool.release();
		this.bundleBasenamePool.release();
		this.messageKeyPool.release();
		this.writePropertyNamePool.release();
	}


	// -- JSP service method
	public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
			throws java.io.IOException, ServletException {

		// These locals start as null so the catch and finally blocks can tell how far setup got
		// before a failure.
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		// The default factory creates the PageContext for this request and later takes it back in
		// the finally block.
		final JspFactory jspFactory = JspFactory.getDefaultFactory();

		try {
			// The content type is set before the page context and its writer exist, so it is in
			// place before any output can reach the response.
			response.setContentType("text/html");
			// The arguments mean: no error page URL, a session is required, an 8192-character
			// buffer, and auto-flush on. With auto-flush, output past 8192 characters is flushed
			// to the client instead of overflowing, and that flushed part can no longer be cleared
			// by the catch block.
			pageContext = jspFactory.getPageContext(this, request, response, null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			// The catch block works on this top-level writer, not on any body writer a tag may
			// have pushed while the exception was in flight.
			_jspx_out = out;
			out.write("<!--$Id$-->\n");
			out.write("<!-- start of StorEdge DSP Drive details page -->\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			out.write("\n\n");
			out.write('\n');
			// This chunk of markup ends inside the href of the skin stylesheet. renderSkin writes
			// the skin name into it and the next write closes it with ".css". For example, a skin
			// named x gives "/webclient/common/css/x.css". Changing the order of these three steps
			// would split the attribute.
			out.write("\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
			// Every "if (render...) return;" follows one rule: the helper returns true only when
			// its tag's doEndTag returned SKIP_PAGE. The page then stops writing at that point,
			// and the finally block still releases the page context.
			if (renderSkin(_jspx_page_context)) return;
			out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// The choose block has to run before any unparented message below. The bundle it
			// stores in session scope is the one those messages look their keys up in.
			if (renderChoose(_jspx_page_context)) return;
			out.write('\n');
			// Adds a console stylesheet and a hidden loading message only when the session flag
			// tests true. Otherwise it writes nothing between the two newlines.
			if (renderConsoleIf(_jspx_page_context)) return;
			out.write('\n');
			out.write('\n');
			// Header row: the drive icon cell, then a cell holding the localized title written by
			// renderMessage1.
			out.write("\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n  <tr class=\"tableheader1\"> \n    <td width=\"6%\"><img src=\"/webclient/common/images/raid_diskdrive.png\"></td>\n    <td width=\"82%\">");
			if (renderMessage1(_jspx_page_context)) return;
			// Each following row has three cells: a localized label, a colon, and a bean property
			// value. Rows alternate between the even and odd classes. Each helper call must stay
			// between the literal chunks that open and close its cell, or values land in the wrong
			// cells.
			out.write("</td>\n  </tr>\n  <tr> \n    <td colspan=\"4\">\n    <form action=\"/storedge6920_diskdrivedetails.do\">\n    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage2(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite0(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\">  \n\t\t<td>");
			if (renderMessage3(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite1(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td width=\"30%\">");
			if (renderMessage4(_jspx_page_context)) return;
			out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
			if (renderWrite2(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td width=\"30%\">");
			if (renderMessage5(_jspx_page_context)) return;
			out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
			if (renderWrite3(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage6(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite4(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage7(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite5(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage8(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite6(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage9(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite7(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage10(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite8(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n         <tr class=\"odd\"> \n\t\t <td width=\"30%\">");
			if (renderMessage11(_jspx_page_context)) return;
			out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
			if (renderWrite9(_jspx_page_context)) return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage12(_jspx_page_context)) return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite10(_jspx_page_context)) return;
			// Closes the inner table, the form and the outer table. Any early return above leaves
			// these closing tags unwritten.
			out.write("</td>\n        </tr>\n        </table>\n      </form>\n      </td>\n  </tr>\n</table>\n<!-- end of StorEdge DSP drive details page -->\n");
		} catch (final Throwable t) {
			// A SkipPageException means a tag ended the page on purpose, so it is dropped without
			// clearing output or invoking page error handling.
			if (!(t instanceof SkipPageException)){
				out = _jspx_out;
				// A buffer size of zero means output went straight to the client, so there is
				// nothing to clear. Otherwise the partial page still in the buffer is discarded
				// before error handling writes its own output.
				if (out != null && out.getBufferSize() != 0){
					out.clearBuffer();
				}
				// The null check covers a failure inside getPageContext, before the context was
				// assigned. In that case the Throwable is not passed on from here.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs after success, after an early return and after a failure alike, giving the page
			// context back to the factory that created it.
			if (jspFactory != null) jspFactory.releasePageContext(_jspx_page_context);
		}
	}


	/**
	 * Writes the skin name with c:out. The value is the selectedskin variable, searched in page,
	 * request, session and application scope in that order. When that is null, the defaultSkin
	 * context init parameter is written instead. For example, with selectedskin unset and
	 * defaultSkin set to x, the href gets x. The output is XML-escaped, which is the c:out
	 * default.
	 */
	private boolean renderSkin(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		OutTag _jspx_th_c_out_0 = (OutTag) this.outValueDefaultPool.get(OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		_jspx_th_c_out_0.setParent(null);
		_jspx_th_c_out_0.setValue("${selectedskin}");
		_jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
		// c:out writes its value while starting. The result is ignored because this tag has no
		// body.
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		// The handler goes back to the pool only on this normal path. After SKIP_PAGE or an
		// exception it does not return to the pool.
		this.outValueDefaultPool.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Runs a c:choose with eight when branches and one otherwise branch. The choose tag lets only
	 * the first when whose test is true write its body, and lets the otherwise branch run only if
	 * no when did. For example, if selTab is "Fault", renderWhen2 stores the Fault bundle and the
	 * later whens and the otherwise do nothing. If selTab is unset, no when matches and the
	 * otherwise stores EnglishToNative.
	 */
	private boolean renderChoose(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		ChooseTag _jspx_th_c_choose_0 = (ChooseTag) this.choosePool.get(ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		// The choose tag has no parent tag.
		_jspx_th_c_choose_0.setParent(null);
		final int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		// The body runs only if doStartTag did not ask to skip it. It repeats only while
		// doAfterBody returns EVAL_BODY_AGAIN.
		if (_jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				// Each when receives the choose tag as its parent. A JSTL when tag requires its
				// parent to be a choose tag, and asks it whether an earlier branch already ran, so
				// passing any other parent breaks the one-branch rule.
				if (renderWhen0(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen1(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen2(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen3(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen4(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen5(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen6(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				if (renderWhen7(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				// The otherwise branch comes last, so it sees whether any of the eight when
				// branches above already claimed the choose.
				if (renderOtherwise(_jspx_th_c_choose_0, _jspx_page_context)) return true;
				out.write('\n');
				// For choose, doAfterBody returns SKIP_BODY, so the loop body runs once and the
				// loop exits here.
				final int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		// A SKIP_PAGE here is passed back up through renderChoose's true result so that
		// _jspService returns.
		if (_jspx_th_c_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.choosePool.reuse(_jspx_th_c_choose_0);
		return false;
	}

	/**
	 * Matches when selTab equals "Overview" and then stores the Home bundle. EL string equality is
	 * case-sensitive, so "overview" matches no when and ends in the otherwise branch.
	 */
	private boolean renderWhen0(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_0 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		_jspx_th_c_when_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
		// doStartTag evaluates the test and checks with the parent choose. It returns SKIP_BODY
		// when the test is false or an earlier branch already ran.
		final int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		if (_jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				// The setBundle receives this when tag as its parent so the tag tree matches the
				// nesting on the page.
				if (renderSetBundle0(_jspx_th_c_when_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		// Returned to the shared when pool, where the next when helper in the same choose can pick
		// it up again.
		this.whenTestPool.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Runs fmt:setBundle with basename Home, session scope and no var. With no var, the bundle
	 * becomes the session-scoped default localization context that fmt:message tags without an
	 * enclosing bundle fall back to. It stays in the session for later requests until another
	 * setBundle replaces it.
	 */
	private boolean renderSetBundle0(final JspTag _jspx_th_c_when_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_0);
		_jspx_th_fmt_setBundle_0.setBasename("Home");
		_jspx_th_fmt_setBundle_0.setScope("session");
		// The bundle is stored while the tag runs. The start result is ignored because the tag has
		// no body.
		_jspx_th_fmt_setBundle_0.doStartTag();
		if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_0);
		return false;
	}

	/**
	 * Matches when selTab equals "Inventory" and then stores the Inventory bundle. Its body starts
	 * with two spaces, a newline and two tabs, where the other branches write a newline and two
	 * tabs.
	 */
	private boolean renderWhen1(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_1 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
		final int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write("  \n\t\t");
				// If the nested setBundle ends the page, the true result skips the rest of this
				// when and is passed back up through renderChoose.
				if (renderSetBundle1(_jspx_th_c_when_1, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_1);
		return false;
	}

	/**
	 * Stores the Inventory bundle as the session default, replacing whatever bundle an earlier
	 * request stored there.
	 */
	private boolean renderSetBundle1(final JspTag _jspx_th_c_when_1, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_1);
		_jspx_th_fmt_setBundle_1.setBasename("Inventory");
		_jspx_th_fmt_setBundle_1.setScope("session");
		_jspx_th_fmt_setBundle_1.doStartTag();
		if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_1);
		return false;
	}

	/**
	 * Matches when selTab equals "Fault" and then stores the Fault bundle. If selTab is
	 * "Inventory", this branch is already blocked by renderWhen1.
	 */
	private boolean renderWhen2(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_2 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_2.setPageContext(_jspx_page_context);
		_jspx_th_c_when_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
		final int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
		if (_jspx_eval_c_when_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle2(_jspx_th_c_when_2, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_2);
		return false;
	}

	/**
	 * Stores the Fault bundle as the session default for every unparented message on this and
	 * later pages of the session.
	 */
	private boolean renderSetBundle2(final JspTag _jspx_th_c_when_2, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_2);
		_jspx_th_fmt_setBundle_2.setBasename("Fault");
		_jspx_th_fmt_setBundle_2.setScope("session");
		_jspx_th_fmt_setBundle_2.doStartTag();
		if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_2);
		return false;
	}

	/**
	 * Matches only the lowercase value "maps", while the bundle it stores has basename "Maps".
	 */
	private boolean renderWhen3(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_3 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_3.setPageContext(_jspx_page_context);
		_jspx_th_c_when_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		// EL equality is case-sensitive. A selTab of "Maps" therefore fails this test and every
		// other when, and ends with the EnglishToNative bundle from the otherwise branch.
		_jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
		final int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
		if (_jspx_eval_c_when_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle3(_jspx_th_c_when_3, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_3);
		return false;
	}

	/**
	 * Stores the Maps bundle as the session default.
	 */
	private boolean renderSetBundle3(final JspTag _jspx_th_c_when_3, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_3);
		_jspx_th_fmt_setBundle_3.setBasename("Maps");
		_jspx_th_fmt_setBundle_3.setScope("session");
		_jspx_th_fmt_setBundle_3.doStartTag();
		if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_3);
		return false;
	}

	/**
	 * Matches when selTab equals "Reports" and then stores the Reports bundle in the session. The
	 * console block further down uses a body-scoped Reports bundle of its own.
	 */
	private boolean renderWhen4(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_4 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_4.setPageContext(_jspx_page_context);
		_jspx_th_c_when_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
		final int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
		if (_jspx_eval_c_when_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle4(_jspx_th_c_when_4, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_4);
		return false;
	}

	/**
	 * Stores the Reports bundle as the session default. It is the same basename that
	 * renderReportsBundle applies only inside its body.
	 */
	private boolean renderSetBundle4(final JspTag _jspx_th_c_when_4, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_4);
		_jspx_th_fmt_setBundle_4.setBasename("Reports");
		_jspx_th_fmt_setBundle_4.setScope("session");
		_jspx_th_fmt_setBundle_4.doStartTag();
		if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_4);
		return false;
	}

	/**
	 * Matches the lowercase value "rtgraphs" and stores a bundle whose basename is written
	 * "RTGraphs". A selTab of "RTGraphs" matches no when and falls through to the otherwise
	 * branch.
	 */
	private boolean renderWhen5(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_5 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_5.setPageContext(_jspx_page_context);
		_jspx_th_c_when_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
		final int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
		if (_jspx_eval_c_when_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle5(_jspx_th_c_when_5, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_5);
		return false;
	}

	/**
	 * Stores the RTGraphs bundle as the session default.
	 */
	private boolean renderSetBundle5(final JspTag _jspx_th_c_when_5, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_5);
		_jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
		_jspx_th_fmt_setBundle_5.setScope("session");
		_jspx_th_fmt_setBundle_5.doStartTag();
		if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_5);
		return false;
	}

	/**
	 * Matches when selTab equals "Admin" and then stores the Admin bundle.
	 */
	private boolean renderWhen6(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_6 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_6.setPageContext(_jspx_page_context);
		_jspx_th_c_when_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
		final int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
		if (_jspx_eval_c_when_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle6(_jspx_th_c_when_6, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_6);
		return false;
	}

	/**
	 * Stores the Admin bundle as the session default.
	 */
	private boolean renderSetBundle6(final JspTag _jspx_th_c_when_6, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_6);
		_jspx_th_fmt_setBundle_6.setBasename("Admin");
		_jspx_th_fmt_setBundle_6.setScope("session");
		_jspx_th_fmt_setBundle_6.doStartTag();
		if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_6);
		return false;
	}

	/**
	 * Matches when selTab equals "Support". It is the last when branch, so any selTab value not
	 * matched by the eight tests reaches the otherwise branch.
	 */
	private boolean renderWhen7(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WhenTag _jspx_th_c_when_7 = (WhenTag) this.whenTestPool.get(WhenTag.class);
		_jspx_th_c_when_7.setPageContext(_jspx_page_context);
		_jspx_th_c_when_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
		final int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
		if (_jspx_eval_c_when_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle7(_jspx_th_c_when_7, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_7);
		return false;
	}

	/**
	 * Stores the Support bundle as the session default.
	 */
	private boolean renderSetBundle7(final JspTag _jspx_th_c_when_7, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_when_7);
		_jspx_th_fmt_setBundle_7.setBasename("Support");
		_jspx_th_fmt_setBundle_7.setScope("session");
		_jspx_th_fmt_setBundle_7.doStartTag();
		if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_7);
		return false;
	}

	/**
	 * The otherwise branch, which runs only when none of the eight when tests claimed the parent
	 * choose. This covers an unset selTab as well as any value outside the eight tested strings.
	 * Like the when tags, it needs the choose tag as its parent.
	 */
	private boolean renderOtherwise(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) this.otherwisePool.get(OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
		// doStartTag returns SKIP_BODY when a when branch already ran, so the fallback bundle is
		// never stored on top of a chosen one.
		final int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				if (renderSetBundle8(_jspx_th_c_otherwise_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('	');
				final int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.otherwisePool.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * Stores EnglishToNative as the session default bundle whenever no tab value matched.
	 */
	private boolean renderSetBundle8(final JspTag _jspx_th_c_otherwise_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) this.setBundleScopeBasenamePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_otherwise_0);
		_jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
		_jspx_th_fmt_setBundle_8.setScope("session");
		_jspx_th_fmt_setBundle_8.doStartTag();
		if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_8);
		return false;
	}

	/**
	 * Runs a c:if whose body adds a console stylesheet and a hidden div holding a localized
	 * loading message. If the session attribute isConsole is the string "true", the body is
	 * written. If it is absent, empty or "false", the tag skips its body and nothing is written.
	 */
	private boolean renderConsoleIf(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		IfTag _jspx_th_c_if_0 = (IfTag) this.ifTestPool.get(IfTag.class);
		_jspx_th_c_if_0.setPageContext(_jspx_page_context);
		_jspx_th_c_if_0.setParent(null);
		// The empty check is true for a null or empty value. Because of the &&, the comparison is
		// evaluated only for a non-empty attribute.
		_jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
		final int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
		if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write("\n        ");
				out.write("\n\n\n\n\n");
				out.write("<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
				// The bundle tag receives the if tag as its parent so the tag tree matches the
				// nesting on the page.
				if (renderReportsBundle(_jspx_th_c_if_0, _jspx_page_context)) return true;
				out.write('\n');
				out.write('\n');
				out.write('\n');
				// The if tag's doAfterBody returns SKIP_BODY, so the console block is written
				// once.
				final int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		this.ifTestPool.reuse(_jspx_th_c_if_0);
		return false;
	}

	/**
	 * Runs fmt:bundle with basename Reports. Messages nested in its body use the Reports bundle
	 * whatever default renderChoose stored in the session. Both body modes the tag can ask for are
	 * handled: written straight to the page, or buffered.
	 */
	private boolean renderReportsBundle(final JspTag _jspx_th_c_if_0, final PageContext _jspx_page_context)
			throws Throwable {
		// This writer is not final because it is replaced by a body writer while the body is
		// buffered, then restored.
		JspWriter out = _jspx_page_context.getOut();
		BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) this.bundleBasenamePool.get(BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
		_jspx_th_fmt_bundle_0.setBasename("Reports");
		final int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			// When the tag asks for a buffered body, pushBody replaces the page writer with a
			// BodyContent. The loop's writes, and renderMessage0's output, then go into the tag's
			// buffer, because renderMessage0 reads getOut again. The bundle tag writes that buffer
			// to the enclosing writer when it ends.
			if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_fmt_bundle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
				// setBodyContent and doInitBody must come after pushBody and before the first body
				// write, in that order, as the BodyTag contract requires.
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			do {
				out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
				// The message helper gets this bundle tag as its parent, which is how it finds the
				// Reports bundle.
				if (renderMessage0(_jspx_th_fmt_bundle_0, _jspx_page_context)) return true;
				out.write("\n\t</div>\n");
				final int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// popBody reverses pushBody under the same condition, so the page writer is restored
			// before doEndTag and before any later output in _jspService.
			if (_jspx_eval_fmt_bundle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}
		if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	/**
	 * Writes one Reports message inside the hidden div. Its parent is the bundle tag, and a
	 * message tag looks through its ancestors for an enclosing bundle before it falls back to the
	 * session default.
	 */
	private boolean renderMessage0(final JspTag _jspx_th_fmt_bundle_0, final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_0 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Writes the panel title. With a null parent there is no enclosing bundle, so the key is
	 * looked up in the default localization context, normally the session bundle renderChoose just
	 * stored. A key missing from that bundle is written as the key wrapped in three question marks
	 * on each side.
	 */
	private boolean renderMessage1(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_1 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent(null);
		// The key is fixed in the code and read from whichever bundle the choose block selected,
		// so every selectable bundle needs it.
		_jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.diskdrivedetails");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Writes the label for the first row, which shows the element name read by renderWrite0.
	 */
	private boolean renderMessage2(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_2 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_2.setParent(null);
		_jspx_th_fmt_message_2.setKey("opstor.inventory.elementname");
		_jspx_th_fmt_message_2.doStartTag();
		if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_2);
		return false;
	}

	/**
	 * Runs the Struts bean:write tag. It finds the bean by name in page, request, session or
	 * application scope and writes the ELEMENTNAME property, HTML-filtered by default. If no bean
	 * has that name, the tag throws because ignore is left unset, and _jspService's catch block
	 * handles the failure. A null property value writes nothing.
	 */
	private boolean renderWrite0(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_0 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_0.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_0.setParent(null);
		// All eleven value helpers read from this one bean name, so one missing bean fails the
		// page at its first value cell.
		_jspx_th_bean_write_0.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_0.setProperty("ELEMENTNAME");
		_jspx_th_bean_write_0.doStartTag();
		if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_0);
		return false;
	}

	/**
	 * Writes the label for the second row, paired with the DSP_DRIVE_NAME value.
	 */
	private boolean renderMessage3(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_3 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_3.setParent(null);
		_jspx_th_fmt_message_3.setKey("opstor.inventory.storedge.dsp.diskname");
		_jspx_th_fmt_message_3.doStartTag();
		if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_3);
		return false;
	}

	/**
	 * Writes the DSP_DRIVE_NAME property of the same bean into the second row's value cell.
	 */
	private boolean renderWrite1(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_1 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_1.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_1.setParent(null);
		_jspx_th_bean_write_1.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_1.setProperty("DSP_DRIVE_NAME");
		_jspx_th_bean_write_1.doStartTag();
		if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_1);
		return false;
	}

	/**
	 * Writes the label for the third row, which has the fixed 30% and 2% column widths.
	 */
	private boolean renderMessage4(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_4 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_4.setParent(null);
		_jspx_th_fmt_message_4.setKey("opstor.inventory.diskid");
		_jspx_th_fmt_message_4.doStartTag();
		if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_4);
		return false;
	}

	/**
	 * Writes the DISK_IDENTIFIER property into the third row.
	 */
	private boolean renderWrite2(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_2 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_2.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_2.setParent(null);
		_jspx_th_bean_write_2.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_2.setProperty("DISK_IDENTIFIER");
		_jspx_th_bean_write_2.doStartTag();
		if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_2);
		return false;
	}

	/**
	 * Writes the label for the fourth row, paired with ARRAY_NAME.
	 */
	private boolean renderMessage5(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_5 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_5.setParent(null);
		_jspx_th_fmt_message_5.setKey("opstor.inventory.arrayname");
		_jspx_th_fmt_message_5.doStartTag();
		if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_5);
		return false;
	}

	/**
	 * Writes the ARRAY_NAME property into the fourth row.
	 */
	private boolean renderWrite3(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_3 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_3.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_3.setParent(null);
		_jspx_th_bean_write_3.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_3.setProperty("ARRAY_NAME");
		_jspx_th_bean_write_3.doStartTag();
		if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_3);
		return false;
	}

	/**
	 * Writes the label for the fifth row, paired with DISK_CAPACITY.
	 */
	private boolean renderMessage6(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_6 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_6.setParent(null);
		_jspx_th_fmt_message_6.setKey("opstor.inventory.totalcapacity");
		_jspx_th_fmt_message_6.doStartTag();
		if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_6);
		return false;
	}

	/**
	 * Writes the DISK_CAPACITY property into the fifth row, as the tag renders it.
	 */
	private boolean renderWrite4(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_4 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_4.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_4.setParent(null);
		_jspx_th_bean_write_4.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_4.setProperty("DISK_CAPACITY");
		_jspx_th_bean_write_4.doStartTag();
		if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_4);
		return false;
	}

	/**
	 * Writes the label for the sixth row, paired with CONSUMABLE_SIZE.
	 */
	private boolean renderMessage7(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_7 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_7.setParent(null);
		_jspx_th_fmt_message_7.setKey("opstor.inventory.lsi.raid.diskdrive.usablecapacity");
		_jspx_th_fmt_message_7.doStartTag();
		if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_7);
		return false;
	}

	/**
	 * Writes the CONSUMABLE_SIZE property into the sixth row.
	 */
	private boolean renderWrite5(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_5 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_5.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_5.setParent(null);
		_jspx_th_bean_write_5.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_5.setProperty("CONSUMABLE_SIZE");
		_jspx_th_bean_write_5.doStartTag();
		if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_5);
		return false;
	}

	/**
	 * Writes the label for the seventh row, paired with TOTAL_PARTITION.
	 */
	private boolean renderMessage8(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_8 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_8.setParent(null);
		_jspx_th_fmt_message_8.setKey("opstor.inventory.maxpartitions");
		_jspx_th_fmt_message_8.doStartTag();
		if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_8);
		return false;
	}

	/**
	 * Writes the TOTAL_PARTITION property into the seventh row.
	 */
	private boolean renderWrite6(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_6 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_6.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_6.setParent(null);
		_jspx_th_bean_write_6.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_6.setProperty("TOTAL_PARTITION");
		_jspx_th_bean_write_6.doStartTag();
		if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_6);
		return false;
	}

	/**
	 * Writes the label for the eighth row, paired with CURR_PARTITION.
	 */
	private boolean renderMessage9(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_9 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_9.setParent(null);
		_jspx_th_fmt_message_9.setKey("opstor.inventory.currentpartition");
		_jspx_th_fmt_message_9.doStartTag();
		if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_9);
		return false;
	}

	/**
	 * Writes the CURR_PARTITION property into the eighth row.
	 */
	private boolean renderWrite7(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_7 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_7.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_7.setParent(null);
		_jspx_th_bean_write_7.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_7.setProperty("CURR_PARTITION");
		_jspx_th_bean_write_7.doStartTag();
		if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_7);
		return false;
	}

	/**
	 * Writes the label for the ninth row, paired with DISK_STATE.
	 */
	private boolean renderMessage10(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_10 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_10.setParent(null);
		_jspx_th_fmt_message_10.setKey("opstor.inventory.status");
		_jspx_th_fmt_message_10.doStartTag();
		if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_10);
		return false;
	}

	/**
	 * Writes the DISK_STATE property into the ninth row.
	 */
	private boolean renderWrite8(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_8 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_8.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_8.setParent(null);
		_jspx_th_bean_write_8.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_8.setProperty("DISK_STATE");
		_jspx_th_bean_write_8.doStartTag();
		if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_8);
		return false;
	}

	/**
	 * Writes the label for the tenth row, the last one with fixed column widths.
	 */
	private boolean renderMessage11(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_11 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_11.setParent(null);
		_jspx_th_fmt_message_11.setKey("opstor.inventory.model");
		_jspx_th_fmt_message_11.doStartTag();
		if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_11);
		return false;
	}

	/**
	 * Writes the DISK_MODEL property into the tenth row.
	 */
	private boolean renderWrite9(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_9 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_9.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_9.setParent(null);
		_jspx_th_bean_write_9.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_9.setProperty("DISK_MODEL");
		_jspx_th_bean_write_9.doStartTag();
		if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_9);
		return false;
	}

	/**
	 * Writes the label for the eleventh and last row, paired with MANUFACTURER.
	 */
	private boolean renderMessage12(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		MessageTag _jspx_th_fmt_message_12 = (MessageTag) this.messageKeyPool.get(MessageTag.class);
		_jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_12.setParent(null);
		_jspx_th_fmt_message_12.setKey("opstor.inventory.manufacturer");
		_jspx_th_fmt_message_12.doStartTag();
		if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_12);
		return false;
	}

	/**
	 * Writes the MANUFACTURER property into the last row. The closing markup for the table and
	 * form follows it in _jspService.
	 */
	private boolean renderWrite10(final PageContext _jspx_page_context)
			throws Throwable {
		final JspWriter out = _jspx_page_context.getOut();
		WriteTag _jspx_th_bean_write_10 = (WriteTag) this.writePropertyNamePool.get(WriteTag.class);
		_jspx_th_bean_write_10.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_10.setParent(null);
		_jspx_th_bean_write_10.setName("StorEdgeDSPDriveInfoBean");
		_jspx_th_bean_write_10.setProperty("MANUFACTURER");
		_jspx_th_bean_write_10.doStartTag();
		if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		// As in every helper, the handler returns to its pool only when the tag did not end the
		// page.
		this.writePropertyNamePool.reuse(_jspx_th_bean_write_10);
		return false;
	}

}
