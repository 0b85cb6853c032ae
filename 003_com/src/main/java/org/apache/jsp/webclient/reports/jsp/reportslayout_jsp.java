/*
 * Renders the reports page layout as HTML: a head with scripts and stylesheets, a skin stylesheet,
 * a tab-dependent session resource bundle, a rebranded title, hidden divs carrying localized
 * validation messages, then either a printer-friendly body or the full tabbed body with five
 * report sub-tabs around a tiles content pane. _jspService writes the page top to bottom and hands
 * each JSTL, fmt or tiles tag to a private helper that takes a handler from a per-type pool,
 * configures and runs it, then gives it back. Every helper returns true when its tag ended with
 * SKIP_PAGE, and that true is passed up until _jspService returns without writing the rest. The
 * pools are built in _jspInit and released in _jspDestroy, so they live across requests. The
 * PRINTER_FRIENDLY parameter is copied into a request attribute before two opposite c:if tests, so
 * one of the two body layouts renders per request.
 */
package org.apache.jsp.webclient.reports.jsp;

import com.adventnet.san.it360integ.IT360EditionUtil;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Servlet for the reports layout page: the container calls _jspInit once, _jspService for each
 * request and _jspDestroy once, and the pool fields below are shared by all requests this instance
 * serves.
 */
public final class reportslayout_jsp extends HttpJspBase implements JspSourceDependent {
	/**
	 * Paths of included fragments this page depends on; filled once in the static block and shared
	 * by every instance, and getDependants hands out this same Vector rather than a copy.
	 */
	private static Vector jspDependants;
	/**
	 * Pool of c:out handlers, used only by selectedSkinOut; every pool here follows the same get,
	 * configure, run, reuse cycle.
	 */
	private TagHandlerPool outValuePool;
	/**
	 * Pool of c:choose handlers, used by tabChoose.
	 */
	private TagHandlerPool choosePool;
	/**
	 * Pool of c:when handlers, shared by the eight when helpers of the tab choose.
	 */
	private TagHandlerPool whenPool;
	/**
	 * Pool of fmt:setBundle handlers, shared by the nine helpers that set the session-scoped
	 * bundle (eight when branches plus the otherwise branch).
	 */
	private TagHandlerPool setBundlePool;
	/**
	 * Pool of c:otherwise handlers, used by otherwiseTab.
	 */
	private TagHandlerPool otherwisePool;
	/**
	 * Pool of c:if handlers, shared by the two body tests in _jspService and by consoleIf.
	 */
	private TagHandlerPool ifPool;
	/**
	 * Pool of fmt:bundle handlers, shared by consoleReportsBundle, rebrandingBundle and
	 * commonBundle.
	 */
	private TagHandlerPool bundlePool;
	/**
	 * Pool of fmt:message handlers, shared by every message helper in this class.
	 */
	private TagHandlerPool messagePool;
	/**
	 * Pool of tiles insert handlers, shared by the four helpers that insert tiles attributes.
	 */
	private TagHandlerPool insertPool;
	static {
		(jspDependants = new Vector<>(3)).add("/webclient/common/jspf/commonIncludes.jspf");
		// The initial capacity of 3 given above matches these three entries, so the Vector holds
		// them without growing.
		reportslayout_jsp.jspDependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
		reportslayout_jsp.jspDependants.add("/webclient/common/jsp/popupSessionExpireAction.jsp");
	}

	/**
	 * Reports the included fragments to the container; the same static list object is returned on
	 * every call, so a caller that changed it would change it for all instances.
	 */
	@Override
	public List getDependants() {
		return reportslayout_jsp.jspDependants;
	}

	/**
	 * Creates one pool per handler type from this servlet's config; this must run before any
	 * _jspService call, because every helper dereferences these fields and would throw a
	 * NullPointerException while they are still null.
	 */
	public void _jspInit() {
		outValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		whenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		setBundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		ifPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		bundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		messagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		insertPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases every pool created in _jspInit; after this the fields still refer to the released
	 * pools, so no request should reach _jspService afterwards.
	 */
	public void _jspDestroy() {
		outValuePool.release();
		choosePool.release();
		whenPool.release();
		setBundlePool.release();
		otherwisePool.release();
		ifPool.release();
		bundlePool.release();
		messagePool.release();
		insertPool.release();
	}

	/**
	 * Writes the page in document order. When any helper reports SKIP_PAGE this method returns at
	 * once, so the remaining markup, including the closing body and html tags, is not written. A
	 * Throwable other than SkipPageException clears the buffered output and is passed to the page
	 * context's exception handling; the finally block hands the page context back to the factory
	 * on every path where the factory was obtained.
	 */
	@Override
	public void _jspService(final HttpServletRequest request, final HttpServletResponse response) throws IOException, ServletException {
		JspFactory factory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		final Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;
		try {
			factory = JspFactory.getDefaultFactory();
			// The content type is set before the page context and its writer exist, so it is in
			// place before any byte of output.
			response.setContentType("text/html");
			// Arguments after the response: no error page URL (null), a session is needed (true),
			// an 8192-character buffer and auto-flush on; the second variable keeps the same
			// context for the helpers and the catch block.
			pageContext = (_jspx_page_context = factory.getPageContext(this, request, response, null, true, 8192, true));
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;
			// The first writes are the comment lines, doctype and head resources; they come before
			// the opening html tag, which is written further down.
			out.write("<!-- $Id$ -->\n");
			out.write("<!-- layout for the top tab and left had menu items style -->\n");
			out.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
			out.write("\n\n\n\n");
			out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n");
			out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n");
			out.write("<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n");
			out.write("<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n");
			out.write("<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n");
			out.write("<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// The skin stylesheet href is split around selectedSkinOut: the prefix is written
			// here, the skin name by the helper and the .css suffix afterwards, so a skin value of
			// blue gives /webclient/common/css/blue.css.
			out.write("<link href=\"/webclient/common/css/");
			if (this.selectedSkinOut(_jspx_page_context)) {
				return;
			}
			// Reached only when selectedSkinOut returned false, that is, its tag did not ask to
			// skip the page.
			out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// Must run before any top-level fmt:message below: the choose sets the session default
			// bundle according to selTab, and the hidden validation messages that have no
			// enclosing bundle tag resolve their keys against that default.
			if (this.tabChoose(_jspx_page_context)) {
				return;
			}
			// Integer arguments to write are character codes: 10 is a newline, 9 a tab and 32 a
			// space.
			out.write(10);
			// Adds the console stylesheet and the scheduler loading message only when the session
			// marks the view as console.
			if (this.consoleIf(_jspx_page_context)) {
				return;
			}
			out.write(10);
			out.write(10);
			out.write(10);
			// The IT360 edition forces policy to "true"; otherwise the request attribute is tried
			// first and the request parameter below only when the attribute is null. Only null
			// versus non-null is tested later, so a parameter of "false" still selects the
			// summarynow view.
			String policy = IT360EditionUtil.isIT360() ? "true" : ((String) request.getAttribute("policy"));
			if (policy == null) {
				policy = request.getParameter("policy");
			}
			out.write("  \n");
			out.write("<html>\n");
			out.write("<head>\n");
			out.write("\t<link rel=\"stylesheet\" type=\"text/css\" media=\"all\" href=\"/webclient/common/css/calendar-win2k-1.css\" title=\"win2k-2\"/>\n");
			out.write("\t<script language=\"javascript\" src=\"/webclient/common/js/calendar.js\"></script>\n");
			out.write("\t<script language=\"JavaScript\" src=\"/webclient/common/js/calendar-en.js\"></script>\n");
			out.write("\t<script type=\"text/javascript\" src=\"/webclient/common/js/calendar-setup_stripped.js\"></script>\n");
			out.write("\t<script type=\"text/javascript\" src=\"/webclient/reports/js/reports.js\"></script>\n");
			out.write("\t<title>");
			// The title text is the opstor.rebrand.product.title key of the Rebranding bundle,
			// written between the title tags already emitted around this call.
			if (this.rebrandingBundle(_jspx_page_context)) {
				return;
			}
			out.write("</title>\n");
			out.write("</head>\n");
			// With no policy the body's onLoad loads the summary view into the contentpane
			// element; with any policy value it loads summarynow instead.
			if (policy == null) {
				out.write("\n");
				out.write("      <body leftmargin=\"0\" topmargin=\"0\" onLoad=\"return loadView('summary','contentpane');\">\n");
			} else {
				out.write("\n");
				out.write("      <body leftmargin=\"0\" topmargin=\"0\" onLoad=\"return loadView('summarynow','contentpane');\">\n");
			}
			out.write("\n");
			// Hidden i18n divs follow; each div id repeats the message key whose localized text is
			// written inside it, and the seven helpers called here each write one key.
			out.write("<div id=\"opstor.reports.timespandialogui.from.empty\" class=\"i18n\">\n");
			out.write("\t");
			if (this.fromEmptyMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"opstor.reports.timespandialogui.to.empty\" class=\"i18n\">\n");
			out.write("\t");
			if (this.toEmptyMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"webclient.reports.aag.performance.invalidtimeperiod\" class=\"i18n\">\n");
			out.write("\t");
			if (this.invalidPeriodMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"opstor.availabilityreport.js.limit.empty\" class=\"i18n\">\n");
			out.write("\t");
			if (this.limitEmptyMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"opstor.availabilityreport.js.limit.negative\" class=\"i18n\">\n");
			out.write("\t");
			if (this.limitNegativeMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"opstor.availabilityreport.js.percentage.empty\" class=\"i18n\">\n");
			out.write("\t");
			if (this.percentageEmptyMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			out.write("<div id=\"opstor.availabilityreport.js.percentage.negative\" class=\"i18n\">\n");
			out.write("\t");
			if (this.percentageNegativeMessage(_jspx_page_context)) {
				return;
			}
			out.write("\n");
			out.write("</div>\n");
			// The raw PRINTER_FRIENDLY parameter becomes a request attribute so the EL tests below
			// can read it as ${PRINTER_FRIENDLY}; a missing parameter sets null, which per the
			// servlet API removes the attribute, making the first test false and the second true.
			final String isPrint = request.getParameter("PRINTER_FRIENDLY");
			// The same attribute stays on the request, so tiles inserted later in this request can
			// also read it.
			request.setAttribute("PRINTER_FRIENDLY", isPrint);
			out.write(10);
			// Printer-friendly branch: runs only for the exact string "true", since EL string
			// equality is case-sensitive; "TRUE" or "1" falls through to the normal branch
			// instead.
			IfTag _jspx_th_c_if_0 = (IfTag) ifPool.get(IfTag.class);
			_jspx_th_c_if_0.setPageContext(_jspx_page_context);
			_jspx_th_c_if_0.setParent(null);
			_jspx_th_c_if_0.setTest("${PRINTER_FRIENDLY == \"true\"}");
			// doStartTag returns SKIP_BODY (0) when the test fails and the body is skipped;
			// otherwise the loop writes the body and repeats only while doAfterBody returns
			// EVAL_BODY_AGAIN (2), which a plain conditional tag does not return, so the body runs
			// once.
			int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
			if (_jspx_eval_c_if_0 != 0) {
				do {
					out.write(10);
					// A session without userName gets a script that points the opener window at
					// the site root and closes this window; writing carries on after that script,
					// so the printer content below is still emitted.
					final String userName = (String) session.getAttribute("userName");
					if (userName == null) {
						out.write("\n\t<html>\n\t<head>\n\t<script>\n\t window.opener.location.href=\"/\";\n\t window.close();\n\t</script>\n\t</head>\n\t</html>\n\t");
					}
					out.write(10);
					out.write(10);
					// The printview_top tile is inserted only outside the IT360 edition.
					if (!IT360EditionUtil.isIT360()) {
						out.write(10);
						out.write(32);
						out.write(9);
						// The if tag is passed as parent so the inserted tile's handler sees it as
						// its enclosing tag.
						if (this.printviewTopInsert(_jspx_th_c_if_0, _jspx_page_context)) {
							return;
						}
						out.write(10);
					}
					out.write(9);
					out.write(10);
					out.write(9);
					// The printer view inserts the same modern_content tile that contentPaneInsert
					// uses in the normal view.
					if (this.printerContentInsert(_jspx_th_c_if_0, _jspx_page_context)) {
						return;
					}
					out.write(10);
					final int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
					if (evalDoAfterBody != 2) {
						break;
					}
				} while (true);
			}
			// SKIP_PAGE (5) from doEndTag ends the request here, and this handler is then not
			// returned to ifPool.
			if (_jspx_th_c_if_0.doEndTag() == 5) {
				return;
			}
			// The handler goes back to the pool only after doEndTag has finished, so the second
			// test below may be handed this same instance.
			ifPool.reuse(_jspx_th_c_if_0);
			out.write(10);
			out.write(10);
			IfTag _jspx_th_c_if_1 = (IfTag) ifPool.get(IfTag.class);
			_jspx_th_c_if_1.setPageContext(_jspx_page_context);
			_jspx_th_c_if_1.setParent(null);
			// Normal branch: the exact opposite of the printer test, so for any one request only
			// one of the two bodies renders.
			_jspx_th_c_if_1.setTest("${PRINTER_FRIENDLY != \"true\"}");
			int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
			if (_jspx_eval_c_if_1 != 0) {
				do {
					out.write(10);
					// The modern_top header tile, like the modern_bottom footer further down,
					// appears only outside the IT360 edition.
					if (!IT360EditionUtil.isIT360()) {
						out.write("\n \t ");
						if (this.modernTopInsert(_jspx_th_c_if_1, _jspx_page_context)) {
							return;
						}
						out.write(10);
					}
					out.write("\n");
					// The four nested divs opened here are closed by the three div closes at the
					// end of this body plus the ones written between; their balance relies on the
					// inserted tiles closing whatever they open.
					out.write("\t<div class=\"containerDiv\">\n");
					out.write("\t<div class=\"bodyMain\">\n");
					out.write("\t<div class=\"bodyInnr\">\n");
					out.write("\t<div class=\"bdrLine\"></div>\n");
					out.write("\t\t<div class=\"innrTitle\">");
					// The page heading is the opstor.common.top.tab.reports key from the Common
					// bundle, scoped to this one message.
					if (this.commonBundle(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</div>\n");
					out.write("\t\t<div class=\"ridge\"></div>\n");
					out.write("\t\t<div class=\"Subtab\">\n");
					// Five sub-tabs follow; each anchor calls loadView with its own div id
					// (summary, inv, avl, stcs, thresh) and contentpane as target. Only summary
					// starts with class selectedTab and the others start as notselected.
					out.write("\t\t\t<div class=\"selectedTab\" id=\"summary\"><div><a href=\"javascript:;\" onClick=\"loadView('summary','contentpane');\">");
					if (this.summaryHeadingMessage(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</a></div></div>\n");
					out.write("\t\t\t<div class=\"notselected\" id=\"inv\"><div><a href=\"javascript:;\" onClick=\"loadView('inv','contentpane');\">");
					if (this.capacityHeadingMessage(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</a></div></div>\n");
					out.write("\t\t\t<div class=\"notselected\" id=\"avl\"><div><a href=\"javascript:;\" onClick=\"loadView('avl','contentpane');\">");
					if (this.availabilityHeadingMessage(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</a></div></div>\n");
					out.write("\t\t\t<div class=\"notselected\" id=\"stcs\"><div><a href=\"javascript:;\" onClick=\"loadView('stcs','contentpane');\">");
					if (this.perfHeadingMessage(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</a></div></div>\n");
					out.write("\t\t\t<div class=\"notselected\" id=\"thresh\"><div><a href=\"javascript:;\" onClick=\"loadView('thresh','contentpane');\">");
					if (this.thresholdHeadingMessage(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</a></div></div>\n");
					out.write("\t\t</div>\n");
					// contentpane is the element id targeted by every loadView call above and by
					// the body onLoad; its first content is the modern_content tile.
					out.write("\t\t<div class=\"innrWhiteBox\" id=\"contentpane\">");
					if (this.contentPaneInsert(_jspx_th_c_if_1, _jspx_page_context)) {
						return;
					}
					out.write("</div>\n");
					out.write("\t\t");
					if (!IT360EditionUtil.isIT360()) {
						out.write("\n                 <div class=\"copyright\">");
						if (this.modernBottomInsert(_jspx_th_c_if_1, _jspx_page_context)) {
							return;
						}
						out.write("</div>\n \t \t");
					}
					out.write("\n");
					out.write("\t</div>\n");
					out.write("\t</div>\n");
					out.write("\t</div>\n");
					// As with the printer branch, the body runs once unless doAfterBody returns
					// EVAL_BODY_AGAIN.
					final int evalDoAfterBody2 = _jspx_th_c_if_1.doAfterBody();
					if (evalDoAfterBody2 != 2) {
						break;
					}
				} while (true);
			}
			// SKIP_PAGE here also stops before the closing body and html tags are written.
			if (_jspx_th_c_if_1.doEndTag() == 5) {
				return;
			}
			// The closing tags below are written whichever branch rendered, provided no tag asked
			// to skip the page.
			ifPool.reuse(_jspx_th_c_if_1);
			out.write("\n");
			out.write("\n");
			out.write("</body>\n");
			out.write("</html>\n");
		} catch (Throwable t) {
			// A SkipPageException signals that the page should simply stop, so nothing is cleared
			// or reported for it.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// Output still in the buffer is discarded before exception handling so partial
				// page markup is not mixed into the error output; anything already flushed to the
				// client stays sent.
				if (out != null && out.getBufferSize() != 0) {
					out.clearBuffer();
				}
				// The page context is null only if getPageContext itself failed, and then nothing
				// further is done with the Throwable.
				if (_jspx_page_context != null) {
					_jspx_page_context.handlePageException(t);
				}
			}
		} finally {
			// factory is null only if the first statement of the try was not completed; otherwise
			// the page context is released here after normal completion, a skip or an error alike.
			if (factory != null) {
				factory.releasePageContext(_jspx_page_context);
			}
		}
	}

	/**
	 * Writes the value of the selectedskin attribute found in any scope, or the defaultSkin
	 * context init parameter when that value is null; c:out escapes XML characters by default.
	 * Like every helper here it returns true only when doEndTag returns SKIP_PAGE.
	 */
	private boolean selectedSkinOut(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final OutTag _jspx_th_c_out_0 = (OutTag) outValuePool.get(OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		_jspx_th_c_out_0.setParent(null);
		// The value is an EL expression evaluated by the tag at run time, not a literal.
		_jspx_th_c_out_0.setValue("${selectedskin}");
		_jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == 5) {
			return true;
		}
		// Returning the handler to the pool after a normal end lets the next c:out, in this or a
		// later request, reuse it.
		outValuePool.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Chooses the session default bundle from selTab: the when helpers run in order and the choose
	 * parent lets only the first matching one render, with otherwiseTab as fallback. For example
	 * selTab "Fault" sets basename Fault, and a missing or unknown selTab sets EnglishToNative.
	 * The tests are case-sensitive: "maps" and "rtgraphs" are lowercase while the others are
	 * capitalised.
	 */
	private boolean tabChoose(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final ChooseTag _jspx_th_c_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_0.setParent(null);
		// The choose tag itself writes nothing; its body is only the whitespace and the nested
		// branch helpers.
		int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		if (_jspx_eval_c_choose_0 != 0) {
			do {
				out.write(10);
				out.write(9);
				// Every nested helper gets the choose tag as parent, which is how a when branch
				// finds out whether an earlier branch already matched; a true result is propagated
				// upwards so _jspService can stop.
				if (this.whenOverview(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenInventory(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenFault(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenMaps(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenReports(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenRtGraphs(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenAdmin(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				if (this.whenSupport(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				// otherwiseTab comes last, so it renders only when no when branch above has
				// matched.
				if (this.otherwiseTab(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				final int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		// SKIP_PAGE from the choose tag is passed up as true, in which case the handler is not
		// given back to choosePool.
		if (_jspx_th_c_choose_0.doEndTag() == 5) {
			return true;
		}
		choosePool.reuse(_jspx_th_c_choose_0);
		return false;
	}

	/**
	 * Matches selTab equal to "Overview"; when the test fails, or the choose parent has already
	 * granted an earlier branch, doStartTag returns SKIP_BODY and no bundle is set.
	 */
	private boolean whenOverview(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_0 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		_jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		if (_jspx_eval_c_when_0 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				// The setBundle helper receives this when tag as its parent.
				if (this.overviewBundle(_jspx_th_c_when_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		// A when handler that ended normally returns to whenPool, where the next branch helper can
		// pick it up again.
		if (_jspx_th_c_when_0.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Sets the session-scoped default bundle to basename Home. Because the scope is session, later
	 * requests in the same session keep this bundle until another setBundle replaces it.
	 */
	private boolean overviewBundle(final JspTag _jspx_th_c_when_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
		// The basename is a fixed string here, unlike the EL test of the enclosing when.
		_jspx_th_fmt_setBundle_0.setBasename("Home");
		_jspx_th_fmt_setBundle_0.setScope("session");
		_jspx_th_fmt_setBundle_0.doStartTag();
		// setBundle has no body, so only doEndTag's result decides whether to return true.
		if (_jspx_th_fmt_setBundle_0.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
		return false;
	}

	/**
	 * Same branch pattern for selTab equal to "Inventory", calling inventoryBundle when it
	 * matches.
	 */
	private boolean whenInventory(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_1 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
		int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != 0) {
			do {
				out.write("  \n");
				out.write("\t\t");
				if (this.inventoryBundle(_jspx_th_c_when_1, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_1);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Inventory, replacing any default bundle set on an
	 * earlier request of the same session.
	 */
	private boolean inventoryBundle(final JspTag _jspx_th_c_when_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
		_jspx_th_fmt_setBundle_1.setBasename("Inventory");
		_jspx_th_fmt_setBundle_1.setScope("session");
		_jspx_th_fmt_setBundle_1.doStartTag();
		if (_jspx_th_fmt_setBundle_1.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_1);
		return false;
	}

	/**
	 * Branch for selTab equal to "Fault", calling faultBundle when it matches.
	 */
	private boolean whenFault(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_2 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_2.setPageContext(_jspx_page_context);
		_jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
		int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
		if (_jspx_eval_c_when_2 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.faultBundle(_jspx_th_c_when_2, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_2.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_2);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Fault.
	 */
	private boolean faultBundle(final JspTag _jspx_th_c_when_2, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
		_jspx_th_fmt_setBundle_2.setBasename("Fault");
		_jspx_th_fmt_setBundle_2.setScope("session");
		_jspx_th_fmt_setBundle_2.doStartTag();
		if (_jspx_th_fmt_setBundle_2.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_2);
		return false;
	}

	/**
	 * Branch for the lowercase selTab value "maps"; "Maps" does not match and falls through to
	 * later branches.
	 */
	private boolean whenMaps(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_3 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_3.setPageContext(_jspx_page_context);
		_jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
		int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
		if (_jspx_eval_c_when_3 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.mapsBundle(_jspx_th_c_when_3, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_3.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_3);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Maps, capitalised unlike the selTab value that
	 * selects it.
	 */
	private boolean mapsBundle(final JspTag _jspx_th_c_when_3, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
		_jspx_th_fmt_setBundle_3.setBasename("Maps");
		_jspx_th_fmt_setBundle_3.setScope("session");
		_jspx_th_fmt_setBundle_3.doStartTag();
		if (_jspx_th_fmt_setBundle_3.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_3);
		return false;
	}

	/**
	 * Branch for selTab equal to "Reports", calling reportsBundleSet when it matches.
	 */
	private boolean whenReports(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_4 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_4.setPageContext(_jspx_page_context);
		_jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
		int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
		if (_jspx_eval_c_when_4 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.reportsBundleSet(_jspx_th_c_when_4, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_4.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_4);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Reports; consoleReportsBundle uses the same basename,
	 * but only for its own body.
	 */
	private boolean reportsBundleSet(final JspTag _jspx_th_c_when_4, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
		_jspx_th_fmt_setBundle_4.setBasename("Reports");
		_jspx_th_fmt_setBundle_4.setScope("session");
		_jspx_th_fmt_setBundle_4.doStartTag();
		if (_jspx_th_fmt_setBundle_4.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_4);
		return false;
	}

	/**
	 * Branch for the lowercase selTab value "rtgraphs".
	 */
	private boolean whenRtGraphs(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_5 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_5.setPageContext(_jspx_page_context);
		_jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
		int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
		if (_jspx_eval_c_when_5 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.rtGraphsBundle(_jspx_th_c_when_5, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_5.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_5);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename RTGraphs.
	 */
	private boolean rtGraphsBundle(final JspTag _jspx_th_c_when_5, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
		_jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
		_jspx_th_fmt_setBundle_5.setScope("session");
		_jspx_th_fmt_setBundle_5.doStartTag();
		if (_jspx_th_fmt_setBundle_5.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_5);
		return false;
	}

	/**
	 * Branch for selTab equal to "Admin".
	 */
	private boolean whenAdmin(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_6 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_6.setPageContext(_jspx_page_context);
		_jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
		int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
		if (_jspx_eval_c_when_6 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.adminBundle(_jspx_th_c_when_6, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_6.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_6);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Admin.
	 */
	private boolean adminBundle(final JspTag _jspx_th_c_when_6, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
		_jspx_th_fmt_setBundle_6.setBasename("Admin");
		_jspx_th_fmt_setBundle_6.setScope("session");
		_jspx_th_fmt_setBundle_6.doStartTag();
		if (_jspx_th_fmt_setBundle_6.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_6);
		return false;
	}

	/**
	 * Branch for selTab equal to "Support", the last when before the fallback.
	 */
	private boolean whenSupport(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final WhenTag _jspx_th_c_when_7 = (WhenTag) whenPool.get(WhenTag.class);
		_jspx_th_c_when_7.setPageContext(_jspx_page_context);
		_jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
		int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
		if (_jspx_eval_c_when_7 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				if (this.supportBundle(_jspx_th_c_when_7, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_when_7.doEndTag() == 5) {
			return true;
		}
		whenPool.reuse(_jspx_th_c_when_7);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename Support.
	 */
	private boolean supportBundle(final JspTag _jspx_th_c_when_7, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
		_jspx_th_fmt_setBundle_7.setBasename("Support");
		_jspx_th_fmt_setBundle_7.setScope("session");
		_jspx_th_fmt_setBundle_7.doStartTag();
		if (_jspx_th_fmt_setBundle_7.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_7);
		return false;
	}

	/**
	 * Fallback branch: its body runs only when none of the eight when tests matched, which
	 * includes a missing selTab.
	 */
	private boolean otherwiseTab(final JspTag _jspx_th_c_choose_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != 0) {
			do {
				out.write(10);
				out.write(9);
				out.write(9);
				// The fallback sets the EnglishToNative bundle, so the page's unscoped messages
				// still have a default bundle to resolve against.
				if (this.englishToNativeBundle(_jspx_th_c_otherwise_0, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(9);
				final int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
			return true;
		}
		otherwisePool.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * Session-scoped setBundle with basename EnglishToNative, used whenever selTab matches none of
	 * the listed tabs.
	 */
	private boolean englishToNativeBundle(final JspTag _jspx_th_c_otherwise_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
		_jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
		_jspx_th_fmt_setBundle_8.setScope("session");
		_jspx_th_fmt_setBundle_8.doStartTag();
		if (_jspx_th_fmt_setBundle_8.doEndTag() == 5) {
			return true;
		}
		setBundlePool.reuse(_jspx_th_fmt_setBundle_8);
		return false;
	}

	/**
	 * The test needs sessionScope.isConsole to be non-empty and equal to the string 'true'; when
	 * it holds, the body writes the console stylesheet link and the scheduler loading message div.
	 */
	private boolean consoleIf(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final IfTag _jspx_th_c_if_2 = (IfTag) ifPool.get(IfTag.class);
		_jspx_th_c_if_2.setPageContext(_jspx_page_context);
		_jspx_th_c_if_2.setParent(null);
		// The empty check runs first, and with && the comparison is evaluated only when isConsole
		// is present.
		_jspx_th_c_if_2.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
		int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
		if (_jspx_eval_c_if_2 != 0) {
			do {
				out.write("\n        ");
				out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
				// The if tag becomes the parent of the bundle tag that wraps the scheduler
				// message.
				if (this.consoleReportsBundle(_jspx_th_c_if_2, _jspx_page_context)) {
					return true;
				}
				out.write(10);
				out.write(10);
				out.write(10);
				final int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
		}
		if (_jspx_th_c_if_2.doEndTag() == 5) {
			return true;
		}
		ifPool.reuse(_jspx_th_c_if_2);
		return false;
	}

	/**
	 * Wraps the scheduler loading message in an fmt:bundle with basename Reports, so that one key
	 * resolves against Reports rather than the session default set by tabChoose.
	 */
	private boolean consoleReportsBundle(final JspTag _jspx_th_c_if_2, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		final BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) bundlePool.get(BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_2);
		_jspx_th_fmt_bundle_0.setBasename("Reports");
		// The bundle tag's start result decides both whether the body runs and whether it is
		// buffered.
		int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != 0) {
			// doStartTag returns EVAL_BODY_INCLUDE (1) to write the body straight through, or
			// EVAL_BODY_BUFFERED (2) to capture it; only in the buffered case is a BodyContent
			// pushed and handed to the tag before doInitBody.
			if (_jspx_eval_fmt_bundle_0 != 1) {
				out = pageContext.pushBody();
				_jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			// The body writes one div whose id is the message key and whose content is that key's
			// localized text.
			do {
				out.write("\n");
				out.write("\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n");
				out.write("\t\t");
				if (this.schedulerLoadingMessage(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
					return true;
				}
				out.write("\n");
				out.write("\t</div>\n");
				final int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
			// The pop mirrors the push above exactly, restoring out to the enclosing writer;
			// popping without a matching push would unbalance the page context's writer stack.
			if (_jspx_eval_fmt_bundle_0 != 1) {
				out = pageContext.popBody();
			}
		}
		// SKIP_PAGE here is passed up through consoleIf to _jspService.
		if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
			return true;
		}
		bundlePool.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	/**
	 * Writes the localized text for opstor.reports.js.scheduler.loading; its parent is the Reports
	 * bundle tag, so the key is looked up in that bundle.
	 */
	private boolean schedulerLoadingMessage(final JspTag _jspx_th_fmt_bundle_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_0 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Same bundle pattern with basename Rebranding and no parent tag; its body is only the product
	 * title message written inside the title element.
	 */
	private boolean rebrandingBundle(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		final BundleTag _jspx_th_fmt_bundle_11 = (BundleTag) bundlePool.get(BundleTag.class);
		_jspx_th_fmt_bundle_11.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_11.setParent(null);
		_jspx_th_fmt_bundle_11.setBasename("Rebranding");
		// No whitespace is written around the message, so the title text is exactly the localized
		// message.
		int _jspx_eval_fmt_bundle_11 = _jspx_th_fmt_bundle_11.doStartTag();
		if (_jspx_eval_fmt_bundle_11 != 0) {
			// Here the pushed BodyContent is not stored in out; rebrandTitleMessage still writes
			// into it because it asks pageContext.getOut(), which returns the innermost pushed
			// writer.
			if (_jspx_eval_fmt_bundle_11 != 1) {
				_jspx_th_fmt_bundle_11.setBodyContent((BodyContent) pageContext.pushBody());
				_jspx_th_fmt_bundle_11.doInitBody();
			}
			do {
				// The bundle tag is passed as parent, which makes the message resolve against
				// Rebranding.
				if (this.rebrandTitleMessage(_jspx_th_fmt_bundle_11, _jspx_page_context)) {
					return true;
				}
				final int evalDoAfterBody = _jspx_th_fmt_bundle_11.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
			// Restores the enclosing writer only when a body was pushed above, keeping push and
			// pop paired.
			if (_jspx_eval_fmt_bundle_11 != 1) {
				out = pageContext.popBody();
			}
		}
		if (_jspx_th_fmt_bundle_11.doEndTag() == 5) {
			return true;
		}
		bundlePool.reuse(_jspx_th_fmt_bundle_11);
		return false;
	}

	/**
	 * Writes the localized text for opstor.rebrand.product.title from the Rebranding bundle of its
	 * parent.
	 */
	private boolean rebrandTitleMessage(final JspTag _jspx_th_fmt_bundle_11, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_11 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_11.setParent((Tag) _jspx_th_fmt_bundle_11);
		_jspx_th_fmt_message_11.setKey("opstor.rebrand.product.title");
		_jspx_th_fmt_message_11.doStartTag();
		if (_jspx_th_fmt_message_11.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_11);
		return false;
	}

	/**
	 * Writes the text for opstor.reports.timespandialogui.from.empty with no parent tag, so the
	 * key is looked up in the session default bundle chosen by tabChoose.
	 */
	private boolean fromEmptyMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_1 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent(null);
		_jspx_th_fmt_message_1.setKey("opstor.reports.timespandialogui.from.empty");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Writes the text for opstor.reports.timespandialogui.to.empty, also resolved against the
	 * session default bundle.
	 */
	private boolean toEmptyMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_2 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_2.setParent(null);
		_jspx_th_fmt_message_2.setKey("opstor.reports.timespandialogui.to.empty");
		_jspx_th_fmt_message_2.doStartTag();
		if (_jspx_th_fmt_message_2.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_2);
		return false;
	}

	/**
	 * Writes the text for webclient.reports.aag.performance.invalidtimeperiod; unlike its
	 * neighbours this key starts with webclient rather than opstor.
	 */
	private boolean invalidPeriodMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_3 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_3.setParent(null);
		_jspx_th_fmt_message_3.setKey("webclient.reports.aag.performance.invalidtimeperiod");
		_jspx_th_fmt_message_3.doStartTag();
		if (_jspx_th_fmt_message_3.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_3);
		return false;
	}

	/**
	 * Writes the text for opstor.availabilityreport.js.limit.empty from the session default
	 * bundle.
	 */
	private boolean limitEmptyMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_4 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_4.setParent(null);
		_jspx_th_fmt_message_4.setKey("opstor.availabilityreport.js.limit.empty");
		_jspx_th_fmt_message_4.doStartTag();
		if (_jspx_th_fmt_message_4.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_4);
		return false;
	}

	/**
	 * Writes the text for opstor.availabilityreport.js.limit.negative from the session default
	 * bundle.
	 */
	private boolean limitNegativeMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_5 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_5.setParent(null);
		_jspx_th_fmt_message_5.setKey("opstor.availabilityreport.js.limit.negative");
		_jspx_th_fmt_message_5.doStartTag();
		if (_jspx_th_fmt_message_5.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_5);
		return false;
	}

	/**
	 * Writes the text for opstor.availabilityreport.js.percentage.empty from the session default
	 * bundle.
	 */
	private boolean percentageEmptyMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_6 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_6.setParent(null);
		_jspx_th_fmt_message_6.setKey("opstor.availabilityreport.js.percentage.empty");
		_jspx_th_fmt_message_6.doStartTag();
		if (_jspx_th_fmt_message_6.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_6);
		return false;
	}

	/**
	 * Writes the text for opstor.availabilityreport.js.percentage.negative, the last of the hidden
	 * validation messages.
	 */
	private boolean percentageNegativeMessage(final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_7 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_7.setParent(null);
		_jspx_th_fmt_message_7.setKey("opstor.availabilityreport.js.percentage.negative");
		_jspx_th_fmt_message_7.doStartTag();
		if (_jspx_th_fmt_message_7.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_7);
		return false;
	}

	/**
	 * Inserts the tiles attribute printview_top at this point of the printer-friendly body; the
	 * printer if tag is the parent.
	 */
	private boolean printviewTopInsert(final JspTag _jspx_th_c_if_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final InsertTag _jspx_th_tiles_insert_1 = (InsertTag) insertPool.get(InsertTag.class);
		_jspx_th_tiles_insert_1.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_1.setParent((Tag) _jspx_th_c_if_0);
		// The name refers to a tiles attribute of the current definition, not to a request
		// attribute.
		_jspx_th_tiles_insert_1.setAttribute("printview_top");
		_jspx_th_tiles_insert_1.doStartTag();
		if (_jspx_th_tiles_insert_1.doEndTag() == 5) {
			return true;
		}
		insertPool.reuse(_jspx_th_tiles_insert_1);
		return false;
	}

	/**
	 * Inserts the modern_content tiles attribute for the printer view, the same attribute
	 * contentPaneInsert uses.
	 */
	private boolean printerContentInsert(final JspTag _jspx_th_c_if_0, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final InsertTag _jspx_th_tiles_insert_13 = (InsertTag) insertPool.get(InsertTag.class);
		_jspx_th_tiles_insert_13.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_13.setParent((Tag) _jspx_th_c_if_0);
		// Because both views name modern_content, the two layouts share their main content and
		// differ only in the wrapping markup.
		_jspx_th_tiles_insert_13.setAttribute("modern_content");
		_jspx_th_tiles_insert_13.doStartTag();
		if (_jspx_th_tiles_insert_13.doEndTag() == 5) {
			return true;
		}
		insertPool.reuse(_jspx_th_tiles_insert_13);
		return false;
	}

	/**
	 * Inserts the modern_top tiles attribute as the header of the normal view.
	 */
	private boolean modernTopInsert(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final InsertTag _jspx_th_tiles_insert_2 = (InsertTag) insertPool.get(InsertTag.class);
		_jspx_th_tiles_insert_2.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_2.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_tiles_insert_2.setAttribute("modern_top");
		_jspx_th_tiles_insert_2.doStartTag();
		if (_jspx_th_tiles_insert_2.doEndTag() == 5) {
			return true;
		}
		insertPool.reuse(_jspx_th_tiles_insert_2);
		return false;
	}

	/**
	 * Wraps the reports heading message in an fmt:bundle with basename Common so it does not
	 * depend on the session default bundle; the buffering and push/pop handling is the same as in
	 * rebrandingBundle.
	 */
	private boolean commonBundle(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		final BundleTag _jspx_th_fmt_bundle_10 = (BundleTag) bundlePool.get(BundleTag.class);
		_jspx_th_fmt_bundle_10.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_10.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_bundle_10.setBasename("Common");
		int _jspx_eval_fmt_bundle_10 = _jspx_th_fmt_bundle_10.doStartTag();
		if (_jspx_eval_fmt_bundle_10 != 0) {
			// A BodyContent is pushed only for EVAL_BODY_BUFFERED, and the message helper then
			// writes into it through pageContext.getOut().
			if (_jspx_eval_fmt_bundle_10 != 1) {
				_jspx_th_fmt_bundle_10.setBodyContent((BodyContent) pageContext.pushBody());
				_jspx_th_fmt_bundle_10.doInitBody();
			}
			do {
				// The bundle tag is the message's parent, so opstor.common.top.tab.reports is
				// looked up in Common.
				if (this.reportsTabMessage(_jspx_th_fmt_bundle_10, _jspx_page_context)) {
					return true;
				}
				final int evalDoAfterBody = _jspx_th_fmt_bundle_10.doAfterBody();
				if (evalDoAfterBody != 2) {
					break;
				}
			} while (true);
			if (_jspx_eval_fmt_bundle_10 != 1) {
				out = pageContext.popBody();
			}
		}
		if (_jspx_th_fmt_bundle_10.doEndTag() == 5) {
			return true;
		}
		bundlePool.reuse(_jspx_th_fmt_bundle_10);
		return false;
	}

	/**
	 * Writes the localized text for opstor.common.top.tab.reports inside the innrTitle div.
	 */
	private boolean reportsTabMessage(final JspTag _jspx_th_fmt_bundle_10, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_10 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_10.setParent((Tag) _jspx_th_fmt_bundle_10);
		_jspx_th_fmt_message_10.setKey("opstor.common.top.tab.reports");
		_jspx_th_fmt_message_10.doStartTag();
		if (_jspx_th_fmt_message_10.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_10);
		return false;
	}

	/**
	 * Writes the Summary sub-tab label, key opstor.reports.summaryreports.heading; its parent is
	 * the normal-view if tag, so the session default bundle supplies the text.
	 */
	private boolean summaryHeadingMessage(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_12 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_12.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_message_12.setKey("opstor.reports.summaryreports.heading");
		_jspx_th_fmt_message_12.doStartTag();
		if (_jspx_th_fmt_message_12.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_12);
		return false;
	}

	/**
	 * Writes the label of the inv sub-tab, key opstor.reports.capacityreport.heading, from the
	 * session default bundle.
	 */
	private boolean capacityHeadingMessage(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_13 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_13.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_message_13.setKey("opstor.reports.capacityreport.heading");
		_jspx_th_fmt_message_13.doStartTag();
		if (_jspx_th_fmt_message_13.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_13);
		return false;
	}

	/**
	 * Writes the label of the avl sub-tab, key opstor.reports.availabilityreport.heading.
	 */
	private boolean availabilityHeadingMessage(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_14 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_14.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_message_14.setKey("opstor.reports.availabilityreport.heading");
		_jspx_th_fmt_message_14.doStartTag();
		if (_jspx_th_fmt_message_14.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_14);
		return false;
	}

	/**
	 * Writes the label of the stcs sub-tab, key opstor.reports.perfreports.heading.
	 */
	private boolean perfHeadingMessage(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_15 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_15.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_message_15.setKey("opstor.reports.perfreports.heading");
		_jspx_th_fmt_message_15.doStartTag();
		if (_jspx_th_fmt_message_15.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_15);
		return false;
	}

	/**
	 * Writes the label of the thresh sub-tab, key opstor.reports.threshold.heading, the last of
	 * the five tabs.
	 */
	private boolean thresholdHeadingMessage(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final MessageTag _jspx_th_fmt_message_16 = (MessageTag) messagePool.get(MessageTag.class);
		_jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_16.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_fmt_message_16.setKey("opstor.reports.threshold.heading");
		_jspx_th_fmt_message_16.doStartTag();
		if (_jspx_th_fmt_message_16.doEndTag() == 5) {
			return true;
		}
		messagePool.reuse(_jspx_th_fmt_message_16);
		return false;
	}

	/**
	 * Inserts the modern_content tiles attribute as the initial content of the contentpane div in
	 * the normal view.
	 */
	private boolean contentPaneInsert(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final InsertTag _jspx_th_tiles_insert_14 = (InsertTag) insertPool.get(InsertTag.class);
		_jspx_th_tiles_insert_14.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_14.setParent((Tag) _jspx_th_c_if_1);
		// Same attribute name as printerContentInsert, so a change to modern_content affects both
		// views.
		_jspx_th_tiles_insert_14.setAttribute("modern_content");
		_jspx_th_tiles_insert_14.doStartTag();
		if (_jspx_th_tiles_insert_14.doEndTag() == 5) {
			return true;
		}
		insertPool.reuse(_jspx_th_tiles_insert_14);
		return false;
	}

	private boolean modernBottomInsert(final JspTag _jspx_th_c_if_1, final PageContext _jspx_page_context) throws Throwable {
		final PageContext pageContext = _jspx_page_context;
		final JspWriter out = pageContext.getOut();
		final InsertTag _jspx_th_tiles_insert_15 = (InsertTag) insertPool.get(InsertTag.class);
		_jspx_th_tiles_insert_15.setPageContext(_jspx_page_context);
		_jspx_th_tiles_insert_15.setParent((Tag) _jspx_th_c_if_1);
		_jspx_th_tiles_insert_15.setAttribute("modern_bottom");
		_jspx_th_tiles_insert_15.doStartTag();
		if (_jspx_th_tiles_insert_15.doEndTag() == 5) {
			return true;
		}
		insertPool.reuse(_jspx_th_tiles_insert_15);
		return false;
	}
}
