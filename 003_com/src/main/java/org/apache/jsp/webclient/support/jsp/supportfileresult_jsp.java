/*
 * Renders the HTML result page shown after a support file upload, running on the Jasper JSP
 * runtime with JSTL core and fmt tag handlers. _jspService writes the page in a fixed order: a
 * localized title, script and stylesheet links, a skin stylesheet, a session bundle chosen from
 * selTab, optional console extras, and then a body. The body shows an upload error when result is
 * 'false' and a success message otherwise, followed by a close-window button. Each tag runs in its
 * own private method, which borrows a handler from a pooled field, sets its parent and attributes,
 * drives its lifecycle and returns it to the pool. Any such method returns true when a tag ends
 * the page, and every caller passes that straight up.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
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
 * HttpJspBase supplies the servlet entry points that call _jspInit, _jspService and _jspDestroy in
 * that order over the servlet's life. JspSourceDependent lets the container ask, through
 * getDependants, which included fragments this page depends on.
 */
@SuppressWarnings("deprecation")
public final class supportfileresult_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Paths of the two fragments included into this page, filled once by the static block below when
   * the class loads, so every instance shares them. The initial capacity of 2 matches those two
   * entries exactly.
   */
  private static Vector _jspx_dependants = new Vector(2);
  /**
   * Each pool holds reusable handlers for tags that share one set of attributes, so a pool is
   * keyed by attribute combination and not only by tag class. BundleTag with only basename set
   * uses this pool at five call sites: the title, the console loading text, the body, and the two
   * Rebranding wrappers around message parameters.
   */
  private TagHandlerPool _jspx_tagPool_fmt_bundle_basename;
  /**
   * MessageTag handlers with only key set, shared by all eleven fmt:message sites, from
   * _jspx_meth_fmt_message_0 through _jspx_meth_fmt_message_10.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  /**
   * OutTag handlers that set both value and default; used only for the skin name in the stylesheet
   * href.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value_default;
  /**
   * ChooseTag handlers, used by the selTab choice in the head and by the result choice in the
   * body.
   */
  private TagHandlerPool _jspx_tagPool_c_choose;
  /**
   * WhenTag handlers, shared by the eight selTab tests and the single result test.
   */
  private TagHandlerPool _jspx_tagPool_c_when_test;
  /**
   * SetBundleTag handlers with basename and scope, used by the nine branches of the selTab choice,
   * one each.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_scope_basename;
  /**
   * OtherwiseTag handlers, used by the fallback branch of each of the two choices.
   */
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  /**
   * IfTag handlers, used by the console check in the head and by the tooBig check in the error
   * branch.
   */
  private TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * ParamTag handlers with no attributes set; each of the four sites takes its parameter value
   * from its buffered body instead of a value attribute.
   */
  private TagHandlerPool _jspx_tagPool_fmt_param;
  /**
   * OutTag handlers that set value only, used for the file link href; kept apart from the
   * value-and-default pool because a handler is only reused for the same attribute set.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;

  static {
    _jspx_dependants.add("/webclient/common/jspf/commonIncludes.jspf");
    _jspx_dependants.add("/webclient/it360/jspf/it360CommonIncludes.jspf");
  }

  /**
   * Returns the shared static list itself rather than a copy, so anything a caller changes in it
   * is seen by every later call.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request is served and creates one pool per attribute set from this
   * servlet's config. _jspService and every tag method dereference these fields without null
   * checks, so requests must not reach the page before this has run.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_bundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value_default = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_scope_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_param = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by every pool when the servlet is taken out of service. It
   * dereferences each field without a check, so it relies on _jspInit having run. Handlers that
   * were borrowed and never reused, after a skipped page or an exception, are not in any pool and
   * are not touched here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_bundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_out_value_default.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_fmt_setBundle_scope_basename.release();
    _jspx_tagPool_c_otherwise.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_param.release();
    _jspx_tagPool_c_out_value.release();
  }

  /**
   * Writes one complete response per request. The page context opened here is the source of the
   * writer, session and scoped attributes that every tag method reads. It is released in finally
   * on every exit path, including the early returns taken when a tag method reports true.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    // Declared before try so catch and finally can see them; each one stays null if the factory or
    // getPageContext fails.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the outermost writer so the catch block can clear it even if a tag left a pushed body
    // writer as the page context's current one.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before any output is written, while the response headers can still change.
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is required so getSession below returns one, an
      // 8192-character output buffer, and autoflush on, so output beyond 8192 characters is
      // flushed to the client instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Template text up to the title; the title text itself comes from the Rebranding bundle
      // through _jspx_meth_fmt_bundle_0.
      out.write("\n\n\n\n<html>\n<head>\n<title>\n");
      // True means some tag returned SKIP_PAGE; returning here writes nothing more while finally
      // still releases the page context. Every tag call below follows the same pattern.
      if (_jspx_meth_fmt_bundle_0(_jspx_page_context)) {
        return;
      }
      out.write("\n</title>\n");
      // Script and stylesheet links, ending in the middle of an href: the skin name written by
      // _jspx_meth_c_out_0 completes the path, and the next write appends the .css suffix.
      out.write("\n\n\n\n<script type=\"text/javascript\" src=\"/webclient/common/js/ajaxutil.js\"></script>\n<script type=\"text/javascript\" src=\"/webclient/common/js/listrowselection.js\" type=\"text/javascript\"></script>\n<script type=\"text/javascript\" src=\"/webclient/fault/js/fault.js\" type=\"text/javascript\"></script>\n<LINK REL=\"SHORTCUT ICON\" HREF=\"/favicon.ico\">\n<link href=\"/webclient/common/css/global.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/global_modern.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"/webclient/common/css/");
      if (_jspx_meth_c_out_0(_jspx_page_context)) {
        return;
      }
      out.write(".css\" rel=\"stylesheet\" type=\"text/css\">\n");
      // Writes only whitespace of its own; its effect is storing one of nine bundles as the
      // session default, picked by selTab.
      if (_jspx_meth_c_choose_0(_jspx_page_context)) {
        return;
      }
      out.write('\n');
      // Adds the console stylesheet and a hidden loading text only when the session marks this as
      // a console session.
      if (_jspx_meth_c_if_0(_jspx_page_context)) {
        return;
      }
      out.write('\n');
      out.write('\n');
      out.write("\n</head>\n<body>\n");
      // All visible body content sits inside the Support bundle tag, so nested messages that have
      // no closer bundle are looked up in Support.
      if (_jspx_meth_fmt_bundle_2(_jspx_page_context)) {
        return;
      }
      out.write("\n</body>\n</html>\t\n");
    } catch (Throwable t) {
      // SkipPageException means a tag deliberately ended the page, so it is swallowed without
      // error handling. Any other throwable discards unflushed output and goes to the page
      // context's error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // A buffer size of 0 means an unbuffered writer with nothing to clear. clearBuffer drops
        // only what is still buffered; anything already flushed past the 8192-character buffer has
        // reached the client.
        if (out != null && out.getBufferSize() != 0) {
          out.clearBuffer();
        }
        if (_jspx_page_context != null) {
          // Null only if getPageContext itself failed, in which case the throwable is dropped and
          // the method simply returns.
          _jspx_page_context.handlePageException(t);
        }
      }
      return;
    } finally {
      // Returns the page context to the factory on every exit path so its per-request state is not
      // carried into another request.
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
  }

  /**
   * Writes the page title from a fmt:bundle on Rebranding whose body holds one message. When
   * doStartTag asks for a buffered body, pushBody makes a BodyContent the current writer, so the
   * message and whitespace collect there, and the bundle's doEndTag prints that buffer to the
   * enclosing writer. popBody must run before doEndTag so the enclosing writer is current again.
   * The handler returns to its pool only on a normal finish.
   */
  private boolean _jspx_meth_fmt_bundle_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_0 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_0.setParent(null);
    _jspx_th_fmt_bundle_0.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_0 = _jspx_th_fmt_bundle_0.doStartTag();
    // SKIP_BODY skips the body entirely, EVAL_BODY_INCLUDE writes the body straight to the current
    // writer, and any other value, in practice EVAL_BODY_BUFFERED, takes the pushBody path.
    if (_jspx_eval_fmt_bundle_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        // Rebinding the local out matters: both the template writes in the loop and the nested
        // message tag, which reads getOut from the page context, land in the buffer.
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_0.doInitBody();
      }
      int evalDoAfterBody;
      // The body runs at least once and again each time doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write('\n');
        // An early return leaves the body pushed and skips doEndTag and pool reuse; the whole page
        // is ending at that point anyway.
        if (_jspx_meth_fmt_message_0(_jspx_th_fmt_bundle_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        evalDoAfterBody = _jspx_th_fmt_bundle_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      // Pops only when a body was pushed, mirroring the test above, so the writer stack stays
      // balanced.
      if (_jspx_eval_fmt_bundle_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    // SKIP_PAGE from doEndTag ends the page, and the handler is then not returned to its pool.
    if (_jspx_th_fmt_bundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    // Reuse happens only after doEndTag, so a pooled handler is never lent out while another call
    // is still running it.
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_0);
    return false;
  }

  /**
   * Looks up opstor.rebrand.product.title. With no bundle attribute, the message tag takes its
   * resource bundle from the nearest enclosing fmt:bundle, found through the parent set here, so
   * the parent must be the Rebranding bundle handler.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_fmt_bundle_0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_fmt_bundle_0);
    _jspx_th_fmt_message_0.setKey("opstor.rebrand.product.title");
    // The doStartTag result is not checked because this message tag has no body; its text is
    // written by doEndTag to the current writer, which is the bundle's buffer when one was pushed.
    _jspx_th_fmt_message_0.doStartTag();
    if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
    return false;
  }

  /**
   * Prints the skin name inside the stylesheet href: selectedskin looked up across page, request,
   * session and application scopes, or the defaultSkin context init parameter when that value is
   * null. For example, selectedskin unset and defaultSkin set to Dark gives
   * /webclient/common/css/Dark.css. With escapeXml at its default, XML special characters in the
   * name are escaped.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_default.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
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
   * Runs the eight selTab tests in order and then the fallback. A choose tag lets only the first
   * when whose test holds run its body, and the otherwise runs only if none did. The whitespace
   * between branches is written whichever branch runs.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        // Example: selTab is "Fault". when_0 and when_1 test false, when_2 runs and stores the
        // Fault bundle, and when_3 to when_7 and the otherwise skip because a branch already ran.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_1(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_2(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_3(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_4(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_5(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_6(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_when_7(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        // Reached with a match only when selTab is unset or has any other value, including a
        // different case such as "overview", since the tests compare strings exactly.
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Body runs only if selTab equals "Overview" and no earlier branch in the choose has run; it
   * then stores Home as the session bundle. The seven later when methods repeat this shape with a
   * different test string and bundle name.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_0 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest("${selTab == \"Overview\"}");
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_0(_jspx_th_c_when_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Stores a localization context for basename Home as the session-scoped default, with no var, so
   * later fmt:message tags in this session that have no bundle of their own use it. Nothing is
   * written to the page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent((Tag) _jspx_th_c_when_0);
    _jspx_th_fmt_setBundle_0.setBasename("Home");
    // Session scope keeps the choice beyond this request; page or request scope would drop it when
    // the response ends.
    _jspx_th_fmt_setBundle_0.setScope("session");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_setBundle_scope_basename.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Matches only the exact string "Inventory"; when it runs, Inventory becomes the session default
   * bundle.
   */
  private boolean _jspx_meth_c_when_1(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_1 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_1.setPageContext(_jspx_page_context);
    _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_1.setTest("${selTab == \"Inventory\"}");
    int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
    if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("  \n\t\t");
        if (_jspx_meth_fmt_setBundle_1(_jspx_th_c_when_1, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_1);
    return false;
  }

  /**
   * Overwrites whatever default bundle an earlier page stored in the same session slot.
   */
  private boolean _jspx_meth_fmt_setBundle_1(JspTag _jspx_th_c_when_1, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    SetBundleTag _jspx_th_fmt_setBundle_1 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_1.setParent((Tag) _jspx_th_c_when_1);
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
   * Fault branch; the later when tests are still called but do nothing once this one has run.
   */
  private boolean _jspx_meth_c_when_2(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_2 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_2.setPageContext(_jspx_page_context);
    _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_2.setTest("${selTab == \"Fault\"}");
    int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
    if (_jspx_eval_c_when_2 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_2(_jspx_th_c_when_2, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_2);
    return false;
  }

  /**
   * Stores Fault as the session default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_2(JspTag _jspx_th_c_when_2, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * The test compares with lowercase "maps", so a value of "Maps" does not match this branch.
   */
  private boolean _jspx_meth_c_when_3(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_3 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_3.setPageContext(_jspx_page_context);
    _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_3.setTest("${selTab == \"maps\"}");
    int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
    if (_jspx_eval_c_when_3 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_3(_jspx_th_c_when_3, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_3);
    return false;
  }

  /**
   * Stores Maps as the session default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_3(JspTag _jspx_th_c_when_3, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    SetBundleTag _jspx_th_fmt_setBundle_3 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_scope_basename.get(SetBundleTag.class);
    _jspx_th_fmt_setBundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_3.setParent((Tag) _jspx_th_c_when_3);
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
   * Matches only the exact string "Reports".
   */
  private boolean _jspx_meth_c_when_4(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_4 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_4.setPageContext(_jspx_page_context);
    _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_4.setTest("${selTab == \"Reports\"}");
    int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
    if (_jspx_eval_c_when_4 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_4(_jspx_th_c_when_4, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_4);
    return false;
  }

  /**
   * Stores Reports as the session default; the console block later wraps its own Reports bundle
   * around the loading text independently of this.
   */
  private boolean _jspx_meth_fmt_setBundle_4(JspTag _jspx_th_c_when_4, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * The test compares with lowercase "rtgraphs", while the bundle it stores is named RTGraphs.
   */
  private boolean _jspx_meth_c_when_5(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_5 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_5.setPageContext(_jspx_page_context);
    _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_5.setTest("${selTab == \"rtgraphs\"}");
    int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
    if (_jspx_eval_c_when_5 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_5(_jspx_th_c_when_5, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_5);
    return false;
  }

  /**
   * Stores RTGraphs as the session default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_5(JspTag _jspx_th_c_when_5, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * Matches only the exact string "Admin".
   */
  private boolean _jspx_meth_c_when_6(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_6 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_6.setPageContext(_jspx_page_context);
    _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_6.setTest("${selTab == \"Admin\"}");
    int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
    if (_jspx_eval_c_when_6 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_6(_jspx_th_c_when_6, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_6);
    return false;
  }

  /**
   * Stores Admin as the session default bundle.
   */
  private boolean _jspx_meth_fmt_setBundle_6(JspTag _jspx_th_c_when_6, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * Matches only the exact string "Support", the last test before the fallback.
   */
  private boolean _jspx_meth_c_when_7(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_7 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_7.setPageContext(_jspx_page_context);
    _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_7.setTest("${selTab == \"Support\"}");
    int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
    if (_jspx_eval_c_when_7 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_7(_jspx_th_c_when_7, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_7);
    return false;
  }

  /**
   * Uses the same Support basename as _jspx_meth_fmt_bundle_2; this one sets the session default,
   * while that one scopes only its own body.
   */
  private boolean _jspx_meth_fmt_setBundle_7(JspTag _jspx_th_c_when_7, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * Runs only when none of the eight tests held, for example when selTab is absent, so the choice
   * sets one of nine bundles whenever it runs.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_setBundle_8(_jspx_th_c_otherwise_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_0);
    return false;
  }

  /**
   * Fallback session default bundle, EnglishToNative.
   */
  private boolean _jspx_meth_fmt_setBundle_8(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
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
   * Adds output only when the session attribute isConsole is non-empty and equals the string
   * 'true'. The empty check comes first and && short-circuits, so a missing attribute gives false
   * without comparing. Example: isConsole "true" adds the extras; "false" or unset adds nothing.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    _jspx_th_c_if_0.setTest("${!empty sessionScope.isConsole && sessionScope.isConsole == 'true'}");
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n        ");
        // Template text from the included console fragment; the stylesheet link lands inside head
        // because this tag runs before head is closed.
        out.write("\n\n\n\n\n<link href=\"/webclient/it360/css/style_it360.css\" rel=\"stylesheet\" type=\"text/css\">\n");
        // Adds a div of class i18n holding the loading text looked up in Reports.
        if (_jspx_meth_fmt_bundle_1(_jspx_th_c_if_0, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\n');
        out.write('\n');
        evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Wraps the loading div in a Reports bundle so the nested message resolves there and not in
   * Rebranding or Support. The div's id is the same string as the message key it holds. The
   * buffered body is printed by the bundle's doEndTag.
   */
  private boolean _jspx_meth_fmt_bundle_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_1 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_1.setParent((Tag) _jspx_th_c_if_0);
    _jspx_th_fmt_bundle_1.setBasename("Reports");
    int _jspx_eval_fmt_bundle_1 = _jspx_th_fmt_bundle_1.doStartTag();
    if (_jspx_eval_fmt_bundle_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n\t<div id=\"opstor.reports.js.scheduler.loading\" class=\"i18n\">\n\t\t");
        if (_jspx_meth_fmt_message_1(_jspx_th_fmt_bundle_1, _jspx_page_context)) {
          return true;
        }
        out.write("\n\t</div>\n");
        evalDoAfterBody = _jspx_th_fmt_bundle_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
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
   * Looks up opstor.reports.js.scheduler.loading in the Reports bundle found through its parent.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_fmt_bundle_1, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_fmt_bundle_1);
    _jspx_th_fmt_message_1.setKey("opstor.reports.js.scheduler.loading");
    _jspx_th_fmt_message_1.doStartTag();
    if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
    return false;
  }

  /**
   * Builds the whole body inside a Support bundle: a table row with the error or success text
   * chosen by _jspx_meth_c_choose_1, then a row with a button labelled by
   * opstor.support.supportfile.closewindow whose click closes the browser window. Because the body
   * is buffered, none of it reaches the page until the bundle's doEndTag prints the buffer.
   */
  private boolean _jspx_meth_fmt_bundle_2(PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_2 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_2.setParent(null);
    _jspx_th_fmt_bundle_2.setBasename("Support");
    int _jspx_eval_fmt_bundle_2 = _jspx_th_fmt_bundle_2.doStartTag();
    if (_jspx_eval_fmt_bundle_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_2.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n<table>\n<tr><td class=\"rowcontent\">\n  ");
        if (_jspx_meth_c_choose_1(_jspx_th_fmt_bundle_2, _jspx_page_context)) {
          return true;
        }
        // The close label from _jspx_meth_fmt_message_10 is written between this template text and
        // the next, inside the button's value attribute.
        out.write("\n\n</td></tr>\n<tr>\n\t  <td colspan=\"2\"  style=\"padding:4px\" align=\"right\" class=\"rowcontent\">\n\t  <INPUT class=\"btnblue\" id=assign2222 title=Assign \n\t  type=button value=\"");
        if (_jspx_meth_fmt_message_10(_jspx_th_fmt_bundle_2, _jspx_page_context)) {
          return true;
        }
        out.write("\" \n\t  name=assign222 onClick=\"javascript:window.close()\"></td>\n</tr>\t\t\t   \n</table>\n");
        evalDoAfterBody = _jspx_th_fmt_bundle_2.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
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
   * Picks the error text when result is the string 'false' and the success text otherwise. A
   * missing result also shows success, because null == 'false' is false in EL.
   */
  private boolean _jspx_meth_c_choose_1(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ChooseTag _jspx_th_c_choose_1 = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_1.setParent((Tag) _jspx_th_fmt_bundle_2);
    int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
    if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write(' ');
        out.write(' ');
        if (_jspx_meth_c_when_8(_jspx_th_c_choose_1, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write(' ');
        out.write(' ');
        if (_jspx_meth_c_otherwise_1(_jspx_th_c_choose_1, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write(' ');
        out.write(' ');
        evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_choose.reuse(_jspx_th_c_choose_1);
    return false;
  }

  /**
   * Error branch: writes part1, then part2 only when tooBig is true, then part3 with a file link
   * and a wait message filled in as parameters. The three parts are separate messages joined by
   * the single spaces written between them.
   */
  private boolean _jspx_meth_c_when_8(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    WhenTag _jspx_th_c_when_8 = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    _jspx_th_c_when_8.setPageContext(_jspx_page_context);
    _jspx_th_c_when_8.setParent((Tag) _jspx_th_c_choose_1);
    _jspx_th_c_when_8.setTest("${result == 'false'}");
    int _jspx_eval_c_when_8 = _jspx_th_c_when_8.doStartTag();
    if (_jspx_eval_c_when_8 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_fmt_message_2(_jspx_th_c_when_8, _jspx_page_context)) {
          return true;
        }
        out.write(' ');
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_c_if_1(_jspx_th_c_when_8, _jspx_page_context)) {
          return true;
        }
        out.write(' ');
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_fmt_message_4(_jspx_th_c_when_8, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write(' ');
        out.write(' ');
        evalDoAfterBody = _jspx_th_c_when_8.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_when_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(_jspx_th_c_when_8);
    return false;
  }

  /**
   * Looks up uploaderrmsg1part1 in Support, reached through the parent chain when, choose and the
   * body bundle.
   */
  private boolean _jspx_meth_fmt_message_2(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_2.setParent((Tag) _jspx_th_c_when_8);
    _jspx_th_fmt_message_2.setKey("opstor.support.supportfile.uploaderrmsg1part1");
    _jspx_th_fmt_message_2.doStartTag();
    if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
    return false;
  }

  /**
   * tooBig == true holds for Boolean true and for the string "true", which EL coerces to Boolean.
   * An absent tooBig makes one side null, so the test is false and part2 is omitted.
   */
  private boolean _jspx_meth_c_if_1(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    IfTag _jspx_th_c_if_1 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    _jspx_th_c_if_1.setPageContext(_jspx_page_context);
    _jspx_th_c_if_1.setParent((Tag) _jspx_th_c_when_8);
    _jspx_th_c_if_1.setTest("${tooBig == true}");
    int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
    if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write(" \n\t\t");
        if (_jspx_meth_fmt_message_3(_jspx_th_c_if_1, _jspx_page_context)) {
          return true;
        }
        out.write(' ');
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_1);
    return false;
  }

  /**
   * Looks up uploaderrmsg1part2 in Support; written only for an oversized upload.
   */
  private boolean _jspx_meth_fmt_message_3(JspTag _jspx_th_c_if_1, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_c_if_1);
    _jspx_th_fmt_message_3.setKey("opstor.support.supportfile.uploaderrmsg1part2");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Formats part3 with two arguments taken in the order their param tags finish: {0} is the anchor
   * from _jspx_meth_fmt_param_0 and {1} is the wait text inside _jspx_meth_fmt_bundle_3. The body
   * is buffered only so the params can register with this message; with a key set, the body text
   * itself is dropped, and doEndTag writes the formatted text. Example: a pattern "See {0}. {1}"
   * prints the link and then the wait text.
   */
  private boolean _jspx_meth_fmt_message_4(JspTag _jspx_th_c_when_8, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_when_8);
    _jspx_th_fmt_message_4.setKey("opstor.support.supportfile.uploaderrmsg1part3");
    int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_eval_fmt_message_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_4.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_4.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write(" \n\t  ");
        // Finishes first, so its value becomes argument {0}.
        if (_jspx_meth_fmt_param_0(_jspx_th_fmt_message_4, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        out.write('\t');
        // Its inner param finishes second and becomes {1}; that param finds this message by
        // searching up past the bundle through the parent chain.
        if (_jspx_meth_fmt_bundle_3(_jspx_th_fmt_message_4, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_fmt_message_4.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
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
   * Value is the buffered body: an anchor whose href is filelink and whose text is the
   * available-here message. doEndTag hands that body text to the nearest enclosing message,
   * _jspx_meth_fmt_message_4, as its next argument. fmt:message does not escape its output, so the
   * anchor markup reaches the page as markup.
   */
  private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_fmt_message_4, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_param_0 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_fmt_message_4);
    int _jspx_eval_fmt_param_0 = _jspx_th_fmt_param_0.doStartTag();
    if (_jspx_eval_fmt_param_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_param_0.setBodyContent((BodyContent) out);
        _jspx_th_fmt_param_0.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write("\n\t  <a  href=\"");
        if (_jspx_meth_c_out_1(_jspx_th_fmt_param_0, _jspx_page_context)) {
          return true;
        }
        out.write("\" id=\"filelink\">");
        if (_jspx_meth_fmt_message_5(_jspx_th_fmt_param_0, _jspx_page_context)) {
          return true;
        }
        out.write("</a> \n\t  ");
        evalDoAfterBody = _jspx_th_fmt_param_0.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_param_0 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_0);
    return false;
  }

  /**
   * Writes filelink, looked up across all scopes, into the param's pushed body; with escapeXml at
   * its default, characters such as & and < become entities before the text becomes part of a
   * message argument.
   */
  private boolean _jspx_meth_c_out_1(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context) throws Throwable {
    _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_1.setPageContext(_jspx_page_context);
    _jspx_th_c_out_1.setParent((Tag) _jspx_th_fmt_param_0);
    _jspx_th_c_out_1.setValue("${filelink}");
    _jspx_th_c_out_1.doStartTag();
    if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_1);
    return false;
  }

  /**
   * Looks up opstor.support.supportfile.available.here in Support, the nearest bundle above the
   * param, the message and the when.
   */
  private boolean _jspx_meth_fmt_message_5(JspTag _jspx_th_fmt_param_0, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_fmt_param_0);
    _jspx_th_fmt_message_5.setKey("opstor.support.supportfile.available.here");
    _jspx_th_fmt_message_5.doStartTag();
    if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
    return false;
  }

  /**
   * Makes lookups inside it use Rebranding, so the wait text in _jspx_meth_fmt_message_6 comes
   * from Rebranding rather than Support. Its own buffer ends up holding only whitespace, since the
   * param's text goes to the message as an argument; that whitespace is printed into the message's
   * body, which the message drops.
   */
  private boolean _jspx_meth_fmt_bundle_3(JspTag _jspx_th_fmt_message_4, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_3 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_3.setParent((Tag) _jspx_th_fmt_message_4);
    _jspx_th_fmt_bundle_3.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_3 = _jspx_th_fmt_bundle_3.doStartTag();
    if (_jspx_eval_fmt_bundle_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_3.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_param_1(_jspx_th_fmt_bundle_3, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        out.write('\t');
        evalDoAfterBody = _jspx_th_fmt_bundle_3.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_bundle_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_3);
    return false;
  }

  /**
   * Second argument of _jspx_meth_fmt_message_4: the buffered body holds the Rebranding wait text
   * plus surrounding whitespace. The param finds that message by ancestor search, since its direct
   * parent is the bundle.
   */
  private boolean _jspx_meth_fmt_param_1(JspTag _jspx_th_fmt_bundle_3, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_param_1 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_1.setParent((Tag) _jspx_th_fmt_bundle_3);
    int _jspx_eval_fmt_param_1 = _jspx_th_fmt_param_1.doStartTag();
    if (_jspx_eval_fmt_param_1 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_param_1.setBodyContent((BodyContent) out);
        _jspx_th_fmt_param_1.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        out.write('\t');
        if (_jspx_meth_fmt_message_6(_jspx_th_fmt_param_1, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        out.write('\t');
        evalDoAfterBody = _jspx_th_fmt_param_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_param_1 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_1);
    return false;
  }

  /**
   * Looks up opstor.rebrand.supportfile.waitmsg4 in Rebranding, the nearest bundle above it.
   */
  private boolean _jspx_meth_fmt_message_6(JspTag _jspx_th_fmt_param_1, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_fmt_param_1);
    _jspx_th_fmt_message_6.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_6.doStartTag();
    if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
    return false;
  }

  /**
   * Success branch, reached whenever result is anything other than the string 'false'.
   */
  private boolean _jspx_meth_c_otherwise_1(JspTag _jspx_th_c_choose_1, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
    int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
    if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
      int evalDoAfterBody;
      do {
        out.write("\n    ");
        if (_jspx_meth_fmt_message_7(_jspx_th_c_otherwise_1, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write(' ');
        out.write(' ');
        evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
    }
    if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(_jspx_th_c_otherwise_1);
    return false;
  }

  /**
   * Formats uploadsuccess from Support with two arguments from the Rebranding bundle in its body:
   * {0} the waitmsg4 text and {1} the product name. Example: a pattern "{1} ... {0}" would print
   * the product name before the wait text. The body text itself is dropped; only the param values
   * count.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_otherwise_1, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_otherwise_1);
    _jspx_th_fmt_message_7.setKey("opstor.support.supportfile.uploadsuccess");
    int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
    if (_jspx_eval_fmt_message_7 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_message_7 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_message_7.setBodyContent((BodyContent) out);
        _jspx_th_fmt_message_7.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        // This bundle is inside the message's body, not above it, so it sets Rebranding for the
        // two params while the message itself still resolves against Support.
        if (_jspx_meth_fmt_bundle_4(_jspx_th_fmt_message_7, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_fmt_message_7.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_message_7 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
    return false;
  }

  /**
   * Wraps both params of the success message so their nested messages resolve in Rebranding.
   */
  private boolean _jspx_meth_fmt_bundle_4(JspTag _jspx_th_fmt_message_7, PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    BundleTag _jspx_th_fmt_bundle_4 = (BundleTag) _jspx_tagPool_fmt_bundle_basename.get(BundleTag.class);
    _jspx_th_fmt_bundle_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_bundle_4.setParent((Tag) _jspx_th_fmt_message_7);
    _jspx_th_fmt_bundle_4.setBasename("Rebranding");
    int _jspx_eval_fmt_bundle_4 = _jspx_th_fmt_bundle_4.doStartTag();
    if (_jspx_eval_fmt_bundle_4 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_fmt_bundle_4.setBodyContent((BodyContent) out);
        _jspx_th_fmt_bundle_4.doInitBody();
      }
      int evalDoAfterBody;
      do {
        out.write('\n');
        out.write('\t');
        // The order of these two calls fixes argument order: param_2 becomes {0} and param_3
        // becomes {1}.
        if (_jspx_meth_fmt_param_2(_jspx_th_fmt_bundle_4, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        if (_jspx_meth_fmt_param_3(_jspx_th_fmt_bundle_4, _jspx_page_context)) {
          return true;
        }
        out.write('\n');
        out.write('\t');
        evalDoAfterBody = _jspx_th_fmt_bundle_4.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_bundle_4 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_bundle_4.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_bundle_basename.reuse(_jspx_th_fmt_bundle_4);
    return false;
  }

  /**
   * The pushed BodyContent is not kept in a local because this body writes no template text; the
   * nested message still writes into it through the page context's current writer.
   */
  private boolean _jspx_meth_fmt_param_2(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_param_2 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_2.setParent((Tag) _jspx_th_fmt_bundle_4);
    int _jspx_eval_fmt_param_2 = _jspx_th_fmt_param_2.doStartTag();
    if (_jspx_eval_fmt_param_2 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_2.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_2.doInitBody();
      }
      int evalDoAfterBody;
      do {
        if (_jspx_meth_fmt_message_8(_jspx_th_fmt_param_2, _jspx_page_context)) {
          return true;
        }
        evalDoAfterBody = _jspx_th_fmt_param_2.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_param_2 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_2);
    return false;
  }

  /**
   * Same key as _jspx_meth_fmt_message_6, so the error and success texts receive the same
   * Rebranding wait text.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_fmt_param_2, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_fmt_param_2);
    _jspx_th_fmt_message_8.setKey("opstor.rebrand.supportfile.waitmsg4");
    _jspx_th_fmt_message_8.doStartTag();
    if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
    return false;
  }

  /**
   * Second argument of the success message, holding only the product name text.
   */
  private boolean _jspx_meth_fmt_param_3(JspTag _jspx_th_fmt_bundle_4, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_param_3 = (ParamTag) _jspx_tagPool_fmt_param.get(ParamTag.class);
    _jspx_th_fmt_param_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_param_3.setParent((Tag) _jspx_th_fmt_bundle_4);
    int _jspx_eval_fmt_param_3 = _jspx_th_fmt_param_3.doStartTag();
    if (_jspx_eval_fmt_param_3 != Tag.SKIP_BODY) {
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_th_fmt_param_3.setBodyContent((BodyContent) _jspx_page_context.pushBody());
        _jspx_th_fmt_param_3.doInitBody();
      }
      int evalDoAfterBody;
      do {
        if (_jspx_meth_fmt_message_9(_jspx_th_fmt_param_3, _jspx_page_context)) {
          return true;
        }
        evalDoAfterBody = _jspx_th_fmt_param_3.doAfterBody();
      } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      if (_jspx_eval_fmt_param_3 != Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_fmt_param_3.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_param.reuse(_jspx_th_fmt_param_3);
    return false;
  }

  /**
   * Looks up opstor.rebrand.productname in Rebranding; its text becomes argument {1} of
   * uploadsuccess.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_fmt_param_3, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_fmt_param_3);
    _jspx_th_fmt_message_9.setKey("opstor.rebrand.productname");
    _jspx_th_fmt_message_9.doStartTag();
    if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
    return false;
  }

  /**
   * Close-button label from Support, since its parent is the body's Support bundle; the text is
   * written inside the button's value attribute.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_fmt_bundle_2, PageContext _jspx_page_context)
        throws Throwable {
    _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_fmt_bundle_2);
    _jspx_th_fmt_message_10.setKey("opstor.support.supportfile.closewindow");
    _jspx_th_fmt_message_10.doStartTag();
    if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
    return false;
  }
}
