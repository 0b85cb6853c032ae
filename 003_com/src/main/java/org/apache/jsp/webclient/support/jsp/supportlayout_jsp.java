/*
 * Renders the support section's layout page. It writes an HTML head with scripts, a skin-dependent
 * stylesheet, a session-scoped message bundle picked from the selected tab and a localized title.
 * It then writes either a printer-friendly body or the full framed layout, each filled by Tiles
 * inserts. _jspInit builds one tag-handler pool per tag and attribute set, and _jspDestroy
 * releases them; the pools are shared by all requests, while each handler is borrowed for a single
 * call. _jspService writes the markup and hands each tag to a private helper that borrows a
 * handler, runs its lifecycle and returns it. A helper returns true when a tag asks to skip the
 * rest of the page, and every caller then returns at once, so that flag climbs back to _jspService
 * and stops all output.
 */
package org.apache.jsp.webclient.support.jsp;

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
 * Page servlet on the Jasper runtime. Its fields hold only pools and the static dependency list,
 * so a single instance can serve concurrent requests while request state stays in locals and the
 * page context.
 */
public final class supportlayout_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Paths of the included fragments and pages this page is built from, exposed through
   * getDependants so the container can notice when any of them changes.
   */
  private static Vector _jspx_dependants = new Vector(3);

  /**
   * Pool for c:out handlers carrying value and default attributes; each pool below likewise holds
   * handlers of one tag class with one fixed attribute set, so a borrowed handler only needs those
   * setters called again.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Shared by both fmt:bundle uses, the Reports one in the console block and the Rebranding one in
   * the title.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * Shared by all three fmt:message helpers; each sets its own key before use.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Shared by all five Tiles insert helpers, which differ only in the attribute name they set.
   */
  private TagHandlerPool _jspx_tagPool_tiles_insert_attribute;

  static {
    // Filled once when the class loads, in a fixed order, before any request can call
    // getDependants.
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
    _jspx_dependants.add("/webclient/common/jsp/popupSessionExpireAction.jsp");
  }

  /**
   * Returns the static vector itself, so every caller sees the same three entries.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before the first request; every helper calls get on these pools without a null
   * check, so all of them must be created here before _jspService runs.
   */
  public void _jspInit() {
    this._jspx_tagPool_c_out_value_default = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_setBundle_scope_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_tiles_insert_attribute = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit when the page is taken out of service; helpers must
   * not run after this.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_c_out_value_default.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_fmt_setBundle_scope_basename.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_c_if_test.release();
    this._jspx_tagPool_fmt_bundle_basename.release();
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_tiles_insert_attribute.release();
  }

  /**
   * Writes the whole page for one request. The order is fixed: head markup, skin stylesheet,
   * bundle choice, console extras, title, then exactly one of the two body layouts. Any helper
   * returning true ends the method early, and the finally block always releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the writer is obtained, because a content type set after the writer exists can
      // no longer change its character encoding.
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-character buffer and auto-flush are
      // requested; while output still fits in that buffer, the catch block below can discard it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- $Id$ -->\n<!-- layout support tab with top tab and bottom tab -->\n<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n\n");

      // The stylesheet link is split around the c:out call, so the skin name lands between the
      // directory and the extension; a selectedskin of blue would yield
      // /webclient/common/css/blue.css.
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Chooses which bundle becomes the session's default before any fmt:message without its own
      // bundle is written further down.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n");
      // Adds the console stylesheet and hidden loading message only when the session marks a
      // console view.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n");

      out.write("\n\n");
      out.write("\n<html>\n<head>\n  \t<title>");
      // The window title comes from the Rebranding bundle rather than the session default chosen
      // above.
      if (_jspx_meth_fmt_bundle_1(_jspx_page_context))
        return;
      out.write("</title>\n  \t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n</head>\n\n<body leftmargin=\"0\" topmargin=\"0\">\n\n");

      // Copies the request parameter into a request attribute so the EL tests below can read it as
      // PRINTER_FRIENDLY; a missing parameter gives null, and setAttribute with null removes the
      // attribute instead of storing it.
      String isPrint = request.getParameter("PRINTER_FRIENDLY");
      request.setAttribute("PRINTER_FRIENDLY", isPrint);
      out.write("\n");

      // The printer-friendly branch, handled inline; its test is the exact complement of the one
      // in _jspx_meth_c_if_2, so for any value only one of the two bodies is written, for example
      // "true" here and null or "false" there.
      IfTag _jspx_th_c_if_1 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
      _jspx_th_c_if_1.setPageContext(_jspx_page_context);
      _jspx_th_c_if_1.setParent(null);
      _jspx_th_c_if_1.setTest("${PRINTER_FRIENDLY == \"true\"}");
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      // A non-zero result means the body is to be evaluated; an IfTag body is written straight to
      // out without buffering.
      if (_jspx_eval_c_if_1 != 0) {
        do {
          out.write("\n");
          // The print view needs a logged-in session; without a userName attribute it emits only a
          // script that sends the opener window to the site root and closes this window.
          String userName = (String)session.getAttribute("userName");
          if (userName == null) {
            // no logged-in user: send the opener back to the start page and close this popup
            out.write("\n\t<html>\n\t<head>\n\t<script>\n\t window.opener.location.href=\"/\";\n\t window.close();\n\t</script>\n\t</head>\n\t</html>\n\t");
            // Ends the page at this point, so the closing body and html tags are never written;
            // the finally block still releases the page context.
            return;
          }
          out.write("\n\n\t");
          // The print view places printview_top first and modern_content after it; swapping the
          // two calls swaps their order on the page.
          if (_jspx_meth_tiles_insert_0(_jspx_th_c_if_1, _jspx_page_context))
            return;
          out.write("\n\t");
          if (_jspx_meth_tiles_insert_1(_jspx_th_c_if_1, _jspx_page_context))
            return;
          out.write("\n");
          // A result of 2 is Tag's EVAL_BODY_AGAIN and repeats the body; any other value leaves
          // the loop.
          int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
          if (evalDoAfterBody != 2)
            break;
        }while (true);
      }
      // A result of 5 is Tag's SKIP_PAGE; the method then returns without writing the rest of the
      // page.
      if (_jspx_th_c_if_1.doEndTag() == 5) {
        return;
      }
      // Hands the handler back so a later request can borrow it with the same test attribute
      // already in use.
      this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
      out.write("\n");
      out.write("\n");

      // The full, non-print layout; the loop above ran only if PRINTER_FRIENDLY equalled "true".
      if (_jspx_meth_c_if_2(_jspx_page_context)) {
        return;
      }
      out.write("\n\n</body>\n</html>\n");
    }
    catch (Throwable t) {
      // A SkipPageException is a deliberate stop by a tag, so it is neither reported nor allowed
      // to clear the output.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Discards buffered output that has not yet been sent, so the error handling does not
        // start in the middle of half-written HTML; a buffer size of 0 means nothing is held back
        // to clear.
        if ((out != null) && (out.getBufferSize() != 0)) {
          out.clearBuffer();
        }
        // Passes the failure to the page context, which dispatches to an error page or rethrows
        // it; if the page context was never created, the throwable is dropped here.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    }
    finally
    {
      // Runs on normal end, early return and error alike, so every request gives its page context
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes ${selectedskin}, or the defaultSkin context init parameter when that expression is
   * null; the c:out tag escapes XML characters in either value by default.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value_default.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${selectedskin}");
    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Runs the choose block that sets the session-scoped bundle from ${selTab}. Only the first when
   * whose test holds writes its body, and the otherwise body runs only if none did. The
   * comparisons are case-sensitive: selTab Fault selects the Fault bundle, while support in lower
   * case matches nothing and falls through to EnglishToNative. A true return from any branch
   * helper ends this method and, through the caller, the page.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != 0) {
      do {
        // Whitespace between branches is written whether or not the branch that follows runs.
        out.write("\n\t");
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Overview branch: when selTab equals Overview, the Home bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    // The when tag finds its enclosing choose through this parent, both to report a match and to
    // learn whether an earlier branch already matched.
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Sets the Home bundle as the default localization context in session scope, so later
   * fmt:message tags in this session that have no enclosing bundle resolve their keys against it.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag)_jspx_th_c_when_0);
    _jspx_th_fmt_setBundle_0.setBasename("Home");
    // Session scope makes the choice outlive this request, and each later visit to this page
    // overwrites it.
    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Inventory branch; when it matches, the Inventory bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Same pattern as the Home helper with basename Inventory, parented to the Inventory when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_1.setParent((Tag)_jspx_th_c_when_1);
    _jspx_th_fmt_setBundle_1.setBasename("Inventory");
    _jspx_th_fmt_setBundle_1.setScope("session");
    _jspx_th_fmt_setBundle_1.doStartTag();
    if (_jspx_th_fmt_setBundle_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_1);
    return false;
  }

  /**
   * Fault branch; when it matches, the Fault bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Same pattern with basename Fault, parented to the Fault when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_2.setParent((Tag)_jspx_th_c_when_2);
    _jspx_th_fmt_setBundle_2.setBasename("Fault");
    _jspx_th_fmt_setBundle_2.setScope("session");
    _jspx_th_fmt_setBundle_2.doStartTag();
    if (_jspx_th_fmt_setBundle_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_2);
    return false;
  }

  /**
   * Matches selTab equal to maps in lower case; the bundle it then sets is named Maps.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_3 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Same pattern with basename Maps, parented to the maps when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_3.setParent((Tag)_jspx_th_c_when_3);
    _jspx_th_fmt_setBundle_3.setBasename("Maps");
    _jspx_th_fmt_setBundle_3.setScope("session");
    _jspx_th_fmt_setBundle_3.doStartTag();
    if (_jspx_th_fmt_setBundle_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_3);
    return false;
  }

  /**
   * Reports branch; when it matches, the Reports bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_4 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Same pattern with basename Reports, parented to the Reports when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_4.setParent((Tag)_jspx_th_c_when_4);
    _jspx_th_fmt_setBundle_4.setBasename("Reports");
    _jspx_th_fmt_setBundle_4.setScope("session");
    _jspx_th_fmt_setBundle_4.doStartTag();
    if (_jspx_th_fmt_setBundle_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_4);
    return false;
  }

  /**
   * Matches selTab equal to rtgraphs in lower case; the bundle it then sets is named RTGraphs.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_5 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  /**
   * Same pattern with basename RTGraphs, parented to the rtgraphs when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_5.setParent((Tag)_jspx_th_c_when_5);
    _jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
    _jspx_th_fmt_setBundle_5.setScope("session");
    _jspx_th_fmt_setBundle_5.doStartTag();
    if (_jspx_th_fmt_setBundle_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_5);
    return false;
  }

  /**
   * Admin branch; when it matches, the Admin bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_6 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
    return false;
  }

  /**
   * Same pattern with basename Admin, parented to the Admin when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_6.setParent((Tag)_jspx_th_c_when_6);
    _jspx_th_fmt_setBundle_6.setBasename("Admin");
    _jspx_th_fmt_setBundle_6.setScope("session");
    _jspx_th_fmt_setBundle_6.doStartTag();
    if (_jspx_th_fmt_setBundle_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_6);
    return false;
  }

  /**
   * Support branch; when it matches, the Support bundle becomes the session default.
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_7 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag)_jspx_th_c_choose_0);
    _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_when_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
    return false;
  }

  /**
   * Same pattern with basename Support, parented to the Support when tag.
   */
  private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_7.setParent((Tag)_jspx_th_c_when_7);
    _jspx_th_fmt_setBundle_7.setBasename("Support");
    _jspx_th_fmt_setBundle_7.setScope("session");
    _jspx_th_fmt_setBundle_7.doStartTag();
    if (_jspx_th_fmt_setBundle_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_7);
    return false;
  }

  /**
   * Fallback branch, whose body runs only when none of the eight when tests matched, including a
   * null or unset selTab.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != 0) {
      do {
        out.write("\n\t\t");
        if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
          return true;
        out.write("\n\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Sets EnglishToNative as the session default bundle whenever selTab names none of the eight
   * tabs.
   */
  private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_8.setParent((Tag)_jspx_th_c_otherwise_0);
    _jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
    _jspx_th_fmt_setBundle_8.setScope("session");
    _jspx_th_fmt_setBundle_8.doStartTag();
    if (_jspx_th_fmt_setBundle_8.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_8);
    return false;
  }

  /**
   * Writes the console stylesheet and a hidden localized loading message. The empty check is
   * tested first, so a missing isConsole attribute fails the test without a comparison. When
   * compared, the value is coerced to a string, so a Boolean true also equals 'true'.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != 0) {
      do {
        out.write("\n        ");
        out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write("\n\n\n");
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Wraps a hidden div in a Reports bundle, so the message inside resolves against Reports
   * whatever the session default is. A start result of 0 skips the body, 1 writes it straight
   * through, and any other value pushes a BodyContent.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag)_jspx_th_c_if_0);
    _jspx_th_fmt_bundle_0.setBasename("Reports");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != 0) {
      if (_jspx_eval_fmt_bundle_0 != 1) {
        // Rebinds the local writer to the pushed body so the div markup goes into the tag's buffer
        // and not straight to the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\n\t</div>\n");
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
      if (_jspx_eval_fmt_bundle_0 != 1) {
        // Restores the enclosing writer; the push and pop must stay paired or later output would
        // go into the tag's buffer.
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Looks up the scheduler loading text; with the bundle tag as parent, the key is resolved in the
   * Reports bundle.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag)_jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Produces the window title from the Rebranding bundle. When the start result asks for
   * buffering, the pushed body becomes the page context's current writer, so the nested message
   * helper, which calls getOut, writes into it; popBody then restores the previous writer.
   */
  private boolean _jspx_meth_fmt_bundle_1(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent(null);
    _jspx_th_fmt_bundle_1.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != 0) {
      if (_jspx_eval_fmt_bundle_1 != 1) {
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent)_jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
      if (_jspx_eval_fmt_bundle_1 != 1) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Looks up the product title key, resolved against the enclosing Rebranding bundle through its
   * parent.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag)_jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_1.setKey("opstor.rebrand.product.title");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Inserts the Tiles attribute printview_top from the current Tiles context into the
   * printer-friendly view.
   */
  private boolean _jspx_meth_tiles_insert_0(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_0 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_0.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_0.setParent((Tag)_jspx_th_c_if_1);
    _jspx_th_tiles_insert_0.setAttribute("printview_top");
    _jspx_th_tiles_insert_0.doStartTag();
    if (_jspx_th_tiles_insert_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_0);
    return false;
  }

  /**
   * Inserts modern_content for the print view; the full layout inserts the same attribute inside
   * its white box.
   */
  private boolean _jspx_meth_tiles_insert_1(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_1 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_1.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_1.setParent((Tag)_jspx_th_c_if_1);
    _jspx_th_tiles_insert_1.setAttribute("modern_content");
    _jspx_th_tiles_insert_1.doStartTag();
    if (_jspx_th_tiles_insert_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_1);
    return false;
  }

  private boolean _jspx_meth_c_if_2(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_2 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_2.setPageContext(_jspx_page_context);
    _jspx_th_c_if_2.setParent(null);
    _jspx_th_c_if_2.setTest("${PRINTER_FRIENDLY != \"true\"}");
    int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
    if (_jspx_eval_c_if_2 != 0) {
      do {
        out.write("\n\t");
        if (_jspx_meth_tiles_insert_2(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("\n\t<div class=\"containerDiv\">\n\t<div class=\"bodyMain\">\n\t<div class=\"bodyInnr\">\n\t\t<div class=\"bdrLine\">\n\t\t\t<div class=\"innrTitle\">");
        // This message has no enclosing bundle tag, so its key resolves against the default
        // localization context, which is the session-scoped bundle the choose block set unless a
        // narrower scope overrides it.
        if (_jspx_meth_fmt_message_2(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("</div>\n\t\t</div>\n\t\t<div class=\"ridge\"></div>\n\t\t<div class=\"innrWhiteBox\">");
        // The same modern_content attribute the print view uses, so both layouts show the same
        // body.
        if (_jspx_meth_tiles_insert_3(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("</div>\n");

        // The footer sits inside the three container divs, which are closed only after
        // modern_bottom has been written.
        out.write("\t<div class=\"copyright\">");
        if (_jspx_meth_tiles_insert_4(_jspx_th_c_if_2, _jspx_page_context))
          return true;
        out.write("</div>\n\t</div>\n\t</div>\n\t</div>\n");
        int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
        if (evalDoAfterBody != 2)
          break;
      }
      while (true);
    }
    if (_jspx_th_c_if_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_2);
    return false;
  }

  /**
   * Inserts the Tiles attribute modern_top above the container divs of the full layout.
   */
  private boolean _jspx_meth_tiles_insert_2(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_2 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_2.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_2.setParent((Tag)_jspx_th_c_if_2);
    _jspx_th_tiles_insert_2.setAttribute("modern_top");
    _jspx_th_tiles_insert_2.doStartTag();
    if (_jspx_th_tiles_insert_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_2);
    return false;
  }

  /**
   * Looks up the support title key for the innrTitle div, parented to the non-print if tag.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag)_jspx_th_c_if_2);
    _jspx_th_fmt_message_2.setKey("opstor.support.title");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Inserts modern_content into the innrWhiteBox div of the full layout.
   */
  private boolean _jspx_meth_tiles_insert_3(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_3 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_3.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_3.setParent((Tag)_jspx_th_c_if_2);
    _jspx_th_tiles_insert_3.setAttribute("modern_content");
    _jspx_th_tiles_insert_3.doStartTag();
    if (_jspx_th_tiles_insert_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_3);
    return false;
  }

  private boolean _jspx_meth_tiles_insert_4(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    InsertTag _jspx_th_tiles_insert_4 = (InsertTag)this._jspx_tagPool_tiles_insert_attribute.get(InsertTag.class);
    _jspx_th_tiles_insert_4.setPageContext(_jspx_page_context);
    _jspx_th_tiles_insert_4.setParent((Tag)_jspx_th_c_if_2);
    _jspx_th_tiles_insert_4.setAttribute("modern_bottom");
    _jspx_th_tiles_insert_4.doStartTag();
    if (_jspx_th_tiles_insert_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_tiles_insert_attribute.reuse(_jspx_th_tiles_insert_4);
    return false;
  }
}
