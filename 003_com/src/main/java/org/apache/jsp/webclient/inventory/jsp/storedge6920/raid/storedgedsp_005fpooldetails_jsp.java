/*
 * Renders an HTML details page for one storage pool as a two-column label/value table, with the
 * page title and labels localized and the values read from a request-time bean. `_jspService`
 * writes the static markup in document order and calls one private helper per tag at each dynamic
 * spot. Every helper takes a handler from the matching pool, configures it, runs its lifecycle,
 * and returns it to the pool. A helper returns true only when its tag ends the page, and the
 * caller then returns at once. The choose block must run before the label messages, because it
 * stores the session-scoped default bundle those parent-less message tags resolve against.
 */
package org.apache.jsp.webclient.inventory.jsp.storedge6920.raid;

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
 * Serves each request through `_jspService`. It reports two included fragments through
 * `getDependants`, and it holds one tag-handler pool per distinct tag and attribute combination.
 * The pools are created in `_jspInit` and released in `_jspDestroy`, so they live as long as the
 * servlet instance and are shared by every request that instance serves.
 */
public final class storedgedsp_005fpooldetails_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Paths of the two fragments this page includes, filled once by the static block at the end of
   * the class and returned as is by `getDependants`.
   */
  private static Vector _jspx_dependants = new Vector(2);
  /**
   * Each pool hands out handlers for one tag and attribute set; helpers call `get` before use and
   * `reuse` afterwards. These fields stay null until `_jspInit` runs, so any helper called earlier
   * would fail with a NullPointerException.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Serves the eight Struts `bean:write` helpers, which all set the same two attributes, name and
   * property, and so can share handlers.
   */
  private TagHandlerPool _jspx_tagPool_bean_write_property_name;

  /**
   * Returns the shared static vector itself, not a copy, so a caller that changed it would change
   * what every later call sees.
   */
  public List getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Builds all nine pools from the servlet's own configuration. It has to run before the first
   * request, because every helper dereferences its pool without a null check.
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
    this._jspx_tagPool_bean_write_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the nine pools in the order they were created, so pooled handlers are dropped when
   * the servlet is taken out of service; no request should run after this.
   */
  public void _jspDestroy()
  {
    this._jspx_tagPool_c_out_value_default.release();
    this._jspx_tagPool_c_choose.release();
    this._jspx_tagPool_c_when_test.release();
    this._jspx_tagPool_fmt_setBundle_scope_basename.release();
    this._jspx_tagPool_c_otherwise.release();
    this._jspx_tagPool_c_if_test.release();
    this._jspx_tagPool_fmt_bundle_basename.release();
    this._jspx_tagPool_fmt_message_key.release();
    this._jspx_tagPool_bean_write_property_name.release();
  }

  /**
   * Writes the page top to bottom: the head links, the skin stylesheet, the bundle choice and the
   * optional console block, then the title row and eight label/value rows. If any helper reports
   * that the page should be skipped, the method returns without writing the rest, and the finally
   * block still releases the page context.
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
      response.setContentType("text/html");
      // Asks for a page context with no error page, a session (created if missing), an 8192-byte
      // output buffer and auto-flush on, so more than 8192 buffered bytes are flushed rather than
      // raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static head markup; this has to come before the stylesheet link that the skin helper
      // completes, because that helper writes only the bare skin name inside the open href.
      out.write("<!--$Id$-->\n");
      out.write("<!-- start of StorEdge 6920 Pool details page -->\n\n\n\n");
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n");
      out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n");
      out.write("<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      // Fills in the skin file name between "css/" and ".css". For example, a selectedskin of
      // "blue" yields /webclient/common/css/blue.css.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Picks the session's default message bundle from the selected tab before any label message
      // on this page is written.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write(10);
      // Adds the console stylesheet and a hidden localized loading text only for console sessions.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write(10);
      out.write(10);

      out.write("\n\n<table border=\"0\" cellspacing=\"0\" width=\"100%\" class=\"steel_border\">\n  <tr class=\"tableheader1\"> \n    <td width=\"6%\"><img src=\"/webclient/common/images/TapeLibraryAgent_icon.png\"></td>\n    <td width=\"82%\">");
      // Page title in the header row, looked up in the default bundle set by the choose block
      // above.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      // Each following row writes a localized label, a colon cell and a bean value, with row
      // classes alternating even/odd; adding a row means keeping that alternation and adding a
      // message helper and a write helper in the same order.
      out.write("</td>\n  </tr>\n  <tr> \n    <td colspan=\"4\">\n    <form action=\"/storedgedsp_pooldetails.do\">\n    <table width=\"100%\" border=\"0\" class=\"table\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr class=\"even\">  \n\t\t<td width=\"30%\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
      if (_jspx_meth_bean_write_0(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td width=\"30%\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</td>\n          <td width=\"2%\">:</td>\n          <td>");
      if (_jspx_meth_bean_write_1(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n         <tr class=\"even\"> \n\t\t <td>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_2(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td >");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_3(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td >");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_4(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td >");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_5(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"even\"> \n\t\t<td>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_6(_jspx_page_context))
        return;
      out.write("</td>\n        </tr>\n        <tr class=\"odd\"> \n\t\t<td>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</td>\n          <td>:</td>\n          <td>");
      if (_jspx_meth_bean_write_7(_jspx_page_context))
        return;
      // Closes the inner table, the form and the outer table; reaching this line means no helper
      // asked to skip the page.
      out.write("</td>\n        </tr>\n        </table>\n      </form>\n      </td>\n  </tr>\n</table>\n<!-- end of StorEdge 6120 Pool details page -->\n");
    }
    catch (Throwable t)
    {
      // A SkipPageException is swallowed silently, because it only means a tag chose to stop the
      // page; any other error goes to the error handling below.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Discards buffered but unflushed output so a partial table is not mixed with the error
        // output; output already flushed past the 8192-byte buffer cannot be taken back.
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        // Hands the error to the page context, which forwards or rethrows it according to the
        // container's error configuration.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and error alike, so the page context obtained at the top is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes selectedskin, looked up in page, request, session and application scope in that order.
   * If that value is null, it writes the defaultSkin context init parameter instead. Because
   * `c:out` escapes XML characters by default, a skin value with quotes cannot break out of the
   * href attribute.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context) throws Throwable
  {
    // The writer is fetched but unused here; the out tag writes through the page context itself.
    _jspx_page_context.getOut();

    OutTag _jspx_th_c_out_0 = (OutTag)this._jspx_tagPool_c_out_value_default.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);

    _jspx_th_c_out_0.setValue("${selectedskin}");

    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    _jspx_th_c_out_0.doStartTag();
    // 5 is `Tag.SKIP_PAGE`. On that path the handler is not handed back to the pool, and true
    // makes `_jspService` stop writing.
    if (_jspx_th_c_out_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Runs the eight when branches and the otherwise branch in order inside one choose tag. Each
   * branch registers with this parent, so only the first branch whose test holds (or otherwise, if
   * none holds) runs its body. For example, a selTab of "Fault" sets the Fault bundle, while a
   * missing selTab falls through to EnglishToNative.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    ChooseTag _jspx_th_c_choose_0 = (ChooseTag)this._jspx_tagPool_c_choose.get(ChooseTag.class);

    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // 0 is `SKIP_BODY`; if the choose tag declined its body, no branch is even called.
    if (_jspx_eval_c_choose_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        // Every branch helper is called even after one has matched; it is the parent choose tag
        // that makes later tests evaluate as false.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_choose_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * First branch: matches when the selTab attribute from any scope equals "Overview". The EL
   * string comparison is exact, so "overview" in lower case would not match here.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_0 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        // Runs only while this branch's body is being evaluated, that is, only when this branch
        // won the choose.
        if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Sets the default localization context to the "Home" bundle in session scope. Every later
   * `fmt:message` without an enclosing bundle uses it, including those on other pages in the same
   * session until something else replaces it.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag)this._jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);

    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag)_jspx_th_c_when_0);
    _jspx_th_fmt_setBundle_0.setBasename("Home");

    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Second branch, for selTab "Inventory". Apart from the leading whitespace, its body is the same
   * shape as the other branches.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_1 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != 0) {
      int evalDoAfterBody;
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Makes "Inventory" the session's default bundle, replacing whatever an earlier request in the
   * same session stored.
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
   * Third branch, taken when selTab is exactly "Fault".
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_2 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Makes "Fault" the session's default bundle for the page labels below and for later requests.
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
   * Fourth branch. Its test compares against the lower-case value "maps", unlike the capitalized
   * values in most other branches, so the caller must supply exactly that case.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_3 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Sets the "Maps" bundle as the session default. The basename casing differs from the tested
   * selTab value, and only the basename is used for the lookup.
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
   * Fifth branch, taken when selTab equals "Reports".
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_4 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Makes "Reports" the session's default bundle. That is the same basename the console block
   * later wraps explicitly around its loading message.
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
   * Sixth branch, matched by the lower-case value "rtgraphs".
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_5 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  /**
   * Sets the session default bundle to basename "RTGraphs".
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
   * Seventh branch, taken when selTab equals "Admin".
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_6 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
    return false;
  }

  /**
   * Makes "Admin" the session's default bundle.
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
   * Eighth and last when branch, taken when selTab equals "Support".
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    WhenTag _jspx_th_c_when_7 = (WhenTag)this._jspx_tagPool_c_when_test.get(WhenTag.class);

    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag)_jspx_th_c_choose_0);

    _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_when_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
    return false;
  }

  /**
   * Makes "Support" the session's default bundle.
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
   * Fallback branch; its body runs only when none of the eight when tests held, including when
   * selTab is absent or empty.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag)this._jspx_tagPool_c_otherwise.get(OtherwiseTag.class);

    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag)_jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write(10);
        out.write(9);
        out.write(9);
        if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(9);
        evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Stores "EnglishToNative" as the session default bundle when no tab matched, so the labels
   * still resolve against some bundle.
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
   * Emits the console block only when the session attribute isConsole is present and equal to the
   * string "true". Absent, empty or "false" values all skip the body, and then nothing is written
   * here.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_c_if_0 = (IfTag)this._jspx_tagPool_c_if_test.get(IfTag.class);

    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);

    // The empty check is evaluated first; together the two conditions mean both null and empty
    // values give false.
    _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != 0) {
      int evalDoAfterBody;
      do {
        out.write("\n        ");
        out.write("\n\n\n\n\n");
        out.write("<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");

        // Nests a Reports bundle tag so the loading text resolves against that bundle whatever
        // default the choose block set.
        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0, _jspx_page_context)) {
          return true;
        }
        out.write(10);
        out.write(10);
        out.write(10);
        evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
    }
    if (_jspx_th_c_if_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Wraps its body in the "Reports" bundle, so the nested message resolves against it instead of
   * the session default. The body is written into a pushed body buffer unless the tag asks for
   * direct inclusion.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
    throws Throwable
  {
    // Declared as Object because it may be swapped for the pushed body content below, which is
    // then cast back to a writer for each write.
    Object out = _jspx_page_context.getOut();

    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag)this._jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);

    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag)_jspx_th_c_if_0);

    _jspx_th_fmt_bundle_0.setBasename("Reports");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != 0) {
      // the body is buffered unless the tag asked for direct output
      if (_jspx_eval_fmt_bundle_0 != 1) {
        // Replaces the page context's current writer, so the nested message helper, which writes
        // through the page context, lands in the body buffer as well.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent)out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        ((JspWriter)out).write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        ((JspWriter)out).write("\n\t</div>\n");
        // 2 would mean `EVAL_BODY_AGAIN`; otherwise the loop runs once.
        evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
      }
      while (evalDoAfterBody == 2);
      // Restores the enclosing writer; only done when a body was pushed, so the writer stack stays
      // balanced.
      if (_jspx_eval_fmt_bundle_0 != 1) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Writes the localized loading text. It finds its bundle through its parent, the enclosing
   * Reports bundle tag, not through the session default.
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
   * Title text. With no parent bundle, it resolves against the session default bundle chosen
   * earlier in the request. A key missing from that bundle is written in the "???key???" form
   * instead of failing.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.raid.storagepooldetails");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Label for the first row, the pool's element name, resolved against the session default bundle.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.smi.raid.storagepool.poolname");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Writes property ELEMENTNAME of the StorEdgeDSPPoolInfoBean attribute, searching all scopes.
   * With the Struts defaults it HTML-escapes the value, and it throws if no bean with that name
   * exists. That exception reaches the catch in `_jspService`, which discards the partly written
   * table.
   */
  private boolean _jspx_meth_bean_write_0(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_0 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_0.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_0.setParent(null);

    _jspx_th_bean_write_0.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_0.setProperty("ELEMENTNAME");

    _jspx_th_bean_write_0.doStartTag();
    if (_jspx_th_bean_write_0.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_0);
    return false;
  }

  /**
   * Label for the second row, the pool id.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.smi.raid.storagepool.poolid");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes the POOLID property of the same bean. Like every value row, it relies on that bean
   * being present for the rest of the page to render.
   */
  private boolean _jspx_meth_bean_write_1(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_1 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_1.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_1.setParent(null);

    _jspx_th_bean_write_1.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_1.setProperty("POOLID");

    _jspx_th_bean_write_1.doStartTag();
    if (_jspx_th_bean_write_1.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_1);
    return false;
  }

  /**
   * Label for the third row, an instance id key shared with other inventory pages rather than a
   * pool-specific one.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.instanceid");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Writes the INSTANCE_ID property of the pool bean, escaped for HTML.
   */
  private boolean _jspx_meth_bean_write_2(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_2 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_2.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_2.setParent(null);

    _jspx_th_bean_write_2.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_2.setProperty("INSTANCE_ID");

    _jspx_th_bean_write_2.doStartTag();
    if (_jspx_th_bean_write_2.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_2);
    return false;
  }

  /**
   * Label for the fourth row, total capacity.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("opstor.inventory.totalcapacity");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Writes TOT_CAPACITY as the bean returns it; no unit conversion or number formatting happens on
   * this page.
   */
  private boolean _jspx_meth_bean_write_3(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_3 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_3.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_3.setParent(null);

    _jspx_th_bean_write_3.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_3.setProperty("TOT_CAPACITY");

    _jspx_th_bean_write_3.doStartTag();
    if (_jspx_th_bean_write_3.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_3);
    return false;
  }

  /**
   * Label for the fifth row, used capacity.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_6.setParent(null);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.usedcapacity");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Writes USED_CAPACITY unformatted. Nothing here checks it against the total or free values.
   */
  private boolean _jspx_meth_bean_write_4(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_4 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_4.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_4.setParent(null);

    _jspx_th_bean_write_4.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_4.setProperty("USED_CAPACITY");

    _jspx_th_bean_write_4.doStartTag();
    if (_jspx_th_bean_write_4.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_4);
    return false;
  }

  /**
   * Label for the sixth row, free capacity.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_7.setParent(null);
    _jspx_th_fmt_message_7.setKey("opstor.inventory.freecapacity");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Writes FREE_CAPACITY as returned by the bean.
   */
  private boolean _jspx_meth_bean_write_5(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_5 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_5.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_5.setParent(null);

    _jspx_th_bean_write_5.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_5.setProperty("FREE_CAPACITY");

    _jspx_th_bean_write_5.doStartTag();
    if (_jspx_th_bean_write_5.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_5);
    return false;
  }

  /**
   * Label for the seventh row, a generic description key.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_8.setParent(null);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.description");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Writes DESCRIPTION. Escaping keeps markup characters in a description from being interpreted
   * by the browser.
   */
  private boolean _jspx_meth_bean_write_6(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_6 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_6.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_6.setParent(null);

    _jspx_th_bean_write_6.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_6.setProperty("DESCRIPTION");

    _jspx_th_bean_write_6.doStartTag();
    if (_jspx_th_bean_write_6.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_6);
    return false;
  }

  /**
   * Label for the last row, the primordial flag.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag)this._jspx_tagPool_fmt_message_key.get(MessageTag.class);

    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);

    _jspx_th_fmt_message_9.setParent(null);
    _jspx_th_fmt_message_9.setKey("opstor.inventory.smi.raid.storagepool.primordial");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Writes PRIMORDIAL, the last value row. When this returns false, `_jspService` closes the
   * tables and the form.
   */
  private boolean _jspx_meth_bean_write_7(PageContext _jspx_page_context)
    throws Throwable
  {
    _jspx_page_context.getOut();

    WriteTag _jspx_th_bean_write_7 = (WriteTag)this._jspx_tagPool_bean_write_property_name.get(WriteTag.class);

    _jspx_th_bean_write_7.setPageContext(_jspx_page_context);

    _jspx_th_bean_write_7.setParent(null);

    _jspx_th_bean_write_7.setName("StorEdgeDSPPoolInfoBean");

    _jspx_th_bean_write_7.setProperty("PRIMORDIAL");

    _jspx_th_bean_write_7.doStartTag();
    if (_jspx_th_bean_write_7.doEndTag() == 5) {
      return true;
    }
    this._jspx_tagPool_bean_write_property_name.reuse(_jspx_th_bean_write_7);
    return false;
  }

  /**
   * Runs once when the class loads, before `getDependants` can be called, so the vector always
   * holds both fragment paths.
   */
  static
  {
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");

    _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }
}
