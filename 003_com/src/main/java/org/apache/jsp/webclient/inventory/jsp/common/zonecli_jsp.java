/*
 * Renders a login form named ZoneCliFormBean that posts to the actionurl value. The form has
 * fields for username, password, login prompt, password prompt and command prompt, optional status
 * and error rows, and two submit buttons plus a reset button. _jspService writes the markup in
 * document order and hands each JSTL or Struts tag to a private helper; the helper borrows a
 * handler from a pool built in _jspInit, runs it and hands it back. A helper returns true only
 * when a tag asks to skip the rest of the page, and every caller passes that up. A c:choose on
 * selTab first stores a session bundle, which later unbundled messages use.
 */
package org.apache.jsp.webclient.inventory.jsp.common;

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
import org.apache.struts.taglib.html.PasswordTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.BundleTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * HttpJspBase routes servlet init, service and destroy to _jspInit, _jspService and _jspDestroy.
 * The pool fields below therefore belong to one servlet instance and live from init until destroy,
 * shared by every request that instance serves.
 */
public final class zonecli_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Holds the context-relative paths of the two fragments included into this page. The static
   * block fills it once when the class loads, and getDependants hands out this same Vector, so a
   * change made through one caller is seen by every later caller.
   */
  private static Vector _jspx_dependants = new Vector(2);
  /**
   * Keeps one pool per tag and attribute combination. Every helper that draws from a given pool
   * sets exactly the same attributes, so a reused handler never keeps a value left over from a
   * differently configured use. This pool serves only the skin c:out, the one c:out that sets both
   * value and default.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * Shared by all fifteen c:when helpers. Their test strings differ, but each sets only test, so
   * any handler from this pool can serve any branch.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * Shared by the nine fmt:setBundle helpers in the selTab choice. Each sets basename and scope,
   * and scope is always session.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  /**
   * Serves the two c:if tags: the console check in the head and the login message row in the form
   * body.
   */
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Serves the eight fmt:bundle helpers. Their basenames are Inventory, Reports and Rebranding,
   * and each sets only basename.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * The busiest pool: all twenty-four fmt:message helpers draw from it, and each sets only key.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * Serves the c:out tags that set only value: the form action and the login message. They are
   * kept apart from the skin c:out so that a handler from here never carries a default.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;
  private TagHandlerPool _jspx_tagPool_fmt_param;
  /**
   * Serves the four Struts text fields. Each is bound to ZoneCliFormBean and sets property, name,
   * styleClass text and a 200px width.
   */
  private TagHandlerPool _jspx_tagPool_html_text_styleClass_style_property_name;
  /**
   * Serves the single Struts password field. It sets the same four attributes as the text fields,
   * but its handler class differs, so it needs its own pool.
   */
  private TagHandlerPool _jspx_tagPool_html_password_styleClass_style_property_name;

  static {
    // Runs once at class load, before any request, so getDependants always sees both entries.
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Returns the shared static Vector itself, not a copy. The JSP container reads it to learn which
   * included fragments this page depends on.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds every pool from this servlet's config. It must run before the first _jspService call:
   * each helper dereferences its pool field, and a field still null here would throw a
   * NullPointerException on first use.
   */
  public void _jspInit() {
    _jspx_tagPool_c_out_value_default = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_scope_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_param = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_text_styleClass_style_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_html_password_styleClass_style_property_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool, which in turn releases the handlers it holds. The fields still point at
   * the released pools afterwards, so no request may reach _jspService after this has run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_out_value_default.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_fmt_setBundle_scope_basename.release();
    _jspx_tagPool_c_otherwise.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_out_value.release();
    _jspx_tagPool_fmt_param.release();
    _jspx_tagPool_html_text_styleClass_style_property_name.release();
    _jspx_tagPool_html_password_styleClass_style_property_name.release();
  }

  /**
   * Builds the page context and writes the head, the skin and console styles, the validation
   * script and the form, strictly in document order. At the first helper that returns true it
   * stops writing and returns. Output goes through the page context's buffered writer, so the
   * catch block can discard whatever has not yet been flushed.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // These locals are declared before the try so that the catch and finally blocks can read them
    // even when setup fails part way; each stays null until its step succeeds.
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
      // Only the type is given here, with no charset; the meta element written later declares
      // iso-8859-1 to the browser.
      response.setContentType("text/html");
      // The arguments are: no error page URL; a session is needed, so one is obtained for the
      // request; an 8192-character buffer; and auto flush on. With auto flush, output beyond the
      // buffer is sent as the buffer fills, and only the unsent remainder can be cleared later.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // A second reference to the context, used by the catch and finally blocks. Every helper
      // receives this same context and reads the current writer from it.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // The top-level page writer. Helpers that push a body buffer change what getOut returns, but
      // on the normal path they pop it before returning, so this reference stays correct for
      // top-level markup.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!-- $Id$ -->\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n");
      out.write("<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n");
      out.write("<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n");
      out.write("<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n");
      out.write("<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n");
      out.write("<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // The stylesheet name is written by c:out: the selectedskin value, or the defaultSkin
      // context init parameter when selectedskin evaluates to null. For selectedskin = blue the
      // link becomes /webclient/common/css/blue.css.
      out.write("<link href=\"/webclient/common/css/");
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // This must run before the first unbundled fmt:message below. It stores the chosen bundle in
      // session scope, and the title and alert messages have no enclosing fmt:bundle, so they are
      // looked up through that session setting.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write('\n');
      // Adds console-only styling and a localized loading text when the session attribute
      // isConsole holds true.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<html>\n");
      out.write("<head>\n");
      out.write("<title>");
      // Writes the title text for its key, taken from the bundle stored by the choose above. For
      // selTab = Inventory it comes from the Inventory bundle; for an unmatched or missing selTab
      // it comes from EnglishToNative.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</title>\n");
      out.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n");
      out.write("<script language=\"javascript\" src=\"/webclient/common/js/commonutils.js\" type='text/javascript'></script>\n");
      out.write("<script language=\"javascript\" type='text/javascript'>\n");
      out.write("\n");
      // The client-side check run on submit. It stops at the first empty field, alerts a localized
      // message, focuses that field and returns false, which cancels the submission. The field
      // names it reads match the property names given to the Struts tags in the form body.
      out.write("function zoneValidate()\n");
      out.write("{\n");
      out.write("\tif(document.ZoneCliFormBean.username.value==\"\")\n");
      out.write("\t{\n");
      // The localized text is written verbatim between the quotes of the alert call.
      out.write("\t\talert(\"");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("\");\n");
      out.write("\t\tdocument.ZoneCliFormBean.username.focus();\n");
      out.write("\t\treturn false;\n");
      out.write("\t}\n");
      // The password field is checked only after the username field is non-empty, so an empty form
      // alerts about the username alone.
      out.write("\tif(document.ZoneCliFormBean.password.value==\"\")\n");
      out.write("\t{\n");
      out.write("\t\talert(\"");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("\");\n");
      out.write("\t\tdocument.ZoneCliFormBean.password.focus();\n");
      out.write("\t\treturn false;\n");
      out.write("\t}\n");
      out.write("\treturn true;\n");
      out.write("}\n");
      out.write("</script>\n");
      out.write("</head>\n");
      // zoneValidate reaches the fields through document.ZoneCliFormBean, so this form name and
      // the script must change together.
      out.write("<form method=\"post\" name=\"ZoneCliFormBean\" action=\"");
      // Writes the action URL from the actionurl value through c:out, which escapes markup
      // characters before they land inside the attribute.
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write("\" onSubmit='return zoneValidate();'>\n");
      // Writes the whole form body inside an Inventory fmt:bundle, so its messages resolve against
      // Inventory whatever bundle selTab chose for the title.
      if (_jspx_meth_fmt_bundle_1(_jspx_page_context))
        return;
      out.write("\n");
      out.write("</form>\n");
      out.write("</html>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page deliberately, so it is not treated as an
      // error: no output is cleared and no error handling runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Drops buffered but unsent output so that a half-written page is not mixed into the error
        // response; a zero-size buffer has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the failure to the page context. No error page URL was given when the context was
        // created, so the container's own handling decides the response. When the failure came
        // before the context existed, nothing further is done with it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including the early returns taken
      // when a helper reports a skipped page.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Follows the pattern shared by every helper in this class. It takes a handler from the pool for
   * this attribute set, gives it the page context and its parent tag (null at top level), sets its
   * attributes, and runs doStartTag and doEndTag. It returns true if doEndTag asked to skip the
   * page. The handler goes back to the pool only on the normal path, so a skipped page leaves it
   * out of the pool.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    // Both strings are EL expressions that the handler evaluates at run time, not literal text
    // written to the page.
    _jspx_th_c_out_0.setValue("${selectedskin}");
    _jspx_th_c_out_0.setDefault("${initParam.defaultSkin}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value_default.reuse(_jspx_th_c_out_0);
    return false;
  }

  /**
   * Writes the c:choose body; the children then decide among themselves, so at most one c:when or
   * the c:otherwise renders its body. The loop repeats only when doAfterBody asks for another pass
   * with EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // SKIP_BODY means nothing inside the choose is written. Any other result writes the body
    // straight to the current writer, with no buffer pushed.
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t");
        // Each child gets this choose as its parent, which is how it finds the choose that records
        // whether an earlier branch already matched. A true result ends the whole page, so the
        // remaining branches are not visited.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
        // Its body runs only if none of the eight c:when tests above matched.
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\n");
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Handles the branch for selTab equal to Overview; on a match its body stores the Home bundle in
   * session scope. Like every c:when helper here, it relies on a ChooseTag parent, passed in as
   * the first argument.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    // The comparison is an exact string match in EL: Overview matches, overview in lower case does
    // not, and a missing selTab compares as null and matches no branch.
    _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t");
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

  /**
   * Stores the Home bundle as the session default for messages that have no enclosing fmt:bundle.
   * Because the scope is session, the setting persists into later requests in the same session
   * until another setBundle replaces it.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_setBundle_0.setBasename("Home");
    // Session scope is needed rather than page scope because the title and alert messages are
    // looked up through this setting after the choose has finished. The same applies to every
    // setBundle in this choice.
    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Handles the branch for selTab = Inventory, storing the Inventory bundle. Its shape matches the
   * Overview branch: one setBundle child and no other output beyond whitespace.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      do {
        out.write("  \n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
    // Inventory is also the basename used by the form body, so for this tab the title and the form
    // heading resolve in the same bundle.
    _jspx_th_fmt_setBundle_1.setBasename("Inventory");
    _jspx_th_fmt_setBundle_1.setScope("session");
    _jspx_th_fmt_setBundle_1.doStartTag();
    if (_jspx_th_fmt_setBundle_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_1);
    return false;
  }

  /**
   * Handles the branch for selTab = Fault; on a match its body stores the Fault bundle for the
   * session.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_2 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_2.setParent((Tag) _jspx_th_c_when_2);
    _jspx_th_fmt_setBundle_2.setBasename("Fault");
    _jspx_th_fmt_setBundle_2.setScope("session");
    _jspx_th_fmt_setBundle_2.doStartTag();
    if (_jspx_th_fmt_setBundle_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_2);
    return false;
  }

  /**
   * Handles the branch for selTab = maps, written in lower case, unlike Overview or Fault. The
   * match is exact, so Maps with a capital M falls through to the otherwise branch.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
    // The bundle basename is capitalized even though the selTab value that selects it is lower
    // case.
    _jspx_th_fmt_setBundle_3.setBasename("Maps");
    _jspx_th_fmt_setBundle_3.setScope("session");
    _jspx_th_fmt_setBundle_3.doStartTag();
    if (_jspx_th_fmt_setBundle_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_3);
    return false;
  }

  /**
   * Handles the branch for selTab = Reports; on a match its body stores the Reports bundle as the
   * session default.
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_4 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_4.setParent((Tag) _jspx_th_c_when_4);
    _jspx_th_fmt_setBundle_4.setBasename("Reports");
    _jspx_th_fmt_setBundle_4.setScope("session");
    _jspx_th_fmt_setBundle_4.doStartTag();
    if (_jspx_th_fmt_setBundle_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_4);
    return false;
  }

  /**
   * Handles the branch for selTab = rtgraphs, again lower case; on a match its body selects the
   * RTGraphs bundle.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_5 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_5.setParent((Tag) _jspx_th_c_when_5);
    _jspx_th_fmt_setBundle_5.setBasename("RTGraphs");
    _jspx_th_fmt_setBundle_5.setScope("session");
    _jspx_th_fmt_setBundle_5.doStartTag();
    if (_jspx_th_fmt_setBundle_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_5);
    return false;
  }

  /**
   * Handles the branch for selTab = Admin; on a match its body stores the Admin bundle in session
   * scope.
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_6 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_6 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_6.setParent((Tag) _jspx_th_c_when_6);
    _jspx_th_fmt_setBundle_6.setBasename("Admin");
    _jspx_th_fmt_setBundle_6.setScope("session");
    _jspx_th_fmt_setBundle_6.doStartTag();
    if (_jspx_th_fmt_setBundle_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_6);
    return false;
  }

  /**
   * Handles the last named branch, selTab = Support. A value matching none of the eight names, or
   * no selTab at all, reaches the otherwise below.
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_7 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_7 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_7.setParent((Tag) _jspx_th_c_when_7);
    _jspx_th_fmt_setBundle_7.setBasename("Support");
    _jspx_th_fmt_setBundle_7.setScope("session");
    _jspx_th_fmt_setBundle_7.doStartTag();
    if (_jspx_th_fmt_setBundle_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_7);
    return false;
  }

  /**
   * The fallback for a selTab that matched none of the eight names, including when it is absent.
   * Its body stores the EnglishToNative bundle as the session default.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context))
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

  private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_8 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_8.setParent((Tag) _jspx_th_c_otherwise_0);
    _jspx_th_fmt_setBundle_8.setBasename("EnglishToNative");
    _jspx_th_fmt_setBundle_8.setScope("session");
    _jspx_th_fmt_setBundle_8.doStartTag();
    if (_jspx_th_fmt_setBundle_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_8);
    return false;
  }

  /**
   * The body renders only when isConsole in session scope is non-empty and equal to 'true'. The
   * empty check rejects an absent or empty attribute before the equality is tested.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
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
        // This extra stylesheet is linked only in the console case, after the skin stylesheet
        // written earlier, so its rules follow the skin's in document order.
        out.write("<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        if (_jspx_meth_fmt_bundle_0(_jspx_th_c_if_0, _jspx_page_context))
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

  /**
   * Wraps the loading message in the Reports bundle. If doStartTag asks for a buffered body,
   * output is redirected into a BodyContent until popBody, and the bundle handler writes that
   * content out during doEndTag. With EVAL_BODY_INCLUDE the body goes straight to the page
   * instead.
   */
  private boolean _jspx_meth_fmt_bundle_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent((Tag) _jspx_th_c_if_0);
    _jspx_th_fmt_bundle_0.setBasename("Reports");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // Nested helpers read the writer from the page context again, so after this push their
        // output lands in the buffer rather than on the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      do {
        out.write("\n");
        // The div's id repeats the message key, and its text is the localized value written by the
        // nested message.
        out.write("\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n");
        out.write("\t\t");
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t</div>\n");
        int evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // Restores the previous writer. It must pair with the push above, or later page output
        // would keep going into this tag's buffer.
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Looks up the loading key in the Reports bundle, which the message finds by walking its parent
   * chain to bundle_0.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Has a null parent and therefore no enclosing bundle, so the key is looked up through the
   * session bundle stored by the selTab choice. If the key is missing there, JSTL writes the key
   * wrapped in question marks instead.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("opstor.inventory.switch.zonecli.title");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Supplies the text of the empty-username alert. Like the title, it resolves through the session
   * bundle chosen by selTab, not through Inventory.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("opstor.inventory.switch.zonecli.login.nousername");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * Supplies the text of the empty-password alert, resolved the same way as the username alert.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("opstor.inventory.switch.zonecli.login.nopassword");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent(null);
    // The actionurl value is read through EL from whatever scope holds it; the helper adds nothing
    // to the URL.
    _jspx_th_c_out_1.setValue("${actionurl}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Renders the body table inside the Inventory bundle. In order, it writes the optional login
   * message, the error row picked from errormsg, the heading, the credential and prompt fields,
   * the test, fetch and reset buttons, and finally the note row. Each child's parent chain leads
   * back to this bundle, so any message without a nearer bundle resolves in Inventory.
   */
  private boolean _jspx_meth_fmt_bundle_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent(null);
    _jspx_th_fmt_bundle_1.setBasename("Inventory");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        // From here the body is buffered; the bundle handler writes it to the page writer during
        // doEndTag, after popBody has restored that writer.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      do {
        out.write("\n");
        out.write("  <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"table\" align=\"center\" width=\"90%\">\n");
        out.write("    <tbody>\n");
        out.write("           <tr><td height=\"20\"></td></tr>\n");
        out.write("\t       ");
        // The status row appears only when loginmsg is not null.
        if (_jspx_meth_c_if_1(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\t\t\t\n");
        out.write("\n");
        out.write("\t       ");
        // Writes the error row through a nested Inventory bundle, whose own buffered output is
        // written out in place when it ends.
        if (_jspx_meth_fmt_bundle_2(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t<tr> \t\n");
        out.write("        <td class=\"pagecontent\"><table width=\"100%\" border=\"0\" cellpadding=\"5\" cellspacing=\"0\" class=\"steel_border\">\n");
        out.write("              <tbody>\n");
        out.write("              <tr> \n");
        out.write("                <td colspan=\"4\" class=\"tableheader1\">");
        if (_jspx_meth_fmt_message_12(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("              </tr>\n");
        out.write("\t      <tr> \n");
        out.write("                <td>");
        if (_jspx_meth_fmt_message_13(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        // The red asterisk marks the field as required, matching the empty check in zoneValidate.
        // The prompt fields below carry no asterisk, and the script does not check them.
        out.write("<font color=\"red\">&nbsp;<b>*</b></font></td>\n");
        out.write("          \t<td>");
        if (_jspx_meth_html_text_0(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("              </tr>\n");
        out.write("              <tr> \n");
        out.write("                <td>");
        if (_jspx_meth_fmt_message_14(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("<font color=\"red\">&nbsp;<b>*</b></font></td>\n");
        out.write("          \t<td>");
        if (_jspx_meth_html_password_0(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("              </tr>\n");
        out.write("              <tr>\n");
        out.write("                <td height=\"25\">");
        if (_jspx_meth_fmt_message_15(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("          \t<td>");
        if (_jspx_meth_html_text_1(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("              </tr>\n");
        out.write("\t      <tr>\n");
        out.write("                <td height=\"25\">");
        if (_jspx_meth_fmt_message_16(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("          \t<td>");
        if (_jspx_meth_html_text_2(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t</td>\n");
        out.write("              </tr>\t\n");
        out.write("\t      <tr> \n");
        out.write("                <td height=\"25\">");
        if (_jspx_meth_fmt_message_17(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("          \t<td>");
        if (_jspx_meth_html_text_3(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("              </tr>\t      \t\n");
        out.write("              <tr> \n");
        out.write("                <td height=\"20\"></td>\n");
        out.write("                <td>\n");
        out.write("\t\t");
        // Writes the test button: disabled when logintest is 'disable', otherwise a submit button.
        if (_jspx_meth_c_choose_3(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\n");
        out.write("\t\t");
        // Writes the fetch button, following the same rule with fetchinfo in place of logintest.
        if (_jspx_meth_c_choose_4(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n");
        // A reset input restores each field to the value the page was rendered with, which is the
        // value pre-filled from the bean, not necessarily an empty field.
        out.write("\t\t<input name=\"reset\" type=\"reset\" class=\"button\" value=\"");
        if (_jspx_meth_fmt_message_22(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\">\n");
        out.write("\t\t</td>\n");
        out.write("              </tr>\n");
        out.write("            </tbody>\n");
        out.write("          </table></td>\n");
        out.write("      </tr>\n");
        out.write("\t  <tr><td height=\"20\"></td></tr>\n");
        out.write("\n");
        out.write("\t<tr><td colspan=\"2\">\n");
        out.write("\t<table width=\"100%\" class=\"table\" cellpadding=\"10\">\n");
        out.write("\t");
        // Writes the note row below the form table, again inside an Inventory bundle.
        if (_jspx_meth_fmt_bundle_7(_jspx_th_fmt_bundle_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t</table>\n");
        out.write("\t</td></tr>\t\n");
        out.write("      </tbody>\n");
        out.write("  </table>\n");
        out.write("  ");
        int evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_1);
    return false;
  }

  /**
   * Shows loginmsg in a message box with an icon chosen by msgicon. An empty string passes the
   * null test, so an empty loginmsg still produces the row, with an empty text cell.
   */
  private boolean _jspx_meth_c_if_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_c_if_1.setTest("${loginmsg != null}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t       <tr>\n");
        out.write("\t\t      <td colspan=\"3\" class=\"messageBox\">\n");
        out.write("\t\t      <table width=\"100%\" class=\"table\" border=\"0\"><tr>\n");
        out.write("\t\t      <td width=\"4%\">\n");
        out.write("\t\t\t");
        // The icon cell is written before the message text so the icon sits in the narrow 4%
        // column.
        if (_jspx_meth_c_choose_1(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      <td width=\"96%\">");
        if (_jspx_meth_c_out_2(_jspx_th_c_if_1, _jspx_page_context))
          return true;
        out.write("</td>\n");
        out.write("\t\t      </tr></table>\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr>\n");
        out.write("\t       <tr><td colspan=\"2\" height=\"10\"></td></tr>\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Picks the icon for the login message: success when msgicon says true, error in every other
   * case.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_c_if_1);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t");
        if (_jspx_meth_c_when_8(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t");
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  private boolean _jspx_meth_c_when_8(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_8 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_8.setPageContext(_jspx_page_context);
    _jspx_th_c_when_8.setParent((Tag) _jspx_th_c_choose_1);
    // Only a msgicon equal to 'true' under EL comparison selects the success icon; an absent
    // msgicon, false or any other value falls to the error icon.
    _jspx_th_c_when_8.setTest("${msgicon != null && msgicon == 'true'}");
    int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
    if (_jspx_eval_c_when_8 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t\t<img src=\"/webclient/common/images/success.gif\">\n");
        out.write("\t\t\t");
        int evalDoAfterBody = _jspx_th_c_when_8.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_8);
    return false;
  }

  /**
   * Writes the error icon whenever the success test failed, including when msgicon is missing.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t\t\t<img src=\"/webclient/common/images/error.gif\">\n");
        out.write("\t\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Writes loginmsg through c:out, so markup inside the message is escaped and shown as text.
   */
  private boolean _jspx_meth_c_out_2(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_2.setPageContext(_jspx_page_context);
    _jspx_th_c_out_2.setParent((Tag) _jspx_th_c_if_1);
    _jspx_th_c_out_2.setValue("${loginmsg}");
    _jspx_th_c_out_2.doStartTag();
    if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_2);
    return false;
  }

  /**
   * Wraps the error choice in its own Inventory bundle, so the error messages resolve in Inventory
   * through their parent chain.
   */
  private boolean _jspx_meth_fmt_bundle_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_2.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_bundle_2.setBasename("Inventory");
    int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
    if (_jspx_eval_fmt_bundle_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_2.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_2.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t       ");
        if (_jspx_meth_c_choose_2(_jspx_th_fmt_bundle_2, _jspx_page_context))
          return true;
        out.write("\t\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_2);
    return false;
  }

  /**
   * Maps four error codes to four rows. There is no otherwise, so a null errormsg, or any value
   * other than SYNTAX_MISMATCH, UNKNOWN_ERROR, PARSER_FAILURE or GENERAL_ERROR, renders no error
   * row.
   */
  private boolean _jspx_meth_c_choose_2(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_2 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_2.setParent((Tag) _jspx_th_fmt_bundle_2);
    int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
    if (_jspx_eval_c_choose_2 != Tag.SKIP_BODY) {
      do {
        out.write("\t\n");
        out.write("\t       ");
        if (_jspx_meth_c_when_9(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t       ");
        if (_jspx_meth_c_when_10(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\t       \t\n");
        out.write("\t       ");
        if (_jspx_meth_c_when_11(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\t       \t\n");
        out.write("\t       ");
        if (_jspx_meth_c_when_12(_jspx_th_c_choose_2, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_2);
    return false;
  }

  /**
   * Handles the SYNTAX_MISMATCH row: an error icon and a localized message spanning three columns,
   * followed by a spacer row.
   */
  private boolean _jspx_meth_c_when_9(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_9 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_9.setPageContext(_jspx_page_context);
    _jspx_th_c_when_9.setParent((Tag) _jspx_th_c_choose_2);
    _jspx_th_c_when_9.setTest("${errormsg != null && errormsg == 'SYNTAX_MISMATCH'}");
    int _jspx_eval_c_when_9 = _jspx_th_c_when_9.doStartTag();
    if (_jspx_eval_c_when_9 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t       <tr>\n");
        out.write("\t\t      <td colspan=\"3\" class=\"messageBox\">\n");
        out.write("\t\t      <table width=\"100%\" class=\"table\" border=\"0\"><tr>\n");
        out.write("\t\t      <td width=\"4%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t      <td width=\"96%\">");
        if (_jspx_meth_fmt_message_4(_jspx_th_c_when_9, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr></table>\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr>\n");
        out.write("\t       <tr><td colspan=\"2\" height=\"10\"></td></tr>\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_when_9.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_9);
    return false;
  }

  /**
   * Looks up the syntax mismatch key in the nearest enclosing fmt:bundle, Inventory, reached
   * through when_9, choose_2 and bundle_2. The body is buffered only so that the fmt:param inside
   * can add the message's first argument. A pattern such as 'Mismatch, {0}' would receive the
   * Rebranding waitmsg4 text in place of {0}.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_when_9, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_when_9);
    _jspx_th_fmt_message_4.setKey("opstor.inventory.switch.zonecli.syntaxmismatch");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_eval_fmt_message_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_4 != Tag.EVAL_BODY_INCLUDE) {
        // The body has to be buffered so that the nested tags run inside this message while the
        // whitespace around them stays out of the page.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_4.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_4.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_3(_jspx_th_fmt_message_4, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_message_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
    return false;
  }

  /**
   * Switches lookups to the Rebranding bundle for the nested param's message only. It sits between
   * the param and the mismatch message; the param still reaches that message by walking further up
   * its parents.
   */
  private boolean _jspx_meth_fmt_bundle_3(JspTag _jspx_th_fmt_message_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_3.setParent((Tag) _jspx_th_fmt_message_4);
    _jspx_th_fmt_bundle_3.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
    if (_jspx_eval_fmt_bundle_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        // Unlike the message helpers, this one pushes the buffer without keeping it in out,
        // because its body writes no literal text of its own.
        _jspx_th_fmt_bundle_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_3.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_0(_jspx_th_fmt_bundle_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_3);
    return false;
  }

  /**
   * No value attribute is set, so the param takes its value from its trimmed body, which is the
   * Rebranding waitmsg4 text written by the nested message. The body must be buffered for that,
   * which is why a buffer is pushed below.
   */
  private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_0 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_fmt_bundle_3);
    int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
    if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_0.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_0.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_5(_jspx_th_fmt_param_0, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_0);
    return false;
  }

  /**
   * Resolves waitmsg4 in the Rebranding bundle through its parent param and then bundle_3; the
   * output goes into the param's buffer, not onto the page.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_fmt_param_0);
    _jspx_th_fmt_message_5.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Handles the UNKNOWN_ERROR row, built like the syntax mismatch row; only the message key
   * differs.
   */
  private boolean _jspx_meth_c_when_10(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_10 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_10.setPageContext(_jspx_page_context);
    _jspx_th_c_when_10.setParent((Tag) _jspx_th_c_choose_2);
    _jspx_th_c_when_10.setTest("${errormsg != null && errormsg == 'UNKNOWN_ERROR'}");
    int _jspx_eval_c_when_10 = _jspx_th_c_when_10.doStartTag();
    if (_jspx_eval_c_when_10 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t       <tr>\n");
        out.write("\t\t      <td colspan=\"3\" class=\"messageBox\">\n");
        out.write("\t\t      <table width=\"100%\" class=\"table\" border=\"0\"><tr>\n");
        out.write("\t\t      <td width=\"4%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t      <td width=\"96%\">");
        if (_jspx_meth_fmt_message_6(_jspx_th_c_when_10, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr></table>\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr>\n");
        out.write("\t       <tr><td colspan=\"2\" height=\"10\"></td></tr>\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_when_10.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_10);
    return false;
  }

  /**
   * Looks up the unknown error key in Inventory, with the Rebranding waitmsg4 text supplied as its
   * first parameter by the nested bundle and param.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_c_when_10, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_c_when_10);
    _jspx_th_fmt_message_6.setKey("opstor.inventory.switch.zonecli.unknownerror");
    int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_eval_fmt_message_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_6.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_6.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_4(_jspx_th_fmt_message_6, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_message_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_6 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Handles the Rebranding scope for the unknown error's parameter, built like bundle_3.
   */
  private boolean _jspx_meth_fmt_bundle_4(JspTag _jspx_th_fmt_message_6, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_4.setParent((Tag) _jspx_th_fmt_message_6);
    _jspx_th_fmt_bundle_4.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
    if (_jspx_eval_fmt_bundle_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_4.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_4.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_1(_jspx_th_fmt_bundle_4, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_4);
    return false;
  }

  /**
   * Has no value attribute, so the value comes from the buffered body: the waitmsg4 text, trimmed,
   * added as the next argument of fmt_message_6.
   */
  private boolean _jspx_meth_fmt_param_1(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_1 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_1.setParent((Tag) _jspx_th_fmt_bundle_4);
    int _jspx_eval_fmt_param_1 = _jspx_th_fmt_param_1.doStartTag();
    if (_jspx_eval_fmt_param_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_1.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_1.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_7(_jspx_th_fmt_param_1, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_1);
    return false;
  }

  /**
   * Writes the same waitmsg4 key as fmt_message_5; all four error rows share this parameter text.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_fmt_param_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_fmt_param_1);
    _jspx_th_fmt_message_7.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Handles the PARSER_FAILURE row. Its markup matches the other error rows apart from the leading
   * indentation.
   */
  private boolean _jspx_meth_c_when_11(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_11 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_11.setPageContext(_jspx_page_context);
    _jspx_th_c_when_11.setParent((Tag) _jspx_th_c_choose_2);
    _jspx_th_c_when_11.setTest("${errormsg != null && errormsg == 'PARSER_FAILURE'}");
    int _jspx_eval_c_when_11 = _jspx_th_c_when_11.doStartTag();
    if (_jspx_eval_c_when_11 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("               <tr>\n");
        out.write("\t\t      <td colspan=\"3\" class=\"messageBox\">\n");
        out.write("\t\t      <table width=\"100%\" class=\"table\" border=\"0\"><tr>\n");
        out.write("\t\t      <td width=\"4%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t      <td width=\"96%\">");
        if (_jspx_meth_fmt_message_8(_jspx_th_c_when_11, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr></table>\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr>\n");
        out.write("\t       <tr><td colspan=\"2\" height=\"10\"></td></tr>\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_when_11.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_11);
    return false;
  }

  /**
   * Looks up the parser failure key in Inventory, with the Rebranding waitmsg4 text as its first
   * parameter.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_when_11, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_when_11);
    _jspx_th_fmt_message_8.setKey("opstor.inventory.switch.zonecli.parserfailure");
    int _jspx_eval_fmt_message_8 = _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_eval_fmt_message_8 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_8 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_8.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_8.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_5(_jspx_th_fmt_message_8, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_message_8.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_8 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Provides the Rebranding scope for the parser failure's parameter message.
   */
  private boolean _jspx_meth_fmt_bundle_5(JspTag _jspx_th_fmt_message_8, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_5 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_5.setParent((Tag) _jspx_th_fmt_message_8);
    _jspx_th_fmt_bundle_5.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_5 = _jspx_th_fmt_bundle_5.doStartTag();
    if (_jspx_eval_fmt_bundle_5 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_5 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_5.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_5.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_2(_jspx_th_fmt_bundle_5, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_5.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_5 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_5);
    return false;
  }

  /**
   * Has no value attribute, so the param's value is the trimmed output of the nested waitmsg4
   * message.
   */
  private boolean _jspx_meth_fmt_param_2(JspTag _jspx_th_fmt_bundle_5, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_2 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_2.setParent((Tag) _jspx_th_fmt_bundle_5);
    int _jspx_eval_fmt_param_2 = _jspx_th_fmt_param_2.doStartTag();
    if (_jspx_eval_fmt_param_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_2.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_2.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_9(_jspx_th_fmt_param_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_2);
    return false;
  }

  /**
   * Resolves waitmsg4 in the Rebranding bundle for the parser failure row.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_fmt_param_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_fmt_param_2);
    _jspx_th_fmt_message_9.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Handles the GENERAL_ERROR row, the last of the four error codes checked.
   */
  private boolean _jspx_meth_c_when_12(JspTag _jspx_th_c_choose_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_12 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_12.setPageContext(_jspx_page_context);
    _jspx_th_c_when_12.setParent((Tag) _jspx_th_c_choose_2);
    _jspx_th_c_when_12.setTest("${errormsg != null && errormsg == 'GENERAL_ERROR'}");
    int _jspx_eval_c_when_12 = _jspx_th_c_when_12.doStartTag();
    if (_jspx_eval_c_when_12 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t       <tr>\n");
        out.write("\t\t      <td colspan=\"3\" class=\"messageBox\">\n");
        out.write("\t\t      <table width=\"100%\" class=\"table\" border=\"0\"><tr>\n");
        out.write("\t\t      <td width=\"4%\"><img src=\"/webclient/common/images/error.gif\"></td>\n");
        out.write("\t\t      <td width=\"96%\">");
        if (_jspx_meth_fmt_message_10(_jspx_th_c_when_12, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr></table>\n");
        out.write("\t\t      </td>\n");
        out.write("\t\t      </tr>\n");
        out.write("\t       <tr><td colspan=\"2\" height=\"10\"></td></tr>\t\n");
        out.write("\t       ");
        int evalDoAfterBody = _jspx_th_c_when_12.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_12);
    return false;
  }

  /**
   * Looks up the general error key in Inventory, with the Rebranding waitmsg4 text as its first
   * parameter.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_when_12, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_when_12);
    _jspx_th_fmt_message_10.setKey("opstor.inventory.switch.zonecli.generalerror");
    int _jspx_eval_fmt_message_10 = _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_eval_fmt_message_10 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_10 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_10.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_10.doInitBody();
      }
      do {
        out.write("\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_fmt_bundle_6(_jspx_th_fmt_message_10, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t\t\t\t");
        int evalDoAfterBody = _jspx_th_fmt_message_10.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_message_10 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }

  /**
   * Provides the Rebranding scope for the general error's parameter message.
   */
  private boolean _jspx_meth_fmt_bundle_6(JspTag _jspx_th_fmt_message_10, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_6 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_6.setParent((Tag) _jspx_th_fmt_message_10);
    _jspx_th_fmt_bundle_6.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_6 = _jspx_th_fmt_bundle_6.doStartTag();
    if (_jspx_eval_fmt_bundle_6 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_6 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_bundle_6.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_bundle_6.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_param_3(_jspx_th_fmt_bundle_6, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_bundle_6.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_6 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_6);
    return false;
  }

  /**
   * Has no value attribute, so the param's value is the trimmed output of the nested waitmsg4
   * message, added to fmt_message_10.
   */
  private boolean _jspx_meth_fmt_param_3(JspTag _jspx_th_fmt_bundle_6, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:param
    ParamTag _jspx_th_fmt_param_3 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_3.setParent((Tag) _jspx_th_fmt_bundle_6);
    int _jspx_eval_fmt_param_3 = _jspx_th_fmt_param_3.doStartTag();
    if (_jspx_eval_fmt_param_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_3.doInitBody();
      }
      do {
        if (_jspx_meth_fmt_message_11(_jspx_th_fmt_param_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_fmt_param_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_3);
    return false;
  }

  /**
   * Resolves waitmsg4 in the Rebranding bundle for the general error row.
   */
  private boolean _jspx_meth_fmt_message_11(JspTag _jspx_th_fmt_param_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_fmt_param_3);
    _jspx_th_fmt_message_11.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_11.doStartTag();
    if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
    return false;
  }

  /**
   * Uses the same key as the page title, but this one resolves in Inventory because of the
   * enclosing bundle. The heading and the title can therefore differ when selTab picked another
   * bundle.
   */
  private boolean _jspx_meth_fmt_message_12(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_12.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_12.setKey("opstor.inventory.switch.zonecli.title");
    _jspx_th_fmt_message_12.doStartTag();
    if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_13.setKey("opstor.inventory.switch.zonecli.username");
    _jspx_th_fmt_message_13.doStartTag();
    if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
    return false;
  }

  /**
   * Renders an input named username whose value is pre-filled from the username property of the
   * ZoneCliFormBean bean. The name must stay username, because zoneValidate reads that field.
   */
  private boolean _jspx_meth_html_text_0(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_0 = (TextTag) _jspx_tagPool_html_text_styleClass_style_property_name.get(TextTag.class);
    _jspx_th_html_text_0.setPageContext(_jspx_page_context);
    _jspx_th_html_text_0.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_html_text_0.setProperty("username");
    _jspx_th_html_text_0.setName("ZoneCliFormBean");
    _jspx_th_html_text_0.setStyleClass("text");
    _jspx_th_html_text_0.setStyle("width: 200px;");
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_text_styleClass_style_property_name.reuse(_jspx_th_html_text_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_14(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_14.setKey("opstor.inventory.switch.zonecli.password");
    _jspx_th_fmt_message_14.doStartTag();
    if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
    return false;
  }

  /**
   * Renders an input named password, which zoneValidate checks. No redisplay attribute is set, so
   * the Struts tag's default decides whether a stored value is written back into the page.
   */
  private boolean _jspx_meth_html_password_0(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:password
    PasswordTag _jspx_th_html_password_0 = (PasswordTag) _jspx_tagPool_html_password_styleClass_style_property_name.get(PasswordTag.class);
    _jspx_th_html_password_0.setPageContext(_jspx_page_context);
    _jspx_th_html_password_0.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_html_password_0.setProperty("password");
    _jspx_th_html_password_0.setName("ZoneCliFormBean");
    _jspx_th_html_password_0.setStyleClass("text");
    _jspx_th_html_password_0.setStyle("width: 200px;");
    _jspx_th_html_password_0.doStartTag();
    if (_jspx_th_html_password_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_password_styleClass_style_property_name.reuse(_jspx_th_html_password_0);
    return false;
  }

  private boolean _jspx_meth_fmt_message_15(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_fmt_bundle_1);
    // Supplies the label for the login prompt field that follows.
    _jspx_th_fmt_message_15.setKey("opstor.inventory.switch.zonecli.loginprompt");
    _jspx_th_fmt_message_15.doStartTag();
    if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
    return false;
  }

  /**
   * Renders a field bound to the bean's loginprompt property; the form may be submitted with it
   * empty.
   */
  private boolean _jspx_meth_html_text_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_1 = (TextTag) _jspx_tagPool_html_text_styleClass_style_property_name.get(TextTag.class);
    _jspx_th_html_text_1.setPageContext(_jspx_page_context);
    _jspx_th_html_text_1.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_html_text_1.setProperty("loginprompt");
    _jspx_th_html_text_1.setName("ZoneCliFormBean");
    _jspx_th_html_text_1.setStyleClass("text");
    _jspx_th_html_text_1.setStyle("width: 200px;");
    _jspx_th_html_text_1.doStartTag();
    if (_jspx_th_html_text_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_text_styleClass_style_property_name.reuse(_jspx_th_html_text_1);
    return false;
  }

  private boolean _jspx_meth_fmt_message_16(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_16.setKey("opstor.inventory.switch.zonecli.passwordprompt");
    _jspx_th_fmt_message_16.doStartTag();
    if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
    return false;
  }

  /**
   * Renders a field bound to the bean's passwordprompt property, pre-filled from the bean like the
   * others.
   */
  private boolean _jspx_meth_html_text_2(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_2 = (TextTag) _jspx_tagPool_html_text_styleClass_style_property_name.get(TextTag.class);
    _jspx_th_html_text_2.setPageContext(_jspx_page_context);
    _jspx_th_html_text_2.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_html_text_2.setProperty("passwordprompt");
    _jspx_th_html_text_2.setName("ZoneCliFormBean");
    _jspx_th_html_text_2.setStyleClass("text");
    _jspx_th_html_text_2.setStyle("width: 200px;");
    _jspx_th_html_text_2.doStartTag();
    if (_jspx_th_html_text_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_text_styleClass_style_property_name.reuse(_jspx_th_html_text_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_17(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_17.setParent((Tag) _jspx_th_fmt_bundle_1);
    // The label key reads cmdprompts, while the field below binds to the property prompt.
    _jspx_th_fmt_message_17.setKey("opstor.inventory.switch.zonecli.cmdprompts");
    _jspx_th_fmt_message_17.doStartTag();
    if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
    return false;
  }

  /**
   * Renders a field bound to the bean's prompt property, the last input before the buttons.
   */
  private boolean _jspx_meth_html_text_3(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  html:text
    TextTag _jspx_th_html_text_3 = (TextTag) _jspx_tagPool_html_text_styleClass_style_property_name.get(TextTag.class);
    _jspx_th_html_text_3.setPageContext(_jspx_page_context);
    _jspx_th_html_text_3.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_html_text_3.setProperty("prompt");
    _jspx_th_html_text_3.setName("ZoneCliFormBean");
    _jspx_th_html_text_3.setStyleClass("text");
    _jspx_th_html_text_3.setStyle("width: 200px;");
    _jspx_th_html_text_3.doStartTag();
    if (_jspx_th_html_text_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_html_text_styleClass_style_property_name.reuse(_jspx_th_html_text_3);
    return false;
  }

  /**
   * Chooses between a disabled and a live test button from logintest.
   */
  private boolean _jspx_meth_c_choose_3(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_3 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_3.setParent((Tag) _jspx_th_fmt_bundle_1);
    int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
    if (_jspx_eval_c_choose_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_c_when_13(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_c_otherwise_2(_jspx_th_c_choose_3, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_3);
    return false;
  }

  private boolean _jspx_meth_c_when_13(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_13 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_13.setPageContext(_jspx_page_context);
    _jspx_th_c_when_13.setParent((Tag) _jspx_th_c_choose_3);
    // Only the exact value 'disable' disables the button; a missing logintest or any other value
    // gives the submit button.
    _jspx_th_c_when_13.setTest("${logintest != null && logintest == 'disable'}");
    int _jspx_eval_c_when_13 = _jspx_th_c_when_13.doStartTag();
    if (_jspx_eval_c_when_13 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        // This input has no type attribute, so it renders as a text box. Because it is disabled,
        // its value is not sent with the form.
        out.write("\t\t<input name=\"test\" disabled class=\"formStyleDisabled\" value=\"");
        if (_jspx_meth_fmt_message_18(_jspx_th_c_when_13, _jspx_page_context))
          return true;
        out.write("\">\t\t\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_when_13.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_13.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_13);
    return false;
  }

  private boolean _jspx_meth_fmt_message_18(JspTag _jspx_th_c_when_13, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_c_when_13);
    _jspx_th_fmt_message_18.setKey("opstor.inventory.switch.zonecli.login");
    _jspx_th_fmt_message_18.doStartTag();
    if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
    return false;
  }

  private boolean _jspx_meth_c_otherwise_2(JspTag _jspx_th_c_choose_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_3);
    int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
    if (_jspx_eval_c_otherwise_2 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        // When this button is clicked, the request carries test with the localized label as its
        // value, which tells the receiver which button was used.
        out.write("\t\t<input name=\"test\" type=\"submit\" class=\"button\" value=\"");
        if (_jspx_meth_fmt_message_19(_jspx_th_c_otherwise_2, _jspx_page_context))
          return true;
        out.write("\">\t\t\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_2);
    return false;
  }

  private boolean _jspx_meth_fmt_message_19(JspTag _jspx_th_c_otherwise_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_19.setParent((Tag) _jspx_th_c_otherwise_2);
    _jspx_th_fmt_message_19.setKey("opstor.inventory.switch.zonecli.login");
    _jspx_th_fmt_message_19.doStartTag();
    if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
    return false;
  }

  /**
   * Chooses between a disabled and a live fetch button from fetchinfo, following the same rule as
   * the test button.
   */
  private boolean _jspx_meth_c_choose_4(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_4 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_4.setParent((Tag) _jspx_th_fmt_bundle_1);
    int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
    if (_jspx_eval_c_choose_4 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_c_when_14(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t");
        if (_jspx_meth_c_otherwise_3(_jspx_th_c_choose_4, _jspx_page_context))
          return true;
        out.write("\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_choose_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_4);
    return false;
  }

  private boolean _jspx_meth_c_when_14(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_14 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_14.setPageContext(_jspx_page_context);
    _jspx_th_c_when_14.setParent((Tag) _jspx_th_c_choose_4);
    // Only the exact value 'disable' disables the fetch button; every other value keeps it
    // clickable.
    _jspx_th_c_when_14.setTest("${fetchinfo != null && fetchinfo == 'disable'}");
    int _jspx_eval_c_when_14 = _jspx_th_c_when_14.doStartTag();
    if (_jspx_eval_c_when_14 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        // Like the disabled test box, this is a text input that is never submitted.
        out.write("               \t<input name=\"fetch\" disabled class=\"formStyleDisabled\" value=\"");
        if (_jspx_meth_fmt_message_20(_jspx_th_c_when_14, _jspx_page_context))
          return true;
        out.write("\">\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_when_14.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_14.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_14);
    return false;
  }

  private boolean _jspx_meth_fmt_message_20(JspTag _jspx_th_c_when_14, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_20.setParent((Tag) _jspx_th_c_when_14);
    _jspx_th_fmt_message_20.setKey("opstor.inventory.switch.zonecli.fetchinfo");
    _jspx_th_fmt_message_20.doStartTag();
    if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
    return false;
  }

  private boolean _jspx_meth_c_otherwise_3(JspTag _jspx_th_c_choose_4, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_3.setParent((Tag) _jspx_th_c_choose_4);
    int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
    if (_jspx_eval_c_otherwise_3 != Tag.SKIP_BODY) {
      do {
        out.write("\n");
        // When this button is clicked, the request carries fetch rather than test, so exactly one
        // of the two button names arrives with each submission.
        out.write("               \t<input name=\"fetch\" type=\"submit\" class=\"button\" value=\"");
        if (_jspx_meth_fmt_message_21(_jspx_th_c_otherwise_3, _jspx_page_context))
          return true;
        out.write("\">\n");
        out.write("\t\t");
        int evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_otherwise_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_3);
    return false;
  }

  private boolean _jspx_meth_fmt_message_21(JspTag _jspx_th_c_otherwise_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_21.setParent((Tag) _jspx_th_c_otherwise_3);
    _jspx_th_fmt_message_21.setKey("opstor.inventory.switch.zonecli.fetchinfo");
    _jspx_th_fmt_message_21.doStartTag();
    if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
    return false;
  }

  private boolean _jspx_meth_fmt_message_22(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_22.setParent((Tag) _jspx_th_fmt_bundle_1);
    // The reset button's label resolves in Inventory through the enclosing form bundle.
    _jspx_th_fmt_message_22.setKey("opstor.inventory.switch.zonecli.reset");
    _jspx_th_fmt_message_22.doStartTag();
    if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
    return false;
  }

  /**
   * Writes the note row inside its own Inventory bundle, below the field table and within the
   * outer one.
   */
  private boolean _jspx_meth_fmt_bundle_7(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  fmt:bundle
    BundleTag _jspx_th_fmt_bundle_7 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_7.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_bundle_7.setBasename("Inventory");
    int _jspx_eval_fmt_bundle_7 = _jspx_th_fmt_bundle_7.doStartTag();
    if (_jspx_eval_fmt_bundle_7 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_7.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_7.doInitBody();
      }
      do {
        out.write("\n");
        out.write("  \t<tr><td class=\"messagebox\">");
        if (_jspx_meth_fmt_message_23(_jspx_th_fmt_bundle_7, _jspx_page_context))
          return true;
        out.write("</td></tr>\n");
        out.write("\t");
        int evalDoAfterBody = _jspx_th_fmt_bundle_7.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_fmt_bundle_7 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_7);
    return false;
  }

  private boolean _jspx_meth_fmt_message_23(JspTag _jspx_th_fmt_bundle_7, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_23.setParent((Tag) _jspx_th_fmt_bundle_7);
    // Looks up the login note key in Inventory through its parent bundle_7.
    _jspx_th_fmt_message_23.setKey("opstor.inventory.switch.zonecli.login.note");
    _jspx_th_fmt_message_23.doStartTag();
    if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
    return false;
  }
}
