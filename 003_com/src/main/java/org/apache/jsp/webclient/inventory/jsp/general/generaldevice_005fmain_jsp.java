/*
 * Serves the general device main page as an HTML fragment. It writes script and stylesheet links
 * and picks a skin stylesheet. It selects a session-wide message bundle from selTab and adds
 * console styling when the session asks for it. It then lays out a header with the device name, a
 * section chosen by the method request parameter, and a device alarms section. _jspService writes
 * the fixed markup in order and hands each JSTL, fmt or Tiles tag to a private helper, which takes
 * a handler from a pool set up in _jspInit, runs it and puts it back. Every helper returns true
 * when its tag ends with SKIP_PAGE, and each caller then returns at once, so nothing more is
 * written. The bundle chosen early must already be set when the alarms title is looked up, so the
 * order of the helper calls matters.
 */
package org.apache.jsp.webclient.inventory.jsp.general;

import java.io.IOException;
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

/**
 * The servlet behind the page. HttpJspBase routes requests to _jspService and container init and
 * destroy to _jspInit and _jspDestroy. JspSourceDependent lets the container ask getDependants
 * which included fragments the page is built from.
 */
public final class generaldevice_005fmain_jsp extends HttpJspBase implements
		JspSourceDependent {
	/**
	 * Paths of the include fragments this page is built from; filled once in the static block and
	 * shared by every instance of the class.
	 */
	private static java.util.Vector dependants;
	/**
	 * c:out handlers that get both a value and a default, used only by outSkin; kept apart from
	 * outValuePool so a handler that had a default set never turns up in a tag that sets none.
	 */
	private TagHandlerPool outValueDefaultPool;
	/**
	 * ChooseTag handlers for both choose blocks, chooseTab and chooseMethod; chooseTab puts its
	 * handler back on a normal return, so chooseMethod may receive that same instance.
	 */
	private TagHandlerPool choosePool;
	/**
	 * WhenTag handlers shared by all ten when clauses; each clause sets its own parent and test
	 * before starting, so a reused handler never keeps an earlier test.
	 */
	private TagHandlerPool whenTestPool;
	/**
	 * fmt:setBundle handlers given a basename and a scope, shared by the nine setBundle helpers
	 * under chooseTab; each call sets both attributes again.
	 */
	private TagHandlerPool setBundleScopeBasenamePool;
	/**
	 * OtherwiseTag handlers for the fallback clause of both choose blocks.
	 */
	private TagHandlerPool otherwisePool;
	/**
	 * IfTag handlers, used only by ifConsole.
	 */
	private TagHandlerPool ifTestPool;
	/**
	 * fmt:bundle handlers, used only by bundleReports for the console loading label.
	 */
	private TagHandlerPool bundleBasenamePool;
	/**
	 * fmt:message handlers keyed by a message key, shared by messageLoading and
	 * messageAlarmsTitle.
	 */
	private TagHandlerPool messageKeyPool;
	/**
	 * c:out handlers that get a value but no default, used only by outParamName.
	 */
	private TagHandlerPool outValuePool;
	/**
	 * Tiles insert handlers that get an attribute name, shared by the four insert helpers.
	 */
	private TagHandlerPool insertAttributePool;

	static {
		// Capacity two fits the two fragment paths added just below.
		dependants = new Vector(2);
		dependants.add("/webclient/common/jspf/commonIncludes.jspf");
		dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
	}

	/**
	 * Returns the shared static list itself rather than a copy, so every caller sees the same two
	 * paths.
	 */
	public java.util.List getDependants() {
		return dependants;
	}

	/**
	 * Must run before any request is served. Every helper dereferences one of these pool fields,
	 * and each pool is obtained from this servlet's config.
	 */
	public void _jspInit() {
		this.outValueDefaultPool = TagHandlerPool
				.getTagHandlerPool(this.getServletConfig());
		this.choosePool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.whenTestPool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.setBundleScopeBasenamePool = TagHandlerPool
				.getTagHandlerPool(this.getServletConfig());
		this.otherwisePool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.ifTestPool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.bundleBasenamePool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.messageKeyPool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.outValuePool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
		this.insertAttributePool = TagHandlerPool.getTagHandlerPool(this
				.getServletConfig());
	}

	/**
	 * Releases the ten pools set up in _jspInit, in the same order; the helpers must not run after
	 * this, since they take handlers from these pools.
	 */
	public void _jspDestroy() {
		this.outValueDefaultPool.release();
		this.choosePool.release();
		this.whenTestPool.release();
		this.setBundleScopeBasenamePool.release();
		this.otherwisePool.release();
		this.ifTestPool.release();
		this.bundleBasenamePool.release();
		this.messageKeyPool.release();
		this.outValuePool.release();
		this.insertAttributePool.release();
	}

	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// Declared before the try so the catch and finally blocks can see whatever was set up
		// before a failure; each stays null if setup stopped earlier.
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = (Object) this;
		// Copies of the writer and page context kept for the catch and finally blocks, which use
		// these rather than the working variables.
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try {
			_jspxFactory = JspFactory.getDefaultFactory();
			// Set before the page context and its writer exist, so the response is declared as
			// HTML before any output is produced.
			response.setContentType("text/html");
			// No error page, a session joined or created, an 8192-character buffer and auto-flush
			// on; the buffer is what gives the catch block unflushed output to discard.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					(String) null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;
			// The fixed head markup stops in the middle of an href, so the skin name written next
			// completes the path of a stylesheet link.
			out.write(
					"<!--$Id$-->\n"
							+ "<!-- start of general device main page -->\n"
							+ "\n\n\n\n\n\n\n"
							+ "\n"
							+ "\n"
							+ "\n"
							+ "\n"
							+ "<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n"
							+ "<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n"
							+ "<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n"
							+ "<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n"
							+ "<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n"
							+ "<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n"
							+ "<link href=\"/webclient/common/css/");
			// Completes that href; with selectedskin set to blue the link becomes
			// /webclient/common/css/blue.css. A true result means a tag asked to skip the rest of
			// the page, so the method returns without writing more.
			if (this.outSkin(pageContext)) {
				return;
			}
			out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// Must run before messageAlarmsTitle: it stores the session's default message bundle,
			// which that later lookup relies on because it has no enclosing bundle tag.
			if (this.chooseTab(pageContext)) {
				return;
			}
			out.write('\n');
			// Adds the console stylesheet and loading label only for console sessions; otherwise
			// it writes nothing between these newlines.
			if (this.ifConsole(pageContext)) {
				return;
			}
			out.write('\n');
			out.write('\n');
			out.write('\n');
			out.write('\n');

			String url = (String) request.getAttribute("url");

			out.write("\n");
			out.write("<script language=\"javascript\" type=\"text/javascript\" src=\"/webclient/inventory/js/showurl.js\"></script>\n");
			out.write("<table width=\"100%\" cellspacing=\"0\" border=\"0\">\n");
			out.write("  <tr>\n");
			out.write("    <td colspan=\"3\" class=\"bottomborder\">");
			// Writes the name request parameter, escaped by c:out, into the full-width header row
			// above the two sections.
			if (this.outParamName(pageContext)) {
				return;
			}
			out.write("</td>\n");
			out.write("  </tr>\n");
			out.write("\n");
			out.write("  <tr>\n");
			out.write("    <td width=\"54%\" valign=\"top\">\n");
			out.write("     <table width=\"100%\" border=\"0\">\n");
			out.write("        <tr>\n");
			out.write("          <td>\n");
			out.write("\t\t");
			// Fills the upper cell of the left column with the product, tech support or device
			// info tile, picked from the method request parameter.
			if (this.chooseMethod(pageContext)) {
				return;
			}
			out.write("\n");
			out.write("\t</td>\n");
			out.write("  </tr>\n");
			out.write("  <tr>\n");
			out.write("    <td colspan=\"1\" valign=\"top\">\n");
			out.write("\t<table width=\"100%\" border=\"0\">\n");
			out.write("        <tr>\n");
			out.write("          \t<td class=\"bottomborder\">");
			// The alarms heading comes from the session bundle chosen by chooseTab, so the same
			// key can resolve in a different bundle for each tab.
			if (this.messageAlarmsTitle(pageContext)) {
				return;
			}
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr>\n");
			out.write("\t\t<td>\n");
			out.write("\t\t\t");
			// The alarms tile goes below the heading, inside the table cell written just above.
			if (this.insertDeviceAlarms(pageContext)) {
				return;
			}
			out.write("\n");
			out.write("\t\t</td>\n");
			out.write("        </tr>\n");
			out.write("      </table>\n");
			out.write("      </td>\n");
			out.write("  </tr>\n");
			out.write("</table>\n");
			out.write("</td></tr></table>\n");
			out.write("<!-- end of general device main page -->\n");
		} catch (Throwable t) {
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// Only output still in the buffer can be discarded; anything auto-flush has
				// already sent stays with the client.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// Hands the failure to the container's page error handling; skipped when the page
				// context was never created.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every exit, including the early returns after SKIP_PAGE, so the page context
			// is always given back to the factory that supplied it.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Prints selectedskin, found by searching page, request, session and application scope in
	 * turn, or the defaultSkin context init parameter when that value is null. Returns true only
	 * when doEndTag reports SKIP_PAGE, and in that case the handler does not go back to its pool.
	 */
	private boolean outSkin(PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// c:out
		org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) this.outValueDefaultPool
				.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		_jspx_th_c_out_0.setParent((Tag) null);
		_jspx_th_c_out_0.setValue("${selectedskin}");
		_jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
		// The doStartTag result is ignored because this c:out has no body to run.
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		// Goes back to the pool only after a normal end, so the next outSkin call may receive this
		// same handler.
		this.outValueDefaultPool.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Sets the session-wide default bundle from selTab. Each when helper tests one tab name, the
	 * choose tag lets only the first true clause act, and otherwiseTab falls back to
	 * EnglishToNative. The tests are case sensitive: selTab Inventory selects Inventory, but
	 * inventory falls through to EnglishToNative.
	 */
	private boolean chooseTab(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:choose
		org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) this.choosePool
				.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_0.setParent((Tag) null);
		int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		// SKIP_BODY would skip every clause and set no bundle; any other result runs the clause
		// helpers below.
		if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
			// The loop repeats only when doAfterBody answers EVAL_BODY_AGAIN; ChooseTag keeps the
			// default SKIP_BODY, so the clauses run once.
			do {
				out.write('\n');
				out.write('\t');

				// A true result from any clause is passed straight up so _jspService stops; the
				// choose handler then stays out of its pool.
				if (this.whenOverview(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenInventory(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenFault(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenMaps(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenReports(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenRtGraphs(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenAdmin(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				if (this.whenSupport(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');

				// Placed last so it acts only when none of the eight tests above matched.
				if (this.otherwiseTab(_jspx_th_c_choose_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		// The handler is reused only after doEndTag; a SKIP_PAGE result ends the page instead.
		if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.choosePool.reuse(_jspx_th_c_choose_0);
		return false;
	}

	/**
	 * First clause of chooseTab: when selTab equals Overview, the session bundle becomes Home. The
	 * choose handler is set as parent so the when tag can tell whether an earlier clause has
	 * already run.
	 */
	private boolean whenOverview(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		_jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleHome(_jspx_th_c_when_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Stores the Home bundle as the default for fmt message lookups in session scope. No var is
	 * set, so it replaces the default instead of naming a separate bundle, and it stays in the
	 * session for later requests.
	 */
	private boolean setBundleHome(JspTag _jspx_th_c_when_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
		_jspx_th_fmt_setBundle_0.setBasename("Home");
		_jspx_th_fmt_setBundle_0.setScope("session");
		_jspx_th_fmt_setBundle_0.doStartTag();
		if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.setBundleScopeBasenamePool.reuse(_jspx_th_fmt_setBundle_0);
		return false;
	}

	/**
	 * Second clause: selTab Inventory selects the Inventory bundle; it acts only when the Overview
	 * test did not match.
	 */
	private boolean whenInventory(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
		int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
			do {
				out.write("  \n");
				out.write("\t\t");
				if (this.setBundleInventory(_jspx_th_c_when_1,
						_jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_1);
		return false;
	}

	/**
	 * Same steps as setBundleHome with basename Inventory; the shared pool hands out handlers used
	 * by other clauses, which is why basename and scope are set on every call.
	 */
	private boolean setBundleInventory(JspTag _jspx_th_c_when_1,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_1 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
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
	 * Third clause: selTab Fault selects the Fault bundle, provided no earlier clause matched.
	 */
	private boolean whenFault(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_2.setPageContext(_jspx_page_context);
		_jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
		int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
		if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleFault(_jspx_th_c_when_2, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_2);
		return false;
	}

	/**
	 * Stores Fault as the session's default bundle, overwriting whichever bundle an earlier
	 * request chose.
	 */
	private boolean setBundleFault(JspTag _jspx_th_c_when_2,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_2 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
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
	 * Matches only the lowercase value maps, unlike the capitalized names in most other clauses;
	 * selTab Maps falls through to the EnglishToNative fallback.
	 */
	private boolean whenMaps(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_3 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_3.setPageContext(_jspx_page_context);
		_jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
		int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
		if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleMaps(_jspx_th_c_when_3, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_3);
		return false;
	}

	/**
	 * Basename Maps differs in case from the test value maps in whenMaps; only the test value
	 * decides whether this runs.
	 */
	private boolean setBundleMaps(JspTag _jspx_th_c_when_3,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_3 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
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
	 * Fifth clause: selTab Reports selects the Reports bundle.
	 */
	private boolean whenReports(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_4 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_4.setPageContext(_jspx_page_context);
		_jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
		int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
		if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleReports(_jspx_th_c_when_4, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_4);
		return false;
	}

	/**
	 * Reports is also the bundle bundleReports uses for the console loading label, but this call
	 * changes the session default instead of scoping a single tag body.
	 */
	private boolean setBundleReports(JspTag _jspx_th_c_when_4,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_4 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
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
	 * Matches only the lowercase value rtgraphs, which selects the differently capitalized bundle
	 * RTGraphs.
	 */
	private boolean whenRtGraphs(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_5 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_5.setPageContext(_jspx_page_context);
		_jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
		int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
		if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleRtGraphs(_jspx_th_c_when_5, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_5);
		return false;
	}

	/**
	 * Stores RTGraphs as the session's default bundle; the alarms title is then looked up in it.
	 */
	private boolean setBundleRtGraphs(JspTag _jspx_th_c_when_5,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_5 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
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
	 * Seventh clause: selTab Admin selects the Admin bundle.
	 */
	private boolean whenAdmin(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_6 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_6.setPageContext(_jspx_page_context);
		_jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
		int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
		if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleAdmin(_jspx_th_c_when_6, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_6);
		return false;
	}

	/**
	 * Stores Admin as the session's default bundle for fmt lookups that have no bundle ancestor.
	 */
	private boolean setBundleAdmin(JspTag _jspx_th_c_when_6,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_6 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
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
	 * Last tested clause: selTab Support selects the Support bundle before the otherwise fallback
	 * is reached.
	 */
	private boolean whenSupport(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_7 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_7.setPageContext(_jspx_page_context);
		_jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
		int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
		if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleSupport(_jspx_th_c_when_7, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_7);
		return false;
	}

	/**
	 * Stores Support as the session's default bundle.
	 */
	private boolean setBundleSupport(JspTag _jspx_th_c_when_7,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_7 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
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
	 * Acts only when no clause of chooseTab matched, including when selTab is absent, since a
	 * missing value equals none of the tab names.
	 */
	private boolean otherwiseTab(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:otherwise
		org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) this.otherwisePool
				.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.setBundleEnglishToNative(_jspx_th_c_otherwise_0,
						_jspx_page_context))
					return true;
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.otherwisePool.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * Fallback bundle EnglishToNative, stored in session scope like the tab bundles; a session
	 * therefore loses an earlier tab's bundle as soon as selTab stops matching.
	 */
	private boolean setBundleEnglishToNative(JspTag _jspx_th_c_otherwise_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_8 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) this.setBundleScopeBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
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
	 * Adds console output only when the session attribute isConsole is non-empty and equals the
	 * string true. For example, true adds the it360 stylesheet and the loading label, while an
	 * absent attribute, false or TRUE writes nothing.
	 */
	private boolean ifConsole(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:if
		org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.el.core.IfTag) this.ifTestPool
				.get(org.apache.taglibs.standard.tag.el.core.IfTag.class);
		_jspx_th_c_if_0.setPageContext(_jspx_page_context);
		// A top-level tag, so its parent is null, unlike the clauses nested in a choose block.
		_jspx_th_c_if_0.setParent((Tag) null);
		_jspx_th_c_if_0
				.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
		int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
		if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n        ");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				out.write("<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
				// The loading label sits inside the console block, so non-console sessions never
				// get the div.
				if (this.bundleReports(_jspx_th_c_if_0, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\n');
				out.write('\n');
				int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.ifTestPool.reuse(_jspx_th_c_if_0);
		return false;
	}

	/**
	 * Wraps a div whose text is the opstor.reports.js.scheduler.loading message from the Reports
	 * bundle. The bundle applies only to tags nested in its body, so the session default set by
	 * chooseTab stays untouched.
	 */
	private boolean bundleReports(JspTag _jspx_th_c_if_0,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// fmt:bundle
		org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) this.bundleBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
		_jspx_th_fmt_bundle_0.setBasename("Reports");
		int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
			// When the tag asks for buffering rather than EVAL_BODY_INCLUDE, the body is written
			// into a pushed BodyContent handed to the tag, and out now points at that buffer
			// instead of the page writer.
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			do {
				out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
				if (this.messageLoading(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
					return true;
				}
				out.write("\n\t</div>\n");
				int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// Pops the body pushed above before doEndTag, so output after the tag goes back to the
			// enclosing writer.
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	/**
	 * Looks up its key in the Reports bundle because its parent is the bundle tag from
	 * bundleReports; the session default is not consulted.
	 */
	private boolean messageLoading(JspTag _jspx_th_fmt_bundle_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this.messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Prints the name request parameter with escapeXml left at the c:out default, so markup
	 * characters such as < come out as entities. A missing parameter prints an empty string
	 * because no default is set.
	 */
	private boolean outParamName(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// c:out
		org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = (org.apache.taglibs.standard.tag.el.core.OutTag) this.outValuePool
				.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
		_jspx_th_c_out_1.setPageContext(_jspx_page_context);
		_jspx_th_c_out_1.setParent((Tag) null);
		_jspx_th_c_out_1.setValue("${param.name}");
		_jspx_th_c_out_1.doStartTag();
		if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.outValuePool.reuse(_jspx_th_c_out_1);
		return false;
	}

	/**
	 * Picks the content from the method request parameter: productInfoPage inserts the
	 * product_info tile, techSupportInfoPage inserts techsupport_info, and any other value,
	 * including none, inserts device_info. Each choice is wrapped in the same 70 percent
	 * steel_border table.
	 */
	private boolean chooseMethod(PageContext _jspx_page_context)
			throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:choose
		org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_1 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) this.choosePool
				.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
		_jspx_th_c_choose_1.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_1.setParent((Tag) null);
		int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
		if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this
						.whenProductInfo(_jspx_th_c_choose_1, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				out.write('\t');
				if (this.whenTechSupportInfo(_jspx_th_c_choose_1,
						_jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				out.write('\t');
				// Placed last so the device info tile appears only when neither method value above
				// matched.
				if (this.otherwiseMethod(_jspx_th_c_choose_1, _jspx_page_context)) {
					return true;
				}
				out.write('\n');
				out.write('\t');
				int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.choosePool.reuse(_jspx_th_c_choose_1);
		return false;
	}

	/**
	 * Matches method equal to productInfoPage exactly; the wrapping table markup is written only
	 * when this clause runs its body.
	 */
	private boolean whenProductInfo(JspTag _jspx_th_c_choose_1,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_8 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_8.setPageContext(_jspx_page_context);
		_jspx_th_c_when_8.setParent((Tag) _jspx_th_c_choose_1);
		_jspx_th_c_when_8
				.setTest("${param.method == 'productInfoPage'}");
		int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
		if (_jspx_eval_c_when_8 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"70%\">\n\t<tr><td>\n\t\t\t\t");
				if (this.insertProductInfo(_jspx_th_c_when_8, _jspx_page_context)) {
					return true;
				}
				out.write("\n\t</td></tr></table>\n\t\t");
				int evalDoAfterBody = _jspx_th_c_when_8.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_8);
		return false;
	}

	/**
	 * Inserts whatever the current Tiles definition maps to the attribute product_info; its output
	 * lands in the table cell opened by whenProductInfo.
	 */
	private boolean insertProductInfo(JspTag _jspx_th_c_when_8,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// tiles:insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_inst_insert_0 = (org.apache.struts.taglib.tiles.InsertTag) this.insertAttributePool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_inst_insert_0.setPageContext(_jspx_page_context);
		_jspx_th_inst_insert_0.setParent((Tag) _jspx_th_c_when_8);
		_jspx_th_inst_insert_0.setAttribute("product_info");
		_jspx_th_inst_insert_0.doStartTag();
		if (_jspx_th_inst_insert_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.insertAttributePool.reuse(_jspx_th_inst_insert_0);
		return false;
	}

	/**
	 * Matches method equal to techSupportInfoPage exactly, checked only when productInfoPage did
	 * not match.
	 */
	private boolean whenTechSupportInfo(JspTag _jspx_th_c_choose_1,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_9 = (org.apache.taglibs.standard.tag.el.core.WhenTag) this.whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_9.setPageContext(_jspx_page_context);
		_jspx_th_c_when_9.setParent((Tag) _jspx_th_c_choose_1);
		_jspx_th_c_when_9
				.setTest("${param.method == 'techSupportInfoPage'}");
		int _jspx_eval_c_when_9 = _jspx_th_c_when_9.doStartTag();
		if (_jspx_eval_c_when_9 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"70%\">\n\t<tr><td>\n\t\t\t\t");
				if (this.insertTechSupportInfo(_jspx_th_c_when_9,
						_jspx_page_context)) {
					return true;
				}
				out.write("\n\t</td></tr></table>\n\t\t");
				int evalDoAfterBody = _jspx_th_c_when_9.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.whenTestPool.reuse(_jspx_th_c_when_9);
		return false;
	}

	/**
	 * Inserts the tile that the current Tiles definition maps to techsupport_info, inside the
	 * table opened by whenTechSupportInfo.
	 */
	private boolean insertTechSupportInfo(JspTag _jspx_th_c_when_9,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// tiles:insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_inst_insert_1 = (org.apache.struts.taglib.tiles.InsertTag) this.insertAttributePool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_inst_insert_1.setPageContext(_jspx_page_context);
		_jspx_th_inst_insert_1.setParent((Tag) _jspx_th_c_when_9);
		_jspx_th_inst_insert_1.setAttribute("techsupport_info");
		_jspx_th_inst_insert_1.doStartTag();
		if (_jspx_th_inst_insert_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.insertAttributePool.reuse(_jspx_th_inst_insert_1);
		return false;
	}

	/**
	 * Fallback of chooseMethod, so a request without a method parameter still shows the device
	 * info table.
	 */
	private boolean otherwiseMethod(JspTag _jspx_th_c_choose_1,
			PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		// c:otherwise
		org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_1 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) this.otherwisePool
				.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
		_jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
		int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
		if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
			do {
				out.write("\n\t<table class=\"steel_border\" cellspacing=\"0\" cellpadding=\"0\" width=\"70%\">\n\t<tr><td>\n\t\t\t");
				if (this.insertDeviceInfo(_jspx_th_c_otherwise_1,
						_jspx_page_context)) {
					return true;
				}
				out.write("\n\t</td></tr></table>\n\t\t");
				int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.otherwisePool.reuse(_jspx_th_c_otherwise_1);
		return false;
	}

	/**
	 * Inserts the tile mapped to device_info, the default content when neither the product nor the
	 * tech support page is requested.
	 */
	private boolean insertDeviceInfo(JspTag _jspx_th_c_otherwise_1,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		// tiles:insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_inst_insert_2 = (org.apache.struts.taglib.tiles.InsertTag) this.insertAttributePool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_inst_insert_2.setPageContext(_jspx_page_context);
		_jspx_th_inst_insert_2.setParent((Tag) _jspx_th_c_otherwise_1);
		_jspx_th_inst_insert_2.setAttribute("device_info");
		_jspx_th_inst_insert_2.doStartTag();
		if (_jspx_th_inst_insert_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.insertAttributePool.reuse(_jspx_th_inst_insert_2);
		return false;
	}

	/**
	 * Looks up opstor.inventory.devicealarms.title with no bundle ancestor, so the key resolves
	 * against the session default that chooseTab set earlier in the same request; with selTab
	 * rtgraphs that is RTGraphs.
	 */
	private boolean messageAlarmsTitle(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) this.messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent((Tag) null);
		_jspx_th_fmt_message_1
				.setKey("opstor.inventory.devicealarms.title");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.messageKeyPool.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Inserts the device_alarms tile below the alarms title. Its parent is null because it sits
	 * outside any tag, and its content comes from the attribute the current Tiles definition
	 * supplies.
	 */
	private boolean insertDeviceAlarms(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		// tiles:insert
		org.apache.struts.taglib.tiles.InsertTag _jspx_th_inst_insert_3 = (org.apache.struts.taglib.tiles.InsertTag) this.insertAttributePool
				.get(org.apache.struts.taglib.tiles.InsertTag.class);
		_jspx_th_inst_insert_3.setPageContext(_jspx_page_context);
		_jspx_th_inst_insert_3.setParent((Tag) null);
		_jspx_th_inst_insert_3.setAttribute("device_alarms");
		_jspx_th_inst_insert_3.doStartTag();
		if (_jspx_th_inst_insert_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		this.insertAttributePool.reuse(_jspx_th_inst_insert_3);
		return false;
	}
}
