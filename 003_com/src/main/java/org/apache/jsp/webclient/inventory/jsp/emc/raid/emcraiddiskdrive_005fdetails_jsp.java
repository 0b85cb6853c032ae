/*
 * Renders the HTML fragment for one RAID disk drive's detail view. _jspService writes the page top
 * to bottom: script and stylesheet links, a skin stylesheet chosen from request data, and a
 * session-scoped message bundle picked by comparing selTab against fixed tab names. It adds extra
 * console markup when the session says so, then writes a table of fifteen label/value rows. Each
 * tag is run by its own private helper, which borrows a handler from one of the pools built in
 * _jspInit and released in _jspDestroy. Every helper returns true when its tag asks to skip the
 * rest of the page, and _jspService then returns at once.
 */
package org.apache.jsp.webclient.inventory.jsp.emc.raid;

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

import org.apache.struts.taglib.bean.WriteTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * The raw Vector and List used for the dependency list would otherwise raise unchecked warnings.
 */
@SuppressWarnings({ "unchecked" })
public final class emcraiddiskdrive_005fdetails_jsp extends org.apache.jasper.runtime.HttpJspBase
	implements org.apache.jasper.runtime.JspSourceDependent {

	// Holds the paths of the included fragments this page depends on, sized for exactly the two
	// entries added below; it is static, so every instance of the page shares one list.
	private static java.util.Vector dependants=new java.util.Vector(2);

	static {
	     // Both paths are added once, when the class is loaded, so the list never changes while
	     // the page is running.
	     dependants.add( "/webclient/common/jspf/commonIncludes.jspf" );
	     dependants.add( "/webclient/it360/jspf/it360CommonIncludes.jspf" );
	}

	// Returns the shared static Vector itself rather than a copy, so the Jasper runtime reads the
	// same two paths on every call.
	public java.util.List  getDependants(){
	     return dependants;
	}

	// Each pool hands out handlers for one tag configured with one particular set of attributes;
	// this one serves c:out with value and default set and no body. Handlers taken from a pool are
	// returned with reuse only after a normal finish.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_out_value_default_nobody;
	// Serves the single c:choose in the page; its handler must be the parent of the when and
	// otherwise handlers so they can tell whether a branch already ran.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_choose;
	// Shared by all eight c:when helpers, each borrowing a separate handler while the choose is in
	// progress.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_when_test;
	// Serves the nine fmt:setBundle tags, each with a basename and session scope and no body.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_nobody_basename;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_otherwise;
	// Serves the single console check, whose body adds console-specific markup.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
	// Serves the fmt:bundle tag that scopes a Reports bundle to its body only.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
	// Shared by every fmt:message helper, both the table labels and the one nested inside the
	// bundle tag.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
	// Serves the fifteen Struts bean:write tags that print the drive's property values.
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_bean_write_property_name_nobody;

	// Creates all nine pools from the servlet configuration. This must run before any request is
	// served, because every helper calls get on its pool and would fail with a
	// NullPointerException on a null field.
	public void _jspInit() {
		_jspx_tagPool_c_out_value_default_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_choose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_when_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_otherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_fmt_bundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_bean_write_property_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	// Releases every pool so pooled handlers can free their resources; after this, no helper may
	// run, since the pools are no longer usable.
	public void _jspDestroy() {
		_jspx_tagPool_c_out_value_default_nobody.release();
		_jspx_tagPool_c_choose.release();
		_jspx_tagPool_c_when_test.release();
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename.release();
		_jspx_tagPool_c_otherwise.release();
		_jspx_tagPool_c_if_test.release();
		_jspx_tagPool_fmt_bundle_basename.release();
		_jspx_tagPool_fmt_message_key_nobody.release();
		_jspx_tagPool_bean_write_property_name_nobody.release();
	}

	// Writes the whole response in document order. Each tag helper is called at the point where
	// its output belongs, and a true result stops the page right there. Everything, including
	// failures thrown by the helpers, is caught below.
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		// All locals start as null so the catch and finally blocks can tell how far setup got
		// before something failed.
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
			// The default factory supplies and later reclaims the page context for this request.
			_jspxFactory = JspFactory.getDefaultFactory();
			// The content type is set before the page context and writer exist, so it is in place
			// before any byte of the body is written.
			response.setContentType("text/html");
			// The arguments mean: no error page URL, a session is joined or created, an
			// 8192-character output buffer, and auto-flush on. The buffer is what lets the catch
			// block discard output that has not yet been sent.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			// The page context is kept in a second variable so the catch block can still reach it
			// after the main variables change.
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			// The session is fetched because the bundles set below and the console check both use
			// session scope.
			session = pageContext.getSession();
			out = pageContext.getOut();
			// The top-level writer is saved here because nested body tags can replace the current
			// writer; the catch block restores it from this copy.
			_jspx_out = out;

			// Plain markup is written straight to the buffered writer; only the tag helpers can
			// interrupt the page.
			out.write("<!--$Id$-->\n");
			out.write("<!-- start of emc raid diskdrive details page -->\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			out.write("\n");
			// These script and style references are written unconditionally, before any skin or
			// console choice.
			out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n");
			out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n");
			out.write("<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n");
			out.write("<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n");
			out.write("<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n");
			out.write("<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// The stylesheet link is split around the c:out result, so the skin name lands between
			// the directory and the extension. For example, a selectedskin of blue gives
			// /webclient/common/css/blue.css.
			out.write("<link href=\"/webclient/common/css/");
			if (_jspx_meth_c_out_0((PageContext) _jspx_page_context))
					return;
			out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
			// This must run before any fmt:message below, because the branch it picks sets the
			// session bundle that the table labels are looked up in.
			if (_jspx_meth_c_choose_0((PageContext) _jspx_page_context))
				return;
			// Writing the int 10 emits a single newline character.
			out.write(10);
			// The console check only adds markup and a scoped bundle; it does not change the
			// bundle the table labels use.
			if (_jspx_meth_c_if_0((PageContext) _jspx_page_context))
				return;
			out.write(10);
			out.write(10);
			out.write("\n");
			out.write("&nbsp;\n");
			// The drive table starts here. Its header row holds an icon and a localized title, and
			// the body holds the label/value rows.
			out.write("<table class=\"steel_border\" border=\"0\" cellspacing=\"0\" width=\"100%\">\n");
			out.write("  <tr class=\"tableheader1\"> \n");
			out.write("    <td width=\"6%\"><img src=\"/webclient/common/images/raid_diskdrive.png\"></td>\n");
			out.write("    <td width=\"82%\">");
			// The title is resolved against whatever bundle the choose above placed in session
			// scope.
			if (_jspx_meth_fmt_message_0((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("  </tr>\n");
			out.write("  <tr> \n");
			out.write("    <td colspan=\"4\">\n");
			// The form only wraps the detail table; nothing written inside it adds inputs or
			// buttons.
			out.write("    <form action=\"/emcraid_diskdrivedetails.do\">\n");
			out.write("    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n");
			out.write("        <tr class=\"even\"> \n");
			// Each row follows the same pattern: a localized label, a colon cell, then the
			// matching bean property. Rows alternate the even and odd classes for striping.
			out.write("\t\t<td width=\"30%\">");
			if (_jspx_meth_fmt_message_1((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td width=\"2%\">:</td>\n");
			out.write("          <td>");
			// The first value cell prints the drive identifier property of the info bean.
			if (_jspx_meth_bean_write_0((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("         <tr class=\"odd\"> \n");
			out.write("\t\t <td width=\"30%\">");
			// The second row pairs the state label with the drive state property.
			if (_jspx_meth_fmt_message_2((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td width=\"2%\">:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_1((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"even\">  \n");
			out.write("\t\t<td>");
			// The third row shows the vendor.
			if (_jspx_meth_fmt_message_3((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_2((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			// The fourth row pairs the model label with the DISK_MODEL property.
			if (_jspx_meth_fmt_message_4((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_3((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			// The firmware revision label is paired with the PRODUCT_REVISION property, so the
			// value shown comes from a differently named field.
			if (_jspx_meth_fmt_message_5((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_4((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			// This row uses the same state key and the same DISK_STATE property as the second row.
			if (_jspx_meth_fmt_message_6((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_5((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			// The drive type label is paired with the DRIVE_TYPE property.
			if (_jspx_meth_fmt_message_7((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_6((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			// The RAID group label shows the group's name, taken from RAID_GROUP_NAME.
			if (_jspx_meth_fmt_message_8((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_7((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			// The LUN count label is paired with NO_OF_LUNS.
			if (_jspx_meth_fmt_message_9((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_8((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			// The capacity label is paired with DISK_CAPACITY, printed as the bean gives it, with
			// no unit formatting here.
			if (_jspx_meth_fmt_message_10((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_9((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("        <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			// The last four rows show error counters: hard read, hard write, soft read and soft
			// write, in that order.
			if (_jspx_meth_fmt_message_11((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_10((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("\t\t <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			if (_jspx_meth_fmt_message_12((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_11((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("\t\t <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			if (_jspx_meth_fmt_message_13((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_12((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("\t\t <tr class=\"odd\"> \n");
			out.write("\t\t<td>");
			if (_jspx_meth_fmt_message_14((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_13((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			out.write("\t\t <tr class=\"even\"> \n");
			out.write("\t\t<td>");
			if (_jspx_meth_fmt_message_15((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("          <td>:</td>\n");
			out.write("          <td>");
			if (_jspx_meth_bean_write_14((PageContext) _jspx_page_context))
				return;
			out.write("</td>\n");
			out.write("        </tr>\n");
			// The inner table, form, cell, row and outer table are closed in reverse order of
			// opening, so an early return from a helper leaves them unclosed in the output.
			out.write("      </table>\n");
			out.write("      </form>\n");
			out.write("      </td>\n");
			out.write("  </tr>\n");
			out.write("</table>\n");
			out.write("\n");
			out.write("<!-- end of emc raid disk drive details page -->\n");

		} catch (Throwable t) {
			// SkipPageException means a tag deliberately ended the page, so it is swallowed and
			// the partial output is kept as is.
			if (!(t instanceof SkipPageException)){
				// The top-level writer is restored, because the current writer may still be a body
				// buffer pushed by a nested tag.
				out = _jspx_out;
				// Only output still held in the buffer can be discarded. With the 8192-character
				// buffer and auto-flush, anything past the first flush has already gone to the
				// client.
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				// The page context is null when getPageContext itself failed; in that case the
				// error is dropped rather than passed on.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
			}
		} finally {
			// Runs on every exit, including the early returns after a SKIP_PAGE result, so the
			// page context is always handed back to the factory.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	// Prints the selected skin name for the stylesheet link. Both attributes are EL strings that
	// the tag evaluates when it starts, and the default is used when selectedskin evaluates to
	// null. Returns true only if the end tag asks to skip the page.
	private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
			throws Throwable {
		// The writer is fetched but not used; the tag writes through the page context itself.
		_jspx_page_context.getOut();

		OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default_nobody
				.get(OutTag.class);
		_jspx_th_c_out_0.setPageContext(_jspx_page_context);
		// A null parent marks a top-level tag that is not nested inside any other tag.
		_jspx_th_c_out_0.setParent(null);
		_jspx_th_c_out_0.setValue("${selectedskin}");
		_jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
		_jspx_th_c_out_0.doStartTag();
		// SKIP_PAGE makes this helper return true, which makes _jspService return at once; the
		// handler is not handed back to the pool on that path.
		if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		// The handler goes back to the pool only after a normal end, so it can serve the next
		// request.
		_jspx_tagPool_c_out_value_default_nobody.reuse(_jspx_th_c_out_0);
		return false;
	}

	// Runs the choose whose branches each set one session bundle. The when helpers are called in a
	// fixed order, and only the first one whose test holds runs its body; the others and the
	// otherwise see through their parent that a branch has already run. For example, a selTab of
	// Fault skips the Overview and Inventory tests, sets the Fault bundle, and leaves the rest
	// inert.
	private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
			throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose
				.get(ChooseTag.class);
		_jspx_th_c_choose_0.setPageContext(_jspx_page_context);
		_jspx_th_c_choose_0.setParent(null);
		// The choose decides here whether its body of branches is evaluated at all.
		int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
		if (_jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				// Each branch gets the choose handler as its parent; without it a when could not
				// find its choose.
				if (_jspx_meth_c_when_0(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_1(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_2(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_3(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_4(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_5(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_6(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				if (_jspx_meth_c_when_7(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				// The otherwise comes last, so it runs only when none of the eight tests matched.
				if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				// The body loop repeats only while the tag asks for EVAL_BODY_AGAIN; any other
				// answer ends it after one pass.
				int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		// The end result of the choose decides whether the page continues.
		if (_jspx_th_c_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
		return false;
	}

	// The branch runs when selTab equals Overview and sets the Home bundle. EL string equality is
	// exact, so overview in lower case does not match, and a missing selTab never matches.
	private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_0.setPageContext(_jspx_page_context);
		// Setting the parent lets the when ask the enclosing choose whether an earlier branch
		// already won.
		_jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
		int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
		if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				// The nested setBundle is the only work this branch does; the newline and tab
				// writes are just whitespace.
				if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				// A when body runs once; doAfterBody is not expected to repeat it.
				int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
		return false;
	}

	// Sets Home as the default bundle in session scope. Because the tag has no var, it replaces
	// the session-wide localization context, so the later fmt:message tags on this page and later
	// pages in the same session use it. Returns true only on SKIP_PAGE.
	private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
		// The enclosing when is set as parent, tying this tag to the branch that chose it.
		_jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
		_jspx_th_fmt_setBundle_0.setBasename("Home");
		// Session scope lets the choice outlive this request, unlike page or request scope.
		_jspx_th_fmt_setBundle_0.setScope("session");
		_jspx_th_fmt_setBundle_0.doStartTag();
		if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_0);
		return false;
	}

	// Matches selTab equal to Inventory and sets the Inventory bundle for the session.
	private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_1.setPageContext(_jspx_page_context);
		_jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
		// Inventory must match exactly, including the capital letter.
		_jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
		int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
		if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
			do {
				out.write("  \n");
				out.write("\t\t");
				if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
		return false;
	}

	// Sets Inventory as the session-wide default bundle, so the table labels below resolve against
	// it when this branch wins.
	private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
		_jspx_th_fmt_setBundle_1.setBasename("Inventory");
		_jspx_th_fmt_setBundle_1.setScope("session");
		_jspx_th_fmt_setBundle_1.doStartTag();
		if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_1);
		return false;
	}

	// Matches selTab equal to Fault and sets the Fault bundle.
	private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_2.setPageContext(_jspx_page_context);
		_jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
		int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
		if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
		return false;
	}

	// Sets Fault as the session default bundle; it has no body, so only the end tag result
	// matters.
	private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
		_jspx_th_fmt_setBundle_2.setBasename("Fault");
		_jspx_th_fmt_setBundle_2.setScope("session");
		_jspx_th_fmt_setBundle_2.doStartTag();
		if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_2);
		return false;
	}

	// Matches selTab equal to maps in lower case, unlike the capitalised names of most other
	// branches. A value of Maps does not match and falls through to the otherwise.
	private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_3.setPageContext(_jspx_page_context);
		_jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
		int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
		if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
		return false;
	}

	// Sets the session default bundle to Maps, capitalised although the tab test above is lower
	// case.
	private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
		_jspx_th_fmt_setBundle_3.setBasename("Maps");
		_jspx_th_fmt_setBundle_3.setScope("session");
		_jspx_th_fmt_setBundle_3.doStartTag();
		if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_3);
		return false;
	}

	// Matches selTab equal to Reports and sets the Reports bundle for the session.
	private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_4.setPageContext(_jspx_page_context);
		_jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
		int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
		if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
		return false;
	}

	// Sets Reports as the session default bundle. This is separate from the Reports bundle scoped
	// to the console block's body further down.
	private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
		_jspx_th_fmt_setBundle_4.setBasename("Reports");
		_jspx_th_fmt_setBundle_4.setScope("session");
		_jspx_th_fmt_setBundle_4.doStartTag();
		if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_4);
		return false;
	}

	// Matches selTab equal to rtgraphs in lower case and sets the RTGraphs bundle.
	private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_5.setPageContext(_jspx_page_context);
		_jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
		int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
		if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
		return false;
	}

	// Sets RTGraphs as the session default bundle for labels looked up later.
	private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
		_jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
		_jspx_th_fmt_setBundle_5.setScope("session");
		_jspx_th_fmt_setBundle_5.doStartTag();
		if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_5);
		return false;
	}

	// Matches selTab equal to Admin and sets the Admin bundle.
	private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_6 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_6.setPageContext(_jspx_page_context);
		_jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
		int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
		if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
		return false;
	}

	// Sets Admin as the session default bundle.
	private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
		_jspx_th_fmt_setBundle_6.setBasename("Admin");
		_jspx_th_fmt_setBundle_6.setScope("session");
		_jspx_th_fmt_setBundle_6.doStartTag();
		if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_6);
		return false;
	}

	// Matches selTab equal to Support and sets the Support bundle; this is the last explicit test
	// before the fallback.
	private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		WhenTag _jspx_th_c_when_7 = (WhenTag) _jspx_tagPool_c_when_test
				.get(WhenTag.class);
		_jspx_th_c_when_7.setPageContext(_jspx_page_context);
		_jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
		_jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
		int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
		if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
		return false;
	}

	// Sets Support as the session default bundle.
	private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
		_jspx_th_fmt_setBundle_7.setBasename("Support");
		_jspx_th_fmt_setBundle_7.setScope("session");
		_jspx_th_fmt_setBundle_7.doStartTag();
		if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_7);
		return false;
	}

	// The fallback branch, reached only when no when matched. For example, an empty or missing
	// selTab, or any tab name not among the eight tested values, ends here.
	private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0,
			PageContext _jspx_page_context) throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise
				.get(OtherwiseTag.class);
		_jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
		// The otherwise also needs the choose as parent, to learn whether a when already ran.
		_jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
		int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
		if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("\t");
				out.write("\t");
				if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\t");
				int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
		return false;
	}

	// Sets EnglishToNative as the session default bundle whenever no listed tab matched, so the
	// labels still resolve from some bundle.
	private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.get(SetBundleTag.class);
		_jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
		_jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
		_jspx_th_fmt_setBundle_8.setScope("session");
		_jspx_th_fmt_setBundle_8.doStartTag();
		if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_setBundle_scope_nobody_basename
				.reuse(_jspx_th_fmt_setBundle_8);
		return false;
	}

	// Adds console-only markup when the session attribute isConsole is present and equals true. By
	// EL rules, a String of true matches but TRUE does not. A Boolean true also matches, because
	// the literal is then coerced to Boolean. An absent attribute fails the empty check first.
	private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
			throws Throwable {
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
		_jspx_th_c_if_0.setPageContext(_jspx_page_context);
		_jspx_th_c_if_0.setParent(null);
		// The empty test guards the comparison, so a missing attribute yields false rather than
		// comparing null.
		_jspx_th_c_if_0
				.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
		int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
		if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n");
				out.write("        ");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				out.write("\n");
				// The console stylesheet is written after the skin stylesheet, so its rules come
				// later in the page.
				out.write("<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
				// The bundle tag's parent is the if tag, which keeps the nesting intact for tags
				// that look up their ancestors.
				if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0,
						_jspx_page_context))
					return true;
				out.write("\n");
				out.write("\n");
				out.write("\n");
				int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
		return false;
	}

	// Wraps a hidden i18n div whose text is looked up in the Reports bundle. That bundle applies
	// only inside this tag's body and does not replace the session bundle set earlier. Returns
	// true only if the nested message or this tag's end asks to skip the page.
	private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0,
			PageContext _jspx_page_context) throws Throwable {
		// A local pageContext is declared because the body-buffer calls below are made on it.
		PageContext pageContext = _jspx_page_context;
		javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

		BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename
				.get(BundleTag.class);
		_jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
		_jspx_th_fmt_bundle_0.setBasename("Reports");
		// The start result decides whether the body is skipped, written directly, or buffered.
		int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
		if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
			// When the tag asks for buffering, the body goes into a BodyContent pushed on the page
			// context, and the handler receives that buffer before its body starts.
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
				// pushBody makes the page context hand out the new buffer, so the nested message
				// tag, which asks the page context for its writer, writes into this body rather
				// than the page.
				out = pageContext.pushBody();
				_jspx_th_fmt_bundle_0
						.setBodyContent((BodyContent) out);
				_jspx_th_fmt_bundle_0.doInitBody();
			}
			do {
				// The div id and the message key are the same string, and the i18n class marks the
				// div for client-side lookup.
				out
						.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
				// The nested message takes this bundle tag as its parent, which is how it resolves
				// against Reports instead of the session bundle.
				if (_jspx_meth_fmt_message_16(_jspx_th_fmt_bundle_0,
						_jspx_page_context))
					return true;
				out.write("\n\t</div>\n");
				// The bundle body is written once unless the handler asks to repeat it.
				int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
			// popBody restores the outer writer; it must pair with the pushBody above, or later
			// output would keep going to the buffer.
			if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE)
				out = pageContext.popBody();
		}
		// The bundle handler's end tag runs after the buffer is popped, so it sees its complete
		// body.
		if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
		return false;
	}

	// Looks up opstor.reports.js.scheduler.loading in the enclosing Reports bundle and writes it
	// into the buffered body. If the key is missing, JSTL prints the key wrapped in question marks
	// instead of failing.
	private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_fmt_bundle_0,
			PageContext _jspx_page_context) throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_16.setParent((Tag) _jspx_th_fmt_bundle_0);
		_jspx_th_fmt_message_16.setKey("opstor.reports.js.scheduler.loading");
		_jspx_th_fmt_message_16.doStartTag();
		if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_16);
		return false;
	}

	// Writes the table title from the session bundle chosen earlier. With a null parent, no
	// enclosing bundle tag exists, so the lookup uses the session localization context.
	private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_0.setParent(null);
		// The title key is looked up in whichever bundle the choose selected, so a bundle that
		// lacks it shows the question-mark placeholder.
		_jspx_th_fmt_message_0.setKey("opstor.inventory.rhs.diskdrive");
		_jspx_th_fmt_message_0.doStartTag();
		if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
		return false;
	}

	// Writes the disk identifier label from the session bundle.
	private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_1.setParent(null);
		_jspx_th_fmt_message_1.setKey("opstor.inventory.diskid");
		_jspx_th_fmt_message_1.doStartTag();
		if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
		return false;
	}

	// Prints the DISK_IDENTIFIER property of the bean stored under EMCRaidDiskDriveInfoBean. With
	// no scope set, Struts searches page, request, session and application in turn. With ignore
	// left unset, a missing bean throws a JspException that lands in the page's catch block. The
	// filter default escapes HTML characters in the value.
	private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_0 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_0.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_0.setParent(null);
		// Every value cell reads this same attribute name, so the whole table describes one bean
		// placed there before the page runs.
		_jspx_th_bean_write_0.setName("EMCRaidDiskDriveInfoBean");
		// The property name is passed as written and resolved by Struts against the bean.
		_jspx_th_bean_write_0.setProperty("DISK_IDENTIFIER");
		_jspx_th_bean_write_0.doStartTag();
		if (_jspx_th_bean_write_0.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_0);
		return false;
	}

	// Writes the state label for the second row.
	private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_2.setParent(null);
		_jspx_th_fmt_message_2.setKey("opstor.inventory.state");
		_jspx_th_fmt_message_2.doStartTag();
		if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
		return false;
	}

	// Prints DISK_STATE for the second row; a null property value prints nothing.
	private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_1 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_1.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_1.setParent(null);
		_jspx_th_bean_write_1.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_1.setProperty("DISK_STATE");
		_jspx_th_bean_write_1.doStartTag();
		if (_jspx_th_bean_write_1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_1);
		return false;
	}

	// Writes the vendor label.
	private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_3.setParent(null);
		_jspx_th_fmt_message_3.setKey("opstor.inventory.vendor");
		_jspx_th_fmt_message_3.doStartTag();
		if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
		return false;
	}

	// Prints the VENDOR property beside the vendor label.
	private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_2 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_2.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_2.setParent(null);
		_jspx_th_bean_write_2.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_2.setProperty("VENDOR");
		_jspx_th_bean_write_2.doStartTag();
		if (_jspx_th_bean_write_2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_2);
		return false;
	}

	// Writes the model label.
	private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_4.setParent(null);
		_jspx_th_fmt_message_4.setKey("opstor.inventory.model");
		_jspx_th_fmt_message_4.doStartTag();
		if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
		return false;
	}

	// Prints DISK_MODEL beside the model label.
	private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_3 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_3.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_3.setParent(null);
		_jspx_th_bean_write_3.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_3.setProperty("DISK_MODEL");
		_jspx_th_bean_write_3.doStartTag();
		if (_jspx_th_bean_write_3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_3);
		return false;
	}

	// Writes the firmware revision label, whose key is split across two source lines only for
	// width.
	private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_5.setParent(null);
		_jspx_th_fmt_message_5
				.setKey("opstor.inventory.firmwarerevision");
		_jspx_th_fmt_message_5.doStartTag();
		if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
		return false;
	}

	// Prints PRODUCT_REVISION beside the firmware revision label.
	private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_4 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_4.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_4.setParent(null);
		_jspx_th_bean_write_4.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_4.setProperty("PRODUCT_REVISION");
		_jspx_th_bean_write_4.doStartTag();
		if (_jspx_th_bean_write_4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_4);
		return false;
	}

	// Writes the serial number label.
	private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_6.setParent(null);
		_jspx_th_fmt_message_6.setKey("opstor.inventory.serialnumber");
		_jspx_th_fmt_message_6.doStartTag();
		if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
		return false;
	}

	// Prints SERIAL_NUMBER beside the serial number label.
	private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_5 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_5.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_5.setParent(null);
		_jspx_th_bean_write_5.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_5.setProperty("SERIAL_NUMBER");
		_jspx_th_bean_write_5.doStartTag();
		if (_jspx_th_bean_write_5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_5);
		return false;
	}

	// Writes the state label again, for the seventh row, with the same key as the second row.
	private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_7.setParent(null);
		_jspx_th_fmt_message_7.setKey("opstor.inventory.state");
		_jspx_th_fmt_message_7.doStartTag();
		if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
		return false;
	}

	// Prints DISK_STATE again, so the seventh row shows the same value as the second.
	private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_6 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_6.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_6.setParent(null);
		_jspx_th_bean_write_6.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_6.setProperty("DISK_STATE");
		_jspx_th_bean_write_6.doStartTag();
		if (_jspx_th_bean_write_6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_6);
		return false;
	}

	// Writes the drive type label.
	private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_8.setParent(null);
		_jspx_th_fmt_message_8.setKey("opstor.inventory.drivetype");
		_jspx_th_fmt_message_8.doStartTag();
		if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
		return false;
	}

	// Prints DRIVE_TYPE beside the drive type label.
	private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_7 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_7.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_7.setParent(null);
		_jspx_th_bean_write_7.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_7.setProperty("DRIVE_TYPE");
		_jspx_th_bean_write_7.doStartTag();
		if (_jspx_th_bean_write_7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_7);
		return false;
	}

	// Writes the RAID group label.
	private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_9.setParent(null);
		_jspx_th_fmt_message_9.setKey("opstor.inventory.rhs.raidgroup");
		_jspx_th_fmt_message_9.doStartTag();
		if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
		return false;
	}

	// Prints RAID_GROUP_NAME beside the RAID group label.
	private boolean _jspx_meth_bean_write_8(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_8 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_8.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_8.setParent(null);
		_jspx_th_bean_write_8.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_8.setProperty("RAID_GROUP_NAME");
		_jspx_th_bean_write_8.doStartTag();
		if (_jspx_th_bean_write_8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_8);
		return false;
	}

	// Writes the LUN count label.
	private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_10.setParent(null);
		_jspx_th_fmt_message_10.setKey("opstor.inventory.noofluns");
		_jspx_th_fmt_message_10.doStartTag();
		if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
		return false;
	}

	// Prints NO_OF_LUNS exactly as the bean returns it; no number formatting is applied.
	private boolean _jspx_meth_bean_write_9(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_9 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_9.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_9.setParent(null);
		_jspx_th_bean_write_9.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_9.setProperty("NO_OF_LUNS");
		_jspx_th_bean_write_9.doStartTag();
		if (_jspx_th_bean_write_9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_9);
		return false;
	}

	// Writes the capacity label.
	private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_11.setParent(null);
		_jspx_th_fmt_message_11.setKey("opstor.inventory.capacity");
		_jspx_th_fmt_message_11.doStartTag();
		if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
		return false;
	}

	// Prints DISK_CAPACITY as returned by the bean, with any unit coming from the value itself.
	private boolean _jspx_meth_bean_write_10(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_10 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_10.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_10.setParent(null);
		_jspx_th_bean_write_10.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_10.setProperty("DISK_CAPACITY");
		_jspx_th_bean_write_10.doStartTag();
		if (_jspx_th_bean_write_10.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_10);
		return false;
	}

	// Writes the hard read error label, taken from the luninfo group of keys.
	private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_12.setParent(null);
		_jspx_th_fmt_message_12
				.setKey("opstor.inventory.luninfo.hdReadError");
		_jspx_th_fmt_message_12.doStartTag();
		if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_12);
		return false;
	}

	// Prints HARD_READ_ERRORS beside its label.
	private boolean _jspx_meth_bean_write_11(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_11 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_11.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_11.setParent(null);
		_jspx_th_bean_write_11.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_11.setProperty("HARD_READ_ERRORS");
		_jspx_th_bean_write_11.doStartTag();
		if (_jspx_th_bean_write_11.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_11);
		return false;
	}

	// Writes the hard write error label.
	private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_13.setParent(null);
		_jspx_th_fmt_message_13
				.setKey("opstor.inventory.luninfo.hdWriteError");
		_jspx_th_fmt_message_13.doStartTag();
		if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_13);
		return false;
	}

	// Prints HARD_WRITE_ERRORS beside its label.
	private boolean _jspx_meth_bean_write_12(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_12 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_12.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_12.setParent(null);
		_jspx_th_bean_write_12.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_12.setProperty("HARD_WRITE_ERRORS");
		_jspx_th_bean_write_12.doStartTag();
		if (_jspx_th_bean_write_12.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_12);
		return false;
	}

	// Writes the soft read error label.
	private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_14.setParent(null);
		_jspx_th_fmt_message_14
				.setKey("opstor.inventory.luninfo.sfReadError");
		_jspx_th_fmt_message_14.doStartTag();
		if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_14);
		return false;
	}

	// Prints SOFT_READ_ERRORS beside its label.
	private boolean _jspx_meth_bean_write_13(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_13 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_13.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_13.setParent(null);
		_jspx_th_bean_write_13.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_13.setProperty("SOFT_READ_ERRORS");
		_jspx_th_bean_write_13.doStartTag();
		if (_jspx_th_bean_write_13.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_13);
		return false;
	}

	// Writes the soft write error label for the last row of the table.
	private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody
				.get(MessageTag.class);
		_jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
		_jspx_th_fmt_message_15.setParent(null);
		_jspx_th_fmt_message_15
				.setKey("opstor.inventory.luninfo.sfWriteError");
		_jspx_th_fmt_message_15.doStartTag();
		if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_15);
		return false;
	}

	// Prints SOFT_WRITE_ERRORS, the last value in the table. Like the other value helpers, it
	// returns true only when the tag asks to skip the rest of the page.
	private boolean _jspx_meth_bean_write_14(PageContext _jspx_page_context)
			throws Throwable {
		_jspx_page_context.getOut();

		WriteTag _jspx_th_bean_write_14 = (WriteTag) _jspx_tagPool_bean_write_property_name_nobody
				.get(WriteTag.class);
		_jspx_th_bean_write_14.setPageContext(_jspx_page_context);
		_jspx_th_bean_write_14.setParent(null);
		_jspx_th_bean_write_14.setName("EMCRaidDiskDriveInfoBean");
		_jspx_th_bean_write_14.setProperty("SOFT_WRITE_ERRORS");
		_jspx_th_bean_write_14.doStartTag();
		if (_jspx_th_bean_write_14.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
		_jspx_tagPool_bean_write_property_name_nobody
				.reuse(_jspx_th_bean_write_14);
		return false;
	}
}
