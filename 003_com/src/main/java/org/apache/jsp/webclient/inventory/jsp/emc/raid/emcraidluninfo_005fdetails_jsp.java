/*
 * Renders an HTML detail panel for one RAID LUN as a servlet: stylesheet and script links, a
 * header row, then a table of 25 label and value rows. _jspService writes the fixed markup in
 * order and hands each dynamic piece to a private render method; each of those borrows a tag
 * handler from one of the pools built in _jspInit, configures it, runs it and gives it back.
 * Labels come from fmt:message lookups against the bundle that renderChoose stores in session
 * scope according to selTab, so renderChoose must run before any unparented renderMessage call.
 * Values come from Struts bean:write reads of properties of one named bean. Every render method
 * returns true when its tag asks to skip the rest of the page, and _jspService then returns at
 * once with the output written so far.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.raid;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class emcraidluninfo_005fdetails_jsp extends HttpJspBase
		implements JspSourceDependent {

	/**
	 * Context-relative paths of the two fragments this page includes; getDependants reports them
	 * so the JSP container can notice when either fragment changes and the page has to be brought
	 * up to date.
	 */
	private static Vector dependants;
	static {
		// Initial capacity 2 matches the two entries added below; the static block runs once per
		// class load, so every instance of this page shares this one list.
		dependants = new Vector(2);
		dependants.add("/webclient/common/jspf/commonIncludes.jspf");
		dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
	}

	/**
	 * Pool for the c:out handler used by renderSkinOut; each pool holds handlers of one tag kind
	 * so they can be reused across requests instead of being built anew each time.
	 */
	private TagHandlerPool outValuePool;
	/**
	 * Pool for the single c:choose handler that picks the session message bundle in renderChoose.
	 */
	private TagHandlerPool choosePool;
	/**
	 * Shared by the eight c:when handlers in renderWhen_0 through renderWhen_7; each method takes
	 * a handler out and gives it back before returning, so on the normal path no two of them hold
	 * a handler from this pool at the same moment.
	 */
	private TagHandlerPool whenTestPool;
	/**
	 * Serves the nine fmt:setBundle handlers, renderSetBundle_0 through renderSetBundle_8, of
	 * which at most one runs per request because only one branch of the c:choose body executes.
	 */
	private TagHandlerPool setBundlePool;
	/**
	 * Pool for the c:otherwise handler in renderOtherwise, the fallback branch of the bundle
	 * choice.
	 */
	private TagHandlerPool otherwisePool;
	/**
	 * Pool for the c:if handler in renderIf that gates the extra stylesheet and the localized div.
	 */
	private TagHandlerPool ifTestPool;
	/**
	 * Pool for the fmt:bundle handler in renderBundle, which makes the Reports bundle apply only
	 * inside its own body.
	 */
	private TagHandlerPool bundleBasenamePool;
	/**
	 * Serves all 27 fmt:message handlers, renderMessage_0 through renderMessage_26; they run
	 * strictly one after another, each giving its handler back before the next call begins.
	 */
	private TagHandlerPool messageKeyPool;
	/**
	 * Serves the 25 Struts bean:write handlers, renderWrite_0 through renderWrite_24, one per
	 * value cell of the details table.
	 */
	private TagHandlerPool writePropertyPool;

	/**
	 * Returns the static list itself rather than a copy, so anything that changes the returned
	 * list changes what every instance of this page reports.
	 */
	public List getDependants() {
		return dependants;
	}

	/**
	 * Builds one pool per tag kind from this servlet's configuration. The container runs this
	 * before the first request reaches _jspService; every render method dereferences one of these
	 * fields, so serving a request before this ran would end in a NullPointerException inside the
	 * first render call.
	 */
	public void _jspInit() {
		outValuePool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		choosePool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		whenTestPool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		setBundlePool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		otherwisePool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		ifTestPool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		bundleBasenamePool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		messageKeyPool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
		writePropertyPool = TagHandlerPool
				.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases each of the nine pools so the handlers they still hold can release their own
	 * resources. Nothing here rebuilds them, so the fields keep pointing at released pools and the
	 * page cannot render again until _jspInit runs anew.
	 */
	public void _jspDestroy() {
		outValuePool.release();
		choosePool.release();
		whenTestPool.release();
		setBundlePool.release();
		otherwisePool.release();
		ifTestPool.release();
		bundleBasenamePool.release();
		messageKeyPool.release();
		writePropertyPool.release();
	}

	/**
	 * Writes the whole page for one request. Fixed HTML goes straight to the page writer and each
	 * dynamic piece is handed to a render method in document order, so the order of calls is
	 * exactly the order of the output. A render method returning true means a tag asked to skip
	 * the rest of the page; the method then returns, and the finally block still releases the page
	 * context. Any throwable, such as a bean:write that cannot find its bean, lands in the catch
	 * block.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws IOException,
			ServletException {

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
			// The factory is kept in a local that starts as null so the finally block can tell
			// whether it was obtained before trying to release the page context through it.
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// Arguments are: no error page URL, a session required, an 8192-character buffer and
			// autoflush on. With autoflush, once more than 8192 characters are written the buffer
			// is sent to the client, which limits what the catch block can still take back.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			// Because the page context was requested with a session, this yields an existing or
			// newly created session; the session-scoped bundle stored by renderChoose and the
			// isConsole check in renderIf both work against it.
			session = pageContext.getSession();
			out = pageContext.getOut();
			// _jspx_out keeps the top-level writer so the catch block clears that one even if a
			// nested tag had pushed a body buffer and left the current writer swapped.
			_jspx_out = out;

			out
					.write("<!--$Id$-->\n<!-- start of emc raid lun info page -->\n\n\n\n");
			// The last stylesheet link is left open right after the css directory path;
			// renderSkinOut writes the skin name into it and the following write closes it, so a
			// skin named blue yields a link to blue.css. Nothing may be written between these
			// three steps or the link path breaks.
			out
					.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
			// Same early-return pattern as every render call below: true means a tag returned
			// SKIP_PAGE, so nothing more is written.
			if (renderSkinOut(_jspx_page_context))
				return;
			out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
			//  c:choose
			if (renderChoose(_jspx_page_context))
				return;
			out.write('\n');
			//  c:if
			if (renderIf(_jspx_page_context))
				return;
			out.write('\n');
			out.write('\n');
			// Opens the outer bordered table; its header row shows an icon and the panel title
			// written by renderMessage_1.
			out
					.write("\n&nbsp;<table class=\"steel_border\" border=\"0\" cellspacing=\"0\" width=\"100%\">\n  <tr class=\"tableheader1\"> \n    <td width=\"6%\"><img src=\"/webclient/common/images/raid_group.gif\"></td>\n    <td width=\"82%\">");
			if (renderMessage_1(_jspx_page_context))
				return;
			// Opens a form around the inner details table. Each row holds a label cell, a colon
			// cell and a value cell, and the row class follows the label index: renderMessage_n
			// sits in an even row when n is even, for example renderMessage_8 even and
			// renderMessage_9 odd.
			out
					.write("</td>\n  </tr>\n  <tr> \n    <td colspan=\"4\">\n    <form action=\"/emcraid_lundetails.do\">\n    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr class=\"even\"> \n\t\t<td width=\"30%\">");
			// Label and value calls pair with an offset of two: renderMessage_2 labels the cell
			// filled by renderWrite_0, renderMessage_3 pairs with renderWrite_1, and so on up to
			// renderMessage_26 with renderWrite_24, because renderMessage_0 and renderMessage_1
			// are used outside the table.
			if (renderMessage_2(_jspx_page_context))
				return;
			out
					.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
			// Value cells come from bean:write; a property that reads as null writes nothing and
			// leaves the cell empty, while a bean that is not found in any scope makes the tag
			// throw, which ends in the catch block below.
			if (renderWrite_0(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n         <tr class=\"odd\"> \n\t\t <td width=\"30%\">");
			if (renderMessage_3(_jspx_page_context))
				return;
			out
					.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
			if (renderWrite_1(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\">  \n\t\t<td>");
			if (renderMessage_4(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_2(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_5(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_3(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_6(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_4(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_7(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_5(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_8(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_6(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_9(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_7(_jspx_page_context))
				return;
			// From this row on the table covers the default and current owner, drive type and the
			// meta LUN and private flags; the row classes keep alternating so the striping
			// continues unbroken.
			out.write("</td>\n        </tr>\n        \n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_10(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_8(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_11(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_9(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_12(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_10(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_13(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_11(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_14(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_12(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_15(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_13(_jspx_page_context))
				return;
			// This group reads the auto trespass, auto assign, rebuild priority and verify
			// priority properties, followed by the user and consumed capacity rows.
			out.write("</td>\n        </tr>\n\t\t\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_16(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_14(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_17(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_15(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_18(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_16(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_19(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_17(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t<tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_20(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_18(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_21(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_19(_jspx_page_context))
				return;
			// Storage group and storage pool rows come next, then the three performance rows that
			// finish the table.
			out.write("</td>\n        </tr>\n\t\t\n\t\t<tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_22(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_20(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_23(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_21(_jspx_page_context))
				return;
			out
					.write("</td>\n        \n\t\t\t\t<tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_24(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_22(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t<tr class=\"odd\"> \n\t\t<td>");
			if (renderMessage_25(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_23(_jspx_page_context))
				return;
			out.write("</td>\n        </tr>\n\t\t</tr><tr class=\"even\"> \n\t\t<td>");
			if (renderMessage_26(_jspx_page_context))
				return;
			out.write("</td>\n          <td>:</td>\n          <td>");
			if (renderWrite_24(_jspx_page_context))
				return;
			// Closes the inner table, the form and the outer table; this is the last output on the
			// normal path.
			out
					.write("</td>\n        </tr>\n      </table>\n      </form>\n      </td>\n  </tr>\n</table>\n\n\n<!-- end of emc raid lun details page -->\n");
		} catch (Throwable t) {
			// SkipPageException only signals that a tag ended the page early, so it is swallowed
			// without clearing output or reporting an error.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// Restores the top-level writer, then discards whatever is still buffered so error
				// output does not follow a half-written table; text already sent by autoflush
				// after the 8192-character buffer filled stays with the client.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// The page context passes the throwable on to the container's error handling; the
				// context is null only when getPageContext itself failed, and in that case nothing
				// further is done with the throwable here.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every path, including the early returns after SKIP_PAGE, so the page context
			// goes back to the factory exactly once per request in which the factory was obtained.
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Writes the skin name inside the open stylesheet link. The c:out handler evaluates
	 * ${selectedskin}, looking the name up in page, request, session and application scope, and
	 * when that yields null it writes the defaultSkin context init parameter instead; by default
	 * the written text is escaped for XML. Returns true only if the tag asks to skip the page.
	 */
	private boolean renderSkinOut(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  c:out
		org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = (org.apache.taglibs.standard.tag.el.core.OutTag) outValuePool
				.get(org.apache.taglibs.standard.tag.el.core.OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		// A top-level tag has no parent; the page context has to be set before doStartTag because
		// that is where the expressions are evaluated and the text is written.
		_jspx_th_c_out_0.setParent(null);
		_jspx_th_c_out_0.setValue("${selectedskin}");
		_jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
		_jspx_th_c_out_0.doStartTag();
		if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		// The handler goes back to the pool only on the normal path; a SKIP_PAGE result returns
		// before reuse is reached.
		outValuePool.reuse(_jspx_th_c_out_0);
		return false;
	}

	/**
	 * Runs the c:choose that decides which message bundle the labels use. Its body calls the eight
	 * when branches and then the otherwise branch, in that order; the choose handler lets only the
	 * first branch whose test holds run its body, and the otherwise body runs only when none did.
	 * The tab and newline characters between branches are written to the page as they stand.
	 */
	private boolean renderChoose(PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:choose
		org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) choosePool
				.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_0.setParent(null);
		// c:choose evaluates its body, so the loop normally runs once; doAfterBody ends it unless
		// the tag asks for another pass with EVAL_BODY_AGAIN.
		int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
			do {
				// Whitespace from the page layout around each branch; it lands in the head of the
				// document and does not affect the rendering.
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_0(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_1(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_2(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_3(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_4(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_5(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_6(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:when
				if (renderWhen_7(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				//  c:otherwise
				if (renderOtherwise(_jspx_th_c_choose_0, _jspx_page_context))
					return true;
				out.write('\n');
				// The same doAfterBody check closes every body loop in this class; only
				// EVAL_BODY_AGAIN would repeat the body, which here would run the branch calls a
				// second time.
				int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		// Returns the choose handler to the pool after its end tag; the when and otherwise
		// handlers were already given back inside their own methods.
		if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		choosePool.reuse(_jspx_th_c_choose_0);
		return false;
	}

	/**
	 * First branch: when selTab equals Overview, its body stores the Home bundle in the session.
	 * selTab is an unqualified name, so it is looked up in page, request, session and application
	 * scope in turn; if it is absent the comparison is false and the branch is skipped.
	 */
	private boolean renderWhen_0(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		// The parent must be the enclosing choose handler; a c:when asks its parent whether an
		// earlier branch already ran, and throws if it is not placed inside a c:choose.
		_jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		// The body runs only when this branch wins; otherwise doStartTag returns SKIP_BODY and
		// only the end tag is processed before the handler is pooled.
		if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_0(_jspx_th_c_when_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_0);
		return false;
	}

	/**
	 * Sets the session default bundle to Home. With no var attribute, fmt:setBundle stores its
	 * localization context under the standard JSTL configuration name in the given scope, which is
	 * the place the unparented fmt:message tags read from later in this request and in later
	 * requests of the same session.
	 */
	private boolean renderSetBundle_0(JspTag _jspx_th_c_when_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
		_jspx_th_fmt_setBundle_0.setBasename("Home");
		_jspx_th_fmt_setBundle_0.setScope("session");
		_jspx_th_fmt_setBundle_0.doStartTag();
		if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
		return false;
	}

	/**
	 * Inventory branch: a selTab of exactly Inventory selects the Inventory bundle. Its body
	 * begins with two spaces before the tab, unlike the other branches, which changes only the
	 * whitespace written.
	 */
	private boolean renderWhen_1(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_1 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
		int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
			do {
				out.write("  \n\t\t");
				//  fmt:setBundle
				if (renderSetBundle_1(_jspx_th_c_when_1, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_1);
		return false;
	}

	/**
	 * Stores the Inventory bundle in the session, so the table labels such as the lunnumber and
	 * raidlevel keys are looked up in it for this request.
	 */
	private boolean renderSetBundle_1(JspTag _jspx_th_c_when_1,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_1 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
		_jspx_th_fmt_setBundle_1.setBasename("Inventory");
		_jspx_th_fmt_setBundle_1.setScope("session");
		_jspx_th_fmt_setBundle_1.doStartTag();
		if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_1);
		return false;
	}

	/**
	 * Fault branch: a selTab of Fault selects the Fault bundle for the labels; the comparison is
	 * an exact, case-sensitive string match.
	 */
	private boolean renderWhen_2(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_2 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_2.setPageContext(_jspx_page_context);
		_jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
		int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
		if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_2(_jspx_th_c_when_2, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_2);
		return false;
	}

	/**
	 * Stores the Fault bundle under session scope in place of whatever bundle an earlier request
	 * put there.
	 */
	private boolean renderSetBundle_2(JspTag _jspx_th_c_when_2,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_2 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
		_jspx_th_fmt_setBundle_2.setBasename("Fault");
		_jspx_th_fmt_setBundle_2.setScope("session");
		_jspx_th_fmt_setBundle_2.doStartTag();
		if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_2);
		return false;
	}

	/**
	 * Maps branch: the test compares against lowercase maps, so a selTab of Maps with a capital
	 * letter fails here and, matching no other branch, falls through to the otherwise bundle.
	 */
	private boolean renderWhen_3(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_3 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_3.setPageContext(_jspx_page_context);
		_jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
		int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
		if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_3(_jspx_th_c_when_3, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_3);
		return false;
	}

	/**
	 * Stores the Maps bundle, whose basename is capitalized even though the selTab value that
	 * selects it is lowercase.
	 */
	private boolean renderSetBundle_3(JspTag _jspx_th_c_when_3,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_3 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
		_jspx_th_fmt_setBundle_3.setBasename("Maps");
		_jspx_th_fmt_setBundle_3.setScope("session");
		_jspx_th_fmt_setBundle_3.doStartTag();
		if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_3);
		return false;
	}

	/**
	 * Reports branch: a selTab of Reports selects the Reports bundle for all labels of the table.
	 */
	private boolean renderWhen_4(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_4 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_4.setPageContext(_jspx_page_context);
		_jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
		int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
		if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_4(_jspx_th_c_when_4, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_4);
		return false;
	}

	/**
	 * Stores Reports as the session bundle; renderBundle separately applies Reports to its own
	 * body whatever bundle this choice stored.
	 */
	private boolean renderSetBundle_4(JspTag _jspx_th_c_when_4,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_4 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
		_jspx_th_fmt_setBundle_4.setBasename("Reports");
		_jspx_th_fmt_setBundle_4.setScope("session");
		_jspx_th_fmt_setBundle_4.doStartTag();
		if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_4);
		return false;
	}

	/**
	 * Real-time graphs branch: the lowercase selTab value rtgraphs selects the RTGraphs bundle.
	 */
	private boolean renderWhen_5(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_5 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_5.setPageContext(_jspx_page_context);
		_jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
		int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
		if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_5(_jspx_th_c_when_5, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_5);
		return false;
	}

	/**
	 * Stores the RTGraphs bundle in session scope; like every setBundle here it writes no text of
	 * its own.
	 */
	private boolean renderSetBundle_5(JspTag _jspx_th_c_when_5,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_5 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
		_jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
		_jspx_th_fmt_setBundle_5.setScope("session");
		_jspx_th_fmt_setBundle_5.doStartTag();
		if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_5);
		return false;
	}

	/**
	 * Admin branch: a selTab of Admin selects the Admin bundle.
	 */
	private boolean renderWhen_6(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_6 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_6.setPageContext(_jspx_page_context);
		_jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
		int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
		if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_6(_jspx_th_c_when_6, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_6);
		return false;
	}

	/**
	 * Stores the Admin bundle in the session for the labels that follow.
	 */
	private boolean renderSetBundle_6(JspTag _jspx_th_c_when_6,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_6 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
		_jspx_th_fmt_setBundle_6.setBasename("Admin");
		_jspx_th_fmt_setBundle_6.setScope("session");
		_jspx_th_fmt_setBundle_6.doStartTag();
		if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_6);
		return false;
	}

	/**
	 * Support branch, the last one tested: a selTab of Support selects the Support bundle.
	 */
	private boolean renderWhen_7(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:when
		org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_7 = (org.apache.taglibs.standard.tag.el.core.WhenTag) whenTestPool
				.get(org.apache.taglibs.standard.tag.el.core.WhenTag.class);
		_jspx_th_c_when_7.setPageContext(_jspx_page_context);
		_jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
		int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
		if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_7(_jspx_th_c_when_7, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		whenTestPool.reuse(_jspx_th_c_when_7);
		return false;
	}

	/**
	 * Stores the Support bundle in session scope.
	 */
	private boolean renderSetBundle_7(JspTag _jspx_th_c_when_7,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_7 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
		_jspx_th_fmt_setBundle_7.setBasename("Support");
		_jspx_th_fmt_setBundle_7.setScope("session");
		_jspx_th_fmt_setBundle_7.doStartTag();
		if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_7);
		return false;
	}

	/**
	 * Fallback branch: its body runs only when none of the eight tests held, for example when
	 * selTab is absent or holds Home. Like the when branches it must have the choose handler as
	 * its parent.
	 */
	private boolean renderOtherwise(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:otherwise
		org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwisePool
				.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		_jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
			do {
				out.write('\n');
				out.write('	');
				out.write('	');
				//  fmt:setBundle
				if (renderSetBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
					return true;
				out.write('\n');
				out.write('	');
				int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		otherwisePool.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	/**
	 * Stores the EnglishToNative bundle as the session default, the bundle the labels use whenever
	 * selTab matches no tab name.
	 */
	private boolean renderSetBundle_8(JspTag _jspx_th_c_otherwise_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:setBundle
		org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_8 = (org.apache.taglibs.standard.tag.el.fmt.SetBundleTag) setBundlePool
				.get(org.apache.taglibs.standard.tag.el.fmt.SetBundleTag.class);
		_jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
		_jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
		_jspx_th_fmt_setBundle_8.setScope("session");
		_jspx_th_fmt_setBundle_8.doStartTag();
		if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		setBundlePool.reuse(_jspx_th_fmt_setBundle_8);
		return false;
	}

	/**
	 * Runs the c:if that adds the extra stylesheet and the localized div. Returns true only if a
	 * tag inside asks to skip the page.
	 */
	private boolean renderIf(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  c:if
		org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.el.core.IfTag) ifTestPool
				.get(org.apache.taglibs.standard.tag.el.core.IfTag.class);
		_jspx_th_c_if_0.setPageContext(_jspx_page_context);
		_jspx_th_c_if_0.setParent(null);
		// Only session scope is checked, so a request attribute named isConsole does not count. A
		// session value of the string true passes; false, any other string or no attribute at all
		// skips the body.
		_jspx_th_c_if_0
				.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
		int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
		if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n        ");
				// The body writes one more stylesheet link and then the fmt:bundle block; both
				// reach the page only when the test above held.
				out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
				//  fmt:bundle
				if (renderBundle(_jspx_th_c_if_0, _jspx_page_context))
					return true;
				out.write("\n\n\n");
				int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		ifTestPool.reuse(_jspx_th_c_if_0);
		return false;
	}

	/**
	 * Writes a div whose id is the message key, holding the text of that key from the Reports
	 * bundle. Unlike the table labels, this text does not depend on the bundle chosen by
	 * renderChoose, because fmt:bundle supplies its own bundle to the message tags nested in it.
	 */
	private boolean renderBundle(JspTag _jspx_th_c_if_0,
			PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = pageContext.getOut();
		//  fmt:bundle
		org.apache.taglibs.standard.tag.el.fmt.BundleTag _jspx_th_fmt_bundle_0 = (org.apache.taglibs.standard.tag.el.fmt.BundleTag) bundleBasenamePool
				.get(org.apache.taglibs.standard.tag.el.fmt.BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
		_jspx_th_fmt_bundle_0.setBasename("Reports");
		// The start tag's return value decides how the body is written: EVAL_BODY_INCLUDE writes
		// straight through, any other value other than SKIP_BODY gets a buffered body.
		int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
				// pushBody makes a BodyContent the current writer, so both the writes below and
				// the message tag, which writes to pageContext.getOut(), land in that buffer
				// rather than on the page.
				out = pageContext.pushBody();
				_jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			do {
				out
						.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
				//  fmt:message
				if (renderMessage_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
					return true;
				out.write("\n\t</div>\n");
				int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// popBody has to pair with the pushBody above to restore the page writer; the bundle
			// tag's end step then copies the buffered body to it.
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
				pageContext.popBody();
		}
		if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		bundleBasenamePool.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	/**
	 * Writes the loading text inside the div. Its parent is the fmt:bundle handler, so the key is
	 * looked up in the Reports bundle; because the body is buffered, the text goes into the bundle
	 * tag's body content first.
	 */
	private boolean renderMessage_0(JspTag _jspx_th_fmt_bundle_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	/**
	 * Writes the panel title in the outer table's header. With no parent bundle, the key is
	 * resolved against the session bundle stored by renderChoose; a key missing from that bundle
	 * prints as ???key??? instead of failing.
	 */
	private boolean renderMessage_1(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent(null);
		_jspx_th_fmt_message_1.setKey("opstor.inventory.rhs.luns");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	/**
	 * Label of the first table row, in an even row, paired with the LUN number written by
	 * renderWrite_0.
	 */
	private boolean renderMessage_2(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_2.setParent(null);
		_jspx_th_fmt_message_2.setKey("opstor.inventory.lunnumber");
		_jspx_th_fmt_message_2.doStartTag();
		if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_2);
		return false;
	}

	/**
	 * Fills the LUN number cell. The Struts write tag finds the named bean in page, request,
	 * session or application scope, reads the LUN_NUMBER property through bean introspection and,
	 * with its default filtering, escapes HTML-sensitive characters before writing. The bean has
	 * to be placed in a scope before the page runs, or the tag throws.
	 */
	private boolean renderWrite_0(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_0 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_0.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_0.setParent(null);
		_jspx_th_bean_write_0.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_0.setProperty("LUN_NUMBER");
		_jspx_th_bean_write_0.doStartTag();
		if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_0);
		return false;
	}

	/**
	 * Label of the odd row that shows the LUN name; the key is looked up in the same session
	 * bundle as every unparented label.
	 */
	private boolean renderMessage_3(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_3.setParent(null);
		_jspx_th_fmt_message_3.setKey("opstor.inventory.lunid");
		_jspx_th_fmt_message_3.doStartTag();
		if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_3);
		return false;
	}

	/**
	 * Writes the LUN_NAME property of the same bean; each write call looks the bean up again by
	 * name rather than sharing a reference with the other cells.
	 */
	private boolean renderWrite_1(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_1 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_1.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_1.setParent(null);
		_jspx_th_bean_write_1.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_1.setProperty("LUN_NAME");
		_jspx_th_bean_write_1.doStartTag();
		if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_1);
		return false;
	}

	/**
	 * Label for the RAID group row, the third row of the table and an even one.
	 */
	private boolean renderMessage_4(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_4.setParent(null);
		_jspx_th_fmt_message_4.setKey("opstor.inventory.rhs.raidgroup");
		_jspx_th_fmt_message_4.doStartTag();
		if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_4);
		return false;
	}

	/**
	 * Writes RAID_GROUP_NAME; if the property reads as null the cell stays empty while the rest of
	 * the row is still written.
	 */
	private boolean renderWrite_2(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_2 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_2.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_2.setParent(null);
		_jspx_th_bean_write_2.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_2.setProperty("RAID_GROUP_NAME");
		_jspx_th_bean_write_2.doStartTag();
		if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_2);
		return false;
	}

	/**
	 * Label for the RAID level row, paired with the RAID_TYPE value below.
	 */
	private boolean renderMessage_5(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_5.setParent(null);
		_jspx_th_fmt_message_5.setKey("opstor.inventory.raidlevel");
		_jspx_th_fmt_message_5.doStartTag();
		if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_5);
		return false;
	}

	/**
	 * Writes the RAID_TYPE property into the value cell of the RAID level row.
	 */
	private boolean renderWrite_3(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_3 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_3.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_3.setParent(null);
		_jspx_th_bean_write_3.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_3.setProperty("RAID_TYPE");
		_jspx_th_bean_write_3.doStartTag();
		if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_3);
		return false;
	}

	/**
	 * Label for the WWN row, an even row in the striping.
	 */
	private boolean renderMessage_6(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_6.setParent(null);
		_jspx_th_fmt_message_6.setKey("opstor.inventory.wwn");
		_jspx_th_fmt_message_6.doStartTag();
		if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_6);
		return false;
	}

	/**
	 * Writes the WWN property; HTML filtering keeps any angle brackets or ampersands in the value
	 * from breaking the cell markup.
	 */
	private boolean renderWrite_4(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_4 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_4.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_4.setParent(null);
		_jspx_th_bean_write_4.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_4.setProperty("WWN");
		_jspx_th_bean_write_4.doStartTag();
		if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_4);
		return false;
	}

	/**
	 * Label for the state row, paired with the STATE property.
	 */
	private boolean renderMessage_7(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_7.setParent(null);
		_jspx_th_fmt_message_7.setKey("opstor.inventory.state");
		_jspx_th_fmt_message_7.doStartTag();
		if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_7);
		return false;
	}

	/**
	 * Writes the STATE property of the bean into the odd row opened before renderMessage_7.
	 */
	private boolean renderWrite_5(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_5 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_5.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_5.setParent(null);
		_jspx_th_bean_write_5.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_5.setProperty("STATE");
		_jspx_th_bean_write_5.doStartTag();
		if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_5);
		return false;
	}

	/**
	 * Label for the current state row, using the curState key of the session bundle.
	 */
	private boolean renderMessage_8(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_8.setParent(null);
		_jspx_th_fmt_message_8.setKey("opstor.inventory.luninfo.curState");
		_jspx_th_fmt_message_8.doStartTag();
		if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_8);
		return false;
	}

	/**
	 * Writes CURRENT_STATE; a separate row from STATE, so both values appear even when they are
	 * the same.
	 */
	private boolean renderWrite_6(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_6 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_6.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_6.setParent(null);
		_jspx_th_bean_write_6.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_6.setProperty("CURRENT_STATE");
		_jspx_th_bean_write_6.doStartTag();
		if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_6);
		return false;
	}

	/**
	 * Label for the faulted flag row, using the isFaulated key exactly as it is spelled in the
	 * bundle.
	 */
	private boolean renderMessage_9(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_9.setParent(null);
		_jspx_th_fmt_message_9.setKey("opstor.inventory.luninfo.isFaulated");
		_jspx_th_fmt_message_9.doStartTag();
		if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_9);
		return false;
	}

	/**
	 * Writes IS_FAULTED; the value is printed as the bean returns it, with no translation through
	 * the bundle.
	 */
	private boolean renderWrite_7(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_7 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_7.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_7.setParent(null);
		_jspx_th_bean_write_7.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_7.setProperty("IS_FAULTED");
		_jspx_th_bean_write_7.doStartTag();
		if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_7);
		return false;
	}

	/**
	 * Label for the default owner row, the first row of the ownership group.
	 */
	private boolean renderMessage_10(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_10.setParent(null);
		_jspx_th_fmt_message_10.setKey("opstor.inventory.luninfo.defaultowner");
		_jspx_th_fmt_message_10.doStartTag();
		if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_10);
		return false;
	}

	/**
	 * Writes the DEFAULT_OWNER property into the even row.
	 */
	private boolean renderWrite_8(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_8 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_8.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_8.setParent(null);
		_jspx_th_bean_write_8.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_8.setProperty("DEFAULT_OWNER");
		_jspx_th_bean_write_8.doStartTag();
		if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_8);
		return false;
	}

	/**
	 * Label for the current owner row, directly after the default owner so the two can be
	 * compared.
	 */
	private boolean renderMessage_11(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_11.setParent(null);
		_jspx_th_fmt_message_11
				.setKey("opstor.inventory.luninfo.currentowner");
		_jspx_th_fmt_message_11.doStartTag();
		if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_11);
		return false;
	}

	/**
	 * Writes the CURRENT_OWNER property of the bean.
	 */
	private boolean renderWrite_9(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_9 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_9.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_9.setParent(null);
		_jspx_th_bean_write_9.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_9.setProperty("CURRENT_OWNER");
		_jspx_th_bean_write_9.doStartTag();
		if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_9);
		return false;
	}

	/**
	 * Label for the drive type row, read from the drivetype key.
	 */
	private boolean renderMessage_12(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_12.setParent(null);
		_jspx_th_fmt_message_12.setKey("opstor.inventory.drivetype");
		_jspx_th_fmt_message_12.doStartTag();
		if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_12);
		return false;
	}

	/**
	 * Writes DRIVE_TYPE into the even row opened before renderMessage_12.
	 */
	private boolean renderWrite_10(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_10 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_10.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_10.setParent(null);
		_jspx_th_bean_write_10.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_10.setProperty("DRIVE_TYPE");
		_jspx_th_bean_write_10.doStartTag();
		if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_10);
		return false;
	}

	/**
	 * Label for the meta LUN flag row, taken from the ismetalun key.
	 */
	private boolean renderMessage_13(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_13.setParent(null);
		_jspx_th_fmt_message_13.setKey("opstor.inventory.luninfo.ismetalun");
		_jspx_th_fmt_message_13.doStartTag();
		if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_13);
		return false;
	}

	/**
	 * Writes IS_META_LUN; like the other flags it is shown as the raw property value.
	 */
	private boolean renderWrite_11(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_11 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_11.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_11.setParent(null);
		_jspx_th_bean_write_11.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_11.setProperty("IS_META_LUN");
		_jspx_th_bean_write_11.doStartTag();
		if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_11);
		return false;
	}

	/**
	 * Label for the private flag row, from the isprivate key.
	 */
	private boolean renderMessage_14(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_14.setParent(null);
		_jspx_th_fmt_message_14.setKey("opstor.inventory.luninfo.isprivate");
		_jspx_th_fmt_message_14.doStartTag();
		if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_14);
		return false;
	}

	/**
	 * Writes the IS_PRIVATE property into the even row.
	 */
	private boolean renderWrite_12(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_12 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_12.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_12.setParent(null);
		_jspx_th_bean_write_12.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_12.setProperty("IS_PRIVATE");
		_jspx_th_bean_write_12.doStartTag();
		if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_12);
		return false;
	}

	/**
	 * Label for the pool LUN flag row, from the isPoolLun key.
	 */
	private boolean renderMessage_15(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_15.setParent(null);
		_jspx_th_fmt_message_15.setKey("opstor.inventory.luninfo.isPoolLun");
		_jspx_th_fmt_message_15.doStartTag();
		if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_15);
		return false;
	}

	/**
	 * Writes IS_POOL_LUN, the last of the flag rows before the trespass and assignment settings.
	 */
	private boolean renderWrite_13(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_13 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_13.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_13.setParent(null);
		_jspx_th_bean_write_13.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_13.setProperty("IS_POOL_LUN");
		_jspx_th_bean_write_13.doStartTag();
		if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_13);
		return false;
	}

	/**
	 * Label for the auto trespass row, using the autotresspass key exactly as it is spelled in the
	 * bundle.
	 */
	private boolean renderMessage_16(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_16.setParent(null);
		_jspx_th_fmt_message_16
				.setKey("opstor.inventory.luninfo.autotresspass");
		_jspx_th_fmt_message_16.doStartTag();
		if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_16);
		return false;
	}

	/**
	 * Writes the AUTO_TRESPASS property of the bean into the even row.
	 */
	private boolean renderWrite_14(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_14 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_14.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_14.setParent(null);
		_jspx_th_bean_write_14.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_14.setProperty("AUTO_TRESPASS");
		_jspx_th_bean_write_14.doStartTag();
		if (_jspx_th_bean_write_14.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_14);
		return false;
	}

	/**
	 * Label for the auto assign row, from the autoassign key.
	 */
	private boolean renderMessage_17(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_17.setParent(null);
		_jspx_th_fmt_message_17.setKey("opstor.inventory.luninfo.autoassign");
		_jspx_th_fmt_message_17.doStartTag();
		if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_17);
		return false;
	}

	/**
	 * Writes the AUTO_ASSIGN property into the odd row.
	 */
	private boolean renderWrite_15(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_15 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_15.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_15.setParent(null);
		_jspx_th_bean_write_15.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_15.setProperty("AUTO_ASSIGN");
		_jspx_th_bean_write_15.doStartTag();
		if (_jspx_th_bean_write_15.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_15);
		return false;
	}

	/**
	 * Label for the rebuild priority row, using the rebuildprioriry key exactly as it is spelled
	 * in the bundle.
	 */
	private boolean renderMessage_18(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_18.setParent(null);
		_jspx_th_fmt_message_18
				.setKey("opstor.inventory.luninfo.rebuildprioriry");
		_jspx_th_fmt_message_18.doStartTag();
		if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_18);
		return false;
	}

	/**
	 * Writes REBUILD_PRIORITY; the property name here and the label key are spelled differently,
	 * so renaming one does not require renaming the other.
	 */
	private boolean renderWrite_16(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_16 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_16.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_16.setParent(null);
		_jspx_th_bean_write_16.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_16.setProperty("REBUILD_PRIORITY");
		_jspx_th_bean_write_16.doStartTag();
		if (_jspx_th_bean_write_16.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_16);
		return false;
	}

	/**
	 * Label for the verify priority row, from the verifypriority key.
	 */
	private boolean renderMessage_19(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_19.setParent(null);
		_jspx_th_fmt_message_19
				.setKey("opstor.inventory.luninfo.verifypriority");
		_jspx_th_fmt_message_19.doStartTag();
		if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_19);
		return false;
	}

	/**
	 * Writes the VERIFY_PRIORITY property into the odd row.
	 */
	private boolean renderWrite_17(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_17 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_17.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_17.setParent(null);
		_jspx_th_bean_write_17.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_17.setProperty("VERIFY_PRIORITY");
		_jspx_th_bean_write_17.doStartTag();
		if (_jspx_th_bean_write_17.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_17);
		return false;
	}

	/**
	 * Label for the user capacity row, the first of the two capacity rows.
	 */
	private boolean renderMessage_20(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_20.setParent(null);
		_jspx_th_fmt_message_20.setKey("opstor.inventory.luninfo.userCapacity");
		_jspx_th_fmt_message_20.doStartTag();
		if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_20);
		return false;
	}

	/**
	 * Writes the CAPACITY property; any unit or number formatting comes from the bean's value,
	 * since no format attribute is set on the tag.
	 */
	private boolean renderWrite_18(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_18 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_18.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_18.setParent(null);
		_jspx_th_bean_write_18.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_18.setProperty("CAPACITY");
		_jspx_th_bean_write_18.doStartTag();
		if (_jspx_th_bean_write_18.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_18);
		return false;
	}

	/**
	 * Label for the consumed capacity row, from the conCapacity key.
	 */
	private boolean renderMessage_21(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_21.setParent(null);
		_jspx_th_fmt_message_21.setKey("opstor.inventory.luninfo.conCapacity");
		_jspx_th_fmt_message_21.doStartTag();
		if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_21);
		return false;
	}

	/**
	 * Writes CONSUMED_CAPACITY right below the user capacity so the two figures sit together.
	 */
	private boolean renderWrite_19(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_19 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_19.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_19.setParent(null);
		_jspx_th_bean_write_19.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_19.setProperty("CONSUMED_CAPACITY");
		_jspx_th_bean_write_19.doStartTag();
		if (_jspx_th_bean_write_19.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_19);
		return false;
	}

	/**
	 * Label for the storage group row, from the sGroup key.
	 */
	private boolean renderMessage_22(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_22.setParent(null);
		_jspx_th_fmt_message_22.setKey("opstor.inventory.luninfo.sGroup");
		_jspx_th_fmt_message_22.doStartTag();
		if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_22);
		return false;
	}

	/**
	 * Writes the STORAGE_GROUP property into the even row.
	 */
	private boolean renderWrite_20(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_20 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_20.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_20.setParent(null);
		_jspx_th_bean_write_20.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_20.setProperty("STORAGE_GROUP");
		_jspx_th_bean_write_20.doStartTag();
		if (_jspx_th_bean_write_20.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_20);
		return false;
	}

	/**
	 * Label for the storage pool row, from the sPool key.
	 */
	private boolean renderMessage_23(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_23 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_23.setParent(null);
		_jspx_th_fmt_message_23.setKey("opstor.inventory.luninfo.sPool");
		_jspx_th_fmt_message_23.doStartTag();
		if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_23);
		return false;
	}

	/**
	 * Writes STORAGE_POOL; the markup written after this cell starts the next row directly,
	 * without a row close of its own.
	 */
	private boolean renderWrite_21(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_21 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_21.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_21.setParent(null);
		_jspx_th_bean_write_21.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_21.setProperty("STORAGE_POOL");
		_jspx_th_bean_write_21.doStartTag();
		if (_jspx_th_bean_write_21.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_21);
		return false;
	}

	/**
	 * Label for the extreme performance row, using the exPErformance key with its mixed capitals,
	 * since bundle keys match case-sensitively.
	 */
	private boolean renderMessage_24(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_24 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_24.setParent(null);
		_jspx_th_fmt_message_24.setKey("opstor.inventory.luninfo.exPErformance");
		_jspx_th_fmt_message_24.doStartTag();
		if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_24);
		return false;
	}

	/**
	 * Writes the EXTREME_PERFORMANCE property into the even row.
	 */
	private boolean renderWrite_22(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_22 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_22.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_22.setParent(null);
		_jspx_th_bean_write_22.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_22.setProperty("EXTREME_PERFORMANCE");
		_jspx_th_bean_write_22.doStartTag();
		if (_jspx_th_bean_write_22.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_22);
		return false;
	}

	/**
	 * Label for the performance row, from the performance key.
	 */
	private boolean renderMessage_25(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_25 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_25.setParent(null);
		_jspx_th_fmt_message_25.setKey("opstor.inventory.luninfo.performance");
		_jspx_th_fmt_message_25.doStartTag();
		if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_25);
		return false;
	}

	/**
	 * Writes the PERFORMANCE property into the odd row, the second of the three performance rows.
	 */
	private boolean renderWrite_23(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_23 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_23.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_23.setParent(null);
		_jspx_th_bean_write_23.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_23.setProperty("PERFORMANCE");
		_jspx_th_bean_write_23.doStartTag();
		if (_jspx_th_bean_write_23.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_23);
		return false;
	}

	/**
	 * Label for the last table row, the capacity performance row, an even row from the
	 * capPerformance key.
	 */
	private boolean renderMessage_26(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  fmt:message
		org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_26 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) messageKeyPool
				.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
		_jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_26.setParent(null);
		_jspx_th_fmt_message_26
				.setKey("opstor.inventory.luninfo.capPerformance");
		_jspx_th_fmt_message_26.doStartTag();
		if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE)
			return true;
		messageKeyPool.reuse(_jspx_th_fmt_message_26);
		return false;
	}

	/**
	 * Writes CAPACITY_PERFORMANCE, the final value cell; after it _jspService closes the tables
	 * and the form.
	 */
	private boolean renderWrite_24(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();
		//  bean:write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_bean_write_24 = (org.apache.struts.taglib.bean.WriteTag) writePropertyPool
				.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_bean_write_24.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_24.setParent(null);
		_jspx_th_bean_write_24.setName("EMCRaidLunInfoBean");
		_jspx_th_bean_write_24.setProperty("CAPACITY_PERFORMANCE");
		_jspx_th_bean_write_24.doStartTag();
		if (_jspx_th_bean_write_24.doEndTag() == Tag.SKIP_PAGE)
			return true;
		writePropertyPool.reuse(_jspx_th_bean_write_24);
		return false;
	}
}
